/*
 * Controller for a role editor. It routes UI events from the role's general, role, system
 * privilege, object privilege and consumer group pages, and from a show-grantees flow, to handlers
 * that return the name of the next page to render. onEvent dispatches first on the event name and
 * then on the posted pageName. Most handlers call onSubmitForm, which copies request parameters
 * into the bean that getBean picks and returns a Hashtable of errors. The get...Bean methods build
 * beans on first use and keep them with setCachedObject under the key constants, so the Role and
 * its table beans share state across requests until resetBean or resetGranteeBeans clears them.
 * setRequestAttributes publishes those beans and message bundles for the page, and onApply commits
 * the Role or GranteeRole and forwards to the object search page.
 */
package oracle.sysman.db.adm.sec;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.db.adm.AdminObjectInfoException;
import oracle.sysman.db.adm.DBObjectLinkFactory;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.adm.security.ConsumerGroupsTableDS;
import oracle.sysman.emo.adm.security.ObjPrivsTableDS;
import oracle.sysman.emo.adm.security.ObjectPrivObj;
import oracle.sysman.emo.adm.security.RolesTableDS;
import oracle.sysman.emo.adm.security.SelectObjectDataSource;
import oracle.sysman.emo.adm.security.SysPrivsTableDS;
import oracle.sysman.emo.adm.security.role.AvailRolesTableDataSource;
import oracle.sysman.emo.adm.security.role.AvailUsersTableDataSource;
import oracle.sysman.emo.adm.security.role.GranteeRole;
import oracle.sysman.emo.adm.security.role.GranteeroleTableDS;
import oracle.sysman.emo.adm.security.role.GranteeuserTableDS;
import oracle.sysman.emo.adm.security.role.Role;

import org.apache.log4j.Category;

/** Controller for Roles Bean
  */
public class RoleController extends SecurityObjectController
{
  public    String                       eventonAdd = "";

  // cached class lookups
  static Class roleClass;
  /**
   * Class handles filled on first use by the (x == null ? (x = classForName(...)) : x) idiom
   * repeated through the class. Only getName() is ever read from them, to name the message bundles
   * passed to NLSUtil.getBundle and ResourceBundle.getBundle, so each class is resolved at most
   * once per field.
   */
  static Class dbObjectMsgClass;
  static Class roleMsgClass;
  static Class userMsgClass;
  static Class granteeMsgClass;

  /**
   * Resolved while the class initializes. If the Role class cannot be loaded, classForName throws
   * NoClassDefFoundError and the controller class itself fails to initialize.
   */
  public static final String ROLE_CLASS = (roleClass == null ? (roleClass=classForName("oracle.sysman.emo.adm.security.role.Role")) : roleClass).getName();

  private   static Category    logger                    = Category.getInstance("em.db.adm.sec.user");
  // primary bean cache key
  private static final String OBJECT_BEAN               = "objectBean";
  // table beans cache keys
  private static final String ROLEPAGE_BEAN             = "rolePageBean";
  //show grantee Bean cache key
  private static final String GRANTEEROLE_BEAN          = "showgranteeBean";
  //usertable Ds cache keys
  private static final String GRANTEEUSER_DS            = "granteeuserDS";
  //avail role users bean cache key
  private static final String AVAILROLEUSERS_BEAN       = "availusersBean";
  //avail role roles bean cache key
  private static final String AVAILROLES_BEAN           = "availrolesBean";
  //avail roletable Ds cache key
  private static final String GRANTEEROLE_DS            = "granteeroleDS";
  /**
   * Cache keys passed to getCachedObject and setCachedObject for the system, object, select-object
   * and consumer group table beans. The same strings name the request attributes set in
   * setRequestAttributes, and resetBean clears all four keys.
   */
  private static final String SYSTEMPAGE_BEAN           = "systemPageBean";
  private static final String OBJECTPAGE_BEAN           = "objectPageBean";
  private static final String SELECTOBJECTPAGE_BEAN     = "selectObjPageBean";
  private static final String CONSUMERGRPPAGE_BEAN      = "consumerGrpPageBean";


  // tab names
  private static final String GENERAL_TAB            = "generalTab";
  /**
   * Tab event names. For each of them onEvent first submits the current page and switches to the
   * matching page only when that submit yields no errors.
   */
  private static final String ROLE_TAB               = "roleTab";
  private static final String SYSTEM_TAB             = "systemTab";
  private static final String OBJECT_TAB             = "objectTab";
  private static final String CONSUMERGRP_TAB       = "consumerGrpTab";

  // view page names
  private static final String GENERAL_PAGE          = "/database/security/role/generalPage";
  /**
   * Page names double as the pageName request parameter that onEvent, getBean and onSubmitForm
   * branch on, and as the value a handler returns to pick the next page.
   */
  private static final String ROLE_PAGE             = "/database/security/rolePage";
  private static final String SYSTEM_PAGE           = "/database/security/sysPrivPage";
  private static final String OBJECT_PAGE           = "/database/security/objPrivPage";
  private static final String CONSUMERGRP_PAGE      = "/database/security/consumerGrpPage";
  private static final String VIEW_ROLE_PAGE        = "/database/security/role/viewRolePage";

  //child page names
  private static final String ADDDEL_ROLEPRIV_PAGE  = "/database/security/addDelRolePrivPage";
  /**
   * Child pages reached from the tabs. getBean maps each add or add/delete page to its parent
   * tab's table bean, while the three select pages map to the SelectObjectDataSource bean.
   */
  private static final String ADDDEL_SYSPRIV_PAGE   = "/database/security/addDelSysPrivPage";
  private static final String ADDDEL_CONSUMERGRP_PAGE = "/database/security/addDelConsumerGrpPage";
  private static final String ADD_OBJPRIV_PAGE      = "/database/security/addObjPrivPage";
  private static final String ADD_COLOBJPRIV_PAGE   = "/database/security/addColObjPrivPage";
  private static final String ADD_SCHEMAOBJPRIV_PAGE= "/database/security/addSchemaObjPrivPage";
  private static final String SELECT_OBJ_PAGE       = "/database/security/selectObjectPage";
  private static final String SELECT_COLUMN_PAGE    = "/database/security/selectColumnPage";
  private static final String SELECT_WKSPACE_PAGE   = "/database/security/selectWkspacePage";
  //show grantees pages
  private static final String SHOW_GRANTEES_PAGE    = "/database/security/role/showGranteesPage";
  /**
   * Pages of the show-grantees flow; getBean maps the two selection pages to the available-users
   * and available-roles beans and the grantee page to the GranteeRole or one of its two tables.
   */
  private static final String AVAIL_USERS_PAGE      = "/database/security/role/availUsers";
  private static final String AVAIL_ROLES_PAGE      = "/database/security/role/availRoles";

  /**
   * Maps the page name stored in the cache under "pageName" to a help topic id. The three
   * add-object-privilege pages share one topic, and a page with no branch here, such as
   * SELECT_OBJ_PAGE or SELECT_COLUMN_PAGE, gives null.
   */
  protected String getHelpTopic(PageInfo pageinfo)
  {
     String helptopic                = null;
     HttpServletRequest  request     = pageinfo.getServletRequest();
     HttpSession         session     = request.getSession(true);
     String pageName                 = (String) getCachedObject(pageinfo, "pageName");
      if (pageName.equals(GENERAL_PAGE))
       {
         helptopic = "oemdba_consens_roles_general_page";
       }
      else if (pageName.equals(ROLE_PAGE))
       {
         helptopic = "oemdba_consens_roles_role_page";
       }
      else if (pageName.equals(SYSTEM_PAGE))
       {
         helptopic = "oemdba_consens_roles_system_page";
       }
      else if (pageName.equals(OBJECT_PAGE))
       {
         helptopic = "oemdba_consens_roles_object_page";
       }
      else if (pageName.equals(CONSUMERGRP_PAGE))
       {
         helptopic = "oemdba_consens_roles_consumer_group_page";
       }
      else if(pageName.equals (ADDDEL_ROLEPRIV_PAGE))
      {
          helptopic = "oemdba_consens_roles_modify_role_page";
      }
      else if(pageName.equals (ADDDEL_SYSPRIV_PAGE))
      {
          helptopic = "oemdba_consens_roles_modify_system_privilege_page";
      }
      else if(pageName.equals (ADD_OBJPRIV_PAGE) || pageName.equals(ADD_SCHEMAOBJPRIV_PAGE)
      	|| pageName.equals(ADD_COLOBJPRIV_PAGE))
      {
          helptopic = "oemdba_consens_roles_modify_object_privileges_page";
      }
      else if(pageName.equals(ADDDEL_CONSUMERGRP_PAGE))
      {
          helptopic = "oemdba_consens_roles_modify_consumer_group_page";
      }
      else if (pageName.equals (VIEW_ROLE_PAGE))
       {
         helptopic = "oemdba_consens_roles_view_page";
       }
      else if (pageName.equals (SHOW_GRANTEES_PAGE))
       {
         helptopic = "oemdba_consens_show_grantees_page";
       }
      else if (pageName.equals (AVAIL_ROLES_PAGE))
       {
         helptopic = "oemdba_consens_show_grantees_select_roles_page";
       }
      else if (pageName.equals (AVAIL_USERS_PAGE))
       {
         helptopic = "oemdba_consens_show_grantees_select_users_page";
       }
     return helptopic;
  } // getHelpTopic

  /**
   * Fixed topic id, the same one getHelpTopic returns for GENERAL_PAGE.
   */
  protected String getDefaultHelpTopic(PageInfo pageinfo)
  {
     return "oemdba_consens_roles_general_page";
  } // getDefaultHelpTopic


  /**
   * Returns the general page, which is also the page the create and edit events open.
   */
  protected String getDefaultPage()
  {
      return GENERAL_PAGE;
   }// getDefaultPage

