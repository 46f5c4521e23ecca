package oracle.sysman.emo.adm.schema.java.javasource;

import java.util.Vector;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.admObj.BaseAdminObject;
import oracle.sysman.emo.adm.DBObject;
import oracle.sysman.emo.adm.DBObjectSQLGenerator;
import oracle.sysman.emo.adm.schema.java.JavaObject;
import oracle.sysman.emo.adm.schema.java.LoadFileDataSource;

public class JavaSourceSQLGenerator extends DBObjectSQLGenerator
{

    /**
     * Fetch a new instance of the full SQL generator for the latest
     * version of the database.
     *
     * @param dbversion  The database version this generator will be used
     *  to form SQL statements against.
     */
    public static JavaSourceSQLGenerator getSQLGenerator(String dbversion)
    {
        // The same kind of generator is used for all versions.
        return new JavaSourceSQLGenerator();
    }

    /**
     * Get the SQL command to create the JavaSource for the given object.
     *
     * @param obj The JavaSource for which we need the SQL command.
     *
     * @return String The SQL text to create the JavaSource.
     */
    public String getCreateSQL(BaseAdminObject obj)
    {
        return getCreateSQLStatement(obj, true);
    }

    public String getCreateSQLStatement(BaseAdminObject object, boolean showResolvers)
    {
        JavaSource javasourceObj = (JavaSource)object;

        // Parameters follow the placeholder order of JavaSourceCreate; the compile and no-force
        // clauses are left out when compileClause is empty.
        String[] params = new String[] {
            javasourceObj.replaceClause(),
            (javasourceObj.compileClause()).equals("") ? "": javasourceObj.compileClause(),
            (javasourceObj.compileClause()).equals("") ? "": javasourceObj.noForceClause(),
            BeanUtils.addQuotes(javasourceObj.getAttrSchemaName()),
            BeanUtils.addQuotes(javasourceObj.getAttrJavaObjectName()) == null ? "": BeanUtils.addQuotes(javasourceObj.getAttrJavaObjectName()),
            showResolvers ? javasourceObj.resolverClause() : "",
            javasourceObj.getSourceCode() == null ? "": new String(javasourceObj.getSourceCode()),
        };

        return doSubs(JavaSourceSQLList.JavaSourceCreate, params);
    }

    public Vector getEditSQLs(BaseAdminObject object)
    {
        JavaSource jsrc = (JavaSource)object;

        Vector cmds = new Vector(1);

        boolean isCreating = jsrc.isCreating();
        boolean isSourceUpdated = jsrc.isSourceUpdated();
        boolean isResolversChanged = jsrc.isResolversChanged();

        // A new object is created with its resolver clause; changed source is resent without it;
        // resolver changes then follow as a separate ALTER for existing objects.
        if (isCreating || isSourceUpdated)
        {
            cmds.addElement(getCreateSQLStatement(object, isCreating));
        }

        if (!isCreating && isResolversChanged)
        {
            cmds.addElement(getAlterSQL(object));
        }

        return cmds;
    }

    /**
     * Always null; dropping goes through getDropFileSQL.
     */
    public Vector getDropSQLs(DBObject object)
    {
        return null;
    }

    public String getCompileSQL(BaseAdminObject object)
    {
        JavaSource jsrc = (JavaSource)object;

        String resolvers;

        // The resolver clause is sent only when resolvers changed, keeping the existing ones
        // otherwise.
        if(jsrc.isResolversChanged())
        {
            resolvers = jsrc.resolverClause();
        }
        else
        {
            resolvers =  "";
        }

        String[] params = new String[] {
                BeanUtils.addQuotes(jsrc.getAttrSchemaName()),
                BeanUtils.addQuotes(jsrc.getAttrJavaObjectName()),
                resolvers,
            };

        return doSubs(JavaSourceSQLList.JavaSourceAlterCompile, params);
    }

    public String getAlterSQL(BaseAdminObject object)
    {
        JavaSource jsrc = (JavaSource)object;

        String resolvers;

        resolvers = jsrc.resolverClause();

        String[] params = new String[] {
                BeanUtils.addQuotes(jsrc.getAttrSchemaName()),
                BeanUtils.addQuotes(jsrc.getAttrJavaObjectName()),
                resolvers,
            };

        return doSubs(JavaSourceSQLList.JavaSourceAlter, params);
    }

