/*
 * Reads login details kept in the HTTP session, where each LoginBean is stored under the key
 * "loginBean" followed by the target and the type. The PageInfo and request overloads take target
 * and type from the request's parameters, and every getter returns null when no bean is stored for
 * that pair.
 */
package oracle.sysman.db.util;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emo.adm.LoginBean;

public class DBLoginUtil
{
  private DBLoginUtil(){}

  public static final String getUsername(PageInfo pageinfo)
  {
    return getUsername(pageinfo.getServletRequest());
  }

  public static final String getUsername(HttpServletRequest request)
  {
    return getUsername(request, request.getParameter("target"), request.getParameter("type"));
  }

  public static final String getUsername(HttpServletRequest request, String target, String type)
  {
    // Example: target "orcl" and type "oracle_database" give the key
    // "loginBeanorcloracle_database", and a null parameter is appended as the text "null".
    // getSession(true) creates a session if none exists, so a missing bean yields null rather than
    // an exception.
    LoginBean loginbean = (LoginBean)request.getSession(true).getAttribute((new StringBuffer()).append("loginBean").append(target).append(type).toString());
    if(loginbean == null)
      return null;
    else
      return loginbean.getUserName();
  }

  public static final String getPassword(PageInfo pageinfo)
  {
    return getPassword(pageinfo.getServletRequest());
  }

  public static final String getPassword(HttpServletRequest request)
  {
    String target = request.getParameter("target");
    String type = request.getParameter("type");
    // Uses the same key as getUsername, and getRole and getConnectString build it the same way, so
    // all four getters read one bean per target and type pair.
    LoginBean loginbean = (LoginBean)request.getSession(true).getAttribute((new StringBuffer()).append("loginBean").append(target).append(type).toString());
    if(loginbean == null)
      return null;
    else
      return loginbean.getPassword();
  }

  public static final String getRole(PageInfo pageinfo)
  {
    return getRole(pageinfo.getServletRequest());
  }

  public static final String getRole(HttpServletRequest request)
  {
    String target = request.getParameter("target");
    String type = request.getParameter("type");
    LoginBean loginbean = (LoginBean)request.getSession(true).getAttribute((new StringBuffer()).append("loginBean").append(target).append(type).toString());
    if(loginbean == null)
      return null;
    else
      return loginbean.getRole();
  }

	public static final String getConnectString(PageInfo pageinfo){
		return getConnectString(pageinfo.getServletRequest());
	}

	public static final String getConnectString(HttpServletRequest request){
		String target = request.getParameter("target");
		String type = request.getParameter("type");
		LoginBean loginbean = (LoginBean)request.getSession(true).getAttribute((new StringBuffer()).append("loginBean").append(target).append(type).toString());
		if(loginbean == null)
			return null;
		else
			return loginbean.getConnectString();
	}
}
