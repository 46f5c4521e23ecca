/*
 * Drives the em2go database object search pages around a single DBObjectsDataSourceEm2go search
 * bean, which is cached under "objectSearchBean" and read back by each event handler. handleSearch
 * calls onSubmitForm and then onSearch. onSearch validates and populates the bean, then publishes
 * a DBObjectsTwoDUIDataSource wrapper under "DBObjectsList" in both the request and the session.
 * onCreate redirects to the create page named by the bean's object descriptor, and onRedisplay
 * shows the list page again with at most one message box. Message bundles are looked up through
 * static Class fields that are filled on first use and shared by all methods.
 */
package oracle.sysman.db.adm.em2go;

import java.io.IOException;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.db.adm.DBObjectLinkFactory;
import oracle.sysman.db.adm.DatabaseObjectsSearchController;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.adm.DBObjectDescriptor;
import oracle.sysman.emo.adm.DBObjectsTwoDUIDataSource;
import oracle.sysman.emo.adm.em2go.DBObjectDescriptorsEm2go;
import oracle.sysman.emo.adm.em2go.DBObjectsDataSourceEm2go;

public class DatabaseObjectsSearchControllerEm2go extends
    DatabaseObjectsSearchController
{

  /**
   * View name returned by handleSearch, onRedisplay and getDefaultURL, compared with the pageName
   * parameter in onSubmitForm, and matched against the page file name in getNavigatorPath.
   */
  public final static String EM2GO_DBOBJECT_LIST_PAGE = "/database/em2go/dbObjectsList";

  protected void setRequestAttributes(PageInfo p_pageInfo)
  {
    super.setRequestAttributes(p_pageInfo);

    HttpServletRequest req = p_pageInfo.getServletRequest();

    // Only the bundle's class name is exposed here; the ternary loads the class on the first call
    // and then reuses the static field.
    req.setAttribute("DBObjectBundle", (s_dbObjectMsgClass == null ? (s_dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg")) : s_dbObjectMsgClass).getName());

    // Creates a session when none exists; the returned session is not used.
    req.getSession(true);
    // The same bundle, resolved for this request through NLSUtil, is exposed a second time wrapped
    // in a BundleDataObject.
    req.setAttribute("uixDBObjectBundle", new BundleDataObject(
        NLSUtil.getBundle((s_dbObjectMsgClass == null ? (s_dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg")) : s_dbObjectMsgClass).getName(), req)));
  }

  /**
   * Returns the cached search bean, creating and caching one on first use, but only when "source"
   * is absent, blank or "objectsTwoDUIDataSource"; any other source value makes it return null.
   */
  protected Object getBean(PageInfo p_pageInfo)
  {
    HttpServletRequest request = p_pageInfo.getServletRequest();
    request.getSession(true);

    DBObjectsDataSourceEm2go o_bean = null;    
    String source = request.getParameter("source");
    if ((source == null) || source.trim().equals("")
        || source.equals("objectsTwoDUIDataSource"))
    {
      DBObjectsDataSourceEm2go bean = (DBObjectsDataSourceEm2go) getCachedObject(
          p_pageInfo, "objectSearchBean");

      if (bean == null)
      {
        bean = new DBObjectsDataSourceEm2go();
        // The locale is set only when the bean is created, so a bean taken from the cache keeps
        // the client locale of the request that created it.
        bean.setLocale(NLSUtil.getClientLocale(request));

        setCachedObject(p_pageInfo, "objectSearchBean", bean);
      }

      // Rebound on every call because the cached bean outlives the request that created it.
      bean.setRequest(request);
          bean.setPageInfo(p_pageInfo);

      o_bean = bean;
    }
    return o_bean;
  }

  /**
   * Skips the form handling when the request names a page other than the
   * em2go objects list page.
   */
  protected Hashtable onSubmitForm(PageInfo p_pageInfo)
  {
           
    HttpServletRequest request = p_pageInfo.getServletRequest();

    Hashtable errMsgs = new Hashtable();    
    String pageName = request.getParameter("pageName");
    // A missing pageName still reaches the superclass. A different page name returns an empty
    // table, which handleSearch treats as no errors, so the search still runs.
    if (pageName != null
        && !pageName.equals(EM2GO_DBOBJECT_LIST_PAGE))
    {
      return errMsgs;
    }
    
    return super.onSubmitForm(p_pageInfo);
  }

  /**
   * Shows the list page again, reusing the cached bean or creating one through getBean. Each
   * message is read from a request attribute first and from a request parameter second. When
   * several are present, success wins over failure, failure over information, and information over
   * createOK.
   */
  protected String onRedisplay(PageInfo p_pageInfo) throws ServletException,
      IOException
  {
    HttpServletRequest request = p_pageInfo.getServletRequest();
    request.getSession(true);

    // Switch back to the search bean that contains the search criteria!
    DBObjectsDataSourceEm2go bean = (DBObjectsDataSourceEm2go) getCachedObject(
        p_pageInfo, "objectSearchBean");

    if( bean == null )
    {
        bean = (DBObjectsDataSourceEm2go)getBean( p_pageInfo );
    }
    
    // Expose the search bean to the page
    request.setAttribute("objectSearchBean", bean);

    // Example: with no "operation_successful" attribute but a parameter of that name, the
    // parameter text becomes the success message.
    String successMsg = (String) request.getAttribute("operation_successful");
    if (successMsg == null)
    {
      successMsg = request.getParameter("operation_successful");
    }

    String errorMsg = (String) request.getAttribute("operation_failed");
    if (errorMsg == null)
    {
      errorMsg = request.getParameter("operation_failed");
    }

    String infoMsg = (String) request.getAttribute("operation_information");
    if (infoMsg == null)
    {
      infoMsg = request.getParameter("operation_information");
    }

    ResourceBundle messageBundle = NLSUtil.getBundle((s_dbObjectMsgClass == null ? (s_dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg")) : s_dbObjectMsgClass).getName(),
        request);

    // Only the first non-null message is shown; the "info" attribute is used for success,
    // information and create messages, and "errors" only for failure.
    if (successMsg != null)
    {
      Hashtable info = new Hashtable();
      info.put("titleText", messageBundle.getString("UPDATE_MESSAGE"));
      info.put("mainText", successMsg);
      request.setAttribute("info", info);
    }
    else if (errorMsg != null)
    {
      Hashtable errors = new Hashtable();
      errors.put("titleText", messageBundle.getString("UPDATE_MESSAGE"));
      errors.put("mainText", errorMsg);
      request.setAttribute("errors", errors);
    }
    else if (infoMsg != null)
    {
      Hashtable info = new Hashtable();
      info.put("titleText", messageBundle.getString("INFORMATION"));
      info.put("mainText", infoMsg);
      request.setAttribute("info", info);
    }
    else if (request.getParameter("createOK") != null)
    {
      // The create confirmation is built from bundle text alone; nothing from the request is shown
      // apart from the tmptbsgroup check.
      Hashtable info = new Hashtable();
      info.put("titleText", messageBundle.getString("UPDATE_MESSAGE"));
      String msg1 = "";
      msg1 = "";
      String sysobject = "";
      String infostr = "";
      String msg4 = messageBundle.getString("SUCCESS_CREATE_OBJ");
      if (request.getParameter("tmptbsgroup") != null)
      {
        // temp tbs group: add the mcwinfo msg
        ResourceBundle tmptbsgrpmsgbundle = NLSUtil.getBundle((s_tmptbsgrpMsgClass==null?(s_tmptbsgrpMsgClass=loadClass("oracle.sysman.db.rsc.stor.TmptbsgrpMsg")):s_tmptbsgrpMsgClass).getName(), request);
        // For a temporary tablespace group, the text from the second bundle is appended directly
        // after SUCCESS_CREATE_OBJ, with no separator added.
        msg4 = messageBundle.getString("SUCCESS_CREATE_OBJ")
            + tmptbsgrpmsgbundle.getString("OBJECT_CREATED_MSG");
      }

      infostr = msg4;

      info.put("mainText", infostr);
      request.setAttribute("info", info);
    }

    // Records the list page as the current page name in the cache.
    setCachedObject(p_pageInfo, "pageName", "/database/em2go/dbObjectsList");
    return "/database/em2go/dbObjectsList";
  }
  
  /**
   * Builds the URL that a cancelled create returns to: the search servlet with event=redisplay and
   * lastEvent=create. It then copies target, type, objectType and otype from the current request
   * so that the same list is shown again; onCreate passes it on as cancelURL.
   */
  protected String getCreateCancelURL(HttpServletRequest request)
  {
      HashMap hashMap = new HashMap();
      hashMap.put("event", "redisplay");
      hashMap.put("lastEvent", "create");
      String url = URLUtil.getURL(request.getContextPath()+
                                       "/console/database/em2go/databaseObjectsSearch",
                                       hashMap);
      return ParamUtil.appendParams(url, "target,type,objectType,otype", request);
  }


  /**
   * Returns null when the bean has no object type, or when the type is RB_SEGMENT and isUndoMgmt
   * reports undo management. Otherwise it forwards to the descriptor's URL. Example: type "TABLE"
   * gives context path + descriptor URL with event=create, otype=TABLE and cancelURL, followed by
   * the current target and type parameters.
   */
  protected PageForward onCreate(PageInfo p_pageInfo) throws ServletException,
      IOException
  {
    // Create an object based on the objectType contents of the DataSource
    // bean
    DBObjectsDataSourceEm2go bean = (DBObjectsDataSourceEm2go) getBean(p_pageInfo);
    HttpServletRequest request = p_pageInfo.getServletRequest();

    String type = bean.getObjectType();
    if (type == null)
    {
      return null;
    }

    // The comparison ignores case, so "rb_segment" is also refused.
    if (type.equalsIgnoreCase("RB_SEGMENT") && isUndoMgmt(p_pageInfo))
    {
      return null;
    }

    // Redirect to the create implementation for the object descriptor
    DBObjectDescriptor descriptor = DBObjectDescriptorsEm2go.getDescriptor(type,
        getEMConnection(p_pageInfo));
    
    HashMap props = new HashMap();
    props.put("cancelURL", getCreateCancelURL(request));
    props.put("event", "create");
    props.put("otype", type);

    String impl = descriptor.getUrl();
    String sactionUrl = URLUtil.getURL(request.getContextPath() + impl, props);
    sactionUrl = ParamUtil.appendParams(sactionUrl, "target,type", request);
    return new PageForward(sactionUrl, true);
  }

  /**
   * Runs the search once the submitted form passes validation. Any errors
   * are stored in the HttpServletRequest together with the search bean.
   * The em2go objects list page is shown in either case.
   */
  protected String handleSearch(PageInfo p_pageInfo) throws ServletException,
      IOException
  {
    // An empty table from onSubmitForm counts as no errors, so the search goes ahead.
    Hashtable errorList = onSubmitForm(p_pageInfo);

    // Based on the values in objectsSearchBean, perform the search operation
    if (errorList == null || errorList.isEmpty())
    {
      errorList = onSearch(p_pageInfo);
    }

    // If there are any errors, store them in the HttpServletRequest
    if ((errorList != null) && !errorList.isEmpty())
    {
      // The errors, the bean and the operations choice bean are all put on the request so the list
      // page can show the errors next to the criteria.
      HttpServletRequest request = p_pageInfo.getServletRequest();
      request.setAttribute("errors", errorList);

      // Show the list page with errors
      DBObjectsDataSourceEm2go bean = (DBObjectsDataSourceEm2go) getBean(p_pageInfo);
      request.setAttribute("objectSearchBean", bean);
      request.getParameter("pageName");
      request.setAttribute("objectSearchBean", bean);

      request.setAttribute("operationsChoiceBean", getOperationsChoiceBean(p_pageInfo));
      return EM2GO_DBOBJECT_LIST_PAGE;
    }
    // Results were successfully obtained
    // Switch forward to the page that shows the objects list
    return EM2GO_DBOBJECT_LIST_PAGE;
  }

  /**
   * Validates the search criteria in the objectSearchBean and runs the
   * search. Returns the errors found, or null when the search succeeded.
   */
  protected Hashtable onSearch(PageInfo p_pageInfo) throws ServletException,
      IOException

  {
    HttpServletRequest request = p_pageInfo.getServletRequest();
    // Clears the previous result list from the session first, so a failed validation or search
    // leaves no old list behind.
    request.getSession().removeAttribute("DBObjectsList");

    DBObjectsDataSourceEm2go bean = (DBObjectsDataSourceEm2go) getBean(p_pageInfo);
    bean.setOptionChoice("");
    // Only a null result counts as valid. An empty table skips populate and the publishing step,
    // and handleSearch then shows the list page with no errors and no new list.
    Hashtable errorList = bean.validate();
    ResourceBundle messageBundle = NLSUtil.getBundle((s_dbObjectMsgClass == null ? (s_dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg")) : s_dbObjectMsgClass).getName(), request);

    // Only search when the user input is valid
    if (errorList == null)
    {
      // attach the EM connection used for the search
      bean.setEMConnection(getEMConnection(p_pageInfo));

      try
      {
        // Do the search
        bean.populate();
      }
      catch (SQLException ex)
      {
        // A database error becomes a one-entry error table with the DB_ERROR title and the
        // exception message as its text.
        errorList = new Hashtable();
        errorList.put("titleText", messageBundle.getString("DB_ERROR"));
        errorList.put("mainText", ex.getMessage());
      }
    }

    if (errorList == null)
    {
      // The results are stored in the session as well as the request, so later requests can reach
      // them; getObjectDescriptor reads "objectSearchBean" back from the session.
      DBObjectsTwoDUIDataSource tds = new DBObjectsTwoDUIDataSource(bean);
      request.setAttribute("DBObjectsList", tds);
      request.setAttribute("objectSearchBean", bean);
      request.getSession().setAttribute("DBObjectsList", tds);
      request.getSession().setAttribute("objectSearchBean", bean);
      // give the bean the current request and page
      bean.setRequest(request);
      bean.setPageInfo(p_pageInfo);
    }

    return errorList;
  }

  /**
   * If the request carries an "objectSearchBean" parameter, a non-empty event returns null and no
   * event returns the list page. Otherwise the bean is put on the request and the list page is
   * returned.
   */
  protected String getNewPage(PageInfo p_pageInfo)
  {
    HttpServletRequest request = p_pageInfo.getServletRequest();

    // After Submit,stay at the current searchPage
    if (request.getParameter("objectSearchBean") != null)
    {
      String event = request.getParameter("event");

      if (event != null && !event.equals(""))
      {
        return null;
      }
      else
      {
        return getDefaultURL();
      }
    }

    // Store the objectSearchBean in the HttpServletRequest for display in
    // the JSP page
    DBObjectsDataSourceEm2go bean = (DBObjectsDataSourceEm2go) getBean(p_pageInfo);
    request.setAttribute("objectSearchBean", bean);

    return getDefaultURL();
  }

  // after search redirect to em2go list page
  protected PageForward getPageForward(PageInfo p_pageInfo)
  {
    // Only event=search produces a forward, to the list page under the context path. A missing
    // event is treated as an empty string, and any other event returns null.
    HttpServletRequest request = p_pageInfo.getServletRequest();
    String event = request.getParameter("event");
    if (event == null)
    {
      event = "";
    }

    if (event.equals("search"))
    {
      return new PageForward(request.getContextPath()
          + EM2GO_DBOBJECT_LIST_PAGE, true);
    }

    return null;
  }

  protected String getDefaultURL()
  {
    return EM2GO_DBOBJECT_LIST_PAGE;
  }

  /**
   * Builds the breadcrumb only for the list page and returns null for other pages. The target
   * links come first, followed by a search-result link. That link's text uses the descriptor's
   * display name as a key into DBObjectMsg, resolved with the browser locale from
   * request.getLocale().
   */
  public Link[] getNavigatorPath(final PageInfo pageInfo)
  {
    String fileName = pageInfo.getFileName();
    if (EM2GO_DBOBJECT_LIST_PAGE.equals(fileName))
    {
      Vector bLinks = new Vector();
       
      DBObjectLinkFactory.addEm2GoTargetLinks(pageInfo, bLinks);
      DBObjectsDataSourceEm2go bean = 
        (DBObjectsDataSourceEm2go)getBean(pageInfo);
      String objSearchLinkName = bean.getDescriptor().getMCWInfo().getDisplayName();
      HttpServletRequest request = pageInfo.getServletRequest();
      ResourceBundle bundle = ResourceBundle.getBundle((s_dbObjectMsgClass == null ? (s_dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg")) : s_dbObjectMsgClass).getName(), request.getLocale());
      // ResourceBundle.getString throws MissingResourceException when the display name is not a
      // key in the bundle.
      objSearchLinkName = bundle.getString(objSearchLinkName);
      DBObjectLinkFactory.addEm2GoSearchResultLink(pageInfo, bLinks, objSearchLinkName); 
      
      // The array keeps the order in which the factory calls added the links.
      Link[] links = new Link[bLinks.size()];
      bLinks.copyInto(links);
      return links;
    }
    return null;
  }
  /**
   * Reads the bean from the session rather than from the cache, so it expects onSearch to have
   * stored "objectSearchBean" earlier in the same session.
   */
  protected DBObjectDescriptor getObjectDescriptor(PageInfo pageInfo) 
    throws ServletException, IOException 
  
  {
    HttpServletRequest req = pageInfo.getServletRequest();
    HttpSession session = req.getSession();
  
    // Get the DBObjectDataSource bean from the session
    DBObjectsDataSourceEm2go objectsDS = 
      (DBObjectsDataSourceEm2go) session.getAttribute( "objectSearchBean" );
           
    // Get the descriptor
    return objectsDS.getDescriptor( );
  }

  /**
   * Lazily filled class handles for the two message bundles; each is set by the first ternary that
   * finds it null.
   */
  static Class s_dbObjectMsgClass;
  static Class s_tmptbsgrpMsgClass;

  /**
   * Converts ClassNotFoundException into NoClassDefFoundError, which is unchecked, so the callers
   * in the ternaries need no catch block.
   */
  static Class loadClass(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
