package oracle.sysman.emo.adm.security.user;

import oracle.sysman.emo.adm.security.GranteeAttributes;

/**
 * UserAttributes is a plain set of attributes that define what a user is. 
 * A Set of these attributes is all that one needs to create a 
 * <code>User</code>.
 */
public class UserAttributes extends GranteeAttributes
{
  public static final int PASSWORD = 0;
  public static final int OS       = 1;
  public static final int GLOBAL   = 2;

  /**
   * One of PASSWORD, OS or GLOBAL; new users default to password authentication.
   */
  public int authenticationType     = PASSWORD;
  public String profileType         = "";
  public String password            = "";
  public String confirmePassword    = "";
  public String defaulttablespace   = "";
  public String temptablespace      = "";
  /**
   * New users start unlocked unless a caller sets another status.
   */
  public String status              = "UNLOCK";
  public String expirepassword      = "";
  public  boolean   bConfirmed   = true; // operation has to be completed
  public QuotaItemList quotaList;
  ProxyUsersItemList proxyUsersList;
  ProxyUsersItemList usersProxiedForList;
  
  public   String dnName             = "";
  
  /**
   * Constructor
   */
  public UserAttributes()
  {
    // All three lists are created here, so clone() can read them without null checks.
    this.quotaList = new QuotaItemList();
    this.proxyUsersList = new ProxyUsersItemList();
    this.usersProxiedForList = new ProxyUsersItemList();
  }
  
  
  /**
   *  'deep' clone of the quota and proxy lists
   */
  public Object clone()
  {
    int i, n;
    QuotaItem quota;
    
    UserAttributes clone = (UserAttributes)super.clone();
    
    if (clone != null) {
      // The cloned list object is kept only for its concrete type; it is emptied and refilled with
      // new items so the clone never shares QuotaItem objects with this instance.
      clone.quotaList = (QuotaItemList)this.quotaList.clone();
      clone.quotaList.removeAllElements(); // need fresh list
      n = this.quotaList.size();
      for (i=0; i<n; i++) {
        quota = (QuotaItem)this.quotaList.elementAt(i);
        QuotaItem quotaCopy = new QuotaItem();
        quotaCopy.tablespace = quota.tablespace;
        quotaCopy.size = quota.size;
        quotaCopy.sizeUnit = quota.sizeUnit;
        clone.quotaList.addElement(quotaCopy);
      }
      
      // for proxy users
      clone.proxyUsersList = (ProxyUsersItemList)this.proxyUsersList.clone();
      // Only the name is copied, so each copied proxy item is a fresh object with the same name.
      clone.proxyUsersList.removeAllElements(); // need fresh list
      n = this.proxyUsersList.size();
      for (i=0; i<n; i++) {
        ProxyUserItem proxyUser = (ProxyUserItem) this.proxyUsersList.elementAt(i);
        ProxyUserItem proxyUserCopy = new ProxyUserItem();
        proxyUserCopy.name = proxyUser.name;
        clone.proxyUsersList.addElement(proxyUserCopy);
      }
      
      // for users proxy for
      clone.usersProxiedForList = (ProxyUsersItemList)this.usersProxiedForList.clone();
      clone.usersProxiedForList.removeAllElements(); // need fresh list
      n = this.usersProxiedForList.size();
      for (i=0; i<n; i++) {
        ProxyUserItem proxyuserfor = (ProxyUserItem)this.usersProxiedForList.elementAt(i);
        ProxyUserItem proxyuserCopy = new ProxyUserItem();
        proxyuserCopy.name = proxyuserfor.name;
        clone.usersProxiedForList.addElement(proxyuserCopy);
      }
    }
    
    // simple types
    clone.password        = this.password;
    clone.confirmePassword= this.confirmePassword;
    clone.bConfirmed      = this.bConfirmed;
    clone.defaulttablespace = this.defaulttablespace;
    clone.temptablespace  = this.temptablespace;
    clone.status          = this.status;
    return clone;
    
  }
} // end of UserAttributes
