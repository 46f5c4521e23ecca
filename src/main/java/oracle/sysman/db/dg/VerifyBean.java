/*
 * Runs a ten-step verification of a Data Guard configuration as a progress job, then applies the
 * fixes the user confirms. The ten steps run in this order: note each database's latest
 * v$dataguard_status message number; read the primary's current log sequence and maybe start a
 * background log switch; run a broker health check; refresh status against the repository; check
 * protection mode and standby redo logs; report status and DMON state per database; find
 * inconsistent properties; check agents; wait for the switched log to be applied on the standbys;
 * and gather error messages raised since the start. The steps share state through fields, so their
 * order matters: earlier steps set flags that later steps and the confirm page read.
 * startProcessing clears those flags before a run, and confirmVerify later acts on them.
 */
package oracle.sysman.db.dg;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.sysman.db.dg.util.ConfigInfo;
import oracle.sysman.db.dg.util.DBInfo;
import oracle.sysman.db.dg.util.DGConnectionMgr;
import oracle.sysman.db.dg.util.InconsistentProps;
import oracle.sysman.db.dg.util.InstanceInfo;
import oracle.sysman.db.dg.util.PropertyInfo;
import oracle.sysman.db.dg.util.RACEmdInfo;
import oracle.sysman.db.dg.util.RACServices;
import oracle.sysman.db.dg.util.RemoteCtrl;
import oracle.sysman.db.dg.util.StandbyTargetInfo;
import oracle.sysman.db.dg.util.StandbyTargetService;
import oracle.sysman.db.dg.util.StandbyUtil;
import oracle.sysman.db.dg.util.StatusReport;
import oracle.sysman.db.dg.util.VxxStandbyException;
import oracle.sysman.db.dg.xml.ConfigImpl;
import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
   This class handles the verify activity in DG
*/

public class VerifyBean extends ProcessBean
{
	// for creds handling:
	private String                m_credsUserName          = null;

	/**
	 * Source of the configuration, its XML implementation and the connection manager; setBeanInfo
	 * copies all four from it.
	 */
	private ConfigBean            m_configBean = null;
	private ConfigInfo            m_configInfo;
	private ConfigImpl            m_configImpl;
	private Thread                progressThread = null;
	private Thread                 monitorThread = null;

	/**
	 * Number of progress steps; it matches the ten labels from initSteps and the ten incrStep
	 * calls in execute.
	 */
	public int                    NUM_STEPS      = 10;
	private DGConnectionMgr       m_connectMgr;
	/**
	 * Collects only the error-severity Data Guard messages found by getMessages; execute appends
	 * it to the output only when m_bMessageErrors is set.
	 */
	private StringBuffer          m_monitorOutput;
	private String                event;
	/**
	 * Polled by the wait loop in execute after a log switch has been started in the background.
	 */
	boolean                       m_doneLogSwitch;
	/**
	 * True only after getCurrentLog read a positive sequence and started the background switch;
	 * checkApplied does nothing while it is false.
	 */
	boolean                       m_logSwitchValid;
	/**
	 * Set by checkDMONState when DMON's masked flags show anything other than an idle or
	 * health-check state; checkDMONRequests prints its header line only when this is set.
	 */
	private boolean               m_bDMONResetNeeded;
	private boolean               m_bStatusErrors;
	/**
	 * Set when any database uses SYNC or ASYNC transport; checkSRLs then reports standby redo logs
	 * as needed rather than recommended.
	 */
	private boolean               m_bNeedSRLS;
	/**
	 * Set when the standby redo log table has rows; it makes the confirm page show that table and
	 * lets confirmVerify create the logs.
	 */
	private boolean               m_bShowSRLTable;
	private boolean               m_bMessageErrors;
	private boolean               m_bDMONRequests;
	private boolean               m_bInconsistentProperties;
	/**
	 * Set by updateDGStatus when a database's repository target name differs from its
	 * configuration name; checkSRLs skips its check and confirmVerify renames while it is set.
	 */
	private boolean               m_bTargetRenameNeeded;
	private InconsistentProps     m_iPropsTable = null;
	private StandbyRedoLogsTable  m_srlTable    = null;
	/**
	 * Text after the last space of the last request ID read from X$RFMTE.
	 */
	private String                m_stuckRequestID;
	/**
	 * Primary's current log sequence; the applied-log check treats a standby as caught up once its
	 * applied log is at least this number.
	 */
	private int                   m_currentLog = 0;
	/**
	 * Primary connection, fetched in getCurrentLog before the background log switch starts.
	 */
	EMConnection                  m_primaryConn = null;
	/**
	 * Maps each database name to its starting message number, kept as a String because getMessages
	 * appends it to monitorInfo.
	 */
	private Hashtable             m_monitorHash;

	public boolean         m_viewLog = false;
	public String          m_title = null;

	private static String CHECK_STATUS_SQL = "select instance_name,status,host_name,version from v$instance";
	/**
	 * Yields SQL NULL when there is no CURRENT row; getInt then returns 0, which makes
	 * getCurrentLog skip the switch.
	 */
	private static String currentLogSQL = "select max(sequence#) from v$Log where status='CURRENT'";
	static String switchsql = "ALTER SYSTEM ARCHIVE LOG CURRENT";

	private static String monitorStart = "select max(message_num) from v$dataguard_status";
	/**
	 * The starting message number is appended to the end of this text, so the query only returns
	 * messages newer than when verification began.
	 */
	private        String monitorInfo = "select to_char(timestamp,'MM/DD/YYYY HH24:MI:SS'),message,severity,message_num from v$dataguard_status where message_num > ";


	/**
	 * Bit masks for the FLAGS column of X$RFMP, decoded in checkDMONState.
	 */
	public static final int RFMPROCSTRTED        = 0x0001;          /* ready to accept commands         */
	public static final int RFMP_FO_SUBMIT       = 0x0002;          /* failover request being submitted */
	public static final int RFMP_SO_SUBMIT       = 0x0004;          /* swcover request being submitted  */

	public static final int RFMP_FO_IN_PROGRESS  = 0x0008;          /* failover being performed         */
	public static final int RFMP_SO_IN_PROGRESS  = 0x0010;          /* switchover being performed       */
	public static final int RFMP_WROP_IN_PROGRESS = 0x0020;  /* well op in progress on any config database */
	public static final int RFMP_OLD_PRIMARY     = 0x0040;          /* intermediate old primary state   */
	public static final int RFMP_HC_IN_PROGRESS  = 0x0080;          /* health check in progress         */
	public static final int RFMP_BOOT_IN_PROGRESS = 0x0100;          /* site boot in progress            */
	public static final int RFMP_HC_ENBL         = 0x0200;          /* Healthcheck enabled              */
	public static final int RFMP_RESTART_PENDING = 0x0400;          /* site needs to be restarted       */
	public static final int RFMP_SBYBOOT_PENDING = 0x0800;          /* site needs to be booted          */
	public static final int RFMP_DEL_IN_PROGRESS = 0x1000;          /* site delete in progress          */

	/**
	 * These three bits may be set during normal operation, so checkDMONState masks them out before
	 * comparing.
	 */
	public static final int RFMP_I_AM_CHIEF      = 0x2000;
	public static final int RFMP_HC_MASTER       = 0x4000;          /* overall master of health check   */
	public static final int RFMP_HC_MASTER_QUEUED = 0x8000; /* queued to be hc master           */

	/**
	 * MAX_RETRIES polls, each MAX_WAIT apart, bound both the log switch wait and the applied-log
	 * wait.
	 */
	public static final int MAX_RETRIES          = 6;
	public static final int MAX_WAIT             = 10;

