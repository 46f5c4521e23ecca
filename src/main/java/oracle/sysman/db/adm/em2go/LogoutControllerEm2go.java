/*
 * Acts on the logout form's "radio" choice. LOGOUT_EM redirects to the em2go logoff page. Any
 * other value drops the metadata connection for the target, resets its login state (and the state
 * of each cluster instance for rac_database), then redirects to the em2go targets list. Without a
 * radio parameter no forward is returned.
 */
package oracle.sysman.db.adm.em2go;

import java.sql.SQLException;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.db.adm.LoginController;
import oracle.sysman.db.adm.LogoutController;
import oracle.sysman.db.conn.DBMetaConnectionMgr;
import oracle.sysman.db.rac.util.RacTargetUtil;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;

import org.apache.log4j.Category;

public class LogoutControllerEm2go extends LogoutController
{
  private final static String _LOGOUT_EM_RADIO = "LOGOUT_EM";

  private final static String _LOGOUT_DB_RADIO = "LOGOUT_DB";

  protected PageForward getPageForward(PageInfo p_pageInfo)
  {
    PageForward nextPage = null;
    ServletContext context = (p_pageInfo.getServletContext());
    HttpServletRequest request = p_pageInfo.getServletRequest();
    HttpSession session = request.getSession();
    String logouttype = request.getParameter("radio");
    if (null != logouttype)
    {
      if (_LOGOUT_EM_RADIO.equals(logouttype))
      {
        String url = EMServletUtil.getConsoleServletPath(context)+ "/logon/em2go/logoff?event=load";
        nextPage = new PageForward(url, true);
      }
      else
      {
        DBMetaConnectionMgr mgr = DBMetaConnectionMgr
            .getMetaConnectionMgr(session);
        String targetName = request.getParameter("target");
        String targetType = request.getParameter("type");
        try
        {
          // A failure to remove the connection is only logged at debug level, so the login state
          // is still reset afterwards.
          mgr.removeMetaConnection(targetName, targetType);
        }
        catch (SQLException exc)
        {
          Category c = Category.getInstance(this.getClass().getName());
          if (c.isDebugEnabled())
          {
            c.debug(exc.getMessage(), exc);
          }
        }

        LoginController.resetLoginState(request, targetName, targetType);
        // For a cluster database, each component returned by RacTargetUtil is reset by its
        // toString name, using the cluster's target type.
        if (targetType.equals("rac_database"))
        {
          // reset the login state of the cluster's instances as well
          Vector insts = RacTargetUtil.getComps(p_pageInfo, targetName, targetType);
          for (int i = 0; i < insts.size(); i++)
          {
            Object inst = insts.elementAt(i);
            LoginController.resetLoginState(request, inst.toString(), targetType);
          }
        }

        String url = EMServletUtil.getConsoleServletPath(context)+ "/em2go/targets$ctxType=Databases";
        nextPage = new PageForward(url, true);

      }
    }
    // Null when the request has no "radio" parameter.
    return nextPage;

  }

  protected String getDefaultPage()
  {
    return "/database/em2go/logout";
  }
}
