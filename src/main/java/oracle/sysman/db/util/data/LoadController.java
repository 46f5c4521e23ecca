/*
 * Runs a multi-page wizard that loads data from a file into a database table by building and
 * submitting a scheduled job. All wizard state lives in one LoadBean and its schedule bean, cached
 * in the session under this class's name and created lazily by getLoadBean. Each request goes to
 * onEvent, which branches on the event name. Most branches copy the posted form into the bean with
 * onSubmitForm, check pages with validatePage, and pick the next page by its 1-based position in
 * the ordered list that getPageVector builds. File-upload posts go through handleMultipartRequest
 * instead, which writes the uploaded data file to a temporary file and moves it to the target
 * host. The submit event creates the job and forwards to the jobs table.
 */
package oracle.sysman.db.util.data;

import java.io.BufferedOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.share.util.MultipartFormHandler;
import oracle.cabo.share.util.MultipartFormItem;
import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.db.adm.RootController;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.util.DBJobController;
import oracle.sysman.db.util.DBJobObjectLinkFactory;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.creds.DBHostCredsBean;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.sch.ScheduleBean;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.adm.DBObjectDescriptors;
import oracle.sysman.emo.adm.Validation;
import oracle.sysman.emo.util.data.LoadBean;
import oracle.sysman.emo.util.data.LoadFieldAttributesDS;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

public class LoadController extends DBJobController
{

  /*
   * Sets the help topic before preparing the page data.
   */

  protected PageForward prepareData(PageInfo pageinfo)
      throws IOException, ServletException
  {
    // The help topic is set first so the page prepared by the superclass sees it.
    setHelpTopic(pageinfo);
    return super.prepareData(pageinfo);
  }

