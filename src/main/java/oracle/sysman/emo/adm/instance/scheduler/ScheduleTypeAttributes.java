package oracle.sysman.emo.adm.instance.scheduler;

/**
 * This class encapsulates the schedule type attribute's definitions. It is just
 * a C struct.
 */
public class ScheduleTypeAttributes
       implements Cloneable
{

    public ScheduleTypeAttributes()
    {
      // Each instance gets its own schedule bean; clone() deep-copies it so copies never share
      // schedule state.
      m_scheduleBean = new DBScheduleBean("scheduleForm");
      m_scheduleBean.setShowTimeZone(false);
      m_scheduleBean.setUseAllTimeZones(true);
    }

    /**
     * Returns a clone of this ScheduleTypeAttributes object
     */
    public Object clone() 
    {
      ScheduleTypeAttributes c = null;
      try {
          // The class implements Cloneable, so the catch is not expected to run; if it did, c
          // would stay null and the next line would throw.
          c = (ScheduleTypeAttributes) super.clone();
      } 
      catch(CloneNotSupportedException e) {
      }

      // super.clone() copies only the reference, so the bean is cloned separately to keep the
      // copy's edits off the original.
      c.m_scheduleBean = (DBScheduleBean) m_scheduleBean.clone();

      return c;
    }

  /**
   * Defaults mark a fresh schedule as a calendar-string type repeating daily via the SYSDATE+1
   * expression.
   */
  String m_scheduleType = "CALENDAR_STRING";
  String m_scheduleName = "";
  String m_windowName = "";
  String m_repeatInterval = "SYSDATE+1";
  // Store the Calendar string from the advanced expression screen
  String m_repeatIntervalCal = "";
  boolean m_isWindow = false;
  boolean m_isWindowGroup = false;

  // Store the start date value
  String m_startDate = "";
  String m_startDateExpr = "";
  // Store the end date value
  String m_endDate = "";
  String m_endDateExpr = "";
  // Store the radio button option value
  String m_uiScheduleType = "1";

  // Set this flag to true if need to stop windows by exiting WA.
  boolean m_stopWinExit = false;

  DBScheduleBean m_scheduleBean =  null;// Reference to the scheduleBean
}
