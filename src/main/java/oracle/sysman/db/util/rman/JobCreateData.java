/*
 * Drives the pages that define, view, edit, submit and save script and command jobs, through
 * static methods that share one per-session Hashtable stored under JOB_DEFINITION. Form posts
 * reach _saveDefinitionInfo, which normalizes the fields and copies them into that table, along
 * with a Target array taken from a TargetListUIBean kept in the same table. Data providers such as
 * getCreateJobInfo and getCreateJobProps read the table back for rendering and mask the password
 * entries. saveJobInfo and saveLibraryJobInfo go the other way: they read an existing job from the
 * repository tables to refill the table, the target list and the schedule bean. Submitting reads
 * the table, builds a Parameter array per job type, calls JobManager to schedule, edit or create a
 * library job, writes the script into its large CLOB parameter and commits, rolling back when a
 * step fails first.
 */
package oracle.sysman.db.util.rman;

import java.io.BufferedReader;
import java.io.CharArrayReader;
import java.io.IOException;
import java.io.StreamTokenizer;
import java.io.StringReader;
import java.io.Writer;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.servlet.ui.data.PageEventFlattenedDataSet;
import oracle.cabo.servlet.util.RedirectUtils;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.table.SelectionUtils;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.MessageData;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleResultSet;
import oracle.sql.CLOB;
import oracle.sysman.db.rsc.rec.BackupJobMsg;
import oracle.sysman.emSDK.creds.JobCredRecord;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sch.ScheduleBean;
import oracle.sysman.emSDK.sch.ScheduleData;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.uiBeans.TargetSearchUIBean;
import oracle.sysman.emSDK.uiBeans.TargetTypesOption;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.ecm.util.VectorDOL;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.resources.CommonResourceBundle;
import oracle.sysman.resources.eml.jobs.JobsResource;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/**
 * Every method is static, and per-user state is kept in the HTTP session rather than in fields;
 * the only mutable static field is the counter that names cached target searches.
 */
public class JobCreateData {
	
	/**
	 * Job types are mostly compared with startsWith, so any type string beginning with one of
	 * these values gets that type's handling; destHost selection and getTargetSearchUIBean compare
	 * with equals instead.
	 */
	public static final String JOB_TYPE_OSCOMMAND = "OSCommand";
	public static final String JOB_TYPE_SQLSCRIPT = "RMANScript";
	public static final String JOB_TYPE_UPDATEARUTABLES = "RefreshFromMetalink";

	private static final Category m_log = Category.getInstance(JobCreateData.class);
	/**
	 * Session attribute holding the Hashtable of the job being built; getTargetListUIBean creates
	 * it when missing and clearInfo removes it.
	 */
	static final String JOB_DEFINITION = "jobDefinition";

	// keys into job definition hashtable
	private static final String JOB_DESC = "jobDesc";
	/**
	 * Keys for the stored form fields; _saveDefinitionInfo writes the same strings as literals, so
	 * a changed constant must be matched there.
	 */
	private static final String JOB_SCRIPT = "jobScript";
	private static final String JOB_OSSCRIPT = "jobOSScript";
	private static final String JOB_ARGS = "jobArgs";
	/**
	 * addTableToData replaces the values under this key and under JOB_DBPASSWORD with
	 * DUMMY_PASSWORD before the data reaches the page.
	 */
	static final String JOB_HOSTLOGIN = "jobHostLogin";
	static final String JOB_HOSTPASSWORD = "jobHostPassword";
	static final String JOB_DBLOGIN = "jobDbLogin";
	static final String JOB_DBPASSWORD = "jobDbPassword";
	static final String JOB_DBROLE = "jobDbRole";
	private static final String JOB_DBROLE_LIST = "jobDbRoleList";
	/**
	 * Holds the Target array rebuilt from the picked-target list on each save; submitJob, saveJob
	 * and submitAndSave read it back.
	 */
	static final String JOB_TARGETS = "jobTargets";
	/**
	 * Holds the TargetListUIBean itself, so the list survives between requests and is copied into
	 * page data by addTableToData.
	 */
	static final String JOB_TARGETS_PICKED = "jobTargetsPicked";
	static final String JOB_TARGETS_FORMATTED = "jobTargetsFormatted";

	static final String NUM_TARGETS = "numTargets";
	/**
	 * Stores the target type of the picked targets; getTargetListUIBean stores cluster as host and
	 * rac_database as oracle_database, while group types such as host_group stay as given. It is
	 * also the name of the posted parameter that addTargets reads.
	 */
	static final String TARGET_TYPE = "targetType";
	static final String SHOW_TARGET_TYPE = "showTargetType";
	/**
	 * Data key under which getCreateJobInfo exposes the stored target type to the page.
	 */
	static final String SELECTED_TARGET_TYPE = "selectedTargetType";

	// Data binding names
	public static final String SHOW_OSCOMMAND = "showOSCommand";
	/**
	 * These binding names are Boolean flags that getCreateJobInfo puts into the page data to show
	 * or hide sections by job type.
	 */
	public static final String SHOW_SQLSCRIPT = "showSQLScript";
	public static final String SHOW_SCRIPT = "showScript";
	public static final String SHOW_OSSCRIPT = "showOSScript";
	public static final String SHOW_PARAMETER = "showParameter";
	public static final String SHOW_TARGET = "showTarget";

	/**
	 * getJobTypeString is asked for this key with the key itself as fallback, so getCreateJobInfo
	 * treats a returned value equal to the key as meaning there is no instruction text.
	 */
	public static final String CREATE_INSTR_TEXT = "Create_Instruction_Text";
	/**
	 * Quote and backslash characters used by escapeBackSlashesInQuotedSections and by the
	 * tokenizer in parseCommandLine; TWO_BACKSLASHES is the two-character replacement for one
	 * backslash.
	 */
	private static final char SINGLE_QUOTE = '\'';
	private static final char DOUBLE_QUOTE = '"';
	private static final char BACKSLASH = '\\';
	private static final String TWO_BACKSLASHES = "\\\\";
	/**
	 * Row keys for each entry listed by getCreateJobProps.
	 */
	private static final String PROP_NAME = "propName";
	private static final String PROP_DESC = "propDesc";

	/**
	 * Extra property accepted only in command-line tokens; parseCommandLine passes
	 * ALLOW_SCRIPTSDIR_PROP for those tokens and DISALLOW_SCRIPTSDIR_PROP for the OS script.
	 */
	private static final String SCRIPTSDIR = "%scriptsdir%";
	private static final boolean DISALLOW_SCRIPTSDIR_PROP = false;
	private static final boolean ALLOW_SCRIPTSDIR_PROP = true;

	/**
	 * Percent-delimited properties that checkForInvalidProperties accepts for the host target
	 * type. Entry 0, "%%", lets a doubled percent sign pass and is skipped when getCreateJobProps
	 * lists properties. The order matches s_hostPropsDescIds index for index.
	 */
	private static final String[] s_hostProps = {
		"%%",
		"%emd_root%",
		"%perlbin%",
		"%TargetName%",
		"%TargetType%",
		"%OS%",
		"%Version%",
		"%Platform%"
	};
	
	/**
	 * Resource keys describing s_hostProps at the same index; entry 0 is empty because index 0 is
	 * never looked up.
	 */
	private static final String[] s_hostPropsDescIds = {
		"",
		"PROP_EMD_ROOT_DESC",
		"PROP_PERLBIN_DESC",
		"PROP_NAME_DESC",
		"PROP_TYPE_DESC",
		"PROP_OS_DESC",
		"PROP_VERSION_DESC",
		"PROP_PLATFORM_DESC"
	};
	
	/**
	 * Properties used whenever the target type is not host, paired by index with s_dbPropsDescIds.
	 */
	private static final String[] s_dbProps = {
		"%%",
		"%emd_root%",
		"%perlbin%",
		"%TargetName%",
		"%TargetType%",
		"%MachineName%",
		"%Port%",
		"%SID%",
		"%InstanceName%",
		"%OracleHome%",
		"%Database%",
		"%DBVersion%",
		"%RACOption%",
		"%ClusterName%",
		"%ConnectString%",
		"%MachineList%"

	};
	
	/**
	 * Resource keys for s_dbProps, index for index, with an unused empty entry 0.
	 */
	private static final String[] s_dbPropsDescIds = {
		"",
		"PROP_EMD_ROOT_DESC",
		"PROP_PERLBIN_DESC",
		"PROP_NAME_DESC",
		"PROP_TYPE_DESC",
		"PROP_MACHINENAME_DESC",
		"PROP_PORT_DESC",
		"PROP_SID_DESC",
		"PROP_INSTANCENAME_DESC",
		"PROP_ORACLEHOME_DESC",
		"PROP_DATABASE_DESC",
		"PROP_DBVERSION_DESC",
		"PROP_RACOPTION_DESC",
		"PROP_CLUSTER_DESC",
		"PROP_CONNECTSTRING_DESC",
		"PROP_MACHINELIST_DESC"
	};

	/**
	 * Role labels shown as the options of the role choice; getJobInfoList passes no values, so
	 * each option carries only its label.
	 */
	private static final String[] m_jobDBRoleList = { "Normal", "SYSDBA", "SYSOPER" };

	// flag for sensitive info
	static final String DUMMY_PASSWORD = "******";

	// STUFF for Target Pick List
	private static final String m_s_BEAN_ID = "createJob";
	private static final String m_s_BEAN_ID_DELIM = ".";
	/**
	 * Shared by all sessions and incremented once for each addTargets call that reaches the search
	 * step.
	 */
	private static int m_s_bean_count = 0;

	

	/**
	 * Method used by DB jobs.
	 * Returns the database role list for the role choice, null for any other request.
	*/
	public static DataObject getJobInfoList(RenderingContext rc, String name, String param) {
		// param is dereferenced, so it must not be null.
		if (param.equals(JOB_DBROLE_LIST))
			return getVectorDOL(m_jobDBRoleList, null, JOB_DBROLE_LIST);
		return null;
	}

	// helper method
	private static String[] getTranslatedArray(String[] input, RenderingContext rc) {
		// Each entry is used as a key into the JobsResource bundle for the request's locale;
		// ResourceBundle.getString throws MissingResourceException for an unknown key, so every
		// input must exist there.
		BajaContext bc = BajaRenderingContext.getBajaContext(rc);
		ResourceBundle bundle = NLSUtil.getBundle(JobsResource.class.getName(), bc.getServletRequest());
		String[] output = new String[input.length];
		for (int i=0; i<input.length; i++)
			output[i] = bundle.getString(input[i]);
		return output;
	}

	// helper method
	private static DictionaryData getVectorDOL(String[] textarray, String[] valuearray, String key) {
		// Each text entry gets its own DictionaryData with "option" and, when valuearray is given,
		// "value" from the same index, so valuearray must be at least as long as textarray. The
		// list is wrapped under key. Example: the three role labels give jobDbRoleList holding
		// three option rows.
		VectorDOL vol = new VectorDOL();
		DictionaryData tmp;
		for (int i=0; i<textarray.length; i++) {
			tmp = new DictionaryData();
			tmp.put("option", textarray[i]);
			if (valuearray != null)
				tmp.put("value", valuearray[i]);
			vol.addItem(tmp);
		}
		DictionaryData dd = new DictionaryData();
		dd.put(key, vol);
		return dd;
	}

	/**
	 * Both overloads read the jobType page property, which getPageProerties carries through each
	 * redirect.
	 */
	private static String getJobType(RenderingContext rc) {
		Page page = BajaRenderingContext.getPage(rc);
		return getJobType(page);
	}

	private static String getJobType(Page page) {
		String jobType = page.getProperty("jobType");
		return jobType;
	}

	/**
	 * Only ctxType "ctxLibrary" selects the library headers; any other value, null included, gives
	 * the plain ones.
	 */
	public static String getHeader(HttpServletRequest request, String appName,
			String jobName, boolean isDefinition, String action, String ctxType) {
		ResourceBundle bundle = NLSUtil.getBundle(JobsResource.class.getName(), request);
		boolean useLibrary = "ctxLibrary".equals(ctxType);
		return getHeader(request, appName, jobName, isDefinition, action, useLibrary);
	}

	/**
	 * A null, createNew or createLike action formats the create header with appName. viewJob and
	 * editJob format the view or edit header with jobName, and isDefinition picks the definition
	 * wording over the schedule wording.
	 */
	public static String getHeader(HttpServletRequest request, String appName,
			String jobName, boolean isDefinition, String action, boolean useLibrary) {
		if (!useLibrary) {
			return getHeader(request, appName, jobName, isDefinition, action);
		}
		ResourceBundle bundle = NLSUtil.getBundle(JobsResource.class.getName(), request);
		String key = null;
		String param = appName;
		// Example: action editJob with isDefinition false picks LINK_EDIT_LIB_JOB_SCHEDULE_FMT and
		// fills it with jobName.
		if (action != null
				&& !action.equals("createNew")
				&& !action.equals("createLike")) {
			param = jobName;
			if (action.equals("viewJob")) {
				key = isDefinition ? "LINK_VIEW_LIB_JOB_FMT" : "LINK_VIEW_LIB_JOB_SCHEDULE_FMT";
			} else if (action.equals("editJob")) {
				key = isDefinition ? "LINK_EDIT_LIB_JOB_FMT" : "LINK_EDIT_LIB_JOB_SCHEDULE_FMT";
			}
		} else {// create
			key = isDefinition ? "LINK_CREATE_LIB_JOB_FMT" : "LINK_CREATE_LIB_JOB_SCHEDULE_FMT";
		}
		String fmt = bundle.getString(key);
		return MessageFormat.format(fmt, param);
	}

	/**
	 * Same choice as the library variant, using the non-library resource keys.
	 */
	public static String getHeader(HttpServletRequest request, String appName,
			String jobName, boolean isDefinition, String action) {
		ResourceBundle bundle = NLSUtil.getBundle(JobsResource.class.getName(), request);
		String key = null;
		String param = appName;
		if (action != null
				&& !action.equals("createNew")
				&& !action.equals("createLike")) {
			param = jobName;
			if (action.equals("viewJob")) {
				key = isDefinition ? "LINK_VIEW_JOB_FMT" : "LINK_VIEW_JOB_SCHEDULE_FMT";
			} else if (action.equals("editJob")) {
				key = isDefinition ? "LINK_EDIT_JOB_FMT" : "LINK_EDIT_JOB_SCHEDULE_FMT";
			}
		} else {// create
			key = isDefinition ? "LINK_CREATE_JOB_FMT" : "LINK_CREATE_JOB_SCHEDULE_FMT";
		}
		String fmt = bundle.getString(key);
		return MessageFormat.format(fmt, param);
	}

