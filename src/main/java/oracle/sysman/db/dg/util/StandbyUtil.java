package oracle.sysman.db.dg.util;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.dg.ConfigBean;
import oracle.sysman.db.rac.util.RacTargetUtil;
import oracle.sysman.db.uix.DBCredentialsManager;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.util.jdbc.ConnectionFactory;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Utility methods for Data Guard
 */
public class StandbyUtil {

    private static ConnectionFactory s_connFactory = new ConnectionFactory();

    /**
     * Counted in UTF-8 bytes, not characters.
     */
    public static final int MAX_NAME_LEN = 30;

    /**
     * ANDed with the FLAGS value in waitForDR; the result must equal WAIT_FOR_DATAGUARD_BIT.
     */
    public static final int WAIT_FOR_DATAGUARD_MASK = 3353;
    public static final int WAIT_FOR_DATAGUARD_BIT = 0x0001;

    public static final String EM_DG_STATIC_REG_MODE = "oracle.sysman.db.dg.staticRegMode";

    /**  Log4J logger. */

    public static final Category logger = Category.getInstance("em.dataguard");

    /**
     * Number formatter for storage sizes.
     */
    private static final NumberFormat m_sizeFormatter = NumberFormat.getNumberInstance();

    /**
     * These mode flags are static, so a change affects every request served by this class loader.
     * All of them start off.
     */
    private static boolean devMode = false;

    private static boolean dg9iMode = false;

    private static boolean dgRACMode = false;
    
    private static boolean dgTestMode = false;

    private static boolean debugMode = false;
    
    private static boolean staticRegMode = false;

    static final String PAGE_FORWARD_ATTR = "fwdRqd";

    /**
     * One bind value, the cluster database target name; returns the MachineName property of each
     * member target.
     */
    public static final String RAC_HOST_SQL = "select p3.property_value from mgmt_target_memberships p1, mgmt_targets p2, mgmt_target_properties p3 where p1.composite_target_guid = p2.target_guid and p2.target_name = ? and p1.composite_target_type = 'rac_database' and p1.member_target_guid = p3.target_guid and p3.property_name='MachineName'";
    
    /**
     * Return a string containing the stack trace for an exception.
     *
     * @param e an exception
     */
    public static String getStackTrace(Throwable e)
    {
      java.io.StringWriter writer = new java.io.StringWriter();
      e.printStackTrace(new java.io.PrintWriter(writer));
      return writer.toString();
    }

    public static String FormatString(String text)
    {
      // For example, "pHYSICAL" gives "Physical"; null and "" give "".
      if (text == null || text.equals(""))
	return "";
      char []buffer = new char[1];
      buffer[0] = Character.toUpperCase(text.charAt(0));
      String upper = new String(buffer);
      upper += text.toLowerCase().substring(1);
      return upper;
    }

    public static boolean isSiteNameUnique(ConfigInfo config, String siteName)
    {
      Enumeration e = config.getDBList().elements();
      while (e.hasMoreElements())
      {
        DBInfo dbInfo = (DBInfo)e.nextElement();
        String sName = dbInfo.getBrokerName();
        // Names are compared case-sensitively, and databases without a broker name never clash.
        if (sName != null && sName.equals(siteName))
          return false;
      }
      return true;
    }

  /**
   * Check to see if the discovered target already belongs to an existing site
   * in the Data Guard configuration.
   */
  public static boolean isSiteAlreadyInConfig(ConfigInfo config, StandbyTargetInfo target)
  {
    Enumeration e = config.getDBList().elements();
    while (e.hasMoreElements())
    {
      DBInfo dbInfo = (DBInfo)e.nextElement();
      // Null entries are skipped; the first match ends the scan.
      if (dbInfo != null && target != null &&  targetMatch(target, dbInfo))
	    return true;
    }
    return false;
  }

  /**
   * Compare the number of bytes in a string against <code>MAX_NAME_LEN</code>.
   * 
   * @param name a string
   * @return true if <code>name</code> contains no more than <code>MAX_NAME_LEN</code> bytes
   */
  public static boolean isValidNumBytes(String name) {
    boolean valid = true;
    try {
      // If the UTF8 charset were unavailable, valid would stay true and the name would be accepted
      // unchecked.
      byte[] byteArray = name.getBytes("UTF8"); // OK for multi-byte chars
      if (logger.isInfoEnabled())
	logger.info("StandbyUtil:isValidNumBytes len="+byteArray.length);
      if (byteArray.length > MAX_NAME_LEN)
        valid = false;
    } catch (UnsupportedEncodingException ue) {}
    return valid;
  }

  /**
   * Verify that the length (in bytes) of certain input fields is 
   * not larger than the maximum length (30) allowed by Data Guard.
   * If <code>name</code> is too long, truncate one character at a time 
   * to handle the case where the string contains multi-byte characters.
   * 
   * @param name
   * @return <code>name</code> with a maximum length of <code>MAX_NAME_LEN</code> bytes
   */
  public static String validateName(String name) {
    String result = name;
      // Removes one character at a time until the UTF-8 form fits in MAX_NAME_LEN bytes, so a
      // multi-byte character is never split. For example, 16 two-byte characters (32 bytes) lose
      // one character and become 30 bytes. name must not be null.
      while (!isValidNumBytes(result)) {
        result = result.substring(0, result.length()-1);
      }
    return result;
  }

  /**
   * Returns true for Windows (arch=NT) platforms.
   * 
   * @param osName
   */
  public static boolean isArchNT(String osName) {
    // A null OS name counts as non-Windows.
    if (osName == null)
      return false;
    else
      if (osName.indexOf("Windows") != -1 || osName.indexOf("windows") != -1)
          return true;
      else
          return false;
  }

  /**
   * Compare two version numbers of the format x.x.x.x.x. 
   * For example, 10.1.0.3.3 is greater than 9.2.0.1.0.
   * 
   * @param v1 first version
   * @param v2 second version
   * @return -1 if <code>v1</code> is less than <code>v2</code>, 1 vice versa, 
   *    0 if <code>v1</code> equals <code>v2</code>.
   */
  public static int compareVersion(String v1, String v2) {
    int result = 0;
    String delimiter = new String(".");
    StringTokenizer st1 = new StringTokenizer(v1.trim(), delimiter);
    StringTokenizer st2 = new StringTokenizer(v2.trim(), delimiter);
    while (st1.hasMoreTokens() && st2.hasMoreTokens())
    {
      int part1 = Integer.parseInt(st1.nextToken());
      int part2 = Integer.parseInt(st2.nextToken());
      if (part1 < part2) {
        result = -1;
        break;
      } else if (part1 > part2) {
        result = 1;
        break;
      }
    }
    return result;
  }

  /**
   * Report a non-specific error to be displayed on the error page.
   * <p>
   * Use <code>mapError()</code> to do basic error mapping.
   * 
   * @param pageInfo a <code>PageInfo</code>
   * @param e an exception
   * @param errorBundle a localized resource bundle
   */
  public static void handleError(PageInfo pageInfo, Exception e, ResourceBundle errorBundle)
  {
    handleError(pageInfo, e, null, errorBundle);
  }

