/*
 * Serves the per-instance drill-down pages of a cluster database health view. It keeps one
 * RacHealth bean per cache key, and getCacheName builds that key from the request. getBean creates
 * and initialises the bean on first use, and getDrillDownsBean reuses it afterwards.
 * setRequestAttributes fills the request for rendering: help topic, title, filters and one of two
 * outputs. For metric drill-downs that output is a chart (image data source or SVG chart held in
 * the session); for other drill-downs it is refresh and latest-time settings. onEvent handles
 * filter, sort, exclude-system and cancel events, and several branches end in a redirect built
 * from the current request parameters.
 */
package oracle.sysman.db.rac;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.db.rac.util.RacChartDataSource;
import oracle.sysman.db.rac.util.RacDatabaseUtil;
import oracle.sysman.db.rac.util.RacLinesSVGChart;
import oracle.sysman.db.rac.util.RacTargetUtil;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.chart.EmChartImageMapDataSource;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.perf.metric.rt.DbFilter;
import oracle.sysman.emo.perf.metric.rt.DbFilterItem;
import oracle.sysman.emo.rac.perform.RacHealth;
import oracle.sysman.util.gui.TimeUtil;

import org.apache.log4j.Category;

/**
 * Uses inherited helpers such as getCachedObject, setCachedObject, setBeanProperties,
 * setPageForward, usingSVG and setRefreshRequest; each public or protected method here is a
 * callback the base controller invokes for a page request.
 */
public class RacDrillDownsController extends RacBaseController
{


    // Logger instance.
    private static Category s_log = 
        Category.getInstance("db.rac");

    // Lazily resolved classes
    static Class racHealthClass;
    /**
     * Both Class holders start null and are filled by classForName the first time a use site finds
     * them null, so later calls skip the name lookup.
     */
    static Class racCommonMsgClass;

    /***************************************************************************
     * The default page to show
     *
     * @return String containing the default page 
     *
     * @param PageInfo - standard servlet page info 
     ***************************************************************************/
    public String getDefaultPage(PageInfo info)
    {
        // Most onEvent branches also return this path as the next page, even when a page forward
        // has already been set.
        return "/rac/perform/drillDown";
    }


    /***************************************************************************
     * The class of the bean to use in this controller
     *
     * @return Class containing the bean class
     * @param PageInfo - standard servlet page info 
     ***************************************************************************/
    public Class getBeanClass(PageInfo info)
    {
	// Loads the bean class by name on the first call only; a missing class surfaces as
	// NoClassDefFoundError from classForName.
	return (racHealthClass == null) ? (racHealthClass = classForName("oracle.sysman.emo.rac.perform.RacHealth")) : racHealthClass;
    }


    /***************************************************************************
     * The name of the bean to use in this controller
     *
     * @return String containing the controller default bean name 
     * @param PageInfo - standard servlet page info 
     ***************************************************************************/
    public String getDefaultBeanName(PageInfo info)
    {
        // Used both as the request attribute name for the bean and as the first segment of every
        // key built by getCacheName.
        return "racHealthBean";
    }


