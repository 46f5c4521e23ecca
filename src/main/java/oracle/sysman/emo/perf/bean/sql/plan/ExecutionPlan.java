package oracle.sysman.emo.perf.bean.sql.plan;

import java.sql.Timestamp;

/**
 *  This ojbect contains data of the execution plan for a given sql.
 *  This object is in fact a root node. All execution plan data, including
 *  the steps of getting this data, are from this node.
 *
 */
public class ExecutionPlan
{
  private String m_planHashValue = null;
  private SqlPlanStepEntity m_planSteps = null;
  private String m_parsingSchema = null;
  private String m_parsingSchemaId = null;
  private String m_optimizerMode = null;
  private double m_cost = 0;
  /**
   * -1 means no data source chosen yet, so both getCursorCacheDS and getHistoricalDS return false
   * until a setter runs.
   */
  private int m_dataSource = -1;
  public final static int CURSOR_CACHE_DS = 1;
  public final static int HISTORICAL_DS = 2;
  /**
   * -1 marks no snapshot; only positive ids count as a real snapshot here and in ExecutionPlanUI.
   */
  private long m_snapId = -1;
  private Timestamp m_captureTime = null;

  /**
   * Constructor with Plan Hash Value
   * @param hashStr input String object
   */
  public ExecutionPlan(String hashStr)
  {
    m_planHashValue = hashStr;
  }

  /**
   * Get the plan hash value paremeter of the SQL being explained
   * @param none
   * @return String object
   */
  public String getPlanHashValue()
  {
    return m_planHashValue;
  }

  /**
   * Get the snapshot id parameter of the SQL being explained
   * @param none
   * @return long object
   */
  public long getSnapId()
  {
    return m_snapId;
  }

  /**
   * Set the snapshot id parameter of the SQL being explained; set data source to HISTORICAL_DS
   * @param long snapId
   * @return void
   */
  public void setSnapId(long snapId)
  {
    // A positive id switches the source to historical, but zero or a negative id leaves the
    // current source unchanged while still storing the id.
    if (snapId > 0)
      m_dataSource = HISTORICAL_DS;
    m_snapId = snapId;
  }

  /**
   * Get the SQL plan.
   * @param none
   * @return SqlPlanStepEntity object - the plan
   */
  public SqlPlanStepEntity getExecutionPlanSteps()
  {
    return m_planSteps;
  }

  /**
   * Set the SQL plan.
   * @param SqlPlanStepEntity planSteps - the plan
   * @return void
   */
  public void setExecutionPlanSteps(SqlPlanStepEntity planSteps)
  {
    m_planSteps=planSteps;
  }

  /**
   * Get the parsing schema id of the SQL being explained
   * @param none
   * @return String object
   */
  public String getParsingSchemaId()
  {
    return  m_parsingSchemaId;
  }

  /**
   * Set the parsing schema id parameter of the SQL being explained. The parsing schema name
   * can be set separately
   * @param String parsingSchemaId - parsing schema id
   * @return none
   */
  public void setParsingSchemaId(String parsingSchemaId)
  {
    m_parsingSchemaId = parsingSchemaId;
  }

  /**
   * Get the parsing schema name of the SQL being explained
   * @param none
   * @return String object
   */
  public String getParsingSchema()
  {
    return  m_parsingSchema;
  }

  /**
   * Set the parsing schema name parameter of the SQL being explained
   * @param String parsingSchema - parsing schema name
   * @return none
   */
  public void setParsingSchema(String parsingSchema)
  {
    m_parsingSchema = parsingSchema;
  }

  /**
   * Get the optimizer mode of the SQL being explained
   * @param none
   * @return String object
   */
  public String getOptimizerMode()
  {
    return  m_optimizerMode;
  }

  /**
   * Set the optimizer mode parameter of the SQL being explained
   * @param String optimizerMode - optimaizer mode
   * @return none
   */
  public void setOptimizerMode(String optimizerMode)
  {
    m_optimizerMode = optimizerMode;
  }

  /**
   * Get whether the parsing schema of the SQL being explained has been found
   * @param none
   * @return boolean value
   */
  public boolean getParsingSchemaFound()
  {
    // An empty schema name counts as not found, same as null.
    return m_parsingSchema != null && m_parsingSchema.length() > 0;
  }

  /**
   * Get whether a plan of the SQL being explained has been found
   * @param none
   * @return boolean value
   */
  public boolean getPlanFound()
  {
    // A plan counts as found once the root step is set; a root with no children still counts.
    return m_planSteps != null;
  }

  /**
   * Get the plan cost
   * @param none
   * @return double value
   */
  public double getCost()
  {
    return m_cost;
  }

  /**
   * Set the plan cost
   * @param double cost - plan cost
   * @return none
   */
  public void setCost(double cost)
  {
    m_cost = cost;
  }

  /**
   * Get whether a plan comes from cached cursor data source
   * @param none
   * @return boolean value
   */
  public boolean getCursorCacheDS()
  {
    return (m_dataSource == CURSOR_CACHE_DS);
  }

  /**
   * Get whether a plan comes from historical data source
   * @param none
   * @return boolean value
   */
  public boolean getHistoricalDS()
  {
    return (m_dataSource == HISTORICAL_DS);
  }

  /**
   * Set the CACHE CURSOR data source for the plan
   * @param none
   * @return void
   */
  public void setCursorCacheDS()
  {
    m_dataSource = CURSOR_CACHE_DS;
    // Resetting the snapshot id keeps a cursor-cache plan from showing a stale snapshot id or
    // link.
    m_snapId = -1;
  }

  /**
   * Set HISTORICAL data source for the plan with snapshot id
   * @param long snapId - snapshot id
   * @return void
   */
  public void setHistoricalDS(long snapId)
  {
    // Unlike setSnapId, this always switches to historical, even for a non-positive id.
    m_dataSource = HISTORICAL_DS;
    m_snapId = snapId;
  }

  /**
   * Get the plan capture time
   * @param none
   * @return Timestamp object - the time
   */
  public Timestamp getPlanCaptureTime()
  {
    return  m_captureTime;
  }

  /**
   * Set the plan capture time
   * @param Timestamp captureTime - plan capture time
   * @return none
   */
  public void setPlanCaptureTime(Timestamp captureTime)
  {
    m_captureTime = captureTime;
  }
}
