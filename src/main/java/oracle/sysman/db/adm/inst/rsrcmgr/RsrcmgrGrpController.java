/*
 * Routes the form events of the resource consumer group pages (general, roles, view, select-user
 * and delete confirmation) to handlers that copy the submitted fields into cached beans, validate
 * them and choose the next page path. Four beans are kept with setCachedObject: the main
 * RsrcgrpBean, its group bean, and the selected-users and available-users table beans. Each getter
 * builds its bean on first use, re-links it to the others and caches it again on every call. Most
 * handlers first call onSubmitForm and, if there are errors, stay on the submitted pageName with
 * "errors" and "messageTypes" request attributes. resetBean drops all four cache entries, so the
 * next access rebuilds them from the superclass bean.
 */
package oracle.sysman.db.adm.inst.rsrcmgr;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.db.adm.AdminObjectInfoException;
import oracle.sysman.db.adm.DBObjectLinkFactory;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.admObj.AdminObject;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.AdminObjectFactory;
import oracle.sysman.emSDK.data.TableUIDataSource;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.adm.Validation;
import oracle.sysman.emo.adm.instance.rsrcgrp.RsrcgrpAvailUsersTableBean;
import oracle.sysman.emo.adm.instance.rsrcgrp.RsrcgrpBean;
import oracle.sysman.emo.adm.instance.rsrcgrp.RsrcgrpGroupBean;
import oracle.sysman.emo.adm.instance.rsrcgrp.RsrcgrpSelUsersTableBean;
import oracle.sysman.util.jdbc.EMConnection;

/** The RsrcmgrGrpController is the top level controller for all the resource group pages.
 */
public class RsrcmgrGrpController extends RsrcmgrController
{
  /**
   * Holds the class resolved by loadClass the first time RSRCGRP_CLASS is initialized, so the
   * lookup runs only once.
   */
  static Class rsrcgrpBeanClass;
  /**
   * Fully qualified name of the resource group bean class; a missing class fails class
   * initialization with NoClassDefFoundError from loadClass.
   */
  public static final String RSRCGRP_CLASS =
    (rsrcgrpBeanClass == null ? (rsrcgrpBeanClass = loadClass("oracle.sysman.emo.adm.instance.rsrcgrp.RsrcgrpBean")) : rsrcgrpBeanClass).getName();

  /**
   * Event sent by the general tab; onEvent passes it to handleTab with the default page as the
   * target.
   */
  private static final String GENERAL_TAB = "generalTab";
  private static final String ROLES_TAB = "rolesTab";
  /**
   * Filled on first use by setRequestAttributes or getRsrcgrpString and then reused, so the
   * message bundle class is looked up only once.
   */
  static Class rsrcGroupMsgClass;
  /**
   * Filled on first use when setRequestAttributes publishes the DBObject bundle name and wrapper.
   */
  static Class dbObjectMsgClass;

  /**
   * Returns the help topic for the cached page
   *
   * @return the help topic
   */
  protected String getHelpTopic(PageInfo info)
  {
    String helpTopic = null;

    HttpServletRequest request = info.getServletRequest();
    HttpSession session = request.getSession(true);

    // The topic comes from the cached page name, not from the request, so it describes the page
    // last cached for this controller.
    String pageName = (String)getCachedObject(info, "pageName");

    if (null == pageName)
      return null;

    // Only the four named pages have topics; any other page name, such as the delete confirmation,
    // leaves helpTopic null.
    if (pageName.equals(getDefaultPage()))
    {
      helpTopic = "oemdba_consens_resource_consumer_group_management_general_page";
    }
    else if (pageName.equals(getRolesPage()))
    {
      helpTopic = "oemdba_consens_resource_consumer_group_management_roles_page";
    }
    else if (pageName.equals(getViewPage()))
    {
      helpTopic = "oemdba_consens_resource_consumer_group_management_view_page";
    }
    else if (pageName.equals(getSelectUserPage()))
    {
      helpTopic = "oemdba_consens_resource_consumer_group_management_add_user_page";
    }

    return helpTopic;
  }

  /**
   * Returns the default page
   *
   * @return the page
   */
  protected String getDefaultPage()
  {
    return "/database/instance/rsrcgrp/rsrcgrpGeneral";
  }

  private String getRolesPage()
  {
    return "/database/instance/rsrcgrp/rsrcgrpRoles";
  }

  private String getViewPage()
  {
    return "/database/instance/rsrcgrp/rsrcgrpView";
  }

  private String getSelectUserPage()
  {
    return "/database/instance/rsrcgrp/rsrcgrpSelectUser";
  }