    /***************************************************************************
     * Set request attributes
     *
     * @param PageInfo - standard servlet page info 
     ***************************************************************************/
    protected void setRequestAttributes(PageInfo info)
    {
        // Base attributes are set first, so any attribute set below under the same name replaces
        // the base value.
        super.setRequestAttributes(info);

        HttpServletRequest req = info.getServletRequest();
        // Creates the session if there is none, because the SVG chart branch below stores the
        // chart object in it.
        HttpSession sess = req.getSession(true);

        // Default help topic; the segStats and cacheTransfer branches below replace it with a
        // page-specific topic.
        Help.setHelpTopic(req,
                          "rac_cs_cluster_cache_coherency_instances_page");

        req.setAttribute("needRefresh", 
                         "true");

        // The request parameter takes precedence; when it is absent, the drill-down remembered in
        // the cached bean keeps the page on its current view.
        String drillDown = req.getParameter("drillDown");

        RacHealth bean = getDrillDownsBean(info);

        if (drillDown == null)
            drillDown = bean.getDrillDown();

        if (drillDown.equals("segStats"))
        {
            Help.setHelpTopic(req,
                      "rac_cs_segment_statistics_page");
        }
        else if (drillDown.equals("cacheTransfer"))
        {
            Help.setHelpTopic(req,
              "rac_cs_cluster_cache_transfer_page");

            // Builds a link to page 4 of the cluster sitemap, filtered by the database name and
            // anchored at #dbintr, for the cache-transfer page to use.
            HashMap params = new HashMap();
            params.put("target",
                       RacTargetUtil.getPropValue(info,
                       bean.getTargetName(),
                       bean.getTargetType(),
                       "ClusterName"));
            params.put("type",
                       "cluster");
            params.put("event",
                       "doLoad");
            params.put("pageNum", "4");
            params.put("filterDB",
                       RacDatabaseUtil.getDynPropValue(info, bean.getTargetName(), bean.getTargetType(), "DBName"));
            req.setAttribute("interconnDest",
                String.valueOf(URLUtil.getURL(req.getContextPath() +
                "/console/rac/cluster/racClusterSitemap", params)) +
                "#dbintr");
        }

        String dataDisplay = req.getParameter("viewChoice");
        
        if (dataDisplay == null)
            dataDisplay = "CHART";

        // Reset init partially if command is not sort
        boolean setDefaults = true;

        // Only a sort event keeps the current filter and ordering; every other request rebuilds
        // them from the request parameters.
        String event = req.getParameter("event");

        if (event != null && event.equals("sort"))
            setDefaults = false;

        if (setDefaults)
        {
            // Resets the segment-statistics filter from topBy and excludeSys, then re-sorts by the
            // bean's current topBy so the table matches the rebuilt filter.
            setInitialState(info, bean);
            // Get the default sort order.
            int sortBy = bean.getSortBy(bean.getTopBy());

            if (drillDown.equals("segStats"))
            {
                bean.getSegStatsByInstDS().setSortBy(sortBy);
                bean.getSegStatsByInstDS().sort(sortBy, false);
            }
        }

        // The page reads the flag as the string "true" or "false" rather than as a boolean.
        boolean excludeSys = bean.getExcludeSys();

        if (excludeSys == false)
            req.setAttribute(
                    "excludeSys",
                    "false");
        else
            req.setAttribute(
                    "excludeSys",
                    "true");

        // Rebuilds the current URL with its query string so a cancel on the segment-statistics
        // view returns to exactly this request.
        String refreshUrl = req.getRequestURL().toString() + "?" + req.getQueryString();
        bean.getSegStatsByInstDS().setCancelURL(refreshUrl);

        try
        {
            // place ds in context
            req.setAttribute(getDefaultBeanName(info), bean);

            req.setAttribute("drillDown", drillDown);
            req.setAttribute("drillDownTitle", 
                    getDrilldownString(drillDown, req));

            // Set up the filter for segStats
            String instFilter =
                req.getParameter("instanceFilter");

            if (instFilter != null)
            {
                bean.setInstanceFilter(instFilter);
            }

            String localInstFilter =
                req.getParameter("localInstance");

            if(localInstFilter !=null)
            {
                bean.setLocalInstanceFilter(localInstFilter);
            }

            // These seven metric keys take the chart branch. Every other drill-down (segStats,
            // cacheTransfer, totalTransfer and the rest) takes the non-chart branch below.
            if (drillDown.equals("AVGCRTIME") ||
                drillDown.equals("AVGCURTIME") ||
                drillDown.equals("CRRATIO") ||
                drillDown.equals("CURRATIO") ||
                drillDown.equals("TOTAL") ||
                drillDown.equals("PHYSICAL") ||
                drillDown.equals("LOGICAL"))
            {
                req.setAttribute("isChart", "true");

                // set up refresh time
                setRefreshRequest(req, "15");

                // Set up chart

                // Create a data source
                RacChartDataSource chartDS = 
                        new RacChartDataSource(bean.getTargetName(), 
                                        bean.getTargetType(),
                                        info);
                chartDS.setLocale(NLSUtil.getClientLocale(req));
                        
                Object newDs = null;

                String instNumParam =
                        req.getParameter("instNum");
                // Number of instances charted. It defaults to 4, and a non-numeric value such as
                // "abc" also falls back to 4, while "6" yields 6. No range check is applied.
                int instNum = 4;

                if(instNumParam != null)
                {
                    try
                    {
                        instNum = Integer.valueOf(instNumParam).intValue();
                    }
                    catch(Exception e)
                    {
                        instNum = 4;
                    }
                }

                if(bean.getSelInsts() != null)
                {
                    // Hands the data source its own ArrayList built from the bean's selected
                    // instances, so changes on either side do not alter the other's list.
                    chartDS.setSelInsts(
                            new ArrayList(bean.getSelInsts()));
                }

                chartDS.setInstNum(instNum);

                // Image charts put the data source and its image map straight into the request.
                // SVG charts are stored in the session and only their key goes into the request,
                // so the render step can look the chart up later.
                if (!usingSVG(info))
                {
                    newDs = chartDS.getCoherencyDetailDataSource(drillDown);
                    req.setAttribute("coherencyDetailChart", newDs);

                    EmChartImageMapDataSource instImgMap =
                            chartDS.getCoherencyInstImgMapDataSource(info.getServletContext(),
                            req, drillDown);

                    req.setAttribute("instImageMap", instImgMap);

                    ResourceBundle rb = NLSUtil.getBundle(((racCommonMsgClass == null) ? 
			(racCommonMsgClass  = classForName("oracle.sysman.db.rsc.rac.RacCommonMsg")) : 
			racCommonMsgClass).getName(), req);

                    // Looks up the drill-down under code "3", then "5", then "4". The first
                    // non-null result picks the percent, millisecond or blocks unit label, and if
                    // none matches, yaxislabel is left unset.
                    String do_me = 
                        chartDS.mapCCCName("3", drillDown);

                    if (do_me != null)
                    {
                        req.setAttribute("yaxislabel",
                                rb.getString("PERC_UNIT"));
                    }
                    else
                    {
                        do_me = chartDS.mapCCCName("5", drillDown);

                        if (do_me != null)
                        {
                            req.setAttribute("yaxislabel",
                                    rb.getString("MS_UNIT"));
                        }
                        else
                        {
                            do_me = chartDS.mapCCCName("4", drillDown);
                            if (do_me != null)
                            {
                                req.setAttribute("yaxislabel",
                                        rb.getString("BLOCKS_UNIT"));
                            }
                        }
                    }
                }
                else
                {
                    RacLinesSVGChart newChart =
                        chartDS.getCoherencyDetailSVGChart(info.getServletContext(), req, drillDown);
                    newChart.setDrillDown(drillDown);
                    // The name joins a fixed prefix and the drill-down, for example
                    // "coherencyDetailChart@CRRATIO".
                    newChart.setChartName(
                            "coherencyDetailChart" + "@" + drillDown);
                    sess.setAttribute(newChart.getKey(), newChart);

                    // a key is passed to the page for chart render
                    req.setAttribute("coherencyDetailChart", newChart.getKey());
                }

                // Fetched for both chart styles; this copy labels the top-N instance data source.
                // The image-chart branch builds a separate one for the request.
                EmChartImageMapDataSource instImgMap =
                        chartDS.getCoherencyInstImgMapDataSource(info.getServletContext(),
                        req, drillDown);

                ResourceBundle rb = NLSUtil.getBundle(((racCommonMsgClass == null) ? 
		  (racCommonMsgClass  = classForName("oracle.sysman.db.rsc.rac.RacCommonMsg")) : 
		  racCommonMsgClass).getName(), req);

                // The top-instance list is written straight into the bean's field; when it is
                // present, the page offers customisation and an intro text whose {0} is instNum,
                // for example 4.
                bean.m_topNInstsList = chartDS.getTopInstsList();

                if (bean.m_topNInstsList != null)
                {
                    if(instImgMap != null)
                    {
                        bean.getRacTopNInstsDS().setNameMap(instImgMap);
                    }

                    req.setAttribute("showCustomize", Boolean.TRUE);
                    MessageFormat mf = 
                        new MessageFormat(rb.getString(
                                "SCALABILITY_INTRO_TEXT"));
                    String scalabilityText =
                        mf.format(new Object[]{new Integer(instNum)});
                    req.setAttribute("introText", 
                            scalabilityText);

                    // With no explicit instance selection, the default top chart is chosen from
                    // instNum.
                    if (bean.getSelInsts() == null || 
		        bean.getSelInsts().size() == 0)
                    {
                        setDefaultTopChart(bean, instNum);
                    }
                }

                // Set customize link url

                Hashtable urlParams = new Hashtable();

                // This URL carries target, type, drillDown, refreshChoice (if given) and instNum,
                // so cancelling customisation restores the same chart. It uses the fixed "/em"
                // prefix rather than the request context path.
                urlParams.put("target", 
                    bean.getTargetName());
                urlParams.put("type",
                    bean.getTargetType());
                urlParams.put("drillDown", drillDown);
                String rChoice = req.getParameter("refreshChoice");
                if (rChoice != null)
                    urlParams.put("refreshChoice",
                        rChoice);

                if (chartDS != null)
                    urlParams.put("instNum", 
                        String.valueOf(instNum));

                String CLinkUrl =
                    URLUtil.getURL("/em/console/rac/racDrillDowns", 
                        urlParams);
                bean.setCustomizeCancelUrl(CLinkUrl);
            }
            else
            {
                // The non-chart views refresh through the three-argument form, and their
                // latest-time display links back to getDestUrl, which reloads the same drill-down
                // with its current parameters.
                setRefreshRequest(req, "15", false);

                TimeUtil.setLatestFromTarget(req, bean.getLastUpdatedTime(),
                        getDestUrl(info));

                req.setAttribute("isChart", "false");
            }
        }
        catch (Exception e)
        {
            // Any failure in this block is only logged, so attributes set before the failure
            // remain and the ones after it are missing when the page renders.
            s_log.info("RacDrillDownsController:Can't set request attributes" +
	      e.getMessage());
        }
    }


