/*
 * Routes top-consumer page events to handlers that enable or disable SQL trace, turn statistics
 * aggregation on or off, show trace-file viewing instructions and change the view or refresh
 * choice. Subclasses supply data sources, selection counting, reload and page destinations through
 * the abstract hooks. Enabling or disabling trace through the trace pages takes two requests: the
 * submit event runs the data source and redirects to a status event, which reads, resets and
 * reports the data source status. Actions that end in a redirect put their message in the session
 * under pageForwardInfo or pageForwardErrors, because request attributes would not outlive the
 * redirect.
 */
package oracle.sysman.db.adm.inst;

import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.db.adm.BaseController;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.perf.bean.cnsmr.SQLTraceEnableDataSource;
import oracle.sysman.emo.perf.bean.cnsmr.TopConsumers;
import oracle.sysman.emo.rac.perform.cnsmr.RacTopConsumers;
import oracle.sysman.emo.rac.perform.cnsmr.SQLTraceDisableDataSource;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

public abstract class ConsumerController extends BaseController
{
  /**
   * Page names returned to the caller as the next view; the enable and view pages sit under the
   * instance consumer path, the disable page under the rac path.
   */
  protected      static String SQL_TRACE_ENABLE_JSP          = "/database/instance/consumer/SQLTraceEnable";

  protected      static String SQL_TRACE_DISABLE_JSP          = "/rac/perform/consumer/SQLTraceDisable";

  protected      static String SQL_TRACE_FILE_VIEW_JSP       = "/database/instance/consumer/viewSQLTrace";

  /**
   * Set only by parsePageKey, which falls back to 0 when the pageKey parameter is absent or not a
   * whole number.
   */
  protected      int m_pageKey                 = 0;

  /**
   * True from onEnableSQLTrace until the enable is submitted or cancelled.
   */
  protected      boolean isEnablePage              = false;

  /**
   * True from loadDisableSQLTracePage until the disable is submitted or cancelled.
   */
  protected      boolean isDisablePage             = false;

  /**
   * Filled on the first getTopConsBundle call using that call's request, then reused for every
   * later call on this instance.
   */
  protected      ResourceBundle m_topConsBundle            = null;

  /**
   * Filled on the first getDBObjectBundle call using that call's request, then reused for every
   * later call on this instance.
   */
  protected      ResourceBundle m_dbObjectBundle           = null;

  /* Category for logging */
  protected static final Category m_log                = Category.getInstance("em.db.adm.inst");

  /**
   * The return value is used as the next page by the status, view-choice and refresh-choice
   * handlers; elsewhere it is called only to refresh data and its result is discarded.
   */
  protected abstract String onReload(PageInfo pi);
  protected abstract String getDefaultPage(PageInfo pi);
  /**
   * Returns how many rows are selected; callers treat 0 as no selection, and onViewSQLTraceFile
   * needs exactly 1.
   */
  protected abstract int updateSelection(PageInfo pi);
  protected abstract String getRefreshChoice(PageInfo pi);
  protected abstract void setRefreshChoice(PageInfo pi, String refreshChoice);
  /**
   * onCancelDisableSQLTrace and onFinishDisableSQLTrace cast the result to RacTopConsumers, so
   * with those events any other type throws ClassCastException.
   */
  protected abstract TopConsumers getConsumerDS(PageInfo pi);
  protected abstract SQLTraceEnableDataSource getSQLTraceEnableDataSource(PageInfo pi);
  protected abstract SQLTraceDisableDataSource getSQLTraceDisableDataSource(PageInfo pi);
  /**
   * Redirect destination used after every action that reports its outcome through the session.
   */
  protected abstract String getRefreshDest(PageInfo pi);
  protected abstract String getStatAggrAdminURL(PageInfo pi);

