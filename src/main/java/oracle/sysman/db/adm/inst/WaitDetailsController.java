/*
 * Renders and drives a wait details page whose bean is either real-time (WaitDetails) or
 * historical (HistoricalWaitDetails), chosen by whether the refreshChoice parameter equals
 * "HIST_CUST". onDoLoad and onEvent move the bean's slider window and master/detail intervals from
 * request parameters. setRequestAttributes then publishes the bean, message bundles, tab links,
 * refresh settings and slider defaults as request attributes for the JSP. SGA mode is detected
 * from a datasource parameter or a session attribute keyed by "viewMode" plus target and
 * target_type, and onDoLoad writes that attribute. The static updateChartData repopulates the
 * cached area chart for dynamic chart refreshes, while the sqlTuning and createSTS events turn
 * selected sqlTable rows into a tuning set or one-statement link and forward to other pages.
 */
package oracle.sysman.db.adm.inst;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Hashtable;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.beans.table.SelectionUtils;
import oracle.cabo.ui.data.BundleDataObject;
import oracle.cabo.ui.data.ServletRequestDataSet;
import oracle.sysman.db.adm.BaseController;
import oracle.sysman.db.adm.DBMonitoringLinkFactory;
import oracle.sysman.db.adm.LinkingUtil;
import oracle.sysman.db.adm.RootController;
import oracle.sysman.emSDK.chart.EmChartBean;
import oracle.sysman.emSDK.chart.EmChartConstants;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.adm.DBMonitoringObject;
import oracle.sysman.emo.adm.MasterDetail;
import oracle.sysman.emo.model.OraSQL;
import oracle.sysman.emo.perf.bean.sqlt.SQLStmt;
import oracle.sysman.emo.perf.bean.sqlt.SQLTuningSet;
import oracle.sysman.emo.perf.bean.wait.HistoricalWaitDetails;
import oracle.sysman.emo.perf.bean.wait.HistoricalWaitDetailsTable;
import oracle.sysman.emo.perf.bean.wait.WaitDetails;
import oracle.sysman.emo.perf.bean.wait.WaitDetailsJspBean;
import oracle.sysman.emo.perf.bean.wait.WaitDetailsSqlTable;
import oracle.sysman.emo.perf.bean.wait.WaitEventAreaChart;
import oracle.sysman.emo.perf.hist.Interval;
import oracle.sysman.emo.perf.metric.ash.AshData;
import oracle.sysman.emo.perf.metric.ash.AshSqlClassData;
import oracle.sysman.emo.perf.metric.ash.AshSqlEventData;
import oracle.sysman.util.gui.TimeUtil;

import org.apache.log4j.Category;

/**
  *  Controller class for the wait details page
  */
public class WaitDetailsController extends BaseController
{
  /**
   * Category that this class's logging catch blocks write to, passing the exception as both
   * message and throwable; after logging, the method carries on.
   */
  private static Category s_log = Category.getInstance("em.db.perf.waits");
  /**
   * Slider window widths in milliseconds: 5 minutes is 300000 ms and centers the real-time slider
   * on a clicked time in onDoLoad; 30 minutes is 1800000 ms and does the same for the historical
   * chart.
   */
  private static final long TIME_5_MINUTES = 5 * 60 * 1000;
  private static final long TIME_30_MINUTES = 30 * 60 * 1000;
  private static final long TIME_6_HOURS = 6 * 60 * 60 * 1000;
  // Tab names
  private static final String OVERVIEW_TAB = "overview";  
  private static final String SESSION_TAB = "session";
  private static final String SQL_TAB = "sql";
  private static final String SERVICE_TAB = "service";
  private static final String MODULE_TAB = "module";
  private static final String ACTION_TAB = "action";
  
  /**
   * Tabs whose destinations _setTabDestinations builds only when the wait class is exactly "User
   * I/O".
   */
  private static final String USERIO_FILE_TAB = "userIOFile";
  private static final String USERIO_OBJ_TAB = "userIOObj";
  
  // Tab indices
  private static final Integer OVERVIEW_TAB_INDEX = new Integer(0);
  /**
   * Values _setTabIndex stores under the tabIndex attribute for the matching tab name; overview
   * (0) is also the fallback for unknown or missing names.
   */
  private static final Integer SQL_TAB_INDEX = new Integer(1);
  private static final Integer SESSION_TAB_INDEX = new Integer(2);
  private static final Integer USERIO_FILE_TAB_INDEX = new Integer(3);
  private static final Integer USERIO_OBJ_TAB_INDEX = new Integer(4);

  private static final Integer MODULE_TAB_INDEX = new Integer(5);
  private static final Integer ACTION_TAB_INDEX = new Integer(6);
  private static final Integer SERVICE_TAB_INDEX = new Integer(7);

  /**
   * Event names dispatched by onEvent; a null or empty event name is handled the same way as
   * moveSlider.
   */
  private static final String MOVE_SLIDER_EVENT = "moveSlider";
  private static final String CHANGE_TAB_EVENT = "changeTab";
  private static final String CHANGE_REF_CHOICE_EVENT = "updateRefreshChoice";
  private static final String SCROLL_CHART_EVENT = "scrollChart";
  /**
   * Request parameter names read throughout the controller; leftEdge and rightEdge carry slider
   * bounds as numbers of milliseconds.
   */
  private static final String WAIT_CLASS_PARAM = "waitClass";
  private static final String TAB_NAME_PARAM = "tabName";
  private static final String USERIO_TAB_NAME_PARAM = "userIOTabName";
  private static final String LEFT_EDGE_PARAM = "leftEdge";
  private static final String RIGHT_EDGE_PARAM = "rightEdge";

  /**
   * Request attribute names read by the JSP.
   */
  private static final String TAB_INDEX_ATTR = "tabIndex";
  private static final String REF_CHOICE_SEL_ATTR = "refreshChoiceSelected";
  /**
   * The three refreshChoice values: RT_15 is the auto-refreshing real-time mode, RT_MAN the manual
   * real-time mode and HIST_CUST the historical mode; only HIST_CUST is tested by _isHistorical.
   */
  private static final String REAL_TIME_15 = "RT_15";
  private static final String REAL_TIME_MANUAL = "RT_MAN";
  private static final String HISTORICAL = "HIST_CUST";
  

  /**
   * Values stored in the viewModeChoiceSelected attribute by setupViewModeChoices.
   */
  private static final String SGA_VIEW_MODE = "SGA";
  private static final String SQL_VIEW_MODE = "SQL";

  /**
   * Returns the JSP page that will be used to render this tab
   */
  public String getDefaultPage(PageInfo pageInfo)
  {
    return "/database/instance/waitevent/waitDetails";
  }

  /**
   * Class objects resolved lazily through the pattern
   * field==null?(field=classForName(name)):field, so each is null until first use and then reused
   * by later expressions.
   */
  static Class historicalWaitDetailsClass;
  static Class waitDetailsClass;
  static Class sqltuneControllerClass;
  static Class dbMsgClass;
  static Class chartMsgClass;
  static Class waitDetailsControllerClass;
  static Class sdkUiMsgClass;
  static Class dbObjectMsgClass; 
  static Class sqlSetControllerClass;
  /**
   * Returns the classname of the bean used by this controller.
   */
  public Class getBeanClass(PageInfo pageInfo)
  {
    // Historical requests get the HistoricalWaitDetails class, all others WaitDetails; the
    // resolved class is kept in the matching static field after the first lookup.
    Class beanClass;
    if (_isHistorical(pageInfo))
    {
      if (historicalWaitDetailsClass == null)
      {
        beanClass = classForName("oracle.sysman.emo.perf.bean.wait.HistoricalWaitDetails");
        historicalWaitDetailsClass = beanClass;
      }
      else beanClass = historicalWaitDetailsClass;
    }
    else
    {
      if (waitDetailsClass == null)
      {
        beanClass = classForName("oracle.sysman.emo.perf.bean.wait.WaitDetails");
        waitDetailsClass = beanClass;
      }
      else beanClass = waitDetailsClass;
    }
    return beanClass;
  }

