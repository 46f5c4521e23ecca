/*
 * Collects the I/O metric history of one instance over an interval and returns it as a Vector
 * filled by DbIO.addSample, one sample per end time. The IOHistSQLList query returns one row per
 * metric per end time, sorted by end time and then metric ID. The loop folds consecutive rows into
 * a map keyed by metric ID and hands each finished group on.
 */
package oracle.sysman.emo.perf.metric.hist;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Vector;

import oracle.sysman.emo.perf.hist.DataGatherer;
import oracle.sysman.emo.perf.hist.HistoricalDataService;
import oracle.sysman.emo.perf.hist.Interval;
import oracle.sysman.emo.perf.hist.TimestampAndSnapIDSet;
import oracle.sysman.emo.perf.metric.rt.DbIO;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

public class IOHist extends DataGatherer
{
    public Object getData(Object dummy, long dbID, int instNum, Interval interval) throws Exception
    {
        EMConnection conn = _getConnection();
        PreparedStatement stmt = null;
        ResultSet rs = null;
        Vector v = new Vector();
        int count = 1;
        
        try
        {
            HistoricalDataService svc = (HistoricalDataService)m_dataService;
            TimestampAndSnapIDSet[] pairs = svc.getTimestampAndSnapIDSets(dbID, instNum, interval, true);
            long startSnapID = pairs[0].getSnapID();
            long endSnapID = pairs[pairs.length - 1].getSnapID();         
  
            stmt = conn.prepareStatement(IOHistSQLList.getIOMetric);
            
            count = 1;
            stmt.setLong(count++, dbID);
            stmt.setInt(count++, instNum);
            // The end snapshot precedes the start snapshot to match the query's snap_id <= ?
            // followed by snap_id >= ?.
            stmt.setLong(count++, endSnapID);
            stmt.setLong(count++, startSnapID);
            
            rs = stmt.executeQuery();
            // First metric ID seen; its recurrence marks the start of a new end time
            Integer currentMetricID = null;
            HashMap map = new HashMap(7);
            Timestamp endTime = null;
            
            while (rs.next())
            {
                // Column 1 is end_time, which is read only when a new group starts, so the metric
                // ID and average are read from columns 2 and 3.
                count = 2;
                Integer metricID = new Integer(rs.getInt(count++));
                float average = rs.getFloat(count++);
                
                // A new group starts on the first row and again whenever the first metric ID seen
                // comes round. For example, with 2092 lowest, each later 2092 row flushes the map
                // built for the previous end time and then records its own end_time.
                if (currentMetricID == null || currentMetricID.equals(metricID))
                {
                    if (currentMetricID == null)
                        currentMetricID = metricID;
                    else
                    {
                        // we are no longer working on metric values for this end time
                        DbIO.addSample(v, map, endTime.getTime());
                    }
                    
                    endTime = rs.getTimestamp(1);
                }
                
                // The map is reused across groups, so each put replaces that metric's value from
                // the previous end time.
                map.put(metricID, new Float(average));
            }
            
            // The last group has no following first-metric row to flush it. endTime stays null
            // only when the query returned no rows.
            if (endTime != null)
            {
                // Add last sample
                DbIO.addSample(v, map, endTime.getTime());
            }
            
        }
        finally
        {
            JDBCUtil.close(stmt, rs);
        }
        
        return v;
    }
    
}
