package oracle.sysman.emo.perf.metric.eng;

import java.util.Date;

/**
 * The methods needed to eliminate unused metrics or metric collection
 * after a timeout.
 */
public interface PrivateTimeoutCtx
{
  //-----------------------------------------------------------------------------
  // Identify the last time this metric was processed
  //-----------------------------------------------------------------------------
  public void setLastAccessTime(Date lastAccessTime);
  /**
   * Together with getTimeout, this decides when an unused metric has expired.
   */
  public Date getLastAccessTime();
  
  //-----------------------------------------------------------------------------
  // Identify the time before this metric will time out 
  //-----------------------------------------------------------------------------
  public int getTimeout();
}
