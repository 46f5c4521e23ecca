/*
 * Drives the web console pages for Streams apply processes: onEvent turns each request's event
 * parameter into a page path (or into a progress page, a sort or a refresh), and
 * setRequestAttributes then prepares that page by placing beans, messages and link URLs into
 * request attributes. Per-user objects are kept through getCachedObject: one ApplyMainBean, one
 * ApplyAdminObject and one ApplyParamsList per apply name, and a hashtable of table data sources
 * that page setup fills and getUIXDataSource later reads back by the request's source parameter.
 * Stop, drop and handler deletion pass through the confirmation page and end with a redirect
 * carrying an info code, which the next page turns into a message. Failures store the exception
 * text in the session under ERRORINFO and redirect to the applyError event, whose error page reads
 * that text back.
 */
package oracle.sysman.db.adm.dist.streams;

import java.io.IOException;
import java.sql.SQLException;
import java.text.Format;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.beans.table.MultipleSelectionBean;
import oracle.cabo.ui.beans.table.SingleSelectionBean;
import oracle.cabo.ui.data.ServletRequestDataSet;
import oracle.sysman.db.adm.DBObjectLinkFactory;
import oracle.sysman.db.rsc.DBObjectMsg;
import oracle.sysman.db.rsc.streams.ApplyMsg;
import oracle.sysman.db.rsc.streams.CaptureMsg;
import oracle.sysman.db.rsc.streams.StreamsMsg;
import oracle.sysman.emSDK.admObj.AdminObjectContext;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.AdminObjectFactory;
import oracle.sysman.emSDK.data.TableUIDataSource;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.page.prog.ProcessBean;
import oracle.sysman.emSDK.page.prog.ProgressPageUtils;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.dist.streams.apply.ApplyAdminObject;
import oracle.sysman.emo.dist.streams.apply.ApplyDetailsBean;
import oracle.sysman.emo.dist.streams.apply.ApplyErrorList;
import oracle.sysman.emo.dist.streams.apply.ApplyMainBean;
import oracle.sysman.emo.dist.streams.apply.ApplyParamsList;
import oracle.sysman.emo.dist.streams.apply.CompareList;
import oracle.sysman.emo.dist.streams.apply.HandlerList;
import oracle.sysman.emo.dist.streams.apply.LCRList;
import oracle.sysman.emo.dist.streams.apply.ObjectsDataSource;
import oracle.sysman.emo.dist.streams.apply.ServerStatsBean;
import oracle.sysman.emo.dist.streams.apply.TableHandlerList;
import oracle.sysman.emo.dist.streams.apply.TableList;

import org.apache.log4j.Category;

/**
 * Dispatches events for Apply.
 * Also performs functionality for displaying Apply main page.
 */
public class ApplyController extends StreamsController {
  /**
   * Shared logger for the apply pages; every message here is guarded by isDebugEnabled, so nothing
   * is built or logged unless debug output is on for this category.
   */
  private static final Category s_log = Category.getInstance("eml.streams.apply");

  /**
   * Page paths and event names come in pairs: onEvent maps each event to its page path, and
   * setRequestAttributes, getPageTitle, addApplyLink and getHelpTopic branch on the page path
   * returned by info.getFileName().
   */
  protected static final String APPLY_MAIN_PAGE              = "/database/dist/streams/apply/applyMain";
  protected static final String APPLY_MAIN_EVENT             = "applyMain";

  protected static final String APPLY_DETAILS_PAGE           = "/database/dist/streams/apply/viewApplyDetails";
  protected static final String APPLY_DETAILS_EVENT          = "applyDetails";
  /**
   * Search submit on the details page; setRequestAttributes runs populateSearchData with the
   * search_options and search_string parameters.
   */
  protected static final String FILTER_DATA                  = "filterData";
  /**
   * Changes only the search type shown on the details page, without running a search.
   */
  protected static final String VIEW_TYPE_EVENT              = "viewType";

  protected static final String QUEUE_STATS_PAGE             = "/database/dist/streams/apply/queueStats";
  protected static final String QUEUE_STATS_EVENT            = "applyStats";
  /**
   * On this event the file name is the refresh target, so addApplyLink and getPageTitle read the
   * real page from the pageName parameter instead.
   */
  protected static final String REFRESH_QSTATS_EVENT         = "refreshStatistics";

  protected static final String COORD_STATS_PAGE             = "/database/dist/streams/apply/coordinator";
  protected static final String COORD_STATS_EVENT            = "coordStats";

  protected static final String READER_STATS_PAGE            = "/database/dist/streams/apply/reader";
  protected static final String READER_STATS_EVENT           = "readerStats" ;

  protected static final String SERVER_STATS_PAGE            = "/database/dist/streams/apply/server";
  protected static final String SERVER_STATS_EVENT           = "serverStats" ;

  /**
   * One confirmation page serves stop, drop and the three handler deletions; onConfirmationPage
   * tells them apart by the event parameter.
   */
  protected static final String CONFIRMATION_PAGE            = "/database/dist/streams/apply/confirmation";
  protected static final String STOP_APPLY_EVENT             = "stopApply";
  protected static final String START_APPLY_EVENT            = "startApply";
  protected static final String DROP_APPLY_EVENT             = "dropApply";

  /**
   * Sort requests carry the page to return to in the pageName parameter; onEvent honours it only
   * for pages listed in isApplyPage.
   */
  protected static final String SORT_EVENT                   = "sort";

  protected static final String ERROR_PAGE                   = "/database/dist/streams/apply/errorInfo";
  protected static final String ERROR_EVENT                  = "applyError";

  protected static final String HIDE_EVENT                   = "hide";
  protected static final String SHOW_EVENT                   = "show";

  protected static final String SERVER_DETAILS_PAGE          = "/database/dist/streams/apply/applyServerStats";
  protected static final String SERVER_DETAILS_EVENT         = "applyServerDetails";

  protected static final String APPLY_PARAMS_PAGE            = "/database/dist/streams/apply/applyParams";
  protected static final String APPLY_PARAMS_EVENT           = "applyParams";

  protected static final String APPLY_HANDLERS_PAGE          = "/database/dist/streams/apply/applyHandlers";
  protected static final String APPLY_HANDLERS_EVENT         = "applyHandlers";

  protected static final String DML_ERROR_HANDLERS_PAGE      = "/database/dist/streams/apply/dmlErrorHandlers";
  protected static final String DML_ERROR_HANDLERS_EVENT     = "errorHandlers";

  protected static final String ADD_DML_ERROR_HANDLERS_PAGE  = "/database/dist/streams/apply/addDmlErrHandler";
  protected static final String ADD_DML_ERROR_HANDLERS_EVENT = "addDmlErrorHandler";

  protected static final String MODIFY_HANDLERS_PAGE         = "/database/dist/streams/apply/modifyDmlErrorHandlers";
  protected static final String MODIFY_HANDLERS_EVENT        = "modifyHandler";

  protected static final String APPLY_ERRORS_PAGE            = "/database/dist/streams/apply/applyErrors";
  protected static final String APPLY_ERRORS_EVENT           = "applyErrors";

  protected static final String EXECUTE_ERROR_EVENT          = "executeError";
  protected static final String DELETE_ERROR_EVENT           = "deleteError";
  protected static final String EXECUTE_ALL_ERRORS_EVENT     = "executeAllErrors";
  protected static final String DELETE_ALL_ERRORS_EVENT      = "deleteAllErrors";

  protected static final String VIEW_ERROR_LCRS_PAGE         = "/database/dist/streams/apply/viewLCRs";
  protected static final String VIEW_ERROR_LCRS_EVENT        = "viewLCRs";
  /**
   * Runs createLCRList through a progress page and then returns to the viewLCRs event with the
   * same rowNum.
   */
  protected static final String VIEW_ERROR_LCRS_PROGRESS_EVENT = "viewErrorLCRsProgress";

  protected static final String COMPARE_VAL_PAGE             = "/database/dist/streams/apply/compareColValues";
  protected static final String COMPARE_VAL_EVENT            = "compareColValues";

  protected static final String SEARCHTABLES_EVENT           = "searchTables";
  protected static final String ADD_HANDLERS_EVENT           = "addHandler";
  protected static final String EDIT_HANDLERS_EVENT          = "editHandler";
  protected static final String DELETE_HANDLERS_EVENT        = "deleteHandler";

  protected static final String DELETE_DDL_HANDLER_EVENT        = "deleteDDLHandler";
  protected static final String DELETE_MSG_HANDLER_EVENT        = "deleteMsgHandler";
  protected static final String DELETE_PRECOMMIT_HANDLER_EVENT  = "deletePrecommitHandler";

  /**
   * Submit of the parameters form; onSubmitForm validates the values and writes them only for this
   * event.
   */
  protected static final String APPLY_EVENT                  = "apply_params";
  protected static final String REVERT_EVENT                 = "revert";
  protected static final String RESTORE_DEFAULTS_EVENT       = "default_params";
  protected static final String GOTO_EVENT                   = "goto";
  /**
   * Request attribute name under which each page finds its main bean.
   */
  protected static final String DEFAULT_BEAN                 = "defaultBean";

  /**
   * Values of the refreshHome choice; setupRefreshChoices turns automatic refresh off only for
   * REAL_TIME_MANUAL.
   */
  public static final String REAL_TIME_60                    = "RT_60";
  public static final String REAL_TIME_MANUAL                = "RT_MAN";

  /**
   * Relative base for URLs built with URLUtil.getURL; redirects built through getMainPageURL,
   * getGenHandlersPageURL and the modify-handler path put the servlet context path in front of it.
   */
  private static final String baseURL = "/console/database/dist/streams/apply";
  /**
   * Base of the rule pages, used for the positive and negative rule set links on the details page.
   */
  private static final String baseURLRules = "/console/database/dist/streams/rules";

// Nested class
public class ProcessingCode
{
        /**
         * Holds the inputs of the single progress-page step built in onEvent: the error row
         * number, the page info and the admin object that loads the LCRs. msgNum is the number
         * parsed from the rowNum request parameter.
         */
        int msgNum = 0;
        PageInfo pageInfo = null;
        ApplyAdminObject adminObject = null;

        public ProcessingCode()
        {
        }

        public void setMsgNum(int num)
        {
                msgNum = num;
        }

        public void setPageInfo(PageInfo info)
        {
                pageInfo = info;
        }

        public void setAdminObject(ApplyAdminObject applyAdmObj)
        {
                adminObject = applyAdmObj;
        }

        /**
         * Loads the LCR list for row msgNum into the shared admin object, where the viewLCRs page
         * later fetches it with getLCRList; any exception is printed and not rethrown, so the step
         * itself does not report the failure to the progress page.
         */
        public void createLCRList()
        {
                try
                {
                 adminObject.createLCRList(msgNum);
                }
                catch (Exception e)
                {
                        e.printStackTrace();
                }
        }
}

  /* Returns the default page
   */
  protected String getDefaultPage()
  {
    return APPLY_MAIN_PAGE;
  }

  /**
   * Builds the breadcrumb trail: target links for navigator type 4, then the Streams link to the
   * apply main page, then the apply sub-page links from addApplyLink, in that order.
   */
  public Link[] getNavigatorPath(PageInfo info)
  {
    // The confirmation page has no navigator path.
    if ((info.getFileName()).equals(CONFIRMATION_PAGE))
            return null;

    // Links are collected in display order and copied into an array of exactly the collected size.
    Vector nav = new Vector();

    DBObjectLinkFactory.addTargetLinks(info, nav, (short) 4); // Navigator Type 4 Streams

    addStreamLink(info, nav);
    addApplyLink(info,nav);

    Link[] navigatorPath = new Link[nav.size()];
    nav.copyInto(navigatorPath);

    return navigatorPath;
  }

  /* Adds the links of the apply sub pages to the navigator path
  */
  private void addApplyLink(PageInfo info, Vector nav)
  {
    try
    {
      Link ln = new Link();
      String pageName = info.getFileName();
      HttpServletRequest servletRequest = info.getServletRequest();
      String eventParam = servletRequest.getParameter("event");
      ResourceBundle messageBundle =NLSUtil.getBundle(ApplyMsg.class.getName(),servletRequest);

      // A statistics refresh is posted to the refresh handler, so the file name would not name the
      // page being shown; the pageName parameter does.
      if(REFRESH_QSTATS_EVENT.equals(eventParam))
	pageName = servletRequest.getParameter("pageName");

      // Modify-handler page: parent link back to the DML error handlers list of the same apply
      // process.
      if(pageName.equals(MODIFY_HANDLERS_PAGE))
      {
        String applyName = servletRequest.getParameter("applyName");
        String stream_target_name = servletRequest.getParameter("target");
        String target_type = servletRequest.getParameter("type");

        Hashtable params = new Hashtable();
        params.put("type",target_type);
        params.put("target",stream_target_name);
        params.put("event",DML_ERROR_HANDLERS_EVENT);
        params.put("applyName", applyName);

        String url = URLUtil.getURL(baseURL,params);

        DBObjectLinkFactory.addLink(info.getServletRequest(), nav,	messageBundle.getString("APPLY_HANDLERS"), url, null, null, messageBundle.getString("APPLY_HANDLERS"));
      }
      // LCR view: parent link back to the apply errors list.
      if(pageName.equals(VIEW_ERROR_LCRS_PAGE))
      {
        String applyName = servletRequest.getParameter("applyName");
        String stream_target_name = servletRequest.getParameter("target");
        String target_type = servletRequest.getParameter("type");

        Hashtable params = new Hashtable();

        params.put("type",target_type);
        params.put("target",stream_target_name);
        params.put("event",APPLY_ERRORS_EVENT);
        params.put("applyName", applyName);

        String url = URLUtil.getURL(baseURL,params);

        DBObjectLinkFactory.addLink(info.getServletRequest(), nav,	messageBundle.getString("ERRORS_TITLE"), url, null, null, messageBundle.getString("ERRORS_TITLE"));
      }

      // Add-handler page: parent link back to the DML error handlers list, like the modify page.
      if(pageName.equals(ADD_DML_ERROR_HANDLERS_PAGE))
      {
        String applyName = servletRequest.getParameter("applyName");
        String stream_target_name = servletRequest.getParameter("target");
        String target_type = servletRequest.getParameter("type");

        Hashtable params = new Hashtable();
        params.put("type",target_type);
        params.put("target",stream_target_name);
        params.put("event",DML_ERROR_HANDLERS_EVENT);
        params.put("applyName", applyName);

        String url = URLUtil.getURL(baseURL,params);
        DBObjectLinkFactory.addLink(info.getServletRequest(), nav,	messageBundle.getString("APPLY_HANDLERS"), url, null, null, messageBundle.getString("APPLY_HANDLERS"));
      }

      // Compare page sits two levels down, so it gets the errors list and then the LCR view as
      // parents; the same parameter table is reused with only the event swapped between the two
      // URLs.
      if(pageName.equals(COMPARE_VAL_PAGE))
      {
        String applyName = servletRequest.getParameter("applyName");
        String stream_target_name = servletRequest.getParameter("target");
        String target_type = servletRequest.getParameter("type");

        Hashtable params = new Hashtable();

        params.put("type",target_type);
        params.put("target",stream_target_name);
        params.put("event",APPLY_ERRORS_EVENT);
        params.put("applyName", applyName);
        String url = URLUtil.getURL(baseURL,params);

        DBObjectLinkFactory.addLink(info.getServletRequest(), nav,	messageBundle.getString("ERRORS_TITLE"), url, null, null, messageBundle.getString("ERRORS_TITLE"));

        params.remove("event");
        params.put("event",VIEW_ERROR_LCRS_EVENT);

        url= URLUtil.getURL(baseURL,params);
        DBObjectLinkFactory.addLink(info.getServletRequest(), nav,	messageBundle.getString("VIEW_LCRS"), url, null, null, messageBundle.getString("VIEW_LCRS"));
      }

      // Server details page: parent link back to the server statistics page.
      if(pageName.equals(SERVER_DETAILS_PAGE))
      {
        String applyName = servletRequest.getParameter("applyName");
        String stream_target_name = servletRequest.getParameter("target");
        String target_type = servletRequest.getParameter("type");

        Hashtable params = new Hashtable();
        params.put("type",target_type);
        params.put("target",stream_target_name);
        params.put("event",SERVER_STATS_EVENT);
        params.put("applyName",applyName);

        String url = URLUtil.getURL(baseURL,params);

        DBObjectLinkFactory.addLink(info.getServletRequest(), nav,	messageBundle.getString("VIEW_STATS"), url, null, null, messageBundle.getString("VIEW_STATS"));
      }

      // The final entry has text but no URL, so the current page is shown but not clickable; its
      // text comes from getPageTitle and ends with the apply name.
      if(!pageName.equals(APPLY_MAIN_PAGE))
      {
        ln.setText(getPageTitle(info));
        nav.addElement(ln);
      }
    }
    catch(Exception e)
    {
      // Any failure while building links (for example a missing bundle key) stores the exception
      // text in the session and redirects to the applyError event, which onEvent maps to the error
      // page that displays ERRORINFO.
      if (s_log.isDebugEnabled())
        s_log.debug("Exception in getUIXDataSource() -> ", e);
      HttpServletRequest servletRequest = info.getServletRequest();
      String stream_target_name = servletRequest.getParameter("target");
      String target_type = servletRequest.getParameter("type");
      // Query fragment that keeps the target and type, so the error page can build its OK link
      // back to the main page.
      String errorPage = "&target=" + stream_target_name + "&type=" + target_type;

        String url =
            servletRequest.
            getContextPath()+
                "/console/database/dist/streams/apply?event=applyError" + errorPage;

      servletRequest.getSession().setAttribute("ERRORINFO", e.toString());
      url = servletRequest.
          getContextPath()+
              "/console/database/dist/streams/apply?event=applyError"
              + errorPage;

      // A failed redirect is only logged; the navigator path is still returned with whatever links
      // were added before the failure.
      try
      {
          info.getServletResponse().sendRedirect(
              info.getServletResponse().encodeRedirectURL(url));
      }
      catch (Exception a)
      {
          if (s_log.isDebugEnabled())
              s_log.debug("Exception in setRequestAttributes() -> ", a);
      }

    }

  }


