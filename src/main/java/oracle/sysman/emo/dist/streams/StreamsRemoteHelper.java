package oracle.sysman.emo.dist.streams;

import java.util.Locale;
import java.util.Vector;

import oracle.jdbc.OracleConnection;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emo.util.DBVerify;

import org.apache.log4j.Category;

public class StreamsRemoteHelper
{
  public static Category s_log = Category.getInstance("emo.streams");
  
  /**
   * verifyCredentials : Method to verify credentials of a database.
   * @param conn
   * @param dbLoginUserName
   * @param dbLoginPassword
   * @param targetName
   * @param targetContext
   * @param locale
   * @throws oracle.sysman.emSDK.admObj.AdminObjectException
   */
  public static boolean verifyCredentials(
                                          OracleConnection conn,
                                          String dbLoginUserName,
                                          String dbLoginPassword,
                                          String targetName,
                                          String targetContext,
                                          Locale locale
                                          ) throws AdminObjectException
  {
    java.util.List dbVerifyVec  = null;    
    String hostName = null;
    // The host name looked up for the target is passed to DBVerify as a "host" value.
    hostName = StreamSetupCommandHandler.getInstance().getHostName(conn, targetName,targetContext);
    dbVerifyVec = DBVerify.verifyCredentials(conn,
                                                     dbLoginUserName,
                                                     dbLoginPassword,
                                                     hostName,
                                                     "host",
                                                     locale 
                                                     );
    
    // Element 2 of the verification result holds the error text. An empty string means the
    // credentials passed. Any other text is thrown, so this method never returns false.
    String errorMsg = (String)dbVerifyVec.get(2);
    if ( errorMsg.length()!= 0)
    {
      throw new AdminObjectException(errorMsg);
    }
    return true;
  }

  /**
   * Prepares the String in the parameter for been added into an SQL statement.
   * The string will have quotes before and after.
   * @param str has the string to prepare
   * @return the prepared string
   */
  public static String prepForSQL(String str)
  {
    // The inner call prepares the text for SQL before it is wrapped in quotes.
    return BeanUtils.addQuotes(BeanUtils.prepForSQL(str));
  }  
  
  
  /**
   * @param str
   * @param fromHTML
   */
  public static String prepForSQL(String str, boolean fromHTML)
  {
    // Only input that came from HTML goes through SQL preparation. Other input is just wrapped in
    // quotes, unchanged.
    if (fromHTML)
    {
      return prepForSQL(str);
    }
    else
    {
      return BeanUtils.addQuotes(str);
    }
  }  
}
