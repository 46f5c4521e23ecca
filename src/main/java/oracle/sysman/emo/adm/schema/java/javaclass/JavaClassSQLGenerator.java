package oracle.sysman.emo.adm.schema.java.javaclass;

import java.util.Vector;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.admObj.BaseAdminObject;
import oracle.sysman.emo.adm.DBObject;
import oracle.sysman.emo.adm.DBObjectSQLGenerator;

/**
 * <code>JavaClassSQLGenerator</code> is a Java class which creates sql statements for
 * JavaClass object
 */

public class JavaClassSQLGenerator extends DBObjectSQLGenerator
{

    static
  public JavaClassSQLGenerator getSQLGenerator(String sDBVersion)
    {
        // Each call returns a new generator; the version argument is ignored.
        return new JavaClassSQLGenerator();
  }

    /*
     * Java classes are not created through this generator, so there is
     * no create statement.
     */ 
    public String getCreateSQL(BaseAdminObject obj)
    {
      return null;
    }

    /*
     * Returns the alter statement if an existing object was changed,
     * otherwise an empty vector.
     */ 
    public Vector getEditSQLs(BaseAdminObject obj)
    {
        JavaClass javaclassObj = (JavaClass)obj;
        Vector sqls = new Vector(1);

        // The vector is empty for new or unchanged objects, so no statement runs.
        if(!javaclassObj.isCreating() && javaclassObj.isObjectChanged())
        {
          sqls.addElement(getAlterSQL(obj));
        }
        return sqls;
    }

    public Vector getDropSQLs(DBObject dbo)
    {
      return null;
    }


    public String getCompileSQL(BaseAdminObject obj)
    {
        JavaClass javaclassObj = (JavaClass)obj;

        String[] params = new String[3];
        
        if(javaclassObj.isResolversChanged())
        {
           // The resolver clause is included only when the resolvers changed; otherwise the class
           // is compiled with its current resolvers.
           params[2] = javaclassObj.resolverClause();
        }
        else
        {
           params[2] = "";
        }

        params[0] = BeanUtils.addQuotes(javaclassObj.getAttrSchemaName());
        params[1] = BeanUtils.addQuotes(javaclassObj.getAttrJavaObjectName());
        return doSubs(JavaClassSQLList.JavaClassAlterCompile, params);

    }

    public String getAlterSQL(BaseAdminObject obj)
    {   
        JavaClass javaclassObj = (JavaClass)obj;

        String params[] = new String[3];
        params[0] = BeanUtils.addQuotes(javaclassObj.getAttrSchemaName());
        params[1] = BeanUtils.addQuotes(javaclassObj.getAttrJavaObjectName());
        // The resolver clause is always sent, whether or not it changed.
        params[2] = javaclassObj.resolverClause();

        return doSubs(JavaClassSQLList.JavaClassAlter, params);

    }


    /*
     *  Load file statement; only a placeholder text is returned
     */
    public String getLoadFileSQL(BaseAdminObject obj)
    {
      return "not done yet";
    }

    /*
     *  Drop file statement; only a placeholder text is returned
     */
    public String getDropFileSQL(DBObject dbo)
    {
      return "not done yet";
    }

}
