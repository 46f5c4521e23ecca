package oracle.sysman.db.adm.xdb;

import java.beans.IntrospectionException;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.db.rsc.DBObjectMsg;
import oracle.sysman.db.rsc.xdb.XDBErrMsg;
import oracle.sysman.db.rsc.xdb.XDBResMsg;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.xdb.XDBRequestParams;
import oracle.sysman.emo.xdb.XDBUtil;
import oracle.sysman.emo.xdb.acls.XDBACEUIXBean;
import oracle.sysman.emo.xdb.acls.XDBACLObject;
import oracle.sysman.emo.xdb.acls.XDBACLShowDepUIXBean;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Priority;

public class XDBACLController extends XDBRootController
{
  //~ Methods --------------------------------------------------------------------------------------------------

  /**
   *  This is the method called before the method on the event is called.
   */
  protected String onEvent(String event, PageInfo pageInfo) throws ServletException, IOException {
      String returnPage = null;

      HttpServletRequest request = pageInfo.getServletRequest();
      String source = request.getParameter("source");

      logDebugMessage(" ##### XDBACLController.onEvent called for event: "+event+" and source: "+source);

	  // Event names are compared ignoring case, but the delRow prefix is case-sensitive. Events
	  // with no match here, or handlers that return null, fall through to the base class.
	  if (event.equalsIgnoreCase("create"))
  		returnPage = "/database/xdb/acls/createPage";
	  else if (event.equalsIgnoreCase("edit"))
  		returnPage = "/database/xdb/acls/editPage";
	  else if (event.equalsIgnoreCase("view"))
  		returnPage = "/database/xdb/acls/viewPage";
	  else if (event.equalsIgnoreCase("showDependents"))
		  returnPage = onShowDependEvent(pageInfo);
	  else if (event.equalsIgnoreCase("showDepOK"))
		  returnPage = onShowDependOKEvent(pageInfo);
	  else if (event.startsWith("delRow"))
      {
      	// The form is submitted first so that edits in the table are saved into the bean before
      	// rows are deleted or added; otherwise those edits would be lost.
      	onSubmitForm(pageInfo);
      	returnPage = onDeleteRowEvent(pageInfo, event);
      }
      else if (event.equalsIgnoreCase("addRows"))
      {
      	//submit form
      	onSubmitForm(pageInfo);
      	//now call add rows
      	returnPage = onAddRowsEvent(pageInfo);
      }
      else if (event.equalsIgnoreCase("goto"))
      {
      	returnPage = handleGoto(pageInfo);
      }
      else if (event.equalsIgnoreCase("sort"))
      {
      	returnPage = handleSort(pageInfo);
      }

      if (returnPage == null)
      	returnPage = super.onEvent(event, pageInfo);
      
      logDebugMessage(" ##### XDBACLController.onEvent returned page: "+returnPage+" for event: "+event+" and source: "+source);
      return returnPage;
  }

  /**
   *  This method is called after initialize in order to add breadcrumbs
   */
  protected void addPageBreadCrumbs(PageInfo pageInfo, String pageName, Vector breadCrumbsList) {
      logDebugMessage(" ##### XDBACLController.addPageBreadCrumbs called... ");
      HttpServletRequest request = pageInfo.getServletRequest();
      XDBRequestParams params = null;
      Link link = null;
      String xdbBreadCrumbs = request.getParameter("xdbBC");

      // With no cancelURL, the breadcrumb trail starts from the search page's redisplay URL;
      // otherwise it starts from the request parameters.
      if (request.getParameter("cancelURL") == null)
      {
      	//we arrived from search page, so get its url
      	params = getRequestParams(pageInfo, getSearchRedisplayUrl(pageInfo));
      }
      else
      	//we already have some xdb breadcrumbs, (possibly a target,type)
      	params = getRequestParams(pageInfo);

      if (pageName.equalsIgnoreCase("/database/xdb/acls/createPage") || pageName.equalsIgnoreCase("/database/xdb/acls/editPage") ||
    		  pageName.equalsIgnoreCase("/database/xdb/acls/viewPage"))
      {
          XDBUtil.addXDBACLSearchResultsLink(params, breadCrumbsList);
          if (xdbBreadCrumbs != null)
          {
        	  XDBUtil.addLink(xdbBreadCrumbs, request.getParameter("cancelURL"), breadCrumbsList);
          }
          
          //add the ACL's page link
          breadCrumbsList.add(createXDBACLLink(pageInfo,""));
      }
      else if (pageName.equalsIgnoreCase("/database/showSQL"))
      {
          XDBUtil.addXDBACLSearchResultsLink(params, breadCrumbsList);
          if (xdbBreadCrumbs != null)
          {
        	  XDBUtil.addLink(xdbBreadCrumbs, request.getParameter("cancelURL"), breadCrumbsList);
          }
          
          //add the resource tabs page link
          breadCrumbsList.add(createXDBACLLink(pageInfo,this.getBackURL(pageInfo)));

          //If you want to display anything on page, add it to breadCrumbs 
          ResourceBundle resBundle = NLSUtil.getBundle(DBObjectMsg.class.getName(), request);
          link = new Link();
          link.setName(resBundle.getString("SHOWSQL"));
          link.setText(resBundle.getString("SHOWSQL"));
          link.setDestination("");
          breadCrumbsList.add(link);
      }
      else if (pageName.equalsIgnoreCase("/database/xdb/acls/showDepPage") )
      {
          XDBUtil.addXDBACLSearchResultsLink(params, breadCrumbsList);
          if (xdbBreadCrumbs != null)
          {
        	  XDBUtil.addLink(xdbBreadCrumbs, request.getParameter("cancelURL"), breadCrumbsList);
          }
          
          //add the Resource's page link
          breadCrumbsList.add(createXDBACLLink(pageInfo,getBackURL(pageInfo)));
          
          ResourceBundle resBundle = NLSUtil.getBundle(XDBResMsg.class.getName(), request);
          link = new Link();
          link.setName(resBundle.getString("XDBRES_ACL_SHOWDEPRESOURCES"));
          link.setText(resBundle.getString("XDBRES_ACL_SHOWDEPRESOURCES"));
          
          //If you want to display anything on page, add it to breadCrumbs 
          link.setDestination("");
          breadCrumbsList.add(link);
      }
      
      logDebugMessage(" ##### XDBACLController.addPageBreadCrumbs completed... " );
  }
  
