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
    protected MetricResult getData(Date date, Object paramObject)
        throws Exception
    {
        MetricResult localMetricResult = new MetricResult();
        localMetricResult.setTypeHdr(s_header);
        Connection localConnection = null;

        try
        {
            //Get the JDBC connection
            localConnection = (Connection)getCollectorThread().getConnection();
            //Get the data cached in the collector thread
            RacGVServiceTimeData localRacGVServiceTimeData = (RacGVServiceTimeData)
                getCollectorThread().getThreadState("RAC_WAITS_COLLECTOR");
            //if no data is cached yet then a new object is created
            if(localRacGVServiceTimeData == null)
            {
                localRacGVServiceTimeData = new RacGVServiceTimeData(getCollectorThread());
                getCollectorThread().setThreadState("RAC_WAITS_COLLECTOR", localRacGVServiceTimeData);
            }
            // "RAC_WAITS_DATES" makes sure the holder samples only once per target time across
            // calls on this thread.
            Date date1 = (Date)getCollectorThread().getThreadState("RAC_WAITS_DATES");
            if(date1 == null || !date1.equals(date))
            {
                getCollectorThread().setThreadState("RAC_WAITS_DATES", date);
                localRacGVServiceTimeData.getSample(date);
            }
            //Get hashtable of instances and their names
            Hashtable localHashtable = localRacGVServiceTimeData.getInstsName();
            // Instances are assumed to be numbered 1..size() with no gaps; an id outside that
            // range is never read, and a missing id gives a null name.
            for(int i = 0; i < localHashtable.size(); i++)
            {
                double d1;
                double d2;
                ValueRow localValueRow;
                int j = i + 1;
                d1 = localRacGVServiceTimeData.getCpuTimeRatio(j);
                d2 = localRacGVServiceTimeData.getWaitTimeRatio(j);
                // Rows with a zero wait ratio are left out, so the result can have fewer rows than
                // there are instances.
                if(d2 != 0.0D)
                {
                	localValueRow = addValueRow(localMetricResult);
                	localValueRow.setValue("instname", (String)localHashtable.get(new Integer(j)));
                	localValueRow.setValue("cputimeratio", (float)d1);
                	localValueRow.setValue("waittimeratio", (float)d2);
                }
            }
            setMetricResult(localMetricResult);
        }
        catch(Exception localException)
        {
            throw localException;
        }
        finally
        {
            // The connection is closed in every case, including on exception, so the collector
            // thread's connection does not stay open after this metric.
            JDBCUtil.close(localConnection);
        }	
        return localMetricResult;
    }
	private static TypeHeader s_header;
	private static Category s_log;
	
	
	static
	{
		s_log = Category.getInstance("db.rac");		
	    s_header = new TypeHeader();
	    s_header.addColType(new MetricColType("instname", Metric.TYPES[1]));
	    s_header.addColType(new MetricColType("cputimeratio", Metric.TYPES[0], 2));
	    s_header.addColType(new MetricColType("waittimeratio", Metric.TYPES[0], 2));	
	}
}
