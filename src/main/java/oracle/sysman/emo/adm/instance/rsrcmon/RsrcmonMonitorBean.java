package oracle.sysman.emo.adm.instance.rsrcmon;

import java.sql.Timestamp;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Vector;

import oracle.sysman.emSDK.admObj.AdminObject;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.chart.SimpleChartDataSource;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.EMObjectSQLGenerator;
import oracle.sysman.emo.adm.instance.rsrcutil.SQLHelper;
import oracle.sysman.util.jdbc.EMConnection;

/**
 * <p>Title: Resource Manager Monitor Bean.</p>
 * <p>Description: This bean monitors the statistics of the resource manager plan.</p>
 *
 */
public class RsrcmonMonitorBean extends AdminObject
{
  // The Resource Manager Bean that initialized this monitor
  RsrcmonBean           m_rsrcmonBean = null;

  // Selected plan name
  String                m_selectedPlan = null;

  // previous plan statistics at the time of reset
  Vector                m_previousPlanStatistics = null;

  // time monitor reset was last clocked
  Timestamp             m_resetTime = null;

  // Instance of the UI Data Source datatype
  private RsrcmonStatisticsTableDataSource   m_statisticsTableDataSource = null;
  private RsrcmonStatisticsTableUIDataSource m_statisticsTableUIDataSource = null;

  /**
   * Constructor
   */
  public RsrcmonMonitorBean(RsrcmonBean rsrcmonBean)
  {
    // The owning bean supplies the active plan, plan list, raw statistics, locale and strings;
    // every accessor below forwards to it.
    m_rsrcmonBean = rsrcmonBean;
  }

  // ---------------------------- AdminObject Overloads -------------------------------

  /**
  * Initializes object based on attributes.
  */
  public void initialize() throws AdminObjectException
  {
     // A monitor still being created has no stored attributes to load, so base initialization runs
     // only for an existing object.
     if (!isCreating())
        super.initialize();

    // Invalidate the underlying data sources
    m_statisticsTableDataSource = null;
    // Dropping both wrappers makes the next getStatisticsTable call rebuild them against the
    // current state.
    m_statisticsTableUIDataSource = null;
  }

   /** Returns the SQL Generator for the given type of object and SQL layer type */
   public EMObjectSQLGenerator getSQLGenerator()             { return null; }
   /** Returns the object attribute initializer for the given type of object */
   public EMObjectInitializer  getInitializer()
   {
      // The call is made only for its effect on the owning bean; no initializer is returned, so
      // the base class gets null.
      m_rsrcmonBean.getInitializationType();
      return null;
   }

  // ---------------------------- Accessors -------------------------------

   /** Get the active plan for the reource manager */
   public String getActivePlan()
   {
     return m_rsrcmonBean.getActivePlan();
   }

   public void setActivePlan(String planName)
   {
     m_rsrcmonBean.setActivePlan(planName);
   }

   public String getSelectedPlan()
   {
      // The selection is fixed to the active plan on first read and is not refreshed later, even
      // if the active plan changes.
      if (null == m_selectedPlan)
      {
         // Non UI callers must set the activePlan themselves
         m_selectedPlan = getActivePlan();
      }
      return m_selectedPlan;
   }

   public void setSelectedPlan(String s)
   {
      m_selectedPlan = s;
   }

  /** Activate the selected plan */
  public String activatePlan(EMConnection conn)
  {
    SQLHelper helper = new SQLHelper(conn);
    String selectedPlan = getSelectedPlan();

    // A name that is not in the bean's list of available plans is replaced by an empty string
    // before the statement is built.
    if (!m_rsrcmonBean.isAvailablePlan(selectedPlan))
    {
       selectedPlan = new String();
    }

    // The plan name is placed between single quotes in the statement text; it is not passed as a
    // bind parameter.
    helper.execute(RsrcmonSQLList.RsrcmonActivatePlan+"'"+ selectedPlan +"'", null);

    // Failures are reported through the helper's error message rather than thrown.
    return helper.getErrorMessage();
  }

