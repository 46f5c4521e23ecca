package oracle.sysman.db.eusr.usradm;

import java.util.ArrayList;
import java.util.Vector;

import javax.servlet.http.HttpSession;

import oracle.sysman.db.eusr.EuserConstants;
import oracle.sysman.db.eusr.dir.Attribute;
import oracle.sysman.db.eusr.dir.CommonNameRec;
import oracle.sysman.db.eusr.dir.EnterpriseRole;
import oracle.sysman.db.eusr.dir.GlobalRole;
import oracle.sysman.db.eusr.dir.Login;
import oracle.sysman.db.eusr.dir.User;
import oracle.sysman.db.eusr.net.NNFLAdministrator;

import org.apache.log4j.Category;

public class EuserAdmin implements EuserConstants 
{

  /**
   * Constructor
   */
  public EuserAdmin()
  {
  }
  
// -------
// GETTERS
// -------

  /**
   * Get list of enterprise roles for display in flow
   *
   * @param none
   * @return ArrayList flow data object
   */ 
  public ArrayList getERoleData()
  {
    EnterpriseRole[] roles = null;
    ArrayList al = new ArrayList();
    // call nnfl interface and get data
    if(s_adminObject != null)
    {
      try
      {
        roles = 
          s_adminObject.getEnterpriseRoles(
            "cn=OracleDefaultDomain,"+
            "cn=OracleDBSecurity,"+
            "cn=Products,cn=OracleContext");
      }
      catch(Exception e)
      {
        s_log.debug("getEnterpriseRoles: " + e.toString());
        e.printStackTrace();
      }
      if(roles != null)
      {
        for(int i=0; i < roles.length; i++)
        {
          EuserAdminRowData oneRow = 
            new EuserAdminRowData(
              new String(roles[i].getName()), 
              new String(roles[i].getDN()));
          al.add(oneRow);
        }                     
      }
    }
    return al;
  }

  /**
   * Get list of enterprise roles assigned to an enterprise user for flow
   *
   * @param user name as a string 
   * @return ArrayList flow data object
   */ 
  public ArrayList getEuserRoleData(String name)
  {
    EnterpriseRole[] roles = null;
    ArrayList al = new ArrayList();
    // call nnfl interface and get data
    if(s_adminObject != null)
    {
      try
      {
        roles = 
          s_adminObject.getEnterpriseUserEnterpriseRoles(
              "cn=OracleContext",
              name);
      }
      catch(Exception e)
      {
        s_log.debug("getEuserRoleData: " + e.toString());
        e.printStackTrace();
      }
      if(roles != null)
      {
        for(int i=0; i < roles.length; i++)
        {
          EuserAdminRowData oneRow = 
            new EuserAdminRowData(
              new String(roles[i].getName()), 
              new String(roles[i].getDN()));
          al.add(oneRow);
        }                     
      }
    }
    return al;
  }

  /**
   * Get list of euser(s) based on search critera for flow
   * @params euserName :: used to search eusers
   * @return ArrayList flow data object
   */
  public ArrayList getEUserData(String euserName) 
  {
    Vector allRole = new Vector();
    ArrayList al = new ArrayList();
    String[] value = new String[2];
    value[0] = "cn";
    value[1] = euserName;
    
    // call nnfl interface and get data
    if(s_adminObject != null)
    {
      try
      {
        // we should be in normal mode here
        s_adminObject.setEnterpriseUserSearchBase("");
        if (value[1].equals(""))
          value[1] = "a";
        allRole = s_adminObject.getEnterpriseUsers(false,
                                                   true,
                                                   value);
      }
      catch(Exception e)
      {
        s_log.debug("getEnterpriseUsers: " + e.toString());
        e.printStackTrace();
      }
      if(allRole != null)
      {
        for(int i=0; i < allRole.size(); i++)
        {
          String tmpRoleName = ((CommonNameRec)allRole.elementAt(i)).getName();
          String tmpRoleDN = ((CommonNameRec)allRole.elementAt(i)).getDN();  
          EuserAdminRowData oneRow = 
            new EuserAdminRowData(tmpRoleName,tmpRoleDN);
          al.add(oneRow);
        } 
      }
    }
    return al;
  }