    /***************************************************************************
     * Process the specified event.
     *
     * @return String next page 
     *
     * @param String event to process
     * @param PageInfo - standard servlet page info 
     *
     * @exception ServletException
     * @exception IOException
     ***************************************************************************/
    protected String onEvent(String event, PageInfo info) 
        throws ServletException, IOException
    {
        String nextPage = null;
        HttpServletRequest req = info.getServletRequest();
        RacHealth bean = getDrillDownsBean(info);
        String currentPage = getDefaultPage(info);


        // Dispatches on the event name; names not handled here go to the base controller.
        if (event.equals("cancel"))
        {
            nextPage = onCancel(info);
        }
        else if (event.equals("filterInstance"))
        {
            String instanceFilter = 
                req.getParameter("instanceFilter");

            // If all of the instances are of interest, then reload
            // the page
            if (instanceFilter != null && instanceFilter.equals("ALL"))
            {
                HashMap urlParams = new HashMap();

                urlParams.put("target",
                    bean.getTargetName());
                urlParams.put("type",
                    bean.getTargetType());
                urlParams.put("event",
                    "doLoad");

                boolean exSys = bean.getExcludeSys();
                if (exSys != true)
                    urlParams.put("excludeSys", 
                                  "false");

                urlParams.put("topBy",
                        bean.getTopBy());
                
                String rChoice = req.getParameter("refreshChoice");
                if (rChoice != null)
                    urlParams.put("refreshChoice", 
                        rChoice);

                String nextUrl =
                    URLUtil.getURL(req.getContextPath() +
                    "/console/rac/racSegStats", urlParams);

                setPageForward(info,new PageForward(nextUrl, true));
                return null;
            }
            else
            {
                // Any other value, including null, becomes the bean's instance filter and the page
                // redisplays.
                bean.setInstanceFilter(instanceFilter);
                nextPage = getDefaultPage(info);
            }
        }
        else if (event.equals("topBy"))
        {
            String filterByReq = 
                req.getParameter("topBy");
            // Maps the requested name to a sort index, then stores the bean's canonical name for
            // that index via the int overload of getSortBy.
            int sortBy = bean.getSortBy(filterByReq);

            bean.setTopBy(bean.getSortBy(sortBy));

            // Built with third argument 25, whereas setInitialState uses 0; the first argument is
            // the sort index minus 3, as there.
            DbFilter filter = 
                new DbFilter(sortBy -3 , 25, 25);
            filter.addFilterItem(new DbFilterItem("excludeSys", 
                             0, 
                             Boolean.valueOf(bean.getExcludeSys())));
            bean.setDbFilter(filter);

            bean.getSegStatsByInstDS().setSortBy(sortBy);
            bean.getSegStatsByInstDS().sort(sortBy, false);

            // Re-sorting alone is not enough; onReload re-reads request properties and
            // re-initialises the segment statistics.
            return onReload(info);
        }
        else if (event.equals("filterLocalInstance"))
        {
            // Returns paging to the first row so the newly filtered list is shown from its start.
            bean.getCacheTransferByInstDS().setIndexOfFirstVisibleRow(0);
            String localInstFilter =
                req.getParameter("localInstance");

            bean.setLocalInstanceFilter(localInstFilter);
            nextPage = getDefaultPage(info);
        }
        else if (event.equals("excludeSys"))
        {
            // The old flag is read before resetBean. The inverse is stored as a request attribute,
            // which setInitialState prefers over the excludeSys parameter, so the toggled value
            // takes effect.
            boolean excludeOld = bean.getExcludeSys();
            resetBean(info);

            if (excludeOld == true)
                req.setAttribute("excludeSys", 
                    "false");
            else
                req.setAttribute("excludeSys", 
                    "true");

            // The destination URL and the name excludeSys go to ParamUtil.appendParams; the
            // redirect is set only when a URL comes back.
            String nextUrl = ParamUtil.appendParams(getDestUrl(info),
                    "excludeSys", req);

            if (nextUrl != null)
                setPageForward(info,new PageForward(nextUrl, true));

            return getDefaultPage(info);
        }
        else
        {
            nextPage = super.onEvent(event, info);
        }

        return nextPage;
    }