  /**
   * Events resolve in two steps. cancel, create, edit, view and the five tab events return at
   * once; showgrantees only records a result. The pageName parameter then picks a per-page handler
   * whose result replaces any earlier one, null included, and a null result means stay on
   * pageName. For example, event addSysPriv posted from SYSTEM_PAGE reaches onSystemPageEvent,
   * which submits the form and returns ADDDEL_SYSPRIV_PAGE.
   */
  protected String onEvent(String eventname, PageInfo pageinfo) throws ServletException,
                                                                 IOException
    {
      String eventOnForward                        =null;
      HttpServletRequest request                   = pageinfo.getServletRequest();
      HttpSession        session                   = request.getSession(true);
      String             pageName                  = request.getParameter("pageName");
      if (eventname.equals("cancel"))
      {
          // cancel goes straight to the base onCancel without any form submit or page dispatch.
          return onCancel(pageinfo);
      }
      else if (eventname.equals("create"))
        {
          // create and edit drop the cached Role, every dependent table bean and the grantee
          // beans, and clear the cached error, so the next getRoleBean call obtains a new Role
          // from super.getBean.
          session.removeAttribute (OBJECT_BEAN);
          resetBean (pageinfo);
          setCachedError(pageinfo,null);
          return GENERAL_PAGE;
        }
      else if (eventname.equals("edit"))
        {
          session.removeAttribute(OBJECT_BEAN);
          resetBean (pageinfo);
          setCachedError(pageinfo,null);
          return GENERAL_PAGE;
        }
      else if (eventname.equals("view"))
        {
          // view clears the same state but opens VIEW_ROLE_PAGE, whose four tables
          // setRequestAttributes builds with view set to true.
          session.removeAttribute(OBJECT_BEAN);
          resetBean (pageinfo);
          setCachedError(pageinfo,null);
          return VIEW_ROLE_PAGE;
        }
      else if (eventname.equals(GENERAL_TAB))
        {
              // Submitting before switching tabs writes the edits on the current page into its
              // bean. With errors the method returns the posted pageName, so the same page is
              // shown again with the errors request attribute.
              Hashtable errorhash = onSubmitForm (pageinfo);
              // Check for errors.
              if (errorhash != null && ! errorhash.isEmpty())
              {
                  // Let's the handleEvent method worry about handling the errors.
                  request.setAttribute ("errors", errorhash);
                  return request.getParameter("pageName");
              }
      return GENERAL_PAGE;
        }
    else if (eventname.equals(ROLE_TAB))
        {
              Hashtable errorhash = onSubmitForm (pageinfo);
              // Check for errors.
              if (errorhash != null && ! errorhash.isEmpty())
              {
                  // Let's the handleEvent method worry about handling the errors.
                  request.setAttribute ("errors", errorhash);
                  return request.getParameter("pageName");
              }
             return ROLE_PAGE;
        }
    else if (eventname.equals(SYSTEM_TAB))
        {
              Hashtable errorhash = onSubmitForm (pageinfo);
              // Check for errors.
              if (errorhash != null && ! errorhash.isEmpty())
              {
                  // Let's the handleEvent method worry about handling the errors.
                  request.setAttribute ("errors", errorhash);
                  return request.getParameter("pageName");
              }
              return SYSTEM_PAGE;
        }
    else if (eventname.equals(OBJECT_TAB))
        {
              Hashtable errorhash = onSubmitForm (pageinfo);
              // Check for errors.
              if (errorhash != null && ! errorhash.isEmpty())
              {
                  // Let's the handleEvent method worry about handling the errors.
                  request.setAttribute ("errors", errorhash);
                  return request.getParameter("pageName");
              }
              return OBJECT_PAGE;
        }
    else if (eventname.equals(CONSUMERGRP_TAB))
        {
              Hashtable errorhash = onSubmitForm (pageinfo);
              // Check for errors.
              if (errorhash != null && ! errorhash.isEmpty())
              {
                  // Let's the handleEvent method worry about handling the errors.
                  request.setAttribute ("errors", errorhash);
                  return request.getParameter("pageName");
              }
          return CONSUMERGRP_PAGE;
        }
     else if(eventname.equals("showgrantees"))
       {
          // Resets and rebuilds the grantee beans. If pageName also matches a page group below,
          // that handler's result, even null, replaces this one.
          eventOnForward = onShowGrantees(pageinfo);
       }
    // Without a pageName parameter no per-page handler runs, and the method returns
    // eventOnForward, which is null unless showgrantees set it.
    if (pageName != null){
    // pageName is not null when the event is generated
    if (pageName.equals (GENERAL_PAGE))
        {
           eventOnForward = onGeneralPageEvent (eventname, pageinfo);
        }
      else if (pageName.equals(ROLE_PAGE) || pageName.equals(ADDDEL_ROLEPRIV_PAGE))
        {
           eventOnForward = onRolePageEvent(eventname, pageinfo);
        }
      else if (pageName.equals (SYSTEM_PAGE) || pageName.equals(ADDDEL_SYSPRIV_PAGE))
        {
           eventOnForward = onSystemPageEvent (eventname, pageinfo);
        }
      else if(pageName.equals(OBJECT_PAGE) || pageName.equals(ADD_COLOBJPRIV_PAGE)
              || pageName.equals(ADD_SCHEMAOBJPRIV_PAGE) || pageName.equals(ADD_OBJPRIV_PAGE)
              || pageName.equals(SELECT_OBJ_PAGE) || pageName.equals(SELECT_COLUMN_PAGE) || pageName.equals(SELECT_WKSPACE_PAGE))
        {
             // The select pages post events such as finishAddObjPriv and
             // changeSelectObjectSearchCriteria, so they share this handler with the object tab
             // and its add pages.
             eventOnForward = onObjPageEvent(eventname,pageinfo);
        }
      else if(pageName.equals(CONSUMERGRP_PAGE) || pageName.equals(ADDDEL_CONSUMERGRP_PAGE))
        {
             eventOnForward = onConsumerGrpPageEvent(eventname, pageinfo);
        }
      else if(pageName.equals(SHOW_GRANTEES_PAGE) || pageName.equals(AVAIL_USERS_PAGE) || pageName.equals(AVAIL_ROLES_PAGE))
        {
             eventOnForward = onShowGranteesPageEvent(eventname,pageinfo);
        }
    }
    // A null handler result keeps the user on the page that posted the event.
    return (eventOnForward != null ? eventOnForward : pageName);
    }
  /**
   * This method handles event for Role General Page.
   */
  private String onGeneralPageEvent(String event_name,PageInfo pageinfo) throws ServletException, IOException
    {
    // Only changeType is handled: it copies the form into the Role bean and returns null, so
    // onEvent redisplays the general page. Any other event here also yields null.
    if(event_name.equals("changeType"))
    {
        return (onChangeType(pageinfo));
    }
    return null;
  }
  /**
   * This method handles event for Role Page.
   */
  private String onRolePageEvent(String event_name,PageInfo pageinfo) throws ServletException, IOException
    {
      // addRolePriv submits the tab and opens the add/delete page, cancelAddRolePriv returns to
      // the tab without submitting so the posted choices are not applied, and finishAddRolePriv
      // submits them; other events give null.
      if (event_name.equals("addRolePriv"))
      {
          return (onAddRolePriv(pageinfo));
      }
      else if(event_name.equals("cancelAddRolePriv"))
      {
          return ROLE_PAGE;
      }
      else if(event_name.equals("finishAddRolePriv"))
      {
          return (onFinishAddRolePriv(pageinfo));
      }
     return null;
  }
  /**
   * Finish Button Event for Role Priv page
   */
  protected String onFinishAddRolePriv(PageInfo pageinfo)
  {
      // Submitting ADDDEL_ROLEPRIV_PAGE stores the chosen role names in the role table bean
      // through setSelectedPrivNames. On errors the posted pageName is returned, so the add/delete
      // page reappears with the errors attribute set.
      Hashtable errorhash                       = onSubmitForm(pageinfo);
      HttpServletRequest  request               = pageinfo.getServletRequest();
      if (errorhash != null && ! errorhash.isEmpty())
      {
          // Let the handleEvent method worry about handling the errors.
          request.setAttribute ("errors", errorhash);
          return request.getParameter("pageName");
      }
      else
      {
      return ROLE_PAGE;
      }
  }
  /**
   * This method handles event for System Page.
   */
  private String onSystemPageEvent(String event_name,PageInfo pageinfo) throws ServletException, IOException
  {
      // Same open, cancel and finish pattern as the role tab, for system privileges.
      if(event_name.equals ("addSysPriv"))
          return(onAddSysPriv(pageinfo));
      else if(event_name.equals("cancelAddSysPriv"))
          return SYSTEM_PAGE;
      else if(event_name.equals("finishAddSysPriv"))
          return (onFinishAddSysPriv(pageinfo));
      return null;
  }
  /**
   * Finish Button Event for System Priv page
   */
  protected String onFinishAddSysPriv(PageInfo pageinfo)
  {
      // The ADDDEL_SYSPRIV_PAGE branch of onSubmitForm adds no errors itself, so any error here
      // comes from the BeanUtils copy.
      Hashtable errorhash                      = onSubmitForm(pageinfo);
      HttpServletRequest  request              = pageinfo.getServletRequest();
      if (errorhash != null && ! errorhash.isEmpty())
      {   // Let the handleEvent method worry about handling the errors.
          request.setAttribute("errors", errorhash);
          return request.getParameter("pageName");
      }
      else
      {
         return SYSTEM_PAGE;
      }
  }
    /**
     * This method handles event for Object Page.
     */
  private String onObjPageEvent(String event_name,PageInfo pageinfo) throws ServletException, IOException
  {
       // Object events: add opens one of three add pages by object type, delete removes the
       // selected row, selectSchemaObjectName opens a select page, and the search-criteria event
       // refreshes the select list in place.
       if(event_name.equals ("addObjPriv"))
            return (onAddObjPriv(pageinfo));
        else if(event_name.equals ("deleteObjPriv"))
            return (onDelObjPriv(pageinfo));
        else if(event_name.equals ("selectSchemaObjectName"))
            return (onSelectObj (pageinfo));
        else if(event_name.equals("changeSelectObjectSearchCriteria"))
            return (onChangeSelectObjectSearchCriteria(pageinfo));
        else if(event_name.equals("cancelAddObjPriv"))
        {
         // Cancelling clears the pending add state in the object and select beans and blanks the
         // Role's selected object name, so the next add starts from empty fields.
         getObjectPageBean(pageinfo).resetVariables();
         getSelectObjectPageBean(pageinfo).resetVariables();
         getRoleBean(pageinfo).setSelectedSchemaObjectName("");
            return OBJECT_PAGE;
        }
        else if(event_name.equals("finishAddObjPriv")||event_name.equals("  "))
        {
            eventonAdd = "finishAddObjPriv";
            return (onFinishAddObjPriv(pageinfo));
        }
        else
            return null;
  }
    /**
     * This method handles the Events for ConsumerGroups Page.
     */
  private String onConsumerGrpPageEvent(String event_name,PageInfo pageinfo) throws ServletException, IOException
  {
      // Consumer group events follow the same open, cancel and finish pattern as the role and
      // system tabs.
      if(event_name.equals("addConsumerGrp"))
          return(onAddConsumerGrp (pageinfo));
      else if(event_name.equals("cancelAddConsumerGrp"))
          return CONSUMERGRP_PAGE;
      else if(event_name.equals("finishAddConsumerGrp"))
          return (onFinishAddConsumerGrp(pageinfo));
      return null;
  }
/**
 * This method handles Events for Show Grantees Pages.
 */
private String onShowGranteesPageEvent(String event_name, PageInfo pageinfo) throws ServletException, IOException
{
  // Grantee events: add opens a selection page, finish copies the checked names into a grantee
  // table, delete removes checked grantee rows, search reloads an available list, and cancel
  // redisplays the grantee page.
  if(event_name.equals("addusergrantee"))
      return (onAddGranteeUser(pageinfo));
  else if(event_name.equals("addrolegrantee"))
      return (onAddGranteeRole(pageinfo));
  else if(event_name.equals("cancelSelectUsers")||event_name.equals("cancelSelectRoles"))
  {
      // Cancel leaves both grantee tables untouched and only republishes the beans and bundles
      // that the grantee page reads.
      setRequestGranteeAttributes(pageinfo);
      return SHOW_GRANTEES_PAGE;  }
  else if(event_name.equals("finishselectUsers"))
      return (onFinishAddGranteeUsers(pageinfo));
  else if(event_name.equals("finishselectRoles"))
      return (onFinishAddGranteeRoles(pageinfo));
  else if(event_name.equals("deleteusergrantee"))
      return (onDelGranteeUsers (pageinfo));
  else if(event_name.equals("deleterolegrantee"))
      return(onDelGranteeRoles(pageinfo));
  else if(event_name.equals("searchUsers"))
  {
      // Paging restarts at the first row before the list is reloaded. onSubmitForm runs before
      // initAvailUsers so the posted form values are already on the bean when it reloads.
      getAvailUsersBean(pageinfo).getAvailUsersTableUI().setIndexOfFirstVisibleRow(0);
      onSubmitForm(pageinfo);
      try{
      getAvailUsersBean(pageinfo).initAvailUsers();
      }
      catch (AdminObjectException aoExp)
      {
         // A failed reload is only logged; the selection page is still shown with whatever the
         // bean holds.
         logException(aoExp);
      }
      setRequestGranteeAttributes(pageinfo);
      return AVAIL_USERS_PAGE;
  }
  else if(event_name.equals("searchRoles"))
  {
      getAvailRolesBean(pageinfo).getAvailRolesTableUI().setIndexOfFirstVisibleRow(0);
      onSubmitForm(pageinfo);
      try{
      getAvailRolesBean(pageinfo).initAvailRoles();
      }
      catch (AdminObjectException aoExp)
      {
         logException(aoExp);
      }
      setRequestGranteeAttributes(pageinfo);
      return AVAIL_ROLES_PAGE;
  }
  else
      return null;
}
  /* Event Handlers for ShowGrantees Page*/
 /**
    * handler for deleting usergrantees
   */
  protected String onDelGranteeUsers(PageInfo pageinfo) throws ServletException, IOException
  {
      // With event deleteusergrantee, onSubmitForm marks the checked rows through setSelectedRows;
      // deleteSelectedRows then removes them and paging returns to the first row. Returning null
      // keeps SHOW_GRANTEES_PAGE.
      onSubmitForm(pageinfo);
      getGranteeuserTableDS(pageinfo).deleteSelectedRows();
      getGranteeuserTableDS(pageinfo).getGranteeuserTableUI().setIndexOfFirstVisibleRow(0);
      return null;
  }
  /**
   * handler for deleting rolegrantees
    */
  protected String onDelGranteeRoles(PageInfo pageinfo) throws ServletException, IOException
  {
      // Same steps for the role grantee table, whose rows onSubmitForm marks for the
      // deleterolegrantee event.
      onSubmitForm(pageinfo);
      getGranteeroleTableDS (pageinfo).deleteSelectedRows();
      getGranteeroleTableDS(pageinfo).getGranteeroleTableUI().setIndexOfFirstVisibleRow(0);
      return null;
  }

