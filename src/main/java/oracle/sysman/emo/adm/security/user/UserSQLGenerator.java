/*
 * Builds the DDL text to create, alter and drop a database user from a User object's attributes.
 * getCreateSQLs and getEditSQLs both go through getDefinitionSQLs. It asks each private clause
 * builder for a fragment, which is empty when nothing applies, and fills the CREATE or ALTER USER
 * template. It then puts that statement ahead of the grantee statements from the superclass and
 * appends proxy statements. Each clause builder reads both getCurrentBaseAttributes and
 * getOriginalBaseAttributes, so in edit mode most fragments appear only when the two differ.
 */
package oracle.sysman.emo.adm.security.user;

import java.util.Enumeration;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.emSDK.admObj.BaseAdminObject;
import oracle.sysman.emo.adm.DBObject;
import oracle.sysman.emo.adm.security.GranteeSQLGenerator;
import oracle.sysman.emo.adm.security.ParamList;
import oracle.sysman.util.jdk.SortedList;

public class UserSQLGenerator extends GranteeSQLGenerator
{
  /**
   * Class of the user message bundle, looked up by name on first use in _tablespaceClause and
   * reused after that.
   */
  static Class userMsgClass;

  // static methods ...
  public static UserSQLGenerator getInstance()
  {
    // The instance is created on the first call and the same object is returned afterwards; the
    // constructor is private, so this is the way to obtain one.
    if ( s_instance == null )
      s_instance = new UserSQLGenerator();

    return s_instance;
  }

  // class implementation ...

  public Vector getCreateSQLs( BaseAdminObject obj )
  {
    // ALL_SQL asks for user, grantee and proxy statements together; true makes every clause
    // builder take its create branch.
    return getDefinitionSQLs(obj, true, ALL_SQL);
  }

  public Vector getEditSQLs( BaseAdminObject obj )
  {
    // false makes the clause builders compare current with original attributes, so only changed
    // parts are emitted.
    return getDefinitionSQLs(obj, false, ALL_SQL);
  }
 /**
  * getDefinitionSQLs -- Return the CREATE/ALTER USER, grantee and proxy
  * statements for the user.
  */
  private Vector getDefinitionSQLs( BaseAdminObject obj, boolean create, short sqlType )
  {
    Vector granteeSQLs        = new Vector();
    Vector superSQLs        = new Vector();

    // obj must be a User; any other type fails here with ClassCastException.
    User u = (User)obj;

    if ( sqlType == ALL_SQL || sqlType == GRANTEE_ONLY )
    {
      ParamList params = new ParamList();

      String authenticationType = _authenticationClause(u, create);

      // The name is added only when some clause is non-empty; on create the account status clause
      // is never empty, so a CREATE always gets the name.
      if ( !_accountstatusClause(u, create).equals("") ||
           !_quotaClause(u, create).equals("") ||
           !_tablespaceClause(u, create).equals("") ||
           !_passwdexpireClause(u, create).equals("") ||
           !authenticationType.equals("") ||
           !_profileClause(u, create).equals(""))
      {
        params.addItem(u.getName());
      }
      // The order of these items fixes the order of clauses in the statement: profile,
      // authentication, password expire, tablespaces, quotas, account status. Each builder is
      // called again here and recomputes its fragment.
      params.addItem( _profileClause(u, create) );
      params.addItem( authenticationType );
      params.addItem( _passwdexpireClause(u, create) );
      params.addItem(_tablespaceClause(u, create));
      params.addItem(_quotaClause(u, create));
      params.addItem(_accountstatusClause(u, create));

      if ( create )
          superSQLs.add( doShowSQLText( UserSQLList.UserCreate, params ) );
      else
      {
          // In edit mode no ALTER USER is produced when every clause is empty, so an unchanged
          // user yields only grantee and proxy statements.
          if ( !_accountstatusClause(u, create).equals("") ||
               !_quotaClause(u, create).equals("") ||
               !_tablespaceClause(u, create).equals("") ||
               !_passwdexpireClause(u, create).equals("") ||
               !authenticationType.equals("") ||
               !_profileClause(u, create).equals(""))
              superSQLs.add( doShowSQLText( UserSQLList.UserAlter, params ));
      }
    }

    // grantee privs and default roles for this user
    if ( sqlType == ALL_SQL || sqlType == PRIVS_ONLY || sqlType == DEFAULT_ROLES_ONLY )
    {
       // The superclass builds the privilege and default role statements; when it returns any, its
       // vector becomes the result.
       granteeSQLs = granteeSQLs(obj, sqlType, create);

       if(granteeSQLs.size() != 0)
       {
          if(superSQLs.size() != 0)
          {
              for(int a =0; a < superSQLs.size(); a++)
              {
                  // superSQLs holds at most the single CREATE or ALTER statement here, so
                  // inserting at position 0 puts it ahead of the privilege and role statements
                  // that depend on the user.
                  granteeSQLs.insertElementAt(superSQLs.elementAt(a), 0);
              }
          }
          superSQLs = granteeSQLs;
       }
    }

    // proxy_users
    String[] proxyList = proxyUsersClause(u, create);
    // Proxy statements always come last. On create each helper returns a one-element array, which
    // holds an empty string when its list is empty.
    if ( proxyList != null )
      for ( int i = 0; i < proxyList.length; i++ )
      {
        superSQLs.addElement(proxyList[i]);
      }

    // USERS_PROXIED_FOR
    String[] proxyFor = usersProxiedForClause(u, create);
    if ( proxyFor != null )
      for ( int i = 0; i < proxyFor.length; i++ )
      {
        superSQLs.addElement(proxyFor[i]);
      }

    // drop a lone ALTER USER statement that has no clauses
    String mt = "[ALTER USER \"" + u.getName() + "\" ]";
    // Vector.toString wraps the elements in brackets and joins them with commas, so this matches
    // only a vector whose single element is exactly ALTER USER, the quoted name and a space; that
    // vector is emptied.
    if (superSQLs.toString().equals(mt))
       superSQLs.removeAllElements();

    return superSQLs;
  }


