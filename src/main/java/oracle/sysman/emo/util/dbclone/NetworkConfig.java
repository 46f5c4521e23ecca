package oracle.sysman.emo.util.dbclone;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Stack;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.net.config.AddressConfig;
import oracle.net.config.AddressListConfig;
import oracle.net.config.Config;
import oracle.net.config.ConfigException;
import oracle.net.config.DatabaseService;
import oracle.net.config.DescriptionConfig;
import oracle.net.config.DescriptionListConfig;
import oracle.net.config.Listener;
import oracle.net.config.ListenerException;
import oracle.net.config.Profile;
import oracle.net.config.ProfileException;
import oracle.net.config.SOExceptionConfig;
import oracle.net.config.SchemaObjectConfig;
import oracle.net.config.SchemaObjectConfigFactory;
import oracle.net.config.ServiceAlias;
import oracle.net.config.ServiceAliasException;
import oracle.sysman.db.dg.util.StandbyUtil;
import oracle.sysman.emo.util.DBVerify;

import org.apache.log4j.Category;

/**
 * <p>Wrapper around the oracle.net.config classes used to read and update
 * the listener.ora, tnsnames.ora and sqlnet.ora files and the directory
 * server.
 */
public class NetworkConfig
{
  private static final Category m_logger =
    Category.getInstance("em.jobs.dbclone");

  /**
   * End of Line terminator string.
   */
  public static final String NEW_LINE = System.getProperty("line.separator");

  /**
   * <code>SID_NAME</code> is used as the key to find
   * <code>SID_NAME</code> parameter value in SID_DESC.
   */
  public static final String SID_NAME = "SID_NAME";

  /**
   * <code>GLOBAL_DBNAME</code> is used as the key to find
   * <code>GLOBAL_DBNAME</code> parameter value in SID_DESC.
   */
  public static final String GLOBAL_DBNAME = "GLOBAL_DBNAME";

  /**
   * <code>ORACLE_HOME</code> is used as the key to find <code>ORACLE_HOME</code>
   * parameter value in SID_DESC.
   */
  public static final String ORACLE_HOME = "ORACLE_HOME";

  /**
   * Default database domain name.
   */
  private static final String DEFAULTDBDOMAIN = "OracleDefaultDomain";

  // The class instance representing Net configuration.
  protected Config m_netConfig;
  private String[] m_credentials = null;
  private boolean m_bRemoteLsnr;

  private String m_bestAddrHost;

  /**
   * Constructor.
   *
   * @param - configFile - a string representing the location of the
   *                       configuration file.
   * @exception ConfigException
   */

  public NetworkConfig(String configFile) throws ConfigException
  {
    try
    {
      // The type code 1 is passed to Config unchanged. Failures are logged and rethrown.
      m_netConfig = new Config(configFile, 1, null);
    }
    catch (ConfigException ce)
    {
      m_logger.error("NetworkConfig.NetworkConfig(): Exception: " +
                     ce.getMessage());

      throw ce;
    }
    m_bRemoteLsnr = false;
  }

  /**
   * Set Config filename based on configuration file type.
   *
   * @param - fileType - an integer designating which Config file
   *                     with a system defined constant.
   * @param - fileName - Config filename.
   */

  public void setFilename(int fileType, String fileName)
  {
    m_netConfig.setFilename(fileType, fileName);
  }

  public void setBestAddrHost(String addr)
  {
    m_bestAddrHost = addr;
  }

  /**
   * Get Config filename based on configuration file type.
   *
   * @param - configType - an integer designating which Config file
   *                       with a system defined constant.
   * @return the Config filename.
   */

  public String getFilename(int configType)
  {
    return
      m_netConfig.getFilename(configType);
  }

  /**
   * Get an array of listener names
   * with all listener names in CAPS.
   */

  public String[] getListeners()
    throws Exception
  {
    try
    {
      return
        Listener.enumListeners(m_netConfig);
    }
    catch (Exception e)
    {
      if (e.getMessage() != null)
      {
        m_logger.error("NetworkConfig.getListeners(): Exception: " +
                       e.getMessage());
      }
      else
      {
        m_logger.error("NetworkConfig.getListeners(): Exception: " +
                       e.toString());
      }
      throw e;
    }
  }

  /**
   * Get an array of listener names that listen to the given sid.
   * with all listener names in CAPS.
   */

  public String[] getListeners(String sid)
    throws Exception
  {
    try
    {
      return
        Listener.enumListeners(m_netConfig, sid);
    }
    catch (Exception e)
    {
      if (e.getMessage() != null)
      {
        m_logger.error("NetworkConfig.getListeners(sid): Exception: " +
                       e.getMessage());
      }
      else
      {
        m_logger.error("NetworkConfig.getListeners(sid): Exception: " +
                       e.toString());
      }
      throw e;
    }
  }

  public void setRemoteListener(boolean bRemote)
  {
    m_bRemoteLsnr = bRemote;

  }

  /**
   * Get a list of protocols in the NetProperties file.
   *
   * @return a vector of protocol names in the Net Properties file
   * under current Oracle Home.
   *
   */

  public Vector getProtocols()
    throws Exception
  {
    Properties          netProps = new Properties();

    Vector              protocolsSupported = null;
    Vector              protocolsDefined = null;
    Vector              protocolsOrdered = null;

    String              netPropFileName = null;
    String[]            keys = null;
    String[]            protocols = null;

    String              protocol = null;
    String              value = null;

    // Get the file name. Always under oracle_Home.
    netPropFileName = m_netConfig.OraHomeDir + File.separator + "network" +
      File.separator + "tools" + File.separator + "NetProperties";

    try
    {
      // The NetProperties file is read from OraHomeDir/network/tools. A missing file is logged and
      // rethrown. The input stream is not closed here.
      netProps.load(new FileInputStream(netPropFileName));

      protocolsSupported = new Vector();
      protocolsDefined = new Vector();
      protocolsOrdered = new Vector();

      // Find all protocol names
      protocols = new String[]
        {"TCP", "TCPS", "IPC", "NMP", "SPX"};

      // Find all protocol keys in the Net Properties file.
      keys = new String[]{"p1", "P1", "p2", "P2", "p3", "P3", "p4", "P4",
      "p5", "P5"};

      // Loop to find supported protocols.
      for (int lsk = 0; lsk < protocols.length; lsk++)
      {
        protocol = protocols[lsk];

        value = netProps.getProperty(protocol);

        if (value != null && value.equalsIgnoreCase("yes"))
        {

          protocolsSupported.addElement(protocol);
        }
      }

      // Loop to find defined protocols in NetProperties file.
      for (int lsk = 0; lsk < keys.length; lsk++)
      {
        protocol = netProps.getProperty(keys[lsk]);

        if (protocol != null)
        {
          protocolsDefined.addElement(protocol);
        }
      }

      // Build the sorted list
      for (int lsn = 0; lsn < protocolsDefined.size(); lsn++)
      {
        value = (String) protocolsDefined.elementAt(lsn);
        for (int lsm = 0; lsm < protocolsSupported.size(); lsm++)
        {
          protocol = (String) protocolsSupported.elementAt(lsm);
          if (value.equals(protocol))
          {
            protocolsOrdered.addElement(value);
            // Removing an element while the inner index keeps advancing skips the element that
            // shifts into slot lsm. This is harmless only because the supported list holds
            // distinct names.
            protocolsSupported.removeElementAt(lsm);
          }
        }
      }

      // put the rest of protocolsSupported at the end of
      // protocolsOrdered.
      for (int lsn = 0; lsn < protocolsSupported.size(); lsn++)
      {
        protocolsOrdered.addElement(protocolsSupported.elementAt(lsn));
      }

      // return the new vector containing ordered protocol names.
      return protocolsOrdered;
    }
    catch (FileNotFoundException fie)
    {
      m_logger.error("NetworkConfig.getProtocols(): Exception: " + fie);
      throw fie;
    }
    catch (IOException ie)
    {
      m_logger.error("NetworkConfig.getProtocols(): Exception: " + ie);
      throw ie;
    }
  }

