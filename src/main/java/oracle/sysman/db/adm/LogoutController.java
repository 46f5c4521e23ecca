/*
 * Handles the logout page: it fills in localized labels, then chooses where to go based on the
 * submitted "radio" parameter. Choosing LOGOUT_EM sends the user to the console logoff. Any other
 * radio value logs out of one database target. For that, it removes the target's meta connection,
 * login state and connection session attribute, plus the per-instance attributes and component
 * login state when the target is a RAC database. It then either sends the user back to login with
 * a reconnect marker or goes to a targets list. Bundle classes are loaded once and kept in static
 * fields through classForName.
 */
package oracle.sysman.db.adm;

import java.io.IOException;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.share.util.FastMessageFormat;
import oracle.sysman.db.conn.DBMetaConnection;
import oracle.sysman.db.conn.DBMetaConnectionMgr;
import oracle.sysman.db.rac.util.RacTargetUtil;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;

import org.apache.log4j.Category;

/**
 * The <code>LogoutController</code> class handles logging out of the
 * Console or of a database target.
 */
public class LogoutController extends DBController
{

  /**
   * Value of the "radio" request parameter that selects logging out of the whole console;
   * getPageForward treats any other non-null value as a database logout.
   */
  protected static final String _LOGOUT_EM_RADIO = "LOGOUT_EM";

  protected static final String _LOGOUT_DB_RADIO = "LOGOUT_DB";

  /**
   * Builds the two bracketed "logged in as" labels for the page. The console label formats the
   * LOGGED_IN_AS bundle text with the current user name, for example "(Logged in as X)". The
   * database label wraps the "loggedInAsLabel" request attribute; Java string concatenation gives
   * "(null)" if that attribute is missing.
   */
  protected void setRequestAttributes(PageInfo pageInfo)
  {
    super.setRequestAttributes(pageInfo);
    HttpServletRequest request = pageInfo.getServletRequest();

    //take the key/value from logon bundle and format the text
    String loggedInAsKey = "LOGGED_IN_AS";
    String loggedInAsValue = null;

    // The ternary loads DBObjectMsg on first use and stores it in the static field, so later calls
    // reuse the cached Class.
    ResourceBundle logonBundle = NLSUtil.getBundle(
                                    (dbObjectMsgClass == null ?
                                     (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) :
                                      dbObjectMsgClass).getName(),
                                     request);

    loggedInAsValue = logonBundle.getString(loggedInAsKey);

    String logonName = LoginUtil.getUserName(request);
    Object[] args =
    {logonName};
    String loggedInEMTxt = MessageFormat.format(loggedInAsValue, args);

    //apend ( ) for the resource
    loggedInEMTxt = "(" + loggedInEMTxt + ")";
    request.setAttribute("LOGIN_EM_AS", loggedInEMTxt);

    //apend ( ) for the resource
    String loggedInDbTxt =  "(" + request.getAttribute("loggedInAsLabel") + ")";
    request.setAttribute("LOGIN_DB_AS", loggedInDbTxt);

  	// For the mobile (em2go) application, the page logo is pointed at the small PDA image under
  	// the context path.
  	if(EMServletUtil.isEm2goApp(request)){
  		request.setAttribute("oraclelogo", request.getContextPath() + "/images/em2go/pdaOracle.gif");
  	}
  }

