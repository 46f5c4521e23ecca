package oracle.sysman.db.adm.inst;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.cabo.ui.data.tree.ClientStateHGridDataProxy;
import oracle.sysman.db.adm.BaseController;
import oracle.sysman.db.adm.DBMonitoringLinkFactory;
import oracle.sysman.db.adm.LinkingUtil;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.perf.bean.sesn.BlockingSessions;

import org.apache.log4j.Category;

/**
* A controller for the Blocking Sessions page.
*/
public class BlockingSessionsController extends BaseController 
{
  /**
  * Logging infrastructure
  */
  private static Category s_log = Category.getInstance("em.db.perf.waits");

  // Default page to go to
  public String getDefaultPage(PageInfo pageInfo)
  {
    return "/database/instance/session/blockingSessions";
  }

  // getBeanClass()
  static Class blockingSessionsBeanClass;
  /**
   * Loaded lazily on first use; the unsynchronized null check may load it more than once under
   * concurrent requests, which only repeats the same lookup.
   */
  static Class dbMsgClass;
  public Class getBeanClass(PageInfo pageInfo)
  {
      // The bean class is resolved by name once and cached in the static field; a missing class
      // surfaces as NoClassDefFoundError from loadClass.
      if (blockingSessionsBeanClass == null)
          blockingSessionsBeanClass = loadClass("oracle.sysman.emo.perf.bean.sesn.BlockingSessions");
      return blockingSessionsBeanClass;
  }

  // getDefaultBeanName()
  public String getDefaultBeanName(PageInfo pageInfo)
  {
    return "blockingSessionsBean";
  }

