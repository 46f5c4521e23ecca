package oracle.sysman.emo.adm.instance.rsrcdir;

import java.sql.SQLException;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.emSDK.admObj.AdminObjectContext;
import oracle.sysman.emo.adm.DBObjectCommandException;
import oracle.sysman.emo.adm.DBObjectCommandHandler;
import oracle.sysman.emo.adm.instance.rsrcutil.SQLVecHelper;
import oracle.sysman.util.jdbc.EMConnection;

/**
 * Singleton command handler that refuses to delete a directive still used by a plan and builds the
 * PL/SQL that deletes it.
 */
public class RsrcdirCommandHandler extends DBObjectCommandHandler
{
    private static RsrcdirCommandHandler s_rsrcdirCommandHandler = null;

    private RsrcdirCommandHandler()
    {
    }

    /**
     * Checks to see if the current resource directive is part of a plan. If it
     * is, then the directive may not be deleted
     */
    public Object onDelete(EMConnection emConn, AdminObjectContext ctx)
            throws SQLException, DBObjectCommandException
    {
        Object result = null;

        // The parameters are checked before the context name is read for the lookup.
        validateParameters(emConn, ctx);

        // Is this a directive (for deletion) and is it a part of a plan?
        Vector parentPlans = getParentPlans(
                (String) ctx.getContextAttribute("oname"), emConn);
        // A null result means the name was null or empty, and then the delete goes ahead.
        if ((null != parentPlans) && !parentPlans.isEmpty())
        {
            /* We may not delete this directive if it is part of a plan. */
            /* Throw a command exception telling the user to remove the  */
            /* directive from the plan before deleting the directive     */
            throw new DBObjectCommandException(
                    getString("DIRECTIVE_DELETE_ERROR"));
        }
        result = super.onDelete(emConn, ctx);
        return result;
    }

    /***
     * 
     * @param directiveName
     *            the fully qualified name of the directive whose parents we
     *            are retrieving.
     * @param emConn
     *            the emconnection to use
     * @return A Vector of the parent plans for the given directive
     */
    private Vector getParentPlans(String directiveName, EMConnection emConn)
    {
        Vector parentPlans = null;
        // A null or empty name skips the query and returns null instead of an empty vector.
        if ((null != directiveName) && (0 != directiveName.length()))
        {
            SQLVecHelper sqlHelper = new SQLVecHelper(emConn);
            String parentPlanQuery = "";
            Vector data = new Vector();
            // No query for the parents of a group is defined, so the
            // query is empty
            data.addElement(directiveName);
            parentPlans = 
                    (Vector) sqlHelper.executeQuery(parentPlanQuery, data);
        }
        return parentPlans;
    }

    /**
     * Overridden version to return the proper delete SQL for a directive
     * 
     * @return The SQL for deleting a directive
     */
    protected String getDeleteSQL(AdminObjectContext ctx)
            throws DBObjectCommandException
    {
        String directiveName = getObjectName(ctx);
        // Double single quotes so the name stays inside the PL/SQL literal
        if (null != directiveName)
        {
            // Doubling quotes keeps a name such as O'NEIL inside the literal, which becomes
            // 'O''NEIL'.
            directiveName = directiveName.replace("'", "''");
        }
        // Clearing and recreating the pending area discards leftover pending changes, and the
        // submit applies only this delete.
        String deleteSQLPl = "BEGIN\n "
                + "dbms_resource_manager.clear_pending_area();\n "
                + "dbms_resource_manager.create_pending_area();\n "
                + "dbms_resource_manager.delete_group_directive( group_directive => '%s' );\n "
                + "dbms_resource_manager.submit_pending_area();\n END;";
        String[] substitutes = new String[] { directiveName };
        // doSubs fills each %s in order from the substitutes array.
        return doSubs(deleteSQLPl, substitutes);
    }

    public static RsrcdirCommandHandler getInstance()
    {
        // Lazy creation without synchronization, so two threads racing here can each build an
        // instance.
        if (s_rsrcdirCommandHandler == null)
            s_rsrcdirCommandHandler = new RsrcdirCommandHandler();
        return s_rsrcdirCommandHandler;
    }

    private String getString(String key)
    {
        return getBundle().getString(key);
    }

    private ResourceBundle getBundle()
    {
        ResourceBundle bundle = ResourceBundle.getBundle(
                ((rsrcDirectiveMsgClass == null) ? (rsrcDirectiveMsgClass = classForName("oracle.sysman.db.rsc.inst.RsrcDirectiveMsg"))
                        : rsrcDirectiveMsgClass).getName(), getLocale());
        return bundle;
    }

    static Class rsrcDirectiveMsgClass;

    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
