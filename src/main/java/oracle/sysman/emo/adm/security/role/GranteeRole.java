/*
 * Models the grantees of one database role for an administration screen and tracks pending grant
 * and revoke edits for it in memory. It reads who holds the role from dba_role_privs, lists
 * candidate users and roles that match search filters, and builds localized headings that include
 * the role name. The edits move through three groups of lists: the original lists hold the
 * starting grantees, the added lists hold pending grants and the modified lists hold revocations.
 * Adding a grantee cancels its pending revocation, and revoking one cancels its pending addition
 * while recording a revocation only for grantees that were in the original list. The lists are
 * sorted before each binary search, so membership depends on RoleItem's ordering, and the
 * granted-user and granted-role lists are cached after their first query.
 */
package oracle.sysman.emo.adm.security.role;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.ResourceBundle;

import oracle.sysman.db.adm.util.SearchKeyUtils;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emo.adm.DBObject;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.EMObjectSQLGenerator;
import oracle.sysman.emo.adm.security.RoleItem;
import oracle.sysman.emo.adm.security.RoleItemList;
import oracle.sysman.emo.adm.security.user.ProxyUserItem;
import oracle.sysman.emo.adm.security.user.ProxyUsersItemList;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

public class GranteeRole extends DBObject
{
    /**
     * Created on first use by getSQLGenerator.
     */
    private GranteeRoleSQLGenerator m_granteeroleSQLGenerator;
    /**
     * Name of the role whose grantees this object describes; it is bound into every query and
     * every heading.
     */
    private String role;
    /**
     * Cache filled by the first call to getGrantedRoles and returned unchanged on later calls.
     */
    private RoleItemList grantedRoles;
    /**
     * Cache filled by the first call to getGrantedUsers and returned unchanged on later calls.
     */
    private RoleItemList grantedUsers;
    /**
     * LIKE filter for getAvailableUsers; a null value is replaced with an empty string before use.
     */
    public String filter;
    /**
     * LIKE filter for getAvailableRoles; a null value is replaced with an empty string before use.
     */
    public String rolefilter;
    /**
     * Revoked users. It stays null until a getter, revokeRoleItem or updatemodifieduserlist
     * creates it.
     */
    public RoleItemList modifiedUsers;
    public RoleItemList addeduserlist;
    /**
     * Baseline of users who held the role. updatemodifieduserlist sorts it, so it must be set
     * before that method is called.
     */
    public RoleItemList originaluserlist;
    public RoleItemList modifiedRoles;
    public RoleItemList addedrolelist;
    public RoleItemList originalrolelist;
    /**
     * Message-bundle classes looked up once and kept here, shared by every heading method.
     */
    static Class roleMsgClass;
    static Class sdkUIMsgClass;

    /**
     * The original lists and the modified lists are left null here, and the getters create them
     * lazily. Only the added lists start out empty.
     */
    public GranteeRole(final String role) {
        m_granteeroleSQLGenerator = null;
        this.filter = "";
        this.rolefilter = "";
        this.addeduserlist = new RoleItemList();
        this.addedrolelist = new RoleItemList();
        this.role = role;
        this.setCurrentAttributes(new RoleAttributes());
        this.setOriginalAttributes(new RoleAttributes());
    }

    @Override
    public String getName() {
        return role;
    }

    /**
     * Creates the list if it is null, so the caller never gets null, and returns the result of
     * clone() rather than the field itself.
     */
    public RoleItemList getModifiedUsers() {
        if (this.modifiedUsers == null) {
            this.modifiedUsers = new RoleItemList();
        }
        return (RoleItemList)modifiedUsers.clone();
    }

    public RoleItemList getModifiedRoles() {
        if (this.modifiedRoles == null) {
            this.modifiedRoles = new RoleItemList();
        }
        return (RoleItemList)modifiedRoles.clone();
    }

    public RoleItemList getOriginalUsers() {
        if (this.originaluserlist == null) {
            this.originaluserlist = new RoleItemList();
        }
        return (RoleItemList)originaluserlist.clone();
    }

    public RoleItemList getOriginalRoles() {
        if (this.originalrolelist == null) {
            this.originalrolelist = new RoleItemList();
        }
        return (RoleItemList)originalrolelist.clone();
    }

