package oracle.sysman.emo.rac.perform.metric.rt;

import java.util.Date;
import java.util.List;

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
    Reports on SQL statements executed on the database on a per instance basis.
    Data is returned with the instance name.
    
    Columns returned are
    sqlId         SQL id
    diskReads     Number of disk reads
    bufferGets    Number of buffer gets
    executions    Number of executions
    sharableMem   Sharable memory
    sorts         Number of sorts
    parseCalls    Number of parse calls
	*/
public class RacSqlByInst extends MetricCached
{
	private static TypeHeader	s_header = new TypeHeader();

	static
	{
    		s_header.addColType(new ColType("instName", Metric.TYPES[1]));

		s_header.addColType(new MetricColType("sqlId", Metric.TYPES[1]));
		
		s_header.addColType(new MetricColType("diskReads", Metric.TYPES[0],2));

		s_header.addColType(new MetricColType("bufferGets", Metric.TYPES[0],2));

		s_header.addColType(new MetricColType("executions", Metric.TYPES[0],2));

		s_header.addColType(new MetricColType("sharableMem", Metric.TYPES[0],2));
		
		s_header.addColType(new MetricColType("sorts", Metric.TYPES[0],2));
		s_header.addColType(new MetricColType("parseCalls", Metric.TYPES[0],2));
	}

	private static Category s_log;

	static
	{
		s_log = Category.getInstance ("db.rac");
	}

	/** get latest sample.
		@param	date  date of the collection.
		@param para object to provide filtering information on collection.
	*/
	protected MetricResult getData (Date date, Object para)
		throws Exception
	{
		MetricResult result = new MetricResult();

		result.setTypeHdr (s_header);
		
		// A new collector is made on every call, so no earlier sample is kept and the rows carry
		// raw values from getValues rather than deltas.
		RacGVSqlData sqlColl = new RacGVSqlData(this.getCollectorThread());
		sqlColl.getSample(date,para);
		
		List sqlInstList = sqlColl.getInstList();
		for(int i = 0; i < sqlInstList.size(); i++)
		{
			//get the values from the sort entry.
			long[] newValues = ((DbSortEntry)sqlInstList.get(i)).getValues();

			ValueRow row = addValueRow(result);
			row.setValue("sqlId",((DbSortEntry)sqlInstList.get(i)).m_name);
			// The instance name comes from the entry's secondary name, so the same SQL id can
			// appear once per instance.
			row.setValue("instName",((DbSortEntry)sqlInstList.get(i)).m_secondary_name);
			row.setValue("diskReads",newValues[0]);
			row.setValue("bufferGets",newValues[1]);
			row.setValue("executions",newValues[2]);
			row.setValue("sharableMem",newValues[3]);
			row.setValue("sorts",newValues[4]);
			row.setValue("parseCalls",newValues[5]);
		}

		// Published on every call, including the first, since this class computes no deltas.
		setMetricResult(result);

		return result;
	}
}
