/*
 * Runs a multi-page backup wizard as a servlet controller. It caches one BackupBean, its schedule
 * bean and two data sources (tablespaces, datafiles) per PageInfo, and hands named request events
 * to handler methods. It moves between pages by integer indexes into DBJobParams.pageNames and
 * validates the current page before moving forward. It ends by submitting the backup job through
 * the bean. getBean creates the shared bean on first use, and many other methods reach it through
 * that method. Most event handlers call onSubmitForm first, so the posted form values reach the
 * bean before the handler reads them.
 */
package oracle.sysman.db.util.rec;

import java.beans.IntrospectionException;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.util.DBJobController;
import oracle.sysman.db.util.DBJobObjectLinkFactory;
import oracle.sysman.db.util.DBJobParams;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.creds.DBHostCredsBean;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.sch.ScheduleBean;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.util.rec.BackupConfig;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

/**
 * BackupController is the controller class that manages the various views and actions
 * for the Database Backup Wizard.
 *
 * @see oracle.sysman.db.util.rec.BackupBean
 */
public class BackupController extends DBJobController
{

  /**
   * Logger
   */
  private static final Category m_logger = Category.getInstance( "em.jobs");



  /**
   * Returns the default page of a wizard.
   */
  protected String getDefaultPage(PageInfo pageInfo)
  {
    // Uses the page index stored for this wizard, so the default page is whichever page was last
    // recorded, not a fixed first page.
    int pageNameIndex = getPageNameIndex(pageInfo);

    return DBJobParams.pageNames[pageNameIndex];
  }

  /**
   * Returns the managed bean associated with a wizard. The bean should
   * be created if it doesn't exist.
   */
  protected Object getBean(PageInfo pageInfo)
  {
    // Lazily creates and caches the wizard's bean; later calls reuse the cached "defaultBean"
    // entry, which is also the key setRequestAttributes publishes.
    Object dbJobBean = getCachedObject(pageInfo, "defaultBean");
    if(dbJobBean == null)
    {
      // Embedded-console mode and superclass initialization are applied before the bean is cached,
      // so later callers never see a half-configured bean.
      BackupBean backupBean = new BackupBean(pageInfo);
      backupBean.setEmbeddedDBConsoleMode(EMServletUtil.isEmbeddedDBConsoleMode( pageInfo.getServletContext()));
      super.initializeBean(backupBean, pageInfo);
      dbJobBean = backupBean;
      setBean(pageInfo, dbJobBean);
      // With no repository connection, checkBackupJobs is skipped, so the backup-jobs warning in
      // handleStart depends only on the bean's own default for that flag.
      EMConnection rc = getRepositoryConnection(pageInfo);
      if (rc != null)
      {
          backupBean.checkBackupJobs(rc);
      }
      // The "osb_enabled" configuration property is read once, when the bean is created, and is
      // not refreshed on later requests.
      backupBean.setOsb(ConfigManager.getInstance(pageInfo.getServletContext()).getProperty("osb_enabled"));
    }
    // This check runs on every call, not only when the bean is created, so a missing schedule-bean
    // entry is re-cached from the existing bean's schedule bean.
    Object scheduleBean = getScheduleBean(pageInfo);
    if (scheduleBean == null)
    {
      scheduleBean = ((BackupBean) dbJobBean).getJobScheduleBean();
      setCachedObject(pageInfo, getScheduleBeanName(), scheduleBean);
    }
    return dbJobBean;
  }

  /**
   * Cache key for the schedule bean; getBean and resetBean both use it, so those two methods stay
   * in step when this value changes.
   */
  protected String getScheduleBeanName()
  {
    return "BackupscheduleBean";
  }

  /**
   * Returns the <code>DBHostCredsBean</code> used to query the
   * credentials.
   */
  private Object getDBHostCredsBean(PageInfo pageInfo)
  {
    // Goes through getBean, so asking for credentials also creates the wizard bean if it is not
    // cached yet.
    BackupBean backupBean = (BackupBean) getBean(pageInfo);

    return backupBean.getDBHostCredsBean(pageInfo);
  }


  /**
   * Returns the cached tablespaces data source, or takes it from the bean on first use. It then
   * writes it to both the request and the cache on every call, so the JSP always finds it under
   * the same name.
   */
  protected Object getTablespacesDataSourceBean(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    Object tsBean = getCachedObject(pageInfo, "tablespacesDataSourceBean");
    // Casting before the null test is harmless because a null reference casts without error.
    TablespacesDS tsDS = (TablespacesDS) tsBean;
    if ( tsBean == null )
    {
      BackupBean backupBean = (BackupBean) getBean(pageInfo);
      tsDS = backupBean.getTablespacesDataSource();
    }

    request.setAttribute("tablespacesDataSourceBean", tsDS);
    setCachedObject(pageInfo, "tablespacesDataSourceBean", tsDS);

    return tsDS;
  }

  /**
   * Same cache-then-bean lookup as the tablespaces variant, but for datafiles; every call also
   * republishes the object as a request attribute.
   */
  protected Object getDatafilesDataSourceBean(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    Object dfBean = getCachedObject(pageInfo, "datafilesDataSourceBean");
    DatafilesDS dfDS = (DatafilesDS) dfBean;
    if ( dfBean == null )
    {
      BackupBean backupBean = (BackupBean) getBean(pageInfo);
      dfDS = backupBean.getDatafilesDataSource();
    }

    request.setAttribute("datafilesDataSourceBean", dfDS);
    setCachedObject(pageInfo, "datafilesDataSourceBean", dfDS);

    return dfDS;
  }

  /**
   * Returns the object used in the TableNav's source attribute
   * by reflection.
   */
  protected Object getSourceObject(PageInfo pageInfo, String source)
    throws IntrospectionException, InvocationTargetException, IllegalAccessException
  {
    // Only page 2 (tablespaces) and page 3 (datafiles) have a table source. On any other page this
    // returns null, and handleGoto treats that as "no page to show".
    int pageNameIndex = getPageNameIndex(pageInfo);
    Object o = null;

    if ( pageNameIndex == 2 )
      o = getTablespacesDataSourceBean(pageInfo);
    else if ( pageNameIndex == 3 )
      o = getDatafilesDataSourceBean(pageInfo);

    if ( o == null )
      return null;

    // Reads the bean property whose name is the request's "source" value, so the name must match a
    // readable property of the data source object.
    return BeanUtils.readBeanProperty(o, source);
  }

