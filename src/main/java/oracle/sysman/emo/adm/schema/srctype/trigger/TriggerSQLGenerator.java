/*
 * Builds the SQL text for Oracle triggers: create, alter (enable, disable, rename), drop and
 * compile. Each public method casts the admin object to Trigger and reads its current or original
 * TriggerAttributes. It fills a String array with one entry per %s placeholder of a template, most
 * taken from TriggerSQLList, and hands both to the inherited doSubs. getCreateSQL assembles the
 * create statement from small private clause builders. getEditSQLs chooses between recreating the
 * trigger and issuing only ALTER statements.
 */
package oracle.sysman.emo.adm.schema.srctype.trigger;

import java.util.Vector;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.admObj.BaseAdminObject;
import oracle.sysman.emo.adm.DBObject;
import oracle.sysman.emo.adm.DBObjectSQLGenerator;

public class TriggerSQLGenerator extends DBObjectSQLGenerator
{
  /**
   * Shared instance, created on the first call to getInstance and reused by every later call.
   */
  private static TriggerSQLGenerator s_instance = null;

  // Singleton accessor.
  //
  public static TriggerSQLGenerator getInstance()
  {
    if (s_instance == null)
      s_instance = new TriggerSQLGenerator();
    return s_instance;
  }

  // DDL statements for create.  These involve some fairly specific
  // knowledge about the trigger object and its parts.
  //
  public Vector getDefinitionSQL(BaseAdminObject obj)
  {
    Vector v = new Vector();
    Trigger tr = (Trigger) obj;
    // Unlike getCreateSQL, this prepends CREATE OR REPLACE to the trigger's stored source text as
    // it stands, giving a vector with exactly one statement.
    v.add(new StringBuffer("CREATE OR REPLACE ").append(tr.getTriggerSource()).toString());
    return v;
  }

  public String getCreateSQL(BaseAdminObject obj)
  {
    String createStr = TriggerSQLList.TriggerCreate;

    Trigger tr = (Trigger) obj;
    TriggerAttributes attrs;
    attrs = (TriggerAttributes) tr.getCurrentAttributes();

    // Eleven slots, one per %s in TriggerCreate, in this order: replace keyword, schema, trigger
    // name, timing, events, update columns, target object, referencing, row level, WHEN condition
    // and body.
    String[] info = new String[11];

    info[0] = replaceClause(tr);
    info[1] = BeanUtils.addQuotes(attrs.getSchemaName());

    // An existing trigger keeps its original name here
    if (tr.isCreating())
      info[2] = BeanUtils.addQuotes(attrs.name);
    else
      info[2] = tr.getOrigName();

    info[3] = beforeAfterInsteadofClause(tr);
    info[4] = onEventClause(tr);
    info[5] = onUpdateColumnsClause(tr);

    // The target object depends on the type: a table or view gives the quoted owner and object
    // joined by a dot, a schema gives the quoted schema followed by .SCHEMA, and a database gives
    // DATABASE.
    String objType = tr.getObjectType();
    if (objType.equalsIgnoreCase(Trigger.TABLE)
        || objType.equalsIgnoreCase(Trigger.VIEW))
      info[6] = new StringBuffer().append(BeanUtils.addQuotes(attrs.getOnSchema()))
                .append(".").append(BeanUtils.addQuotes(attrs.getOnObject())).toString();

    if (objType.equalsIgnoreCase(Trigger.SCHEMA))
      info[6] = onSchemaClause(tr);

    if (objType.equalsIgnoreCase(Trigger.DATABASE))
      info[6] = onDatabaseClause();

    info[7] = referencingClause(tr);
    info[8] = forEachRowClause(tr);
    info[9] = whenClause(tr);
    info[10] = tr.getTriggerBody();

    // Every carriage return in the whole statement, the body included, becomes a space, so a CRLF
    // line end turns into a space followed by a line feed.
    return doSubs(createStr, info).replace('\r', ' ');
  }

