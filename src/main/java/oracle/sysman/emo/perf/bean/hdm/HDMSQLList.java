/*
 * Holds, as string constants, the SQL queries and PL/SQL blocks that read advisor tasks, findings,
 * recommendations, actions, rationale and parameters from the dba_advisor views, plus a few that
 * read repository tables (mgmt_targets, mgmt_db_*) by target GUID. Every constant uses positional
 * ? binds, so callers must set values in the order the placeholders appear in the text. Many come
 * in pairs where the _BETA variant reads dba_advisor_parameters, dba_advisor_log or advisor_name
 * in place of dba_advisor_parameters_proj, the tasks status column or advisor_id, and otherwise
 * returns the same columns. The one method, getSnapshotTimesCmd with its helper toSqlLiteral,
 * builds a query whose IN list is inlined as quoted literals rather than bound.
 */
package oracle.sysman.emo.perf.bean.hdm;

public class  HDMSQLList
{

    /**
     * Binds task id, then finding id. The sixth column is a constant empty literal, which Oracle
     * treats as NULL, so callers reading by position must skip it. Grouping on every selected
     * column collapses duplicate action rows, and the highest-benefit recommendation comes first.
     */
    public static final String  REC_DETAILS_FOR_FINDING_SQL = "SELECT a.action_id, r.rec_id, a.message, r.benefit, r.type,'', a.command, a.command_id, a.object_id, a.attr1, a.attr2, a.attr3 "

        + " FROM dba_advisor_recommendations r,  dba_advisor_actions a  WHERE r.task_id=? AND r.rec_id=a.rec_id AND r.task_id=a.task_id AND r.finding_id=? "

        + " GROUP BY a.action_id,r.rec_id, a.message, r.benefit, r.type, a.command,a.command_id, a.object_id,a.attr1, a.attr2, a.attr3"

        + " ORDER BY r.benefit DESC";

    /**
     * Binds the task id twice: first for the recInfo subquery, then for f.task_id. The (+) outer
     * join keeps findings with no recommendations, giving null type and count. A finding whose
     * recommendations have two types yields two rows. Only top-level findings (parent=0) that are
     * neither INFORMATION nor WARNING are listed.
     */
    public static final String  FINDINGS_LIST_SQL = "SELECT f.finding_id,f.message,  f.impact,  recInfo.type,"
        + " recInfo.recCount"

        + " FROM dba_advisor_findings f,"

        + "(SELECT finding_id, count(r.rec_id) recCount,r.type"

        + " FROM dba_advisor_recommendations r"

        + " WHERE task_id=?"

        + " GROUP BY r.finding_id, r.type) recInfo"

        + " WHERE f.task_id=?"
        + " AND f.type<>'INFORMATION'"
        + " AND f.type<>'WARNING'"
        + " AND f.parent=0"
        + " AND  f.finding_id=recInfo.finding_id (+)"

        + "  ORDER BY f.finding_id";

    /**
     * Returns the same five columns in the same order as FINDINGS_LIST_SQL, but from the
     * repository for one target GUID, so both result sets can be read by the same positions.
     */
    public static final String  REP_FINDINGS_LIST_SQL = "SELECT finding_id,message, "
        + " impact_pct, rec_type,rec_count"
        + " FROM "
        + " mgmt_db_latest_hdm_findings"
        + " WHERE target_guid=? "
        + " ORDER BY finding_id";

  /**
   * Binds target name, then target type.
   */
  public static final String  getTargetGuid =
        "SELECT target_guid " +
        "FROM mgmt_targets " +
        "WHERE target_name = ? " +
        "AND target_type = ?";

    /**
     * Returns value before name, one row per parameter present, sorted by name: DB_ELAPSED_TIME,
     * END_SNAPSHOT, END_TIME, START_SNAPSHOT, START_TIME. A parameter absent for the task simply
     * gives no row.
     */
    public static final String  PARAM_INFO_SQL = "SELECT parameter_value,parameter_name"

        + " FROM dba_advisor_parameters_proj"

        + " WHERE task_id=? AND"
        + " (parameter_name='START_SNAPSHOT' OR"
        + " parameter_name='END_SNAPSHOT' OR"
        + " parameter_name='DB_ELAPSED_TIME' OR"
        + " parameter_name='START_TIME' OR"
        + " parameter_name='END_TIME')"

        + " ORDER BY parameter_name";

    public static final String  PARAM_INFO_SQL_BETA = "SELECT parameter_value,parameter_name"

