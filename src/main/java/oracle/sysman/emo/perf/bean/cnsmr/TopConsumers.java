/*
 * Builds a table of top consumers for one target by merging several metric results: rolled-up
 * active-session history counts, per-consumer statistics, the set of consumers with SQL tracing on
 * and, when a subclass names one, the set with statistics aggregation on. collectMetricResult
 * picks a driving row set from the view choice and, for each driving row, finds the matching row
 * in each other set through the subclass's isSameRow checks, then copies keys and values into one
 * output row. Subclasses supply the metric names, column layout, key matching and the per-consumer
 * enable and disable actions. The bulk action methods walk the ConsumerEnableInfo values in
 * m_selectedItems and act only on entries whose current flag differs from the wanted state. A
 * secondary SQL trace data source is created lazily on m_conn, so init must run before it or
 * refresh is used.
 */
package oracle.sysman.emo.perf.bean.cnsmr;

import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.db.uix.DBUtil;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.TypeHeader;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.adm.DBMonitoringTwoDDataSource;
import oracle.sysman.emo.perf.metric.ash.AshData;
import oracle.sysman.emo.perf.metric.ash.AshProcessedData;
import oracle.sysman.emo.perf.metric.ash.AshSystemLevel;
import oracle.sysman.emo.perf.metric.ash.DimensionData;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

public abstract class TopConsumers extends DBMonitoringTwoDDataSource
{


 //--EM Logging Related - For this class, the category is
 //--"em.db.perf.cnsmr"
 protected static final Category m_log =
   Category.getInstance("em.db.perf.cnsmr");

 public static final String MANUAL_REFRESH_CHOICE = "RT_MAN";
 /**
  * ACTIVE drives output rows from activity data; any other value takes the else branches in
  * collectMetricResult, and only ENABLED turns on getShowAddButton.
  */
 public static final int ACTIVE_VIEW_CHOICE = 1;
 public static final int ENABLED_VIEW_CHOICE = 2;

 protected String m_refreshChoice = MANUAL_REFRESH_CHOICE;
 protected String m_actionChoice = "enableSQLTrace";
 protected int m_viewChoice = ACTIVE_VIEW_CHOICE;

 /**
  * Null until init; reused by refresh and when the trace data source is first created.
  */
 protected EMConnection m_conn = null;

 /**
  * Values are cast to ConsumerEnableInfo by the bulk actions; while this is null they do nothing
  * and return NOP.
  */
 protected Hashtable m_selectedItems = null;

 /**
  * Bulk actions return SUCCEED when at least one selected item was acted on, NOP when none was.
  */
 public static final int SUCCEED = 0;
 public static final int NOP = 1;

 protected static final String ACT_PCT_5_MIN_COL = "actPct5min";

 /**
  * Cached after the first getSQLTraceEnableDataSource call and reused afterwards.
  */
 protected SQLTraceEnableDataSource m_SQLTraceEnableDataSource = null;

 public TopConsumers()
 {
  setIndexOfFirstVisibleRow(0);
 }

 public abstract String getTitle();

 public String getHeader()
 {
  return getTitle();
 }

 protected abstract String getStatMetricName();
 protected abstract String getSQLTraceEnabledMetricName();
 /**
  * Null means no aggregation metric: it is then not fetched, not required, and the non-active view
  * is driven by statistics rows.
  */
 protected String getStatAggrEnabledMetricName()
 {
  return null;
 }

