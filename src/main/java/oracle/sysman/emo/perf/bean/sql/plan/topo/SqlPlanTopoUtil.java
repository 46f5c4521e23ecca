package oracle.sysman.emo.perf.bean.sql.plan.topo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.db.adm.RootController;
import oracle.sysman.db.rsc.inst.SQLMsg;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svlt.PageInfo;

import org.apache.log4j.Category;

/**
 * Builds per-target session cache keys for SQL plan topology pages, and reads and writes those
 * cached objects through the session CacheManager.
 */
public class SqlPlanTopoUtil {
  private static final Category log = Category.getInstance(SqlPlanTopoUtil.class);
  private static final String SQL_PLAN_ENTRY_KEY = "sqlplanentrykey";
  private static final String SQL_ID = "sql_id";
  private static final String OBJECT_ID = "objectId";
  private static final String TASK_ID = "task_id";
  private static final String PLAN_TYPE = "planType";

  /**
   *  Topo page request parameter
   */
  public static final String DISPLAY_GRAPHICAL = "graphical";
  public static final String DISPLAY_TABULAR = "tabular";

 /**
  * Use the pagebean to generate sql plan topo key
  *
  * @param map the pagebean parameters map
  * @param postfix postfix
  * @return the sql plan topo key
  */
  public static String getSqlPlanTopoKey(Map map, String postfix) {
    String key = getSqlPlanTopoKey(map);
    // The postfix is appended even when null, which gives a key ending in "_null".
    return key + "_" + postfix;
  }

 /**
  * Use the pagebean to generate sql plan topo key
  *
  * @param map the pagebean parameters map
  * @return the sql plan topo key
  */
  public static String getSqlPlanTopoKey(Map map) {
    // Each value must be a String or null; any other type throws ClassCastException here.
    String target = (String)map.get("target");
    String type = (String)map.get("type");
    String sqlId = (String)map.get(SQL_ID);
    String objectId = (String)map.get(OBJECT_ID);
    String taskId = (String)map.get(TASK_ID);
    String planType = (String)map.get(PLAN_TYPE);
    return getSqlPlanTopoKey(target, type, sqlId, objectId, taskId, planType);
  }

 /**
  * Use the paramaters pulled from the pagebean to generate sql plan topo key
  *
  * @param target the target
  * @param type the target type
  * @param sqlId the sqlID
  * @param objectId
  * @param taskId
  * @param planType
  * @return the sql plan topo key
  */
  public static String getSqlPlanTopoKey(String target,
                                         String type,
                                         String sqlId,
                                         String objectId,
                                         String taskId,
                                         String planType) {
    // Target and type are always included, and a null one becomes "null". Null or empty optional
    // parts are skipped. For example, target "db1", type "oracle_database", sqlId "abc" and
    // nothing else give "sqlplanentrykey_db1_oracle_database_abc".
    String key = SQL_PLAN_ENTRY_KEY + "_" + target + "_" + type;
    if (sqlId != null && ! sqlId.equals(""))
      key += "_" + sqlId;
    if (objectId != null && ! objectId.equals(""))
      key += "_" + objectId;
    if (taskId != null && ! taskId.equals(""))
      key += "_" + taskId;
    if (planType != null && ! planType.equals(""))
      key += "_" + planType;

    return key;
  }

 /**
  * Use the servlet request to generate sql plan topo key
  *
  * @param request the servlet request
  * @param planType
  * @param postfix postfix
  * @return the sql plan topo key
  */
  public static String getSqlPlanTopoKey(HttpServletRequest request, String planType, String postfix) {
    String key = getSqlPlanTopoKey(request, planType);
    return key + "_" + postfix;
  }

 /**
  * Use the servlet request to generate sql plan topo key
  *
  * @param request the servlet request
  * @param planType
  * @return the sql plan topo key
  */
  public static String getSqlPlanTopoKey(HttpServletRequest request, String planType) {
    // planType comes from the argument, not the request. The key matches the map-based one only
    // when both carry the same plan type.
    String target = request.getParameter("target");
    String targetType = request.getParameter("type");
    String sqlId = request.getParameter(SQL_ID);
    String objectId = request.getParameter(OBJECT_ID);
    String taskId = request.getParameter(TASK_ID);
    return getSqlPlanTopoKey(target, targetType, sqlId, objectId, taskId, planType);
  }

