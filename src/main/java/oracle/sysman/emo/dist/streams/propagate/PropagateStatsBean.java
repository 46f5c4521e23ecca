/*
 * Carries the statistics of one propagation for display: wait counts and times, messages and bytes
 * propagated, maximum and average sizes, the failure count, the last error date and the serving
 * process and session, all kept as preformatted strings. Callers fill the fields through the
 * setters, and getTitle builds a localized heading from the stored name. A static Class reference,
 * shared by all instances, caches the message-bundle class the first time getTitle runs. setLocale
 * must be called before getTitle.
 */
package oracle.sysman.emo.dist.streams.propagate;

import java.util.Locale;
import java.util.ResourceBundle;

public class PropagateStatsBean{

    /**
     * This default name is kept when the no-argument constructor runs; the one-argument
     * constructor replaces it.
     */
    private String propagateStatName = "STRM_PROPAGATE";
    /**
     * Every statistic starts as an empty string, so its getter returns "" rather than null until a
     * setter runs.
     */
    private String waiting = "";
    private String ready = "";
    private String expired = "";
    private String totalWaitTime = "";
    private String avgWaitTime = "";
    private String mesgCount = "";
    private String spilledMsg = "";
    private String messagesPropagated = "";
    private String bytesPropagated = "";
    private String totalPropagationTime = "";
    private String maxMesg = "";
    private String maxBytes = "";
    private String avgMesg = "";
    private String avgBytes = "";
    private String avgPropagationTime = "";
    private String numOfFailures = "";
    private String lastErrorDate = "";
    private String startTime = "";
    private String processName = "";
    private String sessionID = "";
    private String clusterDBInstance = "";
    /**
     * Stays null until setLocale runs. getTitle passes it to ResourceBundle.getBundle, which
     * throws NullPointerException for a null locale.
     */
    private Locale locale = null;

    public PropagateStatsBean(String propagateStatName){
    	
       setName(propagateStatName);
    }
    
    public void setName(String propagateStatName){
    	this.propagateStatName = propagateStatName;
    }
    
    public String getName(){
    	return this.propagateStatName;
    }
    
    public String getTitle(){
      // The conditional loads the message class only while propagateMsgClass is null and then
      // stores it, so later calls reuse the cached Class. Only the class name goes to getBundle,
      // which resolves the bundle for the given locale.
      ResourceBundle msgs = ResourceBundle.getBundle((PropagateStatsBean.propagateMsgClass == null ? (PropagateStatsBean.propagateMsgClass = PropagateStatsBean.loadClass("oracle.sysman.db.rsc.streams.PropagateMsg")) : PropagateStatsBean.propagateMsgClass).getName(), locale);
    	// For the name STRM_PROPAGATE, the result is the localized VIEW_PROP_STATS text, then ":
    	// ", then STRM_PROPAGATE. A missing key raises MissingResourceException.
    	return msgs.getString("VIEW_PROP_STATS") + ": " + getName(); 
    }
    
    public String getNumOfFailures(){
   	 return numOfFailures;
    }
   
    
    public void setNumOfFailures(String failures){
   		 numOfFailures = failures;
    }
    
    public String getLastErrorDate(){
      return this.lastErrorDate;
    }
    
    public void setLastErrorDate(String lastErr){
   	 this.lastErrorDate = lastErr;
    }
    
    public String getStartTime(){
   	 return startTime;
    }
    
    public void setStartTime(String startTime){
      this.startTime = startTime;
    }
  
    public String getProcessName(){
   	 return processName;
    }
    
    public void setProcessName(String procName){
   	 processName = procName;
    }
    
    public String getSessionID(){
      return sessionID;
    }
  
    public void setSessionID(String sessionID){
   	 this.sessionID = sessionID;
    }
    
    public String getClusterDBInstance(){
   	 return clusterDBInstance;
    }
    
    public void setClusterDBInstance(String clusterDBInstance){
      this.clusterDBInstance = clusterDBInstance;
    }
    
    public String getMessagesPropagated(){
      return messagesPropagated;
    }
    
    public void setMessagesPropagated(String s){
   	 messagesPropagated = s;
    }
    
    public String getBytesPropagated(){
      return bytesPropagated;
    }
    
    public void setBytesPropagated(String s){
   	 bytesPropagated = s;
    }
    
    public String getTotalPropagationTime(){
      return totalPropagationTime;
    }
  
    public void setTotalPropagationTime(String s){
      totalPropagationTime = s;
    }
  
    public String getMaxMesg(){
      return maxMesg;
    }
     
  
    public String getAvgMesg(){
    return avgMesg;
    } 
  
    public void setMaxMesg(String max){
   	 maxMesg = max;
    } 
  
    public void setAvgMesg(String avg){
   	 avgMesg = avg;
    } 
      
    public String getMaxBytes(){
      return maxBytes;
    }
    
    public String getAvgBytes(){
      return avgBytes;
    }
    
    public void setMaxBytes(String s){
    	maxBytes = s;
    }
  
    public void setAvgBytes(String s){
      avgBytes = s;
    }
  
    public String getAvgPropagationTime(){
      return avgPropagationTime;
    }
   
    public void setAvgPropagationTime(String s){
   	 avgPropagationTime = s;
    }
  
  public String getWaiting(){
	  return waiting;
  }
  public void setWaiting(String wait){
	  waiting = wait;
  }
  
  public String getReady(){
	  return ready;
  }
  public void setReady(String ready){
	  this.ready = ready;
  }
  
  public String getExpired(){
	  return expired;
  }
  public void setExpired(String exp){
	  expired = exp;
  }
  
  public String getTotalWaitTime(){
	  return totalWaitTime;
  }
  public void setTotalWaitTime(String time){
	  totalWaitTime = time;
  }
  
  public String getAvgWaitTime(){
	  return avgWaitTime;
  }
  public void setAvgWaitTime(String time){
	  avgWaitTime = time;
  }
  
  public String getMesgCount(){
	  return mesgCount;
  }
  public void setMesgCount(String mesgType){
	  this.mesgCount = mesgType;
  }
  
  public String getSpilledMsg(){
	  return spilledMsg;
  }
  public void setSpilledMsg(String msg){
	  this.spilledMsg = msg;
  }
  
  public void setLocale(Locale _locale){
		locale = _locale;
  }

  public Locale getLocale(){
		return locale;
  }
  
  /**
   * Turns a ClassNotFoundException into the unchecked NoClassDefFoundError and keeps its message,
   * so getTitle can call this inline without a try block.
   */
  static Class loadClass(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
  
   /**
    * Shared by every instance; it stays null until the first getTitle call fills it.
    */
   static Class propagateMsgClass;

  /**
   * Leaves the name at its STRM_PROPAGATE default and every statistic empty.
   */
  public PropagateStatsBean(){
    
  }
}
