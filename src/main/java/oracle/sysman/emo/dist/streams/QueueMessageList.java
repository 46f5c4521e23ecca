/*
 * Holds the result rows of a message search over one queue or queue table and serves them to UIX
 * page bindings. The constructor stores the connection, target, locale and compatibility flag,
 * sets 25 rows per block and loads a sort order through SQLCommandUtil. The page sets the filter
 * fields (state, enqueue and dequeue windows, priority, consumer) and then calls populate, which
 * passes this list to SQLCommandUtil. For that search the list exposes its filters,
 * getOrderByClause, the minute windows and the package-private putDataAt and addARow. selectValue
 * turns binding names into cell values or filter settings, and loads per-consumer states for a row
 * only the first time they are asked for.
 */
package oracle.sysman.emo.dist.streams;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.beans.layout.CellFormatBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.TableLayoutBean;
import oracle.cabo.ui.beans.message.MessageStyledTextBean;
import oracle.cabo.ui.beans.nav.LinkBean;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.util.UIXDataSource;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

/**
 * QueueMessageList is a data object that contains a list of message properties
 * for a queue specified upon initialization.  The message property are specified
 * in the page and are used to search for messages in the queue.
 *
 */

public class QueueMessageList extends UIXDataSource
{

  // Constant Declarations
  public static final int MAX_ROW_COUNT            = 2000;

  /**
   * Column positions inside each result row; the ten indexes 0 to 9 match NUM_COLS, and
   * selectValue and getMessageStateDetails read cells by them.
   */
  public static final int ID_INDEX                 =  0;
  public static final int QUEUE_INDEX              =  1;
  public static final int PRIORITY_INDEX           =  2;
  public static final int STATE_CONSUMER_INDEX     =  3;
  public static final int ENQ_TIME_INDEX           =  4;
  public static final int ENQ_USER_INDEX           =  5;
  public static final int ENQ_TRANSACTION_INDEX    =  6;
  public static final int DELAY_INDEX              =  7;
  public static final int EXPIRATION_INDEX         =  8;
  public static final int EXCEPTION_QUEUE_INDEX    =  9;

  /**
   * Message state names; selectValue matches consumer state entries against these, ignoring case
   * and surrounding spaces. Any other value is shown as it is.
   */
  public static final String MSG_STATE_ALL                  =  "ALL";
  public static final String MSG_STATE_READY                =  "READY";
  public static final String MSG_STATE_PROCESSED            =  "PROCESSED";
  public static final String MSG_STATE_UNDELIVERABLE        =  "UNDELIVERABLE";
  public static final String MSG_STATE_WAIT                 =  "WAIT";
  public static final String MSG_STATE_EXPIRED              =  "EXPIRED";
  public static final String MSG_STATE_SPILLED              =  "SPILLED";
  public static final String MSG_STATE_IN_MEMORY            =  "IN MEMORY";
  public static final String MSG_STATE_DEFERRED             =  "DEFERRED";
  public static final String MSG_STATE_DEFERRED_SPILLED     =  "DEFERRED_SPILLED";
  public static final String MSG_STATE_BUFFERED_EXPIRED     =  "BUFFERED_EXPIRED";


  /**
   * Time window choices for enqueue and dequeue filtering; getEnqueueTimeInMinutes and
   * getDequeueTimeInMinutes turn them into minutes.
   */
  public static final int TIME_ALL                 = 0;
  public static final int TIME_LAST_15_MINS        = 1;
  public static final int TIME_LAST_30_MINS        = 2;
  public static final int TIME_LAST_HOUR           = 3;
  public static final int TIME_LAST_24_HOUR        = 4;
  public static final int TIME_LAST_7_DAYS         = 5;
  public static final int TIME_BEFORE_LAST_7_DAYS  = 6;

  /**
   * Comparison choices for the priority filter, kept in priorityOption and returned to the page as
   * a string by getPriorityOptionString.
   */
  public static final int PRIORITY_IS              =0;
  public static final int PRIORITY_IS_NOT          =1;
  public static final int PRIORITY_GREATER_THAN    =2;
  public static final int PRIORITY_LESS_THAN       =3;

