package oracle.sysman.db.adm;

import java.io.IOException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.conn.DBMetaConnection;
import oracle.sysman.db.conn.DBMetaConnectionMgr;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.admObj.AdminObjectContext;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.AdminObjectFactory;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.adm.DBObjectCommandException;
import oracle.sysman.emo.adm.DBObjectCommandHandler;
import oracle.sysman.emo.adm.DBObjectMultiSelItem;
import oracle.sysman.emo.adm.DBObjectsDataSource;
import oracle.sysman.emo.adm.DBObjectsTwoDUIDataSource;
import oracle.sysman.emo.adm.SelectSchemaObject;

public class DatabaseObjectsSearchController extends DBController
{

  protected String handleSort(PageInfo pageInfo) throws ServletException, IOException
  {
    String        returnVal = super.handleSort(pageInfo);
    HttpServletRequest  servletRequest    = pageInfo.getServletRequest();
 
    // A sort of the schema list redisplays the select schema page instead of the default result.
    if (servletRequest.getParameter("source").equals("schemaDataSource"))
    {
      servletRequest.setAttribute("selectSchemaDestination",getSelectSchemaDestination());
      servletRequest.setAttribute("selectSchemaBean",getSelectSchemaBean(pageInfo));
      returnVal = "/database/selectSchema";
    }

    return returnVal;
  }
  
  
  /**
   * Handles the pagination event such as "First", "Last", "Previous", "Next",
   * the number of the page in pagination bar.
   * 
   * @param pageInfo  PageInfo object, contains the request and context info
   * @return The url that will be redirected to
   */
  protected String handleGoto(PageInfo pageInfo) throws ServletException, IOException
  {
    String        returnVal = super.handleGoto(pageInfo);
    HttpServletRequest  servletRequest    = pageInfo.getServletRequest();
    String        source      = servletRequest.getParameter("source");
    
    // Without a source parameter the base class destination is used unchanged.
    if (source == null)
      return returnVal;
    
    if (source.equals("objectsTwoDUIDataSource"))
    {
      // The cached search bean is preferred, and getBean is used only when none is cached.
      DBObjectsDataSource searchBean = (DBObjectsDataSource) getCachedObject(pageInfo,
          "objectSearchBean");
      if(searchBean == null)
        searchBean = (DBObjectsDataSource) getBean(pageInfo);
      servletRequest.setAttribute ("objectSearchBean", searchBean);
      servletRequest.setAttribute ("operationsChoiceBean", getOperationsChoiceBean(pageInfo));
      // The em2go application has its own list page.
      if(EMServletUtil.isEm2goApp(servletRequest))
      {
          returnVal = "/database/em2go/dbObjectsList";
      }
      else
      {
          returnVal ="/database/dbObjectsList";
      }
    }
    else if (source.equals("schemaDataSource"))
    {
      servletRequest.setAttribute("selectSchemaDestination",getSelectSchemaDestination());
      servletRequest.setAttribute("selectSchemaBean",getSelectSchemaBean(pageInfo));
      returnVal = "/database/selectSchema";
    }
    return returnVal;
  }

  
  protected String onEvent(String event, PageInfo pageInfo) throws ServletException,
      IOException
  {
    HttpServletRequest servletRequest = pageInfo.getServletRequest();
    // A null event is treated as an empty one, which matches no branch and returns null.
    if (event == null)
      event = "";

    if (event.equals("selectSchema"))
    {
      // Choosing a schema starts from a fresh schema list with no criteria and the current
      // connection.
      SelectSchemaObject schBean = getSelectSchemaBean(pageInfo);
      if (schBean != null)
      {
        schBean.setEMConnection(getEMConnection(pageInfo));
        schBean.resetSchemaDataSource();
        schBean.setSchemaSearchCriteria(null);
      }
      return onSelectSchema(pageInfo);
    }
    else if (event.equals("changeSchemaSearchCriteria"))
    {
      // Submitting the form first copies the new criteria from the request into the schema bean,
      // and resetting its data source then makes the next display use them.
      onSubmitForm(pageInfo);
      SelectSchemaObject schBean = getSelectSchemaBean(pageInfo);
      if (schBean != null)
        schBean.resetSchemaDataSource();
      return onSelectSchema(pageInfo);
    }
    else if (event.equals("switchObjectType"))
    {
      return onSwitchObjectType(pageInfo);
    }
    else if (event.equals("switchSelectionMode"))
    {
      onSubmitForm(pageInfo);
      servletRequest.setAttribute("objectSearchBean", (DBObjectsDataSource) getBean(pageInfo));
      servletRequest.setAttribute ("operationsChoiceBean", getOperationsChoiceBean(pageInfo));      
      return "/database/dbObjectsList";
    }
    else if(event.equals("showSql"))
    {
      return handleShowSql(pageInfo);
    }
    else if(event.equals("finishShowSql"))
    {
      return handleFinishShowSql(pageInfo);
    }
    
    return null;
  }
  
