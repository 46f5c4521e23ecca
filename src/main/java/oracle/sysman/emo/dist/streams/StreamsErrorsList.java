/*
 * Provides a four-column, sortable table of Streams errors for one process type. populateList asks
 * the shared StreamsCommandHandler for the errors, then populate clears the table and copies each
 * error's name, number, time and message into a row. selectValue then serves cell values and
 * paging data by string key for the current row. The locale set in the constructor is used to
 * format propagation error times.
 */
package oracle.sysman.emo.dist.streams;

import java.util.Locale;
import java.util.Vector;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emo.util.UIXDataSource;
import oracle.sysman.emo.util.UIXDataSourceComparatorLong;
import oracle.sysman.emo.util.UIXDataSourceComparatorString;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

public class StreamsErrorsList extends UIXDataSource
{
  private static final Category s_log = Category.getInstance("emo.streams");
  /**
   * All entries are 0, so every column gets a string comparator; a 1 would select the long
   * comparator.
   */
  private static int[] m_colTypes = new int [] {0, 0, 0, 0};

  public static final int STREAMS_NAME_INDEX  = 0;
  public static final int ERROR_NO_INDEX    = 1;
  public static final int ERROR_TIME_INDEX    = 2;
  public static final int ERROR_MSG_INDEX    = 3;

  private StreamsCommandHandler handler = null;
  private String streamsType = "";
  
  private static final int NUM_COLS     = 4;
  /**
   * Row count from the last populate, returned for the NUM_ROWS key.
   */
  private int SIZE = 0;

  public StreamsErrorsList(Locale locale)
  {
    super(NUM_COLS);

    super.setLocale(locale);
    handler = StreamsCommandHandler.getInstance();
    // Pages show 25 rows, starting from index 0.
    super.setBlockSize(25);
    super.setStartIndex(0);
    for (int i=0; i<NUM_COLS; i++ )
    {
      this.setColumnSortingStatus(i, 1);
      if (m_colTypes[i] == 1)
       {
          this.setComparator(i, new UIXDataSourceComparatorLong(i));
       }
       else
       {
          this.setComparator(i, new UIXDataSourceComparatorString(i));
      }
    }
    // Column 0 is set to status 2 while the other columns keep status 1.
    this.setColumnSortingStatus(0, 2);
  }

  public void populateList(EMConnection emconn, String streamsType) throws AdminObjectException
  {
    Vector mosovector = handler.getStreamsErrors( emconn,streamsType,super.getLocale()); 
    // The type is stored only after the fetch succeeds, so a failed fetch leaves the previous type
    // in place.
    this.streamsType = streamsType;
    this.populate(mosovector);
  }


  public void populate(Vector mosovector)
  {
    // reset clears earlier rows so that repeated calls do not accumulate them, and each row is
    // added before its cells are set.
    reset();
    int size = mosovector.size();
    this.SIZE = size;
    for (int i=0; i<size; i++)
    {
      addARow();
      StreamsErrorsObject sm = (StreamsErrorsObject)mosovector.elementAt(i);
      this.setDataAt(i, STREAMS_NAME_INDEX, sm.getStreamsName());
      this.setDataAt(i, ERROR_NO_INDEX, sm.getErrorNo());
      this.setDataAt(i, ERROR_TIME_INDEX, sm.getErrorTime());
      this.setDataAt(i, ERROR_MSG_INDEX, sm.getErrorMsg());
    }
  }

  /**
   * Reads from m_rowIndex, the row currently being rendered; an unrecognised key returns null.
   */
  public Object selectValue(RenderingContext inRendCtx, Object key)
  {
    Object val = null;
    if (key.equals("streamsNameIndex"))
       val = getDataAt(m_rowIndex, STREAMS_NAME_INDEX);
    else if (key.equals("errorNoIndex"))
       val = getDataAt(m_rowIndex, ERROR_NO_INDEX);
    else if (key.equals("errorTimeIndex"))
       val = getDataAt(m_rowIndex, ERROR_TIME_INDEX); 
    else if (key.equals("errorMsgIndex"))
      val = getDataAt(m_rowIndex, ERROR_MSG_INDEX);
   
    else if (key.equals("blockSize"))
      val = super.getBlockSizeInteger();
    else if (key.equals(StreamsConstants.NUM_ROWS))
        val = new Integer(SIZE);
    else if (key.equals(StreamsConstants.START_INDEX))
      val = new Integer(getStartIndex());
    else if (key.equals("rowData"))
      val = getRowData();
    return (val);
  }

  public void addARow()
  {
    addRows(1);

  }

  public String toString()
  {
    return( "StreamsErrorsList" );
  }

}
