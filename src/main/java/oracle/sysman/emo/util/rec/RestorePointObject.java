package oracle.sysman.emo.util.rec;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

import oracle.sysman.emo.adm.instance.recovery.RecoverySQLList;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Lists, creates and drops the restore points of the target database. Creating the first
 * guaranteed restore point, or dropping the last one, while flashback logging is off needs the
 * database mounted; bounceAndCreateOrDeleteRP does that round trip.
 */
public class RestorePointObject extends RmanObject
{
  private static final Category s_logger = Category.getInstance("em.jobs");

  private String m_restorePointName = "";
  // "YES" for a guaranteed restore point
  private String m_restorePointType = "NO";
  private long m_restorePointSCN = 0;
  private String m_errMsg = "";

  public RestorePointObject()
  {
    super();
  }

  public String getRestorePointName() { return m_restorePointName; }
  public void setRestorePointName(String name) { m_restorePointName = (name == null) ? "" : name.trim(); }

  public String getRestorePointType() { return m_restorePointType; }
  public void setRestorePointType(String type) { m_restorePointType = type; }

  public long getRestorePointSCN() { return m_restorePointSCN; }
  public void setRestorePointSCN(long scn) { m_restorePointSCN = scn; }

  /** The database error of the last failed operation. */
  public String getErrMsg() { return m_errMsg; }
  public void setErrMsg(String msg) { m_errMsg = (msg == null) ? "" : msg; }

  /** All restore points of the target, oldest SCN first. */
  public ArrayList getRestorePoints()
  {
    ArrayList list = new ArrayList();
    PreparedStatement ps = null;
    ResultSet rs = null;
    try
    {
      ps = getTargetConnection().prepareStatement(BackupSQLList.getRestorePoints + " ORDER BY scn");
      rs = ps.executeQuery();
      while (rs.next())
        list.add(new RestorePoint(rs.getString(1), rs.getTimestamp(2), rs.getString(3),
                                  rs.getLong(4), rs.getLong(5)));
    }
    catch (SQLException e)
    {
      s_logger.error("RestorePointObject.getRestorePoints() SQLException: " + e);
      setErrMsg(e.getMessage());
    }
    finally
    {
      JDBCUtil.close(ps, rs);
    }
    return list;
  }

  private int countGuaranteed()
  {
    PreparedStatement ps = null;
    ResultSet rs = null;
    try
    {
      ps = getTargetConnection().prepareStatement(RecoverySQLList.GuaranteedRestorePoint);
      rs = ps.executeQuery();
      return rs.next() ? rs.getInt(1) : 0;
    }
    catch (SQLException e)
    {
      s_logger.error("RestorePointObject.countGuaranteed() SQLException: " + e);
      return 0;
    }
    finally
    {
      JDBCUtil.close(ps, rs);
    }
  }

  /** True when the database has at least one guaranteed restore point. */
  public boolean getGuaranteedExist()
  {
    return countGuaranteed() > 0;
  }

  /** True when the chosen restore point is the only guaranteed one. */
  public boolean isLastGuaranteed()
  {
    return "YES".equals(m_restorePointType) && countGuaranteed() == 1;
  }

  /** The restore point name as an identifier: plain when it is one, else double-quoted. */
  private String nameForSQL()
  {
    String n = m_restorePointName;
    if (n.matches("[A-Za-z][A-Za-z0-9_$#]*"))
      return n;
    StringBuffer sb = new StringBuffer("\"");
    for (int i = 0; i < n.length(); i++)
    {
      char c = n.charAt(i);
      if (c == '"')
        sb.append('"');
      sb.append(c);
    }
    return sb.append('"').toString();
  }

  private boolean executeDDL(String sql)
  {
    Statement st = null;
    try
    {
      st = getTargetConnection().createStatement();
      st.execute(sql);
      return true;
    }
    catch (SQLException e)
    {
      s_logger.error("RestorePointObject: " + sql + ": " + e);
      setErrMsg(e.getMessage());
      return false;
    }
    finally
    {
      JDBCUtil.close(st);
    }
  }

  public boolean createRestorePoint()
  {
    String sql = BackupSQLList.createRestorePoint + nameForSQL();
    if ("YES".equals(m_restorePointType))
      sql += BackupSQLList.guaranteeFlashbackDB;
    return executeDDL(sql);
  }

  public boolean deleteRestorePoint()
  {
    return executeDDL(BackupSQLList.deleteRestorePoint + nameForSQL());
  }

  /**
   * Mounts the database, creates ("create") or drops (any other action) the restore point and
   * opens the database again.
   * @return [error number as a String ("0" on success), message]
   */
  public Object bounceAndCreateOrDeleteRP(String action)
  {
    ArrayList ret = bounceDb("mount");
    if (ret == null || ret.size() < 2 || !"0".equals(ret.get(0)))
      return ret;
    ArrayList result = new ArrayList();
    try
    {
      refreshTargetConnection();
    }
    catch (SQLException e)
    {
      result.add("1");
      result.add(e.getMessage());
      return result;
    }
    boolean ok = "create".equals(action) ? createRestorePoint() : deleteRestorePoint();
    boolean opened = executeDDL(BackupSQLList.alterDatabaseOpen);
    result.add((ok && opened) ? "0" : "1");
    result.add((ok && opened) ? (String) ret.get(1) : getErrMsg());
    return result;
  }

  /** Reconnects to the target and reads its state and mode again. */
  public void refreshTargetConnection() throws SQLException
  {
    if (m_targetConn != null)
      m_targetConn.refresh();
    initDBStatus();
    initDBMode();
  }
}
