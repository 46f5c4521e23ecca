/*
 * Builds a table of wait details for one session from a metric result that is fetched by session
 * id, so setSessionId must be called before init. init reads the database version once and fetches
 * the result, then picks "emptyNode" when the result is null or "okNode" otherwise; the sort
 * states are reset only in the "okNode" case. getDataAt and getUrlAt read one ValueRow by row
 * index and map a column index to its fields, and the parameter columns are formatted and linked
 * through WaitParamLinkUtil. sort reorders the rows in place with a comparator that reads cells
 * through getDataAt. Column headers and the no-data text come from a resource bundle that is
 * loaded lazily.
 */
package oracle.sysman.emo.perf.bean.sesn;

import java.util.Collections;
import java.util.Comparator;
import java.util.ResourceBundle;

import oracle.sysman.db.adm.LinkingUtil;
import oracle.sysman.db.uix.DBUtil;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emo.adm.DBMonitoringTwoDDataSource;
import oracle.sysman.emo.adm.OurBajaContext;
import oracle.sysman.emo.perf.bean.wait.WaitParamLinkUtil;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdk.VersionUtil;

/**
 *   This table lists wait details for the particular session.
 */
public class SessionWaitDetails extends DBMonitoringTwoDDataSource
{
  /**
   * Held by getRowComparator, which creates it on the first call and afterwards only updates its
   * column and order.
   */
  private MyRowComparator m_rowComparator = null;
  /**
   * Key for the SESS_WAIT_DETAILS query; it stays 0 until setSessionId is called.
   */
  private int m_sessId = 0;

  /**
   * Fetched on the first init only; getUrlAt uses it to decide whether the wait event column gets
   * a histogram link.
   */
  private String m_dbVersion = null;
  private ResourceBundle m_resBundle = null;

  private static final int S_DELTA_INTERVAL = 1000*5;

  // cols indexes
  private static final int WAIT_CLASS_COLUMN = 0;
  private static final int WAIT_EVENT_COLUMN = 1;
  private static final int P1_TEXT_COLUMN    = 2;
  private static final int P1_COLUMN         = 3;
  private static final int P2_TEXT_COLUMN    = 4;
  private static final int P2_COLUMN         = 5;
  private static final int P3_TEXT_COLUMN    = 6;
  private static final int P3_COLUMN         = 7;
  private static final int WAIT_TIME_COLUMN  = 8;
  private static final int COLUMN_COUNT      = 9;

    /**
     * Per-column types, indexed by the column constants; the comparator compares type 1 (wait
     * time) numerically and every other column as a string.
     */
    private static final int[] COLUMN_TYPES = {
      100,    // waitClass
      100,    // waitEvent
      0,      // p1Text
      100,    // p1
      0,      // p2Text
      100,    // p2
      0,      // p3Text
      100,    // p3
      1       // waitTime
  };
  private String[] m_columnNames = null;
  private OurBajaContext m_bajaContext = null;


  // constructor
  public SessionWaitDetails()
  {
    m_columnTypes = COLUMN_TYPES;
    // One slot per column, all 0 until initTwoDDataSource runs; sort never changes a slot that is
    // still 0, except for the column it sorts.
    m_sortingStatus = new int[COLUMN_COUNT] ;
  }

  protected void init(EMConnection conn) throws Exception
  {
    // Later init calls reuse the cached version instead of asking the connection again.
    if (m_dbVersion == null) {
      m_dbVersion = conn.getDBVersion();
    }

    m_metricResult = collectMetricResult();
    // With no result, initTwoDDataSource is skipped and the sort states stay at the 0 values set
    // by the constructor.
    if(m_metricResult == null)
    {
      m_node = "emptyNode";
    }
    else
    {
      m_node = "okNode";
      initTwoDDataSource();
    }
  }

  public String getHeader()
  {
    return null;
  }

  protected void setSessionId(int sessionId){
    m_sessId = sessionId;
  }

  public MetricResult collectMetricResult() throws Exception
  {
    // The session id is passed as an Integer key for the named metric.
    return DBUtil.getMetricResult(getServletRequest(), getTargetName(),
                                  getTargetType(), "SESS_WAIT_DETAILS",
                                  new Integer(m_sessId));
  }

