/*
 * Loads the grants made on one schema object into an ObjectPrivilegesAttributes. initialize clears
 * the earlier rows and picks one of two queries from the connection's privileges. It binds the
 * schema and object names and turns each result row into a OneObjPrivsRowAttributes with a boolean
 * grantable flag. The statement and result set are closed whether or not the query succeeds.
 */
package oracle.sysman.emo.adm.schema;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

public class DBObjPrivsInitializer extends EMObjectInitializer
{
  private static DBObjPrivsInitializer s_instance = null;


  /**
   * Creates the shared instance on the first call and returns that same one afterward.
   */
  protected static DBObjPrivsInitializer getInstance() {
    if (s_instance == null)
      s_instance = new DBObjPrivsInitializer();
    return s_instance;
  }

  /**
   * Fills the object privilege attributes with the grants made on the object.
   *
   * @param  attributes     the object privilege attributes to be populated with data.
   * @throws AdminObjectException       thrown if failed in initialization
   */
  public void initialize(Attributes attributes,
                                EMConnection conn) throws AdminObjectException
  {
    ObjectPrivilegesAttributes objPrivAttributes = (ObjectPrivilegesAttributes) attributes;
    // Cleared first so a repeated call replaces the rows instead of appending to them.
    objPrivAttributes.resetPrivilegesList();

    ResultSet rset = null;
    PreparedStatement stmt = null;
    // Queries for the grants on the object.
    String   dbObjSQL_old = "SELECT privilege, grantee, grantor, grantable FROM sys.dba_tab_privs WHERE owner = ? and table_name = ?";
    // Joins the grant table to obj$ and to user$ three times, for owner, grantee and grantor. col#
    // is null keeps only whole-object grants, and the low bit of option$ becomes YES or NO.
    String  dbObjSQL  = "SELECT tpm.name, ue.name, ur.name, "
                      + "       decode(mod(oa.option$,2), 1, 'YES', 'NO') "
                      + "FROM sys.objauth$ oa, sys.obj$ o, sys.user$ u, sys.user$ ur, sys.user$ ue, "
                      + "     table_privilege_map tpm "
                      + "WHERE oa.obj# = o.obj# "
                      + "  and oa.grantor# = ur.user# "
                      + "  and oa.grantee# = ue.user# "
                      + "  and oa.col# is null "
                      + "  and oa.privilege# = tpm.privilege "
                      + "  and u.user# = o.owner# "
                      + "  and u.name = ? "
                      + "  and o.name = ? ";
    
    try {
      String privilege, grantee, grantor, grantable;
      // Either condition selects the dictionary-table query; otherwise dba_tab_privs is read. Both
      // return privilege, grantee, grantor and grantable in that order, so the loop reads columns
      // by position.
      if (conn.hasAdditionalDbappsPrivs() || conn.hasOEMMonitorRole())
        stmt = conn.prepareStatement(dbObjSQL);
      else
        stmt = conn.prepareStatement(dbObjSQL_old);
    
      // Schema binds to the first placeholder and object name to the second, matching the order in
      // both queries.
      stmt.setString(1, BeanUtils.prepForSQL(objPrivAttributes.m_sname));
      stmt.setString(2, BeanUtils.prepForSQL(objPrivAttributes.m_oname));
      rset = stmt.executeQuery();
      while (rset.next())
      {
        privilege = rset.getString(1);
        grantee = rset.getString(2);
        grantor = rset.getString(3);
        grantable = rset.getString(4);

        OneObjPrivsRowAttributes oneRow = new OneObjPrivsRowAttributes(privilege, grantee, grantor,
                                                                       getBoolVal(grantable));
        objPrivAttributes.addRow(oneRow);
      } // end while
    } // end try
    catch (SQLException e) {
      // A SQL failure is reported to the caller as an AdminObjectException.
      throw new AdminObjectException(e.getMessage());
    }
    finally {
      // Runs on success and failure alike; stmt or rset may still be null if preparing or
      // executing threw.
      JDBCUtil.close(stmt, rset);
    }
  } // end initialize

  
  private boolean getBoolVal(String orgVal)
  {
    // Case-insensitive: "YES" or "yes" gives true, "NO" gives false.
    return (orgVal.compareToIgnoreCase("YES") == 0);
  }
}
