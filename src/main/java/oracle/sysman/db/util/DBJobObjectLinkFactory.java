/*
 * Builds breadcrumb navigation paths for database pages by appending Link objects, in display
 * order, to a Vector the caller supplies. The PageInfo overloads put the page path in a Link name
 * and hand off to overloads that take the servlet context and request. addTargetLinks first adds
 * root links chosen by deployment mode. In enterprise mode it then adds a host link found by a
 * repository query, and it always adds a database link built from the request's target and type
 * parameters. addSearchResultLink adds a link back to object search results, labelled with a
 * localized plural of the object type.
 */
package oracle.sysman.db.util;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.db.rac.RacLinkFactory;
import oracle.sysman.db.uix.DBConstants;
import oracle.sysman.db.uix.DBLinkFactory;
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

public class DBJobObjectLinkFactory extends DBLinkFactory
  implements DBConstants
{
  /**
   * Only logStackTrace writes to this category, and it does so at error level.
   */
  private static Category s_log = Category.getInstance("em.db.adm.dbobjlinkfactory");

  /**
   * Lazily filled caches for Class lookups: each stays null until the first call that needs it
   * stores the result of loadClass, so later calls skip Class.forName.
   */
  static Class connectionServiceClass;
  static Class dbMsgClass;
  static Class dbObjectMsgClass;
 public DBJobObjectLinkFactory()
  {
    this.setName("database");

  }

  public Link[] getNavigatorPath(ServletContext servletContext, HttpServletRequest request, Link link)
  {
    return null;
  }

  public static void addTargetLinks(PageInfo info, Vector v)
  {


    // A page launched from a cluster database or from one of its instances gets its path from
    // RacLinkFactory. Only other pages take the single-database path built below.
    if(RacLinkFactory.isLaunchedFromRac(info))
      RacLinkFactory.addRACTargetLinks(info, v, 4);
    else if(RacLinkFactory.isLaunchedFromRacInstance(info))
      RacLinkFactory.addCompositeLinks(info,v,4);
    else
    {
      // The Link carries only the page path as its name, and addDBTargetLinks copies that name
      // onto the host and database links it creates.
      Link l = new Link();
      l.setName(info.getPath());
      addTargetLinks(info.getServletContext(), info.getServletRequest(), l, v);
    }
 }


 /**
  * Wraps the page path the same way as addTargetLinks but adds only the mode-dependent root links,
  * with no host or database link.
  */
 public static void addTabsInfo(PageInfo info, Vector v)
  {
	Link l = new Link();
	l.setName(info.getPath());
    addTabsInfo(info.getServletContext(),info.getServletRequest(),l,v);
  }

  /**
   * Appends root links by deployment mode, testing the modes in this order. Enterprise mode adds
   * plain Links named "/", "targets" and "db". Embedded console mode adds SelectionLinks "/" and
   * "databaseHome". Standalone mode adds only "/". If no mode matches, path is left unchanged.
   */
  public static void addTabsInfo(ServletContext context, HttpServletRequest request, Link link, Vector path)
  {
    Object[] alinks = null;
    LinkFactoryManager linkfactorymanager = (LinkFactoryManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.nav.LinkFactoryManager");    
    Object link1 = null;
    if(alinks != null && alinks.length != 0)
    {
        for(int i = 0; i < alinks.length; i++)
            path.addElement(alinks[i]);

    } else
    if(EMServletUtil.isEnterpriseMode(context))
    {
		
		Link link2 = new Link();
		link2.setName("/");
        path.addElement(link2);

        link2 = new Link();
        link2.setName("targets");
        path.addElement(link2);
        link2 = new Link();
        link2.setName("db");
        path.addElement(link2);
    }   
    else    
    if(EMServletUtil.isEmbeddedDBConsoleMode(context))
    {
        path.addElement(new SelectionLink("/"));
        path.addElement(new SelectionLink("databaseHome"));
    }    
    else    
    if(EMServletUtil.isDBStandaloneMode(context))      
    {
        path.addElement(new SelectionLink("/"));
    }
   
	
  }


/**
 * Root links go in before the host and database links, so the Vector reads from the top of the
 * hierarchy down.
 */
public  static void addTargetLinks(ServletContext servletContext, HttpServletRequest request, Link link, Vector path)
  {
    addTabsInfo(servletContext, request, link, path);
    addDBTargetLinks(servletContext, request, link, path);
  }

  /**
   * In enterprise mode a host link is added first, and every mode then adds one database link.
   * Both links take their name from link.
   */
  public static void addDBTargetLinks(ServletContext servletContext, HttpServletRequest request, Link link, Vector path)
  {
    if(EMServletUtil.isEnterpriseMode(servletContext))
    {
      Link link1 = null;
      link1 = new Link();
      link1.setName(link.getName());

      EMConnection connection = null;
      PreparedStatement stmt = null;
      ResultSet rs = null;
      String hostRow[] = new String[3];
      try
      {
        connection = (EMConnection)((ConnectionService)ServiceUtil.getService(servletContext, (connectionServiceClass == null  ? (connectionServiceClass = loadClass("oracle.sysman.emSDK.svc.conn.ConnectionService")) : connectionServiceClass).getName())).getConnection(request);
        // Finds the host target whose host_name equals the host of the oracle_database target
        // named by the request's target parameter, and reads only the first row. Example: target
        // "orcl" on host "h1" gives hostRow[0] = "h1", so the link reads "Host: h1" and points to
        // "<context>/console/monitoring/hostOverview$type=host$target=h1".
        stmt = connection.prepareStatement("select target_name, target_type, emd_url from mgmt_targets where " + " host_name = (select host_name from mgmt_targets where " + " target_name = ? and target_type = ? ) and target_type='host' ");
        int i = 1;
        stmt.setString(i++, request.getParameter("target"));
        stmt.setString(i++, "oracle_database");
        rs = stmt.executeQuery();
        // The array is reset before the result is read, so a query that returns no rows leaves
        // every slot null.
        hostRow = new String[3];
        if(rs.next())
        {
          hostRow[0] = rs.getString(1);
          hostRow[1] = rs.getString(2);
          hostRow[2] = rs.getString(3);
        }
      }
      catch(SQLException e)
      {
        // The failure is logged and not rethrown, so the host link below is still added.
        logStackTrace(e);
      }
      finally
      {
        // Runs on success and on failure, releasing the connection, statement and result set
        // before the link is built.
        JDBCUtil.close(connection, stmt, rs);
      }
      // If prepareStatement or getConnection threw SQLException, hostRow still holds three null slots
      // here, so the link reads "Host: null".
      link1.setText((new StringBuffer()).append("Host: ").append(hostRow[0]).toString());
      link1.setDestination((new StringBuffer()).append(request.getContextPath()).append("/console/monitoring/hostOverview$type=host$target=").append(hostRow[0]).toString());
      path.addElement(link1);
    }
    Link link2 = null;
    String targetname = request.getParameter("target");
    String tabln = "";
    String targetTypeLabel = null;
    try{
      // Any failure of the localized lookup is swallowed, and a null label falls back to the
      // bundle string below.
      targetTypeLabel = TargetMetricUtil.getLocalizedTargetTypeLabel(request,"oracle_database");
    }catch(Exception e){}
    if(targetTypeLabel == null)
      targetTypeLabel = NLSUtil.getBundle((dbMsgClass == null ? (dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(), request).getString("SP_DI_HEADER");
    link2 = new Link();
    link2.setName(link.getName());
    // DB-admin-only users are sent to the database home page with pageNum=3. Everyone else goes to
    // the instance site map with the target and type parameters and pageNum=4. Example: context
    // "/em", target "orcl" and type "oracle_database" give
    // "/em/console/database/instance/sitemap?event=doLoad&target=orcl&type=oracle_database&pageNum=4".
    if(LoginUtil.isDBAdminOnly(servletContext, request))
      link2.setDestination((new StringBuffer()).append(request.getContextPath()).append("/console/database/home?event=doLoad&pageNum=3").toString());
    else   
    {       
			tabln = request.getParameter("target");
	        String ttype = request.getParameter("type");
		String url = (new StringBuffer()).append("database/instance/sitemap?event=doLoad&target=").append(tabln).append("&type=").append(ttype).append("&pageNum=4").toString();       

		link2.setDestination((new StringBuffer())
				.append(request.getContextPath())
				.append("/console/").append(url)
				.toString());                
    }
    // The admin branch uses targetname because tabln is still "" there; tabln is set only in the
    // non-admin branch above. Both branches therefore show the target parameter, giving "<label>:
    // orcl" for target "orcl".
    if(LoginUtil.isDBAdminOnly(servletContext, request))
      link2.setText((new StringBuffer()).append(targetTypeLabel).append(": ").append(targetname).toString());
    else
      link2.setText((new StringBuffer()).append(targetTypeLabel).append(": ").append(tabln).toString());
    path.addElement(link2);
  }

  /**
   * Writes the full stack trace into a string so that it is logged as a single error message.
   */
  public static final void logStackTrace(Throwable e)
  {
    StringWriter stringwriter = new StringWriter(1000);
    PrintWriter printwriter = new PrintWriter(stringwriter);
    e.printStackTrace(printwriter);
    s_log.error(stringwriter.toString());
  }

  public static void addSearchResultLink(PageInfo info, Vector v, String defaultText)
  {

    Link linfo = new Link();
    linfo.setName(info.getPath());
    addSearchResultLink(info.getServletContext(), info.getServletRequest(), linfo, v, defaultText);

  }

  /**
   * The link is named SEARCH_RESULTS and points to the object search page with event=redisplay,
   * built by passing the names target, type and otype, together with the request, to
   * ParamUtil.appendParams. A non-empty defaultText becomes the link text. Otherwise a missing
   * otype gives the RESULTS string and any other otype gets its plural label.
   */
  public static void addSearchResultLink(ServletContext servletContext, HttpServletRequest request, Link link, Vector path, String defaultText)
  {
    Link link1 = null;
    link1 = new Link();
    link1.setName("SEARCH_RESULTS");
	link1.setDestination(ParamUtil.appendParams((new StringBuffer())
                .append(request.getContextPath())
                .append("/console/database/databaseObjectsSearch?event=redisplay").toString()	, "target,type,otype", request)); 

    if (defaultText != null && !defaultText.equals("")) {
      link1.setText(defaultText);
    }
    else {
	    String otype = request.getParameter("otype");
	    ResourceBundle res = NLSUtil.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), request);
	    if (otype == null)
		    link1.setText(res.getString("RESULTS"));
	    else
		    link1.setText(getPluralTextFromType(otype, res));
    }

    path.addElement(link1);

  }

  /**
   * Maps an object type code to a localized plural label by exact, case-sensitive match. For
   * example, "INDEX" gives the INDEXES string, while "index" or an unknown code falls back to
   * RESULTS. otype must not be null; the only caller checks this first.
   */
  private static String getPluralTextFromType(String otype, ResourceBundle res) {
	String text = null;

	if (otype.equals("TABLE")) {               //table
		text = res.getString("TABLES");
	} else if (otype.equals("INDEX")) {        //index
		text = res.getString("INDEXES");
	} else if (otype.equals("VIEW")) {         //view
		text = res.getString("VIEWS");
	} else if (otype.equals("SYNONYM")) {      //SYNONYM
		text = res.getString("SYNONYMS");
	} else if (otype.equals("SEQUENCE")) {     //sequence
		text = res.getString("SEQUENCES");
	} else if (otype.equals("DATABASE_LINK")) {     //database link
		text = res.getString("DATABASE_LINKS");

	} else if (otype.equals("PACKAGE")) {      //package
		text = res.getString("PACKAGES");
	} else if (otype.equals("PACKAGE_BODY")) { //package body
		text = res.getString("PACKAGE_BODIES");
	} else if (otype.equals("PROCEDURE")) {    //procedure
		text = res.getString("PROCEDURES");
	} else if (otype.equals("FUNCTION")) { 	   //function
		text = res.getString("FUNCTIONS");
	} else if (otype.equals("TRIGGER")) {	   //trigger
		text = res.getString("TRIGGERS");
	} else if (otype.equals("JAVASOURCE")) {   //javasource
		text = res.getString("JAVASOURCES");
	} else if (otype.equals("JAVACLASS")) {    //javaclass
		text = res.getString("JAVACLASSES");
	} else if (otype.equals("ARRAYTYPE")) {    //arraytype
		text = res.getString("ARRAYTYPES");
	} else if (otype.equals("OBJECTTYPE")) {   //objecttype
		text = res.getString("OBJECTTYPES");
	} else if (otype.equals("TABLETYPE")) {    //tabletype
		text = res.getString("TABLETYPES");
	} else if (otype.equals("USER")) {         //user
		text = res.getString("USERS");
	} else if (otype.equals("TMPTBSGRP")) {
		text = res.getString("TMPTBSGRPS");
	} else if (otype.equals("ROLE")) {         //role
		text = res.getString("ROLES");
	} else if (otype.equals("PROFILE")) {      //profile
		text = res.getString("PROFILES");

	} else if (otype.equals("TABLESPACE")) {   //tablespace
		text = res.getString("TABLESPACES");
	} else if (otype.equals("DATAFILE")) {     //datafile
		text = res.getString("DATAFILES");
	} else if (otype.equals("RB_SEGMENT")) {   //rbsegment
		text = res.getString("RB_SEGMENTS");
	} else if (otype.equals("REDOLOG")) {      //redolog
		text = res.getString("REDOLOGS");
	} else if (otype.equals("ARCHIVELOG")) {   //archivelog
		text = res.getString("ARCHIVELOGS");

	} else if (otype.equals("RESOURCE_DIRECTIVE")) {
		text = res.getString("RESOURCE_DIRECTIVES");
	} else if (otype.equals("RESOURCE_GROUP")) {
		text = res.getString("RESOURCE_GROUPS");
	} else if (otype.equals("RESOURCE_PLAN")) {
		text = res.getString("RESOURCE_PLANS");

	} else if (otype.equals("DIMENSION")) {
		text = res.getString("DIMENSIONS");
	} else if (otype.equals("CUBE")) {
		text = res.getString("CUBES");
	} else if (otype.equals("MEASFLDR")) {
		text = res.getString("MEASFLDRS");
	} else if (otype.equals("MATERIALIZED_VIEW")) {
		text = res.getString("MATERIALIZED_VIEWS");
	} else if (otype.equals("MATERIALIZED_VIEW_LOG")) {
		text = res.getString("MATERIALIZED_VIEW_LOGS");
	} else if (otype.equals("REFRESH_GROUP")) {
		text = res.getString("REFRESH_GROUPS");
	} else if (otype.equals("ALL_SCHEMA_TYPE")) {
		// ALL_SCHEMA_TYPE is the one code whose bundle key is the code itself.
		text = res.getString("ALL_SCHEMA_TYPE");
	} else
		text = res.getString("RESULTS");

	return text;
}
    /**
     * Turns a ClassNotFoundException into NoClassDefFoundError, an unchecked error, so the lazy
     * cache expressions need no try block.
     */
    static Class loadClass(String className)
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