    public RoleItemList getAddedUsers() {
        if (this.addeduserlist == null) {
            this.addeduserlist = new RoleItemList();
        }
        return (RoleItemList)addeduserlist.clone();
    }

    public RoleItemList getAddedRoles() {
        if (this.addedrolelist == null) {
            this.addedrolelist = new RoleItemList();
        }
        return (RoleItemList)addedrolelist.clone();
    }

    public void initializeAll() {
    }

    @Override
    public EMObjectSQLGenerator getSQLGenerator() {
        if (this.m_granteeroleSQLGenerator == null) {
            this.m_granteeroleSQLGenerator = GranteeRoleSQLGenerator.getInstance();
        }
        return this.m_granteeroleSQLGenerator;
    }

    /**
     * Sorts the pending-grant list first because add appends to the end, and binarySearch needs
     * sorted input. A new item is appended. An item already present keeps its place but takes the
     * isDefault and isAdmin flags of the argument, so granting again only changes the options.
     */
    public void grantRoleItem(final RoleItem item) {
        Collections.sort(addeduserlist);
        final int index = Collections.binarySearch(addeduserlist, item);
        if (index < 0) {
            addeduserlist.add(item);
        }
        else {
            final RoleItem oldItem = (RoleItem)addeduserlist.elementAt(index);
            oldItem.isDefault = item.isDefault;
            oldItem.isAdmin = item.isAdmin;
        }
    }

    /**
     * Appends without checking for duplicates, so revoking the same item twice records it twice.
     */
    public void revokeRoleItem(final RoleItem item) {
        if (this.modifiedUsers == null) {
            this.modifiedUsers = new RoleItemList();
        }
        modifiedUsers.add(item);
    }

    @Override
    public EMObjectInitializer getInitializer() {
        return null;
    }

    /**
     * Loads the grantees of the role that are not users, meaning the roles that were granted this
     * role. The cache field is assigned before the query runs, so a query that fails leaves an
     * empty list cached and later calls return it without querying again.
     */
    public RoleItemList getGrantedRoles() throws AdminObjectException {
        if (this.grantedRoles != null) {
            return this.grantedRoles;
        }
        final EMConnection conn = this.getEMConnection();
        PreparedStatement ps = null;
        ResultSet rset = null;
        this.grantedRoles = new RoleItemList();
        final String sql = "select g.grantee from dba_role_privs g where g.granted_role=? and g.grantee NOT IN (select username from dba_users)";
        try {
            ps = conn.prepareStatement(sql);
            ps.setString(1, role);
            rset = ps.executeQuery();
            while (rset.next()) {
                final RoleItem ri = new RoleItem();
                ri.name = rset.getString(1);
                // Every role grantee gets fixed flags, default on and admin off, because this
                // query does not read those columns.
                ri.isDefault = true;
                ri.isAdmin = false;
                this.grantedRoles.add(ri);
            }
        }
        catch (SQLException sqlException) {
            throw new AdminObjectException("Failed to initialize grantee roles" + sqlException.getMessage(), sqlException);
        }
        finally {
            JDBCUtil.close(ps, rset);
        }
        return this.grantedRoles;
    }

    /**
     * Loads the grantees that are not roles, meaning users, together with their admin and default
     * options. The list is cached the same way as in getGrantedRoles.
     */
    public RoleItemList getGrantedUsers() throws AdminObjectException {
        if (this.grantedUsers != null) {
            return this.grantedUsers;
        }
        final EMConnection conn = this.getEMConnection();
        PreparedStatement ps = null;
        ResultSet rset = null;
        this.grantedUsers = new RoleItemList();
        final String sql = "select g.grantee,g.admin_option,g.default_role from dba_role_privs g where g.granted_role=? and g.grantee NOT IN (select role from dba_roles)";
        try {
            ps = conn.prepareStatement(sql);
            ps.setString(1, role);
            rset = ps.executeQuery();
            while (rset.next()) {
                final RoleItem ri = new RoleItem();
                ri.name = rset.getString(1);
                // A column is true only when it reads "YES" in any letter case. Any other value
                // gives false.
                if (rset.getString(2).equalsIgnoreCase("YES")) {
                    ri.isAdmin = true;
                }
                else {
                    ri.isAdmin = false;
                }
                if (rset.getString(3).equalsIgnoreCase("YES")) {
                    ri.isDefault = true;
                }
                else {
                    ri.isDefault = false;
                }
                this.grantedUsers.add(ri);
            }
        }
        catch (SQLException sqlException) {
            throw new AdminObjectException("Failed to initialize grantee users" + sqlException.getMessage(), sqlException);
        }
        finally {
            JDBCUtil.close(ps, rset);
        }
        return this.grantedUsers;
    }