  /**
   * Get members for an enterprise role
   * @params roleDn :: roleDn
   * @return ArrayList flow data object
   */
  public ArrayList getEroleUserData(String roleDn)
  {
    CommonNameRec[] users = null;
    ArrayList al = new ArrayList();
    // call nnfl interface and get data
    if(s_adminObject != null)
    {
      try
      {
        users = 
          s_adminObject.getEnterpriseRoleEnterpriseUsers(roleDn);
      }
      catch(Exception e)
      {
        s_log.debug("getEroleUserData: " + e.toString());
        e.printStackTrace();
      }
      if(users != null)
      {
        for(int i=0; i < users.length; i++)
        {
          EuserAdminRowData oneRow = 
            new EuserAdminRowData(
              new String(users[i].getName()), 
              new String(users[i].getDN()));
          al.add(oneRow);
        }
      }
    }
    return al;
  }

  /**
   * Get list of available enterprise roles for current enterprise user for flow
   *
   * @return ArrayList flow data object
   */ 
  public ArrayList getAvailableEroleData(String euserName)
  {
    ArrayList allList = getERoleData();
    
    ArrayList currList = getEuserRoleData(euserName);
  
    ArrayList availList = new ArrayList();
  
    if (allList != null)
    {
      if ((currList == null) || currList.isEmpty())
        return allList;
      getAvailableList(allList, currList, availList);
    }
  
    return availList;
  }

  /**
   * Get list of available enterprise users for current enterprise role for flow
   *
   * @param euserName
   * @param roleDN
   * @return ArrayList flow data object
   */ 
  public ArrayList getAvailableEuserData(String euserName, String roleDN)
  {
    ArrayList allList = getEUserData(euserName);
    
    ArrayList currList = getEroleUserData(roleDN);
  
    ArrayList availList = new ArrayList();
  
    if (allList != null)
    {
      if ((currList == null) || currList.isEmpty())
        return allList;
      getAvailableList(allList, currList, availList);
    }
  
    return availList;
  }


  /**
   * Get user object from Dir server for use by flow
   * 
   * @param euserDn
   * @return User object
   */
  public User getEuserUserObject(String euserDn)
  {
    User euserDetail = null;
  
    if( s_adminObject != null )
    {
      try
  
      {
        euserDetail = s_adminObject.getEnterpriseUserDetails(euserDn);
      }
      catch (Exception e)
      {
        s_log.debug("getEnterpriseUserDetails: " + e.toString());
        e.printStackTrace();
      }          
    }
  
    return euserDetail; 
  }

  /**
   * Get attributes array for an enterprise user for use by flow
   * 
   * @param euserDn
   * @return ArrayList: List of flow data objects
   */
  public ArrayList getEuserAttributeData(String euserDn)
  {
    Attribute att[] = null; 
    ArrayList alData = new ArrayList();
    if(s_adminObject != null)
    {
      try
      {
        att = s_adminObject.getObjectAttributes(euserDn);
      }
      catch(Exception e)
      {
        s_log.debug("getObjectAttributes: " + e.toString());
        e.printStackTrace();
      }          
      if (att != null)
      {
        for (int i=0; i < att.length; i++) 
        {
          String name  = att[i].getType();
          String[] value = att[i].getValues();
          EuserAdminRowData oneRow = 
             new EuserAdminRowData(name, value[0] );
          alData.add(oneRow);
        }
      }       
    }
    return (alData);
  }

// ---------------------------------------
// Grant/Revoke Enterprise Roles to Eusers
// ---------------------------------------