  /**
   * This method returns the object for which the operations will be performed usually this object will be obtained from the
   * request by calling getCachedObject otherwise you can just create a new instance of the object and return it
   */
  protected Object getBean(PageInfo pageInfo) {
  	logDebugMessage(" ##### XDBACLController.getBean() called... ");
  	
      Object bean = getXDBACLBean(pageInfo); 
      logDebugMessage(" ##### XDBACLController.getBean() returned : "+bean);
      
      return bean;
  }
  
  protected void setRequestAttributes(PageInfo pageInfo)
  {
      String pageName = pageInfo.getFileName();
      HttpServletRequest request = pageInfo.getServletRequest();

      logDebugMessage(" ##### XDBACLController.setRequestAttributes() called for page name:" +pageName);
      
      super.setRequestAttributes(pageInfo);
      
      if (pageName.equalsIgnoreCase("/database/xdb/acls/createPage") || pageName.equalsIgnoreCase("/database/xdb/acls/editPage") ||
    	pageName.equalsIgnoreCase("/database/xdb/acls/viewPage") || pageName.equalsIgnoreCase("/database/xdb/acls/showDepPage") ||
    	pageName.equalsIgnoreCase("/database/xdb/res/deletePage") ) 
      {
    	  //we will have the ACL bean in all of these pages 
    	  XDBACLObject bean = getXDBACLBean(pageInfo);
    	  request.setAttribute("objectBean", bean);
    	  
    	  if (pageName.equalsIgnoreCase("/database/xdb/acls/showDepPage"))
    		  request.setAttribute("showDepBean", bean.getShowDepBean());
    	  else
    		  request.setAttribute("aceBean", bean.getACEBean());

          if (pageName.equalsIgnoreCase("/database/xdb/acls/editPage") || 
        		  pageName.equalsIgnoreCase("/database/xdb/acls/viewPage") )
       	  	  request.setAttribute("showDepLink", this.getShowDepLink(pageInfo));
      }

      logDebugMessage(" ##### XDBACLController.setRequestAttributes() ended...");
  }
  
  /**
   * Event handler for delete row event 
   */
  protected String onDeleteRowEvent(PageInfo pageInfo, String strEvent)
  {
  	logDebugMessage(" ##### XDBACLController.onDeleteRowEvent called ....");
      String index = strEvent.substring("delRow".length());
      HttpServletRequest request = pageInfo.getServletRequest();
      XDBACLObject bean = getXDBACLBean(pageInfo);
      XDBACEUIXBean aceBean = bean.getACEBean();
      // The row number follows the delRow prefix, so delRow3 deletes row 3; a suffix that is not a
      // number throws NumberFormatException.
      aceBean.deleteRow(Integer.parseInt(index));

      //return the page
      String pageName = "";
      // Any mode other than 0 returns to the edit page, even though this is reached only from
      // pages that have delete buttons.
      if (bean.getMode() == 0)
      	pageName = "/database/xdb/acls/createPage";
      else
      	pageName = "/database/xdb/acls/editPage";
  	logDebugMessage(" ##### XDBACLController.onDeleteRowEvent ended...");
      return pageName;
  }

