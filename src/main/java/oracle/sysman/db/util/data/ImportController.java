/*
 * Runs a multi-page import wizard in a servlet. Each form post arrives as an event plus a
 * pageName, and onEvent dispatches on both. Form fields are copied into the cached ImportBean by
 * onSubmitForm and checked per page by validatePage, and onEvent returns the next page to render,
 * or null once it has set a page forward. The ImportBean and six selection table beans are kept
 * through getCachedObject/setCachedObject; each table bean getter links itself back into the
 * ImportBean, and resetBean clears them all. getPageVector builds the ordered list of wizard
 * pages, and its 1-based positions are the navigation values. Long reads, estimates and submits
 * run in the bean's process beans, and "refresh" events poll them until they are done.
 */
package oracle.sysman.db.util.data;

import java.io.IOException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.rsc.DBObjectMsg;
import oracle.sysman.db.rsc.impexp.ExportMsg;
import oracle.sysman.db.rsc.impexp.ImportMsg;
import oracle.sysman.db.util.DBJobController;
import oracle.sysman.db.util.DBJobObjectLinkFactory;
import oracle.sysman.db.util.DBLoginUtil;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.creds.DBHostCredsBean;
import oracle.sysman.emSDK.data.TableUIDataSource;
import oracle.sysman.emSDK.data.TwoDDataSource;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.sch.ScheduleBean;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.adm.DBObjectDescriptor;
import oracle.sysman.emo.adm.DBObjectDescriptors;
import oracle.sysman.emo.adm.Validation;
import oracle.sysman.emo.util.data.AssociatedObjectsTableDS;
import oracle.sysman.emo.util.data.AvailTableUIDataSource;
import oracle.sysman.emo.util.data.DatafileMappingTableDS;
import oracle.sysman.emo.util.data.EstimateResultsProcessBean;
import oracle.sysman.emo.util.data.FilesTableDS;
import oracle.sysman.emo.util.data.FilterDataTableDS;
import oracle.sysman.emo.util.data.ImportAvailTablesTableBean;
import oracle.sysman.emo.util.data.ImportAvailTablespacesTableBean;
import oracle.sysman.emo.util.data.ImportAvailUsersTableBean;
import oracle.sysman.emo.util.data.ImportBean;
import oracle.sysman.emo.util.data.ImportSelTablesTableBean;
import oracle.sysman.emo.util.data.ImportSelUsersTableBean;
import oracle.sysman.emo.util.data.ProcessBean;
import oracle.sysman.emo.util.data.SelTablespacesTableBean;
import oracle.sysman.emo.util.data.TablespaceMappingTableDS;
import oracle.sysman.emo.util.data.UserMappingTableDS;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/**
 * Controller servlet to edit import parameters
 *
 */
public class ImportController extends DBJobController
{
  /**
   * Debug-only logger. Every use in this class is wrapped in isDebugEnabled, so the string
   * concatenation is skipped when debugging is off.
   */
  private final static Category m_logger = Category.getInstance("em.jobs.datapump"); //$NON-NLS-1$
private String              m_targetName = null;

  /**
   * Navigation value of the first wizard page. Navigation values are 1-based positions in the
   * vector from getPageVector, so 1 means element 0. handleGoto also forces this value whenever
   * the user leaves importFiles, which is never itself in that vector.
   */
  private static final int    INITIAL_NAV_VALUE    = 1;                                //DEFAULT

  /**
   * Sets the help topic before the base class prepares the page, so the topic follows the cached
   * bean's version and network mode. If no ImportBean is cached yet, the getImportBean call inside
   * setHelpTopic creates one with network mode false.
   */
  protected PageForward prepareData(PageInfo pageinfo) throws IOException, ServletException {
    setHelpTopic(pageinfo);
    return super.prepareData(pageinfo);
  }


