package oracle.sysman.db.util.rman;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.servlet.ServletUtil;

public class AccessController extends IncludeController
{

  // Private data members
  // Special parameters that we don't want to process in this controller
  private static Hashtable specialParameterNames;

  /**
   * Fills the set of parameter names that setAccessPropertiesFromRequest ignores; only the keys
   * matter.
   */
  static
  {
    String specialParameterNamesArray[] =
    {
     "event", "value", "size", "source", "state"
    };
    specialParameterNames = new Hashtable();
    for (int i=0; i<specialParameterNamesArray.length; i++)
    {
      specialParameterNames.put(specialParameterNamesArray[i], "");
    }
  }
  
  /**
   * Handles the events posted by the access pages.
   * @param info
   * @return the forward to the next page, or null to stay on the current one
   */
  protected PageForward handleParentEvent(PageInfo info) throws IOException, ServletException
  {
    // Local data members
    HttpServletRequest request = info.getServletRequest();
    String event = request.getParameter("event");
    PageForward finishedForward = null;
    String destinationPath = null;
    String pageName = null;
    Hashtable errorHash = new Hashtable();
    Hashtable preserveHash = new Hashtable();

    pageName = info.getPath();
    JobBean jobBean = getJobBean(request);
    String ctxType = null;
    if (jobBean != null)
      ctxType = jobBean.getJobCtxType();

    // now we need to clear the error message from add access page....
    if (event != null)
    {
      // jobBean is used without a null check here, though ctxType above guards it; any event with
      // no job bean in session throws NullPointerException.
      jobBean.setErrorMessageFromAddAccessPage(null);
    }

    // Fetch the jobs resource bundle
    ResourceBundle DbResources = NLSUtil.getBundle((jobsResourceClass == null
        ? (jobsResourceClass = classForName("oracle.sysman.resources.eml.jobs.JobsResource"))
        : jobsResourceClass).getName(), request);

    // With no event the page is only being shown, so just the help topic is set.
    if (event == null)
    {
      PageData pageData = PageData.getPageData(pageName);
      if (pageData != null)
      {
        String helpTopic = pageData.m_helpTopic;
        Help.setHelpTopic(request, helpTopic); 
      }
    }
    else
      //  ------------------------  ADD ROWS TO LIBRARY HANDLING - ACCESS PAGE
      if (event.equals("AddRowsAccessPage"))
      {
        // Save the data in the current page of the access table
        savePageData(info, errorHash, preserveHash);
        
        // reset the filter and re-initialize the table
        request.setAttribute("pageName", "database/rman/addAccessPage");
        getAccessBean(request).resetAddAccessPageTableDataSource(LoginUtil.getUserName(request));
        jobBean.setErrorMessageFromAddAccessPage(null);
        destinationPath = "database/rman/addAccessPage";
        
      }
      else
        //  ------------------------  REMOVE SELECTED ROWS FROM LIBRARY HANDLING - ACCESS PAGE
        if (event.startsWith("removeRow"))
        {
          savePageData(info, errorHash, preserveHash);
          // Rows are removed only when saving the page produced no errors, so a bad entry leaves
          // the table unchanged.
          if (errorHash == null || errorHash.isEmpty())
          {
            String rowId = request.getParameter("rowId");
            // Removal applies only to the access page; the same event from the add access page
            // saves data and does nothing else.
            if (rowId != null && pageName.equals("database/rman/accessPage"))
            {
              // Parses rowId without a guard; a non-numeric value throws NumberFormatException out
              // of the handler.
              getAccessBean(request).removeRow(Integer.parseInt(rowId));
              
              int tableLength = getAccessBean(request).getAccessPageTableDataSource().getLength();
              // check if we need to adjust the currently visible page
              // this basically happens for paged tables and if the rowId being deleted is the last row of a page
              int rowIdInt = new Integer(rowId);
              // Assumed to match the rows per page of the access table; the boundary check above
              // depends on this figure.
              final int pageSize = 10;
              // A removal only moves the view back when the deleted id sat on a page boundary at
              // the end of the table. Example with page size 10: deleting id 20 from a table now
              // 20 long sets the start index to 11, showing rows 11 to 20 instead of an empty
              // page.
              if (rowIdInt >= pageSize && rowIdInt == tableLength && (rowIdInt % pageSize) == 0) 
              {
                getAccessBean(request).getAccessPageTableDataSource().setStartIndex(rowIdInt-pageSize + 1);
              }
            }
          }
        }
        else
          //  ------------------------  CANCEL ADD PAGE INTO ACCESS LIB HANDLING
          if (event.equals("cancelAddAccess"))
          {
            destinationPath = "database/rman/accessPage";
          }          
          else
        //  ------------------------  CANCEL TASK HANDLING
        if (event.equals("cancel"))
        {
          destinationPath = "jobs/jobsTable";
        }
        else
          //  ------------------------  SUBMIT TASK, SAVE TO LIB, OR SUBMIT AND SAVE HANDLING
          if (event.equals("submit") || event.equals("saveToLibrary") || event.equals("submitAndSave"))
          {
            // Save the data in the current page
            savePageData(info, errorHash, preserveHash);
            if (event.equals("submit"))
            {
              // The value returned by submit or save replaces the hash filled by savePageData, so
              // the jobType put there is kept only if the callee carries it.
              preserveHash = CreateController.submitJob(info, errorHash);
            }
            else if (event.equals("saveToLibrary"))
            {
              preserveHash = CreateController.saveJob(info, errorHash);
            }
            else if (event.equals("submitAndSave"))
            {
              preserveHash = CreateController.submitAndSave(info, errorHash);
            }
            // The jobs table is always the target, but an error from the submit or save clears it
            // below.
            destinationPath = "jobs/jobsTable";
          }
          else
            //  ------------------------  GENERAL TAB AND SCHEDULE TAB HANDLING
            if (event.equals("onGeneralSubtab") || event.equals("onScheduleSubtab"))
            {
              // Save the data in the current page
              savePageData(info, errorHash, preserveHash);

              // Prepare query parameters for the next page
              String jobType = jobBean.getJobType();
              String jobName = jobBean.getJobName();
              String jobAction = jobBean.getJobAction();
              String canEdit = jobBean.getCanEditParams();
              String showCredsSide = JobUtil.getProperty(info, "showCredsSide");
              String jobId = JobUtil.getProperty(info, "jobId");
              String returnDest = JobUtil.getProperty(info, "returnDest");
              String ctxTypeProp = JobUtil.getProperty(info, "ctxType");
              // A fresh hash drops whatever savePageData stored; only the non-null values below go
              // to the subtab page.
              preserveHash = new Hashtable(6, 6f);
              if (jobType != null)
              {
                preserveHash.put("jobType", jobType);
              }
              if (showCredsSide!= null)
              {
                preserveHash.put("showCredsSide", showCredsSide);
              }
              if (jobAction!= null)
              {
                preserveHash.put("action", jobAction);
              }
              if (jobId!= null)
              {
                preserveHash.put("jobId", jobId);
              }
              if (jobName!= null)
              {
                preserveHash.put("jobName", jobName);
              }
              if (returnDest!= null)
              {
                preserveHash.put("returnDest", returnDest);
              }
              if (ctxTypeProp!= null)
              {
                preserveHash.put("ctxType", ctxTypeProp);
              }
              if (canEdit!= null)
              {
                preserveHash.put("canEdit", canEdit);
              }

              // Go to the selected subtab page.
              if (errorHash == null || errorHash.isEmpty())
              {
                if (event.equals("onGeneralSubtab"))
                  destinationPath = "database/rman/jobCreateDef";
                else
                  // event is onScheduleSubtab
                  destinationPath = "database/rman/jobScheduleDef";
              }
            }
            else
              //  ------------------------  ADD ROWS HANDLING - ADD ACCESS PAGE
              if (event.equals("AddRowsAddAccess"))
              {
                // Save the data in the current page of the Add Access table
                savePageData(info, errorHash, preserveHash);

                // Check that we have a user name list
                if (errorHash == null || errorHash.isEmpty())
                {
                  String userNameList = request.getParameter("userNameList");
                  // An empty list counts as missing; the error stops navigation below.
                  if (userNameList == null || userNameList.equals(""))
                  {
                    errorHash.put("mainText", DbResources.getString("ACCESS_USER_LIST_SPECIFIED"));
                  }
                }

              }
              else
                //  ------------------------  OK ADD ACCESS ROWS HANDLING - ADD ACCESS PAGE
                if (event.equals("OKAddAccess"))
                {
                  // Check that we have a selection list in the addAccessPage  
                  String rowcount = request.getParameter("addAccessTable:length");
                  // With no length parameter no add access table was rendered, so nothing can have
                  // been selected.
                  if (rowcount != null)
                  {
                    // Save the data in the current page of the Add Access table
                    savePageData(info, errorHash, preserveHash);

                    // addRowsFromAddAccessPage returns true when duplicate rows were found
                    if (getAccessBean(request).addRowsFromAddAccessPage())
                    {
                      jobBean.setErrorMessageFromAddAccessPage(DbResources.getString("DUPLICATE_ROWS"));                                    
                    }
                    if (!getAccessBean(request).isSelectedRowsAddAccess())
                    {
                      jobBean.setErrorMessageFromAddAccessPage(DbResources.getString("ZERO_SELECTION"));                                    
                    }
                    else
                    {
                      // Re-sorts the access table on column 0 after new rows are merged.
                      getAccessBean(request).getAccessPageTableDataSource().sort(0, true, false);
                      destinationPath = "database/rman/accessPage";
                    }
                  }
                  else
                  {
                    jobBean.setErrorMessageFromAddAccessPage(DbResources.getString("ZERO_SELECTION"));                                    
                  }
                }
                else
                  //  ------------------------  GO (to page) FOR FROM LIBRARY HANDLING - ADD ACCESS PAGE
                  if (event.equals("GoAddAccessPage"))
                  {
                    // Save the data in the current page of the Add Access table
                    savePageData(info, errorHash, preserveHash);
                    // Repopulate the Add Access table with the current search criteria
                    AddAccessTableDataSource tableDataSourceAddAccess = getAccessBean(request).getAddAccessPageTableDataSource();
                    // populateTable can add errors, which keep the user on the add access page.
                    tableDataSourceAddAccess.populateTable(info, errorHash); 
                    // go back to the first row....
                    tableDataSourceAddAccess.setStartIndex(1);
                  }
                  //  ------------------------  DO A SEARCH ON THE FROM LIBRARY PAGE
                  else
                    if (event.equals("GotoSearch"))
                    {
                      // no action on a search request
                    }                       
                    else
                      //  ------------------------  GOTO  pageName HANDLING
                      if (event.equals("goto"))
                      {
                        // Save the data in the current page
                        savePageData(info, errorHash, preserveHash);

                        if (errorHash == null || errorHash.isEmpty())
                        {
                          // The target page comes from the request's pageName parameter, not from
                          // the current path.
                          destinationPath = handleGoto(info);
                        }
                      }
                      else
                        if (event.equals("onAccessSubtab"))
                        {
                          // no action needed
                        }
                        else
                          if (event.equals("sort"))
                          {
                            String source = request.getParameter("source");
                            if (source != null && !source.equals(""))
                            {
                              String sortValue = request.getParameter("value");
                              if (sortValue != null && !sortValue.equals(""))
                              {
                                // Column index comes straight from "value"; a non-numeric value
                                // throws.
                                int column = Integer.parseInt(sortValue); 
                                String order = request.getParameter("state");
                                boolean descending = true;
                                // Any state other than "ascending", including none, sorts
                                // descending.
                                if (order != null && order.equals("ascending"))
                                {
                                  descending = false;
                                }
                                getAccessBean(request).getAccessPageTableDataSource().sort(column, descending, false);
                              }
                            }
                          }
          
    // Any collected error cancels navigation: errors go into the request's "errors" table and null
    // is returned, so the current page is shown again with the messages.
    if (errorHash != null && !errorHash.isEmpty())
    {
      JobUtil.getHashtable(request, "errors").putAll(errorHash);
      destinationPath = null;
    }

    // Build the destination URL.
    if (destinationPath != null)
    {
      String destination = ServletUtil.getServletContextPath(request, destinationPath);

      // if context is from library, pass that to the next page
      if ("ctxLibrary".equals(ctxType))
      {
        // preserveHash is reassigned by the submit and save calls, which may return null, so it is
        // recreated before the library context is added.
        if (preserveHash == null)
          preserveHash = new Hashtable(1, 1f);
        
        // Carries the library context to the next page so it keeps library headers and button
        // states.
        preserveHash.put("ctxType", "ctxLibrary");
     }

      // These four destinations are built with URLUtil.getURL; every other path goes through
      // PageUtil.getDestination. A new destination needs a choice between the two.
      if (!(destinationPath.equals("jobs/jobsTable") || destinationPath.equals("database/rman/accessPage") || 
          destinationPath.equals("database/rman/addAccessPage") || destinationPath.equals("database/rman/jobScheduleDef")))
      {
        destination = PageUtil.getDestination(destination, preserveHash, null);
      }
      else
      {
        destination = URLUtil.getURL(destination, preserveHash, null);        
      }
      finishedForward = new PageForward(destination, true);
    }
    return finishedForward;
  }

