/*
 * Produces hang drilldown rows from the text payload of the agent's sga_stats metric queried under
 * the name WAITEVENTS, rather than from a database connection. getPayloads fetches the agent data
 * and splits it into timestamped samples. getData parses the first sample into comma-separated
 * rows and reorders their fields. getMetricHistory calls prePopulateOnce whenever the inherited
 * history is empty.
 */
package oracle.sysman.emo.perf.metric.rt;

import java.util.ArrayList;
import java.util.Date;
import java.util.Vector;

import oracle.sysman.emSDK.emd.dtd.Metric;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.TypeHeader;
import oracle.sysman.emo.perf.metric.eng.MetricCached;
import oracle.sysman.emo.perf.metric.eng.MetricColType;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

public class HAMetric extends MetricCached
{
	private static TypeHeader s_header;

	private static Category s_log;

	//-------------------------------------------------------------------------
	//  Public implementation methods
	//-------------------------------------------------------------------------

	/**
	 * Return the metric result history.
	 * @return metric result history
	 */
	public Vector getMetricHistory()
	{
		// When the inherited history is null or empty, prePopulateOnce is called and the history
		// is read again, so callers can still get an empty result if nothing was added.
		Vector vec = super.getMetricHistory();

		if (vec == null || vec.size() == 0)
		{
			prePopulateOnce();
			vec = super.getMetricHistory();
		}

		return vec;
	}
	
	protected boolean prePopulate()
	{
		return false;
	}
	
	//-------------------------------------------------------------------------
	//  Implement MetricCached abstract methods
	//-------------------------------------------------------------------------

	protected MetricResult getData(Date resultDate, Object colCacheParameter) throws Exception
	{
		MetricResult metricResult = new MetricResult();
	
		try
		{
		   // Only the first payload sample is used. When the agent query fails, getPayloads
		   // returns null and this get throws; the catch below logs that exception and rethrows
		   // it.
		   Object[] payLoad = (Object[])(getPayloads("WAITEVENTS").get(0));
		   String sampleStr = (String)payLoad[0];
                   Date payLoadDate = (Date)payLoad[1];
        	   ArrayList dataList = new ArrayList();
        	   ArrayList payLoadRows = SGASubMetricUtils.getPayloadRows(sampleStr);

                     for(int rw=0; rw < payLoadRows.size(); rw++)
		     {
		    	ArrayList payLoadRow = (ArrayList)(payLoadRows.get(rw));

		    	ArrayList dataRow = new ArrayList();

                    	// Output columns take payload fields 0, 1, 2, 4, 3, 6 and 7 in that order,
                    	// so fields 3 and 4 swap and field 5 is dropped. For example,
                    	// a,b,c,d,e,f,g,h gives a,b,c,e,d,g,h, and a row with fewer than eight
                    	// fields throws here.
                    	dataRow.add((String)(payLoadRow.get(0)));
		     	dataRow.add((String)(payLoadRow.get(1)));
		     	dataRow.add((String)(payLoadRow.get(2)));
			dataRow.add((String)(payLoadRow.get(4)));
			dataRow.add((String)(payLoadRow.get(3)));
			dataRow.add((String)(payLoadRow.get(6)));
			dataRow.add((String)(payLoadRow.get(7)));

		     	// Field 8 is copied only when the row has exactly ten fields; any other length
		     	// gets an empty string in that last position.
		     	if(payLoadRow.size()==10)
				dataRow.add((String)(payLoadRow.get(8)));
		     else
				dataRow.add("");

		     dataList.add(dataRow);
		   }

		// The rows go into the result as a plain data object rather than as value rows.
		metricResult.setDataObject(dataList);
		return metricResult;
	}
	catch (Exception e)
		{
			if (s_log.isEnabledFor(Priority.ERROR))
				s_log.error(e, e);

			throw e;
		}
	}

	private ArrayList getPayloads(String metricName)
	{
		// The collector target must be a DbMetricCollectorTarget. Its agent client and target name
		// select the oracle_database target to query.
		DbMetricCollectorTarget metricTarget = (DbMetricCollectorTarget)getCollectorThread().getTarget();

		return SGASubMetricUtils.getPayloads(
				 SGASubMetricUtils.getData(metricTarget.getEMDClient(),
				 metricTarget.getTargetName(),
				 "oracle_database",
				 metricName));
	}
	
	//-------------------------------------------------------------------------
	//  Initialization code
	//-------------------------------------------------------------------------

	static
	{
		s_header = new TypeHeader();

	     s_header.addColType(new MetricColType("dbObj", Metric.TYPES[1], 0));

	     s_log = Category.getInstance("em.db.perf.session");
	}
}
