/*
 * Serves a table of String[] rows to the EM SDK table framework. The rows are either a list handed
 * to the constructor or the result of running sql on the OSM connection through populate, which
 * needs setOSMConnection first. After loading, populate rebuilds the per-column sort status and
 * picks a numeric, date or string comparator for each column from getColumnType. sort reorders the
 * row list in place and records the sorted column and direction, and getColumnNames turns the
 * column IDs into localized headers.
 */
package oracle.sysman.emo.adm.osm;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.SQLException;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.data.AbstractTwoDDataSource;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

abstract public class OSMObjectsDataSource extends AbstractTwoDDataSource
{

  /**
   * Localized headers, built on the first getColumnNames call and then reused.
   */
  private String[] columnNames = null;

  private String[] columnNameIDs = null;

  private Locale m_locale = Locale.getDefault();

  protected String sql;

  /**
   * Each element is a String[] with one entry per column; getDataAt, setDataAt and every
   * comparator cast to that type.
   */
  protected List rows = null;

  protected EMConnection emConnection = null;

  // Sorting status of each column:
  // 1 = not sorted, 2 = ascending, 3 = descending.
  protected int[] sortingStatus = null;

  // columnComparator is the array for all the comparator for each column.
  // These comparators will be use to for sort that column.
  // The index position of columnComparator must be consistent with
  // the index position of columnNameIDs
  // Or consistent with columns seen by end users.
  protected BaseComparator[] columnComparator = null;

  // -1 means never sorted before.
  protected int sortedColumnIndex = -1;

  protected boolean sortedColumnAscending = true;

  private static Category s_log = Category.getInstance("emo.adm.osm.OSMObjectsDataSource");

  static Class osmObjectMsgClass;

  public OSMObjectsDataSource(String sql, String[] columnNameIDs, Locale locale)
  {
    super();
    this.sql = sql;
    this.m_locale = locale;
    this.columnNameIDs = columnNameIDs;
  }

  public OSMObjectsDataSource(List rows, String[] columnNameIDs, Locale locale)
  {
    super();
    this.rows = rows;
    this.columnNameIDs = columnNameIDs;
    this.m_locale = locale;
  }

  public Locale getLocale()
  {
    return this.m_locale;
  }

  public void setOSMConnection(EMConnection conn)
  {
    this.emConnection = conn;
  }

  public EMConnection getOSMConnection()
  {
    return this.emConnection;
  }

  public String getSql()
  {
    return this.sql;
  }

  public void setSql(String sql)
  {
    this.sql = sql;
  }

  /**
   * populate executes the query on the OSM connection and stores the
   * result rows, then resets the sorting status and the column comparators.
   */
  public void populate() throws SQLException
  {
    // Sort status and comparators are rebuilt after each load, so an earlier sort state never
    // describes the new rows.
    this.rows = emConnection.executeQuery(this.sql, getColumnCount());
    initializeColumnSortStatus();
    setColumnComparators();
  }

  protected void initializeColumnSortStatus()
  {
    sortingStatus = new int[getColumnCount()];
    for (int i = 0; i < getColumnCount(); i++)
    {
      sortingStatus[i] = 1; // not sorted
    }
  }

  protected void setColumnComparators()
  {
    columnComparator = new BaseComparator[getColumnCount()];
    for (int i = 0; i < getColumnCount(); i++)
    {
      // Type 1 gets a numeric comparator and type 2 a date comparator; any other type falls back
      // to string comparison.
      if (this.getColumnType(i) == 1) // number
      {
        columnComparator[i] = new NumericComparator(i);
      }
      else if (this.getColumnType(i) == 2) // date
      {
        columnComparator[i] = new DateComparator(i);
      }
      else
      {
        columnComparator[i] = new StringComparator(i);
      }
    }
  }

  public int getColumnCount()
  {
    return this.columnNameIDs.length;
  }

  public int getColumnSortingStatus(int columnIndex)
  {
    // Before populate or sort has run, every column reports 1.
    if (this.sortingStatus == null)
    {
      return 1; // not sorted
    }
    else
    {
      return this.sortingStatus[columnIndex];
    }
  }

  public String[] getColumnNames()
  {
    if (this.columnNames == null)
    {
      this.columnNames = new String[this.columnNameIDs.length];
      ResourceBundle rb = ResourceBundle.getBundle((osmObjectMsgClass == null ? (osmObjectMsgClass = OSMObjectsDataSource.classForName("oracle.sysman.db.rsc.osm.OsmObjectMsg")) : osmObjectMsgClass).getName(), this.m_locale);
      for (int i = 0; i < this.columnNameIDs.length; i++)
      {
        // Null or empty IDs yield an empty header and skip the bundle lookup.
        if (this.columnNameIDs[i] != null && this.columnNameIDs[i].length() > 0)
        {
          this.columnNames[i] = rb.getString(this.columnNameIDs[i]);
        }
        else
        {
          this.columnNames[i] = "";
        }
      }
    }
    return this.columnNames;
  }

  public int getRowCount()
  {
    if (rows == null)
      return 0;
    else
      return rows.size();
  }

  public Object getDataAt(int rowIndex, int columnIndex)
  {
    // Rows must already be loaded; the row object is cast to String[] and indexed directly.
    String[] row = (String[]) this.rows.get(rowIndex);
    return row[columnIndex];
  }

  public void setDataAt(int rowIndex, int columnIndex, Object value)
  {
    String[] row = (String[]) this.rows.get(rowIndex);
    row[columnIndex] = (String) value;
  }