  /**
   * Event for adding 5 rows.
   */
  protected String onAddRowsEvent(PageInfo pageInfo)
  {
  	HttpServletRequest request = pageInfo.getServletRequest();
  	
	String pageName = request.getParameter("pageName");

  	logDebugMessage(" ##### XDBACLController.onAddRowsEvent called for pageName: "+pageName);
  	
  	// Rows are added only on the create and edit pages. On any other page the submitted pageName
  	// is returned unchanged, and a missing pageName throws a NullPointerException.
  	if (pageName.equalsIgnoreCase("/database/xdb/acls/createPage") || pageName.equalsIgnoreCase("/database/xdb/acls/editPage") )
  	{
	      XDBACLObject bean = getXDBACLBean(pageInfo);
	      XDBACEUIXBean aceBean = bean.getACEBean();
	      logDebugMessage(" Adding 5 rows at: "+aceBean.getRowCount());
	      // New rows are appended after the last existing row. The count added is chosen inside
	      // addACEs, and the log message above names it as 5.
	      aceBean.addACEs(aceBean.getRowCount());
  	}
      
  	logDebugMessage(" ##### XDBACLController.onAddRowsEvent ended..");
      return pageName;
  }
  /**
   * Method that gets the selected index inside the table, relative to the start index of the ACE bean
   */
  protected int getSelectedIndex(PageInfo pageInfo)
  {
      logDebugMessage(" ##### XDBACLController.getSelectedIndex() called...");
      HttpServletRequest request = pageInfo.getServletRequest();
      XDBACEUIXBean bean = getXDBACLBean(pageInfo).getACEBean();
      int indx = 0;
      
      String selectedStr = request.getParameter("aceDetailsTable:selected");
      logDebugMessage(" aceDetailsTable:selected returned :"+selectedStr);
      if (selectedStr != null)
      {
          int idx = Integer.parseInt(selectedStr);
          // The selected parameter is treated as 1-based here, unlike the 0-based cell rows, hence
          // the extra minus 1. For example, selection 1 with a start index of 11 gives row 10.
          indx = bean.getStartIndex()+idx-1;
      }
      
      logDebugMessage(" ##### XDBACLController.getSelectedIndex() returned:"+indx);
      return indx;
  }  

  /**
   * This method is called whenever any of the onxxx are called.
   * @param pageInfo 
   * @return Hashtable 
   */
  protected Hashtable onSubmitForm(PageInfo pageInfo)
  {
      HttpServletRequest request = pageInfo.getServletRequest();
      String pageName=request.getParameter("pageName");
      logDebugMessage(" ###### XDBACLController.onSubmitForm called for :"+pageName);
      
      ResourceBundle resBundle = NLSUtil.getBundle(DBObjectMsg.class.getName(), request);
      ResourceBundle errBundle = NLSUtil.getBundle(XDBErrMsg.class.getName(), request);
      
      XDBACLObject bean = getXDBACLBean(pageInfo);
      
      Hashtable errorTable = new Hashtable();
      try 
      {
          // The cell values must be written into the ACE bean before its data is copied into the
          // ACL bean on the next line.
          setTableCellValue(pageInfo);
          /**
           * Set the editable data back into the ACL bean
           */
          bean.setACEData(bean.getACEBean().getACEData());          
          logDebugMessage("**** Data set in ACL Bean is: "+bean.getACEData());

      } 
      catch (IntrospectionException iex) 
      {
          logException("Introspection exception while setting values into UIXDataSource, message is:"+iex.getMessage(), iex, Priority.ERROR);
          
          // add the error message to hashtable
          errorTable.put("titleText", resBundle.getString("ERRORS"));
          errorTable.put("mainText", errBundle.getString("ERROR_SETTING_ACES"));
      } 
      catch (InvocationTargetException itex) 
      {
         logException("InvocationTargetException exception while setting values into UIXDataSource, message is:"+itex.getMessage(), itex, Priority.ERROR);
          // add the error message to hashtable
          errorTable.put("titleText", resBundle.getString("ERRORS"));
          errorTable.put("mainText", errBundle.getString("ERROR_SETTING_ACES"));
      } 
      catch (IllegalAccessException iaex) 
      {
          logException("IllegalAccessException exception while setting values into UIXDataSource, message is:"+iaex.getMessage(), iaex, Priority.ERROR);
          // add the error message to hashtable
          errorTable.put("titleText", resBundle.getString("ERRORS"));
          errorTable.put("mainText", errBundle.getString("ERROR_SETTING_ACES"));
      } 
      catch (Exception exp)
      {
          logException("Exception while reading value from table, message is:"+exp.getMessage(), exp, Priority.ERROR);
          // add the error message to hashtable
          errorTable.put("titleText", resBundle.getString("ERRORS"));
          errorTable.put("mainText", errBundle.getString("ERROR_SETTING_ACES"));
      }

      // The base class handles the submit only when the cell values were set without error. It is
      // given one checkbox name per row, so unchecked rows, which send no parameter, are still
      // known to it.
      if (errorTable.isEmpty())
      {
    	  // pass the checkbox names of all rows on to the base submit
    	  Vector checkBoxNames = getCheckBoxNames(bean);
    	  // This replaces the local error table with the one returned by the base class.
    	  errorTable = super.onSubmitForm(pageInfo, checkBoxNames);
      }
      
      logDebugMessage(" ###### XDBACLController.onSubmitForm completed for :"+pageName);
      return errorTable;
  }

  protected String getSearchRedisplayUrl(PageInfo pageInfo)
  {
      HttpServletRequest request = pageInfo.getServletRequest();
      Hashtable params = new Hashtable();
      params.put("event", "redisplay");

      String returnUrl = URLUtil.getURL(request.getContextPath() + "/console" +
                                        "/database/xdb/XDBACLSearch", params);
      returnUrl = ParamUtil.appendParams(returnUrl, "target,type,objectType,otype", request);
      logDebugMessage("getSearchRedisplayUrl returned : " +returnUrl);
      return returnUrl;
  }
  
