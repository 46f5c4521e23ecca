// Stand-in for the console's connection wrapper: the console's helpers over a driver connection (console framework not available).
package oracle.sysman.util.jdbc;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.Vector;

import oracle.jdbc.OracleConnection;
import oracle.sysman.util.jdk.RingBuffer;

import standin.db.StandInConnection;

public class ConnectionWrapper implements EMConnection
{
  protected OracleConnection m_conn;
  private ConnectionListenerManager m_listenerMgr;
  private Vector m_listeners = new Vector();
  private RingBuffer m_history = new RingBuffer(100);
  private String m_currentURL;
  private String m_password;
  private String m_descriptor;
  private String[] m_e2e = new String[4];
  private int m_stmtCacheSize = 0;
  private boolean m_heldByRequest = false;
  private String m_consoleUser;

  public ConnectionWrapper(OracleConnection conn, ConnectionListenerManager listenerMgr)
  {
    m_conn = conn;
    m_listenerMgr = listenerMgr;
  }

  void setSignIn(String descriptor, String password)
  {
    m_descriptor = descriptor;
    m_password = password;
  }

  // ---- the stand-in's own look-ups (not in the statement log) ----

  private Connection lookupConnection()
  {
    StandInConnection s = StandInConnection.of(m_conn);
    return s != null ? s.getRaw() : m_conn;
  }

  private String lookup(String sql, Object bind)
  {
    return lookup(sql, bind == null ? new Object[0] : new Object[] {bind});
  }

  private String lookup(String sql, Object[] binds)
  {
    try
    {
      PreparedStatement ps = lookupConnection().prepareStatement(sql);
      try
      {
        for (int i = 0; binds != null && i < binds.length; i++)
          ps.setObject(i + 1, binds[i]);
        ResultSet rs = ps.executeQuery();
        return rs.next() ? rs.getString(1) : null;
      }
      finally
      {
        ps.close();
      }
    }
    catch (SQLException e)
    {
      return null;
    }
  }

  private static int toInt(String s)
  {
    try
    {
      return s == null ? 0 : new java.math.BigDecimal(s.trim()).intValue();
    }
    catch (NumberFormatException e)
    {
      return 0;
    }
  }

  /** Compares dotted version strings ("10.2.0.1" >= "10.1"). */
  static boolean versionAtLeast(String have, String want)
  {
    if (have == null || want == null)
      return false;
    String[] h = have.split("\\.");
    String[] w = want.split("\\.");
    for (int i = 0; i < Math.max(h.length, w.length); i++)
    {
      int a = i < h.length ? toInt(h[i].replaceAll("[^0-9].*", "")) : 0;
      int b = i < w.length ? toInt(w[i].replaceAll("[^0-9].*", "")) : 0;
      if (a != b)
        return a > b;
    }
    return true;
  }

  // ---- EMConnection ----

  public void addConnectionListener(ConnectionListener listener)
  {
    if (!m_listeners.contains(listener))
      m_listeners.addElement(listener);
  }

  public boolean checkSysPrivs() throws SQLException
  {
    if ("SYSDBA".equalsIgnoreCase(role()) || "SYSOPER".equalsIgnoreCase(role()))
      return true;
    return hasRole("DBA");
  }

  private boolean hasRole(String role)
  {
    String n = lookup("SELECT COUNT(*) FROM DBA_ROLE_PRIVS WHERE GRANTED_ROLE = ? AND GRANTEE = ?",
                      new Object[] {role, getUsername()});
    return toInt(n) > 0;
  }

  private String role()
  {
    StandInConnection s = StandInConnection.of(m_conn);
    return s == null ? "NORMAL" : s.getRole();
  }

  public void clearSqlHistory()
  {
    m_history = new RingBuffer(100);
  }

  public void executeDDL(String sql) throws SQLException
  {
    Statement st = createStatement();
    try
    {
      st.execute(sql);
    }
    finally
    {
      st.close();
    }
  }

  public List executeQuery(String sql, int columns) throws SQLException
  {
    return executeQuery(sql, null, columns, -1);
  }

  public List executeQuery(String sql, int columns, int maxRows) throws SQLException
  {
    return executeQuery(sql, null, columns, maxRows);
  }

  public List executeQuery(String sql, String[] binds, int columns) throws SQLException
  {
    return executeQuery(sql, binds, columns, -1);
  }