  public Vector getAlternativePlans()
  {
    return m_rsrcmonBean.getAlternativePlans();
  }

  /** Grabs Statistics to enable display properly reset values */
  public void resetPlanStatistics()
  {
    // The snapshot becomes the baseline that later reads subtract from, so the counters appear to
    // restart at zero from this moment.
    m_previousPlanStatistics = m_rsrcmonBean.getPlanStatistics();
    m_resetTime = new Timestamp((new Date()).getTime());
  }

  public Vector getPreviousPlanStatistics(Timestamp rt)
  {
    return (null == m_previousPlanStatistics) ? null : (Vector)m_previousPlanStatistics.clone();
  }

  /**
   * Restores a baseline and its time together; passing null for the vector turns off the reset
   * adjustment in getPlanStatistics.
   */
  public void setPreviousPlanStatistics(Vector v, Timestamp resetTime)
  {
    m_previousPlanStatistics = v;
    m_resetTime = resetTime;
  }

  /** Grabs the requested statistics, adjusting for previously Reset stats */
  public Vector getPlanStatistics()
  {
    // get unaltered statisitics
    Vector unadjustedStats = m_rsrcmonBean.getPlanStatistics();

    //adjust values for reset
    if (null != m_previousPlanStatistics)
    {
      // If the group list changed since the baseline was taken, the baseline is retaken first, so
      // this read returns all-zero deltas instead of subtracting rows for different groups.
      if (planAltered(unadjustedStats, m_previousPlanStatistics))
      {
        resetPlanStatistics();
      }
      // Example: a group with 500 consumed CPU now and 300 at reset is reported as 200.
      unadjustedStats = getPlanStatisticsDifference(unadjustedStats, m_previousPlanStatistics);
    }

    return unadjustedStats;
  }

  /**
   * If the plan has been altered, the monitor should reset itself since the
   * group counts have changed and the delta method of calculating won't work.
   * Returns true if plan was altered, otherwise false
   */
  private boolean planAltered(Vector newStats, Vector oldStats)
  {
    boolean changed = false;
    // A different row count always counts as altered; equal counts also require the same group
    // names in the same order.
    if (newStats.size() == oldStats.size())
    {
      Object[] oldArray = oldStats.toArray();
      Object[] newArray = newStats.toArray();
      // check that both arrays are lined up to the same names
      for (int i=0; i<oldArray.length; i++)
      {
        if (!((RsrcmonMonitorAttributes)oldArray[i]).consumer_group
             .equals(((RsrcmonMonitorAttributes)newArray[i]).consumer_group))
        {
          changed=true;
          break;
        }
      }
    }
    else changed = true; //size of each is different
    return changed;
  }


  /** Calculates the Difference between two vectors */
  private Vector getPlanStatisticsDifference(Vector newStats, Vector oldStats)
  {
    Vector difStats = new Vector();
    Object[] oldArray = oldStats.toArray();
    Object[] newArray = newStats.toArray();

    // Rows are paired by position, so this relies on planAltered having confirmed that both
    // vectors list the same groups in the same order.
    for (int i=0; i<oldArray.length; i++)
    {
      // Safely cast
      RsrcmonMonitorAttributes oldElement = (RsrcmonMonitorAttributes)oldArray[i];
      RsrcmonMonitorAttributes newElement = (RsrcmonMonitorAttributes)newArray[i];
      difStats.addElement(newElement.diff(oldElement));
    }

    return difStats;
  }

  /** Builds a SimpleChartDataSource from resource manager statisitics. */
  public SimpleChartDataSource getPieChartDataSource()
  {
    Vector chartData = getChartData();

    SimpleChartDataSource pieChartDataSource = null;
    try
    {
      // Any failure while building the chart source is swallowed, and callers receive null instead
      // of an exception.
      pieChartDataSource = new SimpleChartDataSource(chartData);
    }
    catch (Exception e)
    {
      // leave the data source null
    }

    return pieChartDataSource;
  }