	public static String EM_DG_VERIFY_RETRIES     = "em.dg.verify.retries";
	/**
	 * Loaded in the constructor from the em.dg.verify.retries setting, defaulting to MAX_RETRIES;
	 * used in the timeout message that checkAppliedLog prints.
	 */
	public int           maxRetries               = MAX_RETRIES;


/**
 * Clears every per-run result flag and the SRL table before the superclass starts processing, so a
 * rerun does not show stale warnings.
 */
public void startProcessing()
{
	m_doneLogSwitch = false;
	m_logSwitchValid = false;
	m_bStatusErrors = false;
	m_bNeedSRLS = false;
	m_bShowSRLTable = false;
	m_bMessageErrors = false;
	m_bDMONRequests = false;
	m_bInconsistentProperties = false;
	m_bTargetRenameNeeded = false;
	m_srlTable = null;
	super.startProcessing();
}

/**
 * setBeanInfo must run before the test-mode branch, because that branch reads m_configInfo to
 * point the alert log at the primary. `what` selects the variant: "verifyNL" skips the log switch.
 */
public VerifyBean(ResourceBundle dgbundle, PageInfo info,ConfigBean cbean,
				   String what)
{
	super(dgbundle, info);
	setBeanInfo(cbean);
	event = what;
	// Progress is refreshed after each step rather than on a timer.
	setRefreshType(super.PERSTEP); 
	if(StandbyUtil.getDGMode("DGTestMode"))
	{
		this.showAlertLogs(true);
		setAlertLogTarget(m_configInfo.getPrimary(),null);
	}

	// A missing setting falls back to MAX_RETRIES, giving 6.
	maxRetries = ConfigManager.getInstance(this.m_pageInfo.getServletContext()).getIntProperty(EM_DG_VERIFY_RETRIES, MAX_RETRIES);
	if (StandbyUtil.logger.isInfoEnabled())
		StandbyUtil.logger.info("VerifyBean: maxRetries: " + maxRetries);

	HttpServletRequest request = info.getServletRequest();
	// The logged-in user's name, passed to RemoteCtrl when checkAgentStatus runs the status query
	// on non-RAC databases.
	m_credsUserName = LoginUtil.getUserName(request);

	getRepSession();
}

public String getConfirmVerifyHeader()
{
    return m_DGBundle.getString("CV_TITLE"); 
}

public String getConfirmVerifyWarningText()
{
    // m_bWarnings comes from the superclass and picks the warning or the success text for the
    // confirm page.
    return m_bWarnings?m_DGBundle.getString("CV_WARNING"):
	m_DGBundle.getString("CV_SUCCESS");
}

public String getConfirmVerifyTitle()
{
	return StandbyUtil.formatOEMTitle(m_pageInfo.getServletRequest(), getHeader());
}

public String getDestination()
{
	return "/console/database/dataguard";
}

public String getPageName()
{
	return "verifyPage";
}

public String getHeader()
{
	return m_DGBundle.getString("VERIFY_TITLE");
}

/**
 * Builds the formatted title once and caches it in m_title for later calls.
 */
public String getTitle()
{
	if (m_title==null)
		m_title = StandbyUtil.formatOEMTitle(m_pageInfo.getServletRequest(), getHeader());
	return m_title;
}

public String getDescription()
{
	return m_DGBundle.getString("VERIFY_DESC");
}

public String getLongDescription()
{
	return m_DGBundle.getString("VERIFY_LONG_DESC");
}

/**
 * Caches the config bean's config, XML implementation and connection manager so that the steps
 * need not fetch them again.
 */
public void setBeanInfo(ConfigBean cbean)
{
	m_configBean = cbean;
	m_configInfo = cbean.getConfig();
	m_configImpl = cbean.getConfigImpl();
	m_connectMgr = cbean.getConnMgr();
}

public void setViewLog(boolean b)
{
	m_viewLog = b;
}

/**
 * Step labels in the order execute runs them; index 0 is initialization and index 9 is completion.
 */
protected String[] initSteps() {
	String[] mySteps = new String[10];
	mySteps[0] = m_DGBundle.getString("VERIFY_INITIALIZING");
	mySteps[1] = m_DGBundle.getString("VERIFY_STEP_SW");
	mySteps[2] = m_DGBundle.getString("VERIFY_STEP_HC");
	mySteps[3] = m_DGBundle.getString("VERIFY_STEP_UPD");
	mySteps[4] = m_DGBundle.getString("VERIFY_STEP_VER");
	mySteps[5] = m_DGBundle.getString("VERIFY_STEP_SRL");
	mySteps[6] = m_DGBundle.getString("VERIFY_STEP_CHK");
	mySteps[7] = m_DGBundle.getString("VERIFY_STEP_INC");
	mySteps[8] = m_DGBundle.getString("VERIFY_STEP_LOG");
	mySteps[9] = m_DGBundle.getString("VERIFY_STEP_DON");
	return mySteps;
}

/**
 * For each connected database, records the highest v$dataguard_status message number as the
 * baseline for getMessages. Databases without a connection are skipped and get no entry.
 */
private void getStartMessageNum()
{
	m_monitorHash = new Hashtable();

	// get the max message # at the moment to start the monitor
	PreparedStatement stmt = null;
	ResultSet rs = null;
	Enumeration dbEnum =  m_configInfo.getDBEnum();

	while (dbEnum.hasMoreElements())
	{
		String dbName = ((DBInfo)dbEnum.nextElement()).getName();
		EMConnection session = m_connectMgr.getConnection(dbName);

		if (session == null)
		{
			if (StandbyUtil.logger.isInfoEnabled())
				StandbyUtil.logger.info("VerifyBean:getStartMessageNum() skipping " +
										dbName + " : connection not found");
			continue;
		}

		int startNum = 0;

		try {

			stmt = session.prepareStatement(monitorStart);
			rs = stmt.executeQuery();
			// An empty view yields a NULL max, which getInt reads as 0, so every later message
			// counts as new.
			if (rs.next())
				startNum = rs.getInt(1);
			// The entry is written even when no row came back, keeping the baseline at 0.
			m_monitorHash.put(dbName,(new Integer(startNum)).toString());

			if (StandbyUtil.logger.isInfoEnabled())
				StandbyUtil.logger.info("VerifyBean:getStartMessageNum() starting message for  " +
										dbName + " : " + startNum);
			JDBCUtil.close(stmt,rs);

		} catch (Exception e){
			StandbyUtil.logger.error("VerifyBean:getStartMessageNum(): SQLException "+ e);
		} finally { JDBCUtil.close(stmt,rs); }
	}
}

/**
 * Rebuilds m_monitorOutput from messages newer than each database's baseline, keeping only rows
 * whose severity is "Error" and setting m_bMessageErrors when one is found.
 */
private void getMessages()
{
	m_monitorOutput = new StringBuffer("");
	PreparedStatement stmt = null;
	ResultSet rs = null;
	Enumeration dbEnum =  m_configInfo.getDBEnum();

	while (dbEnum.hasMoreElements())
	{
		String dbName = ((DBInfo)dbEnum.nextElement()).getName();
		EMConnection session = m_connectMgr.getConnection(dbName);

		if (session == null)
		{
			if (StandbyUtil.logger.isInfoEnabled())
				StandbyUtil.logger.info("VerifyBean:getMessages() skipping " +
										dbName + " : connection not found");
			continue;
		}

		try {

			if (StandbyUtil.logger.isInfoEnabled())
				StandbyUtil.logger.info("VerifyBean:getMessages() getting messages for " + dbName);
			// Baseline recorded by getStartMessageNum for this database.
			String startNum = (String)m_monitorHash.get(dbName);

			stmt = session.prepareStatement(monitorInfo + startNum);
			rs = stmt.executeQuery();
			while (rs.next())
			{
				String time = rs.getString(1);
				String message = rs.getString(2);
				String severity = rs.getString(3);
				// Other severities are read but dropped, so informational messages never reach the
				// output.
				if (severity.equalsIgnoreCase("Error"))
				{
					m_bMessageErrors = true;
					m_monitorOutput.append(dbName + " : " + time + " : " +
										   message.trim() + NL);
				}
			}
			JDBCUtil.close(stmt,rs);

		} catch (Exception e){ StandbyUtil.logger.error("VerifyBean:getMessages(): SQLException "+ e);
		} finally { JDBCUtil.close(stmt,rs); }
	}
}

