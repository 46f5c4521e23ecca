// Stand-in for the database driver's statements: applies the statement policy, logs and runs on H2 (driver not available).
package standin.db;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleResultSet;
import oracle.sql.ARRAY;
import oracle.sql.BLOB;
import oracle.sql.CLOB;
import oracle.sql.NUMBER;
import oracle.sql.RAW;
import oracle.sql.TIMESTAMPTZ;

import org.apache.log4j.Category;
import org.h2.tools.SimpleResultSet;

public class StandInStatement implements InvocationHandler
{
  private StandInConnection m_conn;
  private Statement m_raw;       // null when the statement is recorded only
  private boolean m_try;         // DDL tried on H2: a form or object H2 lacks makes it recorded only
  private Object m_proxy;
  private StoredCall m_call;     // a stored call the seed defines an alias for, else null
  private CursorBlock m_block;   // a block opening cursors for SELECTs, else null
  private SqlIdBlock m_parse;    // a block parsing a statement text for its sql_id, else null
  private String m_sql;          // the statement prepared, for the log
  private java.sql.Connection m_remote; // the database a query over a link runs on, closed with the statement

  private static Category s_log = Category.getInstance(StandInStatement.class.getName());

  private StandInStatement(StandInConnection conn, Statement raw)
  {
    m_conn = conn;
    m_raw = raw;
    m_proxy = Proxy.newProxyInstance(StandInStatement.class.getClassLoader(),
      new Class[] {OracleCallableStatement.class}, this);
  }

  static Object wrap(StandInConnection conn, Statement raw)
  {
    return new StandInStatement(conn, raw).m_proxy;
  }

  /** Receives a statement to prepare: logs it and prepares it on H2 unless the policy says record only. */
  static Object prepare(StandInConnection conn, String sql, boolean call) throws SQLException
  {
    StatementLog.record(sql);
    int kind = SqlRewriter.classify(sql);
    if (kind == SqlRewriter.RECORD_ONLY)
    {
      StandInStatement st = new StandInStatement(conn, null);
      st.m_sql = sql;
      st.m_call = StoredCall.parse(sql, conn.getRaw());
      if (st.m_call == null)
        st.m_block = CursorBlock.parse(sql, conn.getRaw());
      if (st.m_call == null && st.m_block == null)
        st.m_parse = SqlIdBlock.parse(sql, conn.getRaw());
      return st.m_proxy;
    }
    // a query over a database link runs on the database the link reaches
    String link = kind == SqlRewriter.EXECUTE ? DbLinks.link(sql) : null;
    java.sql.Connection db = link == null ? conn.getRaw() : DbLinks.open(conn.getRaw(), link);
    String h2 = SqlRewriter.rewrite(link == null ? sql : DbLinks.local(sql), db);
    try
    {
      Statement raw = call ? db.prepareCall(h2) : db.prepareStatement(h2);
      StandInStatement st = new StandInStatement(conn, raw);
      st.m_remote = link == null ? null : db;
      st.m_try = kind == SqlRewriter.TRY;
      st.m_sql = h2;
      return st.m_proxy;
    }
    catch (SQLException e)
    {
      if (kind == SqlRewriter.TRY && (SqlRewriter.isUnknownForm(e) || SqlRewriter.isMissingObject(e)))
      {
        unrun(h2, e);
        return new StandInStatement(conn, null).m_proxy;
      }
      rejected(kind, h2, e);
      if (link != null)
        db.close();
      throw kind == SqlRewriter.TRY ? SqlRewriter.serverError(e) : e;
    }
  }

  /** Empty result set answered for statements that are recorded only. */
  static OracleResultSet empty(Object stmt)
  {
    return StandInResultSet.wrap(new SimpleResultSet(), stmt);
  }

