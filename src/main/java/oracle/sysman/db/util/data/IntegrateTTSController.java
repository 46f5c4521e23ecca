/*
 * Runs the multi-step wizard that integrates transported tablespaces into a database. Its five
 * train steps are files, datafile copy, options, schedule and review, and it ends by submitting a
 * job. Every handler works on one IntegrateTTSBean kept in the controller cache under
 * "integrateBean". onSubmitForm copies the request into that bean and validates it before most
 * moves. onEvent lets the superclass act first and dispatches here only when it returns null.
 * Moving forward into step 2 starts a background datafile read through the processing page, and
 * leaving the copy page forward may detour to a create-directory page.
 */
package oracle.sysman.db.util.data;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.db.util.remoteBrowser.RemoteBrowserController;
import oracle.sysman.emSDK.sch.ScheduleBean;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.util.data.TTSAttributes;
import oracle.sysman.emo.util.data.UserMappingTableDS;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Priority;

/*
 * This is a controller class for IntegrateTTSBean and its supported pages.
 * This class extends the controller class for TTSBean and its methods.
 */
public class IntegrateTTSController extends TTSController implements TTSConstants
{

  /**
   * Filled lazily by the inline ternaries in the bundle lookups below, so the class is loaded
   * through loadClass only on first use and reused after that.
   */
  static Class transportMsgClass = null;
  static Class importMsgClass    = null;
  static Class exportMsgClass    = null;

  /**
  * Entry point to process all events.  The pageName attribute indicates the current page.
  * The eventName attribute indicates the event that was requested.
  */
  protected String onEvent(String eventName, PageInfo pageInfo)
  throws ServletException, IOException
  {
    // The page name drives the dispatch, because datafile table events are honored only on the
    // files page.
    HttpServletRequest request = pageInfo.getServletRequest();
    String pageName      = request.getParameter("pageName");

    // A missing pageName becomes empty, so the equals checks below cannot throw.
    if (pageName == null) pageName = "";
    // The superclass handles the event first, and any non-null page it returns wins over every
    // handler here.
    String uriPage = super.onEvent(eventName, pageInfo);

    if (uriPage != null)
      return uriPage;

    // Set before dispatch so that whichever page is returned can read the connection.
    request.setAttribute("emConnection", this.getEMConnection(pageInfo));

    // These three events are matched whatever page sent them.
    if (eventName.equals("integratetts"))
      return onIntegrateEvent(pageInfo);
    else if (eventName.equals("submitIntegrateJob"))
      return handleSubmitIntegrateTTSJob(pageInfo);
    else if (eventName.equals("ok"))
      return handleFinshEvent(pageInfo);
    else if (pageName.equals("/database/data/ttsIntegrateFiles")) {
      // On the files page an event that matches none of these three falls through to the end of
      // the method.
      if (eventName.equals("addDatafile"))
        return handleAddDatafile(pageInfo);
      if (eventName.equals("deleteDatafile"))
        return handleDeleteDatafile(pageInfo);
      if (eventName.equals("populateFiles"))
        return handlePopulateFiles(pageInfo);
    } else {
      // User mapping and create-directory events are handled on every page except the files page.
      if (eventName.equals("deleteUser"))
        return handleDeleteUser(pageInfo);
      if (eventName.equals("addUser"))
        return handleAddUser(pageInfo);
      // create directory page
      if ((eventName.equals("createDirNo")) ) {
        // The user declined to create directories: prevPage and nextPage are echoed back and the
        // user returns to the page that asked.
        request.setAttribute("prevPage", request.getParameter("prevPage"));
        request.setAttribute("nextPage", request.getParameter("nextPage"));
        return request.getParameter("prevPage");
      }
      // create directory page submission
      if ((eventName.equals("createDirYes")) ) {
        // The user accepted: the pages handleGoto stored are echoed back and the user moves on to
        // nextPage.
        IntegrateTTSBean integrateBean = (IntegrateTTSBean) this.getBean(pageInfo);

        request.setAttribute("prevPage", request.getParameter("prevPage"));
        request.setAttribute("nextPage", request.getParameter("nextPage"));
        // From the datafile copy page the train moves to step 3 (zero-based index 2, nav value 3),
        // matching the options page that handleGoto set as nextPage.
        if (request.getParameter("prevPage").equals("/database/data/ttsIntegrateDatafileCopy")) {
          integrateBean.setTrainIndex(Integer.parseInt("3") - 1);
          integrateBean.setNavValue(Integer.parseInt("3"));
        }

        return request.getParameter("nextPage");
      }
    }

    // Reached only when no handler returned a page; it caps navigation at five steps and returns
    // null.
    this.getIntegrateBean(pageInfo).setMaxNavValue(5);
    return null;
  }

