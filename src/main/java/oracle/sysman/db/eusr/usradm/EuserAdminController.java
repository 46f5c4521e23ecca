/*
 * Page handler for the enterprise user admin pages. filterPageProperties keeps each page-specific
 * property only on the pages that use it. handleEvent and prepareData first bind EuserAdmin to the
 * request's session, then dispatch on the end of the page file name. The prepareData helpers write
 * defaults for missing properties back into the property map, build a bean, put it in the request
 * as "defaultBean", and hand the page to PageHandler.prepareData. A file name that matches no page
 * falls through: handleEvent returns null and prepareData uses the given pageInfo unchanged.
 */
package oracle.sysman.db.eusr.usradm;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.db.eusr.EuserConstants;
import oracle.sysman.db.eusr.dir.User;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;

import org.apache.log4j.Category;

/*
  The EuserAdminController class takes care of page flow for creating
  "Enterprise User Administration" pages.
*/

public class EuserAdminController extends PageHandler implements EuserConstants 
{	
  public EuserAdminController()
  {
    super();
  }

  public Map filterPageProperties (String path, Map props) throws IllegalArgumentException
  {
    Map newProps = super.filterPageProperties(path, props);

    s_log.debug("filterPageProperties: newProps = "+newProps);
    String pagePath = path;

    s_log.debug("filterPageProperties: path = "+pagePath);

    // Matching is by key prefix. For example, "euserDN" on a path ending in
    // euser/userAdmin/euserAdmin is removed through the iterator, so the loop can go on over the
    // same map. Keys that match no prefix, such as target and type, pass through unchanged.
    // Putting a kept key back replaces the value of an existing key and does not change the map's
    // structure.
    Iterator iter = newProps.entrySet().iterator();

    while (iter.hasNext())
    {
      Map.Entry entry = (Map.Entry) iter.next();
      String key = (String) entry.getKey();
      s_log.debug("filterPageProperties:property Key/value:"+ key + "=" + entry.getValue());

      // for euserAdmin
      if(key.startsWith("euserSearch") || key.startsWith("euserNavIndex") || key.startsWith("eroleNavIndex") || key.startsWith("loginErr"))
      {
        // euserAdmin can add disparate request parameter for the following

        if(pagePath.endsWith("euser/userAdmin/euserAdmin") == true)
        	newProps.put(key,entry.getValue());
        else
        	iter.remove();
      } 
      // for euserChangePwd, euserAdminView and euserEditRole pages
      else if(key.startsWith("euserName") || key.startsWith("euserDN"))
      {
        // The user name and DN are kept only on the change-password, user view and edit-role
        // pages.
        if((pagePath.endsWith("euser/userAdmin/euserChangePwd") == true) || (pagePath.endsWith("euser/userAdmin/euserAdminView") == true) ||
           pagePath.endsWith("euser/userAdmin/euserEditRole") == true)
        	newProps.put(key,entry.getValue());
        else
        	iter.remove();
      } 
      else if(key.startsWith("chgPwdErr"))
      {
        // The change-password error flag is kept only on the change-password page.
        if(pagePath.endsWith("euser/userAdmin/euserChangePwd") == true)
        	newProps.put(key,entry.getValue());
        else
        	iter.remove();
      } 
      // for edit grantees and edit global roles pages
      else if(key.startsWith("eroleName") || key.startsWith("euserFilt") || key.startsWith("eroleDN"))
      {
        // Role name, role DN and user filter keys are kept only on the two role-editing pages.
        if((pagePath.endsWith("euser/userAdmin/eroleEditGrantees") == true) || (pagePath.endsWith("euser/userAdmin/eroleEditGlobalRoles") == true))
        	newProps.put(key,entry.getValue());
        else
        	iter.remove();
      }
    } // end while

    return newProps;
  }

  protected PageForward handleEvent(PageInfo pageInfo) throws IOException, ServletException 
  {
    PageForward pageForward = null;

    // the directory login and changes of this request are those of its session
    EuserAdmin.setSession(pageInfo.getServletRequest().getSession());
    // euserAdminView has no event branch, so for that page handleEvent returns null, as it does
    // for an unknown page.
    String fileName = pageInfo.getFileName();
  
    s_log.debug("handleEvent: fileName = " + fileName);

    if(fileName.endsWith("euser/userAdmin/euserAdmin"))
      pageForward = EuserAdminEventHandler.handleEuserAdminEvent(pageInfo);
    else if(fileName.endsWith("euser/userAdmin/euserChangePwd"))
      pageForward = EuserAdminEventHandler.handleEuserChangePwdEvent(pageInfo);
    else if(fileName.endsWith("euser/userAdmin/euserEditRole"))
      pageForward = EuserAdminEventHandler.handleEuserEditRoleEvent(pageInfo);
    else if(fileName.endsWith("euser/userAdmin/eroleEditGrantees"))
      pageForward = EuserAdminEventHandler.handleEroleEditGranteesEvent(pageInfo);
    else if(fileName.endsWith("euser/userAdmin/eroleEditGlobalRoles"))
      pageForward = EuserAdminEventHandler.handleEroleEditGlobalRolesEvent(pageInfo);

    return pageForward;
  }