        + " FROM dba_advisor_parameters"

        + " WHERE task_id=? AND"
        + " (parameter_name='START_SNAPSHOT' OR"
        + " parameter_name='END_SNAPSHOT' OR"
        + " parameter_name='DB_ELAPSED_TIME' OR"
        + " parameter_name='START_TIME' OR"
        + " parameter_name='END_TIME')"

        + " ORDER BY parameter_name";

    /**
     * Status and error message come from dba_advisor_tasks; the _BETA form below reads them from
     * dba_advisor_log.
     */
    public static final String  STATUS_SQL =  "SELECT owner, task_name, status,error_message"
		+" FROM dba_advisor_tasks"
		    +" WHERE task_id=?";

    public static final String  STATUS_SQL_BETA =  "SELECT owner, task_name, status,error_message"
		+" FROM dba_advisor_log"
		    +" WHERE task_id=?";

    /**
     * Returns exactly the finding types that FINDINGS_LIST_SQL and GET_RUNS_TIME exclude, with
     * duplicate messages removed.
     */
    public static final String NON_PROBLEM_SQL = "SELECT distinct message FROM dba_advisor_findings WHERE task_id=? AND (type= 'INFORMATION' OR type= 'WARNING')";

    /**
     * Binds task id, then finding id.
     */
    public static final String  FINDING_ADDITIONAL_INFO_SQL = "SELECT more_info FROM dba_advisor_findings WHERE task_id=? AND finding_id=?";

    /**
     * Single bind, the task id. The (+) joins keep rationale rows with no matching advisor object,
     * leaving the object columns null. Ordering by rec_id keeps each recommendation's rationale
     * rows together.
     */
    public static final String  RATIONALE_SQL = "SELECT r.message,r.object_id,r.rec_id,o.type_id, o.attr1, o.attr2, o.attr3, o.attr4"
        + " FROM dba_advisor_rationale r, dba_advisor_objects o"
        + " WHERE r.task_id=? "
        + "AND r.message IS NOT NULL AND r.task_id=o.task_id(+) AND r.object_id =o.object_id(+)"
        + " ORDER BY r.task_id,r.rec_id";

    /*
    *SELECT all child nodes for a given finding_id
    */
public static final String  FINDING_TREE_SQL = "SELECT  finding_id,parent,message, impact,level,more_info " +
                                                "FROM " +
                                                "(SELECT finding_id,parent,message, impact,more_info FROM dba_advisor_findings WHERE task_id=?)" +
                                                "X START WITH finding_id=? " +
                                                " CONNECT BY parent=PRIOR finding_id";


  /**
   * Counts distinct findings per task and period for one target GUID.
   */
  public static final String TASK_INFO_FROM_REPOSITORY =
        "SELECT distinct task_id, start_time, end_time, count(distinct finding_id) " +
        "FROM mgmt_db_latest_hdm_findings " +
        "WHERE target_guid=? " +
        "GROUP BY task_id, start_time, end_time";

  /**
   * Filters out rows whose task_available is -1; the meaning of other values is left to the
   * caller.
   */
  public static final String HDMRUN_EXISTS_FROM_REPOSITORY =
        "SELECT task_available " +
                "FROM mgmt_db_hdm_metric_helper " +
          "WHERE target_guid=? AND task_available!=-1";

    public static final String GET_TASK_NAME = "SELECT task_name FROM dba_advisor_tasks WHERE task_id=?";
    public static final String GET_TASK_ID = "SELECT task_id FROM dba_advisor_tasks WHERE task_name=?";
/**
 * Descending name order is not applied here, so END_TIME comes before START_TIME in the two rows
 * returned.
 */
public static final String GET_TASK_TIME_PERIOD = "SELECT parameter_value,parameter_name "

        + "FROM dba_advisor_parameters_proj "

        + "WHERE task_id=? AND (parameter_name='START_TIME' OR parameter_name='END_TIME') "

        + "ORDER BY parameter_name";

   public static final String GET_TASK_TIME_PERIOD_BETA = "SELECT parameter_value,parameter_name "

        + "FROM dba_advisor_parameters "

        + "WHERE task_id=? AND (parameter_name='START_TIME' OR parameter_name='END_TIME') "