  /**
   * Returns the default name under which this controller's bean will be created. 
   */
  public String getDefaultBeanName(PageInfo pageInfo)
  {
    return getStaticDefaultBeanName( pageInfo );
  }

  /**
   * Builds the cache key for the bean as waitClass + "." + "historical." or "current." +
   * "waitDetailsBean", so each wait class and mode keeps its own bean; for example waitClass "CPU"
   * in real-time mode gives "CPU.current.waitDetailsBean".
   */
  public static String getStaticDefaultBeanName(PageInfo pageInfo)
  {
    String waitClass = null;
    try
    {
      // Any failure reading the request leaves waitClass null, and the finally block turns null
      // into "", so a missing parameter yields ".current.waitDetailsBean" or
      // ".historical.waitDetailsBean".
      waitClass = pageInfo.getServletRequest().getParameter(WAIT_CLASS_PARAM);
    }
    catch(Exception e)
    {
    }
    finally
    {
      if (waitClass == null)
        waitClass = "";
    }
    return new StringBuffer(waitClass).append('.').append(_isHistorical(pageInfo)?"historical.":"current.").append("waitDetailsBean").toString();
  }

  /**
   * Map-based twin of getStaticDefaultBeanName, used by updateChartData when there is no rendering
   * context; it must build the same key from the chart's stored query parameters or the cached
   * bean would not be found.
   */
  public static String getDefaultBeanName(Map queryParams)
  {
    String waitClass = null;
    try
    {
      // A value that is not a String throws ClassCastException here, which is swallowed, so the
      // key falls back to the empty wait class prefix.
      waitClass = (String)queryParams.get(WAIT_CLASS_PARAM);
    }
    catch(Exception e)
    {
    }
    finally
    {
      if (waitClass == null)
        waitClass = "";
    }
    // Historical detection mirrors _isHistorical but reads refreshChoice from the map rather than
    // from the live request.
    boolean historicalQuery = HISTORICAL.equals((String)queryParams.get("refreshChoice"));
    return new StringBuffer(waitClass).append('.').append(historicalQuery?"historical.":"current.").append("waitDetailsBean").toString();
  }

