/*
 * Routes form events from the enterprise user administration pages (user and role lists, change
 * password, edit user roles, edit role grantees, edit global roles) to private handlers. Each
 * handler reads request parameters and calls EuserAdmin or the table and bean classes. Each handle
 * method reads the "event" request parameter and returns either null or a PageForward. A forward's
 * URL is the controller's full path, a page name and "$key=value" pairs, always ending with the
 * target and type taken from the page properties map. The properties map is the state shared
 * between calls: handlers write navigation indexes, search keys, role identity and error flags
 * into it. Global role edits pass the table's last row to EuserAdmin.saveNewGrole on each event,
 * and both OK and Cancel end with EuserAdmin.emptyGroleChanged.
 */
package oracle.sysman.db.eusr.usradm;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Map;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.beans.table.SingleSelectionBean;
import oracle.cabo.ui.data.ServletRequestDataSet;
import oracle.sysman.db.eusr.EuserConstants;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;

import org.apache.log4j.Category;

/**
 * Holds only static members, so it is never instantiated; the framework-facing entry points are
 * the package-private handle methods, one per page.
 */
public class EuserAdminEventHandler implements EuserConstants
{
  
  // handle events of the page Eusers
   /**
    * Called by the framework after an event has occurred on the enterprise users admin page.
    * The handler performs processings based on the fired event.
    *
    * @param thePageInfo Information about the current page.
    */
  static PageForward handleEuserAdminEvent(PageInfo thePageInfo)
    throws java.io.IOException, javax.servlet.ServletException
  {
    s_log.debug("EuserAdminEventHandler::handleEuserAdminEvent");
    PageForward pageForward = null;
    // For events that return no forward, the entries written into this map are the only result the
    // handler leaves.
    Map mapProperties = thePageInfo.getProperties();
    HttpServletRequest httpServletRequest = thePageInfo.getServletRequest();
      
    // Both the request and the properties map must be present; if either is null, no event is
    // examined and the method returns null.
    if (httpServletRequest != null)
    {
      if (mapProperties != null)
      {
        String szEvent = httpServletRequest.getParameter("event");
        
        if (szEvent != null)
        {
          // A paging event arrives with "source" naming the table that was paged and "value"
          // holding its new start row.
          if (szEvent.equals("goto"))
          {
            s_log.debug("handleEuserAminEvent:goto ");
          // handle paging
            String szSrc = httpServletRequest.getParameter("source");
            // An empty or missing source skips the index update but still lets the search keyword
            // below be carried forward.
            if (szSrc != null && !szSrc.equals(""))
              processNavIndex(mapProperties, szSrc, httpServletRequest);
              
            // add runtime changes of search keyword to properties map
            String szSearch = httpServletRequest.getParameter("euserSearch");
            // The keyword comes from a request parameter on each paging request, so it is put back
            // into the map here so that paging keeps the current search.
            if (szSearch != null && !szSearch.equals(""))
              mapProperties.put("euserSearch", szSearch);
          }
          else if (szEvent.equals("EUSER_SEARCH"))
          {
          // click the "Go" button, set search key word and naviagtion index
            s_log.debug("handleEuserAdminEvent:EUSER_SEARCH");
            // An empty or missing key leaves the previous keyword and the user table position
            // unchanged.
            String szSearch = httpServletRequest.getParameter("SEARCH_KEY");
            if (szSearch != null && !szSearch.equals(""))
            {
              mapProperties.put("euserSearch", szSearch);
              // A new keyword restarts the user table at row 1, because the old offset may lie
              // beyond the end of the new result set.
              mapProperties.put("euserNavIndex", "1");
            }
            
            // The role table's position is read back from the request, so searching users does not
            // move the role table.
            mapProperties.put("eroleNavIndex", EuserAdminController.getNavValue(httpServletRequest.getParameter("eroleNavIndex")));
          }
          else if (szEvent.equals("VIEW_USER_DETAIL"))
          {
          // click view details
            s_log.debug("handleEuserAdminEvent:VIEW_USER_DETAIL ");
            // The three user actions differ only in target page and in whether the password error
            // flag is added to the URL.
            pageForward = processSelectedEuser(false, "euserAdminView", httpServletRequest, mapProperties);
          }
          else if (szEvent.equals("CHANGE_PWD"))
          {
          // for click the change password
            s_log.debug("handleEuserAdminEvent:CHANGE_PWD");   
            // Passing true appends "$chgPwdErr=false", so the password page opens without a
            // mismatch message.
            pageForward = processSelectedEuser(true, "euserChangePwd", httpServletRequest, mapProperties);
          }
          else if (szEvent.equals("EDIT_ROLE"))
          {
          // click the edit role button
            s_log.debug("handleEuserAdminEvent:EDIT_ROLE ");
            pageForward = processSelectedEuser(false, "euserEditRole", httpServletRequest, mapProperties);
          }
          else if (szEvent.equals("EDIT_GRANTEES"))
          {
          // handle edit grantees
            s_log.debug("handleEuserAdminEvent:EDIT_GRANTEES ");
            // 1 selects the grantees page in processEroleEdit; any other value selects the global
            // roles page.
            pageForward = processEroleEdit(httpServletRequest, mapProperties, 1);
          }
          else if (szEvent.equals("EDIT_GLOBAL_ROLES"))
          {
          // handle edit global roles
            s_log.debug("handleEuserAdminEvent:EDIT_GLOBAL_ROLE ");
            pageForward = processEroleEdit(httpServletRequest, mapProperties, 2);             
          }
          else if (szEvent.equals("LDAP_LOGIN"))
          {
          // Login to ldap server
            s_log.debug("handleEuserAdminEvent:LDAP_LOGIN ");
            // On a failed login this returns null and leaves "loginErr" set in the map instead.
            pageForward = processLdapLogin(httpServletRequest, mapProperties);
          }
        }
      }
    }
    
    // Null when no event name matched or when the chosen handler declined to forward, such as when
    // no valid row was selected.
    return pageForward;
  }
  
