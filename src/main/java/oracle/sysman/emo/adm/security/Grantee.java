/*
 * Base class for a database user or role under administration: it looks up the roles, system
 * privileges and consumer groups the connected session may grant, and edits the grantee's own
 * granted lists held in its GranteeAttributes. Each lookup queries the connection from
 * getEMConnection once and keeps the result in a field until revert sets it back to null. The
 * grant and revoke methods change only the current attributes in memory. After a commit,
 * postCommitRefresh reloads object and column privileges and takes the current attributes as the
 * new original ones. commitErrors drops the grantee by name, and validate refuses empty names and
 * quote characters, including the double quote that quotedIdentifier rejects.
 */
package oracle.sysman.emo.adm.security;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.ResourceBundle;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.adm.DBObject;
import oracle.sysman.emo.adm.security.user.User;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.VersionUtil;

public abstract class Grantee extends DBObject
{

    /**
     * Initialization flags are single bits so they can be ORed into one mask;
     * GranteeAttributes.copyTo tests 0x10 through 0x100, the values of ROLES_INIT through
     * CONSUMER_GROUP_PRIVS_INIT, so 16|32 = 48 selects roles and system privileges.
     */
    public static final int GENERAL_INIT = 1;
    public static final int ROLES_INIT = 16;
    public static final int SYS_PRIVS_INIT = 32;
    public static final int OBJ_PRIVS_INIT = 64;
    public static final int COLUMN_PRIVS_INIT = 128;
    public static final int CONSUMER_GROUP_PRIVS_INIT = 256;
    public static final int XDB_RES_PRIVS_INIT = 512;
    public boolean encryptPassword;
    /**
     * Caches of what the session may grant; null means not loaded yet, and revert sets them back
     * to null so the next call queries again.
     */
    private RoleItemList grantableRoles;
    private SysPrivList grantableSysPrivs;
    private ConsumerGroupPrivList consumerGroups;
    /**
     * Privilege name inserted into the grantable list on 8.0 databases; revert restores it to this
     * value.
     */
    private String AQ_TYPE_ACCESS;
    public String selectedSchemaObjectName;
    private EMConnection m_repConn;
    private String m_blGuid;
    private int m_blVersion;
    static Class dbObjectMsgClass;

    public Grantee()
    {
        encryptPassword = true;
        grantableRoles = null;
        grantableSysPrivs = null;
        consumerGroups = null;
        AQ_TYPE_ACCESS = "AQ TYPE ACCESS";
        selectedSchemaObjectName = "";
        m_repConn = null;
        m_blGuid = null;
        m_blVersion = -1;
    }

    /**
     * Loads the grantee from the database only when it is not being created.
     */
    public void initializeAll()
        throws AdminObjectException
    {
        if(!isCreating())
            initialize();
    }

    public void revert()
    {
        // The base revert runs first, then the caches are cleared so later getter calls query the
        // database again.
        super.revert();
        encryptPassword = true;
        grantableRoles = null;
        grantableSysPrivs = null;
        consumerGroups = null;
        AQ_TYPE_ACCESS = "AQ TYPE ACCESS";
        selectedSchemaObjectName = "";
    }

    public RoleItemList getAllGrantedRoles()
    {
        return ((GranteeAttributes)getCurrentAttributes()).roleList;
    }

    public RoleItemList getAllGrantableRoles()
        throws AdminObjectException
    {
        // A loaded list is returned as is, and the same object is handed to every caller.
        if(grantableRoles != null)
            return grantableRoles;
        EMConnection emDBConnection = getEMConnection();
        PreparedStatement stmt = null;
        ResultSet rs = null;
        grantableRoles = new RoleItemList();
        try
        {
            // Roles granted with admin option to the user or to an enabled session role, plus
            // every role when the session holds GRANT ANY ROLE; UNION returns each name once.
            stmt = emDBConnection.prepareStatement("SELECT granted_role FROM sys.dba_role_privs WHERE (grantee = user OR grantee IN (SELECT role FROM session_roles)) AND admin_option = 'YES' UNION SELECT role FROM sys.dba_roles, session_privs  WHERE privilege = 'GRANT ANY ROLE'");
            rs = stmt.executeQuery();
            while(rs.next()) 
            {
                RoleItem roleitem = new RoleItem();
                roleitem.name = rs.getString(1);
                // Every grantable role starts as a default role without admin option.
                roleitem.isDefault = true;
                roleitem.isAdmin = false;
                grantableRoles.add(roleitem);
            }
        }
        catch(SQLException e)
        {
            throw new AdminObjectException("Failed to initialize roles" + e.getMessage(), e);
        }
        finally
        {
            JDBCUtil.close(stmt, rs);
        }
        return grantableRoles;
    }

    public void setSelectedSchemaObjectName(String name)
    {
        selectedSchemaObjectName = name;
    }