  public void sort(int columnIndex, boolean ascending)
  {
    // Lets sort work on rows passed to the constructor, where populate never ran to build these
    // arrays.
    if (this.columnComparator == null || this.sortingStatus == null)
    {
      initializeColumnSortStatus();
      setColumnComparators();
    }
    // check if the column is the one sorted last time:
    if (columnIndex == this.sortedColumnIndex)
    {
      if (this.sortedColumnAscending == ascending)
      {
        // just need to keep the current sorting status:
        return;
      }
      else
      {
        // need to reverse the sort direction:
        // no need to change columnComparator
        // but change the data rows
        Collections.reverse(this.rows);
      }
    }
    else
    {
      // need to resort the table now:
      this.columnComparator[columnIndex].setAscending(ascending);
      // Collections.sort is stable, so rows with equal keys keep their previous relative order.
      Collections.sort(this.rows, this.columnComparator[columnIndex]);
    }
    // update supporting data fields
    // first reset them
    for (int i = 0; i < this.sortingStatus.length; i++)
    {
      this.sortingStatus[i] = 1;
    }
    // set the sorted column
    this.sortingStatus[columnIndex] = ascending ? 2 : 3;

  }

  /**
   * Comparators over String[] rows keyed by one column. ascending can be changed so sort can reuse
   * one comparator per column in either direction.
   */
  abstract class BaseComparator implements Comparator
  {
    protected int columnIndex;

    protected boolean ascending;

    public BaseComparator(int columnIndex, boolean ascending)
    {
      this.columnIndex = columnIndex;
      this.ascending = ascending;
    }

    public BaseComparator(int columnIndex)
    {
      this(columnIndex, true);
    }

    public void setAscending(boolean ascending)
    {
      this.ascending = ascending;
    }

    public abstract int compare(Object x0, Object x1);
  }

  class NumericComparator extends BaseComparator
  {
    public NumericComparator(int columnIndex, boolean ascending)
    {
      super(columnIndex, ascending);
    }

    public NumericComparator(int columnIndex)
    {
      super(columnIndex);
    }

    public int compare(Object obj1, Object obj2)
    {
      String[] row1 = (String[]) obj1;
      String[] row2 = (String[]) obj2;
      String val1 = row1[this.columnIndex];
      String val2 = row2[this.columnIndex];

      BigDecimal num1 = null;
      BigDecimal num2 = null;

      NumberFormatException nfe = null;
      try
      {
        // Values are trimmed before parsing, so " 42 " parses as 42. BigDecimal.compareTo ignores
        // scale, so "1.0" and "1" compare equal.
        num1 = new BigDecimal(val1.trim());
      }
      catch (NumberFormatException e)
      {
        nfe = e;
      }
      try
      {
        num2 = new BigDecimal(val2.trim());
      }
      catch (NumberFormatException e)
      {
        nfe = e;
      }
      // When both values fail to parse, only the second exception is passed to the log, though the
      // message shows both values.
      if (nfe != null)
      {

        String errStr = "OSMObjectsDataSource NumberFormatException:";
        errStr += "value1 = " + ((val1 == null) ? "NULL" : val1);
        errStr += "value2 = " + ((val2 == null) ? "NULL" : val2);

        OSMObjectsDataSource.s_log.error(errStr, nfe);
      }

      // When a value fails to parse, that row is treated as less than the other in ascending
      // order, or after it in descending order. When both fail, they compare as equal.
      if ((num1 == null) && (num2 == null))
        return 0;
      // Ascending, "n/a" against "7" returns -1, so unparsable values come first. Descending, "7"
      // against "n/a" also returns -1, so unparsable values come last.
      if (this.ascending)
      {
        if ((num1 != null) && (num2 != null))
          return num1.compareTo(num2);
        else
        {
          return (num1 == null) ? -1 : 1;
        }
      }
      else
      {
        if ((num1 != null) && (num2 != null))
          return num2.compareTo(num1);
        else
        {
          return (num2 == null) ? -1 : 1;
        }
      }
    }
  }

  class DateComparator extends BaseComparator
  {
    public DateComparator(int columnIndex, boolean ascending)
    {
      super(columnIndex, ascending);
    }

    public DateComparator(int columnIndex)
    {
      super(columnIndex);
    }

    public int compare(Object obj1, Object obj2)
    {
      String[] row1 = (String[]) obj1;
      String[] row2 = (String[]) obj2;
      String val1 = row1[this.columnIndex];
      String val2 = row2[this.columnIndex];
      // Date.valueOf accepts only yyyy-[m]m-[d]d text and throws IllegalArgumentException for
      // anything else, which propagates out of sort.
      Date date1 = Date.valueOf(val1);
      Date date2 = Date.valueOf(val2);

      if (this.ascending)
      {
        return date1.compareTo(date2);
      }
      else
      {
        return date2.compareTo(date1);
      }
    }
  }

  class StringComparator extends BaseComparator
  {
    public StringComparator(int columnIndex, boolean ascending)
    {
      super(columnIndex, ascending);
    }

    public StringComparator(int columnIndex)
    {
      super(columnIndex);
    }

    public int compare(Object obj1, Object obj2)
    {
      String[] row1 = (String[]) obj1;
      String[] row2 = (String[]) obj2;
      String val1 = row1[this.columnIndex];
      String val2 = row2[this.columnIndex];

      // Nulls become "" and so sort first in ascending order. String.compareTo compares UTF-16
      // code units, so "Zeta" sorts before "alpha".
      if (val1 == null)
      {
        val1 = "";
      }
      if (val2 == null)
      {
        val2 = "";
      }

      if (this.ascending)
      {
        return val1.compareTo(val2);
      }
      else
      {
        return val2.compareTo(val1);
      }
    }
  }

  /**
   * Same behavior as OSMAdminDataSource.classForName: a missing class becomes NoClassDefFoundError
   * with the original message.
   */
  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }

  }
}
