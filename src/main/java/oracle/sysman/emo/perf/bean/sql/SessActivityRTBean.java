/*
 * Supplies the real-time counterpart of the session activity bean for one SQL statement, reading
 * live ASH metrics through DBUtil with the servlet context and request passed to setCredentials.
 * getActivityChartMetric loads the ASH_WAIT_EVENTS history and hands it to
 * processDataForMasterChart. That method records each distinct plan hash for SQLDetail and, when a
 * plan is selected, rebuilds per-sample wait-state totals from the events the context accepts. The
 * details table is filled from ASH_ROLLUP results, looked up near a timestamp within the slider
 * granularity or else at that time, and reduced to one level of their DimensionData. A single
 * AshSqlCtx is reused, and its plan hash is refreshed on each getAshCtx call.
 */
package oracle.sysman.emo.perf.bean.sql;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.db.uix.DBUtil;
import oracle.sysman.emSDK.data.TableUIDataSource;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emo.adm.DBMonitoringObject;
import oracle.sysman.emo.perf.bean.BaseActivityBean;
import oracle.sysman.emo.perf.metric.ash.DimensionData;
import oracle.sysman.emo.perf.metric.hist.AshHistCtx;
import oracle.sysman.emo.perf.metric.rt.AshCtx;
import oracle.sysman.emo.perf.metric.rt.AshSqlCtx;
import oracle.sysman.emo.perf.metric.rt.DbAshWaitEvents;

import org.apache.log4j.Category;


public class SessActivityRTBean extends BaseActivityBean implements SessActivityDetails
{                    

	protected String     m_planHashValue = null;

	protected DBMonitoringObject m_parent;
	protected String m_sqlId;
	protected AshSqlCtx  m_ashCtx = null; 
	
	// constructor
	public SessActivityRTBean(DBMonitoringObject parent)
	{
		m_parent = parent;
		
		// Create the aggregate tables
		m_aggregateDetailsTable = new SessActivityDetailsTableUIDS(this);
	}          

    /**
     * Fetches the current ASH_ROLLUP metric with the plan-aware context; setupDetailsTable turns
     * it into table rows.
     */
    protected MetricResult collectDetailMetricResult()
		throws Exception
	{
		return DBUtil.getMetricResult(super.getServletRequest(), super.getTargetName(),
								   super.getTargetType(), "ASH_ROLLUP", getAshCtx());
	}
	   
	// process the details for this activity
	protected void setupDetailsTable(MetricResult metricResult)
	{
		setupAggregateDetailsTable(metricResult);
	}
	
	/**
	 * Get the header for the detail table
	 * @return the header for the detail table
	 */
	public String getHeader()
	{
		// Retrieve Message from Properties file
		return getBundle().getString("ACTIVITY");
	}    
    
    protected String getChartName()
    {
        return "sqlDetails.rt.waitEventAreaChart";
    }
    