  /**
   * Get SQLNet Authentication Services parameter value.
   *
   * @return  a string value of SQLNet Authentication Services parameter.
   */

  public String getSQLNetAuthenticationServices()
    throws ProfileException
  {
    String              authServices = null;
    Profile             profile = null;

    try
    {
      // The sqlnet.ora parameter is returned as read, or null when it is not set.
      profile = new Profile(m_netConfig, true, "");
      authServices = profile.getParameter("sqlnet.authentication_services");

      return authServices;
    }
    catch (ProfileException pe)
    {
      m_logger.error("NetworkConfig.getSQLNetAuthenticationServices(): Exception: " +
                     pe.getMessage());
      throw pe;
    }

  }

  /**
   * Add SID parameter value to the specified SID_LIST section in
   * the Listener.ora file. The SID is appended to the end of the
   * SID list.
   *
   * @param - listenerName - a string value representing the listener.
   *        - globalDbName - a string value representing the global
   *                         database name.
   *        - oracleHome - a string value representing the Oracle Home.
   *        - sid - a string value representing the SID value.
   *
   */

  public boolean addSidToListener(String listenerName,
                                  String globalDbName, String oracleHome, String sid)
    throws Exception
  {
    return addSidToListener(listenerName, globalDbName, oracleHome, sid,
                            false);
  }

  /**
   * Same as above, with the choice of NOT adding a GLOBAL_DBNAME
   * in the SID entry in listener.ora
   */
  protected boolean addSidToListener(String listenerName,
                                     String globalDbName, String oracleHome, String sid,
                                     boolean bSidWithoutGlobalDbName)
    throws Exception
  {
    Listener              lsnr = null;
    boolean               bRet = false;

    String                sidDesc = null;

    try
    {
      // create a new Listener class
      lsnr = new Listener(m_netConfig, listenerName);
    }
    catch (ListenerException lse)
    {
      m_logger.error("NetworkConfig.addSidToListener(): ListenerException: " +
                     lse);

      throw lse;
    }

    // add a new SID desc in the listener object.
    try
    {
      // The entry text is built as "(SID_DESC=(GLOBAL_DBNAME=g)(ORACLE_HOME=o)(SID_NAME=s))".
      // GLOBAL_DBNAME is left out when bSidWithoutGlobalDbName is set. Values are inserted without
      // escaping.
      sidDesc = "(SID_DESC=";

      // do not add the SID with GLOBAL_DBNAME if NOT desired
      if(!(bSidWithoutGlobalDbName))
      {
        sidDesc += "(GLOBAL_DBNAME=" + globalDbName + ")";
      }

      sidDesc += "(ORACLE_HOME=" + oracleHome + ")" +
                  "(SID_NAME=" + sid + "))";

      // Passes forceNewListenerEntry(), which is always true here. Subclasses can override it to
      // change how addSidDesc treats the listener entry.
      lsnr.addSidDesc(sidDesc, this.forceNewListenerEntry());
    }
    catch (Exception e)
    {
      m_logger.error("NetworkConfig.addSidToListener(): Exception: " + e);

      throw e;
    }

    // update the listener.ora file
    try
    {
      // Returns true only after the save succeeds. Any failure throws, so false is never actually
      // returned.
      lsnr.save(m_netConfig, true);
      bRet = true;
    }
    catch (ListenerException lse)
    {
      m_logger.error("NetworkConfig.addSidToListener(): ListenerException: " +
                     lse);

      throw lse;
    }
    catch (NullPointerException npe)
    {
      m_logger.error("NetworkConfig.addSidToListener(): NullPointerException: " +
                     npe);

      throw npe;
    }

    return bRet;
  }

  protected boolean forceNewListenerEntry()
  {
      return true;
  }

  /**
   * Delete SID parameter value from the specified SID_LIST section in
   * the Listener.ora file.
   *
   * @param - listenerName - a string value representing the listener.
   *        - sidDesc - a string value representing the SID_DESC value.
   *
   */

  public boolean deleteSidFromListener(String listenerName,
                                       String sidDesc)
    throws Exception
  {
    Listener              lsnr = null;
    boolean               bRet = false;

    try
    {
      // create a new Listener class
      lsnr = new Listener(m_netConfig, listenerName);
    }
    catch (ListenerException lse)
    {
      m_logger.error("NetworkConfig.deleteSidFromListener(): ListenerException: " +
                     lse);

      throw lse;
    }

    // delete the SID desc from the listener object.
    try
    {
      // sidDesc must be the full SID_DESC text, such as a value returned by getSID_DESC.
      lsnr.delSidDesc(sidDesc);
    }
    catch (Exception e)
    {
      m_logger.error("NetworkConfig.deleteSidFromListener(): Exception: " +
                     e);

      throw e;
    }

    // update the listener.ora file
    try
    {
      lsnr.save(m_netConfig, true);
      bRet = true;
    }
    catch (ListenerException lse)
    {
      m_logger.error("NetworkConfig.deleteSidFromListener(): ListenerException: " +
                     lse);

      throw lse;
    }
    catch (NullPointerException npe)
    {
      m_logger.error("NetworkConfig.deleteSidFromListener(): NullPointerException: " +
                     npe);

      throw npe;
    }

    return bRet;
  }

  /**
   * Adds a new tnsnames.ora entry with the server dedicated flag ON.
   *
   * @param - listenerName - a string value representing the listener.
   *        - serviceName - a string value representing the service
   *                        name.
   */

  public boolean addTNSEntry(String listenerName,
                         String serviceName)
    throws Exception
  {
    return addTNSEntry (listenerName,
                        serviceName,
                        true);
  }

  /**
   * Adds a new tnsnames.ora entry with DEDICATED_SERVER ON or OFF.
   *
   * @param - listenerName - a string value representing the listener.
   *        - serviceName - a string value representing the service
   *                        name.
   *        - ServerDedicated - indicate whether server dedicated is
   *                            ON or OFF.
   */

  public boolean addTNSEntry(String listenerName,
                         String serviceName,
                         boolean ServerDedicated)
    throws Exception
  {
    String[] listenerNames = new String[1];

    listenerNames[0] = listenerName;
    return addTNSEntry (listenerNames,
                        serviceName,
                        ServerDedicated);
  }

    /**
     * Adds a new tnsnames.ora entry with multiple listeners. Default the
     * Server Dedicated flag to OFF.
     *
     * @param listenerNames - a list of string values representing listeners.
     * @param serviceName - a string value representing the service.
     *
     * @return true when the request has been processed.
     */
    public boolean addTNSEntry(String listenerNames[], String serviceName)
    throws Exception
    {
        return addTNSEntry (listenerNames, serviceName, false);
    }

  /**
   * Adds a new tnsnames.ora entry with multiple listeners.
   *
   * @param listenerNames - a list of string values representing listeners.
   * @param serviceName - a string value representing the service.
   * @param ServerDedicated - indicate whether server dedicated is
   * ON or OFF.
   *
   * @return true when the request has been processed.
   */

