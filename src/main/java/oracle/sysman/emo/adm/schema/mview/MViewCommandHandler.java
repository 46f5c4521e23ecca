/*
 * Singleton command handler that supplies the SQL text for dropping and compiling materialized
 * views and reports their object type.
 */
package oracle.sysman.emo.adm.schema.mview;

import java.util.Vector;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.admObj.AdminObjectContext;
import oracle.sysman.emo.adm.DBObjectCommandException;
import oracle.sysman.emo.adm.schema.SchemaObjectCommandHandler;

// command handler

/**

 * Class MViewCommandHandler. 

 */

public class MViewCommandHandler

  extends SchemaObjectCommandHandler

{



  private static MViewCommandHandler s_mviewCommandHandler;



  private MViewCommandHandler()

  {



  }



  public static MViewCommandHandler getInstance()

  {

    if(s_mviewCommandHandler == null)

    {

      s_mviewCommandHandler = new MViewCommandHandler();

    }

    return s_mviewCommandHandler;

  }



  protected String getDeleteSQL(AdminObjectContext objectContext)

    throws DBObjectCommandException

  {

    // Schema and object names are wrapped in double quotes, so Oracle treats them as exact,
    // case-sensitive identifiers.
    return doSubs("DROP %s \"%s\".\"%s\"",

               new String[]{"MATERIALIZED VIEW",

                            getSchemaName(objectContext),

                            getObjectName(objectContext)});

  }



  protected String[] getCompileSQLs(AdminObjectContext objectContext)

    throws DBObjectCommandException

  {

    // snames and onames are parallel vectors paired by index. The count comes from onames, so
    // snames needs at least as many entries, and empty vectors give an empty array.
    Vector sv = (Vector)objectContext.getContextAttribute("snames");

    Vector ov = (Vector)objectContext.getContextAttribute("onames");

    int len = ov.size();

    String[] sarray = new String[len];

    for (int i = 0; i < len; i++)

    {

      // Here quoting comes from BeanUtils.addQuotes rather than from literal quotes in the
      // template.
      sarray[i] = doSubs("ALTER MATERIALIZED VIEW %s.%s COMPILE",

                      new String[] {BeanUtils.addQuotes((String)sv.elementAt(i)),

                                    BeanUtils.addQuotes((String)ov.elementAt(i))});

    }

    return sarray;

  }





    protected String getObjectType(AdminObjectContext objectContext)

      throws DBObjectCommandException

    {

      return "MATERIALIZED VIEW";

    }





}