  /**
   * Report a non-specific error to be displayed on the error page.
   * <p>
   * Use <code>mapError()</code> to do basic error mapping.
   * 
   * @param pageInfo a <code>PageInfo</code>
   * @param e an exception
   * @param errorField field in which to display error message
   * @param errorBundle a localized resource bundle
   */
  public static void handleError(PageInfo pageInfo, Exception e,
    String errorField, ResourceBundle errorBundle)
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    // An existing "errors" attribute is reused, so entries from earlier calls in the same request
    // are kept; titleText and mainText are overwritten.
    Hashtable errors = (Hashtable)request.getAttribute("errors");
    if (errors == null) {
      errors = new Hashtable();
    }
    errors.put("titleText", errorBundle.getString("ERROR"));
    errors.put("mainText", errorBundle.getString("ERROR_MAIN_TEXT"));
    String errorSummary = mapError(e, errorBundle);
    // With an error field, mainText keeps the generic ERROR_MAIN_TEXT and the mapped message goes
    // under that field.
    if (errorField != null)
      errors.put(errorField, errorSummary);
    else
      errors.put("mainText", errorSummary);
    request.setAttribute("errors", errors);
  }

  /**
   * Return true if <code>connection</code> is at least a 9.2 database.
   * 
   * @param connection a connection
   */
  public static boolean isValidVersion(EMConnection connection)
  {
    // check that we have at least a 9.2 database
    if (connection.isVersionEqualOrHigher("9.2.0.0"))
      return true;
    else
      return false;
  }

  /**
   * Check to see if a message indicates that the user does not have
   * sufficient privileges to access Data Guard.
   * 
   * @param msg an error message
   */
  public static boolean isValidUser(String msg)
  {
    // Any text containing ORA-06550 counts as a privilege failure. msg must not be null.
    if (msg.indexOf("ORA-06550") != -1) {
      return false;
    }
    return true;
  }

  /**
   * Return <code>true</code> if an exception signals that no
   * Data Guard broker present.
   * 
   * @param e an exception
   */
  public static boolean isNoBrokerMsg(Exception e)
  { 
    // The exception must carry a message; a null message makes indexOf throw NullPointerException.
    String msg = e.getMessage();
    if (msg.indexOf("ORA-16525") != -1 || msg.indexOf("ORA-16596") != -1 ||
        msg.indexOf("ORA-16532") != -1)
      return true;
    else
      return false;
  }

  /**
   * Return <code>true</code> if Data Guard cannot be started
   * with the current connection.
   * 
   * @param connection a connection
   * @param pageInfo a <code>PageInfo</code>
   * @param e an exception
   * @param defaultMsg a default message
   */
  public static boolean handleInfo(EMConnection connection, PageInfo pageInfo,
    Exception e, String defaultMsg)
  { 
    boolean found = false;
    String info = e.getMessage();

    // Resolved lazily; if the class is missing, NoClassDefFoundError is thrown.
    if (dgMsgClass == null)
      dgMsgClass = classForName("oracle.sysman.db.dg.rsc.DGMsg");
    ResourceBundle infoBundle = NLSUtil.getBundle(dgMsgClass.getName(),
      pageInfo.getServletRequest());

    // check if there is no broker present
    if (isNoBrokerMsg(e))
    {
      info = infoBundle.getString("DATA_GUARD_UNAVAILABLE");
      found = true;
    }

    // check if can't access Data Guard because using SYSOPER role
    if (!found && connection.getConnectingRole().equalsIgnoreCase("SYSOPER"))
    {
      info = infoBundle.getString("DATA_GUARD_NOT_ACCESSIBLE");
      found = true;
    }

    // check that we have at least a 9.2 database
    if (!found && !isValidVersion(connection))
    {
      info = infoBundle.getString("DATA_GUARD_NOT_SUPPORTED");
      found = true;
    }

    // check if the user lacks the privileges to access Data Guard
    if (!found && !isValidUser(info))
    {
      info = infoBundle.getString("DATA_GUARD_NOT_ACCESSIBLE");
      found = true;
    }

      // The "info" attribute is set only when one of the checks matched; otherwise the request is
      // left unchanged.
      if (found){
       HttpServletRequest request = pageInfo.getServletRequest();
       Hashtable errors = new Hashtable();
        errors.put(
          "titleText", infoBundle.getString("INFORMATION"));
       errors.put("mainText", info);
       request.setAttribute("info", errors);

      }

    return found;
  }

  /**
   * Map low-level exceptions to higher-level error messages.
   * 
   * @param e an exception
   * @param errorBundle a localized resource bundle
   * @return a localized error message
   */
  public static String mapError(Exception e, ResourceBundle errorBundle)
  { 
    String msg = e.getMessage();
    // Exceptions without a message fall back to toString(), so the result is never null.
    if (msg == null)
      msg = e.toString();
    // is this a generic broker message?
    if (msg.indexOf("SYS.DBMS_DRS") != -1 && msg.indexOf("ORA-06550") != -1)
      msg = errorBundle.getString("DATA_GUARD_NOT_ACCESSIBLE");

    return msg;
  }


  /**
   * Wait for Data Guard to start.
   * <p>
   * Failure here is not an error. The routine quits either after
   * 180 seconds or once the FLAGS value masked with <code>mask</code>
   * equals <code>WAIT_FOR_DATAGUARD_BIT</code>.
   * 
   * @param connection a connection
   */
    public static void waitForDR(EMConnection connection) throws SQLException 
    {
        waitForDR(connection, WAIT_FOR_DATAGUARD_MASK);
    }
    
    public static void waitForDR(EMConnection connection, int mask) throws SQLException 
    {
        String sqlText = "SELECT FLAGS FROM X$RFMP";

        OraclePreparedStatement stmt = null;
        OracleResultSet rset = null;

        // The first poll comes only after this one-second pause.
        try{Thread.sleep(1*1000);}catch (InterruptedException ie) {};

        try {
        // loop until Data Guard has started or we time out
            int i = 0;

            stmt = (OraclePreparedStatement)connection.prepareStatement(sqlText);
            // Polls up to 180 times, about one second apart, after the one-second pause above, so
            // a full wait takes roughly three minutes. The loop stops early when the masked FLAGS
            // value equals WAIT_FOR_DATAGUARD_BIT, when the query does not return exactly one
            // non-null row, or when FLAGS is not an integer.
            for (i=0; i<180; ++i) {
                String value = null;
                int numRows = 0;
                rset = (OracleResultSet)stmt.executeQuery();
                // Counts every row but keeps only the first value, so the result set is fully read
                // before the row count is checked.
                while (rset.next())
                    if (++numRows == 1)
                        value = rset.getString(1);

                // Zero rows, several rows or a null FLAGS value ends the wait at once without the
                // timeout message. Callers cannot tell this apart from success.
                if (numRows != 1 || value == null)
                    break;
                value.trim();
                if ((value != null) && (value.length() > 0)) {
                    try {
                    // Only the bits selected by mask are compared. With the default mask 3353,
                    // FLAGS "3" gives 3 & 3353 = 1, which ends the wait, while FLAGS "9" gives 9 &
                    // 3353 = 9 and the wait goes on.
                    if ((Integer.valueOf(value).intValue() & mask) == WAIT_FOR_DATAGUARD_BIT) {
                        if (logger.isInfoEnabled())
                            logger.info("Waited "+i+" seconds for Data Guard to start.");
                        break;
                    }
                    } catch (NumberFormatException ne) {
                    logger.error("StandbyUtil:WaitForDataGuard: NumberFormatException");
                    break;
                    }
                }
                // Sleep for one second and retry.
                try{Thread.sleep(1*1000);}catch (InterruptedException ie) {};
                // The query runs again on each pass, so the previous result set is closed here.
                // The finally block closes the last one and the statement.
                JDBCUtil.close(rset);
            }
                // We timed out?
          if (i==180 && logger.isInfoEnabled())
                logger.info("Timed out after "+i+" seconds waiting for Data Guard"+
                    " to start.");
        } catch (SQLException sqe) {
        // A SQLException is logged and swallowed, so this method returns normally even though it
        // declares SQLException.
        logger.error("StandbyUtil:WaitForDataGuard: SQLException "+sqe.getMessage());
        } finally {
            JDBCUtil.close(stmt, rset);
        }


    }

    /**
     * Return <code>true</code> if this exception has been handled before,
     * that is, if its message is already contained in the error text
     * of <code>info</code>.
     * 
     * @param e an exception
     * @param info information on the standby database
     */
  public static boolean alreadyHandledError(VxxStandbyException e, StandbyInfo info)
  {
    String msg = e.getMessage();
    // The message must not be null; String.indexOf throws NullPointerException on null.
    if (info.error_text.indexOf(msg) != -1)
    {
      return true;
    }
    return false;
  }

  /**
   * An error has occurred; report it on the error page.
   *
   * @param pageInfo a <code>PageInfo</code>
   * @param message a localized error message
   * @param con a connection
   */
  public static void reportVersionError(PageInfo pageInfo, String message, EMConnection con) 
  { 

    if (dgMsgClass == null)
      dgMsgClass = classForName("oracle.sysman.db.dg.rsc.DGMsg");
    ResourceBundle bndl = NLSUtil.getBundle(dgMsgClass.getName(),
      pageInfo.getServletRequest()); 
    Hashtable errors = new Hashtable();
    // The database version is substituted for {0} in the NOT_SUPPORTED title.
    errors.put("titleText", MessageFormat.format (bndl.getString("NOT_SUPPORTED"),
      new Object[] {con.getDBVersion()}));
    errors.put("mainText", message);
    pageInfo.getServletRequest().setAttribute("errors", errors);
  }

  /**
   * Format an error message.
   *
   * @param key a message key
   * @param val an array of values to substitute
   * @param bndl a resource bundle
   * @return a formatted message
   */
  public static String getMessage(String key, Object[] val, ResourceBundle bndl)
  { 
    return MessageFormat.format(bndl.getString(key), val);
  }

  /**
   * Format an error message.
   *
   * @param key a message key
   * @param bndl a resource bundle
   * @return a formatted message
   */
  public static String getMessage(String key, ResourceBundle bndl)
  { 
    return bndl.getString(key);
  }

  /**
   * Prefix a relative URL path with the context path of the request
   * and append the target and type parameters.
   *
   * @param pageInfo a <code>PageInfo</code>
   * @param path a URL path at the package level
   * @return a full path
   */
  public static String getImagePath(PageInfo pageInfo, String path)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    // path is relative to the web application's context path.
    String fullPath = request.getContextPath() + "/" + path;
    fullPath = ParamUtil.appendParams(fullPath, "target,type", request);
    return fullPath;
  }

  /**
   * Return <code>true</code> if we are in developer mode.
   */
  public static boolean getDevMode()
  {
    return devMode;
  }
  
  /**
   * Return <code>true</code> if we are in debug mode.
   * (FOR DEBUG MESSAGES ONLY)
   */
  public static boolean getDebugMode()
  {
    return debugMode;
  }

  /**
   * Turn on or off developer mode.
   */
  public static void setDevMode(boolean mode)
  {
    devMode = mode;
  }
  
  /* set static registration mode from config.properties file. Once the mode
     is on, the file is no longer consulted
  */
  public static void setStaticRegMode(final PageInfo pageInfo) {
        // The OR makes the mode sticky: once it is on, the configuration is not read again. Only
        // setDGMode can turn it off.
        staticRegMode = staticRegMode || ConfigManager.getInstance(pageInfo.getServletContext()).getBooleanProperty(
                EM_DG_STATIC_REG_MODE, new Boolean("false"));
    }

  public static boolean getStaticRegMode()
  {
    return staticRegMode;
  }

  /**
   * Return <code>true</code> if we are in a particular mode.
   */
  public static boolean getDGMode(String mode)
  {
    if (null == mode) return false;
    if (mode.equals("9i")) return dg9iMode;
    else if (mode.equals("RAC")) return dgRACMode;
    else if (mode.equals("DGDevMode")) return devMode;
    else if (mode.equals("DGTestMode")) return dgTestMode;
    else if (mode.equals("staticReg")) return staticRegMode;
    else if (mode.equals("DGDebugMode")) return debugMode;
    else return false;
  }

  /**
   * Turn on or off a Data Guard mode.
   */
  public static void setDGMode(String mode, boolean onOff)
  {
    if (null == mode) return;
    if (mode.equals("9i")) dg9iMode = onOff;
    if (mode.equals("RAC")) dgRACMode = onOff;
    // The dev, test and debug switches use their own ON/OFF names and ignore onOff. getDGMode
    // reads them under different names ("DGDevMode", "DGTestMode", "DGDebugMode").
    if (mode.equals("DGDevModeON")) devMode = true;
    if (mode.equals("DGDevModeOFF")) devMode = false;
    if (mode.equals("DGTestModeON")) dgTestMode = true;
    if (mode.equals("DGTestModeOFF")) dgTestMode = false;
    // "staticReg" honours onOff, while "staticRegModeON" and "staticRegModeOFF" force the value.
    if (mode.equals("staticReg")) staticRegMode = onOff;
    if (mode.equals("staticRegModeON")) staticRegMode = true;
    if (mode.equals("staticRegModeOFF")) staticRegMode = false;
    if (mode.equals("DGDebugModeON")) debugMode = true;
    if (mode.equals("DGDebugModeOFF")) debugMode = false;    
  }
  
  /**
   * Dumps out current state of Data Guard mode switches
   */
  public static void dumpDGModes()
  {
    if (logger.isInfoEnabled())
      logger.info("DumpDGModes: 9i="+dg9iMode+", STATIC="+staticRegMode+", RAC="+dgRACMode+", DEV="+devMode+", TEST="+dgTestMode+", DEBUG="+debugMode);
  }

  /**
   * Get the trace level parameter for the broker.
   * Turns Data Guard trace off by default, but can be turned on by developer mode.
   * 
   * @return "0" if developer mode is off; "2" otherwise
   */
  public static String getDebugLevel()
  {
    // Broker tracing follows developer mode only.
    if (devMode)
    {
      return "2";    
    } 
    else
    {
      return "0";    
    }
  }

  /**
   * Set the values of SID substitution items.
   *
   * @param a vector of values that will be substituted for         
   *        each of the %s's in the logFiles string.
   * @param logFiles e.g. t_%s_arch_%s.arc
   */
  public static String doSubs(Vector a, String logFiles)
  {
    String connections = new String(logFiles);

    // With a null vector the template is returned unchanged, "%s" included.
    if (a != null)
    {
      StringBuffer newLogFiles = new StringBuffer();
      String sid_buf = new String();
      int i=0;
      int l=0;
      int cnt = 0;
    
      // Each "%s" takes the next element of a, in order. Placeholders beyond a.size() become
      // empty, and extra elements are ignored. For example, "t_%s_arch_%s.arc" with [1, 5] gives
      // "t_1_arch_5.arc".
      i = connections.indexOf("%s");
      while(i != -1)
      {
        newLogFiles.append(connections.substring(l,i));
        if(cnt<a.size())
          newLogFiles.append((String)a.get(cnt));
        l = i+2;
        i = connections.indexOf("%s",l);
        cnt++;
      }
      newLogFiles.append(connections.substring(l));
      connections = newLogFiles.toString();
    }
    return connections;
  }


  /**
   * Generate a temporary lock namespace of at most 8 characters.
   * 
   * @param lockName desired lock name
   * @return a new lock name
   */ 
  public static String generateLockNameSpace(String lockName) {
    // random is 0 to 98, so the prefix is one or two digits plus '_'. The result is cut to 8
    // characters: 42 with "STANDBY01" gives "42_STAND". A name longer than 5 characters loses its
    // tail.
    int random = (int) (Math.random() * 99);
    lockName = Integer.toString(random) + "_" + lockName;
    if (lockName.length() > 8)
      lockName = lockName.substring(0, 8);
    return lockName;
  }

  /**
   * Test for a match between the current Data Guard target
   * <code>targetName</code> and <code>st</code>.
   * <p>
   * Builds a <code>DBInfo</code> with a single instance from the SID and host
   * of <code>st</code>, marked as RAC if <code>type</code> is rac_database,
   * and compares it with the discovered target.
   *
   * @param targetName the target name
   * @param type the target type
   * @param st a standby object for <code>targetName</code>
   * @param pageInfo a <code>PageInfo</code>
   * @param dgRes a resource bundle
   * @return true if an SID matches on the corresponding target or instance
   */
  public static boolean targetMatch(String targetName, String type,
    StandbyTargetInfo st, PageInfo pageInfo, ResourceBundle dgRes) throws SQLException 
  {
    DBInfo dbInfo = new DBInfo(dgRes);
    if (type.equals("rac_database"))
      dbInfo.setRAC(true);

    InstanceInfo ii = new InstanceInfo();
    ii.setSid(st.SID);
    ii.setHostName(st.hostName);
    dbInfo.addInstance(ii);

    return targetMatch(targetName, dbInfo, pageInfo);
  }

  /**
   * Test for a match between the current Data Guard target
   * <code>targetName</code> and <code>dbInfo</code>, the current
   * standby DBInfo.
   * <p> 
   * First retrieve the discovered target for <code>targetName</code>
   * with the target type of <code>dbInfo</code> and compare <code>dbInfo</code>
   * with that object. If this test fails and <code>dbInfo</code> refers to a
   * RAC database, try again with <code>targetName</code> as an oracle_database.
   * 
   * @param targetName the target name
   * @param dbInfo a DBInfo for the current standby database
   * @param pageInfo a <code>PageInfo</code>
   * @return true if an SID matches on the corresponding target or instance
   */
  public static boolean targetMatch(String targetName, DBInfo dbInfo, PageInfo pageInfo) 
    throws SQLException {
    return targetMatch(targetName, dbInfo, pageInfo, null);
  }

  /**
   * Test for a match between the current Data Guard target
   * <code>targetName</code> and <code>dbInfo</code>, the current
   * standby DBInfo.
   * <p> 
   * First retrieve the discovered target for <code>targetName</code>
   * with the target type of <code>dbInfo</code> and compare <code>dbInfo</code>
   * with that object. If this test fails and <code>dbInfo</code> refers to a
   * RAC database, try again with <code>targetName</code> as an oracle_database.
   * 
   * @param targetName the target name
   * @param dbInfo a DBInfo for the current standby database
   * @param pageInfo a <code>PageInfo</code>
   * @param connection a connection for the repository
   * @return true if an SID matches on the corresponding target or instance
   */
  public static boolean targetMatch(String targetName, DBInfo dbInfo, PageInfo pageInfo,
    OracleConnection connection) 
  throws SQLException {
    HttpServletRequest request = pageInfo.getServletRequest();
    ServletContext context     = pageInfo.getServletContext();

    boolean result = false;
    StandbyTargetInfo st = null;
    // With no connection given, discovery uses the request's repository connection. The
    // list-building path passes its own connection, which is then used for both lookups.
    if (connection == null)
      st = StandbyTargetService.getDBTargetInfo(getRepConnection(pageInfo), 
        targetName, dbInfo.getTargetType(), pageInfo);
    else /* build list call */
      st = StandbyTargetService.getDBTargetInfo(connection, 
        targetName, dbInfo.getTargetType(), pageInfo);

    if (st != null)
    {
      result = targetMatch(st, dbInfo);
    }
    // A RAC site whose discovery under its own type does not match is retried as an
    // oracle_database target of the same name, so a RAC database registered as a single instance
    // can still match.
    if (!result && dbInfo.isRAC() )
    {
      if (connection == null)
        st = StandbyTargetService.getDBTargetInfo(getRepConnection(pageInfo), 
          targetName, "oracle_database", pageInfo);
      else /* build list call */
        st = StandbyTargetService.getDBTargetInfo(connection, 
          targetName, "oracle_database", pageInfo);

      if (st != null)
      {
        result = targetMatch(st, dbInfo);
      }
    }
    // st holds the last lookup made, so the error is logged only when the final lookup found
    // nothing. An earlier failed lookup followed by a found one is not logged.
    if (st == null)
    logger.error("StandbyUtil:targetMatch() Cannot get discovery info for " +
      "target "+targetName);
    return result;
  }

  /**
   * Test for a match between two Data Guard targets.
   * <p>
   * Compares the SIDs and hosts of <code>target</code> with <code>dbInfo</code>.
   * If <code>dbInfo</code> is a RAC database, test each instance in turn
   * until a match is found.
   * <p>
   * Host names are compared without their domain if only one of them
   * is fully qualified.
   * 
   * @param target a target
   * @param dbInfo a DBInfo
   */
  public static boolean targetMatch(StandbyTargetInfo target, DBInfo dbInfo)
  {
    // check for a NULL object
    if (target == null || dbInfo == null || target.SID == null || 
      target.hostName == null || dbInfo.getSid() == null ||
      dbInfo.getHostName() == null) {
      logger.error("StandbyUtil:targetMatch(): null target info");
      return false;
    }
    boolean sidMatch = false;
    boolean hostMatch = false;

    if (logger.isInfoEnabled())
    {
      logger.info("StandbyUtil.targetMatch: discovered target sid: "+target.SID);
      logger.info("StandbyUtil.targetMatch:              site sid: "+dbInfo.getSid());
      logger.info("StandbyUtil.targetMatch: discovered target host: "+target.hostName);
      logger.info("StandbyUtil.targetMatch:              site host: "+dbInfo.getHostName());
    }
    // The checks above require the database-level SID and host even for RAC. After that, any
    // single instance matching both SID and host is enough.
    if (dbInfo.isRAC())
    {
      Vector v = dbInfo.getInstanceList();
      for (int i = 0; i < v.size(); i++)
      {
        InstanceInfo ii = (InstanceInfo)v.elementAt(i);
        // An instance without a SID or host is logged and skipped; it does not fail the whole
        // match.
        if (ii.getSid() == null || ii.getHostName() == null)
        {
          logger.error("StandbyUtil:targetMatch(): null target info");
        }
        else
        {
          // SIDs are compared case-insensitively only when the discovered target's OS name
          // contains "Windows" or "windows"; otherwise the case must match exactly.
          if (isArchNT(target.OS))
            sidMatch = target.SID.equalsIgnoreCase(ii.getSid());
          else        
            sidMatch = target.SID.equals(ii.getSid());

          String siteHost = ii.getHostName();
          String targetHost = target.hostName;

          // The domain is dropped only when exactly one of the names is qualified, so "node1.lan"
          // and "node1" compare as "node1". Two qualified names, or two short ones, are compared
          // in full, ignoring case.
          if      (siteHost.indexOf(".") != -1 && targetHost.indexOf(".") == -1) {
            siteHost = siteHost.substring(0, siteHost.indexOf("."));
            if (logger.isInfoEnabled())
              logger.info("StandbyUtil.targetMatch: shortened site host: "+siteHost);
          } else if (siteHost.indexOf(".") == -1 && targetHost.indexOf(".") != -1) {
            targetHost = targetHost.substring(0, targetHost.indexOf("."));
            if (logger.isInfoEnabled())
            logger.info("StandbyUtil.targetMatch: shortened target host: "+targetHost);
          }
          hostMatch = targetHost.equalsIgnoreCase(siteHost);
          if (sidMatch && hostMatch)
            return true;
        }
      }
      return false;
    }
    else
    {
      if (isArchNT(target.OS))
        sidMatch = target.SID.equalsIgnoreCase(dbInfo.getSid());
      else
        sidMatch = target.SID.equals(dbInfo.getSid());

      String siteHost = dbInfo.getHostName();
      String targetHost = target.hostName;

      if      (siteHost.indexOf(".") != -1 && targetHost.indexOf(".") == -1) {
        siteHost = siteHost.substring(0, siteHost.indexOf("."));
        if (logger.isInfoEnabled())
        logger.info("StandbyUtil.targetMatch: shortened site host: "+siteHost);
      } else if (siteHost.indexOf(".") == -1 && targetHost.indexOf(".") != -1) {
        targetHost = targetHost.substring(0, targetHost.indexOf("."));
        if (logger.isInfoEnabled())
        logger.info("StandbyUtil.targetMatch: shortened target host: "+targetHost);
      }
      hostMatch = targetHost.equalsIgnoreCase(siteHost);

      return (sidMatch&&hostMatch);
    }
  }

  public static boolean hostMatch(String host1, String host2) {
    // Same domain rule as targetMatch: the qualified name is cut at its first dot only when the
    // other name has no dot. Neither name may be null.
    if      (host1.indexOf(".") != -1 && host2.indexOf(".") == -1) {
      host1 = host1.substring(0, host1.indexOf("."));
      if (logger.isInfoEnabled())
        logger.info("StandbyUtil.hostMatch: shortened host: "+host1);
    } else if (host1.indexOf(".") == -1 && host2.indexOf(".") != -1) {
      host2 = host2.substring(0, host2.indexOf("."));
      if (logger.isInfoEnabled())
        logger.info("StandbyUtil.hostMatch: shortened host: "+host2);
    }
    return host1.equalsIgnoreCase(host2);
  }

  /**
   * Returns the name of the discovered target of dbInfo.  
   * Looks for an oracle_database target first and, if none is found,
   * for a rac_database target.
   * @param dbInfo the standby database to find the target name of.
   * @param request allows access to database connection   
   * @param ctx servlet context
   * @return the first target name found, or null
   */
  public static String getStandbyDiscoveredTarget(DBInfo dbInfo, HttpServletRequest request,
   ServletContext ctx)
    throws  SQLException
  {
    StandbyTargetInfo st = null;
    // A single-instance target is preferred; a RAC target is looked up only if none is found.
    st = StandbyTargetService.getDBTargetInfo(ctx, request, dbInfo.getHostName(), 
       dbInfo.getSid(), "oracle_database");
    if (st == null)
       st = StandbyTargetService.getDBTargetInfo(ctx, request, dbInfo.getHostName(), 
          dbInfo.getSid(), "rac_database");
    if (st != null)
       return st.targetName;

    return null;
  }

  /**
   * Return <code>true</code> if this standby database is a physical database.
   *
   * @param dbInfo an <code>DBInfo</code>
   * @return <code>true</code> if database is a physical database.
   */
  public static boolean isPhysical(DBInfo dbInfo)
  {
    // The comparison is exact and case-sensitive, and the standby type must not be null.
    if (dbInfo.getStandbyType().equals("physical"))
      return true;
    
    return false;
  }

  /**
   * Get user credentials from the session.
   *
   * @param pageInfo a <code>PageInfo</code>
   * @param targetName a target
   * @param credentialType a credential type for <code>targetName</code>
   * @return an array containing a username and password
   */
  public static String[] getCredentials(PageInfo pageInfo, String targetName, String credentialType)
  {
    String [] cred = DBCredentialsManager.getCredentials
    (pageInfo.getServletRequest().getSession(true), targetName, credentialType);
   return cred;

  }

  /**
   * Return the connect descriptor for the given repository and standby site.
   * 
   * @param pageInfo a <code>PageInfo</code>
   * @param dbInfo a <code>DBInfo</code> for the target
   * @return connect string
   */
  public static String getConnectString(PageInfo pageInfo, DBInfo dbInfo)
    throws SQLException
  {
    return getConnectString(getRepConnection(pageInfo), dbInfo);
  }

  /**
   * Return the connect descriptor for the given repository and standby site.
   * <p>
   * For non-RAC databases, return the host, port, and SID of the target.
   * For RAC databases, return the RAC TNS address unless RAC is simulated
   * as non-RAC.
   * 
   * @param connection a connecting to the repository
   * @param dbInfo a <code>DBInfo</code> for the target
   * @return connect string
   */
  public static String getConnectString(OracleConnection connection, DBInfo dbInfo)
    throws SQLException
  {
    String result = null;

    // A real RAC database is reached through the cluster TNS address. When the "RAC" mode flag is
    // on, RAC databases take the single-instance branch instead.
    if (dbInfo.isRAC() && !getDGMode("RAC"))
    {    
      StandbyTargetInfo st = dbInfo.getDBTargetInfo(connection);
      if (st != null)
        result = RacTargetUtil.getRacTNSAddress(connection, st.getTargetName(), "rac_database");
    }
    else
    {
        // nonRAC or rac simulated as nonrac
        result = getConnectString(dbInfo.getConnectDescriptor());
        // The stored connect descriptor is preferred. The discovered target's TNS address is
        // consulted only when no host, port or SID could be parsed from it.
        if (result == null)
        {
          StandbyTargetInfo st = dbInfo.getDBTargetInfo(connection);
          if (st != null)
          {
            result = getConnectString(st.TNSAddress);
            if (result == null) 
              logger.error("StandbyUtil:getConnectString: no host:port:sid found in connect string.");
          }
        }
    }
    return result;
  }

  /**
   * Parse a connect descriptor and return host, port, and SID in the form
   * host:port:sid
   * <p>
   * For example, use (description= (address=(host=foo)(protocol=tcp)
   * (port=1547))(connect_data=(sid=inst1))) to get foo:1547:inst1.
   * 
   * @param desc a connect descriptor
   */
  public static String getConnectString(String desc)
  {
    String sid  = null;
    String host = null;
    String port = null;
    // name/value/separator
    StringTokenizer st = new StringTokenizer(desc, " =)(");
    while (st.hasMoreTokens())
    {
      String token = st.nextToken();

      if (token.equalsIgnoreCase("ADDRESS") ||
          token.equalsIgnoreCase("CONNECT_DATA"))
        continue;
      else if (token.equalsIgnoreCase("HOST"))
        host = st.nextToken();
      else if (token.equalsIgnoreCase("SID"))
        sid = st.nextToken();
      else if (token.equalsIgnoreCase("INSTANCE_NAME"))
        sid = st.nextToken();
      else if (token.equalsIgnoreCase("PORT"))
        port = st.nextToken();
    }
    // null is returned only when none of the three parts is found. A partial match gives the
    // literal text "null" in the missing slot, for example "foo:null:inst1".
    if (sid == null && host == null && port == null)
      return null;

    return host + ":" + port + ":" + sid;
  }

  /**
   * Compare destination format of standby_archive_dest in the database. 
   * Specific use with alert log message scanning to determine if log shipping problems.
   * 
   * @param instanceDest destination derived from the instance
   * @param alertDest destination from alert log message
   */

  public static boolean compareDestinations(String instanceDest, String alertDest)
  {
    StringTokenizer st1 = new StringTokenizer(instanceDest, ":");
    StringTokenizer st2 = new StringTokenizer(alertDest, ":");

    // Both values must have exactly three ':'-separated parts: host, port and database name. Empty
    // parts are collapsed by the tokenizer, so "h::db" counts as two and fails.
    if ((st1.countTokens() != 3) || (st2.countTokens() != 3)){
       if (logger.isInfoEnabled())
        logger.info("StandbyUtil.compareDestinations: invalid destinations : " + instanceDest + " " + alertDest);
       return false;
    }

    // Host names follow hostMatch's domain rule; port and name only ignore case.
    if (false == hostMatch(st1.nextToken(), st2.nextToken())) /* host does not match */
       return false;

    if (false == (st1.nextToken()).equalsIgnoreCase(st2.nextToken())) /* port does not match */
       return false;

    if (false == (st1.nextToken()).equalsIgnoreCase(st2.nextToken())) /*db name does not match */
       return false;

    /* complete match */
    return true;

  }

  public static EMConnection connectDB(String description, String username,  
            String password, String role) throws SQLException
  {
    return (EMConnection)
    s_connFactory.createConnection(formDescriptor(description), username, password, role, false);
  }

  public static EMConnection connectDB(String cred[]) throws SQLException
  {
        // The array order is fixed by this call: 0 is the user name, 1 the password, 2 the role
        // and 3 the address or descriptor, which formDescriptor converts.
        return connectDB(cred[3], cred[0], cred[1], cred[2]);
  }

  /**
   * Retrieve a repository connection from the container.
   * 
   * @param pageInfo a <code>PageInfo</code>
   * @return an open connection
   */
  public static OracleConnection getRepConnection(PageInfo pageInfo)
    throws SQLException
  {
    // The service class name is looked up once and cached. A missing service gives null rather
    // than an exception.
    ConnectionService service = ((ConnectionService)
       ServiceUtil.getService(pageInfo.getServletContext(), (connectionServiceClass == null ?
       (connectionServiceClass = classForName("oracle.sysman.emSDK.svc.conn.ConnectionService")) :
       connectionServiceClass).getName()));
    if (service == null) return null;
    return service.getConnection(pageInfo.getServletRequest());
  }

  /**
   * Retrieve a private repository connection from the container.
   * 
   * @param pageInfo a <code>PageInfo</code>
   * @return an open connection
   */
  public static OracleConnection getPrivateRepConnection(PageInfo pageInfo)
    throws SQLException
  {
    ConnectionService service = ((ConnectionService)
       ServiceUtil.getService(pageInfo.getServletContext(), (connectionServiceClass == null ?
       (connectionServiceClass = classForName("oracle.sysman.emSDK.svc.conn.ConnectionService")) :
       connectionServiceClass).getName()));
    if (service == null) return null;
    return service.getPrivateConnection(pageInfo.getServletRequest());
  }

  /**
   * Return <code>true</code> if we are currently connected to the primary site.
   *
   * @param bean a <code>ConfigBean</code>
   * @return true if we are current connected to the primary
   */
  public static boolean isConnectedToPrimary(ConfigBean bean)
  {
    if (bean == null)
      return false;

    DBInfo dbInfo = bean.getConfig().getPrimary();
    if (dbInfo == null)
      return false;
  
    try
    {
      // A repository error counts as not connected to the primary.
      return StandbyUtil.targetMatch(bean.getTargetName(), dbInfo, bean.getPageInfo());
    }
    catch (SQLException e)
    {
      if (logger.isInfoEnabled())
        logger.info("StandbyUtil.isConnectedToPrimary: SQLException "+ e.getMessage());
      return false;
    }
  }

  /**
   * Retrieve an Oracle error descriptor of the form ORA-16XXX from a string.
   * <p>
   * This string may contain one or more messages.
   * <p>
   * This method is used to retrieve errors from alert.log.
   * 
   * @param txt a string containing an Oracle error
   */
  public static String getOracleErrorFromString(String txt)
  {
    if (txt == null) return "";
    // Only the first "ORA-" occurrence is used, up to the next colon. "ORA-16525: text" gives
    // "ORA-16525", and text without a later colon gives "".
    int pos1 = txt.indexOf("ORA-");
    if (pos1 != -1)
    {
      int pos2 = txt.indexOf(":", pos1);
      if (pos2 != -1)
        return txt.substring(pos1, pos2);   // ORA-NNNNN:
    }  
    return "";
  }

  /**
   * Return the time the page was refreshed. 
   *
   * @param errorBundle a error message bundle
   * @param locale user's locale
   * @return a localized timestamp
   */
  public static String getPageRefreshTS(ResourceBundle errorBundle, Locale locale)
  {
    // add time stamp of refresh
    DateFormat df = DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.LONG, locale);
    // Uses the long date and time style of the given locale.
    String timeStamp = MessageFormat.format(errorBundle.getString("PAGE_REFRESHED"),
     new Object[] { df.format(new Date()) });
    return timeStamp;
  }

  /**
   * Format the user name and page portion of the browser title.
   * @param request request
   * @param pageTitle title
   */
  public static String formatOEMTitle(HttpServletRequest request, String pageTitle)
  {
    // ResourceBundle.getBundle without a locale uses the JVM default locale, not the request
    // locale.
    return MessageFormat.format(
      ResourceBundle.getBundle((sdkUiMsgClass == null ? 
        (sdkUiMsgClass = classForName("oracle.sysman.emSDK.eml.SDKUIMsg")) : 
        sdkUiMsgClass).getName())
      .getString("TITLE_WITH_USER"),
      new Object[] {LoginUtil.getUserName(request), pageTitle});
  }

  /**
   * Report an exception on the error page.
   * 
   * @param pageInfo a <code>PageInfo</code>
   * @param e an exception
   * @param errorBundle localized resource bundle
   */
  public static void processException(PageInfo pageInfo, Exception e, ResourceBundle errorBundle)
  {
    Hashtable errors;
    // An exception's own error table is used directly. Otherwise the message is keyed by the
    // localized ERROR text so that cleanUpErrors turns it into a titleText/mainText pair.
    if ((e instanceof VxxStandbyException) && (((VxxStandbyException)e).errors != null))
      errors = ((VxxStandbyException)e).errors;
    else
    {
      errors = new Hashtable();
      errors.put(errorBundle.getString("ERROR"), mapError(e, errorBundle));
    }
    pageInfo.getServletRequest().setAttribute("errors", cleanUpErrors(errors, errorBundle));
  }

  /**
   * Get all exception error message for display on the caller's webpage.
   * Encapsulates
   *   Set an entry in a Hashtable.
   *   Return a hash table containing the exception text or stack trace.  
   *
   * @param keyName key for the error message
   * @param e an exception
   * @return a hashtable
   */
  public static Hashtable getErrors(String keyName, Exception e) 
  {

    Hashtable errors;
    if ((e instanceof VxxStandbyException) && (((VxxStandbyException)e).errors != null))
      errors = ((VxxStandbyException)e).errors;
    else
    {
      errors = new Hashtable();
      String msg = e.getMessage();
      // Without a message, the stack trace becomes the displayed text and is also logged as an
      // error.
      if (msg == null)
      {
        StringWriter is = new StringWriter(1000);
        e.printStackTrace(new PrintWriter(is));
        msg = is.toString();
        logger.error(is.toString());
      }
      errors.put(keyName, msg);
    }
    return errors;
  }

  /**
   * Dump out the contents of a set of parameters associated with a servlet
   * request.  Normally used for debug purposes.
   *
   * @param request request
   *
   * e.g. StandbyUtil.printPropertiesFromRequest(request);
   */
  public static void printPropertiesFromRequest(HttpServletRequest request){

    if (logger.isInfoEnabled())
    {    
      Enumeration paramNames = request.getParameterNames();
      while(paramNames.hasMoreElements())
      {
        String paramName = (String)paramNames.nextElement();
        logger.info("paramName="+paramName);
        String[] paramValues = request.getParameterValues(paramName);
        for (int i=0; i<paramValues.length; i++)
        {
          logger.info("paramValue="+paramValues[i]);
        }
      }
    }

  }

  /**
   * Validate the object to be non-null ("" allowed)
   * 
   * @param value an object
   * @param errorMessage the error message
   * 
   * @throws a VxxStandbyException if <code>value</code> is null
   */
  public static void checkParam(Object value, String errorMessage)
    throws VxxStandbyException
  {
    if (value == null)
      throw new VxxStandbyException(errorMessage);
  }

  /**
   * @param pageInfo
   * @param primTarget a RAC database target
   * @param host a host name
   */
  public static boolean isHostInCluster(PageInfo pageInfo, String primTarget, String host) throws SQLException
  {
        OraclePreparedStatement pstmt = null;
        OracleResultSet rset = null;
        String sql = RAC_HOST_SQL;
        Vector result = new Vector();
        // Hosts are compared by resolved IP address, so different names for the same machine
        // match. If host does not resolve, hostAddr is null and no member can match.
        String hostAddr = getIPAddr( host );
        boolean found=false;

        try {
        // RAC_HOST_SQL's single bind value is the cluster database target name; each row is the
        // machine name of one member.
        pstmt = (OraclePreparedStatement) getRepConnection(pageInfo).prepareStatement(sql);
        pstmt.setString(1, primTarget);
        rset  = (OracleResultSet)pstmt.executeQuery();
        while (rset.next()) {
         if (hostAddr != null && hostAddr.equals(getIPAddr(rset.getString(1))) ){
                found = true;
                break;
         }
        }
        } finally {
            JDBCUtil.close(pstmt, rset);
        }
        // Being a cluster member is not enough; the host must also be a discovered host target.
        if (found == false) return false;

        if (logger.isInfoEnabled())
           logger.info("StandbyUtil.isHostInCluster(): host  "+host+" is in the cluster for RAC database "+primTarget);
        HttpServletRequest request = pageInfo.getServletRequest();
        ServletContext ctx = pageInfo.getServletContext();
        try {
                oracle.sysman.emSDK.emd.dtd.TargetInstance hostInfo = StandbyTargetService.getDiscoveredTarget(ctx, request, host, "host", 
                NLSUtil.getBundle((dgMsgClass == null ? 
                                (dgMsgClass = classForName("oracle.sysman.db.dg.rsc.DGMsg")) : dgMsgClass).getName(), pageInfo.getServletRequest()));
                if (hostInfo != null)
                        return true;
                if (logger.isInfoEnabled())
                        logger.info("StandbyUtil.isHostInCluster(): host  "+host+" isn't discovered");
                return false;
        } catch (VxxStandbyException vse){
                /* If the host lookup fails, return true so we can bypass validation and proceed */
                return true;
        }
  }

  /**
   * Load a bean with properties from the HTML form.
   * 
   * @param bean a bean
   * @param request a servlet request
   * @throw a <code>VxxStandbyException</code> on failure
   */
  public static void setPropertiesFromRequest(Object bean, HttpServletRequest request)
    throws VxxStandbyException
  {
    Hashtable errors = new Hashtable();
    BeanUtils.setPropertiesFromRequest(bean, request, errors);
    // Every conversion error collected by BeanUtils is thrown at once as one exception.
    if (errors != null && !errors.isEmpty())
      throw new VxxStandbyException(errors);
  }
    

  /**
   * Check that there are no messages in <code>errors</code>.
   * 
   * @param errors a hash table
   * @throw a <code>VxxStandbyException</code> on failure
   */
  public static void checkErrors(Hashtable errors)
    throws VxxStandbyException
  {
    if (errors != null && !errors.isEmpty())
      throw new VxxStandbyException(errors);
  }

  /**
   * Report warnings or informational messages on the calling page.
   * 
   * @param hash a hash table
   * @param request a servlet request
   * @param isMandatory true for warnings, false for info messages
   */
  public static void checkHash(Hashtable hash, HttpServletRequest request, boolean isMandatory)
  {
    if (hash != null && !hash.isEmpty()) 
    {
      // Nothing is set for a null or empty table.
      if (isMandatory)
        request.setAttribute("warnings", hash);
      else
        request.setAttribute("infos", hash);
    }
  }

  /**
   * Report warnings on the warning page.
   * A string <code>warning</code> becomes the message text under the
   * localized warning title; return the page location.
   * 
   * @param request a servlet request
   * @param warning a string or a hash table
   */
  public static String setWarning(HttpServletRequest request, Object warning)
  {
    if (warning == null)
      return null;

    // An empty table returns null without setting any attribute.
    if (warning instanceof Hashtable)
    {
      Hashtable hash = (Hashtable)warning;
      if (hash.isEmpty())
        return null;

      // use default isMandatory=true handling
      StandbyUtil.checkHash(hash, request, true);
    }
    else
    {
      if (dgMsgClass == null)
        dgMsgClass = classForName("oracle.sysman.db.dg.rsc.DGMsg");
      ResourceBundle bndl = NLSUtil.getBundle(dgMsgClass.getName(),
        request);
      Hashtable warnings = new Hashtable();
      warnings.put("titleText", StandbyUtil.getMessage("WARNING", bndl));
      warnings.put("mainText", warning);
      request.setAttribute("warnings", warnings);
    }

    // return user to warning page
    String jspPath = "database/dataguard/createWarning";
    // Sets the help topic for the warning page and returns its path.
    return StandbyUtil.mapHelpPage(request, jspPath);
  }

  /**
   * Clean up <code>errors</code> by filter out local Data Guard errors
   * and replacing the title with a simple "Error".
   * 
   * @param errors a hash table
   * @param errorBundle localized resource bundle
   */
  public static Hashtable cleanUpErrors(Hashtable errors, ResourceBundle errorBundle)
  {
    // Only a table with exactly one entry is rewritten. Empty tables and tables with several
    // entries pass through untouched.
    if (errors == null || errors.isEmpty() || errors.size() != 1)
      return errors;    // do nothing

    // get first hash element, ignoring hash titleText, mainText as non-local
    String errorText = null;
    Enumeration enume = errors.keys();
    while (enume.hasMoreElements())
    {
      String key = (String)(enume.nextElement());
      if (key != null && !key.equals("mainText") && !key.equals("titleText"))
      {
        errorText = (String)errors.get(key);
        break;
      }
    }
    // A single entry keyed titleText or mainText is already in page form and is returned as it is.
    if (errorText == null)
      return errors;
    
    // set the title to "Error" and mainText to errorText
    errors = new Hashtable();
    errors.put("titleText", errorBundle.getString("ERROR"));
    errors.put("mainText", errorText);
    return errors;
  }

  public static String getFileNameFromPath(String path)
  {
    // get file name from string with '/', '\' and ']' delimiters
    int slashIndex = path.lastIndexOf('/');
    int backslashIndex = path.lastIndexOf('\\');
    int bracketIndex = path.lastIndexOf(']');

    // get the biggest number even if they are all -1
    return path.substring(Math.max(Math.max(slashIndex,backslashIndex),bracketIndex) + 1);
  }

  /**
   * Return the position of the file name in <code>path</code> using
   * '/', '\' and ']' as delimiters.
   *
   * @param path a path
   * @return the index of the separator preceding the file name
   */
  public static int findLastSeparator(String path)
  {
    int slashIndex = path.lastIndexOf('/');
    int backslashIndex = path.lastIndexOf('\\');
    int bracketIndex = path.lastIndexOf(']');
    // -1 when the path has none of the three separators.
    return Math.max(Math.max(slashIndex, backslashIndex), bracketIndex);
  }

  /**
   * Execute a query and return its first row of string columns.
   * 
   * @param con connection
   * @param sql sql statement to execute
   * @param numCols number of columns to return
   * @return first row 
   */
  public static String[] executeQuery(EMConnection con, String sql, int numCols)
    throws SQLException 
  {
    // Only the first row is returned; an empty result makes List.get(0) throw
    // IndexOutOfBoundsException.
    return (String[])con.executeQuery(sql, numCols).get(0);
  }

  /**
   * Execute a query that returns rows each holding one string column.
   * 
   * @param con connection
   * @param sql sql statement to execute
   * @return array holding the column of each row
   */
  public static String[] executeQuery(EMConnection con, String sql)
    throws SQLException 
  {
    List list = con.executeQuery(sql, 1);
    String[] result = new String[list.size()];
    for (int i = 0; i < list.size(); i++)
    {
      String[] row = (String[])list.get(i);
      result[i] = row[0];
    }
    return result;
  }

  /**
   * Execute a query that returns multiple string columns.
   * 
   * @param con connection
   * @param sql sql statement to execute
   * @param numCols number of columns to return
   * @return a 2-dimensional array of the results
   */
  public static String[][] executeMultiColQuery(EMConnection con, String sql, int numCols)
    throws SQLException 
  {
    List list = con.executeQuery(sql, numCols);
    String[][] result = new String[list.size()][numCols];
    for (int i = 0; i < list.size(); i++)
    {
      String[] row = (String[])list.get(i);
      // The returned row arrays replace the preallocated ones, so each row has whatever length the
      // query produced.
      result[i] = row;
    }
    return result;
  }

  /**
   * Return a host IP address given a host name.
   * 
   * @param hostName a host name
   */
  public static String getIPAddr(String hostName)
  {
    if (hostName == null)
      return null;
    // Trimmed and lowercased before resolving. Failure is logged and gives null rather than an
    // exception.
    hostName = hostName.trim().toLowerCase(); // to canonicalize
    String ipAddr = null;
    try
    {
      InetAddress addr = InetAddress.getByName(hostName);
      ipAddr = addr.getHostAddress();
    }
    catch (UnknownHostException e)
    {
      logger.error("StandbyUtil.getIPAddr: unknown host exception for "+
      hostName);
    }
    return ipAddr;
  }
  
  /**
   * Get the path portion from the path string.
   * Handles /'s, \'s and ]'s.
   * 
   * @param path a file path
   */
  public static String getPathNameFromPath(String path)
  {
    if (logger.isInfoEnabled())
      logger.info("\tchecking path = "+path);
    int slashIndex = path.lastIndexOf('/');
    int backslashIndex = path.lastIndexOf('\\');
    int bracketIndex = path.lastIndexOf(']');

    int max = Math.max(Math.max(slashIndex,backslashIndex),bracketIndex);
    if (max == -1) 
      return path;

    // The separator itself is excluded, so "/u01/arch/1.arc" gives "/u01/arch" and "/x" gives "".
    // A path without a separator is returned whole.
    return path.substring(0, max);
  }

  /**
   * Append a path terminator ('/', '\' or ']') if required.
   * 
   * @param path a file path
   */
  public static String addTerminator(String path)
  {
    int slashIndex = path.lastIndexOf('/');
    int backslashIndex = path.lastIndexOf('\\');
    int bracketIndex = path.lastIndexOf(']');

    int max = Math.max(Math.max(slashIndex,backslashIndex),bracketIndex);
    // A path that already ends in a separator, or an empty path (-1 equals length minus 1), is
    // returned unchanged. For example, "/u01/arch" becomes "/u01/arch/".
    if (max == path.length() - 1) 
      return path;

    StringBuffer sb = new StringBuffer(path);
    if (path.indexOf('/') != -1)
      sb.append("/");
    if (path.indexOf('\\') != -1)
      sb.append("\\");
    if (path.indexOf(']') != -1)
      sb.append("]");

    return sb.toString();
  }

  /**
   * Build a Data Guard URL prefixed with the context path.
   *
   * @param request a servlet request
   * @param event an event
   * @return a URL
   */
  public static String buildRedirectURL(HttpServletRequest request,
    String event)
  {
    return buildRedirectURL(request, event, null, null);
  }

  /**
   * Build a Data Guard URL prefixed with the context path.
   *
   * @param request a servlet request
   * @param event an event
   * @param name a parameter name
   * @param value a parameter value
   * @return a URL
   */
  public static String buildRedirectURL(HttpServletRequest request,
    String event, String name, String value)
  {
    return request.getContextPath() 
      + buildURL(request, event, name, value);
  }

  /**
   * Build a Data Guard URL prefixed with the context path.
   *
   * @param request a servlet request
   * @param event an event
   * @param name1 a parameter name
   * @param value1 a parameter value
   * @param name2 a parameter name
   * @param value2 a parameter value
   * @return a URL
   */
  public static String buildRedirectURL(HttpServletRequest request,
    String event, String name1, String value1, String name2, String value2)
  {
    return request.getContextPath() 
      + buildURL(request, event, name1, value1, name2, value2);
  }

  /**
   * Build a Data Guard URL.
   *
   * @param request a servlet request
   * @param event an event
   * @return a URL
   */
  public static String buildURL(HttpServletRequest request,
    String event)
  {
    return buildURL(request, event, null, null);
  }

  public static String buildURL(HttpServletRequest request,
    String event, String name, String value)
  {
    return buildURL(request, event, name, value, null, null);
  }

  public static String buildURL(HttpServletRequest request,
    String event, String name1, String value1, String name2, String value2)
  {
    // "?redirect=true" already starts the query string
    boolean first = true;

    StringBuffer url = 
      new StringBuffer("/console/database/dataguard");
    
    url.append("?redirect=true");

    if (event != null)
    {
      first = true;
      url.append("&event=");
      url.append(URLUtil.encode(event));
    }

    if ((name1 != null) && (value1 != null))
    {
      if (first)
      {
        url.append("&");
      }
      else
      {
        url.append("?");
        first = true;
      }
      url.append(name1);
      url.append("=");
      url.append(URLUtil.encode(value1));
  }
    
    if ((name2 != null) && (value2 != null))
    {
      if (first)
      {
        url.append("&");
      }
      else
      {
        url.append("?");
      }
      url.append(name2);
      url.append("=");
      url.append(URLUtil.encode(value2));
    }
    
    String returnStr = url.toString();

    // target and type from the current request are appended after the Data Guard parameters so
    // that the page keeps its context.
    returnStr = ParamUtil.appendParams(returnStr, "target,type", request);
    
    return returnStr;
  }

  /**
   * Build a URL from a prefix and name/value pairs; pairs with a null
   * name or value are skipped.
   *
   * @param request a servlet request
   * @param urlPrefix the URL prefix
   * @param name parameter names
   * @param value parameter values
   * @return a URL, or null if the arrays differ in length
   */
  public static String buildGenericURL(HttpServletRequest request,
    String urlPrefix, String[] name, String[] value)
  {
    boolean first = false;

    StringBuffer url = new StringBuffer(urlPrefix);

    // Arrays of different lengths give null. Pairs with a null name or value are skipped.
    if (name.length != value.length)
      return null;
  
    for (int i=0; i<name.length;i++)
    {
      String nme=name[i];
      String val=value[i];
      if ((nme != null) && (val != null))
      {
        // The first kept pair starts the query string with '?', so urlPrefix must not already
        // contain one. For example, prefix "/p" with names [a, b] and values ["1", null] gives
        // "/p?a=1".
        if (first)
        {
          url.append("&");
        }
        else
        {
          url.append("?");
          first = true;
        }
        url.append(nme);
        url.append("=");
        url.append(URLUtil.encode(val));
      }
    }

    return url.toString();
  }

  /**
   * Returns image path name given pageInfo and status.  Status
   *   is converted to an icon for normal/success, error/failure,
   *   warning or unknown status.
   *  
   *  @param pageInfo
   * 
   */

  public static String getStatusIcon(PageInfo pageInfo,
                                     String status,
                                     ResourceBundle mr)

  {

    // Matches both the localized status words and fixed English ones, ignoring case. Anything else
    // gets the unknown icon, and status must not be null.
    if (status.equalsIgnoreCase(mr.getString("NORMAL")) ||
       status.equalsIgnoreCase("Success"))
      return getImagePath(pageInfo, "images/okind_status.gif");
    if (status.equalsIgnoreCase(mr.getString("ERROR")) ||
       status.equalsIgnoreCase("Failure"))
      return getImagePath(pageInfo, "images/criticalind_status.gif");
    if (status.equalsIgnoreCase(mr.getString("WARNING")) ||
       status.equalsIgnoreCase("Warning"))
      return getImagePath(pageInfo, "images/warning.gif");

    return getImagePath(pageInfo, "images/unknown.gif");

  }

  /**
   * Constructs a connection descriptor string from a connection address
   * string of the form "host:port/sid"
   * @param connectString - connection address string
   * @returns connection descriptor string
   */
  public static String formDescriptor( String connectString )
  {
        int pos1 = 0;
        int pos2 = 0;

        // locate "/"
        if ( (pos2 = connectString.indexOf("/")) == -1 )
        	return connectString;
        
        // The text after '/' becomes service_name, not SID. For example, "dbhost:1521/orcl"
        // becomes a dedicated TCP descriptor for host dbhost, port 1521 and service_name orcl.
        String sid = connectString.substring( pos2+1 );
        StringTokenizer stok = new StringTokenizer( connectString.substring(0,pos2), ":", false );
        String host;
        String port;

        if ( stok.countTokens() == 0 )
                return connectString;
        else                        // host
                host = stok.nextToken();

        // A port must follow the host before '/'; "dbhost/orcl" makes nextToken throw
        // NoSuchElementException.
        port = stok.nextToken();

        connectString = "(description=(address=(host="+host+")(protocol=tcp)(port="+port+"))(connect_data=(service_name="+sid+")(server=dedicated)))";

        return connectString;
  }

  /**
   * Set a forwarding page within a request.
   * @param info
   * @param fwdRqd
   */
  public static void setPageForward(PageInfo info, PageForward fwdRqd)
  {
    info.getServletRequest().setAttribute(PAGE_FORWARD_ATTR, fwdRqd);
  }

  /**
   * Throw an exception if not connected as SYSDBA.
   * 
   * @param con
   * @param errorBundle
   */
  public static void checkSysdbaRole(EMConnection con, ResourceBundle errorBundle)
    throws VxxStandbyException
  {
    // The role is compared ignoring case; any other role throws with the localized message.
    if (!con.getConnectingRole().equalsIgnoreCase("SYSDBA"))
      throw new VxxStandbyException(errorBundle.getString("SYSDBA_REQUIRED_ERROR"));
  }

  /**
   * Map a page to the correct help page.
   * 
   *  @param page error page, etc.
   */

  public static String mapHelpPage(HttpServletRequest request, String page)
  {
    return mapHelpPage(request, page, "");
  }

  /**
   * Map a page to the correct help page.  Convenience function to handle
   *  pages whose help topic depends on the action.
   * 
   *  @param request an HTTP request
   *  @param page error page, etc.
   *  @param action a specific request type
   */

  public static String mapHelpPage(HttpServletRequest request, String page, String action)
  {

    // Default topic, used for any page not listed below; an unlisted page is also logged.
    String helpName = "oemdba_consens_data_guard_page";
  
    if (page.equals("database/dataguard/dataguardConfig"))  
      helpName = "oemdba_consens_data_guard_page";
    else if (page.equals("database/dataguard/dataguardPerf"))  
      helpName = "oemdba_consens_data_guard_performance_overview_page";
    else if (page.equals("database/dataguard/dataguardConfirm"))  
      helpName = "oemdba_consens_data_guard_page";
    else if (page.equals("database/dataguard/removeObject"))
    {
      if (action.equals("removeConfig"))   
        helpName = "oemdba_consens_data_guard_remove_configuration_confirmation_page";
      else   
        helpName = "oemdba_consens_data_guard_remove_database_confirmation_page";
    } 
    else if (page.indexOf("database/dataguard/editDatabase") != -1)  
      helpName = "oemdba_consens_standby_database_general_page";
    else if (page.indexOf("database/dataguard/editStandbyProps") != -1)  
      helpName = "oemdba_consens_standby_database_standby_role_properties_page";
    else if (page.indexOf("database/dataguard/editCommonProps") != -1)  
      helpName = "oemdba_consens_standby_database_common_properties_page";
    else if (page.equals("database/dataguard/editProtMode"))  
      helpName = "oemdba_consens_data_guard_edit_protection_mode_select_page";
    else if (page.equals("database/dataguard/editProtSRL")){
      if (action.equals ("editAfoPage"))
      {
        helpName = "oemdba_consens_automatic_failover_configure_page";
      }
      else
      {
      helpName = "oemdba_consens_data_guard_standby_redo_logs_page";
      }
    }
    else if (page.equals("database/dataguard/editProtConfirmUpgrade")) 
    { 
     if (action .equals ("editAfoPage"))  
        helpName ="oemdba_consens_automatic_failover_enable_confirmation_page";
     else    
        helpName = "oemdba_consens_data_guard_edit_protection_mode_confirmation_page";
    } 
    else if (page.equals("database/dataguard/editProtConfirmDowngrade"))
    {
      if (action .equals ("editAfoPage"))  
        helpName ="oemdba_consens_automatic_failover_enable_confirmation_page";
      else          
        helpName = "oemdba_consens_data_guard_edit_protection_mode_confirmation_page";
    } 
    else if (page.equals("database/dataguard/editAfoMode"))
      helpName="oemdba_consens_automatic_failover_change_mode_page"; 
    else if (page.equals("database/dataguard/afoSelectHost"))
      helpName="oemdba_consens_automatic_failover_select_host_page"; 
    else if (page.equals("database/dataguard/afoFlashback"))
      helpName="oemdba_consens_automatic_failover_flashback_page"; 
    else if (page.equals("database/dataguard/afoObserver"))
      helpName="oemdba_consens_automatic_failover_observer_page"; 
    else if (page.equals("database/dataguard/addLsbySkip"))  
      helpName = "oemdba_consens_data_guard_add_logical_skip_page";
    else if (page.equals("database/dataguard/confirmVerify"))  
      helpName = "oemdba_consens_data_guard_verify_page";
    else if (page.equals("database/dataguard/logSummary"))  
      helpName = "oemdba_consens_data_guard_log_file_details_page";
    else if (page.equals("database/dataguard/failover"))  
      helpName = "oemdba_consens_data_guard_failover_confirmation_page";
    else if (page.equals("database/dataguard/failoverRedirect"))
      helpName = "oemdba_consens_data_guard_failover_redirect_page";
    else if (page.equals("database/dataguard/switchover"))  
      helpName = "oemdba_consens_data_guard_switchover_confirmation_page";
    else if (page.equals("database/dataguard/dglogin"))
    {
      if (action .equals ("applyCreds"))  
        helpName = "oemdba_consens_data_guard_host_login_page";
      else
        helpName = "oemdba_consens_data_guard_database_login_page";
    } 
    else if (page.equals("database/dataguard/dgRedirect"))
      helpName = "oemdba_consens_data_guard_page";
    else if (page.equals("/console/database/dataguard"))
      helpName = "oemdba_consens_data_guard_page";

    else if (page.equals("database/dataguard/processing"))
    {
      if (action .equals ("verifyPage"))  
        helpName = "oemdba_consens_data_guard_verify_page";  
      else if (action .equals ("switchoverProcPage"))
        helpName = "oemdba_consens_data_guard_switchover_processing_page";
      else if (action .equals ("failoverProcPage"))          
        helpName = "oemdba_consens_data_guard_failover_processing_page";
      else if (action .equals ("editProtPage"))  
        helpName = "oemdba_consens_data_guard_edit_protection_mode_processing_page";      
      else if (action .equals ("createNewPage"))  
        helpName = "oemdba_consens_add_standby_database_wizard_processing_page";
      else if (action .equals ("editAfoPage"))  
        helpName = "oemdba_consens_automatic_failover_processing_page";
      else if (action .equals ("reinstateProcPage"))  
        helpName = "oemdba_consens_data_guard_reinstate_processing_page";
    }   
    
    else if (page.equals("database/dataguard/createName"))  
      helpName = "oemdba_consens_add_standby_database_wizard";
    else if (page.equals("database/dataguard/createConnect"))  
      helpName = "oemdba_consens_add_standby_database_connect_page";
    else if (page.equals("database/dataguard/createSource"))  
      helpName = "oemdba_consens_add_standby_database_wizard_backup_options_page";
    else if (page.equals("database/dataguard/createBackup"))  
      helpName = "oemdba_consens_add_standby_database_wizard_backup_type_page";
    else if (page.equals("database/dataguard/createAdvanced"))  
      helpName = "oemdba_consens_add_standby_database_wizard_file_locations_customize_page";
    else if (page.equals("database/dataguard/createDest"))  //same topic name
      helpName = "oemdba_consens_add_standby_database_wizard_file_locations_page";
    else if (page.equals("database/dataguard/createDestDiffHost"))
      helpName = "oemdba_consens_add_standby_database_wizard_file_locations_page";
    else if (page.equals("database/dataguard/createSummary"))  
      helpName = "oemdba_consens_add_standby_database_wizard_review_page";
    else if (page.equals("database/dataguard/createOptions"))  
      helpName = "oemdba_consens_add_standby_database_wizard_standby_configuration_page";
    else if (page.equals("database/dataguard/createHome"))  
      helpName = "oemdba_consens_add_standby_database_wizard_standby_oracle_home_page";
    else if (page.equals("database/dataguard/createWarning"))  
      helpName = "oemdba_consens_add_standby_database_wizard";
    else if (page.equals("database/dataguard/createLogin"))  
      helpName = "oemdba_consens_data_guard_database_login_page";
    else if (page.equals("database/dataguard/createMultiplexOMF"))
      helpName = "oemdba_consens_add_standby_database_wizard_multiplex_page";
    else
      logger.error("StandbyUtil.mapHelpPage: dghelp for "+page+
        " not mapped to any help ID.. Defaulting to "+helpName);
      
    // The topic is stored on the request; the page is returned unchanged so callers can use the
    // result as their forward path.
    Help.setHelpTopic(request, helpName); 

    return page;
  }

  /**
   * Log a message to the error log if the error is a "real" error;
   * otherwise, log it to the info log.
   * <p>
   * A few known Data Guard errors are logged at info level only.
   * 
   * @param msg an error message
   */
  public static void logError(String msg)
  {
    if (msg == null)
      return;
    // These known broker conditions are logged at info level instead of error. null messages are
    // ignored.
    if (msg.indexOf("ORA-16548") != -1 ||
        msg.indexOf("ORA-16525") != -1 ||
        msg.indexOf("ORA-16541") != -1 ||
        msg.indexOf("ORA-16757") != -1 ||
        msg.indexOf("ORA-16532") != -1)
    {
      if (logger.isInfoEnabled())
        logger.info(msg);
    }
    else
      logger.error(msg);
  }

  /**
   * Return <code>true</code> if <code>value</code> is null or empty.
   * @param value a string
   * @return true if <code>value</code> is null or empty
   */
  public static boolean checkEmpty(String value) 
  {
    if (value == null || value.equals(""))
      return true;
    return false;
  }

  /**
   * Perform a path match where the path may or may not be case sensitive.
   * 
   * @param path1 a string
   * @param path2 a string
   * @param ignoreCase true if case-insensitive match
   * @return true if <code>path1</code> matches <code>path2</code>
   */
  public static boolean pathMatch(String path1, String path2, boolean ignoreCase)
  {
    if (ignoreCase)
      return path1.equalsIgnoreCase(path2);
    return path1.equals(path2);
  }

  /**
   * Set an Oracle initialization parameter to a value in the spfile.
   * 
   * @param connection a connection
   * @param param a parameter
   * @param value a value for <code>parameter</code>.
   */
  public static void setParameterSpfile(EMConnection connection, String param, String value)
    throws SQLException
  {
    // param and value are placed in the statement verbatim; a string value must carry its own
    // quotes. The change applies after the next instance restart.
    connection.executeDDL("alter system set "+param+" = "+value+
      " scope=spfile");
  }

  /**
   * Sets an Oracle database parameter in memory and in spfile.
   * 
   * @param connection a connection
   * @param param a parameter
   * @param value a value for <code>parameter</code>.
   */
  public static void setParameterBoth(EMConnection connection, String param, String value)
    throws SQLException
  {
    // Same verbatim rule as setParameterSpfile, but the value also takes effect in the running
    // instance.
    connection.executeDDL("alter system set "+param+" = "+value+
      " scope=both");
  }

  /**
   * Delete the file at <code>path</code>.
   * 
   * @param path a path to a file or directory to delete   
   */
  public static boolean deleteFile(String path)
  {
    if (path == null || path.equals(""))
      return false;
    File f = new File(path);
    // A missing path gives false. File.delete removes a directory only if it is empty.
    if (f.exists())
      return f.delete();
    return false;
  }

  /**
   * Return true if <code>h1</code> and <code>h2</code> refer to the same host.
   * 
   * @param h1 a host
   * @param h2 a host
   */
  public static boolean isSameHost(String h1, String h2)
  {
    if (checkEmpty(h1) || checkEmpty(h2))
      return false;
    // strip out domains
    if (h1.indexOf('\\') != -1)
      h1 = h1.substring(h1.indexOf('\\')+1);
    if (h2.indexOf('\\') != -1)
      h2 = h2.substring(h2.indexOf('\\')+1);

    // compare by IP address
    String a1 = StandbyUtil.getIPAddr(h1);
    String a2 = StandbyUtil.getIPAddr(h2);
    // A name that does not resolve makes the hosts count as different, even if the names are
    // identical.
    if (checkEmpty(a1) || checkEmpty(a2))
      return false;
    return a1.equals(a2);
  }

  /**
   * Return the current DBInfo in the <code>bean</code>.
   * 
   * @param bean a <code>ConfigBean</code>
   */
  public static DBInfo getCurrentDBInfo(ConfigBean bean)
  {
    return getCurrentDBInfo(bean, bean.getTargetName());
  }

  /**
   * Return the current DBInfo in the <code>bean</code> specified by
   * <code>targetName</code>.
   */
  public static DBInfo getCurrentDBInfo(ConfigBean bean, String targetName)
  {
    DBInfo result = null;

    if (bean == null || targetName == null)
      return result;

    try {
      ConfigInfo config = bean.getConfig();
      Vector list = config.getDBList();
        // The first matching database wins.
        for (int i = 0; i < list.size(); i++)
        {
          DBInfo dbInfo = (DBInfo)list.elementAt(i);
          if (StandbyUtil.targetMatch(targetName, dbInfo, bean.getPageInfo()))
          {
            result = dbInfo;
            break;
          }
        }
    } catch (SQLException e) {
      // A repository error gives null, the same as no match, so callers cannot tell the two apart.
      return null;
    }
    return result;
  }
  
  /**
   * Return the Standby DBInfo when it makes sense to use it for viewing
   * the af_super_status (nexus, host, login). 
   * @param bean
   */
  public static DBInfo getStandbyDBInfoForSuperStatus(ConfigBean bean)
  {
    DBInfo dbInfo = null;
    if (bean == null) 
      return null;

    ConfigInfo config = bean.getConfig();
    if (config == null) 
      return null;

    // if the target was given by a previous use of this page (e.g. on fast failover)
    String afoTarget = config.getAfoTarget();
    // A target saved by an earlier visit takes precedence over the page's own target.
    if (StandbyUtil.checkEmpty(afoTarget))
      afoTarget = bean.getTargetName();    // else default to current page target

    dbInfo = StandbyUtil.getCurrentDBInfo(bean, afoTarget);

    return dbInfo;
  }

  static Class classForName(String name)
  {
        try
        {
          return(Class.forName(name));
        }
        catch (ClassNotFoundException e)
        {
          // Converts the checked exception to an error so the lazy class lookups need no try
          // block.
          throw(new NoClassDefFoundError(e.getMessage()));
        }
  }

  /**
   * Filled on first use. Concurrent first calls only repeat the lookup and store the same class.
   */
  static Class dgMsgClass = null;
  static Class connectionServiceClass = null;
  static Class sdkUiMsgClass = null;

}
