/*
 * Builds the cache-coherency health page for a RAC database target. It fetches or creates a
 * RacHealth bean, cached under a key built from the "advanced" and "viewChoice" request
 * parameters, and fills the request attributes the JSP reads. Most of the work happens in
 * setRequestAttributes: it exposes the bean, builds a refresh URL, and renders the charts. Without
 * SVG it produces three image charts labelled from a resource bundle; with SVG it stores three
 * chart objects in the session. It also builds an interconnect drilldown link. The bean class and
 * the message class are loaded by name on first use and kept in static fields.
 */
package oracle.sysman.db.rac;

import java.io.IOException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.db.rac.util.RacChartDataSource;
import oracle.sysman.db.rac.util.RacDatabaseUtil;
import oracle.sysman.db.rac.util.RacLinesSVGChart;
import oracle.sysman.db.rac.util.RacTargetUtil;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.rac.perform.RacHealth;
import oracle.sysman.util.gui.TimeUtil;

import org.apache.log4j.Category;

public class RacHealthController extends RacBaseController
{
  private static Category s_log = Category.getInstance("db.rac");

  public static String[] SYSTAT_RAC = {
  "session logical reads",
  "global cache gets",
  "global cache converts",
  "global cache cr blocks received",
  "global cache current blocks received"};

  public String getDefaultPage(PageInfo pageInfo)
  {
    return "/rac/perform/healthOverview";
  }
  
  public Class getBeanClass(PageInfo pageInfo)
  {
    // The class is looaded by name once and kept in the static field; if it cannot be found,
    // loadClass turns that into a NoClassDefFoundError.
    if (racHealthClass == null)
      racHealthClass = loadClass("oracle.sysman.emo.rac.perform.RacHealth");
    return racHealthClass;
  }
  
  protected String getDefaultBeanName(PageInfo pageInfo)
  {
    return "racHealthBean";
  }
  
  /**
   * Returns the bean cached under getCacheName, falling back to getBean, which creates,
   * initializes and caches one; the result is null when getBean fails.
   */
  protected Object getHealthBean(PageInfo pageInfo)
  {
    Object managedBean = (RacHealth)getCachedObject(pageInfo,
        getCacheName(pageInfo));
    if (managedBean == null)
      managedBean = (RacHealth)getBean(pageInfo);
    return managedBean;
  }
  