  /**
   * Matches evt against fixed event names with equals, so a null evt throws NullPointerException.
   * Returns the next page name, or null when the handler has set a PageForward instead.
   */
  public String handleConsumerEvent(String evt, PageInfo pi)
  {
    if (evt.equals("enableSQLTrace"))
      return onEnableSQLTrace(pi);
    else if (evt.equals("disableSQLTrace"))
      return onDisableSQLTrace(pi);
    else if (evt.equals("viewSQLTraceFile"))
      return onViewSQLTraceFile(pi);
    else if (evt.equals("doEnableSQLTrace"))
      return onDoEnableSQLTrace(pi);
    else if (evt.equals("cancelEnableSQLTrace"))
      return onCancelEnableSQLTrace(pi);
    else if (evt.equals("displayEnableSQLTraceStatus"))
      return onDisplayEnableSQLTraceStatus(pi);
    else if (evt.equals("loadDisableSQLTracePage"))
      return loadDisableSQLTracePage(pi);
    else if (evt.equals("doDisableSQLTrace"))
      return doDisableSQLTrace(pi);
    else if (evt.equals("finishDisableSQLTrace"))
      return onFinishDisableSQLTrace(pi);
    else if (evt.equals("cancelDisableSQLTrace"))
      return onCancelDisableSQLTrace(pi);
    else if (evt.equals("enableStatAggr"))
      return onEnableStatAggr(pi);
    else if (evt.equals("disableStatAggr"))
      return onDisableStatAggr(pi);
    else if (evt.equals("statAggrAdmin"))
      return onStatAggrAdmin(pi);
    else if (evt.equals("changeViewChoice"))
      return onChangeViewChoice(pi);
    else if (evt.equals("changeRefreshChoice"))
      return onChangeRefreshChoice(pi);
    else //invalid event
    {
      if (m_log.isEnabledFor(Priority.ERROR))
        m_log.debug("RacTopConsumersController.handleConsumerEvent: " +
                    "event = " + evt + "was not valid, returning null page");
    }

    // An unknown event also returns null, so the caller gets neither a page nor a forward.
    return null;
  }

  /**
   * Reloads the data first, discarding the page onReload returns, then counts the selection; with
   * nothing selected it redirects with a warning instead of opening the enable page.
   */
  protected String onEnableSQLTrace(PageInfo pi)
  {
    HttpServletRequest servReq = pi.getServletRequest();

    /*
     * get top consumers field
     */
    onReload(pi);

    /*
     * update table selection
     */
    int numSelected = updateSelection(pi);

    if (numSelected == 0)
    {
      return showNoSelectionWarning(pi);
    }

    /*
     * enable SQL trace page
     */
    servReq.setAttribute("SQLTraceDataSourceBean", getSQLTraceEnableDataSource(pi));
    // The enable page receives the current request URI as topDest.
    servReq.setAttribute("topDest", servReq.getRequestURI());

    Help.setHelpTopic(servReq,
                      "oemdba_consens_top_consumers_enable_sql_trace_page");

    isEnablePage = true;

    return (SQL_TRACE_ENABLE_JSP);

  }

