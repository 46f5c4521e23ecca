/*
 * Serves the scheduler window-group list page. It builds a WindowGroups bean from the EM
 * connection, caches it under "windowGroupsBean" and exposes it with three message bundles as
 * request attributes. onEvent calls resetBean, records the posted row selection, then dispatches.
 * The row actions read the selected row's name and store a PageForward to the window-group page.
 * The session cache also holds the first visible row and selected index as strings, so a newly
 * built bean can return to the same position after "doLoad" clears the cached bean.
 */
package oracle.sysman.db.adm.inst.schr;

import java.io.IOException;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.db.adm.DBController;
import oracle.sysman.db.adm.DBObjectLinkFactory;
import oracle.sysman.db.rsc.DBObjectMsg;
import oracle.sysman.db.rsc.inst.DBMsg;
import oracle.sysman.db.rsc.inst.WindowGroupMsg;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.adm.instance.scheduler.WindowGroups;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

public class WindowGroupsController extends DBController
{
  /**
   * Used only to log a failure inside setRequestAttributes.
   */
  private final static    Category m_log       = Category.getInstance("em.db.perf.schr");
  /**
   * HELP_PREFIX and HELP_SUFFIX wrap a topic name, so "doLoad" sets the help topic
   * "oemdba_consens_windowgroups_page".
   */
  private static final String HELP_PREFIX           = "oemdba_consens_";
  private static final String HELP_SUFFIX           = "_page";

  /**
   * Returned on "doLoad", and by the row actions when no row is selected.
   */
  public String getDefaultPage()
  {
    return "/database/instance/scheduler/windowGroups";
  }

  /*
   * setRequestAttributes
   *  @param info
   */
  protected void setRequestAttributes(PageInfo info)
  {
    // The base class sets its attributes first; this method then adds the page-specific ones.
    super.setRequestAttributes(info);

    HttpServletRequest request = info.getServletRequest();
    // Any exception from a bundle lookup or from building the bean is logged and swallowed.
    // defaultDest, jobsURL and the related links are still set afterwards, but the attributes
    // after the failing step are not.
    try
    {
      request.setAttribute("ResourceBundle", 
                            new BundleDataObject(NLSUtil.getBundle(WindowGroupMsg.class.getName(), request)));
      request.setAttribute("DBObjectMsgBundle", 
                            new BundleDataObject(NLSUtil.getBundle(DBObjectMsg.class.getName(), request)));
      request.setAttribute("DBMsgBundle", 
                            new BundleDataObject(NLSUtil.getBundle(DBMsg.class.getName(), request)));
      // The bean is null if the WindowGroups constructor threw. In that case getNewBean has
      // already put an "errors" attribute on the request.
      request.setAttribute("dataSourceBean", getWindowGroupsBean(info));
    }
    catch (Exception e)
    {
      if(m_log.isEnabledFor(Priority.ERROR))
        m_log.error("WindowGroupsControlloer.setRequestAttributes() failed.", e);
    }

    // The current request URI, so the page can post back to itself.
    request.setAttribute("defaultDest", request.getRequestURI());

    // Set the Jobs url
    request.setAttribute("jobsURL", ParamUtil.appendParams("/em/console/database/instance/schr/jobs", 
                                                 "target,type", 
                                                 request)); 

    addIntegratedRelatedLinks(info, "SCHEDULER_WINDOWGROUPS");
  }

  /*
   * Return the bean corresponding to this controller
   */
  protected Object getBean(PageInfo info)
  {
      // Delegates so the base class works on the same cached instance the event handlers use.
      return getWindowGroupsBean(info);
  }

  /*
   * Return the WindowGroups Bean
   */
  protected WindowGroups getWindowGroupsBean(PageInfo info)
  {
    WindowGroups windowGroups;
    HttpServletRequest request = info.getServletRequest();
    // A cached bean is reused across requests. A new one is built only when none is cached, for
    // example after "doLoad" stores null.
    windowGroups = (WindowGroups)getCachedObject(info, "windowGroupsBean");
    if (windowGroups == null)
    {
      windowGroups = getNewBean(info, request.getParameter("event"));
      if (windowGroups != null)
      {
        // The bean is cached before its position is restored, so later calls in this request
        // return this same instance.
        setCachedObject(info, "windowGroupsBean", windowGroups);
  
        String windowGroupsIndexOfFirstVisibleRow = (String)getCachedObject(info, "windowGroupsIndexOfFirstVisibleRow");
        String windowGroupsSelectedIndex = (String)getCachedObject(info, "windowGroupsSelectedIndex");
  
        if ((windowGroupsIndexOfFirstVisibleRow != null) && 
            (windowGroupsSelectedIndex != null))
        {
          // The strings come from updateSelectedIndex via String.valueOf, so they parse as
          // integers. Example: first row 10 and selection 3 give 13, which is restored if the list
          // still has at least 13 rows. If the list has shrunk to 12, the bean keeps its own
          // default position.
          int iFirst = Integer.parseInt(windowGroupsIndexOfFirstVisibleRow),  
              iSelected = Integer.parseInt(windowGroupsSelectedIndex);
  
          // restore the previous position only if it is still within the current row count
          if (iFirst + iSelected <= windowGroups.getRowCount())
          {
            windowGroups.getTwoDUIDataSource().setIndexOfFirstVisibleRow(iFirst);
            windowGroups.setSelectedIndex(iSelected); 
          }
        }
      }
    }
    return windowGroups;
  }