  /**
   * handler for adding user grantee
   */
   protected String onAddGranteeUser(PageInfo pageinfo) throws ServletException, IOException
{
  // The filter is cleared before initAvailUsers so the selection page opens on the unfiltered
  // list; a reload failure is only logged. onSubmitForm runs after the reload, against the grantee
  // page that posted the event.
  getAvailUsersBean(pageinfo).setSearchFilter ("");
  try{
  getAvailUsersBean (pageinfo).initAvailUsers();
  }
  catch (AdminObjectException aoExp)
    {
       logException(aoExp);
    }
  onSubmitForm(pageinfo);
  HttpServletRequest request = pageinfo.getServletRequest();
  HttpSession         session= request.getSession(true);
  // Publishes the available-users bean and three message bundles as request attributes for
  // AVAIL_USERS_PAGE.
  request.setAttribute ("availusersBean", getAvailUsersBean(pageinfo));
  request.setAttribute ("uixDBObjectBundle", new BundleDataObject (NLSUtil.getBundle (
                 (dbObjectMsgClass == null ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg"))
                                : dbObjectMsgClass).getName(), request)));
  request.setAttribute ("uixroleBundle", new BundleDataObject (NLSUtil.getBundle (
                 (roleMsgClass == null ? (roleMsgClass = classForName("oracle.sysman.db.rsc.sec.RoleMsg"))
                                : roleMsgClass).getName(), request)));
  request.setAttribute ("uixuserBundle", new BundleDataObject (NLSUtil.getBundle (
                 (userMsgClass == null ? (userMsgClass = classForName("oracle.sysman.db.rsc.sec.UserMsg"))
                                : userMsgClass).getName(), request)));
  return AVAIL_USERS_PAGE;
}
/**
 * user table finish handler
 */
protected String onFinishAddGranteeUsers(PageInfo pageinfo)
{
  // On success the checked names go to the grantee user table, then the available list's filter,
  // contents and paging are reset so the next selection starts afresh. On errors the posted page
  // is returned.
  Hashtable errorhash                               = onSubmitForm(pageinfo);
  HttpServletRequest  request                       = pageinfo.getServletRequest();
  if (errorhash != null && ! errorhash.isEmpty())
    { // Let the handleEvent method worry about handling the errors.
      request.setAttribute("errors", errorhash);
      return request.getParameter("pageName");
    }
    else
    {
      AvailUsersTableDataSource availusernames = getAvailUsersBean(pageinfo);
      // getSelectedObjectNames reads the rows that setSelectedRows marked in onSubmitForm's
      // AVAIL_USERS_PAGE branch.
      getGranteeuserTableDS(pageinfo).setGranteeUsers(availusernames.getSelectedObjectNames());
      getAvailUsersBean (pageinfo).setSearchFilter("");
      try{
          getAvailUsersBean (pageinfo).initAvailUsers();
      }
      catch (AdminObjectException aoExp)
      {
       logException(aoExp);
      }
      getAvailUsersBean(pageinfo).getAvailUsersTableUI().setIndexOfFirstVisibleRow(0);
      return SHOW_GRANTEES_PAGE;
    }
}
/**
 * role table finish handler
 */
protected String onFinishAddGranteeRoles(PageInfo pageinfo)
{
  // Role counterpart of onFinishAddGranteeUsers, using the rows marked in the AVAIL_ROLES_PAGE
  // branch of onSubmitForm.
  Hashtable errorhash                               = onSubmitForm(pageinfo);
  HttpServletRequest  request                       = pageinfo.getServletRequest();
  if (errorhash != null && ! errorhash.isEmpty())
    { // Let the handleEvent method worry about handling the errors.
      request.setAttribute("errors", errorhash);
      return request.getParameter("pageName");
    }
    else
    {
      AvailRolesTableDataSource availrolenames = getAvailRolesBean(pageinfo);
      getGranteeroleTableDS(pageinfo).setGranteeRoles(availrolenames.getSelectedObjectNames());
      getAvailRolesBean (pageinfo).setSearchFilter("");
      try{
          getAvailRolesBean (pageinfo).initAvailRoles();
      }
      catch (AdminObjectException aoExp)
      {
       logException(aoExp);
      }
      getAvailRolesBean(pageinfo).getAvailRolesTableUI().setIndexOfFirstVisibleRow(0);
      return SHOW_GRANTEES_PAGE;
    }
}
/**
 * gets the availusers bean instance
 */
protected AvailUsersTableDataSource getAvailUsersBean(PageInfo pageinfo)
{
  // Builds the available-users list for the GranteeRole on first use and caches it. On
  // AdminObjectException it puts the SQL_ERROR title and the exception message into the errors
  // request attribute and returns null; nothing is cached then, so the next call tries again.
  HttpServletRequest    request  = pageinfo.getServletRequest();
  HttpSession           session  = request.getSession(true);
  AvailUsersTableDataSource  roleUsers = (AvailUsersTableDataSource) getCachedObject (pageinfo, AVAILROLEUSERS_BEAN);
  if (roleUsers == null)
  {
      GranteeRole role = getGranteeRoleBean(pageinfo);
      try
      {
        roleUsers      = new AvailUsersTableDataSource(role);
        roleUsers.setLocale (NLSUtil.getClientLocale (request));
        setCachedObject (pageinfo, AVAILROLEUSERS_BEAN, roleUsers);
      }
      catch (AdminObjectException exception)
      {
        // The error table uses the same titleText and mainText keys as onSubmitForm's result.
        Hashtable errorhash = new Hashtable();
        ResourceBundle bundle = NLSUtil.getBundle (
                                   (dbObjectMsgClass == null ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg"))
                                                  : dbObjectMsgClass).getName(), request);
        String sqlstmt = bundle.getString ("SQL_ERROR");
        errorhash.put ("titleText", sqlstmt);
        errorhash.put ("mainText", exception.getMessage ());
        request.setAttribute ("errors", errorhash);
        return null;
      }
  }
  return roleUsers;
}
/**
 * gets the availroles bean instance
 */
protected AvailRolesTableDataSource getAvailRolesBean(PageInfo pageinfo)
{
  // Same lazy build, caching and error handling as getAvailUsersBean, under AVAILROLES_BEAN.
  HttpServletRequest    request = pageinfo.getServletRequest();
  HttpSession           session = request.getSession(true);
  AvailRolesTableDataSource  roles = (AvailRolesTableDataSource) getCachedObject(pageinfo,AVAILROLES_BEAN);
  if(roles == null)
  {
      GranteeRole role   = getGranteeRoleBean(pageinfo);
      try
      {
        roles = new AvailRolesTableDataSource(role);
        roles.setLocale(NLSUtil.getClientLocale(request));
        setCachedObject(pageinfo,AVAILROLES_BEAN,roles);
      }
      catch(AdminObjectException exception)
      {
          Hashtable errorhash = new Hashtable();
          ResourceBundle bundle = NLSUtil.getBundle((dbObjectMsgClass==null?(dbObjectMsgClass=classForName("oracle.sysman.db.rsc.DBObjectMsg"))
                                                    :dbObjectMsgClass).getName(),request);
          String sqlstmt  = bundle.getString("SQL_ERROR");
          errorhash.put("titleText",sqlstmt);
          errorhash.put("mainText",exception.getMessage());
          request.setAttribute("errors",errorhash);
          return null;
          }

  }
  return roles;
}

/**
 * handler for adding role grantees
*/
protected String onAddGranteeRole(PageInfo pageinfo) throws ServletException, IOException
{
   // Same steps as onAddGranteeUser for roles, except that only the DBObject and role bundles are
   // published here.
   getAvailRolesBean(pageinfo).setSearchFilter("");
   try
   {
      getAvailRolesBean(pageinfo).initAvailRoles();
   }
   catch (AdminObjectException aoExp)
   {
      logException(aoExp);
   }
   onSubmitForm(pageinfo);
   HttpServletRequest     request   = pageinfo.getServletRequest();
   HttpSession            session   = request.getSession(true);
   request.setAttribute("availrolesBean",getAvailRolesBean(pageinfo));
   request.setAttribute("uixDBObjectBundle",new BundleDataObject(NLSUtil.getBundle((dbObjectMsgClass==null?(dbObjectMsgClass=classForName("oracle.sysman.db.rsc.DBObjectMsg"))
                                                                           :dbObjectMsgClass).getName(),request)));
   request.setAttribute("uixroleBundle",new BundleDataObject(NLSUtil.getBundle((roleMsgClass == null ? (roleMsgClass = classForName("oracle.sysman.db.rsc.sec.RoleMsg"))
                                                                          :roleMsgClass).getName(),request)));
   return AVAIL_ROLES_PAGE;
}