    /**
     * Returns the user's other roles, leaving out this role through the != condition. On an
     * SQLException the stack trace is printed and the rows read so far are returned, so the list
     * can be partial or empty rather than an error.
     */
    public ArrayList getOtherRolesForUser(final String username) {
        final EMConnection conn = this.getEMConnection();
        PreparedStatement ps = null;
        ResultSet rset = null;
        final ArrayList userRoles = new ArrayList();
        String sql;
        sql = "Select g.granted_role from dba_role_privs g where g.grantee = ? and g.granted_role != ?";
        try {
            ps = conn.prepareStatement(sql);
            ps.setString(1, username);
            ps.setString(2, this.role);
            rset = ps.executeQuery();
            while (rset.next()) {
                final String roleName = rset.getString(1);
                userRoles.add(roleName);
            }
        }
        catch (SQLException e) {
            e.printStackTrace();
        }
        finally {
            JDBCUtil.close(ps, rset);
        }
        return userRoles;
    }

    /**
     * Same as getOtherRolesForUser, but it keeps only roles whose default_role is 'YES'. On an
     * SQLException it returns the rows collected so far without printing anything, and the finally
     * block still closes the statement.
     */
    public ArrayList getOtherDefaultRolesForUser(final String username) {
        final EMConnection conn = this.getEMConnection();
        PreparedStatement ps = null;
        ResultSet rset = null;
        final ArrayList userRoles = new ArrayList();
        String sql;
        sql = "Select g.granted_role from dba_role_privs g where g.grantee = ? and g.granted_role != ? and g.default_role= 'YES'";
        try {
            ps = conn.prepareStatement(sql);
            ps.setString(1, username);
            ps.setString(2, this.role);
            rset = ps.executeQuery();
            while (rset.next()) {
                final String roleName = rset.getString(1);
                userRoles.add(roleName);
            }
        }
        catch (SQLException e) {
            return userRoles;
        }
        finally {
            JDBCUtil.close(ps, rset);
        }
        return userRoles;
    }

    /**
     * For each incoming user, adds it to the pending grants if it is absent and removes it from
     * the revocations. The pending list is sorted again on every iteration because the previous
     * add may have appended out of order. For example, with modifiedUsers [A, B] and an incoming
     * [B], B ends up pending and modifiedUsers becomes [A].
     */
    public void setAddedGranteeUsers(final RoleItemList addedusers) {
        for (int i = 0; i < addedusers.size(); ++i) {
            Collections.sort(addeduserlist);
            final int index = Collections.binarySearch(addeduserlist, (RoleItem)addedusers.elementAt(i));
            if (index < 0) {
                addeduserlist.add((RoleItem)addedusers.elementAt(i));
            }
            if (this.modifiedUsers != null && this.modifiedUsers.size() > 0) {
                Collections.sort(modifiedUsers);
                final int index2 = Collections.binarySearch(modifiedUsers, (RoleItem)addedusers.elementAt(i));
                if (index2 >= 0) {
                    modifiedUsers.removeElementAt(index2);
                }
            }
        }
    }

    /**
     * Unlike the user version, this replaces the pending-role list with the argument instead of
     * merging into it, so the caller's list object becomes the field. Each incoming role is then
     * taken out of the revocations.
     */
    public void setAddedGranteeRoles(final RoleItemList addedroles) {
        this.addedrolelist = addedroles;
        for (int i = 0; i < addedroles.size(); ++i) {
            if (this.modifiedRoles != null && this.modifiedRoles.size() > 0) {
                Collections.sort(modifiedRoles);
                final int index = Collections.binarySearch(modifiedRoles, (RoleItem)addedroles.elementAt(i));
                if (index >= 0) {
                    modifiedRoles.removeElementAt(index);
                }
            }
        }
    }