  /**
   * The method here is called when the user has submitted the web form. This event is handled. Any
   * necessary processing and validation are performed on the events. Errors are checked and
   * appropriate
   * pages are shown
   *
   * @see {@link oracle.sysman.db.util.DBJobController#onEvent
   *      oracle.sysman.db.util.DBJobController#onEvent}
   *
   */
  protected String onEvent(String event, PageInfo pageinfo) throws ServletException, IOException
  {
    HttpServletRequest request = pageinfo.getServletRequest();
    Hashtable errors = null;
    String nextPage = null;
    // pageName is the page the form was posted from. A missing value becomes "" so the equals
    // tests below cannot throw, and "" marks a fresh entry into the wizard from outside.
    String pageName = request.getParameter("pageName");

    String source = request.getParameter("source");
    if (pageName == null)
      pageName = "";

    // The bean is fetched, or created on first use, before any branch runs and is published at
    // once, so every page this event renders sees the same instance.
    ImportBean importBean = getImportBean(pageinfo);
    request.setAttribute("importBean", importBean);

    // Entry into the file-based wizard. An empty pageName means a new run, so every cached bean is
    // dropped. The bean is then fetched again because resetBean nulled the cache entry, which
    // makes getImportBean build a new one.
    if (event.equals("import"))
    {
      if (pageName.equals(""))
        resetBean(pageinfo);
      ImportBean bean = getImportBean(pageinfo);

      // The role check only posts an error banner. It does not change nextPage, so the files page
      // still renders, carrying SYSDBA_ROLE_ERROR.
      if (bean.isDB10orHigher())
        if (bean.getTargetRole().equalsIgnoreCase("sysdba"))
        {
          errors = new Hashtable();
          ResourceBundle rb = ResourceBundle.getBundle(ExportMsg.class.getName(),NLSUtil.getClientLocale(request));
          errors.put("titleText", rb.getString("SYSDBA_ROLE_ERROR_TITLE"));
          errors.put("mainText", rb.getString("SYSDBA_ROLE_ERROR"));
          request.setAttribute("messageType", "error");
          request.setAttribute("errors", errors);
        }

      // When createOK is on the request, the directory objects are reloaded before rendering so
      // the list includes any object made on the create page, and a confirmation banner is shown.
      if (request.getParameter("createOK") != null)
      {
        bean.initDirectoryObjects();

        errors = new Hashtable();
        errors.put("titleText",
                   NLSUtil.getBundle(DBObjectMsg.class.getName(), request).getString("UPDATE_MESSAGE"));
        errors.put("mainText",
                   ResourceBundle.getBundle(ExportMsg.class.getName(),NLSUtil.getClientLocale(request)).getString(
                                                                                                             "DIR_OBJECT_CREATION_INFO"));
        request.setAttribute("messageType", "confirmation");
        request.setAttribute("errors", errors);

      }

      // importFiles is the default landing page. A non-empty pageName re-renders the page the user
      // came from, such as the page recorded in the return URL that the createDirObject branch
      // builds.
      nextPage = "/database/data/importFiles";
      if (!pageName.equals(""))
        nextPage = pageName;

      return nextPage;
    }
    else if (event.equals("createDirObject"))
    {
      // Saves the form so typed values survive the trip. It then builds a return URL to this
      // controller whose event is network or import, matching the bean's mode, and which carries
      // the current pageName plus target and type. That URL becomes cancelURL for the generic
      // create page whose path DBObjectDescriptors gives for DIRECTORY_OBJECT.
      onSubmitForm(pageinfo);

      HashMap importURLParams = new HashMap();
      if (importBean.isNetworkMode())
        importURLParams.put("event", "network");
      else
        importURLParams.put("event", "import");
      importURLParams.put("pageName", pageName);
      String importURL = URLUtil.getURL(
                                        request.getContextPath() + "/console/database/data/import",
                                        importURLParams);
      importURL = ParamUtil.appendParams(importURL, "target,type", request);

      String otype = "DIRECTORY_OBJECT";

      DBObjectDescriptor descriptor = DBObjectDescriptors.getDescriptor(otype, getEMConnection(pageinfo));

      HashMap params = new HashMap();
      params.put("cancelURL", importURL);
      params.put("event", "create");
      params.put("otype", otype);

      String createURL = URLUtil.getURL(request.getContextPath() + descriptor.getUrl(), params);
      createURL = ParamUtil.appendParams(createURL, "target,type", request);

      // The create page is reached through the page forward set just before, so the method returns
      // null instead of a page name.
      setPageForward(pageinfo, new PageForward(createURL, true));
      return null;
    }
    else if (event.equals("network"))
    {
      // Same flow as the import event, but with isNetwork true. A bean created here starts in
      // network mode; if a bean is already cached, the flag has no effect.
      if (pageName.equals(""))
        resetBean(pageinfo);
      importBean = getImportBean(pageinfo, true);

      if(importBean.isDB10orHigher())
        if (importBean.getTargetRole().equalsIgnoreCase("sysdba"))
        {
          errors = new Hashtable();
          ResourceBundle rb = ResourceBundle.getBundle(ExportMsg.class.getName(),NLSUtil.getClientLocale(request));
          errors.put("titleText", rb.getString("SYSDBA_ROLE_ERROR_TITLE"));
          errors.put("mainText", rb.getString("SYSDBA_ROLE_ERROR"));
          request.setAttribute("messageType", "error");
          request.setAttribute("errors", errors);
        }

      if (request.getParameter("createOK") != null)
      {
        importBean.initDirectoryObjects();

        errors = new Hashtable();
        errors.put("titleText",
                   NLSUtil.getBundle(DBObjectMsg.class.getName(), request).getString("UPDATE_MESSAGE"));

        // After a create round trip, the main text depends on the page returned to: importFiles
        // shows DBLINK_CREATE_SUCCESS and any other page shows the directory-object text.
        ResourceBundle rb = ResourceBundle.getBundle(ImportMsg.class.getName(),NLSUtil.getClientLocale(request));
        ResourceBundle rbE = ResourceBundle.getBundle(ExportMsg.class.getName(),NLSUtil.getClientLocale(request));
        if (pageName.equals("/database/data/importFiles"))
           errors.put("mainText", rb.getString("DBLINK_CREATE_SUCCESS"));
        else
           errors.put("mainText", rbE.getString("DIR_OBJECT_CREATION_INFO"));
        request.setAttribute("messageType", "info");
        request.setAttribute("errors", errors);
      }

      nextPage = "/database/data/importFiles";
      if (!pageName.equals(""))
        nextPage = pageName;

      return nextPage;
    }
    else if (event.equals("createDBLink"))
    {
      // Same round trip as createDirObject, except that the return event is always network and the
      // object type is DATABASE_LINK.
      onSubmitForm(pageinfo);

      HashMap importURLParams = new HashMap();
      importURLParams.put("event", "network");
      importURLParams.put("pageName", pageName);
      String importURL = URLUtil.getURL(
                                        request.getContextPath() + "/console/database/data/import",
                                        importURLParams);
      importURL = ParamUtil.appendParams(importURL, "target,type", request);

      String otype = "DATABASE_LINK";

      DBObjectDescriptor descriptor = DBObjectDescriptors.getDescriptor(otype, getEMConnection(pageinfo));

      HashMap params = new HashMap();
      params.put("cancelURL", importURL);
      params.put("event", "create");
      params.put("otype", otype);

      String createURL = URLUtil.getURL(request.getContextPath() + descriptor.getUrl(), params);
      createURL = ParamUtil.appendParams(createURL, "target,type", request);

      setPageForward(pageinfo, new PageForward(createURL, true));
      return null;
    }
    else if (event.equals("gotoAdvanced"))
      return getAdvancedPage(importBean);

    else if (event.equals("ok"))
    {
      // Copies the form without per-page validation (isValueSet false) because the loop below
      // validates every page itself. It starts at the current page and stops at the first page
      // that fails.
      onSubmitForm(pageinfo, false);

      Vector pageVector = getPageVector(importBean);
      // 1-based position of the posted page. For example, with [importSelectUsers,
      // importAdvanced10i, importSchedule, importReview] and pageName importSelectUsers this is 1,
      // so positions 1 to 4 are checked; if only the schedule fails, nav becomes 3 and
      // importSchedule is returned.
      int currentNavValue = getCurrentNavValue(pageVector, pageName);

      // do any validation on all pages
      for (int i = currentNavValue; i <= pageVector.size(); i++)
      {
        errors = new Hashtable();
        pageName = (String)pageVector.elementAt(i - 1);
        validatePage(pageinfo, pageName, errors);
        if ((errors != null) && !errors.isEmpty())
        {
          ResourceBundle rb = ResourceBundle.getBundle(ExportMsg.class.getName(),NLSUtil.getClientLocale(request));
          errors.put("titleText", rb.getString("ERROR_VALIDATION_TITLE"));
          errors.put("mainText", rb.getString("ERROR_VALIDATION_TEXT"));
          request.setAttribute("messageType", "error");
          request.setAttribute("errors", errors);

          // When the failure came from the advanced options, that section is expanded so the bad
          // field is visible. The flag is then cleared so it does not force the section open on
          // later requests.
          if ( importBean.getErrorInAdvancedOptions() ) // Validation Failed in Advanced Options page
          {
            importBean.setShowAdvancedOptions(true);
            importBean.setErrorInAdvancedOptions(false);
          }

          importBean.setNavValue(i);
          return pageName; // stay on the page that failed validation
        }

      }
      // go straight to the review page
      importBean.setNavValue(pageVector.size());
      // After at least one loop pass, pageName holds the last vector element. getPageVector always
      // appends importReview last, so this returns the review page.
      return pageName;
    }
    else if (event.equals("submit"))
    {
      // Form errors keep the user on the posted page. Otherwise processSubmit either starts the
      // background submit or submits the job directly, depending on version.
      errors = onSubmitForm(pageinfo);
      if ((errors != null) && !errors.isEmpty())
      {
        request.setAttribute("messageType", "error");
        request.setAttribute("errors", errors);
        return pageName; // stay on current page
      }
      // Called with event "submit". processSubmit treats this as the first pass and later handles
      // the "refresh" polls from importProcessing.
      return processSubmit(pageinfo, pageName, importBean, event);
    }
    else if (event.equals("refresh")
             && pageName.equals("/database/data/importProcessing"))
      return processSubmit(pageinfo, pageName, importBean, event);
    else if (pageName.equals("/database/data/importSelectUsers")
             || pageName.equals("/database/data/importSelectTablespaces")
             || pageName.equals("/database/data/importSelectTables"))
    {
      // On a selection page, addItems loads and opens the matching available-objects page, and
      // deleteItems removes the one row picked in the selected table.
      if (event.equals("addItems"))
        return handleAdd(pageinfo);
      else if (event.equals("deleteItems"))
        return handleRemoveItems(pageinfo);
    }
    else if (pageName.equals("/database/data/importAvailableUsers")
             || pageName.equals("/database/data/importAvailableTablespaces")
             || pageName.equals("/database/data/importAvailableTables")
             || pageName.equals("/database/data/importAvailableTable"))
    {
      // On an available-objects page, selectItems copies the checked rows into the selected list,
      // and cancelSelect returns to the selection page without copying. importAvailableTable has
      // no cancelSelect target, so that case reaches the end of the method and returns null.
      if (event.equals("selectItems"))
        return handleSelectItems(pageinfo);
      else if (event.equals("cancelSelect"))
      {
        if (pageName.equals("/database/data/importAvailableUsers"))
          return "/database/data/importSelectUsers";
        else if (pageName.equals("/database/data/importAvailableTablespaces"))
          return "/database/data/importSelectTablespaces";
        else if (pageName.equals("/database/data/importAvailableTables"))
          return "/database/data/importSelectTables";
      }
      else if (event.equals("search"))
        return handleSearch(pageinfo);
    }
    else if (event.equals("refresh")
             && pageName.equals("/database/data/importReadProcessing"))
    {
      // Polling from the read progress page: while the read is running, the same progress page is
      // returned. Once it is done, the repository connection handed to the bean before the read is
      // closed, and the next page and banner are chosen by the read type.
      ProcessBean processBean = importBean.getProcessBean();
      if (!processBean.processingDone())
        return "/database/data/importReadProcessing";

      importBean.closeRepConnection();

      ResourceBundle rb = ResourceBundle.getBundle(ImportMsg.class.getName(),NLSUtil.getClientLocale(request));
      errors = new Hashtable();
      String processType = processBean.getReadType();
      nextPage = "/database/data/importFiles"; // default

      // USER read. On failure, FULL and TABLESPACES imports go to the user mapping page and other
      // types stay on importFiles. The title text depends on network mode.
      if (processType.equals("USER"))
      {
        String importType = importBean.getImportType();

        if (processBean.processingError())
        {
          if (importType.equals("FULL") || importType.equals("TABLESPACES"))
            nextPage = "/database/data/importUserMapping";

          errors.put("titleText",
                     rb.getString(importBean.isNetworkMode() ? "ERROR_NETWORK_READ_FAILED_TITLE"
                                                            : "ERROR_READ_FAILED_TITLE"));

          // Only the exact sentinel TABLE_MODE_SCHEMA_IMPORT_ERROR is replaced by its localized
          // text and shown as info. Any other error string is shown verbatim as an error.
          String errorMsg = processBean.getError();

          if ("TABLE_MODE_SCHEMA_IMPORT_ERROR".equals(errorMsg))
          {
            errors.put("mainText", rb.getString("TABLE_MODE_SCHEMA_IMPORT_ERROR"));
            request.setAttribute("messageType", "info");
            request.setAttribute("errors", errors);
          }
          else
          {
            errors.put("mainText", errorMsg);
            request.setAttribute("messageType", "error");
            request.setAttribute("errors", errors);
          }
        }
        else
        {
          // On success, users are picked on importSelectUsers. For FULL or TABLESPACES imports the
          // read instead feeds the user mapping: its user lists are refreshed from the read, a row
          // is added, and the mapping page is shown. This is also where the addUser event's
          // deferred read finishes.
          nextPage = "/database/data/importSelectUsers";

          if (importType.equals("FULL") || importType.equals("TABLESPACES"))
          {
            UserMappingTableDS tableDS = importBean.getUserMappingTableDS();
            tableDS.refreshUserLists();
            tableDS.addRow();
            nextPage = "/database/data/importUserMapping";
          }
          errors.put("titleText",
                     rb.getString(importBean.isNetworkMode() ? "NETWORK_READ_SUCCESS_TITLE"
                                                            : "READ_SUCCESS_TITLE"));
          errors.put("mainText",
                     rb.getString(importBean.isNetworkMode() ? "NETWORK_READ_SUCCESS_MSG"
                                                            : "READ_SUCCESS_MSG"));
          request.setAttribute("messageType", "info");
          request.setAttribute("errors", errors);
        }
      }
      else if (processType.equals("TABLESPACES"))
      {
        // A failed tablespace read always returns to importFiles. When no objects were found, a
        // dedicated title and text replace the raw error. The banner is posted with messageType
        // info in both cases.
        if (processBean.processingError())
        {
          nextPage = "/database/data/importFiles";
          if (processBean.noObjectsError())
          {
            errors.put("titleText", rb.getString("NO_TABLLESPACES_TITLE"));
            errors.put("mainText", rb.getString("NO_TABLESPACES_READ_ERROR"));
          }
          else
          {
            errors.put("titleText",
                       rb.getString(importBean.isNetworkMode() ? "ERROR_NETWORK_READ_FAILED_TITLE"
                                                              : "ERROR_READ_FAILED_TITLE"));
            errors.put("mainText", importBean.getProcessBean().getError());
          }
          request.setAttribute("messageType", "info");
          request.setAttribute("errors", errors);
        }
        else
        {
          nextPage = "/database/data/importSelectTablespaces";
          errors.put("titleText",
                     rb.getString(importBean.isNetworkMode() ? "NETWORK_READ_SUCCESS_TITLE"
                                                            : "READ_SUCCESS_TITLE"));
          errors.put("mainText",
                     rb.getString(importBean.isNetworkMode() ? "NETWORK_READ_SUCCESS_MSG"
                                                            : "READ_SUCCESS_MSG"));
          request.setAttribute("messageType", "info");
          request.setAttribute("errors", errors);
        }
      }
      else
      {
        // Any read type other than USER or TABLESPACES is handled as a table read and ends on
        // importSelectTables when it succeeds.
        if (importBean.getProcessBean().processingError())
        {
          nextPage = "/database/data/importFiles";
          if (processBean.noObjectsError())
          {
            errors.put("titleText", rb.getString("NO_TABLLES_TITLE"));
            errors.put("mainText", rb.getString("NO_TABLES_READ_ERROR"));
          }
          else
          {
            errors.put("titleText",
                       rb.getString(importBean.isNetworkMode() ? "ERROR_NETWORK_READ_FAILED_TITLE"
                                                              : "ERROR_READ_FAILED_TITLE"));
            errors.put("mainText", processBean.getError());
          }
          request.setAttribute("messageType", "info");
          request.setAttribute("errors", errors);
        }
        else
        {
          nextPage = "/database/data/importSelectTables";
          errors.put("titleText",
                     rb.getString(importBean.isNetworkMode() ? "NETWORK_READ_SUCCESS_TITLE"
                                                            : "READ_SUCCESS_TITLE"));
          errors.put("mainText",
                     rb.getString(importBean.isNetworkMode() ? "NETWORK_READ_SUCCESS_MSG"
                                                            : "READ_SUCCESS_MSG"));
          request.setAttribute("messageType", "info");
          request.setAttribute("errors", errors);
        }
      }
      return nextPage;
    }
    else if (event.equals("estimateNow"))
    {
      // Saves the form, then refuses to start a second estimate while one is still running,
      // keeping the user on the posted page. Otherwise it starts the estimate and shows a progress
      // page that polls back with refresh.
      onSubmitForm(pageinfo);

      EstimateResultsProcessBean estimateResultsProcessBean = importBean.getEstimateResultsProcessBean();
      if (!estimateResultsProcessBean.processingDone())
      {
        errors = new Hashtable();
        ResourceBundle rb = ResourceBundle.getBundle(ExportMsg.class.getName(),NLSUtil.getClientLocale(request));
        errors.put("titleText", rb.getString("ERROR_ESTIMATE_IN_PROGRESS_TITLE"));
        errors.put("mainText", rb.getString("ERROR_ESTIMATE_IN_PROGRESS_MSG"));
        request.setAttribute("messageType", "error");
        request.setAttribute("errors", errors);
        return pageName;
      }

      estimateResultsProcessBean.startProcessing();
      return "/database/data/importEstimateResultsProgress";
    }
    else if (event.equals("refresh")
             && pageName.equals("/database/data/importEstimateResultsProgress"))
    {
      // Polls the estimate. When it is done, importEstimateResults gets a failure or success
      // banner plus the uixDBObjectBundle, which is set only on this path.
      if (!importBean.getEstimateResultsProcessBean().processingDone())
        return "/database/data/importEstimateResultsProgress";

      ResourceBundle rbIMP = ResourceBundle.getBundle(ImportMsg.class.getName(),NLSUtil.getClientLocale(request));
      ResourceBundle rbEXP = ResourceBundle.getBundle(ExportMsg.class.getName(),NLSUtil.getClientLocale(request));
      errors = new Hashtable();

      if (importBean.getEstimateResultsProcessBean().processingError())
      {
        errors.put("titleText", rbIMP.getString("ERROR_ESTIMATE_FAILURE_TITLE"));
        errors.put("mainText", importBean.getEstimateResultsProcessBean().getError());
        request.setAttribute("messageType", "error");
        request.setAttribute("errors", errors);
      }
      else
      {
        errors.put("titleText", rbIMP.getString("ESTIMATE_SUCCESS_TITLE"));
        errors.put("mainText",
                   rbEXP.getString("ESTIMATE_SUCCESS_MSG"));

        request.setAttribute("messageType", "info");
        request.setAttribute("errors", errors);
      }
      request.setAttribute("uixDBObjectBundle",
                           new BundleDataObject(NLSUtil.getBundle(DBObjectMsg.class.getName(), request)));
      return "/database/data/importEstimateResults";
    }
    else if (event.equals("show"))
    {
      // Only the advanced page and the review page have collapsible sections. The form is saved
      // first so toggling the section does not lose values typed on the page. The hide branch
      // below mirrors this one.
      onSubmitForm(pageinfo);
      if (pageName.equals(getAdvancedPage(importBean)))
        importBean.setShowAdvancedOptions(true);
      else if (pageName.equals("/database/data/importReview"))
        importBean.setShowParameters(true);

      return pageName;
    }
    else if (event.equals("hide"))
    {
      onSubmitForm(pageinfo);
      if (pageName.equals(getAdvancedPage(importBean)))
        importBean.setShowAdvancedOptions(false);
      else if (pageName.equals("/database/data/importReview"))
        importBean.setShowParameters(false);

      return pageName;
    }
    else if (event.equals("addImportFile"))
    {
      // Adds a row to the import file table and re-renders importFiles. The form is saved first so
      // the current rows keep their edits.
      onSubmitForm(pageinfo);
      FilesTableDS tableDS = importBean.getFilesTableDS();
      tableDS.addRow();
      nextPage = "/database/data/importFiles";
      return nextPage;
    }
    else if (event.equals("deleteImportFile"))
    {
      onSubmitForm(pageinfo);
      FilesTableDS tableDS = importBean.getFilesTableDS();
      // The :selected parameter carries the index of the row picked in the table. When nothing is
      // picked, the page re-renders unchanged; otherwise that row is removed. The same pattern
      // repeats for the other table delete events below.
      String tableIndex = request
                                .getParameter("filesTableUI:selected");
      if (tableIndex == null)
      {
        nextPage = "/database/data/importFiles";
        return nextPage;
      }

      int index = Integer.parseInt(tableIndex);
      tableDS.removeRow(index);
      nextPage = "/database/data/importFiles";
      return nextPage;
    }
    else if (event.equals("reorderFiles"))
    {
      onSubmitForm(pageinfo);

      // Opens the reorder page after saving the form. The new order is read from the shuttle only
      // when okReorder posts it.
      nextPage = "/database/data/importReorderFiles";
      return nextPage;
    }
    else if (event.equals("cancelReorder"))
    {
      // Does not call onSubmitForm, so the order posted from the reorder shuttle is discarded and
      // the file list keeps its previous order.
      nextPage = "/database/data/importFiles";
      return nextPage;
    }
    else if (event.equals("okReorder"))
    {
      // onSubmitForm, for pageName importReorderFiles, reads the shuttle's leading items into the
      // bean's import file array in their new order.
      onSubmitForm(pageinfo);

      nextPage = "/database/data/importFiles";
      return nextPage;
    }
    else if (event.equals("addAssociatedObject"))
    {
      // Associated objects and filter data belong to the importAdvanced10i page, so these events
      // always return there.
      onSubmitForm(pageinfo);
      AssociatedObjectsTableDS tableDS = importBean.getAssociatedObjectsTableDS();
      tableDS.addRow();
      nextPage = "/database/data/importAdvanced10i";
      return nextPage;
    }
    else if (event.equals("deleteAssociatedObject"))
    {
      onSubmitForm(pageinfo);
      AssociatedObjectsTableDS tableDS = importBean.getAssociatedObjectsTableDS();
      String tableIndex = request
                                .getParameter("associatedObjectsTableUI:selected");
      if (tableIndex == null)
      {
        nextPage = "/database/data/importAdvanced10i";
        return nextPage;
      }

      int index = Integer.parseInt(tableIndex);
      tableDS.removeRow(index);
      nextPage = "/database/data/importAdvanced10i";
      return nextPage;
    }
    else if (event.equals("deleteFilterData"))
    {
      onSubmitForm(pageinfo);
      FilterDataTableDS tableDS = importBean.getFilterDataTableDS();
      String tableIndex = request
                                .getParameter("filterDataTableUI:selected");
      if (tableIndex == null)
      {
        nextPage = "/database/data/importAdvanced10i";
        return nextPage;
      }

      int index = Integer.parseInt(tableIndex);
      tableDS.removeRow(index);
      nextPage = "/database/data/importAdvanced10i";
      return nextPage;
    }
    else if (event.equals("addFilterData")
             || event.equals("editFilterData"))
    {
      onSubmitForm(pageinfo);

      // The picked row defaults to 0 when none is selected. Edit and add act on that index, and
      // the filter edit page then receives a javascript launchLov link whose URL calls back into
      // this controller with event selectFilterTable and pageName importFilterEdit.
      String rowNumber = request
                                .getParameter("filterDataTableUI:selected");
      int index = 0;
      if (rowNumber != null)
        index = Integer.parseInt(rowNumber);
      if (event.equals("editFilterData"))
        importBean.editFilterDataRow(index);
      else
        importBean.addFilterDataRow(index);

      HashMap urlParams = new HashMap();
      urlParams.put("event", "selectFilterTable");

      urlParams.put("pageName", "/database/data/importFilterEdit");
      urlParams.put(
                    "target",
                    request.getParameter("target"));
      urlParams.put("type", request.getParameter("type"));

      String filterTableDest = URLUtil.getURL(
                                              request.getContextPath() + "/console/database/data/import",
                                              urlParams);
      request.setAttribute("filterTableDest",
                           "javascript:launchLov('"
                               + filterTableDest + "',700,500)");

      return "/database/data/importFilterEdit";
    }
    else if (event.equals("filterEditOK"))
    {
      // Saving the filter edit form also runs validateFilterEditPage through onSubmitForm. Errors
      // keep the user on the edit page, and success returns to the advanced page for this version.
      errors = onSubmitForm(pageinfo);
      if ((errors != null) && !errors.isEmpty())
      {
        request.setAttribute("messageType", "error");
        request.setAttribute("errors", errors);
        return "/database/data/importFilterEdit";
      }

      return getAdvancedPage(importBean);
    }
    else if (event.equals("selectFilterTable"))
    {
      // The table list is read from the target only when the bean has none cached, so repeated
      // picker openings reuse the first read. A failed read is reported under
      // ERROR_READ_FAILED_TITLE on the current page.
      if ((importBean.getAvailableTables() == null)
          || (importBean.getAvailableTables().size() == 0))
      {
        Vector importObjects = null;
        Exception ex = null;
        String target = request.getParameter("target");
        importBean.setRepositoryConnection(getRepositoryConnection(pageinfo));

        try
        {
          importObjects = importBean.performImportRead(target,
                                                       "TABLE");
          importBean.setAvailableTables(importObjects);
          importBean.refreshSelectedTables();
        }
        catch (Exception e)
        {
          ex = e;
        }

        errors = new Hashtable();
        if (ex != null)
        {
          ResourceBundle rb = ResourceBundle.getBundle(ImportMsg.class.getName(),NLSUtil.getClientLocale(request));
          errors.put("titleText", rb.getString("ERROR_READ_FAILED_TITLE"));
          errors.put("mainText", ex.getMessage());
          request.setAttribute("messageType", "error");
          request.setAttribute("errors", errors);
          return pageName;
        }
      }

      // Loads the picker's rows with null filters and an empty second vector. The request
      // attribute gives the picker a javascript call that writes the chosen table into filterTable
      // on the opener's importForm.
      ImportAvailTablesTableBean availTablesTableBean = getAvailTablesTableBean(pageinfo);
      availTablesTableBean.filterAvailObjects(null,
                                              new Vector(),
                                              getEMConnection(pageinfo),
                                              true);

      request.setAttribute(
                           "selectFilterTableDestination",
                           "javascript:filterTableSelect(window.opener.document.importForm.filterTable)");
      return "/database/data/importAvailableTable";
    }
    else if (event.equals("addTablespace"))
    {
      // Tablespace and datafile mapping rows live on the importUserMapping page, so their add and
      // delete events all return there.
      onSubmitForm(pageinfo);
      TablespaceMappingTableDS tableDS = importBean.getTablespaceMappingTableDS();
      tableDS.addRow();
      nextPage = "/database/data/importUserMapping";
      return nextPage;
    }
    else if (event.equals("deleteUser"))
    {
      onSubmitForm(pageinfo);
      UserMappingTableDS tableDS = importBean.getUserMappingTableDS();
      String tableIndex = request
                                .getParameter("userMappingTableUI:selected");
      if (tableIndex == null)
      {
        nextPage = "/database/data/importUserMapping";
        return nextPage;
      }

      int index = Integer.parseInt(tableIndex);
      tableDS.removeRow(index);
      nextPage = "/database/data/importUserMapping";
      return nextPage;
    }
    else if (event.equals("addUser"))
    {
      onSubmitForm(pageinfo);
      UserMappingTableDS tableDS = importBean.getUserMappingTableDS();
      String importType = importBean.getImportType();

      // The first user added for a FULL or TABLESPACES import on a version where isDB10orHigher is
      // true needs the user list, which comes from a background USER read. That read is started
      // here, and its completion, handled on the importReadProcessing refresh, adds the row. In
      // every other case a row is added directly.
      if (importBean.isDB10orHigher() && (tableDS.getRowCount() == 0) && (importType.equals("FULL") || importType.equals("TABLESPACES")))
      {
        importBean.setRepositoryConnection(getPrivateRepConnection(pageinfo));

        ProcessBean processBean = importBean.getProcessBean();
        ResourceBundle rb = ResourceBundle.getBundle(ImportMsg.class.getName(),NLSUtil.getClientLocale(request));

        // Only one read may run at a time. A read still in progress keeps the user on the posted
        // page with an in-progress banner worded for network or file mode.
        if (!processBean.processingDone())
        {
          errors = new Hashtable();
          errors.put("titleText",
                     rb.getString(importBean.isNetworkMode() ? "ERROR_NETWORK_READ_IN_PROGRESS_TITLE"
                                                            : "ERROR_READ_IN_PROGRESS_TITLE"));
          errors.put("mainText",
                     rb.getString(importBean.isNetworkMode() ? "ERROR_NETWORK_READ_IN_PROGRESS_MSG"
                                                            : "ERROR_READ_IN_PROGRESS_MSG"));

          request.setAttribute("messageType", "error");
          request.setAttribute("errors", errors);

          return pageName; // stay on current page
        }

        importBean.setProgressDescription(rb.getString(importBean.isNetworkMode() ? "NETWORK_READ_PROGRESS_DESCRIPTION"
                                                                                 : "IMPORT_FILES_BEING_READ"));
        // The process bean reads from the target named in the request. The progress page then
        // polls with refresh until the read ends.
        processBean.setTarget(request.getParameter("target"));
        processBean.startProcessingRead("USER");
        return "/database/data/importReadProcessing";
      }
      tableDS.addRow();
      nextPage = "/database/data/importUserMapping";
      return nextPage;
    }

    else if (event.equals("deleteTablespace"))
    {
      onSubmitForm(pageinfo);
      TablespaceMappingTableDS tableDS = importBean.getTablespaceMappingTableDS();
      String tableIndex = request
                                .getParameter("tablespaceMappingTableUI:selected");
      if (tableIndex == null)
      {
        nextPage = "/database/data/importUserMapping";
        return nextPage;
      }

      int index = Integer.parseInt(tableIndex);
      tableDS.removeRow(index);
      nextPage = "/database/data/importUserMapping";
      return nextPage;
    }
    else if (event.equals("addDatafile"))
    {
      onSubmitForm(pageinfo);
      DatafileMappingTableDS tableDS = importBean.getDatafileMappingTableDS();
      tableDS.addRow();
      nextPage = "/database/data/importUserMapping";
      return nextPage;
    }
    else if (event.equals("deleteDatafile"))
    {
      onSubmitForm(pageinfo);
      DatafileMappingTableDS tableDS = importBean.getDatafileMappingTableDS();
      String tableIndex = request
                                .getParameter("datafileMappingTableUI:selected");
      if (tableIndex == null)
      {
        nextPage = "/database/data/importUserMapping";
        return nextPage;
      }

      int index = Integer.parseInt(tableIndex);
      tableDS.removeRow(index);
      nextPage = "/database/data/importUserMapping";
      return nextPage;
    }
    else if (event.equals("setFileVersion"))
    {
      // Saves the form without validation and reinitializes the bean so it follows the chosen file
      // version, then re-renders importFiles.
      onSubmitForm(pageinfo, false);
      importBean.reinit();
      nextPage = "/database/data/importFiles";
      return nextPage;
    }

    // This chain is separate from the one above. An event not matched inside a page-specific
    // branch, such as continue posted from an available-objects page, still reaches these checks.
    if (event.equals("lovFilter"))
    {
      // The search text is taken only when the post came from importAvailableUser. Any other page
      // filters with "".
      String searchFilter = "";
      if (pageName.equals("/database/data/importAvailableUser"))
        searchFilter = request.getParameter("searchText");

      ImportAvailUsersTableBean availUserTableBean = getAvailUsersTableBean(pageinfo);
      Vector filters = new Vector();
      filters.addElement(searchFilter);
      availUserTableBean.filterAvailObjects(filters, new Vector(),
                                            getEMConnection(pageinfo));

      nextPage = "/database/data/importAvailableUser";
      return nextPage;
    }
    else if (event.equals("lovSelect"))
    {
      // The selected index is relative to the rows shown on the current page, so the first visible
      // row index is added. For example, a page starting at row 20 with row 3 picked reads data
      // row 23. Column 0 of that row becomes the user search filter of the available-tables bean.
      int indexOfUserName = Integer.parseInt(request
                                                   .getParameter("availUserTable:selected"));
      AvailTableUIDataSource availUserTable = importBean.getAvailUserTable();
      int firstVisibleRow = availUserTable.getIndexOfFirstVisibleRow();
      indexOfUserName += firstVisibleRow;

      ImportAvailTablesTableBean tableBean = getAvailTablesTableBean(pageinfo);
      tableBean.setUserSearchFilter((String)availUserTable.getDataAt(indexOfUserName,
                                                                     0));

      nextPage = "/database/data/importAvailableUser";

      return nextPage;
    }
    else if (event.equals("lovUpdate"))
      return "/database/data/importAvailableTables";
    else if (event.equals("continue"))
      return handleGoto(pageinfo);
    // no page for this event
    return null;
  }

