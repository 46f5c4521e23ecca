package oracle.sysman.emo.adm.schema;

import java.sql.SQLException;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.emSDK.admObj.AdminObjectContext;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emo.adm.DBObject;
import oracle.sysman.emo.adm.DBObjectCommandException;
import oracle.sysman.emo.adm.DBObjectCommandHandler;
import oracle.sysman.util.jdbc.EMConnection;

/**
 * The handler class that makes the connection between the bean and the actual DB connection
 */
abstract public class SchemaObjectCommandHandler extends DBObjectCommandHandler
{
	/**
	 * Cached after the first lookup of the message bundle class.
	 */
	static Class
		dbObjectCommandMsgClass = null;

    /**
     * Retrieves the schema name from the context.
     * @param oc AdminObjectContext
     * @throws DBObjectCommandException if there is no "sname" parameter.
     * @see #getObjectName
     * @return the schema name
     */
	protected String getSchemaName(AdminObjectContext oc)
        throws DBObjectCommandException
    {
        // Only a missing "sname" is rejected; an empty string is returned as is.
        String sname = (String) oc.getContextAttribute("sname");
        if(sname == null)
        {
            throw new DBObjectCommandException
                (ResourceBundle.getBundle(((dbObjectCommandMsgClass == null) ?
				(dbObjectCommandMsgClass = SchemaObjectCommandHandler.classForName("oracle.sysman.db.rsc.DBObjectCommandMsg")) : dbObjectCommandMsgClass).getName(), getLocale()).getString("PARAMETER_NOT_AVAILABLE"));
        }
        else
            return sname;
    }

    /**
     * The DROP sql statement to drop the object using the parameters in AdminObjectContext oc
     * @param oc AdminObjectContext
     * @see #getObjectType
     * @return "DROP " + getObjectType(oc) + " \"" + getSchemaName(oc) + "\".\"" + getObjectName(oc) + "\""
     */
    protected String getDeleteSQL(AdminObjectContext oc)
        throws DBObjectCommandException
    {
        // Schema and object names sit inside double quotes in the template, so in Oracle SQL they
        // are matched case-sensitively.
        return this.doSubs("DROP %s \"%s\".\"%s\"", new String[]{getObjectType(oc), getSchemaName(oc), getObjectName(oc)});
    }

    protected String[] getDeleteSQLs(AdminObjectContext oc)
        throws DBObjectCommandException
    {
        // "snames" and "onames" are parallel by index; "onames" sets the count, so "snames" needs
        // at least as many entries, and an empty "onames" gives an empty array.
        Vector sChemas = (Vector) oc.getContextAttribute("snames");
        Vector objectNames = (Vector) oc.getContextAttribute("onames");
        int i, n = objectNames.size();
        String[] deleteSQLs = new String[n];
        for(i=0; i<n; i++)
            deleteSQLs[i] = this.doSubs("DROP %s \"%s\".\"%s\"", new String[]{getObjectType(oc), (String)sChemas.elementAt(i), (String)objectNames.elementAt(i)});
        return deleteSQLs;
    }


    protected void setOtherParameters(DBObject obj, AdminObjectContext oc)
        throws DBObjectCommandException
    {
        ((SchemaObject) obj).setSchemaName(getSchemaName(oc));
    }

    /**
     * Redefine this if other command besides 'ENABLE' and 'DISABLE' needs to be handled
     * @see #onEnable(EMConnection conn, AdminObjectContext oc)
     * @see #onDisable(EMConnection conn, AdminObjectContext oc)
     * @param commandName name of the command that is issued
     * @param conn EMConnection
     * @param oc AdminObjectContext that contains the parameter
     * @return the result of onEnable() or onDisable() if the superclass did not handle the command and it is "ENABLE" or "DISABLE", otherwise null.
     */
    public Object commandIssued(String commandName, EMConnection conn, AdminObjectContext oc)
        throws SQLException, DBObjectCommandException, AdminObjectException
    {
        // ENABLE and DISABLE are checked only when the superclass returns null, and names are
        // compared case-sensitively.
        if (super.commandIssued(commandName, conn, oc) == null)
        {
            if(commandName.equals("ENABLE"))
                return onEnable(conn, oc);
            else if(commandName.equals("DISABLE"))
                return onDisable(conn, oc);
        }

        return null;
    }

    /**
     * Disable a particular object
     * @param conn EMConnection
     * @param oc AdminObjectContext
     */
    public Object onDisable(EMConnection conn, AdminObjectContext oc)
        throws SQLException, DBObjectCommandException
    {
        // Statements run one at a time; a failure stops the rest, and earlier DDL has already
        // taken effect.
        validateParameters(conn, oc);

        // Subclasses that accept DISABLE must override getDisableSQLs, since a null array fails on
        // length.
        String[] disableSQLs = getDisableSQLs(oc);
        for(int i=0; i<disableSQLs.length; i++)
            this.executeDDL(conn, disableSQLs[i]);
        return null;
    }

    /**
     * Enable a particular object
     * @param conn EMConnection
     * @param oc AdminObjectContext
     */
    public Object onEnable(EMConnection conn, AdminObjectContext oc)
        throws SQLException, DBObjectCommandException
    {
        validateParameters(conn, oc);

        // Subclasses that accept ENABLE must override getEnableSQLs, since a null array fails on
        // length.
        String[] enableSQLs = getEnableSQLs(oc);
        for(int i=0; i<enableSQLs.length; i++)
            this.executeDDL(conn, enableSQLs[i]);
        return null;
    }

    /**
     * Default supplies no statements.
     */
    protected String[] getEnableSQLs(AdminObjectContext oc)
        throws DBObjectCommandException
    {
        return null;
    }

    protected String[] getDisableSQLs(AdminObjectContext oc)
        throws DBObjectCommandException
    {
        return null;
    }
     static Class classForName(String s)
    {
        try
        {
            return Class.forName(s);
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
