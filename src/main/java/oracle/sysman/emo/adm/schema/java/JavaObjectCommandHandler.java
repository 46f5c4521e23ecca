/*
 * Builds DROP statements for one Java object or for several. Each statement uses the type keyword
 * from getObjectTypeName, which is empty here and is meant to be overridden, and puts the schema
 * and object name inside double quotes after escaping them.
 */
package oracle.sysman.emo.adm.schema.java;

import java.util.Vector;

import oracle.sysman.emSDK.admObj.AdminObjectContext;
import oracle.sysman.emo.adm.DBObjectCommandException;
import oracle.sysman.emo.adm.schema.SchemaObjectCommandHandler;

/**
 * Abstract base class for Java object command handling.
 * 
 */

public abstract class JavaObjectCommandHandler extends SchemaObjectCommandHandler
{
    protected String getDeleteSQL(AdminObjectContext context)
      throws DBObjectCommandException
    {
        String sql;
        String args[] = new String[3];
        args[0] = getObjectTypeName();
        args[1] = escapeIdentifier(getSchemaName(context));
        args[2] = escapeIdentifier(getObjectName(context));
        // With type "JAVA CLASS", schema APP and name a"b, the args fill the three %s markers to
        // give DROP JAVA CLASS "APP"."a""b".
        sql = doSubs("DROP %s \"%s\".\"%s\"", args);

        return sql;
    }

    protected String[] getDeleteSQLs(AdminObjectContext context)
      throws DBObjectCommandException
    {
      // "snames" and "onames" are parallel lists, so the schema at index i goes with the name at
      // index i.
      Vector sList = (Vector) context.getContextAttribute("snames");
      Vector nList = (Vector) context.getContextAttribute("onames");
        String args[];
        int max;

        // The count comes from the name list, so the schema list must hold at least that many
        // entries.
        max = nList.size();

        String sqls[] = new String[max];

        for (int i=0; i<max; i++)
        {
          args = new String[3];
          args[0] = getObjectTypeName();
          args[1] = escapeIdentifier((String) sList.elementAt(i));
          args[2] = escapeIdentifier((String) nList.elementAt(i));
          sqls[i] = doSubs("DROP %s \"%s\".\"%s\"", args);
        }
        return sqls;
    }
    
    public String getObjectTypeName()      
    {
        return "";
    }

    // Doubles embedded double quotes so the name stays within its quoted identifier
    private static String escapeIdentifier(String name)
    {
        // Doubling quotes keeps a name such as a"b inside its quoted identifier as "a""b"; null is
        // passed back as null.
        return (name == null) ? null : name.replace("\"", "\"\"");
    }
}
