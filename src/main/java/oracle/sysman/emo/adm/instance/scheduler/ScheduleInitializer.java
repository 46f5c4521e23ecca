/*
 * Loads one existing scheduler schedule from the database into a ScheduleAttributes object.
 * initialize delegates to a query step. That step chooses the detail query by server version,
 * binds owner and name, and requires a row. A second step reads that row, formats the start and
 * end dates with their time zones for display, and derives the start, repeat and repeat-until
 * types. It then initializes the attributes' schedule bean as either an event schedule or a
 * time-based one. Both steps must apply the same 10.2 version test, because the named event
 * columns exist only in the 10.2 query.
 */
package oracle.sysman.emo.adm.instance.scheduler;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.GregorianCalendar;

import oracle.jdbc.OracleResultSet;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.instance.scheduler.sch.ScheduleBean;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

public class ScheduleInitializer extends EMObjectInitializer {
	/**
	 * Shared instance, created on the first getInstance call and reused afterwards.
	 */
	private static ScheduleInitializer s_instance = null;

	public ScheduleInitializer() {
	}

	/**
	 * The type argument is ignored; every caller receives the same shared instance.
	 */
	public static EMObjectInitializer getInitializer(String type) {
		return getInstance();
	}

	protected static ScheduleInitializer getInstance() {
		if (s_instance == null) {
			s_instance = new ScheduleInitializer();
		}

		return s_instance;
	}

	/**
	 * Initilize the object with EMConnection.  Throw AdminObjectException if connection is invalid.
	 */
	public void initialize(Attributes attrs, EMConnection emc)
			throws AdminObjectException {
		initializeGeneral((ScheduleAttributes) attrs, emc);
	}

	private void initializeGeneral(Attributes attrs, EMConnection emc)
			throws AdminObjectException {
		PreparedStatement scheduleStmt = null;
		ResultSet scheduleRs = null;
		try {
			ScheduleAttributes sAttrs = (ScheduleAttributes) attrs;
			int pIdx = 1;

			// A missing connection is raised as an SQLException, so the catch below reports it as
			// an AdminObjectException like any other database failure.
			if (emc == null) {
				throw new SQLException();
			}

			// Event queue columns are only available from 10.2 on
			if (emc.isVersionEqualOrHigher("10.2")) {
				scheduleStmt = emc.prepareStatement(ScheduleSQLList.scheduleDetail10gR2);
			} else {
				scheduleStmt = emc.prepareStatement(ScheduleSQLList.scheduleDetail);
			}
			// Bind order follows the WHERE clause of both detail queries: owner first, then
			// schedule name.
			scheduleStmt.setString(pIdx++, sAttrs.m_schemaName);
			scheduleStmt.setString(pIdx++, sAttrs.name);
			scheduleRs = scheduleStmt.executeQuery();

			// Only the first row is used; when no row matches, the AdminObjectException propagates
			// past the SQLException handler while finally still runs.
			if ((scheduleRs == null) || !scheduleRs.next()) {
				throw new AdminObjectException(
						("Failed initialize object: object does not exist"));
			}

			initializeGeneral(emc, scheduleRs, sAttrs);
		} catch (SQLException e) {
			throw new AdminObjectException(
					("Failed initialize Schedule object: " + e.getMessage()));
		} finally {
			JDBCUtil.close(scheduleStmt, scheduleRs);
		}
	}