  /**
   * Two submit paths. When isDB10orHigher is true the submit runs in the ProcessBean: "submit"
   * starts it and shows importProcessing, and each "refresh" polls it until it is done. Otherwise
   * submitJob runs directly. A non-empty error text sends the user to the review page with the
   * error; success forwards to the jobs table and returns null.
   */
  private String processSubmit(PageInfo pageinfo, String pageName,
                               ImportBean bean, String event)
  {
    HttpServletRequest request = pageinfo.getServletRequest();
    String nextPage;
    Hashtable errors = new Hashtable();
    // Stays null unless the process bean or submitJob reports a failure. Null and "" both count as
    // success in the check further down.
    String submitError = null;

    if (bean.isDB10orHigher())
    {
      // on first pass, start processing and set progress page
      if (event.equals("submit"))
      {
        ResourceBundle rb = ResourceBundle.getBundle(ExportMsg.class.getName(),NLSUtil.getClientLocale(request));
        ProcessBean processBean = bean.getProcessBean();
        // A submit still running from an earlier request blocks a new one, and the user stays on
        // the posted page.
        if (!processBean.processingDone())
        {
          errors.put("titleText", rb.getString("ERROR_SUBMIT_IN_PROGRESS_TITLE"));
          errors.put("mainText", rb.getString("ERROR_SUBMIT_IN_PROGRESS_MSG"));

          request.setAttribute("messageType", "error");
          request.setAttribute("errors", errors);
          return pageName; // stay on current page
        }
        // The background submit uses a private repository connection. The bean closes it only on
        // the polling path, after processing reports done.
        bean.setRepositoryConnection(getPrivateRepConnection(pageinfo));
        bean.setProgressDescription(rb.getString("SUBMIT_PROGRESS_DESCRIPTION"));
        processBean.startProcessingSubmit();
        return "/database/data/importProcessing";
      }
      // on second pass, get status and set page accordingly
      else if (event.equals("refresh"))
      {
        ProcessBean processBean = bean.getProcessBean();
        if (!processBean.processingDone())
          return "/database/data/importProcessing";

        if (processBean.processingError())
          submitError = processBean.getError();
      }
      // Reached on the refresh pass once processing is done, because the submit pass returns
      // before this point.
      bean.closeRepConnection();
    }
    else
    // no processing bean before 10i
    {
      if (submitError == null || submitError.equals(""))
      {
        try
        {
          // The direct path uses the regular repository connection and runs submitJob in place.
          // Any exception's message becomes the error text shown on the review page.
          bean.setRepositoryConnection(getRepositoryConnection(pageinfo));
          bean.submitJob();
        }
        catch (Exception e)
        {
          submitError = e.getMessage();
        }
      }
    }

    // if there was a submit error, show review page with error message
    // errors in reading data will show in other pages
    ResourceBundle rb = ResourceBundle.getBundle(ImportMsg.class.getName(),NLSUtil.getClientLocale(request));

    // Read errors are reported on the pages that started the reads. Only submit failures land on
    // importReview, under ERROR_SUBMIT_FAILURE_TITLE.
    if ((submitError != null) && !submitError.equals(""))
    {
      nextPage = "/database/data/importReview";
      errors.put("titleText", rb.getString("ERROR_SUBMIT_FAILURE_TITLE"));
      errors.put("mainText", submitError);
      request.setAttribute("messageType", "error");
      request.setAttribute("errors", errors);
    }
    else
    {
      // forward to the jobs table
      String jobName = bean.getJobName();
      // The jobs table URL carries jobName, execId and action jobCreated, plus the target and type
      // taken from this request.
      String execId = bean.getExecId();
      Hashtable htForward = new Hashtable();
      htForward.put("jobName", jobName);
      htForward.put("execId", execId);
      htForward.put("action", "jobCreated");
      String forwardUrl = URLUtil.getURL(ServletUtil.getServletContextPath (request, "jobs/jobsTable"), htForward, null);
      forwardUrl = ParamUtil.appendParams(forwardUrl,
                                          "target,type",
                                          request);
      PageForward pageForward = new PageForward(forwardUrl, true);
      setPageForward(pageinfo, pageForward);
      // The cached cancelURL entry is removed once the job exists. Returning null leaves
      // navigation to the page forward set just before.
      removeCachedObject(pageinfo, "cancelURL");
      nextPage = null;
    }

    return nextPage;
  }