  // handle events of EuserChangePwdPage
  static PageForward handleEuserChangePwdEvent(PageInfo thePageInfo)
    throws java.io.IOException, javax.servlet.ServletException
  {
    s_log.debug("EuserAdminEventHandler::handleEuserChangePwdEvent");
    PageForward pageForward = null;
    Map mapProperties = thePageInfo.getProperties();
    HttpServletRequest httpServletRequest = thePageInfo.getServletRequest();
      
    if (httpServletRequest != null)
    {
      if (mapProperties != null)
      {
        String szEvent = httpServletRequest.getParameter("event");
        
        if (szEvent != null)
        {
          // Any other event name on this page is ignored and null is returned.
          if (szEvent.equals("PWD_OK"))
          {
          // Change the User Password after click the Ok button
            s_log.debug("handleEuserChangePwdEvent: PWD_OK");
            pageForward = processPwdOK(httpServletRequest, mapProperties);
          }
        }
      }
    }
    
    return pageForward;
  }
    
  // handle the event from edit role page
  static PageForward handleEuserEditRoleEvent(PageInfo thePageInfo)
    throws java.io.IOException, javax.servlet.ServletException
  {
    s_log.debug("EuserAdminEventHandler::handleEuserEditRoleEvent");
    PageForward pageForward = null;
    Map mapProperties = thePageInfo.getProperties();
    HttpServletRequest httpServletRequest = thePageInfo.getServletRequest();
      
    if (httpServletRequest != null)
    {
      if (mapProperties != null)
      {
        String szEvent = httpServletRequest.getParameter("event");
        
        if (szEvent != null)
        {
        // User clicks OK button in edit user role page
          if (szEvent.equals("EDIT_USER_ROLES"))
          {
            s_log.debug("handleEuserEditRoleEvent: EDIT_USER_ROLES");
            // Returns null when the shuttle submitted no item list, so no role changes are made.
            pageForward = processEditUserRoles(httpServletRequest, mapProperties);
          }
        }
      }
    }

    return pageForward;
  }
  
  // handle the events of edit grantees
  static PageForward handleEroleEditGranteesEvent(PageInfo thePageInfo)
    throws java.io.IOException, javax.servlet.ServletException
  {
    s_log.debug("EuserAdminEventHandler::handleEroleEditGranteesEvent");
    PageForward pageForward = null;
    HttpServletRequest httpServletRequest = thePageInfo.getServletRequest();
    Map mapProperties = thePageInfo.getProperties();
    if (httpServletRequest != null)
    {
      if (mapProperties != null)
      {
        String szEvent = httpServletRequest.getParameter("event");
        
        if (szEvent != null)
        {
        // User click OK button in edit grantees
          if (szEvent.equals("EDIT_ROLE_GRANTEES"))
          {
            s_log.debug("handleEroleEditGranteesEvent: EDIT_ROLE_GRANTEES");
            // Applies the shuttle's grantee list to the role, then forwards back to the admin
            // page.
            pageForward = processEditRoleGrantees(httpServletRequest, mapProperties);
          }
          else if (szEvent.equals("EUSER_FILT"))
          {
            s_log.debug("handleEroleEditGranteesEvent: EUSER_FILT");
            // Only stores the filter and the role identity in the map; it never forwards.
            pageForward = processEuserFilt(httpServletRequest, mapProperties);
          }
        }
      }
    }
    
    return pageForward;
  }
  
  // handle the events of edit global roles
  static PageForward handleEroleEditGlobalRolesEvent(PageInfo thePageInfo)
    throws java.io.IOException, javax.servlet.ServletException
  {
    s_log.debug("EuserAdminEventHandler::handleEroleEditGlobalRolesEvent");
    PageForward pageForward = null;
    HttpServletRequest httpServletRequest = thePageInfo.getServletRequest();
      
    // The properties map is not checked here; each global-role handler fetches and checks it
    // itself.
    if (httpServletRequest != null)
    {
      String szEvent = httpServletRequest.getParameter("event");
        
      if (szEvent != null)
      {
        if (szEvent.equals("REMOVE_GLOBAL_ROLE"))
        {
          s_log.debug("handleEroleEditGlobalRolesEvent: REMOVE_GLOBAL_ROLE");
          // The remove, add-row, OK and cancel handlers all pass the full PageInfo, because they
          // need both the request and the map.
          pageForward = processRemoveGlobalRole(thePageInfo);
        }
        else if (szEvent.equals("EDIT_GROLE_OK"))
        {
          s_log.debug("handleEroleEditGlobalRolesEvent: EDIT_OK");
          pageForward = processEditGroleOK(thePageInfo);
        }
        else if (szEvent.equals("ADD_ROW"))
        {
        // click the add row button
          s_log.debug("handleEroleEditGlobalRolesEvent: ADD_ROW");
          // Returns null after possibly appending an empty editable row to the global roles table.
          pageForward = processGlobalRoleAddRow(thePageInfo);
        }
        else if (szEvent.equals("EDIT_GROLE_CANCEL"))
        {
        // User click cancel button in glboal roles table
          s_log.debug("handleEroleEditGlobalRolesEvent: EDIT_GROLE_CANCEL");
          // Discards pending global role changes through EuserAdmin and forwards back to the admin
          // page.
          pageForward = processEditGroleCancel(thePageInfo);
        }
      }
    }
    
    return pageForward;
  }
  
