/*
 * Serves a list of findings rows as a two-dimensional data source, where each row is an Object
 * array indexed by the column constants below. The rows are kept sorted in place by the inner
 * comparator: construction sorts them by impact, highest first, and later sort calls reorder the
 * same list and record which column is sorted. All readers go through getRowAt. getDataAt formats
 * the impact for display, the getRec methods read each row's list of recommendation type and count
 * pairs, and getFindingDetails looks a row up by id to build a FindingInfo.
 */
package oracle.sysman.emo.perf.bean.hdm;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.data.AbstractTwoDDataSource;

public class HDMFindingsDataSource extends AbstractTwoDDataSource
{
  /**
   * Indexes into each row array, as the casts below read them: slot 0 holds the id string, 1 the
   * message string, 2 a Double impact percentage, 3 a list of two-element arrays of type and count
   * strings, and 5 a Long impact in minutes.
   */
  static final int FINDING_ID_COLUMN = 0;
  static final int FINDING_MESSAGE_COLUMN = 1;
  static final int IMPACT_COLUMN  = 2;
  static final int REC_TYPE_COLUMN = 3;
  static final int REC_COUNT_COLUMN = 4;
  static final int IMPACT_MIN_COLUMN = 5;
  static final int NUM_RESULTS_COLUMNS = 6;

  //sorting status
  private int[] sortingStatus = {1, 1, 0};

  private int m_rowCount;
  /**
   * The caller's list is stored, not copied, and sort reorders this same list, so row indexes
   * change after every sort.
   */
  private ArrayList m_findingsList;
  /**
   * Passed into every FindingInfo built by getFindingDetails; it stays 0 unless setDBElapsedTime
   * is called first.
   */
  private long m_dbElapsedTime;
  ResourceBundle m_rb = null;
  private boolean m_bFromRepository;
  
  /* For formatting the data in table */
  private NumberFormat m_numberFormat = NumberFormat.getInstance();

  public HDMFindingsDataSource(ArrayList findingsData, ResourceBundle rb)
  {
    this(findingsData, rb, false);
    this.m_numberFormat = NumberFormat.getNumberInstance(this.getLocale());
    this.m_numberFormat.setMaximumFractionDigits(1);
  }

  public HDMFindingsDataSource(ArrayList findingsData, ResourceBundle rb, boolean bFromRepository)
  {
    m_findingsList = findingsData;
    m_rb = rb;
    // The initial order is column 0 descending, which the comparator treats as impact percentage.
    // The highest-impact finding therefore becomes row 0, and sortingStatus becomes {3, 1, 1}.
    this.sort(FINDING_ID_COLUMN, false);
    m_bFromRepository = bFromRepository;
    this.m_numberFormat = NumberFormat.getNumberInstance(this.getLocale());
    this.m_numberFormat.setMaximumFractionDigits(1);
  }

  void setDBElapsedTime(long dbElapsedTime)
  {
    m_dbElapsedTime = dbElapsedTime;
  }

  public int getRowCount()
  {
    return m_findingsList.size();
  }

  public int getColumnCount()
  {
    return NUM_RESULTS_COLUMNS;
  }

  public Object[] getRowAt(int row)
  {
    return (Object[])m_findingsList.get(row);
  }

  public Object getDataAt(int row, int col)
  {
    // get the row as Object array
    Object[] object = getRowAt(row);
    switch(col)
    {
      case FINDING_ID_COLUMN:
        // column 0 shows the impact percentage, formatted in the underlying locale
        double impactInPct  = ((Double)object[IMPACT_COLUMN]).doubleValue();
        // The formatter allows at most one fraction digit, so an impact of 37.46 comes back as the
        // string 37.5 in an English locale; callers get text, not a Double.
        return this.m_numberFormat.format(impactInPct);
      case FINDING_MESSAGE_COLUMN:
        return object[FINDING_MESSAGE_COLUMN];
    }
    // Every other column index returns the raw row entry, so column 3 yields the recommendation
    // list itself.
    return object[col];
  }

  public String getRecCountAt(int row, int index)
  {
    // Each entry of the recommendation list is an array of type then count, and index must be
    // below getRecTypeCountAt(row).
    ArrayList recCount = (ArrayList)getRowAt(row)[REC_TYPE_COLUMN];
    Object[] recObject = (Object[])(recCount.get(index));
    String strRecNoTuning = (String)recObject[1];
    return strRecNoTuning;
  }