	/**
	 * Returns false after handling a cancel, so execute can stop. Otherwise it advances the
	 * progress bar and pauses 3 so that the page refresh can show the new step.
	 */
	public boolean incrStep()
	{
		if (processingCancelled()) {
			handleCancel();
			return false; }

		super.nextStep();
		sleep(3);
		return true;
	}

	/**
	 * Runs the ten steps in order, calling incrStep between them. A cancel returns early through
	 * handleCancel and skips setProcessingDone. Any Throwable marks all steps complete, so
	 * progress does not hang, and then falls through to setProcessingDone.
	 */
	protected void execute() {
		try {

			writeProgress(m_DGBundle.getString("VERIFY_INITIALIZING"));
			showConnectionInfo();
			writeProgress(m_DGBundle.getString("VERIFY_STARTING_MON_ALERT"));
			// The baseline must be taken before the health check and log switch, so that messages
			// they raise are caught by getMessages at the end.
			getStartMessageNum();
			if (!incrStep()) {
				return; }

			// Starts the background log switch early so that it can run while the next steps
			// proceed.
			getCurrentLog();

			if (!incrStep()) {
				return; }

			doHealthCheck();

			if (!incrStep()) {
				return; }

			updateDGStatus();
			writeProgress("");

			if (!incrStep()) {
				return; }

			// This step sets m_bNeedSRLS, which checkSRLs reads next; it also uses the rename flag
			// set by updateDGStatus just before.
			boolean bProtModeOK = checkProtectionModeSettings();

			if (!incrStep()) {
				return; }

			checkSRLs(bProtModeOK);

			if (!incrStep()) {
				return; }

			writeProgress("");
			writeProgress(m_DGBundle.getString("VERIFY_CHECKING_STATUS"));
			checkStatus();

			if (!incrStep()) {
				return; }


			writeProgress(m_DGBundle.getString("VERIFY_CHECKING_IPROPS"));
			checkInconsistentProps();

			if (!incrStep()) {
				return; }

			checkAgentStatus();

			// Waits up to MAX_RETRIES polls of 10, about 60 in all with the defaults. The wait
			// ends early once m_doneLogSwitch becomes true or m_logSwitchValid drops, and a cancel
			// inside the loop stops the run.
			if (m_logSwitchValid)
			{
				Object args[] = new Object[1];args[0] = new Integer(m_currentLog);
				writeProgressNONL(StandbyUtil.getMessage("VERIFY_SWITCHING_LOG",args,m_DGBundle)); 

				// want to wait until this is done, and check on applied of this log..too
				// wait MAX_RETRIES * MAX_WAIT seconds for log switch to finish.
				int times = MAX_RETRIES;

				while(!m_doneLogSwitch && m_logSwitchValid && times>0)
				{
					times--;
					writeProgressNONL(".");
					sleep(10); // wait between polls for the log switch
					if( processingCancelled() ) {
						handleCancel();
						return;
					}
				}
				writeProgressNONL(".");
				writeProgress(m_DGBundle.getString("VERIFY_DONE"));
			}
			else  // no log switch..just continue
				writeProgress(""); // add a blank line

			// Runs after the switch wait, so that standbys have had time to receive the log whose
			// sequence was recorded.
			checkApplied();

			if (!incrStep()) {
				return; }

			writeProgress("");

			// Collects messages after every other step, so errors raised by the whole verification
			// are included.
			getMessages();

			writeProgress(m_DGBundle.getString("PROCESSING_COMPLETED"));
			if (m_bMessageErrors)
			{
				writeProgressWarn(m_DGBundle.getString("VERIFY_DGI"));
				m_output.append(m_monitorOutput.toString());
			}
			writeProgress("");

			if (!incrStep()) {
				return; }

			if (StandbyUtil.logger.isInfoEnabled())
				StandbyUtil.logger.info("VerifyProgressDialog.doSteps: Completed!");

			sleep(3); // for auto-refresh to catch

		} catch (Throwable e) {
			// Forces the progress bar to full so that the page treats the run as finished despite
			// the failure.
			m_numberOfStepsCompleted = NUM_STEPS;
			String msg = e.getMessage();
			if (msg==null) msg = e.toString();
			StandbyUtil.logger.error("VerifyBean.execute: Exception " + msg);
	}
		setProcessingDone();
	}

	/**
	 * Builds the inconsistent-properties table from the config bean; any row sets the flag that
	 * the confirm page and updateInconsistentProps use.
	 */
	private void checkInconsistentProps()
	{
		// want to check for inconsistent properties
		if (StandbyUtil.logger.isInfoEnabled())
			StandbyUtil.logger.info("VerifyProgressDialog.checkInconsistentProps...");

		m_iPropsTable = new InconsistentProps(m_configBean);
		if (m_iPropsTable.getRowCount() > 0)
			m_bInconsistentProperties = true;

		if (StandbyUtil.logger.isInfoEnabled())
			StandbyUtil.logger.info("VerifyProgressDialog.checkInconsistentProps...done");

	}

	/**
	 * Only runs when a log switch was actually started, since otherwise there is no target
	 * sequence to wait for; each standby is checked in turn.
	 */
	private void checkApplied()
	{
		if (StandbyUtil.logger.isInfoEnabled())
			StandbyUtil.logger.info("VerifyProgressDialog.checkApplied...");
		if (!m_logSwitchValid)
		{
			if (StandbyUtil.logger.isInfoEnabled())
				StandbyUtil.logger.info("VerifyProgressDialog.checkApplied...log switch was not done.");
			return;
		}
		Enumeration dbEnum =  m_configInfo.getDBEnum();
		while (dbEnum.hasMoreElements())
			checkAppliedLog((DBInfo) dbEnum.nextElement());
		if (StandbyUtil.logger.isInfoEnabled())
			StandbyUtil.logger.info("VerifyProgressDialog.checkApplied...Done");
	}

