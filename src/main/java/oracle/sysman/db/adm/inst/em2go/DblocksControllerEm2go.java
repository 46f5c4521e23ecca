package oracle.sysman.db.adm.inst.em2go;

import java.sql.Timestamp;
import java.util.Date;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.cabo.ui.data.tree.ClientStateHGridDataProxy;
import oracle.sysman.db.adm.DBMonitoringLinkFactory;
import oracle.sysman.db.adm.DBObjectLinkFactory;
import oracle.sysman.db.adm.LinkingUtil;
import oracle.sysman.db.adm.inst.LockController;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.adm.DBMonitoringObject;
import oracle.sysman.emo.perf.bean.lock.TopLock;
import oracle.sysman.emo.perf.bean.lock.em2go.LocksEm2goDataSource;

/**
 * Controller for the small-screen lock pages; overrides the page, bean class and bean name of
 * LockController so the lock bean is cached under its own name.
 */
public class DblocksControllerEm2go extends LockController
{

/**
 * @comment the default page for EM2GO
 */
public static final String DEFAULT_EM2GO_LOCKS_PAGE = "/database/em2go/instance/lock/topLocks";

protected String getDefaultPage(PageInfo info)
{
  return DEFAULT_EM2GO_LOCKS_PAGE;
}
protected Class getBeanClass(PageInfo info)
{
	  // Resolves the bean class once and keeps it in a static field; a missing class surfaces as
	  // NoClassDefFoundError from classForName.
	  return locksEm2goDataSourceClass != null ? locksEm2goDataSourceClass : (locksEm2goDataSourceClass = classForName("oracle.sysman.emo.perf.bean.lock.em2go.LocksEm2goDataSource"));
}
//@comment Overriding methods for EM2GO handling starts here

protected String getDefaultBeanName(PageInfo info)
{
  // Key under which the lock bean is cached and also set as a request attribute, so every lookup
  // here must use this same name.
  return "lockBeanEm2go";
}

// ====================================================================
// LOCK JSP CONTROLLER METHOD =========================================
//
// This method is called external to set the request attributes
// which are used by the JSP.
// ====================================================================
protected void setRequestAttributes(PageInfo info)
{
   HttpServletRequest req = info.getServletRequest();

   HttpSession session = req.getSession(true);
   req.setAttribute("destURI", req.getRequestURI());


   req.setAttribute("oraclelogo", req.getContextPath()+"/images/em2go/pdaOracle.gif" );
   req.setAttribute("DBMsgBundle" , new BundleDataObject(NLSUtil.getBundle( (dbMsgClass != null ? dbMsgClass : (dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg"))).getName(), req)));

   // Not null here: onEvent and the page check before rendering stop when no bean is cached.
   LocksEm2goDataSource lockBean = getLockBean(info);

   // Set the bean into the request
   req.setAttribute(this.getDefaultBeanName(info), lockBean);

   // Set the Request object to appropriate value
   String viewByLocksUrl = req.getContextPath()
          + "/console/database/em2go/instance/lock?event=doLoad"
                 + this.getTargetInfoForLink(info) + "&viewBy=";

   // Both flags compare the bean's view choice as a string, so a choice of "blockingLocks" leaves
   // both false.
   req.setAttribute("userLocksSelected",
          new Boolean("userLocks".equals(lockBean.getViewByChoice())));
   req.setAttribute("allLocksSelected", new Boolean("allLocks".equals(lockBean.getViewByChoice())));

   // Get the blocking sessions url
   if (lockBean.getIs10iOrHigher())
   {
        // The blocking sessions link is only set when the bean reports version 10 or higher; the
        // page has no link otherwise.
        req.setAttribute("blockingSessDest",LinkingUtil.getBlockingSessionsURL(lockBean.getContextPath(), lockBean.getTargetName(), lockBean.getTargetType()));
   }

   // Setup the appropriate images for the legend
   req.setAttribute("tipImage", req.getContextPath() + "/images/tipicon_status.gif");

   // So a rac instance name column is not displayed
   req.setAttribute("showInstName", new Boolean(false));
  
}


protected LocksEm2goDataSource getLockBean(PageInfo info)
{
	 HttpServletRequest req = info.getServletRequest();
	 HttpSession session = req.getSession(true);

	 // A cached bean is reused as is; getBean runs only when the cache holds none.
	 LocksEm2goDataSource lockBean = (LocksEm2goDataSource) getCachedObject(info, this.getDefaultBeanName(info));
	 if(lockBean == null)
	 {
	      // Check to see if this is the first request (bean is
	      // not set on HttpSession)
	      lockBean = (LocksEm2goDataSource)getBean(info);
	 }
	 return lockBean;
}

protected Object getBean(PageInfo info)
{
  // The result of the superclass call is discarded; it runs only for its side effects.
  super.getBean(info);
  HttpServletRequest req = info.getServletRequest();
  HttpSession session = req.getSession(true);   
  // A non-null result here means an earlier request already built the bean for this session.
  LocksEm2goDataSource lockBean = (LocksEm2goDataSource) getCachedObject(info, this.getDefaultBeanName(info));
  String viewByChoice = req.getParameter("viewBy");

  if(lockBean == null)
  {
	  String event = req.getParameter("event");
	   // A request parameter takes precedence; an absent or empty one falls back to the "event"
	   // attribute that onEvent sets.
	   if (event == null)
	   {
	       event = (String) req.getAttribute("event");
	   } 
	   else if (event.equals(""))
	   {
	       event = (String) req.getAttribute("event");
	   }
	   
      try
      {
	      // If event is still null this throws NullPointerException, which the empty catch
	      // swallows, so no bean is built or cached.
	      if(event.equals("doLoad"))
	      {
	    	  lockBean = (LocksEm2goDataSource) getBeanClass(info).newInstance();
	    	  setBeanProperties(info,lockBean);
	    	  // A null or unknown viewBy maps to choice 3 (all locks), per getViewByChoice.
	    	  lockBean.init(getEMConnection(info), getViewByChoice(viewByChoice));
	      }
      }
      catch (Exception e)
      {
          lockBean = null;
      }
   
      // Only a bean that was built and initialised gets cached; any failure above leaves the cache
      // empty so the next doLoad tries again.
      if(lockBean != null)
      {
	      // bean initially placed on cache...checked through getCachedObject
	      // and then placed in request using setAttribute
	      setCachedObject(info, this.getDefaultBeanName(info), lockBean);
      }
  }
  else // bean found on cache
  {
	  String event;
      try {
	      event = req.getParameter("event");
	       if (event == null)
	       {
	           event = (String) req.getAttribute("event");
	       } 
	       else if (event.equals(""))
	       {
	           event = (String) req.getAttribute("event");
	       }
	       //set new bean properties
	       setBeanProperties(info,lockBean);
            
	       if(event != null && event.equals("switch")) //if the event is switch
	       {
	    	   // A switch event without a viewBy parameter throws NullPointerException on trim,
	    	   // which the empty catch swallows, leaving the bean unchanged.
	    	   int viewByChoiceInt = getViewByChoice(viewByChoice.trim());
	           lockBean.switchType(viewByChoiceInt);
	           // Only the all-locks view (3) re-queries through init; choices 1 and 2 just call
	           // switchType on the data already loaded.
	           if(viewByChoiceInt == 3) //re-init the lock bean to view all the different type of locks
	           {
	        	   lockBean.init(getEMConnection(info), viewByChoiceInt);
	           }
	        } 
      }
      catch (Exception e)
      {
      }
  }
  return lockBean;
}


/**
 * EM2GO specific methods to insert the links to appropriate pages on the upper pane
 * @param info
 * @return the navigator links
 */	

public Link[] getNavigatorPath(PageInfo info)
{
	  // Create the navigation bean
	  HttpSession session = (info.getServletRequest()).getSession(true);
	  Vector linkVector = new Vector();

	  //add target links
	  DBObjectLinkFactory.addEm2GoTargetLinks(info, linkVector);
	  
      String targetName = (String) session.getAttribute("target");
      String targetType = (String) session.getAttribute("type");
                
      DBMonitoringLinkFactory.addLocksLinkEm2go(info, linkVector);
	  // Copies into an array sized exactly to the links gathered, target links first and then the
	  // locks link.
	  Link[] links = new Link[linkVector.size()];
	  linkVector.copyInto(links);
	  return links;
}

protected String onEvent(String event, PageInfo info)
{
   HttpServletRequest req = info.getServletRequest();
   
   // set the event
   req.setAttribute("event", event);
   // The event is stored under two attribute names; getBean reads "event" when the request carries
   // no event parameter.
   req.setAttribute("ENAME", event);
   
   // Without a cached bean (no doLoad in this session) there is no lock to show or act on; the
   // page check that follows sends the user to the session timeout page.
   if (getLockBean(info) == null)
   {
       return getDefaultPage(info);
   }

   // set the request parameters
   setRequestAttributes(info);
   
   // get the other params of the request
   String st = req.getParameter("state");
   String root = req.getParameter("root");
   String node = req.getParameter("node");
   
   // handle cases where the root param is sent as "_root"
   if(root == null)
   {
	   // A "root" parameter takes precedence over "_root".
	   root = req.getParameter("_root");
   }

   ClientStateHGridDataProxy proxy = null;

   // === START : VIEW SESSION ===
   if("vsession".equals(event))
   {
	   onViewSession(info);
	   proxy = new ClientStateHGridDataProxy();
   }
   // === START : VIEW OBJECT ===
   else if ("viewObject".equals(event))
   {
	   onViewObject(info);
	   proxy = new ClientStateHGridDataProxy();
   }

   // === START : KILL SESSION ===
   else if ("killSession".equals(event))
   {
	   onKillSession(info);
	   proxy = new ClientStateHGridDataProxy();
   }

   // === START : ViewSQLDetails ===
   else if ("viewSqlDetail".equals(event))
   {
	   onViewSqlDetail(info);
	   proxy = new ClientStateHGridDataProxy();
   }   
   // === START : EXPAND ===
   else if ("expand".equals(event))
   {
       // Only the tree events build the proxy from the client's state, root and node; all other
       // events start a fresh tree.
       proxy = new ClientStateHGridDataProxy(st, root, node);
   }
   
   // === START : FOCUS ===
   else if ("focus".equals(event))
   {
       proxy = new ClientStateHGridDataProxy(st, root);
   }
   
   // === START : EXPAND ALL ===
   else if ("expandAll".equals(event))
   {
       proxy = new ClientStateHGridDataProxy(st, root, true/*expand*/);
   }

   // === START : COLLAPSE ALL ===
   else if("collapseAll".equals(event))
   {
       proxy = new ClientStateHGridDataProxy(st, root, false/*expand*/);
   }

   // default - to initialize the page
   else
   {
      proxy = new ClientStateHGridDataProxy();
   }
   
   // no breadcrumb needed for this
   proxy.setBreadCrumbsEnabled(false);

   // set the data proxy
   req.setAttribute("proxy", proxy);

   // return the default page
   return getDefaultPage(info);
}


protected void setBeanProperties(PageInfo info, DBMonitoringObject bean)
{
  HttpServletRequest req = info.getServletRequest();
  HttpSession session = req.getSession(true);

  bean.setLocale(NLSUtil.getClientLocale(req));
  // Target name and type come from session attributes, so they are null when the session has none.
  bean.setTargetName((String)session.getAttribute("target"));
  bean.setTargetType((String)session.getAttribute("type"));
  // Stamps the bean with the time of this request.
  bean.setTimestamp(new Timestamp(new Date().getTime()));
  bean.setPageProperties(info.getProperties());
  bean.setContextPath(req.getContextPath());
  setCredentials(info,bean);
}

protected void setCredentials(PageInfo info, DBMonitoringObject bean)
{
   HttpServletRequest req = info.getServletRequest();
   ServletContext servletContext = info.getServletContext();
   HttpServletResponse resp = info.getServletResponse();

   // The order servlet context, request, response is the argument layout the bean receives.
   Object[] args = new Object[] {servletContext, req, resp};
   bean.setCredentials(args);
}

/**
 * Maps "userLocks" to 1, "blockingLocks" to 2 and everything else, null included, to 3 (all
 * locks).
 */
protected int getViewByChoice(String viewByChoice)
{
  // set default as 1
  int choice = 1;
  if("userLocks".equals(viewByChoice))
  {
      choice = 1;
  }
  else if("blockingLocks".equals(viewByChoice))
  {
	  choice = 2;
  }
  else
  {
	  choice = 3;
  } 
  return choice;
}

protected String getTargetInfoForEm2goLink(PageInfo info)
{
	TopLock lockBean = getLocksBean(info);
	// Add the target info to the link
	return "&target=" + lockBean.getTargetName() + "&type=" + lockBean.getTargetType();
}
  static Class locksEm2goDataSourceClass;  static Class dbMsgClass;
  static Class classForName(String s)
  {
      try
      {
          return Class.forName(s);
      }
      catch(ClassNotFoundException e)
      {
          // Converts the checked exception to an Error so the lazy class lookups need no try
          // blocks.
          throw new NoClassDefFoundError(e.getMessage());
      }
  }
}