  /**
   * Initializes the request by creating attributes
   */
  protected void setRequestAttributes(PageInfo pageInfo)
  {
    // Base attributes are set first, then the view mode choice, before any bean-dependent work
    // that can fail.
    super.setRequestAttributes(pageInfo);
    setupViewModeChoices(pageInfo);
    HttpServletRequest request = pageInfo.getServletRequest();	
    HttpSession session = request.getSession(true);

    // SGA mode holds when the URL has datasource=SGA or the session attribute
    // "viewMode"+target+target_type is "SGA"; the same test is repeated in several methods of this
    // class.
    if(                                                             //show sga data
         "SGA".equals(request.getParameter("datasource"))           ||  // in url
           "SGA".equals(session.getAttribute("viewMode"+request.getParameter("target") + request.getParameter("target_type")))  // in session
      )
    {
      request.setAttribute("sgaMode", Boolean.FALSE);
      request.setAttribute("notSgaMode", Boolean.TRUE);

     
      // Link that reloads the same wait class with datasource=SQL, letting the page leave the SGA
      // source.
      String switchToSQLURL = LinkingUtil.getWaitDetailsURL(request.getContextPath(), 
		  request.getParameter("target"), 
                  request.getParameter("type"),
                  request.getParameter(WAIT_CLASS_PARAM));
      request.setAttribute("SwitchToSQLURL",switchToSQLURL+"&datasource=SQL");
    }
    else 
    {
      request.setAttribute("sgaMode", Boolean.TRUE);    
      request.setAttribute("notSgaMode", Boolean.FALSE);
    }
    // The SGA view is offered only for real-time data.
    if (!_isHistorical(pageInfo))
            request.setAttribute("displaySGA",Boolean.TRUE);
    else
      //not display sga view in historical mode
       request.setAttribute("displaySGA",Boolean.FALSE);
    
    // The help topic depends on the wait class: "Overview" and "CPU" each have their own topic and
    // every other class shares the wait details topic.
    if ("Overview".equals(request.getParameter(WAIT_CLASS_PARAM)))
      Help.setHelpTopic(request,"oemdba_consens_top_activity_page");
    else
      if  ("CPU".equals(request.getParameter(WAIT_CLASS_PARAM)))
              Help.setHelpTopic(request, "oemdba_consens_work_details_page" );
    else
      Help.setHelpTopic(request,"oemdba_consens_wait_details_page");

    // Error and info tables left in the cache under the SqltuneController class name are moved
    // into the request and then removed, so each message is shown once.
    Hashtable errors = (Hashtable)getCachedObject(pageInfo, (sqltuneControllerClass==null?(sqltuneControllerClass=classForName("oracle.sysman.db.adm.inst.SqltuneController")):sqltuneControllerClass).getName(), "sqlTuningTask_error");
    if (errors != null)
    {
      request.setAttribute("errors", errors);
      removeCachedObject(pageInfo, (sqltuneControllerClass==null?(sqltuneControllerClass=classForName("oracle.sysman.db.adm.inst.SqltuneController")):sqltuneControllerClass).getName(), "sqlTuningTask_error");
    }
    Hashtable infos = (Hashtable)getCachedObject(pageInfo, (sqltuneControllerClass==null?(sqltuneControllerClass=classForName("oracle.sysman.db.adm.inst.SqltuneController")):sqltuneControllerClass).getName(), "sqlTuningTask_info");
    if (infos != null)
    {
      request.setAttribute("info", infos);
      removeCachedObject(pageInfo, (sqltuneControllerClass==null?(sqltuneControllerClass=classForName("oracle.sysman.db.adm.inst.SqltuneController")):sqltuneControllerClass).getName(), "sqlTuningTask_info");
    }
    
    try
    {
      // Everything from here on is inside the try, so a failure in any bean call is logged and the
      // remaining attributes are simply not set.
      WaitDetailsJspBean bean = (WaitDetailsJspBean)getBean(pageInfo);
  
      request.setAttribute("waitDetailsBean", bean);
      request.setAttribute("DBMsgBundle", new BundleDataObject(NLSUtil.getBundle((dbMsgClass==null?(dbMsgClass=classForName("oracle.sysman.db.rsc.inst.DBMsg")):dbMsgClass).getName(), request)));
      request.setAttribute("ChartMsgBundle", new BundleDataObject(NLSUtil.getBundle((chartMsgClass==null?(chartMsgClass=classForName("oracle.sysman.emSDK.chart.ChartMsg")):chartMsgClass).getName(), request)));
      request.setAttribute("destURI", request.getRequestURI());

      // Set up link for embedded Top Activity/Wait Details table
      String waitDetailsDest = LinkingUtil.getWaitDetailsURL(request.getContextPath(), 
		  bean.getTargetName(), 
                  bean.getTargetType(),
                  bean.getWaitClass());
      // The SQL tuning buttons are disabled when the SQL table has no rows.
      request.setAttribute("disableSqlTuningButtons", (bean.getSqlTable().getRowCount()<1)?Boolean.TRUE:Boolean.FALSE);
      // Keeps SGA mode on the embedded table links by appending datasource=SGA to the destination.
      if(                                                             //show sga data
         "SGA".equals(request.getParameter("datasource"))           ||  // in url
           "SGA".equals(session.getAttribute("viewMode"+request.getParameter("target") + request.getParameter("target_type")))  // in session
      )
      waitDetailsDest = waitDetailsDest + "&datasource=SGA";
      
      
      request.setAttribute("waitDetailsDest", waitDetailsDest);


      // Refresh attributes are resolved before the monitoring links are built.
      _setRefreshChoice( pageInfo, bean );
      if ( _isHistorical(pageInfo) )
      {
        // Historical beans pass their own time interval to the monitoring links, while real-time
        // beans pass null; both copy the tabName parameter into the bean.
        setupMonitoringLinks(pageInfo, (HistoricalWaitDetails)bean, ((HistoricalWaitDetails)bean).getTimeInterval());
        ((HistoricalWaitDetails)bean).setTabName( request.getParameter( TAB_NAME_PARAM ) );
      }
      else
      {
        setupMonitoringLinks(pageInfo, (WaitDetails) bean, null);
        ((WaitDetails)bean).setTabName( request.getParameter( TAB_NAME_PARAM ) );
      }
      request.setAttribute("tipImage", request.getContextPath()+"/images/tipicon_status.gif");

      // The report link is built only for the "Overview" wait class and shown only outside SGA
      // mode and when the connection reports a version equal to or higher than "10".
      if ("Overview".equals(bean.getWaitClass()))
      {
        String ashReportUrl = LinkingUtil.getAshReportURL( request.getContextPath(),
                                            bean.getTargetName(),
                                            bean.getTargetType(),bean.getDetailStartLong(),
                                            bean.getDetailIntervalLength());
      
        request.setAttribute("ashReportLink", ashReportUrl );
        if ( !(

			"SGA".equals(request.getParameter("datasource"))           ||  // in url
				"SGA".equals(session.getAttribute("viewMode"+request.getParameter("target") + request.getParameter("target_type")))  // in session
		      )
		      )
          request.setAttribute("showAshReportLink", getEMConnection(pageInfo).isVersionEqualOrHigher("10") ? Boolean.TRUE : Boolean.FALSE );
        else
                request.setAttribute("showAshReportLink", Boolean.FALSE );
      }
      else
        request.setAttribute("showAshReportLink", Boolean.FALSE);


      // The chart bean is stored in the HTTP session under the key the chart itself reports, and
      // its y-axis label format is exposed to the JSP.
      HttpSession sessionObj = request.getSession(true);
      WaitEventAreaChart cBean = bean.getWaitAreaChart();
      sessionObj.setAttribute(cBean.getKey(), cBean);
      request.setAttribute("waitChartYAxisFormat", cBean.getYAxisLabelFormat());

      // The bean's date is passed as both the from and the to time, with the wait details link as
      // destination.
      TimeUtil.setCollectedFromTo(request, bean.getDate(), bean.getDate(), waitDetailsDest);

      // set up links
      _setTabDestinations(request, 
                          request.getContextPath(), 
                          bean.getTargetName(), 
                          bean.getTargetType(), 
                          bean.getWaitClass(), 
                          request.getParameter("refreshChoice"));
      // set the tab
      _setTabIndex(request);

      // In historical mode details are only shown if feature 0 is enabled on the EM connection.
      if ( getEMConnection(pageInfo) == null ){
    	  // Without an EM connection the details are shown.
    	  request.setAttribute("showDetails", Boolean.TRUE);
    	  
      } else if ( ! getEMConnection(pageInfo).isFeatureEnabled(0) && _isHistorical( pageInfo ) )
      {
        request.setAttribute("showDetails", Boolean.FALSE );
      }
      else
      {
        request.setAttribute("showDetails", Boolean.TRUE );
      }
    
      // With a slider position, the spinner defaults are 900 seconds and 2 bands in historical
      // mode; the slider bounds are Long millisecond values turned into Dates.
      if (cBean.getSliderLeft() != null && cBean.getSliderRight() != null)
      {
          // Set the interval length and the number of bands selected by default
          // for the current slider position.
          if ( _isHistorical( pageInfo ) )
          {
            request.setAttribute("intervalTimeSec", "900" ); 
            request.setAttribute("numBandsSelected", "2");
          }
          else
          {
            // One minute intervals for real time, 5 bands
            request.setAttribute("intervalTimeSec", "60" );
            // The real-time case: 60-second intervals and 5 bands.
            request.setAttribute("numBandsSelected", "5");
          }
    
          request.setAttribute("selectedMinDate", new Date(((Long)cBean.getSliderLeft()).longValue()));
          request.setAttribute("selectedMaxDate", new Date(((Long)cBean.getSliderRight()).longValue()));
      }
      else
      {
        // Set the default values for the spinner boxes.  This is basically to make the
        // interval be the whole time range.
        long timeRangeMs = cBean.getEndDate().getTime() - cBean.getBeginDate().getTime();
        request.setAttribute("selectedMinDate", cBean.getBeginDate());
        request.setAttribute("selectedMaxDate", cBean.getEndDate());
        // The whole chart span becomes one band; for example a chart from 0 to 3600000 ms gives
        // intervalTimeSec "3600".
        request.setAttribute("intervalTimeSec", Integer.toString((int)(timeRangeMs/1000)));
        request.setAttribute("numBandsSelected", "1");
      }

    }
    catch (Exception e)
    {
       // A failure here leaves any attributes set before it in place.
       s_log.error(e,e);
    }
  }

