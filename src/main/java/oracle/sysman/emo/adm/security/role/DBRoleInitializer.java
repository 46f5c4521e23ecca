/*
 * Fills a RoleAttributes object from the database. A password_required lookup for the named role
 * becomes an authentication type code, and then the inherited grantee initializer fills the
 * attributes shared by roles and users. A single shared instance is obtained through getInstance.
 * The flag-based initialize runs the role lookup only when bit 1 is set, while the two-argument
 * form always runs it; both delegate to the superclass afterwards.
 */
package oracle.sysman.emo.adm.security.role;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.adm.security.DBGranteeInitializer;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

public class DBRoleInitializer extends DBGranteeInitializer
{
    /**
     * Created on the first getInstance call and reused afterwards; the private constructor leaves
     * getInstance as the only way to obtain one.
     */
    private static DBRoleInitializer s_instance = null;

     public static DBRoleInitializer getInstance()
     {
         if (s_instance == null)
         {
             s_instance = new DBRoleInitializer();
         }
         return s_instance;
     }
    private DBRoleInitializer()
    {
         super();
    }
    @Override
    public void initialize(Attributes attrs,
                           EMConnection repDbConn, int initializationFlag)
                           throws AdminObjectException
     {
        RoleAttributes roleAttrs = (RoleAttributes)attrs;
        // Bit 1 selects the role-specific attributes: flag 3 runs the lookup, flag 2 skips it, and
        // super.initialize runs in both cases.
        if ((initializationFlag & 1) > 0)
        {
          initializeGeneral(roleAttrs, repDbConn);
        }
        // Then call the grantee initializer to init attributes that
        // are common to roles and users.
        super.initialize(attrs,repDbConn,initializationFlag);
     }

@Override
  public void initialize(Attributes attrs,EMConnection repDbConn) throws AdminObjectException
  {
     RoleAttributes roleAttrs = (RoleAttributes)attrs;

    initializeGeneral(roleAttrs, repDbConn);

    // Then call the grantee initializer to init attributes common to roles and users
    super.initialize(attrs,repDbConn);
  }

    /**
     * Binds the role name into the query from getPasswordInitSQL and reads only the first row; if
     * no row matches, the attributes stay as they were. Any SQLException, including the empty one
     * thrown for a null connection, is rethrown as AdminObjectException, and the statement and
     * result set are closed in every case.
     */
    private void initializeGeneral(RoleAttributes a, EMConnection sysDbConn) throws AdminObjectException
    {
        PreparedStatement ps = null;
        ResultSet rs = null;

        try
        {
            int i = 1;

            if (sysDbConn == null)
            {
                throw new SQLException();
            }
            ps = sysDbConn.prepareStatement(getPasswordInitSQL(sysDbConn));
            ps.setString(i++, a.name);
            rs = ps.executeQuery();
            if (rs.next())
            {
                initializeGeneral(rs, a, sysDbConn);
            }
        }
        catch (SQLException se)
        {
            throw new AdminObjectException(se.getMessage());
        }
        finally
        {
            JDBCUtil.close(ps, rs);
        }
    }
    /**
     * Maps the trimmed first column: GLOBAL to 3, EXTERNAL to 2, YES to 1, and anything else, null
     * included, to 0. For password roles no real password is read; a fixed mask fills both
     * password fields, so a value of " YES " yields type 1 with the masked placeholder.
     */
    private static void initializeGeneral(ResultSet rs, RoleAttributes a,
                                     EMConnection sysDbConn)
            throws AdminObjectException
    {
        try
        {
            String authType;

            sysDbConn.isVersionEqualOrHigher("8.0");
            authType = rs.getString(1);

            if (authType == null)
            {
                authType = "";
            }
            // 3: global, 2: external, 1: password, 0: none
            if (authType.trim().equals("GLOBAL"))
            {
                a.authenticationType = 3;
            }
            else if (authType.trim().equals("EXTERNAL"))
            {
                a.authenticationType = 2;
            }
            else
            if (authType.trim().equals("YES"))
            {
                a.authenticationType = 1;
                a.password = "********";
                a.confirmePassword = a.password;
            }
            else
            {
                a.authenticationType = 0;
            }
        }
        catch (SQLException se)
        {
            throw new AdminObjectException(se.getMessage());
        }
    }
    /**
     * Protected so subclasses can supply other SQL; this version ignores the connection and
     * returns a query with one parameter, the role name.
     */
    protected String getPasswordInitSQL(EMConnection repDbConn)
    {
        return "SELECT password_required FROM sys.dba_roles WHERE role = ?";
    }
}
