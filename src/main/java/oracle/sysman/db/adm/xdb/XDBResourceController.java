/*
 * Serves the console pages for creating, viewing, editing, deleting and displaying the contents of
 * XML DB resources, and it hands every event it does not recognise to XDBRootController.
 * handleRequest streams XML straight to the response for the showXMLContent event. handleEvent
 * sends the xdbEditACL event to the ACL controller by redirect. onEvent maps the remaining event
 * names to page paths. Every handler works on one XDBResourceObject, which is cached under
 * "objectBean" and obtained through getXDBResourceBean; that method fixes the bean's mode from the
 * event only when it first creates the bean. onSubmitForm copies form fields into that bean and
 * validates them, and on the create page it then loads the resource contents from a file path or a
 * URL. The three static Class fields cache message classes whose names are used to look up
 * localized bundles.
 */
package oracle.sysman.db.adm.xdb;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.cabo.share.util.MultipartFormHandler;
import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.dbTarget.db.emSDKOverride.util.Em2goUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.xdb.XDBRequestParams;
import oracle.sysman.emo.xdb.XDBUtil;
import oracle.sysman.emo.xdb.res.XDBResourceObject;

import org.apache.log4j.Priority;

/**
 * A generic Controller For XDB resources
 *
 */

public class XDBResourceController extends XDBRootController
{
  /**
   * Search results page parameters: target,type,objectType,otype
   */
  private static final String SEARCH_PAGE_PARAMS = "target,type,objectType,otype";

  /**
   * Filled lazily by the "field != null ? field : (field = loadClass(...))" idiom used throughout,
   * so each class is loaded at most once per successful lookup; only its name is used, to fetch a
   * request-localized bundle.
   */
  static Class dbObjectMsgClass;
  /**
   * Same lazy cache, for the class whose bundle holds the resource page labels and delete
   * messages.
   */
  static Class xdbResMsgClass;
  /**
   * Same lazy cache, for the class whose bundle supplies the invalid-file and invalid-URL
   * messages.
   */
  static Class xdbErrMsgClass;


  /**
   * Top generic event dispatch 
   */
  public PageForward handleRequest(String fileName, 
                                   Map parameters,
                                   Map extraParams,
                                   ServletContext context, 
                                   HttpServletRequest request,
                                   HttpServletResponse response
                                   ) throws IOException, ServletException
  {
    // Read with plain getParameter, whereas handleEvent reads the event through
    // Em2goUtil.getParameterFromRequest.
    String event = request.getParameter("event");

    logDebugMessage("#### XDBResourceController.handleRequest called for event:[" +  event + "]...");

    // The comparison is case-sensitive and guarded against null; the event dispatches elsewhere in
    // the class compare with equalsIgnoreCase.
    if ((event != null) && event.equals("showXMLContent"))
    {
      PageInfo pageInfo = new PageInfo(fileName, 
                                       parameters,
                                       extraParams,
                                       context, 
                                       request, 
                                       response);
      // onShowXMLContent writes the response body itself and always returns null instead of a page
      // to forward to.
      return onShowXMLContent(pageInfo);
    }
    else
    {
      logDebugMessage("Base class will handle it");
      // Every request other than showXMLContent goes through the normal base-class path, which
      // ends in handleEvent and onEvent below.
      return super.handleRequest(fileName,parameters,extraParams,context,request,response);
    }
  }

  protected PageForward handleEvent(PageInfo pageInfo) throws ServletException, IOException 
  {
    logDebugMessage(" ##### XDBResourceController.handleEvent called... ");

    HttpServletRequest request = pageInfo.getServletRequest();
    // Multipart posts skip both the login check and the ACL branch and are handled entirely by the
    // base class.
    if ( MultipartFormHandler.isMultipartRequest(request) )
    {
      logDebugMessage(" Multipart and so let base class handle it... ");
      return super.handleEvent(pageInfo);
    }
    // A non-null result is a forward to the login page; the branch below checks it first, so an
    // unauthenticated request is never dispatched.
    PageForward returnedPageForward = redirectIfNotLoggedIn(pageInfo);
    Link forwardLink = null;    
    String event = Em2goUtil.getParameterFromRequest(request, "event");
    
    if ( returnedPageForward != null )
    {
      return returnedPageForward;
    }
    else if ( (event != null) && event.equalsIgnoreCase("xdbEditACL") )
    {
      logDebugMessage("handle edit ACL Event in this class...");
      return onEditACLEvent(pageInfo);
    }
    else
    {
      logDebugMessage(" Allow super class to take of this event... ");
      return super.handleEvent(pageInfo);
    }
  }

  
  /**
   * Top generic event dispatch
   */


  protected String onEvent(String event, PageInfo pageInfo) throws ServletException, IOException
  {
    String newPage = null;
    String source = null;
    String lastEvent = null;

    if(pageInfo != null)
      source = pageInfo.getServletRequest().getParameter("source");

    logDebugMessage("############ onEvent method called for XDBResourceController, event is: " + event + " and source is: " + source);
    // event must be non-null here, because it is dereferenced before any branch is tried.
    if  ( event.equalsIgnoreCase("create") ) 
    {
      newPage = onXDBResourceCreateEvent(pageInfo);
    }
    else if ( event.equalsIgnoreCase("view") )
    {
      newPage = onXDBResourceViewEvent(pageInfo);
    }
    else if ( event.equalsIgnoreCase("edit") )
    {
      newPage = onXDBResourceEditEvent(pageInfo);
    }
    else if(event.startsWith("subTab"))
    {
      newPage = onXDBResourceSubTabEvent(pageInfo, event);
    }
    else if(event.equalsIgnoreCase("resTypeChangeEvent"))
    {
      newPage = onXDBResourceSelTypeChangeEvent(pageInfo, event);
    }
    else if(event.equalsIgnoreCase("resSourceChangeEvent"))
    {
      newPage = onXDBResourceSourceChangedEvent(pageInfo);
    }
    else if(event.equalsIgnoreCase("xdbCreateACL"))
    {
      // The form is saved into the cached bean so that its values survive the trip to the ACL
      // page; the error table it returns is ignored.
      onSubmitForm(pageInfo);
      newPage = "/database/xdb/acls/createPage";
    }
    else if (event.equalsIgnoreCase("xdbResDisplayContents"))
    {
      newPage = onXDBResourceDisplayContentsEvent(pageInfo);
    }
    
    // The base class gets the event when nothing matched and also when a handler returned null,
    // for example a general sub-tab event while the bean is in view or delete mode.
    if (newPage == null)
    {
      newPage = super.onEvent(event, pageInfo);
    }
    logDebugMessage("newPage returned from XDBResourceController is " + newPage + " for event: " + event);
    // A null result is only logged as an error and is still returned to the caller.
    if(newPage == null)
    {
      logMessage("Page returned from XDBResourceController is null", Priority.ERROR);
    }
    logDebugMessage("############ onEvent method for XDBResourceController ended");
    return newPage;
  }

