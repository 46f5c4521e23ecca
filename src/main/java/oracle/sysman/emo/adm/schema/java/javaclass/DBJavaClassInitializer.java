/*
 * Loads the stored state of a Java class from the database into its JavaClassAttributes, through
 * one shared instance. initialize runs the inherited loaders for type, status and time, then
 * errors, resolvers and the schema list, and this class supplies the error query for its object
 * type.
 */
package oracle.sysman.emo.adm.schema.java.javaclass;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.schema.java.DBJavaObjectInitializer;
import oracle.sysman.util.jdbc.EMConnection;

public class DBJavaClassInitializer extends DBJavaObjectInitializer
{
    private static DBJavaClassInitializer s_instance = null;
    
    /**
     * The type name is ignored; every caller gets the same shared instance.
     */
    public static EMObjectInitializer getInitializer(String sTypeName)
    {
        return getInstance();
    }
    
    protected static DBJavaClassInitializer getInstance()
    {
        if (s_instance == null)
        {
            s_instance = new DBJavaClassInitializer();
        }
        return s_instance;
    }

    public void initialize(Attributes attrs, EMConnection conn)
                throws AdminObjectException
    {
        // The attributes must be JavaClassAttributes, or the cast throws ClassCastException before
        // any query runs.
        JavaClassAttributes jattrs = (JavaClassAttributes) attrs;
        
        // Initialize type, status, time, errors, resolvers and schema list
        //
        initializeTypeStatusAndTime(jattrs, conn);
        initializeErrors(jattrs, conn);
        initializeResolvers(jattrs, conn);
        initializeSchemaList(jattrs, conn);
    }

    /**
     * Delegates unchanged; being declared in this package makes it callable from JavaClass, which
     * uses it to refresh after a commit.
     */
    protected void initializeTypeStatusAndTime(Attributes attrs,
                                                    EMConnection conn)
                throws AdminObjectException
    {
        super.initializeTypeStatusAndTime(attrs, conn);
    }

    /**
     * The query binds owner and name and returns the error text ordered by sequence.
     */
    public String getErrorSql()
    {
        return JavaClassSQLList.JavaClassErrors;
    }
}
