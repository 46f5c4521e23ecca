/*
 * Runs the database login page. It builds or reuses a LoginBean per target and type, kept in the
 * HTTP session under "loginBean" + target + type, and fills it with address data taken from the
 * repository or from configuration. On apply it logs in and stores the resulting EMConnection in
 * the session under EMCONNECTION_ATTR + target + type, and getEMConnection later reads those same
 * entries back. When a target belongs to a cluster, the target and type are first rewritten to the
 * cluster name and "rac_database", so every reader and writer must build its keys after that
 * rewrite. After a successful login the connection is tagged and tuned, statistics flags are
 * saved, and a forward to the referer URL is recorded as a request attribute.
 */
package oracle.sysman.db.adm;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.db.adm.inst.RepDownController;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.conn.DBMetaConnection;
import oracle.sysman.db.conn.DBMetaConnectionMgr;
import oracle.sysman.db.rac.util.RacTargetUtil;
import oracle.sysman.db.rsc.LoginResource;
import oracle.sysman.db.rsc.osm.OsmObjectMsg;
import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.sec.auth.OSSOLogin;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.adm.LoginBean;
import oracle.sysman.emo.adm.OurBajaContext;
import oracle.sysman.resources.eml.creds.PrefCredsMsg;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class LoginController  extends DBController
{
  /**
   * Session key prefix for stored connections, built from the class name of EMConnection. Target
   * and type are appended to it, so target "db1" with type "oracle_database" gives the prefix +
   * "db1oracle_database". The bare prefix is used when no target is known.
   */
  static final String EMCONNECTION_ATTR = EMConnection.class.getName();

  static Category s_log = Category.getInstance(LoginController.class);

  /**
   * Configuration property read by setAdminStmtCacheSize; when it is absent, a cache size of 0 is
   * passed to the connection.
   */
  private final static String ADMIN_STMT_CACHE_SIZE_PROP = "oracle.sysman.db.adm.conn.statementCacheSize";
  /**
   * Lower bound for session_cached_cursors on the admin connection; the parameter is only ever
   * raised to this value, never lowered.
   */
  private final static int s_ADMIN_SESSION_CACHED_CURSORS = 100;

  protected Object getBean(PageInfo info)
  {
    return getLoginBean(info);
  }

  /**
   * A non-empty request parameter wins; a missing or empty "target" or "type" falls back to the
   * session attributes of the same name, which doLogin writes after a cluster rewrite.
   */
  public static Object getLoginBean(PageInfo info)
  {
    HttpServletRequest request        = info.getServletRequest();
    HttpSession session          = request.getSession(true);

    String target = request.getParameter("target");
    String type   = request.getParameter("type");

    if ((target == null) || (target.equals(""))) target = (String)session.getAttribute("target");
    if ((type == null) || (type.equals(""))) type = (String)session.getAttribute("type");

    return getLoginBean(info, target, type);
  }

  /**
   * Returns the session-cached bean for this target/type pair, or creates one. Only a bean created
   * in this call is initialised, prepared for clusters and given an address; a cached bean is
   * returned as it is. A null target or type still forms a key, e.g. "loginBeannullnull".
   */
  public static Object getLoginBean(PageInfo info, String target, String type)
  {
    HttpServletRequest request = info.getServletRequest();
    HttpSession session        = request.getSession(true);

    s_log.info("## (LoginController) target is:" + target + " type is:" + type);
    LoginBean loginBean = (LoginBean)session.getAttribute("loginBean" + target + type);
    // Set only when the bean is created here; the cluster and address blocks below run only in
    // that case.
    boolean js = false;

    if (loginBean == null)
    {
      js = true;
      loginBean = new LoginBean(info,target, type);
      // For osm_instance targets the option to log in with the normal role is hidden, matching
      // setRequestAttributes.
      if ("osm_instance".equals(type))
      {
        loginBean.setShowNormal(false);
      }
      loginBean.setURLPrefix(request.getContextPath());
        loginBean.setDefaultControllerURL(request.getContextPath() + "/console/database/login");
      loginBean.setLocale(NLSUtil.getClientLocale(request));
      String consoleUrl = EMServletUtil.getConsoleServletPath(info.getServletContext());
      loginBean.setHelpDestination(consoleUrl + "/help");

      // The bean is stored under the original target and type before any cluster rewrite, so a
      // later lookup with the same request parameters finds it.
      _setLoginState(request, loginBean, target, type);

      // Single sign-on credentials are copied only when reuse is configured and the type is not
      // osm_instance. Both the user name and the password must be present, otherwise the bean
      // keeps its own credentials; the role is optional.
      if (OSSOLogin.isReuseLogonPassword(info.getServletContext()) && !"osm_instance".equals(type))
      {
        String userName = OSSOLogin.getLogonUsername(request);
        String password = OSSOLogin.getLogonPassword(request);
        String role = LoginUtil.getLogonRole(request);
        if (s_log.isDebugEnabled())
        {
          s_log.debug("getBean:userName=" + userName);
        }
        if ((userName != null) && (password != null))
        {
          loginBean.setUserName(userName);
          loginBean.setPassword(password);
          if (role != null)
          {
            loginBean.setRole(role);
          }
        }
      }
    }

    // For a new bean with a known type, a cluster member makes target and type become the cluster
    // name and "rac_database", so the address lookup below uses the cluster entry.
    if ((js) && (type != null) && (loginBean != null))
    {
      String racTarget = prepareRacTarget(info, target, type, loginBean);
      if (racTarget != null)
      {
        target = racTarget;
        type = "rac_database";
      }
    }

    if (js)
    {
      // The repository address lookup needs both target and type and is skipped in DB-admin-only
      // mode. If the lookup finds no address and the rep-down links feature is on, the address
      // comes from configuration instead.
      if ((target != null) && (type != null) && (!LoginUtil.isDBAdminOnly(info.getServletContext(), request)))
      {
        boolean isAddressSet = _setAddress(info, target, type, loginBean.getMetaConnection());
        if (!isAddressSet && RepDownController.isRepDownLinksFeature(info))
        {
          _setAddressFromFile(info, target, type, loginBean);
        }
      }
      else if (EMServletUtil.isEmbeddedDBConsoleMode(info.getServletContext()))
      {
        // Embedded console mode with no usable target: the connect descriptor is read from
        // configuration, and if it is empty it is built as server:port:sid, e.g.
        // "dbhost:1521:db1".
        ConfigManager cf = ConfigManager.getInstance(info.getServletContext());
        String descriptor = cf.getProperty("oracle.sysman.eml.mntr.emdRepConnectDescriptor");

        if (descriptor == null || descriptor.equals(""))
        {
          String machineName = cf.getProperty("oracle.sysman.eml.mntr.emdRepServer");
          String port = cf.getProperty("oracle.sysman.eml.mntr.emdRepPort");
          String sid = cf.getProperty("oracle.sysman.eml.mntr.emdRepSID");
          descriptor = machineName + ":" + port + ":" + sid;
        }
        // A null type defaults to "oracle_database".
        loginBean.setTargetInfo(descriptor, type != null? type: "oracle_database");
      }
    }

    return loginBean;
  }

  /**
   * Reads target and type only from the request, with no fallback to session attributes, unlike
   * getLoginBean.
   */
  public static EMConnection getEMConnection(HttpServletRequest request)
  {
    return getEMConnection(request, request.getParameter("target"), request.getParameter("type"));
  }

  /**
   * Without a target, returns the connection stored under the bare EMCONNECTION_ATTR key. With a
   * target whose bean exists, the bean is re-stored and the stored connection is returned. With no
   * bean, a cluster member borrows the cluster's bean to open an instance connection, and that
   * connection is stored under the member's key; any other target gets null.
   */
  public static EMConnection getEMConnection(HttpServletRequest request, String target, String type)
  {
          HttpSession session = request.getSession(true);
          ServletContext context = session.getServletContext();

    if (target != null )
    {
            EMConnection conn = null;
      LoginBean loginBean = ((LoginBean)(session.getAttribute("loginBean" + target + type)));
      if (loginBean == null)
      {
        // No bean for this exact pair, so check whether the target is a cluster member whose
        // cluster bean can serve it.
        boolean isRac = RacTargetUtil.isRac(context,request,target,type, false);
        if(isRac)
        {
          String racTarget = RacTargetUtil.getRacTargetName(context,request,target,type, false);
          String inst = RacTargetUtil.getRacInstName(context,request,target,type, false);
          LoginBean loginBeanRac = (LoginBean)(session.getAttribute("loginBean" +
                                                                    racTarget +
                                                                    "rac_database"));
          // No cluster login exists yet. _resetLoginState removes the bean keyed by the request's
          // own target and type parameters, which may differ from the arguments passed here.
          if (loginBeanRac == null)
          {
            _resetLoginState(request);
            return null;
          }
          // The first attempt passes false. If it throws or returns null, the finally block
          // retries with true, but only when the cluster bean's role is SYSDBA.
          try
          {
            loginBeanRac.setInstName(inst);
            conn = ((EMConnection)loginBeanRac.getMetaConnection().getDBConnection(inst,false));
          }
          catch(Exception se)
          {
            s_log.info(se);
            conn=null;
          }
          finally
          {
            try
            {
              if (conn == null && loginBeanRac.getRole().equalsIgnoreCase("SYSDBA"))
              {
                conn = ((EMConnection)loginBeanRac.getMetaConnection().getDBConnection(inst,true));
              }
            }
            catch(Exception se)
            {
              s_log.info(se);
              conn = null;
            }
          }
          // Both attempts failed, so the bean's read-only flag is cleared and the caller gets
          // null.
          if (conn == null)
          {
            loginBeanRac.setReadOnly(false);
            return null;
          }
          // Stored under the member's original key, so the final session read below, and later
          // calls, find this connection directly.
          session.setAttribute(EMCONNECTION_ATTR + target + type, conn);
          // We set the state of the login bean in session. This is because we get loginBean
          // with the target as rac target name along with the rac type. In order to use the same
          // loginbean for subsequent requests with original target and type, we set the same
          // in session
          _setLoginState(request, loginBeanRac, target, type);
        }
        else
        {
                        _resetLoginState(request);
                        return null;
                }
      }
      else _setLoginState(request, loginBean, target, type);
    }
    // The result always comes from the session, so a connection opened above is returned only
    // because it was stored first.
    EMConnection conn = null;
    if(target != null)
      conn = (EMConnection)session.getAttribute(EMCONNECTION_ATTR + target + type);
    else conn=(EMConnection)session.getAttribute(EMCONNECTION_ATTR);

    return conn;
  }

  /**
   * Removes only the login bean; any connection stored under the EMCONNECTION_ATTR key for the
   * same pair stays in the session.
   */
  public static void resetLoginState(HttpServletRequest request, String target, String type)
  {
    HttpSession session = request.getSession(true);
    session.removeAttribute("loginBean" + target + type);
  }

  private static void _resetLoginState(HttpServletRequest request)
  {
    resetLoginState(request, request.getParameter("target"), request.getParameter("type"));
  }

  /**
   * Replaces any bean already under the key. One bean can end up under several keys, such as a
   * member's key and its cluster's key.
   */
  private static void _setLoginState(HttpServletRequest request, LoginBean loginBean, String target, String type)
  {
    HttpSession session = request.getSession(true);
    session.setAttribute("loginBean" + target + type, loginBean);
  }

  /**
   * Gives the login JSP its message bundles and the target and type. Missing parameters become "",
   * so the JSP always receives strings.
   */
  protected void setRequestAttributes(PageInfo info)
  {
    super.setRequestAttributes(info);
    HttpServletRequest request = info.getServletRequest();
    request.setAttribute("defaultMsgBundle",    LoginResource.class.getName());
    request.setAttribute("uixdefaultMsgBundle", new BundleDataObject(NLSUtil.getBundle(LoginResource.class.getName(),
                                                                                       request)));
    request.setAttribute("osmMsgBundle", OsmObjectMsg.class.getName());
    request.setAttribute("credsMsgBundle", PrefCredsMsg.class.getName());
    request.setAttribute("versionsvg", request.getContextPath() + "/database/svgversion.svg");

    String target = request.getParameter("target");
    if (target == null) target = "";

    String type   = request.getParameter("type");
    if (type == null) type = "";

    request.setAttribute("target",target);
    request.setAttribute("type",  type  );

    // If a local Cancel URL is provided, set it as the request attribute for
    // the login jsp
    if(request.getParameter("cancelURL") != null && isLocalUrl(request, request.getParameter("cancelURL")))
      request.setAttribute("cancelURL",request.getParameter("cancelURL"));
    // Passed through so the form can post it back; getRefererUrl checks it with isLocalUrl before
    // any forward uses it.
    if(request.getParameter(LOGIN_REFERER_ATTR) != null)
      request.setAttribute(LOGIN_REFERER_ATTR,request.getParameter(LOGIN_REFERER_ATTR));

    // Kept as a string because it is read as a JSP request attribute; only osm_instance turns it
    // off.
    String showNormalRole = "true";
    if (type.equals("osm_instance")) showNormalRole = "false";
    request.setAttribute("showNormalRole", showNormalRole);
  }

  /**
   * Keeps svgVersion in the session. When the savePrefCreds parameter is absent, as happens with
   * an unchecked HTML checkbox, the bean's flag is cleared before the parent class applies the
   * form.
   */
  protected Hashtable onSubmitForm(PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();
    HttpSession session        = request.getSession(true);

    String svgVersion  = request.getParameter("svgVersion");
    if (svgVersion != null) session.setAttribute("svgVersion", svgVersion);

    String savePrefCreds = request.getParameter("savePrefCreds");
    LoginBean b = (LoginBean)getLoginBean(info);
    if (savePrefCreds == null && b!=null) b.setSavePrefCreds(false);

    return super.onSubmitForm(info, null);
  }

  /**
   * A new context is built on each call from the page's servlet context, request and response.
   */
  protected static OurBajaContext getBajaContext(PageInfo info)
  {
    ServletContext ctx = info.getServletContext();
    HttpServletRequest  req   = info.getServletRequest();
    HttpServletResponse resp = info.getServletResponse();
    return new OurBajaContext(ctx, null, req, resp);
  }

  protected Hashtable onApply(PageInfo info) throws ServletException, IOException
  {
    return doLogin(info);
  }

  /**
   * Resolves target and type the same way getLoginBean does. In standalone mode the connectString
   * parameter is used, and the bean's connect string is the last fallback. After preparing a
   * cluster target it calls b.login. On success it stores state and connection, records a forward,
   * and saves privilege and statistics flags; on failure it may forward back to recovery pages.
   * The returned table holds the errors filled in by login.
   */
  public static Hashtable doLogin(PageInfo info) throws ServletException, IOException
  {
    HttpServletRequest request = info.getServletRequest();
    LoginBean b = (LoginBean)getLoginBean(info);
    Hashtable errors = new Hashtable();

    HttpSession session = request.getSession(true);

    String target = request.getParameter("target");
    String type   = request.getParameter("type");

    if ((target == null) || (target.equals(""))) target = (String)session.getAttribute("target");
    if ((type == null)   || (type.equals(""))  ) type   = (String)session.getAttribute("type");

    // True only in DB-admin-only mode with no target from request or session; the cluster branch
    // below then builds a cluster sitemap referer.
    boolean isDBADminSA = false;
    if (LoginUtil.isDBAdminOnly(info) && (target == null || target.equals("")))
      isDBADminSA=true;

    // In standalone mode without a target, the connectString parameter becomes both the target and
    // the bean's target info.
    if (EMServletUtil.isDBStandaloneMode(info.getServletContext())
        && (target == null || target.equals("")))
    {
      target=request.getParameter("connectString");
      b.setTargetInfo(target, type != null ? type : "oracle_database");
    }

    // The bean's connect string is the last fallback for the target, and "oracle_database" is the
    // default type.
    if (target == null)
    {
      target = b.getConnectString();
    }
    if (type == null) type="oracle_database";

    EMConnection conn=null;
            boolean isRac = false;
      if(b != null)
      {
        // The cluster rewrite happens only when the bean has a meta connection and an editable
        // connect string; the bean is then also stored under the cluster key.
        if(b.getMetaConnection() != null && !b.isConnectStringReadOnly() )
        {
          String racTarget = prepareRacTarget(info, target, type, b);
          if (racTarget != null)
          {
            target = racTarget;
            type = "rac_database";
            isRac=true;
            _setLoginState(request, b, target, type);
          }
        }
      }

    // A null result means the login failed; the failure branch then reads "mainText" from errors.
    conn=b.login(errors, info, true);
    if (conn != null)
    {
      // A cluster target already prepared above forwards straight to the referer. This path
      // returns before the session storage steps below, so the connection is not stored by
      // doLogin.
      if(isRac)
      {
        String refererUrl = getRefererUrl(info);
        setPageForwardStatic(info, new PageForward(refererUrl, true));
        return errors;
      }

      String refererUrl = getRefererUrl(info);

      // When the connection reports option 2 as supported, the target is rewritten to its cluster
      // form; otherwise only the standalone referer parameters are added.
      if (conn.isOptionSupported((short)2))
      {
        // In DB-admin-only mode the console mode is marked in the session and the repository
        // descriptor is kept to rebuild the meta connection's descriptors.
        if (LoginUtil.isDBAdminOnly(info))
        {
          session.setAttribute("db.adm.ConsoleMode", "dbStandalone");
          String repConnectDescriptor = b.getMetaConnection().getDescriptor();
          // For example, cluster database name "db" and target "dbhost:1521:db1" give
          // "db_[CONN]dbhost:1521:db1" outside embedded mode, and the referer becomes the cluster
          // sitemap URL for that target.
          if (isDBADminSA)
          {
            String racDBname = RacTargetUtil.getRACDBName(conn);
            if(EMServletUtil.isEmbeddedDBConsoleMode(info.getServletContext()))
              target = DatabaseHomeController.getRepositoryDatabaseName(info);
            else
              target = racDBname + "_[CONN]" + target;
            type="rac_database";
            refererUrl = request.getContextPath() + request.getServletPath()+"/rac/racSitemap" + "?target=" + target + "&type=" + type;
          }
          // The cluster-level descriptor is stored under a null node name, then one descriptor per
          // node from getDescriptors, keyed by node name.
          if (repConnectDescriptor != null && target != null)
          {
            // convert target name from nodename_databasename to rac_databasename
            target = RacTargetUtil.getRacTargetName(info.getServletContext(),request,target,type, false);
            type = "rac_database";

            session.setAttribute("target", target);
            session.setAttribute("type", type);

            // A null instance name makes the bean refer to the whole cluster, not one instance.
            b.setInstName(null);
            b.setTargetInfo(target, type);
            b.getMetaConnection().setDescriptor(null, repConnectDescriptor);

            Hashtable<?,?> h = RacTargetUtil.getDescriptors(repConnectDescriptor, conn);

            if (h != null)
            {
              Enumeration<?> e = h.keys();
              while(e.hasMoreElements())
              {
                // Store the descriptor of each instance in the meta connection.
                String nodeName = (String)e.nextElement();
                String nodeValue = (String)h.get(nodeName);

                b.getMetaConnection().setDescriptor(nodeName, nodeValue);
              }
            }
          }
        }
        else
        {
          // Stored under the member's key before the rewrite, so a later getEMConnection call with
          // the member target finds it. It is stored again under the cluster key further down.
          session.setAttribute(EMCONNECTION_ATTR + target + type, conn);
          String racTarget = RacTargetUtil.getRacTargetName(info.getServletContext(),request,target,type, false);
          String inst = RacTargetUtil.getRacInstName(info.getServletContext(),request,target,type, false);

          if(racTarget != null)
            target = racTarget;

          // The type becomes "rac_database" even when no cluster name is found, and in that case
          // the target keeps its member name.
          type = "rac_database";
          b.setTargetInfo(target, type);

          b.setInstName(inst);
        }
      }
      else
      {
        // For a standalone non-cluster login, target and type are appended to the referer as query
        // parameters.
        if (EMServletUtil.isDBStandaloneMode(info.getServletContext()))
        {
          HashMap props = new HashMap();
          props.put("target", target);
          props.put("type", type);
          refererUrl = URLUtil.getURL(refererUrl, props);
        }
      }

      // The bean and the connection are stored under the final, possibly rewritten, target and
      // type.
      _setLoginState(request, b, target, type);
      if (target != null)
      {
        session.setAttribute(EMCONNECTION_ATTR + target + type, conn);
      }
      else
      {
        session.setAttribute(EMCONNECTION_ATTR, conn);
      }

      if (refererUrl==null) refererUrl="/";

      // In embedded console mode, DB-admin-only without option 2 re-keys everything to the
      // repository database name and records no forward. With option 2 it forwards, and outside
      // admin-only mode it forwards only when the rep-down property is set. Every other mode
      // always forwards.
      if (EMServletUtil.isEmbeddedDBConsoleMode(info.getServletContext()))
      {
        if (LoginUtil.isDBAdminOnly(info.getServletContext(), request))
        {
          if (!conn.isOptionSupported((short)2))
          {
            // Use the repository database as the target.
            b.getMetaConnection().setDescriptor(target);
            // The same bean and connection are also stored under the repository database name, so
            // lookups by that name succeed.
            String targetName1 = DatabaseHomeController.getRepositoryDatabaseName(info);
            b.setTargetInfo(targetName1, type);
            _setLoginState(request, b, targetName1, type);
            session.setAttribute(EMCONNECTION_ATTR + targetName1 + type, conn);
          }
          else
          {
            setPageForwardStatic(info, new PageForward(refererUrl, true));
          }
        }
        else if (RepDownController.isRepDownProperty(info))
        {
          setPageForwardStatic(info, new PageForward(refererUrl, true));
        }
      }
      else
      {
        setPageForwardStatic(info, new PageForward(refererUrl, true));
      }

      // hasPrivs starts false, so the check always runs; a SQLException leaves it false. The
      // "hasPrivs" session flag is not touched in enterprise mode.
      boolean hasPrivs = false;

      if (!EMServletUtil.isEnterpriseMode(info.getServletContext()))
      {
        if (!hasPrivs)
        {
          try {
            hasPrivs = conn.checkSysPrivs();
          } catch (SQLException e) {
            logException(e);
          }
        }

        if (!hasPrivs)
        {
          session.setAttribute("hasPrivs", "false");
        }
        else
        {
          session.setAttribute("hasPrivs", "true");
        }
      }

      // store the timed statistics and stats level of the database
      // in the session object
      saveStatisticsLevels(info, conn, b);
      // Both steps ignore a null connection; here the connection is known to be non-null.
      setAdminE2E(info, conn);
      setAdminStmtCacheSize(info, conn);
    }
    else
    {
      // Login failed. In standalone mode the read-only flag is cleared so the connect fields can
      // be edited again.
      if (EMServletUtil.isDBStandaloneMode(info.getServletContext()))
      {
        b.setReadOnly(false);
      }

      // If the refer URL was a recovery operation that requires SYSDBA credentials and an
      // incorrect password were given, then go back to recovery page so that the role
      // and username fields of the login bean will be populated.
      // Entries from rec/mnt and rec/bkpMgmt are forwarded back as well.

      String refererUrl = getRefererUrl(info);
      String mainText = (String)errors.get("mainText");

      String role = b.getRole();
      // For a SYSDBA or unset role, a recovery referer, and an error other than 01017, the page
      // returns to the referer with ignoreRelogin=true appended once. For example,
      // ".../rec/recovery?x=1" becomes ".../rec/recovery?x=1&ignoreRelogin=true"; appending "&"
      // works because the match requires a "?".
      if ((role == null || role.toUpperCase().equals("SYSDBA")) && refererUrl != null &&
          refererUrl.indexOf("rec/recovery?") >= 0 && mainText.indexOf("01017")==-1) // 01017=invalid username/password
      {
        if (refererUrl.indexOf("ignoreRelogin=true") == -1) refererUrl += "&ignoreRelogin=true";
        setPageForwardStatic(info, new PageForward(refererUrl, true));
      }
      else if (refererUrl != null &&
               (refererUrl.indexOf("rec/mnt?") >= 0 || refererUrl.indexOf("rec/bkpMgmt?") >= 0) &&
               mainText.indexOf("01017") == -1) // 01017=invalid username/password
      {
        // The maintenance and backup management pages get the same return regardless of role.
        if (refererUrl.indexOf("ignoreRelogin=true") == -1) refererUrl += "&ignoreRelogin=true";
        setPageForwardStatic(info, new PageForward(refererUrl, true));
      }
    }

    // After a successful login the table holds whatever login left in it; callers read it for
    // error messages.
    return errors;
  }

  /**
   * Tags a non-null connection with four metric values: the literal "Admin Connection", two slots
   * left unchanged, and the request's client id.
   */
  protected static void setAdminE2E(PageInfo info, EMConnection conn)
  {
    HttpServletRequest request = info.getServletRequest();
    // Tag the connection as the admin connection with the client id.
    if(conn != null)
    {
      conn.setE2EMetrics(new String[] {"Admin Connection",
                                       EMConnection.E2E_METRIC_NOCHANGE,
                                       EMConnection.E2E_METRIC_NOCHANGE,
                                           LoginUtil.getClientId(request)});
    }
  }

  /**
   * The statement cache size comes from configuration, with 0 when it is unset.
   * session_cached_cursors is then raised to 100 when it is lower or cannot be read. The first
   * SQLException skips the remaining steps and is logged only at debug level.
   */
  protected static void setAdminStmtCacheSize(PageInfo info, EMConnection conn)
  {
    if (conn == null)
      return;

    ConfigManager cf      = ConfigManager.getInstance(info.getServletContext());
    int           cacheSize = cf.getIntProperty(ADMIN_STMT_CACHE_SIZE_PROP, 0);

    try
    {
      conn.setStmtCacheSize(cacheSize, true);

      if (s_log.isDebugEnabled())
      {
        s_log.debug("Admin Connection Statement Cache Size = " + conn.getStmtCacheSize());
      }
      // Raise session_cached_cursors to 100, only if it is less.
      Integer temp = conn.getDatabaseParameterInt("session_cached_cursors");
      // For example, a current value of 50 is raised to 100, while 300 or 100 is left as it is.
      if(temp == null || temp.intValue() < s_ADMIN_SESSION_CACHED_CURSORS)
      {
        conn.setSessionParameter("session_cached_cursors", String.valueOf(s_ADMIN_SESSION_CACHED_CURSORS));
      }

      if (s_log.isDebugEnabled())
      {
        s_log.debug("Admin session_cached_cursors = " + conn.getDatabaseParameterInt("session_cached_cursors"));
      }
    }
    catch(SQLException ignore)
    {
      if (s_log.isDebugEnabled())
      {
        s_log.debug(ignore, ignore);
      }
    }
  }

  /**
   * Sets STAT_LEVEL_OFF when the database version is 10.1 or higher and statistics_level is BASIC,
   * and TIMED_STATS_OFF when timed_statistics is false. If a query throws, flags decided before
   * the failure are kept and the rest stay false.
   */
  static void saveStatisticsLevels(PageInfo info, EMConnection conn, LoginBean _connBean)
  {
    Map map = new HashMap();

    boolean stat_level_off = false;
    boolean timed_stats_off = false;
    // Don't fail if we can't get version or statistics_level.
    try
    {
      if (conn.isVersionEqualOrHigher("10.1")
          && "BASIC".equalsIgnoreCase(conn.getDatabaseParameter("statistics_level")))
        stat_level_off = true;

      if (!conn.getDatabaseParameterBoolean("timed_statistics"))  //stats off
        timed_stats_off = true;
    }
    catch (SQLException e)
    {
      s_log.error(e,e);
    }

    HttpServletRequest request        = info.getServletRequest();
    HttpSession session          = request.getSession(true);

    // Keys are per target and credential type, e.g. "STAT_LEVEL_OFF@@db1@@" followed by the cred
    // type. Setting an attribute to null removes it, which clears a flag from an earlier login.
    String suffix = "@@" + _connBean.getTargetName() + "@@" + _connBean.getCredType();
    if (stat_level_off)
      session.setAttribute("STAT_LEVEL_OFF" + suffix, Boolean.TRUE);
    else
      session.setAttribute("STAT_LEVEL_OFF" + suffix, null);

    if (timed_stats_off)
      session.setAttribute("TIMED_STATS_OFF" + suffix, Boolean.TRUE);
    else
      session.setAttribute("TIMED_STATS_OFF" + suffix, null);
  }

  /**
   * A cluster member is mapped to its cluster name first, because meta connections for clusters
   * are kept under the cluster name and "rac_database". Returns null when the session has no meta
   * connection for the pair.
   */
  static String getLoggedinUserName(PageInfo info)
  {
    String userName = null;
    HttpServletRequest request = info.getServletRequest();
    HttpSession session        = request.getSession(true);
    String target = request.getParameter("target");
    String type   = request.getParameter("type");
    ServletContext servletContext = info.getServletContext();

    if(RacTargetUtil.isRac(servletContext, request,target, type, false))
    {
      target = RacTargetUtil.getRacTargetName(servletContext, request, target,type, false);
      type = "rac_database";
    }

    // Get the meta connection
    DBMetaConnectionMgr connMgr = DBMetaConnectionMgr.getMetaConnectionMgr(session);
    DBMetaConnection metaConn = connMgr.getMetaConnection(target, type);

    if(metaConn != null)
    {
            userName = metaConn.getUsername();
    }
    return(userName);
  }

    /**
     * The login page itself never redirects to the login screen, so
     * this check is bypassed here.
     *
     * @param info a <code>PageInfo</code> value
     * @exception ServletException if an error occurs
     * @exception IOException if an error occurs
     * @return always <code>null</code>
     */
    protected PageForward redirectIfNotLoggedIn(PageInfo info) throws ServletException, IOException
    {
        return null;
    }

  /**
   * Tries, in order: the referer parameter if isLocalUrl accepts it, the cached referer, a sitemap
   * URL built from the type, and finally "/". For example, type "rac_database" with target "db"
   * gives the context path + "/console/rac/racSitemap" with event=doLoad, target, type and
   * pageNum=1.
   */
  protected static String getRefererUrl(PageInfo info)
  {
                ServletContext context = info.getServletContext();
          HttpServletRequest request = info.getServletRequest();
          HttpSession session        = request.getSession(true);

    String refererUrl         = request.getParameter(LOGIN_REFERER_ATTR);

    if (refererUrl != null && !isLocalUrl(request, refererUrl))
    {
      refererUrl = null;
    }

    if (refererUrl == null)
    {
      refererUrl = (String)getCachedObject(info, DBController.class.getName(), LOGIN_REFERER_ATTR);
    }

    if (refererUrl == null)
    {
      String target = request.getParameter("target");
      String type   = request.getParameter("type");

      if (type != null && type.equals("oracle_database"))
      {
        // A cluster member's target is replaced by its instance target name before the instance
        // sitemap URL is built.
        if(RacTargetUtil.isRac(context,request,target,type,false))
        {
          target = RacTargetUtil.getRacInstTargetName(info, target, type);
        }
        HashMap props = new HashMap();
        props.put("event",  "doLoad");
        props.put("target", target);
        props.put("type",   type);
        props.put("pageNum", "1");


        refererUrl = URLUtil.getURL(request.getContextPath() + "/console/database/instance/sitemap", props);
      }
      else if(type != null && type.equals("rac_database"))
      {
        HashMap props = new HashMap();
        props.put("event",  "doLoad");
        props.put("target", target);
        props.put("type",   type);
        props.put("pageNum", "1");

        refererUrl = URLUtil.getURL(request.getContextPath() + "/console/rac/racSitemap", props);
      }
      else if (type != null && type.equals("osm_instance"))
      {
        HashMap props = new HashMap();
        props.put("event",  "doLoad");
        props.put("target", target);
        props.put("type",   type);

        refererUrl = URLUtil.getURL(request.getContextPath() + "/console/database/osm/osmSitemap", props);
      }
      else
      {
        // A null or unknown type, osm_instance excepted, falls back to the root path.
        refererUrl="/";
      }
    }

    return refererUrl;
  }

  /**
   * Accepts paths starting with a single "/", so "/a" is accepted while "//host/a" and "/\host"
   * are rejected. A relative URL with no scheme is accepted only when it has no authority, e.g.
   * "page?x=1". An http or https URL is accepted only when its host equals the server name,
   * ignoring case; other schemes and unparseable URLs are rejected.
   */
  private static boolean isLocalUrl(HttpServletRequest request, String url)
  {
    if (url.startsWith("/"))
    {
      return !url.startsWith("//") && !url.startsWith("/\\");
    }
    try
    {
      URI uri = new URI(url);
      String scheme = uri.getScheme();
      if (scheme == null)
      {
        return uri.getRawAuthority() == null;
      }
      String host = uri.getHost();
      return ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
             && host != null && host.equalsIgnoreCase(request.getServerName());
    }
    catch (URISyntaxException e)
    {
      return false;
    }
  }

  protected String getDefaultPage()
  {
    return "/database/login";
  }

  public Link[] getNavigatorPath(PageInfo info)
  {
    return null;
  }


  /**
   * Cluster targets delegate to RacTargetUtil and always report success. Any other target reads
   * MachineName, Port and SID from the repository and adds an address only when all three are
   * found. A SQLException is logged and makes the method return false.
   */
  protected static boolean _setAddress(PageInfo info, String target, String type, DBMetaConnection metaConn )
  {

    boolean addressParamsSet = false;
    if(type.equals("rac_database"))
    {
      RacTargetUtil.setRacAddress(info, target, type, metaConn);
      addressParamsSet = true;
    }
    else
    {
      ConnectionService conSvc = (ConnectionService)ServiceUtil.getService(info.getServletContext(),
                                                                           ConnectionService.class.getName());
      String machineName = null;
      String port = null;
      String sid = null;
      Connection conn = null;
      PreparedStatement statement = null;
      ResultSet rs = null;

      // Target name and type are bound as parameters; rows for other property names are excluded
      // by the IN list.
      String query = "select prop." +
                     "property_name, " +
                     "prop." +
                     "property_value " +
                     "from " +
                     "mgmt_target_" +
                     "properties prop, " +
                     "mgmt_targets tgt " +
                     "where " +
                     " tgt." +
                     "target_name = ? and " +
                     "tgt." +
                     "target_type = ? and " +
                     " tgt." +
                     "target_guid = prop." +
                     "target_guid and " +
                     " prop." +
                     "property_name in ('MachineName','" +
                     "Port','SID') ";

      try {
        conn = conSvc.getConnection(info.getServletRequest());
        // prepare statement
        statement = conn.prepareStatement(query);
        statement.setString(1, target);
        statement.setString(2, type);

        rs = statement.executeQuery();

        // Unknown names are ignored; if a name appears more than once, the last row's value is
        // kept.
        while(rs.next())
        {
          String name = rs.getString(1);
          if (name.equals("MachineName"))
          {
            machineName = rs.getString(2);
          }
          else if(name.equals("Port"))
          {
            port = rs.getString(2);
          }
          else if(name.equals("SID"))
          {
            sid = rs.getString(2);
          }
        }

      } catch (SQLException se)
      {
      s_log.info(se);
      } finally {
        // Runs on both success and failure, closing the connection, statement and result set.
        JDBCUtil.close(conn, statement, rs);
      }

      if (machineName != null && port != null && sid != null)
      {
        addressParamsSet = true;
        metaConn.addAddressList(machineName, port, sid);
      }
      else
      {
        if (s_log.isDebugEnabled())
          s_log.debug("LoginController.setAddress: ERROR! unable to get TNS info!");
      }
    }
    return addressParamsSet;
  }

  /**
   * Acts only in embedded console mode, building the descriptor the same way as getLoginBean, and
   * returns true only then.
   */
  private static boolean _setAddressFromFile(PageInfo info, String target, String type, LoginBean loginBean)
  {
    boolean targetInfoSet = false;

    if (EMServletUtil.isEmbeddedDBConsoleMode(info.getServletContext()))
    {
      ServletContext context = info.getServletContext();
      HttpServletRequest request = info.getServletRequest();
      HttpSession session        = request.getSession(true);
      ConfigManager cf = ConfigManager.getInstance(context);
      String descriptor = cf.getProperty("oracle.sysman.eml.mntr.emdRepConnectDescriptor");

      if (descriptor == null || descriptor.equals(""))
      {
        String machineName = cf.getProperty("oracle.sysman.eml.mntr.emdRepServer");
        String port = cf.getProperty("oracle.sysman.eml.mntr.emdRepPort");
        String sid = cf.getProperty("oracle.sysman.eml.mntr.emdRepSID");
        descriptor = machineName + ":" + port + ":" + sid;
      }
      loginBean.setTargetInfo(descriptor, type);
      targetInfoSet = true;
    }
    return targetInfoSet;
  }

  /**
   * Does not forward by itself; it records the forward in the "fwdRqd" request attribute, and a
   * later call in the same request replaces it.
   */
  protected static void setPageForwardStatic(PageInfo info, PageForward fwdRqd)
  {
    HttpServletRequest request = info.getServletRequest();
    request.setAttribute("fwdRqd", fwdRqd);
  }

  /**
   * Returns null for non-cluster targets. For a cluster member it sets the cluster-level
   * descriptor when one is available, the instance name, the instance descriptor from a non-empty
   * connectString parameter, and the cluster target info. It returns the cluster name, or the
   * original target when the cluster name is empty.
   */
  private static String prepareRacTarget(PageInfo info, String target, String type, LoginBean b)
  {
    HttpServletRequest request= info.getServletRequest();
    if (RacTargetUtil.isRac(info.getServletContext(),request,target,type, false))
    {
      String racTarget = RacTargetUtil.getRacTargetName(info.getServletContext(),request,target,type, false);
      String inst = RacTargetUtil.getRacInstName(info.getServletContext(),request,target,type, false);

      String connectionDesc = RacTargetUtil.getConnectionString(info, target);

      if (connectionDesc != null && !connectionDesc.equals(""))
        b.getMetaConnection().setDescriptor(null, connectionDesc);

      b.setInstName(inst);

      String connectString = request.getParameter("connectString");

      if((connectString != null) && (!connectString.equals("")))
      {
        b.getMetaConnection().setDescriptor(inst, connectString);
      }
      if (racTarget != null && !racTarget.equals(""))
      {
        b.setTargetInfo(racTarget, "rac_database");
        target = racTarget;
      }
      return target;
    }
    else
    {
      return null;
    }
  }

  /**
   * Every event first clears the bean's roleSwitch flag. "roleSwitch" reloads credentials only
   * when copying from the request reports no errors. An empty event tries an automatic login with
   * preferred credentials, and "reconnect" forgets the stored referer. Always returns null.
   */
  protected String onEvent(String event, PageInfo info) throws ServletException, IOException
  {
          HttpServletRequest request = info.getServletRequest();

    LoginBean b = (LoginBean)getLoginBean(info);
    b.setRoleSwitch(false);

    if (event.equalsIgnoreCase("roleSwitch"))
    {
      // Even though the form includes defaults, disabled fields come in with null values,
      // so the properties are copied from the request before reloading the credentials.
      Hashtable errors = new Hashtable();
      BeanUtils.setPropertiesFromRequest(b, request, errors);

      if (errors.isEmpty()) b.reloadCreds(info);
    }
    else if (event.equalsIgnoreCase(""))
    {
      // Programmatically Login
      if ((!LoginUtil.isDBAdminOnly(info)) &&
          (!EMServletUtil.isEm2goApp(request)) &&
          !(ConfigManager.getInstance(info.getServletContext()).getBooleanProperty("oracle.sysman.eml.creds.noSaveMode", new Boolean("false"))))  // Don't proactively log in with saved creds in no-save mode
        try
        {
          // The automatic login runs only when preferred credentials exist; the errors that
          // doLogin returns are discarded.
          if (b.getIsPrefCreds(info))
            doLogin(info);
        }
        catch (SQLException e)
        {
          // if it fails, ignore it
        }
    }
    else if (event.equalsIgnoreCase("reconnect"))
    {
      // Forget the stored login referer
      HttpSession session = request.getSession(true);
      // The referer is removed both from the session and from the controller cache that
      // getRefererUrl reads.
      session.removeAttribute(LOGIN_REFERER_ATTR);
      removeCachedObject(info, DBController.class.getName(), LOGIN_REFERER_ATTR);
    }

    return null;
  }

  protected String onCancel(PageInfo info)
  {
    // Removes the bean keyed by the request's target and type before the parent class handles the
    // cancel.
    _resetLoginState(info.getServletRequest());
    return super.onCancel(info);
  }

}