  protected String getDefaultPage()
  {
    logDebugMessage("########### getDefaultPage called for XDBResourceController");
    return "/database/xdb/res/createGeneral";
  }

  protected void addPageBreadCrumbs(PageInfo pageInfo, String nextPage, Vector vlist)
  {
    logDebugMessage("Calling XDBResourceController.addPageBreadCrumbs for destination page: " + nextPage);
    Link breadCrumLink = null;
    HttpServletRequest request = pageInfo.getServletRequest();

    // Each of these pages gets two crumbs: the search-results link, then the resource header with
    // an empty destination that marks the current page.
    if  ("/database/xdb/res/createGeneral".equals(nextPage) ||
         "/database/xdb/res/securityPage".equals(nextPage) ||
         "/database/xdb/res/editPage".equals(nextPage) ||
         "/database/xdb/res/viewPage".equals(nextPage) ||
         "/database/xdb/res/deletePage".equals(nextPage))
    {
      XDBRequestParams rparam = null;
      String cancelURL = null;
      cancelURL = request.getParameter("cancelURL");
      // With no cancelURL in the request, the request parameters are built with the
      // search-redisplay URL as their back target; otherwise the base-class defaults are used.
      if (cancelURL == null)
      {
        String backURL = null;
        rparam = getRequestParams(pageInfo, getSearchRedisplayUrl(pageInfo));
      }
      else
      {
        rparam = getRequestParams(pageInfo);
      }
      // This helper appends the search-results crumb to vlist, so it has to run before the
      // resource crumb to keep the trail in order.
      XDBUtil.addXDBResourceSearchResultsLink(rparam, vlist);
      breadCrumLink = createXDBResLink(pageInfo, "");
      vlist.add(breadCrumLink);
    }
    else if ("/database/xdb/res/displayContents".equals(nextPage))
    {
      // Display-contents gets three crumbs: search results, the view page (a back URL carrying
      // event=view and no lastEvent), and the current page.
      XDBUtil.addXDBResourceSearchResultsLink(getRequestParams(pageInfo), vlist);
      breadCrumLink = createXDBResViewLink(pageInfo, this.getBackURL(pageInfo, "view", null));
      vlist.add(breadCrumLink);
      breadCrumLink = createXDBResLink(pageInfo, "");
      vlist.add(breadCrumLink);
    }
    else if ("/database/showSQL".equals(nextPage))
    {
      // Show SQL gets the search results, the resource crumb pointing back through the base
      // class's single-argument getBackURL, and a final label with no destination.
      XDBUtil.addXDBResourceSearchResultsLink(getRequestParams(pageInfo), vlist);
      breadCrumLink = createXDBResLink(pageInfo, getBackURL(pageInfo));
      vlist.add(breadCrumLink);

      // Show SQL link
      Class nlsUtilClass = (XDBResourceController.dbObjectMsgClass != null) ? XDBResourceController.dbObjectMsgClass : (XDBResourceController.dbObjectMsgClass = XDBResourceController.loadClass("oracle.sysman.db.rsc.DBObjectMsg"));
      ResourceBundle resourceBundle = oracle.sysman.emSDK.util.jdk.NLSUtil.getBundle(nlsUtilClass.getName(), request);
            
      breadCrumLink = new Link();
      breadCrumLink.setName(resourceBundle.getString("SHOWSQL"));
      breadCrumLink.setText(resourceBundle.getString("SHOWSQL"));
      breadCrumLink.setDestination("");
      vlist.add(breadCrumLink);
    }        
  }



  protected Object getBean(PageInfo pageInfo)
  {
    logDebugMessage("####################### XDBResourceController.getBean() called...");
    // The base-class bean lookup is replaced by the cached, mode-aware resource bean.
    XDBResourceObject resBean = getXDBResourceBean(pageInfo);
    logDebugMessage("############### XDBResourceController.getBean() returned :" + resBean);
    return resBean;
  }
  

  protected void setRequestAttributes(PageInfo pageInfo)
  {
    logDebugMessage("################ XDBResourceController.setRequestAttributes called..");
    // Base-class attributes are set first; this method then adds the resource bundle and the
    // page-specific attributes.
    super.setRequestAttributes(pageInfo);
    HttpServletRequest request = pageInfo.getServletRequest();

    Class nlsUtilClass = (XDBResourceController.xdbResMsgClass != null) ? XDBResourceController.xdbResMsgClass : (XDBResourceController.xdbResMsgClass = XDBResourceController.loadClass("oracle.sysman.db.rsc.xdb.XDBResMsg"));
    ResourceBundle xdbResBundle = oracle.sysman.emSDK.util.jdk.NLSUtil.getBundle(nlsUtilClass.getName(), request);
    // The bundle is wrapped in a BundleDataObject so the page templates can bind to it as
    // "xdbResourceBundle".
    request.setAttribute("xdbResourceBundle", new BundleDataObject(xdbResBundle));

    String pageName = pageInfo.getFileName();
    // Page names are compared without regard to case here, whereas addPageBreadCrumbs and
    // getPageHeader compare exactly.
    if  ("/database/xdb/res/createGeneral".equalsIgnoreCase(pageName) ||
         "/database/xdb/res/securityPage".equalsIgnoreCase(pageName) ||
         "/database/xdb/res/viewPage".equalsIgnoreCase(pageName) ||
         "/database/xdb/res/editPage".equalsIgnoreCase(pageName) ||
         "/database/xdb/res/deletePage".equalsIgnoreCase(pageName) ||
         "/database/xdb/res/displayContents".equalsIgnoreCase(pageName)
      )
    {
      logDebugMessage("Setting attributes for page:" + pageName);
      request.setAttribute("objectBean", getXDBResourceBean(pageInfo));
      String cancelURL = null;
      // Display-contents cancels back to the page it came from; every other resource page cancels
      // back to the search results.
      if ("/database/xdb/res/displayContents".equalsIgnoreCase(pageName))
      {
        cancelURL = getBackURL(pageInfo);
      }
      else
      {
        cancelURL = getSearchRedisplayUrl(pageInfo);
      }
      request.setAttribute("cancelURL", cancelURL);
      if ("/database/xdb/res/securityPage".equalsIgnoreCase(pageName))
      {
        // Only the security tab needs the create-ACL link, built by getCreateACLURL.
        request.setAttribute("createACLLink", getCreateACLURL(pageInfo));
      }
      if ("/database/xdb/res/displayContents".equalsIgnoreCase(pageName))
      {
        // Only the display-contents page offers the raw-XML link, which leads back into
        // handleRequest through the showXMLContent event.
        request.setAttribute("showXMLLink", getShowXMLResLink(pageInfo));
      } 
    }
    logDebugMessage("################## XDBResourceController.setRequestAttributes end..");
  }