  /**
   * Process user events
   *
   * @param event the user event
   */
  protected String onEvent(String event, PageInfo info)
    throws ServletException, IOException
  {
    HttpServletRequest request = info.getServletRequest();
    HttpSession session = request.getSession(true);

    // pageName is posted by the resource group forms; a request without it is handled below as an
    // entry event.
    String pageName = request.getParameter("pageName");

    String newPage = null;
    RsrcgrpBean rsrcgrpBean = (RsrcgrpBean)getRsrcgrpBean(info);

    // A null event yields a null page, and no bean is submitted or reset.
    if (null == event)
    {
      newPage = null;
    }
    else if (event.equals("cancel"))
    {
      // Cancel is tested before the tabs and pageName, so it works from any page without
      // submitting the form.
      newPage = onCancel(info);
    }
    else if (event.equals(GENERAL_TAB))
    {
      newPage = handleTab(getDefaultPage(), info);
    }
    else if (event.equals(ROLES_TAB))
    {
      newPage = handleTab(getRolesPage(), info);
    }
    else if (pageName == null)
    {
      // Entry events drop every cached bean first, so create, edit, view and delete start from a
      // bean rebuilt by the superclass.
      resetBean(info);
      newPage = onGeneralEvent(event, info);
    }
    else if (pageName.equals(getDefaultPage()))
    {
      // On the general page, events other than add and delete leave newPage null; both table
      // resets below still run, even after validation errors.
      if (event.equals("addButton"))
      {
        newPage = handleAdd(info);
      }
      else if (event.equals("deleteButton"))
      {
        newPage = handleRemoveUsers(info);
      }

      // always go to the first row
      setIndexOfFirstVisibleRow(0, info, "userTable");
      setIndexOfFirstVisibleRow(0, info, "availUserTable");
    }
    else if (pageName.equals(getSelectUserPage()))
    {
      if (event.equals("selectUsers"))
      {
        newPage = handleSelectUsers(info);
      }
      else if (event.equals("cancelSelect"))
      {
        // Returns without onSubmitForm, so the checkboxes ticked on the select page are not
        // recorded.
        return getDefaultPage();
      }
      else if (event.equals("search"))
      {
        newPage = handleSearch(info);
      }
    }

    return newPage;
  }

  /**
   * Returns the bean backing the submitted page.
   */
  protected Object getBean(PageInfo info)
  {
    // Picks the bean that the superclass binds the form to: the group bean for the general page,
    // and the main bean for every other page and for entry requests.
    HttpServletRequest request = info.getServletRequest();
    String pageName = request.getParameter("pageName");

    Object bean = null;
    if (null == pageName)
    {
      bean = getRsrcgrpBean(info);
    }
    else
    {
      String event = request.getParameter("event");
      if (pageName.equals(getDefaultPage()))
      {
        bean = getRsrcgrpGroupBean(info);
      }
      else
      {
        bean = getRsrcgrpBean(info);
      }
    }
    return bean;
  }

  /**
   * Returns the rsrcgrpBean driving the UI.
   *
   * It harvests the bean from the superclass and caches it in the session.
   */
  protected Object getRsrcgrpBean(PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();
    HttpSession session = request.getSession(true);

    RsrcgrpBean rsrcgrpBean = (RsrcgrpBean)getCachedObject(info, "rsrcgrpBean");
    if (null == rsrcgrpBean)
    {
      // When the superclass bean is not a RsrcgrpBean, it is returned as is, with no locale,
      // header or caching.
      Object tmpBean = super.getBean(info);
      if (!(tmpBean instanceof RsrcgrpBean))
        return tmpBean;
      rsrcgrpBean = (RsrcgrpBean)super.getBean(info);

      // pick up the client locale
      if (null != NLSUtil.getClientLocale(request) && null != rsrcgrpBean)
        rsrcgrpBean.setLocale(NLSUtil.getClientLocale(request));
    }

    // The header is rebuilt on every call, so it reflects the current group name, for example
    // after the name is edited.
    if (null != rsrcgrpBean)
      rsrcgrpBean.setHeader(getHeader(info, getString("RESOURCE_GROUP",info), rsrcgrpBean.getName()));

    // Caches on every call, including a null bean, which resetBean also stores.
    setCachedObject(info, "rsrcgrpBean", rsrcgrpBean);
    return rsrcgrpBean;
  }

  /**
   * Returns the session cached RsrcgrpGroupBean
   *
   */
  private RsrcgrpGroupBean getRsrcgrpGroupBean(PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();
    HttpSession session = request.getSession(true);

    RsrcgrpGroupBean rsrcgrpGroupBean =
      (RsrcgrpGroupBean)getCachedObject(info, "rsrcgrpGroupBean");

    // Built once from the main bean and initialized; on AdminObjectException the bean stays null,
    // and because null is cached the next call tries again.
    if (null == rsrcgrpGroupBean)
    {
      try
      {
        RsrcgrpBean rsrcgrpBean = (RsrcgrpBean)getRsrcgrpBean(info);
        if (null != rsrcgrpBean)
        {
          rsrcgrpGroupBean = rsrcgrpBean.getRsrcgrpGroupBean();
          rsrcgrpGroupBean.initialize();
        }
      }
      catch (AdminObjectException ex)
      {;
      }
    }
    setCachedObject(info, "rsrcgrpGroupBean", rsrcgrpGroupBean);
    return rsrcgrpGroupBean;
  }

  private RsrcgrpSelUsersTableBean getSelUsersTableBean(PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();
    HttpSession session = request.getSession(true);
    String BEAN_LABEL = "SelUsersTableBean";

    RsrcgrpSelUsersTableBean userTableBean = (RsrcgrpSelUsersTableBean)getCachedObject(info,
     "RESOURCE_GROUP" + BEAN_LABEL);

    if (userTableBean == null)
    {
      try
      {
        // The factory class name is the package prefix joined with BEAN_LABEL, giving the
        // RsrcgrpSelUsersTableBean class.
        userTableBean =
          (RsrcgrpSelUsersTableBean)AdminObjectFactory.getObjectForCreate(
          "oracle.sysman.emo.adm.instance.rsrcgrp.Rsrcgrp" + BEAN_LABEL);

        // Connection and destination are set only when the bean is first created; later calls
        // reuse them.
        userTableBean.setEMConnection(getEMConnection(info));
        String currentURL = "/database/instance/rsrcgrp";
        userTableBean.setDestination(resolveURLPrefix(info, currentURL));
        // The cancel URL is taken from the request only while a table bean is being created;
        // onCancel and onApply read it back later.
        setCachedObject(info, "cancelURL", getLocalURL(request.getParameter("cancelURL")));
      }
      catch (AdminObjectException ex)
      {;
      }
    }

    // Group and parent links are renewed on every call, so the table bean always points to the
    // beans now in the cache and the main bean points back to it.
    RsrcgrpBean rsrcgrpBean = (RsrcgrpBean)getRsrcgrpBean(info);
    userTableBean.setGroupBean(getRsrcgrpGroupBean(info));
    userTableBean.setParentBean(rsrcgrpBean);
    rsrcgrpBean.setUserTableBean(userTableBean);

    // The key is "RESOURCE_GROUP" + "SelUsersTableBean", the same literal that resetBean clears.
    setCachedObject(info, "RESOURCE_GROUP" + BEAN_LABEL, userTableBean);
    return userTableBean;
  }

