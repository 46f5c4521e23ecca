/*
 * Builds compile statements for the Java classes selected in a context, through one shared handler
 * instance. Schema and object names arrive as parallel Vectors, and each pair becomes an ALTER
 * JAVA CLASS ... RESOLVE statement with an empty resolver clause.
 */
package oracle.sysman.emo.adm.schema.java.javaclass;

import java.util.Vector;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.admObj.AdminObjectContext;
import oracle.sysman.emo.adm.DBObjectCommandException;
import oracle.sysman.emo.adm.schema.java.JavaObjectCommandHandler;

public class JavaClassCommandHandler extends JavaObjectCommandHandler
{

  private static JavaClassCommandHandler s_javaclassCommandHandler = null;
  
  /**
   * Private, so instances come only from getInstance.
   */
  private JavaClassCommandHandler()
  {
  }
  
  public static JavaClassCommandHandler getInstance()
  {
      if (s_javaclassCommandHandler == null)
      {
          s_javaclassCommandHandler = new JavaClassCommandHandler();
      }
      return s_javaclassCommandHandler;
  }  

  protected String[] getCompileSQLs(AdminObjectContext context) throws DBObjectCommandException
  {
    String[] sSql;
    
    // Both Vectors are matched by index; snames must hold at least as many entries as onames, or
    // elementAt throws ArrayIndexOutOfBoundsException, and a missing onames attribute fails on
    // size.
    Vector vSchemaNames = (Vector)context.getContextAttribute("snames");
    Vector vObjNames = (Vector)context.getContextAttribute("onames");
    int size = vObjNames.size();

    sSql = new String[size];
    for (int i = 0; i < sSql.length; i++)
    {
      String[] params = new String[] {
                                  BeanUtils.addQuotes((String)vSchemaNames.elementAt(i)),
                                  BeanUtils.addQuotes((String)vObjNames.elementAt(i)), 
                                  ""
      }; 
      // With schema S and object C, the quoted names fill the first two placeholders and the empty
      // third leaves no resolver clause between the name and RESOLVE.
      sSql[i] = doSubs(JavaClassSQLList.JavaClassAlterCompile, params);
    }    
    return sSql;
  }

   public String getObjectTypeName()
   {
      return "JAVA CLASS";
   }

}
