/*
 * Checks that ControlfileController.onBackupToTrace returns null and puts an "errors" attribute on
 * the request when the control file cannot be read. The controller subclass returns a null
 * EMConnection and caches in a plain map. The request proxy gives the US locale, the "/em" context
 * path and a pageName of the control file general page, and keeps attributes in a local map. The
 * test asserts only that the errors exist, not their text.
 */
package oracle.sysman.db.adm.stg;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.util.jdbc.EMConnection;

import org.junit.Test;

/**
 * A control file that cannot be read (no database connection: its initializer fails) is not
 * backed up to trace: the failure is put on the request as an error.
 */
public class ControlfileControllerTest
{
  @Test
  public void backupToTraceOfUnreadableControlfileShowsTheError() throws Exception
  {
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
        if (name.equals("getContextPath"))
          return "/em";
        if (name.equals("getParameter") && "pageName".equals(args[0]))
          return "/database/storage/controlfile/generalPage";
        if (name.equals("setAttribute"))
          attributes.put(args[0], args[1]);
        if (name.equals("getAttribute"))
          return attributes.get(args[0]);
        return null;
      });
    ControlfileController controller = new ControlfileController()
    {
      // Shared by both cache overrides, so objects the controller caches during the call stay
      // within this instance.
      private final Map cache = new HashMap();

      public Object getCachedObject(PageInfo info, String name)
      {
        return cache.get(name);
      }

      public void setCachedObject(PageInfo info, String name, Object data)
      {
        cache.put(name, data);
      }

      // This null connection is the failure the test relies on; nothing else in the setup fails.
      protected EMConnection getEMConnection(PageInfo info)
      {
        return null;
      }
    };
    PageInfo info = new PageInfo("database/storage/controlfile", null, null, null, request, null);

    // Null is expected rather than a result of the backup; the failure shows only through the
    // request's errors attribute checked next.
    assertNull(controller.onBackupToTrace(info));
    assertNotNull(attributes.get("errors"));
  }
}
