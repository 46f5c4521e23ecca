/*
 * Builds the per-session activity table for one SQL statement from Active Session History samples.
 * A setData overload fills an AshDataList from real-time or historical sample arrays, keeping only
 * entries the parent bean's filter context accepts, and sums their counts into the total that the
 * percentages divide by. It then marks the table empty or populated and sorts it by activity,
 * descending. Cells, links and per-row stacked wait-event bars are read back from that list by row
 * index, using the parent bean's charts, time interval and target. After reset the table reports
 * no data and zero rows until the next setData.
 */
package oracle.sysman.emo.perf.bean.sql;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.ResourceBundle;

import oracle.sysman.db.adm.LinkingUtil;
import oracle.sysman.emSDK.chart.ChartColorTable;
import oracle.sysman.emSDK.chart.ChartLegendEntry;
import oracle.sysman.emSDK.chart.EmChartImageMapItem;
import oracle.sysman.emSDK.chart.StackedCigar;
import oracle.sysman.emo.perf.bean.ActivityDetails;
import oracle.sysman.emo.perf.bean.BaseHistActivityBean;
import oracle.sysman.emo.perf.bean.sesn.BaseActivityDetailsTable;
import oracle.sysman.emo.perf.bean.wait.WaitEventAreaChart;
import oracle.sysman.emo.perf.bean.wait.ActivityDetailsAreaChart;
import oracle.sysman.emo.perf.hist.Interval;
import oracle.sysman.emo.perf.metric.ash.AshData;
import oracle.sysman.emo.perf.metric.ash.AshDataList;
import oracle.sysman.emo.perf.metric.ash.AshEventData;
import oracle.sysman.emo.perf.metric.ash.AshKeyAndData;
import oracle.sysman.emo.perf.metric.ash.AshSqlDetailData;
import oracle.sysman.emo.perf.metric.hist.AshHistSqlCtx;
import oracle.sysman.emo.perf.metric.rt.AshSqlCtx;

public class SessActivityDetailsTableUIDS extends BaseActivityDetailsTable 
{
  /**
   * The constants are the cell column indices used by getDataAt, getUrlAt and the column arrays;
   * index 0, the activity percentage, has no constant.
   */
  protected static final int SID_COLUMN = 1;
  protected static final int SERIAL_NUM_COLUMN = 2;
  protected static final int USER_COLUMN = 3;
  protected static final int PROGRAM_COLUMN = 4;
  protected static final int SERVICE_COLUMN = 5;
  protected static final int PLAN_HASH_VALUE_COLUMN = 6;
  /**
   * Rebuilt from scratch by each setData call and cleared by reset; null means no data.
   */
  protected AshDataList m_ashDataList;
  /**
   * Sum of the counts of all kept entries, the denominator of every percentage; for example, 200
   * samples and a row count of 25 give 12.5.
   */
  protected int m_sampleCount;
  /**
   * Both classes are loaded once through classForName on first use and then reused to name the
   * message bundles for the plan hash column.
   */
  static Class dbMsgClass;
  static Class sqlMsgClass;
  
  public SessActivityDetailsTableUIDS(ActivityDetails parent)
  {
    super(parent);
  }
  
  /**
   * Real-time path: every non-null inner array is walked, so the sample total covers all arrays,
   * not one.
   */
  void setData(AshData[][] ashData)
  {
    int parentTotalCount = 0;
    m_ashDataList = new AshDataList();
    
    int ashDataCount = 0;
    int index1 = 0;
    
    // Each element is cast to AshSqlDetailData, so the arrays may only hold that type.
    AshSqlCtx ashCtx = (AshSqlCtx)(m_parentBean.getAshCtx());
    if (ashData != null)
    {
      for (int index = 0; index < ashData.length; ++index)
      {
        AshData[] ashArray = ashData[index];
        
        if (ashArray == null)
          continue;
        for (index1 = 0; index1 < ashArray.length; ++index1)
        {
          AshSqlDetailData ashSqlData = (AshSqlDetailData)ashArray[index1];       
          // A null result drops the entry; otherwise the returned entry, not the input, is what
          // gets stored and counted.
          AshSqlDetailData newAshSqlDet = ashCtx.filter(ashSqlData);

          if (newAshSqlDet != null)
          {
            m_ashDataList.add(newAshSqlDet);
            parentTotalCount += newAshSqlDet.getCount();
          }
        }
      }
    }
    
    m_sampleCount = parentTotalCount;
    
    // Must run after m_sampleCount is set, since the sort and the empty or populated state depend
    // on the rebuilt list.
    initTwoDDataSource();
  }  
  