  /**
   * Finish Button handler for consumerGrp Page
   */
  protected String onFinishAddConsumerGrp(PageInfo pageinfo)
{
  // The ADDDEL_CONSUMERGRP_PAGE branch of onSubmitForm adds no errors itself, so any error here
  // comes from the BeanUtils copy.
  Hashtable  errorhash                   = onSubmitForm(pageinfo);
  HttpServletRequest request             = pageinfo.getServletRequest();
  if (errorhash != null && ! errorhash.isEmpty())
    { // Let's the handleEvent method worry about handling the errors.
      request.setAttribute("errors", errorhash);
      return request.getParameter("pageName");
    }
    else
    {
      return CONSUMERGRP_PAGE;
    }
}

/**
 * Returns the bean that backs the current page.
 */
protected Object getBean(PageInfo pageInfo)
{
  // Chooses the bean that onSubmitForm fills. pageName selects the page group, and on the view and
  // grantee pages the source parameter names the table that raised the event. A missing pageName,
  // an unknown page, or a view page without a known source falls back to the Role bean. For
  // example pageName=SHOW_GRANTEES_PAGE with source=granteeroleTableUI returns the grantee role
  // table, and the same page with no source returns the GranteeRole.
  HttpServletRequest    request = pageInfo.getServletRequest();
  String             page = request.getParameter ("pageName");
  if (page == null || page.equals (GENERAL_PAGE))
  {
    return getRoleBean(pageInfo);
  }
  else
  {
    if (page.equals(VIEW_ROLE_PAGE))
    {
      String source = request.getParameter("source");
      if(source != null && ! source.equals(""))
      {
         if(source.equals("rolesTableUI"))
            return getRolePageBean(pageInfo);
         else if(source.equals("sysPrivsTableUI"))
             return getSystemPageBean(pageInfo);
         else if(source.equals("objPrivsTableUI"))
             return getObjectPageBean(pageInfo);
         else if(source.equals("consumerGrpsTableUI"))
             return getConsumerGrpPageBean(pageInfo);
      }
    }
    else if(page.equals(AVAIL_USERS_PAGE))
    {
      return getAvailUsersBean(pageInfo);
    }
    else if(page.equals(AVAIL_ROLES_PAGE))
    {
      return getAvailRolesBean(pageInfo);
    }
    else if(page.equals(SHOW_GRANTEES_PAGE))
    {
       String source = request.getParameter("source");
       if(source != null && ! source.equals("") &&  source.equals("granteeuserTableUI"))
       {
           return getGranteeuserTableDS(pageInfo);
       }
       else if (source != null && ! source.equals("") && source.equals("granteeroleTableUI"))
       {
           return getGranteeroleTableDS(pageInfo);
       }
       else
       {
       return getGranteeRoleBean(pageInfo);
       }
    }
    else if (page.equals(ROLE_PAGE) || page.equals(ADDDEL_ROLEPRIV_PAGE))
    {
      return getRolePageBean(pageInfo);
    }
    else if (page.equals(SYSTEM_PAGE) || page.equals(ADDDEL_SYSPRIV_PAGE))
    {
      return getSystemPageBean(pageInfo);
    }
    else if (page.equals(OBJECT_PAGE) || page.equals(ADD_COLOBJPRIV_PAGE)
            ||  page.equals(ADD_SCHEMAOBJPRIV_PAGE) || page.equals(ADD_OBJPRIV_PAGE))
    {
      return getObjectPageBean(pageInfo);
    }
    else if (page.equals(SELECT_OBJ_PAGE) || page.equals(SELECT_COLUMN_PAGE) || page.equals(SELECT_WKSPACE_PAGE))
    {
      return getSelectObjectPageBean(pageInfo);
    }
    else if (page.equals(CONSUMERGRP_PAGE) || page.equals(ADDDEL_CONSUMERGRP_PAGE))
    {
      return getConsumerGrpPageBean(pageInfo);
    }
  }
  return getRoleBean(pageInfo);

}

/**
 * Returns a EMwrapped Role bean for this controller.
 * This Role bean should be used for the entire wizard.
 *
 * @param pageInfo
 * See Also ({@link SecurityObjectController#getBean getBean})
 *
 */
protected Role getRoleBean(PageInfo pageInfo)
{
  // Reuses the cached Role or asks super.getBean for one. Null is returned when neither gives a
  // bean or the client locale is unknown. Otherwise locale and header are set again on every call
  // and the bean is cached again, so all wizard pages share one Role.
  HttpServletRequest    request    = pageInfo.getServletRequest();
  HttpSession           session    = request.getSession(true);
  Role bean = (Role) getCachedObject(pageInfo, OBJECT_BEAN);
    
  if (bean == null)
  {
    bean  =   (Role) super.getBean(pageInfo);
  }

  if (bean == null || (NLSUtil.getClientLocale(request) == null))
  {
    return null;
  }

  if (bean != null)
  {
            bean.setLocale(NLSUtil.getClientLocale(request));
            bean.setHeader(getHeader(pageInfo, getString("ROLE", pageInfo), bean.getName()));
  }
  setCachedObject(pageInfo, OBJECT_BEAN, bean);
  return bean;
}

/**
 * Returns a EMwrapped Grantee Role bean for this controller.
 * This  bean should be used for the entire wizard.
 *
 * @param pageInfo
 * See Also ({@link SecurityObjectController#getBean getBean})
 *
 */
protected GranteeRole getGranteeRoleBean(PageInfo pageInfo)
{
  // The GranteeRole is created only from the oname parameter, so the first call of a show-grantees
  // flow needs oname on the request; later calls use the cache. It is stored under
  // GRANTEEROLE_BEAN and under mainEmoBean, and resetGranteeBeans clears both.
  HttpServletRequest    request    = pageInfo.getServletRequest();
  HttpSession           session    = request.getSession(true);
  GranteeRole bean = (GranteeRole) getCachedObject(pageInfo, GRANTEEROLE_BEAN);

  // If "oname" is absent, bean stays null here and null is returned below.
  if (bean == null)
  {
    if(request.getParameter("oname") != null)
    {
      bean = new GranteeRole(request.getParameter("oname"));
      // setRequestGranteeAttributes sets the connection again on each of its calls, so a cached
      // bean also gets the current request's connection.
      bean.setEMConnection(this.getEMConnection(pageInfo));
    }
  }

  if (bean == null || (NLSUtil.getClientLocale(request) == null))
  {
    return null;
  }

  if (bean != null)
  {
          bean.setLocale(NLSUtil.getClientLocale(request));
  }
  setCachedObject(pageInfo, GRANTEEROLE_BEAN, bean);
  setCachedObject(pageInfo,"mainEmoBean",bean);
  return bean;
}

/**
 * Returns a EMwrapped Grantee User Role bean for this controller.
 * This  bean should be used for the entire wizard.
 *
 * @param pageInfo
 * See Also ({@link SecurityObjectController#getBean getBean})
 *
 */
protected GranteeuserTableDS getGranteeuserTableDS(PageInfo pageInfo)
{
  // Built around the GranteeRole on first use and written back to the cache on every successful
  // call. Its failure path reads SQL_ERROR from the role bundle in the client locale, not from the
  // DBObject bundle that the available lists use.
  HttpServletRequest    request    = pageInfo.getServletRequest();
  HttpSession           session    = request.getSession(true);
  GranteeuserTableDS bean = (GranteeuserTableDS) getCachedObject(pageInfo, GRANTEEUSER_DS);

  if (bean == null)
  {
    try
    {
      bean = new GranteeuserTableDS(getGranteeRoleBean(pageInfo));
      bean.setLocale(NLSUtil.getClientLocale (request));
      bean.setColumnNames();
    }
    catch(AdminObjectException exception)
      {
          Hashtable errorhash = new Hashtable();
          ResourceBundle bundle = ResourceBundle.getBundle((roleMsgClass==null?(roleMsgClass=classForName("oracle.sysman.db.rsc.sec.RoleMsg"))
                                                    :roleMsgClass).getName(),NLSUtil.getClientLocale(request));
          String sqlstmt  = bundle.getString("SQL_ERROR");
          errorhash.put("titleText",sqlstmt);
          errorhash.put("mainText",exception.getMessage());
          request.setAttribute("errors",errorhash);
          return null;
          }
  }
  setCachedObject(pageInfo, GRANTEEUSER_DS, bean);
  return bean;
}

/**
 * Returns a EMwrapped Grantee Roles Role bean for this controller.
 * This  bean should be used for the entire wizard.
 *
 * @param pageInfo
 * See Also ({@link SecurityObjectController#getBean getBean})
 *
 */
protected GranteeroleTableDS getGranteeroleTableDS(PageInfo pageInfo)
{
  // Role grantee counterpart of getGranteeuserTableDS, cached under GRANTEEROLE_DS.
  HttpServletRequest    request    = pageInfo.getServletRequest();
  HttpSession           session    = request.getSession(true);
  GranteeroleTableDS bean = (GranteeroleTableDS) getCachedObject(pageInfo, GRANTEEROLE_DS);

  if (bean == null)
  {
    try
    {
      bean = new GranteeroleTableDS(getGranteeRoleBean(pageInfo));
      bean.setLocale(NLSUtil.getClientLocale (request));
      bean.setColumnNames();
    }
    catch(AdminObjectException exception)
      {
          Hashtable errorhash = new Hashtable();
          ResourceBundle bundle = ResourceBundle.getBundle((roleMsgClass==null?(roleMsgClass=classForName("oracle.sysman.db.rsc.sec.RoleMsg"))
                                                    :roleMsgClass).getName(),NLSUtil.getClientLocale(request));
          String sqlstmt  = bundle.getString("SQL_ERROR");
          errorhash.put("titleText",sqlstmt);
          errorhash.put("mainText",exception.getMessage());
          request.setAttribute("errors",errorhash);
          return null;
          }
  }
  setCachedObject(pageInfo, GRANTEEROLE_DS, bean);
  return bean;
}

/**
 * Creates a RolesTableDataSource bean or retrieves one from the cache.
 */
protected RolesTableDS getRolePageBean(PageInfo pageInfo)
{
     return getRolePageBean(pageInfo, false);
}
/**
 * Creates a RolesTableDataSource bean or retrieves one from the cache.
 */
protected RolesTableDS getRolePageBean(PageInfo pageInfo, boolean view)
{
  // Unless XML initialization was requested, the Role is loaded with initialize(16) before the
  // table is built on it; the system, object and consumer group getters pass their own values.
  HttpServletRequest    request    = pageInfo.getServletRequest();
  HttpSession           session    = request.getSession(true);
  // view matters only when the bean is first built; a cached bean is returned as it is, whatever
  // view the caller passes.
  RolesTableDS bean = (RolesTableDS) getCachedObject(pageInfo, ROLEPAGE_BEAN);

  if (bean == null)
  {
    Role roleBean = getRoleBean(pageInfo);
    try
    {
      if (!isXmlInitRequested(pageInfo))
        roleBean.initialize(16);
      bean     = new RolesTableDS(roleBean, view);
      bean.setLocale(NLSUtil.getClientLocale(request));
      bean.setColumnNames();
      setCachedObject(pageInfo, ROLEPAGE_BEAN, bean);
    }
    catch(AdminObjectException exception)
      {
          Hashtable errorhash = new Hashtable();
          ResourceBundle bundle = ResourceBundle.getBundle((roleMsgClass==null?(roleMsgClass=classForName("oracle.sysman.db.rsc.sec.RoleMsg"))
                                                    :roleMsgClass).getName(),NLSUtil.getClientLocale(request));
          String sqlstmt  = bundle.getString("SQL_ERROR");
          errorhash.put("titleText",sqlstmt);
          errorhash.put("mainText",exception.getMessage());
          request.setAttribute("errors",errorhash);
          return null;
          }
  }
  return bean;
}

/**
 * Creates a SysPrivsTableDS bean or retrieves one from the cache.
 */
protected SysPrivsTableDS getSystemPageBean(PageInfo pageInfo)
{
    return getSystemPageBean(pageInfo, false);
}
/**
 * Creates a SysPrivsTableDS bean or retrieves one from the cache.
 */
protected SysPrivsTableDS getSystemPageBean(PageInfo pageInfo,  boolean view)
{
  HttpServletRequest    request    = pageInfo.getServletRequest();
  HttpSession           session    = request.getSession(true);
  SysPrivsTableDS bean = (SysPrivsTableDS) getCachedObject(pageInfo, SYSTEMPAGE_BEAN);

  if (bean == null)
  {
    Role roleBean = getRoleBean(pageInfo);

    try
    {
      // Same lazy build as getRolePageBean, with initialize(32); here too view affects only a
      // newly built bean.
      if (!isXmlInitRequested(pageInfo))
        roleBean.initialize(32);
      bean     = new SysPrivsTableDS(roleBean, view);
      bean.setLocale(NLSUtil.getClientLocale(request));
      bean.setColumnNames();
      setCachedObject(pageInfo, SYSTEMPAGE_BEAN, bean);
    }
    catch(AdminObjectException exception)
      {
          Hashtable errorhash = new Hashtable();
          ResourceBundle bundle = ResourceBundle.getBundle((roleMsgClass==null?(roleMsgClass=classForName("oracle.sysman.db.rsc.sec.RoleMsg"))
                                                    :roleMsgClass).getName(),NLSUtil.getClientLocale(request));
          String sqlstmt  = bundle.getString("SQL_ERROR");
          errorhash.put("titleText",sqlstmt);
          errorhash.put("mainText",exception.getMessage());
          request.setAttribute("errors",errorhash);
          return null;
          }
  }
  return bean;
}

/**
 * Creates a ObjPrivsTableDS bean or retrieves one from the cache.
 */
protected ObjPrivsTableDS getObjectPageBean(PageInfo pageInfo)
{
    return getObjectPageBean(pageInfo, false);
}
/**
 * Creates a ObjPrivsTableDS bean or retrieves one from the cache.
 */
protected ObjPrivsTableDS getObjectPageBean(PageInfo pageInfo, boolean view)
{
  HttpServletRequest    request    = pageInfo.getServletRequest();
  HttpSession           session    = request.getSession(true);
  ObjPrivsTableDS bean = (ObjPrivsTableDS) getCachedObject(pageInfo, OBJECTPAGE_BEAN);

  if (bean == null)
  {
    Role roleBean = getRoleBean(pageInfo);

    try
    {
      // Only the two initialize calls, 64 then 128, sit inside the try; the table is built, given
      // its column names and object types, and cached after it.
      if (!isXmlInitRequested(pageInfo))
      {
        roleBean.initialize(64);
        roleBean.initialize(128);
      }
    }
    catch(AdminObjectException exception)
      {
          Hashtable errorhash = new Hashtable();
          ResourceBundle bundle = ResourceBundle.getBundle((roleMsgClass==null?(roleMsgClass=classForName("oracle.sysman.db.rsc.sec.RoleMsg"))
                                                    :roleMsgClass).getName(),NLSUtil.getClientLocale(request));
          String sqlstmt  = bundle.getString("SQL_ERROR");
          errorhash.put("titleText",sqlstmt);
          errorhash.put("mainText",exception.getMessage());
          request.setAttribute("errors",errorhash);
          return null;
          }
     bean     = new ObjPrivsTableDS(roleBean, view);
     bean.setLocale(NLSUtil.getClientLocale (request));
     bean.setColumnNames();
     bean.setObjectTypes();
     setCachedObject(pageInfo, OBJECTPAGE_BEAN, bean);
  }
  return bean;
 }
/**
 * Creates a SelectObjectDataSource bean or retrieves one from the cache.
 * Uses addObjTypeID value from ObjPrivsTableDS bean to create SelectObjectDataSource bean.
 */
public SelectObjectDataSource getSelectObjectPageBean(PageInfo pageInfo)
{
  HttpServletRequest    request    = pageInfo.getServletRequest();
  HttpSession           session    = request.getSession(true);
  SelectObjectDataSource bean      = (SelectObjectDataSource) getCachedObject(pageInfo, SELECTOBJECTPAGE_BEAN);
  // Reads the object type chosen on the object table on every call; getObjectPageBean may first
  // build and cache that table.
  int    objTypeID                 = getObjectPageBean(pageInfo).getAddObjTypeID ();

  try
  {
    // A new bean is built for the current type. A cached bean gets the type again and resetObjects
    // on each call, so it always follows the type chosen on the object table.
    if (bean == null)
    {
      Role roleBean = getRoleBean(pageInfo);
      bean     = new SelectObjectDataSource(roleBean,objTypeID);
      bean.setLocale(NLSUtil.getClientLocale(request));
    }
    else
    {
          bean.setAddObjTypeID (objTypeID);
          bean.resetObjects();
    }
  }
  catch(AdminObjectException exception)
      {
          Hashtable errorhash = new Hashtable();
          ResourceBundle bundle = NLSUtil.getBundle((dbObjectMsgClass==null?(dbObjectMsgClass=classForName("oracle.sysman.db.rsc.DBObjectMsg"))
                                                    :dbObjectMsgClass).getName(),request);
          String sqlstmt  = bundle.getString("SQL_ERROR");
          errorhash.put("titleText",sqlstmt);
          errorhash.put("mainText",exception.getMessage());
          request.setAttribute("errors",errorhash);
          return null;
          }
  setCachedObject(pageInfo, SELECTOBJECTPAGE_BEAN, bean);
  return bean;
 }
/**
 * Creates a ConsumerGroupsTableDS bean or retrieves one from the cache.
 */
protected ConsumerGroupsTableDS getConsumerGrpPageBean(PageInfo pageInfo)
{
    return getConsumerGrpPageBean(pageInfo, false);
}
/**
 * Creates a ConsumerGroupsTableDS bean or retrieves one from the cache.
 */
protected ConsumerGroupsTableDS getConsumerGrpPageBean(PageInfo pageInfo, boolean view)
{
  HttpServletRequest    request    = pageInfo.getServletRequest();
  HttpSession           session    = request.getSession(true);
  ConsumerGroupsTableDS bean = (ConsumerGroupsTableDS) getCachedObject(pageInfo, CONSUMERGRPPAGE_BEAN);

  if (bean == null)
  {
    Role roleBean = getRoleBean(pageInfo);
    try
    {
      // Same lazy build as the other table getters, with initialize(256); view affects only a
      // newly built bean.
      if (!isXmlInitRequested(pageInfo))
        roleBean.initialize(256);
      bean     = new ConsumerGroupsTableDS(roleBean, view);
      bean.setLocale(NLSUtil.getClientLocale(request));
      bean.setColumnNames();
      setCachedObject(pageInfo, CONSUMERGRPPAGE_BEAN, bean);
    }
    catch(AdminObjectException exception)
      {
          Hashtable errorhash = new Hashtable();
          ResourceBundle bundle = ResourceBundle.getBundle((roleMsgClass==null?(roleMsgClass=classForName("oracle.sysman.db.rsc.sec.RoleMsg"))
                                                    :roleMsgClass).getName(),NLSUtil.getClientLocale(request));
          String sqlstmt  = bundle.getString("SQL_ERROR");
          errorhash.put("titleText",sqlstmt);
          errorhash.put("mainText",exception.getMessage());
          request.setAttribute("errors",errorhash);
          return null;
          }
  }
  return bean;
}

 /**
  * Sets up attributes on the request to be used when forwarding to a JSP.
  */
  protected void setRequestAttributes(PageInfo pageInfo)
  {
      // Publishes beans and bundles for the page being rendered, chosen by pageInfo.getFileName()
      // rather than the posted pageName. The Role is always set; each page group adds only its own
      // table bean, and VIEW_ROLE_PAGE gets all four tables built in view mode.
      super.setRequestAttributes(pageInfo);
      HttpServletRequest    request    = pageInfo.getServletRequest();
      HttpSession           session    = request.getSession(true);
      String             filename  = pageInfo.getFileName();
      // Only the three add-object-privilege pages get a modal list-of-values destination.
      setLOVDestOnRequest(pageInfo);
      Role roleBean = getRoleBean(pageInfo);

      // getRoleBean can return null when the client locale is unknown; setting a null attribute
      // removes it under the servlet API.
      request.setAttribute(OBJECT_BEAN, roleBean);
      // add the other wizard beans and resource bundles
      if(filename.equals(ROLE_PAGE) || filename.equals(ADDDEL_ROLEPRIV_PAGE))
      {
          request.setAttribute(ROLEPAGE_BEAN, getRolePageBean(pageInfo));
      }
     else if(filename.equals(SYSTEM_PAGE) || filename.equals(ADDDEL_SYSPRIV_PAGE))
      {
          request.setAttribute(SYSTEMPAGE_BEAN, getSystemPageBean(pageInfo));
      }
     else if(filename.equals(ADD_OBJPRIV_PAGE) || filename.equals(ADD_COLOBJPRIV_PAGE) ||
             filename.equals(ADD_SCHEMAOBJPRIV_PAGE) || filename.equals(OBJECT_PAGE))
      {
          request.setAttribute(OBJECTPAGE_BEAN, getObjectPageBean(pageInfo));
      }
     else if(filename.equals(SELECT_OBJ_PAGE) || filename.equals(SELECT_COLUMN_PAGE) || filename.equals(SELECT_WKSPACE_PAGE))
      {
          // The select pages also get the object table, whose chosen type drives the select bean.
          request.setAttribute(SELECTOBJECTPAGE_BEAN, getSelectObjectPageBean (pageInfo));
          request.setAttribute(OBJECTPAGE_BEAN, getObjectPageBean(pageInfo));

      }
     else if(filename.equals(CONSUMERGRP_PAGE) || filename.equals(ADDDEL_CONSUMERGRP_PAGE))
      {
          request.setAttribute(CONSUMERGRPPAGE_BEAN, getConsumerGrpPageBean(pageInfo));
      }
     else if (filename.equals(VIEW_ROLE_PAGE))
     {
         // view is true here, but a table bean already cached from an edit page is reused as it
         // is.
         request.setAttribute(ROLEPAGE_BEAN, getRolePageBean(pageInfo, true));
          request.setAttribute(SYSTEMPAGE_BEAN, getSystemPageBean(pageInfo, true));
          request.setAttribute(OBJECTPAGE_BEAN, getObjectPageBean(pageInfo, true));
          request.setAttribute(CONSUMERGRPPAGE_BEAN, getConsumerGrpPageBean(pageInfo, true));
     }
     else if(filename.equals(SHOW_GRANTEES_PAGE))
     {
        // The grantee page reads the GranteeRole and both grantee tables, each built from oname on
        // first use.
        request.setAttribute(GRANTEEROLE_BEAN,getGranteeRoleBean(pageInfo));
        request.setAttribute(GRANTEEROLE_DS,getGranteeroleTableDS(pageInfo));
        request.setAttribute(GRANTEEUSER_DS,getGranteeuserTableDS(pageInfo));
     }
     else if(filename.equals(AVAIL_USERS_PAGE))
     {
        request.setAttribute(AVAILROLEUSERS_BEAN,getAvailUsersBean(pageInfo));
     }
     else if(filename.equals(AVAIL_ROLES_PAGE))
     {
        request.setAttribute(AVAILROLES_BEAN,getAvailRolesBean(pageInfo));
       }
      // Bundles are published twice: wrapped in BundleDataObject under the uix... names, and as
      // plain bundle class names under granteeBundle, roleBundle and userBundle.
      request.setAttribute("uixDBObjectBundle", new BundleDataObject (NLSUtil.getBundle (
                 (dbObjectMsgClass==null?(dbObjectMsgClass=classForName("oracle.sysman.db.rsc.DBObjectMsg"))
                 :dbObjectMsgClass).getName(),request)));
      request.setAttribute("uixgranteeBundle", new BundleDataObject (NLSUtil.getBundle (
                 (granteeMsgClass==null ? (granteeMsgClass=classForName("oracle.sysman.db.rsc.sec.GranteeMsg"))
                 :granteeMsgClass).getName(),request)));
      request.setAttribute("uixroleBundle", new BundleDataObject (NLSUtil.getBundle (
                 (roleMsgClass==null?(roleMsgClass=classForName("oracle.sysman.db.rsc.sec.RoleMsg"))
                 :roleMsgClass).getName(),request)));
      request.setAttribute("uixuserBundle", new BundleDataObject (NLSUtil.getBundle(
                 (userMsgClass==null?(userMsgClass=classForName("oracle.sysman.db.rsc.sec.UserMsg"))
                 :userMsgClass).getName(),request)));
      request.setAttribute("granteeBundle", (granteeMsgClass==null?(granteeMsgClass=classForName("oracle.sysman.db.rsc.sec.GranteeMsg"))
                 :granteeMsgClass).getName());
      
      request.setAttribute("roleBundle", (roleMsgClass==null?(roleMsgClass=classForName("oracle.sysman.db.rsc.sec.RoleMsg"))
                 :roleMsgClass).getName());
      
      request.setAttribute("userBundle", (userMsgClass==null?(userMsgClass=classForName("oracle.sysman.db.rsc.sec.UserMsg"))
                 :userMsgClass).getName());
     
      // mainEmoBean points at the GranteeRole while one is cached and at the Role otherwise;
      // resetGranteeBeans is what switches it back to the Role.
      GranteeRole granteeRole = (GranteeRole) getCachedObject(pageInfo,GRANTEEROLE_BEAN);
      if(granteeRole != null)
      {
          request.setAttribute("mainEmoBean",getGranteeRoleBean(pageInfo));
      }
      else
      {
          request.setAttribute("mainEmoBean", roleBean);
      }
}

