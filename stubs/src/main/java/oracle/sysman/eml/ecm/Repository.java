// Stand-in for the configuration pages' single-value lookups in the repository stand-in.
package oracle.sysman.eml.ecm;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.sysman.emSDK.emd.comm.AgentHome;

public class Repository
{
  /** The first row's columns of the query, or null when it has no row or cannot run. */
  public static String[] row(Connection conn, String sql, String[] binds)
  {
    Connection c = conn;
    try
    {
      if (c == null)
        c = AgentHome.repository();
      PreparedStatement ps = c.prepareStatement(sql);
      for (int i = 0; i < binds.length; i++)
        ps.setString(i + 1, binds[i]);
      ResultSet rs = ps.executeQuery();
      String[] r = null;
      if (rs.next())
      {
        r = new String[rs.getMetaData().getColumnCount()];
        for (int i = 0; i < r.length; i++)
          r[i] = rs.getString(i + 1);
      }
      rs.close();
      ps.close();
      return r;
    }
    catch (SQLException e)
    {
      return null;
    }
    finally
    {
      if (conn == null && c != null)
      {
        try
        {
          c.close();
        }
        catch (SQLException e)
        {
        }
      }
    }
  }
}
