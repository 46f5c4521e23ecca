/*
 * Runs datafile commands for the object pages: dropping a datafile or tempfile from its
 * tablespace, and taking files offline or online one at a time or as a multi-selection. Names from
 * the request context are put into SQL text, with file names escaped as string literals and the
 * tablespace name wrapped as a quoted identifier. Other commands fall through to
 * DBObjectCommandHandler.
 */
package oracle.sysman.emo.adm.storage.datafile;

import java.sql.SQLException;
import java.util.Vector;

import oracle.sysman.emSDK.admObj.AdminObjectContext;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emo.adm.DBObjectCommandException;
import oracle.sysman.emo.adm.DBObjectCommandHandler;
import oracle.sysman.util.jdbc.EMConnection;

public class DatafileCommandHandler extends DBObjectCommandHandler
{

    private static DatafileCommandHandler s_datafileCommandHandler = null;

    private DatafileCommandHandler()
    {

    }

    // drops the datafile or tempfile from its tablespace
    protected String getDeleteSQL(AdminObjectContext context) throws DBObjectCommandException
    {
        // dfType must be TEMPFILE or DATAFILE in any case; anything else, including null, throws
        // IllegalArgumentException. For example, USERS and /u01/a'b.dbf give ALTER TABLESPACE
        // "USERS" DROP DATAFILE '/u01/a''b.dbf'.
        String datafileType = (String)context.getContextAttribute("dfType");
        String tblspc = (String)context.getContextAttribute("dfTablespace");
        String oname = getObjectName(context);
        String fileKeyword;
        if ("TEMPFILE".equalsIgnoreCase(datafileType))
            fileKeyword = "TEMPFILE";
        else if ("DATAFILE".equalsIgnoreCase(datafileType))
            fileKeyword = "DATAFILE";
        else
            throw new IllegalArgumentException("Invalid datafile type: " + datafileType);
        String sql = doSubs("ALTER TABLESPACE %s DROP %s '%s'", new String[] {
            quoteIdentifier(tblspc), fileKeyword, escapeLiteral(oname)});
        return sql;
    }

    private static String escapeLiteral(String value)
    {
        // Doubling each single quote keeps the name inside one SQL string literal; null passes
        // through unchanged.
        return value == null ? null : value.replace("'", "''");
    }

    private static String quoteIdentifier(String name)
    {
        // A null name, or one that contains a double quote, cannot be wrapped as a quoted
        // identifier, so it is rejected.
        if (name == null || name.indexOf('"') >= 0)
            throw new IllegalArgumentException("Invalid tablespace name: " + name);
        return "\"" + name + "\"";
    }

    public static DatafileCommandHandler getInstance()
    {
        if (s_datafileCommandHandler == null)
            s_datafileCommandHandler = new DatafileCommandHandler();
        return s_datafileCommandHandler;
    }

    //perform taskset command
    public Object commandIssued(String cmd, EMConnection conn, AdminObjectContext context) throws SQLException,
            DBObjectCommandException, AdminObjectException
    {
        // Handled commands return null after their statements run.
        if (cmd.equals("TAKE_OFFLINE"))
        {
            doOfflineOnline(conn, context, "ALTER DATABASE DATAFILE '%s' OFFLINE");
            return null;
        }

        if (cmd.equals("PLACE_ONLINE"))
        {
            doOfflineOnline(conn, context, "ALTER DATABASE DATAFILE '%s' ONLINE");
            return null;
        }

        return super.commandIssued(cmd, conn, context);
    }

    private void doOfflineOnline(EMConnection conn, AdminObjectContext context, String format)
            throws SQLException, DBObjectCommandException
    {
        validateParameters(conn, context);

        // Builds one statement per selected name and runs them in order; if any one throws, the
        // names after it are not processed.
        String[] sqls = getSqlSubs(context, format);
        if (sqls == null)
            return;

        for (int i = 0; i < sqls.length; i++)
            executeDDL(conn, sqls[i]);
    }

    protected String[] getSqlSubs(AdminObjectContext context, String format) throws SQLException, DBObjectCommandException
    {
        String[] sqls = null;
        String oname = null;
        // A multi-selection arrives as a Vector under onames; without it, the single name from the
        // context is used. An empty Vector yields no statements.
        Vector objectNames = (Vector)context.getContextAttribute("onames");
        if (objectNames == null)
        {
            sqls = new String[1];
            oname = getObjectName(context);
            sqls[0] = doSubs(format, new String[] {
                escapeLiteral(oname)});
        }
        else
        {
            sqls = new String[objectNames.size()];
            for (int i = 0; i < sqls.length; i++)
            {
                oname = (String)objectNames.elementAt(i);
                sqls[i] = doSubs(format, new String[] {
                    escapeLiteral(oname)});
            }
        }
        return sqls;
    }

}
