/*
 * Prepares the SGA details page. setRequestAttributes loads the MemoryMsg bundle, records the
 * refresh time and queries pool sizes and initialization parameters through SGADetails. It
 * converts byte counts to whole MB and stores three SimpleChartDataSource objects on the request
 * as sgaDS, sharedPoolDS and bufferCacheDS. getNavigatorPath builds the breadcrumb links for the
 * same page, and getDefaultPage names the JSP that renders it. Failures are logged to
 * em.db.perf.sga, and the page is built from whatever values were obtained.
 */
package oracle.sysman.db.adm.inst;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.SQLException;
import java.util.Date;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.db.adm.DBController;
import oracle.sysman.db.adm.DBMonitoringLinkFactory;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.chart.SimpleChartDataSource;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.adm.instance.memory.SGADetails;
import oracle.sysman.util.gui.TimeUtil;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

public class SgadetailsController extends DBController
{
  public static final String SGA_DETAILS_PAGE = "/database/instance/memory/sgaDetails.jsp";
  private static Category s_log = Category.getInstance("em.db.perf.sga");
  protected String getDefaultPage()
  {
    return SGA_DETAILS_PAGE;
  }
  
  
  protected void setRequestAttributes(PageInfo pageInfo)
  {
    /* ------------ get args from PageInfo and prepare bundle ------------ */
    HttpServletRequest servletRequest = pageInfo.getServletRequest();
    ResourceBundle msgBundle = getMsgBundle(pageInfo);
    ResourceBundle memoryMsg = NLSUtil.getBundle(
       (memoryMsgClass==null?(memoryMsgClass=classForName("oracle.sysman.db.rsc.inst.MemoryMsg")):memoryMsgClass).getName(), servletRequest);

    // Wrapped so the page can read the bundle's strings as a data object under memoryMsgBundle.
    servletRequest.setAttribute("memoryMsgBundle", new BundleDataObject(memoryMsg));

    // initialize refresh time
    TimeUtil.setRefreshTime(servletRequest, new Date(),
      ParamUtil.appendParams(servletRequest.getContextPath()+
                          "/console/database/instance/sgadetails",
                          "target,type",pageInfo));
    
    EMConnection conn = getEMConnection(pageInfo);
    servletRequest.setAttribute("emConnection", conn);

    // query metric data using beans
    SGADetails sgaDetails = new SGADetails(conn);
    try {
    // A SQLException is only logged, so the getters below run on whatever populate managed to
    // load.
    sgaDetails.populate();
    } catch(SQLException se) { logStackTrace(se);}
    sgaDetails.getJavaPoolDetails();
    sgaDetails.getLargePoolDetails();
    Hashtable sharedPool   = sgaDetails.getSharedPoolDetails();
    sgaDetails.getMiscDetails();
    
    // These tables are keyed by lowercase pool or parameter names and hold Long values.
    Hashtable usedBytes = sgaDetails.getUsedBytesDetails();
    Hashtable freeBytes = sgaDetails.getFreeBytesDetails();
    Hashtable initParams= sgaDetails.getInitParamDetails();

    // get used and free java and large pool size, 
    Long freeJavaPool = (Long) freeBytes.get("java pool");
    // Integer division truncates to whole MB, e.g. 3670016 bytes / 1024 / 1024 = 3. A missing
    // entry stays null instead of becoming 0.
    Long freeJavaMB = (freeJavaPool == null ) ? null : 
      new Long(freeJavaPool.longValue()/1024l/1024l);
    Long usedJavaPool = (Long) usedBytes.get("java pool");
    Long usedJavaMB = (usedJavaPool == null) ? null : 
      new Long(usedJavaPool.longValue()/1024l/1024l);

    Long freeLargePool = (Long) freeBytes.get("large pool");
    Long freeLargeMB = (freeLargePool == null) ? null :
      new Long(freeLargePool.longValue()/1024l/1024l);
    Long usedLargePool = (Long) usedBytes.get("large pool");
    Long usedLargeMB = (usedLargePool == null) ? null :
      new Long(usedLargePool.longValue()/1024l/1024l);

    Long usedSharedPool = (Long) usedBytes.get("shared pool");
    Long usedSharedMB = (usedSharedPool == null) ? null : 
      new Long(usedSharedPool.longValue()/1024l/1024l);
    Long freeSharedPool = (Long) freeBytes.get("shared pool");
    Long freeSharedMB = (freeSharedPool == null) ? null : 
      new Long(freeSharedPool.longValue()/1024l/1024l);
    // Dictionary cache, library cache and sql area are read from the shared pool table, not from
    // the used or free tables.
    Long dictionaryCache = (Long) sharedPool.get("dictionary cache");
    Long dictionaryCacheMB=(dictionaryCache==null) ? null:
      new Long(dictionaryCache.longValue()/1024l/1024l);
    Long libraryCache = (Long) sharedPool.get("library cache");
    Long libraryCacheMB=(libraryCache==null) ? null:
      new Long(libraryCache.longValue()/1024l/1024l);
    Long sqlCache = (Long) sharedPool.get("sql area");
    Long sqlCacheMB=(sqlCache==null) ? null:
      new Long(sqlCache.longValue()/1024l/1024l);

    Long   dbBlockSize= (Long) initParams.get("db_block_size");
    // db_block_size may be absent, so dbBlockSize is checked for null here and in later code.
    servletRequest.setAttribute("dbBlockSize", dbBlockSize == null ? null : dbBlockSize.toString());
    
    Long dbCacheSize = null;
    // From 9.0 the buffer cache size is a parameter of its own. Older versions derive it as block
    // size times buffer count, e.g. 8192 * 1000 = 8192000 bytes, which is 7 MB after conversion.
    // It stays null if either value is missing.
    if (conn.isVersionEqualOrHigher("9.0")) {
      dbCacheSize = (Long) initParams.get("db_cache_size");
    } else {
      Long bblSize = (Long) initParams.get("db_block_buffers");
      if (bblSize != null && dbBlockSize != null) {
         dbCacheSize = new Long(dbBlockSize.longValue()*bblSize.longValue());
      }
    }
    Long dbCacheSizeMB = (dbCacheSize==null)? null: 
      new Long(dbCacheSize.longValue()/1024l/1024l);
      
    // These stay in bytes, unlike the MB values placed in sgaData.
    Long db_keep_cache= (Long) initParams.get("db_keep_cache_size");
    Long db_recycle_cache= (Long) initParams.get("db_recycle_cache_size");
    Long db_2k_cache= (Long) initParams.get("db_2k_cache_size");
    Long db_4k_cache= (Long) initParams.get("db_4k_cache_size");
    Long db_8k_cache= (Long) initParams.get("db_8k_cache_size");
    Long db_16k_cache= (Long) initParams.get("db_16k_cache_size");
    Long db_32k_cache= (Long) initParams.get("db_32k_cache_size");

     // the default block size is 2K
    int dbBlockSizeKB = dbBlockSize == null?  2 : dbBlockSize.intValue()/1024; 
    // Only 2, 4, 8, 16 and 32 survive; any other result, e.g. 1024 / 1024 = 1, falls back to 2.
    switch(dbBlockSizeKB) {
      case 2:
      case 4:
      case 8:
      case 16:
      case 32:
      	break;
      default:
        dbBlockSizeKB = 2;
    }
    // only show non-default size cache
    Object[][] bufferCacheData = new Object[7][2]; // 2 fix cols
    // i is the next free row. It ends at exactly 7, filling the array: three fixed rows are added,
    // and after the switch above exactly one of the five block-size rows is omitted.
    int i=0;
    bufferCacheData[i][0] =  (msgBundle.getString("DB_CACHE_SIZE"));
    bufferCacheData[i++][1] = dbCacheSize;
    
    bufferCacheData[i][0] = (msgBundle.getString("DB_KEEP_CACHE_SIZE"));
    bufferCacheData[i++][1] = db_keep_cache;
    
    bufferCacheData[i][0] = (msgBundle.getString("DB_RECYCLE_CACHE_SIZE")) ;
    bufferCacheData[i++][1] = db_recycle_cache;
    
    if (dbBlockSizeKB != 2) {
      bufferCacheData[i][0] = (msgBundle.getString("DB_2K_CACHE_SIZE")) ;
      bufferCacheData[i++][1] = db_2k_cache;
    }
    
    if (dbBlockSizeKB != 4) {
      bufferCacheData[i][0] = (msgBundle.getString("DB_4K_CACHE_SIZE"));
      bufferCacheData[i++][1] = db_4k_cache;
    }
    
    if (dbBlockSizeKB != 8) {
      bufferCacheData[i][0] = (msgBundle.getString("DB_8K_CACHE_SIZE")) ;
      bufferCacheData[i++][1] = db_8k_cache;
    }
    
    if (dbBlockSizeKB != 16) {
      bufferCacheData[i][0] = (msgBundle.getString("DB_16K_CACHE_SIZE" ));
      bufferCacheData[i++][1] = db_16k_cache;
    }
    
    if (dbBlockSizeKB != 32) {
      bufferCacheData[i][0] = (msgBundle.getString("DB_32K_CACHE_SIZE"));
      bufferCacheData[i++][1] = db_32k_cache;
   }

    // used cache and free memory in this seq: large, java, shared, buffer
    Object[][] sgaData = {{ 
             msgBundle.getString("LARGE_POOL") , null , usedLargeMB, freeLargeMB},
                          { msgBundle.getString("JAVA_POOL"), null, usedJavaMB, freeJavaMB},
                          { msgBundle.getString("SHARED_POOL"), null, usedSharedMB, freeSharedMB},
                          { msgBundle.getString("BUFFER_CACHE"),dbCacheSizeMB, null, null}};
    // One row holding the shared pool breakdown in MB: library cache, sql area, free, then
    // dictionary cache.
    Object[][] sharedPoolData = 
        { { libraryCacheMB, sqlCacheMB, freeSharedMB, dictionaryCacheMB }};
                          // third col is the free memory in the shared pool
    try {
      // In sgaData, only the buffer cache row fills the second column, while the pool rows carry
      // used and free MB in the third and fourth. If a constructor here throws, the error is
      // logged and attributes set before it stay on the request.
      servletRequest.setAttribute("sgaDS", new SimpleChartDataSource(sgaData)); 
      servletRequest.setAttribute("sharedPoolDS", new SimpleChartDataSource(sharedPoolData)); 
      servletRequest.setAttribute("bufferCacheDS", new SimpleChartDataSource(bufferCacheData)); 
    } catch (Exception e) {logStackTrace(e);}
  }
  
  
  protected Object getBean(PageInfo pageInfo)
  {
    // Returns a constant Integer zero; the page's data travels in the request attributes set by
    // setRequestAttributes.
    return new Integer(0);
  }
  
