/*
 * Builds the historical session-activity chart and detail table for one SQL statement from stored
 * ASH data. getActivityChartMetric fetches the ASH_HIST_ACTIVITY history into m_metricHist only
 * when the time interval changes. processDataForMasterChart then either keeps that history as is,
 * when no plan hash is selected, or rebuilds per-sample wait-class totals limited to the selected
 * plan; in both cases it gathers the distinct plan hashes for the parent SQLDetail. getDetailsData
 * maps the detail interval onto begin and end snap and sample ids taken from the chart data. It
 * fetches ASH_HIST_ACTIVITY_ROLLUP only when those ids change, caches the rollup in
 * m_detailAshData and filters it by plan hash on each call. One AshHistSqlCtx is shared by chart
 * and detail filtering, and m_parent is cast to SQLDetailUI to read the SQL id, the plan hash and
 * the SQLDetail.
 */
package oracle.sysman.emo.perf.bean.sql;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emo.adm.DBMonitoringObject;
import oracle.sysman.emo.adm.TimeInterval;
import oracle.sysman.emo.perf.bean.BaseHistActivityBean;
import oracle.sysman.emo.perf.hist.Interval;
import oracle.sysman.emo.perf.metric.ash.AshData;
import oracle.sysman.emo.perf.metric.ash.AshEventCount;
import oracle.sysman.emo.perf.metric.ash.AshSqlDetailData;
import oracle.sysman.emo.perf.metric.ash.AshWaitClassCount;
import oracle.sysman.emo.perf.metric.hist.AshHistActivity;
import oracle.sysman.emo.perf.metric.hist.AshHistCtx;
import oracle.sysman.emo.perf.metric.hist.AshHistSqlCtx;
import oracle.sysman.emo.perf.metric.hist.AshHistSqlRollupCtx;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

public class SessActivityHistBean extends BaseHistActivityBean implements SessActivityDetails
{

	/**
	 * Built lazily by getHistAshCtx and then reused; filterAshData and processDataForMasterChart
	 * overwrite its plan hash before each use, so its filter follows the latest selection.
	 */
	protected AshHistSqlCtx  m_ashCtx;
	protected DBMonitoringObject m_parent;
	
	public SessActivityHistBean()
	{
		// Field initializers run before a constructor body, so this assignment replaces the table
		// created at the field declaration.
		m_aggregateDetailsTable = new SessActivityDetailsTableUIDS(this);
		setSkipNoActivityPeriod(true);
	}
	
	public SessActivityHistBean(DBMonitoringObject parent)
	{
		m_parent = parent;
		
		// Create the aggregate tables
		m_aggregateDetailsTable = new SessActivityDetailsTableUIDS(this);
	
		setSkipNoActivityPeriod(true);
	} 
    
	public String getSqlId()
	{
		return ((SQLDetailUI) m_parent).getSQLDetail().getSqlId();
	}
	
	public boolean isPLSQL()
	{
		return ((SQLDetailUI) m_parent).getSQLDetail().isPLSQL();
	}

	public String getPlanHashValue()
	{
		return ((SQLDetailUI) m_parent).getPlanHashValue();
	}
	
	/**
	 * Creates the context on the first call from the connection's DBID and instance number plus
	 * the SQL id, and returns the same object afterwards, so a later change of SQL id or
	 * connection does not rebuild it.
	 */
	public AshHistCtx getHistAshCtx()
		throws SQLException
	{
		if ((m_ashCtx == null)) 
		{
			EMConnection emtl = getConnection();
			long dbid = emtl.getDBID();
			int instance_number = emtl.getInstanceNumber();

			m_ashCtx = new AshHistSqlCtx(dbid, instance_number, getSqlId());
		}

		return m_ashCtx;
	}

