package oracle.sysman.db.adm.osm;

import java.sql.SQLException;
import java.util.Hashtable;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.db.adm.LoginController;
import oracle.sysman.db.conn.DBMetaConnection;
import oracle.sysman.db.conn.DBMetaConnectionMgr;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emo.adm.LoginBean;
import oracle.sysman.emo.adm.osm.OsmUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * This class handle all the logic needed to log into the OSM page. It relies on OSM Util to
 * facilitate the functions of the methods.
 **/
public class OsmLoginController extends LoginController
{

  private static final Category s_log = Category.getInstance("osm.OsmLoginController");

  /**
   * This method returns a connection to the respective instance
   * @return - DBMetaConnection
   */
  public static DBMetaConnection getDBMetaConnection(PageInfo pageInfo,
                                                     String target,
                                                     String ttype,
                                                     String user,
                                                     String passwd,
                                                     String role,
                                                     boolean bAutoLogin,
                                                     Hashtable errHash)
    throws SQLException
  {

    return getDBMetaConnection(pageInfo,target,ttype,
                               user,passwd,role,
                               null,null,null,
                               bAutoLogin,errHash);
  }

  public static DBMetaConnection getDBMetaConnection(PageInfo pageInfo,
                                                     String target,
                                                     String ttype,
                                                     String user,
                                                     String passwd,
                                                     String role,
                                                     String addrHost,
                                                     String addrPort,
                                                     String addrSvc,
                                                     boolean bAutoLogin,
                                                     Hashtable errHash)
    throws SQLException
  {
    DBMetaConnection dbMetaConn = null;
    LoginBean lBean = null;

    HttpServletRequest request = pageInfo.getServletRequest();
    // Creates a session if needed, because the connection manager is kept in the session.
    HttpSession session = request.getSession(true);

    DBMetaConnectionMgr connMgr = DBMetaConnectionMgr.getMetaConnectionMgr(session);

    //try getting a cached connection
    dbMetaConn = connMgr.getMetaConnection(target, ttype);

    // A cached connection for the target and type is returned as is, with no login attempt.
    if (dbMetaConn == null)
    {

      String hhuser = user;
      String hhpasswd = passwd;
      String hhrole = role;

      if (s_log.isEnabledFor(Priority.DEBUG))
      {
        s_log.debug("getMetaConn: target=<" + target + "><" + "<" + ttype + ">");
        String str = "";

        if (passwd != null && passwd.length() != 0)
        {
          str += user + "/****@";
        }

        s_log.debug("creds = " + str);
      }

      lBean = (LoginBean)getLoginBean(pageInfo, target, ttype);

      //use the stored connection first
      dbMetaConn = lBean.getMetaConnection();

      //check for hh creds. these will always over write the stored creds
      if (hhpasswd != null)
      {
        lBean.setUserName(hhuser);
        lBean.setPassword(hhpasswd);
        lBean.setRole(hhrole);
      }
      else // now use the creds stored in the background.
      {
        hhpasswd = lBean.getPassword();
        if (s_log.isEnabledFor(Priority.DEBUG) &&
            hhpasswd != null && hhpasswd.length() != 0)
        {
          s_log.debug("using preferred creds");
        }
      }

      // user creds are either set to the preferred creds or
      // the hardcoded creds

      if (hhpasswd != null)
      {
        boolean set = false;

        if (OsmUtil.isEnterpriseMode(pageInfo))
        {
          // In enterprise mode the address is taken from the target definition; when this fails,
          // the explicit host, port and service below are tried.
          set = _setAddress(pageInfo,target, ttype, dbMetaConn);
          if (s_log.isEnabledFor(Priority.DEBUG))
          {
            s_log.debug("Target defined = " + set);
          }
        }

        boolean bAddrSet = false;

        //incase the target is not define then we need to use the host, port, and sid
        if (!set)
        {
          // If the address was passed to the page then we need to use this address to log in
          if (addrHost != null && addrPort != null & addrSvc != null)
          {
            bAddrSet = true;

            if(s_log.isEnabledFor(Priority.DEBUG)) {
              s_log.debug("setAddressList " + addrHost + ":" + addrPort + ":" + addrSvc);
            }

            dbMetaConn = lBean.getMetaConnection();

            dbMetaConn.addAddressList(addrHost,addrPort,addrSvc);

            // These are the parameters passed in, not the credentials resolved from the bean, so
            // with stored credentials the user and password here may be null.
            dbMetaConn.setUsername(user);
            dbMetaConn.setPassword(passwd);
            dbMetaConn.setRole(role);
          }
        }

        // Login failures come back through errHash rather than as an exception.
        lBean.login(errHash, pageInfo, bAutoLogin);

        // Any error clears the login state for this target, so the next call starts from scratch.
        if (errHash.size() != 0)
        {
          //destroy beans
          resetLoginState(request, target, ttype);
        }
        else // look up the connection from the bean
        {
          dbMetaConn = lBean.getMetaConnection();
        }
      }
    }
    return dbMetaConn;
  }

}
