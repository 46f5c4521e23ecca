/*
 * Checks OsmConfigController.onEvent("apply") with a value that the OsmConfig bean rejects. The
 * controller must return to the configuration page and record the error under the field's name. It
 * must also neither commit nor set an "info" attribute. The request proxy posts one parameter,
 * rebalancePower=12, and keeps attributes in a local map. The bean subclass throws from
 * setRebalancePower and flags any commit in a one-element array. The controller subclass returns
 * that bean for every page.
 */
package oracle.sysman.db.adm.osm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import oracle.sysman.emo.adm.osm.OsmConfig;

import org.junit.Test;

/**
 * A configuration value that the bean refuses is shown as an error, and nothing is committed or
 * reported as applied.
 */
public class OsmConfigControllerTest
{
  @Test
  public void refusedValueIsShownAndNotCommitted() throws Exception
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
        if (name.equals("getParameterNames"))
          return Collections.enumeration(Collections.singleton("rebalancePower"));
        // 12 lies outside the range 0 to 11 named in the setter's message below, so the bean
        // rejects it.
        if (name.equals("getParameter") && "rebalancePower".equals(args[0]))
          return "12";
        if (name.equals("setAttribute"))
          attributes.put(args[0], args[1]);
        if (name.equals("getAttribute"))
          return attributes.get(args[0]);
        return null;
      });
    // A one-element array lets the anonymous bean record the commit, since a captured local
    // boolean cannot be reassigned from inside it.
    final boolean[] committed = { false };
    final OsmConfig config = new OsmConfig()
    {
      public void setRebalancePower(String power)
      {
        throw new IllegalArgumentException("rebalance power must be between 0 and 11");
      }

      public void commit() throws AdminObjectException
      {
        committed[0] = true;
      }
    };
    OsmConfigController controller = new OsmConfigController()
    {
      protected Object getBean(PageInfo info)
      {
        return config;
      }
    };
    PageInfo info = new PageInfo("database/osm/osmConfig", null, null, null, request, null);

    // The returned path is the view name with a leading slash, so the controller stays on the same
    // page.
    assertEquals("/database/osm/osmConfig", controller.onEvent("apply", info));
    Hashtable errors = (Hashtable) attributes.get("errors");
    assertNotNull(errors);
    // The error is keyed by the parameter name and holds the exception's toString form: class
    // name, ": ", message.
    assertEquals("java.lang.IllegalArgumentException: rebalance power must be between 0 and 11",
      errors.get("rebalancePower"));
    assertFalse(committed[0]);
    // A null "info" attribute means no applied message was posted for the refused value.
    assertNull(attributes.get("info"));
  }
}
