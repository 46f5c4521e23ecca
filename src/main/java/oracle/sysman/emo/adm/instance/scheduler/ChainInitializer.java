/*
 * Loads one scheduler chain's stored settings from the all_scheduler_chains view into a
 * ChainAttributes object, matching on its schema name and chain name. Any SQL failure, including a
 * missing connection, is rethrown as an AdminObjectException, and a missing row is reported the
 * same way.
 */
package oracle.sysman.emo.adm.instance.scheduler;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.jdbc.OracleResultSet;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

public class
ChainInitializer extends EMObjectInitializer
{
    public ChainInitializer()
    {}

    public void
    initialize(Attributes atbs, EMConnection conn) throws AdminObjectException
    {
        ChainAttributes batbs = (ChainAttributes)atbs;
        PreparedStatement stmt = null;
        ResultSet rs = null;

        try {
            int icol = 1;
            // A null connection is routed through the SQLException handler so the caller gets the
            // same exception type; the message then ends in "null".
            if (conn == null)
                throw new SQLException();
            // evaluation interval is read in minutes
            stmt = conn.prepareStatement("SELECT comments, enabled, round(60*(24*extract(day from evaluation_interval) + extract(hour from evaluation_interval)) + extract(minute from evaluation_interval) + extract(second from evaluation_interval)/60 , 2), rule_set_name, rule_set_owner, user_rule_set FROM all_scheduler_chains WHERE owner = ? AND chain_name = ?");
            stmt.setString(icol ++, batbs.m_schemaName);
            stmt.setString(icol ++, batbs.name);
            rs = stmt.executeQuery();
            // When no row matches, the AdminObjectException thrown below is not a SQLException, so
            // it reaches the caller unwrapped.
            if (rs != null && rs.next()) {
                int jcol = 1;
                OracleResultSet ors = (OracleResultSet)rs;
                batbs.setComments(ors.getString(jcol ++));
                batbs.setEnabled(ors.getString(jcol ++));
                int interval = ors.getInt(jcol ++);
                // Zero, a negative value, or SQL NULL (which getInt reads as 0) is stored as an
                // empty string.
                batbs.setEvalInterval((interval > 0)? interval + "" : "");
                batbs.setRulesetName(ors.getString(jcol ++));
                batbs.setRulesetOwner(ors.getString(jcol ++));
                batbs.setUserRuleset(ors.getString(jcol ++));
            }
            else throw new AdminObjectException("Failed initialize object: object does not exist");
        } catch (SQLException e) {
            throw new AdminObjectException("Failed initialize Chain object: " + e.getMessage());
        } finally {
            // Runs on success and failure alike, so the statement and result set are released
            // either way.
            JDBCUtil.close(stmt, rs);
        }
    }
}
