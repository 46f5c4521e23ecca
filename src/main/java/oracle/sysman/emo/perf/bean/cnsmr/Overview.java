/*
 * Backs the top-consumers overview with four pie charts built from one ASH_ROLLUP metric result.
 * init stores the connection and fetches the result with retries. setUpPieCharts then either feeds
 * each chart the top entries of its dimension or resets every chart when no result came back. Each
 * chart object is created once and kept, so after init the getters return the same instances on
 * either path. refresh reuses the connection that init saved.
 */
package oracle.sysman.emo.perf.bean.cnsmr;

import java.util.Date;
import java.util.ResourceBundle;

import oracle.sysman.db.uix.DBUtil;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.adm.DBMonitoringObject;
import oracle.sysman.emo.perf.metric.ash.AshData;
import oracle.sysman.emo.perf.metric.ash.AshProcessedData;
import oracle.sysman.emo.perf.metric.ash.AshSystemLevel;
import oracle.sysman.emo.perf.metric.ash.DimensionData;
import oracle.sysman.util.jdbc.EMConnection;

public class Overview extends DBMonitoringObject
{
	private String m_refreshChoice;

	private ResourceBundle m_resBundle;

	private EMConnection m_conn;

	private TopServicesPie m_servicePie;

	private TopSMPie m_SMPie;

	private TopSMAPie m_SMAPie;

	private TopClientsPie m_clientPie;

	/**
	 * Each flag is set once its chart object exists. The init methods check these flags, so later
	 * set or reset calls reuse the same chart.
	 */
	protected boolean m_isServiceInit;

	protected boolean m_isSMInit;

	protected boolean m_isSMAInit;

	protected boolean m_isClientInit;

	public MetricResult m_metricResult;

	static Class dbMsgClass;

	public Overview()
	{
		m_refreshChoice = "RT_MAN";
		m_resBundle = null;
		m_isServiceInit = false;
		m_isSMInit = false;
		m_isSMAInit = false;
		m_isClientInit = false;
		m_metricResult = null;
	}

	/**
	 * Any exception while fetching, including an InterruptedException from the sleep, leaves no
	 * result; the charts are then reset instead of filled.
	 */
	protected void init(EMConnection conn)
	throws Exception
	{
		m_conn = conn;
		try
		{
			m_metricResult = collectMetricResult();
			// retry until the metric result is available
			for(int count = 0; m_metricResult == null && count++ < 100;)
			{
				// With the first attempt plus at most 100 retries 100 ms apart, init waits about
				// ten seconds before giving up.
				Thread.sleep(100L);
				m_metricResult = collectMetricResult();
			}

		}
		catch(Exception ex)
		{
			m_metricResult = null;
		}
		setUpPieCharts();
	}

	public void setRefreshChoice(String refresh_choice)
	{
		m_refreshChoice = refresh_choice;
	}

	public String getRefreshChoice()
	{
		return m_refreshChoice;
	}

	public MetricResult collectMetricResult()
	throws Exception
	{
		return DBUtil.getMetricResult(getServletRequest(), getTargetName(), getTargetType(), "ASH_ROLLUP");
	}

	protected void setUpPieCharts()
	{
		AshProcessedData ash_data;
		if(m_metricResult != null)
		{
			// The result's data object is taken as AshProcessedData, and all four charts read from
			// that same object.
			ash_data = (AshProcessedData)m_metricResult.getDataObject();
			setTopServicesPieChart(ash_data);
			setTopSMPieChart(ash_data);
			setTopSMAPieChart(ash_data);
			setTopClientsPieChart(ash_data);
		} else
		{
			resetTopServicesPieChart();
			resetTopSMPieChart();
			resetTopSMAPieChart();
			resetTopClientsPieChart();
		}
	}

	protected void initTopServicesPieChart()
	{
		if(!m_isServiceInit)
		{
			m_servicePie = new TopServicesPie(this);
			m_isServiceInit = true;
		}
	}

	protected void initTopSMPieChart()
	{
		if(!m_isSMInit)
		{
			m_SMPie = new TopSMPie(this);
			m_isSMInit = true;
		}
	}

	protected void initTopSMAPieChart()
	{
		if(!m_isSMAInit)
		{
			m_SMAPie = new TopSMAPie(this);
			m_isSMAInit = true;
		}
	}

	protected void initTopClientsPieChart()
	{
		if(!m_isClientInit)
		{
			m_clientPie = new TopClientsPie(this);
			m_isClientInit = true;
		}
	}