 private void setLOVDestOnRequest(PageInfo pageInfo)
{
    String filename = pageInfo.getFileName();

    // All three add pages get the same destination name, path, event and callback and differ only
    // in the page passed back; other pages get nothing.
    if(ADD_COLOBJPRIV_PAGE.equals(filename))
        setModalLOVDest(pageInfo, "objlovdest", "/database/security/role", "selectSchemaObjectName", ADD_COLOBJPRIV_PAGE, null, "myCallBack");
    else if(ADD_OBJPRIV_PAGE.equals(filename))
        setModalLOVDest(pageInfo, "objlovdest", "/database/security/role", "selectSchemaObjectName", ADD_OBJPRIV_PAGE, null, "myCallBack");
    else if(ADD_SCHEMAOBJPRIV_PAGE.equals(filename))
        setModalLOVDest(pageInfo,"objlovdest", "/database/security/role", "selectSchemaObjectName",ADD_SCHEMAOBJPRIV_PAGE, null, "myCallBack");
}

 /**
   * Saves the modified role attributes.  Any exceptions will be caught and returned
   * as a Hashtable of errors.
   */
  protected Hashtable onApply(PageInfo pageInfo)
            throws ServletException, IOException
  {
    HttpServletRequest     request             = pageInfo.getServletRequest();
    HttpSession            session             = request.getSession(true);
    Hashtable errorhash                        = null;
    Role      roleBean                     = null;
    // Two commit paths: SHOW_GRANTEES_PAGE commits the GranteeRole, any other page commits the
    // Role and then applies its table beans. Both return null on success and an error table on
    // failure.
    if(request.getParameter("pageName").equals(SHOW_GRANTEES_PAGE))
    {
      try
      {
         GranteeRole granteeRoleBean = getGranteeRoleBean(pageInfo);
        granteeRoleBean.commit();
        ResourceBundle bundle = NLSUtil.getBundle((roleMsgClass==null?(roleMsgClass=classForName("oracle.sysman.db.rsc.sec.RoleMsg"))
                                            :roleMsgClass).getName(),request);
        // GRANTEE_MOD_MSG is formatted with the role name as argument 0; the text reaches the
        // search page as operation_successful.
        MessageFormat granteeModMsg = new MessageFormat(bundle.getString("GRANTEE_MOD_MSG"));
        Object[] granteeObj = new Object[1];
        granteeObj[0] = granteeRoleBean.getName();
        String operationSuccessfulMsg = granteeModMsg.format(granteeObj);
        HashMap params = new HashMap();
        params.put("operation_successful",operationSuccessfulMsg);
        params.put("event","redisplay");
        params.put("otype","ROLE");
        // The forward goes to the database object search page with event=redisplay and otype=ROLE,
        // and appendParams copies target and type from the current request.
        String dsURL = resolveURLPrefix(pageInfo,"/database/databaseObjectsSearch");
        dsURL = URLUtil.getURL(dsURL,params);
        dsURL =  ParamUtil.appendParams(dsURL,"target,type",request);
        PageForward pf = new PageForward(dsURL,true);
        this.setPageForward(pageInfo, pf);
      }
      catch (AdminObjectInfoException aoExp)
        {
            // An AdminObjectInfoException is turned into errors by catchAdminObjectInfoException;
            // any other AdminObjectException becomes a SQL_ERROR title with the exception message.
            errorhash = catchAdminObjectInfoException(aoExp, pageInfo);
        }
        catch(AdminObjectException exception)
          {
              errorhash = new Hashtable();
              // noPriv stays empty on this path, so mainText is the exception message followed by
              // ". ".
              String noPriv = "";
              ResourceBundle bundle = ResourceBundle.getBundle((roleMsgClass==null?(roleMsgClass=classForName("oracle.sysman.db.rsc.sec.RoleMsg"))
                                                        :roleMsgClass).getName(),NLSUtil.getClientLocale(request));
              String sqlstmt  = bundle.getString("SQL_ERROR");
              errorhash.put("titleText",sqlstmt);
              String mainText = exception.getMessage() + ". " + noPriv;
              errorhash.put("mainText",mainText);
         }
          return errorhash;
      }
      else
      {
      try
      {
          // mode records create or edit before commit; after commit the create branch reads it
          // back from the request.
          roleBean = getRoleBean(pageInfo);
          if (roleBean.isCreating())
              request.setAttribute("mode", "create");
          else
              request.setAttribute("mode", "edit");
          // encryptPassword is off for the commit and set back on only when commit throws
          // AdminObjectException.
          roleBean.encryptPassword = false;

          roleBean.commit();
          if(request.getAttribute("mode").equals("create"))
          {
              // After a create, cancelURL is used only if isLocalURL accepts it; for example
              // /app/search?x=1 becomes /app/search?x=1&createOK=true. The "&" is appended as it
              // is, so cancelURL is expected to carry a query string already. Otherwise the search
              // page URL gets createOK=true as a parameter. An edit sets no forward here.
              String OKcreate = "createOK=true";
              String cancelURL = request.getParameter("cancelURL");
              String forwardURL;
              if (isLocalURL(cancelURL, request))
              {
                  forwardURL = cancelURL + "&" + OKcreate;
              }
              else
              {
                  HashMap params = new HashMap();
                  params.put("event","redisplay");
                  params.put("otype","ROLE");
                  params.put("createOK","true");
                  forwardURL = resolveURLPrefix(pageInfo,"/database/databaseObjectsSearch");
                  forwardURL = URLUtil.getURL(forwardURL,params);
                  forwardURL = ParamUtil.appendParams(forwardURL,"target,type",request);
              }
              PageForward pf = new PageForward(forwardURL, true);
              this.setPageForward(pageInfo, pf);
          }
      }
      catch (AdminObjectInfoException aoExp)
        {
            errorhash = catchAdminObjectInfoException(aoExp, pageInfo);
        }
        catch(AdminObjectException exception)
          {
              // On a failed create, noPriv holds the grantee PRIV_ERROR text, and mainText carries
              // it only when the message contains one of the two listed ORA codes at an index
              // above 0. The same check makes commitErrors return the bean to creation.
              roleBean.encryptPassword = true;
              errorhash = new Hashtable();
              String noPriv = "";
              if(roleBean.isCreating())
              {
                if(exception.getMessage().indexOf("ORA-01031")>0 || exception.getMessage().indexOf("ORA-00990")>0)
                {
                  //-- Revert back to creation
                  roleBean.commitErrors();
                }
                // PRIV_ERROR comes from the grantee bundle in the Role's locale, while the title
                // below uses the client locale.
                ResourceBundle granteeBundle = ResourceBundle.getBundle((granteeMsgClass==null?(granteeMsgClass=classForName("oracle.sysman.db.rsc.sec.GranteeMsg"))
                                                                      :granteeMsgClass).getName(),roleBean.getLocale());
                noPriv = granteeBundle.getString("PRIV_ERROR");
              }
              ResourceBundle bundle = ResourceBundle.getBundle((roleMsgClass==null?(roleMsgClass=classForName("oracle.sysman.db.rsc.sec.RoleMsg"))
                                                        :roleMsgClass).getName(),NLSUtil.getClientLocale(request));
              String sqlstmt  = bundle.getString("SQL_ERROR");
              errorhash.put("titleText",sqlstmt);
              if(exception.getMessage().indexOf("ORA-01031")>0 || exception.getMessage().indexOf("ORA-00990")>0)
              {
                  String mainText = exception.getMessage() + ". " + noPriv;
                  errorhash.put("mainText",mainText);
              }
          else
              errorhash.put("mainText",exception.getMessage());
      }
      if (errorhash == null || errorhash.isEmpty())
      {
          // Table beans are applied in a fixed order, roles, system, object, consumer groups, and
          // only after a successful commit; postCommitRefresh then runs on the Role.
          getRolePageBean(pageInfo).apply();
          getSystemPageBean(pageInfo).apply();
          getObjectPageBean(pageInfo).apply();
          getConsumerGrpPageBean(pageInfo).apply();
          roleBean.postCommitRefresh();

          // Rebuild the object privileges table so its columns are refreshed
          ObjPrivsTableDS objpage = new ObjPrivsTableDS(roleBean, false);
          // The new table replaces the cached one directly, without the isXmlInitRequested check
          // and initialize calls that getObjectPageBean makes.
          objpage.setLocale(NLSUtil.getClientLocale (request));
          objpage.setColumnNames();
          objpage.setObjectTypes();
          setCachedObject(pageInfo, OBJECTPAGE_BEAN, objpage);

      }
      return errorhash;
    }
  }
     
   protected void onRevert(PageInfo pageInfo) throws ServletException, IOException
  {
      // Reverts the Role and each table bean. Each getter builds a bean if none is cached, so a
      // revert can also trigger initialize calls on the Role.
      getRoleBean(pageInfo).revert();
      getRolePageBean(pageInfo).revert();
      getSystemPageBean(pageInfo).revert();
      getObjectPageBean(pageInfo).revert();
      getConsumerGrpPageBean(pageInfo).revert();
  }
  /**
   * Revert..
   */
     protected String handleRevert(  PageInfo  pageInfo)
                              throws
                                 ServletException,
                                 IOException
   {
        // After the base revert the cached error is cleared and the posted page is shown again.
        super.handleRevert(pageInfo);
        HttpServletRequest  request = pageInfo.getServletRequest();
        setCachedError(pageInfo, null);
        return request.getParameter("pageName");
   }

  /**
   * Sort a table column
   */
   protected String handleSort(  PageInfo  pageInfo) throws  ServletException,IOException
   {
     // Sorting stays on the posted page.
     super.handleSort(pageInfo);
     HttpServletRequest  request = pageInfo.getServletRequest();
     return request.getParameter("pageName");
   }



