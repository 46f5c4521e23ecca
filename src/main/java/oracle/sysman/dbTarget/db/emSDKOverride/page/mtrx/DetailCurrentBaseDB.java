/*
 * Loads the current detail of one metric column for one target by calling a single stored
 * procedure. It exposes the procedure's scalar results through getters and three of its result
 * cursors through inner readers. Callers run init to store the target, metric, column, key and
 * connection service. They then run populate to open a connection, execute the call and build the
 * readers, step each reader with next, and finally call close. The readers fetch their cursors
 * from the shared executed statement, so it and the connection stay open until close releases
 * them. Subclasses supply the point data.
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

/**
 * Abstract because getPointData is left to subclasses.
 */
public abstract class DetailCurrentBaseDB extends DatabeanBase
{

  /**
   * Inputs stored by init; the first five of them become in-parameters 1 to 5 of the procedure
   * call in populate.
   */
  String m_targetType;
  String m_targetName;
  ConnectionService m_connSrv;
  ResultSet m_result;
  HttpServletRequest m_request;
  String m_keyValue;
  String m_metricName;
  String m_metricColumn;

   /**
    * This bean owns the connection and statement once populate assigns them; close releases both.
    */
   OracleConnection          m_conn        = null;
 
  protected OracleCallableStatement      m_stmt        =null;
  
  /**
   * Filled from out parameter 9, read as an int; 0 until populate succeeds.
   */
  int m_hasPriv;
  String m_warningThreshold;
  String m_criticalThreshold;
  String m_numThresholdOccur;
  /**
   * Holds only the key from the last row of cursor 11, because each pass of the loop in populate
   * overwrites it; stays null if the cursor has no rows.
   */
  String[] m_compKey;
  AlertData m_alertData;
  CurrentAlertData m_curAlertData;
  PointData m_pointData;
  MetricInfo m_metricData;

  /**
   * Kept as a field so that close can close it after populate has finished reading it.
   */
  ResultSet m_compKeyInfo = null;

  /**
   * Delegates to DatabeanBase with this class's fully qualified name, the same key that
   * registerClass passes.
   */
  public static Object construct(ServletContext servletctx, HttpServletRequest request, String targetName, String targetType, String metricName, String metricColumn, int param, int flags)
  {
    return DatabeanBase.construct("oracle.sysman.dbTarget.db.emSDKOverride.page.mtrx.DetailCurrentBaseDB", servletctx, request, targetName, targetType, metricName, metricColumn, param, flags);
  }

  public static void registerClass(String key, String cosClass)
  {
    DatabeanBase.registerClass("oracle.sysman.dbTarget.db.emSDKOverride.page.mtrx.DetailCurrentBaseDB", key, cosClass);
  }

  private static final Category m_log;
  static Class detailCurrentBaseDBClass;
  
  /**
   * The Class object is resolved by name once and cached in the static field before the logger is
   * created; classForName turns a missing class into an Error, which a static initializer is
   * allowed to throw.
   */
  static
  {
    m_log = Category.getInstance(detailCurrentBaseDBClass == null ? 
        (detailCurrentBaseDBClass = classForName("oracle.sysman.dbTarget.db.emSDKOverride.page.mtrx.DetailCurrentBaseDB"))
               : detailCurrentBaseDBClass);
  }

  /**
   * Cached Class object for ConnectionService, filled on first use in init.
   */
  static Class connectionServiceClass;
  
  /**
   * Must run before populate, which takes its connection from the service and request stored here;
   * the service is looked up by the interface's fully qualified name.
   */
  public void init(ServletContext servletctx, HttpServletRequest request,
      String targetName, String targetType, String metric, String column, String key)
  {
    m_connSrv = (ConnectionService)ServiceUtil.getService(servletctx,
            (connectionServiceClass == null ? 
      (connectionServiceClass = classForName("oracle.sysman.emSDK.svc.conn.ConnectionService"))
                                                : connectionServiceClass).getName());
    m_request = request;
    m_targetType = targetType;
    m_targetName = targetName;
    m_metricName = metric;
    m_metricColumn = column;
    m_keyValue = key;
  }

