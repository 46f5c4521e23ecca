package oracle.sysman.emo.util.remoteBrowser;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.db.rsc.remoteBrowser.RemoteBrowserMsg;
import oracle.sysman.emSDK.util.jdk.VersionUtil;
import oracle.sysman.emo.util.DBVerify;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Handles all database and remote execution calls for the RemoteBrowser class
 */
public class RemoteBrowserData implements RemoteBrowserConst
{  
  // Assign the class the locale, if available
  private Locale m_locale = null;
  /**
   * Loaded lazily by getRbMsg on first use, so it uses the locale given to the constructor.
   */
  private ResourceBundle m_rbMsgs = null;
  
  /**
   * Create a logger for the RemoteBrowserData class
   */
  static final public Category s_log = Category.getInstance("oracle.sysman.db.util.remoteBrowser") ; 
  
  /**
   * Sets up the object before any method should be called
   * @param locale the locale info
   */
  public RemoteBrowserData(Locale locale)
  {
    m_locale = locale;
  }
  
  /**
   * Verifies the agent version
   * @param conn a db connection
   * @param tgtName the target name
   * @param tgtType the target type
   * @param errKey the error key
   * @param errors the error messages
   * @return true if the agent version is valid; false otherwise
   */
  public boolean checkAgentVersion(Connection conn, String tgtName, String tgtType, String errKey, Hashtable errors)
  {
    boolean result = false;
    String host = null, path = null, msgKey = null, version = null, error = "";
    ArrayList msgs = new ArrayList();
    
    // Entry 0 is the host, 1 the path, 2 the error text (empty when there is none) and 3 the
    // version, which is present only in longer lists. A list with fewer than three entries throws
    // here.
    msgs = DBVerify.getAgentVersion(conn, tgtName, tgtType, m_locale);
    host = (String)msgs.get(0);
    path = (String)msgs.get(1);
    error = (String)msgs.get(2);
    if (msgs.size() > 3)
      version = (String)msgs.get(3);
    
    // When an error is reported the version is never compared, so the method returns false with
    // the error stored under errKey.
    if (error.length() != 0)
    {
      result = false;
      errors.put(errKey, error);
      
      if (s_log.isEnabledFor(org.apache.log4j.Priority.ERROR))
        s_log.error("RemoteBrowserData.checkAgentVersion: Error: " + error) ;
    }
    else
    {
      // the agent has to be version 10.2 or later
      result = (VersionUtil.compareVersions(version, "10.2") >= 0);
      // The version is accepted only when compareVersions puts it at or above "10.2". Otherwise a
      // formatted message naming that version is stored.
      if (!result)
      {
        error = getRbMsg("ERR_WRONG_AGENT_VERSION", new Object[]{version});
        errors.put(errKey, error);
        if (s_log.isEnabledFor(org.apache.log4j.Priority.ERROR))
          s_log.error("RemoteBrowserData.checkAgentVersion: wrong agent version: " + version);
      }
      else
      {
        if (s_log.isDebugEnabled()) 
          s_log.debug("RemoteBrowserData.checkAgentVersion: valid agent version!");
      }
    }
    
    return result;
  }
  
  /**
   * Tests the credentials supplied to ensure they are valid on the current host
   * @param conn the connection to use
   * @param tgtName the target name
   * @param tgtType the target type
   * @param user the user
   * @param password the password 
   * @param errKey the error key
   * @param errors the error messages
   */
  public boolean hostCredentialsVerified(Connection conn, String tgtName, String tgtType,
                                  String user, String password, String errKey, 
                                  Hashtable errors)
  {
    String repriv = null, rehost = null, msgKey = null, error = "";
    ArrayList msgs = new ArrayList();
    
    // The list has the same three-entry layout as for the agent version. Only the error text in
    // entry 2 decides the result.
    msgs = DBVerify.verifyCredentials(conn, tgtName, tgtType, user, password, m_locale);
    repriv = (String)msgs.get(0);
    rehost = (String)msgs.get(1);
    error = (String)msgs.get(2);
    
    // determine whether the credentials were OK to execute remotely
    boolean result = false;
    if (error.length() != 0)
    {
      errors.put(errKey, error);
      result = false;
      if (s_log.isEnabledFor(org.apache.log4j.Priority.ERROR))
        s_log.error("RemoteBrowserData.hostCredentialsVerified: Error: " + error) ;
    }
    else
    {
      result = true;
      if (s_log.isDebugEnabled())
        s_log.debug("RemoteBrowserData.hostCredentialsVerified: verified!");
    }
    
    return result;
  }
  
