/*
 * Supplies a sortable table of the sessions currently waiting, built from the
 * "WAITING_SESS_DETAILS" metric for the current target and filtered by wait class. Callers set the
 * wait class, the 10i flag and the em2go flag before init fetches the metric result, marks the
 * node empty or ok, resets the sort states and sorts the rows ascending by wait event. getDataAt
 * reads cell values from the stored value rows by column index, and getUrlAt builds a drill-down
 * link per column using either the em2go or the standard link helpers. Sorting reorders the metric
 * result's own row list in place with one reused comparator that compares the same values
 * getDataAt displays.
 */
package oracle.sysman.emo.perf.bean.sesn;

import java.util.Collections;
import java.util.Comparator;
import java.util.ResourceBundle;

import oracle.sysman.db.adm.LinkingUtil;
import oracle.sysman.db.adm.em2go.LinkingUtilEm2go;
import oracle.sysman.db.uix.DBUtil;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emo.adm.DBMonitoringTwoDDataSource;
import oracle.sysman.emo.adm.OurBajaContext;
import oracle.sysman.emo.perf.bean.wait.WaitParamLinkUtil;
import oracle.sysman.util.jdbc.EMConnection;

public class WaitingSessions extends DBMonitoringTwoDDataSource 
{ 
  // column type codes of the base data source, one per column
  private static final int[] COLUMN_TYPES = {
    100, 
    100,
    100,
    100,
    100,
    100,
    0,
    0,
    1,
    0,
    0,
    0,
    0
  };

  /**
   * Column indexes shared by getDataAt, getUrlAt and the comparator; they must stay in the same
   * order as the headers in getColumnNames and the entries in COLUMN_TYPES.
   */
  private static final int WAIT_EVENT_COLUMN = 0;
  public static final int  SID_COLUMN        = 1;
  private static final int P1_COLUMN         = 2;
  private static final int P2_COLUMN         = 3;
  private static final int P3_COLUMN         = 4;
  public static final int  SQL_HASH_VAL_COLUMN = 5;
  private static final int SESS_USER_COLUMN  = 6;
  private static final int SESS_OSUSER_COLUMN= 7;
  private static final int SESS_DBOS_PID_COLUMN = 8;
  private static final int SESS_MACHINE_COLUMN = 9;
  private static final int SESS_PROGRAM_COLUMN = 10;
  private static final int SESS_MODULE_COLUMN = 11;
  private static final int SESS_STATUS_COLUMN = 12;
  /**
   * Sizes m_sortingStatus and bounds the loop in initTwoDDataSource.
   */
  private static final int COLUMN_COUNT      = 13;
    
  /**
   * Created on the first sort and reused by every later one.
   */
  private MyRowComparator m_rowComparator       = null;
  /**
   * Holds an absolute row index, not one relative to the visible page.
   */
  private int             m_indexSelected       = 0;
  /**
   * Passed to the metric query as its filter and tested by the getHas...Event methods, so it must
   * be set before init to affect which rows are fetched.
   */
  private String          m_waitClass           = null;
  /**
   * Enables the wait-histogram link and lets the Configuration class count in the enqueue and
   * latch checks.
   */
  private boolean         m_is10iOrHigher       = false;
  private ResourceBundle  m_resBundle           = null;
  /**
   * Localized headers, built once by getColumnNames.
   */
  private String[]        m_colNames            = null;
  
  private EMConnection    m_conn;
  private OurBajaContext  m_bajaContext;

  /**
   * Chooses the em2go link helpers in getUrlAt.
   */
  private boolean isEm2go = false;
  
  /**
   * Column names are resolved here through getBundle, which uses getLocale. The sorting states
   * start at zero until initTwoDDataSource or sort sets them.
   */
  public WaitingSessions()
  {
    m_columnTypes = COLUMN_TYPES;
    m_columnNames = getColumnNames();
    m_sortingStatus = new int[COLUMN_COUNT];
    setIndexOfFirstVisibleRow(0);
  }

  /**
   * When collectMetricResult returns null the node becomes "emptyNode" and no sort is done;
   * otherwise every column is marked sortable and then sort(0, true) marks the wait event column
   * as ascending.
   */
  protected void init(EMConnection conn) throws Exception
  {
	m_conn = conn;
    m_metricResult = collectMetricResult();
    if(m_metricResult == null)
    {
      m_node = "emptyNode";
    }
    else
    {
      m_node = "okNode";
      initTwoDDataSource();
      sort(0, true);
    }
  }

  /**
   * Falls back to the current time when no metric result was collected.
   */
  public java.util.Date getComputeDate()
  {
    if(m_metricResult != null)
      return m_metricResult.getComputeDate();
    else
      return new java.util.Date();
  }

