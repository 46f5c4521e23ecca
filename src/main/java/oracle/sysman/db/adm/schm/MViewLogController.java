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

/**
 * Controller for the materialized view log pages (general, storage, options, space usage, view).
 * It keeps one log bean and one segment bean per page flow in the page cache under "objectBean"
 * and "segmentBean", so every step of a create or edit works on the same objects.
 */
public class MViewLogController extends SchemaObjectController
{
  static Class mViewLogClass;
  /**
   * The Class object is loaded once and kept in a static field. loadClass turns a missing class
   * into NoClassDefFoundError, so class initialization fails rather than leaving a null name.
   */
  private static final String MVIEWLOG_CLASS = (mViewLogClass == null ? mViewLogClass = loadClass("oracle.sysman.emo.adm.schema.mvlog.MViewLog") : mViewLogClass).getName();
  private static final String FILTER_COLUMNS_BEAN = "filterColumnsBean";
  private static final String SEGMENT_BEAN = "segmentBean";
  private SpaceUsageController m_spaceUsageController = null;
  static Class mViewLogMsgClass;
  static Class schemaMsgClass;
  static Class dbObjectMsgClass;

  protected Object getBean(PageInfo paramPageInfo)
  {
    return getMViewLogBean(paramPageInfo);
  }

  protected void setRequestAttributes(PageInfo paramPageInfo)
  {
    super.setRequestAttributes(paramPageInfo);
    setLOVDestOnRequest(paramPageInfo);

    HttpServletRequest localHttpServletRequest = paramPageInfo.getServletRequest();

    String str = localHttpServletRequest.getParameter("event");

    localHttpServletRequest.setAttribute("uixMViewLogBundle", new BundleDataObject(NLSUtil.getBundle((mViewLogMsgClass == null ? mViewLogMsgClass = loadClass("oracle.sysman.db.rsc.schm.MViewLogMsg") : mViewLogMsgClass).getName(), localHttpServletRequest)));
    localHttpServletRequest.setAttribute("uixSchemaBundle", new BundleDataObject(NLSUtil.getBundle((schemaMsgClass == null ? schemaMsgClass = loadClass("oracle.sysman.db.rsc.schm.SchemaMsg") : schemaMsgClass).getName(), localHttpServletRequest)));

    // The space usage controller exists only after the user has opened tab 4, and it is skipped on
    // "create" because a log that is being created has no usage trend yet.
    if ((this.m_spaceUsageController != null) && (str != null) && (!str.equals("create"))) {
      this.m_spaceUsageController.setRequestAttributes(paramPageInfo);
    }

    // Segment initialization failures are swallowed here so the page still renders. The segment
    // keeps whatever state it had before the failed call.
    if (getSegmentBean(paramPageInfo) != null)
      try {
        getSegmentBean(paramPageInfo).initialize();
      }
      catch (AdminObjectException localAdminObjectException)
      {
      }
  }

  private void setLOVDestOnRequest(PageInfo paramPageInfo)
  {
    String str = paramPageInfo.getFileName();
    if ("/database/schema/mvlog/generalPage".equals(str)) {
      setNonModalLOVDest(paramPageInfo, "schemaobjlovdest", "/database/schema/mViewLog", "selectSchemaAndObject", "/database/schema/mvlog/generalPage", null);
      setNonModalLOVDest(paramPageInfo, "tablespacelovdest", "/database/schema/mViewLog", "selectTablespace", "/database/schema/mvlog/generalPage", null);
    }
  }

  protected String onEvent(String paramString, PageInfo paramPageInfo)
    throws ServletException, IOException
  {
    HttpServletRequest localHttpServletRequest = paramPageInfo.getServletRequest();

    MViewLog localMViewLog = getMViewLogBean(paramPageInfo);

    // A null event or a missing bean ends handling with a null page, so nothing below needs to
    // check either of them.
    if ((paramString == null) || (localMViewLog == null)) return null;

    // Only "refreshTrend" goes to the space usage controller, and only once that controller has
    // been created.
    if ((this.m_spaceUsageController != null) && (paramString.equals("refreshTrend"))) {
      return this.m_spaceUsageController.onEvent(paramString, paramPageInfo);
    }

    String str = null;

    if (paramString.equals("view")) {
      str = "/database/schema/mvlog/viewPage";
    }

    if (paramString.equals("populateColumns")) {
      str = onPopulateColumns(paramPageInfo);
    }

    // Any event this class does not set a page for, including a "populateColumns" that returns a
    // null pageName, falls through to the superclass handler.
    if (str == null) {
      str = super.onEvent(paramString, paramPageInfo);
    }

    return str;
  }