	/**
	 * The data argument "createTitle" asks for the definition header, and anything else for the
	 * schedule header. The application name comes from the job type's own bundle, with the raw job
	 * type as fallback.
	 */
	public static DataObject getTitle(RenderingContext rc, String name, String data) {
		BajaContext bc = BajaRenderingContext.getBajaContext(rc);
		HttpServletRequest request = bc.getServletRequest();
		ResourceBundle localBundle = NLSUtil.getBundle(CommonResourceBundle.class.getName(),
				request);
		String jobType = getJobType(rc);
		ServletContext sc = (ServletContext)bc.getService(ServletContext.class, null);
		ResourceBundle bundle = JobUtil.getJobTypeResourceBundle(request, 
				sc, jobType);
		String appName = JobUtil.getJobTypeString(bundle, jobType, jobType);
		Page page = BajaRenderingContext.getPage(rc);
		String ctxType = page.getProperty("ctxType");
		String action = page.getProperty("action");
		String jobName = page.getProperty("jobName");
		String userTitle = localBundle.getString("TITLE_WITH_USER");
		String specificTitle = getHeader(request, appName, jobName,
				"createTitle".equals(data), action, ctxType);
		String userName = LoginUtil.getUserName(rc);
		// TITLE_WITH_USER receives the login name as argument 0 and the header as argument 1; the
		// result is returned under "title".
		String customTitle = MessageFormat.format(userTitle, userName, specificTitle);
		DictionaryData tmp = new DictionaryData();
		tmp.put("title", customTitle);
		return tmp;
	}

	/**
	 * Reduces the stored target type to the base type that picks credentials and property lists.
	 * host_group becomes host, oracle_database_group becomes oracle_database, and composite
	 * becomes host only for OSCommand jobs. With nothing stored, JOB_TYPE_SQLSCRIPT jobs default
	 * to oracle_database and OSCommand jobs to host; any other job type yields null.
	 */
	private static String getBasicTargetType(HttpSession session, String jobType) {
		String tgtType = null;
		Hashtable jobDefinition = (Hashtable)session.getAttribute(JOB_DEFINITION);
		if (jobDefinition != null) {
			tgtType = (String)jobDefinition.get(TARGET_TYPE);
			if ("host_group".equals(tgtType)) {
				tgtType = "host";
			}
			if ("oracle_database_group".equals(tgtType)) {
				tgtType = "oracle_database";
			}
			// Example: stored composite with job type OSCommand gives host, while stored composite
			// with an RMANScript job type stays composite.
			if ("composite".equals(tgtType) &&
			    jobType.startsWith(JOB_TYPE_OSCOMMAND)) {
				tgtType = "host";
			}
		}
		if (tgtType == null) {
			if (jobType.startsWith(JOB_TYPE_SQLSCRIPT))
				tgtType = "oracle_database";
			else if (jobType.startsWith(JOB_TYPE_OSCOMMAND))
				tgtType = "host";
		}
		return tgtType;
	}

	/**
	 * Loads the targets attached to jobID into the session's picked-target list, as one HashMap
	 * per row keyed by upper-case column names plus TYPE_DISPLAY_NAME. The list is requested with
	 * the type of the last row read, and getTargetListUIBean stores that type as the definition's
	 * target type. With no rows, neither the list nor the stored type changes. The statement and
	 * result set are closed here; the connection stays with the caller.
	 */
	private static void setJobTargets(HttpServletRequest request, Connection conn, String jobID) throws SQLException {
		ResultSet rs = null;
		String sql = null;
		PreparedStatement pstmt = null;
		String targetName    = null;
		String targetType    = null;
		String targetGUID    = null;
		String hostName      = null;
		int   displayNameCol = -1;
		int   targetNameCol  = -1;
		int   targetTypeCol  = -1;
		int   targetGUIDCol  = -1;
		int   hostNameCol	 = -1;
		String localizedTargetTypeLabel;
		String displayName;
		ArrayList targetList = new ArrayList();

		try {
			// Both ids are bound through HEXTORAW, so they are passed as hexadecimal text.
			sql = "SELECT t.target_guid, " +
				  "t.host_name, " +
				  "t.display_name, " +
				  "t.target_name, " +
				  "t.target_type " +
				  " FROM MGMT_TARGETS t, " +
				  "MGMT_JOB_TARGET jt " +
				  " WHERE jt.target_guid = t.target_guid " +
				  "   AND jt.job_id = HEXTORAW( ? ) " +
				  "   AND jt.execution_id = HEXTORAW( ? ) ";
		 	if (m_log.isDebugEnabled()) {
				m_log.debug("SQL >>>> " + sql);
			}
			        
			pstmt = conn.prepareStatement(sql);
			pstmt.setString(1, jobID);
			pstmt.setString(2, "0000000000000000");
			rs = pstmt.executeQuery();

			//get the indices for the columns in the result set
			displayNameCol = rs.findColumn("DISPLAY_NAME");
			targetNameCol = rs.findColumn("TARGET_NAME");
			targetTypeCol = rs.findColumn("TARGET_TYPE");
			targetGUIDCol = rs.findColumn("TARGET_GUID");
			hostNameCol = rs.findColumn("HOST_NAME");

			while (rs.next()) {
				displayName = rs.getString(displayNameCol);
				targetName = rs.getString(targetNameCol);
				targetType = rs.getString(targetTypeCol);
				targetGUID = rs.getString(targetGUIDCol);
				hostName = rs.getString(hostNameCol);
				localizedTargetTypeLabel = TargetMetricUtil.getLocalizedTargetTypeLabel(request, targetType);
				// Without a localized label, the raw target type is displayed.
				if(localizedTargetTypeLabel == null){
					localizedTargetTypeLabel = targetType;
				} 
				
				HashMap targetMap = new HashMap();
				targetMap.put("DISPLAY_NAME", displayName);
				targetMap.put("TARGET_NAME", targetName);
				targetMap.put("TARGET_TYPE", targetType);
				targetMap.put("TARGET_GUID", targetGUID);
				targetMap.put("HOST_NAME", hostName);
				targetMap.put("TYPE_DISPLAY_NAME", localizedTargetTypeLabel);				
				targetList.add(targetMap);
			}
			if (!targetList.isEmpty()) {
				TargetListUIBean targetListBean = getTargetListUIBean(request, targetType, true);
				targetListBean.addMultipleItems(targetList);
			}
		} finally {
			JDBCUtil.close(pstmt, rs);
		}
	}

	/**
	 * Loads the job behind execution execID into the session and fills pageParams with jobId and,
	 * unless skipScheduleCheck is set, jobName. With checkRunning false it returns null. Otherwise
	 * it returns TRUE when the first status row found holds 1, null for any other first row, and
	 * FALSE when no row matches. An unknown execution raises IllegalArgumentException. The method
	 * opens and closes its own connection.
	 */
	public static Boolean saveJobInfo(HttpServletRequest request, ConnectionService connSvc,
				String execID, boolean skipScheduleCheck, boolean checkRunning, Hashtable pageParams) 
				throws IllegalArgumentException, SQLException, ParseException {
		Connection conn = null;
		String sql = null;
		String scalarValue = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		String jobDescription = null;
		String jobTitle = null;
		String scheduleID = null;
		String jobType = null;
		String parameterNameString = null;
		String osScript = null;
		String args = null;
		String username = null;
		boolean sawNewStyle = false;
		int jobIDCol = -1;
		int jobTypeCol = -1;
		int jobtitleCol = -1;
		int jobDescirptionCol = -1;
		int scheduleCol = -1;
		int parameterNameCol = -1;
		int scalarValueCol = -1;
		String jobID = null;
		try {
			conn = connSvc.getConnection(request);
			// jobDefn
			sql = "SELECT Job.job_id, " +
				  "job_type, " +
				  "job_name, " +
				  "job_description, " +
				  "schedule_id " +
				  " FROM MGMT_JOB Job, " +
				  "MGMT_JOB_HISTORY JobExec " +
				  " WHERE execution_id = HEXTORAW( ? ) " +
				  " AND JobExec.job_id=Job.job_id ";

			if (m_log.isDebugEnabled()) {
				m_log.debug("SQL >>>> " + sql);
			}
			pstmt = conn.prepareStatement(sql);
			pstmt.setString(1, execID);
			rs = pstmt.executeQuery();
			jobIDCol = rs.findColumn("job_id");
			jobTypeCol = rs.findColumn("job_type");
			jobtitleCol = rs.findColumn("job_name");
			jobDescirptionCol = rs.findColumn("job_description");
			scheduleCol = rs.findColumn("schedule_id");
			// Only the first row is read; an execution with no job row stops the load before
			// pageParams is touched.
			if (rs.next()) {
				jobID =    rs.getString(jobIDCol);
				jobType = rs.getString(jobTypeCol);
				jobTitle = rs.getString(jobtitleCol);
				jobDescription = rs.getString(jobDescirptionCol);
				scheduleID = rs.getString(scheduleCol);
			} else {
				throw new IllegalArgumentException("Job not found");
			}
			pageParams.put("jobId", jobID);
			if (!skipScheduleCheck) {
				pageParams.put("jobName", jobTitle);
			}
			// jobParams
			sql = "SELECT parameter_name, " +
				  "     MGMT_JOB_ENGINE.decrypt_scalar(encrypted, scalar_value) scalar_value " +
				  " FROM MGMT_JOB_PARAMETER " +
				  " WHERE parameter_type = 1 " +
				  "   AND execution_id = HEXTORAW( ? )";

			// The added job_id placeholder exists only under this condition, so the bindings below
			// must test the same flags or the statement gets the wrong number of parameters.
			if (checkRunning || skipScheduleCheck) {
				sql += "   AND job_id = ? ";
			}

			if (m_log.isDebugEnabled()) {
				m_log.debug("SQL >>>> " + sql);
			}
			// The previous statement and result set are closed before the variables are reused.
			JDBCUtil.close(pstmt, rs);
			pstmt = conn.prepareStatement(sql);
			// recurring or reused jobs read the job-level parameter rows,
			// otherwise the rows of the given execution are read
			if (checkRunning || skipScheduleCheck) {
				pstmt.setString(1, "0000000000000000");
				pstmt.setString(2, jobID);
			} else {
				pstmt.setString(1, execID);
			}
			rs = pstmt.executeQuery();
			parameterNameCol = rs.findColumn("parameter_name");
			scalarValueCol = rs.findColumn("scalar_value");
			// The variable named username gathers the command or script text. A user_command row
			// takes the text, clears args and makes later command and args rows be ignored;
			// without one, command and args rows supply the text and arguments. Example: only
			// command "ls" and args "-l" give username "ls" and args "-l", which
			// _saveDefinitionInfo later joins into "ls -l" for OSCommand jobs.
			while (rs.next()) {
				parameterNameString = rs.getString(parameterNameCol);
				scalarValue = rs.getString(scalarValueCol);
				if ("user_command".equals(parameterNameString)) {
					sawNewStyle = true;
					username = scalarValue;
					args = null;
				} else if ("command".equals(parameterNameString)) {
					if (!sawNewStyle) {
						username = scalarValue;
					}
				} else if ("args".equals(parameterNameString)) {
					if (!sawNewStyle) {
						args = scalarValue;
					}
				} else if ("rman_perl_script".equals(parameterNameString)) {
					username = scalarValue;
				} else if ("sqlplus_args".equals(parameterNameString)) {
					args = scalarValue;
				}

				// os_script is tested outside the else-if chain, so it is read independently of
				// the rows above.
				if ("os_script".equals(parameterNameString)) {
					osScript = scalarValue;
				}
			}
			JDBCUtil.close(pstmt, rs);

			// Targets must be restored before _saveDefinitionInfo runs, because with no formatted
			// targets it builds the JOB_TARGETS array from the existing list bean.
			setJobTargets(request, conn, jobID);

			// adHoc is true only when no user_command row was seen, so separate command and args
			// rows are rebuilt into one command line for OSCommand jobs.
			_saveDefinitionInfo(request,
				jobType, jobTitle, jobDescription, username, osScript, args, null, !sawNewStyle);

			// When skipScheduleCheck is set and isOnceAndPast reports true, the schedule bean is
			// not filled from the stored schedule.
			ScheduleData sd = new ScheduleData(conn, scheduleID);
			if (skipScheduleCheck && sd.isOnceAndPast()) {
				// do nothing, fall through
			} else {
				sd.initBean(CreateController.getNewScheduleBean(request, false));
			}
			if (!checkRunning) { 
				return null;
			}
			// check running
			sql = "SELECT JobSumm.status " +
				  " FROM  MGMT_JOB_EXEC_SUMMARY JobSumm " +
				  "      ,MGMT_JOB              Job " +
				  "      ,MGMT_JOB_SCHEDULE     JobSched " +
				  " WHERE JobSumm.job_id  = HEXTORAW( ? ) " +
				  "   AND JobSumm.job_id  = Job.job_id " +
				  "   AND Job.schedule_id = JobSched.schedule_id " +
				  "   AND (  JobSumm.status = 1 " +
				  "      or JobSumm.status = 7 " +
				  "      or JobSumm.status = 6 " +
				  "      or (    JobSched.frequency_code > 1 " +
				  "          AND JobSumm.end_time is NULL " +
				  "        ) " +
				  ") " +
				  " ORDER BY JobSumm.status ";

			if (m_log.isDebugEnabled()) {
				m_log.debug("SQL >>>> " + sql);
			}	

			JDBCUtil.close(pstmt, rs);
			pstmt = conn.prepareStatement(sql);
			pstmt.setString(1, jobID);
			rs = pstmt.executeQuery();
			// Example: matching rows with statuses 1 and 7 return TRUE, a lone 7 returns null, and
			// no row returns FALSE.
			if (rs.next()) {
				int runStatus = rs.getInt(rs.findColumn("status"));
				if (1 == runStatus) {
					return Boolean.TRUE;
				}
				return null;
			}
			return Boolean.FALSE;	
			
		} finally {
			// This overload of JDBCUtil.close also closes the connection, which the method took
			// from connSvc itself.
			JDBCUtil.close(conn, pstmt, rs);
		}
	}

