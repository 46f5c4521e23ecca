/*
 * Backs a single database user being created or edited, keeping all editable values in a
 * UserAttributes object reached through getCurrentAttributes(). Setters normalize input with
 * BeanUtils and the localized UserMsg bundle. Getters for quotas and proxy lists load from the
 * data dictionary over the EMConnection only when the object was not XML-initialized and the
 * in-memory list is empty. Passwords move through masked secret getters and setters that keep a
 * bConfirmed flag in step. validate then writes localized messages into a Hashtable keyed by bean
 * property name. Expiry state is shared between expirepassword and the eventapplied field, and
 * getEditableexpired reads both.
 */
package oracle.sysman.emo.adm.security.user;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.adm.util.SearchKeyUtils;
import oracle.sysman.db.rsc.sec.UserMsg;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.EMObjectSQLGenerator;
import oracle.sysman.emo.adm.EMObjectXmlInitializer;
import oracle.sysman.emo.adm.security.Grantee;
import oracle.sysman.emo.adm.security.RoleItem;
import oracle.sysman.emo.adm.security.RoleItemList;
import oracle.sysman.emo.adm.security.SysPriv;
import oracle.sysman.emo.adm.security.SysPrivList;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Every accessor casts getCurrentAttributes() to UserAttributes, so the current attributes must be
 * a UserAttributes instance before any other method runs; the constructor installs one for both
 * the current and original slots.
 */
public class  User extends Grantee
{
  /**
   * Filled on first use by getSQLGenerator with the shared UserSQLGenerator instance and then
   * reused.
   */
  private UserSQLGenerator      m_userSQLGenerator	    = null;
  /**
   * Localized labels for password, external and global authentication, in that order. setDefault,
   * initialize and initializeAll each rebuild it from the current locale, and validate compares
   * against index 2.
   */
  private String[] 		authenticationTypes;
  private String[] 		profileTypes;
  /**
   * Holds the list getQuotas last returned; the list that changeUserQuota edits is
   * UserAttributes.quotaList.
   */
  private QuotaItemList		quotas = null;
  /**
   * Stored in prepForSQL form; markDefaultTablespace upper-cases this value to look the user up in
   * dba_users.
   */
  private String 		loginName = "";

  /**
   * Mirror the lists last returned by getProxyUsers and getProxiedforUsers; the add and revoke
   * methods edit the UserAttributes lists instead.
   */
  private ProxyUsersItemList	proxyusers = null;
  private ProxyUsersItemList	usersProxiedForList = null;
  /**
   * Reset to an empty string by getAvailableUsers when null, before it is converted into a LIKE
   * pattern.
   */
  public  String    			filter="";        //search filter for the available users list
  public  boolean    			checkbox=false;
  /**
   * Set only by setPwdchange, where exactly "true" gives true and any other string gives false.
   */
  public  boolean    			passwordchanged=false;
  /**
   * Written by seteventapplied when the password is confirmed, and set to true by every
   * setExpirePassword call; getEditableexpired reads it.
   */
  public  boolean    			eventapplied=false;
  private boolean     			m_bOwnsObjects = false;
  /**
   * Marks m_bOwnsObjects as cached. It is set only after the count query returns a row, so a
   * failed query leaves it false and the next call queries again.
   */
  private boolean     			m_bOwnsObjectsInitialized = false;
  
  /**
   * XML flags for User
   */
  public static final int       QUOTAS_INIT                 = 0x0002;
  public static final int       PROXY_INIT                  = 0x0004;

  /**
   * Current and original attributes start as separate UserAttributes objects. setDefault must run
   * after them because it writes tablespace placeholder labels into the current attributes.
   */
  public User()
  {
    super();
    setCurrentAttributes(new UserAttributes());

    setOriginalAttributes(new UserAttributes());
    setDefault();
  }

