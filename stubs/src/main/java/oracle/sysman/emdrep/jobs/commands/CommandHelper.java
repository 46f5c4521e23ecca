// Stand-in for the job engine's helpers for command steps: parameters and output (job system not available).
package oracle.sysman.emdrep.jobs.commands;

import java.sql.SQLException;
import java.util.HashMap;

import oracle.sysman.emSDK.job.CommandManager;

import org.apache.log4j.Category;

public class CommandHelper
{
  private static Category s_log = Category.getInstance(CommandHelper.class.getName());

  /**
   * The scalar value of a parameter; null when it is missing, and then err[0] (if given)
   * says which one.
   */
  public static String getStringParam(HashMap params, String name, String[] err)
  {
    Object v = params == null ? null : params.get(name);
    if (v instanceof String[])
      v = ((String[]) v).length > 0 ? ((String[]) v)[0] : null;
    if (v == null && err != null && err.length > 0)
      err[0] = "Missing parameter: " + name;
    return (String) v;
  }

  public static int getIntParam(HashMap params, String name, int def)
  {
    String v = getStringParam(params, name, null);
    try
    {
      return v == null ? def : Integer.parseInt(v.trim());
    }
    catch (NumberFormatException e)
    {
      return def;
    }
  }

  /** Writes a line to the step's output; a repository error only loses the line. */
  public static void writeOutput(CommandManager mgr, String s)
  {
    try
    {
      mgr.writeOutput(s);
    }
    catch (SQLException e)
    {
      s_log.warn("job output lost: " + s, e);
    }
  }
}
