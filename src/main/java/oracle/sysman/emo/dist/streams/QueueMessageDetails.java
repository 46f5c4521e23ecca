/*
 * Holds the per-consumer details of one queue message as a seven-column sortable UIX table,
 * together with header fields for the message such as its ID, state, queue name, priority and
 * enqueue time. populate() clears the rows and hands this object to SQLCommandUtil, which fills it
 * through the package-private addARow and putDataAt. The rendering layer then reads cells and
 * header values through selectValue keys, formatting dates and resolving text with this object's
 * own locale. Comparators are picked per column from m_colTypes in the constructor.
 */
package oracle.sysman.emo.dist.streams;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.emo.util.UIXDataSource;
import oracle.sysman.emo.util.UIXDataSourceComparatorDate;
import oracle.sysman.emo.util.UIXDataSourceComparatorLong;
import oracle.sysman.emo.util.UIXDataSourceComparatorString;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

public class QueueMessageDetails extends UIXDataSource
{
  public static final int CONSUMER_NAME_INDEX = 0;
  public static final int CONSUMER_ADDRESS_INDEX = 1;
  public static final int DEQ_TIME_INDEX = 2;
  public static final int DEQ_USER_INDEX = 3;
  public static final int DEQ_TRANSACTION_INDEX = 4;
  public static final int RETRY_INDEX = 5;
  public static final int EXPIRATION_REASON_INDEX = 6;
  // Column types: 0 = string, 1 = long, 2 = date
  private static int[] m_colTypes = {
          0,                  // Consumer Name
          0,
          2,
          0,
          0,
          1,
          0};
  /**
   * Each entry picks the comparator for its column. For example, the dequeue time (2) sorts as a
   * date and the retry count (5) sorts as a long.
   */
  private static final Category s_log =
    Category.getInstance("emo.streams");

  private static final int NUM_COLS = 7;

  private String messageID = null;

  private String state = null;

  private String qName = null;

  private String priority = null;

  private Timestamp enqTime = null;

  private Locale locale = null;

  private QueueMessageList messageList = null;
    /**
      * Create the details data source for one queue message.
     **/
  public QueueMessageDetails( QueueMessageList a_list, Locale a_locale, String a_messageID, String a_state,
          String a_qName, String a_priority, Timestamp a_enqTime )
  {

    // Seven columns, matching NUM_COLS and the length of m_colTypes. The loop below indexes
    // m_colTypes up to NUM_COLS - 1.
    super( NUM_COLS );
    // setLocale is this class's override, which stores the locale that the bundles and date
    // formatters use later.
    setLocale( a_locale );

    setBlockSize(25);

    setMessageList( a_list );
    setMessageID( a_messageID );
    setState( a_state );
    setQName( a_qName );
    setPriority( a_priority );
    setEnqTime( a_enqTime );

    for (int i = 0; i < NUM_COLS; i++)
    {
      setColumnSortingStatus(i, 1);
      if (m_colTypes[i] == 1)
      {
        setComparator(i, new UIXDataSourceComparatorLong(i));
      }
      else if (m_colTypes[i] == 2)
      {
        setComparator(i, new UIXDataSourceComparatorDate(i));
      } else
      {
        setComparator(i, new UIXDataSourceComparatorString(i));
      }
    }
    // Column 0, the consumer name, is given sorting status 2 after every column was set to 1, so
    // it starts in a different sort state from the others.
    setColumnSortingStatus(0, 2);
  }

    /**
      * Populate the QueueMessageStateDetails data source.
    **/
  public void populate( EMConnection a_emConn )
    throws SQLException
  {
    // Rows from an earlier call are cleared first, so repeated populates do not add rows on top of
    // old ones.
    reset();
    SQLCommandUtil util = SQLCommandUtil.getInstance();
    util.populateQueueMessageStateDetails( a_emConn, this );
  }