  public Vector getEditSQLs(BaseAdminObject obj)
  {
    Trigger tr = (Trigger) obj;

    // a changed definition requires recreating the trigger
    boolean bAlterDrop = TriggerAttributes.diff(tr.getCurrentAttributes(), tr.getOriginalAttributes());

    Vector v = null;

    // A changed definition is reissued as a full create, with the ALTER statements after it;
    // because it is not a new trigger, the create targets the original name.
    if (bAlterDrop)
    {
      boolean bEnableChanged = tr.isEnableModified();
      boolean bNameChanged = tr.isNameChanged();

      v = new Vector();
      v.addElement(getCreateSQL(obj));

      if (bEnableChanged)
        v.addElement(getAlterEnableSQL(obj));

      // Rename comes last because the enable ALTER and the create both address the trigger by its
      // original name, which the rename would change.
      if (bNameChanged)
      {
        if (v == null)
          v = new Vector();
        v.addElement(getAlterRenameSQL(obj));
      }
    }
    else
    {
      boolean bNameChanged = tr.isNameChanged();
      boolean bEnableChanged = tr.isEnableModified();

      // Alter Enable/Disable
      if (bEnableChanged)
      {
        if (v == null)
          v = new Vector();
        v.addElement(getAlterEnableSQL(obj));
      }

      if (bNameChanged)
      {
        if (v == null)
          v = new Vector();
        v.addElement(getAlterRenameSQL(obj));
      }

    }

    // When neither the definition, the enable flag nor the name changed, v is still null here, so
    // callers get null rather than an empty vector.
    return v;
  }

  public String getAlterRenameSQL(BaseAdminObject obj)
  {
    String alterStr = TriggerSQLList.TriggerAlter;

    Trigger tr = (Trigger) obj;
    TriggerAttributes currAttrs = (TriggerAttributes) tr.getCurrentAttributes();
    TriggerAttributes origAttrs = (TriggerAttributes) tr.getOriginalAttributes();

    String[] info = new String[4];

    info[0] = BeanUtils.addQuotes(currAttrs.getSchemaName());
    // The trigger is found by its original name, while the schema comes from the current
    // attributes; the enable slot stays empty for a rename.
    info[1] = BeanUtils.addQuotes(origAttrs.getObjectName());
    info[2] = "";

    // A changed name appends RENAME TO and the quoted new name; otherwise both trailing slots are
    // empty and the statement has no action.
    if (tr.isNameChanged())
      info[3] = new StringBuffer(" RENAME TO ").append(BeanUtils.addQuotes(currAttrs.getObjectName())).toString();
    else
      info[3] = "";

    return doSubs(alterStr, info);
  }

  public String getAlterEnableSQL(BaseAdminObject obj)
  {
    String alterStr = TriggerSQLList.TriggerAlter;

    Trigger tr = (Trigger) obj;
    TriggerAttributes attrs = (TriggerAttributes) tr.getCurrentAttributes();

    String[] info = new String[4];

    info[0] = BeanUtils.addQuotes(attrs.getSchemaName());
    // The original name goes in unquoted, as the Trigger holds it, and the ENABLE or DISABLE
    // keyword follows from the current flag.
    info[1] = tr.getOrigName();
    info[2] = (tr.isEnable())?"ENABLE":"DISABLE";
    info[3] = "";

    return doSubs(alterStr, info);
  }

  // drop statements
  public Vector getDropSQLs(DBObject obj)
  {
    Vector v = new Vector(1);
    // One drop statement, wrapped in a vector of capacity one to match the list-returning
    // interface.
    v.addElement(getDropSQL(obj));
    return v;
  }

  private String getDropSQL(BaseAdminObject obj)
  {
    String dropStr = TriggerSQLList.TriggerDrop;

    Trigger tr = (Trigger) obj;
    TriggerAttributes attrs = (TriggerAttributes) tr.getCurrentAttributes();

    String[] info = new String[2];

    // The drop addresses the trigger by its current schema and object name.
    info[0] = BeanUtils.addQuotes(attrs.getSchemaName());
    info[1] = BeanUtils.addQuotes(attrs.getObjectName());

    return doSubs(dropStr, info);
  }

  // compile statements
  public Vector getCompileSQLs(BaseAdminObject obj)
  {
    Vector v = new Vector(1);
    v.addElement(getCompileSQL(obj));
    return v;
  }

  private String getCompileSQL(BaseAdminObject obj)
  {
    // An inline template: with TRIGGER in the first slot and an empty last slot, the result reads
    // ALTER TRIGGER schema.name COMPILE.
    String compileStr = "ALTER %s %s.%s COMPILE%s";

    Trigger tr = (Trigger) obj;
    TriggerAttributes attrs = (TriggerAttributes) tr.getCurrentAttributes();

    String[] info = new String[4];

    info[0] = "TRIGGER";
    info[1] = BeanUtils.addQuotes(attrs.getSchemaName());
    info[2] = BeanUtils.addQuotes(attrs.getObjectName());
    info[3] = "";

    return doSubs(compileStr, info);
  }

  // compose the clauses of the create statement
  private String onDatabaseClause()
  {
    return "DATABASE";
  }