  private RsrcgrpAvailUsersTableBean getAvailUsersTableBean(PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();
    HttpSession session = request.getSession(true);
    String BEAN_LABEL = "AvailUsersTableBean";

    RsrcgrpAvailUsersTableBean availUserTableBean =
      (RsrcgrpAvailUsersTableBean)getCachedObject(info,
      "RESOURCE_GROUP" + BEAN_LABEL);

    if (availUserTableBean == null)
    {
      try

      {
        // Built the same way as the selected-users table bean, with the "AvailUsersTableBean"
        // label giving both the class name and the cache key.
        availUserTableBean =
          (RsrcgrpAvailUsersTableBean)AdminObjectFactory.getObjectForCreate(
          "oracle.sysman.emo.adm.instance.rsrcgrp.Rsrcgrp" + BEAN_LABEL);
        availUserTableBean.setEMConnection(getEMConnection(info));
        String currentURL = "/database/instance/rsrcgrp";
        availUserTableBean.setDestination(resolveURLPrefix(info, currentURL));
        // Whichever table bean is created first sets cancelURL; the second creation in the same
        // request stores the same parameter again.
        setCachedObject(info, "cancelURL", getLocalURL(request.getParameter("cancelURL")));
      }
      catch (AdminObjectException ex)
      {;
      }
    }

    // Re-links on every call, as for the selected-users table, and registers itself on the main
    // bean as its available-user table.
    RsrcgrpBean rsrcgrpBean = (RsrcgrpBean)getRsrcgrpBean(info);
    availUserTableBean.setGroupBean(getRsrcgrpGroupBean(info));
    availUserTableBean.setParentBean(rsrcgrpBean);
    rsrcgrpBean.setAvailUserTableBean(availUserTableBean);
    setCachedObject(info, "RESOURCE_GROUP" + BEAN_LABEL, availUserTableBean);
    return availUserTableBean;
  }

  /**
   * Handles "goto" events.  The submitted form is processed and validated
   * before navigating.<br>
   *
   * @return the destination URL
   */
  protected String handleGoto(PageInfo info)
    throws ServletException, IOException
  {
    String destination = null;
    HttpServletRequest request = info.getServletRequest();
    String source = request.getParameter("source");


    // Exposed before submitting so that the page shown again on errors can read the group bean.
    request.setAttribute("rsrcgrpGroupBean", getRsrcgrpGroupBean(info));

    String pageName = request.getParameter("pageName");
    Hashtable errorFields = onSubmitForm(info);

    // validation error
    if (null != errorFields && !errorFields.isEmpty())
    {
      setErrorsInRequest(request, errorFields);
      // On validation errors the user stays on the submitted page and no navigation takes place.
      return pageName;
    }

    String value = request.getParameter("value") ;

    // The "general" value returns to the general page whatever the source table is.
    if (value.equals("general"))
    {
      destination = getDefaultPage();
    }
    else if (source != null)
    {
      if (source.equals("availUserTable"))
      {
        // Records the ticks on the current page before the superclass moves the table, then
        // ignores the superclass destination and stays on the select page.
        setSelectedRows(info, source);

        super.handleGoto(info);

        destination = getSelectUserPage();
      }
      else if (source.equals("userTable"))
      {
        // The selected-users table records its ticks and then goes wherever the superclass
        // navigation sends it.
        setSelectedRows(info, source);
        destination = super.handleGoto(info);
      }
      else if (source.equals("userViewTable"))
      {
        // The superclass moves the view table, but its destination is replaced by the view page in
        // view mode.
        String superDestination = super.handleGoto(info);
        destination = getViewPage();

        request.setAttribute("viewmode", "true");
      }
    }

    return destination;
  }

/**
   * Handles "sorting" events.  The submitted form is processed before
   * onSort() is called.<br>
   *
   * @return the destination URL
   */
  protected String handleSort(PageInfo info)
    throws ServletException, IOException
  {
    // The form is submitted first so that edits and ticks survive the re-sort; its errors are not
    // reported, and the same page is shown again.
    Hashtable errorFields = onSubmitForm(info);
    onSort(info);

    HttpServletRequest request = info.getServletRequest();
    String source = request.getParameter("source");
    String pageName = request.getParameter("pageName");

    return pageName;
  }

  private void setIndexOfFirstVisibleRow(int firstVisibleRow, PageInfo info, String source)
    throws ServletException, IOException
  {
    // Does nothing when the source does not resolve to a TableUIDataSource.
    TableUIDataSource uiDs = getUIDataSource(info, source);

    if (null != uiDs)
      uiDs.setIndexOfFirstVisibleRow(firstVisibleRow);
  }

  private int getIndexOfFirstVisibleRow(PageInfo info, String source)
    throws ServletException, IOException
  {
    // Falls back to row 0 when the source has no table data source.
    int firstVisibleRow = 0;
    TableUIDataSource uiDs = getUIDataSource(info, source);

    if (null != uiDs)
      firstVisibleRow = uiDs.getIndexOfFirstVisibleRow();

    return firstVisibleRow;
  }

