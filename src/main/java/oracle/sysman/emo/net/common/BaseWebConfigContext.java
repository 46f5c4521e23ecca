/*
 * Loads and saves Oracle Net configuration files on a host through an IOHandler, selected by an
 * integer admin type: 0 listener.ora, 1 ldap.ora, 2 tnsnames.ora, 3 sqlnet.ora. loadContext reads
 * NetProperties from the tools directory under the Oracle home. It then reads the file for the
 * admin type from the TNS admin directory and hands it to the service name feature, which parses
 * it into a fresh Config. saveConfig writes that Config back for whichever admin type the last
 * successful load recorded. The Oracle home, TNS admin directory and credentials must be set
 * before loading, because every path and IOHandler call is built from them.
 */
package oracle.sysman.emo.net.common;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;

import oracle.net.config.Config;
import oracle.sysman.emo.net.util.NetUtil;
import oracle.sysman.emo.net.util.ServiceNameFeatureInterface;

import org.apache.log4j.Category;

/**
 *	This Class is the base implementation of the WebConfigContext Interface
 *  The getFile operations for Remote and Local contexts should be provided
 *  by Extending this base class.
 **/

public class BaseWebConfigContext implements WebConfigContext
{
  /**
   * One logger is shared by all instances, and every debug message is built only after
   * isDebugEnabled passes.
   */
  private static final Category s_log = Category.getInstance("emo.net");
  private Host            m_host;
  private String          m_oracleHome;
  private String          m_tnsAdmin;
  /**
   * Holds the admin type of the last load that returned status 4, and saveConfig branches on it.
   * It stays -1 while no load has succeeded.
   */
  private int             m_adminType;
  /**
   * Passed unchanged to every IOHandler call. It stays null until loadDefaultCredentials or
   * setCredentials runs.
   */
  private String[]        m_credentials;

  private NetProperties m_netProperties;
  /**
   * Rebuilt by each loadContext call and reset to null at its start, so it only ever reflects the
   * most recent load.
   */
  private Config          m_netConfig;
  /**
   * Set when listener.ora or tnsnames.ora could not be read and a blank stream stood in for it.
   * saveConfig then applies file permissions once and clears the flag.
   */
  private boolean         m_fileCreation         = false;
  /**
   * Local directory that receives the copy of sqlnet.ora when no service name feature is
   * available. It is joined using this JVM's File.separator, not the host's separator.
   */
  private String          m_sessionDir           = "";
  /**
   * The sqlnet.ora counterpart of m_fileCreation, which makes saveConfig apply 0640 permissions to
   * the profile.
   */
  private boolean         m_profileFileCreation  = false;
  ServiceNameFeatureInterface          m_serviceNameFeature;

  public BaseWebConfigContext(Host host)
  {
    m_host = host;
    // With -1, none of saveConfig's branches match, so saving before a successful load writes
    // nothing.
    m_adminType = -1; // Set to invalid admin type.
  }

  public Host getHost()
  {
    return m_host;
  }

  public String getOracleHome()
  {
    return m_oracleHome;
  }

  public String getTNSAdmin()
  {
    return m_tnsAdmin;
  }

  public void setOracleHome(String oracleHome)
  {
    m_oracleHome = oracleHome;
  }

  public void setTNSAdmin(String tnsadmin)
  {
    m_tnsAdmin = tnsadmin;
  }

  /**
   * Builds the path with the host's own file separator, so remote paths follow the remote
   * platform. For example, home "/u01/oh", separator "/" and fileName "x" give
   * "/u01/oh/network/tools/x".
   */
  public InputStream getStream(IOHandler ioHandler, String fileName)
      throws ContextException
  {
    String filePath = m_oracleHome + m_host.getFileSeparator() + "network" +
        m_host.getFileSeparator() + "tools" + m_host.getFileSeparator() +
        fileName;
    try
    {
      return ioHandler.getFileStream(m_host.getHostName(), filePath,
                                     m_credentials);
    }
    catch (Exception e)
    {
      // Distinguishes a missing file, which returns null, from an existing file that failed to
      // read, which throws a ContextException carrying the original message.
      if (ioHandler.fileExists(m_host.getHostName(), filePath, m_credentials) == true)
      {
        throw new ContextException(e.getMessage());
      }
      else
      {
        return null;
      }
    }
  }

