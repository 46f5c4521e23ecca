package oracle.sysman.db.adm;

import java.io.IOException;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import oracle.sysman.db.conn.DBMetaConnection;
import oracle.sysman.db.rsc.DBObjectMsg;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.admObj.AdminObjectContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.adm.DBObject;
import oracle.sysman.emo.adm.DBObjectCommandHandler;
import oracle.sysman.emo.adm.DBObjectDescriptor;
import oracle.sysman.emo.adm.DBObjectsDataSource;
import oracle.sysman.util.jdbc.EMConnection;

/**
 * Search-page controller that turns a selected result row into either a redirect to an
 * object-specific page or an in-place operation whose outcome is shown when the search page is
 * redisplayed.
 */
public class DatabaseObjectsSearchController extends DBController 
{
    /**
     * Returns false when no row is selected. In that case the request already holds the page to
     * show again and an "errors" table with a localized title and text, so the caller only has to
     * stop and not run the action.
     */
    protected boolean hasSelections(PageInfo pageInfo) throws ServletException, IOException
    {
        Vector selectedIndexes = getSelectedIndexes(pageInfo);
        if(selectedIndexes.size() == 0){            
            HttpServletRequest request = pageInfo.getServletRequest();
            ResourceBundle resourceBundle = ResourceBundle.getBundle(DBObjectMsg.class.getName(), request.getLocale());
            // Request attributes and the redisplay file name are set before the error table. That
            // way the same search page comes back with the message instead of a blank page.
            setRequestAttributes(pageInfo);
            pageInfo.setFileName(onRedisplay(pageInfo));
            Hashtable hashtable = new Hashtable();
            hashtable.put("titleText", resourceBundle.getString("ERRORS"));
            hashtable.put("mainText", resourceBundle.getString("ERROR_SELECT_VALUES"));
            request.setAttribute("errors", hashtable);
            return false;
        }
        
        return true;
    }

    /**
     * Redirects to the descriptor's page with event "refresh" for the row at index. Schema and
     * name are sent only when the descriptor has those columns, since -1 means the column is
     * absent. The target and type parameters are copied over from the current request.
     */
    protected PageForward onMViewRefresh(PageInfo pageinfo, DBObjectsDataSource objBean, int index)
    {
        super.resetBean(pageinfo);
        HttpServletRequest request = pageinfo.getServletRequest();
        DBObjectDescriptor descriptor = objBean.getDescriptor();
        int schemaIndex = descriptor.getSchemaColumnIndex();
        int nameIndex = descriptor.getNameColumnIndex();
        Map params = new HashMap();
        
        //get the selected object's data
        if(schemaIndex != -1)
            params.put("sname", (String)objBean.getDataAt(index, schemaIndex));
        if(nameIndex != -1)
            params.put("oname", (String)objBean.getDataAt(index, nameIndex));
        
        //save the calling page
        String callPage = request.getParameter("pageName");
        // Caches the calling page and the cancel URL. The target page can then return to this
        // search with its results.
        setCachedObject(pageinfo, "prevPage", callPage);

        //fill up the params hashtable
        params.put("cancelURL", getSearchRedisplayUrl(pageinfo));

        // The cancel URL is computed a second time here rather than reused from the params map.
        // Both calls are expected to give the same value.
        setCachedObject(pageinfo, "cancelURL", getSearchRedisplayUrl(pageinfo));
        
        params.put("event", "refresh");
        params.put("fromSearch", "true");

        String objType = objBean.getRealObjectType();
        
        String actionURL = descriptor.getUrl();
        // The descriptor URL is relative to the application. Prefixing the context path gives an
        // absolute path that the redirect can use.
        actionURL = (new StringBuffer()).append(request.getContextPath()).append(actionURL).toString();
        
        params.put("otype", objType);
        actionURL = URLUtil.getURL(actionURL, params);
        // The target and type parameters select the database being managed. Without them the
        // destination page cannot open a connection.
        actionURL = ParamUtil.appendParams(actionURL, "target,type", request);
        
        return new PageForward(actionURL, true);
    }
    