  private TableUIDataSource getUIDataSource(PageInfo info)
    throws ServletException, IOException
  {
    TableUIDataSource uiDs = null;
    HttpServletRequest request = info.getServletRequest();

    // get the UIDataSource
    String source = request.getParameter("source");

    // The table name comes from the "source" request parameter.
    return getUIDataSource(info, source);
  }

  private TableUIDataSource getUIDataSource(PageInfo info, String source)
    throws ServletException, IOException
  {
    TableUIDataSource uiDs = null;
    try
    {
      // A null or empty source yields null without a lookup.
      if (source != null && !source.equals(""))
      {
        Object uiDsObject = getSourceObject(info, source);

        if (null != uiDsObject && uiDsObject instanceof TableUIDataSource)
          uiDs = (TableUIDataSource)uiDsObject;
      }
    }
    catch (Exception ex)
    {
      // Any failure of the lookup is rethrown as a ServletException that carries only the text of
      // the original exception.
      throw new ServletException(ex.toString());
    }

    return uiDs;
  }

  /**
   * Set request attributes.
   *
   */
  protected void setRequestAttributes(PageInfo info)
  {
    // set any request parameters that you want your JSP to see
    super.setRequestAttributes(info);

    HttpServletRequest request = info.getServletRequest();
    HttpSession session = request.getSession(true);

    // Every render fetches all four beans, so the table beans are created and linked before the
    // page needs them.
    RsrcgrpBean rsrcgrpBean = (RsrcgrpBean)getRsrcgrpBean(info);
    request.setAttribute("rsrcgrpBean", rsrcgrpBean);
    request.setAttribute("mainEmoBean", rsrcgrpBean);
    request.setAttribute("rsrcgrpGroupBean", getRsrcgrpGroupBean(info));
    request.setAttribute("rsrcgrpSelUsersTableBean", getSelUsersTableBean(info));
    request.setAttribute("rsrcgrpAvailUsersTableBean", getAvailUsersTableBean(info));
    // The resource group messages are published as a BundleDataObject for the client locale.
    request.setAttribute("rsrcGroupBundle",
        new BundleDataObject(NLSUtil.getBundle((rsrcGroupMsgClass == null ? (rsrcGroupMsgClass = loadClass("oracle.sysman.db.rsc.inst.RsrcGroupMsg")) : rsrcGroupMsgClass).getName(), request)));

    // This attribute holds only the bundle class name, while uixDBObjectBundle below holds the
    // loaded bundle.
    request.setAttribute("DBObjectBundle", (dbObjectMsgClass == null ? (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName());
    // the same bundle is also passed as a BundleDataObject
    request.setAttribute("uixDBObjectBundle",
        new BundleDataObject(NLSUtil.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), request)));
  }

  /**
   * Copies the submitted form into the beans and validates them.<br>
   *
   * @return the error fields
   */
  protected Hashtable onSubmitForm(PageInfo info)
  {
    // All three beans are fetched first; if any is null the method returns null, which callers
    // treat as no errors.
    RsrcgrpGroupBean rsrcgrpGroupBean =
      getRsrcgrpGroupBean(info);
    RsrcgrpSelUsersTableBean selUsersTableBean =
      getSelUsersTableBean(info);
    RsrcgrpAvailUsersTableBean availUsersTableBean =
      getAvailUsersTableBean(info);

    if (rsrcgrpGroupBean == null)
      return null;

    if (selUsersTableBean==null)
      return null;

    if (availUsersTableBean==null)
      return null;

    HttpServletRequest request = info.getServletRequest();
    String event = request.getParameter("event");

    String pageName = request.getParameter("pageName");
    String source = request.getParameter("source");

    Hashtable errorFields = new Hashtable();

    // The select page has no bean fields, so only its table ticks are recorded.
    if (pageName != null && pageName.equals(getSelectUserPage()))
    {
      if (null != source)
      {
        setSelectedRows(info, source);
      }
    }
    else if (pageName != null && pageName.equals(getRolesPage()))
    {
      // Shuttle lists arrive as "Roles:trailing:items" for the selected roles and
      // "Roles:leading:items" for the available roles before the other fields are bound.
      rsrcgrpGroupBean.setSelRoles(getShuttleItems(request, "Roles:trailing"));
      rsrcgrpGroupBean.setAvailRoles(getShuttleItems(request, "Roles:leading"));
      BeanUtils.setPropertiesFromRequest(rsrcgrpGroupBean, request, errorFields);
    }
    else if (pageName != null && pageName.equals(getDefaultPage()))
    {
      BeanUtils.setPropertiesFromRequest(rsrcgrpGroupBean, request, errorFields);
      // The table checkboxes are bound under names the group bean builds from the visible table
      // length, and then the ticks are turned into row indexes.
      BeanUtils.setPropertiesFromRequest(selUsersTableBean, request, errorFields, rsrcgrpGroupBean.getCheckboxNames(selUsersTableBean.getVisibleTableLength()));
      setSelectedRows(info, "userTable");
    }
    else
    {
      // The view page and any other page record the available-table ticks, and the superclass
      // binding replaces the error table.
      setSelectedRows(info, "availUserTable");
      errorFields = super.onSubmitForm(info);
    }

    if (null != errorFields && !errorFields.isEmpty())
    {
      // This key is removed so that the table's select mode entry is not reported as an error.
      errorFields.remove(new String("userTable:selectMode"));
    }

    // The group bean is validated on every page, so group errors can also block navigation from
    // the select page.
    validateBean(rsrcgrpGroupBean, info, errorFields);
    // messageTypes is set even when there are no errors, and is then empty.
    setMessageTypes(request, errorFields);

    return errorFields;
  }


