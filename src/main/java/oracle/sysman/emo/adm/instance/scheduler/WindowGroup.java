/*
 * Models a scheduler window group for create, edit and view pages: its enabled flag lives in a
 * current and an original WindowGroupAttributes, and its member windows live in a
 * WindowGroupMembers table built on first use and bound to the group name. initializeAll loads the
 * attributes, then the member rows, then snapshots those rows so revert can restore them, and
 * commit retakes the snapshot after an edit. SQL text comes from the shared
 * WindowGroupSQLGenerator, with create or edit statements picked by isCreating. A window search
 * feeds a picker whose selection flags mark windows already in the group, and a separate query
 * lists jobs whose schedule_name is this group.
 */
package oracle.sysman.emo.adm.instance.scheduler;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.db.adm.util.SearchKeyUtils;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.data.SimpleTableUIDataSource;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.EMObjectSQLGenerator;
import oracle.sysman.emo.adm.schema.DestSchemaAndObject;
import oracle.sysman.emo.adm.schema.SchemaObject;
import oracle.sysman.emo.adm.schema.SchemaObjectDataSource;
import oracle.sysman.emo.adm.schema.SchemaObjectUIDataSource;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

public class WindowGroup extends SchemaObject
{
  private WindowGroupSQLGenerator m_windowGroupSQLGenerator = null;
  /**
   * Built on the first getMembers call with the group name current at that moment; a later name
   * change does not rebind it.
   */
  private WindowGroupMembers m_members;
  /**
   * Starts as "TRUE"; this class only stores and returns it.
   */
  private String m_dropForce = "TRUE";
  /**
   * Copies of the member rows taken after loading or an edit commit; revert copies them back into
   * the members table.
   */
  private Vector m_origMemberRows;
  /**
   * One map per row of the last window search, in the same order, whose "selected" entry tells
   * whether that window is already a member.
   */
  private ArrayList m_selection = null;
  /**
   * Owner.job names from the last getHasDependentJobs call; null until that method first runs.
   */
  private Vector m_dependentJobs = null;
  /**
   * Bundle classes are resolved on first need and then reused.
   */
  static Class dbObjectMsgClass   = null;
  static Class windowGroupMsgClass = null;
  /**
   * Both snapshots hold "FALSE" for the enabled flag until the initializer reads the stored value.
   */
  public WindowGroup()
  {
    setCurrentAttributes(new WindowGroupAttributes());
    setOriginalAttributes(new WindowGroupAttributes());
  }
  public EMObjectSQLGenerator getSQLGenerator()
  {
    if(m_windowGroupSQLGenerator == null)
    {
      m_windowGroupSQLGenerator = WindowGroupSQLGenerator.getInstance();
    }
    return m_windowGroupSQLGenerator;
  }
  public String getSQLText()
  {
    // Each statement is followed by a newline; a null list gives an empty string.
    String sqlText = "";
    Vector sqls;
    if(isCreating())
    {
      sqls = getCreateSQLs();
    } else
    {
      sqls = getEditSQLs();
    }
    if(sqls != null)
    {
      for(int i = 0; i < sqls.size(); i++)
        sqlText = sqlText + (String)sqls.elementAt(i) + "\n";

    }
    return sqlText;
  }
  public EMObjectInitializer getInitializer()
  {
    return WindowGroupInitializer.getInstance();
  }
  public void initializeAll() throws AdminObjectException
  {
    initialize();
    try
    {
      // The member query binds the name captured when getMembers first builds the table, so the
      // name must be set before this call.
      getMembers().populate();
      // Taken after populate so the snapshot holds the rows just read.
      setOriginalMemberRows();
    }
    catch(SQLException e)
    {
      throw new AdminObjectException("Failed to initialize window group memebers." + e.getMessage());
    }
  }
  public String getEnabled()
  {
    return ((WindowGroupAttributes)getCurrentAttributes()).m_enabled;
  }
  public void setEnabled(String enabled)
  {
    ((WindowGroupAttributes)getCurrentAttributes()).m_enabled = enabled;
  }
  public String getOriginalEnabled()
  {
    return ((WindowGroupAttributes)getOriginalAttributes()).m_enabled;
  }
  public String getDropForce()
  {
    return m_dropForce;
  }
  public void setDropForce(String dropForce)
  {
    m_dropForce = dropForce;
  }
  public String getHeader()
  {
    ResourceBundle dbObjectBundle = ResourceBundle.getBundle((dbObjectMsgClass != null ? dbObjectMsgClass : (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg"))).getName(), getLocale());
    ResourceBundle windowGroupBundle = ResourceBundle.getBundle((windowGroupMsgClass != null ? windowGroupMsgClass : (windowGroupMsgClass = classForName("oracle.sysman.db.rsc.inst.WindowGroupMsg"))).getName(), getLocale());
    // Mode 0 formats the create header with only the type label; modes 1 and 2 also pass the name;
    // any other mode gives "label: name".
    if(getMode() == 0)
    {
      MessageFormat format = new MessageFormat(dbObjectBundle.getString("CREATE_OBJ_HDR"));
      String header = format.format(new Object[] {
        windowGroupBundle.getString("WINDOW_GROUP")
      });
      return header;
    }
    if(getMode() == 1)
    {
      MessageFormat format = new MessageFormat(dbObjectBundle.getString("EDIT_OBJ_HDR"));
      String header = format.format(new String[] {
        windowGroupBundle.getString("WINDOW_GROUP"), getName()
      });
      return header;
    }
    if(getMode() == 2)
    {
      MessageFormat format = new MessageFormat(dbObjectBundle.getString("VIEW_OBJ_HDR"));
      String header = format.format(new String[] {
        windowGroupBundle.getString("WINDOW_GROUP"), getName()
      });
      return header;
    } else
    {
      return windowGroupBundle.getString("WINDOW_GROUP") + ": " + getName();
    }
  }
  public String getObjectName()
  {
    return getName();
  }
  public void setObjectName(String name)
  {
    setName(name);
  }
  public void validate(Hashtable errors)
  {
    ResourceBundle bundle = ResourceBundle.getBundle((dbObjectMsgClass != null ? dbObjectMsgClass : (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg"))).getName(), getLocale());
    // A null or empty name records one error under the key "objectName"; no other field is
    // checked.
    if(getObjectName() == null || getObjectName().equals(""))
      errors.put("objectName", bundle.getString("NO_NAME_ERROR"));
  }
  public String getScheduleDestination()
  {
    // Builds a JavaScript link that opens the selection popup at the destination with the
    // selectSchemaAndObject event in a 700 by 500 window.
    return "javascript:launchLov('" + getDestination() + "?event=selectSchemaAndObject',700,500)";
  }
  public String getDestination()
  {
    return "/em/console/database/instance/schr/windowGroup";
  }
  public String getSearchObjectType()
  {
    return "WINDOW";
  }
  public WindowGroupMembers getMembers()
  {
    if(m_members == null)
    {
      m_members = new WindowGroupMembers();
      m_members.setLocale(getLocale());
      m_members.init(getEMConnection(), getName());
    }
    return m_members;
  }
  public void commit() throws AdminObjectException
  {
    super.commit();
    // While editing, the snapshot is retaken after the base commit so a later revert returns to
    // the committed rows; while creating it is left unchanged.
    if(!isCreating())
      setOriginalMemberRows();
  }
  public SimpleTableUIDataSource getTwoDUIDataSource()
  {
    return getMembers().getTwoDUIDataSource();
  }
  public void setOriginalMemberRows()
  {
    List memberRows = getMembers().getRows();
    if(memberRows == null)
      return;
    // Each row array is copied element by element, so later in-place edits to member rows don't
    // reach the snapshot.
    m_origMemberRows = new Vector();
    for(int i = 0; i < memberRows.size(); i++)
    {
      String row[] = (String[])memberRows.get(i);
      int length = row.length;
      String copy[] = new String[length];
      for(int k = 0; k < length; k++)
        copy[k] = row[k];

      m_origMemberRows.add(copy);
    }
  }
  public Vector getOriginalMemberRows()
  {
    return m_origMemberRows;
  }
  public String getMemberNames()
  {
    // Returns "" when the table was never built or is empty, without building it; otherwise column
    // 0 of rows W1 and W2 gives "W1,W2," and the trailing comma is cut to "W1,W2".
    if(m_members == null || m_members.getRowCount() == 0)
    {
      return "";
    } else
    {
      String names = "";
      for(int i = 0; i < m_members.getRowCount(); i++)
        names = names + (String)m_members.getDataAt(i, 0) + ",";

      return names.substring(0, names.length() - 1);
    }
  }
  public SchemaObjectDataSource getSchemaObjectDataSource()
  {
    // Matches window names against the converted search key with LIKE, sorted by name, and keeps
    // the result in the inherited field.
    m_schemaObjectDS = getSchemaObjectDS("SELECT window_name FROM all_scheduler_windows WHERE window_name like ? ORDER BY 1", SearchKeyUtils.convertSearchKey(m_searchObject), getSearchObjectType());
    return m_schemaObjectDS;
  }
  public SchemaObjectDataSource getSchemaObjectDS(String sql, String searchKey, String objectTypeHeader)
  {
    SchemaObjectDataSource schemaobjectdatasource = null;
    PreparedStatement stmt = null;
    ResultSet rs = null;
    // A failed query leaves the result null; statement and result set are closed in every case.
    try
    {
      EMConnection conn = getEMConnection();
      if(conn == null)
        return null;
      stmt = conn.prepareStatement(sql);
      stmt.setString(1, SearchKeyUtils.convertSearchKey(m_searchObject));
      rs = stmt.executeQuery();
      Vector objects = new Vector();
      // Rebuilt on each search so its maps stay index-aligned with the objects vector.
      m_selection = new ArrayList();
      while(rs.next())
      {
        // Every window is listed under SYS, matching getSchemaName.
        objects.addElement(new DestSchemaAndObject("SYS", rs.getString(1)));
        HashMap hashmap = new HashMap();
        // Checks the in-memory member rows, so windows added but not yet committed show as
        // selected.
        if(getMembers().contains(rs.getString(1)))
          hashmap.put("selected", new Boolean(true));
        else
          hashmap.put("selected", new Boolean(false));
        m_selection.add(hashmap);
      }

      schemaobjectdatasource = new SchemaObjectDataSource(objects);
      SchemaObjectDataSource.setColumnObjectTypeHeader(objectTypeHeader);
    }
    catch(SQLException e) { }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    return schemaobjectdatasource;
  }
  public SchemaObjectUIDataSource getSchemaObjectUIDataSource()
  {
    // Built once from the search run at that time; later calls reuse it without searching again.
    if(m_schemaObjectUIDS == null)
    {
      m_schemaObjectUIDS = null;
      m_schemaObjectUIDS = new WindowUIDataSource(this, getSchemaObjectDataSource());
    }
    return m_schemaObjectUIDS;
  }
  public ArrayList getSelection()
  {
    return m_selection;
  }
  public void revert()
  {
    super.revert();
    // setRows copies the snapshot rows again, so the snapshot stays intact for further reverts.
    getMembers().setRows(getOriginalMemberRows());
  }
  public String getWarnMsg()
  {
    ResourceBundle bundle = ResourceBundle.getBundle((windowGroupMsgClass != null ? windowGroupMsgClass : (windowGroupMsgClass = classForName("oracle.sysman.db.rsc.inst.WindowGroupMsg"))).getName(), getLocale());
    MessageFormat messageformat = new MessageFormat(bundle.getString("DEL_QUES"));
    String message = messageformat.format(new Object[] {
      getName()
    });
    return message;
  }
  public boolean getHasDependentJobs()
    throws SQLException
  {
    PreparedStatement stmt = null;
    ResultSet rs = null;
    try
    {
      EMConnection conn = getEMConnection();
      if(conn == null)
        return false;
      // Each job whose schedule_name equals this group's name is returned as owner.job.
      String sql = "SELECT CONCAT(owner, CONCAT('.', job_name)) FROM all_scheduler_jobs WHERE schedule_name = ?";
      stmt = conn.prepareStatement(sql);
      stmt.setString(1, getName());
      rs = stmt.executeQuery();
      // The vector is reused but cleared, so getDependentJobs reflects only this call.
      if(m_dependentJobs == null)
        m_dependentJobs = new Vector();
      else
        m_dependentJobs.clear();
      while(rs.next())
        m_dependentJobs.add(rs.getString(1));

      return m_dependentJobs.size() > 0;
    }
    catch(SQLException e)
    {
      // A query failure is reported as having no dependent jobs.
      return false;
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
  }
  public Vector getDependentJobs()
  {
    return m_dependentJobs;
  }
  public String getSchemaName()
  {
    return "SYS";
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
  /**
   * Picker table over the window search results in which only column 1 is shown and every other
   * column index is hidden.
   */
  private static class WindowUIDataSource extends SchemaObjectUIDataSource
  {
    private final WindowGroup windowGroup;
    public WindowUIDataSource(WindowGroup windowgroup, SchemaObjectDataSource schemaobjectdatasource)
    {
      super(schemaobjectdatasource);
      windowGroup = windowgroup;
    }
    public boolean isColumnHidden(int column)
    {
      if(column != 1)
        return true;
      return false;
    }
  }
}
