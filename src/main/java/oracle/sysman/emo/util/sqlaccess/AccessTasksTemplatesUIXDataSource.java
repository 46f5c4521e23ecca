package oracle.sysman.emo.util.sqlaccess;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.emo.util.UIXDataSource;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Table data source listing the current user's SQL Access Advisor tasks and templates, with
 * separate row lists for the tasks-only, templates-only and combined views.
 */
public class AccessTasksTemplatesUIXDataSource extends UIXDataSource
{
  // Strings for types.
  private static String m_taskStr;
  /**
   * These strings are static, so every instance shares the bundle most recently loaded by any
   * constructor.
   */
  private static String m_templateStr;
  private static String m_defTemplateStr;

  ///////////////////////////////////////////////////////////////////////////
  // Column indices for the "Tasks and Templates" Table Layout
  ///////////////////////////////////////////////////////////////////////////
  // Index of the column that displays the name of the task or template.
  static final int S_NAME_COLUMN_IDX = 0;
  // Index of the column that displays the description of the task or template.
  private static final int S_DESCRIPTION_COLUMN_IDX = 1;
  // Index of the column that displays the last modified date of the task or template.
  private static final int S_LAST_MODIFIED_COLUMN_IDX = 2;
  // Index of the column that displays the type (task, template or default template).
  static final int S_TYPE_COLUMN_IDX = 3;
  // Index of the hidden column that holds the task id.
  static final int S_TASK_ID_COLUMN_IDX = 4;
  // Column types in the data source
  private static final int[] m_columnTypes =
  {
    // Name
    0,
    // Description
    0,
    // Modified
    7,
    // Type
    0,
    // Id
    0
  };

  // Possible view types
  static final int S_TEMPLATES_ONLY = 0;
  /**
   * Any value other than the two single-type views is treated by changeView as the combined view.
   */
  static final int S_TASKS_ONLY = 1;
  static final int S_TASKS_AND_TEMPLATES = 2;

  // Arrays for display.
  private ArrayList m_taskRows = null;
  private ArrayList m_templateRows = null;
  private ArrayList m_allRows = null;

  // Current sort column and direction.
  private int m_prevSortColIdx = S_NAME_COLUMN_IDX;
  private boolean m_bPrevSortColAsc = true;

  // Current view type (tasks / templates / both).
  private int m_viewType = S_TEMPLATES_ONLY;

  // The selected index of the current view.
  private int m_selectedIndex = 0;

  /**
   * Initial list capacities are only sizing hints; the lists grow as rows are loaded.
   */
  public AccessTasksTemplatesUIXDataSource(final ResourceBundle nlsStrings, final Locale loc)
  {
    super(m_columnTypes);
    setBlockSize(25);
    setLocale(loc);
    m_taskRows = new ArrayList(25);
    m_templateRows = new ArrayList(10);

    loadNLSStrings(nlsStrings);
  }

  /*
   * Loads strings from the resource bundle.
   *
   * @param nlsStrings Resource bundle for the page.
   */
  private void loadNLSStrings(final ResourceBundle nlsStrings)
  {
    m_taskStr = nlsStrings.getString("TASK");
    m_templateStr = nlsStrings.getString("TEMPLATE");
    m_defTemplateStr = nlsStrings.getString("DEF_TEMPLATE");
  }

