package oracle.sysman.emo.ob;

import java.io.FileReader;
import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.util.crypt.Crypt;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Wraps one admin host's obtool credentials and repository connection, and runs obtool commands on
 * a target host by sending a generated Perl script through RemoteOp.
 */
public class ObObject
{
  // === CLASS DATA MEMBERS ===
  private static final Category m_logger =
    Category.getInstance("em.ob");   // Use for common, high-level messages.
                                     // Do not include passwords.
  private Locale m_locale = Locale.getDefault();
                                                                                                                                               
  // === INSTANCE DATA MEMBERS ===
  protected EMConnection repConn = null;
  protected ResourceBundle obBundle = null;
  protected Hashtable errors = new Hashtable() ;
  protected Hashtable warnings = new Hashtable() ;
  protected Hashtable info = new Hashtable() ;
  protected PageInfo pageInfo = null ;

  // used to decrypt the stored obtool password
  private Crypt crypt = null ;

  // these are the token credentials of the ORACLE_HOME/bin/obtool
  // on an admin host
  protected String obUsername = null;
  protected String obPassword = null;
  protected String obPath = null;
  protected String obCLIPath = null;

  // these are the credentials used to start perl on the target
  protected String targetName = null;
  protected String targetUsername = null;
  protected String targetPassword = null;

  protected String stdinPassword = null;

  /**
   * Static and shared by every instance: the MBCS probe runs once per class load, and its outcome
   * applies to every later object whatever admin host it was made for.
   */
  protected static boolean m_checkedNLS = false;
  protected static boolean m_obNLSSupported = false;
  /**
   * Set by formatStr4Perl when a char at or above 0x80 is met while MBCS is unsupported;
   * runObCommand resets it before building each script.
   */
  protected boolean _disallow4MBCS = false;

  // === CONSTANTS ===
  public static final int READ_FILE_BUFFERSIZE = 1024*32 ;  // 32k

  // Internal Attr: PERL script name for running OB commands.
  public static final String OB_O_PL = "ob_o.pl";

  // Hard-coded strings for escaping unicode chars for $lit_string$
  public static final String UNICODE_ESCAPE_START = "\\x{";
  public static final String UNICODE_ESCAPE_END = "}";

  // Mask for applying on a byte to get the low-order nyble:
  public static final int MASK_LOW_ORDER_NYBLE = 0x0F;

  // Mask to apply to a character to get the low-order byte
  public static final int MASK_LOW_ORDER_BYTE = 0xFF;

  // Hard-coded strings for converting ints to hex chars.
  public static final char[] HEX_DIGITS = {
      '0', '1', '2', '3', '4', '5', '6', '7',
      '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'
  };
  // Error return code for MBCS ob commands.
  public static final String MBCS_ERROR_CODE = "1";

  /**
   * Constructor
   * @param repConn
   * @param bundle
   * @param targetName
   * @param targetUsername
   * @param targetPassword
   * @param pageInfo
   */
  public ObObject(EMConnection repConn,
                  ResourceBundle bundle,
                  String targetName,
                  String targetUsername,
                  String targetPassword,
                  PageInfo pageInfo)
  {
    this.repConn = repConn ;
    this.obBundle = bundle;
    this.pageInfo = pageInfo ;
    this.targetName = targetName;
    this.targetUsername = targetUsername;
    this.targetPassword = targetPassword;

    // Loads obPath, obUsername and obPassword. With no matching row they stay null and no obtool
    // path is built.
    getAdminHostInfo(this.targetName);
    
    // Builds <obPath>/bin/obtool without doubling the separator, so "/ob/" and "/ob" both become
    // "/ob/bin/obtool".
    if(targetName != null && obPath != null){
      StringBuffer temp = new StringBuffer(obPath);
      String platFormFileSeparator = System.getProperty("file.separator");
      getAdminHostInfo(this.targetName);    
      if(obPath.endsWith(platFormFileSeparator)){
        temp.append("bin");
        temp.append(platFormFileSeparator);      
        temp.append("obtool");
      }else{
        temp.append(platFormFileSeparator);            
        temp.append("bin");
        temp.append(platFormFileSeparator);      
        temp.append("obtool");
      }
      this.obCLIPath = temp.toString(); 
    }

    // Check if ob_o.pl supports MBCS
    if (m_checkedNLS == false) {
      // Run one ob commmand to find every server supports MBCS or not.
      checkOBNLSSupport();
    }
  }