  private void setDefault()
  {
     // Both tablespace fields start as localized placeholder labels. markDefaultTablespace later
     // recognizes the TABLESPACE_SELECT label and replaces it with the user's real default
     // tablespace.
     ResourceBundle rb = ResourceBundle.getBundle(UserMsg.class.getName(), this.getLocale());
     authenticationTypes = new String[3];
     authenticationTypes[0] = rb.getString("PASSWORD");
     authenticationTypes[1] = rb.getString("EXTERNAL");
     authenticationTypes[2] = rb.getString("GLOBAL");
     setTempTablespace(rb.getString("TABLESPACE_SYSTEM_ASSIGNED"));
     setDefaultTablespace(rb.getString("TABLESPACE_SELECT"));
  }

/**
 * The flag is stored only while bConfirmed is true, but the expiry reset tests the field, so a
 * flag set earlier still applies. Example: expirepassword "EXPIRE", bConfirmed true, argument true
 * leaves the field true and expirepassword "NOTEXPIRED".
 */
public void seteventapplied(boolean eventapplied)
  {
    if ( ((UserAttributes) getCurrentAttributes()).bConfirmed)
       {
     	this.eventapplied = eventapplied;
       }
     if (this.getExpirePassword() && this.eventapplied)
      {
        ((UserAttributes)getCurrentAttributes()).expirepassword = "NOTEXPIRED";
      }
  } 

  public java.util.Locale getLocale()
  {
    return super.getLocale();
  }


  /**
   * Labels are rebuilt first. For an existing user, initialize() then runs, rebuilding them again
   * and calling the superclass initialize, before the superclass initializeAll. While creating,
   * that database-backed initialize step is skipped.
   */
  public void initializeAll() throws AdminObjectException
  {
    ResourceBundle rb = ResourceBundle.getBundle(UserMsg.class.getName(), this.getLocale());
    authenticationTypes = new String[3];
    authenticationTypes[0] = rb.getString("PASSWORD");
    authenticationTypes[1] = rb.getString("EXTERNAL");
    authenticationTypes[2] = rb.getString("GLOBAL");
    
    if(!isCreating())
    {
        initialize();
    }
    super.initializeAll();
  }

  public void initialize() throws AdminObjectException
  {
    ResourceBundle rb = ResourceBundle.getBundle(UserMsg.class.getName(), this.getLocale());
    authenticationTypes = new String[3];
    authenticationTypes[0] = rb.getString("PASSWORD");
    authenticationTypes[1] = rb.getString("EXTERNAL");
    authenticationTypes[2] = rb.getString("GLOBAL");

    super.initialize();
  }

  /**
   * Returns the XML initializer.
   * Derived classes are expected to return their specific XMLinitializer.
   * @return EMObjectXmlInitializer - the XML representation.
   */
  public EMObjectXmlInitializer getXmlInitializer()
  {
    return DBUserXmlInitializer.instance();
  }

  /*
   * "set" method corresp. to the LoginName public attribute.
   * @param loginName - the new LoginName value.
   */
  public void setLoginName( String loginName )
  {
    this.loginName = BeanUtils.prepForSQL( loginName );
  }

  /**
   * "Get" method corresp. to the LoginName public attribute.
   * @return String - the current LoginName value.
   */
  public String getLoginName()
  {
    return loginName;
  }

  public String getAuthenticationType()
  {
    UserAttributes ua = (UserAttributes)getCurrentAttributes();
    // Maps codes 0, 1 and 2 to fixed English names, and any other code to an empty string. These
    // names, not the localized labels, are what setAuthenticationType accepts and what validate
    // compares with "Password".
    return ua.authenticationType == 0 ? "Password" : (ua.authenticationType == 1 ? "External" : (ua.authenticationType == 2 ? "Global":""));
  }
  public String getAuthenticationTypeID()
  {
    // Returns the raw numeric code as text, for example "0" for password authentication;
    // getEditableexpired tests this value.
    return String.valueOf(((UserAttributes)getCurrentAttributes()).authenticationType);
  }
  public void setAuthenticationType(String authenticationType)
  {
    UserAttributes ua = (UserAttributes)getCurrentAttributes();
    // Matching is exact and case-sensitive. Unrecognized text leaves the stored code unchanged,
    // and a null argument throws NullPointerException from equals.
    if (authenticationType.equals("Password"))
       ua.authenticationType = 0;
    else  if (authenticationType.equals("External"))
       ua.authenticationType = 1;
    else  if (authenticationType.equals("Global"))
          ua.authenticationType = 2;
  }

