/*
 * Handles the scheduler programs list page: it dispatches page events, fills request attributes
 * and builds the breadcrumb path. A Programs bean is loaded from the database once and cached
 * under "programsBean". The scroll offset and selected row are cached separately, so a rebuilt
 * bean gets its position back. View, edit, delete and action events turn the selected row into
 * "col1.col0" and forward to the single-program page, with a cancel URL that reloads this list.
 */
package oracle.sysman.db.adm.inst.schr;

import java.io.IOException;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.db.adm.DBController;
import oracle.sysman.db.adm.DBObjectLinkFactory;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.adm.instance.scheduler.Programs;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

public class ProgramsController extends DBController
{
  /**
   * Shared logger; setRequestAttributes writes to it only when ERROR priority is enabled.
   */
  private static final Category m_log = Category.getInstance("em.db.perf.schr");

  /**
   * Help topic ids are built as HELP_PREFIX + "programs" + HELP_SUFFIX.
   */
  private static final String HELP_PREFIX = "oemdba_consens_";

  private static final String HELP_SUFFIX = "_page";

  /**
   * resetBean and updateSelectedIndex run before dispatch, so the posted selection is already on
   * the bean and cached when a handler reads it. Unknown events return null. The forwarding
   * handlers also return null, after setting a page forward.
   */
  protected String onEvent(String event, PageInfo info)
    throws ServletException, IOException
  {
    resetBean(info);
    updateSelectedIndex(info);

    if (event.equals("create"))
    {
      return onCreate(info);
    }
    else if (event.equals("view"))
    {
      return onView(info);
    }
    else if (event.equals("edit"))
    {
      return onEdit(info);
    }
    else if (event.equals("delete"))
    {
      return onDelete(info);
    }
    else if (event.equals("changeAction"))
    {
      return onChangeAction(info);
    }
    else if (event.equals("doLoad"))
    {
      // Dropping the cached bean makes the next getProgramsBean call rebuild it from the database.
      setCachedObject(info, "programsBean", null);
      Help.setHelpTopic(info.getServletRequest(), HELP_PREFIX + "programs" + HELP_SUFFIX);
      return getDefaultPage();
    }
    return null;
  }

