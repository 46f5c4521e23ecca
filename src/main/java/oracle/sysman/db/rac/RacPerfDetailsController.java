/*
 * Serves the cluster database performance detail pages, picking a host load, throughput, wait
 * class or instance customize view from the drillDown request parameter, with wait used when it is
 * absent. A single RacDB bean is kept in a cache under getCacheName and is built only when
 * missing, so page setup, navigation and the event handlers all work on the same instance.
 * setRequestAttributes builds a RacChartDataSource for the chosen view and publishes either plain
 * chart data sources or SVG chart objects, which are stored in the session and referred to by key.
 * It also records cancel and refresh URLs on the bean. The customize events redirect to the
 * instance picker and store the picked instances on the bean, and later chart setup reads them
 * back through getSelInsts.
 */
package oracle.sysman.db.rac;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.db.rac.util.RacChartDataSource;
import oracle.sysman.db.rac.util.RacHostsSVGChart;
import oracle.sysman.db.rac.util.RacLinesSVGChart;
import oracle.sysman.db.rac.util.RacTargetUtil;
import oracle.sysman.db.rac.util.RacWaitsSVGChart;
import oracle.sysman.db.rsc.inst.DBMsg;
import oracle.sysman.db.rsc.rac.RacCommonMsg;
import oracle.sysman.emSDK.chart.EmChartImageMapDataSource;
import oracle.sysman.emSDK.chart.SimpleChartDataSource;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.rac.RacDB;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

