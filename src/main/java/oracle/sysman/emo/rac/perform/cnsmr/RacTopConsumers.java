/*
 * Turns several collected metric results about sessions, grouped by service, module, action and
 * client, into a two-level hierarchical grid: one parent node per consumer key and one child node
 * per instance row. init fetches four results: the ASH rollup, a statistics metric, a SQL trace
 * metric and an optional statistics aggregation metric. It merges them into composite rows for the
 * chosen view, indexes the trace settings, then builds, prunes and sorts the tree. Subclasses
 * choose the key, the row matching and the metric names through abstract hooks. The merged result,
 * trace map, tree, sort state and selection table are shared state, so init must run before the
 * tree accessors.
 */
package oracle.sysman.emo.rac.perform.cnsmr;

import java.sql.SQLException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.RenderingContextProxy;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.tree.ClientStateHGridDataProxy;
import oracle.sysman.db.rac.util.RacLinkingUtil;
import oracle.sysman.db.rac.util.RacTargetUtil;
import oracle.sysman.db.uix.DBUtil;
import oracle.sysman.db.util.GenDataObjectList;
import oracle.sysman.emSDK.emd.dtd.ColType;
import oracle.sysman.emSDK.emd.dtd.Metric;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.TypeHeader;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emo.perf.bean.cnsmr.ConsumerEnableInfo;
import oracle.sysman.emo.perf.bean.cnsmr.TopConsumers;
import oracle.sysman.emo.perf.metric.ash.AshData;
import oracle.sysman.emo.perf.metric.ash.AshSystemLevel;
import oracle.sysman.emo.rac.perform.metric.ash.RacAshProcessedData;
import oracle.sysman.emo.rac.perform.metric.ash.RacDimensionData;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * Base for consumer views that differ in how rows are keyed, matched and filtered; concrete
 * subclasses supply the abstract hooks declared below, while tree building, rollup, sorting and
 * header state live here.
 */