  /* addStreamLink
   */
  protected void addStreamLink (PageInfo info, Vector nav)
  {
    // Adds the "Streams" link that leads to the apply main page for the current target and type.
    HttpServletRequest servletRequest = info.getServletRequest();
    String stream_target_name = servletRequest.getParameter("target");
    String target_type = servletRequest.getParameter("type");
    info.getFileName();
    Hashtable params = new Hashtable();
    params.put("type",target_type);
    params.put("target",stream_target_name);
    params.put("event",APPLY_MAIN_EVENT);
    String url = URLUtil.getURL(baseURL,params);

    DBObjectLinkFactory.addLink(info.getServletRequest(), nav, "Streams", url, null, null, getDefaultStreamsHeader(info));
  }

  // private
  private ApplyMainBean getApplyMainBean(PageInfo info) throws AdminObjectException
  {
    // Returns the per-user main bean, cached under "ApplyMainBean_" plus the connection user name
    // and created on first use. Locale, connection and database name and type are set on every
    // call, because a cached bean may come from an earlier request with other values.
    HttpServletRequest request = info.getServletRequest();

    ApplyMainBean applyMainBean = (ApplyMainBean) getCachedObject(info, "ApplyMainBean" + "_" + getEMConnection(info).getUsername());
    if (applyMainBean == null)
    {
      applyMainBean = new ApplyMainBean(request.getContextPath());
      setCachedObject(info, "ApplyMainBean" + "_" + getEMConnection(info).getUsername(), applyMainBean);
    }
    applyMainBean.setLocale(NLSUtil.getClientLocale(request));
    applyMainBean.setEMConnection(getEMConnection(info));

    applyMainBean.setDbName (info.getServletRequest().getParameter("target"));
    applyMainBean.setDbType (info.getServletRequest().getParameter("type"));

    return applyMainBean;
  }

  // private
  private ApplyAdminObject getAdminObject(PageInfo info) throws AdminObjectException
  {
    // The apply name comes from the applyName parameter, or when that is missing or empty from the
    // selected row of the main table; that lookup returns null when nothing is selected.
    String applyName = info.getServletRequest().getParameter("applyName");
    if ((applyName == null) || applyName.equals(""))
      applyName = getApplyName(info);

    if (s_log.isDebugEnabled())
      s_log.debug ("ApplyController : getAdminObject -> applyName : "+applyName);

    // Cache key holds user and apply name, so each apply process gets its own admin object per
    // user; for user SCOTT and apply APPLY1 the key is "ApplyAdminObject_SCOTT_APPLY1", and a null
    // name gives a key ending in "_null".
    ApplyAdminObject applyAdmObj = (ApplyAdminObject) getCachedObject(info, "ApplyAdminObject" + "_" + getEMConnection(info).getUsername() + "_" + applyName);
    if (applyAdmObj == null)
    {
      AdminObjectContext ctx;
      ctx = new AdminObjectContext();
      ctx.setContextAttribute("APPLY_NAME", applyName);
      // New admin objects are created through the factory with the apply name in the context
      // attribute APPLY_NAME.
      applyAdmObj = (ApplyAdminObject) AdminObjectFactory.getObjectForCreate(ApplyAdminObject.class.getName(), ctx);
      setCachedObject(info, "ApplyAdminObject" + "_" + getEMConnection(info).getUsername() + "_" + applyName, applyAdmObj);
    }
    // Locale, connection and name are reset on every call so a cached object works with the
    // current request.
    applyAdmObj.setLocale(NLSUtil.getClientLocale(info.getServletRequest()));
    applyAdmObj.setEMConnection(getEMConnection(info));
    applyAdmObj.setApplyName(applyName);

    return applyAdmObj;
  }

  /**
   * @return the bean for the current page.
   */
  protected Object getBean(PageInfo info)
  {
    // Chooses the page bean: the ApplyMainBean for the main page, for requests without an apply
    // name and for table requests on the applyUIDataSource source; otherwise the admin object of
    // the named or selected apply process.
    String fileName = info.getFileName();
    HttpServletRequest request = info.getServletRequest();

    String applyName = info.getServletRequest().getParameter("applyName");
    try{
      if ( (applyName == null) || applyName.equals("") )
        applyName = getApplyName(info);
      String datasource =  request.getParameter("source");
      String eventParam = request.getParameter("event");
      // Table requests for the main list get the main bean, except when the event is applyErrors,
      // which falls through to the admin object.
      if( (datasource != null) && datasource.equals("applyUIDataSource"))
      {
        if(! eventParam.equals("applyErrors"))
	  return getApplyMainBean(info);
      }
      // The main page and a missing apply name use the main bean
      // instead of the admin object.
      if (fileName.equals(APPLY_MAIN_PAGE) || (applyName == null) || (applyName.equals("")))
        return getApplyMainBean(info);

      return getAdminObject(info);
    }
    catch(AdminObjectException aoe)
    {
      // On an AdminObjectException the message is put into an errors table for display and null is
      // returned, so callers that cast and use the result get no bean.
      Hashtable errors = new Hashtable();
      ResourceBundle messageBundle =NLSUtil.getBundle(StreamsMsg.class.getName(),request);
      setErrorMessage(request,aoe.getMessage(),"error",messageBundle.getString("ERROR"),errors);
    }
    return null;
  }

  /**
   * Builds the page heading from an ApplyMsg key followed by ": " and the apply name; the error
   * event gets the key text alone. For event applyErrors and apply APPLY1 the result is the
   * ERRORS_TITLE text plus ": APPLY1".
   */
  private String getPageTitle(PageInfo info) throws AdminObjectException
  {
    HttpServletRequest servletRequest = info.getServletRequest();
    ResourceBundle messageBundle =NLSUtil.getBundle(ApplyMsg.class.getName(),servletRequest);

    String applyName = servletRequest.getParameter("applyName");
    if ((applyName == null) || applyName.equals(""))
      applyName = getApplyName(info);

    String event = servletRequest.getParameter("event");

    String msgstring = "";
    String pageName = info.getFileName();

    // Events are checked before page names, so a page reached through a listed event takes that
    // event's title; page names decide only for events not listed here.
    if( event.equals(STOP_APPLY_EVENT) )
      msgstring =  "STOP";
    else if( event.equals(DROP_APPLY_EVENT))
      msgstring =  "DELETE";
    else if( event.equals(DELETE_DDL_HANDLER_EVENT) ||
	     event.equals(DELETE_MSG_HANDLER_EVENT) ||
	     event.equals(DELETE_PRECOMMIT_HANDLER_EVENT))
      msgstring =  "DELETE"; 
    else if( event.equals(ERROR_EVENT))
      msgstring = "EXCEPTION";
    else if(event.equals(APPLY_DETAILS_EVENT)  ||
            event.equals(FILTER_DATA)          ||
            event.equals(VIEW_TYPE_EVENT) )
    {
      msgstring = "VIEW_DETAILS";
    }
    else if(event.equals(SERVER_DETAILS_EVENT))
    {
      msgstring =  "SERVER_STATS";
    }
    else if(event.equals(APPLY_PARAMS_EVENT) ||
            event.equals(SHOW_EVENT)  ||
            event.equals(HIDE_EVENT ) ||
            event.equals(APPLY_EVENT) ||
            event.equals(REVERT_EVENT)||
            event.equals(RESTORE_DEFAULTS_EVENT))
      msgstring = "EDIT_PARAMS_TITLE";
    else if(event.equals(APPLY_HANDLERS_EVENT) ||
            event.equals(DML_ERROR_HANDLERS_EVENT) ||
	    event.equals(SEARCHTABLES_EVENT))
    {
      msgstring = "APPLY_HANDLERS";
    }
    else if(event.equals(APPLY_ERRORS_EVENT)  ||
            event.equals(EXECUTE_ERROR_EVENT) ||
            event.equals(DELETE_ERROR_EVENT)  ||
            event.equals(EXECUTE_ALL_ERRORS_EVENT) ||
            event.equals(DELETE_ALL_ERRORS_EVENT))
    {
      msgstring = "ERRORS_TITLE";
    }
    else if(event.equals(VIEW_ERROR_LCRS_EVENT) )
      msgstring = "VIEW_LCRS";
    else if(event.equals(COMPARE_VAL_EVENT) )
      msgstring = "COMPARE_VALUES";
    else if(event.equals(MODIFY_HANDLERS_EVENT) ||
            event.equals(ADD_HANDLERS_EVENT) ||
	    event.equals(EDIT_HANDLERS_EVENT) ||
	    event.equals(DELETE_HANDLERS_EVENT))
      msgstring = "MANAGE_DML_ERROR_HANDLER";

    else if(pageName.equals(DML_ERROR_HANDLERS_PAGE))
      msgstring = "APPLY_HANDLERS";
    else if(pageName.equals(ADD_DML_ERROR_HANDLERS_PAGE))
      msgstring = "ADD_DML_ERROR_HANDLERS";
    else if(pageName.equals(QUEUE_STATS_PAGE) ||
                pageName.equals(COORD_STATS_PAGE) ||
	    pageName.equals(READER_STATS_PAGE)||
	    pageName.equals(SERVER_STATS_PAGE))
      msgstring = "VIEW_STATS";
    else if(pageName.equals(COMPARE_VAL_PAGE))
      msgstring = "COMPARE_VALUES";
    else if(event.equals(REFRESH_QSTATS_EVENT))
    {
      // On a statistics refresh only the server details page gets a title key here.
      if(servletRequest.getParameter("pageName").equals(SERVER_DETAILS_PAGE))
        msgstring = "SERVER_STATS";
    }
    else if(event.equals(GOTO_EVENT) ||
            event.equals(SORT_EVENT))
    {
      // Sort and goto requests name their page in pageName, and the title follows that page.
      String pageParam = servletRequest.getParameter("pageName");
      if (pageParam != null)
      {
       if(pageParam.equals(ADD_DML_ERROR_HANDLERS_PAGE))
        msgstring = "ADD_DML_ERROR_HANDLERS";
       else if(pageParam.equals((COMPARE_VAL_PAGE)))
        msgstring = "COMPARE_VALUES";
       else if(pageParam.equals((VIEW_ERROR_LCRS_PAGE)))
        msgstring = "VIEW_LCRS";
       else if(pageParam.equals((APPLY_ERRORS_PAGE)))
        msgstring = "ERRORS_TITLE";
       else if(pageParam.equals((APPLY_PARAMS_PAGE)))
        msgstring = "EDIT_PARAMS_TITLE";
      }
    }

    String title = messageBundle.getString(msgstring);

    if( !event.equals(ERROR_EVENT))
        title += (": "+applyName);

    return title;
  }

  /**
   *  Returns the cached table of data sources
   */

  private Hashtable getTableDataSourceList(PageInfo info) throws AdminObjectException
  {
    // Per-user hashtable of table data sources, created empty on first use and cached under
    // "DataSourceList_" plus the user name; page setup stores lists under keys such as errorList,
    // tableList, LCRList, CompareList, paramsList and applyUIDataSource.
    Hashtable htDataSourceList = (Hashtable) getCachedObject(info, "DataSourceList" + "_" + getEMConnection(info).getUsername());
    if (htDataSourceList == null)
    {
      htDataSourceList = new Hashtable();
      setCachedObject(info, "DataSourceList" + "_" + getEMConnection(info).getUsername(), htDataSourceList);
    }
    return htDataSourceList;
  }


