package oracle.sysman.emo.dist.streams;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import oracle.sysman.db.rsc.streams.AQMsg;
import oracle.sysman.emSDK.util.jdk.NLSUtil;

/**
 * This class holds the propagation stats for particular propagation.
 *
 * 
 */
public class PropagationStats
{
    // The user's locale
    private Locale locale = null;
    
    // The destination of a propagation
    private String destination = null;

    // The propagation start time - hh:mm:ss
    private String propagationStartTime = null;
    // The propagation Start Date Object.
    private Date propStartDate = null;
    
    // The propagation schedule interval info - hh:mm:ss
    private String nextScheduledTime = null;
    // The propagation Next Scheduled Date Object
    private Date  nextScheduledDate = null;

    // The propagation session ID
     
    private String sessionID = null;

    // The cluster DB instance
    private int clusterDBInstance = 0;
    
    // The statistics
    private float avgNumberOfMessages  = 0;
    private float avgSizeOfMessages    = 0;
    private float avgTimeForMessages   = 0;
     
    private int maxBytesPropagated      = 0;
    private int maxMessagesPropagated    = 0;
    private int failedExecutionCount     = 0;

    private String lastErrorTime         = null;
    private Date lastErrorDate           = null;
    private String lastErrorMessage      = null;
    private String messageDeliveryMode    = null;

    private String avgNumberOfMessagesForBuffered = null;
    private String avgSizeOfMessagesForBuffered   = null;
    private String avgTimeForMessagesForBuffered   = null;
     
    private String maxBytesPropagatedForBuffered    = null;
    private String maxMessagesPropagatedForBuffered = null;

    private String totalMsgPropagated                = null;
    private String totalMsgPropagatedForBuffered     = null;
    private String totalBytesPropagated              = null;
    private String totalBytesPropagatedForBuffered   = null;
    private String totalTime                         = null;
    private String totalTimeForBuffered              = null;
    /**
     * This flag is only stored and read. Nothing in this class sets it, so callers must set it
     * once the fields are filled in.
     */
    private boolean isFullyInitialized                 = false;
    private boolean isHigherThan102                    = false;
    private boolean isBufferedPropStatsPopulated       = false;
       
    /**
     * Constructor
     */    
    public PropagationStats(Locale localeObj, boolean isHigherThan102)
    {

        setLocale(localeObj);
        setIsHigherThan102(isHigherThan102);
    }
    /**
     * Set the user's locale
     * @param localeObj locale Object
     */
    public void setLocale(Locale localeObj)
    {
        locale = localeObj;
    }

    /**
     * Returns the user's locale
     * @return locale
     */
    public Locale getLocale()
    {
        return (locale);
    }
    
    /**
     * Set the destination of a propagation
     * @param destinationObj destination name
     */
    public void setDestination(String destinationObj)
    {
        destination = destinationObj;
    }

    /**
     * Returns the destination of a propagation
     * @return destination
     */
    public String getDestination()
    {
        return (destination);
    }

    /**  
     * Returns the destination of a propagation for display.
     * @return destination
     */ 
    public String getDestinationForDisplay()
    {
      ResourceBundle messages = null;
      
      if(destination != null)
      {
	// "AQ$_LOCAL" is matched regardless of case and shown as the localised local-database label.
	// Any other destination is returned as it is, and a null destination gives null.
	if(destination.equalsIgnoreCase("AQ$_LOCAL"))
	{
	     messages = ResourceBundle.getBundle(AQMsg.class.getName(), getLocale());
	    return(messages.getString("LOCAL_DATABASE"));
	}
	else
	  return (destination);
      }
      
      return null;
    }
  
    /**
     * Set the propagation start time
     * @param start start time - hh:mm:ss
     */
    public void setPropagationStartTime(String start)
    {
        propagationStartTime = start;
    }

    /**
     * Returns the propagation start time
     * @return propagation start time  - hh:mm:ss
     */
    public String getPropagationStartTime()
    {
        return (propagationStartTime);
    }
  
    /**
     * Set the propagation start date.
     * @param start start time
     */
    public void setPropagationStartDate(Date start)
    {
      propStartDate = start;
    }
  
