/*
 * Drives the create, edit and view pages for a materialized view log, keeping the log bean and its
 * segment bean cached per page session under "objectBean" and "segmentBean". Each request goes
 * through getMViewLogBean, which sets the bean's mode from the "event" parameter. onSubmitForm
 * copies posted fields into the beans according to which tab page was submitted, then validates.
 * handleGoto uses the result to stay on the page or switch tabs. A space usage sub-controller is
 * created only when tab 4 is first chosen; after that it receives refreshTrend, related-segment
 * sorts and gotos. Unhandled events fall back to SchemaObjectController.
 */
package oracle.sysman.db.adm.schm;

import java.io.IOException;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.db.adm.DBObjectLinkFactory;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.dbTarget.db.changemgr.emo.util.CMLinkUtils;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.adm.schema.SchemaObject;
import oracle.sysman.emo.adm.schema.SchemaObjectSegment;
import oracle.sysman.emo.adm.schema.mvlog.MViewLog;
import oracle.sysman.emo.adm.schema.mvlog.MViewLogSegment;

public class MViewLogController extends SchemaObjectController
{
  /**
   * Holds the Class resolved by loadClass; it is filled on first use and reused afterwards, and
   * the other static Class fields follow the same pattern.
   */
  static Class mViewLogClass;
  /**
   * Resolved during class initialization, so a missing class makes this controller fail to load
   * with NoClassDefFoundError.
   */
  private static final String MVIEWLOG_CLASS = (mViewLogClass == null ? mViewLogClass = loadClass("oracle.sysman.emo.adm.schema.mvlog.MViewLog") : mViewLogClass).getName();
  private static final String FILTER_COLUMNS_BEAN = "filterColumnsBean";
  private static final String SEGMENT_BEAN = "segmentBean";
  /**
   * Stays null until handleGoto reaches tab 4, and every delegation below checks for null first.
   */
  private SpaceUsageController m_spaceUsageController = null;
  static Class mViewLogMsgClass;
  static Class schemaMsgClass;
  static Class dbObjectMsgClass;

  /**
   * Routes the base class's bean lookup through getMViewLogBean, so mode setting and caching also
   * apply to calls made by the superclass.
   */
  protected Object getBean(PageInfo paramPageInfo)
  {
    return getMViewLogBean(paramPageInfo);
  }

  /**
   * Publishes the log and schema message bundles as request attributes for the pages, and
   * refreshes the segment bean on every request.
   */
  protected void setRequestAttributes(PageInfo paramPageInfo)
  {
    super.setRequestAttributes(paramPageInfo);
    setLOVDestOnRequest(paramPageInfo);

    HttpServletRequest request = paramPageInfo.getServletRequest();

    String event = request.getParameter("event");

    request.setAttribute("uixMViewLogBundle", new BundleDataObject(NLSUtil.getBundle((mViewLogMsgClass == null ? mViewLogMsgClass = loadClass("oracle.sysman.db.rsc.schm.MViewLogMsg") : mViewLogMsgClass).getName(), request)));
    request.setAttribute("uixSchemaBundle", new BundleDataObject(NLSUtil.getBundle((schemaMsgClass == null ? schemaMsgClass = loadClass("oracle.sysman.db.rsc.schm.SchemaMsg") : schemaMsgClass).getName(), request)));

    // Space usage attributes are skipped when no event was posted or the event is "create".
    if ((this.m_spaceUsageController != null) && (event != null) && (!event.equals("create"))) {
      this.m_spaceUsageController.setRequestAttributes(paramPageInfo);
    }

    // The first getSegmentBean call already initializes and caches the segment, so this runs
    // initialize a second time; failures are ignored and the page renders with whatever the
    // segment holds.
    if (getSegmentBean(paramPageInfo) != null)
      try {
        getSegmentBean(paramPageInfo).initialize();
      }
      catch (AdminObjectException e)
      {
      }
  }

  private void setLOVDestOnRequest(PageInfo paramPageInfo)
  {
    String fileName = paramPageInfo.getFileName();
    // Only the general page registers list-of-values destinations: a schema/object picker and a
    // tablespace picker, both returning to this controller and that page.
    if ("/database/schema/mvlog/generalPage".equals(fileName)) {
      setNonModalLOVDest(paramPageInfo, "schemaobjlovdest", "/database/schema/mViewLog", "selectSchemaAndObject", "/database/schema/mvlog/generalPage", null);
      setNonModalLOVDest(paramPageInfo, "tablespacelovdest", "/database/schema/mViewLog", "selectTablespace", "/database/schema/mvlog/generalPage", null);
    }
  }