  protected String onPopulateColumns(PageInfo paramPageInfo)
    throws ServletException, IOException
  {
    HttpServletRequest localHttpServletRequest = paramPageInfo.getServletRequest();

    // The form is submitted first so the populate step sees the values the user just typed. The
    // returned error table is ignored, so a populate runs even when validation would fail.
    onSubmitForm(paramPageInfo);

    getMViewLogBean(paramPageInfo).onPopulateColumns();

    // The user stays on the page that posted the request.
    return localHttpServletRequest.getParameter("pageName");
  }

  protected String getCreateOKCancelUrl(PageInfo paramPageInfo)
  {
    String str = (String)getCachedObject(paramPageInfo, "cancelURL");
    HttpServletRequest localHttpServletRequest = paramPageInfo.getServletRequest();
    MViewLog localMViewLog = getMViewLogBean(paramPageInfo);
    // The object name is settled before the name is read into the URL. Because this call comes
    // before the null check below, a null bean throws here.
    localMViewLog.setMViewLogObjectName();

    if (localMViewLog != null) {
      // Example: for schema S and log L the cancel URL gains createOK=true, sname=S and oname=L.
      // The result is cached again, so repeated calls append the same parameters once more each
      // time.
      str = appendURLParam(str, "createOK", "true");
      str = appendURLParam(str, "sname", localMViewLog.getSchemaName());
      str = appendURLParam(str, "oname", localMViewLog.getName());
    }

    setCachedObject(paramPageInfo, "cancelURL", str);

    return str;
  }

  protected String getUpdateMsgObjName(SchemaObject paramSchemaObject)
  {
    MViewLog localMViewLog = (MViewLog)paramSchemaObject;

    localMViewLog.getDBObjectType();

    String str2 = localMViewLog.getSchemaName();
    String str3 = localMViewLog.getName();
    String str4 = "";
    // A null or empty schema yields just the name, for example "L" rather than ".L".
    str4 = (str2 != null) && (!str2.equals("")) ? str2 + "." + str3 : str3;

    return str4;
  }

  protected void resetBean(PageInfo paramPageInfo)
  {
    super.resetBean(paramPageInfo);

    // Dropping the cached segment makes the next getSegmentBean build it again from the fresh log
    // bean.
    removeCachedObject(paramPageInfo, "segmentBean");

    if (this.m_spaceUsageController != null)
      this.m_spaceUsageController.resetBean(paramPageInfo);
  }

  public MViewLog getMViewLogBean(PageInfo paramPageInfo)
  {
    HttpServletRequest localHttpServletRequest = paramPageInfo.getServletRequest();

    String str = localHttpServletRequest.getParameter("event");

    MViewLog localMViewLog = (MViewLog)getCachedObject(paramPageInfo, "objectBean");

    // A bean missing from the cache is fetched from the superclass and is cached below. Because of
    // that, every later request in the same flow reuses the same instance.
    if (localMViewLog == null)
      localMViewLog = (MViewLog)super.getBean(paramPageInfo);

    if (localMViewLog != null) {
      str = localHttpServletRequest.getParameter("event");

      // Mode codes: 0 for create and createLike, 2 for view, 1 for edit. Any other event leaves
      // the current mode unchanged, so a bean keeps the mode it had on the previous request.
      if (("create".equals(str)) || ("createLike".equals(str)))
        localMViewLog.setMode(0);
      else if ("view".equals(str))
        localMViewLog.setMode(2);
      else if ("edit".equals(str)) {
        localMViewLog.setMode(1);
      }

      setCachedObject(paramPageInfo, "objectBean", localMViewLog);
    }

    return localMViewLog;
  }

  protected SchemaObjectSegment getSegmentBean(PageInfo paramPageInfo)
  {
    return getMViewLogSegmentBean(paramPageInfo);
  }