  public Object invoke(Object proxy, Method m, Object[] args) throws Throwable
  {
    String n = m.getName();
    int argc = args == null ? 0 : args.length;
    if (n.equals("equals") && argc == 1)
      return Boolean.valueOf(proxy == args[0]);
    if (n.equals("hashCode") && argc == 0)
      return new Integer(System.identityHashCode(proxy));
    if (n.equals("toString") && argc == 0)
      return "stand-in statement";
    if (n.equals("getConnection"))
      return m_conn.getProxy();
    // plain statements: the SQL comes with the call
    if (argc >= 1 && args[0] instanceof String && m.getDeclaringClass() == Statement.class
        && (n.startsWith("execute") || n.equals("addBatch")))
      return direct(m, args);
    // Row prefetch and statement caching settings are dropped here, where the driver applies them.
    if (n.equals("setDisableStmtCaching") || n.equals("setRowPrefetch"))
      return null;
    if (m_call != null)
    {
      Object r = m_call.invoke(proxy, m, args, this);
      if (r != this)
        return r;
    }
    if (m_block != null)
    {
      Object r = m_block.invoke(proxy, m, args, this);
      if (r != this)
        return r;
    }
    if (m_parse != null)
    {
      Object r = m_parse.invoke(proxy, m, args, this);
      if (r != this)
        return r;
    }
    if (m_raw == null && n.startsWith("execute") && m_sql != null)
    {
      DbLinks.ddl(m_conn.getRaw(), m_sql);
      Directories.ddl(m_conn.getRaw(), m_sql);
      SchedulerRuns.block(m_conn.getRaw(), m_sql);
    }
    if (m_raw == null)
      return recorded(proxy, m, args);
    try
    {
      if (n.equals("setRAW"))
        return call("setBytes", args, args[1] == null ? null : ((RAW)args[1]).getBytes());
      if (n.equals("setCLOB"))
        return call("setString", args, args[1] == null ? null : ((CLOB)args[1]).stringValue());
      // Text bound where a RAW is compared (a target GUID read as text) converts as the server's HEXTORAW.
      if (n.equals("setString") && args[0] instanceof Integer && args[1] != null && ((String)args[1]).matches("[0-9A-Fa-f]+")
          && ((PreparedStatement)m_raw).getParameterMetaData().getParameterType(((Integer)args[0]).intValue()) == java.sql.Types.VARBINARY)
        return call("setBytes", args, SqlRewriter.hexToRaw((String)args[1]));
      if (n.equals("setNUMBER"))
        return call("setBigDecimal", args, args[1] == null ? null : ((NUMBER)args[1]).bigDecimalValue());
      if (n.equals("setARRAY"))
        return call("setObject", args, args[1] == null ? null : ((ARRAY)args[1]).getArray());
      if (n.equals("getCursor"))
      {
        Object o = ((CallableStatement)m_raw).getObject(((Integer)args[0]).intValue());
        return o instanceof ResultSet ? StandInResultSet.wrap((ResultSet)o, proxy) : empty(proxy);
      }
      if (n.equals("getRAW"))
      {
        byte[] b = ((CallableStatement)m_raw).getBytes(((Integer)args[0]).intValue());
        return b == null ? null : new RAW(b);
      }
      if (n.equals("getCLOB"))
      {
        String s = ((CallableStatement)m_raw).getString(((Integer)args[0]).intValue());
        return s == null ? null : new CLOB(s);
      }
      if (n.equals("getBLOB"))
      {
        byte[] b = ((CallableStatement)m_raw).getBytes(((Integer)args[0]).intValue());
        return b == null ? null : new BLOB(b);
      }
      if (n.equals("getNUMBER"))
      {
        java.math.BigDecimal d = ((CallableStatement)m_raw).getBigDecimal(((Integer)args[0]).intValue());
        return d == null ? null : new NUMBER(d);
      }
      // These always answer null here, whatever the out parameter holds, where the driver returns
      // its value.
      if (n.equals("getARRAY") || n.equals("getSTRUCT"))
        return null;
      // Any other method declared only by the driver's interfaces answers null, zero or false
      // without running on H2.
      if (m.getDeclaringClass().getName().startsWith("oracle."))
        return StandInResultSet.defaultValue(m.getReturnType());
      if (!m.getDeclaringClass().isInstance(m_raw))
        return StandInResultSet.defaultValue(m.getReturnType());
      Object r = m.invoke(m_raw, args);
      if (n.equals("close") && m_remote != null)
        m_remote.close();
      if (r instanceof ResultSet)
        return StandInResultSet.wrap((ResultSet)r, proxy);
      return r;
    }
    catch (InvocationTargetException e)
    {
      Throwable t = e.getCause();
      if (m_try && n.startsWith("execute") && t instanceof SQLException
          && (SqlRewriter.isUnknownForm((SQLException)t) || SqlRewriter.isMissingObject((SQLException)t)))
      {
        unrun(m_sql, (SQLException)t);
        return recorded(proxy, m, args);
      }
      if (n.startsWith("execute") && t instanceof SQLException)
        rejected(m_try ? SqlRewriter.TRY : SqlRewriter.EXECUTE, m_sql, (SQLException)t);
      throw m_try && t instanceof SQLException ? SqlRewriter.serverError((SQLException)t) : t;
    }
  }