  public boolean addTNSEntry(String[]listenerNames,
                           String serviceName,
                           boolean ServerDedicated)
    throws Exception
  {
    String[]              addressStrings = null;
    String                fullServiceName = null;

    StringBuffer          addressStringsBuffer = new StringBuffer();

    boolean               bRet = false;
      // The current LDAP flag is saved because the address lookup below must read listener.ora
      // locally. The flag is restored after the lookup and again in the finally block.
      boolean m_bLdapEnableTmp = m_netConfig.netConfigUsesLDAP();

      m_netConfig.netConfigUsesLDAP(false);

    for (int lsk = 0; lsk < listenerNames.length; lsk++)
    {
      AddressConfig     addressConfig = null;

      addressConfig = getOneLocalListenerProtocolAddress(listenerNames[lsk]);

      if (addressConfig != null)
      {
        addressStringsBuffer.append(addressConfig.toString());
        // The separator is added based on the index, not on whether a later listener yields an
        // address. A trailing listener with no address therefore leaves a dangling line break.
        if (lsk < (listenerNames.length - 1))
        {
          addressStringsBuffer.append(NEW_LINE);
        }
      }
    }

      m_netConfig.netConfigUsesLDAP(m_bLdapEnableTmp);

    // trim() never returns null, so this check never fires. An empty buffer still produces
    // "(ADDRESS_LIST = )".
    if ((addressStringsBuffer.toString().trim()) == null)
    {
      return bRet;
    }

    // put the address string in an array
    addressStrings = new String[]
      {"(ADDRESS_LIST = " + addressStringsBuffer.toString() + ")"};

    // append the default domain
    fullServiceName = this.appendDefaultDomain(serviceName);

    // Create net service
    try
    {
        // With ServerDedicated true, only an error is logged and no alias is written, so false is
        // returned.
        if (ServerDedicated)
        {
          m_logger.error("NetworkConfig.addTNSEntry(): Exception: SERVER_DEDICATED is not supported for now!");
          return bRet;
        }
        else  // Server Dedicated OFF
        {
            // The alias is created under the domain-qualified name, while the unqualified
            // serviceName is passed as the service name argument.
            ServiceAlias.createSimpleAlias(m_netConfig, true,
                                           fullServiceName, addressStrings, null,
                                           serviceName, null);
        }
      bRet = true;
    }
    catch (Exception e)
    {
      m_logger.error("NetworkConfig.addTNSEntry(): Exception: " + e);

      throw e;
    }
    finally
    {
        m_netConfig.netConfigUsesLDAP(m_bLdapEnableTmp);
    }

    return bRet;
  }

  /**
   * Adds a new tnsnames.ora entry with the best endpoints of the given
   * listeners.
   *
   * @param - listenerNames - a list of string values representing listeners.
   *        - serviceName - a string value representing the service
   *                        name.
   */
  protected boolean createTNSDispatcherEntry(String[]listenerNames,
                                          String serviceName)
    throws Exception, SOExceptionConfig
  {
      // LDAP is switched off for the endpoint lookup. Every exit path below puts the saved flag
      // back.
      boolean m_bLdapEnableTmp = m_netConfig.netConfigUsesLDAP();

      AddressConfig             addressConfig = null;
      Vector                    addressStrings = new Vector();
      boolean                   bRet = false;

      AddressListConfig         addList = null;
      Vector                    endPoints = null;
      ServiceAlias              srvcAlias = null;
      String []                 listenerEntries = null;


      m_netConfig.netConfigUsesLDAP(false);

      for (int lsk = 0; lsk < listenerNames.length; lsk++)
      {
          addressConfig = this.getBestLocalListenerEndpoint(listenerNames[lsk]);

          // A listener without a suitable endpoint is skipped. Restoring the flag here turns LDAP
          // back on for the remaining lookups when it was on before.
          if(addressConfig == null)
          {
              m_netConfig.netConfigUsesLDAP(m_bLdapEnableTmp);
          }
          else
          {
              addressStrings.addElement(addressConfig.toString());
          }
      } // for

      if( addressStrings.size()== 0)
      {
            m_netConfig.netConfigUsesLDAP(m_bLdapEnableTmp);
            return bRet;
      }

      // Each string comes from AddressConfig.toString() and is re-parsed below into a new
      // AddressConfig child of one ADDRESS_LIST.
      listenerEntries = new String[addressStrings.size()];
      addressStrings.copyInto(listenerEntries);

      // append the default domain
      serviceName = this.appendDefaultDomain(serviceName);

      // Create net service

      try
      {

            srvcAlias = new ServiceAlias(m_netConfig, serviceName);

            addList = new AddressListConfig();
            endPoints = null;
            AddressConfig addConfig = null;

            for (int i = 0; i < listenerEntries.length; i++)
            {
                try
                {
                    addConfig = new AddressConfig(listenerEntries[i], null);
                }
                catch (SOExceptionConfig e)
                {
                    m_logger.error("NetworkConfig.createTNSDispatcherEntry(): SOExceptionConfig: " +
                        e.getMessage());
                    throw e;
                }
                addList.addChild(addConfig);
            }

            endPoints = new Vector();
            endPoints.addElement(addList);

            srvcAlias.setEndpoints(endPoints);
            srvcAlias.save(m_netConfig, true);

            bRet = true;
      }
      catch (Exception e)
      {
          m_logger.error("NetworkConfig.addTNSEntry(): Exception: " + e);

          throw e;
      }

      finally
      {
        m_netConfig.netConfigUsesLDAP(m_bLdapEnableTmp);
      }

      return bRet;
  }

    /**
     * Get the local listener entry name in LISTENER_<LISTENER NAME>.
     *
     * @param listenerName - a string value representing the listener.
     *
     * @return a string value representing the local listener entry.
     */
    public static final String getLocalListenerEntryName(String listenerName)
    {
        return "LISTENER_" + listenerName.toUpperCase();
    }

    /**
     * Get the listener entry name in LISTENERS_<LISTENER NAME>.
     *
     * @param listenerName - a string value representing the listener.
     *
     * @return a string value representing the local listener entry.
     */
    public static final String getListenerEntryName(String listenerName)
    {
        return "LISTENERS_" + listenerName.toUpperCase();
    }

  /**
   * Check whether a local listener entry needs to be added.
   *
   * @param - listenerNames - a list of listener names. All the names
   *                       of the listener retrieved from the
   *                       listener.ora file should be passed.
   *
   * @return true   if a local listener entry needs to be added,
   *         false  otherwise.
   */

  public boolean needLocalListener(String[] listenerNames)
    throws Exception
  {
    try
    {
      if (getLocalListenerAddresses(listenerNames) == null)
      {
        return false;
      }
      else
      {
        return true;
      }
    }
    catch (Exception e)
    {
      m_logger.error("NetworkConfig.needLocalListener(): Exception: " + e);

      throw e;
    }
  }

  /**
   * Find local listener.

   * @param listenerNames: a list of listener names.
   * @param hostName: host name.
   * @return the name of the local listener found, or null if none is found.
   */
  public String findLocalListener(String[] listenerNames, String hostName)
          throws Exception {
      // Matches only a listener whose chosen address is TCP on port 1521 and whose HOST resolves
      // to the same IP as hostName. Names are compared by resolved IP, not by text.
      for (int listenerIndex = 0; listenerIndex < listenerNames.length; listenerIndex++) {
          AddressConfig addressConfig = getOneLocalListenerProtocolAddress(listenerNames[listenerIndex]);
          if (addressConfig != null && addressConfig.getProtocol().equalsIgnoreCase("TCP") &&
              addressConfig.getProtocolParam("PORT") != null &&
              addressConfig.getProtocolParam("PORT").equalsIgnoreCase("1521")) {
              String addressConfigHostName = addressConfig.getProtocolParam("HOST");
              if (addressConfigHostName != null) {
                  String ipAddressInAddressConfig = StandbyUtil.getIPAddr(addressConfigHostName);
                  String ipAddressGiven = StandbyUtil.getIPAddr(hostName);
                  if (ipAddressInAddressConfig != null && ipAddressInAddressConfig.equals(ipAddressGiven)) {
                      return listenerNames[listenerIndex];
                  }
              }
          }
      }
      return null;
  }


  /**
   * Get the address of the local listener if there is an one. This method will
   * not contain empty protocol and host values.
   *
   * @param listenerName - a string value representing the listener
   *
   * @return null   if no local listener is found,
   *         or the address (hostname and port).
   */

  protected String getLocalListenerAddress(String listenerName)
    throws Exception
  {
    // Returns the chosen address as text. It returns null when the listener has none, and also for
    // TCP on port 1521 unless a remote listener was set, because then no local-listener entry is
    // needed.
    AddressConfig         addressConfig = null;

    addressConfig = this.getOneLocalListenerProtocolAddress(listenerName);

    if (addressConfig == null)
    {
      return null;
    }
    else
    {
      // A TCP address on the default port 1521 needs no local entry,
      // unless a remote listener is used.
      if (!m_bRemoteLsnr)
       {
        if (addressConfig.getProtocol().equalsIgnoreCase("TCP")
            && addressConfig.getProtocolParam("PORT") != null &&
            addressConfig.getProtocolParam("PORT").equalsIgnoreCase("1521"))
        {
          return null;
        }
      }
      return addressConfig.toString();
    }
  }

