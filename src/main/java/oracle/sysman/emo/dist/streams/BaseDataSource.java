/*
 * Abstract base for table sources whose rows are Object[] arrays of String cells kept in rowList.
 * A subclass sets columnNames and rowList, and optionally the text and non-sortable column
 * indexes. It then calls initializeColumnSortStatus and setColumnComparators before sort. sort
 * picks the column's comparator, reorders rowList in place and records the direction in
 * sortingStatus, which getColumnSortingStatus reports. Numeric columns are parsed as BigDecimal
 * only while comparing, so the cells stay text.
 */
package oracle.sysman.emo.dist.streams;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import oracle.sysman.emSDK.data.AbstractTwoDDataSource;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

/**
 * This is the base class from which the AbstractTwoDataSources in Streams package
 * will be derived from.
 */
public abstract class BaseDataSource extends AbstractTwoDDataSource
{
  private static final Category s_log = Category.getInstance("emo.streams");

  private EMConnection      emConnection = null;

  protected String[] columnNames   = null;
  protected List     rowList       = null;
  protected int[]    notSortableColumns = null;
  /**
   * One code per column: 1 after initialization and for every column not last sorted, and 2 or 3
   * for the column sorted ascending or descending.
   */
  protected int[]    sortingStatus = null;
  protected int[]    textColIndexes = null;
  protected BaseComparator[] columnComparator = null;
  protected int      sortedColumnIndex = -1;
  protected boolean  sortedColumnAscending = true;

  public EMConnection getEMConnection()
  {
    return emConnection;
  }

 public void setEMConnection( EMConnection emConnection )
  {
    this.emConnection = emConnection;
  }


//-----------------------------------------------------------------------------------------------------//
  
  protected void setNotSortableColumns( int[] notSortableCols )
  {
    notSortableColumns = notSortableCols;
  }
  
  protected void setTextColumnIndexes( int[] textColumns )
  {
    this.textColIndexes = textColumns;
  }
  
  protected void initializeColumnSortStatus()
  {
    sortingStatus = new int[columnNames.length];
    for( int i=0; i< columnNames.length; i++)
    {
      sortingStatus[i] = 1;
    }
  }
  
  /**
   * With textColIndexes {0, 2}, index 2 gives 0 (text) and index 1 gives 1 (number); with no
   * array, every column reports text.
   */
  public int getColumnType( int index )
  {
    if( textColIndexes != null )
    {
      for( int i=0; i<textColIndexes.length; i++)
      {
        if( textColIndexes[i] == index )
        {
          return 0; // text
        }
      }
      return 1; // number
    }
    else
    {
      return 0; // text
    }
  }
  
  
  /**
   * Inner, non-static class, so each comparator belongs to an enclosing data source; subclasses
   * compare the cells at columnIndex.
   */
  abstract public class BaseComparator implements Comparator
  {
    protected int columnIndex;
    protected boolean ascending;

    public BaseComparator( int columnIndex, boolean ascending)
    {
      this.columnIndex = columnIndex;
      this.ascending = ascending;
    }
    
    /**
     * Used when no sort direction is given; sorts ascending.
     * @param columnIndex
     */
    public BaseComparator( int columnIndex )
    {
      this( columnIndex, true );
    }
    
    public void setAscending(boolean isAscending)
    {
      this.ascending = isAscending;
    }
    
    abstract public int compare(Object row1, Object row2);
  }
  
  class NumericComparator extends BaseComparator
  {
    public NumericComparator(int index, boolean isAscending)
    {
      super( index, isAscending );
    }
    
    public NumericComparator(int index)
    {
      super( index );
    }
    