    /**
     * Same as onMViewRefresh, but the destination receives event "explain".
     */
    protected PageForward onMViewExplain(PageInfo pageinfo, DBObjectsDataSource objBean, int index)
    {
        super.resetBean(pageinfo);
        HttpServletRequest request = pageinfo.getServletRequest();
        DBObjectDescriptor descriptor = objBean.getDescriptor();
        int schemaIndex = descriptor.getSchemaColumnIndex();
        int nameIndex = descriptor.getNameColumnIndex();
        Map params = new HashMap();
        
        //get the selected object's data
        if(schemaIndex != -1)
            params.put("sname", (String)objBean.getDataAt(index, schemaIndex));
        if(nameIndex != -1)
            params.put("oname", (String)objBean.getDataAt(index, nameIndex));
        
        //save the calling page
        String callPage = request.getParameter("pageName");
        setCachedObject(pageinfo, "prevPage", callPage);

        //fill up the params hashtable
        params.put("cancelURL", getSearchRedisplayUrl(pageinfo));

        setCachedObject(pageinfo, "cancelURL", getSearchRedisplayUrl(pageinfo));
        
        params.put("event", "explain");
        params.put("fromSearch", "true");

        String objType = objBean.getRealObjectType();
        
        String actionURL = descriptor.getUrl();
        actionURL = (new StringBuffer()).append(request.getContextPath()).append(actionURL).toString();
        
        params.put("otype", objType);
        actionURL = URLUtil.getURL(actionURL, params);
        actionURL = ParamUtil.appendParams(actionURL, "target,type", request);
        
        return new PageForward(actionURL, true);
    }

    
    /**
     * Same as onMViewRefresh, but the destination receives event "explainRewrite".
     */
    protected PageForward onMViewExplainRewrite(PageInfo pageinfo, DBObjectsDataSource objBean, int index)
    {
        super.resetBean(pageinfo);
        HttpServletRequest request = pageinfo.getServletRequest();
        DBObjectDescriptor descriptor = objBean.getDescriptor();
        int schemaIndex = descriptor.getSchemaColumnIndex();
        int nameIndex = descriptor.getNameColumnIndex();
        Map params = new HashMap();
        
        //get the selected object's data
        if(schemaIndex != -1)
            params.put("sname", (String)objBean.getDataAt(index, schemaIndex));
        if(nameIndex != -1)
            params.put("oname", (String)objBean.getDataAt(index, nameIndex));
        
        //save the calling page
        String callPage = request.getParameter("pageName");
        setCachedObject(pageinfo, "prevPage", callPage);

        //fill up the params hashtable
        params.put("cancelURL", getSearchRedisplayUrl(pageinfo));

        setCachedObject(pageinfo, "cancelURL", getSearchRedisplayUrl(pageinfo));
        
        params.put("event", "explainRewrite");
        params.put("fromSearch", "true");

        String objType = objBean.getRealObjectType();
        
        String actionURL = descriptor.getUrl();
        actionURL = (new StringBuffer()).append(request.getContextPath()).append(actionURL).toString();
        
        params.put("otype", objType);
        actionURL = URLUtil.getURL(actionURL, params);
        actionURL = ParamUtil.appendParams(actionURL, "target,type", request);
        
        return new PageForward(actionURL, true);
    }


    /**
     * Same as onMViewRefresh, but the destination receives event "analyze".
     */
    protected PageForward onMViewAnalyze(PageInfo pageinfo, DBObjectsDataSource objBean, int index)
    {
        super.resetBean(pageinfo);
        HttpServletRequest request = pageinfo.getServletRequest();
        DBObjectDescriptor descriptor = objBean.getDescriptor();
        int schemaIndex = descriptor.getSchemaColumnIndex();
        int nameIndex = descriptor.getNameColumnIndex();
        Map params = new HashMap();
        
        //get the selected object's data
        if(schemaIndex != -1)
            params.put("sname", (String)objBean.getDataAt(index, schemaIndex));
        if(nameIndex != -1)
            params.put("oname", (String)objBean.getDataAt(index, nameIndex));
        
        //save the calling page
        String callPage = request.getParameter("pageName");
        setCachedObject(pageinfo, "prevPage", callPage);

        //fill up the params hashtable
        params.put("cancelURL", getSearchRedisplayUrl(pageinfo));

        setCachedObject(pageinfo, "cancelURL", getSearchRedisplayUrl(pageinfo));
        
        params.put("event", "analyze");
        params.put("fromSearch", "true");

        String objType = objBean.getRealObjectType();
        
        String actionURL = descriptor.getUrl();
        actionURL = (new StringBuffer()).append(request.getContextPath()).append(actionURL).toString();
        
        params.put("otype", objType);
        actionURL = URLUtil.getURL(actionURL, params);
        actionURL = ParamUtil.appendParams(actionURL, "target,type", request);
        
        return new PageForward(actionURL, true);
    }