  public boolean ownsObjects()
  {
    // Counts sys.dba_objects rows owned by getName(), and any nonzero count gives true. After a
    // SQLException the method returns the current field value, which is false unless an earlier
    // call cached it.
    if(m_bOwnsObjectsInitialized)
      return m_bOwnsObjects;

    EMConnection conn = getEMConnection();
    PreparedStatement stmt = null;
    ResultSet rset = null;

    try
    {
      stmt = conn.prepareStatement("SELECT count(object_name) FROM sys.dba_objects WHERE owner = ?");
      stmt.setString(1, getName());

      rset = stmt.executeQuery();
      if (rset.next())
      {
        m_bOwnsObjects = (rset.getInt(1) != 0);
        m_bOwnsObjectsInitialized = true;
      }
    }
    catch (SQLException e)
    {
    }
    finally
    {
      JDBCUtil.close(stmt, rset);
    }
    
    return m_bOwnsObjects;
  }
  
 /**
   * If the default tablespace is still the "select" placeholder, returns the user's
   * default tablespace from dba_users; otherwise returns the value set by the user.
   */
  public String markDefaultTablespace()
  {
    ResourceBundle rb = ResourceBundle.getBundle(UserMsg.class.getName(), this.getLocale());
    String defaulttablespace = ((UserAttributes)getCurrentAttributes()).defaulttablespace;
  // The placeholder test ignores case. Only when the field still holds the TABLESPACE_SELECT label
  // is the database consulted.
  if(defaulttablespace.equalsIgnoreCase(rb.getString("TABLESPACE_SELECT")))
      {
	EMConnection conn = getEMConnection();
	PreparedStatement stmt = null;
	ResultSet rset = null;
	try
	 {
	  //to get default tablespace from dba_users.
	  stmt = conn.prepareStatement("SELECT default_tablespace FROM dba_users where username = ?");
	  stmt.setString(1, loginName.toUpperCase());
	  rset = stmt.executeQuery();
	  // If several rows come back, the last one wins. With no rows or on SQLException, the
	  // placeholder label itself is returned.
	  while (rset.next())
	  {
		defaulttablespace=rset.getString(1);
	  }

	 }
	 catch (SQLException e)
	 {
	  return defaulttablespace;
	 }
	finally
	{
		JDBCUtil.close(stmt, rset);
	}
	
      }
    return defaulttablespace;
 }


  //////////////////////////////////////////////////////////////
  // quota operations
  //////////////////////////////////////////////////////////////
  public QuotaItemList getQuotas() throws AdminObjectException
  {
    UserAttributes ua = (UserAttributes)getCurrentAttributes();
    quotas = ua.quotaList;

    // XML-initialized objects get the attribute list as it stands, even when it is null or empty,
    // and no query runs.
    if (isXmlInitialized()) return quotas;

    // If quotaList  initialized,return it 
    if (quotas != null && quotas.size() > 0)
      return quotas;

   //Get available quotaList using oracle data dictionary
   EMConnection conn = getEMConnection();
    PreparedStatement stmt = null;
    ResultSet rset = null;
    // A fresh list gets one entry per tablespace whose status is not INVALID, in name order, each
    // with size 0 and sizeUnit 3.
    quotas = new QuotaItemList();
    
    try
    {
      stmt = conn.prepareStatement("SELECT tablespace_name FROM sys.dba_tablespaces WHERE STATUS != 'INVALID' ORDER BY tablespace_name");
      rset = stmt.executeQuery();
      while (rset.next())
      {
	QuotaItem qItem = new  QuotaItem();
	qItem.tablespace   = rset.getString(1);
        qItem.size = 0;
	qItem.sizeUnit = 3; 
	quotas.add(qItem);   
      }
    }
    catch (SQLException sqlEx)
     {
      throw new AdminObjectException("Failed to initialize quotas" + sqlEx.getMessage(),sqlEx);
     }
    finally
    {
      JDBCUtil.close(stmt, rset);
    }
    
    // Written back so later calls take the non-empty shortcut. If no tablespaces qualify, the
    // stored list is empty and the next call queries again.
    ua.quotaList = quotas;     
    return quotas;
  }

