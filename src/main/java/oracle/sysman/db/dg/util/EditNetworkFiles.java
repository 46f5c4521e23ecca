package oracle.sysman.db.dg.util;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.net.config.ConfigException;
import oracle.net.config.Listener;
import oracle.net.config.ListenerException;
import oracle.sysman.emo.util.dbclone.DBCloneVerify;
import oracle.sysman.emo.util.dbclone.NetworkConfig;

/**
 * This class edits the Oracle SQL*Net listener.ora file of a remote
 * Oracle home.  Methods are provided to change the contents of the file in
 * a predictable way.
 **/
public class EditNetworkFiles extends NetworkConfig
{

  // Class data

  private Connection repConn;
  private String destHost;
  private String userName;
  private String userPW;
  private String oHome;
  private String serviceName;
  private String instName;
  private String netLoc;
  private String tempListenerFile;
  private String listenerFile;
  private String mListener;
  private Locale        mLocale;
  private ResourceBundle      mBundle;

  /**
   * listener.ora file name (as installed)
   **/
  public static final String LSNR_FILE_NAME = "listener.ora";

  public static final String TNSNAMES_FILE_NAME = "tnsnames.ora";

  /**
   * string used by Net Service for SID_DESCs in listener.ora and descriptor
   * qualification in tnsnames.ora
   **/
  public static final String GLOBAL_DBNAME = "GLOBAL_DBNAME";




  //=======================================
  //
  // Methods for construction and access to attributes
  //
  //=======================================

  /**
   * Fully qualified constructor
   *
   * @param repConn connection to the repository database
   * @param destHost host whose listener.ora is edited
   * @param oHome Oracle home on the destination host
   * @param netLoc network admin directory, or null to use the Oracle home's one
   *
   * @throws ConfigException if the network configuration cannot be created.
   */
  public EditNetworkFiles
    (
     Connection repConn,
     String     destHost,
     String     userName,
     String     userPW,
     String     oHome,
     String     serviceName,
     String     instName,
     String     netLoc,
     Locale     l,
     ResourceBundle b
     )
    throws ConfigException
  {
    super("");
    this.repConn = repConn;
    this.destHost = destHost;
    this.userName = userName;
    this.userPW = userPW;
    this.oHome = oHome;
    this.serviceName = serviceName;
    this.instName = instName;
    this.netLoc = netLoc;
    this.mLocale = l;
    this.mBundle = b;
  }

  /**
   * Determine if the destination database has a static service created. If
   * not, then create one.
   *
   * @throws VxxStandbyException if the listener file cannot be backed up, fetched or edited.
   * @return boolean True if adding a static service
   */
  public boolean addStaticService() throws  VxxStandbyException
  {
      // The path is resolved before anything else because both the backup name and
      // installListenerFile depend on listenerFile.
      listenerFile = getDefaultNetworkFilePath(oHome, LSNR_FILE_NAME);
      
      // Construct backup file.
      String suffix = "." + String.valueOf(System.currentTimeMillis());
      // The millisecond suffix gives each run its own backup name, so an earlier backup is never
      // overwritten by a later run.
      String backupFile = listenerFile + suffix;
      if (StandbyUtil.logger.isDebugEnabled())
        StandbyUtil.logger.debug("EditNetworkFiles.addStaticService(): Start backupNetworkConfigFiles.");

      try
      {
        ArrayList res = null;
       
        //First backup the listener.ora file
        res = DBCloneVerify.backupFile(repConn, destHost, "host", userName, userPW, listenerFile, backupFile, mLocale);
        // The backup result is read by position: return code, status, then error text; a nonzero
        // code stops the edit before the file is fetched.
        String retCode = (String)res.get(0);
        String status = (String)res.get(1);
        String errorMsg = (String)res.get(2);
	if (Integer.parseInt(retCode) != 0)
        {
          StandbyUtil.logger.error("EditNetworkFiles.addStaticService(): backupNetworkConfigFiles: " + errorMsg);
	  throw new Exception(errorMsg);
        }
        else
        {
          if (StandbyUtil.logger.isDebugEnabled())
	    StandbyUtil.logger.debug("EditNetworkFiles.addStaticService(): listener.ora and tnsnames.ora files have been backed up.");
        }

        // update listener file
        // to edit the local listener.ora, the file is fetched to local machine.
        tempListenerFile = DBCloneVerify.getFileFromEMD(repConn, destHost, "host",
                                                        userName, userPW, listenerFile, "listener", ".ora", mLocale);
        if (StandbyUtil.logger.isDebugEnabled())
            StandbyUtil.logger.debug("EditNetworkFiles.addStaticService(): Get file from EMD to EM: "+tempListenerFile);

        // The host must be set before setFilename and getListeners, so that listener addresses are
        // matched against the destination host.
        setBestAddrHost(destHost);
        // change the listenerFile pointer to the local name.
        setFilename(3, tempListenerFile);

        // get the local listener which contains this information, if exists
        String[] listenerList = getListeners();
        if ((listenerList == null) || (listenerList.length < 1))
        {
          StandbyUtil.logger.error("EditNetworkFiles.addStaticService: no listener found in " + listenerFile);
          throw new VxxStandbyException (StandbyUtil.getMessage("INTERNAL_ERROR", mBundle));
        }
        
        if (StandbyUtil.logger.isDebugEnabled())
            for(int i=0; i<listenerList.length; i++)
                StandbyUtil.logger.debug("EditNetworkFiles.addStaticService(): Listener["+i+"] = "+listenerList[i]);
     
        String lsnr = findLocalListener(listenerList, destHost);
        if (lsnr == null)
        {
          if (StandbyUtil.logger.isDebugEnabled()) StandbyUtil.logger.debug("EditNetworkFiles.addStaticService(): No local listener is found.");
          // get first tcp listener
          int i = 0;
          // Without a listener local to the host, the first listener with a TCP address on the
          // host is used; if none exists, no listener is edited.
          while ((i < listenerList.length) && !isTCPProtocol(listenerList[i], destHost))
          {
              i++;
          }

          if (i >= listenerList.length)
          {
             StandbyUtil.logger.error("EditNetworkFiles.addStaticService: no TCP listener found in " 
                                       + listenerFile);
             throw new VxxStandbyException (StandbyUtil.getMessage("INTERNAL_ERROR", mBundle));
          }
          mListener = listenerList[i];
        }
        else
        {
          if (StandbyUtil.logger.isDebugEnabled()) StandbyUtil.logger.debug("EditNetworkFiles.addStaticService(): No local listener needs to be added.");
          // mListener is kept in a field because installListenerFile starts this same listener
          // afterwards.
          mListener = lsnr;
        }
        
        // If the listener already has a SID_DESC with this SID and GLOBAL_DBNAME, nothing is added
        // and false tells the caller there is nothing to install.
        if (globalMatch(mListener, instName, serviceName))
          return false;

        addSidToListener(mListener, serviceName, oHome, instName);
      }
      catch(Exception e)
      {
          // Every failure, including the VxxStandbyException thrown above, is rewrapped here with
          // only its message kept.
          throw new VxxStandbyException (e.getMessage());
      }
      return true;
  }

