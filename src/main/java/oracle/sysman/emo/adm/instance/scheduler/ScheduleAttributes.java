package oracle.sysman.emo.adm.instance.scheduler;

import oracle.sysman.emo.adm.schema.SchemaAttributes;

// A data structure representing all the useful attributes of a Schedule.
// Used to keep up with current and original modifiable attributes.
// ============================================================================
public class ScheduleAttributes extends SchemaAttributes implements Cloneable
{
  String m_comments = "";
  String m_rExpr = "";
  String m_startDate = "";
  String m_endDate = "";
  String m_startDateExpr = "";
  String m_endDateExpr = "";

  /**
   * Every constructor replaces this with a new bean, so it is not null after construction.
   */
  DBScheduleBean m_scheduleBean = null;

  public ScheduleAttributes()
  {
    super();
    m_schemaName = "";
    // The bean is bound to the form named "generalForm", the same name as SCHEDULE_FORM and used
    // by the javascript destinations below.
    m_scheduleBean = new DBScheduleBean( "generalForm" );
    m_scheduleBean.setShowOneTimeOnlyRepeatTypeSB( false );
    // New schedules default to an hourly repeat, and the one-time-only repeat choice is hidden.
    m_scheduleBean.setRepeatTypeSB( "byHours" );
    m_scheduleBean.setShowTimeZone( false );
    m_scheduleBean.setUseAllTimeZones( true );
  }

  public Object clone()
  {
    Object oCl = null;
    ScheduleAttributes cp = (ScheduleAttributes)super.clone();
    // The bean is copied on its own so that a cloned original and the current attributes never
    // share one bean.
    cp.m_scheduleBean = (DBScheduleBean)m_scheduleBean.clone();

    return cp;
  }
}