	/**
	 * Columns 1 to 6 are read by position (repeat interval, comments, start timestamp, start zone,
	 * end timestamp, end zone), which both detail queries list in this order.
	 */
	private void initializeGeneral(EMConnection emc, ResultSet scheduleRs,
			ScheduleAttributes sAttrs) throws AdminObjectException {
		int pIdx = 1;
		try {
			OracleResultSet ors = (OracleResultSet) scheduleRs;

			sAttrs.m_rExpr = ors.getString(pIdx++);
			sAttrs.m_comments = ors.getString(pIdx++);

			Timestamp startDate = ors.getTimestamp(pIdx++);
			String startTimeZone = ors.getString(pIdx++);
			Timestamp endDate = ors.getTimestamp(pIdx++);
			String endTimeZone = ors.getString(pIdx++);
			String eventQueueAgent = null;
			String eventQueueName = null;
			String eventQueueOwner = null;
			String eventCondition = null;
			// Named event columns are read only when the 10.2 query was prepared; reading them
			// from the older query would fail.
			if (emc.isVersionEqualOrHigher("10.2")) {
				eventQueueAgent = ors.getString("EVENT_QUEUE_AGENT");
				eventQueueName = ors.getString("EVENT_QUEUE_NAME");
				eventQueueOwner = ors.getString("EVENT_QUEUE_OWNER");
				eventCondition = ors.getString("EVENT_CONDITION");
			}
			sAttrs.m_startDate = "";
			if (startDate != null) {
				sAttrs.m_startDate = NLSUtil.getFormattedDate(getLocale(),
						startDate);

				if (startTimeZone != null) {
					// The zone column holds either a region name or an offset such as "+05:30";
					// when isRegionTimeZone rejects it, the display becomes "<date> GMT +05:30",
					// and the prefixed value is also what later steps receive.
					if (!ScheduleBean.isRegionTimeZone(startTimeZone)) {
						startTimeZone = "GMT " + startTimeZone;
					}
					sAttrs.m_startDate = sAttrs.m_startDate + " "
							+ startTimeZone;
				}
			}

			sAttrs.m_endDate = "";
			if (endDate != null) {
				sAttrs.m_endDate = NLSUtil
						.getFormattedDate(getLocale(), endDate);

				if (endTimeZone != null) {
					if (!ScheduleBean.isRegionTimeZone(endTimeZone)) {
						endTimeZone = "GMT " + endTimeZone;
					}
					sAttrs.m_endDate = sAttrs.m_endDate + " " + endTimeZone;
				}
			}

			// Determine if this scheduler produces a single event or a repeating
			// interval.  Initialize attributes.
			String st = "now";
			String rt = "byMinutes";
			String rut = "indefinite";
			// A null or empty repeat expression marks a one-time schedule; otherwise "byMinutes"
			// is passed to the bean along with the expression itself.
			if ((sAttrs.m_rExpr == null) || sAttrs.m_rExpr.equals("")) {
				rt = "oneTimeOnly";
			}

			GregorianCalendar startGC = null;
			// A stored start date means "later" with a calendar for the bean; no start date leaves
			// "now" and a null calendar.
			if (startDate != null) {
				st = "later";
				startGC = new GregorianCalendar();
				startGC.setTime(startDate);
			}

			GregorianCalendar endGC = null;
			// A stored end date means a "custom" repeat-until; otherwise it stays "indefinite"
			// with a null calendar.
			if (endDate != null) {
				rut = "custom";
				endGC = new GregorianCalendar();
				endGC.setTime(endDate);
			}

			// Schedule bean needs a time zone.
			// Use the start time zone if it exists,
			// else end time zone if it exists,
			// else use the bean's default time zone
			String timeZone = null;
			if (startTimeZone != null) {
				timeZone = startTimeZone;
			}
			if (timeZone == null) {
				if (endTimeZone != null) {
					timeZone = endTimeZone;
				}
			}
			if (timeZone == null) {
				timeZone = sAttrs.m_scheduleBean.getDefaultTimeZone();
			}
			// A non-blank queue name selects the event form of init, with the queue spec built as
			// owner.name, for example "APP.Q1".
			if ((eventQueueName != null) && !eventQueueName.trim().equals("")) {
				String queueSpec = eventQueueOwner + "." + eventQueueName;
				sAttrs.m_scheduleBean.init(st, queueSpec, eventQueueAgent, eventCondition, timeZone, startGC,
						endGC, false);
			} else {
				sAttrs.m_scheduleBean.init(st, rt, rut, timeZone, startGC,
						endGC, sAttrs.m_rExpr, false);
			}

			// Setup start and end date/time strings in the local time, with a TIMESTAMPTZ format
			boolean showStartTime = sAttrs.m_scheduleBean.getShowStartTime();

			// These expressions are kept as the baseline that ScheduleSQLGenerator.getEditSQLs
			// compares against to detect start and end date changes; the zone strings may already
			// carry the "GMT " prefix added above.
			sAttrs.m_startDateExpr = ScheduleBean.createToTIMESTAMPTZStr(
					startGC, startTimeZone, true, showStartTime);
			sAttrs.m_endDateExpr = ScheduleBean.createToTIMESTAMPTZStr(endGC,
					endTimeZone, true, showStartTime);
		} catch (SQLException e) {
			throw new AdminObjectException(
					("Failed initialize Schedule object: " + e.getMessage()));
		}
	}
}
