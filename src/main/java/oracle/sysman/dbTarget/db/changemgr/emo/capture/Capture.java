/*
 * Holds the state of a four-step wizard that captures a database's configuration into a new
 * baseline. The current step in m_stepValue chooses the page title and which checks validated
 * runs, and in create-like mode initCreateLike first loads the name, source, description and grant
 * flag of an existing baseline. doCapture starts a background thread that runs submitJob, which
 * creates the scope specification, looks up the target guid, creates the baseline, schedules the
 * capture job and records the job id on the baseline. Callers poll getIsProcessing until it turns
 * false, then read getCaptureError. setTgtConnection should come before setSpecifyScope and
 * setCMCreds, since both read the target connection.
 */
package oracle.sysman.dbTarget.db.changemgr.emo.capture;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.db.rsc.cm.ChangeMgrCommonMsg;
import oracle.sysman.dbTarget.db.changemgr.emo.comm.CMCommandHandler;
import oracle.sysman.dbTarget.db.changemgr.emo.comm.CMCreds;
import oracle.sysman.dbTarget.db.changemgr.emo.comm.CMWizBean;
import oracle.sysman.dbTarget.db.changemgr.emo.comm.SpecifyScope;
import oracle.sysman.dbTarget.db.changemgr.emo.job.JobHandler;
import oracle.sysman.dbTarget.db.changemgr.emo.util.CMDBUtils;
import oracle.sysman.dbTarget.db.changemgr.emo.util.CMUIUtils;
import oracle.sysman.emSDK.creds.JobCredRecord;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sch.ScheduleData;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * ****************************************************************************
 * 

Class holds internal states of the Change Management capture wizard.

 * ****************************************************************************
 */
public class Capture extends CMWizBean
{
	/**
	 * Step numbers run from 1 to 4. setStepValue ignores any value outside this range, and
	 * getSelectedIndex maps the steps to 0..3.
	 */
	public static final int SELECT_SOURCE_STEP = 1;
	public static final int OBJECTS_STEP       = 2;
	public static final int JOB_OPTIONS_STEP   = 3;
	public static final int REVIEW_STEP        = 4;

	/**
	 * Name of the source target. It stays empty until setTarget is called or initCreateLike loads
	 * it from the baseline's source_name.
	 */
	private String m_selectedTarget = "";
	/**
	 * Used together with the target name to look up the target guid in mgmt_targets, and also
	 * passed to the credentials and to the job.
	 */
	private String m_targetType = "oracle_database";
	/**
	 * Built in initialize by appending s_captureRoot to the console servlet path.
	 */
	private String m_captureDest;

	/**
	 * Connection to the source database. Its version feeds the scope specification and it is
	 * handed to CMCreds.
	 */
	private EMConnection	m_tgtConn;
	/**
	 * User name taken from m_tgtConn, or null when no connection is set.
	 */
	private String			m_tgtUser;
	/**
	 * True from the call to doCapture until the background thread finishes.
	 */
	private boolean			m_isProcessing = false;
	private Thread			m_activeCaptureTd = null;
	// message key of the failed job submission of the capture thread, or null
	private String			m_captureError = null;

	/**
	 * Starts at the first step, SELECT_SOURCE_STEP.
	 */
	protected int			m_stepValue = 1;

	private static final Category s_log = Category.getInstance(Capture.class);

	private static final String s_captureRoot = "/database/changemgr/capture/capture"; 


	/**
	 * ************************************************************************
	 *
	 *  Constructor
	 *  
	 *  @param request  the HTTP servlet request
	 *  @param context  the servlet context
	 * 
	 * ************************************************************************
	 */
	public Capture(HttpServletRequest request, ServletContext context) 
				throws SQLException
	{
		initialize(request, context);
	}
	

