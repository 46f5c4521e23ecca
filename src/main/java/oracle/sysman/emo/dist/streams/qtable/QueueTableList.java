package oracle.sysman.emo.dist.streams.qtable;

import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.util.UIXDataSource;
import oracle.sysman.emo.util.UIXDataSourceComparatorLong;
import oracle.sysman.emo.util.UIXDataSourceComparatorString;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

/**
 * This class provides data for the queue table list data table
 */
public class QueueTableList extends UIXDataSource
{
  /**
   * The column index constants must match the positions in m_colTypes and the order in which each
   * row's columns are filled.
   */
  public static final int MAX_ROW_COUNT         = 2000;
  public static final int QTABLE_NAME_INDEX     = 0;
  public static final int SCHEMA_INDEX          = 1;
  public static final int QUEUE_NUM_INDEX       = 2;
  public static final int TYPE_INDEX            = 3;
  public static final int COMPATIBILITY_INDEX   = 4;
  public static final int DESCRIPTION_INDEX     = 5;
  private static final int NUM_COLS             = 6; //total num of columns in table

  private static final Category s_log = Category.getInstance("emo.streams");

  // An array of column data types for all of the queue table columns.
  // 1 marks a numeric column, 0 a string column.
  private static int[] m_colTypes = {
    0,  0,  1, 0, 0, 0
  };

  // -------------------------------------------------------------------
  // Table member variables
  // -------------------------------------------------------------------
  private String queueTableSearchName = null;
  private String schemaSearchName     = null;
  private String dbType               = null;
  private String dbTarget             = null;
  private Locale locale               = null;
  private boolean searchDone          = false;
  private boolean excessRows          = false;

  /**
   * Constructor
   */
  public QueueTableList(String dbType, String dbTarget,  Locale locale)
  {
    // The comparator for each column is chosen from m_colTypes. The queue count column is compared
    // as a long, so 10 sorts after 9, while the other columns are compared as strings. Every
    // column is marked sortable with status 1, and the queue table name column then gets status 2
    // as the default sort.
    super(NUM_COLS);
    setBlockSize(25);
    this.dbType = dbType;
    this.dbTarget = dbTarget;
    this.locale = locale;

    // Initialize sorting information
    for (int i = 0; i < NUM_COLS; ++i)
    {
      // Allow all columns to be sorted
      setColumnSortingStatus(i, 1);
      // Use the correct comparator
      if (m_colTypes[i] == 1)
        setComparator(i, new UIXDataSourceComparatorLong(i));
      else
        setComparator(i, new UIXDataSourceComparatorString(i));
    }
    // Set default sort state
    setColumnSortingStatus(QTABLE_NAME_INDEX, 2);
  }

  /**
   * Populate the list with queue table names found in database.
   *
   * @param  conn   Connection to the database.
   * @exception java.sql.SQLException
   */
  public void populate(EMConnection conn) throws SQLException
  {
    // Old rows and the excess flag are cleared before refilling. searchDone is set only after the
    // fill completes, which switches the empty-table message in getTableAlterText.
    reset();
    setExcessRows(false);
    QueueTableSQLCommandUtil.getInstance().populateQueueTableList(conn, this);
    searchDone = true;
  }

  /**
   * For use with UIXTable's 'selectValueBinding' attribute to bind
   * data fields to the UIXTable. The Strings accepted by this method
   * maps into the coresponding data fields in the 'QueueTableList'
   */
  public Object selectValue(RenderingContext renderingContext, Object key)
  {
    Object queueTableValue = null;

    // key must not be null, because it is compared with equals. Row values are read at m_rowIndex,
    // and keys not listed here are passed to the superclass.
    if (key.equals("QTABLENAME"))
    {
      queueTableValue = getDataAt(m_rowIndex, QTABLE_NAME_INDEX);
    }

    else if (key.equals("SCHEMA"))
    {
      queueTableValue = getDataAt(m_rowIndex, SCHEMA_INDEX);
    }

    else if (key.equals("TYPE"))
    {
       queueTableValue = getDataAt(m_rowIndex, TYPE_INDEX);
    }

    else if (key.equals("NUM_QUEUES"))
    {
      queueTableValue = getDataAt(m_rowIndex, QUEUE_NUM_INDEX);
    }

    else if (key.equals("COMPATIBLE"))
    {
      queueTableValue = getDataAt(m_rowIndex, COMPATIBILITY_INDEX);
    }

    else if (key.equals("USER_COMMENT"))
    {
      queueTableValue = getDataAt(m_rowIndex, DESCRIPTION_INDEX);
    }
    else if (key.equals("editURL"))
    {
       Hashtable params = new Hashtable();

        // The edit link carries the row's queue table name and schema plus the list's database
        // type and target. The fixed values mark it as a schema object of type QTABLE.
        String servlet = "/console/database/dist/streams/queueTable";
        params.put("oname", (String)getDataAt(m_rowIndex, QTABLE_NAME_INDEX));
        params.put("sname", (String)getDataAt(m_rowIndex, SCHEMA_INDEX));
        params.put("event", "edit");
        params.put("type", dbType);
        params.put("target", dbTarget);
        params.put("otype", "schema");
        params.put("objectType", "QTABLE");
        queueTableValue =  URLUtil.getURL(servlet, params);
    }

    else if (key.equals("queueTableSearchName"))
    {
      queueTableValue = getQueueTableSearchName();
    }
    else if (key.equals("schemaSearchName"))
    {
      queueTableValue = getSchemaSearchName();
    }
    else if (key.equals("tableAlterText"))
    {
      queueTableValue = getTableAlterText();
    }
    else if (key.equals("numRows"))
    {
      // Boxed because selectValue returns an Object.
      queueTableValue = new Integer(getRowCount());
    }
    else
    {
      queueTableValue = super.selectValue(renderingContext, key);
    }

    return queueTableValue;
  }