  public Vector getDropSQLs( DBObject obj )
  {
    // Holds exactly one element, the DROP USER statement without CASCADE.
    Vector v = new Vector(1);
    v.addElement(getDropSQL( obj ));
    return v;
  }


  // instance methods ...
  private UserSQLGenerator()
  { }

  /**
   * getDropSQL -- Return the DROP USER statement.
   */
  private String getDropSQL( DBObject obj )
  {
    String fmt = UserSQLList.UserDrop;
    User aUser = (User)obj;
    String args[] = new String[1];
    // The user name fills the single quoted %s in UserDrop.
    args[0] = aUser.getName();

    return doSubs( fmt, args );
  }
//--
 /**
  * getTableSpacesSQL  -- Return the select SQL to get all the tablespaces.
  */
  private String getTableSpacesSQL(DBObject obj)
  {
    // obj is not read; the query text is the same for every user.
    String fmt = UserSQLList.SelectTablespaces;

    return fmt;
  }
//--

 /**
  * _authenticationClause -- Return the authentication clause portion of CREATE USER
  * statement.
  */
  private String _authenticationClause ( DBObject obj, boolean create )
  {
    UserAttributes attr = (UserAttributes)obj.getCurrentBaseAttributes();
    String clause = "";

    // 0 selects password, 1 external and 2 global authentication; any other value leaves the
    // clause empty.
    if ( attr.authenticationType == 0)
    {
       clause += _passwordClause(obj, create);
    }
    else if ( attr.authenticationType == 1)
    {
       clause += _externalClause(obj, create);
    }
    else if (attr.authenticationType == 2)
    {
      clause += _globalClause(obj, create);
    }
    return clause;
  }