  /**
   * Chooses the logout, reconnect and reconnect-tip texts: targets of type "osm_instance" get the
   * LOGOUT_OSM* keys and every other type (or a missing type) gets the database keys. Only the
   * logout text is formatted, with the target name as argument {0}; the reconnect texts are stored
   * as-is.
   */
  protected PageForward prepareData(PageInfo pageInfo) throws IOException, ServletException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String target = request.getParameter("target");
    String type = request.getParameter("type");
    ResourceBundle bundle = NLSUtil.getBundle(
                                    (dbMsgClass == null ?
                                     (dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg")) :
                                      dbMsgClass).getName(),
                                      request);

    String fmt_logout = null;
    String fmt_reconnect = null;
    String fmt_reconnectTip = null;

    if (type != null && type.equals("osm_instance"))
    {
      fmt_logout = bundle.getString("LOGOUT_OSM");
      fmt_reconnect = bundle.getString("LOGOUT_OSM_RECONNECT");
      fmt_reconnectTip = bundle.getString("LOGOUT_OSM_RECONNECT_TIP");
    }
    else
    {
      fmt_logout = bundle.getString("LOGOUT_DB");
      fmt_reconnect = bundle.getString("LOGOUT_RECONNECT");
      fmt_reconnectTip = bundle.getString("LOGOUT_RECONNECT_TIP");
    }
    String str_logout = new FastMessageFormat(fmt_logout).format(new Object[]{target});
    request.setAttribute("LOGOUT_DB", str_logout);
    request.setAttribute("RECONNECT", fmt_reconnect);
    request.setAttribute("RECONNECT_TIP", fmt_reconnectTip);

    return super.prepareData(pageInfo);
  }

  /**
   * Returns null so the page is shown even when the user is not logged in to the target, which a
   * logout page needs.
   */
  protected PageForward redirectIfNotLoggedIn(PageInfo pageInfo)
                                       throws ServletException, IOException
  {
    // Bypasses the default login validation performed in the DBController.
    return null;
  }

  /**
   *  Returns null; this page has no navigator path.
   */
  public Link[] getNavigatorPath(PageInfo pageInfo)
  {
    return null;
  }


  /**
   * The page state counts as valid whenever any source page is given, without checking its name.
   */
  protected boolean validateFileNameState(String sourcePage, PageInfo pageInfo)
  {
    return ( sourcePage != null);
  }