    /**
     * Handles users removed from the grantee list. Only users in the original list are recorded as
     * revocations, and any pending addition of the same user is dropped. For example, with
     * original [A, B], added [C] and an input of [B, C], modifiedUsers gains B and added becomes
     * empty. One sort before the loop is enough because removing elements keeps a sorted list
     * sorted.
     */
    public void updatemodifieduserlist(final RoleItemList uservector) {
        if (this.modifiedUsers == null) {
            this.modifiedUsers = new RoleItemList();
        }
        Collections.sort(this.addeduserlist);
        Collections.sort(this.originaluserlist);
        for (int i = 0; i < uservector.size(); ++i) {
            if (Collections.binarySearch(this.originaluserlist, (RoleItem)uservector.elementAt(i)) >= 0) {
                this.modifiedUsers.add((RoleItem)uservector.elementAt(i));
            }
            final int index = Collections.binarySearch(this.addeduserlist, (RoleItem)uservector.elementAt(i));
            if (index >= 0) {
                this.addeduserlist.removeElementAt(index);
            }
        }
    }

    /**
     * Same as updatemodifieduserlist, but for the role lists. A role is recorded as a revocation
     * only if it was in originalrolelist, and its pending addition is dropped.
     */
    public void updatemodifiedrolelist(final RoleItemList rolevector) {
        if (this.modifiedRoles == null) {
            this.modifiedRoles = new RoleItemList();
        }
        Collections.sort(this.addedrolelist);
        Collections.sort(this.originalrolelist);
        for (int i = 0; i < rolevector.size(); ++i) {
            if (Collections.binarySearch(this.originalrolelist, (RoleItem)rolevector.elementAt(i)) >= 0) {
                this.modifiedRoles.add((RoleItem)rolevector.elementAt(i));
            }
            final int index = Collections.binarySearch(this.addedrolelist, (RoleItem)rolevector.elementAt(i));
            if (index >= 0) {
                this.addedrolelist.removeElementAt(index);
            }
        }
    }

    public void setSearchFilter(final String userfilterkey) {
        this.filter = userfilterkey;
    }

    public String getSearchFilter() {
        return this.filter;
    }

    /**
     * Lists user names matching the filter after SearchKeyUtils converts it into a LIKE pattern.
     * UNIQUE removes duplicate names and ORDER BY 1 sorts them by name.
     */
    public ProxyUsersItemList getAvailableUsers() throws AdminObjectException {
        final ProxyUsersItemList users = new ProxyUsersItemList();
        final EMConnection conn = this.getEMConnection();
        PreparedStatement ps = null;
        ResultSet rset = null;
        if (this.filter == null) {
            this.filter = new String("");
        }
        final String userFilterKey = SearchKeyUtils.convertSearchKey(this.filter);
        try {
            final StringBuffer sb = new StringBuffer();
            sb.append("SELECT UNIQUE username FROM sys.dba_users WHERE username like ? ORDER BY 1");
            final String sql = sb.toString();
            ps = conn.prepareStatement(sql);
            ps.setString(1, userFilterKey);
            rset = ps.executeQuery();
            while (rset.next()) {
                final ProxyUserItem user = new ProxyUserItem();
                user.name = rset.getString(1);
                users.add(user);
            }
        }
        catch (SQLException sqlException) {
            // The SQLException message is kept, but it is not attached as the cause.
            throw new AdminObjectException("Failed initialize Available Users list: " + sqlException.getMessage());
        }
        finally {
            JDBCUtil.close(ps, rset);
        }
        return users;
    }

    /**
     * Works like getAvailableUsers, but with rolefilter against dba_roles. The query has no ORDER
     * BY, so the result order is whatever the database returns.
     */
    public RoleItemList getAvailableRoles() throws AdminObjectException {
        final RoleItemList roles = new RoleItemList();
        final EMConnection conn = this.getEMConnection();
        PreparedStatement ps = null;
        ResultSet rset = null;
        if (this.rolefilter == null) {
            this.rolefilter = new String("");
        }
        final String rolefilterkey = SearchKeyUtils.convertSearchKey(this.rolefilter);
        try {
            final StringBuffer sb = new StringBuffer();
            sb.append("SELECT UNIQUE role FROM sys.dba_roles WHERE role like ?");
            final String sql = sb.toString();
            ps = conn.prepareStatement(sql);
            ps.setString(1, rolefilterkey);
            rset = ps.executeQuery();
            while (rset.next()) {
                final RoleItem role = new RoleItem();
                role.name = rset.getString(1);
                roles.add(role);
            }
        }
        catch (SQLException sqlException) {
            throw new AdminObjectException("Failed initialize Available roles list: " + sqlException.getMessage());
        }
        finally {
            JDBCUtil.close(ps, rset);
        }
        return roles;
    }