  protected void setRequestAttributes(PageInfo pageInfo)
  {
	    // Publishes three message bundles, the wizard bean, the schedule bean and page-specific
	    // objects as request attributes for the JSP.
	    super.setRequestAttributes(pageInfo);
	    HttpServletRequest request = pageInfo.getServletRequest();
	    // Each bundle's Class is loaded once and kept in a static field. Later requests only read
	    // the name from that field.
	    request.setAttribute(
	        "backupBundle",
	        new BundleDataObject(
	            NLSUtil.getBundle((backupMsgClass == null ?
	                backupMsgClass = loadClass("oracle.sysman.db.rsc.rec.BackupMsg") :
	                  backupMsgClass).getName(), request)));
	    request.setAttribute(
	        "commonBundle",
	        new BundleDataObject(
	            NLSUtil.getBundle((commonMsgClass == null ?
	                commonMsgClass = loadClass("oracle.sysman.db.rsc.rec.CommonMsg") :
	                  commonMsgClass).getName(), request)));
	    request.setAttribute(
	        "scheduleBundle",
	        new BundleDataObject(
	            NLSUtil.getBundle((sdkUiMsgClass == null ?
	                sdkUiMsgClass = loadClass("oracle.sysman.emSDK.eml.SDKUIMsg") :
	                  sdkUiMsgClass).getName(), request)));

	    // Read straight from the cache, so this attribute is null if getBean has not yet run for
	    // this wizard.
	    Object dbJobBean = getCachedObject(pageInfo, "defaultBean");
	    request.setAttribute("defaultBean", dbJobBean);
	    // The schedule bean is switched to the client's locale and to locale date formatting
	    // before the page renders its dates.
	    ScheduleBean scheduleBean = (ScheduleBean) getScheduleBean(pageInfo);
	    if(scheduleBean != null)
	    {
	    	scheduleBean.setUseLocaleDateFormat(true);
	    	scheduleBean.setLocale(NLSUtil.getClientLocale(request));
	    }
	    request.setAttribute("scheduleBean", scheduleBean);

	    // Page 0 also needs the credentials bean. Pages 2 and 3 call their getters only for the
	    // side effect of setting their request attribute.
	    int pageNameIndex = getPageNameIndex(pageInfo);
	    if(pageNameIndex == 0)
	      request.setAttribute("credsBean", getDBHostCredsBean(pageInfo));
	    else if ( pageNameIndex == 2 )
	    {
	      getTablespacesDataSourceBean(pageInfo);
	    }
	    else if ( pageNameIndex == 3 )
	    {
	      getDatafilesDataSourceBean(pageInfo);
	    }
  }
  /**
   * Resets the managed bean associated with a wizard. The bean
   * object should be removed from the pageInfo's cache.
   */
  protected void resetBean(PageInfo pageInfo)
  {
    // Besides the superclass reset, drops the config, data-source and schedule entries so the next
    // access rebuilds them from a fresh bean.
    super.resetBean(pageInfo);
    removeCachedObject(pageInfo, "configBean");
    removeCachedObject(pageInfo, "tablespacesDataSourceBean");
    removeCachedObject(pageInfo, "datafilesDataSourceBean");
    removeCachedObject(pageInfo, getScheduleBeanName());
  }

  /**
   * Handles the start event of a wizard. One scenario is to initialize
   * a bean. The method should return the name of the first JSP page
   * of a wizard.
   */
  protected String handleStart(PageInfo pageInfo)
    throws ServletException, IOException
  {
    // The page-name table is re-initialised before any index is turned into a page name.
    super.handleStart(pageInfo);
    DBJobParams.initPageNames();
    int pageNameIndex = 0;
    HttpServletRequest request = pageInfo.getServletRequest();
    Help.setHelpTopic(request, "oembkup_cs_backup_wizard_strategy_page");

    BackupBean backupBean = (BackupBean) getBean(pageInfo);
    // info maps localized labels to values, and infoUrls maps the same labels to links, so the
    // page can pair each warning with its link. "titleText" has no link, which makes
    // infoUrls.isEmpty() the test for "no warnings".
    Hashtable info = new Hashtable();
    Hashtable infoUrls = new Hashtable();

    ResourceBundle commonMsgBundle = getCommonMsgBundle(pageInfo);

    int numWarnings = 0;
    info.put("titleText", commonMsgBundle.getString("CURRENT_DB_INFO"));

    // The corrupted-datafile count is consulted only for 9.2 or later databases; older versions
    // never show this warning.
    if ( backupBean.isDB92orHigher() )
    {
      int numDFCorrupted = backupBean.getNumDFCorrupted();
      if( numDFCorrupted > 0 )
      {
        // Counts are stored as strings; for example, 3 corrupted datafiles become the entry "3"
        // under the NUM_DF_CORRUPTED label.
        info.put(commonMsgBundle.getString( "NUM_DF_CORRUPTED" ), numDFCorrupted+"" );
        infoUrls.put(commonMsgBundle.getString("NUM_DF_CORRUPTED"), getBackupURLWithLabel(pageInfo, commonMsgBundle.getString("NUM_DF_CORRUPTED")) );
        numWarnings++;
      }
    }

    if ( backupBean.getOngoingBackups() )
    {
      info.put(commonMsgBundle.getString( "ONGOING_BACKUPS" ), commonMsgBundle.getString( "ONGOING_BACKUP_WARNING" ));
      infoUrls.put(commonMsgBundle.getString("ONGOING_BACKUPS"), getBackupURLWithLabel(pageInfo, commonMsgBundle.getString("ONGOING_BACKUPS")) );
      numWarnings++;
    }

    // Existing backup jobs link to the filtered jobs table rather than to an anchor in this
    // wizard.
    if (backupBean.getBackupJobs()) {
        info
                .put(commonMsgBundle.getString("BACKUP_JOBS_TITLE"),
                        commonMsgBundle.getString("BACKUP_JOBS_INFO"));
        infoUrls.put(commonMsgBundle.getString("BACKUP_JOBS_TITLE"),
                getJobsTableURL(pageInfo));
        numWarnings++;
    }

    int numOfflineTS = backupBean.getNumOfflineTS();
    if ( numOfflineTS > 0 )
    {
      info.put(commonMsgBundle.getString( "OFFLINE_TS" ), numOfflineTS+"" );
      infoUrls.put(commonMsgBundle.getString("OFFLINE_TS"), getBackupURLWithLabel(pageInfo, commonMsgBundle.getString("OFFLINE_TS")) );
      numWarnings++;
    }
    int numDFNeedRecovery = backupBean.getNumDFNeedRecovery();
    if ( numDFNeedRecovery > 0 )
    {
      info.put(commonMsgBundle.getString("NUM_DF_NEED_RECOVERY"), numDFNeedRecovery+"");
      infoUrls.put(commonMsgBundle.getString("NUM_DF_NEED_RECOVERY"), getBackupURLWithLabel(pageInfo, commonMsgBundle.getString("NUM_DF_NEED_RECOVERY")) );
      numWarnings++;
    }
    // Any status string other than exactly "OPEN" becomes a warning showing that status.
    String databaseStatus = backupBean.getDbStatus();
    if(!databaseStatus.equals("OPEN")) {
      info.put(commonMsgBundle.getString("DB_STATUS"), databaseStatus);
      infoUrls.put(commonMsgBundle.getString("DB_STATUS"), getBackupURLWithLabel(pageInfo, commonMsgBundle.getString("DB_STATUS")) );
      numWarnings++;
    }
    // Warnings are published only when at least one exists. Example: 2 offline tablespaces and a
    // database not open give info three entries (title plus two) and infoUrls two.
    if( infoUrls.isEmpty() == false )
    {
      request.setAttribute("info", info);
      request.setAttribute("infoUrls", infoUrls);

    }

    // A fresh start always records index 0, the strategy page.
    setPageNameIndex(pageInfo, pageNameIndex);

    return DBJobParams.pageNames[pageNameIndex];
  }