  /**
   * Uses the general wizard topic unless isDB10orHigher is true, in which case network mode picks
   * between the database-source and file-source topics.
   */
  protected void setHelpTopic(PageInfo pageinfo) {
    HttpServletRequest request = pageinfo.getServletRequest();

    String helpTopic = "oemdba_consens_import_wizard"; //DEFAULT

    ImportBean bean = getImportBean(pageinfo);
    if( bean.isDB10orHigher() )
      if( bean.isNetworkMode() )
        helpTopic = "oemdba_consens_import_from_database";
      else
        helpTopic = "oemdba_consens_import_from_files_10i";

    Help.setHelpTopic(request, helpTopic);
  }

  /**
   * Sets the request attributes that the jsps use
   */
  protected void setRequestAttributes(PageInfo pageinfo)
  {
    // Each table-bean getter called below also re-links that bean into the current ImportBean.
    // Running them on every render keeps the links valid after resetBean has replaced the
    // ImportBean.
    super.setRequestAttributes(pageinfo);
    HttpServletRequest request = pageinfo.getServletRequest();

    request.setAttribute("importBean", getImportBean(pageinfo));

    request.setAttribute("importSelUsersTableBean", getSelUsersTableBean(pageinfo));
    request.setAttribute("importAvailUsersTableBean", getAvailUsersTableBean(pageinfo));

    request.setAttribute("importSelTablespacesTableBean",
                         getSelTablespacesTableBean(pageinfo));
    request.setAttribute("importAvailTablespacesTableBean",
                         getAvailTablespacesTableBean(pageinfo));

    request.setAttribute("importSelTablesTableBean",
                         getSelTablesTableBean(pageinfo));
    request.setAttribute("importAvailTablesTableBean",
                         getAvailTablesTableBean(pageinfo));

    // The schedule bean may not be cached yet, which is why it is null-checked. When present, it
    // is set to format dates in the client's locale before the JSPs use it.
    ScheduleBean scheduleBean = (ScheduleBean)getScheduleBean(pageinfo);
    if (scheduleBean != null)
    {
      scheduleBean.setUseLocaleDateFormat(true);
      scheduleBean.setLocale(NLSUtil.getClientLocale(request));
    }
    request.setAttribute("scheduleBean", scheduleBean);

    request.setAttribute("DBObjectBundle",
                         new BundleDataObject(NLSUtil.getBundle(DBObjectMsg.class.getName(), request)));
    request.setAttribute("exportBundle",
                         new BundleDataObject(NLSUtil.getBundle(ExportMsg.class.getName(), request)));
    request.setAttribute("importBundle",
                         new BundleDataObject(NLSUtil.getBundle(ImportMsg.class.getName(), request)));

    // The credentials bean comes from the ImportBean. onSubmitForm fills it from the importFiles
    // form, and validatePage saves it when the files page passes.
    request.setAttribute("credsBean",
                         getImportBean(pageinfo).getDBHostCredsBean(pageinfo));
    
    // URL back to this controller at /console/database/data/import, carrying only target and type
    // and no event.
    HashMap urlParams = new HashMap();
    urlParams.put("target",
      request.getParameter("target"));
    urlParams.put("type", request.getParameter("type"));
    request.setAttribute("userSearchFilterDest",
      URLUtil.getURL(
      request.getContextPath() + "/console" 
      + "/database/data/import",
      urlParams));
  }

  /*
   * Resets all the beans cached for the import wizard.
   */
  protected void resetBean(PageInfo pageinfo)
  {
    // Nulling each cache key makes every getter build a fresh instance on its next call. The
    // schedule bean is cleared too, because getImportBean caches the new bean's schedule bean only
    // when none is cached.
    super.resetBean(pageinfo);
    HttpServletRequest request = pageinfo.getServletRequest();
    ImportBean bean = getImportBean(pageinfo);

    /*
     * Just reset and create new instance;
     */
    setCachedObject(pageinfo, "importBean", null);
    setCachedObject(pageinfo, "importSelUsersTableBean", null);
    setCachedObject(pageinfo, "importAvailUsersTableBean", null);
    setCachedObject(pageinfo, "importSelTablespacesTableBean", null);
    setCachedObject(pageinfo, "importAvailTablespacesTableBean", null);

    setCachedObject(pageinfo, "importSelTablesTableBean", null);
    setCachedObject(pageinfo, "importAvailTablesTableBean", null);

    setCachedObject(pageinfo, getScheduleBeanName(), null);
  }

  /**
   * Get the bean that handles the import modeling. This method returns the
   * cached {@link oracle.sysman.emo.util.data.ImportBean ImportBean},
   * creating it if needed.
   *
   * @param pageinfo
   *          The PageInfo object.
   * @return ImportBean object
   */
  protected Object getBean(PageInfo pageinfo)
  {
    // getBean and getDataSourceBean both resolve to the ImportBean, so the base controller binds
    // data to the same instance this class uses.
    return getImportBean(pageinfo);
  }

  protected ImportBean getImportBean(PageInfo pageinfo)
  {
    // Network mode false is applied only if this call creates the bean.
    return getImportBean(pageinfo, false);
  }

  /**
   * Creates the wizard bean lazily and caches it; isNetwork matters only on creation. Before init,
   * the role defaults to normal when isDB10orHigher is true and to sysdba otherwise, and only when
   * DBLoginUtil has no role. init then receives the connections, target name and type read back
   * from the bean after initializeBean.
   */
  protected ImportBean getImportBean(PageInfo pageinfo, boolean isNetwork)
  {
    HttpServletRequest request = pageinfo.getServletRequest();

    ImportBean bean = (ImportBean)getCachedObject(pageinfo,
                                                  "importBean");
    if (bean == null)
    {
      bean = new ImportBean();

      bean.setNetworkMode(isNetwork);

      bean.setLocale(NLSUtil.getClientLocale(request));

      initializeBean(bean, pageinfo);

      if( DBLoginUtil.getRole(pageinfo)==null )
        if( bean.isDB10orHigher() )
          bean.setTargetRole( "normal");
        else
          bean.setTargetRole( "sysdba" );

      bean.init(bean.getTargetConnection(),
                (EMConnection)bean.getRepositoryConnection(), bean.getTargetName(),
                bean.getTargetType());

      if (m_logger.isDebugEnabled())
        m_logger.debug("### ImportController getTargetUserName(): "
          + bean.getTargetUserName());

      // The returned vector is ignored. getPageVector is called for its side effects: the display
      // flags and the nav maximum are set on the new bean before the first page renders.
      getPageVector(bean);
      bean.setNavValue(INITIAL_NAV_VALUE);

      // The bean is cached before the schedule bean is looked up. The schedule bean is cached only
      // if none is present, so an existing one is kept.
      setCachedObject(pageinfo, "importBean", bean);

      if (getScheduleBean(pageinfo) == null)
      {
        ScheduleBean scheduleBean = bean.getJobScheduleBean();
        setCachedObject(pageinfo, getScheduleBeanName(), scheduleBean);
      }
    }

    return bean;
  }

  protected String getScheduleBeanName()
  {
    // Cache key for the schedule bean, shared by getImportBean and resetBean.
    return "IMPORTscheduleBean";
  }

  /**
   * Common pattern for the six table-bean getters: create the bean if absent, with the EM
   * connection and a destination under /console/database/data. Then, on every call, link it to the
   * current ImportBean in both directions and store it back under its cache key.
   */
  private ImportSelUsersTableBean getSelUsersTableBean(PageInfo pageinfo)
  {
    HttpServletRequest request = pageinfo.getServletRequest();

    String beanKey = "importSelUsersTableBean";
    ImportSelUsersTableBean bean = (ImportSelUsersTableBean)getCachedObject(pageinfo, beanKey);
    if (bean == null)
    {
      bean = new ImportSelUsersTableBean();
      bean.setEMConnection(getEMConnection(pageinfo));
      bean.setDestination(resolveURLPrefix(pageinfo,
                                           "/database/data"));
    }

    // This may create the ImportBean. The two-way link is made on each call so that a replaced
    // ImportBean is re-linked the next time the table bean is fetched.
    ImportBean importBean = getImportBean(pageinfo);

    bean.setParentBean(importBean);
    importBean.setUserTableBean(bean);

    setCachedObject(pageinfo, beanKey, bean);
    return bean;
  }

  /**
   * Available-users table bean. It feeds the importAvailableUsers and importAvailableUser pages
   * and receives the user search filters.
   */
  private ImportAvailUsersTableBean getAvailUsersTableBean(PageInfo pageinfo)
  {
    HttpServletRequest request = pageinfo.getServletRequest();

    String beanKey = "importAvailUsersTableBean";
    ImportAvailUsersTableBean bean = (ImportAvailUsersTableBean)getCachedObject(pageinfo,
                                                                                beanKey);
    if (bean == null)
    {
      bean = new ImportAvailUsersTableBean();
      bean.setEMConnection(getEMConnection(pageinfo));
      bean.setDestination(resolveURLPrefix(pageinfo,
                                           "/database/data"));
    }

    ImportBean importBean = getImportBean(pageinfo);

    bean.setParentBean(importBean);
    importBean.setAvailUserTableBean(bean);

    setCachedObject(pageinfo, beanKey, bean);
    return bean;
  }

  /**
   * Selected-tablespaces table bean, registered on the ImportBean with setTablespaceTableBean.
   */
  private SelTablespacesTableBean getSelTablespacesTableBean(PageInfo pageinfo)
  {
    HttpServletRequest request = pageinfo.getServletRequest();

    String beanKey = "importSelTablespacesTableBean";
    SelTablespacesTableBean bean = (SelTablespacesTableBean)getCachedObject(pageinfo,
                                                                            beanKey);
    if (bean == null)
    {
      bean = new SelTablespacesTableBean();
      bean.setEMConnection(getEMConnection(pageinfo));
      bean.setDestination(resolveURLPrefix(pageinfo,
                                           "/database/data"));
    }

    ImportBean importBean = getImportBean(pageinfo);

    bean.setParentBean(importBean);
    importBean.setTablespaceTableBean(bean);

    setCachedObject(pageinfo, beanKey, bean);
    return bean;
  }

  /**
   * Available-tablespaces table bean for the importAvailableTablespaces pages.
   */
  private ImportAvailTablespacesTableBean getAvailTablespacesTableBean(PageInfo pageinfo)
  {
    HttpServletRequest request = pageinfo.getServletRequest();

    String beanKey = "importAvailTablespacesTableBean";
    ImportAvailTablespacesTableBean bean = (ImportAvailTablespacesTableBean)getCachedObject(pageinfo,
                                                                                            beanKey);
    if (bean == null)
    {
      bean = new ImportAvailTablespacesTableBean();
      bean.setEMConnection(getEMConnection(pageinfo));
      bean.setDestination(resolveURLPrefix(pageinfo,
                                           "/database/data"));
    }

    ImportBean importBean = getImportBean(pageinfo);

    bean.setParentBean(importBean);
    importBean.setAvailTablespaceTableBean(bean);

    setCachedObject(pageinfo, beanKey, bean);
    return bean;
  }

  private ImportSelTablesTableBean getSelTablesTableBean(PageInfo pageinfo)
  {
    HttpServletRequest request = pageinfo.getServletRequest();

    String beanKey = "importSelUsersTableBean";
    // Looked up and stored under importSelTablesTableBean, the same key that resetBean clears.
    ImportSelTablesTableBean bean = (ImportSelTablesTableBean)getCachedObject(pageinfo,
                                                                              "importSelTablesTableBean");
    if (bean == null)
    {
      bean = new ImportSelTablesTableBean();
      bean.setEMConnection(getEMConnection(pageinfo));
      bean.setDestination(resolveURLPrefix(pageinfo,
                                           "/database/data"));
    }

    ImportBean importBean = getImportBean(pageinfo);

    bean.setParentBean(importBean);
    importBean.setTableTableBean(bean);

    setCachedObject(pageinfo, "importSelTablesTableBean", bean);
    return bean;
  }

  /**
   * Available-tables table bean. It serves both the multi-select tables page and the filter-table
   * picker (importAvailableTable), so those two share one selection and filter state.
   */
  private ImportAvailTablesTableBean getAvailTablesTableBean(PageInfo pageinfo)
  {
    HttpServletRequest request = pageinfo.getServletRequest();

    String beanKey = "importAvailTablesTableBean";
    ImportAvailTablesTableBean bean = (ImportAvailTablesTableBean)getCachedObject(pageinfo,
                                                                                  beanKey);
    if (bean == null)
    {
      bean = new ImportAvailTablesTableBean();
      bean.setEMConnection(getEMConnection(pageinfo));
      bean.setDestination(resolveURLPrefix(pageinfo,
                                           "/database/data"));
    }

    ImportBean importBean = getImportBean(pageinfo);

    bean.setParentBean(importBean);
    importBean.setAvailTableTableBean(bean);

    setCachedObject(pageinfo, beanKey, bean);
    return bean;
  }

  /**
   * Breadcrumb: the target links from DBJobObjectLinkFactory first, then one Import entry.
   */
  public Link[] getNavigatorPath(PageInfo pInfo) {
    Vector bv = new Vector();
    DBJobObjectLinkFactory.addTargetLinks(pInfo, bv);
    addImportLink(pInfo, bv);
    Link[] bl = new Link[bv.size()];
    bv.copyInto(bl);
    return bl;
  }