  public void setWaitClass(String waitClass)
  {
    m_waitClass = waitClass;
  }

  public String getHeader()
  {
    return getBundle().getString("WAITING_SESS_SHORT");
  }
  
  public boolean isRowSelectable(int rowIndex)
  {
    return true;
  }

  /**
   * Adds the first visible row offset; for example, index 3 on a page starting at row 20 is stored
   * as 23.
   */
  public void setSelectedIndex(int i)
  {
    m_indexSelected = i + getIndexOfFirstVisibleRow();
  }

  public int getSelectedIndex()
  {
    return m_indexSelected;
  }

  public MetricResult collectMetricResult() throws Exception
  {
    return DBUtil.getMetricResult(getServletRequest(), getTargetName(), getTargetType(), "WAITING_SESS_DETAILS", m_waitClass);
  }

  /**
   * Returns null for any column without a link. The row is read from m_metricResult, so this needs
   * a successful init.
   */
  public String getUrlAt(int rowIndex, int columnIndex)
  {
    String       url = null;
    ValueRow     row = (ValueRow)m_metricResult.getValueRows().elementAt(rowIndex);
    String       val;

    // In em2go mode only the SID, P1 and SQL hash columns produce links; every other column
    // returns null.
    if (isEm2go) {
      switch(columnIndex) {
        case WAIT_EVENT_COLUMN:
          break;
           case SID_COLUMN:
          val = row.getValue("sessId");
          url = LinkingUtilEm2go.getSessionDetailsURL(getContextPath(),
                                  val, getTargetName(), getTargetType());
          break;  
        case P1_COLUMN:
          url = WaitParamLinkUtil.getURLForEm2go( row.getValue("p1"),
                                 row.getValue("isP1Trans"),
                                 row.getValue("p1Type"),   
                                 getContextPath(), getTargetName(),
                                 getTargetType(), row.getValue("waitEvent"));
          System.out.println("Value is " + url);
          break;
        case P2_COLUMN:
          break;
        case P3_COLUMN:
          break;
        case SQL_HASH_VAL_COLUMN:
          val = row.getValue("sqlHashValue");
          // A missing or "0" hash value means there is no SQL to link to, so url stays null.
          if(val!=null && !"0".equals(val))
            url = LinkingUtilEm2go.getRTSQLDetailsURLPre10g(getContextPath(),
                                   getTargetName(),
                                   getTargetType(), val,
                                   row.getValue("sqlAddress"),
                                   "RT_MAN",null,"1");
            break;
        case SESS_USER_COLUMN:
          break;
        case SESS_OSUSER_COLUMN:
          break;
        case SESS_DBOS_PID_COLUMN:
          break;
        case SESS_MACHINE_COLUMN:
          break;
        case SESS_PROGRAM_COLUMN:
          break;
        case SESS_MODULE_COLUMN:
          break;
        case SESS_STATUS_COLUMN:
          break;
        default:
          break;
      }
    }  else {
    switch(columnIndex)
    {
      case WAIT_EVENT_COLUMN:
        // The histogram link is offered only on 10i or higher; earlier versions get no link here.
        if (m_is10iOrHigher)
          url = LinkingUtil.getWaitHistogramURL(getContextPath(),
                                   getTargetName(),
                                   getTargetType(), row.getValue("waitEvent"));
      break;
      case SID_COLUMN:
      
        val = row.getValue("sessId");
        url = LinkingUtil.getSessionDetailsURL(getContextPath(), val, getTargetName(), getTargetType());
      break;
      case P1_COLUMN:
        // Each parameter link is built from the value, its translate flag and its type, together
        // with the wait event name.
        url = WaitParamLinkUtil.getURLFor( row.getValue("p1"),
                                 row.getValue("isP1Trans"),
                                 row.getValue("p1Type"),   
                                 getContextPath(), getTargetName(),
                                 getTargetType(), row.getValue("waitEvent"));
        break;
      case P2_COLUMN:
        url = WaitParamLinkUtil.getURLFor( row.getValue("p2"),
                                 row.getValue("isP2Trans"), 
                                 row.getValue("p2Type"),
                                 getContextPath(), getTargetName(),
                                 getTargetType(), row.getValue("waitEvent"));
        break;
      case P3_COLUMN:
        url = WaitParamLinkUtil.getURLFor( row.getValue("p3"),
                                 row.getValue("isP3Trans"),
                                 row.getValue("p3Type"),
                                 getContextPath(), getTargetName(),
                                 getTargetType(), row.getValue("waitEvent"));
      break;  
      case SQL_HASH_VAL_COLUMN:
        val = row.getValue("sqlHashValue");
        // Same "0" and null check as the em2go branch, but this helper also receives the row's
        // userName.
        if(val!=null && !"0".equals(val))
          url = LinkingUtil.getRTSQLDetailsURLPre10g(getContextPath(), 
                                             getTargetName(),
                                             getTargetType(),
                                             row.getValue("userName"),
                                             val, row.getValue("sqlAddress"),
                                             null, null,
                                             "RT_MAN",null ,null);
      break;
    }
    }
    return url;
  }

  
  /**
   * The row index refers to the current sorted order, because sort reorders the same row list.
   */
  public Object getDataAt(int rowIndex, int columnIndex)
  {
    return _getDataAt((ValueRow)m_metricResult.getValueRows().elementAt(rowIndex), columnIndex);
  }