  public String getUrlAt(int row, int col)
  {
    String returnStr = null;
    // Assumes init produced a result; the row index refers to the current order of the rows, which
    // sort changes.
    ValueRow valrow = (ValueRow)(m_metricResult.getValueRows().elementAt(row));

    switch(col)
    {
      case WAIT_CLASS_COLUMN:
          if(!"Idle".equals(valrow.getValue("waitClass")))
          {
            returnStr = LinkingUtil.getWaitDetailsURL(getContextPath(), getTargetName(),
                                                    getTargetType(), valrow.getValue("waitClass"));
          }
          break;
    case WAIT_EVENT_COLUMN:
          // The histogram link is given unless compareVersion reports the database version as
          // lower than "10".
          if (VersionUtil.compareVersion(m_dbVersion, "10") != -1)
            returnStr = LinkingUtil.getWaitHistogramURL(getContextPath(), getTargetName(),
                                                        getTargetType(), valrow.getValue("waitEvent"));
          break;
    case P1_COLUMN:
          // Builds the link from the raw value, its translation flag and its type, together with
          // the event name.
          returnStr = WaitParamLinkUtil.getURLFor(valrow.getValue("p1"), valrow.getValue("isP1Trans"),
                                                 valrow.getValue("p1Type"), getContextPath(),
                                                 getTargetName(), getTargetType(), valrow.getValue("waitEvent"));
         break;
    case P2_COLUMN:
         returnStr = WaitParamLinkUtil.getURLFor(valrow.getValue("p2"), valrow.getValue("isP2Trans"),
                                                valrow.getValue("p2Type"), getContextPath(),
                                                getTargetName(), getTargetType(), valrow.getValue("waitEvent"));
         break;
    case P3_COLUMN:
         returnStr = WaitParamLinkUtil.getURLFor(valrow.getValue("p3"), valrow.getValue("isP3Trans"),
                                             valrow.getValue("p3Type"), getContextPath(),
                                             getTargetName(), getTargetType(), valrow.getValue("waitEvent"));
         break;
    default:
        returnStr = null;
    }
    return returnStr;
  }

  public Object getDataAt(int row, int col)
  {
    ValueRow valrow = (ValueRow)(m_metricResult.getValueRows().elementAt(row));
    String returnStr = null;


    switch(col)
    {
      case WAIT_CLASS_COLUMN:
          returnStr = valrow.getValue("waitClass");
          break;
      case WAIT_EVENT_COLUMN:
          returnStr = valrow.getValue("waitEvent");
          break;
      case P1_TEXT_COLUMN:
          returnStr = valrow.getValue("p1Text");
          break;
      case P1_COLUMN:
           // The shown value is derived from the raw p1 and its type, so it can differ from the
           // raw value used for the link; sorting uses this shown value.
           returnStr = WaitParamLinkUtil.getUserVisibleParamVal(valrow.getValue("p1"), valrow.getValue("p1Type"));
          break;
      case P2_TEXT_COLUMN:
          returnStr = valrow.getValue("p2Text");
          break;
      case P2_COLUMN:
           returnStr = WaitParamLinkUtil.getUserVisibleParamVal(valrow.getValue("p2"), valrow.getValue("p2Type"));
          break;
      case P3_TEXT_COLUMN:
          returnStr = valrow.getValue("p3Text");
          break;
      case P3_COLUMN:
           returnStr = WaitParamLinkUtil.getUserVisibleParamVal(valrow.getValue("p3"), valrow.getValue("p3Type"));
          break;
      case WAIT_TIME_COLUMN:
          // Returned as a raw string; the comparator parses it as a number.
          returnStr = valrow.getValue("waitTime");
          break;
      default:
          break;
    }

    return returnStr;
  }

  public int getColumnCount()
  {
    return COLUMN_COUNT;
  }

  protected void initTwoDDataSource()
  {
    for( int i = 0; i < COLUMN_COUNT; i++ )
    {
      // Every column gets status 1, the value that sort later gives to each column it is not
      // sorting on.
      m_sortingStatus[i] = 1;
    }
  }

  /*
   * In this overridden method item count is  not needed.
   * So just return 0.
   */
  public int getItemCount( int column )
  {
      return 0;
  }

  public String[][] getColumns(){ return null; }

  public String getNoData()
  {
    // Looked up on each call; only the bundle itself is cached.
    return getBundle().getString("TABLE_NO_DATA");
  }

  protected void setBajaContext(OurBajaContext context)
  {
    m_bajaContext = context;
  }

  /**
   * Returns the metric result for the datasource.
   */
  protected MetricResult getMetricResult(){
    return m_metricResult;
  }