  /**
   * Updates the start row of the table that was paged and copies the other table's start row from
   * the request, so both positions stay in the map after the redirect.
   */
  private static void processNavIndex(Map mapProperties, String szSrc, HttpServletRequest httpServletRequest)
  {  
    // The raw "value" parameter is passed through EuserAdminController.getNavValue before being
    // stored, the same way as the other table's index.
    String szIndex = EuserAdminController.getNavValue(httpServletRequest.getParameter("value"));
            
    // A source other than these two table ids writes nothing to the map.
    if (szSrc.equals("euserTable"))
    {
      mapProperties.put("euserNavIndex", szIndex);
        
      // save other table's navigation index
      mapProperties.put("eroleNavIndex", EuserAdminController.getNavValue(httpServletRequest.getParameter("eroleNavIndex")));
    }
    else if (szSrc.equals("eroleTable"))
    {
      mapProperties.put("eroleNavIndex", szIndex);
        
      // save other table's navigation index
      mapProperties.put("euserNavIndex", EuserAdminController.getNavValue(httpServletRequest.getParameter("euserNavIndex")));
    }
  }
  
  // View detail, change password or edit roles of the selected euser
  private static PageForward processSelectedEuser(boolean isChgPwd, String szTarget, HttpServletRequest httpServletRequest, Map mapProperties)
  {
    PageForward pageForward = null;
    // The returned index is absolute across pages, or negative when no row was selected.
    int nSelectedIndex = getSelectedTableIndex(httpServletRequest, "euserTable", "euserNavIndex");
    String szEuserSearch = httpServletRequest.getParameter("euserSearch");
    // The same "$target=...$type=..." suffix is used to build the table and is appended to the
    // forward URL.
    String szUrlProperty = getTargetPropStr(mapProperties);
    // The table is rebuilt from the keyword sent with the request, and the absolute index is
    // checked against the row count of that table.
    EuserAdminUserTable euserAdminUserTable = new EuserAdminUserTable(szEuserSearch, szUrlProperty);
    
    if (euserAdminUserTable != null)
    {
      // A negative or too-large index yields no forward, so the method returns null.
      if (nSelectedIndex >= 0 && nSelectedIndex < euserAdminUserTable.getRowCount())
      {
        String szUrlPropertyOfEuser = "";
        // Column 0 holds the user name and column 1 holds its DN.
        String szEuserName = (String)(euserAdminUserTable.getDataAt(nSelectedIndex, 0));
        String szEuserDN = (String)(euserAdminUserTable.getDataAt(nSelectedIndex, 1));
        
        if (szEuserName != null && !szEuserName.equals(""))
          szUrlPropertyOfEuser += ("$euserName=" + szEuserName);
        if (szEuserDN != null && !szEuserDN.equals(""))
          szUrlPropertyOfEuser += ("$euserDN=" + szEuserDN);
        if (isChgPwd)
          szUrlPropertyOfEuser += "$chgPwdErr=false";
        // For example, name u1 and DN d1 with the password flag give
        // "$euserName=u1$euserDN=d1$chgPwdErr=false$target=T$type=Y" after the target page name.
        szUrlPropertyOfEuser += szUrlProperty;
        pageForward = new PageForward(
          EuserAdminController.getFullPath(httpServletRequest) + szTarget + szUrlPropertyOfEuser,
          true);
      }
    }
    
    return pageForward;
  }
  
  /**
   * Forwards to the grantees page (nType 1) or the global roles page (any other value) for the
   * role selected in the role table, carrying its name and DN as URL properties.
   */
  private static PageForward processEroleEdit(HttpServletRequest httpServletRequest, Map mapProperties, int nType)
  {
    PageForward pageForward = null;
    
    int nSelectedIndex = getSelectedTableIndex(httpServletRequest, "eroleTable", "eroleNavIndex");
    EuserAdminRoleTable euserAdminRoleTable = new EuserAdminRoleTable();
    
    if (euserAdminRoleTable != null)
    {
      // Returns null when the selection is missing or out of range, or when the map is null.
      if ((nSelectedIndex >= 0) && (nSelectedIndex < euserAdminRoleTable.getRowCount()) && mapProperties != null)
      {
        String szUrlProperty = "";
        String szERoleName = (String)(euserAdminRoleTable.getDataAt(nSelectedIndex, 0));
        String szERoleDN = (String)(euserAdminRoleTable.getDataAt(nSelectedIndex, 1));
        
        if (szERoleName != null && !szERoleName.equals(""))
          szUrlProperty += ("$eroleName=" + szERoleName);
        if (szERoleDN != null && !szERoleDN.equals(""))
          szUrlProperty += ("$eroleDN=" + szERoleDN);
        String szTarget;
        // 1 = edit grantees, otherwise edit global roles
        if (nType == 1)
          szTarget = "eroleEditGrantees";
        else
          szTarget = "eroleEditGlobalRoles";
        // Target and type come last, after the role's own properties.
        szUrlProperty += getTargetPropStr(mapProperties);
        pageForward = new PageForward(
           EuserAdminController.getFullPath(httpServletRequest) + szTarget + szUrlProperty,
           true);
      }
    }
    
    return pageForward;
  }
  
