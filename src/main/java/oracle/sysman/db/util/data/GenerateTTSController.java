/*
 * Runs a multi-page servlet wizard that picks tablespaces, runs a containment check, collects
 * options, conversion, file, schedule and review settings, and then submits a job and redirects to
 * the jobs table. onEvent dispatches on the event name and the "pageName" request parameter.
 * handleGoto moves between the six train steps, and onSubmitForm copies request values into the
 * beans and validates only when moving forward. All wizard state lives in a GenerateTTSBean and
 * two tablespace table beans, which are cached per session through getCachedObject under
 * "generateBean", "availableTbsTableBean" and "selectedTbsTableBean". Each handler returns the JSP
 * path to show next. A handler that has already set a page forward returns null.
 */
package oracle.sysman.db.util.data;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.rsc.DBObjectMsg;
import oracle.sysman.db.rsc.impexp.ExportMsg;
import oracle.sysman.db.rsc.impexp.TransportMsg;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.db.util.remoteBrowser.RemoteBrowserController;
import oracle.sysman.emSDK.data.TableUIDataSource;
import oracle.sysman.emSDK.sch.ScheduleBean;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.util.data.DatafileItem;
import oracle.sysman.emo.util.data.SelTablespacesTableBean;
import oracle.sysman.emo.util.data.TTSAttributes;
import oracle.sysman.emo.util.data.TTSObject;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Priority;

/**
 * Wizard step numbers run from 1 (select tablespaces) to 6 (review). Every step change sets the
 * train index to the step minus one and the nav value to the step itself. For example, step 4
 * gives train index 3 and nav value 4.
 */
public class GenerateTTSController extends TTSController implements TTSConstants
{

	/**
	 * Handle events
	 */
	protected String onEvent(String event, PageInfo pageInfo)
		throws ServletException, IOException
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		String pageName = request.getParameter( "pageName" );
		if( pageName == null )
			pageName = "";

		// The superclass gets the first chance at every event. Any non-null result it returns is
		// used as is, and none of the handlers below run.
		String pageResult = super.onEvent( event, pageInfo );
		if( pageResult != null )
			return pageResult;

	   	// Every event that reaches this class exposes the target connection to the JSP, including
	   	// events that end up handled by the current page.
	   	request.setAttribute("emConnection", getEMConnection(pageInfo));

		// An absent or empty event never reaches a page: handleNullEvent always throws.
		if( event == null || event.equals("" ) )
			return handleNullEvent(pageInfo);

		// handle the generate event from the wizard.
		if( event.equals("generatetts") )
			return handleGenerateEvent(pageInfo);

		else if( event.equals("submitGenerateJob") )
			return handleSubmitGenerateTTSJob(pageInfo);
											 
		else if( pageName.equals("/database/data/ttsGenerateSelectTablespaces"))
		{
			// These events are matched only while the select page is the submitting page. An
			// unknown event here falls through to the code at the end of the method.
			if( event.equals("addItems") )
				return handleAddEvent(pageInfo);
			else if( event.equals("deleteItems") )
				return handleRemoveItemsEvent(pageInfo);
			else if (event.equals("checkContainment"))
				return handleContaimentCheck(pageInfo);
		}
		else if( pageName.equals("/database/data/ttsGenerateAvailTablespaces")) {
			// The "ok", "createDirNo" and "createDirYes" branches below are reached only when
			// pageName is neither of these two pages.
			if( event.equals("selectItems") )
				return handleSelectItems(pageInfo);
			else if( event.equals("cancelSelect") )
			{
				if( pageName.equals("/database/data/ttsGenerateAvailTablespaces") )
					return "/database/data/ttsGenerateSelectTablespaces";
			}
			else if( event.equals("search") ) // handle search from pop up window
				return handleSearch(pageInfo);
		}

		// handle the finshed event from the wizard.
		else if( event.equals("ok") )
			return handleFinshEvent(pageInfo);

		// handle the creation of directories
		else if (event.equals("createDirNo"))
		{
			// Declining directory creation echoes both page paths back as attributes and returns
			// to the page that asked for the directories, so the user can change the location.
			request.setAttribute( "prevPage", request.getParameter( "prevPage" ) );
			request.setAttribute( "nextPage", request.getParameter( "nextPage" ) );

			return request.getParameter( "prevPage" );
		}
		else if (event.equals("createDirYes"))
		{
			GenerateTTSBean generateBean = getGenerateBean(pageInfo);

			request.setAttribute( "prevPage", request.getParameter( "prevPage" ) );
			request.setAttribute( "nextPage", request.getParameter( "nextPage" ) );
			String prevPage = request.getParameter( "prevPage" );
			// Coming back from the Files page advances to step 5 (Schedule), so the train index
			// becomes 4.
			if( prevPage.equals( "/database/data/ttsGenerateFiles" ) ){
				if (generateBean.isCopyDatafiles() &&
				    !generateBean.isConvertDatafiles()){
				    // When datafiles are copied without conversion, every new datafile directory
				    // is set to the dump file directory before moving on.
				    generateBean.populateAllNewDatafilesDir(generateBean.getDumpFileDir());
				}
				generateBean.setTrainIndex( Integer.parseInt("5") -1 );
				generateBean.setNavValue(Integer.parseInt( "5" ));

			}
			else if( prevPage.equals( "/database/data/ttsGenerateConversion" ) ){
 				// Coming back from the Conversion page advances to step 4 (Files), so the train
 				// index becomes 3.
 				generateBean.setTrainIndex( Integer.parseInt("4") - 1 );
				generateBean.setNavValue(Integer.parseInt( "4" ));

			}
											    
							    
			// The datafile table rows are copied into the attributes before the next page so that
			// the new names and sizes entered so far are kept.
			setDatafilesInAttr(pageInfo);
			return request.getParameter( "nextPage" );

		}

		GenerateTTSBean generateBean = getGenerateBean(pageInfo);
		// The maximum nav value is fixed at 6, the number of wizard steps.
		generateBean.setMaxNavValue(6);