  /**
   * First half of the two-step enable: runs the data source, then redirects to
   * displayEnableSQLTraceStatus, which reads the status that execute leaves behind.
   */
  protected String onDoEnableSQLTrace(PageInfo pi)
  {

    HttpServletRequest servReq = pi.getServletRequest();

    onSubmitForm(pi);

    SQLTraceEnableDataSource sqlTraceDS = getSQLTraceEnableDataSource(pi);
    sqlTraceDS.execute();

    String target = servReq.getParameter("target");
    String type = servReq.getParameter("type");
    String refreshChoice = servReq.getParameter("refreshChoice");
    String pageKey = servReq.getParameter("pageKey");

    // A missing pageKey or pageNum becomes empty so the URL carries "pageKey=" rather than the
    // text "null"; target, type and refreshChoice get no such default and would appear as "null".
    if (pageKey == null)
        pageKey = "";

    String pageNum = servReq.getParameter("pageNum");
    
    if (pageNum == null)
        pageNum = "";

    // Values are appended without encoding, e.g. URI /x with target db1, type t, refreshChoice
    // RT_MAN, pageKey 2 and no pageNum gives
    // "/x?event=displayEnableSQLTraceStatus&target=db1&type=t&refreshChoice=RT_MAN&pageKey=2&pageNum=".
    StringBuffer anUrl = new StringBuffer("");
    anUrl.append(servReq.getRequestURI());
    anUrl.append("?event=displayEnableSQLTraceStatus&target=");
    anUrl.append(target);
    anUrl.append("&type=");
    anUrl.append(type);
    anUrl.append("&refreshChoice=");
    anUrl.append(refreshChoice);
    anUrl.append("&pageKey=");
    anUrl.append(pageKey);
    anUrl.append("&pageNum=");
    anUrl.append(pageNum);

    isEnablePage = false;

    // Null is returned because the PageForward, not a page name, picks what the user sees next.
    setPageForward(pi, new PageForward(anUrl.toString(), true));

    return (null);

  }

/**
 * Reads the status left by onDoEnableSQLTrace and resets it, so each result is reported by only
 * one request.
 */
protected String onDisplayEnableSQLTraceStatus(PageInfo pi)
{
    HttpServletRequest servReq = pi.getServletRequest();

    SQLTraceEnableDataSource sqlTraceDS = getSQLTraceEnableDataSource(pi);

    int stat = sqlTraceDS.getStatus();
    sqlTraceDS.resetStatus();

    // Status 1 puts the success message in the request and renders the reloaded page directly,
    // with no redirect.
    if (stat == 1)
    {
        Hashtable infs = new Hashtable();
        infs.put("titleText", (getDBObjectBundle(pi)).getString("INFORMATION"));
        infs.put("mainText",
        (getTopConsBundle(pi)).getString("SUCCEED_TO_ENABLE_SQL_TRACE"));

        servReq.setAttribute("info", infs);

        return(onReload(pi));
    }
    else if (stat == 2)
    {
        // Status 2 appends the data source's error message to the failure text and shows the
        // default page.
        Hashtable errors = new Hashtable();
        errors.put("titleText", (getDBObjectBundle(pi)).getString("SQL_ERROR"));
        errors.put("mainText",
        (getTopConsBundle(pi)).getString("FAILED_TO_ENABLE_SQL_TRACE") +
        sqlTraceDS.getErrorMessage());

        servReq.setAttribute("errors", errors);

        return(getDefaultPage(pi));
    }
    else if (stat == 0)
    {
        Hashtable infs = new Hashtable();
        infs.put("titleText", (getDBObjectBundle(pi)).getString("INFORMATION"));
        infs.put("mainText",
        (getTopConsBundle(pi)).getString("NOP_ENABLE_SQL_TRACE"));

        // Status 0 redirects, so its message goes in the session rather than the request. Any
        // other status sets no forward and returns null.
        servReq.getSession(true).setAttribute("pageForwardInfo", infs);

        String refreshDest = getRefreshDest(pi);
        setPageForward(pi, new PageForward(refreshDest, true));
    }

    return (null);
}

/**
 * Leaves the enable page without running anything and clears the page flag.
 */
protected String onCancelEnableSQLTrace(PageInfo pi)
  {

    isEnablePage = false;

    return(getDefaultPage(pi));
  }

/**
   * @param pi  PageInfo object that gives all the info about this request
   * @return String representing the page to be displayed next
   */
  protected String onDisableSQLTrace(PageInfo pi)
  {
    HttpSession session = pi.getServletRequest().getSession(true);

    /*
     * get top consumers field
     */
    onReload(pi);

    /*
     * update selection
     */
    int numSelected = updateSelection(pi);

    if (numSelected == 0)
    {
      return showNoSelectionWarning(pi);
    }

    try
    {
      /*
       * perform disable SQL trace
       */
      int result = getConsumerDS(pi).disableSQLTrace();

      /*
       * Notify user whether SQL trace is disabled successfully or not
       */
      if (result == 0)
      {
        Hashtable infs = new Hashtable();
        infs.put("titleText", (getDBObjectBundle(pi)).getString("INFORMATION"));
        infs.put("mainText",
            (getTopConsBundle(pi)).getString("SUCCEED_TO_DISABLE_SQL_TRACE"));
        session.setAttribute("pageForwardInfo", infs);
      }
      else if (result == 1)
      {
        Hashtable infs = new Hashtable();
        infs.put("titleText", (getDBObjectBundle(pi)).getString("INFORMATION"));
        infs.put("mainText",
          (getTopConsBundle(pi)).getString("NOP_DISABLE_SQL_TRACE"));
        session.setAttribute("pageForwardInfo", infs);
      }
    }
    catch(Exception e)
    {
      Hashtable errors = new Hashtable();
      errors.put("titleText", (getDBObjectBundle(pi)).getString("SQL_ERROR"));
      errors.put("mainText",
          (getTopConsBundle(pi)).getString("FAILED_TO_DISABLE_SQL_TRACE") +
          e.getMessage());
      session.setAttribute("pageForwardErrors", errors);
    }

    setPageForward(pi, new PageForward(getRefreshDest(pi), true));

    return(null);
  }