	/**
	 * Loads a library job by job id rather than by execution id, and reads only the
	 * rman_perl_script large parameter, from its CLOB. It fills pageParams the same way as
	 * saveJobInfo and returns TRUE whenever the load completes, with no running check.
	 */
	public static Boolean saveLibraryJobInfo(HttpServletRequest request, ConnectionService connSvc,
				String jobID, boolean skipScheduleCheck, boolean checkRunning, Hashtable pageParams) 
				throws IllegalArgumentException, SQLException, ParseException, IOException  {
		Connection conn = null;
		String sql = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		String jobDescription = null;
		String jobTitle = null;
		String scheduleID = null;
		String jobType = null;
		String parameterNameString = null;
		String osScript = null;
		String args = null;
		String username = null;
		boolean sawNewStyle = false;
		int jobTypeCol = -1;
		int jobtitleCol = -1;
		int jobDescirptionCol = -1;
		int scheduleCol = -1;
		int parameterNameCol = -1;
		int largeValueCol = -1;
		try {
			conn = connSvc.getConnection(request);
			// jobDefn
			sql = "SELECT Job.job_id, " +
				  "job_type, " +
				  "job_name, " +
				  "job_description, " +
				  "schedule_id " +
				  " FROM MGMT_JOB Job " +
				  " WHERE job_id = HEXTORAW( ? ) ";

			if (m_log.isDebugEnabled()) {
				m_log.debug("SQL >>>> " + sql);
			}
			pstmt = conn.prepareStatement(sql);
			pstmt.setString(1, jobID);
			rs = pstmt.executeQuery();
			jobTypeCol = rs.findColumn("job_type");
			jobtitleCol = rs.findColumn("job_name");
			jobDescirptionCol = rs.findColumn("job_description");
			scheduleCol = rs.findColumn("schedule_id");
			if (rs.next()) {
				jobType = rs.getString(jobTypeCol);
				jobTitle = rs.getString(jobtitleCol);
				jobDescription = rs.getString(jobDescirptionCol);
				scheduleID = rs.getString(scheduleCol);
			} else {
				throw new IllegalArgumentException("Job not found");
			}
			pageParams.put("jobId", jobID);
			if (!skipScheduleCheck) {
				pageParams.put("jobName", jobTitle);
			}
			// jobParams
			sql = "SELECT p.parameter_name, l.param_value " +
				  " FROM MGMT_JOB_PARAMETER p, MGMT_JOB_LARGE_PARAMS l " +
				  " WHERE p.parameter_type = 2" +
				  " AND p.job_id = HEXTORAW( ? )" +
				  " AND p.execution_id = HEXTORAW('0000000000000000')" +
				  " and p.large_value = l.param_id";

			if (m_log.isDebugEnabled()) {
				m_log.debug("SQL >>>> " + sql);
			}
			
			JDBCUtil.close(pstmt, rs);
			pstmt = conn.prepareStatement(sql);
			pstmt.setString(1, jobID);
			rs = pstmt.executeQuery();
			parameterNameCol = rs.findColumn("parameter_name");
			largeValueCol = rs.findColumn("param_value");
			// Lines are read back one at a time and each is followed by "\n", so line endings
			// become "\n" and any non-empty text ends with a newline. Example: CLOB text "a\r\nb"
			// is stored as "a\nb\n".
			while (rs.next()) {
				parameterNameString = rs.getString(parameterNameCol);
				if ("rman_perl_script".equals(parameterNameString)) {
					StringBuffer sb = new StringBuffer("");
					// getCLOB belongs to OracleResultSet, so this cast needs the Oracle driver's
					// result set.
					OracleResultSet ors = (OracleResultSet) rs;
					CLOB cc = ors.getCLOB(largeValueCol);
					BufferedReader reader= new BufferedReader(cc.getCharacterStream());
					String line = null;
					int lineNumber = 0;
		            while ((line =  reader.readLine()) != null) {
		            	sb.append(line + "\n");
		                lineNumber++;
		            }
		            username = sb.toString();
				}
			}
			JDBCUtil.close(pstmt, rs);

			// Targets are restored before the definition is stored, for the same reason as in
			// saveJobInfo.
			setJobTargets(request, conn, jobID);

			_saveDefinitionInfo(request,
				jobType, jobTitle, jobDescription, username, osScript, args, null, !sawNewStyle);

			ScheduleData sd = new ScheduleData(conn, scheduleID);
			if (skipScheduleCheck && sd.isOnceAndPast()) {
				// do nothing, fall through
			} else {
				sd.initBean(CreateController.getNewScheduleBean(request, false));
			}
			return Boolean.TRUE;
			
		} finally {
			JDBCUtil.close(conn, pstmt, rs);
		}
	}
	
	/**
	 * Lists the substitution properties valid for the basic target type, as rows of PROP_NAME and
	 * PROP_DESC under "row". Host uses the host table and any other type the database table. When
	 * no base type is known, the returned DictionaryData is empty.
	 */
	public static DataObject getCreateJobProps(RenderingContext rc, String name, String value) {
		BajaContext bc = BajaRenderingContext.getBajaContext(rc);
		HttpServletRequest request = bc.getServletRequest();
		HttpSession session = request.getSession();

		String jobType = getJobType(rc);
		String tgtType = getBasicTargetType(session, jobType);
		DictionaryData dd = new DictionaryData();

		if (tgtType != null) {
			GenDataObjectList props = new GenDataObjectList(false);
			DictionaryData tmp;
			ResourceBundle bundle = NLSUtil.getBundle(JobsResource.class.getName(), request);

			String[] names = null;
			String[] descids = null;
			if ("host".equals(tgtType)) {
				names = s_hostProps;
				descids = s_hostPropsDescIds;
			} else {
				names = s_dbProps;
				descids = s_dbPropsDescIds;
			}
			// Starting at 1 skips the "%%" entry, which has no description.
			for (int i=1; i<names.length; i++) {
				tmp = new DictionaryData();
				tmp.put(PROP_NAME, names[i]);
				tmp.put(PROP_DESC, bundle.getString(descids[i]));
				props.addItem(tmp);
			}
			dd.put("row", props);
		}
		return dd;
	}

	/**
	 * Builds the data set for the definition page: the session definition with passwords masked,
	 * action and permission flags, headers, credential texts, section visibility by job type, the
	 * target table's paging and sort state, and which target types the picker may offer.
	 */
	public static DataObject getCreateJobInfo(RenderingContext rc, String name, String value) {
		Page page = BajaRenderingContext.getPage(rc);
		String jobType = getJobType(page);
		String ctxType = page.getProperty("ctxType");
		BajaContext bc = BajaRenderingContext.getBajaContext(rc);
		ServletContext sc = (ServletContext)bc.getService(ServletContext.class, null);
		HttpServletRequest request = bc.getServletRequest();
		HttpSession session = request.getSession();

		DictionaryData tmpData = new DictionaryData();
		Hashtable defHashtable = (Hashtable)session.getAttribute(JOB_DEFINITION);
		// Copies every definition entry, including the picked-target list bean, with password
		// values replaced by the mask.
		addTableToData(defHashtable, tmpData);

		// Both flags default to false, and then the current action's own name is set to true, so
		// action "viewJob" turns on viewJob.
		tmpData.put("viewJob", Boolean.FALSE);
		tmpData.put("editJob", Boolean.FALSE);

		String jobTitle = page.getProperty("jobName");
		
		String action = page.getProperty("action");
		if (action != null) {
			tmpData.put(action, Boolean.TRUE);
		}

		String canEdit = page.getProperty("canEdit");
		
		// Only the exact string "false" makes the page read-only; a missing canEdit leaves it
		// editable.
		boolean isViewOnly = Boolean.FALSE.toString().equals(canEdit);

		tmpData.put("showOK", Boolean.FALSE);
		// Viewing hides both submit buttons and forces read-only; editing outside the library
		// shows OK instead of the submit buttons.
		if ("viewJob".equals(action)) {
			tmpData.put("showSubmit", Boolean.FALSE);
			tmpData.put("showSubmitAndSave", Boolean.FALSE);
			isViewOnly = true;
			canEdit = Boolean.FALSE.toString();
		} else if ("editJob".equals(action) && !"ctxLibrary".equals(ctxType)) {
			tmpData.put("showOK", Boolean.TRUE);
			tmpData.put("showSubmit", Boolean.FALSE);
			tmpData.put("showSubmitAndSave", Boolean.FALSE);
		}
		if (isViewOnly) {
			tmpData.put("viewOnly", Boolean.TRUE);
		}

		ResourceBundle bundle = NLSUtil.getBundle(JobsResource.class.getName(), request);
		ResourceBundle bundle1 = NLSUtil.getBundle(BackupJobMsg.class.getName(), request);
		boolean isSQLScript = jobType.startsWith(JOB_TYPE_SQLSCRIPT);
		boolean isOSCommand = jobType.startsWith(JOB_TYPE_OSCOMMAND);

		String appName = null;
		ResourceBundle jobTypeBundle = JobUtil.getJobTypeResourceBundle(request, sc, jobType);
		appName = JobUtil.getJobTypeString(jobTypeBundle, jobType, jobType);  
		String header = getHeader(request, appName, jobTitle, true, action, ctxType);
		tmpData.put("header", header);
		// The advanced flag is passed on only when the servlet context holds it.
		Object adv = sc.getAttribute("em.jobs.ui.advanced");
		if (adv != null) {
			tmpData.put("em.jobs.ui.advanced", adv);
		}
		if (jobTitle != null) {
			tmpData.put("jobName", jobTitle);
		}
		tmpData.put(SHOW_SQLSCRIPT, isSQLScript ? Boolean.TRUE : Boolean.FALSE);
		tmpData.put(SHOW_OSCOMMAND, isOSCommand ? Boolean.TRUE : Boolean.FALSE);
		tmpData.put(SHOW_OSSCRIPT, isOSCommand ? Boolean.TRUE : Boolean.FALSE);

		Boolean showScripts = isSQLScript || isOSCommand ? Boolean.TRUE : Boolean.FALSE; 

		JobCredsBean credsBean = JobCredsBean.getJobCredsBean(session);
		if (credsBean != null) {
			JobCredsBean.readCredsBeanToData(credsBean, tmpData);
		}
		// Jobs whose type starts with JOB_TYPE_SQLSCRIPT get the host-and-database credential
		// texts; every other type gets the host-only texts.
		String credHeader = isSQLScript ?
				bundle.getString("HOST_DATABASE_CREDENTIALS") :
				bundle.getString("CREATE_JOB_HOST_CREDENTIALS");
		tmpData.put("createJobCredHeader", credHeader);
		String tip = isSQLScript ?
				bundle.getString("CREATE_JOB_HOSTDB_PREFCRED_TIP") :
				bundle.getString("CREATE_JOB_HOST_PREFCRED_TIP");
		tmpData.put("createJobCredTip", tip);
		tmpData.put("showPrefCredDest", BajaUtil.getServletContextPath(bc, "pref/prefCredentials"));

		tmpData.put(SHOW_SCRIPT, showScripts);
		tmpData.put(SHOW_PARAMETER, isSQLScript ? Boolean.TRUE : Boolean.FALSE);
		tmpData.put(SHOW_TARGET, showScripts);
		// showCredsSide is written only for the other job types, where both credential placements
		// are turned off.
		if (isSQLScript || isOSCommand) {
			tmpData.put("showCredsBelow", Boolean.TRUE);
		} else {
			tmpData.put("showCredsSide", Boolean.FALSE);
			tmpData.put("showCredsBelow", Boolean.FALSE);
		}
		// Defaults for job types without scripts are zero rows and empty prompts, so those
		// sections render blank.
		String scrColNum = "0";
		String scrTitle = "";
		String scrTip = "";
		String osScrColNum = "0";
		String osScrTitle = "";
		String osScrTip = "";
		String paramTip = "";
		String targetTip = "";
		String targetTitle = "";
		String selectedTgtType = null;

		if (isSQLScript || isOSCommand) {
			// A null type reads the list without changing the stored target type. Because
			// getTargetListUIBean creates the definition table when it is missing, the lookup
			// below always finds a table.
			TargetListUIBean listBean = getTargetListUIBean(request, null, false);
			if (listBean != null) {
				Hashtable jobDefinition = (Hashtable)session.getAttribute(JOB_DEFINITION);
				selectedTgtType = (String)jobDefinition.get(TARGET_TYPE);
				tmpData.put("targetsData", listBean);
				tmpData.put("targetsColumnData", listBean.getColumnData());
				tmpData.put("blockSize", "" + listBean.getBlockSize());
				tmpData.put("minValue", "" + listBean.getMin());
				tmpData.put("maxValue", "" + listBean.getMax());
				// The start row is read from the startRow page property, with the list's minimum
				// as the fallback passed to getInt.
				listBean.setStart(
					JobUtil.getInt(page.getProperty("startRow"), listBean.getMin()));
				tmpData.put("value", "" +  listBean.getStart());
				// The sort column and direction left by doSort are exposed as SORT_ followed by
				// the column, for example SORT_DISPLAY_NAME set to ascending.
				value = page.getProperty("value");
				String state = page.getProperty("state");
				if (value != null)
					tmpData.put("SORT_" + value, state);
			}

			ResourceBundle localBundle = NLSUtil.getBundle(JobsResource.class.getName(), request);

			// Row counts go to the page as strings: 5 for the script field and, for OSCommand
			// jobs, 1 for the command and 5 for the OS script.
			if (isSQLScript) {
				scrColNum = "5";
				scrTitle = bundle1.getString("CREATE_JOB_RMAN_SCRIPT");
				scrTip = bundle1.getString("CREATE_JOB_RMAN_SCRIPT_TIP");
				paramTip = bundle.getString("CREATE_JOB_SQL_PARAMETERS_TIP");
				targetTip = bundle.getString("CREATE_JOB_DB_TARGET_TIP");
				targetTitle = bundle.getString("CREATE_JOB_DB_TARGET");
				// Jobs of the JOB_TYPE_SQLSCRIPT kind start with the host kinds hidden; the
				// target-type block below turns host or cluster back on when one of them is the
				// stored type.
				tmpData.put("showTargetType_" + "host", Boolean.FALSE);
				tmpData.put("showTargetType_" + "cluster", Boolean.FALSE);
				tmpData.put("showTargetType_" + "host_group", Boolean.FALSE);
				tmpData.put("hideShowTip", localBundle.getString("AVAILABLE_PROPERTIES_SQLSCRIPT_HINT"));
			} else if (isOSCommand) {
				scrColNum = "1";
				scrTitle = bundle.getString("CREATE_JOB_OS_COMMAND");
				scrTip = bundle.getString("CREATE_JOB_OS_COMMAND_TIP");
				paramTip = bundle.getString("CREATE_JOB_OS_PARAMETERS_TIP");
				osScrColNum = "5";
				osScrTitle = bundle.getString("CREATE_JOB_OS_SCRIPT");
				osScrTip = bundle.getString("CREATE_JOB_OS_SCRIPT_TIP");
				targetTip = bundle.getString("CREATE_JOB_TARGET_TIP");
				targetTitle = bundle.getString("CREATE_JOB_TARGET");
				tmpData.put("hideShowTip", localBundle.getString("AVAILABLE_PROPERTIES_OSCOMMAND_HINT"));
			}	
		}
		String instText = JobUtil.getJobTypeString(jobTypeBundle, jobType, CREATE_INSTR_TEXT);
		if (instText != null && !instText.equals(CREATE_INSTR_TEXT)) {
			tmpData.put("instrText", instText);
		}
		tmpData.put("scriptRows", scrColNum);
		tmpData.put("scriptPrompt", scrTitle);
		tmpData.put("scriptTip", scrTip);
		tmpData.put("osScriptRows", osScrColNum);
		tmpData.put("osScriptPrompt", osScrTitle);
		tmpData.put("osScriptTip", osScrTip);
		tmpData.put("paramTip", paramTip);
		tmpData.put("targetAdvice", targetTip);
		tmpData.put("targetHeader", targetTitle);
		
		// Turns off all six target-type choices, then turns on the stored type and its partner:
		// host goes with cluster, and oracle_database with rac_database. Example: stored host
		// shows showTargetType_host and showTargetType_cluster.
		if (selectedTgtType != null) {
			tmpData.put(SELECTED_TARGET_TYPE, selectedTgtType);
			tmpData.put(SHOW_TARGET_TYPE + "_host", Boolean.FALSE);
			tmpData.put(SHOW_TARGET_TYPE + "_cluster", Boolean.FALSE);
			tmpData.put(SHOW_TARGET_TYPE + "_host_group", Boolean.FALSE);
			tmpData.put(SHOW_TARGET_TYPE + "_oracle_database", Boolean.FALSE);
			tmpData.put(SHOW_TARGET_TYPE + "_rac_database", Boolean.FALSE);
			tmpData.put(SHOW_TARGET_TYPE + "_oracle_database_group", Boolean.FALSE);
			tmpData.put(SHOW_TARGET_TYPE + "_" + selectedTgtType, Boolean.TRUE);
			String specialType = null;
			if ("host".equals(selectedTgtType)) {
				specialType = "cluster";
			} else if ("cluster".equals(selectedTgtType)) {
				specialType = "host";
			} else if ("oracle_database".equals(selectedTgtType)) {
				specialType = "rac_database";
			} else if ("rac_database".equals(selectedTgtType)) {
				specialType = "oracle_database";
			}
			if (specialType != null) {
				tmpData.put(SHOW_TARGET_TYPE + "_" + specialType, Boolean.TRUE);
			}
		}
		// numTargets is read with -1 as the fallback. A negative count hides the target-type
		// selector entirely, exactly 1 keeps the partner types, and any other count hides cluster
		// and rac_database again. Example: numTargets 3 with host stored leaves host shown and
		// cluster hidden.
		int numTgts = JobUtil.getInt(page.getProperty("numTargets"), -1);
		tmpData.put("showTargetType", Boolean.TRUE);
		if (numTgts < 0) {
			tmpData.put("showTargetType", Boolean.FALSE);
		} else if (numTgts != 1) {
			tmpData.put(SHOW_TARGET_TYPE + "_" + "cluster", Boolean.FALSE);
			tmpData.put(SHOW_TARGET_TYPE + "_" + "rac_database", Boolean.FALSE);
		}
		return tmpData;
	}

