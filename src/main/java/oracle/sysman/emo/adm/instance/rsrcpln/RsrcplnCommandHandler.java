package oracle.sysman.emo.adm.instance.rsrcpln;

import java.sql.SQLException;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.emSDK.admObj.AdminObjectContext;
import oracle.sysman.emo.adm.DBObjectCommandException;
import oracle.sysman.emo.adm.DBObjectCommandHandler;
import oracle.sysman.emo.adm.instance.rsrcutil.SQLHelper;
import oracle.sysman.emo.adm.instance.rsrcutil.SQLVecHelper;
import oracle.sysman.util.jdbc.EMConnection;

/**
 * Command handler for Resource Plans.
 */
public class RsrcplnCommandHandler extends DBObjectCommandHandler {
    private static RsrcplnCommandHandler s_rsrcplnCommandHandler = null;

    private RsrcplnCommandHandler() {
    }

    /**
     * Deactivates the Resource Plan by setting an empty resource_manager_plan.
     *
     * @param conn Connection used for the operation.
     * @param context Information about the async context.
     *
     * @return always null.
     *
     * @exception SQLException is thrown to indicate a failure when accessing
     *            repos.
     * @exception DBObjectCommandException to indicate command failure.
     */
    public Object onDeactivate(EMConnection conn, AdminObjectContext context)
                        throws SQLException, DBObjectCommandException {
        // Setting an empty plan name turns the resource manager off. The RAC instance, if present,
        // limits the change to that instance.
        return onActivate(conn, "", (String) context.getContextAttribute("RSRPLN.racInst"));
    }

    /**
     * Activates a Resource Plan.
     *
     * @param connection Connection used for the operation.
     * @param context Information about the async context.
     *
     * @return always null.
     *
     * @exception SQLException is thrown to indicate a failure when accessing
     *            repos.
     * @exception DBObjectCommandException to indicate command failure.
     */
    public Object onActivate(EMConnection connection, AdminObjectContext context)
                      throws SQLException, DBObjectCommandException
    {
        Object retObj = null;

        // Nothing to activate without a context.
        if ((null == context))
        {
            return retObj;
        }

        String name = (String)(context.getContextAttribute("oname"));
        String sid = (String) context.getContextAttribute("RSRPLN.racInst");

        // A missing or empty name does nothing and returns null, so a call without a name can
        // never deactivate the plan.
        if ((null != name) && (0 != name.length()))
        {
            retObj = onActivate(connection, name, sid);
        }

        return retObj;
    }

    /**
     * Activates a Resource Plan.
     *
     * @param connection Connection used for the operation.
     * @param name Name of the Rsrcpln.
     * @param sid Instance the plan is set for, or null/empty for all.
     *
     * @return always null.
     *
     * @exception SQLException is thrown to indicate a failure when accessing
     *            repos.
     * @exception DBObjectCommandException to indicate command failure.
     */
    public Object onActivate(EMConnection connection, String name, String sid)
                      throws SQLException, DBObjectCommandException
    {
        Object retObj = null;

        if ((null != connection) && (null != name))
        {
            SQLHelper oper = new SQLHelper(connection);

            // Quotes are doubled so the values stay inside the SQL literals
            String sql = "ALTER SYSTEM SET resource_manager_plan = '"
                + name.replace("'", "''") + "'";

            // With no SID given, ALTER SYSTEM applies to every instance. With a SID, it applies
            // only to that instance.
            if ((null != sid) && !sid.equals(""))
            {
                sql += " SID='"+ sid.replace("'", "''")+"'";
            }

            oper.execute(sql, null);
        }

        return retObj;
    }

    /**
     * Deletes a Resource Plan from the database.
     *
     * @param connection Connection used for the operation.
     * @param context Information about the async context.
     *
     * @return Object representing the deletion.  If the object is a List,
     *         then it is a list of Strings containing the status of the
     *         SQL operations.
     *
     * @exception SQLException is thrown to indicate a failure when accessing
     *            repos.
     * @exception DBObjectCommandException to indicate command failure.
     */
    public Object onDelete(EMConnection connection, AdminObjectContext context)
                    throws SQLException, DBObjectCommandException {
        Object retObj = null;
        validateParameters(connection, context);

        String rsrcplnName = (String) context.getContextAttribute("oname");

        // A plan that is a subplan in any committed directive cannot be deleted. Directives still
        // in the pending area are not counted.
        Vector parentPlans  = getParentPlans(rsrcplnName, connection);

        if ((null != parentPlans) && !parentPlans.isEmpty()) {
            // The plan is a child of at least one Plan Directive. Can't delete.
            throw new DBObjectCommandException(getString("PLAN_DELETE_ERROR"));
        }

        // Call the super class' implementation
        retObj = super.onDelete(connection, context);

        return retObj;
    }

    /**
     * Get the parents of a plan.
     * @param name Name of the plan.
     * @return Vector Containing a list of Plan Directive Parents.
     */
    private Vector getParentPlans(String name, EMConnection EMConnection)
    {
        Vector parentPlans = null;

        if ((null != name) && (0 != name.length()))
        {
            String qry = "SELECT plan"
                         + " FROM sys.dba_rsrc_plan_directives"
                         + " WHERE group_or_subplan = ?"
                         + " AND (status <> 'PENDING' OR status IS NULL)";

            SQLVecHelper sqlHelper = new SQLVecHelper(EMConnection);
            Vector params = new Vector();

            params.addElement(name);
            parentPlans = (Vector)sqlHelper.executeQuery(qry, params);
        }

        return parentPlans;
    }

    /**
     * Builds the SQL that deletes the plan through the pending area.
     *
     * @param ctx The context for the delete operation.
     *
     * @return The delete sql string.
     *
     * @exception DBObjectCommandException To indicate a command failure.
     */
    protected String getDeleteSQL(AdminObjectContext ctx) throws DBObjectCommandException
    {
        // The pending area is cleared first so that edits left over from earlier do not get
        // submitted along with the delete.
        String res  = "BEGIN\n dbms_resource_manager.clear_pending_area();\n dbms_resource_manager.create_pending_area();\n dbms_resource_manager.delete_plan( plan=> '%s' );\n dbms_resource_manager.submit_pending_area();\n END;";
        String args[] = new String[1];

        String objectName = getObjectName(ctx);
        // Quotes are doubled so the name stays inside the PL/SQL literal
        args[0] = (null == objectName) ? null : objectName.replace("'", "''");

        res = doSubs(res, args);

        return res;
    }

    /**
     * Lazy singleton with no locking, so two threads starting at the same time may each build
     * their own instance.
     */
    public static RsrcplnCommandHandler getInstance() {
        if (s_rsrcplnCommandHandler == null) {
            s_rsrcplnCommandHandler = new RsrcplnCommandHandler();
        }

        return s_rsrcplnCommandHandler;
    }

    private String getString(String message) {
        return (getBundle().getString(message));
    }


    static Class rsrcPlanMsgClass;
    private ResourceBundle getBundle() {
        return ResourceBundle.getBundle(((rsrcPlanMsgClass==null)
            ?(rsrcPlanMsgClass = classForName("oracle.sysman.db.rsc.inst.RsrcPlanMsg"))
            :rsrcPlanMsgClass).getName(),
            getLocale());
    }
    static Class classForName(String className) {
      try {
        return Class.forName(className);
      } catch (ClassNotFoundException x1) {
        throw new NoClassDefFoundError(x1.getMessage());
      }
    }
}
