/*
 * Holds the schedule settings of one named propagation as display strings plus a start date, and
 * converts time amounts between seconds, minutes, hours and days. The propagation name is fixed at
 * construction, since it has no setter; every other field starts empty, or null for the start
 * date, and is filled in afterward through its setter. convert reads no field and works on its
 * arguments alone, so it gives the same result on any instance.
 */
package oracle.sysman.emo.dist.streams.propagate;

import java.sql.Date;

public class PropagateScheduleBean implements Cloneable  {

    private String currentStatus;
    private Date   startDate;
    private String startTime;
    private String nextTime;
    private String duration;
    private String latency;
    private String schema;
    private String qName;
    private String destinationDb;
    private String propagationName;
    
    /**
     * Seeding the text fields with empty strings lets the getters return "" rather than null until
     * a setter runs; only startDate starts as null.
     */
    public PropagateScheduleBean (String propagationName) {
      this.currentStatus = "";
      this.startDate = null;
      this.startTime = "";
      this.nextTime = "";
      this.duration = "";
      this.latency = "";
      this.schema = "";
      this.qName = "";
      this.destinationDb = "";
      this.propagationName = propagationName;      
    }
    
    public String getPropagationName () {
      return this.propagationName;
    }
    
    public String getCurrentStatus() {
      return this.currentStatus;
    }
    
    public void setCurrentStatus(String currentStatus) {
      this.currentStatus = currentStatus;
    }
    
    public Date getStartDate() {
      return this.startDate;
    }
    
    public void setStartDate(Date startDate) {
      this.startDate = startDate;
    }
    
    public String getStartTime(){
      return this.startTime;
    }
    
    public void setStartTime(String startTime) {
      this.startTime = startTime;
    }
  
    public String getNextTime() {
      return this.nextTime;
    }
    
    public void setNextTime(String nextTime) {
      this.nextTime = nextTime;
    }
    
    public String getDuration() {
      return this.duration;
    }
    
    public void setDuration (String duration) {
      this.duration = duration;
    }
    
    public String getLatency() {
      return this.latency;
    }
    
    public void setLatency(String latency) {
      this.latency = latency;
    }
    
    public String getSchema() {
      return this.schema;
    }
    
    public void setSchema(String schema) {
      this.schema = schema;
    }
    
    public String getQName() {
      return this.qName;
    }
    
    public void setQName(String qName) {
      this.qName = qName;
    }

    public String getDestinationDb() {
      return this.destinationDb;
    }
    
    public void setDestinationDb(String destinationDb) {
      this.destinationDb = destinationDb;
    }
    
  /**
   * Converts a time value between the units "S", "M", "H" and "D".
   */
  public String convert(String timeInS, String fromUnit, String toUnit) {
      // Throws NumberFormatException when the text is not a whole number. The value is first
      // brought to seconds; an unrecognized fromUnit leaves it as seconds, and a null unit throws
      // NullPointerException.
      long timeInSec = Long.parseLong(timeInS);
      if (fromUnit.equals("S")) {
          timeInSec = timeInSec;
      } else if (fromUnit.equals("M")) {
          timeInSec = timeInSec * 60L;
      } else if (fromUnit.equals("H")) {
          timeInSec = timeInSec * 60L * 60L;
      } else if (fromUnit.equals("D")) {
          // For very large inputs the multiplication can pass the long range, and it wraps around
          // without any error.
          timeInSec = timeInSec * 60L * 60L * 24L;
      }
      // Integer division truncates, so convert("90", "M", "H") gives 5400 seconds and then 5400 /
      // 3600 = 1. An unrecognized toUnit returns the seconds value unchanged.
      long convertedTime = timeInSec;
      if (toUnit.equals("S")) {
          convertedTime = timeInSec;
      } else if (toUnit.equals("M")) {
          convertedTime = timeInSec/60L;
      } else if (toUnit.equals("H")) {
          convertedTime = timeInSec/3600L;
      } else if (toUnit.equals("D")) {
          convertedTime = timeInSec/86400L;
      }
      return String.valueOf(convertedTime);
  }
}
