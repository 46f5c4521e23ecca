package oracle.sysman.emo.adm.schema.srctype.trigger;

import java.util.Vector;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.admObj.AdminObjectContext;
import oracle.sysman.emo.adm.DBObjectCommandException;
import oracle.sysman.emo.adm.schema.SchemaObjectCommandHandler;

/**
 * The TriggerCommandHandler class is a handler class for object command
 * such as Compile trigger.
 *
 */
public class TriggerCommandHandler extends SchemaObjectCommandHandler
{
  private static TriggerCommandHandler s_triggerCommandHandler = null;

  /**
   * Private constructor
   */
  private TriggerCommandHandler()
  {
  }


  /**
   * Get singleton instance
   * @return the singleton TriggerCommandHandler instance
   */
  public static TriggerCommandHandler getInstance()
  {
    // Lazy creation without synchronization, so two threads racing here could each build an
    // instance.
    if (s_triggerCommandHandler == null)
      s_triggerCommandHandler = new TriggerCommandHandler();
    return s_triggerCommandHandler;
  }


  /**
   * Command getCompileSQLs method.
   * @param context the object definition context
   * @return the alter statements to compile the triggers
   */
  protected String[] getCompileSQLs(AdminObjectContext context) throws DBObjectCommandException
  {
    // "snames" and "onames" are read as parallel lists of equal length: entry i of each names one
    // trigger.
    Vector schemaNames = (Vector)context.getContextAttribute("snames");
    Vector objectNames = (Vector)context.getContextAttribute("onames");
    String sql[] = new String[objectNames.size()];
    for (int i = 0; i < sql.length; i++)
    {
      // Produces, for example, ALTER TRIGGER "S"."T" COMPILE with the last slot left empty.
      sql[i] =
        doSubs(
          "ALTER %s %s.%s COMPILE%s",
          new String[] {
          "TRIGGER",
          BeanUtils.addQuotes((String)schemaNames.elementAt(i)),
          BeanUtils.addQuotes((String)objectNames.elementAt(i)),
          ""});
    }
    return sql;
  }

  /**
   * Command getEnableSQLs method.
   * @param context the object definition context
   * @return the SQL statements to enable the trigger
   */
  protected String[] getEnableSQLs(AdminObjectContext context)
    throws DBObjectCommandException
  {
    String sql[];
    Vector schemaNames = (Vector)context.getContextAttribute("snames");
    Vector objectNames = (Vector)context.getContextAttribute("onames");

    // When neither list is present, the single trigger is taken from the context. If only one list
    // is present, the code goes down the list path.
    if (schemaNames == null && objectNames == null)
    {
      // single object named by the context
      sql = new String[1];
      sql[0] =
        doSubs(
          "ALTER TRIGGER %s.%s ENABLE",
          new String[] {
          BeanUtils.addQuotes(getSchemaName(context)),
          BeanUtils.addQuotes(getObjectName(context))});
    }
    else
    {
      sql = new String[objectNames.size()];
      for (int i = 0; i < sql.length; i++)
      {
        sql[i] =
          doSubs(
            "ALTER TRIGGER %s.%s ENABLE",
            new String[] {
            BeanUtils.addQuotes((String)schemaNames.elementAt(i)),
            BeanUtils.addQuotes((String)objectNames.elementAt(i))});
      }

    }
    return sql;
  }


  /**
   * Command getDisableSQLs method.
   * @param context the object definition context
   * @return the SQL statements to disable the trigger
   */
  protected String[] getDisableSQLs(AdminObjectContext context)
    throws DBObjectCommandException
  {
    String sql[];
    Vector schemaNames = (Vector)context.getContextAttribute("snames");
    Vector objectNames = (Vector)context.getContextAttribute("onames");

    // Same single-or-list choice as in getEnableSQLs.
    if (schemaNames == null && objectNames == null)
    {
      // single object named by the context
      sql = new String[1];
      sql[0] =
        doSubs(
          "ALTER TRIGGER %s.%s DISABLE",
          new String[] {
          BeanUtils.addQuotes(getSchemaName(context)),
          BeanUtils.addQuotes(getObjectName(context))});
    }
    else
    {
      sql = new String[objectNames.size()];
      for (int i = 0; i < sql.length; i++)
      {
        sql[i] =
          doSubs(
            "ALTER TRIGGER %s.%s DISABLE",
            new String[] {
            BeanUtils.addQuotes((String)schemaNames.elementAt(i)),
            BeanUtils.addQuotes((String)objectNames.elementAt(i))});
      }

    }
    return sql;
  }

} // TriggerCommandHandler class
