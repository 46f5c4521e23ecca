package oracle.sysman.db.util.stats;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.PageEventImpl;
import oracle.cabo.servlet.ui.data.PageEventFlattenedDataSet;
import oracle.cabo.ui.beans.table.SelectionUtils;
import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.db.adm.DBMonitoringLinkFactory;
import oracle.sysman.db.adm.DBObjectLinkFactory;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.adm.util.SearchKeyUtils;
import oracle.sysman.db.rsc.DBObjectMsg;
import oracle.sysman.db.rsc.alyz.AnalyzeMsg;
import oracle.sysman.db.rsc.inst.JobsMsg;
import oracle.sysman.db.util.DBJobController;
import oracle.sysman.db.util.DBJobParams;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.admObj.AdminObject;
import oracle.sysman.emSDK.admObj.AdminObjectContext;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.AdminObjectFactory;
import oracle.sysman.emSDK.creds.DBHostCredsBean;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.sch.ScheduleBean;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.adm.instance.scheduler.Job;
import oracle.sysman.emo.adm.instance.scheduler.Schedule;
import oracle.sysman.emo.adm.instance.scheduler.ScheduleType;
import oracle.sysman.emo.adm.instance.scheduler.Window;
import oracle.sysman.emo.adm.instance.scheduler.WindowGroup;
import oracle.sysman.emo.util.stats.StatsAutoObjProcBean;
import oracle.sysman.emo.util.stats.StatsBean;
import oracle.sysman.emo.util.stats.StatsGatherOptions;
import oracle.sysman.emo.util.stats.StatsReportObjAnalyzedBean;
import oracle.sysman.emo.util.stats.StatsRestoreTimestamp;
import oracle.sysman.emo.util.stats.StatsSchemaBean;
import oracle.sysman.emo.util.stats.StatsSchemaObjectsBean;
import oracle.sysman.emo.util.stats.StatsSelectedObjectsBean;
import oracle.sysman.emo.util.stats.StatsUID;
import oracle.sysman.util.servlet.ServletUtil;

/**
 * Extends DBJobController, whose handleNext, handleGoto, onSubmitForm, prepareData and page-index
 * bookkeeping the overrides here call into; page names are looked up in DBJobParams.pageNames by
 * integer index, and the current index is kept with setPageNameIndex.
 */
public class StatsController extends DBJobController
{

  /**
   * Cache and request-attribute keys. The handlers below use the same strings as literals rather
   * than these constants, so changing a value here alone does not change the key the code reads or
   * writes.
   */
  public static final String S_STATS_JOB = "jobBean";
  public static final String S_EDIT_DEFAULTS_BEAN = "editDefaultsBean";
  public static final String S_SELECTED_SCHEMA_OBJECTS_BEAN_PARAM = "statsSelectedSchemaObjectsBean";
  public static final String S_SCHEMA_OBJECTS_BEAN_PARAM = "statsSchemaObjectsBean";
  public static final String S_REPORT_OBJ_ANALYZED_BEAN_PARAM = "statsReportObjAnalyzedBean";
  public static final String S_SELECTED_SCHEMA_BEAN_PARAM = "statsSelectedSchemaBean";
  public static final String S_SCHEMA_BEAN_PARAM = "statsSchemaBean";
  public static final String S_SELECTED_OBJECTS_BEAN_PARAM = "statsSelectedObjectsBean";
  public static final String S_RESTORE_TIMESTAMP_BEAN = "statsRestoreTimestampBean";
  public static final String S_GATHER_OPTIONS_BEAN = "statsGatherOptionsBean";
  public static final String S_ORACLE_REC_GATHER_OPTIONS_BEAN = "statsOracleRecOptionsBean";
  public static final String S_AUTO_OBJ_PROC_BEAN_PARAM = "statsAutoObjProcBean";


  /**
   * Fills DBJobParams.pageNames before any handler indexes into it; handleStart calls the same
   * initializer again at the start of each flow.
   */
  public StatsController()
  {
    DBJobParams.initPageNames();
  }

  /**
   * Chooses the landing page by database version: pageNames[174] when the StatsBean reports
   * version 10 or higher, otherwise pageNames[190]. handleStart makes the same choice when it sets
   * the page index.
   */
  protected String getDefaultPage(PageInfo pageinfo)
  {
    StatsBean statsbean = (StatsBean) getBean(pageinfo);
    if (statsbean.getIfVersion10OrHigher())
    {
      return DBJobParams.pageNames[174];
    }
    else
    {
      return DBJobParams.pageNames[190];
    }
  }

  /**
   * A new-object request lands on the same page as the default one.
   */
  protected String getNewPage(PageInfo pageinfo)
  {
    return getDefaultPage(pageinfo);
  }

  /**
   * Dispatches a named event to its handler and returns the page name to render. A null result
   * means either a handler set a PageForward, as handleConfigure does, or the event matched none
   * of the branches. A null or empty event is handed to onNullEvent instead.
   */
  public String onEvent(String event, PageInfo pageinfo)
  {
    String page = null;
    HttpServletRequest request = pageinfo.getServletRequest();
    if (event == null || event.equals(""))
    {
      return onNullEvent(pageinfo);
    }
    else if (event.equals("launch"))
    {
      // After the wizard's first page is chosen, initializeSelectedBean makes sure the
      // selected-objects or selected-schemas table used by that page exists in the cache.
      page = handleLaunchWizard(pageinfo);
      initializeSelectedBean(pageinfo, page);
    }
    else if (event.equals("configure"))
    {
      page = handleConfigure(pageinfo);
    }
    else if (event.equals("viewLastAutoTask"))
    {
      page = handleViewLastAutoTask(pageinfo);
    }
    else if (event.equals("showWindowDetails"))
    {
      page = handleShowWindowDetails(pageinfo);
    }
    else if (event.equals("viewReportObjectsAnalyzed"))
    {
      page = handleViewReportObjAnalyzed(pageinfo);
    }
    else if (event.equals("viewAutoObjProc") || event.equals("autoObjectsSearch"))
    {
      // Both the view event and a search submitted from that page go to handleViewAutoObjProc,
      // which reruns the query unless the request carries reset=no.
      page = handleViewAutoObjProc(pageinfo);
    }
    else if (event.equals("editPreferences"))
    {
      page = handleEditPreferences(pageinfo);
    }
    else if (event.equals("resetDefaults"))
    {
      page = handleResetDefaults(pageinfo);
    }
    else if (event.equals("editCancel"))
    {
      page = handleEditCancel(pageinfo);
    }
    else if (event.equals("editOk"))
    {
      page = handleEditOk(pageinfo);
    }
    else if (event.equals("editShowSql"))
    {
      page = handleEditShowSQL(pageinfo);
    }
    else if (event.equals("editShowSqlOk"))
    {
      page = handleEditShowSQLOk(pageinfo);
    }
    else if (event.equals("addSchemaObjects"))
    {
      page = handleAddSchemaObjects(pageinfo);
    }
    else if (event.equals("addSchemaObjectsCancel"))
    {
      page = handleAddSchemaObjectsCancel(pageinfo);
    }
    else if (event.equals("addSchemaObjectsOk"))
    {
      page = handleAddSchemaObjectsOK(pageinfo);
    }
    else if (event.equals("addSchemaObjectsSearch"))
    {
      page = handleAddSchemaObjectsSearch(pageinfo);
    }
    else if (event.equals("removeSchemaObjects"))
    {
      // The remove handler leaves the user on the selected-objects page, pageNames[172], after
      // deleting the row named by objId.
      page = DBJobParams.pageNames[172];
      handleRemoveSchemaObject(pageinfo);
    }
    else if (event.equals("addSchema"))
    {
      page = handleAddSchema(pageinfo);
    }
    else if (event.equals("addSchemaCancel"))
    {
      page = handleAddSchemaCancel(pageinfo);
    }
    else if (event.equals("addSchemaOk"))
    {
      page = handleAddSchemaOK(pageinfo);
    }
    else if (event.equals("addSchemaSearch"))
    {
      page = handleAddSchemaSearch(pageinfo);
    }
    else if (event.equals("removeSchema"))
    {
      // The remove handler leaves the user on the selected-schemas page, pageNames[183], after
      // deleting the row named by objId.
      page = DBJobParams.pageNames[183];
      handleRemoveSchema(pageinfo);
    }
    else if (event.equals("showSQL"))
    {
      page = handleShowSql(pageinfo);
    }
    else if (event.equals("showSQLOK"))
    {
      page = handleShowSqlOk(pageinfo);
    }
    else if (event.equals("hide"))
    {
      // hide and show toggle the options region on pageNames[171]. The form is bound first so
      // values already typed on the page are kept, then the flag is flipped and the same page is
      // shown again; a source other than optionsHideShow leaves page null.
      StatsBean statsbean = (StatsBean) getBean(pageinfo);
      String source = request.getParameter("source");
      if (source.equals("optionsHideShow"))
      {
        onSubmitForm(pageinfo);
        statsbean.setOptionsHideShow(false);
        int i = 171;
        page = DBJobParams.pageNames[i];
        setPageNameIndex(pageinfo, i);
      }
    }
    else if (event.equals("show"))
    {
      StatsBean statsbean = (StatsBean) getBean(pageinfo);
      String source = request.getParameter("source");
      if (source.equals("optionsHideShow"))
      {
        onSubmitForm(pageinfo);
        statsbean.setOptionsHideShow(true);
        int j = 171;
        page = DBJobParams.pageNames[j];
        setPageNameIndex(pageinfo, j);
      }
    }
    else if (event.equals("saveDefaults"))
    {
      page = handleSaveDefaults(pageinfo);
    }
    else if (event.equals("editCancel"))
    {
      page = handleEditCancel(pageinfo);
    }
    else if (event.equals("refreshOptions"))
    {
      // Rebinds the form, redisplays pageNames[171] and resets the page sequence so stepping
      // starts again from that page.
      onSubmitForm(pageinfo);
      int k = 171;
      page = DBJobParams.pageNames[k];
      setPageNameIndex(pageinfo, k);
      resetPageSequence(pageinfo);
    }
    else if (event.equals("changeRepeatType") || event.equals("changeMonthInYear") || event.equals("removeDateInYear") || event.equals("addRows"))
    {
      // Schedule-editing events only rebind the form and redisplay the page the request came from,
      // named by its pageName parameter.
      onSubmitForm(pageinfo);
      page = request.getParameter("pageName");
    }
    else if (event.equals("go") || event.equals("show_win") || event.equals("show_sched") || event.equals("doSubmit"))
    {
      page = request.getParameter("pageName");
      // Only pageNames[181], whose Job and schedule fields onSubmitForm binds, is bound here;
      // other pages are redisplayed without binding.
      if (page != null && page.equals(DBJobParams.pageNames[181]))
      {
        onSubmitForm(pageinfo);
      }
    }
    else if (event.equals("changeSched"))
    {
      // Opens the schedule picker: the Job's schedule-type bean is put in schedule-search mode and
      // schedDest carries the script that reloads the opener's scheduleName field; the literal
      // page name sched is returned.
      Job job = (Job) getJobBean(pageinfo);
      job.getScheduleTypeBean().setSchedSearch(true);
      request.setAttribute("schedDest", "javascript:lovSelectReload(window.opener, window.opener.document.scheduleForm.scheduleName)");
      page = "sched";
    }
    else if (event.equals("changeWin"))
    {
      // Same as changeSched but for windows: window-search mode, the winDest script that reloads
      // windowName, and the literal page name win.
      Job job = (Job) getJobBean(pageinfo);
      job.getScheduleTypeBean().setWinSearch(true);
      request.setAttribute("winDest", "javascript:lovSelectReload(window.opener, window.opener.document.scheduleForm.windowName)");
      page = "win";
    }
    else if (event.equals("objectsSearch"))
    {
      page = handleObjectsSearch(pageinfo);
    }
    else if (event.equals("launchWizardContext"))
    {
      page = handleLaunchWizardContext(pageinfo);
    }
    return page;
  }

  /**
   * With no event, only a submit from pageNames[184] does anything: it reruns the schema search.
   * Any other page gives null.
   */
  private String onNullEvent(PageInfo pageinfo)
  {
    HttpServletRequest request = pageinfo.getServletRequest();
    String page = request.getParameter("pageName");
    if (page != null && page.equals(DBJobParams.pageNames[184]))
    {
      return handleAddSchemaSearch(pageinfo);
    }
    return null;
  }

  /**
   * Builds the URL used to leave the wizard. A cancelURL parameter is returned unchanged only when
   * isLocalURL accepts it; otherwise the URL is the stats servlet with event=start, carrying
   * sname, oname and otype when present, and ParamUtil appends target and type. Example: sname=HR
   * with no oname or otype gives event=start&sname=HR plus target and type.
   */
  protected String getCancelURL(PageInfo pageinfo)
  {
    HttpServletRequest request = pageinfo.getServletRequest();
    String target = null;
    String type = null;
    String schemaName = null;
    String objectName = null;
    String objectType = null;
    if (request.getParameter("cancelURL") != null && isLocalURL(request.getParameter("cancelURL"), request))
    {
      return request.getParameter("cancelURL");
    }
    else
    {
      target = request.getParameter("target");
      type = request.getParameter("type");
      schemaName = request.getParameter("sname");
      objectName = request.getParameter("oname");
      objectType = request.getParameter("otype");
      HashMap urlParams = new HashMap();
      urlParams.put("event", "start");
      if (schemaName != null)
      {
        urlParams.put("sname", schemaName);
      }
      if (objectName != null)
      {
        urlParams.put("oname", objectName);
      }
      if (objectType != null)
      {
        urlParams.put("otype", objectType);
      }
      String url = URLUtil.getURL(ServletUtil.getServletContextPath(request, "database/stats/stats"), urlParams);
      return ParamUtil.appendParams(url, "target,type", request);
    }
  }

  /**
   * Picks the help topic, first by page (the pageName parameter, or the stored page index when
   * absent), then by the StatsBean's action type, and falls back to the statistics home topic.
   * Example: no pageName and a stored index of 192 gives the objects-analyzed search topic before
   * the action type is consulted.
   */
  protected String getHelpTopic(PageInfo pageinfo)
  {
    HttpServletRequest request = pageinfo.getServletRequest();
    String page = request.getParameter("pageName");
    StatsBean statsbean = (StatsBean) getBean(pageinfo);
    String actionType = statsbean.getActionType();
    if (page == null)
    {
      page = DBJobParams.pageNames[getPageNameIndex(pageinfo)];
    }
    if (page != null && (page.equals(DBJobParams.pageNames[174]) || page.equals(DBJobParams.pageNames[190])))
    {
      return "oemdba_consens_manage_optimizer_statistics_page";
    }
    if (page != null && page.equals(DBJobParams.pageNames[176]))
    {
      return "oemdba_consens_statistics_options_page";
    }
    if (page != null && page.equals(DBJobParams.pageNames[195]))
    {
      return "oemdba_consens_objects_analyzed_page";
    }
    if (page != null && page.equals(DBJobParams.pageNames[192]))
    {
      return "oemdba_consens_objects_analyzed_search_page";
    }
    if (actionType.equals("gather"))
    {
      return "oemdba_consens_gather_statistics_wizard";
    }
    if (actionType.equals("delete"))
    {
      return "oemdba_consens_delete_statistics_wizard";
    }
    if (actionType.equals("restore"))
    {
      return "oemdba_consens_restore_statistics_wizard";
    }
    if (actionType.equals("lock"))
    {
      return "oemdba_consens_lock_statistics_wizard";
    }
    if (actionType.equals("unlock"))
    {
      return "oemdba_consens_unlock_statistics_wizard";
    }
    else
    {
      return "oemdba_consens_manage_optimizer_statistics_page";
    }
  }

  /**
   * Sets the help topic on the request before the superclass prepares the page, so the topic
   * reflects the page and action the handler for this request has just chosen.
   */
  protected PageForward prepareData(PageInfo pageinfo)
    throws IOException, ServletException
  {
    String helpTopic = getHelpTopic(pageinfo);
    HttpServletRequest request = pageinfo.getServletRequest();
    Help.setHelpTopic(request, helpTopic);
    return super.prepareData(pageinfo);
  }

  /**
   * Cancel target for the maintenance pages, checked in this order: a URL already stored on the
   * StatsBean by setUpSearchPageCancelURL, then a maintCancelURL parameter that passes isLocalURL,
   * then a rebuilt stats start URL that also carries the incoming cancelURL so the outer exit
   * survives the round trip.
   */
  protected String getMaintPageCancelURL(PageInfo pageinfo)
  {
    HttpServletRequest request = pageinfo.getServletRequest();
    StatsBean statsbean = (StatsBean) getBean(pageinfo);
    String target = null;
    String type = null;
    String schemaName = null;
    String objectName = null;
    String objectType = null;
    String cancelURL = null;
    if (statsbean.getMaintPageCancelURL() != null)
    {
      return statsbean.getMaintPageCancelURL();
    }
    if (request.getParameter("maintCancelURL") != null && isLocalURL(request.getParameter("maintCancelURL"), request))
    {
      return request.getParameter("maintCancelURL");
    }
    else
    {
      target = request.getParameter("target");
      type = request.getParameter("type");
      schemaName = request.getParameter("sname");
      objectName = request.getParameter("oname");
      objectType = request.getParameter("otype");
      cancelURL = request.getParameter("cancelURL");
      HashMap urlParams = new HashMap();
      urlParams.put("event", "start");
      if (schemaName != null)
      {
        urlParams.put("sname", schemaName);
      }
      if (objectName != null)
      {
        urlParams.put("oname", objectName);
      }
      if (objectType != null)
      {
        urlParams.put("otype", objectType);
      }
      if (cancelURL != null)
      {
        urlParams.put("cancelURL", cancelURL);
      }
      String url = URLUtil.getURL(ServletUtil.getServletContextPath(request, "database/stats/stats"), urlParams);
      return ParamUtil.appendParams(url, "target,type", request);
    }
  }

