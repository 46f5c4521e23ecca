/*
 * Holds the settings of a queue propagation schedule and turns them into SQL expression text. The
 * start is either immediate (SYSDATE) or a date in startDate plus separate 12-hour clock fields,
 * rendered as a to_date call. The repeat is either an advanced expression used verbatim or a
 * frequency plus localized unit, converted to seconds and then to a fraction of a day. Localized
 * unit labels come from a resource bundle for the current locale and are mapped back to fixed IDs
 * by array position, so the locale should be set before any label getter runs. setTimeZone must
 * run before setStartDateString, because it creates startDate.
 */
package oracle.sysman.emo.dist.streams.schedule;

import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.TimeZone;

import oracle.sysman.emSDK.admObj.Attributes;

import org.apache.log4j.Category;

public class ScheduleAttributes extends Attributes {
	private static final Category s_log = Category
			.getInstance("emo.streams");

	private String qName = null;

	private String schema = null;

	private Locale locale = null;

	/**
	 * Values of startTimeFrame; the SQL builders test the literal 0, which is IMMEDIATELY.
	 */
	private static final int IMMEDIATELY = 0, LATER = 1;

	private int startTimeFrame = IMMEDIATELY;

	/**
	 * Only year, month and day are read when building SQL; the time of day comes from startHour,
	 * startMinute, startSecond and startDayTimeFrame. Stays null until setTimeZone or an empty
	 * setStartDateString creates it.
	 */
	private Calendar startDate = null;

	/**
	 * Holds a 12-hour clock value, matching the 1..12 choices in hours, and is read together with
	 * startDayTimeFrame.
	 */
	private int startHour = 0;

	private int startMinute = 0;

	private int startSecond = 0;

	private static final int AM = 0, PM = 1;

	private int startDayTimeFrame = AM;

	private Date startDateForEdit = null;

	private String startTimeForEdit = null;

	/**
	 * Caches the result of getStartTimeForEditString; once non-null it is returned without
	 * rereading startDateForEdit or startTimeForEdit.
	 */
	private String fullStartTimeString = null;

	private String timeZone = null;

	public static final int INFINITE = 0;

	public static final int FINITE = 1;

	/**
	 * INFINITE makes getDurationInSeconds return -1 and getNextTimeForEditCreate return null.
	 */
	private int durationType = INFINITE;

	private String duration = null;

	private String durationUnit = null;

	public static final int SIMPLE = 0;

	public static final int ADVANCED = 1;

	private int nextTimeExpType = SIMPLE;

	private String repeatIntervalUnit = null;

	private String repeatFrequency = null;

	private String advExpression = null;

	/**
	 * Kept as text; getLatencyInSeconds parses it and falls back to 60 when it is empty or not a
	 * number.
	 */
	private String latency = "60";

	private String latencyUnit = null;

	private String[] hours = null;

	private String[] minutes = null;

	private String[] seconds = null;

	/**
	 * Resource keys whose order must match repeatIntervals, since a chosen label is mapped back to
	 * its ID by index.
	 */
	private static final String[] repeatIntervalIDs = { "BY_SECONDS",
			"BY_MINUTES", "BY_HOURS", "BY_DAYS" };

	/**
	 * Resource keys in the same index order as durationUnits; index 0, SECONDS, is the default
	 * unit.
	 */
	private static final String[] durationUnitIDs = { "SECONDS", "MINUTES",
			"HOURS", "DAYS" };

	/**
	 * Filled once from the bundle on first use, so a later setLocale does not relabel it.
	 */
	private String[] repeatIntervals = null;

	private String[] durationUnits = null;

	/**
	 * Loaded on first use through loadClass; only its name is used, as the bundle base name.
	 */
	static Class queueScheduleMsgClass;

	static Class sdkUiMsgClass;