  protected String onEvent(String event, PageInfo paramPageInfo)
    throws ServletException, IOException
  {
    HttpServletRequest request = paramPageInfo.getServletRequest();

    MViewLog mViewLog = getMViewLogBean(paramPageInfo);

    // A null result is returned when either the event or the bean is missing, before any
    // dispatching.
    if ((event == null) || (mViewLog == null)) return null;

    // Without a sub-controller, refreshTrend falls through to the base class's onEvent.
    if ((this.m_spaceUsageController != null) && (event.equals("refreshTrend"))) {
      return this.m_spaceUsageController.onEvent(event, paramPageInfo);
    }

    String pageName = null;

    if (event.equals("view")) {
      pageName = "/database/schema/mvlog/viewPage";
    }

    if (event.equals("populateColumns")) {
      pageName = onPopulateColumns(paramPageInfo);
    }

    // Events not recognized here, and a populateColumns whose request carries no pageName, reach
    // the base class.
    if (pageName == null) {
      pageName = super.onEvent(event, paramPageInfo);
    }

    return pageName;
  }

  /**
   * The form is bound first so the bean holds the latest posted values before it repopulates its
   * columns; the posted pageName is returned so the same page is shown again.
   */
  protected String onPopulateColumns(PageInfo paramPageInfo)
    throws ServletException, IOException
  {
    HttpServletRequest request = paramPageInfo.getServletRequest();

    onSubmitForm(paramPageInfo);

    getMViewLogBean(paramPageInfo).onPopulateColumns();

    return request.getParameter("pageName");
  }

  /**
   * Appends createOK=true plus the schema and object names to the cached cancel URL and stores the
   * result back under "cancelURL", so a later call starts from the already extended URL.
   */
  protected String getCreateOKCancelUrl(PageInfo paramPageInfo)
  {
    String url = (String)getCachedObject(paramPageInfo, "cancelURL");
    HttpServletRequest request = paramPageInfo.getServletRequest();
    MViewLog mViewLog = getMViewLogBean(paramPageInfo);
    // Called before getName below, so the oname parameter is read after this call.
    mViewLog.setMViewLogObjectName();

    if (mViewLog != null) {
      url = appendURLParam(url, "createOK", "true");
      url = appendURLParam(url, "sname", mViewLog.getSchemaName());
      url = appendURLParam(url, "oname", mViewLog.getName());
    }

    setCachedObject(paramPageInfo, "cancelURL", url);

    return url;
  }

  protected String getUpdateMsgObjName(SchemaObject schemaObject)
  {
    MViewLog mViewLog = (MViewLog)schemaObject;

    mViewLog.getDBObjectType();

    String schemaName = mViewLog.getSchemaName();
    String name = mViewLog.getName();
    String objectName = "";
    // SCOTT and EMP give "SCOTT.EMP"; a null or empty schema gives just "EMP".
    objectName = (schemaName != null) && (!schemaName.equals("")) ? schemaName + "." + name : name;

    return objectName;
  }

  /**
   * Drops the cached segment so the next getSegmentBean rebuilds it from the log bean. The
   * sub-controller is reset too, when one exists.
   */
  protected void resetBean(PageInfo paramPageInfo)
  {
    super.resetBean(paramPageInfo);

    removeCachedObject(paramPageInfo, "segmentBean");

    if (this.m_spaceUsageController != null)
      this.m_spaceUsageController.resetBean(paramPageInfo);
  }

  /**
   * Uses the cached bean if present, otherwise the base class's bean. Events create and createLike
   * set mode 0, view sets mode 2 and edit sets mode 1; any other event keeps the previous mode.
   * The bean is re-cached on each call.
   */
  public MViewLog getMViewLogBean(PageInfo paramPageInfo)
  {
    HttpServletRequest request = paramPageInfo.getServletRequest();

    String event = request.getParameter("event");

    MViewLog mViewLog = (MViewLog)getCachedObject(paramPageInfo, "objectBean");

    if (mViewLog == null)
      mViewLog = (MViewLog)super.getBean(paramPageInfo);

    if (mViewLog != null) {
      event = request.getParameter("event");

      if (("create".equals(event)) || ("createLike".equals(event)))
        mViewLog.setMode(0);
      else if ("view".equals(event))
        mViewLog.setMode(2);
      else if ("edit".equals(event)) {
        mViewLog.setMode(1);
      }

      setCachedObject(paramPageInfo, "objectBean", mViewLog);
    }

    return mViewLog;
  }

