/*
 * Loads the datafiles of the chosen tablespaces from a database connection into a sortable
 * in-memory table for a UI. The constructor calls initDataSource to set the type and resource
 * bundle. Unless the UI name is "tablespaceTable", it then calls fetchRows, whose result metadata
 * sets the column count, names and types. Those in turn size the sort-status and comparator arrays
 * before the rows are sorted by file name, ascending. After that, sort, setDataAt and setData work
 * on m_rows, getDataCopy hands out row-by-row copies, and the UI name decides which cells are
 * editable.
 */
package oracle.sysman.db.util.data;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.db.rprt.BaseComparator;
import oracle.sysman.db.rprt.DateComparator;
import oracle.sysman.db.rprt.NumericComparator;
import oracle.sysman.db.rprt.StringComparator;
import oracle.sysman.emSDK.data.AbstractTwoDDataSource;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emo.util.data.TTSObject;
import oracle.sysman.emo.util.data.TTSUtil;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

public class DatafilesTableDS extends AbstractTwoDDataSource implements TTSConstants
{
  /**
   * The query puts file_name first, so column 0 holds the datafile name.
   */
  public static final int DATAFILE_NAME_INDEX = 0;

  private Locale m_locale = Locale.getDefault();
  private static final Category m_logger = Category.getInstance("em.jobs.datapump");

  private String m_type;
  /**
   * Stays 0, with names and types null, until setMetaData runs, which happens only when fetchRows
   * reaches a result set.
   */
  private int m_columnCount;
  private String[] m_columnNames = null;
  private int[] m_columnTypes = null;
  private int[] m_sortingStatus = null;
  private int m_sortedColumnIndex;
  private boolean m_sortedColumnAscending;
  private BaseComparator[] m_columnComparator = null;
  protected List m_rows;
  private boolean m_readOnly = false;
  private ResourceBundle m_resourceBundle = null;
  static Class transportMsgClass = null;

  /**
   * With a null bean, only a title message is put in pageState and m_rows stays null, so pageState
   * must not be null in that case.
   */
  public DatafilesTableDS(TTSBean bean, Hashtable pageState, String uiName)
  {
    super();

    if (bean != null)
    {
      initDataSource(bean, uiName);

      // The tablespace UI gets no fetch, so it keeps an empty row list and no column metadata.
      if ( !"tablespaceTable".equals(uiName))
      {
        fetchRows(bean, uiName);
      }
    } else
    {
      pageState.put("titleText", "m_rb.getString( DBCloneCommonMsgID.INTERNAL_ERR )");
    }
  }

  private void initDataSource(TTSBean bean, String uiName)
  {
    m_type = uiName;
    m_sortedColumnIndex = DATAFILE_NAME_INDEX;
    m_sortedColumnAscending = true;
    m_rows = new ArrayList();

    // The first call stores the loaded class in the shared static cache.
    Class entryClass = (transportMsgClass == null) ? transportMsgClass = loadClass("oracle.sysman.db.rsc.impexp.TransportMsg") : transportMsgClass;
    // Uses the JVM default locale, not one given by the caller.
    m_resourceBundle = java.util.ResourceBundle.getBundle(entryClass.getName(), Locale.getDefault());
  }

  /**
   * Returns the query text for the two known UI names, and null for any other.
   */
  private String getSQL(String uiName)
  {
    if ("datafilesTableUI".equals(uiName))
    {
      return("SELECT file_name, bytes/1024/1024 \"SIZE(MB)\" FROM dba_data_files");
    } else if ("tablespaceTable".equals(uiName))
    {
      return("select tablespace_name from sys.dba_tablespaces where tablespace_name not in('SYSTEM', 'SYSAUX', 'SYS') and contents not in('UNDO', 'TEMPORARY')");
    }
    return(null);
  }

