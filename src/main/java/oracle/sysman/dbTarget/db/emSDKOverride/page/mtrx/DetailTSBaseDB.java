/*
 * Declares the contract for a bean that reads a metric's time-series points for a target.
 * Subclasses implement init, populate, getPointData and close, while construct and registerClass
 * pass this class's fully qualified name to DatabeanBase as the key. The expected order is init,
 * then populate, then stepping a PointData with next, then close.
 */
package oracle.sysman.dbTarget.db.emSDKOverride.page.mtrx;

import java.sql.Timestamp;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Category;

public abstract class DetailTSBaseDB extends DatabeanBase
{

  /**
   * The logger's Class object is resolved by name once and cached before the logger is created.
   */
  private static final Category m_log;
  static Class detailTSBaseDBClass;
  
  static
  {
    m_log = Category.getInstance(detailTSBaseDBClass == null ? 
        (detailTSBaseDBClass = classForName("oracle.sysman.dbTarget.db.emSDKOverride.page.mtrx.DetailTSBaseDB"))
               : detailTSBaseDBClass);
  }

  public static Object construct(ServletContext servletctx, HttpServletRequest request, String targetName, String targetType, String metricName, String metricColumn, int param, int flags)
  {
    return DatabeanBase.construct("oracle.sysman.dbTarget.db.emSDKOverride.page.mtrx.DetailTSBaseDB", servletctx, request, targetName, targetType, metricName, metricColumn, param, flags);
  }

  public static void registerClass(String key, String cosClass)
  {
    DatabeanBase.registerClass("oracle.sysman.dbTarget.db.emSDKOverride.page.mtrx.DetailTSBaseDB", key, cosClass);
  }

  public abstract void init(ServletContext servletctx, HttpServletRequest request, String targetName, String targetType, String metricName, String metricColumn, String key, int numKeys, String keys[], String compKey[], int days, Timestamp startDate, Timestamp endDate);

  /**
   * Overload with no date range: it passes 0 days and null start and end timestamps to the full
   * init.
   */
  public void init(ServletContext servletctx, HttpServletRequest request, String targetName, String targetType, String metricName, String metricColumn, String key, int numKeys, String keys[], String compKey[])
  {
    init(servletctx, request, targetName, targetType, metricName, metricColumn, key, numKeys, keys, compKey, 0, null, null);
  }

  public abstract boolean populate();

  public abstract PointData getPointData();

  public abstract void close();

  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch(ClassNotFoundException ex)
    {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }

  /**
   * Cursor-style reader: next moves to the following point, and the getters describe the current
   * one, including its composite key and key count.
   */
  public abstract class PointData
  {

    public abstract boolean next();

    public abstract Timestamp getTimestamp();

    public abstract String getTargetName();

    public abstract String getValue();

    public abstract String getMaxValue();

    public abstract String getMinValue();

    public abstract String getKey();

    public abstract String[] getCompKey();

    public abstract int getNumKeys();
  }
}
