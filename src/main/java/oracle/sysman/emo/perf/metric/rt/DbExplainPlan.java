/*
 * Collects the execution plan of one SQL statement as a MetricResult whose columns come from a
 * header built once in the static block. getData inspects a DbExplainPlanContext and picks one of
 * three sources: plans a SQL tuning advisor task stored in dba_sqltune_plans, rows read live from
 * v$sql_plan, or plan rows already cached in the context's map, which getExplainPlanData converts.
 * The two database readers borrow a connection from the collector thread and pass it, with the
 * statement and result set, to JDBCUtil.close in a finally block. Every non-null result carries
 * the same static header.
 */
package oracle.sysman.emo.perf.metric.rt;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Properties;

import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.emSDK.emd.dtd.ColType;
import oracle.sysman.emSDK.emd.dtd.Metric;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.TypeHeader;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emo.perf.bean.sql.plan.PlanConstants;
import oracle.sysman.emo.perf.bean.sql.plan.SqlConstants;
import oracle.sysman.emo.perf.metric.eng.MetricCached;
import oracle.sysman.emo.perf.metric.eng.MetricCollectorWarningException;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Plan rows from every source are written under the same column names, so a caller reads one
 * layout whatever the source was.
 */
public class DbExplainPlan extends MetricCached
                           implements DbMetricConstants, PlanConstants, SqlConstants
{
    private static final Category s_log =
        Category.getInstance("oracle.sysman.emo.perf.metric.rt.DbExplainPlan");


    /**
     * Shared column layout for every result built here; the static block fills it before any
     * method can run, and nothing in this class reassigns it.
     */
    private static TypeHeader s_header;

    static
    {
        s_header  = new TypeHeader();

        // Each EXPLAINPLAN_METRIC_COLS entry is a pair: element 0 is the column name, element 1 an
        // Integer index into Metric.TYPES that gives the column type.
        for (int i = 0; i < DbMetricConstants.EXPLAINPLAN_METRIC_COLS.length; i++)
        {
            String  name      = (String) DbMetricConstants.EXPLAINPLAN_METRIC_COLS[i][0];
            int     intValue  = ((Integer) DbMetricConstants.EXPLAINPLAN_METRIC_COLS[i][1]).intValue();
            s_header.addColType(new ColType(name, Metric.TYPES[intValue]));
        }
    }

    /**
     * Rows fetched per round trip by the v$sql_plan queries in getPlan9i; it is static and
     * non-final, so a change applies to every instance.
     */
    protected static int           s_prefetchSize = 100;

    /**
     * Puts value under key only when it is non-null and non-empty, so an absent context field
     * leaves no key at all rather than an empty entry; Properties, being a Hashtable, would throw
     * on a null value.
     */
    public static void addSetting(   Properties settings, 
                                        String key, String value)
    {
        if(value != null && value.length() > 0)
        {
             settings.put(key, value);
        }
    }
    /*
     * Overriden getData method.
     */
    protected MetricResult getData(Date timeStamp, Object context)
                        throws Exception
    {
        MetricResult    result =  new MetricResult();
        result.setTypeHdr(s_header);
        Properties settings = new Properties();
        boolean bPlanFromAddrHash = false;

        /*
         * If run from tuning run, return the attributes come from run.
         */
        if(context instanceof DbExplainPlanContext)
        {
            DbExplainPlanContext dcontext = (DbExplainPlanContext)context;
            // Routing order matters: the advisory flag wins over the 9i flag, and a context with
            // neither flag falls through to the cached-plan lookup below. A context built from
            // sql_id and plan hash has is9i true, so it also goes to getPlan9i.
            if(dcontext.isPlanFromAdvisory())
            {
                return getPlanFromTuningAdviosor(timeStamp, context);
            }
            else if(dcontext.is9i() && !dcontext.isPlanFromAdvisory())
            {
                /*
                 * Get plan for 9i
                 */
                return getPlan9i(timeStamp, context);
            }
        }

        // Any object that is not a DbExplainPlanContext ends in the else branch, which logs and
        // throws MetricCollectorWarningException.
        if (context instanceof DbExplainPlanContext)
        {
            DbExplainPlanContext dcontext = (DbExplainPlanContext)context;
            ArrayList planData[] = null;

                if (s_log.isDebugEnabled())
                {
                    s_log.debug("SQL Statement: " + dcontext.getSqlText());
                    s_log.debug("Schema: " + dcontext.getSchema());
                    s_log.debug("Address: " + dcontext.getAddress());
                    s_log.debug("Hash Value: " + dcontext.getHashValue());
                    s_log.debug("Child Number: " + dcontext.getChildNumber());
                }

                // A plan exists only when the map is non-empty and holds an entry for this
                // statement's key; a lookup that misses leaves planData null.
                if (dcontext.getPlans() != null && dcontext.getPlans().size() > 0)
                {
                    HashMap plans = dcontext.getPlans();
                    // The lookup key joins address, hash value and child number with underscores:
                    // address 0A1B, hash 12345 and child 0 give "0A1B_12345_0", and a context
                    // built without a child number gives "0A1B_12345_-1".
                    StringBuffer sb = new StringBuffer(dcontext.getAddress());
                    sb.append("_");
                    sb.append(dcontext.getHashValue());
                    sb.append("_");
                    sb.append(dcontext.getChildNumber());
                    // Map values must be ArrayList arrays holding one list per plan row; any other
                    // value type fails this cast with ClassCastException.
                    planData = (ArrayList[]) plans.get(sb.toString());
                }

                addSetting(settings, "Address", dcontext.getAddress());
                addSetting(settings, "HashValue", dcontext.getHashValue());
                int child_num = dcontext.getChildNumber();
                // A negative child number means none was given, so ChildNumber is left out of the
                // settings.
                if(child_num >= 0)
                {
                    addSetting(settings, "ChildNumber", new Integer(child_num).toString());
                }
                addSetting(settings, "SqlText", dcontext.getSqlText());
                addSetting(settings, "ParsingSchema", dcontext.getSchema());

                // When no plan is cached under the key, the result is null rather than an empty
                // result with a header, so callers must handle null.
                if (planData != null)
                {
                    result = getExplainPlanData(planData);
                }
                else
                {
                    result = null;
                }
        }
        else
        {
            s_log.error("DbExplainPlan.getData(): Error, expected SQL statement context, none provided");
            throw new MetricCollectorWarningException("DbExplainPlan.getData(): Error, expected SQL statement context, none provided.");
        }

        return result;
    }

    /**
     * Reads one plan directly from v$sql_plan and maps each row into the shared columns. A context
     * flagged 10i is matched by sql_id and plan hash value across all its child cursors; otherwise
     * the match is by address, hash value and child number. A non-context argument gets an empty
     * result with the header, and an advisory context gets null.
     */
    protected MetricResult getPlan9i(Date timeStamp, Object context)
                                       throws Exception
    {
        MetricResult result = new MetricResult();
        result.setTypeHdr(s_header);
        if(!(context instanceof DbExplainPlanContext))
        {
            return result;
        }

        DbExplainPlanContext dcontext = (DbExplainPlanContext)context;
        if(dcontext.isPlanFromAdvisory())
        {
            return null;
        } 

        ResultSet       res             = null;
        PreparedStatement planStmt      = null;
        EMConnection connection        = null;

        try
        {
           connection =  (EMConnection)getCollectorThread().getConnection();
           // Both queries return the same 31 columns in the same order, with child_number last, so
           // the one row mapping below serves either. Missing numbers arrive as -1 through NVL
           // rather than as SQL NULL, which getInt and getLong would read as 0.
           if(dcontext.is10i())
           {
               String query = 
                   "SELECT '' STATEMENT_ID, sysdate TIMESTAMP, '' REMARKS, " +
                   "OPERATION, OPTIONS, OBJECT_NODE, OBJECT_OWNER, OBJECT_NAME, " +
                   "-1 OBJECT_INSTANCE, OBJECT_TYPE, OPTIMIZER, " +
                   "NVL(SEARCH_COLUMNS, -1), NVL(ID, -1) ID, NVL(PARENT_ID, -1), " +
                   "NVL(POSITION, -1), NVL(COST, -1), NVL(CARDINALITY, -1), " +
                   "NVL(BYTES, -1), OTHER_TAG, PARTITION_START, " +
                   "PARTITION_STOP, NVL(PARTITION_ID, -1), OTHER, DISTRIBUTION, " +
                   "NVL(CPU_COST, -1), NVL(IO_COST, -1), NVL(TEMP_SPACE, -1), " +
                   "NVL(OBJECT#, -1), NVL(DEPTH, -1), NVL(TIME, -1), child_number " +
                   "FROM v$sql_plan " +
                   "WHERE sql_id = :1 and plan_hash_value = :2 " +
                   "ORDER BY child_number, id";
                   if(s_log.isDebugEnabled())
                   {
                       s_log.debug("SQL to get plan from sql tuning advisor: " + query);
                   }

                   planStmt = connection.prepareStatement(query);
                   
                   ((OraclePreparedStatement)planStmt).setRowPrefetch(s_prefetchSize);
                   planStmt.setString(1, dcontext.getSqlId());
                   // The plan hash value stays -1 unless the context was built from sql_id and
                   // plan hash or had it set.
                   planStmt.setLong(2,  dcontext.getPlanHashValue());
           }
           else
           {
              // On this path OBJECT_TYPE, SEARCH_COLUMNS and TIME are filled with the constants ''
              // and -1, so objectType and time never carry real values for these rows.
              String query = 
                   "SELECT '' STATEMENT_ID, SYSDATE TIMESTAMP, '' REMARKS, " +
                   "OPERATION, OPTIONS, OBJECT_NODE, OBJECT_OWNER, OBJECT_NAME, " +
                   "-1 OBJECT_INSTANCE,  '' OBJECT_TYPE, OPTIMIZER, " +
                   "-1 SEARCH_COLUMNS, NVL(ID, -1) ID, NVL(PARENT_ID, -1) PARENT_ID, " +
                   "NVL(POSITION, -1) POSITION, NVL(COST, -1) COST, NVL(CARDINALITY, -1) CARDINALITY, " +
                   "NVL(BYTES, -1) BYTES, OTHER_TAG, PARTITION_START, " +
                   "PARTITION_STOP, NVL(PARTITION_ID, -1) PARTITION_ID, OTHER, DISTRIBUTION, " +
                   "NVL(CPU_COST, -1) CPU_COST, NVL(IO_COST, -1) IO_COST, NVL(TEMP_SPACE, -1) TEMP_SPACE, " +
                   "NVL(OBJECT#, -1) OBJECT#, NVL(DEPTH, -1) DEPTH, -1 TIME, child_number " +
                   "FROM v$sql_plan " +
                   "WHERE address = HEXTORAW(:1) " + 
                   "AND hash_value = :2 AND child_number = :3 " +
                   "ORDER BY id";
                   if(s_log.isDebugEnabled())
                   {
                       s_log.debug("SQL to get plan from sql tuning advisor: " + query);
                   }
           
                   planStmt = connection.prepareStatement(query);
                   
                   ((OraclePreparedStatement)planStmt).setRowPrefetch(s_prefetchSize);
                   // The address is bound as a hex string, and HEXTORAW converts it on the server
                   // before it is compared with the RAW address column.
                   planStmt.setString(1, dcontext.getAddress());
                   planStmt.setString(2,  dcontext.getHashValue());
                   planStmt.setInt(3, dcontext.getChildNumber());
           }
           res = planStmt.executeQuery();
           // -1 marks that no row has been read yet; the first row's child number becomes the only
           // one kept.
           int parentFileNum = -1;
           while (res.next())
           {
                // We just get one plan: the rows of the first child number returned.
                // There may be several plans in v$sql_plan whose child numbers are different.
                int childNum = res.getInt(31);
                // ORDER BY child_number, id keeps each child's rows together, so the loop stops at
                // the first change: for child numbers 0,0,0,1,1 it keeps three rows and breaks on
                // the fourth. On the address path the WHERE clause already fixes one child number,
                // so only the 10i query is trimmed.
                if(parentFileNum < 0)
                {
                    parentFileNum = childNum;
                }
                else if(parentFileNum != childNum)
                {
                    break;
                }
                // Positions follow the select list: 13 is ID, 14 PARENT_ID, 16 to 18 cost,
                // cardinality and bytes, and 25, 26 and 30 CPU cost, I/O cost and time.
                ValueRow row = addValueRow(result);
                row.setValue("id", res.getInt(13));
                row.setValue("parentId", res.getInt(14));
                row.setValue("operation", res.getString(4));
                row.setValue("options", res.getString(5));
                row.setValue("cost", res.getLong(16));
                row.setValue("cardinality", res.getLong(17));
                row.setValue("bytes", res.getLong(18));
                row.setValue("objectOwner", res.getString(7));
                row.setValue("objectName", res.getString(8));
                row.setValue("optimizer", res.getString(11));
                row.setValue("objectNode", res.getString(6));
                row.setValue("objectType", res.getString(10));
                row.setValue("cpuCost", res.getString(25));
                row.setValue("ioCost", res.getString(26));
                row.setValue("time", res.getString(30));
           }

        }
        finally
        {
            // Runs on every exit from the try, including a thrown SQLException, so the connection,
            // statement and result set always reach JDBCUtil.close; any of them may still be null
            // if the failure came early.
            JDBCUtil.close(connection,planStmt,res);
        }
        return result;
    }

    /**
     * Reads the plan a SQL tuning advisor task recorded for one object, chosen by task id, object
     * id and an attribute pattern. Its guards mirror getPlan9i with the advisory test reversed: a
     * non-context argument gets an empty result and a non-advisory context gets null. Unlike the
     * v$sql_plan reader it also fills the attribute column and keeps every row returned.
     */
    protected MetricResult getPlanFromTuningAdviosor(Date timeStamp, Object context)
                                       throws Exception
    {
        MetricResult result = new MetricResult();
        result.setTypeHdr(s_header);
        if(!(context instanceof DbExplainPlanContext))
        {
            return result;
        }

        DbExplainPlanContext dcontext = (DbExplainPlanContext)context;
        if(!dcontext.isPlanFromAdvisory())
        {
            return null;
        } 

        ResultSet       res             = null;
        PreparedStatement planStmt      = null;
        EMConnection connection        = null;

        try
        {
           connection =  (EMConnection)getCollectorThread().getConnection();
           // Ordering by id and then by attribute descending keeps rows that share an id next to
           // each other, so one id can appear more than once when several attributes match the
           // pattern.
           String query =
               "SELECT STATEMENT_ID, TIMESTAMP, REMARKS, OPERATION, OPTIONS, " +
               "OBJECT_NODE, OBJECT_OWNER, OBJECT_NAME, NVL(OBJECT_INSTANCE, -1), OBJECT_TYPE, " +
               "OPTIMIZER, NVL(SEARCH_COLUMNS, -1), NVL(ID, -1), NVL(PARENT_ID, -1), NVL(POSITION, -1), " +
               "NVL(COST, -1), NVL(CARDINALITY, -1), NVL(BYTES, -1), OTHER_TAG, PARTITION_START, " +
               "PARTITION_STOP, NVL(PARTITION_ID, -1), OTHER, DISTRIBUTION, NVL(CPU_COST, -1), " +
               "NVL(IO_COST, -1), NVL(TEMP_SPACE, -1), -1 OBJECT#, -1 DEPTH, NVL(TIME, -1), attribute " +
               "FROM dba_sqltune_plans " +
               "WHERE task_id = :1 and object_id = :2 and attribute like :3 " +
               "ORDER BY id, attribute desc";
               if(s_log.isDebugEnabled())
               {
                  s_log.debug("SQL to get plan from sql tuning advisor: " + query);
               }
               planStmt = connection.prepareStatement(query);
               planStmt.setInt(1, dcontext.getTaskId());
               planStmt.setInt(2, dcontext.getObjectId());

               // The plan type must be non-null, because equals is called on it. "Original"
               // becomes the LIKE pattern "Original%", so any attribute beginning with that word
               // matches. Any other type is passed to LIKE unchanged, where a % or _ in it acts as
               // a wildcard.
               if(dcontext.getPlanType().equals("Original"))
               {
                   planStmt.setString(3, "Original%");
               }
               else
               {
                   planStmt.setString(3, dcontext.getPlanType());
               }

               res = planStmt.executeQuery();

           while (res.next())
           {
                ValueRow row = addValueRow(result);
                row.setValue("id", res.getInt(13));
                row.setValue("parentId", res.getInt(14));
                row.setValue("operation", res.getString(4));
                row.setValue("options", res.getString(5));
                // Cost, cardinality and bytes are read as strings here, while getPlan9i reads them
                // as longs; NVL has already turned missing values into -1.
                row.setValue("cost", res.getString(16));
                row.setValue("cardinality", res.getString(17));
                row.setValue("bytes", res.getString(18));
                row.setValue("objectOwner", res.getString(7));
                row.setValue("objectName", res.getString(8));
                row.setValue("optimizer", res.getString(11));
                row.setValue("objectNode", res.getString(6));
                row.setValue("objectType", res.getString(10));
                row.setValue("cpuCost", res.getString(25));
                row.setValue("ioCost", res.getString(26));
                row.setValue("time", res.getString(30));
                // Column 31 is the attribute, the one column this reader fills beyond the
                // v$sql_plan mapping.
                row.setValue("attribute", res.getString(31));
           }
        }
        finally
        {
            JDBCUtil.close(connection,planStmt,res);
        }
        return result;
    }

    /**
     * Converts cached plan rows into a result that fills only the first ten shared columns. Each
     * array element is one plan row: a list of strings laid out like the SQL select lists, each
     * position one less than the JDBC column number, so index 12 is ID. Numeric entries must
     * parse, so a null or non-numeric string throws NumberFormatException, which propagates to the
     * caller.
     */
    public static MetricResult getPlanData(ArrayList[] planData)
                                              throws Exception
    {
        MetricResult result = new MetricResult();
        result.setTypeHdr(s_header);
        // An empty array gives a result with the header and no rows; a null array throws
        // NullPointerException.
        for (int i = 0; i < planData.length; ++i)
        {
            // The row is sized by the header's column count.
            ValueRow row = result.addValueRow(result.getTypeHdr().getColTypes().size());
            row.setValue("id", Integer.parseInt((String)(planData[i].get(12))));
            row.setValue("parentId", Integer.parseInt((String)(planData[i].get(13))));
            row.setValue("operation", (String)(planData[i].get(3)));
            row.setValue("options", (String)(planData[i].get(4)));
            row.setValue("cost", Long.parseLong((String)(planData[i].get(15))));
            row.setValue("cardinality", Long.parseLong((String)(planData[i].get(16))));
            row.setValue("bytes", Long.parseLong((String)(planData[i].get(17))));
            row.setValue("objectOwner", (String)(planData[i].get(6)));
            row.setValue("objectName", (String)(planData[i].get(7)));
            row.setValue("optimizer", (String)(planData[i].get(10)));
        }

        return result;
    }

    /**
     * Performs the same conversion as getPlanData and also copies objectNode, objectType, cpuCost,
     * ioCost and time as unparsed strings. getData uses this converter for cached plans.
     */
    public static MetricResult getExplainPlanData(ArrayList[] planData)
                                              throws Exception
    {
        MetricResult result = new MetricResult();
        result.setTypeHdr(s_header);
        for (int i = 0; i < planData.length; ++i)
        {
            ValueRow row = result.addValueRow(result.getTypeHdr().getColTypes().size());
            row.setValue("id", Integer.parseInt((String)(planData[i].get(12))));
            row.setValue("parentId", Integer.parseInt((String)(planData[i].get(13))));
            row.setValue("operation", (String)(planData[i].get(3)));
            row.setValue("options", (String)(planData[i].get(4)));
            row.setValue("cost", Long.parseLong((String)(planData[i].get(15))));
            row.setValue("cardinality", Long.parseLong((String)(planData[i].get(16))));
            row.setValue("bytes", Long.parseLong((String)(planData[i].get(17))));
            row.setValue("objectOwner", (String)(planData[i].get(6)));
            row.setValue("objectName", (String)(planData[i].get(7)));
            row.setValue("optimizer", (String)(planData[i].get(10)));
            row.setValue("objectNode", (String)(planData[i].get(5)));
            row.setValue("objectType", (String)(planData[i].get(9)));
            row.setValue("cpuCost", (String)(planData[i].get(24)));
            row.setValue("ioCost", (String)(planData[i].get(25)));
            row.setValue("time", (String)(planData[i].get(29)));
        }

        return result;
    }
}