    /**
     * Returns the propagation start date.
     * @return propagation start date.  
     */
    public Date getPropagationStartDate()
    {
        return (propStartDate);
    }

    /**
     * Combines the start Date with the "hh:mm:ss" start time string. The result is null when no
     * start date is set.
     */
    public String getPropagationStartTimeStamp()
    {
      return(getLocalisedTimeStamp(getPropagationStartDate(), getPropagationStartTime()));
    }
    
    /**
     * This method is used utilty method used to localise DB info
     * timestamps.
     * @param requiredDate The date portion
     * @param requiredTime The time portion in the form "hh:mm:ss"
     * @return localised date (including time if valid supplied) in the form of
     * a String
     */
    public String getLocalisedTimeStamp(Date requiredDate, String requiredTime)
    {
        // Unlike the version in PropagationErrorsList, nothing is caught here. A non-numeric time
        // token propagates NumberFormatException to the caller. The result is null only when
        // requiredDate is null.
        String timeStamp = null;
        // This test is always true, since timeStamp was just set to null.
        if (timeStamp == null)
        {
            if (requiredDate != null)
            {
                // Note: java.text.DateFormat.getDateTimeInstance()
                // is not thread safe, so no guarantee!
                DateFormat resultDateFormat = DateFormat.getDateTimeInstance(
                                      DateFormat.LONG, DateFormat.LONG, getLocale());

                GregorianCalendar resultCalendar = new GregorianCalendar();
                
                // First set calendar to result date
                resultCalendar.setTime(requiredDate);

                // Now set the time if it has been specified
                if ((requiredTime != null) && (!requiredTime.trim().equals("")))
                {
                    String cleansedTime = requiredTime.trim();
                    
                    // Create a tokenizer to parse the time
                    StringTokenizer periodTokenizer = new StringTokenizer(cleansedTime, ":");

                    if (periodTokenizer.hasMoreTokens())
                    {
                        // Hour first
                        resultCalendar.set(Calendar.HOUR, Integer.parseInt(periodTokenizer.nextToken()));                  }
                    
                    if (periodTokenizer.hasMoreTokens())
                    {
                        // Minute second
                        resultCalendar.set(Calendar.MINUTE, Integer.parseInt(periodTokenizer.nextToken()));    
                    }
                    
                    if (periodTokenizer.hasMoreTokens())
                    {
                        // Seconds last
                        resultCalendar.set(Calendar.SECOND, Integer.parseInt(periodTokenizer.nextToken()));    
                    }
                }

                // Now format the result according to user's locale
                timeStamp = resultDateFormat.format(resultCalendar.getTime()); 
            }
        }

        return(timeStamp);
    }
    
    /**
     * Set the propagation schedule info.
     * @param nextSchedTime schedule interval - hh:mm:ss
     */
    public void setNextScheduledTime(String nextSchedTime)
    {
        nextScheduledTime = nextSchedTime;
    }

    /**
     * Returns the propagation schedule info.
     * @return schedule interval - hh:mm:ss
     */
    public String getNextScheduledTime()
    {
        return (nextScheduledTime);
    }
    
    /**
     * Set the propagation Next scheduled Date Object.
     * @param nextSchedDate Next scheduled Date Object
     */
    public void setNextScheduledDate(Date nextSchedDate)
    {
        nextScheduledDate = nextSchedDate;
    }

    /**
     * Returns the Next scheduled Date Object
     * @return Next scheduled Date
     */
    public Date getNextScheduledDate()
    {
        return (nextScheduledDate);
    }

    /**
     * Combines the next-scheduled Date with its time string. The result is null when no date is
     * set.
     */
    public String getNextScheduledTimeStamp()
    {
      return(getLocalisedTimeStamp(getNextScheduledDate(), getNextScheduledTime()));
    }
    /**
     * Set the propagation session ID.
     * @param sessionId session ID
     */
    public void setSessionID(String sessionId)
    {
        sessionID = sessionId;
    }

    /**
     * Returns the propagation session ID.
     * @return session ID
     */
    public String getSessionID()
    {
        return (sessionID);
    }

    /**
     * Set the cluster DB instance.
     * @param dbInstance cluster DB instance
     */
    public void setClusterDBInstance(int dbInstance)
    {
        clusterDBInstance = dbInstance;
    }