	public ScheduleAttributes() {
		int i;
		hours = new String[12];

		for (i = 1; i <= 12; i++) {
			hours[i - 1] = String.valueOf(i);
		}

		minutes = new String[60];

		for (i = 0; i < 60; i++) {
			minutes[i] = String.valueOf(i);
		}

		// Steps of 5 from 0 to 55 give exactly 12 entries, which is why the array length is 12.
		seconds = new String[12];
		int index = 0;

		for (i = 0; i < 60; i += 5) {
			seconds[index++] = String.valueOf(i);
		}
	}

	/**
	 * Sets startDate to the current time in the configured zone, with seconds and milliseconds
	 * cleared and minutes rounded down to a multiple of 5; for example 10:37:42 becomes 10:35:00.
	 * TimeZone.getTimeZone falls back to GMT for an unknown ID.
	 */
	private void setDefaultStartTime() {
		Calendar cal = GregorianCalendar.getInstance(TimeZone
				.getTimeZone(getTimeZone()));
		cal.set(Calendar.MILLISECOND, 0);
		cal.set(Calendar.SECOND, 0);
		int minute = cal.get(Calendar.MINUTE);
		cal.set(Calendar.MINUTE, (minute - minute % 5));
		startDate = cal;
	}

	public void setName(String n) {
		// Writes the name field inherited from Attributes; the destination accessors store the
		// destination here too.
		this.name = n;
	}

	public String getName() {
		return name;
	}

	public String getQName() {
		return this.qName;
	}

	public void setQName(String q) {
		this.qName = q;
	}

	public String getSchema() {
		return this.schema;
	}

	public void setSchema(String s) {
		this.schema = s;
	}

	/**
	 * Returns the destination name, except that the localized label for the local database is
	 * replaced by AQ$_LOCAL; any other name, or null, is returned unchanged.
	 */
	public String getDestinationForInit() {
		String name = getName();
		ResourceBundle bundle = ResourceBundle.getBundle(
				(queueScheduleMsgClass == null ? (queueScheduleMsgClass = loadClass("oracle.sysman.db.rsc.streams.QueueScheduleMsg"))
						: queueScheduleMsgClass).getName(), getLocale());

		if (name != null && name.equals(bundle.getString("LOCAL_DATABASE"))) {
			name = "AQ$_LOCAL";
		}

		return name;
	}

	public String getDestination() {
		return getName();
	}

	public void setDestination(String d) {
		setName(d);
	}

	public int getStartTimeFrame() {
		return this.startTimeFrame;
	}

	public void setStartTimeFrame(int f) {
		this.startTimeFrame = f;
	}

	public String getStartTimeFrameString() {
		return String.valueOf(getStartTimeFrame());
	}