  /**
   * Get the address of the local listener if there is an one. This method will
   * not contain empty protocol and host values.
   *
   * @param listenerName - a list of string values representing the listener
   *
   * @return null   if no local listener is found,
   *         or the address (hostname and port).
   */
    protected String[] getLocalListenerAddresses(String[] listenerNames)
    throws Exception
    {
        String                listenerName = null;
        Vector                addresses = null;

        String []             rtnStrings = null;
        // The vector is created on the first pass, so it stays null only for an empty input array.
        // Both that case and no qualifying listeners return null.
        for (int lsi = 0; lsi < listenerNames.length; lsi++)
        {
            listenerName = getLocalListenerAddress(listenerNames[lsi]);
            // Callers rely on null, never an empty array, to mean nothing needs adding.
            // needLocalListener and addLocalListenerEntry both test for null.
            if(addresses == null)
                  addresses = new Vector();

            if(listenerName != null)
                   addresses.addElement(listenerName);
        }
        //if nothing in vector return null-----
        if(addresses == null)
        { return rtnStrings;}
        if( addresses.size() == 0)
        { return rtnStrings;}

        rtnStrings = new String[addresses.size()];
        addresses.copyInto(rtnStrings);
        return rtnStrings;
    }

  /**
   * Adds a new tnsnames.ora entry for the predefined local listener,
   * if a local listener is defined in the listener.ora (assuming the
   * Shared Server Option is not used).
   *
   * @param - listenerName - a string value representing a
   *                         local listener.
   *        - serviceName - a string value representing the service
   *                        name.
   */

  protected boolean addLocalListenerEntry(String listenerName,
                                       String serviceName)
    throws Exception
  {
    return this.addLocalListenerEntry(new String[]
                                      {listenerName}, serviceName);
  }

  /**
   * Adds a new tnsnames.ora entry for the predefined local listener,
   * if a local listener is defined in the listener.ora (assuming the
   * Shared Server Option is not used).
   *
   * @param - listenerNames - a list of string values, representing listeners.
   *        - serviceName - a string value representing the service name.
   */

  public boolean addLocalListenerEntry(String[] listenerNames,
                                       String serviceName)
    throws Exception
  {

    boolean               bRet = false;

    // append the default domain
    serviceName = this.appendDefaultDomain(serviceName);

    // The service name was already domain-qualified above, so the alias is written under the
    // qualified name.
    String [] listenerEntries = getLocalListenerAddresses(listenerNames);
    if ( listenerEntries == null)
    {
        return bRet;
    }

    try
    {
          this.createAddressListAlias(m_netConfig,
                serviceName,listenerEntries);
          bRet = true;

    }
    catch (Exception e)
    {
      m_logger.error("NetworkConfig.addLocalListenerEntry(): Exception: " +
                     e);

      throw e;
    }

    return bRet;
  }

  /**
   * Return password of the listener if exists. Return null if none.
   *
   * @param listener name.
   * @return string of password. Exclude the brackets, so only clean
   * password string is returned,
   */
  public String getPassword(String listenerName)
    throws ListenerException
  {
    Listener              lsnr = null;
    String                password = null;

    try
    {
      // create a new Listener class
      lsnr = new Listener(m_netConfig, listenerName);
      password = lsnr.getParameter("PASSWORDS");

      // Exclude brackets
      if (password == null)
      {
        return password;
      }
      else
      {
        // Strips at most one leading "(" and one trailing ")". For example, "(abc)" becomes "abc",
        // and "()" becomes "" and is reported as null.
        if (password.startsWith("(") && password.length() > 1)
        {
          password = password.substring(1);
        }
        if (password.endsWith(")") && password.length() > 1)
        {
          password = password.substring(0, password.length() - 1);
        }

        if (password.length() == 0)
        {
          return null;
        }
        else
        {
          return password;
        }
      }
    }
    catch (ListenerException lse)
    {
      m_logger.error("NetworkConfig.getPassword(): Exception: " +
                     lse.getMessage());

      throw lse;
    }
  }

  /**
   * Bind to LDAP Server.
   */

  public int bindToDirSrvc(String userName, String password)
  {
      // Returns 6 for a missing user name, 0 on success, or the ConfigException errno. The LDAP
      // flag is restored on both paths.
      boolean bok;

    // input validation
    if (userName == null || userName.equals(""))
    {
      return 6;
    }

    bok = m_netConfig.netConfigUsesLDAP();

    m_netConfig.netConfigUsesLDAP(true);

    // Credentials stay stored in m_credentials after this call and are not cleared.
    setCredentials(userName, password);

    try
    {
      m_netConfig.bind(1, m_credentials);
    }
    catch (ConfigException ce)
    {
      m_netConfig.netConfigUsesLDAP(bok);
      return ce.errno;
    }
    m_netConfig.netConfigUsesLDAP(bok);
    return 0;
  }

  /**
   * Null parts are stored as "", so m_credentials always holds two non-null entries.
   */
  public void setCredentials(String username, String password)
  {
    m_credentials = new String[2];
    if (username == null)
    {
      m_credentials[0] = "";
    }
    else
    {
      m_credentials[0] = username;
    }

    if (password == null)
    {
      m_credentials[1] = "";
    }
    else
    {
      m_credentials[1] = password;
    }
  }

  /**
   * Check wether LDAP Server is configured.
   */

  public boolean isDirSrvcConfigured()
  {
    // The current LDAP flag is restored after the check, so callers see their setting unchanged.
    boolean bok = m_netConfig.netConfigUsesLDAP();
    boolean bret = false;
    m_netConfig.netConfigUsesLDAP(true);
    bret = m_netConfig.getDS().configured(m_netConfig);
    m_netConfig.netConfigUsesLDAP(bok);

    return bret;
  }

  /**
   * Check weather automatic authentication is possible.
   */

  public boolean isAutoAuthPossible() throws Exception
  {
    // Tries bind mode 8, then mode 7. Either succeeding counts as possible, and the LDAP flag is
    // restored in every outcome.
    boolean bok = m_netConfig.netConfigUsesLDAP();

    m_netConfig.netConfigUsesLDAP(true);

    try
    {
      m_netConfig.bind(8,null);
      m_netConfig.netConfigUsesLDAP(bok);
      return true;
    }
    catch (ConfigException ce)
    {
      try
      {
        m_netConfig.bind(7,null);

        m_netConfig.netConfigUsesLDAP(bok);
        return true;
      }
      catch (ConfigException ce1)
      {
        m_netConfig.netConfigUsesLDAP(bok);
        return false;
      }
    }
  }

  /**
   * Delete a parallel database in the LDAP directory Server.
   *
   * @param - serviceName - a string value representing the service.
   *
   * @return true if the parallel database is successfully deleted.
   */

  public boolean deleteDBFromDirSrvc(String serviceName)
    throws ServiceAliasException
  {
    // The LDAP flag is forced on so the delete targets the directory, then restored on both the
    // success and failure paths.
    boolean bok = m_netConfig.netConfigUsesLDAP();

    m_netConfig.netConfigUsesLDAP(true);

    try
    {
      ServiceAlias.delete(m_netConfig, serviceName);
    }
    catch (ServiceAliasException se)
    {
      m_netConfig.netConfigUsesLDAP(bok);

      m_logger.error("NetworkConfig.deleteDBFromDirSrvc(): Exception: " +
                     se.getMessage());

      throw se;
    }

    m_netConfig.netConfigUsesLDAP(bok);
    return true;
  }

  /**
   * Check weather the parallel database specified is already registered.
   *
   * @param - serviceName - a string value representing the service.
   *
   */

  public boolean isDBRegistered(String serviceName)
  {

    // The LDAP flag is forced on so the lookup queries the directory, then restored before
    // returning.
    boolean bok = m_netConfig.netConfigUsesLDAP();

    m_netConfig.netConfigUsesLDAP(true);

    boolean bexists = ServiceAlias.exists(m_netConfig, serviceName);
    m_netConfig.netConfigUsesLDAP(bok);

    return bexists;
  }