	public Vector getActivityChartMetric(ServletContext sc, HttpServletRequest request)
		throws Exception
	{
        // Set only when a new history is fetched, so the distinct plan hash list is pushed to
        // SQLDetail for fresh data and not on every redraw.
        boolean setDetailsTable = false;

		// force a refetch whenever the time interval changes
		TimeInterval timeInterval = getTimeInterval();
		
		// Compare stored interval with current interval for changes.  Pointer compare
		// is done first
		if (m_lastTimeInterval != timeInterval && (m_lastTimeInterval == null || timeInterval == null ||
		    !m_lastTimeInterval.getStartDate().equals(timeInterval.getStartDate()) || !m_lastTimeInterval.getStartTime().equals(timeInterval.getStartTime()) ||
		    !m_lastTimeInterval.getEndDate().equals(timeInterval.getEndDate()) || !m_lastTimeInterval.getEndTime().equals(timeInterval.getEndTime())))
		{
			// Fetch the data
			EMConnection emtl = getConnection();
			long dbid = emtl.getDBID();
			int instance_number = emtl.getInstanceNumber();
			
            // Reached when the interval differs from the cached one by reference and, unless one
            // of them is null, by any start or end date or time; two nulls count as unchanged. The
            // raw history replaces m_metricHist, and the interval is also given to SQLDetail as
            // its master interval.
            m_metricHist = (Vector)getInstance().getHistoricalDataService().getData(
                "ASH_HIST_ACTIVITY", getHistAshCtx(), dbid, instance_number, getTimeInterval().getInterval());

			((SQLDetailUI) m_parent).getSQLDetail().setMasterTimeInterval(getTimeInterval());
			   
			// remember when we fetched the data
			m_lastTimeInterval = getTimeInterval();
            // then we do all tabs
            setDetailsTable = true;
		}

		// When a plan hash is selected, processDataForMasterChart fills this with one rebuilt
		// entry per non-null sample; with no history it stays empty.
		Vector result = new Vector(240);
		
		if (m_metricHist != null)
		{
			long planHashValue = getPlanHashValueLong();
			// getPlanHashValueLong yields -1 for a missing or unparsable plan hash, which means
			// show every plan: null or "abc" gives -1 and the raw history is charted, while
			// "12345" filters to that plan.
			boolean noFilter = (planHashValue == -1);
			Long planHashList[] = processDataForMasterChart(m_metricHist, result, planHashValue, noFilter);
            if (setDetailsTable)
            {
        	    ((SQLDetailUI) m_parent).getSQLDetail().setPlanHashList(planHashList);
            }

            if (noFilter)
            {
            	// With no filter the raw history is charted and also feeds the details table, so
            	// getDetailsData reads snap and sample ids from the raw rows instead of the
            	// rebuilt ones.
            	result = m_metricHist;
            }

            // now process details tab 
            setupDetailsTable(result);
			
		}
		
		// return the result vector
		return result;
	}
	
	protected String getChartName()
	{
        return "sqlDetails.hist.waitEventAreaChart";
    }

	// get the aggregate data as a table
	public SessActivityDetailsTableUIDS getAggregatedDetailsTable()
	{
		return m_aggregateDetailsTable;
	}

	/**
	 * Loads the filtered rollup into the aggregate table, or clears the table when there is no
	 * history or no filtered rollup.
	 */
	protected void setupDetailsTable(Vector metricHistory)
	{
        AshData rollupData[] = getDetailsData(metricHistory);
	
	    if (metricHistory != null  && (rollupData != null))
	    {
		    // process for the aggregated table
		    m_aggregateDetailsTable.setData(rollupData);
		}
		else
		{
   	        resetDetailsTable();
        }
	}

	
	private void resetDetailsTable()
	{
		m_aggregateDetailsTable.reset();
	}	
	