  /**
   * Hands the RacTopConsumers proxy to the default page before leaving the disable page.
   */
  protected String onCancelDisableSQLTrace(PageInfo pi)
  {
    pi.getServletRequest().setAttribute("proxy", (((RacTopConsumers) getConsumerDS(pi)).getProxy()));

    isDisablePage = false;

    return(getDefaultPage(pi));
  }

  /**
   * Opens the disable page. Data is reloaded only when refreshChoice is present and not RT_MAN;
   * e.g. RT_MAN or a missing parameter keeps the current data.
   */
  protected String loadDisableSQLTracePage(PageInfo pi)
  {
    HttpServletRequest servReq = pi.getServletRequest();
    String refreshChoice = servReq.getParameter("refreshChoice");

    /*
     * No need to refresh if it's user manual refresh
     */
    if ((refreshChoice != null) && !(refreshChoice.equals("RT_MAN")))
    {
      onReload(pi);
    }

    /*
     * update table selection
     */
    int numSelected = updateSelection(pi);

    if (numSelected == 0)
    {
      return showNoSelectionWarning(pi);
    }

    servReq.setAttribute("SQLTraceDataSourceBean",
                               getSQLTraceDisableDataSource(pi));

    servReq.setAttribute("topDest", servReq.getRequestURI());

    isDisablePage = true;
    
    /*
     * set the disable SQL trace page help topic.
     */
    Help.setHelpTopic(servReq,"rac_cs_top_consumers_disable_sql_trace_page");

    return (SQL_TRACE_DISABLE_JSP);
  }

  /**
   * First half of the two-step disable, like onDoEnableSQLTrace, but the redirect goes to
   * finishDisableSQLTrace and carries no pageNum.
   */
  protected String doDisableSQLTrace(PageInfo pi)
  {
    HttpServletRequest servReq = pi.getServletRequest();

    onSubmitForm(pi);

    SQLTraceDisableDataSource sqlTraceDS = getSQLTraceDisableDataSource(pi);

    sqlTraceDS.execute();

    String target = servReq.getParameter("target");
    String type = servReq.getParameter("type");
    String refreshChoice = servReq.getParameter("refreshChoice");
    String pageKey = servReq.getParameter("pageKey");

    // Only pageKey defaults to empty; target, type and refreshChoice are appended as they are.
    if (pageKey == null) pageKey = "";

    StringBuffer anUrl = new StringBuffer("");
    anUrl.append(servReq.getRequestURI());
    anUrl.append("?event=finishDisableSQLTrace&target=");
    anUrl.append(target);
    anUrl.append("&type=");
    anUrl.append(type);
    anUrl.append("&refreshChoice=");
    anUrl.append(refreshChoice);
    anUrl.append("&pageKey=");
    anUrl.append(pageKey);

    isDisablePage = false;

    setPageForward(pi, new PageForward(anUrl.toString(), true));

    return (null);
  }

