/*
 * Builds the breadcrumb trail of links shown above database pages: given the Link of the current
 * page, getNavigatorPath picks a chain of nodes by page name and returns them as an array. Group
 * pages get a fixed three-node chain. Monitoring and metric pages go through
 * getDBMetricNavigatorPath, which first lays down common nodes and the target links from
 * TargetUtil, then appends nodes in a fixed order: All Metrics, the metric, and the metric key,
 * each built from properties of the incoming link. Nodes are added to one Vector in call order, so
 * that order is the breadcrumb order from root to leaf, and labels come from resource bundles
 * chosen by the request locale.
 */
package oracle.sysman.db.uix;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.db.util.DBLoginUtil;
import oracle.sysman.dbTarget.db.emlOverride.mntr.metrics.MetricColumnMetadata;
import oracle.sysman.dbTarget.db.emlOverride.mntr.metrics.MetricDetailUtil;
import oracle.sysman.emSDK.nav.BaseLinkFactory;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.LinkFactoryManager;
import oracle.sysman.emSDK.nav.LinkUtil;
import oracle.sysman.emSDK.nav.SelectionLink;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.mntr.target.TargetUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/**
 * Keeps no per-request fields; every helper receives the servlet context, request, link and path
 * it works on and appends to that path.
 */
public class DBLinkFactory extends BaseLinkFactory implements DBConstants {

    //-----------------------------------------------------------------------------------
    // STATIC FIELDS
    //-----------------------------------------------------------------------------------
    private final static Category m_log =
            Category.getInstance((DBLinkFactory.dbLinkFactoryClass == null
                    ? (DBLinkFactory.dbLinkFactoryClass =
                    classForName("oracle.sysman.db.uix.DBLinkFactory"))
                    : DBLinkFactory.dbLinkFactoryClass));

    /**
     * Each is null until first needed; the ternary at each use loads it once through classForName
     * and reuses it afterwards.
     */
    static Class dbLinkFactoryClass, dbMsgClass, oracleDatabaseMsgClass;

    //-----------------------------------------------------------------------------------
    // CONSTRUCTORS
    //-----------------------------------------------------------------------------------
    public DBLinkFactory() {
        super();
        // Names the factory database, the prefix shared by every page name handled below.
        setName("database");
    }

    //-----------------------------------------------------------------------------------
    // INSTANCE PUBLIC METHODS
    //-----------------------------------------------------------------------------------
    public Link[] getNavigatorPath(ServletContext context, HttpServletRequest request,
                                   Link link) {

        Hashtable params = null;

        // Set up the path to hold the links
        Vector path = new Vector();
        String strPageName = link.getName();

        // Guarded so the string concatenation is skipped when debug logging is off.
        if (m_log.isDebugEnabled()) {
            m_log.debug("LinkManager for page: " + strPageName);
        }

        // Group pages get plain links named /, targets and group, with no text or destination set
        // here.
        if (strPageName.equals("database/dbGroupOverview")
                || strPageName.equals("database/group")) {
            Link link1 = new Link();
            link1.setName("/");
            path.addElement(link1);
            Link link2 = new Link();
            link2.setName("targets");
            path.addElement(link2);
            Link link3 = new Link();
            link3.setName("group");
            path.addElement(link3);
        }
        else if ("database/monitoring/alertLogEntries".equals(strPageName)
                || "database/monitoring/alertLogContent".equals(strPageName)
                || "database/monitoring/dumpFull".equals(strPageName)
                || "database/monitoring/archiveFull".equals(strPageName)
                || "database/monitoring/problemTbsp".equals(strPageName)
                || "database/monitoring/metricDetail".equals(strPageName)
                || "database/monitoring/metricDetailCurrent".equals(strPageName)
                || "database/metrics/allMetrics".equals(strPageName)
                || "database/monitoring/mcAvg".equals(strPageName)
                || "database/monitoring/mcCurrent".equals(strPageName)
                || "database/monitoring/problemTbspGroup".equals(strPageName)
                || "database/em2go/monitoring/alertLogContent".equals(strPageName)) {

            // Every metric and monitoring page listed in the condition is delegated to the metric
            // path builder. The empty path is passed in, so that builder adds every node.
            return getDBMetricNavigatorPath(context, request, link, path);
        }

        // Reached for the group pages and for any page name not listed above; an unlisted page
        // yields a zero-length array.
        Link[] links = new Link[path.size()];
        path.copyInto(links);
        return links;
    }

