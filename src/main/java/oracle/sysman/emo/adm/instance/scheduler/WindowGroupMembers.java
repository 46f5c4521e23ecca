package oracle.sysman.emo.adm.instance.scheduler;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.adm.DatabaseObjectsDataSource;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Member windows of one group as string rows of 7 columns: name, plan, enabled, next start, end,
 * duration in minutes, comments.
 */
public class WindowGroupMembers extends DatabaseObjectsDataSource
{
  private static String sql;
  /**
   * Type code per column index 0 to 6, returned by getColumnType.
   */
  private int columnTypes[] = {
    100, 100, 0, 0, 0, 1, 0
  };
  /**
   * Static but rebuilt in each init, so the last caller's locale sets the headers for every
   * instance.
   */
  private static String columnNames[];
  private SchedulerObjectsTwoDUIDataSource m_twoDUIDataSource = null;
  private int m_selectedIndex = 0;
  private Vector m_origRows;
  private boolean m_initialized = false;
  private String m_cancelURL;
  static Class dbObjectMsgClass;
  static Class windowMsgClass;
  public void init(EMConnection emconnection, String s)
  {
    ResourceBundle resourcebundle = ResourceBundle.getBundle((dbObjectMsgClass != null ? dbObjectMsgClass : (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg"))).getName(), getLocale());
    ResourceBundle resourcebundle1 = ResourceBundle.getBundle((windowMsgClass != null ? windowMsgClass : (windowMsgClass = classForName("oracle.sysman.db.rsc.inst.WindowMsg"))).getName(), getLocale());
    columnNames = new String[7];
    columnNames[0] = resourcebundle.getString("NAME");
    columnNames[1] = resourcebundle.getString("RESOURCE_PLAN");
    columnNames[2] = resourcebundle.getString("ENABLED");
    columnNames[3] = resourcebundle1.getString("NEXT_START_DATE");
    columnNames[4] = resourcebundle1.getString("END_DATE");
    columnNames[5] = resourcebundle1.getString("DURATION");
    columnNames[6] = resourcebundle.getString("DESCRIPTION");
    setColumnNames(columnNames);
    // Duration is converted to whole minutes, e.g. 1 day 2 hours 30 minutes gives 1440+120+30 =
    // 1590; rows are ordered by next start date.
    setSql("SELECT w.window_name, resource_plan, enabled, CAST(next_start_date AS TIMESTAMP), CAST(end_date AS TIMESTAMP), EXTRACT(DAY FROM duration)*24*60+EXTRACT(HOUR FROM duration)*60+EXTRACT(MINUTE FROM duration), comments FROM all_scheduler_windows w, all_scheduler_wingroup_members m WHERE window_group_name = ? AND w.window_name = m.window_name ORDER BY next_start_date");
    setBindings(new String[] {
      s
    });
    setEMConnection(emconnection);
  }
  public int getColumnType(int i)
  {
    return columnTypes[i];
  }
  public SchedulerObjectsTwoDUIDataSource getTwoDUIDataSource()
  {
    if(m_twoDUIDataSource == null)
      m_twoDUIDataSource = new SchedulerObjectsTwoDUIDataSource(this, "window");
    return m_twoDUIDataSource;
  }
  public void setSelectedIndex(int i)
  {
    m_selectedIndex = i;
  }
  public int getSelectedIndex()
  {
    return m_selectedIndex;
  }
  /**
   * Columns 3 and 4 hold timestamps; the dotted text is rebuilt as "date h:m:s.f" so
   * Timestamp.valueOf accepts it, then formatted for the locale. The text needs at least four
   * dots, or indexOf fails.
   */
  public Object getDataAt(int i, int j)
  {
    if(j == 3 || j == 4)
    {
      // Rebuild the dotted timestamp text as "date h:m:s.f" and format it for the locale
      String s = (String)super.getDataAt(i, j);
      if(s == null)
        return s;
      String s1 = s.substring(0, s.indexOf('.'));
      s = s.substring(s.indexOf('.') + 1);
      String s2 = s.substring(0, s.indexOf("."));
      s = s.substring(s.indexOf(".") + 1);
      String s3 = s.substring(0, s.indexOf("."));
      s = s.substring(s.indexOf(".") + 1);
      String s4 = s.substring(0, s.indexOf(".")).trim();
      String s5 = s.substring(s.indexOf(".") + 1).trim();
      s1 = s1 + " " + s2 + ":" + s3 + ":" + s4 + "." + s5;
      Timestamp timestamp = Timestamp.valueOf(s1);
      return NLSUtil.getFormattedDate(getLocale(), timestamp);
    } else
    {
      return super.getDataAt(i, j);
    }
  }
  /**
   * Removes the row at the current selected index; the caller must set the index in range first.
   */
  public void deleteMember()
  {
    getRows().remove(m_selectedIndex);
  }
  public void addMember(String s)
    throws AdminObjectException
  {
    String as[] = getWindowInfo(s);
    getRows().add(as);
  }
  /**
   * Returns a 7-element row; if no window has that name, every element stays null, and the row is
   * still added.
   */
  private String[] getWindowInfo(String s)
    throws AdminObjectException
  {
    PreparedStatement preparedstatement = null;
    ResultSet resultset = null;
    try
    {
      if(emConnection == null)
        throw new SQLException();
      String s1 = "SELECT resource_plan, enabled, CAST(next_start_date AS TIMESTAMP), CAST(end_date AS TIMESTAMP), EXTRACT(DAY FROM duration)*24*60+EXTRACT(HOUR FROM duration)*60+EXTRACT(MINUTE FROM duration), comments FROM all_scheduler_windows WHERE window_name = ?";
      preparedstatement = emConnection.prepareStatement(s1);
      preparedstatement.setString(1, s);
      resultset = preparedstatement.executeQuery();
      String as[] = new String[7];
      if(resultset.next())
      {
        as[0] = s;
        as[1] = resultset.getString(1);
        as[2] = resultset.getString(2);
        as[3] = resultset.getString(3);
        as[4] = resultset.getString(4);
        as[5] = resultset.getString(5);
        as[6] = resultset.getString(6);
      }
      return as;
    }
    catch(SQLException sqlexception)
    {
      throw new AdminObjectException("Failed initialize window object: " + sqlexception.getMessage());
    }
    finally
    {
      JDBCUtil.close(preparedstatement, resultset);
    }
  }
  /**
   * Snapshot taken right after loading so edits can be compared or undone.
   */
  public void populate()
    throws SQLException
  {
    super.populate();
    setOriginalRows();
    m_initialized = true;
  }
  public void setOriginalRows()
  {
    if(rows == null)
      return;
    m_origRows = new Vector();
    for(int i = 0; i < rows.size(); i++)
    {
      String as[] = (String[])rows.get(i);
      int j = as.length;
      String as1[] = new String[j];
      for(int k = 0; k < j; k++)
        as1[k] = as[k];

      m_origRows.add(as1);
    }
  }
  public Vector getOriginalRows()
  {
    return m_origRows;
  }
  public boolean isInitialized()
  {
    return m_initialized;
  }
  /**
   * Never returns null; creates an empty list on first use so add and remove work before populate.
   */
  public List getRows()
  {
    if(rows == null)
      rows = new ArrayList();
    return rows;
  }
  /**
   * Copies every row array so the caller's list, such as the snapshot, stays unchanged; a null
   * list leaves the rows empty.
   */
  public void setRows(List list)
  {
    rows.clear();
    if(list == null)
      return;
    for(int i = 0; i < list.size(); i++)
    {
      String as[] = (String[])list.get(i);
      int j = as.length;
      String as1[] = new String[j];
      for(int k = 0; k < j; k++)
        as1[k] = as[k];

      rows.add(as1);
    }
  }
  /**
   * Matches on column 0, the window name, with case-sensitive equals.
   */
  public boolean contains(String s)
  {
    if(rows == null)
      return false;
    for(int i = 0; i < rows.size(); i++)
      if(((String[])rows.get(i))[0].equals(s))
        return true;
    return false;
  }
  public void setCancelURL(String s)
  {
    m_cancelURL = s;
  }
  public String getCancelURL()
  {
    return m_cancelURL;
  }
  static Class classForName(String s)
  {
    try
    {
      return Class.forName(s);
    }
    catch(ClassNotFoundException classnotfoundexception)
    {
      throw new NoClassDefFoundError(classnotfoundexception.getMessage());
    }
  }
}
