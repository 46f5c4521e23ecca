/*
 * Drives the web pages for creating, copying, viewing, editing and deleting a scheduler window
 * group, and for picking the windows that belong to it. onEvent dispatches on the request's event
 * parameter and returns a page path, or sets a forward and returns null. Most branches reach the
 * WindowGroup bean through getWindowGroupBean, which reuses the copy cached under
 * "windowGroupBean" or builds one in getNewBean from the same event. resetBean clears that cache,
 * so create, createLike, edit, view, delete and cancel start from a fresh bean, while member,
 * reload and search events keep working on the cached one.
 */
package oracle.sysman.db.adm.inst.schr;

import java.io.IOException;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.db.adm.DBController;
import oracle.sysman.db.adm.DBObjectLinkFactory;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.admObj.AdminObjectContext;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.AdminObjectFactory;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.adm.instance.scheduler.WindowGroup;
import oracle.sysman.emo.adm.instance.scheduler.WindowGroupMembers;
import oracle.sysman.emo.adm.schema.SchemaObjectUIDataSource;

public class WindowGroupController extends DBController
{
  private static final String HELP_PREFIX = "oemdba_consens_";
  private static final String HELP_SUFFIX = "_page";
  /**
   * Filled lazily by loadClass the first time each use site finds it null, then reused; the two
   * fields below follow the same pattern.
   */
  static Class windowGroupMsgClass;
  static Class dbObjectMsgClass;
  static Class windowGroupClass;

  protected String getDefaultPage()
  {
    return "/database/instance/scheduler/windowGroup";
  }

  private String getViewPage()
  {
    return "/database/instance/scheduler/windowGroupView";
  }