  /**
   * Answers UIX bindings for the current row (m_rowIndex) and for the message header. Keys that
   * are not listed fall through to the base class, and a null key throws NullPointerException.
   */
  public Object selectValue( RenderingContext context, Object key )
  {
    Object value = null;

    if( key.equals( "CONS_NAME" ))
    {
      value = getDataAt( m_rowIndex, CONSUMER_NAME_INDEX );
    }
    else if( key.equals( "CONS_ADDR" ))
    {
      value = getDataAt( m_rowIndex, CONSUMER_ADDRESS_INDEX );
    }
    else if( key.equals( "DEQUEUE_TIME" ))
    {
      // A missing dequeue time gives null. Otherwise the time is formatted with long date and long
      // time styles in this object's locale.
      if( getDataAt( m_rowIndex, DEQ_TIME_INDEX ) != null )
      {
        value = (DateFormat.getDateTimeInstance( DateFormat.LONG, DateFormat.LONG, getLocale())).format(( Timestamp )getDataAt( m_rowIndex, DEQ_TIME_INDEX ));
      }
    }
    else if( key.equals( "DEQ_USER_ID" ))
    {
      value = getDataAt( m_rowIndex, DEQ_USER_INDEX );
    }
    else if( key.equals( "DEQ_TRANS_ID" ))
    {
      value = getDataAt( m_rowIndex, DEQ_TRANSACTION_INDEX );
    }
    else if( key.equals( "RETRY_COUNT" ))
    {
      value = getDataAt( m_rowIndex, RETRY_INDEX );
    }
    else if( key.equals( "EXPIRATION_REASON" ))
    {
      value = getDataAt( m_rowIndex, EXPIRATION_REASON_INDEX );
    }
    else if ( key.equals( "messageAlterText" ))
    {
      value = getMessageAlterText();
    }
    else if( key.equals( "QName" ))
    {
      value = getQName();
    }
    else if( key.equals( "enqueueTime" ))
    {
      // Unlike the dequeue time, this has no null check, so a null enqueue time makes
      // DateFormat.format throw.
      value = (DateFormat.getDateTimeInstance( DateFormat.LONG, DateFormat.LONG, getLocale())).format( getEnqTime() );
    }
    else if( key.equals( "priority" ))
    {
      value = getPriority();
    }
    else if ( key.equals( "isNonQ80Compatible" ))
    {
      // The value is the negation of the parent list's Q80 flag, so messageList must be set.
      value = new Boolean( !getMessageList().isQ80Compatible());
    }
    else if( key.equals( "ID" ))
    {
      value = getMessageID();
    }
    else if( key.equals("numRows"))
    {
      value = new Integer( getRowCount());
    }
    else
    {
      value = super.selectValue( context, key );
    }
    return value;
  }

  public String getState()
  {
    return state;
  }

  public void setState( String a_state )
  {
    state = a_state;
  }

  /**
   * Maps a raw message state to localized text. For example, WAIT gives the MESSAGE_STATE_WAITING
   * entry and IN MEMORY gives MESSAGE_STATE_IN_MEMORY, while an unrecognized state is returned
   * unchanged. A null state throws NullPointerException at the first equals.
   */
  public String getMessageState()
  {
    String state = getState();
    ResourceBundle msgBundle = ResourceBundle.getBundle( oracle.sysman.db.rsc.streams.AQMsg.class.getName(), locale );
    if( state.equals( "ALL" ))
    {
      return msgBundle.getString( "ALL" );
    }
    else if( state.equals( "PROCESSED" ))
    {
      return msgBundle.getString( "MESSAGE_STATE_PROCESSED" );
    }
    else if( state.equals( "READY" ))
    {
      return msgBundle.getString( "MESSAGE_STATE_READY" );
    }
    else if( state.equals( "UNDELIVERABLE" ))
    {
      return msgBundle.getString( "MESSAGE_STATE_UNDELIVERABLE" );
    }
    else if( state.equals( "WAIT" ))
    {
      return msgBundle.getString( "MESSAGE_STATE_WAITING" );
    }
    else if( state.equals( "EXPIRED" ))
    {
      return  msgBundle.getString( "MESSAGE_STATE_EXPIRED" );
    }
    else if( state.equals( "SPILLED" ))
    {
      return msgBundle.getString( "MESSAGE_STATE_SPILLED" );
    }
    else if( state.equals( "IN MEMORY" ))
    {
      return msgBundle.getString( "MESSAGE_STATE_IN_MEMORY" );
    }
    else if( state.equals( "DEFERRED" ))
    {
      return msgBundle.getString( "MESSAGE_STATE_DEFERRED" );
    }
    else if( state.equals( "DEFERRED_SPILLED" ))
    {
      return msgBundle.getString( "MESSAGE_STATE_DEFERRED_SPILLED" );
    }
    else if( state.equals( "BUFFERED_EXPIRED" ))
    {
      return msgBundle.getString( "MESSAGE_STATE_BUFFERED_EXPIRED" );
    }
    return state;
  }

  public String getMessageID()
  {
    return messageID;
  }

  public void setMessageID( String a_messageID )
  {
    messageID = a_messageID;
  }

  public String getMessageAlterText()
  {
      // The same localized no-messages text is returned regardless of the row or the message.
      ResourceBundle msgBundle = ResourceBundle.getBundle( oracle.sysman.db.rsc.streams.AQMsg.class.getName(), locale);
      String message = msgBundle.getString( "NO_MESSAGES_FOUND" );
      return message;
  }

  /**
   * Package-private so that only the filling code in this package writes cells. The row must
   * already have been added with addARow.
   */
  void putDataAt(int rowIndex, int colIndex, Object value)
  {
    setDataAt( rowIndex, colIndex, value );
  }

  void addARow()
  {
    addRows( 1 );
  }

  public QueueMessageList getMessageList()
  {
    return messageList;
  }

  public void setMessageList( QueueMessageList a_messageList )
  {
    messageList = a_messageList;
  }

  public Locale getLocale()
  {
    return locale;
  }

  public void setLocale( Locale a_locale )
  {
    locale = a_locale;
  }

  public String getQName()
  {
    return qName;
  }

  public void setQName( String a_qName )
  {
    qName = a_qName;
  }

  public String getPriority()
  {
    return priority;
  }

  public void setPriority( String a_priority )
  {
    priority = a_priority;
  }

  public Timestamp getEnqTime()
  {
    return enqTime;
  }

  public void setEnqTime( Timestamp a_enqTime )
  {
    enqTime = a_enqTime;
  }

}