	/**
	 * Polls a standby until its applied log reaches m_currentLog or the retries run out. The
	 * primary is skipped, and disabled, offline or FAILURE-status standbys get a skip warning
	 * instead. For a multi-threaded primary, each thread's applied log in m_appliedLogs is
	 * checked, and one thread reaching the target is enough.
	 */
	private void checkAppliedLog(DBInfo dbInfo)
	{
		try
		{
			if (dbInfo.isPrimary()) return;
			DBInfo primaryInfo = m_configInfo.getPrimary();

			// this function can now be ok for RAC - get list of last applied log files.

			String dbName = dbInfo.getName();
			if (!dbInfo.isEnabled())
			{
				Object args[] = new Object[2];args[0] = dbName; args[1] = m_DGBundle.getString("VERIFY_DISABLED");
				writeProgressWarn("  " + StandbyUtil.getMessage("VERIFY_SKIP_CHK",args,m_DGBundle)); 
				return;
			}
			if (!dbInfo.isOnlineState(dbInfo.getState()))
			{
				Object args[] = new Object[2];args[0] = dbName; args[1] = m_DGBundle.getString("VERIFY_NOT_ONLINE");
				writeProgressWarn("  " + StandbyUtil.getMessage("VERIFY_SKIP_CHK",args,m_DGBundle)); 
				return;
			}
			if (dbInfo.getStatus().equalsIgnoreCase("FAILURE"))
			{
				Object args[] = new Object[2];args[0] = dbName; args[1] = m_DGBundle.getString("VERIFY_ERR_STATUS");
				writeProgressWarn("  " + StandbyUtil.getMessage("VERIFY_SKIP_CHK",args,m_DGBundle)); 
				return;
			}

			dbInfo.getDBObjectID();

			Object args[] = new Object[1];args[0] = dbName;
			writeProgressNONL("  " + StandbyUtil.getMessage("VERIFY_CHECKING_LOG",args,m_DGBundle) + "."); 
			int times = MAX_RETRIES;
			boolean bDone = false;

			// Each pass refreshes log info through updateLogInfo; checkLog sleeps MAX_WAIT when
			// the log is not yet applied. With the default of 6 retries this waits up to about 60.
			while (!m_processingCancelled && times>0 && !bDone)
			{
				times--;
				writeProgressNONL(".");
				m_configImpl.updateLogInfo(dbInfo);
				if (primaryInfo.isMultiThreadedPrimary())
				{
					Hashtable h = dbInfo.m_appliedLogs;
					Enumeration logsEnum = h.keys();
					while (logsEnum.hasMoreElements())
					{
						String thread = (String)logsEnum.nextElement();
						if (checkLog((String)h.get(thread)))
							bDone = true;
					}
				}
				else
				{
					bDone = checkLog(dbInfo.getLastAppliedLog());
				}
			}
			// Timeout text is built from maxRetries × MAX_WAIT; for example, the default 6 × 10
			// reports 60.
			if (times==0)
			{
				Object nargs[] = new Object[1];nargs[0] = new Integer(maxRetries * MAX_WAIT);
				writeProgressWarn(NL + StandbyUtil.getMessage("VERIFY_TIMED_OUT",nargs,m_DGBundle)); 
			}

		} catch (VxxStandbyException e)
		{
			StandbyUtil.logger.error("VerifyBean.checkAppliedLog: VxxStandbyException: "+ e.getMessage());
		}
	}

	/**
	 * Parses the applied sequence. If it is at least m_currentLog it prints OK and returns true;
	 * otherwise it sleeps MAX_WAIT and returns false. For example, current 120 and applied 119
	 * sleeps, while applied 120 succeeds. A non-numeric value logs and returns false.
	 */
	private boolean checkLog(String applied)
	{
		try
		{
			int lastLog = Integer.valueOf(applied).intValue();

			if (m_currentLog <= lastLog)
			{
				writeProgressNONL(".");
				writeProgress(m_DGBundle.getString("VERIFY_OK"));
				return true;
			}

			sleep(MAX_WAIT);
			return false;
		} catch (NumberFormatException nex)
		{
			StandbyUtil.logger.error("VerifyBean.checkAppliedLog: NumberFormatException");
			return false;
		}
	}

	/**
	 * Prints the protection mode and each database's log transport mode, setting m_bNeedSRLS for
	 * SYNC or ASYNC. It returns false only when the database list is null.
	 */
	private boolean checkProtectionModeSettings()
	{
		writeProgress(m_DGBundle.getString("VERIFY_DATA_PROT"));
		String protectMode = m_configBean.getProtectionModeString();

		Object args[] = new Object[1];args[0] = protectMode;
		writeProgress("  " + StandbyUtil.getMessage("VERIFY_PROT_MODE",args,m_DGBundle));

		Vector dbVect = m_configBean.getConfig().getDBList();
		if (dbVect==null) return false; // this way nothing happens...

		writeProgress("  " + m_DGBundle.getString("VERIFY_LOG_XPT"));
		// Transport modes are initialized here so that getLogXptMode below returns current values.
		m_configBean.getConfigImpl().initLogXptMode(m_configBean.getConfig());

		for (int i = 0; i < dbVect.size();i++)
		{
			DBInfo db = (DBInfo) dbVect.elementAt(i);
			// SYNC or ASYNC transport needs standby redo logs
			String xpt = db.getLogXptMode();
			if (xpt.equalsIgnoreCase("SYNC") || xpt.equalsIgnoreCase("ASYNC"))
				m_bNeedSRLS = true;
			writeProgress("    " + db.getName() + ": " + xpt);
		}
		return true;
	}

	/**
	 * Reports standby redo logs. The table's row count is the number of logs to create, shown as
	 * needed or recommended depending on m_bNeedSRLS. With no rows, a pending rename skips the
	 * check, and an "errors" request attribute prints its mainText; otherwise it prints OK.
	 */
	private void checkSRLs(boolean shouldCheck)
	{
		// check to see if SRLs have been created, if needed
		writeProgressNONL("  " + m_DGBundle.getString("VERIFY_CHK_SRL"));

		m_srlTable = m_configBean.getStandbyRedoLogsTable();
		DBInfo primaryDB = m_configInfo.getPrimary();
		// Bails out only when the primary is both not enabled and not online.
		if (!primaryDB.isEnabled() && !primaryDB.isDBOnline())
		{
			writeProgress(m_DGBundle.getString("SRL_PRMY_OFFLINE_ERR"));
			return;
		}

		// For example, 4 rows prints that 4 logs are needed when SYNC or ASYNC transport is in
		// use, and that 4 are recommended otherwise.
		int numNeeded = m_srlTable.getRowCount();
		if (numNeeded > 0)
		{
			m_bShowSRLTable = true;
			writeProgressNONL("..");
			writeProgress(m_DGBundle.getString("VERIFY_DONE"));

			if (m_bNeedSRLS)
			{
				Object args[] = new Object[1];args[0] = new Integer(numNeeded);
				writeProgress("   " + StandbyUtil.getMessage("VERIFY_SRLS_NEEDED",args,m_DGBundle)); 
			}
			else
			{
				Object args[] = new Object[1];args[0] = new Integer(numNeeded);
				writeProgress("   " + StandbyUtil.getMessage("VERIFY_SRLS_RECOMMENDED",args,m_DGBundle)); 
			}
		}
		else if (m_bTargetRenameNeeded)
		{
			// don't even try to check for SRLS until after target rename is done
			writeProgressNONL("..");
			writeProgress(m_DGBundle.getString("VERIFY_NOT_CHECKED"));
			return;
		}
		else
		{
			// Errors stored on the request earlier in this run are shown in place of OK.
			HttpServletRequest request = m_pageInfo.getServletRequest();
			Hashtable errors = (Hashtable)request.getAttribute("errors");
			if (errors!=null)
			{
				writeProgressNONL("..");
				String text = (String)errors.get("mainText");
				if (text!=null)
					writeProgress(text);
				else
					writeProgress(m_DGBundle.getString("UNKNOWN_TYPE"));
				return;
			}
			writeProgressNONL("..");
			writeProgress(m_DGBundle.getString("VERIFY_OK"));
		}
	}