 /**
  * Use the servlet request to generate sql plan topo key
  *
  * @param request the servlet request
  * @return the sql plan topo key
  */
  public static String getSqlPlanTopoKey(HttpServletRequest request) {
    // An empty plan type adds no segment to the key.
    return getSqlPlanTopoKey(request, "");
  }

 /**
  * Get the cache object
  *
  * @param request the servlet request
  * @param key key of the cached object
  * @return the cached object
  */
  public static Object getCachedObject(HttpServletRequest request, String key) {
    Object rv = null;

    // Returns null when the key or the request is null. In that case no cache lookup is done.
    if (key != null && request != null) {
      CacheManager cacheManager = (CacheManager)ServiceUtil.getService(request.getSession().getServletContext(), "oracle.sysman.emSDK.svc.cache.CacheManager");
      rv = cacheManager.getCachedObject(request.getSession(true), key);
    }
    return rv;
  }

 /**
  * Set the cache object
  *
  * @param pageInfo
  * @param key key of the cached object
  * @param obj object to be cached
  */
  public static void setCachedObject(PageInfo pageInfo, String key, Object obj) {
    if (key == null) {
      return;
    }

    CacheManager cacheManager = (CacheManager)ServiceUtil.getService(pageInfo.getServletContext(), "oracle.sysman.emSDK.svc.cache.CacheManager");
    HttpSession session = pageInfo.getServletRequest().getSession(true);

    // Storing null removes the entry, so this then acts like removeCachedObject.
    if (obj == null) {
        cacheManager.removeCachedObject(session, key);
    } else {
        // The entry expires after RootController.CACHE_EXPIRATION_TIME.
        cacheManager.setCachedObject(session, key, obj, RootController.CACHE_EXPIRATION_TIME);
    }
  }

 /**
  * Remove the cached object
  *
  * @param pageInfo
  * @param key key of the cached object
  */
  public static void removeCachedObject(PageInfo pageInfo, String key) {
    if (key == null) {
      return;
    }

    CacheManager cacheManager = (CacheManager)ServiceUtil.getService(pageInfo.getServletContext(), "oracle.sysman.emSDK.svc.cache.CacheManager");
    HttpSession session = pageInfo.getServletRequest().getSession(true);

    cacheManager.removeCachedObject(session, key);
  }

 /**
  * Get the cached object
  *
  * @param pageInfo
  * @param key key of the cached object
  * @return the cached object
  */
  public static Object getCachedObject(PageInfo pageInfo, String key) {
    return getCachedObject(pageInfo.getServletRequest(), key);
  }

  /**
   * Returns two button descriptors, graphical first and tabular second. Each has keys text, val,
   * selected and onclick. displayType must not be null. Exactly one is selected only when it
   * equals "graphical" or "tabular".
   */
  public static ArrayList getDisplayTypesList(String formName, String displayType, Locale locale) {
    ArrayList displayTypes = new ArrayList();
    ResourceBundle bundle = ResourceBundle.getBundle( SQLMsg.class.getName(),locale);

    HashMap graphicalDisplayButton = new HashMap();
    graphicalDisplayButton.put("text", bundle.getString("GRAPHICAL"));
    graphicalDisplayButton.put("val", DISPLAY_GRAPHICAL);
    graphicalDisplayButton.put("selected", new Boolean(displayType.equals(DISPLAY_GRAPHICAL)));
    graphicalDisplayButton.put("onclick", "submitForm('" + formName +
                                        "', true, {event:'switchDisplay'," +
                                        "displayType:'" + DISPLAY_GRAPHICAL + "'})");
    displayTypes.add(graphicalDisplayButton);

    HashMap tabularDisplayButton = new HashMap();
    tabularDisplayButton.put("text", bundle.getString("TABULAR"));
    tabularDisplayButton.put("val", DISPLAY_TABULAR);
    tabularDisplayButton.put("selected", new Boolean(displayType.equals(DISPLAY_TABULAR)));
    tabularDisplayButton.put("onclick", "submitForm('" + formName +
                                        "', true, {event:'switchDisplay'," +
                                        "displayType:'" + DISPLAY_TABULAR + "'})");
    displayTypes.add(tabularDisplayButton);

    return displayTypes;
  }
}
