/*
 * Backs a wait-class details page. It fetches an ASH_ROLLUP or WAIT_ROLLUP metric result for the
 * current target and hands each dimension of its AshProcessedData (sessions, SQL, files, objects,
 * service, module, action) to pie, bar and table beans that the page reads through getters.
 * setWaitClass fixes the class that filters every dimension. init then reads the connection
 * feature flag, fetches the latest result and fills the beans, and updateSlider refills them for
 * the time chosen on the area chart. Dimension beans are created lazily on first use and reused;
 * when no result is available they are reset instead.
 */
package oracle.sysman.emo.perf.bean.wait;

import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.ResourceBundle;

import oracle.sysman.db.rsc.inst.DBMsg;
import oracle.sysman.db.uix.DBUtil;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emo.adm.DBMonitoringObject;
import oracle.sysman.emo.perf.metric.ash.AshHelper;
import oracle.sysman.emo.perf.metric.ash.AshProcessedData;
import oracle.sysman.emo.perf.metric.ash.DimensionData;
import oracle.sysman.emo.perf.metric.ash.FileData;
import oracle.sysman.emo.perf.metric.ash.SMAData;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

public class WaitDetails extends DBMonitoringObject implements WaitDetailsJspBean
{

  /**
   * Read by the page through getUseSVG and, inverted, getNotUseSVG.
   */
  private boolean m_useSVG = true;
  private String m_datasource = null;
  private String m_waitClass;
  private String m_refreshChoice;
  /**
   * Set from feature 0 of the connection in init, and stays false when init gets a null
   * connection. It selects ASH_ROLLUP over WAIT_ROLLUP and enables the service, module, action and
   * top-object data.
   */
  private boolean m_isSvrMan = false;
  private ResourceBundle m_resBundle = null;
  private WaitDetailsAreaChart m_waitAreaChart;
  /**
   * Suffix for the area chart name built in getWaitAreaChart: "User I/O" becomes "userio", "System
   * I/O" becomes "systemio", and any other class is used as is.
   */
  private String m_waitKey;
  protected WaitDetailsSqlPie m_sqlPie;
  protected WaitDetailsSqlTable m_sqlTable;
  protected boolean m_isSqlInit = false;
  private WaitDetailsSessionPie m_sessionPie;
  private WaitDetailsSessionTable m_sessionTable;
  private boolean m_isSessionInit = false;
  private WaitDetailsFileBar m_fileBar;
  private WaitDetailsFileTable m_fileTable;
  private WaitDetailsObjPie m_objPie;
  private WaitDetailsObjTable m_objTable;
  private WaitDetailsServiceTable m_serviceTable;
  private WaitDetailsModuleTable m_moduleTable;
  private WaitDetailsActionTable m_actionTable;
  /**
   * setWaitClass only ever assigns true here, so once a CPU class is set the flag stays true for
   * this instance. It picks level 1 instead of 0 for the filtered tables.
   */
  private boolean m_isCpu;
  protected String m_tabName=null;

  private static Category s_log =
    Category.getInstance(
      "em.db.perf.waits");

  /**
   * 300000 ms. Used as the default detail window before the slider is placed and as the reported
   * interval length.
   */
  static long RT_DETAIL_WINDOW_MILLI = 5*60*1000;//5 min
  /**
   * Tolerance passed to getMetricForTimestamp when looking up the sample for a slider timestamp.
   */
  private static long SLIDER_GRANULARITY_SHORT_MILLI = 15000;
  private static long SLIDER_GRANULARITY_LONG_MILLI = 60000;

  /**
   * The chart is built eagerly because setWaitClass, getMasterChartColors and the slider calls use
   * it directly. All other beans wait for _setUpPieAndTable.
   */
  public WaitDetails()
  {  
    m_waitAreaChart = new WaitDetailsAreaChart(this);
  }

  /**
   * Maps each chart curve to its index so other charts can match its colours. In overview mode the
   * key is the wait-state index of the curve's legend class; otherwise it is the legend text
   * itself. Example: curve 2 with legend "User I/O" on a non-overview page gives "User I/O" -> 2.
   */
  public HashMap getMasterChartColors()
  {
    int i;
    int curves;

    curves = m_waitAreaChart.getWaitAreaChart().getCurveCount();
    HashMap colors = new HashMap();

    Integer value;
    for(i=0; i<curves; i++)
    {
      value = new Integer(i);
      if(isOverview())
      {
        int key = AshHelper.getWaitStateIndexForClass(m_waitAreaChart.getWaitAreaChart().getCurveLegend(i));
        colors.put(new Integer(key), value);
      }
      else
        colors.put(m_waitAreaChart.getWaitAreaChart().getCurveLegend(i), value);
    }
    return colors;
  }


