package oracle.sysman.emo.rac.perform.metric.rt;

import java.util.ArrayList;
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
import oracle.sysman.emo.perf.metric.rt.DbFilter;
import oracle.sysman.emo.perf.metric.rt.DbFilterConstants;
import oracle.sysman.emo.perf.metric.rt.DbFilterItem;
import oracle.sysman.emo.perf.metric.rt.DbSortEntry;

import org.apache.log4j.Category;

/**
 * Reports segment statistics for the top segments, overall and per instance.
 */
public class RacSegStatsByInst extends MetricCached implements DbFilterConstants
{
	private static TypeHeader s_header = new TypeHeader();
	static
	{
		s_header.addColType(new ColType("instName", Metric.TYPES[1]));
		s_header.addColType(new ColType("objName", Metric.TYPES[1]));	
		s_header.addColType(new ColType("objType", Metric.TYPES[1]));	
		s_header.addColType(new MetricColType("curBlkReq", Metric.TYPES[0],2));
		s_header.addColType(new MetricColType("crBlkReq", Metric.TYPES[0],2));
		s_header.addColType(new MetricColType("bufBusy", Metric.TYPES[0],2));
		s_header.addColType(new MetricColType("phyReads", Metric.TYPES[0],2));
		s_header.addColType(new MetricColType("logReads", Metric.TYPES[0],2));
		s_header.addColType(new MetricColType("rowLckWaits", Metric.TYPES[0],2));
	}
	private boolean m_first = true;
	private static Category s_log;

	static
	{
		s_log = Category.getInstance ("db.rac");
	}

