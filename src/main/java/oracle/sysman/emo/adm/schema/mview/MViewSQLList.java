/*
 * Holds the SQL and PL/SQL text used for materialized views as public string constants, with no
 * behavior of its own. Most statements take JDBC positional ? binds, usually owner then name.
 * CompileMView is instead a pattern with two %s slots, and CreateTempCLOB and GetTuneImplementSQL
 * use :1 and :2 placeholders. Dates are returned as text in 'MM-dd-yyyy hh24:mi:ss' form. The
 * REWRITE_TABLE statements come in matched create and read variants.
 */
package oracle.sysman.emo.adm.schema.mview;

import oracle.sysman.emo.adm.schema.SchemaSQLList;

public class MViewSQLList extends SchemaSQLList
{

	/**
	 * Outer-joins snapshots to refresh groups, so a snapshot with no group still returns a row. In
	 * that case rowner and rname are null, the concatenation gives '.', and decode turns it into a
	 * single space. The binds here are name first, then owner, the reverse of most statements in
	 * this class.
	 */
	public static final String SnapshotInfo8i =
        "select NVL(to_char(s.last_refresh, 'MM-dd-yyyy hh24:mi:ss'), ' ')," +
        "s.type, " +
        "NVL(s.next, '')," +
        "NVL(to_char(s.start_with, 'MM-dd-yyyy hh24:mi:ss'), ''), " +
        "decode(r.rowner || '.' || r.rname, '.', ' ', r.rowner || '.' || r.rname), " +
        "s.update_log, " +
        "s.table_name, " +
        "s.query, " +
        "s.refresh_method, " +
        "s.master_rollback_seg, " +
        "r.rollback_seg, " +
        "s.refresh_mode, " +
        "s.prebuilt, " +
        "s.updatable, " +
        "s.master_owner, " +
        "s.master, " +
        "s.master_link " +
        "from sys.dba_snapshots s, sys.dba_refresh r " +
        "where name = ? and owner = ? and r.refgroup (+) = s.refresh_group";


    public static final String GetIndexName =
        "select index_name from sys.dba_indexes " +
        " where owner = ? and table_name = ?";


	/**
	 * Counts indexes by table_owner and table_name, leaving out rows whose index_type is 'IOT -
	 * TOP'.
	 */
	public static final String GetNumIndexes =
		"SELECT count(owner||'.'||index_name) FROM sys.dba_indexes " +
		"WHERE table_owner = ? AND table_name = ? AND index_type <> 'IOT - TOP'";

	/**
	 * Counts ind$ rows whose base object io matches the bound owner and name, reading sys base
	 * tables rather than dba_ views. Both binds are matched with LIKE, so % or _ in them act as
	 * wildcards.
	 */
	public static final String GetNumIndexesPriv =
		"SELECT count(i.obj#) " +
        "FROM sys.user$ iu, sys.obj$ io, sys.user$ u, sys.ind$ i, sys.obj$ o " +
        "WHERE iu.name LIKE ? " +
        "AND io.name LIKE ? " +
        "AND iu.user# = io.owner# " +
        "AND u.user# = o.owner# " +
        "AND o.obj# = i.obj# " +
        "AND i.bo# = io.obj# " +
        "AND bitand(i.flags, 4096) = 0 " +
        "AND i.type# <> 4 ";




    public static final String TableSpace8
    = "select tablespace_name from sys.dba_tables where owner = ? and table_name = ?";


    public static final String QueryRewrite
    =
    "select rewrite_enabled from sys.dba_mview_analysis where owner = ? and mview_name = ? ";




    /**
     * Takes no binds; it reads the instance-wide query_rewrite_enabled setting, unlike
     * QueryRewrite, which reads one view's flag.
     */
    public static final String GlobalQueryRewrite =
    "select value from v$parameter where name = 'query_rewrite_enabled' ";

    public static final String LastRefreshDate8i
    =
    "select NVL(to_char(last_refresh_date, 'MM-dd-yyyy hh24:mi:ss'), ' ') from sys.dba_mview_analysis "+
        "where owner = ? and mview_name = ? ";


    public static final String LastRefreshState
    =
        "select staleness from sys.dba_mviews where owner = ? and mview_name = ? ";






    public static final String LastAnalyzeDate =
        "select NVL(to_char(last_analyzed, 'MM-dd-yyyy hh24:mi:ss'), ' ') " +
        "from sys.dba_tables " +
        "where owner = ? and table_name = ? ";


    /**
     * The two %s slots take the owner and the view name, and are substituted into the text before
     * it runs rather than bound.
     */
    public static final String CompileMView =
        "ALTER MATERIALIZED VIEW %s.%s COMPILE";

    public static final String CompileState816 =
        "select compile_state from sys.dba_mviews where owner = ? and mview_name = ? ";





    /**
     * GetExplainMVResult reads mv_capabilities_table, which is the table EXPLAIN_MVIEW fills by
     * default.
     */
    public static final String ExplainMV =
    "BEGIN DBMS_MVIEW.EXPLAIN_MVIEW(?, ?); END;";