  /**
   * Handles the Back button of a common page.
   */
  protected String handlePrev(PageInfo pageInfo)
    throws ServletException, IOException
  {
    // From the review page (index 10) with an edited script, Back is refused and the review page
    // is shown again with an error. Otherwise the superclass handles Back.
    int pageNameIndex = getPageNameIndex(pageInfo);
    if ( pageNameIndex == 10 )
    {
      BackupBean backupBean = (BackupBean) getBean(pageInfo);
      if ( backupBean.getModified() )
      {
        HttpServletRequest request = pageInfo.getServletRequest();

        Hashtable errors = new Hashtable();
        // These error texts are literal strings rather than bundle lookups.
        errors.put("titleText", "Unable to go back to the previous page." );
        errors.put("mainText", "You can not go back the previous wizard page " +
            "because you have modified the RMAN script." );
        request.setAttribute("errors", errors);
        return DBJobParams.pageNames[pageNameIndex];
      }
    }

    return super.handlePrev(pageInfo);
  }
  /**
   * Handles the sorting event on a table.
   */
  protected String handleSort(PageInfo pageInfo)
    throws ServletException, IOException
  {
    // The superclass result stands unless the sort came from an available-items list. Then the
    // matching list page (12 for tablespaces, 13 for datafiles) is shown again.
    String pageName = super.handleSort(pageInfo);

    HttpServletRequest request = pageInfo.getServletRequest();
    if(request.getParameter("pageSource") != null) {
      String pageSource = request.getParameter("pageSource");
      if(pageSource.equals("availableTS"))
        pageName =  DBJobParams.pageNames[12];
      else if(pageSource.equals("availableDF"))
        pageName =  DBJobParams.pageNames[13];
    }
    return pageName;
  }

  /**
   * Handles the browse event on a table.
   */
  protected String handleGoto(PageInfo pageInfo)
    throws ServletException, IOException
  {
    // Handles paging requests whose "source" is anything but "tableNav"; "tableNav" and missing
    // sources go to the superclass.
    HttpServletRequest request = pageInfo.getServletRequest();
    String source = request.getParameter("source");

    if ( source != null && ! source.equals("tableNav") )
    {
      // Form values are saved first so paging does not lose edits on the current page.
      onSubmitForm(pageInfo);
      Object sourceObject = null;
      try
      {
        // Reflection failures are printed and rethrown as ServletException carrying only the
        // exception text.
        sourceObject = getSourceObject(pageInfo, source);
      }
      catch ( Exception e )
      {
        e.printStackTrace();
        throw new ServletException(e.toString());
      }

      if ( sourceObject == null )
        return null;

      // The goto value is 1-based and is stored 0-based: "11" sets the first visible row to index
      // 10. An empty or missing value leaves the scroll position unchanged.
      String gotoValue = request.getParameter("value");
      if(request.getParameter("pageSource") != null) {
        String pageSource = request.getParameter("pageSource");
        if ( pageSource.equals( "availableTS" ) )
        {
          TablespacesUI uiBean = (TablespacesUI) sourceObject;

          if ( gotoValue != null &&
              ! gotoValue.equals("") )
          {
            // parseInt throws NumberFormatException for a value that is not a number.
            uiBean.setIndexOfFirstVisibleRow( Integer.parseInt(gotoValue) - 1 );
          }
          return DBJobParams.pageNames[12];
        }
        else if ( pageSource.equals( "availableDF") )
        {
          DatafilesUI uiBean = (DatafilesUI) sourceObject;

          if ( gotoValue != null &&
              ! gotoValue.equals("") )
          {
            uiBean.setIndexOfFirstVisibleRow( Integer.parseInt(gotoValue) - 1 );
          }
          return DBJobParams.pageNames[13];
        }
      }
    }

    // Also reached when pageSource is missing or names neither available list.
    return super.handleGoto(pageInfo);
  }

  /**
   * Returns the URL for the next page.
   */
  protected int onNext(PageInfo pageInfo, int pageNameIndex)
    throws ServletException, IOException
  {
    // A failed validation returns the same index, so the wizard stays on the page with the errors
    // validatePage set.
    if ( ! validatePage(pageInfo, pageNameIndex) )
      return pageNameIndex;

    HttpServletRequest request = pageInfo.getServletRequest();
    // Suggested path: 9 → 16 → 17 → 18. Custom path: 2 or 3 → 5, 4 → 5 (or 7), 5 → 7, 7 → 8. Every
    // other index, including 8 and 18, goes to review 10.
    if ( pageNameIndex == 9 )
    { // backup destination

      Help.setHelpTopic(request, "oembkup_cs_backup_wizard_suggested_setup_page");
      pageNameIndex = 16;
    }
    else if ( pageNameIndex == 16 )
    { // backup settings
      Help.setHelpTopic(request, "oembkup_cs_backup_wizard_suggested_schedule_page");
      pageNameIndex = 17;
    }
    else if ( pageNameIndex == 17 )
    { // backup schedule
      Help.setHelpTopic(request, "oembkup_cs_backup_wizard_suggested_review_page");
      pageNameIndex = 18;
    }

    else if ( pageNameIndex == 2 )
    { // tablespaces
      Help.setHelpTopic(request, "oembkup_cs_backup_wizard_options_page");
      pageNameIndex = 5;
    }
    else if ( pageNameIndex == 3 )
    { // datafiles
      Help.setHelpTopic(request, "oembkup_cs_backup_wizard_options_page");
      pageNameIndex = 5;
    }
    else if ( pageNameIndex == 4 )
    { // archivelogs
      BackupBean backupBean = (BackupBean) getBean(pageInfo);
      // The options page is offered after archived-log selection only for 10g or later; older
      // databases skip straight to settings (7).
      if ( backupBean.isDB10orHigher() )
      {
        Help.setHelpTopic(request, "oembkup_cs_backup_wizard_options_page");
        pageNameIndex = 5;
      }
      else
      {
        Help.setHelpTopic(request, "oembkup_cs_backup_wizard_settings_page");
        pageNameIndex = 7;
      }
    }
    else if ( pageNameIndex == 5 )
    { // configuration options
      Help.setHelpTopic(request, "oembkup_cs_backup_wizard_settings_page");
      pageNameIndex = 7;
    }
    else if ( pageNameIndex == 7 )
    { // configuration settings
      Help.setHelpTopic(request, "oembkup_cs_backup_wizard_schedule_page");
      pageNameIndex = 8;
    }
    else
    { // schedule

      // check if offline backup was requested,
      // if so, display a warning message
      BackupBean backupBean = (BackupBean) getBean(pageInfo);
      // Before review, an offline backup adds a warnings table so the user sees the offline notice
      // on the review page.
      boolean offlineBackup = backupBean.getOfflineBackup();
      if ( offlineBackup )
      {
        ResourceBundle commonMsgBundle =
          getCommonMsgBundle(pageInfo);
        ResourceBundle msgBundle = getMsgBundle( pageInfo );

        Hashtable warnings = new Hashtable();
        warnings.put("titleText", commonMsgBundle.getString("WARNING") );
        warnings.put(msgBundle.getString("OFFLINE"),
            msgBundle.getString("OFFLINE_INTRO") );
        request.setAttribute("warnings", warnings);
      }

      Help.setHelpTopic(request, "oembkup_cs_backup_wizard_review_page");
      pageNameIndex = 10;
    }

    return pageNameIndex;
  }