  protected void resetBean(PageInfo pageInfo)
  {
      logDebugMessage(" #### XDBACLController.resetBean called... ");
      super.resetBean(pageInfo);
      // The table beans are cached under their own keys, so they are removed in addition to
      // whatever the base reset clears.
      removeCachedObject(pageInfo,"aceBean");
      removeCachedObject(pageInfo,"showDepBean");
  }


  protected String onDelete(PageInfo pageInfo)
  {
      logDebugMessage("######## XDBACLController.onDelete() called.....");

      //Put the information to be displayed on the page into the msginfo field in request.
      HttpServletRequest request = pageInfo.getServletRequest();
      
  	  ResourceBundle resBundleRes = NLSUtil.getBundle(XDBResMsg.class.getName(), request);
      ResourceBundle resBundleObject = NLSUtil.getBundle(DBObjectMsg.class.getName(), request);          
    
      String deleteText = getDeleteText(pageInfo, resBundleRes);

      //If you want to display something on page put in request attribute
      Hashtable msgInfoTemp = new Hashtable();
      msgInfoTemp.put("titleText",resBundleObject.getString("CONFIRMATION"));
      msgInfoTemp.put("msgText",deleteText);
      request.setAttribute("msgTable",msgInfoTemp);
      request.setAttribute("deleteURL", request.getParameter("deleteURL"));
      request.setAttribute("backURL", request.getParameter("backURL"));

      logDebugMessage("######## XDBACLController.onDelete() completed.....");
      return "/database/xdb/res/deletePage";
  }

  /**
   * Method that handles the goto event
   */
  protected String handleGoto(PageInfo pageInfo) throws ServletException, IOException
  {
  	HttpServletRequest request = pageInfo.getServletRequest();
  	String pageName= request.getParameter("pageName");
  	String source= request.getParameter("source");
  	String value= request.getParameter("value");
  	String returnPageName = null;
  	
      logDebugMessage(" ### XDBACLController.handleGoto called for page:["+pageName+"], source:["+source+"], value:["+value+"]");
      
      //the base controller's handleGoto handles the table, here the start index and page navigation are handled
      returnPageName = super.handleGoto(pageInfo);
      XDBACLObject bean = getXDBACLBean(pageInfo);

      // Throws a NullPointerException if the base class returns null.
      if (returnPageName.equalsIgnoreCase("/database/xdb/acls/showDepPage"))
      {
	      XDBACLShowDepUIXBean showDepBean = bean.getShowDepBean();
	      if (value != null)
	      	//now we will also need to set the start index within the bean
	      	showDepBean.setStartIndex(Integer.parseInt(value));
	      else
	      	showDepBean.setStartIndex(1);
      }
      else if (bean.getMode() == 0 || bean.getMode() == 1 || bean.getMode() == 2)
      {
	      XDBACEUIXBean aceBean = bean.getACEBean();
	      if (value != null)
	      	//now we will also need to set the start index within the bean
	      	aceBean.setStartIndex(Integer.parseInt(value));
	      else
	      	aceBean.setStartIndex(1);
	      if(bean.getMode() == 0)
		      returnPageName = "/database/xdb/acls/createPage";
	      else if(bean.getMode() == 2)
		      returnPageName = "/database/xdb/acls/viewPage";
	      else
		      returnPageName = "/database/xdb/acls/editPage";
      }
      
      logDebugMessage(" ### XDBACLController.handleGoto returns page:["+returnPageName+"]");
      return returnPageName;
  }
  
  /**
   * Method that handles the sort event
   */
  protected String handleSort(PageInfo pageInfo) throws ServletException, IOException
  {
  	HttpServletRequest request = pageInfo.getServletRequest();
  	String pageName= request.getParameter("pageName");
  	String source= request.getParameter("source");
  	String value= request.getParameter("value");
  	String returnPageName = null;
  	
      logDebugMessage(" ### XDBACLController.handleSort called for page:["+pageName+"], source:["+source+"], value:["+value+"]");
      
      //onSort in root controller handles table setting sort column, sort order and start index
      returnPageName = super.handleSort(pageInfo);      
      XDBACLObject bean = getXDBACLBean(pageInfo);

      // Sorting resets paging only for create and edit; in view and delete mode the page chosen by
      // the base class is kept.
      if (bean.getMode() == 0 || bean.getMode() == 1 )
      {
	      XDBACEUIXBean aceBean = bean.getACEBean();
	      if (value != null)
	      	//now we will also need to set the start index within the bean
	      	aceBean.setStartIndex(Integer.parseInt(value));
	      else
	      	aceBean.setStartIndex(1);
	      if(bean.getMode() == 0)
		      returnPageName = "/database/xdb/acls/createPage";
	      else
		      returnPageName = "/database/xdb/acls/editPage";
      }
      
      logDebugMessage(" ### XDBACLController.handleSort returns page:["+returnPageName+"]");
      return returnPageName;  	
  }
  