  /*
   * Create a new WindowGroups Bean
   *  @param info
   */
  private WindowGroups getNewBean(PageInfo info, String oldEvent)
  {
    HttpServletRequest request = info.getServletRequest();
    WindowGroups windowGroups = null;
    try
    {
      // The steps run in order: construct with the connection and client locale, set the cancel
      // URL, then populate from the database. A constructed bean is returned even when populate
      // throws.
      windowGroups = new WindowGroups(getEMConnection(info), NLSUtil.getClientLocale(request));
      windowGroups.setCancelURL(getCancelURL(request));
      windowGroups.populate();
    }
    catch (SQLException e)
    {
      // On SQLException the page receives an "errors" table. Its "titleText" is the localized
      // SQL_ERROR string, and its "mainText" is FAILED_TO_INITIALIZE followed by the exception
      // message.
      Hashtable errors = new Hashtable();
      ResourceBundle bundle = NLSUtil.getBundle(DBObjectMsg.class.getName(), request);
      errors.put("titleText", bundle.getString("SQL_ERROR"));
      errors.put("mainText",
          bundle.getString("FAILED_TO_INITIALIZE") + e.getMessage());
      request.setAttribute("errors", errors);
    }
    return windowGroups;
  }

  /*
   * This method is called when an event is captured
   * @param command
   * @param info
   */
  protected String onEvent(String command, PageInfo info)
       throws ServletException, IOException
  {
    // Reset the bean
    resetBean(info);

    // Update our selected index
    updateSelectedIndex(info);

    // Commands are compared case-sensitively. A command matching none of these returns null.
    if( command.equals("create") )
    { // creation of a new window group requested
      return onCreate(info);
    }
    else if (command.equals("view"))
    { // viewing of a selected window group requested
      return onView(info);
    }
    else if (command.equals("edit"))
    { // editing of a selected window group requested
      return onEdit(info);
    }
    else if (command.equals("delete"))
    { // deletion of a selected window group requested
      return onDelete(info);
    }
    else if (command.equals("changeAction"))
    { // Deal with the action popup menu
      return onChangeAction(info);
    }
    else if (command.equals("doLoad"))
    { // refresh of data requested
      // Dropping the cached bean makes the next getWindowGroupsBean call query the database again.
      // It then reapplies the cached row position if that still fits.
      setCachedObject(info, "windowGroupsBean", null);
      Help.setHelpTopic(info.getServletRequest(), HELP_PREFIX + "windowgroups" + HELP_SUFFIX);
      return  getDefaultPage();
    }
    return null;
  }

  /*
   * Capture current selected index
   */
  protected void updateSelectedIndex(PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();
    // The posted index is relative to the first visible row. Both the bean's current first visible
    // row and this index are cached so that a rebuilt bean can restore them.
    String selectedText = request.getParameter("twoDUIDataSource:selected");
    if (selectedText != null)
    {
      int selectedIndex = Integer.parseInt(selectedText);
      getWindowGroupsBean(info).setSelectedIndex(selectedIndex);
      setCachedObject(info, "windowGroupsIndexOfFirstVisibleRow",
        String.valueOf(getWindowGroupsBean(info).getTwoDUIDataSource().getIndexOfFirstVisibleRow()));
      setCachedObject(info, "windowGroupsSelectedIndex", String.valueOf(selectedIndex));
    }
  }

  /*
   * Create and store the PageForward & return null
   *  @param info, action, windowGroupName
   */
  private String getPageForwardURL(PageInfo info, String action, String windowGroupName)
  {
    // The target page is reached through the stored PageForward. null is returned to the event
    // dispatcher in place of a page name.
    HttpServletRequest request    = info.getServletRequest();
    String contextPath            = request.getContextPath();
    String pageURL                = getWindowGroupURL(contextPath, "/console/database/instance/schr/windowGroup", action, windowGroupName, request);
    PageForward pageForward       = new PageForward(pageURL,true);
    setPageForward(info, pageForward);
    return null;
  }

  /*
   * Create a URL to WindowGroup Page
   *  @param contextPath, page, action, windowGroupName, request
   */
  private String getWindowGroupURL(String contextPath, String page, String action, String windowGroupName, HttpServletRequest request)
  {
    // The parameters are event (the action), oname (the window-group name) and cancelURL (the list
    // reload URL). The request's target and type parameters are then appended, so the detail page
    // addresses the same database target.
    String url = contextPath + page;
    HashMap parameterMap = new HashMap();
    parameterMap.put("event",  action);
    parameterMap.put("oname",  windowGroupName);
    parameterMap.put("cancelURL", getCancelURL(request));

    return ParamUtil.appendParams(URLUtil.getURL(url, parameterMap),
                        "target,type",
                        request);
  }