  /**
   * m_waitClass must already be set, because _setUpPieAndTable derives its filter from it.
   */
  protected void init(EMConnection conn)
    throws Exception
  {
    if(conn != null)
    {
      m_isSvrMan = conn.isFeatureEnabled(0);
      m_waitAreaChart.setEMConnection(conn);
    }

    MetricResult mr = null;

    try
    {
      mr = collectMetricResult();
    }
    catch(Exception ex)
    {
      // Resets every bean before rethrowing, so the page getters still return empty beans rather
      // than null after a failed fetch.
      _setUpPieAndTable(null);
      throw ex;
    }

    _setUpPieAndTable(mr);

    
  }


  /**
   * "CPU" and "CPU Used" are both normalized to "CPU Used" before reaching the chart, so later
   * comparisons only need the one spelling.
   */
  public void setWaitClass(String waitClass)
  {
    if("CPU".equals(waitClass) || "CPU Used".equals(waitClass))
    {
      m_isCpu = true;
      m_waitClass = "CPU Used";
    }
    else
      m_waitClass = waitClass;
    m_waitAreaChart.setWaitClass(m_waitClass);
    if("User I/O".equals(m_waitClass))
      m_waitKey = "userio";
    else if("System I/O".equals(m_waitClass))
      m_waitKey = "systemio";
    else
      m_waitKey = m_waitClass;
  }

  public void setRefreshChoice(String refreshChoice)
  {
    m_refreshChoice = refreshChoice;
  }
 
  public String getRefreshChoice()
  {
    return m_refreshChoice;
  }


  /**
   * Reads the datasource from the request parameter, not from m_datasource. "SGA" switches the
   * target type to oracle_database_sga. ASH_ROLLUP is used only with server manageability on and a
   * non-SGA source. Example: m_isSvrMan true and datasource "SGA" gives WAIT_ROLLUP on
   * oracle_database_sga.
   */
  public MetricResult collectMetricResult()
    throws Exception
  {
    String app = getServletRequest().getParameter("datasource");
    String sgaType = "SGA".equals(app) ? "oracle_database_sga" : getTargetType();
    MetricResult mr;
    // A missing parameter (null) counts as non-SGA.
    if (m_isSvrMan && (app==null || !(app.equals("SGA"))) ) {
        mr = DBUtil.getMetricResult(getServletRequest(),
                getTargetName(),sgaType, "ASH_ROLLUP");
    }
    else
       mr = DBUtil.getMetricResult(getServletRequest(),
            getTargetName(),sgaType, "WAIT_ROLLUP");

    return mr;
  }

  /**
   * With a result, session and SQL data are always filled, and every other bean is at least
   * created so its getter is non-null. File and object data are filled only when the droplist
   * shows, and service, module and action only with server manageability. With null, the same
   * beans are reset instead; file and object reset depends on the User I/O class rather than on
   * the droplist.
   */
  private void _setUpPieAndTable(MetricResult mr)
  {
    int filterIndex;

    if (mr != null) {
            // A filter index of 100 sends each _set method down its unfiltered branch.
            filterIndex = AshHelper.getWaitStateIndexForClass(m_waitClass);
            // The result's data object must be AshProcessedData; anything else throws
            // ClassCastException here.
            AshProcessedData apd = (AshProcessedData) mr.getDataObject();

            _setSessionDimension(apd, filterIndex);
            _setSqlDimension(apd, filterIndex);
            _initObjDimension();
            _initFileDimension();
            _initServiceDimension();
            _initModuleDimension();
            _initActionDimension();
            
            if(getShowDroplist())
            {
              _setFileDimension(apd, filterIndex);
              _setObjDimension(apd, filterIndex);
            }

            if (getIsSvrMan()) {
                _setServiceDimension(apd, filterIndex);
                _setModuleDimension(apd, filterIndex);
                _setActionDimension(apd, filterIndex);
            }
    }
    else
    {
      _resetSessionDimension();
      _resetSqlDimension();
      _initObjDimension();
      _initFileDimension();
      _initServiceDimension();
      _initModuleDimension();
      _initActionDimension();
      
      if(getIsUserIOWaitClass())
      {
          _resetFileDimension();
          _resetObjDimension();
      }
      
      if (getIsSvrMan())
      {
          _resetServiceDimension();
          _resetModuleDimension();
          _resetActionDimension();
      }
    }
  }
  
