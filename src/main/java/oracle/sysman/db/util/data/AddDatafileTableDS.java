/*
 * Keeps an editable in-memory table of three-column datafile rows for a table UI, with column
 * headers looked up by the keys in m_columnNameIDs. The constructor order matters: getColumnNames
 * fills m_columnNames first, because initializeColumnSortStatus and setColumnComparators size
 * their arrays from it. The type string set by setDataSourceType controls which cells are
 * read-only, whether column 0 reports a special type, and whether cells get a file-browser link.
 * Rows are added by addEmptyRow or setRows, removed by removeRow and reordered in place by sort,
 * which keeps m_sortingStatus in step.
 */
package oracle.sysman.db.util.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.db.rprt.BaseComparator;
import oracle.sysman.db.rprt.NumericComparator;
import oracle.sysman.db.rprt.StringComparator;
import oracle.sysman.emSDK.data.AbstractTwoDDataSource;
import oracle.sysman.emSDK.nav.Link;

public class AddDatafileTableDS extends AbstractTwoDDataSource
{
  private String[] m_columnNames = null;

  /**
   * Static and shared by every instance; its length fixes the column count, and each entry is a
   * resource-bundle key for one header.
   */
  static String[] m_columnNameIDs = {
    "DATAFILE_NAME",
    "NEW_DATAFILE_NAME",
    "COL_SIZE"};
  /**
   * Column 2 is type 1, so setColumnComparators gives it a NumericComparator, and the other
   * columns get StringComparator.
   */
  int[] m_columnTypes = {
    0,
    0,
    1};

  private String m_type;
  /**
   * Position of the selected row within its block of BLOCKSIZE rows, not within the whole list.
   */
  private int m_selectedIndex = 0;
  private Locale m_locale = Locale.getDefault();

  private List m_rows;
  /**
   * Rows per block; row indexes are reduced modulo this value, so row 23 becomes 3.
   */
  public static final int BLOCKSIZE = 10;

  /**
   * One entry per column: 1 for unsorted, 2 for ascending, 3 for descending.
   */
  private int[] m_sortingStatus = null;
  private int m_sortedColumnIndex = 0;
  private boolean m_sortedColumnAscending = true;
  private BaseComparator[] m_columnComparator = null;

  static String ADD_DATAFILE_TABLE = "ADD_DATAFILE_TABLE";
  static String CONVERT_DATAFILE_TABLE = "CONVERT_DATAFILE_TABLE";
  static String GENERATE_DATAFILE_TABLE = "GENERATE_DATAFILE_TABLE";
  static String SUMMARY_DF_TABLE = "SUMMARY_DF_TABLE";
  static String SUMMARY_DF_COPY_ONLY_TABLE = "SUMMARY_DF_COPY_ONLY_TABLE";

  /**
   * Lazily loaded class whose name gives the resource bundle base name, cached for all instances.
   */
  static Class transportMsgClass = null;

  /**
   * The list is kept by reference, so later adds, removes and sorts also change the caller's list.
   */
  public AddDatafileTableDS(ArrayList rows, Locale locale)
  {
    m_rows = rows;
    setLocale(locale);
    // Must run before the next two calls, which read m_columnNames.length.
    getColumnNames();
    initializeColumnSortStatus(0, /* ascending= */true);
    // m_type is still null at this point, so column 0 gets a StringComparator even if the type is
    // later set to ADD_DATAFILE_TABLE.
    setColumnComparators();
  }

  protected Locale getLocale()
  {
    return(m_locale);
  }
  public void setLocale(Locale locale)
  {
    m_locale = locale;
  }

  /**
   * Column 0 reports 106 only for the ADD_DATAFILE_TABLE type. A column outside the array throws
   * ArrayIndexOutOfBoundsException.
   */
  public int getColumnType(int col)
  {
    if (col == 0)
    {
      if ( (m_type != null) && (m_type.equals(ADD_DATAFILE_TABLE)))
      {
        return(106);
      }
    }
    return(m_columnTypes[col]);
  }

  public int getColumnCount()
  {
    return(m_columnNameIDs.length);
  }

  public void setDataSourceType(String type)
  {
    m_type = type;
  }

  public String getDataSourceType()
  {
    return(m_type);
  }

