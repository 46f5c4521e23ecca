/*
 * Supplies the top-sessions views for a database, each registered statically under the name of the
 * session column it ranks by. getSessViewData picks a registered view. collectData asks DBUtil for
 * the plain or delta top-sessions metric and hands the result to getSortedMetricResult. That
 * method copies the rows into a new MetricResult, keeps only active sessions on request, sorts
 * them with this object as the Comparator and cuts the list to the requested count. compare reads
 * m_viewName, m_typeHdr and m_ascending, so those fields must be set before the sort starts, and
 * because each registered view is a single shared instance, these values stay on it from one call
 * to the next. getColumns separately describes the table columns, as key and label pairs, for the
 * short or long form of the view.
 */
package oracle.sysman.db.uix.em2go;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Vector;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.sysman.db.uix.DBConstants;
import oracle.sysman.db.uix.DBStr;
import oracle.sysman.db.uix.DBUtil;
import oracle.sysman.db.uix.TopSessViewData;
import oracle.sysman.emSDK.emd.dtd.ColType;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.TypeHeader;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emo.perf.metric.rt.DbFilter;
import oracle.sysman.util.jdk.VersionUtil;

public class TopSessViewDataEm2go extends TopSessViewData implements DBConstants, Comparator
{
  /**
   * Name of the column this view ranks sessions by; it is also the registry key, the sort column
   * read by compare and the option value passed to DBUtil for statistic views.
   */
  public String      m_viewName              = null;
  public String[][]  m_viewAssociatedCols = (String[][])null;
  public int         m_viewFilterIndex;
  public String[]    m_viewCollectViews      = null;

  /**
   * Header of the rows being sorted, stored just before Collections.sort so that compare can look
   * up the type of the view column.
   */
  private TypeHeader m_typeHdr;
  /**
   * Sort direction for the next sort; false, the default, puts the largest values first.
   */
  private boolean    m_ascending             = false;
  /**
   * Database version that getColumns compares with 9.0.1; it starts empty.
   */
  private String     m_dbVersion             = "";
  
  /**
   * getMetricName picks the plain metric name when delta is false and the delta name when it is
   * true.
   */
  private static final String S_TOP_SESS_METRIC = "TOP_SESS";
  private static final String S_TOP_SESS_METRIC_DELTA     = "TOP_SESS_DELTA";
  private static final String S_SESS_WAIT_EVENT_METRIC_DELTA = "SESSION_WAITS_DELTA";

  /**
   * Session statistic names, used both as keys into the metric rows and as view names in the
   * registry.
   */
  private static final String CPU_COL        = "CPU used by this session";
  private static final String MEMORY_COL     = "session pga memory";
  private static final String IO_COL         = "physical reads";
  private static final String LOG_READS_COL  = "session logical reads";
  private static final String HARD_PARSE_COL = "parse count (hard)";
  private static final String DISKSORTS_COL  = "sorts (disk)";
  private static final String TOTAL_PARSE_COL = "parse count (total)";

  // Instance name column
  private static final String INST_COL            = "instName";
  
  /**
   * Descriptive session columns; isSessStatistic treats a view named after any of these literal
   * values as not ranking by a statistic.
   */
  protected static final String SID_COL = "sessId";
  private static final String STATUS_COL          = "sessStatus";
  private static final String USER_COL            = "sessUser";
  private static final String OS_USER_COL         = "sessOsUser";
  private static final String DBOS_PID_COL        = "sessDbOsPid";
  private static final String MACHINE_COL         = "sessMachine";
  private static final String PROGRAM_COL         = "sessProgram";  
  private static final String PERC_PHYS_READS_COL = "sessPercPhysReads";
  private static final String PERC_LOG_READS_COL  = "sessPercLogReads";
  private static final String SESS_STATE          = "sessState";
  private static final String RESUMABLE_TIMEOUT   = "resumableTimeout";
  
  /**
   * Positions within each column pair: the metric key first, then its display label.
   */
  private static final int S_METRIC_NAME_IDX      = 0;
  private static final int S_METRIC_LABEL_IDX     = 1;
  