  /**
   * Sort order choices, kept in sortOrder. getOrderByClause turns each into an ORDER BY clause,
   * and ENQ_TIME, like any unknown value, gives ordering by enqueue timestamp.
   */
  public static final int ENQ_TIME                 = 0;
  public static final int PRIORITY                 = 1;
  public static final int COMMIT_TIME              = 2;
  public static final int PRIO_ENQ_TIME            = 3;
  public static final int PRIO_COMMIT_TIME         = 4;
  public static final int ENQ_PRIO_TIME            = 5;

  //Category for console logging
  private static final Category s_log = Category.getInstance("emo.streams");

  /**
   * Column count passed to the base class; it must cover the highest index constant,
   * EXCEPTION_QUEUE_INDEX at 9.
   */
  private static final int NUM_COLS = 10;

  private static int m_colTypes[] =
  {
    0,
    0,
    1,
    0,
    0,
    0
  };

  /**
   * Both are copied into every consumer state link that selectValue builds, so the linked page
   * gets the same target.
   */
  private String type                   = null;
  private String target                 = null;
  private String qTableName             =null;
  private String schema                 = null;
  private String qName                  = null;
  /**
   * The consumer filter is split into name and address; getFullConsName and setFullConsName
   * convert between the pair and a single "name:address" string.
   */
  private String consName               = null; // could be null
  private String consAddress            = null; // could be null
  /**
   * The filter defaults to every state, every time window and equal priority until the page sets
   * them.
   */
  private String messageState           = MSG_STATE_ALL;
  private int dequeueTimeOption         = TIME_ALL;
  private int enqueueTimeOption         = TIME_ALL;
  private int priorityOption            = PRIORITY_IS;
  private String priority               = null;
  private Locale locale                 = null;
  /**
   * Chooses whether consumer state links go to the queue table page or the queue page, and which
   * object they name.
   */
  private boolean forQueueTable         = false;
  /**
   * excessRows is cleared at the start of each populate. searchDone is set once a populate
   * finishes, and getMessageAlterText depends on it.
   */
  private boolean excessRows            = false;
  private boolean searchDone            = false;
  private boolean q80Compatible         = true;
  /**
   * Used by populate, by populateSortOrder during construction and by the version checks; a null
   * connection makes both version checks return false.
   */
  private EMConnection conn             = null;
  private int sortOrder                 = ENQ_TIME;

  public QueueMessageList(EMConnection connection, String type, String target,
                           String schema, String queueTable,
                           Locale locale, boolean forQueueTable, boolean q80Compatible)
  {
    // The connection is stored before populateSortOrder runs at the end, because that call reads
    // it through getConn.
    super(NUM_COLS);
    this.setConn(connection);
    this.setTarget(target);
    this.setType(type);
    this.setBlockSize(25);
    this.setQTableName(queueTable);
    this.setSchema(schema);
    this.setLocale(locale);
    this.setQ80Compatible(q80Compatible);
    this.forQueueTable = forQueueTable;
    // Resets the sorting status of all ten columns to 0, so none starts out marked as sorted.
    for(int i=0; i<NUM_COLS; i++)
      this.setColumnSortingStatus(i, 0);

    // Loads the sort order during construction. A SQLException there is only logged at debug
    // level, and the object is still built.
    populateSortOrder();
  }


  /** Populate the list by running the message search
  */
  public void populate() throws SQLException
  {
    // Clears the base data and the excess-rows flag before the search, so a new search does not
    // keep the last search's flag.
    reset();
    setExcessRows(false);
    SQLCommandUtil commandUtil = SQLCommandUtil.getInstance();
    commandUtil.populateQueueMessageList(
                    getConn(), this);
    // Set only after populateQueueMessageList returns; if it throws, searchDone keeps its previous
    // value.
    searchDone=true;
  }


  /**
  * selectValue is required for a ui:data
  */