  /** Builds a SimpleChartDataSource from resource manager statisitics and Reverses order for Bar Chart. */
  public SimpleChartDataSource getBarChartDataSource()
  {
    // getChartData builds a new vector on every call, so reversing it in place does not disturb
    // the pie chart's order.
    Vector chartData = getChartData();

    SimpleChartDataSource barChartDataSource = null;
    // reverse the data so that default will plot alphabetically
    Collections.reverse(chartData);

    try
    {
      barChartDataSource = new SimpleChartDataSource(chartData);
    }
    catch (Exception e)
    {
      // leave the data source null
    }

    return barChartDataSource;
  }

  /** Builds vector of vectors to display in the charts */
  /** 1st element string is tag, 2nd is consumed CPU Time, 3rd is CPU wait time */
  private Vector getChartData()
  {
    // Each row is [group name, consumed CPU time, CPU wait time], with both numbers converted to
    // strings, and it uses the reset-adjusted values.
    Vector chartData = new Vector();

    // Attributes to get for each group
    Vector planStatistics = getPlanStatistics();
    Enumeration e = planStatistics.elements();

    while (e.hasMoreElements())
    {
      RsrcmonMonitorAttributes currStat = (RsrcmonMonitorAttributes)e.nextElement();
      Vector record = new Vector();

      // First element of the vector is the Tag
      record.addElement(currStat.consumer_group);

      // Second element is the consumed CPU Time
      record.addElement(Long.toString(currStat.consumed_cpu_time));

      // Third element is the CPU wait time
      record.addElement(Long.toString(currStat.cpu_wait_time));

      chartData.addElement(record);
    }

    return chartData;
  }


  /** Get statisitics table */
  public RsrcmonStatisticsTableUIDataSource getStatisticsTable()
  {
    // If the DataSource wrapper is null then create it
    if (m_statisticsTableUIDataSource == null)
    {
      // The table source holds a reference to this monitor, so it reads live, reset-adjusted
      // statistics; the pair is reused until initialize clears it.
      m_statisticsTableDataSource = new RsrcmonStatisticsTableDataSource(this);
      m_statisticsTableUIDataSource = new RsrcmonStatisticsTableUIDataSource(m_statisticsTableDataSource);
    }

    // Return the wrapped UI Data Source
    return m_statisticsTableUIDataSource;
  }



  // ---------------------------- Local Functions -------------------------------

  /** Look up string in resource bundle */
  public String getString(String key)
  {
     return m_rsrcmonBean.getString(key);
  }

  /** Informs as to whether version is older than 10g */
  public boolean getDbVersionPre10()
  {
    return m_rsrcmonBean.getDbVersionPre10();
  }

  /** Informs as to whether Values were reseT */
  public boolean getWasReset()
  {
    // This turns true on the first reset and never goes back to false through this class, apart
    // from setPreviousPlanStatistics with a null time.
    return (null != m_resetTime);
  }

  /** Reports Time Monitor was Reset */
  public String getResetAt()
  {
    String resetAt = getString("NOT_RESET");
    // Until a reset happens, the text shown is the NOT_RESET resource string.
    if (null != m_resetTime && null!=m_rsrcmonBean)
    {
      resetAt = NLSUtil.getFormattedDate(m_rsrcmonBean.getLocale(), m_resetTime);
    }
    return resetAt;
  }

  /** Sets Up URL Prefix */
  public String resolveURLPrefix(String urlPrefix)
  {
     String result = null;

     // Without an owning bean, the result is null.
     if (m_rsrcmonBean != null)
     {
        result = m_rsrcmonBean.resolveURLPrefix(urlPrefix);
     }

     return result;
  }

}