  /** Finish showSQL event. Prepares the attributes needed by the confirmation page
   * which is shown after the user deletes an object.
   *
   * @param pageInfo  PageInfo object, contains the request and context info
   */  
  protected String handleFinishShowSql(PageInfo pageInfo)
  {
    HttpServletRequest servletRequest = pageInfo.getServletRequest();
    
    servletRequest.setAttribute("objectType",servletRequest.getParameter("objectType"));
    servletRequest.setAttribute("backURL",servletRequest.getParameter("backURL"));

    // The message is cached by onShowSql from the msgText parameter.
    Object deleteMsgObj = getCachedObject(pageInfo,"deleteMsg");
    
    if (deleteMsgObj != null)
    {
      Hashtable hashtable = new Hashtable();
      hashtable.put("titleText", "");
      hashtable.put("msgText", (String) deleteMsgObj);
      servletRequest.setAttribute("msgTable", hashtable);
    }
    
    // The message is removed even when it was absent, so it is shown at most once, after the
    // showSQL round trip.
    removeCachedObject(pageInfo,"deleteMsg");
    
    return servletRequest.getParameter("prevPage");
  }

  
  class DBObjectSearchCriteria  
  {
    public DBObjectSearchCriteria(String sname,String oname)
    {
      // A missing status defaults to an empty string and the search-by index to 1.
      this(sname,oname,"");
    }
    public DBObjectSearchCriteria(String sname,String oname,String status)
    {
      this(sname,oname,status,1);
    }

    public DBObjectSearchCriteria(String sname,String oname,String status,int searchBy)
    {
      m_sname = sname;
      m_oname = oname;
      m_status = status;
      m_indexSearchBy = searchBy; 
    }
    
    public String m_sname = "";
    public String m_oname = "";
    public String m_status = "";
    public int m_indexSearchBy = 1;
  }
  
