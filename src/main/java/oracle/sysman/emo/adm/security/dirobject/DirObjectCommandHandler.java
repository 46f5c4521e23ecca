package oracle.sysman.emo.adm.security.dirobject;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import oracle.sysman.emSDK.admObj.AdminObjectContext;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emo.adm.DBObjectCommandException;
import oracle.sysman.emo.adm.DBObjectCommandHandler;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * This class handles all the Create, Alter, Delete commands for Directory Object. 
 * It mainly does the operations of adding and deleting users to the Hot User List apart from 
 * executing the SQL command.
 *
 */
public class DirObjectCommandHandler extends DBObjectCommandHandler
{

   /**
    * Object of the Directory Object CommandHandler class
    */
   private static DirObjectCommandHandler instance=null;

   /**
    * Category used for Logging
    */
   private Category cat = Category.getInstance("oracle.sysman.emo.adm.security.dirobject");

   /**
    * Private constructor to create a singleton
    */
   private DirObjectCommandHandler()
   {}

   /**
    * Function used to get the singleton Instance of the Command Handler
    * @return Directory Object command handler instance
    */
   public static DirObjectCommandHandler getInstance()
   {
    // The lazy check is not synchronized, so two threads arriving together can each build an
    // instance; callers get whichever one they were handed, and the handler keeps no per-call
    // state.
    if(instance == null)
	instance = new DirObjectCommandHandler();
    return instance;
   }


   /**
    * Removes users from the Hot User List of the specified Directory 
    * Object for the specified target.
    */
  public void removeUsersFromHotList(String dirName, String targetGuid, 
    Collection users,EMConnection repConn) throws AdminObjectException
  {
    // The SQL carries one bind marker per user after the two fixed markers, so the markers and the
    // bound values line up only while args and users keep this order.
    String sql = prepareRemoveHotListSql(dirName, targetGuid, users);
    String[] args = new String[2];
    args[0]= targetGuid;
    args[1]= dirName;
    try
    {
      // With an empty users collection no parenthesised list is appended, leaving the statement
      // ending in "in ", which the database rejects as an SQLException.
      executeBound(repConn, sql, args, users);
      // The commit covers everything pending on the repository connection, not just this delete.
      repConn.commit();
      return;
    }
    catch(SQLException sqlExp)
    {
      cat.error("DirObjectCommandHandler.removeUsersFromHotList-->Exception "
               + sqlExp.getMessage());
      // Only the message is carried over into the AdminObjectException; the SQL state and cause
      // are dropped.
      throw new AdminObjectException(sqlExp.getMessage());
    }
  }
 
  /**
   * Add users to the Hot User List of the specified Directory 
   * Object for the specified target.
   */
    public void addUsersToHotList( String dirName, String targetGuid,
                                 Collection userNames, EMConnection repConn) throws AdminObjectException
    {
       // The array is reused across rows; only the user slot changes per iteration.
       String[] args = new String[3];
       args[0]=targetGuid;
       args[1]=dirName;
       for(Iterator iter=userNames.iterator();iter.hasNext();)
       {
         try
         {
           // A non-String element fails here with ClassCastException, which the SQLException
           // handler below does not catch.
           args[2]=(String)iter.next();
           executeBound(repConn,
                        "Insert into sysman.MGMT_DIROBJ_USERS_HOTLIST values(?, ?, ?)", args, null);
           // Each user is committed on its own, so a failure part way through leaves the earlier
           // inserts in place.
           repConn.commit();
         }
         catch(SQLException ex)
         {
         // A failed insert, such as a duplicate row, is logged and skipped so the remaining users
         // are still added.
         cat.error("DirObjectCommandHandler.addUsersToHotList --> exp " + ex.getMessage());
         }
       }
    }

