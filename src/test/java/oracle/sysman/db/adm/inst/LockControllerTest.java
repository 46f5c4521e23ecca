/*
 * Checks that when the lock bean fails to load, LockController.getBean leaves an ErrorBean on the
 * request that carries the exception text. The request proxy keeps its attributes in a local map,
 * reports the US locale and an event parameter of doLoad. The controller subclass swaps in a
 * map-based object cache, the always-failing FailingTopLock bean class and a null connection.
 * After getBean, the test reads the "errorBean" attribute back out of that same map.
 */
package oracle.sysman.db.adm.inst;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.lang.reflect.Proxy;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emo.adm.ErrorBean;
import oracle.sysman.emo.perf.bean.lock.TopLock;
import oracle.sysman.util.jdbc.EMConnection;

import org.junit.Test;

/**
 * A lock list that cannot be loaded is shown with its error, not as an empty list.
 */
public class LockControllerTest
{
  /** A lock bean whose load fails as the database refuses the query. */
  public static class FailingTopLock extends TopLock
  {
    /**
     * Ignores both arguments, so the null connection is never touched, and every call fails with
     * the same SQLException.
     */
    public void init(EMConnection dbCon, int rootWhat) throws SQLException
    {
      throw new SQLException("ORA-00942: table or view does not exist");
    }
  }

  @Test
  public void failedLoadOfTheLocksIsPutOnTheRequest() throws Exception
  {
    // Backs the request proxy's setAttribute and getAttribute, so the test can read back what the
    // controller stored.
    final Map attributes = new HashMap();
    final HttpSession session = (HttpSession) Proxy.newProxyInstance(getClass().getClassLoader(),
      new Class[] { HttpSession.class }, (proxy, method, args) -> null);
    HttpServletRequest request = (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
      new Class[] { HttpServletRequest.class }, (proxy, method, args) -> {
        String name = method.getName();
        if (name.equals("getSession"))
          return session;
        if (name.equals("getLocale"))
          return Locale.US;
        // The event parameter is the only one answered; any other parameter name reads as null.
        if (name.equals("getParameter") && "event".equals(args[0]))
          return "doLoad";
        if (name.equals("setAttribute"))
          attributes.put(args[0], args[1]);
        if (name.equals("getAttribute"))
          return attributes.get(args[0]);
        return null;
      });
    LockController controller = new LockController()
    {
      // Holds cached objects in this one controller instance, shared by the two overrides below.
      private final Map cache = new HashMap();

      public Object getCachedObject(PageInfo info, String name)
      {
        return cache.get(name);
      }

      public void setCachedObject(PageInfo info, String name, Object data)
      {
        cache.put(name, data);
      }

      protected Class getBeanClass(PageInfo info)
      {
        return FailingTopLock.class;
      }

      protected EMConnection getEMConnection(PageInfo info)
      {
        return null;
      }
    };
    PageInfo info = new PageInfo("database/instance/lock", null, null, null, request, null);

    controller.getBean(info);
    ErrorBean error = (ErrorBean) attributes.get("errorBean");
    assertNotNull(error);
    // The expected text has the form of Throwable.toString(): the exception class name, ": ", then
    // the ORA message thrown in init.
    assertEquals("java.sql.SQLException: ORA-00942: table or view does not exist", error.getMessage());
  }
}
