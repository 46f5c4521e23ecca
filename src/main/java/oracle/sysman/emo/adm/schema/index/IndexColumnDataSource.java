package oracle.sysman.emo.adm.schema.index;

import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.data.AbstractTwoDDataSource;

/**
 * Table model of the column list on the index general page: on create one row per available table
 * column (or column expression), on view and edit one row per column of the index, with its
 * selection, data type, sort order and position in the key.
 * The chosen columns go into the index columns when the page is validated.
 */
public class IndexColumnDataSource extends AbstractTwoDDataSource
{
  // columns of the table
  public static final int SELECTED = 0;
  public static final int NAME = 1;
  public static final int DATATYPE = 2;
  public static final int ORDER = 3;
  public static final int POSITION = 4;

  /** true once a column expression row was added by the user */
  public boolean m_colExprAdded = false;

  private IndexColumns m_columns = null;
  private boolean m_onTable = true;
  private AvailTabColumns m_availCols = new AvailTabColumns();

  private boolean m_isspatial = false;
  private boolean m_showSpatial = false;
  private boolean m_disabledOthersOptionForSpatial = false;
  private int m_selectedIndex = 0;

  private String[] m_columnNames = null;
  private ResourceBundle m_indexMsgs = null;

  public IndexColumnDataSource(IndexColumns columns, boolean onTable, Locale locale)
  {
    m_columns = columns;
    m_onTable = onTable;
    setLocale(locale);
    m_indexMsgs = ResourceBundle.getBundle("oracle.sysman.db.rsc.schm.IndexMsg", getLocale());
    ResourceBundle dbMsgs = ResourceBundle.getBundle("oracle.sysman.db.rsc.DBObjectMsg", getLocale());
    // The header order must match the column constants SELECTED through POSITION; a missing bundle
    // key throws MissingResourceException.
    m_columnNames = new String[] {
      dbMsgs.getString("SELECT"), dbMsgs.getString("COLUMN_NAME"), dbMsgs.getString("DATA_TYPE"),
      m_indexMsgs.getString("SORTING_ORDER"), m_indexMsgs.getString("COLUMN_POSITION")
    };
  }

  public boolean isOnTable()
  {
    return m_onTable;
  }

  //------------------------------------------------------------------ table model

  public int getColumnCount()
  {
    return m_columnNames.length;
  }

  public String[] getColumnNames()
  {
    return m_columnNames;
  }

  public int getRowCount()
  {
    // an index viewed or edited lists its own columns; the table's are listed only on create
    if (!m_columns.isCreating())
      return m_columns.getNumberColumns();
    // On create, the rows are the available table columns, including any column expressions.
    return m_availCols.getNumberColumns();
  }

  public Object getDataAt(int row, int col)
  {
    if (!m_columns.isCreating())
      return getIndexColumnDataAt(row, col);
    OneAvailTabColAttributes c = m_availCols.getColumnAt(row);
    if (c == null)
      return null;
    switch (col)
    {
      case SELECTED: return new Boolean(c.m_selected);
      case NAME:     return c.m_name;
      case DATATYPE: return c.m_datatype;
      case ORDER:    return c.m_bDesc ? "DESC" : "ASC";
      // A position of 0 means the column is not in the key and is shown blank; -1, set after
      // unparsable input, is shown blank too.
      case POSITION: return (c.m_position > 0) ? String.valueOf(c.m_position) : "";
      default:       return null;
    }
  }

  private Object getIndexColumnDataAt(int row, int col)
  {
    OneIndexColumnAttributes c = m_columns.getColumnAt(row);
    if (c == null)
      return null;
    switch (col)
    {
      // Every column of an existing index is part of its key, so it is always shown as selected.
      case SELECTED: return Boolean.TRUE;
      case NAME:     return c.getColumnName();
      case DATATYPE: return c.getDatatype();
      case ORDER:    return c.m_bDesc ? "DESC" : "ASC";
      case POSITION: return String.valueOf(c.getOrder());
      default:       return null;
    }
  }