  /*Copies size, unit and set-to-zero flag of the given quota to the matching entry in the quota list
   * @param quota - the new modified quota Item
   */

  public void changeUserQuota(QuotaItem quota) 
   {
      UserAttributes ua = (UserAttributes)getCurrentAttributes();
    // The entry is found through contains and indexOf, which use QuotaItem's equals, and a quota
    // with no match is ignored. This method only ever raises settozero to true, while it always
    // overwrites size and unit. ua.quotaList must be non-null, as it is after getQuotas.
    if(ua.quotaList.contains( quota ))
      {
      int nIndex = ua.quotaList.indexOf(quota);
      if(quota.settozero) ((QuotaItem)ua.quotaList.elementAt(nIndex)).settozero = true;
      ((QuotaItem)ua.quotaList.elementAt(nIndex)).size = quota.size;
      ((QuotaItem)ua.quotaList.elementAt(nIndex)).sizeUnit = quota.sizeUnit;
      }
   }

 //////////////////////////////////////////////////////////////
  // operations with proxy users
  //////////////////////////////////////////////////////////////

  /*Returns the database users whose names match the current filter
   * @return the matching users
   */
  
  
  public ProxyUsersItemList getAvailableUsers()  throws AdminObjectException
  {
    // Not cached: each call runs the query with the current filter and returns a new list. UNIQUE
    // with ORDER BY 1 yields distinct usernames in sorted order.
    ProxyUsersItemList availableUsers = new ProxyUsersItemList();
    EMConnection conn = getEMConnection();
    PreparedStatement stmt = null;
    ResultSet rset = null;
    
    if(this.filter==null) 
      this.filter = new String("");
    
    // The converted key is bound as the LIKE parameter rather than concatenated into the SQL text.
    String searchKey = SearchKeyUtils.convertSearchKey(this.filter);

    try
    {
      stmt = conn.prepareStatement("SELECT UNIQUE username FROM sys.dba_users WHERE username like ? ORDER BY 1");
     stmt.setString(1, searchKey);
      rset = stmt.executeQuery();
      while (rset.next())
      {
	ProxyUserItem newItem = new ProxyUserItem();
	newItem.name = rset.getString(1);
        availableUsers.add(newItem);   
      }
    }
    catch (SQLException sqlEx)
    {
      throw new AdminObjectException("Failed initialize Available Users list: " + sqlEx.getMessage());
    }
    finally
    {
      JDBCUtil.close(stmt, rset);
    }
    return availableUsers;
  }


  /*Sets the list of users that may proxy for "this" user
   * @param proxiedForList  - the new proxy users list
   */
  public void setProxyUsers(ProxyUsersItemList proxiedForList) 
  {
    // Replaces the attribute list reference as given; nothing is written to the database here.
    UserAttributes ua = (UserAttributes)getCurrentAttributes();
    ua.proxyUsersList = proxiedForList;
  }

   
  /*Sets the list of users "this" user proxies for
   * @param proxyingList  - the new list
   */
  public void setProxiedforUsers(ProxyUsersItemList proxyingList) 
  {
    UserAttributes ua = (UserAttributes)getCurrentAttributes();
    ua.usersProxiedForList = proxyingList;
  }

   
  