	/**
	 * Reads the primary's current log sequence into m_currentLog. It then starts a background log
	 * switch unless the event is "verifyNL", the query fails or the sequence is 0.
	 * m_logSwitchValid is cleared first, so any early return leaves the later wait and applied
	 * checks disabled.
	 */
	private void getCurrentLog()
	{
		// run the log switch in the background.
		String primaryName = m_configInfo.getPrimary().getName();
		m_primaryConn = m_connectMgr.getConnection(primaryName);
		PreparedStatement stmt = null;
		ResultSet rs = null;
		m_logSwitchValid = false;

		if (m_primaryConn == null)
		{
			StandbyUtil.logger.error("VerifyBean.getCurrentLog() primary connection not found");
			return;
		}

		// get the current log sequence number of the primary
		try {

			stmt = m_primaryConn.prepareStatement(currentLogSQL);
			rs = stmt.executeQuery();
			if (rs.next())
				m_currentLog = rs.getInt(1);

		} catch (Exception e){
			StandbyUtil.logger.error("VerifyBean.getCurrentLog: SQLException "+ e);
			return;
		} finally { JDBCUtil.close(stmt,rs); }

		if (event.equals("verifyNL"))
		 {
			 if (StandbyUtil.logger.isInfoEnabled())
				 StandbyUtil.logger.info("VerifyBean.getCurrentLog: SKIPPING switch log file step." + m_currentLog);
			 return;
		 }
		 else if (m_currentLog == 0)
		 {
			 if (StandbyUtil.logger.isInfoEnabled())
				 StandbyUtil.logger.info("VerifyBean.getCurrentLog: Error: Could not determine current log - skipping log switch");
			 return;
		 }
		else
		{
			if (StandbyUtil.logger.isInfoEnabled())
				StandbyUtil.logger.info("VerifyBean.getCurrentLog: Switching log file " + m_currentLog);
		}
		
		// Only a positive sequence arms the applied-log check and starts the closure.
		if (m_currentLog > 0)
		{
			m_logSwitchValid = true;
			new VerifyBeanClosure(this).start(); // make a background thread as the logswitch takes a long time
		}
	}

	/**
	 * Reads DMON's FLAGS from X$RFMP and masks out the chief and health-check master bits. If only
	 * "started", optionally with health-check bits, remains, it stays silent. A value of 0 means
	 * not started, and dg_broker_start is then checked. Any other value is reported as busy, with
	 * one line for each set bit.
	 */
	private void checkDMONState(EMConnection session)
	{
		String str = "SELECT FLAGS FROM X$RFMP";
		PreparedStatement stmt = null;
		ResultSet rs = null;

		try
		{
			int flags=0;
			stmt = session.prepareStatement(str);
			rs = stmt.executeQuery();
			if(rs.next())
				flags = rs.getInt(1);
			JDBCUtil.close(stmt,rs);

			if (StandbyUtil.logger.isInfoEnabled())
				StandbyUtil.logger.info("VerifyProgressDialog:checkDMONState: flags = "+flags);
			// turn off the i_am_chief and health check master bits - these can be on during normal operations
			flags = flags  & (~(RFMP_I_AM_CHIEF|RFMP_HC_MASTER|RFMP_HC_MASTER_QUEUED));
			if (StandbyUtil.logger.isInfoEnabled())
				StandbyUtil.logger.info("VerifyProgressDialog:checkDMONState: masked flags = "+flags);
			// For example, 0x2081 masks to 0x0081 (started plus health check in progress) and
			// returns silently, while 0x0011 reports busy with a switchover in progress.
			if ((flags==RFMPROCSTRTED)||(flags==(RFMPROCSTRTED|RFMP_HC_ENBL)) || (flags==(RFMPROCSTRTED|RFMP_HC_IN_PROGRESS)) || (flags==(RFMPROCSTRTED|RFMP_HC_IN_PROGRESS|RFMP_HC_ENBL)) )
				return;
			// When DMON is not running, a dg_broker_start value of FALSE explains why.
			if (flags==0)
			{
				writeProgress(m_DGBundle.getString("VERIFY_DMON_NOT_STARTED"));
				// check whether DG Broker is set to start
				stmt = session.prepareStatement("select value from v$parameter where name='dg_broker_start'");
				rs = stmt.executeQuery();
				String value = null;
				if (rs.next())
					value = rs.getString(1);
				if (value!=null && value.equalsIgnoreCase("FALSE"))
					writeProgress(m_DGBundle.getString("VERIFY_DG_BROKER_OFF"));
				return;

			}

			// Marks DMON as busy so that checkDMONRequests prints its header before listing queued
			// requests.
			m_bDMONResetNeeded = true;
			writeProgress(m_DGBundle.getString("VERIFY_DMON_BUSY"));
			if ((flags & RFMPROCSTRTED)!=0)
			{
				// just show a log message...
				if (StandbyUtil.logger.isInfoEnabled())
					StandbyUtil.logger.info("DMON is started");
			}

			if ((flags & RFMP_FO_SUBMIT)!=0)
				writeProgress(m_DGBundle.getString("VERIFY_RFMP_FO_SUBMIT"));
			if ((flags & RFMP_SO_SUBMIT)!=0)
				writeProgress(m_DGBundle.getString("VERIFY_RFMP_SO_SUBMIT"));
			if ((flags & RFMP_FO_IN_PROGRESS)!=0)
				writeProgress(m_DGBundle.getString("VERIFY_RFMP_FO_IN_PROGRESS"));
			if ((flags & RFMP_SO_IN_PROGRESS)!=0)
				writeProgress(m_DGBundle.getString("VERIFY_RFMP_SO_IN_PROGRESS"));
			if ((flags & RFMP_WROP_IN_PROGRESS)!=0)
				writeProgress(m_DGBundle.getString("VERIFY_RFMP_WROP_IN_PROGRESS"));
			if ((flags & RFMP_OLD_PRIMARY)!=0)
				writeProgress(m_DGBundle.getString("VERIFY_RFMP_OLD_PRIMARY"));
			if ((flags & RFMP_HC_IN_PROGRESS)!=0)
				if (StandbyUtil.logger.isInfoEnabled())
					StandbyUtil.logger.info(m_DGBundle.getString("VERIFY_RFMP_HC_IN_PROGRESS"));
			if ((flags & RFMP_BOOT_IN_PROGRESS)!=0)
				writeProgress(m_DGBundle.getString("VERIFY_RFMP_BOOT_IN_PROGRESS"));
			if ((flags & RFMP_HC_ENBL)!=0)
			{
				if (StandbyUtil.logger.isInfoEnabled())
					StandbyUtil.logger.info("DMON is healthcheck enabled.");
			}
			if ((flags & RFMP_RESTART_PENDING)!=0)
				writeProgress(m_DGBundle.getString("VERIFY_RFMP_RESTART_PENDING"));
			if ((flags & RFMP_SBYBOOT_PENDING)!=0)
				writeProgress(m_DGBundle.getString("VERIFY_RFMP_SBYBOOT_PENDING"));
			if ((flags & RFMP_DEL_IN_PROGRESS)!=0)
				writeProgress(m_DGBundle.getString("VERIFY_RFMP_DEL_IN_PROGRESS"));

		} catch (SQLException se)
		{
			if (StandbyUtil.logger.isInfoEnabled())
				StandbyUtil.logger.info("VerifyProgressDialog.checkDMONState:: SQLException " + se.getMessage());
			writeProgress(se.getMessage());
		}
		finally {
			JDBCUtil.close(stmt,rs);
		}
	}

