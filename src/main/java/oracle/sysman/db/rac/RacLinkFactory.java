/*
 * Builds the breadcrumb path links shown on RAC cluster database pages. Each add method creates
 * Link objects with a name, a destination URL from the context path, a page path and an attribute
 * Hashtable, and a localized text, then appends them to a Vector the caller supplies, so the order
 * of calls sets the order of the path. The composite methods take target and type from request
 * parameters, falling back to session attributes. They resolve the RAC database and cluster names
 * through RacTargetUtil, then chain addTabsInfo, the cluster link, the database link and an
 * optional feature or instance link. Message bundle classes are loaded once into static fields
 * shared by every method that reads localized text.
 */
package oracle.sysman.db.rac;

import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.db.adm.LoginController;
import oracle.sysman.db.rac.util.RacLinkingUtil;
import oracle.sysman.db.rac.util.RacTargetUtil;
import oracle.sysman.emSDK.nav.BaseLinkFactory;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.LinkFactoryManager;
import oracle.sysman.emSDK.nav.SelectionLink;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.util.jdbc.EMConnection;

// This class implements the factory to create link objects (atomic links and
// links used to display the path) for RAC pages.
public class RacLinkFactory extends BaseLinkFactory
{
  /**
   * Page paths are appended to request.getContextPath() and combined with per-link attributes by
   * URLUtil.getURL to form each link's destination.
   */
  public static final String RAC_SITE_MAP_PAGE         = "/console/rac/racSitemap";
  public static final String CLUSTER_SITE_MAP_PAGE     = "/console/rac/cluster/racClusterSitemap";
  public static final String RAC_HEALTH_PAGE           = "/console/rac/racHealth";
  public static final String RAC_DRILLDOWNS_PAGE       = "/console/rac/racDrillDowns";
  public static final String INST_SITE_MAP_PAGE        = "/console/database/instance/sitemap";
  public static final String RAC_THRUPUT_PAGE          = "/console/rac/racThruput";
  public static final String RAC_TOP_SESSIONS_PAGE     = "/console/rac/racTopSessions";
  public static final String RAC_TOP_CONSUMERS_PAGE    = "/console/rac/racTopConsumersOverview";
  public static final String RAC_TOP_LOCKS_PAGE        = "/console/rac/racLock";

  // Lazily loaded message bundle classes
  static Class racCommonMsgClass;
  /**
   * Each field starts null and is set by loadClass the first time a method needs that bundle;
   * after that only its getName() is used, as the base name for the bundle lookup.
   */
  static Class dbMsgClass;
  static Class topConsumersMsgClass;
  static Class advisorTasksMsgClass;


  /**
   * The factory is identified by the name "rac" through BaseLinkFactory.
   */
  public RacLinkFactory()
  {
    setName("rac");
  }

  /**
   * Returns no path. The paths in this class are assembled by the static add methods, which append
   * into a caller-supplied Vector instead.
   */
  public Link[] getNavigatorPath(ServletContext servletContext,
                                 HttpServletRequest request, Link link)
  {
    return null;
  }

  /**
   * Adds the leading links of the path according to the console mode. In enterprise mode it adds
   * plain Links named "/", "targets" and "cluster". In embedded DB console mode it adds
   * SelectionLinks "/" and "databaseHome". In standalone mode it adds only "/". If no mode
   * matches, nothing is appended.
   */
  public static void addTabsInfo(ServletContext servletContext,
                                 HttpServletRequest request, Link link,
                                 Vector links)
  {
    Object[] tabLinks = null;

    LinkFactoryManager linkFactoryManager =  (LinkFactoryManager)ServiceUtil.getService(servletContext,
                                                                       "oracle.sysman.emSDK.nav.LinkFactoryManager");

    Object implLinkFactory = null;

    if (tabLinks != null && tabLinks.length != 0)
    {
      for (int i = 0; i < tabLinks.length; i ++)
      {
        links.addElement(tabLinks[i]);
      }
    }
    else
    {
      // The modes are tested in this order, so if more than one reported true, enterprise mode
      // decides which links are added.
      if (EMServletUtil.isEnterpriseMode(servletContext))
      {
        // These Links carry only a name; no destination or text is set here.
        Link linkHome = new Link();
        linkHome.setName("/");
        links.addElement(linkHome);

        Link linkTarget = new Link();
        linkTarget.setName("targets");
        links.addElement(linkTarget);

        Link linkCluster = new Link();
        linkCluster.setName("cluster");
        links.addElement(linkCluster);
      }
      else if (EMServletUtil.isEmbeddedDBConsoleMode(servletContext))
      {
        links.addElement(new SelectionLink("/"));
        links.addElement(new SelectionLink("databaseHome"));
      }
      else if (EMServletUtil.isDBStandaloneMode(servletContext))
      {
        links.addElement(new SelectionLink("/"));
      }
    }
  }

  /**
   * Builds tabs, then the cluster link, then the database link. Both cluster and database links
   * get pageNum 1 through the shorter overloads.
   */
  public static void addTargetLinks(ServletContext servletContext,
                                    HttpServletRequest request,
                                    String clusterName, String targetName,
                                    Vector links)
  {
    Link link = new Link();
    addTabsInfo(servletContext, request, link, links);
    addRacClusterLinks(servletContext, request, clusterName, links);
    addRacLinks(servletContext, request, targetName, links);
  }


  /**
   * Adds the links (Cluster, RAC Database) to the Targets tab
   */
  public static void addTargetLinks(ServletContext servletContext,
                                    HttpServletRequest request,
                                    String clusterName,
                                    String targetName,
                                    int pageNum,
                                    Vector links)
  {
    // A fresh Link is handed to addTabsInfo; the tab links that come out depend only on the
    // servlet context mode.
    Link link = new Link();
    addTabsInfo(servletContext, request, link, links);
    addRacClusterLinks(servletContext, request, clusterName, links);
    addRacLinks(servletContext, request, targetName, pageNum,   links);
   }


