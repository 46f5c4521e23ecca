/*
 * Builds a sortable seven-column activity table from ASH session-detail samples. setData copies
 * the samples into an AshDataList and totals their counts. It then calls initTwoDDataSource, which
 * sorts by activity descending and preloads SQL text for the first visible rows. getDataAt and
 * getShortDescAt read cell values, tooltips and per-row stacked cigar charts. getUrlAt and
 * getUrlForKey build drill-down links through LinkingUtil, using the parent bean's isSvrMan flag
 * to choose the key (SQL id or plan hash) and the kind of link. m_ashDataList and m_sampleCount
 * are the shared state; reset nulls the list, which switches the view to the empty node.
 */
package oracle.sysman.emo.perf.bean.sesn;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import oracle.sysman.db.adm.LinkingUtil;
import oracle.sysman.emSDK.chart.ChartColorTable;
import oracle.sysman.emSDK.chart.ChartLegendEntry;
import oracle.sysman.emSDK.chart.EmChartImageMapItem;
import oracle.sysman.emSDK.chart.StackedCigar;
import oracle.sysman.emo.perf.bean.ActivityDetails;
import oracle.sysman.emo.perf.bean.BaseHistActivityBean;
import oracle.sysman.emo.perf.hist.Interval;
import oracle.sysman.emo.perf.metric.ash.AshData;
import oracle.sysman.emo.perf.metric.ash.AshDataList;
import oracle.sysman.emo.perf.metric.ash.AshEventData;
import oracle.sysman.emo.perf.metric.ash.AshKeyAndData;
import oracle.sysman.emo.perf.metric.ash.AshSessDetailData;
import oracle.sysman.emo.perf.metric.rt.PerfColorUtil;

// Table view of activity entries aggregated by their SQL key
public class AggregatedActivityDetailsTable extends BaseActivityDetailsTable {
  /**
   * Table rows, which _compare treats as AshKeyAndData groups. The field stays null until setData
   * and again after reset; null is the only thing _isDataAvailable checks.
   */
  protected AshDataList m_ashDataList;
  /**
   * Sum of getCount over every sample added by the last setData call. It is the denominator for
   * all activity percentages; when it is zero, the percentages are shown as "0.0".
   */
  protected int m_sampleCount;

  /**
   * Columns 0 to 3 are addressed by literal numbers in the switches: activity percent, key, SQL
   * command and plan hash. Only columns 4 to 6 have named constants.
   */
  protected final static int COLUMN_MODULE = 4;
  protected final static int COLUMN_ACTION = 5;

  protected final static int COLUMN_CLIENT_ID = 6;

  public AggregatedActivityDetailsTable(ActivityDetails parentBean) {
    super(parentBean);
  }

  /**
   * Flattens a two-dimensional sample array and skips null inner arrays. Each element must be an
   * AshSessDetailData or the cast throws. Example: {{a(3), b(2)}, null, {c(5)}} adds three entries
   * and gives a total of 10.
   */
  void setData(AshData[][] data) {
    int sampleCount = 0;
    m_ashDataList = new AshDataList();

    // add all ash data into one list before any sorting
    AshSessDetailData ashData = null;
    int i = 0;

    if (data != null) {
      for (i = 0; i < data.length; i++) {
        AshData[] ashDataArr = data[i];
        if (ashDataArr != null)
        for (int j = 0; j < ashDataArr.length; j++) {
          ashData = (AshSessDetailData)ashDataArr[j];
          m_ashDataList.add(ashDataArr[j]); 
          sampleCount += ashDataArr[j].getCount();
        }
      }
    }

    // The total is stored before initTwoDDataSource, so percentages read after the sort and
    // preload already use the new total.
    m_sampleCount = sampleCount;

    // The list was created even when data is null, so the table reaches "okNode" with zero rows
    // rather than "emptyNode".
    initTwoDDataSource();
  }

  /**
   * One-dimensional form of the same load. It also replaces the list, recomputes the total and
   * reinitialises sorting.
   */
  void setData(AshData[] data) {
    int sampleCount = 0;
    int i = 0;
    AshSessDetailData ashData;
    m_ashDataList =  new AshDataList();

    if (data != null) {
      for (i = 0; i < data.length; i++) {
        ashData = (AshSessDetailData)data[i];
        m_ashDataList.add(data[i]);
        sampleCount += data[i].getCount();
      }
    }

    m_sampleCount = sampleCount;

    initTwoDDataSource();
  }

