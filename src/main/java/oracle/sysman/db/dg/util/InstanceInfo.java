package oracle.sysman.db.dg.util;

import java.io.Serializable;
import java.sql.SQLException;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.util.jdbc.EMConnection;

/**
 * This class is a placeholder for information about an instance
 * that runs all or part of a configuration that is managed by Data Guard
 * broker.  It also has information about the state of the last log processed
 * by this instance.
 */
public class InstanceInfo extends StandbyInfo
  implements Serializable
{
  //==================================
  //Some private variables
  //===================================
  private String sid = "";
  private String instance_name = "";
  private String host = "";

  private String currentLog = "";
  /**
   * It is updated only through setCurrentLog, so it lags one call behind.
   */
  private String prevCurrentLog = ""; // value of currentLog before the last update
  private String lastAppliedInfo = "";
  private String lastAppliedLog = "";
  private String lastReceivedLog = "";

  private int totalSize = 0 ;
  private double percentCompleted = 0;
  private double prevPercentCompleted = 0;

  private String logStatus = "";
  private EMConnection connection = null;

  private int trend = TREND_NONE;
  private StandbyTargetInfo m_dbTargetInfo;

  /**
   * Trend has not been set
   */
  public static final int TREND_NONE = 0;
  /**
   * Trend is up
   */
  public static final int TREND_UP = 1;
  /**
   * Trend is down
   */
  public static final int TREND_DOWN = 2;
  /**
   * Trend is flat
   */
  public static final int TREND_FLAT = 3;


  /**
   * Empty constructor to support the java bean model
   */
  public InstanceInfo ()
  {}

  /**
   * Get the current log
   *
   * @return String containing current log
   */
  public String getCurrentLog()
  {return currentLog;}
  /**
   * Set the current log
   *
   * @param log the current log
   */
  public void setCurrentLog(String log)
  {
      // The old value is kept so that callers can compare it with the new one across refreshes.
      prevCurrentLog = currentLog;
      currentLog = log;
  }

  /**
   * Get the previous current log
   * @return String containing  the previous current log
   */
  public String getPrevCurrentLog()
  {return prevCurrentLog;}

  /**
   * Get last processed log info
   *
   * @return String containing last processed log info
   */
  public String getLastAppliedInfo()
  {return lastAppliedInfo;}
  /**
   * Set last applied log info
   *
   * @param info information about  last applied log info
   */
  public void setLastAppliedInfo(String info)
  {lastAppliedInfo = info;}

  /**
   * Get last processed log
   *
   * @return String containing last processed log
   */
  public String getLastAppliedLog()
  {return lastAppliedLog;}
  /**
   * Set last processed log
   *
   * @param log the last processed log
   */
  public void setLastAppliedLog(String log)
  {lastAppliedLog = log;}

  /**
   * Set the total length of the last processed log
   *
   * @param len the length
   */

  public void setTotalSize (int len)
  { totalSize = len;}

  /**
   * Get the total length of the last processed log
   */
  public int getTotalSize ()
  {return totalSize;}


  /**
   * Set the percent complete of the last processed log
   */
  public void setPercentCompleted (double per)
  {
      // The old percent is kept so that a trend can be derived from the two readings.
      prevPercentCompleted = percentCompleted;
      percentCompleted = per;
  }

  /**
   * Get the previous percent completed
   * @return double containing  the previous percent completed
   */
  public double getPrevPercentCompleted()
  {return prevPercentCompleted;}


  /**
   * Get the percent complete of the last processed log
   */
  public double getPercentCompleted ()
  {return percentCompleted;}


  /**
   * Set the status of the last processed log message
   *
   * @param status setting
   */
  public void setLogStatus(String status)
  {logStatus = status;};
  /**
   * Get the status of the last processed log message
   *
   * @return status of the last processed log message
   */
  public String getLogStatus()
  {return logStatus;}


  /**
   * Set the connection for this instance
   *
   * @param ecmConnection connection for this instance
   */
  public void setEMConnection(EMConnection ecmConnection)
  {connection = ecmConnection;}
  /**
   * Get the connection for this instance
   *
   * @return ecm connection for this instance
   */
  public EMConnection getEMConnection()
  {return connection;}

  /**
   * Set the trend for this instance
   *
   * @param trend the trend for the % completed
   */
  public void setTrend(int trend)
  {this.trend = trend;}
  /**
   * Get the trend for this instance
   *
   * @return the trend for the % completed
   */
  public int getTrend()
  {return trend;}


  /**
   * Get the last log received by this instance.
   *
   * @return String last log received
   */
  public String getLastReceivedLog()
  {return lastReceivedLog;}
  /**
   * Set the last log received by this instance.
   *
   * @param log the last log received
   */
  public void setLastReceivedLog(String log)
  {lastReceivedLog = log;}

  /**
   * Get the host name for this instance
   *
   * @return host name for this instance
   */
  public String getHostName()
  {return host ;}
  /**
   * Set the host name for this instance
   *
   * @param hostName the name of the host
   */
  public void setHostName(String hostName)
  {host = hostName ;}

  /**
   * Get the sid for this instance
   *
   * @return sid for this instance
   */
  public String getSid()
  {return sid ;}
  /**
   * Set the sid for this instance
   *
   * @param sid the instance id
   */
  public void setSid(String sid)
  {this.sid = sid ;}


 /**
   * Get the instance name for this instance
   *
   * @return instance_name for this instance
   */
  public String getInstanceName()
  {return instance_name ;}
  /**
   * Set the instance name for this instance
   *
   * @param name the instance name
   */
  public void setInstanceName(String name)
  {instance_name = name ;}

  /**
   * Return true if this db is open running log apply/ xpt/ transfer
   *
   * @return true if state is an online one
   */
  public static boolean isOnlineState(String state)
  {
    // The state must not be null; the comparisons are exact and case-sensitive.
    if (state.equals("READ-WRITE-XPTON"))
      return true;

    if (state.equals("PHYSICAL-APPLY-ON"))
      return true;

    if (state.equals("LOGICAL-APPLY-ON"))
      return true;

    return false;
  }

  /**
   * Return true if this db is physical readonly
   *
   * @return true if state is physical readonly
   */
  public static boolean isPhysStandbyReadonly(String state)
  {
    if (state.equals("READ-ONLY"))
      return true;

    return false;
  }

  /**
   * get the DB target Info associated with this instance; may be null
   */
  public StandbyTargetInfo getDBTargetInfo(PageInfo pageInfo)
    {
      // The result is cached only once it is non-null, so a failed or null lookup is retried on
      // the next call.
      if (m_dbTargetInfo == null)
        {
          try
            {
              if (StandbyUtil.logger.isInfoEnabled())
                StandbyUtil.logger.info("InstanceInfo.getDBTargetInfo(): looking for target=oracle_database, host=" + getHostName() + ", sid=" + getSid());
              if (pageInfo != null)
                {
                  OracleConnection repConn = StandbyUtil.getRepConnection(pageInfo);
                  if (repConn != null)
                    m_dbTargetInfo = StandbyTargetService.
                      getDBTargetInfo(repConn, getHostName(), getSid(), "oracle_database");
                  else
                    StandbyUtil.logger.error("InstanceInfo.getDBTargetInfo(): no repository session. Cannot perform client operation.");
                }
            }
          catch (SQLException e)
            {
              StandbyUtil.logger.error("InstanceInfo.getDBTargetInfo(): SQLException: " + e.getMessage());
              // The SQLException is reported to the page and is not thrown, so the caller receives
              // null.
              StandbyUtil.handleError(pageInfo, e, m_DGBundle);
            }
        }
      return m_dbTargetInfo;
    }
}