  /*Get proxy users list, loading it from the database if it is empty
   * @return The proxy users List
   */  
  public ProxyUsersItemList getProxyUsers() throws AdminObjectException
  { 
    UserAttributes ua = (UserAttributes)getCurrentAttributes();
    // Same lazy rule as getQuotas: XML-initialized objects get the attribute list as it stands, a
    // non-empty list is returned as is, and otherwise the query runs. The loaded list is kept only
    // in the proxyusers field and not assigned to ua.proxyUsersList.
    proxyusers = ua.proxyUsersList; 
        
    if (isXmlInitialized()) return proxyusers;
    
    // If proxy_users already initialized, return it 
    if (proxyusers != null && proxyusers.size() > 0)  
      return proxyusers;
   
    EMConnection conn = getEMConnection();
    PreparedStatement stmt = null;
    ResultSet rset = null;
    proxyusers = new  ProxyUsersItemList();  
    int nBind =1;    

    try
    {
      // Selects the proxy column for rows whose client column equals this user's ua.name.
      stmt = conn.prepareStatement("SELECT proxy from proxy_users WHERE client = ?");
      stmt.setString(nBind++, ua.name);
      rset = stmt.executeQuery(); 
      while (rset.next())
      { 
	ProxyUserItem  _proxyUser = new ProxyUserItem();
	_proxyUser.name = rset.getString(1);
	proxyusers.add(_proxyUser);
      }
    }
    catch (SQLException e)
     {
       throw new AdminObjectException("Failed to initialize proxyuser list " + e.getMessage() );
     }
    finally
     {
       JDBCUtil.close(stmt, rset);
     } 
    
   return proxyusers;
  }

 /*Get list of users "this" user proxies for, loading it from the database if it is empty
   * @return The proxied-for users List
   */  

  public ProxyUsersItemList getProxiedforUsers() throws AdminObjectException
  {
    UserAttributes ua = (UserAttributes)getCurrentAttributes();
    // Mirror of getProxyUsers with the columns swapped: it selects client for rows whose proxy is
    // this user, keeping the result only in usersProxiedForList.
    usersProxiedForList = ua.usersProxiedForList;
    if (isXmlInitialized()) return usersProxiedForList;
    // If proxyusersProxiedFor_users already initialized, return it 
    if (usersProxiedForList != null && usersProxiedForList.size() > 0)  
      return usersProxiedForList;
 
    EMConnection conn = getEMConnection();
    PreparedStatement stmt = null;
    ResultSet rset = null;
    usersProxiedForList = new  ProxyUsersItemList(); 
    int nbind=1;

    try
     {
       stmt = conn.prepareStatement("SELECT client FROM sys.proxy_users WHERE proxy = ?");
       stmt.setString(nbind++, ua.name);
       rset = stmt.executeQuery();   
       while (rset.next())
       {
	 ProxyUserItem _proxiedForUser = new ProxyUserItem();
	 _proxiedForUser.name = rset.getString(1);
	 usersProxiedForList.add(_proxiedForUser);
       }
     }
    catch (SQLException e)
    { 
      throw new AdminObjectException("Failed to initialize proxyforuser list " + e.getMessage() );
    }
    finally
     {
      JDBCUtil.close(stmt, rset);
     } 
     
   return usersProxiedForList;
  }
 
  /*Method for adding  user proxy to  list
   * @param p   - the new proxy element
   */
  public void addProxyUser(ProxyUserItem p )
  {
    // ua.proxyUsersList must already be non-null, through setProxyUsers or XML initialization.
    // Only the in-memory list changes.
    UserAttributes ua = (UserAttributes)getCurrentAttributes();
    ua.proxyUsersList.insertElement(p);
  }
  
  
  /*Method for revoking  user proxy from list
   * @param p - the  proxy element
   */
  public void revokeProxyUser(ProxyUserItem p )
  {
    UserAttributes ua = (UserAttributes)getCurrentAttributes();
    // Removes p from the in-memory list through removeKey; nothing is revoked in the database
    // here.
    ua.proxyUsersList.removeKey(p);
   
  }