  /**
   * This method creates a database entry in the local configuration
   * and/or in the directory server.
   *
   * @param - listenerName - a string value representing the listener.
   *        - globalDBName - a string value representing the global
   *                         database name.
   *        - sid - a string value representing the SID value.
   *        - addLocalEntry - if true, create local files.
   *        - addDirSrvcEntry - if true, register the database with
   *                               the directory.
   */

  public boolean registerDBWithDirSrvc(String listenerName,
                                       String globalDBName, String sid, boolean addLocalEntry,
                                       boolean addDirSrvcEntry)
    throws Exception
  {

    boolean               bRet = false;

    // if no entry needs to be added, just return.
    if ((!addLocalEntry) && (!addDirSrvcEntry))
    {
      return true;
    }

    boolean bok = m_netConfig.netConfigUsesLDAP();

    // create a description entry.
    try
    {
      int indx = 0;
      String                serviceName = null;
      // The alias name is the part before the first dot. For example, "orcl.example.com" gives
      // "orcl". The full name is still stored as globalDBName.
      indx = globalDBName.indexOf(".");
      if (indx == -1)
      {
        serviceName = globalDBName;
      }
      else
      {
        serviceName = globalDBName.substring(0, indx);
      }
      // The descriptor is built before either branch, so a listener lookup failure aborts both the
      // local entry and the directory entry.
      DescriptionConfig destDesc = getNetConnectDescriptor(listenerName, globalDBName);

      if (addLocalEntry)
      {
        // The local entry is written with LDAP off and the directory entry with LDAP on. The flag
        // is set per branch because both use the same Config.
        m_netConfig.netConfigUsesLDAP(false);

        DatabaseService          dbLocalSrvcAlias = new DatabaseService(m_netConfig,
          serviceName);
        dbLocalSrvcAlias.serviceType = "DB";
        dbLocalSrvcAlias.globalDBName = globalDBName;
        dbLocalSrvcAlias.oracleHome = m_netConfig.OraHomeDir;
        dbLocalSrvcAlias.sid = sid;
        dbLocalSrvcAlias.version = "92000";
        dbLocalSrvcAlias.save(m_netConfig, true);

      }

      if (addDirSrvcEntry)
      {
        m_netConfig.netConfigUsesLDAP(true);

        DatabaseService dbSrvcAlias = new DatabaseService(m_netConfig,
          serviceName);
        dbSrvcAlias.serviceType = "DB";
        dbSrvcAlias.globalDBName = globalDBName;
        dbSrvcAlias.oracleHome = m_netConfig.OraHomeDir;
        dbSrvcAlias.sid = sid;
        dbSrvcAlias.version = "92000";
        Vector endPoints = new Vector();
        endPoints.addElement(destDesc);

        dbSrvcAlias.setEndpoints(endPoints);
        dbSrvcAlias.save(m_netConfig, true);

        DatabaseService.addDBToSecurityDomain(m_netConfig,
          serviceName, DEFAULTDBDOMAIN);

      }

      bRet = true;
    }
    catch (ServiceAliasException se)
    {
      m_netConfig.netConfigUsesLDAP(bok);

      m_logger.error("NetworkConfig.registerDBWithDirSrvc(): ServiceAliasException: " +
                     se.getMessage());

      throw se;
    }
    catch (NullPointerException ne)
    {
      m_netConfig.netConfigUsesLDAP(bok);

      m_logger.error("NetworkConfig.registerDBWithDirSrvc(): NullPointerException: " +
                     ne.getMessage());

      throw ne;
    }
    catch (Exception e)
    {
      m_logger.error("NetworkConfig.registerDBWithDirSrvc(): Exception: " +
                     e);

      throw e;
    }

    m_netConfig.netConfigUsesLDAP(bok);
    return bRet;
  }

  public String getDBDistinguishedName(String alias)
  {

    // Null or empty input yields "", as does a name the directory cannot qualify.
    if ((alias == null) || (alias.equals("")))
    {
      return "";
    }

    String defaultDN = "";

    boolean bok = m_netConfig.netConfigUsesLDAP();

    m_netConfig.netConfigUsesLDAP(true);

    // call the net api
    String DN = m_netConfig.getDS().qualifyObjectName(m_netConfig, alias,
      false);

    if (DN == null)
    {
      DN = defaultDN;
    }

    m_netConfig.netConfigUsesLDAP(bok);
    return DN;
  }

  /**
   * Replaces any existing alias of this name. One address is stored directly as the endpoint; two
   * or more are wrapped in one ADDRESS_LIST. A null or empty array leaves the existing alias
   * untouched.
   */
  protected void createAddressListAlias(Config netConfig,
                                         String serviceName, String addresses[])
            throws Exception {
        AddressListConfig addList;
        Vector endPoints;

        if ((addresses == null) || (addresses.length == 0))
        {
            return;
        }

        // The old alias is deleted before the new one is built, so a parse failure below leaves no
        // alias at all.
        ServiceAlias.delete(netConfig, serviceName);
        ServiceAlias entry = new ServiceAlias(netConfig, serviceName);
        endPoints = new Vector();
        addList = null;
        AddressConfig addConfig = null;

        if (addresses.length == 1)
        {
            try
            {
                addConfig = new AddressConfig(addresses[0], null);
            }
            catch (SOExceptionConfig e)
            {
                m_logger.error("NetworkConfig.createAddressListAlias(): SOExceptionConfig: " +
                    e.getMessage());
                throw e;
            }
            endPoints.addElement(addConfig);
        }
        else
        {
            addList = new AddressListConfig();

            for (int i = 0; i < addresses.length; i++)
            {
                try
                {
                    addConfig = new AddressConfig(addresses[i], null);
                }
                catch (SOExceptionConfig e)
                {
                    m_logger.error("NetworkConfig.createAddressListAlias(): SOExceptionConfig: " +
                        e.getMessage());
                    throw e;
                }
                addList.addChild(addConfig);
            }
            endPoints.addElement(addList);
        }

        entry.setEndpoints(endPoints);
        entry.save(netConfig, true);
  }

  void createAddressListAlias(Config netConfig,
                             String serviceName, String addresses)
    throws Exception
  {
    String []           listenerEntries = new String[1];
    listenerEntries[0] = addresses;

      createAddressListAlias(netConfig, serviceName, listenerEntries);
  }

  /**
   * Get the object-oriented presentation of the best address endpoint
   * from a local listener. A TCP address with "HOST" value not "127.0.0.1"
   * is chosen; one with port 1521 is preferred.
   *
   * @param listenerName - a string value representing the listener.
   *
   * @return an object-oriented presentation of the address if found,
   *         null otherwise.
   */

  protected AddressConfig getBestLocalListenerEndpoint(String listenerName)
    throws Exception
  {
    // Keeps the last non-loopback TCP address seen and stops at the first one on port 1521. It
    // returns null when there is none.
    Vector                  endpoints = null;
    AddressConfig           address = null;
    String                  port = null;

    endpoints = this.enumerateListenerAddresses(listenerName);

    // get the list of endpoints for the local listener
    for (int i = 0; i < endpoints.size(); i++)
    {
      // get an TCP address
      if (((AddressConfig) endpoints.elementAt(i)).prot.equalsIgnoreCase(
        "TCP") &&
          (!((AddressConfig) endpoints.elementAt(i))
           .getProtocolParam("HOST").equalsIgnoreCase("127.0.0.1")))
      {
        port = ( (AddressConfig) endpoints.elementAt(i)).getProtocolParam(
          "PORT");
        if (port != null && port.equalsIgnoreCase("1521"))
        {
          address = ( (AddressConfig) endpoints.elementAt(i));
          break;
        }
        else
        {
          address = ( (AddressConfig) endpoints.elementAt(i));
        }
      }
    }

    return address;
  }

  /**
   * Get all the endpoints for a listener.
   *
   * @param listenerName - a string value representing the listener.
   *
   * @return a vector of all the endpoints for the listner.
   */

