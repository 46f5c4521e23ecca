/*
 * Builds the data for a historical stacked area chart of wait time over m_interval, plotted either
 * per wait profile or per wait class. setInterval has to run before setClassifiedWaits or
 * setWaitClasses, because both setters and the plot methods read m_interval. Each setter checks
 * which series have data, then calls a private plot method. That method merges the series'
 * timestamps into one sorted axis, lines up each series' rates on that axis with zeros in the
 * gaps, and finds the tallest stacked column. It then pushes names, times, values and slider
 * bounds into m_waitAreaChart. updateWaitAreaChart loads the parent's data and turns known load
 * failures into localized errors on the chart.
 */
package oracle.sysman.emo.perf.bean.wait;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.ResourceBundle;
import java.util.TreeSet;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emo.adm.DBHistoricalObject;
import oracle.sysman.emo.adm.MasterDetail;
import oracle.sysman.emo.adm.TimeInterval;
import oracle.sysman.emo.model.OraCPUWaitClass;
import oracle.sysman.emo.model.OraWaitClass;
import oracle.sysman.emo.model.OraWaitProfile;
import oracle.sysman.emo.perf.hist.ExceptionLogger;
import oracle.sysman.emo.perf.hist.Interval;
import oracle.sysman.emo.perf.hist.IntervalDataSeries;
import oracle.sysman.emo.perf.hist.InvalidIntervalException;
import oracle.sysman.emo.perf.hist.NoSuchInstanceException;

public class HistoricalWaitDetailsAreaChart extends WaitDetailsAreaChartJspBean
{
	/**
	 * Default detail window of 30*60*1000 = 1,800,000 ms, handed to the parent in the constructor.
	 * When the parent supplies no detail interval, the window ends at the last plotted time.
	 */
	static long HIST_DETAIL_WINDOW_MILLI = 30*60*1000L;
	protected OraWaitProfile[] m_classifiedWaits;
	protected OraWaitClass[] m_waitClasses;
	protected Interval m_interval;
  /**
   * These bounds are set only by the plot methods, and only once at least two distinct timestamps
   * were merged; until then they are null.
   */
  protected Timestamp m_minPlottedTime;
  protected Timestamp m_maxPlottedTime;
	public HistoricalWaitDetailsAreaChart(DBHistoricalObject parent)
	{
		super(parent);
		super.setDetailWindowMilli(HIST_DETAIL_WINDOW_MILLI);
		m_classifiedWaits = null;
    m_interval = null;
    m_waitClasses = null;
	}

	public OraWaitProfile[] getClassifiedWaits()
	{
		return m_classifiedWaits;
	}

	/**
	 * Keeps only profiles whose total time over m_interval is non-empty with a positive diff. It
	 * sets m_showChart from whether any profile survived, and plots only in that case.
	 */
	public void setClassifiedWaits(OraWaitProfile[] classifiedWaits)
	{
    int total = classifiedWaits.length;
    ArrayList plottedWaits = new ArrayList(total);
    for (int i=0; i<total; i++)
    {
			OraWaitProfile wait = classifiedWaits[i];
			IntervalDataSeries ids = wait.getTotalTime(m_interval);
      if (!ids.isEmpty() && ids.getDiff() > 0.0d)
			{
				plottedWaits.add(wait);
			}
    }
    int count = plottedWaits.size();
    m_showChart = (count > 0);
    m_classifiedWaits = (OraWaitProfile[])plottedWaits.toArray(new OraWaitProfile[count]);
    if (m_showChart)
    {
      _plotWaitData();
    }
	}
  /**
   * Unlike setClassifiedWaits, all classes are kept so each gets a curve, even a flat zero one.
   * m_showChart is only ever switched to true here, and plotting runs regardless.
   */
  public void setWaitClasses(OraWaitClass[] waitClasses)
  {
		m_waitClasses = waitClasses;
		for (int i=0; i<m_waitClasses.length; i++)
		{
			IntervalDataSeries ids = m_waitClasses[i].getTotalTime(m_interval);
			if (!ids.isEmpty() && ids.getDiff() > 0.0d)
			{
				m_showChart = true;
				break;
			}
		}
		_plotClassData();
  }
	public Interval getInterval() {return m_interval;}

	public void setInterval(Interval interval) {m_interval = interval;}

