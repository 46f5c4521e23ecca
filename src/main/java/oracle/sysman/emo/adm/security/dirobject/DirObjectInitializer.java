package oracle.sysman.emo.adm.security.dirobject;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
  *  Initializer class for Directory Object. Does three things:
  *  1)Validate the given parameters
  *  2)Initializes the path of the directory in the attribute set.
  *  3)Initializes the user access list with the Hot List users and their access rights.
  */

public class DirObjectInitializer extends EMObjectInitializer
{

  /**
   * The class is loaded by name; failure surfaces as NoClassDefFoundError during class
   * initialisation.
   */
  private static Category cat = 
    Category.getInstance(classForName("oracle.sysman.emo.adm.security.dirobject.DirObjectInitializer").getName());
  
  /**
   * Object of the Directory Object Initializer Class
   */
  private static DirObjectInitializer instance=null;

  
  /**
   * Initialize Operation Type-- No SQL, just contents of the Directory and 
   * User Hot List
   */
  private static int INIT_DIR_CONTENTS_ONLY =1;

  /**
   * Function used to get the singleton Instance of the Initializer
   * @return Instance
   */
  public static DirObjectInitializer getInstance()
  {
     // Not synchronized, so concurrent first calls may each create an instance.
     if(instance == null)
       instance = new DirObjectInitializer();
     return instance;
  }


  /**
   * Initializes the dir contents if the type asks for it, then calls the superclass
   * @param attr Attributes to be initialized
   * @param conn Connection Object
   * @param type Type of initialize operation
   * @throws AdminObjectException In case of error
   */
  public void initialize(Attributes attr, EMConnection conn, int type) 
                 throws AdminObjectException
  {
        // Only type 1 loads the directory path; every type still goes through the superclass.
        if(type == INIT_DIR_CONTENTS_ONLY)
         initializeDirContents((DirObjectAttributes)attr,conn);
        super.initialize(attr,conn,type);
  }