	/**
	 * Returns the plan-filtered rollup for the current detail interval. The rollup is refetched
	 * only when the detail interval object has changed and the snap or sample ids at its ends
	 * differ from the last fetch; otherwise the cached m_detailAshData is filtered again, so a new
	 * plan selection still applies without a query. Returns null when either end has no matching
	 * position or the start sample has no valid ids.
	 */
	private AshData[] getDetailsData(Vector metricHistory)
	{
		AshData ashData[] = null;

		// if getDetailsData is called, it doesn't necessarily mean that the detail
		// interval has changed but rather the time interval slider has or the 
		// time interval has changed.  We only want to update if the detail interval
		// changed since otherwise we get into a sync situation.  The first time the
		// data is inited m_lastDetailMetricAttributes is null and then we will process
		// this branch which will compute and store a new m_lastDetailMetricAttributes.
		// Subsequently we only want to take this branch if the detail interval has changed.
		if ((metricHistory != null) && 
		(m_lastDetailMetricAttributes == null || m_lastDetailMetricAttributes.m_detailInterval == null || m_lastDetailMetricAttributes.m_detailInterval != getDetailInterval()))
		{
			int size = metricHistory.size();
			
			long beginSnapId = -1;
			long endSnapId = -1;
			long beginSampleId = -1;
			long endSampleId = -1;
			
			long startTime = getDetailInterval().getStartTime().getTime();
			long endTime = getDetailInterval().getEndTime().getTime();

			// getMetricDetailElemIndex maps each end of the detail interval to a position in the
			// chart data; -1 on either side means no position was found and no rollup is
			// attempted.
			int startIndex = getMetricDetailElemIndex(startTime, true);
			int endIndex = getMetricDetailElemIndex(endTime, false);

			if ((startIndex == -1) || (endIndex == -1))
			{
				return ashData; // return null
			}

			// Only the first value row of each boundary sample is read; its snap_id and sample_id
			// bound the rollup query. The begin snap id is passed to SQLDetail here, before any
			// fetch.
			MetricResult result = (MetricResult)metricHistory.elementAt(startIndex);

			if (result != null)
			{
				Vector valueRows = result.getValueRows();
				
				if (valueRows != null && valueRows.size() > 0)
				{
					ValueRow valueRow = (ValueRow)valueRows.elementAt(0);
					
					if (valueRow != null)
					{
						beginSnapId = (long)valueRow.getNumValue("snap_id");
						((SQLDetailUI) m_parent).getSQLDetail().setBeginSnapId(beginSnapId);
						beginSampleId = (long)valueRow.getNumValue("sample_id");
					}
				}
			}
			
			// A start sample without a row leaves both ids at -1 and ends processing here with
			// null.
			if ((beginSnapId < 0) || (beginSampleId < 0))
			{
				return ashData; // return null 
			}

			result = (MetricResult)metricHistory.elementAt(endIndex);

			if (result != null)
			{
				Vector valueRows = result.getValueRows();
				
				if (valueRows != null && valueRows.size() > 0)
				{
					ValueRow valueRow = (ValueRow)valueRows.elementAt(0);
					
					if (valueRow != null)
					{
						endSnapId = (long)valueRow.getNumValue("snap_id");
                        ((SQLDetailUI) m_parent).getSQLDetail().setEndSnapId(endSnapId);
						endSampleId = (long)valueRow.getNumValue("sample_id");
					}
				}
			}
			 
			// All four ids are compared, so moving the detail interval within the same snaps and
			// samples reuses the cached rollup; the first call fetches because no attributes are
			// stored yet.
			if (m_lastDetailMetricAttributes == null || 
                    m_lastDetailMetricAttributes.m_beginSnapId != beginSnapId ||
			        m_lastDetailMetricAttributes.m_endSnapId != endSnapId ||
			         m_lastDetailMetricAttributes.m_beginSampleId != beginSampleId ||
			          m_lastDetailMetricAttributes.m_endSampleId != endSampleId)
			{
				try
				{
					EMConnection emtl = getConnection();
					long dbid = emtl.getDBID();
					int instance_number = emtl.getInstanceNumber();
					
					// The snap and sample range travels in the rollup context, and the time
					// interval argument of getData is null.
					AshHistSqlRollupCtx histCtx = new AshHistSqlRollupCtx(dbid, instance_number, getSqlId(), beginSnapId, endSnapId, beginSampleId, endSampleId);
					MetricResult detailResult = (MetricResult)getInstance().getHistoricalDataService().getData(
						 "ASH_HIST_ACTIVITY_ROLLUP", histCtx, dbid, instance_number, null);

					SQLDetail sqlDetail = ((SQLDetailUI) m_parent).getSQLDetail();

					// set the time interval which is used on the details page
					sqlDetail.setDetailTimeInterval(new TimeInterval(((SQLDetailUI) m_parent).getLocale(), getDetailInterval().getStartTime(), getDetailInterval().getEndTime()));
					// remember the snap ids
					sqlDetail.setBeginSnapId(beginSnapId);
					sqlDetail.setEndSnapId(endSnapId);

					// Attributes are recorded only after the fetch returns, so a failed fetch
					// leaves them unchanged and the next call tries again; the old rollup is
					// dropped here, and a null result leaves m_detailAshData null.
					m_lastDetailMetricAttributes = 
						 new DetailMetricAttributes(getDetailInterval(), beginSnapId, endSnapId, beginSampleId, endSampleId);
					m_detailAshData = null;
					
					if (detailResult != null) 
					{
					   	m_detailAshData = (AshData[])detailResult.getDataObject();
					}
				}
				catch (Exception e)
				{
					// The stack trace is logged and the exception is not rethrown; a failure
					// before the fetch returns leaves m_detailAshData as it was, and that data is
					// still filtered below.
					StringWriter writter = new StringWriter(1000);
					e.printStackTrace(new PrintWriter(writter));
					s_log.error(writter.toString());
				}
			}
		}

		
		// Runs on every call that gets this far, even when nothing was refetched, so the current
		// plan selection is applied to the cached rollup.
		ashData = filterAshData(m_detailAshData);

		return ashData;
	}
	