  protected void setRequestAttributes(PageInfo pageInfo)
  {
    super.setRequestAttributes(pageInfo);
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession(true);
    request.setAttribute("needRefresh","true");
    // True whenever the "advanced" parameter is present at all, even with an empty value.
    boolean bAdvanced =
      (request.getParameter("advanced") != null) ? true : false;
    request.setAttribute("advanced", new Boolean(bAdvanced));
    RacHealth health = (RacHealth)getHealthBean(pageInfo);
    String beanName = getDefaultBeanName(pageInfo);
    request.setAttribute(beanName, health);
    // Automatic refresh
    setRefreshRequest(request, "15");
    // Set latest timestamp
    TimeUtil.setLatestFromTarget(request,
        health.getLastUpdatedTime(), getDestUrl(pageInfo));
    // Set Help topic
    Help.setHelpTopic(request, "rac_cs_cluster_cache_coherency_page");
    if (health != null)
      health.setAdvanced(bAdvanced);

    // The flag is published as the string "true" or "false", so the attribute is always set before
    // the refresh URL below reads it.
    if(health.getExcludeSys())
    	request.setAttribute("excludeSys", "true");
    else
    	request.setAttribute("excludeSys", "false");
    	
    String strUrl = request.getRequestURL().toString()+"?"+request.getQueryString();
    StringBuffer sb = new StringBuffer();
    sb.append(request.getContextPath());

    // The refresh URL re-enters racHealth with a doLoad event, carrying target and type plus any
    // view and refresh choices, so a reload keeps the current page state.
    sb.append("/console/rac/racHealth?target=");
    sb.append(URLUtil.encode(request.getParameter("target")));
    sb.append("&type=");
    sb.append(URLUtil.encode(request.getParameter("type")));
    sb.append("&event=");
    sb.append("doLoad");
    
    if(request.getParameter("viewChoice") != null){
    	sb.append("&viewChoice=");
        sb.append(URLUtil.encode(request.getParameter("viewChoice")));
    }
    
    if(request.getParameter("refreshChoice") != null){
    	sb.append("&refreshChoice=");
        sb.append(URLUtil.encode(request.getParameter("refreshChoice")));
    }

    if(request.getAttribute("excludeSys") != null){
    	sb.append("&excludeSys=");
        sb.append(URLUtil.encode((String) request.getAttribute("excludeSys")));
    }
    
    request.setAttribute("HORefreshURL", sb.toString());

    try{
      String viewChoice = request.getParameter("viewChoice");
      if(viewChoice == null)
        viewChoice = "CHART";
      // The database version is fetched from the EM connection only while the bean has none, so
      // each cached bean queries it once.
      if(health.getDbVersion() == null)
        health.setDbVersion(this.getEMConnection(pageInfo).getDBVersion());
      boolean version10iOrHigher = health.isVersion10iOrHigher();
      request.setAttribute("isGt10",new Boolean(version10iOrHigher));
      RacChartDataSource data =
        new RacChartDataSource(health.getTargetName(),
            health.getTargetType(),pageInfo);
      Locale locale  = NLSUtil.getClientLocale(request);
      data.setLocale(locale);
      // Without SVG, three image charts are set; the resource bundle labels identify them: chart
      // id "3" is the ratio chart in percent, "4" the transfer chart in blocks, and "5" the time
      // chart in milliseconds.
      if(!usingSVG(pageInfo)){
        if (racCommonMsgClass == null)
          racCommonMsgClass = loadClass("oracle.sysman.db.rsc.rac.RacCommonMsg");
        ResourceBundle msgBundle = NLSUtil.getBundle(racCommonMsgClass.getName(),
                                                  pageInfo.getServletRequest());
        request.setAttribute("coherencyChart1",
          data.getCoherencyDataSource("3"));
        request.setAttribute("chart1_ylabel",
          msgBundle.getString("PERC_UNIT"));
        request.setAttribute("chart1_header",
          msgBundle.getString("RATIO_HEADER"));
        request.setAttribute("chart1ImageMap",
          data.getCoherencyImgMapDataSource(pageInfo.getServletContext(),
          pageInfo.getServletRequest(),"3"));
        request.setAttribute("coherencyChart2",
          data.getCoherencyDataSource("4"));
        request.setAttribute("chart2_ylabel",
          msgBundle.getString("BLOCKS_UNIT"));
        request.setAttribute("chart2_header",
          msgBundle.getString("TRANSFER_HEADER"));
        request.setAttribute("chart2ImageMap",
          data.getCoherencyImgMapDataSource(pageInfo.getServletContext(),
          pageInfo.getServletRequest(),"4"));
        request.setAttribute("coherencyChart3",
          data.getCoherencyDataSource("5"));
        request.setAttribute("chart3_ylabel",
          msgBundle.getString("MS_UNIT"));
        request.setAttribute("chart3_header",
          msgBundle.getString("TIME_HEADER"));
        request.setAttribute("chart3ImageMap",
            data.getCoherencyImgMapDataSource(pageInfo.getServletContext(),
            pageInfo.getServletRequest(),"5"));
      }else{
        // In the SVG chart view this overrides the "true" set at the start of the method.
        if(viewChoice.equals("CHART")){
          request.setAttribute("needRefresh","false");
        }
        // Each SVG chart is stored in the session under its own key. The keys are joined with
        // commas in the order 5, 4, 3, for example "k5,k4,k3", so the page can find all three
        // charts.
        RacLinesSVGChart svgChart =
                data.getCoherencySVGChart(pageInfo.getServletContext(), request, "5");
        svgChart.setChartName("coherencyChart@5");
        String sessionkey = svgChart.getKey();
        session.setAttribute(svgChart.getKey(), svgChart);
        svgChart =
                data.getCoherencySVGChart(pageInfo.getServletContext(), request, "4");
        svgChart.setChartName("coherencyChart@4");
        sessionkey += ","+ svgChart.getKey();
        session.setAttribute(svgChart.getKey(), svgChart);
        svgChart =
                data.getCoherencySVGChart(pageInfo.getServletContext(), request, "3");
        svgChart.setChartName("coherencyChart@3");
        sessionkey += ","+ svgChart.getKey();
        session.setAttribute(svgChart.getKey(), svgChart);
        request.setAttribute("svgcoherencyChart", sessionkey);
      }
      // Set the Interconnect drilldown link
      HashMap parameters = new HashMap();
      // The drilldown points at the cluster named by the target's ClusterName property, on
      // site-map page 4. The "#dbintr" anchor is appended after the URL is built.
      parameters.put("target", RacTargetUtil.getPropValue( pageInfo,
             health.getTargetName(), health.getTargetType(), "ClusterName"));
      parameters.put("type", "cluster");
      parameters.put("event", "doLoad");
      
      parameters.put("pageNum", "4");
      String  dynTargetProp = RacDatabaseUtil.getDynPropValue(pageInfo,
				  health.getTargetName(), health.getTargetType(), "DBName");
		// The database filter is added only when the DBName dynamic property could be read.
		if (dynTargetProp != null)
		{
			parameters.put("filterDB", dynTargetProp);
		}
      String interconn_dest =
        URLUtil.getURL(request.getContextPath()
                       + "/console/rac/cluster/racClusterSitemap",
                       parameters);
      request.setAttribute("interconnDest",
        interconn_dest+"#dbintr");
    } catch(Exception e){
      RacTargetUtil.logStackTrace(s_log,
       "ERROR in RacHealthController.setRequestAttribute(): " + e.toString(), e);
    }
  }
  
