/*
 * Loads the details of one metric column for a target by calling the repository procedure
 * emd_mntr.get_metric_details once, then exposes its scalar outputs and result cursors to page
 * code. init records the request parameters and looks up the connection service, and populate must
 * follow it. populate executes the call, keeps the connection and statement open, and wraps
 * cursors 13, 17 and 18 in MetricInfo, AlertData and CurrentAlertData. Each wrapper pulls its
 * cursor from the shared statement and copies one row into fields per next() call. Subclasses
 * supply the latest value and time and the point data, and close releases the cursors, the
 * statement and the connection.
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
 * Abstract databean whose construct and registerClass calls go to DatabeanBase under this class's
 * fully qualified name.
 */
public abstract class DetailBaseDB extends DatabeanBase
{
  String m_targetType;
  String m_targetName;
  ConnectionService m_connSrv;
  ResultSet m_result;
  HttpServletRequest m_request;
  String m_keyValue;
  String m_pageType;
  int m_timePeriod;

  String m_metricName;
  String m_metricColumn;

  /**
   * Set by populate() and left open until close(), because the inner wrappers read their cursors
   * from m_stmt after populate() returns.
   */
  OracleConnection m_conn = null;
  protected OracleCallableStatement m_stmt = null;

  Timestamp m_startDateTime = null;
  Timestamp m_endDateTime = null;

  /**
   * Stays 0 when the short init overload is used, which also leaves both timestamps null.
   */
  int m_mode = 0;



  /**
   * Raw value of out parameter 12; JDBC getInt turns a SQL NULL into 0.
   */
  int    m_hasPriv;
  String m_warningThreshold;
  String m_criticalThreshold;
  String m_numThresholdOccur;
  /**
   * Holds only the key from the last row of cursor 14, because each row overwrites it.
   */
  String[] m_compKey;
  AlertData m_alertData;
  CurrentAlertData m_curAlertData;
  MetricInfo m_metricData;

  ResultSet m_compKeyInfo = null;

  private static final Category m_log = Category.getInstance(DetailBaseDB.class);


  /**
   * Passes the fixed class name plus all arguments to DatabeanBase.construct and returns whatever
   * object it builds.
   */
  public static Object construct(
    ServletContext context, HttpServletRequest request,
    String targetName, String targetType, String metricName,
    String metricColumn, int timePeriod, int mode)
  {
    return DatabeanBase.construct(
      "oracle.sysman.dbTarget.db.emSDKOverride.page.mtrx.DetailBaseDB",
      context, request, targetName, targetType,
      metricName, metricColumn, timePeriod, mode
    );
  }

  /**
   * Records className and version with DatabeanBase under this class's fully qualified name.
   */
  public static void registerClass(String className, String version)
  {
    DatabeanBase.registerClass("oracle.sysman.dbTarget.db.emSDKOverride.page.mtrx.DetailBaseDB", className, version);
  }

  /**
   * Row-by-row view of cursor 13, the metric and column description returned by the procedure.
   */
  public class MetricInfo
  {
    DetailBaseDB m_parent;
    ResultSet m_metricInfo;
    int       m_stateful;
    String    m_metricLabel;
    String    m_metricLabelNLSid;
    String    m_colLabel;
    String    m_colLabelNLSid;
    String    m_metricCol;
    String    m_metricType;
    int       m_metricTypeID;
    String    m_keyCol;
    int       m_keyOrder;
    int       m_numKeys;

    public MetricInfo(DetailBaseDB parent) throws GetDataException
    {
      try
      {
        m_parent = parent;
        // The parent must already have run populate(), so that m_stmt holds the executed call;
        // otherwise no cursor is there to read.
        m_metricInfo = m_parent.m_stmt.getCursor(13);
      }
      catch (SQLException e)
      {
        setException(e);
        throw new GetDataException(e);
      }
    }