  /**
   * Static callback for dynamic chart updates: it finds the cached bean, repopulates its area
   * chart and returns the chart's tag data source, or an empty Vector when no PageInfo is found or
   * an exception is logged.
   */
  public static Vector updateChartData( RenderingContext context, EmChartBean chartBean)
  {
    PageInfo pageInfo = getPageInfo( context, chartBean );
    Vector retVector = new Vector();
    if (pageInfo != null)
    {
      try
      {
        WaitDetailsJspBean bean = null;
        if (context == null)
        {
          // With no rendering context the bean name comes from the chart's stored query
          // parameters, through the Map version of getDefaultBeanName.
          bean = (WaitDetailsJspBean)getCachedObject(pageInfo, chartBean.getDynamicUpdateCtxQueryParams(), (waitDetailsControllerClass==null?(waitDetailsControllerClass=classForName("oracle.sysman.db.adm.inst.WaitDetailsController")):waitDetailsControllerClass).getName(),getDefaultBeanName(chartBean.getDynamicUpdateCtxQueryParams()));
        }
        else
        {
           bean = (WaitDetailsJspBean)getCachedObject(pageInfo, (waitDetailsControllerClass==null?(waitDetailsControllerClass=classForName("oracle.sysman.db.adm.inst.WaitDetailsController")):waitDetailsControllerClass).getName(), getStaticDefaultBeanName(pageInfo));
        }

        WaitEventAreaChart waitAreaChart = bean.getWaitAreaChart();
        // Population here passes a null servlet context, unlike the calls in onDoLoad and onEvent.
        waitAreaChart.populate( null, pageInfo.getServletRequest());
        
        retVector = waitAreaChart.getChartTagDataSource();

        String destURI   = LinkingUtil.getWaitDetailsURL(pageInfo.getServletRequest().getContextPath(), 
		  bean.getTargetName(), 
                  bean.getTargetType(),
                  bean.getWaitClass()) ;

        HttpServletRequest request = pageInfo.getServletRequest();	
	HttpSession session = request.getSession(true);
	if(                                                             //using sga mode
			 "SGA".equals(request.getParameter("datasource"))           ||  // in url
                        "SGA".equals(session.getAttribute("viewMode"+request.getParameter("target") + request.getParameter("target_type")))  // in session
		)
		destURI = destURI + "&datasource=SGA";
        
	// Registers a client script function named sliderOffLeft that forwards the location to the
	// parent window, with the wait details link (plus datasource=SGA in SGA mode) as its URL.
	chartBean.setDynamicUpdateMethod("function sliderOffLeft(loc){ \n  parent.sliderOffLeft(loc); }", "sliderOffLeft", destURI);
        // If the slider's left edge now lies before the chart's begin date, the client is told to
        // call the update function; otherwise the x-axis bounds and the y-axis maximum are updated
        // in place.
        if (waitAreaChart.getSliderLeft() != null && waitAreaChart.getBeginDate().getTime() > ((Long)waitAreaChart.getSliderLeft()).longValue())
          { 
            chartBean.setCallDynamicUpdateMethod(true);
          }
          else
          {
            chartBean.setCallDynamicUpdateMethod(false);
	      chartBean.setDynamicUpdateProperty(EmChartConstants.XAXISMIN_ATTR , waitAreaChart.getBeginDate());
	      chartBean.setDynamicUpdateProperty(EmChartConstants.XAXISMAX_ATTR, waitAreaChart.getEndDate());
	      chartBean.setDynamicUpdateProperty(EmChartConstants.AXISMAX_ATTR, waitAreaChart.getActualMaxValue() );  
          }
        // When the chart's event count changed, the update function is re-registered with a URL
        // carrying timeClick at the chart's midpoint, e.g. begin 0 and end 3600000 give
        // timeClick=1800000, which onDoLoad uses to re-center the slider.
        if ( waitAreaChart.checkEventCountChanged() )
        {
          long midDate = (waitAreaChart.getBeginDate().getTime() + waitAreaChart.getEndDate().getTime())/2;
          String finalUrl = LinkingUtil.getWaitDetailsURL(pageInfo.getServletRequest().getContextPath(), bean.getTargetName(), bean.getTargetType(), bean.getWaitClass()) + "&timeClick=" + String.valueOf(midDate);
          if(                                                             //using sga mode
			 "SGA".equals(request.getParameter("datasource"))           ||  // in url
                        "SGA".equals(session.getAttribute("viewMode"+request.getParameter("target") + request.getParameter("target_type")))  // in session
		)
		finalUrl = finalUrl + "&datasource=SGA";
          chartBean.setDynamicUpdateMethod("function sliderOffLeft(loc){ \n  parent.sliderOffLeft(loc); }", "sliderOffLeft", finalUrl);
          chartBean.setCallDynamicUpdateMethod(true);
        }
       }
       catch (Exception e)
       {
          s_log.error(e,e);
       }
     }
     return retVector;
  }

  /**
   * Resolves the refresh choice in order: request parameter, then the bean's stored choice, then
   * RT_MAN when accessibility is on or RT_15 otherwise.
   */
  private void _setRefreshChoice( PageInfo pageInfo, WaitDetailsJspBean bean )
  {
    HttpServletRequest request = pageInfo.getServletRequest();	

    String refreshChoice = request.getParameter("refreshChoice");
    if ( refreshChoice == null )
      refreshChoice = bean.getRefreshChoice();
    
    if ( refreshChoice == null )
    {
      if ( isAccessibilityOn( pageInfo ) )
         refreshChoice = REAL_TIME_MANUAL;
      else
         refreshChoice = REAL_TIME_15;
    }
    request.setAttribute(REF_CHOICE_SEL_ATTR, refreshChoice );

    // Manual and historical modes never refresh (svgUpdateRate -1, autoRefresh false); a
    // stuck-right bean or non-SVG rendering refreshes the whole page (-1, true); otherwise the SVG
    // chart updates every 15 with page refresh off.
    if ( refreshChoice.equals( REAL_TIME_MANUAL ) || refreshChoice.equals( HISTORICAL ) )
    {
       request.setAttribute("svgUpdateRate", "-1");
       request.setAttribute("autoRefresh", "false");
    }
    else if ( bean.isStuckRight() || !getUseSVG(pageInfo))
    {
       request.setAttribute("svgUpdateRate", "-1");
       request.setAttribute("autoRefresh", "true");
    }
    else
    {
       request.setAttribute("svgUpdateRate", "15");
       request.setAttribute("autoRefresh", "false");
    }
    // isSvrMan stays true unless a real-time choice asks the bean; if that bean is not a
    // WaitDetails the cast fails, the error is logged and the value stays true.
    boolean isSvrMan = true;
    if ( refreshChoice.equals( REAL_TIME_15 )  || refreshChoice.equals( REAL_TIME_MANUAL ) )
    {
      try
      {
            isSvrMan = ((WaitDetails)bean).isSvrMan();
      }
      catch (Exception e)
      {
            s_log.error(e,e);
      }
     
    }
     if ( isSvrMan)
            request.setAttribute("isSvrMan", "true");
    else
            request.setAttribute("isSvrMan", "false");

    // Publishes the historical flag from the resolved choice, which can come from the bean and so
    // differ from _isHistorical's request-only test.
    if ( refreshChoice.equals( HISTORICAL ) )
    {
      request.setAttribute( "historical", Boolean.TRUE);
    }
    else
      request.setAttribute( "historical", Boolean.FALSE);
  }
  
  /**
   * Builds change-tab URLs for the six common tabs, adds the file and object tabs only for "User
   * I/O", and echoes the tabName parameter back as an attribute.
   */
  private void _setTabDestinations(HttpServletRequest request, String ctxPath, String target, String targetType, String waitClass, String refreshChoice)
  {
    request.setAttribute("overviewTabDest", _getURLForTab(ctxPath, target, targetType, waitClass, OVERVIEW_TAB, refreshChoice));
    request.setAttribute("sessionTabDest", _getURLForTab(ctxPath, target, targetType, waitClass, SESSION_TAB, refreshChoice));
    request.setAttribute("sqlTabDest", _getURLForTab(ctxPath, target, targetType, waitClass, SQL_TAB, refreshChoice));
    request.setAttribute("serviceTabDest", _getURLForTab(ctxPath, target, targetType, waitClass, SERVICE_TAB, refreshChoice));
    request.setAttribute("moduleTabDest", _getURLForTab(ctxPath, target, targetType, waitClass, MODULE_TAB, refreshChoice));
    request.setAttribute("actionTabDest", _getURLForTab(ctxPath, target, targetType, waitClass, ACTION_TAB, refreshChoice));

    if ( "User I/O".equals( waitClass ) )
    {
      String sel = request.getParameter(TAB_NAME_PARAM);
      request.setAttribute( "fileTabDest", _getURLForTab(ctxPath, target, targetType, waitClass, USERIO_FILE_TAB, refreshChoice));
      request.setAttribute("objTabDest", _getURLForTab(ctxPath, target, targetType, waitClass, USERIO_OBJ_TAB, refreshChoice));
    }

    request.setAttribute(TAB_NAME_PARAM, request.getParameter(TAB_NAME_PARAM));
  }