  public void fetchRows(TTSBean bean, String uiName)
  {
    EMConnection dbClient = bean.getTargetConnection();
    PreparedStatement pstmt = null;
    ResultSet rs = null;

    // The bean must be a GenerateTTSBean, or this cast throws ClassCastException.
    Collection selectedTablespaces = ((GenerateTTSBean) bean).getSelectedTablespaces();
    String tbs_list = TTSUtil.vector2String( ((GenerateTTSBean) bean).getSelectedTablespaces());

    // With no tablespace selected, the method logs and returns, leaving m_rows empty.
    if (tbs_list == null || tbs_list.trim().equals(""))
    {
      TTSObject.printTTSMesg(m_logger, Priority.ERROR, this.getClass().getName(), "getTransportableDatafiles()", "No Tablespaces selected.");
      return;
    }

    // The quoted list is used only in the debug message below; the query uses bind variables.
    tbs_list = TTSUtil.addQuotes(tbs_list);

    TTSObject.printTTSMesg(m_logger, Priority.DEBUG, this.getClass().getName(), "getTransportableDatafiles()", "tablespaces: " + tbs_list);

    try
    {
      // A null or closed connection ends the fetch. If isClosed itself throws, the exception is
      // ignored and the query is still attempted.
      if (dbClient == null || dbClient.isClosed())
      {
        TTSObject.printTTSMesg(m_logger, Priority.ERROR, this.getClass().getName(), "getTransportableDatafiles()", "Null or Closed Connection");
        return;
      }
    } catch (SQLException sqle)
    {
    }

    try
    {
      List tbsNames = new ArrayList();
      // Null and blank names are skipped, and the rest are trimmed before binding.
      if (selectedTablespaces != null)
      {
        for (Iterator it = selectedTablespaces.iterator(); it.hasNext();)
        {
          Object name = it.next();
          if (name != null && !name.toString().trim().equals(""))
          {
            tbsNames.add(name.toString().trim());
          }
        }
      }

      // Adds one placeholder per name, so two names give "in (?, ?)". With none it gives "in
      // (NULL)", which matches no row. bytes/1024/1024 gives the size in megabytes.
      StringBuffer sql = new StringBuffer("select file_name, bytes/1024/1024 from dba_data_files" + " where tablespace_name in (");
      for (int i = 0; i < tbsNames.size(); i++)
      {
        sql.append(i == 0 ? "?" : ", ?");
      }
      if (tbsNames.size() == 0)
      {
        sql.append("NULL");
      }
      sql.append(")");

      pstmt = dbClient.prepareStatement(sql.toString());
      for (int i = 0; i < tbsNames.size(); i++)
      {
        pstmt.setString(i + 1, (String) tbsNames.get(i));
      }

      rs = pstmt.executeQuery();

      // Metadata must come first, because m_columnCount sizes each row and the comparators built
      // here are used for the first sort.
      setMetaData(rs);
      setRows(rs);
      m_columnComparator[m_sortedColumnIndex].setAscending(m_sortedColumnAscending);
      Collections.sort(m_rows, m_columnComparator[m_sortedColumnIndex]);

    } catch (Exception sqle)
    {
      // Any failure is only logged at ERROR, and rows read before it stay in m_rows.
      if (m_logger.isEnabledFor(Priority.ERROR))
      {
        m_logger.error("DatafilesTableDS: fetchRows(): ", sqle);
      }
    } finally
    {
      // Statement and result set are passed to JDBCUtil.close on every path, even when either is
      // still null.
      JDBCUtil.close(pstmt, rs);
    }
    return;
  }

  /**
   * Every column is read as a string and trimmed; a null or literal "null" value becomes "".
   */
  private void setRows(ResultSet rs) throws SQLException
  {
    while (rs.next())
    {
      String[] row = new String[m_columnCount];
      for (int j = 0; j < m_columnCount; j++)
      {
        row[j] = rs.getString(j + 1); // ResultSet columns are 1-based, not 0-based
        if ( (row[j] != null))
        {
          row[j] = row[j].trim();
          if (row[j].equals("null"))
            row[j] = "";
        } else
          row[j] = "";
      }

      m_rows.add(row);
    }
  }

  /**
   * NUMERIC maps to type 1 and DATE or TIMESTAMP to type 2, and anything else maps to 0. Only the
   * datafiles UI replaces the first two database column names with bundle headers.
   */
  private void setMetaData(ResultSet rs) throws SQLException
  {
    ResultSetMetaData md = rs.getMetaData();
    m_columnCount = md.getColumnCount();
    m_columnNames = new String[m_columnCount];
    m_columnTypes = new int[m_columnCount];

    for (int i = 0; i < m_columnCount; i++)
    {
      m_columnNames[i] = md.getColumnName(i + 1);
      int jdbcType = md.getColumnType(i + 1);
      // translate JDBC data types into DS data types
      if (jdbcType == Types.NUMERIC)
        m_columnTypes[i] = 1;
      else if (jdbcType == Types.DATE || jdbcType == Types.TIMESTAMP)
        m_columnTypes[i] = 2;
      else
        m_columnTypes[i] = 0;
    }

    if (m_type.equals("datafilesTableUI"))
    {
      m_columnNames[DATAFILE_NAME_INDEX] = m_resourceBundle.getString("COL_NAME");
      m_columnNames[1] = m_resourceBundle.getString("COL_SIZE");
    }
    // Must follow the name setup above, since both calls size their arrays from m_columnNames.
    initializeColumnSortStatus(DATAFILE_NAME_INDEX, /* ascending= */true);
    setColumnComparators();
  }

  public int getColumnCount()
  {
    return(m_columnCount);
  }

  public int getRowCount()
  {
    return(m_rows.size());
  }

  public int getColumnType(int col)
  {
    // Before metadata is loaded, or for an unknown column, the column reads as type 0.
    if ( (m_columnTypes == null) || (m_columnTypes.length <= col))
      return(0);
    return(m_columnTypes[col]);
  }

  public String[] getColumnNames()
  {
    return(m_columnNames);
  }

