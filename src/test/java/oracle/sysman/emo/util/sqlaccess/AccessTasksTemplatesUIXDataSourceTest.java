/*
 * Gives the data source a connection proxy whose prepareStatement throws one SQLException and
 * whose other calls return null. It then expects getData to throw a RuntimeException carrying that
 * very exception as its cause.
 */
package oracle.sysman.emo.util.sqlaccess;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.SQLException;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.util.jdbc.EMConnection;

import org.junit.Test;

/**
 * A failing query of the tasks and templates is reported to the caller, not shown as an empty list.
 */
public class AccessTasksTemplatesUIXDataSourceTest
{
  @Test
  public void failedQueryIsReported()
  {
    final SQLException missing = new SQLException("ORA-00942: table or view does not exist");
    EMConnection conn = (EMConnection) Proxy.newProxyInstance(getClass().getClassLoader(),
      new Class[] {EMConnection.class}, new InvocationHandler()
    {
      public Object invoke(Object p, Method m, Object[] a) throws SQLException
      {
        if (m.getName().equals("prepareStatement"))
          throw missing;
        return null;
      }
    });
    AccessTasksTemplatesUIXDataSource ds = new AccessTasksTemplatesUIXDataSource(
      ResourceBundle.getBundle("oracle.sysman.db.rsc.sqla.SqlAccessMsg", Locale.US), Locale.US);
    try
    {
      ds.getData(conn, "SQLACCESS_EMTASK");
      // fail throws an AssertionError, which the RuntimeException catch below does not take, so a
      // normal return from getData still fails the test.
      fail("the failed query was shown as an empty list");
    }
    catch (RuntimeException e)
    {
      // assertSame checks identity, not just an equal message.
      assertSame(missing, e.getCause());
    }
  }
}
