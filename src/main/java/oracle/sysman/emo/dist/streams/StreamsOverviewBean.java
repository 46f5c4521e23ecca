package oracle.sysman.emo.dist.streams;

import java.sql.SQLException;

import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

/**
 * StreamsOverviewBean is used to transfer data between the data
 * access layer and the servlet facade class. It is a bean to reperesent 
 * the statistics including those corresponding to Streams capture, propagation and apply processes, 
 * messaging statistics to specify the number of queue tables, queues and queue 
 * propagation details. 
 */
public class StreamsOverviewBean 
{
  private static final Category s_log = Category.getInstance("emo.streams");

  /**
   * All counts start at zero, so a count whose query returns no row stays zero rather than keeping
   * a stale value only if the bean is new.
   */
  private int    captureProcs = 0;  
  private int    captureErrors = 0;
  private int    propagationJobs = 0;
  private int    propagationErrors = 0;
  private int    applyProcs = 0;
  private int    applyErrors = 0; 
  private int    qTables = 0;
  private int    queues = 0;
  private int    qPropagationErrors = 0;

  /**
   * Constructor
   */
  public StreamsOverviewBean()
  {
  }

  /**
   * Retrieves data for this bean by invoking the SQL Util layer.
   * @param conn
   * @throws java.sql.SQLException
   */
  public void populate(EMConnection conn)
    throws SQLException
  {
    // Fills every counter in one pass. A SQLException from any query stops the rest, leaving later
    // counters at their earlier values.
    StreamsOverviewSQLUtil.getInstance().populateOverviewStats(this, conn);
  }

  /**
   * Return the number of capture processes defined.
   * @return the number of capture processes defined
   */
  public int getCaptureProcs()
  {
    return captureProcs;
  }

  /**
   * Set the number of capture processes defined.
   * @param captureProcs the number of capture processes defined
   */
  public void setCaptureProcs(int captureProcs)
  {
    this.captureProcs = captureProcs;
  }

  /**
   * Return the number of capture errors.
   * @return the number of capture errors
   */
  public int getCaptureErrors()
  {
    return captureErrors;
  }

  /**
   * Set the number of capture errors.
   * @param captureErrors the number of capture errors
   */
  public void setCaptureErrors(int captureErrors)
  {
    this.captureErrors = captureErrors;
  }

  /**
   * Return the number of propagation jobs defined.
   * @return the number of propagation jobs defined
   */
  public int getPropagationJobs()
  {
    return propagationJobs;
  }

  /**
   * Set the number of propagation jobs defined.
   * @param propagationJobs the number of propagation jobs defined
   */
  public void setPropagationJobs(int propagationJobs)
  {
    this.propagationJobs = propagationJobs;
  }

  /**
   * Return the number of propagation errors.
   * @return the number of propagation errors
   */
  public int getPropagationErrors()
  {
    return propagationErrors;
  }

  /**
   * Set the number of propagation errors.
   * @param propagationErrors the number of propagation errors
   */
  public void setPropagationErrors(int propagationErrors)
  {
    this.propagationErrors = propagationErrors;
  }
    
  /**
   * Return the number of apply processes defined.
   * @return the number of apply processes defined
   */    
  public int getApplyProcs()
  {
    return applyProcs;
  }

  /**
   * Set the number of apply processes defined.
   * @param applyProcs the number of apply processes defined
   */    
  public void setApplyProcs(int applyProcs)
  {
    this.applyProcs = applyProcs;
  }

  /**
   * Return the number of apply errors.
   * @return the number of apply errors
   */    
  public int getApplyErrors()
  {
    return applyErrors;
  }
    
  /**
   * Set the number of apply errors.
   * @param applyErrors the number of apply errors
   */    
  public void setApplyErrors(int applyErrors)
  {
    this.applyErrors = applyErrors;
  }

  /**
   * Return the number of queue tables.
   * @return the number of queue tables
   */    
  public int getQTables()
  {
    return qTables;
  }
    
  /**
   * Set the number of queue tables.
   * @param qTables the number of queue tables
   */    
  public void setQTables(int qTables)
  {
    this.qTables = qTables;
  }
    
  /**
   * Return the number of queues.
   * @return the number of queues
   */
  public int getQueues()
  {
    return queues;
  }

  /**
   * Set the number of queues.
   * @param queues the number of queues
   */
  public void setQueues(int queues)
  {
    this.queues = queues;
  }

  /**
   * Return the number of queue propagation errors.
   * @return the number of queue propagation errors
   */    
  public int getQPropagationErrors()
  {
    return qPropagationErrors;
  }

  /**
   * Set the number of queue propagation errors.
   * @param qPropagationErrors the number of queue propagation errors
   */    
  public void setQPropagationErrors(int qPropagationErrors)
  {
    this.qPropagationErrors = qPropagationErrors;  
  }

  /**
  * Return Propagation Errors. 
  */
  public Boolean getPropagationErrorsStatus()
  {
    // Any nonzero count, including a negative one, reports true. A fresh Boolean is built on each
    // call, so callers should compare with equals, not ==.
    if (getPropagationErrors() != 0)
      return new Boolean(true);
    else
      return new Boolean(false);
  }

  /**
  * Return Apply Errors 
  */
  public Boolean getApplyErrorsStatus()
  {
    // True whenever the apply error count is nonzero.
    if (getApplyErrors() != 0)
      return new Boolean(true);
    else
      return new Boolean(false);
  }
    
  /**
  * Return Capture Errors
  */
  public Boolean getCaptureErrorsStatus()
  {
    // True whenever the capture error count is nonzero.
    if (getCaptureErrors() != 0)
      return new Boolean(true);
    else
      return new Boolean(false);    
  }

  /**
  * Return Queue Propagation Errors 
  */
  public Boolean getQPropagationErrorsStatus()
  {
    // True whenever the summed queue schedule failures are nonzero.
    if (getQPropagationErrors() != 0)
      return new Boolean(true);
    else
      return new Boolean(false);
  }

}