	protected void setTopServicesPieChart(AshProcessedData ash_data)
	{
		initTopServicesPieChart();
		// This chart and the next two read dimension 4 at levels 2, 1 and 0; the client chart
		// reads level 0 of dimension 5. Each passes the entry list cut to the top count, the
		// level's total count, and the top count itself.
		DimensionData da = ash_data.getDimensionData(4);
		AshData didata[] = da.getLevelDataForWaitState(2, 2, AshSystemLevel.ALL_STATE_INDEX);
		didata = prune(didata, da.getTopCount(2, 2));
		m_servicePie.setData(didata, da.getCount(2), da.getTopCount(2, 2));
	}

	protected void setTopSMPieChart(AshProcessedData ash_data)
	{
		initTopSMPieChart();
		DimensionData da = ash_data.getDimensionData(4);
		AshData didata[] = da.getLevelDataForWaitState(1, 2, AshSystemLevel.ALL_STATE_INDEX);
		didata = prune(didata, da.getTopCount(1, 2));
		m_SMPie.setData(didata, da.getCount(1), da.getTopCount(1, 2));
	}

	protected void setTopSMAPieChart(AshProcessedData ash_data)
	{
		initTopSMAPieChart();
		DimensionData da = ash_data.getDimensionData(4);
		AshData didata[] = da.getLevelDataForWaitState(0, 2, AshSystemLevel.ALL_STATE_INDEX);
		didata = prune(didata, da.getTopCount(0, 2));
		m_SMAPie.setData(didata, da.getCount(0), da.getTopCount(0, 2));
	}

	protected void setTopClientsPieChart(AshProcessedData ash_data)
	{
		initTopClientsPieChart();
		DimensionData da = ash_data.getDimensionData(5);
		AshData didata[] = da.getLevelDataForWaitState(0, 2, AshSystemLevel.ALL_STATE_INDEX);
		didata = prune(didata, da.getTopCount(0, 2));
		m_clientPie.setData(didata, da.getCount(0), da.getTopCount(0, 2));
	}

	/**
	 * Creates the chart first if needed, so a missing result still leaves a usable chart object.
	 */
	protected void resetTopServicesPieChart()
	{
		initTopServicesPieChart();
		m_servicePie.reset();
	}

	protected void resetTopSMPieChart()
	{
		initTopSMPieChart();
		m_SMPie.reset();
	}

	protected void resetTopSMAPieChart()
	{
		initTopSMAPieChart();
		m_SMAPie.reset();
	}

	protected void resetTopClientsPieChart()
	{
		initTopClientsPieChart();
		m_clientPie.reset();
	}

	public TopServicesPie getTopServicesPie()
	{
		return m_servicePie;
	}

	public TopSMPie getTopSMPie()
	{
		return m_SMPie;
	}

	public TopSMAPie getTopSMAPie()
	{
		return m_SMAPie;
	}

	public TopClientsPie getTopClientsPie()
	{
		return m_clientPie;
	}

	public String getHeader()
	{
		return getBundle().getString("TOP_CONSUMERS");
	}

	private ResourceBundle getBundle()
	{
		// Caches the bundle per instance after the first lookup; the static dbMsgClass caches only
		// the class.
		if(m_resBundle == null)
			m_resBundle = ResourceBundle.getBundle((dbMsgClass == null ? (dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(), getLocale());
		return m_resBundle;
	}

	/**
	 * Falls back to the current time when there is no result.
	 */
	public Date getDateCollected()
	{
		if(m_metricResult != null)
			return m_metricResult.getComputeDate();
		else
			return new Date();
	}

	/**
	 * Needs a non-null result. getShowTime checks for null first, so it never reaches this call
	 * without one.
	 */
	public String getLastUpdatedTime()
	{
		return NLSUtil.getFormattedDate(getLocale(), m_metricResult.getComputeDate());
	}

	/**
	 * Returns the string "true" or "false" rather than a boolean.
	 */
	public String getShowTime()
	{
		if(m_metricResult == null || getLastUpdatedTime().trim().length() == 0)
			return "false";
		else
			return "true";
	}

	/**
	 * Uses the connection saved by init, so init must have run first.
	 */
	public void refresh()
	throws Exception
	{
		refresh(m_conn);
	}

	/**
	 * Keeps the first len entries when the array is longer; for example, seven entries with len 5
	 * give a new five-entry array. Shorter or null arrays are returned unchanged.
	 */
	protected AshData[] prune(AshData data[], int len)
	{
		if(data != null && data.length > len)
		{
			AshData temp[] = new AshData[len];
			for(int i = 0; i < len; i++)
				temp[i] = data[i];

			return temp;
		} else
		{
			return data;
		}
	}

	static Class loadClass(String name)
	{
		try
		{
			return Class.forName(name);
		}
		catch(ClassNotFoundException ex)
		{
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}
}