  // Prepare data for use by the JSP page requested by info
  /**
   * @param info
   * @return the forward returned by the parent controller
   */
  protected PageForward prepareData(PageInfo info) throws ServletException, IOException
  {
    ServletContext servletContext = info.getServletContext();
    HttpServletRequest request = info.getServletRequest();
    HttpSession session = request.getSession();

    // Fetch the jobs resource bundle
    ResourceBundle DbResources = NLSUtil.getBundle((jobsResourceClass == null
        ? (jobsResourceClass = classForName("oracle.sysman.resources.eml.jobs.JobsResource"))
        : jobsResourceClass).getName(), request);
    
    JobBean jobBean = getJobBean(request);
    
    // Set the text for the cancel button
    String cancelButtonLabelKey = null;
    String jobAction = jobBean.getJobAction();

    // disable relevant button....
    String jobCtxType = jobBean.getJobCtxType();
    String subPageName = info.getPath();
    // OK shows only on the add access page, except that editing outside the library turns it back
    // on below.
    if (!"database/rman/addAccessPage".equals(subPageName))
      request.setAttribute("showOK", new Boolean(false));

    if ("viewJob".equals(jobAction))
    {
      request.setAttribute("showSubmit", new Boolean(false)); 
      request.setAttribute("showSubmitAndSave", new Boolean(false));
      cancelButtonLabelKey = "CREATE_JOB_CANCEL_BUTTON";
    }
    // if we are editing and not from library, we should disable these buttons
    else if("editJob".equals(jobAction) && !"ctxLibrary".equals(jobCtxType))
    {
      request.setAttribute("showOK", new Boolean(true));       
      request.setAttribute("showSubmit", new Boolean(false)); 
      request.setAttribute("showSubmitAndSave", new Boolean(false));
      cancelButtonLabelKey = "CREATE_JOB_CANCEL_BUTTON";
    }
    else
    {
      cancelButtonLabelKey = "CREATE_JOB_CANCEL_BUTTON";
    }

    // Set the cancel button text
    request.setAttribute("cancelText", DbResources.getString(cancelButtonLabelKey));

    // Add the AccessPage table data source to request
    request.setAttribute("accessTableDataSource", getAccessBean(request).getAccessPageTableDataSource());

    // Add the AddAccessPage table data source to request
    request.setAttribute("addAccessTableDataSource", getAccessBean(request).getAddAccessPageTableDataSource());
    
    // if the error message flag is set for showing warning info box....
    String infoBoxMessage = getJobBean(request).getErrorMessageFromAddAccessPage();
    // A stored message from the add access flow is shown as a warning box on the next render; it
    // stays until an event clears it.
    if (infoBoxMessage != null)
    {
      Hashtable info1 = new Hashtable();
      info1.put("titleText", DbResources.getString("WARNING"));
      info1.put("mainText", infoBoxMessage);
      request.setAttribute("info", info1);
    }
    return super.prepareData(info);
  }