	/**
	 * Formats only the date part in the MEDIUM style of the current locale; returns null before
	 * startDate exists.
	 */
	public String getStartDateString() {
		if (startDate == null) {
			return null;
		}

		DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM,
				getLocale());
		String dateStr = dateFormat.format(startDate.getTime());
		return dateStr;
	}

	/**
	 * An empty or blank string resets startDate to the rounded current time. Otherwise only year,
	 * month and day are copied from the parsed date onto the existing startDate, keeping its time
	 * fields, so startDate must already exist (through setTimeZone). A string that does not match
	 * the locale's MEDIUM style throws ParseException.
	 */
	public void setStartDateString(String startDateString)
			throws ParseException {
		if (startDateString == null || startDateString.trim().equals("")) {
			setDefaultStartTime();
			return;
		}

		GregorianCalendar g1 = new GregorianCalendar();
		Date date = parseDate(startDateString);
		g1.setTime(date);
		startDate.set(Calendar.YEAR, g1.get(Calendar.YEAR));
		startDate.set(Calendar.MONTH, g1.get(Calendar.MONTH));
		startDate.set(Calendar.DAY_OF_MONTH, g1.get(Calendar.DAY_OF_MONTH));
	}

	/**
	 * Uses the same locale-specific MEDIUM style as getStartDateString, so a value it produced
	 * parses back; a ParseException passes to the caller unchanged.
	 */
	protected Date parseDate(String date) throws ParseException {
		DateFormat format = DateFormat.getDateInstance(DateFormat.MEDIUM,
				this.getLocale());

		try {
			return format.parse(date);
		} catch (ParseException pe) {
			throw pe;
		}
	}

	public int getStartHour() {
		return this.startHour;
	}

	public void setStartHour(int hour) {
		this.startHour = hour;
	}

	public int getStartMinute() {
		return this.startMinute;
	}

	public void setStartMinute(int minute) {
		this.startMinute = minute;
	}

	public int getStartSecond() {
		return this.startSecond;
	}

	public void setStartSecond(int second) {
		this.startSecond = second;
	}

	public int getStartDayTimeFrame() {
		return this.startDayTimeFrame;
	}

	/**
	 * Puts today's date, formatted in the same MEDIUM style that parseDate accepts, into the
	 * DATE_INPUT_TIP_CUSTOM message as an example of valid input.
	 */
	public String getStartDateTip() {
		ResourceBundle bundle = ResourceBundle
				.getBundle((sdkUiMsgClass == null ? (sdkUiMsgClass = loadClass("oracle.sysman.emSDK.eml.SDKUIMsg"))
						: sdkUiMsgClass).getName(), this.getLocale());
		DateFormat format = DateFormat.getDateInstance(DateFormat.MEDIUM,
				this.getLocale());
		String date = format.format(new Date());
		String tip = MessageFormat.format(bundle
				.getString("DATE_INPUT_TIP_CUSTOM"), date);
		return tip;
	}

	public void setStartDayTimeFrame(int f) {
		this.startDayTimeFrame = f;
	}

	public String getStartDayTimeFrameString() {
		return String.valueOf(getStartDayTimeFrame());
	}

	public int getDurationType() {
		return this.durationType;
	}

	public String getDurationTypeString() {
		return String.valueOf(getDurationType());
	}

	public void setDurationType(int t) {
		this.durationType = t;
	}

	public String getDuration() {
		return this.duration;
	}

	public void setDuration(String d) {
		this.duration = d;
	}

	/**
	 * Returns -1 when the duration is not FINITE or its text is empty. The unit label is matched
	 * against getDurationUnits by index to find its ID; an unmatched label counts as SECONDS.
	 * Example: "2" with the hours label gives 2 * 3600 = 7200. Text that is not a number leaves
	 * -1, because parseInt throws before the assignment. The int multiply has no overflow check.
	 */
	public int getDurationInSeconds() {
		int durationInSec = -1;
		String durationUnitID = durationUnitIDs[0];
		String dunit = null;
		String duration = getDuration();

		if (duration == null || duration.trim().equals("")
				|| getDurationType() != FINITE) {
			return durationInSec;
		}

		dunit = getDurationUnit();

		if (dunit != null) {
			for (int i = 0; i < getDurationUnits().length; i++) {
				if (dunit.trim().equals(getDurationUnits()[i].trim())) {
					durationUnitID = durationUnitIDs[i];
					break;
				}
			}
		}

		try {
			durationInSec = Integer.parseInt(duration.trim());

			if (durationUnitID.equals("MINUTES")) {
				durationInSec *= 60;
			} else if (durationUnitID.equals("HOURS")) {
				durationInSec *= 3600;
			} else if (durationUnitID.equals("DAYS")) {
				durationInSec *= 86400;
			}
		} catch (NumberFormatException nfe) {
			if (s_log.isDebugEnabled()) {
				s_log.debug(new StringBuffer().append("Error thrown ").append(
						nfe.toString()).toString());
			}
		}

		return durationInSec;
	}

	/**
	 * When unset, returns the localized SECONDS label for the field locale and stores it, so the
	 * default unit is recorded on first read.
	 */
	public String getDurationUnit() {
		if (durationUnit == null) {
			ResourceBundle bundle = ResourceBundle
					.getBundle((queueScheduleMsgClass == null ? (queueScheduleMsgClass = loadClass("oracle.sysman.db.rsc.streams.QueueScheduleMsg"))
							: queueScheduleMsgClass).getName(), locale);
			durationUnit = bundle.getString(durationUnitIDs[0]);
		}

		return durationUnit;
	}

	public void setDurationUnit(String d) {
		this.durationUnit = d;
	}

	public int getNextTimeExpType() {
		return this.nextTimeExpType;
	}

	public void setNextTimeExpType(int t) {
		this.nextTimeExpType = t;
	}

	public String getNextTimeExpTypeString() {
		return String.valueOf(getNextTimeExpType());
	}

	public String getRepeatFrequency() {
		return this.repeatFrequency;
	}

	public void setRepeatFrequency(String r) {
		this.repeatFrequency = r;
	}

	public String getAdvExpression() {
		return this.advExpression;
	}

	public void setAdvExpression(String e) {
		this.advExpression = e;
	}

	public String getLatency() {
		return this.latency;
	}

	public void setLatency(String l) {
		this.latency = l;
	}

	/**
	 * Returns the number as written: latencyUnit is not applied. Empty or non-numeric text yields
	 * 60.
	 */
	public int getLatencyInSeconds() {
		int latencyInSec = 60;

		if (latency == null || latency.trim().equals("")) {
			return latencyInSec;
		}

		try {
			latencyInSec = Integer.parseInt(latency.trim());
		} catch (NumberFormatException nfe) {
			if (s_log.isDebugEnabled()) {
				s_log.debug(new StringBuffer().append("Error thrown ").append(
						nfe.toString()).toString());
			}
		}

		return latencyInSec;
	}

	public String getLatencyUnit() {
		return this.latencyUnit;
	}

	public void setLatencyUnit(String l) {
		this.latencyUnit = l;
	}

	public String[] getHours() {
		return this.hours;
	}

	public String[] getMinutes() {
		return this.minutes;
	}

	public String[] getSeconds() {
		return this.seconds;
	}

	/**
	 * Builds an Oracle to_date call on a 12-hour mask. Calendar months start at 0, hence month +
	 * 1. Example: month index 2, day 5, hour 9, minute 5, second 0, PM gives a literal beginning
	 * '3/5/' and ending ' 9.5.0 PM', with no zero padding.
	 */
	public String getStartTimeExpForCreate() throws ParseException {
		if (getStartTimeFrame() == 0) {
			return "SYSDATE";
		}

		StringBuffer buffer = new StringBuffer();
		buffer.append("to_date(");
		int day = startDate.get(Calendar.DAY_OF_MONTH);
		int month = startDate.get(Calendar.MONTH);
		int year = startDate.get(Calendar.YEAR);
		int hour = getStartHour();
		int minute = getStartMinute();
		int second = getStartSecond();
		int amPm = getStartDayTimeFrame();
		String amPmString = null;

		if (amPm == AM) {
			amPmString = "AM";
		} else {
			amPmString = "PM";
		}

		String startTime = new StringBuffer().append("'").append(
				String.valueOf((month + 1))).append("/").append(
				String.valueOf(day)).append("/").append(String.valueOf(year))
				.append(" ").append(String.valueOf(hour)).append(".").append(
						String.valueOf(minute)).append(".").append(
						String.valueOf(second)).append(" ").append(amPmString)
				.append("'").toString();
		buffer.append(startTime).append(
				",").append("'MM/DD/YYYY HH.MI.SS AM'");
		buffer.append(")");
		return buffer.toString();
	}

	/**
	 * Same as getStartTimeExpForCreate but converts to a 24-hour mask.
	 */
	public String getStartTimeExpForCreate24() throws ParseException {
		if (getStartTimeFrame() == 0) {
			return "SYSDATE";
		}

		StringBuffer buffer = new StringBuffer();
		buffer.append("to_date(");
		int day = startDate.get(Calendar.DAY_OF_MONTH);
		int month = startDate.get(Calendar.MONTH);
		int year = startDate.get(Calendar.YEAR);
		int hour = getStartHour();
		int minute = getStartMinute();
		int second = getStartSecond();
		int amPm = getStartDayTimeFrame();
		String amPmString = "";

		// 12 AM becomes hour 0, 12 PM stays 12, and any other PM hour gains 12, so 3 PM becomes
		// 15. amPmString stays empty, so the literal ends with a space before its closing quote.
		if (amPm == AM) {
			amPmString = "";

			if (hour == 12) {
				hour = 0;
			}
		} else if (amPm == PM) {
			amPmString = "";

			if (hour != 12) {
				hour += 12;
			}
		}

		String startTime = new StringBuffer().append("'").append(
				String.valueOf((month + 1))).append("/").append(
				String.valueOf(day)).append("/").append(String.valueOf(year))
				.append(" ").append(String.valueOf(hour)).append(".").append(
						String.valueOf(minute)).append(".").append(
						String.valueOf(second)).append(" ").append(amPmString)
				.append("'").toString();
		buffer.append(startTime).append(
				",").append("'MM/DD/YYYY HH24.MI.SS'");
		buffer.append(")");
		return buffer.toString();
	}

	/**
	 * Yields null for an infinite duration. An advanced expression is returned verbatim when
	 * present. Otherwise the frequency text is inserted unparsed, scaled to seconds and divided by
	 * 86400 to make a fraction of a day, then the duration in seconds is subtracted the same way.
	 * Example: frequency "10", minutes label, duration 2 hours gives "SYSDATE + (10*60)/86400 -
	 * 7200/86400".
	 */
	public String getNextTimeForEditCreate() {
		if (getDurationType() == INFINITE)
			return null;

		if (getNextTimeExpType() == ADVANCED) {
			if (getAdvExpression() == null || getAdvExpression().trim().equals("")) {
				return null;
			}
			return getAdvExpression();
		}

		String frequency = getRepeatFrequency();
		// getRepeatIntervalUnit never returns an empty value, because it defaults to the seconds
		// label, so the empty check on the interval passes whenever that default exists.
		String interval = getRepeatIntervalUnit();

		if (frequency == null || frequency.trim().equals("")) {
			return null;
		}

		if (interval == null || interval.trim().equals("")) {
			return null;
		}

		String intervalID = null;

		if (interval != null) {
			// The interval must be one of the labels in getRepeatIntervals; its index selects the
			// ID that decides the scaling below.
			for (int i = 0; i < getRepeatIntervals().length; i++) {
				if (interval.equals(getRepeatIntervals()[i])) {
					intervalID = repeatIntervalIDs[i];
					break;
				}
			}
		}

		String repeatBy = null;
		frequency = getRepeatFrequency();

		// Frequency is converted to seconds; seconds need no conversion
		if (intervalID.equals("BY_MINUTES")) {
			if (!(frequency == null || frequency.trim().equals(""))) {
				frequency = new StringBuffer().append("(").append(frequency)
						.append("*60)").toString();
			}
		} else if (intervalID.equals("BY_HOURS")) {
			if (!(frequency == null || frequency.trim().equals(""))) {
				frequency = new StringBuffer().append("(").append(frequency)
						.append("*60*60)").toString();
			}
		} else if (intervalID.equals("BY_DAYS")) {
			if (!(frequency == null || frequency.trim().equals(""))) {
				frequency = new StringBuffer().append("(").append(frequency)
						.append("*60*60*24)").toString();
			}
		}

		if (!(frequency == null || frequency.trim().equals(""))) {
			repeatBy = new StringBuffer().append("SYSDATE + ").append(
					frequency).append("/86400").toString();
		}

		// -1 here means an empty or non-numeric duration, since the infinite case already
		// returned; then no subtraction is added.
		int duration = getDurationInSeconds();

		if (duration != -1) {
			repeatBy = new StringBuffer().append(repeatBy).append(" - ")
					.append(String.valueOf(duration)).append("/86400")
					.toString();
		}

		return repeatBy;
	}

	public Locale getLocale() {
		return locale;
	}

	public void setLocale(Locale locale) {
		this.locale = locale;
	}

	/**
	 * Builds the localized labels in the order of repeatIntervalIDs using the current locale, and
	 * caches them. An array passed to setRepeatIntervals must keep that order and length, or
	 * label-to-ID mapping breaks.
	 */
	public String[] getRepeatIntervals() {
		if (repeatIntervals == null) {
			repeatIntervals = new String[repeatIntervalIDs.length];
			ResourceBundle bundle = ResourceBundle
					.getBundle((queueScheduleMsgClass == null ? (queueScheduleMsgClass = loadClass("oracle.sysman.db.rsc.streams.QueueScheduleMsg"))
							: queueScheduleMsgClass).getName(), locale);

			for (int i = 0; i < repeatIntervalIDs.length; i++) {
				repeatIntervals[i] = bundle.getString(repeatIntervalIDs[i]);
			}
		}

		return repeatIntervals;
	}

	public void setRepeatIntervals(String[] repeatIntervals) {
		this.repeatIntervals = repeatIntervals;
	}

	/**
	 * Same lazy, cached, index-aligned loading as getRepeatIntervals, keyed by durationUnitIDs.
	 */
	public String[] getDurationUnits() {
		if (durationUnits == null) {
			ResourceBundle bundle = ResourceBundle
					.getBundle((queueScheduleMsgClass == null ? (queueScheduleMsgClass = loadClass("oracle.sysman.db.rsc.streams.QueueScheduleMsg"))
							: queueScheduleMsgClass).getName(), locale);
			durationUnits = new String[durationUnitIDs.length];

			for (int i = 0; i < durationUnitIDs.length; i++) {
				durationUnits[i] = bundle.getString(durationUnitIDs[i]);
			}
		}

		return durationUnits;
	}

	public void setDurationUnits(String[] durationUnits) {
		this.durationUnits = durationUnits;
	}

	/**
	 * A null or blank unit is replaced by the localized BY_SECONDS label and stored, so later
	 * calls and equals see that default.
	 */
	public String getRepeatIntervalUnit() {
		if (repeatIntervalUnit == null || repeatIntervalUnit.trim().equals("")) {
			ResourceBundle bundle = ResourceBundle
					.getBundle((queueScheduleMsgClass == null ? (queueScheduleMsgClass = loadClass("oracle.sysman.db.rsc.streams.QueueScheduleMsg"))
							: queueScheduleMsgClass).getName(), locale);
			repeatIntervalUnit = bundle.getString(repeatIntervalIDs[0]);
		}

		return repeatIntervalUnit;
	}

	public void setRepeatIntervalUnit(String repeatIntervalUnit) {
		this.repeatIntervalUnit = repeatIntervalUnit;
	}

	/**
	 * Computed once and cached. Returns null while no edit date is set. The time text is split on
	 * ':' into hour, minute and second, and missing parts keep the date's own values.
	 * Calendar.HOUR is the 12-hour field and the calendar is lenient, so a value such as 14 on a
	 * date at midnight rolls to 2 PM. A non-numeric part throws NumberFormatException.
	 */
	public String getStartTimeForEditString() {
		if (fullStartTimeString != null || startDateForEdit == null)
			return fullStartTimeString;

		DateFormat dateFormat = DateFormat.getDateTimeInstance(
				DateFormat.MEDIUM, DateFormat.MEDIUM, this.getLocale());
		GregorianCalendar cal = new GregorianCalendar();
		cal.setTime(startDateForEdit);

		if (startTimeForEdit == null || startTimeForEdit.trim().equals("")) {
			fullStartTimeString = dateFormat.format(cal.getTime());
			return fullStartTimeString;
		}

		String time = startTimeForEdit.trim();
		StringTokenizer st = new StringTokenizer(time, ":");

		if (st.hasMoreTokens()) {
			cal.set(Calendar.HOUR, Integer.parseInt(st.nextToken()));
		}

		if (st.hasMoreTokens()) {
			cal.set(Calendar.MINUTE, Integer.parseInt(st.nextToken()));
		}

		if (st.hasMoreTokens()) {
			cal.set(Calendar.SECOND, Integer.parseInt(st.nextToken()));
		}

		fullStartTimeString = dateFormat.format(cal.getTime());
		return fullStartTimeString;
	}

	public void setStartDateForEdit(Date date) {
		this.startDateForEdit = date;
	}

	public void setStartTimeForEdit(String time) {
		this.startTimeForEdit = time;
	}

	/**
	 * Compares only the fields that affect the generated SQL: names, the expression for the chosen
	 * type, the duration when FINITE, and latency. The start time is not compared. Null and blank
	 * count as equal. Each side compares its own trimmed value against the other's untrimmed one,
	 * so " a" equals "a" but "a" does not equal " a". The unit getters may load bundles and fill
	 * defaults during the comparison.
	 */
	public boolean equals(Object obj) {
		if (!(obj instanceof ScheduleAttributes)) {
			return false;
		}

		ScheduleAttributes sa = (ScheduleAttributes) obj;

		if (getName() == null) {
			if (sa.getName() != null) {
				return false;
			}
		} else if (!getName().trim().equals(sa.getName())) {
			return false;
		}

		if (getQName() == null) {
			if (sa.getQName() != null) {
				return false;
			}
		} else if (!getQName().trim().equals(sa.getQName())) {
			return false;
		}

		if (getSchema() == null) {
			if (sa.getSchema() != null) {
				return false;
			}
		} else if (!getSchema().trim().equals(sa.getSchema())) {
			return false;
		}

		if (getNextTimeExpType() != sa.getNextTimeExpType()) {
			return false;
		}

		if (getNextTimeExpType() != SIMPLE) {
			if (getAdvExpression() == null || getAdvExpression().trim().equals("")) {
				if (sa.getAdvExpression() != null && !sa.getAdvExpression().trim().equals("")) {
					return false;
				}
			} else if (!getAdvExpression().trim().equals(
					sa.getAdvExpression())) {
				return false;
			}
		} else {
			if (getRepeatIntervalUnit() == null || getRepeatIntervalUnit().trim().equals("")) {
				if (sa.getRepeatIntervalUnit() != null && !sa.getRepeatIntervalUnit().trim().equals("")) {
					return false;
				}
			} else if (!getRepeatIntervalUnit().trim().equals(sa
						.getRepeatIntervalUnit())) {
				return false;
			}

			if (getRepeatFrequency() == null
					|| getRepeatFrequency().trim().equals("")) {
				if (sa.getRepeatFrequency() != null && !sa.getRepeatFrequency()
						.trim().equals("")) {
					return false;
				}
			} else if (!getRepeatFrequency().trim().equals(sa
					.getRepeatFrequency())) {
				return false;
			}
		}

		if (getDurationType() != sa.getDurationType()) {
			return false;
		}

		if (getDurationType() == FINITE) {
			if (getDuration() == null || getDuration().trim().equals("")) {
				if (sa.getDuration() != null && !sa.getDuration().trim().equals("")) {
					return false;
				}
			} else if (!getDuration().trim().equals(sa.getDuration())) {
				return false;
			}

			if (getDurationUnit() == null || getDurationUnit().trim().equals("")) {
				if (sa.getDurationUnit() != null && !sa.getDurationUnit().trim().equals("")) {
					return false;
				}
			} else if (!getDurationUnit().trim()
					.equals(sa.getDurationUnit())) {
				return false;
			}
		}

		if (getLatency() == null || getLatency().trim().equals("")) {
			if (sa.getLatency() != null && !sa.getLatency().trim().equals("")) {
				return false;
			}
		} else if (!getLatency().trim().equals(sa.getLatency())) {
			return false;
		}

		return true;
	}

	public String getTimeZone() {
		return timeZone;
	}

	/**
	 * Also resets startDate to the rounded current time in the new zone, discarding any date set
	 * earlier, so call this before setStartDateString.
	 */
	public void setTimeZone(String timeZone) {
		this.timeZone = timeZone;
		setDefaultStartTime();
	}

	/**
	 * Turns a missing class into NoClassDefFoundError, so a missing message bundle class surfaces
	 * as an Error rather than a checked exception.
	 */
	static Class loadClass(String pClassName) {
		Class lClassObject;
		try {
			lClassObject = Class.forName(pClassName);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
		return lClassObject;
	}
}