    /**************************************************************************
     * Perform a refresh of data
     *
     * @param PageInfo - standard servlet page info 
     **************************************************************************/
    protected String onReload(PageInfo info)
    {
        // Copies request parameters onto the bean and its segment-statistics data source, then
        // partially re-initialises only the segStats part. Any exception is swallowed and the
        // default page is still returned.
        try {
            RacHealth bean = getDrillDownsBean(info);
            setBeanProperties(info, bean);
            setBeanProperties(info, bean.getSegStatsByInstDS());
            bean.init(true, "segStats");

        } catch(Exception e) {
        }

        return getDefaultPage(info);

    }
    /**
     * Returns "" for a null drill-down. The named views map to fixed bundle keys, and metric keys
     * fall through to a localized metric name joined directly to a "by instance" suffix.
     */
    private String getDrilldownString(String drillDown, HttpServletRequest req)
    {
        String title = "";

        if (drillDown == null)
            return title;

        ResourceBundle rb = NLSUtil.getBundle(((racCommonMsgClass == null) ? 
				     (racCommonMsgClass  = classForName("oracle.sysman.db.rsc.rac.RacCommonMsg")) : 
			              racCommonMsgClass).getName(), req);
        if (drillDown.equals("totalTransfer"))
        {
            title= rb.getString("TOTAL_TRANSFER_BY_INST");
        }
        else if (drillDown.equals("libraryCache"))
        {
            title = rb.getString("LIBRARY_CACHE_LOCK_BY_INST");
        }
        else if (drillDown.equals("rowCache"))
        {
            title = rb.getString("ROW_CACHE_LOCK_BY_INST");
        }
        else if (drillDown.equals("cacheConvert"))
        {
            title = rb.getString("GLOBAL_CACHE_CONVERT_BY_INST");
        }
        else if (drillDown.equals("curBlkRequest"))
        {
            title = rb.getString("TIME_HEADER") + 
             rb.getString("BYINST");
        }
	else if (drillDown.equals("CRBlkRequest"))
        {
            title = rb.getString("TRANSFER_HEADER") + 
             rb.getString("BYINST");
        }
        else if (drillDown.equals("segStats"))
        {
            title = rb.getString("SEG_STATS_BY_INST");
        }
        else if (drillDown.equals("cacheTransfer"))
        {
            //cachetransfer title
            String transferType = req.getParameter("transferType");
            // A missing transferType or AVGCURTIME gives the current-block title; any other value
            // gives the CR title.
            if (transferType == null)
                transferType = "AVGCURTIME";

            title = rb.getString("CUR_CACHE_TRANSFER_BY_INST");
            if (!transferType.equals("AVGCURTIME"))
            {
                title = rb.getString("CR_CACHE_TRANSFER_BY_INST");
            }
        }
        else if (drillDown.equals("PHYSICAL") ||
                 drillDown.equals("TOTAL"))
        {
            // PHYSICAL and TOTAL are titled as compared against logical reads; the other metrics,
            // such as CRRATIO, use the plain suffix in the final branch.
            title = RacTargetUtil.getNLSCCC(req, drillDown) + 
                rb.getString("VS_LOGREADS_BYINST");
        }
        else
        {
            title = RacTargetUtil.getNLSCCC(req, drillDown) + 
                rb.getString("BYINST");
        }

        return title;
    }