  /**
   * Handles the showScript event.
   */
  protected String onShowScript(PageInfo pageInfo)
    throws ServletException, IOException
  {
    // The script page (11) is reached without validation and without changing the stored page
    // index.
    onSubmitForm(pageInfo);
    Help.setHelpTopic(pageInfo.getServletRequest(), "oembkup_cs_backup_wizard_rman_script_page");

    int pageNameIndex = 11;
    return DBJobParams.pageNames[pageNameIndex];
  }

  /**
   * Handles the viewConfig event.
   */
  protected String onViewConfig(PageInfo pageInfo)
    throws ServletException, IOException
  {
    // Opens the configuration pages read-only with override off. Returning null tells the caller a
    // forward has already been set.
    onSubmitForm(pageInfo);
    BackupBean backupBean = (BackupBean) getBean(pageInfo);

    backupBean.setConfigReadOnly(true);
     backupBean.setOverrideConfig( false );

    setConfigPageForward(pageInfo);
    return null;
  }

  /**
   * Handles the overrideConfig event.
   */
  protected String onOverrideConfig(PageInfo pageInfo)
    throws ServletException, IOException
  {
    // The reverse of onViewConfig: the configuration is editable and marked as an override of the
    // current settings.
    onSubmitForm(pageInfo);
    BackupBean backupBean = (BackupBean) getBean(pageInfo);

    backupBean.setOverrideConfig( true );
    backupBean.setConfigReadOnly(false);

    setConfigPageForward(pageInfo);
    return null;
  }

  private void setConfigPageForward(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    // Builds the config wizard URL with the current "target" and "type" parameters. The fixed
    // suffix starts that wizard with its load event on page 0.
    String targetName = request.getContextPath() +
    "/console/database/rec/config";
    targetName = ParamUtil.appendParams(targetName,
      "target,type", request);

    String targetPath = targetName + "&event=doLoad&pageNum=0";
    setPageForward(pageInfo, new PageForward(targetPath, true));
  }

  protected String onSubmitJob(PageInfo pageInfo)
    throws ServletException, IOException
  {
    // Form errors keep the user on the page named in the "pageName" request parameter.
    Hashtable errors = onSubmitForm(pageInfo);
    HttpServletRequest request = pageInfo.getServletRequest();
    String pageName = request.getParameter("pageName");
    if ( errors != null && ! errors.isEmpty() )
    {
      request.setAttribute("errors", errors);
      return pageName;
    }

    BackupBean backupBean = (BackupBean) getBean(pageInfo);
    // The bean needs the repository connection before submitJob runs.
    backupBean.setRepositoryConnection( getRepositoryConnection(pageInfo) );

    Exception submitError =  null;
    // Any exception from submission is captured rather than thrown, so failure still renders a
    // page: 20 with the exception message, or 19 on success.
    try
    {
      backupBean.submitJob();
    }
    catch ( Exception e )
    {
      submitError = e;
    }

    Hashtable info = new Hashtable();
    ResourceBundle commonMsgBundle =
      getCommonMsgBundle(pageInfo);

    if ( submitError != null )
    {
      info.put("titleText", commonMsgBundle.getString("JOB_FAILURE") );
      info.put("mainText", submitError.getMessage());
      request.setAttribute("errors", info);
      pageName = DBJobParams.pageNames[20];
    }
    else
    {
      info.put("titleText", commonMsgBundle.getString("JOB_SUCCESS") );
      info.put("mainText", "" );
      request.setAttribute("info", info);

      String viewJobMessage =
        getMsgBundle(pageInfo).getString("VIEW_JOB");

    // In embedded console mode an offline backup uses a different view-job message from the common
    // bundle.
    if (EMServletUtil.isEmbeddedDBConsoleMode( pageInfo.getServletContext()) && backupBean.getOfflineBackup())
      viewJobMessage = (getCommonMsgBundle(pageInfo)).getString("VIEW_JOB_DBCONTROL");

      request.setAttribute("viewJobMsg", viewJobMessage);

      pageName = DBJobParams.pageNames[19];
    }
    
    return pageName;
  }

  /**
   * Handles the default event requested by the top level
   * Controller servlet.
   */
  protected String onEvent(String event, PageInfo pageInfo)
    throws ServletException, IOException
  {
    // Dispatches on exact, case-sensitive event names. An unrecognised event re-shows the default
    // (current) page.
    pageInfo.getServletRequest();
    if ( event.equals("cancel") )
    {
      return onCancel(pageInfo);
    }

    if ( event.equals("showScript") )
    {
      return onShowScript(pageInfo);
    }

    if (event.equals("submitJob"))
    {
      return onSubmitJob(pageInfo);
    }
    if (event.equals("viewJob"))
    {
      return onViewJob(pageInfo);
    }
    if ( event.equals("viewConfig") )
    {
      return onViewConfig(pageInfo);
    }
    if ( event.equals("overrideConfig") )
    {
      return onOverrideConfig(pageInfo);
    }
    if ( event.equals("switchStrategy") )
    {
      return onSwitchStrategy(pageInfo);
    }
    if ( event.equals("scheduleSuggested") )
    {
      return onScheduleSuggested(pageInfo);
    }
    if ( event.equals("scheduleCustomized") )
    {
      return onScheduleCustomized(pageInfo);
    }
    if ( event.equals("restart") )
    {
      return onRestart(pageInfo);
    }
    if ( event.equals("revertScript") )
    {
      return onRevertScript(pageInfo);
    }
    if ( event.equals("addTablespaces") )
    {
      return onAddTablespaces(pageInfo);
    }
    if ( event.equals("removeTablespaces") )
    {
      return onRemoveTablespaces(pageInfo);
    }
    if ( event.equals("selectTablespaces") )
    {
      return onSelectTablespaces(pageInfo);
    }
    if ( event.equals("addDatafiles") )
    {
      return onAddDatafiles(pageInfo);
    }
    if ( event.equals("removeDatafiles") )
    {
      return onRemoveDatafiles(pageInfo);
    }
    if ( event.equals("selectDatafiles") )
    {
      return onSelectDatafiles(pageInfo);
    }
    if ( event.equals("cancelSelect") )
    {
      return onCancelSelect(pageInfo);
    }

    return getDefaultPage(pageInfo);
  }

  /**
   * Handles the cancel event.
   */
  protected String onCancel(PageInfo pageInfo)
  {
    // Clears the wizard state before forwarding to the cancel URL; null means the forward replaces
    // page rendering.
    resetBean(pageInfo);
    setPageForward(pageInfo, new PageForward(getCancelURL(pageInfo), true));

    return null;
  }

  /**
   * Handles the view job event.
   */
  protected String onViewJob(PageInfo pageInfo)
  {
    // The job summary path is read before resetBean, because the reset discards the cached bean;
    // the local reference still works afterwards.
    BackupBean backupBean = (BackupBean) getBean(pageInfo);

    HttpServletRequest request = pageInfo.getServletRequest();

    setPageForward(pageInfo,
        new PageForward(
            request.getContextPath() + backupBean.getJobSummary(), true));

    resetBean(pageInfo);

    return null;
  }

  /**
   * Handles the switchStrategy event.
   */
  protected String onSwitchStrategy(PageInfo pageInfo)
  {
    // Returns the strategy page without changing the stored page index.
    onSubmitForm(pageInfo);

    HttpServletRequest request = pageInfo.getServletRequest();

    BackupBean backupBean = (BackupBean) getBean(pageInfo);
    backupBean.setBackupStrategy(request.getParameter("backupStrategy"));

    return DBJobParams.pageNames[0];
  }