  /**
   *  Sets the index of the tab to show, based on the tab name in the request.
   *  
   *  @param request the servlet request associated with this controller *
   */
  private void _setTabIndex(HttpServletRequest request)
  {
    String waitClass = request.getParameter(WAIT_CLASS_PARAM);
    String lastTab = request.getParameter(TAB_NAME_PARAM);

    Integer retVal = null;    
    String userIOLastTab = null;

    // Each comparison puts the constant first, so a missing tabName falls through every branch to
    // the overview index.
    if ( SQL_TAB.equals( lastTab ) )
    {
      retVal = SQL_TAB_INDEX;
    }
    else if ( SESSION_TAB.equals( lastTab ) )
    {
      retVal = SESSION_TAB_INDEX;
    }
    else if ( SERVICE_TAB.equals( lastTab ) )
    {
      retVal = SERVICE_TAB_INDEX;
    }
    else if ( MODULE_TAB.equals( lastTab ) )
    {
      retVal = MODULE_TAB_INDEX;
    }
    else if ( ACTION_TAB.equals( lastTab ) )
    {
      retVal = ACTION_TAB_INDEX;
    }
    else if ( USERIO_FILE_TAB.equals( lastTab ) )
    {
      retVal = USERIO_FILE_TAB_INDEX;
    }
    else if ( USERIO_OBJ_TAB.equals( lastTab ) )
    {
      retVal = USERIO_OBJ_TAB_INDEX;
    }
    else // OVERVIEW_TAB or null
    {
      retVal = OVERVIEW_TAB_INDEX;
      lastTab = OVERVIEW_TAB;
    }
    request.setAttribute(TAB_INDEX_ATTR, retVal);
  }
  
  /**
   * Builds a changeTab URL; for example ctxPath "/c", target "db1", type "t", refreshChoice
   * "RT_15", wait class "CPU" and tab "sql" give
   * "/c/console/database/instance/waitDetails?event=changeTab&target=db1&type=t&refreshChoice=RT_15&waitClass=CPU&tabName=sql".
   */
  private static String _getURLForTab(String ctxPath, String target, String targType, String waitClass, String tabName, String refreshChoice)
  {
    
    // The refreshChoice pair is left out when the choice is null or empty, so those links fall
    // back to the bean's stored or default choice.
    String url = new StringBuffer().append(ctxPath).append("/console/database/instance/waitDetails").append("?event=").append(CHANGE_TAB_EVENT).append("&target=").append(target).append("&type=").append(targType).append(((refreshChoice != null) && (refreshChoice.length() > 0))?new StringBuffer("&refreshChoice=").append(refreshChoice).toString():"").append("&").append(WAIT_CLASS_PARAM).append("=").append(waitClass).toString();

    // Add the tab name when one is given
    if ( tabName != null ) 
    {
      url = new StringBuffer(url).append("&tabName=").append(tabName).toString();
    }

    return url;
  }

  /**
   * Breadcrumb path: target links from DBMonitoringLinkFactory at level 2 (with the master
   * interval for historical master/detail beans that have one), then a final link named after the
   * page header with an empty destination.
   */
  public Link[] getNavigatorPath(PageInfo pageInfo)
  {
      HttpServletRequest request = pageInfo.getServletRequest();	
      HttpSession session = request.getSession(true);
      Vector links = new Vector(); 
      
WaitDetailsJspBean bean = (WaitDetailsJspBean)getBean(pageInfo);
      if (_isHistorical(pageInfo) && bean instanceof MasterDetail && ((MasterDetail)bean).getMasterInterval() != null)
      {
        DBMonitoringLinkFactory.addTargetLinks( pageInfo , links, 2,((MasterDetail)bean).getMasterInterval() );  
      }
      else
      {
        DBMonitoringLinkFactory.addTargetLinks( pageInfo , links, 2);
      }
      if(                                                             //using sga mode
			 "SGA".equals(request.getParameter("datasource"))           ||  // in url
                        "SGA".equals(session.getAttribute("viewMode"+request.getParameter("target") + request.getParameter("target_type")))  // in session
		)
      {
         // Only the last link added by the factory receives datasource=SGA, so returning to that
         // page keeps SGA mode.
         Link link = (Link)links.get(links.size()-1);
         String linkdest = link.getDestination();
         linkdest = linkdest + "&datasource=SGA";
         link.setDestination(linkdest);
      }
      Link link = new Link();
      link.setName(getPageHeader(pageInfo));
      link.setDestination("");
      link.setText(getPageHeader(pageInfo));
      links.add(link);
      Link[] pathLinks = new Link[links.size()];
      links.copyInto(pathLinks);
      return pathLinks;
  }

  protected String getPageHeader(PageInfo pageInfo)
  {
    // The header text comes from the bean, so it follows the bean chosen for the current wait
    // class and mode.
    WaitDetailsJspBean bean = (WaitDetailsJspBean)getBean(pageInfo);
    return bean.getHeader();
  }

  /**
   *  Sets bean properties
   */
  protected void setBeanProperties(PageInfo pageInfo, DBMonitoringObject bean)
  {
    // After the base properties, the bean gets the SVG flag and, only when the request carries
    // one, the wait class; without the parameter the bean keeps its earlier wait class.
    super.setBeanProperties(pageInfo, bean);
    HttpServletRequest request = pageInfo.getServletRequest();
    try{
      WaitDetailsJspBean waitBean = (WaitDetailsJspBean)bean;
      waitBean.setUseSVG(usingSVG(pageInfo));
      String waitClass = request.getParameter(WAIT_CLASS_PARAM);
      if (waitClass != null)
        waitBean.setWaitClass(waitClass);
    }
    catch(Exception e)
    {
      s_log.error(e,e);
    }
  }
  