  /**
   * Historical path over a flat array.
   */
  void setData(AshData[] hashAsh)
  {
    int parentTotalCount = 0;
    m_ashDataList = new AshDataList();
    
    int ashDataCount=0;

    AshHistSqlCtx ashCtx = null;;
    // If the historical context cannot be obtained, it stays null and every entry is kept
    // unfiltered.
    try
    {
        ashCtx = (AshHistSqlCtx)(m_parentBean.getHistAshCtx());
    }
    catch (Exception e)
    {
        // NO OP.
    }
    if (hashAsh != null)
    {
      for (int index = 0; index < hashAsh.length; ++index)
      {
        AshSqlDetailData ashSqlData = (AshSqlDetailData)hashAsh[index];
        AshSqlDetailData newAshSqlDet = (ashCtx==null)?ashSqlData:ashCtx.filter(ashSqlData);
        if (newAshSqlDet != null)
        {
          // The filter only decides inclusion here; the original array element is stored and
          // counted.
          m_ashDataList.add(hashAsh[index]);
          parentTotalCount += hashAsh[index].getCount();
        }
      }
    }
    
    m_sampleCount = parentTotalCount;
    
    initTwoDDataSource();
  }

  public void reset()
  {
    super.reset();
    // With the list null, _isDataAvailable is false and getRowCount returns 0.
    m_ashDataList = null;
  }
  
  protected boolean _isDataAvailable()
  {
    return (m_ashDataList != null);
  }

  public int getRowCount()
  {
    return (m_ashDataList == null) ? 0 : m_ashDataList.size();
  }

  /**
   * Uses the comparator the base class builds for the column and order, and returns false when
   * there are fewer than two rows, since nothing needs sorting.
   */
  protected boolean _doSort(int sortColumn, boolean sortOrder)
  {
    boolean sorted = false;

    if (m_ashDataList != null && m_ashDataList.size() > 1)
    {
      Collections.sort(m_ashDataList, 
                       getRowComparator(sortColumn, sortOrder));

      sorted = true;
    }

    return sorted;
  }

  public String getUrlAt(int row, int column)
  {
    String url = null;

    // Only the session id, serial number, user and service cells carry links; every other column
    // yields null.
    if (column == SID_COLUMN || 
        column == SERIAL_NUM_COLUMN ||
        column == USER_COLUMN ||
        column == SERVICE_COLUMN)
    {
      url = getUrlForColumn(row, column);
    }
    
    
    return url;
  }
 
  public Object getDataAt(int row, int column)
  {
    // Delegates to the private overload, which turns the row's detail entry into the cell value.
    return getDataAt((AshSqlDetailData)m_ashDataList.getAshData(row), column);
  }