  /*
   * Retrieve View Data, falling back to the default view
   */
  public static TopSessViewData  getSessViewData(String p_viewName)
  {
    // A null name falls back to the CPU view; any other name is looked up as given in the
    // registry.
    if (p_viewName == null)
      p_viewName = S_DEFAULT_VIEW;
    
    return ((TopSessViewData) s_tsViews.get(p_viewName));
  }
    
  public MetricResult collectData (BajaContext ctx, String dbName,
             String dbType, boolean delta,
             int anum) throws Exception
  {
    // Defaults to descending order; the next overload then adds bActiveOnly true.
    return collectData(ctx, dbName, dbType, delta, anum, false);
  }
  
  public String getMetricName(boolean delta)
  {    
    String metricName = "";
    if (delta)
      metricName = S_TOP_SESS_METRIC_DELTA;
    else
      metricName = S_TOP_SESS_METRIC;
    
    return metricName;
  }
  public MetricResult collectData (BajaContext ctx, String dbName,
                                   String dbType, boolean delta,
                                   int anum, boolean bSortAsc) throws Exception
  {
    // Adds the default of keeping only active sessions.
    return collectData(ctx, dbName, dbType, delta, anum, bSortAsc, true);
  }
  public MetricResult collectData (BajaContext ctx, String dbName,
                                    String dbType, boolean delta,
                                    int anum, boolean bSortAsc,
                                    boolean bActiveOnly) throws Exception
  {
    MetricResult mr = null;
    // Stored before the fetch so that compare, run later by the sort, sees this call's direction.
    m_ascending = bSortAsc;
    String metricName = getMetricName(delta);
    // Only views that rank by a session statistic pass their column name to DBUtil as the metric
    // option; views ranked by user, program or another descriptive column skip this step.
    if (isSessStatistic())
      DBUtil.setMetricOption(ctx.getServletRequest(), dbName, dbType, metricName, null, m_viewName);
    
    mr = DBUtil.getMetricResult(ctx.getServletRequest(), dbName, dbType,
                                              metricName, null);
    // With no metric result there is nothing to sort, so null goes back to the caller.
    if (mr == null) return null;
    
    Object tpRow = null;
    return getSortedMetricResult(mr, anum, bActiveOnly);
  }
  /**
   * Builds a new MetricResult that carries the header and compute date of mr, then filters, sorts
   * and trims its rows; a null mr, or one whose row vector is null, is returned unchanged.
   */
  private MetricResult getSortedMetricResult(MetricResult mr, int anum, boolean bActiveOnly)
  {
    if ((mr == null) || (mr.getValueRows() == null))
        return mr;

    MetricResult mrResult = new MetricResult();
    mrResult.setTypeHdr(mr.getTypeHdr());
    mrResult.setComputeDate(mr.getComputeDate());

    Vector v = mr.getValueRows();
    Vector vResult = null;
    // when requested, keep only the rows of active sessions before sorting
    
    for (int i=0; i < v.size(); i++)
    { 
      ValueRow vr = (ValueRow) v.elementAt(i);
      // A row counts as active only when its status value equals ACTIVE, ignoring case; kept rows
      // are added in their original order.
      if ((bActiveOnly) && (!(vr.getValue(STATUS_COL).equalsIgnoreCase("ACTIVE"))))
          continue;
      mrResult.addValueRow(vr);
    }
    vResult = mrResult.getValueRows();
    // Sorting and trimming happen only when the new result has a row vector; otherwise it is
    // returned as built.
    if (vResult != null)
    {
        // compare uses this header to find the column type, so it must be set before the sort
        // runs.
        m_typeHdr = mrResult.getTypeHdr();
        Collections.sort(vResult, this);
        
        // remove unwanted items
        int i = vResult.size();
        // Removes from the end, so the first anum rows survive: 12 sorted rows with anum 10 lose
        // indexes 11 and 10, and an anum of 0 leaves no rows.
        while (i > anum)
        {
          i--;
          vResult.removeElementAt(i);
        }
    }
    return mrResult;
  }
  