  /**
   * After reset, _isDataAvailable is false and getRowCount returns 0 until setData runs again.
   */
  protected void reset() {
    super.reset();
    m_ashDataList = null;
  }

  protected boolean _isDataAvailable() {
    return (m_ashDataList != null);
  }

  public int getRowCount() {
    int rCount = (m_ashDataList == null) ? 0 : m_ashDataList.size();
    return (m_ashDataList == null) ? 0 : m_ashDataList.size();
  }

  /**
   * Returns true whenever a list exists, even when there is only one row and it was left unsorted.
   * An empty list is still passed to Collections.sort.
   */
  protected boolean _doSort(int sortedAxis, boolean isAscending) {
    boolean retVal = false;

    if (m_ashDataList != null) {
      if (m_ashDataList.size() != 1) {
        Collections.sort(m_ashDataList, getRowComparator(sortedAxis, isAscending));
      }
      retVal = true;
    }
    return retVal;
  }

  /**
   * Only columns 1, 3 and 4 to 6 get links; every other column returns null. Column 1 passes
   * isHistBarGraph=true, so in server-managed mode its SQL link drops the plan hash. Column 3
   * keeps the plan hash.
   */
  public String getUrlAt(int rowIdx, int colIdx) {
    String url = null;
    AshSessDetailData ashData = (AshSessDetailData)m_ashDataList.getAshData(rowIdx);

    if (colIdx == 1) {
        url = getUrlForKey(rowIdx, true);
      }
    else if (colIdx == 3) {
        url = getUrlForKey(rowIdx);
      }
    else if (colIdx == COLUMN_MODULE) {
        // The module link needs the service name, which is resolved from the sample's numeric
        // service id.
        String module = ashData.getModule();
        long serviceId = ashData.getService();
        String targetType = m_parentBean.getTargetType();
        String service = _getServiceName(serviceId);
        url =
          LinkingUtil.getSMDetailsURL(m_parentBean.getContextPath(),
                               "reload",
                               m_parentBean.getTargetName(),
                               targetType,
                               service, module,
                               "1",
                               m_parentBean.getRefreshChoice());
      }
    else if (colIdx == COLUMN_ACTION) {
        String action = ashData.getAction();
        String module = ashData.getModule();
        long serviceId = ashData.getService();
        String targetType = m_parentBean.getTargetType();
        String service = _getServiceName(serviceId);

        url =
          LinkingUtil.getSMADetailsURL(m_parentBean.getContextPath(),
                                "reload",
                                m_parentBean.getTargetName(),
                                targetType,
                                service, module,
                                action,
                                m_parentBean.getRefreshChoice());
      }
    else if (colIdx == COLUMN_CLIENT_ID) {
        String clientID = ashData.getClientID();

        url =
          LinkingUtil.getClientDetailsURL(m_parentBean.getContextPath(),
              "doLoad",
              m_parentBean.getTargetName(),
              m_parentBean.getTargetType(),
              clientID,
              m_parentBean.getRefreshChoice());
      }
    return url;
  }

  /**
   * Column 0 is the row's sample count as a percent of m_sampleCount; for example, 25 of 200 gives
   * 12.5 before _formatData. Columns 0 and 1 return Strings, column 3 a Long, and unknown columns
   * null.
   */
  public Object getDataAt(int rowIdx, int colIdx) {
    String planHashStr;

    switch (colIdx) {
      case 0:
        if (m_sampleCount > 0) {
            planHashStr = 
              String.valueOf(_formatData(100.0 * 
                                         ((AshEventData)m_ashDataList.getAshData(rowIdx)).getCount() / 
                                 m_sampleCount ));
        } 
        else {
          planHashStr = "0.0";
        }
        break;
      case 1:
        planHashStr = getDisplayValueForKey(rowIdx);
        break;
      case 2: {
          int iCommand = ((AshSessDetailData)m_ashDataList.getAshData(rowIdx)).getSqlOpcode();
          return _getCommandName(iCommand);
        }
      case 3:
        long lPlanHash = ((AshSessDetailData)m_ashDataList.getAshData(rowIdx)).getSqlPlanHash();

        return new Long(lPlanHash);
      case COLUMN_MODULE:
        return ((AshSessDetailData)m_ashDataList.getAshData(rowIdx)).getModule();
      case COLUMN_ACTION:
        return ((AshSessDetailData)m_ashDataList.getAshData(rowIdx)).getAction();
      case COLUMN_CLIENT_ID:
        return ((AshSessDetailData)m_ashDataList.getAshData(rowIdx)).getClientID();
      default:
        planHashStr = null;
    }
    return planHashStr;
  }