  /**
   * Sets the repository connection when it has already been made
   * elsewhere (for example when ObObject is used in another thread).
   * @param repConn
   */
  public void setRepositoryConnection(EMConnection repConn) {
      this.repConn = repConn ;
  }

  /**
   * Returns the password needed to create a shell on target machine.
   * @return
   */
  public String getStdinPassword()
  {
    return stdinPassword;
  }

  /**
   * Sets the password needed to create a shell on target machine.
   * @param stdinPassword
   */
  public void setStdinPassword(String stdinPassword)
  {
    this.stdinPassword = stdinPassword;
  }


  public String getTargetName()
  {
    return targetName;
  }

  protected String getTargetUsername()
  {
    return targetUsername;
  }

  protected String getTargetPassword()
  {
    return targetPassword;
  }


  /**
   * Returns an empty Hashtable if there are no errors.
   * @return
   */
  public Hashtable getErrors()
  {
    return errors ;
  }

  /**
   * Returns an empty Hashtable if there are no warnings.
   * @return
   */
  public Hashtable getWarnings()
  {
    return warnings ;
  }

  /**
   * Returns an empty Hashtable if there are no information messages.
   * @return
   */
  public Hashtable getInfo()
  {
    return info ;
  }

  /** Escape the string
   *    - escape backslashes, string_var$ literals,
   *      array_var@ literals and embedded double quotes to separate
   *      perl-special chars from intended perl chars.
   * This does not escape the arrow operator:
   * It cannot be escaped, and you won't have problems with
   * it unless you're using it as both a hash value and key...
   * @param input
   * @return
   */
  public String getEscapedOutputForPerl(String input)
  {
    // The order of these steps is critical to avoid clobber...
    String value = replace(input, "\\", "\\\\") ;  // Escape backslash char
    value = replace(value, "$", "\\$") ;           // Escape dollar sign char
    value = replace(value, "@", "\\@") ;           // Escape "at" sign char
    value = replace(value, "\"", "\\\"") ;         // Escape double-quote char

    return formatStr4Perl(value);
  }

