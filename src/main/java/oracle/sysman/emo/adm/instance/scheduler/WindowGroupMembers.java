/*
 * Loads the member windows of one window group as string rows of seven columns (name, plan,
 * enabled, next start, end, duration in minutes, comments) and lets the page edit that list in
 * memory. init sets column labels, SQL, the group-name binding and the connection, and must run
 * before populate, which then snapshots the rows and marks the table loaded. addMember looks up
 * one window and appends its row, deleteMember removes the row at the selected index, and setRows
 * replaces the rows with copies of a saved list. getDataAt turns the two timestamp columns into
 * locale-formatted dates.
 */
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

public class WindowGroupMembers extends DatabaseObjectsDataSource
{
  private static String sql;
  /**
   * One entry per column, read by getColumnType by column index; the seven entries line up with
   * the seven column names.
   */
  private int columnTypes[] = {
    100, 100, 0, 0, 0, 1, 0
  };
  /**
   * Static, so all instances share these labels and each init overwrites them for its locale.
   */
  private static String columnNames[];
  private SchedulerObjectsTwoDUIDataSource m_twoDUIDataSource = null;
  /**
   * Row that deleteMember removes; 0 until setSelectedIndex is called.
   */
  private int m_selectedIndex = 0;
  /**
   * Copies of the rows taken right after populate.
   */
  private Vector m_origRows;
  private boolean m_initialized = false;
  private String m_cancelURL;
  static Class dbObjectMsgClass;
  static Class windowMsgClass;
  public void init(EMConnection conn, String groupName)
  {
    ResourceBundle dbObjectBundle = ResourceBundle.getBundle((dbObjectMsgClass != null ? dbObjectMsgClass : (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg"))).getName(), getLocale());
    ResourceBundle windowBundle = ResourceBundle.getBundle((windowMsgClass != null ? windowMsgClass : (windowMsgClass = classForName("oracle.sysman.db.rsc.inst.WindowMsg"))).getName(), getLocale());
    columnNames = new String[7];
    columnNames[0] = dbObjectBundle.getString("NAME");
    columnNames[1] = dbObjectBundle.getString("RESOURCE_PLAN");
    columnNames[2] = dbObjectBundle.getString("ENABLED");
    columnNames[3] = windowBundle.getString("NEXT_START_DATE");
    columnNames[4] = windowBundle.getString("END_DATE");
    columnNames[5] = windowBundle.getString("DURATION");
    columnNames[6] = dbObjectBundle.getString("DESCRIPTION");
    setColumnNames(columnNames);
    // Duration becomes whole minutes: 1 day 2 hours 30 minutes gives 1440 + 120 + 30 = 1590, and
    // seconds are dropped. Rows come back in next-start order.
    setSql("SELECT w.window_name, resource_plan, enabled, CAST(next_start_date AS TIMESTAMP), CAST(end_date AS TIMESTAMP), EXTRACT(DAY FROM duration)*24*60+EXTRACT(HOUR FROM duration)*60+EXTRACT(MINUTE FROM duration), comments FROM all_scheduler_windows w, all_scheduler_wingroup_members m WHERE window_group_name = ? AND w.window_name = m.window_name ORDER BY next_start_date");
    setBindings(new String[] {
      groupName
    });
    setEMConnection(conn);
  }
  public int getColumnType(int column)
  {
    // Column must be 0 to 6; any other index throws ArrayIndexOutOfBoundsException.
    return columnTypes[column];
  }
  public SchedulerObjectsTwoDUIDataSource getTwoDUIDataSource()
  {
    if(m_twoDUIDataSource == null)
      m_twoDUIDataSource = new SchedulerObjectsTwoDUIDataSource(this, "window");
    return m_twoDUIDataSource;
  }
  public void setSelectedIndex(int index)
  {
    m_selectedIndex = index;
  }
  public int getSelectedIndex()
  {
    return m_selectedIndex;
  }
  public Object getDataAt(int row, int column)
  {
    if(column == 3 || column == 4)
    {
      // Rebuild the dotted timestamp text as "date h:m:s.f" and format it for the locale
      String text = (String)super.getDataAt(row, column);
      if(text == null)
        return text;
      // The text must hold at least four dots: date, hours, minutes and seconds are cut off in
      // turn and the rest is the fraction, so "<date>.14.5.9.0" becomes "<date> 14:5:9.0";
      // Timestamp.valueOf then needs the date part in yyyy-mm-dd form.
      String timestampText = text.substring(0, text.indexOf('.'));
      text = text.substring(text.indexOf('.') + 1);
      String hours = text.substring(0, text.indexOf("."));
      text = text.substring(text.indexOf(".") + 1);
      String minutes = text.substring(0, text.indexOf("."));
      text = text.substring(text.indexOf(".") + 1);
      String seconds = text.substring(0, text.indexOf(".")).trim();
      String fraction = text.substring(text.indexOf(".") + 1).trim();
      timestampText = timestampText + " " + hours + ":" + minutes + ":" + seconds + "." + fraction;
      Timestamp timestamp = Timestamp.valueOf(timestampText);
      return NLSUtil.getFormattedDate(getLocale(), timestamp);
    } else
    {
      return super.getDataAt(row, column);
    }
  }
  public void deleteMember()
  {
    // An index outside the current rows throws IndexOutOfBoundsException.
    getRows().remove(m_selectedIndex);
  }
  public void addMember(String windowName)
    throws AdminObjectException
  {
    // The row is appended in memory only; nothing is written to the database here.
    String row[] = getWindowInfo(windowName);
    getRows().add(row);
  }
  private String[] getWindowInfo(String windowName)
    throws AdminObjectException
  {
    PreparedStatement stmt = null;
    ResultSet rs = null;
    try
    {
      // A missing connection becomes an SQLException and then an AdminObjectException.
      if(emConnection == null)
        throw new SQLException();
      String sql = "SELECT resource_plan, enabled, CAST(next_start_date AS TIMESTAMP), CAST(end_date AS TIMESTAMP), EXTRACT(DAY FROM duration)*24*60+EXTRACT(HOUR FROM duration)*60+EXTRACT(MINUTE FROM duration), comments FROM all_scheduler_windows WHERE window_name = ?";
      stmt = emConnection.prepareStatement(sql);
      stmt.setString(1, windowName);
      rs = stmt.executeQuery();
      // Column 0 is set only when a window matches, so an unknown name yields a row of seven
      // nulls; columns 1 to 6 follow the query's select order.
      String row[] = new String[7];
      if(rs.next())
      {
        row[0] = windowName;
        row[1] = rs.getString(1);
        row[2] = rs.getString(2);
        row[3] = rs.getString(3);
        row[4] = rs.getString(4);
        row[5] = rs.getString(5);
        row[6] = rs.getString(6);
      }
      return row;
    }
    catch(SQLException e)
    {
      throw new AdminObjectException("Failed initialize window object: " + e.getMessage());
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
  }
  public void populate()
    throws SQLException
  {
    super.populate();
    // Snapshot and flag are set only after the parent load returns; a failing load throws before
    // either changes.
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
      // Each array is copied so in-place edits to rows leave the snapshot unchanged.
      String row[] = (String[])rows.get(i);
      int length = row.length;
      String copy[] = new String[length];
      for(int k = 0; k < length; k++)
        copy[k] = row[k];

      m_origRows.add(copy);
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
  public List getRows()
  {
    // Created empty on demand so addMember works before any populate.
    if(rows == null)
      rows = new ArrayList();
    return rows;
  }
  public void setRows(List list)
  {
    // Each source row is copied, so the saved list passed in is never shared with the live rows; a
    // null list leaves the rows empty.
    rows.clear();
    if(list == null)
      return;
    for(int i = 0; i < list.size(); i++)
    {
      String row[] = (String[])list.get(i);
      int length = row.length;
      String copy[] = new String[length];
      for(int k = 0; k < length; k++)
        copy[k] = row[k];

      rows.add(copy);
    }
  }
  public boolean contains(String windowName)
  {
    // Exact, case-sensitive match on column 0; false before any rows exist.
    if(rows == null)
      return false;
    for(int i = 0; i < rows.size(); i++)
      if(((String[])rows.get(i))[0].equals(windowName))
        return true;
    return false;
  }
  public void setCancelURL(String cancelURL)
  {
    m_cancelURL = cancelURL;
  }
  public String getCancelURL()
  {
    return m_cancelURL;
  }
  static Class classForName(String className)
  {
    try
    {
      // A missing class surfaces as NoClassDefFoundError instead of a checked exception.
      return Class.forName(className);
    }
    catch(ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