    protected RacHealth getDrillDownsBean(PageInfo info)
    {
        // Looks up the bean under the key for the current request; on a miss getBean builds,
        // initialises and caches one. The result is null when getBean failed.
        RacHealth bean = 
            (RacHealth) getCachedObject(info, getCacheName(info));


        if (bean == null)
        {
            bean = (RacHealth) getBean(info);
        }
        return bean;
    }

    /**
     * Get an active bean for this page.  This will be used to contain the
     * current properties for the customization panel.
     *
     * @param PageInfo - the standard servlet page info
     * @return - a bean instance
     */
    protected Object getBean(PageInfo info)
    {
        HttpServletRequest req = info.getServletRequest();

        // Presence of the parameter alone turns advanced on, even with an empty value.
        boolean advanced = 
            (req.getParameter("advanced") != null) ? true : false;
 

        String drillDown = null;
        String dataDisplay = null;

        // A cached bean skips all initialisation below but still gets its per-request fields
        // updated and is re-cached.
        RacHealth bean =
                            (RacHealth) getCachedObject(info, getCacheName(info));

        drillDown = req.getParameter("drillDown");

        // Same default as getCacheName, so lookups and stores agree on the key.
        if (drillDown == null)
            drillDown = "totalTransfer";

        dataDisplay = req.getParameter("viewChoice");

        if (dataDisplay == null)
            dataDisplay = "CHART";

        try
        {
            if(bean == null)
            {
                // Set when only part of the bean needs initialising
                boolean partialInit = false;

                // getBeanClass can throw NoClassDefFoundError, an Error, which the
                // catch(Exception) below does not intercept.
                bean = (RacHealth) getBeanClass(info).newInstance();
                setBeanProperties(info, bean);
                bean.setAdvanced(advanced);

                // Advanced mode loads the four lock data sources. Otherwise only the data sources
                // of the chosen view are prepared, and partialInit tells init that only part of
                // the bean needs loading. A chart view of any other drill-down leaves partialInit
                // false, so init does a full load.
                if (advanced)
                {
                    setBeanProperties(info, bean.getTopLibCacheLockDS());
                    setBeanProperties(info, bean.getTopRowCacheLockDS());
                    setBeanProperties(info, bean.getLibCacheLockDataSource());
                    setBeanProperties(info, bean.getRowCacheLockDataSource());
                }
                else
                {
                    if (drillDown.equals("segStats"))
                    {
                        partialInit = true;
                        setBeanProperties(info, bean.getSegStatsByInstDS());
                        // Sets the segment-statistics filter before init so that it is already
                        // present when init loads that data.
                        setInitialState(info,bean);
                    }
                    else if (drillDown.equals("cacheTransfer"))
                    {
                        partialInit = true;
                        setBeanProperties(info, bean.getCacheTransferByInstDS());

                        String transferType = 
                                req.getParameter("transferType");

                        if (transferType == null)
                            transferType = "AVGCURTIME";

                        bean.getCacheTransferByInstDS().setTransferType(transferType);
                    }
                    else if (dataDisplay.equals("TABLE"))
                    {
                        partialInit = true;
                        setBeanProperties(info, bean.getTotalTransferByInstDS());
                        setBeanProperties(info, bean.getCacheConvertByInstDS());

                        setBeanProperties(info, bean.getCurBlkRequestByInstDS());
                        setBeanProperties(info, bean.getCRBlkRequestByInstDS());
                    }
                }

                bean.init(partialInit, drillDown);

                // After loading, segStats gets its instance filter list from column 0 and the
                // default sort order, while cacheTransfer starts on its first row and gets its
                // local-instance filter list.
                if (drillDown.equals("segStats"))
                {
                    bean.setInstanceFilterList(bean.getSegStatsByInstDS().getFilterList(0));
                    bean.getSegStatsByInstDS().setContextPath(req.getContextPath());

                    // Set up default sort by
                    int sortByInit = bean.getSortBy(bean.getTopBy());
                    bean.getSegStatsByInstDS().setSortBy(sortByInit);
                    bean.getSegStatsByInstDS().sort(sortByInit, false);
                }
                else if (drillDown.equals("cacheTransfer"))
                {
                    bean.getCacheTransferByInstDS().setIndexOfFirstVisibleRow(0);
                    bean.setLocalInstanceFilterList(bean.getCacheTransferByInstDS().getFilterList(0));
                }
            }
        } 
        catch(Exception e)
        {
            // On failure the error is logged with its stack trace and nothing is cached, so the
            // next request tries to build the bean again.
            RacTargetUtil.logStackTrace(s_log,
                "ERROR in RacDrillDownsController.getBean(): " + e.toString(),
                e);
            bean = null;
        }

        if (bean != null)
        {
            // Each request re-stamps the drill-down, context path, view choice and page info,
            // because the same cached bean serves many requests.
            bean.setDrillDown(drillDown);
            bean.setContextPath(req.getContextPath());

            bean.setViewChoice(dataDisplay);

            bean.getCacheTransferByInstDS().setPageInfo(info);

            setCachedObject(info, getCacheName(info), bean);
        }
        return bean;
    }

