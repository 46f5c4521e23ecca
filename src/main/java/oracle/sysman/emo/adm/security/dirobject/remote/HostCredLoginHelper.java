/*
 * Manages host logins for remote directory-object operations within a web request. Host name,
 * Oracle home and target GUID are resolved together from the request's type and target parameters
 * and cached per page. The login bean is cached under the host name plus the Oracle home.
 * getHostLoginBean, or checkToShowLoginPage, supplies a bean; handleLogin then verifies the posted
 * credentials and stores the bean, so later calls find it in the cache.
 */
package oracle.sysman.emo.adm.security.dirobject.remote;

import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.db.adm.DBController;
import oracle.sysman.db.rac.util.ClusterUtil;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.adm.security.dirobject.DirObjectCommandHandler;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

public class HostCredLoginHelper
{
  private Category cat;
  /**
   * Goes at index 0 of getHostLoginBean's result when the bean was found in the cache; it wraps
   * false and NOT_FROM_CACHE wraps true, so the Boolean is true only when a new bean was built.
   */
  public static final Boolean FROM_CACHE = new Boolean(false);
  public static final Boolean NOT_FROM_CACHE = new Boolean(true);


  public HostCredLoginHelper()
  {
    cat = Category.getInstance("oracle.sysman.emo.adm.security.dirobject.remote");
  }

  public String getHostName(PageInfo pi, DBController con) throws AdminObjectException
  {
      // Index 0 of the array is the host name, index 1 the Oracle home and index 2 the target
      // GUID; after the first lookup each getter is served from the page cache.
      return getHostNameAndOracleHome(pi, con)[0];
  }

  public String getOracleHome(PageInfo pi, DBController con) throws AdminObjectException
  {
      return getHostNameAndOracleHome(pi, con)[1];
  }

  public String getTargetGuid(PageInfo pi, DBController con) throws AdminObjectException
  {
      return getHostNameAndOracleHome(pi, con)[2];
  }

  public Object[] checkToShowLoginPage(PageInfo pi, DBController con) throws AdminObjectException
  {
    return getHostLoginBean(pi, con);
  }

  public Object[] getHostLoginBean(PageInfo pi, DBController con) throws AdminObjectException
  {
      Object[] result = new Object[2];
      HttpServletRequest request =  pi.getServletRequest();
      String hostName = getHostName(pi, con);
      String oracleHome  = getOracleHome(pi, con);
      // lets get this user beans from cache
      HostLoginBean _tmpHostCredsBean = (HostLoginBean) con.getCachedObject(pi,hostName+oracleHome);
      // On a miss a fresh bean is built but not cached, because only handleLogin stores beans; the
      // same key, e.g. "db1" plus "/u01/home" giving "db1/u01/home", keeps missing until a login
      // succeeds.
      if(_tmpHostCredsBean == null )
      {
          _tmpHostCredsBean = new HostLoginBean();
          // look up the user creds
          _tmpHostCredsBean.initCreds(pi,hostName,"host");
          _tmpHostCredsBean.setHostName(hostName);
          _tmpHostCredsBean.setOracleHome(oracleHome);
          result[0] = NOT_FROM_CACHE;
      }
      else
      {
          result[0] = FROM_CACHE;
      }
      result[1] = _tmpHostCredsBean;
      return result;
  }

  public boolean handleLogin(PageInfo pi, DBController con,HostLoginBean bean)
          throws AdminObjectException
  {
      HttpServletRequest request =  pi.getServletRequest();
      String hostName = getHostName(pi, con);
      String userName = request.getParameter("userName");
      String secretPassword = request.getParameter("secretPassword");
      Locale targetLocale = NLSUtil.getClientLocale(request);

      // verifyCredentials throws on failure instead of returning false, so the block below runs
      // whenever this line returns.
      boolean valid = DirObjRemoteOpHelper.verifyCredentials(getRepConnection(pi), userName, secretPassword, hostName, "host", targetLocale);
      // save these credentials to cache if valid.
      if(valid)
      {
        String oracleHome = getOracleHome(pi,con);
        bean.setUserName(userName);
        bean.setSecretPassword(secretPassword);
        con.setCachedObject(pi, hostName+oracleHome, bean);
      }
      return valid;
  }

  private String[] getHostNameAndOracleHome(PageInfo pi, DBController con) throws AdminObjectException
  {
      String[] hostName = null;
      HttpServletRequest request =  pi.getServletRequest();
      String type = request.getParameter("type");
      String targetName = request.getParameter("target");
      // The parts are joined with no separator, e.g. type "oracle_database" and target "orcl" give
      // "hostnameoracle_databaseorcl".
      String key =  "hostname"+type+targetName;
         
      hostName  = (String[]) con.getCachedObject(pi,key);
      if (hostName == null)
      {
        DirObjectCommandHandler _dirObjCmdHandler = (DirObjectCommandHandler) con.getCommandHandler(pi);
        hostName =  _dirObjCmdHandler.getHostNameAndOracleHome(type,targetName,getRepConnection(pi));
        // A null result is not cached, so the next call asks the command handler again.
        if (hostName != null){
          con.setCachedObject(pi, key, hostName);
        }
      }
      return hostName;
  }

  private EMConnection getRepConnection(PageInfo pi){
    return ClusterUtil.getRepConnection(pi);
  }


}
