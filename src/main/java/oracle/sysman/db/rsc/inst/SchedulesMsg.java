/*
 * Supplies the English text for the scheduler schedule screens as a resource bundle: each row of
 * contents pairs a key constant from SchedulesMsgID with its display string.
 * ResourceBundle.getBundle uses this class as the base for the name
 * oracle.sysman.db.rsc.inst.SchedulesMsg, so it answers when no locale-specific class matches. It
 * also becomes the parent of locale bundles such as SchedulesMsg_de, which fall back here for any
 * key they lack. Lookups go through getString with a key constant, and a key found in neither the
 * chosen bundle nor its parents raises MissingResourceException.
 */
package oracle.sysman.db.rsc.inst;

/**
 * DBMS Scheduler schedule messages for DIRES
 */
public class SchedulesMsg extends java.util.ListResourceBundle
{

  /**
   * ListResourceBundle reads the array returned here to build its key lookup table.
   */
  public Object[][] getContents()
  {
      // Hands back the shared static array itself, not a copy, so a caller that writes into it
      // changes the rows for every user of this class.
      return contents;
  }
  
  /**
   * Rows are key and text pairs. SCHEDULE is listed twice with the same text; the lookup table
   * holds one value per key, so if the two rows ever differ the later row wins. Trailing spaces,
   * as in the colon-ended edit and view titles, are part of the stored text.
   */
  static final Object[][] contents = 
  {
    {  SchedulesMsgID.SCHEDULES,  	  "Scheduler Schedules"  },
    {  SchedulesMsgID.SCHEDULE,  	  "Schedule"   },
    {  SchedulesMsgID.CREATE_SCHEDULE,  	  "Create Schedule"  },
    {  SchedulesMsgID.VIEW,  	  "View"   },
    {  SchedulesMsgID.EDIT,  	  "Edit"  },    
    {  SchedulesMsgID.DELETE,  	  "Delete"   },
    {  SchedulesMsgID.CREATE_LIKE,  	  "Create Like"   }, 
    {  SchedulesMsgID.NAME,    "Name"},    
    {  SchedulesMsgID.OWNER,  	  "Owner"  },
    {  SchedulesMsgID.COMMENT,	  "Description"  },
    {  SchedulesMsgID.REF_DATE,    "Start Date"},
    {  SchedulesMsgID.END_DATE, "End Date"},    
    {  SchedulesMsgID.EDIT_SCHEDULE, "Edit Schedule: "  }, 
    {  SchedulesMsgID.VIEW_SCHEDULE, "View Schedule: "  }, 
    {  SchedulesMsgID.GENERAL, "General"  },    
    {  SchedulesMsgID.SCHEDULE,  "Schedule"  },
    {  SchedulesMsgID.OPTIONS, "Options"  },    
    {  SchedulesMsgID.ERROR, "ERROR"  },    
    {  SchedulesMsgID.NO_ITEM_FOUND, "No item found."  },   
    {  SchedulesMsgID.NAME_SPECIFY, "Name must be specified"  },   
    {  SchedulesMsgID.OWNER_SPECIFY, "Owner must be specified"  },   
    {  SchedulesMsgID.RELATED_LINK, "Related Link: "  },   
    {  SchedulesMsgID.JOBS, "Jobs" },   
    {  SchedulesMsgID.FORCE_DROP, "Force Drop" },   
    {  SchedulesMsgID.NO_SCHEDULES_FOUND, "No schedules found" },   
    {  SchedulesMsgID.SEL_OWNER_DESC, "Click to select owner" },   
    {  SchedulesMsgID.SEL_QUEUE_DESC, "Click to select queue. For secure queue, agent name is mandatory." },   
    {  SchedulesMsgID.CREATE, "Create" },   
    {  SchedulesMsgID.FORCE_YES, "Drop the schedule and all the dependent objects will be disabled." },   
    {  SchedulesMsgID.FORCE_NO, "If there are dependent objects, it will not be dropped." },   
    {  SchedulesMsgID.SCHEDULE_TYPE, "Schedule Type"},
    {  SchedulesMsgID.QUEUE_NAME,  "Queue Name"},
    {  SchedulesMsgID.QUEUE,  "Queue"},
    {  SchedulesMsgID.AGENT_NAME,  "Agent Name"},    
    {  SchedulesMsgID.CONDITION,  "Condition"},    
    {  SchedulesMsgID.STANDARD,  "Standard"},    
    {  SchedulesMsgID.USE_EVENT,  "Event"},    
    {  SchedulesMsgID.CALENDAR,  "Calendar(deprecated)"},
    {  SchedulesMsgID.ICAL,  "Calendar"},    
    {  SchedulesMsgID.SEARCH_AND_SELECT_QUEUE,  "Search and Select: Queue"},    
    {  SchedulesMsgID.SEARCH_FOR_QUEUE,  "Search for Queue"},    
    {  SchedulesMsgID.HIDDEN,  "Hidden"},  
    {  SchedulesMsgID.CALENDAR_NOT_SUPPORTED,  "Calendar Schedule type currently not supported"},  
    {  SchedulesMsgID.QUEUE_LOV,  "Change Queue"}, 
    {  SchedulesMsgID.EVENT_PARAMETERS,  "Event Parameters"},  
  };
}
