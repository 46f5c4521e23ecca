/*
 * Lists the Streams advanced queues matching a schema and queue-name search as a sortable,
 * localized table, and builds edit links for its cells. A caller sets the search names, then
 * populate() asks SQLCommandUtil for the rows, and the table reads cells through getDataAt and
 * getUrlAt. Building the column headers, the sort setup and the comparators happens once in the
 * constructor through initDataSource. A lazily created QueueUIDataSource shares this object's
 * state, and populate resets its first visible row to 0. The page's PageInfo must be set before
 * getUrlAt returns anything but null.
 */
package oracle.sysman.emo.dist.streams;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.URLUtil;

import org.apache.log4j.Category;

public class QueueDataSource extends BaseDataSource
{
  /**
   * populate sets excessRows when the fetched list holds exactly this many rows, so 2000 sets the
   * flag and 1999 leaves it false.
   */
  public static final int MAX_ROW_COUNT = 2000;
  public static final int QUEUE_NAME_INDEX = 0;
  public static final int SCHEMA_NAME_INDEX = 2;
  public static final int QUEUE_TABLE_NAME_INDEX = 1;
  /**
   * Index 10 lies outside the eight header columns built from columnNameIDs, so it has no header
   * and gets no comparator from setColumnComparators, but getDataAt still answers it.
   */
  public static final int QUEUE_MESSAGE_TYPE = 10;
  public static final int QUEUE_TYPE_INDEX = 3;
  public static final int ENQ_ENABLED_INDEX = 4;
  public static final int DEQ_ENABLED_INDEX = 5;
  public static final int DESCRIPTION_INDEX = 7;
  public static final int PROP_ERRORS_INDEX = 6;
  private static final Category s_log = Category.getInstance("emo.streams");
  private static final String COMMON_PARAMS = "target,type,otype";
  /**
   * The position of each key is its column index, which the *_INDEX constants must match. For
   * example, PROP_ERRORS sits at 6 and DESCRIPTION at 7.
   */
  private String[] columnNameIDs = { "QNAME", "QTABLENAME" , "SCHEMA", "QTYPE", "ENQENABLE", "DEQENABLE", "PROP_ERRORS", "DESCRIPTION" };
  private String queueSearchName = null;
  private String schemaSearchName = null;
  private QueueUIDataSource queueUIdataSource = null;
  private PageInfo pageInfo = null;

  private final static String baseURL = "/console/database/dist/streams/queue";


  private boolean searchDone = false;
  private boolean excessRows = false;


      /**
      * Create a new QueueDatasource
      * @param  locale The locale
      **/
  public QueueDataSource( Locale locale )
  {
    // Set the locale.
    setLocale( locale );

    initDataSource();
    rowList = new ArrayList();
  }



    /**
     * Populate the QueueData Source
    **/
  public void populate()
    throws SQLException
  {
    if ( s_log.isDebugEnabled() )
    {
      s_log.debug("QueueDataSource.populate : IN");
    }
    // Clears the old rows, the excess flag and the UI data source's first visible row, so a failed
    // fetch leaves an empty list rather than stale rows.
    reset();
    SQLCommandUtil util = SQLCommandUtil.getInstance();

    rowList = util.getQueueList( getEMConnection(), getSchemaSearchName(), getQueueSearchName() );

    if ( rowList.size() == MAX_ROW_COUNT )
    {
      setExcessRows( true );
    }
    // searchDone is set only after a fetch that did not throw, so isSearchDone tells a page
    // whether any search has completed yet.
    searchDone = true;

    if ( s_log.isDebugEnabled() )
      s_log.debug( "QueueDataSource.populate : OUT. The rowList size is " + rowList.size() );
  }

  /**
    * Returms the number of coulmns to be displayed in th UI for the Queues
     * table.
     *
     * @return      number of columns
   **/
  public int getColumnCount()
  {
    // The count comes from the key array, not from columnNames, so it is available while
    // initDataSource is still sizing columnNames.
    return columnNameIDs.length;
  }



  /**
     * Returns the names of the columns to be displayed in the UI for the Queues
     * table.
     *
     * @return      column names
  **/
  public String [] getColumnNames()
  {
    return columnNames;
  }


     /**
      * Returns the number of rows to be displayed in th UI for the Queues
     * table.
     *
     * @return      number of rows
  **/
  public int getRowCount()
  {
    if ( s_log.isDebugEnabled() )
      s_log.debug( "QueueDataSource.getRowCount IN: Number of rows is " + rowList.size());

    return rowList.size();
  }