  /**
   * uiHintFlag 1 gives only the activity percent, using the row's getCount. Any other flag builds
   * a single-row stacked cigar with one segment per wait-event entry in the row.
   */
  public Object getDataAt(int rowIdx, int colIdx, int uiHintFlag) {
    Object retVal = null;
    if (uiHintFlag == 1) {
      String value;

      if (m_sampleCount > 0) {
        value = String.valueOf(_formatData(100.0 * ((float)m_ashDataList.getCount(rowIdx)) / m_sampleCount));
      } else {
        value = "0.0";
      }
      return value;
    } else {

      // Collects one legend entry and one count per entry, and sums the counts for this row only;
      // that sum later sets the bar width.
      ArrayList displayValues  = new ArrayList();
      ArrayList displayColumns = new ArrayList();
      int sampleCount = 0;
      ArrayList ashDataList     = m_ashDataList.getAshDataList(rowIdx);

      for (int i=0; i<ashDataList.size(); i++) {
        String waitEvent = ((AshSessDetailData)ashDataList.get(i)).getWaitEvent();
        displayColumns.add(new ChartLegendEntry(waitEvent, null, null));
        displayValues.add(new Integer(((AshEventData)ashDataList.get(i)).getCount()));
        sampleCount += ((AshEventData)ashDataList.get(i)).getCount();
      }

      double[] values = new double[displayValues.size()];
      for (int i=0; i<values.length; i++) {
        values[i] = ((Integer)displayValues.get(i)).doubleValue();
      }
      ArrayList valuesArray = new ArrayList(1);
      valuesArray.add(values);

      String [] segmentColorChips = new String[values.length];
      HashMap masterChartColors =
          ((SessionActivityDetails)m_parentBean).getMasterChartColors();
      ArrayList waitColorsTable = ((SessionActivityDetails)m_parentBean).
          getActivityDetailsChart().getWaitColorsTable();
      // colorIndex advances once per entry, so segment colours and descriptors stay aligned with
      // the values array.
      int colorIndex = 0;
      EmChartImageMapItem[][] tmpSegDescr =
          new EmChartImageMapItem[1][values.length];

      for (int k = 0; k < ashDataList.size(); k++) {
          AshSessDetailData ash = (AshSessDetailData)ashDataList.get(k);
          int count = ((AshEventData)ashDataList.get(k)).getCount();
          String waitEvent = ash.getWaitEvent();
          String url = null;
          // A colour index recorded for the event in the master chart is used first, so the same
          // event keeps the same colour as in that chart. Otherwise the entry's position k picks a
          // colour from waitColorsTable.
          Integer colorTableIdx = (Integer)masterChartColors.get(waitEvent);
          // CPU gets no wait-histogram link, so its segment's url stays null.
          if (!"CPU".equals(waitEvent))
          {
            url = getWaitDetailsLinkForEvent(waitEvent);
          }
          Object segDescr2 = null;
          Color color;
          if (colorTableIdx != null)
          {    
            color = (Color)waitColorsTable.get(colorTableIdx);
          }
          else {
            color = (Color)waitColorsTable.get(k);
          }

          // CPU always overrides whichever colour was chosen above.
          if (waitEvent.equals("CPU"))
          {
            color = PerfColorUtil.CPU_COLOR;
          }

          segmentColorChips[colorIndex] = 
          ChartColorTable.getDefault().getColorChip(color);
          // The segment label's percent is taken against the total of all samples, not this row's
          // sum. For example, 30 of 200 gives 15 before formatting.
          tmpSegDescr[0][colorIndex++] = new EmChartImageMapItem(waitEvent + 
            " (" + String.valueOf(_formatData(100.0 * count / m_sampleCount)) + "%)", url);
      }
      StackedCigar stackedCigar = new StackedCigar(valuesArray);
      stackedCigar.setColumns(displayColumns);
      stackedCigar.setSegmentColorChips(segmentColorChips);
      // Scales the bar so its width is 150 times this row's sum divided by
      // m_ashDataList.getMaximumCount(), truncated by integer division. For example, a sum of 40
      // against 80 gives 75.
      stackedCigar.setColumnWidth(
          (150 * sampleCount) / 
          m_ashDataList.getMaximumCount() 
          );
      stackedCigar.setLegendLabel("dummy");
      stackedCigar.setSegmentDescriptors(tmpSegDescr);
      // The cigar was built from one series, so index 0 is the only one.
      Object cigar = stackedCigar.getCigar(0);
      return cigar;
    }
  }