  /**
   * Sets the user's password only when both fields match; on a match it forwards to the admin
   * page.
   */
  private static PageForward processPwdOK(HttpServletRequest httpServletRequest, Map mapProperties)
  {
    PageForward pageForward = null;
    
    String szPwd = httpServletRequest.getParameter("euserPwd");
    String szConfirm = httpServletRequest.getParameter("euserPwdConfirm");
    String szName = httpServletRequest.getParameter("euserName");
    String szDN = httpServletRequest.getParameter("euserDN");
    s_log.debug("processPwdOK: user DN = " + szDN);
    // If either password field is missing, nothing is changed, no flag is set and null is
    // returned.
    if (szPwd != null && szConfirm != null)
    {
      // The comparison is case-sensitive and exact; the password is not checked in any other way.
      if (szPwd.equals(szConfirm))
      {
        EuserAdmin euserAdmin = new EuserAdmin();
        
        // The password is set before the forward is built, so the redirect happens after the
        // change is made.
        if (euserAdmin != null)
          euserAdmin.setUserPassword(szDN, szPwd);
         
        // The password is set through the user's DN, not the name.
        pageForward = new PageForward(
          EuserAdminController.getFullPath(httpServletRequest)
          + "euserAdmin"
          + getTargetPropStr(mapProperties),
          true);      
      }
      else
      {
        // On a mismatch, the name, the DN and the error flag go into the map so the password page
        // can be shown again for the same user with an error.
        mapProperties.put("euserName", szName);
        mapProperties.put("euserDN", szDN);
        mapProperties.put("chgPwdErr", "true");
      }
    }
    
    return pageForward;
  }
  
  /**
   * Attempts an LDAP login with the posted host, port, user id and password, and forwards to the
   * admin page only when EuserAdmin.ldapServerLogin returns true.
   */
  private static PageForward processLdapLogin(HttpServletRequest httpServletRequest, Map mapProperties)
  {
    PageForward pageForward = null;
    
    String szLdapHost = httpServletRequest.getParameter("ldapHost");
    String szLdapPort = httpServletRequest.getParameter("ldapPort");
    String szUid = httpServletRequest.getParameter("ldapUID");
    String szPwd = httpServletRequest.getParameter("ldapPwd");
    s_log.debug("processLdapLogin:Host/Port/UID = " + szLdapHost + "/" + szLdapPort + "/" + szUid);
    // Because && short-circuits, a missing parameter skips the login call entirely and is handled
    // like a failed login.
    if (szLdapHost != null && szLdapPort != null && szUid != null && szPwd != null
        && EuserAdmin.ldapServerLogin(szLdapHost, szLdapPort, szUid, szPwd))
    {
      String szUrlProperty = getTargetPropStr(mapProperties);
      pageForward = 
         new PageForward(
           EuserAdminController.getFullPath(httpServletRequest)
           + "euserAdmin"
           + szUrlProperty,
           true);
    }
    else
      mapProperties.put("loginErr", "true");
    
    return pageForward;
  }
  
  // EuserEditRoleBean
  private static PageForward processEditUserRoles(HttpServletRequest httpServletRequest, Map mapProperties)
  {
    // Computes which roles were added and which were removed by comparing the submitted shuttle
    // list with the user's current roles from EuserEditRoleBean, then assigns and revokes by DN.
    PageForward pageForward = null;
    
    // The trailing side of the shuttle arrives as role names separated by ";", for example
    // "R1;R3".
    String szEuserRoleSubmit = httpServletRequest.getParameter("shuttleEditRole:trailing:items");
    String szEuserDN = httpServletRequest.getParameter("euserDN");
    s_log.debug("processEditUserRoles: submited Roles = " + szEuserRoleSubmit);

     // When the parameter is absent, no changes are made and null is returned.
     if (szEuserRoleSubmit != null)
     {  
        // first do the add roles then revoke the roles
        ArrayList arrayAddDNList = getAssignRoleDNs(szEuserRoleSubmit);
        if (arrayAddDNList != null)
        {
          s_log.debug("assignRoles:begin assign role...");
          EuserAdmin euserAdmin = new EuserAdmin();
          euserAdmin.assignEroleToEuser(arrayAddDNList, szEuserDN);
        }
        
        // Removed roles are found from the same submitted string, against the user's current role
        // list only.
        ArrayList arrayRemovedDNList = getRemovedRoleDNs(szEuserRoleSubmit);
        if (arrayRemovedDNList != null)
        {
          s_log.debug("assignRoles:begin assign role...");
          EuserAdmin euserAdmin = new EuserAdmin();
          euserAdmin.revokeEroleFromEuser(arrayRemovedDNList, szEuserDN);
        }
          
        // The forward is built even when both lists are empty, so submitting an unchanged list
        // just returns to the admin page.
        pageForward = new PageForward(
          EuserAdminController.getFullPath(httpServletRequest)
          + "euserAdmin"
          + getTargetPropStr(mapProperties),
          true);
      }
      
      return pageForward;  
  }
  