  private String onSchemaClause(Trigger tr)
  {
    TriggerAttributes attrs = (TriggerAttributes) tr.getCurrentAttributes();
    return new StringBuffer().append(BeanUtils.addQuotes(attrs.getOnSchema())).append(".SCHEMA").toString();
  }

  private String onEventClause(Trigger tr)
  {
    // The clause opens with a newline, and each later event gets a newline and OR before it;
    // events INSERT and UPDATE give "\nINSERT\nOR UPDATE", and an empty event list gives only the
    // newline.
    String retVal = "\n";
    for (int i = 0; i < tr.getEvents().size(); i++)
    {
      if (i != 0)
        retVal = new StringBuffer().append(retVal).append("\nOR ").toString();
      retVal = new StringBuffer().append(retVal).append((String) tr.getEvents().elementAt(i)).toString();
    }
    return retVal;
  }

  private String replaceClause(Trigger tr)
  {
    if (tr.isReplace())
      return "OR REPLACE ";
    else
      return "";
  }

  private String beforeAfterInsteadofClause(Trigger tr)
  {
    String retVal = "";

    // A value of 0 maps to BEFORE and 1 to AFTER; any other value falls through to INSTEAD OF.
    switch (tr.getBeforeAfterInsteadof())
    {
      case 0:
        retVal = "BEFORE";
        break;

      case 1:
        retVal = "AFTER";
        break;

      default:
        retVal = "INSTEAD OF";
        break;
    }

    return retVal;
  }

  private String onUpdateColumnsClause(Trigger tr)
  {
    TriggerAttributes attrs = (TriggerAttributes) tr.getCurrentAttributes();
    TriggerOnUpdColumnList columnList = attrs.getOnUpdColumnList();

    // A column list applies only to update triggers that have columns. Columns whose fireTrigger
    // is false are skipped, so two firing columns A and B give " OF " followed by both quoted
    // names joined by a comma, and no firing columns give an empty string.
    if ((!tr.isUpdate()) || (columnList.size() == 0))
      return "";

    String retVal = "";
    TriggerOnUpdColumn col;
    boolean isFirst = true;

    for (short i = 0; i < columnList.size(); i++)
    {
      col = columnList.columnAt(i);

      if (col.fireTrigger)
      {
        if (isFirst)
        {
          retVal = new StringBuffer(" OF ")
                            .append(BeanUtils.addQuotes(col.name)).toString();
          isFirst = false;
        }
        else
        {
          retVal = new StringBuffer(retVal)
                            .append(", ")
                            .append(BeanUtils.addQuotes(col.name)).toString();
        }
      }
     } // next column

     return retVal;
  }

  private String referencingClause(Trigger tr)
  {
    String clause = " REFERENCING OLD AS ";
    String retVal = "";

    // referencing clause buildup is relevant for table or view object types only.
    //
    if (!tr.isTableOrViewObjType())
      return retVal;

    if (!tr.isForEachRow())
      return retVal;

    // Aliases apply only to row-level table or view triggers that set at least one of them. A
    // missing alias falls back to its default, so old alias O with no new alias gives "
    // REFERENCING OLD AS O NEW AS NEW".
    if (tr.getOldRef().equals("") && tr.getNewRef().equals(""))
      return retVal;

    if (tr.getOldRef().equals(""))
      clause = new StringBuffer(clause).append("OLD").toString();
    else
      clause = new StringBuffer(clause).append(tr.getOldRef()).toString();

    retVal = new StringBuffer(clause).append(" NEW AS ").toString();

    if (tr.getNewRef().equals(""))
      retVal = new StringBuffer(retVal).append("NEW").toString();
    else
      retVal = new StringBuffer(retVal).append(tr.getNewRef()).toString();

    return retVal;
  }

  private String forEachRowClause(Trigger tr)
  {
    // relevant for table or view object types only
    if (!tr.isTableOrViewObjType())
      return "";

    // Row-level triggers get the FOR EACH ROW suffix, and statement-level ones get nothing.
    if (tr.isForEachRow())
      return " FOR EACH ROW";

    return "";
  }

  private String whenClause(Trigger tr)
  {
    // A WHEN condition is emitted only for row-level triggers on a table, not a view, with a
    // non-empty condition, and it is wrapped in parentheses.
    if (!tr.isTable())
      return "";

    if (!tr.isForEachRow())
      return "";

    if (tr.getCondition().equals(""))
      return "";

    return new StringBuffer(" WHEN (").append(tr.getCondition()).append(")").toString();
   }

  private String enableClause(Trigger tr)
  {
    // Maps the enable flag to its keyword, the same choice getAlterEnableSQL makes inline.
    if (tr.isEnable())
      return "ENABLE";
    else
      return "DISABLE";
  }
}