  /**
   * m_isSessionInit guards creation, so the pie and table keep their identity across refreshes.
   */
  private void _initSessionDimension()
  {
          if(!m_isSessionInit)
          {
          m_sessionPie = new WaitDetailsSessionPie(this);
          m_sessionTable = new WaitDetailsSessionTable(this);
          m_isSessionInit = true;
          }
  }

  /**
   * Session data is dimension 1. The pie is filled only on the filtered branch, so with index 100
   * it keeps whatever it held before.
   */
  private void _setSessionDimension(AshProcessedData apd, int filterIndex)
  {
    DimensionData dimensionData;

    _initSessionDimension();

    dimensionData = apd.getDimensionData(1);

    if(filterIndex == 100)
      m_sessionTable.setData( dimensionData.getLevelData(0,1),
        dimensionData.getCount(0));
    else
    {
      m_sessionPie.setData( dimensionData.getLevelDataForWaitState(0,1,filterIndex),
        dimensionData.getCount(0, filterIndex),
        dimensionData.getTopCount(0,1));
      // The level argument is 1 for CPU and 0 otherwise, while the pie always uses level 1.
      m_sessionTable.setData( dimensionData.getLevelDataForWaitState(0,m_isCpu ? 1:0,filterIndex),
        dimensionData.getCount(0, filterIndex));
    }
   
  }

  private void _resetSessionDimension()
  {
    _initSessionDimension();
    m_sessionPie.reset();
    m_sessionTable.reset();
  }

  /**
   * Creates the SQL pie and table once, guarded by m_isSqlInit rather than a null check.
   */
  protected void _initSqlDimension()
  {
    if(!m_isSqlInit)
    {
    m_sqlPie = new WaitDetailsSqlPie(this);
    m_sqlTable = new WaitDetailsSqlTable(this);
    m_isSqlInit = true;
    }
  }

  /**
   * The object table is given the pie, so both must be created together.
   */
  private void _initObjDimension()
  {
    if(m_objPie == null)
    {
    m_objPie = new WaitDetailsObjPie(this);
    m_objTable = new WaitDetailsObjTable(this, m_objPie);
    }
  }

  /**
   * The file table is given the bar, so the bar is created first.
   */
  private void _initFileDimension()
  {
    if(m_fileBar == null)
    {
    m_fileBar = new WaitDetailsFileBar(this);
    m_fileBar.setWaitDetails(this);
    m_fileTable = new WaitDetailsFileTable(this, m_fileBar);
    }
  }

  private void _initServiceDimension()
  {
    if(m_serviceTable == null)
    {
        m_serviceTable = new WaitDetailsServiceTable(this);
    }
  }

  private void _initModuleDimension()
  {
    if(m_moduleTable == null)
    {
        m_moduleTable = new WaitDetailsModuleTable(this);
    }
  }

  private void _initActionDimension()
  {
    if(m_actionTable == null)
    {
        m_actionTable = new WaitDetailsActionTable(this);
    }
  }
  
  /**
   * SQL data is dimension 0 and follows the same pattern as the session dimension: the pie is
   * filled only when filtered.
   */
  private void _setSqlDimension(AshProcessedData apd, int filterIndex)
  {
    DimensionData dimensionData;

    _initSqlDimension();

    dimensionData = apd.getDimensionData(0);

    if(filterIndex == 100)
    {
      m_sqlTable.setData( dimensionData.getLevelData(0,1),
                          dimensionData.getCount(0));
    }
    else
    {
      m_sqlPie.setData(dimensionData.getLevelDataForWaitState(0,1,filterIndex),
                       dimensionData.getCount(0, filterIndex),
                       dimensionData.getTopCount(0, 1));
      m_sqlTable.setData( dimensionData.getLevelDataForWaitState(0,m_isCpu ? 1:0,filterIndex),
                          dimensionData.getCount(0, filterIndex));
    }
   
  }