  protected String handleRevert(PageInfo pageInfo) throws ServletException, IOException 
  {
  	logDebugMessage(" #### XDBACLController.handleRevert called.... ");
  	String pageResult = super.handleRevert(pageInfo);
  	
  	XDBACLObject xdbBean = getXDBACLBean(pageInfo);
  	XDBACEUIXBean bean = xdbBean.getACEBean();
	EMConnection conn = getEMConnection(pageInfo);
	Hashtable params = new Hashtable();
      XDBRequestParams reqParams = getRequestParams(pageInfo);

	// reset the data...
	bean.resetData();
	
	// now initialize the bean again using existing data...
	bean.init(conn, params, reqParams, 1);
	bean.setACEData(xdbBean.getACEData(), true);

  	logDebugMessage(" #### XDBACLController.handleRevert completed...");
  	
  	return pageResult;
  }

  protected String getHelpTopic(PageInfo pageInfo)
  {
      String helpTopic = null;
      String pageName = pageInfo.getFileName();
      
      logDebugMessage("#### XDBACLController.getHelpTopic called for page:["+pageName+"]...");
      
      if (pageName != null && pageName.equalsIgnoreCase("/database/xdb/acls/createPage"))
	      helpTopic = "xmldb_cs_xml_db_add_edit_acls_page";
      else if (pageName != null && pageName.equalsIgnoreCase("/database/xdb/acls/editPage"))
	      helpTopic = "xmldb_cs_xml_db_add_edit_acls_page";
      else if (pageName != null && pageName.equalsIgnoreCase("/database/xdb/acls/viewPage"))
  	      helpTopic = "xmldb_cs_xml_db_view_acls_page";
      else if (pageName != null && pageName.equalsIgnoreCase("/database/xdb/acls/showDepPage"))
	      helpTopic = "xmldb_cs_show_dependent_resources_page";
      else if (pageName != null && pageName.equalsIgnoreCase("/database/xdb/res/deletePage"))
	      helpTopic = "xmldb_cs_xdb_confirmation_page";
      
      logDebugMessage("#### XDBACLController.getHelpTopic returned:["+helpTopic+"]");
      
      return helpTopic;
  }
  
  /**
   * This method gives the back url, so that when confirmation is shown and NO selected, next page can be determined.
   */
  protected String getBackURL(PageInfo pageInfo)
  {
	  HttpServletRequest request = pageInfo.getServletRequest();
      // Throws a NullPointerException when the request has no pageName parameter.
      if(request.getParameter("pageName").equalsIgnoreCase("/database/xdb/acls/showDepPage"))
	  {
	        //Calculate back url if this is the dependency flow.
	        String queryString;
	        StringBuffer sb = new StringBuffer();
	        sb.append(request.getContextPath());
	        sb.append("/console/");
	        sb.append(pageInfo.getPath());
	    	// On the show-dependents flow, back leads to the view page in mode 2 and to the edit
	    	// page otherwise.
	    	sb.append("?event=" + "finishShowSql");
	        sb.append("&" + "prevPage=");

	        XDBACLObject bean = getXDBACLBean(pageInfo);
	        if(bean.getMode() == 2)
	    	      sb.append("/database/xdb/acls/viewPage");
	        else
	    	      sb.append("/database/xdb/acls/editPage");

	    	// sname is carried only when it is present.
	    	if(request.getParameter("sname") != null)
		        queryString = ParamUtil.appendParams(sb.toString(), "target,type,sname,oname,otype,cancelURL", pageInfo.getServletRequest());
            else
		        queryString = ParamUtil.appendParams(sb.toString(), "target,type,oname,otype,cancelURL", pageInfo.getServletRequest());
	    	
	        return queryString;
	  }
      else
    	  //default behavior
    	  return super.getBackURL(pageInfo);
	  
  }

  /**
   * This method should give the default header for the page 
   * @param PageInfo 
   * @return java.lang.String
   */
  protected String getPageHeader(PageInfo pageInfo)
  {
      String headerText = null;
      HttpServletRequest request = pageInfo.getServletRequest();
      // The page name is read from the cache, not from the request, unlike the other methods here.
      String pageName = (String) getCachedObject(pageInfo, "pageName");
      
      logDebugMessage("### XDBACLController.getPageHeader() called for pageName:[ "+pageName+"]...");
      
      //get the Bean
      XDBACLObject bean = getXDBACLBean(pageInfo);
      if ("/database/xdb/acls/createPage".equals(pageName) || "/database/xdb/acls/viewPage".equals(pageName) ||
    		  "/database/xdb/acls/editPage".equals(pageName))
      {
    	  headerText = bean.getHeader();
      }
      else if ("/database/xdb/acls/showDepPage".equals(pageName))
      {
    	  headerText = bean.getShowDepHeader();
      }
      
      logDebugMessage("### XDBACLController.getPageHeader() returned header:[ "+headerText+"]..");

      return headerText;
  }

  //~ Private methods  -----------------------------------------------------------------------------------------------------
  