  public Object selectValue(RenderingContext context, Object aBinding)
  {
    // Stays null for an unknown binding name and for a null timestamp cell, so the page gets null
    // in those cases.
    Object value = null;

    // m_rowIndex is the current row from the base class; the cell bindings read that row, while
    // the filter bindings further down ignore it.
    if (aBinding.equals("ID")) {
      value = this.getDataAt(m_rowIndex,ID_INDEX);
    } else if (aBinding.equals("QNAME")) {
      value = this.getDataAt(m_rowIndex,QUEUE_INDEX);
    } else if (aBinding.equals("PRIORITY")) {
      value = this.getDataAt(m_rowIndex,PRIORITY_INDEX);
    } else if (aBinding.equals("ENQUEUE_TIME")) {
      // Timestamps are formatted with long date and long time styles in the list's locale, and a
      // null cell is left null rather than formatted.
      if (this.getDataAt(m_rowIndex,ENQ_TIME_INDEX) != null)
      value = DateFormat.getDateTimeInstance(DateFormat.LONG,DateFormat.LONG,
                                             this.getLocale()).format(
                          (Timestamp) this.getDataAt(m_rowIndex,ENQ_TIME_INDEX));
    } else if (aBinding.equals("ENQ_USER_ID")) {
      value = this.getDataAt(m_rowIndex,ENQ_USER_INDEX);
    } else if (aBinding.equals("ENQ_TRANS_ID")) {
      value = this.getDataAt(m_rowIndex,ENQ_TRANSACTION_INDEX);
    } else if (aBinding.equals("DELAY")) {
      if (this.getDataAt(m_rowIndex,DELAY_INDEX) != null)
      value = DateFormat.getDateTimeInstance(DateFormat.LONG,DateFormat.LONG,
                                             this.getLocale()).format(
                          (Timestamp) this.getDataAt(m_rowIndex,DELAY_INDEX));
    } else if (aBinding.equals("EXPIRATION")) {
      value = this.getDataAt(m_rowIndex,EXPIRATION_INDEX);
    } else if (aBinding.equals("EXCEPTION_QUEUE_NAME")) {
      String eQName = (String) this.getDataAt(m_rowIndex,EXCEPTION_QUEUE_INDEX);
      // A missing exception queue name, or one that is only "." after trimming, is shown as the
      // localized DEFAULT text from the AQ message bundle.
      if(eQName == null || eQName.trim().equals("."))
        value = ResourceBundle.getBundle((aqMsgClass==null?
        (aqMsgClass=loadClass("oracle.sysman.db.rsc.streams.AQMsg")):aqMsgClass)
          .getName(), this.getLocale()).getString("DEFAULT");
      else
        value = eQName;
    } else if (aBinding.equals("QNAME")) {
      value = this.getQName();
    } else if (aBinding.equals("messageState")) {
      value = this.getMessageState();
    } else if (aBinding.equals("priorityOptionString")) {
      value = this.getPriorityOptionString();
    } else if (aBinding.equals("priority")) {
      value = this.getPriority();
    } else if (aBinding.equals("enqueueTimeOptionString")) {
      value = this.getEnqueueTimeOptionString();
    } else if (aBinding.equals("dequeueTimeOptionString")) {
      value = this.getDequeueTimeOptionString();
    } else if (aBinding.equals("messageAlterText")) {
      value = this.getMessageAlterText();
    } else if (aBinding.equals("consName")) {
      value = this.getConsName();
    } else if (aBinding.equals("qName")) {
      value = this.getQName();
    } else if (aBinding.equals("fullConsName")) {
      value = this.getFullConsName();
    } else if (aBinding.equals("consAddress")) {
      value = this.getConsAddress();
    } else if (aBinding.equals("versionEqualOrHigher102")) {
      // Version and compatibility flags are wrapped as Boolean objects because bindings return
      // Object.
      value = new Boolean(this.isVersionEqualOrHigher102());
    } else if (aBinding.equals("versionEqualOrHigher101")) {
      value = new Boolean(this.isVersionEqualOrHigher101());
    } else if (aBinding.equals("isNonQ80Compatible")) {
      value = new Boolean(!this.isQ80Compatible());
    } else if ( aBinding.equals("blockTab")) {
      value = super.getBlockSizeInteger();
    } else if ( aBinding.equals("numRows")) {
      value = new Integer(this.getRowCount());
    } else if ( aBinding.equals("startIndex")) {
      value = new Integer(this.getStartIndex());
    } else if (aBinding.equals("selected")) {
      value = super.getSelected(m_rowIndex);
    } else if (aBinding.equals("rowData")) {
      value = this.getRowData();
    } else if (aBinding.equals("CONS_DIFF_STATES")) {

      // The cell holds a Vector of String arrays: element 0 is the state and element 1 is the
      // consumer text shown as the link label.
      Vector associatedEntries = (Vector) this.getDataAt(m_rowIndex,STATE_CONSUMER_INDEX);

      // Consumer details are fetched only when this row's cell is still null, starting from the
      // current start index minus one. Later renders reuse the stored Vector. A SQLException is
      // only logged at debug level.
      if(associatedEntries == null) {
        SQLCommandUtil commandUtil= SQLCommandUtil.getInstance();
        try {
          commandUtil.populateQueueMessageConsumerDetails(conn,this,this.getStartIndex()-1);
        }
        catch(SQLException e) {
          if(s_log.isDebugEnabled())
            s_log.debug("Exception caught "+e.toString());
        }
      // Read again after the fetch, because the fetch fills the cell instead of returning it.
      associatedEntries = (Vector) this.getDataAt(m_rowIndex,STATE_CONSUMER_INDEX);
    }

    // Builds one layout row per state entry: the state in a right-aligned cell, a 5 pixel spacer,
    // then the consumer as a link.
    TableLayoutBean table = new TableLayoutBean();
    table.setWidth(100);
    table.setHAlign("left");

    for (int i=0; i<associatedEntries.size(); i++) {
        String[] stateConsEntry = (String[])associatedEntries.get(i);

        RowLayoutBean row = new RowLayoutBean();
        row.setHAlign("left");
        row.setVAlign("top");

        CellFormatBean cellState = new CellFormatBean();
        cellState.setHAlign("right");
        cellState.setVAlign("top");
        // The bundle is looked up once per state entry, using the locale field directly.
        ResourceBundle rb = ResourceBundle.getBundle((aqMsgClass==null?
        (aqMsgClass=loadClass("oracle.sysman.db.rsc.streams.AQMsg")):aqMsgClass)
          .getName(), this.locale);

        // For example, " processed " trims and matches PROCESSED without regard to case, so
        // MESSAGE_STATE_PROCESSED is shown. WAIT uses the bundle key MESSAGE_STATE_WAITING.
        if(stateConsEntry[0].trim().equalsIgnoreCase(this.MSG_STATE_READY))
          cellState.addIndexedChild(new MessageStyledTextBean(rb.getString("MESSAGE_STATE_READY"), "OraInstructionText"));
        else if(stateConsEntry[0].trim().equalsIgnoreCase(this.MSG_STATE_PROCESSED))
          cellState.addIndexedChild(new MessageStyledTextBean(rb.getString("MESSAGE_STATE_PROCESSED"), "OraInstructionText"));
        else if(stateConsEntry[0].trim().equalsIgnoreCase(this.MSG_STATE_UNDELIVERABLE))
          cellState.addIndexedChild(new MessageStyledTextBean(rb.getString("MESSAGE_STATE_UNDELIVERABLE"), "OraInstructionText"));
        else if(stateConsEntry[0].trim().equalsIgnoreCase(this.MSG_STATE_WAIT))
          cellState.addIndexedChild(new MessageStyledTextBean(rb.getString("MESSAGE_STATE_WAITING"), "OraInstructionText"));
        else if(stateConsEntry[0].trim().equalsIgnoreCase(this.MSG_STATE_EXPIRED))
          cellState.addIndexedChild(new MessageStyledTextBean(rb.getString("MESSAGE_STATE_EXPIRED"), "OraInstructionText"));
        else if(stateConsEntry[0].trim().equalsIgnoreCase(this.MSG_STATE_SPILLED))
          cellState.addIndexedChild(new MessageStyledTextBean(rb.getString("MESSAGE_STATE_SPILLED"), "OraInstructionText"));
        else if(stateConsEntry[0].trim().equalsIgnoreCase(this.MSG_STATE_IN_MEMORY))
          cellState.addIndexedChild(new MessageStyledTextBean(rb.getString("MESSAGE_STATE_IN_MEMORY"), "OraInstructionText"));
        else if(stateConsEntry[0].trim().equalsIgnoreCase(this.MSG_STATE_DEFERRED))
          cellState.addIndexedChild(new MessageStyledTextBean(rb.getString("MESSAGE_STATE_DEFERRED"), "OraInstructionText"));
        else if(stateConsEntry[0].trim().equalsIgnoreCase(this.MSG_STATE_DEFERRED_SPILLED))
          cellState.addIndexedChild(new MessageStyledTextBean(rb.getString("MESSAGE_STATE_DEFERRED_SPILLED"), "OraInstructionText"));
        else if(stateConsEntry[0].trim().equalsIgnoreCase(this.MSG_STATE_BUFFERED_EXPIRED))
          cellState.addIndexedChild(new MessageStyledTextBean(rb.getString("MESSAGE_STATE_BUFFERED_EXPIRED"), "OraInstructionText"));
        else
          cellState.addIndexedChild(new MessageStyledTextBean(stateConsEntry[0], "OraInstructionText"));

        CellFormatBean cellSpace = new CellFormatBean();
        cellSpace.setHAlign("left");
        cellSpace.setVAlign("top");
        cellSpace.addIndexedChild(new SpacerBean(5,0));

        CellFormatBean cellCons = new CellFormatBean();
        cellCons.setHAlign("left");
        cellCons.setVAlign("top");

        Hashtable urlAtts = new Hashtable();

        // The link goes to the queue table page or the queue page; only the queue page also gets
        // QTABLENAME.
        String destination = null;
        if (forQueueTable)
          destination = "/console/database/dist/streams/queueTable";
        else
          destination = "/console/database/dist/streams/queue";

        if(forQueueTable) {
          urlAtts.put("oname", this.getQTableName());
          urlAtts.put("objectType", "QTABLE");
        } else {
          urlAtts.put("oname", this.getQName());
          urlAtts.put("objectType", "QUEUE");
          urlAtts.put("QTABLENAME", this.getQTableName());
        }
        urlAtts.put("otype", "schema");
        urlAtts.put("sname", this.getSchema());
        urlAtts.put("event", "showStateDetails");
        // The raw state string is sent, not the localized text, so the target page receives the
        // same value held in the row.
        urlAtts.put("state",stateConsEntry[0]);
        urlAtts.put("type", type);
        urlAtts.put("target",target);
        urlAtts.put("IS_80_COMPATIBLE", Boolean.toString(this.isQ80Compatible()));
        // messageIndex carries the current row index, so the link names the message row it came
        // from.
        urlAtts.put("messageIndex",String.valueOf(this.m_rowIndex));
        String url = URLUtil.getURL(destination,urlAtts);
        cellCons.addIndexedChild(new LinkBean(stateConsEntry[1], url));

        row.addIndexedChild(cellState);
        row.addIndexedChild(cellSpace);
        row.addIndexedChild(cellCons);
        table.addRowLayout(row);
      }

    // The finished table is the binding value even when there are no entries; it then has no rows.
    value = table;
    }

    return value;
  }