   protected String handleGoto(PageInfo pageInfo)
     throws
        ServletException,
        IOException
  {
        // Paging on the view page keeps view mode when the source is one of its four tables.
        // Otherwise the posted page is redisplayed, with the bean it shows put on the request for
        // the pages listed below; other pages rely on the base handler alone.
        super.handleGoto(pageInfo);
        HttpServletRequest  request     = pageInfo.getServletRequest();
        String pageName                 = request.getParameter("pageName");
        String source = request.getParameter("source");

        if(source != null && (source.equals("rolesTableUI") || source.equals("sysPrivsTableUI")
                              || source.equals("objPrivsTableUI") || source.equals("consumerGrpsTableUI")) &&
                               pageName.equals(VIEW_ROLE_PAGE))
        {
            request.setAttribute("viewmode", "true");
            return VIEW_ROLE_PAGE;
        }
        else
        {
          if (pageName.equals(ROLE_PAGE))
              request.setAttribute(ROLEPAGE_BEAN, getRolePageBean(pageInfo));
          else if(pageName.equals(AVAIL_USERS_PAGE))
          {
             request.setAttribute(GRANTEEROLE_BEAN,getGranteeRoleBean(pageInfo));
             request.setAttribute(AVAILROLEUSERS_BEAN,getAvailUsersBean(pageInfo));
          }
          else if(pageName.equals(AVAIL_ROLES_PAGE))
          {
             request.setAttribute(GRANTEEROLE_BEAN,getGranteeRoleBean(pageInfo));
             request.setAttribute(AVAILROLES_BEAN,getAvailRolesBean(pageInfo));
          }
          else if(pageName.equals(SHOW_GRANTEES_PAGE))
          {
             request.setAttribute(GRANTEEROLE_BEAN,getGranteeRoleBean(pageInfo));
             request.setAttribute(GRANTEEROLE_DS,getGranteeroleTableDS(pageInfo));
             request.setAttribute(GRANTEEUSER_DS,getGranteeuserTableDS(pageInfo));
          }
          else if (pageName.equals(SYSTEM_PAGE))
              request.setAttribute(SYSTEMPAGE_BEAN, getSystemPageBean(pageInfo));
          else if (pageName.equals(OBJECT_PAGE))
              request.setAttribute(OBJECTPAGE_BEAN, getObjectPageBean(pageInfo));
          else if (pageName.equals(CONSUMERGRP_PAGE))
              request.setAttribute(CONSUMERGRPPAGE_BEAN, getConsumerGrpPageBean(pageInfo));
          return pageName;
        }
 }

/**
 * This method will provide the path for the navigator component
 * of the page.
 */
 public Link[] getNavigatorPath( PageInfo pageinfo)
  {
        // Builds the navigator links: target links, the search result link, then a role link. Its
        // label comes from the GranteeRole header on the grantee pages and from getHeader with the
        // ROLE label and role name elsewhere. The select pages get no path.
        Role rolebean = getRoleBean(pageinfo);
        String text   = "";
        ResourceBundle bundle = ResourceBundle.getBundle ((roleMsgClass==null?(roleMsgClass=classForName( "oracle.sysman.db.rsc.sec.RoleMsg"))
                                                     :roleMsgClass).getName(), rolebean.getLocale());
        String headerVal  = getString("ROLE",pageinfo);
        String rolename   = rolebean.getName();
        String pageName   = pageinfo.getFileName();
        if (pageName.equals(SELECT_OBJ_PAGE) ||
                pageName.equals(SELECT_COLUMN_PAGE) ||
                pageName.equals(SELECT_WKSPACE_PAGE)) return null;

        if (pageName.equals(SHOW_GRANTEES_PAGE) || pageName.equals(AVAIL_USERS_PAGE) ||
                pageName.equals(AVAIL_ROLES_PAGE))
        {
          Vector links = new Vector();
          DBObjectLinkFactory.addTargetLinks(pageinfo, links);
          DBObjectLinkFactory.addSearchResultLink(pageinfo,links);
          DBObjectLinkFactory.addRoleLink(pageinfo,
                                        links,getGranteeRoleBean(pageinfo).getHeader());
          Link[] linkArray = new Link[links.size()];
          links.copyInto(linkArray);
          return linkArray;
        }
       else if (pageName.equals("/database/showSQL"))
        {
            // On /database/showSQL the GranteeRole is looked up in the session under
            // "showgranteeBean", the value of GRANTEEROLE_BEAN; whether one is found decides which
            // header the role link uses.
            HttpSession   session     = pageinfo.getServletRequest().getSession(true);
            GranteeRole role      = (GranteeRole) session.getAttribute("showgranteeBean");

            if( role != null)
        {
        Vector links = new Vector();
          DBObjectLinkFactory.addTargetLinks(pageinfo, links);
          DBObjectLinkFactory.addSearchResultLink(pageinfo,links);
          DBObjectLinkFactory.addRoleLink(pageinfo,
                                        links,getGranteeRoleBean(pageinfo).getHeader());
          Link[] linkArray = new Link[links.size()];
          links.copyInto(linkArray);
          return linkArray;
        }
            else
            {
        Vector links = new Vector();
          DBObjectLinkFactory.addTargetLinks(pageinfo, links);
          DBObjectLinkFactory.addSearchResultLink(pageinfo,links);
          DBObjectLinkFactory.addRoleLink(pageinfo,
                                        links,getHeader(pageinfo,headerVal,rolename));
          Link[] linkArray = new Link[links.size()];
          links.copyInto(linkArray);
          return linkArray;
            }
        }
    else
        {

            Vector links = new Vector();
            DBObjectLinkFactory.addTargetLinks(pageinfo, links);
            DBObjectLinkFactory.addSearchResultLink(pageinfo,links);
            DBObjectLinkFactory.addRoleLink(pageinfo,
                                        links,getHeader(pageinfo,headerVal,rolename));
            Link[] linkArray = new Link[links.size()];
            links.copyInto(linkArray);
            return linkArray;
    }

 }

  /**
   * Clears the cached role beans.
   */
   protected void resetBean(PageInfo pageInfo)
   {
        // Clears the Role, the four table beans and the select bean, then the grantee beans, so
        // the next getter call rebuilds each one.
        HttpSession           session   = pageInfo.getServletRequest().getSession(true);
        super.resetBean(pageInfo);
        setCachedObject(pageInfo, OBJECT_BEAN, null);
        setCachedObject(pageInfo, ROLEPAGE_BEAN, null);
        setCachedObject(pageInfo, SYSTEMPAGE_BEAN, null);
        setCachedObject(pageInfo, OBJECTPAGE_BEAN, null);
        setCachedObject(pageInfo, CONSUMERGRPPAGE_BEAN, null);
        setCachedObject(pageInfo, SELECTOBJECTPAGE_BEAN, null);
        resetGranteeBeans(pageInfo);

    }

  protected void resetGranteeBeans(PageInfo pageInfo)
   {       HttpSession session = pageInfo.getServletRequest().getSession(true);
        // mainEmoBean is cleared together with GRANTEEROLE_BEAN so the two entries stay in step;
        // afterwards setRequestAttributes uses the Role as mainEmoBean.
        setCachedObject(pageInfo,GRANTEEROLE_BEAN,null);
        setCachedObject(pageInfo,"mainEmoBean",null);
        setCachedObject(pageInfo,GRANTEEUSER_DS,null);
        setCachedObject(pageInfo,GRANTEEROLE_DS,null);
        setCachedObject(pageInfo,AVAILROLEUSERS_BEAN,null);
        setCachedObject(pageInfo,AVAILROLES_BEAN,null);
   }
   /**
    * OnchangeType Method
    */
   protected String onChangeType(PageInfo pageinfo) throws ServletException, IOException
   {
      // Copying the form into the Role is the whole effect; errors are dropped, and null keeps the
      // general page.
      Hashtable hash =  onSubmitForm(pageinfo);
      return null;
   }

   protected String onAddRolePriv(PageInfo pageinfo) throws ServletException, IOException
   {
       // Submits the role tab before opening the add/delete page so edits on the tab reach the
       // beans first.
       Hashtable hash = onSubmitForm(pageinfo);
       return ADDDEL_ROLEPRIV_PAGE;
   }
   protected String onShowGrantees(PageInfo pageinfo) throws ServletException, IOException
   {
       // The grantee beans are rebuilt from oname for the role in this request. A getter that
       // fails sets the errors attribute; then the user is forwarded to the search page with the
       // URL-encoded mainText as operation_failed, and null is returned.
       resetGranteeBeans(pageinfo);
       setRequestGranteeAttributes(pageinfo);
       HttpServletRequest request = pageinfo.getServletRequest();
    HttpSession session = request.getSession(true);
    Hashtable errorHash = (Hashtable)request.getAttribute("errors");

   if (errorHash != null && ! errorHash.isEmpty())
    {  String operationFailed = (String) errorHash.get("mainText");
        String dsURL = resolveURLPrefix(pageinfo,"/database/databaseObjectsSearch");
        HashMap params = new HashMap();
        params.put("operation_failed", URLUtil.encode(operationFailed));
        params.put("event","redisplay");
        params.put("otype","ROLE");
        dsURL = URLUtil.getURL(dsURL,params);
        dsURL =  ParamUtil.appendParams(dsURL,"target,type",request);
        this.setPageForward(pageinfo, new PageForward(dsURL,true));

        return null;
    }
    else
    {
    // Without errors the cached error is cleared and the grantee page is shown.
    setCachedError(pageinfo,null);
       return SHOW_GRANTEES_PAGE;
   }
   }
   /**
    * Runs the base setRequestAttributes, then publishes the GranteeRole, both grantee tables, both
    * available lists and three bundles. Each getter builds its bean if needed, so this call also
    * sets up the whole grantee flow.
    */
   protected void setRequestGranteeAttributes(PageInfo pageInfo)
   {      super.setRequestAttributes(pageInfo);
      getGranteeRoleBean(pageInfo).setEMConnection(this.getEMConnection(pageInfo));
      HttpServletRequest    request   = pageInfo.getServletRequest();
      HttpSession           session   = request.getSession(true);
      String                filename  = pageInfo.getFileName();
      request.setAttribute(GRANTEEROLE_BEAN,getGranteeRoleBean(pageInfo));
      request.setAttribute(GRANTEEROLE_DS,getGranteeroleTableDS(pageInfo));
      request.setAttribute(GRANTEEUSER_DS,getGranteeuserTableDS(pageInfo));
      request.setAttribute(AVAILROLEUSERS_BEAN,getAvailUsersBean(pageInfo));
      request.setAttribute(AVAILROLES_BEAN,getAvailRolesBean(pageInfo));
      request.setAttribute("uixDBObjectBundle",new BundleDataObject(NLSUtil.getBundle((dbObjectMsgClass==null?(dbObjectMsgClass=classForName("oracle.sysman.db.rsc.DBObjectMsg"))
                                                                           :dbObjectMsgClass).getName(),request)));
      request.setAttribute("uixroleBundle",new BundleDataObject(NLSUtil.getBundle((roleMsgClass == null ? (roleMsgClass = classForName("oracle.sysman.db.rsc.sec.RoleMsg"))
                                                                          :roleMsgClass).getName(),request)));
      request.setAttribute("uixuserBundle", new BundleDataObject (NLSUtil.getBundle(
                 (userMsgClass==null?(userMsgClass=classForName("oracle.sysman.db.rsc.sec.UserMsg"))
                 :userMsgClass).getName(),request)));
   }
   /**
    * Submits the system tab first, then opens its add/delete page.
    */
   protected String onAddSysPriv(PageInfo pageinfo) throws ServletException, IOException
   {
       Hashtable hash = onSubmitForm(pageinfo);
       return ADDDEL_SYSPRIV_PAGE;
   }
   /**
    * Submits the consumer group tab first, then opens its add/delete page.
    */
   protected String onAddConsumerGrp(PageInfo pageinfo) throws ServletException, IOException
   {
       Hashtable hash = onSubmitForm(pageinfo);
       return ADDDEL_CONSUMERGRP_PAGE;
   }

   /**
    * The page is chosen from the type picked on the object tab after the submit: 1 or 3 gives the
    * column page, 15 or 17 the workspace or job class page with objTypeId set for it, and any
    * other value the schema object page. For example, type 15 leads to ADD_OBJPRIV_PAGE with
    * objTypeId "15".
    */
   protected String onAddObjPriv(PageInfo pageinfo) throws ServletException, IOException
   {
       String returnPage = null;
       Hashtable hash = onSubmitForm(pageinfo);
       ObjPrivsTableDS bean = getObjectPageBean(pageinfo);
       if((bean.getAddObjTypeID() == 1) || (bean.getAddObjTypeID() == 3))
           returnPage = ADD_COLOBJPRIV_PAGE; // object types that take column privileges
       else if ((bean.getAddObjTypeID() == 15) || (bean.getAddObjTypeID() == 17))
       {
           pageinfo.getServletRequest().setAttribute("objTypeId", String.valueOf(bean.getAddObjTypeID()));
           returnPage = ADD_OBJPRIV_PAGE; // if user selects workspace or job class
       }
       else
           returnPage = ADD_SCHEMAOBJPRIV_PAGE; // if user select any other values.
       return returnPage;
   }

   protected String onSelectObj(PageInfo pageinfo)
      {

          // The select list goes back to its first row and its selection is cleared before the
          // form is submitted. The type read after the submit then picks the select page, with the
          // same grouping of values as onAddObjPriv.
          getSelectObjectPageBean(pageinfo).getSelectObjectUI().setIndexOfFirstVisibleRow(0);
      getSelectObjectPageBean(pageinfo).resetSelectedObjects();
          Hashtable errorhash                   = onSubmitForm(pageinfo);
          int       selectedobjtypeid           = getObjectPageBean(pageinfo).getAddObjTypeID();
          String returnPage = SELECT_COLUMN_PAGE;
          if((selectedobjtypeid == 15) || (selectedobjtypeid == 17))
              returnPage = SELECT_WKSPACE_PAGE;
          else if (selectedobjtypeid == 1 || selectedobjtypeid == 3)
              returnPage = SELECT_COLUMN_PAGE;
          else
              returnPage =  SELECT_OBJ_PAGE;
          return returnPage;
      }



   protected String onFinishAddObjPriv(PageInfo pageinfo)
   {
       // Submitting an add page parses the object names and privileges into the object table (see
       // onSubmitForm). On errors objTypeId is set again and the posted page is returned. On
       // success updatePrivileges applies the pending choices, then the add state in both beans
       // and the Role's selected name is cleared.
       Hashtable errorhash                    = onSubmitForm (pageinfo);
       HttpServletRequest request             = pageinfo.getServletRequest ();
       ObjPrivsTableDS   bean                 = getObjectPageBean (pageinfo);
      SelectObjectDataSource selectObjBean   = getSelectObjectPageBean(pageinfo);

      if (errorhash != null && ! errorhash.isEmpty())
      {
         // Let the handleEvent method worry about handling the errors.
         request.setAttribute("errors", errorhash);
         request.setAttribute("objTypeId",String.valueOf(bean.getAddObjTypeID()));
         return request.getParameter("pageName");
      }
      else
      {
         bean.updatePrivileges();
                selectObjBean.resetSelectedObjects();
          bean.resetVariables();
          getRoleBean(pageinfo).setSelectedSchemaObjectName("");
         return OBJECT_PAGE;
      }
   }

   protected String onChangeSelectObjectSearchCriteria(PageInfo pageinfo)
   {
       // Copies the posted fields straight into the select bean without onSubmitForm's checks,
       // resets paging to the first row, and returns null to keep the page.
       getSelectObjectPageBean (pageinfo).getSelectObjectUI ().setIndexOfFirstVisibleRow (0);
       HttpServletRequest  request    = pageinfo.getServletRequest();
       String              pageName   = request.getParameter("pageName");
       Hashtable           errorHash  = new Hashtable();
       SelectObjectDataSource bean = getSelectObjectPageBean(pageinfo);
       BeanUtils.setPropertiesFromRequest(bean,request, errorHash);

      return null;
   }

