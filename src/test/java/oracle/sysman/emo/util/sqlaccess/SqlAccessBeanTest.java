/*
 * Builds a connection from dynamic proxies: each prepared statement answers executeQuery with a
 * result set of at most one row, and only a query containing FROM dba_advisor_parameters WHERE
 * gets the row IMPLEMENT_EXIT_ON_ERROR, FALSE. The bean is given the locale and this connection
 * before initParamValuesFromDefTemplate reads the stored parameters. The test expects that FALSE
 * to reach getImpExitOnError.
 */
package oracle.sysman.emo.util.sqlaccess;

import static org.junit.Assert.assertFalse;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Locale;

import oracle.sysman.util.jdbc.EMConnection;

import org.junit.Test;

/**
 * Task parameters read from the database reach the bean under the names the queries fetch.
 */
public class SqlAccessBeanTest
{
  @Test
  public void storedFalseExitOnErrorIsLoaded() throws Exception
  {
    SqlAccessBean bean = new SqlAccessBean();
    bean.setLocale(Locale.US);
    bean.setEMConnection(connection());
    bean.initParamValuesFromDefTemplate();
    assertFalse(bean.getImpExitOnError());
  }

  /** The task parameter query answers one row, IMPLEMENT_EXIT_ON_ERROR = FALSE; every other query none. */
  private static EMConnection connection()
  {
    return (EMConnection) proxy(EMConnection.class, new InvocationHandler()
    {
      public Object invoke(Object p, Method m, Object[] a)
      {
        if (m.getName().equals("prepareCall"))
          return proxy(CallableStatement.class, new Answer(null));
        if (m.getName().equals("prepareStatement"))
          return proxy(PreparedStatement.class, new Answer(((String) a[0]).indexOf("FROM dba_advisor_parameters WHERE") != -1
            ? new String[] {"IMPLEMENT_EXIT_ON_ERROR", "FALSE"} : null));
        // A proxy must not return null for a primitive return type, since unboxing it throws
        // NullPointerException; zero gives false or 0 there.
        return zero(m);
      }
    });
  }

  /** A statement whose query gives the one row held, if any. */
  private static class Answer implements InvocationHandler
  {
    private final String[] m_row;

    Answer(String[] row)
    {
      m_row = row;
    }

    public Object invoke(Object p, Method m, Object[] a)
    {
      if (m.getName().equals("executeQuery"))
        return proxy(ResultSet.class, new InvocationHandler()
        {
          // Kept per result set, so next answers true once and false after, giving one row.
          private boolean m_read = false;

          public Object invoke(Object p2, Method m2, Object[] a2)
          {
            if (m2.getName().equals("next"))
            {
              boolean more = m_row != null && !m_read;
              m_read = true;
              return Boolean.valueOf(more);
            }
            if (m2.getName().equals("getString"))
              return m_row[((Integer) a2[0]).intValue() - 1];
            return zero(m2);
          }
        });
      return zero(m);
    }
  }

  private static Object zero(Method m)
  {
    Class t = m.getReturnType();
    if (t == Boolean.TYPE)
      return Boolean.FALSE;
    if (t == Integer.TYPE)
      return Integer.valueOf(0);
    if (t == Long.TYPE)
      return Long.valueOf(0);
    // Other types, void included, get null.
    return null;
  }

  private static Object proxy(Class type, InvocationHandler handler)
  {
    return Proxy.newProxyInstance(SqlAccessBeanTest.class.getClassLoader(), new Class[] {type}, handler);
  }
}
