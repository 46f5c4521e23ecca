/*
 * Drives the backup management pages: it keeps two MntBean instances per session cache, one
 * listing backup sets and one listing image copies, and the beanType request parameter chooses
 * which one is active. onEvent sends each user event to a handler. Most handlers first push the
 * form into the bean and check host credentials, then either build an RMAN script for the
 * confirmation page or set up a job for the schedule page. A confirmed script runs in an
 * RmanScriptRemoteOpProcessBean, which is kept in a session process table under its id. Repeated
 * refresh events poll that process, report its result and reload the table. Handlers talk to the
 * JSPs only through request attributes such as messageType, msgBox and msgUrls, and they return
 * the page to show next.
 */
package oracle.sysman.db.util.rec;

import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.cabo.ui.data.tree.SimpleTreeData;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.rsc.rec.MaintenanceMsg;
import oracle.sysman.db.util.DBJobController;
import oracle.sysman.db.util.DBJobObjectLinkFactory;
import oracle.sysman.db.util.DBJobParams;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.creds.DBHostCredsBean;
import oracle.sysman.emSDK.data.TableUIDataSource;
import oracle.sysman.emSDK.data.TwoDDataSource;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.sch.ScheduleBean;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.util.rec.RmanConstants;
import oracle.sysman.emo.util.rec.RmanDataSource;
import oracle.sysman.emo.util.rec.RmanObject;
import oracle.sysman.emo.util.rec.RmanScriptRemoteOpProcessBean;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * MntController
 *     Subclass of the DB Job Controller; handles the backup management pages
 *
 * @see oracle.sysman.db.util.DBJobController
 */

public class MntController extends DBJobController implements RmanConstants
{
   /**
   * m_logger is the component logger,  UI Components use the emDomain category= "em.jobs" 
   */
  private static final Category m_logger = Category.getInstance("em.jobs");


  /**
   * Name of the request parameter, and of the request attribute, that selects the active cached
   * bean; when the parameter is absent the backup-set bean is used.
   */
  public static final String BEAN_TYPE    = "beanType";
  /**
   * Cache key of the bean whose backup type filter is "backup"; it is also the default choice.
   */
  public static final String BACKUPSET_BEAN = "backupset_bean";
  /**
   * Cache key of the bean cloned from the backup-set bean with its backup type filter set to
   * "copy".
   */
  public static final String COPY_BEAN = "copy_bean";

  /**
   * Performs the relogin check unless the request carries the
   * ignoreRelogin parameter.
   *
   * @param pageInfo A <a href="../../../oracle/sysman/emSDK/svlt/PageInfo.html">
   * PageInfo</a> object encapsulating all of the information required to handle
   * the request.
   *
   * @return the page forward.
   */
  protected PageForward redirectIfNotLoggedIn(PageInfo pageInfo) throws ServletException, IOException
  {
    HttpServletRequest request    = pageInfo.getServletRequest();
    String             ignoreLogin = request.getParameter("ignoreRelogin");

    // Any value of ignoreRelogin, even an empty one, skips the base class login check, and the
    // method then returns null.
    return (ignoreLogin == null) ? super.redirectIfNotLoggedIn(pageInfo) : null;
  }


  /**
   * Retrieve the presentation bean.
   *
   * @param pageInfo A <a href="../../../oracle/sysman/emSDK/svlt/PageInfo.html">
   * PageInfo</a> object encapsulating all of the information required to handle
   * the request.
   *
   * @return the presentation bean.
   */
  protected Object getBean(PageInfo pageInfo)
  {
	  // A request without beanType works on the backup-set bean, so pages that never send the
	  // parameter stay on that tab.
	  String beanType = pageInfo.getServletRequest().getParameter(BEAN_TYPE);
	  if (beanType == null)
		  beanType = BACKUPSET_BEAN;
	  return getBean(pageInfo, beanType);
  }

  /**
   * Retrieve the presentation bean.
   *
   * @param pageInfo A <a href="../../../oracle/sysman/emSDK/svlt/PageInfo.html">
   * PageInfo</a> object encapsulating all of the information required to handle
   * the request.
   *
   * @return the presentation bean.
   */
  protected Object getBean(PageInfo pageInfo, String beanType)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    // On a cache miss both beans are built together, whichever key was requested, so the other
    // tab's bean exists from then on.
    Object bean    = getCachedObject(pageInfo, beanType);

    if (bean == null)
    {
      MntBean mntBean = new MntBean(request.getLocale());
      // The base class initialises the bean before the filter defaults are set, so these defaults
      // are applied last.
      super.initializeBean(mntBean, pageInfo);
      bean = mntBean;
      // set the default values for the controls
      mntBean.setFilterBackupType("backup");
      mntBean.setFilterStatus("AVAILABLE");
      mntBean.setFilterTime("oneMonth");
      mntBean.setRecoveryCatalogLink(getRecoveryCatalogLink(pageInfo));


      // The backup-set bean is cached first; the clone below is taken after the shared defaults
      // are set, so both beans start with status AVAILABLE, a one-month window and the same
      // catalog link.
      setCachedObject(pageInfo, BACKUPSET_BEAN, mntBean);

      // Only the backup type filter is changed on the clone, which makes the copy tab differ from
      // the backup-set tab only in what it lists.
      mntBean = (MntBean) mntBean.clone();
      mntBean.setFilterBackupType("copy");
      setCachedObject(pageInfo, COPY_BEAN, mntBean);
    }

