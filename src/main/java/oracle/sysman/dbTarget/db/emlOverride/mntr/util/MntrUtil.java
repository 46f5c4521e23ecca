/*
 * Static helpers for monitoring pages. They convert between page-type strings and integer period
 * codes, and build a metric-detail destination URL from page properties. They also produce
 * localized labels, page titles and a sample date, reading resource bundles in the request's
 * locale. The two static Class fields are filled on first use through classForName, and later
 * calls reuse them. Only the class names are used, to select bundles.
 */
package oracle.sysman.dbTarget.db.emlOverride.mntr.util;

import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.Calendar;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.bali.share.collection.ArrayMap;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.util.cabo.PageUtil;

public class MntrUtil
{
    /**
     * Set lazily by the ternary in getFormattedPageTitle; stays null until that method first runs.
     */
    static Class sdkUiMsgClass;
    static Class mntrResourceBundleClass;


    /**
     * Maps a page type to a period code: the five current/refresh variants all give 1, and by1hr,
     * byDay, byWeek and byMonth give 2, 8, 16 and 32. Any other string gives 0, and a null
     * argument throws NullPointerException at the first equals call.
     */
    public static int pageTypeToTimePeriod(String pageType)
    {
        int period = 0;
        if (pageType.equals("current") || pageType.equals("refresh30secs") || pageType.equals("refresh1min") || pageType.equals("refresh5mins") || pageType.equals("refreshManual"))
            period = 1;
        else if (pageType.equals("by1hr"))
            period = 2;
        else if (pageType.equals("byDay"))
            period = 8;
        else if (pageType.equals("byWeek"))
            period = 16;
        else if (pageType.equals("byMonth"))
            period = 32;
        return period;
    }


    /**
     * The mapping is lossy. pageTypeToTimePeriod("refresh5mins") is 1, which maps back to
     * "refreshManual". Both 2 and 4 give "by1hr", and any unlisted code, including 0, gives null.
     */
    public static String timePeriodToPageType(int period)
    {
        String pageType = null;
        if (period == 1)
            pageType = "refreshManual";
        else if (period == 2)
            pageType = "by1hr";
        else if (period == 4)
            pageType = "by1hr";
        else if (period == 8)
            pageType = "byDay";
        else if (period == 16)
            pageType = "byWeek";
        else if (period == 32)
            pageType = "byMonth";
        return pageType;
    }


    /**
     * Reads the six named properties and the navigation context from the page info, then delegates
     * to the full overload, so its argument checks apply here too.
     */
    public static String getMetricDetailDest(PageInfo pageinfo)
    {
        Map map = pageinfo.getProperties();
        return getMetricDetailDest(pageinfo.getServletRequest(), pageinfo.getServletContext(), ContextUtil.getContext(map), (String) map.get("target"), (String) map.get("type"), (String) map.get("metric"), (String) map.get("metricColumn"), (String) map.get("keyValue"), (String) map.get("pageType"));
    }


    public static String getMetricDetailDest(HttpServletRequest request, ServletContext servletcontext, Map map, String target, String type, String metric, String metricColumn, String keyValue, String pageType)
    {
        // The request, servlet context, target, type, metric and metricColumn are required; map,
        // keyValue and pageType may be null.
        if (request == null || servletcontext == null || target == null || type == null || metric == null || metricColumn == null)
        {
            throw new IllegalArgumentException();
        } else
        {
            if (pageType == null)
                pageType = "byDay";
            String baseUrl = new StringBuffer().append(EMServletUtil.getConsoleServletPath(servletcontext)).append("/").append("monitoring/metricDetail").toString();
            ArrayMap eventParams = new ArrayMap(1);
            eventParams.put("event", "doLoad");
            ArrayMap pageParams;
            if (map == null)
            {
                pageParams = new ArrayMap(8);
            } else
            {
                pageParams = new ArrayMap(10 + map.size());
                ContextUtil.setContext(pageParams, map);
            }
            pageParams.put("target", target);
            pageParams.put("type", type);
            pageParams.put("metric", metric);
            pageParams.put("metricColumn", metricColumn);
            pageParams.put("pageType", pageType);
            // When keyValue is null it is omitted rather than sent empty.
            if (keyValue != null)
                pageParams.put("keyValue", keyValue);
            String dest = PageUtil.getDestination(baseUrl, pageParams, eventParams);
            return dest;
        }
    }


    public static String getAvailableSinceLabel(HttpServletRequest request, int state)
    {
        // Only the bundle class's name is needed; the NLS lookup then picks the bundle variant for
        // the request.
        String bundleName = (mntrResourceBundleClass == null ? (mntrResourceBundleClass = classForName("oracle.sysman.resources.MntrResourceBundle")) : mntrResourceBundleClass).getName();
        ResourceBundle bundle = NLSUtil.getBundle(bundleName, request);
        // States 0 to 6 each pick one "..._SINCE" key, for example 3 gives AGENT_DOWN_SINCE. Any
        // other state throws IllegalArgumentException.
        if (state == 0)
            return bundle.getString("DOWN_SINCE");
        if (state == 1)
            return bundle.getString("UP_SINCE");
        if (state == 2)
            return bundle.getString("ERROR_SINCE");
        if (state == 3)
            return bundle.getString("AGENT_DOWN_SINCE");
        if (state == 4)
            return bundle.getString("UNREACHABLE_SINCE");
        if (state == 5)
            return bundle.getString("BLACKED_OUT_SINCE");
        if (state == 6)
            return bundle.getString("UNKNOWN_SINCE");
        else
            throw new IllegalArgumentException("Invalid Availability State");
    }


    public static String getFormattedPageTitle(HttpServletRequest request, String title)
    {
        ServletContext servletcontext = request.getSession().getServletContext();
        String bundleName = (sdkUiMsgClass == null ? (sdkUiMsgClass = classForName("oracle.sysman.emSDK.eml.SDKUIMsg")) : sdkUiMsgClass).getName();
        ResourceBundle bundle = NLSUtil.getBundle(bundleName, request);
        // In any of these three console modes, the logged-in user name is the first format
        // argument of TITLE_WITH_USER. Otherwise only the title fills the TITLE pattern.
        if (EMServletUtil.isDBStandaloneMode(servletcontext) || EMServletUtil.isEmbeddedDBConsoleMode(servletcontext) || EMServletUtil.isEnterpriseMode(servletcontext))
        {
            String userName = LoginUtil.getUserName(request);
            return MessageFormat.format(bundle.getString("TITLE_WITH_USER"), userName, title);
        } else
        {
            return MessageFormat.format(bundle.getString("TITLE"), title);
        }
    }


    /**
     * Formats one fixed calendar day as a medium date, so the result shows the client locale's
     * date layout independent of today's date.
     */
    public static String getStandardNLSDate(HttpServletRequest request)
    {
        Calendar calendar = Calendar.getInstance();
        // The time-of-day fields keep the current time and do not affect a date-only format.
        calendar.set(2003, Calendar.DECEMBER, 15);
        // Formatted in the client's locale.
        DateFormat dateformat = DateFormat.getDateInstance(DateFormat.MEDIUM, NLSUtil.getClientLocale(request));
        return dateformat.format(calendar.getTime());
    }


    /**
     * Loads a class by name, turning a missing class into an error.
     */
    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
