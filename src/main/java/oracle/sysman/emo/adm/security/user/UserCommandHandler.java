package oracle.sysman.emo.adm.security.user;

import java.sql.SQLException;
import java.util.Vector;

import oracle.sysman.emSDK.admObj.AdminObjectContext;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emo.adm.DBObjectCommandException;
import oracle.sysman.emo.adm.DBObjectCommandHandler;
import oracle.sysman.util.jdbc.EMConnection;

/**
 * UserCommandHandler is the concrete Command Handler that is associated with 
 * a User.<P>
 */

public class UserCommandHandler extends DBObjectCommandHandler
{
  private static UserCommandHandler  s_userCommandHandler = null;
  
  /**
   *  constructor
   */
  private UserCommandHandler() {}

  
  /**
   * Do substitutions to the delete SQL. The one instance where we must insert the name of the object
   * into the SQL.
   */
  protected String getDeleteSQL(AdminObjectContext doc)
      throws DBObjectCommandException
  {
    String[] substitutions = new String[1];
    // The name is placed inside double quotes, making it a case-sensitive quoted identifier, so
    // embedded quotes must be doubled first.
    substitutions[0] = escapeQuotedIdentifier(getObjectName(doc));
    return doSubs("DROP USER \"%s\"", substitutions);
  }
  
  /**
   * Do substitutions to the delete SQL. The one instance where we must insert the name of the object
   * into the SQL.
   */
  protected String[] getDeleteSQLs(AdminObjectContext doc)
      throws DBObjectCommandException
  {
    // Expects the "onames" context attribute to hold a Vector of name strings; a missing attribute
    // throws here. One DROP statement is built per name, in the Vector's order.
    Vector onames = (Vector)doc.getContextAttribute("onames");
    int len = onames.size();
    String ret[] = new String[len];
    for(int i=0; i< len; i++)
    {
      String[] substitutions = new String[1];
      substitutions[0] = escapeQuotedIdentifier((String) onames.elementAt(i));
      ret[i] = doSubs("DROP USER \"%s\"", substitutions);
    }
    return ret;
  }

  /**
   * Unlock a user.
   */
  public Object onUnlockUser(EMConnection conn, AdminObjectContext doc)
      throws SQLException, DBObjectCommandException
  {
    // Parameters are checked before any DDL runs, so invalid input issues no statement.
    validateParameters(conn, doc);
    executeDDL(conn, getUnlockUserSQL(doc));
    return null;
  }
  
  /**
   * This function returns the SQL string to be executed for locking a user.
   */
  protected String getLockUserSQL(AdminObjectContext doc)
      throws DBObjectCommandException
      {
    String[] substitutions = new String[1];
    substitutions[0] = escapeQuotedIdentifier(getObjectName(doc));
    return doSubs("ALTER USER \"%s\" ACCOUNT LOCK", substitutions);
      }
  
  /**
   * Lock a user.
   */
  public Object onLockUser(EMConnection conn, AdminObjectContext doc)
      throws SQLException, DBObjectCommandException
      {
    validateParameters(conn, doc);
    executeDDL(conn, getLockUserSQL(doc));
    return null;
      }
  
  /**
   * This function returns the SQL string to be executed for unlocking a user.
   */
  protected String getUnlockUserSQL(AdminObjectContext doc)
      throws DBObjectCommandException
  {
    String[] substitutions = new String[1];
    substitutions[0] = escapeQuotedIdentifier(getObjectName(doc));
    return doSubs("ALTER USER \"%s\" ACCOUNT UNLOCK", substitutions);
  }
  
  /**
  * Expire Password
  */
  public Object onExpirePasswd(EMConnection conn, AdminObjectContext doc)
     throws SQLException, DBObjectCommandException
  {
    validateParameters(conn, doc);
    executeDDL(conn, getExpireUserSQL(doc));
    return null;
  }
  
  /**
   * This function returns the SQL string to be executed for expiring a user's password.
   */
  protected String getExpireUserSQL(AdminObjectContext doc)
      throws DBObjectCommandException
  {
    String[] substitutions = new String[1];
    substitutions[0] = escapeQuotedIdentifier(getObjectName(doc));
    return doSubs("ALTER USER \"%s\" PASSWORD EXPIRE", substitutions);
  }

  /**
   * Doubles embedded double quotes so that the name stays within the
   * quoted identifier it is substituted into.
   */
  private static String escapeQuotedIdentifier(String name)
  {
    if (name == null)
      return null;
    // Doubles each embedded quote, so a name like a"b becomes a""b and stays inside the
    // surrounding quotes; null passes through unchanged.
    return name.replace("\"", "\"\"");
  }


  //
  // static
  //
  public static UserCommandHandler getInstance()
  {
    // Lazy creation without synchronization; concurrent first calls may each build their own
    // instance.
    if (s_userCommandHandler == null)
      s_userCommandHandler = new UserCommandHandler();
    return s_userCommandHandler;
  }
  
  /**
   * Overridden here to take care of the CASCADE DELETE condition for users
   * that own objects.
   * @throws oracle.sysman.emSDK.admObj.AdminObjectException
   * @throws oracle.sysman.emo.adm.DBObjectCommandException
   * @throws java.sql.SQLException
   */
  public Object commandIssued(String action, EMConnection conn, AdminObjectContext doc)
      throws SQLException, DBObjectCommandException, AdminObjectException
  {
    // DELETE first loads the full user to decide between a plain drop and a cascading drop; every
    // other action goes to the base handler.
    if (action.equals("DELETE"))
    {
      // check if there are any objects owned by the user
      User user = (User)this.getFullyInitializedDBObject(conn, doc);
      // Users owning objects need CASCADE, since a plain DROP USER on them would fail.
      if (user.ownsObjects())
         return onCascadeDelete(conn, doc);
      else
         return super.commandIssued(action, conn, doc);
    }
    // else
    return super.commandIssued(action, conn, doc);
  }
  
  /**
   * This function does the job of deleting a user that owns objects.
   */
  private Object onCascadeDelete(EMConnection conn, AdminObjectContext doc)
     throws SQLException, DBObjectCommandException
  {
    validateParameters(conn, doc);
    
    // CASCADE also removes every object the user owns, so this path is taken only after the
    // ownership check in commandIssued.
    String sql = "DROP USER \"%s\" CASCADE";
    String[] substitutions = new String[1];
    substitutions[0] = escapeQuotedIdentifier(getObjectName(doc));
    executeDDL(conn, doSubs(sql, substitutions));
    return null;
  }
  
}
