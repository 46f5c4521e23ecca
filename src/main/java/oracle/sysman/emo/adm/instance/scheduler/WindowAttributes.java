/*
 * Holds one snapshot of a window's settings together with their defaults; Window keeps two of
 * them, current and original. Each snapshot owns a DBScheduleBean set up for the window form, and
 * clone copies that bean as well.
 */
package oracle.sysman.emo.adm.instance.scheduler;

import java.util.Calendar;

import oracle.sysman.emo.adm.schema.SchemaAttributes;

/**
 * AdminObject Window Attributes
 */
public class WindowAttributes extends SchemaAttributes implements Cloneable {
	String m_resourcePlan = "INTERNAL_PLAN";

	String m_enabled = "TRUE";

	String m_priority = "LOW";

	String m_comment = "";

	String m_startDate = "";

	String m_duration = "60";

	String m_scheduleName = "";

	String m_repeatInterval = "FREQ=HOURLY";

	String m_scheduleType = "CALENDAR_STRING";

	String m_endDate = "";

	Calendar m_startDateCal = null;

	Calendar m_endDateCal = null;

	String m_startDateExpr = "";

	String m_endDateExpr = "";

	DBScheduleBean m_scheduleBean = null;

	public WindowAttributes() {
		// Configures the bean for windows: duration is shown, while the one-time-only repeat type
		// and the time zone field are hidden, and all time zones are offered.
		m_scheduleBean = new DBScheduleBean("winForm");
		m_scheduleBean.setShowDurationSB(true);
        m_scheduleBean.setShowOneTimeOnlyRepeatTypeSB(false);
        m_scheduleBean.setShowTimeZone(false);
		m_scheduleBean.setUseAllTimeZones(true);
	}

	/**
	 * Clones the Window attributes, including the ScheduleBean.
	 */
	public Object clone() {
        WindowAttributes clonedObj = null;

        clonedObj = (WindowAttributes) super.clone();
        // super.clone alone would leave both copies sharing one bean, so the bean is cloned too to
        // keep their schedule edits apart.
        clonedObj.m_scheduleBean = (DBScheduleBean) m_scheduleBean.clone();

        return clonedObj;
    }
}
