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
import oracle.sysman.db.rsc.inst.WindowMsg;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.adm.instance.scheduler.Windows;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

public class WindowsController extends DBController
{
  private final static    Category m_log       = Category.getInstance("em.db.perf.schr");
  private static final String HELP_PREFIX           = "oemdba_consens_";
  private static final String HELP_SUFFIX           = "_page";

  public String getDefaultPage()
  {
    return "/database/instance/scheduler/windows";
  }

  /*
   * setRequestAttributes
   *  @param info
   */
  protected void setRequestAttributes(PageInfo info)
  {
    super.setRequestAttributes(info);

    HttpServletRequest request = info.getServletRequest();
    try
    {
      // A failure in any of these lookups is only logged, and the remaining attributes are still
      // set.
      request.setAttribute("ResourceBundle",
          new BundleDataObject(NLSUtil.getBundle(WindowMsg.class.getName(), request)));
      request.setAttribute("DBObjectMsgBundle",
          new BundleDataObject(NLSUtil.getBundle(DBObjectMsg.class.getName(), request)));
      request.setAttribute("DBMsgBundle",
          new BundleDataObject(NLSUtil.getBundle(DBMsg.class.getName(), request)));
      request.setAttribute("dataSourceBean", getWindowsBean(info));
    }
    catch (Exception e)
    {
      if(m_log.isEnabledFor(Priority.ERROR))
        m_log.error("WindowsControlloer.setRequestAttributes() failed.", e);
    }

    request.setAttribute("defaultDest", request.getRequestURI());

    // Set the Jobs url
    request.setAttribute("jobsURL", ParamUtil.appendParams("/em/console/database/instance/schr/jobs",
                                                 "target,type",
                                                 request)); 

    addIntegratedRelatedLinks(info, "SCHEDULER_WINDOWS");
  }

  /*
   * Return the bean corresponding to this controller
   */
  protected Object getBean(PageInfo info)
  {
      return getWindowsBean(info);
  }

  /*
   * Return the Windows Bean
   */
  protected Windows getWindowsBean(PageInfo info)
  {
    Windows windows;
    HttpServletRequest request = info.getServletRequest();
    // The bean is cached under "windowsBean" until the doLoad event clears it. A cache miss
    // rebuilds it from the database.
    windows = (Windows)getCachedObject(info, "windowsBean");
    if (windows == null)
    {
      // A null result means populate failed, and getNewBean has already set the "errors" request
      // attribute.
      windows = getNewBean(info, request.getParameter("event"));
      if (windows != null)
      {
        setCachedObject(info, "windowsBean", windows);
  
        // These two strings are saved by updateSelectedIndex and outlive a bean reset, so a
        // rebuilt bean can restore the earlier selection.
        String windowsIndexOfFirstVisibleRow = (String)getCachedObject(info, "windowsIndexOfFirstVisibleRow");
        String windowsSelectedIndex = (String)getCachedObject(info, "windowsSelectedIndex");
  
        if ((windowsIndexOfFirstVisibleRow != null) && 
            (windowsSelectedIndex != null))
        {
          int iFirst = Integer.parseInt(windowsIndexOfFirstVisibleRow),  
              iSelected = Integer.parseInt(windowsSelectedIndex);
  
          // restore the previous position only if it is still within the current row count
          if (iFirst + iSelected <= windows.getRowCount())
          {
            windows.getTwoDUIDataSource().setIndexOfFirstVisibleRow(iFirst);
            windows.setSelectedIndex(iSelected); 
          }
        }
      }
    }
    return windows;
  }

  /*
   * Create a new Windows Bean
   *  @param info
   */
  private Windows getNewBean(PageInfo info, String oldEvent)
  {
    HttpServletRequest request = info.getServletRequest();
    Windows windows = null;
    try
    {
      // When SQLException is thrown, the bean object is still returned unpopulated. Other
      // exceptions are not caught here.
      windows = new Windows(getEMConnection(info), NLSUtil.getClientLocale(request));
      windows.setCancelURL(getCancelURL(request));
      windows.populate();
    }
    catch (SQLException e)
    {
      Hashtable errors = new Hashtable();
      ResourceBundle bundle = NLSUtil.getBundle(DBObjectMsg.class.getName(), request);
      errors.put("titleText", bundle.getString("SQL_ERROR"));
      errors.put("mainText",
          bundle.getString("FAILED_TO_INITIALIZE") + e.getMessage());
      request.setAttribute("errors", errors);
    }
    return windows;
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

    if( command.equals("create") )
    { // creation of a new window requested
      return onCreate(info);
    }
    else if (command.equals("view"))
    { // viewing of a selected window requested
      return onView(info);
    }
    else if (command.equals("edit"))
    { // editing of a selected window requested
      return onEdit(info);
    }
    else if (command.equals("delete"))
    { // deletion of a selected window requested
      return onDelete(info);
    }
    else if (command.equals("changeAction"))
    { // Deal with the action popup menu
      return onChangeAction(info);
    }
    else if (command.equals("doLoad"))
    { // refresh of data requested
      // Nulling the cached bean forces a requery, while the saved position keys stay in place for
      // the restore step.
      setCachedObject(info, "windowsBean", null);
      Help.setHelpTopic(info.getServletRequest(), HELP_PREFIX + "windows" + HELP_SUFFIX);
      return  getDefaultPage();
    }
    // An unknown command returns null and sets no forward.
    return null;
  }