  /**
   * Returns 4 when the configuration was built and 5 when LDAP data was missing or unusable. Every
   * other failure surfaces as a ContextException through the outer catch.
   */
  public int loadContext(IOHandler ioHandler, int adminType) throws
      ContextException
  {
    // 4 = valid, 5 = net config could not be read
    int status = 4;
    if (s_log.isDebugEnabled())
    {
      s_log.debug("BaseWebConfigContext.loadContext IN--> adminType" +
                  adminType);
      s_log.debug("BaseWebConfigContext Implements: HttpSessionBindingListener");
    }
    String netPropertiesFile = null;
    // Clears the state first, so a load that fails partway leaves m_adminType at -1 and saveConfig
    // stays inert. m_netProperties is not reset here and keeps its earlier value if the new read
    // yields nothing.
    m_serviceNameFeature        = null;
    m_adminType   = -1;
    m_netConfig     = null;

    try
    {
      try
      {
        netPropertiesFile = m_oracleHome + m_host.getFileSeparator() +
            "network" + m_host.getFileSeparator() + "tools" +
            m_host.getFileSeparator() + "NetProperties";

        // NetProperties is read for every admin type, before any per-type branch runs.
        InputStream stream = ioHandler.getFileStream(m_host.getHostName(),
                                                     netPropertiesFile,
                                                     m_credentials);

        if (stream != null)
          m_netProperties = new NetProperties(stream);

        if(s_log.isDebugEnabled() && m_netProperties != null)
          s_log.debug("Server installed ="+ m_netProperties.isComponentInstalled("SERVER"));
      }
      catch (IOException e)
      {
        if (s_log.isDebugEnabled())
        {
          s_log.debug("*****IOException accured while reading :" +
                      netPropertiesFile);
          s_log.debug(e.getMessage());
          e.printStackTrace();
        }
        // Rethrown as is, then wrapped into a ContextException by the outer catch.
        throw e;
      }
      catch (Exception e)
      {
        // Parsing problems are ignored unless the properties file exists.
        if(s_log.isDebugEnabled() && m_netProperties != null)
          s_log.debug("Exception in e creating net properties",e);

        // When the properties file is absent, the exception is swallowed and loading continues
        // with whatever m_netProperties already held.
        if (ioHandler.fileExists(m_host.getHostName(), netPropertiesFile,
                                 m_credentials))
        {
          if (s_log.isDebugEnabled())
          {
            s_log.debug("Exception accured while reading :" +
                        netPropertiesFile);
            s_log.debug(e.getMessage());
            e.printStackTrace();
          }
          throw e;
        }
      }

      // Fetched once for all branches below. A null value switches the profile to a file copy, and
      // it leaves listener and tnsnames content unparsed.
      m_serviceNameFeature = NetUtil.getServiceNameFeatureInterface();  
      // Load the profile only if the adminType is of type PROFILE
      if (adminType == 3)
      {
        // Build the local profile path.
        // This file is either local or a temp file for local usage.
        String profileLocalPath = m_sessionDir + File.separator + "sqlnet.ora";
        if (s_log.isDebugEnabled())
          s_log.debug("Profile cononical path :" + profileLocalPath);

        // The remote path uses the host's separator, while the local copy path above uses the
        // local File.separator.
        String profileRemotePath = m_tnsAdmin + m_host.getFileSeparator() +
            "sqlnet.ora";

        int length = 0;
        InputStream stream = null;

        // If the profile exists, read it as a stream, or copy it into the
        // session directory when no service name feature is available.
        if (ioHandler.fileExists(m_host.getHostName(), profileRemotePath,
                                 m_credentials))
        {
          if (s_log.isDebugEnabled())
            s_log.debug("Profile file  :" + profileRemotePath + " exists");

          // Without the feature, the file is copied into the session directory and the stream
          // stays null.
          if (m_serviceNameFeature != null)
          {
             stream = ioHandler.getFileStream(m_host.getHostName(),
                                                             profileRemotePath,
                                                             m_credentials);
          }
          else
          {
            ioHandler.getFile(m_host.getHostName(), profileRemotePath,
              profileLocalPath, m_credentials);
          }
        }
        else
        {
          if (s_log.isDebugEnabled())
            s_log.debug("Profile file  :" + profileRemotePath +
                        " Does not exists");
        }

        // A new Config replaces any previous one, so nothing carries over from an earlier load.
        m_netConfig = new Config(null, 1, null);
        /**
          * Creating a blank ByteArrayInputStream if the PROFILE file was
          * not read.
          */
         if(stream == null)
         {
           // A two-space UTF-8 stream lets initProfile parse an effectively empty profile. The
           // flag then tells saveConfig to set 0640 permissions on the file it writes.
           byte[] b = (new String("  ")).getBytes("UTF-8");
           stream = new ByteArrayInputStream(b);
	   m_profileFileCreation = true;
         }

        // The stream is never null at this point, so only the presence of the feature decides
        // whether the profile is parsed.
        if(m_serviceNameFeature != null && stream != null)
        {
          // The profile is registered under slot 2 with no file name. saveConfig later writes it
          // back through getNlpa(2).
          m_netConfig.setFilename(2, null);
          m_serviceNameFeature.initProfile(m_netConfig,new InputStreamReader(stream, "UTF-8"));
        }
      }

      // listener administration
      if (adminType == 0)
      {
        // Any failure in the listener branch is only logged, so a listener.ora that fails to parse
        // still yields status 4 and a Config that may be partly filled.
        try
        {
          String listenerFileName = m_tnsAdmin + m_host.getFileSeparator() +
              "listener.ora";

          InputStream stream = null;

          int length = 0;

          if (ioHandler.fileExists(m_host.getHostName(), listenerFileName,
                                   m_credentials))
          {
            if (s_log.isDebugEnabled())
              s_log.debug("File =" + listenerFileName + " exists");

            // Without the feature, listener.ora is not read even when it exists, and the
            // placeholder below then sets m_fileCreation.
            if (m_serviceNameFeature != null)
            {
              stream = ioHandler.getFileStream(m_host.getHostName(),
                                               listenerFileName, m_credentials);
            }
          }
          else
          {
            if (s_log.isDebugEnabled())
              s_log.debug("File =" + listenerFileName + " Does NOT exists");
          }

          m_netConfig = new Config(null, 1, null);

          /**
          * Creating a blank ByteArrayInputStream if the listener file was
          * not read.
          **/
          if(stream == null)
          {
            byte[] b = (new String("  ")).getBytes("UTF-8");
            stream = new ByteArrayInputStream(b);
	    m_fileCreation = true;
          }

          if(m_serviceNameFeature != null && stream != null)
          {
            // Unlike the profile, the listener is registered under slot 3 with its real remote
            // path.
            m_netConfig.setFilename(3,listenerFileName);

            m_serviceNameFeature.initListener(m_netConfig,new InputStreamReader(stream, "UTF-8"));
          }
        }
        catch (Exception e)
        {
          if (s_log.isDebugEnabled())
            s_log.debug("Listener entries may not be available in listener.ora : " + e.getMessage());

        }
      }
      // LDAP naming administration
      else if (adminType == 1)
      {
        String ldapFileName = m_tnsAdmin + m_host.getFileSeparator() +
            "ldap.ora";

        InputStream stream = null;

        try
        {

          //ioHandler.getFileSize also check for existence of file
          if(ioHandler.getFileSize(m_host.getHostName(), ldapFileName, m_credentials)>0)
          {
            if (s_log.isDebugEnabled())
              s_log.debug("File =" + ldapFileName + " exists");

            stream = ioHandler.getFileStream(m_host.getHostName(),ldapFileName, m_credentials);
          }
          else
          {
            if (s_log.isDebugEnabled())
              s_log.debug("File =" + ldapFileName + " Does NOT exists or file size is 0 bytes");
          }

          if(s_log.isDebugEnabled())
            s_log.debug("Value of LDAP_FILENAME stream: " + stream);
        }
        catch (Exception e)
        {
          if (s_log.isDebugEnabled())
            s_log.debug("ldap data store CANNOT BE CREATED SUCCESSFULLY: " + e.getMessage());
          // Rethrown so the outer catch reports it as a ContextException instead of returning
          // status 5.
          throw e;
        }

        // The LDAP branch has no placeholder stream. Missing data or a missing feature leaves
        // m_netConfig null and yields status 5.
        if(stream != null && m_serviceNameFeature != null)
        {
          m_netConfig = new Config(null, 1, null);

          if(s_log.isDebugEnabled())
            s_log.debug("Creating ldap data store");

          // This is reached only with a non-null stream and an available service name feature.
          m_serviceNameFeature.initLDAPDataSource(m_netConfig, new InputStreamReader(stream, "UTF-8"));

          if(s_log.isDebugEnabled())
            s_log.debug("ldap data store CREATED SUCCESSFULLY");
        }
        else
        {
          // Status 5 keeps m_adminType at -1, so a following saveConfig does nothing.
          status = 5;
        }

      }
      // tnsnames administration
      else if (adminType == 2)
      {
        String tnsnamesFileName = m_tnsAdmin + m_host.getFileSeparator() +
            "tnsnames.ora";
        InputStream stream = null;

        try
        {
          // As with LDAP, a zero-size tnsnames.ora counts as absent. Here, though, it is replaced
          // by the placeholder and flagged for permission setting.
          if(ioHandler.getFileSize(m_host.getHostName(),tnsnamesFileName,m_credentials)>0)
          {
          if (s_log.isDebugEnabled())
            s_log.debug("File =" + tnsnamesFileName + " exists");

          stream = ioHandler.getFileStream(m_host.getHostName(),tnsnamesFileName, m_credentials);
          }
          else
          {
            if (s_log.isDebugEnabled())
              s_log.debug("File =" + tnsnamesFileName + " Does NOT exists or file size is 0 bytes");
          }


          if(s_log.isDebugEnabled())
            s_log.debug("Value of LOCAL_NAMING_ADMIN stream: " + stream);
        }
        catch (Exception e)
        {
           // Rethrown so the outer catch wraps it into a ContextException.
           throw e;
        }
        m_netConfig = new Config(null, 1, null);

        if(s_log.isDebugEnabled())
          s_log.debug("Creating file data store");

        /**
         * Creating a blank ByteArrayInputStream if the tnsnames file was
         * not read.
         **/
        if(stream == null)
        {
           byte[] b = (new String("  ")).getBytes("UTF-8");
           stream = new ByteArrayInputStream(b);
           m_fileCreation = true;
        }

        if(m_serviceNameFeature != null && stream != null )
        {
          // Slot 0 records the path on m_netConfig, but initFileDataSource receives only the
          // reader, not the Config.
          m_netConfig.setFilename(0, tnsnamesFileName);
          m_serviceNameFeature.initFileDataSource(new InputStreamReader(stream, "UTF-8"));
        }

        if(s_log.isDebugEnabled())
          s_log.debug("file data store CREATED SUCCESSFULLY");
      }
    }
    catch (Exception e)
    {
      throw new ContextException(e.getMessage());
    }

    if (s_log.isDebugEnabled())
      s_log.debug("BaseWebConfigContext.loadContext : OUT--> serviceNameFeature :" +
                  m_serviceNameFeature);

    // Only a fully successful load records the admin type, and that gates every later saveConfig.
    if (status == 4)
      m_adminType = adminType;

    return status;
  }

