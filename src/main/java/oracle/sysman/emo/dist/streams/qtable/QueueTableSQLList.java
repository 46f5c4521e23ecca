package oracle.sysman.emo.dist.streams.qtable;

/**
 * This class holds all constants which are related to Queue Table
 */
public class QueueTableSQLList
{


	/**
	 * SQL for getting the list of queue tables (Streams related)
	 * The parameters passed to this methods are OWNER and Obj name
	 *
	 */
	public static final String GET_QTABLE_LIST =
	  "SELECT T.QUEUE_TABLE, T.OWNER, T.TYPE, "+
	  "COUNT(Q.NAME), DECODE(SUBSTR(T.COMPATIBLE,1,3), '8.0', '8.0', '8.1', '8.1', '10.0'), "+
	  "T.USER_COMMENT FROM SYS.DBA_QUEUE_TABLES T, SYS.DBA_QUEUES Q " +
          "WHERE T.OWNER LIKE ? "+
		  "AND T.QUEUE_TABLE LIKE ? "+
		  "AND T.OWNER = Q.OWNER(+) AND T.QUEUE_TABLE = Q.QUEUE_TABLE(+) "+
		  "GROUP BY T.QUEUE_TABLE, T.OWNER, T.TYPE,"+
		  "T.COMPATIBLE, T.USER_COMMENT";


	/**
	 * SQL for getting the detailed info about a queue table
	 * The parameters passed to this method is Schema Name and Obj Name
	 *
	 */
	public static final String GET_QTABLE_DETAIL =
	  "SELECT T.TABLESPACE_NAME, DECODE(SUBSTR(Q.COMPATIBLE,1,3), '8.0', '8.0', '8.1', '8.1', '10.0'), " +
		  "DECODE(Q.TYPE, 'RAW', 0, 'OBJECT', 1, 2), "+
		  "Q.OBJECT_TYPE, "+
		  "DECODE(Q.RECIPIENTS, 'MULTIPLE',1,0), "+
		  "DECODE(Q.MESSAGE_GROUPING ,'TRANSACTIONAL',1,0)," +
		  "TRIM(Q.SORT_ORDER),"+
		  "Q.USER_COMMENT, "+
		  "Q.PRIMARY_INSTANCE, "+
		  "Q.SECONDARY_INSTANCE "+
		  "FROM SYS.DBA_QUEUE_TABLES Q, SYS.DBA_TABLES T "+
		  "WHERE Q.OWNER = ? "+
		  "AND Q.QUEUE_TABLE = ?  "+
		  "AND Q.OWNER = T.OWNER(+) "+
		  "AND Q.QUEUE_TABLE = T.TABLE_NAME(+)";


  /**
   * Get SQL to retrieve LOB attributes for the given user defined type name
   *
   * '?' values should be set to following -
   * [1] owner of type
   * [2] type name
   */
  public static final String GET_LOB_ATTRS =
    "SELECT A.ATTR_NAME FROM SYS.DBA_TYPE_ATTRS A,SYS.DBA_TYPES T " +
    "WHERE A.OWNER = ? AND A.TYPE_NAME = ? " +
    "AND ( (A.ATTR_TYPE_OWNER = T.OWNER) OR (A.ATTR_TYPE_OWNER IS NULL AND T.OWNER IS NULL)) " +
    "AND A.ATTR_TYPE_NAME = T.TYPE_NAME " +
    "AND T.TYPECODE IN ('CLOB', 'BLOB', 'NCLOB')";


	/**
	 * SQL for editing a queue table.
	 * Note: Queue table name cannot be modified.
	 *
	 */
	public static final String EDIT_QUEUE_TABLE =
		" begin DBMS_AQADM.ALTER_QUEUE_TABLE ("+
		"queue_table  => '%s', " + // QueueTable Name
		"comment      => '%s'); "+  // UserComment
		" end; ";


    /**
     * SQL for creating a queue table.
     *
     *
     */
    public static final String CREATE_QUEUE_TABLE =
        "begin DBMS_AQADM.CREATE_QUEUE_TABLE ("+
		  "queue_table          => '%s',"+ // QueueTable name
		  "queue_payload_type   => '%s',"+ //Obj or RAW
		  "storage_clause       => '%s',"+ //QueueTable storage clause.
		  "sort_list            => '%s',"+ //QueueTable sort order.
		  "multiple_consumers   => %s,"+ //QueueTable multiple consumers
		  "message_grouping     => %s,"+ //QueueTable message grouping
		  "comment              => %s,"+ //QueueTable comments
		  "compatible           => %s); "+ //QueueTable compatible
		" end; ";

	/**
	 * SQL for migrating queuetable
	 *
	 */
	 public static final String MIGRATE_QUEUE_TABLE =
        "begin DBMS_AQADM.MIGRATE_QUEUE_TABLE (" +
        "queue_table   => '%s'," +  // schname.qtabname
        "compatible    => '%s'); end; ";

	/**
	 * SQL for deleting a queue table
	 *
	 */
	 public static final String DELETE_QUEUE_TABLE =
		" begin DBMS_AQADM.DROP_QUEUE_TABLE (" +
		"queue_table   => '%s'," + // schname.qtabname
		"force         => %s ); end; ";

}