  public String getRecTypeAt(int row, int index)
  {
    ArrayList recCount = (ArrayList)getRowAt(row)[REC_TYPE_COLUMN];
    Object[] recObject = (Object[])(recCount.get(index));
    return (String)recObject[0];
  }

  public int getRecTypeCountAt(int row)
  {
    ArrayList recCount = (ArrayList)getRowAt(row)[REC_TYPE_COLUMN];
    return recCount.size();
  }


  /**
   * Scans the rows in their current sorted order and takes the first one whose id equals the given
   * string. It returns null when none matches; otherwise it copies the message, both impact values
   * and the stored elapsed time into a new FindingInfo.
   */
  protected FindingInfo getFindingDetails(String strFindingID)
  {
    boolean found = false;
    FindingInfo message = null;
    Object object[] = null;
    for(int row = 0; row < m_findingsList.size(); row++)
    {
      Object[] rowObject = getRowAt(row);
      if(rowObject[FINDING_ID_COLUMN].equals(strFindingID))
      {
        object = rowObject;
        found = true;
        break;
      }
    }
    if(found)
    {
      message = new FindingInfo(m_rb);
      message.setMessage((String)object[FINDING_MESSAGE_COLUMN]);
      message.setImpactInPct((Double)object[IMPACT_COLUMN]);
      message.setImpactInMin((Long)object[IMPACT_MIN_COLUMN]);
      message.setDbElapsedTime(m_dbElapsedTime);
    }
    return message;
  }

  /**
   * Sorts the table according to the value of the specified column and direction.
   * @param colIndex      - column number
   * @param bAscending    - true for ascending and false for descending
   */
  public void sort(int colIndex, boolean bAscending)
  {
    // Sorts the shared row list in place, so a row index held from before this call may now point
    // at a different finding.
    Collections.sort(m_findingsList, new HDMFindingsDataSource.RowComparator(colIndex, bAscending));
    // Update the sorted column status
    for(int i = 0; i < sortingStatus.length; i++)
    {
      // reset sorting status
      sortingStatus[i] = 1;
    }
    // Every status is reset to 1, then the sorted column gets 2 for ascending or 3 for descending;
    // for example, sort(1, true) leaves {1, 2, 1}.
    sortingStatus[colIndex] = bAscending ? 2 : 3 ;
  }


  /**
   * Return the column sorting status
   * @param column   column number
   */
  public int getColumnSortingStatus(int column)
  {
    return sortingStatus[column];
  }


   /**
    * Comparator class to be used to sort the table.
    */
   class RowComparator implements Comparator
   {
     private int m_columnIndex = 0;
     private boolean m_ascending = false;

     public RowComparator(int columnIndex, boolean ascending)
     {
       m_columnIndex = columnIndex;
       m_ascending = ascending;
     }

     /**
      * Column 0 orders by the Double impact, and every other column orders by the message string.
      * Descending just swaps the operands, so with impacts 12.5 and 40.0 a descending sort puts
      * 40.0 first.
      */
     public int compare(Object o1, Object o2)
     {
       Object[] object1 = (Object[])o1;
       Object[] object2 = (Object[])o2;
       Object a = null;
       Object b = null;
       // 0th column is finding id. Need to sort according to the finding impact percentage
       if(m_columnIndex == 0)
       {
         a = object1[IMPACT_COLUMN];
         b = object2[IMPACT_COLUMN];
         if (m_ascending)
         return ((Double)a).compareTo((Double)b);
         else
         return ((Double)b).compareTo((Double)a);
       }
       else
       {
         // any other column sorts by the finding message
         a = object1[FINDING_MESSAGE_COLUMN];
         b = object2[FINDING_MESSAGE_COLUMN];
         if (m_ascending)
         return ((String)a).compareTo((String)b);
         else
         return ((String)b).compareTo((String)a);
       }
     }

     /**
      * Two comparators are equal when they sort the same column in the same direction.
      */
     public boolean equals(Object other)
     {
       if (!(other instanceof RowComparator))
       {
         return false;
       }
       RowComparator comparator = (RowComparator) other;

       return ((comparator.m_columnIndex == this.m_columnIndex)
              && (comparator.m_ascending == this.m_ascending));
     }
   }
}