    @Override
    public String getDestination() {
        // Resolves a path relative to the role section through the inherited resolveURLPrefix.
        return this.resolveURLPrefix("/database/security/role");
    }

    @Override
    public void validate(final Hashtable args) {
        super.validate(args);
    }

    /**
     * Formats twice. The role name fills the SHOW_GRANTEES pattern from the role bundle, and that
     * text then fills the TITLE pattern from the SDK bundle. Both bundles use the object's locale.
     */
    public String getTitle() {
        final ResourceBundle mrb = ResourceBundle.getBundle(((GranteeRole.roleMsgClass == null) ? (GranteeRole.roleMsgClass = classForName("oracle.sysman.db.rsc.sec.RoleMsg")) : GranteeRole.roleMsgClass).getName(), this.getLocale());
        Object bindArgs = null;
        bindArgs = new MessageFormat(mrb.getString("SHOW_GRANTEES")).format(new Object[] { this.role });
        final Object[] bindArgs2 = { bindArgs };
        final ResourceBundle srb = ResourceBundle.getBundle(((GranteeRole.sdkUIMsgClass == null) ? (GranteeRole.sdkUIMsgClass = classForName("oracle.sysman.emSDK.eml.SDKUIMsg")) : GranteeRole.sdkUIMsgClass).getName(), this.getLocale());
        final String title = new MessageFormat(srb.getString("TITLE")).format(bindArgs2);
        return title;
    }

    /**
     * Returns only the SHOW_GRANTEES text with the role name filled in, without the SDK title
     * wrapper that getTitle adds.
     */
    public String getHeader() {
        final ResourceBundle bundle = ResourceBundle.getBundle(((GranteeRole.roleMsgClass == null) ? (GranteeRole.roleMsgClass = classForName("oracle.sysman.db.rsc.sec.RoleMsg")) : GranteeRole.roleMsgClass).getName(), this.getLocale());
        Object bindArgs = null;
        bindArgs = new MessageFormat(bundle.getString("SHOW_GRANTEES")).format(new Object[] { this.role });
        return (String)bindArgs;
    }

    /**
     * Heading for the list of users granted the role, with the role name as the pattern's first
     * argument.
     */
    public String getGranteeusersheader() {
        final ResourceBundle bundle = ResourceBundle.getBundle(((GranteeRole.roleMsgClass == null) ? (GranteeRole.roleMsgClass = classForName("oracle.sysman.db.rsc.sec.RoleMsg")) : GranteeRole.roleMsgClass).getName(), this.getLocale());
        Object bindArgs = null;
        bindArgs = new MessageFormat(bundle.getString("GRANTEE_USERS")).format(new Object[] { this.role });
        return (String)bindArgs;
    }

    /**
     * Heading for the list of roles granted the role, with the role name as the pattern's first
     * argument.
     */
    public String getGranteerolesheader() {
        final ResourceBundle bundle = ResourceBundle.getBundle(((GranteeRole.roleMsgClass == null) ? (GranteeRole.roleMsgClass = classForName("oracle.sysman.db.rsc.sec.RoleMsg")) : GranteeRole.roleMsgClass).getName(), this.getLocale());
        Object bindArgs = null;
        bindArgs = new MessageFormat(bundle.getString("GRANTEE_ROLES")).format(new Object[] { this.role });
        return (String)bindArgs;
    }

    // Loads a class by name, turning a missing class into a linkage error.
    static Class classForName(final String s) {
        try {
            return Class.forName(s);
        }
        catch (ClassNotFoundException e) {
            // Only the message of the ClassNotFoundException is carried over. The unchecked error
            // lets the heading methods avoid declaring a checked exception.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