  // This method is responsible to get the wait event histogram per row(since we want to compare across
  // session level)
  public Object getDataAt(int row, int column, int dataType)
  {
    Object retVal = null;

    // Type 1 returns the row's share of all samples as a formatted percentage; 0.0 when there are
    // no samples, avoiding a division by zero.
    if (dataType == 1)
    {
      String dataStr = null;

      if (m_sampleCount > 0)
      {
        double v = 100.0 * (float)m_ashDataList.getCount(row) / m_sampleCount;
        dataStr = String.valueOf(_formatData(v));
      }
      else
      {
        dataStr = "0.0";
      }

      retVal = dataStr;
    }
    else // this is for the wait event
    {
      // Any other type builds a stacked bar of the row's wait events, one segment per event,
      // scaled against the busiest row.
      ArrayList eventCounts = new ArrayList();
      ArrayList legendEntryList = new ArrayList();
      int totalCount = 0;

      // get the array of ashEvent counts per Session
        ArrayList eventList = m_ashDataList.getAshDataList(row);
        
        // Collects each event's legend entry and count and their sum; events with counts 10 and 20
        // give the segments 10 and 20 and a total of 30.
        for (int i = 0; i < eventList.size(); i++)
        {
          String wait_event = ( (AshSqlDetailData)eventList.get(i)).getWaitEvent();
          legendEntryList.add(new ChartLegendEntry(wait_event,null,null));
          eventCounts.add(new Integer( ( (AshEventData)eventList.get(i)).
                       getCount()));
        totalCount = totalCount +
            ( (AshEventData)eventList.get(i)).getCount();      
      }

      // The chart takes one series of doubles, so the counts are copied into an array and wrapped
      // in a one-element list.
      double[] eventsCountArr = new double[eventCounts.size()];
    for (int i=0; i<eventsCountArr.length; i++)
      {
        eventsCountArr[i] = ( (Integer)eventCounts.get(i)).doubleValue();
    }

       ArrayList eventsCountArrayList = new ArrayList(1);
      eventsCountArrayList.add(eventsCountArr);
      String[] colorChipArr = new String[eventsCountArr.length];

      // Mapping:
      // We need the <event_name, color_index> pair as an index, so will convert string to
      // index, and then to color
      HashMap eventColorMap = ( (SessActivityDetails)m_parentBean).getMasterChartColors();

      // Colors come from the parent's activity chart so each event matches its color in the master
      // area chart.
      ActivityDetailsAreaChart waitChart = ( (SessActivityDetails)m_parentBean).
          getActivityDetailsChart();
      int waitEvtNum = 0;
      String colorStr = null;

      Integer eventColorIndex;
      Color color = null;
      ArrayList colorArr = waitChart.getWaitColorsTable();

      // A single row of image map items, one per segment, in the same order as the counts and
      // color chips.
      EmChartImageMapItem [][] imageMap = new EmChartImageMapItem [1][eventsCountArr.length];
     
      for (int i = 0; i < eventList.size(); i++)
      {
        AshSqlDetailData evttype = (AshSqlDetailData)eventList.get(i);
        int count = ( (AshEventData)eventList.get(i)).getCount();
        String wait_event = evttype.getWaitEvent();
     
        // An event name found in the master color map keeps that chart's color index.
        eventColorIndex = (Integer)eventColorMap.get(wait_event);
        if (eventColorIndex != null)
        {
          color = (Color)colorArr.get(eventColorIndex.intValue());
        }
        else
        {
          color = (Color)colorArr.get(i);   // If the color does not exist in Color Map, use the index from the DB list
        }

      // CPU always takes the first entry of the color table, overriding both lookups above.
      if( wait_event.equals("CPU"))
      {
        color = (Color) colorArr.get(0);
      }
      
        // Grab the string associated with the wait_event i.e. CPU, Other, and then get associated color.
        colorStr = ChartColorTable.getDefault().getColorChip(color); 
       
        // waitEvtNum advances in step with i, so chips and image map items line up with the count
        // segments.
        colorChipArr[waitEvtNum] = colorStr;
        String uiEvent = null;
        
        // Every event except CPU links to its wait histogram page; CPU keeps a null link.
        if ( !( ("CPU".equals(wait_event)))) 
        {
          // no link for CPU
          uiEvent = getWaitDetailsLinkForEvent(wait_event);
        }

        // Tooltip label of the event and its share of all samples; 20 of 200 samples gives "event
        // (10.0%)" if _formatData keeps one decimal.
        imageMap[0][waitEvtNum++] = new EmChartImageMapItem(wait_event + " (" + String.valueOf(_formatData(100.0 * count / m_sampleCount)) + "%)", uiEvent);
     }

    StackedCigar cigar = new StackedCigar(eventsCountArrayList);
    
    cigar.setColumns(legendEntryList);
    cigar.setSegmentColorChips(colorChipArr);
    
      // Set Column Width so scale is the same across all sessions
      int width = 150 * totalCount / m_ashDataList.getMaximumCount();
    
    // Width is computed with integer division against the largest row count, so bars share one
    // scale; a total of 30 against a maximum of 60 gives 75.
    cigar.setColumnWidth(width);
    cigar.setLegendLabel("dummy");
    
    cigar.setSegmentDescriptors(imageMap);
    
    // Returns the rendered first (and only) bar as the cell value.
    retVal = cigar.getCigar(0);
    
    }

    return (retVal);
  }   
  /**
   * Builds the wait histogram page link for one event on the parent bean's target.
   */
  private String getWaitDetailsLinkForEvent(String eventName)
{
    String childURL = LinkingUtil.getWaitHistogramURL(
            m_parentBean.getContextPath(),
            m_parentBean.getTargetName(),
            m_parentBean.getTargetType(),
            eventName
            );
    return childURL;
  }
  /**
   * Returns the link for a linked column of the given row; other columns fall to the default case
   * and return null.
   */
  protected String getUrlForColumn(int row, int column)
  {
    String url = null;

    AshSqlDetailData ashData = (AshSqlDetailData)m_ashDataList.getAshData(row);
    
    switch(column)
    {
    case SID_COLUMN:
    case SERIAL_NUM_COLUMN:
      {
        String sid = String.valueOf(ashData.getSessionId());
        String serialNum = String.valueOf(ashData.getSessionSerialNumber());
        
        String from = null;
        String to = null;

        // The slider positions of the wait chart, when present, pass the selected time window to
        // the target page; both stay null without a chart.
        WaitEventAreaChart waitChart = m_parentBean.getWaitAreaChart();

        if(waitChart  != null)
        {
          Object fromObj = waitChart.getSliderLeft();
          Object toObj = waitChart.getSliderRight();

          if(fromObj != null)
            from = fromObj.toString();

          if(toObj != null)
            to = toObj.toString();
        }

        // Check if we are showing historical data.
        if(m_parentBean.isHistorical())
        {
            // Historical mode also passes the interval start and end as epoch milliseconds; both
            // stay null when there is no interval.
            Interval histInterval = (((BaseHistActivityBean)m_parentBean).getTimeInterval().getInterval());
            String histFrom = null;
            String histTo = null;

            if(histInterval != null)
            {
              histFrom = String.valueOf(histInterval.getStartTime().getTime());
              histTo = String.valueOf(histInterval.getEndTime().getTime());
            }

          // Opens the session details page on its SQL detail view for this session id and serial
          // number.
          url = LinkingUtil.getSessionDetailsHistoricalURL(
              m_parentBean.getContextPath(),
              "/console/database/instance/sessionDetails",
              "doLoad",
              m_parentBean.getTargetName(),
              m_parentBean.getTargetType(),
              sid,
              serialNum,
              "sqlDetail",
              "2",
              histFrom,
              histTo,
              from,
              to);
        }
        else
        {
          // Real-time variant passes the refresh choice instead of the historical bounds.
          url = LinkingUtil.getSessionDetailsURL(
              m_parentBean.getContextPath(),
              "/console/database/instance/sessionDetails",
              "doLoad",
              m_parentBean.getTargetName(),
              m_parentBean.getTargetType(),
              sid,
              serialNum,
              "sqlDetail",
              "2",
              m_parentBean.getRefreshChoice(),
              from,
              to);
        }
      }
      break;
    case USER_COLUMN:
      // The current page URL is passed along so the user page can link back here.
      url = LinkingUtil.getViewUserURL(
            m_parentBean.getContextPath(),
            m_parentBean.getTargetName(),
            m_parentBean.getTargetType(),
            getUserName(ashData.getUserId()),
            getCurrentUrl());
      break;
    case SERVICE_COLUMN:
       // Service details link, built from the resolved service name of the row.
       url = LinkingUtil.getServiceDetailsURL(
            m_parentBean.getContextPath(),
            "doLoad",
            m_parentBean.getTargetName(),
            m_parentBean.getTargetType(),
            _getServiceName(ashData.getService()),
            "1",
            m_parentBean.getRefreshChoice());
      break;

    default:
      break;
    }
    
    return url;
  }
  
