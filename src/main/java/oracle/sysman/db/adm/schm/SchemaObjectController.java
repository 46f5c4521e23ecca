package oracle.sysman.db.adm.schm;

import java.io.IOException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.db.adm.AdminObjectInfoException;
import oracle.sysman.db.adm.DBController;
import oracle.sysman.db.util.DBLoginUtil;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.admObj.AdminObject;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.adm.DBObjectDescriptor;
import oracle.sysman.emo.adm.DBObjectDescriptors;
import oracle.sysman.emo.adm.DBObjectsOperationsChoiceInfo;
import oracle.sysman.emo.adm.schema.SchemaObject;
import oracle.sysman.emo.adm.schema.SchemaObjectSegment;
import oracle.sysman.emo.adm.schema.SchemaObjectStorageClause;
import oracle.sysman.emo.adm.schema.SchemaObjectStorageClauseUI;
import oracle.sysman.emo.util.stats.StatsBean;
import oracle.sysman.util.jdbc.EMConnection;

public class SchemaObjectController extends DBController
{
  // Keys of objects to be cached
  public static final String SEGMENT_BEAN                     = "segmentBean";
  public static final String STORAGE_CLAUSE_BEAN              = "storageClauseBean";
  public static final String STORAGE_CLAUSE_UI_BEAN           = "storageClauseUIBean";

  public static final String DB_PARAMS                        = "target,type";
  static Class dbObjectMsgClass;
  static Class statsMsgClass;