  /*
   * returns the selected window group name or null if nothing is selected
   *  @param info
   */
  private String getSelectedWindowGroupName(PageInfo info)
  {
    String windowGroupName;
    HttpServletRequest request = info.getServletRequest();
    String selectedIndex = request.getParameter("twoDUIDataSource:selected");
    if (selectedIndex == null)
    {
      return null;
    }
    int iColumn = 0;
    // The absolute row is the first visible row plus the posted index: with 20 and 2 this reads
    // row 22. Column 0 of that row supplies the name.
    int iRow = getWindowGroupsBean(info).getTwoDUIDataSource().getIndexOfFirstVisibleRow()+Integer.parseInt(selectedIndex);
    windowGroupName = (String)getWindowGroupsBean(info).getDataAt(iRow, iColumn);
    return windowGroupName;
  }

  /*
   * Deal with the on-create event
   *  @param info
   */
  private String onCreate(PageInfo info)
  {
    // No row is involved in a create, so the literal string "null" is sent as oname.
    return getPageForwardURL(info, "create", "null");
  }

  /*
   * Deal with the on-view event
   *  @param info
   */
  private String onView(PageInfo info)
  {
    // With no selection posted, the list page is shown again instead of forwarding. The name is
    // looked up twice, once for the check and once for the URL.
    if (getSelectedWindowGroupName(info) == null)
      return getDefaultPage();
    return getPageForwardURL(info, "view", getSelectedWindowGroupName(info));
  }

  /*
   * Deal with the on-edit event
   *  @param info
   */
  private String onEdit(PageInfo info)
  {
    if (getSelectedWindowGroupName(info) == null)
      return getDefaultPage();
    return getPageForwardURL(info, "edit", getSelectedWindowGroupName(info));
  }

  /*
   * Deal with the on-delete event
   *  @param info
   */
  protected String onDelete(PageInfo info)
  {
    if (getSelectedWindowGroupName(info) == null)
      return getDefaultPage();
    return getPageForwardURL(info, "delete", getSelectedWindowGroupName(info));
  }

  /*
   * Deal with the on-changeAction event (from the action popup menu)
   *  @param info
   */
  protected String onChangeAction(PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();
    String actionToPerform     = request.getParameter("actionChoice");
    // The chosen action is stored on the bean before the selection check. That choice is kept when
    // the list is redisplayed, and it also serves as the event value of the forward.
    getWindowGroupsBean(info).setSelectedAction(actionToPerform);
    if (getSelectedWindowGroupName(info) == null)
      return getDefaultPage();
    return getPageForwardURL(info, actionToPerform, getSelectedWindowGroupName(info));
  }

  /*
   * Get navigator path for this controller invocation
   *  @param info
   */
  public Link[] getNavigatorPath(PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();
    Link aLinks[];
    Vector vectorOfLinks = new Vector();
    // The breadcrumb lists the target links first, then this page. The page link uses
    // event=doLoad, so following it reloads the list.
    DBObjectLinkFactory.addTargetLinks(info, vectorOfLinks);
    Link aLink = new Link();
    aLink.setName("Window Groups");
    String destination    = "/em/console/database/instance/schr/windowGroups" +
                            "?event=doLoad";
    aLink.setDestination(ParamUtil.appendParams(destination,
                                      "target,type",
                                      request));
    // The link text is the localized WINDOW_GROUPS string from getPageHeader.
    aLink.setText(getPageHeader(info));
    vectorOfLinks.addElement(aLink);
    aLinks = new Link[vectorOfLinks.size()];
    vectorOfLinks.copyInto(aLinks);
    return aLinks;
  }

  /** 
   * Return the page header
   * @param info
   */
  protected String getPageHeader(PageInfo info)
  {
    HttpServletRequest req = info.getServletRequest();
    // This lookup uses ResourceBundle with the request's locale, whereas the other bundle lookups
    // here go through NLSUtil.
    ResourceBundle rsc = ResourceBundle.getBundle(WindowGroupMsg.class.getName(), req.getLocale());
    return(rsc.getString("WINDOW_GROUPS"));
  }

  /*
   * Create the "Cancel" return URL
   * @param request
   */
  private String getCancelURL(HttpServletRequest request)
  {
    // The cancel URL returns to this list with event=doLoad plus target and type, so it triggers a
    // fresh reload. It is given both to the bean and to every forward URL.
    String contextPath = request.getContextPath();
    String url = contextPath + "/console/database/instance/schr/windowGroups" ;

    // form the namevalue pair
    HashMap parameterMap = new HashMap();
    parameterMap.put("event",  "doLoad");

    // form the full url.  this url is appended as a cancelURL parameter
    return  ParamUtil.appendParams(URLUtil.getURL(url, parameterMap),
                         "target,type",
                         request);
  }
}