  /**
   * Builds the SQL details URL for the statement and plan hash the parent shows, carrying the same
   * slider window and historical bounds as the session links.
   */
  private String getCurrentUrl()
  {
    String histFrom = null;
    String histTo = null;
    String from = null;
    String to = null;

    WaitEventAreaChart waitChart = m_parentBean.getWaitAreaChart();

    if(waitChart  != null)
    {
      Object fromObj = waitChart.getSliderLeft();
      Object toObj = waitChart.getSliderRight();

      if(fromObj != null)
        from = fromObj.toString();

      if(toObj != null)
        to = toObj.toString();
    }

    // Check if we are showing historical data.
    if(m_parentBean.isHistorical())
    {
        Interval histInterval = (((BaseHistActivityBean)m_parentBean).getTimeInterval().getInterval());

        if(histInterval != null)
        {
          histFrom = String.valueOf(histInterval.getStartTime().getTime());
          histTo = String.valueOf(histInterval.getEndTime().getTime());
        }

    }
    
    return LinkingUtil.getSQLDetailsURL10g(
                                    m_parentBean.getContextPath(), // contextPath
                                    m_parentBean.getTargetName(), // targetName
                                    m_parentBean.getTargetType(), // targetType
                                    ((SessActivityDetails)m_parentBean).getSqlId(), // sqlID
                                    ((SessActivityDetails)m_parentBean).getPlanHashValue(), // planHashVallue
                                    m_parentBean.getRefreshChoice(), // refreshChoiceStr
                                    histFrom, // histStart
                                    histTo, // histEnd
                                    from, // from
                                    to, // to
                                    null, // param
                                    "2" // slideRefreshCancel
                                    );
  }
  
  
  /**
   * Row comparator: nulls sort after non-null values, and both arguments must otherwise be
   * AshKeyAndData.
   */
  protected int _compare(Object obj1,Object obj2,boolean sortOrder, int col)
  {
    // nulls are placed after non-null values
    if (obj1 == null && obj2 == null)
      return 0;
    else if (obj1 == null && obj2 != null)
      return 1;
    else if (obj1 != null && obj2 == null)
      return -1;

    AshKeyAndData o1      = (AshKeyAndData)obj1;
    AshKeyAndData o2      = (AshKeyAndData)obj2;
    int           cpRet   = 0;


    // Column 0 compares total counts, ascending when sortOrder is true; counts 5 and 8 give -1
    // ascending and 1 descending, so false yields busiest first.
    if (col == 0)
    {
        int totalCount1 = o1.getTotalCount();
        int totalCount2 = o2.getTotalCount();
        
        if(sortOrder)
        {
            if(totalCount1 > totalCount2)
            {
                cpRet = 1;
            }
            else if (totalCount1 < totalCount2)
            {
                cpRet = -1;
            }
            else
            {
                cpRet = 0;  // they are equal
            }
        }
        else
        {
            if(totalCount1 > totalCount2)
            {
                cpRet = -1;
            }
            else if (totalCount1 < totalCount2)
            {
                cpRet = 1;
            }
            else
            {
                cpRet = 0;  // they are equal
            }
        }
    }
    else
    {
        // Other columns compare the cell values of each row's first entry.
        cpRet = compareObjectValue(o1.getFirstAshData(), o2.getFirstAshData(), col, sortOrder); 
    }
    
    return cpRet;
  }