  protected void setRequestAttributes(PageInfo info)
  {
    super.setRequestAttributes(info);
    HttpServletRequest request = info.getServletRequest();
    try
    {
      // Both bundle classes are resolved lazily and kept in the static fields. Any Exception in
      // this block is logged, and the attributes after the catch are still set.
      request.setAttribute(
        "ResourceBundle",
        new BundleDataObject(
          NLSUtil.getBundle(
            (programMsgClass != null
              ? programMsgClass
              : (programMsgClass = classForName("oracle.sysman.db.rsc.inst.ProgramMsg"))).getName(),
            request)));
      request.setAttribute(
        "DBObjectMsgBundle",
        new BundleDataObject(NLSUtil.getBundle((dbObjectMsgClass != null
          ? dbObjectMsgClass
          : (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg"))).getName(), request)));
      // This is null when the bean could not be populated; getNewBean has already put an errors
      // table on the request.
      request.setAttribute("dataSourceBean", getProgramsBean(info));
    }
    catch (Exception ex)
    {
      if (m_log.isEnabledFor(Priority.ERROR))
      {
        m_log.error("ProgramsControlloer.setRequestAttributes() failed.", ex);
      }
    }
    request.setAttribute("defaultDest", request.getRequestURI());
    request.setAttribute(
      "jobsURL",
      ParamUtil.appendParams("/em/console/database/instance/schr/jobs", "target,type", request));
    addIntegratedRelatedLinks(info, "SCHEDULER_PROGRAMS");
  }

  public String getDefaultPage()
  {
    return "/database/instance/scheduler/programs";
  }

  protected Object getBean(PageInfo info)
  {
    return getProgramsBean(info);
  }

  /**
   * Returns the cached bean, building and caching it on first use. A cached scroll position and
   * selection are restored only when both exist and their sum is at most the row count. For
   * example, first visible row 10 with selected 3 against 12 rows gives 13 > 12, so neither is
   * applied.
   */
  protected Programs getProgramsBean(PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();
    Programs bean = (Programs) getCachedObject(info, "programsBean");
    if (bean == null)
    {

      bean = getNewBean(info, request.getParameter("event"));
      if (bean != null)
      {

        setCachedObject(info, "programsBean", bean);

        String indexOfFirstVisibleRowValue = (String) getCachedObject(info, "programsIndexOfFirstVisibleRow");
        String selectedIndexValue = (String) getCachedObject(info, "programsSelectedIndex");
        if ((indexOfFirstVisibleRowValue != null) && (selectedIndexValue != null))
        {

          int indexOfFirstVisibleRow = Integer.parseInt(indexOfFirstVisibleRowValue);
          int selectedIndex = Integer.parseInt(selectedIndexValue);

          if (((indexOfFirstVisibleRow + selectedIndex) <= bean.getRowCount()))
          {
            bean.getTwoDUIDataSource().setIndexOfFirstVisibleRow(indexOfFirstVisibleRow);
            bean.setSelectedIndex(selectedIndex);
          }
        }
      }
    }
    return bean;
  }

  /**
   * On SQLException, returns null and puts an "errors" Hashtable with titleText and mainText on
   * the request. Other exceptions are not caught here.
   */
  private Programs getNewBean(PageInfo info, String event)
  {
    HttpServletRequest request = info.getServletRequest();
    Programs bean = null;
    try
    {
      bean = new Programs(getEMConnection(info), NLSUtil.getClientLocale(request));
      bean.setCancelURL(getCancelURL(request));
      bean.populate();
    }
    catch (SQLException ex)
    {
      Hashtable errors = new Hashtable();
      ResourceBundle rbMsgDBObj =
        NLSUtil.getBundle((dbObjectMsgClass != null
          ? dbObjectMsgClass
          : (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg"))).getName(), request);
      errors.put("titleText", rbMsgDBObj.getString("SQL_ERROR"));
      errors.put("mainText", rbMsgDBObj.getString("FAILED_TO_INITIALIZE") + ex.getMessage());
      request.setAttribute("errors", errors);
    }
    return bean;
  }

  /**
   * The posted index counts from the first visible row. It is set on the bean, and both values are
   * cached as strings so getProgramsBean can restore them. A value that is not an integer throws
   * NumberFormatException.
   */
  protected void updateSelectedIndex(PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();
    String selectedStr = request.getParameter("twoDUIDataSource:selected");
    if (selectedStr != null)
    {
      int selectedRaw = Integer.parseInt(selectedStr);
      Programs programBean = getProgramsBean(info);
      programBean.setSelectedIndex(selectedRaw);
      setCachedObject(
        info,
        "programsIndexOfFirstVisibleRow",
        String.valueOf(programBean.getTwoDUIDataSource().getIndexOfFirstVisibleRow()));
      setCachedObject(info, "programsSelectedIndex", selectedStr);
    }
  }

  /**
   * Always returns null; the navigation comes from the PageForward set on the info.
   */
  private String getPageForwardURL(PageInfo info, String event, String objectName)
  {
    HttpServletRequest request = info.getServletRequest();
    String pageForwardURL =
      getProgramURL(request.getContextPath(), "/console/database/instance/schr/program", event, objectName, request);
    setPageForward(info, new PageForward(pageForwardURL, true));
    return null;
  }

  /**
   * Builds the single-program URL with event, oname and cancelURL, then copies target and type
   * from the request.
   */
  private String getProgramURL(
    String contextPath,
    String pathInfo,
    String event,
    String objectName,
    HttpServletRequest request)
  {
    String url = contextPath + pathInfo;
    Map urlMap = new HashMap();
    urlMap.put("event", event);
    urlMap.put("oname", objectName);
    urlMap.put("cancelURL", getCancelURL(request));

    return ParamUtil.appendParams(URLUtil.getURL(url, urlMap), "target,type", request);
  }

  /**
   * The absolute row is the first visible row plus the posted index: first visible 20 with index 2
   * reads row 22. The result is column 1, a dot, then column 0. It returns null when nothing was
   * selected.
   */
  private String getSelectedProgramName(PageInfo info)
  {
    String selectedStr = info.getServletRequest().getParameter("twoDUIDataSource:selected");
    if (selectedStr == null)
    {
      return null;
    }
    int selectedRaw = Integer.parseInt(selectedStr);
    Programs programBean = getProgramsBean(info);
    int selected = programBean.getTwoDUIDataSource().getIndexOfFirstVisibleRow() + selectedRaw;

    return (String) getProgramsBean(info).getDataAt(selected, 1)
      + "."
      + (String) getProgramsBean(info).getDataAt(selected, 0);
  }

  private String onCreate(PageInfo info)
  {
    // Passes the literal text "null" as oname, because no row is involved.
    return getPageForwardURL(info, "create", "null");
  }

  private String onView(PageInfo info)
  {
    if (getSelectedProgramName(info) == null)
    {
      return getDefaultPage();
    }
    return getPageForwardURL(info, "view", getSelectedProgramName(info));
  }

  private String onEdit(PageInfo info)
  {
    if (getSelectedProgramName(info) == null)
    {
      return getDefaultPage();
    }
    return getPageForwardURL(info, "edit", getSelectedProgramName(info));
  }

  protected String onDelete(PageInfo info)
  {
    if (getSelectedProgramName(info) == null)
    {
      return getDefaultPage();
    }
    return getPageForwardURL(info, "delete", getSelectedProgramName(info));
  }

  /**
   * The action is stored on the bean before the selection check, so it is kept even when no row is
   * chosen. The action text then becomes the event of the forward URL.
   */
  protected String onChangeAction(PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();
    String action = request.getParameter("actionChoice");
    Programs programBean = getProgramsBean(info);
    programBean.setSelectedAction(action);
    if (getSelectedProgramName(info) == null)
    {
      return getDefaultPage();
    }
    return getPageForwardURL(info, action, getSelectedProgramName(info));
  }

  /**
   * Breadcrumbs are the target links followed by one Programs node, which points at the list with
   * event=doLoad so the bean is reloaded.
   */
  public Link[] getNavigatorPath(PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();
    Vector nodes = new Vector();
    DBObjectLinkFactory.addTargetLinks(info, nodes);
    Link node = new Link();
    node.setName("Programs");

    node.setDestination(
      ParamUtil.appendParams(
        "/em/console/database/instance/schr/programs?event=doLoad",
        "target,type",
        request));

    node.setText(getPageHeader(info));
    nodes.addElement(node);
    Link[] ret = new Link[nodes.size()];
    nodes.copyInto(ret);

    return ret;
  }

  /**
   * Uses the request's locale, whereas setRequestAttributes goes through NLSUtil.getBundle.
   */
  protected String getPageHeader(PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();
    ResourceBundle b =
      ResourceBundle.getBundle(
        (programMsgClass != null
          ? programMsgClass
          : (programMsgClass = classForName("oracle.sysman.db.rsc.inst.ProgramMsg"))).getName(),
        request.getLocale());
    return b.getString("PROGRAMS");
  }

  /**
   * Returns to this list with event=doLoad plus target and type, so coming back rebuilds the bean.
   */
  private String getCancelURL(HttpServletRequest request)
  {
    String cancelURL = request.getContextPath() + "/console/database/instance/schr/programs";
    Map cancelParams = new HashMap();
    cancelParams.put("event", "doLoad");
    cancelURL = ParamUtil.appendParams(URLUtil.getURL(cancelURL, cancelParams), "target,type", request);
    return cancelURL;
  }

  /**
   * Holds the message bundle class once the first lookup has run; null until then.
   */
  static Class programMsgClass;

  static Class dbObjectMsgClass;

  /**
   * Turns ClassNotFoundException into NoClassDefFoundError. Because that is an Error, the catch
   * (Exception) in setRequestAttributes does not catch it.
   */
  static Class classForName(String s)
  {
    try
    {
      return Class.forName(s);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
