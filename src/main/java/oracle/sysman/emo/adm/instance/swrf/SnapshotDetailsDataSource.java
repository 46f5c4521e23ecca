/*
 * Serves the snapshot statistics rows as a sortable four-column table: a name column and three
 * numeric columns. It holds a reference to the caller's row list rather than a copy and sorts that
 * list in place. sort records which column is sorted and in which direction, and getDataAt shows
 * numbers with two decimals. Column headers are looked up in the message bundle.
 */
package oracle.sysman.emo.adm.instance.swrf;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.data.AbstractTwoDDataSource;

/** SnapshotDetailsDataSource contains information on a snapshot
 */
public class SnapshotDetailsDataSource extends AbstractTwoDDataSource {


  public static final int COLUMN_NAME = 0;
  public static final int COLUMN_VALUE = 1;
  public static final int COLUMN_PER_SEC = 2;
  public static final int COLUMN_PER_TRANS = 3;
  public static final int SIZE = 4;

  /**
   * Index 0 (the name) has its own type value, and the three numeric columns share another.
   */
  private int[] columnTypes = new int[] { 0, 1, 1, 1};
  /**
   * sort sets 1 for unsorted columns, 2 for ascending and 3 for descending.
   */
  private int[] sortingStatus = new int[] { 1, 1, 1, 1};
  private String[] columnNames = new String[]{"NAME", "VALUE", "SP_PER_SECOND", "SP_PER_TRANSACTION"};

  private ArrayList m_objects; // List of data objects in Object[] format

  public SnapshotDetailsDataSource( ArrayList objects) {
    m_objects = objects;
    // Rows start sorted by name ascending. The null check avoids sorting a missing list.
    if( objects != null) sort(COLUMN_NAME, true);
  }

  public void setObjects ( ArrayList objects)
  {
      // Replaces the list without sorting; sortingStatus keeps its previous values.
      m_objects = objects;
  }

  /* (non-Javadoc)
   * @see oracle.sysman.emSDK.data.TwoDDataSource#getColumnCount()
   */
  public int getColumnCount() {
    return columnTypes.length;
  }

  /* (non-Javadoc)
   * @see oracle.sysman.emSDK.data.TwoDDataSource#getColumnType(int)
   */
  public int getColumnType(int col) {
    return columnTypes[col];
  }

  /* (non-Javadoc)
   * @see oracle.sysman.emSDK.data.TwoDDataSource#getColumnNames()
   */
  public String[] getColumnNames() {
    String[] newColumnNames = new String[columnNames.length];
    // Each column name is a message key; an empty name stays empty instead of being looked up.
    ResourceBundle resourceBundle = ResourceBundle.getBundle( (dbMsgClass == null ? dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg") : dbMsgClass).getName(),this.getLocale());

    for(int i=0; i<columnNames.length; i++) {
      if(columnNames[i].equals("")) 
        newColumnNames[i] = "";
      else 
        newColumnNames[i] = resourceBundle.getString(columnNames[i]);
    }

    return newColumnNames;
  }

  /* (non-Javadoc)
   * @see oracle.sysman.emSDK.data.TwoDDataSource#getColumnSortingStatus(int)
   */
  public int getColumnSortingStatus(int col) {
    return sortingStatus[col];
  }

  /* (non-Javadoc)
   * @see oracle.sysman.emSDK.data.TwoDDataSource#getRowCount()
   */
  public int getRowCount() {
    // A null list is treated as an empty table.
    return m_objects == null ? 0 : m_objects.size();
  }

  /* (non-Javadoc)
   * @see oracle.sysman.emSDK.data.TwoDDataSource#getDataAt(int, int)
   */
  public Object getDataAt(int row, int col) {

    // The name column is returned as stored. The others are formatted with two decimals, for
    // example 123.456 becomes "123.46".
    if(col == 0)
      return getObjectAt(row)[col];
    else
      //we have decimal format to limit the floating value
      return new DecimalFormat("#0.00").format(getObjectAt(row)[col]);
  }
  
  public Object[] getObjectAt(int i) {
    return (Object[]) m_objects.get(i);
  }

  class RowComparator implements Comparator {
    private int columnIndex;
    private boolean ascending;

    public RowComparator(int columnIndex, boolean ascending) {
      this.columnIndex = columnIndex;
      this.ascending = ascending;
    }

    public boolean equals(Object o) {
      if (!(o instanceof RowComparator))
        return false;

      RowComparator comparator = (RowComparator) o;

      return (comparator.columnIndex == columnIndex && comparator.ascending == ascending);
    }

    /**
     * The name column compares as String and every other column as Double. Descending order swaps
     * the operands instead of negating the result.
     */
    public int compare(Object o1, Object o2) {
      Object[] row1 = (Object[]) o1;
      Object[] row2 = (Object[]) o2;
      Object cellData1;
      Object cellData2;

      if(this.columnIndex == COLUMN_NAME) {
        cellData1 = (String)row1[this.columnIndex];
        cellData2 = (String)row2[this.columnIndex];
        return this.ascending ? ((String)cellData1).compareTo((String)cellData2): ((String)cellData2).compareTo((String)cellData1);
      } else { //The rest are doubles
        cellData1 = (Double)row1[this.columnIndex];
        cellData2 = (Double)row2[this.columnIndex];
        return this.ascending ? ((Double)cellData1).compareTo((Double)cellData2): ((Double)cellData2).compareTo((Double)cellData1);
      }
    }
  }

  public void sort(int columnIndex, boolean ascending) {
    Collections.sort(m_objects, new RowComparator(columnIndex, ascending));

    for(int i = 0; i < sortingStatus.length; i++) {
      sortingStatus[i] = 1;
    }
    // Only the sorted column shows a direction; every other column is reset to 1 first.
    sortingStatus[columnIndex] = ascending ? 2 : 3;
  }

  static Class dbMsgClass;
  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch(ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
