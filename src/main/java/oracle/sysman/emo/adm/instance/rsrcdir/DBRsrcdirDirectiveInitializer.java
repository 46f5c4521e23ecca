package oracle.sysman.emo.adm.instance.rsrcdir;

import java.util.Collections;
import java.util.Vector;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.instance.rsrcutil.SQLVecHelper;
import oracle.sysman.util.jdbc.EMConnection;

/**
 * Singleton initializer that loads a resource directive's data: it runs the general SQL with the
 * directive's name as the bind value, then refreshes the selected directives and the available
 * consumer group names.
 */
public class DBRsrcdirDirectiveInitializer extends EMObjectInitializer
{
    private static DBRsrcdirDirectiveInitializer s_instance = null;
    private SQLVecHelper m_sqlHelper = new SQLVecHelper();


    public static DBRsrcdirDirectiveInitializer getInstance()
    {
        // Lazy creation without synchronization, so two threads racing here can each build an
        // instance.
        if (null == s_instance) {
            s_instance = new DBRsrcdirDirectiveInitializer();
        }
        return s_instance;
    }

    private DBRsrcdirDirectiveInitializer()
    {
    }

    public void initialize(Attributes attributes, EMConnection emconnection)
        throws AdminObjectException
    {
        // The helper field is shared across calls because the instance is a singleton, so each
        // call rebinds it to the caller's connection.
        m_sqlHelper.setEMConnection(emconnection);
        // The cast requires the caller to pass RsrcdirAttributes; any other Attributes type throws
        // ClassCastException.
        RsrcdirAttributes rsrcdirattributes = (RsrcdirAttributes)attributes;
        RsrcdirDirectiveAttributes rsrcdirdirectiveattributes = rsrcdirattributes.m_rsrcdirDirectiveAttributes;
        RsrcdirSQLDirectiveHelper directiveHelper = new RsrcdirSQLDirectiveHelper(emconnection);
        String generalInitializationSQL = getGeneralInitializationSQL(emconnection);
        Vector vector = new Vector();
        // The name is the only bind value, so the general SQL may hold at most one placeholder.
        vector.addElement(rsrcdirattributes.name);
        directiveHelper.executeQuery(generalInitializationSQL, vector);
        refreshSelDirectives(rsrcdirdirectiveattributes, emconnection);
        refreshAvailGroupNames(rsrcdirattributes, emconnection);
    }

    private void refreshAvailGroupNames(RsrcdirAttributes rsrcdirattributes, EMConnection emconnection)
    {
        SQLVecHelper sqlvechelper = new SQLVecHelper(emconnection);
        Vector vector = (Vector)sqlvechelper.executeQuery("SELECT consumer_group FROM sys.dba_rsrc_consumer_groups", null);
        // Sorting case-insensitively lists "low_group" and "LOW_GROUP" next to each other in the
        // UI.
        Collections.sort(vector, String.CASE_INSENSITIVE_ORDER);
        rsrcdirattributes.availGroupNames = vector;
    }

    /**
     * Subclasses override this to supply the query run by initialize; this base version returns an
     * empty string.
     */
    protected String getGeneralInitializationSQL(EMConnection emConnection)
    {
        String initSQL = "";
        return initSQL;
    }

    private void refreshSelDirectives(RsrcdirDirectiveAttributes rsrcdirdirectiveattributes, EMConnection emconnection)
    {
        StringBuffer stringbuffer = new StringBuffer();
        // The selected columns follow the order of the directive view, and the plan name is bound
        // to the single placeholder below.
        stringbuffer.append("SELECT group_or_subplan, type, cpu_p1, cpu_p2, cpu_p3, cpu_p4, cpu_p5, cpu_p6, cpu_p7, cpu_p8, parallel_degree_limit_p1, comments, active_sess_pool_p1, queueing_p1, switch_group, switch_time, switch_estimate, max_est_exec_time, ");
        stringbuffer.append("undo_pool ");
        stringbuffer.append("FROM sys.dba_rsrc_plan_directives ");
        stringbuffer.append("WHERE plan = ?");
        Vector vector = new Vector();
    }
}
