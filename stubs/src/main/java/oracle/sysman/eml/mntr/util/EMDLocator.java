// Stand-in for the monitoring framework's lookup of the agent that monitors a target (framework not available).
package oracle.sysman.eml.mntr.util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.emd.comm.AgentHome;
import oracle.sysman.emSDK.svc.conn.ConnectionService;

public class EMDLocator
{
  /** The agent URL the repository's target list holds for the target, or null. */
  public static String locateEMD(ServletContext context, HttpServletRequest request, String name, String type)
  {
    return locate(name, type);
  }

  public static String locateEMD(ConnectionService service, String name, String type)
  {
    return locate(name, type);
  }

  private static String locate(String name, String type)
  {
    Connection c = null;
    try
    {
      c = AgentHome.repository();
      PreparedStatement ps = c.prepareStatement(
        "SELECT emd_url FROM mgmt_targets WHERE target_name = ? AND target_type = ?");
      ps.setString(1, name);
      ps.setString(2, type);
      ResultSet rs = ps.executeQuery();
      String url = rs.next() ? rs.getString(1) : null;
      rs.close();
      ps.close();
      return url;
    }
    catch (SQLException e)
    {
      return null;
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
  }
}