  protected SchemaObjectSegment getMViewLogSegmentBean(PageInfo paramPageInfo)
  {
    HttpServletRequest localHttpServletRequest = paramPageInfo.getServletRequest();

    // The segment is built and cached only once per flow. A failed initialize is swallowed, and
    // the half-set-up segment is still cached.
    MViewLogSegment localMViewLogSegment = (MViewLogSegment)getCachedObject(paramPageInfo, "segmentBean");

    if (localMViewLogSegment == null) {
      localMViewLogSegment = getMViewLogBean(paramPageInfo).getMViewLogSegment();
      try
      {
        localMViewLogSegment.initialize();
      }
      catch (AdminObjectException localAdminObjectException)
      {
      }

      setCachedObject(paramPageInfo, "segmentBean", localMViewLogSegment);
    }

    return localMViewLogSegment;
  }

  protected String getDestSchemaObjectDestination()
  {
    return "javascript:lovSelect(window.opener.document.mvLogForm.onSchemaAndObject)";
  }

  protected String getSelectTablespaceDestination()
  {
    return "javascript:lovSelect(window.opener.document.mvLogForm.tablespace)";
  }

  protected Hashtable onSubmitForm(PageInfo paramPageInfo)
  {
    HttpServletRequest localHttpServletRequest = paramPageInfo.getServletRequest();

    // pageName must be present, because the page comparisons below call equals on it.
    String str1 = localHttpServletRequest.getParameter("pageName");

    String str2 = localHttpServletRequest.getParameter("event");

    MViewLog localMViewLog = getMViewLogBean(paramPageInfo);

    if (localMViewLog == null) return null;

    Hashtable localHashtable = new Hashtable();
    // All matching request parameters are copied first, and conversion errors collect in the
    // table. The per-page passes below then restrict copying to the named properties.
    BeanUtils.setPropertiesFromRequest(localMViewLog, localHttpServletRequest, localHashtable);

    localMViewLog.setEventType(str2);

    Object localObject = null;
    if (str1.equals("/database/schema/mvlog/generalPage"))
    {
      Object localObject1 = null;

      // The shuttle lists arrive as strings separated by ";". Empty tokens are dropped, and an
      // absent parameter leaves the bean's list unchanged.
      localObject = localHttpServletRequest.getParameter("tableColumns:leading:items");

      if (localObject != null)
      {
        localObject1 = new StringTokenizer((String)localObject, ";");
        Vector localVector2 = new Vector();

        while (((StringTokenizer)localObject1).hasMoreTokens())
        {
          localVector2.addElement(((StringTokenizer)localObject1).nextToken());
        }

        localMViewLog.setAvailRemainingColumns(localVector2);
      }

      localObject = localHttpServletRequest.getParameter("tableColumns:trailing:items");

      if (localObject != null)
      {
        localObject1 = new StringTokenizer((String)localObject, ";");
        Vector localVector3 = new Vector();

        while (((StringTokenizer)localObject1).hasMoreTokens())
        {
          localVector3.addElement(((StringTokenizer)localObject1).nextToken());
        }

        localMViewLog.setFilterColumns(localVector3);
      }

      Vector localVector1 = new Vector();

      // Row ID and primary key are only copied when the bean has not disabled them. A disabled
      // checkbox posts nothing, so copying it would clear the value.
      if (!localMViewLog.getDisableRowID()) {
        localVector1.addElement("useRowID");
      }

      if (!localMViewLog.getDisablePrimaryKey()) {
        localVector1.addElement("usePrimaryKey");
      }

      localVector1.addElement("useNewValue");
      localVector1.addElement("useSequenceValue");

      BeanUtils.setPropertiesFromRequest(localMViewLog, localHttpServletRequest, localHashtable, localVector1);
    }
    else if (str1.equals("/database/schema/mvlog/storagePage"))
    {
      // On the storage page, values go into the segment, its storage clause and that clause's UI
      // bean, in that order.
      BeanUtils.setPropertiesFromRequest(getMvLogSegmentBean(paramPageInfo), localHttpServletRequest, localHashtable);

      BeanUtils.setPropertiesFromRequest(getMvLogSegmentBean(paramPageInfo).getStorageClause(), localHttpServletRequest, localHashtable);

      BeanUtils.setPropertiesFromRequest(getMvLogSegmentBean(paramPageInfo).getStorageClause().getStorageClauseUI(), localHttpServletRequest, localHashtable);
    }
    else if (str1.equals("/database/schema/mvlog/optionsPage")) {
      Vector localVector4 = new Vector();
      localVector4.addElement("parallel");
      localVector4.addElement("degree");
      localVector4.addElement("cache");

      BeanUtils.setPropertiesFromRequest(localMViewLog, localHttpServletRequest, localHashtable, localVector4);

      Vector localVector5 = new Vector();
      localVector5.addElement("logging");

      // The logging setting belongs to the segment, not to the log itself.
      BeanUtils.setPropertiesFromRequest(getSegmentBean(paramPageInfo), localHttpServletRequest, localHashtable, localVector5);
    }

    // Conversion errors are returned before validate runs, so validation never sees values that
    // failed to parse.
    if ((localHashtable != null) && (!localHashtable.isEmpty())) {
      return localHashtable;
    }

    localMViewLog.validate(localHashtable);

    if ((localHashtable != null) && (!localHashtable.isEmpty()))
    {
      // The title and main text are only added when validation itself found errors.
      ResourceBundle localResourceBundle = NLSUtil.getBundle((dbObjectMsgClass == null ? dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg") : dbObjectMsgClass).getName(), localHttpServletRequest);
      localHashtable.put("titleText", localResourceBundle.getString("VALIDATION_ERROR"));
      localHashtable.put("mainText", localResourceBundle.getString("CORRECT_ERROR"));
    }

    return localHashtable;
  }

  /**
   * This does the same as getMViewLogSegmentBean but returns the concrete type that the storage
   * page needs.
   */
  private MViewLogSegment getMvLogSegmentBean(PageInfo paramPageInfo)
  {
    MViewLogSegment localMViewLogSegment = (MViewLogSegment)getCachedObject(paramPageInfo, "segmentBean");

    if (localMViewLogSegment == null) {
      localMViewLogSegment = getMViewLogBean(paramPageInfo).getMViewLogSegment();
      try
      {
        localMViewLogSegment.initialize();
      }
      catch (AdminObjectException localAdminObjectException)
      {
      }
      setCachedObject(paramPageInfo, "segmentBean", localMViewLogSegment);
    }

    return localMViewLogSegment;
  }

  protected String handleGoto(PageInfo paramPageInfo)
    throws ServletException, IOException
  {
    HttpServletRequest localHttpServletRequest = paramPageInfo.getServletRequest();

    String str1 = localHttpServletRequest.getParameter("pageName");

    String str2 = localHttpServletRequest.getParameter("source");

    MViewLog localMViewLog = getMViewLogBean(paramPageInfo);

    if (localMViewLog == null) return null;

    // With no source, the default general page is shown and the form is not submitted.
    if (str2 == null) return getDefaultPage();

    if ((str2.equals("relatedSegsTable")) && (this.m_spaceUsageController != null))
    {
      return this.m_spaceUsageController.handleGoto(paramPageInfo);
    }if ((str1 != null) && (str1.equals("/database/schema/selectSchemaObjectPage"))) {
      return super.handleGoto(paramPageInfo);
    }

    Hashtable localHashtable = onSubmitForm(paramPageInfo);

    // On errors the user stays on the posting page, and the errors are set as a request attribute.
    if ((localHashtable != null) && (!localHashtable.isEmpty()))
    {
      localHttpServletRequest.setAttribute("errors", localHashtable);

      return str1;
    }
    if (str2.equals("mvLogNav"))
    {
      // A cached SQL error is shown on the tab that is opened next, but navigation still goes
      // ahead.
      if (getCachedObject(paramPageInfo, "sqlError") != null) {
        ResourceBundle localResourceBundle1 = NLSUtil.getBundle((dbObjectMsgClass == null ? dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg") : dbObjectMsgClass).getName(), localHttpServletRequest);
        Hashtable localHashtable1 = new Hashtable();

        localHashtable1.put("titleText", localResourceBundle1.getString("SQL_ERROR"));

        localHashtable1.put("mainText", getCachedObject(paramPageInfo, "sqlError"));

        localHttpServletRequest.setAttribute("errors", localHashtable1);
      }

      String str3 = localHttpServletRequest.getParameter("value");

      // Tab values run from 1 to 4 and map to tab indexes 0 to 3. A missing value throws, and an
      // unknown value returns the current pageName.
      if (str3.equals("1"))
      {
        localMViewLog.setSelectedTab(0);
        str1 = "/database/schema/mvlog/generalPage";
      }
      else if (str3.equals("2"))
      {
        localMViewLog.setSelectedTab(1);
        str1 = "/database/schema/mvlog/storagePage";
      }
      else if (str3.equals("3"))
      {
        localMViewLog.setSelectedTab(2);
        str1 = "/database/schema/mvlog/optionsPage";
      }
      else if (str3.equals("4"))
      {
        // The space usage controller is created on first use and then kept for the rest of the
        // flow.
        if (this.m_spaceUsageController == null) {
          this.m_spaceUsageController = new SpaceUsageController(this);
        }
        this.m_spaceUsageController.initChartData(paramPageInfo);

        localMViewLog.setSelectedTab(3);

        str1 = "/database/schema/utilities/spaceUsagePage";
      }

      return str1;
    }

    return super.handleGoto(paramPageInfo);
  }

  protected String handleSort(PageInfo paramPageInfo)
    throws ServletException, IOException
  {
    HttpServletRequest localHttpServletRequest = paramPageInfo.getServletRequest();
    String str = localHttpServletRequest.getParameter("source");

    if ((str != null) && (str.equals("relatedSegsTable")) && (this.m_spaceUsageController != null))
    {
      return this.m_spaceUsageController.handleSort(paramPageInfo);
    }

    return super.handleSort(paramPageInfo);
  }

  protected String getDefaultPage()
  {
    return "/database/schema/mvlog/generalPage";
  }

  public Link[] getNavigatorPath(PageInfo paramPageInfo)
  {
    // When an XML init is requested, the change management navigator path replaces the usual
    // breadcrumb.
    if (isXmlInitRequested(paramPageInfo)) {
      return CMLinkUtils.getCMNavigatorPath(paramPageInfo, "MATERIALIZED_VIEW_LOG");
    }

    Vector localVector = new Vector();
    DBObjectLinkFactory.addTargetLinks(paramPageInfo, localVector);
    DBObjectLinkFactory.addSearchResultLink(paramPageInfo, localVector);

    HttpServletRequest localHttpServletRequest = paramPageInfo.getServletRequest();
    ResourceBundle localResourceBundle = NLSUtil.getBundle((dbObjectMsgClass == null ? dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg") : dbObjectMsgClass).getName(), localHttpServletRequest);

    if (!getMViewLogBean(paramPageInfo).isCreating())
      DBObjectLinkFactory.addSchemaObjectLink(paramPageInfo, localVector, localResourceBundle.getString("MATERIALIZED_VIEW_LOG"));
    else {
      DBObjectLinkFactory.addCreateSchemaObjectLink(paramPageInfo, localVector, localResourceBundle.getString("MATERIALIZED_VIEW_LOG"));
    }

    Link[] arrayOfLink = new Link[localVector.size()];
    localVector.copyInto(arrayOfLink);

    return arrayOfLink;
  }

  protected String getHelpTopic(PageInfo paramPageInfo)
  {
    String str = null;

    // The help topic follows the cached pageName. Any page not listed, or no cached page, gives a
    // null topic.
    String localObject = (String)getCachedObject(paramPageInfo, "pageName");

    if (localObject == null) {
      return null;
    }

    
    if(localObject.equals("/database/schema/mvlog/generalPage"))
    {
    	str = "oemdba_consens_materialized_view_log_general_page";
    }
    else if (localObject.equals("/database/schema/mvlog/storagePage"))
    {  
    str = "oemdba_consens_materialized_view_log_storage_page";
    }
    else if (localObject.equals("/database/schema/mvlog/optionsPage"))
    {   str = "oemdba_consens_materialized_view_log_options_page";}
    else
    {
    if (localObject.equals("/database/schema/mvlog/viewPage"))
    	str = "oemdba_consens_view_materialized_view_log_page"; }
    

    return str;
  }

  static Class loadClass(String paramString) {
    try {
      return Class.forName(paramString); } catch (ClassNotFoundException localClassNotFoundException) {
      throw new NoClassDefFoundError(localClassNotFoundException.getMessage());
    }
  }
}