    public static final String ExplainRewrite =
    "BEGIN DBMS_MVIEW.EXPLAIN_REWRITE(?, ?, ?); END;";

    public static final String DropTable =
    "DROP TABLE ?";


    public static final String ExplainRewriteCount =
    "SELECT count(*) FROM REWRITE_TABLE";



    /**
     * Deletes only the rows for one STATEMENT_ID, so rows from other explain runs stay in the
     * table.
     */
    public static final String ExplainRewriteDelete =
    "DELETE FROM rewrite_table where STATEMENT_ID=?";

    /**
     * Each result query reads columns that must exist in the table created by the matching
     * ExplainRewriteCreateTable variant. For example, _10g2 reads query_block_no and
     * rewritten_txt, which only the _10g2 layout defines.
     */
    public static final String ExplainRewriteResult_9g =
    "SELECT QUERY, MESSAGE FROM rewrite_table where STATEMENT_ID=? ORDER BY sequence";

    public static final String ExplainRewriteResult_10g =
    "SELECT QUERY, MESSAGE, ORIGINAL_COST, REWRITTEN_COST FROM rewrite_table where STATEMENT_ID=? ORDER BY sequence";

    public static final String ExplainRewriteResult_10g2 =
    "SELECT QUERY, MESSAGE, ORIGINAL_COST, REWRITTEN_COST, MV_OWNER, MV_NAME, QUERY_BLOCK_NO, REWRITTEN_TXT FROM rewrite_table where STATEMENT_ID=? ORDER BY sequence";

    public static final String ExplainRewriteCreateTable_9g =
    "CREATE TABLE REWRITE_TABLE(statement_id VARCHAR2(30),mv_owner VARCHAR2(30),mv_name VARCHAR2(30),sequence INTEGER,query VARCHAR2(2000),message VARCHAR2(512),pass VARCHAR2(3),flags INTEGER,reserved1 INTEGER,reserved2 VARCHAR2(256))";

    public static final String ExplainRewriteCreateTable_10g =
    "CREATE TABLE REWRITE_TABLE(statement_id VARCHAR2(30),mv_owner VARCHAR2(30),mv_name VARCHAR2(30),sequence INTEGER,query VARCHAR2(2000),message VARCHAR2(512),pass VARCHAR2(3),mv_in_msg VARCHAR2(30),measure_in_msg VARCHAR2(30),join_back_tbl VARCHAR2(30),join_back_col VARCHAR2(30),original_cost INTEGER,rewritten_cost INTEGER,flags INTEGER,reserved1 INTEGER,reserved2 VARCHAR2(10))";

    public static final String ExplainRewriteCreateTable_10g2 =
    "CREATE TABLE REWRITE_TABLE(statement_id VARCHAR2(30),mv_owner VARCHAR2(30),mv_name VARCHAR2(30),sequence INTEGER,query VARCHAR2(2000),query_block_no INTEGER,rewritten_txt VARCHAR2(2000),message VARCHAR2(512),pass VARCHAR2(3),mv_in_msg VARCHAR2(30),measure_in_msg VARCHAR2(30),join_back_tbl VARCHAR2(30),join_back_col VARCHAR2(30),original_cost INTEGER,rewritten_cost INTEGER,flags INTEGER,reserved1 INTEGER,reserved2 VARCHAR2(10))";

    public static final String TuneMV = "BEGIN dbms_advisor.tune_mview(?, ?); END;";

    public static final String FreeTempCLOB = "BEGIN DBMS_LOB.FREETEMPORARY(?); END;";

    /**
     * nvl maps a null related_num, msgno or seq to -1, so these numeric columns never come back
     * null.
     */
    public static final String GetExplainMVResult =
    "SELECT capability_name, enabled, related_name, nvl(related_num,-1), nvl(msgno,-1), msgtxt, nvl(seq,-1) FROM mv_capabilities_table WHERE mvowner = ? AND mvname = ? order by seq";

    public static final String GetMVOptionInfo =
    "select degree, NVL(logging, 'UNKNOWN'), cache from sys.dba_tables where owner= ? and table_name = ?";

    public static final String GetMasterTableInfo =
    "select detail_owner, detail_relation, detail_type, detail_alias from sys.dba_summary_detail_tables where owner=? and summary_name= ?";


    /**
     * Creates a temporary CLOB with call duration and no caching, and hands its locator back
     * through the output bind :1. FreeTempCLOB releases such a locator.
     */
    public static final String CreateTempCLOB
     = "DECLARE xclob CLOB; "
     +"BEGIN"
     +" dbms_lob.createtemporary(xclob, FALSE,dbms_lob.CALL); "
     +" :1 := xclob; "
     +"end;";

    // statement to select tuned implementation script for materialized view
    public static final String GetTuneImplementSQL
        =    "select statement from sys.dba_tune_mview where owner=:1 and task_name=:2 and script_type='IMPLEMENTATION' ORDER BY action_id";

}