    protected void onSort(PageInfo info)
        throws ServletException, IOException
    {
        super.onSort(info);
    }

    public Link[] getNavigatorPath(PageInfo info)
    {   
        // Builds the breadcrumb trail: target links, then the health overview for the current view
        // choice, then this drill-down titled by getDrilldownString.
        HttpServletRequest req = info.getServletRequest();
        String drillDown = req.getParameter("drillDown");
        if (drillDown == null)
            drillDown = getDrillDownsBean(info).getDrillDown();
        Vector links = new Vector();

        RacHealth bean = getDrillDownsBean(info);
        String clusterName = bean.getClusterName();
        String targetName = bean.getTargetName();

        // Falls back to the ClusterName property of the target when the bean has no cluster name.
        if (clusterName == null)
            clusterName =
                RacTargetUtil.getPropValue(info, bean.getTargetName(), bean.getTargetType(),
                "ClusterName");

        if (targetName == null)
            targetName = "";

        RacLinkFactory.addTargetLinks(info.getServletContext(), 
            info.getServletRequest(), 
            clusterName, 
            targetName,
            2,
            links);

        String viewChoice = bean.getViewChoice();
        if (viewChoice == null)
            viewChoice = "CHART";

        RacLinkFactory.addHealthOverviewLink(info.getServletContext(), 
            info.getServletRequest(), targetName, viewChoice, links);

        RacLinkFactory.addDrillDownsLink(info, targetName, links,
                getDrilldownString(drillDown, req));

        // Copies the Vector into an array of exactly its size.
        Link[] nav = new Link[links.size()];

        links.copyInto(nav);

        return nav;
    }

