/*
 * Table model for a buffered queue's publisher statistics, built on UIXDataSource with five
 * columns shown ten rows per block. Rows are appended with addARow and filled cell by cell with
 * putDataAt. A renderer then reads values by key through selectValue, which answers for the row
 * held in the inherited m_rowIndex.
 */
package oracle.sysman.emo.dist.streams;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.emo.util.UIXDataSource;
import oracle.sysman.emo.util.UIXDataSourceComparatorLong;
import oracle.sysman.emo.util.UIXDataSourceComparatorString;

import org.apache.log4j.Category;

public class BufferedQueuePubStats extends UIXDataSource
{
  private static final Category s_log = Category.getInstance("emo.streams");
  public static final int     NUM_COLS = 5;
  public static final int     CAPTURE_PROC_INDEX    = 0;
  public static final int     SENDER_QUEUE_INDEX    = 1;
  public static final int     CURR_LCRS_INDEX       = 2;
  public static final int     CUMM_LCRS_INDEX       = 3;
  public static final int     LAST_LCR_INDEX        = 4;

  // 0 = text column, 1 = number column
  private static int[] m_colTypes = {0,
                                     0, 
                                     1,
                                     1,
                                     1};

  public BufferedQueuePubStats()
  {
    super(NUM_COLS );
    setBlockSize(10);

    for( int i=0; i< NUM_COLS; i++)
    {
      if( i == CAPTURE_PROC_INDEX || i == SENDER_QUEUE_INDEX )
      {
        setColumnSortingStatus( i, 1 );
        if( m_colTypes[i] == 1 )
        {
          setComparator(i, new UIXDataSourceComparatorLong(i));
        }
        else
        {
          setComparator(i, new UIXDataSourceComparatorString(i));
        }
      }
      else
      {
        setColumnSortingStatus( i, 0 );
      }
    }
    // Runs after the loop, so the capture column ends with status 2 while the sender queue column
    // keeps 1.
    setColumnSortingStatus( CAPTURE_PROC_INDEX, 2 );        
  }
  
  /**
   * Maps the string key in arg1 to a cell of the current row or to paging data; an unknown key
   * returns null, and a null key throws NullPointerException.
   */
  public Object selectValue(RenderingContext arg0, Object arg1)
  {
    if( s_log.isDebugEnabled() )
    {
      s_log.debug("BufferedQueuePubStats.selectvalue:IN The select is "+arg1+" The row is "+m_rowIndex);
    }
    Object retVal = null;
    if( arg1.equals("CAPTURE_PROCESS") )
    {
      retVal = getDataAt(m_rowIndex, 0);
    }    
    else if( arg1.equals("SENDER_QUEUE") )
    {
      retVal = getDataAt(m_rowIndex, 1);
    }    
    else if( arg1.equals("CURR_LCRS") )  
    {
      retVal = getDataAt(m_rowIndex, 2);
    }
    else if( arg1.equals("CUMM_LCRS") )  
    {
      retVal = getDataAt(m_rowIndex, 3);
    }
    else if( arg1.equals("LAST_LCR_ID") )  
    {
      retVal = getDataAt(m_rowIndex, 4);
    }
    else if( arg1.equals("blockTab") )
    {
      retVal = super.getBlockSizeInteger();
    }
    else if( arg1.equals("numRows") )
    {
      retVal = new Integer(getRowCount());
    }
    else if( arg1.equals("startIndex") )
    {
      retVal = new Integer( getStartIndex() );
    }
    else if( arg1.equals("selected") )
    {
      retVal = super.getSelected( m_rowIndex );
    }
    else if( arg1.equals("rowData"))
    {
      retVal = getRowData();
    }
    // Not guarded by isDebugEnabled, so the message string is built on every call.
    s_log.debug("The return value is "+retVal);
    return retVal;    
  }

  public void putDataAt( int row, int column, Object obj )
  {
    s_log.debug("BufferedQueuePubStats.putDataAt "+row+" "+column+" "+obj);
    // Logs the cell before delegating to the inherited setDataAt.
    super.setDataAt( row, column, obj );
  }  
  
  public void addARow()
  {
    super.addRows(1);
  }
}