    /**
     * Advances the cursor and, only when a row exists, copies its columns into the fields. After
     * it returns false the getters still report the previous row.
     */
    public boolean next() throws GetDataException
    {
      try
      {
        boolean retVal = m_metricInfo.next();

        if (retVal)
        {
          // Columns are read by name, so these strings must match the cursor's column names
          // exactly.
          m_stateful          = getInt(m_metricInfo, "statefull");
          m_metricLabel       = getString(m_metricInfo, "metric_label");
          m_metricLabelNLSid  = getString(m_metricInfo, "metric_label_nlsid");
          m_colLabel          = getString(m_metricInfo, "column_label");
          m_colLabelNLSid     = getString(m_metricInfo, "column_label_nlsid");
          m_metricCol         = getString(m_metricInfo, "metric_column");
          m_metricType        = getString(m_metricInfo, "metric_type_str");
          m_metricTypeID      = getInt(m_metricInfo, "metric_type");
          m_keyCol            = getString(m_metricInfo, "key_column");
          m_keyOrder          = getInt(m_metricInfo, "key_order");
          m_numKeys           = getInt(m_metricInfo, "num_keys");
        }

        return retVal;
      }
      catch (SQLException e)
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

    /**
     * Closes only this wrapper's cursor; the shared statement and connection are released by the
     * outer close().
     */
    public void close()
    {
      JDBCUtil.close(m_metricInfo);
    }

  } // end of class MetricInfo

  /**
   * Row-by-row view of cursor 18, the severity and action text of the current alert.
   */
  public class CurrentAlertData
  {
    DetailBaseDB m_parent;
    ResultSet m_currentAlertInfo;
    int       m_sevCode;
    String    m_actionMsg;
    String    m_actionNLSid;
    String    m_actionMsgParams;
    String    m_advisoryID;

    public CurrentAlertData(DetailBaseDB parent) throws GetDataException
    {
      try
      {
        m_parent = parent;
        m_currentAlertInfo = m_parent.m_stmt.getCursor(18);
      }
      catch (SQLException e)
      {
        setException(e);
        throw new GetDataException(e);
      }
    }

    /**
     * Same contract as MetricInfo.next(): fields change only when a row is read.
     */
    public boolean next() throws GetDataException
    {
      try
      {
        boolean retVal = m_currentAlertInfo.next();

        if (retVal)
        {
          m_sevCode           = getInt(m_currentAlertInfo, "severity_code");
          m_actionMsg         = getString(m_currentAlertInfo, "action_message");
          m_actionNLSid       = getString(m_currentAlertInfo, "action_nlsid");
          m_actionMsgParams   = getString(m_currentAlertInfo, "action_message_params");
          m_advisoryID        = getString(m_currentAlertInfo, "advisory_id");
        }

        return retVal;
      }
      catch (SQLException e)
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
  } // end of class CurrentAlertData

  /**
   * Row-by-row view of cursor 17, the alert history rows with severity, message and annotation
   * count.
   */
  public class AlertData
  {
    DetailBaseDB m_parent;
    ResultSet m_alertInfo;
    String    m_sevGuid;
    int       m_sevCode;
    Timestamp m_time;
    String    m_userName;
    String    m_msg;
    String    m_msgNLSid;
    String    m_msgParams;
    int       m_annotCount;

    public AlertData(DetailBaseDB parent) throws GetDataException
    {
      try
      {
        m_parent = parent;
        m_alertInfo = m_parent.m_stmt.getCursor(17);
      }
      catch (SQLException e)
      {
        setException(e);
        throw new GetDataException(e);
      }
    }

    public boolean next() throws GetDataException
    {
      try
      {
        boolean retVal = m_alertInfo.next();

        if (retVal)
        {
          m_sevGuid     = getString(m_alertInfo, "severity_guid");
          m_sevCode     = getInt(m_alertInfo, "severity_code");
          // Uses the outer getTimestamp, which reads the column named collection_timestamp.
          m_time        = getTimestamp(m_alertInfo);
          m_userName    = getString(m_alertInfo, "user_name");
          m_msg         = getString(m_alertInfo, "message");
          m_msgNLSid    = getString(m_alertInfo, "message_nlsid");
          m_msgParams   = getString(m_alertInfo, "message_params");
          m_annotCount  = getInt(m_alertInfo, "annotation_count");
        }

        return retVal;
      }
      catch (SQLException e)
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

    public void close()
    {
      JDBCUtil.close(m_alertInfo);
    }

  } // end of class AlertData