public class RacPerfDetailsController
  extends RacBaseController
{
  /**
   * Failures in request setup and bean creation are logged here rather than thrown, so a page
   * still renders with whatever attributes were set before the failure.
   */
  private static Category s_log = Category.getInstance("db.rac");
  
  /**
   * Maps drillDown to a view path: thruput, wait (also the value used when absent), host and
   * customize each have a path, and any other value yields the empty string.
   */
  public String getDefaultPage(PageInfo info)
  {
    String drillDown = info.getServletRequest().getParameter("drillDown");
    if (drillDown == null) {
      drillDown = "wait";
    }
    String page = "";
    if (drillDown.equals("thruput")) {
      page = "/rac/thruputDetails";
    } else if (drillDown.equals("wait")) {
      page = "/rac/waitDetails";
    }
    // This chain is checked separately from the one above, so it changes page only for host or
    // customize; for drillDown=host the first chain leaves "" and this one sets
    // "/rac/hostDetails".
    if (drillDown.equals("host")) {
      page = "/rac/hostDetails";
    } else if (drillDown.equals("customize")) {
      page = "/rac/list";
    }
    return page;
  }
  
  public Class getBeanClass(PageInfo info)
  {
    return RacDB.class;
  }
  
  protected String getDefaultBeanName(PageInfo info)
  {
    return "racDBBean";
  }
  
  /**
   * Builds the chart and text attributes for the current view, in the order: refresh settings,
   * instance count, view-specific charts and URLs, refresh flag, then the top instances list
   * shared by all chart views.
   */
  protected void setRequestAttributes(PageInfo info)
  {
    super.setRequestAttributes(info);
    HttpServletRequest request = info.getServletRequest();
    HttpSession session = request.getSession();
    ResourceBundle dbBundle = NLSUtil.getBundle(DBMsg.class.getName(), request);
    // The cached bean is also exposed under racDBBean so the page binds to the same object the
    // event handlers change.
    RacDB racDB = getPerfDetailsBean(info);
    request.setAttribute(getDefaultBeanName(info), racDB);
    Object imageMapSource = null;
    Object drillDown = request.getParameter("drillDown");
    if (drillDown == null) {
      drillDown = "wait";
    }
    ResourceBundle racBundle = NLSUtil.getBundle(RacCommonMsg.class.getName(), request);
    String pattern = null;
    try
    {
      setRefreshRequest(info);
      RacChartDataSource chartSource = null;
      String instNumParam = request.getParameter("instNum");
      // number of instances shown in the charts, 4 unless given
      int instNum = 4;
      if (instNumParam != null) {
        // A non-numeric instNum makes Integer.valueOf throw NumberFormatException; the outer catch
        // logs it, and no chart attributes are set.
        instNum = Integer.valueOf(instNumParam).intValue();
      }
      // The customize view only needs its intro text; chartSource stays null, so the top-instances
      // block at the end is skipped.
      if (((String)drillDown).equals("customize"))
      {
        pattern = racBundle.getString("SELECT_INSTLIST_INTRO_TEXT");
        request.setAttribute("customizeIntroText", MessageFormat.format(pattern, new Object[] { new Integer(instNum) }));
      }
      else if (((String)drillDown).equals("host"))
      {
        Help.setHelpTopic(request, "rac_cs_host_instances_page");
        chartSource = new RacChartDataSource(racDB.getTargetName(), racDB.getTargetType(), info);
        chartSource.setLocale(NLSUtil.getClientLocale(request));
        // The chart source gets a new ArrayList holding the instances the user picked in the
        // shuttle; when the bean has none, no selection is passed.
        if (racDB.getSelInsts() != null) {
          chartSource.setSelInsts(new ArrayList(racDB.getSelInsts()));
        }
        chartSource.setInstNum(instNum);
        // Without SVG the chart data sources go straight onto the request; with SVG the chart
        // object is stored in the session under its own key, and only that key is put on the
        // request.
        if (!usingSVG(info))
        {
          SimpleChartDataSource cpuLoadSource = (SimpleChartDataSource)chartSource.getInstsDataSource().get("cpuLoad");
          String metricTitle = chartSource.hasLoad() ? dbBundle.getString("RUNNABLE_PROCESSES") : dbBundle.getString("PERCENT");
          request.setAttribute("cpuLoadhostMetricTitle", metricTitle);
          request.setAttribute("cpuLoadhostMetricChart", cpuLoadSource);
          request.setAttribute("hostImageMap", chartSource.getInstsHostImgMapDataSource(info.getServletContext(), request));
        }
        else
        {
          RacHostsSVGChart hostsChart = (RacHostsSVGChart)chartSource.getInstsSVGChart(info.getServletContext(), request).get("cpuLoad");
          hostsChart.setChartName("runQueueChartbreakdown");
          String yAxisTitle = chartSource.hasLoad() ? dbBundle.getString("RUNNABLE_PROCESSES") : dbBundle.getString("PERCENT");
          hostsChart.setYAxisTitle(yAxisTitle);
          session.setAttribute(hostsChart.getKey(), hostsChart);
          request.setAttribute("runQueueChartBreakdown", hostsChart.getKey());
        }
        // The image map source is taken for both rendering modes because the end of the method
        // attaches it to the bean's top-N data source as its name map.
        imageMapSource = chartSource.getInstsHostImgMapDataSource(info.getServletContext(), request);
        // The cancel URL returns to this same view with the same target, instance count and
        // refresh choice. The event doLoad is added only after that URL is built, so only
        // refreshDest carries it.
        Hashtable urlParams = new Hashtable();
        urlParams.put("target", racDB.getTargetName());
        urlParams.put("type", racDB.getTargetType());
        urlParams.put("drillDown", "host");
        String refreshChoice = request.getParameter("refreshChoice");
        if (refreshChoice != null) {
          urlParams.put("refreshChoice", refreshChoice);
        }
        // chartSource was assigned just above, so instNum is always added here.
        if (chartSource != null) {
          urlParams.put("instNum", String.valueOf(instNum));
        }
        racDB.setCustomizeCancelUrl(URLUtil.getURL("/em/console/rac/racPerfDetails", urlParams));
        urlParams.put("event", "doLoad");
        request.setAttribute("refreshDest", URLUtil.getURL("/em/console/rac/racPerfDetails", urlParams));
      }
      else if (((String)drillDown).equals("thruput"))
      {
        Help.setHelpTopic(request, "rac_cs_throughput_instances_page");
        String throughPut = request.getParameter("throughPut");
        Object rateType = request.getParameter("rateType");
        // Normalises rateType: null, "0" or the literal text "null" become statPerSec, "1" becomes
        // statPerTran, and any other value passes through unchanged.
        if ((rateType == null) || (((String)rateType).equals("0")) || (((String)rateType).equals("null")))
        {
          rateType = "statPerSec";
        }
        else if ((rateType != null) && (((String)rateType).equals("1")))
        {
          rateType = "statPerTran";
        }
        racDB.setRacRateType((String)rateType);
        chartSource = new RacChartDataSource(racDB.getTargetName(), racDB.getTargetType(), throughPut, (String)rateType, info);
        chartSource.setLocale(NLSUtil.getClientLocale(request));
        if (racDB.getSelInsts() != null) {
          chartSource.setSelInsts(new ArrayList(racDB.getSelInsts()));
        }
        chartSource.setInstNum(instNum);
        request.setAttribute("thruputTitle", getPerfDetailsTitle(info));
        if (!usingSVG(info))
        {
          request.setAttribute("thruputDetailChart", chartSource.getThruputDetailDataSource());
          request.setAttribute("instImageMap", chartSource.getThruputInstImgMapDataSource(info.getServletContext(), request));
          // Only statPerSec gets the per-second unit; statPerTran and any passed-through value get
          // the per-transaction unit.
          if (((String)rateType).equals("statPerSec")) {
            request.setAttribute("throughputUnit", dbBundle.getString("SP_PER_SECOND"));
          } else {
            request.setAttribute("throughputUnit", dbBundle.getString("SP_PER_TRANSACTION"));
          }
        }
        else
        {
          RacLinesSVGChart thruputChart = chartSource.getThruputDetailSVGChart(info.getServletContext(), request);
          thruputChart.setRateType((String)rateType);
          // isBlock chooses between the block and count styles of the throughput chart.
          if (chartSource.isBlock(throughPut)) {
            thruputChart.setThroughputChart("block");
          } else {
            thruputChart.setThroughputChart("count");
          }
          racDB.setRacRateType((String)rateType);
          // The chart name joins the throughput and rate type with @, for example
          // throughPutDetailChart@<throughPut>@statPerSec, so each combination gets its own chart
          // name.
          thruputChart.setChartName("throughPutDetailChart@" + throughPut + "@" + (String)rateType);
          session.setAttribute(thruputChart.getKey(), thruputChart);
          request.setAttribute("throughPutDetailChart", thruputChart.getKey());
        }
        imageMapSource = chartSource.getThruputInstImgMapDataSource(info.getServletContext(), request);
        Hashtable urlParams = new Hashtable();
        urlParams.put("target", racDB.getTargetName());
        urlParams.put("type", racDB.getTargetType());
        // Hashtable rejects null values, so a missing throughPut parameter throws
        // NullPointerException here; the outer catch logs it, and the URLs and top-instances
        // attributes are not set.
        urlParams.put("throughPut", throughPut);
        urlParams.put("rateType", rateType);
        urlParams.put("drillDown", "thruput");
        String refreshChoice = request.getParameter("refreshChoice");
        if (refreshChoice != null) {
          urlParams.put("refreshChoice", refreshChoice);
        }
        if (chartSource != null) {
          urlParams.put("instNum", String.valueOf(instNum));
        }
        racDB.setCustomizeCancelUrl(URLUtil.getURL("/em/console/rac/racPerfDetails", urlParams));
        urlParams.put("event", "doLoad");
        request.setAttribute("refreshDest", URLUtil.getURL("/em/console/rac/racPerfDetails", urlParams));
      }
      else if (((String)drillDown).equals("wait"))
      {
        Help.setHelpTopic(request, "rac_cs_wait_classes_instances_page");
        String waitClass = request.getParameter("wait");
        // waitClass is passed as given and may be null when the wait parameter is absent.
        chartSource = new RacChartDataSource(racDB.getTargetName(), racDB.getTargetType(), waitClass, info);
        chartSource.setLocale(NLSUtil.getClientLocale(request));
        if (racDB.getSelInsts() != null) {
          chartSource.setSelInsts(new ArrayList(racDB.getSelInsts()));
        }
        chartSource.setInstNum(instNum);
        request.setAttribute("waitTitle", getPerfDetailsTitle(info));
        if (!usingSVG(info))
        {
          request.setAttribute("waitDetailChart", chartSource.getWaitDetailDataSource());
          request.setAttribute("waitInstImageMap", chartSource.getWaitInstImgMapDataSource(info.getServletContext(), request));
          request.setAttribute("waitYLabel", dbBundle.getString("ACTIVE_SESSIONS"));
        }
        else
        {
          RacWaitsSVGChart waitsChart = chartSource.getWaitDetailsSVGChart(info.getServletContext(), request);
          waitsChart.setChartName("serviceTimeDetailChart@" + waitClass);
          waitsChart.setYAxisTitle(dbBundle.getString("ACTIVE_SESSIONS"));
          session.setAttribute(waitsChart.getKey(), waitsChart);
          request.setAttribute("serviceTimeDetailChart", waitsChart.getKey());
        }
        imageMapSource = chartSource.getWaitInstImgMapDataSource(info.getServletContext(), request);
        Hashtable urlParams = new Hashtable();
        urlParams.put("target", racDB.getTargetName());
        urlParams.put("type", racDB.getTargetType());
        // Hashtable rejects null values, so wait is added only when the parameter was given.
        if (waitClass != null) {
          urlParams.put("wait", waitClass);
        }
        urlParams.put("drillDown", "wait");
        String refreshChoice = request.getParameter("refreshChoice");
        if (refreshChoice != null) {
          urlParams.put("refreshChoice", refreshChoice);
        }
        if (chartSource != null) {
          urlParams.put("instNum", String.valueOf(instNum));
        }
        racDB.setCustomizeCancelUrl(URLUtil.getURL("/em/console/rac/racPerfDetails", urlParams));
        urlParams.put("event", "doLoad");
        request.setAttribute("refreshDest", URLUtil.getURL("/em/console/rac/racPerfDetails", urlParams));
      }
      // Non-SVG pages refresh and SVG pages do not, but this is forced back to true below whenever
      // a top instances list exists.
      if (!usingSVG(info)) {
        request.setAttribute("needRefresh", "true");
      } else {
        request.setAttribute("needRefresh", "false");
      }
      if (chartSource != null)
      {
        // The top instances list is written straight into the bean's field, and whether it is null
        // decides if the customize control is shown.
        racDB.m_topNInstsList = chartSource.getTopInstsList();
        if (imageMapSource != null) {
          racDB.getRacTopNInstsDS().setNameMap((EmChartImageMapDataSource)imageMapSource);
        }
        if (racDB.m_topNInstsList != null)
        {
          request.setAttribute("showCustomize", Boolean.TRUE);
          request.setAttribute("needRefresh", "true");
          pattern = racBundle.getString("SCALABILITY_INTRO_TEXT");
          request.setAttribute("introText", MessageFormat.format(pattern, new Object[] { new Integer(instNum) }));
          // The default top chart is applied only when no instances are selected, so a selection
          // made through the shuttle is kept across reloads.
          if ((racDB.getSelInsts() == null) || (racDB.getSelInsts().size() == 0)) {
            setDefaultTopChart(racDB, instNum);
          }
        }
        else
        {
          request.setAttribute("showCustomize", Boolean.FALSE);
        }
      }
    }
    catch (Exception e)
    {
      RacTargetUtil.logStackTrace(s_log, "RacPerfDetailsController:Can't set request attributes " + e.toString(), e);
    }
  }
  
  /**
   * Title is a bundle label followed by the localized throughput name for thruput, or by the raw
   * wait class text for wait; a missing wait parameter yields the label followed by "null", and
   * any other view gets null.
   */
  private String getPerfDetailsTitle(PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();
    String drillDown = request.getParameter("drillDown");
    ResourceBundle bundle = NLSUtil.getBundle(RacCommonMsg.class.getName(), request);
    if ((drillDown != null) && (drillDown.equals("thruput")))
    {
      String throughPut = request.getParameter("throughPut");
      return bundle.getString("DB_THROUGHPUT_BY_INST") + RacTargetUtil.getNLSThroughput(info, throughPut);
    }
    if ((drillDown != null) && (drillDown.equals("wait")))
    {
      String waitClass = request.getParameter("wait");
      return bundle.getString("ACTIVE_SESSIONS_BY_INST") + waitClass;
    }
    return null;
  }
  
  /**
   * Handles the two customize events here and passes every other event to the superclass.
   */
  protected String onEvent(String event, PageInfo info)
    throws ServletException, IOException
  {
    getDefaultPage(info);
    String page = null;
    if (event.equals("customize")) {
      page = onCustomize(info);
    } else if (event.equals("customizeInstsFromShuttle")) {
      page = onCustomizeInstsFromShuttle(info);
    } else {
      page = super.onEvent(event, info);
    }
    return page;
  }
  
  /**
   * Checks the cache first; getBean checks it again and builds, initialises and caches a new bean
   * only when none is there.
   */
  protected RacDB getPerfDetailsBean(PageInfo info)
  {
    RacDB racDB = (RacDB)getCachedObject(info, getCacheName(info));
    if (racDB == null) {
      racDB = (RacDB)getBean(info);
    }
    return racDB;
  }
  
  /**
   * DB-admin-only logins use the EM connection, and all others use the repository connection. The
   * bean is cached only after init succeeds. If anything throws, the error is logged and the new,
   * uncached bean is still returned, so the next call builds another.
   */
  protected Object getBean(PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();
    RacDB racDB = (RacDB)getCachedObject(info, getCacheName(info));
    try
    {
      if (racDB == null)
      {
        Object connection = null;
        racDB = (RacDB)getBeanClass(info).newInstance();
        if (LoginUtil.isDBAdminOnly(info)) {
          connection = getEMConnection(info);
        } else {
          connection = getRepConnection(info);
        }
        setBeanProperties(info, racDB);
        racDB.init((EMConnection)connection, 2, true);
        if (racDB != null)
        {
          racDB.setContextPath(request.getContextPath());
          setCachedObject(info, getCacheName(info), racDB);
        }
      }
    }
    catch (Exception e)
    {
      RacTargetUtil.logStackTrace(s_log, "ERROR in RacPerfDetailsController.getBean(): " + e.toString(), e);
    }
    return racDB;
  }
  
  /**
   * Breadcrumbs are the cluster and target links followed by one link for the view. The cluster
   * name falls back to the target's ClusterName property, and a null target name becomes "". The
   * customize view adds no view link.
   */
  public Link[] getNavigatorPath(PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();
    Vector path = new Vector();
    ResourceBundle bundle = NLSUtil.getBundle(RacCommonMsg.class.getName(), request);
    RacDB racDB = getPerfDetailsBean(info);
    String clusterName = racDB.getClusterName();
    String targetName = racDB.getTargetName();
    if (clusterName == null) {
      clusterName = RacTargetUtil.getPropValue(info, racDB.getTargetName(), racDB.getTargetType(), "ClusterName");
    }
    if (targetName == null) {
      targetName = "";
    }
    RacLinkFactory.addTargetLinks(info.getServletContext(), info.getServletRequest(), clusterName, targetName, 2, path);
    String drillDown = request.getParameter("drillDown");
    if (drillDown == null) {
      drillDown = "wait";
    }
    if (drillDown.equals("host"))
    {
      RacLinkFactory.addThruputLink(info, targetName, path, bundle.getString("HOSTS_LOAD_AVERAGE"));
    }
    else if (drillDown.equals("thruput"))
    {
      String throughPut = request.getParameter("throughPut");
      RacLinkFactory.addThruputLink(info, targetName, path, bundle.getString("DB_THROUGHPUT_BY_INST") + RacTargetUtil.getNLSThroughput(info, throughPut));
    }
    else if (drillDown.equals("wait"))
    {
      String waitClass = request.getParameter("wait");
      RacLinkFactory.addThruputLink(info, targetName, path, bundle.getString("ACTIVE_SESSIONS_BY_INST") + waitClass);
    }
    // copyInto fills an array sized exactly to the Vector, keeping the order in which links were
    // added.
    Link[] links = new Link[path.size()];
    path.copyInto(links);
    return links;
  }
  
  /**
   * The header is the same text as the page title, so it is null for the host and customize views.
   */
  public String getPageHeader(PageInfo info)
  {
    info.getServletRequest().getParameter("drillDown");
    return getPerfDetailsTitle(info);
  }
  
  /**
   * The shuttle posts its available (leading) and selected (trailing) instances as
   * semicolon-separated lists. An empty selection, or more than instNum instances, re-shows the
   * page with a warning; for example, with instNum 4, picking 5 instances shows the scalability
   * warning formatted with 4.
   */
  protected String onCustomizeInstsFromShuttle(PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();
    String selectedItems = request.getParameter("instances:trailing:items");
    // Both shuttle parameters must be present, because getList hands its text to StringTokenizer,
    // which throws NullPointerException on null.
    Vector availInsts = getList(request.getParameter("instances:leading:items"), ";");
    Vector selInsts = getList(selectedItems, ";");
    RacDB racDB = getPerfDetailsBean(info);
    String instNumParam = request.getParameter("instNum");
    int instNum = 4;
    if (instNumParam != null) {
      instNum = Integer.valueOf(instNumParam).intValue();
    }
    if ((selInsts == null) || (selInsts.size() == 0))
    {
      request.setAttribute("showWarning", "true");
      ResourceBundle bundle = NLSUtil.getBundle(RacCommonMsg.class.getName(), request);
      String msgType = "warning";
      String warningText = bundle.getString("NO_SELECTION_WARNING_TEXT");
      request.setAttribute("msgBox", setMessage(request, msgType, bundle.getString("SCALABILITY_WARNING_TITLE"), warningText));
      return getDefaultPage(info);
    }
    if ((selInsts != null) && (selInsts.size() > instNum))
    {
      request.setAttribute("showWarning", "true");
      ResourceBundle bundle = NLSUtil.getBundle(RacCommonMsg.class.getName(), request);
      String msgType = "warning";
      String warningText = bundle.getString("SCALABILITY_WARNING_TEXT");
      warningText = MessageFormat.format(warningText, new Object[] { new Integer(instNum) });
      request.setAttribute("msgBox", setMessage(request, msgType, bundle.getString("SCALABILITY_WARNING_TITLE"), warningText));
      return getDefaultPage(info);
    }
    // When the selection is valid it is stored on the bean and the browser is sent to the cancel
    // URL saved by setRequestAttributes, so the chart view reloads with the new instances.
    request.setAttribute("showWarning", "false");
    if ((racDB != null) && (selInsts != null)) {
      racDB.setSelInsts(selInsts);
    }
    if ((racDB != null) && (availInsts != null)) {
      racDB.setAvailInsts(availInsts);
    }
    String cancelUrl = racDB.getCustomizeCancelUrl();
    if (cancelUrl != null) {
      setPageForward(info, new PageForward(cancelUrl, true));
    }
    return getDefaultPage(info);
  }
  
  /**
   * Builds the URL of the customize view, carrying the target, type and current instNum, and
   * forwards to it. It returns null because navigation happens through the forward.
   */
  protected String onCustomize(PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();
    RacDB racDB = getPerfDetailsBean(info);
    String instNumParam = request.getParameter("instNum");
    int instNum = 4;
    if (instNumParam != null) {
      instNum = Integer.valueOf(instNumParam).intValue();
    }
    String pageUrl = "/em/console/rac/racPerfDetails";
    String targetName = racDB.getTargetName();
    String targetType = racDB.getTargetType();
    HashMap params = new HashMap();
    params.put("target", targetName);
    params.put("type", targetType);
    params.put("drillDown", "customize");
    params.put("instNum", String.valueOf(instNum));
    String url = URLUtil.getURL(pageUrl, params);
    if (url != null) {
      setPageForward(info, new PageForward(url, true));
    }
    return null;
  }
  
  protected String getCompartmentKey(PageInfo info)
  {
    return getShareableCompartmentKey(info);
  }
  
  /**
   * Splits on any of the delimiter characters and drops empty tokens, so "a;;b" gives [a, b] and
   * "" gives an empty Vector.
   */
  private Vector getList(String text, String delimiters)
  {
    StringTokenizer tokenizer = new StringTokenizer(text, delimiters);
    Vector list = new Vector();
    // The loop body is empty; each token is added in the update clause, after hasMoreTokens
    // confirms there is one.
    for (; tokenizer.hasMoreTokens(); list.addElement(tokenizer.nextToken())) {}
    return list;
  }
}