  /**
   * Object data is dimension 3. The pie and table always use wait state 2 whatever the class
   * filter is; filterIndex only chooses level 1 (index 100) or level 0 for the table.
   */
  private void _setObjDimension(AshProcessedData apd, int filterIndex)
  {
    DimensionData dimensionData;

    if(!getShowTopObj())
    {
      return;
    }

    _initObjDimension();

    dimensionData = apd.getDimensionData(3);
    
    m_objPie.setData( dimensionData.getLevelDataForWaitState(0,1,2),
        dimensionData.getCount(0, 2),
        dimensionData.getTopCount(0,1));

    if(filterIndex == 100)
      m_objTable.setData( dimensionData.getLevelDataForWaitState(0,1,2),
        dimensionData.getCount(0, 2));
    else
      m_objTable.setData( dimensionData.getLevelDataForWaitState(0,0,2),
        dimensionData.getCount(0, 2));
  }

  /**
   * File data is dimension 2 and must be a FileData, because the bar also needs per-file time. The
   * bar always uses wait state 0, and the table uses it too unless the index is 100.
   */
  private void _setFileDimension(AshProcessedData apd, int filterIndex)
  {

    FileData dimensionData;

    _initFileDimension();

    dimensionData = (FileData)apd.getDimensionData(2);
    
    m_fileBar.setData( dimensionData.getLevelDataForWaitState(0,1, 0),
      dimensionData.getCount(0, 0),
      dimensionData.getTime(0, 0),
      dimensionData.getTopCount(0,1));

    if(filterIndex == 100)
      m_fileTable.setData( dimensionData.getLevelData(0,1),
        dimensionData.getCount(0));
    else
      m_fileTable.setData( dimensionData.getLevelDataForWaitState(0,1,0),
        dimensionData.getCount(0, 0));
   
  }

  /**
   * Service, module and action all read dimension 4 as SMAData. The getIsSvrMan guard makes a
   * direct call a no-op without server manageability.
   */
  private void _setServiceDimension(AshProcessedData apd, int filterIndex)
  {
    SMAData sma;

    if(!getIsSvrMan())
      return;

    _initServiceDimension();

    sma = (SMAData) apd.getDimensionData(4);

    if(filterIndex == 100)
    {
      m_serviceTable.setData( sma.getLevelData(0,1),
        sma.getCount(0));
    }
    else
    {
      m_serviceTable.setData( sma.getLevelDataForWaitState(0,m_isCpu ? 1:0, filterIndex),
        sma.getCount(0, filterIndex));
    }

  }
  
  /**
   * Same pattern as the service dimension, feeding the module table.
   */
  private void _setModuleDimension(AshProcessedData apd, int filterIndex)
  {
    SMAData sma;

    if(!getIsSvrMan())
      return;

    _initModuleDimension();

    sma = (SMAData) apd.getDimensionData(4);

    if(filterIndex == 100)
    {
      m_moduleTable.setData( sma.getLevelData(0,1),
        sma.getCount(0));
    }
    else
    {
      m_moduleTable.setData( sma.getLevelDataForWaitState(0,m_isCpu ? 1:0, filterIndex),
        sma.getCount(0, filterIndex));
    }

  }

 /**
  * Same pattern as the service dimension, feeding the action table.
  */
 private void _setActionDimension(AshProcessedData apd, int filterIndex)
  {
    SMAData sma;

    if(!getIsSvrMan())
      return;

    _initActionDimension();

    sma = (SMAData) apd.getDimensionData(4);

    if(filterIndex == 100)
    {
      m_actionTable.setData( sma.getLevelData(0,1),
        sma.getCount(0));
    }
    else
    {
      m_actionTable.setData( sma.getLevelDataForWaitState(0,m_isCpu ? 1:0, filterIndex),
        sma.getCount(0, filterIndex));
    }

  }

  /**
   * Creating the beans before resetting lets a reset run even if no data was ever set.
   */
  private void _resetSqlDimension()
  {
    _initSqlDimension();
    m_sqlPie.reset();
    m_sqlTable.reset();
  }

  private void _resetObjDimension()
  {
    _initObjDimension();
    m_objPie.reset();
    m_objTable.reset();
  }

  private void _resetFileDimension()
  {
    _initFileDimension();
    m_fileBar.reset();
    m_fileTable.reset();
  }

  private void _resetServiceDimension()
  {
    _initServiceDimension();
    m_serviceTable.reset();
  }
  