  /**
   * Determines the current os platform and returns it
   * @param conn the connection to use
   * @param tgtName the target name
   * @param tgtType the target type
   * @param user the user
   * @param password the password 
   * @param errKey the error key
   * @param errors the error messages
   */
  public String initCurrentHostPlatform(Connection conn, String tgtName, String tgtType,
                                  String user, String password, String errKey, 
                                  Hashtable errors)
  {
    String msg = null, error = "";
    ArrayList msgs = new ArrayList();
    // This default is returned whenever the script output has no fourth entry, including when an
    // error is reported. No error is ever put into errors here, so callers cannot tell a failure
    // from a real linux host by the return value.
    String platform = "linux";
    
    msgs = RemoteBrowserVerify.currentPlatform(conn, tgtName, tgtType, user, password, m_locale);
    msg = (String)msgs.get(0);
    msg = (String)msgs.get(1);
    error = (String)msgs.get(2);
    if (msgs.size() > 3) {
      platform = (String)msgs.get(3);
    }

    if (error.length() != 0) {
      if (s_log.isEnabledFor(org.apache.log4j.Priority.ERROR))
        s_log.error("RemoteBrowserData.getCurrentPlatform: Error: " + error) ;
    }
    else
    {
      if (s_log.isDebugEnabled())
        s_log.debug("RemoteBrowserData.getCurrentPlatform: complete!");
    }
    
    return platform;
  }
  
  /**
   * returns all the files in the specified directory on the current host.
   * @param conn the connection to use
   * @param tgtName the target name
   * @param tgtType the target type
   * @param user the user
   * @param password the password 
   * @param directory the directory to explore
   * @param itemMatch the file matching pattern
   * @param errors the error messages
   * @param locale the locale
   */
  public static ArrayList getFilesinDir(Connection conn, String tgtName, String tgtType,
                                        String user, String password, String directory,
                                        String itemMatch, Hashtable errors, Locale locale)
  {
    RemoteBrowserData browserData = null;
    RemoteBrowserItem item = null;
    ArrayList items = null;
    ArrayList files = new ArrayList();
    // Read with the caller's locale. The SET_DIRECTORY text becomes the key under which errors for
    // this listing are stored.
    ResourceBundle msgs = ResourceBundle.getBundle(RemoteBrowserMsg.class.getName(), locale);
    
    browserData = new RemoteBrowserData(locale);
    
    String key = msgs.getString("SET_DIRECTORY");
    
    // get the items in the directory
    items = browserData.getContents(conn, tgtName, tgtType, user, password, directory, 
                                    itemMatch, key, errors);
    // a null list means the directory could not be listed
    if (items != null)
    {
      // collect only the files, directories are skipped
      for (int i = 0; i < items.size(); i++)
      {
        item = (RemoteBrowserItem)items.get(i);
        String entry = item.getName();
        // parseRowDetails sets type 0 for directories and 1 for everything else, so only
        // non-directories are kept.
        if (item.getType() == 1) {
          // The name is appended with no separator, so the directory must end with one, e.g.
          // "/u01/app/" + "a.log" gives "/u01/app/a.log".
          files.add(directory + entry);
        }
      }
    }
    else
    {
      // if we have reached this point, we know that the directory is not
      // good
      Object[] args = new Object[]{directory};
      String msg = new MessageFormat(msgs.getString("ERR_INVALID_DIRECTORY")).format(args);
      // This replaces any more specific message getContents already stored under the same key.
      errors.put(key, msg);
    }
    
    return files;
  }
  
