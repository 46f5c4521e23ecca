/*
 * Drives a multi-page export wizard in a servlet console. onEvent reads the event name and the
 * posted pageName, then hands off to handlers that copy form fields into a session-cached
 * ExportBean and six helper table beans, validate pages, move rows between the "available" and
 * "selected" object tables, and return the page path to forward to. Each table bean getter links
 * its bean to the ExportBean every time it is fetched, so all handlers share one state.
 * getPageVector builds the ordered page list from the export type, and nav values are 1-based
 * positions in it. Submission either starts a background process polled by "refresh" events or
 * submits a job directly, then redirects to the jobs table.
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
import oracle.sysman.emo.util.data.EstimateResultsProcessBean;
import oracle.sysman.emo.util.data.ExportAvailTablesTableBean;
import oracle.sysman.emo.util.data.ExportAvailTablespacesTableBean;
import oracle.sysman.emo.util.data.ExportAvailUsersTableBean;
import oracle.sysman.emo.util.data.ExportBean;
import oracle.sysman.emo.util.data.ExportSelTablesTableBean;
import oracle.sysman.emo.util.data.ExportSelUsersTableBean;
import oracle.sysman.emo.util.data.FilesTableDS;
import oracle.sysman.emo.util.data.FilterDataTableDS;
import oracle.sysman.emo.util.data.ProcessBean;
import oracle.sysman.emo.util.data.SelTablespacesTableBean;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/**
 * Event-driven controller whose handlers return a page path to forward to, or null when a redirect
 * was set through setPageForward or the event was not handled.
 */
public class ExportController extends DBJobController
{
  /**
   * Logger for this controller's debug traces and for exceptions that onSubmitForm swallows.
   */
  private static final Category m_logger = Category.getInstance("em.jobs.datapump");
  /**
   * Only read in this class, never assigned. While true, the export type page sits outside the nav
   * page vector, and "continue" events go to handleGoto.
   */
  private static boolean m_frontLoadPage = true;
  /**
   * 1-based nav position given to a newly built bean, and used as the target when leaving the
   * export type page.
   */
  private static final int INITIAL_NAV_VALUE = 1;
  
  // DB Object Message Class
  private static Class  dbObjectMsgClass  = null; 
  
  // Export Message Class
  private static Class  exportMsgClass  = null; 

  public ExportController()
  {
  }

  /**
   * The help topic depends on the bean's database version, so it is set before the base class
   * prepares the page. getExportBean may build the bean here on first use.
   */
  protected PageForward prepareData(PageInfo pgInfo)
    throws IOException, ServletException
  {
    setHelpTopic(pgInfo);
    return super.prepareData(pgInfo);
  }


