package oracle.sysman.emo.rac.perform.metric.rt;

import java.util.Date;
import java.util.List;

import oracle.sysman.db.rac.util.RacTargetUtil;
import oracle.sysman.emSDK.emd.dtd.ColType;
import oracle.sysman.emSDK.emd.dtd.Metric;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.TypeHeader;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emo.perf.metric.eng.MetricCached;
import oracle.sysman.emo.perf.metric.eng.MetricColType;
import oracle.sysman.emo.perf.metric.rt.DbSortEntry;

import org.apache.log4j.Category;

/**
  * Splits the number of blocks transferred from an instance to another instance
  */

public class RacCacheTransferByInst extends MetricCached
{

	// The following holds the first time the collector is called
    private boolean m_first = true;

	private static TypeHeader s_header = new TypeHeader();
	static
	{
		s_header.addColType(new ColType("localInst", Metric.TYPES[1]));
		s_header.addColType(new ColType("remoteInst", Metric.TYPES[1]));
		s_header.addColType(new ColType("class", Metric.TYPES[1]));
		s_header.addColType(new MetricColType("curBlk", Metric.TYPES[0], 2));
		s_header.addColType(new MetricColType("curBusy", Metric.TYPES[0], 2));
		s_header.addColType(new MetricColType("curCongested", Metric.TYPES[0], 2));
		s_header.addColType(new MetricColType("crBlk", Metric.TYPES[0], 2));
		s_header.addColType(new MetricColType("crBusy", Metric.TYPES[0], 2));
		s_header.addColType(new MetricColType("crCongested", Metric.TYPES[0], 2));
	}
	// class used for logging
	private static Category s_log = Category.getInstance("db.rac");


	/**
	 * Returns the metric data for the transferred blocks from an instance to another instance
	 * by using the RacGVCacheTransferData class 
	 * 
	 * @param a_currentTime Date of the current sample
	 * 
	 * @param a_context Object representing the context for which metric data is being collected.
	 * 
	 * @return MetricResult Metric result object containing complete metric data for transferred 
	 *                      blocks to/from instance
	 *
	 * @throws Exception If an error occurs while getting metric data from the database.
	 */
	protected MetricResult getData(java.util.Date a_currentTime, Object a_context) throws Exception
	{
		MetricResult 		l_metricResult = new MetricResult();
		l_metricResult.setTypeHdr(s_header);

		// Get thread state from report collector thread
		RacGVCacheTransferData l_cacheTransfer = (RacGVCacheTransferData)getCollectorThread().
			getThreadState("RAC_CACHETRANSFER_COLLECTOR");
		// A missing transfer state means this thread has not sampled yet, so this call is the
		// first one and has no earlier sample to take deltas from.
		if (l_cacheTransfer == null)
		{
			m_first = true;
			// First time entered input	: New thread state
			l_cacheTransfer = new RacGVCacheTransferData(getCollectorThread());
			getCollectorThread().setThreadState("RAC_CACHETRANSFER_COLLECTOR", l_cacheTransfer);
		}
		else
		{
			m_first = false;
		}
		Date l_cacheTransferDate= (Date)getCollectorThread().getThreadState("RAC_CACHETRANSFER_DATE");
		// The sample is taken only once per timestamp, so repeated calls with the same time reuse
		// the deltas already computed.
		if (l_cacheTransferDate == null || !l_cacheTransferDate.equals(a_currentTime))
		{
            // Set the flag indicating the repeatitive call
            getCollectorThread().setThreadState("RAC_CACHETRANSFER_DATE", a_currentTime);
            // Get the current sample of the cache transfer data, calculating deltas as necessary
			l_cacheTransfer.getSample(a_currentTime);
            // We have to do this, that this thread does not try to do another sample with the same timestamp

		}
		int a_offset;
		ValueRow l_valueRow;
		// Populate metric results table
		List l_orderbyInstList = l_cacheTransfer.getDeltaInstList();
		float [] l_deltas;
		// offset of the current block values after the cr block values in the delta array
		a_offset=3;
		for (int i=0;i<l_orderbyInstList.size();i++)
		{
			// Create a new row for this graph instance
			l_deltas = ((DbSortEntry)l_orderbyInstList.get(i)).getDeltaValues();
			l_valueRow = addValueRow(l_metricResult);
			// The second name of each entry is "local:remote"; it is split here into the two
			// instance columns.
			l_valueRow.setValue("localInst", l_cacheTransfer.getLocalName(((DbSortEntry)l_orderbyInstList.get(i)).m_secondary_name));
			l_valueRow.setValue("remoteInst", l_cacheTransfer.getRemoteName(((DbSortEntry)l_orderbyInstList.get(i)).m_secondary_name));
			l_valueRow.setValue("class", ((DbSortEntry)l_orderbyInstList.get(i)).m_name);
			l_valueRow.setValue("crBlk", l_deltas[0]);
			l_valueRow.setValue("crBusy", l_deltas[1]);
			l_valueRow.setValue("crCongested", l_deltas[2]);
			l_valueRow.setValue("curBlk", l_deltas[0+a_offset]);
			l_valueRow.setValue("curBusy", l_deltas[1+a_offset]);
			l_valueRow.setValue("curCongested", l_deltas[2+a_offset]);
		}
		setMetricResult(l_metricResult);

		// Set the private variable m_first to false
		if (m_first)
		{
			m_first = false;
			synchronized (this)
			{
				try
				{
					// An interrupt or other failure while waiting is only logged; the second
					// sample still goes ahead.
					wait(1000);
				}
				catch (Exception ex)
				{
					// log the exception raised, as we want to retry
					RacTargetUtil.logStackTrace(s_log,  "RacCacheTransferByInst:m_first", ex);
				}
			}			
			// m_first was cleared just above and the thread state now exists, so this call does
			// not recurse again.
			l_metricResult = getData(new java.util.Date(a_currentTime.getTime()+1000), a_context);
		}
		return l_metricResult;
	}
}
