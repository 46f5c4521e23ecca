/*
 * Reports, for each collection, how much time the RAC instances spent in each database wait class,
 * plus a row for CPU, as one total row per class and one row per class and instance. A
 * RacGVWaitData object is shared through the collector thread's state under "WAIT_STORAGE" and
 * created by whichever of prePopulate, createEmptyMetric or getData needs it first. When the
 * connection reports feature 0 enabled, history and results come from that object's V2 methods.
 * Otherwise getData turns its sampled deltas into rows, using m_first and m_isIgnorable to discard
 * the first collection and to take a fresh sample when a delta comes out negative.
 */
package oracle.sysman.emo.rac.perform.metric.rt;

import java.util.Date;
import java.util.List;
import java.util.Vector;

import oracle.sysman.db.rac.util.RacTargetUtil;
import oracle.sysman.emSDK.emd.dtd.ColType;
import oracle.sysman.emSDK.emd.dtd.Metric;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.TypeHeader;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emo.perf.metric.eng.MetricCached;
import oracle.sysman.emo.perf.metric.eng.MetricColType;
import oracle.sysman.emo.perf.metric.rt.DbFilterConstants;
import oracle.sysman.emo.perf.metric.rt.DbSortEntry;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

/**
 * This metric provides a summary of the wait times of the database event classes
 * for all the RAC instances.
 */
public class RacWait extends MetricCached implements DbFilterConstants
{
	public static final String WAITNAME = "waitName";
	public static final String WAITTIME = "waitTime";
	
	/**
	 * Loads earlier history before regular collection starts and returns true only if it reached
	 * prePopulateMetricHistory without an exception.
	 */
	protected boolean prePopulate()
	{
		try
		{
	        EMConnection conn = (EMConnection)getCollectorThread().getConnection();
	        if(conn == null)
	            return false;
	        Vector Vpoint = new Vector();
	        RacGVWaitData rgv_thread_data = (RacGVWaitData)getCollectorThread().getThreadState(
	            "WAIT_STORAGE");
	        if(rgv_thread_data == null) {
	            rgv_thread_data = new RacGVWaitData(getCollectorThread());
	            getCollectorThread().setThreadState("WAIT_STORAGE", rgv_thread_data);
	        }
	        if(conn.isFeatureEnabled(0))
	        {
	        	rgv_thread_data.prePopulateV2Wait(getCollectorThread(), Vpoint);
	        	setMetricHistory(Vpoint);
	        } 
	        // This runs on both branches: with feature 0 enabled, Vpoint has already been filled
	        // by prePopulateV2Wait; otherwise it is passed in empty.
	        prePopulateMetricHistory(getCollectorThread().getTarget().getTargetTime(), Vpoint);
	        return true;
		}
		catch(Exception e)
		{
            if(s_log.isDebugEnabled())
            {
            	s_log.debug(e, e);
            }
            // A failure is logged only at debug level and is reported to the caller just as false.
            return false;
		}
	}
	
	/**
	 * Builds a placeholder result in which every wait class, plus CPU, has a wait time of zero,
	 * stamped with the given compute time.
	 */
	protected MetricResult createEmptyMetric(long computeTime)
	{
		MetricResult rst =  new MetricResult();
        rst.setTypeHdr(s_header);
        rst.setComputeTime(computeTime);
        String name="";
        float wait_time= 0;
        RacGVWaitData rgv_thread_data = (RacGVWaitData)getCollectorThread().getThreadState(
                "WAIT_STORAGE");
        if(rgv_thread_data == null) {
        	try{
	            rgv_thread_data = new RacGVWaitData(getCollectorThread());
	            getCollectorThread().setThreadState("WAIT_STORAGE", rgv_thread_data);
        	}
        	catch(Exception e)
        	{
        		if(s_log.isDebugEnabled())
        		{
        			s_log.debug(e, e);
        		}
        	}
        }
        try{
	        String[] wait_classes = rgv_thread_data.getWaitClasses();
	    	// Starting at -1 puts the "CPU Used" row first; with wait classes {A, B}, the rows are
	    	// CPU Used, A and B, each with a value of 0.
	    	for(int i = -1; i < wait_classes.length; i++) 
	    	{
	    		if(i == -1)
	    			name = "CPU Used";
	    		else
	    			name = wait_classes[i];
	        	wait_time = 0;       
		        ValueRow vr = rst.addValueRow(rst.getTypeHdr().getColTypes().size()); 
		        vr.setValue(WAITNAME, name);
		        vr.setValue(WAITTIME, wait_time);
	    	}
        }
    	catch(Exception e)
    	{
    		if(s_log.isDebugEnabled())
    		{
    			s_log.debug(e, e);
    		}
    	}
    	// Attaches the instance information for the same compute time, so the placeholder carries
    	// the same data object type as a real result.
    	rst.setDataObject(rgv_thread_data.getRacInstsInfo(0, rst.getComputeTime()));
        return rst;
 			
	}
	