	/**
	 * ************************************************************************
	 *
	 *  Initialize the capture bean
	 *  
	 *  @param request  the HTTP servlet request
	 *  @param context  the servlet context
	 * 
	 * ************************************************************************
	 */
	private void initialize(HttpServletRequest request, ServletContext context)
						throws SQLException
	{
		m_request = request;
		m_context = context;
		m_console = EMServletUtil.getConsoleServletPath(m_context);
		// For example, a console path of "/em/console" gives
		// "/em/console/database/changemgr/capture/capture".
		m_captureDest = m_console + s_captureRoot;
		m_locale = m_request.getLocale();
		// The locale selects the message bundle, and the logged-in user is kept for the wizard's
		// use.
		m_emUser = LoginUtil.getUserName(m_request);
	}
	

	/**
	 * ************************************************************************
	 *
	 *  Initialize the capture bean
	 *  
	 *  @param request   the HTTP servlet request
	 *  @param context   the servlet context
	 *  @param baseGuid  Guid of baseline from which CreateLike details are to be fetched
	 *  @param specGuid  Guid of the baseline's scope specification
	 * 
	 * ************************************************************************
	 */
	public void initCreateLike(HttpServletRequest request, ServletContext context, String baseGuid, String specGuid) throws SQLException
	{
		// These guids are passed on to SpecifyScope when setSpecifyScope first builds it, so the
		// new capture can copy the existing scope.
		m_guid = baseGuid;
		m_specGuid = specGuid;
		m_isCreateLike = true;

		m_request = request;
		m_context = context;

		Connection				conn = null;
		PreparedStatement		pstmt = null;
		ResultSet				rs = null;

		try
		{
			// Get the baseline details
			//
			conn = CMDBUtils.getRepConnection(m_request, m_context);
			
			// Joins the baseline to its scope specification. Both guids arrive as hex strings and
			// are converted by hextoraw, so a row comes back only when the baseline actually uses
			// that specification.
			pstmt = conn.prepareStatement("select bl.baseline_name, bl.source_name, bl.description, ss.flags as flags from mgmt_cm_baselines bl, mgmt_cm_scopespecs ss where bl.baseline_guid = hextoraw(?) and bl.baseline_ss = ss.ss_guid and ss.ss_guid = hextoraw(?) ");
			pstmt.setString(1, m_guid);
			pstmt.setString(2, m_specGuid);

			rs = pstmt.executeQuery();

			// When no row matches, the name, source and description keep their earlier values.
			if (rs.next())
			{
				m_newName = rs.getString("baseline_name");
				m_selectedTarget = rs.getString("source_name");
				m_newDescription = rs.getString("description");

				// Only the lowest bit of flags marks the grant option: flags 3 gives true, and
				// flags 2 gives false.
				m_grant = (rs.getInt("flags") & 0x1) == 0x1;
			}
		}
		catch (SQLException e)
		{
			// The exception is rethrown unchanged, and the finally block still closes all three
			// resources.
			throw e;
		}
		finally
		{
			JDBCUtil.close(conn, pstmt, rs);
		}
	}
	

	/**
	 * ************************************************************************
	 *
	 *  Set the flag that indicates that processing is underway
	 *  
	 *  @param  b  the flag
	 * 
	 * ************************************************************************
	 */
	private void setIsProcessing(boolean b)
	{
		m_isProcessing = b;
	}

	// ********************  public interface  ********************

	public Connection getSSConnection()
	{
		// The scope-specification connection is the same object as the target connection.
		return getTgtConnection();
	}

	public Connection getTgtConnection()
	{
		return m_tgtConn;
	}

	public void doSubmitCaptureJob() throws Throwable
	{
		//Submit the capture job
		submitJob();
	}

	public void doCapture()
	{
		// The flag is set before the thread starts, so a poll made right after doCapture already
		// sees true.
		setIsProcessing(true);
		m_captureError = null;
		// Job submission runs on its own thread so that the request returns at once; callers poll
		// getIsProcessing until it turns false, then read getCaptureError.
		m_activeCaptureTd = new Thread(new ActiveCaptureThread());
		m_activeCaptureTd.start();
	}

	public boolean getIsProcessing()
	{
		return m_isProcessing;
	}

