package oracle.sysman.emo.dist.streams.schedule;

import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emo.adm.DBObject;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.EMObjectSQLGenerator;

/**
 * Schedule object, which holds the attributes of a queue schedule and
 * provides NLS message lookup and validation for them.
 */

public class Schedule   extends DBObject
{
   private ResourceBundle scheduleMsgs = null;
   static Class queueScheduleMsgClass;

	/**
	 * Constructor
	 */
	public Schedule()
	{
      this.setCurrentAttributes(new ScheduleAttributes());
      this.setOriginalAttributes(new ScheduleAttributes());

	   // The locale is copied into the attribute objects only when one is already set; otherwise
	   // they keep their own default until setLocale is called.
	   if (this.getLocale() != null)
      {
         ((ScheduleAttributes)this.getCurrentAttributes()).setLocale(this.getLocale());
         ((ScheduleAttributes)this.getOriginalAttributes()).setLocale(this.getLocale());
      }      
	}
	

   private ScheduleInitializer scheduleInitializer       = null;
   private ScheduleSQLGenerator sqlGenerator             = null;
   
      
   /**
    * Initializes this object by calling initialize().
    */
    public void initializeAll()  throws AdminObjectException
    { 
      initialize();
    }

	/**
	 * Convenience method to get the current DB Initializer.
    *
	 * @return The appropriate DBObjectInitializer.
	 */
   public EMObjectInitializer getInitializer()
   {
      if (scheduleInitializer == null)
         scheduleInitializer = new ScheduleInitializer(this.getLocale());
            
      return scheduleInitializer;
   }


	/**
	 * Convenience method to get the current DB SQL Generator.
	 *
	 * @return The appropriate DBObjectSQLGenerator.
	 */

	public EMObjectSQLGenerator getSQLGenerator()
	{
      if (sqlGenerator == null)
         sqlGenerator = new ScheduleSQLGenerator();
            
      return sqlGenerator;  
	}     
   
	/** Convenience method to set the queue name.
	 * @param qName queue name
	 */
	public void setQName(String qName)
	{
		((ScheduleAttributes)this.getCurrentAttributes()).setQName(qName);
	}

	/** Convenience method to set the schema.
	 * @param schema schema name
	 */
	public void setSchema(String schema)
	{
		((ScheduleAttributes)this.getCurrentAttributes()).setSchema(schema);
	}

	/** Convenience method to set the time zone of the schedule.
	 * @param timeZone time zone
	 */
	public void setTimeZone(String timeZone)
	{
		((ScheduleAttributes)this.getCurrentAttributes()).setTimeZone(timeZone);
	}

	/**
	 * Set the Locale to provide internationalization support corresponding to
	 * the user's locale.
    */
    public void setLocale(Locale l)
    {
        // The locale is pushed to both the current and the original attributes so that messages
        // produced from either set use the same locale as this object.
        super.setLocale(l);
		  ((ScheduleAttributes)this.getCurrentAttributes()).setLocale(l);
        ((ScheduleAttributes)this.getOriginalAttributes()).setLocale(l);
    }
    
	/**
	 * Gets a Schedule string given a key value
    */   
   public String getScheduleNLSMsg(String key)
   {                                                        
      if (scheduleMsgs == null)
      {
         // The resource bundle is looked up by the name of the message class held in the static
         // field, which is resolved once and then reused; the bundle itself is cached per instance
         // in scheduleMsgs for the current locale.
         scheduleMsgs = ResourceBundle.getBundle((queueScheduleMsgClass == null ? (queueScheduleMsgClass = Schedule.classForName("oracle.sysman.db.rsc.streams.QueueScheduleMsg")) : queueScheduleMsgClass).getName(), getLocale());
      }
      
      return scheduleMsgs.getString(key);             
   }   
   
	/**
	 * Gets a Schedule string given a key value, and placement arguments
    */   
   public String getScheduleNLSMsg(String key, Object[] args)
   {                                                        
      if (scheduleMsgs == null)
      {
         scheduleMsgs = ResourceBundle.getBundle((queueScheduleMsgClass == null ? (queueScheduleMsgClass = Schedule.classForName("oracle.sysman.db.rsc.streams.QueueScheduleMsg")) : queueScheduleMsgClass).getName(), getLocale());
      }

      // The stored message is used as a MessageFormat pattern, so placeholders such as {0} are
      // filled from args in order.
      MessageFormat mf = new MessageFormat(scheduleMsgs.getString(key));

      return mf.format(args);                    
   }   

	/**
	 * Performs server-side validation of the schedule duration and latency.

		@param validationErrors		Hashtable receiving field name/error message pairs
	 */
	public void validate(Hashtable validationErrors)
	{
      // Errors are keyed by field name, so a later error for the same field replaces an earlier
      // one in the table.
      ScheduleAttributes schedAttrs = (ScheduleAttributes)this.getCurrentAttributes();

		// schedule duration
      if (schedAttrs.getDurationType() == 1)
      {
         // A missing or blank duration is reported only when the duration type is 1; any other
         // type skips the duration checks entirely.
         if (schedAttrs.getDuration() == null || schedAttrs.getDuration().trim().equals(""))
         {
            validationErrors.put("Duration", getScheduleNLSMsg("V_DURATION_EMPTY"));    
         }         
         else
         {
            try
         	{
               // Surrounding whitespace is trimmed before parsing, so " 5 " is accepted as 5, but
               // "5.0" or a value beyond the int range fails and is reported as an invalid number.
               int num = Integer.parseInt(schedAttrs.getDuration().trim());
   		      // Duration must be at least 1, so 0 is rejected along with negative values, while
   		      // latency below only rejects values under 0.
   		      if (num < 1)
   		      {
   			      validationErrors.put("Duration", getScheduleNLSMsg("V_NEGATIVE_NUMBER"));
   		      }
            }
            catch (NumberFormatException e)
			   {
			      validationErrors.put("Duration", getScheduleNLSMsg("V_INVALID_NUMBER"));
            }
         }
		}   

		// latency
      if (schedAttrs.getLatency() != null && !schedAttrs.getLatency().trim().equals(""))
      {
         try
     		{
            int num = Integer.parseInt(schedAttrs.getLatency().trim());
            if (num < 0)
   		      {
   			      validationErrors.put("Latency", getScheduleNLSMsg("V_LAT_NEGATIVE_NUMBER"));
   		      }
         }
         catch (NumberFormatException e)
   	   {
   	      validationErrors.put("Latency", getScheduleNLSMsg("V_INVALID_NUMBER"));
         }
      }
	}

   // Loads a class by name, reporting a missing class as NoClassDefFoundError
	static Class classForName(String type)
	{
		try
		{
			return Class.forName(type);
		}
		catch (ClassNotFoundException e)
		{
			// A missing class is rethrown as an Error carrying the original message, so callers
			// need not handle a checked exception.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
