/*
 * Holds the text of the SQL queries and PL/SQL blocks used to read and change scheduler programs
 * and their arguments. Queries use JDBC ? bind parameters, while the BEGIN...END blocks use %s
 * placeholders that are filled in the order they appear. Where a placeholder sits inside '...',
 * the template supplies the quotes, so a substituted value must have its own single quotes
 * doubled. Where it does not, as for force, enabled, out_argument and the numeric positions, the
 * caller must pass a bare literal such as TRUE or 3.
 */
package oracle.sysman.emo.adm.instance.scheduler;

import oracle.sysman.emo.adm.schema.SchemaSQLList;

/**
 * Every member is a public static final string, so callers read them without an instance.
 * AlterProgram leaves value=>%s unquoted, so a string attribute needs its quotes added by the
 * caller while a number does not. GetArguments binds program_name before owner, the reverse of the
 * other queries. It maps out_argument 'FALSE' to 'IN' and any other value to 'OUT', and ORDER BY 2
 * sorts by argument position.
 */
public class ProgramSQLList extends SchemaSQLList {

  /**
   * Binds owner first, then program name, and returns at most one row because owner and name
   * together identify a program.
   */
  public static final String GetProgramInfo =
        "SELECT program_action, program_type, number_of_arguments, enabled, comments " +
          "FROM all_scheduler_programs " +
         "WHERE owner = ? AND program_name = ?";

  // Create program SQL
  public static final String CreateProgram =
        "BEGIN\n" +
        "  DBMS_SCHEDULER.CREATE_PROGRAM(\n" +
        "    program_name=>'%s',\n" +
        "    program_action=>'%s',\n" +
        "    program_type=>'%s',\n" +
        "    number_of_arguments=>%s,\n" +
        "    comments=>'%s',\n" +
        "    enabled=>%s);\n" +
        "END;\n";

  // Drop program SQL
  public static final String DropProgram =
        "BEGIN\n" +
        "  DBMS_SCHEDULER.DROP_PROGRAM(\n" +
        "    program_name=>'%s',\n" +
        "    force=>%s);\n" +
        "END;\n";

  // Define program argument SQL
  public static final String DefineProgramArgument =
        "BEGIN\n" +
        "  DBMS_SCHEDULER.DEFINE_PROGRAM_ARGUMENT(\n" +
        "    program_name=>'%s',\n" +
        "    argument_name=>'%s',\n" +
        "    argument_position=>%s,\n" +
        "    argument_type=>'%s',\n" +
        "    default_value=>'%s',\n" +
        "    out_argument=>%s);\n" +
        "END;\n";

  // Drop program argument SQL
  public static final String DropProgramArgument =
        "BEGIN\n" +
        "  DBMS_SCHEDULER.DROP_PROGRAM_ARGUMENT(\n" +
        "    program_name=>'%s',\n" +
        "    argument_position=>%s);\n" +
        "END;\n";

  // Enable program SQL
  public static final String EnableProgram =
        "BEGIN\n" +
        "  DBMS_SCHEDULER.ENABLE(\n" +
        "    name=>'%s');\n" +
        "END;\n";

  // Disable program SQL
  public static final String DisableProgram =
        "BEGIN\n" +
        "  DBMS_SCHEDULER.DISABLE(\n" +
        "    name=>'%s',\n" +
        "    force=>TRUE);\n" +
        "END;\n";

  // Alter program SQL.
  public static final String AlterProgram =
        "BEGIN\n" +
        "  DBMS_SCHEDULER.SET_ATTRIBUTE(\n" +
        "    name=>'%s',\n" +
        "    attribute=>'%s',\n" +
        "    value=>%s);\n" +
        "END;\n";

  // Get arguments SQL
  public static final String GetArguments =
        "SELECT argument_name, argument_position, argument_type, default_value, " +
               "decode(out_argument, 'FALSE', 'IN', 'OUT') " +
          "FROM all_scheduler_program_args " +
         "WHERE program_name = ? AND owner = ? " +
         "ORDER BY 2";

  // Get programs SQL
  public static final String GetPrograms =
        "SELECT program_name, owner, enabled, program_type, comments " +
          "FROM all_scheduler_programs " +
         "ORDER BY 1";

  // Get procedure source SQL
  public static final String GetProcedureSource =
        "SELECT text FROM all_source " +
         "WHERE owner = ? AND name = ? AND type = 'PROCEDURE' " +
         "ORDER BY line";

  // Get procedure program arguments SQL
  public static final String GetProcedureArguments =
        "SELECT argument_name, position, DECODE(data_type, 'OBJECT', concat(concat(type_owner,'.'),type_name), 'TABLE', concat(concat(type_owner,'.'),type_name), 'VARRAY', concat(concat(type_owner,'.'),type_name), data_type), default_value, in_out " +
          "FROM all_arguments " +
         "WHERE owner = ? AND object_name = ? AND package_name is null " +
         "ORDER BY 2";

  // Get jobs depend on a program.
  public static final String GetDependentJobs =
        "SELECT CONCAT(owner, CONCAT('.', job_name)) " +
          "FROM all_scheduler_jobs " +
         "WHERE program_owner = ? AND program_name = ?";
}