  protected void setRequestAttributes(PageInfo pageInfo)
  {
    super.setRequestAttributes(pageInfo);

    HttpServletRequest request = pageInfo.getServletRequest();

    // Creates the HTTP session if none exists, before any attribute that relies on it is built.
    request.getSession(true);
    request.setAttribute("destURI", request.getRequestURI());
    // The message bundle is looked up by the DBMsg class name for the request's locale and exposed
    // to the page as "DBMsgBundle".
    request.setAttribute("DBMsgBundle", new BundleDataObject
			 (NLSUtil.getBundle 
			  ((dbMsgClass == null ? (dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(), request)));

    // Builds the reload URL, for example
    // "/em/console/database/instance/blockingSessions?event=doLoad&target=db1&type=oracle_database"
    // for context "/em".
    StringBuffer refreshDest = new StringBuffer();
    refreshDest.append(request.getContextPath());
    refreshDest.append("/console/database/instance/blockingSessions");
    refreshDest.append("?event=doLoad");
    // Target name and type are appended unescaped, so a value containing '&' or '=' would break
    // the query string.
    refreshDest.append(getTargetInfoForLink(pageInfo));
    request.setAttribute("refreshDest", refreshDest.toString());

    BlockingSessions bean = (BlockingSessions)getBean(pageInfo);

    // Setup the monitoring setting links listed at the bottom of the page.
    setupMonitoringLinks(pageInfo, bean, null);

    // Setup the links listed in the table of rows.
    String waitingSessDest = LinkingUtil.getWaitDetailsURL(
        request.getContextPath(), bean.getTargetName(), 
        bean.getTargetType(), "Application");
    request.setAttribute("waitingSessDest",waitingSessDest);
    
    String blockLocksDest = LinkingUtil.getBlockingLocksURL(
        request.getContextPath(), bean.getTargetName(), bean.getTargetType());
    request.setAttribute("blockLocksDest",blockLocksDest);

    Help.setHelpTopic(request, "oemdba_consens_blocking_sessions_page");
  } // setRequestAttributes()
  
  
  protected String getPageHeader(PageInfo pageInfo)
  {
    BlockingSessions bean = (BlockingSessions)getBean(pageInfo);
  
    return bean.getHeader();
  } // getPageHeader()


  /**
   * Initial load of the page: a fresh tree proxy with no expansion state, plus any pending
   * kill-session result.
   */
  protected String onDoLoad(PageInfo pageInfo)
  {
    HttpServletRequest    request = pageInfo.getServletRequest();        
    ClientStateHGridDataProxy proxy = new ClientStateHGridDataProxy();

    // Turn off the breadCrumbs
    proxy.setBreadCrumbsEnabled(false);
    request.setAttribute("proxy", proxy);
    // Display the kill session operation results, if any
    LockController.checkAndShowKillSessionStatus(request);

    return getDefaultPage(pageInfo);
  } // onDoLoad()
  
  
  public Link[] getNavigatorPath(PageInfo pageInfo)
  {
    // The return value is discarded; this call has no effect on the trail built below.
    pageInfo.getServletRequest();
 
    Vector accumulator = new Vector(); 
    
    // The breadcrumbs trail.
    DBMonitoringLinkFactory.addTargetLinks(pageInfo, accumulator, 2);

    // Final location of Blocking Sessions.
    DBMonitoringLinkFactory.addPlainTextLink(pageInfo, accumulator, getPageHeader(pageInfo));
    
    // Copies the breadcrumb trail in order: target links first, then this page's header as the
    // last, plain-text entry.
    Link[] links = new Link[accumulator.size()];
    accumulator.copyInto(links);
    return links;
  }
  
  
  /**
   * Handles tree and row actions; every branch sets a proxy, so the request attribute and the
   * default page are always set.
   */
  protected String onEvent(String eventName, PageInfo pageInfo)
  {
    HttpServletRequest    request = pageInfo.getServletRequest();        
    
    // Tree state parameters are read for every event but only the expand, focus, expandAll and
    // collapseAll branches use them.
    String                state = request.getParameter("state");
    String                root  = request.getParameter("root");
    String                node  = request.getParameter("node");

    // The root may come as either "root" or "_root", so check both.
    if (root == null)
    {
      root = request.getParameter("_root");
    }
    
    ClientStateHGridDataProxy proxy = null;

    if ("viewSessionDetail".equals(eventName)) 
    {
      // Go to Session Details if a selection has been made.
      BlockingSessions bean = (BlockingSessions)getBean(pageInfo);

      // With no row selected, no forward is set and the page simply reloads with a reset tree.
      if (getSelectedSID(pageInfo) != null)
      {
        String destination = LinkingUtil.getSessionDetailsURL(
            request.getContextPath(), getSelectedSID(pageInfo), bean.getTargetName(), bean.getTargetType());
        setPageForward(pageInfo, new PageForward(destination, true));
      } // if
      
      proxy = new ClientStateHGridDataProxy();
      
    }       
    else if ("viewSQLDetail".equals(eventName))
    {
      // Go to Real Time SQL Details if a selection has been made.
      BlockingSessions bean = (BlockingSessions)getBean(pageInfo);

      if (getSelectedSID(pageInfo) != null)
      {
        // The selected row's unique ID holds the statement's sql_id, as the row's own SQL link passes it.
        String destination = LinkingUtil.getSQLDetailsURL10g(request.getContextPath(), bean.getTargetName(), bean.getTargetType(),
            getSelectedSqlHashValue(pageInfo), null, "RT_MAN", null, null, null, null, null, null);
        setPageForward(pageInfo, new PageForward(destination, true));
      } // if
      
      proxy = new ClientStateHGridDataProxy();
      
    } 
    else if ("killSession".equals(eventName)) // Kill the selected session
    {
      BlockingSessions bean = (BlockingSessions)getBean(pageInfo);
      String selectedSID = getSelectedSID(pageInfo);
      if (selectedSID != null)
      {
        String selectedVal = LinkingUtil.getKillSessionURL(request.getContextPath(),
            selectedSID,
            bean.getTargetName(), bean.getTargetType());
        StringBuffer destination = new StringBuffer();
        destination.append(selectedVal);
        // Append the cancel action that transfers control back to blockingSessions.
        destination.append("&cancelURL=");
        // append the context information
        destination.append(request.getContextPath());
        // The cancel URL is nested inside the kill-session URL, so its own '&' separators are
        // written as "%26" to stay part of the cancelURL value.
        destination.append("/console/database/instance/blockingSessions?event=doLoad");
        // append the target information 
        destination.append("%26target=");
        destination.append(bean.getTargetName()); 
        destination.append("%26type=");
        destination.append(bean.getTargetType());
        setPageForward(pageInfo, new PageForward(destination.toString(), true));
        
      }
      proxy = new ClientStateHGridDataProxy();
      
    }
    // expand a node
    else if ("expand".equals(eventName))
    {
      // Each tree event rebuilds the proxy from the client-held state; unknown events fall through
      // to a fresh, collapsed proxy.
      proxy = new ClientStateHGridDataProxy(state, root, node);
    }
    // focus
    else if ("focus".equals(eventName))
    {
      proxy = new ClientStateHGridDataProxy(state, root);
    }
    // expandAll nodes
    else if ("expandAll".equals(eventName))
    {
      proxy = new ClientStateHGridDataProxy(state, root, true);
    }
    // collapseAll nodes
    else if ("collapseAll".equals(eventName))
    {
      proxy = new ClientStateHGridDataProxy(state, root, false);
    }
    // doReload
    else
    {
      proxy = new ClientStateHGridDataProxy();
    }

    // Turn off the breadCrumbs
    proxy.setBreadCrumbsEnabled(false);
    request.setAttribute("proxy", proxy);
    
    return getDefaultPage(pageInfo);
  } // onEvent()


  /**
   * The selected row's index comes from "blockSess:selected"; its unique ID is stored under
   * "blockSess:uniqueID:<index>".
   */
  private String getSelectedSID(PageInfo pageInfo)
  {
      HttpServletRequest    request = pageInfo.getServletRequest();        
      
      String selectedSID = null;
      String selectedIdStartsWith = "blockSess:selected";
      String id = request.getParameter(selectedIdStartsWith);
      // If nothing is selected the id is null and the parameter name becomes
      // "blockSess:uniqueID:null", which normally yields null.
      String uniqueIdVal = request.getParameter("blockSess:uniqueID:" + id);
      int start = -1;
      if (uniqueIdVal != null)
      {
          // The unique ID is underscore-separated as SID_hash_address_...; for "123_456_789_x" the
          // SID is "123".
          start = uniqueIdVal.indexOf('_'); // underscore first 
          // An ID without any underscore yields no SID, which callers treat as no selection.
          if (start > -1)
          {
              selectedSID = uniqueIdVal.substring(0, start);
          }
          
      }
      
      return selectedSID;
  } // getSelectedSID()
  
  private String getSelectedSqlHashValue(PageInfo pageInfo)
  {
      HttpServletRequest    request = pageInfo.getServletRequest();        
      
      String selectedSqlHashValue = null;
      String selectedIdStartsWith = "blockSess:selected";
      String id = request.getParameter(selectedIdStartsWith);
      // get the ID like "blockSess:uniqueID:selectedIndex"
      String uniqueIdVal = request.getParameter("blockSess:uniqueID:" + id);
      
      int start = -1;
      int end = -1;
      if (uniqueIdVal != null)
      {
          start = uniqueIdVal.indexOf('_'); // underscore first 
          if (start > -1)
          { 
              // The statement's sql_id is the second field; for "123_456_789_x" it is "456". A missing
              // second underscore gives null.
              end = uniqueIdVal.indexOf('_', start+1);
              if (end > -1)
              {
                  selectedSqlHashValue = uniqueIdVal.substring(start+1, end);
              }                  
          }
      }

      return selectedSqlHashValue;
  } // getSelectedSqlHashValue()

  

  
  /**
   * Gets the target info such as &target=foo&type=node
   * and returns the value for the links. 
   */
  private String getTargetInfoForLink(PageInfo pageInfo) 
  {
      StringBuffer returnVal = new StringBuffer();
      BlockingSessions bean = (BlockingSessions)getBean(pageInfo);
      returnVal.append("&target=");
      returnVal.append(bean.getTargetName());
      returnVal.append("&type=");
      returnVal.append(bean.getTargetType());

      return returnVal.toString();
  } // getTargetInfoForLink() 

  /**
  * Logs Throwable with Category instance s_log
  */
  private static final void logStackTrace(Throwable thrown)
  {
    StringWriter strWrite = new StringWriter(1000);
    thrown.printStackTrace(new PrintWriter(strWrite));
    s_log.error(strWrite.toString());
  } //  logStackTrace() 

  /**
   * Turns a checked ClassNotFoundException into an unchecked error, so callers need no throws
   * clause.
   */
  static Class loadClass(String className)
  {
      try {
          return Class.forName(className);
      }
      catch (ClassNotFoundException e) {
          throw new NoClassDefFoundError(e.getMessage());
      }
  }
} //   BlockingSessionsController()