  /**
   * Handles the "REVIEW" page
   */
  private String handleFinshEvent(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String pageName      = request.getParameter("pageName");
    // Saves the form into the bean and validates it; any error keeps the user on the current page
    // with the errors shown.
    Hashtable errors     = onSubmitForm(pageInfo);

    IntegrateTTSBean integrateBean;
    if (errors != null && !errors.isEmpty()) {
      request.setAttribute("errors", errors);
      return pageName;
    }

    integrateBean = this.getIntegrateBean(pageInfo);
    // The train index is zero-based and the nav value one-based, so review is index 4 and value 5.
    integrateBean.setTrainIndex(Integer.parseInt("5") - 1);
    integrateBean.setNavValue(Integer.parseInt("5"));

    return "/database/data/ttsIntegrateReview";
  }


  /**
  * Handler for job submission
  */
  private String handleSubmitIntegrateTTSJob( PageInfo pageInfo )
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String pageName = request.getParameter("pageName");
    ResourceBundle transportMessageBundle = NLSUtil.getBundle(
                                                 ((transportMsgClass == null) ? (transportMsgClass = loadClass("oracle.sysman.db.rsc.impexp.TransportMsg")) : transportMsgClass).getName(),
                                                 request);
    // Gives the failure title for the review page, looked up in the client's locale.
    ResourceBundle importBundle = ResourceBundle.getBundle(
                                                 ((importMsgClass == null) ? (importMsgClass = loadClass("oracle.sysman.db.rsc.impexp.ImportMsg")) : importMsgClass).getName(),
                                                 NLSUtil.getClientLocale(request));
    Hashtable errors = null;
    String error =null;
    IntegrateTTSBean integrateBean = IntegrateTTSController.this.getIntegrateBean(pageInfo);
    TTSAttributes attrs;
    String returnPage=null;

    errors = new Hashtable();
    attrs = null;

    // error is still null here, so the submission block always runs.
    if ((error==null) || (error.equals(""))) {
      try
      {
        if (integrateBean != null) {
          attrs = integrateBean.getTTSAttributes();
          if (attrs != null) {
            integrateBean.setFromToFileList();
            // The repository connection is set on the TTS object before submitJob is given the
            // bean's attributes.
            integrateBean.getTTSObject().setRepositoryConnection(getRepositoryConnection(pageInfo));
            integrateBean.getTTSObject().submitJob(attrs);
          }
        }
      }
      catch (Exception e) {
         // Any exception is caught, not only SQL ones, and its message becomes the text shown on
         // the review page.
         error = e.getMessage();
        m_logger.error("IntegrateTTSController.handleSubmitIntegrateTTSJob(): SQLException: " +
                     e.getMessage());
      }
    }