  static Class classForName(String s){
    try{
      return Class.forName(s);
    }
    catch(ClassNotFoundException e){
      // Wraps the checked exception in an Error, so callers such as getBundle need no try block.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  private ResourceBundle getBundle()
  {
    if(m_resBundle == null)
    {
      // The class is resolved once and stored in the static dbMsgClass; its name is the bundle
      // base name, loaded for the request locale.
      m_resBundle = ResourceBundle.getBundle((dbMsgClass == null ? (dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(), getLocale());
    }
    return m_resBundle;
  }

  public java.util.Date getDateCollected()
  {
    // Falls back to the current time when no metric result exists.
    java.util.Date dateCollected = new java.util.Date();
    if(m_metricResult != null)
       dateCollected = m_metricResult.getComputeDate();
    return dateCollected;
  }

  // sorts the table rows
  public void sort(int col, boolean order)
  {
    // Sorts the rows vector itself, so later calls to getDataAt and getUrlAt with the same row
    // index see the new order.
    Collections.sort(this.m_metricResult.getValueRows(), new MyRowComparator(col,order));

    // Columns at 0 stay at 0, and the others reset to 1; then the chosen column gets 2 for
    // ascending or 3 for descending, so sort(8, false) leaves slot 8 at 3.
    for(int i = 0; i < m_sortingStatus.length; i++)
    {
      if(m_sortingStatus[i] != 0)
      {
        m_sortingStatus[i]=1;
      }
    }
    m_sortingStatus[col] = order? 2 :  3;
  }

  // reuses a single comparator instance, updating its column and order
  private MyRowComparator getRowComparator(int col, boolean order)
  {
    if(m_rowComparator == null)
    {
      m_rowComparator = new MyRowComparator(col, order);
    }
    else
    {
      m_rowComparator.setRowComparator(col, order);
    }
    return m_rowComparator;
  }

  private class MyRowComparator implements Comparator
  {
    private int m_colNum;
    private boolean m_order; // used both as asc/desc order mode

    public MyRowComparator(int col, boolean order)
    {
      m_colNum = col;
      m_order = order;
    }

    public void setRowComparator(int col, boolean order)
    {
      m_colNum = col;
      m_order = order;
    }

    /**
     * Two comparators are equal when both the column and the order match.
     */
    public boolean equals(Object obj)
    {
      if(!(obj instanceof MyRowComparator)) return false ;
      MyRowComparator comp = (MyRowComparator) obj;
      return (comp.m_colNum == m_colNum) && (comp.m_order == m_order) ;
    }

    public int compare(Object row1, Object row2)
    {
      // Finds each row's position with indexOf and reads the cell through getDataAt, so rows are
      // compared on their shown values; Collections.sort writes the list back only after sorting,
      // so the positions stay valid while it runs.
      int indexRow1 = m_metricResult.getValueRows().indexOf(row1);
      int indexRow2 = m_metricResult.getValueRows().indexOf(row2);

      String object1 = (String) getDataAt(indexRow1, m_colNum);
      String object2 = (String) getDataAt(indexRow2,m_colNum);

      //Assume Null is greater than a value, if both are null then return '0' which indicates the rows are equal.
      if (object1 == null &&  object2 == null)
        return 0;

      else if (object1 == null && object2 != null)
        return 1;

      else if (object1 != null && object2 == null)
        return -1;

      // The wait time is parsed as a float, so "2.5" against "10" gives -1 when ascending; a
      // string comparison would have put "10" first.
      if(getColumnType(m_colNum) == 1)
      {
        double val1 = Float.valueOf(object1).doubleValue() ;
        double val2 = Float.valueOf(object2).doubleValue() ;

        if(m_order)  //ascending
          return (val1 > val2 ? 1 : (val1 < val2 ? -1 : 0));
        else

          return (val2 > val1 ? 1 : (val2 < val1 ? -1 : 0));
      }

      // Other columns use String.compareTo, and the operands are swapped for descending order.
      int returnVal = m_order?
          (object1.compareTo(object2)):
          (object2.compareTo(object1));

      return returnVal;
    }
  }

  // populate different column names
  public String[] getColumnNames()
  {
    // Built once; the order of the array must match the column index constants.
    if(m_columnNames == null)
    {
      m_columnNames  = new String[] {
          getBundle().getString("WAIT_CLASS"),
          getBundle().getString("WAIT_EVENT"),
          getBundle().getString("P1_TEXT"),
          getBundle().getString("P1"),
          getBundle().getString("P2_TEXT"),
          getBundle().getString("P2"),
          getBundle().getString("P3_TEXT"),
          getBundle().getString("P3"),
          getBundle().getString("WAIT_TIME")
      };
    }
    return m_columnNames;
  }

  /**
   * Filled by getBundle on its first use and shared by all instances.
   */
  static Class dbMsgClass;
}
