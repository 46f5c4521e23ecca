package oracle.sysman.db.adm.dist.streams;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleDriver;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.rsc.DBObjectMsg;
import oracle.sysman.db.rsc.streams.StreamsMsg;
import oracle.sysman.db.rsc.streams.StrmSetupMsg;
import oracle.sysman.db.rsc.streams.TTSMsg;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.sch.ScheduleBean;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.dist.streams.ProcsDataSource;
import oracle.sysman.emo.dist.streams.ProcsUIDataSource;
import oracle.sysman.emo.dist.streams.PropagateDataSource;
import oracle.sysman.emo.dist.streams.PropagateUIDataSource;
import oracle.sysman.emo.dist.streams.StreamSetupCommandHandler;
import oracle.sysman.emo.dist.streams.StreamsRemoteHelper;
import oracle.sysman.emo.dist.streams.tts.DODataSource;
import oracle.sysman.emo.dist.streams.tts.DOUIDataSource;
import oracle.sysman.emo.dist.streams.tts.QueueDataSource;
import oracle.sysman.emo.dist.streams.tts.QueueUIDataSource;
import oracle.sysman.emo.dist.streams.tts.TTSBean;
import oracle.sysman.emo.dist.streams.tts.TTSCommandHandler;
import oracle.sysman.emo.dist.streams.tts.TTSSQLGenerator;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class TTSController extends StreamsController {

	private static final Category s_log = Category.getInstance("eml.streams");
	
	private TTSCommandHandler handler = null;
	private TTSSQLGenerator sqlGen = null;

	private static final String ONE = "1";
	private static final String TWO = "2";
	private static final String THREE = "3";
	private static final String FOUR = "4";
	
	// tts events
	private static final String REP_TTS = "replicateTTS";
	private static final String CREATE_SRC_ADMIN = "createSrcAdmin";
	private static final String Y_CREATE_SRC_ADMIN = "okCreateSrcAdmin";
	private static final String N_CREATE_SRC_ADMIN = "cancelCreateSrcAdmin";
	private static final String CREATE_DEST_ADMIN = "createDestAdmin";
	private static final String Y_CREATE_DEST_ADMIN = "okCreateDestAdmin";
	private static final String N_CREATE_DEST_ADMIN = "cancelCreateDestAdmin";
	
	private static final String SHOW = "show";
	private static final String HIDE = "hide";

	private static final String SHOW_SRC_DIR = "showSrcDirObj";
	private static final String SHOW_DEST_DIR = "showDestDirObj";
	
	private static final String CREATE_SRC_DIR_OBJ = "createSrcDirObj";
	private static final String CAN_SRC_DIR_OBJ = "cancelCreateSrcDirObj";
	private static final String OK_SRC_DIR_OBJ = "okCreateSrcDirObj";

	private static final String CREATE_DEST_DIR_OBJ = "createDestDirObj";
	private static final String CAN_DEST_DIR_OBJ = "cancelCreateDestDirObj";
	private static final String OK_DEST_DIR_OBJ = "okCreateDestDirObj";

	private static final String SHOW_CAPTURE = "showCaptureProc";
	private static final String SHOW_PROPAGATE = "showPropagateProc";
	private static final String SHOW_APPLY = "showApplyProc";

	private static final String SAVE_SCRIPT = "saveScripts";
	private static final String OK_SAVE = "okSave";
	private static final String DOWNLOAD_SQL = "downloadSetupSql";
	
	private static final String SHOW_SRC_QUEUE = "showSrcQueue";
	private static final String SHOW_DEST_QUEUE = "showDestQueue";

	private static final String FINISH = "finish";

	private static final String SCHEDULE = "scheduleTTS";
	private static final String CANCEL_SCHEDULE = "cancelSchedule";
	
	// tts pages
	private static final String SRCDB_PAGE = 
		"/database/dist/streams/tts/srcDB";
	
	private static final String SRC_CA_PAGE = 
		"/database/dist/streams/tts/srcCreateAdmin";
	
	private static final String DDBGC_PAGE = 
		"/database/dist/streams/tts/destDBGC";
	
	private static final String DST_CA_PAGE = 
		"/database/dist/streams/tts/destCreateAdminGC";
	
	private static final String DDBDC_PAGE = 
		"/database/dist/streams/tts/destDBDC";
	
	private static final String DST_CA_DC_PAGE = 
		"/database/dist/streams/tts/destCreateAdminDC";
	
	private static final String TS_PAGE = 
		"/database/dist/streams/tts/ts";
	
	private static final String DO_PAGE = 
		"/database/dist/streams/tts/dirObj";
	
	private static final String SDIR_PAGE = 
		"/database/dist/streams/tts/createDirObj";

	private static final String DDIR_PAGE = 
		"/database/dist/streams/tts/createDestDirObj";

	private static final String PROCS_PAGE =
		"/database/dist/streams/tts/procsUI";

	private static final String PROPS_PAGE =
		"/database/dist/streams/tts/propagateLOV";

	private static final String QUEUE_PAGE =
		"/database/dist/streams/tts/queueUI";

	private static final String SUMMARY_PAGE =
		"/database/dist/streams/tts/summaryPage";

	private static final String SCHEDULE_PAGE =
		"/database/dist/streams/tts/ttsSchedule";

	private static final String SCRIPT_PAGE =
		"/database/dist/streams/tts/saveScripts";

	private static final String CONF_PAGE =
		"/database/dist/streams/tts/confirmation";
	
	// process type
	private String processType = null;
	
	// save sql string
	private String saveSql = "select sysdate from dual";
	
	// source database name and type
	private String target = null;
	private String type = null;
		
	/**
	 * handleRequest override is needed because of the saving
	 * of scripts from browser.
	 */
	public PageForward handleRequest(
        String fileName,
        Map values,
        Map extras,
        ServletContext context,
        HttpServletRequest request,
        HttpServletResponse response
        ) throws IOException, ServletException
	{
		String event = request.getParameter("event");
		
		if (s_log.isDebugEnabled()) {
			s_log.debug("##### TTSController :: handleRequest => IN");
			s_log.debug("##### Event => " + event);
		}
		
		if (event == null || event.equals(DOWNLOAD_SQL)) {
			if (s_log.isDebugEnabled()) {
				s_log.debug("Event is specific :: calling _handleSaveOptions");
			}
			return _handleSaveOptions(fileName, values, extras, context, 
											request, response);
		} else {
			if (s_log.isDebugEnabled()) {
				s_log.debug("Event is not specific :: calling super");
			}
			return super.handleRequest(fileName, values, extras, context, 
											request, response);
		}
	}
	
	/**
	 * onSchedule
	 * Handles the schedule event
	 * 
	 * @param info
	 * @return String next page <code>SCHEDULE_PAGE</code>
	 */
	private String onSchedule(PageInfo info) {
		
		return SCHEDULE_PAGE;
	}
	
	/**
	 * onCancelSchedule
	 * Handles the cancel schedule event
	 * 
	 * @param info
	 * @return String next page <code>SUMMARY_PAGE</code>
	 */
	private String onCancelSchedule(PageInfo info) {
		return SUMMARY_PAGE;
	}
	
	/**
	 * onEvent
	 * main dispatcher for the TTSController class
	 * 
	 * @param event handler event
	 * @param info current PageInfo
	 * @return String next page to display
	 */
	public String onEvent(String event, PageInfo info) 
		throws ServletException, IOException
	{
		if (s_log.isDebugEnabled()) {
			s_log.debug("TTSController :: onEvent => IN");
        }
		
		String page = null;
		
		if (event.equals(REP_TTS)) {
			page = onReplicateTTS(info);
		} else if (event.equals(FINISH)) {
			page = onFinish(info);
		} else if (event.equals(SCHEDULE)) {
			page = onSchedule(info);
		} else if (event.equals(CANCEL_SCHEDULE)) {
			page = onCancelSchedule(info);
		} else if (event.equals(OK_SAVE)) {
			page = onOkSave(info);
		} else if (event.equals(SHOW_CAPTURE)) {
			page = onShowCapture(info);
		} else if (event.equals(SHOW_SRC_QUEUE)) {
			page = onShowSrcQueue(info);
		} else if (event.equals(SHOW_DEST_QUEUE)) {
			page = onShowDestQueue(info);
		} else if (event.equals(SHOW_PROPAGATE)) {
			page = onShowPropagate(info);
		} else if (event.equals(SHOW_APPLY)) {
			page = onShowApply(info);
		} else if (event.equals(CREATE_SRC_DIR_OBJ)) {
			page = onCreateSrcDirObj(info);
		} else if (event.equals(CREATE_DEST_DIR_OBJ)) {
			page = onCreateDestDirObj(info);
		} else if (event.equals(CAN_SRC_DIR_OBJ)) {
			page = onCancelSrcDirObj();
		} else if (event.equals(CAN_DEST_DIR_OBJ)) {
			page = onCancelDestDirObj();
		} else if (event.equals(OK_SRC_DIR_OBJ)) {
			page = onOkSrcDirObj(info);
		} else if (event.equals(OK_DEST_DIR_OBJ)) {
			page = onOkDestDirObj(info);
		} else if (event.equals(HIDE) ||
						event.equals(SHOW)) {
			page = onHideORShowSaveData(info);
		} else if (event.equals(SHOW_SRC_DIR)) {
			page = onShowSrcDir(info);
		} else if (event.equals(SHOW_DEST_DIR)) {
			page = onShowDestDir(info);
		} else if (event.equals(CREATE_DEST_ADMIN)) {
			page = onCreateDestAdmin(info);
		} else if (event.equals(Y_CREATE_DEST_ADMIN)) {
			page = onOkCreateDestAdmin(info);
		} else if (event.equals(N_CREATE_DEST_ADMIN)) {
			page = onCancelCreateDestAdmin(info);
		} else if (event.equals(CREATE_SRC_ADMIN)) {
			page = onCreateSrcAdmin(info);
		} else if (event.equals(Y_CREATE_SRC_ADMIN)) {
			page = onOkCreateSrcAdmin(info);
		} else if (event.equals(N_CREATE_SRC_ADMIN)) {
			page = onCancelCreateSrcAdmin(info);
		} else if (event.equals(SAVE_SCRIPT)) {
			page = onSaveScripts(info);
		}
	
		if (s_log.isDebugEnabled()) {
			s_log.debug("TTSController :: onEvent => OUT");
        }
		
		return page;
	}

	/**
	 * onFinish
	 * Handles the finish event: verifies the host credentials
	 * and runs the replication job.
	 * 
	 * @param info current PageInfo
	 * @return String next page
	 */
	private String onFinish(PageInfo info) 
	{	
		HttpServletRequest request = info.getServletRequest();
		ScheduleBean schBean = (ScheduleBean) getScheduleBean(info);
		TTSBean bean = (TTSBean) getBean(info);
		Hashtable errorTable = new Hashtable();
		String srcDatabaseName = request.getParameter("target");
		String databaseType = request.getParameter("type");
		
		// copy the schedule settings from the request onto the schedule bean
		BeanUtils.setPropertiesFromRequest(schBean, request, errorTable);
		
		// host credentials are passed from the confirmation page.  They are set
		// back to the bean.
		String hostUserName = request.getParameter("host_user");
		String hostPasswd = request.getParameter("host_pwd");

		if (bean != null) {
			bean.setHostUsername(hostUserName);
			bean.setHostSecretPassword(hostPasswd);
		}

		ResourceBundle rb = NLSUtil.getBundle(
						TTSMsg.class.getName(),
						request);
						
		boolean hadError = false;
								
		// check for null host username/password
		if (hostUserName == null ||
				hostUserName.equals("")) {
			errorTable.put("host_user", 
				rb.getString("NO_HOST_CREDS"));
			hadError = true;
		}
		if (hostPasswd == null ||
				hostPasswd.equals("")) {
			errorTable.put("host_pwd", 
				rb.getString("NO_HOST_CREDS"));
			hadError = true;
		}
		
		// error
		if (hadError) {
			setErrorMessage(request, "", 
				"error", rb.getString("ERROR"), errorTable);
			return request.getParameter("pageName");
		}
			
		// verify the host credentials
		boolean valid = false;
		try {
			valid = verifyHostCredentials(info, bean.getHostUsername(), 
				bean.getHostPassword());
		} catch (Exception e) {
			errorTable.put(rb.getString("LOGIN_ERROR"), e.toString());
			setErrorMessage(request, "", "error", 
				rb.getString("HOST_CREDS"), errorTable);
			return request.getParameter("pageName");
		}
		
		if (!valid) {
			errorTable.put(rb.getString("LOGIN_ERROR"), 
				rb.getString("INVALID_HOST_CREDS"));
			setErrorMessage(request, "", "error", 
				rb.getString("ERROR"), errorTable);
			return request.getParameter("pageName");
		}
				
		if (sqlGen == null) {
			sqlGen = TTSSQLGenerator.getInstance();
		}
		
		String[] ids = null;
		String name = 
			"Streams TTS Replication Job_" + System.currentTimeMillis();
		
		if (bean != null) {
			try {
				ids = sqlGen.executeScriptsNow(bean, info,
					 	getEMConnection(info), srcDatabaseName, 
						schBean, name);
			} catch (Exception e) {
				ResourceBundle brb = ResourceBundle.getBundle(
					StrmSetupMsg.class.getName(),
					NLSUtil.getClientLocale(request));
				errorTable.put(brb.getString("ERROR"), e.toString());
				setErrorMessage(request, "", "error", 
					"ERROR", errorTable);
				return request.getParameter("pageName");
			}
		}
		
		// ids stays null when no job was submitted
		if (ids != null) {
			// link to the job run details of the submitted execution
			Map params = new HashMap();
			params.put("runsOrExecutionsChoice", "run");
			params.put("execId", ids[1]);
			
			StringBuffer url = 
				new StringBuffer(request.getContextPath()).
					append("/console/jobs/runDetails");
				
			String destJob = URLUtil.getURL(url.toString(), params);
				
			request.setAttribute("EXEC_ID", name);
			request.setAttribute("destJob", destJob);
			
			// set the back uri to the console
			StringBuffer cancelUri = 
				new StringBuffer(request.getContextPath()).
					append("/console/database/instance/sitemap");
						         
			cancelUri.append("?event=doLoad&target=")
				.append(srcDatabaseName)
				.append("&type=")
				.append(databaseType)
				.append("&pageNum=4");
						 	
			request.setAttribute("backURL", cancelUri.toString());
										
			return CONF_PAGE;
		}
		
		return CONF_PAGE;
	}

	
	/**
	 * _handleSaveOptions
	 * creates a attachment to download the sql commands which
	 * are being stored in member saveSql.
	 * 
	 * @param fileName
	 * @param data
	 * @param shared
	 * @param context
	 * @param req
	 * @param res
	 * @return null once the attachment is written, otherwise the base class forward
	 */
	private PageForward _handleSaveOptions(
		String fileName,
        Map data,
        Map shared,
        ServletContext context,
        HttpServletRequest req,
        HttpServletResponse res
        ) throws IOException, ServletException
	{
		PageInfo info = 
			new PageInfo(fileName, data, shared, context, req, res);
		
		try {
			String dataString = null;
			String filename = null;
	
			String event = req.getParameter("event");
			String archGen = req.getParameter("charSet");
	
			if (archGen == null) 
				archGen = "UTF-8";
	
			if (s_log.isDebugEnabled()) {
				s_log.debug("TTSController :: _handleSaveOptions");	
				s_log.debug("Event is : " + event);
				s_log.debug("#####################################");
			}
			
			ResourceBundle rb = 
				NLSUtil.getBundle(
						TTSMsg.class.getName(),
						req);
					
			TTSBean bean = (TTSBean) getBean(info);
	
			if (event.equals(DOWNLOAD_SQL)) {
				
				dataString = saveSql;
	
				filename = rb.getString("SETUPFILE");
			}
	
			res.setContentType(
				"application/text/plain; charset=" + archGen);
	
			res.setHeader("Content-Disposition",
				"attachment; filename=" + filename);
	
			OutputStreamWriter outStream = new OutputStreamWriter(
												res.getOutputStream(),
												archGen);
			PrintWriter writer = 
								new PrintWriter(outStream);
	
			writer.write(dataString);
			writer.flush();
			writer.close();
			
			return null;
		} catch (Exception e) {
			if (s_log.isDebugEnabled()) {
				s_log.debug("###### Exception : " + e.toString());
			}
			return super.handleRequest(fileName, data, shared, 
					context, req, res);
		}
	}
	
	/**
	 * onOkSave
	 * handles the impending download for saving sql scripts
	 * generated by the current tts objects.
	 * 
	 * @param info PageInfo for the current session
	 * @return String next page
	 */
	private String onOkSave(PageInfo info)
	{
		return SUMMARY_PAGE;
	}
	
	/**
	 * onSaveScripts
	 * handles the request for saved scripts.  Sets the 
	 * sql generated by the TTSSQLGen to the page.
	 * 
	 * @param info
	 * @return String next page <code>SCRIPT_PAGE</code>
	 */
	private String onSaveScripts(PageInfo info) {
		
		if (sqlGen == null) {
			sqlGen = TTSSQLGenerator.getInstance();
		}
		
		TTSBean bean = (TTSBean) getBean(info);	
		if (bean != null) {
			saveSql = sqlGen.generateSaveSQL(
							bean, info, getEMConnection(info));
		}
		return SCRIPT_PAGE;
	}

	/**
	 * onShowDestQueue
	 * fills the queue LOV with the queues at the destination
	 * database.
	 * 
	 * @param info current PageInfo
	 * @return String next page <code>QUEUE_PAGE</code>
	 */
	private String onShowDestQueue(PageInfo info)
	{	
		processType = "destQueue";
		TTSBean bean = 
			(TTSBean) getBean(info);
		if (bean != null) {
			if (isGridControl(info)) {
				// get the tarDB
				String tarDB = bean.getTarDB();
				if (tarDB != null) {
					StreamSetupCommandHandler handler = 
						StreamSetupCommandHandler.getInstance();
					TTSCommandHandler ttsHandler = 
						TTSCommandHandler.getInstance();
					if (handler != null &&
							ttsHandler != null) {		
						String[] destInfo = handler.getTargetInfo(tarDB, info);
						Vector queues = ttsHandler.populateQueues(
											bean.getDestStrmUser(), 
											bean.getDestStrmPwd(), 
											destInfo);
						QueueDataSource dataSource = (QueueDataSource) 
							((QueueUIDataSource) bean.getQueueDataSource()).getTwoDDataSource();
						dataSource.resetData();
						dataSource.populateData(queues);
					}
				}
			} else {
				String[] destInfo = new String[3];
				destInfo[0] = bean.getDestHost();
				destInfo[1] = bean.getDestPort();
				destInfo[2] = bean.getDestSid();
	
				if (!destInfo[0].equals("") && 
					!destInfo[1].equals("") &&
					!destInfo[2].equals("")) {
	
					// get the queues at the destination
					TTSCommandHandler handler = TTSCommandHandler.getInstance();
					if (handler != null) {
						Vector queues = handler.populateQueues(
												bean.getDestStrmUser(), 
												bean.getDestStrmPwd(),
												destInfo);
	
						QueueDataSource dataSource = (QueueDataSource) 
							((QueueUIDataSource) bean.getQueueDataSource()).getTwoDDataSource();
	
						dataSource.resetData();
						dataSource.populateData(queues);
					}
				}
			}	
		}		
		return QUEUE_PAGE;
	}
	
	/**
	 * onShowSrcQueue
	 * Gets a list of source queues and displays this data
	 * onto the <code>QUEUE_PAGE</code>
	 *
	 * @param info current PageInfo
	 * @return String next page <code>QUEUE_PAGE</code>
	 */
	private String onShowSrcQueue(PageInfo info)
	{
		processType = "srcQueue";
		TTSCommandHandler handler = 
			TTSCommandHandler.getInstance();
		Vector queues = null;
		if (handler != null) {
			queues = handler.populateQueues(
				getEMConnection(info));
		
			if (queues != null &&
					!queues.isEmpty()) {
				TTSBean bean = 
					(TTSBean) getBean(info);
				if (bean != null) {
					QueueDataSource dataSource = (QueueDataSource) 
						((QueueUIDataSource) bean.getQueueDataSource()).getTwoDDataSource();
					dataSource.resetData();
					dataSource.populateData(queues);
				}						
			}
		}
		return QUEUE_PAGE;
	}
	
	/**
	 * onShowCapture
	 * gets a list of capture processes at the source db
	 * and directs the user to the <code>PROCS_PAGE</code>
	 * 
	 * @param info current PageInfo
	 * @return String next page <code>PROCS_PAGE</code>
	 */
	private String onShowCapture(PageInfo info)
	{
		processType = "capture";
		StreamSetupCommandHandler handler = 
			StreamSetupCommandHandler.getInstance();
		if (handler != null) {
			Vector procs = null;
			try {
				procs = handler.getAllCaptureProcs(getEMConnection(info)); 
			} catch (AdminObjectException e) {
				if (s_log.isDebugEnabled()) {
					s_log.debug("**** : Exception getting processes " + e.toString());
				}
			}
			if (procs != null) {
				TTSBean bean = (TTSBean) getBean(info);
				if (bean != null) {
					ProcsDataSource dataSource = 
						(ProcsDataSource)
						 ((ProcsUIDataSource) bean.getDataSource()).getTwoDDataSource();
					dataSource.populateData(procs);
				}
			}
		}
		return PROCS_PAGE;
	}

	/**
	 * onShowPropagate
	 * gets a list of propagate processes at the source db
	 * and directs the user to the <code>PROPS_PAGE</code>
	 * 
	 * @param info current PageInfo
	 * @return String next page <code>PROPS_PAGE</code>
	 */
	private String onShowPropagate(PageInfo info)
	{
		processType = "propagate";
		StreamSetupCommandHandler handler = 
			StreamSetupCommandHandler.getInstance();
		if (handler != null) {
			Vector props = null;
			try {
				props = handler.getAllPropagateProcs(getEMConnection(info));
			} catch (AdminObjectException e) {
				if (s_log.isDebugEnabled()) {
					s_log.debug("Exception getting processes " + e.toString());
				}
			}
			if (props != null) {
				TTSBean bean = (TTSBean) getBean(info);
				if (bean != null) {
					PropagateDataSource dataSource = 
						(PropagateDataSource) 
						((PropagateUIDataSource) bean.getPropDataSource()).getTwoDDataSource();
					dataSource.populateData(props);
				}
			}
		}
		return PROPS_PAGE;
	}

	/**
	 * onShowApply
	 * gets a list of apply processes at the destination db
	 * and directs the user to the <code>PROCS_PAGE</code>
	 * 
	 * @param info current PageInfo
	 * @return String next page <code>PROCS_PAGE</code>
	 */	
	private String onShowApply(PageInfo info)
	{	
		TTSBean bean = (TTSBean) getBean(info);
		processType = "apply";
		if (bean != null) {
			if (isGridControl(info)) {
				// get the tarDB
				String tarDB = bean.getTarDB();
				if (tarDB != null) {
					StreamSetupCommandHandler handler = 
						StreamSetupCommandHandler.getInstance();		
					if (handler != null) {		
						String[] destInfo = handler.getTargetInfo(tarDB, info);
						Vector procs = handler.getAllApplyProcs(
											bean.getDestStrmUser(), 
											bean.getDestStrmPwd(), 
											destInfo, bean.isServiceNameUsed());
						ProcsDataSource dataSource = 
							(ProcsDataSource) 
							((ProcsUIDataSource) bean.getDataSource()).getTwoDDataSource();
						dataSource.populateData(procs);
					}
				}
			} else {
				String[] destInfo = new String[3];
				destInfo[0] = bean.getDestHost();
				destInfo[1] = bean.getDestPort();
				destInfo[2] = bean.getDestSid();
	
				if (!destInfo[0].equals("") && 
						!destInfo[1].equals("") &&
						!destInfo[2].equals("")) {
	
					StreamSetupCommandHandler handler = 
						StreamSetupCommandHandler.getInstance();
					if (handler != null) {
						Vector procs = null;
	
						if (bean.isDestCreateAdmin()) {
							procs = handler.getAllApplyProcs(
								bean.getDestSYSUser(), 
								bean.getDestSYSPwd(), 
								destInfo, bean.isServiceNameUsed());
						} else {
							procs = handler.getAllApplyProcs(
								bean.getDestStrmUser(),
								bean.getDestStrmPwd(), 
								destInfo, bean.isServiceNameUsed());
						}
	
						// get the processes
						ProcsDataSource dataSource = 
							(ProcsDataSource) 
							((ProcsUIDataSource) bean.getDataSource()).getTwoDDataSource();
						dataSource.populateData(procs);
					}
				}
			}
		}
		return PROCS_PAGE;
	}

	/**
	 * onOkSrcDirObj
	 * gets the input captured from the create directory object page
	 * and attempts to create a directory object at the source
	 * database.
	 * 
	 * @param info current PageInfo
	 * @return String next page <code>TS_PAGE</code>
	 */
	private String onOkSrcDirObj(PageInfo info)
	{
		HttpServletRequest req = info.getServletRequest();
		String dirObj =
			req.getParameter("dirobj");
		String dirObjPath = 
			req.getParameter("dirobjpath");
			
		// set the object and name back
		TTSBean bean = (TTSBean) getBean(info);
		if (bean != null) {
			bean.setSourceDirectoryObject(super.parseString(dirObj));
			bean.setSourceDirectoryPath(dirObjPath);
		}
			
		if (dirObj != null &&
				!dirObj.equals("") &&
				dirObjPath != null &&
				!dirObjPath.equals("")) {
			// create a directory object
			TTSCommandHandler handler = TTSCommandHandler.getInstance();			
			if (handler != null) {
				try {
					handler.createDirectoryObject(
						getEMConnection(info),
						dirObj,
						dirObjPath);
				} catch (Exception e) {
					
					Hashtable errorTable = new Hashtable();
					ResourceBundle rb = ResourceBundle.getBundle(
						TTSMsg.class.getName(),
						NLSUtil.getClientLocale(req));
						
					errorTable.put("dirobj", e.toString());
					setErrorMessage(req, "", "error", rb.getString("ERROR"), errorTable);
					return req.getParameter("pageName");
				}
			}
		} 
		return TS_PAGE;
	}	
	
	/**
	 * onOkDestDirObj
	 * gets the input captured from the create directory object page
	 * and attempts to create a directory object at the destination
	 * database.
	 * 
	 * @param info current PageInfo
	 * @return String next page <code>TS_PAGE</code>
	 */
	private String onOkDestDirObj(PageInfo info)
	{
		HttpServletRequest req = info.getServletRequest();
		String dirObj =
			req.getParameter("dirobj");
		String dirObjPath = 
			req.getParameter("dirobjpath");
		
		// set the object and name back
		TTSBean bean = (TTSBean) getBean(info);
		if (bean != null) {
			bean.setDestDirectoryObject(super.parseString(dirObj));
			bean.setDestDirectoryPath(dirObjPath);
		}
		
		if (dirObj != null &&
			!dirObj.equals("") &&
			dirObjPath != null && 
			!dirObjPath.equals("") &&
			bean != null) {
			// create a directory object at the destination
			if (isGridControl(info)) {
				// get the tarDB
				String tarDB = bean.getTarDB();
				if (tarDB != null) {
					StreamSetupCommandHandler handler = 
						StreamSetupCommandHandler.getInstance();
					if (handler != null) {		
						String[] destInfo = handler.getTargetInfo(tarDB, info);
						// create the dir obj
						
						String jdbcURL = "jdbc:oracle:thin:@" +
							destInfo[0] + ":" + 
							destInfo[1] + ":" +
							destInfo[2];
						
						try {
							DriverManager.registerDriver(new OracleDriver());
						} catch (SQLException e) {
							if (s_log.isDebugEnabled()) {
								s_log.debug("SQLException registering Oracle Driver : " + e.toString());
							}
						}
						
						Properties props = new Properties();
						
						if (bean.isDestCreateAdmin()) {
							props.put("user", bean.getDestSYSUser());
							props.put("password", bean.getDestSYSPwd());
							props.put("internal_logon", "sysdba");	
						} else {
							props.put("user", bean.getDestStrmUser());
							props.put("password", bean.getDestStrmPwd());
						}
						
						// connect to the destination database
						Connection connection = null;
						try {
							connection = DriverManager.getConnection(jdbcURL, props);
							handler.createDirectoryObject(connection, dirObj, dirObjPath);
						} catch (Exception e) {
							Hashtable errorTable = new Hashtable();
							ResourceBundle rb = ResourceBundle.getBundle(
								TTSMsg.class.getName(),
								NLSUtil.getClientLocale(req));
									
							errorTable.put("dirobj", e.toString());
							setErrorMessage(req, "", "error", rb.getString("ERROR"), errorTable);
							return req.getParameter("pageName");
						} finally {
							JDBCUtil.close(connection);
						}
					}
				}
			} else {
				StreamSetupCommandHandler handler = 
					StreamSetupCommandHandler.getInstance();
				if (handler != null) {
										
					String jdbcURL = "jdbc:oracle:thin:@" +
						bean.getDestHost() + ":" + 
						bean.getDestPort() + ":" +
						bean.getDestSid();
					
					try {
						DriverManager.registerDriver(new OracleDriver());
					} catch (SQLException e) {
						if (s_log.isDebugEnabled()) {
							s_log.debug("SQLException registering oracle driver : " + e.toString());
						}
					}
					
					Properties props = new Properties();
					
					if (bean.isDestCreateAdmin()) {
						props.put("user", bean.getDestSYSUser());
						props.put("password", bean.getDestSYSPwd());
						props.put("internal_logon", "sysdba");	
					} else {
						props.put("user", bean.getDestStrmUser());
						props.put("password", bean.getDestStrmPwd());
					}
					
					// connect to the destination database
					Connection connection = null;
					try {
						connection = DriverManager.getConnection(jdbcURL, props);
						handler.createDirectoryObject(connection, dirObj, dirObjPath);
					} catch (Exception e) {
						Hashtable errorTable = new Hashtable();
						ResourceBundle rb = ResourceBundle.getBundle(
							TTSMsg.class.getName(),
							NLSUtil.getClientLocale(req));
								
						errorTable.put("dirobj", e.toString());
						setErrorMessage(req, "", "error", rb.getString("ERROR"), errorTable);
						return req.getParameter("pageName");
					} finally {
						JDBCUtil.close(connection);
					}
				}
			}
		} 
		return TS_PAGE;
	}

	/**
	 * onCancelSrcDirObj
	 * user decides he doesn't want to create a directory
	 * object.
	 * 
	 * @return String next page <code>TS_PAGE</code>
	 */
	private String onCancelSrcDirObj() {
		return TS_PAGE;
	}

	/**
	 * onCancelDestDirObj
	 * user decides he doesn't want to create a directory
	 * object.
	 * 
	 * @return String next page <code>TS_PAGE</code>
	 */
	private String onCancelDestDirObj() {
		return TS_PAGE;
	}
	
	/**
	 * onCreateSrcDirObj
	 * gets the selected tablespaces and gives the UI a page 
	 * to enter the directory object information
	 * at the source database.
	 * 
	 * @param info current PageInfo
	 * @return String next page <code>SDIR_PAGE</code>
	 */
	private String onCreateSrcDirObj(PageInfo info)
	{
		HttpServletRequest req = info.getServletRequest();
		String selectedTS =
		 	req.getParameter("Tablespaces:trailing:items");
		TTSBean bean = (TTSBean) getBean(info);
		
		if (selectedTS != null && bean != null) {
			parseAndPopulateSelectedTS(selectedTS, bean);			
		}
		return SDIR_PAGE;
	}

	/**
	 * onCreateDestDirObj
	 * gets the selected tablespaces and gives the UI a page 
	 * to enter the directory object information
	 * at the destination database.
	 * 
	 * @param info current PageInfo
	 * @return String next page.<code>DDIR_PAGE</code>
	 */
	private String onCreateDestDirObj(PageInfo info)
	{
		HttpServletRequest req = info.getServletRequest();
		String selectedTS =
		 	req.getParameter("Tablespaces:trailing:items");
		TTSBean bean = (TTSBean) getBean(info);
		
		if (selectedTS != null && bean != null) {
			parseAndPopulateSelectedTS(selectedTS, bean);			
		}
		return DDIR_PAGE;
	}    
	
	/**
	 * onShowSrcDir
	 * gets the list of directory objects at the source
	 * and displays them on the page.
	 * 
	 * @param info current PageInfo
	 * @return String next page <code>DO_PAGE</code>
	 */
	private String onShowSrcDir(PageInfo info)
	{
		processType = "src_dir_obj";
		if (handler == null) {
			handler = TTSCommandHandler.getInstance();
		}
		Vector dirObjs = null;
		try {
			dirObjs = handler.populateSrcDirObj(getEMConnection(info));
		} catch (AdminObjectException e) {
			if (s_log.isDebugEnabled()) {
				s_log.debug("Error getting DirectoryObjects at source database" + e.toString());
			}
		}
		if (dirObjs != null) {
			TTSBean bean = (TTSBean) getBean(info);
			if (bean != null) {
				DODataSource dataSource = (DODataSource) 
					((DOUIDataSource) bean.getDirectoryDataSource()).getTwoDDataSource();
				dataSource.populateData(dirObjs);
			}
		}
		return DO_PAGE;
	}

	/**
	 * onShowDestDir
	 * gets the list of directory objects at the destination
	 * and displays them on the page.
	 * 
	 * @param info current PageInfo
	 * @return String next page <code>DO_PAGE</code>
	 */
	private String onShowDestDir(PageInfo info)
	{
		processType = "dest_dir_obj";
		TTSBean bean = (TTSBean) getBean(info);
		if (bean != null) {
			if (isGridControl(info)) {
				// get the tarDB
				String tarDB = bean.getTarDB();
				if (tarDB != null) {
					TTSCommandHandler ttsHandler = 
						TTSCommandHandler.getInstance();
					if (ttsHandler != null) {		
						String[] destInfo = ttsHandler.getTargetInfo(tarDB, info);
						
						Vector dirObjs = null;
						
						if (bean.isDestCreateAdmin()) {
							dirObjs = ttsHandler.populateDestDirObj(
												bean.getDestSYSUser(), 
												bean.getDestSYSPwd(), 
												destInfo, bean);
						} else {
							dirObjs = ttsHandler.populateDestDirObj(
												bean.getDestStrmUser(), 
												bean.getDestStrmPwd(), 
												destInfo, bean);
						}
												
						DODataSource dataSource = (DODataSource) 
							((DOUIDataSource) bean.getDirectoryDataSource()).getTwoDDataSource();
						dataSource.populateData(dirObjs);
					}
				}
			} else {
				String[] destInfo = new String[3];
				destInfo[0] = bean.getDestHost();
				destInfo[1] = bean.getDestPort();
				destInfo[2] = bean.getDestSid();
	
				if (!destInfo[0].equals("") &&
						!destInfo[1].equals("")&& 
						!destInfo[2].equals("")) {
	
					TTSCommandHandler ttsHandler = TTSCommandHandler.getInstance();				
					if (ttsHandler != null) {
	
						Vector dirObjs = null;
	
						if (bean.isDestCreateAdmin()) {
							dirObjs = ttsHandler.populateDestDirObj(
												bean.getDestSYSUser(), 
												bean.getDestSYSPwd(), 
												destInfo, bean);
						} else {
							dirObjs = ttsHandler.populateDestDirObj(
												bean.getDestStrmUser(), 
												bean.getDestStrmPwd(), 
												destInfo, bean);
						}
							
						DODataSource dataSource = (DODataSource) 
							((DOUIDataSource) bean.getDirectoryDataSource()).getTwoDDataSource();
						dataSource.populateData(dirObjs);
					}
				}
			}
		}
		return DO_PAGE;
	}
	
	/**
	 * onHideORShowSaveData
	 * saves the current page's data to the cache
	 * 
	 * @param info current PageInfo
	 * @return String next page <code>TS_PAGE</code>
	 */
	private String onHideORShowSaveData(PageInfo info)
	{
		TTSBean bean = (TTSBean) getBean(info);
		
		NLSUtil.getBundle(
				TTSMsg.class.getName(),
				info.getServletRequest());
		
		// stored captured data
		HttpServletRequest req = info.getServletRequest();
		String event = req.getParameter("event");			
		String selectedTS =
			req.getParameter("Tablespaces:trailing:items");
		String genScripts =
			req.getParameter("generate_scripts");
		String biDirRep = 
			req.getParameter("bi_dir_rep");
		
		String srcDirObj = 
			req.getParameter("src_dir_obj");
		String destDirObj = 
			req.getParameter("dest_dir_obj");
			
		// cache advanced object names
		if (event.equals(HIDE)) {
			String captName = req.getParameter("capture_name");
			String propName = req.getParameter("prop_name");
			String appName = req.getParameter("apply_name");
			String dumpFile = req.getParameter("dump_file");
			String logFile = req.getParameter("log_file");
			
			// queues
			String srcQueue = req.getParameter("sq_name");
			String srcQueueTable = req.getParameter("sqt_name");
			String destQueue = req.getParameter("dq_name");
			String destQueueTable = req.getParameter("dqt_name");
			
			// set object names
			if (bean != null) {
				bean.setCaptureName(captName);
				bean.setPropagateName(propName);
				bean.setApplyName(appName);
				bean.setDumpFileName(dumpFile);
				bean.setLogFileName(logFile);
				bean.setSrcQueueName(srcQueue);
				bean.setSrcQueueTableName(srcQueueTable);
				bean.setDestQueueName(destQueue);
				bean.setDestQueueTableName(destQueueTable);
			}
		}
		
		if (genScripts != null &&
					bean != null) {
			bean.setGenerateScript(genScripts);
		}
		
		if (selectedTS != null && bean != null) {
			parseAndPopulateSelectedTS(selectedTS, bean);	
		}
		
		if (biDirRep != null) {
			bean.setBiReplication(true);
		}
		
		if (bean != null) {
			bean.setSourceDirectoryObject(srcDirObj);
			bean.setDestDirectoryObject(destDirObj);
		}
		
		return TS_PAGE;
	}
	
	/**
	 * parseAndReturnData
	 * splits the ';' separated input into a Vector of items
	 * 
	 * @param data
	 * @return Vector
	 */
	private Vector parseAndReturnData(String data) 
	{
		Vector tbsps = new Vector();
		
		StringTokenizer strToke = new StringTokenizer(data, ";");
		while(strToke.hasMoreTokens()) {
			String tok = strToke.nextToken();
			tbsps.addElement(tok);
		}
		
		return tbsps;
	}
	
	/**
	 * parseAndCheckIfValid
	 * parses the input string and checks the selected tablespaces
	 * against the destination database.
	 * 
	 * @param data
	 * @return Vector of tablespaces returned by the destination check
	 */
	private Vector parseAndCheckIfValid(String data, PageInfo info) throws AdminObjectException
	{
		Vector tbsps = new Vector();
		
		StringTokenizer strToke = new StringTokenizer(data, ";");
		while(strToke.hasMoreTokens()) {
			String tok = strToke.nextToken();
			tbsps.addElement(tok);
		}
		
		TTSBean bean = 
			(TTSBean) getBean(info);
		if (bean != null) {
			// A destination administrator still to be created can't sign in yet, so SYS checks.
			String destUser = bean.isDestCreateAdmin() ? bean.getDestSYSUser() : bean.getDestStrmUser();
			String destPwd = bean.isDestCreateAdmin() ? bean.getDestSYSPwd() : bean.getDestStrmPwd();
			if (isGridControl(info)) {
				String tarDB = bean.getTarDB();
				if (tarDB != null) {
					StreamSetupCommandHandler streamHandler = 
						StreamSetupCommandHandler.getInstance();
					TTSCommandHandler ttsHandler = TTSCommandHandler.getInstance();
					if (streamHandler != null &&
							ttsHandler != null) {
						String[] destInfo = streamHandler.getTargetInfo(tarDB, info);
						tbsps = ttsHandler.checkIfTSExists(
									destUser, 
									destPwd,
									destInfo, tbsps, bean);
					}
				}
			} else {
				// destination host, port and sid
				String[] destInfo = new String[3];
				destInfo[0] = bean.getDestHost();
				destInfo[1] = bean.getDestPort();
				destInfo[2] = bean.getDestSid();
				
				if (!destInfo[0].equals("") &&
						!destInfo[1].equals("") &&
						!destInfo[2].equals("")) {
					TTSCommandHandler ttsHandler = TTSCommandHandler.getInstance();
					if (ttsHandler != null) {
						tbsps = ttsHandler.checkIfTSExists(
										destUser, 
										destPwd,
										destInfo, tbsps, bean);
					}
				}
			}
		}
		
		return tbsps;
	}

	/**
	 * parseAndPopulateSelectedTS
	 * parse and populate the given selected tablespaces
	 * onto corresponding tablespace bean objects.
	 * 
	 * @param selectedTS
	 * @param bean
	 */
	private void parseAndPopulateSelectedTS(
		String selectedTS, TTSBean bean) 
	{
		Vector selectedTbsps = new Vector();
		Vector availTbsps = new Vector();
		StringTokenizer strToke = null;
				
		strToke = 
			new StringTokenizer(selectedTS, ";");
			
		while(strToke.hasMoreTokens()) {
			String tok = strToke.nextToken();
			selectedTbsps.addElement(tok);
		}
		bean.setSelectedTS(selectedTbsps);
							
		Vector tbsps = bean.getOriginalTS();
		for (int i = 0; i < tbsps.size(); i++) {
			String tbs = (String) tbsps.elementAt(i);
			availTbsps.addElement(tbs);
		}
		
		for (int i = 0; i < selectedTbsps.size(); i++) {
			String tbs = (String) selectedTbsps.elementAt(i);
			availTbsps.removeElement(tbs);
		}
				
		// set the remaining objects to the bean
		bean.setAvailableTS(availTbsps);
	}
	
	/**
	 * onOkCreateDestAdminGC
	 * user has clicked ok to creating destination stream admin: grid control
	 * 
	 * @param info current PageInfo
	 * @return String next page <code>DDBGC_PAGE</code>
	 */
	private String onOkCreateDestAdminGC(PageInfo info) {
		HttpServletRequest req = info.getServletRequest();
		String strmUser = req.getParameter("strm_user");
		String strmPwd = req.getParameter("strm_pwd");
		String sysUser = req.getParameter("sys_user");
		String sysPwd = req.getParameter("sys_pwd");
		
		TTSBean bean = 
			(TTSBean) getBean(info);
		if (bean != null) {
			bean.setDestStrmUser(strmUser);
			bean.setDestStrmSecretPwd(strmPwd);
			bean.setDestSYSUser(sysUser);
			bean.setDestSYSSecretPwd(sysPwd);
		}
		
		// add the errors
		// put error message on the next page
		boolean hadError = false;
		Hashtable errorTable = new Hashtable();

		// get the correct bundle to pop up the correct error messages
		ResourceBundle rb = ResourceBundle.getBundle(
			TTSMsg.class.getName(), 
			NLSUtil.getClientLocale(req));

		if (strmUser == null ||
				strmUser.equals("")) {
			errorTable.put("strm_user", 
				rb.getString("NO_STRM_CREDS"));
			hadError = true;
		}
		if (strmPwd == null ||
				strmPwd.equals("")) {
			errorTable.put("strm_pwd", 
				rb.getString("NO_STRM_CREDS"));
			hadError = true;
		}
		if (sysUser == null ||
				sysUser.equals("")) {
			errorTable.put("sys_user", 
				rb.getString("NO_SYS_CREDS"));
			hadError = true;
		}
		if (sysPwd == null ||
				sysPwd.equals("")) {
			errorTable.put("sys_pwd", 
				rb.getString("NO_SYS_CREDS"));
			hadError = true;
		}

		// if there was an error,
		// push the error to the request
		if (hadError) {
			setErrorMessage(req, "", "error",
				rb.getString("ERROR"), errorTable);
			return req.getParameter("pageName");
		}
		
		bean.setDestCreateAdmin(true);
		
		return DDBGC_PAGE;
	}
	
	/**
	 * onOkCreateDestAdminDC
	 * user has clicked ok to creating destination stream admin
	 * 
	 * @param info current PageInfo
	 * @return String next page <code>DDBDC_PAGE</code>
	 */
	private String onOkCreateDestAdminDC(PageInfo info) {
		HttpServletRequest req = info.getServletRequest();
		String strmUser = req.getParameter("strm_user");
		String strmPwd = req.getParameter("strm_pwd");
		String sysUser = req.getParameter("sys_user");
		String sysPwd = req.getParameter("sys_pwd");
		String host = req.getParameter("host");
		String port = req.getParameter("port");
		String sid = req.getParameter("sid");
		
		TTSBean bean = 
			(TTSBean) getBean(info);
		if (bean != null) {
			bean.setDestHost(host);
			bean.setDestPort(port);
			bean.setDestSid(sid);
			bean.setDestStrmUser(strmUser);
			bean.setDestStrmSecretPwd(strmPwd);
			bean.setDestSYSUser(sysUser);
			bean.setDestSYSSecretPwd(sysPwd);
		}

		// add the errors
		// put error message on the next page
		boolean hadError = false;
		Hashtable errorTable = new Hashtable();

		// get the correct bundle to pop up the correct error messages
		ResourceBundle rb = ResourceBundle.getBundle(
			TTSMsg.class.getName(), 
			NLSUtil.getClientLocale(req));

		if (strmUser == null ||
				strmUser.equals("")) {
			errorTable.put("strm_user", 
				rb.getString("NO_STRM_CREDS"));
			hadError = true;
		}
		if (strmPwd == null ||
				strmPwd.equals("")) {
			errorTable.put("strm_pwd", 
				rb.getString("NO_STRM_CREDS"));
			hadError = true;
		}
		if (sysUser == null ||
				sysUser.equals("")) {
			errorTable.put("sys_user", 
				rb.getString("NO_SYS_CREDS"));
			hadError = true;
		}
		if (sysPwd == null ||
				sysPwd.equals("")) {
			errorTable.put("sys_pwd", 
				rb.getString("NO_SYS_CREDS"));
			hadError = true;
		}

		// if there was an error,
		// push the error to the request
		if (hadError) {
			setErrorMessage(req, "", "error",
				rb.getString("ERROR"), errorTable);
			return req.getParameter("pageName");
		}
		
		StreamSetupCommandHandler handler = 
			StreamSetupCommandHandler.getInstance();
		TTSCommandHandler ttsHdlr = 
			TTSCommandHandler.getInstance();
		
		String[] destInfo = new String[3];
		destInfo[0] = host;
		destInfo[1] = port;
		destInfo[2] = sid;
		
		try {
			boolean isUsing = handler.isServiceNameUsed(sysUser, sysPwd, destInfo);
			if (isUsing) {
				bean.setServiceNameUsed(true);
			}
			ttsHdlr.isValidUser(sysUser, sysPwd, 
								destInfo, bean);
		} catch (AdminObjectException e) {
			setErrorMessage(req, rb.getString("INVALID_STRM_ADMIN"), 
					"error", rb.getString("ERROR"), errorTable);
			return req.getParameter("pageName");
		}
		
		bean.setDestCreateAdmin(true);
		
		return DDBDC_PAGE;
	}

	/**
	 * onOkCreateDestAdmin
	 * user has clicked ok to creating destination stream admin
	 * 
	 * @param info current PageInfo
	 * @return String next page <code>DDBGC_PAGE or DDBDC_PAGE</code>
	 */
	private String onOkCreateDestAdmin(PageInfo info) {
		if (isGridControl(info)) {
			return onOkCreateDestAdminGC(info);
		} else {
			return onOkCreateDestAdminDC(info);
		}
	}

	/**
	 * onOkCreateSrcAdmin
	 * user has clicked ok to create source admin page
	 * 
	 * @param info current PageInfo
	 * @return String next page <code>SRCDB_PAGE</code>
	 */
	private String onOkCreateSrcAdmin(PageInfo info)
	{
		HttpServletRequest req = info.getServletRequest();
		String strmUser = req.getParameter("strm_user");
		String strmPwd = req.getParameter("strm_pwd");
		String sysUser = req.getParameter("sys_user");
		String sysPwd = req.getParameter("sys_pwd");

		// add the errors
		Hashtable errorTable = new Hashtable();
		boolean hadError = false;

		// get the correct bundle to pop up the correct error messages
		ResourceBundle rb = NLSUtil.getBundle(
			TTSMsg.class.getName(), req);

		TTSBean bean = 
			(TTSBean) getBean(info);
		if (bean != null) {
			bean.setSrcStrmUser(strmUser);
			bean.setSrcStrmSecretPwd(strmPwd);
			bean.setSrcSYSUser(sysUser);
			bean.setSrcSYSSecretPwd(sysPwd);
		}

		if (strmUser == null ||
				strmUser.equals("")) {
			errorTable.put("strm_user", 
				rb.getString("NO_STRM_CREDS"));
			hadError = true;
		}
		if (strmPwd == null ||
				strmPwd.equals("")) {
			errorTable.put("strm_pwd", 
				rb.getString("NO_STRM_CREDS"));
			hadError = true;
		}
		if (sysUser == null ||
				sysUser.equals("")) {
			errorTable.put("sys_user", 
				rb.getString("NO_SYS_CREDS"));
			hadError = true;
		}
		if (sysPwd == null ||
				sysPwd.equals("")) {
			errorTable.put("sys_pwd", 
				rb.getString("NO_SYS_CREDS"));
			hadError = true;
		}

		if (hadError) {
			setErrorMessage(req, "", "error", 
				rb.getString("ERROR"), errorTable);
			return req.getParameter("pageName");
		}
		
		if (bean != null) {
			bean.setSrcCreateAdmin(true);
		}
		
		return SRCDB_PAGE;
	}

	/**
	 * onCancelCreateSrcAdmin
	 * user has canceled creating source admin
	 * 
	 * @param info current PageInfo
	 * @return String next page <code>SRCDB_PAGE</code>
	 */
	private String onCancelCreateSrcAdmin(PageInfo info)
	{
		return SRCDB_PAGE;
	}

	/**
	 * onCreateSrcAdmin
	 * user wants to create source admin for streams
	 * 
	 * @param info current PageInfo
	 * @return String next page <code>SRC_CA_PAGE</code>
	 */
	private String onCreateSrcAdmin(PageInfo info)
	{
		return SRC_CA_PAGE;
	}

	/**
	 * onCancelCreateDestAdmin
	 * user has canceled creating destination admin page
	 * 
	 * @param info curent PageInfo
	 * @return String next page <code>DDBGC_PAGE or DDBDC_PAGE</code>
	 */
	private String onCancelCreateDestAdmin(PageInfo info)
	{
		if (isGridControl(info)) {
			return DDBGC_PAGE;
		}
		
		return DDBDC_PAGE;
	}

	/**
	 * onCreateDestAdmin
	 * user wants to created destination admin for streams
	 * 
	 * @param info current PageInfo
	 * @return String next page <code>DST_CA_PAGE or DST_CA_DC_PAGE</code>
	 */
	private String onCreateDestAdmin(PageInfo info)
	{
		if (isGridControl(info)) {
			return onCreateDestAdminGC(info);
		} else {
			return onCreateDestAdminDC(info);
		}
	}

	/**
	 * onCreateDestAdminGC
	 * user wants to create destination admin
	 * 
	 * @param info current PageInfo
	 * @return String next page <code>DST_CA_PAGE</code>
	 */
	private String onCreateDestAdminGC(PageInfo info) {
		HttpServletRequest req = info.getServletRequest();
		String strm_admin = req.getParameter("strm_admin");
		String strm_pwd = req.getParameter("strm_pwd");
		String tarDB = req.getParameter("tarDB");
		
		TTSBean bean = 
			(TTSBean) getBean(info);
		if (bean != null) {
			bean.setTarDB(tarDB);
			bean.setDestStrmUser(strm_admin);
			bean.setDestStrmSecretPwd(strm_pwd);
		}
		
		return DST_CA_PAGE;
	}
	
	/**
	 * onCreateDestAdminDC
	 * user wants to create destination admin
	 * 
	 * @param info current PageInfo
	 * @return String next page <code>DST_CA_DC_PAGE</code>
	 */
	private String onCreateDestAdminDC(PageInfo info) {
		HttpServletRequest req = info.getServletRequest();
		String strm_admin = req.getParameter("strm_admin");
		String strm_pwd = req.getParameter("strm_pwd");
		String host = req.getParameter("host");
		String port = req.getParameter("port");
		String sid = req.getParameter("sid");
		TTSBean bean = (TTSBean) getBean(info);
		if (bean != null) {
			bean.setDestHost(host);
			bean.setDestPort(port);
			bean.setDestSid(sid);
			bean.setDestStrmUser(strm_admin);
			bean.setDestStrmSecretPwd(strm_pwd);
		}
		return DST_CA_DC_PAGE;
	}
	
	/**
	 * onReplicateTTS
	 * Starts the replicate tablespaces flow: remembers the invocation
	 * page, resets the cached bean and redirects to the source db page.
	 * 
	 * @param info
	 * @return String next page <code>SRCDB_PAGE</code>
	 */
	private String onReplicateTTS(PageInfo info)
	{
		HttpServletRequest request = info.getServletRequest();
		String invocationPage = 
			request.getParameter("previousPage");
			
		target = 
			request.getParameter("target");
		
		type = 
			request.getParameter("type");
			
		// cache the invocation page so that
		// cancel can return to the correct page.
		removeCachedObject(info, "invocationPage");
		
		if (invocationPage != null) {
			setCachedObject(info, 
					"invocationPage", invocationPage);
		}
		
		// if we've arrived on this page, that means we want to reset
		// this page
		String objectBeanName = 
			"objectBean_" + getEMConnection(info).getUsername();
		removeCachedObject(info, objectBeanName);
		
		// report a configuration problem when the database is
		// not in archive log mode
		boolean isAlM = isArchiveLogMode(info);
		if (!isAlM) {
			Hashtable errorTable = new Hashtable();
			ResourceBundle rb =
				NLSUtil.getBundle(
					StrmSetupMsg.class.getName(),
					request);
			setErrorMessage(request, rb.getString("CONFIG_PROBLEM_MSG"),
				"error", rb.getString("CONFIG_PROBLEM"), errorTable); 
		}		
		return SRCDB_PAGE;
	}
		
	/**
	 * setRequestAttributes
	 * base class method overriden to provide page specific attributes
	 * 
	 * @param info
	 */
	public void setRequestAttributes(PageInfo info)
	{
		if (s_log.isDebugEnabled()) {
			s_log.debug("TTSController :: setRequestAttributes => IN");
		}
		
		super.setRequestAttributes(info);
		
		HttpServletRequest req = info.getServletRequest();
		String fileName = info.getFileName();
		
		ResourceBundle tReg = 
			NLSUtil.getBundle(
				TTSMsg.class.getName(),
				req);
		ResourceBundle apReg = 
			NLSUtil.getBundle(
				StreamsMsg.class.getName(),
				req);
		
		
		if (fileName.equals(SRCDB_PAGE)) {
			
			TTSBean bean = (TTSBean) getBean(info);
			if (bean != null) {
				req.setAttribute("defaultBean", bean);
				req.setAttribute("objectBean", bean);
				// set the db name for display over tablespaces
				req.setAttribute("instanceName", bean.getDBName());
			}
			
			// keys
			req.setAttribute("title", 
				super.getWindowTitleText(info) + 
					tReg.getString("RTSDKEY"));
			
			setCancelURL(info);
			
		} else if (fileName.equals(SRC_CA_PAGE)) {
			
			TTSBean bean = (TTSBean) getBean(info);
			if (bean != null) {
				req.setAttribute("defaultBean", bean);
				req.setAttribute("objectBean", bean);
			}
			
			req.setAttribute("title", 
				super.getWindowTitleText(info) +
					tReg.getString("SDCSAKEY"));
			
		} else if (fileName.equals(DDBGC_PAGE)) {
			
			TTSBean bean = (TTSBean) getBean(info);
			if (bean != null) {
				req.setAttribute("defaultBean", bean);
				req.setAttribute("objectBean", bean);
			}
				
			req.setAttribute("title", 
				super.getWindowTitleText(info) +
					tReg.getString("RTDDKEY"));
					
			setCancelURL(info);
		} else if (fileName.equals(DST_CA_PAGE)) {
			
			TTSBean bean = (TTSBean) getBean(info);
			if (bean != null) {
				req.setAttribute("defaultBean", bean);
				req.setAttribute("objectBean", bean);
			}
				
			req.setAttribute("title", 
				super.getWindowTitleText(info) +
					tReg.getString("DDCSAKEY"));
		} else if (fileName.equals(CONF_PAGE)) {
			// confirm page
			TTSBean bean = (TTSBean) getBean(info);
			if (bean != null) {
				req.setAttribute("defaultBean", bean);
				req.setAttribute("objectBean", bean);
			}
			// setCancelPage
			setCancelURL(info);
		} else if (fileName.equals(PROCS_PAGE)) {
			
			TTSBean bean = (TTSBean) getBean(info);
			if (bean != null) {
				req.setAttribute("defaultBean", bean);
				req.setAttribute("objectBean", bean);
			}
			req.setAttribute("selectProcessDestination", 
				getSelectProcessDestination());

		} else if (fileName.equals(PROPS_PAGE)) {
			
			TTSBean bean = (TTSBean) getBean(info);
			if (bean != null) {
				req.setAttribute("defaultBean", bean);
				req.setAttribute("objectBean", bean);
			}
			req.setAttribute("selectPropagateDestination", 
				getSelectPropagateDestination());
				
		} else if (fileName.equals(QUEUE_PAGE)) {
			
			TTSBean bean = (TTSBean) getBean(info);
			if (bean != null) {
				req.setAttribute("defaultBean", bean);
				req.setAttribute("objectBean", bean);
			}
			req.setAttribute("selectQueueDestination", 
				getSelectQueueDestination());
		} else if (fileName.equals(DDBDC_PAGE)) {
			
			TTSBean bean = (TTSBean) getBean(info);
			if (bean != null) {
				req.setAttribute("defaultBean", bean);
				req.setAttribute("objectBean", bean);
			}
			
			req.setAttribute("title", 
				super.getWindowTitleText(info) +
					tReg.getString("RTDDKEY"));
					
			setCancelURL(info);
		} else if (fileName.equals(DST_CA_DC_PAGE)) {
			
			TTSBean bean = (TTSBean) getBean(info);
			if (bean != null) {
				req.setAttribute("defaultBean", bean);
				req.setAttribute("objectBean", bean);
			}
				
			req.setAttribute("title", 
				super.getWindowTitleText(info) +
					tReg.getString("DDCSAKEY"));
		} else if (fileName.equals(TS_PAGE)) {
			
			String event = req.getParameter("event");		
			if (event.equals(HIDE)) {
				req.setAttribute("showOptional", 
					new Boolean(false));
			} else if (event.equals(SHOW)) {
				req.setAttribute("showOptional", 
					new Boolean(true));
			}
		
			TTSBean bean = (TTSBean) getBean(info);
			if (bean != null) {
				req.setAttribute("defaultBean", bean);
				req.setAttribute("objectBean", bean);
			}
			
			// modal dest LOVs for 
			// capture
			setModalLOVDest(info, "capturelovdest", "capture_name",
				"/database/dist/streams/tts", "showCaptureProc", PROCS_PAGE, 
					"&lovName=capture", "callBackLov");
			// propagate
			setModalLOVDest(info, "propagatelovdest", "prop_name",
				 "/database/dist/streams/tts", "showPropagateProc", PROCS_PAGE, 
					"&lovName=propagate", "callBackLov");
			// apply
			setModalLOVDest(info, "applylovdest", "apply_name",
				 "/database/dist/streams/tts", "showApplyProc", PROCS_PAGE, 
					"&lovName=apply", "callBackLov");
			// source dir obj			
			setModalLOVDest(info, "srcdirobjdest", "src_dir_obj",
					 "/database/dist/streams/tts", "showSrcDirObj", DO_PAGE, 
						"&lovName=src_dir_obj", "callBackLov");
			// dest dir obj
			setModalLOVDest(info, "destdirobjdest", "dest_dir_obj",
						 "/database/dist/streams/tts", "showDestDirObj", DO_PAGE, 
							"&lovName=dest_dir_obj", "callBackLov");
			// src queue
			setModalLOVDest(info, "srcqueuedest", "sq_name",
						 "/database/dist/streams/tts", "showSrcQueue", QUEUE_PAGE, 
							"&lovName=sq_name", "callBackLov");
			// dest queue
			setModalLOVDest(info, "destqueuedest", "dq_name",
						 "/database/dist/streams/tts", "showDestQueue", QUEUE_PAGE, 
							"&lovName=dq_name", "callBackLov");
			// keys
			req.setAttribute("title", 
				super.getWindowTitleText(info) +
					tReg.getString("REPKEY"));
			
			setCancelURL(info);
		} else if (fileName.equals(DO_PAGE)) {
			
			TTSBean bean = (TTSBean) getBean(info);
			if (bean != null) {
				req.setAttribute("defaultBean", bean);
				req.setAttribute("objectBean", bean);
			}
			req.setAttribute("selectDirectoryObjectDestination", 
				getDirectoryObjectDestination());
		} else if (fileName.equals(SDIR_PAGE)) {
					
			TTSBean bean = (TTSBean) getBean(info);
			if (bean != null) {
				req.setAttribute("defaultBean", bean);
				req.setAttribute("objectBean", bean);
			}
			req.setAttribute("title", 
				super.getWindowTitleText(info) +
					tReg.getString("TSDIROBJ"));
		} else if (fileName.equals(DDIR_PAGE)) {
			
			TTSBean bean = (TTSBean) getBean(info);
			if (bean != null) {
				req.setAttribute("defaultBean", bean);
				req.setAttribute("objectBean", bean);
			}
			req.setAttribute("title", 
				super.getWindowTitleText(info) +
					tReg.getString("TSDIROBJ"));
		} else if (fileName.equals(SCRIPT_PAGE)) {
							
			TTSBean bean = (TTSBean) getBean(info);
			if (bean != null) {
				req.setAttribute("defaultBean", bean);
				req.setAttribute("objectBean", bean);
			}
			
			req.setAttribute("title", 
				super.getWindowTitleText(info) +
					tReg.getString("RTSSKEY"));
		} else if (fileName.equals(SUMMARY_PAGE)) {
			
			TTSBean bean = (TTSBean) getBean(info);
			if (bean != null) {
				req.setAttribute("defaultBean", bean);
				req.setAttribute("objectBean", bean);
			}
			
			req.setAttribute("title", 
				super.getWindowTitleText(info) +
					tReg.getString("RTSUMMKEY"));
			setCancelURL(info);
		} else if (fileName.equals(SCHEDULE_PAGE)) {
			
			TTSBean bean = (TTSBean) getBean(info);
			if (bean != null) {
				req.setAttribute("defaultBean", bean);
				req.setAttribute("objectBean", bean);
			}
			
			// schedule bean
			ScheduleBean schBean = (ScheduleBean) getScheduleBean(info);
			
			// always want to set this to true to set locale on bean;
			schBean.setUseLocaleDateFormat(true);
			schBean.setLocale(NLSUtil.getClientLocale(req));
			req.setAttribute("scheduleBean", schBean);
			
			// set title
			req.setAttribute("title", 
				super.getWindowTitleText(info) +
					apReg.getString("TTS_TITLE"));
		} 
				
		if (s_log.isDebugEnabled()) {
			s_log.debug("TTSController :: setRequestAttributes => OUT");
		}
	}
	
	/**
	 * getSelectQueueDestination
	 * returns the javascript to place the lov values from the queue lov
	 * back to the parent page
	 * 
	 * @return String to javascript
	 */
	private String getSelectQueueDestination()
	{
		String srcQueueLov = 
			"javascript:lovSelect(window.opener.document.ts.sq_name)";
		String destQueueLov = 
			"javascript:lovSelect(window.opener.document.ts.dq_name)";
							
		if (processType.equals("srcQueue")) {
			return srcQueueLov;
		} else if (processType.equals("destQueue")) {
			return destQueueLov;
		}
		
		return srcQueueLov;
	}
	
	/**
	 * getSelectPropagateDestination
	 * returns the javascript to place the lov values from the propagate lov
	 * back to the parent page
	 * 
	 * @return String of javascript
	 */
	private String getSelectPropagateDestination()
	{
		return "javascript:lovSelect(window.opener.document.ts.prop_name)";
	}

	/**
	 * getSelectProcessDestination
	 * returns the javascript to place the lov values from the procedure lov
	 * back to the parent page
	 * 
	 * @return String of javascript
	 */
	private String getSelectProcessDestination()
	{
		String captureLov = 
			"javascript:lovSelect(window.opener.document.ts.capture_name)";
		String applyLov = 
			"javascript:lovSelect(window.opener.document.ts.apply_name)";
		
		if (processType.equals("capture")) {
			return captureLov;
		} else if (processType.equals("apply")) {
			return applyLov;
		}
		
		return captureLov;
	}

	/**
	 * getDirectoryObjectDestination
	 * returns the javascript to place the lov values for the directory object lov
	 * back to the parent page
	 * 
	 * @return String with in the javascript
	 */
	private String getDirectoryObjectDestination()
	{
		String srcDirObj = 
			"javascript:lovSelect(window.opener.document.ts.src_dir_obj)";
		String destDirObj = 
			"javascript:lovSelect(window.opener.document.ts.dest_dir_obj)";
		
		if (processType.equals("src_dir_obj")) {
			return srcDirObj;
		} else if (processType.equals("dest_dir_obj")) {
			return destDirObj;
		}
		
		return destDirObj;
	}
		
	/**
	 * getBean
	 * returns the TTSBean object from the cache
	 * 
	 * @param info
	 * @return TTSBean
	 */
	public Object getBean(PageInfo info)
	{
		if (s_log.isDebugEnabled()) {
			s_log.debug("TTSController :: getBean => IN");
		}	
		HttpServletRequest request = 
			info.getServletRequest();		
		String event = 
			request.getParameter("event");
		
		Object bean = null;
		
		String objectBeanName = 
			"objectBean_" + getEMConnection(info).getUsername();
		String defaultBeanName = 
			"defaultBean_" + getEMConnection(info).getUsername();
			
		bean = getCachedObject(info, objectBeanName);
		
		// a new bean is only created when the replicate flow starts
		if (bean == null && REP_TTS.equals(event)) {
			// cache the new bean under both names
			bean = new TTSBean(info, getEMConnection(info));
			String user = getEMConnection(info).getUsername();
			setCachedObject(info, objectBeanName, bean);
			setCachedObject(info, defaultBeanName, bean);
			
			String time = "Strm_" + System.currentTimeMillis();
			
			((TTSBean) bean).setSourceName(request.getParameter("target"));			
			((TTSBean) bean).setDumpFileName(time + ".dmp");
			((TTSBean) bean).setLogFileName(time + ".log");
			((TTSBean) bean).setScriptName(time + ".sql");
			((TTSBean) bean).setSrcQueueName(user.toUpperCase() + "_QUEUE");
			((TTSBean) bean).setSrcQueueTableName(user.toUpperCase() + "_QUEUE_TABLE");
			((TTSBean) bean).setDestQueueName(user.toUpperCase() + "_QUEUE");
			((TTSBean) bean).setDestQueueTableName(user.toUpperCase() + "_QUEUE_TABLE");
		}
		if (bean != null) {
			((TTSBean) bean).setLocale(NLSUtil.getClientLocale(request));
		}
		if (s_log.isDebugEnabled()) {
			s_log.debug("TTSController :: getBean => out");
		}
		return bean;
	}
	
	/**
	 * saveDestPageDataToBeanDC
	 * saves the destination credentials to the bean
	 * 
	 * @param info current PageInfo
	 */
	private String saveDestPageDataToBeanDC(PageInfo info)
	{
		HttpServletRequest req =
			info.getServletRequest();
		
		String strm_user = 
			req.getParameter("strm_admin");
		String strm_pwd = 
			req.getParameter("strm_pwd");
		String host =
			req.getParameter("host");
		String port =
			req.getParameter("port");
		String sid =
			req.getParameter("sid");
		String value = 
			req.getParameter("value");
		
		TTSBean bean = (TTSBean) getBean(info);
		bean.setDestStrmUser(strm_user);
		bean.setDestStrmSecretPwd(strm_pwd);
		bean.setDestHost(host);
		bean.setDestPort(port);
		bean.setDestSid(sid);
								
		if (!value.equals(ONE)) {
			// add the errors
		    boolean hadError = false;
			Hashtable errorTable = new Hashtable();
							
			// get the correct bundle to pop up the correct error messages
			ResourceBundle rb = ResourceBundle.getBundle(
				TTSMsg.class.getName(), 
				NLSUtil.getClientLocale(req));
											
			if (strm_user == null ||
						strm_user.equals("")) {
				errorTable.put("strm_admin", 
					rb.getString("NO_STRM_CREDS"));
				hadError = true;
			}
			if (strm_pwd == null ||
						strm_pwd.equals("")) {
				errorTable.put("strm_pwd", 
					rb.getString("NO_STRM_CREDS"));
				hadError = true;
			}
			if (host == null ||
						host.equals("")) {
				errorTable.put("host", 
					rb.getString("MISSING_HOST"));
				hadError = true;
			}
			if (port == null ||
						port.equals("")) {
				errorTable.put("port", 
					rb.getString("MISSING_PORT"));
				hadError = true;
			}
					
			if (sid == null || 
						sid.equals("")) {
				errorTable.put("sid",
							rb.getString("MISSING_SID"));
				hadError = true;
			}
														
			// if there was an error,
			// push the error to the request
			if (hadError) {
				setErrorMessage(req, "", "error",
							rb.getString("ERROR"), errorTable);
				return req.getParameter("pageName");
			} 
					
			// verify the port number
			if (!isValidPositiveInt(port, true)) {
				errorTable.put("port", rb.getString("PORT_ERROR"));
				setErrorMessage(req, "", "error", 
					rb.getString("ERROR"), errorTable);
				return req.getParameter("pageName");
			}
	
			StreamSetupCommandHandler handler = 
				StreamSetupCommandHandler.getInstance();
			TTSCommandHandler ttsHdlr = 
				TTSCommandHandler.getInstance();
				
			// make sure the dest streams admin is valid
			if (handler != null &&
					bean != null &&
						!bean.isDestCreateAdmin()) {	
					String[] destInfo = new String[3];
					destInfo[0] = host;
					destInfo[1] = port;
					destInfo[2] = sid;
							
					try {
						boolean isUsing = handler.isServiceNameUsed(strm_user, strm_pwd, destInfo);
						if (isUsing) {
							bean.setServiceNameUsed(true);
						}
						ttsHdlr.isValidUser(strm_user, strm_pwd, 
										destInfo, bean);
					} catch (AdminObjectException e) {
						setErrorMessage(req, rb.getString("INVALID_STRM_ADMIN"), 
								"error", rb.getString("ERROR"), errorTable);
						return req.getParameter("pageName");		
					}
				}
			}
			
			// value one goes back to the source page
			if (value.equals(ONE)) {
				return SRCDB_PAGE;
			}
			// any other value goes on to the ts page
			return TS_PAGE;
	}
	
	/**
	 * saveDestPageDataToBeanGC
	 * saves the destination credentials to the bean
	 * 
	 * @param info current PageInfo
	 */
	private String saveDestPageDataToBeanGC(PageInfo info)
	{
		HttpServletRequest req =
			info.getServletRequest();
		
		String strm_user = 
			req.getParameter("strm_admin");
		String strm_pwd = 
			req.getParameter("strm_pwd");
		String tarDB = 
			req.getParameter("tarDB");
		String value = 
			req.getParameter("value");
		
		TTSBean bean = (TTSBean) getBean(info);
		if (bean != null) {
			bean.setDestStrmUser(strm_user);
			bean.setDestStrmSecretPwd(strm_pwd);
			bean.setTarDB(tarDB);
		}
								
		if (!value.equals(ONE)) {
			// add the errors
		    boolean hadError = false;
			Hashtable errorTable = new Hashtable();
							
			// get the correct bundle to pop up the correct error messages
			ResourceBundle rb = ResourceBundle.getBundle(
				TTSMsg.class.getName(), 
				NLSUtil.getClientLocale(req));
											
			if (strm_user == null ||
					strm_user.equals("")) {
				errorTable.put("strm_admin", 
					rb.getString("NO_STRM_CREDS"));
				hadError = true;
			}
			if (strm_pwd == null ||
					strm_pwd.equals("")) {
				errorTable.put("strm_pwd", 
					rb.getString("NO_STRM_CREDS"));
				hadError = true;
			}	
														
			// if there was an error,
			// push the error to the request
			if (hadError) {
				setErrorMessage(req, "", "error",
							rb.getString("ERROR"), errorTable);
				return req.getParameter("pageName");
			} 
					
			if (bean != null) {
				// set param to bean
				bean.setDestStrmUser(strm_user);
				bean.setDestStrmSecretPwd(strm_pwd);
				bean.setTarDB(tarDB);
				
				StreamSetupCommandHandler handler = 
					StreamSetupCommandHandler.getInstance();
				TTSCommandHandler ttsHdlr = 
					TTSCommandHandler.getInstance();
					
				if (handler != null &&
						bean != null &&
						!bean.isDestCreateAdmin()) {
					// make sure the dest streams admin is valid	
					String[] destInfo = handler.getTargetInfo(tarDB, info);
					try {
						ttsHdlr.isValidUser(strm_user, strm_pwd, 
										destInfo, bean);	
					} catch (AdminObjectException e) {
						setErrorMessage(req, rb.getString("INVALID_STRM_ADMIN"), 
								"error", rb.getString("ERROR"), errorTable);
						return req.getParameter("pageName");		
					}
				}
			}
		}
			
		// value one goes back to the source page
		if (value.equals(ONE)) {
			return SRCDB_PAGE;
		}
		// any other value goes on to the ts page
		return TS_PAGE;
	}
	
	/**
	 * saveSourcePageDataToBean
	 * saves the source credentials to the object bean
	 * 
	 * @param info
	 */
	private String saveSourcePageDataToBean(PageInfo info)
	{
		HttpServletRequest req = 
			info.getServletRequest();
		String strm_user = 
			req.getParameter("strm_admin");
		String strm_pwd = 
			req.getParameter("strm_pwd");
		
		// verify archive log mode
		boolean isArchLog = isArchiveLogMode(info);
		if (!isArchLog) {
			Hashtable errorTable = new Hashtable();
			ResourceBundle rb =
				NLSUtil.getBundle(
						StrmSetupMsg.class.getName(),
						req);
			setErrorMessage(req, rb.getString("CONFIG_PROBLEM_MSG"),
				"error", rb.getString("CONFIG_PROBLEM"), errorTable); 
			return  
				req.getParameter("pageName");
		}
		TTSBean bean = (TTSBean) getBean(info); 
		if (bean != null) {
			bean.setSrcStrmUser(strm_user);
			bean.setSrcStrmSecretPwd(strm_pwd);
		}
		
		Hashtable errorTable = new Hashtable();
		// get the correct bundle to pop up the correct error messages
		ResourceBundle rb = ResourceBundle.getBundle(
			TTSMsg.class.getName(), 
			NLSUtil.getClientLocale(req));
				
		boolean hadError = false;			
				
		if (strm_user == null ||
					strm_user.equals("")) {
				errorTable.put("strm_admin", 
					rb.getString("NO_STRM_CREDS"));
				hadError = true;
			}
		if (strm_pwd == null ||
					strm_pwd.equals("")) {
			errorTable.put("strm_pwd", 
				rb.getString("NO_STRM_CREDS"));
				hadError = true;
			}
						
		if (hadError) {
			setErrorMessage(req, "", "error",
				rb.getString("ERROR"), errorTable);
			return req.getParameter("pageName");
		}
		
		if (isGridControl(info)) {
			return DDBGC_PAGE;
		}
		
		return DDBDC_PAGE;
	}

	/**
	 * handleGoto override
	 * 
	 * base class method is also called as well as private
	 * methods calculate where we should go.
	 * 
	 * @param info current PageInfo
	 * @return String next page
	 */
	protected String handleGoto(PageInfo info)
		throws ServletException, IOException {

		if (s_log.isDebugEnabled()) {
			s_log.debug("TTSController :: handleGoto => IN");
		}

		HttpServletRequest req = info.getServletRequest();

		String value = req.getParameter("value");
		String page = req.getParameter("pageName");
		String pageName = req.getParameter("pageName");

		if (page != null &&
					page.equals(PROCS_PAGE)) {
			String source = req.getParameter("source");
			if (source != null &&
						source.equals("dataSource")) {	
				// on lov selection, let the base
				// controller handle the page as well.
				super.handleGoto(info);
				pageName = PROCS_PAGE;
			}
		}
		
		if (page != null &&
				page.equals(DO_PAGE)) {
			String source = req.getParameter("source");
			if (source != null &&
						source.equals("directoryDataSource")) {	
				// on lov selection, let the base
				// controller handle the page as well.
				super.handleGoto(info);
				pageName = DO_PAGE;
			}
		}
	
		// value is the step the user wants to go to
		if (value.equals(ONE)) {
			
			if (!page.equals(DO_PAGE) && 
					!page.equals(PROCS_PAGE)) {
				pageName = SRCDB_PAGE;
			}
			// calling from src db or dest db or ca for the dest db
			if (page.equals(DDBGC_PAGE)) {
				// destination stream admin parameters.  
				pageName = saveDestPageDataToBeanGC(info);
			} else if (page.equals(DDBDC_PAGE)) {
				pageName = saveDestPageDataToBeanDC(info);
			}
		} else if (value.equals(TWO)) {
			// calling from src db or ts
			if (page.equals(SRCDB_PAGE)) {
				// source db parameters
				pageName = saveSourcePageDataToBean(info);
			} else if (page.equals(TS_PAGE)) {
				if (isGridControl(info)) {
					pageName = DDBGC_PAGE;
				} else {
					pageName = DDBDC_PAGE;
				}
			}
		} else if (value.equals(THREE)) {
			pageName = prepareAndShowTSPage(info);	
		} else if (value.equals(FOUR)) { // summary page
			pageName = onSummaryPage(info);
		}

		if (s_log.isDebugEnabled()) {
			s_log.debug("TTSController :: handleGoto => OUT");
		}
		return pageName;
	}

	/**
	 * validateTSOptions
	 * stores the tablespace page options on the bean, validates them
	 * and builds the summary on success.
	 * 
	 * @param info current PageInfo
	 * @return String next page <code>SUMMARY_PAGE</code> or the current page on error
	 */
	private String validateTSOptions(PageInfo info)
	{
		HttpServletRequest req = info.getServletRequest();
		ResourceBundle rb = ResourceBundle.getBundle(
							TTSMsg.class.getName(),
							NLSUtil.getClientLocale(req));
		
		req.getParameter("event");
		
		// required options
		String selectedTS =
			req.getParameter("Tablespaces:trailing:items");
		String genScripts = 
			req.getParameter("generate_scripts");
		String biDirRep = 
			req.getParameter("bi_dir_rep");
		String srcDirObj = 
			req.getParameter("src_dir_obj");
		String destDirObj = 
			req.getParameter("dest_dir_obj");

		// advanced options
		String captName = req.getParameter("capture_name");
		String propName = req.getParameter("prop_name");
		String appName = req.getParameter("apply_name");
		String dumpFile = req.getParameter("dump_file");
		String logFile = req.getParameter("log_file");
		
		TTSBean bean = (TTSBean) getBean(info);
		if (bean != null) {
		
			if (captName != null) {
				bean.setCaptureName(captName);
			}
			if (propName != null) {
				bean.setPropagateName(propName);
			}
			if (appName != null) {
				bean.setApplyName(appName);
			}
			if (dumpFile != null) {
				bean.setDumpFileName(dumpFile);
			}
			if (logFile != null) {
				bean.setLogFileName(logFile);
			}
			if (genScripts != null) {
				bean.setGenerateScript(genScripts);
			}
			bean.setBiReplication(biDirRep != null);
			if (selectedTS != null) {
				parseAndPopulateSelectedTS(selectedTS, bean);
			}
					
			bean.setSourceDirectoryObject(srcDirObj);
			bean.setDestDirectoryObject(destDirObj);
		}
		
		// error handling
		Hashtable errorTable = new Hashtable();
		boolean hadError = false;
		
		// check for null dirs			
		if (srcDirObj == null ||
				srcDirObj.equals("")) {
			errorTable.put("src_dir_obj", rb.getString("NO_DIR_OBJS"));
			hadError = true;
		}
		if (destDirObj == null ||
				destDirObj.equals("")) {
			errorTable.put("dest_dir_obj", rb.getString("NO_DIR_OBJS"));
			hadError = true;
		}

		// optional
		if (captName != null &&
					captName.equals("")) {
			errorTable.put("capture_name", rb.getString("NO_PROCS"));
			hadError = true;
			req.setAttribute("showOptional", 
				new Boolean(true));
		}
		if (propName != null &&
					propName.equals("")) {
			errorTable.put("prop_name", rb.getString("NO_PROCS"));
			hadError = true;
			req.setAttribute("showOptional", 
				new Boolean(true));
		}
		if (appName != null &&
					appName.equals("")) {
			errorTable.put("apply_name", rb.getString("NO_PROCS"));
			hadError = true;
			req.setAttribute("showOptional", 
				new Boolean(true));
		}
		// tablespaces
		if (selectedTS == null ||
				selectedTS.equals("")) {
			errorTable.put("selectedTS", rb.getString("NO_TS_SELECTED"));
			hadError = true;
		}	
		
		if (hadError) {
			setErrorMessage(req, "", 
				"error", rb.getString("ERROR"), errorTable);
			return req.getParameter("pageName");
		}
		
		/****** ERROR IF TABLESPACE EXISTS AT THE DEST DB *******/
		Vector nonExisTbsps = null;
		try {
			nonExisTbsps = parseAndCheckIfValid(selectedTS, info);
		} catch (AdminObjectException e) {
			setErrorMessage(req, rb.getString("INVALID_STRM_ADMIN"), 
					"error", rb.getString("ERROR"), errorTable);
			return req.getParameter("pageName");
		}
		if (nonExisTbsps != null &&
					!nonExisTbsps.isEmpty()) {
			MessageFormat formatter = 
				new MessageFormat(rb.getString("TS_EXISTS"));
			int size = nonExisTbsps.size();
			StringBuffer tbspNames = 
				new StringBuffer();
			for (int i = 0; i < size; i++) {
				String tbspName = 
					(String) nonExisTbsps.elementAt(i);
				tbspNames.append(tbspName);
				if (i < size - 1) {
					tbspNames.append(",");
				}
			}
			Object[] arg = { tbspNames.toString() };
			String message = formatter.format(arg);
			errorTable.put(rb.getString("TBLSPC"), message);
			hadError = true;
		}
		
		/*******VALIDATE ADVANCED OPTIONS **********/
		boolean areValidChoices = false;
		if (captName != null && !captName.equals("") &&
				propName != null && !propName.equals("") &&
					appName != null && !appName.equals("")) {
			TTSCommandHandler handler = TTSCommandHandler.getInstance();
			if (isGridControl(info)) {
				try {
					areValidChoices =
						handler.validateQueueRelationship(info, getEMConnection(info), bean, 
							captName, propName, appName, true);
				} catch (AdminObjectException e) {
					ResourceBundle brb =
						ResourceBundle.getBundle(
							StreamsMsg.class.getName(),
							NLSUtil.getClientLocale(req));
					errorTable.put(brb.getString("VALIDATION_ERROR"), 
						brb.getString("DISTRIB_ERROR"));
					setErrorMessage(req, "", 
						"error", brb.getString("VALIDATION_ERROR"), errorTable);
					return req.getParameter("pageName");
				}
			} else {
				try {
					areValidChoices =
						handler.validateQueueRelationship(info, getEMConnection(info), bean, 
							captName, propName, appName, false);
				} catch (AdminObjectException e) {
					ResourceBundle brb =
						ResourceBundle.getBundle(
							StreamsMsg.class.getName(),
							NLSUtil.getClientLocale(req));
					errorTable.put(brb.getString("VALIDATION_ERROR"), 
						brb.getString("DISTRIB_ERROR"));
					setErrorMessage(req, "", 
						"error", brb.getString("VALIDATION_ERROR"), errorTable);
					return req.getParameter("pageName");
				}
			}
						
			if (!areValidChoices) {
				ResourceBundle brb =
					NLSUtil.getBundle(
						StrmSetupMsg.class.getName(),
						req);
				setErrorMessage(req, brb.getString("MISSING_RELATIONSHIP"),
					"error", brb.getString("ERROR"), errorTable);
				return req.getParameter("pageName");
			}
		}
	
		if (hadError) {
			setErrorMessage(req, "", "error", rb.getString("ERROR"), errorTable);
			return req.getParameter("pageName");
		}
	
		constructSummarySteps(info, selectedTS);
		return SUMMARY_PAGE;
	}
	
	/**
	 * constructSummarySteps
	 * builds the summary text of the planned actions and sets it on the bean
	 * 
	 * @param info
	 * @param selectedTS
	 */
	private void constructSummarySteps(PageInfo info, String selectedTS)
	{
		HttpServletRequest req = info.getServletRequest();
		TTSBean bean = (TTSBean) getBean(info);
		if (bean == null) {			
			return;
		}
		
		ResourceBundle trb = 
			ResourceBundle.getBundle(
				TTSMsg.class.getName(),
				NLSUtil.getClientLocale(req));
				
		ResourceBundle rb =
			ResourceBundle.getBundle(
					StreamsMsg.class.getName(),
					NLSUtil.getClientLocale(req));
		
		StringBuffer buffer = new StringBuffer();
	
		buffer.append(trb.getString("SRC_DB") + ": " + 
			req.getParameter("target"));
		buffer.append("\n");

		if (isGridControl(info)) {
			buffer.append(trb.getString("DEST_DB") + ": " + 
				bean.getTarDB());
		} else {	
			buffer.append(trb.getString("DEST_DB") + ": " + 
				bean.getDestSid());
		}
		
		buffer.append("\n\n");
	
		buffer.append(rb.getString("SETUP_OP_KEY"));
		buffer.append("\n");
		if (bean.isSrcCreateAdmin()) {
			MessageFormat formatter = 
				new MessageFormat(trb.getString("CREATE_SRC_ADMIN"));	
			Object[] args = { bean.getSrcStrmUser() };
			buffer.append(formatter.format(args));
			buffer.append("\n");
		}
		if (bean.isDestCreateAdmin()) {
			MessageFormat formatter = 
				new MessageFormat(trb.getString("CREATE_DEST_ADMIN"));	
			Object[] args = { bean.getDestStrmUser() };
			buffer.append(formatter.format(args));
			buffer.append("\n");
		}
		buffer.append(trb.getString("SETUP_STREAMS"));
		buffer.append("\n");
				
		if (bean.getGenerateScript().equals(ONE) ||
				bean.getGenerateScript().equals(TWO)) {
			MessageFormat formatter = 
				new MessageFormat(rb.getString("GEN_SCRIPT"));	
			Object[] args = { bean.getSourceDirectoryObject() };
			buffer.append(formatter.format(args));
			buffer.append("\n");
		}
					
		if (bean.isBiReplication()) {
			buffer.append(rb.getString("BI_DIR_OP"));
		}

		buffer.append("\n\n");
	
		buffer.append(rb.getString("CLONE_OP_KEY"));
		buffer.append("\n");

		// array of tablespaces
		Vector tbsps = 
			parseAndReturnData(selectedTS);
		if (tbsps != null &&
					!tbsps.isEmpty()) {

			MessageFormat formatter = 
				new MessageFormat(rb.getString("CLONE_TS"));
			int size = tbsps.size();
			StringBuffer tbspNames = 
				new StringBuffer();
			for (int i = 0; i < size; i++) {
				String tbspName =
				 		(String) tbsps.elementAt(i);
				tbspNames.append(tbspName);
			 	if (i < size - 1) {
			 		tbspNames.append(",");
			 	}
			}
			Object[] arg = { tbspNames.toString() };
			String message = formatter.format(arg);

			buffer.append(message);
		}
	
		buffer.append("\n\n");
	
		buffer.append(rb.getString("STARTUP_OP_KEY"));
		buffer.append("\n");
		
		buffer.append(rb.getString("STARTUP_OP_T1"));
		buffer.append("\n");
        buffer.append(rb.getString("STARTUP_OP_T2"));

		bean.setActions(buffer.toString());
	}
	
	/**
	 * onSummaryPage
	 * 
	 * @param info current PageInfo
	 * @return String next page <code>SUMMARY_PAGE</code>
	 */
	private String onSummaryPage(PageInfo info)
	{
		return validateTSOptions(info);
	}
	
	/**
	 * prepareAndShowTSPage
	 * saves the destination page data and queries for available
	 * tablespaces before showing the tablespace page.
	 * 
	 * @param info current PageInfo
	 * @return String next page <code>TS_PAGE</code> or the current page on error
	 */
	private String prepareAndShowTSPage(PageInfo info) 
	{
		// get the page
		HttpServletRequest req = info.getServletRequest();
		String pageName = req.getParameter("pageName");
		
		if (pageName.equals(DDBGC_PAGE)) {
			// first send to bean
			pageName = saveDestPageDataToBeanGC(info);
			// only continue when the destination data was accepted
			if (pageName.equals(TS_PAGE)) {
				// set default names
				TTSBean bean = (TTSBean) getBean(info);
				if (bean != null) {
					bean.setCaptureName("STREAMS_CAPTURE");
					bean.setPropagateName("STREAMS_PROPAGATION");
					bean.setApplyName("STREAMS_APPLY");
					// query db for avail tbsps
					TTSCommandHandler handler = TTSCommandHandler.getInstance();
					handler.populateTablespaces(getEMConnection(info), bean);
				}
			}
			return pageName;
		} else if (pageName.equals(DDBDC_PAGE)) {
			// first send to bean
			pageName = saveDestPageDataToBeanDC(info);
			// only continue when the destination data was accepted
			if (pageName.equals(TS_PAGE)) {
				// set default names
				TTSBean bean = (TTSBean) getBean(info);
				if (bean != null) {
					bean.setCaptureName("STREAMS_CAPTURE");
					bean.setPropagateName("STREAMS_PROPAGATION");
					bean.setApplyName("STREAMS_APPLY");
				}
				// query db for avail tbsps
				TTSCommandHandler handler = TTSCommandHandler.getInstance();
				handler.populateTablespaces(getEMConnection(info), 
					(TTSBean) getBean(info));
			}
			return pageName;
		} else if (pageName.equals(SUMMARY_PAGE)) {
			return TS_PAGE;
		}
		else {
			return TS_PAGE;
		}
	}

	private String getArchiveLogMode(PageInfo info) {
			
			String archLog = null;
			
			if (handler == null) {
				handler = TTSCommandHandler.getInstance();
			}
			
			try {
				archLog = handler.getDBLogMode(getEMConnection(info));
			} catch (SQLException e) {
				if (s_log.isDebugEnabled()) {
					s_log.debug("Exception getting the db log mode : " + e.toString());
				}
			}
			
			return archLog;
		}
	
	private boolean isGridControl(PageInfo info) {
		
		ServletContext context = 
			info.getServletContext();

		return !EMServletUtil.isEmbeddedDBConsoleMode(context);	
	}
	
	/**
	 * on the confirmation page, the user will specify some host credentials
	 * to be used for running replicate tablespaces.  This method
	 * verifies them against the target's host.
	 * 
	 * @param username
	 * @param password
	 * @return boolean true-on success
	 */
	private boolean verifyHostCredentials(PageInfo info, String username, String password) throws Exception
	{
		HttpServletRequest request =
			info.getServletRequest();
		String dbName = request.getParameter("target");
		String type = request.getParameter("type");
		OracleConnection conn = 
			null;
		try {
			conn = ((ConnectionService) 
					ServiceUtil.getService(info.getServletContext(), ConnectionService.class.getName()))
						.getConnection(request);

			// use the host credentials to verify
			boolean valid = StreamsRemoteHelper.verifyCredentials(conn, username, 
							password, dbName, type, NLSUtil.getClientLocale(request));
			if (valid) {
				return true;
			}
		} catch (Exception e) { 
			if (s_log.isDebugEnabled()) {
				s_log.debug("Exception validating host user : " + e.toString());
			}
			throw e;
		}

		return false;
	}
	
	private void setCancelURL(PageInfo info)
	{
		HttpServletRequest request =
			info.getServletRequest();
		
		String forwardURI = null;
		
		String invocationPage = 
			(String) getCachedObject(info, "invocationPage");
			
		// map the target and its type
		Map params = new HashMap();
		params.put("target", request.getParameter("target"));
		params.put("type", request.getParameter("type"));
		
		if (invocationPage != null) {
			
			if (invocationPage.equals("applyMain")) {
				params.put("event", "applyMain");		
				forwardURI = URLUtil.getURL(request.getContextPath() + 
					"/console/database/dist/streams/apply", params); 
			} else if (invocationPage.equals("captureMain")) {
				params.put("event", "captureMain");		
				forwardURI = URLUtil.getURL(request.getContextPath() + 
					"/console/database/dist/streams/capture", params); 
			} else if (invocationPage.equals("propagateMain")) {
				params.put("event", "propagateMain");		
				forwardURI = URLUtil.getURL(request.getContextPath() + 
					"/console/database/dist/streams/propagate", params); 
			} else if (invocationPage.equals("dbMain")) {
				params.put("event", "doLoad");
				params.put("pageNum", "4");
				forwardURI = URLUtil.getURL(request.getContextPath() + 
					"/console/database/instance/sitemap", params);			
			} else if (invocationPage.equals("setupMain")) {
				params.put("event", "showOptions");
				forwardURI = URLUtil.getURL(request.getContextPath() +
					"/console/database/dist/streams", params);
			} else if (invocationPage.equals("overviewMain")) {
				forwardURI = URLUtil.getURL(request.getContextPath() +
					"/console/database/dist/streams/streamsOverview", params);
			}
			
			request.setAttribute("cancelURL", forwardURI);
		}	
	}
	
	private Object getScheduleBean(PageInfo info) 
	{
		HttpServletRequest request =
			info.getServletRequest();
		ScheduleBean bean = 
			(ScheduleBean) getCachedObject(info, 
				"SCHEDULEBEAN_" + getEMConnection(info).getUsername());
		
		if (bean == null) {
			
			try {	
				
				bean = 
					new ScheduleBean();
				bean.setConnection(
					((ConnectionService) 
					ServiceUtil.getService(info.getServletContext(), ConnectionService.class.getName()))
						.getConnection(request));
						
				bean.init("now", "oneTimeOnly", "indefinite", null, null, 
										0, 0, true);
			} catch (SQLException se) {
				if (s_log.isDebugEnabled()) {
					s_log.debug("SQLException getting repository connection : " + se.toString());
				}
			}
			
			// cache the schedulebean
			setCachedObject(info, 
				"SCHEDULEBEAN_" + getEMConnection(info).getUsername(), bean);
		}
			
		return bean;
	}
	
	public PageForward handleEvent(PageInfo info)
    	throws ServletException, IOException
	{
		PageForward pf = super.handleEvent(info);
        String fileName = info.getFileName();
        if(!validateFileNameState(fileName, info)) {
        	HashMap params = new HashMap();
        	params.put("timeout_msg", NLSUtil.getBundle(DBObjectMsg.class.getName(), info.getServletRequest()).getString("OBJECT_TIMEOUT_MSG"));
        	params.put("event", "doLoad");
        	params.put("ctxType", "Databases");
        	String timeoutURL = URLUtil.getURL(info.getServletRequest().getContextPath() + "/console/database/instance/sitemap", params);
        	pf = new PageForward(ParamUtil.appendParams(timeoutURL, "target, type", info.getServletRequest()),
        			true);
        	return pf;
        }
        return pf;
	}
	
	public String getHelpTopic(PageInfo info) 
	{	
		String helpTopic = null;		
		String fileName = info.getFileName();

		if (fileName.equals(SRCDB_PAGE)) {
			helpTopic = "strms_cs_tspace_source_db";
		} else if (fileName.equals(SRC_CA_PAGE)) {
			helpTopic = "strms_cs_tspace_source_admin";
		} else if (fileName.equals(DST_CA_PAGE)) {
			helpTopic = "strms_cs_rep_tspace_dest_admin";
		} else if (fileName.equals(DST_CA_DC_PAGE)) {
			helpTopic = "strms_cs_rep_tspace_dest_admin";
		} else if (fileName.equals(DDBGC_PAGE)) {
			helpTopic = "strms_cs_rep_tspace_dest_db";
		} else if (fileName.equals(DDBDC_PAGE)) {
			helpTopic = "strms_cs_rep_tspace_dbc_dest_db";
		} else if (fileName.equals(TS_PAGE)) {
			helpTopic = "strms_cs_rep_tspace_tablespaces";
		} else if (fileName.equals(SUMMARY_PAGE)) {
			helpTopic = "strms_cs_rep_tspace_review";
		} else if (fileName.equals(SCRIPT_PAGE)) {
			helpTopic = "strms_cs_rep_tspace_save_scripts";
		} else if (fileName.equals(SDIR_PAGE) ||
							fileName.equals(DDIR_PAGE)) {
			helpTopic = "strms_cs_rep_tspace_create_directory_object";
		} else if (fileName.equals(SCHEDULE_PAGE)) {
			helpTopic = "strms_cs_rep_tspace_schedule_job";
		} else if (fileName.equals(CONF_PAGE)) {
			helpTopic = "strms_cs_rep_tspace_job_confirmation";
		}
		
		return helpTopic;
	}
	
    /**
	 * Determines if the given url parameter string represents a
	 * valid positive integer value.
	 * <p>
	 * With {@code allowZero} set to {@code true} only a parsable integer
	 * greater than 0 is accepted. With {@code allowZero} set to
	 * {@code false} the value 0 and a null or blank string are
	 * accepted as well.
	 * </p>
	 *
	 * @param urlIntParam
	 * @param allowZero
	 * @return {@code true} if the given value is accepted, {@code false} otherwise
	 */
	public static boolean isValidPositiveInt(String urlIntParam, boolean allowZero)
	{
		boolean isValid = false;
		int intValue = 0;

		if (urlIntParam != null && urlIntParam.trim().length() > 0)
		{
			try
			{
				intValue = Integer.parseInt(urlIntParam);
				if (intValue > 0)
				{
					isValid = true;
				}
				else if (0 == intValue && !allowZero)
				{
					isValid = true;
				}
			}
			catch (Exception exc)
			{
				isValid = false;
			}
		}
		else
		{
			isValid = allowZero ? false: true ;
		}

		return isValid;
	}

}
