package oracle.sysman.emo.adm.instance.initparam;

import java.util.Comparator;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.emSDK.data.AbstractTwoDDataSource;

public abstract class InitParametersTwoDDataSource extends AbstractTwoDDataSource implements TwoDDataSourceRowAccess
{
  /**
   * Array of row comparators, one per column
   */
  private InitParamComparator[] comparators = null;

  /**
   * List of OneInitParameterAttribute objects, one per row
   */
  private Vector rows;

  /**
   * The message bundle
   */
  private ResourceBundle msgBundle = null;

  /**
   * The database version
   */
  private String dbVersion = null;

  /**
   * Required constructor
   */
  public InitParametersTwoDDataSource(InitParametersAttributesList rows, ResourceBundle msgbndl)
  {
    // The list is kept by reference, so edits made through setRowDataAt change the attribute
    // objects in it.
    this.rows = rows;
    msgBundle = msgbndl;
    dbVersion = rows.getDBVersion();
  }

  /**
   * Message bundle used by this data source
   */

  public ResourceBundle getMsgBundle()
  {
    return msgBundle;
  }

  /**
   * Create comparators for each column
   */
  public void initRowComparators()
  {
    /** Create the row comparators, one per column in the table.
     */
    int colCount = getColumnCount();
    // Must be called before the comparator getters and setters, which index this array and fail
    // while it is null.
    comparators = new InitParamComparator[colCount];
    for (int i = 0; i < colCount; i++)
    {
      // All columns start ascending with no flip.
      comparators[i] = new InitParamComparator(i, true);
    }
  }

  /**
   * Get the comparator for a particular column
   */
  public Comparator getRowComparatorByColumn(int col)
  {
    return comparators[col];
  }

  /**
   * Set the sort order of the comparator for a particular column
   */
  public void setComparatorAscending(int col, boolean ucbool)
  {
    comparators[col].setAscending(ucbool);
  }

  /**
   * Force the ordering to be flipped
   */
  public void setComparatorFlip(int col, boolean ucbool)
  {
    comparators[col].setFlip(ucbool);
  }

  // Columns and data for columns

  public abstract String[] getColumnNames();

  public int getColumnCount()
  {
    return getColumnNames().length;
  }

  public int getRowCount()
  {
    return rows.size();
  }

  public Object getDataAt(int row, int col)
  {
    return getRowDataAt(rows.get(row), col);
  }

  public Vector getRows()
  {
    return rows;
  }

  public String getDBVersion()
  {
    return dbVersion;
  }

  public Object getRowAt(int row)
  {
    return rows.get(row);
  }

  public abstract Object getRowDataAt(Object rowObject, int col);

  public void setRowDataAt(Object rowObject, int col, Object value)
  {
    OneInitParameterAttribute oTblEl = (OneInitParameterAttribute) rowObject;
    // Column 3 holds the value and column 4 the update comment; writes to other columns are
    // ignored.
    if (col == 3)
    {
      oTblEl.value = (String) value;
    }
    else if (col == 4)
    {
      oTblEl.updateComment = (String) value;
    }
  }

  public boolean isReadOnly(int row, int column)
  {
    return isRowReadOnlyAt(getRowAt(row), column);
  }

  public boolean isRowReadOnlyAt(Object rowObject, int col)
  {
    // Only the value column can be edited, and only for rows not marked read-only; the comment
    // column stays read-only even though setRowDataAt accepts it.
    if (col != 3)
    {
      return true;
    }
    else
    {
      return ((OneInitParameterAttribute) rowObject).isReadOnly;
    }
  }

  /**
   * The 'value' column is limited to 60 characters; other columns use the default.
   */

  public int getMaximumLength(int col)
  {
    if (col == 3)
      return 60;
    return super.getMaximumLength(col);
  }

  /**
   * Compares rows by the string value of one column
   */
  class InitParamComparator implements Comparator
  {
    protected boolean ascending;

    private int columnIndex;

    private boolean flip = false;  // Toggle to override sort order

    public InitParamComparator(int index, boolean ascending)
    {
      this.columnIndex = index;
      this.ascending = ascending;
    }

    public int compare(Object o1, Object o2)
    {
      OneInitParameterAttribute init1 = (OneInitParameterAttribute) o1;
      OneInitParameterAttribute init2 = (OneInitParameterAttribute) o2;
      // toString fails on a null cell, so the null checks below only matter for a toString that
      // returns null.
      String valueS1 = getRowDataAt(init1, columnIndex).toString();
      String valueS2 = getRowDataAt(init2, columnIndex).toString();

      /**
       * Deal with possible nulls
       */
      if (valueS1 == null)
        valueS1 = "";
      if (valueS2 == null)
        valueS2 = "";

      /**
       * Do the optional flip
       */
      if (((ascending) && (!flip)) ||
          ((!ascending) && (flip)))
      {
        // Plain String order is case-sensitive, and numbers compare as text, so "10" sorts before
        // "9".
        return valueS1.compareTo(valueS2);
      }
      else
      {
        return valueS2.compareTo(valueS1);
      }
    }

    public void setFlip(boolean ucbool)
    {
      this.flip = ucbool;
    }

    public void setAscending(boolean ucbool)
    {
      this.ascending = ucbool;
    }
  } // InitParamComparator
}
