/*
 * Collects execution statistics for one SQL statement from v$sql and writes them into the
 * SqlEntity passed as context. That entity then becomes the data object of the metric result.
 * getData picks one of six queries by database version and by whether the connection has extra
 * dictionary privileges, binds the SQL ID or the hash value and address from the entity, then
 * walks every child cursor row. Counters are summed across the children, while the descriptive
 * fields come from one chosen child. When a program id is found, setProgramInfo fills in the
 * program's owner, name and type on the same connection before getData closes it.
 */
package oracle.sysman.emo.perf.metric.rt;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;
import java.util.HashMap;

import oracle.sysman.emSDK.emd.dtd.ColType;
import oracle.sysman.emSDK.emd.dtd.Metric;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.TypeHeader;
import oracle.sysman.emo.perf.bean.sql.SqlEntity;
import oracle.sysman.emo.perf.metric.eng.MetricCached;
import oracle.sysman.emo.perf.metric.eng.MetricCollectorWarningException;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * A metric that collects SQL cursor statistics.<BR>
 * <B>Contextual Data Needed:</B> Yes, need bean SqlEntity containing the SQL ID (10g and above) or
 * hash value and address.<BR>
 * <B>Cached:</B> Yes<BR>
 */
public class DbSqlCursorStats
  extends    MetricCached
  implements DbMetricConstants
{
  //-----------------Constants--------------------
   private static final int PARAM_HASHVALUE_GETCURSORSTATS     = 1;
   /**
    * Bind positions in the cursor queries. Position 1 holds the SQL ID on 10g and above, or the
    * hash value on older releases. Position 2 holds the address, which only the pre-10g queries
    * bind.
    */
   private static final int PARAM_ADDRESS_GETCURSORSTATS       = 2;
   private static final int PARAM_CHILDNUM_GETCURSORSTATS      = 3;
  /**
   * Logger for tracing
   */
  private static final Category s_log =
    Category.getInstance("oracle.sysman.emo.perf.metric.rt.DbSqlCursorStats");

  //------------Static Initializers---------------

  static
  {
    // Log events from this logger are not passed to the appenders of its parent loggers, so only
    // appenders attached here receive them.
    s_log.setAdditivity(false);
  }



  // -----------Static Variables-----------------
  /**
   * The metric header.
   */
  private static TypeHeader s_header;

  static
  {
    // define the metric header
    //
    int i;

    s_header = new TypeHeader();
    // Each row of SQLCURSORSTATS_METRIC_COLS gives a column name and an index into Metric.TYPES,
    // and the header keeps the rows' order.
    for (i = 0; i < SQLCURSORSTATS_METRIC_COLS.length; i++)
    {
      String sColName = (String)SQLCURSORSTATS_METRIC_COLS[i][0];
      int sTypeIdx = ((Integer)SQLCURSORSTATS_METRIC_COLS[i][1]).intValue();
      s_header.addColType(new ColType(sColName,Metric.TYPES[sTypeIdx]));
    }
  }

  /**
   * The method that allows the metric to collect metric data.
   * @param ts_metric The timestamp that we are currently collecting metric data for
   * @param ctx_data The SqlEntity describing the cursor to collect statistics for.
   * @return The metric data; its data object is null when no cursor was found
   */
  protected MetricResult getData( Date ts_metric, Object ctx_data )
    throws Exception
  {
    // create result object and set header
    //
    MetricResult rawResult = new MetricResult();


    rawResult.setTypeHdr(s_header);
    ResultSet rsResults = null;
    PreparedStatement pstmt = null;
    EMConnection innerConn = null;
    try {
       // The connection comes from the collector thread and is passed to JDBCUtil.close in the
       // finally block, together with the statement and result set.
       innerConn = (EMConnection) getCollectorThread().getConnection();
       String sql;
       int iVsyn=0;
       // set for 8i, where disk reads and buffer gets replace cpu and elapsed time
       int iV8i=0;
       boolean hasExplainPlanRole;
       // Chooses the schema lookup: with the extra privileges the query joins sys.user$, otherwise
       // all_users. Either way NVL falls back to the current user when the outer join finds no
       // schema.
       hasExplainPlanRole =innerConn.hasAdditionalDbappsPrivs();
       // From 10g on, the cursor is found by SQL ID and the query adds fetches, program id and
       // program line as columns 16 to 18. The 9i query matches by hash value and address and ends
       // at column 15.
       if(innerConn.isVersionEqualOrHigher("10"))
       {
         sql =  hasExplainPlanRole ?"SELECT s.sharable_mem, s.executions, s.parse_calls, s.rows_processed, child_number, s.plan_hash_value, s.cpu_time, s.elapsed_time, s.action, s.module, s.optimizer_mode, to_date(s.last_load_time, 'YYYY-MM-DD/HH24:MI:SS'), NVL(u.name, user) parsingSchema, s.loads, s.invalidations, s.fetches, s.program_id, s.program_line# FROM v$sql s, sys.user$ u WHERE s.sql_id = :1 AND s.parsing_schema_id = u.user#(+)"
                                     :"SELECT s.sharable_mem, s.executions, s.parse_calls, s.rows_processed, child_number, s.plan_hash_value, s.cpu_time, s.elapsed_time, s.action, s.module, s.optimizer_mode, to_date(s.last_load_time, 'YYYY-MM-DD/HH24:MI:SS'), NVL(u.username, user) parsingSchema, s.loads, s.invalidations, s.fetches, s.program_id, s.program_line# FROM v$sql s, all_users u WHERE s.sql_id = :1 AND s.parsing_schema_id = u.user_id(+)";
         // iVsyn marks that the SQL ID bind and the three extra trailing columns apply.
         iVsyn=1;
       }
       else if (innerConn.isVersionEqualOrHigher("9"))
       {
         sql = hasExplainPlanRole ?"SELECT s.sharable_mem, s.executions, s.parse_calls, s.rows_processed, child_number, s.plan_hash_value, s.cpu_time, s.elapsed_time, s.action, s.module, s.optimizer_mode, to_date(s.last_load_time, 'YYYY-MM-DD/HH24:MI:SS'), NVL(u.name, user) parsingSchema, s.loads, s.invalidations FROM v$sql s, sys.user$ u WHERE s.hash_value = :1 AND s.address = HEXTORAW(:2) AND s.parsing_schema_id = u.user#(+)"
                                     :"SELECT s.sharable_mem, s.executions, s.parse_calls, s.rows_processed, child_number, s.plan_hash_value, s.cpu_time, s.elapsed_time, s.action, s.module, s.optimizer_mode, to_date(s.last_load_time, 'YYYY-MM-DD/HH24:MI:SS'), NVL(u.username, user) parsingSchema, s.loads, s.invalidations FROM v$sql s, all_users u WHERE s.hash_value = :1 AND s.address = HEXTORAW(:2) AND s.parsing_schema_id = u.user_id(+)";

       }
       else
       {
         // Before 9i, the query returns disk reads and buffer gets in the CPU and elapsed time
         // positions, -1 as the plan hash value and null as the last load time. This keeps every
         // column at the same position as in the newer queries.
         sql = hasExplainPlanRole ?"SELECT s.sharable_mem, s.executions, s.parse_calls, s.rows_processed, child_number, -1 plan_hash_value, s.disk_reads, s.buffer_gets, s.action, s.module, s.optimizer_mode, null last_load_time, NVL(u.name, user) parsingSchema, s.loads, s.invalidations FROM v$sql s, sys.user$ u WHERE s.hash_value = :1 AND s.address = HEXTORAW(:2) AND s.parsing_schema_id = u.user#(+)"
                                     :"SELECT s.sharable_mem, s.executions, s.parse_calls, s.rows_processed, child_number, -1 plan_hash_value, s.disk_reads, s.buffer_gets, s.action, s.module, s.optimizer_mode, null last_load_time, NVL(u.username, user) parsingSchema, s.loads, s.invalidations FROM v$sql s, all_users u WHERE s.hash_value = :1 AND s.address = HEXTORAW(:2) AND s.parsing_schema_id = u.user_id(+)";
         iV8i=1;
       }

       if (s_log.isDebugEnabled())
         s_log.debug("SQL: " + sql);
       pstmt   = innerConn.prepareStatement(sql);
       SqlEntity oEntityInfo;
       // This check runs after the statement is prepared. The warning thrown here is not a
       // SQLException, so it passes the catch below unchanged, and the finally block still closes
       // the statement and connection.
       if (ctx_data == null || !(ctx_data instanceof SqlEntity))
       {
         s_log.error("DbSqlCursorStats.getData(): Error, expected an object of SqlEntity as context.");
         throw new MetricCollectorWarningException(
                   "DbSqlCursorStats.getData(): Error, expected an object of SqlEntity as context.");
       }
       else
       {
         oEntityInfo = (SqlEntity)ctx_data;
         if (iVsyn != 0)
           pstmt.setString(PARAM_HASHVALUE_GETCURSORSTATS, oEntityInfo.getSqlId());
         else
         {
           pstmt.setString(PARAM_HASHVALUE_GETCURSORSTATS, oEntityInfo.getHashValue());
           pstmt.setString(PARAM_ADDRESS_GETCURSORSTATS, oEntityInfo.getAddress());
         }       }

       rsResults = pstmt.executeQuery();
       int iCount = 0;
       boolean bInit = false;
       // A plan counts as specified when the entity already carries a child number of 0 or more,
       // or a positive plan hash value. Otherwise the loop chooses a child cursor itself.
       boolean bIsPlanSpecified = (oEntityInfo.getChildNumber()>=0 || oEntityInfo.getPlanHashValue()>0);
       // Elapsed time of the child chosen so far and of the current row. Both start at -1, so a
       // first row with an elapsed time of 0 or more can be chosen.
       long lCursorLastElapedTime = -1;
       long lCursorElapedTime = -1;
       // Used as a set: the keys are the distinct positive plan hash values, and their count
       // becomes the number of plans.
       HashMap map = new HashMap();
       int iChildCount=0, iChildNumber=0;
       long lPlanHashVal=0;
       while(rsResults.next())
       {
         ++iChildCount;
       	 iCount = 1;
         // The first row sets the counters and every later row adds to them, so the entity ends
         // with totals over all child cursors. Both branches read the columns in the same order,
         // so an edit to one must be mirrored in the other.
         if (bInit == false)
         {
             bInit = true;
             oEntityInfo.setSharableMem(rsResults.getLong(iCount++));
             oEntityInfo.setExecutions(rsResults.getLong(iCount++));
             oEntityInfo.setParseCalls(rsResults.getLong(iCount++));
             oEntityInfo.setRowsProcessed(rsResults.getLong(iCount++));
             iChildNumber = rsResults.getInt(iCount++);
             lPlanHashVal=rsResults.getLong(iCount++);
             if (lPlanHashVal>0 ) {
                map.put(new Long(lPlanHashVal),new Long(lPlanHashVal));
             }
             if (iV8i == 0)
             {
               oEntityInfo.setCpuTime(rsResults.getLong(iCount++));
               lCursorElapedTime = rsResults.getLong(iCount++);
               oEntityInfo.setElapsedTime(lCursorElapedTime);
             }
             else
             {
               oEntityInfo.setDiskReads(rsResults.getLong(iCount++));
               oEntityInfo.setBufferGets(rsResults.getLong(iCount++));
             }
             // Columns 9 to 13 are taken only from a matching row. A row matches when it has the
             // requested child number, or the requested plan hash value while the parsing schema
             // is still empty, or, with no plan specified, more elapsed time than the child chosen
             // so far. Example with no plan specified and elapsed times 50, 200, 120: rows one and
             // two are chosen in turn, row three is not, so the child with 200 supplies them.
             if (oEntityInfo.getChildNumber()==iChildNumber ||
                 ((lPlanHashVal>=0) && oEntityInfo.getPlanHashValue()==lPlanHashVal && oEntityInfo.getParsingSchema().length()==0) ||
                 bIsPlanSpecified==false && lCursorElapedTime>lCursorLastElapedTime
                 )
             {
                oEntityInfo.setAction(rsResults.getString(iCount++));
                oEntityInfo.setModule(rsResults.getString(iCount++));
                oEntityInfo.setOptimizerMode(rsResults.getString(iCount++));

                oEntityInfo.setLastLoadTime(rsResults.getTimestamp(iCount++));
                oEntityInfo.setParsingSchema(rsResults.getString(iCount++));
                // Without a requested plan, the chosen row's plan hash value and child number are
                // written back, so they end as those of the child with the most elapsed time.
                if (bIsPlanSpecified==false)
                {
                  lCursorLastElapedTime = lCursorElapedTime;
                  oEntityInfo.setPlanHashValue(lPlanHashVal);
                  oEntityInfo.setChildNumber(iChildNumber);
                  oEntityInfo.setPlanDataSource(1);
                }
             }
             else
               iCount += 5;
             // When the row was not chosen, the five descriptive columns were skipped above, so
             // reading resumes at loads, column 14.
             oEntityInfo.setLoads(rsResults.getInt(iCount++));
             oEntityInfo.setInvalidations(rsResults.getInt(iCount++));
             if (iVsyn != 0)
             {
               oEntityInfo.setFetches(rsResults.getLong(iCount++));
               long lProgramId = rsResults.getLong(iCount++);
               // The program line is read only when the program id is positive. Each such row
               // overwrites the stored id, so the last row with a positive id wins.
               if (lProgramId>0)
               {
                 oEntityInfo.setProgramId(lProgramId);
                 oEntityInfo.setProgramLineNum(rsResults.getLong(iCount++));
               }
             }
         }
         else
         {
           // Later rows add their values to the totals held in the entity; elapsed time is still
           // kept per row for the choice below.
           oEntityInfo.setSharableMem(oEntityInfo.getSharableMem() + rsResults.getLong(iCount++));
           oEntityInfo.setExecutions(oEntityInfo.getExecutions() + rsResults.getLong(iCount++));
           oEntityInfo.setParseCalls(oEntityInfo.getParseCalls() + rsResults.getLong(iCount++));
           oEntityInfo.setRowsProcessed(oEntityInfo.getRowsProcessed() + rsResults.getLong(iCount++));
           iChildNumber = rsResults.getInt(iCount++);
           lPlanHashVal=rsResults.getLong(iCount++);
           if (lPlanHashVal>0 ) {
                map.put(new Long(lPlanHashVal),new Long(lPlanHashVal));
           }
           if (iV8i == 0)
           {
             oEntityInfo.setCpuTime(oEntityInfo.getCpuTime() + rsResults.getLong(iCount++));
             lCursorElapedTime = rsResults.getLong(iCount++);
             oEntityInfo.setElapsedTime(oEntityInfo.getElapsedTime() + lCursorElapedTime);
           }
           else
           {
             oEntityInfo.setDiskReads(oEntityInfo.getDiskReads() + rsResults.getLong(iCount++));
             oEntityInfo.setBufferGets(oEntityInfo.getBufferGets() + rsResults.getLong(iCount++));
           }
           if (oEntityInfo.getChildNumber()==iChildNumber ||
                ((lPlanHashVal>=0) && oEntityInfo.getPlanHashValue()==lPlanHashVal && oEntityInfo.getParsingSchema().length()==0) ||
                bIsPlanSpecified==false && lCursorElapedTime>lCursorLastElapedTime
           )
           {
            oEntityInfo.setAction(rsResults.getString(iCount++));
            oEntityInfo.setModule(rsResults.getString(iCount++));
            oEntityInfo.setOptimizerMode(rsResults.getString(iCount++));
            oEntityInfo.setLastLoadTime(rsResults.getTimestamp(iCount++));
            oEntityInfo.setParsingSchema(rsResults.getString(iCount++));
            if (bIsPlanSpecified==false)
            {
              lCursorLastElapedTime = lCursorElapedTime;
              oEntityInfo.setPlanHashValue(lPlanHashVal);
              oEntityInfo.setChildNumber(iChildNumber);
              oEntityInfo.setPlanDataSource(1);
            }
           }
           else
              iCount += 5;
           oEntityInfo.setLoads(oEntityInfo.getLoads() + rsResults.getInt(iCount++));
           oEntityInfo.setInvalidations(oEntityInfo.getInvalidations() + rsResults.getInt(iCount++));
           if (iVsyn != 0)
           {
             oEntityInfo.setFetches(oEntityInfo.getFetches() + rsResults.getLong(iCount++));
             long lProgramId = rsResults.getLong(iCount++);
             if (lProgramId>0) {
               oEntityInfo.setProgramId(lProgramId);
               oEntityInfo.setProgramLineNum(rsResults.getLong(iCount++));
             }
           }
         }
      }
      // No rows means no cursor was found, and the data object is set to null.
      if (bInit == false)
        oEntityInfo = null;
      else{
        oEntityInfo.setNumberOfPlans(map.size());
        oEntityInfo.setNumberOfChildCursors(iChildCount);
        // The program lookup runs here, inside the try block, because it needs the connection that
        // the finally block closes.
        if (oEntityInfo.getProgramId()>0)
        {
          setProgramInfo(innerConn, oEntityInfo);
        }
      }
      rawResult.setDataObject(oEntityInfo);
      }
     catch(SQLException ex)   {
        // SQL errors are printed and rethrown as a plain Exception carrying only the message.
        ex.printStackTrace();
       throw new Exception("DbSqlCursorStats.getData(): Error, Unable to get data: "+ ex.getMessage());
      }
     finally
     {
        JDBCUtil.close(innerConn, pstmt, rsResults);
     }
     return rawResult;
   }
     /**
      * Looks up owner, name and type of the program object that issued the cursor (10g and above).
      */
     protected void setProgramInfo(EMConnection conn, SqlEntity oEntityInfo) throws Exception{
      ResultSet rsResults = null;
      PreparedStatement pstmt = null;
      String sql;
      int iCount;
      // A null connection or a release below 10g leaves the entity unchanged.
      if (conn==null)
        return;
      try  {
        if(conn.isVersionEqualOrHigher("10"))
        {
          sql =  "SELECT owner, object_name, object_type FROM all_objects WHERE object_id = :1";
 		}
        else
        {
           return;
		}
 	    pstmt   = conn.prepareStatement(sql);
        pstmt.setLong(1, oEntityInfo.getProgramId());
        rsResults = pstmt.executeQuery();
        // Only the first matching object is read. If there is none, the owner, name and type keep
        // their previous values.
        if (rsResults.next())
        {
           iCount = 1;
           oEntityInfo.setProgramOwner(rsResults.getString(iCount++));
           oEntityInfo.setProgramName(rsResults.getString(iCount++));
           oEntityInfo.setProgramType(rsResults.getString(iCount++));
        }
     }
     finally
     {
        // Only the statement and result set are closed here, because the connection belongs to the
        // caller, which closes it afterwards.
        JDBCUtil.close(pstmt, rsResults);
     }
   }
}