  protected Vector enumerateListenerAddresses(String listenerName)
    throws Exception
  {
    // Only a listener with exactly one top-level endpoint object is expanded. Zero or several
    // yield an empty vector.
    Vector                  addVect = new Vector();
    Listener                listener = null;
    int                     endPointCount = 0;

    try
    {
      listener = new Listener(m_netConfig, listenerName);

      endPointCount = listener.numOfEndpoints();

      // get the list of endpoints for the local listener
      if (endPointCount == 1)
      {
        enumerateListenerAddresses( (SchemaObjectConfig)
                               listener.enumEndpoints().nextElement(), addVect);
      }
    }
    catch (ListenerException lse)
    {
      m_logger.error("NetworkConfig.enumerateListenerAddresses(): ListenerException: " +
                     lse);

      throw lse;
    }
    return addVect;
  }

  /**
   * Collects every address object under sc into addVect in document order. The isA codes are 0
   * address, 1 address list, 2 description and 3 description list. Any other code leaves sco as an
   * empty vector and adds nothing.
   */
  private void enumerateListenerAddresses(SchemaObjectConfig sc,
                                          Vector addVect)
  {
    Vector sco = null;

  // isA(): 0 = address, 1 = address list, 2 = description,
  // 3 = description list
  int soc = sc.isA();

  if( soc == 0)
  {
    addVect.addElement(sc);
  }
  else
  {
   sco = new Vector();

    if( soc == 3)
    {
      sco = ( (DescriptionListConfig) sc).children;
    }
    else
    {
      if( soc == 2)
      {
          DescriptionConfig dscnf = (DescriptionConfig) sc;

          //-----------------------------------
          //1. Check wether the Description is
          //a protocol_stk
          //-----------------------------------

          if ( dscnf.protocolStacks.size() > 0)
          {
              // A description whose protocol stack names a SESSION other than NS is skipped
              // together with all its addresses. substring(idx+8, idx+10) takes the two characters
              // after "SESSION=". If fewer than two follow, it throws
              // StringIndexOutOfBoundsException.
              String stkStr = dscnf.protocolStacks.toString().toUpperCase();
              //---Get NS stack no ignore -------
              int idx = stkStr.indexOf("SESSION=");
              if( idx != -1 &&
                  !(stkStr.substring(idx+8,idx+10).equals("NS")))
              {
                   return;
              }
          }

        sco = dscnf.children;
      }
      else
      {
        if( soc == 1)
        {
          sco = ( (AddressListConfig) sc).children;
        }
      }
    }

    for(int ind=0; ind < sco.size();ind++)
    {
      this.enumerateListenerAddresses((SchemaObjectConfig)sco.elementAt(ind),
                                      addVect);
    }
  }
}

  /**
   * Returns the PORT of the first listener whose chosen address is TCP, or null. A later TCP
   * listener is never consulted.
   */
  public String getPortNum(String [] listenerEntries)
  throws Exception
  { String                portNum = null;
    AddressConfig         address = null;

    for (int lsk = 0; lsk < listenerEntries.length; lsk++)
    {
      address = getOneLocalListenerProtocolAddress(listenerEntries[lsk]);
      if (address != null)
      {
        if (address.getProtocol().equalsIgnoreCase("TCP"))
        {
          portNum = address.getProtocolParam("PORT");
          break;
        }
      }
    }
    return portNum;
  }


  /**
   * Check whether TCP protocol is used by the listener.
   *
   * @param listenerName
   * @return true - TCP protocol is used by the listener.
   *         false - TCP protocol is NOT used by the listener.
   * @throws Exception
   */
  public boolean isTCPProtocol(String listenerName)
    throws Exception
  {
    AddressConfig         address = null;

    address = getOneLocalListenerProtocolAddress(listenerName);
    if (address == null)
    {
      return false;
    }

    if (address.getProtocol().equalsIgnoreCase("TCP"))
    {
      return true;
    }
    else
    {
      return false;
    }
  }

    /**
     * True only when the chosen address is TCP and its HOST resolves to the same IP as hostName.
     * An unresolvable name on either side gives false.
     */
    public boolean isTCPProtocol(String listenerName, String hostName)
    throws Exception
    {
        AddressConfig         address = null;

        address = this.getOneLocalListenerProtocolAddress(listenerName);
        if (address == null)
        {
            return false;
        }

        if (address.getProtocol().equalsIgnoreCase("TCP"))
        {
            String addrHostName = address.getProtocolParam("HOST");

            if( addrHostName != null )
            {
              String aHName = StandbyUtil.getIPAddr(addrHostName);

              String hstnm = StandbyUtil.getIPAddr(hostName);
              if(aHName!=null && hstnm!=null &&
                  aHName.equals(hstnm) )
              {
                return true;
              }
            }
        }
        return false;
  }
  /**
   * Get the port value of TCP protocol used by the listener.
   *
   * @param listenerName
   * @return the port number.
   * @throws Exception
   */
  public String getPort(String listenerName)
    throws Exception
  {
    AddressConfig         address = null;

    address = getOneLocalListenerProtocolAddress(listenerName);
    if (address == null)
    {
      return null;
    }

    if (address.getProtocol().equalsIgnoreCase("TCP"))
    {
      return address.getProtocolParam("PORT");
    }
    else
    {
      return null;
    }
  }

  /**
   * Like getPortNum, this takes HOST from the first TCP listener only.
   */
  public String getHostName(String [] listenerEntries)
  throws Exception
  {
    String                hostName = null;
    AddressConfig         address = null;

    for (int lsk = 0; lsk < listenerEntries.length; lsk++)
    {
      address = getOneLocalListenerProtocolAddress(listenerEntries[lsk]);
      if (address != null)
      {
        if (address.getProtocol().equalsIgnoreCase("TCP"))
        {
          hostName = address.getProtocolParam("HOST");
          break;
        }

      }
    }
    return hostName;
  }

  public boolean deleteTNSEntry(String serviceName)
    throws Exception
  {
    boolean               bRet = false;

    // append the default domain
    serviceName = this.appendDefaultDomain(serviceName);

    try
    {
      ServiceAlias.delete(m_netConfig, serviceName);

      bRet = true;
    }
    catch (Exception e)
    {
      m_logger.error("NetworkConfig.deleteTNSEntry(): Exception: " +
                     e);

      throw e;
    }

    return bRet;
  }

  /**
   * Replace the domain of the service name with the default domain name.
   *
   * @param - serviceName - a string value representing the service.
   *
   * @return if not null, return a fully qualified service name.
   */

  public String appendDefaultDomain(String serviceName)
    throws Exception
  {
    Profile             profile = null;
    String              defaultDomain = null;

    if (serviceName == null)
    {
        return serviceName;
    }

    String tmpServiceName = serviceName;

    int indx = tmpServiceName.indexOf(".");

    if (indx != -1)
    {
        tmpServiceName = tmpServiceName.substring(0, indx);
    }

    try
    {
      profile = new Profile(m_netConfig, true, "");
      defaultDomain = profile.getParameter("NAMES.DEFAULT_DOMAIN");

      // The literal string "null" is treated the same as an unset parameter.
      if ( (defaultDomain == null) ||
           (defaultDomain.equals("")) || (defaultDomain.equals("null")))
      {
        return tmpServiceName;
      }

      tmpServiceName = tmpServiceName + "." + defaultDomain;
      return tmpServiceName;
    }
    catch (ProfileException pe)
    {
        m_logger.error("NetworkConfig.appendDefaultDomain(): Exception: " +
                       pe.getMessage());
        throw pe;
    }
    catch (NullPointerException ne)
    {
        m_logger.error("NetworkConfig.appendDefaultDomain(): Exception: " +
                       ne.getMessage());
        throw ne;
    }
  }