 /**
  * Returns a result holding only the type header, with no rows and no compute date, when a
  * required metric cannot be obtained.
  */
 public MetricResult collectMetricResult() throws Exception
 {
  MetricResult result = new MetricResult();
  result.setTypeHdr(getTypeHeader());

  getBajaContext();
  String targetName = getTargetName();
  String targetType = getTargetType();
  String statMetricName = getStatMetricName();
  String sqlTraceEnabledMetricName = getSQLTraceEnabledMetricName();
  String statAggrEnabledMetricName = getStatAggrEnabledMetricName();

  // retry up to 100 times, 100 ms apart, until the metric is available
  MetricResult ashMetricResult = DBUtil.getMetricResult(getServletRequest(), targetName, targetType, "ASH_ROLLUP");
  // The post-increment test allows 100 retries after the first try, so each of the two waits can
  // last about 10 s, about 20 s in the worst case.
  int retryCount = 0;
  while ( (ashMetricResult == null) && (retryCount++ < 100))
  {
   Thread.currentThread().sleep(100);
   ashMetricResult = DBUtil.getMetricResult(getServletRequest(), targetName, targetType, "ASH_ROLLUP");
  }
  MetricResult statMetricResult = DBUtil.getMetricResult(getServletRequest(), targetName, targetType, statMetricName);
  retryCount = 0;
  while ( (statMetricResult == null) && (retryCount++ < 100))
  {
   Thread.currentThread().sleep(100);
   statMetricResult = DBUtil.getMetricResult(getServletRequest(), targetName, targetType, statMetricName);
  }

  // The trace and aggregation metrics are fetched once, with no retry.
  MetricResult sqltraceEnabledMetricResult =
    DBUtil.getMetricResult(getServletRequest(), targetName, targetType, sqlTraceEnabledMetricName);

  MetricResult statAggrEnabledMetricResult = null;
  if (statAggrEnabledMetricName != null)
   statAggrEnabledMetricResult =
     DBUtil.getMetricResult(getServletRequest(), targetName, targetType, statAggrEnabledMetricName);

  if (ashMetricResult == null || statMetricResult == null || sqltraceEnabledMetricResult == null ||
      (statAggrEnabledMetricName != null && statAggrEnabledMetricResult == null))
   return result;

  // The later of the two compute times wins; on a tie the activity date is used.
  if (ashMetricResult.getComputeTime() >= statMetricResult.getComputeTime())
   result.setComputeDate(ashMetricResult.getComputeDate());
  else
   result.setComputeDate(statMetricResult.getComputeDate());


  // Assumes the data object of this metric is processed activity data; a different type fails the
  // cast.
  AshProcessedData ashProcessedData = (AshProcessedData)ashMetricResult.getDataObject();

  DimensionData dimensionData = ashProcessedData.getDimensionData(getAshDimension());

  AshData ashRows[] = dimensionData.getLevelDataForWaitState(getHierarchyIndex(), 2, AshSystemLevel.ALL_STATE_INDEX);

  // Denominator for every row's activity percentage.
  int totalCount = getTotalCount(dimensionData);

  Vector statRows = statMetricResult.getValueRows();
  Vector sqlTraceRows = sqltraceEnabledMetricResult.getValueRows();

  Vector statAggrRows = null;
  if (statAggrEnabledMetricName != null)
   statAggrRows = statAggrEnabledMetricResult.getValueRows();

  // Only consumers with activity rows appear here; those with statistics but no activity are left
  // out.
  if (m_viewChoice == ACTIVE_VIEW_CHOICE)
  {
   if (ashRows == null)
    return result;

   for (int i = 0; i< ashRows.length; i++)
   {
    // Each output row is sized to the column count of the type header; each lookup below is a
    // linear scan of its set.
    ValueRow newRow = result.addValueRow(getTypeHeader().getColTypes().size());
    AshData ashCurrentRow = ashRows[i];
    setAshValues(newRow, ashCurrentRow, totalCount);
    setSQLTraceValues(newRow, getRow(sqlTraceRows, ashCurrentRow));
    setStatValues(newRow, getRow(statRows, ashCurrentRow));
    if (statAggrEnabledMetricName != null)
     setStatAggrEnabledValue(newRow, getRow(statAggrRows, ashCurrentRow));
   }
  }
  else if (statAggrEnabledMetricName == null)
  {
   if (statRows == null)
    return result;

   for (int i = 0; i< statRows.size(); i++)
   {
    ValueRow newRow = result.addValueRow(getTypeHeader().getColTypes().size());
    ValueRow statCurrentRow = (ValueRow)statRows.get(i);
    setAshValues(newRow, getRow(ashRows, statCurrentRow), totalCount);
    setSQLTraceValues(newRow, getRow(sqlTraceRows, statCurrentRow));
    setStatValues(newRow, statCurrentRow);
   }
  }
  else
  {
   if (statAggrRows == null)
    return result;

   for (int i = 0; i< statAggrRows.size(); i++)
   {
    ValueRow newRow = result.addValueRow(getTypeHeader().getColTypes().size());
    ValueRow statAggrCurrentRow = (ValueRow)statAggrRows.get(i);
    setAshValues(newRow, getRow(ashRows, statAggrCurrentRow), totalCount);
    setSQLTraceValues(newRow, getRow(sqlTraceRows, statAggrCurrentRow));
    setStatValues(newRow, getRow(statRows, statAggrCurrentRow));
    setStatAggrEnabledValue(newRow, statAggrCurrentRow);
   }
  }

  return result;
 }

