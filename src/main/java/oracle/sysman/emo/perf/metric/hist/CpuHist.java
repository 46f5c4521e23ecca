/*
 * Reads the CPU metric history of one database instance over an interval and returns it as a
 * Vector of MetricResult objects, one per summary row in end_time order. The interval is first
 * turned into a snapshot range through the historical data service. That range and the chosen
 * metric ID are then bound into the CpuHistSQLList query.
 */
package oracle.sysman.emo.perf.metric.hist;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.Vector;

import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emo.perf.hist.DataGatherer;
import oracle.sysman.emo.perf.hist.HistoricalDataService;
import oracle.sysman.emo.perf.hist.Interval;
import oracle.sysman.emo.perf.hist.TimestampAndSnapIDSet;
import oracle.sysman.emo.perf.metric.rt.DbHost;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

public class CpuHist extends DataGatherer
{
    public Object getData(Object hist_fetch_load, long dbID, int instNum, Interval interval) throws Exception
    {
        // The caller passes a Boolean. True fetches metric 2135 labelled cpuLoad, and false
        // fetches 2057 labelled cpuUtil. A null here throws NullPointerException.
        boolean load = ((Boolean)hist_fetch_load).booleanValue();
        EMConnection conn = _getConnection();
        PreparedStatement stmt = null;
        ResultSet rs = null;
        Vector v = new Vector();
        int count = 1;
        
        try
        {
            TimestampAndSnapIDSet[] pairs = ((HistoricalDataService)m_dataService).getTimestampAndSnapIDSets
                (dbID, instNum, interval, true);
            
            // The first and last snapshot sets bound the range, so an empty array would throw
            // ArrayIndexOutOfBoundsException.
            long startSnapID = pairs[0].getSnapID();
            long endSnapID = pairs[pairs.length - 1].getSnapID();
            
            stmt = conn.prepareStatement(CpuHistSQLList.getCpuMetric);
            count = 1;
            stmt.setLong(count++, dbID);
            stmt.setInt(count++, instNum);
            // The end snapshot is bound before the start snapshot because the query tests snap_id
            // <= ? ahead of snap_id >= ?.
            stmt.setLong(count++, endSnapID);
            stmt.setLong(count++, startSnapID);
            stmt.setInt(count++, load ? 2135 : 2057);
            
            rs = stmt.executeQuery();
            
            while (rs.next())
            {
                count = 1;
                float value = rs.getFloat(count++);
                Timestamp endTime = rs.getTimestamp(count++);
                
                MetricResult mr = new MetricResult();
                mr.setComputeTime(endTime.getTime());
                
                mr.setTypeHdr(DbHost.s_header);
                // The value row is sized from the column count of the header set just above, so
                // setTypeHdr must come first.
                ValueRow vr = mr.addValueRow(mr.getTypeHdr().getColTypes().size());
                vr.setValue("cpuMetricName", load ? "cpuLoad" : "cpuUtil");
                vr.setValue("cpuMetricValue", value);
                
                v.addElement(mr);
            }
            
        }
        finally
        {
            JDBCUtil.close(stmt, rs);
        }
        
        return v;
    }
}