	public static final int	DEFAULT_TOP_LIMIT = 25;
	public static final int DEFAULTORDERBY = 0;

	
	/** queries data.
		@param	date  date of cached data.
		@param	para  Object containing a DbFilter object to use for sorting.
	*/
	protected MetricResult getData (Date date, Object para)
		throws Exception
	{
		MetricResult result = new MetricResult();
		result.setTypeHdr (s_header);

		// The collector is kept in thread state so its previous sample survives between calls;
		// deltas are computed against it.
		RacGVSegStatsData coll = (RacGVSegStatsData)this.getCollectorThread().getThreadState("RAC_SEGSTATS_COLLECTOR");

		if(coll == null)
		{			
			//first collection: no deltas yet, so a second sample is taken below.
			m_first = true;
			
			//create rac sample data holder object
			coll = new RacGVSegStatsData(this.getCollectorThread());
			//cache to thread state.
			this.getCollectorThread().setThreadState("RAC_SEGSTATS_COLLECTOR",coll);
		}
		else if (getExcludeSys(para) != coll.getExcludeSys())
		{
			// A changed excludeSys setting makes the old sample incomparable, so the list is reset
			// and the call is treated as a first collection.
			m_first = true;
			coll.resetList();
		}	
		else //normal collection time after first
		{
			m_first = false;

		}		
		
		Date lastSampleDate = (Date)this.getCollectorThread().getThreadState("RAC_SEGSTATS_DATE");
		// Several calls for the same date share one sample; sampling twice would make the second
		// delta cover almost no time.
		if(lastSampleDate == null || !lastSampleDate.equals(date))
		{
			//get sample only if not already collected for this date.
			this.getCollectorThread().setThreadState("RAC_SEGSTATS_DATE",date);

			coll.getSample(date,para);
		}

		// On a first collection there is only one sample and no deltas, so no rows are built and
		// the result is not published.
		if(!m_first) //not first value, do the work of sorting and picking the top x.
		{
			DbFilter filterObj = null;		
			if(para != null)
			{
				if(para instanceof DbFilter)
				{
					filterObj = (DbFilter)para;
				}					
			}
			
			//get filter items, or defaults if there are none.
			if(filterObj == null)
				filterObj = new DbFilter(DEFAULTORDERBY,DEFAULT_TOP_LIMIT,DEFAULTORDERBY);
		
			int limit = filterObj.getLimit();
			
			//set limit to the size of the list, if limit is greater.
			List deltaList = coll.getSortedDeltaList(filterObj.getSortBy());
			// The limit is clamped to the list size, so a limit of 25 with 10 entries yields 10
			// rows. If the list is null the limit is set to zero.
			if(deltaList == null)
				limit = 0;
			else if(limit > deltaList.size())
				limit = deltaList.size();

			//used to keep track of object name entries which have been stored
			ArrayList objList = new ArrayList();

			for(int i = 0; i < limit; i++)
			{
				//get the delta values from the sort entry.
				float[] newValues = ((DbSortEntry)deltaList.get(i)).getDeltaValues();

				ValueRow row = addValueRow(result);
				String objectName = ((DbSortEntry)deltaList.get(i)).m_name;
				// Names of the overall top rows are recorded so the per-instance pass emits rows
				// only for those segments.
				objList.add(objectName);
				row.setValue("objName",coll.getObjectName(((DbSortEntry)deltaList.get(i)).m_name));
				row.setValue("objType",coll.getObjectType(((DbSortEntry)deltaList.get(i)).m_name));
				// An empty instance name marks the overall row, as opposed to the per-instance
				// rows below.
				row.setValue("instName","");
				row.setValue("curBlkReq",newValues[0]);
				row.setValue("crBlkReq",newValues[1]);
				row.setValue("bufBusy",newValues[2]);
				row.setValue("phyReads",newValues[3]);
				row.setValue("logReads",newValues[4]);
				row.setValue("rowLckWaits",newValues[5]);
			}
			
			//per instance rows, only for the objects reported above.
			deltaList = coll.getDeltaInstList();
			for(int i = 0; i < deltaList.size(); i++)
			{
				//get the delta values from the sort entry.
				float[] newValues = ((DbSortEntry)deltaList.get(i)).getDeltaValues();

				if(objList.contains(((DbSortEntry)deltaList.get(i)).m_name))
				{
					ValueRow row = addValueRow(result);
					row.setValue("instName",((DbSortEntry)deltaList.get(i)).m_secondary_name);
					row.setValue("objName",coll.getObjectName(((DbSortEntry)deltaList.get(i)).m_name));
					row.setValue("objType",coll.getObjectType(((DbSortEntry)deltaList.get(i)).m_name));
					row.setValue("curBlkReq",newValues[0]);
					row.setValue("crBlkReq",newValues[1]);
					row.setValue("bufBusy",newValues[2]);
					row.setValue("phyReads",newValues[3]);
					row.setValue("logReads",newValues[4]);
					row.setValue("rowLckWaits",newValues[5]);

				}
			}

			setMetricResult(result);
		}

		// After the first sample, wait one second and call again with the date advanced by 1000
		// ms, so the recursion takes a second sample and returns real deltas. m_first is cleared
		// first, and the changed date makes the recursive call sample again.
		if(m_first)
		{				
			m_first = false;
			synchronized(this)
			{
				//wait one second before taking the second sample.
				try
				{
					// wait is used as a timed sleep; the monitor on this must be held, hence the
					// synchronized block. An interrupt is only logged.
					this.wait(1000);
				}
				catch(Exception e)
				{
					RacTargetUtil.logStackTrace(s_log, "RacSegStatsByInst:m_first",e);
				}	
			}

			return getData(new Date(date.getTime()+ 1000),para);
		}			

		return result;
	}

	/**
		Returns true if system schemas should be excluded from the query.
		@return true  if system schemas should be excluded from the query.
		@param	obj	can be null or a DbFilter object.
	*/
	private boolean getExcludeSys (Object obj)
	{
		// System schemas are excluded by default when there is no DbFilter or no excludeSys value.
		boolean f = true;

		if (obj != null  &&  obj instanceof DbFilter)
		{
			DbFilterItem item = ((DbFilter)obj).getFilterItem("excludeSys");

			if (item != null  &&  item.getValue() != null)
				f = ((Boolean)item.getValue()).booleanValue();
		}

		return f;
	}
}
