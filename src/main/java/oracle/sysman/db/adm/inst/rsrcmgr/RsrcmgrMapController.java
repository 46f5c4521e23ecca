/*
 * Runs the resource consumer group mapping pages (general, priorities, select user, view and
 * delete confirmation) by turning each request event into a next page name or a page forward.
 * onEvent picks a handler from the event and the pageName parameter. The main RsrcmapBean, its
 * RsrcmapMapBean and one RsrcmapMapTableBean per map type are built lazily and kept in the
 * controller cache until resetBean clears them. Tab switches, add, remove, sort and goto first
 * copy form values into those beans through onSubmitForm, and onApply commits them. The instance
 * fields m_source and m_selectedRows carry the last resolved table name and the row selection
 * between calls.
 */
package oracle.sysman.db.adm.inst.rsrcmgr;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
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
import oracle.sysman.db.adm.DBController;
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
import oracle.sysman.emo.adm.DBObject;
import oracle.sysman.emo.adm.SelectValueObject;
import oracle.sysman.emo.adm.Validation;
import oracle.sysman.emo.adm.instance.rsrcmap.RsrcmapBean;
import oracle.sysman.emo.adm.instance.rsrcmap.RsrcmapMapBean;
import oracle.sysman.emo.adm.instance.rsrcmap.RsrcmapMapTableBean;
import oracle.sysman.emo.adm.instance.rsrcmap.RsrcmapMapTableUIDataSource;

/**
 * Instance state lives in m_source and m_selectedRows, not in the cache: m_source is written
 * whenever a map table bean is resolved by name or index and is read right afterwards by onAdd,
 * onRemove and onRevert, so those calls depend on that order.
 */
public class RsrcmgrMapController extends DBController
{

  public RsrcmgrMapController()
  {
  }

  /**
   * Works from the page name stored in the cache, not from the request parameter, and returns null
   * when no page name is cached or when the cached page is none of the three known pages.
   */
  protected String getHelpTopic(PageInfo pageinfo)
  {
    String helpTopic = null;
    HttpSession session = pageinfo.getServletRequest().getSession(true);
    String pageName = (String) getCachedObject(pageinfo, "pageName");
    if(null == pageName)
      return null;
    if(pageName.equals(getDefaultPage()))
      helpTopic = "oemdba_consens_resource_consumer_group_mapping_general_page";
    else
    if(pageName.equals(getPrioritiesPage()))
      helpTopic = "oemdba_consens_resource_consumer_group_mapping_priority_page";
    else
    if(pageName.equals(getSelectUserPage()))
      helpTopic = "oemdba_consens_resource_consumer_group_mapping_add_page";
    return helpTopic;
  }

  /**
   * This path is also compared with the pageName request parameter in onEvent, getBean and
   * onSubmitForm to recognise the general page.
   */
  protected String getDefaultPage()
  {
    return "/database/instance/rsrcmap/rsrcmapGeneral";
  }

  private String getPrioritiesPage()
  {
    return "/database/instance/rsrcmap/rsrcmapPriorities";
  }

  private String getSelectUserPage()
  {
    return "/database/instance/rsrcmap/selectUser";
  }

  /**
   * The order of checks matters: a null event gives a null page, and the page-independent events
   * (cancel, the two tabs, selectUser) are handled before any page-specific dispatch. For example,
   * event "removeButton3" posted from the general page has the root "removeButton" and reaches
   * handleRemove, where the trailing "3" selects the client machine table.
   */
  protected String onEvent(String event, PageInfo pageinfo)
      throws ServletException, IOException
  {
    HttpServletRequest request = pageinfo.getServletRequest();
    HttpSession session = request.getSession(true);
    String pageName = request.getParameter("pageName");
    String source = request.getParameter("source");
    String nextPage = null;
    // getRsrcmapBean creates and caches the main bean here if it is missing, so the bean exists
    // before any handler runs.
    RsrcmapBean rsrcmapbean = (RsrcmapBean) getRsrcmapBean(pageinfo);
    if(null == event)
      nextPage = null;
    else
    if(0 == event.length() && null == pageName)
    {
      resetBean(pageinfo);
      nextPage = null;
    } else
    if(event.equals("cancel"))
      nextPage = onCancel(pageinfo);
    else
    if(event.equals("generalTab"))
      nextPage = handleTab("/database/instance/rsrcmap/rsrcmapGeneral", pageinfo);
    else
    if(event.equals("prioritiesTab"))
      nextPage = handleTab("/database/instance/rsrcmap/rsrcmapPriorities", pageinfo);
    else
    if(event.equals("selectUser"))
      nextPage = onSelectUserEvent(pageinfo);
    else
    if(null != pageName)
    {
      if(pageName.equals(getDefaultPage()))
      {
        // Add and remove buttons carry a one-digit table index after their name, which
        // getEventRoot removes.
        String eventRoot = getEventRoot(event);
        if(eventRoot.equals("addButton"))
          nextPage = handleAdd(pageinfo);
        else
        if(eventRoot.equals("removeButton"))
          nextPage = handleRemove(pageinfo);
        // Sets the first visible row of the table named by the source parameter back to 0 after
        // every general-page event. When source is null or empty, nothing happens.
        setIndexOfFirstVisibleRow(0, pageinfo, source);
      } else
      if(pageName.equals(getSelectUserPage()))
      {

        // The rowIndex parameter is sent back as a request attribute so the page that is shown
        // again still has it.
        request.setAttribute("rowIndex", request.getParameter("rowIndex"));
        // Any event other than search shows the select user page again without change.
        if(event.equals("search"))
          nextPage = handleSearch(pageinfo);
        else
          nextPage = pageName;
      }
    } else
    {
      // Only reached for a non-empty event with no pageName, which is how create, edit, view and
      // delete requests arrive.
      if(pageName == null)
      {
        resetBean(pageinfo);
        nextPage = onGeneralEvent(event, pageinfo);
      }
    }
    return nextPage;
  }

  // Strips the trailing map table index from an event name such as "addButton0".
  private String getEventRoot(String event)
  {
    // Exactly one trailing character is removed, so "addButton0" gives "addButton". An event name
    // of two characters or fewer comes back unchanged.
    int length = event.length();
    String root = event;
    if(length > 2)
      root = event.substring(0, length - 1);
    return root;
  }

