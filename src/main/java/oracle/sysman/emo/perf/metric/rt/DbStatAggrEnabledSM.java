/*
 * Lists the service and module pairs that have statistics aggregation enabled, producing one row
 * per SERVICE_MODULE entry in dba_enabled_aggregations with columns "serv" and "mod". getData
 * takes a connection from the collector thread, runs the query, fills a row for each pair, passes
 * the result to setMetricResult and returns it. Failures are logged and rethrown, and the
 * connection, statement and result set are closed in finally.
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
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emo.perf.metric.eng.MetricCached;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/** This class uses an SQL query to get the values that the Database has certain statistic aggregations enabled for.
 * This file is for the Service Module attribute.
 */
public class DbStatAggrEnabledSM extends MetricCached
{
////////////////// DATA ///////////////////////////////////////////////////////

    private static TypeHeader s_header;
    /**
     * Shares its category name with DbStatAggrEnabledClient.
     */
    protected static final Category m_log = Category.getInstance("em.db.perf.cnsmr");

/////////////////// ACCESS ////////////////////////////////////////////////////

    public DbStatAggrEnabledSM()
    {
    }

////////////////// INSTANCE METHODS ///////////////////////////////////////////

    /** This method gets the set of statistic aggregation values for SERVICE_MODULE */
    protected MetricResult getData(Date date, Object arg) throws Exception
    {
        if (m_log.isDebugEnabled())
            m_log.debug("DbStatAggrEnabledSM.getData() in Thread: " + getCollectorThread().getName());

        MetricResult result = new MetricResult();
        result.setTypeHdr(s_header);

        PreparedStatement  ps = null;
        ResultSet  rset = null;
        Connection dbconn = null;

        int rowCount = 0;

        try
        {
            ValueRow row;
            String mod;
            dbconn = (Connection)getCollectorThread().getConnection();

            // NVL maps a null qualifier_id1 to a single space. For example, a row (SRV, NULL)
            // becomes serv "SRV" with mod " ", so an entry with no module still produces a row.
            String sql = "SELECT primary_id, nvl(qualifier_id1,' ') FROM dba_enabled_aggregations WHERE aggregation_type = 'SERVICE_MODULE'";

            ps = dbconn.prepareStatement(sql);

            // execute statement
            rset = ps.executeQuery();
            while (rset.next()) {
                row = addValueRow(result);
                row.setValue("serv", rset.getString(1));
	          mod = rset.getString(2);
	          // Any null that still reaches here is stored as an empty string rather than as null.
	          if(mod == null)
	              mod = "";
                row.setValue("mod", mod);

            }

        // Skipped if the query or a row read throws, so no partial result is stored.
        setMetricResult(result);
        }
        catch (Exception e)
        {
            if (m_log.isEnabledFor(Priority.ERROR))
                m_log.error("ERROR in DbStatAggrEnabledSM.getData(): " + e.toString(), e);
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
        // Built once at class load. The names "serv" and "mod" must match the keys passed to
        // setValue.
        s_header = new TypeHeader();
        s_header.addColType( new ColType("serv", Metric.TYPES[1]));
        s_header.addColType( new ColType("mod", Metric.TYPES[1]));
    }

}