    // EroleEditGranteeBean
  private static PageForward processEditRoleGrantees(HttpServletRequest httpServletRequest, Map mapProperties)
  {
    // Grantee version of processEditUserRoles: it compares the submitted user names with the
    // role's current users from EroleEditGranteeBean, then assigns and revokes users by DN.
    PageForward pageForward = null;
    
    String szEroleUsersSubmit = httpServletRequest.getParameter("shuttleEditGrantee:trailing:items");
    String szEroleDN = httpServletRequest.getParameter("eroleDN");
    s_log.debug("processEditRoleUsers: submited Grantees = " + szEroleUsersSubmit);
    // When the shuttle list is missing, nothing is assigned or revoked and null is returned.
    if (szEroleUsersSubmit != null)
    {
      // Users that are new to the role are looked up by name in the full user list to find their
      // DNs.
      ArrayList arrayAddDNList = getAssignGranteeDNs(szEroleUsersSubmit);
      if (arrayAddDNList != null)
      {
        s_log.debug("assignRoles:begin assign role...");
        EuserAdmin euserAdmin = new EuserAdmin();
        euserAdmin.assignEusersToErole(arrayAddDNList, szEroleDN);
      }
        
      // Users no longer in the submitted list are revoked, using DNs from the role's current user
      // list.
      ArrayList arrayRemovedDNList = getRemovedGranteeDNs(szEroleUsersSubmit);
      if (arrayRemovedDNList != null)
      {
        s_log.debug("assignRoles:begin assign role...");
        EuserAdmin euserAdmin = new EuserAdmin();
        euserAdmin.revokeEusersFromErole(arrayRemovedDNList, szEroleDN);
      }
    
      pageForward = new PageForward(
          EuserAdminController.getFullPath(httpServletRequest)
          + "euserAdmin"
          + getTargetPropStr(mapProperties),
          true);    
    }
    
    return pageForward;
  }
  
  /**
   * Passes the table's last row to EuserAdmin.saveNewGrole, then appends a fresh empty editable
   * row, unless the last row was partly empty.
   */
  private static PageForward processGlobalRoleAddRow(PageInfo thePageInfo)
  {
    s_log.debug("EuserAdminEventHandler::processGlobalRoleAddRow()");
    HttpServletRequest httpServletRequest = thePageInfo.getServletRequest();
    Map mapProperties = thePageInfo.getProperties();
    String szRole = null;
    String szRoleDN = null;
    
    if (httpServletRequest != null)
    {
      if (mapProperties != null)
        setEroleProperties(httpServletRequest, mapProperties);
    }
      
    String szIndex = null;
    
    // get the attribute value of the last row in the table
    String szLength = httpServletRequest.getParameter("eroleGlobalRoleTable:length");
    // Without the enterprise role's DN there is nothing to attach a global role to, so the method
    // returns before touching the table.
    String szERoleDN = httpServletRequest.getParameter("eroleDN");
    if (szERoleDN == null)
      return null;
   
    if (szLength != null)
    {
      // The table posts its row count as "length"; for example "3" gives last row 2, read from
      // parameters "eroleGlobalRoleTable:0:2" and "eroleGlobalRoleTable:1:2".
      int nLastRow = (new Integer(szLength)).intValue() - 1;
      szIndex = (new Integer(nLastRow)).toString();
      
      szRole = httpServletRequest.getParameter("eroleGlobalRoleTable:0:" + szIndex);
      szRoleDN = httpServletRequest.getParameter("eroleGlobalRoleTable:1:" + szIndex);
        
      if (szRole != null && szRoleDN != null)
      {
        // Column 0 is the global role name and column 1 its DN; both must be posted for the row to
        // be passed on.
        EuserAdmin.saveNewGrole(szRole, szRoleDN, szERoleDN);
      }
    }
   
    // A new row is added when the last row was not posted, or when both its fields are non-empty;
    // if exactly one field, or both, posted empty, no extra blank row is added.
    if (szRole == null || szRoleDN == null)
      addNewTableRow();
    else if (!szRole.equals("") && !szRoleDN.equals(""))
      addNewTableRow();
    
    // Always returns null, so no forward is made.
    return null;
  }
  