 protected abstract TypeHeader getTypeHeader();

 protected abstract int getAshDimension();

 protected int getHierarchyIndex()
 {
  return 0;
 }

 /**
  * Returns the first activity row that matches, or null when the array is null or nothing matches.
  */
 protected AshData getRow(AshData ashData[], ValueRow statRow)
 {
  AshData ashRow;

  if (ashData == null)
   return null;

  for (int i = 0; i < ashData.length; i++)
  {
   ashRow = ashData[i];
   if (isSameRow(ashRow, statRow))
    return ashRow;
  }

  return null;
 }

 protected ValueRow getRow(Vector statRows, AshData ashRow)
 {
  if (statRows == null)
   return null;

  ValueRow statRow;
  for (int i = 0; i < statRows.size(); i++)
  {
   statRow = (ValueRow)statRows.get(i);
   if (isSameRow(ashRow, statRow))
    return statRow;
  }

  return null;
 }

 /**
  * The candidate from the set is passed first and the driving row second to isSameRow.
  */
 protected ValueRow getRow(Vector statRows, ValueRow currentRow)
 {
  if (statRows == null)
   return null;

  ValueRow statRow;
  for (int i = 0; i < statRows.size(); i++)
  {
   statRow = (ValueRow)statRows.get(i);
   if (isSameRow(statRow, currentRow))
    return statRow;
  }

  return null;
 }

 /**
  * Example: count 30 with totalCount 120 gives 100 * 30 / 120 = 25.0. The division is done in
  * float, so a totalCount of 0 yields Infinity or NaN rather than an exception. With no activity
  * row, keys are not set here and the share is 0.0.
  */
 protected void setAshValues(ValueRow newRow, AshData ashRow, int totalCount)
 {


  if (ashRow != null)
  {
   setKeyValues(newRow, ashRow);

   float activity5min = (float)100.0 * ashRow.getCount() / totalCount;

   newRow.setValue(ACT_PCT_5_MIN_COL, activity5min);
  }
  else
   newRow.setValue(ACT_PCT_5_MIN_COL, (float)0.0);

 }

 /**
  * Without a matching trace row the consumer is marked not traced and gets the default options:
  * waits TRUE, binds FALSE and an empty instance name.
  */
 protected void setSQLTraceValues(ValueRow newRow, ValueRow sqlTraceEnabledRow)
 {

  if (sqlTraceEnabledRow != null)
  {
   newRow.setValue("sqlTraceEnabled","TRUE");
   newRow.setValue("sqlTraceWaits",sqlTraceEnabledRow.getValue("sqlTraceWaits"));
   newRow.setValue("sqlTraceBinds",sqlTraceEnabledRow.getValue("sqlTraceBinds"));
   newRow.setValue("sqlTraceInstName",sqlTraceEnabledRow.getValue("sqlTraceInstName"));
  }
  else
  {
   newRow.setValue("sqlTraceEnabled","FALSE");
   newRow.setValue("sqlTraceWaits", "TRUE");
   newRow.setValue("sqlTraceBinds", "FALSE");
   newRow.setValue("sqlTraceInstName", "");

  }
 }


 /**
  * Runs after setAshValues, so keys from a statistics row overwrite those set from an activity
  * row; with no statistics row the statistics columns are left unset.
  */
 protected void setStatValues(ValueRow newRow, ValueRow statRow)
 {

  if (statRow != null)
  {
   setKeyValues(newRow, statRow);

   newRow.setValue("elapTimeDelta", statRow.getValue("elapTimeDelta"));
   newRow.setValue("elapTimeCumul", statRow.getValue("elapTimeCumul"));

   newRow.setValue("cpuTimeDelta", statRow.getValue("cpuTimeDelta"));
   newRow.setValue("cpuTimeCumul", statRow.getValue("cpuTimeCumul"));

   newRow.setValue("phyIODelta", statRow.getValue("phyIODelta"));
   newRow.setValue("phyIOCumul", statRow.getValue("phyIOCumul"));
  }

 }

 /**
  * The flag only records whether a matching aggregation row exists.
  */
 protected void setStatAggrEnabledValue(ValueRow newRow, ValueRow statRow)
 {
  if (statRow != null)
   newRow.setValue("aggrEnabled", "TRUE");
  else
   newRow.setValue("aggrEnabled", "FALSE");

 }