  protected PageForward prepareData (PageInfo pageInfo)
  throws ServletException, IOException
  {
    PageInfo pageInfoToUse = null;
  
    EuserAdmin.setSession(pageInfo.getServletRequest().getSession());
    String fileName = pageInfo.getFileName();
    s_log.debug(" prepareData:filename = "+ fileName);
  
    // A null file name fails here with an IOException before any dispatch.
    if (fileName == null)
      throw new IOException("prepareData: filename is null");
    else if(fileName.endsWith("euser/userAdmin/euserAdmin"))
      pageInfoToUse = euserAdminPage(pageInfo);
    else if(fileName.endsWith("euser/userAdmin/euserAdminView"))
      pageInfoToUse = euserAdminViewPage(pageInfo);
    else if(fileName.endsWith("euser/userAdmin/euserChangePwd"))
      pageInfoToUse = euserChangePwdPage(pageInfo);
    else if(fileName.endsWith("euser/userAdmin/euserEditRole"))
      pageInfoToUse = euserEditRolePage(pageInfo);
    else if(fileName.endsWith("euser/userAdmin/eroleEditGrantees"))
      pageInfoToUse = eroleEditGranteesPage(pageInfo);
    else if(fileName.endsWith("euser/userAdmin/eroleEditGlobalRoles"))
      pageInfoToUse = eroleEditGlobalRolesPage(pageInfo);

    // The only helper that returns null is euserAdminPage, when it finds no properties. In that
    // case the original pageInfo goes on without a bean.
    if(pageInfoToUse != null)
    	pageInfo = pageInfoToUse;

    return super.prepareData(pageInfo);
  }

  // main page
  private PageInfo euserAdminPage(PageInfo pageInfo) throws ServletException, IOException
  {
    s_log.debug("EuserAdminController::euserAdminPage");

    // A new bean per request. The only state it shares with other requests is the bean's static
    // error flags.
    EuserAdminBean aBean = new EuserAdminBean();

    Map pageProps = pageInfo.getProperties();
    // With no property map, no defaults or bean are set and prepareData continues with the
    // original pageInfo.
    if(pageProps == null)
    	return null;

    String szSearchKey = (String)pageProps.get("euserSearch"); 

    if(szSearchKey == null)
    {
      // initialize the search key
      szSearchKey = "a";
      // The default is written back into the property map so it is present after this call, not
      // only in the local variable.
      pageProps.put("euserSearch", szSearchKey);
    }

    String szEuserNavIndex = (String)pageProps.get("euserNavIndex");

    if(szEuserNavIndex == null)
    {
      // initialize the EuserNavIndex
      szEuserNavIndex = "1";
      pageProps.put("euserNavIndex", szEuserNavIndex);
    }

    // "", "0" and values starting with "+" become "1". Other values, such as "3", stay as they
    // are.
    szEuserNavIndex = getNavValue(szEuserNavIndex);

    String szEroleNavIndex = (String)pageProps.get("eroleNavIndex");

    if(szEroleNavIndex == null)
    {
      // initialize the EroleNavIndex
      szEroleNavIndex = "1";
      pageProps.put("eroleNavIndex", szEroleNavIndex);
    }

    szEroleNavIndex = getNavValue(szEroleNavIndex);

    String szError = (String)pageProps.get("loginErr");

    if(szError == null)
    {
      // initialize the login error flag
      szError = "false";
      pageProps.put("loginErr", szError);
    }

    if(EuserAdmin.isLoginOK() == true)
    {
      aBean.setEuserSearchKey(szSearchKey);	
      // Page values are one-based, so "3" becomes row index 2. A value that is not numeric makes
      // parseInt throw NumberFormatException out of prepareData.
      aBean.setEuserNavIndex(Integer.parseInt(szEuserNavIndex) - 1);
      aBean.setEroleNavIndex(Integer.parseInt(szEroleNavIndex) - 1);
      aBean.setEuserAdminForm("workForm");
    }
    else
    {
      // The login error flag is recorded only while not logged in. It is static, so it is shared
      // with every other bean.
      EuserAdminBean.setLoginErr(szError);	
      aBean.setEuserAdminForm("loginForm");
    }

    String szTarget = (String)pageProps.get("target");
    String szTargetType = (String)pageProps.get("type");
    s_log.debug("euserAdminPage:target=" + szTarget);
    s_log.debug("euserAdminPage:targetType = " + szTargetType);
  
    HttpServletRequest request = pageInfo.getServletRequest();
    // Destinations and header are set whether or not login succeeded, so both forms get the same
    // links.
    aBean.setPageDestinations(request, szTarget, szTargetType);
    aBean.setHomePageHeader(request, szTarget);

    //  Set the bean into the servlet request, so that jsp page can access it.
    request.setAttribute("defaultBean", aBean);

    return pageInfo;
  }