  /**
   *  used internally to this class
   * 
   */
  public int compare(Object o1, Object o2)
  {
    ValueRow row1 = (ValueRow)o1;
    ValueRow row2 = (ValueRow)o2;
    
    // Finds the view column's position in the header so that its declared type can be read.
    int index = m_typeHdr.getColTypePos(m_viewName);
    ColType colType = (ColType)m_typeHdr.getColTypes().elementAt(index);
  
    int typeId = colType.getTypeID();

    // type 0: numeric column, type 1: string column
    if (typeId == 0)
    {
      float number1 = row1.getNumValue(m_viewName);
      float number2 = row2.getNumValue(m_viewName); 

      // In descending mode, a smaller first value returns 1 so it sorts later: values 5 and 9 give
      // 1, which puts 9 first.
      if (number1 < number2)
        return m_ascending ? -1 : 1;
       else
        if (number1 == number2)
          return 0;
        else
          return m_ascending ? 1 : -1;
    }
    else if (typeId == 1)
    {
      String text1 = row1.getValue(m_viewName);
      String text2 = row2.getValue(m_viewName); 

      // Null text sorts before every value in ascending order and after every value in descending
      // order; two nulls are equal.
      if ((text1 == null) && (text2 == null))
        return 0;      
      if ((text1 == null) && (text2 != null))
        return m_ascending ? -1 : 1;
      else if ((text1 != null) && (text2 == null))
        return m_ascending ? 1 : -1;
      else
        return m_ascending ? text1.compareTo(text2) : text2.compareTo(text1);
     
    }
    else
      return 0;
  }
  
  /**
   * True unless the view is named after a descriptive session column, which means it ranks by a
   * collected statistic.
   */
  private boolean isSessStatistic()
  {
    return !(m_viewName.equals("instName") ||
                     m_viewName.equals("sessId") ||
                     m_viewName.equals("sessUser") ||
                     m_viewName.equals("sessOsUser") ||
                     m_viewName.equals("sessDbOsPid") ||
                     m_viewName.equals("sessMachine") ||
                     m_viewName.equals("sessProgram") ||
                     m_viewName.equals("sessStatus") ||
                     m_viewName.equals("sessState") ||
                     m_viewName.equals("resumableTimeout"));
             
  }
  
  /**
   * Return a two dimensional array that contains an representation of the columns
   * to be showed in the view. This array is used to build the table
   * columns and to populate the rows. Note that you may rearrange the order
   * of your table columns from what is provided by the default metric view.
   */
  public String[][] getColumns(boolean longForm)
  {
    return getColumns(longForm, null);    
  }
  /**
   * @param extraMetric - name of the metric to add in to table, if not already in view
   */
  public String[][] getColumns(boolean longForm, String extraMetric)
  {
    // Gathers column pairs of key and label in display order, then copies them into a
    // two-dimensional array.
    String[][] lcols = (String[][])null;
    String[][] cols = (String[][])null;
    
    // The long form shows the full statistic set, while the short form replaces logical reads and
    // parse totals with percentage columns.
    if (longForm)
      cols = S_DEF_LONG_METRIC_COLUMNS;
    else
      cols = S_DEF_SHORT_METRIC_COLUMNS;

    ArrayList ar = new ArrayList(20);
    
    // add the instance name if required
    if (showInstName())
      ar.add(S_SID_COL[0]);

    // The session id column always comes first, after the optional instance column.
    ar.add(S_SID_COL[1]);

    for (int i = 0; i < cols.length; i++)
      ar.add(cols[i]);

    if (longForm)
    {
      // The extra metric is appended, labelled with its own name, only when no pair already uses
      // that key; the check runs before the OS columns are added, so it sees only the id and
      // statistic columns.
      if (extraMetric != null)
      {
        boolean bFound = false;
        for (int i=0; i < ar.size(); i++)
        {
          if (((String[])ar.get(i))[S_METRIC_NAME_IDX].equals(extraMetric))
          {
            bFound = true;
            break;
          }
        }
        if (!bFound)
          ar.add(new String[]{extraMetric, extraMetric});
      }

      // Descriptive OS-level columns close the long form.
      cols = S_DEF_LONG_METRIC_OS_COLUMNS;
      for (int i = 0; i < cols.length; i++)
        ar.add(cols[i]);
    }
    
    //add in the Resumable Timeout column, for 9.0.1 and above
    if (VersionUtil.compareVersion(m_dbVersion, "9.0.1") != -1 )
      ar.add(S_RESUMABLE_TIMEOUT_COL[0]);

    // Example: on a version of 9.0.1 or later, the short form gives 9 pairs (id, seven statistics
    // and the resumable timeout), and the long form without an extra metric gives 15.
    lcols = new String[ar.size()][];
    for (int j = 0; j < ar.size(); j++)
      lcols[j] = (String[])ar.get(j);

    return lcols;
  }
  
