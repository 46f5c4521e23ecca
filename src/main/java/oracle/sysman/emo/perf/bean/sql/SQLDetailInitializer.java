package oracle.sysman.emo.perf.bean.sql;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

import oracle.jdbc.OracleCallableStatement;
import oracle.sysman.emo.perf.bean.sql.eval.SqlEvaluator;
import oracle.sysman.emo.perf.bean.sql.eval.SqlProblem;
import oracle.sysman.emo.perf.bean.sql.eval.SqlProblemClass;
import oracle.sysman.emo.perf.bean.sqlt.StatementResults;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
* Base class for initializing SQLDetail object for (real-time or historical display). 
* 
* @see SQLDetail
* @see SqlEntity
*/
public abstract class SQLDetailInitializer {
	/**
	 * Each *_INIT constant is a distinct bit, so callers combine them with | and test them with &.
	 */
	protected static final Category s_log = Category.getInstance("em.db.perf.sql");

	public static final int SQL_TEXT_INIT = 0x0001;
	public static final int EXPLAIN_PLAN_INIT = 0x0002;
	public static final int STATISTICS_INIT = 0x0004;
	public static final int ASSESSMENT_INIT = 0x0008;
	public static final int WAIT_INIT = 0x0010;
	public static final int RECOMM_HIS_INIT = 0x0020;

	public static final int SIGNATURES_INIT = 0x0040;
	public static final int PROFILE_OUTLN_INIT = 0x0080;
	public static final int TUNING_RECOMM_INIT = 0x0100;

	public static final int SESS_ACTIVITY_INIT = 0x0200;

	public static final int LIST_PLAN_HASH_INIT = 0x0400;

	//
	// Initialize data
	//
	public void init(SQLDetail aDetail, EMConnection aConnection, int aInit) throws Exception {
		// The return value is discarded, so this call has no effect.
		aDetail.getInitFlag();

		//SQL text
		if( ((aInit & SQL_TEXT_INIT) > 0) && !aDetail.isInitialized(SQL_TEXT_INIT) ){
			initSqlText(aDetail, aConnection);
		}

		//PLAN HASH lIST
		//added to deal with multiple plan hash values situation
		if( (((aInit & STATISTICS_INIT) > 0) ||
			 ((aInit & EXPLAIN_PLAN_INIT) > 0) ||
			 ((aInit & ASSESSMENT_INIT) > 0) ||
			 ((aInit & SIGNATURES_INIT) > 0)
			) &&
			( ((aInit & LIST_PLAN_HASH_INIT) > 0) ||
			  !aDetail.isInitialized(LIST_PLAN_HASH_INIT)
			)
		  ){
			if( !aDetail.isPLSQL() ){
				initPlanHashList(aDetail,aConnection,aInit);
			}
			else{ //PL/SQL - no execution plan - 1 dummy plan hash value
				aDetail.setPlanHashList( new Long[]{new Long(0)} );
			}
			aDetail.setInitialized(LIST_PLAN_HASH_INIT);
		}

		//STATISTICS
		if( ((aInit & STATISTICS_INIT) > 0) && (!aDetail.isInitialized(STATISTICS_INIT) || aDetail.isRealtime()) ){
			initStatistics(aDetail, aConnection);
		}

		//EXPLAIN PLAN
		if( ((aInit & EXPLAIN_PLAN_INIT) > 0) && !aDetail.isInitialized(EXPLAIN_PLAN_INIT) ){
			initExplainPlan(aDetail, aConnection);
		}

		//SQL ASSESSMENT
		if( ((aInit & ASSESSMENT_INIT) > 0) && !aDetail.isInitialized(ASSESSMENT_INIT) ){
			initAssessment(aDetail, aConnection);
		}

		//SIGNATURES
		if( ((aInit & SIGNATURES_INIT) > 0) && !aDetail.isInitialized(SIGNATURES_INIT)){
			initSignatures(aDetail,aConnection);
		}

		//Tuning RECOMMs
		if( (aInit & TUNING_RECOMM_INIT) > 0 ){
			initTuningRecomms(aDetail,aConnection);
		}

		//SQL PROFILES and OUTLINES
		if( (aInit & PROFILE_OUTLN_INIT) > 0 ){
			initProfOutline(aDetail,aConnection);
		}

	}

	/**
	 * Initialize SQL text
	 *
	 * @param aDetail
	 * 		SQL detail component
	 * @param aConnection
	 * 		Database connection
	 * @exception Exception
	 * 		Anything wrong happened
	 */
	abstract protected void doInitSqlText(SQLDetail aDetail, EMConnection aConnection) throws Exception;