  /**
   * Links that keep the plan hash.
   */
  protected String getUrlForKey(int rowIdx) {
    return getUrlForKey(rowIdx, false);
  }
  protected String getUrlForKey(int rowIdx, boolean isHistBarGraph) {
    String url = null;

    String       keyValue = ((AshSessDetailData)m_ashDataList.getAshData(rowIdx)).getSqlId();
    String       planHash = String.valueOf(((AshSessDetailData)m_ashDataList.getAshData(rowIdx)).getSqlPlanHash());

    // No link is built when the SQL id is null or "0"; the url stays null.
    if (keyValue == null || "0".equals(keyValue) || planHash == null)
    {
      // nothing - keep null
    }
    else if (((SessionActivityDetails)m_parentBean).isSvrMan())
    {
        // In hist bar graph mode the plan hash is dropped, so the link is not tied to one plan.
        if (isHistBarGraph)
        {
          planHash = null;
        }
        String startTime = null;
        String endTime = null;
        // Historical views pass the interval bounds as strings of getTime(). Live views pass null
        // for both bounds.
        if (m_parentBean.isHistorical())
        {
          Interval interval = 
             ((BaseHistActivityBean)m_parentBean).getTimeInterval().getInterval();
          startTime = String.valueOf(interval.getStartTime().getTime());
          endTime = String.valueOf(interval.getEndTime().getTime());
        }
        // The wait chart's left and right slider positions are passed as strings along with the
        // key and plan hash.
        url = 
          LinkingUtil.getSQLDetailsURL10g(m_parentBean.getContextPath(),
                                          m_parentBean.getTargetName(),
                                          m_parentBean.getTargetType(), 
                                          keyValue, planHash, 
                                          m_parentBean.getRefreshChoice(), 
                                          startTime, endTime,
                                          m_parentBean.getWaitAreaChart().getSliderLeft().toString(),
                                          m_parentBean.getWaitAreaChart().getSliderRight().toString(), 
                                          null, "2");
    }
    else {
      // When not server-managed, builds the pre-10g real-time SQL link from the SQL id and plan
      // hash.
      url = LinkingUtil.getRTSQLDetailsURLPre10g(m_parentBean.getContextPath(),
                                              m_parentBean.getTargetName(),
                                              m_parentBean.getTargetType(),
                                              null, keyValue, null, null, planHash,
                                              "RT_MAN", null, null);

 
    }

    return url;
  }

  /**
   * The value shown for the key is the SQL id in server-managed mode, otherwise the plan hash as a
   * decimal string. The same value is the lookup key for SQL text in getShortDescAt and
   * setIndexOfFirstVisibleRow.
   */
  protected String getDisplayValueForKey(int rowIdx) {
    String retVal = null;

    if (((SessionActivityDetails)m_parentBean).isSvrMan()) {
      retVal = ((AshSessDetailData)m_ashDataList.getAshData(rowIdx)).getSqlId();
    } 
    else {
      retVal = String.valueOf(((AshSessDetailData)m_ashDataList.getAshData(rowIdx)).getSqlPlanHash());
    }
    return retVal;
  }

  /**
   * The header matches whichever key getDisplayValueForKey shows.
   */
  protected String getColumnNameForKey() {
    String retVal = null;

    if (((SessionActivityDetails)m_parentBean).isSvrMan()) {
      retVal = getBundle().getString("SQL_ID");
    } else {
      retVal = getBundle().getString("SQL_HASH");
    }
    return retVal;
  }