  /**
   * Returns false here, so the instance column is left out; because the method is protected, a
   * subclass can return true to add it.
   */
  protected boolean showInstName()
  {
    return false;
  }
  /***
   *  Create Filter for data collection, defaulting to a limit of 20
   */
  private DbFilter  getFilter(int anum)
  {
    // Builds a filter sorted by the view column, where an anum of 0 means a limit of 20.
    DbFilter dbf = new DbFilter();

    if (anum == 0)
       dbf.setLimit(20);
    else
       dbf.setLimit(anum);

    dbf.setSortByName(m_viewName);

    return dbf;
  }

  public TopSessViewDataEm2go(String  viewName, int viewFilterIndex,
                         String[][] viewAssociatedCols, String[] viewCollectViews)
  {
    // Stores the arguments in this class's own public fields as well as passing them to
    // TopSessViewData.
    super (viewName, viewFilterIndex, viewAssociatedCols, viewCollectViews);
    m_viewName = viewName;
    m_viewFilterIndex = viewFilterIndex;
    m_viewAssociatedCols = viewAssociatedCols;
    m_viewCollectViews = viewCollectViews;
  }

  /**
   * Each column array holds pairs of a metric key and a label, looked up from DBStr when the class
   * loads.
   */
  private static final String[][] S_DEF_LONG_METRIC_COLUMNS =
    {
       {USER_COL, DBStr.getMessage("TS_DBUSER") },
       {CPU_COL, DBStr.getMessage("TS_CPU") },
       {MEMORY_COL, DBStr.getMessage("TS_PGA") },
       {IO_COL, DBStr.getMessage("TS_PHYS_READ") },
       { LOG_READS_COL, DBStr.getMessage("TS_LOG_READS") },
       {HARD_PARSE_COL, DBStr.getMessage("TS_HARD_PARSES") },
       {TOTAL_PARSE_COL, DBStr.getMessage("TS_TOTAL_PARSES") },
       {DISKSORTS_COL, DBStr.getMessage("TS_DISK_SORTS") }
    };

  private static final String[][] S_DEF_LONG_METRIC_OS_COLUMNS =
    {
       {STATUS_COL, DBStr.getMessage("TS_STATUS") },
       {PROGRAM_COL, DBStr.getMessage("TS_PROGRAM") },
       {DBOS_PID_COL, DBStr.getMessage("TS_PID") },
       {MACHINE_COL, DBStr.getMessage("TS_MACHINE") },
       {OS_USER_COL, DBStr.getMessage("TS_OSUSER") }
    };

  private static final String[][] S_DEF_SHORT_METRIC_COLUMNS =
    {
       {USER_COL, DBStr.getMessage("TS_DBUSER") },
       {CPU_COL, DBStr.getMessage("TS_CPU") },
       {MEMORY_COL, DBStr.getMessage("TS_PGA") },
       { IO_COL, DBStr.getMessage("TS_PHYS_READ") },
       { PERC_LOG_READS_COL, DBStr.getMessage("TS_PERC_LOG_READS") },
       { PERC_PHYS_READS_COL, DBStr.getMessage("TS_PERC_PHYS_READS") },
       {HARD_PARSE_COL, DBStr.getMessage("TS_HARD_PARSES") }
    };

  private static final String[][] S_SID_COL =
    {
      {INST_COL, DBStr.getMessage("INSTANCE_NAME") },
      {SID_COL, DBStr.getMessage("TS_SID") }
    };
  
  private static final String[][] SESS_STATE_COL =
  {
    {SESS_STATE, DBStr.getMessage("SESSION_STATE") }
  };
  