  public void loadDefaultCredentials(WebIOHandler ioHandler)
  {
    // Credentials are looked up on the Host by Oracle home, so setOracleHome must come first.
    m_credentials = m_host.getCredentials(m_oracleHome);
  }

  public String getLocalFile(IOHandler ioHandler, String adminFile) throws
      ContextException
  {
    String localFile = null;
    return localFile;
  }

  /**
         *  This method returns an InputStream to the admin file specified
         * @param ioHandler Instance of IOHandler to be used for this operation
         * @param adminType Type of the admin config that may be involved in this operation
         * @return InputStream pointing to the Admin file
         * @throws ContextException
         */
  public InputStream getAdminStream(IOHandler ioHandler, int adminType) throws
      ContextException
  {
    String file = null;
    InputStream stream = null;
    // tnsnames administration
    if (adminType == 2)
    {
      // Only admin type 2 is handled here. Any other type, or a zero-size tnsnames.ora, returns
      // null.
      file = m_tnsAdmin + m_host.getFileSeparator() + "tnsnames.ora";
      try
      {
        if(ioHandler.getFileSize(m_host.getHostName(), file, m_credentials)>0)
        {
          if (s_log.isDebugEnabled())
            s_log.debug("File =" + file + " exists");

          stream = ioHandler.getFileStream(m_host.getHostName(),
                                                          file, m_credentials);
        }
        else
        {
          if (s_log.isDebugEnabled())
            s_log.debug("File =" + file + " Does NOT exists or file size is 0 bytes");
        }


        if (s_log.isDebugEnabled())
          s_log.debug("Value of LOCAL_NAMING_ADMIN stream: " + stream);
      }
      catch (Exception e)
      {
        // Read failures are reported only through the exception message, because the original
        // exception is not chained.
        throw new ContextException(e.getMessage());
      }
    }
    return stream;
  }