  /**
   * Method setTableCellValue: set the table cell data in the ACE bean
   *
   * @param pageInfo
   *
   * @throws IntrospectionException
   * @throws InvocationTargetException
   * @throws IllegalAccessException
   * @throws Exception
   */
  private void setTableCellValue(PageInfo pageInfo)
                          throws IntrospectionException, InvocationTargetException, IllegalAccessException, Exception 
  {
      HttpServletRequest request = pageInfo.getServletRequest();
      String event = request.getParameter("event");
	  String pageName = request.getParameter("pageName");
	  logDebugMessage(" ##### XDBACLController.setTableCellValue method called for page:["+pageName+"] and event:[ "+event+"]");
	  
      XDBACEUIXBean aceBean = getXDBACLBean(pageInfo).getACEBean();
      // Only parameter names containing a colon are treated as table cells, in the form
      // table:column:row; setCellValue then reads the column and row from them.
      Enumeration params = request.getParameterNames();
      String paramToSet = null;
      int startRowNumber = 0;
      int effectiveRow = 0;
      // The default of 10 visible rows is used when the request does not carry
      // aceDetailsTable:length.
      int length = 10;
      int tableRowCount = 0;
      String temp = null;
      boolean setGranted = true;
      
      
      //First identify all the different parameters from the request and set data in the UIXBean

      while (params.hasMoreElements()) 
      {
          paramToSet = params.nextElement().toString();
          //ignore all items other than those representing table names
          if (paramToSet.indexOf(':') != -1) 
          {
              setCellValue(aceBean, paramToSet, request.getParameter(paramToSet));
          }
      }
      
      temp = request.getParameter("aceDetailsTable:length");
      if (temp != null) 
      {
          length = Integer.parseInt(temp);
      }
      logDebugMessage("length returned is: "+"["+length+"]" );
      
      // The ACE bean's start index is 1-based while checkbox and cell row numbers in the request
      // are 0-based, so a start index of 11 makes checkbox row 0 land on data row 10.
      startRowNumber = aceBean.getStartIndex() - 1;
      tableRowCount = aceBean.getRowCount();
      
      // Now iterate through the check boxes.
      // The view page has no checkboxes, so they are not iterated for showDependents on the view page.
      if (event.equalsIgnoreCase("showDependents") && pageName.equalsIgnoreCase("/database/xdb/acls/viewPage"))
    	  setGranted = false;

      logDebugMessage("setGranted is: "+"["+setGranted+"]");      
      // Unchecked checkboxes send no parameter at all, so every visible row is first assumed
      // unchecked and is then set from whatever the request holds. With a page length of 10 and a
      // start index of 11, rows 10 to 19 are visited.
      if (setGranted)
      {
	      for (int index = 0; index < length; index++) 
	      {
	          paramToSet = "aceDetailsTable:granted:"+index;
	          effectiveRow = index+startRowNumber;
	          //if checkbox is off no parameter obtained for that checkbox from request
	          if (request.getParameter(paramToSet) == null) 
	          {
		      //now since the cells will already have values from before uncheck them all
		      if (effectiveRow < tableRowCount) {
			  aceBean.setData(effectiveRow, 2, new Boolean(false));
		      } 
	          }
	          else 
	          {
		      aceBean.setData(effectiveRow, 2, new Boolean(true));
	          }
	      }
      }
      
      logDebugMessage(aceBean.toString());
	  logDebugMessage(" ##### XDBACLController.setTableCellValue method completed... " );
  }

  /**
   * Method setCellValue: responsible for setting each individual cell into the UIXBean passed
   *
   * @param aceBean
   * @param paramName
   * @param paramValue
   *
   * @throws Exception
   */
  private void setCellValue(XDBACEUIXBean aceBean, String paramName, String paramValue)
                     throws Exception 
  {
      // Expects at least three colon-separated tokens; a name with fewer throws
      // NoSuchElementException, and a row token that is not a number throws NumberFormatException.
      // The caller turns both into the ERROR_SETTING_ACES message.
      StringTokenizer paramToken = new StringTokenizer(paramName, ":");
      Object columnVal = null;

      // strip off the first token (table name)
      String temp = paramToken.nextToken();
      int columnNo = -1;
     
      // skip parameters that do not name one of the ACE columns
      temp = paramToken.nextToken();
      if (!temp.equalsIgnoreCase("principal")
    		   && !temp.equalsIgnoreCase("privilege") && !temp.equalsIgnoreCase("granted")) 
    	  {
          logDebugMessage(" skipping "+temp);
          return;
      }

      // now get the column number corresponding to the name of column
      if (temp.equalsIgnoreCase("principal")) {
          columnNo = 0;
          columnVal = paramValue;
      } 
      else if (temp.equalsIgnoreCase("privilege")) {
          columnNo = 1;
          columnVal = paramValue;
      } 
      else if (temp.equalsIgnoreCase("granted")) {
          columnNo = 2;
          // The column is set to true only for the string "true", ignoring case; any other
          // submitted value, including null, gives false.
          columnVal = new Boolean(paramValue);
      } 
      else 
      {
          // This cannot be reached, because the check above has already returned for every other
          // column name.
          throw new Exception("Invalid Column name encountered in table data for paramName:["+paramName+"] and param value:["+paramValue+"]");
      }

      // finally get the row number of the cell and the corresponding row index
      // in the UIXBean passed
      int rowNo = -1;
      String token = paramToken.nextToken();
      rowNo = Integer.parseInt(token);
      // Converts the 0-based row on the page into an absolute row. For example, page row 2 with a
      // start index of 11 becomes data row 12.
      aceBean.setData(rowNo+aceBean.getStartIndex()-1, columnNo, columnVal);
  }