  /*
   * Loads the Advisor tasks and templates from the database.
   *
   * @param conn           The Oracle connection to use to get the data.
   * @param defTemplateName The name of the default template.
   * @return The index of the default template.
   */
  public int getData(EMConnection conn, final String defTemplateName)
  {
    // Loads rows, sorts the templates-only view by name and returns the index of the default
    // template in that sorted view, or 0 if none is found. Each call starts m_taskRows and
    // m_templateRows afresh.
    int defTemplateIdx = 0;

    ResultSet rs = null;
    PreparedStatement pStmt = null;

    String id = null;
    String name = null;
    String type = null;
    String desc = null;
    GregorianCalendar lastModCal = null;
    int rowIdx = -1;
    int colIdx = 0;

    // Remove all data from the arraylists.
    m_taskRows = new ArrayList(25);
    m_templateRows = new ArrayList(10);
    removeAllRows();
    setRowCountInteger(0);

    // Tasks and templates of the SQL Access Advisor owned by the current user.
    try
    {
      // The literal 1 or 2 in the fourth column tags each row as a task or a template from the two
      // views.
      pStmt = conn.prepareStatement(
        "SELECT task_name, description, last_modified, 1, task_id "
      + "FROM dba_advisor_tasks "
      + "WHERE advisor_name = 'SQL Access Advisor' "
      + "AND owner = :1 "
      + "UNION ALL "
      + "SELECT task_name, description, last_modified, 2, task_id "
      + "FROM dba_advisor_templates "
      + "WHERE advisor_name = 'SQL Access Advisor' "
      + "AND owner = :2"
      );

      String user = conn.getUserName();
      pStmt.setString(1, user);
      pStmt.setString(2, user);

      rs = pStmt.executeQuery();

      // Iterate over all the rows in the result.
      while(rs.next())
      {
        rowIdx++;
        // Add a new row.
        addRows(1);

        // Name
        name = rs.getString(1);
        setDataAt(rowIdx, S_NAME_COLUMN_IDX, name);

        // Description
        setDataAt(rowIdx, S_DESCRIPTION_COLUMN_IDX, rs.getString(2));

        // Last modified date.
        try
        {
          lastModCal = new GregorianCalendar();
          // A null timestamp makes this throw and leaves the modified date unset for the row.
          lastModCal.setTime(rs.getTimestamp(3));
          setDataAt(rowIdx, S_LAST_MODIFIED_COLUMN_IDX, lastModCal);
        }
        catch (Exception e)
        {
        }

        // Type (Task or Template)
        int iType = rs.getInt(4);
        if (iType == 1)// task
          setDataAt(rowIdx, S_TYPE_COLUMN_IDX, m_taskStr);
        else // template
        {
          if((defTemplateName != null) && (defTemplateName.equals(name)))
          {
            // Set the default template.
            setDataAt(rowIdx, S_TYPE_COLUMN_IDX, m_defTemplateStr);
          }
          else
            setDataAt(rowIdx, S_TYPE_COLUMN_IDX, m_templateStr);
        }

        // Id
        id = rs.getString(5);
        setDataAt(rowIdx, S_TASK_ID_COLUMN_IDX, id);

        //put data into arrays
        if(iType == 1) //task
        {
            // The same row object is shared between m_allRows and the per-type list, so an edit
            // made through one view is seen in the others.
            m_taskRows.add(m_rows.get(getLength() -1));
        }
        else // template
        {
            m_templateRows.add(m_rows.get(getLength() - 1));
        }
      }

      // The hidden Id column is not rendered.
      setColumnRendered(S_TASK_ID_COLUMN_IDX, false);

      // Save data for all pages.
      m_allRows = new ArrayList(m_rows);

      //templates only
      m_rows = m_templateRows;
      // Only templates are shown after loading, matching the initial m_viewType.
      setRowCountInteger(m_rows.size());

      // Sort by Name.
      sort(S_NAME_COLUMN_IDX, true);
    }
    catch(SQLException ex)
    {
      throw new RuntimeException(ex);
    }
    catch(Exception ex)
    {
      throw new RuntimeException(ex);
    }
    finally
    {
      JDBCUtil.close(pStmt, rs);
    }

    // Computed after the sort so the index refers to the displayed order.
    defTemplateIdx = getDefaultTemplateIdx();

    return defTemplateIdx;
  }

