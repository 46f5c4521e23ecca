/*
 * Holds the values the enterprise-user JSP pages read for one request: the search key, paging
 * offsets, the chosen user's details, which form to show, and navigation URLs built from the
 * servlet path and target. The controller creates a new bean per page, fills it through setters
 * and stores it in the request as "defaultBean". The table getters build a new table on each call
 * from state set earlier, so setPageDestinations must run before getEuserTableUI for targetProps
 * to be filled. The login and password error flags are static, so every bean and request shares
 * them.
 */
package oracle.sysman.db.eusr.usradm;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.db.eusr.EuserConstants;
import oracle.sysman.db.eusr.oid.OidUtil;
import oracle.sysman.db.eusr.rsc.EuserMsg;
import oracle.sysman.db.eusr.rsc.EuserMsgID;
import oracle.sysman.emSDK.util.jdk.URLUtil;

/*
  The <code>EuserAdminBean</code> class represents data for Enterprise Users Administration JSP pages.
*/

public class EuserAdminBean implements EuserConstants, EuserMsgID
{
	public EuserAdminBean ()
	{
	}

  public EuserAdminTableUI getEuserTableUI ()
  {
    // Each call builds a new user table from the current search key and targetProps. targetProps
    // is still "" unless setPageDestinations ran first.
    euserTableUI = new EuserAdminTableUI(new EuserAdminUserTable(euserSearchKey, targetProps));

    if (euserTableUI != null)
      euserTableUI.setIndexOfFirstVisibleRow(euserNavIndex);

    return euserTableUI;
  }

  public EuserAdminTableUI getEroleTableUI ()
  {
    // The role table loads its rows in its own constructor. If loading fails, it has no rows.
    eroleTableUI = new EuserAdminTableUI(new EuserAdminRoleTable());

    if (eroleTableUI != null)
      eroleTableUI.setIndexOfFirstVisibleRow(eroleNavIndex);

    return eroleTableUI;
  }

  public String getEuserSearchKey()
  {
    return euserSearchKey;
  }

  public void setEuserSearchKey(String euserSearchKey)
  {
    this.euserSearchKey = euserSearchKey;
  }

  public void setEuserNavIndex(int euserNavIndex)
  {
    this.euserNavIndex = euserNavIndex;
  }

  public void setEroleNavIndex(int eroleNavIndex)
  {
    this.eroleNavIndex = eroleNavIndex;
  }

  public String getEuserAdminViewTitle()
  {
    return this.euserAdminViewTitle;
  }

  public String getEuserAdminForm()
  {
    return this.euserAdminForm;
  }

  public void setEuserAdminForm(String euserAdminForm)
  {
    this.euserAdminForm = euserAdminForm;
  }

  /**
   * Static and based on the session's login state, not on this bean: true while no login has
   * succeeded, so the login form is shown.
   */
  public static boolean isRendered()
  {
    boolean rendered = true;

    if(EuserAdmin.isLoginOK() == true)
      rendered = false;

    return rendered;
  }

  public void setEuserAdminViewTitle(String euserAdminViewTitle)
  {
    this.euserAdminViewTitle = euserAdminViewTitle;
  }

  public String getEuserCommonName()
  {
    return euserCommonName;
  }

  public void setEuserCommonName(String euserCommonName)
  {
    this.euserCommonName = euserCommonName;
  }

  public String getEuserUserID()
  {
    return euserUserID;
  }

  public void setEuserUserID(String euserUserID)
  {
    this.euserUserID = euserUserID;
  }

  public String getEuserSurname()
  {
    return euserSurname;
  }

  public void setEuserSurname(String euserSurname)
  {
    this.euserSurname = euserSurname;
  }

  public String getEuserEmail()
  {
    return euserEmail;
  }

  public void setEuserEmail(String euserEmail)
  {
    this.euserEmail = euserEmail;
  }

  public String getEuserPhone()
  {
    return euserPhone;
  }

  public void setEuserPhone(String euserPhone)
  {
    this.euserPhone = euserPhone;
  }