  /**
   * Returns null past the last row or column and unwraps a Link to its trimmed text; m_rows must
   * not be null.
   */
  public Object getDataAt(int nRow, int nColumn)
  {
    if ( (m_rows.size() == 0) || (m_rows.size() <= nRow))
      return(null);
    Object[] thisRow = (Object[]) (m_rows.get(nRow));
    if ( (thisRow == null) || (thisRow.length <= nColumn))
      return(null);
    Object obj = thisRow[nColumn];
    if ( (obj != null) && (obj instanceof Link))
    {
      return( ( (Link) obj).getText().trim());
    } else
    {
      return(obj);
    }
  }

  public void setDataAt(int nRow, int nCol, Object value)
  {
    // The value must be a String and the row a String[], or a ClassCastException follows.
    String sNewValue = (String) value;
    if (nRow >= m_rows.size())
      return;
    String[] thisRow = (String[]) (m_rows.get(nRow));
    if ( (thisRow == null) || (thisRow.length <= nCol))
      return;
    thisRow[nCol] = sNewValue;

  }
  public int getColumnSortingStatus(int columnNumber)
  {
    if ( (m_sortingStatus == null) || (m_sortingStatus.length <= columnNumber))
      return(1);
    return(m_sortingStatus[columnNumber]);
  }

  /**
   * Same rules as the add-datafile table: repeating the recorded column and direction does
   * nothing, a direction change reverses the list, and a new column re-sorts it.
   */
  public void sort(int columnNumber, boolean ascending)
  {
    if (columnNumber == m_sortedColumnIndex)
    {
      // If the column has already been sorted, then proceed only if the ascending/descending is
      // changed
      if (m_sortedColumnAscending == ascending)
        return;
      else
        Collections.reverse(m_rows);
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
   * Records state only: every column becomes 1, then sortBy becomes 2 or 3. It needs m_columnNames
   * to be set.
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
    m_sortingStatus[m_sortedColumnIndex] = (m_sortedColumnAscending)
                                           ? 2
                                           : 3;
  }

  protected void setColumnComparators()
  {
    m_columnComparator = new BaseComparator[m_columnNames.length];

    for (int i = 0; i < m_columnNames.length; i++)
    {
      // Type 1 sorts numerically, type 2 by date, and anything else as text.
      if (getColumnType(i) == 1)
        m_columnComparator[i] = new NumericComparator(i);
      else if (getColumnType(i) == 2)
        m_columnComparator[i] = new DateComparator(i);
      else
        m_columnComparator[i] = new StringComparator(i);
    }
  }

  /**
   * Stores the flag and logs the new value at DEBUG level.
   */
  public void setReadOnly(boolean readOnly)
  {
    m_readOnly = readOnly;

    if (m_logger.isDebugEnabled())
    {
      if (m_readOnly)
      {
        m_logger.debug("DatafilesTableDS.setReadOnly(): readOnly: true");
      } else
      {
        m_logger.debug("DatafilesTableDS.setReadOnly(): readOnly: false");
      }
    }
    return;
  }

  /**
   * Only column 0 of the datafiles UI is editable, and every other type and cell is read-only.
   */
  public boolean isReadOnly(int row, int column)
  {
    if (m_type == null)
      return(true);

    if (m_type.equals("tablespaceTable"))
    {
      return(true);
    } else if (m_type.equals("datafilesTableUI"))
    {
      if (column == DATAFILE_NAME_INDEX)
        return(false);
      else
        return(true);
    }

    return(true);
  }

  public int getMaximumLength(int column)
  {
    return(80);
  }

  /**
   * Builds new row arrays so that later edits to m_rows leave the copy unchanged; the String
   * values themselves are shared. Every row must be a String[].
   */
  public List getDataCopy()
  {
    int rows = m_rows.size();
    List newRows = new ArrayList();

    for (int i = 0; i < rows; i++)
    {
      String[] oldRow = (String[]) m_rows.get(i);

      String[] newRow = new String[oldRow.length];

      for (int j = 0; j < oldRow.length; j++)
      {
        newRow[j] = oldRow[j];
      }

      newRows.add(newRow);
    }

    return(newRows);
  }

  /**
   * Keeps the caller's list itself; column metadata and sort status stay as they were.
   */
  public void setData(List data)
  {
    m_rows = data;
  }

  /**
   * Logs every cell at DEBUG level and assumes each row has at least m_columnCount entries.
   */
  private void _printRows()
  {
    if (m_rows == null || m_rows.size() == 0)
      return;

    for (int i = 0; i < m_rows.size(); i++)
    {
      for (int j = 0; j < m_columnCount; j++)
      {
        if (m_logger.isDebugEnabled())
          m_logger.debug("DBCloneBean._printRows(): [" + i + ", " + j + "]: " + ( (String[]) m_rows.get(i))[j]);
      }
    }
  }

  /**
   * Turns the checked ClassNotFoundException into NoClassDefFoundError so callers need no catch.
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
    return(retClass);
  }
}
