/*
 * Checks that RsrcmgrDirController.onSubmitForm returns an error table and leaves no directive in
 * the cache when the form is posted from the general page and the directive's initialize throws.
 * The request proxy lists a single parameter, pageName, which points at the rsrcdir general page,
 * and keeps attributes in a local map. The parent RsrcdirBean subclass hands out the failing
 * directive. The controller subclass returns that parent and caches in a plain map. The assertions
 * read the "mainText" entry of the returned Hashtable and the "rsrcdirDirectiveBean" cache key.
 */
package oracle.sysman.db.adm.inst.rsrcmgr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emo.adm.instance.rsrcdir.RsrcdirBean;
import oracle.sysman.emo.adm.instance.rsrcdir.RsrcdirDirectiveBean;

import org.junit.Test;

/**
 * A directive that fails to load is not kept: the form posted from the general page is answered
 * with the load error instead of being copied into the unloaded directive.
 */
public class RsrcmgrDirControllerTest
{
  @Test
  public void formOfDirectiveThatFailedToLoadGetsTheLoadError() throws Exception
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
        // Only pageName is listed, so the form carries no directive fields besides the page it
        // came from.
        if (name.equals("getParameterNames"))
          return Collections.enumeration(Collections.singleton("pageName"));
        if (name.equals("getParameter") && "pageName".equals(args[0]))
          return "/database/instance/rsrcdir/rsrcdirGeneral";
        if (name.equals("setAttribute"))
          attributes.put(args[0], args[1]);
        if (name.equals("getAttribute"))
          return attributes.get(args[0]);
        return null;
      });
    final RsrcdirDirectiveBean directive = new RsrcdirDirectiveBean()
    {
      // Every initialize call throws, standing for a user without the privileges to read the
      // directive.
      public void initialize() throws AdminObjectException
      {
        throw new AdminObjectException("ORA-01031: insufficient privileges");
      }
    };
    final RsrcdirBean parent = new RsrcdirBean()
    {
      public RsrcdirDirectiveBean getRsrcdirDirectiveBean()
      {
        return directive;
      }
    };
    RsrcmgrDirController controller = new RsrcmgrDirController()
    {
      // Shared by getCachedObject and setCachedObject, so the final assertion sees exactly what
      // the controller cached.
      private final Map cache = new HashMap();

      public Object getCachedObject(PageInfo info, String name)
      {
        return cache.get(name);
      }

      public void setCachedObject(PageInfo info, String name, Object data)
      {
        cache.put(name, data);
      }

      protected Object getRsrcdirBean(PageInfo info)
      {
        return parent;
      }
    };
    PageInfo info = new PageInfo("database/instance/rsrcdir", null, null, null, request, null);

    Hashtable errors = controller.onSubmitForm(info);
    assertNotNull(errors);
    // The expected text is the prefix "Failed to initialize object:" followed with no space by the
    // AdminObjectException message.
    assertEquals("Failed to initialize object:ORA-01031: insufficient privileges", errors.get("mainText"));
    // Null under this key means the directive that failed to load is not kept in the cache.
    assertNull(controller.getCachedObject(info, "rsrcdirDirectiveBean"));
  }
}