  public String getQTableName()
  {
    return qTableName;
  }

  public void setQTableName(String queueTable)
  {
    this.qTableName=queueTable;
  }

  public String getSchema()
  {
    return this.schema;
  }
  public void setSchema(String schema)
  {
    this.schema=schema;
  }

  public String getQName()
  {
    return qName;
  }

  public void setQName(String qName)
  {
    this.qName=qName;
  }

  public String getMessageState()
  {
    return this.messageState;
  }

  public void setMessageState(String state)
  {
    this.messageState = state;
  }

  public int getDequeueTimeOption()
  {
    return this.dequeueTimeOption;
  }

  public String getDequeueTimeOptionString()
  {
    // Returned as a string for page bindings, for example TIME_LAST_HOUR gives "3".
    return String.valueOf(this.dequeueTimeOption);
  }

  /**
   * Maps the window to minutes: 15 to 15, 30 to 30, one hour to 60, 24 hours to 1440, seven days
   * to 10080. "Before the last 7 days" gives -1, and TIME_ALL or any unknown value gives 0.
   */
  public int getDequeueTimeInMinutes()
  {
    if(getDequeueTimeOption() == TIME_LAST_15_MINS)
      return 15;
    if(getDequeueTimeOption() == TIME_LAST_30_MINS)
      return 30;
    if(getDequeueTimeOption() == TIME_LAST_HOUR)
      return 60;
    if(getDequeueTimeOption() == TIME_LAST_24_HOUR)
      return 60*24;
    if(getDequeueTimeOption() == TIME_LAST_7_DAYS)
      return 60*24*7;
    if(getDequeueTimeOption() == TIME_BEFORE_LAST_7_DAYS)
      return -1;//to indicate BEFORE 7.
    return 0;
  }