    //-----------------------------------------------------------------------------------
    // PRIVATE METHODS
    //-----------------------------------------------------------------------------------
    private static Link[] getDBMetricNavigatorPath(ServletContext context,
                                                   HttpServletRequest request,
                                                   Link link, Vector path) {
        Hashtable params = null;

        String strPageName = link.getName();
        // Both bundles follow the request locale: DBMsg supplies the alert log and metric labels,
        // oracle_databaseMsg the dump and archive leaf labels. A missing key makes getString throw
        // MissingResourceException.
        ResourceBundle msg = ResourceBundle.getBundle((dbMsgClass == null
                ? (dbMsgClass =
                classForName("oracle.sysman.db.rsc.inst.DBMsg"))
                : dbMsgClass).getName(), request.getLocale());
        ResourceBundle msg1 = ResourceBundle.getBundle(
                (oracleDatabaseMsgClass == null
                        ? (oracleDatabaseMsgClass =
                        classForName("oracle.sysman.db.rsc.oracle_databaseMsg"))
                        : oracleDatabaseMsgClass).getName(),
                request.getLocale());

        // Every branch starts with addDBMetricLinks, so the common and target nodes always precede
        // the page-specific nodes.
        if (strPageName.equals("database/monitoring/dumpFull")) {
            addDBMetricLinks(context, request, link, path, true);

            // add the leaf
            LinkUtil.addLink(link, path, msg1.getString("dump"));
        }
        else if (strPageName.equals("database/monitoring/archiveFull")) {
            addDBMetricLinks(context, request, link, path, true);

            // add the leaf
            LinkUtil.addLink(link, path, msg1.getString("arch"));
        }
        else if (strPageName.equals("database/monitoring/alertLogEntries")) {
            addDBMetricLinks(context, request, link, path, true);

            // add the leaf
            LinkUtil.addLink(link, path,
                    msg.getString("ALERTLOG_ENTRIES_HEADER"));
        }
        else if (strPageName.equals("database/monitoring/alertLogContent")) {
            addDBMetricLinks(context, request, link, path, true);

            // add the leaf
            LinkUtil.addLink(link, path,
                    msg.getString("ALERTLOGCONTENT_TITLE"));
        }
        else if (strPageName.equals("database/monitoring/problemTbsp")) {
            // Both tablespace pages use a literal leaf text here rather than a bundle lookup.
            addDBMetricLinks(context, request, link, path, true);

            // add the leaf
            LinkUtil.addLink(link, path, "Problem Tablespaces");
        }
        else if ("database/monitoring/problemTbspGroup".equals(strPageName)) {
            addDBMetricLinks(context, request, link, path, true);

            // add the leaf
            LinkUtil.addLink(link, path, "Problem Tablespaces");
        }
        else if ("database/metrics/allMetrics".equals(strPageName)) {

            // The All Metrics page ends with its own All Metrics node; for user-defined metrics
            // that node is skipped, leaving the target nodes as the last entries.
            addDBMetricLinks(context, request, link, path, true);
            addAllMetricsLink(context, request, link, path);
        }
        else if ("database/monitoring/mcAvg".equals(strPageName)
                || "database/monitoring/mcCurrent".equals(strPageName)) {

            // Chart pages add All Metrics and then the metric node; on mcAvg and mcCurrent the
            // metric node gets a label but no destination, because addMetricLink sets one only for
            // the detail pages.
            addDBMetricLinks(context, request, link, path, true);
            addAllMetricsLink(context, request, link, path);
            addMetricLink(context, request, link, path);
        }

        else if ("database/monitoring/metricDetailCurrent".equals(strPageName)
                || "database/monitoring/metricDetail".equals(strPageName)) {

            // Detail pages add the full chain in this order, so the key node is the leaf; it is
            // omitted when the link has no non-blank keyValue.
            addDBMetricLinks(context, request, link, path, true);
            addAllMetricsLink(context, request, link, path);
            addMetricLink(context, request, link, path);
            addKeyLink(context, request, link, path);
        }
        else if ("database/em2go/monitoring/alertLogContent".equals(strPageName)) {
            // The em2go alert log page gets only the common and target nodes, with no leaf.
            addDBMetricLinks(context, request, link, path, true);
        }

        // Convert the path to an array of links
        Link[] links = new Link[path.size()];
        path.copyInto(links);
        return links;
    }