	/**
	 * Keeps the AshSqlDetailData entries that the shared context's filter accepts, and passes
	 * other non-null entries through unchanged. Null or empty input, and a result with nothing
	 * kept, both return null instead of an empty array, which makes setupDetailsTable clear the
	 * table. If the context cannot be obtained, the input is returned unfiltered.
	 */
	private AshData[] filterAshData(AshData ashData[])
	{
		AshData filteredAshData[] = null;

		// if no ashData, then return
		if ((ashData == null) || (ashData.length == 0))
		{
		   return filteredAshData;
		}
        
        AshHistSqlCtx filterCtx = null;
		// get the AshHistCtx
		try
		{
			filterCtx = (AshHistSqlCtx)getHistAshCtx();
		}
		catch (Exception e)
		{
		   // don't filter
		   return ashData;
		}
		
		// This changes m_ashCtx itself, the same object processDataForMasterChart configures
		// before its own filtering.
		filterCtx.setPlanHashValue(getPlanHashValueLong());
			
		ArrayList aggregateDetailsArrayList = new ArrayList();

		// for every metric
		for (int i=0; i < ashData.length; i++)
		{
			// get metric
			AshData data = ashData[i];

			if (data instanceof AshSqlDetailData)
			{
				data = filterCtx.filter((AshSqlDetailData)data);
			}

           if (data != null)
           {
		        aggregateDetailsArrayList.add(data);
		   }
		}

		if (aggregateDetailsArrayList.size() > 0)
		{
		    filteredAshData = (AshData[])aggregateDetailsArrayList.toArray(new AshData[aggregateDetailsArrayList.size()]);
        }

		return filteredAshData;
	}
	
	/**
	 * Parses the parent's plan hash string; null or a non-numeric value gives -1, which callers
	 * treat as no plan filter.
	 */
	private long getPlanHashValueLong()
	{
		long planHashValueLong = -1;
		String planHashValueStr = getPlanHashValue();
			
		if (planHashValueStr != null)
		{
			try
			{
				planHashValueLong = Long.parseLong(planHashValueStr);
			}
			catch (Exception e)
			{
			}
		}

		return planHashValueLong;
	}
	