  private boolean validateBean(Validation bean, PageInfo info, Hashtable errorFields)
  {
    boolean validated = true;

    if (bean instanceof Validation)
    {
      // The bean adds its own entries to errorFields; any entry, including those left by binding,
      // adds the title and main text and gives false.
      bean.validate(errorFields);
      if (errorFields != null && !errorFields.isEmpty())
      {
        errorFields.put("titleText", getString("VALIDATION_ERROR", info));
        errorFields.put("mainText", getString("CORRECT_ERROR", info));
        validated = false;
      }
    }

    return validated;
  }

  private void setErrorsInRequest(HttpServletRequest request, Hashtable errorFields)
  {
    if (null != errorFields && !errorFields.isEmpty())
    {
      // Only a non-empty table is published, so an empty result leaves any earlier "errors"
      // attribute untouched.
      request.setAttribute("errors", errorFields);
      setMessageTypes(request, errorFields);
    }
  }

  private void setMessageTypes(HttpServletRequest request, Hashtable errorFields)
  {
    // Every error key is marked as type "error"; for example {name, titleText} becomes
    // {name=error, titleText=error}.
    Enumeration keys = errorFields.keys();
    Hashtable messageTypes = new Hashtable();
    while (keys.hasMoreElements())
      messageTypes.put((String)keys.nextElement(), "error");

    request.setAttribute("messageTypes", messageTypes);
  }

  private String handleTab(String destination, PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();

    String pageName = request.getParameter("pageName");

    // The current tab is submitted first so that its edits are kept; on errors the target tab is
    // dropped and the current page is shown again.
    Hashtable errorFields = onSubmitForm(info);
    if (errorFields != null && !errorFields.isEmpty())  // validation errors
    {
      setErrorsInRequest(request, errorFields);
      destination = pageName;
    }
    return destination;
  }

  /**
   * Updates the selected rows of the table named by source from the
   * "source:selected" request parameters.  The submitted numbers are relative
   * to the visible page and are converted to row indexes; rows of the visible
   * page that were not submitted are deselected.
   */
  private void setSelectedRows(PageInfo info, String source)
  {
    HttpServletRequest request = info.getServletRequest();
    Vector excludedVector;

    // Unknown sources give a null bean, so the selection read below is empty and the final set is
    // ignored.
    AdminObject adminObject = getBeanFromSource(info, source);

    excludedVector = getSelectedRows(adminObject);

    int firstVisibleRow = 0;

    try
    {
      firstVisibleRow = getIndexOfFirstVisibleRow(info, source);
    }
    catch (Exception ex)
    {;}

    // Comes from the "source:length" parameter; with no such parameter it is 0, so no row counts
    // as visible and nothing is deselected.
    int pageSize = getVisibleTableLength(info, source);

    Vector pageVector = new Vector();
    // Lists the absolute indexes of the visible rows; for example, first row 10 and length 5 give
    // "10" to "14".
    for (int i = 0; i < pageSize; i++)
      pageVector.addElement(Integer.toString(i+firstVisibleRow));

    Enumeration names = request.getParameterNames();

    while (names.hasMoreElements())
    {
      String name = (String)names.nextElement();

      // Parameter names are split on ':' and only those of the form "source:selected" are used.
      StringTokenizer fKey = new StringTokenizer(name, ":");
      String firstKey = fKey.nextToken();

      if (source.equals(firstKey))
      {
        String secondKey = fKey.nextToken();
        if ("selected".equals(secondKey))
        {
          String value = request.getParameter(name);
          // The submitted number is relative to the page; with first row 10, a value of 2 marks
          // row "12", which is removed from the unticked list and added to the selection once.
          String rowNum = Integer.toString(Integer.parseInt(value) + firstVisibleRow);
          pageVector.remove(rowNum);

          if (!excludedVector.contains(rowNum))
            excludedVector.addElement(rowNum);
        }
      }
    }

    // Visible rows left unticked are deselected, while rows on other pages keep their state; for
    // example, a selection of {3,11,13} with only 2 ticked on the page above becomes {3,12}.
    Enumeration pageRow = pageVector.elements();
    while (pageRow.hasMoreElements())
    {
      excludedVector.remove((String)pageRow.nextElement());
    }

    setSelectedRows(info, excludedVector, adminObject);
  }

  private int getVisibleTableLength(PageInfo info, String source)
  {
    HttpServletRequest request = info.getServletRequest();
    String length = request.getParameter(source + ":length");

    int pageSize = 0;
    // A value that is not a number throws NumberFormatException.
    if (null != length)
      pageSize = Integer.parseInt(length);

    return pageSize;
  }

  private AdminObject getBeanFromSource(PageInfo info, String source)
  {
    AdminObject uiHostBean = null;
    // Only the two table names map to beans; any other source gives null.
    if (source.equals("userTable"))
    {
      uiHostBean = getSelUsersTableBean(info);
    }
    else if (source.equals("availUserTable"))
    {
      uiHostBean = getAvailUsersTableBean(info);
    }

    return uiHostBean;
  }
  /** Sets the same selected rows on both user tables.
   */
  private void setSelectedRows(PageInfo info, Vector v)
  {
    // The same Vector instance is passed to both table beans.
    RsrcgrpSelUsersTableBean selUsersTableBean =
      getSelUsersTableBean(info);
    RsrcgrpAvailUsersTableBean availUsersTableBean =
      getAvailUsersTableBean(info);

    setSelectedRows(info, v, selUsersTableBean);
    setSelectedRows(info, v, availUsersTableBean);
  }