    public String getSelectedSchemaObjectName()
    {
        return selectedSchemaObjectName;
    }

    public SysPrivList getAllGrantableSysPrivs()
        throws AdminObjectException
    {
        if(grantableSysPrivs != null)
            return grantableSysPrivs;
        EMConnection emDBConnection = getEMConnection();
        PreparedStatement stmt = null;
        ResultSet rs = null;
        grantableSysPrivs = new SysPrivList();
        boolean aqTypeAccessAdded = false;
        try
        {
            // The union covers privileges held with admin option directly or through an enabled
            // role, every privilege in dba_sys_privs when the session holds GRANT ANY PRIVILEGE,
            // and SYSDBA or SYSOPER when the password file lists the user with that flag.
            stmt = emDBConnection.prepareStatement("SELECT privilege FROM sys.dba_sys_privs WHERE admin_option = 'YES' AND (grantee = user OR grantee IN (SELECT role FROM session_roles)) UNION SELECT sp1.privilege FROM sys.dba_sys_privs sp1, session_privs sp2 WHERE sp2.privilege = 'GRANT ANY PRIVILEGE' UNION SELECT DECODE(sysdba, 'TRUE', 'SYSDBA', NULL) FROM V$PWFILE_USERS WHERE username = user AND sysdba = 'TRUE' UNION SELECT DECODE(sysoper, 'TRUE', 'SYSOPER', NULL) FROM V$PWFILE_USERS WHERE username = user AND sysoper = 'TRUE'");
            rs = stmt.executeQuery();
            while(rs.next()) 
            {
                SysPriv syspriv = new SysPriv();
                syspriv.name = rs.getString(1);
                syspriv.isAdmin = false;
                // On an 8.0 database the AQ TYPE ACCESS entry is inserted once, before the first
                // row that sorts after it.
                if(!aqTypeAccessAdded && isDBVersionEqualTo("8.0") && AQ_TYPE_ACCESS.compareTo(syspriv.name) < 0)
                {
                    // The flag limits this to one insertion, and an empty result or rows that all
                    // sort before the name add nothing; for rows ALTER SYSTEM, BECOME USER the
                    // list becomes ALTER SYSTEM, AQ TYPE ACCESS, BECOME USER.
                    aqTypeAccessAdded = true;
                    SysPriv aqTypeAccessPriv = new SysPriv();
                    aqTypeAccessPriv.name = AQ_TYPE_ACCESS;
                    aqTypeAccessPriv.isAdmin = false;
                    grantableSysPrivs.add(aqTypeAccessPriv);
                }
                grantableSysPrivs.add(syspriv);
            }
            // The first statement is closed before stmt and rs are reused for the workspace query;
            // the finally block closes whichever pair they hold last.
            JDBCUtil.close(stmt, rs);
            if(isVerWkspcInstalled())
            {
                // Workspace privileges the user may grant with no specific workspace are appended
                // after the system privileges, without the 8.0 check.
                stmt = emDBConnection.prepareStatement("SELECT privilege FROM user_wm_privs WHERE workspace is null and grantable='YES'");
                rs = stmt.executeQuery();
                while(rs.next()) 
                {
                    SysPriv wkspcPriv = new SysPriv();
                    wkspcPriv.name = rs.getString(1);
                    wkspcPriv.isAdmin = false;
                    grantableSysPrivs.add(wkspcPriv);
                }
            }
        }
        catch(SQLException e)
        {
            throw new AdminObjectException("Failed to initialize sys privs" + e.getMessage(), e);
        }
        finally
        {
            JDBCUtil.close(stmt, rs);
        }
        return grantableSysPrivs;
    }