  private static final String[][] S_RESUMABLE_TIMEOUT_COL =
  {
    {RESUMABLE_TIMEOUT, DBStr.getMessage("RESUMABLE_TIME_OUT") }
  };
  
  private static final String[][] S_DBUSER_COL =
    { { USER_COL, DBStr.getMessage("TS_DBUSER") } };

  private static final String[][] S_LOG_READS_COLUMNS =
    { { LOG_READS_COL, DBStr.getMessage("TS_LOG_READS") } };

  private static final String[][] S_DISKSORTS_COLUMNS =
    { { DISKSORTS_COL, DBStr.getMessage("TS_DISK_SORTS") } };

  /**
   * Each parse view shows both parse counts, with its own count first.
   */
  private static final String[][] S_HARD_PARSE_COLUMNS =
    {
      {HARD_PARSE_COL, DBStr.getMessage("TS_HARD_PARSES") },
      { TOTAL_PARSE_COL, DBStr.getMessage("TS_TOTAL_PARSES") }
    };

  private static final String[][] S_TOTAL_PARSE_COLUMNS =
    {
      {TOTAL_PARSE_COL, DBStr.getMessage("TS_TOTAL_PARSES") },
      {HARD_PARSE_COL, DBStr.getMessage("TS_HARD_PARSES") }
    };
  /**
   * Collect lists name the other statistics gathered alongside a view's own; no list includes its
   * view's own column.
   */
  private static final String[] S_CPU_COLLECT =
    {IO_COL, MEMORY_COL, TOTAL_PARSE_COL, HARD_PARSE_COL, DISKSORTS_COL, LOG_READS_COL};

  private static final String[] S_IO_COLLECT =
    {CPU_COL, MEMORY_COL, TOTAL_PARSE_COL, HARD_PARSE_COL, DISKSORTS_COL, LOG_READS_COL};

  private static final String[] S_MEMORY_COLLECT =
    {CPU_COL, IO_COL, TOTAL_PARSE_COL, HARD_PARSE_COL, DISKSORTS_COL, LOG_READS_COL};

  private static final String[] S_HARD_PARSE_COLLECT =
    {TOTAL_PARSE_COL};

  private static final String[] S_TOTAL_PARSE_COLLECT =
    {HARD_PARSE_COL};

  /**
   * getSessViewData uses this view when no name is given.
   */
  private static String S_DEFAULT_VIEW = CPU_COL;
  private static ArrayMap s_tsViews = new ArrayMap(10);
  /**
   * Registers seven views with filter indexes 2 to 8; the logical-reads and disk-sorts views have
   * no collect list, and the CPU, physical-reads and memory views have no associated columns.
   */
  static
  {
    // views are keyed by their metric column name
    s_tsViews.put(CPU_COL,
                  new TopSessViewDataEm2go(CPU_COL, 2,
                                        null, S_CPU_COLLECT));
    s_tsViews.put(HARD_PARSE_COL,
                  new TopSessViewDataEm2go(HARD_PARSE_COL, 3,
                                        S_HARD_PARSE_COLUMNS, S_HARD_PARSE_COLLECT));
    s_tsViews.put(TOTAL_PARSE_COL,
                  new TopSessViewDataEm2go(TOTAL_PARSE_COL, 4,
                                        S_TOTAL_PARSE_COLUMNS, S_TOTAL_PARSE_COLLECT));
    s_tsViews.put(IO_COL,
                  new TopSessViewDataEm2go(IO_COL, 5,
                                        null, S_IO_COLLECT));
    s_tsViews.put(LOG_READS_COL,
                  new TopSessViewDataEm2go(LOG_READS_COL, 6,
                                        S_LOG_READS_COLUMNS, null));
    s_tsViews.put(MEMORY_COL,
                  new TopSessViewDataEm2go(MEMORY_COL, 7,
                                        null, S_MEMORY_COLLECT));
    s_tsViews.put(DISKSORTS_COL,
                  new TopSessViewDataEm2go(DISKSORTS_COL, 8,
                                        S_DISKSORTS_COLUMNS, null));
  }

}
