/*
 * Holds the figures shown for one capture process as strings, plus a database connection, a chart
 * data source and a locale, all filled in through setters. Its two statement getters build
 * parameterized queries keyed on the current capture name. One reads the capture's buffered queue
 * and the other reads its message counters. Callers must call setEMConnection and setCaptureName
 * before asking for a statement, and setLocale before getTitle. Failures while building a
 * statement are logged only at debug level and never thrown.
 */
package oracle.sysman.emo.dist.streams.capture;

import java.sql.PreparedStatement;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.chart.SimpleChartDataSource;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

/**
 * @custom.oc4j.bean
 */
public class CaptureStatsBean
{

	/**
	 * Every log call in this class is guarded by isDebugEnabled, so the message strings are only
	 * built when debug logging is on for this category.
	 */
	private static final Category s_log = Category
			.getInstance("eml.streams.capture");

	private String captureName = "STRMADMIN_CAPTURE";

	private String state = "Capturing Changes";

	private String captureTime = "Dec 2, 2003 4.10.47";

	private String enqueueTime = "Dec 2, 2003 4.10.47";

	private String startupTime = "Dec 2, 2003 4.10.47";

	private String elapCapTime = "2993";

	private String elapRulTime = "0";

	private String totalMessagesCaptured = "300";

	private String capturedMessageNo = "23232";

	private String capturedMessageCreateTime = "Dec 2, 2003 4.10.47";

	private String availableMessageNo = "23456";

	private String availableMessageCreateTime = "Dec 2, 2003 4.10.47";

	private String totalMessageEnqd = "172";

	private String enqdMessageNo = "1234";

	private String enqdMessageCreateTime = "Dec 2, 2003 4.10.47";

	/**
	 * Set through setEMConnection; while it is null, both statement getters hit a
	 * NullPointerException, catch it and return null.
	 */
	private EMConnection emcon = null;

	private String elapLCRTime = null;

	private String sessionID = null;

	private String serialNo = null;

	private String captureProcessNo = null;

	/**
	 * Only stored and handed back; nothing in this class fills or reads the chart data.
	 */
	private SimpleChartDataSource msgStatsDataSource = null;

	/**
	 * Stays null until setLocale; getTitle passes it straight to ResourceBundle.getBundle, which
	 * throws NullPointerException for a null locale.
	 */
	private Locale locale = null;

	public void setLocale(Locale newlocale)
	{
		locale = newlocale;
	}

	public Locale getLocale()
	{
		return locale;
	}

	public String getCaptureName()
	{
		return captureName;
	}

	public void setCaptureName(String captureName)
	{
		this.captureName = captureName;
	}

	public void setState(String state)
	{
		this.state = state;
	}

	/**
	 * @custom.isget false
	 */
	public String getState()
	{
		return state;
	}

	public void setCaptureTime(String ct)
	{
		captureTime = ct;
	}

	/**
	 * @custom.isget false
	 */
	public String getCaptureTime()
	{
		return captureTime;
	}

	public void setEnqueueTime(String et)
	{
		enqueueTime = et;
	}

	/**
	 * @custom.isget false
	 */
	public String getEnqueueTime()
	{
		return enqueueTime;
	}

	public void setStartupTime(String strtTime)
	{
		startupTime = strtTime;
	}

	public String getStartupTime()
	{
		return startupTime;
	}

	public void setElapCapTime(String capTime)
	{
		elapCapTime = capTime;
	}

	/**
	 * @custom.isget false
	 */
	public String getElapCapTime()
	{
		return elapCapTime;
	}

	public void setElapRulTime(String elapSetTime)
	{
		elapRulTime = elapSetTime;
	}

	/**
	 * @custom.isget false
	 */
	public String getElapRulTime()
	{
		return elapRulTime;
	}

	public void setTotalMessagesCaptured(String capturedMsgNum)
	{
		totalMessagesCaptured = capturedMsgNum;
	}

	/**
	 * @custom.isget false
	 */
	public String getTotalMessagesCaptured()
	{
		return totalMessagesCaptured;
	}

	public void setCapturedMessageNo(String msgNo)
	{
		capturedMessageNo = msgNo;
	}

	/**
	 * @custom.isget false
	 */
	public String getCapturedMessageNo()
	{
		return capturedMessageNo;
	}

	public void setCapturedMessageCreateTime(String msgTime)
	{
		capturedMessageCreateTime = msgTime;
	}

	/**
	 * @custom.isget false
	 */
	public String getCapturedMessageCreateTime()
	{
		return capturedMessageCreateTime;
	}

	public void setAvailableMessageNo(String msgNo)
	{
		availableMessageNo = msgNo;
	}

	/**
	 * @custom.isget false
	 */
	public String getAvailableMessageNo()
	{
		return availableMessageNo;
	}

	public void setAvailableMessageCreateTime(String msgTime)
	{
		availableMessageCreateTime = msgTime;
	}

	/**
	 * @custom.isget false
	 */
	public String getAvailableMessageCreateTime()
	{
		return availableMessageCreateTime;
	}

	public void setTotalMessageEnqd(String enqMsgNo)
	{
		totalMessageEnqd = enqMsgNo;
	}

	/**
	 * @custom.isget false
	 */
	public String getTotalMessageEnqd()
	{
		return totalMessageEnqd;
	}

	public void setEnqdMessageNo(String msgNo)
	{
		enqdMessageNo = msgNo;
	}