  /**
   * Functions which initializes the dir contents
   * @param attr Attributes to be initialized
   * @param conn Connection Object
   * @throws AdminObjectException In case of error
   */
  public void initialize(Attributes attr, EMConnection conn) 
                  throws AdminObjectException
  {
    initializeDirContents((DirObjectAttributes)attr,conn);
  }
  /**
   * This method initializes the User Hot List of the Directory Object and
   * the access rights of its users.
   * 
   *
   * @param attr object in which the contents of the Dir object get initialized
   * @param repConn repository connection
   * @param conn connection to the target database
   * @throws AdminObjectException
   */
 public void initializeUserList(DirObjectAttributes attr,
                                EMConnection repConn,EMConnection conn) 
                                throws AdminObjectException
 {
   validateParameters(attr, conn);
    if(repConn==null)
    throw new AdminObjectException(getResourceBundleBasedMessage("NULL_CONNECTION"));
   // Both name and target guid key the hot list rows, so either being null stops the load.
   if(attr.getDoName() == null || attr.getTargetGuid() == null )
     throw new AdminObjectException(getResourceBundleBasedMessage("DIR_NAME_BLANK"));
   //This means the userlist has been initialized even if the list has no rows.
   attr.setUserListInitialized(true); 
   
   // Get the userNames from HotList(MGMT_DIROBJ_USERS_HOTLIST) for the corresponding doName and target guid
   List userNames = getUserHotList(attr.getDoName(),attr.getTargetGuid(),repConn);
   // A null result means an empty hot list, so the access list is left as it was.
   if (userNames != null) {
      // Get the privileges of the hot list users on the Directory Object
      initializeTargetUserAccessListContents(attr, conn, (String)userNames.get(0));
      // Get all the hot list users not having any privs and add to userAccessList
      addMissingHotListUsers(attr,(List)userNames.get(1));
  }
   
 }

/**   Initializes the directories contents for the given directory in the 
  *   Directory Object Attribute Set
  *
  *  @param  attr  Directory Object Attributes to be initialized
  *  @param  conn  Connection to the database
  *
  */
 private void initializeDirContents(DirObjectAttributes attr, EMConnection conn)
 throws AdminObjectException
    {
       validateParameters(attr, conn);
       PreparedStatement pstmt = null;
       ResultSet rs = null;
       try
       {
          pstmt = conn.prepareStatement("Select DIRECTORY_PATH path From sys.DBA_DIRECTORIES Where DIRECTORY_NAME = ? ");
          // The name from the base attributes becomes doName before it is bound as the query key.
          attr.setDoName(attr.name);
          pstmt.setString(1, attr.getDoName());
          rs = pstmt.executeQuery();
          // If several rows came back, the last path wins; with no row the path is left unchanged.
          while( rs.next() )
          {
             String path = rs.getString("path");
            // Workaround for returned Null Value
             if(path==null)
             path = "";
             attr.setDoPath(path);
          } 
       }
       catch(SQLException ex)
       {
	  throw new AdminObjectException(ex.getMessage());
       }
       finally
       {
          JDBCUtil.close(pstmt, rs);
       }
    }

/**
   * Initializes all the user names and the corresponding access rights in a particular
   * directory object.
   *
   * @param attr  Directory Object Attributes to be initialized
   * @param conn Connection to the database
   * @param l_sql  quoted, comma separated list of the Hot List user names
   * @throws AdminObjectException
   */
private void initializeTargetUserAccessListContents(DirObjectAttributes attr, EMConnection conn,String l_sql)
                   throws AdminObjectException
{
   
   // The user list is a pre-quoted literal list spliced into the SQL, hence a plain Statement is
   // used below.
   String privSql = DirObjectSQLGenerator.getInstance().getPrivilegeSQL(attr, l_sql);
   ResultSet rs = null;
   Statement stm = null;
     try
     {
	 
	 stm = conn.createStatement();
	 rs = stm.executeQuery(privSql);
	 processUserListResult(attr, rs);
     } 
     catch(SQLException e)
     {
	 throw new AdminObjectException(e.getMessage());
     }
     finally
     {
	 JDBCUtil.close(stm, rs);
     }

} //End of initializeTargetUserAccessListContents()

/**
 * Iterates through the ResultSet, extracts each UserName,
 * Privileges on User.
 *
 * @param attr Directory Objet to be initialized.
 * @param rs ResultSet to be iterated
 * @throws SQLException In case of Error
 */
 private void processUserListResult(DirObjectAttributes attr, ResultSet rs)
                               throws SQLException
{
   UserAccessList useraccessList = attr.getUserAccessList();
   UserAccess useraccess = null ;
   // Rows must arrive grouped by user name; each change of name closes the previous UserAccess and
   // starts a new one.
   String prevUserName = "";
   while( rs.next() )
   {
    String userName = rs.getString(DirObjectConstants.USER_NAME);
    if(!prevUserName.equals(userName))
    {
       // On the first user the existing list is cleared, so old entries are replaced only when at
       // least one row is returned.
       if(useraccess == null)
       {
             if(useraccessList !=null)
	     useraccessList.removeAllElements();
             else 
	     useraccessList = new UserAccessList();
       }
       else useraccessList.insertElement(useraccess);
       useraccess =  new UserAccess();
       prevUserName = userName;
       useraccess.setUserName(userName);
    }
    String privName = rs.getString(DirObjectConstants.PRIV);
    if(privName==null)
         {
     	   // A user row with no privilege still produces a UserAccess with neither right set.
     	   continue;
         }
    if(privName.equals(DirObjectConstants.READ_PRIV))
    {
       useraccess.setReadAccess(true);
    }
    else if (privName.equals(DirObjectConstants.WRITE_PRIV))
    {
       useraccess.setWriteAccess(true);
    }     
   
   } //end of while
   // Stores the last user, which the loop only starts and never inserts.
   if(useraccess != null)
   useraccessList.insertElement(useraccess);
   // Initializating the user access List  in the Directory Object Attributes.
   attr.setUserAccessList(useraccessList);
} //end of processUserListResult()

/**
 * Validates the Directory Object Attributes and Connection to the database.
 *
 *@param  attr  Dirctory Object Attributes to be validated
 *@param  conn  Connection to the database for validation
 */
 private void validateParameters(DirObjectAttributes attr,EMConnection conn)
               throws AdminObjectException 
       {
      if(conn == null)
        throw new AdminObjectException(getResourceBundleBasedMessage("NULL_CONNECTION"));
      if(attr ==null)
        throw new AdminObjectException(getResourceBundleBasedMessage("NULL_ATTRIBUTES"));

       }