 protected abstract boolean isSameRow(AshData ashRow, ValueRow statRow);
 protected abstract boolean isSameRow(ValueRow statRow, ValueRow statRow2);

 protected abstract void setKeyValues(ValueRow newRow, AshData ashRow);
 protected abstract void setKeyValues(ValueRow newRow, ValueRow statRow);

 /**
  * Sums activity at the same hierarchy index used to pick the rows.
  */
 protected int getTotalCount(DimensionData dimensionData)
 {
  return dimensionData.getCount(getHierarchyIndex());
 }

 public abstract String[][] getColumns();

 /**
  * Returns the first matching index in m_cols; an unknown name also returns 0, the index of the
  * first column.
  */
 protected int getColumnIndex(String colname)
 {

  int size = m_cols.length;
  for (int i = 0; i < size; i++)
  {
   if (colname.equals(m_cols[i][0]))
    return i;
  }

  return 0;
 }

 public MetricResult getMetricResult()
 {
  return m_metricResult;
 }

 public Date getStartDate()
 {
  if (m_metricResult == null)
   return new Date();
  // The window starts 15000 ms, i.e. 15 s, before the compute date; with no result both start and
  // end fall back to the current time.
  return new Date(m_metricResult.getComputeDate().getTime() - 15000);
 }

 public Date getEndDate()
 {
  if (m_metricResult == null)
   return new Date();
  return m_metricResult.getComputeDate();
 }

 /**
  * Reads m_metricResult without a null check; getShowTime tests for a result before calling it.
  */
 public String getLastUpdatedTime()
 {
  return NLSUtil.getFormattedDate(
    getLocale(), m_metricResult.getComputeDate());
 }

 /**
  * Returns the strings "true" or "false" rather than a boolean.
  */
 public String getShowTime()
 {
  if (getMetricResult() != null &&
      getLastUpdatedTime().trim().length() != 0 )
  {
   return "true";
  }
  return "false";
 }

 public void setRefreshChoice(String choice)
 {
  m_refreshChoice = choice;
 }

 public String getRefreshChoice()
 {
  return m_refreshChoice;
 }

 public boolean isRowSelectable(int row)
 {
  return true;
 }

 public abstract void setSelection(ArrayList selectedKeys);

 public abstract ArrayList getSelection();

 protected void init(EMConnection conn) throws Exception
 {
  // Kept for refresh() and for creating the trace data source.
  m_conn = conn;
  super.init(conn);
 }

 /**
  * Acts only on items whose trace flag is "TRUE". Enumeration order of the table is not defined,
  * and an exception from a subclass stops the loop with earlier items already changed.
  */
 public int disableSQLTrace() throws Exception
 {
  int retCode = NOP;

  if ( m_selectedItems != null)
  {
   Enumeration selectedItems = m_selectedItems.elements();
   ConsumerEnableInfo consumerEnableInfo;

   while (selectedItems.hasMoreElements())
   {
    consumerEnableInfo = (ConsumerEnableInfo)selectedItems.nextElement();
    if (consumerEnableInfo.getSQLTraceEnabled().equals("TRUE"))
    {
     disableSQLTrace(consumerEnableInfo);
     retCode = SUCCEED;
    }
   }
  }

  return retCode;
 }
 
 /**
  * Same pattern as disableSQLTrace, acting only on items whose aggregation flag is "FALSE".
  */
 public int enableStatAggr() throws Exception
 {
  int retCode = NOP;

  if ( m_selectedItems != null)
  {
   Enumeration selectedItems = m_selectedItems.elements();
   ConsumerEnableInfo consumerEnableInfo;

   while (selectedItems.hasMoreElements())
   {
    consumerEnableInfo = (ConsumerEnableInfo)selectedItems.nextElement();
    if (consumerEnableInfo.getAggrEnabled().equals("FALSE"))
    {
     enableStatAggr(consumerEnableInfo);
     retCode = SUCCEED;
    }
   }
  }

  return retCode;
 }
 
 /**
  * Acts only on items whose aggregation flag is "TRUE".
  */
 public int disableStatAggr() throws Exception
 {
  int retCode = NOP;

  if ( m_selectedItems != null)
  {
   Enumeration selectedItems = m_selectedItems.elements();
   ConsumerEnableInfo consumerEnableInfo;

   while (selectedItems.hasMoreElements())
   {
    consumerEnableInfo = (ConsumerEnableInfo)selectedItems.nextElement();
    if (consumerEnableInfo.getAggrEnabled().equals("TRUE"))
    {
     disableStatAggr(consumerEnableInfo);
     retCode = SUCCEED;
    }
   }
  }

  return retCode;
 }