  /**
   * Used by both getDataAt and the comparator, so the sort order follows the values shown. The OS
   * pid column is parsed into a Long, so a null or non-numeric sessDbOsPid throws
   * NumberFormatException.
   */
  private Object _getDataAt(ValueRow row, int column)
  {
    Object result = null;
    switch(column)
    {
      case WAIT_EVENT_COLUMN:
        result = row.getValue("waitEvent");
        break;
      case SID_COLUMN:
        result = row.getValue("sessId");
      break;
      case P1_COLUMN:
        result = WaitParamLinkUtil.getUserVisibleParamVal(row.getValue("p1"), 
                                                      row.getValue("p1Type"));
        break;
      case P2_COLUMN:
        result = WaitParamLinkUtil.getUserVisibleParamVal(row.getValue("p2"),
                                                      row.getValue("p2Type"));
        break;
      case P3_COLUMN:
        result = WaitParamLinkUtil.getUserVisibleParamVal(row.getValue("p3"),
                                                      row.getValue("p3Type"));
        break;  
      case SQL_HASH_VAL_COLUMN:
        result = row.getValue("sqlHashValue");
      break;
      case SESS_USER_COLUMN:
        result = row.getValue("sessUser");
        break;
      case SESS_OSUSER_COLUMN:
        result = row.getValue("sessOsUser");
        break;
      case SESS_DBOS_PID_COLUMN:
        result = new Long(row.getValue("sessDbOsPid"));
        break;
      case SESS_MACHINE_COLUMN:
        result = row.getValue("sessMachine");
        break;
      case SESS_PROGRAM_COLUMN:
        result = row.getValue("sessProgram");
        break;
      case SESS_MODULE_COLUMN:
        result = row.getValue("sessModule");
        break;
      case SESS_STATUS_COLUMN:
        result = row.getValue("sessStatus");
        break;
      default:
        break;
    }

    return result;
  }

  public int getColumnCount()
  {
    return COLUMN_COUNT;
  }

  /**
   * Marks every column as sortable (status 1).
   */
  protected void initTwoDDataSource()
  {  
    for(int i = 0; i < COLUMN_COUNT; i++)
      m_sortingStatus[i] = 1;
  }

  public int getItemCount(int columnIndex)
  {
    return 0;
  }

  public String[][] getColumns()
  {
    return (String[][])null;
  }