  /**
   * Finish search event: handles form data associated with the database 
   * objects search wizard for both database branch and schema branch
   *
   * @param pageInfo  PageInfo object, contains the request and context info
   */  
    protected Hashtable onSubmitForm(PageInfo pageInfo) {

	HttpServletRequest servletRequest = pageInfo.getServletRequest();
	Hashtable errors = new Hashtable();

	String pageName = servletRequest.getParameter("pageName");
	errors = super.onSubmitForm(pageInfo);
	if ("/database/selectSchema".equals(pageName))
	{
		SelectSchemaObject searchBean = getSelectSchemaBean(pageInfo);
		BeanUtils.setPropertiesFromRequest(searchBean, servletRequest,
				errors);
	}
	else if ("/database/dbObjectsList".equals(pageName))
	{
	    DBObjectsDataSource searchBean = (DBObjectsDataSource) getBean(pageInfo);
	    BeanUtils.setPropertiesFromRequest(searchBean, servletRequest, errors);
	    
	    // Selection state is read back only in multiple selection mode. An empty selection list
	    // leaves nothing to update.
	    if (searchBean.isMultipleSelection())
	    {
	      Vector objectsSelectionList =  searchBean.getObjectsSelectionList();
	      if (objectsSelectionList.size() == 0)
	        return errors; // since we have a empty list no point in updating anything !
	      
	      String paramName = "objectsTwoDUIDataSource:length";
	      String length = servletRequest.getParameter(paramName);
	      // Without the length parameter no table rows were posted, so the current selection is
	      // left as it is.
	      if (length != null)
	      {
	        // rebuild the visible selection only if the object type is unchanged or not given
	        String selectedObjectType = servletRequest.getParameter("selectedObjectType");
	        String currentObjectType  = servletRequest.getParameter("objectType");
	        // A type that differs from the current one means the visible rows belong to another
	        // type, so the posted checkbox indexes are not applied.
	        if( (selectedObjectType != null && selectedObjectType.equals(currentObjectType)) ||
	            selectedObjectType == null )
	        {
	          // Only the rows of the current page are cleared before being re-marked from the
	          // request. Selections on other pages of the list are kept.
	          clearMultiSelection(searchBean, Integer.parseInt(length));
	          for (int i = 0; i < Integer.parseInt(length); i++)
	          {
	            String selectedParamName = "objectsTwoDUIDataSource:selected:" + i;
	            String paramValue = servletRequest.getParameter(selectedParamName);
	            if (paramValue != null)
	            {
	              // The posted index is relative to the visible page, so the first visible row is
	              // added to reach the position in the full selection list. For example, a posted
	              // value of 2 with the first visible row at 20 marks list element 22.
	              int selectedRow = (Integer.parseInt(paramValue))+searchBean.getObjectsTwoDUIDataSource().getIndexOfFirstVisibleRow();
	              if( i >= objectsSelectionList.size() )
	            	  return errors;
	              	
	              
	              DBObjectMultiSelItem item = (DBObjectMultiSelItem) objectsSelectionList.elementAt(selectedRow); 
	              item.m_isSelected = true;
	            }
	          }
	        }
	      }
	        
	    }
	  }	else if ("/database/confirmationWithOptions".equals(pageName))
	  {
	    // deleteCascade is excluded from the request copy onto the cached object bean on the
	    // confirmation page.
	    Vector nonCopiedProperties = new Vector();
	    nonCopiedProperties.addElement("deleteCascade");
	    
	    BeanUtils.setPropertiesFromRequest(getCachedObject(pageInfo,"","objectBean"),servletRequest,errors, nonCopiedProperties);
	  }	
	  else if ("/database/xdb/schema/deletePage".equals(pageName))
	  {
	    BeanUtils.setPropertiesFromRequest(getCachedObject(pageInfo,"","objectBean"),servletRequest,errors);
	  }	

	return errors;
  }	
  
  /**
   * Handles the showsql event. . 
   *
   * @param pageInfo  PageInfo object, contains the request and context info
   * @return The url that will be redirected to
   */
  protected String handleShowSql(PageInfo pageInfo) throws ServletException, IOException
  {
    HttpServletRequest  servletRequest    = pageInfo.getServletRequest();
    Hashtable errors = onSubmitForm(pageInfo);
    
    // Validation errors from the form submit send the user back to the posting page with the
    // errors attached, and no SQL is generated.
    if ((errors != null && !errors.isEmpty()))
    {
      if (errors != null && !errors.isEmpty())
      {
        servletRequest.setAttribute("errors", errors);
      }
      return servletRequest.getParameter("pageName");
    }
    
    // This must run before the SQL is built, since it sets the back and cancel URLs and caches the
    // delete message read by finishShowSql.
    onShowSql(pageInfo);
    boolean isMultipleSelection = ((DBObjectsDataSource) getBean(pageInfo)).isMultipleSelection();
    
    DBObjectCommandHandler commandHandler = getCommandHandler(pageInfo);
    AdminObjectContext context = getContextForOperation(pageInfo);
    String sql = null;
    String[] multiSql = null; 
    Vector vec = new Vector();

    // A failed SQL lookup leaves sql and multiSql null, which the check below treats as having
    // nothing to show.
    try{
        if (isMultipleSelection)
            multiSql = (String[]) commandHandler.getSqlForDisplay("MULTI_DELETE", context);
        else
            sql = (String) commandHandler.getSqlForDisplay("DELETE", context);
    }
    catch(DBObjectCommandException e)
    {
        //do nothing
    }
    
    // Multiple selection yields an array with one statement per selected object, and single
    // selection yields one statement. Both are flattened into the same list for the page.
    if(isMultipleSelection)
    {
        for(int i=0;i<multiSql.length;i++)
            vec.add(multiSql[i]);
    }
    else
        vec.add(sql);

    // The showSQL page is skipped when no statement is available: when the lookup threw or
    // returned null, when the list is empty, or when the only entry is an empty string. The
    // request then returns to the posting page with its backURL kept.
    if(sql == null && multiSql == null || vec.isEmpty() || vec.size() == 1 && vec.elementAt(0).equals("")) //If there is no sql, do not go to showSql page
    {
        servletRequest.setAttribute("backURL",servletRequest.getParameter("backURL"));
        return servletRequest.getParameter("pageName");
    }

    servletRequest.setAttribute("sqlList",vec);
    if(EMServletUtil.isEm2goApp(pageInfo.getServletRequest()))
    {
        return "/database/em2go/showSQL";
    }
    else
    {
        return "/database/showSQL";
    }
      
  }
  
  
  /**
   * Template method to do some preparation before handleShowSql event. 
   *
   * @param pageInfo  PageInfo object, contains the request and context info
   */  
  protected void onShowSql(PageInfo pageInfo) throws ServletException, IOException
  {
    HttpServletRequest  servletRequest    = pageInfo.getServletRequest();
    servletRequest.setAttribute("backURL",getBackURL(pageInfo));
    servletRequest.setAttribute("cancelURL",getSearchRedisplayUrl(pageInfo));
    servletRequest.setAttribute("objectType",servletRequest.getParameter("objectType"));
      
    // Cache the delete message for the finishShowSql event.
    String msgText = servletRequest.getParameter("msgText");
    
    if( msgText != null )
    {
      setCachedObject(pageInfo, "deleteMsg", msgText);
    }
  }
  