  public String[] getColumnNames()
  {
    if (m_columnNames == null)
    {
      m_columnNames = new String[m_columnNameIDs.length];
      // The first call stores the loaded class in the static cache, and later calls reuse it.
      Class entryClass = (transportMsgClass == null) ? transportMsgClass = loadClass("oracle.sysman.db.rsc.impexp.TransportMsg") : transportMsgClass;
      // getBundle throws MissingResourceException if no bundle matches, and getString does the
      // same for a missing key.
      ResourceBundle resourceBundle = ResourceBundle.getBundle(entryClass.getName(), getLocale());
      for (int i = 0; i < m_columnNameIDs.length; i++)
        m_columnNames[i] = resourceBundle.getString(m_columnNameIDs[i]);
    }

    return(m_columnNames);
  }

  /**
   * For ADD_DATAFILE_TABLE, row 23 and column 0 give
   * "javascript:startFileBrowser('addDatafileTableUI:0:3')", using the row's position in its
   * block. Every other type gets an empty string.
   */
  public String getUrlAt(int nRow, int nCol)
  {
    int nRow2 = nRow % BLOCKSIZE;
    if ( (m_type != null) && (m_type.equals(ADD_DATAFILE_TABLE)))
    {
      String url = "addDatafileTableUI:" + nCol + ":" + nRow2;
      return("javascript:startFileBrowser(" + "'" + url + "')");
    } else
    {
      return("");
    }
  }

  /**
   * Returns null past the last row or column; a Link cell is returned as its trimmed text rather
   * than the Link itself.
   */
  public Object getDataAt(int nRow, int nColumn)
  {
    if ( (m_rows.size() == 0) || (m_rows.size() <= nRow))
    {
      return(null);
    }

    Object[] thisRow = (Object[]) (m_rows.get(nRow));
    if ( (thisRow == null) || (thisRow.length <= nColumn))
    {
      return(null);
    }

    Object obj = thisRow[nColumn];
    if ( (obj != null) && (obj instanceof Link))
    {
      return(((Link) obj).getText().trim());
    } else
    {
      return(obj);
    }
  }

  public void setDataAt(int nRow, int nCol, Object value)
  {
    // A value that is not a String throws ClassCastException here, and the row must be a String[].
    String sNewValue = (String) value;
    if (nRow >= m_rows.size())
    {
      return;
    }
    String[] thisRow = (String[]) (m_rows.get(nRow));
    if ( (thisRow == null) || (thisRow.length <= nCol))
    {
      return;
    }
    thisRow[nCol] = sNewValue;
  }

  public void removeRow(int row, int pageNumber)
  {
    if (m_rows.size() <= 0 || m_rows.size() <= row)
    {
      return;
    }
    // Removes the entry at pageNumber + row, so pageNumber acts as an offset into the list; the
    // selection then goes back to 0.
    m_rows.remove(pageNumber + row);
    m_selectedIndex = 0;
    return;
  }
  public void addEmptyRow()
  {
    // Every cell starts as "" rather than null, so getDataAt yields a String for each cell.
    String[] newRow = new String[getColumnCount()];
    for (int i = 0; i < getColumnCount(); i++)
    {
      newRow[i] = "";
    }
    m_rows.add(newRow);

    // Selects the new row within its block: with 12 rows after the add, 11 % 10 selects 1.
    m_selectedIndex = m_rows.size() - 1;
    m_selectedIndex = m_selectedIndex % BLOCKSIZE;
  }

  /**
   * Adds one row per entry unless column already holds an equal value, compared after trimming and
   * ignoring case. Rows added earlier in the same call are searched too, so " /A.dbf " after
   * "/a.dbf" is dropped. A null entry is never treated as a duplicate.
   */
  public void setRows(String[] entries, int column)
  {
    for (int i = 0; i < entries.length; i++)
    {
      boolean duplicate = false;

      String entrie = entries[i];
      for (int j = 0; j < getRowCount(); j++)
      {
        Object obj = getDataAt(j, column);
        if (obj != null && (obj instanceof String))
        {
          if (entrie != null)
          {
            String temp = obj.toString();
            if (entrie.trim().equalsIgnoreCase(temp.trim()))
            {
              duplicate = true;
              break;
            }
          }
        }
      }
      if (duplicate == false)
      {
        String[] newRow = new String[getColumnCount()];
        for (int j = 0; j < getColumnCount(); j++)
        {
          if (j == column)
          {
            newRow[j] = entries[i];
          }else
          {
            newRow[j] = "";
          }

          // A null entry, or an entry that reads "null" after trimming, is stored as "".
          if (newRow[j] != null)
          {
            newRow[j] = newRow[j].trim();
            if (newRow[j].equals("null"))
            {
              newRow[j] = "";
            }
          } else
          {
            newRow[j] = "";
          }
        }
        m_rows.add(newRow);
      }

    }
    // The selection resets to the first row even when no row was added.
    m_selectedIndex = 0;
  }
  public int getSelectedIndex()
  {
    return(m_selectedIndex);
  }