  /**
   * Loads the available users with no filter (null), then opens the select user page with the
   * caller's rowIndex.
   */
  private String onSelectUserEvent(PageInfo pageinfo)
      throws ServletException, IOException
  {
    filterAvailUsers(pageinfo, null);
    HttpServletRequest request = pageinfo.getServletRequest();
    request.setAttribute("rowIndex", request.getParameter("rowIndex"));
    return "/database/instance/rsrcmap/selectUser";
  }

  private SelectValueObject getSelectValueBean(PageInfo pageinfo)
  {
    HttpServletRequest request = pageinfo.getServletRequest();
    HttpSession session = request.getSession(true);
    SelectValueObject selectvalueobject = (SelectValueObject) getCachedObject(pageinfo, "selectValueBean");
    if(selectvalueobject == null)
      try
      {
        selectvalueobject = (SelectValueObject) AdminObjectFactory.getObjectForCreate("oracle.sysman.emo.adm.SelectValueObject");
        selectvalueobject.setDestination(resolveURLPrefix(pageinfo, "/database/instance/rsrcmap"));
        selectvalueobject.setLocale(NLSUtil.getClientLocale(request));
      }
      catch(AdminObjectException ex) { }
    String oname = request.getParameter("oname");
    selectvalueobject.setValues(new Vector());
    setCachedObject(pageinfo, "selectValueBean", selectvalueobject);
    return selectvalueobject;
  }

  /**
   * The base controller fills the bean returned here, which is the map bean on the general page
   * and the main bean on any other page or when no pageName is sent.
   */
  protected Object getBean(PageInfo pageinfo)
  {
    HttpServletRequest request = pageinfo.getServletRequest();
    String pageName = request.getParameter("pageName");
    Object bean = null;
    if(null == pageName)
      bean = getRsrcmapBean(pageinfo);
    else
    {
      String event = request.getParameter("event");
      if(pageName.equals(getDefaultPage()))
        bean = getRsrcmapMapBean(pageinfo);
      else
        bean = getRsrcmapBean(pageinfo);
    }
    return bean;
  }

  /**
   * On first use the bean is built through AdminObjectFactory from RSRCMAP_CLASS. It is given the
   * EM connection and the client locale, initialized, and named with the localized
   * CONSUMER_GROUP_MAPPING label. Later calls return the cached bean and only refresh its header.
   */
  protected Object getRsrcmapBean(PageInfo pageinfo)
  {
    HttpServletRequest request = pageinfo.getServletRequest();
    HttpSession session = request.getSession(true);
    RsrcmapBean rsrcmapbean = (RsrcmapBean) getCachedObject(pageinfo, "rsrcmapBean");
    if(null == rsrcmapbean)
    {
      AdminObject adminobject = null;
      try
      {
        adminobject = AdminObjectFactory.getObjectForCreate(RSRCMAP_CLASS);
        // Only a DBObject receives the connection, locale, initialization and name.
        if(adminobject instanceof DBObject)
        {
          DBObject dbobject = (DBObject) adminobject;
          dbobject.setEMConnection(getEMConnection(pageinfo));
          dbobject.setLocale(NLSUtil.getClientLocale(request));
          dbobject.initialize();
          dbobject.setName(getRsrcmapString("CONSUMER_GROUP_MAPPING", pageinfo));
        }
      }
      catch(AdminObjectException e) { }
      // If the factory threw, adminobject is still null here, so null is cached and returned.
      // Callers test for null.
      rsrcmapbean = (RsrcmapBean) adminobject;
      // The cancel URL is taken from the request only when the bean is first built and is filtered
      // by getLocalURL, so a URL for another host is cached as null.
      String cancelURL = getLocalURL(request, request.getParameter("cancelURL"));
      setCachedObject(pageinfo, "cancelURL", cancelURL);
      if(null != NLSUtil.getClientLocale(request) && null != rsrcmapbean)
        rsrcmapbean.setLocale(NLSUtil.getClientLocale(request));
    }
    // The header is rebuilt on every call from the RESOURCE_GROUP label and the current bean name.
    if(null != rsrcmapbean)
      rsrcmapbean.setHeader(getHeader(pageinfo, 
															getString("RESOURCE_GROUP", pageinfo), rsrcmapbean.getName()));
    setCachedObject(pageinfo, "rsrcmapBean", rsrcmapbean);
    return rsrcmapbean;
  }

  /**
   * The map bean is taken from the main bean and initialized only when the cache holds none.
   * Returns null when no main bean can be obtained.
   */
  private RsrcmapMapBean getRsrcmapMapBean(PageInfo pageinfo)
  {
    HttpServletRequest request = pageinfo.getServletRequest();
    HttpSession session = request.getSession(true);
    RsrcmapMapBean rsrcmapmapbean = (RsrcmapMapBean) getCachedObject(pageinfo, "rsrcmapMapBean");
    if(null == rsrcmapmapbean)
      try
      {
        RsrcmapBean rsrcmapbean = (RsrcmapBean) getRsrcmapBean(pageinfo);
        if(null != rsrcmapbean)
        {
          rsrcmapmapbean = rsrcmapbean.getRsrcmapMapBean();
          rsrcmapmapbean.initialize();
        }
      }
      catch(AdminObjectException e) { }
    setCachedObject(pageinfo, "rsrcmapMapBean", rsrcmapmapbean);
    return rsrcmapmapbean;
  }