  /**
 * Get listener reload command for the given listener. If there is a password,
 * add password first, then reload. If no password, just reload it.
 *
 * @param listener names.
 * @return listener reload command.
 */
    public String getListenerReloadCommand(String [] listeners)
      throws ListenerException
    {
        Listener            lsnr = null;
        String              password = null;

        StringBuffer        cmdBuffer = new StringBuffer();
        // One entry per slot is recorded here, left null for null names or names without a
        // password.
        String [] passwordBuffer = new String[listeners.length];
        for (int lsi = 0; lsi < listeners.length; lsi++) {
           if (listeners[lsi] != null) {
              try
              {
                  // create a new Listener class
                  lsnr = new Listener(m_netConfig, listeners[lsi]);
              }
              catch (ListenerException lse)
              {
                  m_logger.error("NetworkConfig.getListenerReloadCommand(): Exception: " +
                                 lse.getMessage());

                  throw lse;
              }

              // The password is looked up under "PASSWORDS_" + the listener name as given, so the
              // exact case must match the key in listener.ora.
              password = lsnr.getParameter("PASSWORDS_" + listeners[lsi]);
              passwordBuffer[lsi] = password;
              if (password != null)
              {
                  // The set password command always comes before the reload of the same listener,
                  // since the reload needs it.
                  cmdBuffer.append("set password " + password + NetworkConfig.NEW_LINE);
              }

              cmdBuffer.append("reload " + listeners[lsi] + NetworkConfig.NEW_LINE);
           } //if
         } //for
          return cmdBuffer.toString();
    }

  private DescriptionConfig getNetConnectDescriptor(String listenerName,
    String fullServiceName) throws ServiceAliasException, Exception
  {
    SchemaObjectConfigFactory scf = new SchemaObjectConfigFactory();
    // 1 = address list, 2 = description
    AddressListConfig addressListEntry =
      (AddressListConfig) scf.create(1);
    DescriptionConfig destDesc =
      (DescriptionConfig) scf.create(2);

    AddressConfig addressConfig = null;

    /*Get one address for local listener*/
    addressConfig = getOneLocalListenerProtocolAddress(listenerName);
    // If the listener has no address, null is added as the child.
    addressListEntry.addChild(addressConfig);

    destDesc.addChild(addressListEntry);
    destDesc.serviceName = fullServiceName;
    return destDesc;
  }

  protected AddressConfig getOneLocalListenerProtocolAddress(String listenerName)
    throws Exception
  {
    Listener                listener = null;

    try
    {
      // create a Listener class
      listener = new Listener(m_netConfig, listenerName);
    }
    catch (ListenerException lse)
    {
      m_logger.error("NetworkConfig.getOneLocalListenerProtocolAddress(): ListenerException: " +
                     lse);

      throw lse;
    }

    return getOneLocalListenerProtocolAddress(listener.enumEndpoints(), null);
  }

  private AddressConfig getOneLocalListenerProtocolAddress(Enumeration endPoints,
    AddressConfig bestAddress)

  {
    SchemaObjectConfig      object = null;
    AddressConfig           address = null;

    while (endPoints.hasMoreElements())
    {
      object = (SchemaObjectConfig) endPoints.nextElement();
      if (object.isA() == 0)
      {
        address = (AddressConfig) object;
        // prefer a non-loopback TCP address, returned at once when on port 1521
        if (address.prot != null &&
            address.prot.equalsIgnoreCase("TCP"))
        {
          String addrHost = address.getProtocolParam("HOST");
          // A TCP address with no HOST parameter makes getProtocolParam return null here, and
          // equalsIgnoreCase then throws NullPointerException.
          if (!addrHost.equalsIgnoreCase("127.0.0.1"))
          {
            // The && binds tighter than ||, so this reads: no best yet, or best is not TCP, or
            // best has a PORT that is not 1521. A TCP best with no PORT therefore blocks
            // replacement.
            if (bestAddress == null || !bestAddress.prot.equalsIgnoreCase("TCP") || bestAddress.getProtocolParam("PORT") != null && !bestAddress.getProtocolParam("PORT").equalsIgnoreCase("1521"))
            {
              if (m_bestAddrHost != null)
              {
                String aHName = StandbyUtil.getIPAddr(addrHost);
                String hstnm = StandbyUtil.getIPAddr(m_bestAddrHost);
                if(aHName!=null && hstnm!=null && aHName.equals(hstnm) )
                {
                  bestAddress = address;
                }
              }
              else
              {
                bestAddress = address;
              }
            }
            // Returning here stops only this enumeration. The caller at the level above stores the
            // result as bestAddress and keeps walking its own siblings.
            if (bestAddress != null && bestAddress.prot.equalsIgnoreCase(
              "TCP") && bestAddress.getProtocolParam("PORT") != null &&
              bestAddress.getProtocolParam("PORT").equalsIgnoreCase("1521"))
            {
              return bestAddress;
            }
          }
        } else if (address.prot.equalsIgnoreCase("IPC")) {
            // IPC never displaces a TCP address already chosen.
            if( bestAddress==null || !bestAddress.prot.equalsIgnoreCase("TCP") ) {

                bestAddress = address;
            }
        } else if (bestAddress == null || (!bestAddress.prot.equalsIgnoreCase("TCP") &&
                !bestAddress.prot.equalsIgnoreCase("IPC"))) {

                bestAddress = address;
            }

      }
      else if (object.isA() == 3)
      {
        bestAddress = this.getOneLocalListenerProtocolAddress( ( (
          DescriptionListConfig) object).children.elements(), bestAddress);
      }
      else if (object.isA() == 2)
      {
        bestAddress = this.getOneLocalListenerProtocolAddress( ( (
          DescriptionConfig) object).children.elements(), bestAddress);
      }
      else if (object.isA() == 1)
      {
        bestAddress = this.getOneLocalListenerProtocolAddress( ( (
          AddressListConfig) object).children.elements(), bestAddress);
      }
    }

    return bestAddress;
  }

  /**
   * Scans SID_DESC entries for one whose SID_NAME equals sid exactly. The first entry with no
   * readable SID_NAME ends the search with null, even if a later entry would match.
   */
  public String getSID_DESC(String listenerName, String sid)
    throws Exception
  {
    Listener                lsnr = null;

    try
    {
      // create a Listener class
      lsnr = new Listener(m_netConfig, listenerName);
    }
    catch (ListenerException lse)
    {

      m_logger.error("NetworkConfig.getSID_DESC(): ListenerException: " + lse);

      throw lse;
    }

    String []sid_DESCS = lsnr.enumSID_DESCs();
    for (int i = 0; i < sid_DESCS.length; i++) {
        String sidName = getValueFromSID_DESC(sid_DESCS[i], SID_NAME);
        if (sidName == null) {
            return null;
        }
        if (sidName.equals(sid)) {
            return sid_DESCS[i];
        }
    }
    return null;
  }

    /**
     * Parses text such as "(SID_DESC=(SID_NAME=orcl)(ORACLE_HOME=/h))". Splitting on "(" gives
     * "SID_DESC=", "SID_NAME=orcl)" and "ORACLE_HOME=/h))". Key "SID_NAME" then returns "orcl".
     * The key match ignores case. Values containing "(" are cut at that character.
     */
    public static String getValueFromSID_DESC(String sidDesc, String key) {
    if (sidDesc == null || sidDesc.length() == 0)
      return null;
      StringTokenizer  st;
      String str = sidDesc.trim();
      //remove the first "(" - the "SID_DESC" token shd have this.
      if (str.charAt(0) == '(' && str.length() > 1) {
          str = str.substring(1, str.length());
      }

      st = new StringTokenizer(str, "(");
      //skip over the SID_DESC token, get the value of the key token
      if (st.hasMoreTokens()) {
          String token = st.nextToken();
          //the first token should be "SID_DESC"
          int eqIdx = token.indexOf("=");
          if (eqIdx == -1) {
              return null;
          }
          String tokenKey = token.substring(0, eqIdx);
          // Text that does not start with a SID_DESC key is rejected outright.
          if (!tokenKey.trim().equalsIgnoreCase("SID_DESC")) {
              return null;
          }

          while (st.hasMoreTokens()) {
              token = st.nextToken();

              eqIdx = token.indexOf("=");
              if (eqIdx == -1) {
                  continue;
              }

              tokenKey = token.substring(0, eqIdx);
              if (tokenKey.trim().equalsIgnoreCase(key)) {
                  // The value ends at the first ")" in its token, or runs to the token's end if
                  // there is none.
                  int rtIdx = token.indexOf(")");

                  if (rtIdx != -1)
                  {
                      return token.substring(eqIdx + 1, rtIdx).trim();
                  }
                  else
                  {
                      return token.substring(eqIdx + 1).trim();
                  }
              }
          }
      }

      return null;
  }