  /**
   * The Import entry has an empty destination, and its text is TITLE_NETWORK_FILES or TITLE_FILES
   * depending on the bean's network mode.
   */
  private void addImportLink(PageInfo pInfo, Vector bv) {
    Link blnk = new Link();
    blnk.setName("Import");
    blnk.setDestination("");
    HttpServletRequest request = pInfo.getServletRequest();
    ResourceBundle rb = ResourceBundle.getBundle(ImportMsg.class.getName(),
                        NLSUtil.getClientLocale(request));    
    String text;
    if (getImportBean(pInfo).isNetworkMode()){
      text = rb.getString("TITLE_NETWORK_FILES");
    }
    else {
      text = rb.getString("TITLE_FILES");
    }
    blnk.setText(text);
    bv.addElement(blnk);
  }

  /**
   * Utility method to handle the submit from the client. This method basically
   * calls {@link oracle.sysman.db.adm.util.BeanUtils BeanUtils}to do the
   * transfer of data between the web form and the bean.
   *
   * @param pageinfo
   *
   * @return Hashtable of errors.
   */
  protected Hashtable onSubmitForm(PageInfo pageinfo)
  {
    // The public form of onSubmitForm always validates the posted page after copying the form.
    return onSubmitForm(pageinfo, true);
  }

  /**
   * Chooses, by pageName, which extra bean to fill from the request and which property names go in
   * submitOptions. It then copies the request into the ImportBean. Copy errors are returned at
   * once; otherwise, when isValueSet is true and the bean implements Validation, validatePage
   * runs. The result is null only when no bean exists; an empty table means success.
   */
  private Hashtable onSubmitForm(PageInfo pageinfo, boolean isValueSet)
  {
    ImportBean bean = getImportBean(pageinfo);
    if (bean == null)
      return null;

    HttpServletRequest request = pageinfo.getServletRequest();
    Hashtable errors = new Hashtable();
    Vector submitOptions = new Vector();

    String pageName = request.getParameter("pageName");
    if (pageName == null)
      pageName = "";

    // On importFiles, the host credentials are copied into the credentials bean and then onto the
    // ImportBean, so later reads and submits can use them.
    if (pageName.equals("/database/data/importFiles"))
    {
      DBHostCredsBean credsBean = bean.getDBHostCredsBean(pageinfo);
      if (credsBean != null)
      {
        errors = new Hashtable();
        BeanUtils.setPropertiesFromRequest(credsBean, request, errors);

        bean.setHostUserName(credsBean.getUserName());
        bean.setHostPassword(credsBean.getPassword());
      }
    }
    else if (pageName.equals("/database/data/importReorderFiles"))
      bean.setImportFileArray(getShuttleItems(request,"reorderFiles:leading"));
    else if (pageName.equals("/database/data/importAvailableUsers"))
      BeanUtils.setPropertiesFromRequest(getAvailUsersTableBean(pageinfo),
                                         request, errors);
    else if (pageName.equals("/database/data/importAvailableUser"))
      BeanUtils.setPropertiesFromRequest(getAvailUsersTableBean(pageinfo),
                                         request, errors);
    else if (pageName.equals("/database/data/importAvailableTablespaces"))
      BeanUtils.setPropertiesFromRequest(getAvailTablespacesTableBean(pageinfo),
                                         request, errors);
    else if (pageName.equals("/database/data/importAvailableTablespace"))
      BeanUtils.setPropertiesFromRequest(getAvailTablespacesTableBean(pageinfo),
                                         request, errors);
    else if (pageName.equals("/database/data/importAvailableTables")
             || pageName.equals("/database/data/importAvailableTable"))
      BeanUtils.setPropertiesFromRequest(getAvailTablesTableBean(pageinfo),
                                         request, errors);
    else if (pageName.equals("/database/data/importUserMapping"))
    {
      // The mapping options are added only when isDB10orHigher is true. On older versions the
      // mapping page adds no option names.
      if (bean.isDB10orHigher())
      {
        submitOptions.add("tablespaceMapping");
        submitOptions.add("datafileMapping");
      }
    }
    else if (pageName.equals(getAdvancedPage(bean)))
    {
      // importAdvanced always lists the base options. The further options are listed only while
      // the advanced section is shown, so a collapsed section leaves them out of the list.
      if (pageName.equals("/database/data/importAdvanced"))
      {
        submitOptions.add("destroy");
        submitOptions.add("ignore");
        submitOptions.add("skipUnusableIndexes");
        submitOptions.add("writeIndexFile");
        submitOptions.add("SMPIgnore");

        submitOptions.add("performValidation");
        submitOptions.add("generateLogFile");

        if (bean.isShowAdvancedOptions())
        {
          submitOptions.add("grants");
          submitOptions.add("indexes");
          submitOptions.add("rows");
          submitOptions.add("constraints");
          submitOptions.add("commit");
          submitOptions.add("overwriteDefaultRecordLength");
          submitOptions.add("overwriteDefaultBufferSize");
          submitOptions.add("analyze");
          submitOptions.add("recalculateStatistics");
          submitOptions.add("tableExistsActionCheck");

        }
      }
      else if (pageName.equals("/database/data/importAdvanced10i"))
      {
        // On importAdvanced10i in network mode with advanced options shown, the associated-objects
        // and filter-data table UIs are also filled from the request. generateSqlFile is listed
        // only in file mode.
        submitOptions.add("generateLogFile");
        if (bean.isNetworkMode() && bean.isShowAdvancedOptions())
        {
          BeanUtils.setPropertiesFromRequest(bean.getAssociatedObjectsTableUI(), request, errors);
          BeanUtils.setPropertiesFromRequest(bean.getFilterDataTableUI(), request, errors);          
        }
          
        if (bean.isShowAdvancedOptions())
        {
          submitOptions.add("associatedObjects");
          submitOptions.add("destroy");
          submitOptions.add("skipUnusableIndexes");
          submitOptions.add("readConsistent");
          submitOptions.add("filterTableRowData");
          submitOptions.add("generateRowDataFile");
          if (!bean.isNetworkMode())
            submitOptions.add("generateSqlFile");
        }
      }
    }
    else if (pageName.equals("/database/data/importSchedule"))
    {
      // The schedule page fills the job schedule bean, and validateSchedulePage checks it
      // afterwards.
      BeanUtils.setPropertiesFromRequest(bean.getJobScheduleBean(), request,
                                         errors);
    }

    // The ImportBean is always copied last, after any page-specific bean, with the option names
    // gathered above.
    BeanUtils.setPropertiesFromRequest(bean, request, errors, submitOptions);

    // Errors from copying the form return before validation runs, so they come without the
    // titleText and mainText that validation errors get.
    if ((errors != null) && !errors.isEmpty())
      return errors;

    // isValueSet false skips validation. It is used by the ok event, which validates every page
    // itself, and by setFileVersion.
    if ((bean instanceof Validation) && isValueSet)
    {
      validatePage(pageinfo, pageName, errors);
      if ((errors != null) && !errors.isEmpty())
      {
        ResourceBundle rb = ResourceBundle.getBundle(ExportMsg.class.getName(),NLSUtil.getClientLocale(request));
        errors.put("titleText", rb.getString("ERROR_VALIDATION_TITLE"));
        errors.put("mainText", rb.getString("ERROR_VALIDATION_TEXT"));
      }
    }
    return errors;
  }

  /**
   * Gives the bean a repository connection, then runs the validator for the posted page. Pages not
   * listed, such as importReview, importUserMapping and the available pages, add no errors.
   */
  private void validatePage(PageInfo pageinfo, String pageName, Hashtable errors)
  {
    ImportBean bean = getImportBean(pageinfo);
    if(bean == null)
      return;

    bean.setRepositoryConnection(getRepositoryConnection(pageinfo));
    if (pageName.equals("/database/data/importFiles"))
    {
      // The credentials are saved only when the files page passes. Because callers hand in an
      // empty table, isEmpty here reflects this page's checks alone.
      bean.validateFilesPage(errors);

      // save the credentials so they don't have to be re-entered
      DBHostCredsBean credsBean = bean.getDBHostCredsBean(pageinfo);
      if (credsBean != null && errors.isEmpty())
        credsBean.saveCreds(pageinfo);

    }
    else if (pageName.equals("/database/data/importTypeManual"))
      bean.validateTypeManualPage(errors);
    else if (pageName.equals("/database/data/importSelectUsers"))
      bean.validateSelectUsersPage(errors);
    else if (pageName.equals("/database/data/importSelectTablespaces"))
      bean.validateSelectTablespacesPage(errors);
    else if (pageName.equals("/database/data/importSelectTables"))
      bean.validateSelectTablesPage(errors);
    else if (pageName.equals(getAdvancedPage(bean)))
      bean.validateOptionsPage(errors);
    else if (pageName.equals("/database/data/importFilterEdit"))
      bean.validateFilterEditPage(errors);
    else if (pageName.equals("/database/data/importSchedule"))
      bean.validateSchedulePage(errors);
  }

  /**
   * Splits the ";" separated item list of a shuttle.
   */
  private String[] getShuttleItems(HttpServletRequest request,
                                   String shuttlePrefix)
  {
    // Reads <prefix>:items and splits it on ";". For example, "b.dmp;a.dmp" gives [b.dmp, a.dmp].
    // StringTokenizer skips empty tokens, so "a;;b" gives two items, and a missing parameter gives
    // an empty array rather than null.
    String shuttleLeading = request.getParameter(shuttlePrefix
                                                 + ":items");
    String shuttleItems[] = null;

    if (null != shuttleLeading)
    {
      StringTokenizer st = new StringTokenizer(shuttleLeading, ";");
      int count = st.countTokens();
      shuttleItems = new String[count];
      for (int i = 0; i < count; i++)
      {
        if (st.hasMoreTokens())
          shuttleItems[i] = st.nextToken();
      }
    }
    else
      shuttleItems = new String[0];
    return(shuttleItems);

  }

  /**
   * Handle a sort event. This method basically gets the {@link
   * oracle.sysman.emSDK.data.TwoDDataSource 2d data source} that is being
   * navigated for sort order changes and updates the same with the new order.
   *
   * @param pageinfo
   *
   * @return the page to show after sorting.
   */
  protected String handleSort(PageInfo pageinfo) throws ServletException,
      IOException
  {
    // The form is saved and the current checkbox state of the three available tables is recorded
    // first, so the sort does not lose checks. For a table whose parameters are absent from the
    // request, setSelectedRows changes nothing. The picker page also gets back its javascript
    // destination.
    onSubmitForm(pageinfo);

    HttpServletRequest request = pageinfo.getServletRequest();
    String pageName = request.getParameter("pageName");

    if (pageName.equals("/database/data/importAvailableTable"))
      request.setAttribute(
                           "selectFilterTableDestination",
                           "javascript:filterTableSelect(window.opener.document.importForm.filterTable)");

    ImportAvailUsersTableBean availUsersTableBean = getAvailUsersTableBean(pageinfo);
    ImportAvailTablespacesTableBean availTablespacesTableBean = getAvailTablespacesTableBean(pageinfo);
    ImportAvailTablesTableBean availTablesTableBean = getAvailTablesTableBean(pageinfo);

    if (availUsersTableBean != null)
      onSelectUsers(pageinfo, false);
    if (availTablespacesTableBean != null)
      onSelectTablespaces(pageinfo, false);
    if (availTablesTableBean != null)
      onSelectTables(pageinfo, false);

    onSort(pageinfo);
    return pageName;
  }

  /**
   * Sorts the table data source named by the "source" request parameter on
   * the column given by "value", and resets its pagination to the first row.
   *
   * @param pageinfo
   * @throws ServletException
   * @throws IOException
   */
  protected void onSort(PageInfo pageinfo) throws ServletException, IOException
  {
    HttpServletRequest request = pageinfo.getServletRequest();

    String sourceName = null;
    try
    {
      sourceName = request.getParameter("source");
      if ((sourceName == null) || sourceName.equals(""))
        return;

      Object uiSource = getSourceObject(pageinfo, sourceName);

      if (uiSource != null)
      {
        if (uiSource instanceof TwoDDataSource)
        {
          TwoDDataSource twoDDSource = (TwoDDataSource)uiSource;

          String sortColumnIndexStr = request
                                            .getParameter("value");
          if ((sortColumnIndexStr == null) || sortColumnIndexStr.equals(""))
            return;

          // A non-numeric value throws NumberFormatException, which the catch below turns into a
          // ServletException.
          int sortColumn = Integer.parseInt(sortColumnIndexStr);
          String ascendingDescending = request.getParameter("state");

          // the state is the current order: sort ascending unless it is
          // already ascending
          boolean ascending = true;
          if ((ascendingDescending != null)
              && ascendingDescending.equals("ascending"))
            ascending = false;

          twoDDSource.sort(sortColumn, ascending);

          // After sorting, the view jumps back to the first row, but only when the first visible
          // row index is not -1.
          if (twoDDSource instanceof TableUIDataSource)
          {
            TableUIDataSource tblSource = (TableUIDataSource)twoDDSource;
            if (tblSource.getIndexOfFirstVisibleRow() != -1)
              tblSource.setIndexOfFirstVisibleRow(0);
          }
        }
      }
    }
    catch (Exception e)
    {
      // Any failure, including bad sort parameters, is printed and rethrown as a ServletException
      // carrying the exception's toString.
      e.printStackTrace();
      throw new ServletException(e.toString());
    }
  }

  /**
   * Sets the first visible row of the named source when that source is a TableUIDataSource;
   * otherwise it does nothing.
   */
  private void setIndexOfFirstVisibleRow(int indexValue, PageInfo pageinfo,
                                         String selSource)
      throws ServletException, IOException
  {
    TableUIDataSource uiSource = getUIDataSource(pageinfo, selSource);
    if (null != uiSource)
      uiSource.setIndexOfFirstVisibleRow(indexValue);
  }