  /**
   * Verifies that the directory exists and it is readable before doing listing
   * @param conn the connection to use
   * @param tgtName the target name
   * @param tgtType the target type
   * @param user the user
   * @param password the password 
   * @param directory the directory
   * @param itemMatch the file matching pattern
   * @param errKey the error key
   * @param errors the error messages
   * @return an ArrayList of directory Contents
   */
  public ArrayList getContents(Connection conn, String tgtName, String tgtType,
                        String user, String password, String directory, 
                        String itemMatch, String errKey, Hashtable errors)
  {
    String msg = null, error = "";
    ArrayList msgs = new ArrayList();
    ArrayList contents = null;
    String dirExists = "", dirReadable = "", listing = "";
    
    // Entries 0 and 1 are ignored, 2 holds the error text, 3 the exists status, 4 the readable
    // status, and 5 onward hold one listing row each. The script stops after a failed status, so
    // the later entries can be missing.
    msgs = RemoteBrowserVerify.directoryListing(conn, tgtName, tgtType, user, password, m_locale, directory, itemMatch);
    msg = (String)msgs.get(0);
    msg = (String)msgs.get(1);
    error = (String)msgs.get(2);
    if (msgs.size() > 3)
      dirExists = (String)msgs.get(3);
    if (msgs.size() > 4)
      dirReadable = (String)msgs.get(4);
        
    // With five or fewer entries, contents stays null. getFilesinDir takes a null result to mean
    // the directory is invalid.
    if (msgs.size() > 5)
    {
      // throw away the 1st five columns of the returned row, because they were essen
      // tially error handling information
      msgs.remove(0);
      // Each remove(0) shifts the rest down, so five calls drop the original entries 0 to 4 and
      // leave only listing rows.
      msgs.remove(0);
      msgs.remove(0);
      msgs.remove(0);
      msgs.remove(0);
      contents = parseRowDetails(msgs);
    }
    
    // The checks run in this order and only the first failure is reported. contents is returned
    // even when an error was stored.
    if (error.length() != 0)
    {
      errors.put(errKey, error);
      if (s_log.isEnabledFor(org.apache.log4j.Priority.ERROR))
        s_log.error("RemoteBrowserData.getContents: Error: " + error) ;
    }
    else if (RemoteBrowserVerify.NOT_OK.equals(dirExists))
    {
      error = getRbMsg("ERR_INVALID_DIRECTORY", new Object[]{directory});
      errors.put(errKey, error);
      
      if (s_log.isEnabledFor(org.apache.log4j.Priority.ERROR)) 
        s_log.error("RemoteBrowserData.getContents: Invalid Directory Error: " + error);
    }
    else if (RemoteBrowserVerify.NOT_OK.equals(dirReadable))
    {
      error = getRbMsg("ERR_NO_READ_DIRECTORY", new Object[]{directory});
      errors.put(errKey, error);
      
      if (s_log.isEnabledFor(org.apache.log4j.Priority.ERROR)) 
        s_log.error("RemoteBrowserData.getContents: Directory Permissions Error: " + error);
    }
    else
    {
      if (s_log.isDebugEnabled())
        s_log.debug("RemoteBrowserData.getContents: complete!");
    }
    
    return contents;
  }
  