 /**
  * proxyUsersClause -- Return the proxy_users portion of CREATE USER statement.
  */
  private String[] proxyUsersClause( DBObject obj, boolean create )
  {
    String proxylist[] = null;

    UserAttributes attr = (UserAttributes)obj.getCurrentBaseAttributes();
    UserAttributes baseAttrs = (UserAttributes)obj.getOriginalBaseAttributes();

    String userName1 = "";

    if ( !create )
    {
      // for edit do add/revoke
      ProxyUsersItemList toBeDropped = new ProxyUsersItemList();
      ProxyUsersItemList toBeAdded = new ProxyUsersItemList();
      ProxyUsersItemList toBeUnchanged = new ProxyUsersItemList();
      ProxyUsersItemList toBeModified = new ProxyUsersItemList();

      // SortedList.diff compares the original and current proxy lists and fills the four lists
      // passed after them.
      SortedList.diff( baseAttrs.proxyUsersList, attr.proxyUsersList,
                       toBeAdded, toBeDropped, toBeUnchanged, toBeModified, 1 );

      int toBeDroppedSize = toBeDropped.size();
      int toBeAddedSize = toBeAdded.size();
      ProxyUserItem proxyUserItem = null;

      int totalSize = 0;
      if(toBeDroppedSize > 0 ) { totalSize++;}
      if(toBeAddedSize > 0 ) { totalSize++;}
      // At most two statements, one for the toBeDropped names and one for the toBeAdded names; the
      // array is sized to the non-empty lists, so it has length 0 when nothing differs.
      proxylist = new String[ totalSize ];

      int index = 0;

      // Names are joined with commas and no spaces, e.g. entries A then B give A,B.
      for(int arrindex = 0; arrindex < toBeDroppedSize ; arrindex++) {
        proxyUserItem = (ProxyUserItem)toBeDropped.elementAt(arrindex);
        if(arrindex != 0) {
          userName1 =  userName1 + ","  + proxyUserItem.name;
        } else {
          userName1 = proxyUserItem.name;
        }
      }

      String proxyClause = "";
      if(toBeDroppedSize > 0 ) {
        proxyClause = " ALTER user \"" + attr.name  + "\"" + " GRANT CONNECT THROUGH " + userName1;
        proxylist[index]  = proxyClause;
        index++;
      }

      // Reset so the second statement does not carry the names gathered for the first.
      userName1="";
      for(int arrindex = 0; arrindex < toBeAddedSize ; arrindex++) {
        proxyUserItem = (ProxyUserItem)toBeAdded.elementAt(arrindex);
        if(arrindex != 0)  {
          userName1 =  userName1 + ","  + proxyUserItem.name;
        } else  {
          userName1 = proxyUserItem.name;
        }
      }

      if(toBeAddedSize > 0 )
      {
        proxyClause = " ALTER user \"" + attr.name + "\"" +" REVOKE CONNECT THROUGH " + userName1;
        proxylist[index]  = proxyClause;
        index++;
      }
    }
    else
    {
        // On create no comparison is made: every entry in the current list goes into one GRANT
        // statement.
        proxylist = new String[1];
        proxylist[0] = "";
        // for creates just do grants
        ProxyUserItem proxyUserItem = null;
        for ( int i=0; i < attr.proxyUsersList.size(); i++)
        {
          proxyUserItem = (ProxyUserItem) attr.proxyUsersList.elementAt(i);
          if(i != 0)
          {
              userName1 =  userName1 + "," + proxyUserItem.name;
          }
          else
          {
              userName1 = proxyUserItem.name;
          }
        }
        if(attr.proxyUsersList.size() > 0)
        {
           proxylist[0] = " ALTER user \"" + attr.name + "\"" + " GRANT CONNECT THROUGH "  +  userName1;
        }

      }
      return proxylist;
  }

/**
 * Same shape as proxyUsersClause, but for usersProxiedForList: the joined names follow ALTER user
 * and this user's name follows CONNECT THROUGH.
 */
private String[] usersProxiedForClause( DBObject obj, boolean create )
  {
    String proxylist[] = null;

    UserAttributes attr = (UserAttributes)obj.getCurrentBaseAttributes();
    UserAttributes baseAttrs = (UserAttributes)obj.getOriginalBaseAttributes();

    String userName1 = "";


    if ( !create )
    {
      // for edit do add/revoke
      ProxyUsersItemList toBeDropped = new ProxyUsersItemList();
      ProxyUsersItemList toBeAdded = new ProxyUsersItemList();
      ProxyUsersItemList toBeUnchanged = new ProxyUsersItemList();
      ProxyUsersItemList toBeModified = new ProxyUsersItemList();

      SortedList.diff( baseAttrs.usersProxiedForList, attr.usersProxiedForList,
                       toBeAdded, toBeDropped, toBeUnchanged, toBeModified, 1 );

      int toBeDroppedSize = toBeDropped.size();
      int toBeAddedSize = toBeAdded.size();
      ProxyUserItem proxyUserItem = null;

      int totalSize = 0;
      if(toBeDroppedSize > 0 ) {totalSize++;}
      if(toBeAddedSize > 0 ) {totalSize++;}
      proxylist = new String[ totalSize ];

      int index = 0;

      for(int arrindex = 0; arrindex < toBeDroppedSize ; arrindex++) {
        proxyUserItem = (ProxyUserItem)toBeDropped.elementAt(arrindex);
        if(arrindex != 0) {
          userName1 =  userName1 + ","  + proxyUserItem.name;
        } else {
          userName1 = proxyUserItem.name;
        }
      }

      String proxyClause = "";
      if(toBeDroppedSize > 0 ) {
        proxyClause = " ALTER user " + userName1  + " GRANT CONNECT THROUGH " + "\"" + attr.name+ "\"";
        proxylist[index]  = proxyClause;
        index++;
      }

      userName1="";
      for(int arrindex = 0; arrindex < toBeAddedSize ; arrindex++) {
        proxyUserItem = (ProxyUserItem)toBeAdded.elementAt(arrindex);
        if(arrindex != 0)  {
          userName1 =  userName1 + ","  + proxyUserItem.name;
        } else  {
          userName1 = proxyUserItem.name;
        }
      }

      if(toBeAddedSize > 0 )
      {
        proxyClause = " ALTER user " + userName1 + " REVOKE CONNECT THROUGH " + attr.name;
        proxylist[index]  = proxyClause;
        index++;
      }
    }
    else
    {
        proxylist = new String[1];
        proxylist[0] = "";
        // for creates just do grants
        ProxyUserItem proxyUserItem = null;
        for ( int i=0; i < attr.usersProxiedForList.size(); i++)
        {
          proxyUserItem = (ProxyUserItem) attr.usersProxiedForList.elementAt(i);
          if(i != 0)
          {
              userName1 =  userName1 + "," + proxyUserItem.name;
          }
          else
          {
              userName1 = proxyUserItem.name;
          }
        }
        if(attr.usersProxiedForList.size() > 0)
        {
           proxylist[0] = " ALTER user " + userName1 + " GRANT CONNECT THROUGH "  +  "\"" + attr.name + "\"";
        }

      }
    return proxylist;
  }
 /**
  * _passwordClause -- Return the password clause portion of CREATE USER statement.
  */
  private String _passwordClause( DBObject obj, boolean create )
  {
    String clause = "";
    UserAttributes attr = (UserAttributes)obj.getCurrentBaseAttributes();
    UserAttributes baseAttrs = (UserAttributes)obj.getOriginalBaseAttributes();

    String password = "";
    User u = (User)obj;
    // With encryptPassword set, the statement carries asterisks rather than attr.password.
    if ( u.encryptPassword)
     password = "*******";
    else
     password = attr.password;

    // Quotes are added only where missing, e.g. abc becomes "abc" while "abc" stays as it is.
    if(!password.startsWith("\""))
      password = "\"" + password;

    if(!password.endsWith("\""))
      password = password + "\"";

    // The password is emitted on create, on any change of authentication type, or when password
    // authentication stays and the password text changed.
    if ( create
         || attr.authenticationType != baseAttrs.authenticationType
         || ( attr.authenticationType == 0
              && !(attr.password).equals(baseAttrs.password) ) )
       clause = " IDENTIFIED BY " + password;

    return clause;
  }