  protected Object getUIXDataSource(PageInfo info)
  {
    // Returns the data source stored under the request's source parameter, or null when nothing
    // was stored under that key; the entry must have been put there by an earlier page setup for
    // the same user.
    try {
      Hashtable htDataSource = getTableDataSourceList(info);
      String datasource = info.getServletRequest().getParameter("source");
      Object dataSource =   htDataSource.get(datasource);
      if (s_log.isDebugEnabled())
      {
        s_log.debug("ApplyController.getUIXDataSource() -> getting from htDataSource key: " + datasource + " \tvalue:" + dataSource);
	s_log.debug("ApplyController.getUIXDataSource() -> classname of datasource  " + dataSource.getClass().getName());
	s_log.debug("ApplyController.getUIXDataSource() -> is instance of TableUIDataSource : " + (dataSource instanceof TableUIDataSource));
      }
      return dataSource;
    }
    catch(Exception e)
    {
      // Errors take the same path as elsewhere: exception text into the session, redirect to the
      // applyError event.
      if (s_log.isDebugEnabled())
        s_log.debug("Exception in getUIXDataSource() -> ", e);
      HttpServletRequest servletRequest = info.getServletRequest();
      String stream_target_name = servletRequest.getParameter("target");
      String target_type = servletRequest.getParameter("type");
      String errorPage = "&target=" + stream_target_name + "&type=" + target_type;

      String url =
          servletRequest.getContextPath()+
              "/console/database/dist/streams/apply?event=applyError"
              + errorPage;

      servletRequest.getSession().setAttribute("ERRORINFO", e.toString());
      url = servletRequest.
            getContextPath()+
                "/console/database/dist/streams/apply?event=applyError"
                + errorPage;

      try
      {
          info.getServletResponse().sendRedirect(
              info.getServletResponse().encodeRedirectURL(url));
      }
      catch (Exception a)
      {
          if (s_log.isDebugEnabled())
              s_log.debug("Exception in setRequestAttributes() -> ", a);
      }
    }
    return null;
  }

public void setStatPageURLs(HttpServletRequest servletRequest, String applyName)
{
        // Builds links to the four statistics pages (queue, coordinator, reader, server) for the
        // same target and apply process and stores them as qDest, cDest, rDest and sDest, so each
        // statistics page can link to the others.
        String stream_target_name = servletRequest.getParameter("target");
        String target_type = servletRequest.getParameter("type");
        Hashtable params = new Hashtable();

        params.put("type",target_type);
        params.put("target",stream_target_name);
        params.put("event",QUEUE_STATS_EVENT);
        params.put("ctxType", "databases");
        params.put("applyName", applyName);
        String qurl = URLUtil.getURL(baseURL, params);

        // Coordinator Statistics
        params = new Hashtable();
        params.put("type",target_type);
        params.put("target",stream_target_name);
        params.put("event",COORD_STATS_EVENT);
        params.put("ctxType", "databases");
        params.put("applyName", applyName);
        String curl = URLUtil.getURL(baseURL,params);

        // Reader Statistics
        params = new Hashtable();

        params.put("type",target_type);
        params.put("target",stream_target_name);
        params.put("event",READER_STATS_EVENT);
        params.put("ctxType", "databases");
        params.put("applyName", applyName);

        String rurl = URLUtil.getURL(baseURL,params);

        // Server Statistics
        params = new Hashtable();

        params.put("type",target_type);
        params.put("target",stream_target_name);
        params.put("event",SERVER_STATS_EVENT);
        params.put("ctxType", "databases");
        params.put("applyName", applyName);

        String surl = URLUtil.getURL(baseURL,params);

	servletRequest.setAttribute("qDest",qurl);
	servletRequest.setAttribute("cDest",curl);
	servletRequest.setAttribute("rDest",rurl);
	servletRequest.setAttribute("sDest",surl);
}
  /* setRequestAttributes ---------------------*/
  protected void setRequestAttributes(PageInfo info)
  {
    // Superclass attributes are set first; this method then fills in the attributes of the page
    // named by the file name.
    super.setRequestAttributes(info);

    String pageName = info.getFileName();
    HttpServletRequest servletRequest = info.getServletRequest();

    String eventParam = servletRequest.getParameter("event");
    String stream_target_name = servletRequest.getParameter("target");
    String target_type = servletRequest.getParameter("type");
    Hashtable params = null;

    HttpSession session = servletRequest.getSession();

    ResourceBundle stramsMessageBundle =NLSUtil.getBundle(StreamsMsg.class.getName(),servletRequest);

    ResourceBundle messageBundle =NLSUtil.getBundle(ApplyMsg.class.getName(),servletRequest);

    // Any exception from the page branches below is caught at the end and turned into a redirect
    // to the error page.
    try
    {
      if(pageName.equals(APPLY_MAIN_PAGE))
      {
        onMainPage(info);

         // The administration link carries backURL=applyMain so that page can return to the apply
         // main page.
         String admURL = super.getAdministrationURL(info) + "&backURL=applyMain";
	 servletRequest.setAttribute("AdministrationURL",admURL);
      }
      else if(pageName.equals(CONFIRMATION_PAGE))
      {
        onConfirmationPage(info);
      }
      else if(pageName.equals(ERROR_PAGE))
      {
        // Error page: the OK link always leads back to the apply main page of the same target.
        String applyName = servletRequest.getParameter("applyName");
        if ((applyName == null) || applyName.equals(""))
	  applyName = getApplyName(info);

        String errorCode =  servletRequest.getParameter("errorCode");

        params = new Hashtable();

        params.put("type",target_type);
        params.put("target",stream_target_name);
        params.put("event",APPLY_MAIN_EVENT);

        String okDest = URLUtil.getURL(baseURL,params);

	String errorInfo = "", title = "", instructions ="";

        // With errorCode dropEnabled the page explains that an enabled apply process cannot be
        // dropped; without an errorCode it shows the exception text stored in the session plus a
        // privileges hint. Any other errorCode value leaves message and title empty.
        if((errorCode != null) && !errorCode.equals(""))
        {
          if(errorCode.equals("dropEnabled"))
          {
            errorInfo =  messageBundle.getString("DROPENABLED");
	    title = getPageTitle(info);
          }
        }
	else
	{
	 errorInfo  = (String)servletRequest.getSession().getAttribute("ERRORINFO");
	 servletRequest.setAttribute("INSUFF_PRIVILEGES", stramsMessageBundle.getString("INSUFF_PRIVILEGES"));
	 title = messageBundle.getString("EXCEPTION");
	}

        servletRequest.setAttribute("ERRORINFO",errorInfo);
        servletRequest.setAttribute("OKDEST",okDest);
	servletRequest.setAttribute("TITLE",title);
      }
      else if(pageName.equals(APPLY_DETAILS_PAGE))
      {
        String applyName = servletRequest.getParameter("applyName");
        if ((applyName == null) || applyName.equals(""))
	  applyName = getApplyName(info);

	// getBean returns the admin object here because the details page is not the main page and an
	// apply name is expected.
	ApplyAdminObject applyAdmObj =(ApplyAdminObject)getBean(info);
        // Default search type when the event supplies none.
        String target = "Rule Type";

        ApplyDetailsBean appSummeryBean = applyAdmObj.getApplyDetailsBean();
        appSummeryBean.setLocale(NLSUtil.getClientLocale(servletRequest));

        // A filter request runs the search and echoes the search string back into the page.
        if(eventParam.equals(FILTER_DATA))
        {
          target = servletRequest.getParameter("search_options");
          String searchString = servletRequest.getParameter("search_string");
          applyAdmObj.populateSearchData(target,searchString);

          servletRequest.setAttribute("searchStr", searchString);
        }
        else if(eventParam.equals(VIEW_TYPE_EVENT))
	  target = servletRequest.getParameter("search_options");
        else if(eventParam.equals(APPLY_DETAILS_EVENT))
        {
	  // Opening the details page clears the objects data source, so results of an earlier search
	  // of the same cached admin object are not shown.
	  ObjectsDataSource obds = (ObjectsDataSource)( (appSummeryBean.getDataSource()).getTwoDDataSource());
	  obds.clearDataSource();
	}
        // Display the current search type in the list widget
        if (target != null)
        {
          if (s_log.isDebugEnabled())
          s_log.debug("ApplyController.setRequestAttributes() -> searchType : " + target);
          appSummeryBean.setSearchType(target);
      	  servletRequest.setAttribute("searchType", target);
    	}

        params = new Hashtable();
        params.put("type",target_type);
        params.put("target",stream_target_name);
        params.put("event",APPLY_HANDLERS_EVENT);
        params.put("ctxType", "databases");
        params.put("applyName", applyName);

        // The three handler links (precommit, DDL, message) all lead to the same general handlers
        // page.
        String pcdest = URLUtil.getURL(baseURL,params); // PC
        String mdest  = URLUtil.getURL(baseURL,params); // DDL
        String adest  = URLUtil.getURL(baseURL,params); // Messge

	// Link to the parameters page with the tag section opened (dispTag true, source headTag) and
	// this page's name passed on.
	params = new Hashtable();
        params.put("event",APPLY_PARAMS_EVENT);
        params.put("type",target_type);
        params.put("target",stream_target_name);
        params.put("ctxType", "databases");
        params.put("applyName", applyName);
	params.put("dispTag","true");
	params.put("source", "headTag");
	params.put("pageName", pageName);

	String tagDest = URLUtil.getURL(baseURL, params);

        // Positive and negative rule set links differ only in the rule_type value, which is
        // URL-encoded and appended after the rest of the query.
        Hashtable posHt = new Hashtable();
        posHt.put("type",target_type);
        posHt.put("target",stream_target_name);
	posHt.put("stream_type", "apply");
        posHt.put("ctxType", "databases");
        posHt.put("previousPage", "applyMain");
	posHt.put("stream_name", applyName);
        posHt.put("event", "viewRuleSet");
        String posURL =  URLUtil.getURL(baseURLRules, posHt);

	StringBuffer posBuf = new StringBuffer(posURL);
        String ruleType = "positive";
        ruleType = URLUtil.encode(ruleType,"UTF-8");
        posBuf.append("&rule_type=").append(ruleType);
        String posDest = posBuf.toString();


        Hashtable negHt = new Hashtable();
        negHt.clear();
        negHt.put("type",target_type);

        negHt.put("target",stream_target_name);
        negHt.put("stream_type", "apply");
        negHt.put("ctxType", "databases");
        negHt.put("previousPage", "applyMain");
        negHt.put("stream_name", applyName);
        negHt.put("event", "viewRuleSet");
        String negURL = URLUtil.getURL(baseURLRules, negHt);
        StringBuffer negBuf = new StringBuffer(negURL);
        ruleType = "negative";
        ruleType = URLUtil.encode(ruleType,"UTF-8");
        negBuf.append("&rule_type=").append(ruleType);
        String negDest = negBuf.toString();

        servletRequest.setAttribute(DEFAULT_BEAN,appSummeryBean);
        servletRequest.setAttribute("TITLE",getPageTitle(info));

        servletRequest.setAttribute("POSLINK", posDest);
        servletRequest.setAttribute("NEGLINK",negDest);
        servletRequest.setAttribute("PCLINK",pcdest);
        servletRequest.setAttribute("DDLINK", mdest);
        servletRequest.setAttribute("MSGLINK",adest);
	servletRequest.setAttribute("TAGLINK", tagDest);
        servletRequest.setAttribute("WINDOW_TITLE", getWindowTitleText(info) + getPageTitle(info));
      }
      else if(pageName.equals(QUEUE_STATS_PAGE))
      {
        // The apply type comes from the main bean, the statistics from the admin object of the
        // same apply name.
        String applyName = servletRequest.getParameter("applyName");
        if ((applyName == null) || applyName.equals(""))
	  applyName = getApplyName(info);

	ApplyMainBean applyMainBean = getApplyMainBean(info);
        servletRequest.setAttribute("applyType",applyMainBean.getApplyType(applyName));

	ApplyAdminObject applyAdmObj =(ApplyAdminObject)getBean(info);
        servletRequest.setAttribute(DEFAULT_BEAN,applyAdmObj.getApplyStatsBean());
        servletRequest.setAttribute("TITLE",getPageTitle(info));
        servletRequest.setAttribute("WINDOW_TITLE", getWindowTitleText(info) + getPageTitle(info));
	servletRequest.setAttribute("applyName", applyName);

        setStatPageURLs(servletRequest, applyName);
      }
      else if(pageName.equals(COORD_STATS_PAGE))
      {
        String applyName = servletRequest.getParameter("applyName");
	if ((applyName == null) || applyName.equals(""))
	  applyName = getApplyName(info);
        ApplyAdminObject applyAdmObj =(ApplyAdminObject)getBean(info);

        servletRequest.setAttribute(DEFAULT_BEAN,applyAdmObj.getCoordStatsBean());
        servletRequest.setAttribute("TITLE",getPageTitle(info));
        servletRequest.setAttribute("WINDOW_TITLE", getWindowTitleText(info) + getPageTitle(info));
	servletRequest.setAttribute("applyName", applyName);

        setStatPageURLs(servletRequest, applyName);
      }
      else if(pageName.equals(SERVER_STATS_PAGE))
      {
        if (s_log.isDebugEnabled())
	s_log.debug("ApplyController .setRequestAttributes() -> page : "+SERVER_STATS_PAGE);
        // This branch and the reader branch take applyName straight from the request, without the
        // selection fallback used by the queue and coordinator branches.
        String applyName = servletRequest.getParameter("applyName");

	ApplyAdminObject applyAdmObj =(ApplyAdminObject)getBean(info);
        ServerStatsBean appSummeryBean = applyAdmObj.getServerStatsBean();
        appSummeryBean.setLocale(NLSUtil.getClientLocale(servletRequest));

        servletRequest.setAttribute(DEFAULT_BEAN,appSummeryBean);
        servletRequest.setAttribute("TITLE",getPageTitle(info));
        servletRequest.setAttribute("WINDOW_TITLE", getWindowTitleText(info) + getPageTitle(info));
        setStatPageURLs(servletRequest, applyName);
      }
      else if(pageName.equals(READER_STATS_PAGE))
      {
        String applyName = servletRequest.getParameter("applyName");

	ApplyAdminObject applyAdmObj =(ApplyAdminObject)getBean(info);

        servletRequest.setAttribute(DEFAULT_BEAN,applyAdmObj.getReaderStatsBean());
        servletRequest.setAttribute("TITLE",getPageTitle(info));
        servletRequest.setAttribute("WINDOW_TITLE", getWindowTitleText(info) + getPageTitle(info));
	servletRequest.setAttribute("applyName", applyName);

        setStatPageURLs(servletRequest, applyName);

      }
      else if(pageName.equals(SERVER_DETAILS_PAGE))
      {
        // Server details page: the server ID comes from the selected row of the server statistics
        // table.
        String applyName = servletRequest.getParameter("applyName");

	ApplyAdminObject applyAdmObj =(ApplyAdminObject)getBean(info);
	ServerStatsBean statsBean = applyAdmObj.getServerStatsBean();

	// getSelectedIndex returns a negative value when no row is chosen, and then the server ID
	// stays "0".
	int rowIndex = getSelectedIndex(info, "dataSource");
	String sid = "0";

	if(rowIndex >= 0)
	sid = statsBean.getServerID(rowIndex);

        servletRequest.setAttribute(DEFAULT_BEAN,applyAdmObj.getApplyServerDetails(sid));
        servletRequest.setAttribute("TITLE",getPageTitle(info));
        servletRequest.setAttribute("WINDOW_TITLE", getWindowTitleText(info) + getPageTitle(info));
      }
      else if(pageName.equals(APPLY_PARAMS_PAGE))
      {
        onApplyParamsPage(info);
      }

      else if(pageName.equals(APPLY_HANDLERS_PAGE))
      {
        onGeneralHandlersPage(info);
      }

      else if(pageName.equals(ADD_DML_ERROR_HANDLERS_PAGE))
      {
	// Add-handler page: lists tables that can get DML error handlers.
	ApplyAdminObject applyAdmObj = getAdminObject(info);
        String applyName = servletRequest.getParameter("applyName");

	String action  = servletRequest.getParameter("action");
        String infoParam = servletRequest.getParameter("info");

	// Entering the page clears the previous table list; a search fills it from the schema and
	// table name fields.
	if (eventParam.equals(ADD_DML_ERROR_HANDLERS_EVENT))
	applyAdmObj.clearTableList();
	if (eventParam.equals(SEARCHTABLES_EVENT))
  	{
          String schemaVal  = servletRequest.getParameter("schemaName");
          String tableVal  = servletRequest.getParameter("searchTableName");

          applyAdmObj.populateTableList(schemaVal,tableVal);
          servletRequest.setAttribute("schemaName",schemaVal);
	}

	String error= "";
        if (s_log.isDebugEnabled()) s_log.debug ("ApplyController.setRequestAttributes() -> info:"+infoParam);
        // info=handlersAdded shows the HANDLERS_UPDATED message formatted with the apply name.
        if((infoParam!=null) && infoParam.equals("handlersAdded"))
	{
	  String text = messageBundle.getString("HANDLERS_UPDATED");
	  Format formatter = new MessageFormat(text);
	  text = formatter.format (new Object[] {applyName});
          servletRequest.setAttribute("SUCC", text);
          servletRequest.setAttribute("display", "info");
	}

        TableList tableList = applyAdmObj.getTableList();

        tableList.setLocale(NLSUtil.getClientLocale(servletRequest));
	// The table list is stored in the data source table so later table requests (sort, paging, the
	// addHandler selection) find the same list.
	getTableDataSourceList(info).put("tableList", tableList);
	servletRequest.setAttribute("tableList", tableList);

        params = new Hashtable();

        params.put("type",target_type);
        params.put("target",stream_target_name);
        params.put("event",APPLY_MAIN_EVENT);
        params.put("ctxType", "databases");
        String cancelDest = URLUtil.getURL(baseURL,params);

        servletRequest.setAttribute("cancelDest",cancelDest);
        servletRequest.setAttribute("TITLE",getPageTitle(info));
        servletRequest.setAttribute("WINDOW_TITLE", getWindowTitleText(info) + getPageTitle(info));
	servletRequest.setAttribute("applyName", applyName);
        servletRequest.setAttribute("loggedUser", getEMConnection(info).getUserName());

        params = new Hashtable();

        params.put("type",target_type);
        params.put("target",stream_target_name);
        params.put("event",APPLY_HANDLERS_EVENT);
        params.put("applyName", applyName);

        String generalDest = URLUtil.getURL(baseURL, params);

        params = new Hashtable();

        params.put("type",target_type);
        params.put("target",stream_target_name);
        params.put("event",DML_ERROR_HANDLERS_EVENT);
        params.put("applyName", applyName);

        String dmlDest = URLUtil.getURL(baseURL, params);

	servletRequest.setAttribute("generalDest", generalDest);
        servletRequest.setAttribute("dmlErrorDest", dmlDest);

        params = new Hashtable();

        params.put("type",target_type);
        params.put("target",stream_target_name);
        params.put("event","noSearch");
        params.put("otype","schema");
        params.put("objectType", "PROCEDURE");

        // Link to the database object search for procedures, so handler procedures can be looked
        // up or created.
        String procedureGetDest = URLUtil.getURL("/console/database/databaseObjectsSearch", params);
	servletRequest.setAttribute("createProceduresDest",procedureGetDest);
      }

      else if(pageName.equals(DML_ERROR_HANDLERS_PAGE))
      {
        // DML error handlers page: lists tables that have handlers for this apply process.
        ApplyAdminObject applyAdmObj = getAdminObject(info);
        String applyName = servletRequest.getParameter("applyName");
        if ((applyName == null) || applyName.equals(""))
	  applyName = getApplyName(info);

        TableHandlerList tableHandlerList = null;
	String action  = servletRequest.getParameter("action");
        String infoParam = servletRequest.getParameter("info");

	String error= "";
        if (s_log.isDebugEnabled()) s_log.debug ("ApplyController.setRequestAttributes() -> info:"+infoParam);

	// The modify page redirects here with info=handlersUpdated
	// after a successful update.
        if((infoParam!=null) && infoParam.equals("handlersUpdated"))
	{
	  String text = messageBundle.getString("HANDLERS_UPDATED");
	  Format formatter = new MessageFormat(text);
	  text = formatter.format (new Object[] {applyName});
          servletRequest.setAttribute("SUCC", text);
          servletRequest.setAttribute("display", "info");
	}

        tableHandlerList = applyAdmObj.getTableHandlerList();

	tableHandlerList.setLocale(NLSUtil.getClientLocale(servletRequest));
        // The locale is set on the list before it is filled.
        applyAdmObj.populateTableHandlerList();

	// Stored so the editHandler request can read the selected row from the same list.
	getTableDataSourceList(info).put("tableHandlerList",tableHandlerList);
	servletRequest.setAttribute("tableHandlerList", tableHandlerList);

        servletRequest.setAttribute("TITLE",getPageTitle(info));
        servletRequest.setAttribute("WINDOW_TITLE", getWindowTitleText(info) + getPageTitle(info));
  	servletRequest.setAttribute("applyName", applyName);

        servletRequest.setAttribute("loggedUser", getEMConnection(info).getUserName());

        params = new Hashtable();

        params.put("type",target_type);
        params.put("target",stream_target_name);
        params.put("event",APPLY_HANDLERS_EVENT);
        params.put("applyName", applyName);

        String generalDest = URLUtil.getURL(baseURL, params);

        params = new Hashtable();

        params.put("type",target_type);
        params.put("target",stream_target_name);
        params.put("event",DML_ERROR_HANDLERS_EVENT);
        params.put("applyName", applyName);

        String dmlDest = URLUtil.getURL(baseURL, params);

	servletRequest.setAttribute("generalDest", generalDest);
        servletRequest.setAttribute("dmlErrorDest", dmlDest);

        params = new Hashtable();

        params.put("type",target_type);
        params.put("target",stream_target_name);
        params.put("event","noSearch");
        params.put("otype","schema");
        params.put("objectType", "PROCEDURE");

        String procedureGetDest = URLUtil.getURL("/console/database/databaseObjectsSearch", params);
	servletRequest.setAttribute("createProceduresDest",procedureGetDest);
      }

      else if(pageName.equals(MODIFY_HANDLERS_PAGE))
      {
        // Modify-handler page: addHandler and editHandler load the four-operation handler list of
        // one table, modifyHandler saves it.
        ApplyAdminObject applyAdmObj = getAdminObject(info);
        String applyName = servletRequest.getParameter("applyName");

        HandlerList handlerList = null;
        String action=null, schemaName="", tableName="";

        // The selected row of the add page's table list names the table; column 0 is the schema
        // and column 1 the table name.
        if(eventParam.equals(ADD_HANDLERS_EVENT))
        {
	  int rowIndex = getSelectedIndex(info, "tableList");

          TableList tableList = applyAdmObj.getTableList();

	tableList.setLocale(NLSUtil.getClientLocale(servletRequest));
	  getTableDataSourceList(info).put("tableList",tableList);

          action = "add";
          schemaName =(String)tableList.getDataAt(rowIndex,0);
          tableName =(String)tableList.getDataAt(rowIndex,1);

          servletRequest.setAttribute("schemaName", schemaName);
          servletRequest.setAttribute("tableName", tableName);
  	  applyAdmObj.populateHandlerList(schemaName,tableName);
        }

        else if ( eventParam.equals(EDIT_HANDLERS_EVENT))
        {
	  int rowIndex = getSelectedIndex(info, "tableHandlerList");
          TableHandlerList tableHandlerList = applyAdmObj.getTableHandlerList();

	  tableHandlerList.setLocale(NLSUtil.getClientLocale(servletRequest));
	  getTableDataSourceList(info).put("tableHandlerList", tableHandlerList);

          action = "manage";
          schemaName =(String)tableHandlerList.getDataAt(rowIndex, 0);
          tableName =(String)tableHandlerList.getDataAt(rowIndex, 1);

          applyAdmObj.populateHandlerList(schemaName,tableName);

	  servletRequest.setAttribute("schemaName", schemaName);
          servletRequest.setAttribute("tableName", tableName);
        }
	else if(eventParam.equals(MODIFY_HANDLERS_EVENT))
	{
	  schemaName = servletRequest.getParameter("schemaName");
          tableName = servletRequest.getParameter("tableName");
	  try
	  {
	    boolean bSuccess = editDmlErrorHandlers(servletRequest, applyAdmObj);
            Hashtable params2 = new Hashtable();

            params2.put("type",target_type);
            params2.put("target",stream_target_name);
	    params2.put("event",DML_ERROR_HANDLERS_EVENT);
            params2.put("applyName", applyName);
            if(bSuccess)
	      params2.put("info","handlersUpdated");


            String gotoDest = URLUtil.getURL(baseURL, params2);
            gotoDest = servletRequest.getContextPath()+gotoDest;

            info.getServletResponse().sendRedirect(gotoDest);
	  }
          catch(Exception e)
          {
	    servletRequest.setAttribute("FAIL", e.toString());
	    servletRequest.setAttribute("display", "error");
          }
	}

	if(action != null)
	{
          // Subtitle is built from the bundle key equal to the upper-cased action, the HANDLER
          // text and schema.table; action "add" on HR.EMPLOYEES gives the ADD text, the HANDLER
          // text, then ": HR.EMPLOYEES".
          servletRequest.setAttribute("pageSubTitle", messageBundle.getString(action.toUpperCase()) + " " + messageBundle.getString("HANDLER") + ": " + schemaName + "." + tableName);
          if(action.equals("OK"))
	  {
	    if(editDmlErrorHandlers(servletRequest, applyAdmObj))
	    {
	      params = new Hashtable();
              params.put("type",target_type);
              params.put("target",stream_target_name);
              params.put("event",DML_ERROR_HANDLERS_EVENT);
              params.put("applyName", applyName);
              String okDest = URLUtil.getURL(baseURL, params);
      	      info.getServletResponse().sendRedirect(okDest);
	    }
	    else
	    {
	      params = new Hashtable();
              params.put("type",target_type);
              params.put("target",stream_target_name);
              params.put("event",DML_ERROR_HANDLERS_EVENT);
              params.put("applyName", applyName);
              String okDest = URLUtil.getURL(baseURL, params);
      	      info.getServletResponse().sendRedirect(okDest);
	    }
          }

        }
        // A pageSubTitle sent with the request replaces the subtitle computed above.
        String pageSubTitle = servletRequest.getParameter("pageSubTitle");
        if(pageSubTitle != null)
	servletRequest.setAttribute("pageSubTitle",pageSubTitle);

        // The handler list shown is whatever the admin object holds after the populate or save
        // above.
        handlerList = applyAdmObj.getHandlerList();
        handlerList.setLocale(NLSUtil.getClientLocale(servletRequest));
        servletRequest.setAttribute("handlerList", handlerList);

        params = new Hashtable();

        params.put("type",target_type);
        params.put("target",stream_target_name);
        params.put("event",DML_ERROR_HANDLERS_EVENT);
        params.put("applyName",applyName);
        String cancelDest = URLUtil.getURL(baseURL, params);

        servletRequest.setAttribute("cancelDest",cancelDest);
        servletRequest.setAttribute("TITLE",getPageTitle(info));
        servletRequest.setAttribute("WINDOW_TITLE", getWindowTitleText(info) + getPageTitle(info));
        servletRequest.setAttribute("applyName", applyName);
        servletRequest.setAttribute("schemaName",schemaName);
        servletRequest.setAttribute("tableName",tableName);
        servletRequest.setAttribute("loggedUser",getEMConnection(info).getUserName());
      }
      else if(pageName.equals(APPLY_ERRORS_PAGE))
      {
        onApplyErrorsPage(info);
      }

      else if(pageName.equals(VIEW_ERROR_LCRS_PAGE))
      {
        // LCR view page: shows the LCRs of one apply error.
        ApplyAdminObject applyAdmObj = getAdminObject(info);
        String applyName = servletRequest.getParameter("applyName");
	String action  = servletRequest.getParameter("action");
	int rowNum=0;
	LCRList lcrList = null;

	String rnumber = servletRequest.getParameter("rowNum");
	// With rowNum present (the return from the progress step) the freshly loaded list is taken
	// from the admin object and cached; without it, for example on sort or paging, the cached list
	// is reused.
	if(rnumber != null && !rnumber.equals(""))
	{
	  rowNum = Integer.parseInt(rnumber);
	  servletRequest.getSession().setAttribute("rowNum",  String.valueOf(rowNum));
	  lcrList = applyAdmObj.getLCRList();

	  lcrList.setLocale(NLSUtil.getClientLocale(servletRequest));
          getTableDataSourceList(info).put("LCRList", lcrList);
	} 
	else
	{
	  lcrList = (LCRList) getTableDataSourceList(info).get("LCRList");
	}
        servletRequest.setAttribute("LCRList", lcrList);
        servletRequest.setAttribute("TITLE",getPageTitle(info));
        servletRequest.setAttribute("applyName", applyName);
        servletRequest.setAttribute("WINDOW_TITLE", getWindowTitleText(info) + getPageTitle(info));
      }
      else if(pageName.equals(COMPARE_VAL_PAGE))
      {
        ApplyAdminObject applyAdmObj = getAdminObject(info);
        String applyName = servletRequest.getParameter("applyName");

        // The selected row index is relative to the visible page of the LCR table.
        int rowIndex = SingleSelectionBean.getSelectedIndex(
                      new ServletRequestDataSet(servletRequest,
                          "LCRList"));
        Hashtable htDataSourceList = getTableDataSourceList(info);
        LCRList lcrList = (LCRList)htDataSourceList.get("LCRList");
        int startInd = lcrList.getStartIndex();

        // Converts to an absolute row using the 1-based start index of the page; with start index
        // 11 and selected row 2 the row is (11-1)+2 = 12.
        rowIndex = (startInd -1) + rowIndex;

        if (s_log.isDebugEnabled()) s_log.debug ("ApplyController : setRequestAttributes -> calling  adminObject.createCompareList("+rowIndex+")");

        CompareList compareList = null ;
        // Only the compare event builds a new comparison; other events reuse the list already in
        // the admin object.
        if(eventParam.equals(COMPARE_VAL_EVENT))
          compareList = applyAdmObj.createCompareList(rowIndex);
        else
        compareList = applyAdmObj.getCompareList();

        compareList.setLocale(NLSUtil.getClientLocale(servletRequest));

	servletRequest.setAttribute("CompareList", compareList);
        htDataSourceList.put("CompareList", compareList);
        servletRequest.setAttribute("TITLE",getPageTitle(info));
        servletRequest.setAttribute("WINDOW_TITLE", getWindowTitleText(info) + getPageTitle(info));
	servletRequest.setAttribute("applyName", applyName);
      }
    }

    catch(Exception e)
    {
      // All page setup errors end here: the exception text is stored in the session and the
      // browser is redirected to the error page for the same target and type.
      if (s_log.isDebugEnabled())
        s_log.debug("Exception in setRequestAttributes() -> ", e);

      String url;
      String errorPage = "&target=" + stream_target_name + "&type=" + target_type;

        url = servletRequest.
            getContextPath()+
                "/console/database/dist/streams/apply?event=applyError" + errorPage;

      servletRequest.getSession().setAttribute("ERRORINFO", e.toString());
      url = servletRequest.
            getContextPath()+
                "/console/database/dist/streams/apply?event=applyError" + errorPage;

      try
      {
          info.getServletResponse().sendRedirect(
              info.getServletResponse().encodeRedirectURL(url));
      }
      catch (Exception a)
      {
          if (s_log.isDebugEnabled())
              s_log.debug("Exception in setRequestAttributes() -> ", a);
      }
    }
  }