  protected String onEvent(String event, PageInfo pageInfo)
    throws ServletException, IOException
  {
    String page = "";
    if (event.equals("changeRefreshChoice"))
    {
      page = onChangeRefreshChoice(pageInfo);
    }
    else if(event.equals("excludeSys"))
    {
    	// The request attribute gets the inverse of the bean's current exclusion flag, read before
    	// resetBean runs, and the default page is shown again.
    	HttpServletRequest request = pageInfo.getServletRequest();
    	RacHealth bean = (RacHealth)getHealthBean(pageInfo);
    	boolean exSys = bean.getExcludeSys();
        resetBean(pageInfo);
        if(exSys)
        	request.setAttribute("excludeSys", "false");
        else
        	request.setAttribute("excludeSys", "true");    	
    	page = getDefaultPage(pageInfo) ;
    }
    else
    {
      page = super.onEvent(event, pageInfo);
    }
    return page;
  }
  
  /**
   * A new bean is built only when nothing is cached under the current cache name. Request
   * properties are copied into the bean. In advanced mode the four lock data sources are also
   * populated; otherwise only the TABLE view populates the four per-instance data sources, and
   * that view passes tableView true to init.
   */
  protected Object getBean(PageInfo pageInfo)
  {
    RacHealth bean = null;
    boolean tableView = false;
    HttpServletRequest request = pageInfo.getServletRequest();
    boolean bAdvanced =
      (request.getParameter("advanced") != null) ? true : false;
    String viewChoice = request.getParameter("viewChoice");
    if(viewChoice == null)
      viewChoice = "CHART";
    bean = (RacHealth)getCachedObject(pageInfo,getCacheName(pageInfo));
    try
    {
      
      if (bean == null)
      {
        bean = (RacHealth)getBeanClass(pageInfo).newInstance();
        setBeanProperties(pageInfo, bean);
        bean.setAdvanced(bAdvanced);
        if (bAdvanced)
        {
          setBeanProperties(pageInfo, bean.getTopLibCacheLockDS());
          setBeanProperties(pageInfo, bean.getTopRowCacheLockDS());
          setBeanProperties(pageInfo, bean.getLibCacheLockDataSource());
          setBeanProperties(pageInfo, bean.getRowCacheLockDataSource());
        }
        else
        {
			if (viewChoice.equals("TABLE")){
				tableView = true;
			    setBeanProperties(pageInfo, bean.getTotalTransferByInstDS());
                setBeanProperties(pageInfo, bean.getCacheConvertByInstDS());
                setBeanProperties(pageInfo, bean.getCurBlkRequestByInstDS());
                setBeanProperties(pageInfo, bean.getCRBlkRequestByInstDS());
				
			}
        }
        bean.init(tableView,null);
      }
    }
    catch (Exception e)
    {
      RacTargetUtil.logStackTrace(s_log,
        "ERROR in RacHealthController.getBean(): " + e.toString(), e);
      // On any failure during creation the method returns null, and nothing is cached.
      bean = null;
    }
    
    // View choice, locale and context path are reapplied on every call, even to a cached bean, and
    // the bean is stored again under the same key.
    if (bean != null)
    {
        bean.setViewChoice(viewChoice);
        Locale locale = NLSUtil.getClientLocale(request);
        bean.setLocale(locale);
        String reqcontex = request.getContextPath();
        bean.setContextPath(reqcontex);
      setCachedObject(pageInfo, getCacheName(pageInfo), bean);
    }
    return bean;
  }
  
