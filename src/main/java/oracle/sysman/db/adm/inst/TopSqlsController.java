package oracle.sysman.db.adm.inst;

import java.io.IOException;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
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
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.chart.EmChartBean;
import oracle.sysman.emSDK.chart.EmChartConstants;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.adm.DBMonitoringObject;
import oracle.sysman.emo.adm.TimeInterval;
import oracle.sysman.emo.perf.bean.BaseWaitsAreaChart;
import oracle.sysman.emo.perf.bean.BaseWaitsBean;
import oracle.sysman.emo.perf.bean.sql.SpotSql;
import oracle.sysman.emo.perf.bean.sql.SqlEntity;
import oracle.sysman.emo.perf.bean.sql.TopSqlDeltaUIBean;
import oracle.sysman.emo.perf.bean.sql.TopSqlHist;
import oracle.sysman.emo.perf.bean.sql.TopSqlHistCust;
import oracle.sysman.emo.perf.bean.sqlt.SQLTuningSet;
import oracle.sysman.emo.perf.bean.wait.WaitEventAreaChart;
import oracle.sysman.emo.perf.hist.InstanceShutdownException;
import oracle.sysman.emo.perf.hist.Interval;
import oracle.sysman.emo.perf.hist.InvalidIntervalException;
import oracle.sysman.emo.perf.hist.NoSuchInstanceException;
import oracle.sysman.emo.perf.hist.TimestampAndSnapIDSet;
import oracle.sysman.util.gui.TimeUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

public class TopSqlsController extends BaseController
{

  //-- Logging Category
  private static final Category s_log = Category.getInstance("em.db.perf.sql");
  //-- Refresh Choice
  public static final int MANUAL_REFRESH = 0;
  public static final int HIST_CUSTOMIZED = 1;
  public static final int REAL_TIME_15 = 2;
  public static final int REAL_TIME_60 = 3;
  //-- RefreshChoice string properties
  public static final String PROP_IS_HIST = "isHist";
  private static final String HIST_BEAN_KEY = "topSqlHistBean";
  private static final String PROP_REFRESH_CHOICE = "refreshChoice";
  private static final String ATTR_TIME_INTERVAL = "tib";
  private static final String CHANGE_TAB_EVENT = "changeTab";
  private static final String UPDATE_REF_CHOICE_EVENT = "updateRefreshChoice";
  //-- SVG Update rate
  private static final String SVG_UPDATE_RATE_PARAM = "svgUpdateRate";
  //-- isPeriodSql
  private static final String IS_PERIOD_SQL_PARAM = "isPeriodSql";
  //-- autoRefresh
  private static final String AUTO_REFRESH_PARAM = "autoRefresh";
  //-- Call Top SQL Report page
  private static final String TOP_SQL_REPORT = "topSqlReport";
  //-- Number of milliseconds in one day
  private static final long MILLI_1_DAY = 24*60*60*1000;

  /**
   * Lazily filled class caches used by the classForName(...) ternaries below; each is resolved on
   * first use and reused afterward. Races only cause a redundant Class.forName, since the same
   * Class object results.
   */
  static Class spotSqlClass; 
  static Class topSqlDeltaUIBeanClass; 
  static Class topSqlHistClass; 
  static Class sqlMsgClass; 
  static Class dbMsgClass; 
  static Class sdkUIMsgClass; 
  static Class topSqlsControllerClass; 
  static Class dbObjectMsgClass; 
  static Class baseWaitsBeanClass; 

  /**
   * Returns the default page name.
   */
  public String getDefaultPage(PageInfo pageInfo)
  {
    // The two page variants differ only by SWRF capability; real-time versus historical is decided
    // separately by refreshChoice.
    if (_isSWRF(pageInfo))
      return "/database/instance/sql/topSqlSwrf";
    else
      return "/database/instance/sql/topSqls";
  }

  public String getTopSqlReportPage()
  {
    return "/database/instance/sql/topSqlHistCust";
  }

  public String getCreateSTSPage()
  {
    return "/database/instance/sql/createSTS";
  }

  /**
   * Returns the bean class based on if real-time, 10g, or historical.
   */
  public Class getBeanClass(PageInfo pageInfo)
  {
    // Three bean types: real-time with SWRF gives SpotSql, real-time without gives
    // TopSqlDeltaUIBean, historical always gives TopSqlHist regardless of SWRF. Casts elsewhere in
    // this class depend on this mapping.
    if (_isRealTime(pageInfo))
    {
      if (_isSWRF(pageInfo))
        return spotSqlClass==null?( spotSqlClass=classForName("oracle.sysman.emo.perf.bean.sql.SpotSql")):spotSqlClass;
      return topSqlDeltaUIBeanClass==null?( topSqlDeltaUIBeanClass=classForName("oracle.sysman.emo.perf.bean.sql.TopSqlDeltaUIBean")):topSqlDeltaUIBeanClass;
    }
    //-- historical
    return topSqlHistClass==null?( topSqlHistClass=classForName("oracle.sysman.emo.perf.bean.sql.TopSqlHist")):topSqlHistClass;
  }

  /**
   * Get the default bean name.
   */
  public String getDefaultBeanName(PageInfo pageInfo)
  {
    return "topSqlsBean";
  }

  /**
   * Sets the monitoring links
   */
  public Link[] getNavigatorPath(PageInfo pageInfo)
  {
    Vector links = new Vector();
    HttpServletRequest request = pageInfo.getServletRequest();

    if (_isRealTime(pageInfo))
    {
      //-- Add links to target home page
      DBMonitoringLinkFactory.addTargetLinks(pageInfo, links, 2);
    }
    else  //-- historical
    {
      TopSqlHist topSqls = (TopSqlHist)getTopSqlsBean(pageInfo);
      TimeInterval interval = topSqls.getTimeInterval();

      BaseWaitsBean waitsBean = getWaitsBean(pageInfo);
      BaseWaitsAreaChart chartBean = waitsBean.getWaitsChart();
      // With an active slider selection the breadcrumb carries only the selected inner interval,
      // otherwise the whole time interval.
      if (chartBean.getSliderLeft() != null && chartBean.getSliderRight() != null)
      {
        DBMonitoringLinkFactory.addTargetLinks(pageInfo, links, 2, interval.getInterval());
      }
      else
      {
        //-- Add links to target home page
        DBMonitoringLinkFactory.addTargetLinks(pageInfo, links, 2, interval);
      }

    }

    //-- Add link to "reports" page
    DBMonitoringLinkFactory.addTopSqlPage(pageInfo, links,
                                          _isSWRF(pageInfo) ? "PERIOD_SQL" : "TOP_SQL_HEADER");

    // The "newPage" request attribute picks an extra breadcrumb for the report or STS sub-page;
    // only one of the two can match.
    if (getTopSqlReportPage().equals((String)request.getAttribute("newPage")))
    {
      Locale     iLocale = request.getLocale();

      //-- Get the bundle
      java.util.ResourceBundle bundle =
        java.util.ResourceBundle.getBundle((sqlMsgClass==null?( sqlMsgClass=classForName("oracle.sysman.db.rsc.inst.SQLMsg")):sqlMsgClass).getName(),
                                           iLocale);

      DBMonitoringLinkFactory.addPlainTextLink(pageInfo, links, bundle.getString("TOP_SQL_BY_SNAP"));
    }
    else if (getCreateSTSPage().equals((String)request.getAttribute("newPage")))
    {
      Locale     iLocale = request.getLocale();

      //-- Get the bundle
      ResourceBundle bundle =
        java.util.ResourceBundle.getBundle((dbMsgClass==null?( dbMsgClass=classForName("oracle.sysman.db.rsc.inst.DBMsg")):dbMsgClass).getName(),
                                           iLocale);

      DBMonitoringLinkFactory.addPlainTextLink(pageInfo, links, bundle.getString("CREATE_STS"));
    }
    Link[] result = new Link[links.size()];

    links.copyInto(result);

    return result;
  }

  /**
   * Apply the form values to the top sql bean and validate them.
   */
  protected Hashtable onSubmitForm(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    Hashtable errors = new java.util.Hashtable();

    if (!_isRealTime(pageInfo))
    {
      TopSqlHist topSqls = (TopSqlHist)getTopSqlsBean(pageInfo);

      if (topSqls == null)
        return null;

      if (_isSWRF(pageInfo))
      {
        //-- Create STS from the Top SQL Report (a different page)
        if (!getCreateSTSPage().equals(request.getParameter("pageName")))
        {
          //-- Save the current selection before persistence
          ServletRequestDataSet ds = new ServletRequestDataSet(request, "twoDUIDataSource");
          // The table selection is saved before request properties are applied, but only when the
          // post does not come from the create-STS page, whose table is a separate bean.
          int[] indices = SelectionUtils.getSelectedIndices(ds);
          topSqls.saveSelection(indices);
        }
        //-- Update from Request
        BeanUtils.setPropertiesFromRequest(topSqls, request, errors);
      }
    }
    else if (_isSWRF(pageInfo))
    {
      SpotSql topSqls = (SpotSql)getTopSqlsBean(pageInfo);

      if (topSqls == null)
        return null;

      //-- Create STS from the Top SQL Report (a different page)
      if (!getCreateSTSPage().equals(request.getParameter("pageName")))
      {
        //-- Save the current selection before persistence
        ServletRequestDataSet ds = new ServletRequestDataSet(request, "twoDUIDataSource");
        int[] indices = SelectionUtils.getSelectedIndices(ds);
        topSqls.getTableDataSource().saveSelection(indices);
      }
      //-- Update from Request
      BeanUtils.setPropertiesFromRequest(topSqls, request, errors);
    }

    // errors is never null here; any entry from property binding adds the title and main text and
    // publishes it as the request "errors" attribute.
    if (errors != null && !errors.isEmpty())
    {
      //-- Get the bundle
      java.util.ResourceBundle bundle =
        NLSUtil.getBundle((dbMsgClass==null?( dbMsgClass=classForName("oracle.sysman.db.rsc.inst.DBMsg")):dbMsgClass).getName(),
                          request);

      errors.put("titleText", bundle.getString("VALIDATION_ERROR"));
      errors.put("mainText", bundle.getString("CORRECT_ERROR"));

      //-- Update status in the request
      request.setAttribute("errors", errors);
    }

    return errors;
  }

