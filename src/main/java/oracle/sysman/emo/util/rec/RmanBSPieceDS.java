/*
 * Each piece is wrapped in a BackupSetPieceRowWrapper that shares the table's date format and
 * supplies cell values by column index. s_columnTypes and m_columnNames run in parallel with seven
 * entries each, so index i in both describes the same column.
 */
package oracle.sysman.emo.util.rec;

import java.text.DateFormat;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Sortable, read-only table of the pieces of one backup set: one row per BackupSetPiece, in the
 * column order of BackupSetPieceRowWrapper.
 */
public class RmanBSPieceDS extends SortableDS
{
  // column types: 0 text, 1 number
  private static final int[] s_columnTypes =
    {
      1,  // piece key
      0,  // name
      0,  // tag
      0,  // device type
      0,  // status
      1,  // size
      0   // compressed
    };

  private String[] m_columnNames;
  private Vector m_rows = new Vector();

  public RmanBSPieceDS(Vector pieces, ResourceBundle bundle, DateFormat dateFormat)
  {
    setDateFormat(dateFormat);
    m_columnNames = new String[]
      {
        bundle.getString("COL_KEY"),
        bundle.getString("COL_NAME"),
        bundle.getString("COL_TAG"),
        bundle.getString("COL_DEVICE_TYPE"),
        bundle.getString("COL_STATUS"),
        bundle.getString("COL_SIZE"),
        bundle.getString("COL_COMPRESSED")
      };
    // A null vector leaves m_rows empty, giving a table with zero rows.
    if (pieces != null)
    {
      for (int i = 0; i < pieces.size(); i++)
      {
        RowWrapper rw = new BackupSetPieceRowWrapper((BackupSetPiece) pieces.elementAt(i));
        rw.setDateFormat(dateFormat);
        m_rows.addElement(rw);
      }
    }
    // Both calls come only after every row has been added to m_rows.
    initSort();
    setIndexOfFirstVisibleRow(0);
  }

  /**
   * Returns the field itself, not a copy.
   */
  protected Vector getRowsRef()
  {
    return m_rows;
  }

  public int getColumnCount()
  {
    return m_columnNames.length;
  }

  public int getColumnType(int col)
  {
    // col must be 0 to 6; any other value throws ArrayIndexOutOfBoundsException.
    return s_columnTypes[col];
  }

  public String[] getColumnNames()
  {
    return m_columnNames;
  }

  public int getRowCount()
  {
    return m_rows.size();
  }

  public Object getDataAt(int row, int col)
  {
    return ((RowWrapper) m_rows.elementAt(row)).getColumnDataAt(col);
  }

  /**
   * Ignores the value, matching isReadOnly, which returns true for every cell.
   */
  public void setDataAt(int row, int col, Object o)
  {
  }

  public boolean isReadOnly(int row, int col)
  {
    return true;
  }
}
