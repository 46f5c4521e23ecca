/*
 * Checks that DBIndexSpatialInitializer's MDSYS check, called twice on the shared instance,
 * answers each database from that database's own query. The database helper chains three dynamic
 * proxies. The connection's prepareStatement returns a statement whose executeQuery returns a
 * result set. That result set's next is always true and its getInt returns the given count. Every
 * other proxied call returns null.
 */
package oracle.sysman.emo.adm.schema.index;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import oracle.sysman.util.jdbc.EMConnection;

import org.junit.Test;

/**
 * The MDSYS check on a second database after a first one answered: each database gets its own
 * answer.
 */
public class DBIndexSpatialInitializerTest
{
  @Test
  public void secondDatabaseGetsItsOwnMdsysAnswer() throws Exception
  {
    // One shared instance serves both checks, so an answer kept from the first database would make
    // the second assertion fail.
    DBIndexSpatialInitializer init = DBIndexSpatialInitializer.getInstance();
    assertTrue(init.check_MDSYS_SchemaExists(database("dbhost1:1521:db1", 1)));
    // The second database has a different descriptor and a count of zero. The assertions expect
    // count 1 to give true and count 0 to give false.
    assertFalse(init.check_MDSYS_SchemaExists(database("dbhost2:1521:db2", 0)));
  }

  /** A database whose dictionary holds count MDSYS.SDO_GEOMETRY types. */
  private static EMConnection database(final String descriptor, final int count)
  {
    final ResultSet rs = (ResultSet) proxy(ResultSet.class, new InvocationHandler()
    {
      public Object invoke(Object p, Method m, Object[] a)
      {
        // next answers true on every call, so the code under test finds a row however many times
        // it advances.
        if (m.getName().equals("next"))
          return Boolean.TRUE;
        if (m.getName().equals("getInt"))
          return Integer.valueOf(count);
        return null;
      }
    });
    final PreparedStatement ps = (PreparedStatement) proxy(PreparedStatement.class, new InvocationHandler()
    {
      public Object invoke(Object p, Method m, Object[] a)
      {
        return m.getName().equals("executeQuery") ? rs : null;
      }
    });
    return (EMConnection) proxy(EMConnection.class, new InvocationHandler()
    {
      public Object invoke(Object p, Method m, Object[] a)
      {
        if (m.getName().equals("prepareStatement"))
          return ps;
        if (m.getName().equals("getConnectionDescriptor"))
          return descriptor;
        return null;
      }
    });
  }

  private static Object proxy(Class type, InvocationHandler handler)
  {
    return Proxy.newProxyInstance(DBIndexSpatialInitializerTest.class.getClassLoader(), new Class[] {type}, handler);
  }
}