  /*Method for adding  user to the proxied-for users list
   * @param p   - the new proxy element
   */
  public void addUserProxiedFor(ProxyUserItem p )
  {
    UserAttributes ua = (UserAttributes)getCurrentAttributes();
    ua.usersProxiedForList.insertElement(p);
  }
  
  
  /*Method for revoking  user from the proxied-for users list
   * @param p - the  proxy element
   */
  public void revokeUserProxiedFor(ProxyUserItem p )
  {
    UserAttributes ua = (UserAttributes)getCurrentAttributes();
    ua.usersProxiedForList.removeKey(p);
  }
  
  
  //////////////////////////////////////////////////////////////
  // Validation section
  //////////////////////////////////////////////////////////////

  public void validate( Hashtable errorHash)
  {
    // The PUBLIC grantee skips all user-specific checks. Error keys match the bean properties
    // secretPassword, secretConfirmPassword and dnName, so messages attach to those fields.
    super.validate( errorHash);
    if (!"PUBLIC".equals(getName()))
    {
	    ResourceBundle rb = ResourceBundle.getBundle(UserMsg.class.getName(), this.getLocale());
	    UserAttributes ua = (UserAttributes)getCurrentAttributes();
	    String passwordKey="secretPassword";
	    if (getAuthenticationType().equals("Password"))
	    {
	      // Later puts on the same key overwrite earlier ones. With password "abc" and
	      // confirmation "", NOT_SAME_ERROR is replaced by BLANK_PASSWD_ERROR. The match here
	      // ignores case, while bConfirmed uses case-sensitive equals.
	      if(!ua.confirmePassword.equalsIgnoreCase(ua.password)) errorHash.put("secretConfirmPassword", rb.getString("NOT_SAME_ERROR") );
	      if(ua.confirmePassword == null || ua.confirmePassword.equals("")) errorHash.put("secretConfirmPassword", rb.getString("BLANK_PASSWD_ERROR") );
	      if(ua.password == null || ua.password.equals(""))
	      {
		 errorHash.put(passwordKey, rb.getString("BLANK_PASSWD_ERROR") );
	      }
        }
        // Compares the English name from getAuthenticationType with the localized label at index
        // 2. The distinguished-name check therefore runs only when that label text is exactly
        // "Global".
        if (getAuthenticationType().equals(authenticationTypes[2]))
        {	
	  if(getDnName().trim().equals("")) errorHash.put("dnName", rb.getString("BLANK_DNAME_ERROR"));
        }
    }
  }


  //////////////////////////////////////////////////////////////
  // operations with members
  //////////////////////////////////////////////////////////////
  public String getDefaultTablespace()
  {
    // Tablespace names are stored through prepForSQL and read back through prepForDisplay;
    // getTempTablespace uses the same pairing.
    return BeanUtils.prepForDisplay(( (UserAttributes)getCurrentAttributes() ).defaulttablespace);
  }
  public void setDefaultTablespace(String defaulttablespace)
  {
    ( (UserAttributes)getCurrentAttributes() ).defaulttablespace = BeanUtils.prepForSQL(defaulttablespace);
  }

  public String getTempTablespace()
  {
    return BeanUtils.prepForDisplay(( (UserAttributes)getCurrentAttributes() ).temptablespace);
  }

  public void setTempTablespace(String temptablespace)
  {
    ( (UserAttributes)getCurrentAttributes() ).temptablespace = BeanUtils.prepForSQL(temptablespace);
  }

  public String getStatus()
  {
    return ( (UserAttributes)getCurrentAttributes() ).status;
  }
  public void setStatus(String status)
  {
    ( (UserAttributes)getCurrentAttributes() ).status = status.trim();
  }

  public String getExpired()
  {
    if (getExpirePassword())
       return "Expired"; 
    else
       return "Unexpired";    
  } 