  /** Replace occurrences of a String w/in another String with yet another String
   * @param srcText
   * @param replaceTarget
   * @param replaceWith
   */
  private String replace(String srcText, String replaceTarget, String replaceWith)
  {
    if (srcText != null && replaceTarget != null && replaceWith != null)
      {
        StringBuffer tmpText = new StringBuffer();

        StringTokenizer st = new StringTokenizer(srcText, replaceTarget, true);

        while (st.hasMoreTokens())
          {
            String token = st.nextToken();

            if (token.equals(replaceTarget))
              tmpText.append(replaceWith);

            else
              tmpText.append(token);
          }

        return tmpText.toString() ;
      }

    return srcText ;
  }
  /**
   * Escape the characters that the shell still reads inside the double quotes a value is put in
   * on the obtool command line (backslash, " $ and `), so the value stays one argument, as given.
   * @param value
   * @return the value escaped
   */
  protected static String escapeQuoted(String value)
  {
    String s = String.valueOf(value);
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < s.length(); i++)
    {
      char c = s.charAt(i);
      if (c == '\\' || c == '"' || c == '$' || c == '`')
        sb.append('\\');
      sb.append(c);
    }
    return sb.toString();
  }

  /**
   * Run Obtools command on target machine.
   * @param command
   * @return ArrayList containing results.
   * element 0 : return code for perl script. 0=success, && 1=failure
   * element 1 : standard output from perl script.
   * element 2 : standard error from perl script.
   */
  protected ArrayList runObCommand(String command)
  {
    String[] cmdArgs = {""};
    RemoteOp remoteOp = new RemoteOp(obBundle);
    String targetType = "host";
    String obPerlContent = "";

    final String obPerlSubdir[] = {"db", "ob"};
    final String omsPerlPath = getOMSPerlPath(pageInfo, obPerlSubdir);
    // Cleared here because formatStr4Perl only ever sets it, during the escaping below.
    _disallow4MBCS = false;

  if (m_logger.isDebugEnabled())
      m_logger.debug("ObObject: runObCommand: command: " + command);

    if (repConn == null)
        return null ;

    // the password cannot be empty; "\n" works just like ""
    if (obPassword == null || obPassword.length() == 0)
        obPassword = "\n";

    if (stdinPassword == null)
        stdinPassword = "";

    // Place perl lines before command
    try
      {
        // When ob_o.pl cannot be read, the error is logged and the script holds only the variable
        // assignments below.
        obPerlContent = getFileContent(
          omsPerlPath + System.getProperty("file.separator") + OB_O_PL);
      }
    catch (IOException ex)
      {
        m_logger.error("ObObject.runObCommand() SQLException: " + ex);
      }

    StringBuffer script = new StringBuffer(obPerlContent);

    if (stdinPassword == null)
      {
        script.append("$ob_command = \"") ;
        script.append(getEscapedOutputForPerl(command)) ;
        script.append("\";\n") ;

        script.append("$ob_password = \"") ;               
        script.append(getEscapedOutputForPerl(obPassword)) ;
        script.append("\";\n") ;

        script.append("$results     = OBrunOb();\n");
        script.append("exit($results);\n");
      }
    else
      {
        script.append("$ob_command = \"") ;
        script.append(getEscapedOutputForPerl(command)) ;
        script.append("\";\n") ;

        script.append("$ob_password = \"") ;
        script.append(getEscapedOutputForPerl(obPassword)) ;
        script.append("\";\n") ;

        script.append("$sd_password = \"") ;
        script.append(getEscapedOutputForPerl(stdinPassword)) ;
        script.append("\";\n") ;
        script.append("$results     = OBrunOb();\n");
        script.append("exit($results);\n");
      }

        // Checked only after every string has been escaped, because any of the escape calls may
        // set the flag.
        if (_disallow4MBCS == true) {
            return getMBCSErrorResults();
        }
    ArrayList results = remoteOp.runPerlScript(
      repConn,
      targetName,
      targetType,
      targetUsername,
      targetPassword,
      script.toString(),
      cmdArgs,
      "\n\n", obBundle, m_locale);

    return results ;
  }

  /**
   * Get the OMS path to the perl directory
   * @param pageInfo
   * @param subs
   */
  public static String getOMSPerlPath(PageInfo pageInfo, String subs[])
  {
    String fs   = System.getProperty("file.separator");
    StringBuffer perlPath = new StringBuffer(fs);

    perlPath.append("WEB-INF");
    perlPath.append(fs);
    perlPath.append("perl");

    if (subs != null && subs.length>0)
      {
        for (int i=0;i<subs.length;i++)
          {
            perlPath.append(fs);
            perlPath.append(subs[i]);
          }
      }

    return pageInfo.getServletContext().getRealPath(perlPath.toString());
  }


  /**
   * ToDo: Move this to a utility class.
   * Read contents of the requested file
   * @param filename
   */
  public static String getFileContent(String filename) throws IOException
  {
    StringBuffer output = new StringBuffer();
    FileReader in = new FileReader(filename);
    char [] tmpBuffer = new char[READ_FILE_BUFFERSIZE];
    int len = 0;
    int numBytesRead = 0;

    try
      {
        while ((numBytesRead = in.read(tmpBuffer, 0, READ_FILE_BUFFERSIZE)) >= 0)
          {
            output.append(tmpBuffer, 0, numBytesRead);
            len += numBytesRead;
          }
      }
    finally
      {
        in.close();
      }

    output.setLength(len);
    String temp = output.toString();

    return temp + "\n";
  }

  /**
   * This method translates and removes the titles from the output of
   * the obtool/obtar commands, and returns all non-title output lines.
   * Titled lines are put into the errors, warnings or info tables.
   * @param remoteOPResult
   * @return
   */
  protected ArrayList handleOBError(ArrayList remoteOPResult)
  {
    ArrayList result = new ArrayList();

    // Start with line 2 to skip the return code and the first output line
    for (int j=2; j<remoteOPResult.size(); j++)
      {
        String thisLine = (String) remoteOPResult.get(j);
        String titleText = null;
        String mainText  = null;

        if ((thisLine != null) && (thisLine.length() > 1))
          {
            // See if this line contains a title:
            if (thisLine.indexOf(":") == -1)
              {
                // If not, it's probably normal output from the ob command, add it to the result.
                result.add(thisLine);
              }
            else
              {
                // Else consider the line to contain a title:
                titleText = thisLine.substring(0, thisLine.indexOf(":")).trim();
                mainText  = thisLine.substring(thisLine.indexOf(":") + 1).trim();

                // Obtar/obtool errors go into errors.
                if ((titleText != null) && (mainText != null))
                  {
                    if (titleText.equals("Error") ||
                        titleText.indexOf("Obtar") >= 0 ||
                        titleText.indexOf("Obtool") >= 0 ||
                        titleText.indexOf("obtar") >= 0 ||
                           titleText.indexOf("obtool") >= 0)
                      {
                        new ArrayList();
                        errors.put("titleText", titleText);
                        errors.put("mainText", mainText);
                      }

                    else if (titleText.equals("Warning"))
                      {
                        warnings.put("titleText", titleText);
                        warnings.put("mainText", mainText);
                      }

                    else if (titleText.equals("Success") ||
                             titleText.equals("Note") ||
                             titleText.equals("Info") )
                      {
                        info.put("titleText", titleText);
                        info.put("mainText", mainText);
                      }

                    else // some unknown title
                      {
                        // The title is not a special one. It may be output for a successful
                        // obtool command, so keep the whole line in the result.
                result.add(thisLine);
              }
                  }
                }
            }

          }

    return result ;
  }

  /**
   * Method to process perl script errors.
   * See runPerlScript for details.
   * Checks the first element (0) if it indicates success or failure.
   * If failure, the error title and text are put into errors and an
   * empty list is returned.
   * If success, the given list is returned unchanged.
   * @param remoteOPResult an array containing error data.
   * @return
   */
  protected ArrayList handleRemoteOpError(ArrayList remoteOPResult)
  {
    ArrayList result = new ArrayList();

        if (!"0".equals(remoteOPResult.get(0))) {
            // Put the error title and text into errors
            errors.put("titleText", remoteOPResult.get(1));
            errors.put("mainText", remoteOPResult.get(2));
        }
        else {
            result = remoteOPResult;
        }

    return result ;
  }

  /**
   * Get information about an admin host from database.
   * @param adminHostName
   * @return also set ObObject parameters obUsername, obPassword and obPath.
   */
  public boolean getAdminHostInfo(String adminHostName)
  {
    PreparedStatement stmt = null;
    ResultSet rset = null;
    boolean result = false;

    try
      {
        stmt = repConn.prepareStatement(ObSQLList.getAdminHostData);
        stmt.setString(1, adminHostName);
        rset = stmt.executeQuery();

        if (rset.next())
          {
            if (crypt == null)
                crypt = new Crypt();

            this.obPath     = rset.getString(1);
            this.obUsername = rset.getString(2);

            String encryptedPassword = rset.getString(3);

            if (encryptedPassword != null)
                this.obPassword = crypt.decrypt(encryptedPassword, "mgmt_ob_admin_hosts") ;
            else
                this.obPassword = null ;

            result = true;
          }
      }

    catch (SQLException ex)
      {
        m_logger.error("ObObject.getAdminHostInfo() SQLException: " + ex);
      }

    finally
      {
        JDBCUtil.close(stmt, rset);
      }

    return result;
  }

  /**
   * Get a string list from a SQL Query
   * @param query
   * @return
   */
  public String[] getStringListSQLQuery(String query)
  {
    if (query == null || (query.length()==0))
        return null ;

    PreparedStatement stmt = null;
    String [] stringList = null;
    Vector stringVector = new Vector();
    ResultSet rset = null;
    String tempString = null;

    try
      {
        stmt = repConn.prepareStatement(query);
        rset = stmt.executeQuery();

        while (rset.next())
            stringVector.add(rset.getString(1));

        stringList = new String[stringVector.size()];
        stringVector.copyInto(stringList);
        stringVector.removeAllElements();
      }

    catch (SQLException ex)
      {
        m_logger.error ("ObObject.getStringListSQLQuery() SQLException: " + ex);
      }

    finally
      {
        JDBCUtil.close(stmt, rset);
      }

    return stringList;
  }

  /**
   * Get a string value from a SQL Query
   * @param query
   * @return
   */
  public String getStringSQLQuery(String query)
  {
    if (query == null || (query.length()==0))
        return null ;

    PreparedStatement stmt = null;
    String stringItem = null;
    Vector stringVector = new Vector();
    ResultSet rset = null;
    String tempString = null;

    try
      {
        stmt = repConn.prepareStatement(query);
        rset = stmt.executeQuery();

        if (rset.next())
            stringItem = rset.getString(1);
      }

    catch (SQLException ex)
      {
        m_logger.error ("ObObject.getStringSQLQuery) SQLException: " + ex);
      }

    finally
      {
        JDBCUtil.close(stmt, rset);
      }

    return stringItem ;
  }

  /**
   * Close the database connection.
   */
  public void closeRepConnection()
  {
    try
      {
        repConn.close();
      }

    catch (SQLException ex)
      {
        m_logger.error("ObObject.closeRepConnection() SQLException: " + ex);
      }

    catch (Exception ex)
      {
        m_logger.error("ObObject.closeRepConnection() Exception: " + ex);
      }
  }


  /**
   * Add warning information
   * @param titleText
   * @param mainText
   */
  protected void addWarning(String titleText, String mainText)
  {
    warnings.put("titleText", titleText);
    warnings.put("mainText", mainText);
  }

  /**
   * Add error information
   * @param titleText
   * @param mainText
   */
  protected void addError(String titleText, String mainText)
  {
    errors.put("titleText", titleText);
    errors.put("mainText", mainText);
  }


  /**
   * Format the incoming java string so it can be used in Perl string literals.
   * <p>
   * Do not include the string delimeter.
   *
   * @param str String
   */
  public String formatStr4Perl(String str)
  {
    StringBuffer buff = new StringBuffer();

    for (int i=0, len=str.length(); i<len; i++)
      {
        char c = str.charAt(i);
        char val = str.charAt(i);

        if (val >= 0x80)
          {
            // Multibyte characters are only allowed if OB supports them
            if (m_obNLSSupported == false)
              {
                _disallow4MBCS = true;
                break;
              };

            buff.append(formatUnicodeChar4Perl(val));
            }

        else
            buff.append(val);
        }

    return buff.toString();
  }

  /**
   * Convert a byte to a hex character
   */
  public static String byteToHex(byte hexVal)
  {
    StringBuffer ttb = new StringBuffer();
    // The mask after the shift drops sign-extension bits, so a byte of 0xE9 gives "E9" rather than
    // an index out of range.
    ttb.append(HEX_DIGITS[((hexVal >> 4) & MASK_LOW_ORDER_NYBLE)]);
    ttb.append(HEX_DIGITS[(hexVal & MASK_LOW_ORDER_NYBLE)]);
    return "" + ttb;
  }
  /**
   * Convert a character to a hex character string.
   * <p>
   * @param c
   */
  public static String charToHex(char c)
  {
    // First, get the most significant byte:
    byte msb = (byte) (c >>> 8);
    // Then the least significant byte:
    byte lsb = (byte) (c & MASK_LOW_ORDER_BYTE);

    return byteToHex(msb) + byteToHex(lsb);
  }

  /**
   * Convert a character to a Perl escape sequence:
   * <p>
   * @param c
   */
  public static String formatUnicodeChar4Perl(char c)
  {
      return (UNICODE_ESCAPE_START + charToHex(c) + UNICODE_ESCAPE_END);
  }

  /**
   * Return a boolean value indicating if OB supports multi byte characters
   * @return
   */
  public static boolean allowMBCSObCommands()
  {
      return m_obNLSSupported;
  }

  /**
   * Run an ob command that exercises the MBCS routines of OB to determine if
   * we allow the command or not.
   */
  private void checkOBNLSSupport() {

    // First check that the obCLIPath is properly set.
        if (obCLIPath == null || obCLIPath.length() == 0)
            return;

        if (m_checkedNLS == true)
            return;

    StringBuffer cmdBuffer = new StringBuffer(obCLIPath);
    cmdBuffer.append(" ");     // white space after obtool
    cmdBuffer.append("--gui"); // run obtool in batch mode
    cmdBuffer.append(" ");     // white space after --gui
    cmdBuffer.append("--user");// Specify the user name
    cmdBuffer.append(" ");     // white space after --user
    cmdBuffer.append(obUsername); // Specify user name
    cmdBuffer.append(" ");     // white space after obUsername
    cmdBuffer.append("chknls");  // Command
    cmdBuffer.append(" ");     // white space after chknls
        // Remember runObCommand will try to get the Admin host credentials.
        ArrayList results = runObCommand(cmdBuffer.toString());
        // Assumed supported until the probe shows otherwise. A null result from runObCommand (no
        // repository connection) would throw here.
        m_obNLSSupported = true;

        // Any output from the command means multibyte is not supported.
        for (int loopCount = 1; loopCount < results.size(); loopCount++) {
            String msg = (String)results.get(loopCount);

            if (msg != null && !msg.equals("")) {
                m_obNLSSupported = false;
                break;
            }
        }
        m_checkedNLS = true;
  }

  /**
   * Return MBCS error.
   * @return
   */
  private ArrayList getMBCSErrorResults() {
      // Same layout as runObCommand results: code "1", then title and text, which
      // handleRemoteOpError puts into errors.
      ArrayList results = new ArrayList();
      results.add(MBCS_ERROR_CODE);
      results.add(obBundle.getString("MBCS_ERROR_TITLE"));
      results.add(obBundle.getString("MBCS_ERROR"));
      return results;
  }

}