  /**
   * Removes the selected row of the global roles table, after first passing the last row's posted
   * values to saveNewGrole so that a value typed there is handed over before the removal.
   */
  private static PageForward processRemoveGlobalRole(PageInfo thePageInfo)
  {  
    s_log.debug("EuserAdminEventHandler::processRemoveGlobalRole()");
    HttpServletRequest httpServletRequest = thePageInfo.getServletRequest();
    Map mapProperties = thePageInfo.getProperties();
    
    if (httpServletRequest != null)
    {
      if (mapProperties != null)
        setEroleProperties(httpServletRequest, mapProperties);
    }
    
    // Every posted parameter name and value is written to the debug log.
    Enumeration enumParams = httpServletRequest.getParameterNames();
    while (enumParams.hasMoreElements())
    {
      String szName = (String)enumParams.nextElement();
      s_log.debug("Param Name: " + szName);
      String szValues[] = httpServletRequest.getParameterValues(szName);
      for (int i = 0; i < szValues.length; i++)
      {
        s_log.debug("Value:" + szValues[i]);
      }
    }
    
    // The enterprise role's DN is required; without it the method returns null before saving or
    // removing anything.
    String szERoleDN = httpServletRequest.getParameter("eroleDN");
    if (szERoleDN == null)
      return null;
   
    String szRole = null;
    String szRoleDN = null;
      
    String szIndex = null;
    
    // get the attribute value of the last row in the table
    String szLength = httpServletRequest.getParameter("eroleGlobalRoleTable:length");
    // The same last-row lookup as in processGlobalRoleAddRow, using the row count posted as
    // "length".
    if (szLength != null)
    {
      int nLastRow = (new Integer(szLength)).intValue() - 1;
      szIndex = (new Integer(nLastRow)).toString();
      
      szRole = httpServletRequest.getParameter("eroleGlobalRoleTable:0:" + szIndex);
      szRoleDN = httpServletRequest.getParameter("eroleGlobalRoleTable:1:" + szIndex);
        
      if (szRole != null && szRoleDN != null)
      {
        EuserAdmin.saveNewGrole(szRole, szRoleDN, szERoleDN);
      }
    }
      
    // get the selected table index
    String szSelected = null;
    // The table posts the selected row index as a string; it is empty or missing when nothing is
    // selected.
    szSelected = httpServletRequest.getParameter("eroleGlobalRoleTable:selected");
    
    if (szSelected != null && !szSelected.equals(""))
    {
      // The posted index is used as is, with no paging offset; a string that is not a number makes
      // the Integer constructor throw NumberFormatException.
      int nSelectedIndex = (new Integer(szSelected)).intValue();
      EuserAdmin euserAdmin = new EuserAdmin(); 
      // The index and the enterprise role's DN are passed to EuserAdmin.removeGlobalRole.
      euserAdmin.removeGlobalRole(nSelectedIndex, szERoleDN);
      
      // Both branches return null, so removal leaves no forward.
      return null;
    }
    else
      return null;
  }
  
  /**
   * Commits the global role edits and forwards to the admin page with the target and type read
   * from the map.
   */
  private static PageForward processEditGroleOK(PageInfo thePageInfo)
  {
    s_log.debug("EuserAdminEventHandler::processEditGroleOK()");
    HttpServletRequest httpServletRequest = thePageInfo.getServletRequest();
    Map mapProperties = thePageInfo.getProperties();
    String szTarget = null;
    String szType = null;
    String szTargetParam = null;
    
    if (httpServletRequest != null)
    {
      if (mapProperties != null)
      {
        setEroleProperties(httpServletRequest, mapProperties);
        szTarget = (String) mapProperties.get("target");
        szType = (String)mapProperties.get("type");
        // For example, target T and type Y give "$target=T$type=Y", built here rather than through
        // getTargetPropStr.
        szTargetParam = "$target=" + szTarget + "$type=" + szType;
      }
    }
    
    String szRole = null;
    String szRoleDN = null;
      
    String szIndex = null;
    
    // get the attribute value of the last row in the table
    String szLength = httpServletRequest.getParameter("eroleGlobalRoleTable:length");
    String szERoleDN = httpServletRequest.getParameter("eroleDN");
    if (szERoleDN == null)
      return null;
   
    if (szLength != null)
    {
      int nLastRow = (new Integer(szLength)).intValue() - 1;
      szIndex = (new Integer(nLastRow)).toString();
      
      szRole = httpServletRequest.getParameter("eroleGlobalRoleTable:0:" + szIndex);
      szRoleDN = httpServletRequest.getParameter("eroleGlobalRoleTable:1:" + szIndex);
        
      if (szRole != null && szRoleDN != null)
      {
        EuserAdmin.saveNewGrole(szRole, szRoleDN, szERoleDN);
      }
    }
    
    // Order matters: the last row is handed to saveNewGrole first so it is part of what
    // grantAndRevokeGroles applies, and emptyGroleChanged is called only after the grants and
    // revokes.
    EuserAdmin euserAdmin = new EuserAdmin();
    euserAdmin.grantAndRevokeGroles(szERoleDN);
    // This call is shared with the cancel handler, so both OK and Cancel end with it.
    EuserAdmin.emptyGroleChanged();
       
    return new PageForward(
      EuserAdminController.getFullPath(httpServletRequest)
      + "euserAdmin"
      + szTargetParam,
      true);  
  }
  
  /**
   * Cancels global role editing; it calls emptyGroleChanged without saving the last row or calling
   * grantAndRevokeGroles.
   */
  private static PageForward processEditGroleCancel(PageInfo thePageInfo)
  {
    s_log.debug("EuserAdminEventHandler::processEditGroleOK()");
    HttpServletRequest httpServletRequest = thePageInfo.getServletRequest();
    Map mapProperties = thePageInfo.getProperties();
    String szTarget = null;
    String szType = null;
    String szTargetParam = null;
    
    if (httpServletRequest != null)
    {
      if (mapProperties != null)
      {
        setEroleProperties(httpServletRequest, mapProperties);
        szTarget = (String) mapProperties.get("target");
        szType = (String)mapProperties.get("type");
        szTargetParam = "$target=" + szTarget + "$type=" + szType;
      }
    }
    
    // The forward below is built the same way as in processEditGroleOK.
    EuserAdmin.emptyGroleChanged();
       
    return new PageForward(
      EuserAdminController.getFullPath(httpServletRequest)
      + "euserAdmin"
      + szTargetParam,
      true);  
  }

