/*
 * Backs an editable table of a scheduler program's arguments. The constructor sets localized
 * column headers and a query by program name and owner, populate() fills the row list, and the UI
 * edits rows through setDataAt, addArgument and deleteArgument. Each row is a five-element String
 * array: name, position, data type, default and direction. The m_type setting picks the per-column
 * types and decides which columns lock for stored procedures. setOriginalRows keeps a snapshot of
 * the rows for comparison with later edits, and validate reports blank names and bad positions.
 */
package oracle.sysman.emo.adm.instance.scheduler;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;
import oracle.sysman.emo.adm.DatabaseObjectsDataSource;
import oracle.sysman.emo.adm.Validation;
import oracle.sysman.util.jdbc.EMConnection;

public class ProgramArguments extends DatabaseObjectsDataSource
  implements Validation
{
  private static String sql;
  private static String[] columnNames;
  /**
   * Per-column type codes for the five columns, used by getColumnType when m_type is
   * STORED_PROCEDURE_TYPE; the next array serves every other type.
   */
  private int[] storedProcedureColumnTypes = new int[] { 0, 1, 0, 0, 4 };
  private int[] executableColumnTypes = new int[] { 0, 1, 4, 0, 4 };
  private SimpleTableUIDataSource m_twoDUIDataSource = null;
  /**
   * Offset of the selected row within the visible page; deleteArgument adds the first visible row
   * index to it.
   */
  private int m_selectedIndex = 0;
  private Vector m_origRows;
  private boolean m_initialized = false;
  private boolean m_readOnly = false;
  private int m_type = 0;
  public static final int STORED_PROCEDURE_TYPE = 0;
  public static final int EXECUTABLE_TYPE = 1;
  /**
   * getEnumValues offers these choices for every column except the direction column.
   */
  private static final String[] m_allDataTypes = { "CHAR", "VARCHAR2", "NCHAR", "NVARCHAR2", "NUMBER", "DATE", "LONG", "RAW", "LONG_RAW", "ROWID", "BLOB", "CLOB", "NCLOB", "BFILE", "UROWID", "FLOAT", "BINARY_INTEGER", "OBJECT", "PL/SQL BOOLEAN", "REF CURSOR", "TABLE", "UNDEFINED", "VARRAY" };
  private String[] m_paraTypes;
  static Class dbObjectMsgClass;
  static Class programMsgClass;

  public ProgramArguments(EMConnection connection, String programName, String owner)
  {
    // The resolved classes are cached in static fields, so later lookups skip Class.forName.
    ResourceBundle dbObjectMsgRB = ResourceBundle.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), getLocale());
    ResourceBundle programMsgRB = ResourceBundle.getBundle((programMsgClass == null ? (programMsgClass = classForName("oracle.sysman.db.rsc.inst.ProgramMsg")) : programMsgClass).getName(), getLocale());

    columnNames = new String[5];
    columnNames[0] = dbObjectMsgRB.getString("NAME");
    columnNames[1] = dbObjectMsgRB.getString("ORDER");
    columnNames[2] = dbObjectMsgRB.getString("DATA_TYPE");
    columnNames[3] = dbObjectMsgRB.getString("DEFAULT");
    columnNames[4] = programMsgRB.getString("IN_OUT");

    setColumnNames(columnNames);

    // The two placeholders are bound below in the order program name, then owner. decode maps
    // out_argument 'FALSE' to IN and any other value to OUT, and rows come back sorted by
    // position.
    setSql("SELECT argument_name, argument_position, argument_type, default_value, decode(out_argument, 'FALSE', 'IN', 'OUT') FROM all_scheduler_program_args WHERE program_name = ? AND owner = ? ORDER BY 2");

    setEMConnection(connection);

    setBindings(new String[] { programName, owner });

    // Starts empty so addArgument and setRows work before populate is called.
    this.rows = new ArrayList();

    // Localized direction labels, which getEnumValues returns for column 4.
    this.m_paraTypes = new String[3];
    this.m_paraTypes[0] = programMsgRB.getString("IN");
    this.m_paraTypes[1] = programMsgRB.getString("OUT");
    this.m_paraTypes[2] = programMsgRB.getString("IN_OUT");
  }

  public int getColumnType(int column)
  {
    // Type 0 is STORED_PROCEDURE_TYPE; any other value, EXECUTABLE_TYPE included, uses the
    // executable column types.
    if (this.m_type == 0)
    {
      return this.storedProcedureColumnTypes[column];
    }
    return this.executableColumnTypes[column];
  }

  public SimpleTableUIDataSource getTwoDUIDataSource()
  {
    // Created once and reused, so the first visible row index is reset to 0 only on first use.
    if (this.m_twoDUIDataSource == null)
    {
      this.m_twoDUIDataSource = new SimpleTableUIDataSource(this);

      this.m_twoDUIDataSource.setIndexOfFirstVisibleRow(0);
    }
    return this.m_twoDUIDataSource;
  }

  public void setSelectedIndex(int selectedIndex)
  {
    this.m_selectedIndex = selectedIndex;
  }

  public int getSelectedIndex()
  {
    return this.m_selectedIndex;
  }

  public void deleteArgument()
  {
    // Turns the page-relative selection into an absolute row: with first visible row 10 and
    // selection 2, row 12 is removed.
    int index = getTwoDUIDataSource().getIndexOfFirstVisibleRow();

    index += this.m_selectedIndex;

    this.rows.remove(index);

    // Shift the order of every following argument down by one
    for (int row = index; row < getRowCount(); row++)
    {
      // Positions are parsed back from text, so a non-numeric position in a later row throws
      // NumberFormatException partway through the shift.
      setDataAt(row, 1, String.valueOf(Integer.parseInt((String)getDataAt(row, 1)) - 1));
    }
  }

  public void addArgument()
  {
    // A new row takes the position after the last one, for example "4" when there are three rows,
    // and starts with the IN direction.
    String order = String.valueOf(this.rows.size() + 1);

    String[] newRow = { "", order, "", "", "IN" };

    this.rows.add(newRow);
  }

  public boolean isReadOnly(int row, int column)
  {
    // For stored procedures, the position, data type and direction columns stay locked whatever
    // the read-only flag says; name and default follow the flag.
    if (this.m_type == 0)
    {
      if ((column == 1) || (column == 2) || (column == 4)) {
        return true;
      }
    }
    return this.m_readOnly;
  }

  public void setReadOnly(boolean readOnly)
  {
    this.m_readOnly = readOnly;
  }

  public String[] getEnumValues(int column)
  {
    if (column == 4) {
      return this.m_paraTypes;
    }
    return m_allDataTypes;
  }

  public void setDataAt(int row, int column, Object value)
  {
    String[] rowData = (String[])this.rows.get(row);
    // Cells hold Strings, so a value of any other type fails the cast with ClassCastException.
    rowData[column] = ((String)value);

    if (column == 1)
    {
      // The order column must hold a number
      Integer.parseInt((String)value);
    }
  }

  public void validate(Hashtable errors)
  {
    // Positions already seen, kept as strings, for the duplicate check.
    Vector seenOrders = new Vector();
    int rowCount = this.rows.size();

    for (int row = 0; row < rowCount; row++)
    {
      String[] rowData = (String[])this.rows.get(row);
      String name = rowData[0];
      String order = rowData[1];

      if ((name == null) || (name.equals("")))
      {
        // Every error goes under the same key, so a later error replaces an earlier one in the
        // table.
        errors.put("twoDUIDataSource", ResourceBundle.getBundle((programMsgClass == null ? (programMsgClass = classForName("oracle.sysman.db.rsc.inst.ProgramMsg")) : programMsgClass).getName(), getLocale()).getString("INVALID_NAME"));
      }

      // A non-numeric order is treated as position 0 so it is reported as an invalid order.
      int position;
      try
      {
        position = Integer.parseInt(order);
      }
      catch (NumberFormatException e)
      {
        position = 0;
      }

      // Positions must lie in 1..rowCount and not repeat. With three rows ordered 1, 3, 3, the
      // third row fails the duplicate check.
      if ((position <= 0) || (position > rowCount) || (seenOrders.indexOf(order) != -1))
      {
        errors.put("twoDUIDataSource", ResourceBundle.getBundle((programMsgClass == null ? (programMsgClass = classForName("oracle.sysman.db.rsc.inst.ProgramMsg")) : programMsgClass).getName(), getLocale()).getString("INVALID_ORDER"));
      }

      seenOrders.add(order);
    }
  }

  public void populate()
    throws SQLException
  {
    // The flag is set only after the query succeeds; if populate throws, isInitialized stays
    // false.
    super.populate();
    this.m_initialized = true;
  }

  public void setOriginalRows()
  {
    // With no rows, any earlier snapshot is kept unchanged.
    if (this.rows == null) {
      return;
    }
    this.m_origRows = new Vector();

    // Each row array is copied, so later edits through setDataAt do not change the snapshot.
    for (int row = 0; row < this.rows.size(); row++)
    {
      String[] source = (String[])this.rows.get(row);
      int length = source.length;
      String[] copy = new String[length];

      for (int column = 0; column < length; column++)
      {
        copy[column] = source[column];
      }
      this.m_origRows.add(copy);
    }
  }

  public Vector getOriginalRows()
  {
    return this.m_origRows;
  }

  public List getRows()
  {
    return this.rows;
  }

  public void setRows(List newRows)
  {
    // The list is cleared first, so a null argument leaves the table empty.
    this.rows.clear();

    if (newRows == null) {
      return;
    }
    for (int row = 0; row < newRows.size(); row++)
    {
      // Each array is copied, so later changes to the caller's arrays do not reach this table.
      String[] source = (String[])newRows.get(row);
      int length = source.length;
      String[] copy = new String[length];

      for (int column = 0; column < length; column++)
      {
        copy[column] = source[column];
      }
      this.rows.add(copy);
    }
  }

  public boolean isInitialized()
  {
    return this.m_initialized;
  }

  public void setType(int type)
  {
    this.m_type = type;
  }

  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      // Turns the checked lookup failure into an Error, so the bundle lookups in the constructor
      // and in validate need no try block.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