  /**
   * Handles the events of this page
   */
  protected String onEvent(String eventName, PageInfo pageInfo)
  {
    // Null and empty event names are handled by the first branch, so the equals calls further down
    // run only on a non-null name.
    HttpServletRequest request = pageInfo.getServletRequest();
    // MOVE_SLIDER_EVENT occurs when the user moves the slider to change wait chart intervals.
    // Once we get the event, update the charts on the page.
    if (MOVE_SLIDER_EVENT.equals(eventName) || eventName == null || eventName.equals(""))
    {
      WaitDetailsJspBean bean = (WaitDetailsJspBean)getBean(pageInfo);
      String slLeft = request.getParameter(LEFT_EDGE_PARAM);
      String slRight = request.getParameter(RIGHT_EDGE_PARAM);
      Double start;
      Double end;
      try{
        // Slider edges arrive as decimal strings and are truncated to whole milliseconds, e.g.
        // "123456.9" becomes 123456; a missing or unparsable edge throws, is logged and leaves the
        // slider unchanged.
        start = new Double(slLeft);
        end = new Double(slRight);
        Long startDate = new Long(start.longValue());
        Long endDate = new Long(end.longValue());
        // Master/detail beans also get the new bounds as their detail interval before the slider
        // itself is updated.
        if ( bean instanceof MasterDetail )
        {
          ((MasterDetail)bean).setDetailInterval( new Interval( new Timestamp( startDate.longValue()), new Timestamp(endDate.longValue() )) );
        }
        bean.updateSlider(new Long(start.longValue()),
                          new Long(end.longValue()));
      }
      catch(Exception e)
      {
        s_log.error(e,e);
      }
    }
    else if (SCROLL_CHART_EVENT.equals(eventName))
    {
      String direction = request.getParameter("direction");
      WaitDetailsJspBean bean = (WaitDetailsJspBean)getBean(pageInfo);

      // Scrolling applies only to historical beans: direction "1" scrolls left and "2" scrolls
      // right, both passing 0.6 to the bean; any other value changes nothing.
      if (bean instanceof HistoricalWaitDetails)
      {
        if (direction.equals("1"))
        {
          ((HistoricalWaitDetails)bean).scrollLeft(0.6);
        }
        else if (direction.equals("2"))
        {
          ((HistoricalWaitDetails)bean).scrollRight(0.6);
        }
      }
    }
    else if (CHANGE_REF_CHOICE_EVENT.equals(eventName))
    {
      try
      {
        // Stores the new refresh choice, clears any master interval, then repopulates the chart
        // and re-applies an existing slider window to the bean.
        String refreshChoice = request.getParameter("refreshChoice");
        WaitDetailsJspBean bean = (WaitDetailsJspBean)getBean(pageInfo);
        bean.setRefreshChoice(refreshChoice);
        if (bean instanceof MasterDetail )
          ((MasterDetail)bean).setMasterInterval( null );
        //Also update slider since interval affects fetches.
      
        WaitEventAreaChart waitAreaChart = bean.getWaitAreaChart();
        waitAreaChart.populate( pageInfo.getServletContext(), request );
        if ((waitAreaChart.getSliderLeft() != null) && (waitAreaChart.getSliderRight() != null))
        {
          bean.updateSlider(((Long)waitAreaChart.getSliderLeft()), ((Long)waitAreaChart.getSliderRight()));
        }
      }
      catch(Exception e)
      {
        s_log.error(e,e);
      }
    }
    else if (CHANGE_TAB_EVENT.equals(eventName))
    {
      // nothing to do, the page is rendered with the new tab
    }
    else if (eventName.equals("sqlTuning"))
    {
      // The tuning and tuning-set events return their own result, which is null once a page
      // forward has been set.
      return this.onSqlTuning(pageInfo);
    }
    else if (eventName.equals("createSTS"))
    {
      return this.onCreateSTS(pageInfo);
    }
    // All other events re-render the default page with the bean's updated state.
    return getDefaultPage(pageInfo);
  }

  /**
    * Handle OnLoad event.
    * Sets the view mode and the slider position of the wait chart.
    * @param pageInfo the page we're on.
    * @return the page to display.
    */
  protected String onDoLoad(PageInfo pageInfo)
  {
    // Load handling: sets the master interval from the request, records the SQL or SGA source in
    // the session for real-time beans, and optionally centers the slider on a timeClick time.
    HttpServletRequest request = pageInfo.getServletRequest();
    WaitDetailsJspBean bean = (WaitDetailsJspBean)getBean(pageInfo);
    if ( bean instanceof MasterDetail )
    {
      ((MasterDetail)bean).setMasterInterval( getIntervalFromRequest( pageInfo ) );
    }
    if( bean instanceof WaitDetails)
    {

       HttpSession session = request.getSession(true);
       // Unlike the other SGA checks, the session value counts here only when no datasource
       // parameter is given, so datasource=SQL overrides a stored SGA mode; the result is written
       // back to the session for later requests.
       if(                                                             //using sga mode
			 "SGA".equals(request.getParameter("datasource"))           ||  // in url
        ((request.getParameter("datasource"))==null && 
                        "SGA".equals(session.getAttribute("viewMode"+request.getParameter("target") + request.getParameter("target_type"))))  // in session
		)
      {
          session.setAttribute("viewMode"+request.getParameter("target") + request.getParameter("target_type"),"SGA");
          ((WaitDetails)bean).setDatasource("SGA");
      }
      else 
      {
          session.setAttribute("viewMode"+request.getParameter("target") + request.getParameter("target_type"),"SQL");
      }
      try
      {
         // The chart is populated before timeClick is read, because the window is clamped to the
         // chart's begin and end dates.
         bean.getWaitAreaChart().populate(pageInfo.getServletContext(), request);
	 String timeClickStr= request.getParameter("timeClick");
         if(timeClickStr!= null && !timeClickStr.equals("")  ){
	    long timeClick = Long.parseLong(timeClickStr);
	    WaitEventAreaChart wc = bean.getWaitAreaChart();
            // before and after are strict, so a click exactly on the chart's begin or end date
            // leaves the slider unchanged.
            if(wc.getBeginDate().before(new Date(timeClick)) && wc.getEndDate().after(new Date(timeClick)) ){
              // Centers a 5-minute window on the click and keeps it inside the chart; for example
              // begin 0, end 3600000 and timeClick 60000 give -90000..210000, shifted to
              // 0..300000, and a click at 3590000 ends up at 3300000..3600000.
              long sliderstart = timeClick- TIME_5_MINUTES /2 ;
              long sliderend = timeClick+TIME_5_MINUTES / 2 ;
              if( wc.getBeginDate().getTime() > sliderstart ){
	        sliderstart = wc.getBeginDate().getTime() ;
	        sliderend = sliderstart + TIME_5_MINUTES;
	      }
	      if( wc.getEndDate().getTime() < sliderend ){
	       sliderend = wc.getEndDate().getTime() ;
	       sliderstart = sliderend -TIME_5_MINUTES;
	      }

           bean.updateSlider(new Long(sliderstart), new Long(sliderend));
	    }
	 }
      }
      catch (Exception e)
      {
         s_log.error(e,e);
      }

    }

    // Historical beans repeat the centering with a 30-minute window, or re-apply the current
    // slider bounds when no timeClick is given.
    if (bean instanceof HistoricalWaitDetails)
    {
      try
      {
        String timeClickStr= request.getParameter("timeClick");
        WaitEventAreaChart waitAreaChart = bean.getWaitAreaChart();
        waitAreaChart.populate( pageInfo.getServletContext(), request );
        if ( timeClickStr!= null && !timeClickStr.equals("")   ){
           long timeClick = Long.parseLong(timeClickStr);
           WaitEventAreaChart wc = bean.getWaitAreaChart();
           if (wc.getBeginDate().before(new Date(timeClick)) && wc.getEndDate().after(new Date(timeClick)) ){
              // For example begin 0 and timeClick 600000 give -300000..2100000, which is clamped
              // to 0..1800000.
              long sliderstart = timeClick- TIME_30_MINUTES /2 ;
              long sliderend = timeClick+TIME_30_MINUTES / 2 ;
              if( wc.getBeginDate().getTime() > sliderstart ){
   	        sliderstart = wc.getBeginDate().getTime() ;
   	        sliderend = sliderstart + TIME_30_MINUTES ;
   	      }
   	      if( wc.getEndDate().getTime() < sliderend ){
   	       sliderend = wc.getEndDate().getTime() ;
   	       sliderstart = sliderend -TIME_30_MINUTES;
   	      }
              bean.updateSlider(new Long(sliderstart), new Long(sliderend));
	   }
         }
         else if ((waitAreaChart.getSliderLeft() != null) && (waitAreaChart.getSliderRight() != null))
         {
           bean.updateSlider(((Long)waitAreaChart.getSliderLeft()), ((Long)waitAreaChart.getSliderRight()));
         }
      }
      catch(Exception e)
      {
        s_log.error(e,e);
      }
    }

    return getDefaultPage(pageInfo);    
  }