 /**
  * _quotaClause -- Return the quota clause portion of CREATE USER statement.
  */
  private String _quotaClause( DBObject obj, boolean create )
  {
    String clause = "";
    int sizKB = 0;

    UserAttributes attr = (UserAttributes)obj.getCurrentBaseAttributes();
    UserAttributes baseAttrs = (UserAttributes)obj.getOriginalBaseAttributes();

    QuotaItem quotaItem = null;
    Enumeration e = null;
    if ( !create )
    {
      QuotaItemList origList = baseAttrs.quotaList;
      QuotaItemList currList = attr.quotaList;

      QuotaItemList A =  new QuotaItemList();
      QuotaItemList B =  new QuotaItemList();
      QuotaItemList C =  new QuotaItemList();
      QuotaItemList D =  new QuotaItemList();

      // The original and current quota lists are split into four lists; D is then extended with
      // the A and B entries so one list holds every quota to state.
      SortedList.diff(origList, currList, B, A, C, D, -1);

      // the list filled by the diff collects everything to alter
      QuotaItemList quotaItemListToAlterOn = D;

      if ( A.size() > 0 ) // quota list has added
      {
        for ( int i = 0; i < A.size(); i++ )
          quotaItemListToAlterOn.insertElement(A.elementAt(i));
      }
      if( B.size() > 0  ) // removed quotas are reset to zero
    {
        for ( int i = 0; i < B.size(); i++ )
    {
          QuotaItem qitem = (QuotaItem)B.elementAt(i);
          // A B entry is restated as a new item of size 0 with sizeUnit 2 for the same tablespace.
          QuotaItem qitem1 = new QuotaItem();
          qitem1.size = 0;
          qitem1.sizeUnit = 2;
          qitem1.tablespace = qitem.tablespace;
          quotaItemListToAlterOn.insertElement(qitem1);
    }
  }

      e = quotaItemListToAlterOn.elements();

    }
    else
    {
      e = attr.quotaList.elements();
    }

    while ( e.hasMoreElements() )
    {
      quotaItem = (QuotaItem)e.nextElement();

      // On create, zero quotas are left out.
      if ( create && (quotaItem.size == 0) )
        continue;

      // In edit mode a zero quota is written only when its settozero flag is set. Each kept item
      // adds a QUOTA fragment with the text from QuotaItemList.sizeString and the quoted
      // tablespace.
      if ( !create && (quotaItem.size == 0) && !quotaItem.settozero)
        continue;

      clause = clause + " QUOTA " + QuotaItemList.sizeString( quotaItem )+ " ON " + "\"" + quotaItem.tablespace + "\"";
    }

    return clause;
  }