	/**
	 * Initialize statistics data
	 *
	 * @param aDetail
	 * 		SQL detail component
	 * @param aConnection
	 * 		Database connection
	 * @exception Exception
	 * 		Anything wrong happened
	 */
	abstract protected void doInitStatistics(SQLDetail aDetail, EMConnection aConnection) throws Exception;

	/**
	 * Initialize explain plan data
	 *
	 * @param aDetail
	 * 		SQL detail component
	 * @param aConnection
	 * 		Database connection
	 * @exception Exception
	 * 		Anything wrong happened
	 */
	abstract protected void doInitExplainPlan(SQLDetail aDetail, EMConnection aConnection) throws Exception;

	abstract protected void initPlanHashList( SQLDetail aDetail, EMConnection aConnection, int init ) throws Exception;

	/**
	 * Initialize SQL text
	 * It is up to the derived class that will use this method.
	 *
	 * @param aDetail
	 * 		SQL detail component
	 * @param aConnection
	 * 		Database connection
	 * @exception Exception
	 * 		Anything wrong happened
	 */
	protected void initSqlText(SQLDetail aDetail, EMConnection aConnection) throws Exception {

		try {
			// Uses the initializer for the current mode first; any failure is swallowed so the
			// other mode can be tried.
			SQLDetailInitializerFactory.getSQLDetailInitializer(aDetail.isRealtime()).doInitSqlText(aDetail, aConnection);
		} catch (Exception e) { 
		}

		String sqlText = aDetail.getSqlText();
		// SQL text was not found by the primary initializer: try the other one
		if (sqlText == null || sqlText.length() == 0) {
			// Exceptions from this fallback propagate, and then SQL_TEXT_INIT stays unset.
			SQLDetailInitializerFactory.getSQLDetailInitializer(!aDetail.isRealtime()).doInitSqlText(aDetail,aConnection);
		}

		// only set the flag when this operation is successful
		aDetail.setInitialized(SQL_TEXT_INIT);
	}

	/**
	 * Initialize statistics data
	 * It is up to the derived class that will use this method.
	 *
	 * @param aDetail
	 * 		SQL detail component
	 * @param aConnection
	 * 		Database connection
	 * @exception Exception
	 * 		Anything wrong happened
	 */
	protected void initStatistics(SQLDetail aDetail, EMConnection aConnection) throws Exception {

		if (!aDetail.isInitialized(SQL_TEXT_INIT)) initSqlText(aDetail, aConnection);

		SQLDetailInitializerFactory.getSQLDetailInitializer(aDetail.isRealtime()).doInitStatistics(aDetail, aConnection);
		if (aDetail.isRealtime() == false) aDetail.setInitialized(STATISTICS_INIT);
	}

	/**
	 * Initialize explain plan data
	 * It is up to the derived class that will use this method.
	 *
	 * @param aDetail
	 * 		SQL detail component
	 * @param aConnection
	 * 		Database connection
	 * @exception Exception
	 * 		Anything wrong happened
	 */
	protected void initExplainPlan(SQLDetail aDetail, EMConnection aConnection) throws Exception {
		if (!aDetail.isInitialized(SQL_TEXT_INIT)) {
			initSqlText(aDetail, aConnection);
		}

		SQLDetailInitializerFactory.getSQLDetailInitializer(aDetail.isRealtime()).doInitExplainPlan(aDetail, aConnection);
		// Looks in the other mode's source when the current plan hash has no plan. Failure of that
		// fallback is ignored only in real-time mode.
		if (aDetail.getExecutionPlan() == null) {
			if (aDetail.isRealtime()) {
				try {
					SQLDetailInitializerFactory.getSQLDetailInitializer(!aDetail.isRealtime()).doInitExplainPlan(aDetail, aConnection);
				} catch (Exception ignore) {}
			} else {
				SQLDetailInitializerFactory.getSQLDetailInitializer(!aDetail.isRealtime()).doInitExplainPlan(aDetail, aConnection);
			}
		}
		
		aDetail.setInitialized(EXPLAIN_PLAN_INIT);
	}

