/*
 * Reads the statistics of one service from gv$service_stats and returns them as a metric result.
 * The service name comes in as the context argument. The query picks the stat_name or
 * statistic_name column by database version, and the inherited constructStatResult turns the rows
 * into the result. The inherited m_done_first_sample flag makes the first call query twice before
 * anything is published through setMetricResult.
 */
package oracle.sysman.emo.rac.perform.metric.rt;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Date;

import oracle.sysman.db.rac.util.RacTargetUtil;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emo.perf.metric.eng.MetricCollectorWarningException;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Priority;

/**
 * RTCA metric class to get service statistics.
 */
public class RacServiceStats extends RacConsumerStats
{
	protected MetricResult getData(java.util.Date date, Object context) throws Exception
	{
		if ( m_log.isDebugEnabled() )
			m_log.debug ("RacServiceStats.getData() in Thread: " + getCollectorThread().getName());
		
    	MetricResult result = new MetricResult();
		
		String service = null;
    	PreparedStatement ps = null;
    	ResultSet rs = null;
		
		// This check sits outside the try, so a missing service name reaches the caller as a
		// warning exception instead of being logged.
		if ( context == null )
			throw new MetricCollectorWarningException("RacServiceStats.getData(): Error, expected service name context, none provided.");

		service = (String) context;
    	
		if ( m_log.isDebugEnabled() )
			m_log.debug ("RacServiceStats.getData: service = " + service);
		
    	try 
        {
    		EMConnection conn = (EMConnection) getCollectorThread().getConnection();
            
            // Pre 10.1.0.2, the column in gv$service_stats was called statistic_name, it was changed to stat_name, now we need to check which col to use
            if(conn.isVersionEqualOrHigher("10.1.0.2"))
		    	ps = conn.prepareStatement("SELECT stat_name, value FROM gv$service_stats WHERE service_name = ?");
		    else
		    	ps = conn.prepareStatement("SELECT statistic_name, value FROM gv$service_stats WHERE service_name = ?");
            
            ps.setString(1, service);
            rs = ps.executeQuery();
            result = constructStatResult(rs, "SERVICE_STATISTICS:" + service);
            
            // On the first call the flag is set and the method runs once more with the same date
            // and context. The inner call's result is what gets returned.
            if ( ! m_done_first_sample )
            {
            	m_done_first_sample = true;
            	// recursive call to this method.                     
            	return getData(date, context);
            }
            
            setMetricResult(result);
        }
        catch(Exception e)
        {
        	// Failures are logged and swallowed, and setMetricResult is skipped. The caller gets
        	// whatever result was built, which may be the empty one created above.
        	RacTargetUtil.logStackTrace(m_log, "RacServiceStats.getData(): exception getting stat data",e);
			if ( m_log.isEnabledFor(Priority.ERROR) )
				m_log.error ("RacServiceStats.getData(): exception getting stat data: " + e);
        }
        finally
        {
        	// This also runs after the recursive call returns, closing this call's own statement
        	// and result set.
        	JDBCUtil.close(ps, rs);
        }
        
    	return result;
	}
}
