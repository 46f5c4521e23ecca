package oracle.sysman.emo.adm.security.role;

import java.sql.SQLException;
import java.util.Vector;

import oracle.sysman.emSDK.admObj.AdminObjectContext;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emo.adm.DBObjectCommandException;
import oracle.sysman.emo.adm.DBObjectCommandHandler;
import oracle.sysman.util.jdbc.EMConnection;

public class RoleCommandHandler extends DBObjectCommandHandler
{
    /**
     * The singleton command handler. Only one of this in the JVM.
     *
     */
    private static RoleCommandHandler s_roleCommandHandler = null;

    /**
     * Private constructor; use getInstance().
*
     */
    private RoleCommandHandler()
    {
        super();
    }
    protected String getDeleteSQL(AdminObjectContext context)
            throws DBObjectCommandException
    {
        return doSubs(
                RoleSQLList.RoleDrop,
                new String[]{quotedText(getObjectName(context))}
        );
    }

    /**
     * Returns the given text for use between double quotes in a statement.
     * Such text cannot itself contain a double quote or a null character.
     *
     * @param text
     * @return String
     *
     */
    private static String quotedText(String text)
    {
        if (text != null
            && (text.indexOf('"') >= 0 || text.indexOf('\u0000') >= 0))
            throw new IllegalArgumentException(
                "Quoted text cannot contain a double quote");
        return text;
    }

    /**
     * Method getDeleteSQLs
     *
     * @param context
     * @return String[]
     * @exception DBObjectCommandException
     *
     */
    protected String[] getDeleteSQLs(AdminObjectContext context)
            throws DBObjectCommandException
    {
        Vector v = (Vector) context.getContextAttribute("onames");
        int    n = v.size();
        String[] sqls = new String[n];

        for (int i = 0 ; i < n ; ++i)
        {
            sqls[i] = doSubs(
                    RoleSQLList.RoleDrop,
                    new String[]{quotedText((String) v.elementAt(i))}
            );
        }
        return sqls;
    }

    /**
     * Static method used to return the singleton object of this Command method
     * handler.
*
     */
    public static RoleCommandHandler getInstance()
    {
        if (s_roleCommandHandler == null)
        {
            s_roleCommandHandler = new RoleCommandHandler();
        }
        return s_roleCommandHandler;
    }

    /**
     * Method commandIssued
     *
     * @param schemaId
     * @param conn
     * @param context
     * @return Object
     * @exception SQLException
     * @exception DBObjectCommandException
     * @exception AdminObjectException
     *
     */
    public Object commandIssued( String schemaId,
                                 EMConnection conn,
                                 AdminObjectContext context)
            throws SQLException, DBObjectCommandException, AdminObjectException
    {
        return super.commandIssued(schemaId, conn, context);
    }
}
