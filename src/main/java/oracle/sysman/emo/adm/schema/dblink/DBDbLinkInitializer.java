/*
 * Fills a DbLinkAttributes from sys.dba_db_links, finding the link by its owner (the schema name)
 * and its name, and works out how it connects from the stored user name. When no row matches, the
 * attributes stay as they were. Any SQL failure, including a missing connection, surfaces as
 * AdminObjectException.
 */
package oracle.sysman.emo.adm.schema.dblink;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Reads a database link from the dictionary.
 */
public class DBDbLinkInitializer extends EMObjectInitializer
{
  /**
   * Created on first use by getInstance and shared afterwards.
   */
  private static DBDbLinkInitializer s_instance = null;

  private static final String LINK_SQL =
    "SELECT username, host FROM sys.dba_db_links WHERE owner = ? AND db_link = ?";

  protected static DBDbLinkInitializer getInstance()
  {
    if (s_instance == null)
      s_instance = new DBDbLinkInitializer();
    return s_instance;
  }

  public void initialize(Attributes attrs, EMConnection emCon)
    throws AdminObjectException
  {
    DbLinkAttributes a = (DbLinkAttributes) attrs;
    PreparedStatement ps = null;
    ResultSet rs = null;
    try
    {
      // A null connection goes down the same failure path as a database error.
      if (emCon == null)
        throw new SQLException();
      ps = emCon.prepareStatement(LINK_SQL);
      ps.setString(1, a.m_schemaName);
      ps.setString(2, a.name);
      rs = ps.executeQuery();
      if (rs.next())
      {
        String user = rs.getString(1);
        a.m_serviceName = rs.getString(2) == null ? "" : rs.getString(2);
        a.m_isPublic = "PUBLIC".equals(a.m_schemaName);
        // No stored user means the connected user; the literal CURRENT_USER means the current
        // user; any other name is a fixed user and is kept.
        if (user == null || user.length() == 0)
          a.m_connectAs = DbLinkAttributes.CONNECTED_USER;
        else if ("CURRENT_USER".equals(user))
          a.m_connectAs = DbLinkAttributes.CURRENT_USER;
        else
        {
          a.m_connectAs = DbLinkAttributes.FIXED_USER;
          a.m_userName = user;
        }
      }
    }
    catch (SQLException e)
    {
      throw new AdminObjectException("Failed initialize database link object: " + e.getMessage());
    }
    finally
    {
      JDBCUtil.close(ps, rs);
    }
  }
}