  private void setSelectedRows(PageInfo info, Vector v, AdminObject adminObject)
  {
    if (null == adminObject)
      return;

    // Dispatches by the concrete bean type; other AdminObjects are ignored.
    if (adminObject instanceof RsrcgrpSelUsersTableBean)
      ((RsrcgrpSelUsersTableBean)adminObject).setSelectedRows(v);
    else if (adminObject instanceof RsrcgrpAvailUsersTableBean)
      ((RsrcgrpAvailUsersTableBean)adminObject).setSelectedRows(v);
  }

  private Vector getSelectedRows(AdminObject adminObject)
  {
    // A new empty Vector is returned for null or unrecognized beans.
    Vector v = new Vector();

    if (null == adminObject)
      return v;

    if (adminObject instanceof RsrcgrpSelUsersTableBean)
    {
      v = ((RsrcgrpSelUsersTableBean)adminObject).getSelectedRows();
    }
    else if (adminObject instanceof RsrcgrpAvailUsersTableBean)
    {
      v = ((RsrcgrpAvailUsersTableBean)adminObject).getSelectedRows();
    }

    return v;
  }

  private void clearSelectedRows(PageInfo info, String source)
  {
    clearSelectedRows(info, getBeanFromSource(info, source));
  }

  private void clearSelectedRows(PageInfo info, AdminObject adminObject)
  {
    // Clearing means storing a new empty selection.
    setSelectedRows(info, new Vector(), adminObject);
  }

  /**
   * Commits the resource group bean without submitting the form.
   *
   * @return the error fields, or null
   */
  protected Hashtable onApply(PageInfo info)
    throws ServletException, IOException
  {
    HttpServletRequest request = info.getServletRequest();
    HttpSession session = request.getSession(true);
    RsrcgrpBean rsrcgrpBean = (RsrcgrpBean)getRsrcgrpBean(info);

    Hashtable errorFields = null;
    try
    {
      // The mode is kept as a request attribute so that handleApply can tell a create from an
      // edit.
      String mode = "edit";
      if (rsrcgrpBean.isCreating())
        mode = "create";

      request.setAttribute("mode", mode);

      // No onSubmitForm();
      rsrcgrpBean.commit();

      // After a create, control forwards to the cached cancel URL with createOK=true; after an
      // edit, the bean reloads from the database.
      if (mode.equals("create"))
      {
        String cancelURL = (String)getCachedObject(info, "cancelURL");

        String pageName = appendURLParam(cancelURL, "createOK", "true");
        setPageForward(info, new PageForward(pageName, true));
      }
      else
        rsrcgrpBean.initializeAll();
    }
    catch (AdminObjectInfoException ex)
    {
      // Informational exceptions are turned into fields by the superclass helper.
      errorFields = catchAdminObjectInfoException(ex, info);
    }
    catch (AdminObjectException ex)
    {
      // Other failures let the bean recover and return a fixed "SQL Error" title, which
      // handleApply looks for.
      rsrcgrpBean.onCommitError();
      errorFields = new Hashtable();
      errorFields.put("titleText", "SQL Error");
      errorFields.put("mainText", ex.getMessage());
    }

    return errorFields;
  }

  protected String handleApply(PageInfo info)
    throws ServletException, IOException
  {
    // The superclass apply leaves its outcome in the "errors" and "info" request attributes, which
    // are read below.
    super.handleApply(info);

    HttpServletRequest request = info.getServletRequest();
    HttpSession session = request.getSession(true);

    String pageName = null;

    // The selected-users selection is cleared whatever the outcome of the apply.
    clearSelectedRows(info, getSelUsersTableBean(info));

    Hashtable errorFields = (Hashtable)request.getAttribute("errors");

    if (null != errorFields && !errorFields.isEmpty())
    {
      String value = (String)errorFields.get("titleText");

      // Only "SQL Error" failures cache their message as sqlError; other errors keep the previous
      // value.
      if ((value).equals("SQL Error"))
      {
        setCachedObject(info, "sqlError", errorFields.get(
          "mainText"));
      }

      pageName = request.getParameter("pageName");

      return pageName;
    }

    // A successful apply clears any cached SQL error.
    setCachedObject(info, "sqlError", null);

    Hashtable infoFields = (Hashtable)request.getAttribute("info");
    // Informational results keep the user on the submitted page.
    if ((null != infoFields && !infoFields.isEmpty()))
    {
      pageName = request.getParameter("pageName");

      return pageName;
    }

    String mode = (String)request.getAttribute("mode");

    // An edit shows an update message on the same page; a create returns null because onApply
    // already set the forward.
    if (!mode.equals("create"))
    {
      errorFields = new Hashtable();

      errorFields.put("titleText", getString("UPDATE_MESSAGE",info));
      errorFields.put("mainText", getRsrcgrpString("GROUP_MODIFIED_MSG",info));

      request.setAttribute("info", errorFields);
      pageName = request.getParameter("pageName");
    }

    return pageName;
  }

  /**
   * Forwards to the cached cancel URL.
   */
  protected String onCancel(PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();
    HttpSession session = request.getSession(true);

    // Leaving clears the cached SQL error so that it does not show the next time.
    setCachedObject(info, "sqlError", null);

    String cancelURL = (String)getCachedObject(info, "cancelURL");

    // Navigation happens only through this forward to the cached cancel URL, so the returned page
    // is null.
    setPageForward(info, new PageForward(cancelURL, true));

    return null;
  }

  private String handleSelectUsers(PageInfo info)
    throws ServletException, IOException
  {
    // Submitting the select page records its ticks and validates the group bean before any users
    // are added.
    Hashtable errorFields = onSubmitForm(info);
    HttpServletRequest request = info.getServletRequest();
    String pageName = request.getParameter("pageName");

    if (errorFields != null && !errorFields.isEmpty())
    {
      setErrorsInRequest(request, errorFields);
    }
    else
    {
      pageName = onSelectUsers(info);
    }

    return pageName;
  }