  protected void resetBean(PageInfo pageInfo)
  {
    // Adds only a log line around the base-class reset.
    logDebugMessage("############ resetBean called for page name: "+pageInfo.getServletRequest().getParameter("pageName"));
    super.resetBean(pageInfo);
  }


  protected Hashtable onSubmitForm(PageInfo pageInfo) 
  {
    // This is the validating form of the method; the type and source change handlers call the
    // other form with false.
    return onSubmitForm(pageInfo, true);
  }

  protected Hashtable onSubmitForm(PageInfo pageInfo, boolean validate) 
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String lastEvent = request.getParameter("lastEvent");
    String pageName = null;
    // When lastEvent is present the request came back through a getBackURL link, which carries the
    // originating page in prevPage instead of pageName.
    if(lastEvent == null)
      pageName = request.getParameter("pageName");
    else
      pageName = request.getParameter("prevPage");
    logDebugMessage("XDBResourceController.submitForm called for page name: " + pageName + 
                    " with page info " + pageInfo);
    Hashtable errors = new Hashtable();
    XDBResourceObject resBean = getXDBResourceBean(pageInfo);
    // Request parameters are copied onto the cached bean, and problems are collected into the same
    // errors table.
    BeanUtils.setPropertiesFromRequest(resBean, request, errors);
    if (validate)
    {
      // Validation is skipped when validate is false, so a half-filled form can be redisplayed
      // after a type or source change without error messages.
      resBean.validate(errors);
    }
    if(errors != null && !errors.isEmpty())
    {
      errorsSetup(errors, request);
    }
    else
    {
      // Contents are loaded only on a validated submit from the create page; pageName must be
      // non-null here because it is dereferenced.
      if(validate && pageName.equalsIgnoreCase("/database/xdb/res/createGeneral"))
      {
        if(resBean.isResFileType())
        {
          // getResSource must be non-null. FILESOURCE reads a server path and URLSOURCE reads a
          // URL; any other source keeps the contents typed into the form.
          if (resBean.getResSource().equalsIgnoreCase("FILESOURCE"))
          {
            readFromFile(pageInfo, resBean, errors);
          }
          else if(resBean.getResSource().equalsIgnoreCase("URLSOURCE"))
          {
            readFromURL(pageInfo, resBean, errors);
          }
        }
        // Checked again because readFromFile and readFromURL report their failures by adding to
        // the same table.
        if(errors != null && !errors.isEmpty())
        {
          errorsSetup(errors, request);
        }
        else
        {
          // The parent ACL is applied only when the contents loaded without errors.
          resBean.setACLFromParent();
        }
      }
    }
    logDebugMessage("XDBResourceController.onSubmitForm ended...");
    // An empty table means success; onXDBResourceSubTabEvent relies on that to decide whether to
    // change tabs.
    return errors;
  }

  /**
   * Builds the delete confirmation page: the title comes from the CONFIRMATION key, the message
   * from getDeleteText, and the deleteURL and backURL parameters are passed through unchanged for
   * the page's buttons.
   */
  protected String onDelete(PageInfo pageInfo)  
  {
    logDebugMessage("######## XDBResourceController.onDelete() called.....");
    String resDeletePage ="";
    Hashtable msgTable = null;
    HttpServletRequest request = pageInfo.getServletRequest();

    Class nlsUtilClass = (XDBResourceController.xdbResMsgClass != null) ? XDBResourceController.xdbResMsgClass : (XDBResourceController.xdbResMsgClass = XDBResourceController.loadClass("oracle.sysman.db.rsc.xdb.XDBResMsg"));
    ResourceBundle xdbResBundle = oracle.sysman.emSDK.util.jdk.NLSUtil.getBundle(nlsUtilClass.getName(), request);
    nlsUtilClass = (XDBResourceController.dbObjectMsgClass != null) ? XDBResourceController.dbObjectMsgClass : (XDBResourceController.dbObjectMsgClass = XDBResourceController.loadClass("oracle.sysman.db.rsc.DBObjectMsg"));    
    ResourceBundle resourceBundle = oracle.sysman.emSDK.util.jdk.NLSUtil.getBundle(nlsUtilClass.getName(), request);
    String deleteText = getDeleteText(pageInfo, xdbResBundle);
    msgTable = new Hashtable();
    msgTable.put("titleText", resourceBundle.getString("CONFIRMATION"));
    msgTable.put("msgText", deleteText);

    request.setAttribute("msgTable", msgTable);

    request.setAttribute("deleteURL", request.getParameter("deleteURL"));
    request.setAttribute("backURL", request.getParameter("backURL"));

    resDeletePage = "/database/xdb/res/deletePage";

    return resDeletePage;
  }

  protected String getSearchRedisplayUrl(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    Hashtable params = new Hashtable();
    // event=redisplay brings the search page back with its results rather than an empty search.
    params.put("event", "redisplay");
  
    String searchURL = request.getContextPath() + "/console" + "/database/xdb/XDBResourceSearch" ;
    String baseURL = URLUtil.getURL(searchURL, params);
    // The parameters named in SEARCH_PAGE_PARAMS are carried over from the current request, so the
    // search reopens for the same target and object type.
    String afParamURL = ParamUtil.appendParams(baseURL, SEARCH_PAGE_PARAMS, request);
    logDebugMessage("getSearchRedisplayUrl returned : "+afParamURL);
    return afParamURL;
  }

  protected String getBackURL(PageInfo pageInfo, String targetEvent, String lastEvent)
  {
    // The URL points back to this controller's path with the given event, recording the current
    // pageName as prevPage so onSubmitForm can find the page on return.
    StringBuffer backURLBuff = new StringBuffer();

    backURLBuff.append(pageInfo.getServletRequest().getContextPath());
    backURLBuff.append("/console/");
    backURLBuff.append(pageInfo.getPath());
    backURLBuff.append("?");

    backURLBuff.append("event=");
    backURLBuff.append(targetEvent);
    backURLBuff.append("&");
    backURLBuff.append("prevPage=");
    backURLBuff.append(pageInfo.getServletRequest().getParameter("pageName"));

    // lastEvent is left out when it is null or empty. For example, targetEvent
    // "subTabResSecurity", lastEvent "xdbCreateACL", context "/em" and pageName
    // "/database/xdb/res/securityPage" give
    // "/em/console/<path>?event=subTabResSecurity&prevPage=/database/xdb/res/securityPage&lastEvent=xdbCreateACL".
    if ((lastEvent != null) && (lastEvent.length() > 0))
    {
      backURLBuff.append("&");
      backURLBuff.append("lastEvent=");
      backURLBuff.append(lastEvent);
    }
    

    String backURL = backURLBuff.toString();

    String appendedURL = null;
    HttpServletRequest request = pageInfo.getServletRequest();
    // sname is carried over only when the request has one; the other identifying parameters are
    // always listed.
    if (pageInfo.getServletRequest().getParameter("sname") != null)
    {
      appendedURL = ParamUtil.appendParams(backURL, "target,type,sname,oname,otype,backURL", pageInfo.getServletRequest());
    }
    else
    {
      appendedURL = ParamUtil.appendParams(backURL, "target,type,oname,otype,backURL", pageInfo.getServletRequest());
    }
    // A missing otype becomes "", so the equals test below cannot fail on null.
    String otype = request.getParameter("otype");
    String otypeParam = request.getParameter("objectType");
    if (otype == null)
    {
      otype = "";
    }

    // objectType normally mirrors otype, for example otype=XDBRESOURCE gives
    // objectType=XDBRESOURCE. For otype "schema" the request's own objectType is kept instead.
    if (!otype.equals("schema"))
    {
      appendedURL = appendURLParam(appendedURL, "objectType", otype);
    }
    else
    {
      appendedURL = appendURLParam(appendedURL, "objectType", otypeParam);            
    }        
    
    return appendedURL;    
  }

  /**
   * get the controller abs path for redirection
   */
  protected String getFwdControllerPath()
  {
    // The base class redirects to this path, so it must match the controller mapping that the link
    // builders in this class also use.
    return "/database/xdb/XDBResource";
  }

  protected String getHelpTopic(PageInfo pageInfo)
  {
    String helpTopic = null;
    String pageName = pageInfo.getFileName();
    logDebugMessage("#### XDBResourceController.getHelpTopic called for page:["+pageName+"]...");
    // Page names are matched without regard to case, and any page not listed leaves the help topic
    // null.
    if (pageName != null && pageName.equalsIgnoreCase("/database/xdb/res/createGeneral"))
    {
      helpTopic = "xmldb_cs_create_xml_database_resource_general_page";
    }
    else if (pageName != null && pageName.equalsIgnoreCase("/database/xdb/res/securityPage"))
    {
      helpTopic = "xmldb_cs_xml_database_resource_security_page";
    }
    else if (pageName != null && pageName.equalsIgnoreCase("/database/xdb/res/editPage"))
    {
      helpTopic = "xmldb_cs_edit_xml_database_resource_general_page";
    }
    else if (pageName != null && pageName.equalsIgnoreCase("/database/xdb/res/viewPage"))
    {
      helpTopic = "xmldb_cs_view_xml_database_resource_page";
    }
    else if (pageName != null && pageName.equalsIgnoreCase("/database/xdb/res/displayContents"))
    {
      helpTopic = "xmldb_cs_display_contents_xml_database_resource_page";
    }
    else if (pageName != null && pageName.equalsIgnoreCase("/database/xdb/res/deletePage"))
    {
      helpTopic = "xmldb_cs_xdb_confirmation_page";
    }
    logDebugMessage("#### XDBResourceController.getHelpTopic returned:["+helpTopic+"]");
    return helpTopic;
  }

  /**
   * Return the page header for the current resource page.
   */
  protected String getPageHeader(PageInfo pageInfo)
  {
    String pageHeader = null;
    HttpServletRequest request = pageInfo.getServletRequest();
    // The page name comes from the cached object rather than from the request parameter.
    String pageName = (String)getCachedObject(pageInfo, "pageName");
    logDebugMessage("### XDBResourceController.getPageHeader() called for pageName:[ "+pageName+"]...");
    // Get the resource bean
    XDBResourceObject objectBean = getXDBResourceBean(pageInfo);

    // The security page and any unlisted page fall through, so their header is null.
    if ("/database/xdb/res/createGeneral".equals(pageName) ||
        "/database/xdb/res/editPage".equals(pageName) ||
        "/database/xdb/res/viewPage".equals(pageName) ||
        "/database/xdb/res/deletePage".equals(pageName))
    {
      pageHeader = objectBean.getHeader();
    }
    else if ("/database/xdb/res/displayContents".equals(pageName))
    {
      pageHeader = objectBean.getDisplayContentHeader();
    }
    logDebugMessage("### XDBResourceController.getPageHeader() returned header:[ "+pageHeader+"]..");
    return pageHeader;
  }

  private String onXDBResourceCreateEvent(PageInfo pageInfo)
  {
    logDebugMessage("XDBResourceController.onXDBResourceCreateEvent called...");
    // Only the page is chosen here; the bean's create mode is set in getXDBResourceBean when the
    // bean is first built.
    return "/database/xdb/res/createGeneral";
  }

  private String onXDBResourceViewEvent(PageInfo pageInfo)
  {
    logDebugMessage("XDBResourceController.onXDBResourceViewEvent called...");
    return "/database/xdb/res/viewPage";
  }

  private String onXDBResourceEditEvent(PageInfo pageInfo)
  {
    logDebugMessage("XDBResourceController.onXDBResourceEditEvent called...");
    return "/database/xdb/res/editPage";
  }

  private XDBResourceObject getXDBResourceBean(PageInfo pageInfo)
  {
    XDBResourceObject resBean = null;
    HttpServletRequest request = pageInfo.getServletRequest();
    String event = request.getParameter("event");
    logDebugMessage("###### XDBResourceController.getXDBResourceBean() called for event: "+event);

    // The bean lives in the page cache under "objectBean", so every call during one flow returns
    // the same instance.
    resBean = (XDBResourceObject) getCachedObject( pageInfo, "objectBean" );
    if(resBean == null) 
    {
      logDebugMessage("resBean is null, create it from super.getBean() ");
      Object obj = super.getBean(pageInfo);
      logDebugMessage("super.getBean returned ....." + obj);
      // The rest of the method relies on the base class producing an XDBResourceObject, because
      // the bean is dereferenced unconditionally at the end.
      if  (obj instanceof XDBResourceObject) 
      {
        logDebugMessage("Bean is instance of XDBResourceObject ");
        resBean = (XDBResourceObject)obj;
        // The mode is decided only when the bean is created. A later event on a cached bean keeps
        // the earlier mode, which is why onXDBResourceDisplayContentsEvent sets view mode
        // explicitly.
        if (event != null)
        {
          // Modes: 0 create, 1 edit, 2 view, 3 delete
          if (event.equalsIgnoreCase("create"))
          {
            logDebugMessage("Mode is set to CREATE_MODE");
            resBean.setMode(0);
            // Create and edit set up the ACL file data; view and delete do not.
            resBean.initACLFiles();
          }
          else if (event.equalsIgnoreCase("edit"))
          {
            logDebugMessage("Mode is set to EDIT_MODE");
            resBean.setMode(1);
            resBean.initACLFiles();
          }
          else if (event.equalsIgnoreCase("view"))
          {
            logDebugMessage("Mode is set to VIEW_MODE");
            resBean.setMode(2);
          }
          else if (event.equalsIgnoreCase("delete"))
          {
            logDebugMessage("Mode is set to DELETE_MODE");
            resBean.setMode(3);
          }
        }
        // Caching here makes later calls in the same flow, such as header and link building, see
        // this bean and its mode.
        this.setCachedObject(pageInfo, "objectBean", resBean);
        logDebugMessage("**** NEW XDB RESOURCE BEAN INSTANCE CREATED and HASHCODE IS:"+resBean.hashCode());
      }
    }
    // Request parameters are refreshed on every call, including cache hits, so the bean tracks the
    // current request.
    resBean.setRequestParams(this.getRequestParams(pageInfo));
    logDebugMessage("RESBEAN RETURNED HASHCODE IS:"+resBean.hashCode());
    return resBean;
  }

  private String onXDBResourceSubTabEvent(PageInfo pageInfo, String event)
  {
    String newPage = null;
    HttpServletRequest request = pageInfo.getServletRequest();
    XDBResourceObject resBean = getXDBResourceBean(pageInfo);
    // The current tab's fields are saved first. The tab switches only when they are error-free;
    // otherwise the same page, taken from pageName, is shown again with the errors.
    Hashtable errors = onSubmitForm(pageInfo);
    if(errors != null && errors.isEmpty())
    {
      if(event.equalsIgnoreCase("subTabResGeneral"))
      {
        logDebugMessage("OnXDBResourceSubTabEvent called for " + event + " and bean mode is: "+resBean.getMode());
        resBean.setCurrentTab(0);
        // Only create (0) and edit (1) have a general tab. In any other mode newPage stays null
        // and onEvent passes the event to the base class.
        if (0 == resBean.getMode())
        {
          newPage = "/database/xdb/res/createGeneral";
        }
        else if (1 == resBean.getMode())
        {
          newPage = "/database/xdb/res/editPage";
        }
      }
      else if(event.equalsIgnoreCase("subTabResSecurity"))
      {
        String lastEvent = request.getParameter("lastEvent");
        // lastEvent=xdbCreateACL arrives through the cancel URL built in getCreateACLURL, so the
        // ACL file data is initialised again on the way back from the ACL page.
        if(lastEvent != null && lastEvent.equalsIgnoreCase("xdbCreateACL")) 
        {
          resBean.initACLFiles();
        }
        resBean.setCurrentTab(1);
        newPage = "/database/xdb/res/securityPage";        
      }
    }
    else
    {
      newPage = request.getParameter("pageName");
    }
    return newPage;
  }

  private String onXDBResourceSelTypeChangeEvent(PageInfo pageInfo, String event)
  {
    String newPage = "/database/xdb/res/createGeneral";
    XDBResourceObject  resBean = getXDBResourceBean(pageInfo);
    // The new type is stored without validation, the error table is ignored, and the create page
    // is always shown again.
    onSubmitForm(pageInfo, false);
    logDebugMessage("onXDBResourceSelTypeChangeEvent called with event:"+event+" and type is:"+resBean.getResType());
    return newPage;
  }

  private String onXDBResourceSourceChangedEvent(PageInfo pageInfo)
  {
    String newPage = "/database/xdb/res/createGeneral";
    XDBResourceObject  resBean = getXDBResourceBean(pageInfo);
    onSubmitForm(pageInfo, false);
    // getResSource must be non-null. FILESOURCE turns file upload on, URLSOURCE and USERSOURCE
    // turn it off, and any other value leaves the flag unchanged.
    if (resBean.getResSource().equals("FILESOURCE"))
    {
      resBean.setFileUpload(true);
    }
    else if (resBean.getResSource().equals("URLSOURCE"))
    {
      resBean.setFileUpload(false);
    }
    else if (resBean.getResSource().equals("USERSOURCE"))
    {
      resBean.setFileUpload(false);
    }
    return newPage;
  }
  
  private Link createXDBResViewLink(PageInfo pageInfo, String destURL)
  {
    Link newLink = null;
    XDBResourceObject resBean = getXDBResourceBean(pageInfo);
    HttpServletRequest request = pageInfo.getServletRequest();
    String resName = request.getParameter("oname");
    String schemaName = request.getParameter("sname");
    String event ="view";
    // The crumb is labelled with the resource header, and its destination is the destURL passed in
    // by the caller.
    String breadCrumbMsg = resBean.getHeader();
    StringBuffer destURLBuff = new StringBuffer(request.getContextPath());
    destURLBuff.append("/console/database/xdb/XDBResource");

    Hashtable params = new Hashtable();
    params.put("event", event);
    params.put("otype", "XDBRESOURCE");
    if(schemaName != null && schemaName.trim().length() > 0)
      params.put("sname", schemaName);
    if(resName != null && resName.trim().length() > 0)
      params.put("oname", resName);
    

    newLink = new Link();
    newLink.setName(breadCrumbMsg);
    newLink.setText(breadCrumbMsg);
    newLink.setDestination(destURL);
    logDebugMessage("Link created for:" + breadCrumbMsg + " with destination:" + destURL);
    return newLink;
  }


  private Link createXDBResLink(PageInfo pageInfo, String destURL)
  {
    Link newLink = null;
    XDBResourceObject resBean = getXDBResourceBean(pageInfo);
    HttpServletRequest request = pageInfo.getServletRequest();
    String resName = request.getParameter("oname");
    String schemaName = request.getParameter("sname");
    String event = request.getParameter("event");
    String breadCrumbMsg = resBean.getHeader();
    // event must be non-null. During display-contents the crumb uses the display-contents header
    // instead of the plain resource header.
    if(event.equalsIgnoreCase("xdbResDisplayContents"))
    {
      breadCrumbMsg = resBean.getDisplayContentHeader();
    }
    logDebugMessage("XDBResourceController.getXDBResLinkMsg() returned:"+breadCrumbMsg);

    StringBuffer destURLBuff = new StringBuffer(request.getContextPath());
    destURLBuff.append("/console/database/xdb/XDBResource");
    Hashtable params = new Hashtable();
    params.put("event", event);
    params.put("otype", "XDBRESOURCE");
    if(schemaName != null && schemaName.trim().length() > 0)
      params.put("sname", schemaName);
    if(resName != null && resName.trim().length() > 0)
      params.put("oname", resName);
    
    newLink = new Link();
    newLink.setName(breadCrumbMsg);
    newLink.setText(breadCrumbMsg);
    newLink.setDestination(destURL);
    logDebugMessage("Link created for:" + breadCrumbMsg + " with destination:" + destURL);
    return newLink;
  }


  private String getDeleteText(PageInfo pageInfo, ResourceBundle bundle)
  {
    logDebugMessage(" ##### XDBResourceController.getDeleteText() called ...");
    String deleteText = "";
    XDBResourceObject resBean = getXDBResourceBean(pageInfo);
    HttpServletRequest request = pageInfo.getServletRequest();
    String sname = request.getParameter("sname");
    String oname = request.getParameter("oname");
    Vector multiOpSnames = null;
    Vector multiOpOnames = null;
    MessageFormat mf = null;
    // A non-null oname means a single delete; otherwise the names chosen for a multi-delete are
    // read from the cache.
    if(oname != null)
    {
      // The resource type is refreshed before the message is chosen. RESFILE and RESFOLDER each
      // have their own message, and any other type yields an empty text.
      resBean.updateResType();
      String args[] = {oname};
      if (resBean.getResType().equalsIgnoreCase("RESFILE"))
      {
        mf = new MessageFormat(bundle.getString("XDBRES_DELETE_FILE"));
      }
      else if (resBean.getResType().equalsIgnoreCase("RESFOLDER"))
      {
        mf = new MessageFormat(bundle.getString("XDBRES_DELETE_FOLDER"));
      }
      if (mf != null)
      {
        deleteText = mf.format(args);
      }
    }
    else
    {
      // These cache entries are keyed with an empty first argument and the "XDBRESOURCE@@" prefix.
      multiOpSnames = (Vector)getCachedObject( pageInfo, "", "XDBRESOURCE@@multiOpSnames");
      multiOpOnames = (Vector)getCachedObject( pageInfo, "", "XDBRESOURCE@@multiOpOnames");
      StringBuffer onames = new StringBuffer();
      if(multiOpOnames != null)
      {
        int size = multiOpOnames.size();
        // The names are joined with ", ", so [a, b, c] becomes "a, b, c" and fills {0}; a missing
        // vector gives "".
        for(int i = 0; i < size; i ++)
        {
          if(i > 0) onames.append(", ");
          onames.append(multiOpOnames.get(i));
        }
      }
      String args[] = {onames.toString()};
      mf = new MessageFormat(bundle.getString("XDBRES_DELETE_MULTIPLE"));
      if(mf != null)
      {
        deleteText = mf.format(args);
      }
    }
    logDebugMessage(" ##### XDBResourceController.getDeleteText() will return :[" + deleteText + "]...");
    return deleteText;
  }

  private void readFromFile(PageInfo pageInfo, XDBResourceObject resBean, Hashtable errors)
  {
    logDebugMessage(" ######## XDBResourceController.readFromFile() called...");
    HttpServletRequest request = pageInfo.getServletRequest();
    Class nlsUtilClass = (XDBResourceController.dbObjectMsgClass != null) ? XDBResourceController.dbObjectMsgClass : (XDBResourceController.dbObjectMsgClass = XDBResourceController.loadClass("oracle.sysman.db.rsc.DBObjectMsg"));    
    ResourceBundle resourceBundle = oracle.sysman.emSDK.util.jdk.NLSUtil.getBundle(nlsUtilClass.getName(), request);
    nlsUtilClass = (XDBResourceController.xdbErrMsgClass != null) ? XDBResourceController.xdbErrMsgClass : (XDBResourceController.xdbErrMsgClass = XDBResourceController.loadClass("oracle.sysman.db.rsc.xdb.XDBErrMsg"));    
    ResourceBundle errorBundle = oracle.sysman.emSDK.util.jdk.NLSUtil.getBundle(nlsUtilClass.getName(), request);
    nlsUtilClass = (XDBResourceController.xdbResMsgClass != null) ? XDBResourceController.xdbResMsgClass : (XDBResourceController.xdbResMsgClass = XDBResourceController.loadClass("oracle.sysman.db.rsc.xdb.XDBResMsg"));
    ResourceBundle xdbResBundle = oracle.sysman.emSDK.util.jdk.NLSUtil.getBundle(nlsUtilClass.getName(), request);

    File file = null;
    // resFilePath is a path that this server opens, and nothing is read when the parameter is
    // absent.
    String uploadedFile = request.getParameter("resFilePath");
    logDebugMessage("Resource file name on remote machine is:"+uploadedFile);
    
    if (uploadedFile != null)
    {
      String fileName = null;
      BufferedReader bufReader = null;
      StringBuffer myStringBuff = new StringBuffer();

      try
        {
          file = new File(uploadedFile);
          // The check runs before the file is opened; any IOException it raises is handled by the
          // same catch as a read failure.
          XDBUtil.checkUploadedFile(file);
          // The file is decoded as UTF-8 and re-joined with '\n' after every line, because
          // readLine drops terminators. For example, "a\r\nb" becomes "a\nb\n".
          bufReader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
          String line = null;
          while((line = bufReader.readLine()) != null) 
          {
            myStringBuff.append(line).append('\n'); 
          }
          resBean.setResContents(myStringBuff.toString());
        }
      catch(IOException e)
      {
        logException("Exception while reading from uploaded resource file", e, Priority.ERROR);
        // On failure the contents are left unchanged, and the field error is keyed by the
        // localized path label so the page shows it against that field.
        errors.put("titleText", resourceBundle.getString("VALIDATION_ERROR"));
        errors.put("mainText", resourceBundle.getString("EXAMINE_AND_CORRECT"));
        errors.put(xdbResBundle.getString("XDBRES_PATHTOFILE"), errorBundle.getString("INVALID_RESOURCE_FILE"));
      }
      finally
      {
        try 
        {
          // A failure while closing is ignored, so it cannot replace the outcome of the read.
          if (bufReader != null) 
          {
            bufReader.close();
            bufReader =null;
          }
          file = null;
        }
        catch (IOException e)
        {
        }
      }
    }
  }

  private void readFromURL(PageInfo pageInfo, XDBResourceObject resBean, Hashtable errors)
  {
    logDebugMessage(" ######## XDBResourceController.readFromURL() called...");
    HttpServletRequest request = pageInfo.getServletRequest();
    Class nlsUtilClass = (XDBResourceController.dbObjectMsgClass != null) ? XDBResourceController.dbObjectMsgClass : (XDBResourceController.dbObjectMsgClass = XDBResourceController.loadClass("oracle.sysman.db.rsc.DBObjectMsg"));    
    ResourceBundle resourceBundle = oracle.sysman.emSDK.util.jdk.NLSUtil.getBundle(nlsUtilClass.getName(), request);
    nlsUtilClass = (XDBResourceController.xdbErrMsgClass != null) ? XDBResourceController.xdbErrMsgClass : (XDBResourceController.xdbErrMsgClass = XDBResourceController.loadClass("oracle.sysman.db.rsc.xdb.XDBErrMsg"));    
    ResourceBundle errorBundle = oracle.sysman.emSDK.util.jdk.NLSUtil.getBundle(nlsUtilClass.getName(), request);
    nlsUtilClass = (XDBResourceController.xdbResMsgClass != null) ? XDBResourceController.xdbResMsgClass : (XDBResourceController.xdbResMsgClass = XDBResourceController.loadClass("oracle.sysman.db.rsc.xdb.XDBResMsg"));
    ResourceBundle xdbResBundle = oracle.sysman.emSDK.util.jdk.NLSUtil.getBundle(nlsUtilClass.getName(), request);    
    URL currentURL = null;
    logDebugMessage("URL specified by the user is: " + resBean.getResURL());
    // Nothing is read and no error is recorded when no URL was entered.
    if (resBean.getResURL() != null)
    {
      BufferedReader bufReader = null;
      StringBuffer myStringBuff = new StringBuffer();

      try
      {
        logDebugMessage("Creating URL...");
        currentURL = new URL(resBean.getResURL());
        logDebugMessage("Opening stream for URL...");
        // The stream is decoded as UTF-8 and joined with '\n' line by line, just as readFromFile
        // does.
        bufReader = new BufferedReader (new InputStreamReader(currentURL.openStream(), "UTF-8"));
        String line = null;
        logDebugMessage("reading from URL...");
        while((line = bufReader.readLine()) != null) 
        {
          myStringBuff.append(line).append('\n'); 
        }
        resBean.setResContents(myStringBuff.toString());
      }
      catch(MalformedURLException mue)
      {
        logException("Exception while creating url", mue, Priority.ERROR);
        errors.put("titleText", resourceBundle.getString("VALIDATION_ERROR"));
        errors.put("mainText", resourceBundle.getString("EXAMINE_AND_CORRECT"));
        errors.put(xdbResBundle.getString("XDBRES_URL"), errorBundle.getString("INVALID_RESOURCE_URL"));
      }
      catch(IOException e)
      {
        logException("Exception while reading from url", e, Priority.ERROR);
        errors.put("titleText", resourceBundle.getString("VALIDATION_ERROR"));
        errors.put("mainText", resourceBundle.getString("EXAMINE_AND_CORRECT"));
        errors.put(xdbResBundle.getString("XDBRES_URL"), errorBundle.getString("INVALID_RESOURCE_URL"));
      }
      finally 
      {
        try 
        {
          if (bufReader != null) 
          {
            bufReader.close();
            bufReader = null; 
            currentURL = null;
          }
        }
        catch (IOException e) 
        {
        }
    }
    }
  }

  private String getCreateACLURL(PageInfo pageInfo)
  {
    logDebugMessage(" ##### XDBResourceController.getCreateACLURL() called... ");
    HttpServletRequest request = pageInfo.getServletRequest();
    StringBuffer destBuff = new StringBuffer(request.getContextPath());
    destBuff.append("/console");
    destBuff.append("/database/xdb/XDBACL");
    String destURL = destBuff.toString();
    String resURL = null;

    XDBResourceObject resBean  = getXDBResourceBean(pageInfo);
    Hashtable params = new Hashtable();
    // The ACL controller opens in create mode, and its cancel URL leads back to this resource's
    // security tab with lastEvent=xdbCreateACL.
    params.put("event", "create");
    params.put("otype", "XDBACL");
    params.put("cancelURL", getBackURL(pageInfo, "subTabResSecurity", "xdbCreateACL"));
    params.put("lastEvent", "xdbCreateACL");
    // xdbBC passes the resource header to the ACL pages.
    params.put("xdbBC", resBean.getHeader());
    resURL = ParamUtil.appendParams(URLUtil.getURL(destURL, params), "target,type", pageInfo);

    logDebugMessage(" ##### XDBResourceController.getCreateACLURL() completed and returned: [" + resURL + "]");
    return resURL;    
  }

  private PageForward onEditACLEvent(PageInfo pageInfo) 
  {
    // The form is saved first so that edits survive the redirect; validation errors do not stop
    // the forward.
    onSubmitForm(pageInfo);
    logDebugMessage(" ###### XDBResourceController.onEditACLEvent called... ");
    Link forwardLink = null;
    HttpServletRequest request = pageInfo.getServletRequest();
    StringBuffer destBuff = new StringBuffer(request.getContextPath());
    destBuff.append("/console");
    destBuff.append("/database/xdb/XDBACL");
    String destURL = destBuff.toString();
    String resURL = null;

    Hashtable params = new Hashtable();
    params.put("event", "edit");
    params.put("otype", "XDBACL");
    params.put("cancelURL", getBackURL(pageInfo, "subTabResSecurity", "xdbEditACL"));
    params.put("lastEvent", "xdbEditACL");

    XDBResourceObject resBean  = getXDBResourceBean(pageInfo);
    // The ACL controller is given the bean's ACL file as oname and its owner as sname.
    params.put("oname", resBean.getResACLFile());
    params.put("sname", resBean.getACLFileOwner());
    params.put("xdbBC", resBean.getHeader());
    resURL = ParamUtil.appendParams(URLUtil.getURL(destURL, params), "target,type", pageInfo);
    logDebugMessage(" ###### XDBResourceController.onEditACLEvent returned: [ " + resURL + "]... ");
    // A PageForward to the ACL URL is returned instead of a page name, which is why handleEvent
    // handles this event directly.
    return new PageForward(resURL, true);
  }

  private void errorsSetup(Hashtable errors, HttpServletRequest request)
  {
    // The generic title and main text overwrite any set earlier, and the table is published as
    // "errors" only when it has entries.
    if(errors != null && !errors.isEmpty())
    {
      Class nlsUtilClass = (XDBResourceController.dbObjectMsgClass != null) ? XDBResourceController.dbObjectMsgClass : (XDBResourceController.dbObjectMsgClass = XDBResourceController.loadClass("oracle.sysman.db.rsc.DBObjectMsg"));    
      ResourceBundle resourceBundle = oracle.sysman.emSDK.util.jdk.NLSUtil.getBundle(nlsUtilClass.getName(), request);
      errors.put("titleText", resourceBundle.getString("VALIDATION_ERROR"));
      errors.put("mainText", resourceBundle.getString("EXAMINE_AND_CORRECT"));
      request.setAttribute("errors", errors);
    }
  }

  private String onXDBResourceDisplayContentsEvent(PageInfo pageInfo)
  {
    logDebugMessage("#### XDBResourceController.onXDBResourceDisplayContentsEvent called....");
    XDBResourceObject resObject = getXDBResourceBean(pageInfo);
    // Mode is forced to view on every call, because a cached bean keeps whatever mode it was
    // created with.
    resObject.setMode(2);
    try
      {
        // A failure here is only logged, and the display-contents page is still returned.
        resObject.initForDispContents();
      }
    catch(AdminObjectException e)
    {
      logException("Exception while initializing for display contents event, msg is:" + e.getMessage(), e, Priority.ERROR);
    }
    return "/database/xdb/res/displayContents";
  }

  private String getShowXMLResLink(PageInfo page)
  {
    logDebugMessage(" #### XDBResourceController.getShowXMLResLink() called.. ");
    String link = "";
    HttpServletRequest request  = page.getServletRequest();
    String sName = request.getParameter("sname");
    String oName = request.getParameter("oname");
    String otype = request.getParameter("otype");
    String backURL = request.getParameter("cancelURL");
    String pageName = page.getFileName();
    logDebugMessage(" Page name is: " + pageName);
    StringBuffer destBuff = new StringBuffer(request.getContextPath());
    destBuff.append("/console");
    destBuff.append("/database/xdb/XDBResource");
    String destURL = destBuff.toString();
    String resURL = null;

    // Hashtable.put throws NullPointerException on a null value, so sname, oname, otype and
    // cancelURL must all be present in the request.
    Hashtable params = new Hashtable();
    params.put("event", "showXMLContent");
    params.put("oname", oName);
    params.put("sname", sName);
    params.put("otype", otype);
    params.put("pageName", pageName);
    params.put("cancelURL", backURL);
    
    // target and type are carried over so that the XML request reaches the same database target.
    resURL = ParamUtil.appendParams(URLUtil.getURL(destURL, params), "target,type", request);

    logDebugMessage(" #### XDBResourceController.getShowXMLResLink() returned link :["+resURL+"].. ");
    return resURL;    
  }

  private PageForward onShowXMLContent(PageInfo pageInfo)
  {
    logDebugMessage("### XDBResourceController.onShowXMLContent() called...");
    HttpServletRequest request = pageInfo.getServletRequest();
    logDebugMessage(" request hash code is: "+request.hashCode());
    
    try 
    {
      XDBResourceObject mySchema = getXDBResourceBean(pageInfo);
      StringBuffer contentsBuff = new StringBuffer();
      // The XML text is taken from the cached bean and written as text/xml through a UTF-8 writer.
      contentsBuff.append(mySchema.getDispXMLContent());
      HttpServletResponse html_response = pageInfo.getServletResponse();
      html_response.setContentType("text/xml");
      OutputStreamWriter output_stream = new OutputStreamWriter(html_response.getOutputStream(), "UTF-8");
      PrintWriter writer = new PrintWriter(output_stream);
      writer.write(contentsBuff.toString());
      writer.flush();
      writer.close();
    }
    catch(Exception e)
    {
      String msg = e.getMessage();
      Hashtable errors = new Hashtable();
      errors.put("titleText", "error");
      errors.put("mainText", msg);
      request.setAttribute("errors", errors); 
    }
    logDebugMessage("### XMLSchemaController.onShowSchemaContents completed...");
    return null;
  }

  /** Loads a class by name for the cached bundle class fields. */
  static Class loadClass(String className) {
    try {
      // The checked ClassNotFoundException becomes an unchecked NoClassDefFoundError so that the
      // inline lazy initializers can call this without a try block.
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

}