    /**
     * Like the other view actions, but it also forwards pageName and a backURL. These give the
     * tuning page its own way back to this search.
     */
    protected PageForward onMViewTune(PageInfo pageinfo, DBObjectsDataSource objBean, int index)
    {
        super.resetBean(pageinfo);
        HttpServletRequest request = pageinfo.getServletRequest();
        DBObjectDescriptor descriptor = objBean.getDescriptor();
        int schemaIndex = descriptor.getSchemaColumnIndex();
        int nameIndex = descriptor.getNameColumnIndex();
        Map params = new HashMap();
        
        //get the selected object's data
        if(schemaIndex != -1)
            params.put("sname", (String)objBean.getDataAt(index, schemaIndex));
        if(nameIndex != -1)
            params.put("oname", (String)objBean.getDataAt(index, nameIndex));
        
        //save the calling page
        String callPage = request.getParameter("pageName");
        setCachedObject(pageinfo, "prevPage", callPage);

        //fill up the params hashtable
        params.put("cancelURL", getSearchRedisplayUrl(pageinfo));

        setCachedObject(pageinfo, "cancelURL", getSearchRedisplayUrl(pageinfo));
        
        params.put("event", "tuneMView");
        params.put("pageName", request.getParameter("pageName"));
        params.put("backURL", getSearchRedisplayUrl(pageinfo));
        params.put("fromSearch", "true");

        String objType = objBean.getRealObjectType();
        
        String actionURL = descriptor.getUrl();
        actionURL = (new StringBuffer()).append(request.getContextPath()).append(actionURL).toString();
        
        params.put("otype", objType);
        actionURL = URLUtil.getURL(actionURL, params);
        actionURL = ParamUtil.appendParams(actionURL, "target,type", request);
        
        return new PageForward(actionURL, true);
    }

    /**
     * Redirects to the flashback page with event "flashbackTable". Unlike the view actions, the
     * bean is not reset and prevPage and cancelURL are not cached; the cancel URL travels only as
     * a parameter.
     */
    protected PageForward onGoFlashbackTable(PageInfo pageinfo, DBObjectsDataSource objBean, int index) throws ServletException, IOException
    {
		HttpServletRequest request = pageinfo.getServletRequest();

        DBObjectDescriptor descriptor = objBean.getDescriptor();
		Map params = new HashMap();
		
		int schemaIndex = descriptor.getSchemaColumnIndex();
        int nameIndex = descriptor.getNameColumnIndex();
        
		if(schemaIndex != -1)
			params.put("sname", (String)objBean.getDataAt(index, schemaIndex));
		if(nameIndex != -1)
			params.put("oname", (String)objBean.getDataAt(index, nameIndex));
        
        // The returned object type is discarded. The flashback URL is fixed and does not depend on
        // the type.
        objBean.getRealObjectType();
        
        String actionURL = "/console/database/rec/flashback";
        actionURL = (new StringBuffer()).append(request.getContextPath()).append(actionURL).toString();
        
        params.put("cancelURL", getSearchRedisplayUrl(pageinfo));
		params.put("event", "flashbackTable");

        actionURL = URLUtil.getURL(actionURL, params);
        actionURL = ParamUtil.appendParams(actionURL, "target,type", request);
        
        return new PageForward(actionURL, true);

    }

    /**
     * Redirects to the flashback page with event "flashbackTxn".
     */
    protected PageForward onGoFlashbackRowHistory(PageInfo pageinfo, DBObjectsDataSource objBean, int index) throws ServletException, IOException
    {
		HttpServletRequest request = pageinfo.getServletRequest();

        DBObjectDescriptor descriptor = objBean.getDescriptor();
		Map params = new HashMap();
		
		int schemaIndex = descriptor.getSchemaColumnIndex();
        int nameIndex = descriptor.getNameColumnIndex();
        
		if(schemaIndex != -1)
			params.put("sname", (String)objBean.getDataAt(index, schemaIndex));
		if(nameIndex != -1)
			params.put("oname", (String)objBean.getDataAt(index, nameIndex));
        
        objBean.getRealObjectType();
        
        String actionURL = "/console/database/rec/flashback";
        actionURL = (new StringBuffer()).append(request.getContextPath()).append(actionURL).toString();
        
        params.put("cancelURL", getSearchRedisplayUrl(pageinfo));
		params.put("event", "flashbackTxn");

        actionURL = URLUtil.getURL(actionURL, params);
        actionURL = ParamUtil.appendParams(actionURL, "target,type", request);
        
        return new PageForward(actionURL, true);
    }