	public String getDetailIntervalHeader()
	{
		// Retrieve Message from Properties file
		return getBundle().getString("SPOT_SQL_DETAIL_HEADER");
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
	
	public String getRefreshChoice()
	{
		return ((SQLDetailUI) m_parent).getRefreshChoice();
	}

	/**
	 * A null or non-numeric plan hash gives -1, which callers treat as no plan filter.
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
	 * Creates the context once with the SQL id and plan hash, and afterwards only refreshes the
	 * plan hash, so the SQL id stays the one from the first call; -1 is passed when no plan is
	 * selected.
	 */
	public AshCtx getAshCtx()
	{
		long planHashValueLong = getPlanHashValueLong();
	    
		// this is a hacky optimization to allow us to not create a new object for each call to getAshCtx
		if (m_ashCtx == null)
		{
			m_ashCtx = new AshSqlCtx(getSqlId(), planHashValueLong);
		}
		else
		{
			m_ashCtx.setPlanHashValue(planHashValueLong);
		}                

		return m_ashCtx;
	}

	/**
	 * Live data has no historical context, so callers get null.
	 */
	public AshHistCtx getHistAshCtx()
		throws SQLException
	{
		// Not available in rt
		return null;
	}
	
	public Vector getActivityChartMetric(ServletContext sc, HttpServletRequest request)
		throws Exception
	{
        // Store the servlet context and servlet request
        setCredentials(new Object[] { sc, request, null });         
		
		// The servlet request is stored before the DBUtil calls, which take it from the
		// superclass.
		AshSqlCtx ashCtx = (AshSqlCtx)getAshCtx();	
			
		Vector histDataResultObject = 
			DBUtil.getMetricHistory(super.getServletRequest(), super.getTargetName(), super.getTargetType(),
							"ASH_WAIT_EVENTS", getAshCtx());

		Vector output = new Vector(240);
		
		if (histDataResultObject != null)
		{
			long planHashValue = getPlanHashValueLong();
			boolean noFilter = (planHashValue == -1);
			// Unlike the historical bean, the plan hash list is pushed to SQLDetail on every call;
			// with no plan selected the raw history is returned in place of the rebuilt vector.
			Long planHashList[] = processDataForMasterChart(histDataResultObject, output, planHashValue, noFilter);
			((SQLDetailUI) m_parent).getSQLDetail().setPlanHashList(planHashList);
			
		    if (noFilter)
		    {
		        output = histDataResultObject;
		    }			
		}
		
		return output;
		
	}         
	
	// process data for aggregate table
	protected void setupAggregateDetailsTable(MetricResult metricResult)
	{
		// Uses only level 0, 0 of the rollup's DimensionData; a null result clears the table.
		if (metricResult != null)
		{
			DimensionData dimensionData = (DimensionData)metricResult.getDataObject();

			// convert into generic element table display format
			m_aggregateDetailsTable.setData(dimensionData.getLevelData(0, 0));
		}
		else
		{
   	        resetAggregateDetailsTable();
        }
	}

	private void resetAggregateDetailsTable()
	{
		m_aggregateDetailsTable.reset();
	}


	protected MetricResult getDetailMetricResult(Long timestamp) throws Exception
	{
		return getAggregateMetricResult(timestamp);
	}
	
	private MetricResult getAggregateMetricResult(Long timestamp) throws Exception
	{
        // First looks for a rollup within SLIDER_GRANULARITY_SHORT_MILLI of the timestamp, then
        // falls back to the result at that time.
        MetricResult activityData = DBUtil.getMetricForTimestamp(super.getServletRequest(), super.getTargetName(), super.getTargetType(), "ASH_ROLLUP", getAshCtx(), timestamp, SLIDER_GRANULARITY_SHORT_MILLI);
        if (activityData == null)
        {
            activityData = DBUtil.getMetricResultAtTime(super.getServletRequest(), super.getTargetName(), super.getTargetType(), "ASH_ROLLUP", getAshCtx(), timestamp );
        }
        
		return activityData;
	}

	
	
	// get the aggregate data as a table
	public SessActivityDetailsTableUIDS getAggregatedDetailsTable()
	{
		return m_aggregateDetailsTable;
	}
	
	public TableUIDataSource getDetailsTable()
	{
		return getAggregatedDetailsTable();
    }
    
	/**
	 * Runs the same scan as the historical bean over DbAshWaitEvents wait-state counts, for wait
	 * indices 0 to 11. Each non-negative plan hash is collected once. When a plan is selected,
	 * each event the context accepts is added to the sample's new work area by plan hash, wait
	 * index, event name and count, and index 0 also adds to the CPU total. Returns the distinct
	 * hashes, or null if there are none.
	 */
	private Long[]  processDataForMasterChart(Vector histMetricData, Vector result, long planHashValue, boolean noFilter)
	{	
		Long[] distinctPlanHash = null;
		HashMap planHashTable = new HashMap();
    
		Vector vectorPerMetric = null;
        DbAshWaitEvents.WaitStateCount prevData = null;
        Vector currentDataVector = null;
		long prevPlanHash  = -1;    
		
		AshCtx ashCtx = null;
		
		try
		{
			ashCtx = this.getAshCtx();
		}
		catch	(Exception e)
		{
			// A blank context stands in for one that cannot be built, so the scan continues.
			ashCtx = AshCtx.getBlankCtx();
		} 

        if (histMetricData != null)
		{
			int vectorSize  = histMetricData.size();
            
		    for  (int i = 0; i < vectorSize; i++)
		    {
				DbAshWaitEvents.WaitStateCount currentWaitStateData = null;

			    MetricResult currentData = (MetricResult) histMetricData.elementAt(i);
				// A new DbAshWaitEvents is passed for each sample only so addMetricResult can take
				// an empty work area from it.
				MetricResult outputData = addMetricResult(currentData,result,noFilter, new DbAshWaitEvents());
				
				if (outputData != null)
				{
			        currentWaitStateData = (DbAshWaitEvents.WaitStateCount)outputData.getDataObject();
				}

   			    // for every metric
				if (currentData != null)
			    {
					DbAshWaitEvents.WaitStateCount waitClassCount = (DbAshWaitEvents.WaitStateCount)currentData.getDataObject();

					if (waitClassCount != null) 
					{
					    DbAshWaitEvents.EventCount filteredEventData = null;

						// for every wait class
						for (int curWaitClass=0; curWaitClass < 12; curWaitClass++)
						{

							ArrayList eventList = waitClassCount.getEventsForWaitState(curWaitClass);

							// for every event in this metric for this wait class
							if (eventList != null)
							{
								int evListSize = eventList.size();

								for (int curEv=0; curEv<evListSize; curEv++)
								{
								   DbAshWaitEvents.EventCount curEvCount  = (DbAshWaitEvents.EventCount)eventList.get(curEv);
							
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
										  filteredEventData = ashCtx.filter(curEvCount);
											
										  // now we add this to the wait Class that the event belongs to
                                          if (filteredEventData != null && currentWaitStateData != null)
										  {
										    currentWaitStateData.add(filteredEventData.getSqlPlanHash(), curWaitClass,
																	filteredEventData.getEventName(), filteredEventData.getCount());

  								 		    if (curWaitClass == 0)
											{
								               currentWaitStateData.incrCpuCount(filteredEventData.getCount());
											}
										  }
									   }
						
								} 	
							  
						    } // end of eventList is null
						
						}
					    
					}
					
			    }
			    
		    } // end of for loop for the metric
       
		    if (planHashTable.size() > 0)
		    {
		        distinctPlanHash = (Long[])planHashTable.values().toArray(new Long[0]);
			}
        } // end of histMetricData not null
        
        return distinctPlanHash;
	}          
	