        + "ORDER BY parameter_name";

/**
 * Rows valued 'UNUSED' are dropped, and descending name order puts END_TIME before END_SNAPSHOT.
 * So the first row is END_TIME when it is set, and END_SNAPSHOT when END_TIME is 'UNUSED' or
 * missing.
 */
public static final String GET_TASK_END_TIME =
	"SELECT parameter_value,parameter_name " +
 	"FROM dba_advisor_parameters_proj " +
        "WHERE task_id=? AND parameter_name in ('END_TIME', 'END_SNAPSHOT') AND parameter_value!='UNUSED' " +
 	"order by parameter_name desc";

public static final String GET_TASK_END_TIME_BETA =
	"SELECT parameter_value,parameter_name " +
 	"FROM dba_advisor_parameters " +
        "WHERE task_id=? AND parameter_name in ('END_TIME', 'END_SNAPSHOT') AND parameter_value!='UNUSED' " +
 	"order by parameter_name desc";

	//PLSQL blocks

    public static final String CREATE_HDM_TASK = "begin   sys.dbms_advisor.create_task('ADDM', ?, ?, NULL, NULL); end; ";
    /**
     * Like the other blocks below, runs a dbms_advisor procedure in an anonymous block; binds go
     * to the procedure arguments in order.
     */
    public static final String RESET_TASK="begin " +
    "  sys.dbms_advisor.reset_task(?); " +
                                    "end; ";
    public static final String SET_TASK_PARAMETER =
                                    "begin " +
                                    "  sys.dbms_advisor.set_task_parameter(?, ?, ?); " +
                                    "end; ";
    public static final String EXECUTE_TASK = "begin " +
                                    "  sys.dbms_advisor.execute_task(?); " +
                                    "end; ";
  /**
   * Binds four values in this order: lower and upper bound on end time, instance, database id.
   * decode maps an END_TIME of 'UNUSED' to null before conversion, so such tasks fail both range
   * tests and drop out. The outer join to f leaves num_findings null for tasks with no problem
   * findings. The optimizer hints fix join order and method.
   */
  public static final String GET_RUNS_TIME =
    "SELECT /*+ NO_MERGE(t) USE_NL(t) USE_NL(p) ORDERED */ " +
    "       t.task_id, t.task_name, " +
    "       to_timestamp(p.parameter_value, 'MM-DD-YYYY HH24:MI:SS'), f.num_findings" +
    " FROM   (SELECT task_id, task_name" +
    "         FROM   dba_advisor_tasks" +
    "         WHERE  advisor_id = 1" +
    "        ) t," +
    "        dba_advisor_parameters_proj p," +
    "        dba_advisor_parameters_proj p1," +
    "        dba_advisor_parameters_proj p2," +
    " (SELECT task_id,COUNT(finding_id) num_findings" +
    " FROM  dba_advisor_findings " +
    " WHERE type<>'INFORMATION' " +
    " AND type<>'WARNING'" +
    " GROUP BY task_id) f " +
    "WHERE  p.task_id = t.task_id" +
    "   AND  p.parameter_name = 'END_TIME'" +
    "   AND  to_timestamp(decode(p.parameter_value, 'UNUSED', null," +
    "               p.parameter_value), 'MM-DD-YYYY HH24:MI:SS')" +
    "               >= ?" +
    "   AND  to_timestamp(decode(p.parameter_value, 'UNUSED', null," +
    "               p.parameter_value), 'MM-DD-YYYY HH24:MI:SS')" +
    "               <= ?" +
    "   AND  p1.task_id = t.task_id" +
    "   AND  p1.parameter_name = 'INSTANCE'" +
    "   AND  p1.parameter_value = to_char(?)" +
    "   AND  p2.task_id = t.task_id" +
    "   AND  p2.parameter_name = 'DB_ID'" +
    "   AND  p2.parameter_value = to_char(?)" +
    "   AND  t.task_id=f.task_id(+)";