  public void setDataAt(int row, int col, Object value)
  {
    // Writes always go to the available table columns, even in view or edit, where isReadOnly
    // keeps these cells read-only.
    OneAvailTabColAttributes c = m_availCols.getColumnAt(row);
    if (c == null)
      return;
    String s = (value == null) ? "" : value.toString().trim();
    switch (col)
    {
      case SELECTED:
        // "true", "on" and "t" in any case check the box; any other value, including an empty one,
        // unchecks it.
        c.m_selected = "true".equalsIgnoreCase(s) || "on".equalsIgnoreCase(s) || "t".equalsIgnoreCase(s);
        break;
      case NAME:
        c.m_name = s;
        break;
      case ORDER:
        c.m_bDesc = "DESC".equalsIgnoreCase(s);
        break;
      case POSITION:
        try
        {
          // A blank position is stored as 0, which takes the column out of the key.
          c.m_position = (s.length() == 0) ? 0 : Integer.parseInt(s);
        }
        catch (NumberFormatException e)
        {
          // A non-number is stored as -1; being non-zero, it leaves the column selected.
          c.m_position = -1;
        }
        // a column with a position is part of the key
        c.m_selected = c.m_position != 0;
        break;
      default:
        break;
    }
  }

  /** Only the name of a column expression can be typed in; data types and an existing index's columns never. */
  public boolean isReadOnly(int row, int col)
  {
    if (col == DATATYPE || !m_columns.isCreating())
      return true;
    if (col == NAME)
    {
      OneAvailTabColAttributes c = m_availCols.getColumnAt(row);
      return c == null || !isExpression(c);
    }
    return false;
  }

  private boolean isExpression(OneAvailTabColAttributes c)
  {
    // Expression rows are recognized by a data type equal to the localized COL_EXP text, so this
    // and addColumnExpression must use the same bundle.
    return m_indexMsgs.getString("COL_EXP").equals(c.m_datatype);
  }

  //------------------------------------------------------------------ population

  public void setSchemaName(String schemaName)
  {
    m_availCols.setSchemaName(schemaName);
  }

  public void setIndexName(String indexName)
  {
    m_availCols.setIndexName(indexName);
  }

  /**
   * Lists the columns of the table the index is on; with addExprs the column expressions of
   * the index named by setSchemaName/setIndexName are added (create like).
   */
  public void populateTableColumns(boolean addExprs) throws SQLException
  {
    // Clearing first keeps repeated population from duplicating rows; the expression flag is reset
    // together with the list.
    m_availCols.removeAllColumns();
    m_colExprAdded = false;
    m_availCols.populateTableColumns(m_columns, addExprs, m_showSpatial);
  }

  public void removeColumns()
  {
    m_availCols.removeAllColumns();
    m_colExprAdded = false;
  }

  public boolean isTableColumnsEmpty()
  {
    return m_availCols.getNumberColumns() == 0;
  }

  public boolean isXmlTable()
  {
    return m_availCols.isXmlTable();
  }

  public OneAvailTabColAttributes getTableColumnAt(int row)
  {
    return m_availCols.getColumnAt(row);
  }

  /** Adds an empty column expression row at the end. */
  public void addColumnExpression()
  {
    OneAvailTabColAttributes expr = new OneAvailTabColAttributes();
    expr.m_name = "";
    // This data type is what marks the row as an expression for isExpression and isReadOnly.
    expr.m_datatype = m_indexMsgs.getString("COL_EXP");
    m_availCols.addColumn(expr);
    m_colExprAdded = true;
  }