  /**
   * Turns the numeric queue type into a resource key: 0 gives NORMAL_QUEUE_ID, 1 gives
   * NON_PERSISTENT_QUEUE, and any other value gives EXCEPTION_QUEUE. getUrlAt sends this key as
   * the qType link parameter.
   */
  public String getQueueTypeID( int row )
  {
    QueueRow queueRow = (QueueRow)rowList.get( row );
    int queueType = queueRow.getQueueType();

    if( queueType == 0 )
    {
      return "NORMAL_QUEUE_ID";
    }
    else if( queueType == 1 )
    {
      return "NON_PERSISTENT_QUEUE";
    }
    else
      return "EXCEPTION_QUEUE";
  }

    /**
     * Get the value in the datasource at the given row and column.
     * @param  row The row
     * @param  column The column
     * @return the value in the specified column
  **/
  public Object getDataAt( int row, int column )
  {
    QueueRow queueRow = (QueueRow)rowList.get( row );
    Object value = null;

    // A column index that matches no branch leaves the value null. Integer columns are boxed so
    // the table and the comparators get objects.
    if( column == QUEUE_NAME_INDEX ) // Queue COLUMN
    {
      value = queueRow.getQueueName();
    }
    else if( column == QUEUE_TABLE_NAME_INDEX )
    {
      value = queueRow.getQueueTable();
    }
    else if( column == SCHEMA_NAME_INDEX )
    {
      value = queueRow.getSchema();
    }
    else if ( column == QUEUE_MESSAGE_TYPE )
    {
      value = new Integer( queueRow.getMessageType());
    }
    else if( column == QUEUE_TYPE_INDEX )
    {
      int queueType = queueRow.getQueueType();
      // The type column shows localized text. It uses the same three keys and the same 0/1/other
      // split as getQueueTypeID, and the bundle is looked up on every call.
      ResourceBundle msgBundle = ResourceBundle.getBundle( oracle.sysman.db.rsc.streams.AQMsg.class.getName(), getLocale() );
      if( queueType == 0 )
      {
        value = msgBundle.getString( "NORMAL_QUEUE_ID" );
      }
      else if( queueType == 1 )
      {
        value = msgBundle.getString( "NON_PERSISTENT_QUEUE" );
      }
      else
      {
        value = msgBundle.getString( "EXCEPTION_QUEUE" );
      }
    }
    else if ( column == ENQ_ENABLED_INDEX )
    {
      value =  new Integer( queueRow.getEnqueueEnabled());
    }
    else if ( column == DEQ_ENABLED_INDEX )
    {
      value =  new Integer( queueRow.getDequeueEnabled());
    }
    else if( column == PROP_ERRORS_INDEX )
    {
      value =  new Integer( queueRow.getPropagationErrors());
    }
    else if( column == DESCRIPTION_INDEX )
    {
      value = queueRow.getDescription();
    }
    return value;
  }


  /**
   * Creates the UI companion on first use and initializes it with this locale. reset and
   * setActionType both go through this method, so they never see a null companion.
   */
  public QueueUIDataSource getUIDataSource()
  {
    if( queueUIdataSource == null )
    {
      queueUIdataSource = new QueueUIDataSource( this );
      queueUIdataSource.init( getLocale() );
    }
    return queueUIdataSource;
  }

  public String getSchemaSearchName()
  {
    return schemaSearchName;
  }

  public String getQueueSearchName()
  {
    return queueSearchName;
  }

    /**
        * Set the schemaSearchName
     * @param  schemaSearchName the new schemaSearchName
    **/
  public void setSchemaSearchName( String schemaSearchName )
  {
    this.schemaSearchName = schemaSearchName;
  }

    /**
      * Set the queueSearchName
    * @param  queueSearchName the new queueSearchName
    **/
  public void setQueueSearchName( String queueSearchName )
  {
    this.queueSearchName = queueSearchName;
  }


  public void setActionType( String actionType )
  {
    getUIDataSource().setActionType( actionType );
  }



