/*
 * Finds SQL statements in v$sql that ran exactly once and share a grouping key, and reports each
 * such group as metric rows. getData picks one of three queries by database version and groups the
 * fetched rows in a HashMap. The key is force_matching_signature from 10.2 on and plan_hash_value
 * before that. Groups of one are dropped; each remaining group gives a summary row with the member
 * count, then one row per member. The static s_header names the five columns both kinds of row
 * fill, and getData sets it on every result.
 */
package oracle.sysman.emo.perf.metric.rt;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import oracle.sysman.emSDK.emd.dtd.ColType;
import oracle.sysman.emSDK.emd.dtd.Metric;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.TypeHeader;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emo.perf.metric.eng.MetricCached;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Gather the duplicate SQL info.
 */
public class DbDuplicateSql extends MetricCached
{
    /**
     * Used only at debug level, to record an exception from getData before it is rethrown.
     */
    private static Category s_log = Category.getInstance("em.db.perf.sql");

    /**
     * Neither ts nor arg is read; the result depends only on the connection's database version and
     * the current contents of v$sql.
     */
    protected MetricResult getData(Date ts, Object arg)
        throws Exception
    {
        MetricResult result = new MetricResult();
        EMConnection conn = (EMConnection)getCollectorThread().getConnection();

        // True from 10.2 on; it chooses both the query below and which column becomes the grouping
        // key.
        boolean bsignature10g = conn.isVersionEqualOrHigher("10.2");

        result.setTypeHdr(s_header);

        PreparedStatement pstmt = null;
        ResultSet rs = null;

        HashMap map = new HashMap();

        try
        {
            // All three variants return four columns in the same order, so the loop reads them
            // without branching. The third column is force_matching_signature from 10.2, a
            // constant -1 at 10.1, and the statement address before that; hash_value replaces
            // sql_id there. Each query stops at 2000 rows by rownum, so groups are found only
            // among those rows.
            String sql = bsignature10g ?
                "SELECT plan_hash_value, sql_id, force_matching_signature, substr(sql_text,1,100) FROM v$sql WHERE plan_hash_value > 0 AND force_matching_signature > 0 AND executions = 1 AND rownum <= 2000" :
                conn.isVersionEqualOrHigher("10.1") ?
                "SELECT plan_hash_value, sql_id, -1, substr(sql_text,1,100) FROM v$sql WHERE plan_hash_value > 0 AND executions = 1 AND rownum <= 2000" :
                "SELECT plan_hash_value, hash_value, address, substr(sql_text,1,100) FROM v$sql WHERE plan_hash_value > 0 AND executions = 1 AND rownum <= 2000";

            pstmt = conn.prepareStatement(sql);
            // Matches the rownum cap of 2000 in every query variant.
            pstmt.setFetchSize(2000);
            rs = pstmt.executeQuery();

            while (rs.next())
            {
                String planHashValue       = rs.getString(1);
                String sqlIdentifier       = rs.getString(2);
                String additionalIdentifier = rs.getString(3);
                String sqlText             = rs.getString(4);

                // Group by force_matching_signature when it is available,
                // otherwise by plan_hash_value.
                String key = bsignature10g ? additionalIdentifier : planHashValue;

                // Rows with equal keys collect in one list in fetch order, e.g. three rows with
                // signature 123 give one list of size 3. A null key from getString is a legal
                // HashMap key and forms its own group.
                ArrayList groupSqlList = (ArrayList)map.get(key);
                if (groupSqlList == null)
                {//first entry of potential group
                    groupSqlList = new ArrayList();
                    map.put(key, groupSqlList);
                }

                groupSqlList.add(new SqlInfo(planHashValue, sqlIdentifier, additionalIdentifier, sqlText));
            }//for each store sql info: group by...

            //two more steps:
            //filter out the group of one
            //return the duplicate grouped values
            for (Iterator it = map.entrySet().iterator(); it.hasNext();)
            {
                Map.Entry entry = (Map.Entry)it.next();
                ArrayList groupSqlList = (ArrayList)entry.getValue();
                // Single-member groups stay in map but are skipped here, so they produce no rows.
                if (groupSqlList.size() == 1)
                {//group of one: no duplicates
                    continue;
                }

                // The group has some duplicates: add a summary row followed by one row per member.

                ValueRow vrow = addValueRow(result);
                // The summary row copies the first member's values, so that member also appears
                // again among the per-member rows. A group of 3 yields 4 rows: one with duplicates
                // "3" and three with "1". Groups come out in HashMap iteration order, which is
                // unspecified.
                SqlInfo sqlInfo = (SqlInfo)groupSqlList.get(0);
                vrow.setValue("duplicates",            String.valueOf(groupSqlList.size()));
                vrow.setValue("planHashValue",         sqlInfo.planHashValue);
                vrow.setValue("sqlIdentifier",         sqlInfo.sqlIdentifier);
                vrow.setValue("additionalIdentifier",  sqlInfo.additionalIdentifier);
                vrow.setValue("sqlText",               sqlInfo.sqlText);

                for (int i = 0; i < groupSqlList.size(); i++)
                {
                    sqlInfo = (SqlInfo)groupSqlList.get(i);
                    ValueRow vrowi = addValueRow(result);
                    vrowi.setValue("duplicates",            "1");
                    vrowi.setValue("planHashValue",         sqlInfo.planHashValue);
                    vrowi.setValue("sqlIdentifier",         sqlInfo.sqlIdentifier);
                    vrowi.setValue("additionalIdentifier",  sqlInfo.additionalIdentifier);
                    vrowi.setValue("sqlText",               sqlInfo.sqlText);
                }
            }//for each group
        }
        catch (Exception e)
        {
            // The exception is rethrown unchanged; it is logged only when debug is enabled.
            if (s_log.isDebugEnabled())
                s_log.debug("ERROR in DbDuplicateSql.getData(): " + e.toString());
            throw e;
        }
        finally
        {
            // Runs on both success and failure, so the statement and result set are closed either
            // way.
            JDBCUtil.close(pstmt, rs);
        }

        return result;
    }

    /**
     * Holds one fetched row as strings until grouping has finished.
     */
    private static class SqlInfo
    {
        String planHashValue;
        String sqlIdentifier;
        String additionalIdentifier;
        String sqlText;
        SqlInfo(String planHashValue,
                String sqlIdentifier,
                String additionalIdentifier,
                String sqlText)
        {
            this.planHashValue            = planHashValue;
            this.sqlIdentifier          = sqlIdentifier;
            this.additionalIdentifier  = additionalIdentifier;
            this.sqlText                = sqlText;
        }
    }

    /**
     * Initialised at class load, before any getData call, even though it is declared after the
     * method.
     */
    private static TypeHeader s_header = new TypeHeader();
    static
    {
        // Column names must match the keys passed to setValue in getData. duplicates and
        // planHashValue use Metric.TYPES[0]; the identifier and text columns use Metric.TYPES[1].
        s_header.addColType(new ColType("duplicates",           Metric.TYPES[0]));
        s_header.addColType(new ColType("planHashValue",        Metric.TYPES[0]));
        s_header.addColType(new ColType("sqlIdentifier",        Metric.TYPES[1]));
        s_header.addColType(new ColType("additionalIdentifier",    Metric.TYPES[1]));
        s_header.addColType(new ColType("sqlText",              Metric.TYPES[1]));
    }
}
