/*
 * Supplies the default English text for the scheduler program screens, keyed by the ProgramMsgID
 * constants. ResourceBundle.getBundle uses this class as the root of every locale chain, so a key
 * missing from a variant such as ProgramMsg_de resolves here, and a key absent here as well makes
 * getString throw MissingResourceException.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

public class ProgramMsg extends ListResourceBundle
{

  /**
   * ListResourceBundle calls this lazily, on the first lookup, and loads the pairs into its own
   * map; it hands back the static array itself rather than a copy.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Each row pairs a ProgramMsgID key with its text, and row order carries no meaning. A duplicate
   * key silently replaces the earlier row, and a null key or value fails with NullPointerException
   * when the map is built. In DEL_QUES, {0} is a MessageFormat-style slot.
   */
  static final Object[][] contents =
  {
    { ProgramMsgID.PROGRAMS, "Scheduler Programs"},
    { ProgramMsgID.PROGRAM_TEXT, "Following are the programs that define what are to be executed in the jobs."},
    { ProgramMsgID.NO_PROGRAM, "No program can be found."},
    { ProgramMsgID.RELATED_LINK, "Related Link:"},
    { ProgramMsgID.JOBS, "Jobs"},
    { ProgramMsgID.ARGUMENTS, "Arguments"},
    { ProgramMsgID.PLSQL_PROC, "PL/SQL Procedure"},
    { ProgramMsgID.NO_ACTION_ERROR, "Action must be specified"},
    { ProgramMsgID.COMMENT, "Description"},
    { ProgramMsgID.PROGRAM_ARG_TEXT, "Following are the program arguments."},
    { ProgramMsgID.ADD_ARGUMENT, "Add Another Row"},
    { ProgramMsgID.INVALID_ORDER, "Invalid order"},
    { ProgramMsgID.INVALID_NAME, "Invalid name"},
    { ProgramMsgID.FORCE_DROP, "Force Drop"},
    { ProgramMsgID.EXECUTABLE_NAME, "Executable Name"},
    { ProgramMsgID.FAILED_TO_GET_PROC_SOURCE, "Failed to get the source of the procedure."},
    { ProgramMsgID.VIEW_DETAIL, "View Detail"},
    { ProgramMsgID.INVALID_PROC_NAME, "Invliad procedure name."},
    { ProgramMsgID.FAILED_TO_LOAD_PROC_ARG, "Failed to load the arguments of the selected procedure."},
    { ProgramMsgID.LOAD_PROC_ARG, "Load Procedure Arguments"},
    { ProgramMsgID.NO_ARG, "No argument has been defined."},
    { ProgramMsgID.IN_OUT, "IN/OUT"},
    { ProgramMsgID.SELECT_PROC, "Select Procedure"},
    { ProgramMsgID.VIEW_PROC, "View Procedure"},
    { ProgramMsgID.NO_PROC_ARG, "(No arguments for selected procedure)"},
    { ProgramMsgID.INC_FULL_PATH, "Include full path"},
    { ProgramMsgID.IN, "IN"},
    { ProgramMsgID.OUT, "OUT"},
    { ProgramMsgID.DEL_QUES, "Are you sure you want to delete program {0}?\n\nThe following jobs are dependent on this program:"},
    { ProgramMsgID.DEL_MSG, "Deleting the program will cause those jobs to no longer work."},
  };
}