  /**
   * Gets the Oracle Home information from the MGMT_TARGET_PROPERTIES table
   * @param conn the connection to use
   * @param targetName the target name of the host
   * @param targetType the target type
   * @param errKey the error key
   * @param errors the error messages
   * @return the Oracle Home value
   */
  public String getOracleHome(Connection conn, String targetName, String targetType, String errKey, Hashtable errors)
  {
    String oracleHome = null;
    PreparedStatement pstmt = null;
    ResultSet rs = null;
    int i = 1;
    String msg = null;
    
    // A null name or type returns null without recording any error.
    if ((targetName == null) || (targetType == null)) return null;
    
    // Without a connection the error is recorded and null is returned.
    if (conn == null)
    {
      msg = getRbMsg("ERR_NO_REPOSITORY_CONNECTION");
      errors.put(errKey, msg);
      
      if (s_log.isEnabledFor(org.apache.log4j.Priority.ERROR))
        s_log.error("RemoteBrowserData.getOracleHome: Lost RepConnection Error: " + msg);
    }
    else
    {
      try
      {
        // use the statements provided
        pstmt = conn.prepareStatement(RemoteBrowserSQLList.ORACLE_HOME_SQL);
        pstmt.setString(i++, targetName);
        pstmt.setString(i++, targetType);
        
        // run the statements
        rs = pstmt.executeQuery();
          
        // Process the results
        if (rs.next())
        {
          // Only the first row is used. If no row matches, the result is null and no error is
          // recorded.
          oracleHome = rs.getString(1);
        }
      }
      catch(java.sql.SQLException sqlEx)
      {
        msg = getRbMsg("ERR_SQL_EXECUTION");
        errors.put(errKey, msg);
          
        if (s_log.isEnabledFor(org.apache.log4j.Priority.ERROR))
          s_log.error("RemoteBrowserData.getOracleHome: SQL Error: " + msg);
      }
      finally
      {
        // Closing in finally releases the statement and result set when the query fails as well.
        JDBCUtil.close(pstmt, rs);
      }
    }
    
    return oracleHome;
  }
  
  /**
   * Gets the host name from the MGMT_TARGETS table, or uses the target
   * name if the target is a host
   * @param conn the connection to use
   * @param targetName the target name of the host
   * @param targetType the target type
   * @param errKey the error key
   * @param errors the error messages
   * @return the host name
   */
  public String getHostName(Connection conn, String targetName, String targetType, String errKey, Hashtable errors)
  {
    String hostName = null;
    PreparedStatement pstmt = null;
    ResultSet rs = null;
    int i = 1;
    String msg = null;
    
    // Host targets skip both the query and the null checks, so a null targetName is returned as
    // is.
    if ("host".equalsIgnoreCase(targetType))
    {
      hostName = targetName;
    }
    else
    {
      if ((targetName == null) || (targetType == null)) return null;
    
      if (conn == null)
      {
        msg = getRbMsg("ERR_NO_REPOSITORY_CONNECTION");
        errors.put(errKey, msg);
      
        if (s_log.isEnabledFor(org.apache.log4j.Priority.ERROR))
          s_log.error("RemoteBrowserData.getHostName: Lost RepConnection Error: " + msg);
      }
      else
      {
        try
        {
          // use the statements provided
          pstmt = conn.prepareStatement(RemoteBrowserSQLList.HOST_NAME_SQL);
          pstmt.setString(i++, targetName);
          pstmt.setString(i++, targetType);
        
          // run the statements
          rs = pstmt.executeQuery();
          
          // Process the results
          if (rs.next())
          {
            hostName = rs.getString(1);
          }
        }
        catch(java.sql.SQLException sqlEx)
        {
          msg = getRbMsg("ERR_SQL_EXECUTION");
          errors.put(errKey, msg);
          
          if (s_log.isEnabledFor(org.apache.log4j.Priority.ERROR))
            s_log.error("RemoteBrowserData.getHostName: SQL Error: " + msg);
        }
        finally
        {
          JDBCUtil.close(pstmt, rs);
        }
      }
    }
    
    return hostName;
  }
  
  /**
   * Parses the row data returned by the Perl listing script <br>
   * Format: (filename):::(filetype):::(owner):::(group):::(filesize):::(lastmodified) <br>
   * @param rows the collected rows of data
   * @return parsed results, in the order received
   */
  private final ArrayList parseRowDetails(ArrayList rows)
  {
    ArrayList results = new ArrayList();
    Object[] tokens = null;
    Object msgs = null;
    
    for (int i = 0; i < rows.size(); i++)
    {
      tokens = getTokens((String)rows.get(i), RemoteBrowserVerify.PERL_DELIMITER);
      
      // A row that does not split into exactly NUM_ITEM_COLS tokens is dropped and only logged at
      // debug level.
      if (tokens.length == RemoteBrowserVerify.NUM_ITEM_COLS)
      {
        // The size is stored in kilobytes by integer division, e.g. 2047 bytes gives 1. An
        // unparsable size gives 0. Any type other than DIR, FILE included, maps to 1.
        results.add(new RemoteBrowserItem((String)(tokens[RemoteBrowserVerify.ITEM_NAME]), 
                                          (String)(tokens[RemoteBrowserVerify.ITEM_OWNER]), 
                                          (String)(tokens[RemoteBrowserVerify.ITEM_GROUP]), 
                                          (String)(tokens[RemoteBrowserVerify.ITEM_DATE]), 
                                          stringToLong((String)(tokens[RemoteBrowserVerify.ITEM_SIZE]), 0) / 1024, 
                                          RemoteBrowserVerify.DIR.equals(tokens[RemoteBrowserVerify.ITEM_TYPE])?0:1));
      }
      else
      {
        if (s_log.isDebugEnabled())
          s_log.debug("RemoteBrowserData.parseRowDetails: Invalid Row: " + (String)rows.get(i));
      }
    }
    return results;
  }

