/*
 * Holds the settings of one apply process as plain strings, with no parsing or validation. The
 * apply name is set once in the constructor and has no setter, so it stays fixed for the bean's
 * life. Each other property has a matching getter and setter that store and return the value
 * unchanged. Four settings (maxSCN, startupSeconds, timeLimit and txnLimit) each have a second
 * ...Value field stored independently, and no code here keeps a pair in step.
 */
package oracle.sysman.emo.dist.streams.apply;

public class ApplyParamsBean implements Cloneable
{
  //property
  private String commitSerialization;
  private String disableOnError;
  private String disableOnLimit;
  private String maxSCN;
  private String parallelism;
  private String startupSeconds;
  private String timeLimit;
  private String traceLevel;
  private String txnLimit;
  private String writeAlertLog;
  private String applyName;
  private boolean dirty=false;

  /**
   * These fields are separate from the same-named settings above. Setting one member of a pair
   * leaves the other as it was, for example maxSCN and maxSCNValue.
   */
  private String maxSCNValue;
  private String startupSecondsValue;
  private String timeLimitValue;
  private String txnLimitValue;

  public ApplyParamsBean(String applyName)
  {
    // This is the only assignment of applyName.
    this.applyName=applyName;
  }

  public String getApplyName()
  {
    return applyName;
  }

  public String getCommitSerialization()
  {
     return commitSerialization;
  }

  public void setCommitSerialization(String commitSerialization)
  {
    this.commitSerialization=commitSerialization;
  }

  public String getDisableOnError()
  {
     return disableOnError;
  }

  public void setDisableOnError(String disableOnError)
  {
    this.disableOnError=disableOnError;
  }

  public String getDisableOnLimit()
  {
     return disableOnLimit;
  }

  public void setDisableOnLimit(String disableOnLimit)
  {
    this.disableOnLimit=disableOnLimit;
  }

  public String getMaxSCN()
  {
     return maxSCN;
  }

  public void setMaxSCN(String maxSCN)
  {
    this.maxSCN=maxSCN;
  }

  public String getParallelism()
  {
     return parallelism;
  }

  public void setParallelism(String parallelism)
  {
    this.parallelism=parallelism;
  }

  public String getStartupSeconds()
  {
     return startupSeconds;
  }

  public void setStartupSeconds(String startupSeconds)
  {
    this.startupSeconds=startupSeconds;
  }

  public String getTimeLimit()
  {
     return timeLimit;
  }

  public void setTimeLimit(String timeLimit)
  {
    this.timeLimit=timeLimit;
  }

  public String getTraceLevel()
  {
   return traceLevel;
  }

  public void setTraceLevel(String traceLevel)
  {
    this.traceLevel=traceLevel;
  }

  public String getTxnLimit()
  {
    return txnLimit;
  }

  public void setTxnLimit(String txnLimit)
  {
    this.txnLimit=txnLimit;
  }

  public String getWriteAlertLog()
  {
     return writeAlertLog;
  }

  public void setWriteAlertLog(String writeAlertLog)
  {
    this.writeAlertLog=writeAlertLog;
  }

  public String getMaxSCNValue()
  {
     return maxSCNValue;
  }

  public void setMaxSCNValue(String maxSCNValue)
  {
    this.maxSCNValue=maxSCNValue;
  }

  public String getTxnLimitValue()
  {
     return txnLimitValue;
  }

  public void setTxnLimitValue(String txnLimitValue)
  {
    this.txnLimitValue = txnLimitValue;
  }

  public String getStartupSecondsValue()
  {
     return startupSecondsValue;
  }

  public void setStartupSecondsValue(String startupSecondsValue)
  {
    this.startupSecondsValue = startupSecondsValue;
  }

  public String getTimeLimitValue()
  {
     return timeLimitValue;
  }

  public void setTimeLimitValue(String timeLimitValue)
  {
    this.timeLimitValue = timeLimitValue;
  }
}
