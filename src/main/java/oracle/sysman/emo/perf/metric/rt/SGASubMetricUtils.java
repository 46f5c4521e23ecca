/*
 * Queries the agent's sga_stats metric for a named sub-query and parses the text it returns.
 * getData asks the agent client for the metric with METRIC_QUERY_NAME set to the query type.
 * getPayloads splits the first value of that result into timestamped samples, and getPayloadRows
 * splits one sample into rows of comma-separated fields. Each step logs and returns null on the
 * failures it catches, so the next step and its callers must handle null.
 */
package oracle.sysman.emo.perf.metric.rt;

import java.util.ArrayList;
import java.util.Date;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.MetricGetException;
import oracle.sysman.emSDK.emd.comm.MetricQuery;
import oracle.sysman.emSDK.emd.comm.NVProperty;
import oracle.sysman.emSDK.emd.comm.NoSuchMetricException;
import oracle.sysman.emSDK.emd.comm.NoSuchTargetException;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.ValueRow;

import org.apache.log4j.Category;

/*
	Collection of util methods for SGA metrics
*/

public class SGASubMetricUtils
{
	private SGASubMetricUtils()
	{
		super();
	}

	public static MetricResult getData(EMDClient emdClient, String targetName,
				     String targetType, String qryType)
	{
		MetricResult metricResult = null;

		try
		{
			// Agent lookup and communication errors are each logged and turned into a null result
			// instead of being thrown.
			metricResult = emdClient.getMetric(makeQuery(qryType, targetName, targetType), false);
		}
		catch (NoSuchTargetException nste)
		{
			s_log.error("NoSuchTargetException thrown");
			s_log.error(nste, nste);
			return null;
		}
		catch (NoSuchMetricException nsme)
		{
			s_log.error("NoSuchMetricException thrown");
			s_log.error(nsme, nsme);
			return null;
		}
		catch (MetricGetException mge)
		{
			s_log.error("MetricGetException thrown");
			s_log.error(mge, mge);
			return null;
		}
		catch (CommException ce)
		{
			s_log.error("CommException thrown");
			s_log.error(ce, ce);
			return null;
		}

		return metricResult;
	}//getData

	private static MetricQuery makeQuery(String qryType, String targetName,
				     String targetType)
	{
		// The metric name is always sga_stats; the query type travels as the METRIC_QUERY_NAME
		// property, for example WAITEVENTS from HAMetric.
		MetricQuery qry = new MetricQuery(targetType, targetName, SGA_METRIC_NAME);

		qry.addNVProperty(new NVProperty(SGA_METRIC_PROP, qryType));

		return qry;
	}//makeQuery

	// parses through the metric result values and returns an array list
	// of arrays containing the sample and its timestamp
	public static ArrayList getPayloads(MetricResult mResult)
	{
		ArrayList payLoads = new ArrayList();

    	if (mResult == null)
		{
			s_log.error("SGA MetricResult is null");

			return null;
		}

		Vector resultVector = mResult.getValueRows();

		if (resultVector == null)
		{
			s_log.error("SGA valueRows is null");

			return null;
		}

		// Only column 0 of the first value row is read, because it carries every sample in one
		// string.
		ValueRow row	= (ValueRow)resultVector.elementAt(0);

		if (row == null)
		{
			s_log.error("SGA row is null");

			return null;
		}

		String sampleStrs = row.getValue(0);

		if (sampleStrs == null)
		{
			s_log.error("SGA sampleStrs is null");

			return null;
		}

		// Samples are separated by $. Within each one, the text up to the first newline is the
		// timestamp and the trimmed rest is the sample body.
		StringTokenizer stk = new StringTokenizer(sampleStrs, "$");

		try
		{
			while (stk.hasMoreElements())
			{
				Object[] payLoad = new Object[2];
				String samples = stk.nextToken();
				int newLoc = samples.indexOf("\n");
				String timeStamp = samples.substring(0,newLoc);
	
				String sampleStr = samples.substring(newLoc + 1).trim();
				// The timestamp splits on space, dash and colon into six numbers read as year,
				// month, day, hour, minute and second. The Date constructor needs the year less
				// 1900 and a zero-based month, hence the two subtractions.
				StringTokenizer stkTS = new StringTokenizer(timeStamp," -:");
				Date sampleTS = new Date(Integer.parseInt(stkTS.nextToken()) - 1900,Integer.parseInt(stkTS.nextToken()) - 1,Integer.parseInt(stkTS.nextToken()),Integer.parseInt(stkTS.nextToken()),Integer.parseInt(stkTS.nextToken()),Integer.parseInt(stkTS.nextToken()));
				payLoad[0] = sampleStr;
				payLoad[1] = sampleTS;
				payLoads.add(payLoad);
                	}

			return payLoads;
		}
		catch (NoSuchElementException nse)
		{
			// A timestamp with fewer than six numbers ends up here, and the samples already parsed
			// are dropped in favour of the null return.
			s_log.error("NoSuchElementException thrown while parsing SGA data");
			s_log.error(nse, nse);
		}

		return null;
	}//getPayloads

	//parses metric payloads (a string with embedded \n's) and returns an array 
	//list of array lists containing the payload data split into values
	public static ArrayList getPayloadRows(String payLoadStr)
	{
		if (payLoadStr == null)
		{
			s_log.error("SGA payloadStr is null");

			return null;
		}
		
		
		ArrayList rows = new ArrayList();
		// StringTokenizer skips empty tokens, so blank lines yield no row. A line such as a,,b
		// yields two fields, not three, which shifts the positions of later fields.
		StringTokenizer stk = new StringTokenizer(payLoadStr, "\n");

		try
		{
			while (stk.hasMoreElements())
			{
				ArrayList row = new ArrayList();
				String rowStr = stk.nextToken();
				StringTokenizer rStk = new StringTokenizer(rowStr, ",");

				while (rStk.hasMoreElements())
					row.add(rStk.nextToken());

				rows.add(row);

			}

			return rows;
		}
		catch (NoSuchElementException nse)
		{
			s_log.error("Error getting payload rows");
			s_log.error(nse, nse);

			return null;
		}
	}//getPayloadRows

	/**
	 * Agent metric name and property key used by every query built in makeQuery.
	 */
	private static String SGA_METRIC_NAME = "sga_stats";
	private static String SGA_METRIC_PROP = "METRIC_QUERY_NAME";
	
	private static Category s_log = Category.getInstance("em.db.perf.sitemap");

}//class SGASubMetricUtils