  /**
   * Dispatches in two stages. The first if/else chain handles wizard-level events and the
   * selection-page events, and sets wizardPage for pages that are neither select nor available
   * pages. A second chain then always runs for the LOV events, "continue" and the wizard-page-only
   * events. So an event such as "continue" passes through the first chain without effect and is
   * handled in the second. Branches that return early skip the second stage.
   */
  protected String onEvent(String eventName, PageInfo pgInfo)
    throws ServletException, IOException
  {
    HttpServletRequest request = pgInfo.getServletRequest();
    String forward = null;
    // A missing pageName becomes "", which the "export" event reads as a fresh start of the
    // wizard.
    String pageName = request.getParameter("pageName");
    if (pageName == null) pageName = "";

    // Exposes the target connection to the page being rendered.
    request.setAttribute("emConnection", getEMConnection(pgInfo));

    if (m_logger.isDebugEnabled())
      m_logger.debug("### pageName = " + pageName);

    // will not be null
    ExportBean bean = getExportBean(pgInfo);
    Hashtable errors = null;
    // set when the page is neither a select page nor an available-objects page
    boolean wizardPage = false;

    // Entry into the wizard, and the event used when coming back from the directory-object create
    // page.
    if (eventName.equals("export"))
    {
      // resetBean drops every cached bean, so the bean is fetched again right after. Without the
      // re-fetch, the handler would keep using the discarded instance rather than the new one
      // built for this session.
      if (pageName.equals(""))
         resetBean(pgInfo);
      bean = getExportBean(pgInfo);

      // The role check only attaches an error message to the request. The flow still goes on to
      // the type page so the user can change the role there.
      if (bean.isDB10orHigher() && bean.getTargetRole().equalsIgnoreCase("sysdba"))
      {
          Hashtable messages = new Hashtable();
          // Each bundle lookup lazily fills the static Class field the first time and reuses it
          // later. Only the class name is used, as the bundle base name, with the client's locale.
          ResourceBundle msgBundle =
            ResourceBundle.getBundle(
              ((exportMsgClass != null) ? exportMsgClass : (exportMsgClass =  loadClass ("oracle.sysman.db.rsc.impexp.ExportMsg"))).getName(),
               NLSUtil.getClientLocale(request));
          messages.put("titleText", msgBundle.getString("SYSDBA_ROLE_ERROR_TITLE"));
          messages.put("mainText", msgBundle.getString("SYSDBA_ROLE_ERROR"));
          request.setAttribute("messageType", "error");
          request.setAttribute("errors", messages);
      }

      // check whether we are returning from create of export directory object
      // if yes, then flush all directory objects in bean so that new object is also fetched ...
      if ( request.getParameter("createOK") != null )
      {
         // Re-reading the directory objects clears the list the bean cached earlier, so the list
         // is fetched again the next time it is needed.
         bean.initDirectoryObjects();

         Hashtable infoMessages = new Hashtable();
         infoMessages.put("titleText", NLSUtil.getBundle(((dbObjectMsgClass != null) ?
                                                                dbObjectMsgClass :
                                                                   (dbObjectMsgClass =
                                                                       loadClass("oracle.sysman.db.rsc.DBObjectMsg"))).getName(),
                                                                       request).getString("UPDATE_MESSAGE"));

         infoMessages.put("mainText",ResourceBundle.getBundle(((exportMsgClass != null) ?
                                                                   exportMsgClass :
                                                                      (exportMsgClass =
                                                                          loadClass ("oracle.sysman.db.rsc.impexp.ExportMsg"))).getName(), NLSUtil.getClientLocale(request)).getString("DIR_OBJECT_CREATION_INFO"));
         // This confirmation uses the same "errors" request attribute as the sysdba error above.
         // When both apply, this later message replaces the error.
         request.setAttribute("messageType", "confirmation");
         request.setAttribute("errors", infoMessages);
      }

      if (m_logger.isDebugEnabled())
          m_logger.debug("### ExportController getTargetUserName(): "
                             + bean.getTargetUserName());

        // The type page is the default. A non-empty pageName, such as /database/data/exportFiles
        // when coming back from directory create, keeps the user on the page they left.
        forward = "/database/data/exportType";
        if ( !pageName.equals("") ) forward = pageName;
    }

    else if (eventName.equals("createDirObject"))
    {
        // The current page's fields are saved first so nothing typed is lost while the user is
        // away on the directory create page. Any errors returned are ignored.
        onSubmitForm(pgInfo);

        // setup Export URL to be returned to once directory object create completes
        HashMap exportParams = new HashMap();

        // reset eventName to "export" AND pageName to what ever it was (need to stay on same page we are ). 
        // Note that event value should be set that way otherwise reseetBean() gets called which resets the navPage
        exportParams.put("event", "export");
        // The return URL carries event=export and the current pageName. The "export" branch
        // therefore sees a non-empty pageName and keeps the bean and the page instead of resetting
        // them.
        exportParams.put("pageName", pageName);

        // appendParams copies the request's target and type parameters into the return URL.
        String returnToExport =
           ParamUtil.appendParams(URLUtil.getURL(request.getContextPath()+"/console/database/data/export", exportParams), "target,type", request);

    // now call directory create singly 
        String otype = "DIRECTORY_OBJECT";
        // The descriptor for the DIRECTORY_OBJECT type supplies the context-relative URL of its
        // create page.
        DBObjectDescriptor desc = DBObjectDescriptors.getDescriptor(otype, getEMConnection(pgInfo));

        HashMap createParams = new HashMap();
        // The create page gets the export return URL as its cancelURL, plus event=create and the
        // object type.
        createParams.put ("cancelURL", returnToExport );
        createParams.put ("event","create");
        createParams.put ("otype", otype);

        String createDirURL =
           ParamUtil.appendParams(URLUtil.getURL(request.getContextPath()+desc.getUrl(), createParams), "target,type", request);

        // Redirects the browser. Returning null tells the framework that no page forward follows.
        setPageForward(pgInfo, new PageForward(createDirURL, true));
        return null;
    }
    else if (eventName.equals("estimateNow"))
    {
      // get data for this page
      onSubmitForm(pgInfo);

      // check if another estimate process is already running
      EstimateResultsProcessBean estimateBean = bean.getEstimateResultsProcessBean();
      // Refuses to start a second estimate while one is still running. The user stays on the
      // current page with an error.
      if (!estimateBean.processingDone()) {
          Hashtable messages = new Hashtable();
          ResourceBundle msgBundle =
            ResourceBundle.getBundle(
              ((exportMsgClass != null) ? exportMsgClass : (exportMsgClass =  loadClass ("oracle.sysman.db.rsc.impexp.ExportMsg"))).getName(),
              NLSUtil.getClientLocale(request));

          messages.put("titleText", msgBundle.getString("ERROR_ESTIMATE_IN_PROGRESS_TITLE"));
          messages.put("mainText", msgBundle.getString("ERROR_ESTIMATE_IN_PROGRESS_MSG"));
          request.setAttribute("messageType", "error");
          request.setAttribute("errors", messages);
          // Here the estimate process is still running, so the current page is shown again with
          // the in-progress error. Otherwise startProcessing is called and the progress page is
          // returned.
          return pageName;
      }

      // start the estimate process 
      estimateBean.startProcessing();
      //Set forward to the progress page.
      return "/database/data/exportEstimateResultsProgress";
    }
    else if (eventName.equals("refresh") &&
             pageName.equals("/database/data/exportEstimateResultsProgress"))
    {
      // Polled by the progress page. The progress page comes back on every refresh until the
      // estimate bean reports that processing is done.
      EstimateResultsProcessBean estimateBean = bean.getEstimateResultsProcessBean();
      if (!estimateBean.processingDone())
        return "/database/data/exportEstimateResultsProgress";

      // display the estimate results page.
      ResourceBundle msgBundle = ResourceBundle.getBundle(((exportMsgClass != null) ? exportMsgClass : (exportMsgClass = loadClass ("oracle.sysman.db.rsc.impexp.ExportMsg"))).getName(), NLSUtil.getClientLocale(request));
      Hashtable messages = new Hashtable();
      // On failure, the bean's own error text is shown directly as the main message under a
      // localized title.
      if (bean.getEstimateResultsProcessBean().processingError()) {
        messages.put("titleText", msgBundle.getString("ERROR_ESTIMATE_FAILURE_TITLE"));
        messages.put("mainText", bean.getEstimateResultsProcessBean().getError());
        request.setAttribute("messageType", "error");
        request.setAttribute("errors", messages);
      }
      else {
        messages.put("titleText", msgBundle.getString("ESTIMATE_SUCCESS_TITLE"));
        messages.put("mainText", msgBundle.getString("ESTIMATE_SUCCESS_MSG"));
        request.setAttribute("messageType", "info");
        request.setAttribute("errors", messages);
      }
      // The results page reads localized labels from this DBObjectMsg bundle wrapper.
      request.setAttribute("uixDBObjectBundle", new BundleDataObject(NLSUtil.getBundle(((dbObjectMsgClass != null) ? dbObjectMsgClass : (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg"))).getName(), request)));
      return "/database/data/exportEstimateResults";
    }
    else if (eventName.equals("gotoAdvanced"))
    {
       // Jumps straight to the options page for the target's version, without saving or validating
       // the current form.
       forward = getAdvancedPage(bean);

       return forward;
    }

    // get the data for the selected page
    else if (eventName.equals("ok"))
    {

      // set property values
      errors = onSubmitForm(pgInfo,false);

      // validate page after setting props
      Vector pageVector = getPageVector(bean);
      // Finds the 1-based position of the posted page in the current page vector.
      int navValue = getCurrentNavValue(pageVector, pageName);
             
      // Validates the current page and every later page up to the last one, and stops at the first
      // page that fails. For example, with 5 pages and the user on page 1, pages 1 to 5 are
      // checked; if the files page at position 3 fails, the nav value becomes 3 and that page is
      // returned.
      for (int i=navValue; i <= pageVector.size(); i++)
      {
          // validate page after setting props
          errors = new Hashtable();
          pageName = (String)pageVector.elementAt(i-1);
          validatePage(pgInfo, pageName, errors);
              
          if ((errors != null) && (!errors.isEmpty()))
          {               
              ResourceBundle msgBundle = ResourceBundle.getBundle(((exportMsgClass != null) ? exportMsgClass : (exportMsgClass = loadClass ("oracle.sysman.db.rsc.impexp.ExportMsg"))).getName(), NLSUtil.getClientLocale(request)); 
              errors.put("titleText", msgBundle.getString("ERROR_VALIDATION_TITLE"));
              errors.put("mainText", msgBundle.getString("ERROR_VALIDATION_TEXT"));
              request.setAttribute("messageType", "error");
              request.setAttribute("errors", errors);
              // An error flagged in the advanced options reopens that section so the faulty field
              // is visible, then the flag is cleared so the section does not reopen on its own
              // later.
              if(bean.getErrorInAdvancedOptions())
              { 
                   bean.setShowAdvancedOptions(true);
                   bean.setErrorInAdvancedOptions(false);
              }
              bean.setNavValue(i);
              return pageName;
          }
      }
      // Every page passed. After the loop, pageName holds the last vector element, the review
      // page, and the nav bar moves there.
      bean.setNavValue(pageVector.size());
      forward = pageName;
    }

    // submit the wizard
    else if (eventName.equals("submit"))
    {
      // Saves and validates the current page. On any error the user stays on the same page and the
      // job is not submitted.
      errors = onSubmitForm(pgInfo);

      if ((errors != null) && (!errors.isEmpty()))
      {
        request.setAttribute("messageType", "error");
        request.setAttribute("errors", errors);
        return pageName;
      }
      else
      {
        forward = processSubmit(pgInfo, pageName, bean, eventName);
      }
    }
    // refresh page in case of check process
    else if( ((eventName.equals("refresh")) &&
              (pageName.equals("/database/data/exportProcessing"))))
    {
      // Polling from the processing page goes through processSubmit, which either keeps the
      // processing page or finishes the submit.
      forward = processSubmit(pgInfo, pageName, bean, eventName);
    }
    else if (    !(pageName.equals("/database/data/exportSelectUsers"))
              && !(pageName.equals("/database/data/exportSelectTablespaces"))
              && !(pageName.equals("/database/data/exportSelectTables")) )
    {
      forward = null;
      if ((pageName.equals("/database/data/exportAvailableUsers")) ||
          (pageName.equals("/database/data/exportAvailableTablespaces")) ||
          (pageName.equals("/database/data/exportAvailableTables")) ||
          (pageName.equals("/database/data/exportAvailableTable")) )
      {
        if (eventName.equals("selectItems"))
        {
          forward = this.handleSelectItems(pgInfo);
        }
        else if (eventName.equals("cancelSelect"))
        {
          // Goes back to the matching select page without adding anything.
          // /database/data/exportAvailableTable has no mapping, so forward stays null for it.
          if (pageName.equals("/database/data/exportAvailableUsers"))
            forward = "/database/data/exportSelectUsers";
          else if (pageName.equals("/database/data/exportAvailableTablespaces"))
            forward = "/database/data/exportSelectTablespaces";
          else if (pageName.equals("/database/data/exportAvailableTables"))
            forward = "/database/data/exportSelectTables";
        }
        else if (eventName.equals("search"))
        {
          forward = this.handleSearch(pgInfo);
        }
      }
      else
        wizardPage = true;
    }
    else
    {
      if ( eventName.equals("addItems") )
      {
        forward = this.handleAdd(pgInfo);
      }
      else if (eventName.equals("deleteItems"))
      {
        forward = this.handleRemoveItems(pgInfo);
      }
    }

    // The second dispatch stage starts here and runs whatever the first chain did. lovFilter uses
    // the searchText parameter only on the single-user LOV page and an empty user filter
    // otherwise. It passes an empty vector as the selected-rows argument.
    if (eventName.equals("lovFilter"))
    {
      Vector searchFilters = null;
      String userNameFilter = "";
      if (pageName.equals("/database/data/exportAvailableUser"))
        userNameFilter = request.getParameter("searchText");
      ExportAvailUsersTableBean availUsersBean = getAvailUsersTableBean(pgInfo);
      searchFilters = new Vector();
      searchFilters.addElement(userNameFilter);
      availUsersBean.filterAvailObjects(searchFilters, new Vector(), getEMConnection(pgInfo));
      forward = "/database/data/exportAvailableUser";
    }
    else if (eventName.equals("lovSelect"))
    {
      // The posted selection is relative to the rows on screen, so the first visible row index is
      // added. For example, row 3 with the first visible row at 25 reads row 28, and that row's
      // column 0 value becomes the user filter on the available-tables bean.
      int selectedRow = Integer.parseInt(request.getParameter("availUserTable:selected"));
      AvailTableUIDataSource uiDS = bean.getAvailUserTable();
      int realIndex = selectedRow + uiDS.getIndexOfFirstVisibleRow();
      ExportAvailTablesTableBean availTablesBean = getAvailTablesTableBean(pgInfo);
      availTablesBean.setUserSearchFilter((String)uiDS.getDataAt(realIndex, 0));
      forward = "/database/data/exportAvailableUser";
    }
    else if (eventName.equals("lovUpdate"))
    {
      // Returns to the available-tables page, which then shows the user filter set by lovSelect.
      forward = "/database/data/exportAvailableTables";
    }

    else if ((eventName.equals("continue")) &&
             (m_frontLoadPage))
    {
        // handleGoto serves both table paging and nav bar moves.
        forward = this.handleGoto(pgInfo);
    }
    
    else  if (    wizardPage
               && (  eventName.equals("show")
               || eventName.equals("hide")
               || eventName.equals("addExportFile")
               || eventName.equals("deleteExportFile")
               || eventName.equals("reorderFiles")
               || eventName.equals("cancelReorder")
               || eventName.equals("okReorder")
               || eventName.equals("filterEditOK")
               || eventName.equals("selectFilterTable")
               || eventName.equals("addAssociatedObject")
               || eventName.equals("deleteAssociatedObject")
               || eventName.equals("deleteFilterData")
               || eventName.equals("editFilterData")
               || eventName.equals("addFilterData") ) )   
       {


         if (eventName.equals("show"))
         {
           // The form is saved before the toggle so the redisplayed page keeps the entered values.
           // On pages other than the advanced and review pages, the page is simply shown again.
           errors = onSubmitForm(pgInfo);
           if (pageName.equals(getAdvancedPage(bean)))
             bean.setShowAdvancedOptions(true);
           else if (pageName.equals("/database/data/exportReview"))
             bean.setShowParameters(true);
           forward = pageName;
         }
         else if (eventName.equals("hide"))
         {
           errors = onSubmitForm(pgInfo);
           if (pageName.equals(getAdvancedPage(bean)))
             bean.setShowAdvancedOptions(false);
           else if (pageName.equals("/database/data/exportReview"))
             bean.setShowParameters(false);
           forward = pageName;
         }
         else if (eventName.equals("addExportFile"))
         {
           errors = onSubmitForm(pgInfo);
           FilesTableDS uiDS = bean.getFilesTableDS();
           // The current fields are saved before a blank row is appended, so edits to existing
           // rows are kept.
           uiDS.addRow();
           forward = "/database/data/exportFiles";
         }
        else if (eventName.equals("deleteExportFile"))
        {
          errors = onSubmitForm(pgInfo);
          FilesTableDS uiDS = bean.getFilesTableDS();
          // When no row is selected the parameter is absent, and the files page comes back
          // unchanged.
          String selectedRow = request.getParameter("filesTableUI:selected");
          if (selectedRow == null)
            return ("/database/data/exportFiles");
          uiDS.removeRow(Integer.parseInt(selectedRow));
          forward = "/database/data/exportFiles";
        }
        else if (eventName.equals("reorderFiles"))
        {
          errors = onSubmitForm(pgInfo);
          // Only switches to the reorder page. "okReorder" saves it, and because the posted
          // pageName is then the reorder page, onSubmitForm stores the shuttle order.
          // "cancelReorder" skips saving, so the old order stays.
          forward = "/database/data/exportReorderFiles";
        }
      else if (eventName.equals("cancelReorder"))
      {
        forward = "/database/data/exportFiles";
      }
      else if (eventName.equals("okReorder"))
      {
        errors = onSubmitForm(pgInfo);
        forward = "/database/data/exportFiles";
      }
      else if (eventName.equals("addAssociatedObject"))
      {
        errors = onSubmitForm(pgInfo);
        // Adds a blank row to the associated objects table on the 10i options page after saving
        // the form.
        AssociatedObjectsTableDS uiDS = bean.getAssociatedObjectsTableDS();
        uiDS.addRow();
        forward = "/database/data/exportAdvanced10i";
      }
      else if (eventName.equals("deleteAssociatedObject"))
      {
        errors = onSubmitForm(pgInfo);
        AssociatedObjectsTableDS uiDS = bean.getAssociatedObjectsTableDS();
        // No selection means nothing to delete, and the options page is shown again.
        String selectedRow = request.getParameter("associatedObjectsTableUI:selected");
        if (selectedRow == null)
          return ("/database/data/exportAdvanced10i");
        uiDS.removeRow(Integer.parseInt(selectedRow));
        forward = "/database/data/exportAdvanced10i";
      }
      else if (eventName.equals("deleteFilterData"))
      {
        errors = onSubmitForm(pgInfo);
        FilterDataTableDS uiDS = bean.getFilterDataTableDS();
        String selectedRow = request.getParameter("filterDataTableUI:selected");
        // Same no-selection rule as above, here for the filter-data table.
        if (selectedRow == null) return ("/database/data/exportAdvanced10i");
        uiDS.removeRow(Integer.parseInt(selectedRow));
        forward = "/database/data/exportAdvanced10i";
      }
      else if (eventName.equals("editFilterData") || eventName.equals("addFilterData"))
      {
        errors = onSubmitForm(pgInfo);
        // With no selection, row 0 is the row edited or the one passed to addFilterDataRow.
        String selectedRow = request.getParameter("filterDataTableUI:selected");
        int rowNumber = 0;
        if (selectedRow != null)
          rowNumber = Integer.parseInt(selectedRow);
        if (eventName.equals("editFilterData"))
            bean.editFilterDataRow(rowNumber);
        else
            bean.addFilterDataRow(rowNumber);
        HashMap params = new HashMap();

        // The popup's own request comes in as event selectFilterTable with pageName
        // exportFilterEdit. That page is not a select or available page, so wizardPage is set and
        // the selectFilterTable branch below handles it.
        params.put("event", "selectFilterTable");
        params.put("pageName", "/database/data/exportFilterEdit");
        // Target and type are copied so the popup request addresses the same database target.
        params.put("target", request.getParameter("target"));
        params.put("type", request.getParameter("type"));           
        
        String navUrl = URLUtil.getURL(request.getContextPath()+"/console/database/data/export", params);
        StringBuffer destBuffer = new StringBuffer();
        // The page receives a javascript: link that opens the popup at 700 by 500 through
        // launchLov.
        destBuffer.append("javascript:launchLov('").append(navUrl).append("',700,500)");
        String destination = destBuffer.toString();        
        request.setAttribute("filterTableDest", destination);
        forward = "/database/data/exportFilterEdit";
      }
      else if (eventName.equals("filterEditOK"))
      {
        // Errors keep the user on the filter edit page. Otherwise the user returns to the
        // version-specific options page.
        errors = onSubmitForm(pgInfo);
        if ((errors != null) && (!errors.isEmpty()))
        {
          request.setAttribute("messageType", "error");
          request.setAttribute("errors", errors);
          forward = "/database/data/exportFilterEdit";
        }
        else
            forward = getAdvancedPage(bean);
      }
      else if (eventName.equals("selectFilterTable"))
      {
          // Fills the popup's table list with null filters, an empty selected-rows vector and the
          // extra true flag.
          ExportAvailTablesTableBean atbean = getAvailTablesTableBean(pgInfo);
          Vector selectedRows = new Vector();
          atbean.filterAvailObjects(null, selectedRows, getEMConnection(pgInfo), true);
          // Choosing a table in the popup calls a script that writes into the opener window's
          // exportForm.filterTable field.
          request.setAttribute("selectFilterTableDestination", "javascript:filterTableSelect(window.opener.document.exportForm.filterTable)");
          forward = "/database/data/exportAvailableTable";
      }
   
   }

    // Null here means no handler chose a page for this event.
    return forward;
  }

   /**
    * For newer databases a "submit" starts an asynchronous process and returns the processing
    * page, and later "refresh" calls poll it. For older ones the job is submitted within this
    * request. Either way, a failure goes to the review page with the error text, and success
    * redirects to the jobs table.
    */
   private String processSubmit(PageInfo pgInfo, String pageName, ExportBean bean, String eventName)
   {
     String forward;
     HttpServletRequest request = pgInfo.getServletRequest();
     ResourceBundle msgBundle =
       ResourceBundle.getBundle(
              ((exportMsgClass != null) ? exportMsgClass : (exportMsgClass =  loadClass ("oracle.sysman.db.rsc.impexp.ExportMsg"))).getName(),
               NLSUtil.getClientLocale(request));

     Hashtable messages = new Hashtable();
     String submitError = null;

     // The "submit" branch always returns before closeRepConnection, so the connection is closed
     // only once a later refresh finds processing finished.
     if (bean.isDB10orHigher())
     {
        if (eventName.equals("submit"))
        {
            ProcessBean psBean = bean.getProcessBean();
            // Refuses a second submission while one is still running.
            if (!psBean.processingDone())
            {
              messages.put("titleText", msgBundle.getString("ERROR_SUBMIT_IN_PROGRESS_TITLE"));
              messages.put("mainText", msgBundle.getString("ERROR_SUBMIT_IN_PROGRESS_MSG"));
              request.setAttribute("messageType", "error");
              request.setAttribute("errors", messages);
              return pageName;
            }
            // The background process uses a private repository connection, set before processing
            // starts.
            bean.setRepositoryConnection(getPrivateRepConnection(pgInfo));
            bean.setProgressDescription(msgBundle.getString("SUBMIT_PROGRESS_DESCRIPTION"));
            psBean.startProcessingSubmit();
            return "/database/data/exportProcessing";
        }
        else if (eventName.equals("refresh"))
        {
            ProcessBean psBean = bean.getProcessBean();
            // Keeps polling until done. A processing error becomes submitError for the failure
            // branch below.
            if (!psBean.processingDone())
                return "/database/data/exportProcessing";

            if (psBean.processingError())
                submitError = psBean.getError();
        }

        bean.closeRepConnection();
     }
     else
     { 
       if ((submitError == null) || (submitError.equals("")))
       {
          // The older path submits the job right in this request. Any exception's message becomes
          // the error text shown on the review page.
          try
          {
            bean.setRepositoryConnection(getRepositoryConnection(pgInfo));
            bean.submitJob();
          }
          catch (Exception e)
          {
            submitError = e.getMessage();
          }
       }
    }

     // Failure returns to the review page with the localized failure title and the raw error text.
     if ((submitError != null) && (!submitError.equals("")))
     {
        forward = "/database/data/exportReview";
        messages.put("titleText", msgBundle.getString("ERROR_SUBMIT_FAILURE_TITLE"));
        messages.put("mainText",submitError); 
        request.setAttribute("messageType", "error");
        request.setAttribute("errors", messages);
     }
     else
     {
            // Success redirects to the jobs table with jobName, execId and action=jobCreated plus
            // target and type. It also drops the cached cancelURL and returns null because the
            // redirect replaces the forward.
            String execId = bean.getExecId();
            Hashtable parameters = new Hashtable();
            parameters.put("jobName", bean.getJobName());
            parameters.put("execId", execId);
            parameters.put("action", "jobCreated");
            String path = ServletUtil.getServletContextPath(request, "jobs/jobsTable");
            String url = URLUtil.getURL(path, parameters, null);
            url = ParamUtil.appendParams(url, "target,type", request);
            setPageForward(pgInfo, new PageForward(url, true));
            removeCachedObject(pgInfo, "cancelURL");
            forward = null;
     }

     return forward;
   }

  /**
   * The help topic is the general export wizard topic, or the 10i file-export topic when the
   * target version check passes.
   */
  protected void setHelpTopic(PageInfo pgInfo)
  {
    HttpServletRequest request = pgInfo.getServletRequest();
    String topic = "oemdba_consens_export_wizard";
    if (getExportBean(pgInfo).isDB10orHigher())
        topic = "oemdba_consens_export_to_files_10i";
    Help.setHelpTopic(request, topic);
  }

  /**
   * Publishes the export bean and all six table beans to the page. Each getter also re-links its
   * table bean to the current ExportBean. The schedule bean, when cached, is set to format dates
   * in the client's locale.
   */
  protected void setRequestAttributes(PageInfo pgInfo)
  {
    super.setRequestAttributes(pgInfo);
    HttpServletRequest request = pgInfo.getServletRequest();

    request.setAttribute("exportBean", getExportBean(pgInfo));
    request.setAttribute("exportSelUsersTableBean", getSelUsersTableBean(pgInfo));
    request.setAttribute("exportAvailUsersTableBean", getAvailUsersTableBean(pgInfo));
    request.setAttribute("exportSelTablespacesTableBean", getSelTablespacesTableBean(pgInfo));
    request.setAttribute("exportAvailTablespacesTableBean", getAvailTablespacesTableBean(pgInfo));
    request.setAttribute("exportSelTablesTableBean", getSelTablesTableBean(pgInfo));
    request.setAttribute("exportAvailTablesTableBean", getAvailTablesTableBean(pgInfo));

    ScheduleBean schedBean = (ScheduleBean) getScheduleBean (pgInfo);
    if (null != schedBean)
    {
      schedBean.setUseLocaleDateFormat( true );
      schedBean.setLocale(NLSUtil.getClientLocale(request));
    }
    request.setAttribute("scheduleBean", schedBean);
    request.setAttribute("DBObjectBundle",
    new BundleDataObject(
        NLSUtil.getBundle(((dbObjectMsgClass != null) ? dbObjectMsgClass : (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg"))).getName(),
        request)));
    request.setAttribute("exportBundle",
    new BundleDataObject(
        NLSUtil.getBundle(((exportMsgClass != null) ? exportMsgClass : (exportMsgClass = loadClass("oracle.sysman.db.rsc.impexp.ExportMsg"))).getName(),
        request)));
    request.setAttribute("credsBean", getExportBean(pgInfo).getDBHostCredsBean(pgInfo));
    
    HashMap params = new HashMap();
    params.put("target", request.getParameter("target"));
    params.put("type", request.getParameter("type"));
    // Base URL of this export servlet for the target, used by the page's user-search LOV.
    request.setAttribute("userSearchFilterDest", URLUtil.getURL(request.getContextPath()+"/console/database/data/export", params));
  }

  /**
   * Clears the cached export bean, the four user and table beans and the schedule bean. The next
   * getExportBean call then builds a new bean with fresh nav state.
   */
  protected void resetBean(PageInfo pgInfo)
  {
    super.resetBean(pgInfo);
    HttpServletRequest request = pgInfo.getServletRequest();
    ExportBean bean = getExportBean(pgInfo);
    setCachedObject(pgInfo, "exportBean", null);
    setCachedObject(pgInfo, "exportSelUsersTableBean", null);
    setCachedObject(pgInfo, "exportAvailUsersTableBean", null);
    setCachedObject(pgInfo, "exportSelTablesTableBean", null);
    setCachedObject(pgInfo, "exportAvailTablesTableBean", null);
    setCachedObject(pgInfo, getScheduleBeanName(), null);
    if (m_logger.isDebugEnabled())
                        m_logger.debug("### ExportController resetBean()");
  }

  /**
   * The base controller reaches the wizard state through this method.
   */
  protected Object getBean(PageInfo pgInfo)
  {
    return (Object) getExportBean(pgInfo);
  }

  /**
   * Lazily builds the session's ExportBean. The bean is cached before the schedule bean lookup, so
   * any later getExportBean call in the request returns this instance.
   */
  protected ExportBean getExportBean(PageInfo pgInfo)
  {
    HttpServletRequest request = pgInfo.getServletRequest();
    String cacheName = "exportBean";
    ExportBean bean = (ExportBean) getCachedObject(pgInfo, cacheName);

    if (bean == null)
    {
      bean = new ExportBean();
      bean.setLocale(NLSUtil.getClientLocale(request));
      initializeBean(bean, pgInfo);

      // With no role chosen at login, newer databases default to "normal" and older ones to
      // "sysdba". The "export" event rejects sysdba on newer databases.
      if (DBLoginUtil.getRole(pgInfo) == null) 
      {
          if (bean.isDB10orHigher())     
            bean.setTargetRole("normal");
          else
            bean.setTargetRole("sysdba");
      }

      // getPageVector is called only for its side effects here: the display flags and the nav
      // maximum on the bean. The nav position then starts at 1.
      bean.init(bean.getTargetConnection(),(EMConnection) bean.getRepositoryConnection(), bean.getTargetName(), bean.getTargetType() );
      getPageVector(bean);
      bean.setNavValue(INITIAL_NAV_VALUE);
      setCachedObject(pgInfo, cacheName, bean);

      // create export-specific SchBean
      ScheduleBean scheduleBean = (ScheduleBean)getScheduleBean(pgInfo);
      // An already cached schedule bean is reused; otherwise the export bean's job schedule bean
      // is cached under this controller's key.
      if(scheduleBean == null)
      {
          scheduleBean = bean.getJobScheduleBean();
          setCachedObject(pgInfo, getScheduleBeanName(), scheduleBean);
      }
    }
    return bean;
  }

  /**
   * Cache key for this wizard's schedule bean, used by getExportBean and resetBean.
   */
  protected String getScheduleBeanName()
  {
      return "EXPORTscheduleBean";
  }

  /**
   * Table bean getters follow one pattern. The bean is created on first use with the target
   * connection and the /console/database/data destination prefix. Every call then links it to the
   * current ExportBean and caches it again, so after a reset the new ExportBean still gets the
   * cached table bean.
   */
  private ExportSelUsersTableBean getSelUsersTableBean(PageInfo pgInfo)
  {
    HttpServletRequest request = pgInfo.getServletRequest();
    String cacheName = "exportSelUsersTableBean";
    ExportSelUsersTableBean bean = (ExportSelUsersTableBean) getCachedObject(pgInfo, cacheName);
    if (bean == null)
    {
      bean = new ExportSelUsersTableBean();
      bean.setEMConnection(getEMConnection(pgInfo));
      bean.setDestination(resolveURLPrefix(pgInfo, "/database/data"));
    }
    ExportBean b = getExportBean(pgInfo);
    bean.setParentBean(b);
    b.setUserTableBean(bean);
    setCachedObject(pgInfo, cacheName, bean);
    return bean;
  }

  /**
   * Same pattern, registered through setAvailUserTableBean.
   */
  private ExportAvailUsersTableBean getAvailUsersTableBean(PageInfo pgInfo)
  {
    HttpServletRequest request = pgInfo.getServletRequest();
    String cacheName = "exportAvailUsersTableBean";
    ExportAvailUsersTableBean bean = (ExportAvailUsersTableBean) getCachedObject(pgInfo, cacheName);
    if (bean == null)
    {
      bean = new ExportAvailUsersTableBean();
      bean.setEMConnection(getEMConnection(pgInfo));
      bean.setDestination(resolveURLPrefix(pgInfo, "/database/data"));
    }
    ExportBean b = getExportBean(pgInfo);
    bean.setParentBean(b);
    b.setAvailUserTableBean(bean);
    setCachedObject(pgInfo, cacheName, bean);
    return bean;
  }

  /**
   * Same pattern for the selected-tablespaces bean.
   */
  private SelTablespacesTableBean getSelTablespacesTableBean(PageInfo pgInfo)
  {
    HttpServletRequest request = pgInfo.getServletRequest();
    String cacheName = "exportSelTablespacesTableBean";
    SelTablespacesTableBean bean = (SelTablespacesTableBean) getCachedObject(pgInfo, cacheName);
    if (bean == null)
    {
      bean = new SelTablespacesTableBean();
      bean.setEMConnection(getEMConnection(pgInfo));
      bean.setDestination(resolveURLPrefix(pgInfo, "/database/data"));
    }
    ExportBean b = getExportBean(pgInfo);
    bean.setParentBean(b);
    b.setTablespaceTableBean(bean);
    setCachedObject(pgInfo, cacheName, bean);
    return bean;
  }

  /**
   * Same pattern for the available-tablespaces bean.
   */
  private ExportAvailTablespacesTableBean getAvailTablespacesTableBean(PageInfo pgInfo)
  {
    HttpServletRequest request = pgInfo.getServletRequest();
    String cacheName = "exportAvailTablespacesTableBean";
    ExportAvailTablespacesTableBean bean = (ExportAvailTablespacesTableBean) getCachedObject(pgInfo, cacheName);
    if (bean == null)
    {
      bean = new ExportAvailTablespacesTableBean();
      bean.setEMConnection(getEMConnection(pgInfo));
      bean.setDestination(resolveURLPrefix(pgInfo, "/database/data"));
    }
    ExportBean b = getExportBean(pgInfo);
    bean.setParentBean(b);
    b.setAvailTablespaceTableBean(bean);
    setCachedObject(pgInfo, cacheName, bean);
    return bean;
  }

  /**
   * Same pattern for the selected-tables bean.
   */
  private ExportSelTablesTableBean getSelTablesTableBean(PageInfo pgInfo)
  {
    HttpServletRequest request = pgInfo.getServletRequest();
    String cacheName = "exportSelTablesTableBean";
    ExportSelTablesTableBean bean = (ExportSelTablesTableBean) getCachedObject(pgInfo, cacheName);
    if (bean == null)
    {
      bean = new ExportSelTablesTableBean();
      bean.setEMConnection(getEMConnection(pgInfo));
      bean.setDestination(resolveURLPrefix(pgInfo, "/database/data"));
    }
    ExportBean b = getExportBean(pgInfo);
    bean.setParentBean(b);
    b.setTableTableBean(bean);
    setCachedObject(pgInfo, cacheName, bean);
    return bean;
  }

  /**
   * Same pattern for the available-tables bean, which also serves the filter-table popup and the
   * LOV events.
   */
  private ExportAvailTablesTableBean getAvailTablesTableBean(PageInfo pgInfo)
  {
    HttpServletRequest request = pgInfo.getServletRequest();
    String cacheName = "exportAvailTablesTableBean";
    ExportAvailTablesTableBean bean = (ExportAvailTablesTableBean) getCachedObject(pgInfo, cacheName);
    if (bean == null)
    {
      bean = new ExportAvailTablesTableBean();
      bean.setEMConnection(getEMConnection(pgInfo));
      bean.setDestination(resolveURLPrefix(pgInfo, "/database/data"));
    }
    ExportBean b = getExportBean(pgInfo);
    bean.setParentBean(b);
    b.setAvailTableTableBean(bean);
    setCachedObject(pgInfo, cacheName, bean);
    return bean;
  }

  /**
   * Breadcrumbs: the target's links from the shared factory, followed by one Export entry.
   */
  public Link[] getNavigatorPath(PageInfo pgInfo)
  {
     Vector v = new Vector();
     DBJobObjectLinkFactory.addTargetLinks(pgInfo, v);
     addExportLink(pgInfo, v);

     Link[] links = new Link[v.size()];
     v.copyInto(links);
     return links;
  }
  private void addExportLink(PageInfo pgInfo, Vector v)
  {
  	// An empty destination leaves the Export crumb without a link, and its text is the localized
  	// export type title.
  	Link expt = new Link();
    expt.setName("Export");
    expt.setDestination("");
    HttpServletRequest request = pgInfo.getServletRequest();

    ResourceBundle tmpBundle = ResourceBundle.getBundle(((exportMsgClass != null) ? exportMsgClass : (exportMsgClass =  loadClass ("oracle.sysman.db.rsc.impexp.ExportMsg"))).getName(), NLSUtil.getClientLocale(request));
    expt.setText(tmpBundle.getString("TITLE_EXPORT_TYPE"));
    v.addElement(expt);
  }

  /**
   * Default save path: copies request data into the beans and also validates the posted page.
   */
  protected Hashtable onSubmitForm(PageInfo pgInfo)
  {
     return onSubmitForm(pgInfo, true);
  }
  /**
   * Picks the sub-bean to fill from the posted pageName, then fills the export bean itself. Setter
   * errors are returned at once without validation. Otherwise, when isWizardFrward is true and the
   * bean implements Validation, the page is validated. Returns null only when no export bean
   * exists.
   */
  private Hashtable onSubmitForm(PageInfo pgInfo, boolean isWizardFrward)
  {
    Hashtable errors = new Hashtable();
    try
    {

      // save the form data in the bean
      ExportBean bean = getExportBean(pgInfo);
      if (bean == null) return null;
      HttpServletRequest request = pgInfo.getServletRequest();

      Vector excludeList = new Vector();
      String pageName = request.getParameter("pageName");
      if (pageName == null) pageName = "";

      // On the type page the host credentials bean is filled first, and its user name and password
      // are copied onto the export bean.
      if (pageName.equals("/database/data/exportType"))
      {
        DBHostCredsBean dbcBean = bean.getDBHostCredsBean(pgInfo);
        if (dbcBean != null)
        {
           errors = new Hashtable();
           BeanUtils.setPropertiesFromRequest(dbcBean, request, errors);

           bean.setHostUserName(dbcBean.getUserName());
           bean.setHostPassword(dbcBean.getPassword());
        }
      }
      else if (pageName.equals("/database/data/exportAvailableUsers"))
      {
        // now get props for available users bean
        BeanUtils.setPropertiesFromRequest(getAvailUsersTableBean(pgInfo), request, errors);
      }
      else if (pageName.equals("/database/data/exportAvailableTablespaces"))
      {
        // now get props for available tablespaces bean
        BeanUtils.setPropertiesFromRequest(getAvailTablespacesTableBean(pgInfo), request, errors);
      }
      else if ( pageName.equals("/database/data/exportAvailableTables") ||
                pageName.equals("/database/data/exportAvailableTable") )
      {
        // now get props for available tables bean
        BeanUtils.setPropertiesFromRequest(getAvailTablesTableBean(pgInfo), request, errors);
      }
      else if (   pageName.equals(this.getAdvancedPage(bean)) )
      {
        // The names collected here go with the final setPropertiesFromRequest call on the export
        // bean. The list depends on the options page for the version and on whether the advanced
        // section is showing.
        if (pageName.equals("/database/data/exportAdvanced"))
        {
          excludeList.add("direct");
                excludeList.add("SMPIgnore");
                excludeList.add("generateLogFile");
                if (bean.isShowAdvancedOptions())
            {
              excludeList.add("grants");
              excludeList.add("indexes");
              excludeList.add("rows");
              excludeList.add("constraints");
              excludeList.add("readConsistent");
              excludeList.add("compress");
              excludeList.add("record");
              excludeList.add("buffer");
            }
        }
        else if (pageName.equals("/database/data/exportAdvanced10i"))
        {
          excludeList.add("keepMaster");
          excludeList.add("generateLogFile");
          if (bean.isShowAdvancedOptions())
          {
            excludeList.add("associatedObjects");
            excludeList.add("readConsistent");
            excludeList.add("filterTableRowData");
            // With advanced options showing on the 10i page, the associated-objects and
            // filter-data table UIs read their own fields from the request.
            BeanUtils.setPropertiesFromRequest(bean.getAssociatedObjectsTableUI(), request, errors);
            BeanUtils.setPropertiesFromRequest(bean.getFilterDataTableUI(), request, errors);
          }
        }


      }
      else if (pageName.equals("/database/data/exportReorderFiles"))
      {
           // The order of the shuttle's leading list becomes the dump file name order.
           bean.setDumpFileNamesArray(
                      this.getShuttleItems(request, "reorderFiles:leading"));
      }
      else if ( pageName.equals("/database/data/exportSchedule") )
      {
         // The schedule page fills the job schedule bean rather than the export bean.
         BeanUtils.setPropertiesFromRequest(bean.getJobScheduleBean(),     request, errors);
      }


      // set props of the export bean from currently displayed page
      BeanUtils.setPropertiesFromRequest(bean, request, errors, excludeList);

      // if a basic form error, then return, otherwise continue with wizard page error check
      if ((errors != null) && (!errors.isEmpty()))
      {
          // Setter errors come back without a title or main text; callers still show them as
          // errors.
          return errors;
      }
      else if ((bean instanceof Validation) && isWizardFrward)
      {
        // validate the submitted page
            validatePage(pgInfo, pageName, errors);

        if ((errors != null) && (!errors.isEmpty()))
          {               
              // Localized title and main text are added only when validation found problems.
              ResourceBundle msgBundle = ResourceBundle.getBundle(((exportMsgClass != null) ? exportMsgClass : (exportMsgClass = loadClass ("oracle.sysman.db.rsc.impexp.ExportMsg"))).getName(), NLSUtil.getClientLocale(request)); 
              errors.put("titleText", msgBundle.getString("ERROR_VALIDATION_TITLE"));
              errors.put("mainText", msgBundle.getString("ERROR_VALIDATION_TEXT"));
          }    

      }
    }
    catch (Exception ee)
    {
      // Exceptions are only logged at debug level. The caller gets whatever errors were collected
      // before the failure.
      m_logger.debug("Exception: " + ee);
    }
    return errors;
  }

  //Validate the current page
  private void validatePage(PageInfo pgInfo, String pageName, Hashtable errList)
  {
      // The repository connection is set before any validator runs. Pages without a case here,
      // such as the review and available pages, add no errors.
      ExportBean bean = getExportBean(pgInfo);
      if (bean == null) return;
      
      bean.setRepositoryConnection(getRepositoryConnection(pgInfo));
      
      if (pageName.equals("/database/data/exportType"))
      {
        bean.validateTypePage(errList);
        
        // if there are no errors, then save the host creds
        DBHostCredsBean dbcBean = bean.getDBHostCredsBean(pgInfo);
        // Both callers pass an empty table, so the isEmpty check reflects only the type page
        // checks. Credentials are saved only when those checks pass.
        if ((null != dbcBean) && errList.isEmpty())
           dbcBean.saveCreds(pgInfo);
      }
      else if (pageName.equals("/database/data/exportSelectUsers"))
      {
        bean.validateSelectUsersPage(errList);
      }
      else if (pageName.equals("/database/data/exportSelectTablespaces"))
      {
        bean.validateSelectTablespacesPage(errList);
      }
      else if ( pageName.equals("/database/data/exportSelectTables") )
      {
        bean.validateSelectTablesPage(errList);
      }
      else if (   pageName.equals(this.getAdvancedPage(bean)) )
      {
        bean.validateOptionsPage(errList);
      }
      else if (pageName.equals("/database/data/exportFiles"))
      {
        bean.validateFilesPage(errList);
      }
      else if ( pageName.equals("/database/data/exportFilterEdit") )
      {
        bean.validateFilterEditPage(errList);
      }
      else if ( pageName.equals("/database/data/exportSchedule") )
      {
        bean.validateSchedulePage(errList);
      }
  }

  private  String[] getShuttleItems(HttpServletRequest request, String widgetName)
  {
    // Splits the widget's ":items" parameter on semicolons. For example, "a.dmp;b.dmp" gives two
    // entries. StringTokenizer skips empty tokens, so ";;a.dmp" gives one. A missing parameter
    // gives an empty array.
    String sItems = request.getParameter(widgetName + ":items");
    StringTokenizer sTok;
    String stokens[] = null;
    if (null != sItems)
    {
      sTok     = new StringTokenizer(sItems, ";");
      int size = sTok.countTokens();
      stokens = new String[size];
      for(int i = 0; i < size; i++)
      {
        if(sTok.hasMoreTokens())
        {
          stokens[i] = sTok.nextToken();
        }
      }
    }
    else
      stokens = new String[0];

    return stokens;
  }

  /**
   * Saves the form, then records the current checkbox state of each available table without adding
   * rows (addToSelected false), so selections survive the re-sort. After that, onSort sorts. The
   * posted page is returned.
   */
  protected String handleSort(PageInfo pgInfo) throws ServletException, IOException
  {
    // save the data in the bean
    Hashtable errors = onSubmitForm(pgInfo);

    HttpServletRequest request = pgInfo.getServletRequest();

    String pageName = request.getParameter("pageName");

    // handle filtertablebean specially since a different destination needs to be set.
    if (pageName.equals("/database/data/exportAvailableTable"))
    {
      // The filter-table popup needs its selection script set again on every redisplay.
      request.setAttribute("selectFilterTableDestination", "javascript:filterTableSelect(window.opener.document.exportForm.filterTable)");
    }

    ExportAvailUsersTableBean availUsers = getAvailUsersTableBean(pgInfo);
    ExportAvailTablespacesTableBean availTablspaces = getAvailTablespacesTableBean(pgInfo);
    ExportAvailTablesTableBean availTables = getAvailTablesTableBean(pgInfo);

    if(availUsers != null)
      onSelectUsers(pgInfo, false);

    if(availTablspaces != null)
      onSelectTablespaces(pgInfo, false);

    if (availTables != null)
      onSelectTables(pgInfo, false);

  // do the actual sorting here.

    onSort(pgInfo);

    return pageName;
  }

  /**
   * The "source" parameter names the data source, "value" is the column index and "state" is the
   * sort state shown. For example, state=ascending sets order to true and calls sort(col, false);
   * any other or missing state calls sort(col, true).
   */
  protected void onSort(PageInfo pgInfo) throws ServletException, IOException
  {
    HttpServletRequest request = pgInfo.getServletRequest();
    try                                                                                              
    {
      String sSource = request.getParameter("source");
      if(sSource != null && !sSource.equals(""))
      {
          Object obj = getSourceObject(pgInfo, sSource);
          TwoDDataSource ds;
          if(obj != null)
          {
            if(obj instanceof TwoDDataSource)
            {
              ds = (TwoDDataSource) obj;
              String sCol = request.getParameter("value");
              if(sCol != null && !sCol.equals(""))
              {
                  int col    = Integer.parseInt(sCol);
                  String state = request.getParameter("state");
                  boolean order = state == null || !state.equals("ascending")? false:true;
                  ds.sort(col, !order);
                  if(ds instanceof TableUIDataSource)
                  {
                      TableUIDataSource uids = (TableUIDataSource) ds;
                      // After a sort, paging returns to the first row unless the source reports
                      // -1.
                      if(uids.getIndexOfFirstVisibleRow() != -1)
                      uids.setIndexOfFirstVisibleRow(0);
                  }
              }
            }
          }
      }
    }
    catch(Exception e)
    {
      e.printStackTrace();
      // Any failure, including a non-numeric column, is rethrown as a ServletException.
      throw new ServletException(e.toString());
    }
  }

  /**
   * Sets paging on the named source when it resolves to a TableUIDataSource; otherwise does
   * nothing.
   */
  private void setIndexOfFirstVisibleRow(int newIndex, PageInfo pgInfo, String sourceName) throws ServletException, IOException
  {
      TableUIDataSource ds = getUIDataSource(pgInfo, sourceName);
    if(null != ds)
    {
        ds.setIndexOfFirstVisibleRow(newIndex);
    }
  }

  /**
   * Returns 0 when the named source is blank or is not a TableUIDataSource.
   */
  private int getIndexOfFirstVisibleRow(PageInfo pgInfo, String sourceName) throws ServletException, IOException
  {
    int firstRow = 0;
    TableUIDataSource ds = getUIDataSource(pgInfo, sourceName);
    if(null != ds)
    {
        firstRow = ds.getIndexOfFirstVisibleRow();
    }

    return firstRow;
  }

  /**
   * Same as above, using the source named by the request's "source" parameter.
   */
  private int getIndexOfFirstVisibleRow(PageInfo pgInfo) throws ServletException, IOException
  {
    int firstRow = 0;

    TableUIDataSource ds = getUIDataSource(pgInfo);
    if(null != ds)
    {
        firstRow = ds.getIndexOfFirstVisibleRow();
    }

    return firstRow;
  }

  private TableUIDataSource getUIDataSource(PageInfo pgInfo) throws ServletException, IOException
  {
    HttpServletRequest request = pgInfo.getServletRequest();
    TableUIDataSource ds = null;
    String sourceName = null;
    sourceName = request.getParameter("source");

    // The source name comes from the request's "source" parameter.
    return getUIDataSource(pgInfo, sourceName);
  }

  private TableUIDataSource getUIDataSource(PageInfo pgInfo, String sourceName) throws ServletException, IOException
  {
    TableUIDataSource ds = null;
    try
    {
      // A blank name, an unknown source or a source that is not a TableUIDataSource all yield
      // null. Lookup failures become a ServletException.
      if(sourceName != null && !sourceName.equals(""))
      {
        Object obj = getSourceObject(pgInfo, sourceName);
        if(null != obj)
        {
          if(obj instanceof TableUIDataSource)
              ds    = (TableUIDataSource)obj;
        }
      }
    }
    catch(Exception e)
    {
      e.printStackTrace();
      throw new ServletException(e.toString());
    }

    return ds;
  }

   private String handleSearch(PageInfo pgInfo) throws ServletException, IOException
  {
    //save the data in the bean
    Hashtable errors = null;

    // Form errors are shown and the search is skipped; otherwise onSearch runs and picks the page.
    errors = this.onSubmitForm(pgInfo);

        HttpServletRequest request = pgInfo.getServletRequest();

        String pageName = request.getParameter("pageName");

    if ((errors != null) && (!errors.isEmpty()))
    {
      request.setAttribute("messageType", "error");
      request.setAttribute("errors", errors);
    }
    else
    {
          pageName = onSearch(pgInfo);
      }

      return pageName;
   }

   private String onSearch(PageInfo pgInfo) throws ServletException, IOException
   {
    HttpServletRequest request = pgInfo.getServletRequest();

        String pageName = request.getParameter("pageName");
        String userSearchFilter ="";
   // Each available page clears its checkbox selection, runs the query with its filter, and
   // reports either the SQL error text or a "not found" message when nothing matched.
   if (pageName.equals("/database/data/exportAvailableUsers"))
   {
     ExportAvailUsersTableBean availUsers = getAvailUsersTableBean(pgInfo);
     if (availUsers != null)
     {
         availUsers.clearSelectedRows();
         userSearchFilter = availUsers.getSearchFilter();
     }

     Vector searchFilters = new Vector();               
     searchFilters.addElement(userSearchFilter);
     // do search and get new list, unless there is an error.
      String searchError = this.filterAvailUsers(pgInfo, searchFilters);
      if (searchError != null)
      {
           Hashtable errorData = new Hashtable();
           errorData.put("titleText", ResourceBundle.getBundle (
                                              ((dbObjectMsgClass != null) ?
                                                dbObjectMsgClass :
                                                 (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg"))).getName(), NLSUtil.getClientLocale(request)).getString("SQL_ERROR"));
                    errorData.put("mainText", searchError);
                    request.setAttribute("messageType", "error");
                request.setAttribute("errors", errorData);
      }
      else if (availUsers.getAvailObjects().size() == 0)
      {
           Hashtable errorData = new Hashtable();
           ResourceBundle msgBundle =
            ResourceBundle.getBundle(
              ((dbObjectMsgClass != null) ? dbObjectMsgClass :
                 (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg"))).getName(),
                 NLSUtil.getClientLocale(request));
           errorData.put ("titleText",msgBundle.getString("NOT_FOUND"));
           errorData.put ("mainText", msgBundle.getString("NO_OBJ_FOUND"));
           request.setAttribute("messageType", "error");
           request.setAttribute("errors", errorData);
      }
   }
   else if (pageName.equals("/database/data/exportAvailableTablespaces"))
   {
     ExportAvailTablespacesTableBean availTablespaces = getAvailTablespacesTableBean(pgInfo);
     if (availTablespaces != null)
     {
          availTablespaces.clearSelectedRows();
          userSearchFilter = availTablespaces.getSearchFilter();
     }

     Vector searchFilters = new Vector();               
     searchFilters.addElement(userSearchFilter);
    // do search and get new list, unless there is an error.
      String searchError = this.filterAvailTablespaces(pgInfo, searchFilters);
      if (searchError != null)
      {
           Hashtable errorData = new Hashtable();
           errorData.put("titleText", ResourceBundle.getBundle (
                                              ((dbObjectMsgClass != null) ?
                                                dbObjectMsgClass :
                                                 (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg"))).getName(), NLSUtil.getClientLocale(request)).getString("SQL_ERROR"));
                    errorData.put("mainText", searchError);
                    request.setAttribute("messageType", "error");
                request.setAttribute("errors", errorData);
      }
      else if (availTablespaces.getAvailObjects().size() == 0)
      {
           Hashtable errorData = new Hashtable();
           ResourceBundle msgBundle =
            ResourceBundle.getBundle(
              ((dbObjectMsgClass != null) ? dbObjectMsgClass :
                 (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg"))).getName(),
                 NLSUtil.getClientLocale(request));
           errorData.put ("titleText",msgBundle.getString("NOT_FOUND"));
           errorData.put ("mainText", msgBundle.getString("NO_OBJ_FOUND"));
           request.setAttribute("messageType", "error");
           request.setAttribute("errors", errorData);
      }      
   }
   else if ( pageName.equals("/database/data/exportAvailableTables") )
   {
           ExportAvailTablesTableBean availTables = getAvailTablesTableBean(pgInfo);
     if (availTables != null)
     {
        availTables.clearSelectedRows();
        // The table page reads its user filter from the bean, not from the request.
        userSearchFilter = availTables.getUserSearchFilter();
     }

     ExportBean bean = getExportBean(pgInfo);
        if ( bean.isDB10orHigher() )
        {
           // On newer databases a blank user filter is rejected before any query, and the
           // userSearchFilter key ties the message to that field.
           if ( (userSearchFilter == null) || (userSearchFilter.trim().equals("")) )
           {
                Hashtable errData = new Hashtable();
                ResourceBundle msgBundle =
                ResourceBundle.getBundle(
                  ((exportMsgClass != null) ? exportMsgClass : (exportMsgClass =  loadClass ("oracle.sysman.db.rsc.impexp.ExportMsg"))).getName(),
                  NLSUtil.getClientLocale(request));
               errData.put ("titleText",msgBundle.getString("ERROR_VALIDATION_TITLE"));
              errData.put ("mainText", msgBundle.getString("ERROR_VALIDATION_TEXT"));
               errData.put ("userSearchFilter", msgBundle.getString("SPECIFY_USER_ERROR"));
                 request.setAttribute("messageType", "error");
                 request.setAttribute("errors", errData);
                         return pageName;
           }        
        }
      
        // The table-name filter comes straight from the request.
        String tableSearchFilter = request.getParameter("tableSearchFilter");

        Vector searchFilters = new Vector();                         
        searchFilters.addElement(userSearchFilter);                  
        searchFilters.addElement(tableSearchFilter);
        // do search and get new list, unless there is an error.
        String searchError = this.filterAvailTables(pgInfo, searchFilters);
        if (searchError != null)
        {
           Hashtable errorData = new Hashtable();
           errorData.put("titleText", ResourceBundle.getBundle (
                                                 ((dbObjectMsgClass != null) ?                                                                              
                                                   dbObjectMsgClass :                                                    
                                                     (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg"))).getName(), NLSUtil.getClientLocale(request)).getString("SQL_ERROR"));
                    errorData.put("mainText", searchError);
                    request.setAttribute("messageType", "error");
                request.setAttribute("errors", errorData);
        }
        else if (availTables.getAvailObjects().size() == 0)
        {
           Hashtable errorData = new Hashtable();
           ResourceBundle msgBundle =
            ResourceBundle.getBundle(
              ((dbObjectMsgClass != null) ? dbObjectMsgClass :
                 (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg"))).getName(),
                 NLSUtil.getClientLocale(request));
           errorData.put ("titleText",msgBundle.getString("NOT_FOUND"));
           errorData.put ("mainText", msgBundle.getString("NO_OBJ_FOUND"));
           request.setAttribute("messageType", "error");
           request.setAttribute("errors", errorData);
        }
   }
   else if (pageName.equals("/database/data/exportAvailableTable"))
   {
        ExportAvailTablesTableBean availTables = getAvailTablesTableBean(pgInfo);
    ExportBean bean = getExportBean(pgInfo);
    // The filter-table popup takes both filters from the request. A missing filter becomes "" so
    // the vector always has a user filter and then a table filter.
    String userSearchFilter2 = request.getParameter("userSearchFilter");
    String tableSearchFilter2 = request.getParameter("tableSearchFilter");

        Vector searchFilters = new Vector();                 
    if (userSearchFilter2 != null)
       searchFilters.addElement(userSearchFilter2);
    else
       searchFilters.addElement("");
 
    if (tableSearchFilter2 != null)
       searchFilters.addElement(tableSearchFilter2);
    else
       searchFilters.addElement("");

    // do search for the filter-edit table and get new list
    availTables.filterAvailObjects(searchFilters, new Vector(), getEMConnection(pgInfo), true);
    // handle filtertablebean specially since a different destination needs to be set.
    request.setAttribute("selectFilterTableDestination", "javascript:filterTableSelect(window.opener.document.exportForm.filterTable)");
   }
   return pageName;
   }

  /**
   * Runs the available-users query with the export bean's selected users passed alongside the
   * filters. Returns the error text from the table bean, or null when the bean or table bean is
   * absent.
   */
  private String filterAvailUsers(PageInfo pgInfo, Vector searchFilters) throws ServletException, IOException
  {
    ExportBean bean = getExportBean(pgInfo);
    ExportAvailUsersTableBean availUsers = getAvailUsersTableBean(pgInfo);
    if (bean == null) return null;
    if (availUsers == null) return null;;

    return availUsers.filterAvailObjects(searchFilters, bean.getSelectedUsers(), getEMConnection(pgInfo));
  }


  /**
   * Same as filterAvailUsers, with the export bean's selected tablespaces.
   */
  private String filterAvailTablespaces(PageInfo pgInfo, Vector searchFilters) throws ServletException, IOException
  {
    ExportBean bean = getExportBean(pgInfo);
    ExportAvailTablespacesTableBean availTablespaces = getAvailTablespacesTableBean(pgInfo);
    if (bean == null) return null;
    if (availTablespaces == null) return null;;

    return availTablespaces.filterAvailObjects(searchFilters,
                                                bean.getSelectedTablespaces(), 
                                                 getEMConnection(pgInfo));
  }

  /**
   * Same as filterAvailUsers, with the export bean's selected tables.
   */
  private String filterAvailTables(PageInfo pgInfo, Vector searchFilters) throws ServletException, IOException
  {
    ExportBean bean = getExportBean(pgInfo);
    ExportAvailTablesTableBean availTables = getAvailTablesTableBean(pgInfo);
    if (bean == null) return null;
    if (availTables == null) return null;;

    return availTables.filterAvailObjects(searchFilters, 
                                            bean.getSelectedTables(),
                                             getEMConnection(pgInfo)); 
  }


  /**
   * Removes the one selected row, given by its posted index, from the select page's table. With no
   * selection, the page is shown unchanged. The posted page is always returned.
   */
  private String handleRemoveItems(PageInfo pgInfo)                
  throws ServletException, IOException                             
  {                                                                
     HttpServletRequest request = pgInfo.getServletRequest();       
     String pageName = request.getParameter("pageName");            

     if ( pageName.equals("/database/data/exportSelectUsers") )    
     {                                                             
     String selected = request.getParameter("userTable:selected");

     if (null == selected) return pageName;
        int rowNumber = Integer.parseInt(selected);
        ExportSelUsersTableBean selUsersBean = getSelUsersTableBean(pgInfo);
        selUsersBean.removeRow(rowNumber);                               
     }                                                             
     else if ( pageName.equals("/database/data/exportSelectTablespaces") ) 
     {                                                             
     String selected = request.getParameter("tablespaceTable:selected");     
     if (null == selected) return pageName;           
        int rowNumber = Integer.parseInt(selected);
        SelTablespacesTableBean selTablespacesBean = getSelTablespacesTableBean(pgInfo);
        selTablespacesBean.removeRow(rowNumber);                               
     }                                                             
     else if ( pageName.equals("/database/data/exportSelectTables") ) 
     {                                                             
     String selected = request.getParameter("tableTable:selected");     
     if (null == selected) return pageName;           
        int rowNumber = Integer.parseInt(selected);
        ExportSelTablesTableBean selTablesBean = getSelTablesTableBean(pgInfo);
        selTablesBean.removeRow(rowNumber);                               
     }                                                             
        return pageName; 
}





    // This method converts the values from the selection tags like
    // availUserTable:selected=102&availUserTable:selected=103
    // into a vector of strings. The string for a selected row is its absolute row index
    // (index on the page plus firstRowIndex); rows shown on the page but not selected are removed.
    private void setSelectedRows(HttpServletRequest request, String tablename, int firstRowIndex, Vector vSelected)
    {
        Vector vrows = new Vector();
        int total, i;
        // The ":length" parameter is the number of rows on screen; it is 0 when absent.
        String totalRows = request.getParameter (tablename + ":length");
        total = 0;
        if (null != totalRows)
        {
           total = Integer.parseInt(totalRows);
        }
        // Every row on screen starts as unselected, keyed by its absolute index. For example,
        // firstRowIndex 100 and length 3 give "100", "101" and "102".
        for(i = 0; i < total; i++)
        {
           vrows.addElement(Integer.toString(i+firstRowIndex));
        }

        String totalIndexStr;
        Enumeration paramEnum = request.getParameterNames();
        while(paramEnum.hasMoreElements())
        {
            String param = (String)paramEnum.nextElement();
            StringTokenizer st = new StringTokenizer(param, ":");
            // Only parameters named "<tablename>:selected" count. Each posted value is offset by
            // firstRowIndex, so a posted 1 with firstRowIndex 100 becomes "101". That index is
            // removed from the unselected list and added once to vSelected.
            if (!tablename.equals (st.nextToken()))
            {
                   continue;
            }
            if (!"selected".equals (st.nextToken()))
            {
                  continue;
            }
            String[] values = request.getParameterValues(param);
            for (int j = 0; j < values.length; j++)
            {
            totalIndexStr = Integer.toString( Integer.parseInt(values[j])+firstRowIndex );
            vrows.remove(totalIndexStr);
              if (!vSelected.contains(totalIndexStr))
            vSelected.addElement(totalIndexStr);
            }
        }

        // Rows shown but not ticked, such as "100" and "102" in the example, are removed from
        // vSelected. Rows on other pages keep their earlier state.
        for (Enumeration unselected = vrows.elements(); unselected.hasMoreElements();)
        {
           totalIndexStr = (String) unselected.nextElement();
           vSelected.remove(totalIndexStr);
        }

    }



    /**
     * Form errors keep the user on the available page. Otherwise the ticked rows move to the
     * matching select page, whose path becomes the forward.
     */
    private String handleSelectItems(PageInfo pgInfo) throws ServletException, IOException
    {
      Hashtable errors = onSubmitForm(pgInfo);                         

      HttpServletRequest request = pgInfo.getServletRequest();       
      String pageName = request.getParameter("pageName");            

      if ((errors != null) && (!errors.isEmpty()))                     
      { 
              request.setAttribute("messageType", "error");        
              request.setAttribute("errors", errors);              
      }          
      else if ( pageName.equals("/database/data/exportAvailableUsers") )  
      {                                                             
       pageName = onSelectUsers(pgInfo, true);
      }                                                             
      else if ( pageName.equals("/database/data/exportAvailableTablespaces") ) 
      {                                                             
        pageName = onSelectTablespaces(pgInfo, true);
      }
      else if ( pageName.equals("/database/data/exportAvailableTables") )
      {
       pageName = onSelectTables(pgInfo, true);
      }

      return pageName;
    }

    /**
     * Merges this page's ticks into the available bean's selection. With addToSelected, the
     * selected names go into the selected table, its index and sort are reset, the available
     * selection is cleared and the select page is returned. Without it, only the ticks are
     * recorded and null is returned, which is how handleSort uses it.
     */
    private String onSelectUsers(PageInfo pgInfo, boolean addToSelected) throws ServletException, IOException
    {
      HttpServletRequest request = pgInfo.getServletRequest();                      

      String pageName = "/database/data/exportSelectUsers";                  
      ExportSelUsersTableBean selUsersBean = getSelUsersTableBean(pgInfo);  
      ExportAvailUsersTableBean availUsers = getAvailUsersTableBean(pgInfo);    

      if (selUsersBean == null) return pageName;                                 
      if (availUsers == null) return pageName;                 
      //processing selected things first.
      String source = "availUserTable";                          
      Vector vSelected = availUsers.getSelectedRows();                                                                                                        
      setSelectedRows(request, source, this.getIndexOfFirstVisibleRow(pgInfo, source), vSelected);                                                           
      availUsers.setSelectedRows(vSelected);
     if ( addToSelected == true )
      {
        selUsersBean.addSelObjectNames(availUsers.getAvailObjectNames(vSelected));
        selUsersBean.setSelectedIndex(0); 
        selUsersBean.resetSortStatus();  
        availUsers.clearSelectedRows();
      }
      else   
      {
        pageName = null;
      }
      return pageName;
    }

    /**
     * Same flow as onSelectUsers for the tablespace tables.
     */
    private  String onSelectTablespaces(PageInfo pgInfo, boolean addToSelected) throws ServletException, IOException
    {
      HttpServletRequest request = pgInfo.getServletRequest();                      

      String pageName = "/database/data/exportSelectTablespaces";       
      SelTablespacesTableBean selTablespacesBean = getSelTablespacesTableBean(pgInfo);                                   
      ExportAvailTablespacesTableBean availTablespaces = getAvailTablespacesTableBean(pgInfo);                                              

      if (selTablespacesBean == null) return pageName;                                 
      if (availTablespaces == null) return pageName;                 

      //processing selected things first.
      String source = "availTablespaceTable";                          
      Vector vSelected = availTablespaces.getSelectedRows();           
      setSelectedRows(request, source, this.getIndexOfFirstVisibleRow(pgInfo, source), vSelected);                                                           
      availTablespaces.setSelectedRows(vSelected);  
      if ( addToSelected == true )
      {
        selTablespacesBean.addSelObjectNames(availTablespaces.getAvailObjectNames(vSelected));                                                                                                            
        selTablespacesBean.setSelectedIndex(0); 
        selTablespacesBean.resetSortStatus();  
        availTablespaces.clearSelectedRows();
      }
      else   
      {
        pageName = null;
      }
      return pageName;
    }

    /**
     * Same flow as onSelectUsers for the table tables.
     */
    private  String onSelectTables(PageInfo pgInfo, boolean addToSelected) throws ServletException, IOException
    {
      HttpServletRequest request = pgInfo.getServletRequest();                      

      String pageName = "/database/data/exportSelectTables";            
      ExportSelTablesTableBean selTablesBean = getSelTablesTableBean(pgInfo);               
      ExportAvailTablesTableBean availTables = getAvailTablesTableBean(pgInfo);                     

      if (selTablesBean == null) return pageName;                                 
      if (availTables == null) return pageName;

      //processing selected things first.
      String source = "availTableTable";                               
      Vector vSelected = availTables.getSelectedRows();                
      setSelectedRows(request, source, this.getIndexOfFirstVisibleRow(pgInfo, source), vSelected);                                                           
      availTables.setSelectedRows(vSelected);    
      if ( addToSelected == true )
      {
        selTablesBean.addSelObjectNames(availTables.getAvailObjectNames(vSelected));                                                                                                            
        selTablesBean.setSelectedIndex(0); 
        selTablesBean.resetSortStatus();  
        availTables.clearSelectedRows();
      }
      else   
      {
        pageName = null;
      }

      return pageName;
    }


  /**
   * "addItems" on a select page reloads the matching available list with the existing filter and
   * moves there. On a query error the user stays on the select page with the message. Form errors
   * from onSubmitForm are not checked.
   */
  private String handleAdd(PageInfo pgInfo) throws ServletException, IOException
  {
    String pageName = null;
    Hashtable errors = this.onSubmitForm(pgInfo);

        HttpServletRequest request = pgInfo.getServletRequest();

        pageName = request.getParameter("pageName");

    if (pageName.equals("/database/data/exportSelectUsers") )
    {      
     ExportAvailUsersTableBean availUsers = getAvailUsersTableBean(pgInfo);
      // Fetched for the side effect of linking the selected table bean to the export bean.
      getSelUsersTableBean(pgInfo);

      // set selected rows to blank
      if (availUsers != null)
         availUsers.clearSelectedRows();
    
        // do search and get new list, using existing filter, unless there is an error.
     String searchError = this.filterAvailUsers(pgInfo, null);
      if (searchError != null)
      {
           Hashtable errorData = new Hashtable();
           errorData.put("titleText", ResourceBundle.getBundle (
                                              ((dbObjectMsgClass != null) ?
                                                dbObjectMsgClass :
                                                 (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg"))).getName(), NLSUtil.getClientLocale(request)).getString("SQL_ERROR"));
                    errorData.put("mainText", searchError);
                    request.setAttribute("messageType", "error");
                request.setAttribute("errors", errorData);
      }
      else
      {
         pageName = "/database/data/exportAvailableUsers";
      }
    }
    else if (pageName.equals("/database/data/exportSelectTablespaces") )
    {      
     ExportAvailTablespacesTableBean availTablespaces = getAvailTablespacesTableBean(pgInfo);
      getSelTablespacesTableBean(pgInfo);

      // set selected rows to blank
      if (availTablespaces != null)
         availTablespaces.clearSelectedRows();
    
        // do search and get new list, using existing filter, unless there is an error.
      String searchError = this.filterAvailTablespaces(pgInfo, null);
      if (searchError != null)
      {
           Hashtable errorData = new Hashtable();
           errorData.put("titleText", ResourceBundle.getBundle (
                                              ((dbObjectMsgClass != null) ?
                                                dbObjectMsgClass :
                                                 (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg"))).getName(), NLSUtil.getClientLocale(request)).getString("SQL_ERROR"));
                    errorData.put("mainText", searchError);
                    request.setAttribute("messageType", "error");
                request.setAttribute("errors", errorData);
      }   
      else
      {
         pageName = "/database/data/exportAvailableTablespaces";
      }
    }
    else if ( pageName.equals("/database/data/exportSelectTables") )
    {
      getSelTablesTableBean(pgInfo);
     ExportBean bean = getExportBean(pgInfo);
     ExportAvailTablesTableBean availTables = getAvailTablesTableBean(pgInfo);

            // set selected rows to blank
          if (availTables != null)
             availTables.clearSelectedRows();

       // set schema name if tables have been selected, otherwise, set original filter.
       Vector searchFilters = null;
            // On newer databases, once tables are chosen, the list is limited to the schema of
            // those tables with an empty table filter. The filters are also stored on the
            // available bean so the page shows them.
            if ( bean.isDB10orHigher() && bean.getAreTablesSelected())
         {
               String tableSearchFilter = bean.getSchemaOfSelectedTables();
           searchFilters = new Vector();               
           searchFilters.addElement(tableSearchFilter);
           searchFilters.addElement("");
           if (availTables != null)
           {  
              availTables.setUserSearchFilter(tableSearchFilter);
              availTables.setTableSearchFilter("");
           }
     }       

        // do search and get new list, using existing filter, unless there is an error.
      String searchError = this.filterAvailTables(pgInfo, searchFilters);
      if (searchError != null)
      {
           Hashtable errorData = new Hashtable();
           errorData.put("titleText", ResourceBundle.getBundle (
                                              ((dbObjectMsgClass != null) ?
                                                dbObjectMsgClass :
                                                 (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg"))).getName(), NLSUtil.getClientLocale(request)).getString("SQL_ERROR"));
                    errorData.put("mainText", searchError);
                    request.setAttribute("messageType", "error");
                request.setAttribute("errors", errorData);
      }   
      else
      {
          pageName = "/database/data/exportAvailableTables";
      }
    }   
    return pageName;
  }

  /**
   * The base controller's data-source lookups use the export bean.
   */
  protected Object getDataSourceBean(PageInfo pgInfo)
  {
      return this.getBean(pgInfo);
  }

  /**
   * Serves two kinds of "continue". When source names one of the six tables, it is table paging:
   * the selection state is updated, the first visible row is moved, and the same page is returned.
   * Otherwise, or for a page not listed, it is a nav bar move. The form is saved, and a move
   * forward is blocked by errors while a move backward is not.
   */
  protected String handleGoto(PageInfo pgInfo) throws ServletException, IOException
  {
    String forward = null;
    HttpServletRequest request = pgInfo.getServletRequest();
    String pageName = request.getParameter("pageName");
    String source = request.getParameter("source");
    // if a selection table value changed whose value was selected, then we want to keep that cache up to date.
    if ((source != null) &&
         (source.equals("availUserTable") ||
          source.equals("availTablespaceTable") ||
          source.equals("availTableTable") ||
          source.equals("userTable") ||
          source.equals("tablespaceTable") ||
          source.equals("tableTable")))
    {
        // handle selected table gotos first.
        if (pageName.equals("/database/data/exportSelectUsers"))
        {
           ExportSelUsersTableBean selUsersBean = getSelUsersTableBean(pgInfo);
       if (selUsersBean != null)
          selUsersBean.setSelectedIndex(0);
        }
            else if (pageName.equals("/database/data/exportSelectTablespaces"))
        {
           SelTablespacesTableBean selTablespacesBean = getSelTablespacesTableBean(pgInfo);
       if (selTablespacesBean != null)
          selTablespacesBean.setSelectedIndex(0);
        }
            else if (pageName.equals("/database/data/exportSelectTables"))
        {
           ExportSelTablesTableBean selTablesBean = getSelTablesTableBean(pgInfo);
       if (selTablesBean != null)
          selTablesBean.setSelectedIndex(0);
        }

     // handle selection table gotos next
        else if (pageName.equals("/database/data/exportAvailableUsers") || pageName.equals("/database/data/exportAvailableUser"))
        {
          ExportAvailUsersTableBean availBean = getAvailUsersTableBean(pgInfo);
      if (availBean != null)
      {
          Vector selectedRows = availBean.getSelectedRows();
          // The paging offset is read from the source named by the request's "source" parameter,
          // which here is the same table as source.
          setSelectedRows(request, source, this.getIndexOfFirstVisibleRow(pgInfo), selectedRows);
          availBean.setSelectedRows(selectedRows);
      }
        }
        else if (pageName.equals("/database/data/exportAvailableTablespaces") || pageName.equals("/database/data/exportAvailableTablespace"))
        {
          ExportAvailTablespacesTableBean availBean = getAvailTablespacesTableBean(pgInfo);
      if (availBean != null)
      {
          Vector selectedRows = availBean.getSelectedRows();
          setSelectedRows(request, source, this.getIndexOfFirstVisibleRow(pgInfo), selectedRows);
          availBean.setSelectedRows(selectedRows);
      }
        }
        else if ( pageName.equals("/database/data/exportAvailableTables") || pageName.equals("/database/data/exportAvailableTable"))
        {
          ExportAvailTablesTableBean availBean = getAvailTablesTableBean(pgInfo);
      if (availBean != null)
      {
          Vector selectedRows = availBean.getSelectedRows();
          setSelectedRows(request, source, this.getIndexOfFirstVisibleRow(pgInfo), selectedRows);
          availBean.setSelectedRows(selectedRows);
      }
        }

        Object dataSource = null;

        try
        {
            dataSource = getSourceObject(pgInfo,source);
        }
        catch (Exception e)
        {

        }

        // An unknown data source ends the event with no forward.
        if(dataSource == null) return null;
        if(dataSource instanceof TableUIDataSource)
        {
            TableUIDataSource uiDS = (TableUIDataSource)dataSource;
            String sFirstView = request.getParameter("value");
            if(sFirstView != null && !sFirstView.equals(""))
            uiDS.setIndexOfFirstVisibleRow(Integer.parseInt(sFirstView)-1);
        }

     if (pageName.equals("/database/data/exportSelectUsers"))
     {
       forward = "/database/data/exportSelectUsers";
     }
     else if (pageName.equals("/database/data/exportSelectTablespaces"))
     {
       forward = "/database/data/exportSelectTablespaces";
     }
     else if (pageName.equals("/database/data/exportSelectTables"))
     {
       forward = "/database/data/exportSelectTables";
     }
         else if (pageName.equals("/database/data/exportAvailableUsers"))
     {
       forward = "/database/data/exportAvailableUsers";
     }
         else if (pageName.equals("/database/data/exportAvailableUser"))
     {
       forward = "/database/data/exportAvailableUser";
     }
     else if (pageName.equals("/database/data/exportAvailableTablespaces"))
     {
       forward = "/database/data/exportAvailableTablespaces";
     }
     else if (pageName.equals("/database/data/exportAvailableTablespace"))
     {
       forward = "/database/data/exportAvailableTablespace";
     }
     else if (pageName.equals("/database/data/exportAvailableTables"))
     {
        forward = "/database/data/exportAvailableTables";
     }
     else if (pageName.equals("/database/data/exportAvailableTable"))
     {
        request.setAttribute("selectFilterTableDestination", "javascript:filterTableSelect(window.opener.document.exportForm.filterTable)");
        forward = "/database/data/exportAvailableTable";
     }

              // A page not listed above falls through to nav bar handling.
              if (forward != null) return forward;
    }

    request.setAttribute("emConnection", getEMConnection(pgInfo));

    ExportBean bean = getExportBean(pgInfo);

    // get the data for the displayed page
    Hashtable errors = onSubmitForm(pgInfo);


    // get nav button number.  If this is initial export page, then set to 1
    String sValue;
    // When front-loaded, the type page is not in the vector, so leaving it always targets position
    // 1. getCurrentNavValue gives -1 for it, so the move counts as forward and type page errors
    // block it.
    if ((m_frontLoadPage) && (pageName.equals("/database/data/exportType")))
    {
         sValue = Integer.toString(INITIAL_NAV_VALUE);
    }
    else
    {
         sValue = request.getParameter("value");
    }
    int value = 0;
    try
    {
      value = Integer.parseInt(sValue);
    }
    catch (Exception e)
    {
      // A missing or non-numeric nav value keeps the user on the current page.
      return pageName;
    }

    // test if this is a forward action and if a validation error occurred, then don't proceed!
    Vector pageVector = getPageVector(bean);
    int pageValue = getCurrentNavValue(pageVector, pageName);          
    // For example, with the user on position 3, a value of 4 is a move forward and is blocked by
    // errors, while a value of 2 goes back even when errors exist.
    boolean checkIsForward = value > pageValue;

    if ((checkIsForward)
             && (errors != null) && (!errors.isEmpty()))
    {
      request.setAttribute("messageType", "error");
      request.setAttribute("errors", errors);

      // save the current navBar page into the bean
      bean.setNavValue(pageValue);
      if(bean.getErrorInAdvancedOptions())
      { 
          bean.setShowAdvancedOptions(true);
          bean.setErrorInAdvancedOptions(false);         
      }
      forward = pageName;
    }
    else
    {
        // save the selected navBar page into the bean
        bean.setNavValue(value);

        // get the page associated with the selected navBar value
        forward = (String)pageVector.elementAt(value-1);
    }

    return forward;
  }
  /**
   * Options page for the target's version; also the page the show/hide and filter-edit flows
   * return to.
   */
  private String getAdvancedPage(ExportBean bean)
  {
      if (bean.isDB10orHigher())
          return "/database/data/exportAdvanced10i";
      else
          return "/database/data/exportAdvanced";

  }
  /**
   * Builds the ordered wizard pages and, as side effects, sets the bean's display flags and nav
   * maximum. For example, type USER with a privileged user and front-loading gives selectUsers,
   * options, files, schedule and review, so the maximum is 5. Without privilege it is 4.
   */
  private Vector getPageVector(ExportBean bean)
  {
      String eType = bean.getExportType();
      Vector pageVector = new Vector();

      // the export type page is only part of the navigation when it is not front-loaded
      if (m_frontLoadPage)
        bean.setDisplayType(false);
      else
      {
        pageVector.addElement("/database/data/exportType");
        bean.setDisplayType(true);
      }


      // then add appropriate select page
      if (eType.equals("USER"))
      {
           if (bean.isPrivilegedUser())
           {
              pageVector.addElement("/database/data/exportSelectUsers");
              bean.setDisplaySelect(true);
           }
           else
              bean.setDisplaySelect(false);
      }
      else if (eType.equals("TABLE"))
      {
               pageVector.addElement("/database/data/exportSelectTables");
               bean.setDisplaySelect(true);
      }
      else if (  (eType.equals("TABLESPACES"))
                || (eType.equals("TRANSPORT_TABLESPACE"))
             )
      {
           // Both tablespace export types share the tablespace select page.
           pageVector.addElement("/database/data/exportSelectTablespaces");
           bean.setDisplaySelect(true);
      }
      else
          bean.setDisplaySelect(false);

      // add remaining pages
      pageVector.addElement(this.getAdvancedPage(bean));
      pageVector.addElement("/database/data/exportFiles");
      pageVector.addElement("/database/data/exportSchedule");
      pageVector.addElement("/database/data/exportReview");

      // The nav bar's maximum equals the number of pages just built.
      bean.setNavMaxValue(pageVector.size());

      return pageVector;
  }

  /**
   * Returns the 1-based position of pageName in the vector, or -1 when the page is absent, as the
   * front-loaded type page is.
   */
  private int getCurrentNavValue(Vector pageVector, String pageName)
  {
     for (int i = 0; i < pageVector.size(); i++)
     {
        if( pageName.equals((String)pageVector.elementAt(i)) )
              return i+1;
     }
     return -1;
  }


  /** Resolve destination URLs. */
  public String resolveURLPrefix(PageInfo pgInfo, String prop_pkg)
  {
    // Joins the context path, "/console" and the package path. For example, "/app" and
    // "/database/data" give "/app/console/database/data".
    String sCtx = pgInfo.getServletRequest().getContextPath();
    String sSlash = "/console";
    String resolvedDestination = sCtx + sSlash + prop_pkg;
    return resolvedDestination;
  }

 /**
  * Loads message classes by name for their bundle names. A missing class becomes a
  * NoClassDefFoundError, which is unchecked, so callers need no throws clause.
  */
 static Class loadClass(String className) {
    try {
      return Class.forName (className);
    }
    catch (java.lang.ClassNotFoundException e) {
      throw new java.lang.NoClassDefFoundError (e.getMessage ());
    }
  }

}