  /**
   * Returns the url of showSQL back button.
   *
   * @param pageInfo PageInfo object, contains the request and context info
   * @return The target url
   */
  protected String getBackURL(PageInfo pageInfo)
  {
    // preserve navigational context in backURL
    String callQuery = pageInfo.getServletRequest().getContextPath()+"/console/"+pageInfo.getPath()+"?event=finishShowSql"+"&prevPage="+pageInfo.getServletRequest().getParameter("pageName");
    String returnVal = null;
    HttpServletRequest  servletRequest    = pageInfo.getServletRequest();
    // sname is passed on only when the request carries it.
    if( pageInfo.getServletRequest().getParameter("sname")!= null)
      returnVal = ParamUtil.appendParams(callQuery,"target,type,sname,oname,otype,backURL",pageInfo.getServletRequest());
    else
      returnVal = ParamUtil.appendParams(callQuery,"target,type,oname,otype,backURL",pageInfo.getServletRequest()); 

    String otype  = servletRequest.getParameter("otype");
    String selectedObjectType = servletRequest.getParameter("objectType");
    
    if (otype == null)
      otype = "";

    // For the schema branch the object type comes from the objectType parameter. Otherwise otype
    // itself is reused as the object type.
    if (!otype.equals("schema"))
    {
      returnVal = appendURLParam(returnVal, "objectType", otype);
    }
    else
    {
      returnVal = appendURLParam(returnVal, "objectType", selectedObjectType);
    }
    
    return returnVal;  
  }
  