  /**
   * Entry for event=start. The superclass start runs, the form is bound, page names are refilled
   * and the landing page chosen by version; on 10 or higher the automatic-task details and stored
   * defaults are also loaded. sname, oname and otype from the request seed the StatsBean so a
   * wizard launched later can start on that object.
   */
  protected String handleStart(PageInfo pageinfo)
    throws ServletException, IOException
  {
    HttpServletRequest request = pageinfo.getServletRequest();
    super.handleStart(pageinfo);
    onSubmitForm(pageinfo);
    DBJobParams.initPageNames();
    StatsBean statsbean = (StatsBean) getBean(pageinfo);
    int i = 190;
    if (statsbean.getIfVersion10OrHigher())
    {
      i = 174;
      statsbean.getAutoTaskInfo();
      statsbean.initializeDefaults();
    }
    String page = DBJobParams.pageNames[i];
    setPageNameIndex(pageinfo, i);
    statsbean.setPageHeader(statsbean.getMessage("ACTION_HDR"));
    String schemaName = request.getParameter("sname");
    statsbean.setSname(schemaName);
    String objectName = request.getParameter("oname");
    statsbean.setOname(objectName);
    String objectType = request.getParameter("otype");
    // Only TABLE and INDEX, in any case, set an object type, as tables or indexes; other otype
    // values leave the bean's object type unchanged.
    if (objectType != null && objectType.equalsIgnoreCase("TABLE"))
    {
      statsbean.setObjType("tables");
    }
    else if (objectType != null && objectType.equalsIgnoreCase("INDEX"))
    {
      statsbean.setObjType("indexes");
    }
    // All three context parameters present marks the flow as launched from the database object
    // search; getWizardFirstPageForContext later validates the chosen action against that object's
    // type because of this flag.
    if (schemaName != null && objectName != null && objectType != null)
    {
      statsbean.setLaunchedFromDBObjectsSearch(true);
    }
    return page;
  }

  /**
   * Opens the scheduler's edit page for the SYS.GATHER_STATS_JOB job. The Job is cached under its
   * class name plus owner and job name; a cached Job whose needInit flag is set is replaced with a
   * freshly loaded one whose flag is cleared. Returns null because the PageForward carries the
   * navigation.
   */
  private String handleConfigure(PageInfo pageinfo)
  {
    HttpServletRequest request = pageinfo.getServletRequest();
    String jobOwner = "SYS";
    String jobName = "GATHER_STATS_JOB";
    // Example key: the fully qualified Job class name followed by _SYS.GATHER_STATS_JOB.
    String cacheKey = Job.class.getName() + "_" + jobOwner + "." + jobName;
    Job job = (Job) getCachedObject(pageinfo, cacheKey);
    if (job == null)
    {
      job = (Job) createJobBean(pageinfo, jobOwner, jobName);
      setCachedObject(pageinfo, cacheKey, job);
    }
    else if (job.getNeedInit())
    {
      removeCachedObject(pageinfo, cacheKey);
      Job newJob = (Job) createJobBean(pageinfo, jobOwner, jobName);
      setCachedObject(pageinfo, cacheKey, newJob);
      newJob.setNeedInit(false);
    }
    HashMap urlParams = new HashMap();
    urlParams.put("sname", jobOwner);
    urlParams.put("oname", jobName);
    urlParams.put("event", "edit");
    String url = URLUtil.getURL(ServletUtil.getServletContextPath(request, "database/instance/schr/job"), urlParams);
    String forwardURL = ParamUtil.appendParams(url, "target,type", request);
    setPageForward(pageinfo, new PageForward(forwardURL, true));
    return null;
  }

  /**
   * Forwards to the scheduler's view of SYS.GATHER_STATS_JOB with pageName=scheduled; unlike
   * handleConfigure no Job bean is loaded or cached here.
   */
  private String handleViewLastAutoTask(PageInfo pageinfo)
  {
    HttpServletRequest request = pageinfo.getServletRequest();
    String jobOwner = "SYS";
    String jobName = "GATHER_STATS_JOB";
    HashMap urlParams = new HashMap();
    urlParams.put("sname", jobOwner);
    urlParams.put("oname", jobName);
    urlParams.put("event", "view");
    urlParams.put("pageName", "scheduled");
    String url = URLUtil.getURL(ServletUtil.getServletContextPath(request, "database/instance/schr/job"), urlParams);
    String forwardURL = ParamUtil.appendParams(url, "target,type", request);
    setPageForward(pageinfo, new PageForward(forwardURL, true));
    return null;
  }

  /**
   * Forwards to the editor for the window named by getNextRunWindow, using the window path when
   * the automatic task's schedule type is WINDOW and the window-group path when it is
   * WINDOW_GROUP.
   */
  private String handleShowWindowDetails(PageInfo pageinfo)
  {
    HttpServletRequest request = pageinfo.getServletRequest();
    String url = null;
    HashMap urlParams = new HashMap();
    StatsBean statsbean = (StatsBean) getBean(pageinfo);
    urlParams.put("oname", statsbean.getNextRunWindow());
    urlParams.put("event", "edit");
    if (statsbean.getAutoTaskScheduleType() != null && statsbean.getAutoTaskScheduleType().equals("WINDOW"))
    {
      url = URLUtil.getURL(ServletUtil.getServletContextPath(request, "database/instance/schr/window"), urlParams);
    }
    else
    if (statsbean.getAutoTaskScheduleType() != null && statsbean.getAutoTaskScheduleType().equals("WINDOW_GROUP"))
    {
      url = URLUtil.getURL(ServletUtil.getServletContextPath(request, "database/instance/schr/windowGroup"), urlParams);
    }
    String forwardURL = ParamUtil.appendParams(url, "target,type", request);
    setPageForward(pageinfo, new PageForward(forwardURL, true));
    return null;
  }

  /**
   * Leaves the edit-defaults page for pageNames[174] and restores the home header; nothing is
   * saved and the cached editDefaultsBean stays as it was.
   */
  private String handleEditCancel(PageInfo pageinfo)
  {
    int i = 174;
    StatsBean statsbean = (StatsBean) getBean(pageinfo);
    String page = DBJobParams.pageNames[i];
    setPageNameIndex(pageinfo, i);
    statsbean.setPageHeader(statsbean.getMessage("ACTION_HDR"));
    return page;
  }

  /**
   * Shows the edit-defaults page, pageNames[176]. Defaults are reloaded, and a StatsGatherOptions
   * built from them is cached under editDefaultsBean; handleEditOk and handleEditShowSQL later
   * bind the submitted form into that cached object.
   */
  private String handleEditPreferences(PageInfo pageinfo)
  {
    HttpServletRequest request = pageinfo.getServletRequest();
    int i = 176;
    String page = DBJobParams.pageNames[i];
    StatsBean statsbean = (StatsBean) getBean(pageinfo);
    setPageNameIndex(pageinfo, i);
    statsbean.setPageHeader(statsbean.getMessage("EDIT_DEFAULTS_HDR"));
    statsbean.initializeDefaults();
    StatsGatherOptions statsgatheroptions = statsbean.getDefaultParams();
    StatsGatherOptions editDefaults = new StatsGatherOptions(statsgatheroptions);
    request.setAttribute("editDefaultsBean", editDefaults);
    setCachedObject(pageinfo, "editDefaultsBean", editDefaults);
    return page;
  }

  /**
   * Resets stored defaults through the StatsBean, whose non-null return is an error message. On
   * success the defaults are reloaded and a new editDefaultsBean replaces the cached one, so the
   * page shows the reset values together with a confirmation.
   */
  private String handleResetDefaults(PageInfo pageinfo)
  {
    HttpServletRequest request = pageinfo.getServletRequest();
    int i = 176;
    String page = DBJobParams.pageNames[i];
    StatsBean statsbean = (StatsBean) getBean(pageinfo);
    setPageNameIndex(pageinfo, i);
    statsbean.setPageHeader(statsbean.getMessage("EDIT_DEFAULTS_HDR"));
    String error = statsbean.resetDefaults();
    if (error != null)
    {
      putErrorOnCache(pageinfo, error);
      return page;
    }
    else
    {
      putConfirmationOnCache(pageinfo, statsbean.getMessage("OPTIONS_RESET"));
      statsbean.initializeDefaults();
      StatsGatherOptions statsgatheroptions = statsbean.getDefaultParams();
      StatsGatherOptions editDefaults = new StatsGatherOptions(statsgatheroptions);
      request.setAttribute("editDefaultsBean", editDefaults);
      setCachedObject(pageinfo, "editDefaultsBean", editDefaults);
      return page;
    }
  }

  /**
   * Shows the objects-analyzed search page, pageNames[192]. reset=no keeps the cached report bean
   * and its results, which is how the cancel URL built by setUpSearchPageCancelURL returns the
   * user to the same list; any other value starts with an empty bean and cleared search criteria.
   */
  private String handleViewReportObjAnalyzed(PageInfo pageinfo)
  {
    HttpServletRequest request = pageinfo.getServletRequest();
    String reset = request.getParameter("reset");
    int i = 192;
    StatsReportObjAnalyzedBean statsreportobjanalyzedbean = null;
    String page = DBJobParams.pageNames[i];
    StatsBean statsbean = (StatsBean) getBean(pageinfo);
    setPageNameIndex(pageinfo, i);
    statsbean.setPageHeader(statsbean.getMessage("OBJECT_STATUS"));
    if (reset != null && !reset.equals("") && reset.equals("no"))
    {
      statsreportobjanalyzedbean = (StatsReportObjAnalyzedBean) getStatsReportObjAnalyzedBean(pageinfo);
    }
    else
    {
      statsreportobjanalyzedbean = new StatsReportObjAnalyzedBean("singleSelect", NLSUtil.getClientLocale(request));
      statsreportobjanalyzedbean.setAlternateText(statsbean.getMessage("NO_SEARCH"));
      statsbean.resetSchemaObjectsSearchCriteria();
    }
    request.setAttribute("statsReportObjAnalyzedBean", statsreportobjanalyzedbean);
    setCachedObject(pageinfo, "statsReportObjAnalyzedBean", statsreportobjanalyzedbean);
    return page;
  }

  /**
   * Shows the automatically processed objects page, pageNames[195]. The bean comes from the cache
   * or is created there, and init reruns the query from row 1 unless reset=no; init's status
   * string chooses between a warning and an error message.
   */
  private String handleViewAutoObjProc(PageInfo pageinfo)
  {
    HttpServletRequest request = pageinfo.getServletRequest();
    String reset = request.getParameter("reset");
    onSubmitForm(pageinfo);
    int i = 195;
    StatsAutoObjProcBean statsautoobjprocbean = null;
    Hashtable errors = new Hashtable();
    String page = DBJobParams.pageNames[i];
    StatsBean statsbean = (StatsBean) getBean(pageinfo);
    setPageNameIndex(pageinfo, i);
    statsbean.setPageHeader(statsbean.getMessage("AUTO_OBJECTS_ANALYZED"));
    statsautoobjprocbean = (StatsAutoObjProcBean) getStatsAutoObjProcBean(pageinfo);
    if (reset == null || reset.equals("") || !reset.equals("no"))
    {
      statsautoobjprocbean.setStartIndex(1);
      String status = statsautoobjprocbean.init(pageinfo, errors, statsbean);
      if (status != null && status.equals("warning"))
      {
        putWarningOnCache(pageinfo, errors);
      }
      else
      if (status != null && status.equals("error"))
      {
        putErrorOnCache(pageinfo, errors);
      }
    }
    request.setAttribute("statsAutoObjProcBean", statsautoobjprocbean);
    setCachedObject(pageinfo, "statsAutoObjProcBean", statsautoobjprocbean);
    return page;
  }

  /**
   * Saves edited defaults in order: bind the form into the cached editDefaultsBean, validate, stop
   * with an information message when createEditDefaultsSql yields an empty string, then save. Any
   * stop keeps the user on the current page; success returns to pageNames[174] with a
   * confirmation.
   */
  private String handleEditOk(PageInfo pageinfo)
  {
    HttpServletRequest request = pageinfo.getServletRequest();
    StatsGatherOptions statsgatheroptions = (StatsGatherOptions) getEditDefaultsBean(pageinfo);
    Hashtable errors = new Hashtable();
    BeanUtils.setPropertiesFromRequest(statsgatheroptions, request, errors);
    String page = request.getParameter("pageName");
    StatsBean statsbean = (StatsBean) getBean(pageinfo);
    statsbean.validateDefaultParams(statsgatheroptions, errors);
    if (!errors.isEmpty())
    {
      putErrorOnCache(pageinfo, getDBObjectMessage(pageinfo, "EXAMINE_AND_CORRECT"), errors);
      return page;
    }
    if (statsbean.createEditDefaultsSql(statsgatheroptions).length() == 0)
    {
      putInformationOnCache(pageinfo, getDBObjectMessage(pageinfo, "RESTORED_ORIGINAL"));
      return page;
    }
    String error = statsbean.saveDefaultParams(statsgatheroptions);
    if (error != null)
    {
      putErrorOnCache(pageinfo, error);
      return page;
    }
    else
    {
      putConfirmationOnCache(pageinfo, statsbean.getMessage("OPTIONS_UPDATED"));
      int i = 174;
      String nextPage = DBJobParams.pageNames[i];
      setPageNameIndex(pageinfo, i);
      statsbean.setPageHeader(statsbean.getMessage("ACTION_HDR"));
      return nextPage;
    }
  }

  /**
   * Saves defaults from the wizard's options page rather than the edit page: after the form is
   * bound the options come from createEditDefaultBean, and on every outcome the current page is
   * redisplayed with a message.
   */
  private String handleSaveDefaults(PageInfo pageinfo)
  {
    HttpServletRequest request = pageinfo.getServletRequest();
    onSubmitForm(pageinfo);
    String page = request.getParameter("pageName");
    StatsBean statsbean = (StatsBean) getBean(pageinfo);
    StatsGatherOptions statsgatheroptions = statsbean.createEditDefaultBean();
    Hashtable errors = new Hashtable();
    statsbean.validateDefaultParams(statsgatheroptions, errors);
    if (!errors.isEmpty())
    {
      putErrorOnCache(pageinfo, getDBObjectMessage(pageinfo, "EXAMINE_AND_CORRECT"), errors);
      return page;
    }
    if (statsbean.createEditDefaultsSql(statsgatheroptions).length() == 0)
    {
      putInformationOnCache(pageinfo, getDBObjectMessage(pageinfo, "RESTORED_ORIGINAL"));
      return page;
    }
    String error = statsbean.saveDefaultParams(statsgatheroptions);
    if (error != null)
    {
      putErrorOnCache(pageinfo, error);
    }
    else
    {
      putConfirmationOnCache(pageinfo, statsbean.getMessage("DEFAULTS_SAVE_CONFIRM"));
    }
    return page;
  }

  /**
   * Same binding and validation as handleEditOk, but on success moves to the show-SQL page,
   * pageNames[187], instead of saving.
   */
  private String handleEditShowSQL(PageInfo pageinfo)
  {
    HttpServletRequest request = pageinfo.getServletRequest();
    StatsGatherOptions statsgatheroptions = (StatsGatherOptions) getEditDefaultsBean(pageinfo);
    Hashtable errors = new Hashtable();
    BeanUtils.setPropertiesFromRequest(statsgatheroptions, request, errors);
    String page = request.getParameter("pageName");
    StatsBean statsbean = (StatsBean) getBean(pageinfo);
    statsbean.validateDefaultParams(statsgatheroptions, errors);
    if (!errors.isEmpty())
    {
      putErrorOnCache(pageinfo, getDBObjectMessage(pageinfo, "EXAMINE_AND_CORRECT"), errors);
      return page;
    }
    if (statsbean.createEditDefaultsSql(statsgatheroptions).length() == 0)
    {
      putInformationOnCache(pageinfo, getDBObjectMessage(pageinfo, "RESTORED_ORIGINAL"));
      return page;
    }
    else
    {
      int i = 187;
      String nextPage = DBJobParams.pageNames[i];
      statsbean.setPageHeader(statsbean.getMessage("STATS_OPTIONS_SHOW_SQL"));
      setPageNameIndex(pageinfo, i);
      return nextPage;
    }
  }

  /**
   * Returns from the show-SQL page to the edit-defaults page; the cached editDefaultsBean is left
   * untouched, so the edited values are shown again.
   */
  private String handleEditShowSQLOk(PageInfo pageinfo)
  {
    HttpServletRequest request = pageinfo.getServletRequest();
    int i = 176;
    String page = null;
    page = DBJobParams.pageNames[i];
    StatsBean statsbean = (StatsBean)getBean(pageinfo);
    setPageNameIndex(pageinfo, i);
    statsbean.setPageHeader(statsbean.getMessage("EDIT_DEFAULTS_HDR"));
    return page;
  }