  /** 
   * Method: getJobBean
   * Description: returns a bean of job type from the session 
   */
  private JobBean getJobBean(HttpServletRequest request)
  {
    HttpSession session = request.getSession();
    JobBean jobBean = (JobBean)session.getAttribute("eml.jobs.jobUIBean");
    return jobBean;
  }
  
   
    /** 
   * Method: getAccessBean
   * Description: returns a bean of the Access type from the JobBean
   */
  private AccessBean getAccessBean(ConnectionService connectionService, HttpServletRequest request)
  {
    return getJobBean(request).getAccessBean(connectionService, request);
  }

   /** 
   * Method: getAccessBean
   * Description: returns a bean of the Access type from the JobBean
   */
  private AccessBean getAccessBean(HttpServletRequest request)
  {
      return getJobBean(request).getAccessBean();
    }

    /** 
     * Method: onAccessSubtab
     * Description: Go back to the access subtab on the edit job flow
     */
    protected String onAccessSubtab(ConnectionService connectionService, HttpServletRequest request)
    {
        JobBean jobBean = getJobBean(request);
        // The old message is cleared first, so the error of a newly built access table stays shown.
        jobBean.setErrorMessageFromAddAccessPage(null);
        AccessBean accessBean = getAccessBean(connectionService, request);
        return "database/rman/accessPage";
    }

