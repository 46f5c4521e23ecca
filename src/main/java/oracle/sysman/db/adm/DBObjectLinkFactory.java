/*
 * Builds the breadcrumb and tab Link objects shown at the top of database console pages, appending
 * each one to a Vector the caller supplies and owns. Nearly every kind of link has two entry
 * points: a PageInfo overload wraps the page path in a Link and forwards the servlet context and
 * request to a fuller overload, which builds the real Link from request parameters,
 * resource-bundle labels and fixed console paths. Of those fuller overloads, only the database
 * target-link builders read the forwarded Link's name. Target links are chosen by launch context:
 * a RAC launch or a RAC-instance launch goes to RacLinkFactory, and any other launch adds
 * mode-specific tabs and then the database (and, in enterprise mode, host) link. Search-result
 * links use two private lookup tables, one for the otype query value and one for the plural label.
 * One static field, m_lastEvent, is shared across all calls and carries the last schema-object
 * action label.
 */
package oracle.sysman.db.adm;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.db.rac.RacLinkFactory;
import oracle.sysman.db.rac.util.RacTargetUtil;
import oracle.sysman.db.rsc.DBObjectMsg;
import oracle.sysman.db.rsc.olap.DimensionMsg;
import oracle.sysman.db.rsc.olap.MeasfldrMsg;
import oracle.sysman.db.uix.DBConstants;
import oracle.sysman.db.uix.DBLinkFactory;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.LinkFactoryManager;
import oracle.sysman.emSDK.nav.SelectionLink;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Registered under the name "database". Every link builder is static, so callers use the class
 * directly and never need an instance.
 */