  /**
   * Sorts the table on the current page. After the cache-timeout check, value gives the column
   * index and state the direction: descending unless state is exactly ascending, so a missing
   * state sorts descending. Only beans implementing StatsUID are sorted; a non-numeric value
   * surfaces as a ServletException.
   */
  protected String handleSort(PageInfo pageinfo)
    throws ServletException, IOException
  {
    HttpServletRequest request = pageinfo.getServletRequest();
    String objectType = request.getParameter("otype");
    if (handleCacheMgrTimeout(pageinfo, objectType))
    {
      return null;
    }
    onSubmitForm(pageinfo);
    String currentPage = request.getParameter("pageName");
    if (currentPage == null)
    {
      currentPage = DBJobParams.pageNames[getPageNameIndex(pageinfo)];
    }
    try
    {
      String source = request.getParameter("source");
      if (source != null && !source.equals(""))
      {
        String value = request.getParameter("value");
        if (value != null && !value.equals(""))
        {
          int i = Integer.parseInt(value);
          String state = request.getParameter("state");
          Object bean = getSortableBean(pageinfo, currentPage);
          if (bean != null && bean instanceof StatsUID)
          {
            StatsUID statsuid = (StatsUID) bean;
            boolean descending = state == null || !state.equals("ascending");
            statsuid.sort(i, descending);
          }
        }
      }
    }
    catch (Exception e)
    {
      throw new ServletException(e.toString());
    }
    return currentPage;
  }

  /**
   * Enters the SQL view, pageNames[188]; the drill-down flag stays set until handleShowSqlOk
   * clears it and returns to pageNames[180].
   */
  private String handleShowSql(PageInfo pageinfo)
  {
    onSubmitForm(pageinfo);
    StatsBean statsbean = (StatsBean)getBean(pageinfo);
    int i = 188;
    String page = DBJobParams.pageNames[i];
    setPageNameIndex(pageinfo, i);
    statsbean.setDrillDown(true);
    return page;
  }

  private String handleShowSqlOk(PageInfo pageinfo)
  {
    onSubmitForm(pageinfo);
    StatsBean statsbean = (StatsBean)getBean(pageinfo);
    int i = 180;
    String page = null;
    page = DBJobParams.pageNames[i];
    setPageNameIndex(pageinfo, i);
    statsbean.setDrillDown(false);
    return page;
  }

  /**
   * Returns the schedule or window object the Job's schedule-type bean is currently showing, which
   * may be null.
   */
  private Object getViewSchedBean(PageInfo pageinfo)
  {
    ScheduleType schedulebean = null;
    Job job = (Job) getJobBean(pageinfo);
    schedulebean = job.getScheduleTypeBean();
    Object bean = null;
    bean = schedulebean.getViewSchedBean();
    return bean;
  }

  /**
   * Maps a page name to the table bean handleSort sorts: selected objects for 172, object search
   * results for 173 and 185, selected schemas for 183, schema search results for 184, the report
   * for 192 and the automatic-processing list for 195; other pages give null.
   */
  public Object getSortableBean(PageInfo pageinfo, String page)
  {
    Object bean = null;
    if (page != null)
    {
      if (page.equals(DBJobParams.pageNames[172]))
      {
        bean = getStatsSelectedSchemaObjectsBean(pageinfo);
      }
      else
      if (page.equals(DBJobParams.pageNames[173]))
      {
        bean = getStatsSchemaObjectsBean(pageinfo);
      }
      else if (page.equals(DBJobParams.pageNames[185]))
      {
        bean = getStatsSchemaObjectsBean(pageinfo);
      }
      if (page.equals(DBJobParams.pageNames[183]))
      {
        bean = getStatsSelectedSchemaBean(pageinfo);
      }
      else
      if (page.equals(DBJobParams.pageNames[184]))
      {
        bean = getStatsSchemaBean(pageinfo);
      }
      else if (page.equals(DBJobParams.pageNames[192]))
      {
        bean = getStatsReportObjAnalyzedBean(pageinfo);
      }
      else if (page.equals(DBJobParams.pageNames[195]))
      {
        bean = getStatsAutoObjProcBean(pageinfo);
      }
    }
    return bean;
  }

  /**
   * Launches the wizard for a row picked on the report (192) or automatic-processing (195) page.
   * The absolute row comes from getRowIndex; column 1 holds the qualified name split by
   * parseObjName, column 0 the type label converted to a code, and on the report page column 3 the
   * lock flag. Type and lock checks can stop on the current page; otherwise a cancel URL back to
   * the list is stored and the normal launch runs.
   */
  private String handleLaunchWizardContext(PageInfo pageinfo)
  {
    HttpServletRequest request = pageinfo.getServletRequest();
    Hashtable errors = new Hashtable();
    String page = request.getParameter("pageName");
    onSubmitForm(pageinfo);
    StatsBean statsbean = (StatsBean)getBean(pageinfo);
    int i = -1;
    String schemaName = "";
    String objectType = "";
    String lockFlag = "";
    if (page.equals(DBJobParams.pageNames[192]))
    {
      StatsReportObjAnalyzedBean statsreportobjanalyzedbean = (StatsReportObjAnalyzedBean)getStatsReportObjAnalyzedBean(pageinfo);
      i = getRowIndex(pageinfo, statsreportobjanalyzedbean.getStartIndex());
      statsreportobjanalyzedbean.setSelectedRowIndex(i);
      String qualifiedName = (String)statsreportobjanalyzedbean.getDataAt(i, 1);
      parseObjName(qualifiedName, statsbean);
      objectType = (String)statsreportobjanalyzedbean.getDataAt(i, 0);
      lockFlag = (String)statsreportobjanalyzedbean.getDataAt(i , 3);
      objectType = statsreportobjanalyzedbean.convertTypeToCode(objectType, statsbean);
    }
    else if (page.equals(DBJobParams.pageNames[195]))
    {
      StatsAutoObjProcBean statsautoobjprocbean = (StatsAutoObjProcBean)getStatsAutoObjProcBean(pageinfo);
      i = getRowIndex(pageinfo, statsautoobjprocbean.getStartIndex());
      statsautoobjprocbean.setSelectedRowIndex(i);
      String qualifiedName = (String)statsautoobjprocbean.getDataAt(i, 1);
      parseObjName(qualifiedName, statsbean);
      String typeLabel = (String)statsautoobjprocbean.getDataAt(i, 0);
      objectType = statsautoobjprocbean.convertTypeToCode(typeLabel, statsbean);
    }
    statsbean.setObjType(objectType);
    statsbean.validateActionWithObjectType(errors);
    if (!errors.isEmpty())
    {
      putErrorOnCache(pageinfo, errors);
      return page;
    }
    if (schemaName.equalsIgnoreCase("SYS") && !statsbean.getHasAnalyzeAnyDictPrivs())
    {
      putErrorOnCache(pageinfo, statsbean.getMessage("USER_PRIVS_CONTEXT"));
      return page;
    }
    // A locked object is checked against the chosen action: a warning is posted and the launch
    // continues, an error stops on the current page.
    if (lockFlag != null && lockFlag.equals(statsbean.getMessage("YES")))
    {
      String status = statsbean.validateActionWithObjectLock(errors);
      if (status != null && status.equals("warning"))
      {
        putWarningOnCache(pageinfo, errors);
      }
      else
      if (status != null && status.equals("error"))
      {
        putErrorOnCache(pageinfo, errors);
        return page;
      }
    }
    setUpSearchPageCancelURL(pageinfo, page, statsbean);
    return handleLaunchWizard(pageinfo);
  }

  /**
   * Stores on the StatsBean a URL that reopens the list page the wizard was launched from,
   * carrying the object and cancel parameters plus reset=no so the cached search results are
   * reused; getMaintPageCancelURL returns this URL ahead of any request parameter.
   */
  public void setUpSearchPageCancelURL(PageInfo pageinfo, String page, StatsBean statsbean)
  {
    HttpServletRequest request = pageinfo.getServletRequest();
    String target = request.getParameter("target");
    String type = request.getParameter("type");
    String cancelURL = request.getParameter("cancelURL");
    String schemaName = request.getParameter("sname");
    String objectName = request.getParameter("oname");
    String objectType = request.getParameter("otype");
    HashMap urlParams = new HashMap();
    if (page.equals(DBJobParams.pageNames[192]))
    {
      urlParams.put("event", "viewReportObjectsAnalyzed");
    }
    else
    if (page.equals(DBJobParams.pageNames[195]))
    {
      urlParams.put("event", "viewAutoObjProc");
    }
    if (schemaName != null)
    {
      urlParams.put("sname", schemaName);
    }
    if (objectName != null)
    {
      urlParams.put("oname", objectName);
    }
    if (objectType != null)
    {
      urlParams.put("otype", objectType);
    }
    if (cancelURL != null)
    {
      urlParams.put("cancelURL", cancelURL);
    }
    urlParams.put("reset", "no");
    String url = URLUtil.getURL(ServletUtil.getServletContextPath(request, "database/stats/stats"), urlParams);
    statsbean.setMaintPageCancelURL(ParamUtil.appendParams(url, "target,type", request));
  }

  /**
   * Common launch path. On version 10 or higher the user must hold job-creation privileges,
   * checked into errors; without them the current page is redisplayed with those errors. Otherwise
   * the first wizard page is chosen.
   */
  private String handleLaunchWizard(PageInfo pageinfo)
  {
    HttpServletRequest request = pageinfo.getServletRequest();
    onSubmitForm(pageinfo);
    StatsBean statsbean = (StatsBean)getBean(pageinfo);
    String page = request.getParameter("pageName");
    Hashtable errors = new Hashtable();
    if (statsbean.getIfVersion10OrHigher())
    {
      if (!statsbean.getHasCreateJobPrivs(errors))
      {
        putErrorOnCache(pageinfo, errors);
        return page;
      }
    }
    return getFirstWizardPage(pageinfo);
  }

  /**
   * Resets the page sequence, prepares the chosen action and picks the first page. The non-gather
   * actions set their step count: delete, lock and unlock 4, restore 5. When schema, object and
   * type are all known the context path is taken; otherwise the launch scope is chosen and
   * pageNames[171] is shown.
   */
  private String getFirstWizardPage(PageInfo pageinfo)
  {
    String page = null;
    int i = 0;
    resetPageSequence(pageinfo);
    StatsBean statsbean = (StatsBean)getBean(pageinfo);
    if (statsbean.getSname() != null && statsbean.getOname() != null && statsbean.getObjType() != null)
    {
      i = 1;
    }
    String actionType = statsbean.getActionType();
    int j = 171;
    if (actionType.equals("gather"))
    {
      // Fetching both option beans creates them and links them into the StatsBean when absent,
      // before the recommended defaults for the version are applied to them.
      StatsGatherOptions statsgatheroptions = (StatsGatherOptions)getGatherOptionsBean(pageinfo);
      StatsGatherOptions oraRecGatherOptions = (StatsGatherOptions)getOraRecGatherOptionsBean(pageinfo);
      if (statsbean.getIfVersion10OrHigher())
      {
        statsbean.setOracleRecommendedDefaults10g();
      }
      else
      {
        statsbean.setOracleRecommendedDefaults();
      }
      if (statsbean.getIfVersion10OrHigher() && statsbean.getActionType().equals("gather"))
      {
        StringBuffer buffer = new StringBuffer(statsbean.getMessage("SCOPE_OVERVIEW10i1"));
        putInformationOnCache(pageinfo, buffer.toString());
      }
    }
    else
    if (actionType.equals("delete"))
    {
      statsbean.setNumSteps(4);
    }
    else
    if (actionType.equals("restore"))
    {
      statsbean.setNumSteps(5);
    }
    else
    if (actionType.equals("lock"))
    {
      statsbean.setNumSteps(4);
    }
    else
    if (actionType.equals("unlock"))
    {
      statsbean.setNumSteps(4);
    }
    // i is a flag: 1 when the context object is fully known from the request or a picked row.
    if (i != 0)
    {
      page = getWizardFirstPageForContext(pageinfo);
    }
    else
    {
      // The first supported scope wins, tried in the order database, schema, tables, indexes, so
      // an action valid for the whole database starts at database scope.
      if (statsbean.getIfOpSupportedByDatabase())
      {
        statsbean.setLaunchType("database");
      }
      else
      if (statsbean.getIfOpSupportedBySchema())
      {
        statsbean.setLaunchType("schema");
      }
      else
      if (statsbean.getIfOpSupportedByTables())
      {
        statsbean.setLaunchType("tables");
      }
      else
      if (statsbean.getIfOpSupportedByIndexes())
      {
        statsbean.setLaunchType("indexes");
      }
      page = DBJobParams.pageNames[j];
      setPageNameIndex(pageinfo, j);
    }
    return page;
  }

  /**
   * Starts the wizard on a known object. The page is first set to pageNames[171]; when the launch
   * came from the object search, the action is checked against the object's type and a failure
   * leaves the user there with the error. Otherwise the launch type follows the object type, the
   * selected-objects table is filled with that object, a locked object gets a warning, and
   * skipStep advances past the first page.
   */
  private String getWizardFirstPageForContext(PageInfo pageinfo)
  {
    Hashtable errors = new Hashtable();
    int i = 171;
    String page = DBJobParams.pageNames[i];
    setPageNameIndex(pageinfo, i);
    StatsBean statsbean = (StatsBean)getBean(pageinfo);
    boolean typeValid = true;
    if (statsbean.getLaunchedFromDBObjectsSearch())
    {
      statsbean.validateActionWithObjectType(errors);
      if (!errors.isEmpty())
      {
        putErrorOnCache(pageinfo, errors);
        typeValid = false;
      }
    }
    if (typeValid)
    {
      // Partition forms count as their parent kind: tableParts launches as tables and indexParts
      // as indexes.
      if (statsbean.getObjType().equals("tables") || statsbean.getObjType().equals("tableParts"))
      {
        statsbean.setLaunchType("tables");
        statsbean.setSelectedSchemaObjType("tables");
      }
      else
      if (statsbean.getObjType().equals("indexes") || statsbean.getObjType().equals("indexParts"))
      {
        statsbean.setLaunchType("indexes");
        statsbean.setSelectedSchemaObjType("indexes");
      }
      initSchemaObjectsBeanFromContext(pageinfo, statsbean);
    }
    if (statsbean.getLaunchedFromDBObjectsSearch() && typeValid)
    {
      String lockFlag = null;
      // Column 3 of the first selected row is compared with the localized YES text to detect a
      // lock; an empty table leaves lockFlag null and skips the check.
      StatsSchemaObjectsBean statsschemaobjectsbean = (StatsSchemaObjectsBean)getStatsSelectedSchemaObjectsBean(pageinfo);
      if (statsschemaobjectsbean.getLength() > 0)
      {
          lockFlag = (String)statsschemaobjectsbean.getDataAt(0, 3);
      }
      if (lockFlag != null && lockFlag.equals(statsbean.getMessage("YES")))
      {
        String status = statsbean.validateActionWithObjectLock(errors);
        if (status != null && status.equals("warning"))
        {
          putWarningOnCache(pageinfo, errors);
        }
      }
    }
    if (typeValid)
    {
      page = skipStep(pageinfo);
    }
    return page;
  }

  /**
   * Fills the selected-objects table by searching for the StatsBean's own object: the criteria are
   * the object type, schema and name, each wrapped by SearchKeyUtils.addDoubleQuotes, and
   * partition and subpartition names are added only when non-empty. Errors from init go into a
   * fresh table that is then dropped, so none is shown.
   */
  private void initSchemaObjectsBeanFromContext(PageInfo pageinfo, StatsBean statsbean)
  {
    StatsSchemaObjectsBean statsschemaobjectsbean = (StatsSchemaObjectsBean)getStatsSelectedSchemaObjectsBean(pageinfo);
    statsschemaobjectsbean.removeAllRows();
    statsbean.setSearchType(statsbean.getObjType());
    statsbean.setSearchSchema(SearchKeyUtils.addDoubleQuotes(statsbean.getSname()));
    statsbean.setSearchObjectName(SearchKeyUtils.addDoubleQuotes(statsbean.getOname()));
    if (statsbean.getPartitionName() != null && !statsbean.getPartitionName().equals(""))
    {
      statsbean.setSearchPartitionName(SearchKeyUtils.addDoubleQuotes(statsbean.getPartitionName()));
    }
    if (statsbean.getSubPartitionName() != null && !statsbean.getSubPartitionName().equals(""))
    {
      statsbean.setSearchSubPartitionName(SearchKeyUtils.addDoubleQuotes(statsbean.getSubPartitionName()));
    }
    statsschemaobjectsbean.init(pageinfo, new Hashtable(), statsbean);
  }

