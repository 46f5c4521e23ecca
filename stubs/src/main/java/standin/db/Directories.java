// Stand-in for the server's directory objects: CREATE [OR REPLACE] DIRECTORY and DROP DIRECTORY are kept in ALL_DIRECTORIES and DBA_DIRECTORIES.
package standin.db;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A directory belongs to SYS, as on the server; creating an existing one without OR REPLACE, or dropping
 * one that does not exist, fails with the server's error.
 */
class Directories
{
  private static final Pattern CREATE = Pattern.compile("(?is)^\\s*create\\s+(or\\s+replace\\s+)?directory\\s+(\"[^\"]+\"|[\\w$#]+)"
    + "\\s+as\\s+'((?:[^']|'')*)'\\s*;?\\s*$");
  private static final Pattern DROP = Pattern.compile("(?is)^\\s*drop\\s+directory\\s+(\"[^\"]+\"|[\\w$#]+)\\s*;?\\s*$");
  private static final String[] TABLES = {"ALL_DIRECTORIES", "DBA_DIRECTORIES"};

  /** Keeps the directory a recorded CREATE or DROP DIRECTORY statement names; other statements are left alone. */
  static void ddl(Connection raw, String sql) throws SQLException
  {
    Matcher m = CREATE.matcher(sql == null ? "" : sql);
    boolean create = m.matches();
    if (!create)
      m = DROP.matcher(sql == null ? "" : sql);
    if (!create && !m.matches())
      return;
    String n = create ? m.group(2) : m.group(1);
    String name = n.startsWith("\"") ? n.substring(1, n.length() - 1) : n.toUpperCase();
    PreparedStatement ps = raw.prepareStatement("SELECT COUNT(*) FROM DBA_DIRECTORIES WHERE DIRECTORY_NAME = ?");
    ps.setString(1, name);
    ResultSet rs = ps.executeQuery();
    boolean exists = rs.next() && rs.getInt(1) > 0;
    ps.close();
    if (create && exists && m.group(1) == null)
      throw new SQLException("ORA-00955: name is already used by an existing object", "42000", 955);
    if (!create && !exists)
      throw new SQLException("ORA-04043: object " + name + " does not exist", "42000", 4043);
    for (int i = 0; i < TABLES.length; i++)
    {
      ps = raw.prepareStatement("DELETE FROM " + TABLES[i] + " WHERE DIRECTORY_NAME = ?");
      ps.setString(1, name);
      ps.executeUpdate();
      ps.close();
      if (!create)
        continue;
      // No privileges are recorded, where the server grants the creator READ and WRITE on the
      // directory with grant option.
      ps = raw.prepareStatement("INSERT INTO " + TABLES[i] + " (OWNER, DIRECTORY_NAME, DIRECTORY_PATH) VALUES ('SYS', ?, ?)");
      ps.setString(1, name);
      ps.setString(2, m.group(3).replaceAll("''", "'"));
      ps.executeUpdate();
      ps.close();
    }
  }
}