  public void setDequeueTimeOption(int option)
  {
    this.dequeueTimeOption = option;
  }

  public int getEnqueueTimeOption()
  {
    return this.enqueueTimeOption;
  }

  public String getEnqueueTimeOptionString()
  {
    return String.valueOf(this.enqueueTimeOption);
  }

  /**
   * Same mapping as getDequeueTimeInMinutes, applied to the enqueue window; for example
   * TIME_LAST_24_HOUR gives 60*24 = 1440.
   */
  public int getEnqueueTimeInMinutes()
  {
    if(getEnqueueTimeOption() == TIME_LAST_15_MINS)
      return 15;
    if(getEnqueueTimeOption() == TIME_LAST_30_MINS)
      return 30;
    if(getEnqueueTimeOption() == TIME_LAST_HOUR)
      return 60;
    if(getEnqueueTimeOption() == TIME_LAST_24_HOUR)
      return 60*24;
    if(getEnqueueTimeOption() == TIME_LAST_7_DAYS)
      return 60*24*7;
    if(getEnqueueTimeOption() == TIME_BEFORE_LAST_7_DAYS)
      return -1;//to indicate BEFORE 7.
    return 0;
  }

  public void setEnqueueTimeOption(int option)
  {
    this.enqueueTimeOption = option;
  }

