/*
 * Drives the pages of a shrink advisor flow on top of DBJobController: onEvent maps the event
 * parameter to a handler, and onNext, handlePrev, handleGoto and handleFinish move between wizard
 * steps. Handlers update beans held through getCachedObject and setCachedObject, record the
 * current page as an index into DBJobParams.pageNames, and return that page's title, or set a
 * PageForward and return null to redirect. onSubmitForm copies table selections and form fields
 * into those beans, so handlers call it before reading them. setRequestAttributes publishes the
 * beans each page needs and moves queued messages from the cache onto the request.
 */
package oracle.sysman.db.util.shrinkAdv;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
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
import oracle.sysman.db.rsc.DBObjectMsg;
import oracle.sysman.db.rsc.inst.AdvisorTasksMsg;
import oracle.sysman.db.rsc.inst.DBMsg;
import oracle.sysman.db.rsc.inst.JobsMsg;
import oracle.sysman.db.rsc.shrinkAdv.ShrinkAdvMsg;
import oracle.sysman.db.util.DBJobController;
import oracle.sysman.db.util.DBJobParams;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.db.util.reorg.ReorgController;
import oracle.sysman.emSDK.admObj.AdminObject;
import oracle.sysman.emSDK.admObj.AdminObjectContext;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.AdminObjectFactory;
import oracle.sysman.emSDK.nav.Link;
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
import oracle.sysman.emo.adm.instance.scheduler.sch.ScheduleBean;
import oracle.sysman.emo.adm.schema.utilities.RelatedSegmentsUI;
import oracle.sysman.emo.util.DBObjUtils;
import oracle.sysman.emo.util.shrinkAdv.ShrinkAdvBean;
import oracle.sysman.emo.util.shrinkAdv.ShrinkAdvRecommendationsBean;
import oracle.sysman.emo.util.shrinkAdv.ShrinkAdvSchemaObjectsBean;
import oracle.sysman.emo.util.shrinkAdv.ShrinkAdvSegsProcessed;
import oracle.sysman.emo.util.shrinkAdv.ShrinkAdvSelectedObjectsBean;
import oracle.sysman.emo.util.shrinkAdv.ShrinkAdvTablespaceBean;
import oracle.sysman.emo.util.shrinkAdv.ShrinkAdvUID;
import oracle.sysman.emo.util.shrinkAdv.ShrinkBean;
import oracle.sysman.emo.util.stgAdv.DBObject;
import oracle.sysman.emo.util.stgAdv.StgAdvTablespaceBean;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/**
 * Page identity is an integer index into DBJobParams.pageNames, and page names arriving in the
 * request are compared against entries of that array, so both sides must come from the same
 * initialised table.
 */
public class ShrinkAdvController extends DBJobController
{
  /**
   * Logger for SQLExceptions caught while loading advisor data; some handlers only log them,
   * others also queue a formatted message through putErrorOnCache.
   */
  private final static Category s_log = Category.getInstance("em.jobs");

  /**
   * Each S_ key below is used both as a request attribute name and as a cache key, so a bean
   * published under it is found by the rendered page and by later requests through
   * getCachedObject.
   */
  public static final String S_JOB = "jobBean";
  public static final String S_SPACE_USAGE_BEAN = "spaceUsageBean";
  public static final String S_RECOMMENDATIONS_BEAN = "recommendationsBean";
  public static final String S_ROW_CHAIN_BEAN = "rowChainBean";
  public static final String S_SHRINK_BEAN = "shrinkSqlBean";
  public static final String S_RELATED_SEGS_BEAN = "relatedSegsBean";

  // Select tablespace / objects pages
  public final static String S_TABLESPACE_BEAN_PARAM = "shrinkAdvTablespaceBean";
  public final static String S_SELECTED_TABLESPACE_BEAN_PARAM = "shrinkAdvSelectedTablespaceBean";
  public final static String S_SCHEMA_OBJECTS_BEAN_PARAM = "shrinkAdvSchemaObjectsBean";
  public final static String S_SELECTED_SCHEMA_OBJECTS_BEAN_PARAM = "shrinkAdvSelectedSchemaObjectsBean";
  public final static String S_SELECTED_OBJECTS_BEAN_PARAM = "shrinkAdvSelectedObjectsBean";

  /**
   * Tablespace totals are cached under two different keys, one chosen when the page is
   * pageNames[118] and one when it is pageNames[111], so the two views keep separate table models
   * and paging state.
   */
  private static final String S_TABLESPACE_BEAN_NAME = "shrinkAdvTablespaceTotalsBean";
  private static final String S_TABLESPACE_TASK_BEAN_NAME = "shrinkAdvTablespaceTaskTotalsBean";
  private static final String S_SEGS_PROCESSED_BEAN = "segsProcessedBean";

  /**
   * initPageNames runs here so that getDefaultPage and every later index lookup into
   * DBJobParams.pageNames find a filled array.
   */
  public ShrinkAdvController()
  {
    super();
    DBJobParams.initPageNames();
  }

  /**
   * The default page is the entry at index 101, the same index handleStart lands on and one of the
   * stop pages handlePrev accepts.
   */
  protected String getDefaultPage()
  {
    return DBJobParams.pageNames[101];
  }

  /**
   * Entry handler for a fresh start: runs the base start logic, rebinds the form and lands on
   * index 101 with four wizard steps. When the user lacks advisor privileges, the errors are
   * queued for the advisor tasks controller, a redirect to the cancel URL is set and null is
   * returned.
   */
  protected String handleStart(PageInfo pageInfo)
    throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    // The advisor-central flag is read before the base handleStart and onSubmitForm run and
    // written back afterwards, so it survives even if those calls leave a different bean in the
    // cache.
    boolean launchedAdvisorCentral = ((ShrinkAdvBean)getBean(pageInfo)).getLaunchedAdvisorCentral();

    super.handleStart(pageInfo);
    onSubmitForm(pageInfo);
    DBJobParams.initPageNames();

    int pageNameIndex = 101;
    String pageTitle = DBJobParams.pageNames[pageNameIndex];
    setPageNameIndex(pageInfo, pageNameIndex);

    ShrinkAdvBean bean = (ShrinkAdvBean)getBean(pageInfo);

    bean.setLaunchedAdvisorCentral(launchedAdvisorCentral);
    // handleStart records four steps while handleGo records three; the count is only stored on the
    // bean here.
    bean.setNumSteps(4);

    Hashtable errors = new Hashtable();
    // On failure the errors go both onto this request and into the cache of the
    // AdvisorTasksController class, so the page reached through the cancel URL can show them.
    if (!bean.getHasAdvisorPrivs(errors))
    {
      request.setAttribute("errors", errors);
      setCachedObjectWithClassName(pageInfo, "oracle.sysman.db.adm.inst.AdvisorTasksController", "errors", errors);
      setPageForward(pageInfo, new PageForward(getCancelURL(pageInfo), true));
      return null;
    }

    bean.setPageHeader(pageTitle);

    // The automatic job notice is queued only when the bean reports version 10gR2 or higher.
    if (bean.getIfVersion10GR2OrHigher())
      putAutoJobInfoOnCache(pageInfo);