		// Set return page name to null. That will cause current page to handle the event.
		return null;

	}

	private  String handleContaimentCheck(PageInfo pageInfo) {
	    HttpServletRequest request = pageInfo.getServletRequest();
	    // onSubmitForm is called here to bind the submitted form onto the bean. Its error table is
	    // passed on to be reused for the in-progress message.
	    Hashtable errormsg = onSubmitForm(pageInfo);
	    GenerateTTSBean bean = getGenerateBean(pageInfo);
	    String pageName = processCheckContainment(pageInfo,bean,
						      errormsg, true);
	     return pageName;

	}
	/**
	 * Starts the background containment check, or refuses while an earlier run is still busy. With
	 * samePage true the check returns to the submitting page. With samePage false the target is
	 * the Options page, or the Files page when conversion is not available. Either way the
	 * processing page is shown first, and the target is stored in the "nextPage" attribute.
	 */
	private  String processCheckContainment(PageInfo pageInfo, GenerateTTSBean bean,
					       Hashtable errors, boolean samePage)
	{
	    HttpServletRequest request = pageInfo.getServletRequest();
	    String prevPage = request.getParameter( "pageName" );
	    ResourceBundle bundle = NLSUtil.getBundle(TransportMsg.class.getName(), request);
	    String nextPage = "";
	    // While a previous run is still busy, an in-progress title and message are shown and the
	    // user stays on the submitting page.
	    if (!bean.processingDone()) {
		errors.put("titleText",bundle.getString("ERROR_CONTAINMENT_IN_PROGRESS_TITLE"));
		errors.put("mainText",bundle.getString("ERROR_CONTAINMENT_IN_PROGRESS_MSG"));

		request.setAttribute("errors",errors);
		if (!samePage) {
		    // When called from the train, the step is reset to 1 because the handler had already
		    // set step 2 before calling.
		    bean.setTrainIndex(Integer.parseInt("1") - 1);
		    bean.setNavValue(Integer.parseInt("1"));
		}
		nextPage = prevPage;
	    }
	    else {
		errors = null;
		if (samePage) {
		    nextPage = prevPage;
		}
		else {
		    if (bean.isConvertAvailable()) {
			nextPage = "/database/data/ttsGenerateOptions";
		    }
		    else {
			// Without conversion the Options page is skipped and the train jumps straight to step
			// 4, the Files page.
			bean.setTrainIndex( Integer.parseInt("4") - 1);
			bean.setNavValue( Integer.parseInt("4"));
			nextPage = "/database/data/ttsGenerateFiles";
		    }
		}
		// The processing page reads these three attributes. It uses "nextPage" to continue once
		// the check finishes.
		request.setAttribute("processBean",bean);
		request.setAttribute("prevPage",prevPage);
		request.setAttribute("nextPage", nextPage);

		if (samePage) {
		    // The processing type string records which caller started the run: the in-page check
		    // button or the train move to step 2.
		    bean.setProcessingType("processCheckContainmentSamePage");
		}
		else {
		    bean.setProcessingType("processCheckContainment");
		}
		bean.setProgressDescription(bundle.getString("CHECK_CONTAINMENT_BEING_MADE"));
		TTSObject m_ttsObject= bean.getTTSObject();
		// The repository connection is attached to the shared object before processing starts, so
		// that the background work has a connection.
		m_ttsObject.setRepositoryConnection( getPrivateRepConnection(pageInfo));
		bean.startProcessing();
		// The page returned is always the processing page here. The computed target survives only
		// in the "nextPage" attribute.
		nextPage="/database/data/ttsProcessing";
	    }
	    return nextPage;
	}

	/**
	 * Copies the rows of the datafile table UI into the wizard attributes. If getTTSAttributes
	 * throws or returns null, nothing is copied and the attributes stay as they were.
	 */
	private void setDatafilesInAttr(PageInfo pageInfo){
	    GenerateTTSBean generateBean = getGenerateBean(pageInfo);
	    TTSAttributes tmpAttr = null;
	    try{
		tmpAttr = generateBean.getTTSAttributes();
	    }
	    catch(Exception e){}
	    if (null != tmpAttr){
		tmpAttr.setDatafiles(getDatafiles(generateBean.getDatafilesTableUI()));
	    }
	
	}

	private String handleFinshEvent( PageInfo pageInfo ){
	    HttpServletRequest request = pageInfo.getServletRequest();
	    String pageName = request.getParameter( "pageName" );
	    GenerateTTSBean generateBean = getGenerateBean(pageInfo);
	    // Validation errors keep the user on the submitting page with the errors shown.
	    Hashtable errors = onSubmitForm(pageInfo);

	    if(errors != null && !errors.isEmpty())
		{
		    request.setAttribute("errors", errors);
		    return pageName;
		}

	    // A non-blank dump directory still to be created diverts to the directory confirmation
	    // page, whose next page is Schedule. The review step is not reached until the directory
	    // question has been answered.
	    String dumpDirData = generateBean.getTTSAttributes().dmpDirToCreate;	    
	    if (dumpDirData != null && !dumpDirData.trim().equals("")){
		return dirCreation(request, errors, dumpDirData);
	    }

	    // With nothing left to create, the train moves to step 6 and the review page is shown.
	    generateBean.setTrainIndex(Integer.parseInt( "6" ) - 1);
	    generateBean.setNavValue(Integer.parseInt( "6" ));
	    return "/database/data/ttsGenerateReview";
	}

	private String handleSubmitGenerateTTSJob( PageInfo pageInfo )
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		String pageName = request.getParameter("pageName");
		ResourceBundle msgBundle = NLSUtil.getBundle(TransportMsg.class.getName(),request );
		ResourceBundle bundle = ResourceBundle.getBundle(ExportMsg.class.getName(),
								 NLSUtil.getClientLocale(request));

		GenerateTTSBean generateBean = getGenerateBean(pageInfo);
		Hashtable errors = new Hashtable();
		String mainText = null;

		// mainText is null at this point, so the submission block always runs.
		if (mainText == null || mainText.equals("")) {
		    try
			{
			    if (generateBean != null){
				TTSAttributes tmp = generateBean.getTTSAttributes();
				if (tmp != null){
				    // The source-to-target file list is built before the job is submitted. The
				    // submission also needs the repository connection set just before it.
				    generateBean.setFromToFileList();
				    generateBean.getTTSObject().setRepositoryConnection( getRepositoryConnection(pageInfo));
				    generateBean.getTTSObject().submitJob( tmp );
				}
			    }
			}
		    catch( Exception e )
			{
			    // An exception's message becomes the error text, and the error is logged.
			    mainText = e.getMessage();
			    m_logger.error("GenerateTTSController.handleSubmitGenerateTTSJob(): SQLException: " + e.getMessage());
			}
		}



		String pageResult = null;
		// A failed submit stays on the review page with the submit-failure title and the exception
		// text.
		if( mainText != null && !mainText.equals("") )
		    {
			pageResult = "/database/data/ttsGenerateReview";
			errors.put("titleText", bundle.getString("ERROR_SUBMIT_FAILURE_TITLE"));

			errors.put("mainText", mainText);
			request.setAttribute("errors", errors );
		    }
		else
		{
		    // On success the job name and execution id from the submitted object identify the new
		    // job for the jobs table page.
		    String jobName = generateBean.getTTSObject().getJobName();
		    String execId = generateBean.getTTSObject().getExecId();

		    Hashtable params = new Hashtable();
		    params.put("jobName", jobName);
		    params.put("execId", execId);
		    params.put("action","jobCreated");

		    String pageContextPath = ServletUtil.getServletContextPath( request, "jobs/jobsTable" );
		    String url = URLUtil.getURL( pageContextPath, params, null);
		    String paramList = "target,type";
		    // The "target" and "type" request parameters are appended to the jobs table URL, so
		    // the redirect keeps the same database target.
		    PageForward pf = new PageForward( ParamUtil.appendParams (url, paramList, request), true );

		    setPageForward( pageInfo, pf );
		    // The cached cancel URL is dropped once the job exists. A later wizard run caches a
		    // fresh one through getCancelURL.
		    removeCachedObject( pageInfo, "cancelURL" );
		}

		return pageResult;
	}

	/**
	 * Turns the datafile table into an array ordered by column 0. Columns 0, 1 and 2 become name,
	 * newName and size. A null table or a table with zero rows gives null, not an empty array. For
	 * example, three rows give an array of three items sorted by current name.
	 */
	public static DatafileItem[] getDatafiles(AddDatafileTableUI addDatafileTableUI)
	{
		if (addDatafileTableUI == null) return null;

		AddDatafileTableDS datafileTableDS = (AddDatafileTableDS) addDatafileTableUI.getTwoDDataSource();
		int rowCount = datafileTableDS.getRowCount();
		DatafileItem [] datafileItems = null;
		if (rowCount > 0) {
			datafileItems = new DatafileItem[rowCount];
			// Sorting changes the row order of the data source itself, not just the order of the
			// returned array.
			datafileTableDS.sort(0, true);
			for (int i = 0; i < rowCount; i++) {
				datafileItems[i] = new DatafileItem();
				datafileItems[i].name = (String) datafileTableDS.getDataAt(i, 0);
				datafileItems[i].newName = (String) datafileTableDS.getDataAt(i, 1);
				datafileItems[i].size = (String) datafileTableDS.getDataAt(i, 2);
			}
		}
		return datafileItems;
	}


	private String handleSelectItems(PageInfo pageInfo) throws ServletException, IOException
	{
		// The form is bound and validated first. Tablespaces move to the selected table only when
		// there are no errors, and otherwise the user stays on the popup page with the errors
		// shown.
		Hashtable errors = onSubmitForm(pageInfo);
		HttpServletRequest request = pageInfo.getServletRequest();
		String pageName = request.getParameter("pageName");

		// Check for errors
		if(errors != null && !errors.isEmpty())
			request.setAttribute("errors", errors);

		else
			pageName = handleSelectTablespaces(pageInfo);

		return pageName;
	}

	/**
	   Moves the tablespaces selected in the available tablespace table
	   into the selected tablespace table.
	*/
	private String handleSelectTablespaces(PageInfo pageInfo)
		throws ServletException, IOException
	{
		HttpServletRequest request = pageInfo.getServletRequest();

		String pageName = "/database/data/ttsGenerateSelectTablespaces";

		SelTablespacesTableBean selectedTablespaceTableBean = getSelTablespacesTableBean(pageInfo);
		TTSAvailableTbsTableBean availableTablespaceTableBean = getAvailTablespacesTableBean(pageInfo);

		if( selectedTablespaceTableBean == null )
			return pageName;

		if( availableTablespaceTableBean == null )
			return pageName;

		String tableName = "availTablespaceTable";
		// Row numbers in the request are relative to the visible page of the table. The offset of
		// the first visible row turns them into absolute row indices.
		int indexOfFirstVisibleRow = getIndexOfFirstVisibleRow(pageInfo, tableName);
		Vector selectedRows = availableTablespaceTableBean.getSelectedRows();
		setSelectedRows(request, tableName, indexOfFirstVisibleRow, selectedRows);
		// The merged selection is stored back on the bean, which then maps those row indices to
		// tablespace names for the selected table.
		availableTablespaceTableBean.setSelectedRows(selectedRows);

		Vector availTablespacesVector = availableTablespaceTableBean.getAvailObjectNames(selectedRows);
		selectedTablespaceTableBean.addSelObjectNames( availTablespacesVector );

		// Clear the selected tablespace table bean selection
		// for this set of selected objects.
		selectedTablespaceTableBean.setSelectedIndex(0);
		// The sort state of the selected table is reset after adding rows, so the new names are
		// not shown under an old sort.
		selectedTablespaceTableBean.resetSortStatus();

		// Clears the available Tablespace selection rows.
		availableTablespaceTableBean.clearSelectedRows();
		return pageName;
	}
	/**
	 * Merges the check-box state of one visible table page into selectedRows, which holds absolute
	 * row indices as strings. All visible rows start as unselected. Each value of a
	 * "<table>:selected" parameter is offset, added to the selection and removed from the
	 * unselected list. Visible rows left unselected are then dropped, while selections on other
	 * pages are kept. Example: first visible row 10, length 5, submitted value "2" gives "12"
	 * selected and removes "10", "11", "13" and "14".
	 */
	private void setSelectedRows(HttpServletRequest request, String tableUIName, int indexOfFirstVisibleRow, Vector selectedRows)
	{
		Enumeration parameterNames = null;
		Vector unSelectedRows = null;
		String numRowsPrefix = tableUIName + ":length";
		String numRowsAttribute = request.getParameter(numRowsPrefix);
		int numRows = 0;

		// A missing ":length" parameter means zero visible rows, so nothing is unselected and only
		// the submitted values are added.
		if (null != numRowsAttribute) numRows = Integer.parseInt(numRowsAttribute);

		unSelectedRows = new Vector();

		for (int i = 0; i < numRows; i++) {
			unSelectedRows.addElement(Integer.toString(i + indexOfFirstVisibleRow));
		}

		parameterNames = request.getParameterNames();
		while (parameterNames.hasMoreElements()) {

			String aParameter = (String) parameterNames.nextElement();

			// Parameter names are split on colons. Only names whose first token is the table name
			// and whose second token is "selected" carry row selections.
			StringTokenizer st = new StringTokenizer(aParameter, ":");
			String tableNamePart = st.nextToken();
			if (!tableUIName.equals(tableNamePart)) {
				continue;
			}

			String operationPart = st.nextToken();
			if (!"selected".equals(operationPart)) {
				continue;
			}

			String[] values = request.getParameterValues(aParameter);
			for (int j = 0; j < values.length; j++) {
				String rower = Integer.toString(Integer.parseInt(values[j]) + indexOfFirstVisibleRow);
				unSelectedRows.remove(rower);

				// The containment check keeps each row index only once, even if it is submitted
				// twice.
				if (!selectedRows.contains(rower))
					selectedRows.addElement(rower);
			}
		}

		Enumeration tmp = unSelectedRows.elements();
		while (tmp.hasMoreElements()) {
			String element = (String) tmp.nextElement();
			selectedRows.remove(element);
		}
	}

	/**
	 * Returns the row number of the first visible row in the given table
	 *
	 * @param pageInfo the info about the page
	 * @param tableUIName the name of the <code>TableUI</code> whose
	 *        first visible row number is required
	 * @return int the row number of the first visible row
	 */
	private int getIndexOfFirstVisibleRow(PageInfo pageInfo, String tableUIName)
		throws ServletException, IOException
	{
		int indexOfFirstVisibleRow = 0;
		TableUIDataSource tableUIDataSource = getUIDataSource (pageInfo, tableUIName);

		// With no data source for the table, the offset stays 0, so request row numbers are used
		// unchanged.
		if (null != tableUIDataSource)
			indexOfFirstVisibleRow = tableUIDataSource.getIndexOfFirstVisibleRow();

		return indexOfFirstVisibleRow;
	}
	/**
	 * Gets the <code>TableUIDataSource</code> for the given <code>TableUI</code>
	 *
	 * @param pageInfo the info about the page
	 * @param tableUIName the name of the <code>TableUI</code> whose
	 *        <code>TableUIDataSource</code> is required
	 * @return DataSource the <code>TableUIDataSource</code> for the given <code>TableUI</code>
	 * @throws ServletException
	 * @throws IOException
	 */
	private TableUIDataSource getUIDataSource(PageInfo pageInfo, String tableUIName)
		throws ServletException, IOException
	{
		TableUIDataSource tableUIDataSource = null;
		try {
			if (tableUIName != null && !tableUIName.equals("")) {
				Object sourceObject = getSourceObject(pageInfo, tableUIName);
				// An object cached under the table name that is not a TableUIDataSource is treated
				// as absent, and null is returned.
				if(null != sourceObject && sourceObject instanceof TableUIDataSource) {
					tableUIDataSource = (TableUIDataSource)sourceObject;
				}

			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			// Any failure while looking up the source object is rethrown as a ServletException
			// carrying the original exception's text.
			throw new ServletException(e.toString());
		}

		return tableUIDataSource;
	}

	/**
	 * Checks if the state of the current activity is consistent to prompt the
	 * the user for a filename.
	 */
	protected boolean validateFileNameState(String fileName, PageInfo pageInfo)
	{
		// Check for validity of the form
		if(fileName == null || getBean(pageInfo) == null)
			return false;

		return true;

	}

	private String handleAddEvent( PageInfo pageInfo ) throws ServletException, IOException
	{
	    // The returned errors are ignored here. The call only binds the submitted form values onto
	    // the beans before the popup opens.
	    onSubmitForm(pageInfo);

	    HttpServletRequest request = pageInfo.getServletRequest();

		String pageName = request.getParameter( "pageName" );

		if( pageName.equals( "/database/data/ttsGenerateSelectTablespaces" ))
		{
			TTSAvailableTbsTableBean availableTbsTableBean = getAvailTablespacesTableBean(pageInfo);
			SelTablespacesTableBean selectedTablespacesTableBean = getSelTablespacesTableBean(pageInfo);

			// reset the previously selected rows
			if( availableTbsTableBean != null ) availableTbsTableBean.clearSelectedRows();

			// fetch the list of available tablespaces
			filterAvailTablespaces(pageInfo, null);

			pageName = "/database/data/ttsGenerateAvailTablespaces";
		}

		return pageName;
	}

	/**
	 * Used to get the target database connection and filter the
	 * available objects. To avoid double retrieval, also passed
	 * the list of already selected objects.
	 */
	private void filterAvailTablespaces(PageInfo pageInfo, Vector keyWords) throws ServletException, IOException
	{
		GenerateTTSBean generateBean = getGenerateBean( pageInfo );
		TTSAvailableTbsTableBean availableTbsTableBean = getAvailTablespacesTableBean( pageInfo );

		if (generateBean == null)
			return;

		if (availableTbsTableBean == null)
			return;

		// The add event passes null keywords here, while a search passes a vector holding one
		// search string.
		availableTbsTableBean.filterAvailObjects(keyWords, generateBean.getSelectedTablespaces(), getEMConnection(pageInfo));
	}

   	/**
	 *  Handles the remove event by removing the selected row
	 *  from the selected tablespace table.
	 */
	private String handleRemoveItemsEvent( PageInfo pageInfo ) throws ServletException, IOException
	{

		HttpServletRequest request = pageInfo.getServletRequest();

		// The selected table allows a single selection, so one parameter value names the row to
		// remove.
		String rowSelected = request.getParameter("tablespaceTable:selected");

		if(rowSelected == null)
			return "/database/data/ttsGenerateSelectTablespaces";

		// The value is parsed as an integer row index. A non-numeric value makes parseInt throw
		// NumberFormatException.
		int index = Integer.parseInt(rowSelected);

		SelTablespacesTableBean selectedTablespacesTableBean = getSelTablespacesTableBean(pageInfo);

		// Remove the slected index
		selectedTablespacesTableBean.removeRow(index);

		return "/database/data/ttsGenerateSelectTablespaces";
	}

	private String handleSearch (PageInfo pageInfo) throws ServletException, IOException
	{
	    Hashtable errors = onSubmitForm(pageInfo);
	    HttpServletRequest request = pageInfo.getServletRequest();
	    String pageName = request.getParameter ("pageName");

	    if((null != errors) && !errors.isEmpty())
	    {
			// there are form validation errors
			request.setAttribute("errors", errors);
	    }
	    else
	    {
			// A search runs only when the form binds without errors. Otherwise the popup page is
			// shown again with the errors.
			pageName = onSearch(pageInfo);
	    }

		return pageName;
	}

	/**
	 * Handles the search request from pop up window. Applies the given filer to the source
	 * list of objects and returns the results.
	 * @param pageInfo the info about the page.
	 */
	private String onSearch (PageInfo pageInfo) throws ServletException, IOException
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		String pageName = request.getParameter ("pageName");

		if (pageName.equals( "/database/data/ttsGenerateAvailTablespaces" ))
		{

			// Without a table bean, the search uses an empty string as its only keyword.
			String match = "";
			TTSAvailableTbsTableBean availableTbsTableBean = getAvailTablespacesTableBean(pageInfo);

			if( availableTbsTableBean != null )
			{
				availableTbsTableBean.clearSelectedRows();
				match = availableTbsTableBean.getSearchFilter();
			}

			Vector searchKeys = new Vector();
			searchKeys.addElement( match );

			// filter the table with the new search keyword
			filterAvailTablespaces(pageInfo, searchKeys);

			// An empty result sets a "not found" title and message but stays on the popup page,
			// keeping the filter the user typed.
			if(availableTbsTableBean.getAvailObjects().size() == 0 )
			{
			    Hashtable errors = new Hashtable();
			    ResourceBundle bundle = ResourceBundle.getBundle(DBObjectMsg.class.getName(),
									     NLSUtil.getClientLocale( request ));
			    errors.put("titleText", bundle.getString("NOT_FOUND"));
			    errors.put("mainText", bundle.getString("NO_OBJ_FOUND"));

			    request.setAttribute("errors", errors );
			}
		}

		return pageName;
	}


    /**
     * Handles the "goto" event fired from the wizard train. Go to the specified page.
     * It ensures the page becomes active only if the prerequisites are satisfied.
     * @param pageInfo the info about the page.
     */
    protected String handleGoto(PageInfo pageInfo)
	throws ServletException, IOException
    {
		HttpServletRequest request = pageInfo.getServletRequest();
		String sourceName = request.getParameter("source");
		String pageName = request.getParameter("pageName");
		String valueName = request.getParameter("value");

		// A request missing any of "source", "pageName" or "value" is left to the superclass.
		if( sourceName == null || pageName == null || valueName == null )
			return super.handleGoto( pageInfo );

		GenerateTTSBean generateBean = getGenerateBean(pageInfo);
		if(generateBean == null)
			return "Error, bean not present";

		generateBean.setMaxNavValue(6);

		// Form errors block every train move, backward ones included, and keep the user on the
		// submitting page.
		Hashtable errors = onSubmitForm(pageInfo);
		if(errors != null && !errors.isEmpty())
		{
			request.setAttribute("errors", errors);
			return pageName;
		}

		int currentTrainIndex = generateBean.getNavValue();
		// A move counts as forward when the requested step is greater than the current nav value.
		// For example, nav value 2 with value "4" is forward, while value "1" is backward.
		boolean forward = Integer.parseInt(valueName) > currentTrainIndex;

		// Directories still to be created are confirmed only when moving forward
		if( forward )
		{
		    if( pageName.equals( "/database/data/ttsGenerateFiles" ) )
			{
			    String expDirData = generateBean.getTTSAttributes().dmpDirToCreate;
			    if (expDirData != null && !expDirData.trim().equals("")){
				return dirCreation(request, errors, expDirData);
			    }
			}
		    else if( pageName.equals( "/database/data/ttsGenerateConversion" )
			     && generateBean.m_ttsAttributes.convertDatafile )
			{
				String dfDirData = generateBean.getTTSAttributes().dfDirsToCreate;
				if (dfDirData != null && !dfDirData.trim().equals("")){
				    request.setAttribute( "prevPage", pageName );
				    String prevPage = request.getParameter( "nextPage" );
				    request.setAttribute( "nextPage", "/database/data/ttsGenerateFiles" );

				    ResourceBundle msgBundle = NLSUtil.getBundle(TransportMsg.class.getName(),request );
				    MessageFormat mFormat = new MessageFormat(msgBundle.getString("CREATE_DIRECTORY_TEXT"));
                    		    errors.put(msgBundle.getString("DATAFILE_LOCATION_HEADER"),
					       mFormat.format(new Object[]{dfDirData}));
				    request.setAttribute("warnings", errors);				
				    return "/database/data/ttsGenerateCreateDir";
				}
			}
		}

		String rootName = request.getParameter( "source" );
		if (m_logger.isEnabledFor(Priority.DEBUG))
		{
			m_logger.debug("GenerateTTSController.handleGoto(): PAGE_NAME: " + pageName);
			m_logger.debug("GenerateTTSController.handleGoto(): VALUE_NAME: " + valueName);
			m_logger.debug("GenerateTTSController.handleGoto(): SOURCE_NAME: " + rootName);
		}

		// Navigation inside a table stays on the current page
		if( rootName != null && rootName.equals("datafilesTableUI") || rootName.equals("summaryDatafilesTableUI") )
		{
			onGoto(pageInfo);
			return pageName;
		}
		// Paging in a tablespace table stays on the page. The selected table resets its single
		// selection to the first row. The available table merges the visible check boxes into its
		// stored selection, using the "source" parameter as the parameter-name prefix.
		if( rootName != null && rootName.equals("tablespaceTable") || rootName.equals("availTablespaceTable") )
		{
			if( pageName.equals("/database/data/ttsGenerateSelectTablespaces") )
			{
				SelTablespacesTableBean selectedTablespacesTableBean = getSelTablespacesTableBean(pageInfo);
				if( selectedTablespacesTableBean != null )
					selectedTablespacesTableBean.setSelectedIndex(0);
				onGoto(pageInfo);
				return pageName;
			}
			if( pageName.equals("/database/data/ttsGenerateAvailTablespaces") )
			{
				TTSAvailableTbsTableBean availableTbsTableBean = getAvailTablespacesTableBean(pageInfo);
				if( availableTbsTableBean != null )
				{
					Vector selectedRows = availableTbsTableBean.getSelectedRows();
					setSelectedRows(request, sourceName, getIndexOfFirstVisibleRow(pageInfo, rootName), selectedRows);
					availableTbsTableBean.setSelectedRows(selectedRows);
				}
				onGoto(pageInfo);
				return pageName;
			}
		}

		    currentTrainIndex = generateBean.getNavValue();
		    forward = Integer.parseInt(valueName) > currentTrainIndex;
		// Perform validations before going ahead
		if( valueName.equals("1") )
		{
			generateBean.setTrainIndex(Integer.parseInt("1") - 1);
			generateBean.setNavValue(Integer.parseInt("1"));

			pageName = "/database/data/ttsGenerateSelectTablespaces";
		}
		else if( valueName.equals("2") )
		{
			generateBean.setTrainIndex(Integer.parseInt("2") - 1);
			generateBean.setNavValue(Integer.parseInt("2"));

			if (forward){
			    // The containment check decides the page after step 2, so Options or Files is
			    // shown only after the processing page finishes.
			    return processCheckContainment(pageInfo,generateBean,
							   errors,false);
			}
			pageName = "/database/data/ttsGenerateOptions";
		}
		else if( valueName.equals( "3" ) )
		{
			    try{
				if( forward )
				    {
					// May be it have entered the page or not
					generateBean.fetchRows();

					if (generateBean.conversionNeeded())
					    pageName = "/database/data/ttsGenerateConversion";
					else{
					    generateBean.setTrainIndex(Integer.parseInt( "4" ) - 1);
					    generateBean.setNavValue(Integer.parseInt( "4" ));
					    pageName = "/database/data/ttsGenerateFiles";
					}
				    }
				else
				    {
					// Going backward into step 3 skips pages that do not apply: step 1 when
					// conversion is not available, step 2 when conversion is not needed, and
					// otherwise the Conversion page itself.
					if(!generateBean.isConvertAvailable())
					    {
						pageName = "/database/data/ttsGenerateSelectTablespaces";

						generateBean.setTrainIndex(Integer.parseInt( "1" ) - 1);
						generateBean.setNavValue(Integer.parseInt( "1" ));
					    }
					else if (!generateBean.conversionNeeded())
					    {
						pageName = "/database/data/ttsGenerateOptions";
						generateBean.setTrainIndex(Integer.parseInt( "2" ) - 1);
						generateBean.setNavValue(Integer.parseInt( "2" ));
					    }
					else
					    pageName = "/database/data/ttsGenerateConversion";

				    }

				// The train is set to step 3 only when the Conversion page was actually chosen.
				// The other outcomes set their own steps above.
				if( pageName.equalsIgnoreCase( "/database/data/ttsGenerateConversion" ) )
				    {
					generateBean.setTrainIndex( Integer.parseInt("3") - 1 );
					generateBean.setNavValue(Integer.parseInt( "3" ));
				    }
			    }
			    catch(Exception e){
				// On failure the message is stored under the "errors" key, and pageName still
				// holds the submitting page, so the user stays where they were.
				TTSObject.printTTSMesg("Exception in conversionNeeded: "+e);
				errors = new Hashtable();
				if (e.getMessage() != null){
				    errors.put("errors",e.getMessage());
				}
				request.setAttribute("errors", errors);
			    }
		}
		else if( valueName.equals( "4" ) )
		{
			// May be it have entered the page or not

			generateBean.setTrainIndex( Integer.parseInt("4") - 1 );
			generateBean.setNavValue(Integer.parseInt( "4" ));
			pageName = "/database/data/ttsGenerateFiles";
		}
		else if( valueName.equals( "5" ) )
		{
			generateBean.setTrainIndex( Integer.parseInt("5") - 1 );
			generateBean.setNavValue(Integer.parseInt( "5" ));
			pageName = "/database/data/ttsGenerateSchedule";
		}
		else if( valueName.equals( "6" ) )
		{
			generateBean.setTrainIndex( Integer.parseInt("6") - 1 );
			generateBean.setNavValue(Integer.parseInt( "6" ));
			pageName = "/database/data/ttsGenerateReview";
		}
		else return null; // error!!!

		return pageName;

    }

	protected String onCancel(PageInfo pageInfo)
	{
	    GenerateTTSBean generateBean = getGenerateBean(pageInfo);

	    if( generateBean != null )
		{
		    generateBean = null;
		}

	    // The cached beans are reset before leaving, so the next wizard run starts fresh.
	    resetBean(pageInfo);
	    String forward = getCancelURL(pageInfo);

	    removeCachedObject( pageInfo, "cancelURL" );

	    String errorKey = getErrorKey(pageInfo);
	    // If an error is cached under this page's error key, the key is appended to the cancel URL
	    // so that the page it returns to can show that error.
	    if( isCachedError(pageInfo, errorKey))
		forward = appendSharedKeyParamToURL( forward, errorKey);

	    setPageForward(pageInfo, new PageForward(forward, true));
	    // Null is returned because navigation is done by the page forward set just above.
	    return null;
	}

		// cancelURL will look for a parameter with name "cancelURL" in request. 
		// The original cancel URL (the one that made the user come to the wizard page)
		// is always preserved for subsequent requests.
		
		protected String getCancelURL(PageInfo pageInfo) {
			// get the cached cancelURL
			String cancelURL = (String)getCachedObject(pageInfo, "cancelURL");
			
			// check if we already have stored the cancel URL
			if ( cancelURL != null && !cancelURL.equals("") ) {
				return cancelURL;
			}

			// the request's cancelURL is kept only when it stays on this server (see TTSController)
			cancelURL = super.getCancelURL( pageInfo );
			
			// When the superclass yields nothing, an empty string is returned and nothing is
			// cached, so a later request can still pick up a cancel URL.
			if ( cancelURL == null || cancelURL.equals("") ) {
				return "";
			}

			// The first non-empty URL is cached, and every later request in this wizard returns
			// that same URL.
			setCachedObject(pageInfo, "cancelURL", cancelURL);
			
			return cancelURL;
		}
		
    protected Hashtable onSubmitForm( PageInfo pageInfo )
    {
		// The superclass may return null, so an empty table is used instead. The caller always
		// gets a non-null table.
		Hashtable errors = super.onSubmitForm( pageInfo );
		if( errors == null )
			errors = new Hashtable();

		HttpServletRequest request = pageInfo.getServletRequest();

		GenerateTTSBean generateBean = (GenerateTTSBean) getBean(pageInfo);
		// Request parameters are copied onto the wizard bean on every submission, whatever the
		// page.
		BeanUtils.setPropertiesFromRequest( generateBean, request, errors);

		String pageName = request.getParameter( "pageName" );
		if( pageName == null )
			return errors;

		if( pageName.equals("/database/data/ttsGenerateSchedule") )
		{
			// The Schedule page also binds the job schedule fields, and the available popup binds
			// its search filter and related fields onto the available table bean.
			BeanUtils.setPropertiesFromRequest( generateBean.getTTSObject().getJobScheduleBean(), request, errors);
		}
		else if( pageName.equals("/database/data/ttsGenerateAvailTablespaces"))
		{
			BeanUtils.setPropertiesFromRequest( getAvailTablespacesTableBean(pageInfo), request, errors);
		}
		else if ( pageName.equals( "/database/data/ttsGenerateFiles" ) )
		{
		    // On the Files page, rows are fetched here when conversion is not available, because
		    // the conversion step that would otherwise load them is skipped. Datafile directories
		    // follow the dump directory when copying without conversion.
		    if (!generateBean.isConvertAvailable()){
			generateBean.fetchRows();
		    }
		    if (generateBean.isCopyDatafiles() &&
			!generateBean.isConvertDatafiles()){
			generateBean.populateAllNewDatafilesDir(generateBean.getDumpFileDir());
		    }
		    setDatafilesInAttr(pageInfo);
		}

		// Stop here if the form properties already produced errors
		if( errors != null && !errors.isEmpty() )
			return errors;

		String valueName = request.getParameter( "value" );
		// A blank "value" counts as step 6, so a plain submit such as the "ok" event is treated as
		// forward unless the nav value is already 6. A missing "value" leaves the step at 0, which
		// is never forward.
		if( valueName != null && valueName.trim().equalsIgnoreCase("") )
			valueName = "6";

		String sourceName =  request.getParameter( "source" );
		int currentTrainIndex = 0;
		if( valueName != null && !valueName.trim().equalsIgnoreCase("") )
		{
			// Table-navigation sources force the requested step to 0, so paging through a table
			// never triggers page validation.
			if( sourceName != null && ( sourceName.equals( "datafilesTableUI" ) || sourceName.equals( "tablespaceTable" ) || sourceName.equals("summaryDatafilesTableUI") || sourceName.equals("availTablespaceTable") ) )
				currentTrainIndex = 0;
			else
				currentTrainIndex = Integer.parseInt(valueName);
		}

		boolean forward = currentTrainIndex > generateBean.getNavValue();

		// Page validation runs only on forward moves. Going back never blocks on fields of the
		// page being left.
		if( forward )
			validatePage( pageInfo, pageName, errors );

		if( errors != null && !errors.isEmpty() )
		{
			ResourceBundle bundle = null;
			bundle = ResourceBundle.getBundle(ExportMsg.class.getName(),
										 NLSUtil.getClientLocale( request ));
			// A generic validation title and text are added only when validation produced errors,
			// so an empty table means success.
			errors.put("titleText", bundle.getString("ERROR_VALIDATION_TITLE"));
	        errors.put("mainText", bundle.getString("ERROR_VALIDATION_TEXT"));
		}

		return errors;
    }

	protected void setRequestAttributes( PageInfo pageInfo )
	{
        super.setRequestAttributes( pageInfo );
		HttpServletRequest request = pageInfo.getServletRequest();
		GenerateTTSBean generateBean = (GenerateTTSBean)this.getBean(pageInfo);
		request.setAttribute("generateBean", generateBean );

		// Calling these getters here also creates and caches the table beans if they do not exist
		// yet, and links them to the wizard bean.
		request.setAttribute("selectedTbsTableBean", getSelTablespacesTableBean(pageInfo));
		request.setAttribute("availableTbsTableBean", getAvailTablespacesTableBean(pageInfo));
		ScheduleBean scheduleBean =  generateBean.getTTSObject().getJobScheduleBean();
		if (scheduleBean != null){
		    // The schedule bean formats dates using the client's locale.
		    scheduleBean.setUseLocaleDateFormat(true);
		    scheduleBean.setLocale( NLSUtil.getClientLocale(request) );
		}
		request.setAttribute("scheduleBean", scheduleBean);

		String pageName = request.getParameter( "pageName" );
		if(( pageName != null ) && ( pageName.equals("/database/data/ttsGenerateFiles" )))
		    {
			// On the Files page the remote file browser starts with host credentials for the
			// "target" and "type" of this request.
			RemoteBrowserController.setInitialHostPrefs(pageInfo, generateBean.getDBHostCredsBean( pageInfo, request.getParameter( "target" ), request.getParameter( "type" )));
		    }
	}

	protected Object getBean(PageInfo pageInfo)
	{
		return getGenerateBean(pageInfo);
	}

	/**
	 * Only reads the cached wizard bean and never creates one. A null result means no bean has
	 * been cached for this session.
	 */
	protected GenerateTTSBean getGenerateBean(PageInfo pageInfo)
	{
		HttpServletRequest request = pageInfo.getServletRequest();

		GenerateTTSBean generateBean = (GenerateTTSBean)getCachedObject( pageInfo, "generateBean" );

		if( generateBean == null)
		{
			Hashtable errors = new Hashtable();
			if( errors != null && !errors.isEmpty() )
				request.setAttribute("errors", "No GenerateTTSBean" );
		}

		return generateBean;
	}

	/**
	 * Returns the cached available-tablespace table bean, creating it with the target connection
	 * and a destination URL on first use. On every call the bean is linked to the wizard bean and
	 * stored in the cache again.
	 */
	private TTSAvailableTbsTableBean getAvailTablespacesTableBean(PageInfo pageInfo)
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		TTSAvailableTbsTableBean availTablespaceTableBean = (TTSAvailableTbsTableBean) getCachedObject( pageInfo, "availableTbsTableBean" );
		if( availTablespaceTableBean == null)
		{
			availTablespaceTableBean = new TTSAvailableTbsTableBean();
			availTablespaceTableBean.setEMConnection(getEMConnection(pageInfo));
			// Example: with context path "/em", the destination becomes
			// "/em/console/database/data".
			availTablespaceTableBean.setDestination(resolveURLPrefix(pageInfo, "/database/data"));
		}

		GenerateTTSBean bean = getGenerateBean(pageInfo);
  		bean.setAvailTablespaceTableBean(availTablespaceTableBean);

		// Cache the bean
		setCachedObject( pageInfo, "availableTbsTableBean", availTablespaceTableBean );
		return availTablespaceTableBean;
	}


	private SelTablespacesTableBean getSelTablespacesTableBean(PageInfo pageInfo)
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		SelTablespacesTableBean selTablespaceTableBean = (SelTablespacesTableBean) getCachedObject( pageInfo, "selectedTbsTableBean" );
		if( selTablespaceTableBean == null)
		{
			selTablespaceTableBean = new SelTablespacesTableBean();
			selTablespaceTableBean.setEMConnection(getEMConnection(pageInfo));
			selTablespaceTableBean.setDestination(resolveURLPrefix(pageInfo, "/database/data/"));
		}
		GenerateTTSBean bean = getGenerateBean(pageInfo);
		// The selected table keeps a reference back to the wizard bean, and the wizard bean keeps
		// one to this table, so each can reach the other's state.
		selTablespaceTableBean.setParentBean(bean); // set the reference

 		bean.setTablespaceTableBean(selTablespaceTableBean);

		// Cache the bean
		setCachedObject( pageInfo, "selectedTbsTableBean", selTablespaceTableBean );
		return selTablespaceTableBean;
	}

    /**
     * Builds the context path plus "/console" plus the given suffix. For example, context "/em"
     * and suffix "/database/data/" give "/em/console/database/data/".
     */
    public String resolveURLPrefix(PageInfo pageInfo, String extraURLPrefix)
    {
	HttpServletRequest request = pageInfo.getServletRequest();
	String contextPath = request.getContextPath();
	String URLPrefix = contextPath + "/console";

	return URLPrefix + extraURLPrefix;
    }

	private String handleNullEvent( PageInfo pageInfo ) throws ServletException
	{
	    HttpServletRequest request = pageInfo.getServletRequest();
	    String pageName = request.getParameter( "pageName" );

	    if( pageName != null  )
		{
		}

	    // An event that is absent or empty always ends in this exception, whatever page submitted
	    // it.
	    throw new ServletException ("The wizard encountered a null event. Try again.");
	}

	/**
	 * The entry event always opens the tablespace selection page. It also exposes the connection,
	 * even though onEvent has already set it.
	 */
	private String handleGenerateEvent( PageInfo pageInfo ) throws ServletException
	{
	    HttpServletRequest request = pageInfo.getServletRequest();
	    String pageName = request.getParameter( "pageName" );

	    if( pageName == null  )
		pageName = "";

	    request.setAttribute("emConnection", getEMConnection(pageInfo));

	    if (m_logger.isDebugEnabled())
		m_logger.debug("### pageName = " + pageName );

	    return "/database/data/ttsGenerateSelectTablespaces";
	}

	/************************************************************/
	/*onFormSubmission - Validate fields on the page            */
	/************************************************************/
	private void validatePage(PageInfo pageInfo, String pageName, Hashtable errors)
   	{
		GenerateTTSBean bean = (GenerateTTSBean)getBean(pageInfo);
		if( bean == null )
			return;

                // The repository connection is set before any page check, so validators that query
                // the repository have it. Pages without a validator, such as review, add no
                // errors.
                bean.getTTSObject().setRepositoryConnection( getRepositoryConnection(pageInfo));
		if( pageName.equals("/database/data/ttsGenerateSelectTablespaces"))
			bean.validateSelectTablespacesPage(errors);
		else if( pageName.equals("/database/data/ttsGenerateOptions"))
			bean.validateOptionsPage(errors);
		else if( pageName.equals("/database/data/ttsGenerateConversion"))
			bean.validateConversionPage(errors);
		else if( pageName.equals("/database/data/ttsGenerateFiles"))
			bean.validateFilesPage(errors);
		else if( pageName.equals("/database/data/ttsGenerateSchedule"))
			bean.validateSchedulePage(errors);
	}

    /**
     * Adds a warning keyed by the dump file directory label with the formatted "create directory"
     * text, and shows the confirmation page. The submitting page becomes the previous page, and
     * Schedule becomes the next page.
     */
    private String dirCreation(HttpServletRequest request, Hashtable errors, String dirData){
	request.setAttribute( "prevPage", request.getParameter( "pageName" ) );
	String prevPage = request.getParameter( "nextPage" );
	request.setAttribute( "nextPage", "/database/data/ttsGenerateSchedule" );

	ResourceBundle msgBundle = NLSUtil.getBundle(TransportMsg.class.getName(),request );
	MessageFormat mFormat = new MessageFormat(msgBundle.getString("CREATE_DIRECTORY_TEXT"));
	errors.put(msgBundle.getString("DUMP_FILE_DIRECTORY_LABEL"),
		   mFormat.format(new Object[]{dirData}));
	request.setAttribute("warnings", errors);
	return "/database/data/ttsGenerateCreateDir";
    }

	static Class classForName(String className)
	{
		try {
			return Class.forName(className);
		}
		catch(ClassNotFoundException e) {
			// A missing class is rethrown as the unchecked NoClassDefFoundError, so callers do not
			// have to handle ClassNotFoundException.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

 }