  private String onSelectUsers(PageInfo info)
    throws ServletException, IOException
  {
    HttpServletRequest request = info.getServletRequest();
    String newPage =  getDefaultPage();

    RsrcgrpSelUsersTableBean selUsersTableBean =
      getSelUsersTableBean(info);

    RsrcgrpAvailUsersTableBean availUsersTableBean =
      getAvailUsersTableBean(info);

    if (selUsersTableBean == null)
      return newPage;

    if (availUsersTableBean == null)
      return newPage;

    // Records the available-table ticks so that the selection matches the submitted page.
    setSelectedRows(info, "availUserTable");

    Vector selectedVector = availUsersTableBean.getSelectedRows();
    // The selected row indexes are turned into user names, which are added to the selected-users
    // table before the general page is shown again.
    Vector selUserNames = availUsersTableBean.getAvailUserNames(selectedVector);

    selUsersTableBean.addSelUserNames(selUserNames);

    return newPage;
  }

  private String handleAdd(PageInfo info)
    throws ServletException, IOException
  {
    // The general page is submitted first, so that its edits and ticks are kept before moving to
    // the select page.
    Hashtable errorFields = onSubmitForm(info);
    HttpServletRequest request = info.getServletRequest();
    String pageName = request.getParameter("pageName");

    if (null != errorFields && !errorFields.isEmpty())
    {
      setErrorsInRequest(request, errorFields);
    }
    else
    {
      pageName = onAdd(info);
    }
    return pageName;
  }

  private String onAdd(PageInfo info)
    throws ServletException, IOException
  {
    String newPage = getSelectUserPage();

    // The select page opens with no ticks and an unfiltered search, a null filter.
    clearSelectedRows(info, "availUserTable");
    filterAvailUsers(info, null);

    return newPage;
  }

  private String handleSearch(PageInfo info)
    throws ServletException, IOException
  {
    // The select page is submitted first, so that ticks made before the search are recorded.
    Hashtable errorFields = onSubmitForm(info);
    HttpServletRequest request = info.getServletRequest();
    String pageName = request.getParameter("pageName");

    if (null != errorFields && !errorFields.isEmpty())
    {
      setErrorsInRequest(request, errorFields);
    }
    else
    {
      pageName = onSearch(info);
    }
    return pageName;
  }

  private String onSearch(PageInfo info)
    throws ServletException, IOException
  {
    HttpServletRequest request = info.getServletRequest();
    String newPage = request.getParameter("pageName");
    // Earlier ticks are dropped, because the rows they pointed to change with the new filter.
    clearSelectedRows(info, getAvailUsersTableBean(info));

    String searchFilter = request.getParameter("searchFilter");
    filterAvailUsers(info, searchFilter);

    return newPage;
  }

  private void filterAvailUsers(PageInfo info, String searchFilter)
    throws ServletException, IOException
  {
    RsrcgrpSelUsersTableBean selUsersTableBean =
      getSelUsersTableBean(info);

    RsrcgrpAvailUsersTableBean availUsersTableBean =
      getAvailUsersTableBean(info);

    if (selUsersTableBean == null)
      return;

    if (availUsersTableBean == null)
      return;

    EMConnection emConnection = getEMConnection(info);
     // The available list is rebuilt from the search text and the names already in the
     // selected-users table, using the current connection.
     availUsersTableBean.filterAvailUsers(
      searchFilter,
      selUsersTableBean.getSelUserNames(),
      emConnection);
  }

  private String handleRemoveUsers(PageInfo info)
    throws ServletException, IOException
  {
    HttpServletRequest request = info.getServletRequest();

    // Submitting the general page records the "userTable" ticks that onRemoveUsers reads.
    Hashtable errorFields = onSubmitForm(info);
    String newPage = request.getParameter("pageName");

    if (null != errorFields && !errorFields.isEmpty())
    {
      setErrorsInRequest(request, errorFields);
    }
    else
    {
      newPage = onRemoveUsers(info);
    }

    return newPage;
  }

  private String onRemoveUsers(PageInfo info)
    throws ServletException, IOException
  {
    HttpServletRequest request = info.getServletRequest();

    RsrcgrpSelUsersTableBean selUsersTableBean =
      getSelUsersTableBean(info);

    RsrcgrpAvailUsersTableBean availUsersTableBean =
      getAvailUsersTableBean(info);

    if (selUsersTableBean != null && availUsersTableBean != null)
    {
      // The selected row indexes are turned into user names, which are removed from the group's
      // list.
      Vector selectedUserNames = selUsersTableBean.getSelUserNames(selUsersTableBean.getSelectedRows());
      selUsersTableBean.removeSelUserNames(selectedUserNames);
    }

    return getDefaultPage();
  }

  /**
   * Reverts the resource group bean.
   */
  protected void onRevert(PageInfo info)
    throws ServletException, IOException
  {
    RsrcgrpBean rsrcgrpBean = (RsrcgrpBean)getRsrcgrpBean(info);

      // Discards the unsaved changes held by the main bean.
      rsrcgrpBean.revert();
  }


  protected String handleRevert(PageInfo info)
    throws ServletException, IOException
  {
    // always go to the first row
    setIndexOfFirstVisibleRow(0, info, "userTable");

    //make sure the selected rows are cleared
    clearSelectedRows(info, getSelUsersTableBean(info));

    // The superclass revert runs after the table is reset and cleared.
    super.handleRevert(info);

    HttpServletRequest request = info.getServletRequest();
    HttpSession session = request.getSession(true);

    // The SQL error is cleared directly on the session here, whereas other handlers use
    // setCachedObject.
    session.setAttribute("sqlError", null);

    String pageName = request.getParameter("pageName");

    return pageName;
  }