	/**
	 * Pages the target table. The posted selection is applied first so checked rows are kept, and
	 * then the posted value becomes the new startRow.
	 */
	public static EventResult doGoto(BajaContext context, Page currPage, PageEvent pe) {
		getPageProerties(currPage);
		TargetListUIBean listBean = setSelectionFromRequest(context, pe);
		String newStart = pe.getParameter(UIConstants.VALUE_ATTR.getAttributeName());
		// Without a posted value, the start row stays as it was.
		if (newStart != null) {
			currPage.setProperty("startRow", newStart);
		}
		return new EventResult(currPage);
	}

	/**
	 * Sets the selection states for the list of targets from the request.
	 * Does nothing if there is no target list yet.
	 * @param context BajaContext
	 * @param pe PageEvent
	 * @return TargetListUIBean, or null if there is none
	 */
	private static TargetListUIBean setSelectionFromRequest(BajaContext context, PageEvent pe) {
		HttpServletRequest request = context.getServletRequest();
		TargetListUIBean listBean = getTargetListUIBean(request, null, false);
		if (listBean != null) {
			// Selection indices come from the event data of the table named targetPickerTable.
			listBean.setSelectionFlag(true,
					SelectionUtils
						.getSelectedIndices(new PageEventFlattenedDataSet(pe, "targetPickerTable"))
			);
		}
		return listBean;
		}

	/**
	 * Saves the posted fields, applies the posted selection and removes the checked targets; the
	 * result of the save is not checked here.
	 */
	public static EventResult doRemoveTargets(BajaContext context, Page currPage, PageEvent pe) {
		_saveDefinitionInfo(context, currPage, pe);
		TargetListUIBean listBean = setSelectionFromRequest(context, pe);
		if (listBean != null) {
			listBean.removeSelectedItems();
			int size = listBean.getMax();
			boolean editflag = "editJob".equals(currPage.getProperty("action"));
			// When the list becomes empty outside edit mode, the stored target type is dropped so
			// the next addition may choose any type; in edit mode the type is kept.
			if (0 == size && !editflag) {
				Hashtable jobDefinition = (Hashtable)context.getServletRequest().getSession().getAttribute(JobCreateData.JOB_DEFINITION);
				jobDefinition.remove(JobCreateData.TARGET_TYPE);
			}

			// The page start row is taken back from the bean after the removal.
			currPage.setProperty("startRow",
				new StringBuffer().append("").append(listBean.getStart()).toString());
		}
		return new EventResult(currPage);
	}

	/**
	 * Toggles the posted direction: ascending becomes descending, and anything else, null
	 * included, becomes ascending. The new column and direction are stored on the page for
	 * getCreateJobInfo. Example: clicking a column shown as ascending sorts it descending.
	 */
	public static EventResult doSort(BajaContext context, Page currPage, PageEvent pe) {
		HttpServletRequest request = context.getServletRequest();
		String value = pe.getParameter("value");
		String state = pe.getParameter("state");
		if ("ascending".equals(state)) {
			state = "descending";
		} else {
			state = "ascending";
		}
		currPage.setProperty("value", value);
		currPage.setProperty("state", state);
		TargetListUIBean listBean = getTargetListUIBean(request, null, false);
		if (listBean != null) {
			int sortvalueindex = listBean.getColumnIndex(value);
			listBean.sort(sortvalueindex, !state.equals("descending"));
		}
		return new EventResult(currPage);
	}

	/**
	 * Applies the same rules to every definition field. The mask keeps the stored value and throws
	 * IllegalStateException when there is none; null leaves the stored value untouched; any other
	 * value replaces it. A field missing from a post therefore keeps its earlier value.
	 */
	private static void putInTable(Hashtable table, Object key, Object value) {
		if (DUMMY_PASSWORD.equals(value)) {
			Object old = table.get(key);
			if (old == null) {
				throw new IllegalStateException("dummy value without true value for " + key);
			}
		} else if (value != null) {
			table.put(key, value);
		}
	}

	/**
	 * Password keys are masked whatever their stored value; a null table adds nothing.
	 */
	private static void addTableToData(Hashtable table, DictionaryData dd) {
		if (table != null) {
			for (Enumeration keys=table.keys(); keys.hasMoreElements(); ) {
				Object key = keys.nextElement();
				Object value = table.get(key);
				if (key.equals(JOB_HOSTPASSWORD) || key.equals(JOB_DBPASSWORD)) {
					value = DUMMY_PASSWORD;
				}
				dd.put(key, value);
			}
		}
	}


	/**
	 * Removes the definition and the schedule bean from the session, so the next job starts empty.
	 */
	public static void clearInfo(HttpSession session) {
		session.removeAttribute(JOB_DEFINITION);
		session.removeAttribute("JOBS_SCH-scheduleBean");
	}

	/**
	 * Copies the nine page properties that carry the job context into a new table used as redirect
	 * parameters, skipping null ones because Hashtable rejects null values.
	 */
	private static Hashtable getPageProerties(Page currPage) {
		String jobType = currPage.getProperty("jobType");
		String showCredsSide = currPage.getProperty("showCredsSide");
		String action = currPage.getProperty("action");
		String jobId = currPage.getProperty("jobId");
		String jobName = currPage.getProperty("jobName");
		String returnDest = currPage.getProperty("returnDest");
		String ctxType = currPage.getProperty("ctxType");
		String numTargets = currPage.getProperty("numTargets");
		String canEdit = currPage.getProperty("canEdit");

		Hashtable pageParams = new Hashtable(7, 7F);
		if (jobType != null)
			pageParams.put("jobType", jobType);
		if (showCredsSide != null)
			pageParams.put("showCredsSide", showCredsSide);
		if (action != null)
			pageParams.put("action", action);
		if (jobId != null)
			pageParams.put("jobId", jobId);
		if (jobName != null)
			pageParams.put("jobName", jobName);
		if (returnDest != null)
			pageParams.put("returnDest", returnDest);
		if (ctxType != null)
			pageParams.put("ctxType", ctxType);
		if (numTargets != null)
			pageParams.put("numTargets", numTargets);
		if (canEdit != null)
			pageParams.put("canEdit", canEdit);
		return pageParams;
	}

	/**
	 * On success, redirects to database/rman/jobScheduleDef with the same page context; an error
	 * from saving is returned unchanged.
	 */
	public static EventResult saveDefinitionInfo(BajaContext context, Page currPage, PageEvent pe) {
		EventResult result = _saveDefinitionInfo(context, currPage, pe);
		if (result == null) {
			Hashtable pageParams = getPageProerties(currPage);
			Page redirectPage = RedirectUtils.getRedirectPage(context,
					new Page("database/rman/jobScheduleDef", pageParams));
			result = new UIEventResult(redirectPage);
		}
		return result;
	}

	public static EventResult onAccessSubtab(BajaContext context, Page currPage, PageEvent pe) {
		EventResult result = _saveDefinitionInfo(context, currPage, pe);
		if (result == null) {
			HttpServletRequest request = context.getServletRequest();
			HttpSession session = request.getSession();
			ConnectionService connSvc = (ConnectionService)ServiceUtil.getService(context, ConnectionService.class.getName());
			// The session holds one AccessController, created on first use and reused afterward.
			AccessController ac = (AccessController)session.getAttribute("accessController");
			if (ac == null) {
				ac = new AccessController();
				session.setAttribute("accessController", ac);
			}
			// The destination comes from the AccessController and receives the page context as
			// parameters.
			String destination = ac.onAccessSubtab(connSvc, request);
			Hashtable htEntity = getPageProerties(currPage);
			Page redirectPage = RedirectUtils.getRedirectPage(context, new Page(destination, htEntity));
			result = new UIEventResult(redirectPage);
		}
		return result;
	}

	/**
	 * Replaces every non-overlapping occurrence from left to right. With no match the original
	 * string is returned as is, and null input gives null. Example: "a\r\nb\r\n" with "\r\n"
	 * replaced by "\n" becomes "a\nb\n".
	 */
	private static String replaceSubstring(String data, String oldString, String newString) {
		if (data == null)
			return null;
		StringBuffer buff = new StringBuffer();
		int countBackup = 0;
		int currentPosition = 0;
		int dataLength = data.length(); 
		int oldLength = oldString.length();
		for (int index; 0 <= (index = data.indexOf(oldString, countBackup));) {
			currentPosition = index;
			buff.append(data.substring(countBackup, currentPosition));
			buff.append(newString);
			countBackup = index + oldLength;
		}
		// countBackup stays 0 only when nothing matched.
		if (countBackup == 0) {
			return data;
		}
		buff.append(data.substring(countBackup));
		return buff.toString();
	}