  public void saveConfig(IOHandler ioHandler) throws ContextException
  {
    // The file to write is chosen by m_adminType from the last successful load, not by a
    // parameter. Types 1 and -1 write nothing.
    if (s_log.isDebugEnabled())
      s_log.debug("BaseWebConfigContext.saveConfig IN admintype=" + m_adminType);

    // tnsnames (2) or listener (0) administration
    if (m_adminType == 2 ||
                m_adminType == 0)
    {
      String remotePath = null;
      String profileRemotePath = null;
      // The serialized content is collected as text first and encoded to bytes once it is
      // complete.
      StringWriter strWriter = new StringWriter();
      int perm = 0;
      try
      {
        if (s_log.isDebugEnabled())
          s_log.debug("service name feature =" +
                m_serviceNameFeature);

        if (m_adminType == 0)
        {
          remotePath = m_tnsAdmin + m_host.getFileSeparator() + "listener.ora";
          if(m_serviceNameFeature!=null)
          {
            m_serviceNameFeature.writeListenerToStream(m_netConfig, strWriter);
            if(s_log.isDebugEnabled())
              s_log.debug("Writing listener stream to remotePath = " + remotePath);
          }
          profileRemotePath = remotePath;
          // 0640 is an octal literal (416 decimal), meaning owner read/write and group read.
          // tnsnames.ora below gets 0644, which also lets others read it.
          perm = 0640;
        }
        else if (m_adminType == 2)
        {
          remotePath = m_tnsAdmin + m_host.getFileSeparator() + "tnsnames.ora";

          if(m_serviceNameFeature!=null)
          {
            m_serviceNameFeature.writerTnsnamesToStream(strWriter);
            if(s_log.isDebugEnabled())
              s_log.debug("Writing tnsnames stream to remotePath = " + remotePath);
            }
          profileRemotePath = remotePath;
          perm = 0644;
        }
        InputStream stream = null;
        long length = 0L;

        byte[] buf;
        try
        {
          // Every Java platform must support UTF-8, so the platform-default fallback only guards
          // the checked exception.
          buf = strWriter.getBuffer().toString().getBytes("UTF-8");
        }
        catch (UnsupportedEncodingException uee)
        {
          buf = strWriter.getBuffer().toString().getBytes();
        }
        stream = new ByteArrayInputStream(buf);
        // The length is the byte count, not the character count. A character outside ASCII takes
        // two to four UTF-8 bytes.
        length = buf.length;

        // An existing file is not overwritten when no service name feature produced its content.
        if (m_serviceNameFeature == null &&
            ioHandler.fileExists(m_host.getHostName(), remotePath, m_credentials))
          throw new ContextException("No configuration available to save to " + remotePath);

        // A failed save is reported as an error before any permission change.
        boolean ret = ioHandler.saveFile(m_host.getHostName(), remotePath, stream, length, m_credentials);
        if (s_log.isDebugEnabled())
              s_log.debug("RemoteSave status: " + ret);
        if (!ret)
          throw new ContextException("Could not save " + remotePath);

        // Permissions are set only for files that the load found missing or empty. The flag is
        // cleared only when the change succeeds, so a failed change is retried on the next save.
        if(m_fileCreation && ioHandler.changePermissions(m_host.getHostName(),profileRemotePath,perm,m_credentials))
        {
                if(s_log.isDebugEnabled())
                   s_log.debug("Permissions changed succesfully !!!");

                m_fileCreation=false;
        }
      }
      catch (Exception ex)
      {
        if(s_log.isDebugEnabled())
          s_log.debug("exception in save config",ex);
        // Every failure, including the ContextExceptions thrown above, is rewrapped with only its
        // message.
        throw new ContextException(ex.getMessage());
      }
    }
    // profile administration
    else if (m_adminType == 3)
    {
      try
      {
        // The feature is looked up again here rather than taken from m_serviceNameFeature.
        ServiceNameFeatureInterface serviceNameFeature = NetUtil.getServiceNameFeatureInterface();

        String profileLocalPath  = "";
        String profileRemotePath = m_tnsAdmin + m_host.getFileSeparator() + "sqlnet.ora";

        if(serviceNameFeature != null)
        {

          StringWriter strWriter = new StringWriter();
          // Serializes the profile that initProfile placed in slot 2 during loadContext.
          m_netConfig.getNlpa(2).writeToStream(strWriter,"sqlnet.ora",profileRemotePath);
          if (s_log.isDebugEnabled())
             s_log.debug("Writing profile stream to remotePath  :" + profileRemotePath);

          InputStream stream = null;
          long length = 0;

          byte[] buf;
          try
          {
            buf = strWriter.getBuffer().toString().getBytes("UTF-8");
          }
          catch(UnsupportedEncodingException uee)
          {
            buf = strWriter.getBuffer().toString().getBytes();
          }
          stream = new ByteArrayInputStream(buf);
          length = buf.length;

          boolean bRc = ioHandler.saveFile(m_host.getHostName(), profileRemotePath, stream, length, m_credentials);
          if (s_log.isDebugEnabled())
            s_log.debug("sqlnet.ora remote save status  :" + bRc);

		  // The same one-shot permission rule as for listener.ora, with 0640 applied to a newly
		  // created sqlnet.ora.
		  if(m_profileFileCreation && ioHandler.changePermissions(m_host.getHostName(),profileRemotePath,0640,m_credentials))
                {
                        if(s_log.isDebugEnabled())
                           s_log.debug("sqlnet.ora permissions changed succesfully....");

                        m_profileFileCreation=false;
                }


        }
        // Without the service name feature the profile is saved from the session directory
        else
        {
          // Uploads the local copy that loadContext fetched with getFile.
          profileLocalPath = m_sessionDir + File.separator + "sqlnet.ora";
          ioHandler.saveFile(m_host.getHostName(), profileRemotePath,profileLocalPath, m_credentials);
        }
      }
      catch (Exception ex)
      {
        ex.printStackTrace();
        throw new ContextException(ex.getMessage());
      }
    }
  }