  /*
   * Changes the current view (templates only, tasks only, both tasks and templates).
   *
   * @param viewType New view type.
   */
  public void changeView(final int viewType)
  {
    m_viewType = viewType;

    if(m_viewType == S_TEMPLATES_ONLY)
    {
      m_rows = m_templateRows;
      setRowCountInteger(m_rows.size());
    }
    else if(m_viewType == S_TASKS_ONLY)
    {
      m_rows = m_taskRows;
      setRowCountInteger(m_rows.size());
    }
    else
    {
      m_rows = m_allRows;
      setRowCountInteger(m_rows.size());
    }

    // Retain the current sort column and direction.
    sort(m_prevSortColIdx, m_bPrevSortColAsc);
  }

  /*
   * Returns the current view type.
   *
   * @return S_TEMPLATES_ONLY, S_TASKS_ONLY, or S_TASKS_AND_TEMPLATES.
   */
  public int getViewType()
  {
    return m_viewType;
  }

  /**
   * Returns the selected index.
   *
   * @return  The selected index.
   */
  public int getSelectedIndex()
  {
    return m_selectedIndex;
  }

  /**
   * Sets the selected index.
   *
   * @param selectedIdx  The selected index.
   */
  public void setSelectedIndex(final int selectedIdx)
  {
    m_selectedIndex= selectedIdx;
  }

  /*
   * Gets the index of the default template.
   *
   * @return int Returns the index of the default template currently displayed.
   */
  private int getDefaultTemplateIdx()
  {
    String type = null;

    int len = getLength();
    int defTemplateIdx = 0;

    for(int i = 0; i< len; i++)
    {
      type = (String)getDataAt(i, S_TYPE_COLUMN_IDX);
      if(m_defTemplateStr.equals(type)) // Default template
      {
        defTemplateIdx = i;
        break;
      }
    }

    return defTemplateIdx;
  }

  /**
   * Sorting also resets paging to the first page and selection to the first row, so any saved
   * selected index becomes stale.
   */
  public void sort(int sortColIdx, boolean bSortAsending)
  {
    // Cache the previous sort column and direction in case of a switch between
    // "Templates Only", "Tasks Only" and "Templates And Tasks".
    m_prevSortColIdx = sortColIdx;
    m_bPrevSortColAsc = bSortAsending;

    super.sort(sortColIdx, bSortAsending);

    // Revert to first page
    setStartIndex(1);

    // Select the first row
    setSelectedIndex(0);
  }

  /**
   * @see oracle.sysman.emo.util.UIXDataSource#selectValue(RenderingContext rdCtx, Object column)
   */
  public Object selectValue(RenderingContext rdCtx, Object column)
  {
        Object value = null;

        value = super.selectValue(rdCtx, column);
        if (value == null)
        {
                if(column.equals("nameCol"))
                {
                  value = getDataAt(m_rowIndex, S_NAME_COLUMN_IDX);
                }
                else if(column.equals("descCol"))
                {
                  value = getDataAt(m_rowIndex, S_DESCRIPTION_COLUMN_IDX);
                }
                else if(column.equals("modDateCol"))
                {
                  value = getFormatDataAt(m_rowIndex, S_LAST_MODIFIED_COLUMN_IDX);
                }
                else if(column.equals("typeCol"))
                {
                  value = getDataAt(m_rowIndex, S_TYPE_COLUMN_IDX);
                }
                else if(column.equals("nameSort"))
                {
                  value = getColumnSortingStatusString(S_NAME_COLUMN_IDX);
                }
                else if(column.equals("descSort"))
                {
                  value = getColumnSortingStatusString(S_DESCRIPTION_COLUMN_IDX);
                }
                else if(column.equals("modDateSort"))
                {
                  value = getColumnSortingStatusString(S_LAST_MODIFIED_COLUMN_IDX);
                }
                else if(column.equals("typeSort"))
                {
                  value = getColumnSortingStatusString(S_TYPE_COLUMN_IDX);
                }
        }

        return value;
  }
}