  private void _resetModuleDimension()
  {
    _initModuleDimension();
    m_moduleTable.reset();
  }

   private void _resetActionDimension()
  {
    _initActionDimension();
    m_actionTable.reset();
  }
  
  /**
   * The session and SQL getters return null until _setUpPieAndTable has run once; the JSP must not
   * read them earlier.
   */
  public WaitDetailsPieJspBean getSqlPie()
  {
    return m_sqlPie;
  }
  
  public WaitDetailsTableJspBean getSqlTable()
  {
    return m_sqlTable;
  }
  
  public WaitDetailsPieJspBean getObjPie()
  {
    return m_objPie;
  }
  
  public WaitDetailsTableJspBean getObjTable()
  {
    return m_objTable;
  }

    public WaitDetailsPieJspBean getSessionPie()
    {
        return m_sessionPie;
    }

    public WaitDetailsTableJspBean getSessionTable()
    {
        return m_sessionTable;
    }

  public WaitDetailsFileBarJspBean getFileBar()
  {
    return m_fileBar;
  }
  
  public WaitDetailsTableJspBean getFileTable()
  {
    return m_fileTable;
  }

  public WaitDetailsTableJspBean getServiceTable()
  {
    return m_serviceTable;
  }

  public WaitDetailsTableJspBean getModuleTable()
  {
    return m_moduleTable;
  }

  public WaitDetailsTableJspBean getActionTable()
  {
    return m_actionTable;
  }

  /**
   * Needs m_sessionPie, so it fails before the first data load. The count is passed as a string,
   * so MessageFormat prints it unformatted, e.g. 1234 stays "1234".
   */
  public String getSampleCountMessage()
  {
      String count = String.valueOf(m_sessionPie.getSampleCount());
      String[] msgArgs = { count } ;
      return MessageFormat.format(getBundle().getString("TOTAL_SAMPLE_COUNT"), msgArgs);
  }

  public String getSqlSampleCountMessage()
  {
      String count = String.valueOf(m_sqlPie.getSampleCount());
      String[] msgArgs = { count } ;
      return MessageFormat.format(getBundle().getString("TOTAL_SAMPLE_COUNT"), msgArgs);
  }  
    
  /**
   * CPU is checked before overview, so a CPU class never gets the overview header.
   */
  public String getHeader()
  {
    String[] args = {m_waitClass};

    if(isCpu())
      return getBundle().getString("ACTIVE_SESSIONS_WORKING_CPU");

      if (isOverview())
              return getBundle().getString("ACTIVITY_DETAILS");

    return MessageFormat.format(getBundle().getString("ACTIVE_SESSIONS_WAITING"), args);
  }

  public boolean getIsUserIOWaitClass()
  {
    return "User I/O".equals(getWaitClass());
  }  
  
  public boolean getShowTopFiles()
  {
    return getIsUserIOWaitClass() || isOverview();
  }

  /**
   * Top objects also need server manageability, unlike the top files.
   */
  public boolean getShowTopObj()
  {
    return (getIsUserIOWaitClass() || isOverview()) && m_isSvrMan ;
  }  

  public boolean getShowDroplist()
  {
    return (getIsUserIOWaitClass() || isOverview()|| getIsSvrMan());
  }

  /**
   * Loaded once per instance for the locale current at first use, and cached afterwards.
   */
  private ResourceBundle getBundle()
  {
    if (m_resBundle == null)
    {
      m_resBundle = java.util.ResourceBundle.getBundle(DBMsg.class.getName(), getLocale());
    }
    return m_resBundle;
  }  
  
  public java.util.Date getDate()
  {
    return new java.util.Date();
  }
  
  public String getWaitClass()
  {
    return m_waitClass;
  }

  /**
   * Renames the shared chart on every call. Example: "User I/O" gives
   * "current.waitEventAreaChartuserio"; before setWaitClass, StringBuffer appends "null".
   */
  public WaitEventAreaChart getWaitAreaChart()
  {
      WaitEventAreaChart chart =
        m_waitAreaChart.getWaitAreaChart();
    chart.setChartName(new StringBuffer().append("current.waitEventAreaChart").append(m_waitKey).toString() );
      return chart;
  }
    
  public boolean isStuckRight()
  {
    return m_waitAreaChart.isStuckRight();
  }