  public void removeColumnExpressionAt(int row)
  {
    OneAvailTabColAttributes c = m_availCols.getColumnAt(row);
    // Only expression rows are removed; a table-column row or an out-of-range index is left alone,
    // but the flag is still recomputed.
    if (c != null && isExpression(c))
      m_availCols.removeColumnAt(row);
    // The flag stays true while any expression row remains.
    boolean any = false;
    for (int i = 0; i < m_availCols.getNumberColumns(); i++)
      any |= isExpression(m_availCols.getColumnAt(i));
    m_colExprAdded = any;
  }

  /** Names of the key columns of the index, in key order. */
  public String[] getIndexColumnNames()
  {
    int n = m_columns.getNumberColumns();
    String[] names = new String[n];
    for (int i = 0; i < n; i++)
      names[i] = m_columns.getColumnAt(i).getColumnName();
    return names;
  }

  //------------------------------------------------------------------ spatial

  /** True when the listed table columns include a geometry column. */
  public boolean checkForSpatialColumn()
  {
    // Any SDO_GEOMETRY column is enough; otherwise the answer falls back to the flag set through
    // setIsspatial.
    for (int i = 0; i < m_availCols.getNumberColumns(); i++)
      if ("SDO_GEOMETRY".equals(m_availCols.getColumnAt(i).m_datatype))
        return true;
    return m_isspatial;
  }

  public boolean isspatial()
  {
    return m_isspatial;
  }

  public void setIsspatial(boolean b)
  {
    m_isspatial = b;
  }

  public boolean isShowSpatial()
  {
    return m_showSpatial;
  }

  public void setShowSpatial(boolean b)
  {
    m_showSpatial = b;
  }

  public boolean isDisabledOthersOptionForSpatial()
  {
    return m_disabledOthersOptionForSpatial;
  }

  public void setDisabledOthersOptionForSpatial(boolean b)
  {
    m_disabledOthersOptionForSpatial = b;
  }

  /** The row chosen in the single-selection (spatial) column list. */
  public int getSelectedIndex()
  {
    return m_selectedIndex;
  }

  public void setSelectedIndex(int index)
  {
    m_selectedIndex = index;
  }

  //------------------------------------------------------------------ validation

  /**
   * Puts the chosen columns into the index columns; positions must run from 1 without gaps or
   * doubles, else an error is recorded and the index columns stay as they were.
   */
  public void validate(Hashtable errors)
  {
    // An existing index's columns are not edited here, so there is nothing to copy and no error is
    // recorded.
    if (!m_columns.isCreating())
      return;
    boolean any = false;
    for (int i = 0; i < m_availCols.getNumberColumns(); i++)
      any |= m_availCols.getColumnAt(i).m_selected;
    // With nothing selected, the missing-order error is recorded and the index columns are not
    // touched.
    if (!any)
    {
      errors.put("columnsTableUI", m_indexMsgs.getString("INDEX_OBJ_COLUMNS_ORDER_MISSING"));
      return;
    }
    IndexColumnsAttributes attrs = (IndexColumnsAttributes)m_columns.getCurrentAttributes();
    if (!m_availCols.updateIndexColumns(attrs))
      errors.put("columnsTableUI", m_indexMsgs.getString("INVALID_ORDER"));
  }

  /**
   * A spatial index is built on exactly the one selected geometry column; returns false (and
   * records an error) when none is selected.
   */
  public boolean validateSpatial(Hashtable errors)
  {
    // An out-of-range selected index gives null, which is reported as no selection.
    OneAvailTabColAttributes c = m_availCols.getColumnAt(m_selectedIndex);
    if (c == null)
    {
      errors.put("columnsTableUI", m_indexMsgs.getString("SPATIAL_ORDER_NOT_SELECTED"));
      return false;
    }
    m_availCols.resetBooleanNumericalColumns();
    // Set after the reset so the reset cannot undo it; the chosen column becomes the key at
    // position 1.
    c.m_selected = true;
    c.m_position = 1;
    IndexColumnsAttributes attrs = (IndexColumnsAttributes)m_columns.getCurrentAttributes();
    return m_availCols.updateIndexColumns(attrs);
  }
}