    /**
     * Each call on the non-V2 branch produces a total row per wait class and a "name:instid" row
     * per class and instance, both holding the time waited since the previous sample.
     */
    protected MetricResult getData(Date tTime, Object exObject)
        throws Exception
    {
        EMConnection conn;
        MetricResult rst = null;
        rst = new MetricResult();
        rst.setTypeHdr(s_header);
        Date curTime = null;
        List deltas;
        try
        {
            conn = (EMConnection)getCollectorThread().getConnection();
            if(conn == null)
                return rst;
            RacGVWaitData rgv_thread_data = (RacGVWaitData)getCollectorThread().getThreadState(
                "WAIT_STORAGE");
            if(rgv_thread_data == null) {
	            rgv_thread_data = new RacGVWaitData(getCollectorThread());
	            getCollectorThread().setThreadState("WAIT_STORAGE", rgv_thread_data);
            }
            if(conn.isFeatureEnabled(0))
            {
            	rgv_thread_data.getV2Wait(getCollectorThread(), tTime, rst);
            	setMetricResult(rst);
            	m_first = false;
            }
            else
            {
	            curTime = (Date)getCollectorThread().getThreadState("WAIT_DATE");
	            // A sample is taken only when the time differs from the one stored under
	            // "WAIT_DATE", so a repeated call for the same time reuses the deltas already
	            // held.
	            if(curTime == null || !curTime.equals(tTime))
	            {
	                getCollectorThread().setThreadState("WAIT_DATE", tTime);
	                cur_sample_time = tTime.getTime();
	                rgv_thread_data.getSample(getCollectorThread(), m_first, cur_sample_time);
	            }
	
	            deltas = rgv_thread_data.getDeltaList();
	
	            for(int i = 0; i < deltas.size(); i++)
	            {
	                String name = ((DbSortEntry)deltas.get(i)).m_name;
	                float deltaValues[] = ((DbSortEntry)deltas.get(i)).getDeltaValues();
	                ValueRow vr = addValueRow(rst);
	                vr.setValue(WAITNAME, name);
	                float wait_time = 0.0f;
	                // The first collection reports zeros: when m_isIgnorable is true, the delta
	                // measured against no earlier sample is never used.
	                if(!m_isIgnorable)
	                    wait_time = deltaValues[0];
	                // A negative delta is clamped to zero and sets m_first, which makes this call
	                // take a fresh sample and return that instead.
	                if(wait_time < 0.0f)
	                {
	                    wait_time = 0.0f;
	                    m_first = true;
	                }
	                vr.setValue(WAITTIME, wait_time);
	            }
	            
	            List instDeltas = rgv_thread_data.getInstDeltaList();
	            for(int i = 0; i < instDeltas.size(); i++)
	            {
	                String name = ((DbSortEntry)instDeltas.get(i)).m_name;
	                String instid = ((DbSortEntry)instDeltas.get(i)).m_secondary_name;
	                float deltaValues[] = ((DbSortEntry)instDeltas.get(i)).getDeltaValues();
	                ValueRow vr = addValueRow(rst);
	                // The instance id is appended after a colon to tell per-instance rows apart
	                // from the per-class totals above.
	                vr.setValue(WAITNAME, name+":"+instid);
	                float wait_time = 0.0f;
	                if(!m_isIgnorable)
	                    wait_time = deltaValues[0];
	                if(wait_time < 0.0f)
	                {
	                    wait_time = 0.0f;
	                    m_first = true;
	                }
	                vr.setValue(WAITTIME, wait_time);
	            }
                rst.setDataObject(rgv_thread_data.getRacInstsInfo(rst.getComputeTime()));
                setMetricResult(rst);
            }
        } catch(Exception e) {
            RacTargetUtil.logStackTrace(s_log, "RacWait", e);
            throw e;
        } 
        // Trace of the first non-V2 call: m_first starts true, so it waits one second and calls
        // itself at time plus 1000 ms; that call writes zeros, since m_isIgnorable is still true,
        // then clears m_isIgnorable, so the next collection reports real deltas.
        if(m_first)
        {
            // negative deltas: wait a second and sample again
            m_first = false;
            synchronized(this){
            	try{
            	wait(1000L);
            	}
            	catch(Exception e)
            	{
                    RacTargetUtil.logStackTrace(s_log, "RacWait:m_first", e);
            	}
            }
            // Adding one second makes the time differ from the stored "WAIT_DATE", which forces
            // the recursive call to take a new sample instead of reusing the old one.
            Date newTime = new Date(tTime.getTime() + 1000L);
            return getData(newTime, exObject);
        } else
        {
            m_isIgnorable = false;
            return rst;
        }
    }
    protected static TypeHeader s_header;
    /**
     * True when the next sample must be treated as a fresh baseline: at the start and after a
     * negative delta.
     */
    private boolean m_first = true;
    /**
     * While true, every wait time written is zero; cleared the first time getData returns without
     * a pending retry.
     */
    private boolean m_isIgnorable = true;
    private long cur_sample_time = 0L;
    private static Category s_log;

    static 
    {
        s_header = new TypeHeader();
        s_header.addColType(new ColType(WAITNAME, Metric.TYPES[1]));
        s_header.addColType(new MetricColType(WAITTIME, Metric.TYPES[0], 0));
        s_log = Category.getInstance("db.rac");
    }
}