  /**
   * Shows the apply error list and runs execute or delete actions on it. Actions run only when the
   * list has entries; their outcome is shown as a success message or, on exception, as a FAIL
   * message, and the list is then stored for later table requests.
   */
  public void onApplyErrorsPage(PageInfo info) throws AdminObjectException
  {
      HttpServletRequest servletRequest = info.getServletRequest();

      ApplyAdminObject applyAdmObj = getAdminObject(info);

      String applyName = servletRequest.getParameter("applyName");
      ResourceBundle messageBundle =NLSUtil.getBundle(ApplyMsg.class.getName(),servletRequest);
      if ((applyName == null) || applyName.equals(""))
        applyName = getApplyName(info);
      String target = servletRequest.getParameter("target");
      String type = servletRequest.getParameter("type");

      ApplyErrorList errorList = applyAdmObj.getErrorList(target, type);

      errorList.setLocale(NLSUtil.getClientLocale(servletRequest));

      try {
        String eventParam = servletRequest.getParameter("event");
        int rowIndex =0;

        // An empty list skips every action and the repopulate below.
        if( (eventParam!= null) && (errorList.getSize() > 0))
        {
          String success = "";
	  if(eventParam.equals(EXECUTE_ERROR_EVENT))
	  {
	    executeErrors(servletRequest,applyAdmObj,false);
	    success = messageBundle.getString("EXECUTED_SUCC");
	  }
          else if(eventParam.equals(EXECUTE_ALL_ERRORS_EVENT))
	  {
            executeErrors(servletRequest,applyAdmObj,true);
	    success = messageBundle.getString("ALL_EXECUTED_SUCC");
	  }
          else if(eventParam.equals(DELETE_ERROR_EVENT))
	  {
            deleteErrors(servletRequest,applyAdmObj,false);
	    success = messageBundle.getString("DELETED_SUCC");
	  }
          else if(eventParam.equals(DELETE_ALL_ERRORS_EVENT))
	  {
            deleteErrors(servletRequest,applyAdmObj,true);
	    success = messageBundle.getString("ALL_DELETED_SUCC");
	  }

	  if(!success.equals(""))
	  {
  	    servletRequest.setAttribute("SUCC", success);
	    servletRequest.setAttribute("display", "info");
	  }


          // Sort and goto keep the current list so ordering and paging are preserved; every other
          // event reloads the errors.
          if( !(eventParam.equals(SORT_EVENT)) &&
	      !(eventParam.equals(GOTO_EVENT)))
  	    applyAdmObj.populateErrorList();
        }
      }
      catch(Exception e)
      {
        servletRequest.setAttribute("FAIL", e.toString());
	servletRequest.setAttribute("display", "error");
      }

      // Stored under errorList so table requests and the execute and delete selections work on
      // this list.
      getTableDataSourceList(info).put("errorList", errorList);
      if (s_log.isDebugEnabled())
	s_log.debug("ApplyController.setRequestAttributes() -> put to htDataSource key: errorList \tvalue:" + errorList);
      servletRequest.setAttribute("errorList", errorList);
      servletRequest.setAttribute("TITLE",getPageTitle(info));
      servletRequest.setAttribute("WINDOW_TITLE", getWindowTitleText(info) + getPageTitle(info));
      servletRequest.setAttribute("applyName", applyName);
  }