    // On failure the user stays on the review page with a title and the exception text.
    if (error != null && !error.equals("")) {
      returnPage = "/database/data/ttsIntegrateReview";
      errors.put("titleText", importBundle.getString("ERROR_SUBMIT_FAILURE_TITLE"));
      errors.put("mainText", error);
      request.setAttribute("errors", errors);
    }
    else {
      // On success the job name and execution ID go as query parameters to the jobs table page,
      // and target and type are copied from the request.
      String execId = integrateBean.getTTSObject().getExecId();

      // Stuff the job name and execution ID in a hastable to send back to the jobs page
      Hashtable params = new Hashtable();
      params.put("jobName", integrateBean.getTTSObject().getJobName());
      params.put("execId", execId);
      params.put("action", "jobCreated");

      String queryString = URLUtil.getURL(ServletUtil.getServletContextPath(request,
                                                                            "jobs/jobsTable"),
                                          params, null);
      queryString = ParamUtil.appendParams(queryString, "target,type", request);  // put target in context

      // returnPage stays null on this path, so the jobs page is reached through this forward and
      // not through a returned page name.
      this.setPageForward(pageInfo, new PageForward(queryString, true));
      // The cached cancel URL is dropped once the job exists.
      this.removeCachedObject(pageInfo, "cancelURL");
    }
    return returnPage;
  }


  /**
   * Returns true only when an operation is given and a bean is cached; the operation's value is
   * not checked.
   */
  protected boolean validateFileNameState(String operation, PageInfo pageInfo)
  {
    if (operation == null || getBean(pageInfo) == null)
      return false;
    return true;
  } // end of method validateFileNameState()

  /**
   * Handler for the Integrate event.
   */
  private String onIntegrateEvent(PageInfo pageInfo) throws ServletException
  {
    // pageName is only logged; the event always opens the files page, step 1 of the train.
    HttpServletRequest request = pageInfo.getServletRequest();
    String pageName = request.getParameter("pageName");

    if (pageName == null) pageName = "";

    request.setAttribute("emConnection", this.getEMConnection(pageInfo));

    if (m_logger.isDebugEnabled()) m_logger.debug("### pageName = " + pageName);

    return "/database/data/ttsIntegrateFiles";
  }

  /**
   * This method is invoked when the user performs a GoTo operation by clicking on the Steps menu.
   * @param pageInfo The page information of the request
   */
  protected String handleGoto(PageInfo pageInfo)
  throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    String source = request.getParameter("source");
    String pageName = request.getParameter("pageName");
    String value = request.getParameter("value");
    Hashtable errors;

    // Without all three parameters the superclass handles the goto.
    if (source == null || pageName == null || value == null) {
      return super.handleGoto(pageInfo);
    }
    IntegrateTTSBean bean = this.getIntegrateBean(pageInfo);
    // With no cached bean, this text is returned in place of a page name.
    if (bean == null) return "Error, bean not present";
    bean.setMaxNavValue(5);

    // The form is saved and validated before any move, so invalid input keeps the user on the same
    // page.
    errors = onSubmitForm(pageInfo);
    if (errors != null && !errors.isEmpty()) {
      request.setAttribute("errors", errors);
      return pageName; // stay on same page if error caught on form
    }

      // A move counts as forward when the requested step is above the current nav value, for
      // example from 2 to 3.
      boolean checkCreateDir = false;
      int currNav = bean.getNavValue();

      if (Integer.parseInt(value) > currNav)
        checkCreateDir = true;

      // Leaving the copy page forward while directories still need creating detours to the
      // create-directory page. prevPage is the copy page and nextPage is the options page, and
      // onEvent's createDirYes and createDirNo use them.
      if (checkCreateDir && pageName.equals("/database/data/ttsIntegrateDatafileCopy")) {
      String datafilesDirsNotExist = bean.getTTSAttributes().dfDirsToCreate;

      if (datafilesDirsNotExist != null &&  !datafilesDirsNotExist.trim().equals("")){
        request.setAttribute("prevPage", pageName);
        String nextPage = request.getParameter("nextPage");
        request.setAttribute("nextPage", "/database/data/ttsIntegrateOptions");
        ResourceBundle transportMessageBundle = NLSUtil.getBundle(
                                                          ((transportMsgClass == null) ? (transportMsgClass = loadClass("oracle.sysman.db.rsc.impexp.TransportMsg")) : transportMsgClass).getName(),
                                                          request);
        String mainText = transportMessageBundle.getString("CREATE_DIRECTORY_TEXT");
        // The list of missing directories is formatted into the localized message as its single
        // argument.
        MessageFormat messageFormat = new MessageFormat(mainText);
        Object[] objArray = new Object[1];
        objArray[0] = datafilesDirsNotExist;
        mainText = messageFormat.format(objArray);
        // The errors table, empty because validation passed, is reused as the warnings map, keyed
        // by the localized header.
        errors.put(transportMessageBundle.getString("DATAFILE_LOCATION_HEADER"), mainText);
        request.setAttribute("warnings", errors);
        return "/database/data/ttsIntegrateCreateDir";
      }
      }

      String source_name = request.getParameter("source");
      if (m_logger.isEnabledFor(Priority.DEBUG)) {
        m_logger. debug("IntegrateTTSController.handleGoto(): PAGE_NAME: " + pageName);
        m_logger. debug("IntegrateTTSController.handleGoto(): VALUE_NAME: " + value);
        m_logger. debug("IntegrateTTSController.handleGoto(): SOURCE_NAME: " + source_name);
      }
      // Table sorting and row add/delete arrive as gotos from these sources; onGoto handles them
      // and the user stays on the page with the train unchanged.
      if (source_name != null &&
          (source_name.equals("convertDatafileTableUI") ||
           source_name.equals("addDatafileTableUI") ||
           source_name.equals("summaryDatafilesTableUI") ||
           source_name.equals("summaryUserMappingTableUI") ||
           source_name.equals("userMappingTableUI")
          )
         )
      {
        // The goto came from either a page sort or row add/delete.
        // The navigation value should remain the same and
        // the navigation train should not be updated.

        onGoto(pageInfo);
        return pageName;
      }

        // validation for a modified page was already done in onSubmitForm(),
        // so all we're concerned with here is whether this is the original page
        // we got to, or the original page with modifications.

        if (value.equals("1")) {
          // Each step sets a zero-based train index one below its one-based nav value.
          bean.setTrainIndex(Integer.parseInt("1") - 1);
          bean.setNavValue(Integer.parseInt("1"));
          return "/database/data/ttsIntegrateFiles";
        } else if (value.equals("2")) {
          String dfLocation;
          // For non-OSM storage, when row 0's location column is present but blank, every new
          // datafile gets the bean's default directory. A null location is left as it is.
          if (!bean.isOSM()) {
            AddDatafileTableDS addDatafileTableDS = bean.getAddDatafileTableDS();
            dfLocation = (String)addDatafileTableDS.getDataAt(0, 1);
            if (null !=dfLocation && dfLocation.trim().equals("")){
              // no datafile location specified
              bean.populateAllNewDatafilesDir(bean.getDefaultDatafileDir());
            }
          }

          String nextPage = "/database/data/ttsIntegrateDatafileCopy";
          int navValue = bean.getNavValue();
          boolean doReadDatafile = false;

          // Only a forward move into step 2 reads the datafiles, for example from nav value 1 to
          // 2. Coming back from step 3 or later just shows the copy page.
          if (Integer.parseInt(value) > navValue)
            doReadDatafile = true;
          bean.setTrainIndex(Integer.parseInt("2") - 1);
          // The train is set to step 2 before the read; processReadDatafile resets it to step 1 if
          // another read is running.
          bean.setNavValue(Integer.parseInt("2"));

          if (doReadDatafile)
            return processReadDatafile(pageInfo, bean, errors);
          else
            return nextPage;
        } else if (value.equals("3")) {

          boolean repopulate = false;
          int navValue = bean.getNavValue();

          if (Integer.parseInt(value) > navValue)
            repopulate = true;

          // Only a forward move into step 3 refreshes the user lists and resets the displayed
          // list, so going back to options keeps the user's edits.
          if (repopulate) {    // Repopulate the user lists when moving forward
            UserMappingTableDS userMappingTableDS = bean.getUserMappingTableDS();
            userMappingTableDS.refreshUserLists();
            userMappingTableDS.setInitialDisplayList();
          }

          bean.setTrainIndex(Integer.parseInt("3") - 1);
          bean.setNavValue(Integer.parseInt("3"));
          return "/database/data/ttsIntegrateOptions";
        }else if (value.equals("4")) {
          bean.setTrainIndex(Integer.parseInt("4") - 1);
          bean.setNavValue(Integer.parseInt("4"));
          return "/database/data/ttsIntegrateSchedule";
        }else if (value.equals("5")) {
          bean.setTrainIndex(Integer.parseInt("5") - 1);
          bean.setNavValue(Integer.parseInt("5"));
          return "/database/data/ttsIntegrateReview";
        }
    // Any value other than 1 to 5 returns null.
    return null;
  }

 /**
   * Starts reading the datafiles on the processing page, or stays on the current
   * page if another read is still in progress.
   */
  private String processReadDatafile(PageInfo pageInfo,
                                     IntegrateTTSBean bean,
                                     Hashtable errors)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String pageName = request.getParameter("pageName");
    ResourceBundle transportMessageBundle = NLSUtil.getBundle(
                                                          ((transportMsgClass == null) ? (transportMsgClass = loadClass("oracle.sysman.db.rsc.impexp.TransportMsg")) : transportMsgClass).getName(),
                                                          request);

    // A read already running blocks a new one: an error is shown, the train returns to step 1, and
    // the user stays on the current page.
    if(!bean.processingDone()) {
      // user trying to read from conversion page during another read in progress
      errors.put("titleText", transportMessageBundle.getString("ERROR_READ_IN_PROGRESS_TITLE"));
      errors.put("mainText", transportMessageBundle.getString("ERROR_READ_IN_PROGRESS_MSG"));
      request.setAttribute("errors", errors);
      bean.setTrainIndex(Integer.parseInt("1") - 1);
      bean.setNavValue(Integer.parseInt("1"));
      return pageName;       // stay on same page
    }

    else {
      String nextPage = "/database/data/ttsIntegrateDatafileCopy";
      // The processing page receives the bean and the pages to move between, and it leads on to
      // the datafile copy page.
      request.setAttribute("processBean", bean);
      request.setAttribute("prevPage", pageName);
      request.setAttribute("nextPage", nextPage);
      bean.setProcessingType("processRead");
      bean.setProgressDescription(transportMessageBundle.getString("DATAFILES_BEING_READ"));
      // This read uses getPrivateRepConnection, while validation and job submission use
      // getRepositoryConnection.
      bean.getTTSObject().setRepositoryConnection(getPrivateRepConnection(pageInfo));
      // Started last, after the processing type, description and connection are all set on the
      // bean.
      bean.startProcessing();

      return "/database/data/ttsProcessing";
    }
  }


  /**
  * onSubmitForm method:
  * Used for on-back and on-next.
  */
  protected Hashtable onSubmitForm(PageInfo pageInfo) {
    // Errors from the superclass are kept, and binding errors from the request are added to the
    // same table.
    Hashtable errors = super.onSubmitForm(pageInfo);
    if (errors == null) errors = new Hashtable();
    HttpServletRequest request = pageInfo.getServletRequest();
    IntegrateTTSBean bean = (IntegrateTTSBean) this.getBean(pageInfo);
    BeanUtils.setPropertiesFromRequest(bean, request, errors);

    String pageName = request.getParameter("pageName");
    if (pageName == null) return errors;
    if (pageName.equals("/database/data/ttsIntegrateSchedule")) {
      // The schedule page's fields are also bound onto the job's schedule bean.
      BeanUtils.setPropertiesFromRequest(bean.getTTSObject().getJobScheduleBean(),
                                         request, errors);
    } else if (pageName.equals("/database/data/ttsIntegrateOptions")) {
                    // An unchecked HTML checkbox sends no parameter, so its absence sets the flag
                    // to false.
                    if(request.getParameter("alterTablespaceRW") == null)
		      bean.setAlterTablespaceRW(false);
    }

    // Binding errors return at once, before page validation.
    if (errors != null && !errors.isEmpty()) return errors;

    String value = request.getParameter("value");
    // A blank value is treated as 5, the review step, while a null value leaves navValue at 0.
    if (value != null && value.trim().equalsIgnoreCase("")) value = "5";
    String source_name = request.getParameter("source");
    int navValue = 0;
    if (!(value == null || value.trim().equalsIgnoreCase(""))) {
      // Table actions count as nav value 0, so they trigger validation only when the bean's nav
      // value is 0 or less.
      if ((source_name != null) &&
          (source_name.equals("convertDatafileTableUI") ||
           source_name.equals("addDatafileTableUI") ||
           source_name.equals("summaryDatafilesTableUI") ||
           source_name.equals("summaryUserMappingTableUI") ||
           source_name.equals("userMappingTableUI")) )
        navValue = 0;
      else
         navValue = Integer.parseInt(value);
    }

    // Validation runs only on forward or same-step moves: from step 2 to step 1, 1 is below 2 and
    // nothing is checked.
    if (navValue >= bean.getNavValue()) {
      validatePage(pageInfo, pageName, errors);
    }

     // Whenever errors exist, a generic title and main text from the export bundle are added under
     // the same keys the pages read.
     if(errors != null && !errors.isEmpty()){
            ResourceBundle exportMessageBundle = ResourceBundle.getBundle(
                                                          ((exportMsgClass == null) ? (exportMsgClass = loadClass("oracle.sysman.db.rsc.impexp.ExportMsg")) : exportMsgClass).getName(),
                                                          NLSUtil.getClientLocale(request));
            errors.put("titleText", exportMessageBundle.getString("ERROR_VALIDATION_TITLE"));
            errors.put("mainText", exportMessageBundle.getString("ERROR_VALIDATION_TEXT"));
        }

    return errors;
  }

  protected void setRequestAttributes(PageInfo pageInfo) {
    super.setRequestAttributes(pageInfo);
    HttpServletRequest request = pageInfo.getServletRequest();
    // Exposes the wizard bean and its schedule bean to the pages, with the schedule bean set to
    // the client's locale and locale date format.
    IntegrateTTSBean bean = (IntegrateTTSBean) this.getBean(pageInfo);
    request.setAttribute("integrateBean", bean);
    ScheduleBean scheduleBean = bean.getTTSObject().getJobScheduleBean();
    if (scheduleBean != null) {
      scheduleBean.setUseLocaleDateFormat(true);
      scheduleBean.setLocale(NLSUtil.getClientLocale(request));
    }
    request.setAttribute("scheduleBean", scheduleBean);
    String pageName = request.getParameter("pageName");
    // On the files page, the remote file browser's host preferences come from the host credentials
    // for the request's target and type.
    if ((null != pageName) && (pageName.equals("/database/data/ttsIntegrateFiles"))) {
      RemoteBrowserController.setInitialHostPrefs(pageInfo,
                                                  bean.getDBHostCredsBean(pageInfo,
                                                                          request.getParameter("target"), request.getParameter("type")));
    }
  } // end setRequestAttributes()

  /**
   * Returns the IntegrateTTSBean object if there is one.
   */
  protected Object getBean(PageInfo pageInfo)
  {
    return this.getIntegrateBean(pageInfo);
  }

  /**
   * Gets the IntegrateTTSBean out of cache.  Returns null if no bean is cached.
   */
  protected IntegrateTTSBean getIntegrateBean(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    // Returns null when nothing is cached under "integrateBean".
    IntegrateTTSBean bean = (IntegrateTTSBean)this.getCachedObject(pageInfo, "integrateBean");
    if (bean == null) {
      Hashtable errors = new Hashtable();
      if (errors != null && !errors.isEmpty())
        request.setAttribute("errors", "No IntegrateTTSBean");
    }
    return bean;
  }

  /**
   * Handler for the populateFiles event.  Populates the files of the bean
   * using a private repository connection.
   */
  public String handlePopulateFiles(PageInfo pageInfo)
  {
    // Saves the current form first, then populates the files over a private repository connection.
    // The finally block closes that connection even if populateFiles throws.
    onSubmitForm(pageInfo);
    IntegrateTTSBean integrateBean= this.getIntegrateBean(pageInfo);
    try {
      integrateBean.getTTSObject().setRepositoryConnection(getPrivateRepConnection(pageInfo));
      if (integrateBean != null) {
        integrateBean.populateFiles();
      }
    } finally {
      integrateBean.getTTSObject().closeRepConnection();
    }
    return "/database/data/ttsIntegrateFiles";
  }

  /**
   * Handler for Add User Mapping event
   */
  private String handleAddUser(PageInfo pageInfo)
  {
    IntegrateTTSBean bean = this.getIntegrateBean(pageInfo);
    UserMappingTableDS userMappingTableDS = bean.getUserMappingTableDS();
    // A row is added only for database release 10 or higher; otherwise the options page is shown
    // unchanged.
    if (bean.isDB10orHigher())
      userMappingTableDS.addRow();
    return "/database/data/ttsIntegrateOptions";
  }

  /**
   * Handler for Delete User Mapping event
   */
  private String handleDeleteUser(PageInfo pageInfo)
  {
    IntegrateTTSBean bean = this.getIntegrateBean(pageInfo);
    HttpServletRequest request = pageInfo.getServletRequest();
    String pageName = request.getParameter("pageName");
    UserMappingTableDS userMappingTableDS = bean.getUserMappingTableDS();
    // The radio selection gives the row to remove; with no selection the table is left as it is.
    String selectedTableIndex = request.getParameter("userMappingTableUI:selected");
    String pageNameStr = pageName;

    // Nothing is selected, so just return.
    if (selectedTableIndex == null) return pageNameStr;

    int index = Integer.parseInt(selectedTableIndex);
    userMappingTableDS.removeRow(index);

    return pageNameStr;
  }

  /**
   * Handler for Add Datafile event.
   */
  private String handleAddDatafile(PageInfo pageInfo)
  {

    onSubmitForm(pageInfo);  // save current page settings
    IntegrateTTSBean bean = this.getIntegrateBean(pageInfo);
    AddDatafileTableDS addDatafileTableDS = bean.getAddDatafileTableDS();
    // The table shows 10 rows per page, and offSet is the index of its first visible row.
    int offSet = bean.getAddDatafileTableUI().getIndexOfFirstVisibleRow();

    addDatafileTableDS.addEmptyRow();
    int row     = addDatafileTableDS.getSelectedIndex();
    int nRows   = addDatafileTableDS.getRowCount();

    // When the new row ends up selected at index 0 and other rows exist, the window moves forward
    // one page of 10.
    if (row == 0 && offSet >= 0 && addDatafileTableDS.getRowCount() > 1)
       offSet += 10;

    // Past 10 rows the window jumps to the last page: with 23 rows the offset is (22/10)*10 = 20,
    // which shows rows 21 to 23, the new row among them.
    if ( nRows > 10)
       offSet = ( (nRows - 1)/10) * 10;

    bean.getAddDatafileTableUI().setIndexOfFirstVisibleRow(offSet);

    return "/database/data/ttsIntegrateFiles";
  }

  /**
   * Handler for Delete Datafile event.
   */
  private String handleDeleteDatafile(PageInfo pageInfo)
  throws ServletException, IOException
  {
    onSubmitForm(pageInfo);  //save current page settings

    HttpServletRequest request = pageInfo.getServletRequest();
    // Get page information
    IntegrateTTSBean bean = this.getIntegrateBean(pageInfo);
    AddDatafileTableDS addDatafileTableDS = bean.getAddDatafileTableDS();
    int row = 0, offSet = 0;
    String selectedTableIndex = request.getParameter("addDatafileTableUI:selected");

    //Nothing is selected, so just return.
     if (selectedTableIndex == null) return "/database/data/ttsIntegrateFiles";
    // The selection is relative to the visible page, so removeRow gets both the row and the page
    // offset.
    row = Integer.parseInt(selectedTableIndex);

    offSet = bean.getAddDatafileTableUI().getIndexOfFirstVisibleRow();
    addDatafileTableDS.removeRow(row, offSet);
    // Deleting the only row on the last page moves back one page. With offset 10 and 11 rows,
    // deleting row 0 leaves 10 rows; 0+10 equals 10, so the offset becomes 0.
    if((row + offSet) == addDatafileTableDS.getRowCount() && row == 0 && offSet > 0)
       offSet -= 10;
    bean.getAddDatafileTableUI().setIndexOfFirstVisibleRow(offSet);

    return "/database/data/ttsIntegrateFiles";
  }


  /**
   * Validates information entered on page when user resubmits form from previous page.
   */
  private void validatePage(PageInfo pageInfo, String pageName, Hashtable errors)
  {
    IntegrateTTSBean bean = (IntegrateTTSBean)this.getBean(pageInfo);
    if (bean == null) return;
    // The repository connection is set before any page validator runs.
    bean.getTTSObject().setRepositoryConnection(this.getRepositoryConnection(pageInfo));
    if( pageName.equals("/database/data/ttsIntegrateFiles") ) {
      bean.validateFilesPage(errors);
      return;
    } else if ( pageName.equals("/database/data/ttsIntegrateDatafileCopy") ) {
      // On the copy page, conversion settings are validated when conversion is needed; otherwise
      // the copy settings are.
      if (bean.isConversionNeeded())
        bean.validateConversionPage(errors);
      else
        bean.validateCopyDatafilePage(errors);
      return;
    } else if ( pageName.equals("/database/data/ttsIntegrateOptions") ) {
      bean.validateOptionsPage(errors);
      return;
    } else if ( pageName.equals("/database/data/ttsIntegrateSchedule") ) {
      bean.validateSchedulePage(errors);
      return;
    } else if ( pageName.equals("/database/data/ttsIntegrateReview") ) { // no validation on review page
      // The review page has nothing to check, and a page name not listed here is not validated
      // either.
      return;
 }
  } // end method validatePage

  /**
   * Turns the checked ClassNotFoundException into NoClassDefFoundError, so the inline bundle
   * lookups need no try/catch.
   */
  static Class loadClass (String className) {
    try {
      return Class.forName (className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError (e.getMessage());
    }
  }

}