  protected SchemaObjectSegment getSegmentBean(PageInfo paramPageInfo)
  {
    return getMViewLogSegmentBean(paramPageInfo);
  }

  protected SchemaObjectSegment getMViewLogSegmentBean(PageInfo paramPageInfo)
  {
    HttpServletRequest request = paramPageInfo.getServletRequest();

    // Shares the "segmentBean" cache key with getMvLogSegmentBean, so both return the same
    // instance once it is built.
    MViewLogSegment segment = (MViewLogSegment)getCachedObject(paramPageInfo, "segmentBean");

    if (segment == null) {
      segment = getMViewLogBean(paramPageInfo).getMViewLogSegment();
      try
      {
        segment.initialize();
      }
      catch (AdminObjectException e)
      {
      }

      setCachedObject(paramPageInfo, "segmentBean", segment);
    }

    return segment;
  }

  /**
   * The list-of-values window runs this to pass its choice back into the opener's mvLogForm field,
   * so the form and field names must match the page.
   */
  protected String getDestSchemaObjectDestination()
  {
    return "javascript:lovSelect(window.opener.document.mvLogForm.onSchemaAndObject)";
  }

  protected String getSelectTablespaceDestination()
  {
    return "javascript:lovSelect(window.opener.document.mvLogForm.tablespace)";
  }