	/**
	 * Reads the posted form fields and hands them to the request overload with adHoc false. It
	 * returns null both on success and when saving is skipped, so callers cannot tell the two
	 * apart.
	 */
	private static EventResult _saveDefinitionInfo(BajaContext context, Page currPage, PageEvent pe) {
		HttpServletRequest request = context.getServletRequest();
		HttpSession session = request.getSession();
		// canEdit "false" marks a read-only view, where nothing is saved.
		String canEdit = currPage.getProperty("canEdit");
		// ctxLib or viewOnly skip "save"
		if (Boolean.FALSE.toString().equals(canEdit)) {
			return null;
		}

		String jobType = currPage.getProperty("jobType");
		String jobName = pe.getParameter("jobName");
		String jobDesc = pe.getParameter("jobDesc");
		String jobScript = pe.getParameter("jobScript");
		String osScript = pe.getParameter("jobOSScript");
		String args = pe.getParameter("jobArgs");
		String formattedTargets = pe.getParameter("jobTargetsFormatted");

		// Windows-style line breaks in the posted script and OS script become "\n" before they are
		// stored.
		String jobScriptModified = replaceSubstring(jobScript, "\r\n", "\n");
		String osScriptModified = replaceSubstring(osScript, "\r\n", "\n");

		ConnectionService connSvc = (ConnectionService)ServiceUtil.getService(context, ConnectionService.class.getName());
		JobBean jobUIBean = null;
		String action = currPage.getProperty("action");
		try {
			// The job bean is reused from the session, or else built by
			// CreateController.initJobBean with createNew as the default action.
			jobUIBean = (JobBean)session.getAttribute("eml.jobs.jobUIBean");
			if (jobUIBean == null) {
				if (action == null) {
					action = "createNew";
				}
				jobUIBean = CreateController.initJobBean(request, connSvc, action, canEdit);
			}
		} catch (SQLException e) {
			// ignored
		}
		// when the job name is not posted, take it from the page
		if (jobName == null){
			jobName = currPage.getProperty("jobName");
		}
		// The name is the posted one or, failing that, the page's, trimmed and upper-cased.
		// Example: " nightly run " is stored as "NIGHTLY RUN".
		if (jobName != null){
			jobName = jobName.trim().toUpperCase();
		}
		jobUIBean.setJobName(jobName);

		// Credential fields in the post are copied into the job bean's credentials before the
		// definition is stored.
		JobCredsBean credbean = jobUIBean.getJobCredsBean();
		credbean.setCredsInfo(pe);

		return _saveDefinitionInfo(context.getServletRequest(),
			jobType, jobName, jobDesc,
			jobScriptModified, osScriptModified, args, formattedTargets, false);
	}

	// doubles every backslash that appears inside a quoted section (between ' or ") of the string
	private static String escapeBackSlashesInQuotedSections(String script) {
		// Returns the script unchanged unless it has at least one backslash and at least one quote
		// character.
		if (script != null && script.indexOf(BACKSLASH) != -1 && (script.indexOf(SINGLE_QUOTE) != -1 || script.indexOf(DOUBLE_QUOTE) != -1)) {
			StringBuffer buff = new StringBuffer(script);
			char opQuote = 0;
			for (int i=0; i<buff.length(); i++) {
				char curr = buff.charAt(i);
				// Inside a quote, only the same quote character closes it, so an apostrophe inside
				// double quotes is kept as text.
				if (opQuote != 0) { // in quoted string
					if (curr == BACKSLASH) {
						// The extra increment skips the inserted backslash so it is not doubled
						// again. Example: echo "a\b" c\d becomes echo "a\\b" c\d, with the
						// unquoted backslash left alone.
						buff.replace(i, i+1, TWO_BACKSLASHES);
						i++;
					} else if (curr == opQuote) {
						opQuote = 0;
					}
				} else { // not in quoted string
					if (curr == DOUBLE_QUOTE || curr == SINGLE_QUOTE) {
						opQuote = curr;
					}
				}
			}
			return buff.toString();
		}
		return script;
	}

	// splits the command line on white space and quotes: the first token is returned as the command,
	// the remaining tokens go comma-separated into args; all tokens and the OS script are checked for invalid properties
	private static String parseCommandLine(String scriptURL, StringBuffer args, String targetType, String osScript) {
		StreamTokenizer bntok = new StreamTokenizer(new StringReader(scriptURL));
		// After resetSyntax, characters up to the space are separators, 0x21 to 0xFF form words,
		// and ' and " delimit quoted tokens whose quotes are left out of sval.
		bntok.resetSyntax();
		bntok.whitespaceChars(0, 0x20);
		bntok.wordChars(0x21, 0xFF);
		bntok.quoteChar(SINGLE_QUOTE);
		bntok.quoteChar(DOUBLE_QUOTE);
		// args is emptied first, so it holds only this call's arguments.
		args.setLength(0); // initial condition
		int argCount = 0;
		String propds[] = null;
		
		if ("host".equals(targetType)) {
			propds = s_hostProps;
		} else {
			propds = s_dbProps;
		}
		try {
			while (bntok.nextToken() != StreamTokenizer.TT_EOF) {
				argCount++;
				String currval = bntok.sval;

				// Each token is checked with %scriptsdir% allowed; a bad property throws
				// InvalidPropertyException out of this method.
				checkForInvalidProperties(currval, "jobScript", propds, ALLOW_SCRIPTSDIR_PROP);

				// Example: /bin/run 'a b' c returns /bin/run and leaves "a b,c" in args. With no
				// tokens, the input string itself is returned and args stays empty.
				if (argCount == 1) {
					scriptURL = currval;
				} else {
					if (argCount > 2) {
						args.append(",");
					}
					args.append(currval);
				}
			}
			// The OS script is checked as a whole, without %scriptsdir%.
			checkForInvalidProperties(osScript, "jobOSScript", propds, DISALLOW_SCRIPTSDIR_PROP);
		} catch (IOException ioe) {
		}
		return scriptURL;
	}

	/**
	 * Text with no space or quote is left as it is. Text containing a double quote is wrapped in
	 * single quotes, and any other case in double quotes. Example: my file becomes "my file", and
	 * say "hi" becomes 'say "hi"'.
	 */
	public static String quoteIfNecessary(String args) {
		boolean hasSpace = (args.indexOf(' ') >= 0);
		boolean hasSingle = (args.indexOf('\'') >= 0);
		boolean hasDouble = (args.indexOf('\"') >= 0);
		
		if (!hasSpace && !hasSingle && !hasDouble) {
			return args;
		} else if (hasDouble) {
			return new StringBuffer("'").append(args).append("'").toString();
		} else {
			return new StringBuffer("\"").append(args).append("\"").toString();
		}
	}
	
	public static String convertJobArgsToCommandLine(String args) {
		// Splits on commas, then trims and quotes each piece and joins the pieces with single
		// spaces. StringTokenizer drops empty pieces, so a,,b gives a b. Example: a b, c becomes
		// "a b" c.
		StringTokenizer st = new StringTokenizer(args, ",");
		StringBuffer sb = new StringBuffer("");
		while (st.hasMoreTokens()) {
			String oneArg = quoteIfNecessary(st.nextToken().trim());
			sb.append(oneArg).append(" ");
		}
		return sb.toString().trim();
	}