  /**
   * Only the queue-name column (0) and the queue-table column (1) get links, and both need
   * pageInfo. Every other column, or a missing pageInfo, gives null.
   */
  public String getUrlAt( int row, int column )
  {
    int colIdx = column;
    String result = null;
    Hashtable params = new Hashtable();
    if ( pageInfo != null )
    {
      if ( colIdx == QUEUE_NAME_INDEX )
      {
        String methodPath = baseURL;
        // Hashtable rejects null values, so a row whose schema or queue name is null makes put
        // throw NullPointerException.
        params.put( "sname", getDataAt( row, SCHEMA_NAME_INDEX )); //schema name
        params.put( "oname", getDataAt(row,QUEUE_NAME_INDEX) ); // queue name
        params.put( "objectType", "QUEUE");
        params.put( "event", "edit" );
        params.put( "qType", getQueueTypeID( row ));
        // Adds the request's target and type parameters and otype=schema, so the queue page opens
        // in the same target context.
        appendURLParams( params );
        result = URLUtil.getURL( methodPath, params );
      }
      else if ( colIdx == QUEUE_TABLE_NAME_INDEX && pageInfo != null )
      {
        HttpServletRequest req = pageInfo.getServletRequest();
        String methodPath = "/console/database/dist/streams/queueTable";
        // The queue-table link repeats the request-parameter copying of appendURLParams inline and
        // points at the queue-table page with objectType QTABLE.
        params.put( "oname", (String)getDataAt( row, QUEUE_TABLE_NAME_INDEX ));
        params.put( "sname", (String)getDataAt( row, SCHEMA_NAME_INDEX ));
        params.put( "event", "edit" );
        String paramValue = req.getParameter( "target" );
        if ( paramValue != null )
        {
          params.put( "target", paramValue );
        }
        paramValue = req.getParameter( "type" );
        if ( paramValue != null )
        {
          params.put("type",paramValue);
        }
        params.put( "otype", "schema" );
        params.put( "objectType", "QTABLE" );
        result = URLUtil.getURL( methodPath, params );
      }
    }
    return result;
  }

  public PageInfo getPageInfo()
  {
    return pageInfo;
  }

  public void setPageInfo( PageInfo pageInfo )
  {
    this.pageInfo = pageInfo;
  }

  public boolean isSearchDone()
  {
    return searchDone;
  }

  /**
   * This and the next two row checks read flags straight from the QueueRow at that index. An index
   * outside the current rowList throws IndexOutOfBoundsException.
   */
  public boolean isCompatibleWith80( int a_rowNum )
  {
    QueueRow queueRow = (QueueRow)rowList.get( a_rowNum );
    return queueRow.isCompatibleWith80();
  }

  public boolean isSecureQueueTable( int a_rowNum )
  {
    QueueRow queueRow = (QueueRow)rowList.get( a_rowNum );
    return queueRow.isSecureQueueTable();
  }

  public boolean getAllowMultipleSubscribers( int a_rowNum )
  {
    QueueRow queueRow = (QueueRow)rowList.get( a_rowNum );
    return queueRow.getAllowSubscribers();
  }


  /**
   * Creates one comparator per header column: columns that getColumnType reports as 1 sort
   * numerically and the rest sort as strings. columnNames must already exist, because its length
   * sizes the array.
   */
  protected void setColumnComparators()
  {
    // Set the column comparators.
    columnComparator = new BaseComparator[ columnNames.length ];

    for( int i = 0; i < columnNames.length; i++ )
    {
      // Column type 1 is numeric
      if( getColumnType( i ) == 1 )
      {
        columnComparator[ i ] = new QueueNumericComparator( i );
      }
      else
      {
        columnComparator[ i ] = new QueueStringComparator( i );
      }
    }
  }

  /**
   * Copies target and type from the current request only when they are present, and always sets
   * otype to schema. It does nothing without pageInfo.
   */
  private void appendURLParams( Hashtable params )
  {
    if ( pageInfo != null )
    {
      if ( s_log.isDebugEnabled())
      {
        s_log.debug( "QueueDatSource.appendURLParams : Setting variables" );
      }
      HttpServletRequest req = pageInfo.getServletRequest();
      String paramValue = req.getParameter( "target" );
      if ( paramValue != null )
      {
        params.put( "target", paramValue );
      }
      paramValue = req.getParameter( "type" );
      if ( paramValue != null )
      {
        params.put("type",paramValue);
      }
      params.put( "otype", "schema" );
    }
  }

