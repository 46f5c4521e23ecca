/*
 * Defines the string keys shared by ProgramMsg and its locale variants. Each constant's value
 * equals its own name, and bundle lookup matches on that string, so the order of these
 * declarations need not follow the order of the bundle rows.
 */
package oracle.sysman.db.rsc.inst;

/**
 * Fields of an interface are implicitly public static final. Because these are initialised with
 * literals, they are compiled into every class that reads them, so changing a value means
 * rebuilding those classes.
 */
public interface ProgramMsgID
{
  /**
   * A new key needs a row in ProgramMsg. Each locale bundle that lacks the row falls back to that
   * English text through the parent chain.
   */
  public static final String PROGRAMS = "PROGRAMS";
  public static final String PROGRAM_TEXT = "PROGRAM_TEXT";
  public static final String NO_PROGRAM = "NO_PROGRAM";
  public static final String RELATED_LINK = "RELATED_LINK";
  public static final String JOBS = "JOBS";
  public static final String ARGUMENTS = "ARGUMENTS";
  public static final String PLSQL_PROC = "PLSQL_PROC";
  public static final String NO_ACTION_ERROR = "NO_ACTION_ERROR";
  public static final String COMMENT = "COMMENT";
  public static final String PROGRAM_ARG_TEXT = "PROGRAM_ARG_TEXT";
  public static final String ADD_ARGUMENT = "ADD_ARGUMENT";
  public static final String INVALID_ORDER = "INVALID_ORDER";
  public static final String INVALID_NAME = "INVALID_NAME";
  public static final String FORCE_DROP = "FORCE_DROP";
  public static final String EXECUTABLE_NAME = "EXECUTABLE_NAME";
  public static final String FAILED_TO_GET_PROC_SOURCE = "FAILED_TO_GET_PROC_SOURCE";
  public static final String VIEW_DETAIL = "VIEW_DETAIL";
  public static final String INVALID_PROC_NAME = "INVALID_PROC_NAME";
  public static final String FAILED_TO_LOAD_PROC_ARG = "FAILED_TO_LOAD_PROC_ARG";
  public static final String LOAD_PROC_ARG = "LOAD_PROC_ARG";
  public static final String NO_ARG = "NO_ARG";
  public static final String OUT = "OUT";
  public static final String SELECT_PROC = "SELECT_PROC";
  public static final String VIEW_PROC = "VIEW_PROC";
  public static final String NO_PROC_ARG = "NO_PROC_ARG";
  public static final String INC_FULL_PATH = "INC_FULL_PATH";
  public static final String IN_OUT = "IN_OUT";
  public static final String IN = "IN";
  public static final String DEL_QUES = "DEL_QUES";
  public static final String DEL_MSG = "DEL_MSG";
}