  /**
   * General handlers page: saves the DDL, message and precommit handlers on OK, shows the result,
   * and sets up delete icons for handlers that are set.
   */
  private void onGeneralHandlersPage (PageInfo info) throws AdminObjectException, IOException, SQLException
  {
      String pageName = info.getFileName();
      HttpServletRequest servletRequest = info.getServletRequest();
      String eventParam = servletRequest.getParameter("event");
      String stream_target_name = servletRequest.getParameter("target");
      String target_type = servletRequest.getParameter("type");
      HttpSession session = servletRequest.getSession();

      ResourceBundle streamsMessageBundle =NLSUtil.getBundle(StreamsMsg.class.getName(),servletRequest);
      ResourceBundle applyMessageBundle =NLSUtil.getBundle(ApplyMsg.class.getName(),servletRequest);

      ApplyAdminObject applyAdmObj = getAdminObject(info);
      String applyName = servletRequest.getParameter("applyName");
      if ((applyName == null) || applyName.equals(""))
         applyName = getApplyName(info);
      String action  = servletRequest.getParameter("action");
      String infoParam = servletRequest.getParameter("info");

      // Only action OK writes the three handler values; infoParam is set to handlersUpdated only
      // when updateApplyHandlers returns true.
      if (action != null && action.equals("OK"))
      {
        String ddlHandler = servletRequest.getParameter("ddlHandler");
        String msgHandler = servletRequest.getParameter("msgHandler");
	String precommitHandler = servletRequest.getParameter("precommitHandler");

	if (s_log.isDebugEnabled())
	  s_log.debug("ApplyController.setRequestAttributes()->calling updateApplyHandlers()");

	try
        {
	 if (applyAdmObj.updateApplyHandlers(ddlHandler, msgHandler, precommitHandler))
	  infoParam = "handlersUpdated";
        }
        catch(Exception e)
        {
	  servletRequest.setAttribute("FAIL", e.toString());
	  servletRequest.setAttribute("display", "error");
        }
      }
      // Any other non-empty info names a deleted handler; ddl_handler, for example, selects the
      // DDL_HANDLER key, which fills the first argument of SUCCESSFULLY_DELETED_HANDLER before the
      // apply name.
      if(infoParam!=null)
      {
        if(infoParam.equals("handlersUpdated"))
	{
  	  servletRequest.setAttribute("SUCC",
                    new MessageFormat(applyMessageBundle.getString("HANDLERS_UPDATED")).format(new Object[] {applyName}));
	  servletRequest.setAttribute("display", "info");
        }
	else if(!infoParam.equals(""))
        {
	  Format formatter = new MessageFormat(applyMessageBundle.getString("SUCCESSFULLY_DELETED_HANDLER"));
	  String text = applyMessageBundle.getString(infoParam.toUpperCase());
          String message = formatter.format (new Object[] {text, applyName});
	  servletRequest.setAttribute("SUCC",message);
	  servletRequest.setAttribute("display","info");
        }
      }

      // Current handler values by name; for each handler the delete icon is enabled and wired to
      // submit the matching delete event only when a value is set.
      Hashtable handlerInfo = applyAdmObj.getApplyHandlers();

      String handlerName = "ddlHandler";
      String handlerVal = (String)handlerInfo.get(handlerName);
      servletRequest.setAttribute(handlerName, handlerVal);
      if(handlerVal != null && !handlerVal.equals(""))
      {
        servletRequest.setAttribute("removeDDLHandlerImage", "/em/images/deleteicon_enabled.gif");
	servletRequest.setAttribute("removeDDLHandlerClicked", "submitForm(form0,true,{event:\'deleteDDLHandler\'})");
      }
      else
	servletRequest.setAttribute("removeDDLHandlerImage", "/em/images/deleteicon_disabled.gif");
      handlerName = "msgHandler";
      handlerVal = (String)handlerInfo.get(handlerName);
      servletRequest.setAttribute(handlerName, handlerVal);
      if(handlerVal != null && !handlerVal.equals(""))
      {
        servletRequest.setAttribute("removeMsgHandlerImage", "/em/images/deleteicon_enabled.gif");
	servletRequest.setAttribute("removeMsgHandlerClicked", "submitForm(form0,true,{event:\'deleteMsgHandler\'})");
      }
      else
	servletRequest.setAttribute("removeMsgHandlerImage", "/em/images/deleteicon_disabled.gif");

      handlerName = "precommitHandler";
      handlerVal = (String)handlerInfo.get(handlerName);
      servletRequest.setAttribute(handlerName, handlerVal);
      if(handlerVal != null && !handlerVal.equals(""))
      {
        servletRequest.setAttribute("removePrecommitHandlerImage", "/em/images/deleteicon_enabled.gif");
	servletRequest.setAttribute("removePrecommitHandlerClicked", "submitForm(form0,true,{event:\'deletePrecommitHandler\'})");
      }
      else
	servletRequest.setAttribute("removePrecommitHandlerImage", "/em/images/deleteicon_disabled.gif");

      // Parameters passed on to the next page.
      Hashtable params = new Hashtable();

      params.put("type",target_type);
      params.put("target",stream_target_name);
      params.put("event",APPLY_HANDLERS_EVENT);
      params.put("applyName", applyName);
      String url = URLUtil.getURL(baseURL, params);

      servletRequest.setAttribute("OKDest", url);
      // The cancel link is a relative URL back to the apply main page.
      servletRequest.setAttribute("CANCELDest","apply?event=applyMain&target="+stream_target_name+"&type="+target_type);
      servletRequest.setAttribute("TITLE",getPageTitle(info));
      servletRequest.setAttribute("WINDOW_TITLE", getWindowTitleText(info) + getPageTitle(info));
      servletRequest.setAttribute("loggedUser", getEMConnection(info).getUserName());
      servletRequest.setAttribute("generalDest", url);

      params = new Hashtable();

      params.put("type",target_type);
      params.put("target",stream_target_name);
      params.put("event",DML_ERROR_HANDLERS_EVENT);
      params.put("applyName", applyName);

      String dmlDest = URLUtil.getURL(baseURL, params);

      servletRequest.setAttribute("dmlErrorDest", dmlDest);
  }

  /**
   * Parameters page: handles the tag section toggles, passes every event to onSubmitForm for
   * saving, and keeps the same cached parameter list for display.
   */
  private void onApplyParamsPage (PageInfo info) throws AdminObjectException,IOException
  {
      String pageName = info.getFileName();
      HttpServletRequest servletRequest = info.getServletRequest();
      String eventParam = servletRequest.getParameter("event");
      String stream_target_name = servletRequest.getParameter("target");
      String target_type = servletRequest.getParameter("type");
      HttpSession session = servletRequest.getSession();

      ResourceBundle streamsMessageBundle =NLSUtil.getBundle(StreamsMsg.class.getName(),servletRequest);
      ResourceBundle applyMessageBundle =NLSUtil.getBundle(ApplyMsg.class.getName(),servletRequest);

      String applyName = servletRequest.getParameter("applyName");
      // The cached parameter list is fetched first so onSubmitForm and the page work on the same
      // object.
      ApplyParamsList applyParamsList = getApplyParamsListBean(info);

      if ((applyName == null) || applyName.equals(""))
         applyName = getApplyName(info);
      ApplyAdminObject adminObject =(ApplyAdminObject)getBean(info);

      String dispTag = servletRequest.getParameter("dispTag");

      // The tag section is closed unless dispTag says otherwise.
      if ((dispTag == null) || dispTag.equals(""))
	dispTag = "false";

      if (eventParam != null)
      {
      // Show and hide change the tag section only when the click came from the headTag section.
      if(eventParam.equals(HIDE_EVENT))
      {
        String source = servletRequest.getParameter("source");
	if(source.equals("headTag"))
	  dispTag = "false";
      }
      else if(eventParam.equals(SHOW_EVENT))
      {
        String source = servletRequest.getParameter("source");
	if(source.equals("headTag"))
	  dispTag = "true";
      }

         // onSubmitForm returns null after a successful save, so errors are shown only when a
         // non-empty table comes back.
         Hashtable errors = onSubmitForm(info);
         ResourceBundle messageBundle =NLSUtil.getBundle(DBObjectMsg.class.getName(),servletRequest);

         if( (errors != null) && (errors.size() > 0 ))
         {
             String titleText =
                 messageBundle.getString("DB_ERROR");
             errors.put("titleText", titleText);
             servletRequest.setAttribute("errors",	errors);
         }
      }

      // dispTag has to be set as a Boolean
      servletRequest.setAttribute("disclosedTag", new Boolean(dispTag));

      servletRequest.setAttribute("dispTag", dispTag);

      Hashtable params = new Hashtable();

      params.put("type", target_type);
      params.put("target", stream_target_name);
      params.put("event", APPLY_HANDLERS_EVENT);
      params.put("ctxType", "databases");
      params.put("applyName", applyName);
      params.put("dispTag", dispTag);

      String displayDest = URLUtil.getURL(baseURL, params);

      servletRequest.setAttribute("displayDest", displayDest);
      servletRequest.setAttribute("TITLE", getPageTitle(info));
      servletRequest.setAttribute("WINDOW_TITLE", getWindowTitleText(info) +
                                  getPageTitle(info));
      servletRequest.setAttribute("TARGET", stream_target_name);
      servletRequest.setAttribute("TYPE", target_type);

      // The same copy of the list is kept between submits.
      getTableDataSourceList(info).put("paramsList", applyParamsList);
      servletRequest.setAttribute("paramsList",applyParamsList);

  }

  private String getMainPageURL(PageInfo info, Hashtable params2) throws AdminObjectException,IOException
  {
      // Builds the absolute URL of the apply main page; when params2 is non-empty the apply name
      // and any info or error values are added, so {info=deletedApply} leads to the deleted
      // message on the main page.
      HttpServletRequest servletRequest = info.getServletRequest();

      String stream_target_name = servletRequest.getParameter("target");
      String target_type = servletRequest.getParameter("type");
      Hashtable params = new Hashtable();

      params.put("type",target_type);
      params.put("target",stream_target_name);
      params.put("event",APPLY_MAIN_EVENT);
      if(params2!=null && params2.size() > 0)
      {
        String applyName = servletRequest.getParameter("applyName");
        if ((applyName == null) || applyName.equals(""))
           applyName = getApplyName(info);
	params.put("applyName", applyName);

	if(params2.containsKey("info"))
        params.put("info", (String)params2.get("info"));
        if(params2.containsKey("error"))
        params.put("error", (String)params2.get("error"));
      }
      String url = URLUtil.getURL(baseURL,params);

      url = servletRequest.getContextPath()+url;
      return url;
  }