    /**
     * Returns the cluster DB instance.
     * @return cluster DB instance
     */
    public int getClusterDBInstance()
    {
        return (clusterDBInstance);
    }
    
    
     /**
     * Set the average number of messages.
     * @param average average
     */
    public void setAvgNumberOfMessages(float average)
    {
        avgNumberOfMessages = average;
    }

    /**
     * Returns the average number of messages.
     * @return average number of messsages
     */
    public float getAvgNumberOfMessages()
    {
        return (avgNumberOfMessages);
    }

    /**
     * Set the average size of messages.
     * @param average average
     */
    public void setAvgSizeOfMessages(float average)
    {
        avgSizeOfMessages = average;
    }

    /**
     * Returns the average size of messages.
     * @return average size of messsages
     */
    public float getAvgSizeOfMessages()
    {
        return (avgSizeOfMessages);
    }

    /**
     * Set the average time for messages.
     * @param average time for messages
     */
    public void setAvgTimeForMessages(float average)
    {
        avgTimeForMessages = average;
    }

    /**
     * Returns the average time for messages
     * @return average time for messages
     */
    public float getAvgTimeForMessages()
    {
        return (avgTimeForMessages);
    }
    
     /**
     * Set the max number of bytes propagated.
     * @param maxBytes maxBytes propagated
     */
    public void setMaxBytesPropagated(int maxBytes)
    {
        maxBytesPropagated = maxBytes;
    }

    /**
     * Returns the maximum number of bytes propagated.
     * @return maximum bytes propagated
     */
    public int getMaxBytesPropagated()
    {
        return (maxBytesPropagated);
    }
    /**
     * Set the max messages propagated.
     * @param messages max messages
     */
    public void setMaxMessagesPropagated(int messages)
    {
        maxMessagesPropagated = messages;
    }

    /**
     * Returns the max messages propagated.
     * @return max messages
     */
    public int getMaxMessagesPropagated()
    {
        return (maxMessagesPropagated);
    }
    
    /**
     * Set the total failed execution count
     * @param count failedExecution count
     */
    public void setFailedExecutionCount(int count)
    {
        failedExecutionCount = count;
    }

    /**
     * Returns total failed execution count.
     * @return total failedExecution count
     */
    public int getFailedExecutionCount()
    {
        return (failedExecutionCount);
    }


    /**
     * Set the last error time for failure
     * @param lastTime last time that an error occurred
     */
    public void setLastErrorTime(String lastTime)
    {
        lastErrorTime = lastTime;
    }

    /**
     * Returns last error time
     * @return time
     */
    public String getLastErrorTime()
    {
        return (lastErrorTime);
    }


    /**
     * Set the last error Date for failure
     * @param lastDate last Date that an error occurred
     */
    public void setLastErrorDate(Date lastDate)
    {
        lastErrorDate = lastDate;
    }

    /**
     * Returns last error Date
     * @return Date
     */
    public Date getLastErrorDate()
    {
        return (lastErrorDate);
    }

    /**
     * Returns last error time Stamp.
     * @return Time Stamp
     */
    public String getLastErrorTimeStamp()
    {
      // Only the Date is formatted here. The separate lastErrorTime string is read but plays no
      // part in the result, unlike the other timestamp getters, which merge both parts.
      Date date        = getLastErrorDate();
      String time      = getLastErrorTime();
      // The literal 1 selects a format style understood by NLSUtil.
      String formatteDate = NLSUtil.getFormattedDate(getLocale(), date, 1);

      return(formatteDate);
    }

    /**
     * Set the last error message for failure
     * @param lastError last error message that occurred
     */
    public void setLastErrorMessage(String lastError)
    {
        lastErrorMessage = lastError;
    }

    /**
     * Returns last error message.
     * @return last error message
     */
    public String getLastErrorMessage()
    {
        return (lastErrorMessage);
    }


    /**
     * Set the propagation Message delivery mode.
     * @param deliveryMode Delivery Mode
     */
    public void setMessageDeliveryMode(String deliveryMode)
    {
        messageDeliveryMode = deliveryMode;
    }

