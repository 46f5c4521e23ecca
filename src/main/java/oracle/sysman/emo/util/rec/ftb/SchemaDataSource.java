/*
 * Serves a list of schema names as a two-column table: column 0 gives the raw name and column 1
 * gives the name passed through FlashbackObject.addQuoteIfNecessary. Sorting reorders the caller's
 * list in place. A per-column status array records which column was last sorted and in which
 * direction. When setSchemaNames swaps in a new list, that status is used to sort the new list the
 * same way.
 */
package oracle.sysman.emo.util.rec.ftb;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import oracle.sysman.emSDK.data.AbstractTwoDDataSource;

public class SchemaDataSource extends AbstractTwoDDataSource
{

  /**
   * Per-column type codes returned by getColumnType, indexed by column number; only indexes 0 and
   * 1 exist.
   */
  private final static int[] columnTypes =
    { 0, 105};

  /**
   * Column 1 has an empty heading because it carries the quoted value rather than a visible label.
   */
  private final static String[] columnNames =
    {"Schema", ""};

  // column whose value is quoted by 'addQuoteIfNecessary'
  private static short VALUE_COL = 1;

  // 1 = unsorted, 2 = ascending, 3 = descending
  private int[] sortingStatus =
    { 1, 1};

  // ---------------------------------------------------------------------
  // MEMBER VARIABLES
  // ---------------------------------------------------------------------

  private ArrayList m_schemaNames;

  // ---------------------------------------------------------------------
  // CONSTRUCTORS
  // ---------------------------------------------------------------------

  public SchemaDataSource(ArrayList schemaNames)
  {
    // The list is held, not copied, so sort and setDataAt change the caller's list too.
    m_schemaNames = schemaNames;
  }

  // ---------------------------------------------------------------------
  // ACCESSORS
  // ---------------------------------------------------------------------

  public void setSchemaNames(ArrayList schemaNames)
  {
    m_schemaNames = schemaNames;
    // maintain any sorting when the column data is refreshed
    resort();
  }

  // ---------------------------------------------------------------------
  // PUBLIC METHODS
  // ---------------------------------------------------------------------

  public int getColumnCount()
  {
    return 2;
  }

  public int getColumnType(int col)
  {
    return columnTypes[col];
  }

  public String[] getColumnNames()
  {
    return columnNames;
  }

  public int getColumnSortingStatus(int col)
  {
    return sortingStatus[col];
  }

  public int getRowCount()
  {
    return m_schemaNames.size();
  }

  public Object getDataAt(int row, int col)
  {
    // Both columns read the same list entry; only the value column is altered on the way out.
    String schemaName = (String)m_schemaNames.get(row);
    if (col == VALUE_COL)
    {
      schemaName = FlashbackObject.addQuoteIfNecessary(schemaName);
    }
    return schemaName;
  }
  
  public void setDataAt(int row, int col, Object object)
  {
    // Writes straight into the shared list whatever the column, even though isReadOnly reports
    // every cell as read-only.
    m_schemaNames.set(row, object);
  }

  public boolean isReadOnly(int row, int col)
  {
    return true;
  }

  // comparator for sorting schema names
  class RowComparator implements Comparator
  {
    private int columnIndex;
    private boolean ascending;

    /**
     * colIndex is kept only for equals; compare never reads it, so either column sorts by the
     * whole name string.
     */
    public RowComparator(int colIndex, boolean order)
    {
        columnIndex = colIndex;
        ascending = order;
    }

    /**
     * Ordering is plain String.compareTo, so it is case-sensitive; descending just swaps the
     * operands.
     */
    public int compare(Object o1, Object o2)
    {
        String name1 = (String)o1;
        String name2 = (String)o2;

        // Compare the schema names in the requested order
        if(ascending)
          return name1.compareTo(name2);
        return name2.compareTo(name1);

    }

    /**
     * Two comparators are equal when both column and direction match.
     */
    public boolean equals(Object o2)
    {
        if(!(o2 instanceof RowComparator))
            return false;
        RowComparator tc2 = (RowComparator)o2;
        return tc2.columnIndex == columnIndex && tc2.ascending == ascending;
    }
  }

  public void sort(int colIndex, boolean order)
  {
    // Every status is reset to unsorted first, so at most one column ever shows a sort direction.
    Collections.sort(m_schemaNames, new RowComparator(colIndex, order));
    for (int i = 0; i < sortingStatus.length; i++)
      sortingStatus[i] = 1;
    sortingStatus[colIndex] = (order ? 2 : 3);

  }

  // ---------------------------------------------------------------------
  // PRIVATE METHODS
  // ---------------------------------------------------------------------

  private void resort()
  {
    // Picks the first column whose status is not unsorted and repeats that sort; if no column was
    // sorted, the new list is left in its given order.
    for (int i = 0; i < sortingStatus.length; i++)
    {
      if (sortingStatus[i] != 1)
      {
        sort(i, sortingStatus[i] == 2);
        break;
      }
    }
  }

}