  private static boolean _isHistorical(PageInfo pageInfo)
  {
    // Only the request parameter decides the mode here; a choice stored in the bean is ignored.
    return HISTORICAL.equals(pageInfo.getServletRequest().getParameter("refreshChoice"));
  }

  protected void setupViewModeChoices(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();	
    // The view mode defaults to SQL when no viewModeChoice is given, and SGA mode overrides any
    // requested value.
    String viewModeStr = request.getParameter("viewModeChoice");
    if (viewModeStr == null ) viewModeStr = SQL_VIEW_MODE;

    HttpSession session = request.getSession(true);
    if(                                                             //using sga mode
			 "SGA".equals(request.getParameter("datasource"))           ||  // in url
                        "SGA".equals(session.getAttribute("viewMode"+request.getParameter("target") + request.getParameter("target_type")))  // in session
		)
      viewModeStr = SGA_VIEW_MODE;
    request.setAttribute("viewModeChoiceSelected", viewModeStr);
  }

  
  /** Shows the no-statement-selected error on the default page. */
  private String onNoStatementSelected(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    // The errors table uses the titleText and mainText keys, as the tuning controller's errors
    // that setRequestAttributes copies into the request do.
    Hashtable errors = new Hashtable();
    ResourceBundle bundle = NLSUtil.getBundle((sdkUiMsgClass==null?(sdkUiMsgClass=classForName("oracle.sysman.emSDK.eml.SDKUIMsg")):sdkUiMsgClass).getName(), request);
    ResourceBundle dbBundle = NLSUtil.getBundle((dbMsgClass==null?(dbMsgClass=classForName("oracle.sysman.db.rsc.inst.DBMsg")):dbMsgClass).getName(), request);
    errors.put("titleText", bundle.getString("ERROR"));
    errors.put("mainText", dbBundle.getString("NO_STATEMENTS_SELECTED_ERROR"));
    request.setAttribute("errors", errors);
    return getDefaultPage(pageInfo);
  }
  
  /**
   * Routes selected sqlTable rows to SQL tuning: none selected shows an error; several build and
   * cache a tuning set and link to the options page; one links straight to single-statement
   * tuning; the result is set as a page forward and null is returned.
   */
  private String onSqlTuning(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    WaitDetailsJspBean bean = (WaitDetailsJspBean)getBean(pageInfo);
    ServletRequestDataSet dataSet = new ServletRequestDataSet(request, "sqlTable");
    int [] selectedRows = SelectionUtils.getSelectedIndices(dataSet);
    // SelectionUtils returns the selected row indices of the submitted sqlTable; an empty array
    // means nothing was checked.
    if (selectedRows.length <= 0)
    {
      return onNoStatementSelected(pageInfo); //onSqlTuning ends with error
    }
    else
    {
      String destURI = null;
      // The return link targets the historical or real-time wait details page so the user comes
      // back to the same mode.
      if (_isHistorical(pageInfo))
      {
        HistoricalWaitDetails historicalBean = (HistoricalWaitDetails) getBean(pageInfo);
        destURI   = LinkingUtil.getWaitDetailsHistoricURL(request.getContextPath(), 
		  request.getParameter("target"), 
                  request.getParameter("type"),
                  historicalBean.getWaitClass());
      }
      else
      {
        WaitDetails tempBean = (WaitDetails) getBean(pageInfo);
        destURI = LinkingUtil.getWaitDetailsURL(request.getContextPath(), 
 		  request.getParameter("target"), 
		  request.getParameter("type"),
                  tempBean.getWaitClass());
      }

      String sqlTuningCartUrl = null;
      // With several rows, the tuning set is cached under the SqltuneController class name with
      // key "sts_bean@" plus the set name, which is also passed in the options URL.
      if (selectedRows.length > 1)
      {
        try
        {
          SQLTuningSet stsBean = createSQLTuningSetBean(pageInfo);
          // Cache the bean for the SQL tuning page
          RootController.setCachedObject(pageInfo, (sqltuneControllerClass==null?(sqltuneControllerClass=classForName("oracle.sysman.db.adm.inst.SqltuneController")):sqltuneControllerClass).getName(), "sts_bean@" + stsBean.getSTSName(), (Object)stsBean);
          sqlTuningCartUrl = LinkingUtil.getSqlTuningOptionsURL(request.getContextPath(), 
		  request.getParameter("target"), 
                  request.getParameter("type"),
                  stsBean.getSTSName(), destURI);
        }
        catch (SQLException e)
        {
          Hashtable errors = new Hashtable();
          ResourceBundle bundle = NLSUtil.getBundle((dbObjectMsgClass==null?(dbObjectMsgClass=classForName("oracle.sysman.db.rsc.DBObjectMsg")):dbObjectMsgClass).getName(), request);
          errors.put("titleText", bundle.getString("DB_ERROR"));
          errors.put("mainText", e.getMessage());
          request.setAttribute("errors", errors);
          return getDefaultPage(pageInfo);
        }
      }
      else
      {
        if (_isHistorical(pageInfo))
        {
          HistoricalWaitDetails historicalBean = (HistoricalWaitDetails) getBean(pageInfo);
          // A row with no statement is treated as if nothing were selected.
          OraSQL statement = ((HistoricalWaitDetailsTable)historicalBean.getSqlTable()).getOraSQLAt(selectedRows[0]);
          if (statement == null)
          {
            return onNoStatementSelected(pageInfo);
          }
          // The single historical statement is tuned over the detail interval's first and last
          // snapshot ids.
          long snapIds[] = historicalBean.getSnapIdsForDetailInterval();
  	      sqlTuningCartUrl = LinkingUtil.getSqlTuningOneStmtURLHist(request.getContextPath(), 
		  request.getParameter("target"), 
                  request.getParameter("type"),
		  statement.getHashValue(),
		  statement.getPlanHashValue(),
		  destURI, 
                  Long.toString(snapIds[0]),
                  Long.toString(snapIds[snapIds.length-1]));
        }
        else
        {
          WaitDetails tempBean = (WaitDetails) getBean(pageInfo);
          // Real-time rows hold either class-level or event-level data; the SQL id and plan hash
          // are read from whichever type the row holds.
          AshData data = ((WaitDetailsSqlTable)tempBean.getSqlTable()).getAshData(selectedRows[0]);
          sqlTuningCartUrl = LinkingUtil.getSqlTuningOneStmtURL(request.getContextPath(), 
			  tempBean.getTargetName(), 
                  tempBean.getTargetType(),
                  data instanceof AshSqlClassData ? ((AshSqlClassData)data).getSqlId() : ((AshSqlEventData)data).getSqlId(), 
                  data instanceof AshSqlClassData ? Long.toString(((AshSqlClassData)data).getSqlPlanHash()) : Long.toString(((AshSqlEventData)data).getSqlPlanHash()),
                  destURI);
        }
      }

      // Forward to the SqlTuningOptions page
      PageForward pageFwd = new PageForward(sqlTuningCartUrl, true);
      // The forward replaces normal rendering, which is why null is returned instead of a page
      // name.
      setPageForward(pageInfo, pageFwd);
    }

    return null;
  }
  