    /**
     * Appends a node for the metric key, labelled from the column metadata of the link's target,
     * type, metric and column. With one key column the label is its localized name plus the value,
     * e.g. key label Tablespace Name and keyValue USERS give Tablespace Name USERS; with several
     * key columns the localized names are joined by / and followed by Object, e.g. Owner/Name
     * Object.
     */
    private static void addKeyLink(ServletContext context,
                                   HttpServletRequest request, Link link,
                                   Vector path) {
        Link keyLink = null;

        Map ctx = ContextUtil.getContext(link);
        String keyValue = link.getProperty("keyValue");
        String metric = link.getProperty("metric");
        String metricColumn = link.getProperty("metricColumn");
        String target = link.getProperty("target");
        String targetType = link.getProperty("type");

        // The raw key value stays the label when no metadata is found or it reports zero keys.
        String definedKeyLabel = keyValue;
        MetricColumnMetadata columnMetadata =
                MetricDetailUtil.getMetricColumnMetadata(context, request,
                        target, targetType, metric,
                        metricColumn);
        if (null != columnMetadata) {
            int numKeys = columnMetadata.getNumKeys();
            if (numKeys == 1) {
                MetricColumnMetadata mdColumn = null;
                mdColumn = columnMetadata.getKeyColumnMetadata(1);
                if (null != mdColumn) {
                    String labelNLSId = mdColumn.getLabelNLSId();
                    String keyLabel =
                        TargetMetricUtil.getLocalizedLabel(
                                request, targetType, mdColumn.getLabel(),
                                labelNLSId);
                    definedKeyLabel = keyLabel + " " + keyValue;
                }
            }
            else if (numKeys > 1) {
                StringBuffer keyBuf = new StringBuffer();
                // Key columns are numbered from 1 up to numKeys, as in the single-key case above.
                for (int index = 1; index <= numKeys; index++) {
                    MetricColumnMetadata mdColumn =
                            columnMetadata.getKeyColumnMetadata(index);
                    if (null != mdColumn) {
                        if (index > 1) {
                            keyBuf.append("/");
                        }
                        String labelNLSId = mdColumn.getLabelNLSId();
                        String keyLabel =
                            TargetMetricUtil.getLocalizedLabel(
                                    request, targetType,
                                    mdColumn.getLabel(), labelNLSId);
                        keyBuf.append(keyLabel);
                    }
                }
                definedKeyLabel =
                        keyBuf.toString() + " " + "Object";
            }
        }

        // Only add the key link when the incoming link has a key value
        if (!(null == keyValue || keyValue.trim().length() <= 0)) {
            String destination = null;
            String linkName = link.getName();
            keyLink = new Link();

            String compareTargets = link.getProperty("compareTargets");
            String compareKeys = link.getProperty("compareKeys");

            if (m_log.isDebugEnabled()) {
                m_log.debug("IN ADDKEYLINK");
            }

            // create urlParams
            Hashtable urlParams = new Hashtable(12);
            Hashtable eventProps = new Hashtable(1);
            // Context entries go in first, so the explicit target, type, metric and key entries
            // put afterwards replace any same-named context entry.
            ContextUtil.setContext(urlParams, ctx);

            urlParams.put("target", link.getProperty("target"));
            urlParams.put("type", link.getProperty("type"));

            urlParams.put("metric", metric);
            urlParams.put("metricColumn", metricColumn);
            urlParams.put("keyValue", keyValue);
            urlParams.put("pageType", link.getProperty("pageType"));

            // The key node points at the current page name resolved against the servlet context,
            // carrying metric, column, key value and page type.
            destination = ServletUtil.getServletContextPath(request, linkName);
            if (m_log.isDebugEnabled()) {
                m_log.debug("RETURN URL KEY: " +
                        PageUtil.getDestination(destination,
                                urlParams, null));
            }
            // The debug line above built the URL without event properties, so the logged URL lacks
            // the doLoad event that the stored destination carries.
            eventProps.put("event", "doLoad");
            keyLink.setDestination(PageUtil.getDestination(destination,
                    urlParams, eventProps));
            keyLink.setName(linkName);
            keyLink.setText(definedKeyLabel);

            path.addElement(keyLink);
        }
    }

