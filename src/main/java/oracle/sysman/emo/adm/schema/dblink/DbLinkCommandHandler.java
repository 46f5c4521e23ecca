/*
 * Builds DROP statements for one link or for a batch chosen on a list page. It adds PUBLIC when
 * the owner is PUBLIC and quotes the name through DbLinkSQLGenerator.linkName.
 */
package oracle.sysman.emo.adm.schema.dblink;

import java.util.Vector;

import oracle.sysman.emSDK.admObj.AdminObjectContext;
import oracle.sysman.emo.adm.DBObjectCommandException;
import oracle.sysman.emo.adm.schema.SchemaObjectCommandHandler;

/**
 * Commands of the database object pages on database links. A link is dropped by its name
 * alone (names may hold dots), public links with DROP PUBLIC DATABASE LINK.
 */
public class DbLinkCommandHandler extends SchemaObjectCommandHandler
{
  /**
   * Created lazily by getInstance; the private constructor makes that the only way to get one.
   */
  private static DbLinkCommandHandler s_dbLinkCommandHandler = null;

  private DbLinkCommandHandler()
  {
  }

  public static DbLinkCommandHandler getInstance()
  {
    if (s_dbLinkCommandHandler == null)
      s_dbLinkCommandHandler = new DbLinkCommandHandler();
    return s_dbLinkCommandHandler;
  }

  private static String dropSQL(String schema, String name)
  {
    return "DROP " + ("PUBLIC".equals(schema) ? "PUBLIC " : "") + "DATABASE LINK "
           + DbLinkSQLGenerator.linkName(name);
  }

  protected String getDeleteSQL(AdminObjectContext oc)
    throws DBObjectCommandException
  {
    return dropSQL(getSchemaName(oc), getObjectName(oc));
  }

  protected String[] getDeleteSQLs(AdminObjectContext oc)
    throws DBObjectCommandException
  {
    // snames and onames are parallel lists: entry i of each names one link, and the size of onames
    // sets how many statements are produced.
    Vector schemas = (Vector) oc.getContextAttribute("snames");
    Vector names = (Vector) oc.getContextAttribute("onames");
    String[] sqls = new String[names.size()];
    for (int i = 0; i < sqls.length; i++)
      sqls[i] = dropSQL((String) schemas.elementAt(i), (String) names.elementAt(i));
    return sqls;
  }
}