	/**
	 * Walks each sample's events over wait class indices 0 to 11 and does two jobs. It collects
	 * every non-negative plan hash from all events, filtered or not, into a map keyed by the hash
	 * itself, and prevPlanHash skips the lookup for runs of one hash: hashes 7, 7, 9, 7 yield {7,
	 * 9}. When a plan is selected, each event the context accepts is added under its wait class to
	 * that sample's new work area, and index 0 also adds its count to the CPU total. Returns the
	 * distinct hashes in map order, or null if there are none.
	 */
	private Long[]  processDataForMasterChart(Vector histMetricData, Vector result, long planHashValue, boolean noFilter)
	{
        Long[] distinctPlanHash = null;

        HashMap planHashTable = new HashMap();
        
        Vector vectorPerMetric = null;
        AshWaitClassCount prevData = null;
        Vector currentDataVector = null;
        long prevPlanHash  = -1;
        
        AshHistCtx ashHistCtx = null;
        
        try
        {
           // If the context cannot be obtained, a blank context is used for filtering and the
           // chart is still built.
           ashHistCtx = getHistAshCtx();
		   ((AshHistSqlCtx) ashHistCtx).setPlanHashValue(planHashValue);
        }
        catch (Exception e)
        {
            // ashHistCtx will be blank
		    ashHistCtx = AshHistCtx.getBlankCtx();
        }

        if (histMetricData != null)
        {
            int vectorSize  = histMetricData.size();

		    for  (int i = 0; i < vectorSize; i++)
		    {
			    MetricResult currentData = (MetricResult)histMetricData.elementAt(i);
			    // Null when no filter is set or the sample is null; the events are then only
			    // scanned for plan hashes.
			    MetricResult outputData = addMetricResult(currentData, result, noFilter);

				AshWaitClassCount currentWaitClassData = null;
				
				if (outputData != null)
				{
			        currentWaitClassData = (AshWaitClassCount)outputData.getDataObject();
			    }

   			    // for every metric
				if (currentData != null)
			    {
			        AshWaitClassCount waitClassCount = (AshWaitClassCount)currentData.getDataObject();
				    AshEventCount filteredEventData = null;
				    
				    if (waitClassCount != null) 
				    {
				       // for every wait class
				       for (int curWaitClass=0; curWaitClass < 12; curWaitClass++)
				       {
					      ArrayList eventList = waitClassCount.getEventsForWaitClass(curWaitClass);

					     // for every event in this metric for this wait class
					     if (eventList != null)
					     {
					        int evListSize = eventList.size();
                            
						    for (int curEv=0; curEv < evListSize; curEv++)
						    {
							   AshEventCount curEvCount = (AshEventCount)eventList.get(curEv);

							    // get the rollup event data
							    long currentPlanHash = curEvCount.getSqlPlanHash();

                                if (currentPlanHash >= 0)
                                { 
							       if  (((currentPlanHash != prevPlanHash)) )
							       {
							           prevPlanHash = currentPlanHash;
							           
                                       Long currentPlanHashLong = new Long(currentPlanHash);

								       if (planHashTable.get(currentPlanHashLong) == null)
								       {
    								        planHashTable.put(currentPlanHashLong, currentPlanHashLong);
								       }
							       }
                                }

							       // if we are showing just the aggregate, then just accumulate
				      			   if (!noFilter)
							       {
							           // Check if we need this wait
						               filteredEventData = ashHistCtx.filter(curEvCount);
								
								       // now we add this to the wait class that the event belongs to
                                       if (filteredEventData != null && currentWaitClassData != null)
								       {
								         currentWaitClassData.add(filteredEventData, curWaitClass);
								       
  								 		 if (curWaitClass == 0)
										 {
								           currentWaitClassData.incrCpuCount(filteredEventData.getCount());
										 }
								       }
							       }
							   } 	
					        } 	
					    } // WaitClass Loop
				    }
				} // end of get currentData Event Count
		    } // end of for loop for the metric
    		
		    if (planHashTable.size() > 0)
		    {
		
		        distinctPlanHash = (Long[])planHashTable.values().toArray(new Long[0]);
			}
        } // end of histMetricData not null

        return distinctPlanHash;
	}	
	
