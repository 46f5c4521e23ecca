/*
 * Provides the single JAVA SOURCE command handler, which turns a batch of selected objects into
 * ALTER JAVA SOURCE ... COMPILE statements. It reads parallel "snames" and "onames" vectors from
 * the context and fills one compile template per object.
 */
package oracle.sysman.emo.adm.schema.java.javasource;

import java.util.Vector;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.admObj.AdminObjectContext;
import oracle.sysman.emo.adm.DBObjectCommandException;
import oracle.sysman.emo.adm.schema.java.JavaObjectCommandHandler;

public class JavaSourceCommandHandler extends JavaObjectCommandHandler
{
    /**
     * Created lazily by getInstance; the private constructor stops other instances.
     */
    private static JavaSourceCommandHandler s_javasourceCommandHandler;
    private JavaSourceCommandHandler()
    {
        super();
    }

    public static JavaSourceCommandHandler getInstance()
    {
        if (s_javasourceCommandHandler == null)
            s_javasourceCommandHandler = new JavaSourceCommandHandler();
        return s_javasourceCommandHandler;
    }

    protected String[] getCompileSQLs(AdminObjectContext context)
        throws DBObjectCommandException
    {
        // snames and onames are parallel: element i of each names the schema and object of one
        // statement.
        Vector snames = (Vector)context.getContextAttribute("snames");
        Vector onames = (Vector)context.getContextAttribute("onames");
        // No compile settings are passed.
        String reuse_settings = "";
        // The loop length comes from onames, so snames needs at least as many entries; with two of
        // each, two statements are returned in the same order.
        int size = onames.size();
        String [] retstr = new String[size];
        for (int i = 0; i < size; i++)
        {
            retstr[i] = doSubs(JavaSourceSQLList.JavaSourceAlterCompile,
                new String[] {
                    BeanUtils.addQuotes((String)snames.elementAt(i)),
                    BeanUtils.addQuotes((String)onames.elementAt(i)),
                    reuse_settings
                });
        }
        return retstr;
    }


    public String getObjectTypeName()
    {
        return "JAVA SOURCE";
    }
}