  /** A query or DML that H2 rejects goes to the console's log with its text (a view or form the seed lacks). */
  private static void rejected(int kind, String sql, SQLException e)
  {
    if (kind == SqlRewriter.EXECUTE)
      s_log.warn("statement rejected by H2: " + sql + ": " + e.getMessage());
  }

  /** A statement tried on H2 that H2 cannot run (a form or object it lacks) is recorded only: the log says so, with its text. */
  private static void unrun(String sql, SQLException e)
  {
    s_log.warn("statement recorded only, H2 cannot run it: " + sql + ": " + e.getMessage());
  }

  private Object call(String name, Object[] args, Object value) throws Exception
  {
    int i = ((Integer)args[0]).intValue();
    PreparedStatement ps = (PreparedStatement)m_raw;
    if (value == null)
      ps.setObject(i, null);
    else if (name.equals("setBytes"))
      ps.setBytes(i, (byte[])value);
    else if (name.equals("setString"))
      ps.setString(i, (String)value);
    else if (name.equals("setBigDecimal"))
      ps.setBigDecimal(i, (java.math.BigDecimal)value);
    else
      ps.setObject(i, value);
    return null;
  }

  /** A statement recorded only: accepts binds, answers success with no rows. */
  private Object recorded(Object proxy, Method m, Object[] args)
  {
    String n = m.getName();
    if (n.equals("executeQuery") || n.equals("getResultSet") || n.equals("getCursor"))
      return empty(proxy);
    // This answers an empty array, where JDBC gives one update count per batched statement.
    if (n.equals("executeBatch"))
      return new int[0];
    if (n.equals("wasNull"))
      return Boolean.TRUE;
    if (n.equals("getUpdateCount"))
      return new Integer(-1);
    if (n.equals("executeUpdate"))
      return updateCount(m_sql);
    return StandInResultSet.defaultValue(m.getReturnType());
  }

  /** The driver's update count of a statement recorded only: 1 for a PL/SQL block or call, 0 for DDL. */
  static Integer updateCount(String sql)
  {
    String[] w = SqlRewriter.words(sql, 1);
    boolean block = w.length > 0 && (w[0].equals("BEGIN") || w[0].equals("DECLARE") || w[0].equals("CALL") || w[0].equals("?"));
    return new Integer(block ? 1 : 0);
  }

  /** Statement.execute*(sql ...) and addBatch(sql): policy per call. */
  private Object direct(Method m, Object[] args) throws Throwable
  {
    String sql = (String)args[0];
    String n = m.getName();
    StatementLog.record(sql);
    int kind = SqlRewriter.classify(sql);
    if (kind != SqlRewriter.RECORD_ONLY)
    {
      Object[] a = args.clone();
      a[0] = SqlRewriter.rewrite(sql, m_conn.getRaw());
      try
      {
        Object r = m.invoke(m_raw, a);
        if (r instanceof ResultSet)
          return StandInResultSet.wrap((ResultSet)r, m_proxy);
        return r;
      }
      catch (InvocationTargetException e)
      {
        Throwable t = e.getCause();
        if (!(kind == SqlRewriter.TRY && t instanceof SQLException
              && (SqlRewriter.isUnknownForm((SQLException)t) || SqlRewriter.isMissingObject((SQLException)t))))
        {
          if (t instanceof SQLException)
            rejected(kind, (String)a[0], (SQLException)t);
          throw kind == SqlRewriter.TRY && t instanceof SQLException ? SqlRewriter.serverError((SQLException)t) : t;
        }
        unrun((String)a[0], (SQLException)t);
      }
    }
    else
    {
      DbLinks.ddl(m_conn.getRaw(), sql);
      Directories.ddl(m_conn.getRaw(), sql);
      SchedulerRuns.block(m_conn.getRaw(), sql);
    }
    if (n.equals("executeQuery"))
      return empty(m_proxy);
    if (n.equals("executeUpdate"))
      return updateCount(sql);
    return StandInResultSet.defaultValue(m.getReturnType());
  }

  static TIMESTAMPTZ tz(java.sql.Timestamp t)
  {
    return t == null ? null : new TIMESTAMPTZ(t);
  }
}