  /**
   * Replaces the selected-objects table with exactly one row: column 0 holds schema.object, for
   * example HR.EMP from HR and EMP, column 1 the type, column 2 the partitioned flag and column 4
   * the last-analyzed value; column 3 is not set here.
   */
  public void setSelectedSchemaObjects(PageInfo pageinfo, String schemaName, String objectName, String objectType, String partitioned, String lastAnalyzed)
  {
    StatsSchemaObjectsBean statsschemaobjectsbean = (StatsSchemaObjectsBean)getStatsSelectedSchemaObjectsBean(pageinfo);
    statsschemaobjectsbean.removeAllRows();
    statsschemaobjectsbean.addRows(1);
    StringBuffer buffer = new StringBuffer(schemaName);
    buffer.append(".").append(objectName);
    statsschemaobjectsbean.setDataAt(0, 0, buffer.toString());
    statsschemaobjectsbean.setDataAt(0, 1, objectType);
    statsschemaobjectsbean.setDataAt(0, 2, partitioned);
    statsschemaobjectsbean.setDataAt(0, 4, lastAnalyzed);
  }

  /**
   * Wizard finish: after the cache-timeout check, the current page is bound and the job is
   * submitted.
   */
  protected String handleFinish(PageInfo pageinfo)
    throws ServletException, IOException
  {
    String objectType = pageinfo.getServletRequest().getParameter("otype");
    if (handleCacheMgrTimeout(pageinfo, objectType))
    {
      return null;
    }
    onSubmitForm(pageinfo);
    return handleSubmitSchedule(pageinfo);
  }

  /**
   * On databases of version 9 (9 or higher but below 10), a gather whose object selection is
   * default or stale first alters monitoring for the schema or the whole database, and a non-null
   * error stops submission on the current page. Then 10 or higher submits a scheduler job and
   * older versions an EM job.
   */
  private String handleSubmitSchedule(PageInfo pageinfo)
  {
    HttpServletRequest request = pageinfo.getServletRequest();
    StatsBean statsbean = (StatsBean)getBean(pageinfo);
    String page = request.getParameter("pageName");
    if (statsbean.getIfVersion9OrHigher() && !statsbean.getIfVersion10OrHigher())
    {
      if (statsbean.getLaunchType().equals("schema") && (statsbean.getGatherStatsOptions().getGatherObjects().equals("gatherObjectsDefault") || statsbean.getGatherStatsOptions().getGatherObjects().equals("gatherObjectsStale")))
      {
        String error = statsbean.alterSchemaMonitoring();
        if (error != null)
        {
          putErrorOnCache(pageinfo, error);
          return page;
        }
      }
      else
      if (statsbean.getLaunchType().equals("database") && (statsbean.getGatherStatsOptions().getGatherObjects().equals("gatherObjectsDefault") || statsbean.getGatherStatsOptions().getGatherObjects().equals("gatherObjectsStale")))
      {
        String error = statsbean.alterDatabaseMonitoring();
        if (error != null)
        {
          putErrorOnCache(pageinfo, error);
          return page;
        }
      }
    }
    String nextPage = null;
    if (statsbean.getIfVersion10OrHigher())
    {
      nextPage = handleDBJobSubmit(pageinfo);
    }
    else
    {
      nextPage = handleEMJobSubmit(pageinfo, statsbean);
    }
    return nextPage;
  }

  /**
   * Submits through the EM job system using the cached ScheduleBean. On success, confirmation
   * values are cached and the browser is forwarded to event=start with execId and
   * action=jobCreated; on that start request setRequestAttributes moves the cached values into the
   * request and clears them, so the confirmation shows once.
   */
  protected String handleEMJobSubmit(PageInfo pageinfo, StatsBean statsbean)
  {
    ScheduleBean schedulebean = null;
    HttpServletRequest request = pageinfo.getServletRequest();
    String page = request.getParameter("pageName");
    String executionId = null;
    String jobName = null;
    schedulebean = (ScheduleBean)getEMScheduleBean(pageinfo);
    // submitJob returns its errors; null or an empty table means the job was accepted.
    Hashtable errors = statsbean.submitJob(pageinfo, schedulebean);
    if (errors != null && !errors.isEmpty())
    {
      putErrorOnCache(pageinfo, errors);
      return page;
    }
    executionId = statsbean.getJobId();
    jobName = statsbean.getJobName();
    String schemaName = request.getParameter("sname");
    String objectName = request.getParameter("oname");
    String objectType = request.getParameter("otype");
    String cancelURL = request.getParameter("cancelURL");
    Hashtable urlParams = new Hashtable();
    if (schemaName != null)
    {
      urlParams.put("sname", schemaName);
    }
    if (objectName != null)
    {
      urlParams.put("oname", objectName);
    }
    if (objectType != null)
    {
      urlParams.put("otype", objectType);
    }
    if (cancelURL != null)
    {
      urlParams.put("cancelURL", cancelURL);
    }
    urlParams.put("execId", executionId);
    urlParams.put("action", "jobCreated");
    urlParams.put("event", "start");
    setCachedObject(pageinfo, "displayConfirmation", "true");
    String jobAction = statsbean.getJobAction();
    setCachedObject(pageinfo, "jobAction", jobAction);
    String destPage = statsbean.getJobDest(pageinfo);
    setCachedObject(pageinfo, "destPage", destPage);
    String displayJobName = statsbean.getJobName();
    setCachedObject(pageinfo, "displayJobName", displayJobName);
    String url = URLUtil.getURL(ServletUtil.getServletContextPath(request, "database/stats/stats"), urlParams, null);
    String forwardURL = ParamUtil.appendParams(url, "target,type", request);
    setPageForward(pageinfo, new PageForward(forwardURL, true));
    return null;
  }

  /**
   * Creates the scheduler job through onDBJobSubmit; errors redisplay the current page. In create
   * mode the job page becomes scheduled when the schedule type is later and running otherwise,
   * confirmation values are cached as in handleEMJobSubmit, and the browser is forwarded to the
   * stats start event.
   */
  private String handleDBJobSubmit(PageInfo pageinfo)
  {
    HttpServletRequest request = pageinfo.getServletRequest();
    String page = request.getParameter("pageName");
    Hashtable errors = onDBJobSubmit(pageinfo);
    if (errors != null && !errors.isEmpty())
    {
      putErrorOnCache(pageinfo, errors);
      return page;
    }
    String mode = getMode(pageinfo);
    if (errors == null || errors.isEmpty())
    {
      Job job = (Job)getJobBean(pageinfo);
      StatsBean statsbean = (StatsBean)getBean(pageinfo);
      if ("create".equals(mode))
      {
        if ("later".equals(((oracle.sysman.emo.adm.instance.scheduler.sch.ScheduleBean)job.getScheduleBean()).getScheduleTypeSB()))
        {
          statsbean.setJobPage("scheduled");
        }
        else
        {
          statsbean.setJobPage("running");
        }
        String schemaName = request.getParameter("sname");
        String objectName = request.getParameter("oname");
        String objectType = request.getParameter("otype");
        String cancelURL = request.getParameter("cancelURL");
        Hashtable urlParams = new Hashtable();
        if (schemaName != null)
        {
          urlParams.put("sname", schemaName);
        }
        if (objectName != null)
        {
          urlParams.put("oname", objectName);
        }
        if (objectType != null)
        {
          urlParams.put("otype", objectType);
        }
        if (cancelURL != null)
        {
          urlParams.put("cancelURL", cancelURL);
        }
        setCachedObject(pageinfo, "displayConfirmation", "true");
        String jobAction = statsbean.getJobAction();
        setCachedObject(pageinfo, "jobAction", jobAction);
        String destPage = statsbean.getJobDest(pageinfo);
        setCachedObject(pageinfo, "destPage", destPage);
        String displayJobName = statsbean.getJobName();
        setCachedObject(pageinfo, "displayJobName", displayJobName);
        urlParams.put("event", "start");
        String url = URLUtil.getURL(ServletUtil.getServletContextPath(request, "database/stats/stats"), urlParams, null);
        String forwardURL = ParamUtil.appendParams(url, "target,type", request);
        setPageForward(pageinfo, new PageForward(forwardURL, true));
        return null;
      }
    }
    request.setAttribute("errors", errors);
    return page;
  }

  /**
   * Fixed to create; no other mode is produced here.
   */
  private String getMode(PageInfo pageinfo)
  {
    String mode = "create";
    return mode;
  }

  /**
   * Names the Job after the StatsBean's job name, sets its PL/SQL from the generated statistics
   * SQL and commits it when the Job is an AdminObject. An AdminObjectException is turned into an
   * errors table that is also set on the request. Returns null on success.
   */
  protected Hashtable onDBJobSubmit(PageInfo pageinfo)
  {
    Hashtable errors = null;
    HttpServletRequest request = pageinfo.getServletRequest();
    try
    {
      Job job = (Job)getJobBean(pageinfo);
      StatsBean statsbean = (StatsBean)getBean(pageinfo);
      job.setJobName(statsbean.getJobName());
      String sql = statsbean.generateSQL();
      StringBuffer buffer = new StringBuffer(sql);
      // The generated SQL may be at most 4000 characters: 4000 passes, 4001 returns a length error
      // table without setting PL/SQL or committing.
      if (buffer.length() > 4000)
      {
        Hashtable sqlLengthError = new Hashtable();
        ResourceBundle bundle = NLSUtil.getBundle(DBObjectMsg.class.getName(), request);
        sqlLengthError.put("titleText", bundle.getString("SQL_ERROR"));
        sqlLengthError.put("mainText", statsbean.getMessage("SQL_SCRIPT_LENGTH"));
        return sqlLengthError;
      }
      // The SQL is produced again rather than reusing sql. The job receives whatever generateSQL
      // returns at this point.
      job.setPlsql(statsbean.generateSQL());
      if (job instanceof AdminObject)
      {
        ((AdminObject)job).commit();
      }
    }
    catch (AdminObjectException adminobjectexception)
    {
      errors = new Hashtable();
      ResourceBundle bundle = NLSUtil.getBundle(DBObjectMsg.class.getName(), request);
      errors.put("titleText", bundle.getString("SQL_ERROR"));
      errors.put("mainText", adminobjectexception.getMessage());
      request.setAttribute("errors", errors);
    }
    return errors;
  }

  /**
   * Returns the Job cached under jobBean, creating it on first use as a new object with the EM
   * connection and client locale, a schedule-type bean set to UI type 1 with the create-window and
   * create-schedule controls hidden, and restartable false. A creation failure puts an errors
   * table on the request. The schedule bean's locale is refreshed on each call so dates follow the
   * current client locale.
   */
  private Object getJobBean(PageInfo pageinfo)
  {
    Job job = null;
    HttpServletRequest request = pageinfo.getServletRequest();
    job = (Job)getCachedObject(pageinfo, "jobBean");
    StatsBean statsbean = (StatsBean)getBean(pageinfo);
    if (job == null)
    {
      try
      {
        job = (Job)AdminObjectFactory.getObjectForCreate(Job.class.getName());
        job.setEMConnection(getEMConnection(pageinfo));
        job.setLocale(NLSUtil.getClientLocale(request));
        job.initializeAll();
        job.getScheduleTypeBean().setUiScheduleType("1");
        job.getScheduleTypeBean().setEMConnection(getEMConnection(pageinfo));
        job.getScheduleTypeBean().setLocale(NLSUtil.getClientLocale(request));
        job.getScheduleTypeBean().setShowCreateWin(false);
        job.getScheduleTypeBean().setShowCreateSched(false);
        job.setRestartable("false");
      }
      catch (AdminObjectException adminobjectexception)
      {
        ResourceBundle bundle = NLSUtil.getBundle(JobsMsg.class.getName(), request);
        Hashtable errors = new Hashtable();
        errors.put("titleText", bundle.getString("ERROR"));
        errors.put("mainText", adminobjectexception.toString());
        request.setAttribute("errors", errors);
      }
      request.setAttribute("jobBean", job);
      setCachedObject(pageinfo, "jobBean", job);
    }
    ((oracle.sysman.emo.adm.instance.scheduler.sch.ScheduleBean)job.getScheduleBean()).setLocale(NLSUtil.getClientLocale(request));
    return job;
  }

  /**
   * Loads an existing scheduler job by name and sets its owner, connection and locale. On
   * AdminObjectException an errors table goes on the request and the method returns whatever job
   * was assigned before the exception, possibly null.
   */
  private Object createJobBean(PageInfo pageinfo, String schemaName, String jobName)
  {
    HttpServletRequest request = pageinfo.getServletRequest();
    AdminObjectContext adminobjectcontext = null;
    Job job = null;
    try
    {
      adminobjectcontext = new AdminObjectContext();
      job = (Job)AdminObjectFactory.getExistingObject(Job.class.getName(), jobName, adminobjectcontext, false);
      job.setEMConnection(getEMConnection(pageinfo));
      job.setSchemaName(schemaName);
      job.setLocale(NLSUtil.getClientLocale(request));
      job.initializeAll();
    }
    catch (AdminObjectException adminobjectexception)
    {
      ResourceBundle bundle = NLSUtil.getBundle(JobsMsg.class.getName(), request);
      Hashtable errors = new Hashtable();
      errors.put("titleText", bundle.getString("ERROR"));
      errors.put("mainText", adminobjectexception.toString());
      request.setAttribute("errors", errors);
    }
    return job;
  }

  /**
   * Handles table paging. Arriving from pageNames[171] resets the page sequence. With
   * source=tableList the table on the current page is fetched from the cache or created, moved to
   * the new start row, recached, and the current page redisplayed; other sources go to the
   * superclass, and no source returns null.
   */
  protected String handleGoto(PageInfo pageinfo)
    throws ServletException, IOException
  {
    int i = -1;
    HttpServletRequest request = pageinfo.getServletRequest();
    String objectType = request.getParameter("otype");
    if (handleCacheMgrTimeout(pageinfo, objectType))
    {
      return null;
    }
    onSubmitForm(pageinfo);
    String page = request.getParameter("pageName");
    if (page.equals(DBJobParams.pageNames[171]))
    {
      i = 171;
      setPageNameIndex(pageinfo, i);
      resetPageSequence(pageinfo);
    }
    getPageSequence(pageinfo);
    String nextPage = null;
    String source = request.getParameter("source");
    if (source != null && !source.equals(""))
    {
      if (source.equals("tableList"))
      {
        if (page.equals(DBJobParams.pageNames[173]) || page.equals(DBJobParams.pageNames[185]))
        {
          StatsSchemaObjectsBean statsschemaobjectsbean = (StatsSchemaObjectsBean) getCachedObject(pageinfo, "statsSchemaObjectsBean");
          if (statsschemaobjectsbean == null)
          {
            String target = request.getParameter("target");
            String type = request.getParameter("type");
            statsschemaobjectsbean = new StatsSchemaObjectsBean("multiSelect", target, type);
          }
          // value is the 1-based row the next page starts at, for example 11 when each page shows
          // ten rows.
          statsschemaobjectsbean.setStartIndex(Integer.parseInt(request.getParameter("value")));
          setCachedObject(pageinfo, "statsSchemaObjectsBean", statsschemaobjectsbean);
          nextPage = DBJobParams.pageNames[getPageNameIndex(pageinfo)];
        }
        else if (page.equals(DBJobParams.pageNames[172]))
        {
          StatsSchemaObjectsBean statsselectedschemaobjectsbean = (StatsSchemaObjectsBean) getCachedObject(pageinfo, "statsSelectedSchemaObjectsBean");
          if (statsselectedschemaobjectsbean == null)
          {
            String target = request.getParameter("target");
            String type = request.getParameter("type");
            statsselectedschemaobjectsbean = new StatsSchemaObjectsBean("singleSelect", target, type);
          }
          statsselectedschemaobjectsbean.setStartIndex(Integer.parseInt(request.getParameter("value")));
          setCachedObject(pageinfo, "statsSelectedSchemaObjectsBean", statsselectedschemaobjectsbean);
          nextPage = DBJobParams.pageNames[getPageNameIndex(pageinfo)];
        }
        else if (page.equals(DBJobParams.pageNames[184]))
        {
          StatsSchemaBean statsschemabean = (StatsSchemaBean) getCachedObject(pageinfo, "statsSchemaBean");
          if (statsschemabean == null)
          {
            String target = request.getParameter("target");
            String type = request.getParameter("type");
            statsschemabean = new StatsSchemaBean("multiSelect", target, type);
          }
          statsschemabean.setStartIndex(Integer.parseInt(request.getParameter("value")));
          setCachedObject(pageinfo, "statsSchemaBean", statsschemabean);
          nextPage = DBJobParams.pageNames[getPageNameIndex(pageinfo)];
        }
        else if (page.equals(DBJobParams.pageNames[183]))
        {
          StatsSchemaBean statsselectedschemabean = (StatsSchemaBean) getCachedObject(pageinfo, "statsSelectedSchemaBean");
          if (statsselectedschemabean == null)
          {
            String target = request.getParameter("target");
            String type = request.getParameter("type");
            statsselectedschemabean = new StatsSchemaBean("singleSelect", target, type);
          }
          statsselectedschemabean.setStartIndex(Integer.parseInt(request.getParameter("value")));
          setCachedObject(pageinfo, "statsSelectedSchemaBean", statsselectedschemabean);
          nextPage = DBJobParams.pageNames[getPageNameIndex(pageinfo)];
        }
        else if (page.equals(DBJobParams.pageNames[192]))
        {
          StatsReportObjAnalyzedBean statsreportobjanalyzedbean = (StatsReportObjAnalyzedBean) getCachedObject(pageinfo, "statsReportObjAnalyzedBean");
          if (statsreportobjanalyzedbean == null)
          {
            statsreportobjanalyzedbean = new StatsReportObjAnalyzedBean("singleSelect", NLSUtil.getClientLocale(request));
          }
          statsreportobjanalyzedbean.setStartIndex(Integer.parseInt(request.getParameter("value")));
          // The single-row selection on the two report lists is reset to index 0 on every page
          // change.
          statsreportobjanalyzedbean.setSelectedRowIndex(0);
          setCachedObject(pageinfo, "statsReportObjAnalyzedBean", statsreportobjanalyzedbean);
          nextPage = DBJobParams.pageNames[getPageNameIndex(pageinfo)];
        }
        else if (page.equals(DBJobParams.pageNames[195]))
        {
          StatsAutoObjProcBean statsautoobjprocbean = (StatsAutoObjProcBean) getCachedObject(pageinfo, "statsAutoObjProcBean");
          if (statsautoobjprocbean == null)
          {
            statsautoobjprocbean = new StatsAutoObjProcBean("singleSelect", NLSUtil.getClientLocale(request));
          }
          statsautoobjprocbean.setStartIndex(Integer.parseInt(request.getParameter("value")));
          statsautoobjprocbean.setSelectedRowIndex(0);
          setCachedObject(pageinfo, "statsAutoObjProcBean", statsautoobjprocbean);
          nextPage = DBJobParams.pageNames[getPageNameIndex(pageinfo)];
        }
      }
      else
      {
        nextPage = super.handleGoto(pageinfo);
      }
    }
    return nextPage;
  }