  protected String getColumnNameForKey()
  {
    // No key column is named for this table.
    return(null);
  }

  // 
  // helper methods
  //
  
  protected int compareObjectValue(AshData d1, AshData d2, int col, boolean sortOrder)
  {
    // Stays 0, ranking the values as equal, when the values are neither String nor Long or when
    // either is null.
    int cpRet = 0;
    
    Object value1 = getDataAt((AshSqlDetailData)d1, col);
    Object value2 = getDataAt((AshSqlDetailData)d2, col);
    
    // Strings compare lexicographically, so the plan hash text and numeric-looking strings order
    // by characters, not by value.
    if(value1 instanceof String)
    {
      String text1 = (String)value1;
      String text2 = (String)value2;
      
      if (text1 != null && text2 != null)
      {
        if (sortOrder)
        {
          cpRet = text1.compareTo(text2);
        }
        else
        {
          cpRet = text2.compareTo(text1);
        }
      }
    }
    else if (value1 instanceof Long)
    {
      Long number1 = (Long)value1;
      Long number2 = (Long)value2;
      
      if (number1 != null && number2 != null)
      {
        if (sortOrder)
        {
          cpRet = number1.compareTo(number2);
        }
        else
        {
          cpRet = number2.compareTo(number1);
        }
      }      
    }
    
    return(cpRet);
  }
  
  /**
   * Built once and cached; the seven entries follow the column indices 0 to 6.
   */
  public int[] getColumnTypes()
  {
    if (m_columnTypes == null)
    {
      m_columnTypes = new int[]
                      { 
                       103, // graphic
                       100, // string
                       100, // string
                       100, // string
                       0,   // hidden
                       100, // string
                       0    // hidden
                      };
    }

    return m_columnTypes;
  }

