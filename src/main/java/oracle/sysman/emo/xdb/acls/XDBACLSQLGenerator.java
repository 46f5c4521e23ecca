package oracle.sysman.emo.xdb.acls;

import java.util.Vector;

import oracle.sysman.emSDK.admObj.BaseAdminObject;
import oracle.sysman.emo.adm.DBObject;
import oracle.sysman.emo.adm.DBObjectSQLGenerator;
import oracle.sysman.emo.xdb.XDBUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * Generates the SQL for creating and editing XMLDB ACLs.
 */

public class XDBACLSQLGenerator extends DBObjectSQLGenerator
{

  private static final Category m_logger = Category.getInstance("em.xdb");

  /**
   * Gets the SQL string for Creating ACL with the given name.
   *
   * The ACL resource is created with DBMS_XDB.CreateResource
   * and its owner is then set to the schema name.
   * @param BaseAdminObject  object
   * @return String the SQL string
   */

  public String getCreateSQL(BaseAdminObject obj)
  {


    logDebugMessage(  " ###### XDBACLSQLGenerator.getCreateSQL() called... ");

    StringBuffer sb = new StringBuffer();

    // local variable(s)
    XDBACLObject objAcl = (XDBACLObject) obj;
   
    // The path is escaped once here and reused unchanged in the UPDATE below. Doubling it again
    // there would corrupt the match.
    String ACLName = escapeLiteral(XDBUtil.getFullPath(objAcl.getACLFileLocation(), objAcl.getACLFileName()));
    sb.append("DECLARE\n");
    sb.append("retBool BOOLEAN;\n");	
    sb.append("BEGIN\n");
    // CreateResource and the owner UPDATE share one anonymous block, so both succeed together or
    // neither does.
    sb.append("retBool:=DBMS_XDB.CreateResource(" + "\'" + ACLName + "\',\'");
    sb.append(escapeLiteral(objAcl.getDataAsXML()) + "\');\n");

    // set the owner of the new resource
    sb.append("UPDATE resource_view SET res = UPDATEXML( res, '");
    sb.append("/Resource/Owner/text()" );
    sb.append("', '");
    sb.append(escapeLiteral(objAcl.getSchemaName()));
    sb.append("') WHERE any_path = '");
    sb.append(ACLName + "';\n");
    sb.append("END;\n");

    logDebugMessage("SQL Returned is:" + sb.toString() );

    logDebugMessage(  " ###### XDBACLSQLGenerator.getCreateSQL() completed ....");

    return sb.toString();
  }


  /**
   * Gets the SQL String for editing the object with a given name
   * @param BaseAdminObject obj
   * @return String the SQL string, empty if nothing changed
   */

  public String getEditSQL(BaseAdminObject obj)
  {


    logDebugMessage(  " ###### XDBACLSQLGenerator.getEditSQL() called... " );

    // local variable(s)
    StringBuffer sSB = new StringBuffer();
    XDBACLObject objACL = (XDBACLObject) obj;



    // When attributes are unchanged the result is an empty string, not null, meaning there is
    // nothing to run.
    if ( !objACL.getCurrentAttributes().equals(objACL.getOriginalAttributes()) )
    {
      sSB.append( "UPDATE resource_view r\n");
      sSB.append( "SET r.res=UPDATEXML(res, '/a:Resource/a:Contents/b:acl','\n");
      sSB.append( escapeLiteral(objACL.getDataAsXML())  + "',\n");
      sSB.append( "'xmlns:a=\"http://xmlns.oracle.com/xdb/XDBResource.xsd\" xmlns:b=\"http://xmlns.oracle.com/xdb/acl.xsd\"'");
      // The row is matched on the file name alone, so any_path must equal that exact value.
      sSB.append( ") WHERE r.any_path = '" + escapeLiteral(objACL.getACLFileName()) + "'");
    }


    logDebugMessage(  " ###### XDBACLSQLGenerator.getEditSQL() completed... " );

    return  sSB.toString();
  }


  /**
   * No SQL is generated for dropping an ACL.
   * @param DBObject obj
   * @return Vector always null
   */

  public Vector getDropSQLs(DBObject obj)
  {
    // Returns null rather than an empty Vector.
    Vector vtCmds = null;

    return vtCmds;
  }

  /**
   * Doubles single quotes so the value can be placed inside a SQL
   * string literal.
   */
  private static String escapeLiteral(String sVal)
  {
    if (sVal == null)
      return null;
    // An input of O'Brien becomes O''Brien, which reads back as O'Brien inside quotes. Null stays
    // null, and concatenating it yields the text null.
    return sVal.replace("'", "''");
  }

  /**
   * Logs a message at the given priority.
   * Debug messages are logged only when debug logging is enabled.
   *
   * @param sMsg - String containing the message.
   * @param level - priority to log at.
   */


  protected void logMessage(String sMsg, Priority level)
  {
    // DEBUG requests go through the guarded path so that a disabled debug level writes nothing.
    if (level.equals(Priority.DEBUG) == true)
      logDebugMessage(sMsg);
    else
      m_logger.log(level, sMsg);

  }

  /**
 * Logs an exception at the given priority.
 * Debug messages are logged only when debug logging is enabled.
 *
 * @param sMsg - String containing the message.
 * @param ex - Throwable object to log.
 * @param level - priority to log at.
 */
  protected void logException(String sMsg, Throwable ex, Priority level)
  {
    if (level.equals(Priority.DEBUG) == true)
      logDebugMessage(sMsg, ex);
    else
      m_logger.log(level, sMsg, ex);
  }

  protected void logDebugMessage(String sMsg)
  {
  {

    if (m_logger.isDebugEnabled() == true)
      m_logger.log(Priority.DEBUG, sMsg);

  }
  }

  /**
 * Logs a message with an exception at debug priority,
 * if debug logging is enabled.
 *
 * @param sMsg - String containing the message.
 * @param ex - Throwable object to log.
 */
  protected void logDebugMessage(String sMsg, Throwable ex)
  {

    {
      if (m_logger.isDebugEnabled() == true)
        m_logger.log(Priority.DEBUG, sMsg, ex);

    }
  }


}
