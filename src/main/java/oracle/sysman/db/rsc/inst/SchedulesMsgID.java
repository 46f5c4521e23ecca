/*
 * Holds the key strings shared by the SchedulesMsg bundle family: code looks up text by passing
 * one of these constants to a bundle, and each bundle's contents table uses the same constants as
 * row keys. The value of each constant equals its own name, and each of the 44 constants has a row
 * in both SchedulesMsg and SchedulesMsg_de.
 */
package oracle.sysman.db.rsc.inst;

/**
 * Contains only static constants; nothing here needs an instance.
 */
public class SchedulesMsgID
{
  public static final String SCHEDULES  = "SCHEDULES";
  public static final String SCHEDULE = "SCHEDULE";  
  public static final String CREATE_SCHEDULE = "CREATE_SCHEDULE";  
  public static final String VIEW  = "VIEW";
  public static final String EDIT  = "EDIT";
  public static final String DELETE = "DELETE";
  public static final String CREATE_LIKE = "CREATE_LIKE";  
  public static final String NAME = "NAME";
  public static final String OWNER = "OWNER";
  /**
   * Keys the label shown as Description, not Comment.
   */
  public static final String COMMENT = "COMMENT";
  /**
   * Keys the start-date label, shown as Start Date in the English bundle.
   */
  public static final String REF_DATE = "REF_DATE";
  public static final String END_DATE = "END_DATE";
  public static final String EDIT_SCHEDULE = "EDIT_SCHEDULE";
  public static final String VIEW_SCHEDULE = "VIEW_SCHEDULE";
  public static final String GENERAL = "GENERAL";
  public static final String OPTIONS = "OPTIONS";  
  public static final String ERROR = "ERROR";  
  public static final String NO_ITEM_FOUND = "NO_ITEM_FOUND";  
  public static final String NAME_SPECIFY = "NAME_SPECIFY";  
  public static final String OWNER_SPECIFY = "OWNER_SPECIFY";  
  public static final String RELATED_LINK = "RELATED_LINK";  
  public static final String JOBS = "JOBS";
  public static final String FORCE_DROP= "FORCE_DROP";
  public static final String NO_SCHEDULES_FOUND  = "NO_SCHEDULES_FOUND";  
  public static final String SEL_OWNER_DESC = "SEL_OWNER_DESC";
  public static final String SEL_QUEUE_DESC = "SEL_QUEUE_DESC";  
  public static final String CREATE = "CREATE";
  /**
   * FORCE_YES and FORCE_NO key the two explanations offered for the force drop choice: dropping
   * with dependents disabled, or refusing the drop when dependents exist.
   */
  public static final String FORCE_YES= "FORCE_YES";
  public static final String FORCE_NO = "FORCE_NO";
  public static final String SCHEDULE_TYPE = "SCHEDULE_TYPE";
  public static final String QUEUE_NAME = "QUEUE_NAME";  
  public static final String AGENT_NAME = "AGENT_NAME";  
  public static final String CONDITION = "CONDITION";
  public static final String STANDARD = "STANDARD"; 
  public static final String USE_EVENT = "USE_EVENT"; 
  /**
   * CALENDAR keys the older calendar schedule type, labelled as deprecated in the bundles, while
   * ICAL keys the plain Calendar label.
   */
  public static final String CALENDAR = "CALENDAR"; 
  public static final String ICAL = "ICAL"; 
  public static final String CALENDAR_NOT_SUPPORTED = "CALENDAR_NOT_SUPPORTED";
  public static final String SEARCH_AND_SELECT_QUEUE = "SEARCH_AND_SELECT_QUEUE";
  public static final String SEARCH_FOR_QUEUE = "SEARCH_FOR_QUEUE"; 
  public static final String QUEUE  = "QUEUE";  
  public static final String HIDDEN  = "HIDDEN";   
  public static final String QUEUE_LOV  = "QUEUE_LOV";  
  public static final String EVENT_PARAMETERS = "EVENT_PARAMETERS";
}