	/**
	 * Merges the given fields into the session definition and rebuilds the Target array. It
	 * returns an error result when the target list breaks the single-group rule, otherwise null.
	 * adHoc true rebuilds an OSCommand job's command line from a separate command and argument
	 * list.
	 */
	private static EventResult _saveDefinitionInfo(HttpServletRequest request,
			String jobType, String jobName, String jobDesc,
			String jobScript, String osScript, String args, String fmtTgts, boolean adHoc) {

		HttpSession session = request.getSession();

		if (m_log.isDebugEnabled()) {
			m_log.debug("saveDefinitionInfo:jobType:         " + jobType);
			m_log.debug("saveDefinitionInfo:jobName:         " + jobName);
			m_log.debug("saveDefinitionInfo:jobDesc:         " + jobDesc);
			m_log.debug("saveDefinitionInfo:jobScript:       " + jobScript);
			m_log.debug("saveDefinitionInfo:jobOSScript:     " + osScript);
			m_log.debug("saveDefinitionInfo:jobArgs:         " + args);
		}

		EventResult result = null;
		// A new table is created when the session has none; it is stored back below.
		Hashtable jobDefinition = (Hashtable)session.getAttribute(JOB_DEFINITION);
		if (jobDefinition == null) {
			jobDefinition = new Hashtable();
		}

		// Jobs without a pick list, or with no list yet, store an empty array, never null.
		Target targets[] = new Target[0];
		TargetListUIBean listObj = null;

		boolean isSQLScript = jobType.startsWith(JOB_TYPE_SQLSCRIPT);
		boolean isOSCommand = jobType.startsWith(JOB_TYPE_OSCOMMAND);

		// only use a pick list for sql and os script jobs
		if (isSQLScript || isOSCommand) {
			// A posted formatted-target string replaces the whole list; without one, the existing
			// list is used as it is.
			if (fmtTgts != null) {
				listObj = getTargetListUIBean(request, null, true);
				listObj.clear();
				listObj.addFromString(fmtTgts);

			} else {
				listObj = getTargetListUIBean(request, null, false);
			}
			if (listObj != null)
				targets = listObj.getTargets();

			// Example: command run me with args "x,y z" becomes "run me" x "y z".
			if (isOSCommand && adHoc) {
				jobScript = quoteIfNecessary(jobScript);
				if (args != null) {
					jobScript = new StringBuffer().append(jobScript).append(" ").append(convertJobArgsToCommandLine(args)).toString();
				}
			}
		}

		// These literal keys equal JOB_DESC, JOB_SCRIPT, JOB_OSSCRIPT and JOB_ARGS, which the
		// submit methods read back.
		putInTable(jobDefinition, "jobType", jobType);
		putInTable(jobDefinition, "jobName", jobName);
		putInTable(jobDefinition, "jobDesc", jobDesc);
		putInTable(jobDefinition, "jobScript", jobScript);
		putInTable(jobDefinition, "jobOSScript", osScript);
		putInTable(jobDefinition, "jobArgs", args);

		putInTable(jobDefinition, JOB_TARGETS, targets);

		// Storing the table again is what puts a newly created table into the session.
		session.setAttribute(JOB_DEFINITION, jobDefinition);

		// The singleton check runs after the fields are stored, so the posted values stay saved
		// even when it reports an error.
		if (listObj != null) {
			result = singletonGroupCheck(request, listObj);

			if (result != null) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Prepares the target picker. The return URL points back to the create page with the page
	 * context, the cache id and event doAddTargets, so the selection comes back to doAddTargets.
	 * strTgtType must not be null; the empty string means no type has been chosen yet.
	 */
	private static TargetSearchUIBean getTargetSearchUIBean(String mgrID,
			String strJobType, String strTgtType, boolean isGrpTgtType, int strNumTargets,
			HttpServletRequest request, Page currPage, PageEvent pe) {
		String strDestPath = "database/rman/jobCreateDef";
		TargetSearchUIBean tsBean = new TargetSearchUIBean();
		String destination = ServletUtil.getServletContextPath(request, strDestPath);
		Hashtable entity = getPageProerties(currPage);
		entity.put("targetSearchId", mgrID);
		Hashtable htParams = new Hashtable();
		htParams.put("event", "doAddTargets");
		destination = PageUtil.getDestination(destination, entity, htParams);
		tsBean.setReturnURL(destination); // need full url

		ArrayList alChildTypes = new ArrayList();
		ArrayList alTargets = new ArrayList();
		ArrayList alDefaultTypes = null;

		// With no type chosen yet, only jobs whose type equals OSCommand exactly may pick host
		// kinds, and every job may pick database kinds, database groups and composite targets.
		if (strTgtType.equals("")) {
			if (JOB_TYPE_OSCOMMAND.equals(strJobType)) {
				alChildTypes.add("host");
				alChildTypes.add("cluster");
				alTargets.add("host_group");
				alTargets.add("host");
				alTargets.add("cluster");
			}
			alChildTypes.add("oracle_database");
			alChildTypes.add("rac_database");
			alTargets.add("composite");
			alTargets.add("oracle_database_group");
			alTargets.add("oracle_database");
			alTargets.add("rac_database");
		} else if ("host".equals(strTgtType)) {
			// A group type offers only the group, with members limited to the child types; a plain
			// type offers itself plus its partner type unless exactly one target is allowed.
			if (isGrpTgtType) {
				alChildTypes.add("host");
				alChildTypes.add("cluster");
				alTargets.add("host_group");
			} else {
				alTargets.add("host");
				if (strNumTargets != 1) {
					alTargets.add("cluster");
				}
			}
		} else if ("oracle_database".equals(strTgtType)) {
			if (isGrpTgtType) {
				alChildTypes.add("oracle_database");
				alChildTypes.add("rac_database");
				alTargets.add("oracle_database_group");
			} else {
				alTargets.add("oracle_database");
				if (strNumTargets != 1) {
					alTargets.add("rac_database");
				}
			}
		} else if ("cluster".equals(strTgtType)) {
			alTargets.add("cluster");
		} else if ("rac_database".equals(strTgtType)) {
			alTargets.add("rac_database");
		} else {
			// Any other type, composite included, stops here with IllegalArgumentException.
			throw new IllegalArgumentException("invalid target type '" + strTgtType + "'");
		}
		// Multiple selection is allowed only when the target count's magnitude exceeds 1, so the
		// -1 used for a missing numTargets gives single selection.
		boolean holdMultiple = Math.abs(strNumTargets) > 1;
		tsBean.setTargetTypesOption(new TargetTypesOption(alTargets, alDefaultTypes, holdMultiple));
		tsBean.setChildTypesOption(new TargetTypesOption(alChildTypes, alDefaultTypes, false));

		// Search modes are set only for a chosen type. Groups are searched by members with single
		// selection, and plain types by the other modes with multiple selection.
		if (!strTgtType.equals("")) {
			tsBean.setShowByNone(!isGrpTgtType);
			tsBean.setShowByMembership(!isGrpTgtType);
			tsBean.setShowByMembers(isGrpTgtType);
			tsBean.setShowByHosts(!isGrpTgtType);
			tsBean.setIsMultipleSelection(!isGrpTgtType);
		}

		// The navigation path is the standard job links, then a link back to this page titled with
		// the posted header, then the add-targets step.
		Vector vecPath = new Vector();
		JobLinkFactory.addJobLinks(vecPath);
		Link mlHome = new Link();
		mlHome.setName(strDestPath);
		mlHome.setText(pe.getParameter("header"));
		mlHome.setDestination(destination);
		vecPath.add(mlHome);

		Link mlAddTargets = new Link();
		mlAddTargets.setName("target/targetSelection");
		ResourceBundle bundle = NLSUtil.getBundle(JobsResource.class.getName(), request);
		mlAddTargets.setText(bundle.getString("CREATE_JOB_ADD_TARGETS"));
		vecPath.add(mlAddTargets);

		Link[] linkPath = new Link[vecPath.size()];
		vecPath.copyInto(linkPath);
		tsBean.setNavPath(linkPath);
		return tsBean;
	}

	/**
	 * Returns null when the new type may join the stored one, otherwise an error result; with no
	 * stored type, any new type is accepted.
	 */
	public static EventResult checkType(BajaContext context, String newType) {
		Hashtable jobDefinition = (Hashtable)context.getServletRequest().getSession().getAttribute(JOB_DEFINITION);
		String currType = null;
		if (jobDefinition != null) {
			currType = (String)jobDefinition.get(TARGET_TYPE);
		}
		if (currType == null) {
			return null;
		}
		String formatIndex = null;
		// A group or composite type on either side is refused even when both sides match, so a
		// second group can never be added.
		if ("host_group".equals(currType)
			|| "oracle_database_group".equals(currType)
			|| "composite".equals(currType)
			|| "host_group".equals(newType)
			|| "oracle_database_group".equals(newType)
			|| "composite".equals(newType)) {
			formatIndex = "ONE_GROUP_RESTRICTION";
		} else {
			// Otherwise cluster counts as host and rac_database as oracle_database. Example:
			// stored host with new cluster passes, while stored host with new oracle_database
			// gives ONE_TYPE_RESTRICTION.
			if ("cluster".equals(currType)) {
				currType = "host";
			}
			if ("cluster".equals(newType)) {
				newType = "host";
			}
			if ("rac_database".equals(currType)) {
				currType = "oracle_database";
			}
			if ("rac_database".equals(newType)) {
				newType = "oracle_database";
			}
			if (!currType.equals(newType)) {
				formatIndex = "ONE_TYPE_RESTRICTION";
			}
		}
		if (formatIndex != null) {
			UIEventResult result = new UIEventResult(null);
			MessageData messageData = new MessageData();
			ResourceBundle bundle = NLSUtil.getBundle(JobsResource.class.getName(),
			context.getServletRequest());
			String message = bundle.getString(formatIndex);
			messageData.addError(null, message, null, null, null);
			result.setDataProvider(messageData.toDataProvider());
			return result;
		}
		return null;
	}

	/**
	 * Saves the form and checks the chosen type against the stored one. It then caches a target
	 * search bean for this session and redirects to target/targetSelection with its id. The chosen
	 * type comes from the targetType parameter and must be present.
	 */
	public static EventResult addTargets(BajaContext context, Page currPage, PageEvent pe) {
		HttpServletRequest request = context.getServletRequest();
		HttpSession session = request.getSession();
		String newType;
		EventResult result = _saveDefinitionInfo(context, currPage, pe);

		newType = pe.getParameter(TARGET_TYPE);

		// The type check runs only when saving gave no error, and the search is set up only when
		// both passed.
		if (result == null) {
			result = checkType(context, newType);
		}

		if (result == null) {
			// The id keeps the type as chosen, before group types are mapped below, so
			// doAddTargets later stores host_group or oracle_database_group itself as the target
			// type.
			String mgrID = m_s_BEAN_ID + (m_s_bean_count++);
			boolean isGrpType = false;

			if (!newType.equals("")) {
				mgrID += m_s_BEAN_ID_DELIM + newType;
			}

			// need app name for restrictive types
			String strJobType = getJobType(currPage);

			// Group types are searched as their base type with isGrpType set.
			if ("host_group".equals(newType)) {
				newType = "host";
				isGrpType = true;
			} else if ("oracle_database_group".equals(newType)) {
				newType = "oracle_database";
				isGrpType = true;
			}

			
			String strNumTargets = currPage.getProperty("numTargets");
			// numTargets from the page, with -1 as the fallback, decides single or multiple
			// selection in the picker.
			int nNumTargets = JobUtil.getInt(strNumTargets, -1);
			TargetSearchUIBean tsBean = getTargetSearchUIBean(mgrID,
					strJobType, newType, isGrpType, nNumTargets, request, currPage, pe);
			CacheManager cacheManager = (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
			// The bean is cached with the largest expiry value; doAddTargets removes it after
			// reading it.
			cacheManager.setCachedObject(session,mgrID, tsBean, Long.MAX_VALUE);
			Hashtable urlParams = new Hashtable(1,1F);
			urlParams.put("targetSearchId", mgrID);
			String url = URLUtil.getURL("target/targetSelection", urlParams);
			Page redirectPage = RedirectUtils.getRedirectPage(context, new Page(url));
			result = new UIEventResult(redirectPage);
		}
		return result;
	}

	/**
	 * Handles the return from the target picker: it reads the cached search bean named by
	 * targetSearchId, adds its selected targets to the list and checks the single-group rule
	 * again. It returns null when the cached bean is gone, for example when the same return is
	 * posted twice.
	 */
	public static EventResult doAddTargets(BajaContext context, Page currPage, PageEvent pe) {
		HttpServletRequest request = context.getServletRequest();
		HttpSession session = request.getSession();
		EventResult result = null;
		CacheManager cacheManager = (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
		String mgrID = currPage.getProperty("targetSearchId");
		// targetSearchId must be present; the type is the text after the first delimiter, or empty
		// when there is none.
		int mgrIDIndex = mgrID.indexOf(m_s_BEAN_ID_DELIM);
		String newType = "";
		if (mgrIDIndex >= 0) {
			newType = mgrID.substring(mgrIDIndex + 1);
		} else
			newType = "";

		TargetSearchUIBean tsBean = (TargetSearchUIBean)cacheManager.getCachedObject(session, mgrID);
		if (tsBean == null) {
			// this is not a valid state, since its set in this page.
			return null;
		}

		cacheManager.removeCachedObject(session, mgrID);

		ArrayList selectedTgts = tsBean.getSelectedTargetsList();
		if (null != selectedTgts && !selectedTgts.isEmpty()) {
			// Without a type in the id, the first selected target's TARGET_TYPE is used.
			if (newType.equals("")) {
				HashMap sample = (HashMap)selectedTgts.get(0);
				newType = (String)sample.get("TARGET_TYPE");
			}

			// Adding targets resets the table to sort by display name, ascending.
			currPage.setProperty("value", "DISPLAY_NAME");
			currPage.setProperty("state", "ascending");

			TargetListUIBean targetListBean = getTargetListUIBean(request, newType, true);
			targetListBean.addMultipleItems(selectedTgts);
			targetListBean.removeDuplicates();

			result = singletonGroupCheck(request, targetListBean);
		}

		if (result == null) {
			result = new EventResult(currPage);
		}
		return result;
	}

	/**
	 * Reports an error when the list holds a group or composite target together with anything
	 * else, using getMax as the list size. Example: host_group plus one host gives
	 * CREATE_JOB_TARGETS_OR_GROUP, while a host_group alone passes.
	 */
	private static EventResult singletonGroupCheck(HttpServletRequest request, TargetListUIBean talist) {
		// verify singleton rule
		int groupCount = 0;
		// clearSelectionFlag runs before selectItems and again after a passing check; when an
		// error is returned, the second call is skipped.
		talist.clearSelectionFlag(false);

		groupCount += talist.selectItems("TARGET_TYPE", "host_group");
		groupCount += talist.selectItems("TARGET_TYPE", "oracle_database_group");
		groupCount += talist.selectItems("TARGET_TYPE", "composite");
		if (groupCount > 0 && talist.getMax() > 1) {
			UIEventResult result = new UIEventResult(null);
			MessageData messageData = new MessageData();
			ResourceBundle bundle = NLSUtil.getBundle(JobsResource.class.getName(), request);
			String message = bundle.getString("CREATE_JOB_TARGETS_OR_GROUP");
			messageData.addError("", null, null, null, message);
			result.setDataProvider(messageData.toDataProvider());
			return result;
		}
		talist.clearSelectionFlag(false);
		return null;
	}

	/**
	 * Returns the session's picked-target list. The definition table is created whenever it is
	 * missing, but the list only when isAlwaysCreate is set, so the result may be null. A non-null
	 * type, after cluster maps to host and rac_database to oracle_database, overwrites the stored
	 * target type.
	 */
	private static TargetListUIBean getTargetListUIBean(HttpServletRequest request, String type, boolean isAlwaysCreate) {
		HttpSession session = request.getSession();
		Hashtable defHashtable = (Hashtable)session.getAttribute(JOB_DEFINITION);
		if (defHashtable == null) {
			defHashtable = new Hashtable();
			session.setAttribute(JOB_DEFINITION, defHashtable);
		}
		if ("cluster".equals(type)) {
			type = "host";
		}
		if ("rac_database".equals(type)) {
			type = "oracle_database";
		}
		if (type != null) {
			defHashtable.put(TARGET_TYPE, type);
		}
		TargetListUIBean listBean = (TargetListUIBean)defHashtable.get(JOB_TARGETS_PICKED);
		// A new list is created for the client locale, sorted on column 0 with a minimum of 1, and
		// kept in the definition table so later calls share it.
		if (isAlwaysCreate && listBean == null) {
			Locale defLocale = NLSUtil.getClientLocale(request);
			listBean = new TargetListUIBean(defLocale,10);
			listBean.sort(0);
			listBean.setMin(1);
			defHashtable.put(JOB_TARGETS_PICKED, listBean);
		}
		return listBean;
	}

	/**
	 * Saves the form and then submits through the event-driven submitJob; the posted event decides
	 * what submitting means.
	 */
	public static EventResult submitDefinition(BajaContext context, Page currPage, PageEvent pe) {
		EventResult result = _saveDefinitionInfo(context, currPage, pe);
		if (result == null) {
			result = submitJob(context, currPage, pe);
		}
		return result;
	}

	/**
	 * Chooses the write from the posted event. saveToLibrary saves a library job and submitAndSave
	 * saves and submits. A submit from the library while editing creates a new job, and anything
	 * else submits or edits. Only the editJob action passes the page's jobId, so every other
	 * action creates.
	 */
	public static EventResult submitJob(BajaContext context, Page currPage, PageEvent pe) {
		Hashtable pageParams;
		String returnDest;
		HttpServletRequest request = context.getServletRequest();
		HttpSession session = request.getSession();
		OracleConnection conn = null;
		ConnectionService connSvc = (ConnectionService)ServiceUtil.getService(context, ConnectionService.class.getName());
		String responseEvent = pe.getParameter("event");
		try {
			// The connection opened here is closed in the finally block whatever the outcome.
			conn = connSvc.getConnection(request);
			String ctxType = currPage.getProperty("ctxType");
			String action = currPage.getProperty("action");
			boolean useParent = "editJob".equals(action);
		    String jobId = null;
            if (useParent) {
                jobId = currPage.getProperty("jobId");
            }
            String canEdit = currPage.getProperty("canEdit");
			JobBean jobUIBean = (JobBean)session.getAttribute("eml.jobs.jobUIBean");
			if (jobUIBean == null) {
				jobUIBean = CreateController.initJobBean(request, connSvc, action, canEdit);
			}
			// Credentials are validated for every event except saveToLibrary; errors come back as
			// message data before anything is written.
			if (!"saveToLibrary".equals(responseEvent)) {
				Hashtable errorsHash = new Hashtable();
				JobCredsBean credsBean = jobUIBean.getJobCredsBean();
				JobCredsBean.validateCredentials(credsBean, false, request, connSvc, errorsHash);
				if (errorsHash != null && !errorsHash.isEmpty()) {
					return JobCredsBean.toMessageData(request, errorsHash);
				}
			}
			if ("saveToLibrary".equals(responseEvent)) {
				pageParams = saveJob(conn, request, jobId);
			} else if ("submitAndSave".equals(responseEvent)) {
				pageParams = submitAndSave(conn, request, jobId);
			} else if ("ctxLibrary".equals(ctxType) && useParent
					&& "submit".equals((responseEvent))) {
				// Passing null makes submitJob schedule a new job instead of editing the job named
				// by jobId.
				pageParams = submitJob(conn, request, null);
			} else {
				pageParams = submitJob(conn, request, jobId);
			}
			// ctxType is added to the next page's parameters.
			if (ctxType != null) {
				if (pageParams==null) {
					pageParams = new Hashtable(1,1F);
				}
				pageParams.put("ctxType", ctxType);
			}
		
			returnDest = null;
			// Only edits return to returnDest, and its query string is cut off when parameters are
			// added; otherwise the jobs table is used. Example: jobs/detail?x=1 becomes
			// jobs/detail.
			if (useParent) {
				returnDest = currPage.getProperty("returnDest");
				if (returnDest != null && pageParams != null) {
					int posOfQuestion = returnDest.indexOf("?");
					returnDest = posOfQuestion > 0 ? returnDest.substring(0, posOfQuestion) : returnDest;
				}
			}
			
			if ( returnDest == null) {
				returnDest = "jobs/jobsTable";
			}
			
			Page redirectPage = RedirectUtils.getRedirectPage(context,
					new Page(returnDest, pageParams));
			
			// Access updates run only after a write has succeeded and the redirect page has been
			// built.
			CreateController.updateAccess(connSvc, conn, request, responseEvent, ctxType);
			return new UIEventResult(redirectPage);
		} catch (SQLException sqle) {
			m_log.error("error in JobCreateData.submitJob", sqle);
			UIEventResult result = new UIEventResult(null);
			MessageData messageData = new MessageData();
			String field = null;
			String messageTail = null;
			String message = JobUtil.getSQLExceptionMessage(sqle, context.getServletRequest());
			// Error code 20401 ties the message to the jobName field with the CREATE_JOB_NAME
			// label as its tail; other codes give a page-level error.
			if (sqle.getErrorCode() == 20401) {
				field = "jobName";
				messageTail = NLSUtil.getBundle(JobsResource.class.getName(), context.getServletRequest()).getString("CREATE_JOB_NAME");
			}
			messageData.addError(field, message, null, messageTail, null);
			result.setDataProvider(messageData.toDataProvider());
			return result;
		} catch (IllegalStateException ise) {
			// An IllegalStateException, for example from validateScheduleRepeatType, is shown as a
			// page-level error.
			UIEventResult result = new UIEventResult(null);
			MessageData messageData = new MessageData();
			String message = JobUtil.getExceptionMessage(ise);
			messageData.addError(null, message, null, null, null);
			result.setDataProvider(messageData.toDataProvider());
			return result;
		} catch (InvalidPropertyException ipe) {
			// A bad %property% is reported against the field named in the exception, with
			// INVALID_PROPERTY_ERROR wrapped around the offending text and INVALID_PROPERTY_LINK
			// as the tail.
			UIEventResult result = new UIEventResult(null);
			MessageData messageData = new MessageData();
			ResourceBundle bundle = NLSUtil.getBundle(JobsResource.class.getName(), context.getServletRequest());
			String field = ipe.getFieldName();
			String message = ipe.getMessage();
			String messageTail = bundle.getString("INVALID_PROPERTY_LINK");
			String errorTmpl = bundle.getString("INVALID_PROPERTY_ERROR");
			message = MessageFormat.format(errorTmpl, message);
			messageData.addError(field, message, null, messageTail, null);
			result.setDataProvider(messageData.toDataProvider());
			return result;
		} finally {
			JDBCUtil.close(conn);
		}
	}

	/**
	 * Builds the job from the session definition and either edits jobId or schedules a new job.
	 * The definition table must exist and hold jobType.
	 */
	public static Hashtable submitJob(OracleConnection conn,
			HttpServletRequest request, String jobId) throws IllegalStateException, SQLException {
		// The schedule is validated before anything is read or written.
		validateScheduleRepeatType(request);
		HttpSession session = request.getSession();
		Hashtable jobDefinition = (Hashtable)session.getAttribute(JOB_DEFINITION);
		String jobType = (String)jobDefinition.get("jobType");
		String jobTitle = (String)jobDefinition.get("jobName");
		String jobDescription = (String)jobDefinition.get(JOB_DESC);
		String scriptText = (String)jobDefinition.get(JOB_SCRIPT);
		String osScript = (String)jobDefinition.get(JOB_OSSCRIPT);
		String scriptParameters = (String)jobDefinition.get(JOB_ARGS);
		Target[] targets = (Target[])jobDefinition.get(JOB_TARGETS);
		Parameter[] params = new Parameter[0];

		JobCredsBean credsBean = JobCredsBean.getJobCredsBean(session);
		// OSCommand jobs get the command-line parameters for their basic target type, and
		// JOB_TYPE_SQLSCRIPT jobs get the empty large script parameters; any other type is
		// submitted with no parameters.
		if (jobType.startsWith(JOB_TYPE_OSCOMMAND)) {
			String tgtType = getBasicTargetType(session, jobType);
			params = formatHostJobParameters(scriptText, osScript, credsBean, tgtType);
		} else if (jobType.startsWith(JOB_TYPE_SQLSCRIPT)) {
			params = formatDbJobParameters(scriptText, scriptParameters, credsBean);
		}

		if (jobId != null) {
			return _editJob(conn, request, jobId, jobTitle, jobType, jobDescription, targets, params, scriptText);
		} else {
			return _submitJob(conn, request, jobTitle, jobType, jobDescription, targets, params, scriptText);
		}
	}

	/**
	 * An explicit returnDest is used without extra parameters; only the jobs-table fallback
	 * carries ctxType.
	 */
	public static EventResult handleCancel(BajaContext context, Page currPage, PageEvent pe) {
		String returnDest = currPage.getProperty("returnDest");
		String ctxType = currPage.getProperty("ctxType");
		Hashtable pageParams = null;
		if (returnDest == null) {
			returnDest = "jobs/jobsTable";
			if (ctxType != null) {
				pageParams = new Hashtable(1,1F);
				pageParams.put("ctxType", ctxType);
			}
		}
		Page redirectPage = RedirectUtils.getRedirectPage(context,
				new Page(returnDest, pageParams));
		return new UIEventResult(redirectPage);
	}

	/**
	 * Schedules a new job with the session's schedule and credentials, writes the script into its
	 * large parameter, commits, and returns parameters for the jobs page. Everything is rolled
	 * back when any step before the commit throws.
	 */
	private static Hashtable _submitJob(OracleConnection conn, HttpServletRequest request,
			String jobTitle, String jobType, String jobDescription, Target[] targets,
			Parameter[] params, String scriptText) throws SQLException {
		JobManager service = JobManager.instance();
		HttpSession session = request.getSession();
		Schedule sched = CreateController.getSchedule(request);

		JobCredsBean credsBean = JobCredsBean.getJobCredsBean(session);
		JobCredRecord[] credential = null;
		String destHost = null; // used only by Host jobs
		// Override credentials are chosen for the basic target type; without a credentials bean,
		// none are passed.
		if (credsBean != null) {
			credential = credsBean.getJobOverrideCredentials(getBasicTargetType(session, jobType));
		}
		// Only the exact OSCommand type sends a value here, and that value is the basic target
		// type string, such as host.
		if (JOB_TYPE_OSCOMMAND.equals(jobType)) {
			destHost = getBasicTargetType(session, jobType);
		}

		String[] nums = null;
		boolean committed = false;
		try {
			// nums[0] is used as the new job id and nums[1] as its execution id.
			nums = service.scheduleJob(conn, jobTitle, jobType, jobDescription, destHost, targets, params, sched, credential);

			if (m_log.isDebugEnabled()) {
				m_log.debug("Submitting job " + jobTitle + " with schedule " + sched);
				m_log.debug("******* Sumbitted Job  ID: " + nums[0]);
				m_log.debug("******* Sumbitted Exec ID: " + nums[1]);
			}
			// The large parameter is written in the same transaction, so a failed write undoes the
			// scheduling too.
			updateAllLargeParameters(service, conn, nums[0], nums[1], scriptText);
			conn.commit();
			committed = true;
			if (m_log.isDebugEnabled()) {
				m_log.debug("schedule job successfully committed");
			}
			
			session.setAttribute("selectedExecId", nums[1]);
			Hashtable pageParams = new Hashtable(3,3F);
			pageParams.put("jobName", jobTitle);
			pageParams.put("execId", nums[1]);
			pageParams.put("action", "jobCreated");
			JobBean bean = (JobBean)session.getAttribute("eml.jobs.jobUIBean");
			bean.setJobIDUpdateAccess(nums[0]);
			return pageParams;
		} finally {
			if (!committed) {
				JDBCUtil.forceTransactionRollback(conn);
			}
		}
	}

	/**
	 * Edits the non-library job jobId when an owner is found, replacing its parameters without the
	 * large ones and then rewriting the script text. With no owner, nothing is written and the
	 * returned table holds only jobName and jobType. The job bean's access id is set either way.
	 */
	private static Hashtable _editJob(OracleConnection conn, HttpServletRequest request,
			String jobId, String jobTitle, String jobType, String jobDescription, Target[] targets,
			Parameter[] params, String scriptText) throws SQLException {
		JobManager service = JobManager.instance();
		HttpSession session = request.getSession();
		Schedule sched = CreateController.getSchedule(request);
		Hashtable pageParams = new Hashtable(5,1F);
		String execId = (String)session.getAttribute("selectedExecId");
		pageParams.put("jobName", jobTitle);
		pageParams.put("jobType", jobType);
		JobCredsBean credsBean = JobCredsBean.getJobCredsBean(session);
		JobCredRecord[] creds = null;
		if (credsBean != null) {
			creds = credsBean.getJobOverrideCredentials(getBasicTargetType(session, jobType));
		}
		if (jobId != null) {
			String owner = getJobOwnerById(conn, jobId, false);
			if (owner != null && !owner.equals("")) {
				if (m_log.isDebugEnabled()) {
					m_log.debug(" Editing job ID: " + jobId);
				}
				boolean committed = false;
				try {
					// Large parameters are left out of the edit call and written afterward with a
					// null execution id.
					service.editJob(conn, jobTitle, false, owner, jobDescription, formatDbJobParametersNoLarge(params), targets, sched, creds); 
					updateAllLargeParameters(service, conn, jobId, null, scriptText);
					conn.commit();
					committed = true;
					if (m_log.isDebugEnabled()) {
						m_log.debug("edit job successfully committed");
					}
				} catch (SQLException sqle) {
					// ignore the operation if the job is already closed due to its expiry and therefore can not be edited.
					if (sqle.getErrorCode() == 20424) {
						if (m_log.isDebugEnabled()) {
							m_log.debug(new StringBuffer().append("editJob Ignored, since job is expired ").append(jobTitle).toString());
						}
					} else {
						throw sqle;
					}
				} finally {
					// After the ignored error code the transaction is rolled back here, yet the
					// page parameters below still report jobModified.
					if (!committed) {
						JDBCUtil.forceTransactionRollback(conn);
					}
				}
				pageParams.put("jobId", jobId);
				//add the executionId from session to the hashtable
				if (execId != null && !execId.equals("")) {
					pageParams.put("execId", execId);
				}
				pageParams.put("action", "jobModified");
			} 
			JobBean bean = (JobBean)session.getAttribute("eml.jobs.jobUIBean");
			bean.setJobIDUpdateAccess(jobId);
		}
		return pageParams;
	}

	/**
	 * Ruthlessly rejects any strings containing % that aren't valid properties
	*/
	private static void checkForInvalidProperties(String inStr, String field, String[] validProps, boolean scrAllowed) {
		if (inStr == null) {
			return;
		}
		// Scans pairs of percent signs from left to right. Each pair must form a listed property,
		// or %scriptsdir% when scrAllowed, and a single unmatched % fails; the offending text, cut
		// to 40 characters, becomes the exception message. Example: "100% done %OS%" fails on the
		// pair "% done %".
		int vpos = 0;
		for ( ; vpos<inStr.length(); ) {
			int first = inStr.indexOf('%', vpos);
			if (first == -1) { // no %
				return;
			}
			int second = inStr.indexOf('%', first+1);
			// Example: "%OS% 50%" passes %OS% and then fails here on the lone "%".
			if (second == -1) { // only one %
				String invalid = inStr.substring(first, inStr.length());
				invalid = invalid.length() > 40 ? invalid.substring(0, 40) : invalid;
				throw new InvalidPropertyException(invalid, field);
			}
			String newval = inStr.substring(first, second+1);
			boolean valid = false;
			for (int j=0; j<validProps.length; j++) {
				if (newval.equals(validProps[j])) {
					valid = true;
					break;
				}
			}
			if (!valid && scrAllowed) {
				if (newval.equals(SCRIPTSDIR)) {
					valid = true;
				}
			}
			if (!valid) {
				String invalid = newval.length() > 40 ? newval.substring(0, 40) : newval;
				throw new InvalidPropertyException(invalid, field);
			}
			// Scanning resumes after the closing %, so "%%" counts as one complete pair.
			vpos = second + 1;
		}
	}

	/**
	 * Builds the host job parameters: the original command line, the command,
	 * the comma-separated arguments, the OS script and the credential parameters,
	 * each only when present.
	*/
	private static Parameter[] formatHostJobParameters(String jobScript, String osScript, JobCredsBean credsBean, String targetType) {
		String origScript = jobScript;
		// StreamTokenizer treats a backslash inside a quoted token as an escape, so backslashes in
		// quotes are doubled first and come out single in the tokens; user_command still gets the
		// original text.
		String escapedScript = escapeBackSlashesInQuotedSections(origScript);

		StringBuffer sb = new StringBuffer("");
		// parseCommandLine also validates the properties in the command and in the OS script, so
		// this method can throw InvalidPropertyException.
		String command = parseCommandLine(escapedScript, sb, targetType, osScript);
		
		boolean hasArgs = false;
		String args = null;
		if (sb.length() > 0) {
			hasArgs = true;
			args = sb.toString();
		}
		boolean hasOSScript = false;
		if (osScript!=null && osScript.trim().length()>0) {
			hasOSScript = true;
		}
		String credName = JobCredsBean.getCredentialSetName(credsBean, targetType);
		boolean hasCreds = credName!=null;
		// The credential target type is added only when credentials exist and their target type
		// maps to oracle_database.
		boolean hasTargetType = hasCreds && "oracle_database".equals(JobCredsBean.getCredTargetType(targetType)); 

		// The array is sized exactly for the parameters written below. Example: arguments, no OS
		// script and credentials that map to oracle_database give 2 + 1 + 2 + 1 = 6 entries.
		int size = 2;
		if (hasArgs) {
			size++;
		}
		if (hasOSScript) {
			size++;
		}
		if (hasCreds) {
			size+=2;
		}
		if (hasTargetType) {
			size++;
		}
		
		Parameter[] params = new Parameter[size];
		int i=0;
		params[i++] = new Parameter("user_command", origScript);
		params[i++] = new Parameter("command", command);
		if (hasArgs) {
			params[i++] = new Parameter("args", args);
		}
		if (hasOSScript) {
			params[i++] = new Parameter("os_script", osScript);
		}
		if (hasCreds) {
			params[i++] = new Parameter("credential_set_name", credName);
			params[i++] = new Parameter("credential_columns", JobCredsBean.getCredentialColumns(credName));
		}
		if (hasTargetType) {
			params[i++] = new Parameter("credential_set_target_type", JobCredsBean.getCredTargetType(targetType));
		}
		return params;
	}
	/**
	 * Declares the script as empty large parameters; their text is written afterwards.
	 * @param jobScript script text
	 * @param jobArgs script arguments
	 * @param credsBean Credentials
	 * @return Parameter[]
	 */
	private static Parameter[] formatDbJobParameters(String jobScript, String jobArgs, JobCredsBean credsBean) {
		// Credentials come from the one-argument getCredentialSetName, without a target type; the
		// array holds 2 entries, or 4 with credentials.
		String credName = JobCredsBean.getCredentialSetName(credsBean);
		boolean hasCreds = credName!=null;
		int size = 2;
		if (hasCreds) {
			size+=2;
		}
		
		Parameter[] params = new Parameter[size];
		int i=0;
		params[i++] = new Parameter("rman_perl_script");
		params[i++] = new Parameter("modified_rman_perl_script");
		if (hasCreds) {
			params[i++] = new Parameter("credential_set_name", credName);
			params[i++] = new Parameter("credential_columns", JobCredsBean.getCredentialColumns(credName));
		}
		return params;
	}
	/**
	 * Returns an array of job parameters with no large parameters
	 * @param params Existing array of parameter
	 * @return Parameter[]
	 */
	private static Parameter[] formatDbJobParametersNoLarge(Parameter[] params) {
		Parameter[] newParams = null;
		if (params != null) {
			// The large script parameters of a database job are dropped. The result stays null when
			// no other entry is left, so a database job without credentials is edited with null parameters.
			int size = 0;
			for (int i = 0; i < params.length; i++) {
				if (!(params[i].getName().equals("rman_perl_script")
						|| params[i].getName().equals("modified_rman_perl_script"))) {
					size++;
				}
			}
			if (size > 0) {
				newParams = new Parameter[size];
				int p = 0;
				for (int i = 0; i < params.length; i++) {
					if (!(params[i].getName().equals("rman_perl_script")
							|| params[i].getName().equals("modified_rman_perl_script"))) {
						// Entries are rebuilt by parameter type: 1 from the scalar value, 0 from
						// the vector values, and 2 by name only. Host job parameters contain
						// neither script name, so all of them are copied.
						int type = params[i].getParamType();
						if (type == 1) {
							newParams[p++] = new Parameter(params[i].getName(), params[i].getScalarValue());
						} else if (type == 0) {
							newParams[p++] = new Parameter(params[i].getName(), params[i].getVectorValues());
						} else if (type == 2) {
							newParams[p++] = new Parameter(params[i].getName());
						}
					}
				}
			}
		}
		return newParams;
	}

	/**
	 * Refuses a schedule that runs now and repeats on an interval; a null request or a missing
	 * schedule bean passes. The message reaches the user through the IllegalStateException handler
	 * in submitJob.
	 */
	private static void validateScheduleRepeatType(HttpServletRequest request) throws IllegalStateException {
		if (null == request) {
			return;
		}
		ScheduleBean sb = CreateController.getExistingScheduleBean(request);

		if (null != sb && "now".equals(sb.getScheduleTypeSB()) && "interval".equals(sb.getRepeatTypeSB())) {
			throw new IllegalStateException("Jobs scheduled to run immediately can only be run once.");
		}
	}

	/**
	 * Same flow as submitDefinition; submitJob then sees the saveToLibrary event and saves instead
	 * of scheduling.
	 */
	public static EventResult saveToLibrary(BajaContext context, Page currPage, PageEvent pe) {
		EventResult result = _saveDefinitionInfo(context, currPage, pe);
		if (result == null) {
			result = submitJob(context, currPage, pe);
		}
		return result;
	}

	/**
	 * Gathers the definition the same way as submitJob and writes a library job; jobId is null for
	 * a new one.
	 */
	public static Hashtable saveJob(OracleConnection conn,
			HttpServletRequest request, String jobId) throws IllegalStateException, SQLException {
		validateScheduleRepeatType(request);
		HttpSession session = request.getSession();
		Hashtable jobDefinition = (Hashtable)session.getAttribute(JOB_DEFINITION);
		String jobType = (String)jobDefinition.get("jobType");
		String jobTitle = (String)jobDefinition.get("jobName");
		String jobDescription = (String)jobDefinition.get(JOB_DESC);
		String scriptText = (String)jobDefinition.get(JOB_SCRIPT);
		String osScript = (String)jobDefinition.get(JOB_OSSCRIPT);
		String scriptParameters = (String)jobDefinition.get(JOB_ARGS);
		Target[] targets = (Target[])jobDefinition.get(JOB_TARGETS);
		Parameter[] params = new Parameter[0];

		if (jobType.startsWith(JOB_TYPE_OSCOMMAND)) {
			String tgtType = getBasicTargetType(session, jobType);
			JobCredsBean credsBean = JobCredsBean.getJobCredsBean(session);
			params = formatHostJobParameters(scriptText, osScript, credsBean, tgtType);
		} else if (jobType.startsWith(JOB_TYPE_SQLSCRIPT)) {
			JobCredsBean credsBean = JobCredsBean.getJobCredsBean(session);
			params = formatDbJobParameters(scriptText, scriptParameters, credsBean);
		}

		return _saveJob(conn, request, jobId, jobTitle, jobType, jobDescription, targets,
			params, scriptText);
	}

	/**
	 * When jobId names a library job with an owner, that job is edited; in every other case a new
	 * library job is created, even when jobId was given. The method commits before returning and
	 * rolls back on any earlier failure.
	 */
	private static Hashtable _saveJob(OracleConnection conn, HttpServletRequest request,
			String jobId, String jobTitle, String jobType, String jobDescription, Target[] targets,
			Parameter[] params, String scriptText) throws SQLException {
		JobManager service = JobManager.instance();
		HttpSession session = request.getSession();
		Schedule sched = CreateController.getSchedule(request);

		Hashtable pageParams = new Hashtable(6,1F);
		pageParams.put("jobName", jobTitle);
		pageParams.put("jobType", jobType);
		
		JobCredsBean credsBean = JobCredsBean.getJobCredsBean(session);
		JobCredRecord[] creds = null;
		String execId = (String)session.getAttribute("selectedExecId");
		// The execution id last stored in the session, if any, is also passed to the next page.
		if (execId != null) {
			pageParams.put("execId", execId);
		}
		if (credsBean != null) {
			creds = credsBean.getJobOverrideCredentials(getBasicTargetType(session, jobType));
		}
		boolean committed = false;
		try {
			if (jobId != null) {
				String owner = getJobOwnerById(conn, jobId, true);
				if (owner != null && !owner.equals("")) {
					service.editJob(conn, jobTitle, true, owner, jobDescription, formatDbJobParametersNoLarge(params), targets, sched, creds);
					updateAllLargeParameters(service, conn, jobId, null, scriptText);
					conn.commit();
					committed = true;
					if (m_log.isDebugEnabled()) {
						m_log.debug("edit job " + jobTitle + " successfully committed");
					}

					pageParams.put("jobId", jobId);
					pageParams.put("isLibrary", "true");
					pageParams.put("action", "jobModified");
					JobBean bean = (JobBean)session.getAttribute("eml.jobs.jobUIBean");
					bean.setJobIDUpdateAccess(jobId);
					return pageParams;
				}
			}
			// destHost follows the same rule as in _submitJob.
			String destHost = null; // used only by Host jobs
			if (JOB_TYPE_OSCOMMAND.equals(jobType)) {
				destHost = getBasicTargetType(session, jobType);
			}

			String newJobId = service.createLibraryJob(conn, jobTitle, jobType, jobDescription, destHost, targets, params, sched, creds);
			updateAllLargeParameters(service, conn, newJobId, null, scriptText);
			conn.commit();
			committed = true;
			if (m_log.isDebugEnabled()) {
				m_log.debug("create lib job " + jobTitle + " successfully committed");
			}
			pageParams.put("jobId", newJobId);
			pageParams.put("isLibrary", "true");
			pageParams.put("action", "jobCreated");
			if (m_log.isDebugEnabled()) {
				m_log.debug(" Creating Library job " + jobTitle + " with schedule " + sched);
				m_log.debug(" Created Library Job  ID: " + newJobId);
			}
			JobBean bean = (JobBean)session.getAttribute("eml.jobs.jobUIBean");
			bean.setJobIDUpdateAccess(newJobId);
		} finally {
			if (!committed) {
				JDBCUtil.forceTransactionRollback(conn);
			}
		}
		return pageParams;
	}

	/**
	 * Same flow as submitDefinition; the submitAndSave event then leads submitJob to the overload
	 * below.
	 */
	public static EventResult submitAndSave(BajaContext context, Page currPage, PageEvent pe) {
		EventResult result = _saveDefinitionInfo(context, currPage, pe);
		if (result == null) {
			result = submitJob(context, currPage, pe);
		}
		return result;
	}

	/**
	 * Saves a library copy, then either edits jobId, when it names an owned non-library job, or
	 * submits a new job. Each step commits on its own, so if the second step fails the saved
	 * library job stays.
	 */
	public static Hashtable submitAndSave(OracleConnection conn,
			HttpServletRequest request, String jobId) throws IllegalStateException, SQLException {
		validateScheduleRepeatType(request);
		HttpSession session = request.getSession();
		Hashtable jobDefinition = (Hashtable)session.getAttribute(JOB_DEFINITION);
		String jobType = (String)jobDefinition.get("jobType");
		String jobTitle = (String)jobDefinition.get("jobName");
		String jobDescription = (String)jobDefinition.get(JOB_DESC);
		String scriptText = (String)jobDefinition.get(JOB_SCRIPT);
		String osScript = (String)jobDefinition.get(JOB_OSSCRIPT);
		String scriptParameters = (String)jobDefinition.get(JOB_ARGS);
		Target[] targets = (Target[])jobDefinition.get(JOB_TARGETS);
		Parameter[] params = new Parameter[0];

		JobCredsBean credsBean = JobCredsBean.getJobCredsBean(session);
		if (jobType.startsWith(JOB_TYPE_OSCOMMAND)) {
			String tgtType = getBasicTargetType(session, jobType);
			params = formatHostJobParameters(scriptText, osScript, credsBean, tgtType);
		} else if (jobType.startsWith(JOB_TYPE_SQLSCRIPT)) {
			params = formatDbJobParameters(scriptText, scriptParameters, credsBean);
		}

		if (jobId != null) {
			String owner = getJobOwnerById(conn, jobId, false);
			if (owner != null && !owner.equals("")) {
				// The library copy is always new here, because a null id is passed. _saveJob
				// leaves its id in the bean's access field, and that id is recorded before
				// _editJob overwrites the field.
				_saveJob(conn, request, null, jobTitle, jobType, jobDescription, targets,
					params, scriptText);
				JobBean jobUIBean = (JobBean)session.getAttribute("eml.jobs.jobUIBean");
				jobUIBean.setJobIDSubmitAndSaveOPSavePart(jobUIBean.getJobIDUpdateAccess());
				return _editJob(conn, request, jobId, jobTitle, jobType, jobDescription, targets,
					params, scriptText);
			}
		}
		// Here jobId, if set, is passed on, so _saveJob edits it when it names an owned library
		// job; the new job is then scheduled.
		_saveJob(conn, request, jobId, jobTitle, jobType, jobDescription, targets,
			params, scriptText);
		JobBean jobUIBean = (JobBean)session.getAttribute("eml.jobs.jobUIBean");
		jobUIBean.setJobIDSubmitAndSaveOPSavePart(jobUIBean.getJobIDUpdateAccess());
		return _submitJob(conn, request, jobTitle, jobType, jobDescription, targets,
			params, scriptText);
	}

	/**
	 * Returns the owner of jobId among library or non-library jobs, as chosen, or null when no row
	 * matches or the query fails; callers treat both cases as no job.
	 */
	private static String getJobOwnerById(OracleConnection conn, String jobId, boolean library)  {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		String owner = null;
		String sql = "SELECT job_owner from MGMT_JOB WHERE job_id = ? AND is_library = ?";
						
		try {
			//fetching job  owner
			pstmt = conn.prepareStatement(sql);
			pstmt.setString(1, jobId);
			// is_library is bound as 1 for library jobs and 0 otherwise.
			pstmt.setInt(2, library ? 1 : 0);
			rs =  pstmt.executeQuery();
			if (rs.next()) {
				owner = rs.getString(1);
				
			}
		} catch (SQLException sqle) {
			// SQL errors are logged, not thrown.
			m_log.error(" getJobOwnerById: SQL Exception", sqle);
		} finally {
			JDBCUtil.close(pstmt, rs);
		}
		return owner;
	}

	// writes the script into its large parameter and clears the modified script
	private static void updateAllLargeParameters(JobManager jobService,
			Connection conn,String jobID, String executionID,String jobScript)throws SQLException {
		// A null script skips the first write, and the empty string written to the second
		// parameter truncates it to length 0.
		updateLargeParameter(jobService, conn, jobID, executionID, "rman_perl_script",jobScript);
		updateLargeParameter(jobService, conn, jobID, executionID, "modified_rman_perl_script","");
	}
	
	/**
	 * Writes text into the CLOB of the named large parameter of the job.
	 */
	private static void updateLargeParameter(JobManager jobService, 
			Connection conn,String jobID, String executionID,
			String paramName,String text)throws SQLException {
		
		// Returns without writing when either argument is null or the job has no such large
		// parameter.
		if(null == paramName || null == text) {
			return;
		}
		CLOB clob = jobService.getLargeParameterForUpdate(conn, jobID, executionID, paramName);
		if(null == clob) {
			if(m_log.isDebugEnabled()) 
					m_log.debug("JobCreateData.updateLargeParameter: " +
					"the large input parameter is not in the param list");
			return;
		}
		try{
			// Text is copied in pieces of the CLOB's chunk size, starting at position 1, with a
			// flush after each piece; nothing is written or truncated when the writer is null or
			// the chunk size is 0.
			int chunkSize = clob.getChunkSize(); 
			Writer writter = clob.setCharacterStream(1);
			if(null!=writter		// writter is not null
					&& 0 != chunkSize // chunkSize is not zero
					&& null!=text) { // text is not null
			
				char[] data= new char[chunkSize];
				CharArrayReader reader = new CharArrayReader(text.toCharArray());
				if(null!=reader) {
					for (int bytes_read; (bytes_read = reader.read(data, 0, data.length)) > 0; ) {
						writter.write(data, 0, bytes_read);
						writter.flush();
					}
				}
				// Truncating to the new length removes old text beyond its end. Example: 500
				// stored characters overwritten with 120 leave exactly 120.
				int fileLength = text.length();
				clob.truncate(fileLength);	
			}
		}
		catch(IOException ioe){
			if(m_log.isDebugEnabled()) 
				m_log.debug("JobCreateData.updateLargeParameter: IOException" +
					" updating large parameter");
			// The IOException is rethrown as an SQLException with the cause kept, so callers'
			// rollback paths handle it.
			SQLException sqle = new SQLException(ioe.toString());
			sqle.initCause(ioe);
			throw sqle;
		}
	}

/**
 * Being unchecked, it passes through parseCommandLine and formatHostJobParameters without
 * declarations. Its message is the offending property text, and its field name tells submitJob
 * which input to flag.
 */
static class InvalidPropertyException extends RuntimeException {
	private String m_fieldName;
	String getFieldName() {
		return m_fieldName;
	}
	public InvalidPropertyException(String invalid, String field) {
		super(invalid);
		this.m_fieldName = field;
	}
}
}