  public static void addRacClusterLinks(ServletContext servletContext,
                                        HttpServletRequest request,
                                        String clusterName,
                                        Vector links)
  {
    // Defaults the cluster link's pageNum to 1.
    addRacClusterLinks(servletContext, request, clusterName, 1, links);
  }

  public static void addRacClusterLinks(ServletContext servletContext,
                                        HttpServletRequest request,
                                        String clusterName,
                                        int pageNum,
                                        Vector links)
  {
    // This check comes before the name check, so embedded DB console mode never gets a cluster
    // link, even when a cluster name is known.
    if (EMServletUtil.isEmbeddedDBConsoleMode(servletContext)) return; // no cluster link in embedded DB console mode

    Locale locale = null;
    HttpSession session = request.getSession();

    // A null or empty cluster name adds nothing. Callers whose ClusterName lookup returns no value
    // still get the tabs and database links.
    if (clusterName == null || clusterName.equals(""))
      return;

    String target = clusterName;
    String type   = "cluster";

    Link clusterLink = new Link();
    // The name is "cluster:" plus the target. For example, cluster "crs1" gives the name
    // "cluster:crs1" and the text "<CLUSTER_TYPE>: crs1".
    clusterLink.setName(new StringBuffer().append(type).append(":").append(target).toString());
    Hashtable attrs = new Hashtable();
    attrs.put("target", target);
    attrs.put("type", type);
    attrs.put("event", "doLoad");
    // pageNum travels as a String attribute, so 3 becomes "3".
    attrs.put("pageNum", (new Integer(pageNum)).toString());
    clusterLink.setDestination(URLUtil.getURL(new StringBuffer().append(request.getContextPath()).append(CLUSTER_SITE_MAP_PAGE).toString(), attrs));

    // Lazy-load idiom: if the field is null, loadClass fills it; the class name then serves as the
    // bundle base name for NLSUtil.getBundle with the current request.
    ResourceBundle bundle = NLSUtil.getBundle(((racCommonMsgClass == null) ? (racCommonMsgClass = loadClass("oracle.sysman.db.rsc.rac.RacCommonMsg")) : racCommonMsgClass).getName(), request);
    clusterLink.setText(new StringBuffer().append(bundle.getString("CLUSTER_TYPE")).append(": ").append(target).toString());
    links.addElement(clusterLink);
  }

  public static void addRacLinks(ServletContext servletContext,
                                 HttpServletRequest request,
                                 String targetName,
                                 Vector links)
  {
      // Defaults the database link's pageNum to 1.
      addRacLinks(servletContext, request, targetName, 1, links);
  }


  public static void addRacLinks(ServletContext servletContext,
                                 HttpServletRequest request,
                                 String targetName,
                                 int pageNum,
                                 Vector links)
  {
    Locale locale = null;
    HttpSession session = request.getSession();

    // Only null is rejected here. An empty target name, unlike an empty cluster name, still
    // produces a link.
    if (targetName == null) return;

    String target = targetName;
    String type   = "rac_database";

    Link dbLink = new Link();
    dbLink.setName(new StringBuffer().append(type).append(":").append(target).toString());
    Hashtable attrs = new Hashtable();
    attrs.put("target", target);
    attrs.put("type", type);
    attrs.put("pageNum", (new Integer(pageNum)).toString());
    // Only page 2 carries rateType. It is copied from the current request, or set to "0" when the
    // request has none, so the destination repeats that value.
    if (pageNum == 2)
    {
      String rateType = request.getParameter("rateType");
      if (rateType == null)
      {
        rateType = "0";
      }
      attrs.put("rateType", rateType);
    }
    attrs.put("event", "doLoad");
    // The destination uses the full target name. Any "_[CONN]" suffix is removed below only for
    // the displayed text.
    dbLink.setDestination(URLUtil.getURL(new StringBuffer().append(request.getContextPath()).append(RAC_SITE_MAP_PAGE).toString(), attrs));

    ResourceBundle bundle = NLSUtil.getBundle(((racCommonMsgClass == null) ? (racCommonMsgClass = loadClass("oracle.sysman.db.rsc.rac.RacCommonMsg")) : racCommonMsgClass).getName(), request);
    // Cuts the name at the first "_[CONN]". For example, "db1_[CONN]x" is displayed as "db1",
    // while the URL still holds "db1_[CONN]x".
    if (targetName.indexOf("_[CONN]") != -1) {
      targetName = targetName.substring(0, targetName.indexOf("_[CONN]"));
    }
    dbLink.setText(new StringBuffer().append(bundle.getString("RAC_DATABASE")).append(": ").append(targetName).toString());

    links.addElement(dbLink);
  }

  /**
   * Unwraps the servlet context and request from PageInfo and delegates.
   */
  public static void addHealthOverviewLink(PageInfo pageInfo, String target, Vector links)
  {
    addHealthOverviewLink(pageInfo.getServletContext(), pageInfo.getServletRequest(), target, links);
  }

  public static void addHealthOverviewLink(ServletContext servletContext,
                                           HttpServletRequest request,
                                           String target, Vector links)
  {
    // When no view is chosen by the caller, "CHART" is requested.
    addHealthOverviewLink(servletContext, request, target, "CHART", links);
  }

  public static void addHealthOverviewLink(ServletContext servletContext,
                                           HttpServletRequest request,
                                           String target,
                                           String viewChoice,
                                           Vector links)
  {
    Link healthOverviewLink = new Link();
    healthOverviewLink.setName("HealthOverview");

    // The flag is true whenever the parameter is present, whatever its value, including an empty
    // one.
    boolean advanced = request.getParameter("advanced") != null;

    Hashtable attrs = new Hashtable();
    attrs.put("target", target);
    attrs.put("type", "rac_database");

    if (advanced)
    {
      attrs.put("advanced", "true");
    }

    // A null viewChoice leaves the attribute out of the URL entirely.
    if (viewChoice != null)
    {
      attrs.put("viewChoice", viewChoice);
    }

    healthOverviewLink.setDestination(URLUtil.getURL(new StringBuffer().append(request.getContextPath()).append(RAC_HEALTH_PAGE).toString(), attrs));

    ResourceBundle bundle = NLSUtil.getBundle(((racCommonMsgClass == null) ? (racCommonMsgClass = loadClass("oracle.sysman.db.rsc.rac.RacCommonMsg")) : racCommonMsgClass).getName(), request);

    healthOverviewLink.setText(bundle.getString("HEALTH_OVERVIEW"));

    // In advanced mode the LIBRARY_CACHE text overrides the HEALTH_OVERVIEW text set just above;
    // the destination stays the health page.
    if (advanced)
    {
      healthOverviewLink.setText(bundle.getString("LIBRARY_CACHE"));
    }

    links.addElement(healthOverviewLink);
  }