  /**
   * Point-series reader supplied by subclasses through getPointData(); it has separate numeric and
   * string iterators, each with its own value getters.
   */
  public abstract class PointData
  {
    public abstract boolean nextNumeric() throws GetDataException;
    public abstract boolean nextString() throws GetDataException;

    public abstract String    getStringValue();
    public abstract Timestamp getStringTimestamp();

    public abstract String    getAvgValue();
    public abstract String    getMinValue();
    public abstract String    getMaxValue();

    public abstract void close();

  } // end of class PointData

  /**
   * Delegates to the full init with mode 0 and null start and end times.
   */
  public void init(
    ServletContext servletContext, HttpServletRequest request,
    String targetName, String targetType, String metricName,
    String metricColumn, String keyValue,
    int timePeriod, String pageType)
  {
    init(servletContext, request, targetName, targetType, metricName,
         metricColumn, keyValue, timePeriod, pageType, 0, null, null);
  }

  /**
   * Only stores state and resolves the connection service; no database work happens until
   * populate().
   */
  public void init(
    ServletContext servletContext, HttpServletRequest request,
    String targetName, String targetType, String metricName,
    String metricColumn, String keyValue,
    int timePeriod, String pageType, int mode, Timestamp startDateTime, Timestamp endDateTime)
  {
    if (m_log.isDebugEnabled())
    {
      m_log.debug("inside init of DetailBaseDB emSDKOverride");
      m_log.debug("mode = " + mode);
    }

    // The connection service is looked up by its class name in the servlet context and is later
    // asked for a connection tied to the stored request.
    m_connSrv = (ConnectionService)ServiceUtil.
                  getService(servletContext, ConnectionService.class.getName());

    m_request = request;
    m_targetType = targetType;
    m_targetName = targetName;
    m_metricName = metricName;
    m_metricColumn = metricColumn;
    m_keyValue = keyValue;
    m_pageType = pageType;
    m_mode = mode;
    m_timePeriod = timePeriod;
    m_startDateTime = startDateTime;
    m_endDateTime = endDateTime;

    if (m_log.isDebugEnabled())
    {
        m_log.debug("" + "m_startDateTime : " + m_startDateTime);
        m_log.debug("" + "m_endDateTime : " + m_endDateTime);
        m_log.debug("" + "m_mode : " + m_mode);
    }
  }

