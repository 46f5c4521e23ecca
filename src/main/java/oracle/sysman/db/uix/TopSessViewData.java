/*
 * Fetches the top-sessions metric for a target, and can show either its delta or its cumulative
 * form. It keeps only ACTIVE or SUSPENDED rows unless all sessions are requested, sorts them by
 * this object's view column and cuts the list to the requested count. collectData sets m_ascending
 * and getSortedMetricResult sets m_typeHdr before Collections.sort calls compare, so compare
 * depends on both having been set. Instances handed out by getSessViewData live in a static map
 * keyed by view name, so those fields carry over between calls. getColumns separately builds
 * localized [column name, label] pairs for displaying the rows.
 */
package oracle.sysman.db.uix;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.sysman.emSDK.emd.dtd.ColType;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.TypeHeader;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emo.perf.metric.rt.DbFilter;

public class TopSessViewData
  implements DBConstants, Comparator
{

  // ==================================
  // public instance methods
  // ==================================
  public MetricResult collectData (BajaContext context,
                                   String target, String targetType,
                                   boolean isDelta,
                                   int filterType) throws Exception
  {
    // Delegates with ascending false, so the largest values come first, and the next overload then
    // adds activeOnly true.
    return collectData (context, target, targetType, isDelta, filterType,
                        false);
  }

  /**
   * Returns the name collectData fetches: TOP_SESS_DELTA when isDelta is true, otherwise TOP_SESS.
   */
  public String getMetricName (boolean isDelta)
  {
    String metric = "";

    if (isDelta)
    {
      metric = S_TOP_SESS_METRIC_DELTA;
    }
    else
    {
      metric = S_TOP_SESS_METRIC;
    }
    return metric;
  }

  public MetricResult collectData (BajaContext context,
                                   String target, String targetType,
                                   boolean isDelta,
                                   int filterType,
                                   boolean ascending) throws Exception
  {
    return collectData (context, target, targetType, isDelta,
                        filterType, ascending, true);
  }

  public MetricResult collectData (BajaContext context,
                                   String target, String targetType,
                                   boolean isDelta,
                                   int filterType,
                                   boolean ascending,
                                   boolean activeOnly) throws Exception
  {
    // Must be stored before sorting because compare reads it; it stays on this instance after the
    // call returns.
    m_ascending = ascending;
    String metricName = getMetricName (isDelta);
    // Only statistic views register their view name as a metric option; session attribute columns
    // such as sessUser skip this step.
    if(isSessStatistic())
    {
      DBUtil.setMetricOption(context.getServletRequest(),
                             target, targetType,
                             metricName, null,
                             m_viewName);
    }

    MetricResult metricRes = DBUtil.getMetricResult(context.getServletRequest(),
                                                  target, targetType, metricName, null);
    // With no result, nothing is filtered or sorted and the caller gets null.
    if (metricRes == null)
    {
      return (null);
    }

    return getSortedMetricResult(metricRes, filterType, activeOnly);
  }

  private MetricResult getSortedMetricResult (MetricResult metricRes,
                                              int filterType,
                                              boolean activeOnly)
  {
    // A result without rows is returned as is, so no status filter or truncation is applied.
    if (metricRes == null || metricRes.getValueRows() == null)
    {
      return metricRes;
    }

    // The new result reuses the source header and compute date and collects the same ValueRow
    // objects, so the source row vector is not reordered.
    MetricResult metric = new MetricResult();
    metric.setTypeHdr(metricRes.getTypeHdr());
    metric.setComputeDate(metricRes.getComputeDate());
    Vector rows = metricRes.getValueRows();
//do not show idle sessions unless all sessions were asked for
    for (int i = 0; i < rows.size(); i++) {
      ValueRow row = (ValueRow)rows.elementAt(i);
      // A row passes when activeOnly is false, when its status is ACTIVE in any letter case, or
      // when it is exactly SUSPENDED.
      if( !activeOnly  ||
          (row.getValue(STATUS_COL).equalsIgnoreCase("ACTIVE") || row.getValue(STATUS_COL).equals("SUSPENDED")) ) {
        metric.addValueRow(row);
      }
    }

    Vector sortedList = metric.getValueRows();
    if (sortedList != null)
    {
      // compare finds the column type through this header, so it has to be set before the sort
      // below.
      m_typeHdr = metric.getTypeHdr();
      Collections.sort(sortedList, this);
      // Removes from the end until filterType rows remain; for example, 25 rows with filterType 10
      // drop indexes 24 down to 10. A filterType of 0 empties the list, and a filterType at or
      // above the size removes nothing.
      for (int i = sortedList.size(); i > filterType; i--)
      {
        sortedList.removeElementAt(i - 1);
      }
    }
    return metric;
  }

  /**
   * Orders two ValueRows by the m_viewName column: type 0 is compared as floats, type 1 as
   * strings, and m_ascending picks the direction.
   */
  public int compare (Object o1, Object o2)
  {

    ValueRow row1 = (ValueRow) o1;
    ValueRow row2 = (ValueRow) o2;
    // The column position and type are looked up again on every comparison from the header saved
    // in getSortedMetricResult.
    int index = m_typeHdr.getColTypePos(m_viewName);
    int typeID = ((ColType)m_typeHdr.getColTypes().elementAt(index)).getTypeID();
    float number1,number2;
    String text1,text2;
    // numeric column
    if (typeID == 0)
    {
      number1 = row1.getNumValue(m_viewName);
      number2 = row2.getNumValue(m_viewName);

      // With m_ascending false, values 5 and 9 give 1 here, so the row with 9 sorts first.
      if (number1 < number2)
       return m_ascending ? -1 : 1;
      else if (number1 == number2)
       return 0;
      else
       return m_ascending ? 1 : -1;
    }
    // string column
    if (typeID == 1)
    {
      text1 = row1.getValue(m_viewName);
      text2 = row2.getValue(m_viewName);

      // A null value sorts before any text when ascending and after all text when descending.
      if( text1 == null && text2 == null )
        return 0;
      else if( text1 == null && text2 != null )
        return m_ascending ? -1 : 1;
      else if( text1 != null && text2 == null )
        return m_ascending ? 1 : -1;
      else
        return m_ascending ? (text1.compareTo(text2)) : text2.compareTo(text1);
    }
    // Any other type ID counts as equal, and because Collections.sort is stable the rows then keep
    // their filtered order.
    return 0;
  }

  private boolean isSessStatistic()
  {
     // True only when the view is not one of the session attribute columns, which means it is a
     // per-session statistic such as CPU or physical reads.
     return (!m_viewName.equals(INST_COL) &&
             !m_viewName.equals(SID_COL) &&
             !m_viewName.equals(USER_COL) &&
             !m_viewName.equals(OS_USER_COL) &&
             !m_viewName.equals(DBOS_PID_COL) &&
             !m_viewName.equals(MACHINE_COL) &&
             !m_viewName.equals(PROGRAM_COL) &&
             !m_viewName.equals(STATUS_COL) &&
             !m_viewName.equals(SNUM_COL) &&
             !m_viewName.equals(RESUMABLE_TIMEOUT) &&
             !m_viewName.equals(SQL_TRACE_COL)
            );
  }

  public String [][] getColumns(boolean allCols)
  {
    // Passes no extra column, and the next overloads add the default locale and isRAC false.
    return getColumns(allCols,null);
  }

  public String [][] getColumns(boolean allCols, String noSortCol)
  {
    return getColumns(allCols,noSortCol,Locale.getDefault());
  }

  public String [][] getColumns(boolean allCols, String noSortCol,
                                Locale locale)
  {
    return getColumns(allCols,noSortCol,locale,false);
  }

  public String [][] getColumns(boolean allCols, String noSortCol,
                                Locale locale, boolean isRAC)
  {
    // Loads the DBMsg bundle for the given locale and caches its Class in classDBMsg on first use;
    // a label key missing from the bundle makes getString throw.
    ResourceBundle bundle = ResourceBundle.getBundle(
      (classDBMsg == null ?
       (classDBMsg = classForName("oracle.sysman.db.rsc.inst.DBMsg")) :
       classDBMsg).getName(), locale);

    String[][] source = null;
    String[][] cols = (String [][])null;

    // The long list adds logical reads, total parses and disk sorts, while the short list has the
    // two read-percentage columns and leaves out those three.
    if (allCols)
      source  = S_DEF_LONG_METRIC_COLUMNS;
    else
      source  = S_DEF_SHORT_METRIC_COLUMNS;
    ArrayList outCols = new ArrayList(20);
    // Always false here, so the instance-name column appears only when a subclass overrides
    // showInstName.
    if (showInstName ()) {
        outCols.add(new String[] {S_SID_COL[0][S_METRIC_NAME_IDX],
                                  (bundle.getString(S_SID_COL[0][S_METRIC_LABEL_IDX]))});
    }

    outCols.add(new String[] {S_SID_COL[1][S_METRIC_NAME_IDX],
                              (bundle.getString(S_SID_COL[1][S_METRIC_LABEL_IDX]))});
    outCols.add(new String[] {S_SERIAL_COL[0][S_METRIC_NAME_IDX],
                              (bundle.getString(S_SERIAL_COL[0][S_METRIC_LABEL_IDX]))});

    // The session ID and serial columns always come before these; with allCols false and isRAC
    // false the result has 2 + 7 = 9 columns.
    for (int i=0; i<source.length; i++) {
        outCols.add(new String[] {source[i][S_METRIC_NAME_IDX],
                                  bundle.getString(source[i][S_METRIC_LABEL_IDX])});
    }

    if (allCols)
    {
      // A requested column that is not already listed is appended with its own name as its label,
      // because it has no bundle key.
      if (noSortCol != null) 
      {
        boolean found = false;
        for (int i=0; i<outCols.size(); i++) 
        {
          String[] col = (String[])outCols.get(i);
          if (col[S_METRIC_NAME_IDX].equals(noSortCol)) 
          {
            found=true;
            break;
          }
        }
        if (!found)
        {
          String[] col = new String [2];
          col[S_METRIC_NAME_IDX] = noSortCol;
          col[S_METRIC_LABEL_IDX] = noSortCol;
          outCols.add(col);          
        }
      }  

      // The OS-related columns follow any extra column, so allCols with no noSortCol gives 2 + 8 +
      // 5 = 15 columns.
      source = S_DEF_LONG_METRIC_OS_COLUMNS;
      for (int i=0; i<source.length; i++)
      {
        outCols.add(new String[] {source[i][S_METRIC_NAME_IDX],
                                  bundle.getString(source[i][S_METRIC_LABEL_IDX])});
      }
    }
    // The SQL trace column is always last when it is present.
    if (isRAC) {
        outCols.add(new String[] {S_SQL_TRACE_COL[0][S_METRIC_NAME_IDX],
                                  (bundle.getString(S_SQL_TRACE_COL[0][S_METRIC_LABEL_IDX]))});
    }
    // Copies the list into a jagged array of two-element rows, with the name at index 0 and the
    // label at index 1.
    cols = new String[outCols.size()][];
    for (int i=0; i<outCols.size(); i++) {
        cols[i] = (String[])outCols.get(i);
    }
    return cols;
  }

  protected boolean showInstName ()
  {
    // Hook for subclasses that need the instance-name column first.
    return false;
  }

  private DbFilter getFilter (int filterType)
  {
    DbFilter filter = new DbFilter();
    // A filterType of 0 stands for the default limit of 20; any other value is used as the limit
    // directly.
    if (filterType == 0) //no limit given: use the default
       filter.setLimit(20);
    else
       filter.setLimit(filterType);

    filter.setSortByName (m_viewName);
    return filter;
  }

  // ==================================
  // constructor
  // ==================================
  public TopSessViewData (String viewName,
                          int viewFilterIndex,
                          String[][] viewAssociatedCols,
                          String[] viewCollectViews)
  {
    // viewName must not be null, because compare and isSessStatistic call methods on it.
    m_viewName = viewName;
    m_viewFilterIndex = viewFilterIndex;
    m_viewAssociatedCols = viewAssociatedCols;
    m_viewCollectViews = viewCollectViews;
  }

  // ==================================
  // data members
  // ==================================
  public String m_viewName = null;
  /**
   * Pairs of column name and label key for this view; null for the CPU, physical reads and memory
   * views.
   */
  public String[][] m_viewAssociatedCols = (String[][]) null;
  public int  m_viewFilterIndex;
  /**
   * Lists the other statistic columns for this view, and is null for the logical reads and disk
   * sorts views.
   */
  public String[] m_viewCollectViews = null;

  // ==================================
  // private data
  // ==================================
  private TypeHeader m_typeHdr;
  private boolean  m_ascending = false;
  private String m_dbVersion = "";

  // ==================================
  // private constants
  // ==================================
  private static final String S_TOP_SESS_METRIC = "TOP_SESS";
  private static final String S_TOP_SESS_METRIC_DELTA = "TOP_SESS_DELTA";
  private static final String S_SESS_WAIT_EVENT_METRIC_DELTA = "SESSION_WAITS_DELTA";
  //view names (i.e. column names in metric results)
  private static final String CPU_COL = "CPU used by this session";
  private static final String MEMORY_COL = "session pga memory";
  private static final String IO_COL = "physical reads";
  private static final String LOG_READS_COL = "session logical reads";
  private static final String HARD_PARSE_COL = "parse count (hard)";
  private static final String DISKSORTS_COL = "sorts (disk)";
  private static final String TOTAL_PARSE_COL = "parse count (total)";
  //session attribute columns of the metric
  private static final String INST_COL = "instName";
  protected static final String SID_COL = "sessId";
  private static final String STATUS_COL = "sessStatus";
  private static final String USER_COL = "sessUser";
  private static final String OS_USER_COL = "sessOsUser";
  private static final String DBOS_PID_COL = "sessDbOsPid";
  private static final String MACHINE_COL = "sessMachine";
  private static final String PROGRAM_COL = "sessProgram";
  private static final String PERC_PHYS_READS_COL = "sessPercPhysReads";
  private static final String PERC_LOG_READS_COL = "sessPercLogReads";
  private static final String SNUM_COL = "sessSerial";

  private static final String RESUMABLE_TIMEOUT = "resumableTimeout";
  private static final String SQL_TRACE_COL = "sessSqlTrace";

  //indexes into the column arrays: column name and ResourceBundle label key
  private static final int S_METRIC_NAME_IDX = 0;
  private static final int S_METRIC_LABEL_IDX = 1;

  private static final String[][] S_DEF_LONG_METRIC_COLUMNS =
  {
    {USER_COL,"TS_DBUSER"},
    {CPU_COL,"TS_CPU"},
    {MEMORY_COL,"TS_PGA"},
    {IO_COL,"TS_PHYS_READ"},
    {LOG_READS_COL, "TS_LOG_READS"},
    {HARD_PARSE_COL,"TS_HARD_PARSES"},
    {TOTAL_PARSE_COL,"TS_TOTAL_PARSES"},
    {DISKSORTS_COL, "TS_DISK_SORTS"}
  };
  private static final String[][] S_DEF_LONG_METRIC_OS_COLUMNS =
  {
    {STATUS_COL,"TS_STATUS"},
    {PROGRAM_COL,"TS_PROGRAM"},
    {DBOS_PID_COL,"TS_PID"},
    {MACHINE_COL,"TS_MACHINE"},
    {OS_USER_COL,"TS_OSUSER"}
  };

  private static final String[][] S_DEF_SHORT_METRIC_COLUMNS =
  {
    {USER_COL,"TS_DBUSER"},
    {CPU_COL,"TS_CPU"},
    {MEMORY_COL,"TS_PGA"},
    {IO_COL,"TS_PHYS_READ"},
    {PERC_LOG_READS_COL,"TS_PERC_LOG_READS"},
    {PERC_PHYS_READS_COL,"TS_PERC_PHYS_READS"},
    {HARD_PARSE_COL,"TS_HARD_PARSES"}
  };
  private static final String[][] S_SID_COL =
    {{INST_COL,"INSTANCE_NAME"},
     {SID_COL,"TS_SID"} };
  private static final String[][] S_SERIAL_COL =
    {{SNUM_COL,"SERIAL"}};
  private static final String[][] S_RESUMABLE_TIMEOUT_COL =
    {{RESUMABLE_TIMEOUT,"RESUMABLE_TIME_OUT"}};

  private static final String[][] S_DBUSER_COL =
    {{USER_COL,"TS_DBUSER"}} ;

  private static final String[][] S_SQL_TRACE_COL =
    {{SQL_TRACE_COL,"SQL_TRACE"}} ;

  private static final String[][] S_LOG_READS_COLUMNS =
    {{LOG_READS_COL, "TS_LOG_READS"}} ;

  private static final String[][] S_DISKSORTS_COLUMNS =
    {{DISKSORTS_COL, "TS_DISK_SORTS"}} ;

  private static final String[][] S_HARD_PARSE_COLUMNS =
  {
    {HARD_PARSE_COL,"TS_HARD_PARSES"},
    {TOTAL_PARSE_COL,"TS_TOTAL_PARSES"}
  };

  private static final String[][] S_TOTAL_PARSE_COLUMNS =
  {
    {TOTAL_PARSE_COL,"TS_TOTAL_PARSES"},
    {HARD_PARSE_COL,"TS_HARD_PARSES"}
  };

  /**
   * Each collect list names the other statistics, never the view's own column.
   */
  private static final String[] S_CPU_COLLECT =
    { IO_COL, MEMORY_COL, TOTAL_PARSE_COL, HARD_PARSE_COL, DISKSORTS_COL, LOG_READS_COL};

  private static final String[] S_IO_COLLECT =
    { CPU_COL, MEMORY_COL, TOTAL_PARSE_COL, HARD_PARSE_COL, DISKSORTS_COL, LOG_READS_COL};

  private static final String[] S_MEMORY_COLLECT =
    { CPU_COL, IO_COL, TOTAL_PARSE_COL, HARD_PARSE_COL, DISKSORTS_COL, LOG_READS_COL};

  private static final String[] S_HARD_PARSE_COLLECT =
    { TOTAL_PARSE_COL};

  private static final String[] S_TOTAL_PARSE_COLLECT =
    {HARD_PARSE_COL};

  private static String S_DEFAULT_VIEW = CPU_COL;

  /**
   * Holds one shared instance per statistic view, filled by the static block below and read by
   * getSessViewData.
   */
  private static ArrayMap s_tsViews = new ArrayMap(10);

  static
  {

    // The filter indexes run from 2 to 8 in registration order.
    s_tsViews.put(CPU_COL, new TopSessViewData(CPU_COL, 2,
                  (String[][])null, S_CPU_COLLECT));
    s_tsViews.put(HARD_PARSE_COL, new TopSessViewData(HARD_PARSE_COL,3,
                  S_HARD_PARSE_COLUMNS,S_HARD_PARSE_COLLECT));
    s_tsViews.put(TOTAL_PARSE_COL, new TopSessViewData(TOTAL_PARSE_COL,4,
                  S_TOTAL_PARSE_COLUMNS,S_TOTAL_PARSE_COLLECT));
    s_tsViews.put(IO_COL, new TopSessViewData(IO_COL, 5,
                  (String[][])null,S_IO_COLLECT));
    s_tsViews.put(LOG_READS_COL, new TopSessViewData(LOG_READS_COL, 6,
                  S_LOG_READS_COLUMNS,null));
    s_tsViews.put(MEMORY_COL, new TopSessViewData(MEMORY_COL, 7,
                  (String[][])null,S_MEMORY_COLLECT));
    s_tsViews.put(DISKSORTS_COL, new TopSessViewData(DISKSORTS_COL, 8,
                  S_DISKSORTS_COLUMNS,null));
  }

  /**
   * A null name selects the CPU view; other names are looked up directly in s_tsViews.
   */
  public static TopSessViewData getSessViewData (String viewName)
  {
    if (viewName == null)
      viewName = S_DEFAULT_VIEW;
    return (TopSessViewData) (s_tsViews.get(viewName));
  }

  private static Class classDBMsg;

  /**
   * A ClassNotFoundException is rethrown as NoClassDefFoundError with the same message, so callers
   * need no checked exception.
   */
  static Class classForName(String className) {
      try {
          return Class.forName(className);
      }
      catch (ClassNotFoundException e) {
          throw new NoClassDefFoundError(e.getMessage());
      }
  }

}