  /**
   * Unlike the RacCommonMsg links, this one looks up DBMsg with ResourceBundle.getBundle and
   * request.getLocale(). The servlet API derives that locale from the request's Accept-Language
   * header, or uses the server default.
   */
  public static void addRacTopSessionsLink(ServletContext servletContext,
                                           HttpServletRequest request,
                                           String target, Vector links)
  {
    Link topSessionsLink = new Link();
    topSessionsLink.setName("topSessions");
    Hashtable attrs = new Hashtable();
    attrs.put("target", target);
    attrs.put("type", "rac_database");
    attrs.put("event", "doLoad");
    topSessionsLink.setDestination(URLUtil.getURL(new StringBuffer().append(request.getContextPath()).append(RAC_TOP_SESSIONS_PAGE).toString(), attrs));
    topSessionsLink.setText(ResourceBundle.getBundle(((dbMsgClass == null) ? (dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(), request.getLocale()).getString("TOP_SESSIONS_HEADER"));
    links.addElement(topSessionsLink);
  }

  /**
   * A non-null rtrnPage replaces the default consumers page as the destination path.
   * addRACSessionAsConsumerTargetLinks passes the top-sessions page here, and
   * addRACConsumerTargetLinks passes null to get RAC_TOP_CONSUMERS_PAGE.
   */
  public static void addRacTopConsumersLink(ServletContext servletContext,
                                            HttpServletRequest request,
                                            String target,
                                            String rtrnPage,
                                            Vector links)
  {
    Link topConsumersLink = new Link();
    topConsumersLink.setName("topConsumers");
    Hashtable attrs = new Hashtable();
    attrs.put("target", target);

    attrs.put("type", "rac_database");
    attrs.put("event", "doLoad");
    String link = null;
    if (rtrnPage != null)
    {
      link = URLUtil.getURL(new StringBuffer().append(request.getContextPath()).append(rtrnPage).toString(), attrs);
    }
    else
    {
      link = URLUtil.getURL(new StringBuffer().append(request.getContextPath()).append(RAC_TOP_CONSUMERS_PAGE).toString(), attrs);
    }
    topConsumersLink.setDestination(link);
    topConsumersLink.setText(ResourceBundle.getBundle(((dbMsgClass == null) ? (dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(), request.getLocale()).getString("TOP_CONSUMERS"));
    links.addElement(topConsumersLink);
  }


  /**
   * Produces a link with only a name and localized text and no destination. getSession(true)
   * creates a session if the request has none.
   */
  public static void addRacEnableSQLTraceLink(HttpServletRequest request, Vector links)
  {
    HttpSession session = request.getSession(true);
    Locale l       = request.getLocale();

    Link enableSQLTraceLink = new Link();
    enableSQLTraceLink.setName("enableSQLTrace");
    enableSQLTraceLink.setText(ResourceBundle.getBundle(((topConsumersMsgClass == null) ? (topConsumersMsgClass = loadClass("oracle.sysman.db.rsc.inst.TopConsumersMsg")) : topConsumersMsgClass).getName(), l).getString("ENABLE_SQL_TRACE"));
    links.addElement(enableSQLTraceLink);
  }


  /**
   * Mirrors addRacEnableSQLTraceLink with the DISABLE_SQL_TRACE text and its own name.
   */
  public static void addRacDisableSQLTraceLink(HttpServletRequest request, Vector links)
  {
    HttpSession session = request.getSession(true);
    Locale l       = request.getLocale();

    Link disableSQLTraceLink = new Link();
    disableSQLTraceLink.setName("disableSQLTrace");
    disableSQLTraceLink.setText(ResourceBundle.getBundle(((topConsumersMsgClass == null) ? (topConsumersMsgClass = loadClass("oracle.sysman.db.rsc.inst.TopConsumersMsg")) : topConsumersMsgClass).getName(), l).getString("DISABLE_SQL_TRACE"));
    links.addElement(disableSQLTraceLink);
  }


  /**
   * Target comes from the request parameter, else the session attribute. refreshChoice is passed
   * through even when null. The first argument 0 selects which consumer view RacLinkingUtil
   * builds; the SM, SMA and Clients variants below pass 1, 2 and 3, and all four share the
   * TOP_CONSUMERS text.
   */
  public static void addRacTopServicesLink( HttpServletRequest request, Vector links) {
    HttpSession session = request.getSession(true);

    String target = request.getParameter("target");
    if ((target == null)) {
      target = (String) session.getAttribute("target");
    }
    String refreshChoice = request.getParameter("refreshChoice");
    Locale l       = request.getLocale();

    Link topServicesLink = new Link();
    topServicesLink.setName("topServices");
    topServicesLink.setDestination(RacLinkingUtil.getTopConsumerURL(0, request.getContextPath(),
                                      "doLoad", target, "rac_database", refreshChoice));
    topServicesLink.setText(ResourceBundle.getBundle(((dbMsgClass == null) ? (dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(), l).getString("TOP_CONSUMERS"));
    links.addElement(topServicesLink);
  }

  /**
   * Same resolution as addRacTopServicesLink, with view index 1.
   */
  public static void addRacTopSMLink( HttpServletRequest request, Vector links) {
    HttpSession session = request.getSession(true);
    String target = request.getParameter("target");
    if ((target == null)) {
       target = (String) session.getAttribute("target");
    }

    String refreshChoice = request.getParameter("refreshChoice");
    Locale l       = request.getLocale();
    Link topSMLink = new Link();
    topSMLink.setName("topSM");
    topSMLink.setDestination(RacLinkingUtil.getTopConsumerURL(1, request.getContextPath(),
                                      "doLoad", target, "rac_database", refreshChoice));
    topSMLink.setText(ResourceBundle.getBundle(((dbMsgClass == null) ? (dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(), l).getString("TOP_CONSUMERS"));
    links.addElement(topSMLink);
  }

  /**
   * Same resolution as addRacTopServicesLink, with view index 2.
   */
  public static void addRacTopSMALink( HttpServletRequest request, Vector links) {
    HttpSession session = request.getSession(true);
    String target = request.getParameter("target");
    if ((target == null)) {
      target = (String) session.getAttribute("target");
    }
    String refreshChoice = request.getParameter("refreshChoice");

    Locale l       = request.getLocale();
    Link topSMALink = new Link();
    topSMALink.setName("topSMA");
    topSMALink.setDestination(RacLinkingUtil.getTopConsumerURL(2, request.getContextPath(),
                                      "doLoad", target, "rac_database", refreshChoice));
    topSMALink.setText(ResourceBundle.getBundle(((dbMsgClass == null) ? (dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(), l).getString("TOP_CONSUMERS"));
    links.addElement(topSMALink);
  }

  /**
   * Same resolution as addRacTopServicesLink, with view index 3.
   */
  public static void addRacTopClientsLink( HttpServletRequest request, Vector links) {
    HttpSession session = request.getSession(true);
    String target = request.getParameter("target");
    if ((target == null)) {
      target = (String) session.getAttribute("target");
    }
    String refreshChoice = request.getParameter("refreshChoice");

    Locale l       = request.getLocale();
    Link topSMALink = new Link();
    topSMALink.setName("topSMA");
    topSMALink.setDestination(RacLinkingUtil.getTopConsumerURL(3, request.getContextPath(),
                                      "doLoad", target, "rac_database", refreshChoice));
    topSMALink.setText(ResourceBundle.getBundle(((dbMsgClass == null) ? (dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(), l).getString("TOP_CONSUMERS"));
    links.addElement(topSMALink);
  }

  /**
   * servName must be non-null, since equals is called on it. If it equals the localized UNNAMED
   * string, a single space goes into the URL, but the displayed text still formats the original
   * servName. View index 4 is used, with "1" as a fixed argument.
   */
  public static void addRacServiceDetailsLink( HttpServletRequest request
                                              , Vector links, String servName
                                             ) {
    HttpSession session = request.getSession(true);
    String target = request.getParameter("target");
    if ((target == null)) {
      target = (String) session.getAttribute("target");
    }
    String refreshChoice = request.getParameter("refreshChoice");

    Locale l       = request.getLocale();
    Link servDetailsLink = new Link();
    servDetailsLink.setName("servDetails");
    ResourceBundle bundle =
      ResourceBundle.getBundle(((topConsumersMsgClass == null) ? (topConsumersMsgClass = loadClass("oracle.sysman.db.rsc.inst.TopConsumersMsg")) : topConsumersMsgClass).getName(), l);

    String service = servName;
    if (service.equals(bundle.getString("UNNAMED"))) service = " ";

    servDetailsLink.setDestination(
      RacLinkingUtil.getConsumerDetailsURL(4, request.getContextPath(),
                      "doLoad", target, "rac_database", "1", refreshChoice,
                      service, "", "", ""));
    String servDetails = bundle.getString("SERVICE_DETAILS");
    // MessageFormat replaces {0} in the bundle pattern with the name. For example, a pattern
    // "Service: {0}" with "sales" gives "Service: sales". Single quotes in the pattern are treated
    // as MessageFormat quoting.
    MessageFormat mf = new MessageFormat(servDetails);
    String[] tmp = new String[1];
    tmp[0] = servName;
    servDetails = mf.format(tmp);
    servDetailsLink.setText(servDetails);
    links.addElement(servDetailsLink);
  }


  /**
   * Both names must be non-null. Each is swapped for a space in the URL when it equals UNNAMED.
   * The text formats clientName, not the service, and view index 5 is used.
   */
  public static void addRacSMDetailsLink( HttpServletRequest request
                                              , Vector links, String servName
                                              , String clientName
                                             ) {
    HttpSession session = request.getSession(true);
    String target = request.getParameter("target");
    if ((target == null)) {
      target = (String) session.getAttribute("target");
    }
    String refreshChoice = request.getParameter("refreshChoice");

    Locale l       = request.getLocale();
    Link smDetailsLink = new Link();
    smDetailsLink.setName("smDetails");
    ResourceBundle bundle = ResourceBundle.getBundle(((topConsumersMsgClass == null) ? (topConsumersMsgClass = loadClass("oracle.sysman.db.rsc.inst.TopConsumersMsg")) : topConsumersMsgClass).getName(), l);
    String sName = servName;
    if (sName.equals(bundle.getString("UNNAMED"))) sName = " ";
    String cName = clientName;
    if (cName.equals(bundle.getString("UNNAMED"))) cName = " ";
    smDetailsLink.setDestination(
      RacLinkingUtil.getConsumerDetailsURL(5, request.getContextPath(),
                      "doLoad", target, "rac_database", "1", refreshChoice,
                      sName, cName, "", ""));
    String smDetails = bundle.getString("SM_DETAILS");
    MessageFormat mf = new MessageFormat(smDetails);
    String[] tmp = new String[1];
    tmp[0] = clientName;
    smDetails = mf.format(tmp);
    smDetailsLink.setText(smDetails);
    links.addElement(smDetailsLink);
  }

  /**
   * owner, count and servName are each compared with UNNAMED and replaced by a space for the URL,
   * filling the first three name slots in that order. The text formats the original servName, and
   * view index 6 is used.
   */
  public static void addRacSMADetailsLink( HttpServletRequest request
                                         , Vector links
                                         , String owner
                                         , String count
                                         , String servName
                                         ) {
    HttpSession session = request.getSession(true);
    String target = request.getParameter("target");
    if ((target == null)) {
      target = (String) session.getAttribute("target");
    }
    String refreshChoice = request.getParameter("refreshChoice");

    Locale l       = request.getLocale();
    Link smDetailsLink = new Link();
    smDetailsLink.setName("smDetails");
    ResourceBundle bundle = ResourceBundle.getBundle(((topConsumersMsgClass == null) ? (topConsumersMsgClass = loadClass("oracle.sysman.db.rsc.inst.TopConsumersMsg")) : topConsumersMsgClass).getName(), l);
    String oName = owner;
    if (oName.equals(bundle.getString("UNNAMED"))) oName = " ";
    String cName = count;
    if (cName.equals(bundle.getString("UNNAMED"))) cName = " ";
    String sName = servName;
    if (sName.equals(bundle.getString("UNNAMED"))) sName = " ";
    smDetailsLink.setDestination(
      RacLinkingUtil.getConsumerDetailsURL(6, request.getContextPath(),
                      "doLoad", target, "rac_database", "1", refreshChoice,
                      oName, cName, sName, ""));
    String smaDetails = bundle.getString("SMA_DETAILS");
    MessageFormat mf = new MessageFormat(smaDetails);
    String[] tmp = new String[1];
    tmp[0] = servName;
    smaDetails = mf.format(tmp);
    smDetailsLink.setText(smaDetails);
    links.addElement(smDetailsLink);
  }

  /**
   * Only the last name slot is filled, with the client (or a space if it is UNNAMED). The other
   * three slots are empty strings, and view index 7 is used. The text formats the original
   * clientName.
   */
  public static void addRacClientDetailsLink( HttpServletRequest request
                                              , Vector links, String clientName
                                             ) {
    HttpSession session = request.getSession(true);
    String target = request.getParameter("target");
    if ((target == null)) {
      target = (String) session.getAttribute("target");
    }
    String refreshChoice = request.getParameter("refreshChoice");

    Locale l       = request.getLocale();
    Link servDetailsLink = new Link();
    servDetailsLink.setName("servDetails");
    ResourceBundle bundle = ResourceBundle.getBundle(((topConsumersMsgClass == null) ? (topConsumersMsgClass = loadClass("oracle.sysman.db.rsc.inst.TopConsumersMsg")) : topConsumersMsgClass).getName(), l);
    String client = clientName;
    if (client.equals(bundle.getString("UNNAMED"))) client = " ";
    servDetailsLink.setDestination(
      RacLinkingUtil.getConsumerDetailsURL(7, request.getContextPath(),
                      "doLoad", target, "rac_database", "1", refreshChoice,
                      "", "", "", client));
    String clientDetails = bundle.getString("CLIENT_DETAILS");
    MessageFormat mf = new MessageFormat(clientDetails);
    String[] tmp = new String[1];
    tmp[0] = clientName;
    clientDetails = mf.format(tmp);
    servDetailsLink.setText(clientDetails);
    links.addElement(servDetailsLink);
  }


  /**
   * The destination opens the RAC locks page with viewBy=blockingLocks; the text comes from
   * RacCommonMsg.
   */
  public static void addRacLocksLink( ServletContext servletContext
                                      , HttpServletRequest request
                                      , String target, Vector links
                                    ) {
    Link topLocksLink = new Link();
    topLocksLink.setName("topLocks");
    Hashtable attrs = new Hashtable();
    attrs.put("target", target);
    attrs.put("type", "rac_database");
    attrs.put("event", "doLoad");
    attrs.put("viewBy", "blockingLocks");
    topLocksLink.setDestination(URLUtil.getURL(new StringBuffer().append(request.getContextPath()).append(RAC_TOP_LOCKS_PAGE).toString(), attrs));
    ResourceBundle bundle = NLSUtil.getBundle(((racCommonMsgClass == null) ? (racCommonMsgClass = loadClass("oracle.sysman.db.rsc.rac.RacCommonMsg")) : racCommonMsgClass).getName(), request);
    topLocksLink.setText(bundle.getString("RAC_DATABASE_LOCKS"));
    links.addElement(topLocksLink);
  }


  /**
   * Unwraps PageInfo and delegates.
   */
  public static void addDrillDownsLink(PageInfo pageInfo, String target, Vector links, String displayString)
  {
    addDrillDownsLink(pageInfo.getServletContext(), pageInfo.getServletRequest(), target, links, displayString);
  }

  /**
   * The display text is supplied by the caller rather than a bundle, and the URL carries no event
   * attribute, unlike most links here.
   */
  public static void addDrillDownsLink(ServletContext servletContext,
                                       HttpServletRequest request,
                                       String target,
                                       Vector links, String displayString)
  {
    Link drillDownsLink = new Link();
    drillDownsLink.setName("DrillDown");
    Hashtable attrs = new Hashtable();
    attrs.put("target", target);
    attrs.put("type", "rac_database");
    drillDownsLink.setDestination(URLUtil.getURL(new StringBuffer().append(request.getContextPath()).append(RAC_DRILLDOWNS_PAGE).toString(), attrs));

    drillDownsLink.setText(displayString);

    links.addElement(drillDownsLink);
  }

  /**
   * Unwraps PageInfo and delegates.
   */
  public static void addThruputLink(PageInfo pageInfo, String target, Vector links, String displayString)
  {
    addThruputLink(pageInfo.getServletContext(), pageInfo.getServletRequest(), target, links, displayString);
  }

  public static void addThruputLink(ServletContext servletContext,
                                    HttpServletRequest request,
                                    String target,
                                    Vector links, String displayString)
  {
    Link link = new Link();
    // The name embeds the display text. For example, "Throughput" gives the name
    // "Thruput:Throughput".
    link.setName(new StringBuffer().append("Thruput:").append(displayString).toString());
    Hashtable attrs = new Hashtable();
    attrs.put("target", target);
    attrs.put("type", "rac_database");
    attrs.put("event", "doLoad");
    link.setDestination(URLUtil.getURL(new StringBuffer().append(request.getContextPath()).append(RAC_THRUPUT_PAGE).toString(), attrs));
    link.setText(displayString);

    links.addElement(link);
  }

  /**
   * Delegates to RacTargetUtil.
   */
  public static boolean isLaunchedFromRac(PageInfo pageInfo)
  {
    return RacTargetUtil.isLaunchedFromRac(pageInfo);
  }

  /**
   * Delegates to RacTargetUtil.
   */
  public static boolean isLaunchedFromRacInstance(PageInfo pageInfo)
  {
    return RacTargetUtil.isLaunchedFromRacInstance(pageInfo);
  }

  /**
   * Unwraps PageInfo and delegates.
   */
  public static void addCompositeLinks(PageInfo pageInfo, Vector links)
  {
    addCompositeLinks(pageInfo.getServletContext(), pageInfo.getServletRequest(), links);
  }

  public static void addCompositeLinks(ServletContext servletContext, HttpServletRequest request, Vector links)
  {
    // Page 3 is the default when the request has no pageNum. A non-numeric value such as "abc"
    // makes Integer.parseInt throw NumberFormatException, which propagates to the caller.
    int pageNum = 3;
    String pageNumS = request.getParameter("pageNum");
    if(pageNumS != null)
    {
      pageNum = Integer.parseInt(pageNumS);
    }
    addCompositeLinks(servletContext, request, links, pageNum);
  }

  public static void addCompositeLinks(PageInfo pageInfo,
                                                   Vector links, int pageNum)
  {
    addCompositeLinks(pageInfo.getServletContext(),
                    pageInfo.getServletRequest(), links,  pageNum);
  }

  /**
   * Resolves target and type from parameters, then the session. If either is still null, nothing
   * is appended at all, not even the tabs.
   */
  public static void addCompositeLinks(ServletContext servletContext,
                                       HttpServletRequest request,
                                       Vector links, int pageNum)
  {
    // getSession(true) creates a session if needed, so the attribute lookup below always has a
    // session to read.
    HttpSession session = request.getSession(true);
    String target = request.getParameter("target");
    if((target == null)) {
      target = (String) session.getAttribute("target");
    }
    String type = request.getParameter("type");
    if((type == null)) {
      type = (String) session.getAttribute("type");
    }
    if ((target == null) || (type == null)) return;
    addCompositeLinks(servletContext,request, target, type,  pageNum, links);
  }


  /**
   * Defaults pageNum to 1.
   */
  public static void addCompositeLinks(PageInfo pageInfo, String target,
                                                   String type, Vector links)
  {
    addCompositeLinks(pageInfo, target, type, 1, links);
  }

  public static void addCompositeLinks(PageInfo pageInfo, String target,
                                         String type, int pageNum,
                                         Vector links)
  {
    // Unwraps PageInfo and delegates.
    addCompositeLinks(pageInfo.getServletContext(),
                    pageInfo.getServletRequest(), target, type,
                      pageNum, links);

  }

  /**
   * This is the main composite path. Users for whom LoginUtil.isDBAdminOnly is true get the
   * connection-based path instead and return early. Otherwise the RAC database name is resolved
   * from target and type, its ClusterName property gives the cluster. Tabs, cluster and database
   * links are added, then an instance link follows when one resolves.
   */
  public static void addCompositeLinks(ServletContext servletContext,
                                         HttpServletRequest request, String target,
                                         String type,  int pageNum,
                                         Vector links)
  {

    if (LoginUtil.isDBAdminOnly(servletContext, request)) {
      addRACDBADminOnlyLinks(servletContext, request, links, pageNum);
      return;
    }

    // The resolved RAC name, not the incoming target, is used for the ClusterName property lookup
    // and the database link.
    String racName = RacTargetUtil.getRacTargetName(servletContext, request, target, type);

    String ccName = RacTargetUtil.getPropValue(servletContext, request,
                      racName, "rac_database", "ClusterName");

    addTargetLinks(servletContext, request, ccName, racName, pageNum, links);
    Link instLink = new Link();
    instLink.setName("racinst");
    Hashtable attrs = new Hashtable();
    String racInstTarget = RacTargetUtil.getRacInstTargetName(servletContext,
                                                request, target, type);
    // When no instance target resolves, the path ends at the database link. Otherwise the instance
    // link carries the incoming type unchanged.
    if (racInstTarget != null) {
      attrs.put("target", racInstTarget);
      attrs.put("type", type);
      attrs.put("pageNum", (new Integer(pageNum)).toString());
      attrs.put("event", "doLoad");
      instLink.setDestination(URLUtil.getURL(new StringBuffer().append(request.getContextPath()).append(INST_SITE_MAP_PAGE).toString(), attrs));
      ResourceBundle bundle = NLSUtil.getBundle(((racCommonMsgClass == null) ? (racCommonMsgClass = loadClass("oracle.sysman.db.rsc.rac.RacCommonMsg")) : racCommonMsgClass).getName(), request);
      instLink.setText(new StringBuffer().append(bundle.getString("RAC_INSTANCE")).append(": ").append(racInstTarget).toString());
      links.addElement(instLink);
    }
  }

  /**
   * Unwraps PageInfo and delegates.
   */
  public static void addRACTargetLinks(PageInfo pageInfo,
                                         Vector links, int pageNum) {
    addRACTargetLinks(pageInfo.getServletContext(),
                    pageInfo.getServletRequest(), links, pageNum);

  }

  /**
   * Builds only tabs, cluster and database links. Unlike addCompositeLinks, it passes target and
   * type to RacTargetUtil even when both lookups left them null.
   */
  public static void addRACTargetLinks(ServletContext servletContext,
           HttpServletRequest request, Vector links, int pageNum) {

    // getSession() without an argument creates a session if none exists.
    HttpSession session = request.getSession();

    String target = request.getParameter("target");
    if((target == null)) {
      target = (String) session.getAttribute("target");
    }
    String type = request.getParameter("type");
    if((type == null)) {
      type = (String) session.getAttribute("type");
    }
    String dbName = RacTargetUtil.getRacTargetName(servletContext,
                                request, target, type);
    String ccName = RacTargetUtil.getPropValue
                        (servletContext, request, dbName,"rac_database", "ClusterName");
    addTargetLinks(servletContext,request, ccName, dbName, pageNum, links);
  }

  /**
   * Adds the database path, then the top-sessions link. An instance link follows only when type is
   * not "rac_database", so here the instance link comes after the feature link. type must resolve
   * to non-null, because equals is called on it.
   */
  public static void addRACSessionTargetLinks(PageInfo pageInfo,
                                         Vector links, int pageNum) {
    ServletContext servletContext = pageInfo.getServletContext();
    HttpServletRequest request = pageInfo.getServletRequest();

    HttpSession session = request.getSession();

    String target = request.getParameter("target");
    if((target == null)) {
      target = (String) session.getAttribute("target");
    }
    String type = request.getParameter("type");
    if((type == null)) {
      type = (String) session.getAttribute("type");
    }
    String dbName = RacTargetUtil.getRacTargetName(servletContext,
                                request, target, type);
    // This overload of getPropValue takes the PageInfo directly instead of the context and
    // request.
    String ccName = RacTargetUtil.getPropValue
                        (pageInfo, dbName,"rac_database", "ClusterName");
    addTargetLinks(pageInfo.getServletContext(), pageInfo.getServletRequest(),
                   ccName, dbName, pageNum, links);
    addRacTopSessionsLink(pageInfo.getServletContext(),
                          pageInfo.getServletRequest(), dbName, links);
    // target and type fill the parameters named dbName and instName, and they reach
    // getRacInstTargetName in the same order that addCompositeLinks uses.
    if (!type.equals("rac_database")) {
      // now add rac instance link.
      addRacInstanceTargetLink(pageInfo.getServletContext(),
                               pageInfo.getServletRequest(), target, type,
                               pageNum, links);
    }

  }

  /**
   * Same sequence as addRACSessionTargetLinks, but the middle link is a top-consumers link whose
   * destination is the RAC top-sessions page.
   */
  public static void addRACSessionAsConsumerTargetLinks(PageInfo pageInfo,
                                         Vector links, int pageNum) {
    ServletContext servletContext = pageInfo.getServletContext();
    HttpServletRequest request = pageInfo.getServletRequest();

    HttpSession session = request.getSession();

    String target = request.getParameter("target");
    if((target == null)) {
      target = (String) session.getAttribute("target");
    }
    String type = request.getParameter("type");
    if((type == null)) {
      type = (String) session.getAttribute("type");
    }
    String dbName = RacTargetUtil.getRacTargetName(servletContext,
                                request, target, type);
    String ccName = RacTargetUtil.getPropValue
                        (pageInfo, dbName,"rac_database", "ClusterName");
    addTargetLinks(pageInfo.getServletContext(), pageInfo.getServletRequest(),
                   ccName, dbName, pageNum, links);
    addRacTopConsumersLink(pageInfo.getServletContext(),
                          pageInfo.getServletRequest(), dbName,
                          "/console/rac/racTopSessions", links);
    if (!type.equals("rac_database")) {
      // now add rac instance link.
      addRacInstanceTargetLink(pageInfo.getServletContext(),
                               pageInfo.getServletRequest(), target, type,
                               pageNum, links);
    }
  }

  /**
   * Same sequence, with the top-consumers link going to its default page because rtrnPage is null.
   */
  public static void addRACConsumerTargetLinks(PageInfo pageInfo,
                                         Vector links, int pageNum) {
    ServletContext servletContext = pageInfo.getServletContext();
    HttpServletRequest request = pageInfo.getServletRequest();

    HttpSession session = request.getSession();

    String target = request.getParameter("target");
    if((target == null)) {
      target = (String) session.getAttribute("target");
    }
    String type = request.getParameter("type");
    if((type == null)) {
      type = (String) session.getAttribute("type");
    }
    String dbName = RacTargetUtil.getRacTargetName(servletContext,
                                request, target, type);
    String ccName = RacTargetUtil.getPropValue
                        (pageInfo, dbName,"rac_database", "ClusterName");
    addTargetLinks(pageInfo.getServletContext(), pageInfo.getServletRequest(),
                   ccName, dbName, pageNum, links);
    addRacTopConsumersLink(pageInfo.getServletContext(),
                          pageInfo.getServletRequest(), dbName,
                          null, links);
    if (!type.equals("rac_database")) {
      // now add rac instance link.
      addRacInstanceTargetLink(pageInfo.getServletContext(),
                               pageInfo.getServletRequest(), target, type,
                               pageNum, links);
    }
  }

  /**
   * Same sequence, with the blocking-locks link as the middle entry.
   */
  public static void addRACLockTargetLinks(PageInfo pageInfo,
                                         Vector links, int pageNum) {
    ServletContext servletContext = pageInfo.getServletContext();
    HttpServletRequest request = pageInfo.getServletRequest();

    HttpSession session = request.getSession();

    String target = request.getParameter("target");
    if((target == null)) {
      target = (String) session.getAttribute("target");
    }
    String type = request.getParameter("type");
    if((type == null)) {
      type = (String) session.getAttribute("type");
    }
    String dbName = RacTargetUtil.getRacTargetName(servletContext,
                                request, target, type);
    String ccName = RacTargetUtil.getPropValue
                        (pageInfo, dbName,"rac_database", "ClusterName");
    addTargetLinks(pageInfo.getServletContext(), pageInfo.getServletRequest(),
                   ccName, dbName, pageNum, links);
    addRacLocksLink(pageInfo.getServletContext(),
                          pageInfo.getServletRequest(), dbName, links);
    if (!type.equals("rac_database")) {
      // now add rac instance link.
      addRacInstanceTargetLink(pageInfo.getServletContext(),
                               pageInfo.getServletRequest(), target, type,
                               pageNum, links);
    }

  }


  // Builds the navigation path for a DB admin only user from the names
  // reported by the current connection.

  private static void addRACDBADminOnlyLinks(ServletContext servletContext, 
                                HttpServletRequest request, Vector links, 
                                int pageNum) {
    // With no connection, or when the connection does not report option 2 as supported, nothing is
    // appended, not even tabs. The database and instance names come from queries on this
    // connection.
    EMConnection oc = LoginController.getEMConnection(request);
    if (oc == null) return;
    if (!oc.isOptionSupported((short) 2)) return;
    addRACDBADminOnlyLinks(servletContext, request, 
                           links, RacTargetUtil.getRACDBName(oc),
                                  RacTargetUtil.getRACInstName(oc), pageNum);
 
  }

  /**
   * After the tabs, it adds a database link named "racAdmin" and an instance link named
   * "racInstAdmin". The database link's URL targets the resolved RAC name with type rac_database.
   * Its text shows dbName read from the connection.
   */
  private static void addRACDBADminOnlyLinks(ServletContext servletContext, 
                           HttpServletRequest request, Vector links, 
                           String dbName, String instName, int pageNum) {
    HttpSession session = request.getSession();
    String target = request.getParameter("target");
    if (target == null) {
      target = (String)session.getAttribute("target");
    }
    String type = request.getParameter("type");
    if (type == null) {
      type = (String)session.getAttribute("type");
    }
    addTabsInfo(servletContext, request, new Link(), links);
    Link clusterLink = new Link();
    clusterLink.setName("racAdmin");
    Hashtable attrs = new Hashtable();
    attrs.put("pageNum", (new Integer(pageNum)).toString());
    // The URL uses the RAC name resolved from target and type, while the text below uses dbName
    // from the connection, so the two can differ.
    attrs.put("target", RacTargetUtil.getRacTargetName(servletContext,
                                request, target, type));
    attrs.put("type", "rac_database");
    attrs.put("event", "doLoad");
    clusterLink.setDestination(URLUtil.getURL
                         (new StringBuffer().append(request.getContextPath())
                          .append(RAC_SITE_MAP_PAGE).toString(), attrs));
    ResourceBundle bundle = NLSUtil.getBundle(((racCommonMsgClass == null) ? (racCommonMsgClass = loadClass("oracle.sysman.db.rsc.rac.RacCommonMsg")) : racCommonMsgClass).getName(), request);
    clusterLink.setText(new StringBuffer().append(bundle.getString("RAC_DATABASE")).append(": ").append(dbName).toString());
    links.addElement(clusterLink);
    Link instLink = new Link();
    instLink.setName("racInstAdmin");
    // A fresh Hashtable keeps the database link's attributes out of the instance link's URL.
    attrs = new Hashtable();
    attrs.put("event", "doLoad");
    attrs.put("pageNum", (new Integer(pageNum)).toString());
    // The instance link points at the raw target with type oracle_database, and its text shows
    // instName from the connection.
    attrs.put("target", target);
    attrs.put("type", "oracle_database");
    instLink.setDestination(URLUtil.getURL(new StringBuffer().append(request.getContextPath()).append(INST_SITE_MAP_PAGE).toString(), attrs));
    instLink.setText(new StringBuffer().append("Cluster Database Instance: ").append(instName).toString());
    links.addElement(instLink);
  }

  /**
   * Builds the RAC target path, then appends the advisor central link. That link reloads the RAC
   * advisor tasks page for fromTarget and fromType, passing the page number as dbPageNum.
   */
  public static void addRacAdvisoryCentralLinks( PageInfo pageInfo
                                              , String fromTarget
                                              , String fromType
                                              , Vector links
                                              , int pageNum
                                               ) {
    HttpServletRequest request = pageInfo.getServletRequest();
    addRACTargetLinks(pageInfo, links, pageNum);
    Link advCentral = new Link();

    // This text comes from the AdvisorTasksMsg bundle, which is loaded lazily like the others.
    ResourceBundle bundle = NLSUtil.getBundle(((advisorTasksMsgClass == null) ? (advisorTasksMsgClass = loadClass("oracle.sysman.db.rsc.inst.AdvisorTasksMsg")) : advisorTasksMsgClass).getName(), request);

    advCentral.setName("advisoryCentral");
    Hashtable attrs = new Hashtable();
    attrs.put("event", "reload");
    attrs.put("target", fromTarget);
    attrs.put("type", fromType);
    attrs.put("dbPageNum", new Integer(pageNum));
   advCentral.setDestination(URLUtil.getURL( new StringBuffer().append(request.getContextPath()).append("/console/rac/racAdvisorTasks").toString(), attrs));
   advCentral.setText(bundle.getString("ADVISORY_CENTRAL"));
   links.addElement(advCentral);
  }



  /* private helper methods */

  private static void addRacInstanceTargetLink(ServletContext servletContext,
           HttpServletRequest request, String dbName,
           String instName, int pageNum, Vector links) {


   // The parameters named dbName and instName actually receive target and type from the callers
   // above. type becomes the link's "type" attribute, and the resolved instance target becomes
   // both the "target" attribute and the displayed name.
   Link instLink = new Link();
   instLink.setName("racinst");
   Hashtable attrs = new Hashtable();
   String racInstTarget = RacTargetUtil.getRacInstTargetName(servletContext, request, dbName, instName);
   // A null lookup result adds no link, so the path simply ends with the feature link.
   if (racInstTarget != null) {
     attrs.put("target", racInstTarget );
     attrs.put("type", instName);
     attrs.put("pageNum", (new Integer(pageNum)).toString());
     attrs.put("event", "doLoad");
     instLink.setDestination(URLUtil.getURL(new StringBuffer().append(request.getContextPath()).append(INST_SITE_MAP_PAGE).toString(), attrs));
     ResourceBundle bundle = NLSUtil.getBundle(((racCommonMsgClass == null) ? (racCommonMsgClass = loadClass("oracle.sysman.db.rsc.rac.RacCommonMsg")) : racCommonMsgClass).getName(), request);
     instLink.setText(new StringBuffer().append(bundle.getString("RAC_INSTANCE")).append(": ").append(racInstTarget).toString());
     links.addElement(instLink);
   }
  }
  /**
   * Wraps the checked ClassNotFoundException in NoClassDefFoundError, an Error, so the lazy-load
   * expressions need no try/catch. A missing bundle class then fails the whole call, and the field
   * stays null, so the next call tries again.
   */
  static Class loadClass (String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }



}