  public String[]getSID_DESCs(String listenerName)
    throws Exception
  {
    Listener                lsnr = null;

    try
    {
      // create a Listener class
      lsnr = new Listener(m_netConfig, listenerName);
    }
    catch (ListenerException lse)
    {

      m_logger.error("NetworkConfig.getSID_DESCs(): ListenerException: " + lse);

      throw lse;
    }

    return lsnr.enumSID_DESCs();

  }

  /**
   * Builds "(ADDRESS=(PROTOCOL=TCP)(HOST=h) (PORT=p))" from the inputs without checking them. The
   * listener file is saved right after the address is added.
   */
  public void addTCPAddress(String listenerName, String host, String portNum) throws Exception
  {
     Listener listener = new Listener(m_netConfig, listenerName);
     StringBuffer addr = new StringBuffer();
     addr.append("(ADDRESS=(PROTOCOL=TCP");
     addr.append(")(HOST=");
     addr.append(host);
     addr.append(") (PORT=");
     addr.append(portNum);
     addr.append("))");

     addAddress(listener, new AddressConfig(addr.toString(), null));
     listener.save(m_netConfig, true);
  }

  /**
   * Adds an address to the first ADDRESS_LIST reached while walking the listener endpoints. If
   * none is found, all endpoints are replaced with a new DESCRIPTION_LIST holding just this
   * address.
   */
  public static void addAddress(Listener listener, AddressConfig ac) throws Exception
  {

    if (m_logger.isDebugEnabled())
      m_logger.debug("NetworkConfig: addAddress for :" + ac.addr);

    Enumeration objEnum = listener.enumEndpoints();
    SchemaObjectConfig parent = null;
    SchemaObjectConfig o = null;
    // the stack holds enumerations, each one above the object it belongs to
    Stack s = new Stack();
    s.push(objEnum);
    while (!s.empty())
    {
      objEnum = (Enumeration)s.peek();
      if (objEnum.hasMoreElements())
      {
        o = (SchemaObjectConfig)objEnum.nextElement();

        // A bare address pops the current enumeration and its owner and records that owner as the
        // parent. On the bottom enumeration there is no owner beneath it, so the new address is
        // appended to the top-level endpoints instead.
        if (o.isA() == 0)
        {
          if (s.size() == 1)
          {
            Vector topPoints = new Vector();
            Enumeration all = listener.enumEndpoints();
            while (all.hasMoreElements())
            {
              topPoints.addElement(all.nextElement());
            }
            topPoints.addElement(ac);
            listener.setEndpoints(topPoints);
            return;
          }
          s.pop();
          parent = (SchemaObjectConfig)s.pop();
          continue;
        }
        if (o.isA() == 3)
        {
          DescriptionListConfig dl = (DescriptionListConfig) o;
          s.push(o);
          objEnum = dl.children.elements();
          s.push(objEnum);
          continue;
        }
        if (o.isA() == 2)
        {
          DescriptionConfig dsc = (DescriptionConfig) o;

          s.push(o);
          objEnum = dsc.children.elements();
          s.push(objEnum);
          continue;
        }
        // An address list is remembered as the parent but not descended into. The walk goes on
        // over its siblings, so the last one seen wins.
        if (o.isA() == 1)
        {
          parent = o;
          continue;
        }
       }
       else
       {
         s.pop();
         if (s.empty())
         {
           break;
         }
         s.pop();
       }
    }
    if (parent != null)
    {
      if (m_logger.isDebugEnabled())
        m_logger.debug("Add to :"+ parent.toString());

      parent.addChild(ac);
      if (m_logger.isDebugEnabled())
        m_logger.debug("NetworkConfig: addAddress OUT");
    }
    else {
      try
      {
        Vector endPoints = new Vector();

        // With no existing list, the address is wrapped as DESCRIPTION_LIST > DESCRIPTION >
        // ADDRESS_LIST. For example, "(ADDRESS=(PROTOCOL=TCP)(HOST=h)(PORT=1))" becomes
        // "(DESCRIPTION_LIST=(DESCRIPTION=(ADDRESS_LIST=(ADDRESS=...))))".
        String desList = "(DESCRIPTION_LIST=" +
          "(DESCRIPTION=" +
          "(ADDRESS_LIST=" +
          ac.addr + ")))";
        DescriptionListConfig dscrLst = null;

        dscrLst = new DescriptionListConfig(desList, null);

        endPoints.addElement(dscrLst);

        listener.setEndpoints(endPoints);
      }
      catch (SOExceptionConfig soe)
      {
        if (m_logger.isDebugEnabled())
          m_logger.debug("NetworkConfig: SOExceptionConfig thrown when setting end points: err#:" +
                         soe.errno);

        throw soe;
      }
      catch (ListenerException le)
      {
        if (m_logger.isDebugEnabled())
          m_logger.debug("NetworkConfig: ListenerException thrown when setting end points: err#:" +
                         le.errno);

        throw le;
      }
    }
    if (m_logger.isDebugEnabled())
      m_logger.debug("NetworkConfig: addAddress OUT");

  }

  /**
   * This method is used for test only.
   *
   */
  public static void main(String[] args)
  {
    DBVerify._printMesg("NetworkConfig.main(): Starting ...");

    try
    {
      // Start the testing with a oracle.net.config.Config.
      NetworkConfig netCfg = new NetworkConfig("");

      // File type codes 3, 0 and 2 are paired with listener.ora, tnsnames.ora and sqlnet.ora in
      // this test.
      netCfg.setFilename(3, "/private1/backup/listener.ora");
      netCfg.setFilename(0, "/private1/backup/tnsnames.ora");
      netCfg.setFilename(2, "/private1/backup/sqlnet.ora");

      String [] listeners = netCfg.getListeners();

      // Print out the list of listeners
      for (int lsk = 0; lsk < listeners.length; lsk++)
      {
        DBVerify._printMesg("NetworkConfig.main(): " + "Listener[" + lsk +
                      "] = " + listeners[lsk]);
      }

      // check weather to add new listener table
      if (netCfg.needLocalListener(listeners))
      {
        DBVerify._printMesg("NetworkConfig.main(): " +
                      "No local listener is found.");

        netCfg.addLocalListenerEntry(listeners, getLocalListenerEntryName("AUX9011"));
      }
      else
      {
        DBVerify._printMesg("NetworkConfig.main(): " +
                      "No local listener needs to be added.");
      }

      // choose the first listener using TCP and add a SID to it
      int chosenLsnr = 0;
      for (chosenLsnr = 0; chosenLsnr < listeners.length; chosenLsnr++)
      {
        if (netCfg.isTCPProtocol(listeners[chosenLsnr]))
        {
          break;
        }
      }
      if (chosenLsnr < listeners.length)
      {
        netCfg.addSidToListener(listeners[chosenLsnr],
                                "AUX9011.corp.example", "/private1/oracle_kits/v901", "AUX9011");
      }
      else
      {
        DBVerify._printMesg("NetworkConfig.main(): " +
                      "Could not find a listener with TCP protocol.");
      }
      // get Address for each listener
      for (int lsk = 0; lsk < listeners.length; lsk++)
      {
        DBVerify._printMesg("NetworkConfig.main(): " +
                      "Address for Listener[" +
                      lsk + "] = " + netCfg.getLocalListenerAddress(listeners[lsk]));
      }

      // add tns network service name entry
      netCfg.addTNSEntry(listeners, "AUX9011.corp.example");

    }
    catch (Exception e)
    {
      DBVerify._printMesg("NetworkConfig.main(): Exception: " +
                    e.getMessage());
    }

    DBVerify._printMesg("NetworkConfig.main(): Exit");
  }

}