 /**
  * This function is used to return the Host Name, Oracle Home and target guid for a specified target.
  * @param targetType     Target Type
  * @param targetName     Target Name
  * @param repConn        Connection Object
  * @return An array consisting of Host Name, Oracle Home and target guid
  * @throws AdminObjectException In case of error
  */
   public String[] getHostNameAndOracleHome(String targetType, 
                                 String targetName, EMConnection repConn)  throws AdminObjectException
  {
    // If no row matches, all three slots stay null rather than an exception being raised.
    String[] hostNameAndOHome=new String[3];
    // Query to find the Host Name and Oracle Home for the target.
    String sql = "Select host_name ,property_value,t.target_guid From " 
	  + "sysman.mgmt_targets t, sysman."
	  + "mgmt_target_properties p where t.target_guid = p.target_guid and " 
	  + "t.target_name = ? and t.target_type = ? and p.property_name = 'OracleHome' ";

    PreparedStatement stmt = null;
    ResultSet rset = null;
    try
    {
     stmt = repConn.prepareStatement(sql);
     stmt.setString(1, targetName);
     stmt.setString(2, targetType);
     rset = stmt.executeQuery();
     // Only the first row is used
     if (rset.next())
	 {
	  // trim() on a null column value throws NullPointerException, which is not caught here.
	  hostNameAndOHome[0]=rset.getString(1).trim();
	  hostNameAndOHome[1]=rset.getString(2).trim();
	  hostNameAndOHome[2]=rset.getString(3).trim();
	 }
     }
     catch(SQLException ex)
	 {
	  cat.error("Exception in getHostAndOracleHome()"+ex.getMessage());
	  throw new AdminObjectException(ex.getMessage());
	 }
     finally
	 {
	  JDBCUtil.close(stmt, rset);
	 }

     return hostNameAndOHome;
  }

  
    /**
     * Extracts all user names from the database based on the parameter passed.
     * The parameter can be null or a valid search key.
     * @param repConn Connection to the database
     * @param pattern Valid pattern or an empty string
     * @return string array of all the users.
     */
   public String[] getAllUsers(EMConnection repConn, String pattern) throws AdminObjectException
   {
     // Stays null when nothing matches, so callers get null rather than an empty array.
     String[] allUsers = null;
     PreparedStatement stmt = null;
     ResultSet rset = null;
     try
     {
      stmt = repConn.prepareStatement("SELECT UNIQUE username FROM sys." +
                             "DBA_USERS WHERE username like ? order by username");

      // The pattern is used as a LIKE operand, so the caller supplies any % or _ wildcards; a null
      // pattern matches no rows.
      stmt.setString(1,pattern);
      rset = stmt.executeQuery();

      Vector v = new Vector(5);
      while(rset.next())
      {
        v.addElement(rset.getString("username"));
      }

      int no_of_roles = v.size();
      if(no_of_roles > 0)
      {
	allUsers = new String[no_of_roles];
        v.copyInto(allUsers);
      }
   }
   catch(SQLException exp)
   {
     cat.error("DirObjectCommandHandler.getAllUsers-->Exception "+exp.getMessage());
     throw new AdminObjectException(exp.getMessage());
   }
   finally
   {
     JDBCUtil.close(stmt, rset);
   }
   return(allUsers);
}

   /**
    * Overrides the Directory Object deletion.
    * If successful deletes the Directory Object and its associated entry in Hot User List
    *
    * @param   conn    Connectionto the database
    * @param   ctx     Context containing the attributes
    * @return  Object  the result of the superclass deletion
    * @throws SQLException      In case of SQL problem
    * @throws DBObjectCommandException In case of error
    */
   public Object onDelete(EMConnection conn,AdminObjectContext ctx)
            throws SQLException,DBObjectCommandException
   {
      // Hot list rows are removed only after the superclass drop returns; if it throws, they are
      // left untouched.
      Object obj = super.onDelete(conn,ctx);
      ArrayList a = new ArrayList(1);
      // A single name is wrapped in a list so the same IN-list delete serves both single and multi
      // delete.
      a.add(getObjectName(ctx)); 
      deleteDirObjFromHotList(ctx, a);
      return  obj;
   }

   /**
    * Overrides the multi--Directory Object deletion.
    * If successful deletes the set of Directory Objects and their associated entries 
    * in Hot User List
    *
    * @param   conn    Connectionto the database
    * @param   ctx     Context containing the attributes
    * @return  Object  the result of the superclass deletion
    * @throws SQLException             In case of SQL problem
    * @throws DBObjectCommandException In case of error
    */
   public Object onMultiDelete(EMConnection conn,AdminObjectContext ctx)
            throws SQLException,DBObjectCommandException
   {
      Object obj = super.onMultiDelete(conn,ctx);
      // The "onames" attribute must hold String names; getDeleteSQLs reads the same attribute as a
      // Vector.
      deleteDirObjFromHotList(ctx,(Collection)ctx.getContextAttribute("onames"));
      return  obj;
   }

  /*
    * Function Name: getDeleteSQL
    * Description:   Returns the SQL statement needed to delete the database object   
    * Parameters:    AdminObjectContext which has the info regarding the objec to be deleted
    * Returns:       String         the SQL statement
    */
   