  private String getGenHandlersPageURL(PageInfo info, Hashtable params2)
    throws AdminObjectException,IOException
  {
      // Builds the absolute URL of the general handlers page; unlike the main page URL it always
      // carries the apply name, and info or error from params2 when present.
      HttpServletRequest servletRequest = info.getServletRequest();

      String stream_target_name = servletRequest.getParameter("target");
      String target_type = servletRequest.getParameter("type");
      Hashtable params = new Hashtable();

      params.put("type",target_type);
      params.put("target",stream_target_name);
      params.put("event",APPLY_HANDLERS_EVENT);
      String applyName = servletRequest.getParameter("applyName");
      if ((applyName == null) || applyName.equals(""))
	 applyName = getApplyName(info);
      params.put("applyName", applyName);

      if(params2!=null && params2.size() > 0)
      {
	if(params2.containsKey("info"))
        params.put("info", (String)params2.get("info"));
        if(params2.containsKey("error"))
        params.put("error", (String)params2.get("error"));
      }
      String url = URLUtil.getURL(baseURL,params);

      url = servletRequest.getContextPath()+url;
      return url;
  }

  /**
   * Two-phase confirmation: without conf the page shows a warning with a YES URL that repeats the
   * event plus conf=yes, and with conf=yes the action runs and the browser is redirected with an
   * info code.
   */
  private void onConfirmationPage(PageInfo info) throws AdminObjectException,IOException
  {
        String pageName = info.getFileName();
        HttpServletRequest servletRequest = info.getServletRequest();
        String eventParam = servletRequest.getParameter("event");
        String stream_target_name = servletRequest.getParameter("target");
        String target_type = servletRequest.getParameter("type");
	HttpSession session = servletRequest.getSession();

	ResourceBundle streamsMessageBundle =NLSUtil.getBundle(StreamsMsg.class.getName(),servletRequest);
	ResourceBundle applyMessageBundle =NLSUtil.getBundle(ApplyMsg.class.getName(),servletRequest);

	String applyName = servletRequest.getParameter("applyName");
        if ((applyName == null) || applyName.equals(""))
            applyName = getApplyName(info);
        String confParam = servletRequest.getParameter("conf");

        try
        {
	    // Title is set first so it is present even if the action below fails.
	    servletRequest.setAttribute("TITLE",getPageTitle(info));
	    if (confParam != null && !confParam.equals(""))
	    {
	        if(confParam.equals("yes"))
		{
		    if(eventParam.equals(DROP_APPLY_EVENT))
		    {
			// Drop and stop act through the main bean and return to the main page, whose
			// onMainPage turns deletedApply or stoppedApply into a message.
			ApplyMainBean applyMainBean = getApplyMainBean(info);
			applyMainBean.dropApply(applyName);

                        Hashtable params2 = new Hashtable();

	                params2.put("info", "deletedApply");
                        String gotoDest = getMainPageURL(info, params2);
			info.getServletResponse().sendRedirect(gotoDest);
		    }
		    else if( eventParam.equals(STOP_APPLY_EVENT) )
		    {
			ApplyMainBean applyMainBean = getApplyMainBean(info);
			applyMainBean.stopApply(applyName);

                        Hashtable params2 = new Hashtable();

	                params2.put("info", "stoppedApply");
                        String gotoDest = getMainPageURL(info, params2);
			info.getServletResponse().sendRedirect(gotoDest);
		    }
		    else if ( eventParam.equals(DELETE_DDL_HANDLER_EVENT))
		    {
			// Handler deletions return to the general handlers page with an info code naming the
			// deleted handler.
			ApplyAdminObject applyAdmObj = getAdminObject(info);
		        applyAdmObj.deleteHandler("ddlHandler");

                        Hashtable params2 = new Hashtable();

	                params2.put("info", "ddl_handler");
                        String gotoDest = getGenHandlersPageURL(info, params2);
			info.getServletResponse().sendRedirect(gotoDest);
                    } 
		    else if ( eventParam.equals(DELETE_MSG_HANDLER_EVENT))
		    {
			ApplyAdminObject applyAdmObj = getAdminObject(info);
		        applyAdmObj.deleteHandler("msgHandler");

                        Hashtable params2 = new Hashtable();

	                params2.put("info", "msg_handler");
                        String gotoDest = getGenHandlersPageURL(info, params2);
			info.getServletResponse().sendRedirect(gotoDest);
                    }
		    else if ( eventParam.equals(DELETE_PRECOMMIT_HANDLER_EVENT))
		    {
			ApplyAdminObject applyAdmObj = getAdminObject(info);
		        applyAdmObj.deleteHandler("precommitHandler");

                        Hashtable params2 = new Hashtable();

	                params2.put("info", "precommit_handler");
                        String gotoDest = getGenHandlersPageURL(info, params2);
			info.getServletResponse().sendRedirect(gotoDest);
                    }

		}
	    }
	    else
	    {
	        String oKURL = "";
                String cancelURL = "";

    		 // YES repeats the same event and apply process with conf=yes added.
    		 oKURL =
                 servletRequest.getContextPath()+
                        "/console/database/dist/streams/apply?conf=yes&event="
			+ eventParam +
                        "&applyName=" +
                        applyName +
                        "&target=" +
                        stream_target_name +
                        "&type=" +
                        target_type;

                // Cancel leads to the main page unless a handler deletion below points it at the
                // handlers page.
                cancelURL =  getMainPageURL(info, null);
	        ApplyMainBean applyMainBean = getApplyMainBean(info);

	        if(eventParam.equals(DROP_APPLY_EVENT))
		{
		    // Dropping is offered only for an apply process that is not enabled; an enabled one is
		    // sent to the error page with errorCode dropEnabled.
		    boolean bEnabled = applyMainBean.isEnabled(applyName);
		    if (!bEnabled)
		    servletRequest.setAttribute("CONFMSG", applyMessageBundle.getString("DELETE_APPLY_WARN"));
		    else
		    {
		       String url;
                       url = servletRequest.
                           getContextPath()+
                               "/console/database/dist/streams/apply?event=applyError&errorCode=dropEnabled&target="
                               +stream_target_name +
                               "&type=" +
                               target_type +
			       "&applyName=" +
			       applyName;

                       info.getServletResponse().sendRedirect(
                           info.getServletResponse().
                           encodeRedirectURL(url));
		    }
		}
		else if(eventParam.equals(STOP_APPLY_EVENT))
		     servletRequest.setAttribute("CONFMSG", applyMessageBundle.getString("STOP_APPLY_WARN"));
		else if (eventParam.equals(DELETE_DDL_HANDLER_EVENT))
                {
                    servletRequest.setAttribute("CONFMSG",
                        new MessageFormat(applyMessageBundle.getString("DELETE_DDL_HANDLER_WARN")).format(new Object[] {applyName}));

		    cancelURL = getGenHandlersPageURL(info, null);
                }
		else if (eventParam.equals(DELETE_MSG_HANDLER_EVENT))
                {
                    servletRequest.setAttribute("CONFMSG",
                        new MessageFormat(applyMessageBundle.getString("DELETE_MSG_HANDLER_WARN")).format(new Object[] {applyName}));

		    cancelURL = getGenHandlersPageURL(info, null);
                }
		else if(eventParam.equals(DELETE_PRECOMMIT_HANDLER_EVENT))
		    {
		    servletRequest.setAttribute("CONFMSG",
                        new MessageFormat(applyMessageBundle.getString("DELETE_PRECOMMIT_HANDLER_WARN")).format(new Object[] {applyName}));

		    cancelURL = getGenHandlersPageURL(info, null);
		}

		servletRequest.setAttribute("YES",oKURL);
                servletRequest.setAttribute("NO", cancelURL);
		servletRequest.setAttribute("MSGTYPE", "confirmation");

	    }
        }
        catch(Exception e)
        {
            // Errors return to the main page with errorInfo=conf, which onMainPage reads as a flag
            // to show the ERRORINFO text from the session.
            String url;
            String errorInfo = e.toString();

	    String errorSet = "conf";
            session.setAttribute("ERRORINFO", errorInfo);

            url = servletRequest.getContextPath()+"/console/database/dist/streams/apply?event=applyMain&errorInfo="
		    +errorSet+"&target="+stream_target_name+"&type="+target_type;

	    try
            {
                info.getServletResponse().sendRedirect(info.getServletResponse().encodeRedirectURL(url));
            }
            catch(Exception a)
            {
                if(s_log.isDebugEnabled())
		s_log.debug("Exception in setRequestAttributes() -> ", a);
            }
        }
  }

  /**
   * Main page setup: runs a start request, turns info and error codes into messages, sets links to
   * the other Streams pages, and registers the main table data source.
   */
  private void onMainPage(PageInfo info) throws AdminObjectException,IOException
  {
    String pageName = info.getFileName();
    HttpServletRequest servletRequest = info.getServletRequest();
    String eventParam = servletRequest.getParameter("event");
    String stream_target_name = servletRequest.getParameter("target");
    String target_type = servletRequest.getParameter("type");
    HttpSession session = servletRequest.getSession();

    ResourceBundle streamsMessageBundle =NLSUtil.getBundle(StreamsMsg.class.getName(),servletRequest);

    ResourceBundle applyMessageBundle =NLSUtil.getBundle(ApplyMsg.class.getName(),servletRequest);

    // On the main page getBean returns the ApplyMainBean.
    ApplyMainBean applyMainBean =(ApplyMainBean)getBean(info);

    String TTSLINK = servletRequest.getContextPath()+"/console/database/dist/streams/tts?event="+"replicateTTS"+"&previousPage="+APPLY_MAIN_EVENT+"&target="+stream_target_name+"&type="+target_type ;

    servletRequest.setAttribute("TTSLINK",TTSLINK);

    String action  = servletRequest.getParameter("action");
    String infoParam = servletRequest.getParameter("info");
    String error = servletRequest.getParameter("errorInfo");
    String errorSet = "";

    if ( (eventParam != null) )
    {
      // Actions here use the apply process selected in the main table.
      String applyName = getApplyName(info);

      // Start runs only when the current status is not ENABLED (compared ignoring case); otherwise
      // the alreadyRunning message is shown.
      if (eventParam.equals(START_APPLY_EVENT))
      {
	try
	{
	    String status = applyMainBean.getCurrentStatus(applyName);
	    if(!status.equalsIgnoreCase("ENABLED"))
	    {
		applyMainBean.startApply(applyName);

                Hashtable params = new Hashtable();

                infoParam = "startedApply";

                String gotoDest = getMainPageURL(info, params);
	    }
	    else
	      infoParam = "alreadyRunning";
	}
	catch(Exception e)
	{
	  // The error code conf makes the failure text read back from the session below.
	  error = "conf";
	  servletRequest.getSession().setAttribute("ERRORINFO", e.toString());
        }

      }
      // Data is reloaded on the main event and after a start, so the list shows the new status.
      if (eventParam.equals(APPLY_MAIN_EVENT) ||
          eventParam.equals(START_APPLY_EVENT) )
          applyMainBean.refreshData();

    }

    String messageText= "";
    if (infoParam != null && !infoParam.equals(""))
    {
      String applyName = servletRequest.getParameter("applyName");
      // Only a missing applyName falls back to the selection; an empty one is used as it is.
      if (applyName == null)
        applyName = getApplyName(info);

     if(infoParam.equals("paramsUpdated"))
     messageText = new MessageFormat(applyMessageBundle.getString("PARAMS_UPDATED")).format(new Object[]{applyName});
      if(infoParam.equals("paramsDefault"))
     messageText = new MessageFormat(applyMessageBundle.getString("PARAMS_DEFAULT")).format(new Object[]{applyName});
      if(infoParam.equals("handlersUpdated"))
      messageText =new MessageFormat(applyMessageBundle.getString("HANDLERS_UPDATED")).format(new Object[] {applyName});
      if(infoParam.equals("startedApply"))
      messageText =new MessageFormat(applyMessageBundle.getString("STARTED_APPLY")).format(new Object[] {applyName});
      if(infoParam.equals("alreadyRunning"))
      messageText =new MessageFormat(applyMessageBundle.getString("ALREADY_RUNNING_ERROR")).format(new Object[] {applyName});
      if(infoParam.equals("stoppedApply"))
      messageText = new MessageFormat(applyMessageBundle.getString("STOPPED_APPLY")).format(new Object[] {applyName});
      if(infoParam.equals("deletedApply"))
      messageText = new MessageFormat(applyMessageBundle.getString("DELETED_APPLY")).format(new Object[] {applyName});


      servletRequest.setAttribute("SUCC", messageText);
      // alreadyRunning is shown as information, the other codes as a normal success display.
      if(infoParam.equalsIgnoreCase("alreadyRunning"))
        servletRequest.setAttribute("display", "information");
      else
        servletRequest.setAttribute("display", "true");
    }


    String failText = "";

    if (error != null)
    {
       if(!(error.equals("")))
       {
          // Only the conf code reads the text from the session; any other non-empty code shows an
          // empty failure text.
          if(error.equals("conf"))
          {
	      failText = (String)servletRequest.getSession().getAttribute("ERRORINFO");
          }

          servletRequest.setAttribute("FAIL", failText);
	  servletRequest.setAttribute("display", "error");
       }
    }

    servletRequest.setAttribute(DEFAULT_BEAN,applyMainBean);

    // Links to the capture, propagation, queue, setup and remove pages of the same target.
    Hashtable params = new Hashtable();

    params.put("type",target_type);
    params.put("target",stream_target_name);
    params.put("event","captureMain");
    String capDest = URLUtil.getURL("/console/database/dist/streams/capture",params);

    capDest = servletRequest.getContextPath()+capDest;

    params = new Hashtable();

    params.put("type",target_type);
    params.put("target",stream_target_name);
    params.put("event","propagateMain");
    String propDest = URLUtil.getURL("/console/database/dist/streams/propagate",params);

    propDest = servletRequest.getContextPath()+propDest;

    String applyDest = getMainPageURL(info, null);

    params = new Hashtable();

    params.put("type",target_type);
    params.put("target",stream_target_name);
    params.put("otype","schema");
    params.put("objectType","QUEUE");
    String msgDest = URLUtil.getURL("/console/database/dist/streams/queue",params);

    msgDest = servletRequest.getContextPath()+msgDest;

//  Setup Streams Administration Page.
    params = new Hashtable();

    params.put("type",target_type);
    params.put("target",stream_target_name);
    params.put("event","configStrm");
    params.put("previousPage", "applyMain");
    String setupDest = URLUtil.getURL("/console/database/dist/streams/setup",params);

    setupDest = servletRequest.getContextPath()+setupDest;

// Remove Streams Administration  Page
    params = new Hashtable();

    params.put("type",target_type);
    params.put("target",stream_target_name);
    params.put("event", "removeStreams");
    params.put("backURL", "applyMain");
    String remDest = URLUtil.getURL("/console/database/dist/streams",params);

    remDest = servletRequest.getContextPath()+remDest;

    servletRequest.setAttribute("CAPTUREDEST", capDest);
    servletRequest.setAttribute("PROPAGATEDEST",propDest);
    servletRequest.setAttribute("APPLYDEST",applyDest);
    servletRequest.setAttribute("MSGDEST",msgDest);

    servletRequest.setAttribute("SETUPLINK", setupDest);
    servletRequest.setAttribute("REMOVELINK", remDest);


    // Registered so table requests with source applyUIDataSource find the main list.
    getTableDataSourceList(info).put("applyUIDataSource", applyMainBean.getApplyUIDataSource());

    servletRequest.setAttribute("WINDOW_TITLE", getWindowTitleText(info) + applyMessageBundle.getString("STRM_MSG"));

  }

