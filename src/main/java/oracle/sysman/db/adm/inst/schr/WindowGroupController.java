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

  protected void setRequestAttributes(PageInfo paramPageInfo)
  {
    super.setRequestAttributes(paramPageInfo);
    HttpServletRequest localHttpServletRequest = paramPageInfo.getServletRequest();
    // Both message bundles are resolved for the client locale of this request.
    localHttpServletRequest.setAttribute("ResourceBundle", new BundleDataObject(NLSUtil.getBundle((windowGroupMsgClass == null ? (windowGroupMsgClass = loadClass("oracle.sysman.db.rsc.inst.WindowGroupMsg")) : windowGroupMsgClass).getName(), localHttpServletRequest)));

    localHttpServletRequest.setAttribute("DBObjectMsgBundle", new BundleDataObject(NLSUtil.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), localHttpServletRequest)));

    localHttpServletRequest.setAttribute("DBObjectBundle", (dbObjectMsgClass == null ? (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName());

    localHttpServletRequest.setAttribute("defaultDest", localHttpServletRequest.getRequestURI());
    localHttpServletRequest.getParameter("pageName");

    localHttpServletRequest.setAttribute("dataSourceBean", getWindowGroupMembersBean(paramPageInfo));

    // Selecting a window and cancelling returns here with event=reload, carrying target, type and
    // oname.
    localHttpServletRequest.setAttribute("selectWindowCancelURL", ParamUtil.appendParams("/em/console/database/instance/schr/windowGroup?event=reload", "target,type,oname", localHttpServletRequest));
  }

  private WindowGroup getWindowGroupBean(PageInfo paramPageInfo)
  {
    HttpServletRequest localHttpServletRequest = paramPageInfo.getServletRequest();
    // The bean lives in the page cache between requests and is rebuilt only after resetBean has
    // cleared it or on first use.
    WindowGroup localWindowGroup = (WindowGroup)getCachedObject(paramPageInfo, "windowGroupBean");

    if (localWindowGroup == null) {
      localWindowGroup = getNewBean(paramPageInfo);

      if (localWindowGroup == null) {
        return null;
      }
    }
    // The bean is stored back even when it came from the cache, so a freshly built bean becomes
    // visible to the next request.
    setCachedObject(paramPageInfo, "windowGroupBean", localWindowGroup);

    // The mode follows the event on every request: create and createLike give 0, edit gives 1,
    // view gives 2 and delete gives 3. Any other event keeps the mode already on the cached bean.
    String str = localHttpServletRequest.getParameter("event");
    if ("create".equals(str)) {
      localWindowGroup.setMode(0);
    } else if ("createLike".equals(str)) {
      localWindowGroup.setMode(0);
    } else if ("view".equals(str)) {
      localWindowGroup.setMode(2);
    } else if ("edit".equals(str)) {
      localWindowGroup.setMode(1);
    } else if ("delete".equals(str)) {
      localWindowGroup.setMode(3);
    }
    return localWindowGroup;
  }

  private WindowGroup getNewBean(PageInfo paramPageInfo)
  {
    WindowGroup localWindowGroup = null;
    HttpServletRequest localHttpServletRequest = paramPageInfo.getServletRequest();
    // The event parameter selects how the bean is built. Events other than create, createLike,
    // edit and view load the named existing object without initializing it.
    String str1 = localHttpServletRequest.getParameter("event"); String str2 = "";
    try {
      if (str1.equals("create")) {
        localWindowGroup = (WindowGroup)AdminObjectFactory.getObjectForCreate((windowGroupClass == null ? (windowGroupClass = loadClass("oracle.sysman.emo.adm.instance.scheduler.WindowGroup")) : windowGroupClass).getName());
        localWindowGroup.setEMConnection(getEMConnection(paramPageInfo));
        localWindowGroup.setLocale(NLSUtil.getClientLocale(localHttpServletRequest));
        localWindowGroup.initialize();
      }
      else if (str1.equals("createLike")) {
        // For createLike the existing object is loaded and initialized first. It then serves as
        // the template for a new object, whose members are populated and whose name is blanked, so
        // that the user must supply a new one.
        AdminObjectContext localAdminObjectContext = new AdminObjectContext();
        String str3 = localHttpServletRequest.getParameter("oname");
        localWindowGroup = (WindowGroup)AdminObjectFactory.getExistingObject((windowGroupClass == null ? (windowGroupClass = loadClass("oracle.sysman.emo.adm.instance.scheduler.WindowGroup")) : windowGroupClass).getName(), str3, localAdminObjectContext, false);

        localWindowGroup.setEMConnection(getEMConnection(paramPageInfo));
        localWindowGroup.initialize();

        // The object returned here replaces the template, so the connection and locale are set
        // again on the new instance.
        localWindowGroup = (WindowGroup)AdminObjectFactory.getObjectForCreateLike((windowGroupClass == null ? (windowGroupClass = loadClass("oracle.sysman.emo.adm.instance.scheduler.WindowGroup")) : windowGroupClass).getName(), localAdminObjectContext, localWindowGroup);

        localWindowGroup.setEMConnection(getEMConnection(paramPageInfo));
        localWindowGroup.setLocale(NLSUtil.getClientLocale(localHttpServletRequest));
        localWindowGroup.getMembers().populate();
        localWindowGroup.setName("");
      } else if ((str1.equals("edit")) || (str1.equals("view"))) {
        AdminObjectContext localAdminObjectContext = new AdminObjectContext();
        str2 = localHttpServletRequest.getParameter("oname");
        localWindowGroup = (WindowGroup)AdminObjectFactory.getExistingObject((windowGroupClass == null ? (windowGroupClass = loadClass("oracle.sysman.emo.adm.instance.scheduler.WindowGroup")) : windowGroupClass).getName(), str2, localAdminObjectContext, false);

        localWindowGroup.setEMConnection(getEMConnection(paramPageInfo));
        localWindowGroup.setLocale(NLSUtil.getClientLocale(localHttpServletRequest));
        localWindowGroup.initializeAll();
      } else {
        AdminObjectContext localAdminObjectContext = new AdminObjectContext();
        str2 = localHttpServletRequest.getParameter("oname");
        localWindowGroup = (WindowGroup)AdminObjectFactory.getExistingObject((windowGroupClass == null ? (windowGroupClass = loadClass("oracle.sysman.emo.adm.instance.scheduler.WindowGroup")) : windowGroupClass).getName(), str2, localAdminObjectContext, false);

        localWindowGroup.setEMConnection(getEMConnection(paramPageInfo));
        localWindowGroup.setLocale(NLSUtil.getClientLocale(localHttpServletRequest));
      }
    } catch (AdminObjectException localAdminObjectException) {
      Hashtable localHashtable = new Hashtable();
      ResourceBundle localResourceBundle = NLSUtil.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), localHttpServletRequest);

      localHashtable.put("titleText", localResourceBundle.getString("SQL_ERROR"));
      localHashtable.put("mainText", localResourceBundle.getString("FAILED_TO_INITIALIZE") + localAdminObjectException.getMessage());

      localHttpServletRequest.setAttribute("errors", localHashtable);
    } catch (SQLException localSQLException) {
      Hashtable localHashtable = new Hashtable();
      ResourceBundle localResourceBundle = NLSUtil.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), localHttpServletRequest);

      localHashtable.put("titleText", localResourceBundle.getString("SQL_ERROR"));
      localHashtable.put("mainText", localResourceBundle.getString("FAILED_TO_INITIALIZE") + localSQLException.getMessage());

      localHttpServletRequest.setAttribute("errors", localHashtable);
    }

    // This runs after both catch blocks; when no bean was assigned above, null is returned.
    if (localWindowGroup == null) {
      return null;
    }
    localWindowGroup.setURLPrefix(localHttpServletRequest.getContextPath());
    // The cancel URL from the request is cached only after it has been filtered to a local path,
    // and null is cached when it is rejected.
    setCachedObject(paramPageInfo, "cancelURL", getLocalURL(localHttpServletRequest.getParameter("cancelURL")));

    localWindowGroup.getMembers().setCancelURL(ParamUtil.appendParams("/em/console/database/instance/schr/windowGroup?event=reload", "target,type,oname", localHttpServletRequest));

    return localWindowGroup;
  }

  protected Object getMainBean(PageInfo paramPageInfo)
  {
    return getWindowGroupBean(paramPageInfo); } 
  protected Object getBean(PageInfo paramPageInfo) { return getWindowGroupBean(paramPageInfo); } 
  private WindowGroupMembers getWindowGroupMembersBean(PageInfo paramPageInfo) {
    return getWindowGroupBean(paramPageInfo).getMembers();
  }
  /**
   * updateSelectedIndex runs before any event is handled, so a member selection posted with the
   * form applies to the event that follows.
   */
  protected String onEvent(String paramString, PageInfo paramPageInfo) throws ServletException, IOException {
    HttpServletRequest localHttpServletRequest = paramPageInfo.getServletRequest();
    String localObject = null;
    updateSelectedIndex(paramPageInfo);

    // Cancel, create, createLike, edit, view and delete all drop the cached bean, so the next
    // access rebuilds it for the new event.
    if (paramString.equals("cancel")) {
      resetBean(paramPageInfo);
      return onCancel(paramPageInfo);
    }if ((paramString.equals("create")) || (paramString.equals("createLike")) || (paramString.equals("edit")))
    {
      resetBean(paramPageInfo);
      Help.setHelpTopic(localHttpServletRequest, "oemdba_consens_windowgroup_page");

      localObject = getDefaultPage();
    }
    else if (paramString.equals("view")) {
      resetBean(paramPageInfo);
      Help.setHelpTopic(localHttpServletRequest, "oemdba_consens_windowgroupview_page"); return 
        getViewPage();
    }if (paramString.equals("delete")) {
      resetBean(paramPageInfo);
      return onDelete(paramPageInfo);
    }
    if (paramString.equals("doDelete")) {
      return onDoDelete(paramPageInfo);
    }
    if (paramString.equals("selectMember")) {
      onSubmitForm(paramPageInfo);
      return onSelectSchemaAndObjectName(paramPageInfo);
    }
    if (paramString.equals("deleteMember")) {
      onSubmitForm(paramPageInfo);
      getWindowGroupMembersBean(paramPageInfo).deleteMember();
      Help.setHelpTopic(localHttpServletRequest, "oemdba_consens_windowgroup_page");
      return getDefaultPage(); } 
    if (paramString.equals("setMembers")) {
      onSubmitForm(paramPageInfo);
      // Membership is rebuilt from scratch: existing rows are cleared, and then every checked row
      // is added again.
      getWindowGroupMembersBean(paramPageInfo).getRows().clear();
      ArrayList localArrayList = getWindowGroupBean(paramPageInfo).getSelection();
      // The posted length must be a decimal integer. The loop assumes the selection list holds at
      // least that many entries.
      int i = Integer.parseInt(localHttpServletRequest.getParameter("schemaObjectUIDataSource:length"));

      for (int j = 0; j < i; j++) {
        HashMap localHashMap = (HashMap)localArrayList.get(j);
        if (localHttpServletRequest.getParameter("schemaObjectUIDataSource:selected:" + j) != null) {
          localHashMap.put("selected", new Boolean(true));
          SchemaObjectUIDataSource localSchemaObjectUIDataSource = getWindowGroupBean(paramPageInfo).getSchemaObjectUIDataSource();
          // The checkbox index j counts from the top of the visible page, so the row in the data
          // source is offset by the first visible row. For example, with the first visible row at
          // 10 and j = 2, column 1 is read from row 12.
          String str = (String)localSchemaObjectUIDataSource.getDataAt(localSchemaObjectUIDataSource.getIndexOfFirstVisibleRow() + j, 1);
          // A failure to add one member records an error for the page and moves on, so the
          // remaining checked rows are still processed.
          try
          {
            getWindowGroupMembersBean(paramPageInfo).addMember(str);
          } catch (AdminObjectException localAdminObjectException) {
            Hashtable localHashtable = new Hashtable();
            ResourceBundle localResourceBundle1 = NLSUtil.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), localHttpServletRequest);

            ResourceBundle localResourceBundle2 = NLSUtil.getBundle((windowGroupMsgClass == null ? (windowGroupMsgClass = loadClass("oracle.sysman.db.rsc.inst.WindowGroupMsg")) : windowGroupMsgClass).getName(), localHttpServletRequest);

            localHashtable.put("titleText", localResourceBundle1.getString("SQL_ERROR"));
            localHashtable.put("mainText", localResourceBundle2.getString("FAILED_TO_LOAD_WIN_DETAIL") + localAdminObjectException.getMessage());

            localHttpServletRequest.setAttribute("errors", localHashtable);
          }
        } else {
          localHashMap.put("selected", new Boolean(false));
        }
      } } else if (paramString.equals("reload")) {
      // Reload points cancel back to the window group list. The page chosen depends on the cached
      // mode, and mode 2 means view.
      setCachedObject(paramPageInfo, "cancelURL", ParamUtil.appendParams("/em/console/database/instance/schr/windowGroups?event=doLoad", "target,type", localHttpServletRequest));

      if (getWindowGroupBean(paramPageInfo).getMode() == 2) {
        Help.setHelpTopic(localHttpServletRequest, "oemdba_consens_windowgroupview_page"); return 
          getViewPage();
      }
      Help.setHelpTopic(localHttpServletRequest, "oemdba_consens_windowgroup_page"); return 
        getDefaultPage();
    }
    if (paramString.equals("searchSchemaObject")) {
      return onSelectSchemaObject(paramPageInfo);
    }
    return localObject;
  }

  protected String onSelectSchemaObject(PageInfo paramPageInfo)
  {
    HttpServletRequest localHttpServletRequest = paramPageInfo.getServletRequest();
    String str = localHttpServletRequest.getParameter("searchObjectName");

    WindowGroup localWindowGroup = getWindowGroupBean(paramPageInfo);

    localWindowGroup.setSearchObjectName(str);
    localWindowGroup.resetSchemaObjectDS();
    localWindowGroup.setShowSearchResults(true);
    Help.setHelpTopic(localHttpServletRequest, "oemdba_consens_selectWindow_page");
    return "/database/instance/scheduler/selectWindow";
  }

  protected String onSelectSchemaAndObjectName(PageInfo paramPageInfo)
    throws ServletException, IOException
  {
    Help.setHelpTopic(paramPageInfo.getServletRequest(), "oemdba_consens_selectwindow_page");
    return "/database/instance/scheduler/selectWindow";
  }

  public Link[] getNavigatorPath(PageInfo paramPageInfo)
  {
    HttpServletRequest localHttpServletRequest = paramPageInfo.getServletRequest();
    Vector localVector = new Vector();
    String str1 = localHttpServletRequest.getParameter("event");

    // The delete confirmation page shows no navigation path.
    if ((str1 != null) && (str1.equals("delete"))) {
      return null;
    }
    DBObjectLinkFactory.addTargetLinks(paramPageInfo, localVector);

    Link localLink1 = new Link();
    localLink1.setName("Window Groups");
    localLink1.setDestination(ParamUtil.appendParams("/em/console/database/instance/schr/windowGroups?event=doLoad", "target,type", localHttpServletRequest));

    ResourceBundle localResourceBundle = NLSUtil.getBundle((windowGroupMsgClass == null ? (windowGroupMsgClass = loadClass("oracle.sysman.db.rsc.inst.WindowGroupMsg")) : windowGroupMsgClass).getName(), localHttpServletRequest);

    String str2 = localResourceBundle.getString("WINDOW_GROUPS");
    localLink1.setText(str2);
    localVector.addElement(localLink1);

    Link localLink2 = new Link();
    localLink2.setName("Window Group");
    // The last crumb has an empty destination, so it is shown as the current page and not as a
    // link.
    localLink2.setDestination("");
    localLink2.setText(getPageHeader(paramPageInfo));

    localVector.addElement(localLink2);
    Link[] arrayOfLink = new Link[localVector.size()];
    localVector.copyInto(arrayOfLink);
    return arrayOfLink;
  }

  protected String getPageHeader(PageInfo paramPageInfo) {
    return getWindowGroupBean(paramPageInfo).getHeader();
  }

  protected void updateSelectedIndex(PageInfo paramPageInfo) {
    HttpServletRequest localHttpServletRequest = paramPageInfo.getServletRequest();
    // The index is kept both on the members bean and in the cache as a string.
    String str = localHttpServletRequest.getParameter("twoDUIDataSource:selected");
    if (str != null) {
      int i = Integer.parseInt(str);

      getWindowGroupMembersBean(paramPageInfo).setSelectedIndex(i);

      setCachedObject(paramPageInfo, "windowGroupSelectedIndex", String.valueOf(i));
    }
  }

  protected void resetBean(PageInfo paramPageInfo)
  {
    super.resetBean(paramPageInfo);
    setCachedObject(paramPageInfo, "windowGroupBean", null);
  }

  protected String onDelete(PageInfo paramPageInfo) throws ServletException, IOException {
    HttpServletRequest localHttpServletRequest = paramPageInfo.getServletRequest();

    ResourceBundle localResourceBundle = NLSUtil.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), localHttpServletRequest);

    ResourceBundle localResourceBundle2 = NLSUtil.getBundle((windowGroupMsgClass == null ? (windowGroupMsgClass = loadClass("oracle.sysman.db.rsc.inst.WindowGroupMsg")) : windowGroupMsgClass).getName(), localHttpServletRequest);

    String str1 = localResourceBundle2.getString("WINDOW_GROUP");
    String str2 = getWindowGroupBean(paramPageInfo).getName();

    // SURE_DELETE receives the localized object type as argument 0 and the group name as argument
    // 1.
    MessageFormat localMessageFormat = new MessageFormat(localResourceBundle.getString("SURE_DELETE"));
    String str3 = localMessageFormat.format(new Object[] { str1, str2 });

    Hashtable localHashtable = new Hashtable();
    localHashtable.put("titleText", localResourceBundle.getString("CONFIRMATION"));

    localHashtable.put("msgText", str3);
    localHttpServletRequest.setAttribute("msgTable", localHashtable);

    // The group name is placed unencoded after oname=, and target and type are then appended from
    // the request.
    localHttpServletRequest.setAttribute("deleteURL", ParamUtil.appendParams(localHttpServletRequest.getContextPath() + "/console/database/instance/schr/windowGroup?event=doDelete&oname=" + str2, "target,type", localHttpServletRequest));

    // The back link uses the same local-path filter as the cached cancel URL.
    String str4 = getLocalURL(localHttpServletRequest.getParameter("cancelURL"));

    localHttpServletRequest.setAttribute("backURL", str4);
    Help.setHelpTopic(localHttpServletRequest, "oemdba_consens_drop_page");
    return "/database/instance/scheduler/drop";
  }

  protected String onDoDelete(PageInfo paramPageInfo) throws ServletException, IOException {
    String str = null;
    HttpServletRequest localHttpServletRequest = paramPageInfo.getServletRequest();

    // After the removal, whether it succeeded or failed, the user is redirected to the window
    // group list.
    str = "/console/database/instance/schr/windowGroups?event=doLoad";
    Object localObject;
    try {
      getWindowGroupBean(paramPageInfo).remove();
    } catch (Exception localException) {
      localObject = new Hashtable();
      ((Hashtable)localObject).put("titleText", NLSUtil.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), localHttpServletRequest).getString("SQL_ERROR"));

      ((Hashtable)localObject).put("mainText", localException.getMessage());
      localHttpServletRequest.setAttribute("errors", localObject);
    }

    localObject = ParamUtil.appendParams(localHttpServletRequest.getContextPath() + str, "target,type", localHttpServletRequest);

    // Returning null signals that the page forward set here, and not a page name, decides where
    // the request goes.
    setPageForward(paramPageInfo, new PageForward((String)localObject, true));
    return null;
  }

  private static String getLocalURL(String paramString) {
    if (paramString == null) {
      return null;
    }
    for (int i = 0; i < paramString.length(); i++) {
      char c = paramString.charAt(i);
      // Any character below space, a backslash or DEL rejects the whole string rather than being
      // stripped from it.
      if ((c < ' ') || (c == '\\') || (c == 127)) {
        return null;
      }
    }
    // A leading "//" would be read by browsers as a host name, so only a single leading slash is
    // accepted.
    if ((!paramString.startsWith("/")) || (paramString.startsWith("//"))) {
      return null;
    }
    return paramString;
  }

  /**
   * The class literals are resolved by name once and then kept in the static fields. A missing
   * class surfaces as NoClassDefFoundError.
   */
  static Class loadClass(String paramString) {
    try {
      return Class.forName(paramString);
    } catch (ClassNotFoundException localClassNotFoundException) {
      throw new NoClassDefFoundError(localClassNotFoundException.getMessage());
    }
  }
}