  public Config getConfig()
  {
    // Null before any load, after a failed load, and after an LDAP load that returned 5.
    return m_netConfig;
  }

  public String[] getCredentials()
  {
    return m_credentials;
  }

  public boolean verifyExistingCredentials(WebIOHandler ioHandler) throws
      ContextException
  {
    return verifyCredentials(ioHandler, m_credentials);
  }

  public boolean verifyCredentials(WebIOHandler ioHandler, String[]
                                   credentials) throws ContextException
  {
    // The handler checks the given credentials against this host, Oracle home and TNS admin
    // directory.
    return ioHandler.verifyCredentials(credentials, m_host.getHostName(),
                                       m_oracleHome, m_tnsAdmin);
  }

  public void setCredentials(WebIOHandler ioHandler, String[] credentials)
  {
    // Storing the credentials on the Host under this Oracle home lets a later
    // loadDefaultCredentials for the same home find them again.
    m_host.setCredentials(m_oracleHome, credentials);
    m_credentials = credentials;
  }

  public NetProperties getNetProperties()
  {
    return m_netProperties;
  }

  public ServiceNameFeatureInterface getServiceNameFeatureInterface()
  {
    return m_serviceNameFeature;
  }

  public int getConfigType()
  {
    // Returns -1 until a load returns status 4, otherwise the admin type of that load.
    return m_adminType;
  }
}