  /**
   * Decides the next wizard page index from the current index i after binding the form; 171 is
   * returned for any index not listed. Example: i=172 with an empty selected-objects table stays
   * at 172 with an error, while a table with one or more rows moves to the action's next step.
   */
  protected int onNext(PageInfo pageinfo, int i)
    throws ServletException, IOException
  {
    HttpServletRequest request = pageinfo.getServletRequest();
    request.getParameter("pageName");
    int nextIndex = 171;
    StatsBean statsbean = (StatsBean)getBean(pageinfo);
    onSubmitForm(pageinfo);
    if (i == 172)
    {
      StatsSchemaObjectsBean statsschemaobjectsbean = (StatsSchemaObjectsBean)getStatsSelectedSchemaObjectsBean(pageinfo);
      if (statsschemaobjectsbean.getLength() == 0)
      {
        putErrorOnCache(pageinfo, statsbean.getMessage("SCHEMA_NO_OBJECTS"));
        nextIndex = 172;
      }
      else
      {
        statsbean.setSelectedSchemaObj(statsschemaobjectsbean);
        nextIndex = getNextStepAfterObjectSelection(pageinfo, statsbean);
      }
    }
    else if (i == 183)
    {
      StatsSchemaBean statsschemabean = (StatsSchemaBean)getStatsSelectedSchemaBean(pageinfo);
      if (statsschemabean.getLength() == 0)
      {
        putErrorOnCache(pageinfo, statsbean.getMessage("SCHEMA_NO_SCHEMAS"));
        nextIndex = 183;
      }
      else
      {
        statsbean.setSelectedSchema(statsschemabean);
        nextIndex = getNextStepAfterObjectSelection(pageinfo, statsbean);
      }
    }
    else if (i == 171)
    {
      // Database, fixed-object and dictionary scopes need no object list, so the bean's
      // page-sequence counter is advanced by one and selection goes straight to the action's next
      // step.
      if (statsbean.getLaunchType().equals("database") || statsbean.getLaunchType().equals("fixedObjects") || statsbean.getLaunchType().equals("dictionaryObjects"))
      {
        statsbean.setPageSequence(statsbean.getPageSequence() + 1);
        nextIndex = getNextStepAfterObjectSelection(pageinfo, statsbean);
      }
      else if (statsbean.getLaunchType().equals("schema"))
      {
        StatsSchemaBean statsschemabean = (StatsSchemaBean)getStatsSelectedSchemaBean(pageinfo);
        statsschemabean.setAlternateText(statsbean.getMessage("NO_OBJECT_FOUND"));
        nextIndex = 183;
      }
      else if (statsbean.getLaunchType().equals("tables") || statsbean.getLaunchType().equals("indexes"))
      {
        // For tables or indexes, recommended defaults are reloaded when that option is chosen.
        // When the launch type differs from the type the selected table was built for, a new empty
        // table replaces it and is refilled with the context object if that object's type matches.
        // The user then lands on the selected-objects page, 172.
        if (statsbean.getShowOptions().equals("oracleRecommendedOptions"))
        {
          if (statsbean.getIfVersion10OrHigher())
          {
            statsbean.setOracleRecommendedDefaults10g();
          }
          else
          {
            statsbean.setOracleRecommendedDefaults();
          }
        }
        if (!statsbean.getLaunchType().equals(statsbean.getSelectedSchemaObjType()))
        {
          String target = request.getParameter("target");
          String type = request.getParameter("type");
          StatsSchemaObjectsBean statsselectedschemaobjectsbean = new StatsSchemaObjectsBean("singleSelect", target, type);
          request.setAttribute("statsSelectedSchemaObjectsBean", statsselectedschemaobjectsbean);
          setCachedObject(pageinfo, "statsSelectedSchemaObjectsBean", statsselectedschemaobjectsbean);
          statsbean.setSelectedSchemaObjType(statsbean.getLaunchType());
          if (statsbean.getLaunchType().equals(statsbean.getObjType()))
          {
            initSchemaObjectsBeanFromContext(pageinfo, statsbean);
          }
        }
        StatsSchemaObjectsBean statsschemaobjectsbean = (StatsSchemaObjectsBean)getStatsSelectedSchemaObjectsBean(pageinfo);
        statsschemaobjectsbean.setAlternateText(statsbean.getMessage("NO_OBJECT_FOUND"));
        nextIndex = 172;
      }
      statsbean.setJobDescription(null);
    }
    else if (i == 177)
    {
      // 177 leads to options or scheduling, decided by the showOptions choice.
      nextIndex = getOptionsOrSchedulePage(pageinfo);
    }
    else if (i == 178)
    {
      // 178: the restore timestamp must validate before scheduling.
      nextIndex = validateRestoreOptions(pageinfo, statsbean, i);
    }
    else if (i == 175)
    {
      // 175: the option values must validate before scheduling.
      nextIndex = validateOptions(pageinfo, statsbean, i);
    }
    else if (i == 179)
    {
      // 179 and 181 are the two scheduling pages; a valid schedule moves to the review page, 180.
      nextIndex = validateScheduleInformation(pageinfo);
    }
    else if (i == 181)
    {
      nextIndex = validateDBScheduleInformation(pageinfo);
    }
    return nextIndex;
  }

  /**
   * Step after objects are chosen: gather on fixed objects advances the sequence counter and goes
   * to scheduling, other gathers go to options or scheduling, restore goes to the timestamp page
   * 178, and delete, lock and unlock go straight to scheduling.
   */
  protected int getNextStepAfterObjectSelection(PageInfo pageinfo, StatsBean statsbean)
  {
    int i = 171;
    if (statsbean.getActionType().equals("gather"))
    {
      if (statsbean.getLaunchType().equals("fixedObjects"))
      {
        statsbean.setPageSequence(statsbean.getPageSequence() + 1);
        i = getSchedulePage(pageinfo, statsbean);
      }
      else
      {
        i = getOptionsOrSchedulePage(pageinfo);
      }
    }
    else if (statsbean.getActionType().equals("restore"))
    {
      i = 178;
    }
    else
    {
      i = getSchedulePage(pageinfo, statsbean);
    }
    return i;
  }

  /**
   * customizeOptions leads to the options page; any other choice, including null, advances the
   * page-sequence counter and goes to scheduling.
   */
  protected int getOptionsOrSchedulePage(PageInfo pageinfo)
  {
    StatsBean statsbean = (StatsBean)getBean(pageinfo);
    int i = 171;
    if (statsbean.getShowOptions() != null && statsbean.getShowOptions().equals("customizeOptions"))
    {
      i = getOptionsPage(statsbean);
    }
    else
    {
      statsbean.setPageSequence(statsbean.getPageSequence() + 1);
      i = getSchedulePage(pageinfo, statsbean);
    }
    return i;
  }

  protected String handlePrev(PageInfo pageinfo)
    throws ServletException, IOException
  {
    return super.handlePrev(pageinfo);
  }

  /**
   * Copies beans and messages into the request for the page being rendered. Page-specific beans
   * are set only for their pages, action-specific ones by the StatsBean's action type, and the
   * report and automatic-processing beans on every render.
   */
  protected void setRequestAttributes(PageInfo pageinfo)
  {
    HttpServletRequest request = pageinfo.getServletRequest();
    super.setRequestAttributes(pageinfo);
    setLoggedInUserNameInRequest(pageinfo);
    // The page name comes from the stored index rather than the request, so it reflects the page
    // the handler just chose.
    String page = DBJobParams.pageNames[getPageNameIndex(pageinfo)];
    String event = null;
    event = request.getParameter("event");
    StatsBean statsbean = (StatsBean)getBean(pageinfo);
    request.setAttribute("defaultBean", statsbean);
    request.setAttribute("maintCancelURL", getMaintPageCancelURL(pageinfo));
    // On the home page or a start request, links that launch each wizard action and the defaults
    // editor are built from the context path.
    if (page.equals(DBJobParams.pageNames[174]) || "start".equals(event))
    {
      request.setAttribute("gatherStatsLink", (new StringBuffer()).append(request.getContextPath()).append("/console/database/stats/stats?event=launch&actionType=gather").toString());
      request.setAttribute("gatherStatsDefaultsLink", (new StringBuffer()).append(request.getContextPath()).append("/console/database/stats/stats?event=editPreferences").toString());
      request.setAttribute("deleteStatsLink", (new StringBuffer()).append(request.getContextPath()).append("/console/database/stats/stats?event=launch&actionType=delete").toString());
      request.setAttribute("restoreStatsLink", (new StringBuffer()).append(request.getContextPath()).append("/console/database/stats/stats?event=launch&actionType=restore").toString());
      request.setAttribute("lockStatsLink", (new StringBuffer()).append(request.getContextPath()).append("/console/database/stats/stats?event=launch&actionType=lock").toString());
      request.setAttribute("unlockStatsLink", (new StringBuffer()).append(request.getContextPath()).append("/console/database/stats/stats?event=launch&actionType=unlock").toString());
    }
    if ("editOk".equals(event) || "editShowSql".equals(event) || "editShowSqlOk".equals(event))
    {
      // These edit events redisplay an edit-defaults page, so the cached editDefaultsBean is
      // exposed again under its request name.
      request.setAttribute("editDefaultsBean", (StatsGatherOptions)getEditDefaultsBean(pageinfo));
    }
    if (page.equals(DBJobParams.pageNames[172]))
    {
      request.setAttribute("statsSelectedSchemaObjectsBean", (StatsSchemaObjectsBean)getStatsSelectedSchemaObjectsBean(pageinfo));
    }
    if (page.equals(DBJobParams.pageNames[173]) || page.equals(DBJobParams.pageNames[185]) || "addSchemaObjectsSearch".equals(event))
    {
      request.setAttribute("statsSchemaObjectsBean", (StatsSchemaObjectsBean)getStatsSchemaObjectsBean(pageinfo));
    }
    request.setAttribute("statsReportObjAnalyzedBean", (StatsReportObjAnalyzedBean)getStatsReportObjAnalyzedBean(pageinfo));
    request.setAttribute("statsAutoObjProcBean", (StatsAutoObjProcBean)getStatsAutoObjProcBean(pageinfo));
    if (page.equals(DBJobParams.pageNames[180]))
    {
      request.setAttribute("statsSelectedObjectsBean", (StatsSelectedObjectsBean)getStatsSelectedObjectsBean(pageinfo));
    }
    if (statsbean.getActionType() != null && statsbean.getActionType().equals("restore"))
    {
      request.setAttribute("statsRestoreTimestampBean", (StatsRestoreTimestamp)getRestoreTimestampBean(pageinfo));
    }
    if (statsbean.getActionType() != null && statsbean.getActionType().equals("gather"))
    {
      request.setAttribute("statsGatherOptionsBean", (StatsGatherOptions)getGatherOptionsBean(pageinfo));
      request.setAttribute("statsOracleRecOptionsBean", (StatsGatherOptions)getOraRecGatherOptionsBean(pageinfo));
    }
    if (page.equals(DBJobParams.pageNames[183]))
    {
      request.setAttribute("statsSelectedSchemaBean", (StatsSchemaBean)getStatsSelectedSchemaBean(pageinfo));
    }
    if (page.equals(DBJobParams.pageNames[184]))
    {
      request.setAttribute("statsSchemaBean", (StatsSchemaBean)getStatsSchemaBean(pageinfo));
    }
    // On pageNames[181] the Job, its schedule and schedule-type beans, and the viewed schedule or
    // window go into the request. A WindowGroup exposes its members as a table data source; for a
    // Window, its named schedule, when present, replaces viewSchedBean, and any exception there is
    // ignored.
    if (page.equals(DBJobParams.pageNames[181]))
    {
      Job job = (Job)getJobBean(pageinfo);
      request.setAttribute("JOB", job);
      request.setAttribute("scheduleBean", job.getScheduleBean());
      if (job != null)
      {
        ScheduleType schedulebean = job.getScheduleTypeBean();
        job.setLocale(NLSUtil.getClientLocale(request));
        request.setAttribute("selectTimeZoneURL", schedulebean.getSelectTimeZoneURLWithPath(pageinfo));
        request.setAttribute("scheduleURL", schedulebean.getScheduleURLWithPath(pageinfo));
        request.setAttribute("windowURL", schedulebean.getWindowURLWithPath(pageinfo));
        request.setAttribute("scheduleTypeBean", schedulebean);
      }
      request.setAttribute("scheduleBean", job.getScheduleBean());
      Object viewSchedBean = getViewSchedBean(pageinfo);
      if (viewSchedBean != null)
      {
        request.setAttribute("viewSchedBean", viewSchedBean);
      }
      Object viewBean = viewSchedBean;
      if (viewBean != null)
      {
        request.setAttribute("viewBean", viewBean);
        if (viewBean instanceof WindowGroup)
        {
          request.setAttribute("dataSourceBean", ((WindowGroup)viewBean).getMembers().getTwoDUIDataSource());
        }
        else
        {
          try
          {
            Schedule schedule = ((Window)viewBean).getNamedSchedule();
            if (schedule != null)
            {
              request.setAttribute("viewSchedBean", schedule);
            }
          }
          catch (Exception e)
          {
          }
        }
      }
    }
    if (page.equals(DBJobParams.pageNames[179]))
    {
      request.setAttribute("scheduleBean", getEMScheduleBean(pageinfo));
    }
    request.setAttribute("DBObjectBundle", DBObjectMsg.class.getName());
    request.setAttribute("uixDBObjectBundle", new BundleDataObject(NLSUtil.getBundle(DBObjectMsg.class.getName(), request)));
    request.setAttribute("uixAnalyzeBundle", new BundleDataObject(NLSUtil.getBundle(AnalyzeMsg.class.getName(), request)));
    request.setAttribute("credsBean", getCredsBean(pageinfo));
    // Read then cleared: a message cached while handling this request appears on this render and
    // is gone on the next one.
    request.setAttribute("messageType", (String)getCachedObject(pageinfo, "messageType"));
    request.setAttribute("errors", getCachedObject(pageinfo, "errors"));
    setCachedObject(pageinfo, "messageType", null);
    setCachedObject(pageinfo, "errors", null);
    // On a start request the job confirmation values cached by the submit handlers are consumed
    // the same way, once each.
    if ("start".equals(event))
    {
      request.setAttribute("displayConfirmation", (String)getCachedObject(pageinfo, "displayConfirmation"));
      setCachedObject(pageinfo, "displayConfirmation", null);
      request.setAttribute("jobAction", (String)getCachedObject(pageinfo, "jobAction"));
      setCachedObject(pageinfo, "jobAction", null);
      request.setAttribute("destPage", (String)getCachedObject(pageinfo, "destPage"));
      setCachedObject(pageinfo, "destPage", null);
      request.setAttribute("displayJobName", (String)getCachedObject(pageinfo, "displayJobName"));
      setCachedObject(pageinfo, "displayJobName", null);
    }
    if (request.getParameter("jobName") != null)
    {
      request.setAttribute("jobName", request.getParameter("jobName"));
    }
    if (request.getParameter("execId") != null)
    {
      request.setAttribute("execId", request.getParameter("execId"));
    }
    if (request.getParameter("action") != null)
    {
      request.setAttribute("action", request.getParameter("action"));
    }
  }

  /**
   * Returns the StatsBean read from the cache under defaultBean; when absent or of another type a
   * new one is built, initialized by the superclass, given the cached target name and the client
   * locale, and handed to setBean. setPageInfo runs on each call so the bean works with the
   * current request.
   */
  protected Object getBean(PageInfo pageinfo)
  {
    Object bean = null;
    HttpServletRequest request = pageinfo.getServletRequest();
    bean = getCachedObject(pageinfo, "defaultBean");
    String target = (String)getCachedObject(pageinfo, "target");
    if (bean == null || !(bean instanceof StatsBean))
    {
      StatsBean statsbean = new StatsBean();
      initializeBean(statsbean, pageinfo);
      if (target != null)
      {
        statsbean.setTargetName(target);
      }
      statsbean.setLocale(NLSUtil.getClientLocale(request));
      bean = statsbean;
      setBean(pageinfo, statsbean);
    }
    ((StatsBean)bean).setPageInfo(pageinfo);
    return bean;
  }