  /**
  * Call Enterprise User API in common code to grant EUS roles for given EUser
  * 
  * @param roles: array of enterprise roles to be assigned
  * @param userDn: user Dn of enterprise user
  */
  public void assignEroleToEuser(ArrayList roles, String userDn)
  {
    // trivial error handling
    String[] rolesDn = new String[1];
    rolesDn[0] = userDn;
    if ((roles == null) || (s_adminObject == null))
      return;
    try
    {
      // call Grant API
      for(int i=0; i < roles.size(); i++)
      {
        s_adminObject.assignEnterpriseRoleEnterpriseUsers((String)roles.get(i),
                                                          rolesDn); 
      }
    }
    catch(Exception e)
    {
      s_log.debug("assignEnterpriseRoleEnterpriseUsers: " + e.toString());
      e.printStackTrace();
      throw new RuntimeException(e.toString());
    }
  }

  /**
  * Call Enterprise User API in common code to revoke EUS roles for given EUser
  * 
  * @param roles: array of enterprise roles to be removed
  * @param userDn: user Dn of enterprise user
  */
  public void revokeEroleFromEuser(ArrayList roles, String userDn)
  {
  
    // trivial error handling
    String[] rolesDn = new String[1];
    rolesDn[0] = userDn;
    if ((roles == null) || (s_adminObject == null))
      return;
    try
    {
      // call Revoke API
      for(int i=0; i < roles.size(); i++)
      {
        s_adminObject.revokeEnterpriseRoleEnterpriseUsers((String)roles.get(i),
                                                          rolesDn); 
      }
    }
    catch(Exception e)
    {
      s_log.debug("revokeEnterpriseRoleEnterpriseUsers: " + e.toString());
      e.printStackTrace();
    }
  
  }

// --------------------
// Change user password
// --------------------

  /**
   * Call Enterprise User API in common code to Change password
   * 
   * @param userDn: Dn of enterprise user
   * @param password: New password 
   *
   */
  public void setUserPassword(String userDn, String password) 
  {
    User euserDetail = null;
  
    if( s_adminObject != null )
    {
      try
  
      {
        euserDetail = s_adminObject.getEnterpriseUserDetails(userDn);
      }
      catch (Exception e)
      {
        s_log.debug("setUserPassword: " + e.toString());
        e.printStackTrace();
      }          
    }
    if (euserDetail != null)
    {
      try
      {  
        s_adminObject.setEnterpriseUserPassword(userDn, euserDetail.getUserID(), 
                                                password, null, 2);
      }
      catch (Exception e)
      {
        //inform with error
        s_log.debug("setUserPassword: " + e.toString());
        e.printStackTrace();
        throw new RuntimeException(e.toString());
      }
    }      
  }

// --------------------------------------------
// Grant/Revoke Enterprise Users to Enterprise Roles
// --------------------------------------------

  /**
  * Call Enterprise Role API in common code to grant EUS roles for given EUser
  * 
  * @param users: list of enterprise user Dns to be assigned
  * @param roleDn: Dn of enterprise role
  */
  public void assignEusersToErole(ArrayList users, String roleDn)
  {
    String[] usersDn = null;
  
    // trivial error handling
    if ((users == null) || (s_adminObject == null))
      return;
    usersDn = new String[users.size()];
    for(int i=0; i < users.size(); i++)
    {
      usersDn[i] = (String)users.get(i);
    }           
    try
    {
      // call Grant API
      s_adminObject.assignEnterpriseRoleEnterpriseUsers(roleDn,usersDn); 
    }
    catch(Exception e)
    {
      s_log.debug("assignEnterpriseRoleEnterpriseUsers: " + e.toString());
      e.printStackTrace();
    }
  }

