package oracle.sysman.emo.adm.schema.srctype.trigger;

/**
 * This class defines the list of SQL statements used to work with the
 * Trigger object
 */
public class TriggerSQLList
{
  /**
   * Fetches the following values:
   *   1. Table Owner
   *   2. Table Name
   *   3. Status
   *   4. Trigger Body
   *   5. Trigger Type
   *   6. Triggering Event
   *   7. Referencing Names
   *   8. When Clause
   *   9. Description
   */

  public static final String InitTriggerInfo =
    "SELECT " +
      "table_owner, " +
      "table_name, " +
      "status, " +
      "trigger_body, " +
      "trigger_type, " +
      "triggering_event, " +
      "referencing_names, " +
      "when_clause, " +
      "description " +
    "FROM sys.dba_triggers " +
    "WHERE owner = ? AND trigger_name = ?";

  /**
   * Fetches the following values, including the base object type:
   *   1. Table Owner
   *   2. Table Name
   *   3. Status
   *   4. Trigger Body
   *   5. Trigger Type
   *   6. Triggering Event
   *   7. Referencing Names
   *   8. When Clause
   *   9. Base Object Type
   *   10. Description
   */

  public static final String InitTriggerInfo81 =
    "SELECT " +
      "table_owner, " +
      "table_name, " +
      "status, " +
      "trigger_body, " +
      "trigger_type, " +
      "triggering_event, " +
      "referencing_names, " +
      "when_clause, " +
      "base_object_type, " +
      "description " +
    "FROM sys.dba_triggers " +
    "WHERE owner = ? AND trigger_name = ?";


  /**
   * Fetches the source text of a trigger
   */
  public static final String InitTriggerDDL =
    "SELECT text FROM sys.dba_source " +
      "WHERE type='TRIGGER' and owner=? and name=?";

  /**
   * Create the Trigger
   */
  public static final String TriggerCreate =
    "CREATE %sTRIGGER %s.%s %s%s%s ON %s%s%s%s %s";

  /**
   * Drop Trigger
   */
  public static final String TriggerDrop = "DROP TRIGGER %s.%s";

  /**
   * Alter Trigger
   */
  public static final String TriggerAlter = "ALTER TRIGGER %s.%s %s%s";

  /**
   * Get columns for a table/view
   */
  public static final String ColumnList =
    "SELECT column_name FROM sys.dba_tab_columns " +
    "WHERE owner = ? AND table_name = ? " +
    "ORDER BY column_name";

  /**
   * Get the OnUpdate columns with the Trigger information
   */
  public static final String OnUpdColumnsList =
    "SELECT column_name FROM sys.dba_trigger_cols " +
    "WHERE trigger_owner = ? AND trigger_name = ? AND COLUMN_LIST = 'YES'";

  /**
   * Get the Trigger Status
   */
  public static final String GetTriggerStatus =
     "SELECT  o.status FROM " +
     "sys.dba_triggers t, sys.dba_objects o "+
     "WHERE t.owner = o.owner " +
     "AND t.trigger_name=o.object_name " +
     "AND o.object_type='TRIGGER' AND t.owner = ? AND t.trigger_name = ?";

  /**
   * Get the Trigger Status from the sys.obj$ and sys.user$ tables
   */
  public static final String GetTriggerStatusPriv =
    "SELECT decode(o.status, 1, 'VALID', 'INVALID') " +
      "FROM sys.dba_triggers t, sys.obj$ o, sys.user$ u " +
      "WHERE t.owner = ? AND t.owner = u.name AND o.name = ? AND " +
      "o.owner# = u.user# AND o.name = t.trigger_name AND o.type# = 12";

  /**
   * Enable Trigger
   */
  public static final String EnableTrigger = "ALTER TRIGGER %s.%s ENABLE";

  /**
   * Disable Trigger
   */
  public static final String DisableTrigger = "ALTER TRIGGER %s.%s DISABLE";
}