  /**
   * Set any other request attributes before forwarding.
   */
  protected void setRequestAttributes(PageInfo pageInfo)
  {
    // Every failure in building the page attributes is only logged; the page is still forwarded
    // with whatever attributes were set before the failure.
    try
    {
      HttpServletRequest request = pageInfo.getServletRequest();
      //-- hack to set isSWRF for topSql
      boolean isSWRF = _isSWRF(pageInfo);
      // Published as the strings "true"/"false", not a Boolean, for the page to test.
      request.setAttribute("isSWRF", isSWRF?"true":"false");
      DBMonitoringObject dataSourceBean = null;

      //-- Get the data source bean
      dataSourceBean = (DBMonitoringObject)getBean(pageInfo);
      if (dataSourceBean == null)
        return;
      request.setAttribute(getDefaultBeanName(pageInfo), dataSourceBean);

      if (!isSWRF)
      {
        //-- If not set by anyone else, set the help topic for consensus set.
        if (Help.getHelpTopic(request) == null)
          Help.setHelpTopic(request, "oemdba_consens_top_sql_page");

        if (_isRealTime(pageInfo))
        {
          //-- Construct refresh-destination
          String dest = request.getContextPath() + "/console" + request.getPathInfo() + "?" +
            "event=refresh&target=" + dataSourceBean.getTargetName() + "&type=" + dataSourceBean.getTargetType() +
            "&refreshChoice=" + String.valueOf(MANUAL_REFRESH);

          //-- Set timestamp
          TimeUtil.setCollectedFromTo(request, ((TopSqlDeltaUIBean)dataSourceBean).getStartDate(), ((TopSqlDeltaUIBean)dataSourceBean).getEndDate(), dest);

          //-- Values used for the refresh timestamp panel
          request.setAttribute("refreshImage", getImagePath(pageInfo, "images/refresh.gif"));
          request.setAttribute("refreshTime", DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG, request.getLocale()).format(new Date()));
          request.setAttribute("refreshDest", dest);
          request.setAttribute("refreshChoice", new Integer(MANUAL_REFRESH));

          //-- Set up the monitoring links
          setupMonitoringLinks(pageInfo, (TopSqlDeltaUIBean)getTopSqlsBean(pageInfo), null);
        }
        else
        {
          request.setAttribute("refreshChoice", new Integer(HIST_CUSTOMIZED));
        }
      }
      else if (isSWRF)
      {
        String dest = request.getContextPath() + "/console/database/instance/topSqls" + "?" +
                      "event=" + TopSqlsController.CHANGE_TAB_EVENT + "&target=" + dataSourceBean.getTargetName() + "&type=" + dataSourceBean.getTargetType();
        //-- Set the dot destination
        request.setAttribute("spotSqlDest", dest);
        //-- Set the IOT refresh destination
        request.setAttribute("periodSqlDest", dest + "&refreshChoice=" + String.valueOf(HIST_CUSTOMIZED));
        if (_isRealTime(pageInfo))
        {
          //-- If not set by anyone else, set the help topic for consensus set.
          if (Help.getHelpTopic(request) == null)
            Help.setHelpTopic(request, "oemdba_consens_top_sql_spot_sql_page");
          //-- Set SpotSql attributes
          _setSpotSqlAttributes(pageInfo);
          // 0 marks the spot (real-time) SWRF page and 1 the period (historical) one, for the page
          // to choose its layout.
          request.setAttribute(IS_PERIOD_SQL_PARAM, new Integer(0));
        }
        else
        {
          //-- If not set by anyone else, set the help topic for consensus set.
          if (Help.getHelpTopic(request) == null)
            Help.setHelpTopic(request, "oemdba_consens_period_sql_page");
          //-- Periodic sql attributes
          request.setAttribute(IS_PERIOD_SQL_PARAM, new Integer(1));
          request.setAttribute("refreshChoice", new Integer(HIST_CUSTOMIZED));
        }
      }

      if (!_isRealTime(pageInfo))
      {
        //-- Add waits bean
        request.setAttribute(getWaitsBeanName(), getWaitsBean(pageInfo));

        //-- Set the refresh time and destination
        TimeUtil.setRefreshTime(request, new Date(),
                                LinkingUtil.getTopSqlURL(request.getContextPath(), dataSourceBean.getTargetName(),
                                                         dataSourceBean.getTargetType(), TOP_SQL_REPORT) + "&refreshChoice=1");
      }

      //-- Add SDK localization bundle
      request.setAttribute("SDKBundle",
                           new BundleDataObject(NLSUtil.getBundle((sdkUIMsgClass==null?( sdkUIMsgClass=classForName("oracle.sysman.emSDK.eml.SDKUIMsg")):sdkUIMsgClass).getName(),
                                                                  request)));
      //-- Add DB.jar localization bundle
      request.setAttribute("DBMsgBundle",
                           new BundleDataObject(NLSUtil.getBundle((dbMsgClass==null?( dbMsgClass=classForName("oracle.sysman.db.rsc.inst.DBMsg")):dbMsgClass).getName(),
                                                                  request)));

      //-- Add this controller's localization bundle
      request.setAttribute("ResourceBundle", new BundleDataObject(NLSUtil.getBundle((dbMsgClass==null?( dbMsgClass=classForName("oracle.sysman.db.rsc.inst.DBMsg")):dbMsgClass).getName(),request)));
      //-- Add data source bean
      request.setAttribute("dataSourceBean", dataSourceBean);

      //-- Get the STS bean
      request.setAttribute("stsBean", getCachedObject(pageInfo, "stsBean"));

      //-- Get the time interval bean
      request.setAttribute(ATTR_TIME_INTERVAL, getCachedObject(pageInfo, ATTR_TIME_INTERVAL));

      // Errors and info left by the SQL tuning controller are shown once: they are moved into the
      // request and removed from the cache.
      Hashtable cachedErrors = (Hashtable)getCachedObject(pageInfo, SqltuneController.class.getName(),
                                                          "sqlTuningTask_error");

      if (cachedErrors != null && cachedErrors.size() > 0)
      {
        request.setAttribute("errors", cachedErrors);
        removeCachedObject(pageInfo, SqltuneController.class.getName(), "sqlTuningTask_error");
      }


      Hashtable cachedInfo = (Hashtable)getCachedObject(pageInfo, SqltuneController.class.getName(),
                                                        "sqlTuningTask_info");
      if (cachedInfo != null && cachedInfo.size() > 0)
      {
        request.setAttribute("info", cachedInfo);
        removeCachedObject(pageInfo, SqltuneController.class.getName(), "sqlTuningTask_info");
      }

      // Runs for SWRF pages and for every historical page; real-time non-SWRF pages need no chart
      // selection attributes.
      if (isSWRF || !_isRealTime(pageInfo)) /* the beanSetup is already cached for HISTORICAL */
      {
        if (!_isRealTime(pageInfo)) /* no need to do this for real time */
        {
          BaseWaitsBean waitsBean = getWaitsBean(pageInfo);
          BaseWaitsAreaChart chartBean = waitsBean.getWaitsChart();

          TopSqlHist topSqls = (TopSqlHist)getTopSqlsBean(pageInfo);
          TimeInterval interval = topSqls.getTimeInterval();

          //-- Add links to target home page
          setupMonitoringLinks(pageInfo, waitsBean, interval);

          if (chartBean.getSliderLeft() != null && chartBean.getSliderRight() != null)
          {
            //-- Get selected date range
            java.util.Date beginChartDate = waitsBean.getBeginDate();
            java.util.Date endChartDate = waitsBean.getEndDate();
            java.util.Date startSelectedDate = new Date(((Long)chartBean.getSliderLeft()).longValue());
            java.util.Date endSelectedDate = new Date(((Long)chartBean.getSliderRight()).longValue());

            // The slider range is clamped into the chart's date range, so the selected dates never
            // fall outside the plotted window.
            if (startSelectedDate.before(beginChartDate))
              startSelectedDate = beginChartDate;
            if (endSelectedDate.after(endChartDate))
              endSelectedDate = endChartDate;

            // With a slider selection the band settings are fixed defaults (10800 s, 8 bands
            // historical; 60 s, 5 bands real-time) rather than derived from the selection.
            request.setAttribute("intervalTimeSec", "10800"); // hardcoding to a default
            request.setAttribute("numBandsSelected", "8"); // hardcoding to a default
            request.setAttribute("selectedMinDate", startSelectedDate);
            request.setAttribute("selectedMaxDate", endSelectedDate);
          }
          else
          {
            //-- Get selected date range
            java.util.Date beginChartDate = waitsBean.getBeginDate();
            java.util.Date endChartDate = waitsBean.getEndDate();
            request.setAttribute("selectedMinDate", beginChartDate);
            request.setAttribute("selectedMaxDate", endChartDate);
            if (endChartDate != null && beginChartDate != null)
            {
              // Span of the whole chart in ms, published in seconds. The (int) cast is applied
              // before dividing by 1000, so spans longer than Integer.MAX_VALUE ms (about 24.8
              // days) wrap and give a wrong value. Example: a 3-hour span of 10,800,000 ms gives
              // "10800".
              long interv = endChartDate.getTime() - beginChartDate.getTime();
              if (interv > 0)
              {
                request.setAttribute("intervalTimeSec", Integer.toString(((int)interv)/1000));
              }
            }
            request.setAttribute("numBandsSelected", "1");
          }
        } /* end-historical */
        else /* real time */
        {
          SpotSql bean =  (SpotSql)getTopSqlsBean(pageInfo);
          WaitEventAreaChart chartBean = bean.getWaitAreaChart();

          if (chartBean.getSliderLeft() != null && chartBean.getSliderRight() != null)
          {
            request.setAttribute("intervalTimeSec", "60"); // hardcoding to a default
            request.setAttribute("numBandsSelected", "5"); // hardcoding to a default
            request.setAttribute("selectedMinDate", new Date(((Long)chartBean.getSliderLeft()).longValue()));
            request.setAttribute("selectedMaxDate", new Date(((Long)chartBean.getSliderRight()).longValue()));
          }
          else
          {
            // Same ms-to-seconds conversion as the historical branch; here no null or
            // positive-span check is made, so missing chart dates throw and end up in the outer
            // catch.
            long interv = chartBean.getEndDate().getTime() - chartBean.getBeginDate().getTime();
            //-- Get selected date range
            request.setAttribute("selectedMinDate", chartBean.getBeginDate());
            request.setAttribute("selectedMaxDate", chartBean.getEndDate());
            request.setAttribute("intervalTimeSec", Integer.toString(((int)interv)/1000));
            request.setAttribute("numBandsSelected", "1");
          }
        }
      } /* end-not-hist-cust */
    }
    catch (Exception e)
    {
      if (s_log.isEnabledFor(Priority.ERROR))
        s_log.error("Can't set request attributes : ", e);
    }
  }

  /**
   * Is the database 10g SWRF capable
   */
  protected boolean _isSWRF(PageInfo pageInfo)
  {
    // Feature 0 of the connection is the SWRF capability check; it selects the SWRF page and bean
    // variants throughout.
    return getEMConnection(pageInfo).isFeatureEnabled(0);
  }

  /**
   * This method is called by the custom chart tag to get notified that the
   * tag data source has to be updated - exactly once before the chart is rendered.
   */
  public static java.util.Vector updateChartData(RenderingContext renderContext, EmChartBean emChartBean)
  {
    PageInfo pageInfo = getPageInfo(renderContext, emChartBean);
    Vector ds = new Vector();

    if (pageInfo != null)
    {
      try
      {
        SpotSql bean = null;
        if (renderContext == null)
        {
          // With no rendering context the bean is found through the dynamic-update query
          // parameters rather than the current page's cache. Either lookup may return null, which
          // then fails on getWaitAreaChart and is only logged.
          bean = (SpotSql)getCachedObject(pageInfo, emChartBean.getDynamicUpdateCtxQueryParams(),
                                          (topSqlsControllerClass==null?( topSqlsControllerClass=classForName("oracle.sysman.db.adm.inst.TopSqlsController")):topSqlsControllerClass).getName(), "topSqlsBean");
        }
        else
        {
          bean = (SpotSql)getCachedObject(pageInfo, (topSqlsControllerClass==null?( topSqlsControllerClass=classForName("oracle.sysman.db.adm.inst.TopSqlsController")):topSqlsControllerClass).getName(), "topSqlsBean");
        }
        WaitEventAreaChart chartBean = bean.getWaitAreaChart();

        chartBean.populate(null, pageInfo.getServletRequest());
        ds = chartBean.getChartTagDataSource();

        //-- Set the method name for updating DHTML slider
        emChartBean.setDynamicUpdateMethod("function sliderOffLeft(loc){ \n  parent.sliderOffLeft(loc); }",
                                           "sliderOffLeft", LinkingUtil.getTopSqlURL(pageInfo.getServletRequest().getContextPath(),
                                                                                     bean.getTargetName(),
                                                                                     bean.getTargetType(),
                                                                                     "doLoad"));

        //-- Data processing logic for dynamic chart updating
        if (chartBean.getSliderLeft() != null &&
            chartBean.getBeginDate().getTime() > ((Long)chartBean.getSliderLeft()).longValue())
        {
          emChartBean.setCallDynamicUpdateMethod(true);
        }
        else
        {
          emChartBean.setCallDynamicUpdateMethod(false);
          emChartBean.setDynamicUpdateProperty(EmChartConstants.XAXISMIN_ATTR, chartBean.getBeginDate());
          emChartBean.setDynamicUpdateProperty(EmChartConstants.XAXISMAX_ATTR, chartBean.getEndDate());
          //-- set the y axis max
          emChartBean.setDynamicUpdateProperty(EmChartConstants.AXISMAX_ATTR, chartBean.getActualMaxValue());
        }

        if (chartBean.getSliderLeft() != null && chartBean.getSliderRight() != null)
        {
          emChartBean.setDynamicUpdateProperty(EmChartConstants.INTERVALTIMESEC_ATTR, "60"); // hardcoding to a default
          emChartBean.setDynamicUpdateProperty(EmChartConstants.NUMBANDSSELECTED_ATTR, "5"); // hardcoding to a default
          emChartBean.setDynamicUpdateProperty(EmChartConstants.SELECTEDMINDATE_ATTR, new Date(((Long)chartBean.getSliderLeft()).longValue()));
          emChartBean.setDynamicUpdateProperty(EmChartConstants.SELECTEDMAXDATE_ATTR, new Date(((Long)chartBean.getSliderRight()).longValue()));
        }
        else
        {
          // Same int-cast-before-divide conversion as in setRequestAttributes; the whole chart
          // span is sent when there is no slider selection.
          long interv = chartBean.getEndDate().getTime() - chartBean.getBeginDate().getTime();
          emChartBean.setDynamicUpdateProperty(EmChartConstants.SELECTEDMINDATE_ATTR, chartBean.getBeginDate());
          emChartBean.setDynamicUpdateProperty(EmChartConstants.SELECTEDMAXDATE_ATTR, chartBean.getEndDate());
          emChartBean.setDynamicUpdateProperty(EmChartConstants.INTERVALTIMESEC_ATTR, Integer.toString(((int)interv)/1000));
          emChartBean.setDynamicUpdateProperty(EmChartConstants.NUMBANDSSELECTED_ATTR, "1");
        }

      }
      catch (Exception e)
      {
        s_log.error(e, e);
      }
    }
    return ds;
  }

  /**
   * Determine if web request is for real-time sql page
   */
  protected static boolean _isRealTime(PageInfo pageInfo)
  {
    String refreshChoice = pageInfo.getServletRequest().getParameter(PROP_REFRESH_CHOICE);
    // Real-time is the default: a missing refreshChoice means real-time, and any value other than
    // HIST_CUSTOMIZED (1) does too. A non-numeric value throws NumberFormatException here, before
    // any handler runs.
    return (refreshChoice == null)?true:Integer.parseInt(refreshChoice)!=HIST_CUSTOMIZED;
  }

  /**
   * Set request attributes for the spot sql page.
   */
  protected void _setSpotSqlAttributes(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String refreshChoice = request.getParameter(PROP_REFRESH_CHOICE);
    String refreshChoiceGIF = "-1";
    // -1 is kept for choices other than 15 and 60, including manual and historical, so the update
    // rate shows as "-1".
    int choiceValue = -1; // show off
    // With no refresh choice, the chart refreshes every 15 seconds unless accessibility is on, in
    // which case it starts in manual mode.
    if (refreshChoice == null)
    {
      //-- With accessibility on, do not start automatic refresh of the chart
      if (isAccessibilityOn(pageInfo))
        choiceValue = MANUAL_REFRESH;
      else
        choiceValue = REAL_TIME_15;
    }
    else
      choiceValue = Integer.parseInt(refreshChoice);

    //-- Set the dot color
    switch (choiceValue)
    {
      case REAL_TIME_15:
        refreshChoiceGIF = "15";
        break;
      case REAL_TIME_60:
        refreshChoiceGIF = "60";
        break;
    }
    //-- Set the refresh choice image
    request.setAttribute("refreshChoiceGIF", refreshChoiceGIF);
    //-- Set svg update rate
    request.setAttribute(SVG_UPDATE_RATE_PARAM, refreshChoiceGIF);
    //-- Also set refresh choice parameter to the value currently set
    request.setAttribute(PROP_REFRESH_CHOICE, new Integer(choiceValue));
    //-- Auto-refresh. Set to true if on and SVG is not used
    request.setAttribute(AUTO_REFRESH_PARAM, (choiceValue != MANUAL_REFRESH && !getUseSVG(pageInfo)) ? "true" : "false");
  }

  /**
   * Gets the bean stored in cache with the name getDefaultBeanName().
   */
  protected Object getBean(PageInfo pageInfo)
  {
    return getTopSqlsBean(pageInfo);
  }

  /**
   * Returns page header
   */
  protected String getPageHeader(PageInfo p)
  {
    HttpServletRequest request = p.getServletRequest();
    String page = (String)request.getAttribute("newPage");
    if (getTopSqlReportPage().equals(page))
    {
      //-- Get the bundle
      ResourceBundle bundle =
        ResourceBundle.getBundle((sqlMsgClass==null?( sqlMsgClass=classForName("oracle.sysman.db.rsc.inst.SQLMsg")):sqlMsgClass).getName(), request.getLocale());

      return bundle.getString("TOP_SQL_BY_SNAP");
    }
    else if (getCreateSTSPage().equals(page))
    {
      //-- Get the bundle
      ResourceBundle bundle =
        ResourceBundle.getBundle((dbMsgClass==null?( dbMsgClass=classForName("oracle.sysman.db.rsc.inst.DBMsg")):dbMsgClass).getName(), request.getLocale());

      return bundle.getString("CREATE_STS");
    }
    else
      {
        ResourceBundle bundle =
          NLSUtil.getBundle((dbMsgClass==null?( dbMsgClass=classForName("oracle.sysman.db.rsc.inst.DBMsg")):dbMsgClass).getName(), request);
        if (_isSWRF(p))
          return bundle.getString("PERIOD_SQL");

      return bundle.getString("TOP_SQL_HEADER");
      }
  }

  //-------------------------------------------------
  // Operation-Specific Methods, Controller Related
  //-------------------------------------------------

  /**
   * Gets the top sql bean stored in cache with the name getDefaultBeanName().
   */
  protected Object getTopSqlsBean(PageInfo pageInfo)
  {
    // Real-time beans come from the base controller cache; the historical bean is cached
    // separately under HIST_BEAN_KEY and built on first access. Returns null when building the
    // historical bean throws, so callers that cast and dereference will then fail.
    Object result = null;

    if (_isRealTime(pageInfo))
    {
      result = super.getBean(pageInfo);
    }
    else
    {
      HttpServletRequest request = pageInfo.getServletRequest();
      HttpSession session = request.getSession(true);
      Locale iLocale = NLSUtil.getClientLocale(pageInfo.getServletRequest());
      try
      {
        TopSqlHist bean = (TopSqlHist)getCachedObject(pageInfo, HIST_BEAN_KEY);

        // First-time construction order matters: the locale and connection must be set before the
        // waits bean is prepared, because the initial time interval is taken from the waits chart
        // slider or, without a slider, from the waits bean's own interval.
        if (bean == null)
        {
          //-- Create the default one
          bean = new TopSqlHist();
          //-- Set locale
          bean.setLocale(iLocale);
          //-- Set up the historical bean
          //-- Setup the object once time
          bean.initialize(getEMConnection(pageInfo));
          //-- Setup duration bean property
          setBeanProperties(pageInfo, bean);
          //-- Use SVG if enabled
          bean.setUseSVG(usingSVG(pageInfo));
          //-- Get the waits chart bean
          BaseWaitsBean waitsBean = getWaitsBean(pageInfo);
          setupBaseWaitsBean(waitsBean, pageInfo);
          BaseWaitsAreaChart chartBean = waitsBean.getWaitsChart();
          // The slider must be enabled on the chart before it is published in the session under
          // getWaitsChartBeanName(), where the chart rendering picks it up.
          chartBean.setSliderAvailable(true);
          session.setAttribute(getWaitsChartBeanName(), chartBean);
          request.setAttribute(getWaitsBeanName(), waitsBean);

          //-- on First time load, default time interval to entire instance startup
          //-- the time interval bean
          if (chartBean.getSliderLeft() != null && chartBean.getSliderRight() != null)
          {
            //-- we have slider ranges
            bean.setTimeInterval(new TimeInterval(iLocale, new Timestamp(((Long)chartBean.getSliderLeft()).longValue()), new Timestamp(((Long)chartBean.getSliderRight()).longValue())));
          }
          else
            bean.setTimeInterval(waitsBean.getTimeInterval());
        }

        //-- Update the bean in cache
        setCachedObject(pageInfo, HIST_BEAN_KEY, bean);
        setCredentials(pageInfo, bean);

        result = bean;

      } //--- endTry
      catch (java.sql.SQLException e)
      {
        if (s_log.isEnabledFor(Priority.ERROR))
          s_log.error("getTopSqlsBean() throws SQLException : ", e);
      }
      catch (Exception e)
      {
        if (s_log.isEnabledFor(Priority.ERROR))
          s_log.error("getTopSqlsBean() throws Exception : ", e);
      }
    }

    return result;
  }

  /**
   * Handle the onEvent logic.
   */
  protected String onEvent(String event, PageInfo pageInfo)
                throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    if (event == null)
      return (null);

    else if (event.equals("updateView"))
      return (onUpdateView(pageInfo));

    else if (event.equals("scrollChart"))
      return (onScrollchart(pageInfo));

    else if (event.equals("sliderChanged"))
      return (onMovingSlider(pageInfo));

    else if (event.equals("refresh"))
      return (onRefresh(pageInfo));

    else if (event.equals("sqlAssessment"))
      return (onAssessSqls(pageInfo));

    else if (event.equals("viewDetail"))
      return (onViewDetail(pageInfo));

    else if (event.equals("createSTS"))
      return (onCreateSTS(pageInfo));

    else if (event.equals("doCreateSTS"))
      return (onDoCreateSTS(pageInfo));

    else if (event.equals("cancelSTS"))
      return getDefaultPage(pageInfo);

    else if (event.equals("sqlTuning"))
      return (onSqlTuning(pageInfo));

    //-- User clicked on a tab for IOT or spot SQL page
    else if (CHANGE_TAB_EVENT.equals(event))
    {
      return onChangeTab(pageInfo);
    }
    //-- IOT refresh choice updates
    else if (UPDATE_REF_CHOICE_EVENT.equals(event))
    {
      return onUpdateRefChoice(pageInfo);
    }
    /* *
      * IOT report and results
      */
    else if (event.equals(TOP_SQL_REPORT))
      return (onTopSqlReport(pageInfo));

    else if (event.equals("generateTopSqlReport"))
      return (onGenerateTopSqlReport(pageInfo));

    else
      return (null);
  }

  /**
   * Executes if user has clicked on a tab for IOT page or spot SQL page
   *
   * @param  pageInfo    this reference of PageInfo
   */
  private String onChangeTab(PageInfo pageInfo)
  {
    if (!_isRealTime(pageInfo))
    {
      TopSqlHist bean = (TopSqlHist)getTopSqlsBean(pageInfo);
      setupHistBean(bean, pageInfo);
    }
    else
    {
      if (_isSWRF(pageInfo))
      {
        try
        {
          ((SpotSql)getTopSqlsBean(pageInfo)).getWaitAreaChart().populate(null, pageInfo.getServletRequest());
        }
        catch (Exception e)
        {
          s_log.error(e, e);
        }
      }
    }
    return getDefaultPage(pageInfo);
  }

  protected String onUpdateRefChoice(PageInfo pageInfo)
  {
    return getDefaultPage(pageInfo);
  }

  /**
   * Sort the data source of the Bean.
   */
  protected void onSort(PageInfo pageInfo)
                 throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String pageName = request.getParameter("pageName");

    if (_isSWRF(pageInfo) && _isRealTime(pageInfo))
    {
      String source = request.getParameter("source");

      if (source != null && !source.equals(""))
      {
        String strValue = request.getParameter("value");

        if (strValue != null && !strValue.equals(""))
        {
          int column = Integer.parseInt(strValue);
          String ascending = request.getParameter("state");

          SpotSql bean = null;

          if (getCreateSTSPage().equals(pageName))
            bean = (SpotSql)getCachedObject(pageInfo, "stsBean");
          else
            bean = (SpotSql)getTopSqlsBean(pageInfo);

          // Sort is descending unless state is exactly "ascending"; a missing state also gives
          // descending.
          bean.sort(column, ascending == null || !ascending.equals("ascending"));
        }
      }
    }
    else if (getCreateSTSPage().equals(pageName))
    {
      String strValue = request.getParameter("value");
      String ascending = request.getParameter("state");
      // Unlike the SWRF branch, value is not checked here; a missing or empty value throws
      // NumberFormatException.
      int column = Integer.parseInt(strValue);

      TopSqlHist bean = (TopSqlHist)getCachedObject(pageInfo, "stsBean");
      bean.sort(column, ascending == null || !ascending.equals("ascending"));
    }
    else
      super.onSort(pageInfo);
  }

  /**
   * Goto a particular row in the data source of the bean.
   */
  protected void onGoto(PageInfo pageInfo)
                 throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String pageName = request.getParameter("pageName");

    if (_isSWRF(pageInfo) && _isRealTime(pageInfo))
    {
      String source = request.getParameter("source");

      if (source != null && !source.equals(""))
      {
        String strValue = request.getParameter("value");

        if (strValue != null && !strValue.equals(""))
        {
          SpotSql bean = null;

          if (getCreateSTSPage().equals(pageName))
            bean = (SpotSql)getCachedObject(pageInfo, "stsBean");
          else
            bean = (SpotSql)getTopSqlsBean(pageInfo);

          // The request value is 1-based and the data source index 0-based: value "11" starts the
          // visible rows at index 10.
          int i = Integer.parseInt(strValue) - 1;

          bean.getTwoDUIDataSource().setIndexOfFirstVisibleRow(i);
        }
      }
    }
    else if (getCreateSTSPage().equals(pageName))
    {
      String strValue = request.getParameter("value");
      int i = Integer.parseInt(strValue) - 1;

      TopSqlHist bean = (TopSqlHist)getCachedObject(pageInfo, "stsBean");
      bean.setIndexOfFirstVisibleRow(i);
    }
    else
      super.onGoto(pageInfo);
  }

  protected String handleSort(PageInfo pageInfo)
                       throws ServletException, IOException
  {
    // Form values and selection are applied before sorting so they are not lost when the rows are
    // reordered.
    onSubmitForm(pageInfo);
    onSort(pageInfo);

    String pageName = pageInfo.getServletRequest().getParameter("pageName");

    if (getTopSqlReportPage().equals(pageName))
      return getTopSqlReportPage();
    else if (getCreateSTSPage().equals(pageName))
      return getCreateSTSPage();

    return getDefaultPage(pageInfo);
  }

  protected String handleGoto(PageInfo pageInfo)
                       throws ServletException, IOException
  {
    // Form values are applied before paging so the current selection is saved first.
    onSubmitForm(pageInfo);
    onGoto(pageInfo);

    String pageName = pageInfo.getServletRequest().getParameter("pageName");

    if (getTopSqlReportPage().equals(pageName))
      return getTopSqlReportPage();
    else if (getCreateSTSPage().equals(pageName))
      return getCreateSTSPage();

    return getDefaultPage(pageInfo);
  }

  /**
    * Scrolls the waits chart left or right and updates the historical bean.
    * @param pageInfo     this reference of PageInfo
    */
  private String onScrollchart(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession(true);
    //-- Get data parameter
    String direction = request.getParameter("direction");
    BaseWaitsBean waitsBean = getWaitsBean(pageInfo);
    try
    {
      //-- Update chart
      if (direction.equals(BaseWaitsBean.SCROLL_LEFT))
        waitsBean.scrollLeft(0.6);
      else if (direction.equals(BaseWaitsBean.SCROLL_RIGHT))
        waitsBean.scrollRight(0.6);

      setupBaseWaitsBean(waitsBean, pageInfo);

      //-- Get the waits bean
      BaseWaitsAreaChart chartBean = getWaitsBean(pageInfo).getWaitsChart();
      // Scrolling clears the slider, so the interval below falls back to the waits bean's
      // interval.
      chartBean.setSliderStartTime(null);
      chartBean.setSliderEndTime(null);
      session.setAttribute(getWaitsChartBeanName(), chartBean);
      request.setAttribute(getWaitsBeanName(), waitsBean);

      //-- update the time interval bean
      //-- Get the data source bean
      TopSqlHist bean = (TopSqlHist)getTopSqlsBean(pageInfo);

      Locale iLocale = NLSUtil.getClientLocale(request);

      if (chartBean.getSliderLeft() != null && chartBean.getSliderRight() != null)
      {
        //-- we have slider ranges
        bean.setTimeInterval(new TimeInterval(iLocale, new Timestamp(((Long)chartBean.getSliderLeft()).longValue()), new Timestamp(((Long)chartBean.getSliderRight()).longValue())));
      }
      else
        bean.setTimeInterval(waitsBean.getTimeInterval());

      setupHistBean(bean, pageInfo);
    }
    catch (java.sql.SQLException e)
    {
      //-- Show a dialog
      Hashtable errors = new Hashtable();
      errors.put("titleText", NLSUtil.getBundle((dbObjectMsgClass==null?( dbObjectMsgClass=classForName("oracle.sysman.db.rsc.DBObjectMsg")):dbObjectMsgClass).getName(), request).getString("DB_ERROR"));
      errors.put("mainText",  e.getMessage());
      request.setAttribute("errors", errors);
    }
    catch (InvalidIntervalException e)
    {
      //-- Show a dialog
      Hashtable errors = new Hashtable();
      errors.put("titleText", NLSUtil.getBundle((dbMsgClass==null?( dbMsgClass=classForName("oracle.sysman.db.rsc.inst.DBMsg")):dbMsgClass).getName(), request).getString("INTERVAL_INVALID_SNAP_NUM"));
      errors.put("mainText",  e.getMessage());
      request.setAttribute("intervalWarning", errors);
    }
    catch (NoSuchInstanceException e)
    {
      //-- Show a dialog
      Hashtable errors = new Hashtable();
      errors.put("titleText", NLSUtil.getBundle((dbMsgClass==null?( dbMsgClass=classForName("oracle.sysman.db.rsc.inst.DBMsg")):dbMsgClass).getName(), request).getString("NO_STATSPACK_FOUND"));
      errors.put("mainText",  e.getMessage());
      request.setAttribute("intervalError", errors);
    }

    return getDefaultPage(pageInfo);
  }

  /**
    * Handles a slider move on the chart.
    * @param pageInfo     this reference of PageInfo
    */
  private String onMovingSlider(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession(true);

    //-- Get data parameter
    String t1 = request.getParameter("t1");
    // Slider times arrive as decimal strings and are truncated to whole milliseconds; missing or
    // non-numeric t1/t2 throws before any branch.
    Long startTime = new Long((long)Double.valueOf(t1).doubleValue());
    String t2 = request.getParameter("t2");
    Long endTime = new Long((long)Double.valueOf(t2).doubleValue());

    if (_isRealTime(pageInfo))
    {
      SpotSql bean = (SpotSql)getTopSqlsBean(pageInfo);
      try
      {
        bean.getWaitAreaChart().populate(null, request);
        bean.updateSlider(startTime, endTime);
      }
      catch (Exception e)
      {
        if (s_log.isEnabledFor(Priority.ERROR))
          s_log.error("Could'nt update slider : ", e);
      }
    }
    else
    {
      //-- Get the waits bean
      BaseWaitsAreaChart chartBean = getWaitsBean(pageInfo).getWaitsChart();
      chartBean.setSliderStartTime(startTime);
      chartBean.setSliderEndTime(endTime);

      TopSqlHist bean = (TopSqlHist)getTopSqlsBean(pageInfo);
      Locale iLocale = NLSUtil.getClientLocale(request);

      _setDetailIntervalFromSlider(chartBean, bean);
      setupHistBean(bean, pageInfo);
    }
    return getDefaultPage(pageInfo);
  }

  /**
   * Runs the SQL assessment on the top sql bean.
   */
  protected String onAssessSqls(PageInfo pageInfo)
  {
    if (_isRealTime(pageInfo))
    {
      TopSqlDeltaUIBean bean = (TopSqlDeltaUIBean)getTopSqlsBean(pageInfo);

      try
      {
        //-- Get the data source bean
        HttpServletRequest req = pageInfo.getServletRequest();

        bean.doSqlAssessment(getEMConnection(pageInfo));
      }
      catch (Exception e)
      {
      }
    }
    else
    {
      TopSqlHist bean = (TopSqlHist)getTopSqlsBean(pageInfo);

      try
      {
        bean.setContextPath(pageInfo.getServletRequest().getContextPath());
        bean.doSqlAssessment();
      }
      catch (Exception e)
      {
      }
    }

    return getDefaultPage(pageInfo);
  }

  /**
   * Create STS from Top SQL page
   */
  private String onDoCreateSTS(PageInfo pageInfo)
  {
    Hashtable errors = new java.util.Hashtable();
    String result = null;

    //-- Apply form posting
    onSubmitForm(pageInfo);

    HttpServletRequest request = pageInfo.getServletRequest();

    //-- Get the bundle
    ResourceBundle bundle =
        NLSUtil.getBundle((dbMsgClass==null?( dbMsgClass=classForName("oracle.sysman.db.rsc.inst.DBMsg")):dbMsgClass).getName(),
                          request);

    if (!_isRealTime(pageInfo))
    {
      //-- Call controller for creation
      TopSqlHist bean = (TopSqlHist)getTopSqlsBean(pageInfo);
      bean.validate(errors);

      if (!errors.isEmpty())
      {
        //-- Update status in the request
        errors.put("titleText", bundle.getString("VALIDATION_ERROR"));
        errors.put("mainText",  bundle.getString("CORRECT_ERROR"));
        request.setAttribute("errors", errors);

        return getCreateSTSPage(); // forward back to current page
      }

      // doCreateSTS returns null on success and an error text otherwise; the text is appended to
      // the STS_CREATE_ERROR message.
      result = bean.doCreateSTS();
    }
    else
    {
      //-- Call controller for creation
      SpotSql bean = (SpotSql)getTopSqlsBean(pageInfo);
      bean.validate(errors);

      if (!errors.isEmpty())
      {
        //-- Update status in the request
        errors.put("titleText", bundle.getString("VALIDATION_ERROR"));
        errors.put("mainText",  bundle.getString("CORRECT_ERROR"));
        request.setAttribute("errors", errors);

        return getCreateSTSPage(); // forward back to current page
      }

      result = bean.doCreateSTS();
    }

    if (result == null)
    {
      //-- Forward to STS table page
      Hashtable info = new java.util.Hashtable();
      HttpSession session = request.getSession(true);

      info.put("titleText", bundle.getString("UPDATE_MESSAGE"));
      info.put("mainText",  bundle.getString("SUCCESS_STS_CREATE"));
      session.setAttribute("STSCreateInfo", info);

      // On success the message goes into the session rather than the request, because the browser
      // is redirected to the STS list page.
      setPageForward(pageInfo, new PageForward(oracle.sysman.db.adm.LinkingUtil.getSqlTuningSetsURL(request.getContextPath(), request.getParameter("target"),
                                                                                                    request.getParameter("type")),
                                                                                         true));
      return null;
    }
    else   //-- Display error
    {
      //-- Background information exception
      errors.put("titleText", bundle.getString("SQL_ERROR"));
      errors.put("mainText",  bundle.getString("STS_CREATE_ERROR") + result);
      request.setAttribute("errors", errors);

      return getCreateSTSPage(); // forward back to current page
    }
  }

  /**
   * Create SQL Tuning Set bean from all the Top SQL statements
   */
  protected SQLTuningSet createSQLTuningSetBean(PageInfo pageInfo)
                                      throws java.sql.SQLException
  {
    // The name is unique only to the millisecond; two requests in the same millisecond get the
    // same name.
    String name = "TOP_SQL_" + (new Date().getTime());
    String owner = getEMConnection(pageInfo).getUserName();
    HttpServletRequest request = pageInfo.getServletRequest();

    //-- Get the bundle
    ResourceBundle bundle =
        NLSUtil.getBundle((dbMsgClass==null?( dbMsgClass=classForName("oracle.sysman.db.rsc.inst.DBMsg")):dbMsgClass).getName(),
                          request);

    SQLTuningSet result = null;

    if (!_isRealTime(pageInfo))
    {
      TopSqlHist bean = (TopSqlHist)getTopSqlsBean(pageInfo);
      bean.setStsName(name);
      bean.setStsOwner(owner);
      bean.setStsDescription(bundle.getString("STS_DESC_BY_TOP_SQL"));
      result = bean.createSQLTuningSetBean(getEMConnection(pageInfo));
    }
    else
    {
      SpotSql bean = (SpotSql)getTopSqlsBean(pageInfo);
      bean.setStsName(name);
      bean.setStsOwner(owner);
      bean.setStsDescription(bundle.getString("STS_DESC_BY_TOP_SQL"));
      result = bean.createSQLTuningSetBean(getEMConnection(pageInfo));
    }

    return result;
  }

  /**
   * Open SQL Tuning Advisor with all the Top SQL Statements.
   */
  private String onSqlTuning(PageInfo pageInfo)
  {
    String nextURL = null;

    //-- Aggregate data source values
    onSubmitForm(pageInfo);
    HttpServletRequest request = pageInfo.getServletRequest();

    //-- Get the bundle
    ResourceBundle bundle =
      NLSUtil.getBundle((dbMsgClass==null?( dbMsgClass=classForName("oracle.sysman.db.rsc.inst.DBMsg")):dbMsgClass).getName(),
                        request);

    //-- 1. Should have a selection
    boolean flag = false;

    if (!_isRealTime(pageInfo))
    {
      TopSqlHist bean = (TopSqlHist)getTopSqlsBean(pageInfo);

      flag =  bean.somethingSelected();
    }
    else
    {
      SpotSql bean = (SpotSql)getTopSqlsBean(pageInfo);

      flag =  bean.getTableDataSource().somethingSelected();
    }

    if (!flag)
    {
      Hashtable info = new java.util.Hashtable();

      info.put("titleText", NLSUtil.getBundle((sdkUIMsgClass==null?( sdkUIMsgClass=classForName("oracle.sysman.emSDK.eml.SDKUIMsg")):sdkUIMsgClass).getName(), request).getString("ERROR"));
      info.put("mainText", bundle.getString("NO_STATEMENTS_SELECTED_ERROR"));
      request.setAttribute("errors", info);
      return getDefaultPage(pageInfo);
    }


    String backURL = null;

    //-- backURL is the historical or the real-time Top SQL page URL. It is needed to go back
    //-- to the previous page from the SQL Tuning options/summary page
    if (!_isRealTime(pageInfo))
    {
      backURL = oracle.sysman.db.adm.LinkingUtil.getTopSqlHistoricalURL(request.getContextPath(), request.getParameter("target"),
                                                                        request.getParameter("type"));
    }
    else
    {
      backURL = oracle.sysman.db.adm.LinkingUtil.getTopSqlURL(request.getContextPath(), request.getParameter("target"),
                                                              request.getParameter("type"), "doLoad");
    }

    ArrayList list = null;

    if (!_isRealTime(pageInfo))
    {
      list = ((TopSqlHist)getTopSqlsBean(pageInfo)).getSelectedRows();
    }
    else
    {
      list = ((SpotSql)getTopSqlsBean(pageInfo)).getTableDataSource().getSelectedRows();
    }

    // More than one selected statement goes through a tuning set; exactly one goes straight to
    // single-statement tuning. With none, the check above has already returned.
    if (list != null && list.size() > 1)
    {
      try
      {
        //-- 2. Create SQL Tuning set bean for querying to EMD
        SQLTuningSet stsBean = createSQLTuningSetBean(pageInfo);

        //-- 3. Cache the SQL tuning bean so that it can be retrieved from the SQLTuningOptions controller
        RootController.setCachedObject(pageInfo, SqltuneController.class.getName(), "sts_bean@" + stsBean.getSTSName(),
                                       stsBean);

        nextURL = oracle.sysman.db.adm.LinkingUtil.getSqlTuningOptionsURL(request.getContextPath(),
                                                                          request.getParameter("target"),
                                                                          request.getParameter("type"),
                                                                          stsBean.getSTSName(), backURL);
      }
      catch (java.sql.SQLException e)
      {
        //-- Show a dialog
        Hashtable info = new java.util.Hashtable();
        info.put("titleText", NLSUtil.getBundle((dbObjectMsgClass==null?( dbObjectMsgClass=classForName("oracle.sysman.db.rsc.DBObjectMsg")):dbObjectMsgClass).getName(), request).getString("DB_ERROR"));
        info.put("mainText",  e.getMessage());
        request.setAttribute("errors", info);
        return getDefaultPage(pageInfo);
      }
    }
    else
    {
      SqlEntity sql = null;
      TopSqlHist bean = null;
      SpotSql spotBean = null;

      if (!_isRealTime(pageInfo))
      {
        bean = (TopSqlHist)getTopSqlsBean(pageInfo);
        // Historical single-statement tuning also carries the bean's start and end snapshot IDs so
        // the advisor uses the same range.
        sql = bean.getFirstSelectedSqlEntity();

        nextURL = oracle.sysman.db.adm.LinkingUtil.getSqlTuningOneStmtURLHist(request.getContextPath(),
                                                                              request.getParameter("target"),
                                                                              request.getParameter("type"), sql.getSqlId(),
                                                                              String.valueOf(sql.getPlanHashValue()),
                                                                              backURL,
                                                                              bean.getStartID(),
                                                                              bean.getEndID());
      }
      else
      {
        spotBean = (SpotSql)getTopSqlsBean(pageInfo);
        nextURL = oracle.sysman.db.adm.LinkingUtil.getSqlTuningOneStmtURL(request.getContextPath(),
                                                                            request.getParameter("target"),
                                                                            request.getParameter("type"),
                                                                            spotBean.getTableDataSource().getFirstSelectedSqlId(),
                                                                            spotBean.getTableDataSource().getFirstSelectedSqlPlanHash(),
                                                                            backURL);
      }
    }

    //-- 4. Forward to the next page
    setPageForward(pageInfo, new PageForward(nextURL, true));

    return null;
  }

  /**
   * Create STS from Top SQL page
   */
  private String onCreateSTS(PageInfo pageInfo)
  {
    //-- Apply form posting
    onSubmitForm(pageInfo);

    HttpServletRequest request = pageInfo.getServletRequest();

    try
    {
      if (!_isRealTime(pageInfo))
      {
        TopSqlHist bean = (TopSqlHist)getTopSqlsBean(pageInfo);

        if (bean.somethingSelected())
        {
          //-- Default name for STS and owner -- will override.
          bean.setStsDescription("");
          bean.setStsName("TOP_SQL_" + (new Date().getTime()));
          bean.setStsOwner(getEMConnection(pageInfo).getUserName());

          //-- Create a sub-set of TopSql
          TopSqlHist stsBean = new TopSqlHist();
          stsBean.setLocale(request.getLocale());
          stsBean.setStartTimestamp(bean.getStartTimestamp());
          stsBean.setEndTimestamp(bean.getEndTimestamp());
          setBeanProperties(pageInfo, stsBean);
          setCredentials(pageInfo, stsBean);
          stsBean.setSqlData(bean.getSelectedRows());
          setCachedObject(pageInfo, "stsBean", stsBean);
          request.setAttribute("stsBean", stsBean);

          Help.setHelpTopic(request, "oemdba_consens_create_sql_tuning_set_page");

          return getCreateSTSPage();
        }
        else
        {
          Hashtable errors = new Hashtable();
          ResourceBundle bundle1 = NLSUtil.getBundle((sdkUIMsgClass==null?( sdkUIMsgClass=classForName("oracle.sysman.emSDK.eml.SDKUIMsg")):sdkUIMsgClass).getName(), request);
          ResourceBundle bundle2 = NLSUtil.getBundle((dbMsgClass==null?( dbMsgClass=classForName("oracle.sysman.db.rsc.inst.DBMsg")):dbMsgClass).getName(), request);
          errors.put("titleText", bundle1.getString("ERROR"));
          errors.put("mainText", bundle2.getString("NO_STATEMENTS_SELECTED_ERROR"));
          request.setAttribute("errors", errors);
          return getDefaultPage(pageInfo);
        }
      }
      else
      {
        SpotSql bean = (SpotSql)getTopSqlsBean(pageInfo);

        if (bean.getTableDataSource().somethingSelected())
        {
          //-- Default name for STS and owner -- will override.
          bean.setStsDescription("");
          bean.setStsName("TOP_SQL_" + (new Date().getTime()));
          bean.setStsOwner(getEMConnection(pageInfo).getUserName());

          //-- Create a sub-set of TopSql
          SpotSql stsBean = new SpotSql();
          stsBean.setLocale(request.getLocale());

          setBeanProperties(pageInfo, stsBean);
          setCredentials(pageInfo, stsBean);

          //-- Copy table data. This will contain selections.
          stsBean.getTableDataSource().setTableData(bean.getTableDataSource().getSelectedRows(),
                                                    bean.getTableDataSource().getSamplesList());
          setCachedObject(pageInfo, "stsBean", stsBean);
          request.setAttribute("stsBean", stsBean);

          return getCreateSTSPage();
        }
        else
        {
          Hashtable errors = new Hashtable();
          ResourceBundle bundle1 = NLSUtil.getBundle((sdkUIMsgClass==null?( sdkUIMsgClass=classForName("oracle.sysman.emSDK.eml.SDKUIMsg")):sdkUIMsgClass).getName(), request);
          ResourceBundle bundle2 = NLSUtil.getBundle((dbMsgClass==null?( dbMsgClass=classForName("oracle.sysman.db.rsc.inst.DBMsg")):dbMsgClass).getName(), request);
          errors.put("titleText", bundle1.getString("ERROR"));
          errors.put("mainText", bundle2.getString("NO_STATEMENTS_SELECTED_ERROR"));
          request.setAttribute("errors", errors);
          return getDefaultPage(pageInfo);
        }
      }
    }
    catch (java.sql.SQLException e)
    {
      //-- Show a dialog
      Hashtable info = new java.util.Hashtable();
      info.put("titleText", NLSUtil.getBundle((dbObjectMsgClass==null?( dbObjectMsgClass=classForName("oracle.sysman.db.rsc.DBObjectMsg")):dbObjectMsgClass).getName(), request).getString("DB_ERROR"));
      info.put("mainText",  e.getMessage());
      request.setAttribute("errors", info);
      return getDefaultPage(pageInfo);
    }
  }

  /**
   * Perform on-refresh event
   */
  protected String onRefresh(PageInfo pageInfo)
  {
    HttpSession session = pageInfo.getServletRequest().getSession(true);

    String plugin = null;

    if (_isRealTime(pageInfo))
    {
      // The first refresh only sets the flag; later refreshes query again. Refresh failures are
      // only logged.
      plugin = (String)getCachedObject(pageInfo, "realTimeTopSql");

      if (plugin != null)
      {
        //-- Get the data source bean
        TopSqlDeltaUIBean dataSourceBean = (TopSqlDeltaUIBean)getTopSqlsBean(pageInfo);

        try
        {
          dataSourceBean.refresh(getEMConnection(pageInfo));
        }
        catch (Exception e)
        {
          if (s_log.isEnabledFor(Priority.ERROR))
            s_log.error("onUpdateView() throws an Exception : ", e);
        }
      }
      //-- Associate flag
      setCachedObject(pageInfo, "realTimeTopSql", "yes");
    }

    return getDefaultPage(pageInfo);
  }

  /**
   * Perform on update view event
   */
  protected String onUpdateView(PageInfo pageInfo)
  {
    HttpSession session = pageInfo.getServletRequest().getSession(true);

    String plugin = null;

    if (_isRealTime(pageInfo))
    {
      plugin = (String)getCachedObject(pageInfo, "realTimeTopSql");

      // Both conditions reduce to plugin not being "yes"; the bean is fetched only for its side
      // effect of caching and nothing is refreshed.
      if (plugin != null && (plugin == null || !plugin.equals("yes")))
      {
        //-- Get the data source bean (Do not use this)
        TopSqlDeltaUIBean dataSourceBean = (TopSqlDeltaUIBean)getTopSqlsBean(pageInfo);
      }
      //-- Associate flag
      setCachedObject(pageInfo, "realTimeTopSql", "yes");
    }
    else
    {
      //-- Get the bean
      TopSqlHist bean = (TopSqlHist)getTopSqlsBean(pageInfo);
      setupHistBean(bean, pageInfo);
      //-- Associate flag
      setCachedObject(pageInfo, "realTimeTopSql", "false");
    }

    return getDefaultPage(pageInfo);
  }

  protected String onDoLoad(PageInfo pageInfo)
  {
    //-- Get the data source bean
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession(true);

    if (_isRealTime(pageInfo))
    {
      if (_isSWRF(pageInfo))
      {
        try
        {
          ((SpotSql)getTopSqlsBean(pageInfo)).getWaitAreaChart().populate(null, request);
        }
        catch (Exception e)
        {
          s_log.error(e, e);
        }
      }

      //-- Associate flag
      setCachedObject(pageInfo, "realTimeTopSql", "yes");
    }
    else
    {
      //-- Get the bean
      TopSqlHist bean = (TopSqlHist)getTopSqlsBean(pageInfo);
      setupHistBean(bean, pageInfo);
      //-- Associate flag
      setCachedObject(pageInfo, "realTimeTopSql", "false");
    }

    return getDefaultPage(pageInfo);
  }

  protected String onViewDetail(PageInfo pageInfo)
  {
    // A missing or non-numeric selection parameter falls back to row 0.
    int index = getSelectedIndex(pageInfo);

    if (_isRealTime(pageInfo))
    {
      //-- Get the data source bean
      TopSqlDeltaUIBean dataSourceBean = (TopSqlDeltaUIBean)getTopSqlsBean(pageInfo);
      dataSourceBean.setSelectedIndex(index);

      //-- Get the url for the current selected index and forward to it
      setPageForward(pageInfo, new PageForward(dataSourceBean.getUrlAt(index, 1), true));
    }
    else //-- historical
    {
      TopSqlHist bean = (TopSqlHist)getTopSqlsBean(pageInfo);
      bean.setSelectedIndex(index);

      //-- Get the url for the current selected index and forward to it
      setPageForward(pageInfo, new PageForward(bean.getUrlAt(index, bean.getSqlTextColumnIndex()), true));
    }

    return null;
  }

  public static String getTopSqlHistCacheKey()
  {
    return HIST_BEAN_KEY;
  }

  protected void setBeanProperties(PageInfo pageInfo, DBMonitoringObject bean)
  {
    if (bean instanceof TopSqlDeltaUIBean)
    {
      //-- Set encodedURL
      HttpServletRequest request = pageInfo.getServletRequest();
      String requestURL = request.getRequestURI();
      String queryString = request.getQueryString();
      if (queryString != null)
        requestURL = requestURL + "?" + queryString;
      TopSqlDeltaUIBean tBean = (TopSqlDeltaUIBean)bean;
      tBean.setCurrentUrl(requestURL);

      // The SWRF flag is copied onto the real-time bean before the base class sets its shared
      // properties.
      tBean.setSWRF(_isSWRF(pageInfo));
    }

    super.setBeanProperties(pageInfo, bean);
  }

  /**
   * Setup top sql historical bean
   */
  private void setupHistBean(TopSqlHist bean, PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession(true);

    Locale iLocale = NLSUtil.getClientLocale(request);

    String errorString = null;
    String messageType = null;
    //-- get rsc bundle for error handling
    ResourceBundle rb_error =
      java.util.ResourceBundle.getBundle((dbMsgClass==null?( dbMsgClass=classForName("oracle.sysman.db.rsc.inst.DBMsg")):dbMsgClass).getName(), iLocale);

    try
    {
      //-- Verify interval and SnapIDs from slider
      bean.validateTimeInterval();

      //-- Now check to see if interval valid
      Interval interval = bean.getTimeInterval().getInterval();

      // At least three snapshot timestamps are required in the interval; with fewer the bean is
      // marked invalid and the same warning path as InvalidIntervalException is taken. Exceptions
      // from doGetData itself are swallowed and produce no message.
      if (bean.getInstance().getSnapshotTimestamps(interval).length >= 3)
      {
        try
        {
          //-- Set the Sampling interval and other properties of bean.
          bean.doGetData();
        }
        catch (Exception e)
        {
        }
      }
      else
      {
        //-- Set flag to false to display snapshots in historical table
        bean.setIntervalValid(false);
        throw new InvalidIntervalException(null);
      }
    }
    catch (InvalidIntervalException | java.sql.SQLException e)
    {

      errorString = rb_error.getString("INTERVAL_INVALID_SNAP_NUM");
      messageType = "warning";
    }
    catch (NoSuchInstanceException e)
    {
      errorString = rb_error.getString("NO_STATSPACK_FOUND");
      messageType = "error";
    }
    catch (InstanceShutdownException e)
    {
      messageType = "warning";
      //-- Format the message with the restart timestamps
      MessageFormat mf = new MessageFormat(rb_error.getString("INTERVAL_INVALID_RESTARTS"));
      StringBuffer s = new StringBuffer();
      //-- Define the timestamp format
      DateFormat dbf = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG, iLocale);
      // Restart timestamps are joined with ", " into the single {0} argument of the
      // INTERVAL_INVALID_RESTARTS message; with no restarts the argument is an empty string.
      TimestampAndSnapIDSet[] restarts = e.getRestarts();
      if (restarts != null && restarts.length > 0)
      {
        for (int i = 0; i < restarts.length; i++)
        {
          if (i > 0)
            s.append(", ");

          //-- Add the timestamp to this string
          s.append(dbf.format(restarts[i].getTimestamp()));
        }
      }
      //-- Format the message
      String ma0 = s.toString();
      errorString = mf.format(new String[] {ma0});
    }

    if (messageType != null)
    {
      Hashtable errors = new java.util.Hashtable();
      errors.put("exceptionText", errorString);

      //-- We have a message to display
      if (messageType.equals("warning"))
        request.setAttribute("intervalWarning", errors);
      else
        request.setAttribute("intervalError", errors);
    }
  }

  /**
   * Get the name of the bean to store in request for the Waits graph
   */
  protected String getWaitsBeanName()
  {
    return "waitsBean";
  }

  /**
   * Get the name of the chart bean to store in the session
   */
  protected String getWaitsChartBeanName()
  {
    return "waitsChart";
  }

  /**
   * Get the waits bean stored in cache with the name getWaitsBeanName().
   */
  protected BaseWaitsBean getWaitsBean(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    BaseWaitsBean bean = (BaseWaitsBean)getCachedObject(pageInfo, getWaitsBeanName());

    if (bean == null)
    {
      try
      {
        Locale     iLocale = NLSUtil.getClientLocale(request);
        // Created by reflection on the first call and cached for the session; when creation fails,
        // null is returned and nothing is cached, so the next call tries again.
        bean = (BaseWaitsBean)(baseWaitsBeanClass==null?( baseWaitsBeanClass=classForName("oracle.sysman.emo.perf.bean.BaseWaitsBean")):baseWaitsBeanClass).newInstance();
        //-- Set locale
        bean.setLocale(iLocale);
        //-- Setup duration bean property
        setBeanProperties(pageInfo, bean);
        //-- Set chart duration
        bean.setDefaultTimeRange(5, 7);
        //-- Now init the bean
        bean.init(getEMConnection(pageInfo));
      }
      catch (Exception e)
      {
        s_log.error(e, e);
      }
      if (bean != null)
        setCachedObject(pageInfo, getWaitsBeanName(), bean);
    }

    return bean;
  }

  /**
    * Resets (clears) the data source bean and session objects.</br></br>
    * @param pageInfo                   the PageInfo object
    */
  protected void resetBean(PageInfo pageInfo)
  {
    //-- Reset bean
    super.resetBean(pageInfo);
    //-- Clear the cached historical and waits beans
    setCachedObject(pageInfo, HIST_BEAN_KEY, null);
    setCachedObject(pageInfo, getWaitsBeanName(), null);

  }

  /**
   * Setup the base waits bean
   */
  protected void setupBaseWaitsBean(BaseWaitsBean bean, PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    Locale iLocale = NLSUtil.getClientLocale(request);

    //-- Create a default time interval if none is set yet
    TimeInterval interval = bean.getTimeInterval();
    // Only when no interval is set yet: a default interval is built, and an interval passed in the
    // request moves both the window and the slider onto it.
    if (interval == null)
    {
      interval = new TimeInterval(bean.getInstance().getInstanceTimeZone(), iLocale, 2);

      Interval second = getIntervalFromRequest(pageInfo);
      if (second != null)
      {
        //-- Get the interval and set the slider values for the Instance Activity page
        if (!interval.getInterval().includes(second))
        {
          //-- From one day before to six days after the start of the interval of interest
          interval = new TimeInterval(iLocale,
              new Timestamp(second.getStartTime().getTime() - MILLI_1_DAY),
              new Timestamp(second.getStartTime().getTime() + (6*MILLI_1_DAY)));
        }

        //-- Set slider value to be at the interval specified
        BaseWaitsAreaChart chartBean = bean.getWaitsChart();
        chartBean.setSliderStartTime(new Long(second.getStartTime().getTime()));
        chartBean.setSliderEndTime(new Long(second.getEndTime().getTime()));
      }

      //-- Set the interval in the slider
      bean.setTimeInterval(interval);
    }

    String errorString = null;
    String messageType = null;
    //-- get rsc bundle for error handling
    ResourceBundle rb_error =
      java.util.ResourceBundle.getBundle((dbMsgClass==null?( dbMsgClass=classForName("oracle.sysman.db.rsc.inst.DBMsg")):dbMsgClass).getName(), iLocale);


    try
    {
      //-- Verify interval and SnapIDs from slider
      bean.validateTimeInterval();

      //-- Now check to see if interval valid
      Interval interv = bean.getTimeInterval().getInterval();

      // Same three-snapshot minimum as setupHistBean; here the data is loaded afterward only when
      // no message was raised.
      if (bean.getInstance().getSnapshotTimestamps(interv).length < 3)
      {
        //-- Set flag to false to display snapshots in historical table
        bean.setIntervalValid(false);
        throw new InvalidIntervalException(null);
      }
    }
    catch (InvalidIntervalException | java.sql.SQLException e)
    {

      errorString = rb_error.getString("INTERVAL_INVALID_SNAP_NUM");
      messageType = "warning";
    }
    catch (NoSuchInstanceException e)
    {
      errorString = rb_error.getString("NO_STATSPACK_FOUND");
      messageType = "error";
    }
    catch (InstanceShutdownException e)
    {
      DateFormat dateFormatter     = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, iLocale);
      TimestampAndSnapIDSet[] restarts = e.getRestarts();

      Date nextPossibleTime = null;

      if (restarts != null && restarts.length > 0)
      {
        // The snapshot after the last restart is looked up; if it exists the start is rolled
        // forward from it, otherwise the current time is used. When restarts is null or empty,
        // nextPossibleTime stays null and the format calls below throw.
        Timestamp time = bean.getTimestamp(restarts[restarts.length-1].getSnapID() + 1);

        if (time != null)
        {
          //-- Roll forward from the snapshot after the last restart
          nextPossibleTime = BaseWaitsBean.roll(time, 12, 1L);
        }
        else
        {
          //-- Assume that instance just restarted
          nextPossibleTime = new Date();
        }
      }

      DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.SHORT, iLocale);
      DateFormat timeFormat = DateFormat.getTimeInstance(DateFormat.SHORT, iLocale);

      //-- Set the last valid date, then adjust
      String startDate = dateFormat.format(nextPossibleTime);
      String startTime = timeFormat.format(nextPossibleTime);

      //-- Set in the bean
      interval.setStartDate(startDate);
      interval.setStartTime(startTime);
      bean.setTimeInterval(interval);

      // Re-validates after moving the interval start; failures are only logged, and because
      // messageType stays null on this path, doGetData still runs next.
      try
      {
        //-- Now, we have to call validate to ensure that we are setup properly
        bean.validateTimeInterval();
      }
      catch (Exception e2)
      {
        s_log.error(e2, e2);
      }
    }

    // Data is loaded only when validation raised no warning or error.
    if (messageType == null)
    {
      try
      {
          bean.doGetData();
      }
      catch (Exception e2)
      {
        s_log.error(e2, e2);
      }
    }

    if (messageType != null)
    {
      Hashtable errors = new java.util.Hashtable();
      errors.put("exceptionText", errorString);

      //-- We have a message to display
      if (messageType.equals("warning"))
        request.setAttribute("intervalWarning", errors);
      else
        request.setAttribute("intervalError", errors);
    }
  }

  /**
    * Gets the index of the selected row.</br>
    * @param pageInfo                   the PageInfo object
    */
  protected int getSelectedIndex(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String s = request.getParameter("twoDUIDataSource:selected");
    int selectedIndex = 0;

    if (s != null)
    {
      try
      {
        selectedIndex = Integer.parseInt(s);
      }
      catch (Exception e)
      {
      }
    }

    return selectedIndex;
  }

  /**
   * Sets up the monitoring links including "View historical data" if the
   * refresh choice is historical.
   */
  protected void setupMonitoringLinks(PageInfo pageInfo, DBMonitoringObject dataSourceBean, TimeInterval interval)
  {
    super.setupMonitoringLinks(pageInfo, dataSourceBean, interval);
    HttpServletRequest req = pageInfo.getServletRequest();
    // The historical link is shown for refreshChoice "HIST_CUST" or "1"; every other value,
    // including none, hides it.
    boolean show = "HIST_CUST".equals(req.getParameter(PROP_REFRESH_CHOICE)) ||
      "1".equals(req.getParameter(PROP_REFRESH_CHOICE));

    if (show)
    {
      String topSqlHistoricalDest = oracle.sysman.db.adm.LinkingUtil.getTopSqlHistoricalURL(req.getContextPath(), dataSourceBean.getTargetName(), dataSourceBean.getTargetType(),
                                                                                            TopSqlsController.TOP_SQL_REPORT);

      //HTML link to instance activity page called from Top SQL Page
      String sessionResPageDest = LinkingUtil.getInstanceActivityHistoricalURL(req.getContextPath(), dataSourceBean.getTargetName(), dataSourceBean.getTargetType());

      Locale     iLocale = req.getLocale();


      //-- Get the bundle
      ResourceBundle bundle =
        java.util.ResourceBundle.getBundle((sqlMsgClass==null?( sqlMsgClass=classForName("oracle.sysman.db.rsc.inst.SQLMsg")):sqlMsgClass).getName(),
                                           iLocale);
      req.setAttribute("topSqlHistoricalText", bundle.getString("TOP_SQL_BY_SNAP"));

      req.setAttribute("topSqlHistoricalDest", topSqlHistoricalDest);
      req.setAttribute("showTopSqlsLink", Boolean.TRUE);
    }
  }

  /**
   * Render IOT report page
   *
   * @param  pageInfo    this reference of PageInfo
   */
  private String onTopSqlReport(PageInfo pageInfo)
  {
    //-- Aggregate data source values
    HttpServletRequest request = pageInfo.getServletRequest();

    try
    {
      //-- Call bean method
      if (!_isRealTime(pageInfo))
      {
        TopSqlHist bean=(TopSqlHist)getTopSqlsBean(pageInfo);
        //-- Get the controller bean
        TopSqlHistCust custBean = bean.getTopSqlHistCustBean();
        // The init flag is reset so init reloads the snapshot list each time this page is opened.
        custBean.resetInitFlag();
        custBean.init(getEMConnection(pageInfo));
        setBeanProperties(pageInfo, custBean);
        Help.setHelpTopic(request, "oemdba_consens_top_sql_snapshots_page");
        return getTopSqlReportPage();
      }
    }
    catch (Exception e)
    {
      Hashtable errors = new java.util.Hashtable();
      errors.put("titleText", NLSUtil.getBundle((dbObjectMsgClass==null?( dbObjectMsgClass=classForName("oracle.sysman.db.rsc.DBObjectMsg")):dbObjectMsgClass).getName(), request).getString("DB_ERROR"));
      errors.put("mainText",  e.getMessage());
      request.setAttribute("errors", errors);
    }

    return getDefaultPage(pageInfo);
  }

  /**
   * Generates the top sql report for the requested snapshots
   *
   * @param  pageInfo    this reference of PageInfo
   */
  private String onGenerateTopSqlReport(PageInfo pageInfo)
  {
    //-- Aggregate data source values
    onSubmitFormForReport(pageInfo);
    HttpServletRequest request = pageInfo.getServletRequest();

    try
    {
      if (!_isRealTime(pageInfo))
      {
        TopSqlHist tBean = (TopSqlHist)getTopSqlsBean(pageInfo);
        //-- Set the start and end times
        TopSqlHistCust bean = tBean.getTopSqlHistCustBean();
        bean.init(getEMConnection(pageInfo));
        setBeanProperties(pageInfo, bean);
        //-- Validate
        Hashtable errors = bean.validateTimes();
        if (errors != null)
        {
          bean.clearResult();
          request.setAttribute("errors", errors);
        }
        else
        {
          //-- Now call the validation method for the report
          tBean.setIntervalValid(true); // assume

          String result = bean.generateTopSqlReport();

          if (result != null)
          {
            errors = new java.util.Hashtable();

            //-- Get the bundle
            ResourceBundle bundle =
              NLSUtil.getBundle((dbMsgClass==null?( dbMsgClass=classForName("oracle.sysman.db.rsc.inst.DBMsg")):dbMsgClass).getName(),
                                request);

            errors.put("titleText", bundle.getString("SQL_ERROR"));
            errors.put("mainText",  result);
            request.setAttribute("errors", errors);
          }
        }
        // Validation failures and report errors both stay on the report page; only an unexpected
        // exception, or a real-time request, falls through to the return below.
        return getTopSqlReportPage();
      }
    }
    catch (Exception e)
    {
      Hashtable errors = new java.util.Hashtable();
      errors.put("titleText", NLSUtil.getBundle((dbObjectMsgClass==null?( dbObjectMsgClass=classForName("oracle.sysman.db.rsc.DBObjectMsg")):dbObjectMsgClass).getName(), request).getString("DB_ERROR"));
      errors.put("mainText",  e.toString());
      request.setAttribute("errors", errors);
      s_log.error(e, e);
    }
    return getTopSqlReportPage();
  }

  /**
   * Apply the form values to the top sql report bean and validate them.
   */
  protected Hashtable onSubmitFormForReport(PageInfo pageInfo)
  {
    Hashtable errors = new java.util.Hashtable();

    if (!_isRealTime(pageInfo))
    {
      TopSqlHist tBean = ((TopSqlHist)getTopSqlsBean(pageInfo));
      TopSqlHistCust bean = tBean.getTopSqlHistCustBean();

      // No report bean means nothing is bound, and null is returned.
      if (bean == null)
        return null;
      HttpServletRequest request = pageInfo.getServletRequest();
      BeanUtils.setPropertiesFromRequest(bean, request, errors);

      if (errors != null && !errors.isEmpty())
      {
        //-- Get the bundle
        ResourceBundle bundle =
          NLSUtil.getBundle((dbMsgClass==null?( dbMsgClass=classForName("oracle.sysman.db.rsc.inst.DBMsg")):dbMsgClass).getName(),
                            request);

        errors.put("titleText", bundle.getString("VALIDATION_ERROR"));
        errors.put("mainText", bundle.getString("CORRECT_ERROR"));

        //-- Update status in the request
        request.setAttribute("errors", errors);
      }
    }

    return errors;
  }

    /**
     * Turns a checked ClassNotFoundException into NoClassDefFoundError so the inline class-cache
     * ternaries need no try/catch; a missing resource or bean class surfaces as an Error, not an
     * Exception, and so escapes the catch (Exception) blocks in this class.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