  public String getPriority()
  {
    return this.priority;
  }

  public void setPriority(String priority)
  {
    this.priority = priority;
  }

  public Locale getLocale()
  {
    return this.locale;
  }

  public void setLocale(Locale locale)
  {
    this.locale = locale;
  }


  /**
   * Package-private, so only classes in this package, such as the SQL helper that populate passes
   * this list to, can write cells.
   */
  void putDataAt(int row, int col, Object data)
  {
    this.setDataAt(row, col, data);
  }

  /**
   * Appends one row through the base class; cells are then filled with putDataAt.
   */
  void addARow()
  {
    this.addRows(1);
  }

  public int getPriorityOption()
  {
    return priorityOption;
  }

  public String getPriorityOptionString()
  {
    return String.valueOf(priorityOption);
  }

  public void setPriorityOption(int priorityOption)
  {
    this.priorityOption = priorityOption;
  }

  /**
   * Builds the details of the message in row msgNum for one consumer, using the id, queue,
   * priority and enqueue time stored in that row. It then has the details populate themselves over
   * the given connection. The priority cell must hold an Integer.
   */
  public QueueMessageDetails getMessageStateDetails(EMConnection conn, int msgNum, String consName) throws SQLException
  {

    String id           = (String) this.getDataAt(msgNum,ID_INDEX);
    String queueName    = (String) this.getDataAt(msgNum,QUEUE_INDEX);
    String priority     = ((Integer) this.getDataAt(msgNum,PRIORITY_INDEX)).toString();
    Timestamp enqTime   = (Timestamp) this.getDataAt(msgNum,ENQ_TIME_INDEX);

    QueueMessageDetails messageDetails=
        new QueueMessageDetails(this, this.getLocale(), id, consName, queueName, priority, enqTime);

    messageDetails.populate(conn);

    return messageDetails;
  }

  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  public String getTarget() {
    return target;
  }