public class DBObjectLinkFactory extends DBLinkFactory
  implements DBConstants
{
  /**
   * Shared by every thread and request, because it is static. addSchemaObjectLink writes it for
   * the events it recognises and reads it for the link text. An event it does not recognise reuses
   * the label left by an earlier call. Before any recognised event it is empty, so the text then
   * starts with a single space.
   */
  static String m_lastEvent = "";
  /**
   * log4j category that logStackTrace writes to. SQL failures in the host lookup end up here
   * instead of reaching the caller.
   */
  private static Category s_log =
    Category.getInstance("em.db.adm.dbobjlinkfactory");

  /**
   * The name set here identifies this factory to the framework's link lookup.
   */
  public DBObjectLinkFactory()
  { setName("database"); }

  /**
   * Returns null for every link, so this factory supplies no navigator path of its own.
   */
  public Link[] getNavigatorPath(ServletContext app,
                                 HttpServletRequest request,
                                 Link link)
  { return null; }

  /**
   * Uses page number 3 whenever the caller gives none. The same default appears in the other short
   * overloads below.
   */
  public static void addTargetLinks(PageInfo pi, Vector v)
    { addTargetLinks(pi, v, 3); }

  /**
   * Only the page path is taken from PageInfo. The fuller overload decides which links are added.
   */
  public static void addTargetLinks(PageInfo pi, Vector v, int pageNum)
  {
    Link l = new Link();
    l.setName(pi.getPath());
    addTargetLinks(pi.getServletContext(), pi.getServletRequest(), l, v,pageNum);
  }

  /**
   * Em2Go variant. It takes no page number because the Em2Go target link carries none.
   */
  public static void addEm2GoTargetLinks(PageInfo pi, Vector v)
  {
    Link l = new Link();
    l.setName(pi.getPath());
    addEm2GoTargetLinks(pi.getServletContext(), pi.getServletRequest(),
                     l, v);
  }

  /**
   * This method adds the tabs information
   * @param PageInfo pi info of a page
   * @param v vector holding the tabs
   */
  public static void addTabsInfo(PageInfo pi, Vector v)
  {
    // The Link built here is passed on, but addTabsInfo does not read it.
    Link l = new Link();
    l.setName(pi.getPath());
    addTabsInfo(pi.getServletContext(), pi.getServletRequest(), l, v);
  }

  /**
   * This method adds the tabs information
   * @param ServletContext servletContext
   * @param HttpServletRequest request
   * @param Link link
   * @param v vector holding the tabs
   */
  public static void addTabsInfo(ServletContext app,
                                      HttpServletRequest request,
                                      Link link,
                                      Vector v)
  {
    LinkFactoryManager lfm = (LinkFactoryManager)
      ServiceUtil.getService(app, "oracle.sysman.emSDK.nav.LinkFactoryManager");
    // no links are fetched from the manager, so the mode-specific tabs below are used
    Object[] llinkVector = null;
    // With the array null, this branch is skipped and the else branch adds the tab links for the
    // current mode.
    if ((llinkVector != null) && (llinkVector.length != 0))
    {
      for (int i=0; i < llinkVector.length; i++)
      {
        v.addElement(llinkVector[i]);
      }
    }
    else
    {
      // Modes are tested in this order: enterprise, embedded DB console, DB standalone. If none of
      // the three holds, no tab is added. Enterprise adds three plain Links ("/", "targets",
      // "db"). Embedded console adds two SelectionLinks, and standalone adds one.
      if (EMServletUtil.isEnterpriseMode(app))
      {
        Link l1 = new Link();
        l1.setName("/");
        v.addElement(l1);
        Link l2 = new Link();
        l2.setName("targets");
        v.addElement(l2);
          Link l6 = new Link();
          l6.setName("db");
          v.addElement(l6);
      }
      else if (EMServletUtil.isEmbeddedDBConsoleMode(app))
      {
        // The console modes use SelectionLink rather than Link, built straight from the tab name.
        v.addElement(new SelectionLink("/"));
        v.addElement(new SelectionLink("databaseHome"));
      }
      else if (EMServletUtil.isDBStandaloneMode(app))
      {
        v.addElement(new SelectionLink("/"));
      }
    }
  }

  public static void addTargetLinks(ServletContext app,
                                    HttpServletRequest request,
                                    Link link,
                                    Vector v)
  { addTargetLinks(app, request, link, v, 3); }

  /**
   * The RAC launch is checked before the RAC-instance launch, so a request that matches both goes
   * to addRACTargetLinks. Only the non-RAC branch adds tabs here, and it adds them before the
   * database links, so tabs come first in the Vector.
   */
  public static void addTargetLinks(ServletContext app,
                                    HttpServletRequest request,
                                    Link link,
                                    Vector v,
                                    int pageNum)
  {
    if (RacTargetUtil.isLaunchedFromRac(app, request))
    {
      // The page number is passed through so that RAC links point at the same page as the non-RAC
      // path would.
      RacLinkFactory.addRACTargetLinks(app, request, v, pageNum);
    }
    else if (RacTargetUtil.isLaunchedFromRacInstance(app, request))
    {
      RacLinkFactory.addCompositeLinks(app, request, v, pageNum);
    }
    else
    {
      addTabsInfo(app, request, link, v);
      addDBTargetLinks(app, request, link, v, pageNum);
    }
  }

  /**
   * This method adds the Em2Go targets links
   * @param ServletContext app
   * @param HttpServletRequest request
   * @param Link link
   * @param v vector holding the tabs
   */
  public static void addEm2GoTargetLinks(ServletContext app,
                                     HttpServletRequest request,
                                     Link link,
                                     Vector v)
  {
    // Tabs are added first, so the Vector holds the tab entries followed by the Em2Go instance
    // link.
    addTabsInfo(app, request, link, v);
    addEm2GoDBTargetLinks(app, request, link, v);
  }

  /**
   * This method adds the Em2Go DBInstance targets links
   * @param ServletContext app
   * @param HttpServletRequest request
   * @param Link link
   * @param v vector holding the tabs
   */
  public static void addEm2GoDBTargetLinks(ServletContext app,
                                   HttpServletRequest request,
                                   Link link,
                                   Vector v)
  {
    // Add target link
    String destination = null;
    request.getParameter("target");

    // Target and type are copied into the URI exactly as they appear in the request. For example,
    // target=orcl and type=oracle_database give
    // ".../console/database/em2go/instance/sitemap?event=doLoad&target=orcl&type=oracle_database".
    String target = request.getParameter("target");
    String type = request.getParameter("type");
    // Localized display label for the oracle_database target type. The link text becomes this
    // label, a colon and the target name.
    String targetDisplayName = TargetMetricUtil.getLocalizedTargetTypeLabel(request,"oracle_database");

    Link l = new Link();
    l.setName(link.getName());
    String uri = "database/em2go/instance/sitemap?event=doLoad"+
               "&target="+target+"&type="+type;
    l.setDestination(request.getContextPath()+"/console/"+uri);
    // A missing "target" parameter is concatenated as the text null.
    l.setText(targetDisplayName+": "+target);
    v.addElement(l);
  }


  public static void addDBTargetLinks(ServletContext app,
                                      HttpServletRequest request,
                                      Link link,
                                      Vector v)
    { addDBTargetLinks(app, request, link, v, 3); }

  /**
   * In enterprise mode two links are appended in order: the host the database runs on, then the
   * database itself. In the other modes only the database link is added.
   */
  public static void addDBTargetLinks(ServletContext app,
                                      HttpServletRequest request,
                                      Link link,
                                      Vector v,
                                      int pageNum)
  {
    if (EMServletUtil.isEnterpriseMode(app))
    {
      String destination = null;
      Link l = new Link();
      l.setName(link.getName());

      EMConnection con = null;
      PreparedStatement stmt = null;
      ResultSet rs = null;

      // Slots for target_name, target_type and emd_url of the host row. They stay null unless a
      // row is read.
      String []hostInfo = new String[3];
      try
      {
      	// The connection comes from the ConnectionService registered in the servlet context, for
      	// this request. The finally block below closes it.
      	con = (EMConnection)((ConnectionService)ServiceUtil.getService(
          app, ConnectionService.class.getName())).getConnection(request);

        // The subquery finds the host_name of the oracle_database target named by the request's
        // "target" parameter. The outer query returns the 'host'-type target on that host.
        String sql = "select target_name, target_type, emd_url "+
                     "from mgmt_targets where "+
                     " host_name = (select host_name from mgmt_targets where "+
                     " target_name = ? and target_type = ? ) and target_type='host' ";

        stmt = con.prepareStatement( sql );

        // Binding positions 1 and 2 must follow the order of the two placeholders: target name
        // first, then type.
        int r = 1;
        stmt.setString(r++, request.getParameter("target"));
        stmt.setString(r++, "oracle_database");
        rs = stmt.executeQuery();
        // This is a new all-null array, so values left over from earlier code cannot leak into the
        // result.
        hostInfo = new String[3];

        // Only the first row is read. Any further rows are ignored.
        if (rs.next())
        {
          hostInfo[0] = rs.getString(1);
          hostInfo[1] = rs.getString(2);
          hostInfo[2] = rs.getString(3);
        }
      }
      catch (SQLException e)
      {
        // The failure is logged and not rethrown. The host link is still appended, built from
        // whatever the array holds (nulls if nothing was read).
        logStackTrace(e);
      }
      finally
      {
        // Connection, statement and result set are released whether the query succeeded or failed.
        JDBCUtil.close(con, stmt, rs);
        con = null;
        stmt = null;
        rs = null;
      }

      // Only the host name (column 1) is used. The destination joins its parameters with '$', so a
      // host row named h1 gives ".../console/monitoring/hostOverview$type=host$target=h1".
      l.setText("Host: "+hostInfo[0]);
      l.setDestination(request.getContextPath()+"/console/monitoring/hostOverview$type=host$target="+hostInfo[0]);
      v.addElement(l);
    }

    // Add target link
    String destination = null;

    String target = request.getParameter("target");
    // Set only in the non-admin branch below. Both text branches end up showing the request's
    // "target" value.
    String targetName = "";
    String targetDisplayName = TargetMetricUtil.getLocalizedTargetTypeLabel(request,"oracle_database");

    Link l = new Link();
    l.setName(link.getName());

    // A DB-admin-only user is sent to the database home page, which carries only event and
    // pageNum. Everyone else goes to the instance sitemap. For example, target=orcl,
    // type=oracle_database and pageNum 3 give
    // "/console/database/instance/sitemap?event=doLoad&target=orcl&type=oracle_database&pageNum=3".
    if (LoginUtil.isDBAdminOnly(app, request))
    {
      destination =
        request.getContextPath()+"/console/database/home?"+
        "event=doLoad"+
        "&pageNum="+pageNum;
    }
    else
    {
      targetName = request.getParameter("target");
      String type = request.getParameter("type");
      String uri =
        "database/instance/"+
        "sitemap?"+
        "event=doLoad"+
        "&target="+targetName+
        "&type="+type+
        "&pageNum="+
        pageNum;

      destination = request.getContextPath()+"/console/"+uri;
    }

    l.setDestination(destination);

    // The same check as above on the same app and request, so the text branch matches the
    // destination branch.
    if (LoginUtil.isDBAdminOnly(app, request))
    {
      l.setText(targetDisplayName+": "+target);
    }
    else
    {
      l.setText(targetDisplayName+": "+targetName);
    }

    v.addElement(l);
  }

  /**
   * Prints the full stack trace into an in-memory writer that starts at 1000 characters and grows
   * as needed. The trace is then logged as a single error entry, so it is not split across lines
   * of the log.
   */
  public static final void logStackTrace(Throwable t) {
    StringWriter sw = new StringWriter(1000);
    t.printStackTrace(new PrintWriter(sw));
    s_log.error(sw.toString());
  }

  public static void addArchivelogLink(PageInfo pi, Vector v)
  {
    Link l = new Link();
    l.setName(pi.getPath());
    addArchivelogLink(pi.getServletContext(), pi.getServletRequest(), l, v);
  }

  /**
   * Name and text both come from the localized ARCHIVELOG label. When the request has "oname", the
   * text becomes the label, a colon and that name. For example, oname=A1 gives "<label>: A1".
   */
  public static void addArchivelogLink(ServletContext app,
                                      HttpServletRequest request,
                                      Link link,
                                      Vector v)
  {
    Link l = new Link();
    String pageTitle =
      NLSUtil.getBundle
      (DBObjectMsg.class.getName(),request).getString("ARCHIVELOG");
    l.setName(pageTitle);
    l.setDestination(request.getContextPath()+"/console/database/storage/archivelog");
    String value = request.getParameter("oname");
    if(value == null)
      l.setText(pageTitle);
    else
      l.setText(pageTitle+": "+value);
    v.addElement(l);
  }

  public static void addRbsegmentLink(PageInfo pi, Vector v,String txt)
  {
    Link l = new Link();
    l.setName(pi.getPath());
    addRbsegmentLink(pi.getServletContext(), pi.getServletRequest(), l, v,txt);
  }

  /**
   * Name comes from the RB_SEGMENT label. Text is set only when txt is non-null; otherwise the
   * Link keeps its default text.
   */
  public static void addRbsegmentLink(ServletContext app,
                                      HttpServletRequest request,
                                      Link link,
                                      Vector v,
                                      String txt)
  {
    Link l = new Link();
    String pageTitle =
      NLSUtil.getBundle
      (DBObjectMsg.class.getName(),request).getString("RB_SEGMENT");
    l.setName(pageTitle);
    l.setDestination(request.getContextPath()+"/console/database/storage/rbsegment");
    String value = request.getParameter("oname");
    if(txt != null)
      l.setText(txt);
    v.addElement(l);
  }

  public static void addRedoLogLink(PageInfo pi, Vector v,String txt)
  {
    Link l = new Link();
    l.setName(pi.getPath());
    addRedoLogLink(pi.getServletContext(), pi.getServletRequest(), l, v,txt);
  }

  /**
   * Uses a fixed name and an empty destination, so it shows as plain text. The English default
   * "Redo Log Group" is replaced when txt is non-null.
   */
  public static void addRedoLogLink(ServletContext app,
                                      HttpServletRequest request,
                                      Link link,
                                      Vector v,
                                      String txt)
  {
    Link l = new Link();
    String pageTitle = "RedoLog";
    l.setName(pageTitle);
    l.setDestination("");
    l.setText("Redo Log Group");
    if(txt != null)
      l.setText(txt);
    v.addElement(l);
  }

  public static void addRedoLogsLink(PageInfo pi, Vector v)
  {
    Link l = new Link();
    l.setName(pi.getPath());
    addRedoLogsLink(pi.getServletContext(), pi.getServletRequest(), l, v);
  }

  /**
   * Name and text are fixed English strings and are not looked up in the bundle.
   */
  public static void addRedoLogsLink(ServletContext app,
                                      HttpServletRequest request,
                                      Link link,
                                      Vector v)
  {
    Link l = new Link();
    String pageTitle = "RedoLogs";
    l.setName(pageTitle);
    l.setDestination(request.getContextPath()+"/console/database/storage/redologs");
    l.setText("Redo Log Groups");
    v.addElement(l);
  }

  /**
   * The destination sends the user back to the tablespace editor through the cancelMoveOccupant
   * event, carrying oname, target and type. Each parameter that is missing from the request is
   * concatenated as the text null.
   */
  public static void addEditTablespaceLink(HttpServletRequest request,
                                      Vector v,
                                      String txt)
  {
    Link l = new Link();
    String pageTitle = "Edit Tablespace";
    l.setName(pageTitle);
    String target = request.getParameter("target");
    String type = request.getParameter("type");
    String oname = request.getParameter("oname");
    l.setDestination(
            request.getContextPath()+"/console/database/storage/tablespace"+
            "?otype=TABLESPACE"+
            "&event=cancelMoveOccupant"+
            "&oname="+oname+
            "&target="+target+
            "&type="+type);
    l.setText(txt);
    v.addElement(l);
  }

  public static void addTablespaceLink(PageInfo pi, Vector v,String txt)
  {
    Link l = new Link();
    l.setName(pi.getPath());
    addTablespaceLink(pi.getServletContext(), pi.getServletRequest(), l, v,txt);
  }

  /**
   * Tablespace link with an empty destination. Its text is set only when txt is non-null.
   */
  public static void addTablespaceLink(ServletContext app,
				       HttpServletRequest request,
				       Link link,
				       Vector v,
				       String txt) {
    // the 'id' is read from the request parameter, or else from the request attribute
    String id = request.getParameter("id");
    if ((id == null) || id.equals(""))
      id = (String)request.getAttribute("id");

    Link l = new Link();
    String pageTitle = "Tablespace";
    l.setName(pageTitle);
    l.setDestination("");
    if(txt != null)
      l.setText(txt);
    v.addElement(l);
  }

  public static void addTablespacesLink(PageInfo pi, Vector v)
  {
    Link l = new Link();
    l.setName(pi.getPath());
    addTablespacesLink(pi.getServletContext(), pi.getServletRequest(), l, v);
  }

  /**
   * Fixed English name and text pointing at the tablespaces list page.
   */
  public static void addTablespacesLink(ServletContext app,
                                      HttpServletRequest request,
                                      Link link,
                                      Vector v)
  {
    Link l = new Link();
    String pageTitle = "Tablespaces";
    l.setName(pageTitle);
    l.setDestination(request.getContextPath()+"/console/database/storage/tablespaces");
    l.setText("Tablespaces");
    v.addElement(l);
  }

  public static void addEm2GoControlfileLink(PageInfo pi, Vector v)
  {
    Link l = new Link();
    l.setName(pi.getPath());
    addEm2GoControlfileLink(pi.getServletContext(), pi.getServletRequest(), l, v);
  }

  /**
   * Em2Go path for control files. Unlike addControlfileLink, the destination does not go through
   * ParamUtil.appendParams with target and type.
   */
  public static void addEm2GoControlfileLink(ServletContext app,
                                      HttpServletRequest request,
                                      Link link,
                                      Vector v)
  {
    Link l = new Link();
    String pageTitle =
      NLSUtil.getBundle
      (DBObjectMsg.class.getName(),request).getString("CONTROLFILES");
    l.setName(pageTitle);
    l.setDestination(request.getContextPath()+"/console/database/em2go/storage/controlfile");
    l.setText(pageTitle);
    v.addElement(l);
  }

  public static void addControlfileLink(PageInfo pi, Vector v)
  {
    Link l = new Link();
    l.setName(pi.getPath());
    addControlfileLink(pi.getServletContext(), pi.getServletRequest(), l, v);
  }

  public static void addControlfileLink(ServletContext app,
                                      HttpServletRequest request,
                                      Link link,
                                      Vector v)
  {
    Link l = new Link();
    String pageTitle =
    NLSUtil.getBundle
      (DBObjectMsg.class.getName(),request).getString("CONTROLFILES");
    l.setName(pageTitle);
    // The destination is whatever ParamUtil.appendParams returns for the control-file path, the
    // list "target,type" and the request.
    l.setDestination(ParamUtil.appendParams(request.getContextPath()+"/console/database/storage/controlfile", "target,type", request));
    l.setText(pageTitle);
    v.addElement(l);
  }

  public static void addEm2GoSearchResultLink(PageInfo pi, Vector v)
  {
    Link l = new Link();
    l.setName(pi.getPath());
    // Passing null text makes the callee derive the text from the request's "otype".
    addEm2GoSearchResultLink(pi.getServletContext(), pi.getServletRequest(), l, v,null);
  }

  public static void addSearchResultLink(PageInfo pi, Vector v)
  {
    Link l = new Link();
    l.setName(pi.getPath());
    addSearchResultLink(pi.getServletContext(), pi.getServletRequest(), l, v,null);
  }

  public static void addSearchResultLink(PageInfo pi, Vector v,String text)
  {
    Link l = new Link();
    l.setName(pi.getPath());
    addSearchResultLink(pi.getServletContext(), pi.getServletRequest(), l, v,text);
  }

  public static void addEm2GoSearchResultLink(PageInfo pi, Vector v,String text)
  {
    Link l = new Link();
    l.setName(pi.getPath());
    addEm2GoSearchResultLink(pi.getServletContext(), pi.getServletRequest(), l, v,text);
  }

  /**
   * The destination is built in three steps. First the request's otype is mapped by
   * getOtypeFromType. Schema object types become otype=schema and keep the original type as
   * objectType; other types pass through unchanged. For example, otype=INDEX gives
   * "...?event=redisplay&otype=schema&objectType=INDEX", while otype=USER gives "&otype=USER".
   */
  public static void addEm2GoSearchResultLink(ServletContext app,
                                      HttpServletRequest request,
                                      Link link,
                                      Vector v,
                                      String text)
  {
    Link l = new Link();
    String pageTitle = "SEARCH_RESULTS";
    l.setName(pageTitle);
    String stype = request.getParameter("otype"); // Use the initial type
    String stype2 = null;  // schema object type, passed on as objectType
    String type = null;
    // getOtypeFromType never returns null, so this comparison does not throw when "otype" is
    // absent.
    if (getOtypeFromType(stype).equalsIgnoreCase("schema"))
    {
      stype2 = stype;
      type = "schema";
    }
    else
      type = getOtypeFromType(stype);

    StringBuffer link_destStringBuffer = new StringBuffer(request.getContextPath()).append("/console/database/em2go/databaseObjectsSearch?event=redisplay");
    // When "otype" is absent, type is the empty string and not null, so "&otype=" is still
    // appended with an empty value.
    if (type != null)
      link_destStringBuffer = link_destStringBuffer.append("&otype="+type);
    if (stype2 != null)
      link_destStringBuffer = link_destStringBuffer.append("&objectType="+stype2);
    l.setDestination((ParamUtil.appendParams(link_destStringBuffer.toString(), "target,type", request)));


    // Caller text wins unless it is null or empty. Otherwise the text comes from the request's
    // otype: RESULTS when otype is absent, or the plural label when present. For example, INDEX
    // gives the INDEXES label.
    if ((text == null) || text.equals(""))  // if no param get default
    {
      String type_from_request = request.getParameter("otype");
      ResourceBundle rb =
        NLSUtil.getBundle
        (DBObjectMsg.class.getName(),request);
      if (type_from_request == null)
        l.setText(rb.getString("RESULTS"));
      else
        l.setText(getPluralTextFromType(type_from_request, rb));
    }
    else
      l.setText(text);
    v.addElement(l);
  }

  /**
   * The same otype mapping and text rules as the Em2Go variant above. Only the search page path
   * differs.
   */
  public static void addSearchResultLink(ServletContext app,
                                      HttpServletRequest request,
                                      Link link,
                                      Vector v,
                                      String text)
  {
    Link l = new Link();
    String pageTitle = "SEARCH_RESULTS";
    l.setName(pageTitle);
    String stype = request.getParameter("otype"); // Use the initial type
    String stype2 = null;  // schema object type, passed on as objectType
    String type = null;
    if (getOtypeFromType(stype).equalsIgnoreCase("schema"))
    {
      stype2 = stype;
      type = "schema";
    }
    else
      type = getOtypeFromType(stype);

    StringBuffer link_destStringBuffer = new StringBuffer(request.getContextPath()).append("/console/database/databaseObjectsSearch?event=redisplay");
    if (type != null)
      link_destStringBuffer = link_destStringBuffer.append("&otype="+type);
    if (stype2 != null)
      link_destStringBuffer = link_destStringBuffer.append("&objectType="+stype2);
    l.setDestination((ParamUtil.appendParams(link_destStringBuffer.toString(), "target,type", request)));


    if ((text == null) || text.equals(""))  // if no param get default
    {
      String type_from_request = request.getParameter("otype");
      ResourceBundle rb =
        NLSUtil.getBundle
        (DBObjectMsg.class.getName(),request);
      if (type_from_request == null)
        l.setText(rb.getString("RESULTS"));
      else
        l.setText(getPluralTextFromType(type_from_request, rb));
    }
    else
      l.setText(text);

    v.addElement(l);
  }

  public static void addUndoLink(PageInfo pi, Vector v)
  {
    Link l = new Link();
    l.setName(pi.getPath());
    addUndoLink(pi.getServletContext(), pi.getServletRequest(), l, v,null);
  }

  public static void addUndoLink(PageInfo pi, Vector v,String text)
  {
    Link l = new Link();
    l.setName(pi.getPath());
    addUndoLink(pi.getServletContext(), pi.getServletRequest(), l, v,text);
  }

  /**
   * The caller's text serves as both name and text, and no destination is set. The PageInfo
   * overload without text therefore adds a Link whose name and text are null.
   */
  public static void addUndoLink(ServletContext app,
                                      HttpServletRequest request,
                                      Link link,
                                      Vector v,
                                      String text)
  {
    Link l = new Link();
    l.setName(text);
    l.setText(text);
    v.addElement(l);
  }

  /**
   * Matches case-insensitively. The schema object types collapse to "schema", a null type gives
   * "", and any other type is returned exactly as given, so "user" stays "user".
   */
  private static String getOtypeFromType(String type)
  {
    String otype = null;
    if ( type == null)
    {
      // no type maps to an empty otype
      otype = "";
    }
    else
    {
      if (type.equalsIgnoreCase("TABLE"))
        otype = "schema";
      else
      if (type.equalsIgnoreCase("INDEX"))
        otype = "schema";
      else
      if (type.equalsIgnoreCase("VIEW"))
        otype = "schema";
      else
      if (type.equalsIgnoreCase("SYNONYM"))
        otype = "schema";
      else
      if (type.equalsIgnoreCase("SEQUENCE"))
        otype = "schema";
      else
      if (type.equalsIgnoreCase("DATABASE_LINK"))
        otype = "schema";
      else
      if (type.equalsIgnoreCase("MATERIALIZED_VIEW"))
        otype = "schema";
      else
      if (type.equalsIgnoreCase("MATERIALIZED_VIEW_LOG"))
        otype = "schema";
      else
      if (type.equalsIgnoreCase("REFRESH_GROUP"))
        otype = "schema";
      else
      if (type.equalsIgnoreCase("PACKAGE"))
        otype = "schema";
      else
      if (type.equalsIgnoreCase("PACKAGE_BODY"))
        otype = "schema";
      else
      if (type.equalsIgnoreCase("PROCEDURE"))
        otype = "schema";
      else
      if (type.equalsIgnoreCase("FUNCTION"))
        otype = "schema";
      else
      if (type.equalsIgnoreCase("TRIGGER"))
        otype = "schema";
      else
      if (type.equalsIgnoreCase("JAVASOURCE"))
        otype = "schema";
      else
      if (type.equalsIgnoreCase("JAVACLASS"))
        otype = "schema";
      else
      if (type.equalsIgnoreCase("ARRAYTYPE"))
        otype = "schema";
      else
      if (type.equalsIgnoreCase("OBJECTTYPE"))
        otype = "schema";
      else
      if (type.equalsIgnoreCase("TABLETYPE"))
        otype = "schema";
      else
        otype = type;
    }
    return otype;
  }

  /**
   * Matches case-insensitively and returns the localized plural label. Any unmatched type falls
   * back to the RESULTS label. Callers check for null before calling, since a null type would
   * throw here. A key missing from the bundle raises MissingResourceException.
   */
  private static String getPluralTextFromType(String type, ResourceBundle rb)
  {
    String text = null;
    if (type.equalsIgnoreCase("TABLE"))
      text = rb.getString("TABLES");
    else
    if (type.equalsIgnoreCase("INDEX"))
      text = rb.getString("INDEXES");
    else
    if (type.equalsIgnoreCase("VIEW"))
      text = rb.getString("VIEWS");
    else
    if (type.equalsIgnoreCase("SYNONYM"))
      text = rb.getString("SYNONYMS");
    else
    if (type.equalsIgnoreCase("SEQUENCE"))
      text = rb.getString("SEQUENCES");
    else
    if (type.equalsIgnoreCase("DATABASE_LINK"))
      text = rb.getString("DATABASE_LINKS");
    else
    if (type.equalsIgnoreCase("PACKAGE"))
      text = rb.getString("PACKAGES");
    else
    if (type.equalsIgnoreCase("PACKAGE_BODY"))
      text = rb.getString("PACKAGE_BODIES");
    else
    if (type.equalsIgnoreCase("PROCEDURE"))
      text = rb.getString("PROCEDURES");
    else
    if (type.equalsIgnoreCase("FUNCTION"))
      text = rb.getString("FUNCTIONS");
    else
    if (type.equalsIgnoreCase("TRIGGER"))
      text = rb.getString("TRIGGERS");
    else
    if (type.equalsIgnoreCase("JAVASOURCE"))
      text = rb.getString("JAVASOURCES");
    else
    if (type.equalsIgnoreCase("JAVACLASS"))
      text = rb.getString("JAVACLASSES");
    else
    if (type.equalsIgnoreCase("ARRAYTYPE"))
      text = rb.getString("ARRAYTYPES");
    else
    if (type.equalsIgnoreCase("OBJECTTYPE"))
      text = rb.getString("OBJECTTYPES");
    else
    if (type.equalsIgnoreCase("TABLETYPE"))
      text = rb.getString("TABLETYPES");
    else
    if (type.equalsIgnoreCase("USER"))
      text = rb.getString("USERS");
    else
    if (type.equalsIgnoreCase("TMPTBSGRP"))
      text = rb.getString("TMPTBSGRPS");
    else
    if (type.equalsIgnoreCase("ROLE"))
      text = rb.getString("ROLES");
    else
    if (type.equalsIgnoreCase("PROFILE"))
      text = rb.getString("PROFILES");
    else
    if (type.equalsIgnoreCase("TABLESPACE"))
      text = rb.getString("TABLESPACES");
    else
    if (type.equalsIgnoreCase("CONTROLFILE"))
      text = rb.getString("CONTROLFILES");
    else
    if (type.equalsIgnoreCase("DATAFILE"))
      text = rb.getString("DATAFILES");
    else
    if (type.equalsIgnoreCase("RB_SEGMENT"))
      text = rb.getString("RB_SEGMENTS");
    else
    if (type.equalsIgnoreCase("REDOLOG"))
      text = rb.getString("REDOLOGS");
    else
    if (type.equalsIgnoreCase("ARCHIVELOG"))
      text = rb.getString("ARCHIVELOGS");
    else
    if (type.equalsIgnoreCase("RESOURCE_DIRECTIVE"))
      text = rb.getString("RESOURCE_DIRECTIVES");
    else
    if (type.equalsIgnoreCase("RESOURCE_GROUP"))
      text = rb.getString("RESOURCE_GROUPS");
    else
    if (type.equalsIgnoreCase("RESOURCE_PLAN"))
      text = rb.getString("RESOURCE_PLANS");
     else
     if (type.equalsIgnoreCase("DIMENSION"))
      text = rb.getString("DIMENSIONS");
    else
    if (type.equalsIgnoreCase("CUBE"))
      text = rb.getString("CUBES");
    else
    if (type.equalsIgnoreCase("MEASFLDR"))
      text = rb.getString("MEASFLDRS");
    else
    if (type.equalsIgnoreCase("MATERIALIZED_VIEW"))
      text = rb.getString("MATERIALIZED_VIEWS");
    else
    if (type.equalsIgnoreCase("MATERIALIZED_VIEW_LOG"))
      text = rb.getString("MATERIALIZED_VIEW_LOGS");
    else
    if (type.equalsIgnoreCase("REFRESH_GROUP"))
      text = rb.getString("REFRESH_GROUPS");
    else
    if (type.equalsIgnoreCase("ALL_SCHEMA_TYPE"))
      text = rb.getString("ALL_SCHEMA_TYPE");
    else
    if (type.equalsIgnoreCase("XMLSCHEMA"))
      text = rb.getString("XMLSCHEMAS");
    else
      text = rb.getString("RESULTS");

    return text;
  }

  /**
   * Adds a link to the database objects search for the given object type
   * @param PageInfo pi
   * @param String - otype The object type to search for
   * @param String - txt the name to be associated with the resulting link
   * @param Vector v
   */
  public static void addSearchObjectsLink(PageInfo pi, String otype, String txt, Vector v)
  {
    // Uses event=search, so the target page runs a fresh search instead of redisplaying earlier
    // results. otype is inserted exactly as passed, and the name set first is replaced by
    // "SEARCH_RESULTS".
    Link l = new Link();
    l.setName(pi.getPath());
    HttpServletRequest request = pi.getServletRequest();
    NLSUtil.getBundle
      (DBObjectMsg.class.getName(),request);
    String pageTitle = "SEARCH_RESULTS";
    l.setName(pageTitle);

    l.setDestination(ParamUtil.appendParams(request.getContextPath()+"/console/database/databaseObjectsSearch?event=search"+
                                "&otype="+otype, "target,type", pi.getServletRequest()));
    l.setText(txt);
    v.addElement(l);

  }

  /**
   * Em2Go counterpart of addSearchObjectsLink. It differs only in the search page path.
   */
  public static void addEm2GoSearchObjectsLink(PageInfo pi, String otype, String txt, Vector v)
  {
    Link l = new Link();
    l.setName(pi.getPath());
    HttpServletRequest request = pi.getServletRequest();
    NLSUtil.getBundle
      (DBObjectMsg.class.getName(),request);
    String pageTitle = "SEARCH_RESULTS";
    l.setName(pageTitle);

    l.setDestination(ParamUtil.appendParams(request.getContextPath()+"/console/database/em2go/databaseObjectsSearch?event=search"+
                                "&otype="+otype, "target,type", pi.getServletRequest()));
    l.setText(txt);
    v.addElement(l);

  }

  public static void addDataBrowserLink(PageInfo pi, Vector v)
  {
    Link l = new Link();
    l.setName(pi.getPath());
    addDataBrowserLink(pi.getServletContext(), pi.getServletRequest(), l, v);
  }

  /**
   * Data browser link with fixed English name and text, and no request parameters in its
   * destination.
   */
  public static void addDataBrowserLink(ServletContext app,
                                      HttpServletRequest request,
                                      Link link,
                                      Vector v)
  {
    Link l = new Link();
    String pageTitle = "Data Browser";
    l.setName(pageTitle);

    l.setDestination(request.getContextPath()+"/console/database/schema/dataBrowser");
    l.setText("Data Browser");
    v.addElement(l);

  }

  public static void addArrayBrowserLink(PageInfo pi, Vector v)
  {
    Link l = new Link();
    l.setName(pi.getPath());
    addArrayBrowserLink(pi.getServletContext(), pi.getServletRequest(), l, v);
  }

  /**
   * Array browser link built the same way as the data browser link, with fixed text.
   */
  public static void addArrayBrowserLink(ServletContext app,
                                      HttpServletRequest request,
                                      Link link,
                                      Vector v)
  {
    Link l = new Link();
    String pageTitle = "Array Browser";
    l.setName(pageTitle);
    l.setDestination(request.getContextPath()+"/console/database/schema/arrayBrowser");
    l.setText("Array Browser");
    v.addElement(l);
  }

  public static void addObjectBrowserLink(PageInfo pi, Vector v)
  {
    Link l = new Link();
    l.setName(pi.getPath());
    addObjectBrowserLink(pi.getServletContext(), pi.getServletRequest(), l, v);
  }

  /**
   * Object browser link built the same way, with fixed text.
   */
  public static void addObjectBrowserLink(ServletContext app,
                                      HttpServletRequest request,
                                      Link link,
                                      Vector v)
  {
    Link l = new Link();
    String pageTitle = "Object Browser";
    l.setName(pageTitle);
    l.setDestination(request.getContextPath()+"/console/database/schema/objectBrowser");
    l.setText("Object Browser");
    v.addElement(l);
  }

  /**
   * No name is set and the destination is empty, so the entry is plain text.
   */
  public static void addPlainLink(Vector v,String txt)
  {
    Link l = new Link();
    l.setDestination("");
    l.setText(txt);
    v.addElement(l);
  }

  /**
   * Add a link for the create or edit schemaObject page.
   **/
  public static void addSchemaObjectLink(PageInfo pi, Vector v,String type)
  {
    Link l = new Link();
    l.setName(pi.getPath());
    addSchemaObjectLink(pi.getServletContext(), pi.getServletRequest(), l, v,type);
  }

  /**
   * Create schema object link using the given type.
   **/
  public static void addCreateSchemaObjectLink(PageInfo pi, Vector v,String type)
  {
    // Formats the bundle's CREATE_OBJ_HDR pattern with type as argument 0. The destination is
    // empty, so the entry is not clickable.
    HttpServletRequest request = pi.getServletRequest();
    ResourceBundle rb =
      NLSUtil.getBundle
      (DBObjectMsg.class.getName(),request);
    Link l = new Link();
    l.setName(type);
    l.setDestination("");
    MessageFormat mf = new MessageFormat(rb.getString("CREATE_OBJ_HDR"));
    l.setText(mf.format(new Object[] {type}));
    v.addElement(l);
  }

  /**
   * Create a create link for the create index tree link
   **/
  public static void addCreateSchemaIndexLink(PageInfo pi, Vector v,String type)
  {
    // Appends two entries in order: a create-index link that redisplays the General section,
    // carrying target, type and otype, then a plain entry whose text is type.
    Link l = new Link();
    l.setName("igor1");
    l.setDestination(ParamUtil.appendParams(pi.getServletRequest().getContextPath()+"/console/database/schema/index?event=redisplayGeneral", "target,type,otype", pi.getServletRequest()));
    ResourceBundle rb =
      NLSUtil.getBundle
      (DBObjectMsg.class.getName(),pi.getServletRequest());
    String CREATE_INDEX = rb.getString("CREATE_INDEX");
    l.setText(CREATE_INDEX);
    Link l2 = new Link();
    l2.setName(type);
    l2.setDestination("");
    l2.setText(type);
    v.addElement(l);
    v.addElement(l2);
  }

  public static void addSchemaObjectLink(ServletContext app,
                                      HttpServletRequest request,
                                      Link link,
                                      Vector v,
                                      String type)
  {
    // Picks the value shown after the action label. With oname absent it is the CREATE label. With
    // both sname and oname present it is "sname.oname", for example sname=HR and oname=EMP give
    // "HR.EMP". With only oname present it is oname.
    String sname = request.getParameter("sname");
    String oname = request.getParameter("oname");
    String pageLinkName = "";
    ResourceBundle rb =
      NLSUtil.getBundle
      (DBObjectMsg.class.getName(),request);
    String value = null; // the link text after the event: like Edit <pageTitle> : <value>
    if(oname == null)
      value = rb.getString("CREATE");
    else if (sname != null)
      value = sname + "." + oname;
    else
      value = oname;
    Link l = new Link();
    l.setName(type);
    // Always points to the edit event. sname and oname are concatenated as-is, so a missing one
    // appears as the text null.
    l.setDestination(ParamUtil.appendParams(request.getContextPath()+"/console/database/schema/schemaObject"+
                    "?sname="+sname+
                    "&event=edit"+
                    "&oname="+oname, "target,type,otype", request));

    // the link text is prefixed by the action taken from the current event
    String event = request.getParameter("event");
    // With no event, the method returns and nothing is appended.
    if(event == null)
    {
      return;
    }
    else if (event.equalsIgnoreCase("create") || event.equalsIgnoreCase("createLike"))
    {
      m_lastEvent = rb.getString("CREATE");
    }
    else if (event.equalsIgnoreCase("edit"))
    {
      m_lastEvent = rb.getString("EDIT");
    }
    else if (event.equalsIgnoreCase("view"))
    {
      m_lastEvent = rb.getString("VIEW");
    }
    else if (event.equalsIgnoreCase("compile"))
    {
      // compile is labelled with the EDIT text.
      m_lastEvent = rb.getString("EDIT");
    }

    // For example, event=edit with type "Table" and value "HR.EMP" gives "<EDIT label> Table:
    // HR.EMP".
    l.setText(m_lastEvent+" "+type+": "+value);
    v.addElement(l);
  }

  public static void addProfileLink(PageInfo pi, Vector v,String txt)
  {
    Link l = new Link();
    l.setName(pi.getPath());
    addProfileLink(pi.getServletContext(), pi.getServletRequest(), l, v,txt);
  }

  /**
   * Plain profile entry: empty destination, with a non-null txt replacing the English default.
   */
  public static void addProfileLink(ServletContext app,
                                      HttpServletRequest request,
                                      Link link,
                                      Vector v,
                                      String txt)
  {
    Link l = new Link();
    String pageTitle = "Profile";
    l.setName(pageTitle);
    l.setDestination("");
    l.setText("Profile");
    if(txt != null) l.setText(txt);
    v.addElement(l);
  }

  public static void addRoleLink(PageInfo pi, Vector v,String txt)
  {
    Link l = new Link();
    l.setName(pi.getPath());
    addRoleLink(pi.getServletContext(), pi.getServletRequest(), l, v,txt);
  }

  /**
   * Plain role entry, built the same way as the profile entry.
   */
  public static void addRoleLink(ServletContext app,
                                      HttpServletRequest request,
                                      Link link,
                                      Vector v,
                                      String txt)
  {
    Link l = new Link();
    String pageTitle = "Role";
    l.setName(pageTitle);
    l.setDestination("");
    l.setText("Role");
    if(txt != null) l.setText(txt);
    v.addElement(l);
  }

  public static void addUserLink(PageInfo pi, Vector v,String txt)
  {
    Link l = new Link();
    l.setName(pi.getPath());
    addUserLink(pi.getServletContext(), pi.getServletRequest(), l, v,txt);
  }

  /**
   * User page link: the destination goes through ParamUtil.appendParams with "target,type". Text
   * is "User" unless txt is non-null.
   */
  public static void addUserLink(ServletContext app,
                                      HttpServletRequest request,
                                      Link link,
                                      Vector v,
                                      String txt)
  {
    Link l = new Link();
    String pageTitle = "User";
    l.setName(pageTitle);

    l.setDestination(ParamUtil.appendParams(request.getContextPath()+"/console/database/security/user", "target,type", request));
    l.setText(pageTitle);
    if(txt != null) l.setText(txt);
    v.addElement(l);
  }

  public static void addTmptbsgrpLink(PageInfo pi, Vector v,String txt)
  {
    Link l = new Link();
    l.setName(pi.getPath());
    addTmptbsgrpLink(pi.getServletContext(), pi.getServletRequest(), l, v,txt);
  }

  /**
   * Fixed English name with a path-only destination. A non-null txt replaces the default text.
   */
  public static void addTmptbsgrpLink(ServletContext app,
                                      HttpServletRequest request,
                                      Link link,
                                      Vector v,
                                      String txt)
  {
    Link l = new Link();
    String pageTitle = "Temporary Tablespace Group";
    l.setName(pageTitle);

    l.setDestination(request.getContextPath()+"/console/database/storage/tmptbsgrp");
    l.setText("Temporary Tablespace Group");
    if(txt != null) l.setText(txt);
    v.addElement(l);
  }

  public static void addRsrcdirLink(PageInfo pi, Vector v,String txt)
  {
    Link l = new Link();
    l.setName(pi.getPath());
    addRsrcdirLink(pi.getServletContext(), pi.getServletRequest(), l, v,txt);
  }

  /**
   * The name comes from the localized RESOURCE_DIRECTIVE label. Text is txt as given, including
   * null.
   */
  public static void addRsrcdirLink(ServletContext app,
                                      HttpServletRequest request,
                                      Link link,
                                      Vector v,
                                      String txt)
  {
    Link l = new Link();
    String pageTitle = NLSUtil.getBundle(DBObjectMsg.class.getName(), request).getString("RESOURCE_DIRECTIVE");
    l.setName(pageTitle);

    l.setDestination(request.getContextPath()+"/console/database/instance/rsrcdir");
    l.setText(txt);
    v.addElement(l);
  }

  public static void addRsrcplnLink(PageInfo pi, Vector v,String txt)
  {
    Link l = new Link();
    l.setName(pi.getPath());
    addRsrcplnLink(pi.getServletContext(), pi.getServletRequest(), l, v,txt);
  }

  /**
   * Same pattern as the resource-directive link, keyed on RESOURCE_PLAN.
   */
  public static void addRsrcplnLink(ServletContext app,
                                      HttpServletRequest request,
                                      Link link,
                                      Vector v,
                                      String txt)
  {
    Link l = new Link();
    String pageTitle = NLSUtil.getBundle(DBObjectMsg.class.getName(), request).getString("RESOURCE_PLAN");
    l.setName(pageTitle);

    l.setDestination(request.getContextPath()+"/console/database/instance/rsrcpln");
    l.setText(txt);
    v.addElement(l);
  }

  public static void addRsrcgrpLink(PageInfo pi, Vector v,String txt)
  {
    Link l = new Link();
    l.setName(pi.getPath());
    addRsrcgrpLink(pi.getServletContext(), pi.getServletRequest(), l, v,txt);
  }

  /**
   * Same pattern again, keyed on RESOURCE_GROUP.
   */
  public static void addRsrcgrpLink(ServletContext app,
                                      HttpServletRequest request,
                                      Link link,
                                      Vector v,
                                      String txt)
  {
    Link l = new Link();
    String pageTitle = NLSUtil.getBundle(DBObjectMsg.class.getName(), request).getString("RESOURCE_GROUP");
    l.setName(pageTitle);

    l.setDestination(request.getContextPath()+"/console/database/instance/rsrcgrp");
    l.setText(txt);
    v.addElement(l);
  }

  public static void addRsrcmonLink(PageInfo pi, Vector v,String txt)
  {
    Link l = new Link();
    l.setName(pi.getPath());
    addRsrcmonLink(pi.getServletContext(), pi.getServletRequest(), l, v,txt);
  }

  /**
   * txt is not used here. The text is always the localized RESOURCE_MONITORS label.
   */
  public static void addRsrcmonLink(ServletContext app,
                                      HttpServletRequest request,
                                      Link link,
                                      Vector v,
                                      String txt)
  {
    Link l = new Link();
    String pageTitle = NLSUtil.getBundle(DBObjectMsg.class.getName(), request).getString("RESOURCE_MONITORS");
    l.setName(pageTitle);

    l.setDestination(request.getContextPath()+"/console/database/instance/rsrcmon");
    l.setText(pageTitle);
    v.addElement(l);
  }

  public static void addRsrcmapLink(PageInfo pi, Vector v,String txt)
  {
    Link l = new Link();
    l.setName(pi.getPath());
    addRsrcmapLink(pi.getServletContext(), pi.getServletRequest(), l, v,txt);
  }

  /**
   * txt is not used here either. The text is the localized RESOURCE_MAPPING label.
   */
  public static void addRsrcmapLink(ServletContext app,
                                      HttpServletRequest request,
                                      Link link,
                                      Vector v,
                                      String txt)
  {
    Link l = new Link();
    String pageTitle = NLSUtil.getBundle(DBObjectMsg.class.getName(), request).getString("RESOURCE_MAPPING");
    l.setName(pageTitle);

    l.setDestination(request.getContextPath()+"/console/database/instance/rsrcmap");
    l.setText(pageTitle);
    v.addElement(l);
  }

  public static void addFeatureUsageLink(PageInfo pi, Vector v,String txt)
  {
    Link l = new Link();
    l.setName(pi.getPath());
    addFeatureUsageLink(pi.getServletContext(), pi.getServletRequest(), l, v,txt);
  }

  /**
   * The text is the localized feature-usage label regardless of txt.
   */
  public static void addFeatureUsageLink(ServletContext app,
                                      HttpServletRequest request,
                                      Link link,
                                      Vector v,
                                      String txt)
  {
    Link l = new Link();
    String pageTitle = NLSUtil.getBundle(DBObjectMsg.class.getName(), request).getString("DB_FEATURE_USAGE_STATS");
    l.setName(pageTitle);

    l.setDestination(request.getContextPath()+"/console/database/usage");
    l.setText(pageTitle);
    v.addElement(l);
  }

  public static void addDatafileLink(PageInfo pi, Vector v,String txt)
  {
    Link l = new Link();
    l.setName(pi.getPath());
    addDatafileLink(pi.getServletContext(), pi.getServletRequest(), l, v,txt);
  }

  /**
   * The name comes from the DATAFILE label. Text is set only when txt is non-null.
   */
  public static void addDatafileLink(ServletContext app,
                                      HttpServletRequest request,
                                      Link link,
                                      Vector v,
                                      String txt)
  {
    Link l = new Link();
    String pageTitle =
    NLSUtil.getBundle
      (DBObjectMsg.class.getName(),request).getString("DATAFILE");
    l.setName(pageTitle);

    l.setDestination(request.getContextPath()+"/console/database/storage/datafile");
    if(txt!=null) l.setText(txt);
    v.addElement(l);
  }

  // Dimension links

  public static void addDimensionLink(PageInfo pi, Vector v,String txt)
  {
    Link l = new Link();
    l.setName(pi.getPath());
    addDimensionLink(pi.getServletContext(), pi.getServletRequest(), l, v,txt);
  }

  /**
   * The destination goes through ParamUtil.appendParams with "target,type,sname,oname,otype". The
   * text is the DIMENSION label unless txt is non-null.
   */
  public static void addDimensionLink(ServletContext app,
                                      HttpServletRequest request,
                                      Link link,
                                      Vector v,
                                      String txt)
  {
    String pageTitle =
      NLSUtil.getBundle
      (DBObjectMsg.class.getName(),request).getString("DIMENSION");
    Link l = new Link();
    l.setName(pageTitle);
    l.setDestination(ParamUtil.appendParams(request.getContextPath()+"/console/database/olap/dimension",
                                            "target,type,sname,oname,otype", request));
    l.setText(pageTitle);
    if(txt!=null) l.setText(txt);
    v.addElement(l);
  }

  public static void addDimAddLevelLink(PageInfo pi, Vector v)
  {
    Link l = new Link();
    l.setName(pi.getPath());
    addDimAddLevelLink(pi.getServletContext(), pi.getServletRequest(), l, v);
  }

  /**
   * The dimension sub-links (this one and the four after it) share one destination and parameter
   * list. Only their title, taken from a different DimensionMsg key, differs.
   */
  public static void addDimAddLevelLink(ServletContext app,
                                        HttpServletRequest request,
                                        Link link,
                                        Vector v)
  {
    String pageTitle = NLSUtil.getBundle(DimensionMsg.class.getName(),request).getString("ADD_LEVEL");
    Link l = new Link();
    l.setName(pageTitle);
    l.setDestination(ParamUtil.appendParams(request.getContextPath()+"/console/database/olap/dimension",
                                            "target,type,sname,oname,otype", request));
    l.setText(pageTitle);
    v.addElement(l);
  }

  public static void addDimAddHierLink(PageInfo pi, Vector v)
  {
    Link l = new Link();
    l.setName(pi.getPath());
    addDimAddHierLink(pi.getServletContext(), pi.getServletRequest(), l, v);
  }

  public static void addDimAddHierLink(ServletContext app,
                                       HttpServletRequest request,
                                       Link link,
                                       Vector v)
  {
    String pageTitle = NLSUtil.getBundle(DimensionMsg.class.getName(),request).getString("ADD_HIER");
    Link l = new Link();
    l.setName(pageTitle);
    l.setDestination(ParamUtil.appendParams(request.getContextPath()+"/console/database/olap/dimension",
                                            "target,type,sname,oname,otype", request));
    l.setText(pageTitle);
    v.addElement(l);
  }

  public static void addDimAddAttrLink(PageInfo pi, Vector v)
  {
    Link l = new Link();
    l.setName(pi.getPath());
    addDimAddAttrLink(pi.getServletContext(), pi.getServletRequest(), l, v);
  }

  public static void addDimAddAttrLink(ServletContext app,
                                       HttpServletRequest request,
                                       Link link,
                                       Vector v)
  {
    String pageTitle = NLSUtil.getBundle(DimensionMsg.class.getName(),request).getString("ADD_ATTR");
    Link l = new Link();
    l.setName(pageTitle);
    l.setDestination(ParamUtil.appendParams(request.getContextPath()+"/console/database/olap/dimension",
                                            "target,type,sname,oname,otype", request));
    l.setText(pageTitle);
    v.addElement(l);
  }

  public static void addDimAddJoinKeysLink(PageInfo pi, Vector v)
  {
    Link l = new Link();
    l.setName(pi.getPath());
    addDimAddJoinKeysLink(pi.getServletContext(), pi.getServletRequest(), l, v);
  }

  public static void addDimAddJoinKeysLink(ServletContext app,
                                       HttpServletRequest request,
                                       Link link,
                                       Vector v)
  {
    String pageTitle = NLSUtil.getBundle(DimensionMsg.class.getName(),request).getString("MODIFY_JKS");
    Link l = new Link();
    l.setName(pageTitle);
    l.setDestination(ParamUtil.appendParams(request.getContextPath()+"/console/database/olap/dimension",
                                            "target,type,sname,oname,otype", request));
    l.setText(pageTitle);
    v.addElement(l);
  }

  public static void addDimModHierLevelsLink(PageInfo pi, Vector v)
  {
    Link l = new Link();
    l.setName(pi.getPath());
    addDimModHierLevelsLink(pi.getServletContext(), pi.getServletRequest(), l, v);
  }

  public static void addDimModHierLevelsLink(ServletContext app,
                                       HttpServletRequest request,
                                       Link link,
                                       Vector v)
  {
    String pageTitle = NLSUtil.getBundle(DimensionMsg.class.getName(),request).getString("MODIFY_LEVELS");
    Link l = new Link();
    l.setName(pageTitle);
    l.setDestination(ParamUtil.appendParams(request.getContextPath()+"/console/database/olap/dimension",
                                            "target,type,sname,oname,otype", request));
    l.setText(pageTitle);
    v.addElement(l);
  }


  // Measfldr links

  public static void addMeasfldrLink(PageInfo pi, Vector v,String txt)
  {
    Link l = new Link();
    l.setName(pi.getPath());
    addMeasfldrLink(pi.getServletContext(), pi.getServletRequest(), l, v,txt);
  }

  /**
   * Built like the dimension link, on the measure-folder path and the MEASFLDR label.
   */
  public static void addMeasfldrLink(ServletContext app,
                                      HttpServletRequest request,
                                      Link link,
                                      Vector v,
                                      String txt)
  {
    String pageTitle =
      NLSUtil.getBundle
      (DBObjectMsg.class.getName(),request).getString("MEASFLDR");
    Link l = new Link();
    l.setName(pageTitle);
    l.setDestination(ParamUtil.appendParams(request.getContextPath()+"/console/database/olap/measfldr",
						"target,type,sname,oname,otype", request));
    l.setText(pageTitle);
    if(txt!=null) l.setText(txt);
    v.addElement(l);
  }

  public static void addMeasfldrModifyMeasuresLink(PageInfo pi, Vector v)
  {
    Link l = new Link();
    l.setName(pi.getPath());
    addMeasfldrModifyMeasuresLink(pi.getServletContext(), pi.getServletRequest(), l, v);
  }

  public static void addMeasfldrModifyMeasuresLink(ServletContext app,
                                       HttpServletRequest request,
                                       Link link,
                                       Vector v)
  {
    String pageTitle = NLSUtil.getBundle(MeasfldrMsg.class.getName(),request).getString("MODIFY_MEASURES");
    Link l = new Link();
    l.setName(pageTitle);
    // This measure-folder link points at the measure folder page path, with the same carried
    // parameters.
    l.setDestination(ParamUtil.appendParams(request.getContextPath()+"/console/database/olap/measfldr",
                                            "target,type,sname,oname,otype", request));
    l.setText(pageTitle);
    v.addElement(l);
  }


  //cube
  public static void addCubeLink(PageInfo pi, Vector v,String txt)
  {
    Link l = new Link();
    l.setName(pi.getPath());
    addCubeLink(pi.getServletContext(), pi.getServletRequest(), l, v,txt);
  }

  /**
   * Just a quick way to build a link and add to vector
   */
  public static void addLink(HttpServletRequest request, Vector v, String linkName, String linkDest, String parms, String defaultText, String txt)
  {
    // linkDest is appended to the context path. parms is handed to ParamUtil.appendParams the way
    // the other builders pass lists such as "target,type".
    Link l = new Link();
    l.setName(linkName);
    l.setDestination(ParamUtil.appendParams(request.getContextPath()+linkDest, parms, request));
    if(txt!=null)
      l.setText(txt);            // If txt given it overrides param
    else if(defaultText!=null)
      l.setText(defaultText);    // Otherwise use default link text, if given
    else
      l.setText("");             // Otherwise just set it to empty string
    v.addElement(l);
  }

  /**
   * Built like the dimension link, on the cube path and the CUBE label, with a non-null txt
   * replacing the label.
   */
  public static void addCubeLink(ServletContext app,
                                      HttpServletRequest request,
                                      Link link,
                                      Vector v,
                                      String txt)
  {
    String pageTitle =
      NLSUtil.getBundle
      (DBObjectMsg.class.getName(),request).getString("CUBE");
    Link l = new Link();
    l.setName(pageTitle);
    l.setDestination(ParamUtil.appendParams(request.getContextPath()+"/console/database/olap/cube",
                                            "target,type,sname,oname,otype", request));
    l.setText(pageTitle);
    if(txt!=null) l.setText(txt);
    v.addElement(l);
  }
}