    /**
     * Appends the node for the metric being viewed. User-defined metrics (UDM, SQLUDM, SQLUDMSTR,
     * SQLUDMNUM) get a fixed localized label and a UIX URL to monitoring/userDefinedMetrics under
     * the console servlet path, then return early; other metrics get a localized label from the
     * column metadata, or a fallback built from the raw names.
     */
    private static void addMetricLink(ServletContext context,
                                      HttpServletRequest request, Link link,
                                      Vector path) {
        String name = link.getName();
        Map ctx = ContextUtil.getContext(link);
        Link metricLink = new Link();
        String metric = link.getProperty("metric");
        String definedMetricLabel = metric;

        if ("UDM".equals(metric)
                || "SQLUDM".equals(metric) || "SQLUDMSTR".equals(metric)
                || "SQLUDMNUM".equals(metric)) {

                metricLink.setName(name);
                metricLink.setText(NLSUtil.getBundle((dbMsgClass == null
                            ? (dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg"))
                            : dbMsgClass).getName(),
                                request).getString("USER_DEFINED_METRICS"));
                String destination =
                        EMServletUtil.getConsoleServletPath(context) + "/";

                HashMap params = new HashMap();
                // carry the link context over
                ContextUtil.setContext(params, ContextUtil.getContext(link));

                params.put("target", link.getProperty("target"));
                params.put("type", link.getProperty("type"));

                // Only the link context, target and type are passed to the user-defined metrics
                // page; the metric name is not.
                metricLink.setDestination(URLUtil.getUixURL(request, null, context,
                        destination +
                        "monitoring/userDefinedMetrics",
                        params, null));
                path.addElement(metricLink);
                return;

        }
        else {
            String metricColumn = link.getProperty("metricColumn");
            String target = link.getProperty("target");
            String targetType = link.getProperty("type");

            String keyLabel = null;
            String labelNLSId = null;
            MetricColumnMetadata columnMetadata =
                    MetricDetailUtil.getMetricColumnMetadata(context, request,
                            target, targetType,
                            metric, metricColumn);
            if (null != columnMetadata) {
                keyLabel = columnMetadata.getLabel();
                labelNLSId = columnMetadata.getLabelNLSId();
            }
            if (null != keyLabel) {
                definedMetricLabel =
                        TargetMetricUtil.getLocalizedLabel(request, targetType,
                                keyLabel, labelNLSId);
            }
            else {
                // Fallback joins the raw names, e.g. metric Load and column cpuLoad give Load:
                // cpuLoad.
                definedMetricLabel = metric + ": " + metricColumn;
            }
            String destination = null;
            // A destination is set only when the current page is one of the two detail pages; on
            // other pages the node keeps just its name and text.
            if (name.equals("database/monitoring/metricDetail")
                    || name.equals("database/monitoring/metricDetailCurrent")) {
                if (m_log.isDebugEnabled()) {
                    m_log.debug("IN ADDMETRICLINK");
                }
                // create url Params
                Hashtable urlParams = new Hashtable(19);
                Hashtable eventProps = new Hashtable(1);
                eventProps.put("event", "doLoad");
                String cmp1 = "";
                String metricColumnIn =
                        link.getProperty("metricColumn");
                String keyValueIn =
                        link.getProperty("keyValue");
                String pageType = link.getProperty("pageType");

                // carry the link context over
                ContextUtil.setContext(urlParams, ctx);

                urlParams.put("target", link.getProperty("target"));
                urlParams.put("type", link.getProperty("type"));

                urlParams.put("metric", metric);
                urlParams.put("metricColumn", metricColumnIn);
                urlParams.put("pageType", pageType);
                // With a non-blank key the node links to a chart page: the four refresh page types
                // go to mcCurrent with pageType rewritten to current, any other value, including
                // current itself, goes to mcAvg, e.g. refresh1min leads to mcCurrent. Without a
                // key it links back to the current detail page. pageType must be set on the link
                // here, since equals is called on it.
                if (!(null == keyValueIn || keyValueIn.trim().length() <= 0)) {

                    if (!pageType.equals("refreshManual")
                            && !pageType.equals("refresh30secs")
                            && !pageType.equals("refresh1min")
                            && !pageType.equals("refresh5mins")) {
                        destination =
                                ServletUtil.getServletContextPath(request, "database/monitoring/mcAvg");
                    }
                    else {
                        urlParams.put("pageType", "current");
                        destination =
                                ServletUtil.getServletContextPath(request, "database/monitoring/mcCurrent");
                    }
                    metricLink.setDestination(PageUtil.getDestination(
                            destination, urlParams, eventProps));
                }
                else {

                    destination =
                            ServletUtil.getServletContextPath(request, name);
                    metricLink.setDestination(PageUtil.getDestination(
                            destination, urlParams, eventProps));
                }

                if (m_log.isDebugEnabled()) {
                    m_log.debug("RETURN URL : " +
                            PageUtil.getDestination(destination,
                                    urlParams, null));
                }
            }

            // Name and text are set for every non-user-defined metric, so the node shows its label
            // even when no destination was set.
            metricLink.setName(name);
            metricLink.setText(definedMetricLabel);
            path.addElement(metricLink);
        }
    }

    /**
     * Appends the All Metrics node pointing at database/metrics/allMetrics with the link context
     * plus target and type as plain query parameters. User-defined metrics return before anything
     * is added, so their chain goes straight from the target nodes to the metric node.
     */
    private static void addAllMetricsLink(ServletContext context,
                                          HttpServletRequest request,
                                          Link link, Vector path) {
        String metric = link.getProperty("metric");
        if ("UDM".equals(metric)
                || "SQLUDM".equals(metric) || "SQLUDMSTR".equals(metric)
                || "SQLUDMNUM".equals(metric)) {
            return;
        }
        String name = link.getName();
        Map ctx = ContextUtil.getContext(link);
        Link allMetricsLink = new Link();
        ResourceBundle msg =
            NLSUtil.getBundle((dbMsgClass == null
                    ? (dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg"))
                    : dbMsgClass).getName(), request);
        String destination =
                ServletUtil.getServletContextPath(request, "database/metrics/allMetrics");
        // Starts from a copy of the context map, so putting target and type leaves the link's own
        // context map unchanged.
        HashMap params = new HashMap(ctx);

        params.put("target", link.getProperty("target"));
        params.put("type", link.getProperty("type"));

        // Built with URLUtil.getURL and no event, unlike the key and detail nodes, which carry
        // doLoad.
        allMetricsLink.setDestination(URLUtil.getURL(destination, params));
        allMetricsLink.setName(name);
        allMetricsLink.setText(msg.getString("ALL_METRICS"));
        path.addElement(allMetricsLink);
    }

    /**
     * Lays down the head of every metric chain: selection links /, targets and pref, then whatever
     * TargetUtil.addTargetLinks appends for the link's target, with addcontext passed through.
     */
    private static void addDBMetricLinks(ServletContext context,
                                         HttpServletRequest request,
                                         Link link, Vector path,
                                         boolean addcontext) {
        // Make sure the path contains the necessary common nodes

        Link[] navigatorLinks = null;
        LinkFactoryManager navigatorLinkManager =
                (LinkFactoryManager) ServiceUtil.getService(context, LinkFactoryManager.class.getName());

        if (null != navigatorLinks && 0 != navigatorLinks.length) {
            int linksSize = navigatorLinks.length;
            for (int i = 0; i < linksSize; i++)
                path.addElement(navigatorLinks[i]);

        }
        else {

            // Add to your path the base navigational elements that always stay the same
            path.addElement(new SelectionLink("/"));
            path.addElement(new SelectionLink("targets"));
            path.addElement(new SelectionLink("pref"));
        }
        TargetUtil.addTargetLinks(context, request, link, path,
                addcontext);
    }


    /**
     * Adds the resource consumption node with no CPU filter.
     */
    private static void
    addResourceConsumptionLink(ServletContext context,
                               HttpServletRequest request, Link link,
                               Vector path) {
        addResourceConsumptionLink(context, request, link, path, null);
    }

    /**
     * Appends a node to database/resourceConsumption titled with the HOMEPAGE_HEADER message
     * formatted with the session's connect string. The tsvb property is copied from the link
     * unless filterCpuSession is non-null, in which case tsvb is forced to CPU used by this
     * session; only the nullness of the filter matters, not its value.
     */
    private static void
    addResourceConsumptionLink(ServletContext context,
                               HttpServletRequest request, Link link,
                               Vector path, String filterCpuSession) {
        String[] params = { "tsvb" };
        String[] overrideParams = null;
        if (filterCpuSession != null) {
            overrideParams = new String[1];
            overrideParams[0] = "CPU used by this session";
        }
        String connectString[] = { "" };
        // The connect string is read only when the request has a session.
        if (request.getSession() != null)
            connectString[0] = DBLoginUtil.getConnectString(request);

        Hashtable params1 = new Hashtable();
        params1.put("tsRows", "5");
        addLink(context, request, link, path, "database/resourceConsumption",
                DBStr.getMessage("HOMEPAGE_HEADER",
                        connectString), params, overrideParams);

    }

    private static void addTargetLinks(ServletContext context,
                                       HttpServletRequest request, Link link,
                                       Vector path) {
        addTargetLinks(context, request, link, path, true);
    }

    /**
     * Builds plain links /, targets and db, then appends the resource consumption node after them.
     */
    private static void addTargetLinks(ServletContext context,
                                       HttpServletRequest request, Link link,
                                       Vector path, boolean addcontext) {
        // Make sure the path contains the necessary common nodes

        Link[] navigatorLinks = null;
        LinkFactoryManager navigatorLinkManager =
                (LinkFactoryManager) ServiceUtil.getService(context, LinkFactoryManager.class.getName());

        if (null != navigatorLinks && 0 != navigatorLinks.length) {
            int linksSize = navigatorLinks.length;
            for (int i = 0; i < linksSize; i++)
                path.addElement(navigatorLinks[i]);

        }
        else {

            // Add to your path the base navigational elements that always stay the same
            Link link1 = new Link();
            link1.setName("/");
            path.addElement(link1);
            Link link2 = new Link();
            link2.setName("targets");
            path.addElement(link2);
            Link link3 = new Link();
            link3.setName("db");
            path.addElement(link3);
        }
        addResourceConsumptionLink(context, request, link, path);
    }

    /**
     * Each shorter addLink overload fills its missing arguments with null and ends in the full
     * version below.
     */
    private static void addLink(ServletContext context,
                                HttpServletRequest request, Link link,
                                Vector path, String pageName,
                                String text, String[] propertyKeys) {
        addLink(context, request, link, path, pageName, text, propertyKeys, null);
    }

    private static void addLink(ServletContext context,
                                HttpServletRequest request, Link link,
                                Vector path, String pageName,
                                String text, String[] propertyKeys, String[] propertyValues) {
        addLink(null, context, request, link, path, pageName, text, propertyKeys, propertyValues);
    }


    private static void addLink(Hashtable urlParams, ServletContext context,
                                HttpServletRequest request, Link link,
                                Vector path, String pageName,
                                String text, String[] propertyKeys,
                                String[] propertyValues) {
        addLink(urlParams, context, request, link, path, pageName, text, propertyKeys, propertyValues,null);
    }

    /**
     * Builds one node for pageName. URL parameters start from urlParams when given, which is then
     * changed in place, or a new table; link context, target and type go in first, then each key
     * in propertyKeys takes the non-null entry at the same index in propertyValues if there is
     * one, else the link's own property. E.g. keys {tsvb} with values {CPU used by this session}
     * put that text whatever the link holds. The event is action, or doLoad when action is null.
     */
    private static void addLink(Hashtable urlParams, ServletContext context,
                                HttpServletRequest request, Link link,
                                Vector path, String pageName,
                                String text, String[] propertyKeys,
                                String[] propertyValues, String action) {
        String name = link.getName();
        Map ctx = ContextUtil.getContext(link);
        Link thisLink = new Link();
        String destination =
                ServletUtil.getServletContextPath(request, pageName);

        Hashtable params = urlParams;
        if (params == null)
            params = new Hashtable();

        // carry the link context over
        ContextUtil.setContext(params, ctx);

        params.put("target", link.getProperty("target"));
        params.put("type", link.getProperty("type"));

        if (propertyKeys != null) {
            for (int i = 0; i < propertyKeys.length; i++) {
                String value = link.getProperty(propertyKeys[i]);
                if (propertyValues != null &&
                        i < propertyValues.length &&
                        propertyValues[i] != null)
                    value = propertyValues[i];
                // Hashtable rejects null values, so a key with no value from either source is left
                // out of the URL.
                if (value != null)
                    params.put(propertyKeys[i], value);

            }
        }
        Hashtable eventProps = new Hashtable(1);
        if (null == action)
            eventProps.put("event", "doLoad");
        else
            eventProps.put("event", action);
        thisLink.setDestination(PageUtil.getDestination(destination, params,
                eventProps));
        // The node takes the current page's name, not pageName; only its destination points at
        // pageName.
        thisLink.setName(name);
        thisLink.setText(text);
        path.addElement(thisLink);
    }

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError so the lazy Class lookups
     * can sit inside field initializers and expressions without a try block.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
