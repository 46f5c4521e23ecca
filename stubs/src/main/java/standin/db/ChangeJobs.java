// Stand-in for the repository's MGMT_CM.SET_BASELINE_JOB_ID and SET_COMPARISON_JOB_ID (seed aliases FOR these methods).
package standin.db;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

public class ChangeJobs
{
  /** Keeps on the baseline (guid as hex text) the id of the job that captures it. */
  public static void setBaselineJobId(Connection c, String guid, String jobId) throws SQLException
  {
    set(c, "UPDATE MGMT_CM_BASELINES SET JOB_ID = ? WHERE BASELINE_GUID = ?", guid, jobId);
  }

  /** Keeps on the comparison (guid as hex text) the id of the job that runs it. */
  public static void setComparisonJobId(Connection c, String guid, String jobId) throws SQLException
  {
    set(c, "UPDATE MGMT_CM_COMPARISONS SET JOB_ID = ? WHERE COMPARISON_GUID = ?", guid, jobId);
  }

  private static void set(Connection c, String sql, String guid, String jobId) throws SQLException
  {
    PreparedStatement ps = c.prepareStatement(sql);
    try
    {
      ps.setBytes(1, SqlRewriter.hexToRaw(jobId));
      ps.setBytes(2, SqlRewriter.hexToRaw(guid));
      ps.executeUpdate();
    }
    finally
    {
      ps.close();
    }
  }
}