  /** 
   *  Creates a unique SQL Tuning Set bean that will be used as a cart for callers to select SQL to 
   *  add to the set. 
   * 
   *  @param pageInfo PageInfo object associated with this page.
   */ 
  protected SQLTuningSet createSQLTuningSetBean( PageInfo pageInfo ) throws SQLException
  {
    // Fabricate a unique name for the cart; 
    String dateString = (new Date()).getTime()+"";
    // The set name is "TOP_SQL_" followed by the current time in milliseconds, e.g. time 1234
    // gives "TOP_SQL_1234".
    String stsName = "TOP_SQL_"+ dateString;
    SQLTuningSet tuningSet = null;
    HttpServletRequest request = pageInfo.getServletRequest();
    ResourceBundle rb = NLSUtil.getBundle((dbMsgClass==null?(dbMsgClass=classForName("oracle.sysman.db.rsc.inst.DBMsg")):dbMsgClass).getName(), request);

    ServletRequestDataSet dataSet = new ServletRequestDataSet(request, "sqlTable");
    int [] selectedRows = SelectionUtils.getSelectedIndices(dataSet);
    // Real-time branch: each selected row becomes a statement with its SQL id and plan hash and
    // data source 0; initAll then fills in the rest through the EM connection, and the
    // connection's user owns the set.
    if (!_isHistorical(pageInfo))
    {
      WaitDetails bean = (WaitDetails)getBean(pageInfo);
      
      Vector sqls = new Vector();
      String sqlId;
      long plan;
      for( int i=0; i < selectedRows.length; i++ )
      {
        AshData data = ((WaitDetailsSqlTable)bean.getSqlTable()).getAshData(selectedRows[i]);
        sqlId = data instanceof AshSqlClassData ? ((AshSqlClassData)data).getSqlId() : ((AshSqlEventData)data).getSqlId();
        plan = data instanceof AshSqlClassData ? ((AshSqlClassData)data).getSqlPlanHash() : ((AshSqlEventData)data).getSqlPlanHash();
        SQLStmt sqlStmt = new SQLStmt( sqlId, null, plan);
        sqlStmt.setDataSource( 0 );
        sqls.addElement( sqlStmt );
      }

      // Fill in SQL info
      SQLStmt.initAll(  getEMConnection(pageInfo), (SQLStmt[])sqls.toArray( new SQLStmt[ 0 ] ));

      tuningSet = new SQLTuningSet();
      tuningSet.setSTSName( stsName );
      tuningSet.setSTSOwner( getEMConnection(pageInfo).getUserName() );
      tuningSet.setSTSDescription( rb.getString("STS_DESC_BY_TOP_SQL") );
      tuningSet.setStatements( sqls );
    }
    else
    {
      // Historical branch: the detail interval's snapshot ids bound both each statement and the
      // set, taking the first and last entries of the array.
      HistoricalWaitDetails bean = (HistoricalWaitDetails)getBean(pageInfo);
      long snapIds[] = bean.getSnapIdsForDetailInterval();

      Vector sqls = new Vector();
      String sqlId;
      String plan;
      for( int i=0; i < selectedRows.length; i++ )
      {
          SQLStmt sqlStmt;
          OraSQL sql = ((HistoricalWaitDetailsTable)bean.getSqlTable()).getOraSQLAt(selectedRows[i]);
          if (sql == null)
          {
            // Rows with no statement are skipped, so the set can hold fewer statements than rows
            // selected.
            continue;
          }
          sqlId = sql.getHashValue();
          plan = sql.getPlanHashValue();
          // A missing or empty plan hash becomes "0" so that Long.parseLong succeeds; for example
          // "" becomes 0L.
          if (plan == null || plan.equals(""))
          {
            plan = "0";
          }
          sqlStmt = new SQLStmt(sqlId, null,Long.parseLong(plan));  
          sqlStmt.setDataSource( 1 );
          sqlStmt.setBeginSnapId((int)(snapIds[0]));
          sqlStmt.setEndSnapId((int)(snapIds[snapIds.length-1]));
          sqls.addElement(sqlStmt);
      }

      // Fill in SQL info
      SQLStmt.initAll( getEMConnection(pageInfo), (SQLStmt[])sqls.toArray( new SQLStmt[ 0 ] ));

      tuningSet = new SQLTuningSet();
      tuningSet.setSTSName( stsName );
      tuningSet.setSTSOwner(getEMConnection(pageInfo).getUserName());
      tuningSet.setSTSDescription( rb.getString("STS_DESC_BY_TOP_SQL") );
      tuningSet.setStartSnapID(Long.toString(snapIds[0]));
      tuningSet.setEndSnapID(Long.toString(snapIds[snapIds.length-1]));
      tuningSet.setStatements( sqls );
    }
    return tuningSet;
  }
  
  /**
   * Like onSqlTuning, but always builds a tuning set, even for one row, caches it under the
   * SqlSetController class name with key "stsObj", and forwards to the create page with a link
   * back to this page.
   */
  private String onCreateSTS(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    WaitDetailsJspBean bean = (WaitDetailsJspBean)getBean(pageInfo);
    ServletRequestDataSet dataSet = new ServletRequestDataSet(request, "sqlTable");
    int [] selectedRows = SelectionUtils.getSelectedIndices(dataSet);
    if (selectedRows.length <= 0)
    {
      return onNoStatementSelected(pageInfo); //onCreateSTS ends with error
    }
    else
    {
      String destURI = null;
      if (_isHistorical(pageInfo))
      {
        HistoricalWaitDetails historicalBean = (HistoricalWaitDetails) getBean(pageInfo);
        destURI   = LinkingUtil.getWaitDetailsHistoricURL(request.getContextPath(), 
		  request.getParameter("target"), 
                  request.getParameter("type"),
                  historicalBean.getWaitClass());
      }
      else
      {
        WaitDetails tempBean = (WaitDetails) getBean(pageInfo);
        destURI = LinkingUtil.getWaitDetailsURL(request.getContextPath(), 
 		  request.getParameter("target"), 
		  request.getParameter("type"),
                  tempBean.getWaitClass());
      }

      String createStsUrl = null;
      try
      {
        SQLTuningSet stsBean = createSQLTuningSetBean(pageInfo);
        // Cache the bean for the create STS page
        RootController.setCachedObject(pageInfo, (sqlSetControllerClass==null?(sqlSetControllerClass=classForName("oracle.sysman.db.adm.inst.SqlSetController")):sqlSetControllerClass).getName(), "stsObj", stsBean);
        createStsUrl = LinkingUtil.getCreateStsURL(request.getContextPath(), 
		  request.getParameter("target"), 
                  request.getParameter("type"),
                  destURI.toString());
      }
      catch (SQLException e)
      {
        Hashtable errors = new Hashtable();
        ResourceBundle bundle = NLSUtil.getBundle((dbObjectMsgClass==null?(dbObjectMsgClass=classForName("oracle.sysman.db.rsc.DBObjectMsg")):dbObjectMsgClass).getName(), request);
        errors.put("titleText", bundle.getString("DB_ERROR"));
        errors.put("mainText", e.getMessage());
        request.setAttribute("errors", errors);
        return getDefaultPage(pageInfo);
      }

      // Forward to the create STS page
      PageForward pageFwd = new PageForward(createStsUrl, true);
      setPageForward(pageInfo, pageFwd);
    }

    return null;
  }

  /**
   * Turns the checked ClassNotFoundException into NoClassDefFoundError, which lets the lazy Class
   * field expressions call it inline without a try block.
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
}