  /** Runs a query; each row is a String[] of the first columns values. maxRows < 1: all rows. */
  public List executeQuery(String sql, String[] binds, int columns, int maxRows) throws SQLException
  {
    List rows = new ArrayList();
    PreparedStatement ps = prepareStatement(sql);
    try
    {
      for (int i = 0; binds != null && i < binds.length; i++)
        ps.setString(i + 1, binds[i]);
      ResultSet rs = ps.executeQuery();
      while (rs.next() && (maxRows < 1 || rows.size() < maxRows))
      {
        String[] row = new String[columns];
        for (int c = 0; c < columns; c++)
          row[c] = rs.getString(c + 1);
        rows.add(row);
      }
      rs.close();
    }
    finally
    {
      ps.close();
    }
    return rows;
  }

  public String getCompatibleVersion()
  {
    return lookup("SELECT VALUE FROM V$PARAMETER WHERE NAME = ?", "compatible");
  }

  public String getConnectingRole()
  {
    return role().toLowerCase();
  }

  public String getConnectionDescriptor()
  {
    return m_descriptor;
  }

  public int getDBBlockSize() throws SQLException
  {
    return toInt(lookup("SELECT VALUE FROM V$PARAMETER WHERE NAME = ?", "db_block_size"));
  }

  public long getDBID() throws SQLException
  {
    String s = lookup("SELECT DBID FROM V$DATABASE", null);
    return s == null ? 0 : new java.math.BigDecimal(s).longValue();
  }

  /** The database's time zone as an offset "+hh:mm" (the stand-in runs in the JVM's zone). */
  public String getDBTimeZone() throws SQLException
  {
    // getRawOffset leaves daylight saving out, so in summer this can be an hour off the zone's
    // current offset; an Oracle database reports its own DBTIMEZONE setting instead. Example: an
    // offset of -19800000 ms gives off = -330, sign "-", then 330 / 60 = 5 and 330 % 60 = 30, so
    // "-05:30".
    int off = TimeZone.getDefault().getRawOffset() / 60000;
    String sign = off < 0 ? "-" : "+";
    off = Math.abs(off);
    return sign + (off / 60 < 10 ? "0" : "") + (off / 60) + ":" + (off % 60 < 10 ? "0" : "") + (off % 60);
  }

  public String getDBVersion()
  {
    return lookup("SELECT VERSION FROM V$INSTANCE", null);
  }

  public String getDatabaseParameter(String name) throws SQLException
  {
    return lookup("SELECT VALUE FROM V$PARAMETER WHERE NAME = ?", name == null ? null : name.toLowerCase());
  }

  public boolean getDatabaseParameterBoolean(String name) throws SQLException
  {
    return "TRUE".equalsIgnoreCase(getDatabaseParameter(name));
  }

  public Integer getDatabaseParameterInt(String name) throws SQLException
  {
    String v = getDatabaseParameter(name);
    return v == null ? null : new Integer(toInt(v));
  }

  /** Local time minus the database's time, in milliseconds. */
  public long getDeltaTime() throws SQLException
  {
    try
    {
      Statement st = lookupConnection().createStatement();
      try
      {
        long before = System.currentTimeMillis();
        ResultSet rs = st.executeQuery("SELECT LOCALTIMESTAMP FROM DUAL");
        rs.next();
        return before - rs.getTimestamp(1).getTime();
      }
      finally
      {
        st.close();
      }
    }
    catch (SQLException e)
    {
      return 0;
    }
  }

  public String getInstanceName() throws SQLException
  {
    return lookup("SELECT INSTANCE_NAME FROM V$INSTANCE", null);
  }

  public String getInstanceName(int instanceNumber)
  {
    return lookup("SELECT INSTANCE_NAME FROM V$INSTANCE WHERE INSTANCE_NUMBER = ?", new Integer(instanceNumber));
  }

  public int getInstanceNumber() throws SQLException
  {
    return toInt(lookup("SELECT INSTANCE_NUMBER FROM V$INSTANCE", null));
  }

  public TimeZone getInstanceTimeZone() throws SQLException
  {
    // The JVM's default zone stands in for the instance's; a real instance's zone is that of its
    // database host, which need not match the JVM running this code.
    return TimeZone.getDefault();
  }

  public String getPassword()
  {
    return m_password;
  }

  /** Session id: H2's id of the session. */
  public int getSID()
  {
    return toInt(lookup("SELECT SESSION_ID() FROM DUAL", null));
  }