  /**
   * The cache key is "rsrcmap" plus beanName, so "OracleUserMapTableBean" is stored as
   * "rsrcmapOracleUserMapTableBean", the same key that resetBean clears. A new bean gets the
   * connection, a fixed destination and the target and type parameters. Creating it also caches
   * the cancelURL parameter again, through getLocalURL.
   */
  private RsrcmapMapTableBean getMapTableBean(PageInfo pageinfo, String beanName)
  {
    HttpServletRequest request = pageinfo.getServletRequest();
    HttpSession session = request.getSession(true);
    RsrcmapMapTableBean rsrcmapmaptablebean = (RsrcmapMapTableBean) getCachedObject(pageinfo, (new StringBuffer()).append("rsrcmap").append(beanName).toString());
    if(rsrcmapmaptablebean == null)
      try
      {
        rsrcmapmaptablebean = (RsrcmapMapTableBean) AdminObjectFactory.getObjectForCreate("oracle.sysman.emo.adm.instance.rsrcmap.RsrcmapMapTableBean");
        rsrcmapmaptablebean.setEMConnection(getEMConnection(pageinfo));
        rsrcmapmaptablebean.setDestination("/console/database/instance/rsrcmap");
        rsrcmapmaptablebean.setTargetAndType(request.getParameter("target"), request.getParameter("type"));
        String cancelURL = getLocalURL(request, request.getParameter("cancelURL"));
        setCachedObject(pageinfo, "cancelURL", cancelURL);
      }
      catch(AdminObjectException e) { }
    // Linking runs on every call, not only on creation, so a cached table bean always points to
    // the current main bean and the main bean knows the table under beanName.
    RsrcmapBean rsrcmapbean = (RsrcmapBean) getRsrcmapBean(pageinfo);
    rsrcmapmaptablebean.setParentBean(rsrcmapbean);
    rsrcmapbean.setMapTableBean(rsrcmapmaptablebean, beanName);
    setCachedObject(pageinfo, (new StringBuffer()).append("rsrcmap").append(beanName).toString(), rsrcmapmaptablebean);
    return rsrcmapmaptablebean;
  }

  // The map table index is the last character of the event name.
  private String getMapTableIDFromSource(PageInfo pageinfo)
  {
    // Reads the event parameter, not source. For example, "removeButton4" gives "4", and an event
    // of two characters or fewer gives the empty string.
    HttpServletRequest request = pageinfo.getServletRequest();
    String source = request.getParameter("source");
    String event = request.getParameter("event");
    String mapName = null;
    String mapTableID = "";
    int length = event.length();
    if(length > 2)
      mapTableID = event.substring(length - 1);
    return mapTableID;
  }

  private String getMapNameFromID(PageInfo pageinfo, String mapTableID)
  {
    String mapName = "";
    RsrcmapMapBean rsrcmapmapbean = getRsrcmapMapBean(pageinfo);
    if(null != rsrcmapmapbean)
    {
      int index = Integer.parseInt(mapTableID);
      mapName = (String) rsrcmapmapbean.getMapNames().get(index);
    }
    return mapName;
  }

  /**
   * Hands both the source parameter and the index taken from the event to the three-argument
   * lookup, and either one can pick the table.
   */
  private RsrcmapMapTableBean getMapTableBeanFromSource(PageInfo pageinfo)
  {
    HttpServletRequest request = pageinfo.getServletRequest();
    String source = request.getParameter("source");
    String mapTableID = getMapTableIDFromSource(pageinfo);
    return getMapTableBeanFromSource(pageinfo, source, mapTableID);
  }

  /**
   * Passes an empty source so only the index picks the table. As a side effect m_source is set to
   * that table's name.
   */
  private RsrcmapMapTableBean getMapTableBeanFromID(PageInfo pageinfo, int i)
  {
    HttpServletRequest request = pageinfo.getServletRequest();
    String source = "";
    String mapName = null;
    return getMapTableBeanFromSource(pageinfo, source, Integer.toString(i));
  }

  // Resolves the map table bean by table name or index and remembers the table name in m_source.
  private RsrcmapMapTableBean getMapTableBeanFromSource(PageInfo pageinfo, String source, String mapTableID)
  {
    // When nothing matches, for example index "8" with an unknown source, the result is null and
    // m_source keeps its previous value.
    HttpServletRequest request = pageinfo.getServletRequest();
    RsrcmapMapTableBean rsrcmapmaptablebean = null;
    // The branches are tried in order and the first one whose name or index matches wins. For
    // example, source "clientOSMapTable" with index "0" still selects the Oracle user table.
    if(source.equals("oracleUserMapTable") || mapTableID.equals("0"))
    {
      m_source = "oracleUserMapTable";
      rsrcmapmaptablebean = getMapTableBean(pageinfo, "OracleUserMapTableBean");
    } else
    if(source.equals("clientOSMapTable") || mapTableID.equals("1"))
    {
      m_source = "clientOSMapTable";
      rsrcmapmaptablebean = getMapTableBean(pageinfo, "ClientOSMapTableBean");
    } else
    if(source.equals("clientProgramMapTable") || mapTableID.equals("2"))
    {
      m_source = "clientProgramMapTable";
      rsrcmapmaptablebean = getMapTableBean(pageinfo, "ClientProgramMapTableBean");
    } else
    if(source.equals("clientMachineMapTable") || mapTableID.equals("3"))
    {
      m_source = "clientMachineMapTable";
      rsrcmapmaptablebean = getMapTableBean(pageinfo, "ClientMachineMapTableBean");
    } else
    if(source.equals("serviceNameMapTable") || mapTableID.equals("4"))
    {
      m_source = "serviceNameMapTable";
      rsrcmapmaptablebean = getMapTableBean(pageinfo, "ServiceNameMapTableBean");
    } else
    if(source.equals("moduleNameMapTable") || mapTableID.equals("5"))
    {
      m_source = "moduleNameMapTable";
      rsrcmapmaptablebean = getMapTableBean(pageinfo, "ModuleNameMapTableBean");
    } else
    if(source.equals("moduleActionMapTable") || mapTableID.equals("6"))
    {
      m_source = "moduleActionMapTable";
      rsrcmapmaptablebean = getMapTableBean(pageinfo, "ModuleActionMapTableBean");
    } else
    if(source.equals("explicitMapTable") || mapTableID.equals("7"))
    {
      m_source = "explicitMapTable";
      rsrcmapmaptablebean = getMapTableBean(pageinfo, "ExplicitMapTableBean");
    }
    return rsrcmapmaptablebean;
  }