  /**
   * Returns the path of the page to render. It returns null when an HTTP forward has been set
   * instead, or when the event name matches no branch.
   */
  protected String onEvent(String eventYEC, PageInfo pageinfo)
      throws ServletException, IOException
  {
    HttpServletRequest request = pageinfo.getServletRequest();

    // Multipart bodies are not exposed through getParameter, so upload posts are read part by part
    // in handleMultipartRequest and skip every branch below.
    if(MultipartFormHandler.isMultipartRequest(request))
    {
      return handleMultipartRequest(pageinfo);
    }

    String current = request.getParameter("pageName");

    LoadBean loadBean = getLoadBean(pageinfo);
    request.setAttribute("loadBean", loadBean);
    // The repository connection is refreshed on the bean for each request, because the cached bean
    // outlives the request it was created in.
    loadBean.setRepositoryConnection(getRepositoryConnection(pageinfo));

    Object nextBean = null;

    if(eventYEC.equals("load"))
    {
      // resetBean drops the cached beans, so the getLoadBean call that follows builds a fresh
      // LoadBean and schedule bean.
      resetBean(pageinfo);
      // getLoadBean() must be called again here to get the new LoadBean set by resetBean()
      loadBean = getLoadBean(pageinfo);
      Vector pages = loadBean.getNavPageStack();

      // The flag picks the entry point: the control-file-type page with CREATE_CONTROL_FILE, or
      // the existing-control-file page with USE_EXISTING_CONTROL_FILE. That type later decides
      // which page list getPageVector returns.
      String nextPage = m_useFrontLoadPage ?
                        "/database/data/loadType" :
                        "/database/data/loadControlFile";

      loadBean.setControlFileType(m_useFrontLoadPage ?
                                  "CREATE_CONTROL_FILE" :
                                  "USE_EXISTING_CONTROL_FILE");

      pages.addElement(nextPage);

      return nextPage;

    }
    else if(eventYEC.equals("ok"))
    {
      // Form values are saved first; their errors are ignored here because every page from the
      // current one on is validated again below.
      onSubmitForm(pageinfo);

      Vector pages = getPageVector(loadBean);
      // This is the 1-based position of the submitted page in the current page list.
      int nValue = getCurrentNavValue(pages, current);

      // validate the current page and all following pages
      while(nValue <= pages.size())
      {
        // A new table is made for each page so that one page's errors are not reported against the
        // next.
        Hashtable errors = new Hashtable();

        // Each page from the current one to the last is validated in turn, and the first page that
        // has errors becomes the page shown. Example with the created-control-file list: from
        // loadMethod (position 4) the loop checks positions 4 to 7. If loadAdvanced (5) has
        // errors, the nav value becomes 5 and that page is returned. validatePage has no check for
        // loadMethod or loadReview, so those two never stop the loop.
        current = (String) pages.elementAt(nValue - 1);

        validatePage(pageinfo, current, errors);

        if((errors != null) && !errors.isEmpty())
        {
          ResourceBundle bundle = ResourceBundle.getBundle((exportMsgClass == null ? (exportMsgClass = loadClass("oracle.sysman.db.rsc.impexp.ExportMsg")) : exportMsgClass).getName(),
              NLSUtil.getClientLocale(request));

          errors.put("titleText", bundle.getString("ERROR_VALIDATION_TITLE"));
          errors.put("mainText", bundle.getString("ERROR_VALIDATION_TEXT"));
          request.setAttribute("messageType", "error");
          request.setAttribute("errors", errors);

          // When the error lies in the advanced options section, the section is opened so the
          // field is visible. The flag is then cleared so it does not carry into later requests.
          if(loadBean.getErrorInAdvancedOptions())
          {
            loadBean.setShowAdvancedOptions(true);
            loadBean.setErrorInAdvancedOptions(false);
          }

          loadBean.setNavValue(nValue);
          return current;
        }

        nValue++;

      }

      // After a clean pass, current holds the last page of the list, which is the review page in
      // both lists. An info message warns when the control file contents will be overwritten.
      if(current.equals("/database/data/loadReview") && loadBean.overwrittingControlFileContents())
      {
        ResourceBundle msgbundle =
            ResourceBundle.getBundle((loadMsgClass == null ? (loadMsgClass = loadClass("oracle.sysman.db.rsc.impexp.LoadMsg")) : loadMsgClass).getName(),
                NLSUtil.getClientLocale(request));

        Hashtable errors = new Hashtable();
        errors.put("titleText", msgbundle.getString("CONTROL_FILE_CONTENTS_OVERWRITTEN_TITLE"));
        errors.put("mainText", msgbundle.getString("CONTROL_FILE_CONTENTS_OVERWRITTEN_TEXT"));
        request.setAttribute("messageType", "info");
        request.setAttribute("errors", errors);

      }

      // The nav value is set to the last position, matching the review page that is returned.
      loadBean.setNavValue(pages.size());

      return current;
    }
    else if(eventYEC.equals("submit"))
    {
      // Form errors keep the user on the submitted page, and the job is not created.
      Hashtable errors = onSubmitForm(pageinfo);

      if((errors != null) && !errors.isEmpty())
      {
        request.setAttribute("messageType", "error");
        request.setAttribute("errors", errors);
        return current;
      }

      Exception error = null;

      // Any exception from job submission is caught. Its message is shown on the review page
      // instead of being propagated.
      try
      {
        String target = request.getParameter("target");
        if(m_logger.isDebugEnabled())
        {
          m_logger.debug("### LoadController getTargetUserName(): " + loadBean.getTargetUserName());
        }
        loadBean.submitJob();
      }
      catch(Exception e)
      {
        error = e;
      }

      errors = new Hashtable();

      if(error != null)
      {
        errors.put("titleText", ResourceBundle.getBundle((loadMsgClass == null ? (loadMsgClass = loadClass("oracle.sysman.db.rsc.impexp.LoadMsg")) : loadMsgClass).getName(),
            NLSUtil.getClientLocale(request)).getString("ERROR_SUBMIT_FAILURE_TITLE"));
        errors.put("mainText", error.getMessage());
        request.setAttribute("messageType", "error");
        request.setAttribute("errors", errors);
        return "/database/data/loadReview";
      }

      // forward to the jobs table for the created job
      String id = loadBean.getExecId();
      // The forward URL opens the jobs table on the new job by passing jobName, execId and
      // action=jobCreated. The target and type request parameters are appended as well.
      Hashtable params = new Hashtable();
      params.put("jobName", loadBean.getJobName());
      params.put("execId", id);
      params.put("action", "jobCreated");
      String fwd = URLUtil.getURL(ServletUtil.getServletContextPath(request, "jobs/jobsTable"), params, null);
      fwd = ParamUtil.appendParams(fwd, "target,type", request);

      setPageForward(pageinfo, new PageForward(fwd, true));

      // The wizard's cached cancel URL is removed once the job has been created.
      removeCachedObject(pageinfo, "cancelURL");

      return null;

    }
    else if(eventYEC.equals("show"))
    {
      // Form values are saved before toggling so that edits on the page survive the redisplay. The
      // toggle applies to the advanced options section on the advanced page and to the parameter
      // listing on the review page.
      onSubmitForm(pageinfo);

      if(current.equals("/database/data/loadAdvanced"))
      {
        loadBean.setShowAdvancedOptions(true);

      }
      else if(current.equals("/database/data/loadReview"))
      {
        loadBean.setShowParameters(true);
      }

      return current;
    }
    else if(eventYEC.equals("hide"))
    {
      // This is the same as the show branch, but it collapses the section.
      onSubmitForm(pageinfo);

      if(current.equals("/database/data/loadAdvanced"))
      {
        loadBean.setShowAdvancedOptions(false);

      }
      else if(current.equals("/database/data/loadReview"))
      {
        loadBean.setShowParameters(false);
      }
      return current;
    }
    else if(eventYEC.equals("continue"))
    {
      // Moves between wizard pages by number. handleGoto also covers paging inside the field
      // attributes table.
      return handleGoto(pageinfo);
    }
    else if(eventYEC.equals("findFile"))
    {
      return onFindFile(pageinfo);
    }
    else if(eventYEC.equals("createNewTable"))
    {
      return onCreateNewTable(pageinfo);
    }
    else if(eventYEC.equals("returnFromCreateNewTable"))
    {
      return onReturnFromCreateNewTable(pageinfo);
    }
    else if(eventYEC.equals("resetStartAndLength"))
    {
      return onResetStartAndLength(pageinfo);
    }
    else if(eventYEC.equals("applyFileFormatAttributes"))
    {
      return onApplyFileFormatAttributes(pageinfo);
    }
    else if(eventYEC.equals("gotoReview"))
    {
      // Goes straight to the review page without saving the posted form.
      return "/database/data/loadReview";

    }
    else if(eventYEC.equals("controlFileContents"))
    {
      return "/database/data/loadControlFileContents";
    }
    else if(eventYEC.equals("controlFileContentsOK"))
    {
      onSubmitForm(pageinfo);

      // An info message is shown only when the saved control file text differs from what the bean
      // held before.
      if(loadBean.isControlFileContentsChanged())
      {
        ResourceBundle dbObjBundle =
            ResourceBundle.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(),
                NLSUtil.getClientLocale(request));
        ResourceBundle msgBundle =
            ResourceBundle.getBundle((loadMsgClass == null ? (loadMsgClass = loadClass("oracle.sysman.db.rsc.impexp.LoadMsg")) : loadMsgClass).getName(),
                NLSUtil.getClientLocale(request));

        Hashtable errors = new Hashtable();
        errors.put("titleText", dbObjBundle.getString("UPDATE_MESSAGE"));
        errors.put("mainText", msgBundle.getString("CONTROL_FILE_CONTENTS_UPDATED"));
        request.setAttribute("messageType", "info");
        request.setAttribute("errors", errors);

      }

      return "/database/data/loadReview";
    }
    else if(eventYEC.equals("reviewFileOptions"))
    {
      return "/database/data/loadReviewFileOptions";
    }
    else if(eventYEC.equals("reviewFileOptionsOK"))
    {
      // The file options are saved from the form before returning to the review page.
      onSubmitForm(pageinfo);
      return "/database/data/loadReview";
    }
    else
    {
      return null;
    }

  }

  protected void setHelpTopic(PageInfo pageinfo)
  {
    Help.setHelpTopic(pageinfo.getServletRequest(), "oemdba_consens_load_data_from_file_wizard");
  }

  /**
   * Exposes to the page the load bean, the schedule bean, the host credentials bean and four
   * message bundles, each wrapped for data binding.
   */
  protected void setRequestAttributes(PageInfo pageinfo)
  {
    super.setRequestAttributes(pageinfo);
    HttpServletRequest request = pageinfo.getServletRequest();

    request.setAttribute("loadBean", getLoadBean(pageinfo));

    ScheduleBean scheduleBean = (ScheduleBean) getScheduleBean(pageinfo);

    // The schedule bean formats dates in the client's locale, so the dates a user enters and the
    // dates shown use the same format.
    if(scheduleBean != null)
    {
      scheduleBean.setUseLocaleDateFormat(true);
      scheduleBean.setLocale(NLSUtil.getClientLocale(request));
    }

    request.setAttribute("scheduleBean", scheduleBean);

    request.setAttribute("DBObjectBundle",
        new BundleDataObject(NLSUtil.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(),
            request)));

    request.setAttribute("exportBundle",
        new BundleDataObject(NLSUtil.getBundle((exportMsgClass == null ? (exportMsgClass = loadClass("oracle.sysman.db.rsc.impexp.ExportMsg")) : exportMsgClass).getName(),
            request)));
    request.setAttribute("importBundle",
        new BundleDataObject(NLSUtil.getBundle((importMsgClass == null ? (importMsgClass = loadClass("oracle.sysman.db.rsc.impexp.ImportMsg")) : importMsgClass).getName(),
            request)));
    request.setAttribute("loadBundle",
        new BundleDataObject(NLSUtil.getBundle((loadMsgClass == null ? (loadMsgClass = loadClass("oracle.sysman.db.rsc.impexp.LoadMsg")) : loadMsgClass).getName(),
            request)));

    request.setAttribute("credsBean", getLoadBean(pageinfo).getDBHostCredsBean(pageinfo));

  }

  protected void resetBean(PageInfo pageinfo)
  {
    // Both cached beans are set to null, so the next getLoadBean call rebuilds them from scratch.
    super.resetBean(pageinfo);

    HttpServletRequest request = pageinfo.getServletRequest();
    LoadBean bean = getLoadBean(pageinfo);

    setCachedObject(pageinfo, "loadBean", null);
    setCachedObject(pageinfo, getScheduleBeanName(), null);
  }

  protected Object getBean(PageInfo pageinfo)
  {
    return getLoadBean(pageinfo);
  }

  /**
   * Returns the cached bean, or builds and caches a new one. A new bean gets the client locale,
   * the job settings from initializeBean, and an init call with the target and repository
   * connections.
   */
  protected LoadBean getLoadBean(PageInfo pageinfo)
  {
    HttpServletRequest request = pageinfo.getServletRequest();

    LoadBean loadBean = (LoadBean) getCachedObject(pageinfo, "loadBean");

    if(loadBean == null)
    {
      loadBean = new LoadBean();
      loadBean.setLocale(NLSUtil.getClientLocale(request));
      initializeBean(loadBean, pageinfo);
      try
      {
        loadBean.init(loadBean.getTargetConnection(),
            (EMConnection) loadBean.getRepositoryConnection(), loadBean.getTargetName(), loadBean.getTargetType());
      }
      catch(SQLException ex)
      {
        if(m_logger.isEnabledFor(Priority.ERROR))
        {
          m_logger.error("LoadController: getLoadBean() Exception: " + ex);
        }

      }
      // The page list is built here for its side effect: getPageVector sets the bean's maximum nav
      // value to the list size.
      Vector pages = getPageVector(loadBean);
      loadBean.setNavValue(INITIAL_NAV_VALUE);
      setCachedObject(pageinfo, "loadBean", loadBean);

      // The job's schedule bean is cached only when none is cached yet, so an existing schedule
      // bean is kept.
      if(getScheduleBean(pageinfo) == null)
      {
        ScheduleBean scheduleBean = loadBean.getJobScheduleBean();
        setCachedObject(pageinfo, getScheduleBeanName(), scheduleBean);
      }
    }

    return loadBean;
  }

  protected String getScheduleBeanName()
  {
    // This is the session key under which the schedule bean is cached.
    return "LOADscheduleBean";
  }

  /**
   * Builds the navigator path: the target links, followed by the load link
   * when the front load page is used.
   * 
   * @see oracle.sysman.db.adm.RootController#getNavigatorPath(oracle.sysman.emSDK.svlt.PageInfo)
   */
  public Link[] getNavigatorPath(PageInfo pageinfo)
  {
    Vector vPath = new Vector();
    DBJobObjectLinkFactory.addTargetLinks(pageinfo, vPath);

    if(m_useFrontLoadPage)
    {
      addLoadLink(pageinfo, vPath);
    }

    Link[] pathArray = new Link[vPath.size()];
    vPath.copyInto(pathArray);
    return pathArray;
  }

  /**
   * Appends a Load entry with an empty destination. Its text comes from the LoadMsg bundle in the
   * client locale.
   */
  private void addLoadLink(PageInfo pageinfo, Vector vPath)
  {
    Link link = new Link();
    link.setName("Load");
    link.setDestination("");

    HttpServletRequest request = pageinfo.getServletRequest();

    link.setText(ResourceBundle.getBundle((loadMsgClass == null ? (loadMsgClass = loadClass("oracle.sysman.db.rsc.impexp.LoadMsg")) : loadMsgClass).getName(),
        NLSUtil.getClientLocale(request)).getString("TITLE_CONTROL_FILE_TYPE"));
    vPath.addElement(link);
  }

  // set all request values into the bean
  protected Hashtable onSubmitForm(PageInfo pageinfo)
  {
    // An empty table means the form was saved and passed validation. A non-empty table holds field
    // errors, plus titleText and mainText once validation has failed.
    LoadBean loadBean = getLoadBean(pageinfo);

    if(loadBean == null)
    {
      return null;
    }

    HttpServletRequest req = pageinfo.getServletRequest();

    Hashtable errors = new Hashtable();

    Vector filterFields = new Vector();

    // A missing pageName becomes an empty string, so none of the page branches match and only the
    // general property copy runs.
    String pageName = req.getParameter("pageName");

    if(pageName == null)
    {
      pageName = "";
    }

    // copy the host credentials from the request into the bean
    if(pageName.equals("/database/data/loadControlFile"))
    {
      // On both credential pages the posted host credentials go into the credentials bean first.
      // The user name and password are then copied onto the load bean for the job.
      DBHostCredsBean hostCredsBean = loadBean.getDBHostCredsBean(pageinfo);
      if(hostCredsBean != null)
      {
        errors = new Hashtable();
        BeanUtils.setPropertiesFromRequest(hostCredsBean, req, errors);
        loadBean.setHostUserName(hostCredsBean.getUserName());
        loadBean.setHostPassword(hostCredsBean.getPassword());
      }
    }
    else if(pageName.equals("/database/data/loadType"))
    {
      DBHostCredsBean hostCredsBean = loadBean.getDBHostCredsBean(pageinfo);
      if(hostCredsBean != null)
      {
        errors = new Hashtable();
        BeanUtils.setPropertiesFromRequest(hostCredsBean, req, errors);
        loadBean.setHostUserName(hostCredsBean.getUserName());
        loadBean.setHostPassword(hostCredsBean.getPassword());
      }
    }
    else if(pageName.equals("/database/data/loadReviewFileOptions"))
    {
      // The names collected in filterFields are passed to the final property copy; which names are
      // listed depends on the page.
      filterFields.add("deleteDataFile");
      filterFields.add("deleteControlFile");
    }
    else if(pageName.equals("/database/data/loadAdvanced"))
    {
      filterFields.add("limitRecords");
      filterFields.add("skipRecords");
      filterFields.add("limitDiscardRecords");
      filterFields.add("skipUnusableIndexes");
      filterFields.add("skipIndexMaintenance");
      filterFields.add("SMPIgnore");
      filterFields.add("generateLogFile");
      if(loadBean.isShowAdvancedOptions()) // Show these filters only if Show Advanced Options is enabled
      {
        filterFields.add("generateBadFile");
        filterFields.add("generateDiscardFile");
        filterFields.add("overwriteDataFile");
      }
    }
    else if(pageName.equals("/database/data/loadSchedule"))
    {
      // Schedule fields are copied into the job's schedule bean, and their errors are collected
      // into the same table.
      ScheduleBean scheduleBean = loadBean.getJobScheduleBean();
      BeanUtils.setPropertiesFromRequest(scheduleBean, req, errors);
    }

    // NOW, SET PROPERTIES ON THE BEAN
    BeanUtils.setPropertiesFromRequest(loadBean, req, errors, filterFields);

    // Conversion errors from the property copy are returned before any page validation runs.
    if(errors != null && !errors.isEmpty())
    {
      return errors;
    }

    // VALIDATE PAGE -- IF "VALIDATION" INTERFACE IS SUPPORTED BY THE BEAN
    if(loadBean instanceof Validation)
    {
      validatePage(pageinfo, pageName, errors);
      if((errors != null) && !errors.isEmpty())
      {
        ResourceBundle bundle = ResourceBundle.getBundle((exportMsgClass == null ? (exportMsgClass = loadClass("oracle.sysman.db.rsc.impexp.ExportMsg")) : exportMsgClass).getName(),
            NLSUtil.getClientLocale(req));

        errors.put("titleText", bundle.getString("ERROR_VALIDATION_TITLE"));
        errors.put("mainText", bundle.getString("ERROR_VALIDATION_TEXT"));

        return errors;
      }
    }

    return errors;
  }

  // validates the named page, collecting errors into the given table
  private void validatePage(PageInfo pageinfo, String pageName, Hashtable errors)
  {
    // Appends each page's errors to the caller's table. Pages without a branch here, such as
    // loadMethod and loadReview, add nothing.
    LoadBean bean = getLoadBean(pageinfo);

    if(bean == null)
    {
      return;
    }

    // Validation may query the repository, so the current connection is set on the bean first.
    bean.setRepositoryConnection(getRepositoryConnection(pageinfo));

    if(pageName.equals("/database/data/loadControlFile"))
    {
      bean.validateControlFilePage(errors);

      DBHostCredsBean hostCredsBean = bean.getDBHostCredsBean(pageinfo);
      // Host credentials are saved only when the control file page produced no errors, so bad
      // entries are not stored.
      if(hostCredsBean != null && errors.isEmpty())
      {
        hostCredsBean.saveCreds(pageinfo);
      }
    }
    else if(pageName.equals("/database/data/loadDataFile"))
    {
      bean.validateDataFilePage(errors);
    }
    else if(pageName.equals("/database/data/loadAdvanced"))
    {
      bean.validateOptionsPage(errors);
    }
    else if(pageName.equals("/database/data/loadSchedule"))
    {
      bean.validateSchedulePage(errors);
    }
    else if(pageName.equals("/database/data/loadType"))
    {
      bean.validateControlFileTypePage(errors);

      DBHostCredsBean hostCredsBean = bean.getDBHostCredsBean(pageinfo);
      // Credentials are saved on the same rule as the control file page: only when the page has no
      // errors.
      if(hostCredsBean != null && errors.isEmpty())
      {
        hostCredsBean.saveCreds(pageinfo);
      }
    }
    else if(pageName.equals("/database/data/loadFiles"))
    {
      bean.validateFilesPage(errors);
    }
    else if(pageName.equals("/database/data/loadFileFormat"))
    {
      bean.validateFileFormatPage(errors);
    }
    else if(pageName.equals("/database/data/loadFileAttributes"))
    {
      bean.validateFileAttributesPage(errors);
    }
  }

  protected String handleGoto(PageInfo pageinfo)
      throws ServletException, IOException
  {
    // The value parameter is the 1-based position to move to. Example: leaving loadType with no
    // value becomes position 1. loadType sits before the list, so its position is 0 and the move
    // counts as forward. With no errors, the nav value becomes 1 and, in the created-control-file
    // list, loadFiles is returned with specifyDataFile set to YES.
    HttpServletRequest req = pageinfo.getServletRequest();

    // get the bean
    LoadBean loadBean = getLoadBean(pageinfo);
    loadBean.setRepositoryConnection(getRepositoryConnection(pageinfo));

    String current = req.getParameter("pageName");

    if(current == null)
    {
      current = "";
    }

    if(m_logger.isDebugEnabled())
    {
      m_logger.debug("### handleGoto pageName = " + current);
    }

    // set the form
    Hashtable errors = onSubmitForm(pageinfo);

    // navigation within the field attributes table
    String source = req.getParameter("source");
    String value = req.getParameter("value");

    // Paging inside the field attributes table stays on the current page. With errors it only
    // shows them, and otherwise it moves the table window.
    if((source != null) && !source.equals("") && (value != null) && !value.equals(""))
    {
      if(source.equals("fieldAttributesTable"))
      {
        if((errors != null) && !errors.isEmpty())
        {
          putErrorsOnRequest(pageinfo, errors);
        }
        else
        {
          handleGotoForTable(pageinfo, source, value);
        }
        return current;
      }
    }

    String gotoValue = value;

    // Coming from the load type page without a value goes to the first page
    if((gotoValue == null || (gotoValue != null && gotoValue.equals(""))) &&
        current.equals("/database/data/loadType"))
    {
      gotoValue = "1";
    }

    int nValue = 0;
    try
    {
      // A missing or non-numeric value cannot be parsed, so the user stays on the current page.
      nValue = Integer.parseInt(gotoValue);
    }
    catch(Exception ex)
    {
      return current;
    }

    Vector pages = getPageVector(loadBean);
    // loadType is in neither page list, so it is given position 0, just before page 1.
    int cur = (current.equals("/database/data/loadType") ?
               0 :
               getCurrentNavValue(pages, current));

    // Determine the direction of the movement; errors only block a forward movement.
    boolean forward = nValue > cur;

    if(cur == 0)
    {
      // A position of 0 is raised to 1, so that any nav value stored from cur is a real page.
      cur = 1;
    }

    if(forward && (errors != null) && !errors.isEmpty())
    {
      if(current.equals("/database/data/loadType"))
      {
        req.setAttribute("messageType", "error");
        req.setAttribute("errors", errors);
        return current;
      }
      else if(current.equals("/database/data/loadFiles") ||
          current.equals("/database/data/loadFileFormat") || // Apply button error processing
          current.equals("/database/data/loadFileAttributes"))
      {
        putErrorsOnRequest(pageinfo, errors);
        return current;
      }
      else
      {

        req.setAttribute("messageType", "error");
        req.setAttribute("errors", errors);

        // Keep the navigation value on the current page
        loadBean.setNavValue(cur);

        if(loadBean.getErrorInAdvancedOptions())
        {
          loadBean.setShowAdvancedOptions(true);
          loadBean.setErrorInAdvancedOptions(false);
        }

        return current;
      }

    }

    loadBean.setNavValue(nValue);

    String newPage = (String) pages.elementAt(nValue - 1);

    if(forward)
    {
      // Reaching the files page moving forward marks that a data file is being specified.
      if(newPage.equals("/database/data/loadFiles"))
      {
        loadBean.setSpecifyDataFile("YES");
      }
      else if(newPage.equals("/database/data/loadReview"))
      {
        // Entering the review page warns, as an info message, when the control file contents will
        // be overwritten.
        if(loadBean.overwrittingControlFileContents())
        {
          ResourceBundle msgbundle =
              ResourceBundle.getBundle((loadMsgClass == null ? (loadMsgClass = loadClass("oracle.sysman.db.rsc.impexp.LoadMsg")) : loadMsgClass).getName(),
                  NLSUtil.getClientLocale(req));

          errors = new Hashtable();
          errors.put("titleText", msgbundle.getString("CONTROL_FILE_CONTENTS_OVERWRITTEN_TITLE"));
          errors.put("mainText", msgbundle.getString("CONTROL_FILE_CONTENTS_OVERWRITTEN_TEXT"));
          req.setAttribute("messageType", "info");
          req.setAttribute("errors", errors);
        }
      }
    }

    return newPage;

  } // END handleGoto()

  /**
   * The 1-based position of a page is its index plus one. Any control file type other than
   * CREATE_CONTROL_FILE gets the existing-control-file list. As a side effect, the bean's maximum
   * nav value is set to the list size, 7 or 6.
   */
  private Vector getPageVector(LoadBean loadBean)
  {
    Vector pages = new Vector();

    if(loadBean.getControlFileType().equals("CREATE_CONTROL_FILE"))
    {
      pages.addElement("/database/data/loadFiles");
      pages.addElement("/database/data/loadFileFormat");
      pages.addElement("/database/data/loadFileAttributes");
      pages.addElement("/database/data/loadMethod");
      pages.addElement("/database/data/loadAdvanced");
      pages.addElement("/database/data/loadSchedule");
      pages.addElement("/database/data/loadReview");

      loadBean.setNavMaxValue(pages.size());

    }
    else
    {

      pages.addElement("/database/data/loadControlFile");
      pages.addElement("/database/data/loadDataFile");
      pages.addElement("/database/data/loadMethod");
      pages.addElement("/database/data/loadAdvanced");
      pages.addElement("/database/data/loadSchedule");
      pages.addElement("/database/data/loadReview");

      loadBean.setNavMaxValue(pages.size());
    }

    return pages;
  }

  /**
   * Example: loadSchedule is at index 5 in the created-control-file list, so the result is 6. A
   * page that is not in the list gives -1.
   */
  private int getCurrentNavValue(Vector pages, String current)
  {
    for(int i = 0; i < pages.size(); i++)
    {
      if(current.equals(pages.elementAt(i)))
      {
        return i + 1;
      }
    }

    return -1;
  }

  private String onFindFile(PageInfo pageinfo)
  {
    HttpServletRequest request = pageinfo.getServletRequest();
    Hashtable messages = null;

    // Shows the FIND_FILE_NYI message as an error and keeps the user on the page that was posted.
    ResourceBundle loadMsgBundle =
        ResourceBundle.getBundle((loadMsgClass == null ?
                                  (loadMsgClass = loadClass("oracle.sysman.db.rsc.impexp.LoadMsg")) :
                                  loadMsgClass).getName(),
            NLSUtil.getClientLocale(request));

    messages = new Hashtable();
    messages.put("mainText", loadMsgBundle.getString("FIND_FILE_NYI"));

    request.setAttribute("messageType", "error");
    request.setAttribute("messages", messages);

    return request.getParameter("pageName");
  }

  private String onCreateNewTable(PageInfo pageinfo)
  {
    HttpServletRequest request = pageinfo.getServletRequest();
    String otype = "TABLE";

    // The table-creation page URL comes from the TABLE object descriptor and is made absolute
    // under the request's context path.
    String url = DBObjectDescriptors.getDescriptor(otype, getEMConnection(pageinfo)).getUrl();
    url = request.getContextPath() + url;
    HashMap params = new HashMap();
    // The cancel URL points back to this wizard with the returnFromCreateNewTable event, so
    // leaving the create page brings the user to onReturnFromCreateNewTable.
    String cancel = getCancelURLForLoad(pageinfo, "returnFromCreateNewTable");
    params.put("cancelURL", cancel);
    params.put("event", "create");
    params.put("otype", otype);

    String target = URLUtil.getURL(url, params);
    target = ParamUtil.appendParams(target, "target,type", request);

    setPageForward(pageinfo, new PageForward(target, true));
    return null;
  }

  /**
   * Builds the return address to the load wizard with the given event. It carries the controller's
   * current cancel URL and the target and type parameters, so the wizard can still cancel to its
   * original page after the round trip.
   */
  private String getCancelURLForLoad(PageInfo pageinfo, String event)
  {
    HttpServletRequest request = pageinfo.getServletRequest();
    String targetURL = "/console/database/data/load";

    targetURL = request.getContextPath() + targetURL;

    HashMap params = new HashMap();
    params.put("event", event);
    String cancel = getCancelURL(pageinfo);
    params.put("cancelURL", cancel);

    String target = URLUtil.getURL(targetURL, params);
    target = ParamUtil.appendParams(target, "target,type", request);

    return target;
  }

  private String onReturnFromCreateNewTable(PageInfo pageinfo)
  {
    HttpServletRequest request = pageinfo.getServletRequest();

    String createOK = request.getParameter("createOK");
    String sname = request.getParameter("sname");
    String oname = request.getParameter("oname");

    // The new table is used only when createOK is exactly "true" and both names are non-empty.
    // Example: sname HR and oname JOBS give load table HR.JOBS and a confirmation message naming
    // that table. In every case the file format page is returned.
    if((createOK != null) && (sname != null) && (oname != null))
    {
      if((createOK.equals("true")) && !sname.equals("") && !oname.equals(""))
      {
        String table = sname + "." + oname;

        // Set for pageView
        LoadBean loadBean = getLoadBean(pageinfo);
        loadBean.setLoadTable(table);

        // Display a UI message that the table was successfully created.
        Hashtable messages = new Hashtable();
        ResourceBundle bundle =
            NLSUtil.getBundle((dbObjectMsgClass == null ?
                               (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg")) :
                               dbObjectMsgClass).getName(),
                request);
        messages.put("titleText", bundle.getString("UPDATE_MESSAGE"));

        String objt = bundle.getString("TABLE");
        String text =
            ((new MessageFormat(bundle.getString("SUCCESS_CREATE_OBJ_WITH_ARGS"))).format(new Object[]
            {objt, table}));
        messages.put("mainText", text);

        request.setAttribute("messageType", "confirmation");
        request.setAttribute("messages", messages);
      }
    }
    return "/database/data/loadFileFormat";
  }

  // METHODS FOR ACCESSING AND MODIFYING SESSION DATA, KEYED BY THIS CONTROLLER'S CLASS NAME

  protected void setCachedObject(PageInfo pageinfo, String name, Object value)
  {
    // The namespace is the fixed class name loaded once into loadControllerClass, not getClass(),
    // so a subclass shares this controller's session entries.
    RootController.setCachedObject(pageinfo,
        (loadControllerClass == null ? (loadControllerClass = loadClass("oracle.sysman.db.util.data.LoadController")) : loadControllerClass).getName(),
        name, value);
  }

  protected Object getCachedObject(PageInfo pageinfo, String name)
  {
    return RootController.getCachedObject(pageinfo,
        (loadControllerClass == null ? (loadControllerClass = loadClass("oracle.sysman.db.util.data.LoadController")) : loadControllerClass).getName(),
        name);
  }

  protected void removeCachedObject(PageInfo pageinfo, String name)
  {
    RootController.removeCachedObject(pageinfo,
        (loadControllerClass == null ? (loadControllerClass = loadClass("oracle.sysman.db.util.data.LoadController")) : loadControllerClass).getName(),
        name);
  }

  private String onResetStartAndLength(PageInfo pageinfo)
  {
    String current = pageinfo.getServletRequest().getParameter("pageName");
    LoadBean loadBean = getLoadBean(pageinfo);
    // Resets the start and length columns of the field attributes table. The posted form is not
    // saved first, and the user stays on the same page.
    LoadFieldAttributesDS ds = (LoadFieldAttributesDS) loadBean.getFieldAttributesTable();
    ds.resetStartAndLength();

    return current;
  }

  private String onApplyFileFormatAttributes(PageInfo pageinfo)
  {
    String current = pageinfo.getServletRequest().getParameter("pageName");

    // The form must save cleanly before the file format attributes are applied. Both error paths
    // show field errors and keep the user on the page.
    Hashtable errors = onSubmitForm(pageinfo);

    if((errors != null) && !errors.isEmpty())
    {
      putErrorsOnRequest(pageinfo, errors);
      return current;
    }

    // The bean applies the file format attributes and adds any errors to the same, still empty,
    // table.
    getLoadBean(pageinfo).applyFileFormatAttributes(errors);

    if((errors != null) && !errors.isEmpty())
    {
      putErrorsOnRequest(pageinfo, errors);
      return current;
    }

    return current;
  }

  private void putErrorsOnRequest(PageInfo pageinfo, Hashtable errHT)
  {
    HttpServletRequest request = pageinfo.getServletRequest();

    // Every key already in the table is marked as an error before titleText and mainText are
    // added, so those two keys get no per-field type.
    Hashtable messageTypes = new Hashtable();

    Enumeration keys = errHT.keys();
    while(keys.hasMoreElements())
    {
      String key = (String) keys.nextElement();
      messageTypes.put(key, "error");
    }

    request.setAttribute("messageType", "error");
    // The table itself is stored as the messages attribute, so the title and text put into it
    // below are visible to the page too.
    request.setAttribute("messages", errHT);
    request.setAttribute("messageTypes", messageTypes);

    ResourceBundle bundle = ResourceBundle.getBundle((exportMsgClass == null ? (exportMsgClass = loadClass("oracle.sysman.db.rsc.impexp.ExportMsg")) : exportMsgClass).getName(),
        NLSUtil.getClientLocale(request));

    errHT.put("titleText", bundle.getString("ERROR_VALIDATION_TITLE"));
    errHT.put("mainText", bundle.getString("ERROR_VALIDATION_TEXT"));
  }

  private void handleGotoForTable(PageInfo pageinfo, String source, String value)
  {
    if(source.equals("fieldAttributesTable"))
    {
      LoadBean loadBean = getLoadBean(pageinfo);

      // "all" shows every row starting from the first. Any other value is a start index: "11"
      // starts the window at row 11, and a non-numeric value falls back to 1.
      if(value.equals("all"))
      {
        ((LoadFieldAttributesDS) loadBean.getFieldAttributesTable()).setShowAll(true);
        ((LoadFieldAttributesDS) loadBean.getFieldAttributesTable()).setStartIndex(1);
      }
      else
      {
        int iValue = 1;
        try
        {
          iValue = Integer.parseInt(value);
        }
        catch(Exception ex)
        { ; }

        ((LoadFieldAttributesDS) loadBean.getFieldAttributesTable()).setShowAll(false);
        ((LoadFieldAttributesDS) loadBean.getFieldAttributesTable()).setStartIndex(iValue);
      }
    }
  }

  private String handleMultipartRequest(PageInfo pageinfo)
      throws ServletException, IOException
  {
    HttpServletRequest req = pageinfo.getServletRequest();

    // Reads parts in the order they were posted. Text fields go onto the bean, and a file part is
    // written to a temporary file. The data is then either discarded, when the file lies on the
    // target, or moved to the target host. The event field finally decides whether to go to page 2
    // or to validate every page from 2 to the end.
    MultipartFormHandler mp = new MultipartFormHandler(req);

    try
    {
      mp.setCharacterEncoding("UTF-8");
    }
    catch(UnsupportedEncodingException e)
    {
      // should not happen
    }

    LoadBean bean = getLoadBean(pageinfo);

    Hashtable errors = new Hashtable();

    File tempFile = null;
    boolean gotTempParm = false;

    String current = null;
    String source = null;
    String value = null;
    String event = null;

    // The browser file name is cleared so that an earlier upload's name does not remain when this
    // post has no file part.
    bean.setDataFileOnBrowser("");
    bean.setRepositoryConnection(getRepositoryConnection(pageinfo));

    MultipartFormItem part;

    while((part = mp.getNextPart()) != null)
    {
      // A part with a null file name is a form field. A file part with an empty name counts as
      // neither a field nor a file, so an empty file input is skipped.
      if(isParameter(part))
      {
        String name = part.getName();
        String val = part.getValue();

        if(name.equals("pageName"))
        {
          current = val;
        }
        else if(name.equals("dataFileLocation"))
        {
          // The flag records whether the location field came before the file part. If the file
          // part comes first, its data is written whatever location is posted later.
          gotTempParm = true;
          bean.setDataFileLocation(val);
        }
        else if(name.equals("dataFileOnServer"))
        {
          bean.setDataFileOnServer(val);
        }
        else if(name.equals("defaultTargetDir"))
        {
          bean.setDefaultTargetDir(val);
        }
        else if(name.equals("controlFile"))
        {
          bean.setControlFile(val);
        }
        else if(name.equals("event"))
        {
          event = val;
        }
        else if(name.equals("source"))
        {
          source = val;
        }
        else if(name.equals("value"))
        {
          value = val;
        }
      }
      else if(isFile(part))
      {
        bean.setDataFileOnBrowser(part.getFilename());

        if(!gotTempParm ||
            (gotTempParm && bean.getDataFileLocation().equals("DATA_FILE_LOCATED_ON_BROWSER")))
        {

          OutputStream os = null;
          long size = 0;
          boolean tooBig = false;
          Exception err1 = null;

          try
          {
            tempFile = File.createTempFile("tmpdf", ".dat");

            os =
                new BufferedOutputStream(new FileOutputStream(tempFile));

            // The upload limit of 10,000,000 bytes is set on the handler just before the part is
            // written.
            mp.setMaximumAllowedBytes((long) 10000000);
            size = part.writeFile(os);
          }
          catch(EOFException err2)
          {
            // An EOFException while writing is treated as the upload exceeding that limit.
            tooBig = true;
          }
          catch(Exception err0)
          {
            err1 = err0;
          }
          finally
          {
            try
            {
              os.close();
            }
            catch(IOException err)
            {
            }
          }

          // A write that produced data keeps the temporary file and moves on to the next part.
          if(size != 0 && !tooBig)
          {
            continue;
          }

          // Delete file stored in tempDir
          tempFile.delete();
          tempFile = null;
          ResourceBundle msgBundle =
              ResourceBundle.getBundle((loadMsgClass == null ?
                                        (loadMsgClass = loadClass("oracle.sysman.db.rsc.impexp.LoadMsg")) :
                                        loadMsgClass).getName(),
                  NLSUtil.getClientLocale(req));

          if(tooBig)
          {
            errors.put(msgBundle.getString("DATA_FILE_ON_BROWSER"), msgBundle.getString("UPLOAD_FILE_TOO_LARGE"));
          }
          else if(err1 != null)
          {
            errors.put(msgBundle.getString("DATA_FILE_ON_BROWSER"), msgBundle.getString("UPLOAD_FILE_EXCEPTION") + err1);
          }
          else if(size == 0)
          {
            errors.put(msgBundle.getString("DATA_FILE_ON_BROWSER"), msgBundle.getString("UPLOAD_FILE_EMPTY"));
          }
          else
          {
            errors.put(msgBundle.getString("DATA_FILE_ON_BROWSER"), msgBundle.getString("UPLOAD_FILE_UNKNOWN_ERROR"));
          }
        }
      }
    } // end while

    // When the file is already on the target, the temporary file is discarded. The error table is
    // replaced, so only the files page validation decides the outcome.
    if(bean.getDataFileLocation().equals("DATA_FILE_LOCATED_ON_TARGET"))
    {
      errors = new Hashtable();
      if(tempFile != null)
      {
        tempFile.delete();
      }
      bean.validateFilesPage(errors);
    }

    if((errors != null) && !errors.isEmpty())
    {
      putErrorsOnRequest(pageinfo, errors);
      return current;
    }

    // If we get here then we have a REAL data file on the local disk...
    // ...and we need to transfer it to the target host's DB work area.
    if(bean.getDataFileLocation().equals("DATA_FILE_LOCATED_ON_BROWSER"))
    {
      // Verify there is a real data file to upload
      if((bean.getDataFileOnBrowser() == null) || bean.getDataFileOnBrowser().equals(""))
      {
        // A browser location with no uploaded file name is reported as an error on the data file
        // field.
        ResourceBundle msgBundle =
            ResourceBundle.getBundle((loadMsgClass == null ?
                                      (loadMsgClass = loadClass("oracle.sysman.db.rsc.impexp.LoadMsg")) :
                                      loadMsgClass).getName(),
                NLSUtil.getClientLocale(req));
        errors.put(msgBundle.getString("DATA_FILE_ON_BROWSER"), msgBundle.getString("DATA_FILE_ERROR"));
        putErrorsOnRequest(pageinfo, errors);
        return current;
      }

      // Upload data file to target host work area
      bean.moveOMSFileToTarget(errors, tempFile.getCanonicalPath(), bean.getDataFileOnBrowser());

      // The temporary file is deleted after the move, and the files page is then validated with
      // the result.
      tempFile.delete();

      bean.validateFilesPage(errors);
    }

    if((errors != null) && !errors.isEmpty())
    {
      putErrorsOnRequest(pageinfo, errors);
      return current;
    }

    bean.setSpecifyDataFile("YES");

    Vector pages = getPageVector(bean);
    // Position 2 is the page after the first in the list. With the goto event the user moves
    // straight there; in the created-control-file list that is loadFileFormat.
    int next = 2;

    if((event != null) && event.equals("goto"))
    {
      bean.setNavValue(next);

      current = (String) pages.elementAt(next - 1);
      return current;

    }
    else if((event != null) && event.equals("ok"))
    {
      String page = null;

      // The ok event validates positions 2 through the last and stops at the first page with
      // errors, the same way the ok branch of onEvent does.
      while(next <= pages.size())
      {
        page = (String) pages.elementAt(next - 1);

        validatePage(pageinfo, page, errors);

        if((errors != null) && !errors.isEmpty())
        {
          ResourceBundle bundle = ResourceBundle.getBundle((exportMsgClass == null ? (exportMsgClass = loadClass("oracle.sysman.db.rsc.impexp.ExportMsg")) : exportMsgClass).getName(),
              NLSUtil.getClientLocale(req));

          errors.put("titleText", bundle.getString("ERROR_VALIDATION_TITLE"));
          errors.put("mainText", bundle.getString("ERROR_VALIDATION_TEXT"));
          req.setAttribute("messageType", "error");
          req.setAttribute("errors", errors);

          if(bean.getErrorInAdvancedOptions())
          {
            bean.setShowAdvancedOptions(true);
            bean.setErrorInAdvancedOptions(false);
          }

          bean.setNavValue(next);
          return page;
        }

        next++;
      }

      // After a clean pass, page holds the last page of the list, and the nav value is set to
      // match it. Any other event returns the posted pageName.
      current = page;
      bean.setNavValue(pages.size());

    }

    return current;
  }

  // --- Multi-part POST Form Utilities ---

  private static boolean isFile(MultipartFormItem part)
  {
    return part.getFilename() != null && part.getFilename().length() > 0;
  }

  private static boolean isParameter(MultipartFormItem part)
  {
    return part.getFilename() == null;
  }

  // prints the request parameters for debugging
  protected static final void printDebugInformation(PageInfo pageinfo, String src)
  {
    // Prints each request parameter name and value to standard output, framed by marker lines
    // labelled with src.
    HttpServletRequest request = pageinfo.getServletRequest();

    System.out.println("---------- request.getParameterNames() in " + src + " ----------");
    Enumeration pnames = request.getParameterNames();
    while(pnames.hasMoreElements())
    {
      String name = (String) pnames.nextElement();
      System.out.println("~~ Request parameter -> " + name);
      if(name != null)
      {
        System.out.println("~~ value -> " + request.getParameter(name));
      }
    }
    System.out.println("---------- ---------- ----------");
  }

  /**
   * Nav values are 1-based positions in the page list, so a new bean starts on the first page.
   */
  private static final int INITIAL_NAV_VALUE = 1;

  /**
   * Chooses at the load event whether the wizard starts on the control-file-type page, and also
   * whether the navigator path includes the Load link.
   */
  private static boolean m_useFrontLoadPage = true; // change this to set default
  private static final Category m_logger = Category.getInstance("em.jobs.datapump");

  /**
   * Each field is filled on first use by a loadClass call and reused afterwards, so every bundle
   * and namespace lookup needs only the class name.
   */
  static Class exportMsgClass;
  static Class loadMsgClass;
  static Class dbObjectMsgClass;
  static Class importMsgClass;
  static Class loadControllerClass;

  /**
   * A missing class is rethrown as NoClassDefFoundError. That is an Error, so the getters and
   * event handlers that call this declare nothing for it.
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

} // LoadController
