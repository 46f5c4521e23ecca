/*
 * Builds a table of the wait events in one wait class from the newest DB_WAIT metric snapshot of
 * the target. init stores the connection and calls collectMetricResult, which reads the metric
 * history and takes the interval dates from the last two snapshots. It keeps only rows whose event
 * maps to m_waitClass and has positive wait time, then sorts them by wait time, largest first.
 * getDataAt hands out three-decimal strings, while sorting compares the raw numbers through one
 * reused comparator. setWaitClass has to be called before init, since filtering happens there.
 */
package oracle.sysman.emo.perf.bean.wait;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.db.adm.LinkingUtil;
import oracle.sysman.db.uix.DBUtil;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.adm.DBMonitoringTwoDDataSource;
import oracle.sysman.emo.adm.OurBajaContext;
import oracle.sysman.emo.perf.metric.rt.WaitsList;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

/**
 * Table data source whose rows are WaitData entries held in m_topWaitEvents.
 */
public class TopWaitEventsByClass extends DBMonitoringTwoDDataSource
{

// Variables to represent the column types.

  private static final int[] COLUMN_TYPES = new int[]
  {
    100 /*WAIT_EVENT_COLUMN*/, 1 /*WAIT_TIME_COLUMN*/,
    1 /*OCCURENCES_COLUMN*/,1 /*TIMEOUTS_COLUMN*/,1 /*AVG_WAIT_COLUMN*/
  };

// Variables to represent the column index.

  private static final int WAIT_EVENT_COLUMN = 0;
  /**
   * Column indexes shared by the row accessors, the comparator and m_sortingStatus.
   */
  private static final int WAIT_TIME_COLUMN = 1;
  private static final int OCCURENCES_COLUMN = 2;
  private static final int TIMEOUTS_COLUMN = 3;
  private static final int AVG_WAIT_COLUMN = 4;
  private static final int COLUMN_COUNT = 5;

// local data member

 private MyRowComparator m_rowComparator = null;
 private String m_waitClass = null;
 private ResourceBundle m_resBundle = null;
 private String[] m_colNames = null;

 private OurBajaContext m_bajaContext = null;

 private ArrayList m_topWaitEvents = null;
 private static int NUM_WAIT_EVENTS = 50;
 private EMConnection m_conn;
 private boolean m_is10iOrHigher;
 private Date m_endDate;
 private Date m_startDate;
 /**
  * One second in milliseconds, used as the interval length when only one snapshot exists.
  */
 private static long DELTA_FIRST_INTERVAL = 1000l;
 private boolean isEm2go = false;

 // logger
 private static Category s_log = Category.getInstance("em.db.perf.wait");


 /** Default Constructor. */
  public TopWaitEventsByClass()
  {
    // Column names are resolved through the resource bundle once here and cached in m_colNames.
    m_columnTypes = COLUMN_TYPES;
    m_columnNames = getColumnNames();
    m_sortingStatus = new int[COLUMN_COUNT];
    m_topWaitEvents = new ArrayList();
  }

// default Initialization at the time of TwoDDataSource details

  protected void init(EMConnection conn) throws Exception
  {
    m_conn = conn;
    // A null result means no history or no snapshot, so the view shows the empty node and the sort
    // status is left untouched.
    m_metricResult = collectMetricResult();
    if(m_metricResult == null)
      m_node = "emptyNode";
    else
    {
      m_node = "okNode";
      // This runs after collectMetricResult has sorted, so it overwrites the descending marker
      // that sort set and leaves every column at 1.
      initTwoDDataSource();
    }
  }

  public void setWaitClass(String waitClass)
  {
    m_waitClass = waitClass;
  }

  protected void setBajaContext(OurBajaContext bajaCtx)
  {
    m_bajaContext = bajaCtx;
  }

  public String getHeader()
  {
    // Header text comes from the bundle key TOP_WAITS_SHORT in the caller's locale.
    return getBundle().getString("TOP_WAITS_SHORT");
  }