	public String getCaptureError()
	{
		return m_captureError;
	}

	public void setTgtConnection(EMConnection tgtConn)
	{
		m_tgtConn  = tgtConn;
		m_tgtUser  = (m_tgtConn == null) ? null : m_tgtConn.getUsername();		
	}
			                            
	/**
	 * ************************************************************************
	 *
	 *  Set up the scope specification for the target's database version
	 * 
	 * ************************************************************************
	 */
	public void setSpecifyScope()
	{
		String			tgtVersion = "";

		if (m_tgtConn != null)
		{
			// When there is no connection, the version stays the empty string.
			tgtVersion = m_tgtConn.getDBVersion();
		}

		// The first call builds SpecifyScope with the form name "captureForm" and the create-like
		// guids. Later calls keep the user's selections and only refresh the database version.
		if (m_specifyScope == null)
		{
			m_specifyScope = new SpecifyScope(m_request, 
											  m_context, 
											  tgtVersion, 
											  "captureForm", 
											  m_isCreateLike,  
											  m_guid,
											  m_specGuid);
		}

		else
		{
			m_specifyScope.updateVersion(tgtVersion);
		}
	}

	public String getGuid()
	{
		return null;
	}

	public int getVersion()
	{
		return -1;
	}
	/**
	 * ************************************************************************
	 *
	 *  Fill in the credentials with the capture source.
	 * 
	 * ************************************************************************
	 */
	public void setCMCreds()
	{
		// The credentials object is reused, but initialize runs on every call so that a changed
		// target connection or a new selection is picked up.
		if (m_cmCreds == null)
		{
			m_cmCreds = new CMCreds();
		}
	
		m_cmCreds.initialize(m_request, m_context, m_tgtConn);
		m_cmCreds.setLeftTargetName(m_selectedTarget);
		m_cmCreds.setLeftTargetType(m_targetType);
	}

	public void setStepValue(int idx)
	{		
		// An out-of-range step is ignored and the current step stays as it was.
		if ((idx > REVIEW_STEP) || (idx < SELECT_SOURCE_STEP))
		{		
			return;
		}
		else
		{
			m_stepValue = idx;
		}
	}

	public int getSelectedIndex()
	{
		// Returns a zero-based index; for example, REVIEW_STEP (4) gives 3.
		return (getStepValue() - 1);
	}

	public int getStepValue()
	{
		return m_stepValue;
	}

	public int getMaxStepValue()
	{
		return REVIEW_STEP;
	}

	public String getCaptureDestination()
	{
		return m_captureDest;
	}

	public String getTitleString()
	{
		ResourceBundle bundle = ResourceBundle.getBundle(ChangeMgrCommonMsg.class.getName(),
														 m_locale);
		
		// Picks a title for each step, and any other step value returns null.
		switch(m_stepValue)
		{
			case SELECT_SOURCE_STEP:
			{
				return CMUIUtils.getDisplayString(bundle, "CAPTURE_SELECT_SOURCE");
			}

			case OBJECTS_STEP:
			{
				// A branched objects step is a sub-page for adding items. It shows the object or
				// the schema title depending on object mode, and a missing scope yields the schema
				// title.
				if (m_isBranchedStep)
				{
					boolean 	isObjectMode = (m_specifyScope == null) ? false : m_specifyScope.getObjectMode();

					return CMUIUtils.getDisplayString(bundle, (isObjectMode) ? "OBJECTS_ADD" : "OBJECTS_ADD_SCHEMA");
				}
					
				else
					return CMUIUtils.getDisplayString(bundle, "CAPTURE_OBJECTS");
			}

			case JOB_OPTIONS_STEP:
			{
				return CMUIUtils.getDisplayString(bundle, "CAPTURE_JOB_OPTIONS");
			}

			case REVIEW_STEP:
			{
				return CMUIUtils.getDisplayString(bundle, "CAPTURE_REVIEW");
			}

			default:
				return null;
		}
	}
    
	public String getTgtUser()
	{
		return m_tgtUser;
	}