  /**
   * Converts a String into a long
   * @param value is the string to convert
   * @param defaultVal is the value to use if the string is not a valid long
   *            value
   * @return the long value
   */
  static private long stringToLong(String value, int defaultVal)
  {
    long val = defaultVal;
    // Null or blank input keeps the default. The value itself is not trimmed, so " 12" fails to
    // parse and also yields the default.
    if (value != null && value.trim().length() > 0)
    {
      try
      {
        val = Long.parseLong(value);
      }
      catch (Exception ignore)
      {
        // ignore, already set to default
      }
    }

    return val;
  }

  /**
   * Parses a string into several tokens, using the delimiter
   * @param str the string to be parsed
   * @param delim the delimiter
   * @return an array w/ the values, in the order received
   */
  private static Object[] getTokens(String str, String delim)
  {
    // initialize the pieces to hold the retrieved
    // output
    ArrayList pieces = new ArrayList();
    int start = 0, index = 0, numPieces = 0;
    
    if (str == null)
      return pieces.toArray();
    // A null delimiter falls back to a single space.
    if (delim == null)
      delim = " ";
    try
    {
      // break up the output by the delimiter
      int delimSize = delim.length();
      
      // Pieces are trimmed, a leading delimiter yields an empty first piece and a trailing one
      // adds nothing. For example "a:::b:::" gives ["a","b"] and ":::b" gives ["","b"].
      index = str.indexOf(delim);
    
      while (index != -1)
      {
        if (index == 0)
          pieces.add("");
        else
          pieces.add(str.substring(0, index).trim());
        // A delimiter at the very end leaves an empty remainder, which ends the loop without
        // adding a piece.
        if (index+delimSize < str.length())
          str = str.substring(index+delimSize, str.length());
        else
          str = "";
        index = str.indexOf(delim);
      }
      if (str.length() > 0)
        pieces.add(str.trim());
    }
    catch (NullPointerException npe)
    {
      // ignore, this should never happen anyway
    }

    return pieces.toArray();
  }
  
  /** 
   * Gets the applicable message from the ResourceBundle with 
   * the corresponding key
   * @param msgKey the message key in the RemoteBrowserMsg resource bundle
   * @return the message match
   */
  private final String getRbMsg(String msgKey)
  {
    // if null, load the message bundle
    if (m_rbMsgs == null)
      m_rbMsgs = ResourceBundle.getBundle(RemoteBrowserMsg.class.getName(), m_locale);
    // return the message    
    return m_rbMsgs.getString(msgKey);
  }
  
  /** 
   * Gets the applicable message from the ResourceBundle with 
   * the corresponding key and formats it w/ the Object[]
   * @param msgKey is the message key in the RemoteBrowserMsg resource bundle
   * @param args the arguments to use when formatting
   * @return the message match
   */
  private final String getRbMsg(String msgKey, Object[] args)
  {
    // if null, load the message bundle
    if (m_rbMsgs == null)
      m_rbMsgs = ResourceBundle.getBundle(RemoteBrowserMsg.class.getName(), m_locale);
    // format the message the way we want it to be
    MessageFormat mf = new MessageFormat(m_rbMsgs.getString(msgKey));
    // return the message    
    return mf.format(args);
  }
}