  /**
   * Returns 0 when the named source is missing or is not a TableUIDataSource. The onSelect*
   * methods use this as the offset that turns page-relative checkbox indexes into absolute rows.
   */
  private int getIndexOfFirstVisibleRow(PageInfo pageinfo, String selSource)
      throws ServletException, IOException
  {
    int indexValue = 0;

    TableUIDataSource uiSource = getUIDataSource(pageinfo, selSource);
    if (null != uiSource)
      indexValue = uiSource.getIndexOfFirstVisibleRow();

    return(indexValue);
  }

  /**
   * Same as above, but for the source named by the request's source parameter, as used by
   * handleGoto.
   */
  private int getIndexOfFirstVisibleRow(PageInfo pageinfo) throws ServletException,
      IOException
  {
    TableUIDataSource uiSource = getUIDataSource(pageinfo);
    int indexValue = 0;
    if (null != uiSource)
      indexValue = uiSource.getIndexOfFirstVisibleRow();

    return(indexValue);
  }

  private TableUIDataSource getUIDataSource(PageInfo pageinfo)
      throws ServletException, IOException
  {
    String sourceName = null;
    return getUIDataSource(pageinfo,
                           pageinfo.getServletRequest()
                                   .getParameter("source"));
  }

  /**
   * Returns null for an empty or missing name, or for a source that is not a TableUIDataSource.
   * Exceptions from getSourceObject are wrapped in ServletException.
   */
  private TableUIDataSource getUIDataSource(PageInfo pageinfo, String sourceName)
      throws ServletException, IOException
  {
    TableUIDataSource returnObject = null;

    try
    {
      if ((sourceName == null) || sourceName.equals(""))
        return(returnObject);

      Object uiSource = getSourceObject(pageinfo, sourceName);

      if ((null != uiSource) && (uiSource instanceof TableUIDataSource))
        returnObject = (TableUIDataSource)uiSource;
    }
    catch (Exception e)
    {
      e.printStackTrace();
      throw new ServletException(e.toString());
    }
    return(returnObject);
  }

  /**
   * Saves the form. Copy or validation errors are shown on the same page; otherwise onSearch runs
   * and returns the page to render.
   */
  private String handleSearch(PageInfo pageinfo) throws ServletException,
      IOException
  {
    Hashtable errors = null;
    errors = onSubmitForm(pageinfo);

    HttpServletRequest request = pageinfo.getServletRequest();
    String pageName = request.getParameter("pageName");

    if ((null != errors) && (!errors.isEmpty()))
    {
      request.setAttribute("messageType", "error");
      request.setAttribute("errors", errors);
    }
    else
      pageName = onSearch(pageinfo);

    return(pageName);
  }

  /**
   * Searches on the posted available-objects page. Earlier checks are cleared and the filters come
   * from the table bean or the request. An SQL error message, or an empty result shown as
   * NOT_FOUND, is posted as an error banner; either way the same page is returned.
   */
  private String onSearch(PageInfo pageinfo) throws ServletException,
      IOException
  {
    HttpServletRequest request = pageinfo.getServletRequest();
    String pageName = request.getParameter("pageName");

    if (pageName.equals("/database/data/importAvailableUsers"))
    {
      ImportAvailUsersTableBean availUsersTableBean = getAvailUsersTableBean(pageinfo);
      String userFilter = "";

      // The search filter comes from the bean, which onSubmitForm has just filled from the
      // request, and it is passed as the only element of the filter vector.
      if (availUsersTableBean != null)
      {
        availUsersTableBean.clearSelectedRows();
        userFilter = availUsersTableBean.getSearchFilter();
      }

      Vector filters = new Vector();
      filters.addElement(userFilter);

      String message = filterAvailUsers(pageinfo, filters);
      Hashtable errors;

      if (message != null)
      {
        errors = new Hashtable();
        errors
              .put(
                   "titleText",
                   ResourceBundle.getBundle(DBObjectMsg.class.getName(),NLSUtil.getClientLocale(request))
                                 .getString("SQL_ERROR"));
        errors.put("mainText", message);

        request.setAttribute("messageType", "error");
        request.setAttribute("errors", errors);
        return(pageName);
      }
      else if (availUsersTableBean.getAvailObjects().size() == 0)
      {
        errors = new Hashtable();
        ResourceBundle rb = ResourceBundle.getBundle(DBObjectMsg.class.getName(),NLSUtil.getClientLocale(request));
        errors.put("titleText", rb.getString("NOT_FOUND"));
        errors.put("mainText", rb.getString("NO_OBJ_FOUND"));

        request.setAttribute("messageType", "error");
        request.setAttribute("errors", errors);
      }

    }
    else if (pageName.equals("/database/data/importAvailableTablespaces"))
    {
      ImportAvailTablespacesTableBean availTablespacesTableBean = getAvailTablespacesTableBean(pageinfo);
      String tablespaceFilter = "";

      if (availTablespacesTableBean != null)
      {
        availTablespacesTableBean.clearSelectedRows();
        tablespaceFilter = availTablespacesTableBean.getSearchFilter();
      }

      Vector filters = new Vector();
      filters.addElement(tablespaceFilter);

      // Same flow as the user search: the tablespace filter is passed with the bean's currently
      // selected tablespaces.
      String message = filterAvailTablespaces(pageinfo, filters);

      Hashtable errors;
      if (message != null)
      {
        errors = new Hashtable();
        errors
              .put(
                   "titleText",
                   ResourceBundle.getBundle(DBObjectMsg.class.getName(),NLSUtil.getClientLocale(request))
                                 .getString("SQL_ERROR"));
        errors.put("mainText", message);

        request.setAttribute("messageType", "error");
        request.setAttribute("errors", errors);
        return(pageName);
      }
      else if (availTablespacesTableBean.getAvailObjects().size() == 0)
      {
        errors = new Hashtable();
        ResourceBundle rb = ResourceBundle.getBundle(DBObjectMsg.class.getName(),NLSUtil.getClientLocale(request));
        errors.put("titleText", rb.getString("NOT_FOUND"));
        errors.put("mainText", rb.getString("NO_OBJ_FOUND"));

        request.setAttribute("messageType", "error");
        request.setAttribute("errors", errors);
      }
    }
    else if (pageName.equals("/database/data/importAvailableTables"))
    {
      ImportAvailTablesTableBean availTablesTableBean = getAvailTablesTableBean(pageinfo);
      String userFilter = "";
      String tableFilter;

      if (availTablesTableBean != null)
      {
        availTablesTableBean.clearSelectedRows();
        userFilter = availTablesTableBean.getUserSearchFilter();
      }

      ImportBean bean = getImportBean(pageinfo);
      // When isDB10orHigher is true, a table search needs a schema. An empty or blank user filter
      // is rejected, with the message stored under the field key userSearchFilter next to the
      // title and main text.
      if (bean.isDB10orHigher())
        if ((userFilter == null) || userFilter.trim().equals(""))
        {
          Hashtable errors = new Hashtable();
          ResourceBundle rb = ResourceBundle.getBundle(ExportMsg.class.getName(),NLSUtil.getClientLocale(request));
          errors.put("titleText", rb.getString("ERROR_VALIDATION_TITLE"));
          errors.put("mainText", rb.getString("ERROR_VALIDATION_TEXT"));

          errors.put("userSearchFilter",
                     rb.getString("SPECIFY_USER_ERROR"));

          request.setAttribute("messageType", "error");
          request.setAttribute("errors", errors);
          return pageName;
        }

      // The table filter is read straight from the request rather than the bean, and the filter
      // vector is ordered [user, table].
      tableFilter = request.getParameter("tableSearchFilter");

      Vector filters = new Vector();
      filters.addElement(userFilter);
      filters.addElement(tableFilter);

      String message = filterAvailTables(pageinfo, filters);

      Hashtable errors;
      if (message != null)
      {
        errors = new Hashtable();
        errors
              .put(
                   "titleText",
                   ResourceBundle.getBundle(DBObjectMsg.class.getName(),NLSUtil.getClientLocale(request))
                                 .getString("SQL_ERROR"));
        errors.put("mainText", message);

        request.setAttribute("messageType", "error");
        request.setAttribute("errors", errors);
        return(pageName);
      }
      else if (availTablesTableBean.getAvailObjects().size() == 0)
      {
        errors = new Hashtable();
        ResourceBundle rb = ResourceBundle.getBundle(DBObjectMsg.class.getName(),NLSUtil.getClientLocale(request));
        errors.put("titleText", rb.getString("NOT_FOUND"));
        errors.put("mainText", rb.getString("NO_OBJ_FOUND"));

        request.setAttribute("messageType", "error");
        request.setAttribute("errors", errors);
      }
    }
    else if (pageName.equals("/database/data/importAvailableTable"))
    {
      // In the filter-table picker, both filters come from the request, with "" for a missing one.
      // The flag true is passed to filterAvailObjects, and any returned message is ignored.
      ImportAvailTablesTableBean availTablesTableBean = getAvailTablesTableBean(pageinfo);
      ImportBean bean = getImportBean(pageinfo);
      String userFilter = request.getParameter("userSearchFilter");
      String tableFilter = request.getParameter("tableSearchFilter");
      Vector filters = new Vector();
      if (userFilter != null)
        filters.addElement(userFilter);
      else
        filters.addElement("");

      if (tableFilter != null)
        filters.addElement(tableFilter);
      else
        filters.addElement("");

      availTablesTableBean.filterAvailObjects(filters, new Vector(),
                                              getEMConnection(pageinfo), true);
      request.setAttribute(
                           "selectFilterTableDestination",
                           "javascript:filterTableSelect(window.opener.document.importForm.filterTable)");
    }

    return(pageName);
  }

  /**
   * Method to filter the available users.
   *
   * @param pageinfo
   * @param filters
   *
   * @return String message if there is an error. null if success.
   */
  private String filterAvailUsers(PageInfo pageinfo, Vector filters)
                                                                    throws ServletException,
                                                                        IOException
  {
    // Passes the filters (null from handleAdd means no filter) together with the ImportBean's
    // currently selected users. It returns the table bean's message, or null if either bean is
    // absent.
    ImportBean bean = getImportBean(pageinfo);
    ImportAvailUsersTableBean availUsersTableBean = getAvailUsersTableBean(pageinfo);

    if (bean == null)
      return null;

    if (availUsersTableBean == null)
      return null;

    return(availUsersTableBean.filterAvailObjects(filters,
                                                  bean
                                                      .getSelectedFromUsers(),
                                                  getEMConnection(pageinfo)));
  }

  /**
   * Method to filter the available tablespaces.
   *
   * @param pageinfo
   * @param filters
   *
   * @return String message if there is an error. null if success.
   */
  private String filterAvailTablespaces(PageInfo pageinfo, Vector filters)
                                                                          throws ServletException,
                                                                              IOException
  {
    // Same as filterAvailUsers, but with the bean's selected tablespaces.
    ImportBean bean = getImportBean(pageinfo);
    ImportAvailTablespacesTableBean availTablespacesTableBean = getAvailTablespacesTableBean(pageinfo);

    if (bean == null)
      return null;

    if (availTablespacesTableBean == null)
      return null;

    return(availTablespacesTableBean.filterAvailObjects(filters,
                                                        bean
                                                            .getSelectedTablespaces(),
                                                        getEMConnection(pageinfo)));
  }

  /**
   * Method to filter the available tables.
   *
   * @param pageinfo
   * @param filters
   *
   * @return String message if there is an error. null if success.
   */
  private String filterAvailTables(PageInfo pageinfo, Vector filters)
                                                                     throws ServletException,
                                                                         IOException
  {
    // Same as filterAvailUsers, but with the bean's selected tables. The filter vector, when
    // given, is [owner, table].
    ImportBean bean = getImportBean(pageinfo);
    ImportAvailTablesTableBean availTablesTableBean = getAvailTablesTableBean(pageinfo);

    if (bean == null)
      return null;

    if (availTablesTableBean == null)
      return null;

    return(availTablesTableBean.filterAvailObjects(filters,
                                                   bean.getSelectedTables(),
                                                   getEMConnection(pageinfo)));
  }

  /**
   * Removes the single row picked in the selection table of the posted page. With no row picked,
   * or on any other page, nothing changes and the same page is returned.
   */
  private String handleRemoveItems(PageInfo pageinfo) throws ServletException,
      IOException
  {
    HttpServletRequest request = pageinfo.getServletRequest();
    String pageName = request.getParameter("pageName");

    if (pageName.equals("/database/data/importSelectUsers"))
    {
      String indexString = request
                                  .getParameter("userTable:selected");
      if (indexString == null)
        return(pageName);

      int index = Integer.parseInt(indexString);
      ImportSelUsersTableBean selUsersTableBean = getSelUsersTableBean(pageinfo);

      selUsersTableBean.removeRow(index);
    }
    else if (pageName.equals("/database/data/importSelectTablespaces"))
    {
      String indexString = request
                                  .getParameter("tablespaceTable:selected");
      if (indexString == null)
        return(pageName);

      int index = Integer.parseInt(indexString);
      SelTablespacesTableBean selTablespacesTableBean = getSelTablespacesTableBean(pageinfo);
      selTablespacesTableBean.removeRow(index);
    }
    else if (pageName.equals("/database/data/importSelectTables"))
    {
      String indexString = request
                                  .getParameter("tableTable:selected");
      if (indexString == null)
        return(pageName);

      int index = Integer.parseInt(indexString);
      ImportSelTablesTableBean selTablesTableBean = getSelTablesTableBean(pageinfo);

      selTablesTableBean.removeRow(index);
    }

    return(pageName);
  }