  /**
   * Lazily created table of selected objects, cached under statsSelectedObjectsBean; the two
   * schedule validators replace it with a filled one.
   */
  protected Object getStatsSelectedObjectsBean(PageInfo pageinfo)
  {
    HttpServletRequest request = pageinfo.getServletRequest();
    StatsSelectedObjectsBean statsselectedobjectsbean = (StatsSelectedObjectsBean)getCachedObject(pageinfo, "statsSelectedObjectsBean");
    if (statsselectedobjectsbean == null)
    {
      statsselectedobjectsbean = new StatsSelectedObjectsBean("singleSelect");
      request.setAttribute("statsSelectedObjectsBean", statsselectedobjectsbean);
      setCachedObject(pageinfo, "statsSelectedObjectsBean", statsselectedobjectsbean);
    }
    return statsselectedobjectsbean;
  }

  /**
   * Returns the cached edit-defaults options, creating an empty StatsGatherOptions when none is
   * cached, for example when editOk arrives without an earlier editPreferences in this cache.
   */
  protected Object getEditDefaultsBean(PageInfo pageinfo)
  {
    HttpServletRequest request = pageinfo.getServletRequest();
    StatsGatherOptions statsgatheroptions = (StatsGatherOptions)getCachedObject(pageinfo, "editDefaultsBean");
    if (statsgatheroptions == null)
    {
      statsgatheroptions = new StatsGatherOptions();
      request.setAttribute("editDefaultsBean", statsgatheroptions);
      setCachedObject(pageinfo, "editDefaultsBean", statsgatheroptions);
    }
    return statsgatheroptions;
  }

  /**
   * Returns the cached host-credentials bean, creating it from the request's target and type,
   * except that a cached type of rac_database makes both target and type come from the cache.
   */
  private DBHostCredsBean getCredsBean(PageInfo pageinfo)
  {
    HttpServletRequest request = pageinfo.getServletRequest();
    DBHostCredsBean dbhostcredsbean = (DBHostCredsBean)getCachedObject(pageinfo, "credsBean");
    if (dbhostcredsbean == null)
    {
      String target = request.getParameter("target");
      String type = request.getParameter("type");
      String cachedType = (String)getCachedObject(pageinfo, "type");
      if (cachedType != null && cachedType.equals("rac_database"))
      {
        type = cachedType;
        target = (String)getCachedObject(pageinfo, "target");
      }
      dbhostcredsbean = new DBHostCredsBean(pageinfo, target, type);
      request.setAttribute("credsBean", dbhostcredsbean);
      setCachedObject(pageinfo, "credsBean", dbhostcredsbean);
    }
    return dbhostcredsbean;
  }

  /**
   * Builds the breadcrumb links: the target links first, then a plain link for the object type
   * when otype is given, whose destination becomes a cancelURL that passes isLocalURL, then a link
   * back to the statistics home on the defaults, report and automatic-processing pages, and last
   * the bean's page header when one is set.
   */
  public Link[] getNavigatorPath(PageInfo pageinfo)
  {
    Vector links = new Vector();
    HttpServletRequest request = pageinfo.getServletRequest();
    String target = request.getParameter("target");
    String type = request.getParameter("type");
    String event = request.getParameter("event");
    String page = DBJobParams.pageNames[getPageNameIndex(pageinfo)];
    String objectType = "";
    if (target == null)
    {
      target = "";
    }
    if (type == null)
    {
      type = "";
    }
    int j = 1;
    DBMonitoringLinkFactory.addTargetLinks(pageinfo, links, j);
    objectType = request.getParameter("otype");
    if (objectType != null)
    {
      ResourceBundle bundle = NLSUtil.getBundle(DBObjectMsg.class.getName(), request);
      if (objectType.equals("TABLE"))
      {
        DBObjectLinkFactory.addPlainLink(links, bundle.getString("TABLES"));
      }
      else
      if (objectType.equals("INDEX"))
      {
        DBObjectLinkFactory.addPlainLink(links, bundle.getString("INDEXES"));
      }
      else if (objectType.equals("MATERIALIZED_VIEW"))
      {
        DBObjectLinkFactory.addPlainLink(links, bundle.getString("MATERIALIZED_VIEW"));
      }
      else if (objectType.equals("XMLTABLE"))
      {
        DBObjectLinkFactory.addPlainLink(links, bundle.getString("XMLTABLES"));
      }
      Link link = (Link)links.lastElement();
      String cancelURL = request.getParameter("cancelURL");
      if (cancelURL != null && isLocalURL(cancelURL, request))
      {
        link.setDestination(cancelURL);
      }
    }
    StatsBean statsbean = (StatsBean)getBean(pageinfo);
    if (page.equals(DBJobParams.pageNames[176]) || page.equals(DBJobParams.pageNames[187]) || page
        .equals(DBJobParams.pageNames[195]) || page
        .equals(DBJobParams.pageNames[191]) || page
        .equals(DBJobParams.pageNames[192]) || page
        .equals(DBJobParams.pageNames[193]) || page
        .equals(DBJobParams.pageNames[194]) || "autoObjectsSearch"
        .equals(event) || "objectsSearch"
        .equals(event))
    {
      String as[] = new String[1];
      String url = null;
      DBObjectLinkFactory.addPlainLink(links, statsbean
        .getMessage("ACTION_HDR"));
      Link startLink = (Link)links.lastElement();
      String cancelURL = request.getParameter("cancelURL");
      String sname = request.getParameter("sname");
      String oname = request.getParameter("oname");
      String otype = request.getParameter("otype");
      HashMap urlParams = new HashMap();
      urlParams.put("event", "start");
      if (sname != null)
      {
        urlParams.put("sname", sname);
      }
      if (oname != null)
      {
        urlParams.put("oname", oname);
      }
      if (otype != null)
      {
        urlParams.put("otype", otype);
      }
      if (cancelURL != null)
      {
        urlParams.put("cancelURL", cancelURL);
      }
      url = URLUtil.getURL(ServletUtil.getServletContextPath(request, "database/stats/stats"), urlParams);
      url = ParamUtil.appendParams(url, "target,type", request);
      startLink.setDestination(url);
    }
    if (statsbean.getBeanPageHeader() != null)
    {
      DBObjectLinkFactory.addPlainLink(links, statsbean.getBeanPageHeader());
    }
    Link alink[] = new Link[links.size()];
    links.copyInto(alink);
    return alink;
  }

  /**
   * Accepts a redirect only if it stays on this server. A backslash or control character rejects
   * it outright. The part before the first slash, question mark or hash decides the form: with no
   * colon there the URL is relative and accepted unless it starts with two slashes; otherwise the
   * scheme must be http or https and the parsed host must equal the request's server name,
   * ignoring case. Examples: /a?x=b:c is accepted as relative, //host/p and javascript:x are
   * rejected.
   */
  private static boolean isLocalURL(String redirect, HttpServletRequest request)
  {
    String url = redirect.trim();
    for (int i = 0; i < url.length(); i++)
    {
      char c = url.charAt(i);
      if (c == '\\' || Character.isISOControl(c))
      {
        return false;
      }
    }
    int end = url.length();
    char[] delims = {'/', '?', '#'};
    for (int i = 0; i < delims.length; i++)
    {
      int idx = url.indexOf(delims[i]);
      if (idx >= 0 && idx < end)
      {
        end = idx;
      }
    }
    int colon = url.indexOf(':');
    if (colon < 0 || colon > end)
    {
      return !url.startsWith("//");
    }
    String scheme = url.substring(0, colon);
    if (!scheme.equalsIgnoreCase("http") && !scheme.equalsIgnoreCase("https"))
    {
      return false;
    }
    try
    {
      // Only URLs with an authority yield a host; http:x parses as opaque, so its host is null and
      // it is rejected, as is any URL that fails to parse.
      String host = new URI(url).getHost();
      return host != null && host.equalsIgnoreCase(request.getServerName());
    }
    catch (URISyntaxException e)
    {
      return false;
    }
  }

  /**
   * Stores an error message for the next render: the table gets titleText Error and the mainText,
   * and messageType becomes error. Each put*OnCache call replaces whatever message was cached
   * before it.
   */
  private void putErrorOnCache(PageInfo pageinfo, String message)
  {
    Hashtable errors = new Hashtable();
    putErrorOnCache(pageinfo, message, errors);
  }

  /**
   * Adds the title and main text to the caller's field errors, so one cached table carries both
   * the summary and the per-field entries.
   */
  private void putErrorOnCache(PageInfo pageinfo, String message, Hashtable errors)
  {
    HttpServletRequest request = pageinfo.getServletRequest();
    errors.put("titleText", "Error");
    errors.put("mainText", message);
    setCachedObject(pageinfo, "errors", errors);
    setCachedObject(pageinfo, "messageType", "error");
  }

  /**
   * Keeps the entries a validator already put in errors and only adds the title.
   */
  private void putErrorOnCache(PageInfo pageinfo, Hashtable errors)
  {
    HttpServletRequest request = pageinfo.getServletRequest();
    errors.put("titleText", "Error");
    setCachedObject(pageinfo, "errors", errors);
    setCachedObject(pageinfo, "messageType", "error");
  }

  /**
   * Same pattern as the error helpers, with titleText Warning and messageType warning.
   */
  private void putWarningOnCache(PageInfo pageinfo, String message)
  {
    Hashtable errors = new Hashtable();
    putWarningOnCache(pageinfo, message, errors);
  }

  private void putWarningOnCache(PageInfo pageinfo, String message, Hashtable errors)
  {
    HttpServletRequest request = pageinfo.getServletRequest();
    errors.put("titleText", "Warning");
    errors.put("mainText", message);
    setCachedObject(pageinfo, "errors", errors);
    setCachedObject(pageinfo, "messageType", "warning");
  }

  /**
   * Same pattern, with titleText Information and messageType information.
   */
  private void putInformationOnCache(PageInfo pageinfo, String message)
  {
    Hashtable errors = new Hashtable();
    putInformationOnCache(pageinfo, message, errors);
  }

  private void putInformationOnCache(PageInfo pageinfo, String message, Hashtable errors)
  {
    HttpServletRequest request = pageinfo.getServletRequest();
    errors.put("titleText", "Information");
    errors.put("mainText", message);
    setCachedObject(pageinfo, "errors", errors);
    setCachedObject(pageinfo, "messageType", "information");
  }

  /**
   * Same pattern, with titleText Confirmation and messageType confirmation.
   */
  private void putConfirmationOnCache(PageInfo pageinfo, String message)
  {
    Hashtable errors = new Hashtable();
    putConfirmationOnCache(pageinfo, message, errors);
  }

  private void putConfirmationOnCache(PageInfo pageinfo, String message, Hashtable errors)
  {
    HttpServletRequest request = pageinfo.getServletRequest();
    errors.put("titleText", "Confirmation");
    errors.put("mainText", message);
    setCachedObject(pageinfo, "errors", errors);
    setCachedObject(pageinfo, "messageType", "confirmation");
  }

  /**
   * Keeps the validator's entries and marks the table as a warning.
   */
  private void putWarningOnCache(PageInfo pageinfo, Hashtable errors)
  {
    HttpServletRequest request = pageinfo.getServletRequest();
    errors.put("titleText", "Warning");
    setCachedObject(pageinfo, "errors", errors);
    setCachedObject(pageinfo, "messageType", "warning");
  }

  /**
   * Reads a message from the DBObjectMsg bundle in the client's locale; a missing key makes
   * ResourceBundle throw MissingResourceException.
   */
  private String getDBObjectMessage(PageInfo pageinfo, String key)
  {
    HttpServletRequest request = pageinfo.getServletRequest();
    Locale locale = NLSUtil.getClientLocale(request);
    ResourceBundle bundle = ResourceBundle.getBundle(DBObjectMsg.class
      .getName(), locale);
    String message = bundle.getString(key);
    return message;
  }

  /**
   * Syncs a multi-select table's selection with the rows shown on the submitted page. Rows are
   * 0-based, computed from the 1-based start index: every row on the page is first deselected,
   * then the indices UIX reports as checked are reselected. Example: start 11, tableList:length 10
   * and checked 0 and 3 clear rows 10 to 19 and select rows 10 and 13. Rows on other pages keep
   * their state, and nothing changes without tableList:length.
   */
  private void updateSelectionList(PageInfo pageinfo, StatsUID statsuid)
  {
    HttpServletRequest request = pageinfo.getServletRequest();
    int i = statsuid.getStartIndex();
    String tableLength = request.getParameter("tableList:length");
    if (tableLength != null && !tableLength.equals(""))
    {
      int j = Integer.parseInt(tableLength);
      for (int k = 0; k < j; k++)
      {
        statsuid.setIsSelected(i - 1 + k, false);
        statsuid.removeSelectedRow(i - 1 + k);
      }
      Page page = new Page(request.getParameter("pageName"));
      PageEventImpl pageeventimpl = new PageEventImpl(page, request, null);
      PageEventFlattenedDataSet pageeventflatteneddataset = new PageEventFlattenedDataSet(pageeventimpl, "tableList");
      int ai[] = SelectionUtils.getSelectedIndices(pageeventflatteneddataset);
      for (int l = 0; l < ai.length; l++)
      {
        statsuid.setIsSelected(i - 1 + ai[l], true);
        statsuid.addSelectedRow(i - 1 + ai[l]);
      }

    }
  }

  /**
   * Converts the selected row on the current page to an absolute 0-based row: start index 11 and
   * tableList:selected 2 give 12. A missing or non-numeric tableList:selected makes
   * Integer.parseInt throw NumberFormatException.
   */
  private int getRowIndex(PageInfo pageinfo, int i)
  {
    HttpServletRequest request = pageinfo.getServletRequest();
    int j = i - 1;
    j += Integer.parseInt(request.getParameter("tableList:selected"));
    return j;
  }

  /**
   * Binds request values into the beans the current page edits, then lets the superclass bind.
   * Nothing here runs while the stored page index is 0. The selected-object and schema pages use
   * the property list lockAfterOp, the options page gatherSys, page 178 the restore timestamp,
   * page 171 forceDelete or restoreForce by action, and page 181 the Job, its schedule and its
   * schedule type.
   */
  protected Hashtable onSubmitForm(PageInfo pageinfo)
  {
    HttpServletRequest request = pageinfo.getServletRequest();
    String event = request.getParameter("event");
    StatsBean statsbean = (StatsBean)getBean(pageinfo);
    if (getPageNameIndex(pageinfo) > 0)
    {
      String page = request.getParameter("pageName");
      if (page == null)
      {
        page = DBJobParams.pageNames[getPageNameIndex(pageinfo)];
      }
      // && binds tighter than ||, so addSchemaObjectsOk syncs the search selection whatever the
      // page, while goto and sort do so only on pageNames[173].
      if (event.equals("goto") && page.equals(DBJobParams.pageNames[173]) ||
        event.equals("sort") && page.equals(DBJobParams.pageNames[173]) ||
        event.equals("addSchemaObjectsOk"))
      {
        StatsSchemaObjectsBean statsschemaobjectsbean = (StatsSchemaObjectsBean)getStatsSchemaObjectsBean(pageinfo);
        updateSelectionList(pageinfo, statsschemaobjectsbean);
      }
      if (page.equals(DBJobParams.pageNames[172]) || page.equals(DBJobParams.pageNames[183]))
      {
        Vector properties = new Vector();
        properties.addElement("lockAfterOp");
        BeanUtils.setPropertiesFromRequest(statsbean, request, new Hashtable(), properties);
      }
      // Same grouping: addSchemaObjectsOk always syncs, goto and sort only on pageNames[185].
      if (event.equals("goto") && page.equals(DBJobParams.pageNames[185]) ||
        event.equals("sort") && page.equals(DBJobParams.pageNames[185]) ||
        event.equals("addSchemaObjectsOk"))
      {
        StatsSchemaObjectsBean statsschemaobjectsbean = (StatsSchemaObjectsBean)getStatsSchemaObjectsBean(pageinfo);
        updateSelectionList(pageinfo, statsschemaobjectsbean);
      }
      if (event.equals("goto") && page.equals(DBJobParams.pageNames[184]) ||
        event.equals("sort") && page.equals(DBJobParams.pageNames[184]) ||
        event.equals("addSchemaOk"))
      {
        StatsSchemaBean statsschemabean = (StatsSchemaBean) getStatsSchemaBean(pageinfo);
        updateSelectionList(pageinfo, statsschemabean);
      }
      if (page.equals(DBJobParams.pageNames[175]))
      {
        Vector properties = new Vector();
        properties.addElement("gatherSys");
        BeanUtils.setPropertiesFromRequest((StatsGatherOptions)getGatherOptionsBean(pageinfo), request, new Hashtable(), properties);
      }
      if (page.equals(DBJobParams.pageNames[178]))
      {
        StatsRestoreTimestamp statsrestoretimestamp = (StatsRestoreTimestamp)getRestoreTimestampBean(pageinfo);
        Hashtable errors = new Hashtable();
        if (statsrestoretimestamp != null)
        {
          BeanUtils.setPropertiesFromRequest(statsrestoretimestamp, request, errors);
        }
      }
      if (page.equals(DBJobParams.pageNames[171]) && statsbean.getActionType().equals("delete"))
      {
        Vector properties = new Vector();
        properties.addElement("forceDelete");
        BeanUtils.setPropertiesFromRequest(statsbean, request, new Hashtable(), properties);
      }
      if (page.equals(DBJobParams.pageNames[171]) && statsbean.getActionType().equals("restore"))
      {
        Vector properties = new Vector();
        properties.addElement("restoreForce");
        BeanUtils.setPropertiesFromRequest(statsbean, request, new Hashtable(), properties);
      }
      if (page.equals(DBJobParams.pageNames[181]))
      {
        Job job = (Job)getJobBean(pageinfo);
        Hashtable errors = new Hashtable();
        BeanUtils.setPropertiesFromRequest(job, request, errors);
        if (job != null)
        {
          Object schedulebean = job.getScheduleBean();
          BeanUtils.setPropertiesFromRequest(schedulebean, request, errors);
          ((oracle.sysman.emo.adm.instance.scheduler.sch.ScheduleBean)schedulebean).bindData(pageinfo);
        }
        ScheduleType scheduleTypeBean = job.getScheduleTypeBean();
        BeanUtils.setPropertiesFromRequest(scheduleTypeBean, request, errors);
        // When stopWinExit1 is present but stopWinExit is absent, the flag is set to false
        // explicitly, because binding alone receives no stopWinExit value to change it.
        if (request.getParameter("stopWinExit1") != null && request.getParameter("stopWinExit") == null)
        {
          scheduleTypeBean.setStopWinExit(false);
        }
      }
    }
    return super.onSubmitForm(pageinfo);
  }