	public String getTarget()
	{
		return m_selectedTarget;
	}
	
	public void setTarget(String target)
	{
		m_selectedTarget = target;
	}

	public String getType()
	{
		return m_targetType;
	}

	public void setType(String type)
	{
		m_targetType = type;
	}


	// ********************  private methods for job management  ********************
	
	/**
	 * ************************************************************************
	 *
	 *  Submit the capture job
	 * 
	 * ************************************************************************
	 */
	private void submitJob() throws Throwable
	{
		// Get the repository connection
		//
		Connection				conn = null;
		PreparedStatement		pstmt = null;
		ResultSet				rs = null;
		
		String					jobName = null;
		String[]				jobInfo  = null;
		String					schedGuid = null;
		Schedule 				sched    = null;
		JobCredRecord[] 		jobCreds = null;
		String					crSetName = null;
		String					blGuid    = null;
		String					ssGuid    = null;
		String					tgtGuid   = null;

		try
		{   
			//Create the scope specification in the repository
			CMCommandHandler cmHandler = CMCommandHandler.instance();
			// The scope specification is created only when both the handler and the scope exist.
			// Otherwise ssGuid stays null, the target lookup and baseline creation are skipped,
			// and the job is scheduled with a null baseline guid.
			if (cmHandler != null && m_specifyScope != null)
			{
				conn = CMDBUtils.getRepConnection(m_request, 
												  m_context);
				boolean isObjectMode = m_specifyScope.getObjectMode();
				// In object mode the object list is sent with null schema names; in schema mode it
				// is the reverse.
				ssGuid = cmHandler.createScopeSpec(conn, 
												   isObjectMode, 
												   m_specifyScope.getTypeCode(),
												   m_grant,
												   m_specifyScope.getIncludeAllFlag(),
												   (isObjectMode) ? null : m_specifyScope.getSchemaNames(),
												   (isObjectMode) ? m_specifyScope.getObjects() : null);
			}

			// Get the target guid from the repository
			//
			if (ssGuid != null)
			{
				// Matches on target name and type; only the first returned row is used.
				pstmt = conn.prepareStatement("select target_guid from mgmt_targets where target_name=? and target_type=?");

				pstmt.setString(1, m_selectedTarget);
				pstmt.setString(2, m_targetType);
				rs = pstmt.executeQuery();

				if (rs.next())
				{
					tgtGuid = rs.getString("target_guid");
				}

				// Closed at this point so the same repository connection can serve the later
				// calls.
				JDBCUtil.close(pstmt, rs);
				
			}
			//Create a new baseline in the repository
			if (ssGuid != null && tgtGuid != null)
			{
				// The baseline is created before the job is scheduled so its guid can be passed to
				// the job. The logged-in user is recorded with it.
				blGuid = cmHandler.createBaselineBeforeCapture(conn, 
															   m_newName, 
															   LoginUtil.getUserName(m_request), 
															   ssGuid, 
															   tgtGuid, 
															   m_newDescription);
			}

			//Schedule and submit the job
			JobHandler jobHandler = JobHandler.instance();

			if (m_scheduleBean != null)
			{
				// With no schedule bean, sched stays null.
				sched = (new ScheduleData(m_scheduleBean)).getSchedule();
			}

			if (m_cmCreds != null)
			{
				crSetName = m_cmCreds.getCredSetName();
				jobCreds = m_cmCreds.getCMJobCreds();
			}

			if (jobHandler != null)
			{
				jobInfo = jobHandler.scheduleCaptureJob(conn, 
														m_locale,
														m_selectedTarget, 
														m_targetType, 
														blGuid,
														crSetName,
														sched, 
														jobCreds);
			}

			// jobInfo holds the job id, execution id and job name in that order. A shorter array
			// leaves all three fields as they were.
			if (jobInfo != null && jobInfo.length >= 3)
			{
				m_jobId = jobInfo[0];
				m_execId = jobInfo[1];
				m_jobName = jobInfo[2];
			}				

			if (cmHandler != null && blGuid != null)
			{	
				// Stores the new job's id on the baseline that was just created.
				if (m_jobId != null)
				{
					cmHandler.setJobID(conn, blGuid, m_jobId );				
				}
			}
		}
		catch (Throwable e)
		{
			// Logs only when debug is enabled. The exception is always rethrown, so
			// doSubmitCaptureJob callers and the background thread both see it.
			if (s_log.isDebugEnabled() && e != null)
			{
				s_log.debug("  Exception submitting capture job."
								+ "  target=" + m_selectedTarget
								+ ", targetType=" + m_targetType
								+ ", blGuid=" + blGuid
								+ ", crSetName=" + crSetName
								+ "  >>>  ");
				e.printStackTrace();
			}

			throw e;
		}
		finally
		{
			JDBCUtil.close(conn, pstmt, rs);
		}
	}