  /**
   * Keys from each group's first entry are compared through compareStrings. Plan hashes are
   * therefore compared as strings here, while column 3 compares them as numbers through
   * compareLongs.
   */
  protected int compareKeys(AshData lhs, AshData rhs, boolean isAscendingOrder) {
    String lhs_key = "";
    String rhs_key = "";

    if (((SessionActivityDetails)m_parentBean).isSvrMan()) {
      lhs_key = ((AshSessDetailData)lhs).getSqlId();
      rhs_key = ((AshSessDetailData)rhs).getSqlId();
    } else {
      lhs_key = String.valueOf(((AshSessDetailData)lhs).getSqlPlanHash());
      rhs_key = String.valueOf(((AshSessDetailData)rhs).getSqlPlanHash());
    }
    return compareStrings(lhs_key, rhs_key, isAscendingOrder);
  }

  /**
   * Null rows sort last in both directions. Column 0 compares whole-group totals; the other
   * columns compare each group's first entry. An unknown axis yields 0, which keeps the current
   * order.
   */
  protected int _compare(Object lhs, Object rhs, boolean isAscendingOrder,
                         int sortedAxis)
  {
    if ((null == lhs) && (null == rhs)) {
      return 0;
    } else if ((null == lhs) && (null != rhs)) {
      return 1;
    } else if ((null != lhs) && (null == rhs)) {
      return -1;
    }

    AshKeyAndData lhsLine = (AshKeyAndData)lhs;
    AshKeyAndData rhsLine = (AshKeyAndData)rhs;

    int result = 0;
    switch (sortedAxis) {
      case 0: {
          int lhsCount = lhsLine.getTotalCount();
          int rhsCount = rhsLine.getTotalCount();

          if (isAscendingOrder) {
            // The descending branch swaps the operands. For example, 5 against 8 gives -1
            // ascending and 1 descending, so larger totals come first.
            result = lhsCount > rhsCount ? 1 : lhsCount < rhsCount ? -1 : 0;
          } else {
            result = rhsCount > lhsCount ? 1 : rhsCount < lhsCount ? -1 : 0;
          }
        }
        break;
      case 1:
        result = compareKeys(lhsLine.getFirstAshData(),
                             rhsLine.getFirstAshData(), isAscendingOrder);
        break;
      case 2:
        String lhsCommandName = _getCommandName(((AshSessDetailData)lhsLine.getFirstAshData()).getSqlOpcode());
        String rhsCommandName = _getCommandName(((AshSessDetailData)rhsLine.getFirstAshData()).getSqlOpcode());
        return compareStrings(lhsCommandName,rhsCommandName,isAscendingOrder);
      case 3:
        long lhsPlanHash = ((AshSessDetailData)lhsLine.getFirstAshData()).getSqlPlanHash();
        long rhsPlanHash = ((AshSessDetailData)rhsLine.getFirstAshData()).getSqlPlanHash();
        return compareLongs(lhsPlanHash,rhsPlanHash,isAscendingOrder);
      case COLUMN_MODULE:
        String lhsModule = ((AshSessDetailData)lhsLine.getFirstAshData()).getModule();
        String rhsModule = ((AshSessDetailData)rhsLine.getFirstAshData()).getModule();
        return compareStrings(lhsModule,rhsModule,isAscendingOrder);
      case COLUMN_ACTION:
        String lhsAction = ((AshSessDetailData)lhsLine.getFirstAshData()).getAction();
        String rhsAction = ((AshSessDetailData)rhsLine.getFirstAshData()).getAction();
        return compareStrings(lhsAction,rhsAction,isAscendingOrder);
      case COLUMN_CLIENT_ID:
        String lhsClientID = ((AshSessDetailData)lhsLine.getFirstAshData()).getClientID();
        String rhsClientID = ((AshSessDetailData)rhsLine.getFirstAshData()).getClientID();
        return compareStrings(lhsClientID,rhsClientID,isAscendingOrder);
      }

    return result;
  }