	/**
	 * Creates the filtered counterpart of one sample: a single row under the AshHistActivity
	 * header holding the sample's snap_id and sample_id (-1 when it has no row), its compute time,
	 * and an empty AshWaitClassCount that the caller fills. A null sample adds nothing, so the
	 * output vector can be shorter than the input.
	 */
	private MetricResult addMetricResult(MetricResult newResultData, Vector resultVector, boolean noFilter)
	{
		
	    // in the case of allAggregate we will not create a MetricResult since it is a waste
		if (noFilter)
		{
			return null;
		}

		long snap_id = -1;
		long sample_id = -1;
		
		MetricResult metricResult = null;
		
		if (newResultData != null)
		{
			Vector valueRows = newResultData.getValueRows();
			
			if (valueRows != null && valueRows.size() > 0)
			{
				ValueRow valueRow = (ValueRow)valueRows.elementAt(0);
				
				if (valueRow != null)
				{
				    snap_id = (long)valueRow.getNumValue("snap_id");
				    sample_id = (long)valueRow.getNumValue("sample_id");
				}
			}
			
			metricResult = new MetricResult();

			metricResult.setTypeHdr(AshHistActivity.s_header);

			ValueRow valueRow = metricResult.addValueRow(metricResult.getTypeHdr().getColTypes().size());
			valueRow.setValue("snap_id", snap_id);
			valueRow.setValue("sample_id", sample_id);

			metricResult.setComputeTime(newResultData.getComputeTime());

			// Now we create the workarea for summary
			AshWaitClassCount emptyWorkArea = new AshWaitClassCount();
			metricResult.setDataObject(emptyWorkArea);

			resultVector.addElement(metricResult);
		}
		
		return metricResult;
	}
	
	/**
	 * Recomputes the detail interval from the chosen timestamp and rebuilds the details table from
	 * the raw history in m_metricHist.
	 */
	public void updateDetailsTable( long activityTimestamp, Vector activityData)
	{                   
		m_detailInterval = _computeDetailInterval(activityTimestamp);
		
		if (m_metricHist != null)
		{
			setupDetailsTable(m_metricHist);
		}
	}                    
	
    /**
     * Builds the scan arguments in a fixed order: the SQL id, the no-filter flag, true, and the
     * plan hash as SQLDetail holds it, not parsed here.
     */
    protected Object getContextForActivityScan(boolean noFilter)
	{
		// create array list
		ArrayList argsArray = new ArrayList(4);
		argsArray.add(getSqlId());
		argsArray.add(new Boolean(noFilter));
		argsArray.add(new Boolean(true));
	    long planHashValueLong = ((SQLDetailUI) m_parent).getSQLDetail().getPlanHashValueLong();
		argsArray.add(new Long(planHashValueLong));

		return argsArray;
	}
	
	protected String getMetricForActivityScan()
	{
		return "SCAN_FOR_ACTIVITY";
	}

	// aggregated data for details table
	private SessActivityDetailsTableUIDS m_aggregateDetailsTable = new SessActivityDetailsTableUIDS(this);
	
	/**
	 * Interval of the data now in m_metricHist, compared by value to decide whether to refetch.
	 */
	protected TimeInterval m_lastTimeInterval;
	protected Interval m_lastDetailInterval = null;
	/**
	 * Interval and ids of the last rollup fetch; null until the first fetch returns.
	 */
	protected DetailMetricAttributes m_lastDetailMetricAttributes = null;
	
	/**
	 * Unfiltered rollup from the last fetch, filtered again on each getDetailsData call.
	 */
	protected AshData[] m_detailAshData = null;

    /*---------------------------------------------------------------
     * DetailMetricAttributes() -
	 * temp class to hold the last metric attributes for the detail interval
     *---------------------------------------------------------------*/
	private class DetailMetricAttributes 
	{                                                                  
		private Interval m_detailInterval = null;
		private long m_beginSnapId = -1;
	    private long m_endSnapId = -1;
		private long m_beginSampleId = -1;
	    private long m_endSampleId = -1;

		public DetailMetricAttributes(Interval detailInterval, long beginSnapId, long endSnapId, long beginSampleId, long endSampleId)
		{
			m_detailInterval = detailInterval;
			m_beginSnapId = beginSnapId;
			m_endSnapId = endSnapId;
			m_beginSampleId = beginSampleId;
			m_endSampleId = endSampleId;
		}
	}
	

	/*---------------------------------------------------------------
	* A Category instance is used for logging.
	* ---------------------------------------------------------------*/

	private static Category s_log = Category.getInstance("em.db.perf.sql");
    
}
