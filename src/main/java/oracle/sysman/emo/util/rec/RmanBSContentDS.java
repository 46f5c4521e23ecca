package oracle.sysman.emo.util.rec;

import java.text.DateFormat;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Sortable, read-only table of the files held in one backup set (or of the single file of a
 * copy): one row per BackupSetRecord, in the column order of BackupSetRecordRowWrapper.
 */
public class RmanBSContentDS extends SortableDS
{
  // column types: 0 text, 1 number, 2 date
  private static final int[] s_columnTypes =
    {
      0,  // file type
      1,  // datafile number
      0,  // file name
      1,  // size
      0,  // tablespace
      1,  // creation scn
      1,  // checkpoint scn
      2   // checkpoint time
    };

  /**
   * Names are read from the bundle once. A missing key makes ResourceBundle.getString throw
   * MissingResourceException out of the constructor.
   */
  private String[] m_columnNames;
  private Vector m_rows = new Vector();

  public RmanBSContentDS(Vector records, ResourceBundle bundle, DateFormat dateFormat)
  {
    setDateFormat(dateFormat);
    // Order must match s_columnTypes, since getColumnType looks a column up there by index, and
    // the columns of BackupSetRecordRowWrapper.
    m_columnNames = new String[]
      {
        bundle.getString("COL_FILE_TYPE"),
        bundle.getString("COL_DATAFILE_NUM"),
        bundle.getString("COL_FILE_NAME"),
        bundle.getString("COL_SIZE"),
        bundle.getString("COL_TABLESPACE"),
        bundle.getString("COL_FILE_CRT_SCN"),
        bundle.getString("COL_FILE_CKP_SCN"),
        bundle.getString("COL_FILE_TIME")
      };
    // A null vector gives an empty table.
    if (records != null)
    {
      for (int i = 0; i < records.size(); i++)
      {
        // Every element must be a BackupSetRecord, or this cast throws ClassCastException.
        RowWrapper rw = new BackupSetRecordRowWrapper((BackupSetRecord) records.elementAt(i));
        rw.setDateFormat(dateFormat);
        m_rows.addElement(rw);
      }
    }
    // Sorting is set up only after all rows are in.
    initSort();
    setIndexOfFirstVisibleRow(0);
  }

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
   * Writes are ignored, matching isReadOnly, which is true for every cell.
   */
  public void setDataAt(int row, int col, Object o)
  {
  }

  public boolean isReadOnly(int row, int col)
  {
    return true;
  }
}
