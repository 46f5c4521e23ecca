/*
 * Singleton command handler that builds one ALTER ... COMPILE statement for each PL/SQL object in
 * a context batch. The context's PACKAGE_BODY type is mapped to the SQL form PACKAGE BODY. That
 * form then becomes ALTER PACKAGE with a BODY suffix, because a package body is compiled through
 * its package.
 */
package oracle.sysman.emo.adm.schema.srctype.plsqlobject;

import java.util.Vector;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.admObj.AdminObjectContext;
import oracle.sysman.emo.adm.DBObjectCommandException;
import oracle.sysman.emo.adm.schema.SchemaObjectCommandHandler;

public class PLSqlObjectCommandHandler extends SchemaObjectCommandHandler
{

    private static PLSqlObjectCommandHandler s_plsqlObjectCommandHandler;

    private PLSqlObjectCommandHandler()
    {
    }

    /**
     * Created on the first call and returned on every call after that.
     */
    public static PLSqlObjectCommandHandler getInstance()
    {
        if(s_plsqlObjectCommandHandler == null)
            s_plsqlObjectCommandHandler = new PLSqlObjectCommandHandler();
        return s_plsqlObjectCommandHandler;
    }

    protected java.lang.String getObjectType(oracle.sysman.emSDK.admObj.AdminObjectContext admcontext)
        throws oracle.sysman.emo.adm.DBObjectCommandException
    {
        String type = super.getObjectType(admcontext);
        // The context gives the type with an underscore; the SQL keyword form uses a space.
        if(type.equals("PACKAGE_BODY"))
            return "PACKAGE BODY";
        else
            return type;
    }

    protected java.lang.String[] getCompileSQLs(oracle.sysman.emSDK.admObj.AdminObjectContext admcontext)
        throws oracle.sysman.emo.adm.DBObjectCommandException
    {
        // Schema names and object names are parallel vectors, where index j in each names the same
        // object; the array size comes from onames, so snames needs at least as many entries.
        Vector schemaNames = (Vector)admcontext.getContextAttribute("snames");
        Vector objectNames = (Vector)admcontext.getContextAttribute("onames");
        String template = "ALTER %s %s.%s COMPILE%s";
        int i = objectNames.size();
        String sqls[] = new String[i];
        String type = getObjectType(admcontext);
        String suffix = "";
        // For example, schema HR, object EMP_PKG and type PACKAGE_BODY produce ALTER PACKAGE with
        // HR and EMP_PKG quoted and COMPILE BODY at the end.
        if(type.equals("PACKAGE BODY"))
        {
            type = "PACKAGE";
            suffix = " BODY";
        }
        for(int j = 0; j < i; j++)
        {
            // Each statement has the form ALTER <type> "<schema>"."<name>" COMPILE, with an empty
            // suffix, or ALTER PACKAGE "<schema>"."<name>" COMPILE BODY for package bodies.
            // Every object in the batch shares one type.
            String args[] = {
                type, BeanUtils.addQuotes((String)schemaNames.elementAt(j)), BeanUtils.addQuotes((String)objectNames.elementAt(j)), suffix
            };
            sqls[j] = doSubs(template, args);
        }

        return sqls;
    }
}