   /**
    * Same binds and columns as GET_RUNS_TIME; tasks are chosen by advisor_name and parameters come
    * from dba_advisor_parameters.
    */
   public static final String GET_RUNS_TIME_BETA =
    "SELECT /*+ NO_MERGE(t) USE_NL(t) USE_NL(p) ORDERED */ " +
    "       t.task_id, t.task_name, " +
    "       to_timestamp(p.parameter_value, 'MM-DD-YYYY HH24:MI:SS'), f.num_findings" +
    " FROM   (SELECT task_id, task_name" +
    "         FROM   dba_advisor_tasks" +
    "         WHERE  advisor_name = 'ADDM'" +
    "        ) t," +
    "        dba_advisor_parameters p," +
    "        dba_advisor_parameters p1," +
    "        dba_advisor_parameters p2," +
    " (SELECT task_id,COUNT(finding_id) num_findings" +
    " FROM  dba_advisor_findings" +
    " WHERE " +
    " type<>'INFORMATION'" +
    " AND type<>'WARNING'" +
    " GROUP BY task_id) f " +
    "WHERE  p.task_id = t.task_id" +
    "   AND  p.parameter_name = 'END_TIME'" +
    "   AND  to_timestamp(decode(p.parameter_value, 'UNUSED', null," +
    "               p.parameter_value), 'MM-DD-YYYY HH24:MI:SS')" +
    "               >= ?" +
    "   AND  to_timestamp(decode(p.parameter_value, 'UNUSED', null," +
    "               p.parameter_value), 'MM-DD-YYYY HH24:MI:SS')" +
    "               <= ?" +
    "   AND  p1.task_id = t.task_id" +
    "   AND  p1.parameter_name = 'INSTANCE'" +
    "   AND  p1.parameter_value = to_char(?)" +
    "   AND  p2.task_id = t.task_id" +
    "   AND  p2.parameter_name = 'DB_ID'" +
    "   AND  p2.parameter_value = to_char(?)" +
    "   AND  t.task_id=f.task_id(+)";


/**
 * Binds database id before instance, the reverse of GET_RUNS_TIME. Returns each failed task's id,
 * name and END_SNAPSHOT value.
 */
public static final String GET_ERROR_RUNS =
    "SELECT t.task_id, t.task_name, p1.parameter_value" + " FROM dba_advisor_tasks t, dba_advisor_parameters_proj p1, dba_advisor_parameters_proj p2, dba_advisor_parameters_proj p3" +
    " WHERE t.task_id=p1.task_id and t.task_id=p2.task_id and t.task_id=p3.task_id and t.advisor_id=1 and t.status='FATAL ERROR'" + " and p1.parameter_name='END_SNAPSHOT'" +
    " and p2.parameter_name='DB_ID'" + " and p2.parameter_value=to_char(?)" + " and p3.parameter_name='INSTANCE'" + " and p3.parameter_value=to_char(?)";

/**
 * Same binds as GET_ERROR_RUNS, but the FATAL ERROR status is taken from dba_advisor_log.
 */
public static final String GET_ERROR_RUNS_BETA =
    "SELECT t.task_id, t.task_name, p1.parameter_value" + " FROM dba_advisor_tasks t, dba_advisor_log l,dba_advisor_parameters p1, dba_advisor_parameters p2, dba_advisor_parameters p3" +
    " WHERE t.task_id=l.task_id and t.task_id=p1.task_id and t.task_id=p2.task_id and t.task_id=p3.task_id and t.advisor_name='ADDM' and l.status='FATAL ERROR'" + " and p1.parameter_name='END_SNAPSHOT'" +
    " and p2.parameter_name='DB_ID'" + " and p2.parameter_value=to_char(?)" + " and p3.parameter_name='INSTANCE'" + " and p3.parameter_value=to_char(?)";

/**
 * Binds dbid, instance number, snapshot id.
 */
public static final String GET_SNAPSHOT_TIME =
  "SELECT end_interval_time from dba_hist_snapshot where dbid=? and instance_number=? and snap_id=? ";

 /**
  * Binds task id, task id, finding id. The inner join drops actions whose object_id has no row in
  * dba_advisor_objects; rows come grouped by recommendation.
  */
 public static final String SQL_TEXT_FOR_ACTION =
 "SELECT o.object_id, o.attr1,o.attr2, o.attr4,o.type_id,act.rec_id, act.action_id, act.command_id"
     +" FROM "
     + "(SELECT  task_id, object_id, attr1,attr2, attr4,type_id"
     +" FROM dba_advisor_objects "
     +" WHERE task_id=?) o,"
     +"(SELECT a.task_id,a.rec_id,a.action_id,a.command_id, a.object_id "
     +" FROM dba_advisor_actions a,dba_advisor_recommendations r"
     +" WHERE r.task_id=? AND r.finding_id=? AND r.task_id=a.task_id AND r.rec_id=a.rec_id) act"
     +" WHERE o.task_id=act.task_id AND o.object_id=act.object_id ORDER BY act.rec_id";

/**
 * Binds five values: snapshot id, then task id three times, then finding id. Only actions with
 * command_id=1 are kept, and each sql_id gets the largest plan hash recorded in that snapshot.
 */
public static final String TEMP_SQL_TEXT_FOR_ACTION = "SELECT object_id, attr1,sqlhist.plan_hash , attr4"
    +" FROM dba_advisor_objects o,"
     +"(SELECT sql_id, MAX(PLAN_HASH_VALUE) plan_hash"
     +" FROM dba_hist_sqlstat"
     +" WHERE snap_id=? GROUP BY sql_id) sqlhist"
     +" WHERE task_id=? AND object_id IN "
     +"(SELECT object_id FROM dba_advisor_actions "
     +"WHERE task_id=? AND command_id=1 AND rec_id "
     +"IN (SELECT rec_id FROM dba_advisor_recommendations WHERE task_id=? AND finding_id=?))"
     +"AND o.attr1=sqlhist.sql_id";


/**
 * Binds end snapshot, start snapshot, instance, database id; all are compared against text
 * parameter values, the last two after to_char.
 */
public static final String TASKID_FROM_ENDSNAPSHOT_SQL =