  /**
   * Table navigation first copies the posted form into the beans so that edits on the current page
   * are kept. A value of "general" goes to the general page. Otherwise, when source is set, the
   * selection on the visible page is merged into m_selectedRows and the base controller picks the
   * page. With no source the result is null.
   */
  protected String handleGoto(PageInfo pageinfo)
      throws ServletException, IOException
  {
    String nextPage = null;
    HttpServletRequest request = pageinfo.getServletRequest();
    String source = request.getParameter("source");
    RsrcmapMapBean rsrcmapmapbean = getRsrcmapMapBean(pageinfo);
    request.setAttribute("rsrcmapMapBean", rsrcmapmapbean);
    request.setAttribute("rowIndex", request.getParameter("rowIndex"));
    onSubmitForm(pageinfo);
    Hashtable errors = new Hashtable();
    if(errors != null && !errors.isEmpty())
    {
      request.setAttribute("errors", errors);
      return request.getParameter("pageName");
    }
    if(request.getParameter("value").equals("general"))
      nextPage = getDefaultPage();
    else
    if(source != null)
      if(source.equals("usersTable"))
      {
        setSelectedRows(request, source, getIndexOfFirstVisibleRow(pageinfo));
        nextPage = super.handleGoto(pageinfo);
      } else
      {
        setSelectedRows(request, source, getIndexOfFirstVisibleRow(pageinfo));
        nextPage = super.handleGoto(pageinfo);
      }
    return nextPage;
  }

  /**
   * The form is copied into the beans before sorting so that unsaved edits survive the reorder.
   * The same page is then shown again with its rowIndex.
   */
  protected String handleSort(PageInfo pageinfo)
      throws ServletException, IOException
  {
    onSubmitForm(pageinfo);
    onSort(pageinfo);
    HttpServletRequest request = pageinfo.getServletRequest();
    request.setAttribute("rowIndex", request.getParameter("rowIndex"));
    return request.getParameter("pageName");
  }

  /**
   * Does nothing for a null or empty source, or when the source object is not a TableUIDataSource.
   */
  private void setIndexOfFirstVisibleRow(int index, PageInfo pageinfo, String source)
      throws ServletException, IOException
  {
    if(null == source || 0 == source.length())
      return;
    TableUIDataSource dataSource = getUIDataSource(pageinfo, source);
    if(null != dataSource)
      dataSource.setIndexOfFirstVisibleRow(index);
  }

  /**
   * Returns 0 when the named source has no table data source.
   */
  private int getIndexOfFirstVisibleRow(PageInfo pageinfo, String source)
      throws ServletException, IOException
  {
    int index = 0;
    TableUIDataSource dataSource = getUIDataSource(pageinfo, source);
    if(null != dataSource)
      index = dataSource.getIndexOfFirstVisibleRow();
    return index;
  }

  /**
   * Like the two-argument form, but takes the table name from the source request parameter.
   */
  private int getIndexOfFirstVisibleRow(PageInfo pageinfo)
      throws ServletException, IOException
  {
    int index = 0;
    TableUIDataSource dataSource = getUIDataSource(pageinfo);
    if(null != dataSource)
      index = dataSource.getIndexOfFirstVisibleRow();
    return index;
  }

  private TableUIDataSource getUIDataSource(PageInfo pageinfo)
      throws ServletException, IOException
  {
    String source = null;
    HttpServletRequest request = pageinfo.getServletRequest();
    source = request.getParameter("source");
    return getUIDataSource(pageinfo, source);
  }

  /**
   * Any exception from getSourceObject is rethrown as a ServletException that carries only the
   * exception's text. Returns null for an empty source or for a non-table source object.
   */
  private TableUIDataSource getUIDataSource(PageInfo pageinfo, String source)
      throws ServletException, IOException
  {
    TableUIDataSource dataSource = null;
    try
    {
      if(source != null && !source.equals(""))
      {
        Object sourceObject = getSourceObject(pageinfo, source);
        if(null != sourceObject)
          if(sourceObject instanceof TableUIDataSource)
            dataSource = (TableUIDataSource) sourceObject;
      }
    }
    catch(Exception e)
    {
      throw new ServletException(e.toString());
    }
    return dataSource;
  }