 //Private constructor to create a singleton
 private DirObjectInitializer()
 {}


 /**
  * Method to get the Message from the resource bundle.
  */
  private String getResourceBundleBasedMessage(String key)
  {
   // Messages come from the DirectoryObjectMsg bundle in the current locale; an unknown key throws
   // MissingResourceException.
   String upgMsgBundle = oracle.sysman.db.rsc.sec.DirectoryObjectMsg.class.getName();
   ResourceBundle rBundle = ResourceBundle.getBundle(upgMsgBundle, getLocale());
   return rBundle.getString(key);
  }


   /**
    * Returns null if the Hot List is empty, else a list holding the quoted, comma
    * separated user names at index 0 and the list of user names at index 1.
    */
   private List getUserHotList(String l_dirName,String l_target_guid,EMConnection conn)
                                    throws AdminObjectException
   {
       PreparedStatement stmt = null;
       ResultSet rset = null;
       List userNamesList = null;
       List userList = null;
       StringBuffer sb = null;
       try
      {
       stmt = conn.prepareStatement("Select USER_NAME user_name From sysman.MGMT_DIROBJ_USERS_HOTLIST" + 
                                    " Where dir_name = ? and target_guid = ?" +
                                    " order by user_name");
       stmt.setString(1,l_dirName);
       stmt.setString(2,l_target_guid);
       rset = stmt.executeQuery();

       while(rset.next())
       {
        if(userList == null)
         {
          userList = new ArrayList();
          sb = new StringBuffer();
         }
        else
         sb.append(",");
        // Builds e.g. 'A','B''C' for users A and B'C; the ArrayList keeps the unquoted names in
        // the same order.
        sb.append("'");
        String str_user = rset.getString("user_name");
        sb.append(quoteLiteral(str_user));
        userList.add(str_user);
        sb.append("'");
       }
       if(userList!= null)
       {
        // Index 0 holds the quoted list string and index 1 the plain name list, as callers read
        // them.
        userNamesList = new ArrayList(2);
        userNamesList.add(0,sb.toString());
        userNamesList.add(1,userList);
       }
  }
  catch(SQLException exp)
  {
    throw new AdminObjectException(exp.getMessage());
  }
  finally
  {
    JDBCUtil.close(stmt, rset);
  }
 return(userNamesList);
 }

  /*
   * Doubles the single quotes in the value for use inside a quoted SQL literal.
   */
  private static String quoteLiteral(String value)
  {
      if (value == null)
        return null;
      StringBuffer out = new StringBuffer(value.length());
      for (int i = 0; i < value.length(); i++)
      {
        char c = value.charAt(i);
        // A single quote is doubled so it stays inside the literal, e.g. O'X becomes O''X.
        if (c == '\'')
          out.append('\'');
        out.append(c);
      }
      return out.toString();
  }

  /*
  * Adds the Hotlist users that are not yet in the user access list,
  * that is the users without privileges on the directory object.
  */
   private void addMissingHotListUsers(DirObjectAttributes attr,List hotListUserList)
  {
      List userNames = attr.getUserNamesSet();
      boolean addUser = false;
       UserAccessList userAccessList =attr.getUserAccessList();
      for(Iterator iter=hotListUserList.iterator();iter.hasNext();)
      {
       addUser=true;
       String availableUser = (String)iter.next();
        // Users already present from the privilege query are skipped, avoiding duplicate entries.
        if(userNames!=null && userNames.contains(availableUser)) 
        addUser=false;
        if(addUser)
        {
         if( userAccessList== null)
        userAccessList = new UserAccessList();
         userAccessList.insertElement(new UserAccess(availableUser));
        }
      }
      // Set even when nothing was added, so a null list may be stored back.
      attr.setUserAccessList(userAccessList);
}
  /*
   * Loads the class with the given name
   */
  static Class classForName(String className)
  {
       try
       {
	   return Class.forName(className);
       }
       catch(ClassNotFoundException ex)
       {
	   throw new NoClassDefFoundError(ex.getMessage());
       }
  }
 
 
} //End of DirObjectInitializer Class