  /* -------------------------- private methods -------------------------- */

  private ResourceBundle getMsgBundle(PageInfo pageInfo)
  {
    HttpServletRequest servletRequest = pageInfo.getServletRequest();
    // Looks up MemoryMsg for the request's locale with ResourceBundle.getBundle, whereas
    // setRequestAttributes uses NLSUtil.getBundle with the request itself.
    return ResourceBundle.getBundle(
      (memoryMsgClass==null?(memoryMsgClass=classForName("oracle.sysman.db.rsc.inst.MemoryMsg")):memoryMsgClass).getName(),
                                    servletRequest.getLocale());
  }

  public Link[] getNavigatorPath(PageInfo pageInfo)
  {
    ResourceBundle msgBundle = getMsgBundle(pageInfo);
    pageInfo.getServletRequest();
    Vector paths = new Vector();
    // Target links come first, then this page's title as plain text, so the path ends at this
    // page.
    DBMonitoringLinkFactory.addTargetLinks(pageInfo, paths, 2);
    DBMonitoringLinkFactory.addPlainTextLink(pageInfo, paths,
                msgBundle.getString("SGADETAILS"));
    // The Vector is copied into an array sized to its element count.
    Link[] links = new Link[paths.size()];
    paths.copyInto(links);
    return links;
  }
  /**
   * Writes the whole stack trace as one error entry on the em.db.perf.sga category.
   */
  protected static final void logStackTrace(Throwable e) {
   StringWriter sw = new StringWriter(1000);
   PrintWriter pw = new PrintWriter(sw);
   e.printStackTrace(pw);
   s_log.error(sw.toString());
 }
  // loads a class by name, rethrowing a missing class as NoClassDefFoundError
  static Class classForName(String name) {
    try {
      return Class.forName(name);
    } catch(ClassNotFoundException ce) {
      throw new NoClassDefFoundError(ce.getMessage());
    } 
  }

  /**
   * Cached Class for the MemoryMsg bundle, resolved on first use by the inline checks that call
   * classForName.
   */
  static Class memoryMsgClass;
}