  /**
   * Returns null, so no forward happens, when no "radio" parameter is sent. Example of a RAC
   * logout: target "db1" of type "oracle_database" is renamed to its RAC name with type
   * "rac_database". Because that type is not "osm_instance", a non-reconnect logout then goes to
   * the Databases targets page.
   */
  protected PageForward getPageForward(PageInfo pageInfo)
  {
    PageForward forwardPage = null;
    ServletContext context = pageInfo.getServletContext();
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession();
    String radio = request.getParameter("radio");

    if (radio != null)
    {
      if (_LOGOUT_EM_RADIO.equals(radio))
      {
        String emLogoutPath = EMServletUtil.getConsoleServletPath(context) +
                         "/logon/logoff?event=load";
        forwardPage = new PageForward(emLogoutPath, true);
      }
      else
      {
        DBMetaConnectionMgr connMgr = DBMetaConnectionMgr.getMetaConnectionMgr(session);
        String target = request.getParameter("target");
        String targetType = request.getParameter("type");
        // For a RAC target, the per-instance session entries and each component's login state are
        // cleared first, before the RAC-level connection is removed below.
        if (RacTargetUtil.isRac(context, request, target, targetType, false))
        {
          target = RacTargetUtil.getRacTargetName(context,request,target, targetType, false);
          targetType = "rac_database";
          // Session attribute names for instance logins start with these prefixes, so a startsWith
          // match removes the entries for every instance of this RAC target.
          String prefix = "loginBean" + target + "_[INST]";
          String extprefix = LoginController.EMCONNECTION_ATTR + target + "_[INST]";

          for (Enumeration e = session.getAttributeNames(); e.hasMoreElements();)
          {
            String attr = (String)e.nextElement();
             if (attr.startsWith(prefix) || attr.startsWith(extprefix))
             {
               session.removeAttribute(attr);
             }
          }

          Vector comps = RacTargetUtil.getComps(pageInfo, target, targetType);
          for (int i=0; i < comps.size(); i++)
          {
          	// Each component is reset as type "oracle_database", and its connection attribute key
          	// is built as EMCONNECTION_ATTR + component + type, the same pattern used for the
          	// target below.
          	LoginController.resetLoginState(request, comps.elementAt(i).toString(),"oracle_database");
                 session.removeAttribute(LoginController.EMCONNECTION_ATTR + comps.elementAt(i) + "oracle_database");
          }
        }
        try
        {
          // Removes the cached meta connection for the (possibly RAC-renamed) target. A returned
          // connection also has its cached objects purged from the session.
          DBMetaConnection metaConnection = connMgr.removeMetaConnection(target, targetType);
          // purge cached objects from metaConnection
          if(metaConnection != null)
          {
            metaConnection.purgeCachedObjects(session);
          }
        }
        catch(SQLException sqlEx)
        {
          // A failure to remove the connection is only logged at debug level; the logout still
          // goes on to clear login state.
          Category logger = Category.getInstance(this.getClass().getName());
          if (logger.isDebugEnabled())
          {
            logger.debug(sqlEx.getMessage(), sqlEx);
          }
        }

        LoginController.resetLoginState(request, target,targetType);

        session.removeAttribute(LoginController.EMCONNECTION_ATTR + target + targetType);

        // Redirect back to the login page, after the user login info has been cleared.
        boolean needReconnect = false;
        String reconnectValue = request.getParameter("reconnect");
        // Only the text "true", in any letter case, asks for a reconnect; any other value or a
        // missing parameter gives the targets-page redirect.
        if (reconnectValue != null && reconnectValue.equalsIgnoreCase("true"))
          needReconnect = true;

        if (needReconnect)
        {
          try
          {
            // The parent's login check is reused to get the login page forward now that the login
            // state has been cleared. If it returns null, no parameters are added and forwardPage
            // stays null.
            forwardPage = super.redirectIfNotLoggedIn(pageInfo);
            if (forwardPage != null)
            {
                String targetPage = forwardPage.getPath();

                //the "event" parameter tells the login page this is a reconnect
                HashMap t_hashmap = new HashMap();
          
                t_hashmap.put("event", "reconnect");
                // ASM-style "osm_instance" targets also get needSYSDBA=true added to the login
                // URL.
                if (targetType.equals("osm_instance"))
                {
                  //reconnect as SYSDBA
                  t_hashmap.put("needSYSDBA", "true");
                }
                forwardPage.setPath(ParamUtil.appendParams(targetPage, t_hashmap));
            }
          }
          catch (Throwable ex)
          {
            // Any failure while building the reconnect forward is logged rather than thrown,
            // leaving forwardPage as it was when the failure happened.
            logException(ex);
          }
        }
        else
        {
          //redirect to targets page
          if (targetType.equals("osm_instance"))
          {
            String consolePath = EMServletUtil.getConsoleServletPath(context) +
                                 "/targets$ctxType=" + "All Targets";

            forwardPage = new PageForward(consolePath, true);
          }
          else
          {
            forwardPage = new PageForward(EMServletUtil.getConsoleServletPath(context) +
                       "/targets$ctxType=Databases", true);
          }
        }
      }
    }

    return forwardPage;
  }

  /**
   * Left empty so no post-login redirect is recorded for this page.
   */
  protected void setPostLoginRedirect(PageInfo pageInfo, String path)
  {
  }

  protected String getDefaultPage()
  {
    return "/database/logout";
  }


   static Class dbObjectMsgClass;
   static Class dbMsgClass;

   /**
    * Turns a missing resource class into NoClassDefFoundError, an unchecked error, so the bundle
    * lookups need no checked-exception handling.
    */
   static Class classForName(String pClassName)
   {
      Class t_cl = null;
      try
      {
         t_cl = Class.forName(pClassName);
      }
      catch (ClassNotFoundException t_cnfe)
      {
         throw new NoClassDefFoundError(t_cnfe.getMessage());
      }
      return t_cl;
   }
}