  /**
   * Switches the object type shown in the database objects list.
   *
   * @param pageInfo PageInfo object, contains the request and context info
   * @return The target url
   */
  public String onSwitchObjectType(PageInfo pageInfo)
  {
    HttpServletRequest  servletRequest    = pageInfo.getServletRequest();
    
    String selectedObjectType = servletRequest.getParameter("selectedObjectType");

	// Schema objects are exposed as objectType and other types as otype, matching the parameters
	// that getBackURL later reads.
	if (isSchemaObject(pageInfo,selectedObjectType))
	{
	  servletRequest.setAttribute("objectType",selectedObjectType);
	}
	else 
	{
	  servletRequest.setAttribute("otype",selectedObjectType);
	}
    
    // CONTROLFILE objects are not listed here. The request is redirected to the control file
    // general page with only target and type carried over, and null is returned because the page
    // forward decides the destination.
    if(selectedObjectType.equals("CONTROLFILE")) //redirection is unique for CONTROLFILE
    {
	    String generalpageURL = servletRequest.getContextPath()+ "/console/database/storage/controlfile";
        HashMap parameterMap = new HashMap();
        parameterMap.put("event","");                                         
        parameterMap.put("pageName","/database/storage/controlfile/generalPage");
        generalpageURL = URLUtil.getURL(generalpageURL,parameterMap); 
        generalpageURL = ParamUtil.appendParams(generalpageURL,"target,type",servletRequest);
        PageForward pageForward = new PageForward(generalpageURL,true);  
        setPageForward(pageInfo,pageForward);
        return null;
    }
	
    DBObjectsDataSource dataSource = (DBObjectsDataSource) getCachedObject(pageInfo,
        "objectSearchBean");
    
    DBObjectSearchCriteria searchCriteria = (DBObjectSearchCriteria) getCachedObject(pageInfo,"searchCriteria");
    
    boolean showResults = false;
    
    // no cached search bean: set up a new one
    if(dataSource == null)
        dataSource = setupSearchBean(pageInfo);
    else
      showResults = true;

    dataSource.setShowResults(showResults);
    
    onSubmitForm(pageInfo);
    servletRequest.setAttribute("objectType",servletRequest.getParameter("objectType"));

    // The criteria are cached from the bean as it stands after the form submit, and the criteria
    // cached on the previous switch are then restored onto the bean. Each switch of object type
    // therefore reapplies the schema name, object name, status and search-by index from the prior
    // request.
    setCachedObject(pageInfo,"searchCriteria",new DBObjectSearchCriteria(dataSource.getSchemaName(),dataSource.getObjectName(),dataSource.getSelectedObjectStatus(),dataSource.getIndexSearchBy()));
    if(searchCriteria != null) {
      dataSource.setSchemaName(searchCriteria.m_sname);
      dataSource.setObjectName(searchCriteria.m_oname);
      dataSource.setSelectedObjectStatus(searchCriteria.m_status);
      dataSource.setIndexSearchBy(searchCriteria.m_indexSearchBy);
    }


    // The descriptor is derived from the connection, so the connection must be set first.
    dataSource.setEMConnection(getEMConnection(pageInfo));
    // Set the descriptor only after the emconnection is set
    dataSource.setDescriptor (dataSource.getDescriptorfromDescriptors());

    // This overwrites the objectType attribute set above, so the list page sees the newly selected
    // type.
    servletRequest.setAttribute("objectType",servletRequest.getParameter("selectedObjectType"));


    
    DBObjectsTwoDUIDataSource objectsList = 
        (DBObjectsTwoDUIDataSource) getCachedObject(pageInfo,"DBObjectsList");
    
    
    // A cached list is reused, so its state, such as the first visible row, survives the switch.
    if(objectsList == null)
	  objectsList = new DBObjectsTwoDUIDataSource(dataSource);


    setCachedObject(pageInfo,"objectSearchBean",dataSource);
    setCachedObject(pageInfo,"DBObjectsList",objectsList);

    servletRequest.setAttribute("objectSearchBean",dataSource);
    servletRequest.setAttribute("operationsChoiceBean", getOperationsChoiceBean(pageInfo));
    servletRequest.setAttribute("DBObjectsList",objectsList);
    return "/database/dbObjectsList";
  }
  
  public void clearMultiSelection(DBObjectsDataSource objectSearchBean, int rowCount)
  {
    Vector objectsSelectionList = objectSearchBean.getObjectsSelectionList();
    int listSize = objectsSelectionList.size();
    
    // Do nothing if the selection list is empty
    if (listSize == 0)
      return;

    int firstRow = objectSearchBean.getObjectsTwoDUIDataSource().getIndexOfFirstVisibleRow();
    // Both bounds are needed: at most rowCount rows from the first visible one, and never past the
    // end of the list. For example, a first row of 20, a rowCount of 10 and a list size of 25
    // clear elements 20 to 24.
    for (int i = firstRow; (i < firstRow+rowCount) && (i < listSize); i++)
    {
      DBObjectMultiSelItem item = (DBObjectMultiSelItem) objectsSelectionList.elementAt(i); 
      item.m_isSelected = false;
    }  
  }
  
  /**
   * 
   * Forwards to select schema page
   *
   * @param pageInfo PageInfo object, contains the request and context info
   * @return The target url
   */
  protected String onSelectSchema(PageInfo pageInfo)
  {
    HttpServletRequest  servletRequest    = pageInfo.getServletRequest();
    servletRequest.setAttribute("selectSchemaBean",getSelectSchemaBean(pageInfo));
    servletRequest.setAttribute("selectSchemaDestination",getSelectSchemaDestination());
    return "/database/selectSchema";
  }