  /**
   * Merges the checkboxes of one displayed page into selectedRows, which holds absolute row
   * indexes as strings. Example: offset 10 and length 5, with {3,11,12} selected before and 1 and
   * 4 checked now. Rows 11 and 14 are checked, 12 is removed as shown but unchecked, and 3 stays
   * because it is on another page, giving {3,11,14}.
   */
  private void setSelectedRows(HttpServletRequest request, String tableName,
                               int rowOffset, Vector selectedRows)
  {
    String rowCountStr = request
                                .getParameter(tableName + ":length");
    int rowCount = 0;

    if (null != rowCountStr)
      rowCount = Integer.parseInt(rowCountStr);

    Vector nonSelectedRows = new Vector();
    // Every row shown on this page starts as a removal candidate. Its absolute index is the
    // position on the page plus rowOffset.
    for (int i = 0; i < rowCount; i++)
    {
      String indexStr = Integer.toString(i + rowOffset);
      nonSelectedRows.addElement(indexStr);
    }

    String requestKey;
    for (Enumeration enum2 = request.getParameterNames(); enum2
                                                                .hasMoreElements(); )
    {
      requestKey = (String)enum2.nextElement();

      // Only parameters named <tableName>:selected are used. Their values are page-relative row
      // indexes, and there can be several, one for each checked box.
      StringTokenizer st = new StringTokenizer(requestKey,":");
      String key = st.nextToken();
      if (!tableName.equals(key))
        continue;

      key = st.nextToken();
      if (!"selected".equals(key))
        continue;

      String[] values = request.getParameterValues(requestKey);
      for (int j = 0; j < values.length; j++)
      {
        String indexStr = Integer.toString(Integer.parseInt(values[j]) + rowOffset);
        nonSelectedRows.remove(indexStr);

        // A checked row is taken off the removal list and added only once, so repeated posts do
        // not duplicate entries.
        if (!selectedRows.contains(indexStr))
          selectedRows.addElement(indexStr);
      }
    }

    // Whatever is left was shown but not checked, so it is deselected. Rows from other pages are
    // never in this list and keep their state.
    for (Enumeration enum3 = nonSelectedRows.elements(); enum3
                                                               .hasMoreElements(); )
    {
      String removeRow = (String)enum3.nextElement();
      selectedRows.remove(removeRow);
    }
  }

  /**
   * Moves the rows selected on an available-objects page to the selected
   * list, or shows the form errors.
   */
  private String handleSelectItems(PageInfo pageinfo) throws ServletException,
      IOException
  {
    Hashtable errors = null;
    errors = onSubmitForm(pageinfo);

    HttpServletRequest request = pageinfo.getServletRequest();
    String pageName = request.getParameter("pageName");

    // With errors, the available page is re-rendered as is. Otherwise, the select handler for that
    // page copies the checked rows and returns its selection page.
    if ((null != errors) && (!errors.isEmpty()))
    {
      request.setAttribute("messageType", "error");
      request.setAttribute("errors", errors);
    }
    else if (pageName.equals("/database/data/importAvailableUsers"))
      pageName = onSelectUsers(pageinfo, true);
    else if (pageName.equals("/database/data/importAvailableTablespaces"))
      pageName = onSelectTablespaces(pageinfo, true);
    else if (pageName.equals("/database/data/importAvailableTables"))
      pageName = onSelectTables(pageinfo, true);

    return(pageName);
  }

  /**
   * With doselect false, only the checkbox state of availUserTable is merged into the available
   * bean, and null is returned, as handleSort needs. With doselect true, the names of the checked
   * rows are also added to the selected-users bean, the checks are cleared and the selected list's
   * sort is reset.
   */
  private String onSelectUsers(PageInfo pageinfo, boolean doselect)
      throws ServletException, IOException
  {
    HttpServletRequest request = pageinfo.getServletRequest();
    String returnPage = "/database/data/importSelectUsers";
    ImportSelUsersTableBean selUsersTableBean = getSelUsersTableBean(pageinfo);
    ImportAvailUsersTableBean availUsersTableBean = getAvailUsersTableBean(pageinfo);

    if (selUsersTableBean == null)
      return(returnPage);
    if (availUsersTableBean == null)
      return(returnPage);

    String sourceVal = "availUserTable";

    Vector vecSelectedNEW = availUsersTableBean.getSelectedRows();
    setSelectedRows(request, sourceVal, getIndexOfFirstVisibleRow(pageinfo,
                                                                  sourceVal),
                    vecSelectedNEW);
    availUsersTableBean.setSelectedRows(vecSelectedNEW);

    if (!doselect)
      return null;

    Vector names = availUsersTableBean.getAvailObjectNames(vecSelectedNEW);
    selUsersTableBean.addSelObjectNames(names);

    availUsersTableBean.clearSelectedRows();
    selUsersTableBean.resetSortStatus();

    return(returnPage);
  }

  /**
   * Same flow as onSelectUsers, for availTablespaceTable and the selected-tablespaces bean.
   */
  private String onSelectTablespaces(PageInfo pageinfo, boolean doselect)
      throws ServletException, IOException
  {
    HttpServletRequest request = pageinfo.getServletRequest();
    String returnPage = "/database/data/importSelectTablespaces";
    SelTablespacesTableBean selTablespacesTableBean = getSelTablespacesTableBean(pageinfo);
    ImportAvailTablespacesTableBean availTablespacesTableBean = getAvailTablespacesTableBean(pageinfo);

    if (selTablespacesTableBean == null)
      return(returnPage);
    if (availTablespacesTableBean == null)
      return(returnPage);

    String sourceVal = "availTablespaceTable";

    Vector vecSelectedNEW = availTablespacesTableBean.getSelectedRows();
    setSelectedRows(request, sourceVal, getIndexOfFirstVisibleRow(pageinfo,
                                                                  sourceVal),
                    vecSelectedNEW);
    availTablespacesTableBean.setSelectedRows(vecSelectedNEW);

    if (!doselect)
      return null;

    Vector names = availTablespacesTableBean
                                            .getAvailObjectNames(vecSelectedNEW);
    selTablespacesTableBean.addSelObjectNames(names);

    availTablespacesTableBean.clearSelectedRows();
    selTablespacesTableBean.resetSortStatus();

    return(returnPage);
  }

  /**
   * Same flow as onSelectUsers, for availTableTable and the selected-tables bean.
   */
  private String onSelectTables(PageInfo pageinfo, boolean doselect)
      throws ServletException, IOException
  {
    HttpServletRequest request = pageinfo.getServletRequest();
    String returnPage = "/database/data/importSelectTables";
    ImportSelTablesTableBean selTablesTableBean = getSelTablesTableBean(pageinfo);
    ImportAvailTablesTableBean availTablesTableBean = getAvailTablesTableBean(pageinfo);

    if (selTablesTableBean == null)
      return(returnPage);
    if (availTablesTableBean == null)
      return(returnPage);

    String sourceVal = "availTableTable";

    Vector vecSelectedNEW = availTablesTableBean.getSelectedRows();
    setSelectedRows(request, sourceVal, getIndexOfFirstVisibleRow(pageinfo,
                                                                  sourceVal),
                    vecSelectedNEW);
    availTablesTableBean.setSelectedRows(vecSelectedNEW);

    if (!doselect)
      return null;

    Vector names = availTablesTableBean.getAvailObjectNames(vecSelectedNEW);
    selTablesTableBean.addSelObjectNames(names);

    availTablesTableBean.clearSelectedRows();
    selTablesTableBean.resetSortStatus();

    return(returnPage);
  }

  /**
   * Opens the available-objects page for the posted selection page. It saves the form, clears old
   * checks and loads the list. An SQL error keeps the user on the selection page; success switches
   * pageName to the matching available page.
   */
  private String handleAdd(PageInfo pageinfo) throws ServletException,
      IOException
  {
    String nextPage = null;
    Hashtable errors = null;
    onSubmitForm(pageinfo);

    HttpServletRequest request = pageinfo.getServletRequest();
    String pageName = request.getParameter("pageName");

    if (pageName.equals("/database/data/importSelectUsers"))
    {
      ImportAvailUsersTableBean availUsersTableBean = getAvailUsersTableBean(pageinfo);
      ImportSelUsersTableBean selUsersTableBean = getSelUsersTableBean(pageinfo);

      if (availUsersTableBean != null)
        availUsersTableBean.clearSelectedRows();

      String message = filterAvailUsers(pageinfo, null);

      if (message != null)
      {
        errors = new Hashtable();
        errors
              .put(
                   "titleText",
                   ResourceBundle.getBundle(DBObjectMsg.class.getName(),NLSUtil.getClientLocale(request))
                                 .getString("SQL_ERROR"));
        errors.put("mainText", message);

        request.setAttribute("messageType", "error");
        request.setAttribute("errors", errors);
        return(pageName);
      }

      pageName = "/database/data/importAvailableUsers";
    }
    else if (pageName.equals("/database/data/importSelectTablespaces"))
    {
      ImportAvailTablespacesTableBean availTablespacesTableBean = getAvailTablespacesTableBean(pageinfo);
      SelTablespacesTableBean selTablespacesTableBean = getSelTablespacesTableBean(pageinfo);

      if (availTablespacesTableBean != null)
        availTablespacesTableBean.clearSelectedRows();

      String message = filterAvailTablespaces(pageinfo, null);

      if (message != null)
      {
        errors = new Hashtable();
        errors
              .put(
                   "titleText",
                   ResourceBundle.getBundle(DBObjectMsg.class.getName(),NLSUtil.getClientLocale(request))
                                 .getString("SQL_ERROR"));
        errors.put("mainText", message);

        request.setAttribute("messageType", "error");
        request.setAttribute("errors", errors);
        return(pageName);
      }

      pageName = "/database/data/importAvailableTablespaces";
    }
    else if (pageName.equals("/database/data/importSelectTables"))
    {
      ImportSelTablesTableBean selTablesTableBean = getSelTablesTableBean(pageinfo);
      ImportBean bean = getImportBean(pageinfo);
      ImportAvailTablesTableBean availTablesTableBean = getAvailTablesTableBean(pageinfo);

      if (availTablesTableBean != null)
        availTablesTableBean.clearSelectedRows();

      Vector filters = null;

      // When isDB10orHigher is true and tables are already chosen, the list is limited to their
      // schema: filters become [owner, ""], and the bean's search fields are set to match.
      // Otherwise filters stay null and the list is unfiltered.
      if (bean.isDB10orHigher() && bean.getAreTablesSelected())
      {
        String owner = bean.getSchemaOfSelectedTables();
        filters = new Vector();
        filters.addElement(owner);
        filters.addElement("");

        if (availTablesTableBean != null)
        {
          availTablesTableBean.setUserSearchFilter(owner);
          availTablesTableBean.setTableSearchFilter("");
        }
      }

      String message = filterAvailTables(pageinfo, filters);

      if (message != null)
      {
        errors = new Hashtable();
        errors
              .put(
                   "titleText",
                   ResourceBundle.getBundle(DBObjectMsg.class.getName(),NLSUtil.getClientLocale(request))
                                 .getString("SQL_ERROR"));
        errors.put("mainText", message);

        request.setAttribute("messageType", "error");
        request.setAttribute("errors", errors);
        return(pageName);
      }

      pageName = "/database/data/importAvailableTables";
    }

    return pageName;
  }

  protected Object getDataSourceBean(PageInfo pageinfo)
  {
    return getBean(pageinfo);
  }