 public abstract void enableSQLTrace(ConsumerEnableInfo consumerEnableInfo)
   throws Exception;

 public abstract void disableSQLTrace(ConsumerEnableInfo consumerEnableInfo)
   throws Exception;

 public abstract void enableStatAggr(ConsumerEnableInfo consumerEnableInfo)
   throws Exception;
 
 public abstract void disableStatAggr(ConsumerEnableInfo consumerEnableInfo)
   throws Exception;

 /**
  * Default never matches; subclasses override it to compare against a selection.
  */
 protected boolean isSameRow(ValueRow statRow, ConsumerEnableInfo consumerEnableInfo)
 {
  return false;
 }

 public Date getDateCollected()
 {
  if (m_metricResult != null)
   return m_metricResult.getComputeDate();
  else
   return new Date();
 }

 /**
  * Re-collects with the stored connection, so init must have run first.
  */
 public void refresh() throws Exception
 {
  refresh(m_conn);
 }

 public void setActionChoice(String choice)
 {
  m_actionChoice = choice;
 }

 public String getActionChoice()
 {
  return m_actionChoice;
 }

 public void setViewChoice(int choice)
 {
  m_viewChoice = choice;
 }

 public int getViewChoice()
 {
  return m_viewChoice;
 }

 public abstract String getViewSQLTraceCommand();
 public abstract String getViewSQLTraceInstruction();

 /**
  * The message class is loaded once and cached in a static field; the bundle is looked up on each
  * call with the current locale.
  */
 protected ResourceBundle getBundle()
 {
  if(topConsumersMsgClass == null) {
   topConsumersMsgClass = loadClass("oracle.sysman.db.rsc.inst.TopConsumersMsg");
  }
  return ResourceBundle.getBundle(topConsumersMsgClass.getName(),getLocale());
 }

 public SQLTraceEnableDataSource getSQLTraceEnableDataSource()
 {
  return getSQLTraceEnableDataSource(true);
 }

 /**
  * The first call creates and initializes the source without collecting; later calls collect only
  * when needCollection is true. Any exception is caught and the field returned as it stands, so a
  * source whose initialize failed stays cached and is not created again.
  */
 public SQLTraceEnableDataSource getSQLTraceEnableDataSource(boolean needCollection)
 {
  try
  {
   if (m_SQLTraceEnableDataSource == null)
   {
    m_SQLTraceEnableDataSource = getNewSQLTraceEnableDataSource();
    m_SQLTraceEnableDataSource.initialize(m_conn);
   }
   else
   {
    if (needCollection)
     m_SQLTraceEnableDataSource.collectMetricResult();
   }
  }
  catch (Exception e)
  {

  }

  return m_SQLTraceEnableDataSource;
 }

 protected abstract SQLTraceEnableDataSource getNewSQLTraceEnableDataSource();

 public Hashtable getSelectedItems()
 {
  return m_selectedItems;
 }

 /**
  * Numeric columns, type 1, are read through getNumValue and truncated to a Long, so 12.9 becomes
  * 12; a missing value gives null and other columns return their string.
  */
 public Object getDataAt(int row, int col)
 {
  ValueRow currentRow =
    (ValueRow)((m_metricResult.getValueRows()).elementAt(row));

  String colStringValue = currentRow.getValue(m_cols[col][0]);

  // column type 1 is numeric
  if (getColumnType(col) == 1)
  {
   if (colStringValue == null)
    return null;
   else
    return new Long((long)currentRow.getNumValue(m_cols[col][0]));
  }
  else
   return colStringValue;
 }

 public boolean getShowAddButton()
 {
  return (m_viewChoice == ENABLED_VIEW_CHOICE);
 }


 /**
  * Converts a missing class into NoClassDefFoundError, an unchecked error, so callers need no
  * checked exception handling.
  */
 static Class loadClass(String clazz)
 {
  try
  {
   return Class.forName(clazz);
  }
  catch(ClassNotFoundException e) {
   throw new NoClassDefFoundError(e.getMessage()); }
 }

 /**
  * Shared by all instances and filled on first use by getBundle without synchronization.
  */
 static Class topConsumersMsgClass;
}