  private PageInfo euserAdminViewPage(PageInfo pageInfo) throws ServletException, IOException
  {
    s_log.debug("EuserAdminController::euserAdminViewPage");
    EuserAdminBean aBean = new EuserAdminBean();

    Map pageProps = pageInfo.getProperties();
    // Missing DN and name default to "", and the defaults are written back into the property map.
    String szEuserDN = (String)pageProps.get("euserDN");
    String szEuserName = (String)pageProps.get("euserName");
    if(szEuserDN == null)
    {
      szEuserDN = "";
      pageProps.put("euserDN", szEuserDN);
    }

    if(szEuserName == null)
    {
      szEuserName = "";
      pageProps.put("euserName", szEuserName);
    }

    // display euser details
    EuserAdmin eusrAdm = new EuserAdmin();
    // Looks the user up by DN. If no user object is returned, the detail fields keep their ""
    // defaults.
    User xoid = eusrAdm.getEuserUserObject(szEuserDN);

    if(xoid != null)
    {
      aBean.setEuserCommonName(xoid.getCommonName(szEuserDN));
      aBean.setEuserUserID(xoid.getUserID());
      aBean.setEuserSurname(xoid.getSurname());
      aBean.setEuserEmail(xoid.getEmail());
      aBean.setEuserPhone(xoid.getTelephone());
    }

    String szTarget = (String)pageProps.get("target");
    String szTargetType = (String)pageProps.get("type");

    // The title is a fixed English prefix plus the user name. It is not taken from the message
    // bundle.
    aBean.setEuserAdminViewTitle("Enterprise User: " + szEuserName);
    aBean.setEuserDN(szEuserDN);

    HttpServletRequest request = pageInfo.getServletRequest();
    aBean.setPageDestinations(request, szTarget, szTargetType);
    request.setAttribute("defaultBean", aBean);

    return pageInfo;
  }

  private PageInfo euserChangePwdPage(PageInfo pageInfo) throws ServletException, IOException
  {
    s_log.debug("EuserAdminController::euserChangePwdPage");

    EuserAdminBean aBean = new EuserAdminBean();

    Map pageProps = pageInfo.getProperties();
    String szEuserName = (String)pageProps.get("euserName");
    String szEuserDN = (String)pageProps.get("euserDN");
    String szError = (String)pageProps.get("chgPwdErr");
    s_log.debug("euserChangePwdPage: szName = "+ szEuserName + "szDN ="+ szEuserDN + "szError="+ szError);

    // Only the property map gets the "" default. szEuserDN stays null, and the bean is not given
    // the DN.
    if(szEuserDN == null)
    	pageProps.put("euserDN", "");

    if(szEuserName == null)
    {
      szEuserName = "";
      pageProps.put("euserName", szEuserName);
    }

    if(szError == null)
    {
      szError = "false";
      pageProps.put("chgPwdErr", szError);
    }

    String szTarget = (String)pageProps.get("target");
    String szTargetType = (String)pageProps.get("type");

    aBean.setEuser(szEuserName);
    // Static, so the password error flag is shared across requests.
    EuserAdminBean.setPwdErr(szError);

    HttpServletRequest request = pageInfo.getServletRequest();
    aBean.setPageDestinations(request, szTarget, szTargetType);
    request.setAttribute("defaultBean", aBean);
    return pageInfo;
  }

