// Stand-in for the repository job engine's helpers (job system not available).
package oracle.sysman.emdrep.jobs;

import java.sql.Connection;

import oracle.sysman.emSDK.job.dtd.Target;

public class JobEngine
{
  /** The targets as records {name, type} for a MGMT_JOB_TARGET_LIST bind. */
  public static Object[] getTargetsList(Connection conn, Target[] targets)
  {
    Object[] list = new Object[targets == null ? 0 : targets.length];
    for (int i = 0; i < list.length; i++)
      list[i] = new Object[] { targets[i].getName(), targets[i].getType() };
    return list;
  }
}
