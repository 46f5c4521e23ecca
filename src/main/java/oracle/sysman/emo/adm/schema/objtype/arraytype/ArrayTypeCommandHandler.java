/*
 * Builds DROP TYPE statements, with the schema and name each in double quotes, for one array type
 * or for a batch of them. A single lazily created instance is shared through getInstance.
 */
package oracle.sysman.emo.adm.schema.objtype.arraytype;

import java.util.Vector;

import oracle.sysman.emSDK.admObj.AdminObjectContext;
import oracle.sysman.emo.adm.DBObjectCommandException;
import oracle.sysman.emo.adm.schema.SchemaObjectCommandHandler;

public class ArrayTypeCommandHandler extends SchemaObjectCommandHandler
{
  private static ArrayTypeCommandHandler s_ArrayTypeCommandHandler;

  /**
   * The private constructor leaves getInstance as the only way to get a handler.
   */
  private ArrayTypeCommandHandler()
  {
  }

  protected String getDeleteSQL(AdminObjectContext context) throws DBObjectCommandException
  {
    return doSubs("DROP %s \"%s\".\"%s\"",
                  new String[] { "TYPE", getSchemaName(context), getObjectName(context) });
  }

  protected String[] getDeleteSQLs(AdminObjectContext context) throws DBObjectCommandException
  {
    // snames and onames are parallel vectors. The count comes from onames, so snames needs at
    // least as many entries. For example, S and A give DROP TYPE "S"."A".
    Vector snames = (Vector) context.getContextAttribute("snames");
    Vector onames = (Vector) context.getContextAttribute("onames");
    int count = onames.size();
    String[] sql = new String[count];
    for (int i = 0; i<count; i++)
    {
      sql[i] = doSubs("DROP %s \"%s\".\"%s\"",
                      new String[] { "TYPE",
                                     (String) snames.elementAt(i),
                                     (String) onames.elementAt(i) });
    }
    return sql;
  }

  public static ArrayTypeCommandHandler getInstance()
  {
    if (s_ArrayTypeCommandHandler == null)
      s_ArrayTypeCommandHandler = new ArrayTypeCommandHandler();

    return s_ArrayTypeCommandHandler;
  }
}