  /**
   * Seven type codes, one per column, in the same order as getColumnNames. They are built on the
   * first call and cached.
   */
  public int[] getColumnTypes() {
    if (m_columnTypes == null) {
      m_columnTypes = new int[7];

      m_columnTypes[0] = 103;
      m_columnTypes[1] = 100;
      m_columnTypes[2] = 0;
      m_columnTypes[3] = 100;
      m_columnTypes[4] = 100;
      m_columnTypes[5] = 100;
      m_columnTypes[6] = 100;
    }
    return m_columnTypes;
  }

  /**
   * Built once and cached, so the column 1 header reflects isSvrMan as it was on the first call.
   */
  public String[] getColumnNames() {
    if (m_columnNames == null) {
      m_columnNames = new String[7];

      m_columnNames[0] = getBundle().getString("ACTIVITY_PER");
      m_columnNames[1] = getColumnNameForKey();
      m_columnNames[2] = getBundle().getString("SQL_COMMAND_HEADER");
      m_columnNames[3] = getBundle().getString("PLAN_HASH_VALUE_HEADER");
      m_columnNames[4] = getBundle().getString("MODULE_HEADER");
      m_columnNames[5] = getBundle().getString("ACTION_HEADER");
      m_columnNames[6] = getBundle().getString("CLIENT_ID_HEADER");
    }
    return m_columnNames;
  }

  /**
   * The SQL command and plan hash columns are hidden unless the parent is server-managed. The
   * indexes match getDataAt.
   */
  public boolean isColumnHidden(int colIdx) {
    boolean retVal = false;

    if (colIdx == 2 || colIdx == 3) {
      if (!((SessionActivityDetails)m_parentBean).isSvrMan()) {
        retVal = true;
      }
    }
    return retVal;
  }

  /**
   * Created lazily with one entry per column, each starting at status 1.
   */
  protected int[] getSortingStatus() {

    if (m_sortingStatus == null) {
      m_sortingStatus = new int[getColumnCount()];

      for (int i = 0; i < getColumnCount(); i++) {
          m_sortingStatus[i] = 1;
      }
    }

    return m_sortingStatus;
  }

  /**
   * Sorting status must exist before sort(0, false), which orders rows by activity descending.
   * Resetting the first visible row to 0 then triggers the SQL text preload for the top rows.
   */
  protected void initTwoDDataSource() {
    if (!_isDataAvailable()) {
      m_node = "emptyNode";
    } else {
      m_node = "okNode";
      getSortingStatus();
      sort(0, false);
      setIndexOfFirstVisibleRow(0);
    }
  }

  /**
   * Link to the wait histogram for a single wait event on the parent's target.
   */
  private String getWaitDetailsLinkForEvent(String event) {
      return LinkingUtil.getWaitHistogramURL(m_parentBean.getContextPath(),
                                m_parentBean.getTargetName(),
                                m_parentBean.getTargetType(),
                                event);
  }

  /**
   * Only the key column has its own tooltip, the SQL text for the row's key. If the resolver
   * throws, the tooltip is an empty string; other columns defer to the base class.
   */
  public String getShortDescAt(int rowIdx, int colIdx) {
    String retVal = null;

    if (colIdx != 1) {
      return super.getShortDescAt(rowIdx, colIdx);
    }
    String keyValue = getDisplayValueForKey(rowIdx);
    try {
          retVal = _getValueResolver().getSqlText(keyValue);
    } catch(Exception e) {
          retVal = "";
    }
    return retVal;
  }

  /**
   * Preloads SQL text for at most 10 rows starting at idx. For example, 25 rows with idx 20
   * request 5 keys. A count of exactly 0 returns early.
   */
  public void setIndexOfFirstVisibleRow(int idx) {
    super.setIndexOfFirstVisibleRow(idx);

    // read in descriptions for at most 10 ash entries
    int countToGet = getRowCount() - idx;

    if (countToGet > 10) {
      countToGet = 10;
    }

    if (countToGet == 0) {
      return;
    }

    String keys[] = new String[countToGet];

    for (int i=0; i<countToGet; i++) {
      keys[i] = getDisplayValueForKey(idx+i);
    }

    try {
      // The flag is true for live views and false for historical ones. Exceptions are swallowed,
      // so scrolling still works and getShortDescAt falls back on a lookup failure.
      _getValueResolver().initSqlText(keys,!m_parentBean.isHistorical());
    } catch(Exception e) {
    }
  }
}