	/**
	 * Lists each pending request in X$RFMTE with its opcode, setting m_bDMONRequests. The header
	 * line is printed once, before the first row, and only when requested and DMON was found busy.
	 */
	private void checkDMONRequests(EMConnection session, boolean bShowFirstLine)
	{
		if (session==null)
		{
			if (StandbyUtil.logger.isInfoEnabled())
				StandbyUtil.logger.info("null session in checkDMONRequests");
			return;
		}

		if (StandbyUtil.logger.isInfoEnabled())
			StandbyUtil.logger.info("VerifyProgressDialog.checkDMONRequests");

		String str = "SELECT REQ_ID,OPCODE FROM X$RFMTE";
		PreparedStatement stmt = null;
		ResultSet rs = null;

		try
		{
			stmt = session.prepareStatement(str);

			if (StandbyUtil.logger.isInfoEnabled())
				StandbyUtil.logger.info("VerifyProgressDialog.checkDMONRequests: executing: " + str);
			rs = stmt.executeQuery();
			boolean first = true;

			String req_id;

			String result;

			while(rs.next())
			{
				if (first && bShowFirstLine && m_bDMONResetNeeded)
				{
					first = false;
					writeProgress(m_DGBundle.getString("VERIFY_DMON_PROCESS_REQUEST"));
				}

				req_id = rs.getString(1);
				// 32 is the space character. For example, "1 5 42" stores "42"; an ID with no
				// space is stored whole, since lastIndexOf returns -1.
				int nindex = req_id.lastIndexOf(32);
				m_stuckRequestID = req_id.substring(nindex+1);
				String opcode = rs.getString(2);
				result= StandbyUtil.getMessage("VERIFY_DMON_REQUEST",new Object[] {req_id,opcode},m_DGBundle);

				writeProgress(result);
				m_bDMONRequests = true;
				if (StandbyUtil.logger.isInfoEnabled())
					StandbyUtil.logger.info("VerifyProgressDialog.checkDMONRequests: results: " + result);
			}

		} catch (SQLException se)
		{
			if (StandbyUtil.logger.isInfoEnabled())
				StandbyUtil.logger.info("VerifyProgressDialog.checkDMONRequests:: SQLException " + se.getMessage());
			writeProgress(se.getMessage());
		}
		finally {
			JDBCUtil.close(stmt,rs);
		}
		if (StandbyUtil.logger.isInfoEnabled())
			StandbyUtil.logger.info("VerifyProgressDialog.checkDMONRequests: done.");
	}

	/**
	 * For each database, prints NORMAL or its error string, setting m_bStatusErrors on anything
	 * else. It then checks DMON state and requests over that database's connection. It stops when
	 * cancelled and skips DMON checks where there is no connection.
	 */
	private void checkStatus()
	{
		// report the status and DMON state of each database in the configuration.

		Enumeration dbEnum =  m_configInfo.getDBEnum();

		while (dbEnum.hasMoreElements())
		{
			if (processingCancelled()) return;

			DBInfo info = (DBInfo)dbEnum.nextElement();

			String status = "";
			String errorString = "";
			String targetName = "";

			try
			{
				targetName = info.getName();
				status = info.getStatusString();
				errorString = info.getErrorString();
			} catch (Exception e)
			{
				if (StandbyUtil.logger.isInfoEnabled())
					StandbyUtil.logger.info("VerifyProgressDialog.checkState: Exception " + e.getMessage());
				writeProgressWarn(StandbyUtil.getMessage("UNKNOWN_TYPE",m_DGBundle));
			}

			// If the getters threw, status stays empty and counts as not NORMAL, so an empty error
			// line is printed.
			if (!status.equalsIgnoreCase("NORMAL"))
			{
				writeProgress("  " + targetName + " : " + errorString);
				m_bStatusErrors = true;
			}
			else
				writeProgress("  " + targetName + " : " + status);

			// special processing for DG probelms
			if (errorString.indexOf("ORA-16778")!=-1)
			{
				// For ORA-16778, prints one line per status report row, from column 0, with the
				// same error string.
				StatusReport report = new StatusReport(m_configBean, info);
				int numErrors = report.getRowCount();
				for (int i=0;i<numErrors;i++)
				{
					String prevLog = (String)report.getDataAt(i,0);
					String sbyLog  = (String)report.getDataAt(i,2);

					writeProgress("  " + prevLog + " : " + errorString);
				}
			}

			// check for DMON problems

			EMConnection session = m_connectMgr.getConnection(targetName);

			if (session==null)
			{
				if (StandbyUtil.logger.isInfoEnabled())
					StandbyUtil.logger.info("VerifyBean:checkStatus() skipping " +
										targetName + " : connection not found");
				continue;
			}

			checkDMONState(session);
			checkDMONRequests(session, true);
		}
	}

	/**
	 * The confirm page shows its data section if either the SRL table or the
	 * inconsistent-properties table has content.
	 */
	public boolean getShowData()
	{
		return m_bShowSRLTable || m_bInconsistentProperties;
	}

	public boolean getShowSRLS()
	{
		return m_bShowSRLTable;
	}

	public boolean getShowInconsistentProps()
	{
		return m_bInconsistentProperties;
	}

	public StandbyRedoLogsTable getStandbyRedoLogsTable()
	{
		return m_srlTable;
	}

	public InconsistentProps getInconsistentPropsTable()
	{
		return m_iPropsTable;
	}

	// creates srls, and clears inconsistent properties
	// as user directs.

	public void confirmVerify()
	{
		// Acts on the user's choices after verification. It creates standby redo logs when they
		// were shown and createSRLs is "true", fixes inconsistent properties, renames targets if
		// needed, and then reruns the health check so that broker status reflects the changes.
		try {
			HttpServletRequest request = m_pageInfo.getServletRequest();
			boolean bCreateSRLs = false;

			String createVal = request.getParameter("createSRLs");
			if (createVal!=null && createVal.equalsIgnoreCase("true"))
				bCreateSRLs = true;

			if (m_bShowSRLTable)
			{
				if (bCreateSRLs)
				{
					if (StandbyUtil.logger.isInfoEnabled())
						StandbyUtil.logger.info("VerifyBean.confirmVerify: creating SRLs...");

					// SRL names edited on the page are read back before the logs are created.
					m_srlTable.getUpdatedSRLNames(m_pageInfo);
					m_srlTable.createSRLs();

					if (StandbyUtil.logger.isInfoEnabled())
						StandbyUtil.logger.info("VerifyBean.confirmVerify: done creating SRLs");

					// update remaining ARCH log transports to ASYNC when requested
					if (m_configBean.setAsyncMode)
						m_configBean.getConfigImpl().updateLogXptModeToASYNC(m_configInfo,"ARCH");
				}

			}
			if (m_bInconsistentProperties)
				updateInconsistentProps(request);
				
			if (m_bTargetRenameNeeded)
			{
				doRename();
			}
			doHealthCheck();
		} catch (SQLException se)
		{
			StandbyUtil.handleError(m_pageInfo,se,m_DGBundle);
		} catch (VxxStandbyException sbe)
		{
			StandbyUtil.handleError(m_pageInfo,sbe,m_DGBundle);
		}
	}

