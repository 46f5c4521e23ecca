/*
 * Reports, for each RAC instance, the share of time spent on CPU and the share spent waiting
 * during the collection interval. getData keeps a RacGVServiceTimeData object in the collector
 * thread's state under "RAC_WAITS_COLLECTOR" and takes a new sample only when the collection time
 * differs from the one stored under "RAC_WAITS_DATES". It then reads both ratios for each instance
 * number and adds a row only when the wait ratio is nonzero. The connection fetched from the
 * collector thread is passed to JDBCUtil.close in the finally block, whether the collection
 * succeeds or fails.
 */
package oracle.sysman.emo.rac.perform.metric.rt;

import java.sql.Connection;
import java.util.Date;
import java.util.Hashtable;

import oracle.sysman.emSDK.emd.dtd.Metric;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.TypeHeader;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emo.perf.metric.eng.MetricCached;
import oracle.sysman.emo.perf.metric.eng.MetricColType;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * This metric provides the CPU time and Wait time ratio of the RAC Instances
 * during the collection interval.
 */
public class RacWaitBottleNecks extends MetricCached
{
	public RacWaitBottleNecks(){}
	
    /*
     * metric main method (non-Javadoc)
     */
    protected MetricResult getData(Date date, Object context)
        throws Exception
    {
        MetricResult result = new MetricResult();
        result.setTypeHdr(s_header);
        Connection conn = null;

        try
        {
            //Get the JDBC connection
            conn = (Connection)getCollectorThread().getConnection();
            //Get the data cached in the collector thread
            RacGVServiceTimeData serviceTimeData = (RacGVServiceTimeData)
                getCollectorThread().getThreadState("RAC_WAITS_COLLECTOR");
            //if no data is cached yet then a new object is created
            if(serviceTimeData == null)
            {
                serviceTimeData = new RacGVServiceTimeData(getCollectorThread());
                getCollectorThread().setThreadState("RAC_WAITS_COLLECTOR", serviceTimeData);
            }
            Date lastSampleDate = (Date)getCollectorThread().getThreadState("RAC_WAITS_DATES");
            // Storing the date before sampling means a second call for the same date reuses the
            // current sample without querying again.
            if(lastSampleDate == null || !lastSampleDate.equals(date))
            {
                getCollectorThread().setThreadState("RAC_WAITS_DATES", date);
                serviceTimeData.getSample(date);
            }
            //Get hashtable of instances and their names
            Hashtable instNames = serviceTimeData.getInstsName();
            // Instance numbers are taken as 1 to the table size; with three names the loop asks
            // for instances 1, 2 and 3, so a name stored under a higher number is never read.
            for(int i = 0; i < instNames.size(); i++)
            {
                double cpuTimeRatio;
                double waitTimeRatio;
                ValueRow row;
                int j = i + 1;
                cpuTimeRatio = serviceTimeData.getCpuTimeRatio(j);
                waitTimeRatio = serviceTimeData.getWaitTimeRatio(j);
                // Instances whose wait ratio is exactly 0.0 produce no row, so the result can have
                // fewer rows than there are instances.
                if(waitTimeRatio != 0.0D)
                {
                	row = addValueRow(result);
                	row.setValue("instname", (String)instNames.get(new Integer(j)));
                	row.setValue("cputimeratio", (float)cpuTimeRatio);
                	row.setValue("waittimeratio", (float)waitTimeRatio);
                }
            }
            setMetricResult(result);
        }
        catch(Exception e)
        {
            throw e;
        }
        finally
        {
            // This runs after a successful return and after a rethrown exception alike.
            JDBCUtil.close(conn);
        }	
        return result;
    }
	private static TypeHeader s_header;
	private static Category s_log;
	
	
	static
	{
		s_log = Category.getInstance("db.rac");		
	    s_header = new TypeHeader();
	    // The numeric columns carry two more MetricColType settings than the name column, which
	    // uses the two-argument constructor.
	    s_header.addColType(new MetricColType("instname", Metric.TYPES[1]));
	    s_header.addColType(new MetricColType("cputimeratio", Metric.TYPES[0], 2));
	    s_header.addColType(new MetricColType("waittimeratio", Metric.TYPES[0], 2));	
	}
}
