package oracle.sysman.emo.adm.storage.redoLog;

/**
 * The collection of SQLs used for redo log groups and members.
 */

public class RedoLogSQLList
{
  /**
   * SQL RedoLogMembersInfo
   */
  public static final String RedoLogMembersInfo = "SELECT member FROM v$logfile WHERE group#=?";

  /**
   * SQL RedoLogInfo
   */
  public static final String RedoLogInfo = "SELECT ceil(bytes/1024), thread#, status  FROM v$log WHERE group#=?";

  /**
   * SQL LogGroupNumber
   */
  public static final String LogGroupNumber = "SELECT MIN(group#), MAX(group#) + 1 FROM v$logfile";

  /**
   * SQL AddRedoLogGroup
   */
   public static final String AddRedoLogGroup = "ALTER DATABASE ADD LOGFILE GROUP ? ?";

/**
   * SQL AddRedoLogGroupWithThread
   */
   public static final String AddRedoLogGroupWithThread = "ALTER DATABASE ADD LOGFILE THREAD ? GROUP ? ?";
   
  /**
   * SQL AddRedoLogMember
   */
  public static final String AddRedoLogMember = "ALTER DATABASE ADD LOGFILE MEMBER ? TO GROUP ?";

  /**
   * SQL DropRedoLogGroup
   */
  public static final String DropRedoLogGroup = "ALTER DATABASE DROP LOGFILE GROUP %s";

  /**
   * SQL RenameRedoLogMember
   */
  public static final String RenameRedoLogMember = "ALTER DATABASE RENAME FILE ? TO ?";

  /**
   * SQL DropRedoLogMember
   */
  public static final String DropRedoLogMember = "ALTER DATABASE DROP LOGFILE MEMBER ?";

}