    /**
     * Returns the propagation messageDeliveryMode
     * @return delivery Mode
     */
    public String getMessageDeliveryMode()
    {
        return messageDeliveryMode;
    }

    /**
     * Returns the avg number of messages for buffered.
     * @return avg number of messages or NA String if not applicable
     */
    public String getAvgNumberOfMessagesForBuffered()
    {
      // The buffered statistics are real values only when both flags are set: the database is
      // newer than 10.2 and the buffered stats were populated. In every other case the localised
      // N/A string is returned, never null, even when the field holds a value. The other
      // *ForBuffered getters follow the same rule.
      if(isIsHigherThan102())
      {
	// A populated flag with an unset field returns null here, so
	// setIsBufferedPropStatsPopulated(true) should be called only after the buffered setters.
	if(isBufferedPropStatsPopulated() )
	  return (avgNumberOfMessagesForBuffered);
	else
	  return(getLocalizedNAString());
      }
      else
	return(getLocalizedNAString());
    }

    /**
     * Set the avg number of messages with buffered.
     * @param messages number of messages
     */
    public void setAvgNumberOfMessagesForBuffered(String messages)
    {
        avgNumberOfMessagesForBuffered = messages;
    }

    /**
     * Returns the avg size of messages for buffered.
     * @return avg size of messages
     */
    public String getAvgSizeOfMessagesForBuffered()
    {
      if(isIsHigherThan102())
      {
	if(isBufferedPropStatsPopulated() )
	  return (avgSizeOfMessagesForBuffered);
	else
	  return(getLocalizedNAString());
      }
      else
	return(getLocalizedNAString());
    }

    /**
     * Set the avg size of messages with buffered.
     * @param size of messages
     */
    public void setAvgSizeOfMessagesForBuffered(String size)
    {
        avgSizeOfMessagesForBuffered = size;
    }

    /**
     * Returns the avg time for messages for buffered.
     * @return avg time for messages
     */
    public String getAvgTimeForMessagesForBuffered()
    {
      if(isIsHigherThan102())
      {
	if(isBufferedPropStatsPopulated() )
	  return (avgTimeForMessagesForBuffered);
	else
	  return(getLocalizedNAString());
      }
      else
	return(getLocalizedNAString());
    }

    /**
     * Set the avg time of messages with buffered.
     * @param time of messages
     */
    public void setAvgTimeForMessagesForBuffered(String time)
    {
        avgTimeForMessagesForBuffered = time;
    }

    /**
     * Returns the max bytes propagated for buffered.
     * @return max bytes propagated
     */
    public String getMaxBytesPropagatedForBuffered()
    {
      if(isIsHigherThan102())
      {
	if(isBufferedPropStatsPopulated() )
	  return (maxBytesPropagatedForBuffered);
	else
	  return(getLocalizedNAString());
      }
      else
	return(getLocalizedNAString());
    }

    /**
     * Set the max bytes propagated with buffered.
     * @param bytes propagated
     */
    public void setMaxBytesPropagatedForBuffered(String bytes)
    {
        maxBytesPropagatedForBuffered = bytes;
    }

    /**
     * Returns the max messages propagated for buffered.
     * @return messages propagated
     */
    public String getMaxMessagesPropagatedForBuffered()
    {
      if(isIsHigherThan102())
      {
	if(isBufferedPropStatsPopulated() )
	  return (maxMessagesPropagatedForBuffered);
	else
	  return(getLocalizedNAString());
      }
      else
	return(getLocalizedNAString());
    }

    /**
     * Set the max messages propagated with buffered.
     * @param messages propagated
     */
    public void setMaxMessagesPropagatedForBuffered(String messages)
    {
        maxMessagesPropagatedForBuffered = messages;
    }


    /**
     * Checks if this object is fully initialized.
     * @return true if the object is fully initialized
     */
    public boolean isIsFullyInitialized()
    {
        return isFullyInitialized;
    }

    /**
     * Sets if this object is fully initialized.
     * @param isFullyInitialized containing true if the object is fully initialized
     */
    public void setIsFullyInitialized(boolean isFullyInitialized)
    {
        this.isFullyInitialized = isFullyInitialized;
    }

    /**
     * Checks if this RDBMS version is higher than 10.2
     * @return true if the version is higher than 10.2
     */
    public boolean isIsHigherThan102()
    {
        return isHigherThan102;
    }