  public void setTarget(String target) {
    this.target = target;
  }

  public boolean isForQueueTable()
  {
    return forQueueTable;
  }

  public void setForQueueTable(boolean forQueueTable)
  {
    this.forQueueTable = forQueueTable;
  }

  public boolean isExcessRows() {
    return excessRows;
  }

  public void setExcessRows(boolean b) {
    excessRows = b;
  }

  public boolean isSearchDone() {
    return searchDone;
  }

  public void setSearchDone(boolean b) {
    searchDone = b;
  }



  /**
   * Before any populate has finished, returns the streams bundle's NO_SEARCH_DONE text; after
   * that, returns the AQ bundle's NO_MESSAGES_FOUND text.
   */
  public String getMessageAlterText() {
    if(!searchDone){
      String bundleString = ResourceBundle.getBundle((streamsMsgClass==null?
        (streamsMsgClass=loadClass("oracle.sysman.db.rsc.streams.StreamsMsg")):
        streamsMsgClass).getName(), locale).getString("NO_SEARCH_DONE");
      return bundleString;
    }
    else {
      String bundleString = ResourceBundle.getBundle((aqMsgClass==null?
        (aqMsgClass=loadClass("oracle.sysman.db.rsc.streams.AQMsg")):
        aqMsgClass).getName(), locale).getString("NO_MESSAGES_FOUND");
      return bundleString;
    }

  }

  public String getConsName() {
    return consName;
  }

  public void setConsName(String name) {
    consName = name;
  }

  public String getConsAddress() {
    return consAddress;
  }

  public void setConsAddress(String address) {
    consAddress = address;
  }

  /**
   * Returns null when both parts are null or blank. Otherwise it returns "name:address" with
   * missing parts left empty: name "C1" with no address gives "C1:", and address "A" with no name
   * gives ":A".
   */
  public String getFullConsName() {
    String fullConsName = null;
    if ((consName != null && !consName.trim().equals(""))  ||
        (consAddress != null && !consAddress.trim().equals(""))) {

      fullConsName="";
      if(consName != null)
        fullConsName += consName + ":";
      else
        fullConsName += ":";

      if(consAddress != null)
        fullConsName +=  consAddress;
    }
    return fullConsName;
  }

  /**
   * Set full consumer name.  This sets both the consName and consAddress
   * properties.
   */
  public void setFullConsName(String fullName) {
    // A null or blank input clears both parts.
    if(fullName != null && !fullName.trim().equals("") ) {
      // A leading colon means there is no consumer name; ":A" sets name null and address "A". The
      // address is set only when a token follows the colon.
      if ( fullName.trim().startsWith(":")==true ) {
        setConsName(null);
        StringTokenizer st = new StringTokenizer(fullName, ":");
        if (st.hasMoreElements()) {
          setConsAddress( st.nextToken() );
        }
      }
      else {
        // The tokenizer skips empty tokens and only the first two are used, so "C1:A:X" gives name
        // "C1" and address "A", and "C1" alone gives address null.
        StringTokenizer st = new StringTokenizer(fullName, ":");
        setConsName( st.nextToken() );
        if (st.hasMoreElements()) {
          setConsAddress( st.nextToken() );
        }
        else {
          setConsAddress( null );
        }
      }
    } else {
      setConsName( null );
      setConsAddress( null );
    }

  }

