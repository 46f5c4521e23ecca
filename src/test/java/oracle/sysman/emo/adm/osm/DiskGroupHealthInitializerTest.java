/*
 * Checks that two DiskGroupHealthInitializer.initialize runs going on at once each format their
 * figures in their own DiskGroupHealth's locale. The first thread, for a German bean, blocks
 * inside executeQuery on latches until the main thread has finished a whole run for a US bean, so
 * the two runs overlap. Both connections serve the same one-row result set. The root node's
 * "response" value must read 2.65 in US and 2,65 in German formatting.
 */
package oracle.sysman.emo.adm.osm;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;

import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.util.jdbc.EMConnection;

import org.junit.Test;

/**
 * Two disk group performance trees built at the same time for users of different locales: each
 * shows its figures in its own user's locale.
 */
public class DiskGroupHealthInitializerTest
{
  @Test
  public void concurrentTreesKeepTheirOwnLocale() throws Exception
  {
    // Counted down by the first thread's query, so the main thread starts its own run only once
    // the first run is inside its query.
    final CountDownLatch firstInQuery = new CountDownLatch(1);
    // Released only after the English run has finished, which keeps the first run paused mid-query
    // for the whole of it.
    final CountDownLatch secondDone = new CountDownLatch(1);
    final DiskGroupHealth german = health(Locale.GERMANY);
    Thread first = new Thread()
    {
      public void run()
      {
        DiskGroupHealthInitializer.initialize(german, connection(firstInQuery, secondDone));
      }
    };
    first.start();
    firstInQuery.await();
    DiskGroupHealth english = health(Locale.US);
    // Null latches make this connection's query return at once.
    DiskGroupHealthInitializer.initialize(english, connection(null, null));
    secondDone.countDown();
    // Joining before the asserts ensures the German tree is complete.
    first.join();

    // Worked from the connection comment: 5.3 ms over 2 calls is 2.65, written with a point in the
    // US locale.
    assertEquals("2.65", ((DictionaryData) english.m_rootNode).selectValue(null, "response"));
    // The same 2.65 is written with a comma decimal separator in the German locale.
    assertEquals("2,65", ((DictionaryData) german.m_rootNode).selectValue(null, "response"));
  }

  private static DiskGroupHealth health(Locale locale)
  {
    DiskGroupHealth health = new DiskGroupHealth();
    health.setLocale(locale);
    health.setContextPath("/em");
    health.setTargetName("DATA");
    health.setPageProperties(new HashMap());
    return health;
  }

  /** One disk of 2 I/O calls taking 5.3 ms in all; the query signals inQuery and waits for release. */
  private static EMConnection connection(final CountDownLatch inQuery, final CountDownLatch release)
  {
    final ResultSet rs = (ResultSet) proxy(ResultSet.class, new InvocationHandler()
    {
      // Makes next() return true once and then false, giving exactly one row.
      private boolean m_read = false;

      public Object invoke(Object p, Method m, Object[] a)
      {
        if (m.getName().equals("next"))
        {
          boolean more = !m_read;
          m_read = true;
          return Boolean.valueOf(more);
        }
        if (m.getName().equals("getString"))
          return "DATA_0000";
        // Integer columns 1 to 3 read 1, and every later column reads 0.
        if (m.getName().equals("getInt"))
          return Integer.valueOf(((Integer) a[0]).intValue() <= 3 ? 1 : 0);
        // Column 6 reads 0.003 and column 7 reads 0.0023; their sum, 0.0053, matches the 5.3 ms of
        // the method comment. All other doubles read 0.
        if (m.getName().equals("getDouble"))
          return Double.valueOf(((Integer) a[0]).intValue() == 6 ? 0.003 : ((Integer) a[0]).intValue() == 7 ? 0.0023 : 0.0);
        return null;
      }
    });
    final PreparedStatement ps = (PreparedStatement) proxy(PreparedStatement.class, new InvocationHandler()
    {
      public Object invoke(Object p, Method m, Object[] a) throws Exception
      {
        if (m.getName().equals("executeQuery"))
        {
          // Only the connection built with latches pauses here; the other one returns its result
          // set at once.
          if (inQuery != null)
          {
            inQuery.countDown();
            release.await();
          }
          return rs;
        }
        return null;
      }
    });
    return (EMConnection) proxy(EMConnection.class, new InvocationHandler()
    {
      public Object invoke(Object p, Method m, Object[] a)
      {
        // prepareStatement always returns the same statement; every other connection method
        // returns null.
        return m.getName().equals("prepareStatement") ? ps : null;
      }
    });
  }

  private static Object proxy(Class type, InvocationHandler handler)
  {
    return Proxy.newProxyInstance(DiskGroupHealthInitializerTest.class.getClassLoader(), new Class[] {type}, handler);
  }
}