	// ********************  validation  ********************

	/**
	 * ************************************************************************
	 *
	 *  Validate the data on the page.
	 *  
	 *  @param  request  the HTTP request
	 *  @param  context  the servlet context
	 * 
	 *  @return true if successful, otherwise false
	 * 
	 * ************************************************************************
	 */
	public boolean validated(HttpServletRequest request, ServletContext context)
	{
		Connection				conn = null;
		Hashtable				errors = new Hashtable();
		ResourceBundle			bundle = ResourceBundle.getBundle(ChangeMgrCommonMsg.class.getName(),
																  m_locale);

		try
		{		
			conn = CMDBUtils.getRepConnection(request, context);	

			// Checks depend on the step. Branched objects and job-options steps are not checked,
			// and the review step has no checks at all.
			if (m_stepValue == SELECT_SOURCE_STEP)
			{
				// The baseline name must be unique within BASELINES.
				if (!nameValidated(conn, "BASELINES"))
				{
					errors.put(CMUIUtils.getDisplayString(bundle, "BASELINE_NAME"),
							   CMUIUtils.getDisplayString(bundle, "ERR_UNIQUE_NAME"));
				}

				if (!sourceDatabaseValidated(conn, m_selectedTarget, m_targetType))
				{
					errors.put(CMUIUtils.getDisplayString(bundle, "DATABASE"),
							   CMUIUtils.getDisplayString(bundle, "ERR_SOURCE_DB"));
				}
			}

			else if (m_stepValue == OBJECTS_STEP && !m_isBranchedStep)
			{
				scopeSpecValidated(errors, bundle);		// add messages to 'errors'
			}

			else if (m_stepValue == JOB_OPTIONS_STEP && !m_isBranchedStep)
			{
				credentialsValidated(conn, errors, bundle);
			}
		}
		catch (Throwable e)
		{
			if (s_log.isDebugEnabled())
			{
				e.printStackTrace();
			}

			// Any exception raised during the checks becomes a single generic error entry.
			errors.put(CMUIUtils.getDisplayString(bundle, "ERROR_OPERATION"),
					   CMUIUtils.getDisplayString(bundle, "ERROR_OPERATION_MAIN"));
		}

		finally
		{
			JDBCUtil.close(conn);
		}

		// When there are errors, the messages are placed on the request and false is returned so
		// the page stays where it is.
		if (errors != null && !errors.isEmpty())
		{
			CMUIUtils.setupMessaging(request, bundle, errors, "error", null, "EXAMINE_ERRORS_MAIN");

			return false;
		}

		return true;
	}

	// ****************************************************************
	
	/**
	 *  Create the capture job 
	 *
	 */
	private class ActiveCaptureThread implements Runnable
	{
		public void run()
		{
			try
			{
				submitJob();
			}
			catch (Throwable e)
			{
				// The exception itself is discarded, and only this message key reaches
				// getCaptureError.
				m_captureError = "CAPTURE_JOB_ERROR";
			}
		
			// Clears the flag whether or not submission succeeded, so a poller can tell that the
			// background work has finished; getCaptureError tells a failure.
			setIsProcessing(false);
		}       
	}
}