  public EMConnection getConn() {
    return conn;
  }

  public void setConn(EMConnection connection) {
    conn = connection;
  }
  /**
   * The page size is the block size, 25 unless changed after construction.
   */
  public int getPageSize() {
    return this.getBlockSize();
  }

  /**
   * Return true if version is equal to or higher that 10.2, false otherwise.
   */
  public boolean isVersionEqualOrHigher102() {
    boolean result = false;

    EMConnection conn = this.getConn();
    // The version check is made on every call; a null connection gives false.
    if (conn != null &&  conn.isVersionEqualOrHigher("10.2")) {
      result = true;
    }

    return result;
  }

  /**
   * Return true if version is equal to or higher that 10.1, false otherwise.
   */
  public boolean isVersionEqualOrHigher101() {
    boolean result = false;

    EMConnection conn = this.getConn();
    if (conn != null &&  conn.isVersionEqualOrHigher("10.1")) {
      result = true;
    }

    return result;
  }

  /**
   * Set sort order property
   * @param i Sort order index
   */
  public void setSortOrder(int i) {
    sortOrder = i;
  }

  /**
   * Return sort order property
   **/
  public int getSortOrder() {
    return sortOrder;
  }

  /**
   * Maps sortOrder to SQL, starting with a space so it can be appended to a query. For example
   * PRIO_COMMIT_TIME gives " ORDER BY MSG_PRIORITY, ENQ_CSCN", and ENQ_TIME or an unknown value
   * gives ordering by ENQ_TIMESTAMP.
   */
  public String getOrderByClause()
  {
    String dblSortOrder = "";
    int order = this.getSortOrder();

    if (order == ENQ_PRIO_TIME)
      dblSortOrder = " ORDER BY ENQ_TIMESTAMP, MSG_PRIORITY ";
    else if (order == PRIORITY)
      dblSortOrder = " ORDER BY MSG_PRIORITY ";
    else if (order == PRIO_COMMIT_TIME)
      dblSortOrder = " ORDER BY MSG_PRIORITY, ENQ_CSCN";
    else if (order == COMMIT_TIME)
      dblSortOrder = " ORDER BY ENQ_CSCN";
    else if (order == PRIO_ENQ_TIME)
      dblSortOrder = " ORDER BY MSG_PRIORITY, ENQ_TIMESTAMP ";
    else
      dblSortOrder = " ORDER BY ENQ_TIMESTAMP ";

    return dblSortOrder;

  }

  /**
   * True only for COMMIT_TIME and PRIO_COMMIT_TIME, the two orders that getOrderByClause sorts by
   * ENQ_CSCN.
   */
  public boolean isCommitTimeInSortOrder()
  {
    boolean commitTime = false;
    int order = this.getSortOrder();

    if (order == PRIO_COMMIT_TIME)
      commitTime = true;
    else if (order == COMMIT_TIME)
      commitTime = true;

    return commitTime;
  }


  /**
   * Lets SQLCommandUtil set the sort order over the stored connection; a SQLException is logged
   * only when debug is on.
   */
  private void populateSortOrder() {
    SQLCommandUtil commandUtil= SQLCommandUtil.getInstance();
    try {
      commandUtil.populateSortOrder(getConn(), this);
    }
    catch(SQLException e) {
      if(s_log.isDebugEnabled())
        s_log.debug("SQLException thrown while population sort order "+e.toString());
    }

  }

  public boolean isQ80Compatible() {
      return q80Compatible;
  }

  public void setQ80Compatible(boolean state) {
      q80Compatible = state;
  }


  // classDef maps class name to Class object
  static Class loadClass(String classDef)
  {
    try
    {
      // Converts the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so the
      // lazy bundle lookups can call this inside expressions without a try block.
      return Class.forName(classDef);
    }
    catch(ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * Caches of the bundle classes, filled on first use by selectValue and getMessageAlterText and
   * shared by all instances.
   */
  static Class aqMsgClass;
  static Class streamsMsgClass;
 }