  /**
   * Keeps the user filter and the role identity in the map, so the grantees page can use them when
   * it is rendered again.
   */
  private static PageForward processEuserFilt(HttpServletRequest httpServletRequest, Map mapProperties)
  {
    if (httpServletRequest != null)
    {
      if (mapProperties != null)
      {
        String szEuserFilt = httpServletRequest.getParameter("EUSER_FILTER");
        String szERole = httpServletRequest.getParameter("eroleName");
        String szERoleDN = httpServletRequest.getParameter("eroleDN");
        
        // A missing parameter is stored as a null value rather than skipped, so it replaces any
        // earlier entry.
        mapProperties.put("euserFilt", szEuserFilt);
        mapProperties.put("eroleName", szERole);
        mapProperties.put("eroleDN", szERoleDN);
        
        s_log.debug("processEuserFilt: filter/role/roleDN = " + szEuserFilt + " " + szERole + " " + szERoleDN);
      }
    }
        
    // Always returns null, so no redirect happens on filtering.
    return null;
  }
  
  // It used for EuserEditRoleBean
  private static ArrayList getAssignRoleDNs(String szRoleSubmit)
  {
    ArrayList arrayDNs = null;  
    
    // The user's current roles and the full role list are both read from static methods on
    // EuserEditRoleBean.
    ArrayList arrayEuserRoles = EuserEditRoleBean.getEuserRoleList();
    ArrayList arrayAllERoles = EuserEditRoleBean.getEroleList();
    arrayDNs = new ArrayList();
    // The full role list supplies the DN for each newly added role name.
    getAddedDNList(szRoleSubmit, arrayEuserRoles, arrayAllERoles, arrayDNs);
    
    for (int i = 0; i < arrayDNs.size(); i++)
      s_log.debug("assignRoleDN = " + (String)arrayDNs.get(i));
      
    return arrayDNs;
  }
  
  // This is for EuserEditRoleBean
  private static ArrayList getRemovedRoleDNs(String szRoleSubmit)
  {
    // The list is never null; it is empty when nothing was removed.
    ArrayList arrayDNs = null;
    ArrayList arrayEuserRoles = EuserEditRoleBean.getEuserRoleList();
    arrayDNs = new ArrayList();
    
    // get the DN of the removed role
    getRemovedDNList(szRoleSubmit, arrayEuserRoles, arrayDNs);
    
    for (int i = 0; i < arrayDNs.size(); i++)
      s_log.debug("removedRoleDN = " + (String)arrayDNs.get(i));

    return arrayDNs;
  }  
  
  // This is for EroleEditGranteeBean
  private static ArrayList getAssignGranteeDNs(String szGranteeSubmit)
  {
    ArrayList arrayDNs = null;  
    
    // Current grantees and all users come from static methods on EroleEditGranteeBean, in the same
    // roles as in getAssignRoleDNs.
    ArrayList arrayUsers = EroleEditGranteeBean.getEroleUserList();
    ArrayList arrayAllUsers = EroleEditGranteeBean.getEuserList();
    arrayDNs = new ArrayList();
    getAddedDNList(szGranteeSubmit, arrayUsers, arrayAllUsers, arrayDNs);
    
    for (int i = 0; i < arrayDNs.size(); i++)
      s_log.debug("assignGranteeDN = " + (String)arrayDNs.get(i));
    
    return arrayDNs;
  }
  
  // This is for EroleEditGranteeBean
  private static ArrayList getRemovedGranteeDNs(String szGranteeSubmit)
  {
    ArrayList arrayDNs = null;
    ArrayList arrayUsers = EroleEditGranteeBean.getEroleUserList();
    arrayDNs = new ArrayList();
    
    // get the DN of the removed grantee
    getRemovedDNList(szGranteeSubmit, arrayUsers, arrayDNs);
    
    for (int i = 0; i < arrayDNs.size(); i++)
      s_log.debug("removedGranteeDN = " + (String)arrayDNs.get(i));
        
    return arrayDNs;
  }
  
  /**
   * Appends to arrayDNList the DN, taken from arrayAll, of each submitted name that is not already
   * in arrayCurrent.
   */
  private static void getAddedDNList(String szSubmit, ArrayList arrayCurrent, ArrayList arrayAll, ArrayList arrayDNList)
  {
    boolean fnotFound = true;
    // For example, with submit "A;B", current rows [A] and all rows [A,B,C], only B's DN is added.
    StringTokenizer st = new StringTokenizer(szSubmit, ";");
      
    s_log.debug("getEditDNList: st=" + st);
    
    while (st.hasMoreTokens())
    {
      String szToken = st.nextToken();
      s_log.debug("getEditDNList: szToken=" + szToken);
      // When the current list is null, no DN is added, even for names that would otherwise count
      // as new.
      if (arrayCurrent != null)
      {
        for (int j = 0; j < arrayCurrent.size(); j++)
        {
          // Names are matched by exact string equality against column 0 of each row.
          if (szToken.equals((String)(((EuserAdminRowData)(arrayCurrent.get(j))).getValue(0))))
          {
            fnotFound = false;
            break;
          }
        }

        // The flag is reset after each token that matched, so every token starts its search as not
        // found.
        if (fnotFound)
        {
          String szDN = getEditDN(szToken, arrayAll);
          // A submitted name missing from arrayAll is skipped silently.
          if (szDN != null)
            arrayDNList.add(szDN);
        }
        else
          fnotFound=true;
      }
    }  
  }
  