  /**
   * Before anything is plotted, this falls back to a default interval built from the parent's
   * locale.
   */
  public Interval getPlottedInterval()
  {
    if (m_minPlottedTime == null || m_maxPlottedTime == null)
    {
      return (new TimeInterval(m_parentBean.getLocale(), 1)).getInterval();
    }
    else
    {
      return new Interval(m_minPlottedTime, m_maxPlottedTime);
    }
  }

	/**
	 * Acts only for a DBHistoricalObject parent. An invalid interval or SQLException becomes a
	 * warning, and a missing instance becomes an error. Any other exception is only logged at
	 * debug level, so the errors passed to the chart stay null.
	 */
	void updateWaitAreaChart(ServletContext context, HttpServletRequest request)
	{
		if (m_parentBean instanceof DBHistoricalObject)
		{
			String exceptionText = null;;
			String exceptionType = null;
			Hashtable errors = null;
			// The message class is resolved once and cached in the static dbMsgClass; the bundle
			// uses this bean's locale.
			ResourceBundle bundle = ResourceBundle.getBundle((dbMsgClass == null
					? (dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg"))
					: dbMsgClass).getName(),getLocale());
			try
			{
				((DBHistoricalObject)m_parentBean).doGetData();
			}
			catch (InvalidIntervalException e)
			{
				exceptionText = bundle.getString("INTERVAL_INVALID_SNAP_NUM");
				exceptionType = "warning";
			}
			catch (NoSuchInstanceException e)
			{
				exceptionText = bundle.getString("NO_STATSPACK_FOUND");
				exceptionType = "error";
			}
			catch (SQLException e)
			{
				exceptionText = bundle.getString("INTERVAL_INVALID_SNAP_NUM");
				exceptionType = "warning";
			}
			catch (Exception e)
			{
				ExceptionLogger logger = new ExceptionLogger("em.database.HistoricalWaitDetails");
				if (logger.isDebugEnabled())
				{
					logger.debug(e+": "+e.getMessage());
					logger.logStackTrace(e);
				}
			}
			if (exceptionType != null)
			{
				errors = new Hashtable();
				errors.put("exceptionText",exceptionText);
				errors.put("exceptionType",exceptionType);
			}
			getWaitAreaChart().setErrors(errors);
		}
	}
	boolean isCpu()
	{
		return (m_parentBean instanceof HistoricalWaitDetails)?
			((HistoricalWaitDetails)m_parentBean).isCpu() : false;
	}
	boolean isOverview()
	{
		return (m_parentBean instanceof HistoricalWaitDetails)?
			((HistoricalWaitDetails)m_parentBean).isOverview() : false;
	}
	/**
	 * Uses m_classifiedWaits as already filtered by setClassifiedWaits. If fewer than two distinct
	 * timestamps result, the chart state is left unchanged.
	 */
	private void _plotWaitData()
	{
		try
		{
			if ((m_classifiedWaits != null) && (m_classifiedWaits.length > 0))
			{
				ArrayList timestamps = new ArrayList();
				ArrayList values = new ArrayList();
				ArrayList names = new ArrayList();
				int total = m_classifiedWaits.length;
				ArrayList plottedWaitProfiles = new ArrayList(total);
				TreeSet allTimestamps = new TreeSet();
				float maxValue = 0.0f;
        boolean isCpu = isCpu();

				for (int i=0; i<total; i++)
				{
					OraWaitProfile wait = m_classifiedWaits[i];
					IntervalDataSeries ids = wait.getTotalTime(m_interval);
					if (isCpu)
					{
						// For a CPU view, totals are divided by 100 before the emptiness test and
						// before plotting.
						ids = (IntervalDataSeries)ids.dividedBy(100d);
					}
					if (!ids.isEmpty() && ids.getDiff() > 0.0d)
					{
						plottedWaitProfiles.add(ids);
						Timestamp[] tsArray = ids.getTimestamps();
						int tsLength = tsArray.length;
						// Index 0 is skipped because rate k-1 is drawn at timestamp k. A series
						// with n timestamps therefore contributes points at its last n-1
						// timestamps only.
						for (int j=1; j<tsLength; j++)
						{
							allTimestamps.add(tsArray[j]);
						}
						//series of one is same as area layer.
						if (tsLength > 1) names.add(wait.getName());
					}
				}
				int allSize = allTimestamps.size();
				if (allSize > 1)
				{
					Iterator it = allTimestamps.iterator();
					while (it.hasNext())
					{
						timestamps.add(new Long(((Timestamp)it.next()).getTime()));
					}
		      m_minPlottedTime = (Timestamp)allTimestamps.first();
		      m_maxPlottedTime = (Timestamp)allTimestamps.last();

					// Values are laid out series by series, so the value for series s at axis
					// position t sits at index s*axisLength+t.
					int listLength = plottedWaitProfiles.size();
					for (int j=0; j<listLength; j++)
					{
						it = allTimestamps.iterator();
						IntervalDataSeries ids = (IntervalDataSeries)plottedWaitProfiles.get(j);
						Timestamp[] tsArray = ids.getTimestamps();
						double[] valArray = _replaceNaNs(ids.getRates());
						int valIndex = 1;
						int tsLength = tsArray.length;
						while (it.hasNext())
						{
							Timestamp currentTime = (Timestamp)it.next();
							float rate = 0.0f;
							// valIndex advances only on a match, so the pairing holds when series
							// timestamps ascend in the same order as the TreeSet. For example,
							// with axis {t1,t2,t3} and a series with timestamps {t0,t1,t3}, t1
							// gets rate[0], t2 gets 0 and t3 gets rate[1].
							if (valIndex<tsLength && currentTime.equals(tsArray[valIndex]))
							{
								rate = (float)valArray[valIndex-1];
								valIndex++;
							}
							values.add(new Float(rate));
						}
					}
					//Identify max (sum of the y-values for a given x)
					int tsAllLength = timestamps.size();
					// Walks each column by stepping one axis length at a time. With an axis of 3,
					// two series and values [1,2,3,4,5,6], the columns sum to 5, 7 and 9, so the
					// max is 9.
					for( int i = 0 ; i < timestamps.size() ; i++)
					{
						float ySum = 0.0f;
						for( int j = i ; j < (tsAllLength*listLength); j = j+ tsAllLength)
						{
							ySum += ((Float) values.get(j)).floatValue();
						}
						if (ySum > maxValue)
						{
							maxValue = ySum;
						}
					}
					m_waitAreaChart.setNames(names);
					m_waitAreaChart.setTimes(timestamps);
					m_waitAreaChart.setValues(values);
					m_waitAreaChart.setCurveCount(names.size());
					m_waitAreaChart.setHistorical(true);
					setActualMaxValue(maxValue);
          // Uses the parent's detail interval when it is a MasterDetail and returns one. Otherwise
          // it takes [max-m_detailWindowMilli, max], for example [T-1,800,000, T] with the default
          // window.
          Interval detailInterval = null;
          if (m_parentBean instanceof MasterDetail)
          {
            detailInterval = ((MasterDetail)m_parentBean).getDetailInterval();
          }
          if (detailInterval == null)
          {
            long max = m_maxPlottedTime.getTime();
            detailInterval = new Interval(new Timestamp(max-m_detailWindowMilli),new Timestamp(max));
          }
          // When the connection reports feature 0 enabled, the slider gets the plotted bounds and
          // detail range; otherwise all four slider values are cleared with null.
          if (m_parentBean.getConnection().isFeatureEnabled(0))
          {
            setSlider(false,new Long(m_minPlottedTime.getTime()),new Long(m_maxPlottedTime.getTime()),new Long(detailInterval.getStartTime().getTime()),new Long(detailInterval.getEndTime().getTime()));
          }
          else
          {
            setSlider(false,null,null,null,null);
          }
				}
			}
		}
		catch (Throwable e)
		{
			// Any failure is only logged at error level and not rethrown, so chart fields set
			// before the failure stay in place.
			ExceptionLogger logger = new ExceptionLogger("em.database.HistoricalWaitDetails");
			if (logger.isErrorEnabled())
			{
				logger.logStackTrace(e);
			}
		}
	}
  /**
   * Every class's name is added even if its series is empty, and only non-empty series feed the
   * timestamp axis. Totals are fetched again in the second pass, where OraCPUWaitClass series are
   * divided by 100.
   */
  private void _plotClassData()
	{
		try
		{
			if ((m_waitClasses != null) && (m_waitClasses.length > 0))
			{
				ArrayList timestamps = new ArrayList();
				ArrayList values = new ArrayList();
				ArrayList names = new ArrayList();
				int total = m_waitClasses.length;
				TreeSet allTimestamps = new TreeSet();
				float maxValue = 0.0f;
				// Declared outside the loop, so a class with no timestamps keeps the previous
				// class's array. The tsArray check before each lookup still gives that class all
				// zeros.
				double[] valArray = null;
				for (int i=0; i<total; i++)
				{
					OraWaitClass wc = m_waitClasses[i];
					boolean isCpu = wc instanceof OraCPUWaitClass;
					IntervalDataSeries ids = wc.getTotalTime(m_interval);
					names.add(wc.getName());
					if (!ids.isEmpty() && ids.getDiff() > 0.0d)
					{
						Timestamp[] tsArray = ids.getTimestamps();
						int tsLength = tsArray.length;
						for (int j=1; j<tsLength; j++)
						{
							allTimestamps.add(tsArray[j]);
						}
					}
				}
				int allSize = allTimestamps.size();
        if (allSize > 1)
        {
          Iterator it = allTimestamps.iterator();
          while (it.hasNext())
          {
            timestamps.add(new Long(((Timestamp)it.next()).getTime()));
          }
	        m_minPlottedTime = (Timestamp)allTimestamps.first();
	        m_maxPlottedTime = (Timestamp)allTimestamps.last();
        	for (int i=0; i<total; i++)
					{
						it = allTimestamps.iterator();
						OraWaitClass wc = m_waitClasses[i];
						boolean isCpu = wc instanceof OraCPUWaitClass;
						IntervalDataSeries ids = wc.getTotalTime(m_interval);
						if (isCpu)
						{
							// The scaling happens only in this pass, so the first pass's emptiness
							// test looks at unscaled totals.
							ids = (IntervalDataSeries)ids.dividedBy(100d);
						}
						Timestamp[] tsArray = ids.getTimestamps();
						if (tsArray != null && tsArray.length != 0)
						{
							valArray = _replaceNaNs(ids.getRates());
						}
						int valIndex = 1;
						while (it.hasNext())
						{
							Timestamp currentTime = (Timestamp)it.next();
							float rate = 0.0f;
							if (tsArray != null && valIndex<tsArray.length && currentTime.equals(tsArray[valIndex]))
							{
								rate = (float)valArray[valIndex-1];
								valIndex++;
							}
							values.add(new Float(rate));
						}
					}
					//Identify max (sum of the y-values for a given x)
					int tsAllLength = timestamps.size();
					for( int i = 0 ; i < timestamps.size() ; i++)
					{
						float ySum = 0.0f;
						// Each class adds one full row of values, so the column walk spans total
						// rows.
						for( int j = i ; j < (tsAllLength*total); j = j+ tsAllLength)
						{
							ySum += ((Float) values.get(j)).floatValue();
						}
						if (ySum > maxValue)
						{
							maxValue = ySum;
						}
					}
					m_waitAreaChart.setNames(names);
					m_waitAreaChart.setTimes(timestamps);
					m_waitAreaChart.setValues(values);
					m_waitAreaChart.setCurveCount(names.size());
					m_waitAreaChart.setHistorical(true);
					setActualMaxValue(maxValue);
          Interval detailInterval = null;
          if (m_parentBean instanceof MasterDetail)
          {
            detailInterval = ((MasterDetail)m_parentBean).getDetailInterval();
          }
          if (detailInterval == null)
          {
            long max = m_maxPlottedTime.getTime();
            detailInterval = new Interval(new Timestamp(max-m_detailWindowMilli),new Timestamp(max));
          }
          if (m_parentBean.getConnection().isFeatureEnabled(0))
          {
            setSlider(false,new Long(m_minPlottedTime.getTime()),new Long(m_maxPlottedTime.getTime()),new Long(detailInterval.getStartTime().getTime()),new Long(detailInterval.getEndTime().getTime()));
          }
          else
          {
            setSlider(false,null,null,null,null);
          }
        }
			}
		}
		catch (Throwable e)
		{
			ExceptionLogger logger = new ExceptionLogger("em.database.HistoricalWaitDetails");
			if (logger.isErrorEnabled())
			{
				logger.logStackTrace(e);
			}
		}
	}
	//Verify whether the rate data contains any NaN values.
	//If so, change those values to 0.0 (NaN == NaN is always false)
	protected double[] _replaceNaNs(double[] rates)
	{
		if (rates != null)
		{
			int length = rates.length;
			for (int i=0; i<length; i++)
			{
				if (Double.isNaN(rates[i]))
				{
					rates[i] = 0.0d;
				}
			}
		}
		return rates;
	}
	/**
	 * Turns ClassNotFoundException into NoClassDefFoundError, an Error that no catch (Exception)
	 * clause will stop.
	 */
	static Class classForName(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch (ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	//Lazily resolved message bundle class
	static Class dbMsgClass;
}