    /**
        * Intialize the data source information
     */
  private void initDataSource()
  {
    // Initialize the column names
    columnNames = new String[ getColumnCount() ];
    ResourceBundle msgBundle = ResourceBundle.getBundle( oracle.sysman.db.rsc.streams.AQMsg.class.getName(), getLocale() );
    for( int i = 0; i < columnNameIDs.length; i++ )
    {
      // Header text is looked up by key, so a key missing from the bundle makes getString throw
      // MissingResourceException while the object is being built.
      columnNames[i] = msgBundle.getString( columnNameIDs[i] );
    }

    // Set up all the table sorting vectors.
    initializeColumnSortStatus();

    // Setup the initial sort state and set the text indexes as well.
    setTextColumnIndexes( new int[]{ 0, 1, 2 } );

    // The description column cannot be sorted by the user.
    setNotSortableColumns( new int[]{ DESCRIPTION_INDEX } );

    setColumnComparators();
  }

  private void reset()
  {
    rowList = new ArrayList();
    getUIDataSource().setIndexOfFirstVisibleRow( 0 );
    setExcessRows( false );
  }

  public boolean isExcessRows()
  {
    return excessRows;
  }

  public void setExcessRows( boolean excessRows )
  {
    this.excessRows = excessRows;
  }

  class QueueNumericComparator extends BaseComparator
  {
    public QueueNumericComparator( int columnID, boolean isAscending )
    {
      super( columnID, isAscending );
    }

    public QueueNumericComparator( int columnID )
    {
      super( columnID );
    }

    /**
     * Compares the chosen integer field of two QueueRows, and descending order just swaps the
     * operands. For a column not listed below, both values stay null, so compare returns -1 for
     * every pair in either direction. For example, column 0 with ascending order takes the val1 ==
     * null branch and gives -1.
     */
    public int compare( Object o1, Object o2 )
    {
      QueueRow row1 = (QueueRow) o1;
      QueueRow row2 = (QueueRow) o2;
      Integer val1 = null;
      Integer val2 = null;

      if( columnIndex == QueueDataSource.QUEUE_MESSAGE_TYPE )
      {
        val1 = new Integer( row1.getMessageType());
        val2 = new Integer( row2.getMessageType());
      }
      else
      if( columnIndex == QueueDataSource.QUEUE_TYPE_INDEX )
      {
        val1 = new Integer( row1.getQueueType());
        val2 = new Integer( row2.getQueueType());
      }
      else if( columnIndex == QueueDataSource.ENQ_ENABLED_INDEX )
      {
        val1 = new Integer( row1.getEnqueueEnabled());
        val2 = new Integer( row2.getEnqueueEnabled());
      }
      else if( columnIndex == QueueDataSource.DEQ_ENABLED_INDEX )
      {
        val1 = new Integer( row1.getDequeueEnabled());
        val2 = new Integer( row2.getDequeueEnabled());
      }
      else if( columnIndex == QueueDataSource.PROP_ERRORS_INDEX )
      {
        val1 = new Integer( row1.getPropagationErrors());
        val2 = new Integer( row2.getPropagationErrors());
      }
      if( ascending )
      {
        return ( val1 != null && val2 != null ) ? val1.compareTo( val2 ) : ( val1 == null ) ? -1 : 1;
      }
      else
      {
        return ( val2 != null && val1 != null ) ? val2.compareTo( val1 ) : ( val2 == null ) ? -1 : 1;
      }
    }
  }

  class QueueStringComparator extends BaseComparator
  {
    public QueueStringComparator( int columnID, boolean isAscending )
    {
      super( columnID, isAscending );
    }

    public QueueStringComparator( int columnID )
    {
      super( columnID );
    }

    /**
     * Compares the chosen string field with String.compareTo, and descending order swaps the
     * operands. A null field, or a column not listed below that leaves both values null, makes
     * compareTo throw NullPointerException.
     */
    public int compare( Object o1, Object o2 )
    {
      QueueRow row1 = (QueueRow) o1;
      QueueRow row2 = (QueueRow) o2;
      String val1 = null;
      String val2 = null;

      if( columnIndex == QueueDataSource.QUEUE_NAME_INDEX )
      {
        val1 = row1.getQueueName();
        val2 = row2.getQueueName();
      }
      else if( columnIndex == QueueDataSource.QUEUE_TABLE_NAME_INDEX )
      {
        val1 = row1.getQueueTable();
        val2 = row2.getQueueTable();
      }
      else if( columnIndex == QueueDataSource.SCHEMA_NAME_INDEX )
      {
        val1 = row1.getSchema();
        val2 = row2.getSchema();
      }
      else if( columnIndex == QueueDataSource.DESCRIPTION_INDEX )
      {
        val1 = row1.getDescription();
        val2 = row2.getDescription();
      }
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
}