	/**
	 * @custom.isget false
	 */
	public String getEnqdMessageNo()
	{
		return enqdMessageNo;
	}

	public void setEnqdMessageCreateTime(String enqMsgTime)
	{
		enqdMessageCreateTime = enqMsgTime;
	}

	/**
	 * @custom.isget false
	 */
	public String getEnqdMessageCreateTime()
	{
		return enqdMessageCreateTime;
	}

	public void setEMConnection(EMConnection conn)
	{
		emcon = conn;
	}

	public EMConnection getEMConnection()
	{
		return emcon;
	}

	/**
	 * @custom.isget false
	 */
	public PreparedStatement getQStatement()
	{
		PreparedStatement qStatement = null;
		try
		{
			// Returns two numbers for the queue the capture feeds: spilled messages, and all
			// messages minus spilled ones. For example, NUM_MSGS summing to 100 with 30 spilled
			// gives 30 and 70. Queue name and owner come from two separate DBA_CAPTURE subqueries.
			qStatement = emcon
					.prepareStatement(" SELECT SUM(SPILL_MSGS),SUM(NUM_MSGS)-SUM(SPILL_MSGS) "
							+ "FROM V$BUFFERED_QUEUES WHERE QUEUE_NAME = "
							+ "(SELECT QUEUE_NAME FROM DBA_CAPTURE WHERE CAPTURE_NAME = ?) "
							+ "AND QUEUE_SCHEMA = (SELECT QUEUE_OWNER FROM DBA_CAPTURE WHERE CAPTURE_NAME = ?)");

			// Both subqueries look the capture up by name, so the same captureName is bound to
			// each placeholder; binding only one would leave the statement incomplete.
			qStatement.setString(1, captureName);
			qStatement.setString(2, captureName);

		}
		catch (Exception ex)
		{
			// Any exception is swallowed here, so the caller gets null if preparation failed, or
			// the prepared statement if only a bind failed.
			if (s_log.isDebugEnabled())
				s_log
						.debug("CaptureStatsBean.getQStatsStmt() -> exception : "
								+ ex.toString());
		}
		if (s_log.isDebugEnabled())
			s_log.debug("CaptureStatsBean.getQStatsStmt() -> qStatement : "
					+ qStatement);

		return qStatement;
	}

	/**
	 * @custom.isget false
	 */
	public PreparedStatement getMsgStatement()
	{

		PreparedStatement msgStatement = null;
		try
		{
			// Joining DUAL lets SYSDATE, formatted as text, appear in the first column of every
			// row next to the captured and enqueued totals for the named capture.
			msgStatement = emcon
					.prepareStatement(" SELECT to_char(SYSDATE,'DD/MM/YYYY HH24:MI AM'), "
							+ "TOTAL_MESSAGES_CAPTURED,  TOTAL_MESSAGES_ENQUEUED "
							+ "FROM V$STREAMS_CAPTURE , DUAL WHERE CAPTURE_NAME = ? ");
			msgStatement.setString(1, captureName);
		}
		catch (Exception ex)
		{
			if (s_log.isDebugEnabled())
				s_log
						.debug("CaptureStatsBean.getMsgStatement() -> exception : "
								+ ex.toString());
		}
		if (s_log.isDebugEnabled())
			s_log
					.debug("CaptureStatsBean.getMsgStatement() -> msgStatement : "
							+ msgStatement);

		return msgStatement;
	}

	public void setMsgStatsDataSource(SimpleChartDataSource msgStats)
	{
		msgStatsDataSource = msgStats;
	}

	/**
	 * @custom.isget false
	 */
	public SimpleChartDataSource getMsgStatsDataSource()
	{
		if (s_log.isDebugEnabled())
			s_log.debug("CaptureStatsBean.getMsgStatsData() -> IN ");
		return msgStatsDataSource;
	}

	public String getElapLCRTime()
	{
		return elapLCRTime;
	}

	public void setElapLCRTime(String eLCRsTime)
	{
		elapLCRTime = eLCRsTime;
	}

	public String getSessionID()
	{
		return sessionID;
	}

	public void setSessionID(String sId)
	{
		sessionID = sId;
	}

	public String getSerialNo()
	{
		return serialNo;
	}

	public void setSerialNo(String sn)
	{
		serialNo = sn;
	}

	public String getCaptureProcessNo()
	{
		return captureProcessNo;
	}

	public void setCaptureProcessNo(String cpno)
	{
		captureProcessNo = cpno;
	}

	/**
	 * @custom.isget false
	 */
	public String getTitle()
	{
		ResourceBundle captureRB = null;
		// The bundle's base name is the name of the lazily loaded message class. The result is the
		// bundle's TITLE text, a colon and the capture name. If TITLE resolved to "Capture", the
		// default name would give "Capture: STRMADMIN_CAPTURE"; a missing key throws
		// MissingResourceException.
		captureRB = ResourceBundle
				.getBundle(
						(captureMsgClass == null ? captureMsgClass = loadClass("oracle.sysman.db.rsc.streams.CaptureMsg")
								: captureMsgClass).getName(), locale);
		return (captureRB.getString("TITLE") + ": " + getCaptureName());
	}

	/**
	 * Turns a ClassNotFoundException into NoClassDefFoundError, an Error, so it passes through
	 * callers that only catch Exception.
	 */
	static Class loadClass(String s)
	{
		try
		{
			return Class.forName(s);
		}
		catch (ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * Cached on first use by getTitle, so later calls skip Class.forName.
	 */
	static Class captureMsgClass;

}