  /**
   * Reports the status left by doDisableSQLTrace and resets it; unlike the enable path, it also
   * records the message on the RacTopConsumers data source.
   */
  protected String onFinishDisableSQLTrace(PageInfo pi)
  {
    HttpServletRequest servReq = pi.getServletRequest();

    SQLTraceDisableDataSource sqlTraceDS = getSQLTraceDisableDataSource(pi);

    int stat = sqlTraceDS.getStatus();
    sqlTraceDS.resetStatus();

    // The cast happens before the status is checked, so it applies whatever the status is.
    RacTopConsumers ds = (RacTopConsumers) getConsumerDS(pi);

    // Status 1 shows success on the reloaded page; 2 shows the failure text plus the data source
    // error on the default page.
    if (stat == 1)
    {
      Hashtable infs = new Hashtable();
      infs.put("titleText", (getDBObjectBundle(pi)).getString("INFORMATION"));
      infs.put("mainText",
               (getTopConsBundle(pi)).getString("SUCCEED_TO_DISABLE_SQL_TRACE"));

      servReq.setAttribute("info", infs);
      ds.setInfoMsg(infs);

      return(onReload(pi));
    }
    else if (stat == 2)
    {
      Hashtable errors = new Hashtable();
      errors.put("titleText", (getDBObjectBundle(pi)).getString("SQL_ERROR"));
      errors.put("mainText",
              (getTopConsBundle(pi)).getString("FAILED_TO_DISABLE_SQL_TRACE") +
                 sqlTraceDS.getErrorMessage());
      servReq.setAttribute("errors", errors);
      ds.setErrorMsg(errors);

      return(getDefaultPage(pi));
    }
    else if (stat == 0)
    {
      // Status 0 goes through the session because a redirect follows.
      Hashtable infs = new Hashtable();
      infs.put("titleText", (getDBObjectBundle(pi)).getString("INFORMATION"));
      infs.put("mainText",
               (getTopConsBundle(pi)).getString("NOP_DISABLE_SQL_TRACE"));

      servReq.getSession(true).setAttribute("pageForwardInfo", infs);

      String refreshDest = getRefreshDest(pi);
      setPageForward(pi, new PageForward(refreshDest, true));
    }
    else
    {
      // Any other status redirects to the refresh destination with no message.
      String refreshDest = getRefreshDest(pi);
      setPageForward(pi, new PageForward(refreshDest, true));
    }

    return (null);
  }

  /**
   * Counts the selection without reloading first. One row shows the viewing instruction and
   * command; two or more show a warning in the request, since no redirect follows.
   */
  protected String onViewSQLTraceFile(PageInfo pi)
  {
    int numSelected = updateSelection(pi);
    HttpServletRequest servReq = pi.getServletRequest();

    if (numSelected == 0)
    {
      return showNoSelectionWarning(pi);
    }
    else if (numSelected == 1)
    {
      TopConsumers ds = getConsumerDS(pi);
      servReq.setAttribute("viewSQLTraceInst", ds.getViewSQLTraceInstruction());
      servReq.setAttribute("command", ds.getViewSQLTraceCommand());
      return(SQL_TRACE_FILE_VIEW_JSP);
    }
    else//times >= 2
    {
      Hashtable errors = new Hashtable();
      errors.put("titleText", (getDBObjectBundle(pi)).getString("WARNING"));
      errors.put("mainText",
              (getTopConsBundle(pi)).getString("MULTI_SEL_FOR_VIEW_SQL_TRACE"));

      servReq.setAttribute("errors", errors);

      return(getDefaultPage(pi));
    }


  }