  public int getSessionSerialNumber()
  {
    // Always 1 in this stub, unlike a real Oracle session, whose serial number is its SERIAL# in
    // V$SESSION; code that pairs it with getSID to name a session gets no real serial here.
    return 1;
  }

  public RingBuffer getSqlHistory()
  {
    return m_history;
  }

  /** Carries the history of an earlier connection over to this one. */
  public void setSqlHistory(RingBuffer history)
  {
    m_history = history;
  }

  public String getSqlType(int commandType)
  {
    return lookup("SELECT NAME FROM AUDIT_ACTIONS WHERE ACTION = ?", new Integer(commandType));
  }

  public long getStartupTime()
  {
    try
    {
      PreparedStatement ps = lookupConnection().prepareStatement("SELECT STARTUP_TIME FROM V$INSTANCE");
      try
      {
        ResultSet rs = ps.executeQuery();
        return rs.next() && rs.getTimestamp(1) != null ? rs.getTimestamp(1).getTime() : 0;
      }
      finally
      {
        ps.close();
      }
    }
    catch (SQLException e)
    {
      return 0;
    }
  }

  public int getStmtCacheSize()
  {
    return m_stmtCacheSize;
  }

  public int getThreadNumber()
  {
    return toInt(lookup("SELECT THREAD# FROM V$INSTANCE", null));
  }

  public OracleConnection getUnWrappedConnection()
  {
    return m_conn;
  }

  public String getUserName() throws SQLException
  {
    return m_conn.getUserName();
  }

  public String getUsername()
  {
    try
    {
      return m_conn.getUserName();
    }
    catch (SQLException e)
    {
      return null;
    }
  }

  public boolean hasAdditionalDbappsPrivs()
  {
    return hasRole("DBA");
  }

  public boolean hasOEMMonitorRole()
  {
    return hasRole("OEM_MONITOR") || hasRole("DBA");
  }

  public boolean isCompatibleVersionEqualOrHigher(String version)
  {
    return versionAtLeast(getCompatibleVersion(), version);
  }

  public boolean isEnterpriseEdition()
  {
    String b = lookup("SELECT BANNER FROM V$VERSION WHERE BANNER LIKE '%Edition%'", null);
    return b != null && b.indexOf("Enterprise Edition") >= 0;
  }

  /** Feature 0: the workload repository, there from release 10 (V$INSTANCE's version). */
  public static final int FEATURE_WORKLOAD_REPOSITORY = 0;

  /**
   * Whether the connected database has the feature, from its version: feature 0 (the workload
   * repository, the "10i" paths of the callers) from release 10 on; no other feature is known.
   * This is no licence check (LicenseUtil answers those).
   */
  public boolean isFeatureEnabled(int feature)
  {
    if (feature == FEATURE_WORKLOAD_REPOSITORY)
      return versionAtLeast(getDBVersion(), "10.0");
    return false;
  }

  /** Installed options by code (STANDIN_OPTION_CODES) as V$OPTION reports them. */
  public boolean isOptionSupported(short option)
  {
    String v = lookup("SELECT O.VALUE FROM V$OPTION O, STANDIN_OPTION_CODES C WHERE C.PARAMETER = O.PARAMETER AND C.CODE = ?",
                      new Integer(option));
    return "TRUE".equalsIgnoreCase(v);
  }

  public boolean isStandardEdition()
  {
    String b = lookup("SELECT BANNER FROM V$VERSION WHERE BANNER LIKE '%Edition%'", null);
    return b != null && b.indexOf("Enterprise Edition") < 0;
  }

  public boolean isVersionEqualOrHigher(String version)
  {
    return versionAtLeast(getDBVersion(), version);
  }

  /**
   * An empty body in this stub: nothing is re-read, and the getters above query the database again
   * on each call.
   */
  public void refresh() throws SQLException
  {
  }

  public void setCurrentURL(String url)
  {
    m_currentURL = url;
  }

  public void setE2EMetrics(String[] metrics)
  {
    // The slots are only kept in this object and never handed to the driver connection, so the
    // database session sees none of them. A slot equal to E2E_METRIC_NOCHANGE keeps its earlier
    // value, and slots past the fourth are dropped.
    for (int i = 0; metrics != null && i < metrics.length && i < m_e2e.length; i++)
      if (!E2E_METRIC_NOCHANGE.equals(metrics[i]))
        m_e2e[i] = metrics[i];
  }

  public void setSessionParameter(String name, String value) throws SQLException
  {
    executeDDL("ALTER SESSION SET " + name + " = " + value);
  }