	/**
	 * Initialize SQL assessment data
	 * It is up to the derived class that will use this method.
	 *
	 * @param aDetail
	 * 		SQL detail component
	 * @param aConnection
	 * 		Database connection
	 * @exception Exception
	 * 		Anything wrong happened
	 */
	protected void initAssessment(SQLDetail aDetail, EMConnection aConnection) throws Exception {
		// Re-enters init() so that text, plan and statistics are loaded first. Their flags prevent
		// repeated loading, except statistics in real-time mode.
		init(aDetail, aConnection, SQL_TEXT_INIT | EXPLAIN_PLAN_INIT | STATISTICS_INIT);
		assessment(aDetail);
	}
	private void assessment(SQLDetail aDetail) {
		SqlEntity s = aDetail.getSqlEntity();
		// Problems are cleared first, so repeated assessment does not pile up duplicates.
		s.removeAllSqlProblems();

		SqlEvaluator ev = new SqlEvaluator();
		ev.addProblemClass(new SqlProblemClass(2));
		ev.addProblemClass(new SqlProblemClass(3));
		LinkedList l = ev.evaluate(s);
		Iterator iter = l.iterator();
		while( iter.hasNext() ) {
			s.addSqlProblem(((SqlProblem) iter.next()));
		}

		ev.removeAllProblemClasses();
		// Plan-based problem classes are added only when a plan with steps is present; otherwise
		// the second evaluation runs with no classes.
		if ((aDetail.getExecutionPlan() != null) && (aDetail.getExecutionPlan().getExecutionPlanSteps() != null)) {
			s.setPlan(aDetail.getExecutionPlan().getExecutionPlanSteps());
			ev.addProblemClass(new SqlProblemClass(4));
			ev.addProblemClass(new SqlProblemClass(5));
			ev.addProblemClass(new SqlProblemClass(6));
			ev.addProblemClass(new SqlProblemClass(7));
			ev.addProblemClass(new SqlProblemClass(8));
			ev.addProblemClass(new SqlProblemClass(10));
		 }

		l = ev.evaluate(s);
		iter = l.iterator();
		while( iter.hasNext() ) {
			s.addSqlProblem(((SqlProblem) iter.next()));
		}
	}

	// Initialize 1) profiles      for the given SQL
	//            2) stored outline for the given SQL
	protected void initSignatures(SQLDetail aDetail, EMConnection aConnection) 
									throws Exception {
		init(aDetail,aConnection,SQL_TEXT_INIT);
		  String sql_text = aDetail.getSqlText();
			
		  if ((sql_text == null) || (sql_text.length() == 0)) {
			return;
		  }
		  
		  // Signatures are computed only when feature 0 is enabled. Without it the method returns
		  // early, and the flag stays unset so a later call tries again.
		  if (!aConnection.isFeatureEnabled(0)) {
			// No tunning pack and license
			return;
		  }
			
		  OracleCallableStatement aStmt = null;
		  try {

			// Reads the full text from v$sql and, if none is found, from dba_hist_sqltext; lookup
			// errors are swallowed inside the block. Both out values are null when no text is
			// found.
			String aPlsql = "DECLARE "
								+ "v_sqltext CLOB := null; "
								+ "v_sql_id  varchar(200)  := :1; "
								+ "v_sig_sql_profile varchar(200) := null; "
								+ "v_sig_outline_raw raw(40) := null; "
								+ "v_sig_outline varchar2(200) := null; "
								+ "BEGIN "
								+ "BEGIN "
								+ "SELECT sql_fulltext INTO v_sqltext "
								+ " FROM v$sql "
								+ "WHERE sql_id = v_sql_id and rownum = 1; "
								+ "EXCEPTION WHEN OTHERS THEN null; END; "
								+ "BEGIN "
								+ "IF v_sqltext is null THEN "
								+ "SELECT sql_text INTO v_sqltext "
								+ " FROM dba_hist_sqltext "
								+ "WHERE sql_id = v_sql_id and rownum = 1; "
								+ "END IF; "
								+ "EXCEPTION WHEN OTHERS THEN null; END; "
								+ "IF v_sqltext is not NULL THEN "
								+ "V_sig_sql_profile := dbms_sqltune.sqltext_to_signature(v_sqltext); "
								+ "dbms_outln_edit.GENERATE_SIGNATURE (v_sqltext, v_sig_outline_raw); "
								+ "v_sig_outline := rawtohex(v_sig_outline_raw ); "
								+ "END IF; "
								+ ":2 := v_sig_sql_profile; "
								+ ":3 := v_sig_outline;  "
								+ "END; ";
			
			aStmt = (OracleCallableStatement) aConnection.prepareCall(aPlsql);
			aStmt.setString(1, aDetail.getSqlId());
			aStmt.registerOutParameter(2, Types.VARCHAR);
			aStmt.registerOutParameter(3, Types.VARCHAR);
			
			aStmt.execute();
			
			String sig_sql_profile = aStmt.getString(2);
			String sig_outline = aStmt.getString(3);

			aDetail.setSqlProfileSignature(sig_sql_profile);
			aDetail.setSqlProfileOutline(sig_outline);
			aDetail.setInitialized(SIGNATURES_INIT);

			} finally {
				JDBCUtil.close(aStmt);
			}
		return;
	}