  public boolean isLoginRequired()
  {
    return true;
  }

  public Link[] getNavigatorPath(PageInfo pageInfo)
  {
    Vector links = new Vector();
    RacHealth bean = (RacHealth)getHealthBean(pageInfo);
    //Added for cluster and target links
    String clusterName = bean.getClusterName();
    String targetName = bean.getTargetName();
    // When the bean has no cluster name, it is read from the target's ClusterName property; a
    // missing target name becomes an empty string for the link texts.
    if(clusterName==null)
    	clusterName = RacTargetUtil.getPropValue( pageInfo,
    	  				  bean.getTargetName(), bean.getTargetType(), "ClusterName" );
    if(targetName==null)
    	targetName="";
    
    RacLinkFactory.addTargetLinks(pageInfo.getServletContext(), pageInfo.getServletRequest(), clusterName, targetName, 2, links);
    RacLinkFactory.addHealthOverviewLink(pageInfo, targetName, links);
    Link[] ret = new Link[links.size()];
    links.copyInto(ret);
    return ret;
  }
  
  /**
   * onSubmitForm(PageInfo pageInfo)
   * <pre>
   * only loads the bean, does not call super.onSubmitForm(pageInfo)
   * </pre>
   */
  protected Hashtable onSubmitForm(PageInfo pageInfo)
  {
    // Returns null when no bean can be built; otherwise an empty table.
    Object bean = getBean(pageInfo);
    if (bean == null)
      return null;
    
    HttpServletRequest request = pageInfo.getServletRequest();
    Hashtable hshParams = new Hashtable();

    return hshParams;
  }
  
  public String getPageHeader(PageInfo pageInfo)
  {
    return ((RacHealth)getHealthBean(pageInfo)).getHeader();
  }
  
  protected String getCompartmentKey(PageInfo pageInfo)
  {
    return getShareableCompartmentKey(pageInfo);
  }
  
  /**
   * The URL leads back to racHealth for the bean's target and type. refreshChoice and viewChoice
   * are added only when present in the request. setRequestAttributes uses it as the destination
   * for the latest-timestamp display.
   */
  private String getDestUrl(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    RacHealth bean = (RacHealth)getHealthBean(pageInfo);
    Hashtable params = new Hashtable();
    params.put("target", bean.getTargetName());
    params.put("type", bean.getTargetType());
    params.put("event", "doLoad");
    String parmStr = request.getParameter("refreshChoice");
    if (parmStr != null)
      params.put("refreshChoice", parmStr);
    parmStr = request.getParameter("viewChoice");
    if (parmStr != null)
      params.put("viewChoice", parmStr);
    return URLUtil.getURL(request.getContextPath() +
      "/console/rac/racHealth", params);
  }
  
  /**
   * Each combination of mode and view gets its own cached bean. For example, no "advanced" and no
   * viewChoice gives "racHealthBean@false@CHART", while "advanced" present with TABLE gives
   * "racHealthBean@true@TABLE".
   */
  protected String getCacheName(PageInfo pageInfo)
  {
    boolean bAdvanced = false;
    
    HttpServletRequest request = pageInfo.getServletRequest();
    if (request.getParameter("advanced") != null)
      bAdvanced = true;
    String viewChoice = request.getParameter("viewChoice");
    if(viewChoice == null)
      viewChoice = "CHART";
    String beanName = getDefaultBeanName(pageInfo) + "@" + bAdvanced + "@"+viewChoice;
    return beanName;
  }

  static Class racHealthClass;
  static Class racCommonMsgClass;
  /**
   * Turns a missing class into NoClassDefFoundError, so callers never handle a checked exception.
   */
  static Class loadClass(String className) {
      try {
          return Class.forName(className);
      }
      catch (ClassNotFoundException e) {
          throw new NoClassDefFoundError(e.getMessage());
      }
  }
}