  public void setStmtCacheSize(int size, boolean clearMetaData) throws SQLException
  {
    // Only records the size for getStmtCacheSize and ignores clearMetaData; the driver
    // connection's statement cache is left as it is.
    m_stmtCacheSize = size;
  }

  private void remember(String sql)
  {
    m_history.addElement(new StatementInfo(sql, System.currentTimeMillis(), 0, m_currentURL, null));
  }

  // ---- java.sql.Connection, handed on to the driver connection ----

  /**
   * A request's repository connection is the host's: the code's close after a step leaves it
   * open for the later steps of the request, and the host closes it when the request ends.
   */
  public void setHeldByRequest(boolean held)
  {
    m_heldByRequest = held;
  }

  /** The console user of the request this repository session serves (set by ConnectionService), or null; no getter, so page dumps leave it out. */
  public String consoleUser()
  {
    return m_consoleUser;
  }

  public void setConsoleUser(String user)
  {
    m_consoleUser = user;
  }

  public void close() throws java.sql.SQLException
  {
    // While the request holds the connection this returns at once. No listener hears
    // connectionClosing and the driver connection stays open, unlike the java.sql.Connection
    // contract, where close releases the connection immediately.
    if (m_heldByRequest)
      return;
    for (int i = 0; i < m_listeners.size(); i++)
      ((ConnectionListener)m_listeners.elementAt(i)).connectionClosing(new ConnectionEvent(this));
    if (m_listenerMgr != null)
      m_listenerMgr.fireConnectionClosing(this);
    m_conn.close();
  }

public boolean getAutoCommit() throws java.sql.SQLException
  {
    return m_conn.getAutoCommit();
  }

  public boolean isClosed() throws java.sql.SQLException
  {
    return m_conn.isClosed();
  }

  public boolean isReadOnly() throws java.sql.SQLException
  {
    return m_conn.isReadOnly();
  }

  public boolean isValid(int a0) throws java.sql.SQLException
  {
    return m_conn.isValid(a0);
  }

  public boolean isWrapperFor(Class a0) throws java.sql.SQLException
  {
    return m_conn.isWrapperFor(a0);
  }

  public int getHoldability() throws java.sql.SQLException
  {
    return m_conn.getHoldability();
  }

  public int getNetworkTimeout() throws java.sql.SQLException
  {
    return m_conn.getNetworkTimeout();
  }

  public int getTransactionIsolation() throws java.sql.SQLException
  {
    return m_conn.getTransactionIsolation();
  }

  public Object unwrap(Class a0) throws java.sql.SQLException
  {
    return m_conn.unwrap(a0);
  }

  public String getCatalog() throws java.sql.SQLException
  {
    return m_conn.getCatalog();
  }

  public String getClientInfo(String a0) throws java.sql.SQLException
  {
    return m_conn.getClientInfo(a0);
  }

  public String getSchema() throws java.sql.SQLException
  {
    return m_conn.getSchema();
  }

  public String nativeSQL(String a0) throws java.sql.SQLException
  {
    return m_conn.nativeSQL(a0);
  }

  public java.sql.Array createArrayOf(String a0, Object[] a1) throws java.sql.SQLException
  {
    return m_conn.createArrayOf(a0, a1);
  }

  public java.sql.Blob createBlob() throws java.sql.SQLException
  {
    return m_conn.createBlob();
  }

  public java.sql.CallableStatement prepareCall(String a0) throws java.sql.SQLException
  {
    remember(a0);
    return m_conn.prepareCall(a0);
  }

  public java.sql.CallableStatement prepareCall(String a0, int a1, int a2) throws java.sql.SQLException
  {
    remember(a0);
    return m_conn.prepareCall(a0, a1, a2);
  }

  public java.sql.CallableStatement prepareCall(String a0, int a1, int a2, int a3) throws java.sql.SQLException
  {
    remember(a0);
    return m_conn.prepareCall(a0, a1, a2, a3);
  }

  public java.sql.Clob createClob() throws java.sql.SQLException
  {
    return m_conn.createClob();
  }

  public java.sql.DatabaseMetaData getMetaData() throws java.sql.SQLException
  {
    return m_conn.getMetaData();
  }

  public java.sql.NClob createNClob() throws java.sql.SQLException
  {
    return m_conn.createNClob();
  }

  public java.sql.PreparedStatement prepareStatement(String a0) throws java.sql.SQLException
  {
    remember(a0);
    return m_conn.prepareStatement(a0);
  }