    /**
     * Redirects to the flashback page with event "flashbackTxn", the same event that
     * onGoFlashbackRowHistory sends.
     */
    protected PageForward onGoFlashbackTxnHistory(PageInfo pageinfo, DBObjectsDataSource objBean, int index) throws ServletException, IOException
    {
		HttpServletRequest request = pageinfo.getServletRequest();

        DBObjectDescriptor descriptor = objBean.getDescriptor();
		Map params = new HashMap();
		
		int schemaIndex = descriptor.getSchemaColumnIndex();
        int nameIndex = descriptor.getNameColumnIndex();
        
		if(schemaIndex != -1)
			params.put("sname", (String)objBean.getDataAt(index, schemaIndex));
		if(nameIndex != -1)
			params.put("oname", (String)objBean.getDataAt(index, nameIndex));
        
        objBean.getRealObjectType();
        
        String actionURL = "/console/database/rec/flashback";
        actionURL = (new StringBuffer()).append(request.getContextPath()).append(actionURL).toString();
        
        params.put("cancelURL", getSearchRedisplayUrl(pageinfo));
		params.put("event", "flashbackTxn");

        actionURL = URLUtil.getURL(actionURL, params);
        actionURL = ParamUtil.appendParams(actionURL, "target,type", request);
        
        return new PageForward(actionURL, true);
    }
    
    // Returns null to stay on the same page; only the content display operations dispatch to another page.
    protected String handleGo(PageInfo pageInfo) throws ServletException, IOException
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        String sOperation = request.getParameter("optionChoice");
        
        DBObjectsDataSource obj = (DBObjectsDataSource) getBean(pageInfo);
        boolean isMultiSelect =  obj.isMultipleSelection();
        // In multi-select mode the index stays 0. Any per-row lookup below then reads the first
        // row of the data source.
        int index = 0;
        DBObject selectedObj = null;
        if(!isMultiSelect)
        {
            index = getSelectedIndex(pageInfo);
        }
        else
        {
            getSelectedIndexes(pageInfo);
        }
        DBObjectDescriptor descriptor = obj.getDescriptor();
        DBObjectCommandHandler cmdHandler = descriptor.getCommandHandler();
        // The command handler formats its output in the client's locale, while the messages in
        // this method come from the request locale.
        cmdHandler.setLocale(NLSUtil.getClientLocale(request));
        Object obRes = null;
        ResourceBundle resourceBundle = ResourceBundle.getBundle(DBObjectMsg.class.getName(), request.getLocale());
        