  /**
   * On SQLException the error is recorded with setException and rethrown as GetDataException; a
   * connection or statement already assigned is left for close to release.
   */
  public boolean populate() throws GetDataException
  {
    if(m_log.isDebugEnabled())
    {
      m_log.debug("Populating databean from EM REPOS");
    }
    int i = 0;
    // Fifteen placeholders: 1 to 5 are in-parameters, 6 to 9 are scalar outs, and 10 to 15 are
    // cursor outs.
    String sql = "begin emd_mntr.get_current_metric_details(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?); end;";
    try
    {
       m_conn = m_connSrv.getConnection(m_request);
      m_stmt = (OracleCallableStatement)m_conn.prepareCall(sql);
      
    m_stmt.clearParameters();
      
      m_stmt.setString(1,m_targetName);
      m_stmt.setString(2,m_targetType);
      m_stmt.setString(3,m_metricName);
      m_stmt.setString(4,m_metricColumn);
      m_stmt.setString(5,m_keyValue);
      // getCursor reads the cursors back.
      m_stmt.registerOutParameter(6, OracleTypes.VARCHAR);//warningTHreshold
      m_stmt.registerOutParameter(7, OracleTypes.VARCHAR);//criticalThreshold
      m_stmt.registerOutParameter(8, OracleTypes.VARCHAR);//numThresold
      m_stmt.registerOutParameter(9, OracleTypes.NUMBER);
      // the remaining out parameters are cursors
      m_stmt.registerOutParameter(10, OracleTypes.CURSOR);
      m_stmt.registerOutParameter(11, OracleTypes.CURSOR);
      m_stmt.registerOutParameter(12, OracleTypes.CURSOR);
      m_stmt.registerOutParameter(13, OracleTypes.CURSOR);
      
      m_stmt.registerOutParameter(14, OracleTypes.CURSOR);
      m_stmt.registerOutParameter(15,OracleTypes.CURSOR);
      m_stmt.execute();
      // Out values can be read only after execute; parameter 9 is registered as NUMBER but fetched
      // as an int.
      m_hasPriv = m_stmt.getInt(9);
      m_warningThreshold = getString(m_stmt, 6);
      m_criticalThreshold = getString(m_stmt, 7);
      m_numThresholdOccur = getString(m_stmt, 8);
      
      // Only cursor 11 is read here; cursors 10, 14 and 15 go to MetricInfo, AlertData and
      // CurrentAlertData, and this class does not read 12 or 13.
      m_compKeyInfo = m_stmt.getCursor(11);
      // The null check guards against a null cursor; if there are several rows, only the last
      // row's key survives.
      while(m_compKeyInfo!= null && m_compKeyInfo.next()) 
      {
        m_compKey = getCompKey(m_compKeyInfo, 0);
      }
      
      // Each constructor fetches its cursor from m_stmt, so the statement must already be
      // executed; if one fails, GetDataException propagates and the later readers stay null.
      m_alertData = new AlertData(this);
      m_curAlertData = new CurrentAlertData(this);
      m_metricData = new MetricInfo(this);
      return true;
    }
    catch(SQLException e)
    {
      setException(e);
      throw new GetDataException(e);
    }    
  }

  /**
   * Returns the executed statement, from which out parameters not read here, such as cursors 12
   * and 13, can still be fetched; null before populate.
   */
  public OracleCallableStatement getStmt()
  {
    return m_stmt;
  }

  public int hasPrivilege()
  {
    return m_hasPriv;
  }

  public String getWarningThresholdValue()
  {
    return m_warningThreshold;
  }

  public String getCriticalThresholdValue()
  {
    return m_criticalThreshold;
  }

  public String getNumberOfThresholdOccurences()
  {
    return m_numThresholdOccur;
  }

  public MetricInfo getMetricData()
  {
    return m_metricData;
  }

  public String[] getCompKey()
  {
    return m_compKey;
  }

  public AlertData getAlertData()
  {
    return m_alertData;
  }

  public CurrentAlertData getCurrentAlertData()
  {
    return m_curAlertData;
  }

  /**
   * Not built by populate; each subclass produces it.
   */
  public abstract PointData getPointData()
      throws GetDataException;