    /**
     * @param info PageInfo
     * @return A string containing the page header for the current page
     */
    protected String getPageHeader(PageInfo info)
    {
        // Extract request from info object
        ServletContext servletContext = info.getServletContext();
        HttpServletRequest request = info.getServletRequest();
        // Who are we, and what are we doing?
        String jobType = getJobBean(request).getJobType();
        String jobAction = getJobBean(request).getJobAction();
        String jobName = getJobBean(request).getJobName();
        String path = info.getPath();
        ResourceBundle bundle = JobUtil.getJobTypeResourceBundle(request, servletContext, jobType);
        String jobTypeString = JobUtil.getJobTypeString(bundle, jobType, jobType);
        String Display = null;

        // Construct the display string
        ResourceBundle DbResources = NLSUtil.getBundle((jobsResourceClass == null
            ? (jobsResourceClass = classForName("oracle.sysman.resources.eml.jobs.JobsResource"))
            : jobsResourceClass).getName(), request);

        String headerFormat = null;
        
        String jobCtxType = getJobBean(request).getJobCtxType();
        // A jobAction of null throws here; callers must have set an action in the job bean.
        if (jobAction.equals("createNew") || jobAction.equals("createLike"))
        {
          if(path == null || path.equals("database/rman/accessPage"))
          {
            if(jobCtxType != null && "ctxLibrary".equals(jobCtxType) )
              headerFormat = "LINK_CREATE_JOB_ACCESS_LIB_FMT";
            else
              headerFormat = "LINK_CREATE_JOB_ACCESS_FMT";
          }

          if(path != null && path.equals("database/rman/addAccessPage") )
          {
            if(jobCtxType != null && "ctxLibrary".equals(jobCtxType) )
              headerFormat = "LINK_CREATE_JOB_ADD_ACCESS_LIB_FMT";
            else
              headerFormat = "LINK_CREATE_JOB_ADD_ACCESS_FMT";
          }
        }
        else
        {
          // show the job name instead of the job type
          jobTypeString = jobName;

          if (jobAction.equals("viewJob"))
          {
            if (path == null || path.equals("database/rman/accessPage"))
            {
              if(jobCtxType != null && "ctxLibrary".equals(jobCtxType) )
                headerFormat = "LINK_VIEW_JOB_ACCESS_LIB_FMT";
              else
                headerFormat = "LINK_VIEW_JOB_ACCESS_FMT";
            }

            // Unlike the other branches this one lacks a null check on path; viewing with a null
            // path throws here.
            if (path.equals("database/rman/addAccessPage"))
            {
              if(jobCtxType != null && "ctxLibrary".equals(jobCtxType) )
                headerFormat = "LINK_VIEW_JOB_ADD_ACCESS_LIB_FMT";
              else
                headerFormat = "LINK_VIEW_JOB_ADD_ACCESS_FMT";
            }
          }
          else if (jobAction.equals("editJob"))
          {
            if (path == null || path.equals("database/rman/accessPage"))
            {
              if(jobCtxType != null && "ctxLibrary".equals(jobCtxType) )
                headerFormat = "LINK_EDIT_JOB_ACCESS_LIB_FMT";
              else
                headerFormat = "LINK_EDIT_JOB_ACCESS_FMT";
            }

            // With a null path both edit checks match, so the add access format wins.
            if (path == null || path.equals("database/rman/addAccessPage"))
            {
              if(jobCtxType != null && "ctxLibrary".equals(jobCtxType) )
                headerFormat = "LINK_EDIT_JOB_ADD_ACCESS_LIB_FMT";
              else
                headerFormat = "LINK_EDIT_JOB_ADD_ACCESS_FMT";
            }
          }
        } // end else for display name
        // If no branch picked a format, headerFormat stays null and getString throws.
        Display = MessageFormat.format(DbResources.getString(headerFormat),
                                       new Object[] {jobTypeString});
        request.setAttribute("header", Display);
        return Display;
    } // end getPageHeader

