package oracle.sysman.emo.adm;

/**
 *  Some SQL are reused in more than one object operations. Those go in this list to avoid
 *  duplication. 
 */
public class DBObjectCommandSQLList
{
  /**
   * Templates filled by doSubs. The name sits inside double quotes, so it is used case-sensitively
   * as a quoted identifier.
   */
  public final static String ProfileDrop    = "DROP PROFILE \"%s\"";
  public final static String RoleDrop       = "DROP ROLE \"%s\"" ;
  public final static String UserDrop       = "DROP USER \"%s\"";
  public final static String UserLock       = "ALTER USER \"%s\" ACCOUNT LOCK";
  public final static String UserUnlock     = "ALTER USER \"%s\" ACCOUNT UNLOCK";
  public final static String UserExpirepasswd = "ALTER USER \"%s\" PASSWORD EXPIRE";

  /**
   * The first %s takes the object type keyword, such as TABLE, and the second takes the quoted
   * object name.
   */
  public final static String DropObject    = "DROP %s \"%s\"";
}