  public Date getStartDate()
  {
    return m_startDate;
  }

  public Date getEndDate()
  {
    return m_endDate;
  }

  public String getRetrievalTime()
  {
    // Only the dates are localized, the From and To: labels are fixed text.
    return "From " + NLSUtil.getFormattedDate(getLocale(), m_startDate) + " To: " + NLSUtil.getFormattedDate(getLocale(), m_endDate);
  }

/**
 * Initilization for the latest snapshot.
 */

  public MetricResult collectMetricResult() throws Exception
  {
    MetricResult metricResult = null;
    Vector metricHistory = DBUtil.getMetricHistory(getServletRequest(), getTargetName(),
                            getTargetType(), "DB_WAIT");
    if(metricHistory != null)
    {
      int size = metricHistory.size();
      if(size <= 0)
        return null;

      // The last element is taken as the current snapshot and the one before it as the interval
      // start.
      metricResult = (MetricResult)metricHistory.elementAt(size - 1);
      m_endDate = metricResult.getComputeDate();
      if(size > 1)
      {
        m_startDate = ((MetricResult)metricHistory.elementAt(size - 2)).getComputeDate();
      }
      else
      {
        // With a single snapshot ending at 5000 ms, the start becomes 4000 ms.
        m_startDate = new Date();
        m_startDate.setTime(m_endDate.getTime() - DELTA_FIRST_INTERVAL);
      }
    }

    // Reached with null when the history itself is null, in which case both dates keep their
    // previous values.
    if(metricResult == null)
      return null;

    ArrayList aList = new ArrayList();

    Vector vr = metricResult.getValueRows();
    ValueRow row = null;
    String waitClass = null;

    for(int i = 0; i < vr.size(); i++)
    {
      row = (ValueRow)vr.elementAt(i);
      String waitEvent = row.getValue("waitName");
      // The class lookup uses m_conn, so init must have stored the connection first.
      waitClass = WaitsList.getWaitClass(waitEvent, m_conn);

      // A failure in one row is logged and that row is skipped, and the remaining rows are still
      // read.
      try
      {
        float waitTime = row.getNumValue("waitTime");
        // Events with zero wait time are dropped, so the table lists only events that actually
        // waited in this class.
        if(waitClass.equals(m_waitClass) && waitTime > 0)
          aList.add(new WaitData(waitEvent, new Float(waitTime),new Float(row.getNumValue("occurences")), new Float(row.getNumValue("timeouts")), new Float(row.getNumValue("avgWait"))));
      }
      catch(Exception e)
      {
        logStackTrace(e);
      }
    }

    aList.trimToSize();
    // The old rows are replaced as a whole, then sorted by wait time in descending order.
    m_topWaitEvents = aList;
    sort(WAIT_TIME_COLUMN, false);
    return metricResult;
  }

  public String getUrlAt(int row, int col)
  {
    String url = null;
    // Only the event name column links to a histogram page, and only when the 10i-or-higher flag
    // was set, so every other cell returns null.
    if(col == WAIT_EVENT_COLUMN && m_is10iOrHigher)
    {
      WaitData wd = (WaitData)m_topWaitEvents.get(row);
      url = LinkingUtil.getWaitHistogramURL(getContextPath(), getTargetName(), getTargetType(), wd.m_waitEvent);
    }
    return url;
  }

  public Object getDataAt(int row, int col)
  {
    return _getDataAt((WaitData)m_topWaitEvents.get(row),col);
  }