   /**
    * _externalClause -- Return the external clause portion of CREATE USER
    * statement.
    */
  private String _externalClause( DBObject obj, boolean create )
  {
    String clause = "";
    UserAttributes attr = (UserAttributes)obj.getCurrentBaseAttributes();
    UserAttributes baseAttrs = (UserAttributes)obj.getOriginalBaseAttributes();

    // Only the type can change for external authentication, so the clause appears on create or
    // when the type differs.
    if ( create
         || attr.authenticationType != baseAttrs.authenticationType )
       clause = " IDENTIFIED EXTERNALLY";

    return clause;
  }

   /**
    * _profileClause -- Return the profile clause portion of CREATE USER statement.
    */
  private String _profileClause( DBObject obj, boolean create )
  {
    String clause = "";
    UserAttributes attr = (UserAttributes)obj.getCurrentBaseAttributes();
    UserAttributes baseAttrs = (UserAttributes)obj.getOriginalBaseAttributes();

    // The comparison ignores case, so default versus DEFAULT counts as no change.
    if ( create || !((attr.profileType).equalsIgnoreCase(baseAttrs.profileType)))
      clause = " PROFILE " + "\"" + attr.profileType + "\"";

    return clause;
  }

   /**
    * _accountstatusClause -- Return the account status clause portion of the
    * CREATE USER statement.
    */
  private String _accountstatusClause( DBObject obj, boolean create )
  {
    String clause = "";
    UserAttributes attr = (UserAttributes)obj.getCurrentBaseAttributes();
    UserAttributes baseAttrs = (UserAttributes)obj.getOriginalBaseAttributes();

    // The status text is placed after ACCOUNT as stored.
    if ( create || !attr.status.equals(baseAttrs.status) )
      clause = " ACCOUNT " + attr.status;

    return clause;
  }