    /**
     * Sets if this RDBMS version is higher than 10.2
     * @param higherVersion containing true if the version is higher than 10.2
     */
    public void setIsHigherThan102(boolean higherVersion)
    {
        isHigherThan102 = higherVersion;
    }
    
    /**
     * The bundle is looked up again on each call using the current locale, so a later setLocale
     * changes the text of the N/A strings that follow.
     */
    public String getLocalizedNAString()
    {
          ResourceBundle messages = ResourceBundle.getBundle
                (AQMsg.class.getName(), getLocale());
          return(messages.getString("N_A"));    
    }

    public boolean isBufferedPropStatsPopulated()
    {
        return isBufferedPropStatsPopulated;
    }
    
    public void setIsBufferedPropStatsPopulated(boolean populated)
    {
        this.isBufferedPropStatsPopulated = populated;
    }
    
    /**
     * Controls whether the buffered statistics section is rendered. It checks only the version
     * flag, so with an unpopulated buffered set the section shows the N/A strings instead of being
     * hidden.
     */
    public Boolean getPropagationBufferedStatsRendered()    
    {
        if ( this.isIsHigherThan102() )
            return Boolean.TRUE;
        else 
            return Boolean.FALSE;
    }

    /**
     * Unlike the buffered getters, the non-buffered totals have no version check and return null
     * if never set.
     */
    public String getTotalMsgPropagated()
    {
        return totalMsgPropagated;
    }
    
    public void setTotalMsgPropagated(String totalMsgPropagated)
    {
        this.totalMsgPropagated = totalMsgPropagated;
    }
    
     /**
     * Returns the total messages propagated for buffered.
     * @return messages propagated
     */
    public String getTotalMsgPropagatedForBuffered()
    {
      if(isIsHigherThan102())
      {
        if(isBufferedPropStatsPopulated() )
          return (totalMsgPropagatedForBuffered);
        else
          return(getLocalizedNAString());
      }
      else
        return(getLocalizedNAString());
    }

    /**
     * Set the total messages propagated with buffered.
     * @param messages propagated
     */
    public void setTotalMsgPropagatedForBuffered(String messages)
    {
        totalMsgPropagatedForBuffered = messages;
    }
    
     /**
     * Returns the total bytes propagated.
     * @return bytes propagated  or null if not set
     */
    public String getTotalBytesPropagated()
    {
        return totalBytesPropagated;
    }

    /**
     * Set the total bytes propagated.
     * @param messages bytes propagated
     */
    public void setTotalBytesPropagated(String messages)
    {
        totalBytesPropagated = messages;
    }


     /**
     * Returns the total bytes propagated for buffered.
     * @return bytes propagated
     */
    public String getTotalBytesPropagatedForBuffered()
    {
      if(isIsHigherThan102())
      {
        if(isBufferedPropStatsPopulated() )
          return (totalBytesPropagatedForBuffered);
        else
          return(getLocalizedNAString());
      }
      else
        return(getLocalizedNAString());
    }

    /**
     * Set the total bytes propagated with buffered.
     * @param messages bytes propagated on buffered queue
     */
    public void setTotalBytesPropagatedForBuffered(String messages)
    {
        totalBytesPropagatedForBuffered = messages;
    }
/**
     * Returns the total Time for propagated messages.
     * @return Total Time 
     */
    public String getTotalTime()
    {
        return totalTime;
    }

    /**
     * Set the Time for propagated messages..
     * @param time Time for propagated messages
     */
    public void setTotalTime(String time)
    {
        totalTime = time;
    }

    /**
     * Returns the total Time for propagated messages for buffered.
     * @return total time
     */
    public String getTotalTimeForBuffered()
    {
      if(isIsHigherThan102())
      {
        if(isBufferedPropStatsPopulated() )
          return (totalTimeForBuffered);
        else
          return(getLocalizedNAString());
      }
      else
        return(getLocalizedNAString());
    }

    /**
     * Set the total time for propagated messages with buffered.
     * @param time total time
     */
    public void setTotalTimeForBuffered(String time)
    {
        totalTimeForBuffered = time;
    }

    }