  /**
   * Each render calls getMapTableBean for all nine table beans, so all of them are created if
   * needed and linked to the current main bean before the page reads them by these attribute
   * names.
   */
  protected void setRequestAttributes(PageInfo pageinfo)
  {
    super.setRequestAttributes(pageinfo);
    HttpServletRequest request = pageinfo.getServletRequest();
    HttpSession session = request.getSession(true);
    RsrcmapBean rsrcmapbean = (RsrcmapBean) getRsrcmapBean(pageinfo);
    request.setAttribute("rsrcmapBean", rsrcmapbean);
    request.setAttribute("mainEmoBean", rsrcmapbean);
    setCachedObject(pageinfo, "mainEmoBean", rsrcmapbean);
    request.setAttribute("rsrcmapMapBean", getRsrcmapMapBean(pageinfo));
    request.setAttribute("rsrcmapOracleUserMapTableBean", getMapTableBean(pageinfo, "OracleUserMapTableBean"));
    request.setAttribute("rsrcmapClientOSMapTableBean", getMapTableBean(pageinfo, "ClientOSMapTableBean"));
    request.setAttribute("rsrcmapClientProgramMapTableBean", getMapTableBean(pageinfo, "ClientProgramMapTableBean"));
    request.setAttribute("rsrcmapClientMachineMapTableBean", getMapTableBean(pageinfo, "ClientMachineMapTableBean"));
    request.setAttribute("rsrcmapServiceNameMapTableBean", getMapTableBean(pageinfo, "ServiceNameMapTableBean"));
    request.setAttribute("rsrcmapModuleNameMapTableBean", getMapTableBean(pageinfo, "ModuleNameMapTableBean"));
    request.setAttribute("rsrcmapModuleActionMapTableBean", getMapTableBean(pageinfo, "ModuleActionMapTableBean"));
    request.setAttribute("rsrcmapClientIDMapTableBean", getMapTableBean(pageinfo, "ClientIDMapTableBean"));
    request.setAttribute("rsrcmapExplicitMapTableBean", getMapTableBean(pageinfo, "ExplicitMapTableBean"));
    // Each message class is looked up once with loadClass and kept in a static field.
    // "DBObjectBundle" receives only the class name, while "uixDBObjectBundle" receives a data
    // object that wraps the loaded bundle.
    request.setAttribute("rsrcMapBundle", new BundleDataObject(NLSUtil.getBundle(rsrcMapMsgClass == null ? (rsrcMapMsgClass = loadClass("oracle.sysman.db.rsc.inst.RsrcMapMsg")).getName() : rsrcMapMsgClass.getName(), request)));
    request.setAttribute("DBObjectBundle", (dbObjectMsgClass == null ? (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg")).getName() : dbObjectMsgClass.getName()));
    request.setAttribute("uixDBObjectBundle", new BundleDataObject(NLSUtil.getBundle(dbObjectMsgClass == null ? (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg")).getName() : dbObjectMsgClass.getName(), request)));
  }

  /**
   * Copies the posted values into the beans and returns the error table. The table is empty when
   * everything is valid and null only when there is no map bean. The priorities page takes the
   * shuttle order, the general page fills every map table, and any other page is handled by the
   * base class.
   */
  protected Hashtable onSubmitForm(PageInfo pageinfo)
  {
    RsrcmapMapBean rsrcmapmapbean = getRsrcmapMapBean(pageinfo);
    if(rsrcmapmapbean == null)
      return null;
    HttpServletRequest request = pageinfo.getServletRequest();
    String event = request.getParameter("event");
    String pageName = request.getParameter("pageName");
    Hashtable errors = null;
    // Restores the main bean's name before anything else is read from the request.
    preserveOname(pageinfo);
    errors = new Hashtable();
    if(pageName != null && pageName.equals(getPrioritiesPage()))
    {
      // The priority list keeps the order of the leading shuttle's items.
      rsrcmapmapbean.setPriorityList(getShuttleItems(request, "Priorities:leading"));
      BeanUtils.setPropertiesFromRequest(rsrcmapmapbean, request, errors);
    } else
    if(pageName != null && pageName.equals(getDefaultPage()))
    {
      boolean hasTable = false;
      BeanUtils.setPropertiesFromRequest(rsrcmapmapbean, request, errors);
      // Walks the tables by index. Each lookup also sets m_source, so afterwards m_source names
      // the last table that was resolved. The loop stops at the first index with no table.
      int mapCount = rsrcmapmapbean.getMapNames().size();
      for(int i = 0; i < mapCount; i++)
      {
        RsrcmapMapTableBean rsrcmapmaptablebean = getMapTableBeanFromID(pageinfo, i);
        if(null == rsrcmapmaptablebean)
          hasTable = false;
        else
          hasTable = true;
        if(!hasTable)
          break;
        BeanUtils.setPropertiesFromRequest(rsrcmapmaptablebean, request, errors);
        String eventRoot = getEventRoot(event);
        // On remove events the duplicate and empty-value checks are skipped, so those errors do
        // not block a remove.
        if(!eventRoot.equals("removeButton"))
        {
          RsrcmapMapTableUIDataSource rsrcmapmaptableuidatasource = rsrcmapmaptablebean.getTable();
          rsrcmapmapbean.validateDuplicateValues(rsrcmapmaptableuidatasource, errors);
          rsrcmapmapbean.validateEmptyValues(rsrcmapmaptableuidatasource, errors);
        }
      }

    } else
    {
      errors = super.onSubmitForm(pageinfo);
    }
    // Runs on every page. When errors is non-empty it also adds the title and main texts that the
    // page shows.
    validateBean(rsrcmapmapbean, pageinfo, errors);
    return errors;
  }

  /**
   * If the main bean's name is null, the localized CONSUMER_GROUP_MAPPING label is set again. An
   * existing name is left as it is.
   */
  private void preserveOname(PageInfo pageinfo)
  {
    DBObject dbobject = (DBObject) getRsrcmapBean(pageinfo);
    if(null != dbobject && null == dbobject.getName())
      dbobject.setName(getRsrcmapString("CONSUMER_GROUP_MAPPING", pageinfo));
  }

  /**
   * Filters the available users with the searchFilter parameter, then returns the current page
   * name so the same page is shown again.
   */
  private String handleSearch(PageInfo pageinfo)
      throws ServletException, IOException
  {
    Hashtable errors = null;
    HttpServletRequest request = pageinfo.getServletRequest();
    String pageName = request.getParameter("pageName");
    if(null != errors && !errors.isEmpty())
      request.setAttribute("errors", errors);
    else
      pageName = onSearch(pageinfo);
    return pageName;
  }

  private String onSearch(PageInfo pageinfo)
      throws ServletException, IOException
  {
    HttpServletRequest request = pageinfo.getServletRequest();
    String pageName = request.getParameter("pageName");
    String searchFilter = request.getParameter("searchFilter");
    filterAvailUsers(pageinfo, searchFilter);
    return pageName;
  }

  /**
   * A null filter, as passed by onSelectUserEvent, is handed on unchanged. Nothing happens when
   * there is no main bean.
   */
  private void filterAvailUsers(PageInfo pageinfo, String filter)
      throws ServletException, IOException
  {
    RsrcmapBean rsrcmapbean = (RsrcmapBean) getRsrcmapBean(pageinfo);
    if(null == rsrcmapbean)
      return;
    rsrcmapbean.filterAvailUsers(filter, getEMConnection(pageinfo));
  }

  /**
   * Reads the parameter named shuttleName plus ":items". For example, "Priorities:leading:items" =
   * "A;;B" gives [A, B], because StringTokenizer skips empty tokens. A missing parameter gives an
   * empty vector.
   */
  private Vector getShuttleItems(HttpServletRequest request, String shuttleName)
  {
    String items = request.getParameter((new StringBuffer()).append(shuttleName).append(":items").toString());
    Vector itemList = new Vector();
    if(null != items)
    {
      for(StringTokenizer tokenizer = new StringTokenizer(items, ";"); tokenizer.hasMoreTokens(); itemList.addElement(tokenizer.nextToken()));
    }
    return itemList;
  }

  /**
   * validate adds its findings to the same table, so errors already in the table also make the
   * result false and add the title and main texts.
   */
  private boolean validateBean(Validation validation, PageInfo pageinfo, Hashtable errors)
  {
    boolean valid = true;
    if(validation instanceof Validation)
    {
      valid = true;
      validation.validate(errors);
      if(errors != null && !errors.isEmpty())
      {
        errors.put("titleText", getString("VALIDATION_ERROR", pageinfo));
        errors.put("mainText", getString("CORRECT_ERROR", pageinfo));
        valid = false;
      }
    }
    return valid;
  }

  /**
   * The form is submitted before the tab changes. If any error comes back, the current page is
   * shown again with the errors, and the target tab is not opened.
   */
  private String handleTab(String targetPage, PageInfo pageinfo)
  {
    HttpServletRequest request = pageinfo.getServletRequest();
    String pageName = request.getParameter("pageName");
    Hashtable errors = onSubmitForm(pageinfo);
    if(errors != null && !errors.isEmpty())
    {
      request.setAttribute("errors", errors);
      targetPage = pageName;
    }
    return targetPage;
  }

  /**
   * Updates the selection only for the rows on the visible page and keeps selections made on other
   * pages. Example: with source "usersTable", "usersTable:length" = "3" and first visible row 10,
   * the visible rows are 10, 11 and 12. If "usersTable:selected" = "1", row "11" is added and rows
   * "10" and "12" are removed from m_selectedRows.
   */
  private void setSelectedRows(HttpServletRequest request, String source, int firstVisibleRow)
  {
    String lengthParam = (new StringBuffer()).append(source).append(":").append("length").toString();
    int length = 0;
    String lengthValue = request.getParameter(lengthParam);
    if(null != lengthValue)
      length = Integer.parseInt(lengthValue);
    Vector rows = new Vector();
    for(int k = 0; k < length; k++)
      rows.addElement(Integer.toString(k + firstVisibleRow));

    Enumeration paramNames = request.getParameterNames();
    do
    {
      if(!paramNames.hasMoreElements())
        break;
      String paramName = (String) paramNames.nextElement();
      StringTokenizer tokenizer = new StringTokenizer(paramName, ":");
      // Only a parameter named source plus ":selected" counts. The second token is read only when
      // the first one matches.
      if(source.equals(tokenizer.nextToken()) && "selected".equals(tokenizer.nextToken()))
      {
        String row = Integer.toString(Integer.parseInt(request.getParameter(paramName)) + firstVisibleRow);
        rows.remove(row);
        if(!m_selectedRows.contains(row))
          m_selectedRows.addElement(row);
      }
    } while(true);
    Enumeration unselectedRows = rows.elements();
    do
    {
      if(!unselectedRows.hasMoreElements())
        break;
      String row = (String) unselectedRows.nextElement();
      m_selectedRows.remove(row);
    } while(true);
  }

  /**
   * The form is copied and validated first. Any error shows the page again with the errors instead
   * of adding a row.
   */
  private String handleAdd(PageInfo pageinfo)
      throws ServletException, IOException
  {
    Hashtable errors = null;
    errors = onSubmitForm(pageinfo);
    HttpServletRequest request = pageinfo.getServletRequest();
    String pageName = request.getParameter("pageName");
    if(null != errors && !errors.isEmpty())
      request.setAttribute("errors", errors);
    else
      pageName = onAdd(pageinfo);
    return pageName;
  }

  /**
   * The table is chosen from the source parameter or the index on the event. A row is appended
   * through addMapRowValue with DEFAULT_CONSUMER_GROUP, and the table then moves to its last page
   * so the new row is visible. For example, with 11 rows the first visible row becomes 10.
   */
  private String onAdd(PageInfo pageinfo)
      throws ServletException, IOException
  {
    HttpServletRequest request = pageinfo.getServletRequest();
    String pageName = request.getParameter("pageName");
    RsrcmapMapTableBean rsrcmapmaptablebean = getMapTableBeanFromSource(pageinfo);
    if(null != rsrcmapmaptablebean)
    {
      rsrcmapmaptablebean.addMapRowValue("DEFAULT_CONSUMER_GROUP", "");
      // m_source was set by the lookup above, so this names the same table that received the row.
      setIndexOfFirstVisibleRow(getIndexOfFirstVisibleRowOnLastPage(rsrcmapmaptablebean), pageinfo, m_source);
    }
    return pageName;
  }

  /**
   * Removal only happens when the posted form passes validation. Otherwise the page is shown again
   * with the errors.
   */
  private String handleRemove(PageInfo pageinfo)
      throws ServletException, IOException
  {
    HttpServletRequest request = pageinfo.getServletRequest();
    Hashtable errors = onSubmitForm(pageinfo);
    String pageName = request.getParameter("pageName");
    if(errors != null && !errors.isEmpty())
      request.setAttribute("errors", errors);
    else
      pageName = onRemove(pageinfo);
    return pageName;
  }

  /**
   * The posted "<table>:selected" index counts from the visible page, so the first visible row is
   * added to it. For example, selected "2" while row 10 is first visible removes row 12. If
   * nothing is selected or the value is not a number, row stays -1 and nothing is removed.
   */
  private String onRemove(PageInfo pageinfo)
      throws ServletException, IOException
  {
    HttpServletRequest request = pageinfo.getServletRequest();
    RsrcmapMapTableBean rsrcmapmaptablebean = getMapTableBeanFromSource(pageinfo);
    String selected = "-1";
    int row = -1;
    int firstVisibleRow = 0;
    String source = m_source;
    if(null != source && 0 != source.length())
    {
      String selectedParam = (new StringBuffer()).append(source).append(":").append("selected").toString();
      try
      {
        selected = request.getParameter(selectedParam);
        if(null != selected && 0 != selected.length())
        {
          row = Integer.parseInt(selected);
          firstVisibleRow = getIndexOfFirstVisibleRow(pageinfo, source);
          row += firstVisibleRow;
        }
      }
      catch(NumberFormatException e) { }
    }
    if(-1 != row && null != rsrcmapmaptablebean)
    {
      rsrcmapmaptablebean.removeMapRow(row);
      int size = rsrcmapmaptablebean.getMapRows().size();
      // If the first visible row now lies past the last row, the table moves to its last page. For
      // example, with 10 rows left and first visible row 10, it moves to 0.
      if(size > 0 && size - 1 < firstVisibleRow)
        setIndexOfFirstVisibleRow(getIndexOfFirstVisibleRowOnLastPage(rsrcmapmaptablebean), pageinfo, m_source);
    }
    return getDefaultPage();
  }

  // Tables show 10 rows per page.
  private int getIndexOfFirstVisibleRowOnLastPage(RsrcmapMapTableBean rsrcmapmaptablebean)
  {
    // Example: 25 rows give lastRow 24 and index 24 - 4 = 20. An empty table gives 0.
    int index = 0;
    if(null != rsrcmapmaptablebean)
    {
      int size = rsrcmapmaptablebean.getMapRows().size();
      if(size > 0)
      {
        int lastRow = size - 1;
        index = lastRow - lastRow % 10;
      }
    }
    return index;
  }

  /**
   * The mode is stored as a request attribute before the commit so handleApply can read it. After
   * a successful create, the page forwards to the cached cancel URL with "&createOK=true" added.
   * An AdminObjectException becomes an error table whose title is the literal "SQL Error", which
   * handleApply matches.
   */
  protected Hashtable onApply(PageInfo pageinfo)
      throws ServletException, IOException
  {
    Hashtable errors = null;
    try
    {
      HttpServletRequest request = pageinfo.getServletRequest();
      request.getSession(true);
      RsrcmapBean rsrcmapbean = (RsrcmapBean) getRsrcmapBean(pageinfo);
      String mode = "edit";
      if(rsrcmapbean.isCreating())
        mode = "create";
      request.setAttribute("mode", mode);
      rsrcmapbean.commit();
      if(mode.equals("create"))
      {
        String cancelURL = (String) getCachedObject(pageinfo, "cancelURL");
        setPageForward(pageinfo, new PageForward((new StringBuffer()).append(cancelURL).append("&").append("createOK").append("=true").toString(), true));
      }
    }
    catch(AdminObjectInfoException e)
    {
      errors = catchAdminObjectInfoException(e, pageinfo);
      return errors;
    }
    catch(AdminObjectException e)
    {
      errors = new Hashtable();
      errors.put("titleText", "SQL Error");
      errors.put("mainText", e.getMessage());
    }
    return errors;
  }

  /**
   * Reads the errors and info attributes after the base apply. A "SQL Error" title keeps the
   * message in the cache as sqlError, and any error shows the same page again. On success sqlError
   * is cleared. In edit mode an update message is shown on the same page, while in create mode the
   * result is null and the forward set by onApply is used.
   */
  protected String handleApply(PageInfo pageinfo)
      throws ServletException, IOException
  {
    super.handleApply(pageinfo);
    HttpServletRequest request = pageinfo.getServletRequest();
    HttpSession session = request.getSession(true);
    String pageName = request.getParameter("pageName");
    String nextPage = null;
    Hashtable errors = (Hashtable) request.getAttribute("errors");
    if(null != errors && !errors.isEmpty())
    {
      String titleText = (String) errors.get("titleText");
      if(titleText.equals("SQL Error"))
      {
        String sqlError = (String) errors.get("mainText");
        setCachedObject(pageinfo, "sqlError", sqlError);
      }
      nextPage = pageName;
      return nextPage;
    }
    setCachedObject(pageinfo, "sqlError", null);
    Hashtable info = (Hashtable) request.getAttribute("info");
    if(null != info && !info.isEmpty())
    {
      nextPage = request.getParameter("pageName");
      return nextPage;
    }
    String mode = (String) request.getAttribute("mode");
    if(!mode.equals("create"))
    {
      info = new Hashtable();
      info.put("titleText", getString("UPDATE_MESSAGE", pageinfo));
      info.put("mainText", getRsrcmapString("MAP_MODIFIED_MSG", pageinfo));
      request.setAttribute("info", info);
      nextPage = request.getParameter("pageName");
    }
    return nextPage;
  }

  /**
   * Clears any stored SQL error, then forwards to the cancel URL cached when the beans were built.
   * Returns null and leaves the forward set.
   */
  protected String onCancel(PageInfo pageinfo)
  {
    HttpSession session = pageinfo.getServletRequest().getSession(true);
    setCachedObject(pageinfo, "sqlError", null);
    String cancelURL = (String) getCachedObject(pageinfo, "cancelURL");
    setPageForward(pageinfo, new PageForward(cancelURL, true));
    return null;
  }

  /**
   * Reverts the main bean, then resolves each map table by index and sets its first visible row
   * back to 0.
   */
  protected void onRevert(PageInfo pageinfo)
      throws ServletException, IOException
  {
    RsrcmapBean rsrcmapbean = (RsrcmapBean) getRsrcmapBean(pageinfo);
    if(null != rsrcmapbean)
      rsrcmapbean.revert();
    RsrcmapMapBean rsrcmapmapbean = getRsrcmapMapBean(pageinfo);
    if(null != rsrcmapmapbean)
    {
      int mapCount = rsrcmapmapbean.getMapNames().size();
      for(int i = 0; i < mapCount; i++)
      {
        getMapTableBeanFromID(pageinfo, i);
        // m_source was set by the getMapTableBeanFromID call just before, so each reset applies to
        // the table resolved in the same pass.
        setIndexOfFirstVisibleRow(0, pageinfo, m_source);
      }

    }
  }

  protected String handleRevert(PageInfo pageinfo)
      throws ServletException, IOException
  {
    // Here sqlError is cleared directly on the session, not through setCachedObject.
    super.handleRevert(pageinfo);
    HttpServletRequest request = pageinfo.getServletRequest();
    HttpSession session = request.getSession(true);
    session.setAttribute("sqlError", null);
    return request.getParameter("pageName");
  }

  /**
   * The main bean is fetched so it exists, then the target links are added, followed by the
   * resource mapping link labelled RESOURCE_MAPPING.
   */
  public Link[] getNavigatorPath(PageInfo pageinfo)
  {
    RsrcmapBean rsrcmapbean = (RsrcmapBean) getRsrcmapBean(pageinfo);
    Vector linkVector = new Vector();
    DBObjectLinkFactory.addTargetLinks(pageinfo, linkVector);
    DBObjectLinkFactory.addRsrcmapLink(pageinfo, linkVector, getString("RESOURCE_MAPPING", pageinfo));
    Link links[] = new Link[linkVector.size()];
    linkVector.copyInto(links);
    return links;
  }

  /**
   * Clears every cached bean under the same "rsrcmap" plus bean-name keys that getMapTableBean
   * uses, so the next getters build new beans. The cancelURL and sqlError entries are left in
   * place.
   */
  protected void resetBean(PageInfo pageinfo)
  {
    super.resetBean(pageinfo);
    HttpSession session = pageinfo.getServletRequest().getSession(true);
    setCachedObject(pageinfo, "rsrcmapBean", null);
    setCachedObject(pageinfo, "rsrcmapMapBean", null);
    setCachedObject(pageinfo, "rsrcmapSelUsersTableBean", null);
    setCachedObject(pageinfo, "rsrcmapOracleUserMapTableBean", null);
    setCachedObject(pageinfo, "rsrcmapClientOSMapTableBean", null);
    setCachedObject(pageinfo, "rsrcmapClientProgramMapTableBean", null);
    setCachedObject(pageinfo, "rsrcmapClientMachineMapTableBean", null);
    setCachedObject(pageinfo, "rsrcmapServiceNameMapTableBean", null);
    setCachedObject(pageinfo, "rsrcmapModuleNameMapTableBean", null);
    setCachedObject(pageinfo, "rsrcmapModuleActionMapTableBean", null);
    setCachedObject(pageinfo, "rsrcmapClientIDMapTableBean", null);
    setCachedObject(pageinfo, "rsrcmapExplicitMapTableBean", null);
  }

  /**
   * Create and edit both start from new beans on the general page, view opens the read-only page,
   * and delete asks for confirmation. finishShowSql returns to the cached prevPage, and any other
   * event gives null.
   */
  private String onGeneralEvent(String event, PageInfo pageinfo)
      throws ServletException, IOException
  {
    HttpSession session = pageinfo.getServletRequest().getSession(true);
    String nextPage = null;
    if(event.equals("create"))
    {
      resetBean(pageinfo);
      setCachedObject(pageinfo, "sqlError", null);
      nextPage = "/database/instance/rsrcmap/rsrcmapGeneral";
    } else
    if(event.equals("edit"))
    {
      resetBean(pageinfo);
      setCachedObject(pageinfo, "sqlError", null);
      nextPage = "/database/instance/rsrcmap/rsrcmapGeneral";
    } else
    if(event.equals("view"))
    {
      resetBean(pageinfo);
      setCachedObject(pageinfo, "sqlError", null);
      nextPage = "/database/instance/rsrcmap/rsrcmapView";
    } else
    if(event.equals("delete"))
    {
      resetBean(pageinfo);
      nextPage = "/database/instance/rsrcmap/deleteRsrcmapConfirmation";
    } else
    if(event.equals("doDelete"))
      try
      {
        // onEvent cleared the cache before calling here, so this builds a new main bean and
        // removes it. A failure is ignored and the next page stays null.
        RsrcmapBean rsrcmapbean = (RsrcmapBean) getRsrcmapBean(pageinfo);
        rsrcmapbean.remove();
      }
      catch(AdminObjectException e) { }
    else
    if(event.equals("finishShowSql"))
      nextPage = (String) getCachedObject(pageinfo, "prevPage");
    return nextPage;
  }

  private String getRsrcmapString(String key, PageInfo pageinfo)
  {
    // Loads the RsrcMapMsg bundle for the request's locale. ResourceBundle.getString throws
    // MissingResourceException for an unknown key.
    ResourceBundle bundle = getBundle(pageinfo, rsrcMapMsgClass == null ? (rsrcMapMsgClass = loadClass("oracle.sysman.db.rsc.inst.RsrcMapMsg")).getName() : rsrcMapMsgClass.getName());
    return bundle.getString(key);
  }

  // Returns the URL if it is relative or points to this server, otherwise null.
  private String getLocalURL(HttpServletRequest request, String url)
  {
    if(null == url)
      return null;
    try
    {
      URI uri = new URI(url);
      String scheme = uri.getScheme();
      if(null == scheme && null == uri.getRawAuthority())
        return url;
      if((null == scheme || "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
          && null != uri.getHost() && uri.getHost().equalsIgnoreCase(request.getServerName()))
        return url;
    }
    catch(URISyntaxException urisyntaxexception) { }
    return null;
  }

  private ResourceBundle getBundle(PageInfo pageinfo, String bundleName)
  {
    HttpServletRequest request = pageinfo.getServletRequest();
    return NLSUtil.getBundle(bundleName, request);
  }

  /**
   * Turns ClassNotFoundException into the unchecked NoClassDefFoundError, so the static
   * initializer and the inline lookups can call this without a try block.
   */
  static Class loadClass(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch(ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * Absolute row indexes, stored as strings, of the selected rows across all pages of a table.
   * setSelectedRows keeps them up to date.
   */
  private Vector m_selectedRows = new Vector();
  private final int ORACLE_USER_MAP = 0;
  private final int CLIENT_OS_USER_MAP = 1;
  private final int CLIENT_PROGRAM_MAP = 2;
  private final int CLIENT_MACHINE_MAP = 3;
  private final int SERVICE_NAME_MAP = 4;
  private final int MODULE_NAME_MAP = 5;
  private final int MODULE_ACTION_MAP = 6;
  private final int CLIENT_ID_MAP = 7;
  /**
   * Name of the map table most recently resolved by getMapTableBeanFromSource. onAdd, onRemove and
   * onRevert read it as the source of the table to page.
   */
  private String m_source = "";
  /**
   * Class name of RsrcmapBean, used to create the main bean through AdminObjectFactory.
   */
  public static final String RSRCMAP_CLASS;
  private static final String GENERAL_TAB = "generalTab";
  private static final String PRIORITIES_TAB = "prioritiesTab";
  /**
   * Set on first use by the lazy lookups. rsrcMapMsgClass and dbObjectMsgClass are filled by
   * setRequestAttributes and getRsrcmapString.
   */
  static Class rsrcmapBeanClass;
  static Class rsrcMapMsgClass;
  static Class dbObjectMsgClass;

  static 
  {
    // Loads RsrcmapBean when the class initializes, so RSRCMAP_CLASS is set before any instance
    // method runs.
    RSRCMAP_CLASS = (rsrcmapBeanClass == null ? (rsrcmapBeanClass = loadClass("oracle.sysman.emo.adm.instance.rsrcmap.RsrcmapBean")) : rsrcmapBeanClass).getName();
  }
}