  public boolean populate() throws GetDataException
  {
    if (m_log.isDebugEnabled())
    {
      m_log.debug("Populating databean from EM REPOS");
    }

    int pos = 0;
    // Eighteen placeholders: 1 to 6 are inputs, and 7 to 18 are outputs registered below.
    String sql =
      "begin " +
        "emd_mntr.get_metric_details(" +
          "?,?,?,?,?,?,?,?,?,?,?,?," +
          "?,?,?,?,?,?" +
        "); " +
      "end;";

    try
    {
      m_conn = m_connSrv.getConnection(m_request);
      m_stmt = (OracleCallableStatement)m_conn.prepareCall(sql);

      // Clears any earlier bindings before binding the six inputs in procedure order.
      m_stmt.clearParameters();

      m_stmt.setString(1, m_targetName);
      m_stmt.setString(2, m_targetType);
      m_stmt.setString(3, m_metricName);
      m_stmt.setString(4, m_metricColumn);
      m_stmt.setString(5, m_keyValue);
      m_stmt.setString(6, m_pageType);

      // Outputs 7 and 8 are registered but not read in this class; getStmt() exposes the
      // statement, which still holds them after execute.
      m_stmt.registerOutParameter(7, OracleTypes.VARCHAR);
      m_stmt.registerOutParameter(8, OracleTypes.DATE);
      m_stmt.registerOutParameter(9, OracleTypes.VARCHAR);
      m_stmt.registerOutParameter(10, OracleTypes.VARCHAR);
      m_stmt.registerOutParameter(11, OracleTypes.VARCHAR);
      m_stmt.registerOutParameter(12, OracleTypes.NUMBER);
      // Six cursor outputs: 13, 14, 17 and 18 are read in this class, and 15 and 16 are left on
      // the statement.
      m_stmt.registerOutParameter(13, OracleTypes.CURSOR);
      m_stmt.registerOutParameter(14, OracleTypes.CURSOR);
      m_stmt.registerOutParameter(15, OracleTypes.CURSOR);
      m_stmt.registerOutParameter(16, OracleTypes.CURSOR);
      m_stmt.registerOutParameter(17, OracleTypes.CURSOR);
      m_stmt.registerOutParameter(18, OracleTypes.CURSOR);

      m_stmt.execute();

      m_hasPriv = m_stmt.getInt(12);

      // Threshold values are kept as strings, as returned through the inherited getString helper.
      m_warningThreshold = getString(m_stmt, 9);
      m_criticalThreshold = getString(m_stmt, 10);
      m_numThresholdOccur = getString(m_stmt, 11);

      // Example: if cursor 14 returns rows A then B, only B's key is kept. With no rows, m_compKey
      // keeps its previous value, which is null on a fresh instance.
      m_compKeyInfo = m_stmt.getCursor(14);
      while (m_compKeyInfo != null && m_compKeyInfo.next())
      {
        m_compKey = getCompKey(m_compKeyInfo, 0);
      }

      // The wrappers are built only after execute, since each one pulls its cursor from m_stmt.
      // They are not advanced here, so callers must call next() before using their getters.
      m_alertData = new AlertData(this);
      m_curAlertData = new CurrentAlertData(this);
      m_metricData = new MetricInfo(this);

      // Success is signalled by returning true; failure is signalled by an exception, never by
      // false.
      return true;
    }
    catch (SQLException e)
    {
      // The failure is recorded and then rethrown wrapped. The connection and statement assigned
      // before it stay in the fields, so close() can still release them.
      setException(e);
      throw new GetDataException(e);
    }
  }

  /**
   * Gives subclasses and callers access to the executed call, including the outputs this class
   * does not read.
   */
  public OracleCallableStatement getStmt()
  {
    return m_stmt;
  }

  public abstract String getLatestValue();

  public abstract Timestamp getLatestTime();

  /**
   * Returns out parameter 12 unchanged; callers interpret the number.
   */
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

  /**
   * Null when cursor 14 returned no rows on a fresh instance.
   */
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

  public String getMetricName()
  {
    return m_metricName;
  }
  public String getMetricColumn()
  {
    return m_metricColumn;
  }

  public String getKeyValue()
  {
    return m_keyValue;
  }

  public Timestamp getStartDateTime()
  {
    return m_startDateTime;
  }

  public Timestamp getEndDateTime()
  {
    return m_endDateTime;
  }

  public int getMode()
  {
    return m_mode;
  }

  public int getTimePeriod()
  {
    return m_timePeriod;
  }

  /**
   * Reads the column named collection_timestamp from whatever row res is positioned on, and wraps
   * any SQLException after recording it.
   */
  public Timestamp getTimestamp(ResultSet res) throws GetDataException
  {
    Timestamp time = null;

    try
    {
      time = res.getTimestamp("collection_timestamp");
    }
    catch (SQLException ex)
    {
      setException(ex);
      throw new GetDataException(ex);
    }

    return time;
  }
  /**
   * Subclasses build the point-series reader, typically from data the executed call leaves on the
   * statement.
   */
  public abstract PointData getPointData() throws GetDataException;

  /**
   * Releases the three cursor wrappers first, then the composite key cursor, then the statement
   * and the connection. If populate() failed before the wrappers were built, the missing wrappers
   * are skipped.
   */
  public void close()
  {
    if (m_metricData != null)
      m_metricData.close();
    if (m_alertData != null)
      m_alertData.close();
    if (m_curAlertData != null)
      m_curAlertData.close();
    // The composite key cursor is closed before its statement and connection are released.
    JDBCUtil.close(m_compKeyInfo);
    JDBCUtil.close(m_conn, m_stmt);
  }
}