  /**
   * Display values for a cell, and a column index outside 0 to 4 gives null.
   */
  private Object _getDataAt(WaitData wd, int col)
  {
    String strValue = null;
    switch(col)
    {
    case WAIT_EVENT_COLUMN: // WAIT_EVENT_COLUMN
       strValue = wd.m_waitEvent;
       break;
    case WAIT_TIME_COLUMN:// WAIT_TIME
       strValue = formatData(wd.m_waitTime);
       break;
     case OCCURENCES_COLUMN: // OCCURENCES
       strValue = formatData(wd.m_occurences);
       break;
     case TIMEOUTS_COLUMN: // TIMEOUTS
       strValue = formatData(wd.m_timeouts);
       break;
     case AVG_WAIT_COLUMN: //AVG_WAIT
       strValue = formatData(wd.m_avgWait);;
       break;
    }
    return strValue;
  }

  /**
   * Raw values used for sorting, so numbers compare numerically: as strings, 10.5 would sort
   * before 9.25 in ascending order.
   */
  private Object _getDataValueAt(WaitData wd, int col)
  {
    Object objValue = null;
    switch(col)
    {
    case WAIT_EVENT_COLUMN: // WAIT_EVENT_COLUMN
      objValue = wd.m_waitEvent;
       break;
    case WAIT_TIME_COLUMN: // WAIT_TIME
      objValue = new Double(wd.m_waitTime.doubleValue());
       break;
     case OCCURENCES_COLUMN: // OCCURENCES
       objValue = new Double(wd.m_occurences.doubleValue());
       break;
     case TIMEOUTS_COLUMN: // TIMEOUTS
       objValue = new Double(wd.m_timeouts.doubleValue());
       break;
     case AVG_WAIT_COLUMN: //AVG_WAIT
       objValue = new Double(wd.m_avgWait.doubleValue());;
       break;
    }
    return objValue;
  }

  private static String formatData(Float data)
  {
    // With this pattern, 0.5 prints as .500 because no integer digit is required, and 12.3456
    // prints as 12.346.
    DecimalFormat df = new DecimalFormat("#.000");
    return df.format(data.doubleValue());
  }

/**
 * Get the total column count of the 2D table.
 * @return int value of the column count.
 */

  public int getColumnCount()
  {
    // Matches COLUMN_COUNT and the five entries of COLUMN_TYPES.
    return 5;
  }

/**
 * Initilization.
 */
  protected void initTwoDDataSource()
  {
    for (int i = 0; i < COLUMN_COUNT; i++)
      m_sortingStatus[i] = 1;
  }


/**
 * Get the count of the items in the nested table of the 2D table.
 * @param row The number of the parent's table row for which we need the value counter for its second dimention.
 * @return int count of items for the passed row
 */
  public int getItemCount(int row)
  {
    // Rows have no nested second dimension, so the count is always 0.
    return 0;
  }

/**
 * Used for Popup Menu.
 * @return String [][]
 */
  public String[][] getColumns()
  {
    // No popup menu columns are offered.
    return null;
  }

/**
 * To get LocalizedName.
 * @return ResourceBundle ResourceBundle
 */

  static Class dbMsgClass;