    /**
     * Get the cache name of the bean for this page.
     *
     * @param PageInfo - the standard servlet page info
     **/
    protected String getCacheName(PageInfo info)
    { 
        // Key example with no parameters: "racHealthBean@false@CHART". cacheTransfer gives
        // "racHealthBean@false@CHART@cacheTransfer@AVGCURTIME" by default, and segStats with
        // advanced gives "racHealthBean@true@CHART@segStats". All other drill-downs share one bean
        // per advanced/view pair.
        HttpServletRequest req = info.getServletRequest();

        String drillDown = null;
        String dataDisplay = null;
        boolean advanced =
            (req.getParameter("advanced") != null) ? true : false;
 
        dataDisplay = req.getParameter("viewChoice");
        if (dataDisplay == null)
            dataDisplay = "CHART";
 
        drillDown = req.getParameter("drillDown");
        if (drillDown == null)
            drillDown = "totalTransfer";

        if (drillDown.equals("cacheTransfer"))
        {
            String transferType =
              req.getParameter("transferType");
            if (transferType == null)
                transferType = "AVGCURTIME";

            return getDefaultBeanName(info) + "@" +
                advanced + "@" + dataDisplay + "@" + drillDown + "@" + transferType;
        }
        else if (drillDown.equals("segStats"))
        {
            return getDefaultBeanName(info) + "@" + advanced + "@" +
                dataDisplay + "@" + drillDown;
        }
        else
        {
            return getDefaultBeanName(info) + "@" +
                advanced + "@" + dataDisplay;
        }
    }

    /***************************************************************************
     * Return the drill-down title for the page
     *
     * @returns - the drill-down title for this page.
     ***************************************************************************/
    public String getPageHeader(PageInfo info)
    {
        // Uses the same title logic as the breadcrumb, so the header and the last navigator link
        // match.
        HttpServletRequest req = info.getServletRequest();
        String drillDown = req.getParameter("drillDown");
        if (drillDown == null)
            drillDown = getDrillDownsBean(info).getDrillDown();
        return getDrilldownString(drillDown, req);
    }