  /**
  * Call Enterprise Role API in common code to revoke EUS roles for given EUser
  * 
  * @param users: list of enterprise user Dns to be removed
  * @param roleDn: Dn of enterprise role
  */
  public void revokeEusersFromErole(ArrayList users, String roleDn)
  {
    String usersDn[] = null;
  
    // trivial error handling
    if ((users == null) || (s_adminObject == null))
      return;
    usersDn = new String[users.size()];
    for(int i=0; i < users.size(); i++)
      usersDn[i] = (String)users.get(i);
    try
    {
      // call Revoke API
      s_adminObject.revokeEnterpriseRoleEnterpriseUsers(roleDn,usersDn); 
    }
    catch(Exception e)
    {
      s_log.debug(" revokeEnterpriseRoleEnterpriseUsers: " + e.toString());
      e.printStackTrace();
    } 
  }


// ---------------------------------------------
// Grant/Revoke Global Roles to Enterprise Roles
// ---------------------------------------------


  /**
   * Get global roles assigned to an enterprise role
   *
   * @param roleDn :: Enterprise role Name
   * @return ArrayList: List of flow data object
   */ 
  public ArrayList getEroleGlobalRoleData(String roleDn)
  {
    // Create list of global roles in current DB
    ArrayList al = new ArrayList();
    getEroleGlobalRoles(al, roleDn);

    // we have access to the session's list so we can
    // check for changes which haven't been posted yet
    if (getGroleChanged() != null)
    {
      for(int j=0; j < getGroleChanged().size(); j++)
      {
         EuserStatusObject tempObj = 
            (EuserStatusObject)getGroleChanged().get(j);
          if (tempObj == null)
            continue;
          if (tempObj.getStatus().equals("Added") ||
              tempObj.getStatus().equals("Unknown"))
          {
            al.add(tempObj.getObject());
          }
          else if (tempObj.getStatus().equals("Removed")) 
          {
            s_log.debug("getEroleGlobalRoleData:found remove");
            removeFromTable(al, (EuserAdminRowData)tempObj.getObject());
          }
      }
    }     

    return al;
  }


  /**
   * Grant and revoke global roles at same time using the session's list
   *
   * @param roleDn :: Enterprise role Dn
   * @return none
   */ 
  public void grantAndRevokeGroles(String roleDn)
  {
    EuserStatusObject tempObj;
    GlobalRole role;

    s_log.debug("grantAndRevokeGroles:changed list size =" + 
                getGroleChanged().size());

    ArrayList grantList = new ArrayList();
    ArrayList revokeList = new ArrayList();

    for(int j=0; j < getGroleChanged().size(); j++)
    {
      tempObj = (EuserStatusObject)getGroleChanged().get(j);
      if( tempObj == null)
        continue;
      // create global role object to be passed to API
      role = new GlobalRole(
         (String)((EuserAdminRowData)tempObj.getObject()).getValue(1),
         (String)((EuserAdminRowData)tempObj.getObject()).getValue(0));

      s_log.debug("grantAndRevokeGroles:object status =" + tempObj.getStatus());

      if( tempObj.getStatus().equals("Added"))
        grantList.add(role);
      else if( tempObj.getStatus().equals("Removed"))
        revokeList.add(role);
    }

    s_log.debug("grantAndRevokeGroles:grant size = " + grantList.size() +
                "remove size =" + revokeList.size());
    if (!grantList.isEmpty())
    {
      GlobalRole grantRoles[] = new GlobalRole[grantList.size()];
      for(int i=0; i < grantList.size(); i++)
        grantRoles[i] = (GlobalRole)grantList.get(i);
      grantGlobalRoles(grantRoles, roleDn);
    }
    if (!revokeList.isEmpty())
    {
      GlobalRole revokeRoles[] = new GlobalRole[revokeList.size()];
      for(int i=0; i < revokeList.size(); i++)
        revokeRoles[i] = (GlobalRole)revokeList.get(i);
      revokeGlobalRoles(revokeRoles, roleDn);
    }
  }

  /**
   * Add a row into Global Role table
   * Row is logged for next save action to be performed
   *
   * @param newRow :: object that holds role data
   * @return none
   */ 
  public static void addGroleTableRow(EuserAdminRowData newRow)
  {
    if (newRow == null)
      return;

    EuserStatusObject tempObj = new EuserStatusObject(newRow, "Unknown");
    getGroleChanged().add(tempObj);

  }