   /**
    * _passwdexpireClause -- Return the password expire clause portion of the CREATE
    * USER statement.
    */
  private String _passwdexpireClause( DBObject obj, boolean create )
  {
    String clause = "";
    UserAttributes attr = (UserAttributes)obj.getCurrentBaseAttributes();
    UserAttributes baseAttrs = (UserAttributes)obj.getOriginalBaseAttributes();

    // The clause is produced only when expirepassword is EXPIRE.
    if ( (create || attr.expirepassword != baseAttrs.expirepassword )
          && (attr.expirepassword).equals("EXPIRE"))
      clause = " PASSWORD EXPIRE ";

    return clause;
  }

   /**
    * _tablespaceClause -- Return the tablespace clause portion of CREATE
    * USER statement.
    */
  private String _tablespaceClause( DBObject obj, boolean create )
  {
    // The bundle is chosen by the user's locale so the placeholder texts compared below match what
    // the user's form shows.
    final ResourceBundle m_msgs
            = ResourceBundle.getBundle((userMsgClass == null ? (userMsgClass = classForName("oracle.sysman.db.rsc.sec.UserMsg")) : userMsgClass).getName(), ((User)obj).getLocale());

    String clause = "";
    UserAttributes attr = (UserAttributes)obj.getCurrentBaseAttributes();
    UserAttributes baseAttrs = (UserAttributes)obj.getOriginalBaseAttributes();

    // A value equal to the localized placeholder text means no choice and gives no clause; on
    // create an empty name is skipped too, while in edit mode any difference counts.
    if ( ((create && !attr.defaulttablespace.equals("")) || (!create && !baseAttrs.defaulttablespace.equals(attr.defaulttablespace )))
         && !(attr.defaulttablespace).equals(m_msgs.getString("TABLESPACE_SELECT")) )
      clause = clause +  " DEFAULT TABLESPACE " + "\"" + attr.defaulttablespace + "\"";

    if ( ((create && !attr.temptablespace.equals("")) || ( !create && !baseAttrs.temptablespace.equals(attr.temptablespace)))
         && !(attr.temptablespace).equals(m_msgs.getString("TABLESPACE_SYSTEM_ASSIGNED")) )
       clause = clause +  " TEMPORARY TABLESPACE " +  "\"" + attr.temptablespace + "\"";

    return clause;
  }

 /**
  * _globalClause -- Return the DN clause.
  */
private String _globalClause( DBObject obj, boolean create )
  {
    String clause = "";

    UserAttributes attr = (UserAttributes)obj.getCurrentBaseAttributes();
    UserAttributes baseAttrs = (UserAttributes)obj.getOriginalBaseAttributes();

    // On create the clause is always emitted, with the DN in single quotes, even when dnName is
    // empty.
    if ( create )
       clause = " IDENTIFIED GLOBALLY AS " + "\'" + attr.dnName + "\'";
    else
    {
        if ( !attr.dnName.equals(baseAttrs.dnName) )
       clause = " IDENTIFIED GLOBALLY AS " + "\'" + attr.dnName + "\'";
    }
    return clause;
  }

  /**
   * Shared instance, created on demand by getInstance.
   */
  private static UserSQLGenerator s_instance = null;

  /**
   * classForName -- Return a Class reference to the named class.
   */
  static Class classForName(String name)
  {
    try
    {
        // A missing class becomes NoClassDefFoundError, an unchecked Error, so callers need no try
        // block.
        return Class.forName(name);
    }
    catch (ClassNotFoundException e)
    {
        throw new NoClassDefFoundError(e.getMessage());
    }
  } // end classForName
}