  /**
   * Same flow as onDisableSQLTrace: reload, check selection, call the data source, put a session
   * message for result 0, result 1 or an exception, then redirect.
   */
  protected String onEnableStatAggr(PageInfo pi)
  {
    HttpSession session = pi.getServletRequest().getSession(true);

    /*
     * get top consumers field
     */
    onReload(pi);

    /*
     * update selection
     */
    int numSelected = updateSelection(pi);

    if (numSelected == 0)
    {
      return showNoSelectionWarning(pi);
    }

    try
    {
      /*
       * perform enable statistics aggregation
       */
      int result = getConsumerDS(pi).enableStatAggr();

      /*
       * Notify user whether statistics aggregation is enable successfully or not
       */
      if (result == 0)
      {
        Hashtable infs = new Hashtable();
        infs.put("titleText", (getDBObjectBundle(pi)).getString("INFORMATION"));
        infs.put("mainText",
                  (getTopConsBundle(pi)).getString("SUCCEED_TO_ENABLE_STAT_AGGR"));
        session.setAttribute("pageForwardInfo", infs);
      }
      else if (result == 1)
      {
        Hashtable infs = new Hashtable();
        infs.put("titleText", (getDBObjectBundle(pi)).getString("INFORMATION"));
        infs.put("mainText",
              (getTopConsBundle(pi)).getString("NOP_ENABLE_STAT_AGGR"));
        session.setAttribute("pageForwardInfo", infs);
      }
    }
    catch(Exception e)
    {
      Hashtable errors = new Hashtable();
      errors.put("titleText", (getDBObjectBundle(pi)).getString("SQL_ERROR"));
      errors.put("mainText",
                  (getTopConsBundle(pi)).getString("FAILED_TO_ENABLE_STAT_AGGR") +
                  e.getMessage());
      session.setAttribute("pageForwardErrors", errors);
    }

    setPageForward(pi, new PageForward(getRefreshDest(pi), true));

    return(null);
  }

  /**
   * Mirror of onEnableStatAggr using disableStatAggr and its own message keys.
   */
  protected String onDisableStatAggr(PageInfo pi)
  {
    HttpSession session = pi.getServletRequest().getSession(true);

    /*
     * get top consumers field
     */
    onReload(pi);

    /*
     * update selection
     */
    int numSelected = updateSelection(pi);

    if (numSelected == 0)
    {
      return showNoSelectionWarning(pi);
    }

    try
    {
      /*
       * perform disable statistics aggregation
       */
      int result = getConsumerDS(pi).disableStatAggr();

      /*
       * Notify user whether statistics aggregation is disable successfully or not
       */
      if (result == 0)
      {
        Hashtable infs = new Hashtable();
        infs.put("titleText", (getDBObjectBundle(pi)).getString("INFORMATION"));
        infs.put("mainText",
                  (getTopConsBundle(pi)).getString("SUCCEED_TO_DISABLE_STAT_AGGR"));
        session.setAttribute("pageForwardInfo", infs);
      }
      else if (result == 1)
      {
        Hashtable infs = new Hashtable();
        infs.put("titleText", (getDBObjectBundle(pi)).getString("INFORMATION"));
        infs.put("mainText",
              (getTopConsBundle(pi)).getString("NOP_DISABLE_STAT_AGGR"));
        session.setAttribute("pageForwardInfo", infs);
      }
    }
    catch(Exception e)
    {
      Hashtable errors = new Hashtable();
      errors.put("titleText", (getDBObjectBundle(pi)).getString("SQL_ERROR"));
      errors.put("mainText",
                  (getTopConsBundle(pi)).getString("FAILED_TO_DISABLE_STAT_AGGR") +
                  e.getMessage());
      session.setAttribute("pageForwardErrors", errors);
    }

    setPageForward(pi, new PageForward(getRefreshDest(pi), true));

    return(null);
  }