  private PageInfo euserEditRolePage(PageInfo pageInfo) throws ServletException, IOException
  {
    s_log.debug("EuserAdminController::euserEditRolePage");

    // Uses a separate bean type with its own setEusDest, instead of
    // EuserAdminBean.setPageDestinations.
    EuserEditRoleBean aBean = new EuserEditRoleBean();

    Map pageProps = pageInfo.getProperties();
    String szEuserName = (String)pageProps.get("euserName");
    String szEuserDN = (String)pageProps.get("euserDN");
    s_log.debug("euserEditRolePage: szName = "+ szEuserName + "szDN ="+ szEuserDN);

    if(szEuserDN == null)
    {
      szEuserDN = "";
      pageProps.put("euserDN", szEuserDN);
    }

    if(szEuserName == null)
    {
      szEuserName = "";
      pageProps.put("euserName", szEuserName);
    }

    String szTarget = (String)pageProps.get("target");
    String szTargetType = (String)pageProps.get("type");

    aBean.setEuserName(szEuserName);
    aBean.setEuserDN(szEuserDN);

    HttpServletRequest request = pageInfo.getServletRequest();
    aBean.setEusDest(request, szTarget, szTargetType);
    request.setAttribute("defaultBean", aBean);
    return pageInfo;
  }

  private PageInfo eroleEditGranteesPage(PageInfo pageInfo) throws ServletException, IOException
  {
    s_log.debug("EuserAdminController::eroleEditGraanteesPage");
    // Kind 1 selects the grantees bean. Any other value, here 2, selects the global roles bean.
    return eroleEditPages(pageInfo, 1);
  }

  private PageInfo eroleEditGlobalRolesPage(PageInfo pageInfo) throws ServletException, IOException
  {
    s_log.debug("EuserAdminController::eroleEditGlobalRolesPage");
    return eroleEditPages(pageInfo, 2);
  }

  // pageKind: 1 = grantees page, otherwise global roles page
  private PageInfo eroleEditPages(PageInfo pageInfo, int pageKind) throws ServletException, IOException
  {
    Map pageProps = pageInfo.getProperties();
    String szEroleName = (String)pageProps.get("eroleName");
    String szEroleDN = (String)pageProps.get("eroleDN");

    String szEuserSearch = (String)pageProps.get("euserFilt");
    s_log.debug("eroleEditPages: eroleName = "+ szEroleName + "eroleDN ="+ szEroleDN + "euserSearch" + szEuserSearch);

    if(szEroleDN == null)
    {
      szEroleDN = "";
      pageProps.put("eroleDN", szEroleDN);
    }

    if(szEroleName == null)
    {
      szEroleName = "";
      pageProps.put("eroleName", szEroleName);
    }

    if(szEuserSearch == null)
    {
      // The default user filter is "a", the same default as the main page search key.
      szEuserSearch = "a";
      pageProps.put("euserFilt", szEuserSearch);
    }

    String szTarget = (String)pageProps.get("target");
    String szTargetType = (String)pageProps.get("type");

    HttpServletRequest request = pageInfo.getServletRequest();

    if(pageKind == 1)	// grantees
    {
      EroleEditGranteeBean aBean = new EroleEditGranteeBean();
      aBean.setEroleName(szEroleName);
      aBean.setEroleDN(szEroleDN);
      aBean.setEuserFilt(szEuserSearch);
      aBean.setEusDest(request, szTarget, szTargetType);
      request.setAttribute("defaultBean", aBean);
    }
    else	// global roles
    {
      // The global roles bean gets the same role fields but no setEusDest call.
      EroleEditGlobalRoleBean aBean = new EroleEditGlobalRoleBean();
      aBean.setEroleName(szEroleName);
      aBean.setEroleDN(szEroleDN);
      aBean.setEuserFilt(szEuserSearch);
      request.setAttribute("defaultBean", aBean);
    }
    return pageInfo;
  }

  /**
   * Returns "1" for null, "", "0" or any value starting with "+". Any other value is returned
   * unchanged, so "5" stays "5" and "-2" stays "-2".
   */
  static String getNavValue(String szValue)
  {
    String szResult = szValue;

    if((szResult == null) || (szResult.equals("")) || (szResult.equals("0")) || (szResult.startsWith("+")))
      szResult = "1";

    return szResult;
  }

  static String getFullPath(HttpServletRequest request)
  {
    // Context path "/em" and servlet path "/console" give "/em/console/euser/userAdmin/".
    String szPath = new StringBuffer().append(request.getContextPath()).append(request.getServletPath()).append("/").append("euser/userAdmin/").toString();
    s_log.debug("getPagePath:servletPath = "+ request.getServletPath());
    return szPath;
  }

  private static final Category s_log = Category.getInstance(EuserAdminController.class);
}