  /**
   *  Used to update a specific column in a specific row with the provided value
   */
  public void putDataAt(int rowIndex, int columnIndex, Object dataValue)
  {
    setDataAt(rowIndex, columnIndex, dataValue);
  }

  /**
   * Adds ONE blank row of data to the DataSource
   */
  public void addARow()
  {
    addRows(1);
  }

  /**
   * Retrieve the queue table search string
   *
   * @return  String The queue table search pattern.
   */
  public String getQueueTableSearchName()
  {
    return queueTableSearchName;
  }

  /**
   * Set queue table search pattern.
   * @param   queueTableSearchName - queue table search pattern ot set
   */
  public void setQueueTableSearchName(String queueTableSearchName)
  {
    this.queueTableSearchName = queueTableSearchName;
  }

  /**
   * Retrieve the schema search string
   *
   * @return  String The schema search pattern.
   */
  public String getSchemaSearchName()
  {
    return schemaSearchName;
  }

  /**
   * Set the schema search string.
   * @param   schemaSearchName - schema search pattern to set.
   */
  public void setSchemaSearchName(String schemaSearchName)
  {
    this.schemaSearchName = schemaSearchName;
  }

  public String getTableAlterText()
  {
    String tableAlterText = null;
    ResourceBundle resourcebundleLocal;
    // Before any search the message is NO_SEARCH_DONE from the streams bundle. After a search it
    // is NO_QTABLES_FOUND from the queue table bundle.
    if( !searchDone )
    {
      // The bundle class is looked up by name once and cached in a static field, then only its
      // name is passed to ResourceBundle.getBundle.
      resourcebundleLocal = ResourceBundle.getBundle(
        (streamsMsgClass == null
        ? (streamsMsgClass = classForName("oracle.sysman.db.rsc.streams.StreamsMsg"))
        : streamsMsgClass)
        .getName(), locale);
      tableAlterText = resourcebundleLocal.getString("NO_SEARCH_DONE");
    }
    else
    {
      resourcebundleLocal = ResourceBundle.getBundle(
      (queueTableMsgClass == null
      ? (queueTableMsgClass = classForName("oracle.sysman.db.rsc.streams.QueueTableMsg"))
      : queueTableMsgClass)
      .getName(), locale);
      tableAlterText = resourcebundleLocal.getString("NO_QTABLES_FOUND");
    }

    return tableAlterText;
  }

  /**
   * Query on whether the list has more entries than the maximum allowed.
   * @return  True if there are too many rows to be displayed, false otherwise.
   */
   public boolean isExcessRows()
  {
     return excessRows;
  }

   /**
   * Set whether a search has yielded too many queue tables to be displayed
   */
  public void setExcessRows(boolean excessRowsFlag)
  {
    excessRows =  excessRowsFlag;
  }

  // ====================================================================
  // Resource bundle classes
  // ====================================================================
  static Class streamsMsgClass = null;
  static Class queueTableMsgClass = null;

  /**
   * Turns a missing class into an Error, so callers need no checked exception handling and a
   * missing bundle class fails with NoClassDefFoundError.
   */
  static Class classForName(String s)
  {
    try
    {
        return Class.forName(s);
    }
    catch(ClassNotFoundException e)
    {
        throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