  /**
   * Example: context /em and rootDir /database/x give /em/console/database/x, with target and type
   * appended.
   */
  public String resolveURLPrefix(PageInfo pageinfo, String rootDir)
  {
    HttpServletRequest request = pageinfo.getServletRequest();
    String contextPath = request.getContextPath();
    String url = (new StringBuffer()).append(contextPath).append("/console").append(rootDir).toString();
    return ParamUtil.appendParams(url, "target,type", request);
  }

  /**
   * Advances one wizard step through the superclass's handleNext; any exception is swallowed and
   * null returned.
   */
  protected String skipStep(PageInfo pageinfo)
  {
    String page = null;
    try
    {
      page = super.handleNext(pageinfo);
    }
    catch (Exception e)
    {
    }
    return page;
  }

  /**
   * Clears the wizard beans from both the request and the cache so the next flow builds fresh
   * ones; onCancel calls it.
   */
  protected void resetBean(PageInfo pageinfo)
  {
    HttpServletRequest request = pageinfo.getServletRequest();
    request.removeAttribute("defaultBean");
    setCachedObject(pageinfo, "defaultBean", null);
    request.removeAttribute("statsSchemaObjectsBean");
    setCachedObject(pageinfo, "statsSchemaObjectsBean", null);
    request.removeAttribute("statsSelectedSchemaObjectsBean");
    setCachedObject(pageinfo, "statsSelectedSchemaObjectsBean", null);
    request.removeAttribute("statsSchemaBean");
    setCachedObject(pageinfo, "statsSchemaBean", null);
    request.removeAttribute("statsSelectedSchemaBean");
    setCachedObject(pageinfo, "statsSelectedSchemaBean", null);
    request.removeAttribute("statsSelectedObjectsBean");
    removeCachedObject(pageinfo, "statsSelectedObjectsBean");
    request.removeAttribute("statsRestoreTimestampBean");
    removeCachedObject(pageinfo, "statsRestoreTimestampBean");
    request.removeAttribute("statsGatherOptionsBean");
    removeCachedObject(pageinfo, "statsGatherOptionsBean");
    request.removeAttribute("statsOracleRecOptionsBean");
    removeCachedObject(pageinfo, "statsOracleRecOptionsBean");
    request.removeAttribute("credsBean");
    removeCachedObject(pageinfo, "credsBean");
    request.removeAttribute(getScheduleBeanName());
    setCachedObject(pageinfo, getScheduleBeanName(), null);
    request.removeAttribute("jobBean");
    setCachedObject(pageinfo, "jobBean", null);
  }

  /**
   * Fetching the selected table for the first wizard page creates it in the cache if absent,
   * before that page renders.
   */
  private void initializeSelectedBean(PageInfo pageinfo, String page)
  {
    HttpServletRequest request = pageinfo.getServletRequest();
    if (page != null && page.equals(DBJobParams.pageNames[172]))
    {
      StatsSchemaObjectsBean statsschemaobjectsbean = (StatsSchemaObjectsBean)getStatsSelectedSchemaObjectsBean(pageinfo);
      setCachedObject(pageinfo, "statsSelectedSchemaObjectsBean", statsschemaobjectsbean);
    }
    else if (page != null && page.equals(DBJobParams.pageNames[183]))
    {
      StatsSchemaBean statsschemabean = (StatsSchemaBean)getStatsSelectedSchemaBean(pageinfo);
      setCachedObject(pageinfo, "statsSelectedSchemaBean", statsschemabean);
    }
  }

  /**
   * Lazily created single-select table of chosen objects, built for the request's target and type
   * and cached under statsSelectedSchemaObjectsBean.
   */
  protected Object getStatsSelectedSchemaObjectsBean(PageInfo pageinfo)
  {
    HttpServletRequest request = pageinfo.getServletRequest();
    StatsSchemaObjectsBean statsschemaobjectsbean = (StatsSchemaObjectsBean)getCachedObject(pageinfo, "statsSelectedSchemaObjectsBean");
    if (statsschemaobjectsbean == null)
    {
      String target = request.getParameter("target");
      String type = request.getParameter("type");
      statsschemaobjectsbean = new StatsSchemaObjectsBean("singleSelect", target, type);
      request.setAttribute("statsSelectedSchemaObjectsBean", statsschemaobjectsbean);
      setCachedObject(pageinfo, "statsSelectedSchemaObjectsBean", statsschemaobjectsbean);
    }
    return statsschemaobjectsbean;
  }

  /**
   * Multi-select search results for adding objects; handleAddSchemaObjects replaces it with an
   * empty one at each new search.
   */
  protected Object getStatsSchemaObjectsBean(PageInfo pageinfo)
  {
    HttpServletRequest request = pageinfo.getServletRequest();
    StatsSchemaObjectsBean statsschemaobjectsbean = (StatsSchemaObjectsBean)getCachedObject(pageinfo, "statsSchemaObjectsBean");
    if (statsschemaobjectsbean == null)
    {
      String target = request.getParameter("target");
      String type = request.getParameter("type");
      statsschemaobjectsbean = new StatsSchemaObjectsBean("multiSelect", target, type);
      request.setAttribute("statsSchemaObjectsBean", statsschemaobjectsbean);
      setCachedObject(pageinfo, "statsSchemaObjectsBean", statsschemaobjectsbean);
    }
    return statsschemaobjectsbean;
  }

  /**
   * Lazily created single-select report of analyzed objects, built for the client locale.
   */
  protected Object getStatsReportObjAnalyzedBean(PageInfo pageinfo)
  {
    HttpServletRequest request = pageinfo.getServletRequest();
    StatsReportObjAnalyzedBean statsreportobjanalyzedbean = (StatsReportObjAnalyzedBean)getCachedObject(pageinfo, "statsReportObjAnalyzedBean");
    if (statsreportobjanalyzedbean == null)
    {
      statsreportobjanalyzedbean = new StatsReportObjAnalyzedBean("singleSelect", NLSUtil.getClientLocale(request));
      request.setAttribute("statsReportObjAnalyzedBean", statsreportobjanalyzedbean);
      setCachedObject(pageinfo, "statsReportObjAnalyzedBean", statsreportobjanalyzedbean);
    }
    return statsreportobjanalyzedbean;
  }

  /**
   * Lazily created single-select list of automatically processed objects, built for the client
   * locale.
   */
  protected Object getStatsAutoObjProcBean(PageInfo pageinfo)
  {
    HttpServletRequest request = pageinfo.getServletRequest();
    StatsAutoObjProcBean statsautoobjprocbean = (StatsAutoObjProcBean)getCachedObject(pageinfo, "statsAutoObjProcBean");
    if (statsautoobjprocbean == null)
    {
      statsautoobjprocbean = new StatsAutoObjProcBean("singleSelect", NLSUtil.getClientLocale(request));
      request.setAttribute("statsAutoObjProcBean", statsautoobjprocbean);
      setCachedObject(pageinfo, "statsAutoObjProcBean", statsautoobjprocbean);
    }
    return statsautoobjprocbean;
  }

  /**
   * Lazily created single-select table of chosen schemas, cached under statsSelectedSchemaBean.
   */
  protected Object getStatsSelectedSchemaBean(PageInfo pageinfo)
  {
    HttpServletRequest request = pageinfo.getServletRequest();
    StatsSchemaBean statsschemabean = (StatsSchemaBean)getCachedObject(pageinfo, "statsSelectedSchemaBean");
    if (statsschemabean == null)
    {
      String target = request.getParameter("target");
      String type = request.getParameter("type");
      statsschemabean = new StatsSchemaBean("singleSelect", target, type);
      request.setAttribute("statsSelectedSchemaBean", statsschemabean);
      setCachedObject(pageinfo, "statsSelectedSchemaBean", statsschemabean);
    }
    return statsschemabean;
  }

  /**
   * Multi-select schema search results; handleAddSchema replaces it with an empty one at each new
   * search.
   */
  protected Object getStatsSchemaBean(PageInfo pageinfo)
  {
    HttpServletRequest request = pageinfo.getServletRequest();
    StatsSchemaBean statsschemabean = (StatsSchemaBean)getCachedObject(pageinfo, "statsSchemaBean");
    if (statsschemabean == null)
    {
      String target = request.getParameter("target");
      String type = request.getParameter("type");
      statsschemabean = new StatsSchemaBean("multiSelect", target, type);
      request.setAttribute("statsSchemaBean", statsschemabean);
      setCachedObject(pageinfo, "statsSchemaBean", statsschemabean);
    }
    return statsschemabean;
  }

  /**
   * Opens the add-objects search: lock, unlock and restore use pageNames[185], other actions 173.
   * A new empty multi-select table replaces earlier results and the search criteria are reset; the
   * header says table for a tables launch and index otherwise.
   */
  private String handleAddSchemaObjects(PageInfo pageinfo)
  {
    HttpServletRequest request = pageinfo.getServletRequest();
    onSubmitForm(pageinfo);
    StatsBean statsbean = (StatsBean)getBean(pageinfo);
    String currentPage = DBJobParams.pageNames[getPageNameIndex(pageinfo)];
    int i = 173;
    if (statsbean.getActionType().equals("lock") || statsbean.getActionType().equals("unlock") || statsbean.getActionType().equals("restore"))
    {
      i = 185;
    }
    String page = DBJobParams.pageNames[i];
    setPageNameIndex(pageinfo, i);
    statsbean.setDrillDown(true);
    statsbean.resetSchemaObjectsSearchCriteria();
    if (statsbean.getLaunchType().equals("tables"))
    {
      statsbean.setPageHeader(statsbean.getMessage("OBJECTS_ADD_HDR_TABLE"));
    }
    else
    {
      statsbean.setPageHeader(statsbean.getMessage("OBJECTS_ADD_HDR_INDEX"));
    }
    String target = request.getParameter("target");
    String type = request.getParameter("type");
    StatsSchemaObjectsBean statsschemaobjectsbean = new StatsSchemaObjectsBean("multiSelect", target, type);
    statsschemaobjectsbean.setAlternateText(statsbean.getMessage("NO_SEARCH"));
    setCachedObject(pageinfo, "statsSchemaObjectsBean", statsschemaobjectsbean);
    return page;
  }

  /**
   * Opens the add-schemas search on pageNames[184] with reset criteria and a new empty
   * multi-select table.
   */
  private String handleAddSchema(PageInfo pageinfo)
  {
    HttpServletRequest request = pageinfo.getServletRequest();
    onSubmitForm(pageinfo);
    String currentPage = DBJobParams.pageNames[getPageNameIndex(pageinfo)];
    int i = 184;
    String page = DBJobParams.pageNames[i];
    setPageNameIndex(pageinfo, i);
    StatsBean statsbean = (StatsBean)getBean(pageinfo);
    statsbean.resetSchemaObjectsSearchCriteria();
    statsbean.setPageHeader(statsbean.getMessage("OBJECTS_ADD_HDR_SCHEMA"));
    statsbean.setDrillDown(true);
    String target = request.getParameter("target");
    String type = request.getParameter("type");
    StatsSchemaBean statsschemabean = new StatsSchemaBean("multiSelect", target, type);
    statsschemabean.setAlternateText(statsbean.getMessage("NO_SEARCH"));
    setCachedObject(pageinfo, "statsSchemaBean", statsschemabean);
    return page;
  }

  /**
   * Returns to the selected-objects page without changing it and clears the drill-down flag.
   */
  private String handleAddSchemaObjectsCancel(PageInfo pageinfo)
  {
    String currentPage = DBJobParams.pageNames[getPageNameIndex(pageinfo)];
    int i = 172;
    String page = DBJobParams.pageNames[i];
    setPageNameIndex(pageinfo, i);
    ((StatsBean)getBean(pageinfo)).setDrillDown(false);
    return page;
  }

  /**
   * Returns to the selected-schemas page without changing it and clears the drill-down flag.
   */
  private String handleAddSchemaCancel(PageInfo pageinfo)
  {
    String currentPage = DBJobParams.pageNames[getPageNameIndex(pageinfo)];
    int i = 183;
    String page = DBJobParams.pageNames[i];
    setPageNameIndex(pageinfo, i);
    ((StatsBean)getBean(pageinfo)).setDrillDown(false);
    return page;
  }

  /**
   * Copies checked search results into the selected-objects table. An empty result list is
   * rejected before binding; onSubmitForm must run next because the addSchemaObjectsOk event is
   * what makes it sync the checkboxes into the selected rows read below. No checked rows keeps the
   * user on the search page with the same error.
   */
  private String handleAddSchemaObjectsOK(PageInfo pageinfo)
  {
    HttpServletRequest request = pageinfo.getServletRequest();
    StatsSchemaObjectsBean statsschemaobjectsbean = (StatsSchemaObjectsBean)getStatsSchemaObjectsBean(pageinfo);
    StatsSchemaObjectsBean selectedObjectsBean = (StatsSchemaObjectsBean)getStatsSelectedSchemaObjectsBean(pageinfo);
    StatsBean statsbean = (StatsBean)getBean(pageinfo);
    if (statsschemaobjectsbean.getLength() == 0)
    {
      putErrorOnCache(pageinfo, statsbean.getMessage("SCHEMA_OBJ_ADD_OK_NO_ROWS_ERROR"));
      return request.getParameter("pageName");
    }
    onSubmitForm(pageinfo);
    if (statsschemaobjectsbean.getSelectedRowsList() != null && statsschemaobjectsbean.getSelectedRowsList().isEmpty())
    {
      putErrorOnCache(pageinfo, statsbean.getMessage("SCHEMA_OBJ_ADD_OK_NO_ROWS_ERROR"));
      return request.getParameter("pageName");
    }
    else
    {
      statsschemaobjectsbean.copySelectedRows(pageinfo, selectedObjectsBean);
      int i = 172;
      String page = DBJobParams.pageNames[i];
      setPageNameIndex(pageinfo, i);
      statsbean.setDrillDown(false);
      return page;
    }
  }

  /**
   * Schema counterpart of handleAddSchemaObjectsOK: addSchemaOk makes onSubmitForm sync the
   * checkboxes before the checked schemas are copied to the selected table.
   */
  private String handleAddSchemaOK(PageInfo pageinfo)
  {
    HttpServletRequest request = pageinfo.getServletRequest();
    StatsSchemaBean statsschemabean = (StatsSchemaBean)getStatsSchemaBean(pageinfo);
    StatsSchemaBean selectedSchemaBean = (StatsSchemaBean)getStatsSelectedSchemaBean(pageinfo);
    StatsBean statsbean = (StatsBean)getBean(pageinfo);
    if (statsschemabean.getLength() == 0)
    {
      putErrorOnCache(pageinfo, statsbean.getMessage("SCHEMA_ADD_OK_NO_ROWS_ERROR"));
      return request.getParameter("pageName");
    }
    onSubmitForm(pageinfo);
    if (statsschemabean.getSelectedRowsList() != null && statsschemabean.getSelectedRowsList().isEmpty())
    {
      putErrorOnCache(pageinfo, statsbean.getMessage("SCHEMA_ADD_OK_NO_ROWS_ERROR"));
      return request.getParameter("pageName");
    }
    else
    {
      statsschemabean.copySelectedRows(pageinfo, selectedSchemaBean);
      int i = 183;
      String page = DBJobParams.pageNames[i];
      setPageNameIndex(pageinfo, i);
      statsbean.setDrillDown(false);
      return page;
    }
  }