public abstract class RacTopConsumers extends TopConsumers
//-------------------------------------------------------------------
{
  /**
   * Shared log category; debug and error messages are guarded by level checks so their strings are
   * only built when that level is on.
   */
  protected static final Category m_log = Category.getInstance("em.rac.perform.cnsmr");

  /**
   * One column layout shared by every instance; composite rows are allocated with its column
   * count, 17, so a column added here widens every row built by the two construct methods.
   */
  static protected TypeHeader s_header = new TypeHeader();

  static {
    // Key and flag columns use Metric.TYPES[1] and measured values use Metric.TYPES[0]; the column
    // names are the keys that the setValue and getValue calls in this class rely on.
    s_header.addColType(new ColType("serv", Metric.TYPES[1]));
    s_header.addColType(new ColType("mod", Metric.TYPES[1]));
    s_header.addColType(new ColType("act", Metric.TYPES[1]));
    s_header.addColType(new ColType("client", Metric.TYPES[1]));
    s_header.addColType(new ColType("instName", Metric.TYPES[1]));
    s_header.addColType(new ColType("actPct5min", Metric.TYPES[0]));
    s_header.addColType(new ColType("aggrEnabled", Metric.TYPES[1]));
    s_header.addColType(new ColType("sqlTraceEnabled", Metric.TYPES[1]));
    s_header.addColType(new ColType("sqlTraceBinds", Metric.TYPES[1]));
    s_header.addColType(new ColType("sqlTraceWaits", Metric.TYPES[1]));
    s_header.addColType(new ColType("sqlTraceInstName", Metric.TYPES[1]));
    s_header.addColType(new ColType("elapTimeDelta", Metric.TYPES[0]));
    s_header.addColType(new ColType("cpuTimeDelta", Metric.TYPES[0]));
    s_header.addColType(new ColType("phyIODelta", Metric.TYPES[0]));
    s_header.addColType(new ColType("elapTimeCumul", Metric.TYPES[0]));
    s_header.addColType(new ColType("cpuTimeCumul", Metric.TYPES[0]));
    s_header.addColType(new ColType("phyIOCumul", Metric.TYPES[0]));
  }


  /**
   * Sort marker for the first grid column: "yes" when that column is not the sort column,
   * otherwise "ascending" or "descending", set by setSortState and put back to "yes" by
   * resetSortState.
   */
  String m_firstColSort = "yes";
  /**
   * Node key the tree is sorted by after each rebuild; it starts on activePercent, the same column
   * that initColumnHeaderData marks as descending.
   */
  protected String m_curSortIndex = "activePercent";
  /**
   * true sorts ascending and false descending, as handed to NodeComparator; false here pairs with
   * the descending activity header.
   */
  protected boolean m_sortOrder = false;
  private PageInfo m_pageInfo;
  /**
   * Last ASH rollup result fetched by init, exposed through getAshResult.
   */
  MetricResult m_ashResult;
  /**
   * Maps an HGrid key to the list of instance names that have SQL trace on, built by
   * processSQLTraceResult; a blank instance name is stored as All Instances.
   */
  HashMap m_sqlTraceMap;

  private ArrayList m_topCons = null;
  /**
   * Created on first use by getSQLTraceDisableDataSource and reused afterwards.
   */
  SQLTraceDisableDataSource m_SQLTraceDisableDataSource;

  /**
   * Tree root built by constructHgridTree; checkEmptyList sets it to null when it has no children,
   * and getTreeData returns it as is.
   */
  private DataObject m_rootNode = null;
  /**
   * Set to okNode when a node builder finishes and to errNode when it catches an exception.
   */
  private String m_nodeValue = null;
  private ClientStateHGridDataProxy m_proxy = null;
  private DataObjectList m_columnHeaderData = null;
  private boolean m_is10iOrHigher = false;

  /**
   * Time of the latest init call, set before any metric is fetched.
   */
  private Date m_dateCollected = null;
  private String m_errMsg = null;
  private int m_prevNumDBNodes = 0;
  private int m_prevNumHGridNodes = 0;
  /**
   * Distinct instance names in the order first seen while building the tree; replaced on every
   * constructHgridTree call.
   */
  private Vector m_instList = null;
  private boolean m_isActiveView = true;

  /**
   * Both instance maps are filled once by setInstMaps and then kept for the life of this object;
   * one is keyed by instance number, the other by instance name.
   */
  protected Hashtable m_instNumtoNameMap = null;
  protected Hashtable m_instNametoTargetMap = null;

  public static final String MANUAL_REFRESH_CHOICE = "-1";
  public static final String AUTO_REFRESH_CHOICE = "15";
  /**
   * Starts on the automatic choice; MANUAL_REFRESH_CHOICE is passed into every detail link that
   * createDBNode builds.
   */
  protected String m_refreshChoice = AUTO_REFRESH_CHOICE;

  // message Objects for dot errors and information messages
  private Hashtable m_infoMsg;
  private Hashtable m_errorMsg;

  public String getHeader()
  {
    return getTitle();
  }

  abstract public boolean getIsModuleSecondary();
  abstract public boolean getIsServiceSecondary();
  abstract public String getFirstHGridColumn();
  abstract public String getFirstHGridColKey();
  abstract public String getTitle();
  protected abstract String getHGridIndexKey(ValueRow row);
  protected abstract String getHGridRootName();
  protected abstract boolean isSameRow(ValueRow rowOne, ValueRow rowTwo);
  protected abstract boolean isSameRow(AshData data, ValueRow row);
  protected abstract String getSingleInstDest(String instName);
  abstract public void setSelection(Vector selection);
  abstract public void setSelection(ArrayList selection);
  abstract public ArrayList getSelection();
  protected abstract boolean isSameSQLTraceRow(AshData data, ValueRow row);
  protected abstract boolean isSameSQLTraceRow(ValueRow sqlTraceRow, ValueRow row);
  protected abstract boolean isSameStatAggrRow(AshData data, ValueRow row);
  protected abstract boolean isKeyDisabled(ValueRow row);
  protected abstract int getAshDimension();
  /**
   * Hook with an empty default, called in the active view after the ASH values are set; subclasses
   * that need key columns taken from ASH data fill them here.
   */
  protected void setKeyValues(ValueRow row, AshData data) {}
  protected abstract SQLTraceDisableDataSource getNewSQLTraceDisableDataSource();
  protected abstract String getStatMetricName();
  protected abstract String getSQLTraceEnabledMetricName();

  public RacTopConsumers()
  //---------------------
  {
    // Breadcrumbs are turned off on the grid proxy; the selection table starts empty and is keyed
    // by HGrid index key, which is how createDBNode, isDbKeySelected and getSelectedRowsAsMR read
    // it.
    m_proxy = new ClientStateHGridDataProxy();
    m_proxy.setBreadCrumbsEnabled(false);
    m_selectedItems = new Hashtable();
  }

  public void doInitColumnHeaderData()
  {
    // Must run before setSortState, setColumnHeader or resetSortState, which loop over the stored
    // header list.
    m_columnHeaderData = initColumnHeaderData();
  }

  public void refresh() throws Exception
  {
    super.refresh();
  }

  protected void init(EMConnection conn)
    throws SQLException
  //-----------------------------------
  {
    // the conn arg is optional, and defaults to the value set by setEMConnection()
    if (conn != null)
    {
      m_conn = conn;
    }
    // Only aggrResult starts as null, because it is fetched only when a stat aggregation metric
    // name exists; the other two are assigned before they are checked.
    MetricResult statResult, sqlTraceResult, aggrResult = null;
    m_dateCollected = new Date();
    try
    {
      // Instance maps are loaded only when page info was supplied; a failure is logged and init
      // carries on with whatever maps it already had.
      if (getPageInfo() != null)
      {
        setInstMaps();
      }
    }
    catch (Exception e)
    {
      RacTargetUtil.logStackTrace(m_log, "RacTopConsumers.setInstMaps failed with exception", e);
      if (m_log.isEnabledFor(Priority.ERROR))
      {
        m_log.error("RacTopConsumers.setInstMaps: failed with exception: ", e);
      }
    }
    try
    {
      if(m_log.isDebugEnabled())
        m_log.debug("RacTopConsumers.init: getting ASH result...");
      m_ashResult = DBUtil.getMetricResult(getServletRequest(), getTargetName(), getTargetType(), "RAC_ASH_ROLLUP");
      // The ASH and stat fetches are each retried while the result is null, pausing 100 ms each
      // time; j++<100 compares before incrementing, giving exactly 100 retries, so a missing
      // result can hold this thread for about ten seconds per metric.
      int j=0;
      while (m_ashResult == null && j++<100)
      {
        if(m_log.isDebugEnabled())
          m_log.debug("RacTopConsumers.init: recollecting RAC_ASH result...");
        Thread.sleep(100);
        m_ashResult = DBUtil.getMetricResult(getServletRequest(), getTargetName(), getTargetType(), "RAC_ASH_ROLLUP");
      }
      if(m_log.isDebugEnabled())
        m_log.debug("RacTopConsumers.init: getting stat result...");
      statResult = DBUtil.getMetricResult(getServletRequest(), getTargetName(), getTargetType(), getStatMetricName());
      j=0;
      while (statResult == null && j++<100)
      {
        if(m_log.isDebugEnabled())
          m_log.debug("RacTopConsumers.init: recollecting " + getStatMetricName() + " result...");
        Thread.sleep(100);
        statResult = DBUtil.getMetricResult(getServletRequest(), getTargetName(), getTargetType(), getStatMetricName());
      }
      if(m_log.isDebugEnabled())
        m_log.debug("RacTopConsumers.init: getting sql trace result...");
      // The SQL trace result and the aggregation result are fetched once, with no retry.
      sqlTraceResult = DBUtil.getMetricResult(getServletRequest(), getTargetName(), getTargetType(), getSQLTraceEnabledMetricName());
      if (getStatAggrEnabledMetricName() != null)
      {
        if(m_log.isDebugEnabled())
          m_log.debug("RacTopConsumers.init: getting stat aggregation enabled result...");
        aggrResult = DBUtil.getMetricResult(getServletRequest(), getTargetName(), getTargetType(), getStatAggrEnabledMetricName());
      }
      // If any needed result is still missing, the merged result becomes an empty MetricResult and
      // init returns; m_rootNode and m_sqlTraceMap are left untouched and keep the values from any
      // earlier call.
      if (m_ashResult == null || statResult == null || sqlTraceResult == null ||
        (getStatAggrEnabledMetricName() != null && aggrResult == null))
      {
        if(m_log.isDebugEnabled())
          m_log.debug("RacTopConsumers.init: a metric result was null, returning empty data");
        m_metricResult = new MetricResult();
        return;
      }
      if(m_log.isDebugEnabled())
        m_log.debug("RacTopConsumers.init: constructing composite result...");
      // View choice 1 is the active view, driven by ASH rows; any other value builds the enabled
      // view, driven by statistics rows.
      if (m_viewChoice == 1)
      {
        m_metricResult = constructCompositeAllActiveResult(statResult, sqlTraceResult, aggrResult, m_ashResult);
      }
      else
      {
        m_metricResult = constructCompositeAllEnabledResult(statResult, sqlTraceResult, aggrResult, m_ashResult);
      }
      // The trace map has to exist before constructHgridTree runs, because createDBNode reads it
      // through isDBLevelTraceEnabled to set each parent's traceEnabled flag.
      m_sqlTraceMap = processSQLTraceResult(sqlTraceResult);
      if (m_metricResult == null && m_log.isEnabledFor(Priority.ERROR))
      {
        m_log.error("RacTopConsumers.init: metricResult is null");
      }
      if(m_log.isDebugEnabled())
        m_log.debug("RacTopConsumers.init: constructing HGrid tree....");
      // The tree is built, an empty root is pruned, and only then is initTwoDDataSource called;
      // checkEmptyList may leave m_rootNode null at this point.
      m_rootNode = constructHgridTree();
      checkEmptyList();
      initTwoDDataSource();
    }
    catch (Exception e)
    {
      // Any exception from fetching or building is logged and swallowed, so callers get no
      // SQLException from this path and may find state that was only partly updated.
      RacTargetUtil.logStackTrace(m_log, "RacTopConsumers.init failed with exception", e);
      if (m_log.isEnabledFor(Priority.ERROR))
      {
        m_log.error("RacTopConsumers.init: failed with exception: ", e);
      }
    }
  }

  protected void setInstMaps()
    throws Exception
  //----------------------------
  {
    // Each map is fetched only while it is null, so later calls reuse the cached tables; the
    // name-to-target map comes from the page info and the number-to-name map is read through
    // m_conn.
    if (m_instNametoTargetMap == null)
    {
      m_instNametoTargetMap = RacTargetUtil.getInstNamesMap(getPageInfo(), getTargetName(), getTargetType());
    }
    if (m_instNumtoNameMap == null)
    {
      m_instNumtoNameMap = RacTargetUtil.populateInstNumToNameTable(m_conn);
    }
    if(m_log.isDebugEnabled())
    {
      m_log.debug("RacTopConsumers.setInstMaps: name to target instance map = " + m_instNametoTargetMap);
      m_log.debug("RacTopConsumers.setInstMaps: num to name instance map = " + m_instNumtoNameMap);
    }
  }

  abstract public String getShowStatAggrButtons();
  abstract public String getEnabledLabel();
  abstract public String getActiveLabel();
  abstract public String getStatAggrLabel();
  abstract public String getNoConsumersText();

  // Sets the new MR with the appropriate columns for the "All Enabled" view.
  protected MetricResult constructCompositeAllEnabledResult(MetricResult statResult, MetricResult sqlTrResult,
    MetricResult aggrResult, MetricResult rawResult)
  //------------------------------------------------------------------------------------------------
  {
    // Each composite row gets the shared header and is filled by separate setters, so a source
    // with no matching entry leaves blanks or zeros in the row instead of dropping it.
    MetricResult compResult = new MetricResult();
    compResult.setTypeHdr(getTypeHeader());
    RacAshProcessedData processedData = (RacAshProcessedData)rawResult.getDataObject();
    RacDimensionData dimensionData = processedData.getDimensionData(getAshDimension());
    // data for all wait states
    AshData [] ashData = dimensionData.getLevelDataForWaitState(getHierarchyIndex(), 2, AshSystemLevel.ALL_STATE_INDEX);
    // The denominator for every activity percentage comes from getTotalCount, which subclasses may
    // narrow.
    int totalCount = getTotalCount(dimensionData);
    Vector statRows = statResult.getValueRows();
    Vector sqlTrRows = sqlTrResult.getValueRows();
    Vector aggrRows = null;
    if (aggrResult != null) aggrRows = aggrResult.getValueRows();
    ValueRow statRow=null;
    ValueRow dest ;
    // Without statistics rows the result holds only the header, even when aggregation rows exist.
    if(statRows == null)
      return compResult;
    // Go through all of the stat rows and get matching rows from the ASH, SQL trace and stat aggregation results.
    for(int count=0; count<statRows.size(); count++)
    {
      statRow = (ValueRow)statRows.get(count);
      // In this view statistics rows drive the output: each row that matchKeyValues accepts yields
      // one composite row, and the ASH, trace and aggregation values are looked up by matching
      // against that row.
      if (matchKeyValues(statRow))
      {
        dest = compResult.addValueRow(getTypeHeader().getColTypes().size());
        setStatValues(dest, statRow);
        // Key columns are copied after the stat values; instName is copied only when the source
        // has one.
        setKeyValues(dest, statRow);
        // get same unique row from ash and put values in the new row
        AshData uniqueAshRow = getRow(ashData, statRow);
        setAshValues(dest, uniqueAshRow, totalCount);
        ValueRow uniqueSQLTrRow = getSQLTraceRow(sqlTrRows, statRow);
        setSQLTraceValues(dest, uniqueSQLTrRow);
        // get stat aggr row. if aggr enabled isn't applicable, special case
        if (getStatAggrEnabledMetricName() == null)
        {
          // When no aggregation metric applies to this consumer type, every row is shown with
          // aggregation enabled.
          dest.setValue("aggrEnabled", "TRUE");
        }
        else
        {
          ValueRow uniqueAggrRow = getRow(aggrRows, statRow);
          setStatAggrEnabledValue(dest, uniqueAggrRow);
        }
      }
    }
    // Now we have to go through the entire stat agg enabled result to get the rows that weren't in the stat results.
    if (getStatAggrEnabledMetricName() != null && aggrRows != null)
    {
      ValueRow aggrRow = null;
      boolean noAdd;
      for(int count=0; count<aggrRows.size(); count++)
      {
        aggrRow = (ValueRow)aggrRows.get(count);
        // An aggregation row is appended only when getRow finds no statistics row matching it and
        // the subclass accepts its keys; for example, aggregation rows for keys A and B with
        // statistics only for A add one extra row, for B.
        noAdd = false;
        // make sure that this row wasn't found in the stat results
        if (getRow(statRows, aggrRow) == null)
        {
          noAdd = true;
        }
        if (noAdd && matchKeyValues(aggrRow))
        {
          dest = compResult.addValueRow(getTypeHeader().getColTypes().size());
          // Rows that exist only in the aggregation result get blank statistics, a 0 activity
          // percentage and no trace settings.
          setStatValues(dest, null);
          setKeyValues(dest, aggrRow);
          setAshValues(dest, null, totalCount);
          setSQLTraceValues(dest, null);
          setStatAggrEnabledValue(dest, aggrRow);
        }
      }
    }
    return compResult;
  }

  // Sets the new MR with with the appropriate columns for the "All Active" view.
  protected MetricResult constructCompositeAllActiveResult(MetricResult statResult, MetricResult sqlTrResult,
    MetricResult aggrResult, MetricResult rawResult)
  //---------------------------------------------------------------------------------------------------------
  {
    MetricResult compResult = new MetricResult();
    compResult.setTypeHdr(getTypeHeader());
    RacAshProcessedData processedData = (RacAshProcessedData)rawResult.getDataObject();
    RacDimensionData dimensionData = processedData.getDimensionData(getAshDimension());
    AshData [] ashData = dimensionData.getLevelDataForWaitState(getHierarchyIndex(), 2, AshSystemLevel.ALL_STATE_INDEX);
    int totalCount = getTotalCount(dimensionData);
    Vector statRows = statResult.getValueRows();
    Vector sqlTrRows = sqlTrResult.getValueRows();
    Vector aggrRows = null;
    if (aggrResult != null) aggrRows = aggrResult.getValueRows();
    ValueRow dest;
    // With no ASH level data the result holds only the header.
    if(ashData == null)
      return compResult;
    // Go through all of the ash rows and get matching rows from the stat, SQL trace and stat aggregation results.
    for(int count=0; count<ashData.length; count++)
    {
      AshData uniqueAshRow = ashData[count];
      // In this view ASH entries drive the output, so a consumer appears only if it had sampled
      // activity; statistics, trace and aggregation values are matched to each entry and left
      // blank or unset when nothing matches.
      if (matchKeyValues(uniqueAshRow))
      {
        dest = compResult.addValueRow(getTypeHeader().getColTypes().size());
        setAshValues(dest, uniqueAshRow, totalCount);
        // This overload takes AshData and is the subclass hook; its default does nothing, so key
        // columns in this view come from the subclass.
        setKeyValues(dest, uniqueAshRow);
        ValueRow uniqueStatRow = getRow(statRows, uniqueAshRow);
        setStatValues(dest, uniqueStatRow);
        ValueRow uniqueSQLTrRow = getSQLTraceRow(sqlTrRows, uniqueAshRow);
        setSQLTraceValues(dest, uniqueSQLTrRow);
        // Without an aggregation metric every active row is shown as enabled, the same rule the
        // enabled view applies.
        if (getStatAggrEnabledMetricName() != null)
        {
           ValueRow uniqueAggrRow = getStatAggrRow(aggrRows, uniqueAshRow);
           setStatAggrEnabledValue(dest, uniqueAggrRow);
        }
        else dest.setValue("aggrEnabled", "TRUE");
      }
    }
    return compResult;
  }

  /**
   * Sub classes override this method to return false if a row should not be placed in the HGrid.
   * @param statRow - the row containing data from the stat summary tables.
   */
  protected boolean matchKeyValues(ValueRow statRow)
  {
    return true;
  }

  /**
   * Sub classes override this method to return false if a row should not be placed in the HGrid.
   * @param ashData - the row containing data from the ASH rollup when all active is selected.
   */
  protected boolean matchKeyValues(AshData ashData)
  {
    return true;
  }

  /**
   * Sub classes override this method to return the correct number of SQL samples when different criteria must
   * be met.
   * @param dimensionData - the ASH rollup
   */
  protected int getTotalCount(RacDimensionData dimensionData)
  {
    // Defaults to the sample count of the whole hierarchy level; setAshValues divides each
    // consumer's count by this number.
    return dimensionData.getCount(getHierarchyIndex());
  }

  protected void setAshValues(ValueRow dest, AshData ashData, int totalCount)
  //-------------------------------------------------------------------------
  {
    // The pattern ###.0 keeps one decimal and drops a leading zero: 12 samples out of 80 give
    // 100*12/80 = 15.0, printed as 15.0, while 1 out of 200 gives 0.5, printed as .5.
    DecimalFormat fmt = new DecimalFormat("###.0");
    // A consumer with no ASH entry gets 0 instead of a blank, so it sorts as zero activity.
    if (ashData != null)
    {
      dest.setValue("actPct5min", fmt.format(100*(float)ashData.getCount()/totalCount));
    }
    else dest.setValue("actPct5min", 0f);
  }

  protected HashMap processSQLTraceResult(MetricResult sqlTrResult)
  //------------------------------------------------
  {
    Vector rows = sqlTrResult.getValueRows();
    // Returns null when the trace result has no rows; isDBLevelTraceEnabled then reports FALSE for
    // every key.
    if (rows == null) return null;
    Vector vec;
    HashMap sqlTrMap = new HashMap();
    ValueRow row = null;
    String value;
    for(int count=0; count<rows.size(); count++)
    {
      row = (ValueRow)rows.get(count);
      value = row.getValue("sqlTraceInstName");
      // Rows that share an HGrid key append to one list: trace rows for key K with a blank
      // instance name and with inst2 give K mapped to [All Instances, inst2].
      vec = (Vector)sqlTrMap.get(getHGridIndexKey(row));
      if (vec == null) vec = new Vector();
      if (value == null || value.trim().equals("")) vec.add("All Instances");
      else vec.add(value);
      sqlTrMap.put(getHGridIndexKey(row), vec);
    }
    return sqlTrMap;
  }

  protected String isDBLevelTraceEnabled(ValueRow row)
  //---------------------------------------------------------
  {
    // Trace counts as enabled for the whole database only when the key's list holds the All
    // Instances marker; a key traced only on named instances reports FALSE.
    String key = getHGridIndexKey(row);
    if (m_sqlTraceMap == null) return "FALSE";
    Vector vec = (Vector)m_sqlTraceMap.get(key);
    if (vec == null) return "FALSE";
    if (vec.contains("All Instances")) return "TRUE";
    else return "FALSE";
  }

  /**
   * Linear scan that returns the first aggregation row the subclass matches to the ASH entry, or
   * null when there is none or no rows at all.
   */
  protected ValueRow getStatAggrRow(Vector statAggrRows, AshData ashRow)
  //-------------------------------------------------------------------------
  {
    if(statAggrRows == null) return null;
    ValueRow aggrRow;
    for(int i=0; i<statAggrRows.size(); i++)
    {
      aggrRow = (ValueRow)statAggrRows.get(i);
      if(isSameStatAggrRow(ashRow, aggrRow))
        return aggrRow;
    }
    return null;
  }

  /**
   * Returns the first trace row that the subclass matches to the ASH entry, or null.
   */
  protected ValueRow getSQLTraceRow(Vector rawResult, AshData ashRow)
  //-------------------------------------------------------------------------
  {
    if(rawResult == null) return null;
    ValueRow stRow;
    for(int i=0; i<rawResult.size(); i++)
    {
      stRow = (ValueRow)rawResult.get(i);
      if(isSameSQLTraceRow(ashRow, stRow))
        return stRow;
    }
    return null;
  }

  /**
   * Same scan as the AshData overload, matching against a value row instead; used by the enabled
   * view with statistics rows.
   */
  protected ValueRow getSQLTraceRow(Vector rawResult, ValueRow srcRow)
  //-------------------------------------------------------------------------
  {
    if(rawResult == null) return null;
    ValueRow stRow;
    for(int i=0; i<rawResult.size(); i++)
    {
      stRow = (ValueRow)rawResult.get(i);
      if(isSameSQLTraceRow(srcRow, stRow))
        return stRow;
    }
    return null;
  }

  /**
   * The four key columns are copied unconditionally; instName is copied only when it is non-null.
   */
  protected void setKeyValues(ValueRow dest, ValueRow statRow)
  //-------------------------------------------------------------------
  {
    if (statRow != null)
    {
      dest.setValue("serv", statRow.getValue("serv"));
      dest.setValue("mod", statRow.getValue("mod"));
      dest.setValue("act", statRow.getValue("act"));
      dest.setValue("client", statRow.getValue("client"));
      if (statRow.getValue("instName")!=null)
        dest.setValue("instName", statRow.getValue("instName"));
    }
  }

  /**
   * Statistics columns are copied as given, or set to empty strings when no row matched;
   * NodeComparator sorts empty strings as -1.
   */
  protected void setStatValues(ValueRow dest, ValueRow statRow)
  //-------------------------------------------------------------------------
  {
    if (statRow != null)
    {
      dest.setValue("elapTimeDelta", statRow.getValue("elapTimeDelta"));
      dest.setValue("elapTimeCumul", statRow.getValue("elapTimeCumul"));
      dest.setValue("cpuTimeDelta", statRow.getValue("cpuTimeDelta"));
      dest.setValue("cpuTimeCumul", statRow.getValue("cpuTimeCumul"));
      dest.setValue("phyIODelta", statRow.getValue("phyIODelta"));
      dest.setValue("phyIOCumul", statRow.getValue("phyIOCumul"));
    }
    else
    {
      dest.setValue("elapTimeDelta", "");
      dest.setValue("elapTimeCumul", "");
      dest.setValue("cpuTimeDelta", "");
      dest.setValue("cpuTimeCumul", "");
      dest.setValue("phyIODelta", "");
      dest.setValue("phyIOCumul", "");
    }
  }

  /**
   * Rebuilds the uid text that createDBNode stores on a parent node, using the same substitution
   * of the UNNAMED bundle string for each blank part, so getSelectedNode can find that node; a
   * service S with blank module, action and client gives S followed by three UNNAMED parts joined
   * by dots.
   */
  private String getUniqueID(ValueRow row)
  {
    String unnamed = getBundle().getString("UNNAMED");
    String service = row.getValue("serv");
    if(service == null || service.trim().equals(""))
        service = unnamed;
    String module = row.getValue("mod");
    if(module == null || module.trim().equals(""))
        module = unnamed;
     String action = row.getValue("act");
    if(action == null || action.trim().equals(""))
      action = unnamed;
    String client =row.getValue("client");
    if(client == null || client.trim().equals(""))
      client = unnamed;
    return service + "." + module + "." + action + "." + client;
  }

  /**
   * Walks the merged rows to the first one that matches enableInfo, finds its parent node by uid
   * and updates the parent's aggrEnabled flag. A TRUE value is always written; FALSE is written
   * only in the active view, so in the enabled view a disable request leaves the displayed flag as
   * it was. The method returns after the first write.
   */
  protected void updateAggrEnabled(ConsumerEnableInfo enableInfo, String aggrEnabledValue)
  //------------------------------------------------------------------------------------
  {
    if (m_metricResult == null) return;
    Vector consumers = m_metricResult.getValueRows();
    if (consumers == null || consumers.size() == 0) return;
    for(int count=0; count<consumers.size(); count++)
    {
      ValueRow consumer = (ValueRow)consumers.get(count);
      if (isSameRow(consumer, enableInfo))
      {
        DictionaryData node = (DictionaryData)getSelectedNode(getUniqueID(consumer));

        // If the consumer is now enabled for stats gathering, set aggregation = TRUE.  Outside the active view,
        // don't let it turn off aggregation if it is on.
        if(aggrEnabledValue.equals("TRUE")
           || m_viewChoice == 1)
        {
          node.put("aggrEnabled", aggrEnabledValue);
          return;
        }
      }
    }
  }

  public DataObject getTreeData()
  //-----------------------------
  {
    // Null when init has not built a tree, when the merged result had no rows, or when
    // checkEmptyList pruned an empty root.
    return m_rootNode;
  }

  // Clears the root node if it has no child nodes
  public void checkEmptyList()
  //--------------------------
  {
    if (m_rootNode != null)
    {
      // Children live under the nodes key of each DictionaryData; a getMax of 0 means no parent
      // nodes were added.
      GenDataObjectList nodesList = (GenDataObjectList)m_rootNode.selectValue(null, "nodes");
      if (nodesList == null || nodesList.getMax() == 0)
      {
        m_rootNode = null;
      }
    }
  }

  // Returns the top level nodes of the HGrid tree
  public GenDataObjectList getDBNodeList()
  //----------------------------------
  {
    if (m_rootNode != null)
    {
      GenDataObjectList nodesList = (GenDataObjectList)m_rootNode.selectValue(null, "nodes");
      if(nodesList != null)
      {
        return nodesList;
      }
    }
    // An empty list is returned for a missing tree so callers can loop without null checks.
    return new GenDataObjectList();
  }

  // Returns the number of second level nodes
  public int numDBNodes()
  //--------------
  {
    // Counts parent nodes only; numHGridNodes adds their instance children.
    if (m_rootNode != null)
    {
      GenDataObjectList nodesList = (GenDataObjectList)m_rootNode.selectValue(null, "nodes");
      if(nodesList != null)
      {
        return nodesList.getLength();
      }
    }
    return 0;
  }

  // Returns the number of DB nodes plus their instance nodes
  public int numHGridNodes()
  //--------------
  {
    // Counts parents plus their children: two parents with three and one instance rows give 2 + 3
    // + 1 = 6.
    GenDataObjectList dbNodes = getDBNodeList();
    GenDataObjectList instNodes;
    int sum = 0;
    if (dbNodes != null)
    {
      for(int dbNodeIndex=0; dbNodeIndex<dbNodes.getLength(); dbNodeIndex++)
      {
        sum++;
        instNodes = getChildList((DictionaryData)getNodeAt(dbNodes, dbNodeIndex));
        sum += instNodes.getLength();
      }
      return sum;
    }
    return 0;
  }

  // Returns the immediate child list for the input tree node
  public GenDataObjectList getChildList(DictionaryData parentNode)
  //--------------------------------------------------------------
  {
    // Falls back to a new empty list for a null parent or one without a nodes entry, which lets
    // sort recurse into leaf instance nodes without special cases.
    if (parentNode != null)
    {
      GenDataObjectList nodesList = (GenDataObjectList)parentNode.selectValue(null, "nodes");
      if(nodesList != null)
      {
        return nodesList;
      }
    }
    return new GenDataObjectList();
  }

  public DataObject getNodeAt(GenDataObjectList list, int nodeNum)
  //--------------------------------------------------------------
  {
      // nodeNum must lie within the list's length.
      return list.getItem(nodeNum);
  }

  public DataObject getDBNodeAt(int nodeNum)
  //--------------------------------------------------------------
  {
      return getNodeAt(getDBNodeList(), nodeNum);
  }

  public int getInstListSize(int nodeNum)
  //--------------------------------------------------------------
  {
    // Reads the nodes list of the parent at nodeNum directly, so the index must refer to an
    // existing parent node.
    GenDataObjectList nodesList = (GenDataObjectList)getDBNodeAt(nodeNum).selectValue(null, "nodes");
    if(nodesList != null)
    {
      return nodesList.getLength();
    }
    return 0;
  }


  // Returns the value associated with the input String key.
  public Object getNodeValue(DataObject data, String key)
  //-------------------------------------------------------------
  {
    // Each lookup passes a fresh MyRenderingContext as the context argument of selectValue.
    MyRenderingContext rc = new MyRenderingContext();
    return ((DictionaryData)data).selectValue(rc, key);
  }

  protected DataObject getSelectedNode(String key)
  //------------------------------------------------------------------
  {
    // Linear scan of the parent nodes comparing their uid to key, returning null when none
    // matches; each parent built by createDBNode carries a uid string.
    for (int count=0; count < numDBNodes(); count++)
    {
      if (((String)getNodeValue(getDBNodeAt(count), "uid")).equals(key))
        return getDBNodeAt(count);
    }
    return null;
  }

  /**
   * Groups the merged rows by HGrid index key. The first row for a key creates a collapsed,
   * enabled parent node, and every row, that first one included, adds a non-expandable, disabled
   * instance child whose statistics are summed into the parent. Parent fields such as the
   * aggregation and trace flags therefore come from the first row of each key.
   */
  public DataObject constructHgridTree()
  //-------------------------
  {
    String cKey;
    DictionaryData dbNode;
    DictionaryData hGridTree;
    ValueRow cRow;

    DictionaryData instNode;
    // The root takes its values from getHGridRootData and is created expanded and disabled.
    hGridTree = createRootNode(getHGridRootData(), "expanded", true);
    // Reading m_metricResult requires init to have set it; a null row list returns null instead of
    // an empty root.
    Vector rows = m_metricResult.getValueRows();
    if (rows == null)
      return null;

    HashMap dbMap = new HashMap();
    // m_instList is replaced on each build so it lists only the instances in the current rows.
    m_instList = new Vector();

    for (int count = 0; count < rows.size(); count++)
    {
      cRow = (ValueRow)rows.elementAt(count);
      cKey = getHGridIndexKey(cRow);
      if (!dbMap.containsKey(cKey))
      {
        dbNode = createDBNode(cRow, "collapsed", false);
        addChildToParent(hGridTree, dbNode);
        dbMap.put(cKey, dbNode);
      }
      dbNode = (DictionaryData)dbMap.get(cKey);
      updateInstanceList(cRow);
      instNode = createInstNode(cRow, "no", true, dbNode);
      addChildToParent(dbNode, instNode);
    }
    // The last sort column and direction are reapplied, so a refresh keeps the ordering the user
    // chose.
    if (m_curSortIndex != null)
    {
      sort(hGridTree, m_curSortIndex, m_sortOrder);
    }
    return hGridTree;
  }

  // Method to add child nodes to parents
  private void addChildToParent(DataObject parent, DataObject child)
  //----------------------------------------------------------------
  {
      // createDBNode, createInstNode and createRootNode each put a list under nodes, and this
      // method appends the child to that list.
      GenDataObjectList genList;
      genList = (GenDataObjectList)((DictionaryData)parent).selectValue(null, "nodes");
      if(genList == null)
      {
        genList = new GenDataObjectList(false);
      }
      genList.addItem(child);
      return;
  }

  private void updateInstanceList(ValueRow row)
  //-------------------------------------------
  {
    // Adds each instance name once, in first-seen order.
    String instName = row.getValue("instName");
    if (!m_instList.contains(instName)) m_instList.add(instName);
  }


  /**@param expandableValue determines if the node will have a toggle arrow at the end or not
   * @param disabledValue determines whether the node is disabled unless its key is disabled anyway
  */
  private DictionaryData createDBNode(ValueRow row, String expandableValue, boolean disabledValue)
  //-------------------------------------------------------------
  {
    // Returns null for a null row; otherwise it returns the node even when filling it failed part
    // way.
    DictionaryData node = new DictionaryData();
    String unnamed = getBundle().getString("UNNAMED");
    if (row == null)
     return null;

    try
    {
      // Check to see if a value is present if not we need to set a default.
      String name = row.getValue("serv");
      // Each key part keeps two forms: a display name that becomes the UNNAMED bundle text when
      // blank, and a Back value for links that becomes a single space when blank. The stored Back
      // entries are trimmed, so a blank part is stored as an empty string, while the link builders
      // receive the untrimmed space.
      String nameBack = name;
      if(name == null || name.trim().equals(""))
      {
        name = unnamed;
        nameBack = " ";
      }
      String modName = row.getValue("mod");
      String modBack = modName;
      if(modName == null || modName.trim().equals(""))
      {
        modName = unnamed;
        modBack = " ";
      }
      String actName = row.getValue("act");
      String actBack = actName;
      if(actName == null || actName.trim().equals(""))
      {
        actName = unnamed;
        actBack = " ";
      }
      String clientID = row.getValue("client");
      String clientBack = clientID;
      if(clientID == null || clientID.trim().equals(""))
      {
        clientID = unnamed;
        clientBack = " ";
      }

      node.put("service", name);
      // if the value is empty then set it to be a space instead.
      node.put("serviceBack", nameBack.trim());
      // Each column links to a detail page built by RacLinkingUtil, with a different first
      // argument and only the key parts that column needs; the client link carries only the client
      // value.
      node.put("serviceDest", RacLinkingUtil.getConsumerDetailsURL(4, getContextPath(), "doLoad", getTargetName(), getTargetType(), "1", MANUAL_REFRESH_CHOICE , nameBack, "", "", ""));

      node.put("module", modName);
      node.put("moduleBack", modBack.trim());
      node.put("moduleDest", RacLinkingUtil.getConsumerDetailsURL(5, getContextPath(), "doLoad", getTargetName(), getTargetType(), "1", MANUAL_REFRESH_CHOICE, nameBack, modBack, "", ""));

      node.put("action", actName);
      node.put("actionBack", actBack.trim());
      node.put("actionDest", RacLinkingUtil.getConsumerDetailsURL(6, getContextPath(), "doLoad", getTargetName(), getTargetType(), "", MANUAL_REFRESH_CHOICE, nameBack, modBack, actBack, ""));

      node.put("clientID", clientID);
      node.put("clientIDBack", clientBack.trim());
      node.put("clientDest", RacLinkingUtil.getConsumerDetailsURL(7, getContextPath(), "doLoad", getTargetName(), getTargetType(), "", MANUAL_REFRESH_CHOICE, "", "", "", clientBack));

      // Parent rows show no instance name; instance names appear on their children.
      node.put("instName", "");
      node.put("aggrEnabled", row.getValue("aggrEnabled"));
      // The parent's traceEnabled reflects database-wide tracing from m_sqlTraceMap, unlike each
      // instance child, which shows its own row's sqlTraceEnabled.
      node.put("traceEnabled", isDBLevelTraceEnabled(row));
      node.put("traceWaits", row.getValue("sqlTraceWaits"));
      if (row.getValue("sqlTraceInstName") != null)
        node.put("traceInst", row.getValue("sqlTraceInstName"));
      else
        node.put("traceInst", "");
      node.put("traceBinds", row.getValue("sqlTraceBinds"));
      m_nodeValue = "okNode";
      // Must stay in step with getUniqueID, which rebuilds this text to find the node again.
      node.put("uid" , name + "." + modName + "." + actName + "." + clientID);
      if (expandableValue != null)
      {
        node.put("expandable", expandableValue);
      }
      // An empty child list is put here so addChildToParent can append instance nodes.
      node.put("nodes", new GenDataObjectList(false));
      // A key that the subclass reports as disabled forces the node disabled, whatever
      // disabledValue was passed.
      if (isKeyDisabled(row))
        node.put("disabled", new Boolean(true));
      else
        node.put("disabled", new Boolean(disabledValue));

      String key = getHGridIndexKey(row);
      // Selection is restored from m_selectedItems by HGrid key, so a rebuilt tree keeps the rows
      // the user had checked.
      if (m_selectedItems.containsKey(key))
        node.put("selected" , new Boolean(true));
      else
        node.put("selected" , new Boolean(false));
    }
    catch (Exception e)
    {
      // On failure the partly filled node is still returned and m_nodeValue becomes errNode.
      RacTargetUtil.logStackTrace(m_log, "RacTopConsumers.createDBNode failed with exception", e);

      if (m_log.isEnabledFor(Priority.ERROR))
      {
        m_log.error("RacTopConsumers.createDBNode: failed with exception:",e);
      }
      m_nodeValue = "errNode";
    }
    return node;
  }

  /**@param expandableValue determines if the node will have a toggle arrow at the end or not
   * @param disabledValue determines whether the node is disabled
   * @param parent the DB node whose rollup values are updated with this row
  */
  private DictionaryData createInstNode(ValueRow row, String expandableValue, boolean disabledValue, DictionaryData parent)
  //-------------------------------------------------------------
  {
    DictionaryData node = new DictionaryData();
    if (row == null)
     return null;
    try
    {
      // Key columns are blank on children so the grid shows them only on the parent.
      node.put("service", "");
      node.put("module", "");
      node.put("action", "");
      node.put("clientID", "");

      String instName = row.getValue("instName");
      if (instName != null) node.put("instName", instName);
      // An instance link is added only when the subclass returns a non-empty destination.
      String singleInstDest = getSingleInstDest(instName);
      if (singleInstDest != null && !singleInstDest.equals(""))
      {
        node.put("instDest", singleInstDest);
      }
      node.put("activePercent", row.getValue("actPct5min"));
      node.put("traceEnabled", row.getValue("sqlTraceEnabled"));
      node.put("dbTimeDelta", row.getValue("elapTimeDelta"));
      node.put("dbCPUDelta", row.getValue("cpuTimeDelta"));
      node.put("phyIODelta", row.getValue("phyIODelta"));
      node.put("dbTimeCum", row.getValue("elapTimeCumul"));
      node.put("dbCPUCum", row.getValue("cpuTimeCumul"));
      node.put("phyIOCum", row.getValue("phyIOCumul"));
      m_nodeValue = "okNode";
      // Unlike the parent uid, this uses the raw row values without UNNAMED substitution and
      // appends the instance name; a missing value appears as the text null through string
      // concatenation.
      node.put("uid" , row.getValue("serv") + "." + row.getValue("mod") + "." + row.getValue("act") + "." + row.getValue("client") + "." + instName);
      if (expandableValue != null)
      {
        node.put("expandable", expandableValue);
      }
      node.put("nodes", new GenDataObjectList(false));
      node.put("disabled", new Boolean(disabledValue));
      // Each child's statistics are added into its parent as the child is created, so the parent
      // totals are complete once every row has been processed.
      if (parent != null)
        updateDBRollup(parent, row);
    }
    catch (Exception e)
    {
      RacTargetUtil.logStackTrace(m_log, "RacTopConsumers.createInstNode failed with exception", e);

      if (m_log.isEnabledFor(Priority.ERROR))
      {
        m_log.error("RacTopConsumers.createInstNode: failed with exception:",e);
      }
      m_nodeValue = "errNode";
    }
    return node;
  }

  private void updateDBRollup(DataObject parent, ValueRow row)
  //----------------------------------------------------------
  {
    // Seven values are summed from child to parent, the activity percentage among them, so a
    // parent shows the total percentage across its instances.
    updateDBRollupForStat(parent, row, "dbTimeDelta", "elapTimeDelta");
    updateDBRollupForStat(parent, row, "dbCPUDelta", "cpuTimeDelta");
    updateDBRollupForStat(parent, row, "phyIODelta", "phyIODelta");
    updateDBRollupForStat(parent, row, "dbTimeCum", "elapTimeCumul");
    updateDBRollupForStat(parent, row, "dbCPUCum", "cpuTimeCumul");
    updateDBRollupForStat(parent, row, "phyIOCum", "phyIOCumul");
    updateDBRollupForStat(parent, row, "activePercent", "actPct5min");
  }

  private void updateDBRollupForStat(DataObject parent, ValueRow row, String nodeKey, String mrKey)
  //----------------------------------------------------------
  {
    MyRenderingContext rc = new MyRenderingContext();
    // ###.0 keeps one decimal place on every summed value.
    DecimalFormat fmt = new DecimalFormat("###.0");
    String currentParentStat = (String)((DictionaryData)parent).selectValue(rc, nodeKey);
    float currentParentFloat = 0;
    float mrFloat = 0;
    // The first child for a parent finds no value under nodeKey and copies the row's raw string;
    // later children parse both sides and store the formatted sum. For example, a first child with
    // 12.5 is copied as 12.5, and a second child with 7.5 gives 12.5 + 7.5 = 20.0. A value that
    // fails to parse counts as 0.
    if (currentParentStat != null && !currentParentStat.equals(""))
    {
      try
      {
        currentParentFloat = Float.parseFloat(currentParentStat);
      }
      catch (NumberFormatException e)
      {
        currentParentFloat = 0;
      }
      try
      {
        mrFloat = row.getNumValue(mrKey);
      }
      catch(NumberFormatException e)
      {
        mrFloat = 0;
      }
      ((DictionaryData)parent).updateValue(rc, nodeKey, fmt.format(currentParentFloat + mrFloat));
    }
    else
      ((DictionaryData)parent).put(nodeKey, row.getValue(mrKey));
  }

  private void updateDBRollupForSQLTrace(DataObject parent, ValueRow row, String nodeKey, String mrKey)
  //----------------------------------------------------------
  {
    MyRenderingContext rc = new MyRenderingContext();
    if (row.getValue(mrKey).equals("TRUE"))
      ((DictionaryData)parent).updateValue(rc, nodeKey, "TRUE");
    else
      ((DictionaryData)parent).updateValue(rc, nodeKey, (String)((DictionaryData)parent).selectValue(rc, nodeKey));
  }

  /**@param expandableValue determines if the node will have a toggle arrow at the end or not
   * @param disabledValue determines whether the node is disabled
  */
  private DictionaryData createRootNode(String[] values, String expandableValue, boolean disabledValue)
  //------------------------------------------------------------------------------------------------------
  {
    // Fills the root's columns from values by position; the array from getHGridRootData has 13
    // entries, with the root name first and blanks after it.
    DictionaryData node = new DictionaryData();

    if (values == null)
     return null;
    try
    {
      node.put("service", values[0]);
      node.put("module", values[1]);
      node.put("action", values[2]);
      node.put("clientID", values[0]);
      node.put("instName", values[4]);
      node.put("traceEnabled", values[5]);
      node.put("dbTimeDelta", values[6]);
      node.put("dbTimeCum", values[7]);
      node.put("dbCPUDelta", values[8]);
      node.put("dbCPUCum", values[9]);
      node.put("phyIODelta", values[10]);
      node.put("phyIOCum", values[11]);
      node.put("activePercent", values[12]);
      m_nodeValue = "okNode";
      if (expandableValue != null)
      {
        node.put("expandable", expandableValue);
      }
      node.put("nodes", new GenDataObjectList(false));
      node.put("disabled", new Boolean(disabledValue));
    }
    catch (Exception e)
    {
      RacTargetUtil.logStackTrace(m_log, "RacTopConsumers.createRootNode failed with exception", e);

      if (m_log.isEnabledFor(Priority.ERROR))
      {
        m_log.error("RacTopConsumers.createRootNode: failed with exception:",e);
      }
      m_nodeValue = "errNode";
    }
    return node;
  }
  // NodeComparator requires objects to compare by as input parameters

  class NodeComparator implements Comparator
  //=======================================
  {
    protected String compareByWhat;
    protected boolean ascending;
    public NodeComparator(String compareByWhat, boolean ascending)
    {
      this.compareByWhat = compareByWhat;
      this.ascending = ascending;
    }
    /**
     * Text columns are compared as strings, with null treated as empty; every other key is parsed
     * as a Float, with null or empty treated as -1, so blank cells sort below zero. Sorting
     * dbTimeDelta ascending over 10, blank and 2.5 gives blank, 2.5, 10, whereas string order
     * would put 10 before 2.5. A non-numeric value in a numeric column makes Float.valueOf throw
     * NumberFormatException.
     */
    public int compare(Object o1, Object o2)
    {
      DictionaryData d1 = (DictionaryData)o1;
      DictionaryData d2 = (DictionaryData)o2;

      String v1 = (String)getNodeValue(d1, compareByWhat);
      String v2 = (String)getNodeValue(d2, compareByWhat);
      // This list decides which keys sort as text; a new text column has to be added here, or its
      // values will be parsed as numbers.
      if (compareByWhat.equals("service") || compareByWhat.equals("module") || compareByWhat.equals("action") ||
        compareByWhat.equals("instName") || compareByWhat.equals("traceEnabled") || compareByWhat.equals("aggrEnabled") ||
        compareByWhat.equals("clientID"))
      {
        if (v1 == null)
          v1 = "";
        if (v2 == null)
          v2 = "";

        if (ascending)
          return v1.compareTo(v2);
        else
          return v2.compareTo(v1);
      }
      else   // all other columns are sorted numerically
      {
        if (v1 == null || v1.equals(""))
          v1 = "-1";
        if (v2 == null || v2.equals(""))
          v2 = "-1";

        Float n1 = Float.valueOf(v1);
        Float n2 =  Float.valueOf(v2);

        if (ascending)
          return n1.compareTo(n2);
        else
          return n2.compareTo(n1);
      }
    }
    public void setAscending(boolean ascending)
    { this.ascending = ascending; }
    public void setCompareByWhat(String compareByWhat)
    { this.compareByWhat = compareByWhat; }
  }


  /**
   * Sorts depth first: each child's own children are sorted before the children themselves, so for
   * the root this orders the instance nodes under every parent and then the parents. Leaf nodes
   * get an empty sorted list written back. The column and direction are stored so
   * constructHgridTree can reapply them.
   */
  public void sort(DictionaryData rootNode, String whatToSortBy, boolean direction)
  //--------------------------------------------------------------------------
  {
    Vector sortedVector = new Vector();
    NodeComparator nodeComparator =  new NodeComparator(whatToSortBy, direction);
    DictionaryData currentNode = rootNode;
    GenDataObjectList theChildList = getChildList(currentNode);
    MyRenderingContext rc = new MyRenderingContext();
    if(theChildList != null)
    {
       // We need to recurse to the bottom level nodes DBNodes -> InstNodes.
       for (int count = 0; count < theChildList.getLength() ; count++)
       {
          sort((DictionaryData)getNodeAt(theChildList, count), whatToSortBy, direction);
          sortedVector.addElement(getNodeAt(theChildList, count));
       }

      // now that we have the instnodes sorted for each service/module/action/clientID combination we need to sort
      // the services/modules
      nodeComparator.setAscending(direction);
      nodeComparator.setCompareByWhat(whatToSortBy);

      // Collections.sort is stable, so nodes with equal values, such as parents that all have an
      // empty instName, keep their current order.
      Collections.sort(sortedVector, nodeComparator);

      GenDataObjectList newGenDataObjectList = new GenDataObjectList(false);
      for(int i = 0; i < sortedVector.size(); i++)
         newGenDataObjectList.addItem((DataObject)sortedVector.elementAt(i));

      // A new list replaces the nodes entry instead of the old list being reordered in place.
      currentNode.updateValue(rc, "nodes", newGenDataObjectList);
      m_curSortIndex = whatToSortBy;
      m_sortOrder = direction;
    }
    return;
  }

  // Values for the root node's columns; the first one is the root name.
  public String[] getHGridRootData()
  //--------------------------------
  {
    // Twelve blank strings follow the name, filling the 13 positions that createRootNode reads.
    return new String[] { getHGridRootName(), "", "", "", "", "", "", "", "", "", "", "", ""};
  }

  // This returns the columnHeaderData.
  public DataObjectList getColumnHeaderData()
  //------------------------------------------
  {
    return m_columnHeaderData;
  }

  public void setSortState(String sortIndexPassed, boolean sortOrderPassed)
  //-----------------------------------------------------------------------
  {
    // The sortIndex is the name of the column (sortable) that has been sorted
    // The sortOrder is the true or false value that determines how the column with sortIndex was sorted
    // namely ascending or descending order
    resetSortState();

    // Only the first grid column's marker is kept in m_firstColSort; any other column marks its
    // own header entry. resetSortState runs first, so after this call at most one column shows a
    // direction.
    if (sortIndexPassed.equals(getFirstHGridColKey()))
    {
      if (sortOrderPassed)
        m_firstColSort = "ascending";
      else
        m_firstColSort = "descending";
    }
    else
    {
      if (sortOrderPassed)
        setColumnHeader(sortIndexPassed, "ascending");
      else
        setColumnHeader(sortIndexPassed, "descending");
    }
    // These values are also what sort uses on the next tree build.
    m_curSortIndex = sortIndexPassed;
    m_sortOrder = sortOrderPassed;
  }

  /**
   * Marks the first header whose sortIndex equals columnIndex; an unknown index leaves every
   * header unchanged.
   */
  public void setColumnHeader(String columnIndex, String sortType)
  //---------------------------------------------------------------
  {
    DictionaryData node = null;
    MyRenderingContext rc = new MyRenderingContext();
    for (int count = 0; count < m_columnHeaderData.getLength(); count++)
    {
      node = (DictionaryData)m_columnHeaderData.getItem(count);
      if (((String)node.selectValue(rc, "sortIndex")).equals(columnIndex))
      {
         node.updateValue(rc, "sort", sortType);
         return;
      }
    }
  }

  public void resetSortState()
  //--------------------------
  {
    // Requires doInitColumnHeaderData to have run, since the header list is read without a null
    // check.
    GenDataObjectList nodesList = (GenDataObjectList)getColumnHeaderData();
    DictionaryData node = null;
    MyRenderingContext rc = new MyRenderingContext();
    for (int count = 0; count < nodesList.getLength(); count++)
    {
      node = (DictionaryData)nodesList.getItem(count);
      node.updateValue(rc, "sort", "yes");
    }
    m_firstColSort = "yes";
  }

  public String getErrorMessage()
  //------------------------------
  {
    return m_errMsg;
  }

  public SQLTraceDisableDataSource getSQLTraceDisableDataSource()
  //-------------------------------------------------------------------
  {
    return getSQLTraceDisableDataSource(true);
  }

  /**
   * The data source is created and initialized with m_conn on first use; later calls recollect its
   * metric only when refreshData is true. Exceptions are discarded, so the method returns null if
   * creation threw.
   */
  public SQLTraceDisableDataSource getSQLTraceDisableDataSource(boolean refreshData)
  //-------------------------------------------------------------------
  {
    try
    {
      if (m_SQLTraceDisableDataSource == null)
      {
        m_SQLTraceDisableDataSource = getNewSQLTraceDisableDataSource();
        m_SQLTraceDisableDataSource.initialize(m_conn);
      }
      else
      {
        if(refreshData) m_SQLTraceDisableDataSource.collectMetricResult();
      }
    }
    catch(Exception e) {}
    return m_SQLTraceDisableDataSource;
  }

  // Returns the selected rows, one per HGrid key, as a MetricResult
  public MetricResult getSelectedRowsAsMR()
  //---------------------------------------
  {
    // Returns one composite row per selected HGrid key, the first in result order: rows K1/inst1,
    // K1/inst2 and K2/inst1 with only K1 selected give just K1/inst1.
    Vector rows = getMetricResult().getValueRows();
    MetricResult subsetMR = new MetricResult();
    subsetMR.setTypeHdr(getMetricResult().getTypeHdr());
    ValueRow valueRow = null;
    String rowKey;
    Vector uniqueKeys = new Vector();

    for(int i=0; i<rows.size(); i++)
    {
      valueRow = (ValueRow)rows.get(i);
      rowKey = getHGridIndexKey(valueRow);
      if (isDbKeySelected(rowKey) && !uniqueKeys.contains(rowKey)) // we add one row per key
      {
        subsetMR.addValueRow(valueRow);
        uniqueKeys.add(rowKey);
      }
    }
    return subsetMR;
  }

  public boolean isDbKeySelected(String rowKey)
  //--------------------------------------
  {
    // Keys are HGrid index keys, the same ones createDBNode checks when it sets the selected flag.
    return m_selectedItems.containsKey(rowKey);
  }

  public String getFirstHGridColumnSort()
  //-------------------------------------
  {
    return m_firstColSort;
  }

  public String getIsEnabledView()
  //-------------
  {
    // View choice 1 is the active view; every other value counts as the enabled view.
    if (m_viewChoice != 1)
    {
      return "true";
    }
    else
    {
      return "false";
    }
  }

  public boolean getIsActiveView()
  //-------------
  {
    return m_viewChoice == 1;
  }

  public boolean getShowEnableStatAggrButton()
  //-------------
  {
    // The enable button shows only in the active view, while the disable button depends only on
    // the subclass flag.
    return (getIsActiveView() && getShowStatAggrButtons().equalsIgnoreCase("true"));
  }

  public boolean getShowDisableStatAggrButton()
  //-------------
  {
    return (getShowStatAggrButtons().equalsIgnoreCase("true"));
  }

  public Hashtable getInfoMsg()
  //--------------------------------
  {
    return m_infoMsg;
  }

  public void setInfoMsg(Hashtable msgTable)
  //--------------------------------------
  {
    m_infoMsg = msgTable;
  }

  public Hashtable getErrorMsg()
  //--------------------------------
  {
    return m_errorMsg;
  }

  public void setErrorMsg(Hashtable msgTable)
  //--------------------------------------
  {
    m_errorMsg = msgTable;
  }

  public boolean hasNumHGridNodesChanged()
  {
    // Compares against the snapshot taken by setPrevNumHGridNodes, so a caller can tell whether a
    // refresh changed the number of grid rows.
    return (numHGridNodes() != m_prevNumHGridNodes);
  }

  public void setPrevNumHGridNodes()
  {
    m_prevNumHGridNodes = numHGridNodes();
  }

  public Vector getInstList()
  {
    return m_instList;
  }

  public String[] getEnumInstList()
  {
    String[] instList;
    if (m_instList != null)
    {
      // The All Instances marker always comes first: instance list [a, b] gives [All Instances, a,
      // b]; before any tree is built, only the marker is returned.
      instList = new String[m_instList.size() + 1];
      instList[0] = "All Instances";
      for (int count=0; count<m_instList.size(); count++)
      {
        instList[count+1] = (String)m_instList.elementAt(count);
      }
    }
    else
    {
      instList = new String[1];
      instList[0] = "All Instances";
    }
    return instList;
  }

  public String getPrettyInstList()
  {
    StringBuffer prettyList = new StringBuffer();
    int count;
    // Joins names with a comma and a space, so [a, b] gives a, b; requires a non-empty m_instList,
    // since the last element is read unconditionally.
    for (count=0; count<m_instList.size()-1; count++)
    {
      prettyList.append((String)m_instList.elementAt(count) + ", ");
    }
    prettyList.append((String)m_instList.elementAt(count));
    return prettyList.toString();
  }

  public MetricResult getAshResult()
  {
    return m_ashResult;
  }

  public void setEMConnection(EMConnection conn)
  {
    m_conn = conn;
  }

  public PageInfo getPageInfo()
  {
    return m_pageInfo;
  }

  public void setPageInfo(PageInfo pageInfo)
  {
    m_pageInfo = pageInfo;
  }

  protected TypeHeader getTypeHeader()
  {
    // Every instance shares the static header unless a subclass returns another one here.
    return s_header;
  }

   // This returns the proxy.
  public ClientStateHGridDataProxy getProxy()
  {
    return m_proxy;
  }

  // This sets the proxy.
  public void setProxy(ClientStateHGridDataProxy proxy)
  {
    m_proxy = proxy;
  }

  // One format entry per column: six text columns followed by seven numeric ones
  public DataObjectList getColumnFormatData()
  {
    GenDataObjectList columnFormat = new GenDataObjectList(false);

    DictionaryData node = new DictionaryData();
    node.put("columnDataFormat", "textFormat");
    columnFormat.addItem(node);

    node = new DictionaryData();
    node.put("columnDataFormat", "textFormat");
    columnFormat.addItem(node);

    node = new DictionaryData();
    node.put("columnDataFormat", "textFormat");
    columnFormat.addItem(node);

    node = new DictionaryData();
    node.put("columnDataFormat", "textFormat");
    columnFormat.addItem(node);

    node = new DictionaryData();
    node.put("columnDataFormat", "textFormat");
    columnFormat.addItem(node);

    node = new DictionaryData();
    node.put("columnDataFormat", "textFormat");
    columnFormat.addItem(node);

    node = new DictionaryData();
    node.put("columnDataFormat", "numberFormat");
    columnFormat.addItem(node);

    node = new DictionaryData();
    node.put("columnDataFormat", "numberFormat");
    columnFormat.addItem(node);

    node = new DictionaryData();
    node.put("columnDataFormat", "numberFormat");
    columnFormat.addItem(node);

    node = new DictionaryData();
    node.put("columnDataFormat", "numberFormat");
    columnFormat.addItem(node);

    node = new DictionaryData();
    node.put("columnDataFormat", "numberFormat");
    columnFormat.addItem(node);

    node = new DictionaryData();
    node.put("columnDataFormat", "numberFormat");
    columnFormat.addItem(node);

    node = new DictionaryData();
    node.put("columnDataFormat", "numberFormat");
    columnFormat.addItem(node);

    return columnFormat;
  }

  public DataObjectList initColumnHeaderData()
  //------------------------------------------
  {
    // setColumnHeader finds entries by their sortIndex values; each sortIndex is also a node key
    // that NodeComparator reads, so it must match a key put by the node builders.
    GenDataObjectList columnHeaderData = new GenDataObjectList(false);
    //for Module
    DictionaryData node = new DictionaryData();
    node.put("headerName", getBundle().getString("MODULE"));
    node.put("sort", "yes");
    node.put("sortIndex", "module");
    columnHeaderData.addItem(node);

    //for Service
    node = new DictionaryData();
    node.put("headerName", getBundle().getString("SERVICE"));
    node.put("sort", "yes");
    node.put("sortIndex", "service");
    columnHeaderData.addItem(node);

    //for Instance
    node = new DictionaryData();
    node.put("headerName", getBundle().getString("INSTANCE_NAME"));
    node.put("sort", "yes");
    node.put("sortIndex", "instName");
    columnHeaderData.addItem(node);

    //for # Active Sample Pct (5min)
    node = new DictionaryData();
    node.put("headerName", getBundle().getString("ACT_PCT_5_MIN"));
    // Only the activity column starts marked descending, matching the default m_curSortIndex and
    // m_sortOrder.
    node.put("sort", "descending");
    node.put("sortIndex", "activePercent");
    columnHeaderData.addItem(node);

    //for Aggregation Enabled
    node = new DictionaryData();
    node.put("headerName", getBundle().getString("AGGR_ENABLED"));
    node.put("sort", "yes");
    node.put("sortIndex", "aggrEnabled");
    columnHeaderData.addItem(node);

    //for SQL Trace Enabled
    node = new DictionaryData();
    node.put("headerName", getBundle().getString("SQL_TRACE_ENABLED"));
    node.put("sort", "yes");
    node.put("sortIndex", "traceEnabled");
    columnHeaderData.addItem(node);

    //for Elapsed Time Delta
    node = new DictionaryData();
    node.put("headerName", getBundle().getString("ELAPSED_TIME_DELTA"));
    node.put("sort", "yes");
    node.put("sortIndex", "dbTimeDelta");
    columnHeaderData.addItem(node);

    //for Elapsed Time Cumulation
    node = new DictionaryData();
    node.put("headerName", getBundle().getString("ELAPSED_TIME_CUMUL"));
    node.put("sort", "yes");
    node.put("sortIndex", "dbTimeCum");
    columnHeaderData.addItem(node);

    //for CPU Time Delta
    node = new DictionaryData();
    node.put("headerName", getBundle().getString("CPU_TIME_DELTA"));
    node.put("sort", "yes");
    node.put("sortIndex", "dbCPUDelta");
    columnHeaderData.addItem(node);

    //for CPU Time Cumulation
    node = new DictionaryData();
    node.put("headerName", getBundle().getString("CPU_TIME_CUMUL"));
    node.put("sort", "yes");
    node.put("sortIndex", "dbCPUCum");
    columnHeaderData.addItem(node);

    //for Physical I/O Delta
    node = new DictionaryData();
    node.put("headerName", getBundle().getString("PHYSICAL_IO_DELTA"));
    node.put("sort", "yes");
    node.put("sortIndex", "phyIODelta");
    columnHeaderData.addItem(node);

    //for Physical I/O Cumulation
    node = new DictionaryData();
    node.put("headerName", getBundle().getString("PHYSICAL_IO_CUMUL"));
    node.put("sort", "yes");
    node.put("sortIndex", "phyIOCum");
    columnHeaderData.addItem(node);

    return columnHeaderData;
  }


  /**
   * Minimal context passed to the selectValue and updateValue calls in this class; it wraps no
   * rendering context, and its clone returns null.
   */
  static private class MyRenderingContext extends RenderingContextProxy
  //-----------------------------------------------------------------
  {
    public Object clone()
    {
      return null;
    }
    protected RenderingContext getRenderingContext()
    {
      return null;
    }
  }
}
