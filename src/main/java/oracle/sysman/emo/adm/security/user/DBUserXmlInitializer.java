/*
 * Builds a user's attributes from a stored baseline: general account settings come from the user's
 * XML node, while tablespace quotas and proxy relationships are read with two SQL queries against
 * baseline tables for one grantee and version. initialize checks the node and its accessor, then
 * runs the inherited grant loading, then the quota and proxy loading, and finally the general
 * settings. The Attributes passed in must be a UserAttributes, since each step casts to it.
 * Callers share one instance obtained through instance().
 */
package oracle.sysman.emo.adm.security.user;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.sysman.dbTarget.db.changemgr.emo.docaccess.XMLAccessor;
import oracle.sysman.dbTarget.db.changemgr.emo.docaccess.XMLUserAccessor;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.adm.security.DBGranteeXmlInitializer;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.xml.parser.v2.XMLNode;

import org.w3c.dom.Node;

public class DBUserXmlInitializer extends DBGranteeXmlInitializer {
    /**
     * Created by the first instance() call and returned by every later one.
     */
    private static DBUserXmlInitializer s_instance = null;

    public static DBUserXmlInitializer instance() {
        if (s_instance == null) {
            s_instance = new DBUserXmlInitializer();
        }
        return s_instance;
    }

    public void initialize(Attributes attributes, Node node, EMConnection connection, String baselineGuid, int version) throws AdminObjectException {
        if (node == null) {
            throw new AdminObjectException("Invalid xml initialize for synonym");
        }
        // The accessor obtained for type code 16 is cast to XMLUserAccessor in initializeGeneral,
        // so a null result is rejected here before any database work starts.
        XMLAccessor accessor = XMLAccessor.getXMLAccessorForType(16, (XMLNode) node);
        if (accessor == null) {
            throw new AdminObjectException("Invalid User Accessor.");
        }
        initializeGrants(attributes, connection, baselineGuid, version);
        initializeUserGrants(attributes, connection, baselineGuid, version);
        initializeGeneral(attributes, accessor);
    }

    /**
     * Both queries bind the hex baseline GUID, the grantee name and the version twice, so a row
     * counts only when its first_version is at most the requested version and its last_version is
     * at least that version; both order by their first column.
     */
    private void initializeUserGrants(Attributes attributes, EMConnection connection, String baselineGuid, int version) throws AdminObjectException {
        UserAttributes userAttributes = (UserAttributes) attributes;
        String userName = ((UserAttributes) attributes).name;
        PreparedStatement stmt = null;
        ResultSet result = null;
        try {
            // Tablespace quotas grants
            stmt = connection.prepareStatement(s_getQuotaGrants);
            stmt.setString(1, baselineGuid);
            stmt.setString(2, userName);
            stmt.setInt(3, version);
            stmt.setInt(4, version);
            result = stmt.executeQuery();
            while (result.next()) {
                QuotaItem quotaItem = new QuotaItem();
                quotaItem.tablespace = result.getString(1);
                long quota = result.getLong(2);
                // A maxbytes of -1 is copied through as size -1, with sizeUnit left as QuotaItem
                // sets it; any other byte count becomes whole kilobytes by integer division with
                // unit 2, the KBYTES code, so 1,500,000 bytes gives 1464.
                if (quota == -1L) {
                    quotaItem.size = -1;
                } else {
                    quotaItem.size = (int) (quota / 1024L);
                    quotaItem.sizeUnit = 2;
                }
                userAttributes.quotaList.insertElement(quotaItem);
            }
            // The quota query's resources are closed before the variables are reused for the proxy
            // query; the finally block then closes whichever pair is current, including after a
            // failure.
            JDBCUtil.close(result);
            JDBCUtil.close(stmt);
            // Proxy grants
            stmt = connection.prepareStatement(s_getProxyGrants);
            stmt.setString(1, baselineGuid);
            stmt.setString(2, userName);
            stmt.setInt(3, version);
            stmt.setInt(4, version);
            result = stmt.executeQuery();
            while (result.next()) {
                ProxyUserItem proxyItem = new ProxyUserItem(result.getString(1));
                // Direction 1 lists the name as one of this user's proxy users, direction 2 as a
                // user this one is proxied for; any other code drops the row.
                switch (result.getInt(2)) {
                    case 1: userAttributes.proxyUsersList.insertElement(proxyItem); break;
                    case 2: userAttributes.usersProxiedForList.insertElement(proxyItem); break;
                    default: break;
                }
            }
        } catch (SQLException e) {
            // Only the driver message survives; the SQLException itself is not attached.
            throw new AdminObjectException("SQLException getting grants from baseline: " + e.getMessage());
        } finally {
            JDBCUtil.close(result);
            JDBCUtil.close(stmt);
        }
    }

    private void initializeGeneral(Attributes attributes, XMLAccessor accessor) throws AdminObjectException {
        XMLUserAccessor userAccessor = (XMLUserAccessor) accessor;
        UserAttributes userAttributes = (UserAttributes) attributes;
        String password = userAccessor.getPassword();
        int authenticationType = 0;
        // The password text doubles as an authentication marker: GLOBAL maps to 2, EXTERNAL to 1,
        // and any other value leaves 0.
        if (password.equals("GLOBAL")) {
            authenticationType = 2;
        } else if (password.equals("EXTERNAL")) {
            authenticationType = 1;
        }
        userAttributes.authenticationType = authenticationType;
        userAttributes.defaulttablespace = userAccessor.getDefaultTablespace();
        userAttributes.expirepassword = userAccessor.getPasswordExpiration();
        userAttributes.dnName = userAccessor.getGlobalUsername();
        userAttributes.status = userAccessor.getAccountStatus();
        userAttributes.temptablespace = userAccessor.getTemporaryTablespace();
        userAttributes.defaultconsgrp = userAccessor.getDefaultConsumerGroup();
        userAttributes.profileType = userAccessor.getProfile();
    }

    private static String s_getQuotaGrants = "SELECT tablespace, maxbytes " + "FROM mgmt_cm_baseline_quotagrants " + "WHERE baseline_guid = hextoraw(?) " + "AND grantee_name = ? " + "AND first_version <= ? " + "AND last_version >= ? " + "ORDER BY 1";
    private static String s_getProxyGrants = "SELECT proxy_user, direction " + "FROM mgmt_cm_baseline_proxygrants " + "WHERE baseline_guid = hextoraw(?) " + "AND grantee_name = ? " + "AND first_version <= ? " + "AND last_version >= ? " + "ORDER BY 1";

}