  /**
   * Cancelling the wizard discards its beans and returns null.
   */
  protected String onCancel(PageInfo pageinfo)
  {
    resetBean(pageinfo);
    return null;
  }

  /**
   * Runs the object search: results restart at row 1, request parameters are bound into the
   * StatsBean as search criteria, and init's status chooses a warning or an error message. The
   * submitting page is redisplayed.
   */
  private String handleAddSchemaObjectsSearch(PageInfo pageinfo)
  {
    HttpServletRequest request = pageinfo.getServletRequest();
    StatsBean statsbean = (StatsBean)getBean(pageinfo);
    StatsSchemaObjectsBean statsschemaobjectsbean = (StatsSchemaObjectsBean)getStatsSchemaObjectsBean(pageinfo);
    statsschemaobjectsbean.setStartIndex(1);
    Hashtable errors = new Hashtable();
    BeanUtils.setPropertiesFromRequest(statsbean, request, errors);
    String status = statsschemaobjectsbean.init(pageinfo, errors, statsbean);
    if (status != null && status.equals("warning"))
    {
      putWarningOnCache(pageinfo, errors);
    }
    else
    if (status != null && status.equals("error"))
    {
      putErrorOnCache(pageinfo, errors);
    }
    setCachedObject(pageinfo, "statsSchemaObjectsBean", statsschemaobjectsbean);
    return request.getParameter("pageName");
  }

  /**
   * Runs the schema search on pageNames[184] in the same way as the object search.
   */
  private String handleAddSchemaSearch(PageInfo pageinfo)
  {
    HttpServletRequest request = pageinfo.getServletRequest();
    int i = 184;
    String page = null;
    page = DBJobParams.pageNames[i];
    setPageNameIndex(pageinfo, i);
    StatsBean statsbean = (StatsBean)getBean(pageinfo);
    StatsSchemaBean statsschemabean = (StatsSchemaBean)getStatsSchemaBean(pageinfo);
    statsschemabean.setStartIndex(1);
    Hashtable errors = new Hashtable();
    BeanUtils.setPropertiesFromRequest(statsbean, request, errors);
    String status = statsschemabean.init(pageinfo, errors, statsbean);
    if (status != null && status.equals("warning"))
    {
      putWarningOnCache(pageinfo, errors);
    }
    else
    if (status != null && status.equals("error"))
    {
      putErrorOnCache(pageinfo, errors);
    }
    setCachedObject(pageinfo, "statsSchemaBean", statsschemabean);
    return page;
  }

  /**
   * Searches analyzed objects on the report page. Criteria are validated first, and failures keep
   * the page with field errors; otherwise the report is requeried from row 1.
   */
  private String handleObjectsSearch(PageInfo pageinfo)
  {
    HttpServletRequest request = pageinfo.getServletRequest();
    String page = request.getParameter("pageName");
    onSubmitForm(pageinfo);
    StatsBean statsbean = (StatsBean)getBean(pageinfo);
    Hashtable errors = new Hashtable();
    statsbean.validateSearchCriteria(errors);
    if (!errors.isEmpty())
    {
      putErrorOnCache(pageinfo, getDBObjectMessage(pageinfo, "EXAMINE_AND_CORRECT"), errors);
      return page;
    }
    else
    {
      StatsReportObjAnalyzedBean statsreportobjanalyzedbean = (StatsReportObjAnalyzedBean)getStatsReportObjAnalyzedBean(pageinfo);
      statsreportobjanalyzedbean.setStartIndex(1);
      String status = statsreportobjanalyzedbean.init(pageinfo, errors, statsbean);
      if (status != null && status.equals("warning"))
      {
        putWarningOnCache(pageinfo, errors);
      }
      else
      if (status != null && status.equals("error"))
      {
        putErrorOnCache(pageinfo, errors);
      }
      setCachedObject(pageinfo, "statsReportObjAnalyzedBean", statsreportobjanalyzedbean);
      return page;
    }
  }

  /**
   * Removes the selected-objects row whose id matches objId; a negative getRowId result leaves the
   * table unchanged.
   */
  protected void handleRemoveSchemaObject(PageInfo pageinfo)
  {
    HttpServletRequest request = pageinfo.getServletRequest();
    onSubmitForm(pageinfo);
    StatsSchemaObjectsBean statsschemaobjectsbean = (StatsSchemaObjectsBean)getStatsSelectedSchemaObjectsBean(pageinfo);
    int i = statsschemaobjectsbean.getRowId(request.getParameter("objId"));
    if (i >= 0)
    {
      statsschemaobjectsbean.removeRowAt(i);
    }
  }

  /**
   * Removes the selected-schemas row whose id matches objId; a negative getRowId result leaves the
   * table unchanged.
   */
  protected void handleRemoveSchema(PageInfo pageinfo)
  {
    HttpServletRequest request = pageinfo.getServletRequest();
    onSubmitForm(pageinfo);
    StatsSchemaBean statsschemabean = (StatsSchemaBean)getStatsSelectedSchemaBean(pageinfo);
    int i = statsschemabean.getRowId(request.getParameter("objId"));
    if (i >= 0)
    {
      statsschemabean.removeRowAt(i);
    }
  }

  /**
   * Granularity choices are prepared before the options page, 175, is shown.
   */
  protected int getOptionsPage(StatsBean statsbean)
  {
    statsbean.initializeGranularityKeys();
    return 175;
  }

  /**
   * Stays on page i with field errors, otherwise moves to scheduling.
   */
  protected int validateOptions(PageInfo pageinfo, StatsBean statsbean, int i)
  {
    Hashtable errors = new Hashtable();
    statsbean.validateOptions(errors);
    if (!errors.isEmpty())
    {
      putErrorOnCache(pageinfo, getDBObjectMessage(pageinfo, "EXAMINE_AND_CORRECT"), errors);
      return i;
    }
    else
    {
      return getSchedulePage(pageinfo, statsbean);
    }
  }

  /**
   * The timestamp is bound first so validation sees the submitted date.
   */
  protected int validateRestoreOptions(PageInfo pageinfo, StatsBean statsbean, int i)
  {
    Hashtable errors = new Hashtable();
    onSubmitForm(pageinfo);
    statsbean.validateRestoreTimestamp(errors);
    if (!errors.isEmpty())
    {
      putErrorOnCache(pageinfo, getDBObjectMessage(pageinfo, "EXAMINE_AND_CORRECT"), errors);
      return i;
    }
    else
    {
      return getSchedulePage(pageinfo, statsbean);
    }
  }

  /**
   * Scheduling page by version: 181 for 10 or higher, 179 below.
   */
  protected int getSchedulePage(PageInfo pageinfo, StatsBean statsbean)
  {
    if (statsbean.getIfVersion10OrHigher())
    {
      return 181;
    }
    else
    {
      return 179;
    }
  }

  /**
   * Validates the EM schedule page, 179. The credentials bean is bound with the savePrefCreds
   * property list and its user and password copied to the StatsBean; schedule options, then the
   * host credentials, are checked, each failure staying on 179. On success the credentials are
   * saved, the EM schedule is bound, a summary of selected objects built, and the review page 180
   * follows.
   */
  private int validateScheduleInformation(PageInfo pageinfo)
  {
    HttpServletRequest request = pageinfo.getServletRequest();
    StatsBean statsbean = (StatsBean)getBean(pageinfo);
    boolean verified = false;
    DBHostCredsBean dbhostcredsbean = getCredsBean(pageinfo);
    Hashtable errors = new Hashtable();
    Vector fields = new Vector();
    fields.addElement("savePrefCreds");
    BeanUtils.setPropertiesFromRequest(dbhostcredsbean, request, errors, fields);
    statsbean.setHostUserName(dbhostcredsbean.getUserName());
    statsbean.setHostPassword(dbhostcredsbean.getPassword());
    statsbean.validateScheduleOptions(errors);
    if (!errors.isEmpty())
    {
      putErrorOnCache(pageinfo, statsbean.getDBObjectMessage("EXAMINE_AND_CORRECT"), errors);
      return 179;
    }
    verified = statsbean.hostCredentialVerified(pageinfo, errors);
    if (!errors.isEmpty())
    {
      putErrorOnCache(pageinfo, statsbean.getDBObjectMessage("EXAMINE_AND_CORRECT"), errors);
      return 179;
    }
    if (!verified)
    {
      putErrorOnCache(pageinfo, statsbean.getMessage("MSG_HOST_NOT_VERIFIED"));
      return 179;
    }
    else
    {
      getCredsBean(pageinfo).saveCreds(pageinfo);
      Hashtable scheduleErrors = new Hashtable();
      BeanUtils.setPropertiesFromRequest((ScheduleBean)getEMScheduleBean(pageinfo), request, scheduleErrors);
      StatsSelectedObjectsBean statsselectedobjectsbean = new StatsSelectedObjectsBean("singleSelect");
      statsselectedobjectsbean.init(pageinfo, statsbean);
      request.setAttribute("statsSelectedObjectsBean", statsselectedobjectsbean);
      setCachedObject(pageinfo, "statsSelectedObjectsBean", statsselectedobjectsbean);
      ScheduleBean schedulebean = (ScheduleBean)getEMScheduleBean(pageinfo);
      // now runs the job at once; any other EM schedule type records the bean's start date.
      if (schedulebean.getScheduleTypeSB().equals("now"))
      {
        statsbean.setScheduleOption("runImmediately");
      }
      else
      {
        statsbean.setScheduleOption("scheduleJob");
        statsbean.setStartDate(schedulebean.getStartDate().getTime());
      }
      return 180;
    }
  }

  /**
   * Validates pageNames[181] against the Job, builds the summary of selected objects and records
   * the start date. scheduleTypeSB now or later maps to runImmediately or scheduleJob; any other
   * value, including none, becomes scheduleWindow, whose review start is the schedule name for UI
   * type 3, the window name for 4, and null otherwise.
   */
  private int validateDBScheduleInformation(PageInfo pageinfo)
  {
    String scheduleType = null;
    HttpServletRequest request = pageinfo.getServletRequest();
    Hashtable errors = new Hashtable();
    StatsSelectedObjectsBean statsselectedobjectsbean = null;
    StatsBean statsbean = (StatsBean)getBean(pageinfo);
    Job job = (Job)getJobBean(pageinfo);
    statsbean.validateDBScheduleOptions(errors, job);
    if (!errors.isEmpty())
    {
      putErrorOnCache(pageinfo, statsbean.getDBObjectMessage("EXAMINE_AND_CORRECT"), errors);
      return 181;
    }
    statsselectedobjectsbean = new StatsSelectedObjectsBean("singleSelect");
    statsselectedobjectsbean.init(pageinfo, statsbean);
    request.setAttribute("statsSelectedObjectsBean", statsselectedobjectsbean);
    setCachedObject(pageinfo, "statsSelectedObjectsBean", statsselectedobjectsbean);
    // The start date is recorded for every schedule type, including now.
    statsbean.setStartDate(((oracle.sysman.emo.adm.instance.scheduler.sch.ScheduleBean)job.getScheduleBean()).getStartDate().getTime());
    scheduleType = request.getParameter("scheduleTypeSB");
    if (scheduleType != null && scheduleType.equals("now"))
    {
      statsbean.setScheduleOption("runImmediately");
    }
    else if (scheduleType != null && scheduleType.equals("later"))
    {
      statsbean.setScheduleOption("scheduleJob");
    }
    else
    {
      statsbean.setScheduleOption("scheduleWindow");
      String uiScheduleType = job.getScheduleTypeBean().getUiScheduleType();
      String reviewStart = null;
      if (uiScheduleType != null && uiScheduleType.equals("3"))
      {
        reviewStart = job.getScheduleTypeBean().getScheduleName();
      }
      else if (uiScheduleType != null && uiScheduleType.equals("4"))
      {
        reviewStart = job.getScheduleTypeBean().getWindowName();
      }
      statsbean.setReviewTaskStartDate(reviewStart);
    }
    return 180;
  }

  /**
   * Returns the cached EM ScheduleBean, creating one on first use with locale date formats,
   * five-minute accuracy and init arguments starting from now and oneTimeOnly; a cached bean only
   * has its locale refreshed.
   */
  protected Object getEMScheduleBean(PageInfo pageinfo)
  {
    ScheduleBean schedulebean = null;
    HttpServletRequest request = pageinfo.getServletRequest();
    schedulebean = (ScheduleBean)getCachedObject(pageinfo, "scheduleBean");
    if (schedulebean == null)
    {
      schedulebean = new ScheduleBean();
      schedulebean.setLocale(NLSUtil.getClientLocale(request));
      schedulebean.setUseLocaleDateFormat(true);
      schedulebean.init("now", "oneTimeOnly", "indefinite", -1, null, null, 0, 0, true);
      schedulebean.set5MinuteAccuracy();
      request.setAttribute("scheduleBean", schedulebean);
      setCachedObject(pageinfo, "scheduleBean", schedulebean);
    }
    else
    {
      schedulebean.setLocale(NLSUtil.getClientLocale(request));
    }
    return schedulebean;
  }

  /**
   * Returns the restore timestamp bean, creating it on first use and linking it into the StatsBean
   * so form binding and validateRestoreTimestamp work on one object; a cached one only has its
   * locale refreshed.
   */
  protected Object getRestoreTimestampBean(PageInfo pageinfo)
  {
    HttpServletRequest request = pageinfo.getServletRequest();
    Object bean = getCachedObject(pageinfo, "statsRestoreTimestampBean");
    if (bean == null)
    {
      StatsRestoreTimestamp statsrestoretimestamp = new StatsRestoreTimestamp();
      statsrestoretimestamp.setLocale(NLSUtil.getClientLocale(request));
      statsrestoretimestamp.setUseLocaleDateFormat(true);
      statsrestoretimestamp.init(-1, null, true);
      statsrestoretimestamp.set5MinuteAccuracy();
      request.setAttribute("statsRestoreTimestampBean", statsrestoretimestamp);
      setCachedObject(pageinfo, "statsRestoreTimestampBean", statsrestoretimestamp);
      ((StatsBean)getBean(pageinfo)).setStatsRestoreTimestamp(statsrestoretimestamp);
      bean = statsrestoretimestamp;
      return bean;
    }
    else
    {
      ((StatsRestoreTimestamp)bean).setLocale(NLSUtil.getClientLocale(request));
      return bean;
    }
  }

  /**
   * Returns the gather options bean, creating it on first use and linking it into the StatsBean as
   * its gather options, the object handleSubmitSchedule reads gatherObjects from.
   */
  protected Object getGatherOptionsBean(PageInfo pageinfo)
  {
    HttpServletRequest request = pageinfo.getServletRequest();
    Object bean = getCachedObject(pageinfo, "statsGatherOptionsBean");
    if (bean == null)
    {
      StatsGatherOptions statsgatheroptions = new StatsGatherOptions();
      statsgatheroptions.setLocale(NLSUtil.getClientLocale(request));
      request.setAttribute("statsGatherOptionsBean", statsgatheroptions);
      setCachedObject(pageinfo, "statsGatherOptionsBean", statsgatheroptions);
      ((StatsBean)getBean(pageinfo)).setGatherStatsOptions(statsgatheroptions);
      bean = statsgatheroptions;
    }
    return bean;
  }

  /**
   * Same as getGatherOptionsBean for the recommended-options bean, linked through
   * setOraRecGatherStatsOptions.
   */
  protected Object getOraRecGatherOptionsBean(PageInfo pageinfo)
  {
    HttpServletRequest request = pageinfo.getServletRequest();
    Object bean = getCachedObject(pageinfo, "statsOracleRecOptionsBean");
    if (bean == null)
    {
      StatsGatherOptions statsgatheroptions = new StatsGatherOptions();
      statsgatheroptions.setLocale(NLSUtil.getClientLocale(request));
      request.setAttribute("statsOracleRecOptionsBean", statsgatheroptions);
      setCachedObject(pageinfo, "statsOracleRecOptionsBean", statsgatheroptions);
      ((StatsBean)getBean(pageinfo)).setOraRecGatherStatsOptions(statsgatheroptions);
      bean = statsgatheroptions;
    }
    return bean;
  }

  /**
   * Splits a qualified name with StatsBean.getNames into schema, object, partition and
   * subpartition parts and stores each on the StatsBean. A part that starts with a double quote
   * loses its first and last characters, so a quoted "MyTab" becomes MyTab; unquoted and null
   * parts are stored as they are.
   */
  private void parseObjName(String qualifiedName, StatsBean statsbean)
  {
    String names[] = statsbean.getNames(qualifiedName);
    if (names[0] != null && names[0].startsWith("\""))
    {
      names[0] = names[0].substring(1, names[0].length() - 1);
    }
    statsbean.setSname(names[0]);
    if (names[1] != null && names[1].startsWith("\""))
    {
      names[1] = names[1].substring(1, names[1].length() - 1);
    }
    statsbean.setOname(names[1]);
    if (names[2] != null && names[2].startsWith("\""))
    {
      names[2] = names[2].substring(1, names[2].length() - 1);
    }
    statsbean.setPartitionName(names[2]);
    if (names[3] != null && names[3].startsWith("\""))
    {
      names[3] = names[3].substring(1, names[3].length() - 1);
    }
    statsbean.setSubPartitionName(names[3]);
  }
}