	/**
	 * Writes one property per inconsistent row. The value comes from column 2 by default, or from
	 * column 3 when fixProps is "useDatabase".
	 */
	public void updateInconsistentProps(HttpServletRequest request)
	{
		String param = request.getParameter("fixProps");
		boolean bUseDBValues = false;
		if (param!=null && param.equals("useDatabase"))
			bUseDBValues = true;

		// special need here - for instance property, as DB name will be properly
		// returned (and not of the form db(inst)), so, we need to check some other
		// where as well...

		for (int i=0;i<m_iPropsTable.getRowCount(); i++)
		{
			String dbName = (String)m_iPropsTable.getDataAt(i,0);
			DBInfo dbInfo = m_configInfo.getDB(dbName);
			String objID = null;
			// Names not found as databases are taken as "db(inst)": for example, "sales(sales1)"
			// looks up database "sales" and apply instance "sales1", and the instance's object ID
			// is used. Rows that match neither are skipped.
			if (dbInfo==null)
			{
				// may have instance info here..
				String basicName = dbName.substring(0,dbName.indexOf('('));
				// the inconsistent props table will use instance info for the instance
				// targets...
				dbInfo = m_configInfo.getDB(basicName);
				if (dbInfo==null)
				{
					if (StandbyUtil.logger.isInfoEnabled())
						StandbyUtil.logger.info("VerifyBean.updateInconsistentProps: null dbInfo " + dbName);
					continue;
				}
				else
				{
					String instName = dbName.substring(dbName.indexOf('(')+1,dbName.length()-1);
					InstanceInfo instInfo = dbInfo.getActualApplyInstanceInfo(instName);
					if (instInfo==null)
					{
						if (StandbyUtil.logger.isInfoEnabled())
							StandbyUtil.logger.info("VerifyBean.updateInconsistentProps: null instInfo " + dbName);
						continue;
					}
					else
					{
						objID = instInfo.getObjectID();
						if (StandbyUtil.logger.isInfoEnabled())
							StandbyUtil.logger.info("VerifyBean.updateInconsistentProps: found instInfo " + instName);
					}
				}
			}
			else
				objID = dbInfo.getDBObjectID();

			String key = (String)m_iPropsTable.getDataAt(i,1);
			String value = (String)m_iPropsTable.getDataAt(i,2);
			if (bUseDBValues)
				value = (String)m_iPropsTable.getDataAt(i,3);
			
			// Each property is set separately, so one failure goes to handleError while the
			// remaining rows are still applied.
			PropertyInfo propInfo = new PropertyInfo(key,value,0,"");
			try
			{
				if (StandbyUtil.logger.isInfoEnabled())
					StandbyUtil.logger.info("VerifyBean.updateInconsistentProps: setting " + key + " : " + value);
				m_configBean.getConfigImpl().setDBProperty(dbInfo,propInfo,objID);
			}
			catch (VxxStandbyException sbe)
			{
				StandbyUtil.handleError(m_pageInfo,sbe,m_DGBundle);
			}
		}
	}

	/**
	 * Runs the broker verify through the config implementation's connection; failures go to
	 * handleError for display.
	 */
	public void doHealthCheck()
	{
		try
		{
			EMConnection session = (EMConnection)(m_configBean.getConfigImpl().getConnection());
			m_configBean.getConfigImpl().verifyObject(session);
		}
		catch (VxxStandbyException sbe)
		{
			// this is DEFINITELY an error, user should see
			StandbyUtil.handleError(m_pageInfo,sbe,m_DGBundle);
		}
	}

	/**
	 * For each database, refreshes its Data Guard status against the repository session and warns
	 * when it is not discovered. For RAC, it resolves each instance's target to set the alert log
	 * source. For 10i databases, it flags name mismatches with the repository target and syncs the
	 * ClusterName property. Errors are caught per database, so the loop continues.
	 */
	public void updateDGStatus()
	{
		if (StandbyUtil.logger.isInfoEnabled())
			StandbyUtil.logger.info("VerifyBean.updateDGStatus:");

		writeProgress(m_DGBundle.getString("VERIFY_UPDATE_DGSTATUS"));
		Vector dbVect = m_configBean.getConfig().getDBList();
		if (dbVect==null) return; // this way nothing happens...
		DBInfo primSite = m_configBean.getConfig().getPrimary();

		for (int i = 0; i < dbVect.size();i++)
		{
			DBInfo db = (DBInfo) dbVect.elementAt(i);
			try {

				if (!db.updateDGStatus(repSess,primSite))
					writeProgressWarn(StandbyUtil.getMessage("VERIFY_DB_NOTDISCOVERED",new Object[] {db.getName()},m_DGBundle));

				// if this DG site is RAC, check the individual
				// instances, and update the alert log info.

				if (db.isRAC())
				{
					// check  all the instances for a RAC site
					Vector v = db.getInstanceList();
					// An instance without a repository target gets two warnings: it is not
					// discovered, and this affects the VERIFY_AFFECT_SOFO operations.
					for (int j=0; j<v.size(); j++)
					{
						InstanceInfo instInfo = (InstanceInfo)v.elementAt(j);
						if (instInfo!=null)
						{
							StandbyTargetInfo instTInfo =
								StandbyTargetService.getDBTargetInfo(repSess,instInfo.getHostName(),instInfo.getSid(),
																	 "oracle_database");
							if (instTInfo==null)
							{
								writeProgressWarn(
									StandbyUtil.getMessage("VERIFY_APPLINST_NOT_DISC",new Object[] {instInfo.getName()},m_DGBundle));
								writeProgressWarn(
									StandbyUtil.getMessage("VERIFY_AFFECT_SOFO",m_DGBundle));
							}
							else
							{
								if (StandbyUtil.logger.isInfoEnabled())
									StandbyUtil.logger.info("VerifyBean. setting alert log info to " +
															instTInfo.getTargetName());
								this.setAlertLogTarget(db,instTInfo.getTargetName());
							}
						}
					}
				}


				// A repository target name that differs from the configuration name sets
				// m_bTargetRenameNeeded, which defers the SRL check and triggers doRename on
				// confirm.
				StandbyTargetInfo dbTInfo = StandbyTargetService.getDBTargetInfo(repSess,db);
				// check names of each site in the configuration
				if (db.is10i() && (dbTInfo!=null) && !dbTInfo.getTargetName().equals(db.getName()))
				{
					writeProgressWarn(StandbyUtil.getMessage("VERIFY_DB_NEED_RENAME",
															 new Object[] {db.getName(),dbTInfo.getTargetName()},m_DGBundle));
					writeProgressWarn(StandbyUtil.getMessage("VERIFY_DB_NEED_DORENAME",m_DGBundle));
					m_bTargetRenameNeeded = true;
				}

				// ClusterName is copied from the repository only when both sides are non-null and
				// differ; a failure is only logged.
				if (db.is10i() && db.isRAC() && dbTInfo!=null &&
					dbTInfo.ClusterName!=null && db.getClusterName() != null &&
					!dbTInfo.ClusterName.equals(db.getClusterName()))
				{
					try
					{
						// set ClusterName property
						PropertyInfo clusterName =
							new PropertyInfo("ClusterName", dbTInfo.ClusterName, 0, "");
						if (StandbyUtil.logger.isInfoEnabled())
							StandbyUtil.logger.info("VerifyBean.setting Clustername: setting clustername to " +
													dbTInfo.ClusterName);
						m_configBean.getConfigImpl().setDBProperty(db,clusterName,db.getDBObjectID());
					} catch (VxxStandbyException sbe)
					{
						if (StandbyUtil.logger.isInfoEnabled())
							StandbyUtil.logger.info("VerifyBean: error setting clustername " + sbe.getMessage());
					}
				}

			} catch (SQLException e) {
				if (StandbyUtil.logger.isInfoEnabled())
					StandbyUtil.logger.info("VerifyProgressDialog.updateDGStatus: SQLException " + e.getMessage());
				writeProgressWarn(e.getMessage());
			} catch (Exception e) {
					if (StandbyUtil.logger.isInfoEnabled())
						StandbyUtil.logger.info("VerifyProgressDialog.updateDGStatus: Exception " + e.getMessage());
				writeProgressWarn(StandbyUtil.getMessage("VERIFY_DB_NOTDISCOVERED",new Object[] {db.getName()},m_DGBundle));
			}
		}
		if (StandbyUtil.logger.isInfoEnabled())
			StandbyUtil.logger.info("VerifyBean.updateDGStatus: done.");

	}