  public void setSelectedIndex(int selectedIndex)
  {
    m_selectedIndex = selectedIndex;
  }

  /**
   * A null type makes all cells read-only, and so do both summary types. Generate and convert
   * types leave only column 1 editable, ADD_DATAFILE_TABLE leaves only column 0 editable, and any
   * other type leaves every cell editable.
   */
  public boolean isReadOnly(int row, int column)
  {
    if (m_type != null)
    {
      if ( (m_type.equals(SUMMARY_DF_TABLE)) || (m_type.equals(SUMMARY_DF_COPY_ONLY_TABLE)))
      {
        return(true);
      } else if ( (m_type.equals(GENERATE_DATAFILE_TABLE)) && ( (column == 0) || (column == 2)))
      {
        return(true);
      } else if ( (m_type.equals(CONVERT_DATAFILE_TABLE)) && ( (column == 0) || (column == 2)))
      {
        return(true);
      } else if ( (m_type.equals(ADD_DATAFILE_TABLE)) && (column > 0))
      {
        return(true);
      }
      return(false);
    }
    return(true);
  }

  /**
   * Column 2 accepts at most 20 characters and every other column accepts 80.
   */
  public int getMaximumLength(int column)
  {
    if (column == 2)
    {
      return(20);
    }

    return(80);
  }

  public int getRowCount()
  {
    return(m_rows.size());
  }

  public int getColumnSortingStatus(int columnNumber)
  {
    // Before initialisation, or for a column past the array, this reports unsorted (1).
    if ( (m_sortingStatus == null) || (m_sortingStatus.length <= columnNumber))
      return(1);
    return(m_sortingStatus[columnNumber]);
  }

  /**
   * Asking again for the recorded column and direction does nothing, which includes column 0
   * ascending right after construction. A change of direction on the same column reverses the
   * list, and a new column is sorted with that column's comparator.
   */
  public void sort(int columnNumber, boolean ascending)
  {
    if (columnNumber == m_sortedColumnIndex)
    {
      // If the column has already been sorted, then proceed only if the ascending/descending is changed
      if (m_sortedColumnAscending == ascending)
      {
        return;
      } else
      {
        Collections.reverse(m_rows);
      }
    } else
    {
      m_columnComparator[columnNumber].setAscending(ascending);
      Collections.sort(m_rows, m_columnComparator[columnNumber]);
    }

    m_sortedColumnIndex = columnNumber;
    m_sortedColumnAscending = ascending;

    // reset all columns to no sorting
    for (int i = 0; i < m_sortingStatus.length; i++)
    {
      m_sortingStatus[i] = 1;
    }

    // then set the new sort column
    m_sortingStatus[m_sortedColumnIndex] = (m_sortedColumnAscending) ? 2
        : 3;
  }

  /**
   * Only records sort state and does not reorder rows. It needs m_columnNames to be set, and
   * sortBy must be a valid column.
   */
  public void initializeColumnSortStatus(int sortBy, boolean ascending)
  {
    int nColumnsNum = m_columnNames.length;
    m_sortingStatus = new int[nColumnsNum];

    for (int i = 0; i < m_sortingStatus.length; i++)
    {
      m_sortingStatus[i] = 1;
    }

    m_sortedColumnIndex = sortBy;
    m_sortedColumnAscending = ascending;
    m_sortingStatus[m_sortedColumnIndex] = (m_sortedColumnAscending) ? 2 : 3;
  }

  protected void setColumnComparators()
  {
    m_columnComparator = new BaseComparator[m_columnNames.length];

    for (int i = 0; i < m_columnNames.length; i++)
    {
      // Type 1 columns compare as numbers and all others compare as strings.
      if (getColumnType(i) == 1)
        m_columnComparator[i] = new NumericComparator(i);
      else
        m_columnComparator[i] = new StringComparator(i);
    }
  }

  /**
   * Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error, so callers need
   * no catch.
   */
  static Class loadClass(String pClassName)
  {
    Class retClass = null;
    try
    {
      retClass = Class.forName(pClassName);
    } catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
    return retClass;
  }
}