  /*
   * Capture current selected index
   */
  protected void updateSelectedIndex(PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();
    String selectedText = request.getParameter("twoDUIDataSource:selected");
    if (selectedText != null)
    {
      // Integer.parseInt throws on a non-numeric selection parameter.
      int selectedIndex = Integer.parseInt(selectedText);
      getWindowsBean(info).setSelectedIndex(selectedIndex);
      // The page offset is stored alongside the selection, because the selection is relative to
      // the first visible row.
      setCachedObject(info, "windowsIndexOfFirstVisibleRow",
        String.valueOf(getWindowsBean(info).getTwoDUIDataSource().getIndexOfFirstVisibleRow()));
      // The raw parameter text is cached. It parsed as an int just above, so reading it back will
      // parse again.
      setCachedObject(info, "windowsSelectedIndex", selectedText);
    }
  }

  /*
   * Create and store the PageForward & return null
   *  @param info, action, windowName
   */
  private String getPageForwardURL(PageInfo info, String action, String windowName)
  {
    HttpServletRequest request    = info.getServletRequest();
    String contextPath            = request.getContextPath();
    String pageURL                = getWindowURL(contextPath, "/console/database/instance/schr/window", action, windowName, request);
    PageForward pageForward       = new PageForward(pageURL,true);
    setPageForward(info, pageForward);
    // Returning null makes the stored PageForward the navigation target.
    return null;
  }

  /*
   * Create a URL to Window Page
   *  @param contextPath, page, action, windowName, request
   */
  private String getWindowURL(String contextPath, String page, String action, String windowName, HttpServletRequest request)
  {
    String url = contextPath + page;
    HashMap parameterMap = new HashMap();
    parameterMap.put("event",  action);
    // On create, this is the literal string "null".
    parameterMap.put("oname",  windowName);
    parameterMap.put("cancelURL", getCancelURL(request));

    return ParamUtil.appendParams(URLUtil.getURL(url, parameterMap),
                        "target,type",
                        request);
  }

  /*
   * returns the selected window name or null if nothing is selected
   *  @param info
   */
  private String getSelectedWindowName(PageInfo info)
  {
    String windowName;
    HttpServletRequest request = info.getServletRequest();
    String selectedIndex = request.getParameter("twoDUIDataSource:selected");
    if (selectedIndex == null)
    {
      return null;
    }
    int iColumn = 0;
    // The absolute row is the first visible row plus the selection. For example, 20 + 2 gives row
    // 22, and column 0 holds the window name.
    int iRow = getWindowsBean(info).getTwoDUIDataSource().getIndexOfFirstVisibleRow()+Integer.parseInt(selectedIndex);
    windowName = (String)getWindowsBean(info).getDataAt(iRow, iColumn);
    return windowName;
  }

  /*
   * Deal with the on-create event
   *  @param info
   */
  private String onCreate(PageInfo info)
  {
    return getPageForwardURL(info, "create", "null");
  }

  /*
   * Deal with the on-view event
   *  @param info
   */
  private String onView(PageInfo info)
  {
    if (getSelectedWindowName(info) == null)
      return getDefaultPage();
    return getPageForwardURL(info, "view", getSelectedWindowName(info));
  }

  /*
   * Deal with the on-edit event
   *  @param info
   */
  private String onEdit(PageInfo info)
  {
    if (getSelectedWindowName(info) == null)
      return getDefaultPage();
    return getPageForwardURL(info, "edit", getSelectedWindowName(info));
  }

  /*
   * Deal with the on-delete event
   *  @param info
   */
  protected String onDelete(PageInfo info)
  {
    if (getSelectedWindowName(info) == null)
      return getDefaultPage();
    return getPageForwardURL(info, "delete", getSelectedWindowName(info));
  }

  /*
   * Deal with the on-changeAction event (from the action popup menu)
   *  @param info
   */
  protected String onChangeAction(PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();
    String actionToPerform     = request.getParameter("actionChoice");
    // The selected action is recorded on the bean even when no row is selected.
    getWindowsBean(info).setSelectedAction(actionToPerform);
    if (getSelectedWindowName(info) == null)
      return getDefaultPage();
    // The actionChoice value is passed unchanged as the event of the window page.
    return getPageForwardURL(info, actionToPerform, getSelectedWindowName(info));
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
    DBObjectLinkFactory.addTargetLinks(info, vectorOfLinks);
    Link aLink = new Link();
    aLink.setName("Windows");
    String destination    = "/em/console/database/instance/schr/windows" +
                            "?event=doLoad";
    aLink.setDestination(ParamUtil.appendParams(destination,
                                      "target,type",
                                      request));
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
    ResourceBundle rsc = ResourceBundle.getBundle(WindowMsg.class.getName(), req.getLocale());
    return(rsc.getString("WINDOWS"));
  }

  /*
   * Create the "Cancel" return URL
   * @param request
   */
  private String getCancelURL(HttpServletRequest request)
  {
    String contextPath = request.getContextPath();
    // The cancel URL always uses doLoad, so going back to the list requeries the windows.
    String url = contextPath + "/console/database/instance/schr/windows" ;

    // form the namevalue pair
    HashMap parameterMap = new HashMap();
    parameterMap.put("event",  "doLoad");

    // form the full url.  this url is appended as a cancelURL parameter
    return  ParamUtil.appendParams(URLUtil.getURL(url, parameterMap),
                         "target,type",
                         request);
  }
}