  /**
   * Remove the current remove item from global role table
   * Item is logged for next save action to be performed
   *
   * @param int index:: index of table current selected
   * @param String roleDn:: dn passed in for EroleManage page
   * @return none
   */ 
  public static void removeGlobalRole(int index, String roleDn)
  {
    EuserAdmin euserObj = new EuserAdmin();
    ArrayList grole = euserObj.getEroleGlobalRoleData(roleDn);
    // check index button was pressed
    if ((grole == null) || (index < 0) || (index >= grole.size()))
      return;
    //check if its valid item
    EuserAdminRowData currObj = (EuserAdminRowData)grole.get(index);
    if( currObj != null )
    {
      s_log.debug("removeGlobalRole:current remove item: " +
          (String)currObj.getValue(0) + "/" +
          (String)currObj.getValue(1)); 

      // check if it's the remove item list
      if ( !isInChangedGroles(currObj, "Removed"))
      {
        s_log.debug("removeGlobalRole:not in changedGrole ");
        //check to see if its the original DB table
        if (isInCurrentGroles(currObj, roleDn))
        {
          s_log.debug("removeGlobalRole:in current groles ");
          getGroleChanged().add(new EuserStatusObject(currObj, "Removed"));
        }
      }
    }
  }


  /**
   * replace the new item fields with new data and set flag
   *
   * @param newDB :: new database name
   * @param newInst :: new instance name
   * @param roleDn :: dn of current eRole
   * @return none
   */ 
  public static void saveNewGrole(String newDB, String newInst, String roleDn)
  {
    if( (getGroleChanged() == null) || (getGroleChanged().size() <= 0) )
       return;

    // replace the unknown item in list with current items
    EuserStatusObject tempObj = 
      (EuserStatusObject)getGroleChanged().get(getGroleChanged().size()-1);
    if (tempObj == null)
      return;

    EuserAdminRowData currObj = (EuserAdminRowData)tempObj.getObject();

    if (currObj == null)
      return;

    // no need to check unless we in new row mode
    if ( (!currObj.isEditable()) ||
        (!tempObj.getStatus().equals("Unknown")))
        return;

    // make sure there is some data in key feilds
    // changed table now asks for both items and both must be filled in
    if( (newDB.equals("")) || (newInst.equals("")) )
    {
        return;
    }

    EuserAdminRowData newRow = 
        new EuserAdminRowData(newDB,newInst);

    // check if new row already exists in table
    if (isInChangedGroles(newRow, "Added"))
      return;

    s_log.debug("saveNewGrole: not in changed");

    // check if new rows matche data in DB
    if (isInCurrentGroles(newRow,roleDn))
      return;

    s_log.debug("saveNewGrole: not in current");

    // when we get here, its is a new row
    // basically copy set fields and set flag
    currObj.setValue(newDB,0);     
    currObj.setValue(newInst,1);       
    currObj.setEditable(false);
    tempObj.setStatus("Added");
  }


//---------------------------------------------
// utility functions for lDAP Login
//---------------------------------------------