  /**
   * Runs the selected errors, or all of them when doAll is set, and returns true if any call
   * reported success.
   */
  private boolean executeErrors(HttpServletRequest servletRequest,ApplyAdminObject adminObject,boolean doAll) throws AdminObjectException
  {
    if (s_log.isDebugEnabled())
      s_log.debug("ApplyController : executeErrors -> IN");
    int rowIndex =0;
    boolean allExec = false;

    // Running all returns the admin object's result at once, without the reload done below;
    // onApplyErrorsPage reloads the list afterwards.
    if(doAll)
    return adminObject.executeAllErrors();
    else
    {
      int[] rows = MultipleSelectionBean.getSelectedIndices(
                 new ServletRequestDataSet(servletRequest,
                          "errorList"));

      // Selected indices are relative to the visible page, so each is shifted by the list's
      // 1-based start index before the call.
      for(int index=0; index < rows.length; index++)
      {
	rowIndex = rows[index];

        ApplyErrorList errorList = adminObject.getErrorList(servletRequest.getParameter("target"), servletRequest.getParameter("type"));
        int startInd = errorList.getStartIndex();
        rowIndex = (startInd-1) + rowIndex;

        boolean status = adminObject.executeErrors(rowIndex);
        allExec = allExec || status;
      }
    }

    // Reloaded so the list reflects the errors after execution.
    adminObject.populateErrorList();
    if (s_log.isDebugEnabled())
      s_log.debug("ApplyController : executeErrors -> OUT");

    return allExec;
  }

  /**
   * Deletes the selected errors, or all of them when doAll is set, with the same index handling
   * and return rule as executeErrors.
   */
  private boolean deleteErrors(HttpServletRequest servletRequest,ApplyAdminObject adminObject,boolean doAll) throws AdminObjectException
  {
    if (s_log.isDebugEnabled())
      s_log.debug("ApplyController : deleteErrors -> IN");
    int rowIndex =0;
    boolean allDel =false;
    if(doAll)
      return adminObject.deleteAllErrors();
    else
    {
      int[] rows = MultipleSelectionBean.getSelectedIndices(
                 new ServletRequestDataSet(servletRequest,
                          "errorList"));

      for(int index=0; index < rows.length; index++)
      {
        rowIndex = rows[index];

	if (s_log.isDebugEnabled())
	  s_log.debug("ApplyController : executeErrors -> no "+rowIndex);
        ApplyErrorList errorList = adminObject.getErrorList(servletRequest.getParameter("target"), servletRequest.getParameter("type"));
        int startInd = errorList.getStartIndex();

        rowIndex = (startInd-1) + rowIndex;
        boolean status = adminObject.deleteErrors(rowIndex);
	allDel = allDel || status;
      }
    }

    adminObject.populateErrorList();
    if (s_log.isDebugEnabled())
      s_log.debug("ApplyController : deleteErrors -> OUT");
    return allDel;
  }

  /**
   * Writes every handler field of the modify form for one table and returns true if any
   * setDMLHandler call reported a change, in which case the handler list is reloaded.
   */
  private boolean editDmlErrorHandlers(HttpServletRequest servletRequest,ApplyAdminObject adminObject) throws AdminObjectException
  {
     String opName, schemaName, tableName;
     HandlerList handlerList =adminObject.getHandlerList();
     boolean bChanged = false;

     schemaName = servletRequest.getParameter ("schemaName");
     tableName = servletRequest.getParameter ("tableName");

     // The list is expected to hold one row per DML operation, four in all; column 0 gives the
     // operation name.
     for(int index=0;index<4;index++)
     {
       opName = (String)handlerList.getDataAt(index, 0);
       boolean bChangedD, bChangedE, bChangedGD, bChangedGE;
       // Each row has four fields named handlersList:<field>:<row>; the two flag arguments are N,N
       // for dmlHandler, N,Y for errorHandler, Y,N for generalDmlHandler and Y,Y for
       // generalErrorHandler.
       bChangedD = adminObject.setDMLHandler(schemaName,tableName,opName,servletRequest.getParameter("handlersList:"+"dmlHandler"+":"+index),"N","N");
       bChangedE = adminObject.setDMLHandler(schemaName,tableName,opName,servletRequest.getParameter("handlersList:"+"errorHandler"+":"+index),"N","Y");
       bChangedGD = adminObject.setDMLHandler(schemaName,tableName,opName,servletRequest.getParameter("handlersList:"+"generalDmlHandler"+":"+index),"Y","N");
       bChangedGE = adminObject.setDMLHandler(schemaName,tableName,opName,servletRequest.getParameter("handlersList:"+"generalErrorHandler"+":"+index),"Y","Y");

       if (s_log.isDebugEnabled())
       {
         s_log.debug ("ApplyController.editDmlErrorHandlers() -> opName : "+opName+",bChangedD:"+bChangedD+",bChangedE: "+bChangedE + " ,bChangedGD:"+bChangedGD+" ,bChangedGE:"+bChangedGE);
       }

       bChanged = bChanged || bChangedD || bChangedE || bChangedGD || bChangedGE;
     }
    if(bChanged)
     adminObject.populateHandlerList(schemaName,tableName);

     return bChanged;
  }

  private static boolean isApplyPage(String page)
  {
    // Page paths of this controller; sort and refresh use them to accept a pageName parameter only
    // when it names one of these pages.
    String[] pages = { APPLY_MAIN_PAGE, APPLY_DETAILS_PAGE, QUEUE_STATS_PAGE,
                       COORD_STATS_PAGE, READER_STATS_PAGE, SERVER_STATS_PAGE,
                       CONFIRMATION_PAGE, ERROR_PAGE, SERVER_DETAILS_PAGE,
                       APPLY_PARAMS_PAGE, APPLY_HANDLERS_PAGE, DML_ERROR_HANDLERS_PAGE,
                       ADD_DML_ERROR_HANDLERS_PAGE, MODIFY_HANDLERS_PAGE, APPLY_ERRORS_PAGE,
                       VIEW_ERROR_LCRS_PAGE, COMPARE_VAL_PAGE };
    for (int i = 0; i < pages.length; i++)
    {
      if (pages[i].equals(page))
        return true;
    }
    return false;
  }

  /**
   * Returns the apply name of the row selected in the main table, or null when no row is selected.
   */
  private String getApplyName(PageInfo info) throws AdminObjectException
  {
    String applyName = null;
    ApplyMainBean applyMainBean = getApplyMainBean(info);
    if (applyMainBean != null)
    {
      int nSel = getSelectedIndex(info, "applyUIDataSource");
      if (nSel >= 0)
        applyName = applyMainBean.getApplyName(nSel);
    }
    return applyName;
  }

  /**
   * Validates one numeric parameter and, if invalid, stores a formatted message under the
   * parameter name. MAXIMUM_SCN, TIME_LIMIT, TRANSACTION_LIMIT and TXN_LCR_SPILL_THRESHOLD accept
   * a positive number or INFINITE; STARTUP_SECONDS accepts 0, a positive number or INFINITE; all
   * others need a positive number.
   */
  private void posIntegerCheck(String strParamName, String strParamVal, Hashtable errors, HttpServletRequest request)
  {
      boolean bisBad = true;
      String errorCode = "ENTER_POS_INT";

       if ( strParamName.equalsIgnoreCase("MAXIMUM_SCN") ||
           strParamName.equalsIgnoreCase("TIME_LIMIT") ||
           strParamName.equalsIgnoreCase("TRANSACTION_LIMIT") ||
           strParamName.equalsIgnoreCase("TXN_LCR_SPILL_THRESHOLD") )
           errorCode = "POSINT_OR_INFINITE";

       else if( strParamName.equalsIgnoreCase("STARTUP_SECONDS"))
            errorCode = "POSINT_OR_0_INFINITE";

       if(errorCode.equalsIgnoreCase("POSINT_OR_INFINITE") || errorCode.equalsIgnoreCase("POSINT_OR_0_INFINITE"))
       {
            // INFINITE passes without parsing, compared ignoring case.
            if(strParamVal.equalsIgnoreCase("INFINITE"))
             bisBad = false;
       }

       if(bisBad)
       {
           try
	   {
                long num = Long.parseLong(strParamVal);

		// Zero is allowed for STARTUP_SECONDS and TRACE_LEVEL; for PARALLELISM "0" fails with
		// ENTER_POS_INT, while "5" passes.
		if(errorCode.equalsIgnoreCase("POSINT_OR_0_INFINITE") || strParamName.equals("TRACE_LEVEL") )
		{
		    if( num >= 0 )
		     bisBad = false;
		}
		else
		{
                    if(num > 0 )
                     bisBad = false;
 		}

	   }
	  catch( NumberFormatException nfe )
	  {
		bisBad = true;
	  }
	}

        if(bisBad)
        {
	    // Messages come from the capture bundle and are keyed by parameter name, so each parameter
	    // carries at most one error.
	    ResourceBundle messageBundle =NLSUtil.getBundle(CaptureMsg.class.getName(),request);
            Format formatter = new MessageFormat(messageBundle.getString(errorCode));
            String message = formatter.format (new Object[] {strParamName});
            errors.put(strParamName, message);
        }
  }

  /**
   * Set the message text for the error page
   */
   public void setErrorMessage(HttpServletRequest request, String infoStr, String type, String title, Hashtable errors, String errorKey)
   {
	// Places the title under titleText and the message under the given key, then publishes the
	// table and message type to the page.
	errors.put("titleText",	title);
	errors.put(errorKey,infoStr);

	request.setAttribute("messageType",type);
 	request.setAttribute("errors", errors);
   }

  /**
   * Navigate between sub-steps
   */
  protected String onEvent(String event, PageInfo info)
    throws ServletException, IOException
  {
    if (s_log.isDebugEnabled())
      s_log.debug("ApplyController.onEvent() " + event);
    // Start maps to the main page, where onMainPage performs the start.
    if (event.equals(APPLY_MAIN_EVENT) || event.equals(START_APPLY_EVENT) )
      return APPLY_MAIN_PAGE;
    else if ( event.equals(DELETE_DDL_HANDLER_EVENT) ||
	      event.equals(DELETE_MSG_HANDLER_EVENT) || 
	      event.equals(DELETE_PRECOMMIT_HANDLER_EVENT) )
      return CONFIRMATION_PAGE;
    else if (event.equals(STOP_APPLY_EVENT) ||
	     event.equals(DROP_APPLY_EVENT))
      return CONFIRMATION_PAGE;
    else if (event.equals(ERROR_EVENT))
      return ERROR_PAGE;
    else if (event.equals(APPLY_DETAILS_EVENT) ||
             event.equals(FILTER_DATA) ||
             event.equals(VIEW_TYPE_EVENT) )
      return APPLY_DETAILS_PAGE;
    else if (event.equals(QUEUE_STATS_EVENT))
      return QUEUE_STATS_PAGE;
    else if (event.equals(COORD_STATS_EVENT))
      return COORD_STATS_PAGE;
    else if (event.equals(READER_STATS_EVENT))
      return READER_STATS_PAGE;
    else if (event.equals(SERVER_STATS_EVENT))
      return SERVER_STATS_PAGE;
    else if (event.equals(SERVER_DETAILS_EVENT))
      return SERVER_DETAILS_PAGE;
    else if (event.equals(APPLY_PARAMS_EVENT) || event.equals(SHOW_EVENT) ||
                    event.equals(HIDE_EVENT) || event.equals(APPLY_EVENT) ||
                    event.equals(REVERT_EVENT) ||event.equals(RESTORE_DEFAULTS_EVENT) )
      return APPLY_PARAMS_PAGE;
    else if (event.equals(APPLY_HANDLERS_EVENT))
      return APPLY_HANDLERS_PAGE;
    else if (event.equals(DML_ERROR_HANDLERS_EVENT))
      return DML_ERROR_HANDLERS_PAGE;
    else if (event.equals(ADD_DML_ERROR_HANDLERS_EVENT) || event.equals(SEARCHTABLES_EVENT))
      return ADD_DML_ERROR_HANDLERS_PAGE;
    else if (event.equals(MODIFY_HANDLERS_EVENT)||
                event.equals(ADD_HANDLERS_EVENT)||
		event.equals(EDIT_HANDLERS_EVENT) ||
		event.equals(DELETE_HANDLERS_EVENT))
      return MODIFY_HANDLERS_PAGE;
    else if (event.equals(APPLY_ERRORS_EVENT) ||  event.equals(EXECUTE_ERROR_EVENT) ||
                      event.equals(DELETE_ERROR_EVENT) ||  event.equals(EXECUTE_ALL_ERRORS_EVENT) ||
		      event.equals(DELETE_ALL_ERRORS_EVENT))
      return APPLY_ERRORS_PAGE;
    else if(event.equals(VIEW_ERROR_LCRS_PROGRESS_EVENT))
    {
      // Progress event: prepares the LCR load for one error row and forwards to the progress page
      // instead of returning a page path.
      HttpServletRequest servletRequest = info.getServletRequest();

      try{
      ProcessingCode pc = new ProcessingCode();
      String rowNum = servletRequest.getParameter("rowNum");
      String applyName = servletRequest.getParameter("applyName");
      ApplyAdminObject adminObject = getAdminObject(info);

      ResourceBundle messageBundle =NLSUtil.getBundle(ApplyMsg.class.getName(),servletRequest);

      // rowNum must be a number, because it is parsed here.
      pc.setMsgNum(Integer.parseInt(rowNum));
      pc.setPageInfo(info);
      pc.setAdminObject(adminObject);

      // One step named like the ProcessingCode method createLCRList, with empty messages apart
      // from the header.
      ProcessBean pb = new ProcessBean();

      pb.setProcessingObject((Object)pc);
      pb.setPrimaryMessage("");
      pb.addStep("createLCRList", "");

      pb.setPageHeader(messageBundle.getString("PROGRESS_MSG"));
      pb.setSecondaryMessage("");

      String target = servletRequest.getParameter("target");
      String type = servletRequest.getParameter("type");
      Hashtable params = new Hashtable();
      params.put("type",type);
      params.put("target",target);
      params.put("event",VIEW_ERROR_LCRS_EVENT);
      params.put("applyName", applyName);
      params.put("rowNum", rowNum);

      String url = URLUtil.getURL(baseURL,params);
      // Return URL goes to the viewLCRs event with the same rowNum, which tells the LCR page to
      // take the newly loaded list.
      pb.setReturnURL(servletRequest.getContextPath() + "/console/database/dist/streams/apply?event="+VIEW_ERROR_LCRS_EVENT+"&applyName="+applyName+"&rowNum="+rowNum+"&type="+type+"&target="+target);

      pb.setSelectedGlobalTabOrButton("targets");
      pb.setSelectedGlobalHeader("allTargets");
      pb.storeData(servletRequest);

      // The page forward is set here and null is returned, so the progress page is shown instead
      // of a page path from this method.
      setPageForward( info, ProgressPageUtils.getPageForwardForProgressPage( servletRequest, pb));
      }
      catch(AdminObjectException aoe)
      {
        if (s_log.isDebugEnabled())
          s_log.debug("Exception in getUIXDataSource() -> ", aoe);
        String errorInfo = aoe.toString();
        servletRequest.getSession().setAttribute("ERRORINFO", errorInfo);

        String target = servletRequest.getParameter("target");
        String type = servletRequest.getParameter("type");
        String url =
            servletRequest.
                getContextPath()+
                    "/console/database/dist/streams/apply?event=applyError&target="+target+"&type="+type;

        url = servletRequest.
            getContextPath()+
                "/console/database/dist/streams/apply?event=applyError&target="+target+"&type="+type;

        try
        {
            info.getServletResponse().sendRedirect(
                info.getServletResponse().
                encodeRedirectURL(url));
        }
        catch (Exception a)
        {
            if (s_log.isDebugEnabled())
                s_log.debug("Exception in setRequestAttributes() -> ", a);
        }
      }
      return null;
    }
    else if(event.equals(VIEW_ERROR_LCRS_EVENT))
      return VIEW_ERROR_LCRS_PAGE;
    else if(event.equals(COMPARE_VAL_EVENT))
      return COMPARE_VAL_PAGE;
    else if (event.equals(SORT_EVENT))
    {
      HttpServletRequest servletRequest = info.getServletRequest();
      String pageName = servletRequest.getParameter("pageName");
      // Sorting stays on the named page when it belongs to this controller; otherwise the
      // superclass result is used.
      if (pageName != null && !pageName.equals("") && isApplyPage(pageName))
      {
        super.handleSort(info);
        return pageName;
      }
      else
      return super.handleSort(info);
    }
    return super.onEvent(event, info);
  }

