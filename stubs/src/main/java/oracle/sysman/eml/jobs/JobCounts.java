// Stand-in for the job pages' count of job executions by status, read from the repository's job tables.
package oracle.sysman.eml.jobs;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.sysman.emSDK.emd.comm.AgentHome;

class JobCounts
{
  /** Status groups: scheduled, running, suspended, problems. */
  static final String[] NAMES = { "scheduled", "running", "suspended", "problems" };

  static int group(int status)
  {
    switch (status)
    {
      case 1: return 0;
      case 2: return 1;
      case 6: case 7: case 9: case 10: case 11: return 2;
      case 3: case 4: return 3;
      default: return -1;
    }
  }

  /** Counts per group of the executions that have one of the targets (name, type); type null: any. */
  static int[] count(String[] names, String type)
  {
    int[] counts = new int[NAMES.length];
    if (names == null || names.length == 0)
      return counts;
    Connection c = null;
    try
    {
      c = AgentHome.repository();
      for (int n = 0; n < names.length; n++)
      {
        PreparedStatement ps = c.prepareStatement(
          "SELECT s.status, COUNT(*) FROM mgmt_job_exec_summary s, mgmt_job_target t"
          + " WHERE s.execution_id = t.execution_id AND t.target_name = ? AND t.target_type = NVL(?, t.target_type)"
          + " GROUP BY s.status");
        ps.setString(1, names[n]);
        ps.setString(2, type);
        ResultSet rs = ps.executeQuery();
        while (rs.next())
        {
          int g = group(rs.getInt(1));
          if (g >= 0)
            counts[g] += rs.getInt(2);
        }
        rs.close();
        ps.close();
      }
    }
    catch (SQLException e)
    {
      // no job tables yet: no jobs
    }
    finally
    {
      try
      {
        if (c != null)
          c.close();
      }
      catch (SQLException e)
      {
      }
    }
    return counts;
  }

  /** Names of the members of a group or cluster, from the repository's target associations. */
  static String[] members(String name, String type)
  {
    java.util.Vector v = new java.util.Vector();
    v.addElement(name);
    Connection c = null;
    try
    {
      c = AgentHome.repository();
      PreparedStatement ps = c.prepareStatement(
        "SELECT member_target_name FROM mgmt_target_memberships"
        + " WHERE composite_target_name = ? AND composite_target_type = ?");
      ps.setString(1, name);
      ps.setString(2, type);
      ResultSet rs = ps.executeQuery();
      while (rs.next())
        v.addElement(rs.getString(1));
      rs.close();
      ps.close();
    }
    catch (SQLException e)
    {
      // no membership table: the group itself only
    }
    finally
    {
      try
      {
        if (c != null)
          c.close();
      }
      catch (SQLException e)
      {
      }
    }
    String[] a = new String[v.size()];
    v.copyInto(a);
    return a;
  }
}