    /**
     * Method: handleGoto
     * Description: handles gotos for the access table and the add access table
     * @param  info - the PageInfo object, where we get the pagename and wanted page number out of the request
     * @return the name of the page to show 
     */
    protected final String handleGoto(PageInfo info)
    {
        final HttpServletRequest request = info.getServletRequest();

        final String pageName = request.getParameter("pageName");
        // The "value" parameter is read as a page number and passed unchanged as the start index.
        int pageNumber = Integer.parseInt(request.getParameter("value"));
        AccessBean accessBean = getAccessBean(request);

        // now set the page number for the relevant table data source
        if (pageName.equals("database/rman/accessPage"))
        {
            AccessTableDataSourceBase accessTablePage = accessBean.getAccessPageTableDataSource();
            accessTablePage.setStartIndex(pageNumber);          
        }
        else
        {
            AddAccessTableDataSource addAccessTable = accessBean.getAddAccessPageTableDataSource();
            addAccessTable.setStartIndex(pageNumber);        
        }
        return (pageName);
    } 

    
  /**
   * Method: savePageData
   * Description: Saves the request data of the current page into the relevant table data source 
   */
  private void savePageData(PageInfo info, Hashtable errors, Hashtable preserveHash)
  {
    // local variables
    HttpServletRequest request = info.getServletRequest();
    String subPageName = info.getPath();
    AccessTableDataSourceBase tableDataSourceBase = null;
    String event = null;

    event = request.getParameter("event");

    // preserve the job type for the next page
    preserveHash.put("jobType", getJobBean(request).getJobType());

    // if we are dealing with regular access page, we just get the data, and set the properties...
    if (subPageName.equals("database/rman/accessPage"))
    {
      tableDataSourceBase = getAccessBean(request).getAccessPageTableDataSource();
      setAccessPropertiesFromRequest(tableDataSourceBase, request, errors);
    }
    else
    {
      // handle add access pages here
      AddAccessTableDataSource tableDSBase = getAccessBean(request).getAddAccessPageTableDataSource();
      
      // This must always set as can have multiple (Add Access) pages and flip between them
      String userSearchName     = request.getParameter("searchNameAddAccessPage");
      String searchType         = request.getParameter("searchTypeAddAccessPage");
      tableDSBase.setSearchNameAndType(userSearchName, new Integer(searchType));
 
      // A "Go" search repopulates the table, so old selections are not copied back from the
      // request.
      if (event != null && !event.equals("GoAddAccessPage"))
      {
        String accessTableLength = request.getParameter("addAccessTable:length");
        if (accessTableLength != null)
          tableDSBase.resetSelectFlags(Integer.parseInt(accessTableLength));
        setAccessPropertiesFromRequest(tableDSBase, request ,errors);
      }
    }
    return;
  }