  /**
   * Returns the breadcrumb links for the resource group pages.
   */
  public Link[] getNavigatorPath(PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();

    RsrcgrpBean rsrcgrpBean = (RsrcgrpBean)getRsrcgrpBean(info);

    Vector links = new Vector();

    String rsrcgrpLabel = getString("RESOURCE_GROUP", info);
    String rsrcgrpName = rsrcgrpBean.getName();
    String pageLabel = getString("RESOURCE_GROUPS", info);

    /** Save the origin parameter */
    String originParam = request.getParameter("originParam");
    // A posted origin is stored on the bean; otherwise the stored one is reused, so the origin
    // carries over across requests.
    if (null != originParam)
      rsrcgrpBean.setOriginParam(originParam);
    else
      originParam = rsrcgrpBean.getOriginParam();

    // Breadcrumbs are built in order: target links, the resource group search link, then the
    // resource plan link labelled with the group header.
    DBObjectLinkFactory.addTargetLinks(info, links);

    DBObjectLinkFactory.addSearchObjectsLink(info, "RESOURCE_GROUP",
				pageLabel, links);

    DBObjectLinkFactory.addRsrcplnLink(info, links,
      getHeader(info, rsrcgrpLabel, rsrcgrpName));

    Link[] linkArray = new Link[links.size()];
    links.copyInto(linkArray);

    return linkArray;
  }

  protected void resetBean(PageInfo info)
  {
    super.resetBean(info);

    HttpServletRequest request = info.getServletRequest();
    HttpSession session = request.getSession(true);

    // These keys match those used by the getters, so every bean is rebuilt on its next access.
    setCachedObject(info, "rsrcgrpBean", null);
    setCachedObject(info, "rsrcgrpGroupBean", null);
    setCachedObject(info, "RESOURCE_GROUPSelUsersTableBean", null);
    setCachedObject(info, "RESOURCE_GROUPAvailUsersTableBean", null);
  }

  private String onGeneralEvent(String event, PageInfo info)
    throws ServletException, IOException
  {
    HttpServletRequest request = info.getServletRequest();
    HttpSession session = request.getSession(true);
    String newPage = null;

    // Create, edit and view reset the beans and clear the cached SQL error; delete resets them but
    // keeps the error.
    if (event.equals("create"))
    {
      resetBean(info);
      setCachedObject(info, "sqlError", null);

      newPage = "/database/instance/rsrcgrp/rsrcgrpGeneral";
    }
    else if (event.equals("edit"))
    {
      resetBean(info);
      setCachedObject(info, "sqlError", null);

      newPage = "/database/instance/rsrcgrp/rsrcgrpGeneral";
    }
    else if (event.equals("view"))
    {
      resetBean(info);
      setCachedObject(info, "sqlError", null);

      newPage = "/database/instance/rsrcgrp/rsrcgrpView";
    }
    else if (event.equals("delete"))
    {
      resetBean(info);

      newPage = "/database/instance/rsrcgrp/deleteRsrcgrpConfirmation";
    }
    else if (event.equals("doDelete"))
    {
      // The deleted group is the one currently cached; on success newPage stays null.
      RsrcgrpBean rsrcgrpBean = (RsrcgrpBean)getRsrcgrpBean(info);

      try
      {
        rsrcgrpBean.remove();
      }
      catch (AdminObjectException ex)
      {
        rsrcgrpBean.onCommitError();
        Hashtable errorFields = new Hashtable();
        errorFields.put("titleText", "SQL Error");
        errorFields.put("mainText", ex.getMessage());
        setErrorsInRequest(request, errorFields);
        // On failure the confirmation page is shown again with the SQL error message.
        newPage = "/database/instance/rsrcgrp/deleteRsrcgrpConfirmation";
      }
    }
    else if (event.equals("finishShowSql"))
    {
      // Returns to the page cached as prevPage after the SQL preview.
      newPage = (String)getCachedObject(info, "prevPage");
    }

    return newPage;
  }

  private Vector getShuttleItems(HttpServletRequest request, String keyString)
  {
    // Reads the "keyString:items" parameter; with no parameter the result is an empty Vector.
    String resultString = request.getParameter(keyString + ":items");
    Vector v = new Vector();

    if (null != resultString)
    {
      // Items are separated by ';', and StringTokenizer skips empty items, so "a;;b" gives [a, b].
      StringTokenizer st = new StringTokenizer(resultString, ";");
      while (st.hasMoreTokens())
      {
        v.addElement(st.nextToken());
      }
    }

    return v;
  }

  private String getRsrcgrpString(String key, PageInfo info)
  {
    // Looks the key up in the resource group bundle for the client locale;
    // ResourceBundle.getString throws MissingResourceException for an unknown key.
    return getBundle(info, (rsrcGroupMsgClass == null ? (rsrcGroupMsgClass = loadClass("oracle.sysman.db.rsc.inst.RsrcGroupMsg")) : rsrcGroupMsgClass).getName()).getString(key);
  }

  private ResourceBundle getBundle(PageInfo info, String bundleClass)
  {
    HttpServletRequest request = info.getServletRequest();

    ResourceBundle bundle = NLSUtil.getBundle(bundleClass, request);

    return bundle;
  }
  // ClassNotFoundException is a checked exception, so it is rethrown
  // as java.lang.NoClassDefFoundError
  static Class loadClass(String s)
  {
      try
      {
          return Class.forName(s);
      }
      catch(ClassNotFoundException e)
      {
          throw new NoClassDefFoundError(e.getMessage());
      }
  }

}