    /**
     * Copies the edited listener file back to the destination host, removes
     * the local copy and starts the listener.
     *
     * @param repConn connection to the repository database
     * @throws VxxStandbyException if copying the file or starting the listener fails
     */
    public void installListenerFile(Connection repConn)
          throws VxxStandbyException
    {
        // The local copy is deleted only after the put succeeds; if the put fails, the temporary
        // file stays on the local machine.
        try
        {
          // copy the file back to ECM and remove the local file
          DBCloneVerify.putFileToEMD(repConn, destHost, "host",
                                     userName, userPW, tempListenerFile, listenerFile, mLocale);
          StandbyUtil.deleteFile(tempListenerFile);
        }
        catch (Exception e)
        {
          throw new VxxStandbyException (e.getMessage());
        }

        try
        {
          // The listener is started only after the edited file is in place, so it reads the new
          // static service.
          DBCloneVerify.startLsnr(repConn, destHost, "host",
                                  userName, userPW, oHome, instName, mListener, listenerFile, mLocale);

        }
        catch (Exception e)
        {
              throw new VxxStandbyException (e.getMessage());
        }
     }

  /**
   * determine whether the specified SID has the same GLOBAL_DBNAME as the given serviceName
   */
  public boolean globalMatch(String listenerName, String sidName, String globalDbName)
     throws Exception
  {
      Listener listener;
      try {
          // Both the SID and the GLOBAL_DBNAME must match exactly and case-sensitively; a SID_DESC
          // without a GLOBAL_DBNAME never matches.
          listener = new Listener(m_netConfig, listenerName);
      }
      catch (ListenerException e)
      {
          StandbyUtil.logger.error("NetworkConfig.getSID_DESC(): ListenerException: " + e);
          throw e;
      }

      String[] sidList = listener.enumSID_DESCs();

      for (int i = 0; i < sidList.length; i++) {

          String aSid = getValueFromSID_DESC(sidList[i], "SID_NAME");

          if (aSid != null && aSid.equals(sidName)) {

              String aGlobalDbName = getValueFromSID_DESC(sidList[i], GLOBAL_DBNAME);
              if (aGlobalDbName != null && aGlobalDbName.equals(globalDbName))
                  return true;
          }
      }

      return false;
  }

  private String getDefaultNetworkFilePath
    (
     String     oracleHome,
     String     fileName
     )
    {
      // In dev mode the file is read from the home's work directory; otherwise netLoc overrides
      // the default network/admin directory.
      if (StandbyUtil.getDevMode())
        return oracleHome + "/work/" + fileName;
      else if (netLoc != null)
        return constructName(netLoc, fileName);
      else
        return constructName(constructName(constructName(oracleHome, "network"), "admin"), fileName);
    }

  /*
   *  Construction of a path names without using class File
   *  so we can depend on unix using "/" as the directory separator,
   *  while NT will accept "/" or "\" equally well.  Note, however, that
   *  we cannot translate between platforms...
   */
  private String constructName(String parent, String child)
  {
    if (parent == null || child == null)
      return null;
    else
      {
        int slashPos = 0, backslashPos = 0;

        // The separator that occurs last in the parent is used;
        // without any separator no name is built.
        slashPos = parent.lastIndexOf('/');
        backslashPos = parent.lastIndexOf('\\');
        // For example, "/u01/app" plus "listener.ora" gives "/u01/app/listener.ora", and "C:\ora"
        // gives "C:\ora\listener.ora"; a parent with no separator gives null.
        if (slashPos > backslashPos)
          return parent + '/' + child;
        else if (backslashPos > slashPos)
          return parent + "\\" + child;
        else
          return null;
      }
  }

  /**
   * Always return false; never force a new listener entry.
   */
  protected boolean forceNewListenerEntry()
    {
      // Returning false means the inherited configuration code never forces a new listener entry.
      return false;
  }



} // End class EditNetworkFiles