	/**
	 * When filtering, appends one entry per sample holding its compute time and an empty
	 * WaitStateCount from the given DbAshWaitEvents. Unlike the historical version, it adds no
	 * value row with snap or sample ids.
	 */
	private MetricResult addMetricResult(MetricResult newResultData, Vector resultVector, boolean noFilter,
		DbAshWaitEvents activityEventResult)
	{
		
	    // in the case of allAggregate we will not create a MetricResult since it is a waste
		if (noFilter)
		{
			return null;
		}

		MetricResult metricResult = new MetricResult();
		metricResult.setComputeTime(newResultData.getComputeTime());

		// Now we create the workarea for summary
		DbAshWaitEvents.WaitStateCount emptyWorkArea = activityEventResult.getNewWaitStateCount();
		metricResult.setDataObject(emptyWorkArea);

		resultVector.addElement(metricResult);
		return metricResult;
	}

	    /*---------------------------------------------------------------
     * A Category instance is used for logging.
     * ---------------------------------------------------------------*/

    private static Category s_log = Category.getInstance ("em.db.perf.wait");
    
    /**
     * Created here and then replaced by the constructor with another table bound to the same bean.
     */
    private SessActivityDetailsTableUIDS m_aggregateDetailsTable = new SessActivityDetailsTableUIDS(this);
}