  /** Method getXDBACLBean: get the ACL bean from request
   *  used by most/all public methods
   *
   */
  private XDBACLObject getXDBACLBean(PageInfo pageInfo) 
    {
      String beanName = "objectBean";
      XDBACLObject bean = null;
      HttpServletRequest request = pageInfo.getServletRequest();
      String event = request.getParameter("event");
      
  	  logDebugMessage(" ##### XDBACLController.getXDBACLBean() called for event: "+event);
  	
  	  // The ACL bean is built only once and then cached under objectBean; later calls reuse it, so
  	  // the event passed on the first call decides its mode.
  	  bean = (XDBACLObject) getCachedObject(pageInfo,beanName);
  	  if (bean == null)
      {  	
  		  logDebugMessage(" XDBACLObject not found in cache, create from super.getBean()");
	      Object ocb = super.getBean(pageInfo);
	      
	      if (ocb instanceof XDBACLObject)
	      {
	    	  logDebugMessage("super.getBean() returned instanceof XDBACLObject");
	    	  bean = (XDBACLObject)ocb;
		      // Modes are 0 for create, 1 for edit, 2 for view and 3 for delete. With no event, or
		      // with any other event, the bean is cached without a mode being set and without the
		      // ACE bean being initialised.
		      if (event != null)
		      {
		    	  XDBACEUIXBean aclBean = bean.getACEBean();
		    	  //but we need to intialize it now
		    	  EMConnection conn = getEMConnection(pageInfo);
		    	  Hashtable params = new Hashtable();
		          XDBRequestParams reqParams = getRequestParams(pageInfo);
			      if (event.equalsIgnoreCase("create"))
			      {
			    	  //init aclBean with some data
			    	  bean.setMode(0);
			    	  // A new ACL defaults to the logged-in user's schema, upper-cased.
			    	  bean.setSchemaName(getLoggedInUserName(pageInfo).toUpperCase());
			    	  aclBean.init(conn, params, reqParams, 0);
			      }
			      else if (event.equalsIgnoreCase("edit"))
			      {
			    	  //set data in aclBean
			    	  bean.setMode(1); 
			    	  aclBean.init(conn, params, reqParams, 1);
			    	  // Edit passes true to setACEData while view does not; handleRevert repeats
			    	  // the edit form of this call.
			    	  aclBean.setACEData(bean.getACEData(), true);
			      }
			      else if (event.equalsIgnoreCase("delete"))
			      {
			    	  bean.setMode(3);
			      }
			      else if (event.equalsIgnoreCase("view"))
			      {
			    	  //init aclBean with some data
			    	  bean.setMode(2);
			    	  aclBean.init(conn, params, reqParams, 2);
			    	  aclBean.setACEData(bean.getACEData());
			      }
		      }
		      setCachedObject(pageInfo,beanName,bean);
	      }
	      else
	    	  logDebugMessage(" ERROR: super.getBean() returned "+ocb);
      }
  	  
  	  // The request parameters are refreshed on every call, including when the bean comes from the
  	  // cache, so the bean always sees the current request.
  	  bean.setRequestParams(getRequestParams(pageInfo));

  	logDebugMessage(" ##### XDBACLController.getXDBACLBean() will return object with hashcode:"+bean.hashCode());
      return bean;
  }

  /**
   * Method to create links for Utilities
   * @param pageInfo
   * @return Link
   */
  private Link createXDBACLLink(PageInfo pageInfo, String destination) 
  {
	XDBACLObject bean = getXDBACLBean(pageInfo);
  	Link link = null;
      
	HttpServletRequest request = pageInfo.getServletRequest();
	String oname = request.getParameter("oname");
	String sname = request.getParameter("sname");
	
	String event = request.getParameter("event");
	StringBuffer strBuffer = new StringBuffer("/console" + "/database/xdb/XDBACL");
	Hashtable parameterTable = new Hashtable();
	parameterTable.put("event",event);
	parameterTable.put("otype","XDBACL");	   
	if (sname != null && sname.length() > 0)
	  	parameterTable.put("sname", sname);
	if (oname != null &&  oname.length() > 0)
	  	parameterTable.put("oname", oname);

	//get the header for the link
	String header = bean.getHeader();
	
	link = new Link();
      link.setName(header);
      link.setText(header);

      // If you really want to show a link put in real destination
      // otherwise "" for Destination
      link.setDestination(destination); 

      return link;
  }

  private String onShowDependEvent(PageInfo pageInfo) {

		String pageForwardName = null;
		logDebugMessage(" ##### XDBACLController.onShowDependEvent called ....");

		HttpServletRequest request = pageInfo.getServletRequest();
		//before getting data from the ACL data, submit the form (creates/persists)
		onSubmitForm(pageInfo);
		pageForwardName = "/database/xdb/acls/showDepPage";

		XDBACLObject bean = getXDBACLBean(pageInfo);
		String oname = request.getParameter("oname");
		String sname = request.getParameter("sname");
		String pageName = request.getParameter("pageName");		

		XDBACLShowDepUIXBean aclShowDepBean = bean.getShowDepBean();
		EMConnection conn = getEMConnection(pageInfo);
		Hashtable params = new Hashtable();
        XDBRequestParams reqParams = getRequestParams(pageInfo);
        aclShowDepBean.init(conn, params, reqParams, oname, sname);

        //set the page that we came from so its link in breadcrumbs is put back just right.
        if (pageName.equals("/database/xdb/acls/editPage"))
        {
            request.setAttribute("showDepSource", "1");        	
        }
        else
        {
            request.setAttribute("showDepSource", "2");        	
        }
		logDebugMessage(" ##### XDBACLController.onShowDependEvent completed ....");

		return pageForwardName;
	}