  /**
   * Inner readers that are still null, because populate() did not complete, are skipped.
   * The cursors are closed before the connection and statement that produced them.
   */
  public void close()
  {
    if(m_metricData != null)
    {
      m_metricData.close();
    }
    if(m_alertData != null)
    {
      m_alertData.close();
    }
    if(m_curAlertData != null)
    {
      m_curAlertData.close();
    }
    JDBCUtil.close(m_compKeyInfo);
    JDBCUtil.close(m_conn, m_stmt);
  }

  /**
   * Contract for subclass readers that step through separate numeric and string sequences, each
   * value with its own timestamp.
   */
  public abstract class PointData
  {

    public abstract boolean nextNumeric()
        throws GetDataException;

    public abstract boolean nextString()
        throws GetDataException;

    public abstract String getStringValue();

    public abstract Timestamp getStringTimestamp();

    public abstract String getNumericValue();

    public abstract Timestamp getNumericTimestamp();

    public abstract void close();
  }

  /**
   * Reads cursor 14 one row at a time. The fields keep the last row read, so the getters return
   * null or 0 before the first successful next and the last row's values after next returns false.
   */
  public class AlertData
  {

    /**
     * Copies the named columns into fields only when a row exists; an SQLException is recorded on
     * the enclosing bean and rethrown.
     */
    public boolean next()
        throws GetDataException
    {
      int i = 0;
      try
      {
        boolean hasRow = m_alertInfo.next();
        if(hasRow)
        {
          m_sevGuid = getString(m_alertInfo, "severity_guid");
          m_sevCode = getInt(m_alertInfo, "severity_code");
          m_time = getTimestamp(m_alertInfo);
          m_userName = getString(m_alertInfo, "user_name");
          m_msg = getString(m_alertInfo, "message");
          m_msgNLSid = getString(m_alertInfo, "message_nlsid");
          m_msgParams = getString(m_alertInfo, "message_params");
          m_annotCount = getInt(m_alertInfo, "annotation_count");
        }
        return hasRow;
      }
      catch(SQLException e)
      {
        setException(e);
        throw new GetDataException(e);
      }
    }

    public String getSeverityGuid()
    {
      return m_sevGuid;
    }

    public int getSeverityCode()
    {
      return m_sevCode;
    }

    public Timestamp getTimestampValue()
    {
      return m_time;
    }

    public String getUserName()
    {
      return m_userName;
    }

    public String getMessage()
    {
      return m_msg;
    }

    public String getMessageNLSid()
    {
      return m_msgNLSid;
    }

    public String getMessageParams()
    {
      return m_msgParams;
    }

    public int getAnnotCount()
    {
      return m_annotCount;
    }

    /**
     * Closes only this reader's cursor; the shared statement and connection are closed by the
     * outer close.
     */
    public void close()
    {
      JDBCUtil.close(m_alertInfo);
    }

    DetailCurrentBaseDB m_parent;
    ResultSet m_alertInfo;
    String m_sevGuid;
    int m_sevCode;
    Timestamp m_time;
    String m_userName;
    String m_msg;
    String m_msgNLSid;
    String m_msgParams;
    int m_annotCount;

    /**
     * Must be called after the parent's statement has executed; it only fetches the cursor and
     * reads no rows.
     */
    public AlertData(DetailCurrentBaseDB databean)
        throws GetDataException
    {
      try
      {
        m_parent = databean;
        m_alertInfo = m_parent.m_stmt.getCursor(14);
      }
      catch(SQLException e)
      {
        setException(e);
        throw new GetDataException(e);
      }
    }
  }

  /**
   * Same row-by-row pattern as AlertData, over cursor 15.
   */
  public class CurrentAlertData
  {

    public boolean next()
        throws GetDataException
    {
      int i = 0;
      try
      {
        boolean hasRow = m_currentAlertInfo.next();
        if(hasRow)
        {
          m_sevCode = getInt(m_currentAlertInfo, "severity_code");
          m_actionMsg = getString(m_currentAlertInfo, "action_message");
          m_actionNLSid = getString(m_currentAlertInfo, "action_nlsid");
          m_actionMsgParams = getString(m_currentAlertInfo, "action_message_params");
          m_advisoryID = getString(m_currentAlertInfo, "advisory_id");
        }
        return hasRow;
      }
      catch(SQLException e)
      {
        setException(e);
        throw new GetDataException(e);
      }
    }

