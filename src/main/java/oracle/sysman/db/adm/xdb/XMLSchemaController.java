package oracle.sysman.db.adm.xdb;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.sysman.db.rsc.DBObjectMsg;
import oracle.sysman.db.rsc.xdb.XDBSchemaMsg;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.xdb.XDBRequestParams;
import oracle.sysman.emo.xdb.XDBUtil;
import oracle.sysman.emo.xdb.schema.XMLSchemaObject;

import org.apache.log4j.Priority;

public class XMLSchemaController extends XDBRootController
{

  public XMLSchemaController()
  {
    super();
    logDebugMessage("XMLSchemaController constructor....");
  }

  /**
   * Handles an event that is sent:- - Intercepts event "showSchemaContents". For
   * others, calls super class method.
   * 
   * @param pageName
   *          name of the page.
   * @param params
   *          Map of request parameters
   * @param extraParams
   *          Map of additional parameters
   * @param context
   *          ServletContext for the application.
   * @param request
   *          HttpServletRequest that invoked this method.
   * @param response
   *          HttpServletResponse that invoked this method.
   * @return PageForward for subsequent Controller to handle - returns null for
   *         "showSchemaContents", otherwise whatever the super class returns.
   */
  public PageForward handleRequest(String pageName, Map params, Map extraParams, ServletContext context, 
      HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException
  {

    String event = request.getParameter("event");
    logDebugMessage("#### XMLSchemaController.handleRequest called for event:[" + event + "]...");

    // if fired on "showSchemaContents" link create PageInfo object
    if (event != null && event.equals("showSchemaContents"))
    {
      PageInfo pageInfo = new PageInfo(pageName, params, extraParams, context, request, response);
      // Returns null because onShowSchemaContents writes the XML straight to the response, so no
      // page forward may follow.
      return onShowSchemaContents(pageInfo);
    }

    logDebugMessage("Base class will handle it");
    return super.handleRequest(pageName, params, extraParams, context, request, response);
  }

  /**
   * General method to handle events
   * 
   * @param eventName
   *          - event name
   * @param pageInfo
   *          - contained encapsulated data: pagefile name, current page, request data.
   */
  protected String onEvent(String eventName, PageInfo pageInfo)
      throws ServletException, IOException
  {
    String newPage = null;
    logDebugMessage(" ##### XMLSchemaController.onEvent() called for event name: " + eventName);

    // process event code
    if (eventName.equals("create"))
      newPage = onXMLSchemaCreateEvent(pageInfo);
    else if (eventName.equals("delete"))
      newPage = onXMLSchemaDeleteEvent(pageInfo);
    else if (eventName.equals("view"))
      newPage = onXMLSchemaViewEvent(pageInfo);
    else if (eventName.equals("resSourceChangeEvent"))
    {
      // The form is submitted first so the bean holds the resSource value just chosen before the
      // source change is evaluated.
      onSubmitForm(pageInfo);
      newPage = onXMLSchemaSourceChangeEvent(pageInfo);
    }

    // for the rest events, call base class method
    if (newPage == null)
    {
      newPage = super.onEvent(eventName, pageInfo);
    }

    logDebugMessage(" ####### newPage returned from XMLSchemaController is: " + newPage
        + " for event: " + eventName);

    // A null page after the base controller is only logged; null is still returned to the caller.
    if (newPage == null)
    {
      logMessage("Page returned from XMLSchemaController is null", Priority.ERROR);
    }

    return newPage;
  }

  /**
   * Returns default name of JSP page in this controller
   * 
   * @return String page name that needs to be displayed by default
   */
  protected String getDefaultPage()
  {
    logDebugMessage("getDefaultPage called for XMLSchemaController");
    return CREATE_GENERAL_PAGE;
  }

  /**
   * Updates vector of breadcrumbs used for navigation
   * 
   * @param pageInfo
   *          PageInfo current page context
   * @param destPage
   *          destination page
   * @param vBreadCrumbs
   *          original vector of navigation links
   */
  protected void addPageBreadCrumbs(PageInfo pageInfo, String destPage, Vector vBreadCrumbs)
  {
    logDebugMessage(" ###### XMLSchemaController.addPageBreadCrumbs called for destination page:"
        + destPage);
    String backURL;
    HttpServletRequest request = pageInfo.getServletRequest();
    XDBRequestParams params = getRequestParams(pageInfo);
    ResourceBundle RA = NLSUtil.getBundle(DBObjectMsg.class.getName(), request);
    Link link;
    if (CREATE_GENERAL_PAGE.equals(destPage) || VIEW_PAGE.equals(destPage)
        || DELETE_PAGE.equals(destPage))
    {
      // The delete page returns through "backURL", while the create and view pages return through
      // "cancelURL".
      backURL = null;
      if (DELETE_PAGE.equals(destPage))
        backURL = request.getParameter("backURL");
      else
        backURL = request.getParameter("cancelURL");

      /* add "search results" linkage; always the first item on list. */
      XDBUtil.addXDBSchemaSearchResultsLink(params, vBreadCrumbs, backURL);

      /* add all additional links to track user's path */
      link = createXMLSchemaLink(pageInfo, "");
      vBreadCrumbs.add(link);
    }
    else if (SHOW_SQL.equals(destPage))
    {
      /* add "search results" linkage; always the first item on list. */
      XDBUtil.addXDBSchemaSearchResultsLink(params, vBreadCrumbs, request.getParameter("cancelURL"));

      // On the SQL page the schema crumb links back to the prior page, and the final SQL crumb has
      // an empty destination because it is the current page.
      link = createXMLSchemaLink(pageInfo, getBackURL(pageInfo));
      vBreadCrumbs.add(link);

      ResourceBundle dbRB = NLSUtil.getBundle(DBObjectMsg.class.getName(), request);
      link = new Link();
      link.setName(dbRB.getString("SHOWSQL"));
      link.setText(dbRB.getString("SHOWSQL"));
      link.setDestination("");
      vBreadCrumbs.add(link);
    }

    logDebugMessage(" ###### XMLSchemaController.addPageBreadCrumbs completed for destination page:"
        + destPage);
  }

  protected final static String CREATE_GENERAL_PAGE = "/database/xdb/schema/createGeneralPage";

  protected final static String SHOW_SQL = "/database/showSQL";

  protected final static String VIEW_PAGE = "/database/xdb/schema/viewPage";

  protected final static String DELETE_PAGE = "/database/xdb/schema/deletePage";

  /**
   * Returns JavaBean associated with current page.
   * 
   * @param pageInfo
   *          PageInfo
   * @return the XMLSchemaObject bean
   */
  protected Object getBean(PageInfo pageInfo)
  {
    return getXMLSchemaBean(pageInfo);
  }

  /**
   * Returns XMLSchemaObject bean cached
   * 
   * @param pageInfo
   *          PageInfo for current page
   * @return XMLSchemaObject
   */
  protected XMLSchemaObject getXMLSchemaBean(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    String eventName = request.getParameter("event");
    logDebugMessage(" ##### XMLSchemaController.getXMLSchemaBean() called for event: " + eventName);

    // The bean is cached per page under "objectBean", so its mode is set only when it is first
    // built and later events reuse it unchanged.
    XMLSchemaObject schemaBean = (XMLSchemaObject) getCachedObject(pageInfo, "objectBean");

    if (schemaBean == null)
    {
      logDebugMessage(" ###### schemaBean not found in cache, create it....");

      Object objBean = super.getBean(pageInfo);

      logDebugMessage(" ###### super.getBean() returned: " + objBean.hashCode());

      if (objBean instanceof XMLSchemaObject)
      {
        logDebugMessage(" ##### Bean is instance of XMLSchemaObject.....");
        schemaBean = (XMLSchemaObject) objBean;

        // Initialize the schema bean with correct mode type (0 create, 2 view, 3 delete)
        if ("create".equals(eventName))
          schemaBean.setMode(0);
        else if ("view".equals(eventName))
          schemaBean.setMode(2);
        else if ("delete".equals(eventName))
          schemaBean.setMode(3);

        // Only an XMLSchemaObject is cached; any other bean type leaves schemaBean null.
        setCachedObject(pageInfo, "objectBean", schemaBean);
      }
    }
    logDebugMessage(" ##### XMLSchemaController.getXMLSchemaBean() returned bean :"
        + schemaBean.hashCode());
    return schemaBean;
  }

  /**
   * Request parameter setup for the beans and all other sub-page data
   * 
   * @param pageInfo
   *          PageInfo current page context
   */
  protected void setRequestAttributes(PageInfo pageInfo)
  {
    logDebugMessage(" ###### XMLSchemaController.setRequestAttributes called..");
    // Base attributes are set first so the schema bean below replaces any "objectBean" the base
    // put on the request.
    super.setRequestAttributes(pageInfo);

    String pageFile = pageInfo.getFileName();
    HttpServletRequest request = pageInfo.getServletRequest();

    // Set the schemaBean to the request as SchemaBean
    request.setAttribute("objectBean", getXMLSchemaBean(pageInfo));

    // The show-contents link is built only for the view page and compared without regard to case.
    if (pageFile.equalsIgnoreCase(VIEW_PAGE))
    {
      // Get the link for showing schema contents
      String schemaLink = getShowSchemaLink(pageInfo);
      request.setAttribute("showSchemaLink", schemaLink);
    }

    logDebugMessage(" ###### XMLSchemaController.setRequestAttributes completed..");
  }

  /**
   * Resets JavaBean in HTTP session
   * 
   * @param pageInfo
   *          PageInfo for current page
   */
  protected void resetBean(PageInfo pageInfo)
  {
    logDebugMessage(" ###### XMLSchemaController.resetBean called...");
    // Both request attributes are cleared after the base reset so this request no longer renders
    // the old beans.
    super.resetBean(pageInfo);

    HttpServletRequest request = pageInfo.getServletRequest();
    request.setAttribute("defaultBean", null);

    request.setAttribute("objectBean", null);
  }

  /**
   * Updates JavaBean using servlet parameters passed on form submission
   * 
   * @param pageInfo
   *          PageInfo for current page
   * @return Hashtable with a list of parameter names, which attempts to store
   *         unsuccessful.
   */
  protected Hashtable onSubmitForm(PageInfo pageInfo)
  {
    logDebugMessage(" ##### XMLSchemaController.onSubmitForm() called...");
    // Only the parameter names in _objVNames are passed to the base form handling.
    Hashtable invalidParams = super.onSubmitForm(pageInfo, _objVNames);

    // Attributes are logged only when no parameter failed to store.
    if (invalidParams == null || invalidParams.isEmpty())
    {
      // Log the bean's attributes after the form submission
      XMLSchemaObject xmlObjectBean = getXMLSchemaBean(pageInfo);

      logDebugMessage("Current attributes:" + xmlObjectBean.getCurrentAttributes().toString());
      logDebugMessage("Original attributes:" + xmlObjectBean.getOriginalAttributes().toString());
    }

    return invalidParams;
  }

  /**
   * Returns controller's forward context.
   * 
   * @return controller's forward context
   */
  protected String getFwdControllerPath()
  {
    return _CONTROLLER_PATH;
  }

  private final static String _CONTROLLER_PATH = "/database/xdb/XMLSchema";

  /**
   * This method is called by XDBRootController process deletions
   * 
   * @param pageInfo
   */
  protected String onDelete(PageInfo pageInfo)
  {
    logDebugMessage(" ##### XMLSchemaController.onDelete() called... ");
    HttpServletRequest request = pageInfo.getServletRequest();
    ResourceBundle RA = NLSUtil.getBundle(DBObjectMsg.class.getName(), request);

    Hashtable msgTable = new Hashtable();

    msgTable.put("titleText", RA.getString("CONFIRMATION"));

    // confirmation text naming the XML schemas to delete
    msgTable.put("msgText", getDeleteText(pageInfo));
    request.setAttribute("msgTable", msgTable);

    request.setAttribute("deleteURL", request.getParameter("deleteURL"));
    request.setAttribute("backURL", request.getParameter("backURL"));

    // The bean is both cached and put on the request so the delete page and later events see the
    // same object.
    setCachedObject(pageInfo, "", "objectBean", getBean(pageInfo));
    request.setAttribute("objectBean", getBean(pageInfo));

    logDebugMessage(" ##### XMLSchemaController.onDelete() returned " + DELETE_PAGE + "... ");
    // forward to "delete" page with all confirmation data passed
    // to it.
    return DELETE_PAGE;
  }

  /**
   * Override this method to retrieve the helptopic for the delete page
   * 
   * @param pageInfo
   *          PageInfo
   */
  protected String getHelpTopic(PageInfo pageInfo)
  {
    String helpTopic = null;
    String pageName = (String) getCachedObject(pageInfo, "pageName");

    logDebugMessage(" ####XMLSchemaController.getHelpTopic() called for pageName:[" + pageName
        + "]...");

    // A null or unknown page name yields a null help topic.
    if (pageName != null && pageName.equalsIgnoreCase(CREATE_GENERAL_PAGE))
    {
      helpTopic = "xmldb_cs_xml_schema_general_page";
    }
    else if (pageName != null && pageName.equalsIgnoreCase(VIEW_PAGE))
    {
      helpTopic = "xmldb_cs_view_xml_schema_page";
    }
    else if (pageName != null && pageName.equalsIgnoreCase(DELETE_PAGE))
    {
      helpTopic = "xmldb_cs_xml_schema_delete_options_page";
    }

    return helpTopic;
  }

  /**
   * Override this method to set the appropriate header text on top of page based
   * on the PageName
   * 
   * @param pageInfo
   *          - PageInfo represents current page
   */
  protected String getPageHeader(PageInfo pageInfo)
  {
    String header = null;
    HttpServletRequest request = pageInfo.getServletRequest();
    String pageName = (String) getCachedObject(pageInfo, "pageName");

    logDebugMessage("### XMLSchemaController.getPageHeader() called for pageName:[ " + pageName
        + "]...");

    XMLSchemaObject objectBean = getXMLSchemaBean(pageInfo);

    // Only the create and view pages get a header; any other page returns null.
    if (CREATE_GENERAL_PAGE.equals(pageName) || VIEW_PAGE.equals(pageName))
    {
      header = objectBean.getHeader();
    }

    logDebugMessage("### XMLSchemaController.getPageHeader() returned header:[ " + header + "]..");
    return header;
  }

  private String getDeleteText(PageInfo pageInfo)
  {
    String deleteText = "";

    HttpServletRequest request = pageInfo.getServletRequest();
    String oname = request.getParameter("oname");
    String sname = request.getParameter("sname");
    String otype = null;

    ResourceBundle RA = NLSUtil.getBundle(XDBSchemaMsg.class.getName(), request);
    MessageFormat fmt;

    Vector vONames = null;
    int iMultiOp = 0;
    String instArg = null, msgKey = null;
    String[] params = null;

    // A present "oname" means a single delete; without it the names come from the cached
    // multi-operation list.
    if (oname != null)
    {
      iMultiOp = 0;
      instArg = oname;
    }
    else
    {
      iMultiOp = 1;
      vONames = (Vector) getCachedObject(pageInfo, "", "XMLSCHEMA@@multiOpOnames");
      Vector vSNames = (Vector) getCachedObject(pageInfo, "", "XMLSCHEMA@@multiOpSnames");

      // A missing cached list counts as zero names, which gives an empty argument.
      int nTypes = vONames == null ? 0 : vONames.size();

      StringBuffer buffer = new StringBuffer();

      // Names are joined with ", ", so ["A","B","C"] becomes "A, B, C".
      for (int i = 0; i < nTypes; i++)
      {
        if (i > 0)
          buffer.append(", ");
        buffer.append(vONames.get(i).toString());
      }
      instArg = buffer.toString();
    }

    // Single and multiple deletes use different message keys, and both take the one argument {0}.
    if (iMultiOp == 0)
    {
      fmt = new MessageFormat(RA.getString("XMLSCHEMA_DELETE_TEXT"));
    }
    else
    {
      fmt = new MessageFormat(RA.getString("XMLSCHEMA_DELETE_OBJECTS_TEXT"));
    }

    // The array has exactly one element because both messages format only {0}.
    params = new String[1];
    params[0] = instArg;

    deleteText = fmt.format(params);

    return deleteText;
  }

  private String onXMLSchemaCreateEvent(PageInfo pageInfo)
  {
    return CREATE_GENERAL_PAGE;
  }

  private String onXMLSchemaViewEvent(PageInfo pageInfo)
  {
    return VIEW_PAGE;
  }

  private String onXMLSchemaDeleteEvent(PageInfo pageInfo)
  {
    return DELETE_PAGE;
  }

  private Link createXMLSchemaLink(PageInfo pageInfo, String destURL)
  {
    String linkName = null;
    XMLSchemaObject objectBean = getXMLSchemaBean(pageInfo);

    linkName = objectBean.getHeader();

    /* add link to go back to the original page and show edited parameters */
    HttpServletRequest request = pageInfo.getServletRequest();
    String oname = request.getParameter("oname");
    String sname = request.getParameter("sname");
    String event = request.getParameter("event");

    StringBuffer sb = new StringBuffer(request.getContextPath());
    sb.append("/console/database/xdb/XDBResource");

    /* add additional parameters to the link */
    Hashtable params = new Hashtable();
    params.put("event", event);
    params.put("otype", "XMLSCHEMA");

    // Blank or whitespace-only names are not put into the link parameters.
    if (sname != null && sname.trim().length() > 0)
      params.put("sname", sname);

    if (oname != null && oname.trim().length() > 0)
      params.put("oname", oname);

    Link link = new Link();
    link.setName(linkName);
    link.setText(linkName);
    link.setDestination(destURL);
    return link;
  }

  private String onXMLSchemaSourceChangeEvent(PageInfo pageInfo)
  {
    String retPage = CREATE_GENERAL_PAGE;

    XMLSchemaObject schemaBean = getXMLSchemaBean(pageInfo);
    String resSource = schemaBean.getResSource();

    // Only FILESOURCE turns file upload on; an unrecognised source leaves the flag as it was.
    if (resSource.equals("FILESOURCE"))
      schemaBean.setFileUpload(true);
    else if (resSource.equals("URLSOURCE"))
      schemaBean.setFileUpload(false);
    else if (resSource.equals("USERSOURCE"))
      schemaBean.setFileUpload(false);
    else if (resSource.equals("XMLDBSOURCE"))
      schemaBean.setFileUpload(false);

    return retPage;
  }

  private String getShowSchemaLink(PageInfo pageInfo)
  {
    logDebugMessage(" #### XMLSchemaController.getSchemaLink() called.. ");
    String schemaURL = "";

    HttpServletRequest request = pageInfo.getServletRequest();
    String schemaName = request.getParameter("sname");
    String resName = request.getParameter("oname");
    String resType = request.getParameter("otype");
    String cancelUrl = request.getParameter("cancelURL");
    String pageFile = pageInfo.getFileName();

    logDebugMessage(" Page name is: " + pageFile);

    StringBuffer sb = new StringBuffer(request.getContextPath());
    sb.append("/console");
    // The link goes back through this controller so handleRequest intercepts "showSchemaContents".
    sb.append(_CONTROLLER_PATH);

    /* add additional parameters to the link */
    Hashtable params = new Hashtable();

    params.put("event", "showSchemaContents");
    params.put("oname", resName);
    params.put("sname", schemaName);
    params.put("otype", resType);
    params.put("pageName", pageFile);
    params.put("cancelURL", cancelUrl);

    String schemaLink = URLUtil.getURL(sb.toString(), params);
    // The request's "target" and "type" parameters are carried over onto the link.
    schemaURL = ParamUtil.appendParams(schemaLink, "target,type", request);

    logDebugMessage(" #### XMLSchemaController.getSchemaLink() returned link :[" + schemaURL
        + "].. ");
    return schemaURL;
  }

  private PageForward onShowSchemaContents(PageInfo pageInfo)
  {
    logDebugMessage("### XMLSchemaController.onShowSchemaContents() called...");
    HttpServletRequest request = pageInfo.getServletRequest();
    logDebugMessage(" request hash code is: " + request.hashCode());
    try
    {

      XMLSchemaObject objectThis = getXMLSchemaBean(pageInfo);

      StringBuffer sb = new StringBuffer();
      sb.append(objectThis.getResContents());

      HttpServletResponse response = pageInfo.getServletResponse();

      // The content type is set before the output stream is taken so the response is sent as XML.
      response.setContentType("text/xml");

      // write the schema contents to the response as UTF-8
      OutputStreamWriter os = new OutputStreamWriter(response.getOutputStream(), "UTF-8");
      PrintWriter pw = new PrintWriter(os);
      pw.write(sb.toString());
      pw.flush();
      pw.close();
    }
    catch (Exception ex)
    {
      String errorMessage = ex.getMessage();
      Hashtable table = new Hashtable();
      table.put("titleText", "error");
      table.put("mainText", errorMessage);

      request.setAttribute("errors", table);
    }
    logDebugMessage("### XMLSchemaController.onShowSchemaContents completed...");
    return null;
  }

  /**
   * These are the form field names handed to the base onSubmitForm on every submission.
   */
  private static Vector _objVNames = new Vector();
  static
  {
    _objVNames.add("genObjTypes");
    _objVNames.add("genObjTables");
    _objVNames.add("ignoreRegErrors");
  }
}