  public String getExpiredinfo() 
  {
    return  ResourceBundle.getBundle(UserMsg.class.getName(), this.getLocale()).getString("EXPIREINFO");
  } 

  // "0": editing a user whose password is already expired, "1": password authentication, "2": otherwise
  public String getEditableexpired()
  {
   // Example: while editing with expirepassword "EXPIRE" and eventapplied false, the result is
   // "0". After setExpirePassword sets eventapplied, it falls through to the type check and gives
   // "1" for password authentication.
   if (this.isEditing() && getExpirePassword() && eventapplied == false)
       return  "0" ;
    else if (getAuthenticationTypeID().equals("0"))
       return "1";
    else 
	 return  "2";
 }
        
  /**
   * True when sysPrivList holds UNLIMITED TABLESPACE or roleList holds RESOURCE, matched by exact,
   * case-sensitive name. Both lists must be non-null, and the role list is scanned only if the
   * privilege was not found.
   */
  public boolean isSystemUnlimitedPriv()  
  {
     boolean  unilimited_flag = false;
    SysPrivList _sysPrivList = ((UserAttributes)getCurrentAttributes()).sysPrivList;
    RoleItemList _roleList = ((UserAttributes)getCurrentAttributes()).roleList;
   
    for ( int i=0; i<_sysPrivList.size(); i++)
     {
       if (((SysPriv) _sysPrivList.elementAt(i)).name.equals("UNLIMITED TABLESPACE")) 
          {
            unilimited_flag = true;
	    break;
	  }
     }
      
    if (unilimited_flag != true)
    {
    for(int i =0; i < _roleList.size(); i++)
    {
      if(((RoleItem)_roleList.elementAt(i)).name.equals("RESOURCE")) 
	return true;
    }
  
   }
    
    return unilimited_flag;
  } 

  public boolean getExpirePassword()  
  {
    // Only the exact string "EXPIRE" counts as expired; "NOTEXPIRED" or any other value gives
    // false.
    if (((UserAttributes) getCurrentAttributes()).expirepassword.equals("EXPIRE"))
       return true; 
    else
       return false;    
  } 
  
  public void setExpirePassword(boolean expirepassword)  
  {
    if (expirepassword)
       ((UserAttributes) getCurrentAttributes()).expirepassword = "EXPIRE"; 
    else 
       ((UserAttributes) getCurrentAttributes()).expirepassword = "NOTEXPIRED";
    // Raised regardless of the chosen value, so after this call getEditableexpired no longer
    // returns "0".
    this.eventapplied = true;
  }

  public void setCexpirestatus(String expirepassword)  
  {
    // Acts only when getEditableexpired is not "0" and the argument is exactly "EXPIRE", then
    // stores "NOTEXPIRED". Any other input, or the "0" state, leaves the value unchanged.
    if (!this.getEditableexpired().equals("0"))
      {
        if (expirepassword.equals("EXPIRE"))
          ((UserAttributes) getCurrentAttributes()).expirepassword = "NOTEXPIRED"; 
      }	
  } 

  public String getCexpirestatus()  
  {
      return ((UserAttributes) getCurrentAttributes()).expirepassword;
  } 

  
  public String[] getProfileTypes()
  {
    ArrayList<String>  _profileTypes = new ArrayList<String>();
    EMConnection conn = getEMConnection();
    PreparedStatement  stmt = null;
    ResultSet rset  = null;
    
    try
     {
      // A null connection is sent to the same empty catch as a query failure, so the result is an
      // empty array.
      if (!(conn !=  null))
        throw new SQLException();
      stmt = conn.prepareStatement("SELECT UNIQUE profile FROM sys.dba_profiles");
      rset = stmt.executeQuery();
      while(rset.next())
       {
	 // DEFAULT is inserted at index 0 so it is listed first, and other profiles keep the order the
	 // query returns. After a mid-loop failure, the names read so far are returned.
	 if (rset.getString(1).equalsIgnoreCase("DEFAULT")) 
	   _profileTypes.add(0,rset.getString(1));  //the default profile is listed first
         else
	  _profileTypes.add(rset.getString(1));
       }
       
     }
    catch (SQLException e)
     {
     }
    finally
     {
      JDBCUtil.close(stmt, rset);
     } 
    return _profileTypes.toArray(new String[_profileTypes.size()]);
  }


