/*
 * Drops materialized view logs for a single selection or for several at once. Each delete entry
 * point first rewrites the object name or names in the AdminObjectContext, replacing the log's own
 * name with the name of its master table. It then hands control to the superclass, which gets its
 * drop statements from getDeleteSQL or getDeleteSQLs. Those methods build DROP MATERIALIZED VIEW
 * LOG ON statements from the rewritten names, so the rewrite must come before the superclass call.
 * getInstance hands out one shared instance.
 */
package oracle.sysman.emo.adm.schema.mvlog;

import java.sql.SQLException;
import java.util.Vector;

import oracle.sysman.emSDK.admObj.AdminObjectContext;
import oracle.sysman.emo.adm.DBObjectCommandException;
import oracle.sysman.emo.adm.schema.SchemaObjectCommandHandler;
import oracle.sysman.util.jdbc.EMConnection;

public class MViewLogCommandHandler extends SchemaObjectCommandHandler
{
    private MViewLogCommandHandler()
    {
    }
    
    public Object onDelete(EMConnection conn, AdminObjectContext adminobjectcontext)
    throws SQLException, DBObjectCommandException
    {
        // The drop statement names the master table, not the log, so "oname" must hold the master
        // table name before the superclass reads it.
        setObjectName(conn, adminobjectcontext);
        return super.onDelete(conn, adminobjectcontext);
    }

    public Object onMultiDelete(EMConnection conn, AdminObjectContext adminobjectcontext)
        throws SQLException, DBObjectCommandException
    {
        setObjectNames(conn, adminobjectcontext);
        return super.onMultiDelete(conn, adminobjectcontext);
    }

    // Replaces the log names in the context with the names of their master tables
    private void setObjectNames(EMConnection conn, AdminObjectContext adminobjectcontext)
        throws SQLException, DBObjectCommandException
    {
        // "snames" and "onames" are parallel vectors: index i of each describes the same log, and
        // the loop runs over the length of "onames".
        Vector schemaNames = (Vector)adminobjectcontext.getContextAttribute("snames");
        Vector objectNames = (Vector)adminobjectcontext.getContextAttribute("onames");
        int count = objectNames.size();
        String names[] = new String[count];
        Vector masterTableNames = new Vector();
        // Each lookup queries the database through the connection. A SQLException from any entry
        // ends the rewrite before the context is updated, so "onames" keeps the log names.
        for(int i = 0; i < count; i++)
            masterTableNames.add(MViewLog.getMasterTableName(conn,(String)schemaNames.elementAt(i),(String)objectNames.elementAt(i)));

        adminobjectcontext.setContextAttribute("onames", masterTableNames);
    }

    private void setObjectName(EMConnection conn, AdminObjectContext adminobjectcontext)
    throws SQLException, DBObjectCommandException
    {
        adminobjectcontext.setContextAttribute("oname", MViewLog.getMasterTableName(conn,getSchemaName(adminobjectcontext),getObjectName(adminobjectcontext)));
    }

    protected String getDeleteSQL(AdminObjectContext adminobjectcontext)
    throws DBObjectCommandException
    {
        // Schema and table are quote-escaped, then passed to doSubs in that order for DropSQL's
        // two quoted slots.
        String substitutions[] = new String[] {
            escapeIdentifier(getSchemaName(adminobjectcontext)), escapeIdentifier(getObjectName(adminobjectcontext))
        };
        return doSubs(MViewLogSQLList.DropSQL, substitutions);
    }

    /**
     * Doubles each embedded double quote so a name stays inside its quoted identifier; for example
     * a"b becomes a""b. Null passes through unchanged.
     */
    private static String escapeIdentifier(String name)
    {
        return name == null ? null : name.replaceAll("\"", "\"\"");
    }

    protected String[] getDeleteSQLs(AdminObjectContext adminobjectcontext)
    throws DBObjectCommandException
    {
        Vector schemaNames = (Vector)adminobjectcontext.getContextAttribute("snames");
        Vector objectNames = (Vector)adminobjectcontext.getContextAttribute("onames");
        int count = objectNames.size();
        String sqls[] = new String[count];
        // Builds one statement per entry, so sqls[j] matches the j-th schema and master table name
        // in the context.
        for(int j = 0; j < count; j++)
        {
            String substitutions[] = new String[] {
                escapeIdentifier((String)schemaNames.elementAt(j)), escapeIdentifier((String)objectNames.elementAt(j))
            };
            sqls[j] = doSubs(MViewLogSQLList.DropSQL, substitutions);
        }

        return sqls;
    }

    /**
     * Lazily creates the single instance on the first call; the constructor is private, so this is
     * the only way to obtain one.
     */
    public static MViewLogCommandHandler getInstance()
    {
		if (s_mLogCommandHandler == null)
		{
			s_mLogCommandHandler = new MViewLogCommandHandler();
		}
		
    	return s_mLogCommandHandler;
    }
    
    private static MViewLogCommandHandler s_mLogCommandHandler;	
}
