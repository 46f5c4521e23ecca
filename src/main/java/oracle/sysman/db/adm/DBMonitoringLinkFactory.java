/*
 * Builds breadcrumb-style trails of navigation links, held as a Vector of Link objects, for
 * database monitoring pages. Several PageInfo entry points seed a Link named after the page path
 * and pass it to an overload that takes the servlet context and request. That overload either
 * hands the work to RacLinkFactory for cluster targets, or appends the root, targets and db tabs,
 * then an optional host link, then the database home link. Target name and type come from request
 * parameters, in many methods falling back to session attributes. Link text comes from a
 * locale-specific resource bundle whose class is held in a shared static field after first use.
 * Some methods rewrite the destination of the last link already in the vector, so they must run
 * after the link that should carry the time-range parameters has been appended.
 */
package oracle.sysman.db.adm;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.db.rac.RacLinkFactory;
import oracle.sysman.db.rac.util.RacTargetUtil;
import oracle.sysman.db.uix.DBConstants;
import oracle.sysman.db.uix.DBLinkFactory;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.LinkFactoryManager;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emo.adm.TimeInterval;
import oracle.sysman.emo.perf.hist.Interval;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class DBMonitoringLinkFactory extends DBLinkFactory implements DBConstants
{
	/**
	 * Resource bundle class whose name is the base name for every message lookup in this class; it
	 * starts null and is filled by loadClass the first time any method needs a message, then
	 * reused.
	 */
	static Class dbMsgClass;

	/**
	 * Connection service class, filled on the first doHostQuery call; its name is the key passed
	 * to ServiceUtil.getService to look up the repository connection service.
	 */
	static Class connectionServiceClass;

	/**
	 * Logger category that receives the stack traces written by logStackTrace.
	 */
	private static Category s_log = Category.getInstance(
			"em.db.perf.misc");

	/**
	 * Registers this factory under the name "database".
	 */
	public DBMonitoringLinkFactory()
	{
        setName("database");
	 }


	
	/**
	 * The seed link carries only the page path as its name. The RAC branches of the delegate
	 * ignore it, and the non-RAC branch copies that name into the new links it builds.
	 */
	public static void addTargetLinks(PageInfo pi,Vector links, int pageNum)
	{
         Link link = new Link();
		 link.setName(pi.getPath());

		 addTargetLinks(pi, link, links, pageNum);
	}



	/**
	 * Passes a null interval, so the session trail gets no refreshChoice suffix.
	 */
	public static void addSessionTargetLinks(PageInfo pi,Vector links, int pageNum)
	{
		addSessionTargetLinks(pi,links,pageNum,null);
	}

	 

	/**
	 * The interval, when non-null, is appended to the database home link only on the non-RAC path.
	 */
	public static void addSessionTargetLinks(PageInfo pi,Vector links, int pageNum, Interval interval)
	{
         Link link = new Link();
		 link.setName(pi.getPath());

		 addSessionTargetLinks(pi, link, links, pageNum, interval);
	}


	
	/**
	 * Same as addSessionTargetLinks, except that RAC targets get the session-as-consumer trail
	 * from RacLinkFactory.
	 */
	public static void addSessionTargetLinks10i(PageInfo pi,Vector links, int pageNum)
	{
         Link link = new Link();
		 link.setName(pi.getPath());

		 addSessionTargetLinks10i(pi, link, links, pageNum);
	}



	/**
	 * Seeds a path-named link and builds the trail for service pages.
	 */
	public static void addServiceTargetLinks(PageInfo pi,Vector links, int pageNum)
	{
         Link link = new Link();
		 link.setName(pi.getPath());

		 addServiceTargetLinks(pi, link, links, pageNum);
	}


	/**
	 * Seeds a path-named link and builds the trail for lock pages.
	 */
	public static void addLockTargetLinks(PageInfo pi,Vector links, int pageNum)
	{
         Link link = new Link();
		 link.setName(pi.getPath());

		 addLockTargetLinks(pi, link, links, pageNum);
	}

	

	/**
	 * Unlike the four-argument form, this goes through the context/request overload, which appends
	 * the time-interval parameters to the last link.
	 */
	public static void addTargetLinks(PageInfo pi,
						 Vector links, int pageNum, TimeInterval timeIntv)
	{
         Link link = new Link();
		 link.setName(pi.getPath());

		 addTargetLinks(pi.getServletContext(), pi.getServletRequest(),
		                link, links, pageNum, timeIntv  );
	}




	
	/**
	 * Interval counterpart of the TimeInterval form; the interval must be non-null because the
	 * delegate calls getParametersForLink on it when the user is not DB-admin-only.
	 */
	public static void addTargetLinks(PageInfo pi,
						 Vector links, int pageNum, Interval interval)
	{
         Link link = new Link();
		 link.setName(pi.getPath());

		 addTargetLinks(pi.getServletContext(), pi.getServletRequest(),
		                link, links, pageNum, interval );
	}





	
	/**
	 * Appends only the three top-level tab links, with no database or host link.
	 */
	public static void addTabsInfo(PageInfo pi,
						 Vector links)
	{
         Link link = new Link();
		 link.setName(pi.getPath());

		 addTabsInfo(pi.getServletContext(), pi.getServletRequest(),
		                link, links );
	}


	/**
	 * Appends the name-only tab links "/", "targets" and "db" in that order. They carry no
	 * destination or text here. previousLink is not read, so any seed link works.
	 */
	public static void addTabsInfo( ServletContext context,
									HttpServletRequest request,
									Link previousLink , Vector links)
	{

		Object[] linkArray = null;

		LinkFactoryManager lFManager = (LinkFactoryManager)ServiceUtil.
							  getService(context, "oracle.sysman.emSDK.nav.LinkFactoryManager");

		Link gotoOVLink = null;

		// When this branch runs, the three tab links are appended. Every database trail built
		// below starts with them, ahead of the host and home links.
		if(linkArray==null || linkArray.length == 0)
		{

		//Now get the goto overview link from context root
		Link overViewLink = new Link();
		overViewLink.setName("/");

		links.addElement(overViewLink);

		// add targets
        Link targetLink = new Link();
		targetLink.setName("targets");
		links.addElement(targetLink);


		Link databaseLink = new Link();
		databaseLink.setName("db");
		links.addElement(databaseLink);
		}
		else
			{
				for(int i =0; i < linkArray.length ; i++)
				{
					links.addElement(linkArray[i]);
				}
			}

	 }




	/**
	 * Three-way dispatch. Launch from a RAC instance is checked first, so it wins when both RAC
	 * checks would hold. Launch from a RAC target gives the RAC target trail. Otherwise the tabs
	 * are appended first and then the host and home links, and that order fixes the breadcrumb
	 * order.
	 */
	public static void addTargetLinks(PageInfo pi,
						 Link link,
						 Vector links, int pageNum)
	{

		if (RacTargetUtil.isLaunchedFromRacInstance(pi))
		{
			RacLinkFactory.addCompositeLinks(pi, links, pageNum);
		}
		else
		{
			if(RacTargetUtil.isLaunchedFromRac(pi))
			{
				RacLinkFactory.addRACTargetLinks(pi, links, pageNum);
			}
			else
			{
			addTabsInfo(pi.getServletContext(), pi.getServletRequest(),
					link, links );
			addDBTargetLinks(pi.getServletContext(), pi.getServletRequest(),
							 link, links, pageNum);
			}
		}


	}



	/**
	 * Delegates with a null interval, so no refreshChoice suffix is added.
	 */
	public static void addSessionTargetLinks(PageInfo pi,
						 Link link,
						 Vector links, int pageNum)
	{
		addSessionTargetLinks(pi, link, links, pageNum, null );
	}



	/**
	 * Uses RacTargetUtil.isRac rather than the launch-origin checks, so there are only two
	 * branches. The interval reaches addDBTargetLinks and is appended to the home link when the
	 * user is not DB-admin-only.
	 */
	public static void addSessionTargetLinks(PageInfo pi,
						 Link link,
						 Vector links, int pageNum, Interval interval)
	{

		if (RacTargetUtil.isRac(pi))
		{
			RacLinkFactory.addRACSessionTargetLinks(pi, links, pageNum);
		}
		else
		{
			addTabsInfo(pi.getServletContext(), pi.getServletRequest(),
					link, links );
			addDBTargetLinks(pi.getServletContext(), pi.getServletRequest(),
							 link, links, pageNum,interval);
		}


	}


	/**
	 * Same shape as addSessionTargetLinks, but RAC targets get the session-as-consumer trail and
	 * no interval is passed.
	 */
	public static void addSessionTargetLinks10i(PageInfo pi,
						 Link link,
						 Vector links, int pageNum)
	{

	  if (RacTargetUtil.isRac(pi))
		{
			RacLinkFactory.addRACSessionAsConsumerTargetLinks(pi, links, pageNum);
		}
		else
		{
			addTabsInfo(pi.getServletContext(), pi.getServletRequest(),
					link, links );
			addDBTargetLinks(pi.getServletContext(), pi.getServletRequest(),
							 link, links, pageNum);
		}


	}


	/**
	 * RAC targets get the consumer trail; other targets get the tabs followed by the host and home
	 * links.
	 */
	public static void addServiceTargetLinks(PageInfo pi,
						 Link link,
						 Vector links, int pageNum)
	{

	  if (RacTargetUtil.isRac(pi))
		{
			RacLinkFactory.addRACConsumerTargetLinks(pi, links, pageNum);
		}
		else
		{
			addTabsInfo(pi.getServletContext(), pi.getServletRequest(),
					link, links );
			addDBTargetLinks(pi.getServletContext(), pi.getServletRequest(),
							 link, links, pageNum);
		}


	}


	/**
	 * RAC targets get the lock trail; other targets get the tabs followed by the host and home
	 * links.
	 */
	public static void addLockTargetLinks(PageInfo pi,
						 Link link,
						 Vector links, int pageNum)
	{

	  if (RacTargetUtil.isRac(pi))
		{
			RacLinkFactory.addRACLockTargetLinks(pi, links, pageNum);
		}
		else
		{
			addTabsInfo(pi.getServletContext(), pi.getServletRequest(),
					link, links );
			addDBTargetLinks(pi.getServletContext(), pi.getServletRequest(),
							 link, links, pageNum);
		}


	}

	
	/**
	 * The branches match the PageInfo form of addTargetLinks, but the checks read the context and
	 * request directly.
	 */
	public static void addTargetLinks( ServletContext context,
									HttpServletRequest request,
									Link link , Vector links,
									int pageNum, TimeInterval timeIntv)
	{

		if (RacTargetUtil.isLaunchedFromRacInstance(context, request))
		{
			RacLinkFactory.addCompositeLinks(context, request, links, pageNum);
		}
		else
		{
			if(RacTargetUtil.isLaunchedFromRac(context, request))
			{
				RacLinkFactory.addRACTargetLinks(context, request, links, pageNum);
			}
			else
			{
			addTabsInfo(context, request, link, links);
			// The five-argument call passes a null interval, so the suffix below is added exactly
			// once.
			addDBTargetLinks(context, request, link, links, pageNum );
			}
		}


		// When the user is not DB-admin-only, the last link in the vector gets the suffix,
		// whichever branch built the list. The vector must be non-empty, or lastElement throws
		// NoSuchElementException, and timeIntv must be non-null. For example, a destination ending
		// "...home" becomes "...home&refreshChoice=HIST_CUST" followed by the interval's own link
		// parameters.
		if (!LoginUtil.isDBAdminOnly(context, request)) {
            Link lastLink = (Link)links.lastElement();
            String dest = lastLink.getDestination();

            dest += "&refreshChoice="+"HIST_CUST"+timeIntv.getParametersForLink();

			lastLink.setDestination(dest);
		}

	 }

	
	/**
	 * Same flow as the TimeInterval overload, with an Interval supplying the link parameters.
	 */
	public static void addTargetLinks( ServletContext context,
									HttpServletRequest request,
									Link link , Vector links,
									int pageNum, Interval interval)
	{

		if (RacTargetUtil.isLaunchedFromRacInstance(context, request))
		{
			RacLinkFactory.addCompositeLinks(context, request, links, pageNum);
		}
		else
		{
			if(RacTargetUtil.isLaunchedFromRac(context, request))
			{
				RacLinkFactory.addRACTargetLinks(context, request, links, pageNum);
			}
			else
			{
			addTabsInfo(context, request, link, links);
			addDBTargetLinks(context, request, link, links, pageNum );
			}
		}


		// The last link in the vector is rewritten in place. On the non-RAC path this is the
		// database home link appended by addDBTargetLinks.
		if (!LoginUtil.isDBAdminOnly(context, request)) {
            Link lastLink = (Link)links.lastElement();
            String dest = lastLink.getDestination();

            dest += "&refreshChoice="+"HIST_CUST"+interval.getParametersForLink();

			lastLink.setDestination(dest);
		}

	 }


	/**
	 * Delegates with a null interval, so the home link gets no refreshChoice suffix.
	 */
	public static void addDBTargetLinks( ServletContext context,
										HttpServletRequest request,
										Link link , Vector links, int pageNum)
	{
		addDBTargetLinks(context, request, link, links, pageNum, null);
	}


	/**
	 * Appends an optional host link, then the database home link. Both are new links that copy
	 * only the name of the seed link.
	 */
	public static void addDBTargetLinks( ServletContext context,
										HttpServletRequest request,
										Link link , Vector links, int pageNum, Interval interval)
	{
		String target = null;
		String type = null;
		HttpSession session = request.getSession();

		Link link1 = new Link();
		Link link2 = new Link();
		
		link1.setName(link.getName());
		link2.setName(link.getName());

		// A request parameter takes precedence. The session attribute is used only when the
		// parameter is absent, so the trail follows the page's target across requests that omit
		// it.
		target = request.getParameter("target");
		if (target == null && session != null)
		{
				target = (String)(session.getAttribute("target"));

		}

		type = request.getParameter("type");
		if (type == null && session != null)
		{
				type = (String)(session.getAttribute("type"));
		}

		   /*
			* Add host link
			*/

		if (EMServletUtil.isEnterpriseMode(context))
		{
		 // The host link is added only in enterprise mode, and before the home link, so the
		 // breadcrumb reads host then database. The type is passed as the last argument, which
		 // addHostLink uses in its cache key.
		 addHostLink(context,request, link2,links, target, type);
		}

		if (dbMsgClass == null) {
			dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg");
		}

		ResourceBundle msgBundle = ResourceBundle.getBundle(dbMsgClass.getName(),request.getLocale());
			String strDbName = target;

		   // HOMEPAGE_HEADER is a MessageFormat pattern whose {0} receives the target name.
		   String strDisplayString = new MessageFormat(msgBundle.getString(
			"HOMEPAGE_HEADER")).format(new String[] { strDbName});

		  if (LoginUtil.isDBAdminOnly(context, request))
		{

			// For a DB-admin-only user, page 1 or below links to the plain home URL. A higher
			// page, for example 3, gives contextPath +
			// "/console/database/home?event=doLoad&pageNum=3".
			if(pageNum <= 1)
			{
		    link1.setDestination(request.getContextPath() + "/console/database/home");
		    }
		    else
		    {
		    link1.setDestination(request.getContextPath() + "/console/database/home?event=doLoad&pageNum="+pageNum);
		    }
        }
		else
		{
			// Outside the em2go application, LinkingUtil builds the home URL from pageNum, target
			// and type. Inside em2go, IntegrationManager builds it, and pageNum is always sent as
			// "1" whatever the argument.
			if(!EMServletUtil.isEm2goApp(request))
			{
				String destination = LinkingUtil.getHomepageURL(pageNum,
							request.getContextPath(),
							target,
							type );
				link1.setDestination(destination);
			}
			else
			{
				Map params = new HashMap() ;
				params.put("target", target);
				params.put("type",type);
				params.put("pageNum","1");
				link1.setDestination(IntegrationManager.getTargetHomepageURL(context,request, type, params));
			}
		}

		link1.setText(strDisplayString);

		links.addElement(link1);

		// link1 was just appended, so it is the last element. The suffix is applied only when an
		// interval is supplied and the user is not DB-admin-only.
		if (!LoginUtil.isDBAdminOnly(context, request) && interval != null) {
            Link lastLink = (Link)links.lastElement();
            String dest = lastLink.getDestination();

            dest += "&refreshChoice="+"HIST_CUST"+interval.getParametersForLink();

			lastLink.setDestination(dest);
		}
	}




	/**
	 * Appends a host link for the database target, or appends nothing when no host name can be
	 * found.
	 */
	public static  void addHostLink(ServletContext context,
					   	 HttpServletRequest request, Link link, Vector links,
						 String dbNameStr ,String dbEMDString)
	{

		HttpSession session = request.getSession();

		CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(
							context, "oracle.sysman.emSDK.svc.cache.CacheManager");
		// Cache key is "hostNameCached@@" + dbNameStr + "@@" + dbEMDString. For dbNameStr "orcl"
		// and dbEMDString "oracle_database" it is "hostNameCached@@orcl@@oracle_database", scoped
		// to this session.
		String hostName = (String)cacheMgr.getCachedObject(session,
										"hostNameCached"+
										"@@"+dbNameStr+"@@"+dbEMDString);

		// A missing or empty cached value triggers a repository query through doHostQuery.
		if(hostName == null || hostName.equals(""))
		{
				 hostName = doHostQuery(context, request,dbNameStr);
		}

		// Only a non-empty host name is cached and turned into a link. The value is stored again
		// even on a cache hit, with Long.MAX_VALUE as the lifetime argument.
		if (hostName != null && !hostName.equals(""))
		{
			cacheMgr.setCachedObject(session,
						 "hostNameCached"+
						 "@@"+dbNameStr+"@@"+dbEMDString, hostName, Long.MAX_VALUE);
			if (dbMsgClass == null) {
				dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg");
			}

			ResourceBundle msgBundle = ResourceBundle.getBundle(dbMsgClass.getName(),request.getLocale());
			// Link text is the bundle's HOST label, a colon and the host name.
			link.setText( msgBundle.getString("HOST")  + ": " + hostName);


		if(!EMServletUtil.isEm2goApp(request))
		{
		      // The destination string uses '$' as written between the page path and the type and
		      // target values.
		      link.setDestination(
						 request.getContextPath() +
						 "/console/monitoring/hostOverview"+
						 "$type=host"+
						 "$target="+hostName
						); }
		else{
				// Inside em2go, IntegrationManager receives dbEMDString as its type argument,
				// while the parameter map carries the host name as target and "host" as type.
				Map params = new HashMap() ;
				params.put("target", hostName);
				params.put("type","host");
				link.setDestination(IntegrationManager.getTargetHomepageURL(
									context,request, dbEMDString, params));
		}

		// The link is appended inside the non-empty branch, so an unresolved host adds nothing to
		// the trail.
		links.addElement(link);
	 }
	 }



/**
 * Returns the first column of the first row, or null when no row matches or the query fails.
 */
public static String doHostQuery(ServletContext context, HttpServletRequest request, String dbName)
	{

		EMConnection conn = null;
		PreparedStatement statement = null;
		ResultSet rowSet = null;

		String hostName = null;

			// Filled on first use and reused on later calls.
			if(connectionServiceClass == null) {
				connectionServiceClass = loadClass("oracle.sysman.emSDK.svc.conn.ConnectionService");
			}

			ConnectionService connSvc = (ConnectionService)ServiceUtil
                   .getService(context, connectionServiceClass.getName());


			 try
			{
				conn = (EMConnection)connSvc.getConnection(request);

				 // The subquery finds the host_name of the database row with the given name and
				 // type 'oracle_database'. The outer query then picks target_type 'host' rows on
				 // that host, and column 1 is their target_name.
				 statement = conn.prepareStatement(
				"select target_name, target_type, emd_url from mgmt_targets where "+
				" host_name = (select host_name from mgmt_targets where "+
				" target_name = ? and target_type = ? ) and target_type='host' ");
				 int counter=1;
				// Positional binds: index 1 takes the database name, index 2 the fixed target
				// type.
				statement.setString(counter++, dbName);
				statement.setString(counter++, "oracle_database");
				 rowSet = statement.executeQuery();
					// Only the first row is read; any further rows are ignored.
					if (rowSet.next ())
						{

							  hostName = rowSet.getString(1);
						}

			}
			catch(SQLException sqe)
			{
				// A SQL failure is logged and swallowed, so the caller sees null and skips the
				// host link.
				logStackTrace(sqe);
			}
			finally
			{
				// Runs on success and failure alike, releasing the connection, statement and
				// result set.
				JDBCUtil.close(conn, statement , rowSet);
			}



		return hostName ;
	 }


	 /**
	  * Builds the tab links and database home link with no RAC dispatch, no host link and no
	  * interval suffix.
	  */
	 public static void addTargetLinksNoLogin(PageInfo pi,Vector links,
										 int pageNum)
	 {
		 Link link = new Link();
		 link.setName(pi.getPath());
		 addTabsInfo(pi.getServletContext(), pi.getServletRequest(),
		                link, links );
		 addDBTargetLinksNoLogin(pi.getServletContext(), pi.getServletRequest(), link, links, pageNum);
	 }

	 /**
	  * Appends a database home link. Target and type come only from session attributes, never from
	  * request parameters.
	  */
	 public static void addDBTargetLinksNoLogin( ServletContext context,
										HttpServletRequest request,
										Link link , Vector links, int pageNum)
	{

		String target = null;
		Link link1 = new Link();
		String messageWithDBName = "";

		String strDisplayString =null;

		HttpSession aSession = request.getSession();
        // Reads the session attribute directly. getSession() returns an existing session or
        // creates one, so this never takes a request parameter into account.
        target = (String)aSession.getAttribute("target");
        if (dbMsgClass == null) {
			dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg");
		}

		ResourceBundle msgBundle = ResourceBundle.getBundle(dbMsgClass.getName(),request.getLocale());
			String strDbName = target;

		   strDisplayString = new MessageFormat(msgBundle.getString(
			"HOMEPAGE_HEADER")).format(new String[] { strDbName});



		link1.setName(link.getName());

		if (LoginUtil.isDBAdminOnly(context, request))
		{

		 // Same page-number rule as addDBTargetLinks: page 1 or below gives the plain home URL,
		 // and higher pages add event=doLoad and pageNum.
		 if(pageNum <= 1)
			{
				 link1.setDestination(request.getContextPath() + "/console/database/home");
            }
            else
            {
				link1.setDestination(request.getContextPath() + "/console/database/home?event=doLoad&pageNum="+pageNum);
            }


		}
		else
		{
		// The type is read from the session only on the non-DB-admin path, where it feeds the home
		// URL.
		String type = (String)aSession.getAttribute("type");

		if(!EMServletUtil.isEm2goApp(request)){
			String destination = LinkingUtil.getHomepageURL(pageNum,
						request.getContextPath(),
						target,
						type );
			link1.setDestination(destination);
			}
			else
			{
				Map params = new HashMap() ;
				params.put("target", target);
				params.put("type",type);
				params.put("pageNum","1");
				link1.setDestination(IntegrationManager.getTargetHomepageURL(context,request, type, params));
			}
		}


		link1.setText(strDisplayString);

		links.addElement(link1);

	 }


	/**
	 * Appends a link whose name and text are both linkName and whose destination is the empty
	 * string.
	 */
	public static void addPlainTextLink( PageInfo pi,Vector links, String linkName)
	{

		Link link = new Link();

		link.setName(linkName);
		link.setDestination("");
		link.setText(linkName);

		links.addElement(link);
	 }

	/**
	 * Appends a link to linkURL, using linkName as both the name and the visible text.
	 */
	public static void addNormalLink( PageInfo pi,Vector links , String linkName,String linkURL)
	{

		Link link = new Link();

		link.setName(linkName);
		link.setDestination(linkURL);
		link.setText(linkName);

		links.addElement(link);
	 }


	/**
	 * Seeds a path-named link and appends the initialization parameters link.
	 */
	public static void addInitParameters(PageInfo pi ,Vector links)
	{
         Link link = new Link();
		 link.setName(pi.getPath());

		 addInitParameters(pi.getServletContext(), pi.getServletRequest(), link, links);
	}


	/**
	 * Target and type come only from request parameters, with no session fallback. A missing one
	 * is concatenated into the URL as the text "null".
	 */
	public static void addInitParameters(ServletContext context,
										HttpServletRequest request,
										Link previousLink , Vector links)
	{

		Link link = new Link();

		link.setName(previousLink.getName());

		String target = request.getParameter("target");
		String type = request.getParameter("type");

		// event=redisplay is followed by target and type, added as written with no encoding.
		link.setDestination(request.getContextPath() + "/console/database/instance/initParameters?event=redisplay"+
													"&target="+target+"&type="+type);

		if (dbMsgClass == null) {
			dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg");
		}

		ResourceBundle msgBundle = ResourceBundle.getBundle(dbMsgClass.getName(),request.getLocale());
		// Visible text is the bundle's INIT_PARAMS message.
		link.setText(msgBundle.getString("INIT_PARAMS"));

		links.addElement(link);

	 }




	/**
	 * Seeds a path-named link and appends the workload repository link.
	 */
	public static void addWorkloadRepositoryPage(PageInfo pi ,Vector links)
	{
         Link link = new Link();
		 link.setName(pi.getPath());

		 addWorkloadRepositoryPage(pi.getServletContext(), pi.getServletRequest(), link, links);
	}


	/**
	 * The URL comes from LinkingUtil.getWorkloadRepositoryURL with request-only target and type.
	 * Text is the WORKLOAD_REPOS message.
	 */
	public static void addWorkloadRepositoryPage(ServletContext context,
										HttpServletRequest request,
										Link previousLink , Vector links)
	{

		Link link = new Link();

		link.setName(previousLink.getName());

		String target = request.getParameter("target");
		String type = request.getParameter("type");

	   link.setDestination(LinkingUtil.getWorkloadRepositoryURL(request.getContextPath(),
															   target,type));
		if (dbMsgClass == null) {
			dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg");
		}

		ResourceBundle msgBundle = ResourceBundle.getBundle(dbMsgClass.getName(),request.getLocale());
			link.setText(msgBundle.getString("WORKLOAD_REPOS"));

		links.addElement(link);

	 }





	/**
	 * Seeds a path-named link and appends the snapshots link.
	 */
	public static void addSwrfSnapshotsPage(PageInfo pi ,Vector links)
	{
         Link link = new Link();
		 link.setName(pi.getPath());

		 addSwrfSnapshotsPage(pi.getServletContext(), pi.getServletRequest(), link, links);
	}


	/**
	 * The URL comes from LinkingUtil.getSwrfSnapshotsURL with request-only target and type. Text
	 * is the SNAPSHOTS message.
	 */
	public static void addSwrfSnapshotsPage(ServletContext context,
										HttpServletRequest request,
										Link previousLink , Vector links)
	{

		Link link = new Link();

		link.setName(previousLink.getName());

		String target = request.getParameter("target");
		String type = request.getParameter("type");

	   link.setDestination(LinkingUtil.getSwrfSnapshotsURL(request.getContextPath(),
															   target,type));
		if (dbMsgClass == null) {
			dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg");
		}

		ResourceBundle msgBundle = ResourceBundle.getBundle(dbMsgClass.getName(),request.getLocale());
			link.setText(msgBundle.getString("SNAPSHOTS"));

		links.addElement(link);

	 }




	/**
	 * Seeds a path-named link and appends the baselines link.
	 */
	public static void addSwrfBaselinesPage(PageInfo pi ,Vector links)
	{
         Link link = new Link();
		 link.setName(pi.getPath());

		 addSwrfBaselinesPage(pi.getServletContext(), pi.getServletRequest(), link, links);
	}


	/**
	 * The URL comes from LinkingUtil.getSwrfBaselinesURL with request-only target and type. Text
	 * is the BASELINES message.
	 */
	public static void addSwrfBaselinesPage(ServletContext context,
										HttpServletRequest request,
										Link previousLink , Vector links)
	{

		Link link = new Link();

		link.setName(previousLink.getName());

		String target = request.getParameter("target");
		String type = request.getParameter("type");

	   link.setDestination(LinkingUtil.getSwrfBaselinesURL(request.getContextPath(),
															   target,type));
		if (dbMsgClass == null) {
			dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg");
		}

		ResourceBundle msgBundle = ResourceBundle.getBundle(dbMsgClass.getName(),request.getLocale());
			link.setText(msgBundle.getString("BASELINES"));

		links.addElement(link);

	 }



	/**
	 * Seeds a path-named link and appends the SQL tuning sets link.
	 */
	public static void addSqlTuningSetsPage(PageInfo pi ,Vector links)
	{
         Link link = new Link();
		 link.setName(pi.getPath());

		 addSqlTuningSetsPage(pi.getServletContext(), pi.getServletRequest(), link, links);
	}


	/**
	 * The URL comes from LinkingUtil.getSqlTuningSetsURL with request-only target and type. Text
	 * is the SQL_TUNING_SETS message.
	 */
	public static void addSqlTuningSetsPage(ServletContext context,
										HttpServletRequest request,
										Link previousLink , Vector links)
	{

		Link link = new Link();

		link.setName(previousLink.getName());

		String target = request.getParameter("target");
		String type = request.getParameter("type");

	   link.setDestination(LinkingUtil.getSqlTuningSetsURL(request.getContextPath(),
															   target,type));
		if (dbMsgClass == null) {
			dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg");
		}

		ResourceBundle msgBundle = ResourceBundle.getBundle(dbMsgClass.getName(),
													request.getLocale());
			link.setText(msgBundle.getString("SQL_TUNING_SETS"));

		links.addElement(link);

	 }




	/**
	 * Passes "-1" as refreshChoice, the value that makes the full overload take refreshChoice from
	 * the request instead.
	 */
	public static void addTopSqlPage(PageInfo pi ,Vector links, String linkStr)
	{
         Link link = new Link();
		 link.setName(pi.getPath());

		 addTopSqlPage(pi.getServletContext(), pi.getServletRequest(), link, links,
		 				"-1", linkStr );
	}



	/**
	 * refreshChoice must be non-null, since equals is called on it. linkStr is a bundle key, not
	 * display text.
	 */
	public static void addTopSqlPage(ServletContext context,
										HttpServletRequest request,
										Link previousLink , Vector links, String refreshChoice, Interval interval, String linkStr)
	{

		Link link = new Link();

		link.setName(previousLink.getName());

		String target = request.getParameter("target");
		String type = request.getParameter("type");
		String destination = null;

		String refreshChoiceStr = null;

		// "-1" means: copy the request's refreshChoice parameter. Any other value is used as
		// given.
		if(refreshChoice.equals("-1"))
		{
		refreshChoiceStr= request.getParameter("refreshChoice");
		}
		else
		{
			refreshChoiceStr = refreshChoice;
		}

		destination = LinkingUtil.getTopSqlURL( request.getContextPath(),
											   target,type,"doLoad")	;

		// A null or empty choice adds nothing. For example, "HIST_CUST" adds
		// "&refreshChoice=HIST_CUST" after the doLoad URL, and the interval parameters follow it.
		if(refreshChoiceStr != null && !refreshChoiceStr.equals("")) {
				destination = destination +"&refreshChoice="+refreshChoiceStr;
		}

		if(interval != null) {
				destination = destination + interval.getParametersForLink();
		}

	   link.setDestination(destination);

		if (dbMsgClass == null) {
			dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg");
		}

		ResourceBundle msgBundle = ResourceBundle.getBundle(dbMsgClass.getName(),
													request.getLocale());
			link.setText(msgBundle.getString(linkStr));

		links.addElement(link);

	 }


	/**
	 * Delegates with a null interval, so only the refreshChoice suffix can be added.
	 */
	public static void addTopSqlPage(ServletContext context,
										HttpServletRequest request,
										Link previousLink , Vector links, String refreshChoice, String linkStr)
	{
		addTopSqlPage(context, request, previousLink, links, refreshChoice, null, linkStr);
	}




	/**
	 * Appends a top sessions link. For RAC targets the text names the RAC instance.
	 */
	public static void addTopSessionsLink(PageInfo pi,Vector links)
	{

		HttpServletRequest request = pi.getServletRequest();
        // getSession(true) creates a session if needed, so the session fallback below always has a
        // session to read.
        HttpSession session = request.getSession(true);

		String path = request.getContextPath();


		String target = request.getParameter("target");
		if(target == null)
				target = (String)session.getAttribute("target");

		String type = request.getParameter("type");
		if(type == null)
				type = (String)session.getAttribute("type");




		Link link = new Link();
		link.setName("Top Sessions");
		link.setDestination(
		path + "/console/database/instance/topSessions?event=reload&target="+target+"&type="+type);

		if (dbMsgClass == null) {
			dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg");
		}

		ResourceBundle msgBundle = ResourceBundle.getBundle(dbMsgClass.getName(),
																request.getLocale());

		String TOP_SESSIONS_HEADER = null;

		// RAC text formats INST_TOP_SESSION_HEADER with the instance name as {0}, using the same
		// bundle base and locale. Other targets use the fixed TOP_SESSIONS_HEADER message.
		if (RacTargetUtil.isRac(pi))
			{
				String racInstName = (RacTargetUtil.getRacInstName(
                    pi.getServletContext(), pi.getServletRequest(),
                    target, type));

					ResourceBundle RacMsgBundle = ResourceBundle.getBundle(dbMsgClass.getName(),request.getLocale());
				TOP_SESSIONS_HEADER = new MessageFormat(RacMsgBundle.getString("INST_TOP_SESSION_HEADER")).format(
                new String[] {racInstName });
			}
			else
			{
				TOP_SESSIONS_HEADER = msgBundle.getString("TOP_SESSIONS_HEADER");
			}

		link.setText(TOP_SESSIONS_HEADER);

		links.addElement(link);
	 }



	/**
	 * Appends an activity details link. refreshChoice decides between the historic and the plain
	 * wait-details URL.
	 */
	public static void addActivityDetailsLink(PageInfo pi,  Vector links, Interval interval, Interval leftRightInterval, String refreshChoice)
	{
		ServletContext context = pi.getServletContext();
		HttpServletRequest request = pi.getServletRequest();
		Link link = new Link();

		link.setName(pi.getPath());

		String target = request.getParameter("target");
		String type = request.getParameter("type");

        // A null or empty choice defaults to HIST_CUST only when an interval is given. An empty
        // choice with no interval stays empty: it takes the else branch, and "&refreshChoice=" is
        // still appended with no value.
        if ((refreshChoice == null || refreshChoice.length() == 0) && interval != null)
            refreshChoice = "HIST_CUST";

        StringBuffer buffer = new StringBuffer();

        // In historic mode, the interval's parameters and the window edges are appended after the
        // historic URL.
        if ("HIST_CUST".equals(refreshChoice))
        {
            buffer.append(LinkingUtil.getWaitDetailsHistoricURL(request.getContextPath(), target,type, "Overview"));

            if (interval != null) {
                buffer.append(interval.getParametersForLink());
            }

            if (leftRightInterval != null) {
                // The edges are epoch milliseconds. A window from 1000 to 5000 ms appends
                // "&leftEdge=1000&rightEdge=5000".
                long leftEdge = leftRightInterval.getStartTime().getTime();
                long rightEdge = leftRightInterval.getEndTime().getTime();

                buffer.append("&leftEdge=").append(leftEdge);
                buffer.append("&rightEdge=").append(rightEdge);
            }
        }
        else
        {
            String url = null;

            // Outside historic mode, the edges are passed to LinkingUtil rather than appended
            // here, and the interval itself is not used.
            if (leftRightInterval != null) {
                long leftEdge = leftRightInterval.getStartTime().getTime();
                long rightEdge = leftRightInterval.getEndTime().getTime();

                url = LinkingUtil.getWaitDetailsURL(request.getContextPath(), target,type, "Overview", leftEdge, rightEdge);
            }
            else {
                url = LinkingUtil.getWaitDetailsURL(request.getContextPath(), target,type, "Overview");
            }

            buffer.append(url);
        }

		// Any non-null choice is appended last, after the edge or interval parameters.
		if (refreshChoice != null)
			buffer.append("&refreshChoice=").append(refreshChoice);

	   link.setDestination (buffer.toString());

		if (dbMsgClass == null) {
			dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg");
		}

		ResourceBundle msgBundle = ResourceBundle.getBundle(dbMsgClass.getName(),
																request.getLocale());

		String textMsg = msgBundle.getString("ACTIVITY_DETAILS");

		link.setText(textMsg);

		links.addElement(link);
	 }


/**
 * Same text logic as addTopSessionsLink, but the destination is the em2go top sessions page.
 */
public static void addTopSessionsLinkEm2go(PageInfo pi,Vector links)
	{

		HttpServletRequest request = pi.getServletRequest();
        HttpSession session = request.getSession(true);

		String path = request.getContextPath();


		String target = request.getParameter("target");
		if(target == null)
				target = (String)session.getAttribute("target");

		String type = request.getParameter("type");
		if(type == null)
				type = (String)session.getAttribute("type");




		Link link = new Link();
		link.setName("Top Sessions");
		link.setDestination(
		path + "/console/database/em2go/instance/topSessions?event=reload&target="+target+"&type="+type);

		if (dbMsgClass == null) {
			dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg");
		}

		ResourceBundle msgBundle = ResourceBundle.getBundle(dbMsgClass.getName(),
																request.getLocale());

		String TOP_SESSIONS_HEADER = null;

		if (RacTargetUtil.isRac(pi))
			{
				String racInstName = (RacTargetUtil.getRacInstName(
                    pi.getServletContext(), pi.getServletRequest(),
                    target, type));

					ResourceBundle RacMsgBundle = ResourceBundle.getBundle(dbMsgClass.getName(),request.getLocale());
				TOP_SESSIONS_HEADER = new MessageFormat(RacMsgBundle.getString("INST_TOP_SESSION_HEADER")).format(
                new String[] {racInstName });
			}
			else
			{
				TOP_SESSIONS_HEADER = msgBundle.getString("TOP_SESSIONS_HEADER");
			}

		link.setText(TOP_SESSIONS_HEADER);

		links.addElement(link);
	 }



	/**
	 * Sets a name and an em2go destination with source=topSessions but no visible text.
	 */
	public static void addActiveSqlsLinkEm2go(PageInfo pi,Vector links)
	{

		HttpServletRequest request = pi.getServletRequest();
        HttpSession session = request.getSession(true);

		String path = request.getContextPath();


		String target = request.getParameter("target");
		if(target == null)
				target = (String)session.getAttribute("target");

		String type = request.getParameter("type");
		if(type == null)
				type = (String)session.getAttribute("type");



		Link link = new Link();
		link.setName("Active Sqls");
		link.setDestination(
		path + "/console/database/em2go/instance/activeSqls?event=doLoad&target="+target+"&type="+type+"&source=topSessions");

		links.addElement(link);
	 }





	/**
	 * Text is the literal "Sql Execution", not a bundle message.
	 */
	public static void addSqlExecLinkEm2go(PageInfo pi,Vector links)
	{

		HttpServletRequest request = pi.getServletRequest();
        HttpSession session = request.getSession(true);

		String path = request.getContextPath();


		String target = request.getParameter("target");
		if(target == null)
				target = (String)session.getAttribute("target");

		String type = request.getParameter("type");
		if(type == null)
				type = (String)session.getAttribute("type");



		Link link = new Link();
		link.setName("Sql Execution");
		link.setDestination(
		path + "/console/database/em2go/instance/sqlExecution?event=doLoad&target="+target+"&type="+type);
		link.setText("Sql Execution");
		links.addElement(link);
	 }




	 /**
	  * refreshChoice is copied from the request as it stands. When absent it appears in the URL as
	  * "null".
	  */
	 public static void addTopConsumersOverviewLink(PageInfo pi,Vector links)
	{

		HttpServletRequest request = pi.getServletRequest();
        HttpSession session = request.getSession(true);

		String path = request.getContextPath();


		String target = request.getParameter("target");
		if(target == null)
				target = (String)session.getAttribute("target");

		String type = request.getParameter("type");
		if(type == null)
				type = (String)session.getAttribute("type");

		String refreshChoice = request.getParameter("refreshChoice");


		Link link = new Link();
		link.setName("Overview");
		link.setDestination(
		path + "/console/database/instance/topConsumersOverview?event=reload"+
		"&target="+target+"&type="+type+"&refreshChoice="+refreshChoice);

		if (dbMsgClass == null) {
			dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg");
		}

		ResourceBundle msgBundle = ResourceBundle.getBundle(dbMsgClass.getName(),
																request.getLocale());

		String TOP_CONSUMERS_OV = null;

		// RAC targets get INST_TOP_CONSUMERS_HEADER formatted with the instance name. Others get
		// the fixed TOP_CONSUMERS message.
		if (RacTargetUtil.isRac(pi))
			{
				String racInstName = (RacTargetUtil.getRacInstName(
                    pi.getServletContext(), pi.getServletRequest(),
                    target, type));

					ResourceBundle RacMsgBundle = ResourceBundle.getBundle(dbMsgClass.getName(),request.getLocale());
				TOP_CONSUMERS_OV = new MessageFormat(RacMsgBundle.getString("INST_TOP_CONSUMERS_HEADER")).format(
                new String[] {racInstName });
			}
			else
			{
			TOP_CONSUMERS_OV = msgBundle.getString("TOP_CONSUMERS");
			}

		link.setText(TOP_CONSUMERS_OV);

		links.addElement(link);
	 }

		 /**
		  * Em2go locks link; its destination lists type before target.
		  */
		 public static void addLocksLinkEm2go(PageInfo pi,Vector links)
	{
		HttpServletRequest request = pi.getServletRequest();
        HttpSession session = request.getSession(true);

		String path = request.getContextPath();


		String target = request.getParameter("target");
		if(target == null)
				target = (String)session.getAttribute("target");

		String type = request.getParameter("type");
		if(type == null)
				type = (String)session.getAttribute("type");

		Link link = new Link();
		link.setName("DBLocks");
		link.setDestination(path + "/console/database/em2go/instance/dblocks?type="+type+
			"&target="+target);

		if (dbMsgClass == null) {
			dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg");
		}

		ResourceBundle msgBundle = ResourceBundle.getBundle(dbMsgClass.getName(),
																request.getLocale());

		String linkText = null;

		if (RacTargetUtil.isRac(pi) )
			{
				String racInstName = (RacTargetUtil.getRacInstName(
                    pi.getServletContext(), pi.getServletRequest(),
                    target, type));

				ResourceBundle RacMsgBundle = ResourceBundle.getBundle(dbMsgClass.getName(),request.getLocale());
				linkText = new MessageFormat(RacMsgBundle.getString("INST_TOP_LOCK_HEADER")).format(
                new String[] {racInstName });
			}
			else
			{
				// The bundle key here is the path-like string "database/instance/lock".
				linkText = msgBundle.getString("database/instance/lock");
			}

		link.setText(linkText);

		links.addElement(link);
	 }






	 /**
	  * Same text rule as addTopConsumersOverviewLink, pointing at the top services page.
	  */
	 public static void addTopServicesLink(PageInfo pi,Vector links)
	{

		HttpServletRequest request = pi.getServletRequest();
        HttpSession session = request.getSession(true);

		String path = request.getContextPath();


		String target = request.getParameter("target");
		if(target == null)
				target = (String)session.getAttribute("target");

		String type = request.getParameter("type");
		if(type == null)
				type = (String)session.getAttribute("type");

		String refreshChoice = request.getParameter("refreshChoice");


		Link link = new Link();
		link.setName("Top Services");
		link.setDestination(
		path + "/console/database/instance/topServices?event=reload"+
		"&target="+target+"&type="+type+"&refreshChoice="+refreshChoice);

		if (dbMsgClass == null) {
			dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg");
		}

		ResourceBundle msgBundle = ResourceBundle.getBundle(dbMsgClass.getName(),
																request.getLocale());

		String TOP_CONSUMERS_OV = null;

		if (RacTargetUtil.isRac(pi))
			{
				String racInstName = (RacTargetUtil.getRacInstName(
                    pi.getServletContext(), pi.getServletRequest(),
                    target, type));

					ResourceBundle RacMsgBundle = ResourceBundle.getBundle(dbMsgClass.getName(),request.getLocale());
				TOP_CONSUMERS_OV = new MessageFormat(RacMsgBundle.getString("INST_TOP_CONSUMERS_HEADER")).format(
                new String[] {racInstName });
			}
			else
			{
			TOP_CONSUMERS_OV = msgBundle.getString("TOP_CONSUMERS");
			}

		link.setText(TOP_CONSUMERS_OV);

		links.addElement(link);
	 }





	 /**
	  * Same text rule as addTopConsumersOverviewLink, pointing at the topSM page.
	  */
	 public static void addTopSMLink(PageInfo pi,Vector links)
	{

		HttpServletRequest request = pi.getServletRequest();
        HttpSession session = request.getSession(true);

		String path = request.getContextPath();


		String target = request.getParameter("target");
		if(target == null)
				target = (String)session.getAttribute("target");

		String type = request.getParameter("type");
		if(type == null)
				type = (String)session.getAttribute("type");

		String refreshChoice = request.getParameter("refreshChoice");


		Link link = new Link();
		link.setName("Top SM");
		link.setDestination(
		path + "/console/database/instance/topSM?event=reload"+
		"&target="+target+"&type="+type+"&refreshChoice="+refreshChoice);

		if (dbMsgClass == null) {
			dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg");
		}

		ResourceBundle msgBundle = ResourceBundle.getBundle(dbMsgClass.getName(),
																request.getLocale());

		String TOP_CONSUMERS_OV = null;

		if (RacTargetUtil.isRac(pi))
			{
				String racInstName = (RacTargetUtil.getRacInstName(
                    pi.getServletContext(), pi.getServletRequest(),
                    target, type));

					ResourceBundle RacMsgBundle = ResourceBundle.getBundle(dbMsgClass.getName(),request.getLocale());
				TOP_CONSUMERS_OV = new MessageFormat(RacMsgBundle.getString("INST_TOP_CONSUMERS_HEADER")).format(
                new String[] {racInstName });
			}
			else
			{
			TOP_CONSUMERS_OV = msgBundle.getString("TOP_CONSUMERS");
			}

		link.setText(TOP_CONSUMERS_OV);

		links.addElement(link);
	 }



   /**
    * Same text rule as addTopConsumersOverviewLink, pointing at the topSMA page.
    */
   public static void addTopSMALink(PageInfo pi,Vector links)
	{

		HttpServletRequest request = pi.getServletRequest();
        HttpSession session = request.getSession(true);

		String path = request.getContextPath();


		String target = request.getParameter("target");
		if(target == null)
				target = (String)session.getAttribute("target");

		String type = request.getParameter("type");
		if(type == null)
				type = (String)session.getAttribute("type");

		String refreshChoice = request.getParameter("refreshChoice");


		Link link = new Link();
		link.setName("Top SMA");
		link.setDestination(
		path + "/console/database/instance/topSMA?event=reload"+
		"&target="+target+"&type="+type+"&refreshChoice="+refreshChoice);

		if (dbMsgClass == null) {
			dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg");
		}

		ResourceBundle msgBundle = ResourceBundle.getBundle(dbMsgClass.getName(),
																request.getLocale());

		String TOP_CONSUMERS_OV = null;

		if (RacTargetUtil.isRac(pi))
			{
				String racInstName = (RacTargetUtil.getRacInstName(
                    pi.getServletContext(), pi.getServletRequest(),
                    target, type));

					ResourceBundle RacMsgBundle = ResourceBundle.getBundle(dbMsgClass.getName(),request.getLocale());
				TOP_CONSUMERS_OV = new MessageFormat(RacMsgBundle.getString("INST_TOP_CONSUMERS_HEADER")).format(
                new String[] {racInstName });
			}
			else
			{
			TOP_CONSUMERS_OV = msgBundle.getString("TOP_CONSUMERS");
			}

		link.setText(TOP_CONSUMERS_OV);

		links.addElement(link);
	 }



   /**
    * Same text rule as addTopConsumersOverviewLink, pointing at the top clients page.
    */
   public static void addTopClientsLink(PageInfo pi,Vector links)
	{

		HttpServletRequest request = pi.getServletRequest();
        HttpSession session = request.getSession(true);

		String path = request.getContextPath();


		String target = request.getParameter("target");
		if(target == null)
				target = (String)session.getAttribute("target");

		String type = request.getParameter("type");
		if(type == null)
				type = (String)session.getAttribute("type");

		String refreshChoice = request.getParameter("refreshChoice");


		Link link = new Link();
		link.setName("Top Client");
		link.setDestination(
		path + "/console/database/instance/topClients?event=reload"+
		"&target="+target+"&type="+type+"&refreshChoice="+refreshChoice);

		if (dbMsgClass == null) {
			dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg");
		}

		ResourceBundle msgBundle = ResourceBundle.getBundle(dbMsgClass.getName(),
																request.getLocale());

		String TOP_CONSUMERS_OV = null;

		if (RacTargetUtil.isRac(pi))
			{
				String racInstName = (RacTargetUtil.getRacInstName(
                    pi.getServletContext(), pi.getServletRequest(),
                    target, type));

					ResourceBundle RacMsgBundle = ResourceBundle.getBundle(dbMsgClass.getName(),request.getLocale());
				TOP_CONSUMERS_OV = new MessageFormat(RacMsgBundle.getString("INST_TOP_CONSUMERS_HEADER")).format(
                new String[] {racInstName });
			}
			else
			{
			TOP_CONSUMERS_OV = msgBundle.getString("TOP_CONSUMERS");
			}

		link.setText(TOP_CONSUMERS_OV);

		links.addElement(link);
	 }


	 /**
	  * Points at the top sessions page without refreshChoice, but uses the top-consumers text
	  * rule.
	  */
	 public static void addTopSessionsLink10i(PageInfo pi,Vector links)
	{

		HttpServletRequest request = pi.getServletRequest();
        HttpSession session = request.getSession(true);

		String path = request.getContextPath();


		String target = request.getParameter("target");
		if(target == null)
				target = (String)session.getAttribute("target");

		String type = request.getParameter("type");
		if(type == null)
				type = (String)session.getAttribute("type");


		Link link = new Link();
		link.setName("Top Sessions");
		link.setDestination(
		path + "/console/database/instance/topSessions?event=reload"+
		"&target="+target+"&type="+type);

		if (dbMsgClass == null) {
			dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg");
		}

		ResourceBundle msgBundle = ResourceBundle.getBundle(dbMsgClass.getName(),
																request.getLocale());

		String TOP_CONSUMERS_OV = null;

		if (RacTargetUtil.isRac(pi))
			{
				String racInstName = (RacTargetUtil.getRacInstName(
                    pi.getServletContext(), pi.getServletRequest(),
                    target, type));

					ResourceBundle RacMsgBundle = ResourceBundle.getBundle(dbMsgClass.getName(),request.getLocale());
				TOP_CONSUMERS_OV = new MessageFormat(RacMsgBundle.getString("INST_TOP_CONSUMERS_HEADER")).format(
                new String[] {racInstName });
			}
			else
			{
			TOP_CONSUMERS_OV = msgBundle.getString("TOP_CONSUMERS");
			}

		link.setText(TOP_CONSUMERS_OV);

		links.addElement(link);
	 }





	 /**
	  * The link always opens page 1. Its text formats SERVICE_DETAILS with the request's service
	  * parameter as {0}.
	  */
	 public static void addServiceDetailsLink(PageInfo pi,Vector links)
	{

		HttpServletRequest request = pi.getServletRequest();
        HttpSession session = request.getSession(true);

		
		String path = request.getContextPath();


		String target = request.getParameter("target");
		if(target == null)
				target = (String)session.getAttribute("target");

		String type = request.getParameter("type");
		if(type == null)
				type = (String)session.getAttribute("type");

		String refreshChoice = request.getParameter("refreshChoice");

		String service = request.getParameter("service");


		Link link = new Link();
		link.setName("Service Details");
		link.setDestination(
		path + "/console/database/instance/serviceDetails?event=reload"+
		"&target="+target+"&type="+type+"&refreshChoice="+refreshChoice+"&service="+service+"&pageNum=1");

		if (dbMsgClass == null) {
			dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg");
		}

		ResourceBundle msgBundle = ResourceBundle.getBundle(dbMsgClass.getName(),
																request.getLocale());

		String TOP_CONSUMERS_OV = new MessageFormat(msgBundle.getString("SERVICE_DETAILS")).format(
                new String[] {service });

		link.setText(TOP_CONSUMERS_OV);

		links.addElement(link);
	 }






	  /**
	   * Carries service and module from the request. Its text formats SM_DETAILS with the module
	   * as {0}.
	   */
	  public static void addSMDetailsLink(PageInfo pi,Vector links)
	{

		HttpServletRequest request = pi.getServletRequest();
        HttpSession session = request.getSession(true);

		String path = request.getContextPath();

		String target = request.getParameter("target");
		if(target == null)
				target = (String)session.getAttribute("target");

		String type = request.getParameter("type");
		if(type == null)
				type = (String)session.getAttribute("type");

		String refreshChoice = request.getParameter("refreshChoice");

		String service = request.getParameter("service");

		String module = request.getParameter("module");


		Link link = new Link();
		link.setName("Module Details");
		link.setDestination(
		path + "/console/database/instance/SMDetails?event=reload"+
		"&target="+target+"&type="+type+"&refreshChoice="+refreshChoice+"&service="+service+
		"&module="+module+"&pageNum=1");

		if (dbMsgClass == null) {
			dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg");
		}

		ResourceBundle msgBundle = ResourceBundle.getBundle(dbMsgClass.getName(),
																request.getLocale());

		String TOP_CONSUMERS_OV = new MessageFormat(msgBundle.getString("SM_DETAILS")).format(
                new String[] {module });

		link.setText(TOP_CONSUMERS_OV);

		links.addElement(link);
	 }



        /**
         * Renders the full stack trace into a string buffer that starts at 1000 characters and
         * grows as needed. The trace is logged at error level as one message.
         */
        public static final void logStackTrace(Throwable t)
    {
        StringWriter sw = new StringWriter(1000);

        t.printStackTrace(new PrintWriter(sw));

        s_log.error(sw.toString());
    }

	/**
	 * Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error. Callers need
	 * no try/catch, and a missing class aborts the whole link-building call.
	 */
	static Class loadClass(String p_className) {
		try {
			return Class.forName(p_className);
		} catch (ClassNotFoundException cfe) {
			throw new NoClassDefFoundError(cfe.getMessage());
		}
	 }

}