  /**
   * Redirects to the statistics aggregation admin URL without touching the data source.
   */
  protected String onStatAggrAdmin(PageInfo pi)
  {
    setPageForward(pi, new PageForward(getStatAggrAdminURL(pi), true));

    return(null);
  }

  protected String onChangeViewChoice(PageInfo pi)
  {
    HttpServletRequest servReq = pi.getServletRequest();

    // A missing or non-numeric viewChoice throws NumberFormatException out of this handler before
    // any reload.
    getConsumerDS(pi).setViewChoice(Integer.parseInt(servReq.getParameter("viewChoice")));

    return(onReload(pi));
  }

  /**
   * A missing refreshChoice keeps the stored choice. Either way the request attribute is set
   * before the reload, so the page sees the choice in force.
   */
  protected String onChangeRefreshChoice(PageInfo pi)
  {
    HttpServletRequest servReq = pi.getServletRequest();

    String choice = servReq.getParameter("refreshChoice");

    if (choice == null)
    {
      /* No choice in the request, so keep the current one */
      servReq.setAttribute("refreshChoice", getRefreshChoice(pi));
    }
    else
    {
      servReq.setAttribute("refreshChoice", choice);

      setRefreshChoice(pi, choice);
    }

    return(onReload(pi));
  }

  /**
   * Integer.parseInt throws NumberFormatException for null as well as for bad text, so "3" gives 3
   * while a missing or "abc" value gives 0.
   */
  protected void parsePageKey(PageInfo pi)
  {
    String pageKey = pi.getServletRequest().getParameter("pageKey");

    try
    {
      m_pageKey = Integer.parseInt(pageKey);

      if (m_log.isDebugEnabled())
      {
        m_log.debug("ConsumerController.parsePageKey: "  + "pageKey: " + m_pageKey);
      }
    }
    catch (NumberFormatException nfe)
    {
      m_pageKey = 0;
    }
  }
  
  /**
   * Loads the bundle named after the TopConsumersMsg class, resolving that class once through
   * classForName and caching it in a static field.
   */
  public ResourceBundle getTopConsBundle(PageInfo pi)
  {
    HttpServletRequest request = pi.getServletRequest();

    if (m_topConsBundle == null)//load the bundle only once
      m_topConsBundle = NLSUtil.getBundle((topConsumersMsgClass == null ? (topConsumersMsgClass = ConsumerController.classForName("oracle.sysman.db.rsc.inst.TopConsumersMsg")) :topConsumersMsgClass).getName(), request);

    return(m_topConsBundle);
  }
  
  /**
   * Filled on first use and shared by all instances.
   */
  static Class topConsumersMsgClass;

/**
* Return the DBObjectMsg resource bundle.
*
* @param pi the pageinfo for this user
* @return the resource bundle
**/

  public ResourceBundle getDBObjectBundle(PageInfo pi)
  {
    HttpServletRequest request = pi.getServletRequest();
    if (m_dbObjectBundle == null)//load the bundle only once
      m_dbObjectBundle = NLSUtil.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = ConsumerController.classForName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), request);

    return(m_dbObjectBundle);
  }
  
  /**
   * Filled on first use and shared by all instances.
   */
  static Class dbObjectMsgClass;

  /**
   * Returns null so callers can return its result directly; the warning goes in the session
   * because the user is redirected to the refresh destination.
   */
  protected String showNoSelectionWarning(PageInfo pi)
  {
    HttpSession session = pi.getServletRequest().getSession(true);

    Hashtable errors = new Hashtable();
    errors.put("titleText", (getDBObjectBundle(pi)).getString("WARNING"));
    errors.put("mainText",
               (getTopConsBundle(pi)).getString("NO_SELECTION"));
    session.setAttribute("pageForwardErrors", errors);

    setPageForward(pi, new PageForward(getRefreshDest(pi), true));

    return(null);
  }

  /**
   * Turns the checked ClassNotFoundException into a NoClassDefFoundError, so a missing bundle
   * class fails with an Error on the first bundle lookup.
   */
  static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
