/*
 * Reads a window group's enabled flag from the scheduler window-group view into its attributes,
 * through one shared instance created on first use.
 */
package oracle.sysman.emo.adm.instance.scheduler;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

public class WindowGroupInitializer extends EMObjectInitializer
{
  private static WindowGroupInitializer s_instance = null;
  public static EMObjectInitializer getInitializer(String s)
  {
    // Ignores its argument and returns the shared instance.
    return getInstance();
  }
  public static WindowGroupInitializer getInstance()
  {
    if(s_instance == null)
      s_instance = new WindowGroupInitializer();
    return s_instance;
  }
  public void initialize(Attributes attributes, EMConnection conn)
    throws AdminObjectException
  {
    initializeGeneral((WindowGroupAttributes)attributes, conn);
  }
  private void initializeGeneral(Attributes attributes, EMConnection conn)
    throws AdminObjectException
  {
    PreparedStatement stmt = null;
    ResultSet rs = null;
    try
    {
      WindowGroupAttributes windowgroupattributes = (WindowGroupAttributes)attributes;
      // A missing connection is raised as an SQLException so it leaves through the same
      // AdminObjectException path as a query failure.
      if(conn == null)
        throw new SQLException();
      stmt = conn.prepareStatement("SELECT enabled FROM all_scheduler_window_groups WHERE window_group_name = ?");
      stmt.setString(1, windowgroupattributes.name);
      rs = stmt.executeQuery();
      // When no group has that name the flag keeps the "FALSE" set by the attributes constructor,
      // and a null column value is also turned into "FALSE".
      if(rs.next())
      {
        windowgroupattributes.m_enabled = rs.getString(1);
        if(windowgroupattributes.m_enabled == null)
          windowgroupattributes.m_enabled = "FALSE";
      }
    }
    catch(SQLException e)
    {
      throw new AdminObjectException("Failed initialize view object: " + e.getMessage());
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
  }
}