  /**
   * Log into ldap server
   *
   * @param ldapHost :: ldap host name
   * @param ldapPort :: ldap port name
   * @param ldapUid :: ldap User NAme
   * @param ldapPwd :: ldap password
   * @return boolean :: true if loggin in successful; else false
   */
  public static boolean ldapServerLogin(String ldapHost, String ldapPort, 
                                        String ldapUid, String ldapPwd) 
  {
    boolean success = true;

    // create administrator object
    NNFLAdministrator theAdmin = new NNFLAdministrator();

    s_log.debug("ldapServerLogin:Ldap Host =" + ldapHost);
    s_log.debug("ldapServerLogin:Ldap Port =" + ldapPort);
    s_log.debug("ldapServerLogin:Ldap UID =" + ldapUid);
    s_log.debug("ldapServerLogin:Password =" + ldapPort);

    // populate logon structure 

    Login ldapLogin = new Login();
    ldapLogin.setNNFLLoginSSLLevel(Login.LOGIN_SSL_LEVEL_AUTH_SIMPLE);
    ldapLogin.setNNFLLoginSSLLocation("");     
    ldapLogin.setNNFLLoginSSLPassword("");
    ldapLogin.setHost(ldapHost);
    ldapLogin.setPort(ldapPort);
    ldapLogin.setUserDN(ldapUid);
    ldapLogin.setPassword(ldapPwd);

     try
     {
        theAdmin.initializeDirectory(ldapLogin);
     }
     catch(Exception ex)
     {
      // inform false value and let caller bring up error
        s_log.info("ldapServerLogin: " + ex.toString());
        success = false;
     }

    // save object for this session
    if (success)
      ((HttpSession)s_session.get()).setAttribute(ADMIN_OBJECT_ATTR, theAdmin);

    return success;
  }

  /**
   * Check if llogin object is not null
   *
   * @param none
   * @return boolean :: true if valid login object; else false
   */
  public static boolean isLoginOK()
  {
    boolean fValid = false;
    if( getSessionAdminObject() != null )
      fValid = true;

    return fValid;
  }

  /**
   * Binds the request thread to the session it serves: the directory login and the
   * changed global roles are kept in that session, not shared by all users
   *
   * @param session :: session of the current request
   */
  public static void setSession(HttpSession session)
  {
    s_session.set(session);
  }

  private static NNFLAdministrator getSessionAdminObject()
  {
    HttpSession session = (HttpSession)s_session.get();
    return (session == null) ? null
      : (NNFLAdministrator)session.getAttribute(ADMIN_OBJECT_ATTR);
  }

  private static ArrayList getGroleChanged()
  {
    HttpSession session = (HttpSession)s_session.get();
    ArrayList changed = (session == null) ? null
      : (ArrayList)session.getAttribute(GROLE_CHANGED_ATTR);
    if (changed == null)
    {
      changed = new ArrayList();
      if (session != null)
        session.setAttribute(GROLE_CHANGED_ATTR, changed);
    }
    return changed;
  }

// ---------------------
// utility functions for EUS charts/pages
// --------------------------------------

   /**
    * Erase the session's information from its last EUS edit 
    */ 
   public static void emptyGroleChanged()
   {
     // remove any changed items from last time
     if (!getGroleChanged().isEmpty())
     {
       getGroleChanged().clear();
     }
   }

//---------------------------------------------
// private helper functions
//---------------------------------------------

  private void getAvailableList(ArrayList fullList, 
                                  ArrayList subList, 
                                  ArrayList freeList)
  {
  
    boolean fAvail = true;
  
    for(int i=0; i < fullList.size(); i++)
    {
      String tempStr = 
        (String)((EuserAdminRowData)fullList.get(i)).getValue(0);
      for(int j=0; j < subList.size(); j++)
      {
        String tempSub = 
          (String)((EuserAdminRowData)subList.get(j)).getValue(0); 
        if(tempStr.equals(tempSub))
        {
          // item not available
          fAvail = false; 
          break;
        }
      }
  
      if(fAvail)
      {
        freeList.add(fullList.get(i));
      }
      else
      {
        // reset for next time 
        fAvail = true;
      }
    }
  }

  private void getEroleGlobalRoles(ArrayList al, String roleDn)
  {
    EuserAdminRowData oneRow;
    GlobalRole glist[] = null;

    if( (s_adminObject == null) || (roleDn == null) || (al == null) )
      return;

    // get data from DB
    try
    {
      glist = s_adminObject.getEnterpriseRoleGlobalRoles(roleDn);
    }
    catch(Exception e)
    {
      s_log.debug("getEroleGlobalRoleData: " + e.toString());
      e.printStackTrace();
    }
    if(glist != null)
    {
      // append data to list
      for(int i=0; i < glist.length; i++)
      {
         oneRow =
           new EuserAdminRowData(
             new String(glist[i].getRoleName()),
             new String(glist[i].getDatabaseDN()));
         al.add(oneRow);

      }
    }
  }