    /***************************************************************************
     * Cancel button was pressed so go back to the health overview page.
     *
     * @param PageInfo - the standard servlet page info
     * @return - The default page
     ***************************************************************************/
    protected String onCancel(PageInfo info)
    {
        // Redirects to the health overview for the same target, keeping the bean's view choice
        // when one is set.
        HttpServletRequest req = info.getServletRequest();
        RacHealth bean = getDrillDownsBean(info);

        String viewChoice = bean.getViewChoice();
        Hashtable urlParams = new Hashtable();
        String targetUrl;

        urlParams.put("target", bean.getTargetName());
        urlParams.put("type", bean.getTargetType());
        if (viewChoice != null)
        {
            urlParams.put("viewChoice", viewChoice);
        }
        targetUrl =
                URLUtil.getURL(req.getContextPath() +
                "/console/rac/racHealth", urlParams);

        if (targetUrl != null)
            setPageForward(info, new PageForward(targetUrl, true));

        return getDefaultPage(info);
    }

    /**
     * This override establishes a compartment key that is
     * accessible between a parent and its children page.
     *
     * @param PageInfo - standard servlet page info
     * @return - a shareable compartment key
     */
    protected String getCompartmentKey(PageInfo info)
    {
        return getShareableCompartmentKey(info);
    }

    /**
     * Rebuilds this page's URL with the doLoad event and only those optional parameters present in
     * the request. Absent ones are omitted, so their defaults apply on reload.
     */
    private String getDestUrl(PageInfo info)
    {
        HttpServletRequest req = info.getServletRequest();
        String drillDown = req.getParameter("drillDown");
        RacHealth bean = getDrillDownsBean(info);
        if (drillDown == null)
            drillDown = bean.getDrillDown();
 
        Hashtable urlParams = new Hashtable();
        String targetUrl;

        urlParams.put("target", bean.getTargetName());
        urlParams.put("type", bean.getTargetType());
        urlParams.put("event",
                      "doLoad");
        urlParams.put("drillDown", drillDown);
        String rChoice = req.getParameter("refreshChoice");
        if (rChoice != null)
            urlParams.put("refreshChoice", rChoice);

        String vChoice = req.getParameter("viewChoice");
        if (vChoice != null)
            urlParams.put("viewChoice", vChoice);

        String transferType =
            req.getParameter("transferType");
        if (transferType != null)
             urlParams.put("transferType", transferType);

        String localInst =
            req.getParameter("localInstance");
        if (localInst != null)
             urlParams.put("localInstance", localInst);

        String topBy =
                    req.getParameter("topBy");
        if (topBy != null)
            urlParams.put("topBy", topBy);

        String instFilter =
                    req.getParameter("instanceFilter");
        if (instFilter != null)
            urlParams.put("instanceFilter",
                instFilter);


        targetUrl =
                URLUtil.getURL(req.getContextPath() +
                "/console/rac/racDrillDowns", urlParams);

        return targetUrl;
    }


    /**
     * Set the initial segment statistics filter state of the bean
     *
     * @param info - standard servlet page info
     * @param bean - the bean to initialise
     ***************************************************************************/
    private void setInitialState(PageInfo info, RacHealth bean)
    {
        HttpServletRequest req = info.getServletRequest();
        // A request attribute set by the excludeSys event takes precedence over the parameter.
        // When both are null, the bean's current flag is left unchanged.
        String excludeSystem = (String) req.getAttribute("excludeSys");

        if (excludeSystem == null)
        excludeSystem =
            req.getParameter("excludeSys");

        // topBy defaults to 3, which makes the filter's first argument 0. A blank parameter such
        // as "   " trims to length 0 and keeps that default.
        int topBy = 3;
        String topByParm =
                req.getParameter("topBy");
        if ((topByParm != null) && (topByParm.trim().length() != 0))
        {
            topBy = bean.getSortBy(topByParm);
            bean.setTopBy(bean.getSortBy(topBy));
        }
  
        DbFilter filter =
                new DbFilter(topBy - 3, 25, 0);

        if (excludeSystem != null)
        {
            if (excludeSystem.equals("true"))
                bean.setExcludeSys(true);
            else
                bean.setExcludeSys(false);
        }
        filter.addFilterItem(new DbFilterItem("excludeSys", 
                                0, 
                                Boolean.valueOf(bean.getExcludeSys())));
        // The filter, carrying the current excludeSys flag, becomes the client context of the
        // segment-statistics data source.
        bean.getSegStatsByInstDS().setClientContext(filter);
    }

    /**
     * Turns the checked ClassNotFoundException into the unchecked NoClassDefFoundError, so the
     * lazy Class expressions need no try block; catch(Exception) handlers do not catch it.
     */
    static Class classForName(String name)
    {
	try 
	{
	    return Class.forName(name);
	}
	catch (ClassNotFoundException cnfe)
	{
	    throw new NoClassDefFoundError(cnfe.getMessage());
	}
    }

}