  public String[] getColumnNames()
  {
    if (m_columnNames == null)
    {
      // Labels come from the resource bundle in column order, starting with the activity
      // percentage.
      m_columnNames = new String[]
                      { 
                       getBundle().getString("ACTIVITY_PER"),
                       getBundle().getString("TS_SID"),  
                       getBundle().getString("SERIAL"),
                       getBundle().getString("USER"),
                       getBundle().getString("PROGRAM"),                       
                       getBundle().getString("SERVICE"),
                       getBundle().getString("PLAN_HASH_VALUE")
                      };
    }

    return m_columnNames;
  }

  public boolean isColumnHidden(int col)
  {
     // Only the serial number column reports itself hidden here.
     return (col == SERIAL_NUM_COLUMN);
  }

  /**
   * Maps one detail entry to its cell value: percentage string, session id and serial number as
   * Long, then user, program, service and plan hash as text.
   */
  private Object getDataAt(AshSqlDetailData ashSQl, int col){

    Object retVal = null;

    switch(col)
    {
    case 0:
    {
      if (m_sampleCount > 0)
      {
        // Same percentage as the dataType 1 path, but read from the entry's own count.
        double v = 100.0 * ashSQl.getCount() / m_sampleCount;
        String dataStr = String.valueOf( _formatData(v) );

        retVal = dataStr;
      }
      else {
        retVal = "0.0";
      }
    }
      break;
    case 1:
      retVal = new Long(ashSQl.getSessionId()); 
      break;  
    case 2:
      retVal = new Long(ashSQl.getSessionSerialNumber());
      break;  
    case 3:
        retVal = getUserName(ashSQl.getUserId());
        break; 
    case 4:
        retVal = ashSQl.getProgram();
        break;
    case 5:
        retVal = _getServiceName(ashSQl.getService());
        break;
    case 6:
    {
        // For PL/SQL the plan hash column shows the localized N_A text, whatever the entry holds.
        if (((SessActivityDetails)m_parentBean).isPLSQL())
        {
            retVal = 
                ResourceBundle.
                  getBundle(
                        (dbMsgClass == null ? 
                            (dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg"))
                          : dbMsgClass).getName(),
                        m_parentBean.getLocale()).getString("N_A");
        }
        else if(ashSQl.getSqlPlanHash() == 0) 
        {
            // A plan hash of 0 shows the localized UNKNOWN text instead of the number.
            retVal =
                ResourceBundle.
                  getBundle(
                      (sqlMsgClass==null?
                          (sqlMsgClass = classForName("oracle.sysman.db.rsc.inst.SQLMsg"))
                       :  sqlMsgClass).getName(), 
                      m_parentBean.getLocale()).getString("UNKNOWN");
        }
        else 
        {
            retVal = String.valueOf(ashSQl.getSqlPlanHash());
        }
    }
    break;
    default:
        break;
    }
    return retVal;
    
  }
  
  protected void initTwoDDataSource()
  {

    if (!_isDataAvailable())
    {
      // The node name selects the empty view when there is no list, and the populated view
      // otherwise.
      m_node = "emptyNode";
    }
    else
    {
      m_node = "okNode";

      // sort by activity (column 0) in descending order
      getSortingStatus();

      // Sorts by column 0 with sortOrder false, which _compare treats as descending activity.
      _doSort(0, false);
    }
  }

  protected int[] getSortingStatus()
  {
    // Lazily creates one zero entry per column; later calls return the same array.
    if (m_sortingStatus == null)
    {
      m_sortingStatus = new int[getColumnCount()];

      for (int i = 0; i < getColumnCount(); i++)
      {
        m_sortingStatus[i] = 0;
      }
    }

    return (m_sortingStatus);
  }

  /**
   * Loads a class by name and rethrows a missing class as NoClassDefFoundError, so callers need no
   * checked exception handling.
   */
  static Class classForName(String className)
  {
      try
      {
          return Class.forName(className);
      }
      catch (ClassNotFoundException ncdfe)
      {
          throw new NoClassDefFoundError(ncdfe.getMessage());
      }
  }
}