   private void removeFromTable(ArrayList table, EuserAdminRowData item)
   {
      if((table == null) || (item == null))
        return;
      // find if item is in list of roles
      EuserAdminRowData rowObject;     
      for(int j=0; j < table.size(); j++)
      {
        rowObject = (EuserAdminRowData)table.get(j);
        if( item.strEquals(rowObject) )
        {
            table.remove(j);
        }
      }
    }

  private static boolean isInChangedGroles(EuserAdminRowData currObj, 
                                           String statusVal)
  {
    boolean fInList = false;
    EuserStatusObject tempObj;
    //check if its the remove item list
    for(int j = 0; j < getGroleChanged().size(); j++)
    {
      tempObj = (EuserStatusObject)getGroleChanged().get(j);
      if( tempObj == null)
          continue;
      if( currObj.strEquals((EuserAdminRowData)tempObj.getObject()) )
      {
        s_log.debug("isInChangedGroles:strEquals");
        fInList = true;
        // object in list abd can only be different status'
        String tempStatus = tempObj.getStatus();
        if( !tempStatus.equals(statusVal) && !tempStatus.equals("Unknown"))
        {
             // we have an status opposite to passed in item so
             // just remove it to reset data
             getGroleChanged().remove(j);
        }
          // remove last row item from table
        else if(tempStatus.equals("Unknown") && statusVal.equals("Removed") &&
             (j == getGroleChanged().size()-1))
        {
          getGroleChanged().remove(j);
        }
        break;
      }
    }

    return fInList;
  }

  private static boolean isInCurrentGroles(EuserAdminRowData currObj, 
                                           String roleDn)
  {
    boolean fInList = false;
    // get all groles in current DB
    ArrayList curGrole = new ArrayList();
    // Create list of global roles in current DB
    EuserAdmin tempObj = new EuserAdmin();
    tempObj.getEroleGlobalRoles(curGrole, roleDn);
    for(int p = 0; p < curGrole.size(); p++)
    {
      if( currObj.strEquals((EuserAdminRowData)curGrole.get(p)) )
      {
        fInList = true;
        break;
      }
    }

    return fInList;  
  }

  private void grantGlobalRoles(GlobalRole grantList [], String roleDn)
  {
    if (s_adminObject != null) 
    {
      try
      {
        //grant global roles passed in
        s_adminObject.createEnterpriseRoleGlobalRoles(roleDn, grantList);
        s_log.debug("grantGlobalRoles:Created GlobalRoles");
      }
      catch(Exception e)
      {
        s_log.debug("grantGlobalRoles: " + e.toString());
      }
    }
  }

  private void revokeGlobalRoles(GlobalRole revokeList [], String roleDn)
  {
    if (s_adminObject != null) 
    {
      try
      {
        // remove global roles from eRole
        s_adminObject.removeEnterpriseRoleGlobalRoles(roleDn, revokeList);
        s_log.debug("revokeGlobalRoles:Revoked some global roles");
      }
      catch(Exception e)
      {
        s_log.debug("revokeGlobalRoles: " + e.toString());
      }
    }
  }

  // directory login of the session this object was made for
  private NNFLAdministrator s_adminObject = getSessionAdminObject();  

// ----------------------------------------------
// STATIC DATA 
// ----------------------------------------------
 
  private static ThreadLocal s_session = new ThreadLocal();
  private static final String ADMIN_OBJECT_ATTR = "euserAdminObject";
  private static final String GROLE_CHANGED_ATTR = "euserGroleChanged";

// --------------
// Static data
// --------------
  private static final Category s_log = Category.getInstance(EuserAdmin.class);

}