  private ResourceBundle getBundle()
  {
    if (m_resBundle == null)
    {
      // The message class is loaded once into the static field, while the bundle is cached per
      // instance for that instance's locale.
      m_resBundle = ResourceBundle.getBundle((dbMsgClass == null ? (dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(), getLocale());
    }
    return m_resBundle;
  }

  public int getRowCount()
  {
    return m_topWaitEvents.size();
  }

  protected void setIs10iOrHigher(boolean b)
  {
    m_is10iOrHigher = b;
  }

  /**
   * The sort status is updated even when there is no row list to sort.
   */
  public void sort(int columnIndex, boolean ascending)
  {
    if(m_topWaitEvents != null)
      Collections.sort(m_topWaitEvents,getRowComparator(columnIndex, ascending));

    // Entries at 0 are left as they are, all others are reset to 1, and then the chosen column
    // gets 2 for ascending or 3 for descending.
    for(int i = 0; i < m_sortingStatus.length; i++)
    {
      if(m_sortingStatus[i] == 0)
        continue;
      m_sortingStatus[i] = 1;
    }
    m_sortingStatus[columnIndex] = (ascending ? 2 : 3);
  }

  private MyRowComparator getRowComparator(int columnIndex, boolean ascending)
  {
    // One comparator per instance is created on first use and reconfigured on later sorts.
    if(m_rowComparator == null)
      m_rowComparator = new MyRowComparator(columnIndex, ascending);
    else
      m_rowComparator.setRowComparator(columnIndex, ascending);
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
     * Null values are placed after non-null ones in both directions, and only the event name
     * column compares as strings.
     */
    public int compare(Object row1, Object row2)
    {
      Object valueToCompare1 = _getDataValueAt((WaitData)row1, m_columnIndex);
      Object valueToCompare2 = _getDataValueAt((WaitData)row2, m_columnIndex);

      if(valueToCompare1 == null && valueToCompare2 == null)
        return 0;
      else if(valueToCompare1 == null && valueToCompare2 != null)
        return 1;
      else if(valueToCompare1 != null && valueToCompare2 == null)
        return -1;

      if(m_columnIndex == WAIT_EVENT_COLUMN)
      {
        String string1 = (String) valueToCompare1;
        String string2 = (String) valueToCompare2;
        return m_ascending ? string1.compareTo(string2) : string2.compareTo(string1);
      }

      double doubleVal1 = ((Double) valueToCompare1).doubleValue();
      double doubleVal2 = ((Double) valueToCompare2).doubleValue();
      // Descending swaps the operands: for 2.0 and 5.0, the result is 1, so the 5.0 row comes
      // first.
      if(m_ascending)
        return doubleVal1 > doubleVal2 ? 1 : (doubleVal1 < doubleVal2 ? -1 : 0);
      else
        return doubleVal2 > doubleVal1 ? 1 : (doubleVal2 < doubleVal1 ? -1 : 0);
    }

    /**
     * Two comparators are equal when they sort the same column in the same direction.
     */
    public boolean equals(Object obj)
    {
      if(!(obj instanceof MyRowComparator))
        return false;
      MyRowComparator comparator = (MyRowComparator) obj;
      return comparator.m_columnIndex == m_columnIndex && comparator.m_ascending == m_ascending;
    }
  }

 /**
  * One table row, with the numeric metric values kept as Float objects.
  */
 private class WaitData
  {
    private String m_waitEvent;
    private Float m_waitTime;
    private Float m_occurences;
    private Float m_timeouts;
    private Float m_avgWait;

    private WaitData(String waitEvent, Float waitTime, Float occurences, Float timeout, Float avgWait)
    {
      m_waitEvent = waitEvent;
      m_waitTime = waitTime;
      m_occurences = occurences;
      m_timeouts =  timeout;
      m_avgWait = avgWait;
    }
  }

/**
 * To get ColumnNames.
 * @return String [] column names.
 */
  public String[] getColumnNames()
  {
    // Built once per instance, so a later locale change does not rename the columns.
    if(m_colNames == null)
    {
      m_colNames = new String[]
      {
        getBundle().getString("WAIT_EVENT"),
        getBundle().getString("WAIT_TIME"),
        getBundle().getString("WAIT_OCCURENCES"),
        getBundle().getString("WAIT_TIMEOUTS"),
        getBundle().getString("AVG_WAIT")
      };
    }

    return m_colNames;
  }

public void setEm2go(boolean isEm2go)
{
  this.isEm2go = isEm2go;
}

  /**
   * The full stack trace is written as one error entry instead of only the message.
   */
  private static final void logStackTrace(Throwable e)
  {
    StringWriter sw = new StringWriter(1000);
    e.printStackTrace(new PrintWriter(sw));
    s_log.error(sw.toString());
  }

  /**
   * Turns the checked ClassNotFoundException into an error, so getBundle need not declare it.
   */
  static Class loadClass(String name)
  {
    try
    {
      return Class.forName(name);
    }
    catch (ClassNotFoundException cnfe)
    {
      throw new NoClassDefFoundError(cnfe.getMessage());
    }
  }

}