    /**
     * Drops the grantee from the database by its display name.
     */
    public void commitErrors()
    {
        EMConnection emDBConnection = getEMConnection();
        try
        {
            // An instance of the User subclass is dropped as a user, any other grantee as a role;
            // a SQLException is printed and not rethrown.
            if(isUserObject())
                emDBConnection.executeDDL("DROP USER " + quotedIdentifier(getObjectName()));
            else
                emDBConnection.executeDDL("DROP ROLE " + quotedIdentifier(getObjectName()));
        }
        catch(SQLException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Wraps the name in double quotes for use in DDL; a name containing a double quote throws
     * SQLException, which commitErrors catches.
     */
    private static String quotedIdentifier(String name)
        throws SQLException
    {
        if(name != null && name.indexOf('"') >= 0)
            throw new SQLException("Invalid identifier: " + name);
        return "\"" + name + "\"";
    }

    public boolean isUserPUBLIC()
    {
        return "PUBLIC".equals(getName());
    }

    public ConsumerGroupPrivList getAllConsumerGroups()
        throws AdminObjectException
    {
        if(consumerGroups != null)
            return consumerGroups;
        EMConnection emDBConnection = getEMConnection();
        PreparedStatement stmt = null;
        ResultSet rs = null;
        consumerGroups = new ConsumerGroupPrivList();
        try
        {
            // UNIQUE and ORDER BY 1 give each group once, in name order; OTHER_GROUPS is skipped
            // below, matched without regard to case.
            stmt = emDBConnection.prepareStatement("SELECT UNIQUE consumer_group FROM sys.dba_rsrc_consumer_groups ORDER BY 1");
            rs = stmt.executeQuery();
            while(rs.next()) 
                if(!rs.getString(1).equalsIgnoreCase("OTHER_GROUPS"))
                {
                    ConsumerGroupPriv consumergrouppriv = new ConsumerGroupPriv();
                    consumergrouppriv.groupName = rs.getString(1);
                    // Each listed group starts neither grantable nor initial.
                    consumergrouppriv.isGrantable = false;
                    consumergrouppriv.isInitialGroup = false;
                    consumerGroups.add(consumergrouppriv);
                }
        }
        catch(SQLException e)
        {
            throw new AdminObjectException("Failed to initialize consumer grps" + e.getMessage(), e);
        }
        finally
        {
            JDBCUtil.close(stmt, rs);
        }
        return consumerGroups;
    }

    /**
     * Records the privilege in objPrivsGrantables and sets granteeObjPrivEnabled to
     * ADMIN_OPTION_SET (0) when it is grantable or ADMIN_OPTION_UNSET (1) otherwise, so the last
     * call decides the value.
     */
    public void objGranteePrivEnabled(ObjPriv objpriv)
    {
        GranteeAttributes granteeattributes = (GranteeAttributes)getCurrentAttributes();
        granteeattributes.objPrivsGrantables.addElement(objpriv);
        if(objpriv.isGrantable)
            granteeattributes.granteeObjPrivEnabled = 0;
        else
        if(!objpriv.isGrantable)
            granteeattributes.granteeObjPrivEnabled = 1;
    }

    public SysPrivList getAllGrantedSysPrivs()
    {
        return ((GranteeAttributes)getCurrentAttributes()).sysPrivList;
    }

    public ObjPrivList getAllGrantedObjPrivs()
    {
        return ((GranteeAttributes)getCurrentAttributes()).objPrivList;
    }

    public ColumnPrivList getAllGrantedColumnPrivs()
    {
        return ((GranteeAttributes)getCurrentAttributes()).columnPrivList;
    }

    public ConsumerGroupPrivList getAllGrantedConsumerGroupPrivs()
    {
        return ((GranteeAttributes)getCurrentAttributes()).consumerGroupPrivList;
    }

    /**
     * Like the other grant and revoke methods, this edits only the current attributes; nothing is
     * sent to the database here.
     */
    public void grantSysPriv(SysPriv syspriv)
    {
        ((GranteeAttributes)getCurrentAttributes()).sysPrivList.insertElement(syspriv);
    }

    public void grantColumnPriv(ColumnPriv columnpriv)
    {
        GranteeAttributes granteeattributes = (GranteeAttributes)getCurrentAttributes();
        // A column privilege missing its schema, object or column name is ignored without error.
        if(columnpriv.schemaName != null && columnpriv.objectName != null && columnpriv.columnName != null)
            granteeattributes.columnPrivList.insertElement(columnpriv);
    }

    public void grantObjPriv(ObjPriv objpriv)
    {
        GranteeAttributes granteeattributes = (GranteeAttributes)getCurrentAttributes();
        // An object privilege missing its schema or object name is ignored without error.
        if(objpriv.schemaName != null && objpriv.objectName != null)
            granteeattributes.objPrivList.insertElement(objpriv);
    }

    public void grantRoleItem(RoleItem roleitem)
    {
        ((GranteeAttributes)getCurrentAttributes()).roleList.insertElement(roleitem);
    }

    public void grantConsumerGroupPriv(ConsumerGroupPriv consumergrouppriv)
    {
        ((GranteeAttributes)getCurrentAttributes()).consumerGroupPrivList.insertElement(consumergrouppriv);
    }

    public void revokeSysPriv(SysPriv syspriv)
    {
        ((GranteeAttributes)getCurrentAttributes()).sysPrivList.removeKey(syspriv);
    }

    public void revokeObjPriv(ObjPriv objpriv)
    {
        ((GranteeAttributes)getCurrentAttributes()).objPrivList.removeKey(objpriv);
    }

    public void revokeColumnPriv(ColumnPriv columnpriv)
    {
        ((GranteeAttributes)getCurrentAttributes()).columnPrivList.removeKey(columnpriv);
    }

    public void revokeRoleItem(RoleItem roleitem)
    {
        ((GranteeAttributes)getCurrentAttributes()).roleList.removeKey(roleitem);
    }

    public void printRoleList()
    {
        ((GranteeAttributes)getCurrentAttributes()).roleList.print();
    }

    public void revokeConsumerGroupPriv(ConsumerGroupPriv consumergrouppriv)
    {
        ((GranteeAttributes)getCurrentAttributes()).consumerGroupPrivList.removeKey(consumergrouppriv);
    }

    /**
     * Looks up the short value stored in javasnm for the privilege's object name in its prepForSQL
     * form; returns the first row's value, or null when there is no row or the query fails.
     */
    public String getShortObjPrivName(ObjPriv objpriv)
    {
        EMConnection emDBConnection = getEMConnection();
        PreparedStatement stmt = null;
        ResultSet rs = null;
        String sql = "select short from javasnm where longname = ?";
        try
        {
            stmt = emDBConnection.prepareStatement(sql);
            stmt.setString(1, BeanUtils.prepForSQL(objpriv.objectName));
            rs = stmt.executeQuery();
            if(rs.next())
                return rs.getString(1);
            return null;
        }
        catch(SQLException e)
        {
            e.printStackTrace();
            return null;
        }
        finally
        {
            JDBCUtil.close(stmt, rs);
        }
    }

    /**
     * Returns getName passed through prepForDisplay, while setObjectName stores the prepForSQL
     * form; commitErrors and validate both work on this display form.
     */
    public String getObjectName()
    {
        return BeanUtils.prepForDisplay(getName());
    }

    public void setObjectName(String name)
    {
        setName(BeanUtils.prepForSQL(name));
    }

    /**
     * Exact match through VersionUtil.compareVersion; the 8.0 insertion in getAllGrantableSysPrivs
     * depends on it.
     */
    public boolean isDBVersionEqualTo(String version)
    {
        return VersionUtil.compareVersion(getEMConnection().getDBVersion(), version) == 0;
    }

    public boolean isUserObject()
    {
        return this instanceof User;
    }

    public boolean isVersionEqualOrHigherTo815()
    {
        return isVersionEqualOrHigherTo("8.1.5");
    }

    /**
     * Without a connection this answers true.
     */
    public boolean isVersionEqualOrHigherTo(String version)
    {
        if(getEMConnection() != null)
            return getEMConnection().isVersionEqualOrHigher(version);
        else
            return true;
    }

    /**
     * Option code 20 is passed through unchanged; any Throwable counts as not installed.
     */
    public boolean isVerWkspcInstalled()
    {
        boolean installed = false;
        try
        {
            installed = isOptionSupported((short)20);
        }
        catch(Throwable e) { }
        return installed;
    }

    /**
     * Any Throwable, including the NullPointerException from a missing connection, yields false.
     */
    public boolean isOptionSupported(short option)
    {
        boolean supported = false;
        try
        {
            supported = getEMConnection().isOptionSupported(option);
        }
        catch(Throwable e) { }
        return supported;
    }

    public void validate(Hashtable errors)
    {
        super.validate(errors);
        // The message bundle class is loaded on first use and kept in dbObjectMsgClass;
        // NO_NAME_ERROR is read for the grantee's locale.
        if(getObjectName() == null || getObjectName().equals(""))
            errors.put("objectName", ResourceBundle.getBundle((dbObjectMsgClass != null ? dbObjectMsgClass : (dbObjectMsgClass = className("oracle.sysman.db.rsc.DBObjectMsg"))).getName(), getLocale()).getString("NO_NAME_ERROR"));
        // Single and double quotes are refused, so a name that passes here also passes
        // quotedIdentifier.
        if(getObjectName() != null && (getObjectName().indexOf("'") >= 0 || getObjectName().indexOf("\"") >= 0))
            errors.put("objectName", "Name contains invalid character");
    }

    public void postCommitRefresh()
    {
        // If either reload throws AdminObjectException, the remaining steps are skipped and the
        // exception is dropped.
        try
        {
            // The masks 64 and 128 are OBJ_PRIVS_INIT and COLUMN_PRIVS_INIT, so only object and
            // column privileges are reloaded.
            getInitializer().initialize(getCurrentAttributes(), getEMConnection(), 64);
            getInitializer().initialize(getCurrentAttributes(), getEMConnection(), 128);
            // The clone of the current attributes becomes the baseline and the object counts as
            // unmodified; a grantee that was being created is switched to initialized.
            setOriginalAttributes((Attributes)getCurrentAttributes().clone());
            setModified(false);
            if(isCreating())
            {
                setCreating(false);
                setInitialized(true);
            }
        }
        catch(AdminObjectException e) { }
    }

    public void initialize(int i)
        throws AdminObjectException
    {
        super.initialize(i);
    }

    /**
     * Turns a missing class into NoClassDefFoundError, so validate fails with an Error instead of
     * a checked exception.
     */
    static Class className(String name)
    {
        try
        {
            return Class.forName(name);
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