  /**
   * Handles the scheduleSuggested event.
   */
  protected String onScheduleSuggested(PageInfo pageInfo)
  {
    onSubmitForm(pageInfo);

    BackupBean backupBean = (BackupBean) getBean(pageInfo);
    HttpServletRequest request = pageInfo.getServletRequest();

    // The strategy must be "basic" before validatePage(0) runs, because the recovery-area check
    // applies only to the basic strategy.
    backupBean.setBackupStrategy("basic");

    if ( ! validatePage(pageInfo, 0) )
      return DBJobParams.pageNames[0];

    Help.setHelpTopic(request, "oembkup_cs_backup_wizard_suggested_setup_page");

    // Goes to page 9 (backup destination), the start of the suggested path, and records it as the
    // current page.
    int pageNameIndex = 9;
    setPageNameIndex(pageInfo, pageNameIndex);

    return DBJobParams.pageNames[pageNameIndex];
  }

  /**
   * Handles the scheduleCustomized event.
   */
  protected String onScheduleCustomized(PageInfo pageInfo)
  {
    onSubmitForm(pageInfo);

    BackupBean backupBean = (BackupBean) getBean(pageInfo);
    HttpServletRequest request = pageInfo.getServletRequest();

    // The customized path first validates page 0 under the "advanced" strategy.
    backupBean.setBackupStrategy("advanced");

    if ( ! validatePage(pageInfo, 0) )
      return DBJobParams.pageNames[0];

    Help.setHelpTopic(request, "oembkup_cs_backup_wizard_suggested_setup_page");

    // "both" is not kept here: a customized backup starts with disk as its device.
    if ( backupBean.getDeviceType().equals("both") )
      backupBean.setDeviceType("disk");

    String objectType = backupBean.getObjectType();
    int pageNameIndex = 0;

    // An archived-log-only backup both backs up and deletes the logs; any other object type backs
    // them up but keeps them.
    if ( objectType.equals("archivelogs") )
    {
      backupBean.setBackupAL(true);
      backupBean.setDeleteAL(true);
    }
    else
    {
      backupBean.setBackupAL(true);
      backupBean.setDeleteAL(false);
    }

    // Picks the first custom page by object type. Database or an unknown type → options (5),
    // tablespaces → 2, datafiles → 3, archivelogs → 4. The last three also turn off offline
    // backup, and archivelogs also turns off proxy copy.
    if ( objectType.equals("database") )
    {
      Help.setHelpTopic(request, "oembkup_cs_backup_wizard_options_page");
      pageNameIndex = 5;
    }
    else if ( objectType.equals("tablespaces") )
    {
      Help.setHelpTopic(request, "oembkup_cs_backup_wizard_tablespaces_page");
      // The selected-items list is refreshed before its page is shown.
      populateTablespacesDataSourceBean( pageInfo, true );
      pageNameIndex = 2;
      backupBean.setOfflineBackup(false);
    }
    else if ( objectType.equals("datafiles") )
    {
      populateDatafilesDataSourceBean( pageInfo, true );
      Help.setHelpTopic(request, "oembkup_cs_backup_wizard_datafiles_page");
      pageNameIndex = 3;
      backupBean.setOfflineBackup(false);
    }
    else if ( objectType.equals("archivelogs") )
    {
      Help.setHelpTopic(request, "oembkup_cs_backup_wizard_archivelogs_page");
      pageNameIndex = 4;
      backupBean.setOfflineBackup(false);
      backupBean.setUseProxyCopy(false);
    }
    else
    {
      Help.setHelpTopic(request, "oembkup_cs_backup_wizard_options_page");
      pageNameIndex = 5;
    }
    setPageNameIndex(pageInfo, pageNameIndex);

    return DBJobParams.pageNames[pageNameIndex];
  }

  /**
   * Handles the restart event.
   */
  protected String onRestart(PageInfo pageInfo)
  {
    onSubmitForm(pageInfo);

    // Clears the recorded page sequence and goes back to page 0, keeping the bean and the values
    // saved by onSubmitForm.
    resetPageSequence(pageInfo);

    HttpServletRequest request = pageInfo.getServletRequest();
    Help.setHelpTopic(request, "oembkup_cs_backup_wizard_strategy_page");
    int pageNameIndex = 0;
    setPageNameIndex(pageInfo, pageNameIndex);

    return DBJobParams.pageNames[pageNameIndex];
  }

  /**
   * Handles the revertScript event.
   */
  protected String onRevertScript(PageInfo pageInfo)
  {
    onSubmitForm(pageInfo);

    BackupBean backupBean =
      (BackupBean) getBean(pageInfo);

    // Discards script edits and reloads the review page (10), which also clears the condition that
    // blocks Back in handlePrev.
    backupBean.revertRmanScript();

    int pageNameIndex = 10;
    setPageNameIndex(pageInfo, pageNameIndex);

    return DBJobParams.pageNames[pageNameIndex];
  }

  /**
   * Handles the addTablespaces event.
   */
  protected String onAddTablespaces(PageInfo pageInfo)
  {
    onSubmitForm(pageInfo);

    // Fills the list of tablespaces that can be added and shows page 12. The stored index stays at
    // 2, so onCancelSelect can return to the selection page.
    populateTablespacesDataSourceBean( pageInfo, false );

    HttpServletRequest request = pageInfo.getServletRequest();
    Help.setHelpTopic(request,
                      "oembkup_cs_backup_wizard_available_tablespaces_page");

    return DBJobParams.pageNames[12];
  }

  /**
   * Handles the removeTablespaces event.
   */
  protected String onRemoveTablespaces(PageInfo pageInfo)
  {
    onSubmitForm(pageInfo);

    // Marks the checked rows as not selected, then repopulates the selected list and stays on the
    // current page.
    TablespacesDS tsDS = (TablespacesDS) getTablespacesDataSourceBean(pageInfo);
    tsDS.setSelectedTablespaces(false);
    populateTablespacesDataSourceBean( pageInfo, true );

    int pageNameIndex = getPageNameIndex(pageInfo);

    return DBJobParams.pageNames[pageNameIndex];
  }

  /**
   * Handles the selectTablespaces event.
   */
  protected String onSelectTablespaces(PageInfo pageInfo)
  {
    onSubmitForm(pageInfo);

    TablespacesDS tsDS = (TablespacesDS) getTablespacesDataSourceBean(pageInfo);
    // Marks the checked available rows as selected and repopulates the list. The stored index is
    // still 2, so the user returns to the tablespaces page.
    tsDS.setSelectedTablespaces(true);
    populateTablespacesDataSourceBean( pageInfo, true );

    int pageNameIndex = getPageNameIndex(pageInfo);

    HttpServletRequest request = pageInfo.getServletRequest();
    Help.setHelpTopic(request,
                      "oembkup_cs_backup_wizard_tablespaces_page");

    return DBJobParams.pageNames[pageNameIndex];
  }