  public java.sql.PreparedStatement prepareStatement(String a0, int a1) throws java.sql.SQLException
  {
    remember(a0);
    return m_conn.prepareStatement(a0, a1);
  }

  public java.sql.PreparedStatement prepareStatement(String a0, int a1, int a2) throws java.sql.SQLException
  {
    remember(a0);
    return m_conn.prepareStatement(a0, a1, a2);
  }

  public java.sql.PreparedStatement prepareStatement(String a0, int a1, int a2, int a3) throws java.sql.SQLException
  {
    remember(a0);
    return m_conn.prepareStatement(a0, a1, a2, a3);
  }

  public java.sql.PreparedStatement prepareStatement(String a0, int[] a1) throws java.sql.SQLException
  {
    remember(a0);
    return m_conn.prepareStatement(a0, a1);
  }

  public java.sql.PreparedStatement prepareStatement(String a0, String[] a1) throws java.sql.SQLException
  {
    remember(a0);
    return m_conn.prepareStatement(a0, a1);
  }

  public java.sql.SQLWarning getWarnings() throws java.sql.SQLException
  {
    return m_conn.getWarnings();
  }

  public java.sql.SQLXML createSQLXML() throws java.sql.SQLException
  {
    return m_conn.createSQLXML();
  }

  public java.sql.Savepoint setSavepoint() throws java.sql.SQLException
  {
    return m_conn.setSavepoint();
  }

  public java.sql.Savepoint setSavepoint(String a0) throws java.sql.SQLException
  {
    return m_conn.setSavepoint(a0);
  }

  public java.sql.Statement createStatement() throws java.sql.SQLException
  {
    return m_conn.createStatement();
  }

  public java.sql.Statement createStatement(int a0, int a1) throws java.sql.SQLException
  {
    return m_conn.createStatement(a0, a1);
  }

  public java.sql.Statement createStatement(int a0, int a1, int a2) throws java.sql.SQLException
  {
    return m_conn.createStatement(a0, a1, a2);
  }

  public java.sql.Struct createStruct(String a0, Object[] a1) throws java.sql.SQLException
  {
    return m_conn.createStruct(a0, a1);
  }

  public java.util.Map getTypeMap() throws java.sql.SQLException
  {
    return m_conn.getTypeMap();
  }

  public java.util.Properties getClientInfo() throws java.sql.SQLException
  {
    return m_conn.getClientInfo();
  }

  public void abort(java.util.concurrent.Executor a0) throws java.sql.SQLException
  {
    m_conn.abort(a0);
  }

  public void clearWarnings() throws java.sql.SQLException
  {
    m_conn.clearWarnings();
  }

  public void commit() throws java.sql.SQLException
  {
    m_conn.commit();
  }

  public void releaseSavepoint(java.sql.Savepoint a0) throws java.sql.SQLException
  {
    m_conn.releaseSavepoint(a0);
  }

  public void rollback() throws java.sql.SQLException
  {
    m_conn.rollback();
  }

  public void rollback(java.sql.Savepoint a0) throws java.sql.SQLException
  {
    m_conn.rollback(a0);
  }

  public void setAutoCommit(boolean a0) throws java.sql.SQLException
  {
    m_conn.setAutoCommit(a0);
  }

  public void setCatalog(String a0) throws java.sql.SQLException
  {
    m_conn.setCatalog(a0);
  }

  public void setClientInfo(String a0, String a1) throws java.sql.SQLClientInfoException
  {
    m_conn.setClientInfo(a0, a1);
  }

  public void setClientInfo(java.util.Properties a0) throws java.sql.SQLClientInfoException
  {
    m_conn.setClientInfo(a0);
  }

  public void setHoldability(int a0) throws java.sql.SQLException
  {
    m_conn.setHoldability(a0);
  }

  public void setNetworkTimeout(java.util.concurrent.Executor a0, int a1) throws java.sql.SQLException
  {
    m_conn.setNetworkTimeout(a0, a1);
  }

  public void setReadOnly(boolean a0) throws java.sql.SQLException
  {
    m_conn.setReadOnly(a0);
  }

  public void setSchema(String a0) throws java.sql.SQLException
  {
    m_conn.setSchema(a0);
  }

  public void setTransactionIsolation(int a0) throws java.sql.SQLException
  {
    m_conn.setTransactionIsolation(a0);
  }

  public void setTypeMap(java.util.Map a0) throws java.sql.SQLException
  {
    m_conn.setTypeMap(a0);
  }
}