  /**
   * Returns null when there is no bean. Otherwise it returns a table of errors keyed by field,
   * where an empty table means the form was accepted. Binding errors are returned without running
   * validate.
   */
  protected Hashtable onSubmitForm(PageInfo paramPageInfo)
  {
    HttpServletRequest request = paramPageInfo.getServletRequest();

    String pageName = request.getParameter("pageName");

    String event = request.getParameter("event");

    MViewLog mViewLog = getMViewLogBean(paramPageInfo);

    if (mViewLog == null) return null;

    Hashtable errors = new Hashtable();
    // Binds every matching request parameter first; the page-specific passes below then rebind
    // selected properties.
    BeanUtils.setPropertiesFromRequest(mViewLog, request, errors);

    mViewLog.setEventType(event);

    Object items = null;
    // Each branch binds only the fields of the submitted tab; an unknown pageName binds nothing
    // extra.
    if (pageName.equals("/database/schema/mvlog/generalPage"))
    {
      Object tokenizer = null;

      // Shuttle lists arrive semicolon separated: "A;B;C" becomes [A, B, C], and an empty string
      // becomes an empty vector. An absent parameter leaves the bean's list unchanged.
      items = request.getParameter("tableColumns:leading:items");

      if (items != null)
      {
        tokenizer = new StringTokenizer((String)items, ";");
        Vector remainingColumns = new Vector();

        while (((StringTokenizer)tokenizer).hasMoreTokens())
        {
          remainingColumns.addElement(((StringTokenizer)tokenizer).nextToken());
        }

        mViewLog.setAvailRemainingColumns(remainingColumns);
      }

      items = request.getParameter("tableColumns:trailing:items");

      if (items != null)
      {
        tokenizer = new StringTokenizer((String)items, ";");
        Vector filterColumns = new Vector();

        while (((StringTokenizer)tokenizer).hasMoreTokens())
        {
          filterColumns.addElement(((StringTokenizer)tokenizer).nextToken());
        }

        mViewLog.setFilterColumns(filterColumns);
      }

      // The second pass is limited to these names; useRowID and usePrimaryKey are included only
      // while their disable flags are off.
      Vector properties = new Vector();

      if (!mViewLog.getDisableRowID()) {
        properties.addElement("useRowID");
      }

      if (!mViewLog.getDisablePrimaryKey()) {
        properties.addElement("usePrimaryKey");
      }

      properties.addElement("useNewValue");
      properties.addElement("useSequenceValue");

      BeanUtils.setPropertiesFromRequest(mViewLog, request, errors, properties);
    }
    else if (pageName.equals("/database/schema/mvlog/storagePage"))
    {
      // The segment, its storage clause and that clause's UI holder are each bound, in that order.
      BeanUtils.setPropertiesFromRequest(getMvLogSegmentBean(paramPageInfo), request, errors);

      BeanUtils.setPropertiesFromRequest(getMvLogSegmentBean(paramPageInfo).getStorageClause(), request, errors);

      BeanUtils.setPropertiesFromRequest(getMvLogSegmentBean(paramPageInfo).getStorageClause().getStorageClauseUI(), request, errors);
    }
    else if (pageName.equals("/database/schema/mvlog/optionsPage")) {
      // On the options page, parallel, degree and cache go to the log, and logging goes to the
      // segment bean.
      Vector properties = new Vector();
      properties.addElement("parallel");
      properties.addElement("degree");
      properties.addElement("cache");

      BeanUtils.setPropertiesFromRequest(mViewLog, request, errors, properties);

      Vector segmentProperties = new Vector();
      segmentProperties.addElement("logging");

      BeanUtils.setPropertiesFromRequest(getSegmentBean(paramPageInfo), request, errors, segmentProperties);
    }

    if ((errors != null) && (!errors.isEmpty())) {
      return errors;
    }

    // Validation adds its field errors to the same table.
    mViewLog.validate(errors);

    if ((errors != null) && (!errors.isEmpty()))
    {
      // When validation fails, a localized title and main text are stored as extra entries beside
      // the field errors.
      ResourceBundle bundle = NLSUtil.getBundle((dbObjectMsgClass == null ? dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg") : dbObjectMsgClass).getName(), request);
      errors.put("titleText", bundle.getString("VALIDATION_ERROR"));
      errors.put("mainText", bundle.getString("CORRECT_ERROR"));
    }

    return errors;
  }

  /**
   * Builds and caches the segment the same way as getMViewLogSegmentBean, but returns the concrete
   * type so the storage clause can be reached.
   */
  private MViewLogSegment getMvLogSegmentBean(PageInfo paramPageInfo)
  {
    MViewLogSegment segment = (MViewLogSegment)getCachedObject(paramPageInfo, "segmentBean");

    if (segment == null) {
      segment = getMViewLogBean(paramPageInfo).getMViewLogSegment();
      try
      {
        segment.initialize();
      }
      catch (AdminObjectException e)
      {
      }
      setCachedObject(paramPageInfo, "segmentBean", segment);
    }

    return segment;
  }

  protected String handleGoto(PageInfo paramPageInfo)
    throws ServletException, IOException
  {
    HttpServletRequest request = paramPageInfo.getServletRequest();

    String pageName = request.getParameter("pageName");

    String source = request.getParameter("source");

    MViewLog mViewLog = getMViewLogBean(paramPageInfo);

    if (mViewLog == null) return null;

    // A goto with no source shows the general page without binding the form.
    if (source == null) return getDefaultPage();

    // Related-segment navigation and the schema object picker are handled before the form is
    // bound.
    if ((source.equals("relatedSegsTable")) && (this.m_spaceUsageController != null))
    {
      return this.m_spaceUsageController.handleGoto(paramPageInfo);
    }if ((pageName != null) && (pageName.equals("/database/schema/selectSchemaObjectPage"))) {
      return super.handleGoto(paramPageInfo);
    }

    // The form is bound and validated before any tab switch. On errors the posted page is shown
    // again with the table in the "errors" attribute.
    Hashtable errors = onSubmitForm(paramPageInfo);

    if ((errors != null) && (!errors.isEmpty()))
    {
      request.setAttribute("errors", errors);

      return pageName;
    }
    if (source.equals("mvLogNav"))
    {
      // A stored SQL error is shown on tab switches as an error table titled with the SQL_ERROR
      // text.
      if (getCachedObject(paramPageInfo, "sqlError") != null) {
        ResourceBundle bundle = NLSUtil.getBundle((dbObjectMsgClass == null ? dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg") : dbObjectMsgClass).getName(), request);
        Hashtable sqlErrors = new Hashtable();

        sqlErrors.put("titleText", bundle.getString("SQL_ERROR"));

        sqlErrors.put("mainText", getCachedObject(paramPageInfo, "sqlError"));

        request.setAttribute("errors", sqlErrors);
      }

      String tab = request.getParameter("value");

      // Tab values 1 to 4 select tab indexes 0 to 3; for example, "3" selects index 2 and the
      // options page. Any other value returns the posted pageName.
      if (tab.equals("1"))
      {
        mViewLog.setSelectedTab(0);
        pageName = "/database/schema/mvlog/generalPage";
      }
      else if (tab.equals("2"))
      {
        mViewLog.setSelectedTab(1);
        pageName = "/database/schema/mvlog/storagePage";
      }
      else if (tab.equals("3"))
      {
        mViewLog.setSelectedTab(2);
        pageName = "/database/schema/mvlog/optionsPage";
      }
      else if (tab.equals("4"))
      {
        // The sub-controller is created on the first visit and kept for later requests; chart data
        // is reloaded on every visit.
        if (this.m_spaceUsageController == null) {
          this.m_spaceUsageController = new SpaceUsageController(this);
        }
        this.m_spaceUsageController.initChartData(paramPageInfo);

        mViewLog.setSelectedTab(3);

        pageName = "/database/schema/utilities/spaceUsagePage";
      }

      return pageName;
    }

    // Sources other than mvLogNav go to the base class after the form has been bound successfully.
    return super.handleGoto(paramPageInfo);
  }

  protected String handleSort(PageInfo paramPageInfo)
    throws ServletException, IOException
  {
    HttpServletRequest request = paramPageInfo.getServletRequest();
    String source = request.getParameter("source");

    // Sorts from the related segments table go to the sub-controller only once it exists;
    // otherwise the base class sorts.
    if ((source != null) && (source.equals("relatedSegsTable")) && (this.m_spaceUsageController != null))
    {
      return this.m_spaceUsageController.handleSort(paramPageInfo);
    }

    return super.handleSort(paramPageInfo);
  }

  protected String getDefaultPage()
  {
    return "/database/schema/mvlog/generalPage";
  }

  /**
   * Returns the change-management path when XML init is requested. Otherwise the path holds the
   * target links, then the search result link, then either the object link or, while creating, the
   * create link, both labelled with the bundle's MATERIALIZED_VIEW_LOG text.
   */
  public Link[] getNavigatorPath(PageInfo paramPageInfo)
  {
    if (isXmlInitRequested(paramPageInfo)) {
      return CMLinkUtils.getCMNavigatorPath(paramPageInfo, "MATERIALIZED_VIEW_LOG");
    }

    Vector links = new Vector();
    DBObjectLinkFactory.addTargetLinks(paramPageInfo, links);
    DBObjectLinkFactory.addSearchResultLink(paramPageInfo, links);

    HttpServletRequest request = paramPageInfo.getServletRequest();
    ResourceBundle bundle = NLSUtil.getBundle((dbObjectMsgClass == null ? dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg") : dbObjectMsgClass).getName(), request);

    if (!getMViewLogBean(paramPageInfo).isCreating())
      DBObjectLinkFactory.addSchemaObjectLink(paramPageInfo, links, bundle.getString("MATERIALIZED_VIEW_LOG"));
    else {
      DBObjectLinkFactory.addCreateSchemaObjectLink(paramPageInfo, links, bundle.getString("MATERIALIZED_VIEW_LOG"));
    }

    // The array is sized from the vector so copyInto fills it exactly.
    Link[] path = new Link[links.size()];
    links.copyInto(path);

    return path;
  }

  protected String getHelpTopic(PageInfo paramPageInfo)
  {
    String helpTopic = null;

    // Reads the page name from the cache, not from the request; with no cached name there is no
    // help topic.
    String pageName = (String)getCachedObject(paramPageInfo, "pageName");

    if (pageName == null) {
      return null;
    }

    
    if(pageName.equals("/database/schema/mvlog/generalPage"))
    {
    	helpTopic = "oemdba_consens_materialized_view_log_general_page";
    }
    else if (pageName.equals("/database/schema/mvlog/storagePage"))
    {  
    helpTopic = "oemdba_consens_materialized_view_log_storage_page";
    }
    else if (pageName.equals("/database/schema/mvlog/optionsPage"))
    {   helpTopic = "oemdba_consens_materialized_view_log_options_page";}
    else
    {
    // Pages outside these four, such as the space usage page, yield null.
    if (pageName.equals("/database/schema/mvlog/viewPage"))
    	helpTopic = "oemdba_consens_view_materialized_view_log_page"; }
    

    return helpTopic;
  }

  /**
   * Wraps the checked ClassNotFoundException in NoClassDefFoundError, so static initializers and
   * inline lookups need no try block.
   */
  static Class loadClass(String className) {
    try {
      return Class.forName(className); } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