    public int getSeverityCode()
    {
      return m_sevCode;
    }

    public String getActionMessage()
    {
      return m_actionMsg;
    }

    public String getActionNLSid()
    {
      return m_actionNLSid;
    }

    public String getActionMessageParams()
    {
      return m_actionMsgParams;
    }

    public String getAdvisoryID()
    {
      return m_advisoryID;
    }

    public void close()
    {
      JDBCUtil.close(m_currentAlertInfo);
    }

    DetailCurrentBaseDB m_parent;
    ResultSet m_currentAlertInfo;
    int m_sevCode;
    String m_actionMsg;
    String m_actionNLSid;
    String m_actionMsgParams;
    String m_advisoryID;

    public CurrentAlertData(DetailCurrentBaseDB databean)
        throws GetDataException
    {
      try
      {
        m_parent = databean;
        m_currentAlertInfo = m_parent.m_stmt.getCursor(15);
      }
      catch(SQLException e)
      {
        setException(e);
        throw new GetDataException(e);
      }
    }
  }

  /**
   * Same row-by-row pattern as AlertData, over cursor 10.
   */
  public class MetricInfo
  {

    public boolean next()
        throws GetDataException
    {
      int i = 0;
      try
      {
        
        boolean hasRow = m_metricInfo.next();
        if(hasRow)
        {
          m_stateful = getInt(m_metricInfo, "statefull");
          m_metricLabel = getString(m_metricInfo, "metric_label");
          m_metricLabelNLSid = getString(m_metricInfo, "metric_label_nlsid");
          m_colLabel = getString(m_metricInfo, "column_label");
          m_colLabelNLSid = getString(m_metricInfo, "column_label_nlsid");
          m_metricCol = getString(m_metricInfo, "metric_column");
          m_metricType = getString(m_metricInfo, "metric_type_str");
          m_metricTypeID = getInt(m_metricInfo, "metric_type");
          m_keyCol = getString(m_metricInfo, "key_column");
          m_keyOrder = getInt(m_metricInfo, "key_order");
          m_numKeys = getInt(m_metricInfo, "num_keys");
        }
       
        return hasRow;
      }
      catch(SQLException e)
      {
        setException(e);
        throw new GetDataException(e);
      }
    }

    public int getStateful()
    {
      return m_stateful;
    }

    public String getMetricLabel()
    {
      return m_metricLabel;
    }

    public String getMetricLabelNLSid()
    {
      return m_metricLabelNLSid;
    }

    public String getColumnLabel()
    {
      return m_colLabel;
    }

    public String getColumnLabelNLSid()
    {
      return m_colLabelNLSid;
    }

    public String getMetricColumn()
    {
      return m_metricCol;
    }

    public String getMetricType()
    {
      return m_metricType;
    }

    public int getMetricTypeID()
    {
      return m_metricTypeID;
    }

    public String getKeyColumn()
    {
      return m_keyCol;
    }

    public int getKeyOrder()
    {
      return m_keyOrder;
    }

    public int getNumKeys()
    {
      return m_numKeys;
    }

    public void close()
    {
      JDBCUtil.close(m_metricInfo);
    }

    DetailCurrentBaseDB m_parent;
    ResultSet m_metricInfo;
    int m_stateful;
    String m_metricLabel;
    String m_metricLabelNLSid;
    String m_colLabel;
    String m_colLabelNLSid;
    String m_metricCol;
    String m_metricType;
    int m_metricTypeID;
    String m_keyCol;
    int m_keyOrder;
    int m_numKeys;

    public MetricInfo(DetailCurrentBaseDB databean)
        throws GetDataException
    {
      try
      {
        m_parent = databean;
        m_metricInfo = m_parent.m_stmt.getCursor(10);
      }
      catch(SQLException e)
      {
        setException(e);
        throw new GetDataException(e);
      }
    }
  }

  /**
   * Rethrows ClassNotFoundException as the unchecked NoClassDefFoundError, keeping only its
   * message, so static initializers and field expressions can call it without a try block.
   */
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
}