	/**
	 * Sets the database's dbDisplayName property to its repository target name, keyed by the
	 * database object ID.
	 */
	private void setDbDisplayName(DBInfo db, StandbyTargetInfo dbTInfo)
	{
		String dbID = db.getDBObjectID();
		PropertyInfo name =
			new PropertyInfo("dbDisplayName", dbTInfo.getTargetName(), 0, "");

		try
		{
			if (StandbyUtil.logger.isInfoEnabled())
				StandbyUtil.logger.info("VerifyBean.setDbDisplayName: setting dbDisplayName to " + dbTInfo.getTargetName());
			m_configBean.getConfigImpl().setDBProperty(db,name,dbID);
		} catch (VxxStandbyException sbe)
		{
			StandbyUtil.handleError(m_pageInfo,sbe,m_DGBundle);
		}
	}

	/**
	 * Applies the rename for every database whose target name differs from its configuration name,
	 * by setting dbDisplayName.
	 */
	private void doRename()
	{
		Vector dbVect = m_configBean.getConfig().getDBList();
		if (dbVect==null) return; // this way nothing happens...
		DBInfo primSite = m_configBean.getConfig().getPrimary();

		for (int i = 0; i < dbVect.size();i++)
		{
			DBInfo db = (DBInfo) dbVect.elementAt(i);

			StandbyTargetInfo dbTInfo = db.getDBTargetInfo(m_pageInfo);
			if (dbTInfo!=null && !dbTInfo.getTargetName().equals(db.getName()))
			{
				setDbDisplayName(db,dbTInfo);
			}
		}
	}

	/**
	 * Prints the host and instance of the config bean's connection, so that the user sees which
	 * instance verification runs against.
	 */
	private void showConnectionInfo()
	{
		String str = "select host_name, instance_name from v$instance";
		OraclePreparedStatement stmt = null;
		OracleResultSet rs = null;

		try
		{
			stmt = (OraclePreparedStatement)
				m_configBean.getEMConnection().prepareStatement(str);
			rs = (OracleResultSet)stmt.executeQuery();
			if (rs.next())
			{
				String message = StandbyUtil.getMessage("VERIFY_SHOW_CONN_INFO",
														new Object[]{rs.getString(1),rs.getString(2)},
														m_DGBundle);
				writeProgress(message);
				if (StandbyUtil.logger.isInfoEnabled())
					StandbyUtil.logger.info("VerifyBean.showConnectionInfo : " + message);
			}
				
		} catch (Exception e){
			StandbyUtil.logger.error("VerifyBean:showConnectionInfo(): Exception "+ e);
		} finally { JDBCUtil.close(stmt,rs); }
	}

	/**
	 * Checks agent reachability for each database. For RAC, it prints each EMD's ping result, then
	 * checks the apply instance and the currently connected instance. For other databases, it runs
	 * CHECK_STATUS_SQL remotely and reports OK or the failure, with a hint chosen from the failure
	 * text.
	 */
	public void checkAgentStatus()
	{
		if (StandbyUtil.logger.isInfoEnabled())
			StandbyUtil.logger.info("VerifyBean.checkAgentStatus:");
		writeProgress("");
		writeProgress(m_DGBundle.getString("VERIFY_AGENT_STATUS"));

		Vector dbVect = m_configBean.getConfig().getDBList();
		if (dbVect==null) return; // this way nothing happens...
		DBInfo primSite = m_configBean.getConfig().getPrimary();

		for (int i = 0; i < dbVect.size();i++)
		{
			DBInfo db = (DBInfo) dbVect.elementAt(i);

			if (db.isRAC())
			{
				Vector emdInfo = RACServices.getRacEMDs(repSess,db);
				RACEmdInfo emd = null;
				writeProgress("  " + db.getName()); 
				for (int k=0;k < emdInfo.size();k++)
				{
					emd = (RACEmdInfo)emdInfo.elementAt(k);
					writeProgressNONL("    " + emd.hostName + " ... ");
					if (emd.pingStatus)
						writeProgress(m_DGBundle.getString("VERIFY_OK"));
					else
						writeProgress(m_DGBundle.getString("SHUTDOWN"));
				}

				// then check agent status on the apply instance.
				
				boolean bCheckApplyInstance = true;

				String str = db.getActualApplyInstanceName();
				// With no apply instance name set, the apply-instance check is dropped only for
				// the primary; standbys are still checked.
				if (str==null || str.equals(""))
				{
					if (StandbyUtil.logger.isInfoEnabled())
						StandbyUtil.logger.info("VerifyBean.checkAgentStatus: no apply instance set...");

					if (db.isPrimary())
						bCheckApplyInstance = false;
				}
				
				if (bCheckApplyInstance && !RACServices.isAgentUpOnApplyInstance(emdInfo, db))
				{
					 writeNoAgentMessage(db.getActualApplyInstanceInfo());
					 writeProgressWarn(m_DGBundle.getString("VERIFY_AFFECT_SOFO") );
				}

				// The agent for the instance currently connected through the config bean is
				// checked separately from the apply instance.
				InstanceInfo cInst = RACServices.getCurrentConnectedInstance(db,this.m_configBean);
				if (!RACServices.isAgentAvailable(repSess,db,m_configBean,cInst))
				{
					 writeNoAgentMessage(cInst);
				}
			} // endif RAC site
			else
			{
				try {

					writeProgressNONL("  " + db.getName() + " ... ");
					// Success means the remote query returned without throwing; any exception
					// lands in the handler below.
					RemoteCtrl.runRemoteDBOp(repSess,db,m_configBean,
											m_credsUserName,CHECK_STATUS_SQL,
											m_DGBundle,m_configBean.getDBStatePerlPath());
					writeProgress(m_DGBundle.getString("VERIFY_OK"));

				} catch (Exception e) {
					if (StandbyUtil.logger.isInfoEnabled())
						StandbyUtil.logger.info("VerifyProgressDialog.checkAgentStatus: Exception " + e.getMessage());

					String message = e.getMessage();
					// Exceptions without a message fall back to toString, with the stack trace
					// logged at info level.
					if (message==null)
					{
						message = e.toString();
						StringWriter sw = new StringWriter(1000);
						e.printStackTrace(new PrintWriter(sw)) ;
						StandbyUtil.logger.info(sw.toString());
					}
					writeProgressWarn(message);

					// do something in case error is from perl...
					if (message.indexOf("SQLPLUS: No such file or directory")!=-1)
					{
						writeProgress(m_DGBundle.getString("VERIFY_CHECK_OH"));
					}

					// A credentials error gets an agent ping from the repository in place of the
					// switchover/failover warning.
					if (message.indexOf(m_DGBundle.getString("NO_CREDENTIALS_ERROR").toString())!=-1)
					{
						writeProgressNONL(m_DGBundle.getString("AGENT_PING"));
						// report the ping status of this database's agent
						RACEmdInfo emd = RACServices.getEMDFromRep(repSess, db.getName(),db.getTargetType());
						if (emd.pingStatus)
							writeProgress(m_DGBundle.getString("VERIFY_OK"));
						else
							writeProgress(m_DGBundle.getString("SHUTDOWN"));
					}
					else
						writeProgressWarn(m_DGBundle.getString("VERIFY_AFFECT_SOFO"));
				}
			}
		}
		if (StandbyUtil.logger.isInfoEnabled())
			StandbyUtil.logger.info("VerifyBean.checkAgentStatus done.");
		writeProgress("");
	}

	/**
	 * Warns that no agent is available for host:sid, doing nothing when the instance is null.
	 */
	private void writeNoAgentMessage(InstanceInfo instance)
	{
		if (instance==null)
			return;
		String unableMessage = m_DGBundle.getString("NO_AGENT");
		Object[] args = new Object[] { instance.getHostName() + ":" + instance.getSid()};
		String message = MessageFormat.format(unableMessage, args);
		writeProgressWarn(message);
	}
}