    "SELECT pend.task_id" +
    " FROM   dba_advisor_parameters_proj pend," +
    "        dba_advisor_parameters_proj pstart," +
    "        dba_advisor_parameters_proj p1," +
    "        dba_advisor_parameters_proj p2" +
    " WHERE  pend.task_id = pstart.task_id" +
    "   AND  pend.task_id = p1.task_id" +
    "   AND  pend.task_id = p2.task_id" +
    "   AND  pend.parameter_name = 'END_SNAPSHOT'" +
    "   AND  pend.parameter_value = ?" +
    "   AND  pstart.parameter_name = 'START_SNAPSHOT'" +
    "   AND  pstart.parameter_value = ?" +
    "   AND  p1.parameter_name = 'INSTANCE'" +
    "   AND  p1.parameter_value = to_char(?)" +
    "   AND  p2.parameter_name = 'DB_ID'" +
    "   AND  p2.parameter_value = to_char(?)";

public static final String TASKID_FROM_ENDSNAPSHOT_SQL_BETA =
    "SELECT pend.task_id" +
    " FROM   dba_advisor_parameters pend," +
    "        dba_advisor_parameters pstart," +
    "        dba_advisor_parameters p1," +
    "        dba_advisor_parameters p2" +
    " WHERE  pend.task_id = pstart.task_id" +
    "   AND  pend.task_id = p1.task_id" +
    "   AND  pend.task_id = p2.task_id" +
    "   AND  pend.parameter_name = 'END_SNAPSHOT'" +
    "   AND  pend.parameter_value = ?" +
    "   AND  pstart.parameter_name = 'START_SNAPSHOT'" +
    "   AND  pstart.parameter_value = ?" +
    "   AND  p1.parameter_name = 'INSTANCE'" +
    "   AND  p1.parameter_value = to_char(?)" +
    "   AND  p2.parameter_name = 'DB_ID'" +
    "   AND  p2.parameter_value = to_char(?)";

    /**
     * Binds lower bound on end time, instance, database id. There is no upper bound, and rows are
     * in ascending task id order, so the first row is the lowest task id ending at or after the
     * bound.
     */
    public static final String TASKID_FROM_TIMECONTEXT_SQL =
    "SELECT p.task_id " +
    " FROM   dba_advisor_parameters_proj p, dba_advisor_parameters_proj p1, dba_advisor_parameters_proj p2" +
    " WHERE p.parameter_name = 'END_TIME'" +
    " AND to_timestamp(decode(p.parameter_value, 'UNUSED', null," +
    "p.parameter_value), 'MM-DD-YYYY HH24:MI:SS')" +
    " >= ?" +
    "   AND  p1.task_id = p.task_id" +
    "   AND  p1.parameter_name = 'INSTANCE'" +
    "   AND  p1.parameter_value = to_char(?)" +
    "   AND  p2.task_id = p.task_id" +
    "   AND  p2.parameter_name = 'DB_ID'" +
    "   AND  p2.parameter_value = to_char(?)" +
    " ORDER BY p.task_id";
   public static final String TASKID_FROM_TIMECONTEXT_SQL_BETA =
    "SELECT p.task_id " +
    " FROM   dba_advisor_parameters p, dba_advisor_parameters p1, dba_advisor_parameters p2" +
    " WHERE p.parameter_name = 'END_TIME'" +
    " AND to_timestamp(decode(p.parameter_value, 'UNUSED', null," +
    "p.parameter_value), 'MM-DD-YYYY HH24:MI:SS')" +
    " >= ?" +
    "   AND  p1.task_id = p.task_id" +
    "   AND  p1.parameter_name = 'INSTANCE'" +
    "   AND  p1.parameter_value = to_char(?)" +
    "   AND  p2.task_id = p.task_id" +
    "   AND  p2.parameter_name = 'DB_ID'" +
    "   AND  p2.parameter_value = to_char(?)" +
    " ORDER BY p.task_id";