  /**
   * Appends the DN of each row in arrayCurrent whose name does not appear in the submitted
   * ";"-separated list.
   */
  private static void getRemovedDNList(String szSubmit, ArrayList arrayCurrent, ArrayList arrayDNList)
  {
    boolean fnotFound = true;
    
    if (arrayCurrent != null)
    {
      for (int j = 0; j < arrayCurrent.size(); j++)
      {
        // szName = name of a currently assigned entry
        String szName = (String)(((EuserAdminRowData)(arrayCurrent.get(j))).getValue(0));
        s_log.debug("getRemovedDNList: szName =" + szName);
        // A new tokenizer is created for each current row, because a StringTokenizer is used up
        // after one pass.
        StringTokenizer st = new StringTokenizer(szSubmit, ";");
        s_log.debug("getRemovedDNList: st =" + st);
        while (st.hasMoreTokens())
        {
          String szToken = st.nextToken();
          s_log.debug("getRemovedDNList:szToken = " + szToken );
          if (szToken.equals(szName))
          {
            fnotFound = false;
            s_log.debug("flag = false");
            break;
          }
        }

        // For example, current rows [A,C] with submit "A;B" add only C's DN.
        if (fnotFound)
        {
          s_log.debug("enter flag = true");

          // get the DN of the removed entry szName
          String szDN = getEditDN(szName, arrayCurrent);
          if (szDN != null)
          {
            arrayDNList.add(szDN);
            s_log.debug("add DN= " + szDN);
          }
        }
        else
          fnotFound = true;
      }
    }
  }
  
  /**
   * Linear search that returns column 1 of the first row whose column 0 equals szName, or null
   * when there is no match or the list is null.
   */
  private static String getEditDN(String szName, ArrayList arrayRows)
  {
    String szDN = null;
    
    if (arrayRows != null)
    {
      for (int i = 0; i < arrayRows.size(); i++)
      {    
        // When names are duplicated, the first match wins.
        if (((String)(((EuserAdminRowData)(arrayRows.get(i))).getValue(0))).equals(szName))
        {
          szDN = (String)(((EuserAdminRowData)(arrayRows.get(i))).getValue(1));

          return szDN;
        }
      }
    }
    
    return szDN;
  }
  
  /**
   * Converts a table's on-page selection into an absolute row index using that table's navigation
   * start row.
   */
  private static int getSelectedTableIndex(HttpServletRequest httpServletRequest, String szTable, String szIndex)
  {
    int nSelectedIndex;
    
    // SingleSelectionBean reads the selection posted for the named table from the request.
    nSelectedIndex = SingleSelectionBean.getSelectedIndex(new ServletRequestDataSet(httpServletRequest, szTable));
    s_log.debug("selected index = " + nSelectedIndex);
    
    // the selected index is relative to the displayed page,
    // add the navigation offset to get the real row index
    if (nSelectedIndex >= 0)
      nSelectedIndex = nSelectedIndex + Integer.parseInt(EuserAdminController.getNavValue(httpServletRequest.getParameter(szIndex))) - 1;
    // For example, on-page index 2 with start row "11" gives 2 + 11 - 1 = 12; a negative index (no
    // selection) is returned unchanged.
    s_log.debug("getSelectedTableIndex:selected real index =" + nSelectedIndex);
    
    return nSelectedIndex;
  }
  
  /**
   * Appends an editable row with an empty name and DN to the global roles table held by
   * EuserAdmin.
   */
  private static void addNewTableRow()
  {
    EuserAdminRowData euserAdminRowData = new EuserAdminRowData(new String(""), new String(""));
    if (euserAdminRowData != null)
    {
      euserAdminRowData.setEditable(true);
      EuserAdmin.addGroleTableRow(euserAdminRowData);
    }
  }
  
  /**
   * Copies the enterprise role's name and DN from the request into the map, skipping any parameter
   * that is missing so that an existing entry is kept.
   */
  private static void setEroleProperties(HttpServletRequest httpServletRequest, Map mapProperties)
  {
    String szRole = httpServletRequest.getParameter("eroleName");
    String szRoleDN = httpServletRequest.getParameter("eroleDN");
    
    s_log.debug("processGlobalRoleAddRow:szRole/szRoleDN " + szRole + "/" + szRoleDN);
        
    if (szRole != null)
      mapProperties.put("eroleName", szRole);
    if (szRoleDN != null)
      mapProperties.put("eroleDN", szRoleDN);
  }
  
  /**
   * Builds the "$target=...$type=..." suffix added to forward URLs; it is empty only when the map
   * is null.
   */
  private static String getTargetPropStr(Map mapProperties)
  {
    String szTarget = "";
    String szTargetParam = "";
    String szTargetType = "";
    
    if (mapProperties != null)
    {
      szTarget = (String)mapProperties.get("target");
      szTargetType = (String)mapProperties.get("type");
      // A missing map entry is concatenated as the text "null".
      szTargetParam = "$target=" + szTarget + "$type=" + szTargetType;
    }
    
    return szTargetParam;
  }
  
  /**
   * Shared log4j category; this class uses it only at debug level.
   */
  private static final Category s_log = Category.getInstance(EuserAdminEventHandler.class);
}
