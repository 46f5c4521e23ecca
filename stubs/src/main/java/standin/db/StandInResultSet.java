// Stand-in for the database driver's result set: an H2 result set with the driver's typed getters (driver not available).
package standin.db;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.ResultSet;

import oracle.jdbc.OracleResultSet;
import oracle.sql.BLOB;
import oracle.sql.CLOB;
import oracle.sql.RAW;
import oracle.sql.TIMESTAMPTZ;

public class StandInResultSet implements InvocationHandler
{
  private ResultSet m_raw;
  private Object m_stmt;

  private StandInResultSet(ResultSet raw, Object stmt)
  {
    m_raw = raw;
    m_stmt = stmt;
  }

  static OracleResultSet wrap(ResultSet raw, Object stmt)
  {
    return (OracleResultSet)Proxy.newProxyInstance(StandInResultSet.class.getClassLoader(),
      new Class[] {OracleResultSet.class}, new StandInResultSet(raw, stmt));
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
      return "stand-in result set";
    if (n.equals("getStatement"))
      return m_stmt;
    try
    {
      if (n.equals("getRAW"))
      {
        byte[] b = argc == 1 && args[0] instanceof Integer ? m_raw.getBytes(((Integer)args[0]).intValue())
                                                           : m_raw.getBytes((String)args[0]);
        return b == null ? null : new RAW(b);
      }
      if (n.equals("getCLOB"))
      {
        String s = args[0] instanceof Integer ? m_raw.getString(((Integer)args[0]).intValue())
                                              : m_raw.getString((String)args[0]);
        return s == null ? null : new CLOB(s);
      }
      // a BLOB column reads as the driver's BLOB (the code casts it), with the bytes it holds
      if (n.equals("getBLOB") || n.equals("getBlob"))
      {
        java.sql.Blob b = args[0] instanceof Integer ? m_raw.getBlob(((Integer)args[0]).intValue())
                                                     : m_raw.getBlob((String)args[0]);
        return b == null ? null : new BLOB(b.getBytes(1, (int)b.length()));
      }
      if (n.equals("getTIMESTAMPTZ"))
      {
        java.sql.Timestamp t = args[0] instanceof Integer ? m_raw.getTimestamp(((Integer)args[0]).intValue())
                                                          : m_raw.getTimestamp((String)args[0]);
        return t == null ? null : new TIMESTAMPTZ(t);
      }
      // Any other method declared only by the driver's interfaces answers null, zero or false here
      // without reading the column, where the driver returns the column's value.
      if (m.getDeclaringClass().getName().startsWith("oracle."))
        return defaultValue(m.getReturnType());
      if (n.equals("getString") && argc == 1)
      {
        // The server prints numbers plainly (100, not H2's DECFLOAT form 1E+2).
        Object v = args[0] instanceof Integer ? m_raw.getObject(((Integer)args[0]).intValue())
                                              : m_raw.getObject((String)args[0]);
        if (v instanceof java.math.BigDecimal)
          return ((java.math.BigDecimal)v).stripTrailingZeros().toPlainString();
        // A TIMESTAMP (not a DATE, which is TIMESTAMP(0) here) reads in the driver's text form y-m-d.h.m.s.f;
        // a DATE as the driver gives it too, yyyy-mm-dd hh:mm:ss.0.
        int col = args[0] instanceof Integer ? ((Integer)args[0]).intValue() : m_raw.findColumn((String)args[0]);
        if (v instanceof java.sql.Timestamp && m_raw.getMetaData().getColumnType(col) == java.sql.Types.TIMESTAMP
            && m_raw.getMetaData().getScale(col) == 0)
          return v.toString();
        if (v instanceof java.sql.Timestamp && m_raw.getMetaData().getColumnType(col) == java.sql.Types.TIMESTAMP
            && m_raw.getMetaData().getScale(col) > 0)
        {
          String t = v.toString();
          java.util.Calendar c = java.util.Calendar.getInstance();
          c.setTime((java.util.Date)v);
          return c.get(java.util.Calendar.YEAR) + "-" + (c.get(java.util.Calendar.MONTH) + 1) + "-" + c.get(java.util.Calendar.DAY_OF_MONTH)
            + "." + c.get(java.util.Calendar.HOUR_OF_DAY) + "." + c.get(java.util.Calendar.MINUTE) + "." + c.get(java.util.Calendar.SECOND)
            + "." + t.substring(t.indexOf('.') + 1);
        }
        // A RAW value reads as its hexadecimal digits, as the server converts it to text.
        if (v instanceof byte[])
          return SqlRewriter.rawToHex((byte[])v);
      }
      return m.invoke(m_raw, args);
    }
    catch (InvocationTargetException e)
    {
      throw e.getCause();
    }
  }

  /** Neutral answer of a given type: null, zero or false. */
  static Object defaultValue(Class c)
  {
    if (!c.isPrimitive() || c == Void.TYPE)
      return null;
    if (c == Boolean.TYPE)
      return Boolean.FALSE;
    if (c == Character.TYPE)
      return new Character((char)0);
    if (c == Long.TYPE)
      return new Long(0);
    if (c == Double.TYPE)
      return new Double(0);
    if (c == Float.TYPE)
      return new Float(0);
    if (c == Short.TYPE)
      return new Short((short)0);
    if (c == Byte.TYPE)
      return new Byte((byte)0);
    return new Integer(0);
  }
}
