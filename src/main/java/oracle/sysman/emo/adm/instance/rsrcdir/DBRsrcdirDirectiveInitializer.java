/*
 * Fills a directive's attributes from the database: its limits and switches, its description, and
 * the sorted list of all consumer group names. initialize takes the directive name from the
 * RsrcdirAttributes as the only bind value. It runs the general query first, then the directive
 * list query, which needs the directive name just read, and then the consumer group query. The
 * directive attributes it fills are the object already held by the passed attributes, so no new
 * object replaces it.
 */
package oracle.sysman.emo.adm.instance.rsrcdir;

import java.sql.SQLException;
import java.util.Collections;
import java.util.Vector;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.instance.rsrcutil.SQLHelper;
import oracle.sysman.emo.adm.instance.rsrcutil.SQLVecHelper;
import oracle.sysman.util.jdbc.EMConnection;

public class DBRsrcdirDirectiveInitializer extends EMObjectInitializer
{
    /**
     * Created on the first getInstance call and returned to every later caller, so m_sqlHelper
     * below is shared by all of them.
     */
    private static DBRsrcdirDirectiveInitializer s_instance = null;
    private SQLVecHelper m_sqlHelper = new SQLVecHelper();


    public static DBRsrcdirDirectiveInitializer getInstance()
    {
        if (null == s_instance) {
            s_instance = new DBRsrcdirDirectiveInitializer();
        }
        return s_instance;
    }

    private DBRsrcdirDirectiveInitializer()
    {
    }

    public void initialize(Attributes attributes, EMConnection conn)
        throws AdminObjectException
    {
        // Points the shared helper at this call's connection; the queries below build their own
        // helpers on conn.
        m_sqlHelper.setEMConnection(conn);
        // Any Attributes that is not a RsrcdirAttributes fails this cast with a
        // ClassCastException.
        RsrcdirAttributes rsrcdirAttrs = (RsrcdirAttributes)attributes;
        RsrcdirDirectiveAttributes directiveAttrs = rsrcdirAttrs.m_rsrcdirDirectiveAttributes;
        String generalInitializationSQL = getGeneralInitializationSQL(conn);
        Vector binds = new Vector();
        // The one bind value, the directive name, is used by both queries in refreshSelDirectives.
        binds.addElement(rsrcdirAttrs.name);
        refreshSelDirectives(directiveAttrs, generalInitializationSQL, binds, conn);
        refreshAvailGroupNames(rsrcdirAttrs, conn);
    }

    private void refreshAvailGroupNames(RsrcdirAttributes rsrcdirAttrs, EMConnection conn)
    {
        SQLVecHelper sqlHelper = new SQLVecHelper(conn);
        // The null binds match a query with no placeholders.
        Vector groupNames = (Vector)sqlHelper.executeQuery("SELECT consumer_group FROM sys.dba_rsrc_consumer_groups", null);
        // Sorts ignoring case, so for example sys_group, Batch, OTHER becomes Batch, OTHER,
        // sys_group.
        Collections.sort(groupNames, String.CASE_INSENSITIVE_ORDER);
        // Replaces the previous list rather than adding to it.
        rsrcdirAttrs.availGroupNames = groupNames;
    }

    /**
     * The query run by initialize: the limits and switches of the directive named by the bind value.
     */
    protected String getGeneralInitializationSQL(EMConnection emConnection)
    {
        String initSQL = RsrcdirSQLList.RsrcdirDirectives10i;
        return initSQL;
    }

    /**
     * Reads the directive into its attributes: the columns of the general SQL in their order, and
     * the comments from the directive list. A SQL NULL limit is -1, which the bean shows as UNLIMITED;
     * a SQL NULL switch is the text NULL, as the SQL generator expects.
     */
    private void refreshSelDirectives(final RsrcdirDirectiveAttributes rsrcdirdirectiveattributes, String generalInitializationSQL, Vector binds, EMConnection conn)
    {
        new SQLHelper(conn)
        {
            protected Object getFromResultSet() throws SQLException
            {
                // Only the first row is read; with no rows every field keeps its earlier value.
                if (m_result.next())
                {
                    rsrcdirdirectiveattributes.directive = m_result.getString(1);
                    rsrcdirdirectiveattributes.active_time_in_call = getLimit(2);
                    rsrcdirdirectiveattributes.active_time_in_call_switch = getSwitch(3);
                    rsrcdirdirectiveattributes.end_call_switch = getSwitch(4);
                    rsrcdirdirectiveattributes.connect_time = getLimit(5);
                    rsrcdirdirectiveattributes.connect_time_switch = getSwitch(6);
                    rsrcdirdirectiveattributes.idle_time_in_group = getLimit(7);
                    rsrcdirdirectiveattributes.idle_time_in_group_switch = getSwitch(8);
                    rsrcdirdirectiveattributes.idle_blocker_time = getLimit(9);
                    rsrcdirdirectiveattributes.group_max_sessions = getLimit(10);
                    // Boolean(String) is true only for the text true in any case, so any other
                    // text or a SQL NULL gives false.
                    rsrcdirdirectiveattributes.use_active_time_estimate = new Boolean(m_result.getString(11));
                    rsrcdirdirectiveattributes.private_memory_target = getLimit(12);
                    rsrcdirdirectiveattributes.temp_quota = getLimit(13);
                    rsrcdirdirectiveattributes.undo_quota = getLimit(14);
                    rsrcdirdirectiveattributes.active_session_limit = getLimit(15);
                    rsrcdirdirectiveattributes.parallel_degree_limit = getLimit(17);
                }
                // The result is not used; the values go straight into the captured attributes
                // object.
                return null;
            }

            private int getLimit(int column) throws SQLException
            {
                int limit = m_result.getInt(column);
                // getInt returns 0 for SQL NULL, so wasNull is what tells NULL (-1) apart from a
                // real 0; a value of 30 stays 30.
                return m_result.wasNull() ? -1 : limit;
            }

            private String getSwitch(int column) throws SQLException
            {
                String action = m_result.getString(column);
                return action == null ? "NULL" : action;
            }
        }.executeQuery(generalInitializationSQL, binds);
        new SQLHelper(conn)
        {
            protected Object getFromResultSet() throws SQLException
            {
                // Checks every row with a case-sensitive match; if several rows match, the last
                // one's description is kept, and with no match the description stays as it was.
                while (m_result.next())
                    if (m_result.getString(1).equals(rsrcdirdirectiveattributes.directive))
                        rsrcdirdirectiveattributes.description = m_result.getString(2);
                return null;
            }
        }.executeQuery(RsrcdirSQLList.RsrcdirDirectiveList_10i, binds);
    }
}