  /**
   * This method is overridden to set up attributes that are used in almost all
   * JSP pages in these controllers.
   * @param pageInfo object containing all the information about the page
   */
  protected void setRequestAttributes(PageInfo pageInfo)
  {
    super.setRequestAttributes(pageInfo);
    HttpServletRequest request = pageInfo.getServletRequest();

    request.getParameter("source");
    String pageName = request.getParameter("pageName");

    if (pageName != null && pageName.equals("/database/schema/selectSchemaObjectPage"))
      request.setAttribute("selectSchemaObjectDestination", getCachedObject(pageInfo, "selectSchemaObjectDestination"));

    // The storage clause and UI beans are derived from the segment bean and cached. All three
    // attributes are null when this class's getSegmentBean is not overridden.
    request.setAttribute("segmentBean",
                             getSegmentBean(pageInfo));
    request.setAttribute("storageClauseBean", 
                             getStorageClauseBean(pageInfo));
    request.setAttribute("storageClauseUIBean", 
                               getStorageClauseUIBean(pageInfo));

    // The class is loaded on first use and kept in the static field; only its name is put on the
    // request, and the JSP uses it as the resource bundle base name.
    request.setAttribute("DBObjectBundle",
                           (dbObjectMsgClass == null ? dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg") : dbObjectMsgClass).getName());

  }

  /**
   * Get the segment bean embedded in the main bean
   */
  protected SchemaObjectSegment getSegmentBean(PageInfo pageInfo)
  {
    return null;
  }

  /**
   * Returns the cached storage clause bean, or takes it from the segment bean and caches it.
   * Nothing is cached when there is no segment bean, so every later call asks for the segment bean
   * again.
   */
  protected SchemaObjectStorageClause getStorageClauseBean(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    SchemaObjectStorageClause storClauseBean = 
          (SchemaObjectStorageClause) getCachedObject(pageInfo, "storageClauseBean");

    if (storClauseBean == null)
    {
      SchemaObjectSegment segBean = getSegmentBean(pageInfo);
      if (segBean != null)
      {
        storClauseBean = 
          segBean.getStorageClause();

        setCachedObject(pageInfo, "storageClauseBean", storClauseBean);
      }
    }
    return storClauseBean;
  }

  /**
   * Get the storage clause UI bean, taken from the storage clause bean and
   * cached.
   * @param pageInfo pageInfo object of all the information about the page
   */
  protected SchemaObjectStorageClauseUI getStorageClauseUIBean(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    SchemaObjectStorageClauseUI storClauseUIBean = 
          (SchemaObjectStorageClauseUI) getCachedObject(pageInfo, "storageClauseUIBean");

    if (storClauseUIBean == null)
    {
      SchemaObjectStorageClause storClauseBean = getStorageClauseBean(pageInfo);
      if (storClauseBean != null)
      {
        storClauseUIBean = 
            storClauseBean.getStorageClauseUI();

        setCachedObject(pageInfo, "storageClauseUIBean", storClauseUIBean);
      }
    }
    return storClauseUIBean;
  }

  /**
   * This is a special method for schema folder. It basically handles most of
   * the events for schemaObjectDataSource in Schema Folder.
   */
  protected String onEvent(String eventName, PageInfo pageInfo) throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    // Looking up the bundle here loads the message class before any event runs, so later lookups
    // in this request reuse the cached static field.
    NLSUtil.getBundle((dbObjectMsgClass == null ? dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg") : dbObjectMsgClass).getName(),
                      request);

    String pageName = request.getParameter("pageName");

    // A null event is not an event for this controller; returning null lets the caller fall back
    // to its default handling.
    if (eventName == null)
      return null;
    else
      // Handle events defined only for certain pages
      // Handle event for selectSchemaPage page and selectTablespacePage page
      if (pageName != null && pageName.equals("/database/schema/selectSchemaPage"))
        return onSelectSchemaPageEvent(eventName, pageInfo);
      else if (pageName != null && pageName.equals("/database/schema/selectTablespacePage"))
        return onSelectTablespacePageEvent(eventName, pageInfo);
      // Handle event for SchemaObjects
      else if (eventName.equals("selectSchema"))
      {
        request.setAttribute("selectSchemaDestination", getSelectSchemaDestination());
        // The schema list is reset so the select schema page runs a fresh query rather than
        // showing rows left from an earlier visit.
        SchemaObject mainBean = (SchemaObject) getBean(pageInfo);

        if (mainBean != null)
          mainBean.resetSchemaDataSource();

        return "/database/schema/selectSchemaPage";
      }
      else if (eventName.equals("selectTablespace"))
      {
        request.setAttribute("selectTablespaceDestination", getSelectTablespaceDestination());
        return "/database/schema/selectTablespacePage";
      }
      else if (eventName.equals("selectSchemaAndObject"))
        return onSelectSchemaAndObject(pageInfo);
      else if (eventName.equals("searchSchemaObject"))
        return onSearchSchemaObject(pageInfo);
      else
        return null;
  }

  // Get back to the create/view/edit pages when we are done with a certain feature
  protected String getViewEditCancelUrl(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    SchemaObject objPg = null;
    Object mainBean = getMainBean(pageInfo);

    if (mainBean == null)
    {
      return (request.getParameter("pageName"));
    }
    if (mainBean instanceof SchemaObject)
    {
      objPg = (SchemaObject) mainBean;
    }

    if (objPg == null)
      return "";

    String objType = objPg.getSchemaObjectType();
    // get view/edit/prop page
    DBObjectDescriptor objD = DBObjectDescriptors.getDescriptor(objType);
    String schemaName = objPg.getSchemaName();
    String objName = objPg.getName();
    String cancURL = request.getContextPath() + objD.getUrl();

    HashMap params = new HashMap();

    params.put("sname", schemaName);
    params.put("oname", objName);
    params.put("otype", objType);

    if (isViewMode(pageInfo))
      params.put("event", "view");
    else
      params.put("event", "edit");

    cancURL = URLUtil.getURL(cancURL, params);
    cancURL = ParamUtil.appendParams(cancURL,
                                     DB_PARAMS,
                                     request);
    return cancURL;
  }

  /**
   * Mode value 2 is the only value treated as view mode. Every other mode of a SchemaObject counts
   * as edit.
   */
  protected boolean isViewMode(PageInfo pageInfo)
  {
    Object mainBean = getMainBean(pageInfo);

    if (mainBean != null && mainBean instanceof SchemaObject)
      return (((SchemaObject) mainBean).getMode() == 2);
    else
    // Anything that is not a schema object counts as view mode
      return true;
  }

  /**
   * This method handles all the button actions for operations button in
   * SchemaObject pages. The action event will get the value to the selected
   * operation and receive the right url. It will then redirect there.
   */
  protected String onOperationsGo(PageInfo pageInfo) throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    SchemaObject objPg = null;
    Object mainBean = getMainBean(pageInfo);

    if (mainBean == null)
    {
      return (request.getParameter("pageName"));
    }
    if (mainBean instanceof SchemaObject)
    {
      objPg = (SchemaObject) mainBean;
    }

    if (objPg == null)
      return request.getParameter("pageName");

    String schemaName = objPg.getSchemaName();
    String objName = objPg.getName();
    String objType = objPg.getSchemaObjectType();
    // get view/edit/prop page
    DBObjectDescriptor objD = DBObjectDescriptors.getDescriptor(objType);
    // This is computed once and sent as cancelURL to every target page except ANALYZE, which
    // returns to the search page instead.
    String cancURL = getViewEditCancelUrl(pageInfo);

    HashMap params = new HashMap();

    params.put("sname", schemaName);
    params.put("oname", objName);
    params.put("cancelURL", cancURL);

    String fullURL = "";
    // get the selected operation
    String operChoice = request.getParameter("selectedOperationChoice");
      
    try
    {
      if (operChoice != null)
      {
        // The choice is cached before the branches run, so it is already stored when a branch
        // fails or returns early.
        setCachedObject(pageInfo, "prevEvent", operChoice);
        if (operChoice.equals("CREATE_SYNONYM"))
        {
          params.put("event", "createSynonym");
          params.put("otype", "SYNONYM");

          // get synonym page
          objD = DBObjectDescriptors.getDescriptor("SYNONYM");
          fullURL = request.getContextPath() + objD.getUrl();
        }
        else if (operChoice.equals("CREATE_TRIGGER"))
        {
          params.put("event", "createTrigger");
          params.put("otype", "TRIGGER");
          params.put("objectType", objPg.getSchemaObjectType());
          // get trigger page
          objD = DBObjectDescriptors.getDescriptor("TRIGGER");
          fullURL = request.getContextPath() + objD.getUrl();
        }
        else if (operChoice.equals("CREATE_INDEX"))
        {
          // some special condition for index
          params.put("otype", "TABLE"); // SchemaObjectDS 
                                        // has TABLE data 
                                        // source
          params.put("event", "createIndex");
          // get index page
          objD = DBObjectDescriptors.getDescriptor("INDEX");
          fullURL = request.getContextPath() + objD.getUrl();
        }
        else if (operChoice.equals("GENERATE_DDL"))
        {
          // generate ddl, we use showDDL in admin folder
          params.put("event", "showDDL");
          params.put("backURL", cancURL);
          params.put("otype", objType);

          // get the object's page
          fullURL = request.getContextPath() + objD.getUrl();
        }
        else if (operChoice.equals("OBJECT_PRIVS"))
        {
          params.put("event", "objectPrivilege");
          params.put("otype", objType);
          params.put("pageName", "/database/schema/objPrivsMainPage");
          // get object privileges page
          fullURL = request.getContextPath() + "/console/database/schema/objectPrivs";
        }
        else if (operChoice.equals("SHOW_DEPENDENCIES"))
        {
          params.put("otype", objType);
          params.put("pageName", "/database/showdep/showDependencies");
          params.put("event", "go");
          String target = "";

          if (request.getParameter("target") != null)
            target = request.getParameter("target");

          String p_type = "";

          if (request.getParameter("type") != null)
            p_type = request.getParameter("type");

          params.put("target", target);
          params.put("type", p_type);

          // get the go page
          fullURL = request.getContextPath() + "/console/database/showdep/showdep";
        }
        else if (operChoice.equals("CREATE_LIKE"))
        {
          params.put("event", "createLike");
          params.put("otype", objType);

          // get createLike page
          fullURL = request.getContextPath() + objD.getUrl();
        }
        else if (operChoice.equals("COMPILE"))
        {
          params.put("event", "compile");
          params.put("otype", objType);

          // get compile page
          fullURL = request.getContextPath() + objD.getUrl();
        }
        else if (operChoice.equals("VIEW_DATA"))
        {
          params.put("otype", objType);
          params.put("pageName", "/database/schema/displayContentsPage");
          params.put("event", "displayContents");

          // get display contents page
          fullURL = request.getContextPath() + "/console/database/schema/displayContents";
        }
        else if (operChoice.equals("MVIEW_EXPLAIN"))
        {
          params.put("event", "explain");
          params.put("otype", "MATERIALIZED_VIEW");

          // get explain page
          fullURL = request.getContextPath() + objD.getUrl();
        }
        else if (operChoice.equals("ANALYZE"))
        {
          ResourceBundle rb = NLSUtil.getBundle((statsMsgClass == null ? statsMsgClass = loadClass("oracle.sysman.db.rsc.stats.StatsMsg") : statsMsgClass).getName(),
                                                request);

          // Only the SYS schema needs the privilege check. On version 10.0 and later the check
          // uses StatsBean.getHasAnalyzeAnyDictPrivs, on older versions it uses the system
          // privilege check, and a SYSDBA login overrides both. When access is denied, the errors
          // are set on the request and null is returned without a redirect.
          if (schemaName.equalsIgnoreCase("SYS"))
          {
            // This runs before the connection is taken so that the page state the connection
            // depends on is in place; this class's own version does nothing.
            initAttributesForViewEditPage(pageInfo);
            EMConnection con = this.getEMConnection(pageInfo);
            boolean privileged = false;

            if (con.isVersionEqualOrHigher("10.0"))
            {
              privileged = StatsBean.getHasAnalyzeAnyDictPrivs(con);
            }
            else
            // older versions: check the system privileges
            {
              privileged = StatsBean.getHasSysPrivs(con);
            }

            // SYSDBA is always privileged
            String role = DBLoginUtil.getRole(pageInfo);
            if (role != null && role.equalsIgnoreCase("SYSDBA"))
                privileged = true;
            
            if (!privileged)
            {
              Hashtable errors = new Hashtable();

              errors.put("mainText", rb.getString("USER_PRIVS_CONTEXT"));
              errors.put("titleText",
                         NLSUtil.getBundle((dbObjectMsgClass == null ? dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg") : dbObjectMsgClass).getName(),
                                           request).getString("WARNING"));
              request.setAttribute("errors", errors);
              return null;
            }
          }

          params.put("sname", schemaName);
          params.put("oname", objName);
          params.put("otype", objType);
          // ANALYZE returns to the search page rather than the view or edit page.
          params.put("cancelURL", getSearchRedisplayUrl(pageInfo));
          params.put("event", "start");

          // get statistics page
          fullURL = request.getContextPath() + "/console/database/stats/stats";
        }
        else if (operChoice.equals("REORGANIZE"))
        {
          params.put("event", "launch");
          params.put("ltype", "reorgObjects");
          params.put("lctx", "schemaObject");
          params.put("otype", objType);

          // get reorganize page
          fullURL = request.getContextPath() + "/console/database/reorg/reorg";
        }
        else if (operChoice.equals("MVIEW_ANALYZE"))
        {
          params.put("event", "analyze");
          params.put("otype", "MATERIALIZED_VIEW");

          // get analyze page
          fullURL = request.getContextPath() + objD.getUrl();
        }
        else if (operChoice.equals("MVIEW_REFRESH"))
        {
          params.put("event", "refresh");
          params.put("otype", "MATERIALIZED_VIEW");

          // get refresh page
          fullURL = request.getContextPath() + objD.getUrl();
        }
        else if (operChoice.equals("SHRINK_ADVICE_SCHEMA"))
        {
          params.put("otype", objType);
          params.put("pageName", "/database/shrinkAdv/scopeLaunchDirect");
          params.put("event", "go");

          // get shrink advisor page
          fullURL = request.getContextPath() + "/console/database/shrinkAdv/shrinkAdv";
        }
        else if (operChoice.equals("SEGMENT_SHRINK"))
        {
          params.put("otype", objType);
          params.put("pageName", "/database/schema/utilities/shrink/segmentShrink");
          params.put("event", "go");

          // get segment shrink page
          fullURL = request.getContextPath() + "/console/database/schema/utilities/shrink";
        }
        else if (operChoice.equals("SHOW_STGLAYOUT"))
        {
          params.put("otype", objType);
          params.put("event", "storageLayoutTab");
          fullURL = request.getContextPath() + "/console/database/topology";
        }
        else if (operChoice.equals("FLASHBACK_TABLE"))
        {
          params.put("event", "flashbackTable");

          // get flashback page
          fullURL = request.getContextPath() + "/console/database/rec/flashback";
        }
        else if (operChoice.equals("FLASHBACK_BY_ROW_VERSIONS"))
        {
          params.put("event", "flashbackTxn");

          // get flashback page
          fullURL = request.getContextPath() + "/console/database/rec/flashback";
        }
        else if (operChoice.equals("AUDIT"))
        {
          // AUDIT uses a separate map because the audit page expects auditOwner, auditName and
          // auditType instead of sname, oname and otype.
          HashMap newParams = new HashMap();

          newParams.put("auditOwner", schemaName);
          newParams.put("auditName", objName);
          newParams.put("auditType", objType);
          newParams.put("event", "createAuditObj");
          newParams.put("cancelURL", cancURL);

          fullURL = request.getContextPath() + "/console/database/security/objectAudit";
          fullURL = URLUtil.getURL(fullURL, newParams);
          fullURL = ParamUtil.appendParams(fullURL,
                                           DB_PARAMS,
                                           request);
          setPageForward(pageInfo, new PageForward(fullURL, true));

          return null;
        }
        else if (operChoice.equals("EXPLAIN_REWRITE"))
        {
          HashMap newParams = new HashMap();

          newParams.put("sname", schemaName);
          newParams.put("oname", objName);
          newParams.put("event", "explainRewrite");
          newParams.put("otype", "MATERIALIZED_VIEW");
          newParams.put("cancelURL", cancURL);

          fullURL = request.getContextPath() + objD.getUrl();
          fullURL = URLUtil.getURL(fullURL, newParams);
          fullURL = ParamUtil.appendParams(fullURL,
                                           DB_PARAMS,
                                           request);
          setPageForward(pageInfo, new PageForward(fullURL, true));

          return null;
        }
        
        // The shared tail for all branches that did not return. The target and type parameters of
        // the request are appended so the next page stays on the same database target.
        fullURL = URLUtil.getURL(fullURL, params);
        fullURL = ParamUtil.appendParams(fullURL,
                                         DB_PARAMS,
                                         request);
        setPageForward(pageInfo, new PageForward(fullURL, true));
      }
    }
    catch (Exception e)
    {
      request.setAttribute("operation_failed", e.toString());
      Hashtable errors = new Hashtable();

      errors.put("titleText", operChoice);
      errors.put("mainText", e.toString());
      request.setAttribute("errors", errors);
      request.setAttribute("operationsChoiceBean", 
                                (DBObjectsOperationsChoiceInfo) getCachedObject(pageInfo, getClass().getName(), "operationsChoiceBean"));
    }

    return null;
  }

  protected void initAttributesForViewEditPage(PageInfo pgInfo)
  {
    return;
  }

  /**
   * This method is overridden to clear the cached errors, cancel URL and
   * schema destination.
   */
  protected void resetBean(PageInfo pageInfo)
  {
    super.resetBean(pageInfo);

    HttpServletRequest request = pageInfo.getServletRequest();
    request.setAttribute("errors", null);
    removeCachedObject(pageInfo, "errors");
    removeCachedObject(pageInfo, "sqlError");
    removeCachedObject(pageInfo, "cancelURL");
    removeCachedObject(pageInfo, "selectSchemaDestination");

  }

  /**
   * This method overrides the implementation in DBController. It commits the
   * main bean when it is an AdminObject.
   */
  protected Hashtable onApply(PageInfo pageInfo) throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    Hashtable errors = null;
    Object mainBean = getMainBean(pageInfo);

    try
    {
      if (mainBean instanceof AdminObject)
      {
        AdminObject templateBean = (AdminObject) mainBean;

        if (templateBean.isCreating())
          request.setAttribute("mode", "create");
        else
          request.setAttribute("mode", "edit");

        templateBean.commit();

        // if create succeeded, go back to the originating page
        if (((String) request.getAttribute("mode")).equals("create"))
        {
          String cancURL = "";

          if (request.getParameter("cancelURL") != null)
            cancURL = request.getParameter("cancelURL");
          else
            cancURL = (String) getCachedObject(pageInfo, "cancelURL");
          if (cancURL != null && !isLocalURL(cancURL))
            cancURL = getSearchRedisplayUrl(pageInfo);

          setCachedObject(pageInfo, "cancelURL", cancURL);
          setPageForward(pageInfo, new PageForward(getCreateOKCancelUrl(pageInfo), true));
        }
      }
    }
    catch (AdminObjectInfoException e)
    {
      errors = catchAdminObjectInfoException(e, pageInfo);
    }
    catch (AdminObjectException e)
    {
      errors = new Hashtable();
      errors.put("titleText",
                 NLSUtil.getBundle((dbObjectMsgClass == null ? dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg") : dbObjectMsgClass).getName(),
                                   request).getString("SQL_ERROR"));
      errors.put("mainText", e.getMessage());
    }
    return errors;
  }

  /**
   * Adds createOK=true, then sname and oname when they are present, to the cached cancel URL. The
   * result is cached again, so each call adds the parameters once more.
   */
  protected String getCreateOKCancelUrl(PageInfo pageInfo)
  {
    String cancelURL = (String) getCachedObject(pageInfo, "cancelURL");
    SchemaObject mainBean = (SchemaObject) getBean(pageInfo);

    if (mainBean != null)
    {
      cancelURL = appendURLParam(cancelURL, "createOK", "true");

      String sname = mainBean.getSchemaName();
      String oname = mainBean.getName();

      if (sname != null)
        cancelURL = (appendURLParam(cancelURL, "sname", sname));
      if (oname != null)
        cancelURL = (appendURLParam(cancelURL, "oname", oname));
    }

    setCachedObject(pageInfo, "cancelURL", cancelURL);
    return cancelURL;
  }

  protected static boolean isLocalURL(String url)
  {
    return url.startsWith("/") && !url.startsWith("//") && !url.startsWith("/\\");
  }

  /**
   * This method returns the cancelURL to where the wizard is called
   */
  protected String getCancelURL(PageInfo pageInfo)
  {

    HttpServletRequest request = pageInfo.getServletRequest();
    String cancelURL = request.getParameter("cancelURL");

    // try to get if from session
    if (cancelURL == null || cancelURL.equals(""))
      cancelURL = (String) getCachedObject(pageInfo, "cancelURL");

    return cancelURL;
  }

  /**
   * Get the schema or object name which is used in editing messages. The name
   * is "schemaName.objectName", or only the object name when no schema name
   * is provided.
   * @param objPgBean The schema object bean
   */
  protected String getUpdateMsgObjName(SchemaObject objPgBean)
  {
    String objectType = objPgBean.getDBObjectType();
    String schemaName = objPgBean.getSchemaName();
    String name = objPgBean.getName();

    String objectName = "";

    if (schemaName != null && !schemaName.equals(""))
      objectName = new StringBuffer().append(schemaName).append(".").append(name).toString();
    else
      objectName = name;

    return objectName;
  }

  /**
   * Callback handles event coming from searchSchemaObject in
   * selectSchemaObjectPage. It simply assigns the values to the schema and
   * object name in the bean and redisplays the page.
   */
  protected String onSearchSchemaObject(PageInfo pageInfo) throws ServletException, IOException
  {
    onSubmitForm(pageInfo);
    HttpServletRequest request = pageInfo.getServletRequest();
    String schemaName = request.getParameter("searchSchemaName");
    String objName = request.getParameter("searchObjectName");

    SchemaObject mainBean = (SchemaObject) getBean(pageInfo);
    mainBean.setSearchSchemaName(schemaName);
    mainBean.setSearchObjectName(objName);
    mainBean.resetSchemaObjectDS();
    mainBean.setShowSearchResults(true);
    request.setAttribute("selectSchemaObjectDestination", getDestSchemaObjectDestination());
    return "/database/schema/selectSchemaObjectPage";
  }

  /**
   * handle onSelectTablespace event. It forwards to SelectTablespace page with
   * destination set.
   */
  protected String onSelectTablespace(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    request.setAttribute("selectTablespaceDestination", getSelectTablespaceDestination());
    return "/database/schema/selectTablespacePage";
  }

  /**
   * Handles events of the select schema page. When the search criteria
   * change, the schema data source is reset and the page is redisplayed.
   */
  protected String onSelectSchemaPageEvent(String eventName, PageInfo pageInfo)
  {
    if (eventName.equals("changeSchemaSearchCriteria"))
    {
      onSubmitForm(pageInfo);
      SchemaObject mainBean = (SchemaObject) getBean(pageInfo);

      if (mainBean != null)
        mainBean.resetSchemaDataSource();

      HttpServletRequest request = pageInfo.getServletRequest();

      request.setAttribute("selectSchemaDestination", getSelectSchemaDestination());

      return "/database/schema/selectSchemaPage";
    }
    else
      return null;
  }

  /**
   * Handles events of the select tablespace page. When the search criteria
   * change, the tablespace data source goes back to its first row and the
   * page is redisplayed with the new criteria.
   */
  private String onSelectTablespacePageEvent(String eventName, PageInfo pageInfo)
  {
    if (eventName.equals("changeTablespaceSearchCriteria"))
    {
      // Go back to the first row of the tablespace list
      ((SchemaObject) getBean(pageInfo)).getTablespaceDataSource().setIndexOfFirstVisibleRow(0);

      // Call onSubmitForm to preserve the changes
      // user has made in the page by hand.
      onSubmitForm(pageInfo);
      HttpServletRequest request = pageInfo.getServletRequest();
      request.setAttribute("selectTablespaceDestination", getSelectTablespaceDestination());

      return "/database/schema/selectTablespacePage";
    }
    else
      return null;
  }

  /**
   * Handles goto events of the schema, tablespace and schema object browse
   * data sources.
   */
  protected String handleGoto(PageInfo pageInfo) throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String source = request.getParameter("source");
    String nextPage = null;
    nextPage = super.handleGoto(pageInfo);

    if (source.equals("schemaDataSource"))
    {
      request.setAttribute("selectSchemaDestination", getSelectSchemaDestination());
    }
    else if (source.equals("tablespaceDataSource"))
    {
      request.setAttribute("selectTablespaceDestination", getSelectTablespaceDestination());
    }
    else if (source.equals("schemaObjectUIDataSource"))
    {
      request.setAttribute("selectSchemaObjectDestination", getDestSchemaObjectDestination());
      nextPage = "/database/schema/selectSchemaObjectPage";
    }

    return nextPage;
  }

  /**
   * This event is called when you do the magnify for the schemaObject in
   * selectSchemaObjectPage.
   */
  protected String onSelectSchemaAndObject(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    SchemaObject mainBean = (SchemaObject) getBean(pageInfo);
    String schema = mainBean.getSearchSchemaName();

    if (schema == null || schema.equals(""))
      schema = mainBean.getDefaultUser(pageInfo);

    mainBean.setSearchSchemaName(schema);
    request.setAttribute("selectSchemaObjectDestination", getDestSchemaObjectDestination());
    setCachedObject(pageInfo, "selectSchemaObjectDestination", getDestSchemaObjectDestination());

    return "/database/schema/selectSchemaObjectPage";
  }

  /**
   * The destination page to imprint in sub browse pages after certain
   * operations. for subclasses to return their page.
   */
  protected String getSelectSchemaDestination()
  {
    return "";
  }

  protected String getSelectTablespaceDestination()
  {
    return "";
  }

  protected String getDestSchemaObjectDestination()
  {
    return "";
  }

  protected String getRollbackSegmentDestination()
  {
    return "";
  }

  // Handle special case for browse pages
  protected String handleSort(PageInfo pageInfo) throws ServletException, IOException
  {
    String toPage = super.handleSort(pageInfo);
    HttpServletRequest request = pageInfo.getServletRequest();

    request.setAttribute("selectSchemaDestination", getSelectSchemaDestination());
    request.setAttribute("selectTablespaceDestination", getSelectTablespaceDestination());
    request.setAttribute("selectSchemaObjectDestination", getDestSchemaObjectDestination());
    request.setAttribute("selectRbSegmentDestination", getRollbackSegmentDestination());
    
    if (toPage != null)
      return toPage;
    else
      return request.getParameter("pageName");
  }

  /**
   * This method is overridden to append the schema folder prefix to the url
   * @param pgInfo The PageInfo instance containing all the information about
   * the page
   * @param url The url to be appended with prefix
   */
  public String resolveURLPrefix(PageInfo pgInfo, String url)
  {
    return super.resolveURLPrefix(pgInfo, new StringBuffer().append("/database/schema").append(url).toString());
  }

  /**
   * Appends the request's "cachedKey" parameter, if any, to the cache key.
   */
  public String getCachedKey(PageInfo pgInfo, String key)
  {
    // The request parameter "cachedKey" is appended to the key with "@@" as a separator, so one
    // session can hold several copies of the same cached object side by side. For example, key
    // "cancelURL" with cachedKey "tab2" becomes "cancelURL@@tab2" before the base class builds the
    // final key. A blank or whitespace-only value counts as absent and leaves the key unchanged.
    String localeUsed = pgInfo.getServletRequest().getParameter("cachedKey");

    if (localeUsed != null && !localeUsed.trim().equals(""))
    {
      return super.getCachedKey(pgInfo,
                                new StringBuffer().append(key).append("@@").append(localeUsed).toString());
    }
    else
    {
      return super.getCachedKey(pgInfo, key);
    }
  }
  /**
   * Resolves a class by name for the lazily filled static fields dbObjectMsgClass and
   * statsMsgClass. A missing class is rethrown as NoClassDefFoundError, an Error, so it passes
   * through the catch (Exception) blocks in this controller instead of being shown as an operation
   * error.
   */
  static Class loadClass(String name)
  {
    try
    {
      return Class.forName(name);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