  /**
   * Loads the DBMsg bundle once for the current locale; the class itself is resolved on first use
   * and cached in dbMsgClass.
   */
  private ResourceBundle getBundle()
  {
    if(m_resBundle == null)
      m_resBundle = ResourceBundle.getBundle((dbMsgClass == null ? (dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(), getLocale());

    return m_resBundle;
  }

  /**
   * True only for the Commit wait class.
   */
  public boolean getHasLogFileSynchEvent()
  {
    if("Commit".equals(m_waitClass))
      return true;
    else  
      return false;
  }

  public boolean getHasEnqueueEvent()
  {
    // Because && binds tighter than ||, Application always counts while Configuration counts only
    // on 10i or higher.
    if("Application".equals(m_waitClass) || m_is10iOrHigher && "Configuration".equals(m_waitClass))
      return true;
    else  
      return false;
  }

  public boolean getHasLatchEvent()
  {
    // Same precedence as the enqueue check: Concurrency always counts, Configuration only on 10i
    // or higher.
    if("Concurrency".equals(m_waitClass) || m_is10iOrHigher && "Configuration".equals(m_waitClass))
      return true;
    else  
      return false;
  }

  public void setIs10iOrHigher(boolean b)
  {
    m_is10iOrHigher = b;
  }

  public void setBajaContext(OurBajaContext obc)
  {
    m_bajaContext = obc;
  }

  /**
   * Sorts only when rows exist, but always updates the sort states. Example: sort(9, false) sets
   * column 9 to 3 and every other nonzero column to 1.
   */
  public void sort(int index, boolean ascending)
  {
    if(m_metricResult != null && m_metricResult.getValueRows() != null)
      Collections.sort(m_metricResult.getValueRows(), getRowComparator(index, ascending));

    // status 0 marks a column that cannot be sorted; all others are reset to sortable
    for(int i = 0; i < m_sortingStatus.length; i++)
      if(m_sortingStatus[i] != 0)
        m_sortingStatus[i] = 1;

    m_sortingStatus[index] = ascending ? 2 : 3;
  }

  /**
   * Returns the single shared comparator after resetting its column and direction, so any earlier
   * holder sees the new settings.
   */
  private MyRowComparator getRowComparator(int index, boolean ascending)
  {
    if(m_rowComparator == null)
      m_rowComparator = new MyRowComparator(index, ascending);
    else
      m_rowComparator.setRowComparator(index, ascending);
    
    return m_rowComparator;
  }

  private class MyRowComparator implements Comparator
  {
    private int m_columnIndex;
    private boolean m_ascending;
    public MyRowComparator(int columnIndex, boolean ascending)
    {
      m_columnIndex = columnIndex;
      m_ascending = ascending;
    }

    public void setRowComparator(int columnIndex, boolean ascending)
    {
      m_columnIndex = columnIndex;
      m_ascending = ascending;
    }

    /**
     * Nulls go after non-null values in both directions, because the null checks ignore
     * m_ascending; for example null against "abc" returns 1. For a descending sort the operands
     * are swapped rather than the result negated.
     */
    public int compare(Object o1, Object o2)
    {
      Object o1Data = _getDataAt((ValueRow)o1, m_columnIndex);
      Object o2Data = _getDataAt((ValueRow)o2, m_columnIndex);
      if(o1Data == null && o2Data == null)
        return 0;
      if(o1Data == null && o2Data != null)
        return 1;
      else if(o1Data != null && o2Data == null)
        return -1;
      else if(m_columnIndex == SESS_DBOS_PID_COLUMN)
      {
        // Compares with > and < instead of subtracting, so large pids cannot overflow the result.
        long pid1 = ((Long)o1Data).longValue();
        long pid2 = ((Long)o2Data).longValue();
        if(m_ascending)
          return pid1 > pid2 ? 1 : (pid1 < pid2 ? -1 : 0);
        else
          return pid2 > pid1 ? 1 : (pid2 < pid1 ? -1 : 0);
      }
      else
      {
        // Every column except the OS pid is compared as text, so numeric-looking values such as
        // SIDs sort by character order: "10" comes before "9".
        String text1 = (String)o1Data;
        String text2  = (String)o2Data;
        if(m_ascending)
          return text1.compareTo(text2);
        else return text2.compareTo(text1);
      }
    }

    /**
     * Two comparators are equal when both column and direction match.
     */
    public boolean equals(Object obj)
    {
      if(!(obj instanceof MyRowComparator))
        return false;
      else
      {
        MyRowComparator other = (MyRowComparator)obj;
        return (other.m_columnIndex == m_columnIndex && other.m_ascending == m_ascending);
      }
    }
  }

  /**
   * The header order must match the column constants; for example, index 8 is OSPID, matching
   * SESS_DBOS_PID_COLUMN.
   */
  public String[] getColumnNames()
  {
    if(m_colNames == null)
        m_colNames = new String[] {
                                  getBundle().getString("WAIT_EVENT"),
                                  getBundle().getString("LOCK_SID"),   
                                  getBundle().getString("P1"),
                                  getBundle().getString("P2"),
                                  getBundle().getString("P3"),
                                  getBundle().getString("SQL_HASH"),
                                  getBundle().getString("DATABASE_USER"),
                                  getBundle().getString("OS_USERNAME"),
                                  getBundle().getString("OSPID"),
                                  getBundle().getString("TS_MACHINE"),
                                  getBundle().getString("PROGRAM"),
                                  getBundle().getString("MODULE"),
                                  getBundle().getString("STATUS_HDR")
                                 };
    return m_colNames;
  }  

 public void setEm2go(boolean val) {
   isEm2go=val;
 } 
    
 /**
  * Turns the checked ClassNotFoundException into a NoClassDefFoundError, so getBundle does not
  * need to declare it.
  */
 static Class classForName(String className) {
      try {
          return Class.forName(className);
      } catch (ClassNotFoundException e) {
          throw new NoClassDefFoundError(e.getMessage());
      }
  }
  /**
   * Static cache of the resolved DBMsg class, shared by all instances and filled on the first
   * getBundle call.
   */
  static Class dbMsgClass;
  
}