  /** Refresh the Statistics data */
  protected String onRefreshStatistics(PageInfo info)
  {
    // Refresh choices are set before anything else, so they are present even on failure.
    setupRefreshChoices(info);

    String pageName = null;
    HttpServletRequest servletRequest = info.getServletRequest();

    try
    {
       String pageParam = servletRequest.getParameter("pageName");
       ApplyAdminObject applyAdmObj = getAdminObject(info);

       // Pages in the list without a statistics bean are returned without any refresh.
       if ((pageParam != null) && !pageParam.trim().equals("") && isApplyPage(pageParam))
       {
         pageName = pageParam;
         if(pageName.equals(QUEUE_STATS_PAGE))
            applyAdmObj.refreshStatsBean();
         else if(pageName.equals(COORD_STATS_PAGE))
            applyAdmObj.refreshCoordStatsBean();
         else if(pageName.equals(READER_STATS_PAGE))
            applyAdmObj.refreshReaderStatsBean();
         else if(pageName.equals(SERVER_STATS_PAGE))
            applyAdmObj.refreshServerStatsBean();
         else if(pageName.equals(SERVER_DETAILS_PAGE))
            applyAdmObj.refreshServerDetailsBean();
       }

      if (s_log.isDebugEnabled())
        s_log.debug(" #### ApplyController:onRefreshStatistics() : currentPage: "+pageName);

    }
    catch(Exception e)
    {
      if (s_log.isDebugEnabled())
        s_log.debug("Exception in getUIXDataSource() -> ", e);
      String errorInfo = e.toString();
      servletRequest.getSession().setAttribute("ERRORINFO", errorInfo);
      String target = servletRequest.getParameter("target");
      String type = servletRequest.getParameter("type");
      String url =
          servletRequest.getContextPath()+
              "/console/database/dist/streams/apply?event=applyError&target="
              + target + "&type=" + type;

      url = servletRequest.getContextPath()+
              "/console/database/dist/streams/apply?event=applyError&target="
              + target + "&type=" + type;

      try
      {
          info.getServletResponse().sendRedirect(
              info.getServletResponse().encodeRedirectURL(url));
      }
      catch (Exception a)
      {
          if (s_log.isDebugEnabled())
              s_log.debug("Exception in setRequestAttributes() -> ", a);
      }
    }
    return pageName;
  }

  /** Sets the request attributes for the refresh choice */
  protected void setupRefreshChoices(PageInfo info)
  {
        HttpServletRequest servletRequest = info.getServletRequest();
        String refreshHomeStr = servletRequest.getParameter("refreshHome");
        if (refreshHomeStr == null)
        {
          servletRequest.setAttribute("refreshHomeSelected", REAL_TIME_MANUAL);
          servletRequest.setAttribute("autoHomeRefresh", "false");
        }
        else
        {
          servletRequest.setAttribute("refreshHomeSelected", refreshHomeStr);
    	  servletRequest.setAttribute("autoHomeRefresh",
              REAL_TIME_MANUAL.equals(refreshHomeStr) ? "false" : "true");
    	}
  }

  /** Returns the help topic key for the page currently being displayed */
  public String getHelpTopic(PageInfo info)
  {
      String target = null;
      String pageName = info.getFileName();

      if (pageName.equals(APPLY_MAIN_PAGE))
        target = "strms_cs_apply_page";
      else if ( pageName.equals(APPLY_PARAMS_PAGE))
	target= "strms_cs_apply_edit";
      else if(pageName.equals(APPLY_DETAILS_PAGE))
	target= "strms_cs_apply_details";
      else if( pageName.equals(QUEUE_STATS_PAGE))
	      target = "strms_cs_apply_stats_queue";
      else if (pageName.equals (READER_STATS_PAGE))
	      target = "strms_cs_apply_stats_reader";
      else if (pageName.equals (COORD_STATS_PAGE))
	      target = "strms_cs_apply_stats_coordinator";
      else if (pageName.equals (SERVER_STATS_PAGE))
	      target = "strms_cs_apply_stats_server";
      else if( pageName.equals (SERVER_DETAILS_PAGE))
	      target = "strms_cs_apply_server_details";
      else if (pageName.equals (APPLY_HANDLERS_PAGE))
	      target = "strms_cs_apply_handlers_gen";
      else if (pageName.equals(DML_ERROR_HANDLERS_PAGE))
	      target = "strms_cs_apply_handlers_dml";
      else if (pageName.equals(ADD_DML_ERROR_HANDLERS_PAGE))
	      target = "strms_cs_apply_handler_add";
      else if (pageName.equals(APPLY_ERRORS_PAGE))
	      target = "strms_cs_apply_errors";
      else if (pageName.equals(VIEW_ERROR_LCRS_PAGE))
	      target = "strms_cs_apply_errors_view";
      else if (pageName.equals(COMPARE_VAL_PAGE))
	      target = "strms_cs_apply_errors_compare";
      else if(pageName.equals(CONFIRMATION_PAGE))
      {
        HttpServletRequest servletRequest = info.getServletRequest();
        String eventParam = servletRequest.getParameter("event");
        if(eventParam.equals(STOP_APPLY_EVENT))
                target = "strms_cs_apply_stop_confirm";
        else if(eventParam.equals(DROP_APPLY_EVENT))
                target = "strms_cs_apply_delete_confirm";
      }
      else if(pageName.equals(MODIFY_HANDLERS_PAGE))
	      target = "strms_cs_apply_handlers_manage";
      else  return null;

      return target;
  }

  /**
   * Returns the parameter list of the apply process, cached per user and apply name and populated
   * on first creation; any failure is logged and null is returned.
   */
  public ApplyParamsList getApplyParamsListBean(PageInfo info)
 {
   HttpServletRequest request = info.getServletRequest();
   String applyName = request.getParameter("applyName");
   ApplyParamsList applyParamsList = null;

   try{
     if ((applyName == null) || applyName.equals(""))
       applyName = getApplyName(info);
     applyParamsList = (ApplyParamsList) getCachedObject(info, "ApplyParamsList" + "_" + getEMConnection(info).getUsername() + "_" + applyName);
     if (applyParamsList == null)
     {
       applyParamsList = new ApplyParamsList(getEMConnection(info),applyName,NLSUtil.getClientLocale(request));
       applyParamsList.populateList();
       setCachedObject(info, "ApplyParamsList" + "_" + getEMConnection(info).getUsername() + "_" + applyName, applyParamsList);
     }
     applyParamsList.setLocale(NLSUtil.getClientLocale(request));

   }
   catch (Exception e)
   {
     if (s_log.isDebugEnabled())
      s_log.debug("Exception creating ApplyParamsList :: getApplyParamsListBean method " + e.toString());
   }
   return applyParamsList;
  }

  /**
   * Handles form submits of the parameters page, named by the pageName parameter, and passes every
   * other page to the superclass. Returns null after a successful save, otherwise a table of
   * errors, empty when nothing failed.
   */
  public  Hashtable onSubmitForm(PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();
    String pageName = request.getParameter("pageName");

    String event = request.getParameter("event");
    Hashtable errors = new Hashtable();

    ResourceBundle streamsMessageBundle = NLSUtil.getBundle(StreamsMsg.class.getName(),request);
    ResourceBundle applyMessageBundle = NLSUtil.getBundle(ApplyMsg.class.getName(),request);

    ResourceBundle messageBundle =NLSUtil.getBundle(DBObjectMsg.class.getName(),request);

    if(pageName.equals(APPLY_PARAMS_PAGE) )
    {
        ApplyParamsList applyParamsList = getApplyParamsListBean(info);
	String lengthParam = request.getParameter("paramsList.length");
        // Without paramsList.length the form is taken to hold 25 rows.
        int rowcount =25;
        if(lengthParam != null)
	{
           rowcount = Integer.parseInt (lengthParam);
	}

	// Start index is 1-based, so it is lowered by one; with start 26 the submitted rows 0 to 24
	// land on list rows 25 to 49, skipping any at or past the row count.
	int startIndx = applyParamsList.getStartIndex();
	startIndx -=1;

	int totalSize = applyParamsList.getRowCount();

        for(int i=0; i< rowcount; i++)
        {
	  // Submitted values are copied into column 1 for every event, before the event decides
	  // whether to save, restore or revert.
	  String paramValue =request.getParameter("paramsList:"+"paramValueIndex"+":"+i);
	  int setIndx = i + startIndx;

	  if(setIndx < totalSize)
	  applyParamsList.setData(setIndx, 1, paramValue);

        }
	String gtag = request.getParameter("applyTag");
	if(gtag != null && ! gtag.equals(""))
	{
	    applyParamsList.setApplyTag(gtag);
	}

        // Saving happens only when validation finds no errors; the parameter and tag updates add
        // up their results, and a total of 0 shows NO_CHANGES_MADE instead of PARAMS_UPDATED.
        if (event.equals(APPLY_EVENT))
        {
          errors = validateApplyParams(info);

          int result = 0;

          if( errors.size() <= 0)
          {
            result = applyParamsList.updateParamsList(errors);
            result += applyParamsList.updateApplyTag(errors);

	    try
	    {
	      // The list is reloaded after saving so it shows the stored values; a reload failure is
	      // reported as an error.
	      applyParamsList.populateList();
	    }
	    catch(Exception e)
	    {
	      errors.put(streamsMessageBundle.getString("ERROR"),e.toString());
            }
          }
          if(errors.size() <=0 )
          {
            // Message is shown only if the update succeeded
            String key = "PARAMS_UPDATED";
            if(result ==0)
            key = "NO_CHANGES_MADE";
            String text = applyMessageBundle.getString(key);
            Format formatter = new MessageFormat(text);
            text = formatter.format (new Object[] {applyParamsList.getApplyName() });

            Hashtable infoT= new Hashtable();
            infoT.put("titleText", messageBundle.getString("INFORMATION"));
            infoT.put("mainText",text);
            request.setAttribute("info",infoT);
            // null tells the caller that the save succeeded.
            errors = null;
          }
        }
        else if(event.equals(RESTORE_DEFAULTS_EVENT))
        {
          // Restoring defaults returns the errors table even on success, where it is empty.
          applyParamsList.restoreDefaultParams(errors);
	  try
	  {
	    applyParamsList.populateList();
          }
	  catch(Exception e)
	  {
	    errors.put(streamsMessageBundle.getString("ERROR"),e.toString());
          }
          if(errors.size() <=0 )
          {
            // Message is shown only if restoring the defaults succeeded
            String text = applyMessageBundle.getString("PARAMS_DEFAULT");
            Format formatter = new MessageFormat(text);
            text = formatter.format (new Object[] {applyParamsList.getApplyName() });

            Hashtable infoT= new Hashtable();
            infoT.put("titleText",messageBundle.getString("INFORMATION"));
            infoT.put("mainText",text);
            request.setAttribute("info",infoT);
          }
        }



        else if(event.equals(REVERT_EVENT))
          applyParamsList.revertToOriginal();



       return errors;
    }

    return super.onSubmitForm(info);
}



  /**
   * Checks every row of the cached parameter list: PARALLELISM must be a positive number,
   * COMMIT_SERIALIZATION FULL or NONE, the four flag parameters Y or N, and other names not
   * starting with an underscore go through posIntegerCheck.
   */
  private Hashtable validateApplyParams(PageInfo info)
  {
    Hashtable errors = new Hashtable();
    HttpServletRequest request = info.getServletRequest();

    ResourceBundle streamsMessageBundle =NLSUtil.getBundle(StreamsMsg.class.getName(),request);
    ResourceBundle captureMessageBundle =NLSUtil.getBundle(CaptureMsg.class.getName(),request);
    ResourceBundle messageBundle =NLSUtil.getBundle(ApplyMsg.class.getName(),request);

    ApplyParamsList applyParamsList = getApplyParamsListBean(info);
    String applyName = applyParamsList.getApplyName();


    for( int j = 0; j < (applyParamsList.getRowCount()); j++)
    {
       String paramName = (String)applyParamsList.getDataAt(j, 0);
       String paramVal = (String) (applyParamsList.getDataAt(j, 1));
	if (paramName.equalsIgnoreCase("PARALLELISM"))
        {
            posIntegerCheck(paramName, paramVal, errors, request);
        }
	else if (paramName.equalsIgnoreCase ("COMMIT_SERIALIZATION"))
        {
            if (!(paramVal.equalsIgnoreCase("FULL") ||
	         paramVal.equalsIgnoreCase("NONE") ))
	     {
                 Format formatter = new MessageFormat(messageBundle.getString("FULL_OR_NONE"));
                 String text = formatter.format (new Object[] {paramName});
                 errors.put(paramName, text);
           }
	}
        else if( paramName.equals("WRITE_ALERT_LOG") ||
	     paramName.equals("DISABLE_ON_LIMIT") ||
	     paramName.equals("DISABLE_ON_ERROR") ||
             paramName.equals("ALLOW_DUPLICATE_ROWS") )
	{
		if( !(paramVal.equalsIgnoreCase("Y") || paramVal.equalsIgnoreCase("N") ))
                 {
                     Format formatter = new MessageFormat(captureMessageBundle.getString("Y_OR_N"));
                     String text = formatter.format (new Object[] {paramName});
                     errors.put(paramName, text);
                 }
	}
        else
	{
		// Names starting with an underscore are not checked.
		if (!paramName.startsWith("_"))
                    posIntegerCheck(paramName, paramVal, errors, request);
	}
    }
    return errors;
  }

}
