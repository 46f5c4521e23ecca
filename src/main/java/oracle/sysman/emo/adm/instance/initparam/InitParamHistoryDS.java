/*
 * Serves a read-only, three-column table of parameter history, where each row is a String array
 * holding time, old value and new value. Sorting reorders the list it was given in place and
 * records the direction in a per-column status that the table reads back.
 */
package oracle.sysman.emo.adm.instance.initparam;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.ResourceBundle;

import oracle.sysman.db.rsc.inst.InitParametersMsg;
import oracle.sysman.emSDK.data.AbstractTwoDDataSource;

public class InitParamHistoryDS extends AbstractTwoDDataSource
{

  private int[] columnTypes = { 0, 0, 0 };

  /**
   * Status 1 marks an unsorted column; sort sets the chosen column to 2 for ascending or 3 for
   * descending.
   */
  private int[] sortingStatus = { 1, 1, 1 };

  private String[] columnNames = { "TIME", "OLD_VALUE", "NEW_VALUE" };

  private ArrayList m_objects;

  /**
   * Creates an InitParamHistoryDS object
   * 
   * @param history list of String arrays with time, old value and new value
   */
  public InitParamHistoryDS(ArrayList history)
  {
    // The list is kept by reference and must not be null; sorting by time descending reorders the
    // caller's own list.
    m_objects = history;

    sort(0, false);
  }

  public void setObjects(ArrayList history)
  {
    // New rows are swapped in without re-sorting, so sortingStatus may still report an order the
    // new list does not have.
    m_objects = history;
  }

  public int getColumnCount()
  {
    return columnTypes.length;
  }

  public int getColumnType(int col)
  {
    return columnTypes[col];
  }

  /**
   * Returns the localized column names
   */
  public String[] getColumnNames()
  {
    ResourceBundle rb = ResourceBundle.getBundle(InitParametersMsg.class.getName(), getLocale());
    String colnames[] = new String[columnNames.length];
    for (int colidx = 0; colidx < columnNames.length; colidx++)
    {
      // Blank column names stay blank instead of being looked up in the bundle.
      if (columnNames[colidx].equals(""))
        colnames[colidx] = "";
      else
        colnames[colidx] = rb.getString(columnNames[colidx]);
    }

    return colnames;
  }

  public int getColumnSortingStatus(int col)
  {
    return sortingStatus[col];
  }

  public int getRowCount()
  {
    return m_objects.size();
  }

  /**
   * A column index beyond 2 reads the array directly, so it throws unless the row holds that many
   * entries.
   */
  public Object getDataAt(int row, int col)
  {
    if (col == 0)
      return ((String[]) m_objects.get(row)) [0];
    else if (col == 1)
      return ((String[]) m_objects.get(row)) [1];
    else if (col == 2)
      return ((String[]) m_objects.get(row)) [2];
    else
      return ((String[]) m_objects.get(row)) [col];
  }

  public String[] getObjectAt(int index)
  {
    return ((String[]) m_objects.get(index));
  }

  /**
   * Nothing is editable in the history table.
   */
  public boolean isReadOnly(int row, int col)
  {
    return true;
  }

  /**
   * Sort the nodes regarding the requested order
   */
  public void sort(int col, boolean b)
  {
    Collections.sort(m_objects, new RowComparator(col, b));

    // Adjust the sorting status node
    for (int i = 0; i < sortingStatus.length; i++)
      sortingStatus[i] = 1;

    // For example, sort(0, false) leaves the statuses as {3, 1, 1}.
    sortingStatus[col] = b ? 2 : 3;
  }

  class RowComparator implements Comparator
  {
    private int columnIndex;

    private boolean ascending;

    /**
     * Creates a RowComparator
     * 
     * @param columnIndex column to compare
     * @param b true for ascending order
     */
    public RowComparator(int columnIndex, boolean b)
    {
      this.columnIndex = columnIndex;
      ascending = b;
    }

    public boolean equals(Object obj)
    {
      // Two comparators are equal only when they use the same column and direction.
      if (!(obj instanceof RowComparator)) return false;

      RowComparator d = (RowComparator) obj;
      return (d.columnIndex == columnIndex) && (d.ascending == ascending);
    }

    public int compare(Object o1, Object o2)
    {
      String l1 = null;
      String l2 = null;
      String tab1[] = (String[]) o1;
      String tab2[] = (String[]) o2;
      if (columnIndex == 0)
      {
        l1 = tab1[0];
        l2 = tab2[0];
      }
      else if (columnIndex == 1)
      {

        l1 = tab1[1];
        l2 = tab2[1];
      }
      else if (columnIndex == 2)
      {
        l1 = tab1[2];
        l2 = tab2[2];
      }
      else
      {
        l1 = tab1[columnIndex];
        l2 = tab2[columnIndex];
      }

      // Cells compare as text, so ordering is lexicographic: ascending puts "10" before "9".
      if (ascending)
        return l1.compareTo(l2);
      else
        return l2.compareTo(l1);
    }
  }
}