   protected String onDelObjPriv(PageInfo pageinfo) throws ServletException, IOException
   {
       onSubmitForm(pageinfo);
       HttpServletRequest request = pageinfo.getServletRequest();
       String selectedRow = null;
       String id ="objPrivsTableUI:selected";
       // The selected row index comes from the table's radio parameter; with no row selected
       // nothing is removed.
       selectedRow = request.getParameter(id);
       if (selectedRow == null)
         return null;
       // The parameter is parsed as the row index passed to removeRowAt; a non-numeric value makes
       // parseInt throw NumberFormatException.
       getObjectPageBean(pageinfo).removeRowAt(Integer.parseInt(selectedRow));
       getObjectPageBean(pageinfo).getObjPrivsTableUI().setIndexOfFirstVisibleRow(0);
       return null;
   }

  protected Hashtable onSubmitForm( PageInfo  pageInfo)
   {
        // Copies request parameters onto the bean that getBean picks, then runs steps keyed by
        // pageName. Returns null when getBean gives no bean, otherwise a Hashtable that stays
        // empty on success. When any field error is present, titleText and mainText are added at
        // the end.
        Hashtable errorhash    = null;
        Object    obj          = getBean(pageInfo);
        if (obj==null) return null;

        HttpServletRequest  request             = pageInfo.getServletRequest();

        String pageName                 = request.getParameter("pageName");

        errorhash       = new Hashtable();

        // This first copy fills the bean getBean chose. Table pages then copy their row fields a
        // second time into their table bean using explicit parameter names.
        BeanUtils.setPropertiesFromRequest(obj, request, errorhash);

        if (pageName != null)
        {
            if (pageName.equals (GENERAL_PAGE))
                // validate General fields (name & password)
                ((Role) obj).validate(errorhash);
            else if (pageName.equals (ROLE_PAGE))
            {
                // Row field names follow table:column:row. For rolesTableUI:length = 2 the names
                // are rolesTableUI:1:0, rolesTableUI:2:0, rolesTableUI:1:1 and rolesTableUI:2:1. A
                // missing length skips the copy, and a non-numeric one makes parseInt throw.
                Vector nameVector                   = new Vector();
                String obtainedRows      = request.getParameter("rolesTableUI:length");
                if (obtainedRows != null)
                {
                    int mCount = Integer.parseInt(obtainedRows);
                    for (int i = 0; i < mCount; i++)
                    {
                        String name = new String("rolesTableUI:1:");
                        nameVector.addElement(name.concat(String.valueOf(i)));
                        String name2 = new String("rolesTableUI:2:");
                        nameVector.addElement(name2.concat(String.valueOf(i)));
                    }
                    BeanUtils.setPropertiesFromRequest(getRolePageBean(pageInfo),request, errorhash, nameVector);
                }
            }
            else if (pageName.equals(AVAIL_USERS_PAGE))
            {
              // Marks the checked rows of availUsersTableUI so onFinishAddGranteeUsers can read
              // them as selected names.
              getAvailUsersBean(pageInfo).setSelectedRows(request, "availUsersTableUI");
            }
            else if (pageName.equals(AVAIL_ROLES_PAGE))
            {
              getAvailRolesBean(pageInfo).setSelectedRows(request,"availRolesTableUI");
            }

            else if (pageName.equals (SHOW_GRANTEES_PAGE))
          {
            String source      = request.getParameter("source");
            String event = request.getParameter("event");

            // This branch needs an event parameter. Rows are marked on the user table for
            // deleteusergrantee or source granteeuserTableUI, and on the role table for
            // deleterolegrantee or source granteeroleTableUI.
            if(event.equals("deleteusergrantee") || (source != null && source.equals("granteeuserTableUI")))
            {
            getGranteeuserTableDS(pageInfo).setSelectedRows(request,"granteeuserTableUI");
                }
            if(event.equals("deleterolegrantee") || (source != null && source.equals("granteeroleTableUI")))
            {
            getGranteeroleTableDS(pageInfo).setSelectedRows(request,"granteeroleTableUI");
                }
            // Only the grantee user table gets its row fields copied, columns 1 and 2 per row as
            // on the role tab.
            String obtainedRows = request.getParameter("granteeuserTableUI:length");
            if (obtainedRows != null)
                {
                    int mCount = Integer.parseInt(obtainedRows);
                    Vector nameVector   = new Vector();
                    for (int i = 0; i < mCount; i++)
                    {
                        String name = new String("granteeuserTableUI:1:");
                        nameVector.addElement(name.concat(String.valueOf(i)));
                        String name2 = new String("granteeuserTableUI:2:");
                        nameVector.addElement(name2.concat(String.valueOf(i)));
                    }
                    BeanUtils.setPropertiesFromRequest(getGranteeuserTableDS(pageInfo),request, errorhash, nameVector);
                }

            }
            else if (pageName.equals (SYSTEM_PAGE))
            {
                // System privilege rows copy column 1 only; for example sysPrivsTableUI:length = 3
                // gives sysPrivsTableUI:1:0, sysPrivsTableUI:1:1 and sysPrivsTableUI:1:2.
                String obtainedRows      = request.getParameter("sysPrivsTableUI:length");
                if (obtainedRows != null)
                {
                    int mCount = Integer.parseInt(obtainedRows);
                    Vector nameVector    = new Vector();

                    for (int i = 0; i < mCount; i++)
                    {
                        String name = new String("sysPrivsTableUI:1:");
                        nameVector.addElement(name.concat(String.valueOf(i)));
                    }
                    BeanUtils.setPropertiesFromRequest(getSystemPageBean(pageInfo),request, errorhash, nameVector);
                }
            }
            else if (pageName.equals (OBJECT_PAGE))
            {

                // Object privilege rows copy column 3; objPrivsTableUI:length = 2 gives
                // objPrivsTableUI:3:0 and objPrivsTableUI:3:1.
                String obtainedRows      = request.getParameter("objPrivsTableUI:length");
                if (obtainedRows != null)
                {

                    int mCount = Integer.parseInt(obtainedRows);
                    Vector nameVector             = new Vector();

                    for (int i = 0; i < mCount; i++)
                    {
                        String name = new String("objPrivsTableUI:3:");
                        nameVector.addElement(name.concat(String.valueOf(i)));
                    }
                    BeanUtils.setPropertiesFromRequest(getObjectPageBean(pageInfo),request, errorhash, nameVector);
                }
            }
            else if (pageName.equals (CONSUMERGRP_PAGE))
            {

                String obtainedRows      = request.getParameter("consumerGrpsTableUI:length");
                if (obtainedRows != null)
                {
                    int mCount = Integer.parseInt(obtainedRows);
                    Vector nameVector                 = new Vector();

                    for (int i = 0; i < mCount; i++)
                    {
                        String name = new String("consumerGrpsTableUI:1:");
                        nameVector.addElement(name.concat(String.valueOf(i)));
                    }
                    BeanUtils.setPropertiesFromRequest(getConsumerGrpPageBean(pageInfo),request, errorhash, nameVector);
                }
            }
            else if ((pageName.equals (ADD_COLOBJPRIV_PAGE))||(pageName.equals (ADD_SCHEMAOBJPRIV_PAGE))||
                   (pageName.equals(ADD_OBJPRIV_PAGE)))
            {
            // The three add pages share validation and parsing: the object name text and the
            // privilege list are checked, then parsed into ObjectPrivObj entries and privilege
            // names on the object table.
            ResourceBundle granteeBundle = ResourceBundle.getBundle (
                                           (granteeMsgClass == null ? (granteeMsgClass = classForName("oracle.sysman.db.rsc.sec.GranteeMsg"))
                                                    : granteeMsgClass).getName(), NLSUtil.getClientLocale(request));
            // Paging of the object table restarts at the first row whenever an add page is
            // submitted.
            if (obj instanceof ObjPrivsTableDS)
            {
                ((ObjPrivsTableDS) obj).getObjPrivsTableUI().setIndexOfFirstVisibleRow(0);
            }
            String privnames         =  request.getParameter("selectedPrivs:trailing:items");
            String schemaobjectname  =  request.getParameter ("selectedSchemaObjectName");

            // An empty or missing object name gives a type-specific message on the workspace and
            // job class page, where 15 is workspace and any other value job class, and
            // SCHEMA_NULL_ERROR on the other two pages.
            if ((schemaobjectname == null) || schemaobjectname.equals(""))
            {
                if (pageName.equals(ADD_OBJPRIV_PAGE))
                {
                    ObjPrivsTableDS bean = (ObjPrivsTableDS) obj;
                    request.setAttribute("objTypeId",String.valueOf(bean.getAddObjTypeID()));
                    if(bean.getAddObjTypeID() == 15)//WorkSpace
                        errorhash.put("selectedSchemaObjectName",granteeBundle.getString("WKSPC_NULL_ERROR"));
                    else //JobClass
                        errorhash.put("selectedSchemaObjectName",granteeBundle.getString("JOBCLASS_NULL_ERROR"));
                }
                else
                    errorhash.put("selectedSchemaObjectName", granteeBundle.getString("SCHEMA_NULL_ERROR"));
            }


            // The schema and column pages reject a name without a dot, since they need
            // schema.object; the workspace and job class page rejects a name with a dot instead.
            if(schemaobjectname != null)
            {
                if(schemaobjectname.indexOf(".") == -1 && (! pageName.equals (ADD_OBJPRIV_PAGE)))
                {
                    if(pageName.equals(ADD_COLOBJPRIV_PAGE))
                        errorhash.put("selectedSchemaObjectName",granteeBundle.getString("SCHEMA_COL_OBJ_USAGE_ERROR"));
                    else
                    errorhash.put("selectedSchemaObjectName", granteeBundle.getString("SCHEMA_OBJ_USAGE_ERROR"));
                }
            }
            if(schemaobjectname != null)
            {
                if(schemaobjectname.indexOf(".") != -1 && (pageName.equals (ADD_OBJPRIV_PAGE)))
                    errorhash.put("selectedSchemaObjectName", granteeBundle.getString("WKSPC_USAGE_ERROR"));
            }
            if (schemaobjectname != null)
            {
                // A name with no privileges chosen adds PRIVS_NULL_ERROR; a null name skips this
                // check.
                if(privnames == null || privnames.equals(""))
                    errorhash.put("privnames",granteeBundle.getString("PRIVS_NULL_ERROR"));
            }

            // Parsing below runs only when validation added no errors, so any later error comes
            // from the parsing itself.
            ObjPrivsTableDS objpage = getObjectPageBean(pageInfo);

            // parse entries of the form schema.object[.column]; names may be quoted
            if ((schemaobjectname != null) && (errorhash.size() == 0))
            {
                // Text containing a comma is treated as a list: each trimmed entry is parsed on
                // its own and added to selobjs only while errorhash is still empty.
                StringTokenizer objtokens = new StringTokenizer(schemaobjectname,",");
                Vector selobjs      = new Vector();
                if((schemaobjectname.indexOf(",") != -1) && (schemaobjectname.indexOf(",")!= schemaobjectname.length()) )
                {

                    while(objtokens.hasMoreTokens())
                    {
                    ObjectPrivObj objectprivobj = new ObjectPrivObj();
                    String objectnameStr = objtokens.nextToken().trim();
                    StringTokenizer schematokens = new StringTokenizer(objectnameStr,".");
                    // Each entry follows the same rules as the single-entry branch below, which
                    // carries the worked examples.
                    if(pageName.equals(ADD_OBJPRIV_PAGE) && (objectnameStr.indexOf(".")== -1))       //if workspace or jobclass only
                    {
                        objectprivobj.objectName = objectnameStr;
                    }
                    else if((!pageName.equals (ADD_COLOBJPRIV_PAGE) && !pageName.equals(ADD_SCHEMAOBJPRIV_PAGE))
                            || objectnameStr.indexOf (".") != -1)
                    { // qualified name
                        if(objectnameStr.indexOf ("\"") != -1)
                        {
                            if((objectnameStr.indexOf ("\"") == 0) || (objectnameStr.endsWith("\"")) || (objectnameStr.indexOf ("\"", objectnameStr.indexOf ("\"")+1) > 0))
                            {
                                if(objectnameStr.indexOf("\"") != 0)
                                {
                                    objectprivobj.schemaName = objectnameStr.substring(0,objectnameStr.indexOf(".")).toUpperCase();
                                  if(pageName.equals(ADD_COLOBJPRIV_PAGE))
                                  {
                                      String tempStr = objectnameStr.substring(objectnameStr.indexOf(objectnameStr.substring(0,objectnameStr.indexOf ("."))) +
                                                                               objectprivobj.schemaName.length() + 1);
                                      if (tempStr.startsWith("\""))
                                      {
                                          objectprivobj.objectName  = objectnameStr.substring(objectnameStr.indexOf("\""),objectnameStr.indexOf("\"",objectnameStr.indexOf("\"")+1)+ 1);
                                          objectprivobj.columnName  = objectnameStr.substring(objectnameStr.indexOf(objectprivobj.objectName) +
                                                                                         objectprivobj.objectName.length() + 1); //object.col
                                          if((objectprivobj.columnName.indexOf("\"") < 0)) objectprivobj.columnName = objectprivobj.columnName.toUpperCase();
                                      }
                                      else //user.object.column or user.object format
                                      {
                                          objectprivobj.objectName  = objectnameStr.substring(objectnameStr.indexOf(".")+1,objectnameStr.indexOf(".",objectnameStr.indexOf(".")+1));
                                          objectprivobj.columnName  = objectnameStr.substring(objectnameStr.indexOf(objectprivobj.objectName) +
                                                                                         objectprivobj.objectName.length() + 1); //object.col
                                          objectprivobj.objectName = objectprivobj.objectName.toUpperCase();
                                      }
                                  }
                                else
                                {
                                    objectprivobj.objectName = objectnameStr.substring(objectnameStr.indexOf("\""));
                                }
                            }
                            else
                            {
                                objectprivobj.schemaName = objectnameStr.substring(0,objectnameStr.indexOf("\"",1) +1);
                                if(pageName.equals(ADD_COLOBJPRIV_PAGE))
                                {
                                    String tempStr = objectnameStr.substring(objectnameStr.indexOf(objectprivobj.schemaName) +
                                                                             objectprivobj.schemaName.length() + 1).trim();
                                        if (tempStr.startsWith("\""))
                                          objectprivobj.objectName  = tempStr.substring(0,tempStr.indexOf("\"",1)+1);
                                        else
                                          objectprivobj.objectName  = tempStr.substring(0,tempStr.indexOf(".")).trim();

                                    objectprivobj.columnName  = (objectnameStr.substring(objectnameStr.indexOf(objectprivobj.objectName) +
                                                                                     objectprivobj.objectName.length() + 1)).trim(); //object.col
                                    if((objectprivobj.columnName.indexOf("\"") < 0)) objectprivobj.columnName = objectprivobj.columnName.toUpperCase();
                                    if((objectprivobj.objectName.indexOf("\"") < 0)) objectprivobj.objectName = objectprivobj.objectName.toUpperCase();
                                }
                                else
                                    objectprivobj.objectName = ((objectnameStr.substring(objectnameStr.indexOf(objectprivobj.schemaName) +
                                                            objectprivobj.schemaName.length() + 1)).trim());
                                if((objectprivobj.objectName.indexOf("\"") < 0)) objectprivobj.objectName = objectprivobj.objectName.toUpperCase();

                            }
                        }
                        else
                        {
                            errorhash.put("SchemaObjectName", granteeBundle.getString("QUOTE_ERROR"));
                        }
                    }
                    else
                    {
                        int totaltokens = schematokens.countTokens();
                        objectprivobj.schemaName = schematokens.nextToken().trim().toUpperCase();
                        objectprivobj.objectName = schematokens.nextToken().trim().toUpperCase();
                        if(totaltokens == 3)
                               objectprivobj.columnName = schematokens.nextToken().trim().toUpperCase();
                    }
                    }
                    else if(pageName.equals(ADD_COLOBJPRIV_PAGE)) // column object without schema
                    {
                        errorhash.put("selectedSchemaObjectName", granteeBundle.getString("SCHEMA_COL_OBJ_USAGE_ERROR"));
                    }
                    else // schema object without schema
                    {
                        errorhash.put("selectedSchemaObjectName",granteeBundle.getString("SCHEMA_OBJ_USAGE_ERROR"));
                    }
                    if(errorhash.isEmpty())
                    selobjs.addElement(objectprivobj);
                }
            }
            else
            {
                schemaobjectname = schemaobjectname.trim();
                StringTokenizer schematokens = new StringTokenizer(schemaobjectname,".");
                ObjectPrivObj objectprivobj = new ObjectPrivObj();
                // A dotless name on the workspace and job class page is taken whole as the object
                // name, with its case kept.
                if(pageName.equals(ADD_OBJPRIV_PAGE) && (schemaobjectname.indexOf(".")== -1))       //if workspace or jobclass only
                {
                    objectprivobj.objectName = schemaobjectname;
                }
                else if((!pageName.equals (ADD_COLOBJPRIV_PAGE) && !pageName.equals(ADD_SCHEMAOBJPRIV_PAGE))
                        || schemaobjectname.indexOf (".") != -1)
                { // qualified name
                // Names with a double quote keep the quoted part's case, and unquoted parts are
                // uppercased. A quote is accepted when it starts the text, ends it, or is followed
                // by a second quote; otherwise QUOTE_ERROR is recorded.
                if(schemaobjectname.indexOf ("\"") != -1)
                {
                    if((schemaobjectname.indexOf ("\"") == 0) || (schemaobjectname.endsWith("\"")) || (schemaobjectname.indexOf ("\"", schemaobjectname.indexOf ("\"")+1) > 0))
                    {
                        if(schemaobjectname.indexOf("\"") != 0)
                        {
                            // With an unquoted schema, the schema is the text before the first
                            // dot, uppercased. On the column page scott."Emp".sal gives schema
                            // SCOTT, object "Emp" and column SAL, while scott.emp."Sal" gives
                            // object EMP and column "Sal" as written.
                            objectprivobj.schemaName = schemaobjectname.substring(0,schemaobjectname.indexOf(".")).toUpperCase();
                          if(pageName.equals(ADD_COLOBJPRIV_PAGE))
                          {
                              String tempStr = schemaobjectname.substring(schemaobjectname.indexOf(schemaobjectname.substring(0,schemaobjectname.indexOf ("."))) +
                                                                               objectprivobj.schemaName.length() + 1);
                              if (tempStr.startsWith("\""))
                              {
                                  objectprivobj.objectName  = schemaobjectname.substring(schemaobjectname.indexOf("\""),schemaobjectname.indexOf("\"",schemaobjectname.indexOf("\"")+1)+ 1);
                                  objectprivobj.columnName  = schemaobjectname.substring(schemaobjectname.indexOf(objectprivobj.objectName) +
                                                                                 objectprivobj.objectName.length() + 1); //object.col
                                  if((objectprivobj.columnName.indexOf("\"") < 0)) objectprivobj.columnName = objectprivobj.columnName.toUpperCase();
                              }
                              else //user.object.column or user.object format
                              {
                                  objectprivobj.objectName  = schemaobjectname.substring(schemaobjectname.indexOf(".")+1,schemaobjectname.indexOf(".",schemaobjectname.indexOf(".")+1));
                                  objectprivobj.columnName  = schemaobjectname.substring(schemaobjectname.indexOf(objectprivobj.objectName) +
                                                                                 objectprivobj.objectName.length() + 1); //object.col
                                  objectprivobj.objectName = objectprivobj.objectName.toUpperCase();
                              }
                          }
                        else
                        {
                            // On the schema object page the object is everything from the first
                            // quote on, so scott."Emp" gives object "Emp".
                            objectprivobj.objectName = schemaobjectname.substring(schemaobjectname.indexOf("\""));
                        }
                    }
                    else
                    {
                        // With a quoted schema, the schema runs through its closing quote, so
                        // "Scott".emp gives schema "Scott" and, after the uppercase step below,
                        // object EMP.
                        objectprivobj.schemaName = schemaobjectname.substring(0,schemaobjectname.indexOf("\"",1) +1);
                        if(pageName.equals(ADD_COLOBJPRIV_PAGE))
                        {
                            // On the column page the object is the next quoted part or the text up
                            // to the next dot, and the column follows it; "Scott".emp.sal gives
                            // object EMP and column SAL.
                            String tempStr = schemaobjectname.substring(schemaobjectname.indexOf(objectprivobj.schemaName) +
                                                                     objectprivobj.schemaName.length() + 1).trim();
                                if (tempStr.startsWith("\""))
                                  objectprivobj.objectName  = tempStr.substring(0,tempStr.indexOf("\"",1)+1);
                                else
                                  objectprivobj.objectName  = tempStr.substring(0,tempStr.indexOf(".")).trim();

                            objectprivobj.columnName  = (schemaobjectname.substring(schemaobjectname.indexOf(objectprivobj.objectName) +
                                                                             objectprivobj.objectName.length() + 1)).trim(); //object.col
                            if((objectprivobj.columnName.indexOf("\"") < 0)) objectprivobj.columnName = objectprivobj.columnName.toUpperCase();
                            if((objectprivobj.objectName.indexOf("\"") < 0)) objectprivobj.objectName = objectprivobj.objectName.toUpperCase();
                        }
                        else
                            objectprivobj.objectName = ((schemaobjectname.substring(schemaobjectname.indexOf(objectprivobj.schemaName) +
                                                    objectprivobj.schemaName.length() + 1)).trim());
                        if((objectprivobj.objectName.indexOf("\"") < 0)) objectprivobj.objectName = objectprivobj.objectName.toUpperCase();

                    }
                }
                else
                {
                    errorhash.put("SchemaObjectName", granteeBundle.getString("QUOTE_ERROR"));
                }
                }
                else
                {
                    // Without quotes the name is split on dots and uppercased: scott.emp gives
                    // SCOTT and EMP, and scott.emp.sal also sets column SAL. Any count of parts
                    // other than three sets no column.
                    int totaltokens = schematokens.countTokens();
                    objectprivobj.schemaName = schematokens.nextToken().trim().toUpperCase();
                    objectprivobj.objectName = schematokens.nextToken().trim().toUpperCase();
                    if(totaltokens == 3)
                           objectprivobj.columnName = schematokens.nextToken().trim().toUpperCase();
                }
                }
                else if(pageName.equals(ADD_COLOBJPRIV_PAGE)) // column object without schema
                {
                    errorhash.put("selectedSchemaObjectName", granteeBundle.getString("SCHEMA_COL_OBJ_USAGE_ERROR"));
                }
                else // schema object without schema
                {
                    errorhash.put("selectedSchemaObjectName",granteeBundle.getString("SCHEMA_OBJ_USAGE_ERROR"));
                }
                selobjs.addElement(objectprivobj);
            }
            objpage.setSelectedObjects(selobjs);
           }

            if((schemaobjectname != null) && (errorhash.size()==0))
            {
                if (privnames != null)
                { // normal page submit and add or del button pressed
                    // Privileges arrive as one ';'-separated string, so "SELECT;UPDATE" becomes
                    // [SELECT, UPDATE]; StringTokenizer drops empty pieces, so "SELECT;;" gives
                    // just [SELECT].
                    StringTokenizer privsobject = new StringTokenizer (
                                                privnames,
                                                ";"
                                              );
                    Vector selprivs = new Vector();
                    while (privsobject.hasMoreTokens())
                    {
                        String privstr = privsobject.nextToken ();
                        selprivs.addElement (privstr);
                    }
                    objpage.setSelectedPrivNames(selprivs);
                }
            }
            }
            else if ((pageName.equals (ADDDEL_ROLEPRIV_PAGE)))
            {
                // The role, system privilege and consumer group add/delete pages read the same
                // selectedPrivs:trailing:items list; a missing parameter leaves the table bean's
                // selection as it was.
                if (obj instanceof RolesTableDS)
                {
                    ((RolesTableDS)obj).getRolesTableUI().setIndexOfFirstVisibleRow(0);
                }
                String rolesstring  =  request.getParameter("selectedPrivs:trailing:items");
                if (rolesstring!=null)
                {
                    StringTokenizer roles   = new StringTokenizer (
                                                rolesstring,
                                                ";"
                                              );
                    Vector selprivs = new Vector();
                    while (roles.hasMoreTokens())
                    {
                        String privstr = roles.nextToken ();
                        selprivs.addElement (privstr);
                    }
                    getRolePageBean(pageInfo).setSelectedPrivNames(selprivs);
                }
            }
            else if ((pageName.equals (ADDDEL_SYSPRIV_PAGE)))
            {
                if (obj instanceof SysPrivsTableDS)
                {
                    ((SysPrivsTableDS)obj).getSysPrivsTableUI().setIndexOfFirstVisibleRow(0);
                }
                String syspriv  =  request.getParameter("selectedPrivs:trailing:items");
                if (syspriv!=null)
                {
                    StringTokenizer sysprivs   = new StringTokenizer (
                                                syspriv,
                                                ";"
                                              );
                    Vector selsysprivs = new Vector();
                    while (sysprivs.hasMoreTokens())
                    {
                        String privstr = sysprivs.nextToken ();
                        selsysprivs.addElement (privstr);
                    }
                getSystemPageBean(pageInfo).setSelectedPrivNames(selsysprivs);
                }
            }
            else if ((pageName.equals (ADDDEL_CONSUMERGRP_PAGE)))
            {
                    String cgpriv  =  request.getParameter("selectedPrivs:trailing:items");
                if (cgpriv!=null)
                {
                    StringTokenizer cgprivs   = new StringTokenizer (
                                                cgpriv,
                                                ";"
                                              );
                    Vector selcgprivs = new Vector();
                    while (cgprivs.hasMoreTokens())
                    {
                        String cgstr = cgprivs.nextToken ();
                        selcgprivs.addElement (cgstr);
                    }
                    getConsumerGrpPageBean(pageInfo).setSelectedPrivNames(selcgprivs);
                }
            }
            else if((pageName.equals(SELECT_COLUMN_PAGE)) || pageName.equals(SELECT_OBJ_PAGE)||
                    (pageName.equals(SELECT_WKSPACE_PAGE)))
            {
              // The select pages only record which rows of selectObjectUI are checked.
              SelectObjectDataSource bean = getSelectObjectPageBean(pageInfo);

              bean.setSelectedRows(request,"selectObjectUI");
            }
      }
      // Any field error gets a common title and message from the role bundle; these two keys are
      // added last, so callers see a non-empty table whenever a field failed.
      if((errorhash != null && ! errorhash.isEmpty()))
        {
          ResourceBundle resourceBundle = ResourceBundle.getBundle (
                                                (roleMsgClass==null ? (roleMsgClass = classForName("oracle.sysman.db.rsc.sec.RoleMsg"))
                                                              : roleMsgClass).getName(),
                                                              NLSUtil.getClientLocale(request));
          String vldnErrStr = resourceBundle.getString ("VALIDATION_ERROR");
          errorhash.put("titleText",vldnErrStr);
          String mainText = resourceBundle.getString ("PLEASE_CORRECT_ERROR");
          errorhash.put("mainText",mainText);
        }
      return errorhash;
  }

  private static boolean isLocalURL(String url, HttpServletRequest request)
  {
    if (url == null || url.length() == 0)
      return false;
    try
    {
      URI uri = new URI(url);
      String scheme = uri.getScheme();
      if (scheme == null)
        return uri.getRawAuthority() == null && !url.startsWith("//");
      if (!scheme.equalsIgnoreCase("http") && !scheme.equalsIgnoreCase("https"))
        return false;
      String host = uri.getHost();
      return host != null && host.equalsIgnoreCase(request.getServerName());
    }
    catch (URISyntaxException e)
    {
      return false;
    }
  }

  static Class classForName(String className)
  {
    // Wrapping the checked ClassNotFoundException in NoClassDefFoundError lets the static
    // ROLE_CLASS initializer and the inline (x == null ? ...) lookups call this without a try
    // block; the original message is kept.
    try{
      return Class.forName(className);
    }
    catch(ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage()); 
    }
  }
  
 }