   protected String getDeleteSQL(AdminObjectContext ctx) throws DBObjectCommandException
   {
      String delSQL;
      String args[] = new String[1];
      args[0] = getObjectName(ctx);
      // The name is placed inside double quotes, making it a case-sensitive quoted identifier.
      delSQL = doSubs("DROP DIRECTORY \"%s\"", args);
      return delSQL;
   }


   /*
    * Function Name: getDeleteSQLs
    * Description:   Returns in array of SQL statements needed to delete the database objects
    * Parameters:    AdminObjectContext which has the info regarding the objec to be deleted
    * Returns:       Array of String         the SQL statements
    */
   protected String[] getDeleteSQLs(AdminObjectContext ctx)  throws DBObjectCommandException
   {
      // A missing "onames" attribute yields a NullPointerException on the size call.
      Vector tmp = (Vector)ctx.getContextAttribute("onames");
      int sz = tmp.size();
      String[] SQLs = new String[sz];
      for(int i = 0;i<sz;i++)
      {
         String args[] = new String[1];
         args[0] = (String)tmp.elementAt(i);
         SQLs[i] = doSubs("DROP DIRECTORY \"%s\"", args);
      }

      return SQLs;
   }

   
  /**
   * This function prepares the SQL to delete a set of users from hot list.
   */
  private String prepareRemoveHotListSql(String dirName, String targetGuid, 
                                         Collection users)
  {
    String[] args = new String[2];
    args[0]= targetGuid;
    args[1]= dirName;
    String sql = 
         "Delete from sysman.MGMT_DIROBJ_USERS_HOTLIST" 
                 + " where target_guid = ? and dir_name = ? and " 
                 +  "user_name in ";          
    // Only the marker list is built here; targetGuid and dirName are bound later by executeBound,
    // args is not substituted into the text.
    return  processBindingAndLikeSQL(sql, args, users);    	
  }

    /**
     * Deletes the corresponding directory object from Hot User List.
     * The entry may or may not be there
     * @param ctx AdminObjectContext holding the information about the directory object
     * @param onames entry to be deleted
     *
     */
    private void deleteDirObjFromHotList(AdminObjectContext ctx, Collection onames) throws SQLException {
       EMConnection repConn = (EMConnection)ctx.getContextAttribute(DirObjectConstants.REP_CONN);
       String hostGuid = (String)ctx.getContextAttribute(DirObjectConstants.TARGET_GUID);
       // Without a repository connection, target guid or names there is nothing to clean, so the
       // hot list is silently left as is.
       if (repConn != null && hostGuid != null && onames != null)
       {
	   String sql =  "Delete from sysman.MGMT_DIROBJ_USERS_HOTLIST" 
		   + " where target_guid = ? and dir_name in ";
	   String[] hostGuidArr = new String[1];
	   hostGuidArr[0] = hostGuid;
	   // The same hostGuidArr and onames drive both the marker count and the binding, which keeps
	   // them aligned.
	   executeBound(repConn, processBindingAndLikeSQL(sql, hostGuidArr, onames),
	                hostGuidArr, onames);
           repConn.commit(); 
       }
     }


    /**
     * Executes the statement, binding the arguments first and then the
     * given values, in order.
     */
    private void executeBound(EMConnection conn, String sql, String[] args,
                              Collection values) throws SQLException
    {
      PreparedStatement stmt = conn.prepareStatement(sql);
      try
      {
        // JDBC parameter indexes are 1-based; args fill first, then values, e.g. two args and
        // three values use indexes 1 to 5.
        int idx = 1;
        for (int i = 0; i < args.length; i++)
          stmt.setString(idx++, args[i]);
        if (values != null)
          for (Iterator iter = values.iterator(); iter.hasNext();)
            stmt.setString(idx++, (String)iter.next());
        stmt.executeUpdate();
      }
      finally
      {
        // Closing in finally releases the statement even when binding or execution fails.
        stmt.close();
      }
    }

    /**
     * Appends one bind marker per value as a comma separated list in parentheses
     * to the SQL.
     */
    private String processBindingAndLikeSQL(String sql, String[] args, Collection users)
    {
     // For three values, "user_name in " becomes "user_name in (?,?,?)"; for none or null the SQL
     // is returned unchanged.
     StringBuffer sb=new StringBuffer(sql);
     boolean init=true;
     if (users != null)
     {
      for(Iterator iter=users.iterator();iter.hasNext();)
      {
        if(init)
        {
          sb.append("(");
          init = false;
        }
        else
        sb.append(",");
        // The value is only consumed to advance the iterator; values are bound elsewhere.
        iter.next();
        sb.append("?");
       }
      if(!init) sb.append(")");
      }
      return sb.toString();
     }



}