  // ----------------------------------------utility function for stripping out of page data-----------------------------------------------------  
  
  /**
   * Method: isSpecialParameter
   * Description: Determines if a given request parameter is applicable in this context  
   * @param  parameterName - the request parameter whose eligibility we're curious about
   * @return true if it is a special one to be ignored (and false if not) 
   */
  private static boolean isSpecialParameter(String parameterName)
  {
    // Event parameters like event, value and state are skipped so they are not parsed as table
    // properties.
    return (specialParameterNames.containsKey(parameterName)) ? true : false;
  }

  /**
   * Method: setAccessPropertiesFromRequest
   * Description: Set the access table properties from data in a request
   * @param  tableDataSourceBase - The base object that represents the data source for the table being processed.  
   * @param  request - the http request object from which to extract the subtasks' properties 
   * @return void 
   */
  private void setAccessPropertiesFromRequest(AccessTableDataSourceBase tableDataSourceBase ,HttpServletRequest request, Hashtable errors)
  {
	Enumeration e = request.getParameterNames();
	while (e.hasMoreElements())
	{
	  String key = (String)e.nextElement();
	  if (!isSpecialParameter(key))
	  {
		// Only names of the form table:property:row are handled; names without a colon are not
		// table data.
		if (key.indexOf(':') != -1)
		{
		  // we have a potential access table property on our hands, get the value out of the request
		  String value = request.getParameter(key);
		  // pass this key to the tokenizer
		  StringTokenizer tokenizer = new StringTokenizer(key,":");
		  String accessTableName = tokenizer.nextToken();
		  // A name with one colon and no row part throws NoSuchElementException here unless the
		  // property is length or selectMode.
		  String accessPropertyName = tokenizer.nextToken(); // i.e. selected/accessTypeChoice
		  // should not be 'length'
		  if (!accessPropertyName.equals("length") && !accessPropertyName.equals("selectMode"))
		  {
			// the row id on the displayed page
			int nonZeroBasedRowID = Integer.parseInt(tokenizer.nextToken());
			// translate into the one-based row id in the whole table
			int rowID = tableDataSourceBase.getStartIndex()+nonZeroBasedRowID;
			// Case 1: set the access type of the row
			if (accessPropertyName.startsWith("accessTypeChoice"))
			{
			  tableDataSourceBase.setAccessRowAtWithCheck(rowID-1, value);
			}
			// Case 2: we need to set the relevant marker if our table is the addAccess one
			if (accessTableName.equals("addAccessTable") && accessPropertyName.equals("selected"))
			{
			  tableDataSourceBase.setRowSelectFlag(rowID-1);
			}
		  } // end if (we have refined the desired cases down to that potential access table property we're after)
		} // end if we have an access table property to check
	  } // end if this is NOT a special parameter
	}// end while
	return;
  } // end setAccessPropertiesFromRequest method

  
  /* Fetches and returns the translated message corresponding to the 
   *  message code nested in the given message, or the message text itself
   *  if no translation is available.
   */
  protected static String nlsMessage(String msgKey, HttpServletRequest request)
  {
    String retrievedMsg = null;
    ResourceBundle DbResources = NLSUtil.getBundle((jobsResourceClass == null
        ? (jobsResourceClass = classForName("oracle.sysman.resources.eml.jobs.JobsResource"))
        : jobsResourceClass).getName(), request);

    // PARSE THE MESSAGE for the nested message code and try to translate it if
    // we can
    // SCENARIO 1:
    // Message: 'XXX-12345: ORA-50000:a whole lot of ugly stuff you shouldn't look
    // at!'
    //  
    // Return: Language Specific rendering(ORA-50000) or the text after the
    // first colon if not available for translation.
    //
    // SCENARIO 2:
    // Message: 'This is just a normal message'
    //
    // Return: This is just a normal message
    //
    
    //If the message has text after its first colon, parse.
    int colonPos = msgKey.indexOf(':');
    int len = msgKey.length();
    // A colon must be followed by at least two characters, counting the separator skipped below.
    if ( (colonPos != -1) && (len >= (colonPos+2)))
    {
      // get substring from two characters past the colon to the end.
      msgKey = msgKey.substring(colonPos+2, msgKey.length());

      // get the index of the first colon in the rest...  or -1
      colonPos = msgKey.indexOf(':');
      len = msgKey.length();

     // A code before the next colon must be longer than four characters to be tried as a bundle
     // key.
     if ( (colonPos != -1) && (colonPos > 4) )
     {
       // extract the substring before the colon, to see if it's a valid
       // message code...
       String messageIdPart = msgKey.substring(0, colonPos);

       try
       {
         // attempt language specific message 
          retrievedMsg = DbResources.getString(messageIdPart);
       }
       catch (MissingResourceException mre)
       {    
         int firstlen = msgKey.length();
         // colonPos is an index into msgKey, so it is never larger than its length; this branch
         // does not run and the whole remainder is returned.
         if (colonPos > firstlen)
         {
           String beforeMessageIdPart = msgKey.substring(colonPos+1, len);
           int firstFoundPos = msgKey.indexOf("ORA-");
           if(firstFoundPos != -1 )
           {
             String middle = beforeMessageIdPart.substring(0, firstFoundPos-1);
             return middle;
           }
           else
             return msgKey;
         }
         return msgKey;
       }
     }
      else retrievedMsg = msgKey;
    }
    else
    {
      // SCENARIO 2
      // no colon, or nothing after it: just use the original message
      retrievedMsg = msgKey;
    }
    return retrievedMsg;
  } // end nlsMessage method   
  /**
   * Cached after the first lookup; unsynchronised, so concurrent requests may each load the class,
   * with the same result.
   */
  static Class jobsResourceClass;

/**
 * Loads the named class, rethrowing a missing class as NoClassDefFoundError.
 */
static Class classForName(String aClass)
{
  try {
    return(Class.forName(aClass));
  }
  catch (ClassNotFoundException exc) {
    // The missing class becomes an Error, so callers need no checked exception handling.
    throw new NoClassDefFoundError(exc.getMessage());
  }
}

} // end AccessController class
