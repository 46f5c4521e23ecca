/*
 * Checks that the compartment key of an em2go page is built from the session's target name and
 * type when the request carries neither as a parameter. Two dynamic proxies stand in for the
 * session and the request. The request proxy answers getSession with the session proxy and
 * getPathInfo with an em2go path, and returns null for every other call, so request parameters
 * read as absent. The expected key joins "compartment", the target, the type and the given name
 * with "@@".
 */
package oracle.sysman.db.adm;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.junit.Test;

/** Compartment keys of em2go pages: a request without target and type takes the session's. */
public class RootControllerTest
{
  @Test
  public void em2goRequestWithoutTargetUsesTheSessionTarget()
  {
    final HttpSession session = (HttpSession) Proxy.newProxyInstance(
      HttpSession.class.getClassLoader(), new Class[] { HttpSession.class },
      new InvocationHandler()
      {
        public Object invoke(Object proxy, Method method, Object[] args)
        {
          // Only the target and type attributes answer; any other session attribute reads as null.
          if ("getAttribute".equals(method.getName()) && "target".equals(args[0]))
            return "DB1";
          if ("getAttribute".equals(method.getName()) && "type".equals(args[0]))
            return "oracle_database";
          return null;
        }
      });
    HttpServletRequest request = (HttpServletRequest) Proxy.newProxyInstance(
      HttpServletRequest.class.getClassLoader(), new Class[] { HttpServletRequest.class },
      new InvocationHandler()
      {
        public Object invoke(Object proxy, Method method, Object[] args)
        {
          if ("getSession".equals(method.getName()))
            return session;
          if ("getPathInfo".equals(method.getName()))
            return "/database/em2go/instance/topSessions";
          return null;
        }
      });
    // Worked example: target DB1 and type oracle_database from the session, plus the name
    // "sessions", give compartment@@DB1@@oracle_database@@sessions.
    assertEquals("compartment@@DB1@@oracle_database@@sessions",
                 RootController.getCompartmentKey(request, "sessions"));
  }
}