  /**
   * Handles the addDatafiles event.
   */
  protected String onAddDatafiles(PageInfo pageInfo)
  {
    onSubmitForm(pageInfo);

    // The datafiles counterpart of onAddTablespaces: page 13 is shown while the stored index stays
    // at 3.
    populateDatafilesDataSourceBean( pageInfo, false );

    HttpServletRequest request = pageInfo.getServletRequest();
    Help.setHelpTopic(request,
                      "oembkup_cs_backup_wizard_available_datafiles_page");

    return DBJobParams.pageNames[13];
  }

  /**
   * Handles the removeDatafiles event.
   */
  protected String onRemoveDatafiles(PageInfo pageInfo)
  {
    onSubmitForm(pageInfo);

    // Deselects checked datafiles and rebuilds the selected list in place.
    DatafilesDS dfDS = (DatafilesDS) getDatafilesDataSourceBean(pageInfo);
    dfDS.setSelectedDatafiles(false);
    populateDatafilesDataSourceBean( pageInfo, true );

    int pageNameIndex = getPageNameIndex(pageInfo);

    return DBJobParams.pageNames[pageNameIndex];
  }

  /**
   * Handles the selectDatafiles event.
   */
  protected String onSelectDatafiles(PageInfo pageInfo)
  {
    onSubmitForm(pageInfo);

    DatafilesDS dfDS = (DatafilesDS) getDatafilesDataSourceBean(pageInfo);
    // Adds checked available datafiles to the selection and returns to the stored page, the
    // datafiles page.
    dfDS.setSelectedDatafiles(true);
    populateDatafilesDataSourceBean( pageInfo, true );

    int pageNameIndex = getPageNameIndex(pageInfo);

    HttpServletRequest request = pageInfo.getServletRequest();
    Help.setHelpTopic(request,
                      "oembkup_cs_backup_wizard_datafiles_page");

    return DBJobParams.pageNames[pageNameIndex];
  }

  /**
   * Handles the cancelSelect event.
   */
  protected String onCancelSelect(PageInfo pageInfo)
  {
    onSubmitForm(pageInfo);

    // Leaving an available-items list rebuilds the tablespace list when the stored index is 2; any
    // other stored index rebuilds the datafile list.
    int pageNameIndex = getPageNameIndex(pageInfo);

    if ( pageNameIndex == 2 )
    {
      populateTablespacesDataSourceBean(pageInfo, true);
    }
    else
    {
      populateDatafilesDataSourceBean(pageInfo, true);
    }

    return DBJobParams.pageNames[pageNameIndex];
  }

  public Link[] getNavigatorPath(PageInfo pageInfo)
  {
    // Breadcrumbs are the target links plus, only on the strategy page, a "Backup Strategy" entry.
    Vector path = new Vector();
    DBJobObjectLinkFactory.addTargetLinks(pageInfo, path);

    HttpServletRequest request = pageInfo.getServletRequest();

    ResourceBundle msgBundle = getMsgBundle( pageInfo );
    ResourceBundle commonMsgBundle =
      getCommonMsgBundle(pageInfo);

    BackupBean backupBean =
      (BackupBean) getBean(pageInfo);

      Link link;
    if( pageInfo.getFileName().equals(DBJobParams.pageNames[0]) )
    {
      link = new Link();
      link.setText(msgBundle.getString("BACKUP_STRATEGY"));
      path.addElement(link);
    }

    Link links[] = new Link[ path.size() ];
    path.copyInto(links);

    return links;
  }

  private ResourceBundle getMsgBundle(PageInfo pageInfo)
  {
    // Each call goes through getBean, so the bundle lookups also create the wizard bean when it is
    // missing.
    return ((BackupBean) getBean(pageInfo)).getMsgBundle();
  }


  private ResourceBundle getCommonMsgBundle(PageInfo pageInfo)
  {
    return ((BackupBean) getBean(pageInfo)).getCommonMsgBundle();
  }


  protected String getPageHeader(PageInfo pageInfo)
  {
    ResourceBundle msgBundle = getMsgBundle( pageInfo );
    ResourceBundle commonMsgBundle =
      getCommonMsgBundle(pageInfo);

    BackupBean backupBean =
      (BackupBean) getBean(pageInfo);

    String fileName = pageInfo.getFileName();
    // Pages with no match below, such as the script page 11 or the result pages 19 and 20, keep
    // the generic wizard title.
    String pageHeader = msgBundle.getString("BACKUP_WIZARD");

    if( fileName.equals(DBJobParams.pageNames[0]))
      pageHeader = msgBundle.getString("BACKUP_STRATEGY");
    else if( fileName.equals(DBJobParams.pageNames[9]))
      pageHeader = msgBundle.getString("BACKUP_DESTINATION");
    else if( fileName.equals(DBJobParams.pageNames[16]))
      pageHeader = msgBundle.getString("BACKUP_SETUP");
    else if( fileName.equals(DBJobParams.pageNames[17]) ||
        fileName.equals(DBJobParams.pageNames[8]) )
      pageHeader = msgBundle.getString("BACKUP_SCHEDULE");
    else if( fileName.equals(DBJobParams.pageNames[18]) ||
        fileName.equals(DBJobParams.pageNames[10]) )
      pageHeader = msgBundle.getString("BACKUP_REVIEW");
    else if( fileName.equals(DBJobParams.pageNames[5]) )
      pageHeader = msgBundle.getString("BACKUP_OPTIONS");
    else if( fileName.equals(DBJobParams.pageNames[2]) )
      pageHeader = msgBundle.getString("BACKUP_TABLESPACES");
    else if( fileName.equals(DBJobParams.pageNames[12]) )
      pageHeader = msgBundle.getString("BACKUP_AVAILABLE_TS");
    else if( fileName.equals(DBJobParams.pageNames[3]) )
      pageHeader = msgBundle.getString("BACKUP_DATAFILES");
    else if( fileName.equals(DBJobParams.pageNames[13]) )
      pageHeader = msgBundle.getString("BACKUP_AVAILABLE_DF");
    else if( fileName.equals(DBJobParams.pageNames[4]) )
      pageHeader = msgBundle.getString("BACKUP_ARCHIVELOGS");
    else if( fileName.equals(DBJobParams.pageNames[7]) )
      pageHeader = msgBundle.getString("BACKUP_SETTINGS");

    return pageHeader;
  }

