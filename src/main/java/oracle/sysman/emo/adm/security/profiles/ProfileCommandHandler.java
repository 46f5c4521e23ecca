package oracle.sysman.emo.adm.security.profiles;

import java.sql.SQLException;
import java.util.Vector;

import oracle.sysman.emSDK.admObj.AdminObjectContext;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emo.adm.DBObjectCommandException;
import oracle.sysman.emo.adm.DBObjectCommandHandler;
import oracle.sysman.util.jdbc.EMConnection;

/**
 * Command handler of database profiles: drops one or several profiles
 * (with CASCADE, so users of a dropped profile go back to DEFAULT).
 */
public class ProfileCommandHandler extends DBObjectCommandHandler
{
    /** DROP PROFILE statement; the name is a quoted identifier. */
    private static final String PROFILE_DROP = "DROP PROFILE \"%s\" CASCADE";

    /**
     * The singleton command handler. Only one of this in the JVM.
     */
    private static ProfileCommandHandler s_profileCommandHandler = null;

    /**
     * Private constructor; use getInstance().
     */
    private ProfileCommandHandler()
    {
        super();
    }

    protected String getDeleteSQL(AdminObjectContext context)
            throws DBObjectCommandException
    {
        return doSubs(
                PROFILE_DROP,
                new String[]{quotedText(getObjectName(context))}
        );
    }

    /**
     * Returns the given text for use between double quotes in a statement.
     * Such text cannot itself contain a double quote or a null character.
     */
    private static String quotedText(String text)
    {
        if (text != null
            && (text.indexOf('"') >= 0 || text.indexOf('\u0000') >= 0))
            throw new IllegalArgumentException(
                "Quoted text cannot contain a double quote");
        return text;
    }

    protected String[] getDeleteSQLs(AdminObjectContext context)
            throws DBObjectCommandException
    {
        Vector v = (Vector) context.getContextAttribute("onames");
        int    n = v.size();
        String[] sqls = new String[n];

        for (int i = 0 ; i < n ; ++i)
        {
            sqls[i] = doSubs(
                    PROFILE_DROP,
                    new String[]{quotedText((String) v.elementAt(i))}
            );
        }
        return sqls;
    }

    /**
     * Returns the singleton command handler of profiles.
     */
    public static ProfileCommandHandler getInstance()
    {
        if (s_profileCommandHandler == null)
        {
            s_profileCommandHandler = new ProfileCommandHandler();
        }
        return s_profileCommandHandler;
    }

    public Object commandIssued( String schemaId,
                                 EMConnection conn,
                                 AdminObjectContext context)
            throws SQLException, DBObjectCommandException, AdminObjectException
    {
        return super.commandIssued(schemaId, conn, context);
    }
}
