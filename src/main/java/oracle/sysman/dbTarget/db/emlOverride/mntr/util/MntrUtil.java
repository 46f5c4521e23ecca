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
    static Class sdkUiMsgClass;
    static Class mntrResourceBundleClass;


    public static int pageTypeToTimePeriod(String s)
    {
        int i = 0;
        // Every refresh-style page type and "current" map to period 1, so the mapping is
        // many-to-one; any unrecognised name, including "", yields 0. A null argument throws
        // NullPointerException.
        if (s.equals("current") || s.equals("refresh30secs") || s.equals("refresh1min") || s.equals("refresh5mins") || s.equals("refreshManual"))
            i = 1;
        else if (s.equals("by1hr"))
            i = 2;
        else if (s.equals("byDay"))
            i = 8;
        else if (s.equals("byWeek"))
            i = 16;
        else if (s.equals("byMonth"))
            i = 32;
        return i;
    }


    /**
     * Not an exact inverse of pageTypeToTimePeriod: period 1 always comes back as "refreshManual",
     * both 2 and 4 give "by1hr", and any other value gives null.
     */
    public static String timePeriodToPageType(int i)
    {
        String s = null;
        if (i == 1)
            s = "refreshManual";
        else if (i == 2)
            s = "by1hr";
        else if (i == 4)
            s = "by1hr";
        else if (i == 8)
            s = "byDay";
        else if (i == 16)
            s = "byWeek";
        else if (i == 32)
            s = "byMonth";
        return s;
    }


    public static String getMetricDetailDest(PageInfo pageinfo)
    {
        Map map = pageinfo.getProperties();
        return getMetricDetailDest(pageinfo.getServletRequest(), pageinfo.getServletContext(), ContextUtil.getContext(map), (String) map.get("target"), (String) map.get("type"), (String) map.get("metric"), (String) map.get("metricColumn"), (String) map.get("keyValue"), (String) map.get("pageType"));
    }


    public static String getMetricDetailDest(HttpServletRequest httpservletrequest, ServletContext servletcontext, Map map, String s, String s1, String s2, String s3, String s4, String s5)
    {
        // target, type, metric and metricColumn are required; keyValue, pageType and the context
        // map may be null.
        if (httpservletrequest == null || servletcontext == null || s == null || s1 == null || s2 == null || s3 == null)
        {
            throw new IllegalArgumentException();
        } else
        {
            // A missing page type defaults to the daily view.
            if (s5 == null)
                s5 = "byDay";
            String s6 = new StringBuffer().append(EMServletUtil.getConsoleServletPath(servletcontext)).append("/").append("monitoring/metricDetail").toString();
            ArrayMap arraymap = new ArrayMap(1);
            arraymap.put("event", "doLoad");
            Object obj = null;
            ArrayMap arraymap1;
            if (map == null)
            {
                arraymap1 = new ArrayMap(8);
            } else
            {
                // Sized for the copied context entries plus the fixed parameters added below.
                arraymap1 = new ArrayMap(10 + map.size());
                ContextUtil.setContext(arraymap1, map);
            }
            // These puts come after the context copy, so they override any same-named entries it
            // brought in.
            arraymap1.put("target", s);
            arraymap1.put("type", s1);
            arraymap1.put("metric", s2);
            arraymap1.put("metricColumn", s3);
            arraymap1.put("pageType", s5);
            if (s4 != null)
                arraymap1.put("keyValue", s4);
            // Example: with a console path of "/em/console" the base is
            // "/em/console/monitoring/metricDetail", and "event=doLoad" is passed separately from
            // the page parameters.
            String s7 = PageUtil.getDestination(s6, arraymap1, arraymap);
            return s7;
        }
    }


    /**
     * The state codes run 0 to 6 (down, up, error, agent down, unreachable, blacked out, unknown);
     * any other value throws IllegalArgumentException.
     */
    public static String getAvailableSinceLabel(HttpServletRequest httpservletrequest, int i)
    {
        // The class is resolved once and kept in a static field; only its name is used, to look up
        // the localized bundle for this request.
        String s = (mntrResourceBundleClass == null ? (mntrResourceBundleClass = classForName("oracle.sysman.resources.MntrResourceBundle")) : mntrResourceBundleClass).getName();
        ResourceBundle resourcebundle = NLSUtil.getBundle(s, httpservletrequest);
        if (i == 0)
            return resourcebundle.getString("DOWN_SINCE");
        if (i == 1)
            return resourcebundle.getString("UP_SINCE");
        if (i == 2)
            return resourcebundle.getString("ERROR_SINCE");
        if (i == 3)
            return resourcebundle.getString("AGENT_DOWN_SINCE");
        if (i == 4)
            return resourcebundle.getString("UNREACHABLE_SINCE");
        if (i == 5)
            return resourcebundle.getString("BLACKED_OUT_SINCE");
        if (i == 6)
            return resourcebundle.getString("UNKNOWN_SINCE");
        else
            throw new IllegalArgumentException("Invalid Availability State");
    }


    public static String getFormattedPageTitle(HttpServletRequest httpservletrequest, String s)
    {
        ServletContext servletcontext = httpservletrequest.getSession().getServletContext();
        String s1 = (sdkUiMsgClass == null ? (sdkUiMsgClass = classForName("oracle.sysman.emSDK.eml.SDKUIMsg")) : sdkUiMsgClass).getName();
        ResourceBundle resourcebundle = NLSUtil.getBundle(s1, httpservletrequest);
        // In these three console modes the title includes the logged-in user name; in every other
        // mode only the page text is used.
        if (EMServletUtil.isDBStandaloneMode(servletcontext) || EMServletUtil.isEmbeddedDBConsoleMode(servletcontext) || EMServletUtil.isEnterpriseMode(servletcontext))
        {
            String s2 = LoginUtil.getUserName(httpservletrequest);
            return MessageFormat.format(resourcebundle.getString("TITLE_WITH_USER"), s2, s);
        } else
        {
            return MessageFormat.format(resourcebundle.getString("TITLE"), s);
        }
    }


    public static String getStandardNLSDate(HttpServletRequest httpservletrequest)
    {
        Calendar calendar = Calendar.getInstance();
        // Calendar months are zero-based, so 11 is December, giving 15 December 2003. The
        // time-of-day fields keep the current time and do not affect a date-only format.
        calendar.set(2003, 11, 15);
        // Style 2 is DateFormat.MEDIUM, formatted in the client's locale.
        DateFormat dateformat = DateFormat.getDateInstance(2, NLSUtil.getClientLocale(httpservletrequest));
        return dateformat.format(calendar.getTime());
    }


    /**
     * Loads a class by name, turning a missing class into an error.
     */
    static Class classForName(String s)
    {
        try
        {
            return Class.forName(s);
        }
        catch(ClassNotFoundException classnotfoundexception)
        {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }
}
