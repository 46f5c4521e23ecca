package oracle.sysman.emo.rac.perform.cnsmr;

import java.text.MessageFormat;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.db.rsc.inst.TopConsumersMsg;
import oracle.sysman.emo.perf.bean.cnsmr.SQLTraceEnableDataSource;
import oracle.sysman.emo.perf.bean.wait.WaitDetailsPie;
import oracle.sysman.emo.perf.metric.ash.AshData;
import oracle.sysman.emo.perf.metric.ash.AshSMAClassData;
import oracle.sysman.emo.rac.perform.metric.ash.RacAshDatabaseLevel;
import oracle.sysman.emo.rac.perform.metric.ash.RacAshProcessedData;
import oracle.sysman.emo.rac.perform.metric.ash.RacDimensionData;
import oracle.sysman.emo.util.ValueResolver;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Priority;

//-----------------------------------------------------------------------
//RacSMDetails
//-----------------------------------------------------------------------
/**
 * Detail bean for a single service/module consumer on a RAC database.
 * It creates the RacActions data source for the module and the
 * RacTopActionsPie chart that shows the module's action breakdown.
 */
public class RacSMDetails
  extends RacConsumerDetails
{
  /** RacActions data source that contains the action data for this module */
  protected RacActions m_racActionDS = null;
  
  /** RacTopActionsPie bean to display Action breakdown */
  public RacTopActionsPie m_topActionsPie;

  //-----------------------------------------------------------------------
  // init()
  //-----------------------------------------------------------------------
  /**
   * @see RacConsumerDetails#init(EMConnection)
   */
  protected void init(EMConnection conn)
    throws Exception
  {
    super.init(conn);
    refreshChart();
  }

  //-----------------------------------------------------------------------
  // getType()
  //-----------------------------------------------------------------------
  /**
   * @see RacConsumerDetails#getType()
   */
  protected String getType()
  {
    return "SM";
  }
  
  //-----------------------------------------------------------------------
  // getKey()
  //-----------------------------------------------------------------------
  /**
   * @see RacConsumerDetails#getKey()
   */
  protected String getKey()
  {
    // The key is service and module joined by a backspace; for "S" and "M" it is "S\bM".
    return new StringBuffer()
      .append(m_service).append("\b")
      .append(m_module)
      .toString();
  }
    
  //-----------------------------------------------------------------------
  // getHeader()
  //-----------------------------------------------------------------------
  /**
   * @see RacConsumerDetails#getHeader()
   */
  public String getHeader()
  {
    String module = m_module;
    // An empty or blank module is shown as the localized "UNNAMED" label; a null module throws
    // here.
    if (module.trim().equals(""))
      module = getBundle().getString("UNNAMED");
    Object[] messageArgs = {module};
    return MessageFormat.format(getBundle().getString("SM_DETAILS"), messageArgs);
  }
  
  //-----------------------------------------------------------------------
  // getNoStatText()
  //-----------------------------------------------------------------------
  /**
   * @see RacConsumerDetails#getNoStatText()
   */
  public String getNoStatText()
  {
    return getBundle().getString("STAT_UNAVAILABLE_SM");
  }
  
  //-----------------------------------------------------------------------
  // getPieHeaderText()
  //-----------------------------------------------------------------------
  /**
   * Returns the localized header of the top actions pie chart
   */
  public String getPieHeaderText()
  {
    return getBundle().getString("TOP_ACTIONS");
  }

  //-----------------------------------------------------------------------
  // getGeneralTabHeader()
  //-----------------------------------------------------------------------
  /**
   * @see RacConsumerDetails#getGeneralTabHeader()
   */
  public String getGeneralTabHeader()
  {
    return getBundle().getString("ACTION_BREAKDOWN");
  }

  //-----------------------------------------------------------------------
  // getInstList()
  //-----------------------------------------------------------------------
  /**
   * Gets the list of Running instances
   */
  public String getInstList()
  {
    try
    {
      // This may build the RacActions data source on first use, which queries the database.
      return getDataSource().getPrettyInstList();
    }
    catch (Exception ex)
    {
      if (m_log.isEnabledFor(Priority.ERROR))
        m_log.error("RacSMDetails.getInstList: error retrieving RacModules data source: " + ex);
      // On failure the error is logged and null is returned, so the page must accept a missing
      // instance list.
      return null;
    }
  }
  //-----------------------------------------------------------------------
  // getInstListLabel()
  //-----------------------------------------------------------------------
  /* This method returns the localized Running Instance label in header */
  public String getInstListLabel()
  {
  	ResourceBundle msgs =ResourceBundle.getBundle
		 (TopConsumersMsg.class.getName(), getLocale());
    return msgs.getString("RAC_RUNNING_INSTANCE_LIST_SERVICE");
  }

  //-----------------------------------------------------------------------
  // getServiceLabel()
  //-----------------------------------------------------------------------
  /* This method returns the localized Service label */
  public String getServiceLabel()
  {
  	ResourceBundle msgs =ResourceBundle.getBundle
		 (TopConsumersMsg.class.getName(), getLocale());
    return msgs.getString("SERVICE");
  }

  //-----------------------------------------------------------------------
  // getPrettyService()
  //-----------------------------------------------------------------------
  /* This method returns the localized Service string in header */
  public String getPrettyService() 
  {
  	ResourceBundle msgs =ResourceBundle.getBundle
		 (TopConsumersMsg.class.getName(), getLocale());
    
    // Check if unnamed for pretty display
    if (m_service.trim().equals(""))
    {
      // A blank service name is shown as "UNNAMED"; a null service throws on trim.
      return msgs.getString("UNNAMED");
    }
    else
    {
      return m_service;
    }
  }
  
  //-----------------------------------------------------------------------
  // getDataSource()
  //-----------------------------------------------------------------------
  /**
   * @see RacConsumerDetails#getDataSource()
   */
  public RacTopConsumers getDataSource()
    throws Exception
  {
    // The RacActions data source is built once and reused; later calls only refresh the
    // credentials.
    if (m_racActionDS == null)
    {
      m_racActionDS = new RacActions(m_service, m_module);
      m_racActionDS.setCredentials(getCredentials());
      m_racActionDS.setTargetName(getTargetName());
      m_racActionDS.setTargetType(getTargetType());
      m_racActionDS.setLocale(getLocale());
      m_racActionDS.setContextPath(getContextPath());
      m_racActionDS.setTimestamp(getTimestamp());
      m_racActionDS.setPageInfo(getPageInfo());
      m_racActionDS.setEMConnection(getConnection());
      // The parent link and column headers must be set before initialize, which runs the query
      // against m_conn.
      m_racActionDS.setParent(this);
      m_racActionDS.doInitColumnHeaderData();
      m_racActionDS.initialize(m_conn);
      // The metric result is taken only on first creation; later calls keep the earlier result.
      m_metricResult = m_racActionDS.getMetricResult();
    }
    else
    {
      // Credentials can change between requests, so they are copied again on every call.
      m_racActionDS.setCredentials(getCredentials());
    }
    return m_racActionDS;
  }

  // Method to init the stacked pie chart
  protected void initPieChart()
  {
    // The pie bean is created once per details bean; m_isPieInit guards against replacing it and
    // losing its state.
    if (!m_isPieInit)
    {
      m_topActionsPie = new RacTopActionsPie(this);
      m_isPieInit = true;
    }
  }
  
  // Method to set a new dataset for the pie chart
  protected void setPieChart(RacAshProcessedData newData)
  {
    initPieChart();
    // Dimension index 4 is read for the action breakdown, and level 0 with 3 are the same
    // arguments used again below for the top count.
    RacDimensionData actionData = newData.getDimensionData(4);
    AshData[] pieData = actionData.getLevelDataForWaitState(
      0, 
      3, 
      RacAshDatabaseLevel.ALL_STATE_INDEX);
    // Filtering must come before pruning so that only this module's rows compete for the top
    // slots, and so m_count totals them.
    pieData = filter(pieData);
    pieData = prune(pieData, actionData.getTopCount(0, 3));
    m_topActionsPie.setData(pieData, m_count, actionData.getTopCount(0, 3));
  }

  // Method to clear the dataset for the pie chart
  protected void resetPieChart()
  {
    initPieChart();
    m_topActionsPie.reset();
  }
  
  // Method to return the pie chart
  public WaitDetailsPie getPieChart()
  {
    return m_topActionsPie;
  }

  // Keeps only the rows that match this bean's service and module
  protected AshData[] filter(AshData[] data)
  {
    // m_count is reset first, so a null input leaves the total at zero.
    m_count = 0;
    
    // If the data is not here, just return
    if (data == null) return null;
    
    // Only grab the breakdown that match the selected service and module
    Vector processed = new Vector();
    for (int i = 0; i < data.length; i++)
    {
      AshSMAClassData rowData = (AshSMAClassData)data[i];
      
      // Service names are resolved through the connection before comparison, and both sides are
      // trimmed, so padding differences still match.
      if (m_service.trim().equals(ValueResolver.getServiceName(rowData.getService(), m_conn).trim()) 
        && m_module.trim().equals(rowData.getModule().trim()))
      {
        processed.add(rowData);
        m_count += rowData.getCount();
      }
    }
    
    // The result is typed AshSMAClassData, and an input with no matching rows yields an empty
    // array rather than null.
    AshSMAClassData[] dataSet = new AshSMAClassData[processed.size()];
    processed.copyInto(dataSet);

    return dataSet;
  }

  /*
   *  Methods that return SQL Trace DataSource
   */
  public SQLTraceEnableDataSource getSQLTraceEnableDataSource()
  {
    // Return appropriate subclass
    return m_racActionDS.getSQLTraceEnableDataSource();
  }

  public SQLTraceDisableDataSource getSQLTraceDisableDataSource()
  {
    // Return appropriate subclass
    return m_racActionDS.getSQLTraceDisableDataSource();
  }
  
} // End of class