    return pageTitle;
  }

  /**
   * Builds an info notice about the automatic job and queues it under the same cache keys errors
   * use (errors, messageType, urls); setRequestAttributes later moves them onto the request and
   * removes them from the cache.
   */
  private void putAutoJobInfoOnCache(PageInfo pageInfo)
  {
    ShrinkAdvBean bean = ((ShrinkAdvBean)getBean(pageInfo));
    String urlLink;
    String msg = null;
    String linkMessage;
    Hashtable messageHashtable = new Hashtable();
    Hashtable urlHashtable = new Hashtable();

    // The link text is the key in both tables: messageHashtable maps it to an empty string and
    // urlHashtable maps it to the target URL, so a renderer can pair each label with its address.
    // An enabled job links to all recommendations, a disabled one to the configuration view.
    if (bean.getAutoJobStatus())
    {
      msg = bean.getMessage("AUTO_JOB_INFO_ENABLED");
      messageHashtable.put("titleText", bean.getMessage("AUTO_JOB_INFO_HDR"));
      messageHashtable.put("mainText", msg);
      linkMessage = bean.getMessage("ALL_RECOMMENDATIONS_HDR");
      messageHashtable.put(linkMessage, "");
      urlLink = getRecommendationPageURL(pageInfo);
      urlHashtable.put(linkMessage, urlLink);
    }
    else
    {
      msg = bean.getMessage("AUTO_JOB_INFO_DISABLED");
      messageHashtable.put("titleText", bean.getMessage("AUTO_JOB_INFO_HDR"));
      messageHashtable.put("mainText", msg);
      linkMessage = bean.getMessage("CONFIG_HDR");
      messageHashtable.put(linkMessage, "");
      urlLink = getConfigureURL(pageInfo);
      urlHashtable.put(linkMessage, urlLink);
    }
    // messageType info makes the notice render as information instead of as an error, although it
    // travels under the errors key.
    setCachedObject(pageInfo, "errors", messageHashtable);
    setCachedObject(pageInfo, "messageType", "info");
    setCachedObject(pageInfo, "urls", urlHashtable);
  }

  /**
   * Example: with context path /em the base is
   * /em/console/database/shrinkAdv/shrinkAdv?event=showConfigDetails, and ParamUtil.appendParams
   * then adds the target and type request parameters. The showConfigDetails event is handled by
   * handleViewAutoConfig.
   */
  private String getConfigureURL(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String baseURL = new StringBuffer()
          .append(request.getContextPath())
          .append("/console/database/shrinkAdv/shrinkAdv")
          .append("?event=showConfigDetails").toString();

    return ParamUtil.appendParams(baseURL, "target,type", request);
  }

  /**
   * Builds the doLoad URL handled by handleViewTablespaceTotalTab, e.g.
   * /em/console/database/shrinkAdv/shrinkAdv?event=doLoad&launchedAdvisorCentral=true plus target
   * and type; carrying the flag lets the loaded page restore it after its bean reset.
   */
  private String getRecommendationPageURL(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    ShrinkAdvBean bean = ((ShrinkAdvBean)getBean(pageInfo));

    String baseURL = new StringBuffer()
      .append(request.getContextPath())
      .append("/console/database/shrinkAdv/shrinkAdv")
      .append("?event=doLoad&launchedAdvisorCentral=")
      .append(bean.getLaunchedAdvisorCentral()).toString();

    return ParamUtil.appendParams(baseURL, "target,type", request);
  }

  /**
   * Starts a direct launch from an object link: all wizard beans and the page sequence are cleared
   * first so nothing from an earlier run carries over, then the object named by the request is
   * stored on a fresh bean before handleLaunchDirect picks the landing page.
   */
  protected String handleGo(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    resetBean(pageInfo);

    resetPageSequence(pageInfo);
    onSubmitForm(pageInfo);
    DBJobParams.initPageNames();
    ShrinkAdvBean bean = (ShrinkAdvBean)getBean(pageInfo);

    bean.setNumSteps(3);
    // oname, otype and sname become the selected object, type and schema; getRelatedSegmentsUIBean
    // later reads exactly these three to load related segments, and handleLaunchDirect branches on
    // the type.
    bean.setSelectedObject(request.getParameter("oname"));
    bean.setSelectedObjectType(request.getParameter("otype"));
    bean.setSelectedSchemaName(request.getParameter("sname"));

    if (bean.getIfVersion10GR2OrHigher())
      putAutoJobInfoOnCache(pageInfo);
    return handleLaunchDirect(pageInfo);
  }

  /**
   * Picks the landing page in a fixed order: a schema-list launch goes to index 104, a
   * tablespace-list launch to 102, an object type of TABLESPACE to the tablespace path, and
   * everything else, including a null type, to the related segments path.
   */
  protected String handleLaunchDirect(PageInfo pageInfo)
  {
    onSubmitForm(pageInfo);
    ShrinkAdvBean bean = (ShrinkAdvBean)getBean(pageInfo);
    String objectType = bean.getSelectedObjectType();
    // Task parameter defaults are applied before any branch, so every landing page starts from the
    // same defaults.
    bean.setTaskParamDefaults();

    if (bean.getSchemaListLaunch())
        return handleLaunchInList(pageInfo, 104);

    else if (bean.getTablepsaceListLaunch())
        return handleLaunchInList(pageInfo, 102);

    else if (objectType != null && objectType.equals("TABLESPACE"))
        return handleLaunchDirectTablespace(pageInfo);

    else
        return handleLaunchDirectSchema(pageInfo);
  }


  /**
   * Loads the selected-tablespaces bean for the single tablespace named by the bean's selected
   * object, records it on the advisor bean and lands on index 102 with launch type tablespace,
   * which getFirstWizardPage and setRequestAttributes later read.
   */
  private String handleLaunchDirectTablespace(PageInfo pageInfo)
  {
    ShrinkAdvBean bean = (ShrinkAdvBean)getBean(pageInfo);
    String pageTitle = null;

    bean.setLaunchType("tablespace");

    ShrinkAdvTablespaceBean tsBean = (ShrinkAdvTablespaceBean)getShrinkAdvSelectedTablespaceBean(pageInfo);

    // The errors table handed to init is a fresh one that is not read afterwards, so problems
    // reported by this init are not shown.
    tsBean.init(pageInfo, new Hashtable(), bean.getSelectedObject(), true);
    bean.setSelectedTablespace(tsBean);

    int pageNameIndex = 102;

    setPageNameIndex(pageInfo, pageNameIndex);
    pageTitle = DBJobParams.pageNames[pageNameIndex];
    bean.setPageHeader(pageTitle);

    return pageTitle;
  }


  // Launch directly on the related segments page.
  private String handleLaunchDirectSchema(PageInfo pageInfo)
  {
    // Sets launch type relatedSegs and lands on index 112; fetching the RelatedSegmentsUI bean
    // here loads and caches the segments for the selected object when none are cached yet.
    ShrinkAdvBean bean = (ShrinkAdvBean)getBean(pageInfo);
    bean.setLaunchType("relatedSegs");
    RelatedSegmentsUI relatedsegs = null;
    String pageTitle = null;
    int nextPageIdx = 0;
    relatedsegs = (RelatedSegmentsUI)getRelatedSegmentsUIBean(pageInfo);

    // Both branches land on index 112; only when exactly one related segment exists is its
    // selection copied to the advisor bean at once, so a lone segment needs no table interaction.
    if (relatedsegs.getLength() == 1)
    {
      nextPageIdx = 112;
      pageTitle = DBJobParams.pageNames[112];
      setPageNameIndex(pageInfo, nextPageIdx);
      bean.setSelectedRelatedSegments(relatedsegs.getSelectedSegments());
      bean.setPageHeader(pageTitle);
    }
    else
    {
      nextPageIdx = 112;
      pageTitle = DBJobParams.pageNames[112];
      bean.setPageHeader(pageTitle);
      setPageNameIndex(pageInfo, nextPageIdx);
    }

    return pageTitle;
  }

  /**
   * Sorts the table named by the source parameter on the column index given in value.
   * relatedSegsTable delegates to the RelatedSegmentsUI bean, tablespaceList sorts the tablespace
   * totals bean, and any other non-empty source sorts the bean getSortableBean maps the page name
   * to. An empty or missing source or value sorts nothing; the page name is returned either way.
   */
  protected String handleSort(PageInfo pageInfo)
    throws ServletException, IOException
  {
    Object sortBean = null;
    onSubmitForm(pageInfo);
    // Get the parameters from the request
    HttpServletRequest request = pageInfo.getServletRequest();
    String pageName = request.getParameter("pageName");

    // Without a pageName parameter the current page index supplies the name, so sorting still
    // targets the page being shown.
    if (pageName == null)
      pageName = DBJobParams.pageNames[getPageNameIndex(pageInfo)];

    try
    {
      String source = request.getParameter("source");

      if (source != null && !source.equals(""))
      {
        if (source.equals("relatedSegsTable"))
        {
          RelatedSegmentsUI relatedSegsUI = (RelatedSegmentsUI)getRelatedSegmentsUIBean(pageInfo);
          if (relatedSegsUI != null)
            relatedSegsUI.onSort(pageInfo);
        }
        else if (source.equals("tablespaceList"))
        {
          String colStr = request.getParameter("value");
          if (colStr != null && !colStr.equals(""))
          {
            int col = Integer.parseInt(colStr);

            String type = request.getParameter("state");
            boolean ascending;
            // The flag is the reverse of the submitted state: a state of ascending passes false,
            // and any other value or none passes true. Example: state=ascending with value=2 calls
            // sort(2, false).
            if (type != null && type.equals("ascending"))
              ascending = false;
            else
              ascending = true;

            StgAdvTablespaceBean tsBean = (StgAdvTablespaceBean)getTablespaceBean(pageInfo);
            tsBean.sort(col, ascending);
          }
        }
        else
        {
          // Get the necessary parameters from the request and determine the type
          // of bean we will be dealing with.
          String colStr = request.getParameter("value");
          if (colStr != null && !colStr.equals(""))
          {
            int col = Integer.parseInt(colStr);

            String type = request.getParameter("state");

            boolean ascending;
            if (type != null && type.equals("ascending"))
              ascending = false;
            else
              ascending = true;

            // Only a bean implementing ShrinkAdvUID is sorted; a null bean or a bean of another
            // kind is skipped without notice.
            sortBean = getSortableBean(pageInfo, pageName);

            if (sortBean != null && sortBean instanceof ShrinkAdvUID)
            {
              ((ShrinkAdvUID)sortBean).sort(col, ascending);
            }
          }
        }
      }
    }
    catch (Exception ex)
    {
      // Any failure, including a NumberFormatException from a non-numeric value, is rethrown as a
      // ServletException carrying only the original exception's text.
      throw new ServletException(ex.toString());
    }
    return pageName;
  }

  /**
   * Maps a page name to the table model shown on it: indices 107, 102, 108 and 104 give the
   * tablespace and schema-object beans, 110 and 117 both give the shared recommendations bean, 122
   * the processed-segments bean and 123 the row-chaining bean. Each getter creates and caches its
   * bean if absent; an unknown or null page name returns null.
   */
  public Object getSortableBean(PageInfo pageInfo, String pageName)
  {
    Object sortBean = null;

    if (pageName != null)
    {
        if (pageName.equals(DBJobParams.pageNames[107]))
          sortBean = getShrinkAdvTablespaceBean(pageInfo);
        else if (pageName.equals(DBJobParams.pageNames[102]))
          sortBean = getShrinkAdvSelectedTablespaceBean(pageInfo);
        else if (pageName.equals(DBJobParams.pageNames[108]))
          sortBean = getShrinkAdvSchemaObjectsBean(pageInfo);
        else if (pageName.equals(DBJobParams.pageNames[104]))
          sortBean = getShrinkAdvSelectedSchemaObjectsBean(pageInfo);
        else if (pageName.equals(DBJobParams.pageNames[110]))
          sortBean = getShrinkAdvRecommendationsBean(pageInfo);
        else if (pageName.equals(DBJobParams.pageNames[117]))
          sortBean = getShrinkAdvRecommendationsBean(pageInfo);
        else if (pageName.equals(DBJobParams.pageNames[122]))
          sortBean = getShrinkAdvSegsProcessedBean(pageInfo);
        else if (pageName.equals(DBJobParams.pageNames[123]))
          sortBean = getShrinkAdvRowChainBean(pageInfo);
    }

    return sortBean;
  }

  /**
   * Perform the appropriate processing for the specified event.
   */
  public String onEvent(String event, PageInfo pageInfo)
  {
    // Returns the title of the page to render, or null when a handler has set a PageForward or
    // when the event matches no branch. The first matching branch wins, so an event string listed
    // in two branches is handled only by the earlier one.
    String returnValue = null;
    HttpServletRequest request = pageInfo.getServletRequest();

    // A missing or empty event leaves the choice to onNullEvent, which decides by the submitting
    // page.
    if (event == null || event.equals(""))
    {
      returnValue = onNullEvent(pageInfo);
    }

    else if (event.equals("startSchemaList"))
    {
        returnValue = handleLaunchInList(pageInfo, 104);
    }

    else if (event.equals("startTablespaceList"))
    {
        returnValue = handleLaunchInList(pageInfo, 102);
    }

    else if (event.equals("removeTablespace"))
    {
      // The return value is fixed before removal runs, so the selected tablespaces page is shown
      // again whatever handleRemoveTablespace finds.
      returnValue = DBJobParams.pageNames[102];
      handleRemoveTablespace(pageInfo);
    }

    else if (event.equals("addTablespace"))
    {
      returnValue = handleAddTablespace(pageInfo);
    }

    else if (event.equals("addTablespaceCancel"))
    {
      returnValue = handleAddTablespaceCancel(pageInfo);
    }

    else if (event.equals("addTablespaceOk"))
    {
      returnValue = handleAddTablespaceOK(pageInfo);
    }

    else if (event.equals("addTablespaceSearch"))
    {
      returnValue = handleAddTablespaceSearch(pageInfo);
    }

    else if (event.equals("removeSchemaObjects"))
    {
      returnValue = DBJobParams.pageNames[104];
      handleRemoveSchema(pageInfo);
    }

    else if (event.equals("addSchemaObjects"))
    {
      returnValue = handleAddSchemaObjects(pageInfo);
    }

    else if (event.equals("addSchemaObjectsCancel"))
    {
      returnValue = handleAddSchemaObjectsCancel(pageInfo);
    }

    else if (event.equals("addSchemaObjectsOk"))
    {
      returnValue = handleAddSchemaObjectsOK(pageInfo);
    }

    else if (event.equals("addSchemaObjectsSearch"))
    {
      returnValue = handleAddSchemaObjectsSearch(pageInfo);
    }
    else if (event.equals("reviewRec"))
    {
        returnValue = handleReviewRec(pageInfo);
    }

    else if (event.equals("view_result"))
    {
        returnValue = handleViewTablespaceTotalTabTask(pageInfo);
    }

    else if (event.equals("doLoad"))
    {
        returnValue = handleViewTablespaceTotalTab(pageInfo);
    }

    else if (event.equals("viewRuns"))
    {
        returnValue = handleRefreshTablespaceTotalTab(pageInfo);
    }

    else if (event.equals("recDetail"))
    {
        returnValue = handleViewSegmentTotalTab(pageInfo);
    }

    else if (event.equals("showChainedRows"))
    {
        returnValue = handleViewChainedRows(pageInfo);
    }

    else if (event.equals("configure"))
    {
        returnValue = handleConfigure(pageInfo);
    }

    else if (event.equals("showConfigDetails"))
    {
        returnValue = handleViewAutoConfig(pageInfo);
    }

    else if (event.equals("viewSegsProcessed"))
    {
        returnValue = handleViewSegsProcessed(pageInfo);
    }

    else if (event.equals("showWindowDetails"))
    {
        returnValue = handleShowWindowDetails(pageInfo);
    }

    else if (event.equals("viewLastAutoTask"))
    {
        returnValue = handleViewLastAutoTask(pageInfo);
    }

    else if (event.equals("showSQL"))
    {
        returnValue = handleShowSql(pageInfo);
    }

    else if (event.equals("showSQLOK"))
    {
       returnValue = handleShowSqlOk(pageInfo);
    }

    else if (event.equals("go"))
    {
      // On the schedule pages at indices 109 and 114, go only rebinds the form and returns the
      // same page; on any other page go starts a direct launch through handleGo, which resets all
      // wizard state.
      String pageName = request.getParameter("pageName");

      if (pageName != null && ((pageName.equals(DBJobParams.pageNames[109])) || (pageName.equals(DBJobParams.pageNames[114]))))
      {
        // Page navigation of list
        onSubmitForm(pageInfo);
        returnValue = pageName;
      }
      else
      {
        returnValue = handleGo(pageInfo);
      }
    }

    else if (event.equals("launchDirect"))
    {
        returnValue = handleLaunchDirect(pageInfo);
    }
    else if (event.equals("launchShrinkSchedule"))
    {
        returnValue = handleLaunchShrinkSchedule(pageInfo);
    }
    else if (event.equals("launchShowShrinkSql"))
    {
        returnValue = handleLaunchShowShrinkSql(pageInfo);
    }
    else if (event.equals("showShrinkSqlOk"))
    {
        returnValue = handleShowShrinkSqlOk(pageInfo);
    }
    else if (event.equals("implement"))
    {
        returnValue = handleImplement(pageInfo);
    }
    else if (event.equals("shrinkObject"))
    {
        returnValue = handleShrink(pageInfo, "singleObject");
    }
    else if (event.equals("shrinkTbs"))
    {
        returnValue = handleShrink(pageInfo, "singleTb");
    }
    else if (event.equals("reorgObject"))
    {
        returnValue = handleReorganize(pageInfo, true);
    }
    else if (event.equals("reorgTbs"))
    {
        returnValue = handleReorganizeTablespace(pageInfo);
    }
    else if (event.equals("showGrowthTrendOk"))
    {
        returnValue = handleShowObjectGrowthTrendOk(pageInfo);
    }

    else if (event.equals("scheduleShrink"))
    {
        returnValue = handleScheduleShrink(pageInfo);
    }

    else if (event.equals("recSearch"))
    {
      returnValue = handleRecSearch(pageInfo);
    }

    else if (event.equals("segsSearch"))
    {
      returnValue = handleViewSegsProcessed(pageInfo);
    }

    else if (event.equals("changeRepeatType") || event.equals("changeMonthInYear")
        || event.equals("removeDateInYear") || event.equals("addRows"))
    {
      // These schedule editing events only need the submitted fields bound; the page named in the
      // request is shown again.
      onSubmitForm(pageInfo);
      returnValue = request.getParameter("pageName");
    }

    // Submit schedule and window page if user selects "go"
    else if (event.equals("go") || event.equals("show_win") || event.equals("show_sched") || event.equals("doSubmit"))
    {
      String pageName = request.getParameter("pageName");

      if (pageName != null && ((pageName.equals(DBJobParams.pageNames[109])) || (pageName.equals(DBJobParams.pageNames[114]))))
      {
        onSubmitForm(pageInfo);
      }
      returnValue = pageName;
    }

    else if (event.equals("changeSched"))
    {
      ((Job)getJobBean(pageInfo)).getScheduleTypeBean().setSchedSearch(true);
      // Marks the schedule type bean for a schedule search and returns the sched page; schedDest
      // is a script that reloads the scheduleName field of the opener window once a value is
      // picked. changeWin below does the same for windows.
      request.setAttribute("schedDest", "javascript:lovSelectReload(window.opener, window.opener.document.scheduleForm.scheduleName)");
      returnValue = "sched";
    }

    else if (event.equals("changeWin"))
    {
      ((Job)getJobBean(pageInfo)).getScheduleTypeBean().setWinSearch(true);
      request.setAttribute("winDest", "javascript:lovSelectReload(window.opener, window.opener.document.scheduleForm.windowName)");
      returnValue = "win";
    }

    else if (event.equals("hide"))
    {
      // hide and show toggle the options section only when source is optionsHideShow; with any
      // other source nothing changes and null is returned.
      ShrinkAdvBean bean = (ShrinkAdvBean)getBean(pageInfo);

      if (request.getParameter("source").equals("optionsHideShow"))
      {
        onSubmitForm(pageInfo);
        bean.setOptionsHideShow(false);
        returnValue = request.getParameter("pageName");
      }
    }

    else if (event.equals("show"))
    {
      ShrinkAdvBean bean = (ShrinkAdvBean)getBean(pageInfo);

      if (request.getParameter("source").equals("optionsHideShow"))
      {
        onSubmitForm(pageInfo);
        bean.setOptionsHideShow(true);
        returnValue = request.getParameter("pageName");
      }
    }

    // Handlers that redirect return null, and so do unmatched events, leaving the outcome to the
    // base controller.
    return returnValue;
  }

  /**
   * This method maps the null event to the correct function based on the
   * page that we are currently on.
   */
  private String onNullEvent(PageInfo pageInfo)
  {
    // Only the add-tablespace page at index 107 reacts, running its search so a form submitted
    // without an event still searches; any other page gets null.
    String returnValue = null;
    String pageName = pageInfo.getServletRequest().getParameter("pageName");

    if (pageName != null && pageName.equals(DBJobParams.pageNames[107]))
      // Tablespace search text field within shrinkAdv
      returnValue = handleAddTablespaceSearch(pageInfo);

    return returnValue;
  }


  /**
   * The getShrinkBean and getBean calls create and cache both beans if absent before the segment
   * list is rebuilt.
   */
  private String handleRecSearch(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    request.getParameter("pageName");

    onSubmitForm(pageInfo);
    getShrinkBean(pageInfo);
    getBean(pageInfo);

    return handleDisplaySegementsToShrink(pageInfo);
  }

  /**
   * Rebuilds the recommendations table for the current page from the database. Index 110 loads the
   * current task's recommendations and stores them as the shrink bean's recommendations; 117 loads
   * all recommendations and 120 those of the automatic job, each into its own slot on the shrink
   * bean. For any other page the new bean stays empty but is still published and cached.
   */
  private String handleDisplaySegementsToShrink(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String pageName = request.getParameter("pageName");

    onSubmitForm(pageInfo);
    ShrinkBean shrinkBean = (ShrinkBean)getShrinkBean(pageInfo);
    ShrinkAdvBean bean = (ShrinkAdvBean)getBean(pageInfo);
    // A new bean is built on every call, so earlier paging and selections on the recommendations
    // table are replaced.
    ShrinkAdvRecommendationsBean recommendationsBean = new ShrinkAdvRecommendationsBean(
        "multiSelect", request.getParameter("target"), request
            .getParameter("type"), NLSUtil.getClientLocale(request),
            pageName);
    recommendationsBean.setLocale(NLSUtil.getClientLocale(request));
    recommendationsBean.setContextPath(request.getContextPath());

    Hashtable errors = new Hashtable();
    HashMap resultMap = new HashMap();
    try
    {
      if (pageName.equals(DBJobParams.pageNames[110]))
      {
        recommendationsBean.initRecommendations(pageInfo, errors,
                                                bean.getTaskId(), resultMap, bean);
        shrinkBean.setRecommendationsBean(recommendationsBean);
      }
      else if (pageName.equals(DBJobParams.pageNames[117]))
      {
        recommendationsBean.initAllRecsOrFindings(pageInfo, true, true, false, errors, bean);
        shrinkBean.setAllRecommendationsBean(recommendationsBean);
      }
      else if (pageName.equals(DBJobParams.pageNames[120]))
      {
        recommendationsBean.initAllRecsOrFindings(pageInfo, false, false, false, errors, bean);
        shrinkBean.setAutoRecommendationsBean(recommendationsBean);
      }
    }
    catch (SQLException e)
    {
      s_log.error(e.getMessage());
      putErrorOnCache(pageInfo, (new MessageFormat(bean.getMessage("EXCEPTION"))).format(new Object[]{e.getMessage()}));
    }

    // Selection checkboxes are turned on and the bean is both set on the request and cached under
    // the recommendations key, which getShrinkAdvRecommendationsBean and onSubmitForm read on the
    // next submit. After a SQLException the formatted EXCEPTION message is queued and the bean is
    // still published.
    recommendationsBean.setDisplaySelection(true);
    request.setAttribute(S_RECOMMENDATIONS_BEAN, recommendationsBean);
    setCachedObject(pageInfo, S_RECOMMENDATIONS_BEAN, recommendationsBean);

    bean.setPageHeader(pageName);
    request.setAttribute("shrinkSqlBean", shrinkBean);

    return pageName;
  }

  /**
   * This method is called to launch the wizard.  It is important to get the page
   * name set correctly.  It sets the page header to the title of the page.
   */
  private int handleLaunchWizard(PageInfo pageInfo)
  {
    // Returns the first wizard page index for the bean's launch type, caches the matching selected
    // bean, resets task parameter defaults and restarts the previous-page history. onNext calls it
    // from index 101 and from any page without a branch of its own.
    onSubmitForm(pageInfo);
    ShrinkAdvBean bean = (ShrinkAdvBean)getBean(pageInfo);

    int firstWizardPage = getFirstWizardPage(pageInfo, bean.getLaunchType());
    String pageTitle    = DBJobParams.pageNames[firstWizardPage];

    initializeSelectedBean(pageInfo, pageTitle);

    bean.setPageHeader(pageTitle);

    bean.setTaskParamDefaults();

    // Clearing the previous-page history and then recording index 101 in it restarts the history
    // from that page, so earlier pages are not revisited by stepping back.
    clearPrevPageIndices(pageInfo); // Clear the stack

    addPageIntoPrevPageIndices(pageInfo, 1, 101);

    return firstWizardPage;
  }

  /**
   * This method returns the first wizard page index based on the launch type.
   * It also sets the page name index to the returned value.
   */
  private int getFirstWizardPage(PageInfo pageInfo, String launchType)
  {
    // Launch type tablespace gives 102, schema gives 104, and any other value, including
    // relatedSegs or null, gives 101; the result is also stored as the current page index.
    int firstWizardPage = 101;

    if ((launchType != null) && launchType.equals("tablespace"))
      firstWizardPage = 102;
    else if ((launchType != null) && launchType.equals("schema"))
      firstWizardPage = 104;

    setPageNameIndex(pageInfo, firstWizardPage);

    return firstWizardPage;
  }

  /**
   * This method initializes the SelectedBean with the current selected objects
   * depending on the landing page in the wizard framework.
   */
  private void initializeSelectedBean(PageInfo pageInfo, String wizardPageTitle)
  {
    // For indices 102 and 104 the selected bean, created if missing by its getter, is written to
    // the cache again; other pages need nothing here.
    if ((wizardPageTitle != null) &&
        wizardPageTitle.equals(DBJobParams.pageNames[102]))
    {
      setCachedObject(pageInfo, S_SELECTED_TABLESPACE_BEAN_PARAM, (ShrinkAdvTablespaceBean)
                   getShrinkAdvSelectedTablespaceBean(pageInfo));
    }
    else if ((wizardPageTitle != null) &&
        wizardPageTitle.equals(DBJobParams.pageNames[104]))
    {
      setCachedObject(pageInfo, S_SELECTED_SCHEMA_OBJECTS_BEAN_PARAM, (ShrinkAdvSchemaObjectsBean)
                   getShrinkAdvSelectedSchemaObjectsBean(pageInfo));
    }
  }

  /**
   * Generates the analysis SQL preview on the advisor bean and shows it at index 113 in drill-down
   * mode; handleShowSqlOk returns to index 106 and clears drill-down.
   */
  private String handleShowSql(PageInfo pageInfo)
  {
    onSubmitForm(pageInfo);
    ShrinkAdvBean bean = (ShrinkAdvBean)getBean(pageInfo);
    bean.generateAnalysisShowSQL(pageInfo);

    int shrinkAdv_view_sql = 113;
    String pageTitle = DBJobParams.pageNames[shrinkAdv_view_sql];

    setPageNameIndex(pageInfo, shrinkAdv_view_sql);
    bean.setPageHeader(pageTitle);
    bean.setDrillDown(true);

    return pageTitle;
  }

  /**
   * Moves to the shrink scheduling page at index 114. The recommendations getter is called so that
   * bean exists and is attached to the shrink bean before scheduling.
   */
  private String handleLaunchShrinkSchedule(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    onSubmitForm(pageInfo);
    ShrinkAdvBean bean = (ShrinkAdvBean)getBean(pageInfo);
    ShrinkBean shrinkBean = (ShrinkBean)getShrinkBean(pageInfo);
    getShrinkAdvRecommendationsBean(pageInfo);
    int shrinkAdv_schedule_shrink = 114;
    String pageTitle = DBJobParams.pageNames[shrinkAdv_schedule_shrink];

    setPageNameIndex(pageInfo, shrinkAdv_schedule_shrink);
    bean.setPageHeader(DBJobParams.pageNames[114]);
    shrinkBean.setPageHeader(shrinkBean.getMessage("SCHEDULE_SHRINK_HDR"));

    // Dropping the schedule bean from request and cache keeps schedule settings from an earlier
    // visit out of the new scheduling page.
    request.removeAttribute(getScheduleBeanName());
    removeCachedObject(pageInfo, getScheduleBeanName());

    return pageTitle;
  }

  /**
   * Moves to index 115 unless the shrink bean's selection mode is objectList and the
   * recommendations table has a non-null, empty selection list; then RECOMMENDATIONS_NONE_SELECTED
   * is queued and the page named in the request is shown again. A null selection list lets the
   * move go ahead.
   */
  private String handleLaunchShowShrinkSql(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    onSubmitForm(pageInfo);
    ShrinkAdvBean bean = (ShrinkAdvBean)getBean(pageInfo);
    ShrinkBean shrinkBean = (ShrinkBean)getShrinkBean(pageInfo);
    ShrinkAdvRecommendationsBean recommendationsBean = (ShrinkAdvRecommendationsBean)getShrinkAdvRecommendationsBean(pageInfo);

    String pageName = DBJobParams.pageNames[115];

    if (shrinkBean.getObjectSelected().equals("objectList"))
    {
      if (recommendationsBean.getSelectedRowsList() != null && recommendationsBean.getSelectedRowsList().isEmpty())
      {
        putErrorOnCache(pageInfo, shrinkBean.getMessage("RECOMMENDATIONS_NONE_SELECTED"));
        return request.getParameter("pageName");
      }
    }

    bean.setPageHeader(DBJobParams.pageNames[115]);

    int shrinkAdv_menu_for_rec = 115;

    setPageNameIndex(pageInfo, shrinkAdv_menu_for_rec);

    return pageName;
  }

  /**
   * Splits the checked recommendations by kind. Checking both reorganise and shrink items queues
   * RECOMMENDATIONS_MIX, checking neither queues RECOMMENDATIONS_NONE_SELECTED, and both errors
   * keep the user on the current page.
   */
  private String handleImplement(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    onSubmitForm(pageInfo);
    ShrinkAdvBean bean = (ShrinkAdvBean)getBean(pageInfo);
    ShrinkAdvRecommendationsBean recommendationsBean = (ShrinkAdvRecommendationsBean)getShrinkAdvRecommendationsBean(pageInfo);

    boolean hasReorgRecommendation = recommendationsBean.hasReorgRecommendation();
    boolean hasShrinkRecommendation = recommendationsBean.hasShrinkRecommendation();

    if (hasReorgRecommendation && hasShrinkRecommendation)
    {
      putErrorOnCache(pageInfo,
                      bean.getMessage("RECOMMENDATIONS_MIX"));
      return request.getParameter("pageName");
    }

    if (!hasReorgRecommendation && !hasShrinkRecommendation)
    {
      putErrorOnCache(pageInfo,
                      bean.getMessage("RECOMMENDATIONS_NONE_SELECTED"));
      return request.getParameter("pageName");
    }

    // Reorganise-only selections go to handleReorganize for the whole selected list; shrink-only
    // selections go to handleShrink in objectList mode.
    if (hasReorgRecommendation)
      return handleReorganize(pageInfo, false);
    else
      return handleShrink(pageInfo, "objectList");
  }

  /**
   * Prepares the shrink process page at index 116. selectedObjects is objectList, singleObject or
   * singleTb; it is stored on the shrink bean and decides where the object id comes from.
   */
  private String handleShrink(PageInfo pageInfo, String selectedObjects)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String pageName = request.getParameter("pageName");

    onSubmitForm(pageInfo);
    ShrinkAdvBean bean = (ShrinkAdvBean)getBean(pageInfo);
    ShrinkBean shrinkBean = (ShrinkBean)getShrinkBean(pageInfo);

    ShrinkAdvRecommendationsBean recommendationsBean = null;

    // On the all-recommendations page (117) and the automatic-job page (120) the shrink bean's
    // matching list becomes its current recommendations; any other page keeps the current list.
    // Either way that list is cached under recommendationsBean so later requests work on the same
    // rows.
    if (pageName.equals(DBJobParams.pageNames[117]))
    {
      recommendationsBean = shrinkBean.getAllRecommendationsBean();
      shrinkBean.setRecommendationsBean(recommendationsBean);
      setCachedObject(pageInfo, "recommendationsBean",
                      recommendationsBean);
    }
    else if (pageName.equals(DBJobParams.pageNames[120]))
    {
      recommendationsBean = shrinkBean.getAutoRecommendationsBean();
      shrinkBean.setRecommendationsBean(recommendationsBean);
      setCachedObject(pageInfo, "recommendationsBean",
                      recommendationsBean);
    }
    else
      setCachedObject(pageInfo, "recommendationsBean",
                      shrinkBean.getRecommendationsBean());

    shrinkBean.setObjectSelected(selectedObjects);

    // For singleObject the objIdx text is stored as is. For singleTb objIdx is a displayed row
    // index mapped through getRowId to a model row whose first column is stored; e.g. objIdx 3
    // mapped to model row 7 stores the column-0 value of row 7. A non-numeric objIdx throws
    // NumberFormatException.
    if (selectedObjects.equals("singleObject"))
      shrinkBean.setObjId(request.getParameter("objIdx"));
    else if (selectedObjects.equals("singleTb"))
    {
      int idx = Integer.parseInt(request.getParameter("objIdx"));
      StgAdvTablespaceBean tsBean = (StgAdvTablespaceBean)getTablespaceBean(pageInfo);
      shrinkBean.setObjId((String)(tsBean.getDataAt(tsBean.getRowId(idx), 0)));
    }
    bean.setPageHeader(DBJobParams.pageNames[116]);
    int shrinkAdv_shrink_process = 116;

    setPageNameIndex(pageInfo, shrinkAdv_shrink_process);

    return DBJobParams.pageNames[shrinkAdv_shrink_process];
  }

  /**
   * Forwards to the reorganisation flow instead of rendering a page. reorgSingleObject takes only
   * the row named by objIdx; otherwise every reorganise row selected in the recommendations table
   * is taken. The chosen DBObjects go to a new ReorgController and null is returned so the
   * PageForward applies.
   */
  private String handleReorganize(PageInfo pageInfo, boolean reorgSingleObject)
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    // Update table model cached data.
    onSubmitForm(pageInfo);

    PageForward pageForward = null;
    ReorgController reorgController = null;

    ShrinkAdvRecommendationsBean recommendationsTableModel = (ShrinkAdvRecommendationsBean)getShrinkAdvRecommendationsBean(pageInfo);
    ShrinkAdvBean bean = (ShrinkAdvBean)getBean(pageInfo);

    // The reorg URL receives this controller's cancel URL, so cancelling the reorganisation leads
    // back to where this flow's own cancel would go.
    String reorgURL = recommendationsTableModel.getReorgURL(pageInfo, getCancelURL(pageInfo));

    pageForward = new PageForward(reorgURL, true);
    reorgController = new ReorgController();

    ArrayList reorgObjects = null;

    if (reorgSingleObject)
    {
      // objIdx is an index on the displayed page; getRowId turns it into the model row whose
      // DBObject is taken.
      int idx = Integer.parseInt(request.getParameter("objIdx"));
      // Get model row index
      int viewRowIdx = recommendationsTableModel.getRowId(idx);
      // A row index of -1 means the displayed row has no model row, which is handled as an expired
      // session by forwarding to the session timeout page.
      if (viewRowIdx == -1)
      {
        pageForward = new PageForward(request.getContextPath() + "/console/database/sessionTimeout", true);
        setPageForward(pageInfo, pageForward);
        return null;
      }
      reorgObjects = new ArrayList(1);
      reorgObjects.add(recommendationsTableModel.getDBObject(viewRowIdx, pageInfo));
    }
    else
      reorgObjects = recommendationsTableModel.getReorgObjects(pageInfo);

    // An empty list queues RECOMMENDATIONS_NONE_SELECTED and keeps the current page instead of
    // forwarding.
    if (reorgObjects.size() == 0)
    {
      putErrorOnCache(pageInfo,
                      bean.getMessage("RECOMMENDATIONS_NONE_SELECTED"));
      return request.getParameter("pageName");
    }

    reorgController.setSelectedObjects(pageInfo, reorgObjects);
    setPageForward(pageInfo, pageForward);

    return null;
  }

  /**
   * Forwards to the tablespace reorganisation URL for the row named by objIdx, mapped through
   * getRowId and read from column 0 as in handleShrink; nothing is rendered here, so null is
   * returned.
   */
  private String handleReorganizeTablespace(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    onSubmitForm(pageInfo);
    int idx = Integer.parseInt(request.getParameter("objIdx"));
    StgAdvTablespaceBean tsTableModel = (StgAdvTablespaceBean)getTablespaceBean(pageInfo);
    PageForward pageForward = null;
    String reorgURL = tsTableModel.getReorgURLTablespace((String)(tsTableModel.getDataAt(tsTableModel.getRowId(idx), 0)), getCancelURL(pageInfo));
    pageForward = new PageForward(reorgURL, true);

    setPageForward(pageInfo, pageForward);
    return null;
  }

  /**
   * Returns from the SQL preview to index 106 and turns drill-down off again.
   */
  private String handleShowSqlOk(PageInfo pageInfo)
  {
    onSubmitForm(pageInfo);
    ShrinkAdvBean bean = (ShrinkAdvBean)getBean(pageInfo);

    int shrinkAdv_rec_detail_page = 106;
    String pageTitle = DBJobParams.pageNames[shrinkAdv_rec_detail_page];

    setPageNameIndex(pageInfo, shrinkAdv_rec_detail_page);

    bean.setPageHeader(pageTitle);
    bean.setDrillDown(false);

    return pageTitle;
  }

  /**
   * Returns to the shrink process page at index 116 after the shrink SQL has been shown.
   */
  private String handleShowShrinkSqlOk(PageInfo pageInfo)
  {
    onSubmitForm(pageInfo);
    ShrinkAdvBean bean = (ShrinkAdvBean)getBean(pageInfo);

    int shrinkAdv_shrink_process = 116;
    String pageTitle = DBJobParams.pageNames[shrinkAdv_shrink_process];

    setPageNameIndex(pageInfo, shrinkAdv_shrink_process);

    bean.setPageHeader(pageTitle);

    return pageTitle;
  }

  /**
   * Returns from the growth trend view to the recommendations page at index 110.
   */
  private String handleShowObjectGrowthTrendOk(PageInfo pageInfo)
  {
    onSubmitForm(pageInfo);
    ShrinkAdvBean bean = (ShrinkAdvBean)getBean(pageInfo);

    int shrinkAdv_recommendations_page = 110;
    String pageTitle = DBJobParams.pageNames[shrinkAdv_recommendations_page];

    setPageNameIndex(pageInfo, shrinkAdv_recommendations_page);

    bean.setPageHeader(pageTitle);

    return pageTitle;
  }

  /**
   * Runs the tablespace search on the add tablespace page.
   */
  private String handleAddTablespaceSearch(PageInfo pageInfo)
  {
    // Each search builds a fresh multi-select tablespace bean filtered by searchObjectName,
    // starting at row 1, and replaces the cached one, so paging and selections on the add page
    // restart with every search.
    HttpServletRequest request = pageInfo.getServletRequest();
    Hashtable errors = new Hashtable();
    ShrinkAdvTablespaceBean bean;
    onSubmitForm(pageInfo);

    String pageTitle = request.getParameter("pageName");
    if (pageTitle == null)
      pageTitle = DBJobParams.pageNames[getPageNameIndex(pageInfo)];

    int shrinkAdv_add_tablespace = 107;
    // The title derived from the request just above is overwritten, so this handler always lands
    // on index 107.
    pageTitle = DBJobParams.pageNames[shrinkAdv_add_tablespace];

    setPageNameIndex(pageInfo, shrinkAdv_add_tablespace);

    ShrinkAdvBean shrinkAdvBean = (ShrinkAdvBean)getBean(pageInfo);
    shrinkAdvBean.setPageHeader(pageTitle);

    String searchObjectName = request.getParameter("searchObjectName");
    errors = new Hashtable();

    String target = request.getParameter("target");
    String type   = request.getParameter("type");

    bean = new ShrinkAdvTablespaceBean("multiSelect", NLSUtil.getClientLocale(request),
                     target, type);
    bean.setStartIndex(1);

    // A status of warning or error queues the collected messages with the matching type; the new
    // bean is cached in every case.
    String status = bean.init(pageInfo, errors, searchObjectName);

    if (status != null && status.equals("warning"))
      putWarningOnCache(pageInfo, errors);
    else if (status != null && status.equals("error"))
      putErrorOnCache(pageInfo, errors);

    setCachedObject(pageInfo, S_TABLESPACE_BEAN_PARAM, bean);

    return pageTitle;
  }

  /**
   * This method is called when the user clicks the 'Add Tablespace' button
   * on the main tablespace page.
   * Its functionality is to transition to the add tablespaces wizard page.
   */
  private String handleAddTablespace(PageInfo pageInfo)
  {
    // Opens the add-tablespace page at index 107 with an empty search, drill-down on, and a fresh
    // bean listing tablespaces for an empty search string, replacing any earlier list and its
    // selection.
    HttpServletRequest request = pageInfo.getServletRequest();
    String pageTitle = request.getParameter("pageName");
    if (pageTitle == null)
      pageTitle = DBJobParams.pageNames[getPageNameIndex(pageInfo)];

    int shrinkAdv_add_tablespace = 107;
    pageTitle = DBJobParams.pageNames[shrinkAdv_add_tablespace];

    setPageNameIndex(pageInfo, shrinkAdv_add_tablespace);

    ShrinkAdvBean bean = (ShrinkAdvBean)getBean(pageInfo);
    bean.setPageHeader(pageTitle);
    bean.setSearchObjectName("");

    bean.setDrillDown(true);

    String target = request.getParameter("target");
    String type   = request.getParameter("type");

    ShrinkAdvTablespaceBean sel_ts = new ShrinkAdvTablespaceBean("multiSelect", NLSUtil.getClientLocale(request),
                     target, type);
    sel_ts.init(pageInfo, new Hashtable(), "");

    setCachedObject(pageInfo, S_TABLESPACE_BEAN_PARAM, sel_ts);

    return pageTitle;
  }


  /**
   * This method is called when the user clicks 'Cancel'.
   * Its functionality is to transition back to the main tablespaces page and
   * NOT to add the selected items from the main tablespace page to the selected
   * items
   */
  private String handleAddTablespaceCancel(PageInfo pageInfo)
  {
    // Back to the original page.
    int shrinkAdv_select_tablespaces = 102;
    // The selected tablespaces stay as they were; only the page index, header and drill-down flag
    // change.
    String pageTitle = DBJobParams.pageNames[shrinkAdv_select_tablespaces];

    setPageNameIndex(pageInfo, shrinkAdv_select_tablespaces);

    ShrinkAdvBean bean = (ShrinkAdvBean)getBean(pageInfo);
    bean.setPageHeader(pageTitle);
    bean.setDrillDown(false);

    return pageTitle;
  }

  /**
   * This method is called when the user clicks 'Add Objects'.
   * Its functionality is to transition to the add schemas wizard page.
   */
  private String handleAddSchemaObjects(PageInfo pageInfo)
  {
    // Opens the add-objects page at index 108 with the search criteria reset and a new,
    // uninitialised bean, so nothing is listed until a search runs.
    HttpServletRequest request = pageInfo.getServletRequest();
    String pageTitle = request.getParameter("pageName");
    if (pageTitle == null)
      pageTitle = DBJobParams.pageNames[getPageNameIndex(pageInfo)];

    int shrinkAdv_add_schema_objects_wizard = 108;
    pageTitle = DBJobParams.pageNames[shrinkAdv_add_schema_objects_wizard];

    setPageNameIndex(pageInfo, shrinkAdv_add_schema_objects_wizard);

    ShrinkAdvBean bean = (ShrinkAdvBean)getBean(pageInfo);

    bean.resetSchemaObjectsSearchCriteria();

    bean.setPageHeader(pageTitle);

    bean.setDrillDown(true);

    String target = request.getParameter("target");
    String type   = request.getParameter("type");
    setCachedObject(pageInfo, S_SCHEMA_OBJECTS_BEAN_PARAM,
                 new ShrinkAdvSchemaObjectsBean("multiSelect",
                 NLSUtil.getClientLocale(request), target, type));

    return pageTitle;
  }

  /**
   * This method is called when the user clicks 'Cancel'.
   * Its functionality is to transition back to the selected schema objects page
   * without adding the selected items.
   */
  private String handleAddSchemaObjectsCancel(PageInfo pageInfo)
  {
    // Leaves the selected objects untouched and returns to index 104 with drill-down off.
    String pageTitle = DBJobParams.pageNames[getPageNameIndex(pageInfo)];

    // Go back to the original page.
    int shrinkAdv_select_schema_objects = 104;
    pageTitle = DBJobParams.pageNames[shrinkAdv_select_schema_objects];

    setPageNameIndex(pageInfo, shrinkAdv_select_schema_objects);

    ShrinkAdvBean bean = (ShrinkAdvBean)getBean(pageInfo);

    bean.setPageHeader(pageTitle);

    bean.setDrillDown(false);

    return pageTitle;
  }

  /**
   * Runs the schema objects search on the add schema objects page.
   */
  private String handleAddSchemaObjectsSearch(PageInfo pageInfo)
  {
    // Runs a schema object search: the request's search fields are first bound onto the advisor
    // bean, then a fresh bean starting at row 1 is filled from those criteria and replaces the
    // cached one.
    HttpServletRequest request = pageInfo.getServletRequest();
    String pageTitle = DBJobParams.pageNames[getPageNameIndex(pageInfo)];

    int shrinkAdv_add_schema_objects_wizard = 108;
    pageTitle = DBJobParams.pageNames[shrinkAdv_add_schema_objects_wizard];

    setPageNameIndex(pageInfo, shrinkAdv_add_schema_objects_wizard);

    ShrinkAdvBean bean = (ShrinkAdvBean)getBean(pageInfo);
    bean.setPageHeader(pageTitle);

    String target = request.getParameter("target");
    String type   = request.getParameter("type");

    ShrinkAdvSchemaObjectsBean schemaObjects = new ShrinkAdvSchemaObjectsBean("multiSelect",
                     NLSUtil.getClientLocale(request), target, type);
    schemaObjects.setStartIndex(1);

    Hashtable errors = new Hashtable();
    // Binding errors collected here share the table with init errors and are shown only when init
    // returns warning or error.
    BeanUtils.setPropertiesFromRequest(bean, request, errors);
    String status = schemaObjects.init(pageInfo, errors, bean);

    if (status != null && status.equals("warning"))
      putWarningOnCache(pageInfo, errors);
    else if (status != null && status.equals("error"))
      putErrorOnCache(pageInfo, errors);

    setCachedObject(pageInfo, S_SCHEMA_OBJECTS_BEAN_PARAM, schemaObjects);

    return pageTitle;
  }

  /**
   * This method is called when the user clicks the 'remove tablespace' button
   * on the selected tablespaces page.
   * Its functionality is to remove the selected tablespace from the selected
   * list of tablespaces.
   */
  protected void handleRemoveTablespace(PageInfo pageInfo)
  {
    // Removes the row named by objIdx from the selected tablespaces after the form is rebound. A
    // negative row id from getRowId means the row is not in the model, and then nothing is
    // removed.
    HttpServletRequest request = pageInfo.getServletRequest();

    onSubmitForm(pageInfo);
    ShrinkAdvTablespaceBean selected_ts_bean = (ShrinkAdvTablespaceBean)getShrinkAdvSelectedTablespaceBean(pageInfo);
    int row_idx = selected_ts_bean.getRowId(request.getParameter("objIdx"));

    if (row_idx >= 0)
    {
      selected_ts_bean.removeRowAt(row_idx);
    }
  }

  /**
   * This method is called when the user clicks the 'remove schema object'
   * button on the selected schema objects page of the selected schemas wizard.
   */
  protected void handleRemoveSchema(PageInfo pageInfo)
  {
    // Same steps as handleRemoveTablespace, applied to the selected schema objects bean.
    HttpServletRequest request = pageInfo.getServletRequest();

    onSubmitForm(pageInfo);
    ShrinkAdvSchemaObjectsBean selected_ts_bean = (ShrinkAdvSchemaObjectsBean)getShrinkAdvSelectedSchemaObjectsBean(pageInfo);
    int row_idx = selected_ts_bean.getRowId(request.getParameter("objIdx"));

    if (row_idx >= 0)
    {
      selected_ts_bean.removeRowAt(row_idx);
    }
  }

  /**
   * This is used to find the current row index that is selected given the
   * start index of the table.
   */
  private int getRowIndex(PageInfo pageInfo, int startIndex)
  {
    // Converts a row number on the displayed page into an absolute zero-based index; e.g. a
    // one-based start index of 11 and tableList:selected 3 give 13. A missing or non-numeric
    // parameter throws NumberFormatException.
    int sel = Integer.parseInt(pageInfo.getServletRequest().getParameter("tableList:selected"));
    return startIndex - 1 + sel;
  }

  /**
   * This method overrides the method which handles the on submit form which
   * is called every time the user hits 'submit'.
   * All of the work handled by the super class is the same except for the
   * addition of processing the table model.
   */
  protected Hashtable onSubmitForm(PageInfo pageInfo)
  {
    // Copies form input into the beans of the current page before any handler reads them, then
    // delegates to the base implementation and returns its result. Nothing page-specific is copied
    // while the page index is 0 or below. Handlers call this at their start, and some call it more
    // than once in one request.
    HttpServletRequest request = pageInfo.getServletRequest();
    String event               = request.getParameter("event");
    if (event == null)
      event = "";
    int idx                    = getPageNameIndex(pageInfo);
    String pageNameLit;

    if (idx > 0)
    {
      pageNameLit = DBJobParams.pageNames[getPageNameIndex(pageInfo)];

      // On the add-tablespace page (107) the checkbox state must be read when paging, sorting or
      // confirming, or the selections on the page being left are lost; addTablespaceOk triggers
      // this from any page.
      if ((event.equals("goto") && pageNameLit.equals(DBJobParams.pageNames[107]))
        || (event.equals("sort") && pageNameLit.equals(DBJobParams.pageNames[107]))
        || (event.equals("addTablespaceOk")))
      {
        updateSelectionList(pageInfo, (ShrinkAdvUID)getShrinkAdvTablespaceBean(pageInfo));
      }
      else if ((event.equals("goto") && pageNameLit.equals(DBJobParams.pageNames[108]))
            || (event.equals("sort") && pageNameLit.equals(DBJobParams.pageNames[108]))
            || (event.equals("addSchemaObjectsOk")))
      {
        updateSelectionList(pageInfo, (ShrinkAdvUID)getShrinkAdvSchemaObjectsBean(pageInfo));
      }
      else if (pageNameLit.equals(DBJobParams.pageNames[110]) ||
               pageNameLit.equals(DBJobParams.pageNames[117]) ||
               pageNameLit.equals(DBJobParams.pageNames[120]) ||
               event.equals("shrink") || event.equals("reorganize") || event.equals("implement") ||
               event.equals("shrinkObject") || event.equals("shrinkTbs") ||
               event.equals("segsToShrink") || event.equals("recSearch") ||
               event.equals("launchShowShrinkSql") || event.equals("allSegs"))
      {
        // Any submit from a recommendations page (110, 117, 120) and any shrink or reorganise
        // event rebinds the recommendations selection and copies request fields onto the shrink
        // bean; binding errors go into a throwaway table and are not shown.
        ShrinkAdvRecommendationsBean recBean = (ShrinkAdvRecommendationsBean)getShrinkAdvRecommendationsBean(pageInfo);
        updateSelectionList(pageInfo, recBean);
        ShrinkBean bean = (ShrinkBean)getShrinkBean(pageInfo);
        BeanUtils.setPropertiesFromRequest(bean, request, new Hashtable());
      }
      else if (pageNameLit.equals(DBJobParams.pageNames[114]))
      {
        // On the shrink schedule page (114) the request is bound in turn to the shrink bean, the
        // job, its schedule bean and the schedule type bean; bindData lets the schedule bean apply
        // its submitted fields. All binding errors share one table that is not reported from here.
        Hashtable errors = new Hashtable();
        ShrinkBean bean = (ShrinkBean)getShrinkBean(pageInfo);
        BeanUtils.setPropertiesFromRequest(bean, request, errors);

        Job jobBean = (Job)getJobBean(pageInfo);
        BeanUtils.setPropertiesFromRequest(jobBean, request, errors);
        // save schedule related changes to schedule bean
        if (jobBean != null)
        {
          Object schedBean = jobBean.getScheduleBean();
          BeanUtils.setPropertiesFromRequest(schedBean, request, errors);
          ((ScheduleBean)(schedBean)).bindData(pageInfo);
        }
        ScheduleType stb = jobBean.getScheduleTypeBean();
        BeanUtils.setPropertiesFromRequest(stb, request, errors);
        // An unchecked checkbox is not submitted, so clear the flag explicitly.
        if (request.getParameter("stopWinExit1") != null && request.getParameter("stopWinExit") == null)
          stb.setStopWinExit(false);
      }
      else if (pageNameLit.equals(DBJobParams.pageNames[112]) && ((event.equals("goto") || event.equals("finish"))))
      {
        // Rebuilds the related-segments selection from checkbox parameters named
        // relatedSegsTable:selected:N. With relatedSegsTable:length 3 the loop checks :2, :1 and
        // :0, setting each segment's flag by whether its parameter was sent, then saves the table
        // selection. A missing length parameter throws NumberFormatException.
        StringBuffer prefix = new StringBuffer("relatedSegsTable:selected:");
        int rowIndex = new Integer(request.getParameter("relatedSegsTable:length")).intValue() - 1; // 0-based
        int tmpLen = prefix.length();
        String paramValue;
        RelatedSegmentsUI relatedSegmentsUIBean = (RelatedSegmentsUI)getRelatedSegmentsUIBean(pageInfo);

        for (; rowIndex >= 0; rowIndex--)
        {
          prefix = prefix.append(rowIndex);
          paramValue = request.getParameter(prefix.toString());

          if (paramValue != null)
          {
            relatedSegmentsUIBean.getSegment(rowIndex).setSelected(true);
          }
          else
          {
            relatedSegmentsUIBean.getSegment(rowIndex).setSelected(false);
          }
          // Truncating back to the fixed prefix lets one buffer build every parameter name;
          // without it the row numbers would pile up into names like selected:21.
          prefix.setLength(tmpLen);
        }
        if (relatedSegmentsUIBean != null)
          relatedSegmentsUIBean.saveTableSelection(pageInfo);
      }
      else if (pageNameLit.equals(DBJobParams.pageNames[112]) && ((event.equals("goto") || event.equals("sort"))))
      {
        // For a sort on index 112 only the table selection is saved; per-row flags are not
        // rebuilt.
        RelatedSegmentsUI relatedSegmentsUIBean = (RelatedSegmentsUI)getRelatedSegmentsUIBean(pageInfo);

        if (relatedSegmentsUIBean != null)
          relatedSegmentsUIBean.saveTableSelection(pageInfo);
      }
      else if (pageNameLit.equals(DBJobParams.pageNames[109]))
      {
        // The analysis schedule page (109) binds the job, schedule and schedule type beans as for
        // 114, without the shrink bean.
        Hashtable errors = new Hashtable();
        Job jobBean = (Job)getJobBean(pageInfo);
        BeanUtils.setPropertiesFromRequest(jobBean, request, errors);
        // save schedule related changes to schedule bean
        if (jobBean != null)
        {
          Object schedBean = jobBean.getScheduleBean();
          BeanUtils.setPropertiesFromRequest(schedBean, request, errors);
          ((ScheduleBean)(schedBean)).bindData(pageInfo);
        }
        ScheduleType stb = jobBean.getScheduleTypeBean();
        BeanUtils.setPropertiesFromRequest(stb, request, errors);
        // An unchecked checkbox is not submitted, so clear the flag explicitly.
        if (request.getParameter("stopWinExit1") != null && request.getParameter("stopWinExit") == null)
          stb.setStopWinExit(false);
      }
    }
    // The base implementation runs after every branch, so its own binding and its returned table
    // apply on all pages.
    return super.onSubmitForm(pageInfo);
  }

  /**
   * Handles the "reviewRec" event.
   */
  public String handleReviewRec(PageInfo pageInfo)
  {
    // Loads the recommendations of the task named by advisor_task_name and shows them on index
    // 110. The new table model becomes both the original and the current recommendations of the
    // shrink bean. Null is returned only when no advisor bean is available.
    Hashtable errors = new Hashtable();
    HashMap resultMap = new HashMap();
    HttpServletRequest request = pageInfo.getServletRequest();

    ShrinkAdvBean bean = (ShrinkAdvBean)getBean(pageInfo);

    if (bean != null)
    {
      String task_name = request.getParameter("advisor_task_name");
      String exec_id = request.getParameter("execId");
      request.getParameter("advisor_task_id");

      // When the request lacks the task name, the value cached under advisor_task_name is used
      // instead.
      if (task_name == null)
      {
        task_name = (String) getCachedObject(pageInfo, "advisor_task_name");
      }
      // Job name and exec id are replaced only when the task name differs from the stored job
      // name, so revisiting the same task keeps the exec id set earlier.
      if (!task_name.equals(bean.getJobName()))
      {
        bean.setJobName(task_name);
        bean.setExecId(exec_id);
      }

      String pageTitle = DBJobParams.pageNames[110];
      int shrinkAdv_recommendations_page = 110;

      setPageNameIndex(pageInfo, shrinkAdv_recommendations_page);

      bean.setPageHeader(pageTitle);

      ShrinkAdvRecommendationsBean recommendationsTableModel = new ShrinkAdvRecommendationsBean("multiSelect", request.getParameter("target"),
              request.getParameter("type"), NLSUtil.getClientLocale(request), pageTitle);
      recommendationsTableModel.setLocale(NLSUtil.getClientLocale(request));
      recommendationsTableModel.setContextPath(request.getContextPath());

      try
      {
        // A warning status queues the collected errors; a SQLException queues the formatted
        // EXCEPTION message and the page title is still returned.
        String status = recommendationsTableModel.initRecommendations(pageInfo, errors, bean.getTaskId(), resultMap, bean);
        if (status != null && status.equals("warning"))
          putWarningOnCache(pageInfo, errors);
      }
      catch (SQLException e)
      {
        s_log.error(e.getMessage());
        putErrorOnCache(pageInfo, (new MessageFormat(bean.getMessage("EXCEPTION"))).format(new Object[]{e.getMessage()}));
      }

      ShrinkBean shrinkBean = (ShrinkBean)getShrinkBean(pageInfo);

      shrinkBean.setOrigRecommendations(recommendationsTableModel);
      shrinkBean.setRecommendationsBean(recommendationsTableModel);

      request.setAttribute(S_RECOMMENDATIONS_BEAN, recommendationsTableModel);
      setCachedObject(pageInfo, S_RECOMMENDATIONS_BEAN, recommendationsTableModel);

      return pageTitle;
    }
    return null;
  }

  /**
   * Handles the "view_result" event for a single advisor task.
   */
  public String handleViewTablespaceTotalTabTask(PageInfo pageInfo)
  {
    // Opens one advisor task's results on index 111. The shrink bean, the cached task totals and
    // all wizard beans are cleared so the view starts fresh, and the view task is set to task.
    HttpServletRequest request = pageInfo.getServletRequest();

    request.removeAttribute(S_SHRINK_BEAN);
    removeCachedObject(pageInfo, S_SHRINK_BEAN);

    request.removeAttribute(S_TABLESPACE_TASK_BEAN_NAME);
    removeCachedObject(pageInfo, S_TABLESPACE_TASK_BEAN_NAME);

    resetBean(pageInfo);
    ShrinkAdvBean bean = (ShrinkAdvBean)getBean(pageInfo);

    if (bean != null)
    {
      String task_id = request.getParameter("task_id");
      bean.setLaunchedAdvisorCentral(true);
      // With a task_id the task's parameters are loaded into the bean; without one, task id, job
      // name and description are cleared.
      if (task_id != null)
      {
        bean.setTaskId(task_id);
        bean.setTaskParams(task_id);
      }
      else
      {
        bean.setTaskId(null);
        bean.setJobName(null);
        bean.setJobDescription(null);
      }

      String pageTitle = DBJobParams.pageNames[111];
      int recommendationsPage = 111;

      setPageNameIndex(pageInfo, recommendationsPage);

      bean.setPageHeader(pageTitle);
      bean.setViewTask("task");
      // The page index must already be 111 here, because getTablespaceBean chooses to load
      // per-task totals by the current page index when nothing is cached.
      StgAdvTablespaceBean tsBean = (StgAdvTablespaceBean)getTablespaceBean(pageInfo);
      tsBean.setPageName(pageTitle);

      request.setAttribute(S_TABLESPACE_TASK_BEAN_NAME, tsBean);
      setCachedObject(pageInfo, S_TABLESPACE_TASK_BEAN_NAME, tsBean);

      return pageTitle;
    }
    return null;
  }

  /**
   * Shows the recommendations of the current advisor task.
   */
  public String handleViewTaskRec(PageInfo pageInfo)
  {
    // Loads the current task's recommendations on index 110 like handleReviewRec, without changing
    // the job name, and stores the model as the current and original recommendations of the shrink
    // bean.
    Hashtable errors = new Hashtable();
    HashMap resultMap = new HashMap();
    HttpServletRequest request = pageInfo.getServletRequest();

    // Removing the shrink bean makes getShrinkBean create a new one below, so state from earlier
    // shrink actions is dropped.
    request.removeAttribute(S_SHRINK_BEAN);
    removeCachedObject(pageInfo, S_SHRINK_BEAN);

    ShrinkAdvBean bean = (ShrinkAdvBean)getBean(pageInfo);

    if (bean != null)
    {
      String pageTitle = DBJobParams.pageNames[110];

      bean.setPageHeader(pageTitle);

      setPageNameIndex(pageInfo, 110);

      ShrinkAdvRecommendationsBean recommendationsTableModel = new ShrinkAdvRecommendationsBean("multiSelect", request.getParameter("target"),
              request.getParameter("type"), NLSUtil.getClientLocale(request), pageTitle);
      recommendationsTableModel.setLocale(NLSUtil.getClientLocale(request));
      recommendationsTableModel.setContextPath(request.getContextPath());

      try
      {
        String status = recommendationsTableModel.initRecommendations(pageInfo, errors, bean.getTaskId(), resultMap, bean);
        if (status != null && status.equals("warning"))
          putWarningOnCache(pageInfo, errors);
      }
      catch (SQLException e)
      {
        s_log.error(e.getMessage());
        putErrorOnCache(pageInfo, (new MessageFormat(bean.getMessage("EXCEPTION"))).format(new Object[]{e.getMessage()}));
      }

      ShrinkBean shrinkBean = (ShrinkBean)getShrinkBean(pageInfo);

      shrinkBean.setRecommendationsBean(recommendationsTableModel);
      shrinkBean.setOrigRecommendations(recommendationsTableModel);

      setCachedObject(pageInfo, S_RECOMMENDATIONS_BEAN, recommendationsTableModel);
      request.setAttribute(S_RECOMMENDATIONS_BEAN, recommendationsTableModel);

      return pageTitle;
    }
    return null;
  }


  /**
   * Shows all recommendations, or those of the automatic job, depending on the
   * view task.
   */
  public String handleViewAllTaskRec(PageInfo pageInfo)
  {
    // Loads either all recommendations or those of the automatic job on index 117 and stores the
    // model as the shrink bean's all-recommendations list and original list.
    Hashtable errors = new Hashtable();
    HttpServletRequest request = pageInfo.getServletRequest();

    request.removeAttribute(S_SHRINK_BEAN);
    removeCachedObject(pageInfo, S_SHRINK_BEAN);

    ShrinkAdvBean bean = (ShrinkAdvBean)getBean(pageInfo);

    if (bean != null)
    {
      String pageTitle = DBJobParams.pageNames[117];

      bean.setPageHeader(pageTitle);

      setPageNameIndex(pageInfo, 117);

      ShrinkAdvRecommendationsBean recommendationsTableModel = new ShrinkAdvRecommendationsBean("multiSelect", request.getParameter("target"),
              request.getParameter("type"), NLSUtil.getClientLocale(request), pageTitle);
      recommendationsTableModel.setLocale(NLSUtil.getClientLocale(request));
      recommendationsTableModel.setContextPath(request.getContextPath());

      try
      {
        // View task all requests initAllRecsOrFindings with true, true, false; any other value
        // requests false, false, false, the same flags handleDisplaySegementsToShrink uses for
        // index 120.
        if (bean.getViewTask().equals("all"))
          recommendationsTableModel.initAllRecsOrFindings(pageInfo, true, true, false, errors, bean);
        else
          recommendationsTableModel.initAllRecsOrFindings(pageInfo, false, false, false, errors, bean);
      }
      catch (SQLException e)
      {
        s_log.error(e.getMessage());
        putErrorOnCache(pageInfo, (new MessageFormat(bean.getMessage("EXCEPTION"))).format(new Object[]{e.getMessage()}));
      }

      ShrinkBean shrinkBean = (ShrinkBean)getShrinkBean(pageInfo);

      shrinkBean.setAllRecommendationsBean(recommendationsTableModel);
      shrinkBean.setOrigRecommendations(recommendationsTableModel);

      setCachedObject(pageInfo, S_RECOMMENDATIONS_BEAN, recommendationsTableModel);
      request.setAttribute(S_RECOMMENDATIONS_BEAN, recommendationsTableModel);

      return pageTitle;
    }
    return null;
  }

  /**
   * Handles the "doLoad" event: shows the tablespace totals.
   */
  public String handleViewTablespaceTotalTab(PageInfo pageInfo)
  {
    // Handles the doLoad entry point: clears the shrink bean, the cached tablespace totals and all
    // wizard beans, then shows index 118 with totals loaded anew by getTablespaceBean.
    HttpServletRequest request = pageInfo.getServletRequest();

    request.removeAttribute(S_SHRINK_BEAN);
    removeCachedObject(pageInfo, S_SHRINK_BEAN);

    request.removeAttribute(S_TABLESPACE_BEAN_NAME);
    removeCachedObject(pageInfo, S_TABLESPACE_BEAN_NAME);

    resetBean(pageInfo);
    ShrinkAdvBean bean = (ShrinkAdvBean)getBean(pageInfo);

    if (bean != null)
    {
      // The flag is only ever set to true here, so a true value in the request reaches the fresh
      // bean, while any other value leaves the bean's default.
      String launchAdvCentral = request.getParameter("launchedAdvisorCentral");

      if (launchAdvCentral != null)
        if (launchAdvCentral.equals("true"))
          bean.setLaunchedAdvisorCentral(true);

      String pageTitle = DBJobParams.pageNames[118];
      setPageNameIndex(pageInfo, 118);

      bean.setPageHeader(pageTitle);

      // With the cached totals just removed and the index set to 118, getTablespaceBean builds,
      // loads and caches a new totals bean.
      StgAdvTablespaceBean tsBean = (StgAdvTablespaceBean)getTablespaceBean(pageInfo);
      tsBean.setPageName(pageTitle);

      request.setAttribute(S_TABLESPACE_BEAN_NAME, tsBean);
      setCachedObject(pageInfo, S_TABLESPACE_BEAN_NAME, tsBean);

      return pageTitle;
    }
    return null;
  }

  /**
   * Handles the "viewRuns" event: refreshes the tablespace totals.
   */
  public String handleRefreshTablespaceTotalTab(PageInfo pageInfo)
  {
    // Unlike doLoad the advisor bean is kept; only the cached totals are dropped so
    // getTablespaceBean reloads them for index 118.
    onSubmitForm(pageInfo);
    HttpServletRequest request = pageInfo.getServletRequest();

    request.removeAttribute(S_TABLESPACE_BEAN_NAME);
    removeCachedObject(pageInfo, S_TABLESPACE_BEAN_NAME);

    ShrinkAdvBean bean = (ShrinkAdvBean)getBean(pageInfo);

    if (bean != null)
    {
      String launchAdvCentral = request.getParameter("launchedAdvisorCentral");
      if (launchAdvCentral != null)
        if (launchAdvCentral.equals("true"))
          bean.setLaunchedAdvisorCentral(true);

      String pageTitle = DBJobParams.pageNames[118];
      setPageNameIndex(pageInfo, 118);

      bean.setPageHeader(pageTitle);

      try
      {
        // For the auto view the last automatic run info is refreshed as well; a SQLException is
        // only logged and the page title is still returned.
        if (bean.getViewTask().equals("auto"))
          bean.getLastAutoJobRunInfo();
      }
      catch (SQLException e)
      {
        s_log.error(e.getMessage());
      }
      StgAdvTablespaceBean tsBean = (StgAdvTablespaceBean)getTablespaceBean(pageInfo);
      tsBean.setPageName(pageTitle);

      request.setAttribute(S_TABLESPACE_BEAN_NAME, tsBean);
      setCachedObject(pageInfo, S_TABLESPACE_BEAN_NAME, tsBean);

      return pageTitle;
    }
    return null;
  }


  /**
   * Handles the "showChainedRows" event: shows the row chaining findings.
   */
  public String handleViewChainedRows(PageInfo pageInfo)
  {
    // Shows the row-chaining findings on index 123 in a new, cached table model without selection
    // checkboxes. The shrink bean is dropped and recreated with the rowChainingSegs display mode.
    Hashtable errors = new Hashtable();
    HttpServletRequest request = pageInfo.getServletRequest();
    ShrinkAdvBean bean = (ShrinkAdvBean)getBean(pageInfo);
    String pageTitle = DBJobParams.pageNames[123];
    // The advisor-central flag is read before the other beans are removed and set back on the bean
    // fetched next, so breadcrumbs keep pointing to advisor central.
    boolean launchAdvCentral = bean.getLaunchedAdvisorCentral();

    request.removeAttribute(S_SHRINK_BEAN);
    removeCachedObject(pageInfo, S_SHRINK_BEAN);

    request.removeAttribute(S_ROW_CHAIN_BEAN);
    removeCachedObject(pageInfo, S_ROW_CHAIN_BEAN);

    ShrinkAdvBean reset = (ShrinkAdvBean)getBean(pageInfo);
    reset.setLaunchedAdvisorCentral(launchAdvCentral);

    if (reset != null)
    {
      reset.setPageHeader(pageTitle);

      setPageNameIndex(pageInfo, 123);

      ShrinkAdvRecommendationsBean rowChainBean = new ShrinkAdvRecommendationsBean("multiSelect", request.getParameter("target"),
              request.getParameter("type"), NLSUtil.getClientLocale(request), pageTitle);
      rowChainBean.setLocale(NLSUtil.getClientLocale(request));
      rowChainBean.setContextPath(request.getContextPath());

      try
      {
        rowChainBean.initAllRowChainingFindings(pageInfo, errors, reset);
      }
      catch (SQLException e)
      {
        s_log.error(e.getMessage());
        putErrorOnCache(pageInfo, (new MessageFormat(reset.getMessage("EXCEPTION"))).format(new Object[]{e.getMessage()}));
      }
      rowChainBean.setDisplaySelection(false);
      ShrinkBean shrinkBean = (ShrinkBean)getShrinkBean(pageInfo);

      shrinkBean.setDisplayRecommendations("rowChainingSegs");

      setCachedObject(pageInfo, S_ROW_CHAIN_BEAN, rowChainBean);
      request.setAttribute(S_ROW_CHAIN_BEAN, rowChainBean);
    }
    return pageTitle;
  }

  /**
   * Handles the "recDetail" event: shows the recommendations for a tablespace.
   */
  public String handleViewSegmentTotalTab(PageInfo pageInfo)
  {
    // Shows recommendations for one tablespace. The name comes from the tablespace parameter or,
    // when that is missing or empty, from column 0 of the selected row: e.g. start index 11 and
    // tablespaceList:selected 2 read row 12.
    HttpServletRequest request = pageInfo.getServletRequest();

    ShrinkAdvBean bean = (ShrinkAdvBean)getBean(pageInfo);
    String tsName = request.getParameter("tablespace");

    if (tsName == null || tsName.equals(""))
    {
      StgAdvTablespaceBean tsBean = (StgAdvTablespaceBean)getTablespaceBean(pageInfo);
      int index = tsBean.getStartIndex() - 1 + Integer.parseInt(request.getParameter("tablespaceList:selected"));
      tsName = (String)tsBean.getDataAt(index, 0);
    }

    if (bean != null)
    {
      bean.setSearchTablespace(tsName);
      String pageTitle = null;
      String taskName = bean.getViewTask();
      String drillDown = request.getParameter("pageName");

      // When the submitting page is index 118, or the view task is all or auto, the
      // all-recommendations view is loaded; otherwise only the current task's recommendations are.
      if ((drillDown != null && drillDown.equals(DBJobParams.pageNames[118])) ||
          taskName.equals("all") || taskName.equals("auto"))
      {
        pageTitle = handleViewAllTaskRec(pageInfo);
      }
      else
      {
        pageTitle = handleViewTaskRec(pageInfo);
      }
      bean.setPageHeader(pageTitle);
      // The bean fetched here is the one the chosen handler just cached; it is published again so
      // the page and later submits share it.
      ShrinkAdvRecommendationsBean recommendationsBean = (ShrinkAdvRecommendationsBean)getShrinkAdvRecommendationsBean(pageInfo);
      request.setAttribute(S_RECOMMENDATIONS_BEAN, recommendationsBean);
      setCachedObject(pageInfo, S_RECOMMENDATIONS_BEAN, recommendationsBean);

      return pageTitle;
    }
    return null;
  }

  /**
   * Forwards to the edit page of the automatic segment advisor job.
   */
  private String handleConfigure(PageInfo pageInfo)
  {
    // Makes sure the automatic job bean is cached, then forwards to the job edit page. The cache
    // key joins the Job class name with _SYS.AUTO_SPACE_ADVISOR_JOB, giving this job its own slot.
    HttpServletRequest request = pageInfo.getServletRequest();
    String typeName = Job.class.getName();
    String keyName = typeName + "_" + "SYS" + "." + "AUTO_SPACE_ADVISOR_JOB";

    Job autoJob = (Job) getCachedObject(pageInfo, keyName);
    // A missing bean is created; a cached bean flagged as needing init is replaced by a new one
    // whose flag is then cleared; otherwise the cached bean is kept.
    if (autoJob == null)
      setCachedObject(pageInfo, keyName, (Job)createJobBean(pageInfo, "SYS", "AUTO_SPACE_ADVISOR_JOB"));

    else if (autoJob.getNeedInit())
    {
      removeCachedObject(pageInfo, keyName);
      autoJob = (Job)createJobBean(pageInfo, "SYS", "AUTO_SPACE_ADVISOR_JOB");
      setCachedObject(pageInfo, keyName, autoJob);
      autoJob.setNeedInit(false);
    }

    // For edit redirect
    HashMap map = new HashMap();
    // The redirect carries owner SYS, job AUTO_SPACE_ADVISOR_JOB and event edit to the job
    // servlet, with target and type appended.
    map.put("sname", "SYS");
    map.put("oname", "AUTO_SPACE_ADVISOR_JOB");
    map.put("event", "edit");
    String servletContextPath = ServletUtil.getServletContextPath(request, "database/instance/schr/job");
    String urlPath = URLUtil.getURL(servletContextPath, map);
    urlPath = ParamUtil.appendParams(urlPath, "target,type", request);
    PageForward pageForward = new PageForward(urlPath, true);
    setPageForward(pageInfo, pageForward);

    return null;
  }

  /**
   * Loads an existing job by name, gives it the connection, owner and locale, and initialises it.
   * If an AdminObjectException is thrown the error is set as the errors request attribute and the
   * job as far as it got, possibly null, is returned.
   */
  private Object createJobBean(PageInfo pageInfo, String schemaName, String objectName)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    Job job = null;

    try
    {
      AdminObjectContext adminObjectContext = new AdminObjectContext();
      job = (Job)AdminObjectFactory.getExistingObject(Job.class.getName(), objectName, adminObjectContext, false);
      job.setEMConnection(getEMConnection(pageInfo));
      job.setSchemaName(schemaName);
      job.setLocale(NLSUtil.getClientLocale(request));
      job.initializeAll();
    }
    catch (AdminObjectException ex)
    {
      ResourceBundle bundle = NLSUtil.getBundle(JobsMsg.class.getName(), request);
      Hashtable errors = new Hashtable();
      errors.put("titleText", bundle.getString("ERROR"));
      errors.put("mainText", ex.toString());
      request.setAttribute("errors", errors);
    }
    return job;
  }

  /**
   * Handles the "showConfigDetails" event: shows the automatic job details.
   */
  public String handleViewAutoConfig(PageInfo pageInfo)
  {
    // Loads the automatic job's settings and its last run into the advisor bean and shows index
    // 119; a SQLException queues the formatted EXCEPTION message but the page is still returned.
    boolean launchAdvCentral = ((ShrinkAdvBean)getBean(pageInfo)).getLaunchedAdvisorCentral();

    ShrinkAdvBean bean = (ShrinkAdvBean)getBean(pageInfo);
    bean.setLaunchedAdvisorCentral(launchAdvCentral);

    try
    {
      bean.getAutoJobInfo();
      bean.getLastAutoJobRunInfo();
    }
    catch (SQLException e)
    {
      s_log.error(e.getMessage());
      putErrorOnCache(pageInfo, (new MessageFormat(bean.getMessage("EXCEPTION"))).format(new Object[]{e.getMessage()}));
    }

    String pageTitle = DBJobParams.pageNames[119];
    bean.setPageHeader(pageTitle);
    setPageNameIndex(pageInfo, 119);

    return pageTitle;
  }

  /**
   * Lists the segments handled by the last run on index 122. Search criteria are reset before the
   * form is rebound, so fields sent in the request can set them again before the list is built.
   */
  public String handleViewSegsProcessed(PageInfo pageInfo)
  {
    ShrinkAdvBean bean = (ShrinkAdvBean)getBean(pageInfo);
    bean.resetSchemaObjectsSearchCriteria();

    onSubmitForm(pageInfo);
    ShrinkAdvSegsProcessed segsProcessed = (ShrinkAdvSegsProcessed)getShrinkAdvSegsProcessedBean(pageInfo);
    segsProcessed.initProcessedSegments(pageInfo, bean);

    int shrinkAdv_segs_processed_wizard = 122;
    String pageTitle = DBJobParams.pageNames[shrinkAdv_segs_processed_wizard];
    bean.setPageHeaderString("SEGS_PROCESSED_LAST_RUN");
    setPageNameIndex(pageInfo, shrinkAdv_segs_processed_wizard);

    return pageTitle;
  }

  /**
   * Forwards to the edit page of MAINTENANCE_WINDOW_GROUP in the window group servlet with target
   * and type appended; getBean only makes sure the advisor bean exists.
   */
  private String handleShowWindowDetails(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    HashMap map = new HashMap();
    getBean(pageInfo);
    map.put("oname", "MAINTENANCE_WINDOW_GROUP");
    map.put("event", "edit");

    // For edit redirect
    String servletContextPath = null;
    servletContextPath = ServletUtil.getServletContextPath(request, "database/instance/schr/windowGroup");
    String urlPath = URLUtil.getURL(servletContextPath, map);
    urlPath = ParamUtil.appendParams(urlPath, "target,type", request);
    PageForward pf = new PageForward(urlPath, true);
    setPageForward(pageInfo, pf);
    return null;
  }

  /**
   * Forwards to the view page of the automatic segment advisor job.
   */
  private String handleViewLastAutoTask(PageInfo pageInfo)
  {
    // Forwards to the view page of the automatic job with pageName scheduled, target and type.
    HttpServletRequest request = pageInfo.getServletRequest();
    HashMap map = new HashMap();

    map.put("sname", "SYS");
    map.put("oname", "AUTO_SPACE_ADVISOR_JOB");
    map.put("event", "view");
    map.put("pageName", "scheduled");

    String servletContextPath = null;
    servletContextPath = ServletUtil.getServletContextPath(request, "database/instance/schr/job");
    String urlPath = URLUtil.getURL(servletContextPath, map);
    urlPath = ParamUtil.appendParams(urlPath, "target,type", request);
    PageForward pf = new PageForward(urlPath, true);
    setPageForward(pageInfo, pf);
    return null;
  }

  /**
   * Creates the page URL under the console path for the given suffix.
   */
  public String resolveURLPrefix(PageInfo pageInfo, String event)
  {
    // Example: context path /em and event /database/x give /em/console/database/x, after which
    // target and type are appended from the request.
    HttpServletRequest request = pageInfo.getServletRequest();
    String contextPath  = request.getContextPath();

    String url = contextPath + "/console" + event;

    return ParamUtil.appendParams(url, "target,type", request);
  }

  /**
   * Resets the beans which the wizard controller keeps in the session.
   */
  protected void resetBean(PageInfo pageInfo)
  {
    // Drops every wizard bean from both the request and the cache, including the advisor bean
    // under defaultBean, so the next getBean and getter calls build fresh ones. The tablespace
    // totals and row-chain beans are not among them.
    HttpServletRequest request = pageInfo.getServletRequest();

    request.removeAttribute("defaultBean");
    removeCachedObject(pageInfo, "defaultBean");

    request.removeAttribute(S_TABLESPACE_BEAN_PARAM);
    removeCachedObject(pageInfo, S_TABLESPACE_BEAN_PARAM);

    request.removeAttribute(S_SELECTED_TABLESPACE_BEAN_PARAM);
    removeCachedObject(pageInfo, S_SELECTED_TABLESPACE_BEAN_PARAM);

    request.removeAttribute(S_SCHEMA_OBJECTS_BEAN_PARAM);
    removeCachedObject(pageInfo, S_SCHEMA_OBJECTS_BEAN_PARAM);

    request.removeAttribute(S_SELECTED_SCHEMA_OBJECTS_BEAN_PARAM);
    removeCachedObject(pageInfo, S_SELECTED_SCHEMA_OBJECTS_BEAN_PARAM);

    request.removeAttribute(S_RELATED_SEGS_BEAN);
    removeCachedObject(pageInfo, S_RELATED_SEGS_BEAN);

    request.removeAttribute(S_SELECTED_OBJECTS_BEAN_PARAM);
    removeCachedObject(pageInfo, S_SELECTED_OBJECTS_BEAN_PARAM);

    request.removeAttribute(getScheduleBeanName());
    removeCachedObject(pageInfo, getScheduleBeanName());

    request.removeAttribute(S_RECOMMENDATIONS_BEAN);
    removeCachedObject(pageInfo, S_RECOMMENDATIONS_BEAN);

    request.removeAttribute(S_SHRINK_BEAN);
    removeCachedObject(pageInfo, S_SHRINK_BEAN);

    request.removeAttribute(S_JOB);
    removeCachedObject(pageInfo, S_JOB);

    request.removeAttribute(S_SEGS_PROCESSED_BEAN);
    removeCachedObject(pageInfo, S_SEGS_PROCESSED_BEAN);
  }

  protected void setRequestAttributes(PageInfo pageInfo)
  {
    // Publishes on the request each bean the page about to render needs, chosen by event and page
    // name, after the base class has set its own attributes. Most beans are fetched through their
    // getters, which create missing ones.
    HttpServletRequest request = pageInfo.getServletRequest();
    super.setRequestAttributes(pageInfo);
    String pageName = request.getParameter("pageName");
    if (pageName == null)
      pageName = DBJobParams.pageNames[getPageNameIndex(pageInfo)];

    ShrinkAdvBean bean = (ShrinkAdvBean)getBean(pageInfo);

    request.setAttribute("defaultBean", bean);
    String event = request.getParameter("event");
    if (event == null)
      event = "";

    // The list and selected-tablespace beans are published for their events as well as their
    // pages, since an event such as addTablespaceOk renders a page other than the one submitted.
    if (event.equals("addTablespace") || event.equals("addTablespaceOk") || event.equals("addTablespaceSearch") || pageName.equals(DBJobParams.pageNames[107]))
    {
      request.setAttribute(S_TABLESPACE_BEAN_PARAM,
                           (ShrinkAdvTablespaceBean)
                              getShrinkAdvTablespaceBean(pageInfo));
    }

    if (event.equals("launch") || event.equals("removeTablespace")
        || event.equals("addTablespaceCancel") || event.equals("addTablespaceOk") || pageName.equals(DBJobParams.pageNames[102]))
    {
      request.setAttribute(S_SELECTED_TABLESPACE_BEAN_PARAM,
                           (ShrinkAdvTablespaceBean)
                              getShrinkAdvSelectedTablespaceBean(pageInfo));
    }

    if (event.equals("addSchemaObjects") || event.equals("addSchemaObjectsOk") || event.equals("addSchemaObjectsSearch"))
    {
      request.setAttribute(S_SCHEMA_OBJECTS_BEAN_PARAM,
                           (ShrinkAdvSchemaObjectsBean)
                              getShrinkAdvSchemaObjectsBean(pageInfo));
    }

    if (event.equals("launch") || event.equals("removeSchemaObjects") ||
        event.equals("addSchemaObjectsCancel") || event.equals("addSchemaObjectsOk") || pageName.equals(DBJobParams.pageNames[104]))
    {
      request.setAttribute(S_SELECTED_SCHEMA_OBJECTS_BEAN_PARAM, (ShrinkAdvSchemaObjectsBean) getShrinkAdvSelectedSchemaObjectsBean(pageInfo));
    }

    if (event.equals("launchDirect") || pageName.equals(DBJobParams.pageNames[112]))
    {
      request.setAttribute(S_RELATED_SEGS_BEAN, (RelatedSegmentsUI)
                              getRelatedSegmentsUIBean(pageInfo));
    }


    // Paging and sorting publish both beans of the current launch type, list and selection, since
    // either table may be the one redrawn.
    if (event.equals("goto") || event.equals("sort"))
    {
        String launchType = bean.getLaunchType();
        if ((launchType != null) && launchType.equals("tablespace"))
        {
            request.setAttribute(S_TABLESPACE_BEAN_PARAM, (ShrinkAdvTablespaceBean) getShrinkAdvTablespaceBean(pageInfo));
            request.setAttribute(S_SELECTED_TABLESPACE_BEAN_PARAM, (ShrinkAdvTablespaceBean) getShrinkAdvSelectedTablespaceBean(pageInfo));
        }
        else if ((launchType != null) && launchType.equals("schema"))
        {
            request.setAttribute(S_SCHEMA_OBJECTS_BEAN_PARAM, (ShrinkAdvSchemaObjectsBean) getShrinkAdvSchemaObjectsBean(pageInfo));
            request.setAttribute(S_SELECTED_SCHEMA_OBJECTS_BEAN_PARAM, (ShrinkAdvSchemaObjectsBean) getShrinkAdvSelectedSchemaObjectsBean(pageInfo));
        }
        else if ((launchType != null) && launchType.equals("relatedSegs"))
        {
            request.setAttribute(S_RELATED_SEGS_BEAN, (RelatedSegmentsUI) getRelatedSegmentsUIBean(pageInfo));
        }
    }

    if ((pageName.equals(DBJobParams.pageNames[106])) || (event.equals("goto") && pageName.equals(DBJobParams.pageNames[109])) || (event.equals("showSQLOK")))
    {
      request.setAttribute(S_SELECTED_OBJECTS_BEAN_PARAM, (ShrinkAdvSelectedObjectsBean) getShrinkAdvSelectedObjectsBean(pageInfo));
    }

    // Recommendation pages and shrink actions get the recommendations bean and the shrink bean,
    // with the shrink bean set to spaceSegs display; the row-chaining page below sets
    // rowChainingSegs instead.
    if ((pageName.equals(DBJobParams.pageNames[110])) || (pageName.equals(DBJobParams.pageNames[117])) || (pageName.equals(DBJobParams.pageNames[120])) || (event.equals("showShrinkSqlOk")) || (event.equals("shrinkObject")) || (event.equals("segmentTotalTab")) || (event.equals("shrinkTbs")) || (event.equals("recSearch")) || (event.equals("shrink")))
    {
      ShrinkAdvRecommendationsBean recommendationsBean = (ShrinkAdvRecommendationsBean)getShrinkAdvRecommendationsBean(pageInfo);
      request.setAttribute(S_RECOMMENDATIONS_BEAN, recommendationsBean);
      setCachedObject(pageInfo, S_RECOMMENDATIONS_BEAN, recommendationsBean);

      ShrinkBean shrinkSqlBean = (ShrinkBean)getShrinkBean(pageInfo);
      shrinkSqlBean.setDisplayRecommendations("spaceSegs");
      request.setAttribute(S_SHRINK_BEAN, shrinkSqlBean);
      setCachedObject(pageInfo, S_SHRINK_BEAN, shrinkSqlBean);
    }

    if (pageName.equals(DBJobParams.pageNames[123]))
    {
      ShrinkAdvRecommendationsBean rowChainingBean = (ShrinkAdvRecommendationsBean)getShrinkAdvRowChainBean(pageInfo);
      request.setAttribute(S_ROW_CHAIN_BEAN, rowChainingBean);
      setCachedObject(pageInfo, S_ROW_CHAIN_BEAN, rowChainingBean);

      ShrinkBean shrinkSqlBean = (ShrinkBean)getShrinkBean(pageInfo);
      shrinkSqlBean.setDisplayRecommendations("rowChainingSegs");
      request.setAttribute(S_SHRINK_BEAN, shrinkSqlBean);
      setCachedObject(pageInfo, S_SHRINK_BEAN, shrinkSqlBean);
    }

    if (pageName.equals(DBJobParams.pageNames[118]))
    {
      StgAdvTablespaceBean tsBean = (StgAdvTablespaceBean)getTablespaceBean(pageInfo);
      request.setAttribute(S_TABLESPACE_BEAN_NAME, tsBean);
      setCachedObject(pageInfo, S_TABLESPACE_BEAN_NAME, tsBean);
    }

    if (pageName.equals(DBJobParams.pageNames[111]))
    {
      StgAdvTablespaceBean tsBean = (StgAdvTablespaceBean)getTablespaceBean(pageInfo);
      request.setAttribute(S_TABLESPACE_TASK_BEAN_NAME, tsBean);
      setCachedObject(pageInfo, S_TABLESPACE_TASK_BEAN_NAME, tsBean);
    }

    if ((pageName.equals(DBJobParams.pageNames[114])) || (pageName.equals(DBJobParams.pageNames[115])) || (event.equals("launchShrinkSchedule")) || (event.equals("launchShowShrinkSql")))
    {
      ShrinkBean shrinkBean = (ShrinkBean)getShrinkBean(pageInfo);
      request.setAttribute(S_SHRINK_BEAN, shrinkBean);
    }

    if ((pageName.equals(DBJobParams.pageNames[122])))
    {
      request.setAttribute(S_SEGS_PROCESSED_BEAN, (ShrinkAdvSegsProcessed) getShrinkAdvSegsProcessedBean(pageInfo));
    }

    // Pages and events that involve a schedule get the job, its schedule type URLs and the view
    // schedule bean. A window group view also publishes its members as the data source; any other
    // view is treated as a window, and its named schedule, if present, replaces viewSchedBean.
    if ((pageName.equals(DBJobParams.pageNames[109])) ||
        (pageName.equals(DBJobParams.pageNames[114])) ||
        (event.equals("launchShrinkSchedule")) || (event.equals("go")) ||
        (event.equals("goto") && pageName.equals(DBJobParams.pageNames[102])) ||
        (event.equals("goto") && pageName.equals(DBJobParams.pageNames[104])) ||
        (event.equals("goto") && pageName.equals(DBJobParams.pageNames[112])) ||
        (event.equals("goto") && pageName.equals(DBJobParams.pageNames[106])))
    {
      Job jobBean = (Job)getJobBean(pageInfo);

      if (jobBean != null)
      {
        ScheduleType scheduleTypeBean = jobBean.getScheduleTypeBean();

        // These need to be set here because scheduleTypeBean is created by the scheduleBean
        jobBean.setLocale(NLSUtil.getClientLocale(request));
        request.setAttribute("selectTimeZoneURL", scheduleTypeBean.getSelectTimeZoneURLWithPath(pageInfo));
        request.setAttribute("scheduleURL", scheduleTypeBean.getScheduleURLWithPath(pageInfo));
        request.setAttribute("windowURL", scheduleTypeBean.getWindowURLWithPath(pageInfo));
        request.setAttribute("scheduleTypeBean", scheduleTypeBean);
      }
      request.setAttribute("scheduleBean", getScheduleBean(pageInfo));
      // viewSchedBean is published only when non-null and then doubles as viewBean.
      Object viewSchedBean = getViewSchedBean(pageInfo);
      if (viewSchedBean != null)
        request.setAttribute("viewSchedBean", viewSchedBean);
      Object viewBean = viewSchedBean;
      if (viewBean != null)
      {
        request.setAttribute("viewBean", viewBean);
        if (viewBean instanceof WindowGroup)
          request.setAttribute("dataSourceBean", ((WindowGroup)viewBean).getMembers().getTwoDUIDataSource());
        else
        {
          try
          {
            Schedule schedBean = ((Window)viewBean).getNamedSchedule();
            if (schedBean != null)
              request.setAttribute("viewSchedBean", schedBean);
          }
          catch (Exception e) {} // If no schedule is attached to the window, there may be an exception which we intentionally ignore.
        }
      }
      request.setAttribute("jobBean", jobBean);
      setCachedObject(pageInfo, S_JOB, jobBean);
      request.setAttribute("scheduleBean", jobBean.getScheduleBean());
    }

    // The shrink scheduling page also needs the job and its schedule bean when reached through
    // launchShrinkSchedule.
    if ((pageName.equals(DBJobParams.pageNames[114])) ||
        (event.equals("launchShrinkSchedule")))
    {
      Job jobBean = (Job)getJobBean(pageInfo);
      request.setAttribute("jobBean", jobBean);
      setCachedObject(pageInfo, S_JOB, jobBean);
      request.setAttribute("scheduleBean", jobBean.getScheduleBean());
    }
    // Attach DBObject bundle
    request.setAttribute("DBObjectBundle", DBObjectMsg.class.getName());
    request.setAttribute("uixDBObjectBundle", new BundleDataObject(NLSUtil.getBundle(DBObjectMsg.class.getName(), request)));

    // Set request attributes for the errors from the model.
    request.setAttribute("messageType", (String)getCachedObject(pageInfo, "messageType"));
    // Queued messages are read from the cache, set on the request and then removed, so each one
    // reaches the request once and is gone from the cache afterwards.
    request.setAttribute("errors", getCachedObject(pageInfo, "errors"));
    request.setAttribute("urls", getCachedObject(pageInfo, "urls"));

    removeCachedObject(pageInfo, "messageType");
    removeCachedObject(pageInfo, "errors");
    removeCachedObject(pageInfo, "urls");
  }

  /**
   * Returns the schedule type bean's view schedule bean for the current job, which may be null.
   */
  private Object getViewSchedBean(PageInfo pageInfo)
  {
    Job job = (Job) getJobBean(pageInfo);
    ScheduleType scheduleTypeBean = job.getScheduleTypeBean();
    return scheduleTypeBean.getViewSchedBean();
  }

  /**
   * Returns the shrink advisor bean, creating and caching it if it is not
   * cached yet.
   */
  public Object getBean(PageInfo pageInfo)
  {
    // Returns the cached advisor bean, building and initialising a new one when nothing or an
    // object of another class sits under defaultBean; after resetBean removes it, the next call
    // builds a fresh one.
    HttpServletRequest request = pageInfo.getServletRequest();
    Object cachedBean = getCachedObject(pageInfo, "defaultBean");
    if (cachedBean == null || !(cachedBean instanceof ShrinkAdvBean))
    {
      ShrinkAdvBean bean = new ShrinkAdvBean();
      initializeBean(bean, pageInfo);
      bean.setPageInfo(pageInfo);
      bean.setLocale(NLSUtil.getClientLocale(request));
      cachedBean = bean;
      setBean(pageInfo, bean);
    }
    return cachedBean;
  }

  /**
   * Stores a tablespace totals bean under the key of the page named in the request, 118 or 111;
   * for any other page nothing is stored.
   */
  public void setTablespaceCachedObject(PageInfo pageInfo, StgAdvTablespaceBean bean)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String pageName = request.getParameter("pageName");

    if ((pageName != null) && pageName.equals(DBJobParams.pageNames[118]))
      setCachedObject(pageInfo, S_TABLESPACE_BEAN_NAME, bean);
    else if ((pageName != null) && pageName.equals(DBJobParams.pageNames[111]))
      setCachedObject(pageInfo, S_TABLESPACE_TASK_BEAN_NAME, bean);
  }

  /**
   * Returns the tablespace totals bean for the page named in the request, creating it when nothing
   * is cached. Index 118 loads totals for the all or auto view and caches them, index 111 loads
   * totals for the bean's task and caches them, and any other index returns an empty, uncached
   * bean. A SQLException queues the formatted EXCEPTION message and returns the bean unfilled.
   */
  public Object getTablespaceBean(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String pageName = request.getParameter("pageName");

    ShrinkAdvBean bean = (ShrinkAdvBean)getBean(pageInfo);

    StgAdvTablespaceBean tmpBean = null;

    if (pageName != null && pageName.equals(DBJobParams.pageNames[118]))
      tmpBean = (StgAdvTablespaceBean)getCachedObject(pageInfo, S_TABLESPACE_BEAN_NAME);
    else if (pageName != null && pageName.equals(DBJobParams.pageNames[111]))
      tmpBean = (StgAdvTablespaceBean)getCachedObject(pageInfo, S_TABLESPACE_TASK_BEAN_NAME);

    if (tmpBean == null)
    {
      String target = request.getParameter("target");
      String type   = request.getParameter("type");
      Locale locale = NLSUtil.getClientLocale(request);

      tmpBean = new StgAdvTablespaceBean(locale, target, type, pageName);
      tmpBean.setContextPath(request.getContextPath());
      try
      {
        // The cache key is chosen by the pageName parameter but the load by the page index, so
        // handlers set the index before calling this; e.g. handleViewTablespaceTotalTab sets 118
        // first.
        int curPage = getPageNameIndex(pageInfo);
        if (curPage == 118)
        {
          // A view task other than all or auto leaves the bean empty while still caching it.
          if (bean.getViewTask().equals("all"))
            tmpBean.refreshDataFromTotalInfo(getEMConnection(pageInfo), true, true);
          else if (bean.getViewTask().equals("auto"))
            tmpBean.refreshDataFromTotalInfo(getEMConnection(pageInfo), false, false);
          setCachedObject(pageInfo, S_TABLESPACE_BEAN_NAME, tmpBean);
        }
        else if (curPage == 111)
        {
          tmpBean.refreshDataFromTaskInfo(getEMConnection(pageInfo), bean.getTaskId());
          setCachedObject(pageInfo, S_TABLESPACE_TASK_BEAN_NAME, tmpBean);
        }
      }
      catch (SQLException e)
      {
        s_log.error(e.getMessage());
        putErrorOnCache(pageInfo, (new MessageFormat(bean.getMessage("EXCEPTION"))).format(new Object[]{e.getMessage()}));
      }
    }
    return tmpBean;
  }

  /**
   * Returns the cached job, creating a new one when none is cached. A new job gets UI schedule
   * type "1", no create-window or create-schedule options and restartable false, and is published
   * and cached. The schedule bean's locale is refreshed on every call so schedule fields parse in
   * the client's locale.
   */
  private Object getJobBean(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    Job jobBean = (Job)getCachedObject(pageInfo, S_JOB);

    if (jobBean == null)
    {
      try
      {
        jobBean = (Job)AdminObjectFactory.getObjectForCreate(Job.class.getName());

        jobBean.setEMConnection(getEMConnection(pageInfo));
        jobBean.setLocale(NLSUtil.getClientLocale(request));
        jobBean.initializeAll();
        jobBean.getScheduleTypeBean().setUiScheduleType("1");
        jobBean.getScheduleTypeBean().setEMConnection(getEMConnection(pageInfo));
        jobBean.getScheduleTypeBean().setLocale(NLSUtil.getClientLocale(request));
        jobBean.getScheduleTypeBean().setShowCreateWin(false);
        jobBean.getScheduleTypeBean().setShowCreateSched(false);
        jobBean.setRestartable("false");
      }
      catch (AdminObjectException ex)
      {
        ResourceBundle bundle = NLSUtil.getBundle(JobsMsg.class.getName(), request);
        Hashtable errors = new Hashtable();
        errors.put("titleText", bundle.getString("ERROR"));
        errors.put("mainText", ex.toString());
        request.setAttribute("errors", errors);
      }
      request.setAttribute(S_JOB, jobBean);
      setCachedObject(pageInfo, S_JOB, jobBean);
    }
    // Set locale for validations to work in parsing
    ((ScheduleBean)(jobBean.getScheduleBean())).setLocale(NLSUtil.getClientLocale(request));

    return jobBean;
  }

  /**
   * Returns the cached shrink bean, creating, initialising, publishing and caching one when the
   * key holds nothing or an object of another class.
   */
  protected Object getShrinkBean(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    Object cachedBean = getCachedObject(pageInfo, S_SHRINK_BEAN);
    if (cachedBean == null || !(cachedBean instanceof ShrinkBean))
    {
      ShrinkBean bean = new ShrinkBean();
      initializeBean(bean, pageInfo);
      bean.setPageInfo(pageInfo);
      bean.setLocale(NLSUtil.getClientLocale(request));
      cachedBean = bean;
      request.setAttribute(S_SHRINK_BEAN, cachedBean);
      setCachedObject(pageInfo, S_SHRINK_BEAN, cachedBean);
    }
    return cachedBean;
  }

  /**
   * Returns the add-tablespace list bean; a new one is filled with tablespaces for an empty search
   * string before it is published and cached.
   */
  protected Object getShrinkAdvTablespaceBean(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    ShrinkAdvTablespaceBean sel_ts  = (ShrinkAdvTablespaceBean)getCachedObject(pageInfo, S_TABLESPACE_BEAN_PARAM);
    String target = request.getParameter("target");
    String type   = request.getParameter("type");

    if (sel_ts == null)
    {
      sel_ts = new ShrinkAdvTablespaceBean("multiSelect", NLSUtil.getClientLocale(request),
                    target, type);
      sel_ts.init(pageInfo, new Hashtable(), "");
      request.setAttribute(S_TABLESPACE_BEAN_PARAM, sel_ts);
      setCachedObject(pageInfo, S_TABLESPACE_BEAN_PARAM, sel_ts);
    }
    return sel_ts;
  }

  /**
   * Returns the selected-tablespaces bean; a new one is single-select and starts empty, to be
   * filled by copySelectedRows, init or initFromListNames.
   */
  protected Object getShrinkAdvSelectedTablespaceBean(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    ShrinkAdvTablespaceBean sel_ts  = (ShrinkAdvTablespaceBean)getCachedObject(pageInfo, S_SELECTED_TABLESPACE_BEAN_PARAM);
    String target = request.getParameter("target");
    String type   = request.getParameter("type");

    if (sel_ts == null)
    {
      sel_ts = new ShrinkAdvTablespaceBean("singleSelect", NLSUtil.getClientLocale(request),
                    target, type);
      request.setAttribute(S_SELECTED_TABLESPACE_BEAN_PARAM, sel_ts);
      setCachedObject(pageInfo, S_SELECTED_TABLESPACE_BEAN_PARAM, sel_ts);
    }

    return sel_ts;
  }

  /**
   * Returns the add-objects list bean, creating an empty multi-select one when none is cached; it
   * is filled only by a search.
   */
  protected Object getShrinkAdvSchemaObjectsBean(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    ShrinkAdvSchemaObjectsBean schemaObjects = (ShrinkAdvSchemaObjectsBean)getCachedObject(pageInfo, S_SCHEMA_OBJECTS_BEAN_PARAM);

    if (schemaObjects == null)
    {
      String target = request.getParameter("target");
      String type   = request.getParameter("type");
      schemaObjects = new ShrinkAdvSchemaObjectsBean("multiSelect", NLSUtil.getClientLocale(request), target, type);
      request.setAttribute(S_SCHEMA_OBJECTS_BEAN_PARAM, schemaObjects);
      setCachedObject(pageInfo, S_SCHEMA_OBJECTS_BEAN_PARAM, schemaObjects);
    }

    return schemaObjects;
  }

  /**
   * Returns the recommendations table model. A new one is named after the request's page,
   * published, cached and set as the shrink bean's recommendations, so both refer to the same
   * object. The locale is refreshed on every call, cached or not.
   */
  protected Object getShrinkAdvRecommendationsBean(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String pageName = request.getParameter("pageName");

    ShrinkAdvRecommendationsBean recommendationsBean = (ShrinkAdvRecommendationsBean)getCachedObject(pageInfo, S_RECOMMENDATIONS_BEAN);

    if (recommendationsBean == null)
    {
      recommendationsBean = new ShrinkAdvRecommendationsBean("multiSelect", request.getParameter("target"),
              request.getParameter("type"), NLSUtil.getClientLocale(request), pageName);
      recommendationsBean.setContextPath(request.getContextPath());
      request.setAttribute(S_RECOMMENDATIONS_BEAN, recommendationsBean);
      setCachedObject(pageInfo, S_RECOMMENDATIONS_BEAN, recommendationsBean);
      ((ShrinkBean)getShrinkBean(pageInfo)).setRecommendationsBean(recommendationsBean);
    }

    recommendationsBean.setLocale(NLSUtil.getClientLocale(request));
    return recommendationsBean;
  }

  /**
   * Returns the row-chaining table model, created and cached like the recommendations bean but not
   * attached to the shrink bean.
   */
  protected Object getShrinkAdvRowChainBean(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String pageName = request.getParameter("pageName");

    ShrinkAdvRecommendationsBean rowChainBean = (ShrinkAdvRecommendationsBean)getCachedObject(pageInfo, S_ROW_CHAIN_BEAN);

    if (rowChainBean == null)
    {
      rowChainBean = new ShrinkAdvRecommendationsBean("multiSelect", request.getParameter("target"),
              request.getParameter("type"), NLSUtil.getClientLocale(request), pageName);
      rowChainBean.setContextPath(request.getContextPath());
      request.setAttribute(S_ROW_CHAIN_BEAN, rowChainBean);
      setCachedObject(pageInfo, S_ROW_CHAIN_BEAN, rowChainBean);
    }

    rowChainBean.setLocale(NLSUtil.getClientLocale(request));
    return rowChainBean;
  }

  /**
   * Returns the processed-segments bean, creating one when none is cached; it is published and
   * cached again on every call.
   */
  protected Object getShrinkAdvSegsProcessedBean(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    ShrinkAdvSegsProcessed segsProcessedBean = (ShrinkAdvSegsProcessed)getCachedObject(pageInfo, S_SEGS_PROCESSED_BEAN);

    if (segsProcessedBean == null)
    {
      segsProcessedBean = new ShrinkAdvSegsProcessed("multiSelect", request.getParameter("target"),
              request.getParameter("type"));
      request.setAttribute(S_SEGS_PROCESSED_BEAN, segsProcessedBean);
      setCachedObject(pageInfo, S_SEGS_PROCESSED_BEAN, segsProcessedBean);
    }

    request.setAttribute(S_SEGS_PROCESSED_BEAN, segsProcessedBean);
    setCachedObject(pageInfo, S_SEGS_PROCESSED_BEAN, segsProcessedBean);

    return segsProcessedBean;
  }

  /**
   * Returns the selected-objects bean of the schema path, creating an empty single-select one when
   * none is cached.
   */
  public Object getShrinkAdvSelectedSchemaObjectsBean(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    ShrinkAdvSchemaObjectsBean schemaObjects = (ShrinkAdvSchemaObjectsBean)getCachedObject(pageInfo, S_SELECTED_SCHEMA_OBJECTS_BEAN_PARAM);

    if (schemaObjects == null)
    {
      String target = request.getParameter("target");
      String type   = request.getParameter("type");
      schemaObjects = new ShrinkAdvSchemaObjectsBean("singleSelect", NLSUtil.getClientLocale(request), target, type);
      request.setAttribute(S_SELECTED_SCHEMA_OBJECTS_BEAN_PARAM, schemaObjects);
      setCachedObject(pageInfo, S_SELECTED_SCHEMA_OBJECTS_BEAN_PARAM, schemaObjects);
    }

    return schemaObjects;
  }

  /**
   * Returns the selected-objects summary bean; a new one starts empty and is filled by
   * validateDBScheduleInformation.
   */
  protected Object getShrinkAdvSelectedObjectsBean(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    ShrinkAdvSelectedObjectsBean selectedObjectsBean = (ShrinkAdvSelectedObjectsBean)getCachedObject(pageInfo, S_SELECTED_OBJECTS_BEAN_PARAM);

    if (selectedObjectsBean == null)
    {
      selectedObjectsBean = new ShrinkAdvSelectedObjectsBean("singleSelect");
      request.setAttribute(S_SELECTED_OBJECTS_BEAN_PARAM, selectedObjectsBean);
      setCachedObject(pageInfo, S_SELECTED_OBJECTS_BEAN_PARAM, selectedObjectsBean);
    }
    return selectedObjectsBean;
  }

  /**
   * Returns the related-segments bean, loading it on first use for the schema, object and type
   * stored on the advisor bean, which handleGo sets from sname, oname and otype, through the
   * bean's target connection.
   */
  protected Object getRelatedSegmentsUIBean(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    RelatedSegmentsUI relatedSegmentsUI = (RelatedSegmentsUI) getCachedObject(pageInfo, S_RELATED_SEGS_BEAN);
    ShrinkAdvBean bean = (ShrinkAdvBean)getBean(pageInfo);

    if (relatedSegmentsUI == null)
    {
      relatedSegmentsUI = new RelatedSegmentsUI(bean.getLocale());
      relatedSegmentsUI.initRelatedSegments(bean.getSelectedSchemaName(), bean.getSelectedObject(),
              bean.getSelectedObjectType(), true, bean.getTargetConnection(), NLSUtil.getClientLocale(request));
      relatedSegmentsUI.initColumnsInfo();
      request.setAttribute(S_RELATED_SEGS_BEAN, relatedSegmentsUI);
      setCachedObject(pageInfo, S_RELATED_SEGS_BEAN, relatedSegmentsUI);
    }

    return relatedSegmentsUI;
  }

  /**
   * Builds the breadcrumb trail: target links first, then an object-type crumb, an advisor-central
   * crumb, crumbs for the result pages and finally the current page header. Missing target and
   * type become empty strings in the built URLs.
   */
  public Link[] getNavigatorPath(PageInfo pageInfo)
  {
    Vector             linkVector = new Vector();
    HttpServletRequest request    = pageInfo.getServletRequest();
    String             target     = request.getParameter("target");
    String             type       = request.getParameter("type");
    String             fileName   = pageInfo.getFileName();

    request.getParameter("event");

    if (fileName == null)
    {
      fileName = DBJobParams.pageNames[getPageNameIndex(pageInfo)];
    }

    if (target == null)
      target = "";

    if (type == null)
      type = "";

    // Using target and type, retrieve the home link from the database.  This link
    // will be the first one in the link vector.
    DBMonitoringLinkFactory.addTargetLinks(pageInfo, linkVector, 1);

    ShrinkAdvBean bean = (ShrinkAdvBean)getBean(pageInfo);

    // An object-type crumb is added only for TABLE, INDEX or TABLESPACE.
    String svr_objectType_label = bean.getSelectedObjectType();

    if (svr_objectType_label != null)
    {
      ResourceBundle dbObjectBundle = NLSUtil.getBundle(DBObjectMsg.class.getName(),
                                                        request);

      if (svr_objectType_label.equals("TABLE"))
        DBObjectLinkFactory.addPlainLink(linkVector,
                                           dbObjectBundle.getString("TABLES"));
      else if (svr_objectType_label.equals("INDEX"))
        DBObjectLinkFactory.addPlainLink(linkVector,
                                          dbObjectBundle.getString("INDEXES"));
      else if (svr_objectType_label.equals("TABLESPACE"))
        DBObjectLinkFactory.addPlainLink(linkVector,
                                          dbObjectBundle.getString("TABLESPACES"));

      // The request's cancelURL becomes the destination of the last link only when isLocalURL
      // accepts it; otherwise that link keeps its own destination.
      Link link = (Link)linkVector.lastElement();
      String cancelURL = request.getParameter("cancelURL");
      if (isLocalURL(request, cancelURL))
        link.setDestination(cancelURL);
    }
    // The advisor-central crumb is added when the bean already has the flag or the request carries
    // advisoryCentralURL, and the flag is then set on the bean so later requests keep the crumb.
    // rac_database targets link to the RAC advisor tasks page.
    String launchAdvCentral = request.getParameter("advisoryCentralURL");
    if (bean.getLaunchedAdvisorCentral() || launchAdvCentral != null)
    {
      DBObjectLinkFactory.addPlainLink(linkVector, NLSUtil.getBundle(AdvisorTasksMsg.class.getName(), request).getString("ADVISORY_CENTRAL"));
      Link link = (Link)linkVector.lastElement();
      String contextPath = request.getContextPath();
      String dataURL = null;

      if ((type != null) && type.equals("rac_database"))
        dataURL = contextPath + "/console/rac/racAdvisorTasks";
      else
        dataURL = contextPath + "/console/database/instance/advisorTasks";

      link.setDestination(dataURL + "?event=doLoad&dbPageNum=1&target=" + target + "&type=" + type);
      bean.setLaunchedAdvisorCentral(true);
    }

    // Pages under the automatic job view (119, 120, 122, 123) get a crumb back to the all
    // recommendations page; page 122 also gets a crumb to the configuration view.
    if (fileName.equals(DBJobParams.pageNames[119]) ||
        fileName.equals(DBJobParams.pageNames[122]) ||
        fileName.equals(DBJobParams.pageNames[120]) ||
        fileName.equals(DBJobParams.pageNames[123]))
    {
      DBObjectLinkFactory.addPlainLink(linkVector, (new MessageFormat(bean.getMessage("ALL_RECOMMENDATIONS_HDR"))).format(new Object[]{bean.getJobName()}));
      ((Link)linkVector.lastElement()).setDestination(request.getContextPath() + "/console/database/shrinkAdv/shrinkAdv?event=doLoad&launchedAdvisorCentral=" + bean.getLaunchedAdvisorCentral() +
          "&target=" + target + "&type=" + type);
    }

    if (fileName.equals(DBJobParams.pageNames[122]))
    {
      DBObjectLinkFactory.addPlainLink(linkVector, (new MessageFormat(bean.getMessage("CONFIG_HDR"))).format(new Object[]{bean.getJobName()}));
      ((Link)linkVector.lastElement()).setDestination(request.getContextPath() + "/console/database/shrinkAdv/shrinkAdv?event=showConfigDetails" + "&target=" + target + "&type=" + type);
    }
    if (fileName.equals(DBJobParams.pageNames[116]) ||
        fileName.equals(DBJobParams.pageNames[115]) ||
        fileName.equals(DBJobParams.pageNames[114]) ||
        fileName.equals(DBJobParams.pageNames[110]) ||
        fileName.equals(DBJobParams.pageNames[117]))
    {
      // Result pages link back to the task's own results when a task id is set, e.g.
      // ?event=view_result&task_id=42, and to the all recommendations page otherwise.
      if (bean.getTaskId() != null && !bean.getTaskId().equals(""))
      {
        DBObjectLinkFactory.addPlainLink(linkVector, (new MessageFormat(bean.getMessage("RECOMMENDATIONS_HEADER"))).format(new Object[]{bean.getJobName()}));
        ((Link)linkVector.lastElement()).setDestination(request.getContextPath() + "/console/database/shrinkAdv/shrinkAdv?event=view_result" + "&task_id=" + bean.getTaskId() + "&target=" + target + "&type=" + type);
      }
      else
      {
        DBObjectLinkFactory.addPlainLink(linkVector, (new MessageFormat(bean.getMessage("ALL_RECOMMENDATIONS_HDR"))).format(new Object[]{bean.getJobName()}));
        ((Link)linkVector.lastElement()).setDestination(request.getContextPath() + "/console/database/shrinkAdv/shrinkAdv?event=doLoad&launchedAdvisorCentral=" + bean.getLaunchedAdvisorCentral() +
            "&target=" + target + "&type=" + type);
      }
    }

    // The shrink pages (114, 115, 116) also link back to the recommendations of the bean's search
    // tablespace through the recDetail event.
    if (fileName.equals(DBJobParams.pageNames[116]) ||
        fileName.equals(DBJobParams.pageNames[115]) ||
        fileName.equals(DBJobParams.pageNames[114]))
    {
      DBObjectLinkFactory.addPlainLink(linkVector, (new MessageFormat(bean.getMessage("RECOMMENDATION_DETAIL_HDR"))).format(new Object[]{bean.getSearchTablespace()}));
      ((Link)linkVector.lastElement()).setDestination(request.getContextPath() +
          "/console/database/shrinkAdv/shrinkAdv?event=recDetail&tablespace=" + bean.getSearchTablespace() +
          "&target=" + target + "&type=" + type);
    }
    // The last crumb is always the current page header, so handlers set the header before the page
    // renders.
    DBObjectLinkFactory.addPlainLink(linkVector, bean.getPageHeader());

    Link[] links = new Link[linkVector.size()];
    linkVector.copyInto(links);

    return links;
  }

  /**
   * Queues a single error message for the next rendering; see the three-argument form.
   */
  private void putErrorOnCache(PageInfo pageInfo, String msg)
  {
    putErrorOnCache(pageInfo, msg, new Hashtable());
  }

  /**
   * Adds the localised ERRORS title and msg as main text to the given table and caches it with
   * messageType error; setRequestAttributes later moves both onto the request.
   */
  private void putErrorOnCache(PageInfo pageInfo, String msg, Hashtable errors)
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    errors.put("titleText", (NLSUtil.getBundle(DBObjectMsg.class.getName(), request)).getString("ERRORS"));
    errors.put("mainText", msg);
    setCachedObject(pageInfo, "errors", errors);
    setCachedObject(pageInfo, "messageType", "error");
  }

  /**
   * Like the message form, but keeps whatever entries the caller put into errors, such as field
   * errors from validation, and only adds the title.
   */
  private void putErrorOnCache(PageInfo pageInfo, Hashtable errors)
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    errors.put("titleText", (NLSUtil.getBundle(DBObjectMsg.class.getName(), request)).getString("ERRORS"));
    setCachedObject(pageInfo, "errors", errors);
    setCachedObject(pageInfo, "messageType", "error");
  }

  private void putWarningOnCache(PageInfo pageInfo, String msg)
  {
    putWarningOnCache(pageInfo, msg, new Hashtable());
  }

  /**
   * Same as the error form, with the localised WARNING title and messageType warning.
   */
  private void putWarningOnCache(PageInfo pageInfo, String msg, Hashtable errors)
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    errors.put("titleText", (NLSUtil.getBundle(DBObjectMsg.class.getName(), request)).getString("WARNING"));
    errors.put("mainText", msg);
    setCachedObject(pageInfo, "errors", errors);
    setCachedObject(pageInfo, "messageType", "warning");
  }

  private void putWarningOnCache(PageInfo pageInfo, Hashtable errors)
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    errors.put("titleText", (NLSUtil.getBundle(DBObjectMsg.class.getName(), request)).getString("WARNING"));
    setCachedObject(pageInfo, "errors", errors);
    setCachedObject(pageInfo, "messageType", "warning");
  }

  /**
   * Looks up a key in the DBObjectMsg bundle for the client locale; an absent key makes
   * ResourceBundle throw MissingResourceException.
   */
  private String getDBObjectMessage(PageInfo pageInfo, String message)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    ResourceBundle bundle = ResourceBundle.getBundle(DBObjectMsg.class.getName(), NLSUtil.getClientLocale(request));
    return bundle.getString(message);
  }

  /**
   * Same lookup in the DBMsg bundle.
   */
  private String getDBMessage(PageInfo pageInfo, String message)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    ResourceBundle bundle = ResourceBundle.getBundle(DBMsg.class.getName(), NLSUtil.getClientLocale(request));
    return bundle.getString(message);
  }

  /**
   * This method is called when the user clicks 'OK' on the add tablespace page.
   * It adds the selected tablespaces to the selected tablespaces list.
   */
  private String handleAddTablespaceOK(PageInfo pageInfo)
  {
    // Copies the rows checked on the add-tablespace page into the selected tablespaces and returns
    // to index 102. An empty list, or an empty selection after rebinding, queues
    // TS_ADD_OK_NO_ROWS_ERROR and keeps the add page.
    HttpServletRequest request = pageInfo.getServletRequest();
    ResourceBundle bundle = ResourceBundle.getBundle(ShrinkAdvMsg.class.getName(), NLSUtil.getClientLocale(request));

    ShrinkAdvTablespaceBean bean = (ShrinkAdvTablespaceBean)getShrinkAdvTablespaceBean(pageInfo);

    ShrinkAdvTablespaceBean tmpBean = (ShrinkAdvTablespaceBean)getShrinkAdvSelectedTablespaceBean(pageInfo);
    if (bean.getLength() == 0)
    {
      putErrorOnCache(pageInfo,
                      bundle.getString("TS_ADD_OK_NO_ROWS_ERROR"));
      return request.getParameter("pageName");
    }
    // Because the event is addTablespaceOk, onSubmitForm rereads the checkboxes of the displayed
    // page into the list bean before the selection is tested.
    onSubmitForm(pageInfo); // Make sure any selected rows are up-to-date.

    if (bean.getSelectedRowsList() != null && bean.getSelectedRowsList().isEmpty())
    {
      putErrorOnCache(pageInfo,
                      bundle.getString("TS_ADD_OK_NO_ROWS_ERROR"));
      return request.getParameter("pageName");
    }

    // copySelectedRows fills tmpBean, which is the cached selected bean, so the target page sees
    // the added rows without further caching.
    bean.copySelectedRows(tmpBean);

    // Go back to the original page
    int shrink = 102;
    String pageTitle = null;
    String pageName = DBJobParams.pageNames[getPageNameIndex(pageInfo)];
    pageTitle = DBJobParams.pageNames[shrink];

    setPageNameIndex(pageInfo, shrink);

    ShrinkAdvBean defBean = (ShrinkAdvBean)getBean(pageInfo);
    defBean.setPageHeader(pageTitle);
    defBean.setDrillDown(false);

    return pageTitle;
  }

  /**
   * This method is called when the user clicks 'OK' on the add schema objects
   * page. It adds the selected objects to the selected objects list.
   */
  private String handleAddSchemaObjectsOK(PageInfo pageInfo)
  {
    // Same steps as handleAddTablespaceOK for schema objects, reporting
    // SCHEMA_ADD_OK_NO_ROWS_ERROR and returning to index 104.
    HttpServletRequest request = pageInfo.getServletRequest();
    ResourceBundle bundle = ResourceBundle.getBundle(ShrinkAdvMsg.class.getName(), NLSUtil.getClientLocale(request));

    ShrinkAdvSchemaObjectsBean bean = (ShrinkAdvSchemaObjectsBean)getShrinkAdvSchemaObjectsBean(pageInfo);
    ShrinkAdvSchemaObjectsBean tmpBean = (ShrinkAdvSchemaObjectsBean)getShrinkAdvSelectedSchemaObjectsBean(pageInfo);
    ShrinkAdvBean defBean = (ShrinkAdvBean)getBean(pageInfo);

    if (bean.getLength() == 0)
    {
      putErrorOnCache(pageInfo,
                      bundle.getString("SCHEMA_ADD_OK_NO_ROWS_ERROR"));
      return request.getParameter("pageName");
    }

    onSubmitForm(pageInfo); // Make sure any selected rows are up-to-date.
    if (bean.getSelectedRowsList() != null && bean.getSelectedRowsList().isEmpty())
    {
      putErrorOnCache(pageInfo,
                      bundle.getString("SCHEMA_ADD_OK_NO_ROWS_ERROR"));
      return request.getParameter("pageName");
    }

    bean.copySelectedRows(pageInfo, tmpBean);

    // Go back to the original page
    int shrink = 104;
    String pageTitle = null;
    String pageName = DBJobParams.pageNames[getPageNameIndex(pageInfo)];
    pageTitle = DBJobParams.pageNames[shrink];

    setPageNameIndex(pageInfo, shrink);

    defBean.setPageHeader(pageTitle);
    defBean.setDrillDown(false);

    return pageTitle;
  }

  /*
   * Rebuilds the selection state of the rows shown on the current table page
   * from the submitted form.
   */
  private void updateSelectionList(PageInfo pageInfo, ShrinkAdvUID uid)
  {
    // Brings a table model's selection in line with the checkboxes of the displayed page only. All
    // shown rows are deselected first, then the indices reported by the UIX selection helper are
    // selected again. Example: start index 11 and tableList:length 10 clear rows 10 to 19, and a
    // checked third row (index 2) selects row 12. Rows on other pages keep their state; without a
    // length parameter nothing changes.
    HttpServletRequest request = pageInfo.getServletRequest();
    String tableName = "tableList";
    int startIndex = uid.getStartIndex();

    String tmpStr = request.getParameter(tableName + ":length");

    if (tmpStr != null && !tmpStr.equals(""))
    {
      int viewPageSize = Integer.parseInt(tmpStr);
      for (int i = 0; i < viewPageSize; i++)
      {
        uid.setIsSelected(startIndex - 1 + i, false);
        uid.removeSelectedRow(startIndex - 1 + i);
      }

      // The submitted form is turned into a page event for the page named in the request so
      // SelectionUtils can read the checked rows of tableList.
      Page uixPage = new Page(request.getParameter("pageName"));
      PageEventImpl pe = new PageEventImpl(uixPage, request, null);
      PageEventFlattenedDataSet sel = new PageEventFlattenedDataSet(pe, tableName);
      int selectedIndexes[] = SelectionUtils.getSelectedIndices(sel);

      for (int i = 0; i < selectedIndexes.length; i++)
      {
        uid.setIsSelected(startIndex - 1 + selectedIndexes[i], true);
        uid.addSelectedRow(startIndex - 1 + selectedIndexes[i]);
      }
    }
  }

  /**
   * Handles table paging and other goto requests. After the timeout check and the base handling, a
   * null title means paging within a page: the table model for that page is fetched or created,
   * its start index set from the value parameter, cached again and the page header updated. A
   * non-numeric value throws NumberFormatException.
   */
  protected String handleGoto(PageInfo pageInfo)
      throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    String otypeName = request.getParameter("otype");
    // When handleCacheMgrTimeout reports a timeout, null is returned at once so no bean is
    // touched.
    if (handleCacheMgrTimeout(pageInfo, otypeName)) return null;

    getPageSequence(pageInfo);
    String pageTitle = super.handleGoto(pageInfo);

    if (pageTitle == null)
    {
      pageTitle = request.getParameter("pageName");
      if (pageTitle == null)
        pageTitle = DBJobParams.pageNames[getPageNameIndex(pageInfo)];

      if (pageTitle.equals(DBJobParams.pageNames[107]))
      {
        ShrinkAdvTablespaceBean sel_ts = (ShrinkAdvTablespaceBean) getCachedObject(pageInfo, S_TABLESPACE_BEAN_PARAM);

        String target = request.getParameter("target");
        String type   = request.getParameter("type");

        if (sel_ts == null)
        {
          sel_ts = new ShrinkAdvTablespaceBean("multiSelect", NLSUtil.getClientLocale(request),
                               target, type);
        }

        sel_ts.setStartIndex(Integer.parseInt(request.getParameter("value")));
        setCachedObject(pageInfo, S_TABLESPACE_BEAN_PARAM, sel_ts);
        ((ShrinkAdvBean)getBean(pageInfo)).setPageHeader(pageTitle);
      }
      else if (pageTitle.equals(DBJobParams.pageNames[102]))
      {
        ShrinkAdvTablespaceBean sel_ts = (ShrinkAdvTablespaceBean) getCachedObject(pageInfo, S_SELECTED_TABLESPACE_BEAN_PARAM);

        String target = request.getParameter("target");
        String type   = request.getParameter("type");

        if (sel_ts == null)
        {
          sel_ts = new ShrinkAdvTablespaceBean("singleSelect", NLSUtil.getClientLocale(request),
                               target, type);
        }

        sel_ts.setStartIndex(Integer.parseInt(request.getParameter("value")));
        setCachedObject(pageInfo, S_SELECTED_TABLESPACE_BEAN_PARAM, sel_ts);
        ((ShrinkAdvBean)getBean(pageInfo)).setPageHeader(pageTitle);
      }
      else if (pageTitle.equals(DBJobParams.pageNames[108]))
      {
        ShrinkAdvSchemaObjectsBean sel_ts = (ShrinkAdvSchemaObjectsBean) getCachedObject(pageInfo, S_SCHEMA_OBJECTS_BEAN_PARAM);
        if (sel_ts == null)
        {
          String target = request.getParameter("target");
          String type   = request.getParameter("type");
          sel_ts = new ShrinkAdvSchemaObjectsBean("multiSelect", NLSUtil.getClientLocale(request),
                               target, type);
        }

        sel_ts.setStartIndex(Integer.parseInt(request.getParameter("value")));
        setCachedObject(pageInfo, S_SCHEMA_OBJECTS_BEAN_PARAM, sel_ts);
        ((ShrinkAdvBean)getBean(pageInfo)).setPageHeader(pageTitle);
      }
      else if (pageTitle.equals(DBJobParams.pageNames[104]))
      {
        ShrinkAdvSchemaObjectsBean sel_ts = (ShrinkAdvSchemaObjectsBean) getCachedObject(pageInfo, S_SELECTED_SCHEMA_OBJECTS_BEAN_PARAM);
        if (sel_ts == null)
        {
          String target = request.getParameter("target");
          String type   = request.getParameter("type");
          sel_ts = new ShrinkAdvSchemaObjectsBean("singleSelect", NLSUtil.getClientLocale(request),
                               target, type);
        }

        sel_ts.setStartIndex(Integer.parseInt(request.getParameter("value")));
        setCachedObject(pageInfo, S_SELECTED_SCHEMA_OBJECTS_BEAN_PARAM, sel_ts);
        ((ShrinkAdvBean)getBean(pageInfo)).setPageHeader(pageTitle);
      }
      else if (pageTitle.equals(DBJobParams.pageNames[106]))
      {
        ShrinkAdvSelectedObjectsBean sel_ts = (ShrinkAdvSelectedObjectsBean) getCachedObject(pageInfo, S_SELECTED_OBJECTS_BEAN_PARAM);
        if (sel_ts == null)
        {
          sel_ts = new ShrinkAdvSelectedObjectsBean("singleSelect");
        }

        sel_ts.setStartIndex(Integer.parseInt(request.getParameter("value")));
        setCachedObject(pageInfo, S_SELECTED_OBJECTS_BEAN_PARAM, sel_ts);
        ((ShrinkAdvBean)getBean(pageInfo)).setPageHeader(pageTitle);
      }
      else if (pageTitle.equals(DBJobParams.pageNames[122]))
      {
        ShrinkAdvSegsProcessed segsProcessedBean = (ShrinkAdvSegsProcessed) getCachedObject(pageInfo, S_SEGS_PROCESSED_BEAN);

        if (segsProcessedBean == null)
        {
          segsProcessedBean = new ShrinkAdvSegsProcessed(request.getParameter("target"), request.getParameter("type"));
        }

        segsProcessedBean.setStartIndex(Integer.parseInt(request.getParameter("value")));
        setCachedObject(pageInfo, S_SEGS_PROCESSED_BEAN, segsProcessedBean);
      }
      else if (pageTitle.equals(DBJobParams.pageNames[110]) ||
               pageTitle.equals(DBJobParams.pageNames[117]) ||
               pageTitle.equals(DBJobParams.pageNames[118]) ||
               pageTitle.equals(DBJobParams.pageNames[120]))
      {
        // Recommendation and totals pages hold two tables, so source picks which one pages:
        // tableList moves the recommendations model, tablespaceList the tablespace totals, which
        // are stored back under the key for the requested page.
        String source = request.getParameter("source");
        if (source != null && source.equals("tableList"))
        {
          ShrinkAdvRecommendationsBean recommendationsBean = (ShrinkAdvRecommendationsBean) getCachedObject(pageInfo, S_RECOMMENDATIONS_BEAN);

          if (recommendationsBean == null)
          {
            recommendationsBean = new ShrinkAdvRecommendationsBean("multiSelect", request.getParameter("target"),
                request.getParameter("type"), NLSUtil.getClientLocale(request), pageTitle);
            recommendationsBean.setContextPath(request.getContextPath());
          }

          recommendationsBean.setStartIndex(Integer.parseInt(request.getParameter("value")));
          setCachedObject(pageInfo, S_RECOMMENDATIONS_BEAN, recommendationsBean);
        }
        else if (source != null && source.equals("tablespaceList"))
        {
          StgAdvTablespaceBean tablespaceBean = (StgAdvTablespaceBean)getTablespaceBean(pageInfo);

          if (tablespaceBean == null)
          {
            tablespaceBean = new StgAdvTablespaceBean(NLSUtil.getClientLocale(request), request.getParameter("target"),
                request.getParameter("type"), pageTitle);
          }

          tablespaceBean.setStartIndex(Integer.parseInt(request.getParameter("value")));
          setTablespaceCachedObject(pageInfo, tablespaceBean);
        }
        ((ShrinkAdvBean)getBean(pageInfo)).setPageHeader(pageTitle);
      }
      else if (pageTitle.equals(DBJobParams.pageNames[112]))
      {
        // The related-segments table pages itself through onGoto; a bean missing from the cache is
        // first reloaded from the advisor bean's selected object.
        RelatedSegmentsUI relatedSegmentsUI = (RelatedSegmentsUI) getCachedObject(pageInfo, S_RELATED_SEGS_BEAN);
        ShrinkAdvBean advBean = (ShrinkAdvBean) getBean(pageInfo);

        if (relatedSegmentsUI == null)
        {
          relatedSegmentsUI = new RelatedSegmentsUI(advBean.getLocale());
          relatedSegmentsUI.initRelatedSegments(advBean.getSelectedSchemaName(), advBean.getSelectedObject(),
              advBean.getSelectedObjectType(), true, advBean.getTargetConnection(), NLSUtil.getClientLocale(request));
        }
        relatedSegmentsUI.onGoto(pageInfo);
        setCachedObject(pageInfo, S_RELATED_SEGS_BEAN, relatedSegmentsUI);
        advBean.setPageHeader(pageTitle);
      }
    }
    return pageTitle;
  }

  /**
   * Computes the wizard page after currentPageNum. Selection pages (102, 104, 112) need at least
   * one selected item and valid options before moving to index 109, and errors keep the same page.
   * 105 validates options, 109 validates scheduling, and 101 or any other page restarts at the
   * launch type's first page.
   */
  protected int onNext(PageInfo pageInfo, int currentPageNum)
      throws ServletException, IOException
  {

    HttpServletRequest request = pageInfo.getServletRequest();

    onSubmitForm(pageInfo); // Make sure any selected rows are up-to-date.
    // 106 is only a starting value; every branch below assigns its own result.
    int nextPage = 106;
    ShrinkAdvBean bean = (ShrinkAdvBean)getBean(pageInfo);

    ResourceBundle bundle = ResourceBundle.getBundle(ShrinkAdvMsg.class.getName(), NLSUtil.getClientLocale(request));

    if (currentPageNum == 101)
    {
      nextPage = handleLaunchWizard(pageInfo); // Go to the landing page
    }

    // Select tablespaces
    else if (currentPageNum == 102)
    {
      ShrinkAdvTablespaceBean sel_ts = (ShrinkAdvTablespaceBean)getShrinkAdvSelectedTablespaceBean(pageInfo);
      if (sel_ts.getLength() == 0)
      {
        putErrorOnCache(pageInfo, bundle.getString("TS_NO_TABLESPACES"));
        nextPage = 102;
      }
      else
      {
        ShrinkAdvBean defBean = (ShrinkAdvBean)getBean(pageInfo);
        Hashtable errors = new Hashtable();

        defBean.validateOptions(errors);
        if (!errors.isEmpty())
        {
          putErrorOnCache(pageInfo, getDBObjectMessage(pageInfo, "EXAMINE_AND_CORRECT"),
                          errors);
          nextPage = 102;
        }
        else
        {
          // The selection is recorded on the advisor bean only after both checks pass, so a failed
          // step leaves any earlier selection in place.
          bean.setSelectedTablespace(sel_ts);
          nextPage = 109;
        }
      }
    }

    // Select objects
    else if (currentPageNum == 104)
    {
      ShrinkAdvSchemaObjectsBean sel_ts = (ShrinkAdvSchemaObjectsBean)getShrinkAdvSelectedSchemaObjectsBean(pageInfo);

      if (sel_ts.getLength() == 0)
      {
        putErrorOnCache(pageInfo, bundle.getString("SCHEMA_NO_OBJECTS"));
        nextPage = 104;
      }
      else
      {
        ShrinkAdvBean defBean = (ShrinkAdvBean)getBean(pageInfo);
        Hashtable errors = new Hashtable();

        defBean.validateOptions(errors);
        if (!errors.isEmpty())
        {
          putErrorOnCache(pageInfo, getDBObjectMessage(pageInfo, "EXAMINE_AND_CORRECT"),
                          errors);
          nextPage = 104;
        }
        else
        {
          bean.setSelectedSchema(sel_ts);
          nextPage = 109;
        }
      }
    }

    // Select related segments
    else if (currentPageNum == 112)
    {
      RelatedSegmentsUI relatedSegmentsUIBean = (RelatedSegmentsUI)getRelatedSegmentsUIBean(pageInfo);
      ArrayList selectedSegs = relatedSegmentsUIBean.getSelectedSegments();

      // if no objects are selected, return to select objects page
      if (selectedSegs.isEmpty())
      {
        putErrorOnCache(pageInfo, bundle.getString("SCHEMA_NO_OBJECTS"));

        // This early return skips the header update at the end, so the header stays as it was.
        return 112;
      }
      else
      {
        ShrinkAdvBean defBean = (ShrinkAdvBean)getBean(pageInfo);
        Hashtable errors = new Hashtable();

        defBean.validateOptions(errors);
        if (!errors.isEmpty())
        {
          putErrorOnCache(pageInfo, getDBObjectMessage(pageInfo, "EXAMINE_AND_CORRECT"),
                          errors);
          nextPage = 112;
        }
        else
        {
          bean.setSelectedRelatedSegments(selectedSegs);
          nextPage = 109;
        }
      }
    }

    else if (currentPageNum == 105)
    {
      // Index 105 yields 105 on option errors and 109 otherwise.
      nextPage = validateOptions(pageInfo);
    }

    // Scheduling info
    else if (currentPageNum == 109)
    {
      nextPage = validateDBScheduleInformation(pageInfo);
    }

    else
    {
      nextPage = handleLaunchWizard(pageInfo);
    }

    // The title of the chosen page becomes the header, also when an error kept the user on the
    // same page.
    bean.setPageHeader(DBJobParams.pageNames[nextPage]);

    return nextPage;
  }

  /**
   * Validates the shrink schedule, commits the shrink job and redirects to the jobs list.
   * Validation or submit errors are queued and the page named in the request is shown again.
   */
  protected String handleScheduleShrink(PageInfo pageInfo)
  {
    onSubmitForm(pageInfo);
    HttpServletRequest request = pageInfo.getServletRequest();
    Hashtable errors = new Hashtable();

    ShrinkBean shrinkBean = (ShrinkBean)getShrinkBean(pageInfo);
    getJobBean(pageInfo);

    shrinkBean.validateDBScheduleOptions(errors);

    String pageTitle = request.getParameter("pageName");

    if (!errors.isEmpty())
    {
      putErrorOnCache(pageInfo, getDBObjectMessage(pageInfo, "EXAMINE_AND_CORRECT"), errors);
      return pageTitle;
    }

    // onShrinkJobSubmit returns null on success or a table of errors; null and empty both count as
    // success.
    Hashtable error = onShrinkJobSubmit(pageInfo);
    if (error != null && !error.isEmpty())
    {
      putErrorOnCache(pageInfo, error);
      return pageTitle;
    }

    String mode = getMode(pageInfo);

    if (error == null || error.isEmpty())
    {
      Job job = (Job)getJobBean(pageInfo);
      String schemaName = job.getSchemaName();
      String jobName    = job.getJobName();

      // When the job has no name, the advisor bean's job name is used in the redirect.
      if ((jobName == null) || jobName.equals(""))
        jobName = ((ShrinkAdvBean)getBean(pageInfo)).getJobName();

      if ("create".equals(mode))
      {

        HashMap map = new HashMap();

        map.put("sname", schemaName);
        map.put("oname", jobName);
        map.put("event", "create_ok");

        // A schedule type of later leads to the scheduled jobs view and any other type to the
        // running view. The path is fixed under /em and gets target and type appended.
        if ("later".equals(((ScheduleBean)(job.getScheduleBean())).getScheduleTypeSB()))
        {
          map.put("pageName", "scheduled");
        }
        else
        {
          map.put("pageName", "running");
        }

        String path = URLUtil.getURL("/em/console/database/instance/schr/jobs", map);
        path = ParamUtil.appendParams(path, "target,type", request);
        PageForward fwd = new PageForward(path, true);
        setPageForward(pageInfo, fwd);
        return null;
      }
    }
    return pageTitle;
  }

  protected String handlePrev(PageInfo pageInfo)
      throws ServletException, IOException
  {
    // Accepted stop pages are 101, 102, 104, 112, 105, 109 and 106; views in between, such as
    // previews or add pages, are skipped, and the bean header follows the page finally reached.
    String pageTitle = super.handlePrev(pageInfo);
    // Keep stepping back until a wizard step page is reached.

    while (!pageTitle.equals(DBJobParams.pageNames[101]) &&
           !pageTitle.equals(DBJobParams.pageNames[102]) &&
           !pageTitle.equals(DBJobParams.pageNames[104]) &&
           !pageTitle.equals(DBJobParams.pageNames[112]) &&
           !pageTitle.equals(DBJobParams.pageNames[105]) &&
           !pageTitle.equals(DBJobParams.pageNames[109]) &&
           !pageTitle.equals(DBJobParams.pageNames[106]))
      pageTitle = super.handlePrev(pageInfo);
    ((ShrinkAdvBean)getBean(pageInfo)).setPageHeader(pageTitle);

    return pageTitle;
  }

  /**
   * Validates the schedule against the job; on errors they are queued and 109 is returned. On
   * success the selected-objects summary is built from the advisor bean, published and cached, and
   * 106 is returned.
   */
  private int validateDBScheduleInformation(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    Hashtable errors = new Hashtable();
    ShrinkAdvBean defBean = (ShrinkAdvBean)getBean(pageInfo);
    defBean.validateDBScheduleOptions(errors, (Job)getJobBean(pageInfo));

    if (!errors.isEmpty())
    {
      putErrorOnCache(pageInfo, getDBObjectMessage(pageInfo, "EXAMINE_AND_CORRECT"), errors);
      return 109;
    }

    ShrinkAdvSelectedObjectsBean selectedObjectsBean = (ShrinkAdvSelectedObjectsBean)getShrinkAdvSelectedObjectsBean(pageInfo);
    selectedObjectsBean.init(pageInfo, defBean);
    request.setAttribute(S_SELECTED_OBJECTS_BEAN_PARAM, selectedObjectsBean);
    setCachedObject(pageInfo, S_SELECTED_OBJECTS_BEAN_PARAM, selectedObjectsBean);

    return 106;
  }

  /**
   * Returns 105 with errors queued when options fail validation, 109 otherwise.
   */
  private int validateOptions(PageInfo pageInfo)
  {
    Hashtable errors = new Hashtable();
    ShrinkAdvBean bean = (ShrinkAdvBean)getBean(pageInfo);
    bean.validateOptions(errors);

    if (!errors.isEmpty())
    {
      putErrorOnCache(pageInfo, getDBObjectMessage(pageInfo, "EXAMINE_AND_CORRECT"), errors);
      return 105;
    }
    else
    {
      return 109;
    }
  }

  /**
   * Finish from a selection page runs the same checks as onNext for that page, and any failure
   * queues errors and returns that page. From other pages, or once the checks pass, the advisor
   * task and job are submitted through handleDBSubmitSchedule.
   */
  protected String handleFinish(PageInfo pageInfo)
       throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    String otypeName = request.getParameter("otype");
    // A timeout reported by handleCacheMgrTimeout ends the request before any bean is read.
    if (handleCacheMgrTimeout(pageInfo, otypeName))
      return null;

    onSubmitForm(pageInfo);
    int currentPage = getPageNameIndex(pageInfo);
    ResourceBundle bundle = ResourceBundle.getBundle(ShrinkAdvMsg.class.getName(), NLSUtil.getClientLocale(request));
    ShrinkAdvBean bean = (ShrinkAdvBean)getBean(pageInfo);

    if (currentPage == 102)
    {
      ShrinkAdvTablespaceBean sel_ts = (ShrinkAdvTablespaceBean)getShrinkAdvSelectedTablespaceBean(pageInfo);
      if (sel_ts.getLength() == 0)
      {
        putErrorOnCache(pageInfo, bundle.getString("TS_NO_TABLESPACES"));
        return DBJobParams.pageNames[102];
      }
      else
      {
        ShrinkAdvBean defBean = (ShrinkAdvBean)getBean(pageInfo);
        Hashtable errors = new Hashtable();

        defBean.validateOptions(errors);
        if (!errors.isEmpty())
        {
          putErrorOnCache(pageInfo, getDBObjectMessage(pageInfo, "EXAMINE_AND_CORRECT"),
                          errors);
          return DBJobParams.pageNames[102];
        }
        else
        {
          bean.setSelectedTablespace(sel_ts);
          bean.getJobName();
        }
      }
    }

    else if (currentPage == 104)
    {
      ShrinkAdvSchemaObjectsBean sel_ts = (ShrinkAdvSchemaObjectsBean)getShrinkAdvSelectedSchemaObjectsBean(pageInfo);

      if (sel_ts.getLength() == 0)
      {
        putErrorOnCache(pageInfo, bundle.getString("SCHEMA_NO_OBJECTS"));
        return DBJobParams.pageNames[104];
      }
      else
      {
        ShrinkAdvBean defBean = (ShrinkAdvBean)getBean(pageInfo);
        Hashtable errors = new Hashtable();

        defBean.validateOptions(errors);
        if (!errors.isEmpty())
        {
          putErrorOnCache(pageInfo, getDBObjectMessage(pageInfo, "EXAMINE_AND_CORRECT"),
                          errors);
          return DBJobParams.pageNames[104];
        }
        else
        {
          bean.setSelectedSchema(sel_ts);
          bean.getJobName();
        }
      }
    }

    else if (currentPage == 112)
    {
      RelatedSegmentsUI relatedSegmentsUIBean = (RelatedSegmentsUI)getRelatedSegmentsUIBean(pageInfo);
      ArrayList selectedSegs = relatedSegmentsUIBean.getSelectedSegments();

      // if no objects are selected, return to select objects page
      if (selectedSegs.isEmpty())
      {
        putErrorOnCache(pageInfo, bundle.getString("SCHEMA_NO_OBJECTS"));
        return DBJobParams.pageNames[112];
      }
      else
      {
        ShrinkAdvBean defBean = (ShrinkAdvBean)getBean(pageInfo);
        Hashtable errors = new Hashtable();

        defBean.validateOptions(errors);
        if (!errors.isEmpty())
        {
          putErrorOnCache(pageInfo, getDBObjectMessage(pageInfo, "EXAMINE_AND_CORRECT"),
                          errors);
          return DBJobParams.pageNames[112];
        }
        else
        {
          bean.setSelectedRelatedSegments(selectedSegs);
          bean.getJobName();
        }
      }
    }

    return handleDBSubmitSchedule(pageInfo);
  }

  /**
   * Creates the advisor tasks and objects, then commits the analysis job. A failure in either step
   * queues an error and returns the page named in the request. On success a confirmation is queued
   * for the advisor tasks controller and the user is forwarded to its list filtered to Segment
   * Advisor runs.
   */
  protected String handleDBSubmitSchedule(PageInfo pageInfo)
       throws ServletException, IOException
  {
    onSubmitForm(pageInfo);

    HttpServletRequest request = pageInfo.getServletRequest();
    ShrinkAdvBean defBean = (ShrinkAdvBean)getBean(pageInfo);

    String pageTitle = request.getParameter("pageName");
    // A non-null result is an error message to display; null means the tasks were created.
    String msg = defBean.createShrinkAdvisorTasksAndObjects(pageInfo);

    if (msg != null)
    {
      putErrorOnCache(pageInfo, msg);
      return pageTitle;
    }

    Hashtable error = onDBJobSubmit(pageInfo);
    if (error != null && !error.isEmpty())
    {
      putErrorOnCache(pageInfo, error);
      return pageTitle;
    }

    String mode = getMode(pageInfo);
    if (error == null || error.isEmpty())
    {
      Job job = (Job)getJobBean(pageInfo);
      job.getSchemaName();
      String jobName    = job.getJobName();

      if ((jobName == null) || jobName.equals(""))
        ((ShrinkAdvBean)getBean(pageInfo)).getJobName();

      if ("create".equals(mode))
      {
        // The confirmation is set on the request and stored in the cache of the
        // AdvisorTasksController class so the page reached by the redirect can show it;
        // TASK_CONFIRMATION is formatted with the job name as its only argument.
        Hashtable info = new Hashtable();
        Object[] arg = new Object[1];
        info.put("titleText", getDBMessage(pageInfo, "CONFIRMATION"));
        arg[0] = defBean.getJobName();
        info.put("mainText", (new MessageFormat(defBean.getMessage("TASK_CONFIRMATION"))).format(arg));
        request.setAttribute("info", info);
        setCachedObjectWithClassName(pageInfo, "oracle.sysman.db.adm.inst.AdvisorTasksController",
                                     "info", info);

        HashMap map = new HashMap();

        // The list is reloaded at its first page with every run shown and the task name filter
        // empty.
        map.put("dbPageNum", "1");
        map.put("event", "reload");
        map.put("advisoryNameFilter", "Segment Advisor");
        map.put("taskNameFilter", "");
        map.put("advisorRunsFilter", "All");
        String path = null;
        String type = request.getParameter("type");

        // rac_database targets use the RAC advisor tasks path; all other types use the instance
        // path.
        if ((type != null) && type.equals("rac_database"))
          path = URLUtil.getURL("/em/console/rac/racAdvisorTasks", map);
        else
          path = URLUtil.getURL("/em/console/database/instance/advisorTasks", map);

        // sname and oname from the request are carried over only when non-empty.
        String sname = request.getParameter("sname");
        if (sname != null && !sname.equals(""))
          path = appendURLParam(path, "sname", sname);
        String oname = request.getParameter("oname");
        if (oname != null && !oname.equals(""))
          path = appendURLParam(path, "oname", oname);

        path = ParamUtil.appendParams(path, "target,type", request);
        PageForward fwd = new PageForward(path, true);
        setPageForward(pageInfo, fwd);
        return null;
      }
    }
    return pageTitle;
  }

  /**
   * Always returns create, so the create branches in the submit handlers are the ones that run.
   */
  private String getMode(PageInfo pageInfo)
  {
    return "create";
  }

  /**
   * Names the job ADV_ plus the advisor job name inside double quotes, sets its PL/SQL to the
   * generated analysis SQL and commits it. Example: job name T1 gives "ADV_T1" with the quotes
   * part of the name. Returns null on success; an AdminObjectException yields a table with the
   * SQL_ERROR title and the exception message, also set on the request.
   */
  protected Hashtable onDBJobSubmit(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    Hashtable errors = null;

    try
    {
      Job job = (Job)getJobBean(pageInfo);
      ShrinkAdvBean defBean = (ShrinkAdvBean)getBean(pageInfo);
      job.setJobName("\"ADV_" + defBean.getJobName() + "\"");
      job.setPlsql(defBean.generateAnalysisSQL().toString());

      if (job instanceof AdminObject)
      {
        ((AdminObject)job).commit();
      }
    }
    catch (AdminObjectException aoe)
    {
      errors = new Hashtable();
      errors.put("titleText", NLSUtil.getBundle(DBObjectMsg.class.getName(), request).getString("SQL_ERROR"));
      errors.put("mainText", aoe.getMessage());
      request.setAttribute("errors", errors);
    }
    return errors;
  }

  /**
   * Same as onDBJobSubmit for the shrink job: the name is taken from the shrink bean unchanged and
   * the PL/SQL wraps the shrink bean's SQL.
   */
  protected Hashtable onShrinkJobSubmit(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    Hashtable errors = null;

    try
    {
      Job job = (Job)getJobBean(pageInfo);
      ShrinkBean shrinkBean = (ShrinkBean)getShrinkBean(pageInfo);
      job.setJobName(shrinkBean.getJobName());
      job.setPlsql(shrinkBean.generateAnalysisSQL(shrinkBean.getShrinkSQL()));

      if (job instanceof AdminObject)
      {
        ((AdminObject)job).commit();
      }
    }
    catch (AdminObjectException aoe)
    {
      errors = new Hashtable();
      errors.put("titleText", NLSUtil.getBundle(DBObjectMsg.class.getName(), request).getString("SQL_ERROR"));
      errors.put("mainText", aoe.getMessage());
      request.setAttribute("errors", errors);
    }
    return errors;
  }

  /**
   * Chooses the cancel destination by priority: a URL already stored on the bean, a local
   * hdmCancelUrl, the cancelURL cached by a list launch, a local advisoryCentralURL (also setting
   * the advisor-central flag), then for pages other than 101, 117 and 118 a local cancelURL or the
   * base default, and for those three the all recommendations page. The result is stored on the
   * bean, so later calls return it until the bean is reset.
   */
  protected String getCancelURL(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    request.getParameter("event");
    ShrinkAdvBean bean = (ShrinkAdvBean)getBean(pageInfo);

    String dirURL = null;

    String pageTitle = DBJobParams.pageNames[getPageNameIndex(pageInfo)];

    String target = (String)getCachedObject(pageInfo, "target");
    String type   = (String)getCachedObject(pageInfo, "type");

    ShrinkAdvBean defBean = (ShrinkAdvBean)getBean(pageInfo);

    defBean.getSelectedObject();

    if (defBean.getCancelURL() != null)
      dirURL = defBean.getCancelURL();
    else if (isLocalURL(request, request.getParameter("hdmCancelUrl")))
      dirURL = request.getParameter("hdmCancelUrl");

    else if (bean.getSchemaListLaunch())
    {
      dirURL = (String)getCachedObject(pageInfo, "cancelURL");
    }
    else if (bean.getTablepsaceListLaunch())
    {
      dirURL = (String)getCachedObject(pageInfo, "cancelURL");
    }
    else if (isLocalURL(request, request.getParameter("advisoryCentralURL")))
    {
      dirURL = request.getParameter("advisoryCentralURL");
      bean.setLaunchedAdvisorCentral(true);
    }
    else if (!pageTitle.equals(DBJobParams.pageNames[117]) &&
             !pageTitle.equals(DBJobParams.pageNames[118]) &&
             !pageTitle.equals(DBJobParams.pageNames[101]))
    {
      if (isLocalURL(request, request.getParameter("cancelURL")))
        dirURL = request.getParameter("cancelURL");
      else
        dirURL = super.getCancelURL(pageInfo);
    }
    else
    {
      // On pages 101, 117 and 118 cancel leads to the all recommendations view built by
      // getRecommendationPageURL.
      dirURL = getRecommendationPageURL(pageInfo);
    }

    defBean.setCancelURL(dirURL);
    return dirURL;
  }

  /**
   * Returns true if the URL is relative or points to this server over http(s).
   */
  private boolean isLocalURL(HttpServletRequest request, String url)
  {
    if (url == null)
      return false;
    String u = url.trim();
    if (u.startsWith("/"))
      return !u.startsWith("//") && !u.startsWith("/\\");
    try
    {
      URI uri = new URI(u);
      String scheme = uri.getScheme();
      // A reference without a scheme is accepted only when it also has no authority part.
      if (scheme == null)
        return uri.getRawAuthority() == null;
      String host = uri.getHost();
      return (scheme.equalsIgnoreCase("http") || scheme.equalsIgnoreCase("https"))
             && host != null && host.equalsIgnoreCase(request.getServerName());
    }
    catch (URISyntaxException e)
    {
      return false;
    }
  }

  /**
   * Advances through the base handleNext; any exception is swallowed and null returned.
   */
  protected String skipStep(PageInfo pageInfo)
  {
    String nextPage = null;
    try
    {
      nextPage = super.handleNext(pageInfo);
    }
    catch (Exception ex)
    {
    }
    return nextPage;
  }

  /**
   * Cancelling drops every wizard bean and returns null, leaving navigation to the base class.
   */
  protected String onCancel(PageInfo pageInfo)
  {
    resetBean(pageInfo);
    return null;
  }

  /**
   * Maps the page to a help topic: result pages (110, 111, 117, 118), automatic job results (120,
   * 121), the automatic job page (119), and the wizard topic for every other page.
   */
  protected String getHelpTopic(PageInfo pageInfo)
  {
    String helpTopic = null;
    HttpServletRequest request = pageInfo.getServletRequest();
    String pageName = request.getParameter("pageName");

    if (pageName == null)
      pageName = DBJobParams.pageNames[this.getPageNameIndex(pageInfo)];

    if (pageName != null &&
        (pageName.equals(DBJobParams.pageNames[110]) ||
         pageName.equals(DBJobParams.pageNames[111]) ||
         pageName.equals(DBJobParams.pageNames[117]) ||
         pageName.equals(DBJobParams.pageNames[118])))
    {
      helpTopic = "oemdba_consens_segment_advisor_recommendations_page";
    }
    else if (pageName != null &&
        (pageName.equals(DBJobParams.pageNames[120]) ||
         pageName.equals(DBJobParams.pageNames[121])))
    {
      helpTopic = "oemdba_consens_recommendations_from_last_run_segment_advisor_job_page";
    }
    else if (pageName != null &&
        (pageName.equals(DBJobParams.pageNames[119])))
    {
      helpTopic = "oemdba_consens_automatic_segment_advisor_job_page";
    }
    else
    {
      helpTopic = "oemdba_consens_segment_advisor_wizard";
    }

    return helpTopic;
  }

  /**
   * Prepares data associated with the page.
   */
  protected PageForward prepareData(PageInfo pageInfo) throws IOException, ServletException
  {
    // The help topic is registered on the request before the base prepareData runs.
    String helpTopic = getHelpTopic(pageInfo);

    HttpServletRequest request = pageInfo.getServletRequest();

    Help.setHelpTopic(request, helpTopic);

    return super.prepareData(pageInfo);
  }

  /**
   * This method initializes the wizard controller with the selected Target
   * and launch information, and transfers control over to the wizard framework
   * @param pageInfo  PageInfo
   * @param cancelURL URL of the page to go to when 'Cancel' is clicked in the
   *                  wizard framework.
   */
  public PageForward getLaunchShrinkSchema(PageInfo pageInfo, String cancelURL)
  {
    // Prepares a launch from a schema object list: resets all wizard state, marks a schema-list
    // launch and forwards to this controller with event startSchemaList. target, type and
    // cancelURL go into the URL and into the cache; getCancelURL reads the cached cancelURL for
    // list launches.
    PageForward        pageForward;
    String             serverURL     = null;
    HttpServletRequest request       = pageInfo.getServletRequest();
    resetBean(pageInfo);

    resetPageSequence(pageInfo);
    DBJobParams.initPageNames();
    ShrinkAdvBean bean = (ShrinkAdvBean)getBean(pageInfo);
    // The index set here is 108; the startSchemaList event of the forwarded request then moves to
    // 104 through handleLaunchInList.
    setPageNameIndex(pageInfo, 108);
    bean.setSchemaListLaunch(true);
    // The selected-objects bean is created and registered on the advisor bean here, before it is
    // filled, e.g. by setSelectedObjects.
    bean.setSelectedSchema((ShrinkAdvSchemaObjectsBean) getShrinkAdvSelectedSchemaObjectsBean(pageInfo));

    String launchURL = request.getContextPath() + "/console/database/shrinkAdv/shrinkAdv";
    HashMap params = new HashMap(5);

    // Get the target name and type from the request
    String targetName = request.getParameter("target");
    String type   = request.getParameter("type");

    // Store the target name and type in the params and cache
    params.put("target", targetName);
    params.put("type", type);

    // Add the return URL to the params and cache
    params.put("cancelURL", cancelURL);

    params.put("event", "startSchemaList");

    // The map becomes the query of the launch URL through URLUtil.getURL, and the redirect flag of
    // the PageForward is set.
    serverURL = URLUtil.getURL(launchURL, params);
    pageForward = new PageForward(serverURL, true);

    setCachedObject(pageInfo, "target", targetName);
    setCachedObject(pageInfo, "type", type);
    setCachedObject(pageInfo, "cancelURL", cancelURL);

    return pageForward;
  }

  /**
   * Lands on index 104 for a schema-list launch and queues privilege errors without blocking the
   * page.
   */
  private String handleStartInList(PageInfo pageInfo)
  {
    String pageName;
    Hashtable errors = new Hashtable();
    int firstPage = 104;

    pageName = handleLaunchInList(pageInfo, firstPage);

    ShrinkAdvBean bean = (ShrinkAdvBean)getBean(pageInfo);
    // check for minimum privileges
    if (!bean.getHasAdvisorPrivs(errors))
      putErrorOnCache(pageInfo, errors);

    bean.setPageHeader(pageName);

    return pageName;
  }

  /**
   * This method initializes the wizard controller with the selected Target
   * and launch information, and transfers control over to the wizard framework
   * @param pageInfo  PageInfo
   * @param cancelURL URL of the page to go to when 'Cancel' is clicked in the
   *                  wizard framework.
   */
  public PageForward getLaunchShrinkTablespace(PageInfo pageInfo, String cancelURL)
  {
    // Same as getLaunchShrinkSchema for a tablespace list: sets index 107, marks a tablespace-list
    // launch and forwards with startTablespaceList, which onEvent turns into index 102.
    PageForward        pageForward;
    String             serverURL     = null;
    HttpServletRequest request       = pageInfo.getServletRequest();
    resetBean(pageInfo);
    resetPageSequence(pageInfo);
    DBJobParams.initPageNames();
    ShrinkAdvBean bean = (ShrinkAdvBean)getBean(pageInfo);
    setPageNameIndex(pageInfo, 107);
    bean.setTablespaceListLaunch(true);
    bean.setSelectedTablespace((ShrinkAdvTablespaceBean) getShrinkAdvSelectedTablespaceBean(pageInfo));

    String launchURL = request.getContextPath() + "/console/database/shrinkAdv/shrinkAdv";
    HashMap params = new HashMap(5);

    // Get the target name and type from the request
    String targetName = request.getParameter("target");
    String type       = request.getParameter("type");

    // Store the target name and type in the params and cache
    params.put("target", targetName);
    params.put("type", type);

    // Add the return URL to the params and cache
    params.put("cancelURL", cancelURL);

    params.put("event", "startTablespaceList");

    serverURL = URLUtil.getURL(launchURL, params);
    pageForward = new PageForward(serverURL, true);

    setCachedObject(pageInfo, "target", targetName);
    setCachedObject(pageInfo, "type", type);
    setCachedObject(pageInfo, "cancelURL", cancelURL);

    return pageForward;
  }

  /**
   * Returns the advisor bean's privilege check; missing privileges are described in errors.
   */
  public boolean hasAdvisorPrivs(PageInfo pageInfo, Hashtable errors)
  {
    ShrinkAdvBean bean = (ShrinkAdvBean)getBean(pageInfo);
    if (!bean.getHasAdvisorPrivs(errors))
      return false;
    else
      return true;
  }

  /**
   * This method creates an instance of the bean and sets the page title to the
   * given wizard page.
   */
  private String handleLaunchInList(PageInfo pageInfo, int firstWizardPageTitle)
  {
    // Sets the page index and header for the given wizard page. On any exception a launch error is
    // queued, the exception is logged and null is returned, so no page title is chosen.
    String pageTitle = null;

    try
    {
      ShrinkAdvBean bean = (ShrinkAdvBean)getBean(pageInfo);

      onSubmitForm(pageInfo);
      setPageNameIndex(pageInfo, firstWizardPageTitle);
      pageTitle = DBJobParams.pageNames[firstWizardPageTitle];
      bean.setPageHeader(pageTitle);
    }
    catch (Exception e)
    {
      HttpServletRequest request = pageInfo.getServletRequest();
      String message = e.getMessage();

      if (message == null)
        message = e.toString();

      ResourceBundle.getBundle(ShrinkAdvMsg.class.getName(), NLSUtil.getClientLocale(request));

      Object args[] = new Object[1];
      args[0] = message;

      MessageFormat formatter = new MessageFormat("CANT_LAUNCH");
      putErrorOnCache(pageInfo, formatter.format(args));
      logException(e);
    }

    return pageTitle;
  }

  /**
   * Fills the selected tablespaces bean from the given tablespace names.
   */
  public void setSelectedTablespace(PageInfo pageInfo, ArrayList tablespaceName)
  {
    // Fills the selected tablespaces from a list of names by building a quoted, comma-separated
    // list. Single quotes are doubled: names USERS and O'X give ('USERS', 'O''X'). An empty list
    // leaves the bean unchanged, and a null entry is written as the text null inside quotes.
    NLSUtil.getClientLocale(pageInfo.getServletRequest());
    getBean(pageInfo);
    ShrinkAdvTablespaceBean sel_ts = (ShrinkAdvTablespaceBean)getShrinkAdvSelectedTablespaceBean(pageInfo);
    int noRows = tablespaceName.size();

    if (noRows == 0)
      return;

    // need to construct a string with the names to pass the function for processing
    StringBuffer arrayText = new StringBuffer();
    arrayText.append("(");

    for (int i = 0; i < noRows; i++)
    {
      String name = (String)tablespaceName.get(i);
      if (name != null)
        name = name.replace("'", "''");
      if (i != 0)
        arrayText.append(", ");
      arrayText.append("'");
      arrayText.append(name);
      arrayText.append("'");
    }
    arrayText.append(")");

    sel_ts.initFromListNames(pageInfo, arrayText.toString());
  }

  /**
   * Fills the selected schema objects bean from the given database objects.
   */
  public void setSelectedObjects(PageInfo pageInfo, ArrayList selectedObjects)
  {
    // Appends one row per DBObject to the selected objects bean: column 0 holds the dotted name,
    // column 1 the localised segment type label and column 2 the tablespace.
    Locale locale = NLSUtil.getClientLocale(pageInfo.getServletRequest());
    getBean(pageInfo);
    ShrinkAdvSchemaObjectsBean sel_ts = (ShrinkAdvSchemaObjectsBean)getShrinkAdvSelectedSchemaObjectsBean(pageInfo);
    int noRows = selectedObjects.size();
    sel_ts.addRows(noRows);

    HashMap types = DBObjUtils.getObjectTypeStrs(locale);

    for (int i = 0; i < noRows; i++)
    {
      StringBuffer objectName;
      DBObject oneObject = (DBObject)selectedObjects.get(i);
      // Names are owner-qualified: a LOB segment gives owner.segment plus .lobPart when set, a
      // partition gives owner.object.partition, e.g. APP.SALES.P1, and anything else owner.object.
      // A segment type absent from the map stores null in column 1.
      objectName = new StringBuffer(oneObject.m_owner);

      if (oneObject.m_lobCol != null)
      {
        objectName.append(".").append(oneObject.m_seg);
        if (oneObject.m_lobPart != null)
          objectName.append(".").append(oneObject.m_lobPart);
      }
      else if (oneObject.m_partition != null)
      {
        objectName.append(".").append(oneObject.m_object);
        objectName.append(".").append(oneObject.m_partition);
      }
      else
        objectName.append(".").append(oneObject.m_object);

      sel_ts.setDataAt(i, 0, objectName.toString());
      sel_ts.setDataAt(i, 1, types.get(oneObject.m_segmentType));
      sel_ts.setDataAt(i, 2, oneObject.m_tablespace);
    }
  }

}