  /**
   * Method handleGoto.
   *
   * @param pageinfo
   *          PageInfo
   */
  protected String handleGoto(PageInfo pageinfo) throws ServletException,
      IOException
  {
    // Serves two purposes. When source names a paged table, it records the current checks, moves
    // the view to the requested row and re-renders the same page. Otherwise the value is treated
    // as a wizard step number and the user is moved there.
    HttpServletRequest request = pageinfo.getServletRequest();
    String pageName = request.getParameter("pageName");
    String source = request.getParameter("source");
    if ((source != null)
        && (source.equals("availUserTable")
            || source.equals("availTablespaceTable")
            || source.equals("availTableTable")
            || source.equals("userMappingTableUI")
            || source.equals("tablespaceMappingTableUI")
            || source.equals("datafileMappingTableUI")
            || source.equals("associatedObjectsTableUI")
            || source.equals("filterDataTableUI")
          || source.equals("userTable")
          || source.equals("tablespaceTable")
          || source.equals("tableTable")
        ))
    {
      // On selection pages, paging resets the table's selected index to 0.
      if (pageName.equals("/database/data/importSelectUsers"))
      {
        ImportSelUsersTableBean selUsersTableBean = getSelUsersTableBean(pageinfo);
        if (selUsersTableBean != null)
          selUsersTableBean.setSelectedIndex(0);
      }
      else if (pageName.equals("/database/data/importSelectTablespaces"))
      {
        SelTablespacesTableBean selTablespacesTableBean = getSelTablespacesTableBean(pageinfo);
        if (selTablespacesTableBean != null)
          selTablespacesTableBean.setSelectedIndex(0);
      }
      else if (pageName.equals("/database/data/importSelectTables"))
      {
        ImportSelTablesTableBean selTablesTableBean = getSelTablesTableBean(pageinfo);
        if (selTablesTableBean != null)
          selTablesTableBean.setSelectedIndex(0);
      }
      else if (pageName.equals("/database/data/importAvailableUsers")
               || pageName.equals("/database/data/importAvailableUser"))
      {
        ImportAvailUsersTableBean availUsersTableBean = getAvailUsersTableBean(pageinfo);
        if (availUsersTableBean != null)
        {
          Vector selectedRows = availUsersTableBean.getSelectedRows();
          // Checks are merged using the old offset, taken from the source before the view moves
          // below, so the indexes refer to the rows the user actually saw.
          setSelectedRows(request, source, getIndexOfFirstVisibleRow(pageinfo),
                          selectedRows);
          availUsersTableBean.setSelectedRows(selectedRows);
        }
      }
      else if (pageName.equals("/database/data/importAvailableTablespaces")
               || pageName.equals("/database/data/importAvailableTablespace"))
      {
        ImportAvailTablespacesTableBean availTablespacesTableBean = getAvailTablespacesTableBean(pageinfo);

        if (availTablespacesTableBean != null)
        {
          Vector selectedRows = availTablespacesTableBean.getSelectedRows();
          setSelectedRows(request, source, getIndexOfFirstVisibleRow(pageinfo),
                          selectedRows);
          availTablespacesTableBean.setSelectedRows(selectedRows);
        }
      }
      else if (pageName.equals("/database/data/importAvailableTables")
               || pageName.equals("/database/data/importAvailableTable"))
      {
        ImportAvailTablesTableBean availTablesTableBean = getAvailTablesTableBean(pageinfo);

        if (availTablesTableBean != null)
        {
          Vector selectedRows = availTablesTableBean.getSelectedRows();
          setSelectedRows(request, source, getIndexOfFirstVisibleRow(pageinfo),
                          selectedRows);
          availTablesTableBean.setSelectedRows(selectedRows);
        }
      }

      Object sourceObj = null;

      try
      {
        // A failure to find the source is ignored, and the null source then ends the method with
        // null.
        sourceObj = getSourceObject(pageinfo, source);
      }
      catch (Exception ex)
      {
      }

      if (sourceObj == null)
        return null;

      if (sourceObj instanceof TableUIDataSource)
      {
        TableUIDataSource tableDS = (TableUIDataSource)sourceObj;

        String gotoPage = request.getParameter("value");
        // value is a 1-based row number. For example, "21" makes row 20 the first visible row.
        if (gotoPage != null && !gotoPage.equals(""))
          tableDS.setIndexOfFirstVisibleRow(Integer.parseInt(gotoPage) - 1);

      }

      // The page that did the paging is returned. A pageName not listed here falls through to step
      // navigation below.
      if (pageName.equals("/database/data/importSelectUsers"))
        return "/database/data/importSelectUsers";
      if (pageName.equals("/database/data/importSelectTablespaces"))
        return "/database/data/importSelectTablespaces";
      if (pageName.equals("/database/data/importSelectTables"))
        return "/database/data/importSelectTables";

      if (pageName.equals("/database/data/importAvailableUsers"))
        return "/database/data/importAvailableUsers";
      if (pageName.equals("/database/data/importAvailableUser"))
        return "/database/data/importAvailableUser";
      if (pageName.equals("/database/data/importAvailableTablespaces"))
        return "/database/data/importAvailableTablespaces";
      if (pageName.equals("/database/data/importAvailableTablespace"))
        return "/database/data/importAvailableTablespace";
      if (pageName.equals("/database/data/importAvailableTables"))
        return "/database/data/importAvailableTables";
      if (pageName.equals("/database/data/importAvailableTable"))
      {
        request.setAttribute(
                             "selectFilterTableDestination",
                             "javascript:filterTableSelect(window.opener.document.importForm.filterTable)");
        return "/database/data/importAvailableTable";
      }

      if (pageName.equals("/database/data/importUserMapping"))
        return "/database/data/importUserMapping";

      if (pageName.equals("/database/data/importAdvanced10i"))
        return "/database/data/importAdvanced10i";
    }

    ImportBean bean = getImportBean(pageinfo);

    if (m_logger.isDebugEnabled())
      m_logger.debug("### handleGoto pageName = " + pageName);

    // The posted page is saved and validated, but its errors only block moving forward. Going back
    // to an earlier step ignores them.
    Hashtable errors = onSubmitForm(pageinfo);

    int gotoReviewPage = 0;
    int currentPage = 0;
    int gotoPage = 0;
    // Leaving importFiles always targets step 1. From other pages the value parameter is the step,
    // and an unparseable value keeps the user where they are.
    if (pageName.equals("/database/data/importFiles"))
      gotoPage = INITIAL_NAV_VALUE;
    else
    {
      String what = request.getParameter("value");
      try
      {
        gotoPage = Integer.parseInt(what);
      }
      catch (Exception e)
      {
        return pageName;
      }
    }

    Vector pageVector = getPageVector(bean);
    // importFiles is not in the vector, so currentPage is -1 there and the move to step 1 always
    // counts as forward.
    currentPage = getCurrentNavValue(pageVector, pageName);

    if (gotoPage > currentPage)
    {
      if ((errors != null) && !errors.isEmpty())
      {
        request.setAttribute("messageType", "error");
        request.setAttribute("errors", errors);
        bean.setNavValue(currentPage);

        if ( bean.getErrorInAdvancedOptions() ) // Error in Advanced Options
        {
          bean.setShowAdvancedOptions(true);
          bean.setErrorInAdvancedOptions(false);
        }
        return pageName;
      }
    }

    String selectedTarget = request.getParameter("target");
    if (m_logger.isDebugEnabled())
      m_logger
              .debug("##Controller: TargetDBName" + selectedTarget);

    // do the read
    Exception ex = null;
    // Leaving the files page, objects are read directly unless the user is privileged. A failure
    // keeps the user on importFiles, with the schema-mode sentinel translated into its message as
    // in the USER read branch.
    if (pageName.equals("/database/data/importFiles"))
    {
      try
      {
        if (!bean.isPrivilegedUser())
          bean.performImportRead(selectedTarget, bean.getImportType());
      }
      catch (Exception e)
      {
        ex = e;
      }

      // The table can be replaced here because a forward move from importFiles has already
      // returned if validation failed, so nothing is lost.
      errors = new Hashtable();
      if (ex != null)
      {
        ResourceBundle rb = ResourceBundle.getBundle(ImportMsg.class.getName(),NLSUtil.getClientLocale(request));
        errors.put("titleText", rb.getString("ERROR_READ_FAILED_TITLE"));

        String errorMsg = ex.getMessage();

        if ("TABLE_MODE_SCHEMA_IMPORT_ERROR".equals(errorMsg))
        {
          errors.put("mainText", rb.getString("TABLE_MODE_SCHEMA_IMPORT_ERROR"));
          request.setAttribute("messageType", "info");
          request.setAttribute("errors", errors);
        }
        else
        {
          errors.put("mainText", errorMsg);
          request.setAttribute("messageType", "error");
          request.setAttribute("errors", errors);
        }

        // stay on this page if error
        return pageName;
      }
    }

    bean.setNavValue(gotoPage);
    // Steps are 1-based, so step 2 maps to vector element 1.
    String returnPage = (String)pageVector.elementAt(gotoPage - 1); // page to go to
    if (gotoPage > currentPage)
    {
      gotoPage += 1;

      // The nav value was just set to the original target, so this tests whether the target is the
      // first wizard page, as when leaving importFiles.
      gotoReviewPage = (bean.getNavValue() == 1) ? 1 : 0;

      if (gotoReviewPage != 0) // moving to the first page: clear the previously read objects
      {
        Vector importObjs = new Vector();
        bean.setAvailableFromUsers(importObjs);
        bean.refreshSelectedFromUsers();
        bean.setAvailableTablespaces(importObjs);
        bean.refreshSelectedTablespaces();
        bean.setAvailableTables(importObjs);
        bean.refreshSelectedTables();
      }

      // Import Process next
      ProcessBean processBean = null;
      // Moving forward onto a selection page starts a background read of the current import type
      // on a private repository connection, and the progress page is shown. The
      // importReadProcessing refresh branch then routes by read type to the selection page.
      if (returnPage.equals("/database/data/importSelectUsers")
          || returnPage.equals("/database/data/importSelectTablespaces")
          || returnPage.equals("/database/data/importSelectTables"))
      {
        bean.setRepositoryConnection(getPrivateRepConnection(pageinfo));
        processBean = bean.getProcessBean();

        ResourceBundle rb = ResourceBundle.getBundle(ImportMsg.class.getName(),NLSUtil.getClientLocale(request));

        // A read still in progress blocks the move, and the in-progress banner is shown.
        if (!processBean.processingDone())
        {
          errors.put("titleText",
                       rb.getString(bean.isNetworkMode() ? "ERROR_NETWORK_READ_IN_PROGRESS_TITLE"
                                                        : "ERROR_READ_IN_PROGRESS_TITLE"));
          errors.put("mainText",
                       rb.getString(bean.isNetworkMode() ? "ERROR_NETWORK_READ_IN_PROGRESS_MSG"
                                                        : "ERROR_READ_IN_PROGRESS_MSG"));

          request.setAttribute("messageType", "error");
          request.setAttribute("errors", errors);

          // need to set the correct navigator status
          String currPage = (String)pageVector.elementAt(gotoPage - 2);
          bean.setNavValue(gotoPage - 1);
          return currPage; // stay on previous page
        }
        bean.setProgressDescription(rb.getString(bean.isNetworkMode() ? "NETWORK_READ_PROGRESS_DESCRIPTION"
                                                                     : "IMPORT_FILES_BEING_READ"));

        // The read uses the target from the request and the bean's current import type as its read
        // type.
        processBean.setTarget(selectedTarget);
        processBean.startProcessingRead(bean.getImportType());
        return "/database/data/importReadProcessing";
      }
      else if (returnPage.equals("/database/data/importUserMapping"))
      {
        // need to refresh just the user lists for the user mapping page
        UserMappingTableDS userMappingDS = bean.getUserMappingTableDS();
        // The refresh happens only on forward moves, because it sits inside the gotoPage
        // greater-than-currentPage branch; going back to the mapping page keeps its lists.
        userMappingDS.refreshUserLists();
      }
    }

    return returnPage;
  }

  /**
   * Builds the ordered page list and also sets the bean's display flags and nav maximum. When
   * isDB10orHigher is true, a FULL import maps to FULL and every other type to NO. Example: a
   * privileged USER import there gives [importSelectUsers, importUserMapping, importAdvanced10i,
   * importSchedule, importReview], with max 5. Before that version, FULL yields only the last
   * three pages.
   */
  private Vector getPageVector(ImportBean bean)
  {
    String useManual = bean.getManualEditingMode();
    String importType = bean.getImportType();

    Vector pageVector = new Vector();

    // The file flag is always cleared here. importFiles is never put in the vector, which is why
    // lookups for it return -1.
    bean.setDisplayFile(false);
    
    if (bean.isDB10orHigher())
    {
      if (importType.equals("FULL"))
        useManual = "FULL";
      else
        useManual = "NO";
    }

    // Manual mode starts with importTypeManual. It adds the mapping page only for USER or TABLE
    // imports by a privileged user.
    if (useManual.equals("YES"))
    {
      pageVector.addElement("/database/data/importTypeManual");
      bean.setDisplayType( true );
      bean.setDisplaySelect( false );
      if ((importType.equals("USER") || importType.equals("TABLE") )
          && bean.isPrivilegedUser())
      {
        pageVector.addElement("/database/data/importUserMapping");
        bean.setDisplayMapping( true );
      }
    }
    else if (useManual.equals("NO"))
    {
      // Older versions begin with importTypeFile. Each selection type is followed by the mapping
      // page only when the user is privileged.
      if (!bean.isDB10orHigher())
      {
        pageVector.addElement("/database/data/importTypeFile");
        bean.setDisplayType( true );
      }
      bean.setDisplaySelect( true );
      if (importType.equals("USER"))
      {
        pageVector.addElement("/database/data/importSelectUsers");

        if (bean.isPrivilegedUser())
        {
          pageVector.addElement("/database/data/importUserMapping");
          bean.setDisplayMapping( true );
        }
      }
      else if (importType.equals("TABLESPACES"))
      {
        pageVector.addElement("/database/data/importSelectTablespaces");

        if (bean.isPrivilegedUser())
        {
          pageVector.addElement("/database/data/importUserMapping");
          bean.setDisplayMapping( true );
        }
      }
      else if (importType.equals("TABLE"))
      {
        pageVector.addElement("/database/data/importSelectTables");

        if (bean.isPrivilegedUser())
        {
          pageVector.addElement("/database/data/importUserMapping");
          bean.setDisplayMapping( true );
        }
      }
      else if (importType.equals("TABLESPACES")
               || importType.equals("TRANSPORT_TABLESPACE"))
      {
        // Reached for TRANSPORT_TABLESPACE, which always gets tablespace selection followed by
        // user mapping, whatever the privilege.
        pageVector.addElement("/database/data/importSelectTablespaces");
        pageVector.addElement("/database/data/importUserMapping");
        bean.setDisplayMapping( true );
      }
    }
    else if (useManual.equals("FULL"))
    {
      bean.setDisplayType( false );
      bean.setDisplaySelect( false );
      // In FULL mode the mapping page is the only page before the common tail, and only when
      // isDB10orHigher is true; older versions go straight to the advanced page.
      if (bean.isDB10orHigher())
      {
        pageVector.addElement("/database/data/importUserMapping");
        bean.setDisplayMapping( true );
      }
      else
        bean.setDisplayMapping( false );
    }
    // Every path ends with the advanced page for this version, then importSchedule, then
    // importReview. The ok event relies on importReview being last.
    pageVector.addElement(getAdvancedPage(bean));
    pageVector.addElement("/database/data/importSchedule");
    pageVector.addElement("/database/data/importReview");

    bean.setNavMaxValue(pageVector.size());
    return pageVector;
  }

  /**
   * Returns the 1-based position of the page, or -1 when it is absent. For example, importSchedule
   * in a five-page vector ending with schedule and review gives 4, and importFiles gives -1.
   */
  private int getCurrentNavValue(Vector pageVector, String currentPageName)
  {
    for (int i = 0; i < pageVector.size(); i++)
    {
      String pageName = (String)pageVector.elementAt(i);
      if (currentPageName.equals(pageName))
        return i + 1;
    }
    // did not find the page so return -1
    return -1;
  }

  /**
   * Prefixes the path with the context path and /console. For example, context /app with
   * /database/data gives /app/console/database/data, which the table beans receive as their
   * destination.
   */
  public String resolveURLPrefix(PageInfo pageinfo, String path)
  {
    HttpServletRequest request = pageinfo.getServletRequest();
    String contextPath = request.getContextPath();
    return(contextPath + "/console" + path);
  }

  /**
   * The advanced page depends only on isDB10orHigher. getPageVector, onSubmitForm and validatePage
   * all compare against it, so they agree on which advanced page is in use.
   */
  private String getAdvancedPage(ImportBean bean)
  {
    if (bean.isDB10orHigher())
      return "/database/data/importAdvanced10i";
    else
      return "/database/data/importAdvanced";
  }

}