	// Select Tuning Advisor related recommendations for the given SQL
	protected void initTuningRecomms( 	SQLDetail aDetail, EMConnection aConnection) 
											   throws Exception {

		  init(aDetail,aConnection,SQL_TEXT_INIT);

		  String sql_text = aDetail.getSqlText();		
		  boolean canAccess_Tunning = aConnection.isFeatureEnabled(0);

		  if (((sql_text == null) || (sql_text.length() == 0)) || !canAccess_Tunning) {
			return;
		  }

		  PreparedStatement aStatement = null;
		  ResultSet aResultSet = null;
		  try {

			// Get Tuning Advisor related info
			String tuningAdvisorSql = 
				"select "
				+ "t.task_name, t.owner, t.task_id, l.execution_start, l.execution_end, o.object_id, o.attr2 as plan_hash_value "
				+ "from "
				+ " dba_advisor_definitions d, dba_advisor_tasks t, dba_advisor_log l, dba_advisor_objects o "
				+ "where "
				+ "d.advisor_name = 'SQL Tuning Advisor' "
				+ "and t.advisor_name = d.advisor_name "
				+ "and l.task_id = t.task_id "
				+ "and (l.status = 'COMPLETED' or l.status = 'INTERRUPTED') "
				+ "and o.task_id = t.task_id "
				+ "and o.type = 'SQL' "
				+ "and o.attr1 = :1";

			aStatement = aConnection.prepareStatement(tuningAdvisorSql);
			aStatement.setString(1, aDetail.getSqlId());
			aResultSet = aStatement.executeQuery();

			int aColIndex = 0;
			ArrayList tuningRecomms = new ArrayList();
			StatementResults aTask = null;

			while( aResultSet.next() ){
				aTask = new StatementResults();
				aColIndex = 1;	
				// Set statement result object
				aTask.setTaskName(aResultSet.getString(aColIndex++));
				aTask.setTaskOwner(aResultSet.getString(aColIndex++));
				aTask.setTaskId(aResultSet.getInt(aColIndex++));
				aTask.setExecutionStartTimestamp(aResultSet.getTimestamp(aColIndex++));
				aTask.setExecutionEndTimestamp(aResultSet.getTimestamp(aColIndex++));
				// Set advisor object
				aTask.setAdvisorObjectId(aResultSet.getInt(aColIndex++));
				aTask.setPlanHashValue(aResultSet.getString(aColIndex++));

				tuningRecomms.add( aTask );
			}

			aDetail.setSQLTuningRecomms( tuningRecomms );
			aDetail.setInitialized(TUNING_RECOMM_INIT);
		} finally {
			// Both statement and result set are closed even when the query fails; the flag is set
			// only after all rows have been read.
			JDBCUtil.close(aStatement, aResultSet);
		}
	}

	// Select Profile, Stored Outlines related for the given SQL
	protected void initProfOutline(SQLDetail aDetail, EMConnection aConnection) throws Exception {

		// Loads the signatures first. If they are unavailable, both lookups receive null
		// signatures.
		init(aDetail,aConnection,SIGNATURES_INIT);

		ArrayList profiles = SQLProfile.initSQLProfilesForSQL(aDetail.getSignatureForSqlProfile(), aConnection);
		ArrayList outlines = Outline.initOutlinesForSQL(aDetail.getSignatureForOutline(), aConnection);
		
		ArrayList sql_profiles = profiles;

		if ((sql_profiles == null) || (sql_profiles.size() == 0)) {
			sql_profiles = outlines;
		} else if (outlines != null && outlines.size() > 0) {
			// The profiles list is extended in place. When it is empty, the outlines list,
			// possibly null, is used directly.
			sql_profiles.addAll(outlines);
		}
		
		aDetail.setSQLProfAndOutlines(sql_profiles);
		aDetail.setInitialized(PROFILE_OUTLN_INIT);
	}
}