  public String getProfileType()
  {
    return ((UserAttributes) getCurrentAttributes()).profileType;
  }
  public void setProfileType(String newProfileType)
  {
    ((UserAttributes) getCurrentAttributes()).profileType = newProfileType;
  }


  public String getDnName()
  {
    return ((UserAttributes) getCurrentAttributes()).dnName;
  }

  public void setDnName(String newDnName)
  {
    ((UserAttributes) getCurrentAttributes()).dnName = BeanUtils.prepForSQL(newDnName);
  }

  public String[] getAuthenticationTypes()
  {
    return authenticationTypes;
  }

  public String getPassword()
  {
    return ((UserAttributes) getCurrentAttributes()).password;
  }

  public void setPassword(String newPassword)
  {
    UserAttributes ua = (UserAttributes) getCurrentAttributes();
    String oldPassword = ua.password;
    ua.password = newPassword;
    // bConfirmed is recomputed, case-sensitively, whenever either side changes. setConfirmPassword
    // needs password to be non-null because it calls password.equals.
    ua.bConfirmed = (ua.password.equals(ua.confirmePassword));
  }
  
  public void setPwdchange(String pwdchange)
  {
    if (pwdchange.equals("true"))
	passwordchanged= true;
    else
	passwordchanged =false;
  } 

  public String getPwdchange()
  {
    if (passwordchanged)
       return "true"; 
    else
       return "false";    
  } 




 /**
  * A non-empty value is shown as ten asterisks, and setSecretConfirmPassword ignores exactly that
  * string. An empty value stays empty so validate's blank check still applies.
  */
 public String 	getSecretConfirmPassword( )
{
   if   ( ((UserAttributes) getCurrentAttributes()).confirmePassword.equals(""))
      return "";
    else
      return "**********";
}


/**
 * Same masking as the confirmation. Submitting the ten-asterisk string back through
 * setSecretPassword keeps the stored password unchanged.
 */
public String 	getSecretPassword( )
{
   if   ( ((UserAttributes) getCurrentAttributes()).password.equals(""))
      return "";
    else
      return "**********";
}

public void 	setSecretPassword(String newPw)
{
    if ((newPw!=null) && !newPw.equals("**********"))  //the masked value means the password is unchanged
      {
      	setPassword(newPw);  
      }
   
}

public void 	setSecretConfirmPassword(String newConfirmPw) 
{
   if ((newConfirmPw!=null) && !newConfirmPw.equals("**********")) //the masked value means the confirm password is unchanged
      {
	setConfirmPassword(newConfirmPw);  
      }
}

  public String getConfirmPassword()
  {
    return  ((UserAttributes) getCurrentAttributes()).confirmePassword;
  }
  
  public void setConfirmPassword(String newPassword )
  {
    UserAttributes ua = (UserAttributes) getCurrentAttributes();
    ua.confirmePassword = newPassword;
    ua.bConfirmed = (ua.password.equals(ua.confirmePassword));
	
   }

  public EMObjectSQLGenerator getSQLGenerator()
  {
    // The shared instance is fetched once per User and cached in m_userSQLGenerator.
    if (m_userSQLGenerator == null)
      m_userSQLGenerator = UserSQLGenerator.getInstance();
    
    return m_userSQLGenerator;
  }

  public EMObjectInitializer getInitializer()
  {
    // Only initialization type 0 has a database initializer; any other type returns null, which
    // callers must handle.
    if (getInitializationType() == 0)
      return DBUserInitializer.getInstance();
    else
      return null;
  }

  public String getDestination(){
	  return resolveURLPrefix("/database/security/user");
  }
  public void revert()
  {
   super.revert();
  }
}