    return bean;
  }

  /**
   * Set attributes on the servlet's request for the JSP page to pick up.
   *
   * @param pageInfo A <a href="../../../oracle/sysman/emSDK/svlt/PageInfo.html">
   * PageInfo</a> object encapsulating all of the information required to handle
   * the request.
   */
  protected void setRequestAttributes(PageInfo pageInfo)
  {
    super.setRequestAttributes(pageInfo);
    setLoggedInUserNameInRequest(pageInfo);

    HttpServletRequest request = pageInfo.getServletRequest();
    request.setAttribute("mntBundle", new BundleDataObject(NLSUtil.getBundle(MaintenanceMsg.class.getName(), request)));
    // The tab to render is chosen in order: the changeTab target first, then beanType, then the
    // backup-set default.
    String beanType = request.getParameter(BEAN_TYPE);
    if (beanType == null)
        beanType = BACKUPSET_BEAN;
    String event = request.getParameter("event");
    // On a tab switch the request still carries the old beanType, so newBeanType decides which
    // bean, data source and schedule bean the JSP receives.
    if ("changeTab".equals(event))
        beanType = request.getParameter("newBeanType");
    request.setAttribute(BEAN_TYPE, beanType);
    request.setAttribute("defaultBean", getBean(pageInfo, beanType));
    request.setAttribute("dataSourceBean", getDataSourceBean(pageInfo, beanType));
    // The schedule bean may be null; the locale settings are applied only when it is present, and
    // the attribute is set either way.
    ScheduleBean jobScheduleBean = (ScheduleBean) getScheduleBean(pageInfo, beanType);
    
    if (jobScheduleBean != null){
	    jobScheduleBean.setUseLocaleDateFormat(true);
	    jobScheduleBean.setLocale(NLSUtil.getClientLocale(request));
    }
	    
    request.setAttribute("scheduleBean", jobScheduleBean);
    // Only the tab that is not showing gets a destination. It resubmits the form with a changeTab
    // event that names the other bean, and onChangeTab handles that event.
    if (beanType.equals(COPY_BEAN))
        request.setAttribute("backupsetDest", "javascript:submitForm('foo', true, {event:'changeTab',newBeanType:'backupset_bean'})");
    else
        request.setAttribute("copyDest", "javascript:submitForm('foo', true, {event:'changeTab',newBeanType:'copy_bean'})");
    request.setAttribute("credsBean", getDBHostCredsBean(pageInfo));

	// The help topic depends on the JSP file name. Confirmation and catalog pages have their own
	// topics, and every other page uses the backup management topic.
	String thisPageName = pageInfo.getFileName();
		  if (thisPageName.equals("/database/rec/mnt/mntConfirm.jsp"))
		     Help.setHelpTopic(request, "oembkup_cs_backup_management_confirmation_page");
		  else if (thisPageName.equals("/database/rec/mnt/mntCatalog.jsp"))
		     Help.setHelpTopic(request, "oembkup_cs_backup_catalog_additional_files_page");
      else
		     Help.setHelpTopic(request, "oembkup_cs_backup_management_page");
  }


  /**
   * Drops both cached beans, so the next getBean builds a fresh pair with default filters.
   */
  protected void resetBean(PageInfo pageInfo) {

     super.resetBean(pageInfo);
     // If use RC is set, need to close the RC connection.
     MntBean backupsetBean = (MntBean)getCachedObject(pageInfo, BACKUPSET_BEAN);
     // Only the backup-set bean is checked for a recovery catalog connection to close, and only
     // when its useRC flag is set.
     if (backupsetBean != null){
        if (backupsetBean.getUseRC()){
            try {
                JDBCUtil.close(backupsetBean.getRcConnection());
            } catch (SQLException e) {}
        }
     }
     // Both keys are removed, so a later request cannot pick up a stale copy bean next to a new
     // backup-set bean.
     removeCachedObject(pageInfo, BACKUPSET_BEAN);
     removeCachedObject(pageInfo, COPY_BEAN);

  }


  /**
   * Retrieve the rman data source bean.
   *
   * @param pageInfo A <a href="../../../oracle/sysman/emSDK/svlt/PageInfo.html">
   * PageInfo</a> object encapsulating all of the information required to handle
   * the request.
   *
   * @return the RMAN data source bean.
   */
  protected Object getDataSourceBean(PageInfo pageInfo)
  {
    // Uses the tab named by the request's beanType, falling back to the backup-set bean.
    return ((MntBean)getBean(pageInfo)).getRmanDataSource();
  }

  protected Object getDataSourceBean(PageInfo pageInfo, String beanKey)
  {
    // Lets a caller name the tab explicitly, as handleStart and onChangeTab do when the request's
    // beanType is not the tab they need.
    return ((MntBean)getBean(pageInfo, beanKey)).getRmanDataSource();
  }

  /**
   * Retrieve the schedule bean.
   *
   * @param pageInfo A <a href="../../../oracle/sysman/emSDK/svlt/PageInfo.html">
   * PageInfo</a> object encapsulating all of the information required to handle
   * the request.
   *
   * @return the schedule bean.
   */
  protected Object getScheduleBean(PageInfo pageInfo)
  {
    return ((MntBean)getBean(pageInfo)).getJobScheduleBean();
  }

  protected Object getScheduleBean(PageInfo pageInfo, String beanKey)
  {
    // The schedule bean comes from the same MntBean as the data source, so each tab has its own
    // job settings.
    return ((MntBean)getBean(pageInfo, beanKey)).getJobScheduleBean();
  }

  /**
   * Retrieve the credentials bean.
   *
   * @param pageInfo A <a href="../../../oracle/sysman/emSDK/svlt/PageInfo.html">
   * PageInfo</a> object encapsulating all of the information required to handle
   * the request.
   *
   * @return the credentials bean.
   */
  private Object getDBHostCredsBean(PageInfo pageInfo)
  {
    // The credentials bean belongs to the active tab's MntBean; onSubmitForm copies the host user
    // name and password to the other bean so both stay equal.
    return ((MntBean)getBean(pageInfo)).getDBHostCredsBean(pageInfo);
  }


	/**
	 * Handles the start event: checks the catalog and target connections and
	 * populates the backup set data source.
	 *
   * @param pageInfo A <a href="../../../oracle/sysman/emSDK/svlt/PageInfo.html">
   * PageInfo</a> object encapsulating all of the information required to handle
   * the request.
	 */
	protected String handleStart(PageInfo pageInfo)
		   throws ServletException, IOException
	{
    // The base class start handling runs first, and initPageNames runs before any pageNames index
    // below is read.
    super.handleStart(pageInfo);
    DBJobParams.initPageNames();

    // Both data sources are fetched here because losing the recovery catalog has to turn off
    // catalog views on both tabs, not only the one being loaded.
    RmanDataSource ds = (RmanDataSource)getDataSourceBean(pageInfo, BACKUPSET_BEAN);
    RmanDataSource copyDS = (RmanDataSource)getDataSourceBean(pageInfo, COPY_BEAN);
    HttpServletRequest request = pageInfo.getServletRequest();
    MntBean mntBean = (MntBean) getBean(pageInfo, BACKUPSET_BEAN);
    ResourceBundle bundle = mntBean.getMntBundle();
    EMConnection conn = getRepositoryConnection(pageInfo);
    // When the bean is set to use a recovery catalog, verifyRC checks it against the repository
    // connection, and any problem is written into msgHash.
    if (mntBean.getUseRC()){
       Hashtable msgHash = new Hashtable();
       // If the catalog check fails, the page can still fall back to the target database's own
       // views, as long as a target connection exists.
       if (!verifyRC(mntBean, conn, msgHash, request.getLocale())){
          // recovery catalog is not usable, stop using its views
          ds.setUseRCView(false);
          copyDS.setUseRCView(false);
          // With neither a usable catalog nor a target connection, nothing can be listed. The page
          // body is hidden and only the error box is shown.
          if (null == mntBean.getTargetConnection()){
             request.setAttribute("showPage", "false");
             request.setAttribute("messageType", "error");
             request.setAttribute("msgBox", msgHash);
             msgHash.put("mainText", bundle.getString("DB_DOWN_REC_CATA_DOWN"));
             return DBJobParams.pageNames[22];
          }
          // If the target connection exists, the page goes on with a warning and then loads from
          // the target views below.
          request.setAttribute("messageType", "warning");
          msgHash.put("mainText", bundle.getString("CATA_UNAVAIL_MSG"));
          request.setAttribute("msgBox", msgHash);

       }
    }
    else{
        // Without a recovery catalog the target connection is the only source of data, so a null
        // connection stops here with an error.
        if (null == mntBean.getTargetConnection()){
            // no catalog is used and the target is down
            Hashtable msgHash = new Hashtable();
            request.setAttribute("showPage", "false");
            request.setAttribute("messageType", "error");
            request.setAttribute("msgBox", msgHash);
            msgHash.put("mainText", bundle.getString("DB_DOWN_NO_CATA"));
            return DBJobParams.pageNames[22];
        }
    }

    try
    {
      // Only the backup-set data source is loaded at start; the copy tab is loaded the first time
      // the user switches to it.
      ds.populate();
    }
    catch (SQLException sqlException)
    {
       Hashtable msgHash = new Hashtable();
       // ORA-00942: table or view does not exist
       if (942 == sqlException.getErrorCode()){
            msgHash.put("mainText", bundle.getString("NOT_SUPPORT_MSG"));
            // need to display the register link.
            request.setAttribute("showPage", "false");
            Hashtable msgLinks = new Hashtable();
            // The message box and msgUrls use matching keys. The entry in msgHash holds the link
            // text with an empty value, and msgUrls maps the same text to the registration URL.
            msgHash.put(bundle.getString("REG_REC_CATALOG"), "");
            msgLinks.put(bundle.getString("REG_REC_CATALOG"), getRecoveryCatalogLink(pageInfo));
            request.setAttribute("msgUrls", msgLinks);
       }
       else{
           // Any other SQL failure shows the exception text and hides the page body.
           msgHash.put("mainText", sqlException.toString());
           request.setAttribute("showPage", "false");
       }
       request.setAttribute("messageType", "error");
       request.setAttribute("msgBox", msgHash);
       m_logger.error(sqlException, sqlException);
    }
    catch (Exception ex)
    {
        Hashtable msgHash = new Hashtable();
        msgHash.put("mainText", ex.toString());
        request.setAttribute("showPage", "false");
        request.setAttribute("messageType", "error");
        request.setAttribute("msgBox", msgHash);
        m_logger.error(ex, ex);
    }
    // Every path except the two early error returns ends on the management page; a failure only
    // changes the attributes set above.
    return DBJobParams.pageNames[22];
	}

  /**
   * Processes the selected field in the table UI data source.
   *
   * @param pageInfo A <a href="../../../oracle/sysman/emSDK/svlt/PageInfo.html">
   * PageInfo</a> object encapsulating all of the information required to handle
   * the request.
   */
  private void processBackupOpTableSelection(PageInfo pageInfo)
  {
    // Reads the checkboxes for the rows currently shown into the data source's selection flags.
    HttpServletRequest request = pageInfo.getServletRequest();
    RmanDataSource dataSource = (RmanDataSource)getDataSourceBean(pageInfo);
    int blockSize = dataSource.getBlockSize();
    // Checkbox indices are relative to the shown block. The absolute row is the first visible row
    // plus the index. With the first visible row at 20 and a block size of 10, box 3 maps to row
    // 23.
    int foirstRow = dataSource.getRmanTwoDUIDataSource().getIndexOfFirstVisibleRow();
    for (int ii = 0; ii < blockSize; ii++)
    {
        String selection = request.getParameter("rmanTwoDUIDataSource:selected:" + Integer.toString(ii));
        // A missing parameter means an unchecked box, so rows in the shown block are cleared as
        // well as set. Rows outside the block keep the state they already had.
        dataSource.setSelectedAt(foirstRow + ii, selection != null);
    }
  }// End processBackupOpTableSelection()

  /**
   * Sets up the data for the table selection of items.
   *
   * @param pageInfo A <a href="../../../oracle/sysman/emSDK/svlt/PageInfo.html">
   * PageInfo</a> object encapsulating all of the information required to handle
   * the request.
   */
  private void populateBackupOpTableSelection(PageInfo pageInfo, String beanKey)
  {
    // Builds the list of isSelected flags that the JSP uses to draw the checkboxes for the shown
    // block, which is the reverse of processBackupOpTableSelection.
    HttpServletRequest request = pageInfo.getServletRequest();
    SimpleTreeData treeData = null;
    RmanDataSource dataSource = null;
    // A null key means the tab named in the request; onChangeTab passes the new tab's key because
    // the request still names the old one.
    if (beanKey != null)
        dataSource = (RmanDataSource)getDataSourceBean(pageInfo, beanKey);
    else
        dataSource = (RmanDataSource)getDataSourceBean(pageInfo);
    int blockSize = dataSource.getBlockSize();
    int foirstRow = dataSource.getRmanTwoDUIDataSource().getIndexOfFirstVisibleRow();
    ListDataObjectList selectList = new ListDataObjectList();
    for (int ii = 0; ii < blockSize; ii++)
    {
      treeData = new SimpleTreeData();
      // If getSelectedAt throws for a slot, that slot's entry stays without an isSelected key. The
      // list still gets one entry per slot, so positions match the checkbox indices.
      try {
          if (dataSource.getSelectedAt(foirstRow + ii))
            treeData.put(new String("isSelected"), Boolean.TRUE);
          else
            treeData.put(new String("isSelected"), Boolean.FALSE);
      }
      catch (Exception ee)
      {
          // leave the tree data empty
      }
      selectList.addItem(treeData);
    }
    // The list is put in the session cache and in the request, so the page is served by the
    // request copy and the cached one outlives the request.
    setCachedObject(pageInfo, "SelectionDataObjectList", selectList);
    request.setAttribute("SelectionDataObjectList", selectList);
  }// End populateBackupOpTableSelection()

  /**
   * Sets up the data for the table selection of items for the current datasource.
   *
   * @param pageInfo A <a href="../../../oracle/sysman/emSDK/svlt/PageInfo.html">
   * PageInfo</a> object encapsulating all of the information required to handle
   * the request.
   */
  private void populateBackupOpTableSelection(PageInfo pageInfo)
  {
    populateBackupOpTableSelection(pageInfo, null);
  }// End populateBackupOpTableSelection()


  /**
   * Hook for initializing the data source state. On the backup management page
   * the table selection and the credentials are taken from the request; the
   * index argument is ignored.
   *
   * @param pageInfo A <a href="../../../oracle/sysman/emSDK/svlt/PageInfo.html">
   * PageInfo</a> object encapsulating all of the information required to handle
   * the request.
   *
   * @param index the index value.
   */
  protected void setCheckBoxes(PageInfo pageInfo, int index)
  {
    // The index argument is not read. Selection and credentials are taken from the request only
    // when it comes from the management page.
    HttpServletRequest request = pageInfo.getServletRequest();
    Hashtable msgHash = new Hashtable();
    MntBean mntBean = (MntBean) getBean(pageInfo);


    // get the name of the current page
    String currPageName   = request.getParameter("pageName");
    // This page name has no leading slash, unlike the names compared elsewhere, so it only matches
    // a pageName parameter sent in that exact form.
    if (currPageName != null && currPageName.equals("database/rec/mnt/mntBackupMgt.jsp"))
    {
       // Checkbox states are read before the credentials so the selection is stored even if the
       // credential fields hold errors.
       processBackupOpTableSelection(pageInfo);

       DBHostCredsBean dbHostCredsBean = (DBHostCredsBean)getDBHostCredsBean(pageInfo);

       if (dbHostCredsBean != null)
       {
         // Credential fields from the request are bound onto the active tab's credentials bean;
         // problems go into the local msgHash.
         BeanUtils.setPropertiesFromRequest(dbHostCredsBean, request, msgHash);
       }
    } // end of if
  }

  /**
   * Applies the filter controls and reloads the active tab's data source, always returning to the
   * management page.
   */
  protected String onFilter(PageInfo pageInfo) throws ServletException, IOException{
    String pageToDisplay = DBJobParams.pageNames[22];
    HttpServletRequest request = pageInfo.getServletRequest();

     // step1: submit any changes
     onSubmitForm(pageInfo);

     try{
         // step2: refresh the data source
         RmanDataSource rmanDS = (RmanDataSource)getDataSourceBean(pageInfo);
         // Only the active tab is reloaded; the other tab keeps the rows it loaded under its own
         // filters.
         rmanDS.populate();
     }
     catch (SQLException ex){
        // A failed reload shows an error box but still returns the management page.
        Hashtable msgHash = new Hashtable();
        request.setAttribute("messageType", "error");
        msgHash.put("mainText", ex.toString());
        request.setAttribute("msgBox", msgHash);
        m_logger.error(ex, ex);

     }
     return pageToDisplay;
  }

  /**
   * onSubmitForm Executes the form submission logic and copies the host
   * credentials to the other bean.
   *
   * @param pageInfo A <a href="../../../oracle/sysman/emSDK/svlt/PageInfo.html">
   * PageInfo</a> object encapsulating all of the information required to handle
   * the request.
   *
   * @return Hashtable returns a Hashtable of error messages, if any.
   */
  protected Hashtable onSubmitForm(PageInfo pageInfo)
  {
    // get the name of the current page
    String currPageName   = pageInfo.getServletRequest().getParameter("pageName");
    MntBean mntBean = (MntBean) getBean(pageInfo);
    // On the management page the content-type selection is cleared before the base class submit
    // runs.
    if (currPageName != null &&
	 	currPageName.equals("database/rec/mnt/mntBackupMgt.jsp"))
    {

       mntBean.clearContentTypeSelection();

    } // end of if

    // On the schedule page the crosscheck-before-delete flag is cleared before the base class
    // submit runs. onSummary later reads this flag when it builds the delete-all-expired script.
    if (currPageName != null &&
	 	currPageName.equals("/database/rec/mnt/mntSchedule.jsp")){
       // reset the crosscheck before delete option
       mntBean.setCrschkBeforeDelAllExp(false);
    }
    // The base class returns a table of error messages, which callers treat as failed when it is
    // non-null and non-empty.
    Hashtable errors = super.onSubmitForm(pageInfo);
    // Finds the bean that is not active. For example, with beanType copy_bean, mntBean is the copy
    // bean, so the backup-set bean is fetched and is the one updated.
    MntBean copyBean = (MntBean)getBean(pageInfo, BACKUPSET_BEAN);
    // When the active bean is the backup-set bean, the lookup above returns that same object, so
    // the copy bean is fetched instead.
    if (copyBean == mntBean)
        copyBean = (MntBean)getBean(pageInfo, COPY_BEAN);
    // The host credentials are copied so that switching tabs does not ask for them again.
    copyBean.setHostUserName(mntBean.getHostUserName());
    copyBean.setHostPassword(mntBean.getHostPassword());
    return errors;

  } // End onSubmitForm()

  /**
   * Performs the sort operation of the selected table.
   *
   * @param pageInfo A <a href="../../../oracle/sysman/emSDK/svlt/PageInfo.html">
   * PageInfo</a> object encapsulating all of the information required to handle
   * the request.
   *
   * @return String  returns the name of the page to display.
   */
  protected String handleSort(PageInfo pageInfo)
	   throws ServletException, IOException
  {
    // The form is submitted first so checkbox and field changes are kept before the table order
    // changes.
    onSubmitForm(pageInfo);
    HttpServletRequest request = pageInfo.getServletRequest();
    String destination = null;

    try
    {
      String sourceStr = request.getParameter("source");
      if ((sourceStr != null) && (!sourceStr.equals("")))
      {
        // The source parameter names the data source object to sort, and an unknown name returns
        // the management page without sorting.
        Object target = getSourceObject(pageInfo, sourceStr);
        if (target == null)
          return DBJobParams.pageNames[22];
        if (target instanceof TwoDDataSource)
        {
          TwoDDataSource twodds = (TwoDDataSource) target;
          String columnStr = request.getParameter("value");
          if ((columnStr != null) && (!columnStr.equals("")))
          {
            // A value that is not a number throws NumberFormatException, which the catch below
            // turns into a ServletException.
            int column = Integer.parseInt(columnStr);
            String state = request.getParameter("state");
            if (state == null)
              state = "";
            // The second argument is true whenever state is anything other than exactly
            // "ascending", including when it is missing.
            twodds.sort(column, !state.equals("ascending"));
            if (twodds instanceof TableUIDataSource)
              ((TableUIDataSource) twodds).setIndexOfFirstVisibleRow(0);
          }
        }
      }
    }
    catch (Exception ex1)
    {
      ex1.printStackTrace();
      throw new ServletException(ex1.toString());
    }
    // The selection list is rebuilt because the rows now shown are different rows.
    populateBackupOpTableSelection(pageInfo);
    destination = request.getParameter("pageName");
    // The next page comes from the request's pageName only if isAllowedPage accepts it; any other
    // value leads to the management page.
    if (isAllowedPage(destination))
      return destination;
    return DBJobParams.pageNames[22];
  }// End handleSort()


  /**
   * Performs the goto operation of the selected table.
   *
   * @param pageInfo A <a href="../../../oracle/sysman/emSDK/svlt/PageInfo.html">
   * PageInfo</a> object encapsulating all of the information required to handle
   * the request.
   *
   * @return String  returns the name of the page to display.
   */
  protected String handleGoto(PageInfo pageInfo)
         throws ServletException, IOException
  {
    onSubmitForm(pageInfo);
    HttpServletRequest request = pageInfo.getServletRequest();
    String destination = null;

    try
    {
      String sourceStr = request.getParameter("source");
      if ((sourceStr != null) && (!sourceStr.equals("")))
      {
        Object target = getSourceObject(pageInfo, sourceStr);
        if (target == null)
          return DBJobParams.pageNames[22];
        if (target instanceof TableUIDataSource)
        {
          TableUIDataSource tuuds = (TableUIDataSource) target;
          String rowOffsetStr = request.getParameter("value");
          if ((rowOffsetStr != null) && (!rowOffsetStr.equals("")))
          {
            // The posted offset counts rows from 1 and the data source counts from 0, so a value
            // of 11 makes row index 10 the first one shown.
            int rowOffset = Integer.parseInt(rowOffsetStr);
            tuuds.setIndexOfFirstVisibleRow(rowOffset - 1);
          }
        }
      }
    }
    catch (Exception ex1)
    {
      // The exception is logged and rethrown as a ServletException carrying only its text.
      logException(ex1);
      throw new ServletException(ex1.toString());
    }
    populateBackupOpTableSelection(pageInfo);
    destination = request.getParameter("pageName");
    if (isAllowedPage(destination))
      return destination;
    return DBJobParams.pageNames[22];
  }// End handleGoto()

  /**
   * Lists the pages that sort and goto may return to; the check is exact string equality, and a
   * null name is never accepted.
   */
  private boolean isAllowedPage(String pageName)
  {
    String[] pages = { DBJobParams.pageNames[22],
                       "/database/rec/mnt/mntBSDetails.jsp",
                       "/database/rec/mnt/mntConfirm.jsp",
                       "/database/rec/mnt/mntCatalog.jsp",
                       "/database/rec/mnt/mntSchedule.jsp",
                       "/database/rec/mnt/errorDetails.jsp",
                       "/database/rec/mnt/showRmanScript.jsp",
                       "/database/rec/mnt/processPage.jsp" };
    for (int ii = 0; ii < pages.length; ii++)
    {
      if (pages[ii].equals(pageName))
        return true;
    }
    return false;
  }

  /**
   * Submits the scheduled job once the schedule page's fields are valid, then shows the result on
   * the management page.
   */
  protected String onSubmitJob(PageInfo pageInfo) throws ServletException, IOException{
    // onSummary pushes the form into the bean and returns its errors. For delete-all-expired it
    // also builds the script from the crosscheck choice just submitted.
    Hashtable msgHash = onSummary(pageInfo);
    HttpServletRequest request = pageInfo.getServletRequest();
    String event = request.getParameter("confirmAction");
    if ((msgHash != null) && (! msgHash.isEmpty())){
        // onSummary should have detected the error.
        request.setAttribute("confirmAction",event);
        return "/database/rec/mnt/mntSchedule.jsp";
    }
    if (msgHash == null)
        msgHash = new Hashtable();
    MntBean mntBean = (MntBean)getBean(pageInfo);
    ResourceBundle bundle = mntBean.getMntBundle();
    // Get the job scheduler
    mntBean.setRepositoryConnection(getRepositoryConnection(pageInfo));
    Exception ex = null;
    try{
        // Any exception is captured rather than thrown, so the user always gets a message box,
        // with either the failure text or the success text.
        mntBean.submitJob();
    }
    catch (Exception srcEx){
        ex = srcEx;
    }

    if (ex != null){
        msgHash.put("titleText", bundle.getString("JOB_SUB_FAIL"));
        // The failure message is filled with the job name and the exception message.
        msgHash.put("mainText", MessageFormat.format(bundle.getString("JOB_SUB_FAIL_MSG"),
                                             new String[]{mntBean.getJobName(), ex.getMessage()}));
        request.setAttribute("messageType", "error");
        request.setAttribute("msgBox",msgHash);
    }
    else{
        String topPart = MessageFormat.format(bundle.getString("JOB_SUB_SUC_MSG"),
                                             new String[]{mntBean.getJobName(), getCommandName(pageInfo, event)});
        msgHash.put("titleText",bundle.getString("JOB_SUB_SUC"));
        msgHash.put("mainText", topPart);
        request.setAttribute("messageType", "info");
        request.setAttribute("msgBox",msgHash);
        Hashtable msgLinks = new Hashtable();
        // The Jobs link uses the same key in msgHash and msgUrls, and the URL is the context path
        // plus the bean's job summary path.
        msgLinks.put(bundle.getString("JOBS"), request.getContextPath()+mntBean.getJobSummary());
        msgHash.put(bundle.getString("JOBS"),"");
        request.setAttribute("msgUrls", msgLinks);
    }

    // onRedisplay rebuilds the selection list and returns the management page, where the message
    // box set above is shown.
    return onRedisplay(pageInfo);
  }

  /**
   * Maps each event id to its handler by exact string match and returns null for any id not
   * listed.
   */
  protected String onEvent(String eventID, PageInfo pageInfo)
		   throws ServletException, IOException
  {
	  HttpServletRequest request = pageInfo.getServletRequest();
      String currPageName   = request.getParameter("pageName");
      if (eventID.equals("filter")){
          return onFilter(pageInfo);
      }
      else if (eventID.equals("submitJob")){
          return onSubmitJob(pageInfo);
      }
      else if (eventID.equals("crosscheck")){
          return onCrossCheck(pageInfo);
      }
      else if (eventID.equals("changeToAvail")){
          return onChangeAvail(pageInfo, true);
      }
      else if (eventID.equals("changeToUnavail")){
          return onChangeAvail(pageInfo, false);
      }
      else if (eventID.equals("delete")){
          return onDelete(pageInfo);
      }
      else if (eventID.equals("validate")){
          return onValidate(pageInfo);
      }
      else if (eventID.equals("confirmYes")){
          return onApplyAction(pageInfo);
      }
      else if (eventID.equals("redisplay")){
          return onRedisplay(pageInfo);
      }
      else if (eventID.equals("crosscheckAll")){
          return onCrossCheckAll(pageInfo);
      }
      else if (eventID.equals("deleteAllObsolete")){
          return onDeleteAllObsolete(pageInfo);
      }
      else if (eventID.equals("deleteAllExpired")){
          return onDeleteAllExpired(pageInfo);
      }
      else if (eventID.equals("catalogFile")){
          return onCatalogFile(pageInfo);
      }
      else if (eventID.equals("applyCatalogFile")){
          return onApplyCatalogFile(pageInfo);
      }
      else if (eventID.equals("showContent")){
          return onShowContent(pageInfo);
      }
      else if (eventID.equals("refresh")){
          return onRefresh(pageInfo);
      }
      else if (eventID.equals("changeTab")){
          return onChangeTab(pageInfo);
      }
      else if (eventID.equals("redisplayJob")){
          return onRedisplayJob(pageInfo);
      }
      else if (eventID.equals("redisplayWithError")){
          return onRedisplayWithError(pageInfo);
      }
      else if (eventID.equals("viewError")){
          return onViewError(pageInfo);
      }
      else if (eventID.equals("showRmanScript"))
        return onShowRmanScript(pageInfo);
      else if (eventID.equals("finishShowRmanScript"))
	return onFinishShowRmanScript(pageInfo);
      else
	  return null;
  }

     /**
     * The method returns the navigator path array for this controller.
     *
     * @param pageInfo A <a href="../../../oracle/sysman/emSDK/svlt/PageInfo.html">
     * PageInfo</a> object encapsulating all of the information required to handle
     * the request.
     *
     * @return Link[] the navigator path.
     */
    public Link[] getNavigatorPath(PageInfo pageInfo)
    {
        // The processing page has no navigator path.
        String pageName = pageInfo.getFileName();
        if (pageName.equals("/database/rec/mnt/processPage.jsp"))
            return null;
        Vector vLinks = new Vector();
        // Target links come first, then the backup management link, then optional links for the
        // current page.
        DBJobObjectLinkFactory.addTargetLinks(pageInfo, vLinks);
        MntBean mntBean = (MntBean) getBean(pageInfo);
        ResourceBundle bundle = mntBean.getMntBundle();
        Link link = new Link();
        link.setText(bundle.getString("BACKUP_MGT"));
        // From the error details page the management link replays the cached error box through
        // redisplayWithError instead of a plain redisplay.
        String event = "redisplay";
        if (pageName.equals("/database/rec/mnt/errorDetails.jsp"))
            event = "redisplayWithError";
        // target, type, beanType and ignoreRelogin are carried over from the current request, so
        // the link returns to the same target and tab.
        link.setDestination(ParamUtil.appendParams(getControllerURI(pageInfo) + "?event=" +
        event, "target,type,beanType,ignoreRelogin", pageInfo.getServletRequest()));
        vLinks.addElement(link);
        // Any page other than the management page ends the path with its own header, added as a
        // link with no destination.
        if (!pageName.equals(DBJobParams.pageNames[22]))
        {
            // The script view is reached from the schedule page, so a link back to the job page,
            // named after the confirmAction command, is inserted before the header.
            if (pageName.equals("/database/rec/mnt/showRmanScript.jsp"))
            {
                HttpServletRequest request = pageInfo.getServletRequest();
                link = new Link();
                link.setText(MessageFormat.format(bundle.getString("JOB_TITLE"),
                                         new String[]{getCommandName(pageInfo, request.getParameter("confirmAction"))}));
                link.setDestination(ParamUtil.appendParams(getControllerURI(pageInfo) + "?event=redisplayJob",
                "target,type,beanType,confirmAction,ignoreRelogin", pageInfo.getServletRequest()));
                vLinks.addElement(link);
    	    }
            link = new Link();
            link.setText(getPageHeader(pageInfo));
            vLinks.addElement(link);
        }
        Link theLinks[] = new Link[vLinks.size()];
        vLinks.copyInto(theLinks);
        return theLinks;
    }

  public String onRedisplay(PageInfo pageInfo){
    // Only the selection list is rebuilt; any message attributes a handler has already set stay on
    // the request.
    populateBackupOpTableSelection(pageInfo);
    return DBJobParams.pageNames[22];
  }

  public String onChangeTab(PageInfo pageInfo){
    onSubmitForm(pageInfo);
    HttpServletRequest request = pageInfo.getServletRequest();
    // newBeanType names the tab being switched to; it is used as the cache key for the data source
    // and the selection list.
    String newBean = request.getParameter("newBeanType");
    RmanDataSource ds = (RmanDataSource) getDataSourceBean(pageInfo, newBean);
    // Each tab's data source is loaded only once on its first visit; after that it keeps its rows
    // until a filter or refresh reloads it.
    if (!ds.isPopulated()){
        if (m_logger.isDebugEnabled())
            m_logger.debug("image copy ds is yet populated; populating it now");
        try{
            ds.populate();
        }
        catch (SQLException ex){
            // A load failure shows an error box but still switches to the new tab.
            Hashtable msgHash = new Hashtable();
            request.setAttribute("messageType", "error");
            msgHash.put("mainText", ex.toString());
            request.setAttribute("msgBox", msgHash);
            m_logger.error(ex, ex);
        }
    }
    // The key is passed explicitly because the request's beanType still names the tab being left.
    populateBackupOpTableSelection(pageInfo, newBean);
    return DBJobParams.pageNames[22];
  }

  public String onRedisplayJob(PageInfo pageInfo){
     HttpServletRequest request = pageInfo.getServletRequest();
     String event = request.getParameter("confirmAction");
     // Copies confirmAction from the parameters into the attributes so the schedule page and
     // getPageHeader can name the command.
     request.setAttribute("confirmAction",event);
     return "/database/rec/mnt/mntSchedule.jsp";
  }

  public String onShowRmanScript(PageInfo pageInfo){
     // The script can be viewed only when the schedule form is valid; otherwise the schedule page
     // is shown again with the errors.
     Hashtable msgHash = onSummary(pageInfo);
     if ((msgHash != null) && !msgHash.isEmpty()){
         // onSummary should have detected the error.
         HttpServletRequest request = pageInfo.getServletRequest();
         String event = request.getParameter("confirmAction");
         request.setAttribute("confirmAction",event);
         return "/database/rec/mnt/mntSchedule.jsp";
     }
     return "/database/rec/mnt/showRmanScript.jsp";
  }

  public String onFinishShowRmanScript(PageInfo pageInfo){
     return onRedisplayJob(pageInfo);
  }

  public String onCrossCheck(PageInfo pageInfo)
  {
   // validateFormData submits the form and checks the credentials; if either fails, its error box
   // is already on the request.
   if (! validateFormData(pageInfo)){
        // display the current page
        return onRedisplay(pageInfo);
   }
   HttpServletRequest request = pageInfo.getServletRequest();
   Hashtable msgHash = new Hashtable();
   MntBean mntBean = (MntBean) getBean(pageInfo);
   ResourceBundle bundle = mntBean.getMntBundle();

   // A null script means the bean wrote errors into msgHash, for example when the selection does
   // not allow a crosscheck.
   String script =  mntBean.generateCrossCheckScript(msgHash);
   if (script == null){
       // error occured
       request.setAttribute("messageType", "error");
       request.setAttribute("msgBox", msgHash);
       return onRedisplay(pageInfo);
   }
   // put the script in the request object pass an error message for confirmation

   String tmp = bundle.getString("CONFIRM_MSG");
   String event = request.getParameter("event");
   // CONFIRM_MSG is filled with the label of this request's event, such as the crosscheck button
   // text.
   tmp = MessageFormat.format(tmp, new String[]{getCommandName(pageInfo, event)});
   request.setAttribute("confirmMsg", tmp);
   // The event goes to the confirmation page as confirmAction; that page answers with confirmYes,
   // and onApplyAction reads confirmAction to label the run.
   request.setAttribute("confirmAction", event);
   // The script is split into lines so the confirmation page can show it one line per row.
   request.setAttribute("dispCmd", formatRmanScriptForDisplay(script));
   return "/database/rec/mnt/mntConfirm.jsp";

  }

  /**
   * Returns the URI of the default controller.
   *
   * @param   pageInfo A <a href="../../../oracle/sysman/emSDK/svlt/PageInfo.html">
   *          PageInfo</a> object encapsulating all of the information required to handle
   *          the request.
   *
   * @return  String Relative URI of the default controller webapp
   */
   protected String getControllerURI(PageInfo pageInfo)
   {
        String contextRoot = pageInfo.getServletRequest().getContextPath();
        // Links built from this address reach the backup management controller under the current
        // web context, so they still work under any context path.
        return contextRoot + "/console/database/rec/mnt";
    }

  protected String getPageHeader(PageInfo pageInfo){
    HttpServletRequest request = pageInfo.getServletRequest();
    String event = null;
    String curPage = pageInfo.getFileName();
    MntBean mntBean = null;
    String currPageName   = request.getParameter("event");
    // On a tab switch the header comes from the new tab's bean, because the request's beanType
    // still names the old one.
    if ("changeTab".equals(currPageName)){
        mntBean = (MntBean) getBean(pageInfo, request.getParameter("newBeanType"));
    } else {
        mntBean = (MntBean) getBean(pageInfo);
    }
    ResourceBundle bundle = mntBean.getMntBundle();
    String title = "";
    if (curPage.equals(DBJobParams.pageNames[22]))
        title = bundle.getString("BACKUP_MGT");
    else if (curPage.equals("/database/rec/mnt/mntConfirm.jsp"))
        title = bundle.getString("CONFIRMATION");
    else if (curPage.equals("/database/rec/mnt/mntCatalog.jsp"))
        title = bundle.getString("CATALOG_FILE");
    else if (curPage.equals("/database/rec/mnt/mntBSDetails.jsp"))
        return mntBean.getPageHeader();
    else if (curPage.equals("/database/rec/mnt/processPage.jsp"))
        title = bundle.getString("PROCESSING_TITLE");
    else if (curPage.equals("/database/rec/mnt/mntSchedule.jsp")){
       // The schedule page's command comes from the confirmAction parameter. If that is missing,
       // it comes from the attribute set by the handler that forwarded to the page in this
       // request.
       event = request.getParameter("confirmAction");
       if (event == null)
           event = (String)request.getAttribute("confirmAction");
       title = MessageFormat.format(bundle.getString("JOB_TITLE"),
                                         new String[]{getCommandName(pageInfo, event)});
    }
    else if (curPage.equals("/database/rec/mnt/errorDetails.jsp")){
       String msgType = (String)request.getAttribute("messageType");
       // The error details page is titled as a warning only when messageType is "warning"; any
       // other value, including none, gives the error title.
       if ("warning".equals(msgType))
           title = bundle.getString("WARNING_DET");
       else
           title = bundle.getString("ERROR_DET");
    }
    else if (curPage.equals("/database/rec/mnt/showRmanScript.jsp")){
        title = bundle.getString("RMAN_SCRIPT");
    }
    // The title is stored on the bean even when empty, so later header calls return it again.
    mntBean.setPageHeader(title);
    return title;
  }

  public String onChangeAvail(PageInfo pageInfo, boolean isAvail)
  {
	  if (! validateFormData(pageInfo)){
            // display the current page
            return onRedisplay(pageInfo);
      }

	   Hashtable msgHash = new Hashtable();
	   HttpServletRequest request = pageInfo.getServletRequest();
	   MntBean mntBean = (MntBean) getBean(pageInfo);
	   ResourceBundle bundle = mntBean.getMntBundle();
	   // isAvail picks between the change-to-available and change-to-unavailable forms of the
	   // script; everything else follows the same confirmation flow as crosscheck.
	   String script =  mntBean.generateChangeAvailScript(msgHash, isAvail);
	   if (script == null){
	       // error occured
	       request.setAttribute("messageType", "error");
	       request.setAttribute("msgBox", msgHash);
	       return onRedisplay(pageInfo);
	   }
	   // put the script in the request object pass an error message for confirmation

	   String tmp = bundle.getString("CONFIRM_MSG");
	   String event = request.getParameter("event");
	   tmp = MessageFormat.format(tmp, new String[]{getCommandName(pageInfo, event)});
	   request.setAttribute("confirmMsg", tmp);
	   // The event of this request, changeToAvail or changeToUnavail, is passed on as
	   // confirmAction for the final run.
	   request.setAttribute("confirmAction", event);
	   request.setAttribute("dispCmd", formatRmanScriptForDisplay(script));
	   return "/database/rec/mnt/mntConfirm.jsp";
  }

  public String onApplyAction(PageInfo pageInfo)
  {
	   HttpServletRequest request = pageInfo.getServletRequest();
	   MntBean mntBean = (MntBean) getBean(pageInfo);
	   // The script is read back from the bean, not from the request; the confirmation page that
	   // led here was prepared by one of the generate calls in an earlier request.
	   String script = mntBean.getRmanScript();
	   String event = request.getParameter("confirmAction");
	   // confirmAction carries the original command so the running process can be labelled with it
	   // when its result is reported.
	   return executeRmanCommand(pageInfo, script, event);
  }

  public String onDelete(PageInfo pageInfo)
  {
	   if (! validateFormData(pageInfo)){
            // display the current page
            return onRedisplay(pageInfo);
       }
 	   HttpServletRequest request = pageInfo.getServletRequest();
 	   Hashtable msgHash = new Hashtable();
 	   MntBean mntBean = (MntBean) getBean(pageInfo);
 	   ResourceBundle bundle = mntBean.getMntBundle();
 	   // A null script means the bean wrote errors into msgHash; otherwise the delete script goes
 	   // to the confirmation page like the other commands.
 	   String script =  mntBean.generateDeleteScript(msgHash);
 	   if (script == null){
 	       // error occured
 	       request.setAttribute("messageType", "error");
 	       request.setAttribute("msgBox", msgHash);
 	       return onRedisplay(pageInfo);
 	   }
 	   // put the script in the request object pass an error message for confirmation

 	   String tmp = bundle.getString("CONFIRM_MSG");
 	   String event = request.getParameter("event");
 	   tmp = MessageFormat.format(tmp, new String[]{getCommandName(pageInfo, event)});
 	   request.setAttribute("confirmMsg", tmp);
 	   request.setAttribute("confirmAction", event);
 	   request.setAttribute("dispCmd", formatRmanScriptForDisplay(script));
 	   return "/database/rec/mnt/mntConfirm.jsp";
  }

  /**
   * Crosscheck-all goes to the schedule page, where it is submitted as a job, instead of the
   * confirmation page.
   */
  public String onCrossCheckAll(PageInfo pageInfo){
	   if (! validateFormData(pageInfo)){
            // display the current page
            return onRedisplay(pageInfo);
       }
 	   HttpServletRequest request = pageInfo.getServletRequest();
 	   MntBean mntBean = (MntBean) getBean(pageInfo);
 	   ResourceBundle bundle = mntBean.getMntBundle();
	   String jobDescription = bundle.getString("JOB_DESC_DEFAULT");

 	   // The repository connection is set before the default job name is made, which lets the bean
 	   // choose a name not already in use.
 	   mntBean.setRepositoryConnection(getRepositoryConnection(pageInfo));
	   mntBean.setDefaultUniqueJobName();
	   // The default description is filled with the label of this request's event, here
	   // crosscheckAll.
	   String tmp = MessageFormat.format(jobDescription, new String[]{getCommandName(pageInfo)});
	   mntBean.setJobDescription(tmp);
       request.setAttribute("confirmAction",  "crosscheckAll");
	   // set the job to be crosscheck all
	   mntBean.generateCrosscheckAllScript();
	   return "/database/rec/mnt/mntSchedule.jsp";
  }

  public String onDeleteAllObsolete(PageInfo pageInfo)
  {
	   // Follows the same steps as crosscheck-all; only confirmAction and the script built differ.
	   if (! validateFormData(pageInfo)){
            // display the current page
            return onRedisplay(pageInfo);
       }
 	   HttpServletRequest request = pageInfo.getServletRequest();
 	   MntBean mntBean = (MntBean) getBean(pageInfo);
 	   ResourceBundle bundle = mntBean.getMntBundle();
	   String jobDescription = bundle.getString("JOB_DESC_DEFAULT");

 	   mntBean.setRepositoryConnection(getRepositoryConnection(pageInfo));
	   mntBean.setDefaultUniqueJobName();
	   String tmp = MessageFormat.format(jobDescription, new String[]{getCommandName(pageInfo)});
	   mntBean.setJobDescription(tmp);
       request.setAttribute("confirmAction",  "deleteAllObsolete");
	   // set the job to be delete all obsolete
	   mntBean.generateDeleteAllObsoleteScript();
	   return "/database/rec/mnt/mntSchedule.jsp";
  }

  /**
   * Unlike the other all-object commands, no script is built here, because it depends on the
   * crosscheck-before-delete choice made on the schedule page.
   */
  public String onDeleteAllExpired(PageInfo pageInfo){
	   if (! validateFormData(pageInfo)){
            // display the current page
            return onRedisplay(pageInfo);
       }
 	   HttpServletRequest request = pageInfo.getServletRequest();
 	   MntBean mntBean = (MntBean) getBean(pageInfo);
 	   ResourceBundle bundle = mntBean.getMntBundle();
	   String jobDescription = bundle.getString("JOB_DESC_DEFAULT");

 	   mntBean.setRepositoryConnection(getRepositoryConnection(pageInfo));
	   mntBean.setDefaultUniqueJobName();
	   String tmp = MessageFormat.format(jobDescription, new String[]{getCommandName(pageInfo)});
	   mntBean.setJobDescription(tmp);
       request.setAttribute("confirmAction",  "deleteAllExpired");
       // reset the crosscheck before delete option
       mntBean.setCrschkBeforeDelAllExp(false);
	   return "/database/rec/mnt/mntSchedule.jsp";
  }

  public String onValidate(PageInfo pageInfo){
       if (! validateFormData(pageInfo)){
            // display the current page
            return onRedisplay(pageInfo);
       }
	   HttpServletRequest request = pageInfo.getServletRequest();
	   MntBean mntBean = (MntBean) getBean(pageInfo);
	   Hashtable msgHash = new Hashtable();
	   ResourceBundle bundle = mntBean.getMntBundle();
	   String jobDescription = bundle.getString("JOB_DESC_DEFAULT");
       // to validate, we'd still need rman script generated.
       String script = mntBean.generateValidateScript(msgHash);
       if (script == null){
            // error occured
            request.setAttribute("messageType", "error");
            request.setAttribute("msgBox", msgHash);
            return onRedisplay(pageInfo);
       }
	   mntBean.setRepositoryConnection(getRepositoryConnection(pageInfo));
	   // set the default job name
	   mntBean.setDefaultUniqueJobName();
	   String tmp = MessageFormat.format(jobDescription, new String[]{getCommandName(pageInfo)});
	   mntBean.setJobDescription(tmp);
       request.setAttribute("confirmAction",  "validate");
	   return "/database/rec/mnt/mntSchedule.jsp";
  }

  /**
   * Returns false, with the error box set on the request, when either the form submission or the
   * credential check reports a problem.
   */
  public boolean validateFormData(PageInfo pageInfo){
  	   HttpServletRequest request = pageInfo.getServletRequest();
       // validate the important form date.
       Hashtable msgHash = onSubmitForm(pageInfo);
       // onSubmitForm may return null, so a fresh table is made to collect credential errors.
       if (msgHash == null)
            msgHash = new Hashtable();
       // validate the credentials
       validateCredentials(pageInfo, msgHash);
       // Any entry from either source fails the check; no key is treated as a warning.
       if (! msgHash.isEmpty()){
            // -- there has been an error, prepare to display the error messages
  		    request.setAttribute("messageType", "error");
		    request.setAttribute("msgBox", msgHash);
            return false;

	   }
       return true;
  }


  public String executeRmanCommand(PageInfo pageInfo, String script, String event){
	   HttpServletRequest request = pageInfo.getServletRequest();
	   MntBean mntBean = (MntBean) getBean(pageInfo);

       // A private repository connection is used when one exists. Otherwise the bean gets
       // ORACLE_HOME from the system properties and the repository SID and EMD_URL from the
       // console configuration.
       EMConnection repConn = getPrivateRepConnection(pageInfo);
       if (repConn != null)
           mntBean.setRepositoryConnection(repConn);
       else{
           ConfigManager cfgMgr = ConfigManager.getInstance(pageInfo.getServletContext());
           String emdSID = cfgMgr.getProperty("oracle.sysman.eml.mntr.emdRepSID");
           mntBean.setOracleHomeSidUrl(System.getProperty("ORACLE_HOME"), emdSID, cfgMgr.getProperty("EMD_URL"));
       }
	   RmanScriptRemoteOpProcessBean processBean = new RmanScriptRemoteOpProcessBean(mntBean, script);
       processBean.setAction(event);
	   // Processing starts before the bean is registered, and the id it returns is both the
	   // process table key and the processId attribute.
	   processBean.startProcessing();
	   Hashtable processTable = getProcessTable(pageInfo);
	   processTable.put(processBean.getProcessId(), processBean);
	   request.setAttribute("processId",processBean.getProcessId());
	   // The processing page sends refresh events that carry processId, and onRefresh uses that id
	   // to find this bean.
	   return "/database/rec/mnt/processPage.jsp";
  }

  protected Hashtable getProcessTable(PageInfo pageInfo){
      // The table is created on first use and kept in the same session cache as the beans, so it
      // survives from one request to the next.
      Hashtable processTable = (Hashtable)getCachedObject(pageInfo, "processTable");
      if (processTable == null){
          processTable = new Hashtable();
	      setCachedObject(pageInfo,"processTable", processTable);
      }
      return processTable;
  }

  public String onRefresh(PageInfo pageInfo){
       HttpServletRequest request = pageInfo.getServletRequest();
	   String processId = request.getParameter("processId");
	   RmanScriptRemoteOpProcessBean processBean = null;
	   Hashtable processTable = getProcessTable(pageInfo);
	   // A missing processId or one not in the table leaves processBean null. That is handled like
	   // a finished process with no result to report.
	   if (processId != null)
		   processBean = (RmanScriptRemoteOpProcessBean) processTable.get(processId);
	   // if the processing is not yet done, then return to the same page.
	   if ((processBean != null) && (! processBean.processingDone()))
	       return "/database/rec/mnt/processPage.jsp";
       else{
           String currPage = request.getParameter("pageName");
           // Once processing is done, a refresh from the processing page first goes to the
           // redirect page. The process stays in the table, and the next refresh, which comes from
           // a different page, reports the result.
           if ("/database/rec/mnt/processPage.jsp".equals(currPage)){
               return "/database/rec/mnt/redirect.jsp";
           }

       }
	   Hashtable msgHash = new Hashtable();
	   String type = "";
	   MntBean mntBean = (MntBean) getBean(pageInfo);
	   ResourceBundle bundle = mntBean.getMntBundle();
	   // The repository connection used for the run is closed before the result is read.
	   mntBean.closeRepConnection();
	   // get the result
	   if (processBean != null){
          // The process is removed before its result is reported, so a second refresh with the
          // same id finds nothing and only reloads the table.
          processTable.remove(processId);
	      ArrayList list = processBean.getResult();
	      String action = processBean.getAction();
	      // The result list holds the return code as a string at index 0 and the error text at
	      // index 1; a code that is not a number throws NumberFormatException.
	      String retVal = (String) list.get(0);
	      String errorMsg = (String) list.get(1);
	      int errorCode  = Integer.parseInt(retVal);
          String messageType = null;
	      if (errorCode != 0){
                 Hashtable msgLinks = new Hashtable();
		         // Return code 8 is reported as an error and any other non-zero code as a warning;
		         // both add a details link that raises the viewError event.
		         if (errorCode == 8) {
		             msgHash.put(bundle.getString("ERROR_DET"),"");
  		             msgLinks.put(bundle.getString("ERROR_DET"), ParamUtil.appendParams(getControllerURI(pageInfo)+"?event=viewError",
                          "target,type,beanType,ignoreRelogin", pageInfo.getServletRequest()));
		             messageType = "error";
		         }
		         else {
                     msgHash.put(bundle.getString("WARNING_DET"),"");
                     msgLinks.put(bundle.getString("WARNING_DET"), ParamUtil.appendParams(getControllerURI(pageInfo)+"?event=viewError",
                         "target,type,beanType,ignoreRelogin", pageInfo.getServletRequest()));
			         messageType = "warning";
                 }
		         request.setAttribute("msgUrls", msgLinks);
                 // The error text and message type are stored in the links table under reserved
                 // keys so that onViewError and onRedisplayWithError can read them back from the
                 // cache.
                 msgLinks.put("__ERR_MSG", errorMsg);
                 msgLinks.put("__MSG_TYPE", messageType);
                 // Both tables are cached, so the error box can be shown again after the user
                 // leaves the error details page.
                 setCachedObject(pageInfo, "errorHashtable", msgHash);
                 setCachedObject(pageInfo, "errorURLHashtable", msgLinks);

            }
	      // msgHash has entries only if the return code was non-zero, since only that branch adds
	      // them, so a code of 0 takes the success branch.
	      if (msgHash.size() > 0){
	          if (errorCode == 8) {
	              msgHash.put("mainText",MessageFormat.format(bundle.getString("ERR_CMD_EXEC"), new String[]{getCommandName(pageInfo, action)}));
	              request.setAttribute("messageType", "error");
	              request.setAttribute("msgBox",msgHash);
	          }
	          else {
	              msgHash.put("mainText",MessageFormat.format(bundle.getString("WARNING_CMD_EXEC"), new String[]{getCommandName(pageInfo, action)}));
                  request.setAttribute("messageType", "warning");
    	          request.setAttribute("msgBox",msgHash);
    	      }
	      } else {
	          // On success the message box names the command taken from the process's action, such
	          // as the confirmAction or catalogFile.
	          msgHash.put("mainText",MessageFormat.format(bundle.getString("TSUC_CMD_EXEC"), new String[]{getCommandName(pageInfo, action)}));
       	      request.setAttribute("messageType", "info");
              request.setAttribute("msgBox",msgHash);
	      }
	   }
       // The active tab's data source is reloaded after every finished run, so the table shows the
       // new state of the changed objects.
       RmanDataSource ds = (RmanDataSource)getDataSourceBean(pageInfo);
       try{
           ds.populate();
       }
       catch (SQLException ex){
           request.setAttribute("messageType", "error");
           // ERR_REFRESH is filled with the exception text and replaces mainText in the same table
           // used for the run's result.
           msgHash.put("mainText", MessageFormat.format(bundle.getString("ERR_REFRESH"), new String[]{ex.toString()}));
           m_logger.error(ex, ex);
       }
       return onRedisplay(pageInfo);
  }

  protected String getCommandName(PageInfo pageInfo){
      // Uses this request's event, which suits handlers that were called directly by their own
      // event.
      return getCommandName(pageInfo, pageInfo.getServletRequest().getParameter("event"));
  }

  /**
   * Maps an event id to its label from the resource bundle; null, or any event not listed, gives
   * an empty string.
   */
  protected String getCommandName(PageInfo pageInfo, String event){
      MntBean mntBean = (MntBean)getBean(pageInfo);
      ResourceBundle bundle = mntBean.getMntBundle();
      if ("catalogFile".equals(event))
          return bundle.getString("CATALOG_FILE");
      if ("crosscheck".equals(event))
          return bundle.getString("CROSSCHECK_BUT");
      if ("changeToAvail".equals(event))
          return bundle.getString("CHANGE_TO_AVAILABLE");
      if ("changeToUnavail".equals(event))
          return bundle.getString("CHANGE_TO_UNAVAILABLE");
      if ("delete".equals(event))
          return bundle.getString("DELETE");
      if ("crosscheckAll".equals(event))
          return bundle.getString("CROSSCHECK_ALL");
      if ("deleteAllObsolete".equals(event))
          return bundle.getString("DELETE_ALL_OBSOLETE");
      if ("deleteAllExpired".equals(event))
          return bundle.getString("DELETE_ALL_EXPIRED");
      if ("validate".equals(event))
          return bundle.getString("VALIDATE");
      return "";
  }

  public String onCatalogFile(PageInfo pageInfo){
     // Only validates the form and credentials; the catalog page collects the catalog type and
     // file, and applyCatalogFile handles that page.
     if (! validateFormData(pageInfo)){
            // display the current page
            return onRedisplay(pageInfo);
     }
	 HttpServletRequest request = pageInfo.getServletRequest();
     return "/database/rec/mnt/mntCatalog.jsp";
  }

  public String onApplyCatalogFile(PageInfo pageInfo){
       // A validation failure goes back to the catalog page, so the user can correct the catalog
       // type or file name.
       if (! validateCatalogData(pageInfo)){
            // display the current page
            return "/database/rec/mnt/mntCatalog.jsp";
       }
       MntBean mntBean = (MntBean) getBean(pageInfo);
       String script = mntBean.generateCatalogFileScript();
      // The script runs straight away without a confirmation page, and the process is labelled
      // with the catalogFile command.
      return executeRmanCommand(pageInfo, script, "catalogFile");
  }

 /**
  * Returns null or an empty table when the schedule form is valid; callers treat any non-empty
  * result as failure.
  */
 public Hashtable onSummary(PageInfo pageInfo){
	 HttpServletRequest request = pageInfo.getServletRequest();
	 Hashtable msgHash = onSubmitForm(pageInfo);
     if ((msgHash != null) && (!msgHash.isEmpty())){
	     request.setAttribute("messageType", "error");
	     request.setAttribute("msgBox",msgHash);
         return msgHash;
     }
     String event = request.getParameter("confirmAction");
     // The delete-all-expired script is built only now, after the crosscheck-before-delete box has
     // been submitted onto the bean.
     if ("deleteAllExpired".equals(event)){
        MntBean mntBean = (MntBean) getBean(pageInfo);
        mntBean.generateDeleteAllExpiredScript(mntBean.isCrschkBeforeDelAllExpSelected());
     }
     return msgHash;
 }

 public String onRedisplayWithError(PageInfo pageInfo){

     // Shows the cached result of the last run again; the management page shows no error box if
     // nothing was cached.
     Hashtable msgHash = (Hashtable)getCachedObject(pageInfo, "errorHashtable");
     Hashtable msgLinks = (Hashtable)getCachedObject(pageInfo, "errorURLHashtable");
     if (msgHash != null){
         HttpServletRequest request = pageInfo.getServletRequest();
         // The message type is read from the reserved key that onRefresh put in the cached links
         // table.
         request.setAttribute("messageType", msgLinks.get("__MSG_TYPE"));
         request.setAttribute("msgBox", msgHash);
         request.setAttribute("msgUrls", msgLinks);
     }
     return onRedisplay(pageInfo);
 }

 public String onViewError(PageInfo pageInfo){
      Hashtable msgLinks = (Hashtable)getCachedObject(pageInfo, "errorURLHashtable");
      HttpServletRequest request = pageInfo.getServletRequest();
      // The error text and type come from the reserved keys that onRefresh stored in the links
      // table.
      request.setAttribute("errorMsg", msgLinks.get("__ERR_MSG"));
      request.setAttribute("messageType", msgLinks.get("__MSG_TYPE"));
      return "/database/rec/mnt/errorDetails.jsp";
 }

 public String onShowContent(PageInfo pageInfo){
     HttpServletRequest request = pageInfo.getServletRequest();
     Hashtable msgHash = onSubmitForm(pageInfo);
     if ((msgHash != null) && (!msgHash.isEmpty())){
	     request.setAttribute("messageType", "error");
	     request.setAttribute("msgBox",msgHash);
         return onRedisplay(pageInfo);
     }

     // The parameter is the row index of the chosen entry in the active data source.
     String bsIndex = request.getParameter("selectedBackupSetIndex");
     int bsIndex1 = -1;
     try {
        // A missing or non-numeric index makes parseInt throw, and the page then goes back to the
        // management page without a message.
        bsIndex1 = Integer.parseInt(bsIndex);
     }
     catch (Exception ee){
        return onRedisplay(pageInfo);
     }
     RmanDataSource ds = (RmanDataSource)getDataSourceBean(pageInfo);
     MntBean mntBean = (MntBean) getBean(pageInfo);
     ResourceBundle bundle = mntBean.getMntBundle();
     // For the backup-set tab the details page gets both content and piece data sources, and the
     // title uses column 0 of the chosen row.
     if (mntBean.isBackupTypeSelected()){
	     mntBean.setBSContentsDS(ds.getBSContentDS(bsIndex1));
	     mntBean.setBSPiecesDS(ds.getBSPieceDS(bsIndex1));
	     mntBean.setPageHeader(MessageFormat.format(bundle.getString("CONTENT_DET_TITLE"),
                                 new String[]{(String)ds.getDataAt(bsIndex1,0)}));
    }
    else{
	     // For the copy tab a single details data source is used, and the header is "Details: "
	     // followed by column 1 of the chosen row.
	     mntBean.setBSDetailsDS(ds.getBSContentDS(bsIndex1));
	     mntBean.setPageHeader("Details: " + (String)ds.getDataAt(bsIndex1,1));
    }
     return "/database/rec/mnt/mntBSDetails.jsp";
 }

  public boolean validateCatalogData(PageInfo pageInfo){
    HttpServletRequest request = pageInfo.getServletRequest();
    // validate the important form date.
    Hashtable msgHash = onSubmitForm(pageInfo);
    if (msgHash == null)
       msgHash = new Hashtable();
    MntBean mntBean = (MntBean) getBean(pageInfo);
    ResourceBundle bundle = mntBean.getMntBundle();

    // A null, empty or all-space catalog type is an error. Type "dir" also requires a file name,
    // and other types need nothing more.
    String catType = mntBean.getCatalogType();
    if ((catType == null) || (catType.trim().equals(""))){
       msgHash.put("catalogType", bundle.getString("ERR_EMPTY_CATALOG_TYPE"));
    }
    else if (catType.equals("dir")){
       String fileName = mntBean.getFileName();
       if ((fileName == null) || (fileName.trim().equals(""))){
          msgHash.put("fileName", bundle.getString("ERR_EMPTY_FILE_NAME"));
       }
    }
    // Errors from the form submission and from the catalog checks are reported together.
    if (msgHash.size() > 0){
	    request.setAttribute("messageType", "error");
	    request.setAttribute("msgBox", msgHash);
	    return false;
    }
    return true;
 }

  /**
   * Validate the credentials provided by the user.
   *
   * @param pageInfo A <a href="../../../oracle/sysman/emSDK/svlt/PageInfo.html">
   * PageInfo</a> object encapsulating all of the information required to handle
   * the request.
   *
   * @param msgHash Hashtable for storing error messages
   */
  protected boolean validateCredentials(PageInfo pageInfo, Hashtable msgHash)
  {
    MntBean mntBean = (MntBean) getBean(pageInfo);
    ResourceBundle bundle = mntBean.getMntBundle();
    Boolean validCredential = mntBean.getValidCredential();
    boolean retVal = true;
    // Credentials are checked again only until a check succeeds; once the bean holds TRUE, later
    // calls return true without checking.
    if ((validCredential == null) || (! validCredential.booleanValue())){
        DBHostCredsBean dbHostCredsBean = (DBHostCredsBean)getDBHostCredsBean(pageInfo);
        // Without a credentials bean nothing is checked, the flag stays unset and the method
        // returns true.
        if (dbHostCredsBean != null)
        {
            String refError = dbHostCredsBean.validateCreds(pageInfo);
            EMConnection offlineDBConn = mntBean.getTargetConnection();
            // The DBA check runs only when the credentials are valid, a target connection exists
            // and that connection is not in the sysdba role.
            if ((refError == null) && (offlineDBConn != null) && (! offlineDBConn.getConnectingRole().equals("sysdba"))){
                refError = dbHostCredsBean.verifyIsDBA();
            }
            if (refError != null)
            {
                // The credential error goes under the ERROR label from the resource bundle, so
                // validateFormData fails.
                msgHash.put(bundle.getString("ERROR"), refError);
                retVal = false;
            }
            else{
                // Credentials are saved only after they pass both checks.
                dbHostCredsBean.saveCreds(pageInfo);
            }
            // The outcome is stored either way, so a failure is checked again on the next call and
            // a success is not.
            mntBean.setValidCredential(new Boolean(retVal));
        }
    }
    return retVal;
  }


  protected Vector formatRmanScriptForDisplay(String script){
      Vector vec = new Vector();
      // StringTokenizer skips empty tokens, so blank lines are dropped: a script of "a", a blank
      // line and "b" gives the two rows "a" and "b".
      StringTokenizer tk = new StringTokenizer(script, "\n");
      while (tk.hasMoreTokens())
          vec.addElement(tk.nextToken());
      return vec;
  }

 /**
   * Generate the URL for registering to the recovery catalog
   */
  protected String getRecoveryCatalogLink(PageInfo pageInfo) {
     HttpServletRequest request = pageInfo.getServletRequest();
     String contextRoot = request.getContextPath();
     // The link starts the recovery catalog controller for the same target, carrying the request's
     // target and type parameters.
     return ParamUtil.appendParams(contextRoot + "/console/database/rec/catalog?event=start",
                                               "target,type",
                                               request);
  }


  /**
   * This method is used to validate the recovery catalog.
   */
  public static boolean verifyRC(RmanObject rman,  EMConnection repConn, Hashtable errors,
            Locale locale){
      // The check takes one of two paths. With a target connection the catalog schema and the
      // target's registration are checked. Without one, a DBID has to be found first and then only
      // the schema is checked.
      EMConnection targetConn = rman.getTargetConnection();
      // Messages come from a resource bundle loaded for the locale passed in, because this static
      // method has no request to take a locale from.
      ResourceBundle bundle = ResourceBundle.getBundle(MaintenanceMsg.class.getName(), locale);

      if (targetConn != null){
         // The registration check runs only after the schema check passes, and rman.getErrMsg()
         // explains whichever check failed.
         if (rman.verifyRcvcatSchema(repConn) && rman.verifyTargetInRC(repConn))
             return true;

        if (errors != null) {
             errors.put(bundle.getString("ERROR"), rman.getErrMsg());
        }
        return false;
      }
      // A DBID of zero or less counts as unknown, so the backup configuration is read from the
      // repository to try to fill it in.
      if (rman.getDbid() <= 0)
        rman.initBackupConfiguration(repConn);
      if (rman.getDbid() <= 0){
          // look up the dbid in the repository
        PreparedStatement pst = null;
        ResultSet rst = null;
        try{
            // If the DBID is still unknown, it is looked up by the target's GUID in the
            // repository's high-availability view. Only the first row is used, and if there is no
            // row the DBID stays unset.
            pst = repConn.prepareStatement("select dbid from mgmt$ha_info where target_guid=?");
            pst.setString(1, rman.getTargetGUID());
            rst = pst.executeQuery();
            if (rst.next()){
               rman.setDbid(rst.getLong(1));
            }
        }
        catch (SQLException sqlException){
            // A failed query is logged and left unthrown; the DBID check that follows then decides
            // the result.
            m_logger.error(sqlException, sqlException);
        }
        finally{
         // The statement and result set are closed whether or not the query succeeded.
         JDBCUtil.close(pst,rst);
        }
      }

      if ((rman.getDbid() <= 0) && (errors != null)){
         errors.put("dbid",  bundle.getString("DBID_UNAVAIL"));
         return false;

      }
      // With the DBID known, the catalog is usable if its schema checks out; the target cannot be
      // looked up in it because there is no target connection.
      if (rman.verifyRcvcatSchema(repConn)){
        return true;
      }
      else{
        if (errors != null) {
             errors.put(bundle.getString("ERROR"), rman.getErrMsg());
        }
        return false;
      }
  }

}// End class MntController