  /**
   * setSlider returns the timestamp used for the lookup. A null result goes down the reset path,
   * but an exception propagates without resetting the beans, unlike init.
   */
  public void updateSlider(Long timeFirstMilli, Long timeSecondMilli)
          throws Exception
  {
      MetricResult mr;
    
      mr = _getMetricResult(
          m_waitAreaChart.setSlider(true, null, null, timeFirstMilli, timeSecondMilli));
    _setUpPieAndTable(mr);    
  }


  /**
   * Uses the m_datasource field, not the request parameter that collectMetricResult reads. On the
   * ASH path a sample within 15000 ms of the timestamp is tried first.
   */
  private MetricResult _getMetricResult(Long timestamp)
      throws Exception
  {
      MetricResult mr = null;
      String app = getDatasource();
      String sgaType = "SGA".equals(app) ? "oracle_database_sga" : getTargetType();
      if (m_isSvrMan && (app==null || !(app.equals("SGA"))) ) {
      mr = DBUtil.getMetricForTimestamp(getServletRequest(),
                getTargetName(), sgaType, "ASH_ROLLUP", null,
                timestamp, SLIDER_GRANULARITY_SHORT_MILLI);
      // fall back to the result at the given time when no sample matches the timestamp
      if (mr == null)
          mr = DBUtil.getMetricResultAtTime(getServletRequest(), getTargetName(),
            sgaType, "ASH_ROLLUP", null, timestamp);
      }
      else
      {
                // Without a timestamp the WAIT_ROLLUP path falls back to the latest result.
                if (timestamp != null) {
                    mr = DBUtil.getMetricForTimestamp(getServletRequest(),
                            getTargetName(), sgaType, "WAIT_ROLLUP", null,
                            timestamp, SLIDER_GRANULARITY_SHORT_MILLI);
                }else {
                    mr = DBUtil.getMetricResult(getServletRequest(),
                            getTargetName(),sgaType, "WAIT_ROLLUP");
                }
      }
      return mr;
  }
  public void setDatasource(String datasource)
  {
    m_datasource = datasource;
  }

  public String getDatasource()
  {
    return m_datasource;
  }    
  
  

  public boolean isSvrMan()
  {
      return m_isSvrMan;
  }
  
  public boolean getIsSvrMan()
  {
      return isSvrMan();
  }
  
  public String getDetailIntervalHeader()
  {
      return getBundle().getString("SPOT_SQL_DETAIL_HEADER");
  }    

  /**
   * MEDIUM date style with FULL time style. Before the slider is set, the start is now minus five
   * minutes, e.g. 10:05:00 gives 10:00:00. The slider's left value must be a Long.
   */
  public String getDetailStartTime()
  {
    DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.FULL, getLocale());
      if(getWaitAreaChart().getSliderLeft() == null)
      {
        return df.format(new Date(getDate().getTime() - RT_DETAIL_WINDOW_MILLI));
      }
      
      return df.format(new Date(((Long)getWaitAreaChart().getSliderLeft()).longValue()));    

  }  
  
  /**
   * Same rule as getDetailStartTime, as epoch milliseconds.
   */
  public long getDetailStartLong()
  {
      if(getWaitAreaChart().getSliderLeft() == null)
        return getDate().getTime() - RT_DETAIL_WINDOW_MILLI;
      return ((Long) getWaitAreaChart().getSliderLeft()).longValue();
  }      

  public long getDetailIntervalLength()
  {
      return RT_DETAIL_WINDOW_MILLI;
  }  
  
  public boolean getUseSVG()
  {
    return m_useSVG;
  }

  public void setUseSVG(boolean use)
  {
   m_useSVG = use;
  }

  public boolean getNotUseSVG()
  {
    return !m_useSVG;
  }

  public boolean getShowChart()
  {
      return m_waitAreaChart.getShowChart();
  }

  public boolean isCpu()
  {
    return m_isCpu;
  }
  /**
   * Overview mode is a pseudo wait class: it switches chart colour keys, the header and the file,
   * object and droplist flags.
   */
  public boolean isOverview()
  {
      return "Overview".equals(m_waitClass);
  }

  /**
   * Returns "" rather than null so the page can print it directly.
   */
  public String getTabName() {
    if(m_tabName==null)
         return "";
    return m_tabName;
}

  public void setTabName(String n) {
     m_tabName=n;
}
}