  /**
   * Takes no binds; the instance comes from the session via sys_context. The ORDER BY must sit
   * inside the subquery, because Oracle assigns rownum before an ORDER BY at the same level;
   * filtering rownum = 1 outside then yields the most recently created completed task.
   */
  public static final String LATEST_TASK_ID_SQL =
    "SELECT task_list.task_id" +
    " FROM " +
    "(SELECT  t.task_id, t.created" +
    " FROM dba_advisor_tasks t, dba_advisor_parameters p, dba_advisor_log l" +
    " WHERE t.advisor_name='ADDM' " +
    "AND t.task_id = p.task_id" +
    " AND t.task_id = l.task_id" +
    " AND t.owner = p.owner" +
    " AND t.owner = l.owner" +
    " AND l.status = 'COMPLETED'" +
    " AND p.parameter_name = 'INSTANCE'" +
    " AND p.parameter_value = sys_context('USERENV','INSTANCE')" +
    " ORDER BY t.created DESC)  task_list where rownum = 1 ";


  public static final String OBJECT_DETAILS_SQL="SELECT owner, object_name, object_type "
      +"from dba_objects "
      +" WHERE object_id=?";

  /**
   * The first ? is the function result and must be registered as an output parameter; the second
   * is the task name.
   */
  public static final String  HDM_REPORT_SQL_BETA = "begin "
                                                + "? := dbms_advisor.get_task_report(?,'TEXT','TYPICAL');  end;";

  /**
   * Same as the form above, with a third bind passed as the argument after the 'ALL' section
   * value.
   */
  public static final String  HDM_REPORT_SQL = "begin "
                                                 + "? := dbms_advisor.get_task_report(?,'TEXT','TYPICAL','ALL',?);  end;";



  // for GET CURRENT INSTANCE VALUE  for a given parameter_name

public static final String GET_CURRENT_PARAM_VALUE = "SELECT value "
                                                 + "FROM v$system_parameter "
                                                 + "WHERE name=?";


  /**
   * Builds a query for snapshot end times in which dbid and instance_number stay as the first two
   * binds while the snapshot ids are written in as literals. For {"101","102"} the text ends with
   * "snap_id in ('101','102')".
   */
  public static final String getSnapshotTimesCmd(String[] snapShots)
  {
      StringBuffer cmd = new StringBuffer("SELECT snap_id, end_interval_time from dba_hist_snapshot ");
      cmd.append("where dbid=? and instance_number=? and snap_id in ");
      cmd.append('(');
      for(int i=0; i<snapShots.length;i++)
      {
          // A comma goes before every element except the first, so no trailing separator is
          // produced.
          if(i!=0)
              cmd.append(',');
          // Each id is quoted by toSqlLiteral; a null element becomes the bare word NULL.
          cmd.append(toSqlLiteral(snapShots[i]));
      }
      cmd.append(')');
      return cmd.toString();
  }

  /**
   * Turns a string into a single-quoted SQL literal, or NULL for a null input. Embedded quotes are
   * doubled, so ab'c becomes 'ab''c'.
   */
  private static String toSqlLiteral(String value)
  {
      if(value == null)
          return "NULL";
      StringBuffer literal = new StringBuffer("'");
      for(int i=0; i<value.length(); i++)
      {
          char c = value.charAt(i);
          // Doubling the quote keeps it inside the literal instead of ending it.
          if(c == '\'')
              literal.append('\'');
          literal.append(c);
      }
      literal.append('\'');
      return literal.toString();
  }
     //verify if SQL Tuning history is available

	public static final String GET_SQL_TUNING_HISTORY_AVAILABLE=	"SELECT o.attr1"
 	+" FROM dba_advisor_log l, dba_advisor_objects o, dba_advisor_tasks t"
	+" WHERE t.advisor_id=4 AND l.task_id=t.task_id"
	+" AND l.status='COMPLETED' AND o.task_id=t.task_id AND o.type='SQL'";



}