  /**
   * Processes the checkbox respresented by a list of individual values.
   */
  protected void setCheckBoxes(PageInfo pageInfo, int pageNameIndex)
  {
    // Unchecked HTML checkboxes send no parameter at all, so each flag is set from whether the
    // parameter exists: absent means false.
    HttpServletRequest request = pageInfo.getServletRequest();
    BackupBean backupBean =
      (BackupBean) getBean(pageInfo);

    if(pageNameIndex == 0) {
      DBHostCredsBean dbCredsBean =
        (DBHostCredsBean) getDBHostCredsBean(pageInfo);

      // Credential fields are copied from the request onto the credentials bean by property name.
      if ( dbCredsBean != null )
        BeanUtils.setPropertiesFromRequest(dbCredsBean, request,
          new Hashtable());
    }
    else if ( pageNameIndex == 2 )
    { // tablespaces

      TablespacesDS tsDS = (TablespacesDS) getTablespacesDataSourceBean(pageInfo);
      // Updates which rows of the named table were checked, for the remove and select handlers to
      // act on.
      tsDS.setSelectedRows(request, "tablespacesUI");
    }
    else if ( pageNameIndex == 3 )
    { // datafiles
      DatafilesDS dfDS = (DatafilesDS) getDatafilesDataSourceBean(pageInfo);
      dfDS.setSelectedRows(request, "datafilesUI");
    }
    else if ( pageNameIndex == 16 )
    { // backup settings
      // Writes the description back to itself; nothing is read from the request here.
      String jobDescription = backupBean.getJobDescription();
      backupBean.setJobDescription( jobDescription );
    }
    else if ( pageNameIndex == 17 )
    { // backup schedule
    }
    else if ( pageNameIndex == 18 )
    { // schedule review
    }
    else if ( pageNameIndex == 4 )
    { // archivelogs
    }
    else if ( pageNameIndex == 5 )
    { // backup options
      backupBean.setInc0(
        ( request.getParameter("inc0") != null ) );
      backupBean.setRollForward(
        ( request.getParameter("rollForward") != null ) );
          backupBean.setUseProxyCopy(
            ( request.getParameter("useProxyCopy") != null ) );
      // For archived-log-only backups the log flags keep the values set in onScheduleCustomized
      // (both true) and do not come from the form.
      if( ! backupBean.getObjectType().equals("archivelogs") )
      {
        backupBean.setBackupAL(
          ( request.getParameter("backupAL") != null ) );
        backupBean.setDeleteAL(
          ( request.getParameter("deleteAL") != null ) );
      }
      backupBean.setDeleteObsolete(
        ( request.getParameter("deleteObsolete") != null ) );
    }
    else if ( pageNameIndex == 7 )
    { // backup settings
      // The settings page gets a repository connection on the bean before its validation reads
      // configuration data.
      backupBean.setRepositoryConnection(
        getRepositoryConnection(pageInfo) );
      String jobDescription = backupBean.getJobName();
    }
    // Re-caches the bean after the updates.
    setBean(pageInfo, backupBean);
  }
  /**
   * Rebuilds the tablespace list for the "Backup" context and scrolls to the first row. Any
   * exception is printed and swallowed, so callers continue with the list in whatever state it
   * reached.
   */
  protected void populateTablespacesDataSourceBean(PageInfo pageInfo, boolean isBasePopulated) {
    try
    {
      TablespacesDS tsDS =
        (TablespacesDS) getTablespacesDataSourceBean(pageInfo);
      tsDS.populate(isBasePopulated,"Backup");
      tsDS.getTablespacesUI().setIndexOfFirstVisibleRow(0);
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }
  /**
   * Datafile counterpart of the tablespace populate: rebuild, scroll to row 0, print and swallow
   * any exception.
   */
  protected void populateDatafilesDataSourceBean(PageInfo pageInfo, boolean isBasePopulated) {
    try
    {
      DatafilesDS dfDS =
        (DatafilesDS) getDatafilesDataSourceBean(pageInfo);
      dfDS.populate(isBasePopulated,"Backup");
      dfDS.getDatafilesUI().setIndexOfFirstVisibleRow(0);
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }

  /**
   * Performs validation on a page.
   */
  protected boolean validatePage(PageInfo pageInfo, int pageNameIndex)
  {
    // Checks one page and returns false at the first failed rule, so at most one detail error is
    // added per call.
    HttpServletRequest request = pageInfo.getServletRequest();
    BackupBean backupBean =
      (BackupBean) getBean(pageInfo);

    ResourceBundle commonMsgBundle =
      getCommonMsgBundle(pageInfo);
    ResourceBundle msgBundle = getMsgBundle( pageInfo );

    // The errors table is published up front with generic title and text. A failure leaves it in
    // place with one added detail; success replaces it with null.
    Hashtable errors = new Hashtable();
    errors.put("titleText", commonMsgBundle.getString("ERROR_VALIDATION_TITLE") );
    errors.put("mainText", commonMsgBundle.getString("ERROR_VALIDATION_TEXT") );
    request.setAttribute("errors", errors);
    String credentialsErrorMessage      = "";

    String messageDetail = null;
    String keyElement    = null;

    if ( pageNameIndex == 0 )
    { // host preferred credentials
      DBHostCredsBean dbCredsBean =
        (DBHostCredsBean) getDBHostCredsBean(pageInfo);

      if ( dbCredsBean != null )
      {
        // A null message means the credentials passed. The DBA check runs only when the target
        // connection's role is not "sysdba", and credentials are saved only when both checks pass.
        credentialsErrorMessage = dbCredsBean.validateCreds(pageInfo);
        if ( credentialsErrorMessage == null &&
            ! backupBean.getTargetConnection().getConnectingRole().equals("sysdba") )
          credentialsErrorMessage = dbCredsBean.verifyIsDBA();

        if ( credentialsErrorMessage != null )
        {
          errors.put( commonMsgBundle.getString("ERROR") ,
              credentialsErrorMessage );
          return false;
        }
        else
        {
          dbCredsBean.saveCreds(pageInfo);
        }
      }
       // check if the recovery area has been configured
      if ( backupBean.isDB10orHigher() &&
          backupBean.getBackupStrategy().equals("basic") &&
          ! backupBean.getDeviceType().equals("sbt") )
      {
        // Basic-strategy backups on 10g or later, with any device but "sbt", need a recovery area.
        // An empty recovery-area string fails and links to the recovery settings page with focus
        // on that field.
        if( backupBean.getCurrentConfig().getRecoveryArea().length() == 0)
        {
          messageDetail = msgBundle.getString("RA_REQUIRED");

          keyElement = msgBundle.getString( "RECOVERY_AREA" );
          errors.put(keyElement, messageDetail);
          Hashtable errorUrls = new Hashtable();
          String recoveryAreaURL = getRecoverySettingsURL(pageInfo) + "&setFocus=FRA";
          errorUrls.put(keyElement, recoveryAreaURL );
          request.setAttribute("errorUrls", errorUrls);
          return false;
        }
      }
      // a standby control file requires a recovery catalog
      if( ( backupBean.getControlfileType().equals("STANDBY") ) && ! ( backupBean.getUseRC() ) )
      {
        messageDetail = msgBundle.getString("STANDBY_CATALOG_ERR");

        keyElement = commonMsgBundle.getString("ERROR");
        errors.put(keyElement, messageDetail);
        return false;
      }
    }
    else if ( pageNameIndex == 5 )
    {
     // incremental backups must be supported by the target database
      if ( ! backupBean.isIncrementalSupported() )
      {
        // When the database does not support incremental backups, both level-0 ("inc0") and
        // level-1 ("inc1") types fail, each under its own option label.
        if ( backupBean.getBackupType().equals("inc0") )
        {
          messageDetail = commonMsgBundle.getString("NOT_SUPPORTED_SE");
          keyElement = msgBundle.getString( "INCREMENTAL_OPTION_0" );
          errors.put(keyElement, messageDetail);
          return false;
        }
        else if ( backupBean.getBackupType().equals("inc1") )
        {
          messageDetail = commonMsgBundle.getString("NOT_SUPPORTED_SE");
          keyElement = msgBundle.getString( "INCREMENTAL_OPTION_1" );
          errors.put(keyElement, messageDetail);
          return false;
        }
      }
          // Proxy copy cannot be combined with "inc1". When archived logs are included, it also
          // needs a compatible setting of "10" or higher.
          if ( backupBean.getUseProxyCopy() )
      {
        if ( backupBean.getBackupType().equals("inc1") )
         {
           messageDetail = msgBundle.getString("PROXY_INC_ERROR");
           errors.put(msgBundle.getString("PROXY_COPY"), messageDetail);
           return false;
         }
         else
         {
           // Check if the selected object type includes ArchivedLogs
           // If it does, check the compatibility level
           if (backupBean.getObjectType().equals("archivelogs") ||
               backupBean.getBackupAL())
           {
           if (!(getEMConnection(pageInfo).isCompatibleVersionEqualOrHigher("10")))
           {
             messageDetail = msgBundle.getString("PROXY_AL_COMPATIBLE_ERROR");
             errors.put(msgBundle.getString("PROXY_COPY"), messageDetail);
            return false;
           }
          }
         }
       }
     }
    else if ( pageNameIndex == 2 )
    { // tablespaces
      TablespacesDS tsDS =
        (TablespacesDS) getTablespacesDataSourceBean(pageInfo);
      // An empty selection list fails the page, so at least one tablespace must be chosen before
      // moving on.
      if ( tsDS.getRowCount() == 0 )
      {
        messageDetail = commonMsgBundle.getString("NO_TABLESPACE_ERROR");
        errors.put( "Tablespaces", messageDetail );
        return false;
      }
    }
    else if ( pageNameIndex == 3 )
    { // datafiles
      DatafilesDS dfDS =
        (DatafilesDS) getDatafilesDataSourceBean(pageInfo);
      // Likewise, at least one datafile must be selected.
      if ( dfDS.getRowCount() == 0 )
      {
        messageDetail = commonMsgBundle.getString("NO_DATAFILE_ERROR");
        errors.put( "Datafiles", messageDetail );
        return false;
      }
    }
    else if ( pageNameIndex == 16 )
    { // testing backup schedule settings,
      // On the suggested setup page, a tape or combined device needs a tape parallelism above
      // zero.
      if ( ( backupBean.getDeviceType().equals("sbt") ||
          backupBean.getDeviceType().equals("both") ) &&
          backupBean.getCurrentConfig().getTapeParallelismCount() == 0 )
      { // backing up to tape, need tape device(s)
        messageDetail = msgBundle.getString("NO_TAPE_DRIVES_OSS");
        errors.put( commonMsgBundle.getString("ERROR"), messageDetail );
        return false;
      }
    }
    else if ( pageNameIndex == 7 )
    { // testing backup settings
      // incremental backup not allowed with COPY backup type of disk backups
      if ( backupBean.getDeviceType().equals("disk") )
      {
        // Disk backups configured as "COPY" cannot be incremental, whether requested through the
        // inc0 flag or the "inc1" type.
        if ( backupBean.getCurrentConfig().getDiskBackupType().equals("COPY") &&
            ( backupBean.getInc0() || backupBean.getBackupType().equals("inc1") ) )
        {
          messageDetail = commonMsgBundle.getString("COPY_INCR_ERR");
          errors.put( commonMsgBundle.getString("INC_BACKUP_TITLE"), messageDetail );
          return false;
        }
      }
      else if ( backupBean.getDeviceType().equals("sbt") )
      { // backing up to tape, need tape device(s)
        BackupConfig backupCfg = backupBean.getCurrentConfig();
        // For tape: with override on, the parallelism count must be above zero; without override,
        // the current configuration must report a tape device.
        if ( backupBean.getOverrideConfig() )
        {
          if ( backupCfg.getTapeParallelismCount() == 0  )
          { // need tape device(s) to complete a backup to tape job
            messageDetail = msgBundle.getString("NO_TAPE_DRIVES_OVERRIDE");
            errors.put( commonMsgBundle.getString("ERROR"), messageDetail );
            return false;
          }
        }
        else if ( backupCfg.getTapeDeviceConfigured() == false )
        { // need tape device(s) to complete a backup to tape job
          messageDetail = msgBundle.getString("NO_TAPE_DEVICE_CONFIGURED");
          errors.put( commonMsgBundle.getString("ERROR"), messageDetail );
          return false;
        }
      }
    }
    request.setAttribute("errors", null);

    return true;
  }

  public String getBackupURL(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    // Start URL of this wizard, with the current "target" and "type" request parameters appended.
    String targetWizardURL = request.getContextPath() +
    "/console/database/rec/backup" + "?event=start";
    targetWizardURL = ParamUtil.appendParams(targetWizardURL,
       "target,type", request);
    return targetWizardURL;
  }

  public String getBackupURLWithLabel(PageInfo pageInfo, String label)
  {
    // Appends the label as a URL fragment: label L yields getBackupURL(...) + "#" + L, without
    // encoding L.
    return getBackupURL(pageInfo) + "#" + label;

  }

  public String getRecoverySettingsURL(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    // The path depends on the "type" parameter: "oracle_database" and "rac_database" get their own
    // recovery pages. Any other type leaves only the context path before the parameters.
    String targetWizardURL =request.getContextPath();

    String targetType = request.getParameter("type");
    if(targetType != null && targetType.equals("oracle_database"))
      targetWizardURL += "/console/database/instance/recovery";
    else if(targetType != null && targetType.equals("rac_database"))
      targetWizardURL += "/console/rac/racRecovery";
    targetWizardURL = ParamUtil.appendParams(targetWizardURL,
       "target,type", request);
    return targetWizardURL;

  }
  public String getJobsTableURL(PageInfo pageInfo)
  {
      HttpServletRequest request = pageInfo.getServletRequest();
      HashMap<String,String> parameters=new HashMap<String,String>();

      String urlPrefix = request.getContextPath() + "/console/" +
             "jobs/jobsTable";

      String targetName = request.getParameter("target");
      String targetType = request.getParameter("type");
      BackupBean backupBean = (BackupBean) getBean(pageInfo);

      // The job filters are added only when target, type, bean and EM user name are all non-null.
      // Otherwise the plain jobs table URL is returned with an empty parameter map.
      if ( (targetName != null) &&
               (targetType != null) &&
               (backupBean != null) &&
               (backupBean.getEMUserName() != null ))
	  {
      parameters.put("filterTgtName", targetName);
      parameters.put("filterTgtType", targetType);
      parameters.put("filterStatus", "-999");
      parameters.put("runsOrExecutionsChoice", "run");
      parameters.put("filterType", "Backup");
      parameters.put("startRow", "1");
      // Embedded console mode uses a different timeframe filter value from the full console.
      if(backupBean.getEmbeddedDBConsoleMode())
      parameters.put("filterTimeframe", "0");
      else
      parameters.put("filterTimeframe", "-100000");
      parameters.put("showAdvSearch","false");
      parameters.put("filterOwner", backupBean.getEMUserName());
  	}

      String statusURL = ParamUtil.appendParams(urlPrefix, parameters);

      return statusURL;

  }

  /**
   * Lazily filled on first use in setRequestAttributes; they cache the bundle classes so their
   * names can be passed to NLSUtil.getBundle.
   */
  static Class backupMsgClass;
  static Class commonMsgClass;
  static Class sdkUiMsgClass;

  /**
   * Converts the checked ClassNotFoundException into NoClassDefFoundError, so a missing bundle
   * class fails the request with an Error rather than a checked exception.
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
