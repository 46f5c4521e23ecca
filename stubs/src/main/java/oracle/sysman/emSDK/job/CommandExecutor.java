// Stand-in for the job system's interface of a command step run by a job (job system not available).
package oracle.sysman.emSDK.job;

import java.util.HashMap;

public interface CommandExecutor
{
  /** Runs the command; returns {exit status, exit value}. */
  public int[] executeCommand(String commandName, HashMap params, CommandManager manager);
}
