package oracle.sysman.emo.util;

/**
 * This class provides a list of SQL statements used by other classes.
 *
 * @see oracle.sysman.emo.util.ResolverSQLList
 */
class ResolverSQLList
{
  /**
   * SQL Command ID and Name
   */
  static final  String  sqlCommandIdToName10i =                         "SELECT action, name FROM audit_actions";

  /**
   * SQL Service IDs and Name
   */
  static final  String  getServices  =                                  "SELECT name_hash, name FROM all_services";

  /**
   * SQL Wait Class Query Strings
   */
  static final  String  getWaitClass  =                                 "SELECT UNIQUE(wait_class), wait_class# FROM v$event_name";
  /**
   * This query is the same as the one above but reads CLASS and CLASS# instead of WAIT_CLASS and
   * WAIT_CLASS#. It is used where the view has those column names.
   */
  static final  String  getWaitClassBeta2  =                            "SELECT UNIQUE(class), class# FROM v$event_name";

  /**
   * SQL User Name Query Strings
   */
  static final  String  getUserNamesQuick  =                            "SELECT user#, name FROM sys.user$ WHERE ";  
  /**
   * Both user-name queries end in "WHERE ", so the caller must append a condition before running
   * them.
   */
  static final  String  getUserNames  =                                 "SELECT user_id, username FROM all_users WHERE ";
  
  /**
   * SQL Object Batch Size
   */
  static final int objSqlBatchSize = 10;
  
  /**
   * SQL Object Query String
   */
  static final  String  objSql =
        "SELECT object_id, owner, object_name, object_type FROM dba_objects WHERE " +
            "object_id in (?,?,?,?,?,?,?,?,?,?)";
  
  /**
   * SQL Datafile Batch Size
   */
  static final int fileSqlBatchSize = 10;

  /**
   * SQL Datafile Query String
   */
  static final  String  fileSql =
        "SELECT df.file#, df.name, ts.name FROM v$datafile df, v$tablespace ts " +
            "where df.ts# = ts.ts# and df.file# in (?,?,?,?,?,?,?,?,?,?)";
  
  /**
   * SQL History Datafile Batch Size
   */
  static final int histFileSqlBatchSize = 10;

  /**
   * SQL History Datafile Query String
   */
  static final  String  histFileSql =
        "SELECT df.file#, df.filename, df.tsname FROM dba_hist_datafile df, v$database db WHERE df.dbid = db.dbid " +
            "AND df.file# in (?,?,?,?,?,?,?,?,?,?) " +
            "ORDER BY df.file#, df.creation_change#";
  
  /**
   * SQL Parameter Name Hash and Name Mapping Query String
   */
  static	String	parameterNameSQL =
    "select parameter_hash, parameter_name from dba_hist_parameter_name where dbid = ?";
  
  /**
   * SQL Statistic Name Id and Name Mapping Query String
   */
  static String statisticNameSQL =
    "select stat_id, stat_name from dba_hist_stat_name where dbid = ?";
  
  /**
   *  Event id and name query for a given dbid
   */
  static	final	String	dbid_waitClassInfo  = "select event_id, event_name from dba_hist_event_name where dbid = ?";

  
  /**
   *  Event and wait class information query
   */
  static	final	String	waitClassInfo = "select event#, event_id, name, wait_class from v$event_name";

  
  /**
   *  Get valid values for the parameters
   */
  static  final String  getValidParameterValues = "select name, value from v$parameter_valid_values";
  
  /**
   *  Event and wait class information query, reading the wait class from the CLASS column
   */
  static	final	String	waitClassInfoBeta2  = "select event#, event_id, name, class from v$event_name";

  /**
   * Query String for StatisticsName
   */
  public static  final    String  GetStatisticNames   = "SELECT name, "+
                                                               "DECODE(class, "+
                                                                          "1, 'User', "+
                                                                          "2, 'Redo',  "+
                                                                          "4, 'Enqueue',"+
                                                                          " 8, 'Cache', "+
                                                                          "16, 'OS',  "+
                                                                          "32, 'Parallel Server', "+
                                                                          "64, 'SQL', "+
                                                                          "40, 'Global Cache', "+
                                                                          "128, 'Debug',"+
                                                                          "'Other')  "+                                            
                                                        "FROM v$statname "+
                                                        "ORDER BY statistic#"; 
    
  /**
   * sql batch size to batch sql_id in sqltext query
   */
  static final int MAX_SQLTEXT_BATCH_SIZE = 10;
  
  /**
   * SQL String with condition on sql_id in batch
   */
  static final String sqlTextRT10i =
        "SELECT sql_id,sql_text from v$sql " +
        " WHERE sql_id in (?,?,?,?,?,?,?,?,?,?)";
  
  /**
   * query to get sql_text from dba_hist_sqltext for the given batch of SQLIDs
   */
  static final String sqlTextHist10i =
        "SELECT sql_id,sql_text from dba_hist_sqltext " +
        " WHERE dbid = :1 AND sql_id in (?,?,?,?,?,?,?,?,?,?)";
}