  /**
   * Besides the bundles and URLs, this fetches the members bean through getWindowGroupBean, so
   * preparing the page also builds and caches the window group bean when none is cached yet.
   */
  protected void setRequestAttributes(PageInfo paramPageInfo)
  {
    super.setRequestAttributes(paramPageInfo);
    HttpServletRequest request = paramPageInfo.getServletRequest();
    request.setAttribute("ResourceBundle", new BundleDataObject(NLSUtil.getBundle((windowGroupMsgClass == null ? (windowGroupMsgClass = loadClass("oracle.sysman.db.rsc.inst.WindowGroupMsg")) : windowGroupMsgClass).getName(), request)));

    request.setAttribute("DBObjectMsgBundle", new BundleDataObject(NLSUtil.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), request)));

    // Unlike the two attributes above, DBObjectBundle holds only the bundle's class name as a
    // string, not a wrapped bundle.
    request.setAttribute("DBObjectBundle", (dbObjectMsgClass == null ? (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName());

    request.setAttribute("defaultDest", request.getRequestURI());
    request.getParameter("pageName");

    request.setAttribute("dataSourceBean", getWindowGroupMembersBean(paramPageInfo));

    // The picker's cancel goes back to this controller with event=reload, and
    // ParamUtil.appendParams is given the request's target, type and oname parameter names.
    request.setAttribute("selectWindowCancelURL", ParamUtil.appendParams("/em/console/database/instance/schr/windowGroup?event=reload", "target,type,oname", request));
  }

  /**
   * Returns the cached bean, or one built by getNewBean, and returns null only when building
   * fails. Events other than the five listed leave the mode unchanged, so later requests keep the
   * mode set when the flow began. For example, edit sets mode 1, and a following reload keeps 1,
   * so onEvent's reload branch shows the edit page rather than the view page.
   */
  private WindowGroup getWindowGroupBean(PageInfo paramPageInfo)
  {
    HttpServletRequest request = paramPageInfo.getServletRequest();
    WindowGroup windowGroup = (WindowGroup)getCachedObject(paramPageInfo, "windowGroupBean");

    if (windowGroup == null) {
      windowGroup = getNewBean(paramPageInfo);

      if (windowGroup == null) {
        return null;
      }
    }
    // The bean is stored on every call, even when it came from the cache, so a freshly built bean
    // is what later requests in the flow reuse.
    setCachedObject(paramPageInfo, "windowGroupBean", windowGroup);

    String event = request.getParameter("event");
    if ("create".equals(event)) {
      windowGroup.setMode(0);
    } else if ("createLike".equals(event)) {
      windowGroup.setMode(0);
    } else if ("view".equals(event)) {
      windowGroup.setMode(2);
    } else if ("edit".equals(event)) {
      windowGroup.setMode(1);
    } else if ("delete".equals(event)) {
      windowGroup.setMode(3);
    }
    return windowGroup;
  }

  /**
   * Builds the bean according to the event. create gets a blank object. createLike loads the group
   * named by oname as a template and copies it. edit and view load the named group fully through
   * initializeAll. Any other event loads the named group with only its connection and locale set.
   * On AdminObjectException or SQLException, localized error texts go into the request's "errors"
   * attribute and no bean is built.
   */
  private WindowGroup getNewBean(PageInfo paramPageInfo)
  {
    WindowGroup windowGroup = null;
    HttpServletRequest request = paramPageInfo.getServletRequest();
    String event = request.getParameter("event"); String name = "";
    try {
      if (event.equals("create")) {
        windowGroup = (WindowGroup)AdminObjectFactory.getObjectForCreate((windowGroupClass == null ? (windowGroupClass = loadClass("oracle.sysman.emo.adm.instance.scheduler.WindowGroup")) : windowGroupClass).getName());
        windowGroup.setEMConnection(getEMConnection(paramPageInfo));
        windowGroup.setLocale(NLSUtil.getClientLocale(request));
        windowGroup.initialize();
      }
      else if (event.equals("createLike")) {
        // The same context is passed to getExistingObject and to getObjectForCreateLike, so the
        // copy is made within the context the template was loaded in.
        AdminObjectContext context = new AdminObjectContext();
        String templateName = request.getParameter("oname");
        windowGroup = (WindowGroup)AdminObjectFactory.getExistingObject((windowGroupClass == null ? (windowGroupClass = loadClass("oracle.sysman.emo.adm.instance.scheduler.WindowGroup")) : windowGroupClass).getName(), templateName, context, false);

        windowGroup.setEMConnection(getEMConnection(paramPageInfo));
        windowGroup.initialize();

        // The template is replaced by the object the factory creates from it, so the connection
        // must be set again on the copy, and its locale is set only here.
        windowGroup = (WindowGroup)AdminObjectFactory.getObjectForCreateLike((windowGroupClass == null ? (windowGroupClass = loadClass("oracle.sysman.emo.adm.instance.scheduler.WindowGroup")) : windowGroupClass).getName(), context, windowGroup);

        windowGroup.setEMConnection(getEMConnection(paramPageInfo));
        windowGroup.setLocale(NLSUtil.getClientLocale(request));
        windowGroup.getMembers().populate();
        // Clearing the name after the members are populated keeps the copied members while the new
        // group still needs its own name.
        windowGroup.setName("");
      } else if ((event.equals("edit")) || (event.equals("view"))) {
        AdminObjectContext context = new AdminObjectContext();
        name = request.getParameter("oname");
        windowGroup = (WindowGroup)AdminObjectFactory.getExistingObject((windowGroupClass == null ? (windowGroupClass = loadClass("oracle.sysman.emo.adm.instance.scheduler.WindowGroup")) : windowGroupClass).getName(), name, context, false);

        windowGroup.setEMConnection(getEMConnection(paramPageInfo));
        windowGroup.setLocale(NLSUtil.getClientLocale(request));
        windowGroup.initializeAll();
      } else {
        AdminObjectContext context = new AdminObjectContext();
        name = request.getParameter("oname");
        windowGroup = (WindowGroup)AdminObjectFactory.getExistingObject((windowGroupClass == null ? (windowGroupClass = loadClass("oracle.sysman.emo.adm.instance.scheduler.WindowGroup")) : windowGroupClass).getName(), name, context, false);

        windowGroup.setEMConnection(getEMConnection(paramPageInfo));
        windowGroup.setLocale(NLSUtil.getClientLocale(request));
      }
    } catch (AdminObjectException e) {
      Hashtable errors = new Hashtable();
      ResourceBundle bundle = NLSUtil.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), request);

      errors.put("titleText", bundle.getString("SQL_ERROR"));
      // The main text is the FAILED_TO_INITIALIZE string with the exception message appended
      // directly, with no separator added here.
      errors.put("mainText", bundle.getString("FAILED_TO_INITIALIZE") + e.getMessage());

      request.setAttribute("errors", errors);
    } catch (SQLException e) {
      Hashtable errors = new Hashtable();
      ResourceBundle bundle = NLSUtil.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), request);

      errors.put("titleText", bundle.getString("SQL_ERROR"));
      errors.put("mainText", bundle.getString("FAILED_TO_INITIALIZE") + e.getMessage());

      request.setAttribute("errors", errors);
    }

    // This runs after both catch blocks; when no bean was assigned above, null is returned.
    if (windowGroup == null) {
      return null;
    }
    windowGroup.setURLPrefix(request.getContextPath());
    // The cancelURL parameter is cached only if getLocalURL accepts it; otherwise null is cached
    // under "cancelURL".
    setCachedObject(paramPageInfo, "cancelURL", getLocalURL(request.getParameter("cancelURL")));

    // Cancelling from the member list returns to this controller with event=reload, which reopens
    // the bean kept in the cache.
    windowGroup.getMembers().setCancelURL(ParamUtil.appendParams("/em/console/database/instance/schr/windowGroup?event=reload", "target,type,oname", request));

    return windowGroup;
  }

  /**
   * The main bean and the generic bean are the same window group object from getWindowGroupBean.
   */
  protected Object getMainBean(PageInfo paramPageInfo)
  {
    return getWindowGroupBean(paramPageInfo); } 
  protected Object getBean(PageInfo paramPageInfo) { return getWindowGroupBean(paramPageInfo); } 
  /**
   * Assumes getWindowGroupBean returned a bean; when building failed it returns null and
   * getMembers is then called on null.
   */
  private WindowGroupMembers getWindowGroupMembersBean(PageInfo paramPageInfo) {
    return getWindowGroupBean(paramPageInfo).getMembers();
  }
  /**
   * updateSelectedIndex runs before any branch, so when twoDUIDataSource:selected is sent, the
   * members bean is fetched or built before a reset may discard it. create, createLike and edit do
   * not return at once: page is set, the later checks do not match that event, and the final
   * return yields it. setMembers and unrecognised events reach the end with page still null.
   */
  protected String onEvent(String event, PageInfo paramPageInfo) throws ServletException, IOException {
    HttpServletRequest request = paramPageInfo.getServletRequest();
    String page = null;
    updateSelectedIndex(paramPageInfo);

    // Cancel drops the cached bean before delegating, so reopening the page after a cancel starts
    // from a freshly built bean.
    if (event.equals("cancel")) {
      resetBean(paramPageInfo);
      return onCancel(paramPageInfo);
    }if ((event.equals("create")) || (event.equals("createLike")) || (event.equals("edit")))
    {
      resetBean(paramPageInfo);
      Help.setHelpTopic(request, "oemdba_consens_windowgroup_page");

      page = getDefaultPage();
    }
    else if (event.equals("view")) {
      resetBean(paramPageInfo);
      Help.setHelpTopic(request, "oemdba_consens_windowgroupview_page"); return 
        getViewPage();
    }if (event.equals("delete")) {
      resetBean(paramPageInfo);
      return onDelete(paramPageInfo);
    }
    if (event.equals("doDelete")) {
      return onDoDelete(paramPageInfo);
    }
    // Saves the submitted form into the bean first, so edits made on the main page survive the
    // trip to the window picker.
    if (event.equals("selectMember")) {
      onSubmitForm(paramPageInfo);
      return onSelectSchemaAndObjectName(paramPageInfo);
    }
    if (event.equals("deleteMember")) {
      onSubmitForm(paramPageInfo);
      getWindowGroupMembersBean(paramPageInfo).deleteMember();
      Help.setHelpTopic(request, "oemdba_consens_windowgroup_page");
      return getDefaultPage(); } 
    // Rebuilds the member list from the picker's checkboxes. The list is emptied, then each
    // displayed row j is added when its selected:j parameter is present. Its name is read from
    // column 1 of absolute row firstVisible + j. For example, if the first visible row is 20 and j
    // is 2, row 22 is read. Each selection entry records true or false, so the checkboxes can be
    // redrawn.
    if (event.equals("setMembers")) {
      onSubmitForm(paramPageInfo);
      getWindowGroupMembersBean(paramPageInfo).getRows().clear();
      ArrayList selection = getWindowGroupBean(paramPageInfo).getSelection();
      // The number of rows the picker page displayed, sent back by the form; it bounds the loop
      // and the indexes into selection.
      int i = Integer.parseInt(request.getParameter("schemaObjectUIDataSource:length"));

      for (int j = 0; j < i; j++) {
        HashMap row = (HashMap)selection.get(j);
        if (request.getParameter("schemaObjectUIDataSource:selected:" + j) != null) {
          row.put("selected", new Boolean(true));
          SchemaObjectUIDataSource dataSource = getWindowGroupBean(paramPageInfo).getSchemaObjectUIDataSource();
          String windowName = (String)dataSource.getDataAt(dataSource.getIndexOfFirstVisibleRow() + j, 1);
          try
          {
            // A failing addMember records an error but does not stop the loop, so the remaining
            // checked windows are still added.
            getWindowGroupMembersBean(paramPageInfo).addMember(windowName);
          } catch (AdminObjectException e) {
            Hashtable errors = new Hashtable();
            ResourceBundle dbObjectBundle = NLSUtil.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), request);

            ResourceBundle windowGroupBundle = NLSUtil.getBundle((windowGroupMsgClass == null ? (windowGroupMsgClass = loadClass("oracle.sysman.db.rsc.inst.WindowGroupMsg")) : windowGroupMsgClass).getName(), request);

            errors.put("titleText", dbObjectBundle.getString("SQL_ERROR"));
            errors.put("mainText", windowGroupBundle.getString("FAILED_TO_LOAD_WIN_DETAIL") + e.getMessage());

            request.setAttribute("errors", errors);
          }
        } else {
          row.put("selected", new Boolean(false));
        }
      } } else if (event.equals("reload")) {
      // Once back on the group page, its cancel leads to the window groups list rather than to the
      // URL cached when the flow began.
      setCachedObject(paramPageInfo, "cancelURL", ParamUtil.appendParams("/em/console/database/instance/schr/windowGroups?event=doLoad", "target,type", request));

      // Mode 2 is the mode set for view, so a reload of a viewed group returns to the read-only
      // page.
      if (getWindowGroupBean(paramPageInfo).getMode() == 2) {
        Help.setHelpTopic(request, "oemdba_consens_windowgroupview_page"); return 
          getViewPage();
      }
      Help.setHelpTopic(request, "oemdba_consens_windowgroup_page"); return 
        getDefaultPage();
    }
    if (event.equals("searchSchemaObject")) {
      return onSelectSchemaObject(paramPageInfo);
    }
    return page;
  }

  /**
   * Stores the search text, resets the data source so the next render queries with the new name,
   * and turns on the results display before showing the picker.
   */
  protected String onSelectSchemaObject(PageInfo paramPageInfo)
  {
    HttpServletRequest request = paramPageInfo.getServletRequest();
    String searchName = request.getParameter("searchObjectName");

    WindowGroup windowGroup = getWindowGroupBean(paramPageInfo);

    windowGroup.setSearchObjectName(searchName);
    windowGroup.resetSchemaObjectDS();
    windowGroup.setShowSearchResults(true);
    Help.setHelpTopic(request, "oemdba_consens_selectWindow_page");
    return "/database/instance/scheduler/selectWindow";
  }

  protected String onSelectSchemaAndObjectName(PageInfo paramPageInfo)
    throws ServletException, IOException
  {
    Help.setHelpTopic(paramPageInfo.getServletRequest(), "oemdba_consens_selectwindow_page");
    return "/database/instance/scheduler/selectWindow";
  }

  /**
   * Builds the breadcrumb: the target's links, a link to the window groups list, then the current
   * group's header. For delete it returns null, so the confirmation page shows no breadcrumb.
   */
  public Link[] getNavigatorPath(PageInfo paramPageInfo)
  {
    HttpServletRequest request = paramPageInfo.getServletRequest();
    Vector links = new Vector();
    String event = request.getParameter("event");

    if ((event != null) && (event.equals("delete"))) {
      return null;
    }
    DBObjectLinkFactory.addTargetLinks(paramPageInfo, links);

    Link groupsLink = new Link();
    groupsLink.setName("Window Groups");
    groupsLink.setDestination(ParamUtil.appendParams("/em/console/database/instance/schr/windowGroups?event=doLoad", "target,type", request));

    ResourceBundle bundle = NLSUtil.getBundle((windowGroupMsgClass == null ? (windowGroupMsgClass = loadClass("oracle.sysman.db.rsc.inst.WindowGroupMsg")) : windowGroupMsgClass).getName(), request);

    String groupsText = bundle.getString("WINDOW_GROUPS");
    groupsLink.setText(groupsText);
    links.addElement(groupsLink);

    Link groupLink = new Link();
    groupLink.setName("Window Group");
    // The last crumb is the current page, so it gets an empty destination and is shown as text
    // from getPageHeader.
    groupLink.setDestination("");
    groupLink.setText(getPageHeader(paramPageInfo));

    links.addElement(groupLink);
    Link[] path = new Link[links.size()];
    links.copyInto(path);
    return path;
  }

  protected String getPageHeader(PageInfo paramPageInfo) {
    return getWindowGroupBean(paramPageInfo).getHeader();
  }

  /**
   * The index is parsed from the member table's selected radio value, pushed to the members bean
   * and also cached as a string under "windowGroupSelectedIndex".
   */
  protected void updateSelectedIndex(PageInfo paramPageInfo) {
    HttpServletRequest request = paramPageInfo.getServletRequest();
    String selected = request.getParameter("twoDUIDataSource:selected");
    if (selected != null) {
      int index = Integer.parseInt(selected);

      getWindowGroupMembersBean(paramPageInfo).setSelectedIndex(index);

      setCachedObject(paramPageInfo, "windowGroupSelectedIndex", String.valueOf(index));
    }
  }

  protected void resetBean(PageInfo paramPageInfo)
  {
    super.resetBean(paramPageInfo);
    // Clearing this key after the parent's reset makes the next getWindowGroupBean call build a
    // new bean through getNewBean.
    setCachedObject(paramPageInfo, "windowGroupBean", null);
  }

  /**
   * Shows the delete confirmation. SURE_DELETE is formatted with the localized type name as {0}
   * and the group name as {1}. The delete URL carries event=doDelete and the group name as oname,
   * so onDoDelete can load that group again after the reset. The back URL is the cancelURL
   * parameter only if getLocalURL accepts it.
   */
  protected String onDelete(PageInfo paramPageInfo) throws ServletException, IOException {
    HttpServletRequest request = paramPageInfo.getServletRequest();

    ResourceBundle dbObjectBundle = NLSUtil.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), request);

    ResourceBundle windowGroupBundle = NLSUtil.getBundle((windowGroupMsgClass == null ? (windowGroupMsgClass = loadClass("oracle.sysman.db.rsc.inst.WindowGroupMsg")) : windowGroupMsgClass).getName(), request);

    String objectType = windowGroupBundle.getString("WINDOW_GROUP");
    String groupName = getWindowGroupBean(paramPageInfo).getName();

    MessageFormat format = new MessageFormat(dbObjectBundle.getString("SURE_DELETE"));
    String message = format.format(new Object[] { objectType, groupName });

    Hashtable msgTable = new Hashtable();
    msgTable.put("titleText", dbObjectBundle.getString("CONFIRMATION"));

    msgTable.put("msgText", message);
    request.setAttribute("msgTable", msgTable);

    request.setAttribute("deleteURL", ParamUtil.appendParams(request.getContextPath() + "/console/database/instance/schr/windowGroup?event=doDelete&oname=" + groupName, "target,type", request));

    String backURL = getLocalURL(request.getParameter("cancelURL"));

    request.setAttribute("backURL", backURL);
    Help.setHelpTopic(request, "oemdba_consens_drop_page");
    return "/database/instance/scheduler/drop";
  }

  /**
   * Removes the group, then forwards to the window groups list whether or not removal succeeded.
   * Any exception puts the SQL_ERROR title and the raw exception message into "errors". Returning
   * null tells the caller no page of this controller is rendered.
   */
  protected String onDoDelete(PageInfo paramPageInfo) throws ServletException, IOException {
    String listPath = null;
    HttpServletRequest request = paramPageInfo.getServletRequest();

    listPath = "/console/database/instance/schr/windowGroups?event=doLoad";
    Object value;
    try {
      getWindowGroupBean(paramPageInfo).remove();
    } catch (Exception e) {
      value = new Hashtable();
      ((Hashtable)value).put("titleText", NLSUtil.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), request).getString("SQL_ERROR"));

      ((Hashtable)value).put("mainText", e.getMessage());
      request.setAttribute("errors", value);
    }

    // value is reused here: after holding the error table, it now holds the list URL for the
    // forward.
    value = ParamUtil.appendParams(request.getContextPath() + listPath, "target,type", request);

    setPageForward(paramPageInfo, new PageForward((String)value, true));
    return null;
  }

  private static String getLocalURL(String url) {
    if (url == null) {
      return null;
    }
    for (int i = 0; i < url.length(); i++) {
      char c = url.charAt(i);
      if ((c < ' ') || (c == '\\') || (c == 127)) {
        return null;
      }
    }
    if ((!url.startsWith("/")) || (url.startsWith("//"))) {
      return null;
    }
    return url;
  }

  /**
   * Turns the checked ClassNotFoundException into NoClassDefFoundError, so the lazy field
   * initialisers can call this inline without a try block.
   */
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
