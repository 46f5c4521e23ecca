/*
 * Loads history for one metric column of a target from the repository by calling
 * emd_mntr.get_key_value_avg_details, then exposes the outputs through inner readers. Callers run
 * init, then populate, which executes the call, keeps the two numeric outputs and opens
 * ThresholdData on cursor 10 and CompKeyData on cursor 8. They finish with close, which releases
 * both readers before the statement and the connection. Cursor 9 is registered but not read in
 * this class, and getKeyData is left to subclasses.
 */
package oracle.sysman.dbTarget.db.emSDKOverride.page.mtrx;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public abstract class ColumnHistoryBaseDB extends DatabeanBase
{
  static Class m_classColumnHistoryBaseDB;
  /**
   * Same one-time class lookup as the other beans, cached in m_classColumnHistoryBaseDB before the
   * logger is built.
   */
  private static final Category m_log = Category.getInstance(m_classColumnHistoryBaseDB == null ? (m_classColumnHistoryBaseDB = classForName("oracle.sysman.dbTarget.db.emSDKOverride.page.mtrx.ColumnHistoryBaseDB")) : m_classColumnHistoryBaseDB);
  protected String m_targetType;
  protected String m_targetName;
  ConnectionService m_connSrv;
  ResultSet m_result;
  HttpServletRequest m_request;
  String m_metricName;
  String m_metricColumn;
  String m_pageType;
  int m_timePeriod;
  /**
   * Connection and statement stay open after populate, because closing a statement also closes the
   * cursors the readers are still reading; close releases them.
   */
  OracleConnection m_conn = null;

  protected OracleCallableStatement m_stmt = null;
  /**
   * Filled by populate from out parameters 6 and 7, and they stay 0 until then.
   */
  int m_hasPriv;
  int m_stateful;
  ResultSet m_compKeyInfo = null;
  ThresholdData m_thresholdData = null;
  CompKeyData m_compKeyData = null;

  String[] m_compKey = null;

  public String getMetricName()
  {
    return this.m_metricName;
  }
  public String getMetricColumn() {
    return this.m_metricColumn;
  }
  public String getTargetName() {
    return this.m_targetName;
  }
  public String getTargetType() {
    return this.m_targetType;
  }

  public ColumnHistoryBaseDB()
  {
  }
  public static Object construct(ServletContext context, HttpServletRequest request, String value1, String value2, String value3, String value4, int number1, int number2) {
    return DatabeanBase.construct("oracle.sysman.dbTarget.db.emSDKOverride.page.mtrx.ColumnHistoryBaseDB", context, request, value1, value2, value3, value4, number1, number2);
  }
  public static void registerClass(String value1, String value2) {
    DatabeanBase.registerClass("oracle.sysman.dbTarget.db.emSDKOverride.page.mtrx.ColumnHistoryBaseDB", value1, value2);
  }
  /**
   * Looks up the ConnectionService from the servlet context by its class name, caching the Class
   * in m_classConnectionService, and keeps the request for populate to get a connection with; init
   * must run before populate, which otherwise has no connection service.
   */
  public void init(ServletContext context, HttpServletRequest request, String targetName, String targetType, String metricName, String metricColumn, String pageType, int timePeriod) {
    this.m_connSrv = ((ConnectionService)ServiceUtil.getService(context, (m_classConnectionService == null ? (m_classConnectionService = classForName("oracle.sysman.emSDK.svc.conn.ConnectionService")) : m_classConnectionService).getName()));

    this.m_request = request;
    this.m_targetType = targetType;
    this.m_targetName = targetName;
    this.m_metricName = metricName;
    this.m_metricColumn = metricColumn;
    this.m_pageType = pageType;
    this.m_timePeriod = timePeriod;
  }

  public boolean populate()
    throws GetDataException
  {
    if (m_log.isDebugEnabled())
    {
      m_log.debug("Populating databean from EM REPOS");
    }
    int i = 0;
    // The five inputs are target name, target type, metric, column and page type; positions 6 and
    // 7 return numbers and 8, 9 and 10 return cursors, bound below in that order.
    String sql = "begin emd_mntr.get_key_value_avg_details(?,?,?,?,?,?,?,?,?,?); end;";
    try {
      this.m_conn = this.m_connSrv.getConnection(this.m_request);
      this.m_stmt = ((OracleCallableStatement)this.m_conn.prepareCall(sql));
      this.m_stmt.clearParameters();
      this.m_stmt.setString(1, this.m_targetName);
      this.m_stmt.setString(2, this.m_targetType);
      this.m_stmt.setString(3, this.m_metricName);
      this.m_stmt.setString(4, this.m_metricColumn);
      this.m_stmt.setString(5, this.m_pageType);

      // numeric out parameters
      this.m_stmt.registerOutParameter(6, OracleTypes.NUMBER);

      this.m_stmt.registerOutParameter(7, OracleTypes.NUMBER);

      // cursor out parameters
      this.m_stmt.registerOutParameter(8, OracleTypes.CURSOR);

      this.m_stmt.registerOutParameter(9, OracleTypes.CURSOR);
      this.m_stmt.registerOutParameter(10, OracleTypes.CURSOR);
      // Out parameters can be read only after execute, and the readers built next take their
      // cursors from m_stmt.
      this.m_stmt.execute();
      this.m_hasPriv = this.m_stmt.getInt(6);
      this.m_stateful = this.m_stmt.getInt(7);
      // If a reader constructor throws, its GetDataException leaves populate, and any reader
      // already built stays set so that close still releases its cursor.
      this.m_thresholdData = new ThresholdData(this);
      this.m_compKeyData = new CompKeyData(this);

      // Success always returns true; every failure is thrown rather than reported as false.
      return true;
    } catch (SQLException e) {
      setException(e);
      throw new GetDataException(e);
    }
  }

  public OracleCallableStatement getStmt() {
    return this.m_stmt;
  }

  /**
   * Value of out parameter 6, or 0 if populate has not run.
   */
  public int hasPrivilege() {
    return this.m_hasPriv;
  }

  public int getStateful() {
    return this.m_stateful;
  }

  public ThresholdData getThresholdData() {
    return this.m_thresholdData;
  }

  public CompKeyData getCompKeyData() {
    return this.m_compKeyData;
  }
  public abstract KeyData getKeyData()
    throws GetDataException;
  /**
   * Readers that are still null, because populate never finished, are skipped; the cursors are
   * closed before the statement and connection that own them.
   */
  public void close() {
    if (this.m_thresholdData != null)
      this.m_thresholdData.close();
    if (this.m_compKeyData != null)
      this.m_compKeyData.close();
    JDBCUtil.close(this.m_conn, this.m_stmt);
  }

  /**
   * Class object for ConnectionService, filled on the first init and reused afterwards.
   */
  static Class m_classConnectionService;

  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * Per-key row reader that subclasses supply through getKeyData; populate never creates one.
   */
  public abstract class KeyData
  {
    public abstract boolean next()
      throws GetDataException;
    public abstract void setStringType();
    public abstract String getKeyValue();
    public abstract String getAvgValue();
    public abstract String getMinValue();
    public abstract String getMaxValue();
    public abstract String getCurVal();
    public abstract String getSeverity();
    public abstract String getSeverityGuid();
    public abstract Timestamp getLastCollectionTime();
    public abstract Timestamp getLastAlertTime();
    public abstract void close();
  }

  /**
   * Steps through the threshold cursor from out parameter 10. Each next copies key_value,
   * warning_threshold and critical_threshold into fields, so the getters return null before the
   * first row and still return the last row read after next returns false.
   */
  public class ThresholdData
  {
    ColumnHistoryBaseDB m_parent;
    ResultSet m_thresholdData;
    String m_keyValue;
    String m_warningThreshold;
    String m_criticalThreshold;

    public ThresholdData(ColumnHistoryBaseDB parent)
      throws GetDataException
    {
      try
      {
        this.m_parent = parent;
        // Needs the parent's statement already executed, as populate does before building this
        // reader.
        this.m_thresholdData = this.m_parent.getStmt().getCursor(10);
      }
      catch (SQLException e)
      {
        // ColumnHistoryBaseDB.this is the enclosing bean, which is the same object populate passes
        // as parent.
        ColumnHistoryBaseDB.this.setException(e);
        throw new GetDataException(e);
      }
    }

    public boolean next()
      throws GetDataException
    {
      boolean hasNext = false;

      try
      {
        hasNext = this.m_thresholdData.next();
        if (hasNext)
        {
          this.m_keyValue = ColumnHistoryBaseDB.this.getString(this.m_thresholdData, "key_value");
          this.m_warningThreshold = ColumnHistoryBaseDB.this.getString(this.m_thresholdData, "warning_threshold");
          this.m_criticalThreshold = ColumnHistoryBaseDB.this.getString(this.m_thresholdData, "critical_threshold");
        }
      }
      catch (SQLException e)
      {
        ColumnHistoryBaseDB.this.setException(e);
        throw new GetDataException(e);
      }

      return hasNext;
    }

    public String getKeyValue()
    {
      return this.m_keyValue;
    }

    public String getWarningThreshold() {
      return this.m_warningThreshold;
    }

    public String getCriticalThreshold() {
      return this.m_criticalThreshold;
    }

    /**
     * Closes only this cursor; the statement and connection are released by the enclosing bean's
     * close.
     */
    public void close()
    {
      JDBCUtil.close(this.m_thresholdData);
    }
  }

  /**
   * Steps through the composite key cursor from out parameter 8. Each next stores the
   * composite_key text and the array the parent's getCompKey builds from the current row with
   * argument 0; both keep their last values once next returns false.
   */
  public class CompKeyData
  {
    ColumnHistoryBaseDB m_parent;
    ResultSet m_compKeyInfo;
    String[] m_compKey;
    String m_compKeyValue;

    public CompKeyData(ColumnHistoryBaseDB parent)
      throws GetDataException
    {
      try
      {
        this.m_parent = parent;
        // Like ThresholdData, this works only after the parent's statement has executed.
        this.m_compKeyInfo = this.m_parent.getStmt().getCursor(8);
      }
      catch (SQLException e)
      {
        ColumnHistoryBaseDB.this.setException(e);
        throw new GetDataException(e);
      }
    }

    public boolean next()
      throws GetDataException
    {
      boolean hasNext = false;
      try
      {
        hasNext = this.m_compKeyInfo.next();
        if (hasNext)
        {
          this.m_compKeyValue = ColumnHistoryBaseDB.this.getString(this.m_compKeyInfo, "composite_key");
          this.m_compKey = this.m_parent.getCompKey(this.m_compKeyInfo, 0);
        }
      }
      catch (SQLException e)
      {
        ColumnHistoryBaseDB.this.setException(e);
        throw new GetDataException(e);
      }
      return hasNext;
    }

    public String getCompKeyValue()
    {
      return this.m_compKeyValue;
    }

    public String[] getCompKey()
    {
      return this.m_compKey;
    }

    /**
     * Releases just the composite key cursor; the enclosing bean's close calls this before closing
     * the statement.
     */
    public void close()
    {
      JDBCUtil.close(this.m_compKeyInfo);
    }
  }
}