    /**
     * Cells must be Strings; a null cell throws before parsing. A value that does not parse
     * stays null and sorts below every number: first when ascending, last when descending.
     */
    public int compare(Object row1, Object row2)
    {
      Object[] myRow1 = (Object[]) row1;
      Object[] myRow2 = (Object[]) row2;    
      String myValue1 = (String) myRow1[columnIndex];
      String myValue2 = (String) myRow2[columnIndex];
      BigDecimal val1 = null;
      BigDecimal val2 = null;
      try {
        val1 = new BigDecimal( myValue1.trim() );
      }
      catch( NumberFormatException e )
      {
        // values that cannot be parsed stay null
      }
      try {
        val2 = new BigDecimal( myValue2.trim() );
      }
      catch( NumberFormatException e )
      {
        // values that cannot be parsed stay null
      }
      int result;
      if( ascending )
      {
        if( val1 == null || val2 == null )
        {
          // Ascending trace: val1 unparsed and val2 = 5 give -1, so row1 comes first; two unparsed
          // values give 0.
          result = (val1 == val2) ? 0 : (val1 == null) ? -1 : 1;
        }
        else
        {
          result = val1.compareTo(val2);
        }
      }
      else
      {
        if( val2 == null || val1 == null )
        {
          // Descending trace: val1 = 5 and val2 unparsed give -1, so the numeric row leads and
          // unparsed rows go last.
          result = (val1 == val2) ? 0 : (val2 == null) ? -1 : 1;
        }
        else
        {
          // Swapping the operands reverses the order; BigDecimal.compareTo ignores scale, so "2.0"
          // and "2" tie.
          result = val2.compareTo(val1);
        }
        
      }
      
      return result;
    }
    
  }
  
  class StringComparator extends BaseComparator
  {
    public StringComparator(int index, boolean isAscending)
    {
      super( index, isAscending );
    }
    
    public StringComparator(int index)
    {
      super( index );
    }    
   
    public int compare(Object row1, Object row2)
    {
      Object[] myRow1 = (Object[]) row1;
      Object[] myRow2 = (Object[]) row2;
      
      String val1 = (String) myRow1[columnIndex];
      String val2 = (String) myRow2[columnIndex];
      
      // String.compareTo is case-sensitive by UTF-16 code unit, so "Z" sorts before "a"; a null
      // cell throws NullPointerException.
      if( ascending )
      {
        return val1.compareTo( val2 );
      }
      else
      {
        return val2.compareTo( val1 );
      }
    }
  }
  
  /**
   * Columns listed in textColIndexes get a StringComparator and all others get a
   * NumericComparator; with no list, every column is numeric. All comparators start ascending.
   */
  protected void setColumnComparators()
  {
    columnComparator = new BaseComparator[columnNames.length];
    
    for( int i=0; i< columnNames.length; i++)
    {
      if( textColIndexes != null )
      {
        boolean isText = false;
        for( int j = 0; j<textColIndexes.length; j++)
        {
          if( i == textColIndexes[j] )
          {
            columnComparator[i] = new StringComparator(i);
            isText = true;
            break;
          }
        }
        if( ! isText )
        {
          columnComparator[i] = new NumericComparator(i);
        }
      }
      else
      {
        columnComparator[i] = new NumericComparator(i);
      }     
    }
  }
  
  public int getColumnSortingStatus(int index)
  {
    if( sortingStatus != null )
    {
      return sortingStatus[index];
    }
    else
    {
      return 0;
    }
  }
  
  /**
   * Does nothing when the column is listed in notSortableColumns or when that array is null, so
   * sorting needs setNotSortableColumns called with an array, even an empty one.
   */
  public void sort(int columnIndex, boolean isAscending)
  {
    boolean canSort = true;
    if( notSortableColumns != null )
    {
      outer:
      for(int i=0; i<notSortableColumns.length; i++)
      {
        if( columnIndex == notSortableColumns[i] )
        {
          canSort = false;
          break outer;
        }
      }
    }
    if( canSort && notSortableColumns != null )
    {
      // For the column held in sortedColumnIndex, an unchanged direction returns early and leaves
      // sortingStatus as it is; a changed direction only reverses the list instead of sorting
      // again.
      if( columnIndex == sortedColumnIndex )
      {
        if( sortedColumnAscending == isAscending )
        {
          return;
        }
        else
        {
          Collections.reverse(rowList);
        }
      }
      else
      {
        // The direction stays stored on the shared comparator; columnComparator must be built
        // first or this throws NullPointerException.
        columnComparator[columnIndex].setAscending( isAscending );
        // Collections.sort is stable, so rows with equal cells keep their current relative order.
        Collections.sort(rowList, columnComparator[columnIndex]);
      }
      
      // Resetting every column to 1 first leaves at most one column marked 2 or 3.
      for( int i=0; i < sortingStatus.length; i++)
      {
        sortingStatus[i] = 1;
      }
      sortingStatus[columnIndex] = ((isAscending) ? 2 : 3);
    }
  }
}
