/*
 * Exercises StatsController with map-backed proxies for the request and the servlet context. One
 * test checks that the bean it hands out returns a non-null repository connection. The other
 * checks that a navigator path is built for a post that has a pageName but no event parameter. The
 * request helper reads parameters from a given map, reports "/em" and the US locale, and stores
 * attributes in a map. The context proxy shares that map under a "context." key prefix. Each test
 * overrides getCachedObject to serve a new StatsBean as "defaultBean".
 */
package oracle.sysman.db.util.stats;

import static org.junit.Assert.assertNotNull;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emo.util.stats.StatsBean;

import org.junit.Test;

/**
 * The statistics bean the controller hands out opens the repository connection of the request; the
 * breadcrumb of a page posted without an event is built.
 */
public class StatsControllerTest
{
  @Test
  public void beanOfTheRequestOpensTheRepositoryConnection() throws Exception
  {
    final Map attributes = new HashMap();
    // An empty parameter map makes every getParameter call return null.
    HttpServletRequest request = request(attributes, new HashMap());
    final StatsBean cached = new StatsBean();
    StatsController controller = new StatsController()
    {
      public Object getCachedObject(PageInfo info, String name)
      {
        // Only "defaultBean" is served; any other cached name reads as null.
        return "defaultBean".equals(name) ? cached : null;
      }
    };
    PageInfo info = new PageInfo("database/stats/stats", null, null, context(attributes), request, null);

    StatsBean bean = (StatsBean) controller.getBean(info);
    OracleConnection conn = bean.getRepositoryConnection();
    assertNotNull(conn);
  }

  @Test
  public void breadcrumbOfAPagePostedWithoutAnEvent() throws Exception
  {
    final Map attributes = new HashMap();
    // There is no "event" entry, so the request reads as posted without an event.
    final Map parameters = new HashMap();
    parameters.put("target", "DB1");
    parameters.put("type", "oracle_database");
    parameters.put("pageName", "/database/stats/wizAddSchemas");
    HttpServletRequest request = request(attributes, parameters);
    final StatsBean cached = new StatsBean();
    StatsController controller = new StatsController()
    {
      public Object getCachedObject(PageInfo info, String name)
      {
        if ("pageNameIndex".equals(name))
          return "184";
        return "defaultBean".equals(name) ? cached : null;
      }
    };
    PageInfo info = new PageInfo("database/stats/stats", null, null, context(attributes), request, null);

    assertNotNull(controller.getNavigatorPath(info));
  }

  private ServletContext context(final Map attributes)
  {
    return (ServletContext) Proxy.newProxyInstance(getClass().getClassLoader(),
      new Class[] { ServletContext.class }, (proxy, method, args) -> {
        // The "context." prefix keeps context attributes apart from request attributes stored in
        // the same map.
        if (method.getName().equals("setAttribute"))
          attributes.put("context." + args[0], args[1]);
        if (method.getName().equals("getAttribute"))
          return attributes.get("context." + args[0]);
        return null;
      });
  }

  /**
   * Parameters come only from the given map, so each test decides exactly which ones are present.
   */
  private HttpServletRequest request(final Map attributes, final Map parameters)
  {
    return (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
      new Class[] { HttpServletRequest.class }, (proxy, method, args) -> {
        if (method.getName().equals("getParameter"))
          return parameters.get(args[0]);
        if (method.getName().equals("getContextPath"))
          return "/em";
        if (method.getName().equals("getLocale"))
          return java.util.Locale.US;
        if (method.getName().equals("setAttribute"))
          attributes.put(args[0], args[1]);
        if (method.getName().equals("getAttribute"))
          return attributes.get(args[0]);
        return null;
      });
  }
}