  /**
   * Return standalone destination for schema names Lov.
   *
   * @return The standalone destination
   */
  protected String getSelectSchemaDestination()
  {
      // The schema LOV writes the chosen value back into the schemaName field of the opener's
      // dbObjectsList form.
      return "javascript:lovSelect(window.opener.document.dbObjectsList.schemaName)";
  }

  /**
   * Return temp Bean for search table schema names.
   *
   * @param pageInfo PageInfo object, contains the request and context info
   * @return The SelectSchemaObject bean
   */
  protected SelectSchemaObject getSelectSchemaBean(PageInfo pageInfo)
  {
    HttpServletRequest  servletRequest    = pageInfo.getServletRequest();
    Object bean = getCachedObject(pageInfo,"selectSchemaBean");
    SelectSchemaObject obj = null;
    // Only a cached object of the expected type is reused. Otherwise a new one is created with
    // connection, destination and client locale. If creation fails, null is cached and returned.
    if(bean != null && bean instanceof SelectSchemaObject)
      obj = (SelectSchemaObject)bean;

    if(obj == null)
    {
      try
      {
        obj = (SelectSchemaObject)AdminObjectFactory.getObjectForCreate("oracle.sysman.emo.adm.SelectSchemaObject");
        obj.setEMConnection(getEMConnection(pageInfo));
        obj.setDestination(resolveURLPrefix(pageInfo,"/database/databaseObjectsSearch"));
        obj.setLocale(NLSUtil.getClientLocale(servletRequest));
      }
      catch (AdminObjectException e)
      {
      }
    }

    // The bean is stored on every call, including a newly created one or a null.
    setCachedObject(pageInfo,"selectSchemaBean",obj);
    return obj;
  }


  
  protected boolean validateFileNameState(String pageName,
      PageInfo pageInfo)
  {
    
    HttpServletRequest servletRequest = pageInfo.getServletRequest();
    String source = servletRequest.getParameter("source");
    // A null page name fails validation. The two delete pages need no further state.
    if(pageName == null)
      return false;
    else if(pageName.equals("/database/confirmationWithOptions") || pageName.equals("/database/xdb/schema/deletePage")) // No extra state to check
      return true;
    else if( (source != null) && !source.equals("objectsTwoDUIDataSource") )
    {
      // For the schema list the state is valid only when a schema bean can be obtained. Other
      // sources, apart from the objects list, pass.
      if(source.equals("schemaDataSource"))
      {
        SelectSchemaObject bean = getSelectSchemaBean(pageInfo);
        return (bean != null) ? true : false;
      }
      else
        return true;
    }
    else
    {
       // The objects list needs a bean whose descriptor is already set.
       DBObjectsDataSource bean = (DBObjectsDataSource)getBean(pageInfo);
       if(bean == null) return false;
       return (bean.getDescriptor() != null);
    }
  }
  
  /**
   * Returns the meta connection manager for the server session.
   * 
   * @param pageInfo  PageInfo object, contains the request and context info
   * @return The DBMetaConnectionManager  for the server session.
   */
  private DBMetaConnectionMgr getMetaConnectionMgr(PageInfo pageInfo)
  {
    // getSession(true) creates a session when none exists, so the manager is always looked up
    // against a session.
    return ( DBMetaConnectionMgr.getMetaConnectionMgr(pageInfo.getServletRequest().getSession(true)));
  }  
  
  /**
   * Sets the schema name for replication mode.
   * 
   * @param pageInfo PageInfo object, contains the request and context info.
   * @param searchBean Database Objects search bean.
   */
  protected void setSchemaNameForRepMode(PageInfo pageInfo, DBObjectsDataSource searchBean)
  {
    HttpServletRequest      servletRequest  = pageInfo.getServletRequest();
    String              target      = servletRequest.getParameter("target");
    String              targetType    = servletRequest.getParameter("type");
    DBMetaConnectionMgr metaConnMgr   = getMetaConnectionMgr(pageInfo);
    DBMetaConnection      metaConn    = metaConnMgr.getMetaConnection(target, targetType);
    
    // The connection's user name is applied only when there is a meta connection and the bean has
    // no schema name, or only whitespace, so a name the user entered is kept.
    if((metaConn != null) && ((searchBean.getSchemaName() == null) 
    || (searchBean.getSchemaName().trim().length() == 0)))
      searchBean.setSchemaName(metaConn.getUsername());
  }
}