  public void setEuserDN (String euserDN)
  {
    this.euserDN = euserDN;
  }

  public EuserAdminTableUI getEuserAttributeTableUI ()
  {
    // Uses the DN from setEuserDN, or "" if that was never called, and builds a new attribute
    // table on each call.
    euserAttributeTableUI = new EuserAdminTableUI(new EuserAttributeTable(euserDN));
    return euserAttributeTableUI;
  }

  public void setEuser(String euser)
  {
    this.euser = euser;
  }

  public String getEuser()
  {
    return euser;
  }

	/**
	 * Static, so one value is shared by all instances and requests.
	 */
	public static void setLoginErr(String lerr)
	{
          loginErr = lerr;
	}

	public static String getLoginErr()
	{
          return(loginErr);
	}

	public static void setPwdErr(String szError)
	{
          pwdErr = szError;
	}

	public static String getPwdErr()
	{
          return(pwdErr);
	}

  public void setPageDestinations(HttpServletRequest request, String target, String type)
  {
    Map targetProp = OidUtil.getTargetProp(target, type);

    // Servlet path "/console" gives "/console/euser/oid/oidPerformance". That path is then passed
    // with the target's property map to URLUtil.getURL.
    performanceDest = new StringBuffer().append(request.getServletPath()).append("/").append("euser/oid/oidPerformance").toString();
    performanceDest = URLUtil.getURL(performanceDest, targetProp);

    eusDest = new StringBuffer().append(request.getServletPath()).append("/").append("euser/userAdmin/").append("euserAdmin").toString();
    eusDest = URLUtil.getURL(eusDest, targetProp);

    homeDest = new StringBuffer().append(request.getServletPath()).append("/").append("euser/oid/oidHome").toString();
    homeDest = URLUtil.getURL(homeDest, targetProp);

    // Target "db1" and type "t" give "$target=db1$type=t", which getEuserTableUI passes to the
    // user table. A null target is appended as the text "null".
    targetProps = new StringBuffer().append("$target=").append(target).append("$").append("type").append("=").append(type).toString();
    // Unlike the three URLs above, this path is not passed through URLUtil.getURL, so it carries
    // no target properties.
    createUser = new StringBuffer().append(request.getServletPath()).append("/").append("euser/enroll/createUser").toString();
  }

  public void setHomePageHeader(HttpServletRequest request, String target)
  {
    // The header is the bundle's LABEL_OID text, then ": ", then the target name.
    homePageHeader = new StringBuffer().append(s_bundle.getString("LABEL_OID")).append(": ").append(target).toString();
  }

  public String getHomeDest()
  {
    return this.homeDest;
  }

  public String getEusDest()
  {
    return this.eusDest;
  }

  public String getPerformanceDest()
  {
    return this.performanceDest;
  }

  public String getHomePageHeader()
  {
    return this.homePageHeader;
  }

  public String getCreateUser()
  {
    return this.createUser;
  }

  private EuserAdminTableUI euserTableUI = null;
  private EuserAdminTableUI eroleTableUI = null;

  private EuserAdminTableUI euserAttributeTableUI = null;

  private String euserAdminViewTitle = "";

  private String euserSearchKey = "";
  private String euserCommonName = "";
  private String euserUserID = "";
  private String euserSurname = "";
  private String euserEmail = "";
  private String euserPhone = "";

  private String euserDN = "";

  private String euser = "";
  /**
   * Starts as "loginForm". The controller sets "workForm" once login has succeeded.
   */
  private String euserAdminForm = "loginForm";

  private String eusDest = "";
  private String homeDest = "";
  private String performanceDest = "";
  private String homePageHeader = "";
  private String targetProps = "";

  private String createUser = "";

  /**
   * Both flags are the strings "false"/"true", not booleans. The controller copies them from page
   * properties.
   */
  private static String loginErr = "false";
  private static String pwdErr = "false";

  /**
   * Zero-based index of the first visible row in each table.
   */
  private int euserNavIndex = 0;
  private int eroleNavIndex = 0;

  private static final EuserMsg s_bundle = new EuserMsg();
}