        try
        {
            if(sOperation != null)
            {
                // These are the only operations that move to another page. Every other branch
                // redisplays the search page.
                if(sOperation.equals("DISPLAY_CONTENTS") || sOperation.equals("VIEW_DATA"))
                    return "/database/dbObjectsList";
                
                
                else if(sOperation.equals("MAKE_READONLY") || sOperation.equals("MAKE_WRITABLE"))
                {
                    AdminObjectContext dataContext = new AdminObjectContext();

                    int selNameIndex = -1;

                    selNameIndex = descriptor.getNameColumnIndex();

                    if(selNameIndex != -1)
                        dataContext.setContextAttribute("oname", (String)obj.getDataAt(index, selNameIndex));

                    // After a successful command, the cached search bean is cleared and the search
                    // runs again. The list then shows the new state of the objects.
                    selectedObj = (DBObject)cmdHandler.commandIssued(sOperation, getEMConnection(pageInfo), dataContext);
                    request.setAttribute("operation_successful", resourceBundle.getString("SUCCESS_OPERATION_TBS"));
                    request.setAttribute("objectSearchBean", null);
                    onSearch(pageInfo);
                    onRedisplay(pageInfo);
                }
                else if(sOperation.equals("SWITCH_LOGFILE") ||
                        sOperation.equals("FORCE_CHECKPOINT") ||
                        sOperation.equals("CLEAR_LOGFILE") ||
                        sOperation.equals("SIZING_ADVICE"))
                {
                    String objectType = obj.getRealObjectType();
                    
                    // Redo log operations run only for REDOLOG objects. For any other type,
                    // nothing is done and null is returned.
                    if(objectType.equals("REDOLOG"))
                    {
                        // Use the "required thread" and get its connection if present
                        // in the cache.
                        
                        EMConnection conn = getEMConnection(pageInfo);
                        
                        // Option code 2 is checked before switching instances. When that option is
                        // absent, the current connection is used as it is.
                        if(conn != null && conn.isOptionSupported((short) 2))
                        {
                            if(sOperation.equals("SWITCH_LOGFILE") || sOperation.equals("FORCE_CHECKPOINT") ) {
                                // Column 3 of the row holds the thread the log belongs to. It must
                                // parse as an int, or NumberFormatException reaches the outer
                                // catch and is shown as an error.
                                String strRequiredThread = (String)obj.getDataAt(index, 3);
                                int requiredThread = Integer.parseInt(strRequiredThread);
                                int connThread = conn.getThreadNumber();
                                // A log switch or checkpoint must run on the instance that owns
                                // the thread. For example, thread 2 viewed from a thread 1
                                // connection looks up thread 2's instance and connects there.
                                if(requiredThread != connThread)
                                {
                                    String targetGUID = request.getParameter("target");
                                    String targetType = request.getParameter("type");
                                    DBMetaConnection metaConn = getMetaConnectionMgr(pageInfo).getMetaConnection(targetGUID, targetType);
                                    String instanceName = conn.getInstanceName(requiredThread);
                                    if(instanceName != null && metaConn != null)
                                    {
                                        try
                                        {
                                            conn = (EMConnection)metaConn.getDBConnection(instanceName);
                                        }
                                        catch(SQLException e)
                                        {
                                            // If no connection can be made to the right instance,
                                            // conn becomes null. The command is still issued with
                                            // that null connection.
                                            conn = null;
                                        }
                                    }
                                    else
                                        conn = null;
                                }
                                
                            }
                        }
                        AdminObjectContext dataContext = new AdminObjectContext();

                        int nameColumnIndex = descriptor.getNameColumnIndex();
                        if(nameColumnIndex != -1)
                        {
                            String logFileName = (String)obj.getDataAt(index, nameColumnIndex);
                            dataContext.setContextAttribute("oname", logFileName);
                        }
                        
                        

						obRes = null;
						obRes = cmdHandler.commandIssued(sOperation, conn, dataContext);
						String successMsg = null;
						int numSizingAdvice=0; 
						// SIZING_ADVICE reports the number of advice items as an Integer. Any
						// other result leaves the count at 0, so the "no data" message is shown.
						if(obRes != null && obRes instanceof Integer && sOperation.equals("SIZING_ADVICE"))
						{
							//get number of sizing advice data items
				    		Integer tmp = (Integer)obRes;
				    		numSizingAdvice = tmp.intValue();
						}
						if(sOperation.equals("SWITCH_LOGFILE")) {
							successMsg = resourceBundle.getString("MSG_SUCCESS_SWITCHED");
						} else if(sOperation.equals("FORCE_CHECKPOINT")) {
							successMsg = resourceBundle.getString("MSG_SUCCESS_CHECKPOINT");
						} else if(sOperation.equals("CLEAR_LOGFILE")) {
							successMsg = resourceBundle.getString("MSG_SUCCESS_CLEARED");
						} else if(sOperation.equals("SIZING_ADVICE")) {
							if(numSizingAdvice == 0) {
								if(getEMConnection(pageInfo).isVersionEqualOrHigher("10.1.0.0")) {
									successMsg = resourceBundle.getString("MSG_SIZING_ADVICE_10I_NO_DATA");
								} else {
									successMsg = resourceBundle.getString("MSG_SIZING_ADVICE_NO_DATA");
								}
							} else {
								if(getEMConnection(pageInfo).isVersionEqualOrHigher("10.1.0.0")) {
									MessageFormat msgFmt = new MessageFormat(resourceBundle.getString("MSG_SIZING_ADVICE_10I_WITH_DATA"));
									// The count is passed as a String. MessageFormat then inserts
									// it as is, without number grouping, so 1200 prints as "1200"
									// and not "1,200".
									Object[] msgParamArray = {String.valueOf(numSizingAdvice)};
									successMsg = msgFmt.format(msgParamArray);
								} else {
									MessageFormat msgFmt = new MessageFormat(resourceBundle.getString("MSG_SIZING_ADVICE_WITH_DATA"));
									Object[] msgParamArray = {String.valueOf(numSizingAdvice)};
									successMsg = msgFmt.format(msgParamArray);
								}
							}
						}
                         
                        request.setAttribute("operation_successful", successMsg);
                        request.setAttribute("objectSearchBean", null);
                        onSearch(pageInfo);
                        onRedisplay(pageInfo);
                    }
                    return null;
                }
                else if(sOperation.equals("ANALYZE"))
                {
                    // No page redirection here: stay on the same page.
                    DBObjectsDataSource dBObjects = (DBObjectsDataSource)getCachedObject(pageInfo, "objectSearchBean");
					if(dBObjects == null)
						dBObjects = (DBObjectsDataSource)getBean(pageInfo);
                    request.setAttribute("objectSearchBean", dBObjects);
                    return null;
                }
                else if(sOperation.equals("DM_TASK_EXECUTE") || sOperation.equals("DM_TASK_TERMINATE"))
                {
                    AdminObjectContext dataContext = new AdminObjectContext();
                    
                    int nameColumnIndex = -1;
                    int ownerIndex = -1;
                    String dmTaskName = null;
                    
                    ownerIndex = descriptor.getSchemaColumnIndex();
                    nameColumnIndex = descriptor.getNameColumnIndex();
                    
                    if(ownerIndex != -1)
                        dataContext.setContextAttribute("sname", (String)obj.getDataAt(index, ownerIndex));
                    
                    if(nameColumnIndex != -1)
                    {
                        // dmTaskName is assigned inside the call. It stays null when there is no
                        // name column, and then the message shows "null".
                        dataContext.setContextAttribute("oname", dmTaskName = ((String)obj.getDataAt(index, nameColumnIndex)));
                    }
                    
                    // The returned object is not used further. The message text is built again in
                    // the attribute call below.
                    DBObject retObject = (DBObject)cmdHandler.commandIssued(sOperation, getEMConnection(pageInfo), dataContext);
                    
                    obRes = null;
                    MessageFormat msgFmt = null;
                    
                    if(sOperation.equals("DM_TASK_EXECUTE"))
                        
                        msgFmt = new MessageFormat(resourceBundle.getString("SUCCESS_EXECUTE_DM_TASK_WITH_ARGS"));
                    else
                        msgFmt = new MessageFormat(resourceBundle.getString("SUCCESS_TERMINATE_DM_TASK_WITH_ARGS"));
                    
                    Object messageArgs[] = {dmTaskName};
                    String messageText = msgFmt.format(messageArgs);
                    
                    request.setAttribute("operation_successful", msgFmt.format(messageArgs));
                    request.setAttribute("objectSearchBean", null);
                    onSearch(pageInfo);
                    onRedisplay(pageInfo);
                }
                else
                {
                    showNotImplMsg(request, pageInfo);
                }
                
            }
        }
        catch(Exception e)
        {
            // Any failure, including a null operation handler or a parse error, ends up here. The
            // exception text becomes the error body, the operation name becomes the title, and the
            // page is redisplayed with the cached results and operation choices.
            request.setAttribute("operation_failed", e.toString());
            
            //and set the errors
            Hashtable hashtable = new Hashtable();
            hashtable.put("titleText", sOperation);
            hashtable.put("mainText", e.toString());
            
            request.setAttribute("errors", hashtable);
            
            //replace the cached bean to this page
            DBObjectsDataSource dBObjects = (DBObjectsDataSource)getCachedObject(pageInfo, "objectSearchBean");
			if(dBObjects == null)
				dBObjects = (DBObjectsDataSource)getBean(pageInfo);
			
            request.setAttribute("objectSearchBean", dBObjects);
            request.setAttribute("operationsChoiceBean", getOperationsChoiceBean(pageInfo));
            
        }
        return null;        
    }    
}