    public String getLoadFileSQL(BaseAdminObject object)
    {

        String sql = "";

        JavaSource javasText = (JavaSource)object;

        // Both option strings are escaped because each goes into a single-quoted SQL literal.
        String[] args = {
                                escapeLiteral(getOptionsClause(object)),
                                    escapeLiteral(((JavaObject)object).getResolverOptionClause())
                         };


        // The two-argument loadjava form is used only when there is a non-empty resolver option.
        if (args[1] != null && !args[1].equals(""))
            sql = doSubs(JavaSourceSQLList.JavaSourceLoadFileWithResolver,args);
        else
            sql = doSubs(JavaSourceSQLList.JavaSourceLoadFile,args);
        return sql;

    }

    public String getDropFileSQL(DBObject object)
    {

        String sql =  "";

        JavaSource javasText = (JavaSource)object;


        String[] args = {
                                escapeLiteral(getOptionsClause(object))
                        };

        sql = doSubs(" call dbms_java.dropjava('%s')", args);
        return sql;
    }

    /**
     * Doubles single quotes so the value can be placed inside a
     * single-quoted SQL string literal.
     */
    private static String escapeLiteral(String value)
    {
        // Null or quote-free values come back as is; otherwise "it's" becomes "it''s".
        if (value == null || value.indexOf('\'') < 0)
            return value;
        StringBuffer buf = new StringBuffer(value.length() + 8);
        for (int i = 0; i < value.length(); i++)
        {
            char c = value.charAt(i);
            if (c == '\'')
                buf.append('\'');
            buf.append(c);
        }
        return buf.toString();
    }

    /**
     * return the load or drop options panel selection as a string appended to the
     * the dbms_java load or drop file procedure.
     */
    private String getOptionsClause(BaseAdminObject object)
    {
        JavaSource javasourceObj = (JavaSource)object;

        // Get the loadjava options clause
        String option = "";
        // Resolve, force and grant options apply only when loading; synonym, extra options, schema
        // and files apply to both load and drop.
        if (javasourceObj.isLoadMode() && javasourceObj.isResolveOptions())
        {
            if (javasourceObj.getResolveChoiceOption().equals("resolveAfter"))
                option += " -resolve";
            else
                option += " -andresolve";
         }
        if (javasourceObj.isLoadMode() && javasourceObj.isForceLoadOption())
            option += " -force";

        if (javasourceObj.isLoadMode() && javasourceObj.isGrantExecuteLoadOption())
        {
            // append the list of schemas to grant execute.
            Vector grant_select_schemas = javasourceObj.getSelectSchemasList();
            // Schemas are quoted and joined by commas, for example A and B give -grant "A","B".
            if (grant_select_schemas != null && grant_select_schemas.size() > 0)
            {
                option += " -grant \"" + (String)grant_select_schemas.elementAt(0) + "\"";

                for (int i = 1; i < grant_select_schemas.size(); i++)
                {
                    option += ",\"" + (String)grant_select_schemas.elementAt(i) + "\"";
                }
            }
        }
        if (javasourceObj.isDropCreatedSynonymOption())
            option += " -synonym";

        // append the other options for load and drop
        if (javasourceObj.isOtherOptionsLoadOption() && !javasourceObj.getOtherOptionsLoadOptionInput().equals(""))
        {
            option += " " + javasourceObj.getOtherOptionsLoadOptionInput();
        }

        // append the schema
        option += " -schema " + BeanUtils.addQuotes(javasourceObj.getAttrSchemaName());

        // append the list of files to load or drop.
        LoadFileDataSource srcDataSource = javasourceObj.getLoadFileDataSource();
        // Only the first column of each row is read, and blank file names are skipped.
        int rowcount = srcDataSource.getRowCount();

        if (rowcount != 0)
        {
            String file = "";
            for (int i = 0; i < rowcount; i++)
            {
                file = ((String)srcDataSource.getDataAt(i, 0));
                if (!file.equals(""))
                   option = option.concat(" " + file);
            }

        }
        return option;
    }
}
