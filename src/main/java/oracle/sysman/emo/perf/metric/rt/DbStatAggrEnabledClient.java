/*
 * Lists the client identifiers that have statistics aggregation enabled, producing one row per
 * CLIENT_ID entry in dba_enabled_aggregations in a single "client" column. getData takes a
 * connection from the collector thread, runs the query, passes the result to setMetricResult and
 * returns it. Errors are logged and rethrown, and JDBC resources are closed in finally.
 */
package oracle.sysman.emo.perf.metric.rt;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Date;

import oracle.sysman.emSDK.emd.dtd.ColType;
import oracle.sysman.emSDK.emd.dtd.Metric;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.TypeHeader;
import oracle.sysman.emo.perf.metric.eng.MetricCached;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/** This metric queries the database to get values for enabled statistic aggregations.
 * This one is for a CLIENT_ID.
 */
public class DbStatAggrEnabledClient extends MetricCached
{
////////////////// DATA ///////////////////////////////////////////////////////

    private static TypeHeader s_header;
    /**
     * Uses the same category name as DbStatAggrEnabledSM, so both classes log to one logger.
     */
    protected static final Category m_log = Category.getInstance("em.db.perf.cnsmr");

/////////////////// ACCESS ////////////////////////////////////////////////////

    public DbStatAggrEnabledClient()
    {
    }

////////////////// INSTANCE METHODS ///////////////////////////////////////////

    /** This methods returns the set of statistic aggregation values for CLIENT_ID's */
    protected MetricResult getData(Date date, Object arg) throws Exception
    {
        if (m_log.isDebugEnabled())
            m_log.debug("DbStatAggrEnabledClient.getData() in Thread: " + getCollectorThread().getName());

        MetricResult result = new MetricResult();
        result.setTypeHdr(s_header);

        PreparedStatement  ps = null;
        ResultSet  rset = null;
        Connection dbconn = null;

        int rowCount = 0;

        try
        {
            dbconn = (Connection)getCollectorThread().getConnection();

            // The query has no binds. An empty aggregation table yields a result with its header
            // and zero rows.
            String sql = "SELECT primary_id FROM dba_enabled_aggregations WHERE aggregation_type = 'CLIENT_ID'";

            ps = dbconn.prepareStatement(sql);

          // execute statement
          rset = ps.executeQuery();
          while (rset.next()) {
            addValueRow(result).setValue("client", rset.getString(1));

          }
        // Reached only when the whole query succeeds. On an exception the result is not stored.
        setMetricResult(result);
        }
        catch (Exception e)
        {
            if (m_log.isEnabledFor(Priority.ERROR))
                m_log.error("ERROR in DbStatAggrEnabledClient.getData(): " + e.toString(), e);
            throw e;
        } finally {
            // close resources
            JDBCUtil.close(dbconn, ps, rset);
        }

        return(result);
    }

/////////////////// STATIC INITIALIZATION /////////////////////////////////////

    static
    {
        // Built once at class load. The column name must match the "client" key passed to
        // setValue.
        s_header = new TypeHeader();
        s_header.addColType( new ColType("client", Metric.TYPES[1]));
    }

}