	private String onShowDependOKEvent(PageInfo pageInfo)
	{
      logDebugMessage(" ##### XDBACLController.onShowDependOKEvent called... ");
	  HttpServletRequest request = pageInfo.getServletRequest();
	  String showDepSource = request.getParameter("showDepSource");
	  
	  String destPage = null;
	  // Only 2 returns to the view page; any other value returns to the edit page, and a missing
	  // parameter throws a NullPointerException.
	  if (showDepSource.equals("2"))
		  destPage = "/database/xdb/acls/viewPage";
	  else
		  destPage = "/database/xdb/acls/editPage";

	  logDebugMessage(" ##### XDBACLController.onShowDependOKEvent completed... ");
	  
	  //go back to the page the dependents were shown from
	  return destPage;
	}
	
  private String getShowDepLink(PageInfo pageInfo)
  {
	  logDebugMessage(" #### XDBACLController.getShowDepLink called.. ");

	  String url = "";
	  Hashtable params = new Hashtable();
	  HttpServletRequest request = pageInfo.getServletRequest();
	  XDBACLObject bean = getXDBACLBean(pageInfo);
	  
	  //get the necessary parameters from request
	  String sname = request.getParameter("sname");
	  String oname = request.getParameter("oname");
	  String otype = request.getParameter("otype");
	  String cancelURL = request.getParameter("cancelURL");
	  String pageName = pageInfo.getFileName();
	  logDebugMessage(" Page name is: "+pageName);
	  
	  //the link carries the current pageName
      String urlForwardString = request.getContextPath() + "/console" +
            "/database/xdb/XDBACL";

      params = new Hashtable();
      params.put("event","showDependents");
      if (oname != null)
          params.put("oname", oname);
      if (sname != null)
          params.put("sname", sname);
      params.put("otype", otype);
      // pageName is carried on the link so that onShowDependEvent can tell which page to return
      // to.
      params.put("pageName", pageName);
      if (cancelURL != null)
          params.put("cancelURL", cancelURL);

      url = URLUtil.getURL(urlForwardString, params);
      url = ParamUtil.appendParams(url, "target,type", request);

	  logDebugMessage(" #### XDBACLController.getShowDepLink returned: "+url);

	  return url;
  }
  
  private String getDeleteText(PageInfo pageInfo, ResourceBundle resBundle)
  {
      logDebugMessage(" #### XDBACLController.getDeleteText() called.. ");

      // Construct the message that has to be displayed

      String deleteText = "";
      XDBACLObject bean = getXDBACLBean(pageInfo);
      HttpServletRequest request = pageInfo.getServletRequest();
      String sname = request.getParameter("sname");
      String oname = request.getParameter("oname");
       Object[] pars = null;
      
      // If oname is given, one ACL is named. Otherwise the names cached for a multi-delete
      // operation are joined with commas, for example "a, b"; if none are cached, the name is
      // empty.
      if (oname != null) 
      {
    	  Object objectName = (Object)oname;
    	  Object[] modedPars = {objectName};
    	  pars = modedPars;
          MessageFormat msg = new MessageFormat(resBundle.getString("XDBRES_ACL_DELETE_FILE"));
    	  deleteText = msg.format(pars);
      }
      else
      {
	      Vector snames = (Vector)getCachedObject(pageInfo,"","XDBACL@@multiOpSnames");
	      Vector onames = (Vector)getCachedObject(pageInfo,"","XDBACL@@multiOpOnames");
	      StringBuffer buffStr = new StringBuffer();
	      if (null != onames) {
		      int oSize = onames.size();
		      for (int index = 0; index < oSize; index++) {
			if (index > 0) {
			    buffStr.append(", ");
			}
			buffStr.append(onames.get(index));
		      }
	      }
    	  Object objectName = (Object)buffStr.toString();
    	  Object[] modedPars = {objectName};
    	  pars = modedPars;
	      MessageFormat msg = new MessageFormat(resBundle.getString("XDBRES_ACL_DELETE_MULTIPLE"));
    	  deleteText = msg.format(pars);
      }

      logDebugMessage("###XDBACLController.getDeleteText() will return delete Text as:"+deleteText);
      return deleteText;
  }
  
  /*Get a vector of the names of the check boxes and ensure that there will be one for each row*/
  private Vector getCheckBoxNames(XDBACLObject bean)
  {
	  Vector checkBoxNames = new Vector();
	  String base = "aceDetailsTable:granted:";
      int rowCount = bean.getACEBean().getRowCount();

      // One checkbox name is produced for every row in the ACE bean, numbered from 0, not just for
      // the visible page.
      for(int index = 0; index < rowCount; index++ )
	  {
    	  checkBoxNames.add(base+index); 
	  }
      
      logDebugMessage("Checkbox names vector is: ["+checkBoxNames.toString()+"]");
      
      return checkBoxNames;
  }

}
