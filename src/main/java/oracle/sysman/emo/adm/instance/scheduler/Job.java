/*
 * Backs the scheduler job pages. The job's editable attributes live in JobAttributes objects that
 * the base class holds as a current set and an original set. From them this class builds choice
 * lists, headers, and javascript or page URLs for the UI. It also runs its own JDBC queries
 * against the scheduler dictionary views to fill the program, class, procedure and chain pickers,
 * the job history, the run details, the status details and the running chains. Each paged list is
 * cached in a field together with a one-based position, so size and navigation getters expect the
 * matching list to have been built first. Chain actions run anonymous DBMS_SCHEDULER blocks,
 * commit, then reload the running-chain list and put a confirmation or error table on the request.
 */
package oracle.sysman.emo.adm.instance.scheduler;

import java.sql.Clob;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleResultSet;
import oracle.sysman.db.adm.LinkingUtil;
import oracle.sysman.db.adm.inst.schr.JobsBean;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.adm.util.DoubleComparator;
import oracle.sysman.db.adm.util.NamedStringComparator;
import oracle.sysman.db.adm.util.NamedValueComparator;
import oracle.sysman.db.adm.util.SearchKeyUtils;
import oracle.sysman.db.adm.util.TimestampComparator;
import oracle.sysman.db.util.ColumnInfo;
import oracle.sysman.db.util.GenDataObjectList;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.EMObjectSQLGenerator;
import oracle.sysman.emo.adm.instance.scheduler.chain.ChainTopoUtil;
import oracle.sysman.emo.adm.instance.scheduler.chain.IChainTopo;
import oracle.sysman.emo.adm.schema.QueueDataSource;
import oracle.sysman.emo.adm.schema.QueueUIDataSource;
import oracle.sysman.emo.adm.schema.SchemaObject;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Scheduler job bean. Its main responsibility is to handle UI requests
 * and to initialize and keep state for various UI components.
 */
public class Job extends SchemaObject {

   /**
    * Static variable for Trace/Log facility
    */
   private static final Category m_log = Category.getInstance(
	   (Job.jobClass == null) ? 
       (Job.jobClass = classForName("oracle.sysman.emo.adm.instance.scheduler.Job")) :
       Job.jobClass );

   /**
    * SQL Generator for this bean.
    */
   private JobSQLGenerator m_JobSQLGenerator = null;

   /**
    * List of choices for priority.
    */
   private GenDataObjectList m_priorityList = null;

   /**
    * List of choices for boolean value.
    */
   private GenDataObjectList m_booleanList = null;

   /**
    * List of choices for logging level.
    */
   private GenDataObjectList m_loggingList = null;

   /**
    * List of choices for action type.
    */
   private GenDataObjectList m_actionTypeList = null;

   /**
    * List of choices for argument value options.
    */
   private GenDataObjectList m_optionList = null;

   /**
    * List of program in form of GenDataObjectList.
    */
   private GenDataObjectList m_programList = null;

   /**
    * Owner for search window.
    */
   private String m_programOwner = "";

   /**
    * Name for search window.
    */
   private String m_programName = "";

   /**
    * Position in the List of Program.
    */
   private int m_programVal = 1;

   /**
    * flag shows whether this is a new program search or not.
    */
   private boolean m_bNewProgSearch = true;

   /**
    * List of class in form of GenDataObjectList.
    */
   private GenDataObjectList m_classList = null;

   /**
    * Class Name for search window.
    */
   private String m_className = "";

   /**
    * Position in the List of Class.
    */
   private int m_classVal = 1;

   /**
    * flag shows whether this is a new class search or not.
    */
   private boolean m_bNewClassSearch = true;

   /**
    * List of procedure in form of GenDataObjectList.
    */
   private GenDataObjectList m_procList = null;

   /**
    * Owner for search window.
    */
   private String m_procOwner = "";

   /**
    * Name for search window.
    */
   private String m_procName = "";

   /**
    * Position in the List of Procedure.
    */
   private int m_procVal = 1;

   /**
    * flag shows whether this is a new proc search or not.
    */
   private boolean m_bNewProcSearch = true;

   /**
    * List of chain in form of GenDataObjectList.
    */
   private GenDataObjectList m_chainList = null;

   /**
    * Owner for search window.
    */
   private String m_chainOwner = "";

   /**
    * Name for search window.
    */
   private String m_chainName = "";

   /**
    * Position in the List of Chain.
    */
   private int m_chainVal = 1;

   /**
    * flag shows whether this is a new chain search or not.
    */
   private boolean m_bNewChainSearch = true;

   /**
    * List of Inline Argument.
    */
   private GenDataObjectList m_inlineArgList = null;

   /**
    * Position in the List of Inline Arguement.
    */
   private int m_inlineArgVal = 1;

   /**
    * State of the argument section.
    */
   private String m_argState = "3";

   /**
    * List of JobHist in form of GenDataObjectList.
    */
   private GenDataObjectList m_histList = null;

   /**
    * Position in the List of History.
    */
   private int m_histVal = 1;

   /*
    * Store attributes for selected job history. Use to initialize History Detail page.
    */
   private JobHist m_jobHist = null;

   /**
    * List of RunChain in form of GenDataObjectList.
    */
   private GenDataObjectList m_runChainList = null;

   /**
    * Position in the List of RunChain.
    */
   private int m_runChainVal = 1;
   
   /**
    * Page from which the job page was reached.
    */
   private String m_fromPage = "";
   
   /**
    * Plain flag exposed through setNeedInit and getNeedInit. It stays false until a caller sets
    * it.
    */
   private boolean m_needInit = false;

   /**
    * Job default settings supplied through setJobDefault; null until a caller provides them.
    */
   private JobDefault m_jobDefault = null;

   /**
    * Built in the constructor over the current attributes' schedule type attributes. revert binds
    * it again so it keeps working on whatever the current attributes hold.
    */
   private ScheduleType m_scheduleType = null;

   /**
    * Indicates whether version is 10.2 or higher.
    */
   private boolean m_b102 = false;

   /**
    * Rebuilt on every getRefreshChoiceList call. It holds two options whose values are RT_60 and
    * RT.
    */
   private GenDataObjectList m_refreshChoiceList = null;
   /**
    * Selected refresh option. It defaults to RT, the value of the second choice in
    * getRefreshChoiceList.
    */
   private String m_refreshChoice = "RT";
   /**
    * Topology display flags for the run page (m_isShowTopo) and the status page
    * (m_isStatusShowTopo). They are plain values set and read by the UI and start true.
    */
   private boolean m_isShowTopo = true;
   /**
    * Set to the current time near the end of initChain, even when loading the topology failed. It
    * stays null until initChain first runs with a non-empty chain name.
    */
   private Date    m_topoDate = null;
   private boolean m_isStatusShowTopo = true;

   /**
    * Rows of the status detail table built by initStatusDetail. m_statusVal is its one-based page
    * position.
    */
   private GenDataObjectList m_statusList = null;
   private int m_statusVal = 1;
   /**
    * Log id that initStatus or initStatusDetail last ran for. handleSort and handleNavigation
    * compare it with the request's log_id to decide whether the status list must be rebuilt.
    */
   private String m_logID = "";
   /**
    * Completed status, formatted date and duration in minutes of a run. initStatus fills them, or
    * the first top-level CHAIN_RUN row in initStatusDetail does. When a query finds no matching
    * row they keep their earlier values.
    */
   private String m_completedStatus = "";
   private String m_completedDate = "";
   private double m_completedDuration = 0;
   /**
    * Queue sources built on demand from the connection and m_queueSearchCriteria.
    * resetQueueDataSource replaces both. getQueueDataSource also replaces the data source when it
    * has to create the UI source.
    */
   private QueueDataSource     m_queueDataSource   = null;
   private QueueUIDataSource   m_queueUIDataSource = null;
   /**
    * Criteria handed to each new QueueDataSource. Changing it has no effect until the sources are
    * built again.
    */
   private String              m_queueSearchCriteria = null;


   /**
    * Constructor.
    */
   public Job() {
      // The current and original attributes are separate instances, so edits made through the
      // setters below touch only the current set. The schedule type bean is tied to the current
      // set's schedule type attributes, which is why revert ties it again.
      JobAttributes jobAttributes = new JobAttributes();
      setCurrentAttributes(jobAttributes);
      setOriginalAttributes(new JobAttributes());
      m_scheduleType = new JobScheduleType(this, jobAttributes.m_scheduleTypeAttributes);
   }

   /**
    * True only after initializeAll found a connection at version 10.2 or higher; false before that
    * or when there was no connection.
    */
   public boolean getIsVer102Higher() {
      return m_b102;
   }

   /**
    * Sets and Gets JobDefault.
    */
   public void setJobDefault(JobDefault jobDefault) {
      m_jobDefault = jobDefault;
   }

   /**
    * Returns whatever setJobDefault stored, or null if it was never called.
    */
   public JobDefault getJobDefault() {
      return m_jobDefault;
   }


   /**
    * Returns job name with quotes removed.
    */
   public String getJobName() {
      // A null name gives an empty string, so callers never see null. Otherwise the stored SQL
      // form is passed through BeanUtils.prepForDisplay, the counterpart of the prepForSQL call in
      // setJobName.
      String jobname = getName();
      if (jobname == null) {
         return "";
      }
      else {
         return BeanUtils.prepForDisplay(jobname);
      }
   }

   
   /**
    * Sets job name with quotes added.
    */
   public void setJobName(String jobName) {
      // The name is stored through BeanUtils.prepForSQL, so getName holds the SQL form while
      // getJobName converts it back for display.
      setName(BeanUtils.prepForSQL(jobName));
   }

   /**
    * Sets and Gets Program.
    */
   public void setProgram(String program) {
      ((JobAttributes) getCurrentAttributes()).m_program = program;
   }

   /**
    * Like every attribute accessor in this class, it reads the current attributes and never the
    * original set.
    */
   public String getProgram() {
      return ((JobAttributes) getCurrentAttributes()).m_program;
   }

   /** 
    * Returns Action for Configuration page.
    */
   public String getAction() {
      // The action comes from the field that the command type selects: 1 the program, 2 the PL/SQL
      // block, 3 the stored procedure, 4 the executable, 5 the chain. Any other value, including
      // null, yields an empty string. For example, cmdType "3" with m_sp "HR.P" returns "HR.P"
      // even when m_program is also filled.
      String action = "";
      JobAttributes jobAttributes = (JobAttributes) getCurrentAttributes();
      String cmdType = jobAttributes.m_cmdType;
      if ("1".equals(cmdType)) {
         action = jobAttributes.m_program;
      }
      else if ("2".equals(cmdType)) {
         action = jobAttributes.m_plsql;
      }
      else if ("3".equals(cmdType)) {
         action = jobAttributes.m_sp;
      }
      else if ("4".equals(cmdType)) {
         action = jobAttributes.m_exe;
      }
      else if ("5".equals(cmdType)) {
         action = jobAttributes.m_chain;
      }
      return action;
   }

   /**
    * Sets and Gets Action Type.
    */
   public void setActionType(String actionType) {
      ((JobAttributes) getCurrentAttributes()).m_actionType = actionType;
   }

   /**
    * Either set directly or derived by setCmdType. getIsChain, getArgState and
    * getDisplayActionType all read it.
    */
   public String getActionType() {
      return ((JobAttributes) getCurrentAttributes()).m_actionType;
   }

   /**
    * Sets and Gets Number of Arguments.
    */
   public void setArgNum(String argNum) {
      ((JobAttributes) getCurrentAttributes()).m_argNum = argNum;
   }

   public String getArgNum() {
      return ((JobAttributes) getCurrentAttributes()).m_argNum;
   }

   /**
    * Sets and Gets Schedule Limit.
    */
   public void setScheduleLimit(String scheduleLimit) {
      ((JobAttributes) getCurrentAttributes()).m_scheduleLimit = scheduleLimit;
   }

   public String getScheduleLimit() {
      return ((JobAttributes) getCurrentAttributes()).m_scheduleLimit;
   }

   /**
    * Sets and Gets Job Class.
    */
   public void setJobClass(String jobClass) {
      ((JobAttributes) getCurrentAttributes()).m_jobClass = jobClass;
   }

   public String getJobClass() {
      return ((JobAttributes) getCurrentAttributes()).m_jobClass;
   }

   /**
    * Sets and gets Comment.
    */
   public void setComment(String jobComment) {
      ((JobAttributes) getCurrentAttributes()).m_jobComment = jobComment;
   }

   public String getComment() {
      return ((JobAttributes) getCurrentAttributes()).m_jobComment;
   }

   /**
    * Sets and Gets Priority.
    */
   public void setPriority(String priority) {
      ((JobAttributes) getCurrentAttributes()).m_priority = priority;
   }

   /**
    * Holds a priority code from 1 to 5 as text, the values offered by getPriorityList and labelled
    * by getDisplayPriority.
    */
   public String getPriority() {
      return ((JobAttributes) getCurrentAttributes()).m_priority;
   }

   /**
    * Sets and Gets Flag Enabled value.
    */
   public void setEnabled(String enabled) {
      ((JobAttributes) getCurrentAttributes()).m_enabled = enabled;
   }

   public String getEnabled() {
      return ((JobAttributes) getCurrentAttributes()).m_enabled;
   }

   /**
    * Sets and Gets Max Runs.
    */
   public void setMaxRuns(String maxRuns) {
      ((JobAttributes) getCurrentAttributes()).m_maxRuns = maxRuns;
   }

   public String getMaxRuns() {
      return ((JobAttributes) getCurrentAttributes()).m_maxRuns;
   }

   /**
    * Sets and Gets Max Failues.
    */
   public void setMaxFailues(String maxFailues) {
      ((JobAttributes) getCurrentAttributes()).m_maxFailues = maxFailues;
   }

   public String getMaxFailues() {
      return ((JobAttributes) getCurrentAttributes()).m_maxFailues;
   }

   /**
    * Sets and Gets Logging Level.
    */
   public void setLoggingLevel(String loggingLevel) {
      ((JobAttributes) getCurrentAttributes()).m_loggingLevel = loggingLevel;
   }

   /**
    * Holds a DBMS_SCHEDULER logging constant name as text, the values offered by getLoggingList.
    */
   public String getLoggingLevel() {
      return ((JobAttributes) getCurrentAttributes()).m_loggingLevel;
   }

   /**
    * Sets and Gets Job Weight.
    */
   public void setJobWeight(String jobWeight) {
      ((JobAttributes) getCurrentAttributes()).m_jobWeight = jobWeight;
   }

   public String getJobWeight() {
      return ((JobAttributes) getCurrentAttributes()).m_jobWeight;
   }

   /**
    * Sets and Gets Instance Stick.
    */
   public void setInstStick(String instStick) {
      ((JobAttributes) getCurrentAttributes()).m_instStick = instStick;
   }

   public String getInstStick() {
      return ((JobAttributes) getCurrentAttributes()).m_instStick;
   }

   /**
    * Sets and Gets Flag Persistent value.
    */
   public void setPersistent(String persistent) {
      ((JobAttributes) getCurrentAttributes()).m_persistent = persistent;
   }

   public String getPersistent() {
      return ((JobAttributes) getCurrentAttributes()).m_persistent;
   }

   /**
    * Sets and Gets Flag Restartable value.
    */
   public void setRestartable(String restartable) {
      ((JobAttributes) getCurrentAttributes()).m_restartable = restartable;
   }

   public String getRestartable() {
      return ((JobAttributes) getCurrentAttributes()).m_restartable;
   }

   /**
    * Sets and Gets Program Type.
    */
   public void setProgramType(String programType) {
      ((JobAttributes) getCurrentAttributes()).m_programType = programType;
   }

   /**
    * Written by setCmdType. getArgState treats the value 1 as a named program whose argument rows
    * decide the state.
    */
   public String getProgramType() {
      return ((JobAttributes) getCurrentAttributes()).m_programType;
   }

   /**
    * Sets and Gets Command Type.
    */
   public void setCmdType(String cmdType) {
      // Derives the program type and action type from the command type. "1" gives program type 1
      // and no action type. "2" to "5" give program type 2 with PLSQL_BLOCK, STORED_PROCEDURE,
      // EXECUTABLE or CHAIN. Any other value, including null, gives program type 3 and no action
      // type. The command type itself is stored last, unchanged.
      JobAttributes currentAttributes = (JobAttributes) getCurrentAttributes();
      if ("1".equals(cmdType)) {
         currentAttributes.m_programType = "1";
         currentAttributes.m_actionType = "";
      }
      else if ("2".equals(cmdType)) {
         currentAttributes.m_programType = "2";
         currentAttributes.m_actionType = "PLSQL_BLOCK";
      }
      else if ("3".equals(cmdType)) {
         currentAttributes.m_programType = "2";
         currentAttributes.m_actionType = "STORED_PROCEDURE";
      }
      else if ("4".equals(cmdType)) {
         currentAttributes.m_programType = "2";
         currentAttributes.m_actionType = "EXECUTABLE";
      }
      else if ("5".equals(cmdType)) {
         currentAttributes.m_programType = "2";
         currentAttributes.m_actionType = "CHAIN";
      }
      else {
         currentAttributes.m_programType = "3";
         currentAttributes.m_actionType = "";
      }
      currentAttributes.m_cmdType = cmdType;
   }

   /**
    * Stored exactly as passed to setCmdType. getAction, showProgArg, isStopExe and getCmdUrl
    * branch on it.
    */
   public String getCmdType() {
      return ((JobAttributes) getCurrentAttributes()).m_cmdType;
   }

   /**
    * Sets and Gets PLSQL.
    */
   public void setPlsql(String plsql) {
      ((JobAttributes) getCurrentAttributes()).m_plsql = processAction(plsql);
   }

   /**
    * Returns the block as setPlsql stored it, with carriage returns already removed by
    * processAction.
    */
   public String getPlsql() {
      return ((JobAttributes) getCurrentAttributes()).m_plsql;
   }

   /**
    * Transfer processed action into a Vector for program call.
    */
   public Vector getPlsqlList() {
      // Wraps the stored PL/SQL block in a one-element Vector. A null block yields a Vector that
      // holds a single null.
      JobAttributes currentAttributes = (JobAttributes) getCurrentAttributes();
      Vector v = new Vector();
      v.addElement(currentAttributes.m_plsql);
      return v;
   }

   /**
    * Sets and Gets value (SP).
    */
   public void setProc(String sp) {
      ((JobAttributes) getCurrentAttributes()).m_sp = sp;
   }

   /**
    * Stored procedure name as entered. showProgArg splits it at the first dot into owner and
    * procedure.
    */
   public String getProc() {
      return ((JobAttributes) getCurrentAttributes()).m_sp;
   }

   /**
    * Sets and Gets value (EXE).
    */
   public void setExe(String exe) {
      ((JobAttributes) getCurrentAttributes()).m_exe = exe;
   }

   public String getExe() {
      return ((JobAttributes) getCurrentAttributes()).m_exe;
   }

   /**
    * Sets and Gets value (Chain).
    */
   public void setChain(String chain) {
      ((JobAttributes) getCurrentAttributes()).m_chain = chain;
   }

   /**
    * Chain name as entered. initChain and getCmdUrl split it at the first dot into owner and
    * chain.
    */
   public String getChain() {
      return ((JobAttributes) getCurrentAttributes()).m_chain;
   }

   /**
    * Return Header title for create/edit Jobs.
    */
   public String getHeader() {
      // The bundle base name is taken from the JobsMsg class object, which is resolved once and
      // cached in jobsMsgClass. The same lookup repeats throughout the class.
      ResourceBundle bundle = 
         ResourceBundle.getBundle( ((jobsMsgClass == null) ? 
                                    (jobsMsgClass = classForName("oracle.sysman.db.rsc.inst.JobsMsg")) :
                                     jobsMsgClass).getName(), getLocale());
      String retStr;
      // In creating mode the CREATE_JOB text stands alone. In edit mode schema.job is appended to
      // the EDIT_JOB text with no separator, so any spacing must come from the bundle text.
      if (isCreating()) {
         retStr = bundle.getString("CREATE_JOB");
      }
      else {
         StringBuffer sb = new StringBuffer(bundle.getString("EDIT_JOB"));
         sb.append(getSchemaName());
         sb.append(".");
         sb.append(getJobName());
         retStr = sb.toString();
      }
      return retStr;
   }

   /**
    * Return Header title for View Run form.
    */
   public String getViewRunHeader() { 
      ResourceBundle bundle = 
	      ResourceBundle.getBundle( ((jobsMsgClass == null) ? 
                                    (jobsMsgClass = classForName("oracle.sysman.db.rsc.inst.JobsMsg")) :
			                         jobsMsgClass).getName(), getLocale());
      // Unlike the other headers, a colon is inserted between the VIEW_JOB_STATUS text and
      // schema.job.
      StringBuffer sb = new StringBuffer();
      sb.append(bundle.getString("VIEW_JOB_STATUS"));
      sb.append(":");
      sb.append(getSchemaName());
      sb.append(".");
      sb.append(getJobName());
      return sb.toString();
   }

   /**
    * Return Header title for View Jobs form.
    */
   public String getViewHeader() {
      ResourceBundle bundle = 
         ResourceBundle.getBundle( ((jobsMsgClass == null) ? 
                                    (jobsMsgClass = classForName("oracle.sysman.db.rsc.inst.JobsMsg")) :
                                     jobsMsgClass).getName(), getLocale());
      // Same layout as the edit header: the VIEW_JOB text directly followed by schema.job.
      StringBuffer sb = new StringBuffer(bundle.getString("VIEW_JOB"));
      sb.append(getSchemaName());
      sb.append(".");
      sb.append(getJobName());
      return sb.toString();
   }

   /**
    * Select link for Schema Name.
    *
    * @param info  Page Context.
    */
   public String getSchemaURL(PageInfo info) {
      // Builds a javascript: string that opens the selectSchemaName page in a 700 by 500 window
      // named lovWindow, passing myCallBack. The target and type request parameters are carried
      // over by ParamUtil.appendParams. The trailing return false keeps the browser from following
      // the link itself.
      HttpServletRequest request = info.getServletRequest();
      StringBuffer sb = new StringBuffer();
      sb.append("javascript:openWindow(window, '");
      String nurl = "job?event=selectSchemaName&state=create";
      String retStr = ParamUtil.appendParams(nurl, "target,type", request);
      sb.append(retStr);
      sb.append("',");
      sb.append("'lovWindow',");
      sb.append("{width:700, height:500},");
      sb.append("true,");
      sb.append("'dialog',");
      sb.append("myCallBack);");
      sb.append("return false;");
      return sb.toString();
   }

   /**
    * Select link for Queue Name.
    *
    * @param info  Page Context.
    */
   public String getQueueURL(PageInfo info) {
      // Same dialog string as getSchemaURL, but it opens the selectQueueName event.
      HttpServletRequest request = info.getServletRequest();
      StringBuffer sb = new StringBuffer();
      sb.append("javascript:openWindow(window, '");
      String nurl = "job?event=selectQueueName&state=create";
      String retStr = ParamUtil.appendParams(nurl, "target,type", request);
      sb.append(retStr);
      sb.append("',");
      sb.append("'lovWindow',");
      sb.append("{width:700, height:500},");
      sb.append("true,");
      sb.append("'dialog',");
      sb.append("myCallBack);");
      sb.append("return false;");
      return sb.toString();
   }
   /**
    * Returns Priority List for choice selection.
    * @return GenDataObjectList The Priority Level List.
    */
   public GenDataObjectList getPriorityList() {
      // Rebuilt on every call. The jval codes 1 to 5 are the same codes getDisplayPriority maps
      // back to these labels, so the two methods must change together.
      ResourceBundle bundle = 
         ResourceBundle.getBundle( ((jobsMsgClass == null) ? 
                                    (jobsMsgClass = classForName("oracle.sysman.db.rsc.inst.JobsMsg")) :
                                     jobsMsgClass).getName(), getLocale());
      m_priorityList = new GenDataObjectList(false);
      DictionaryData dd;
      dd = new DictionaryData();
      dd.put("jtext", bundle.getString("VERY_HIGH"));
      dd.put("jval", "1");
      m_priorityList.addItem(dd);

      dd = new DictionaryData();
      dd.put("jtext", bundle.getString("HIGH"));
      dd.put("jval", "2");
      m_priorityList.addItem(dd);

      dd = new DictionaryData();
      dd.put("jtext", bundle.getString("MEDIUM"));
      dd.put("jval", "3");
      m_priorityList.addItem(dd);

      dd = new DictionaryData();
      dd.put("jtext", bundle.getString("LOW"));
      dd.put("jval", "4");
      m_priorityList.addItem(dd);

      dd = new DictionaryData();
      dd.put("jtext", bundle.getString("VERY_LOW"));
      dd.put("jval", "5");
      m_priorityList.addItem(dd);

      return m_priorityList;
   }

   /**
    * Returns Boolean value selection List for choice selection.
    * @return GenDataObjectList The Boolean List.
    */
   public GenDataObjectList getBooleanList() {
      ResourceBundle bundle = 
	      ResourceBundle.getBundle( ((jobsMsgClass == null) ? 
                                    (jobsMsgClass = classForName("oracle.sysman.db.rsc.inst.JobsMsg")) :
			                         jobsMsgClass).getName(), getLocale());
      // Rebuilt on every call. The stored values are the literal strings TRUE and FALSE, with
      // labels from the bundle.
      m_booleanList = new GenDataObjectList(false);
      DictionaryData dd;
      dd = new DictionaryData();
      dd.put("jtext", bundle.getString("TRUE"));
      dd.put("jval", "TRUE");
      m_booleanList.addItem(dd);

      dd = new DictionaryData();
      dd.put("jtext", bundle.getString("FALSE"));
      dd.put("jval", "FALSE");
      m_booleanList.addItem(dd);
      return m_booleanList;
  }

   /**
    * Returns Logging Level for choice selection.
    * @return GenDataObjectList The Logging Level List.
    */
   public GenDataObjectList getLoggingList() {
      ResourceBundle bundle = 
         ResourceBundle.getBundle( ((jobsMsgClass == null) ? 
                                    (jobsMsgClass = classForName("oracle.sysman.db.rsc.inst.JobsMsg")) :
                                     jobsMsgClass).getName(), getLocale());
      // The values are DBMS_SCHEDULER logging constant names as text, the exact strings
      // getDisplayLoggingLevel compares against.
      m_loggingList = new GenDataObjectList(false);
      DictionaryData dd;
      dd = new DictionaryData();
      dd.put("jtext", bundle.getString("FULL"));
      dd.put("jval", "DBMS_SCHEDULER.LOGGING_FULL");
      m_loggingList.addItem(dd);

      dd = new DictionaryData();
      dd.put("jtext", bundle.getString("RUNS"));
      dd.put("jval", "DBMS_SCHEDULER.LOGGING_RUNS");
      m_loggingList.addItem(dd);

      dd = new DictionaryData();
      dd.put("jtext", bundle.getString("OFF"));
      dd.put("jval", "DBMS_SCHEDULER.LOGGING_OFF");
      m_loggingList.addItem(dd);

      return m_loggingList;
   }


   /**
    * Returns Action Type List.
    * @return GenDataObjectList The Action Type List.
    */
   public GenDataObjectList getActionTypeList() {
      ResourceBundle bundle = 
		  ResourceBundle.getBundle( ((jobsMsgClass == null) ? 
				  					 (jobsMsgClass = classForName("oracle.sysman.db.rsc.inst.JobsMsg")) :
									 jobsMsgClass).getName(), getLocale());
      // The values match the action types that setCmdType assigns for command types 2, 3 and 4.
      m_actionTypeList = new GenDataObjectList(false);
      DictionaryData dd;
      dd = new DictionaryData();
      dd.put("jtext", bundle.getString("PLSQL"));
      dd.put("jval", "PLSQL_BLOCK");
      m_actionTypeList.addItem(dd);

      dd = new DictionaryData();
      dd.put("jtext", bundle.getString("PROC"));
      dd.put("jval", "STORED_PROCEDURE");
      m_actionTypeList.addItem(dd);

      dd = new DictionaryData();
      dd.put("jtext", bundle.getString("EXECUTABLE"));
      dd.put("jval", "EXECUTABLE");
      m_actionTypeList.addItem(dd);
      return m_actionTypeList;
   }


   /**
    * Returns the argument value options (use default or user defined).
    * @return GenDataObjectList The option List.
    */
   public GenDataObjectList getOptionList() {
      ResourceBundle bundle = 
		  ResourceBundle.getBundle( ((jobsMsgClass == null) ? 
				  					 (jobsMsgClass = classForName("oracle.sysman.db.rsc.inst.JobsMsg")) :
									 jobsMsgClass).getName(), getLocale());
      // Choice values TRUE and FALSE match the use_default entry that showProgArg sets to TRUE on
      // every program argument row.
      m_optionList = new GenDataObjectList(false);
      DictionaryData dd;
      dd = new DictionaryData();
      dd.put("jtext", bundle.getString("USE_DEFAULT"));
      dd.put("jval", "TRUE");
      m_optionList.addItem(dd);

      dd = new DictionaryData();
      dd.put("jtext", bundle.getString("USER_DEFINED"));
      dd.put("jval", "FALSE");
      m_optionList.addItem(dd);
      return m_optionList;
   }


   /**
    * Select link for Program Name.
    *
    * @param info  Page Context.
    */
   public String getProgURL(PageInfo info) {
      // In edit mode, sname and oname identify the job so the picker page can come back to it;
      // create mode sends only event and state. The URL is based on job, gets target and type
      // appended, and is wrapped in the same dialog call as getSchemaURL.
      HttpServletRequest request = info.getServletRequest();
      HashMap paramMap = new HashMap();
      String state = "create";
      if (isCreating() == false) {
         state = "edit";
		 paramMap.put("sname", getSchemaName());
         paramMap.put("oname", getJobName());
      }
      paramMap.put("event",  "selProgramName");
      paramMap.put("state", state);

      String nurl = URLUtil.getURL("job", paramMap, null, true);
      StringBuffer sb = new StringBuffer();
      sb.append("javascript:openWindow(window, '");
      String retStr = ParamUtil.appendParams(nurl, "target,type", request);
      sb.append(retStr);
      sb.append("',");
      sb.append("'lovWindow',");
      sb.append("{width:700, height:500},");
      sb.append("true,");
      sb.append("'dialog',");
      sb.append("myCallBack);");
      sb.append("return false;");
      return sb.toString();
   }

   /**
    * set and get Program Owner.
    */
   public String getProgramOwner() {
     return m_programOwner;
   }

   /**
    * Owner filter for the program picker. getProgramList reads it only when a new search is
    * flagged.
    */
   public void setProgramOwner(String owner) {
   		m_programOwner = owner;
   }

   /**
    * set and get Program Name.
    */
   public String getProgramName() {
      return m_programName;
   }

   public void setProgramName(String name) {
      m_programName = name;
   }


   /**
    * get Program Value (position in the List).
    */
   public int getProgramVal() {
      return m_programVal;
   }

   /**
    * Navigation is one-based with a minimum of 1. The block size and maximum dereference
    * m_programList, so getProgramList must have run first.
    */
   public int getProgramMinValue() {
      return 1;
   }

   public int getProgramBlockSize() {
      return m_programList.getBlockSize();
   }

   public int getProgramMaxValue() {
      return m_programList.getMax();
   }


   /**
    * Sets whether a new program search is needed.
    */
   public void setProgramSearch(boolean search) {
      // Setting true makes the next getProgramList rerun the query with the current filters and go
      // back to position 1.
      m_bNewProgSearch = search;
   }

   /**
    * Set Program List navigation start.
    */
   public void setProgramStart(int start) {
      // The list start moves only when the list holds more rows than one block; the one-based
      // position is stored in every case. Example: start 26 on a 60-row list with blocks of 25
      // sets the list start to 25 and m_programVal to 26.
      int blockSize = m_programList.getBlockSize();
      if (m_programList.getMax() > blockSize) {
         m_programList.setStart(start - 1);
 	  }
      m_programVal = start;
   }

   /**
    * Refresh Program List.
    */
   public DataObjectList getProgramList() {
      // Returns the cached list unless none exists yet or a new search was flagged, so paging
      // calls between searches reuse the same rows.
      if (m_programList != null && !m_bNewProgSearch) {
         return m_programList;
      }
      // A fresh search always restarts at the first row.
      m_programVal = 1;

      final String SELECT_PROGRAM_LIST_SQL =
			   "" +
			   " SELECT owner, program_name" +
			   " FROM all_scheduler_programs" +
			   " WHERE owner like ?" +
			   " AND program_name like ?";

      PreparedStatement stmt = null;
      ResultSet rset = null;
      m_programList = new GenDataObjectList();
	  try {
		 stmt = getEMConnection().prepareStatement(SELECT_PROGRAM_LIST_SQL);
		 // A null or empty filter binds % so the LIKE matches every owner. Other input goes
		 // through SearchKeyUtils.convertSearchKey before binding. The name filter below follows
		 // the same rule.
		 if (m_programOwner == null || m_programOwner.equals("")) {
		   stmt.setString(1, "%");
		 } else {
		   stmt.setString(1, SearchKeyUtils.convertSearchKey(m_programOwner));
		 }

		 if (m_programName == null || m_programName.equals("")) {
		   stmt.setString(2, "%");
		 } else {
		   stmt.setString(2, SearchKeyUtils.convertSearchKey(m_programName));
		 }

		 rset = stmt.executeQuery();
         while (rset != null && rset.next()) {
			int index = 1;
			DictionaryData dd = new DictionaryData();
			dd.put("owner", rset.getString(index++));
			dd.put("name", rset.getString(index++));

			m_programList.addItem(dd);
		 }
	  }
	  catch(SQLException exception) {
           // do nothing
      }
      finally {
         // A SQLException is swallowed, leaving whatever rows were read before it. The statement
         // and result set are closed in every case.
         JDBCUtil.close(stmt, rset);
      }

      // Uses pages of 25 rows and a start index of m_programVal - 1, which is 0 after a new
      // search. The search flag is cleared so later calls return this list.
      m_programList.setBlockSize(25);
      m_programList.setStart(m_programVal - 1);
      m_bNewProgSearch = false;
      return m_programList;
   }

   /**
    * set up the col Formats for the search program table.
    */
   public DataObjectList getProgramColFormats() {
      // Two equal text columns, matching the owner and name headers of getProgramColHeader.
      GenDataObjectList colFormats = new GenDataObjectList(false);
      DictionaryData dictData;

      dictData = new DictionaryData();
      dictData.put("columnDataFormat", "textFormat");
      dictData.put("width", "50%");
      colFormats.addItem(dictData);

      dictData = new DictionaryData();
      dictData.put("columnDataFormat", "textFormat");
      dictData.put("width", "50%");
      colFormats.addItem(dictData);

      return colFormats;
   }

   /**
    * set up the colum headers for the search program table.
    */
   public DataObjectList getProgramColHeader() {
      // Header texts come from the bundle in the same order as the owner and name keys put on each
      // row.
      ResourceBundle bundle = 
         ResourceBundle.getBundle( ((jobsMsgClass == null) ? 
                                    (jobsMsgClass = classForName("oracle.sysman.db.rsc.inst.JobsMsg")) :
                                     jobsMsgClass).getName(), getLocale());
      GenDataObjectList colHeader = new GenDataObjectList(false);
      DictionaryData dd;

      dd = new DictionaryData();
      dd.put("text", bundle.getString("OWNER"));
      colHeader.addItem(dd);

      dd = new DictionaryData();
      dd.put("text", bundle.getString("NAME"));
      colHeader.addItem(dd);

      return colHeader;
   }

   /**
    * Select link for JobClass Name.
    *
    * @param info  Page Context.
    */
   public String getJobClassURL(PageInfo info) {
      // Same dialog URL as getProgURL, but with event selClassName.
      HttpServletRequest request = info.getServletRequest();
      HashMap paramMap = new HashMap();
      String state = "create";
      if (isCreating() == false) {
         state = "edit";
		 paramMap.put("sname", getSchemaName());
         paramMap.put("oname", getJobName());
      }
      paramMap.put("event",  "selClassName");
      paramMap.put("state", state);

      String nurl = URLUtil.getURL("job", paramMap, null, true);
      StringBuffer sb = new StringBuffer();
      sb.append("javascript:openWindow(window, '");
      String retStr = ParamUtil.appendParams(nurl, "target,type", request);
      sb.append(retStr);
      sb.append("',");
      sb.append("'lovWindow',");
      sb.append("{width:700, height:500},");
      sb.append("true,");
      sb.append("'dialog',");
      sb.append("myCallBack);");
      sb.append("return false;");
      return sb.toString();
   }

   /**
    * get JobClass Name.
    */
   public String getClassName() {
      return m_className;
   }

   /**
    * set JobClass Name.
    */
   public void setClassName(String name) {
      // Name filter for the class picker. Job classes are filtered by name only, with no owner.
      m_className = name;
   }

   /**
    * get Class Value (position in the List).
    */
   public int getClassVal() {
      return m_classVal;
   }

   public int getClassMinValue() {
      return 1;
   }

   public int getClassBlockSize() {
      return m_classList.getBlockSize();
   }

   public int getClassMaxValue() {
      return m_classList.getMax();
   }

   /**
    * Sets whether a new class search is needed.
    */
   public void setClassSearch(boolean search) {
      // Setting true makes the next getClassList rerun its query and restart at position 1.
      m_bNewClassSearch = search;
   }

   public void setClassStart(int start) {
      // Same paging rule as setProgramStart: the start moves only when rows exceed one block, and
      // the position is always stored.
      int blockSize = m_classList.getBlockSize();
      if (m_classList.getMax() > blockSize) {
         m_classList.setStart(start - 1);
      }
      m_classVal = start;
   }

   /**
    * refresh Class List.
    */
   public DataObjectList getClassList() {
      // Cached unless a new search is flagged. It mirrors getProgramList but uses a single name
      // filter.
      if (m_classList != null && !m_bNewClassSearch) {
         return m_classList;
      }
      m_classVal = 1;
      final String SELECT_CLASS_LIST_SQL =
         "" +  
         " SELECT job_class_name" +
         " FROM all_scheduler_job_classes" +
         " WHERE job_class_name like ?";

      PreparedStatement stmt = null;
      ResultSet rset = null;
      m_classList = new GenDataObjectList();
      try {
         stmt = getEMConnection().prepareStatement(SELECT_CLASS_LIST_SQL);
         // A blank or null filter binds %; other input goes through
         // SearchKeyUtils.convertSearchKey.
         if (m_className == null || m_className.equals("")) {
           stmt.setString(1, "%");
         } else {
           stmt.setString(1, SearchKeyUtils.convertSearchKey(m_className));
         }
         rset = stmt.executeQuery();
		 while (rset != null && rset.next()) {
			int index = 1;
			DictionaryData dd = new DictionaryData();
			dd.put("name", rset.getString(index++));
			m_classList.addItem(dd);
		 }
      }
      catch(SQLException exception){
            //do nothing
         }
      finally {
         // SQL errors were ignored above, so the list may be empty or partial; resources are
         // closed either way.
         JDBCUtil.close(stmt, rset);
      }
      // Pages of 25 rows. The position was reset to 1 above, so the list starts at index 0.
      m_classList.setBlockSize(25);
      m_classList.setStart(m_classVal - 1);
      m_bNewClassSearch = false; 
      return m_classList;
   }

   /**
    * set up the col Formats for the search class table.
    */
   public DataObjectList getClassColFormats() {
      // A single full-width column for the class name, matching the one header from
      // getClassColHeader.
      GenDataObjectList colFormats = new GenDataObjectList(false);
      DictionaryData dictData;

      dictData = new DictionaryData();
      dictData.put("columnDataFormat", "textFormat");
      dictData.put("width", "100%");
      colFormats.addItem(dictData);

      return colFormats;
   }

   /**
    * set up the colum headers for the search class table.
    */
   public DataObjectList getClassColHeader() {
      ResourceBundle bundle = 
         ResourceBundle.getBundle( ((jobsMsgClass == null) ? 
                                    (jobsMsgClass = classForName("oracle.sysman.db.rsc.inst.JobsMsg")) :
                                     jobsMsgClass).getName(), getLocale());
      GenDataObjectList colHeader = new GenDataObjectList(false);
      DictionaryData dd;

      dd = new DictionaryData();
      dd.put("text", bundle.getString("NAME"));
      colHeader.addItem(dd);

      return colHeader;
   }

   /**
    * Select link for Procedure Name.
    *
    * @param info  Page Context.
    */
   public String getProcURL(PageInfo info) {
      // Same dialog URL as getProgURL, but with event selProcName.
      HttpServletRequest request = info.getServletRequest();
      HashMap paramMap = new HashMap();
      String state = "create";
      if (isCreating() == false) {
         state = "edit";
		 paramMap.put("sname", getSchemaName());
         paramMap.put("oname", getJobName());
      }
      paramMap.put("event",  "selProcName");
      paramMap.put("state", state);

      String nurl = URLUtil.getURL("job", paramMap, null, true);
      StringBuffer sb = new StringBuffer();
      sb.append("javascript:openWindow(window, '");
      String retStr = ParamUtil.appendParams(nurl, "target,type", request);
      sb.append(retStr);
      sb.append("',");
      sb.append("'lovWindow',");
      sb.append("{width:700, height:500},");
      sb.append("true,");
      sb.append("'dialog',");
      sb.append("myCallBack);");
      sb.append("return false;");
      return sb.toString();
   }

   /**
    * get Procedure Owner.
    */
   public String getProcOwner() {
     return m_procOwner;
   }

   /**
    * set Procedure Owner.
    */
   public void setProcOwner(String owner) {
      // Owner filter for the procedure picker. It is used on the next search only.
      m_procOwner = owner;
   }

   /**
    * get Procedure Name.
    */
   public String getProcName() {
      return m_procName;
   }

   /**
    * set Procedure Name.
    */
   public void setProcName(String name) {
      m_procName = name;
   }

   /**
    * get Procedure Value (position in the List).
    */
   public int getProcVal() {
   	  return m_procVal;
   }

   public int getProcMinValue() {
	return 1;
   }

   public int getProcBlockSize() {
      return m_procList.getBlockSize();
   }

   public int getProcMaxValue() {
      return m_procList.getMax();
   }


   /**
    * Sets whether a new procedure search is needed.
    */
   public void setProcSearch(boolean search) {
      // Setting true makes the next getProcList query again and restart at position 1.
      m_bNewProcSearch = search;
   }

   /**
    * Set Procedure List navigation start.
    */
   public void setProcStart(int start) {
      // The start moves only when the procedure list exceeds one block; the one-based position is
      // always kept.
      int blockSize = m_procList.getBlockSize();
      if (m_procList.getMax() > blockSize) {
         m_procList.setStart(start - 1);
      }
      m_procVal = start;
   }

   /**
    * Refresh Procedure List.
    */
   public DataObjectList getProcList() {
      // Mirrors getProgramList, but procedures come from all_objects with object type PROCEDURE
      // and are ordered by owner, then name.
      if (m_procList != null && !m_bNewProcSearch) {
         return m_procList;
      }
      m_procVal = 1;

      final String SELECT_PROCEDURE_LIST_SQL =
		   "" +  
		   "SELECT owner, object_name" +
		   " FROM all_objects" +
		   " WHERE object_type = 'PROCEDURE'" +
		   " AND owner like ?" +
		   " AND object_name like ?" +
		   " ORDER BY 1, 2";

      PreparedStatement stmt = null;
      ResultSet rset = null;
      m_procList = new GenDataObjectList();
	  try {
		 stmt = getEMConnection().prepareStatement(SELECT_PROCEDURE_LIST_SQL);
		 // A blank filter binds %; otherwise the input goes through
		 // SearchKeyUtils.convertSearchKey, for both owner and name.
		 if (m_procOwner == null || m_procOwner.equals("")) {
		   stmt.setString(1, "%");
		 } else {
		   stmt.setString(1, SearchKeyUtils.convertSearchKey(m_procOwner));
		 }

		 if (m_procName == null || m_procName.equals("")) {
		   stmt.setString(2, "%");
		 } else {
		   stmt.setString(2, SearchKeyUtils.convertSearchKey(m_procName));
		 }

		 rset = stmt.executeQuery();
         while (rset != null && rset.next()) {
			int index = 1;
			DictionaryData dd = new DictionaryData();
			dd.put("owner", rset.getString(index++));
			dd.put("name", rset.getString(index++));

			m_procList.addItem(dd);
		 }
	  }
	  catch(SQLException exception){
           // do nothing
      }  
      finally {
         // Errors were swallowed above, so a failed query leaves an empty or partial list that is
         // still paged below.
         JDBCUtil.close(stmt, rset);
      }

      // Pages of 25, starting at index 0 because the position was reset, and the search flag is
      // cleared.
      m_procList.setBlockSize(25);
      m_procList.setStart(m_procVal - 1);
      m_bNewProcSearch = false;
      return m_procList;
   }

   /**
    * set up the col Formats for the search procedure table.
    */
   public DataObjectList getProcColFormats() {
      GenDataObjectList colFormats = new GenDataObjectList(false);
      DictionaryData dictData;

      dictData = new DictionaryData();
      dictData.put("columnDataFormat", "textFormat");
      dictData.put("width", "50%");
      colFormats.addItem(dictData);

      dictData = new DictionaryData();
      dictData.put("columnDataFormat", "textFormat");
      dictData.put("width", "50%");
      colFormats.addItem(dictData);

      return colFormats;
   }

   /**
    * set up the colum headers for the search procedure table.
    */
   public DataObjectList getProcColHeader() {
      ResourceBundle bundle = 
         ResourceBundle.getBundle( ((jobsMsgClass == null) ? 
                                    (jobsMsgClass = classForName("oracle.sysman.db.rsc.inst.JobsMsg")) :
                                     jobsMsgClass).getName(), getLocale());
      GenDataObjectList colHeader = new GenDataObjectList(false);
      DictionaryData dd;

      dd = new DictionaryData();
      dd.put("text", bundle.getString("OWNER"));
      colHeader.addItem(dd);

      dd = new DictionaryData();
      dd.put("text", bundle.getString("NAME"));
      colHeader.addItem(dd);

      return colHeader;
   }

   /**
    * Select link for Chain Name.
    *
    * @param info   Page Context.
    */
   public String getChainURL(PageInfo info) {
      // Same dialog URL as getProgURL, but with event selChainName.
      HttpServletRequest request = info.getServletRequest();
      HashMap paramMap = new HashMap();
      String state = "create";
      if (isCreating() == false) {
         state = "edit";
		 paramMap.put("sname", getSchemaName());
         paramMap.put("oname", getJobName());
      }
      paramMap.put("event",  "selChainName");
      paramMap.put("state", state);

      String nurl = URLUtil.getURL("job", paramMap, null, true);
      StringBuffer sb = new StringBuffer();
      sb.append("javascript:openWindow(window, '");
      String retStr = ParamUtil.appendParams(nurl, "target,type", request);
      sb.append(retStr);
      sb.append("',");
      sb.append("'lovWindow',");
      sb.append("{width:700, height:500},");
      sb.append("true,");
      sb.append("'dialog',");
      sb.append("myCallBack);");
      sb.append("return false;");
      return sb.toString();
   }

   /**
    * set and get Chain Owner.
    */
   public String getChainOwner() {
     return m_chainOwner;
   }

   public void setChainOwner(String owner) {
   		m_chainOwner = owner;
   }

   /**
    * set and get Chain Name.
    */
   public String getChainName() {
      return m_chainName;
   }

   public void setChainName(String name) {
      m_chainName = name;
   }


   /**
    * get Chain Value (position in the List).
    */
   public int getChainVal() {
      return m_chainVal;
   }

   public int getChainMinValue() {
      return 1;
   }

   public int getChainBlockSize() {
      return m_chainList.getBlockSize();
   }

   public int getChainMaxValue() {
      return m_chainList.getMax();
   }


   /**
    * Sets whether a new chain search is needed.
    */
   public void setChainSearch(boolean search) {
      m_bNewChainSearch = search;
   }

   /**
    * Set Chain List navigation start.
    */
   public void setChainStart(int start) {
      // Same paging rule as the other pickers: the start moves only past one block, and the
      // position is always stored.
      int blockSize = m_chainList.getBlockSize();
      if (m_chainList.getMax() > blockSize) {
         m_chainList.setStart(start - 1);
      }
      m_chainVal = start;
   }

   /**
    * Refresh Chain List.
    */
   public DataObjectList getChainList() {
      // Cached unless a new search is flagged. Chains come from all_scheduler_chains, ordered by
      // owner, then name.
      if (m_chainList != null && !m_bNewChainSearch) {
         return m_chainList;
      }
      m_chainVal = 1;

      final String SELECT_CHAIN_LIST_SQL =
		   "" +  
		   "SELECT owner, chain_name" +
		   " FROM all_scheduler_chains" +
		   " WHERE owner like ?" +
		   " AND chain_name like ? ORDER BY 1, 2";

      PreparedStatement stmt = null;
      ResultSet rset = null;
      m_chainList = new GenDataObjectList();
      try {
		 stmt = getEMConnection().prepareStatement(SELECT_CHAIN_LIST_SQL);
         // A null or empty owner or name filter binds %; other input goes through
         // SearchKeyUtils.convertSearchKey.
         if (m_chainOwner == null || m_chainOwner.equals("")) {
           stmt.setString(1, "%");
         } else {
           stmt.setString(1, SearchKeyUtils.convertSearchKey(m_chainOwner));
         }

         if (m_chainName == null || m_chainName.equals("")) {
           stmt.setString(2, "%");
         } else {
           stmt.setString(2, SearchKeyUtils.convertSearchKey(m_chainName));
         }

		 rset = stmt.executeQuery();
          while (rset != null && rset.next()) {
			int index = 1;
			DictionaryData dd = new DictionaryData();
			dd.put("owner", rset.getString(index++));
			dd.put("name", rset.getString(index++));

			m_chainList.addItem(dd);
		 }
	  } catch(SQLException exception){
         	//do nothing
         }
      finally {
         JDBCUtil.close(stmt, rset);
      }

      // Pages of 25 from index 0 after a new search; the flag is cleared so paging reuses the
      // list.
      m_chainList.setBlockSize(25);
      m_chainList.setStart(m_chainVal - 1);
      m_bNewChainSearch = false;
      return m_chainList;
   }

   /**
    * set up the col Formats for the search chain table.
    */
   public DataObjectList getChainColFormats() {
      GenDataObjectList colFormats = new GenDataObjectList(false);
      DictionaryData dictData;

      dictData = new DictionaryData();
      dictData.put("columnDataFormat", "textFormat");
      dictData.put("width", "50%");
      colFormats.addItem(dictData);

      dictData = new DictionaryData();
      dictData.put("columnDataFormat", "textFormat");
      dictData.put("width", "50%");
      colFormats.addItem(dictData);

      return colFormats;
   }

   /**
    * set up the colum headers for the search chain table.
    */
   public DataObjectList getChainColHeader() {
      ResourceBundle bundle = 
         ResourceBundle.getBundle( ((jobsMsgClass == null) ? 
                                    (jobsMsgClass = classForName("oracle.sysman.db.rsc.inst.JobsMsg")) :
                                     jobsMsgClass).getName(), getLocale());
      GenDataObjectList colHeader = new GenDataObjectList(false);
      DictionaryData dd;

      dd = new DictionaryData();
      dd.put("text", bundle.getString("OWNER"));
      colHeader.addItem(dd);

      dd = new DictionaryData();
      dd.put("text", bundle.getString("NAME"));
      colHeader.addItem(dd);

      return colHeader;
   }

   /**
    * get the URL to chain create page.
    *
    * @param info  Page Context
    */
   public String getCreateChainURL(PageInfo info) {
      // Builds a return URL to the job page at event selectChainType, carrying sname and oname in
      // edit mode and the request's target and type. It is prefixed with console/ and passed as
      // cancelURL to the chain page at event do_create.
      HttpServletRequest request  = info.getServletRequest();
      HashMap paramMap = new HashMap();
      String state = "create";
      if (isCreating() == false) {
         state = "edit";
		 paramMap.put("sname", getSchemaName());
         paramMap.put("oname", getJobName());
      }
      paramMap.put("event", "selectChainType");
      paramMap.put("state", state);
      String returnJob = URLUtil.getURL("database/instance/schr/job", 
                                        paramMap,
                                        null,
									    true);
      String retJob = ParamUtil.appendParams(returnJob, "target,type", request);
      
      HashMap createParams = new HashMap();
      createParams.put("event", "do_create");
      createParams.put("cancelURL", new StringBuffer().append("console/").append(retJob).toString());
      return URLUtil.getURL("console/database/instance/schr/chain", 
                                        createParams,
                                        null,
                                        true);
   }

   /**
    * get the URL to program create page.
    *
    * @param info  Page Context
    * @return the url for the link.
    */
   public String getCreateProgramURL(PageInfo info) {
      // Same as getCreateChainURL, but the return event is selectProgType, the program page opens
      // at event create, and oname is sent as the literal text null.
      HttpServletRequest request  = info.getServletRequest();
      HashMap paramMap = new HashMap();
      String state = "create";
      if (isCreating() == false) {
         state = "edit";
		 paramMap.put("sname", getSchemaName());
         paramMap.put("oname", getJobName());
      }
      paramMap.put("event", "selectProgType");
      paramMap.put("state", state);
      String returnJob = URLUtil.getURL("database/instance/schr/job", 
                                        paramMap,
                                        null,
									    true);
      String retJob = ParamUtil.appendParams(returnJob, "target,type", request);
      
      HashMap createParams = new HashMap();
      createParams.put("event", "create");
      createParams.put("cancelURL", new StringBuffer().append("console/").append(retJob).toString());
      createParams.put("oname", "null");
      return URLUtil.getURL("console/database/instance/schr/program", 
                                        createParams,
                                        null,
                                        true);
   }

   /**
    * get the URL to job class create page.
    *
    * @param info  Page Context
    * @return the url for the link.
    */
   public String getCreateClassURL(PageInfo info) {
      // The return URL's event is the state value, create or edit, rather than a picker event. No
      // target or type are appended to it before it becomes the cancelURL of the class page at
      // event create.
      HashMap paramMap = new HashMap();
      String state = "create";
      if (isCreating() == false) {
         state = "edit";
		 paramMap.put("sname", getSchemaName());
         paramMap.put("oname", getJobName());
      }
      paramMap.put("event", state);
      paramMap.put("state", state);
      paramMap.put("event", state);
      String returnJob = URLUtil.getURL("database/instance/schr/job", 
                                        paramMap,
                                        null,
									    true);
      
      HashMap createParams = new HashMap();
      createParams.put("event", "create");
      createParams.put("cancelURL", new StringBuffer().append("console/").append(returnJob).toString());
      return URLUtil.getURL("console/database/instance/schr/class", 
                                        createParams,
                                        null,
                                        true);
   }

   /**
    * Determine the state of the argument section ("1", "2" or "3").
    * @return String state.
    */
   public String getArgState() {

      // Program type 1 gives state 1 when argument rows exist and 3 when there are none.
      // PLSQL_BLOCK and CHAIN actions give 3. Command type 3 with no argument rows gives 3.
      // Everything else gives 2. Example: command type 3 with two rows from showProgArg returns 2.
      // Row counts come from getProgArgBlockSize, so m_progArgList must not be null.
      String pType = getProgramType();
      if ("1".equals(pType)) {
        int num = getProgArgBlockSize();
        if (num > 0) {
           return "1";
        }
        else {
           return "3";
        }
      }
      String aType = getActionType();
      if ("PLSQL_BLOCK".equals(aType) ||
          "CHAIN".equals(aType)) {
         return "3";
      }
      String cmdType = getCmdType();
      if ("3".equals(cmdType)) {
         int num = getProgArgBlockSize();
         if (num <= 0) {
            return "3";
         }
      }
      return "2";
   }


   /**
    * Gets Progarm Arguments list.
    */
   public GenDataObjectList getProgArgList(){
      // Returns the current attributes' argument rows, which showProgArg, addProgArg and
      // deleteProgArg change in place.
      JobAttributes jobAttributes = (JobAttributes) getCurrentAttributes();
      return jobAttributes.m_progArgList;
   }

   /**
    * Sets Progarm Arguments list.
    */
   public void setProgArgList(GenDataObjectList progArgList) {
      ((JobAttributes) getCurrentAttributes()).m_progArgList = progArgList;
   }

   /**
    * Gets Program Argument navigation value.
    */
   public int getProgArgValue(){
      // One-based position of the argument table; showProgArg resets it to 1.
      return ((JobAttributes)getCurrentAttributes()).m_progArgVal;
   }

   /**
    * Gets Program Argument min value.
    */
   public int getProgArgMinValue(){
      return 1;
   }

   /**
    * Gets Program Argument block size.
    */
   public int getProgArgBlockSize(){
      // Returns the full row count, the same as getProgArgMaxValue, so one block holds every
      // argument row.
      return ((JobAttributes)getCurrentAttributes()).m_progArgList.getMax();
   }

   /**
    * Gets Progarm Argument max value.
    */
   public int getProgArgMaxValue(){
      return ((JobAttributes)getCurrentAttributes()).m_progArgList.getMax();
   }

   /**
    * add a new program argument object.
    */
   public void addProgArg() {
      // Appends an empty row to the current attributes' argument list; deleteProgArg removes rows
      // from the same list by index.
      DictionaryData dd = new DictionaryData();
      ((JobAttributes)getCurrentAttributes()).m_progArgList.addItem(dd); 
   }

   /**
    * delete Prog Argument.
    */
   public void deleteProgArg(int index) { 
     ((JobAttributes)getCurrentAttributes()).m_progArgList.removeItem(index);
   }

   /**
    * Select arguments based on Program Name and Proc Name.
    */
   public void showProgArg() {
      // The list is replaced and its position reset before any check. Switching to a command type
      // without arguments, or clearing the name, therefore leaves an empty list rather than stale
      // rows.
      JobAttributes jobAttributes = (JobAttributes) getCurrentAttributes();
      jobAttributes.m_progArgList = new GenDataObjectList();
      jobAttributes.m_progArgVal = 1;
      jobAttributes.m_progArgList.setStart(0);
      String cmdType = getCmdType();
      if (!"1".equals(cmdType) && 
          !"3".equals(cmdType) ) {
         return;
      }
      PreparedStatement stmt = null;
      ResultSet rset = null;

	  // Command type 3 (stored procedure) only counts IN arguments; command type 1 (program) reads
	  // full argument metadata.
	  if ("3".equals(cmdType)) {
         String pName = getProc();
         if (pName == null || pName.equals("")) {
            return;
         }
         // A dotted name splits at the first dot into owner and object; without a dot, the job's
         // schema is the owner. Example: HR.LOAD_DATA gives owner HR and object LOAD_DATA.
         String owner = getSchemaName();
         String objectName = pName;
         int pos = pName.indexOf(".");
         if (pos != -1) {
            owner = pName.substring(0, pos);
            objectName = pName.substring(pos+1);
         }
	    try {
           // Counts only IN arguments of standalone procedures; the package_name is null condition
           // leaves out packaged procedures of the same name.
           final String SELECT_PROCEDURE_ARGS_SQL =
              "" +  
              "SELECT count(1)" +
              " FROM all_arguments" +
              " WHERE owner = ?" +
              " AND object_name = ?" +
              " AND in_out = 'IN' AND package_name is null";

		   stmt = getEMConnection().prepareStatement(SELECT_PROCEDURE_ARGS_SQL);
		   stmt.setString(1, owner);
           stmt.setString(2, objectName);
		   rset = stmt.executeQuery();
           int num = 0;
         
           // When no row comes back, num stays 0 and the list stays empty.
           if (rset != null && rset.next()) {
			  num = rset.getInt(1);
		   }
	      // Creates one row per IN argument, numbered from 1, with no other keys. Example: a count
	      // of 3 yields rows whose order is "1", "2" and "3".
	      for (int i=0; i<num; i++) {
	         DictionaryData dd = new DictionaryData();
		     dd.put("order", new StringBuffer().append(i+1).append("").toString());
             jobAttributes.m_progArgList.addItem(dd);
		  }
	    }
	    catch(SQLException exception){
          // do nothing
	    }  
        finally {
           JDBCUtil.close(stmt, rset);
        }
      }
	  else {
         String pName = getProgram();
         if (pName == null || pName.equals("")) {
            return;
         }

         // Same owner and object split as the procedure branch: first dot, otherwise the schema
         // name.
         String owner = getSchemaName();
         String objectName = pName;
         int pos = pName.indexOf(".");
         if (pos != -1) {
            owner = pName.substring(0, pos);
            objectName = pName.substring(pos+1);
         }
		 // Null positions become -1, so they sort ahead of real positions in the ascending order
		 // by ap.
		 final String SELECT_PROGRAM_ARGS_SQL =
			"" +  
			"SELECT argument_name, NVL(argument_position, -1) ap, argument_type, default_value" +
			" FROM  all_scheduler_program_args" +
			" WHERE program_name = ?" +
			" AND owner = ?" +
			" order by ap";

	    try {
		   stmt = getEMConnection().prepareStatement(SELECT_PROGRAM_ARGS_SQL);
  	       stmt.setString(1, objectName);
	       stmt.setString(2, owner);

		   rset = stmt.executeQuery();

		   // Null name, type and default value all become empty strings, so the table never shows
		   // null.
		   while (rset != null && rset.next()) {
			  int index = 1;
	 		  DictionaryData dd = new DictionaryData();
		      String temp = rset.getString(index++);
	 		  String name = (temp == null) ? "" : temp;
	 		  dd.put("name", name);

	 		  // Position -1, null in the view, shows as an empty order. Any other position is read
	 		  // again by column number and turned into text; for example, position 2 gives "2".
	 		  temp = (rset.getInt(index++) == -1) ? "" : new StringBuffer().append(rset.getInt(2)).append("").toString();
		      dd.put("order", temp);
	 		  
		      temp = rset.getString(index++);
			  String type = (temp == null) ? "" : temp;
		      dd.put("type", type);

		      temp = rset.getString(index++);
			  String defaultVal = (temp == null) ? "" : temp;
	 		  dd.put("defVal", defaultVal);

			  // Every program argument starts with use_default TRUE, the first choice in
			  // getOptionList.
			  dd.put("use_default", "TRUE");
	 		  jobAttributes.m_progArgList.addItem(dd);
		   }
		}
	 	catch(SQLException exception) {
           // do nothing
        }
        finally{
           JDBCUtil.close(stmt, rset);
        }
	  }
   }

   /**
    * Formats for program argument table.
    */
   public DataObjectList getProgArgColFormats(){
      // Five text columns in the header order of getProgArgHeader: name, order, option, value,
      // type.
      GenDataObjectList colFormats = new GenDataObjectList(false);
      DictionaryData dictData;

      dictData = new DictionaryData();
      dictData.put("columnDataFormat", "textFormat");
      dictData.put("width", "15%");
      colFormats.addItem(dictData);

      dictData = new DictionaryData();
      dictData.put("columnDataFormat", "textFormat");
      dictData.put("width", "5%");
      colFormats.addItem(dictData);
      
      dictData = new DictionaryData();
      dictData.put("columnDataFormat", "textFormat");
      dictData.put("width", "20%");
      colFormats.addItem(dictData);

      dictData = new DictionaryData();
      dictData.put("columnDataFormat", "textFormat");
      dictData.put("width", "35%");
      colFormats.addItem(dictData);
      
      dictData = new DictionaryData();
      dictData.put("columnDataFormat", "textFormat");
      dictData.put("width", "20%");
      colFormats.addItem(dictData);
      return colFormats;
   }

   /**
    * Header array for program argument table.
    */
   public DataObjectList getProgArgHeader(){
      // Header texts follow the column formats above, one per column.
      ResourceBundle bundle = 
         ResourceBundle.getBundle( ((jobsMsgClass == null) ? 
                                    (jobsMsgClass = classForName("oracle.sysman.db.rsc.inst.JobsMsg")) :
                                     jobsMsgClass).getName(), getLocale());
      GenDataObjectList colHeader = new GenDataObjectList(false);
      DictionaryData dd;
      dd = new DictionaryData();
      dd.put("text", bundle.getString("NAME"));
      colHeader.addItem(dd);

      dd = new DictionaryData();
      dd.put("text", bundle.getString("ORDER"));
      colHeader.addItem(dd);

      dd = new DictionaryData();
      dd.put("text", bundle.getString("OPTION"));
      colHeader.addItem(dd);

      dd = new DictionaryData();
      dd.put("text", bundle.getString("VALUE"));
      colHeader.addItem(dd);

      dd = new DictionaryData();
      dd.put("text", bundle.getString("TYPE"));
      colHeader.addItem(dd);
      return colHeader;
   }

   /**
    * Gets Inline Arguments Value navigation value.
    */
   public int getInlineArgValue(){
      // Always 1 after getInlineArgList, which resets it on each call.
      return m_inlineArgVal;
   }

   /**
    * Gets Inline Arguments min value.
    */
   public int getInlineArgMinValue(){
      return 1;
   }

   /**
    * Gets Inline Arguement block size.
    */
   public int getInlineArgBlockSize(){
	  // Returns the full row count, so one block holds every inline argument; getInlineArgList
	  // must have run first.
	  return m_inlineArgList.getMax();
   }

   /**
    * Gets Inline Arguements max value.
    */
   public int getInlineArgMaxValue(){
      return m_inlineArgList.getMax();
   }


   /**
    * Gets the Inline Argument List, creating it with one empty row if needed.
    */
   public DataObjectList getInlineArgList() {
	   // The position resets to 1 on every call. The list itself is created once, with a single
	   // empty row, and then kept, so its rows persist across calls.
	   m_inlineArgVal = 1;
	   if (m_inlineArgList == null) {
           m_inlineArgList = new GenDataObjectList();
		   DictionaryData dd = new DictionaryData();
		   m_inlineArgList.addItem(dd);
	   }
	   m_inlineArgList.setStart(m_inlineArgVal - 1);
	   return m_inlineArgList;
   }

   /**
    * Inline Argument Column Formats.
    */
   public DataObjectList getInlineArgColFormats(){
      // Two columns, 20% for the order and 80% for the value, matching getInlineArgHeader.
      GenDataObjectList colFormats = new GenDataObjectList(false);
      DictionaryData dictData;

      dictData = new DictionaryData();
      dictData.put("columnDataFormat", "textFormat");
      dictData.put("width", "20%");
      colFormats.addItem(dictData);

      dictData = new DictionaryData();
      dictData.put("columnDataFormat", "textFormat");
      dictData.put("width", "80%");
      colFormats.addItem(dictData);

      return colFormats;
   }

   /**
    * Inline Argument Header.
    */
   public DataObjectList getInlineArgHeader(){
      ResourceBundle bundle = 
		  ResourceBundle.getBundle( ((jobsMsgClass == null) ? 
				                     (jobsMsgClass = classForName("oracle.sysman.db.rsc.inst.JobsMsg")) :
									 jobsMsgClass).getName(), getLocale());
      GenDataObjectList colHeader = new GenDataObjectList(false);
      DictionaryData dd;
      dd = new DictionaryData();
      dd.put("text", bundle.getString("ORDER"));
      colHeader.addItem(dd);
	  
      dd = new DictionaryData();
      dd.put("text", bundle.getString("VALUE"));
      colHeader.addItem(dd);
      return colHeader;
   }

   /**
    * Job Configuration Page Validation.
    *
    * @param errors  error table to be returned back to UI.
    */
   public void validate(Hashtable errors) {
      // Adds one bundle message per missing field, keyed jobName or schemaName. Entries already in
      // errors are left in place.
      ResourceBundle bundle = 
         ResourceBundle.getBundle( ((jobsMsgClass == null) ? 
                                    (jobsMsgClass = classForName("oracle.sysman.db.rsc.inst.JobsMsg")) :
                                     jobsMsgClass).getName(), getLocale());
      String jobName = getJobName();
      if (jobName == null || jobName.equals("")) {
         errors.put("jobName", bundle.getString("NAME_SPECIFY"));
      }
      String schemaName = getSchemaName();
      if (schemaName == null || schemaName.equals("")) {
         errors.put("schemaName", bundle.getString("OWNER_SPECIFY"));
      }
   }

   /** 
    * Get Job Operation Type.
    *
    * @return String  Job Operation.
    */
   public String getDestination() {
      // Fixed destination key job for this object type.
      return "job";
   }

   /**
    * Returns logging level for view page.
    */
   public String getDisplayLoggingLevel() {
      // Maps the stored logging constant back to its bundle label. Any other value, including
      // null, gives an empty string.
      JobAttributes jobAttributes = (JobAttributes) getCurrentAttributes();
      ResourceBundle bundle = 
	      ResourceBundle.getBundle( ((jobsMsgClass == null) ? 
                                    (jobsMsgClass = classForName("oracle.sysman.db.rsc.inst.JobsMsg")) :
			                         jobsMsgClass).getName(), getLocale());
      String status = "";
      if ("DBMS_SCHEDULER.LOGGING_FULL".equals(jobAttributes.m_loggingLevel))
      {
         status =  bundle.getString("FULL"); 
      }
      else if ("DBMS_SCHEDULER.LOGGING_RUNS".equals(jobAttributes.m_loggingLevel))
      {
        status =  bundle.getString("RUNS");
      }
      else if ("DBMS_SCHEDULER.LOGGING_OFF".equals(jobAttributes.m_loggingLevel))
      {
        status =  bundle.getString("OFF"); 
      }
      return status;
   }

   /**
    * Returns action type for view page.
    */
   public String getDisplayActionType() {
      // A null or empty action type returns early without loading the bundle. Types other than the
      // four listed give an empty string.
      JobAttributes jobAttributes = (JobAttributes) getCurrentAttributes();
      if (jobAttributes.m_actionType == null ||
          jobAttributes.m_actionType.equals("")) {
         return "";
      }
   
      ResourceBundle bundle = 
		  ResourceBundle.getBundle( ((jobsMsgClass == null) ? 
				  					 (jobsMsgClass = classForName("oracle.sysman.db.rsc.inst.JobsMsg")) :
									 jobsMsgClass).getName(), getLocale());
      String status = "";
      if ("PLSQL_BLOCK".equals(jobAttributes.m_actionType))
      {
         status =  bundle.getString("PLSQL"); 
      }
      else if ("STORED_PROCEDURE".equals(jobAttributes.m_actionType))
      {
        status =  bundle.getString("PROC");
      }
      else if ("EXECUTABLE".equals(jobAttributes.m_actionType))
      {
        status =  bundle.getString("EXECUTABLE"); 
      }
      else if ("CHAIN".equals(jobAttributes.m_actionType))
      {
        status =  bundle.getString("CHAIN"); 
      }
      return status;
   }

   /**
    * Returns priority for view page.
    */
   public String getDisplayPriority() {
      // Priority codes 1 to 5 map to the labels getPriorityList uses; anything else gives an empty
      // string.
      JobAttributes jobAttributes = (JobAttributes) getCurrentAttributes();
      ResourceBundle bundle = 
         ResourceBundle.getBundle( ((jobsMsgClass == null) ? 
                                    (jobsMsgClass = classForName("oracle.sysman.db.rsc.inst.JobsMsg")) :
                                     jobsMsgClass).getName(), getLocale());
      String status = "";
      if ("1".equals(jobAttributes.m_priority))
      {
         status =  bundle.getString("VERY_HIGH"); 
      }
      else if ("2".equals(jobAttributes.m_priority))
      {
         status =  bundle.getString("HIGH");
      }
      else if ("3".equals(jobAttributes.m_priority))
      {
        status =  bundle.getString("MEDIUM"); 
      }
      else if ("4".equals(jobAttributes.m_priority))
      {
        status =  bundle.getString("LOW"); 
      }
      else if ("5".equals(jobAttributes.m_priority))
      {
        status =  bundle.getString("VERY_LOW"); 
      }
      return status;
   }

   /**
    * Process the plsql block, remove all carriage returns.
    */
   private String processAction(String action) {
      // Removes every carriage return and keeps line feeds. After each deletion the index and
      // length step back, so the character shifted into position i is checked too. Example:
      // "a\r\r\nb" becomes "a\nb". Null and empty input are returned unchanged.
      if (action == null || action.equals("")) {
         return action;
      }
      StringBuffer sb = new StringBuffer(action);
      int len = sb.length();
      for (int i = 0; i < len; i++) {
         if (sb.charAt(i) == '\r') {
            sb.deleteCharAt(i);
            i--;
            len--;
         }
      }
      return sb.toString();
   }

   
   /**
    * Gets the block size of the history list.
    */
   public int getHistBlockSize() {
      // History paging accessors dereference m_histList, so initHistory must have run first.
      return m_histList.getBlockSize();
   }

   /**
    * Gets historical value.
    */
   public int getHistValue() {
      // One-based page position of the history list, updated by handleNavigation and kept across
      // rebuilds.
      return m_histVal;
   }

   /**
    * Gets historical min value.
    */
   public int getHistMinValue() {
      return 1;
   }

   /**
    * Gets Historical max value.
    */
   public int getHistMaxValue() {
      return m_histList.getMax();
   }

   /**
    * Null until initHistory runs. handleSort builds it on demand, but handleNavigation does not.
    */
   public DataObjectList getHistList() {
      return m_histList;
   }

   /**
    * Column Formats for History Table View.
    */
   public DataObjectList getHistColFormats(){
      // Four columns in the order of initHistory's column info: log id, log date, operation,
      // status.
      GenDataObjectList colFormats = new GenDataObjectList(false);
      DictionaryData dictData;

      dictData = new DictionaryData();
      dictData.put("columnDataFormat", "textFormat");
      dictData.put("width", "25%");
      colFormats.addItem(dictData);

      dictData = new DictionaryData();
      dictData.put("columnDataFormat", "textFormat");
      dictData.put("width", "30%");
      colFormats.addItem(dictData);

      dictData = new DictionaryData();
      dictData.put("columnDataFormat", "textFormat");
      dictData.put("width", "20%");
      colFormats.addItem(dictData);

      dictData = new DictionaryData();
      dictData.put("columnDataFormat", "textFormat");
      dictData.put("width", "25%");
      colFormats.addItem(dictData);

      return colFormats;
   }

   /**
    * Header of History Table View.
    */
   public DataObjectList getHistColHeader(){
      // Headers come from the ColumnInfo entries set in initHistory.
      return m_histList.getColumnData();
   }

   /**
    * Method to query log history details.
    * @param info  Page Context.
    */
   public void initHistory(PageInfo info) {
      // Rebuilds the history list from scratch on every call, for the job's owner and name, newest
      // first.
      ResourceBundle bundle = 
         ResourceBundle.getBundle( ((jobsMsgClass == null) ? 
                                    (jobsMsgClass = classForName("oracle.sysman.db.rsc.inst.JobsMsg")) :
                                     jobsMsgClass).getName(), getLocale());
      PreparedStatement stmt = null;
      OracleResultSet rset = null;

      m_histList = new GenDataObjectList();

      // Each row brings the log id, the date cast to TIMESTAMP for display, its zone offset as
      // TZH:TZM, the same date in UTC for sorting, the operation and the status.
      final String SELECT_LOG_DETAILS_SQL =
		   "" + 
		   "SELECT log_id, "+
		   " CAST(log_date AS TIMESTAMP), to_char(log_date, 'TZH:TZM'), sys_extract_utc(log_date), operation, status"+
		   " FROM all_scheduler_job_log" +
		   " WHERE "+ " owner = ?" + " AND job_name = ? ORDER by log_date desc";

      try {
         ServletContext context = info.getServletContext();
         HttpServletRequest request = info.getServletRequest();

		 stmt = getEMConnection().prepareStatement(SELECT_LOG_DETAILS_SQL);
         stmt.setString(1, getSchemaName());
         stmt.setString(2, getJobName());

	 	 rset = (OracleResultSet) stmt.executeQuery();
		 while (rset != null && rset.next()) {
			int index = 1;
            int logId = rset.getInt(index++);
            Timestamp ts = rset.getTimestamp(index++);
            String temp = rset.getString(index++);
            String tz = (temp == null) ? "" : temp;
            String logDate = "";
            // The display date is the locale-formatted timestamp, a space and the zone offset, for
            // example a formatted date followed by +05:30. A null date leaves it empty.
            if (ts != null) {
               logDate = new StringBuffer().append(NLSUtil.getFormattedDate(context, request, ts)).append(" ").append(tz).toString();
            }
            Timestamp ts1 = rset.getTimestamp(index++);

            temp = rset.getString(index++);
            String operation = (temp == null) ? "" : temp;

            temp = rset.getString(index++);
            String status = (temp == null) ? "" : temp;

            DictionaryData dd = new DictionaryData();
            dd.put("log_id", new Integer(logId));
            dd.put("completion_status", status);
		    dd.put("operation", operation);
            dd.put("log_date", logDate);
            // The sort key is the UTC timestamp. A null date stores a single space instead, so the
            // key is never null.
            if (ts1 == null) {
               dd.put("log_date_ts", " ");
            } else {
   		       dd.put("log_date_ts", ts1);
            }

            // Each row carries a link to its own history detail page.
            String dest = getEditHistLink(info, logId, null);
			dd.put("histDest", dest);
		    m_histList.addItem(dd);
		 }
	  } catch(SQLException exception){
        // A query failure puts a title and the exception text into the request's errors attribute.
        // Rows read before the failure stay, and the column setup below still runs.
        Hashtable errors = new Hashtable();
		errors.put("titleText", bundle.getString("ERROR"));
		errors.put("mainText", exception.toString());
		info.getServletRequest().setAttribute("errors",errors);
      }
      finally {
         JDBCUtil.close(stmt, rset);
      }

      // Entries in order: log id, log date, operation, status. Entry 1 is the log date, the one
      // given the initial sort state below.
      ColumnInfo[] columnInfoList = 
     	new ColumnInfo[]
        {
            new ColumnInfo(bundle.getString("LOG_ID"), new NamedValueComparator("log_id"), true),
            new ColumnInfo(bundle.getString("LOG_DATE"), new TimestampComparator("log_date_ts"), true),
	        new ColumnInfo(bundle.getString("OPERATION"), new NamedStringComparator("operation"), true),
            new ColumnInfo(bundle.getString("STATUS"), new NamedStringComparator("completion_status"), true)
        };
      m_histList.setColumnInfo(columnInfoList);
      m_histList.setSortState(1, false);
      // Pages of 25 rows that start at the stored one-based position minus one, so a rebuilt list
      // stays on the page the user had open.
      m_histList.setBlockSize(25);
      m_histList.setStart(m_histVal - 1);

   }


   /**
    * Returns URL for editing history 
    *
    * @param info  Page Context.
    * @param logId Current log id.
    * @param cancelUrl URL to return to on cancel.
    * @return String URL returned.
    */
   public String getEditHistLink(PageInfo info, int logId, String cancelUrl) {
      // Turns the numeric log id into text and delegates with no fromPage, so the link carries
      // event, log_id, sname and oname, plus a cancel URL when given.
      return getEditHistLink(info, new StringBuffer().append(logId).append("").toString(), null, cancelUrl);
   }

   /**
    * Returns URL for editing history
    *
    * @param info  Page Context.
    * @param logId Current log id.
    * @param fromPage Page from which view was selected.
    * @param cancelUrl URL to return to on cancel.
    * @return String URL returned.
    */
   public String getEditHistLink(PageInfo info, String logId, String fromPage, String cancelUrl) {
      // Builds an absolute job page URL: context path, servlet path, then
      // database/instance/schr/job. fromPage and cancelURL are added only when non-empty, and
      // target and type come from the current request.
      HttpServletRequest request = info.getServletRequest();
      HashMap paramMap = new HashMap(5);
      paramMap.put("event", "viewHist");
      paramMap.put("log_id", logId);
	  paramMap.put("sname", getSchemaName());
	  paramMap.put("oname", getJobName());
      if (fromPage != null && !fromPage.equals("")) {
         paramMap.put("fromPage", fromPage);
      }
      if (cancelUrl != null && !cancelUrl.equals("")) {
         paramMap.put("cancelURL", cancelUrl);
      }
      String nurl = URLUtil.getURL(new StringBuffer().append(request.getContextPath()).append(request.getServletPath()).append("/").append("database/instance/schr/job").toString(), paramMap, null, true);
      return ParamUtil.appendParams(nurl, "target,type", request);
   }

   /**
    * pageName selects the list: run for the running chain, status for the status detail, anything
    * else for history. A missing run or history list is built first. The status list is rebuilt
    * when it is absent or was built for a log_id other than the request's.
    */
   public void handleSort(PageInfo info) {
      HttpServletRequest request = info.getServletRequest();
      String pageName = request.getParameter("pageName");
      GenDataObjectList list = null;
      if ("run".equals(pageName)) {
         if (m_runChainList == null) {
            initRunChain(info);
         }
         list = m_runChainList;
	  }
      else if ("status".equals(pageName)) {
         String logId = request.getParameter("log_id");
         if (m_statusList == null || !logId.equals(m_logID)) {
            initStatusDetail(info);		
         }         
         list = m_statusList;
	  }
	  else {
         if (m_histList == null) {
			initHistory(info);
         }
		 list = m_histList;
	  } 

	  // Without a value parameter nothing is sorted, and a non-numeric column falls back to 0. A
	  // blank state calls sort(col) and records true. The state ascending passes false to both
	  // sort and setSortState; any other text passes true.
	  String colParam = request.getParameter("value");
      String statParam = request.getParameter("state");
      int col = 0;
      if (colParam != null) {
        try {
           col = Integer.parseInt(colParam);    
        }
        catch (NumberFormatException exception) {          }
        if (statParam == null || statParam.trim().equals("")) {
           list.sort(col);
           list.setSortState(col, true);
        }
        else {
           boolean ascend = false;
           if ("ascending".equals(statParam)) {
              ascend = true;
           }
           list.sort(col, !ascend);
           list.setSortState(col, !ascend);
        }
      } 
   }

   /**
    * Picks the list by pageName as handleSort does, but only the status list is rebuilt here, and
    * only when the log id changed. A run or history list that was never built makes the call
    * return without doing anything.
    */
   public void handleNavigation(PageInfo info) {
      HttpServletRequest request = info.getServletRequest();
      String pageName = request.getParameter("pageName");
      GenDataObjectList list = null;
      if ("run".equals(pageName)) {
         list = m_runChainList;
	  }
      else if ("status".equals(pageName)) {
         String logId = request.getParameter("log_id");
         if (!logId.equals(m_logID)) {
            initStatusDetail(info);
         }         
         list = m_statusList;
	  }
	  else {
		 list = m_histList;
	  } 

      if (list == null) {
		return;
       }

      // A missing or non-numeric value means position 1. The start and stored position change only
      // when rows exceed one block. The position goes to the field of the chosen list, found by
      // identity. Example: value 51 on a 120-row history list sets the start to 50 and m_histVal
      // to 51.
      String newVal = request.getParameter("value");
	  if (newVal == null) {
		 newVal = "1";
	  }
	  int blockSize = list.getBlockSize();
	  if (list.getMax() > blockSize) { 
		 int pos = 1;
		 if (newVal != null) {
		    try {
		       pos = Integer.parseInt(newVal); 
		    }
		    catch (NumberFormatException nfe) {
		       // do nothing
		    }
		 }
		 list.setStart(pos - 1);
         if (list == m_runChainList) {
		    m_runChainVal = pos;
		 }
         else if (list == m_statusList) {
            m_statusVal = pos;
		 }
		 else {
		    m_histVal = pos;
		 }
	  }
   }

   /**
    * get JobHist.
    */
   public JobHist getJobHist() {
      // Null until initHistDetail runs; afterwards it holds the details of the log entry loaded
      // last.
      return m_jobHist;
   }

   /**
    * Show history details.
    *
    * @param info  Page Context. 
    * @param row index in the History list.
    */
   public void initHistDetail(PageInfo info, int row) {
      // Loads one log entry and its run details into m_jobHist for the history detail page.
      ResourceBundle bundle = 
		  ResourceBundle.getBundle( ((jobsMsgClass == null) ? 
				  					 (jobsMsgClass = classForName("oracle.sysman.db.rsc.inst.JobsMsg")) :
									 jobsMsgClass).getName(), getLocale());
      HttpServletRequest request = info.getServletRequest();
      String temp = request.getParameter("log_id");
      // The request's log_id wins. A missing parameter falls back to the id in m_histList at row
      // via getLogID, while a non-numeric one leaves -1.
      int logId = -1;
      try {
         logId = Integer.parseInt(temp);
      }
      catch (NumberFormatException e) {
         // do nothing
      }
      if (temp == null) {
         logId = getLogID(row);
      }
      // JobHist is created once, with the bundle of the first call, and reused. Values from an
      // earlier entry remain unless they are overwritten below.
      if (m_jobHist == null) {
         m_jobHist = new JobHist(bundle);
      }
      m_jobHist.setLogID(new StringBuffer().append(logId).append("").toString());
      ServletContext context = info.getServletContext();


      PreparedStatement stmt = null;
      OracleResultSet rset = null;

	  final String SELECT_LOG_DETAIL_SQL =
	    "" + 
	    "SELECT job_name, owner, CAST(log_date AS TIMESTAMP), to_char(log_date, 'TZH:TZM'), operation, status, user_name, additional_info" +
		" FROM all_scheduler_job_log" +
		" WHERE log_id = ?";
	  try {
         boolean bHigher = getEMConnection().isVersionEqualOrHigher("10.1.0.1");
         stmt = getEMConnection().prepareStatement(SELECT_LOG_DETAIL_SQL);
         stmt.setInt(1, logId);
	 	 rset = (OracleResultSet) stmt.executeQuery();
		 if (rset != null && rset.next()) {
			int index = 1;

            temp = rset.getString(index++);
            String jobName = (temp == null) ? "" : temp;
            m_jobHist.setName(jobName);

            temp = rset.getString(index++);
            String owner = (temp == null) ? "" : temp;
            m_jobHist.setOwner(owner);

            Timestamp ts = rset.getTimestamp(index++);
            temp = rset.getString(index++);
            String tz = (temp == null) ? "" : temp;
            String logDate = "";
            if (ts != null) {
               logDate = new StringBuffer().append(NLSUtil.getFormattedDate(context, request, ts)).append(" ").append(tz).toString();
            }
		    m_jobHist.setLogDate(logDate);

            temp = rset.getString(index++);
            String operation = (temp == null) ? "" : temp;
            m_jobHist.setOperation(operation);

            temp = rset.getString(index++);
            String status = (temp == null) ? "" : temp;
            m_jobHist.setStatus(status);

            temp = rset.getString(index++);
            String userName = (temp == null) ? "" : temp;
            m_jobHist.setUserName(userName);

            temp = null;
            if (!bHigher) {
               temp = rset.getString(index++);
            }
            else {
               // A null CLOB leaves temp null, so the log info becomes an empty string.
               Clob tempClob = rset.getClob(index++);
               if (tempClob != null) {
                  long length = tempClob.length();
                  // read at most 32768 characters of the log info
                  if (length > 32768) {
                     length = 32768;
				  }
                  temp = tempClob.getSubString(1, (int)length);
               } 
            
			}
            String logInfo = (temp == null) ? "" : temp;
            m_jobHist.setLogInfo(logInfo);

            // The first statement is closed here because the same variables are reused for the run
            // details query; the finally block then closes the second.
            JDBCUtil.close(stmt, rset);

          // Both queries give the run duration in minutes, truncated to two decimals; for example,
          // 1 day 2 hours 3 minutes 30 seconds gives 1440 + 120 + 3 + 0.5 = 1563.5. From 10.2 the
          // CPU time is summed from its interval parts in seconds; before that the column is
          // divided by 100.
          if (getEMConnection().isVersionEqualOrHigher("10.2")) {
              stmt = getEMConnection().prepareStatement("SELECT error#, " +
                                                        "CAST(req_start_date AS TIMESTAMP), to_char(req_start_date, 'TZH:TZM'), " +
                                                        "CAST(actual_start_date AS TIMESTAMP), to_char(actual_start_date, 'TZH:TZM'), "+
                                                        " TRUNC(EXTRACT(DAY FROM run_duration)*24*60+EXTRACT(HOUR FROM run_duration)*60+EXTRACT(MINUTE FROM run_duration)+EXTRACT(SECOND FROM run_duration)/60,2), "+
                                                        " instance_id, session_id, slave_pid, EXTRACT(DAY FROM cpu_used)*24*60*60+EXTRACT(HOUR FROM cpu_used)*60*60+EXTRACT(MINUTE FROM cpu_used)*60+EXTRACT(SECOND FROM cpu_used), "+
                                                        " additional_info" +
                                                        " FROM all_scheduler_job_run_details" +
                                                        " WHERE log_id = ?");
          } else {
              stmt = getEMConnection().prepareStatement("SELECT error#, CAST(req_start_date AS TIMESTAMP), to_char(req_start_date, 'TZH:TZM'), CAST(actual_start_date AS TIMESTAMP), to_char(actual_start_date, 'TZH:TZM'), "+
                                                        " TRUNC(EXTRACT(DAY FROM run_duration)*24*60+EXTRACT(HOUR FROM run_duration)*60+EXTRACT(MINUTE FROM run_duration)+EXTRACT(SECOND FROM run_duration)/60,2), "+
                                                        " instance_id, session_id, slave_pid, cpu_used/100, "+
                                                        " additional_info" +
                                                        " FROM all_scheduler_job_run_details" +
                                                        " WHERE log_id = ?");
          }
            stmt.setInt(1, logId);
            rset = (OracleResultSet) stmt.executeQuery();
            // A run details row turns the details section on; when no row is found, showDetails is
            // set to false.
            if (rset != null && rset.next()) {
               index = 1;
               m_jobHist.setShowDetails(true);
               m_jobHist.setErrorNo(new StringBuffer().append(rset.getInt(index++)).append("").toString());
               ts = rset.getTimestamp(index++);
               String temp1 = rset.getString(index++);
               tz = (temp1 == null) ? "" : temp1;
               String reqStartDate = "";
               if (ts != null) {
                  reqStartDate = new StringBuffer().append(NLSUtil.getFormattedDate(context, request, ts)).append(" ").append(tz).toString();
               }
               m_jobHist.setReqStartDate(reqStartDate);

               ts = rset.getTimestamp(index++);
               temp1 = rset.getString(index++);
               tz = (temp1 == null) ? "" : temp1;
               String actualStartDate = "";
               if (ts != null) {
                  actualStartDate = new StringBuffer().append(NLSUtil.getFormattedDate(context, request, ts)).append(" ").append(tz).toString();
               }
               m_jobHist.setActualStartDate(actualStartDate);

               // Numbers are shown in their Java text form, so a 1563.5 duration shows as 1563.5
               // and a null one as 0.0.
               m_jobHist.setRunDuration(new StringBuffer().append(rset.getDouble(index++)).append("").toString());
               m_jobHist.setInstID(new StringBuffer().append(rset.getInt(index++)).append("").toString());
               m_jobHist.setSessionID(rset.getString(index++));
               m_jobHist.setProcessID(rset.getString(index++));
               m_jobHist.setCpuUsed(new StringBuffer().append(rset.getDouble(index++)).append("").toString());

               temp = rset.getString(index++);
               String details = (temp == null) ? "" : temp;
               m_jobHist.setDetails(details);
            }
            else {
               m_jobHist.setShowDetails(false);
            }
         }
      } catch(SQLException exception){
         // On a SQL error the errors attribute is set and the method returns; the finally block
         // still closes whichever statement is open.
         Hashtable errors = new Hashtable();
         errors.put("titleText", bundle.getString("ERROR"));
         errors.put("mainText", exception.toString());
         request.setAttribute("errors",errors);
		 return;
      }
      finally {
         JDBCUtil.close(stmt, rset);
      }
   	
   }

   /**
    * get Log ID
    */
   public int getLogID(int row) {
      // Requires m_histList from initHistory; the log_id entry is the Integer stored there, read
      // from the row at the given index.
      DictionaryData dd = (DictionaryData) m_histList.getItem(row);
	  Integer integer = (Integer) dd.selectValue(null, "log_id");
      return integer.intValue();
   }

   /**
    * Returns URL for viewing the job.
    *
    * @param info  Page Context.
    * @return String URL returned.
    */
   public String getViewURL(PageInfo info) {
      // Builds an absolute URL to the job's view page, carrying the request's target and type.
      HttpServletRequest request = info.getServletRequest();
      HashMap paramMap = new HashMap(3);
      paramMap.put("event", "view");
      paramMap.put("sname", getSchemaName());
      paramMap.put("oname", getJobName());
      String nurl = URLUtil.getURL(new StringBuffer().append(request.getContextPath()).append(request.getServletPath()).append("/").append("database/instance/schr/job").toString(), paramMap, null, true);
      return ParamUtil.appendParams(nurl, "target,type", request);
   }

   /**
    * Method to set page source for job return link
    *
    * @param from source page name.
    */
   public void setFromPage(String from) {
      // Source page name stored for the job page's return link; it starts as an empty string.
      m_fromPage = from;
   }

   /**
    * Method to retrieve the page source for job return link
    *
    * @return source page name.
    */
   public String getFromPage() {
      return m_fromPage;
   }

   public void setNeedInit(boolean nInit) {
      m_needInit = nInit;
   }

   public boolean getNeedInit() {
      return m_needInit;
   }

   /**
    * Besides the base locale, the new locale goes to the initializer when one applies, and to the
    * schedule beans of both attribute sets, skipping any that are missing.
    */
   public void setLocale(Locale locale) {
      super.setLocale(locale);
      EMObjectInitializer initializer = getInitializer();
      if (initializer != null)
         ((DBJobInitializer) initializer).setLocale(locale);
      JobAttributes current = (JobAttributes) getCurrentAttributes();
      JobAttributes original = (JobAttributes) getOriginalAttributes();
      if (current != null && current.m_scheduleTypeAttributes.m_scheduleBean != null) {
         current.m_scheduleTypeAttributes.m_scheduleBean.setLocale(locale);
      }
      if (original != null && original.m_scheduleTypeAttributes.m_scheduleBean != null) {
         original.m_scheduleTypeAttributes.m_scheduleBean.setLocale(locale);
      }
   }

   /**
    * Created on the first call through JobSQLGenerator.getSQLGenerator and kept for later calls.
    */
   public EMObjectSQLGenerator getSQLGenerator() {
	   if (m_JobSQLGenerator == null) {
		   m_JobSQLGenerator = JobSQLGenerator.getSQLGenerator();	
	   }
      return m_JobSQLGenerator;
   }

   /**
    * An initializer is returned only for initialization type 0; otherwise null, which setLocale
    * checks for.
    */
   public EMObjectInitializer getInitializer() {
      if (getInitializationType() == 0) {
         return DBJobInitializer.getInstance();
      }
      return null;
   }

   public boolean getJobExist() {
      return ((JobAttributes) getCurrentAttributes()).m_jobExist;
   }

   /**
    * Without a connection, the version flag and schedule beans are left as they are. With one,
    * both schedule beans get the connection, and the default time zone read from the current bean
    * is set on both, so current and original start equal. Existing jobs are then loaded through
    * initialize; creation skips it.
    */
   public void initializeAll() throws AdminObjectException {
      EMConnection oracleConnection = getEMConnection();
      if (oracleConnection != null) { 
         m_b102 = oracleConnection.isVersionEqualOrHigher("10.2");
         ((JobAttributes)getCurrentAttributes()).m_scheduleTypeAttributes.m_scheduleBean.setConnection(oracleConnection);
         ((JobAttributes)getOriginalAttributes()).m_scheduleTypeAttributes.m_scheduleBean.setConnection(oracleConnection);
         String tz = ((JobAttributes)getCurrentAttributes()).m_scheduleTypeAttributes.m_scheduleBean.getDefaultTimeZone();
         ((JobAttributes)getCurrentAttributes()).m_scheduleTypeAttributes.m_scheduleBean.setTimeZone(tz);
         ((JobAttributes)getOriginalAttributes()).m_scheduleTypeAttributes.m_scheduleBean.setTimeZone(tz);
      }
      if (!isCreating()) {
         initialize();
      }
   }

   /**
    * The executable command type answers true at once, and types other than program answer false.
    * For a program, its type is looked up with owner and name split at the first dot (the schema
    * name when there is none). True comes back only when the view reports EXECUTABLE; no row or a
    * SQL error gives false. Type 1 needs m_program to be set.
    */
   public boolean isStopExe() {
      JobAttributes jobAttributes = (JobAttributes) getCurrentAttributes();
      String cmdType = jobAttributes.m_cmdType;
      if ("4".equals(cmdType)) {
         return true;
      }
      if (!"1".equals(cmdType)) {
         return false;
      }

      PreparedStatement stmt = null;
      ResultSet rset = null;
      String pName = jobAttributes.m_program;
      String owner = pName;
      String objectName = owner;
      owner = getSchemaName();
      int pos = pName.indexOf(".");
      if (pos != -1) {
         owner = pName.substring(0, pos);
         objectName = pName.substring(pos+1);
      }
	  final String SELECT_STOP_EXE_SQL =
      "" + 
      "SELECT decode(program_type, 'EXECUTABLE', 1, 0)" +
      " FROM all_scheduler_programs" +
      " WHERE program_name=?" +
      " AND owner=? ";
      try {
         stmt = getEMConnection().prepareStatement(SELECT_STOP_EXE_SQL);
         stmt.setString(1, objectName);
         stmt.setString(2, owner);
	     rset = stmt.executeQuery();
	     if (rset != null && rset.next()) {
	        int index = 1;
	        int temp = rset.getInt(index++);
	        if (temp == 1) {
		      return true;
            }
	     }
	  }
	  catch(SQLException exception) {
           // do nothing
      }
      finally {
         JDBCUtil.close(stmt, rset);
      }
      return false;
   }

   public ScheduleType getScheduleTypeBean() {
      return m_scheduleType;
   }

   /**
    * After the base revert, the schedule type bean is pointed at the current attributes' schedule
    * type attributes, as the constructor first did.
    */
   public void revert() {
      super.revert();
      JobAttributes current = (JobAttributes) getCurrentAttributes();
      m_scheduleType.setScheduleTypeAttributes(current.m_scheduleTypeAttributes);
   }

   public Object getScheduleBean() {
      JobAttributes jobAttributes = (JobAttributes) getCurrentAttributes();
      String queueName = jobAttributes.m_scheduleTypeAttributes.m_scheduleBean.getScheduleQueueSpecExpr();
      // For schedule type "6", an empty queue spec is set to the first available queue, if any. The
      // secure flag is then refreshed from that queue.
      if ("6".equals(getScheduleTypeBean().getUiScheduleType())) {
         if ((queueName == null || queueName.trim().equals("")) && !getQueueNames().isEmpty()) {
            queueName = getQueueNames().get(0).toString();
            jobAttributes.m_scheduleTypeAttributes.m_scheduleBean.setScheduleQueueSpecExpr(queueName);
         }
         // The queue data source is created on first use, then asked whether the chosen queue is
         // secure. The answer overwrites the bean's secure flag on every call.
         if (m_queueDataSource == null) {
            resetQueueDataSource();
         } 
         if (m_queueDataSource.isQueueSecure(queueName)) {
            jobAttributes.m_scheduleTypeAttributes.m_scheduleBean.setIsSecure(true);
         }
         else {
            jobAttributes.m_scheduleTypeAttributes.m_scheduleBean.setIsSecure(false);
         }
      }
      return jobAttributes.m_scheduleTypeAttributes.m_scheduleBean;
   }

   /**
    * True only for the CHAIN action type, which setCmdType assigns for command type 5.
    */
   public boolean getIsChain() {
      JobAttributes jobAttributes = (JobAttributes) getCurrentAttributes();
	  String actionType = jobAttributes.m_actionType;
      if ("CHAIN".equals(actionType)) {
         return true;
      }
      return false;
   }

   /**
    * An empty chain name does nothing. Owner and name split at the first dot, as elsewhere. The
    * topology source is loaded by class name and filled through refreshChain with the caller's
    * map. Reflection failures are only logged at debug level, and m_topoDate is set in every
    * non-empty case.
    */
   public void initChain(PageInfo info, HashMap map) {
      String chainName = getChain();
      if (chainName == null || chainName.equals("")) {
         return;
      }
      String owner = getSchemaName();
      String objectName = chainName;
      int pos = chainName.indexOf(".");
      if (pos != -1) {
         owner = chainName.substring(0, pos);
         objectName = chainName.substring(pos+1);
      }
      try {
         IChainTopo topo = (IChainTopo) Class.forName("oracle.sysman.emo.adm.instance.scheduler.chain.ChainTopoDataSource").newInstance();
         topo.refreshChain(info, getEMConnection(), owner, objectName, null, null, null, null, map);
      }
      catch (ClassNotFoundException cfnfe) {
         m_log.debug("ClassNotFoundException: " + cfnfe.getMessage());
         if (m_log.isDebugEnabled()) {
            m_log.debug("ClassNotFoundException: " + cfnfe.getMessage());
         }
      } 
      catch (InstantiationException ie) {
         m_log.debug("Can't instantiate class: " + ie.getMessage());
         if (m_log.isDebugEnabled()) {
            m_log.debug("Can't instantiate class: " + ie.getMessage());
         }
      }
      catch (IllegalAccessException iae) {
         m_log.debug("Illegal access: " + iae.getMessage());
         if (m_log.isDebugEnabled()) {
            m_log.debug("Illegal access: " + iae.getMessage());
         }
      }
      m_topoDate = new Date();
   }

   public boolean getIsChainSupport() {
      return ChainTopoUtil.isChainSupported();
   }

   /**
    * The chain section is shown only for a chain job and only when ChainTopoUtil reports chain
    * support.
    */
   public boolean getIsShowChain() {
      return getIsChain() && getIsChainSupport();
   }


   /**
    * RunChain related section.
    */
   public int getRunChainBlockSize() {
      // Run chain paging accessors dereference m_runChainList, so initRunChain must have run
      // first.
      return m_runChainList.getBlockSize();
   }

   public int getRunChainValue() {
      return m_runChainVal;
   }

   public int getRunChainMinValue() {
      return 1;
   }

   public int getRunChainMaxValue() {
      return m_runChainList.getMax();
   }

   public DataObjectList getRunChainList() {
      return m_runChainList;
   }

   /**
    * Ten equal columns, one for each ColumnInfo entry in initRunChain.
    */
   public DataObjectList getRunChainColFormats() {
      GenDataObjectList colFormats = new GenDataObjectList(false);
      DictionaryData dictData;

      dictData = new DictionaryData();
      dictData.put("columnDataFormat", "textFormat");
      dictData.put("width", "10%");
      colFormats.addItem(dictData);

      dictData = new DictionaryData();
      dictData.put("columnDataFormat", "textFormat");
      dictData.put("width", "10%");
      colFormats.addItem(dictData);

      dictData = new DictionaryData();
      dictData.put("columnDataFormat", "textFormat");
      dictData.put("width", "10%");
      colFormats.addItem(dictData);

      dictData = new DictionaryData();
      dictData.put("columnDataFormat", "textFormat");
      dictData.put("width", "10%");
      colFormats.addItem(dictData);

      dictData = new DictionaryData();
      dictData.put("columnDataFormat", "textFormat");
      dictData.put("width", "10%");
      colFormats.addItem(dictData);

      dictData = new DictionaryData();
      dictData.put("columnDataFormat", "textFormat");
      dictData.put("width", "10%");
      colFormats.addItem(dictData);

      dictData = new DictionaryData();
      dictData.put("columnDataFormat", "textFormat");
      dictData.put("width", "10%");
      colFormats.addItem(dictData);

      dictData = new DictionaryData();
      dictData.put("columnDataFormat", "textFormat");
      dictData.put("width", "10%");
      colFormats.addItem(dictData);

      dictData = new DictionaryData();
      dictData.put("columnDataFormat", "textFormat");
      dictData.put("width", "10%");
      colFormats.addItem(dictData);

      dictData = new DictionaryData();
      dictData.put("columnDataFormat", "textFormat");
      dictData.put("width", "10%");
      colFormats.addItem(dictData);

      return colFormats;
   }

   public DataObjectList getRunChainColHeader() {
      return m_runChainList.getColumnData();
   }

   /**
    * Uses the raw state as a bundle key. When the key is missing, MissingResourceException is
    * caught and the raw state is returned unchanged.
    */
   private String convertState(ResourceBundle bundle, String state) {
      String enState;
      try {
         enState = bundle.getString(state);
      }
      catch (MissingResourceException e) {
         // no translation available, show the raw state
         enState = null;
      }
      return (enState == null) ? state : enState;
   }

   /**
    * Rebuilds the running chain table for the job and returns the path-to-state map from
    * getIdStateMap. After a SQL error the map is empty, and the rows read so far are still paged.
    */
   public HashMap initRunChain(PageInfo info) {
      ResourceBundle bundle = 
         ResourceBundle.getBundle( ((jobsMsgClass == null) ? 
                                    (jobsMsgClass = classForName("oracle.sysman.db.rsc.inst.JobsMsg")) :
                                     jobsMsgClass).getName(), getLocale());
      PreparedStatement stmt = null;
      OracleResultSet rset = null;
      m_runChainList = new GenDataObjectList();
      HashMap stateMap = new HashMap();

	  // Columns are read in this order: step_job_subname and step_job_log_id come after pause, and
	  // job_subname comes last.
	  final String SELECT_RUN_CHAIN_SQL =
      "" + 
      "SELECT step_name, chain_owner, chain_name, state, error_code, "+
	  "CAST(start_date AS TIMESTAMP), to_char(start_date, 'TZH:TZM'), "+
	  "TRUNC(EXTRACT(DAY FROM duration)*24*60+EXTRACT(HOUR FROM duration)*60+EXTRACT(MINUTE FROM duration)+EXTRACT(SECOND FROM duration)/60,2), "+
	  " skip, pause, step_job_subname, step_job_log_id, job_subname"+
      " FROM all_scheduler_running_chains" +
      " WHERE job_name=? AND owner=?";
      try {
         ServletContext context = info.getServletContext();
         HttpServletRequest request = info.getServletRequest();
	     stmt = getEMConnection().prepareStatement(SELECT_RUN_CHAIN_SQL);
     	 stmt.setString(1, getJobName());
    	 stmt.setString(2, getSchemaName());

	     rset = (OracleResultSet) stmt.executeQuery();
         ArrayList ar = new ArrayList();
	     while (rset != null && rset.next()) {
	        int index = 1;
            // [0] job subname, [1] step name, [2] step job subname, [3] state
            String[] ars = new String[4]; 
            DictionaryData dd = new DictionaryData();
            String temp = rset.getString(index++);
            String stepName = (temp == null) ? "" : temp;
            dd.put("step_name", stepName);
            // The array keeps the raw state while the row shows the translated one, so
            // getIdStateMap works with untranslated states.
            ars[1] = stepName;

            temp = rset.getString(index++);
            dd.put("chain_owner", (temp == null) ? "" : temp);

            temp = rset.getString(index++);
            dd.put("chain_name", (temp == null) ? "" : temp);

            temp = rset.getString(index++);
            String state = (temp == null) ? "" : temp;
            String enState = convertState(bundle, state);
            dd.put("state", enState);
            ars[3] = state;

            temp = rset.getString(index++);
            // An empty or null error code stays an empty string. Otherwise it is stored as an
            // Integer so NamedValueComparator can sort it.
            if (temp == null || temp.equals("")) {
               dd.put("error_code", "");
            }
            else {
               dd.put("error_code", new Integer(temp));
            }

            Timestamp ts = rset.getTimestamp(index++);
            temp = rset.getString(index++);
            String tz = (temp == null) ? "" : temp;
            String startDate = "";
            if (ts != null) {
               startDate = new StringBuffer().append(NLSUtil.getFormattedDate(context, request, ts)).append(" ").append(tz).toString();
            }
            dd.put("start_date", startDate);
            // A null start date stores a single space as the sort key, as initHistory does.
            if (ts == null) {
               dd.put("start_date_ts", " ");
            } else {
   		       dd.put("start_date_ts", ts);
            }

            temp = rset.getString(index++);
            dd.put("duration", (temp == null) ? "" : temp);

            temp = rset.getString(index++);
            dd.put("skip", (temp == null) ? "" : temp);

            temp = rset.getString(index++);
            dd.put("pause", (temp == null) ? "" : temp);

		    // The row is added before log id and subname are put on it; later puts still reach the
		    // same row object.
		    m_runChainList.addItem(dd);

            String subName = rset.getString(index++);
            ars[2] = subName == null ? "" : subName;
            temp = rset.getString(index++);
            // A numeric step job log id becomes an Integer plus a history detail link with
            // fromPage running. A non-numeric id or none leaves log_id empty and adds no link.
            if (temp != null && !temp.equals("")) {
               int logId = -1; 
               try {
                  logId = Integer.parseInt(temp);
		          dd.put("log_id", new Integer(logId));
                  String dest = getEditHistLink(info, temp, "running", null);
			      dd.put("histDest", dest);
               }
               catch (Exception e) {
		          dd.put("log_id", "");
               }
            }
            else {
		       dd.put("log_id", "");
            }


            // The job subname goes both onto the row, where alterRunningChain and stopStep read
            // it, and into slot 0 of the array.
            subName = rset.getString(index++);
            subName = subName == null ? "" : subName;
            dd.put("jobSubName", subName);
            ars[0] = subName;
		    ar.add(ars);
         }
         stateMap = getIdStateMap(ar);
	  } catch(SQLException exception) {
        Hashtable errors = new Hashtable();
		errors.put("titleText", bundle.getString("ERROR"));
		errors.put("mainText", exception.toString());
   		info.getServletRequest().setAttribute("errors",errors);
      }
      finally {
         JDBCUtil.close(stmt, rset);
	  } 
      ColumnInfo[] columnInfoList = 
     	new ColumnInfo[]
        {
            new ColumnInfo(bundle.getString("STATE"), new NamedStringComparator("state"), true),
	        new ColumnInfo(bundle.getString("STEP_NAME"), new NamedStringComparator("step_name"), true),
	        new ColumnInfo(bundle.getString("CHAIN_OWNER"), new NamedStringComparator("chain_owner"), true),
	        new ColumnInfo(bundle.getString("CHAIN_NAME"), new NamedStringComparator("chain_name"), true),
	        new ColumnInfo(bundle.getString("ERROR_CODE"), new NamedValueComparator("error_code"), true),
	        new ColumnInfo(bundle.getString("START_DATE"), new TimestampComparator("start_date_ts"), true),
	        new ColumnInfo(bundle.getString("DURATION"), new DoubleComparator("duration"), true),
	        new ColumnInfo(bundle.getString("SKIP"), new NamedStringComparator("skip"), true),
	        new ColumnInfo(bundle.getString("PAUSE"), new NamedStringComparator("pause"), true),
            new ColumnInfo(bundle.getString("LOG_ID"), new NamedValueComparator("log_id"), true)
        };


      m_runChainList.setColumnInfo(columnInfoList);
      m_runChainList.setSortState(1, false);
      m_runChainList.setBlockSize(25);
      // Pages of 25 from the stored run chain position, which handleNavigation updates.
      m_runChainList.setStart(m_runChainVal - 1);
      return stateMap;
   }

   /**
    * Builds a map from the dotted step path to the state of each running step.
    */
   public HashMap getIdStateMap(ArrayList ar) {
     // Slots are [0] job subname, [1] step name, [2] step job subname, [3] state. Rows with no job
     // subname are top-level steps: the step name maps to its state, and its step job subname, if
     // any, is recorded as pointing to that step name. Those rows are removed from ar, so the
     // caller's list shrinks too.
     HashMap map = new HashMap();
     HashMap outMap = new HashMap();
     if (ar != null) { 
        int i = 0;
        int len = ar.size();
        while (i < len) {
           String[] temp = (String[]) ar.get(i); 
	       if (temp[0] == null || temp[0].equals("")) {
                  outMap.put(temp[1], temp[3]);
		   ar.remove(i);
		   len--;

		   // populate mapping table for every single child
                  if (temp[2] != null && !temp[2].equals("")) {
                     map.put(temp[2], temp[1]);
		   }
		}
		else {
		   i++;
                }
	     }

        // Each later pass attaches every remaining row whose job subname is a known step job to
        // its parent path, records its own step job under the new path, and repeats until a pass
        // removes nothing. Example: ["", S1, J1, RUNNING] and [J1, T1, "", SUCCEEDED] give S1 ->
        // RUNNING and S1.T1 -> SUCCEEDED.
        int orgLen = 0;
        do {
           orgLen = len;
           i = 0;
           while (i<len) {
              String[] temp = (String[]) ar.get(i);
              Object obj = map.get(temp[0]);
		      if (obj != null) {
                 String parent = (String) obj;
		         String pName = new StringBuffer().append(parent).append(".").append(temp[1]).toString();
                 outMap.put(pName, temp[3]);
		         ar.remove(i);
		         len--;
		      	
		      	 // populate mapping table for every single child
                 if (temp[2] != null && !temp[2].equals("")) {
                    map.put(temp[2], pName);
		         }
		      }
		      else {
		         i++;
		      }
		   }
		} while (orgLen != len);
	 }	
     return outMap;
   }

   /**
    * Monitoring related section.
    */
   public GenDataObjectList getRefreshChoiceList() {
      // Rebuilt on every call, with the RT_60 choice listed first and RT second.
      ResourceBundle bundle = 
         ResourceBundle.getBundle( ((jobsMsgClass == null) ? 
                                    (jobsMsgClass = classForName("oracle.sysman.db.rsc.inst.JobsMsg")) :
                                     jobsMsgClass).getName(), getLocale());
      m_refreshChoiceList = new GenDataObjectList(false);
      DictionaryData dd;


      dd = new DictionaryData();
      dd.put("jtext", bundle.getString("REAL_TIME_1MIN"));
      dd.put("jval", "RT_60");
      m_refreshChoiceList.addItem(dd);

      dd = new DictionaryData();
      dd.put("jtext", bundle.getString("REAL_TIME_MANUAL"));
      dd.put("jval", "RT");
      m_refreshChoiceList.addItem(dd);

      return m_refreshChoiceList;
   }

   public void setRefreshChoice(String refresh) {
      m_refreshChoice = refresh;
   }

   public String getRefreshChoice() {
      return m_refreshChoice;
   }

   public void setShowTopo(boolean topo) {
      m_isShowTopo = topo;
   }

   /**
    * Null until initChain has run with a chain name.
    */
   public Date getTopoDate() {
      return m_topoDate;
   }

   public boolean getShowTopo() {
       return m_isShowTopo;
   }

   public void setStatusShowTopo(boolean topo) {
      m_isStatusShowTopo = topo;
   }

   public boolean getStatusShowTopo() {
       return m_isStatusShowTopo;
   }

   /**
    * The job name is the schema and job, each passed through BeanUtils.addQuotes and joined by a
    * dot. It is bound as the only parameter of an anonymous block that calls
    * dbms_scheduler.evaluate_running_chain, followed by a commit.
    */
   public void evalRunningChain(PageInfo info) {
      HttpServletRequest request = info.getServletRequest();
      String jobName = new StringBuffer().append(BeanUtils.addQuotes(getSchemaName())).append(".")
	               .append(BeanUtils.addQuotes(getJobName())).toString();

      StringBuffer temp = new StringBuffer();
      temp.append("BEGIN ");
      temp.append("\n  dbms_scheduler.evaluate_running_chain( ");
      temp.append("job_name => ?");
      temp.append("); \n");
      temp.append("END;\n");
      String job = temp.toString();
      boolean isErr = false;
      PreparedStatement pstmt = null;
      try {
         EMConnection conn = getEMConnection();
         pstmt = conn.prepareStatement(job);
         pstmt.clearParameters();
         pstmt.setString(1, jobName);
         pstmt.execute();
         conn.commit();
	  }
      catch (SQLException e) {
         // SQL and other failures both put a title and message into the request's errors attribute
         // and skip the success steps below.
         isErr = true;
         ResourceBundle bundle =
            ResourceBundle.getBundle( ((jobsMsgClass == null) ?
                                       (jobsMsgClass = classForName("oracle.sysman.db.rsc.inst.JobsMsg")) :
                                        jobsMsgClass).getName(), getLocale());

         Hashtable errors = new Hashtable();
         errors.put("titleText", bundle.getString("ERROR"));
         errors.put("mainText", e.toString());
         request.setAttribute("errors", errors);
      }
      catch (Exception le) {
         isErr = true;
         ResourceBundle bundle =
            ResourceBundle.getBundle( ((jobsMsgClass == null) ?
                                       (jobsMsgClass = classForName("oracle.sysman.db.rsc.inst.JobsMsg")) :
                                        jobsMsgClass).getName(), getLocale());

         Hashtable errors = new Hashtable();
         errors.put("titleText", bundle.getString("ERROR"));

         if ( le != null ) {
            errors.put("mainText", le.toString());
         }

         request.setAttribute( "errors", errors );
      }
      finally {
         JDBCUtil.close(pstmt);
      }

      // Only on success is the running chain list reloaded and a confirmation built from
      // EVALUATE_CHAIN_MSG with the job name. These bundles come from NLSUtil and the request
      // rather than from getLocale.
      if (!isErr) {
         initRunChain(info);

		 ResourceBundle bundle = NLSUtil.getBundle(((jobsMsgClass == null) ?
						                            (jobsMsgClass = classForName("oracle.sysman.db.rsc.inst.JobsMsg")) :
													 jobsMsgClass).getName(), request);

		 ResourceBundle commonBundle = NLSUtil.getBundle(((dbObjectMsgClass == null) ?
						                                   (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) :
														    dbObjectMsgClass).getName(), request);


         java.text.MessageFormat formatter = new java.text.MessageFormat(bundle.getString("EVALUATE_CHAIN_MSG"));
         String prog = formatter.format(new Object[] {jobName});
         Hashtable confirmInfo = new Hashtable();
         confirmInfo.put("titleText", commonBundle.getString("CONFIRMATION"));
         confirmInfo.put("mainText", prog);
         request.setAttribute("info",confirmInfo);
      }
   }

   /**
    * pos indexes m_runChainList, and a missing list or row ends the call quietly. The step's
    * current skip or pause value decides the new one: FALSE becomes TRUE, and anything else,
    * including null, becomes FALSE.
    */
   public void alterRunningChain(PageInfo info, int pos, boolean isSkip) {
      if (m_runChainList == null) {
		return;
      }
      DictionaryData dd = (DictionaryData) m_runChainList.getItem(pos);
      if (dd == null) {
		return;
      }
      String jobName = (String) dd.selectValue(null, "jobSubName");
      String stepName = (String) dd.selectValue(null, "step_name");
      String value = "";
      if (isSkip) {
         value = (String) dd.selectValue(null, "skip");
      }
      else {
         value = (String) dd.selectValue(null, "pause");
      }
      
      String owner = getSchemaName();
      String progName = getJobName();
      // toggle the current value
	  boolean isSib = false;
      if ("FALSE".equals(value)) {
         isSib = true;
      }
      HttpServletRequest request = info.getServletRequest();
      String jName = new StringBuffer().append(BeanUtils.addQuotes(owner)).append(".")
	                 .append(BeanUtils.addQuotes(progName)).toString();
      // When the row belongs to a sub job, its subname, passed through BeanUtils.addQuotes, is
      // appended after another dot, giving schema.job.subname.
      if (jobName != null && !jobName.equals("")) {
         jName = new StringBuffer().append(jName).append(".").append(BeanUtils.addQuotes(jobName)).toString();
      }

      StringBuffer temp = new StringBuffer();
      temp.append("BEGIN ");
      temp.append("\n  dbms_scheduler.alter_running_chain( ");
      temp.append("job_name => ?, ");
	  temp.append("step_name => ?, ");
	  temp.append("attribute => ?, ");
      // The new value is written into the block as the literal TRUE or FALSE. The job name, step
      // name and the attribute name skip or pause are bound as parameters.
      if (isSib) {
         temp.append("value => TRUE");
      }
      else {
         temp.append("value => FALSE");
      }
      temp.append("); \n");
      temp.append("END;\n");

      String job = temp.toString();
      boolean isErr = false;
      PreparedStatement pstmt = null;
      try {
         EMConnection conn = getEMConnection();
         pstmt = conn.prepareStatement(job);
         pstmt.clearParameters();
         pstmt.setString(1, jName);
		 pstmt.setString(2, stepName);
		 if (isSkip) {
            pstmt.setString(3, "skip");
		 }
		 else {
            pstmt.setString(3, "pause");
		 }

         pstmt.execute();
         conn.commit();
	  }
      catch (SQLException e) {
         isErr = true;
         ResourceBundle bundle =
            ResourceBundle.getBundle( ((jobsMsgClass == null) ?
                                       (jobsMsgClass = classForName("oracle.sysman.db.rsc.inst.JobsMsg")) :
                                        jobsMsgClass).getName(), getLocale());

         Hashtable errors = new Hashtable();
         errors.put("titleText", bundle.getString("ERROR"));
         errors.put("mainText", e.toString());
         request.setAttribute("errors", errors);
      }
      catch (Exception le) {
         isErr = true;
         ResourceBundle bundle =
            ResourceBundle.getBundle( ((jobsMsgClass == null) ?
                                       (jobsMsgClass = classForName("oracle.sysman.db.rsc.inst.JobsMsg")) :
                                        jobsMsgClass).getName(), getLocale());

         Hashtable errors = new Hashtable();
         errors.put("titleText", bundle.getString("ERROR"));

         if ( le != null ) {
            errors.put("mainText", le.toString());
         }

         request.setAttribute( "errors", errors );
      }
      finally {
         JDBCUtil.close(pstmt);
      }

      // Success reloads the running chain list and confirms with SKIP_CHANGE or PAUSE_CHANGE
      // formatted with the step name.
      if (!isErr) {
         initRunChain(info);

		 ResourceBundle bundle = NLSUtil.getBundle(((jobsMsgClass == null) ?
						                            (jobsMsgClass = classForName("oracle.sysman.db.rsc.inst.JobsMsg")) :
													 jobsMsgClass).getName(), request);

		 ResourceBundle commonBundle = NLSUtil.getBundle(((dbObjectMsgClass == null) ?
						                                   (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) :
														    dbObjectMsgClass).getName(), request);

         MessageFormat formatter = null;
         if (isSkip) {
            formatter = new java.text.MessageFormat(bundle.getString("SKIP_CHANGE"));
         }
         else {
            formatter = new java.text.MessageFormat(bundle.getString("PAUSE_CHANGE"));
         }
         String prog = formatter.format(new Object[] {stepName});
         Hashtable confirmInfo = new Hashtable();
         confirmInfo.put("titleText", commonBundle.getString("CONFIRMATION"));
         confirmInfo.put("mainText", prog);
         request.setAttribute("info",confirmInfo);
      }
   }


   /**
    * target and type are kept only when both are present; otherwise both become blank. The link
    * views the job's owner as a USER object, with returnStr as the way back.
    */
   private String getOwnerUrl(PageInfo info, String returnStr) {
      HttpServletRequest request  = info.getServletRequest();
      String ownerName = getSchemaName();
      String target = request.getParameter("target");
      String type = request.getParameter("type");
      if (target == null || type == null) {
         target = "";
         type = "";
      }

      return LinkingUtil.getObjectURL("view", "",
				      ownerName, "USER", "", returnStr, 
				      target,type);
   }
   
   /**
    * The owner link returns to the job's run view page.
    */
   public String getViewRunOwnerUrl(PageInfo info) {
      String returnStr = JobsBean.getViewRunURL(info, getSchemaName(), getJobName());
      return getOwnerUrl(info, returnStr);
   }

   /**
    * The owner link returns to the job's view page.
    */
   public String getViewOwnerUrl(PageInfo info) {
      String returnStr = JobsBean.getEventURL(info, getSchemaName(), getJobName(), "view");
      return getOwnerUrl(info, returnStr);
   }

   /**
    * Chain jobs (command type 5) link to the chain view, with owner and name split at the first
    * dot. Program jobs (type 1) link to the program view, with the full program string as oname.
    * Every other type returns null.
    */
   private String getCmdUrl(PageInfo info, String returnStr) {

      HttpServletRequest request  = info.getServletRequest();
      String cType = getCmdType();

      if ("5".equals(cType)) {
         String chainName = getChain();
         if (chainName == null) {
            chainName = "";
         }
         String owner = getSchemaName();
         String objectName = chainName;
         int pos = chainName.indexOf(".");
         if (pos != -1) {
            owner = chainName.substring(0, pos);
            objectName = chainName.substring(pos+1);
         }

         HashMap paramMap = new HashMap(4);
	     paramMap.put("event", "view");
	     paramMap.put("sname", owner);
	     paramMap.put("oname", objectName);
	     paramMap.put("cancelURL", returnStr);
         String nurl = URLUtil.getURL(new StringBuffer().append(request.getContextPath()).append(request.getServletPath()).append("/").append("database/instance/schr/chain").toString(), paramMap, null, true);
         return ParamUtil.appendParams(nurl, "target,type", request);
      }
      else if ("1".equals(cType)) {
         String pName = getProgram();
         if (pName == null) {
            pName = "";
         }
         HashMap paramMap = new HashMap(3);
	     paramMap.put("event", "view");
	     paramMap.put("oname", pName);
	     paramMap.put("cancelURL", returnStr);
         String nurl = URLUtil.getURL(new StringBuffer().append(request.getContextPath()).append(request.getServletPath()).append("/").append("database/instance/schr/program").toString(), paramMap, null, true);
         return ParamUtil.appendParams(nurl, "target,type", request);
      }
      else {
         return null;
      }
   }

   public String getViewRunCmdUrl(PageInfo info) {
      String returnStr = JobsBean.getViewRunURL(info, getSchemaName(), getJobName());
      return getCmdUrl(info, returnStr);
   }

   public String getViewCmdUrl(PageInfo info) {
      String returnStr = JobsBean.getEventURL(info, getSchemaName(), getJobName(), "view");
      return getCmdUrl(info, returnStr);
   }


   /*
    * Job Status Detail.
    */
   
   /**
    * Gets the block size of the status list.
    */
   public int getStatusBlockSize() {
      // Status paging accessors dereference m_statusList, so initStatusDetail must have run first.
      return m_statusList.getBlockSize();
   }

   public int getStatusValue() {
      return m_statusVal;
   }

   public int getStatusMinValue() {
      return 1;
   }

   public int getStatusMaxValue() {
      return m_statusList.getMax();
   }

   public DataObjectList getStatusList() {
      return m_statusList;
   }

   /**
    * Six columns; the last two use numberFormat and line up with the duration and log id entries
    * of initStatusDetail.
    */
   public DataObjectList getStatusColFormats() {
      GenDataObjectList colFormats = new GenDataObjectList(false);
      DictionaryData dictData;

      dictData = new DictionaryData();
      dictData.put("columnDataFormat", "textFormat");
      dictData.put("width", "15%");
      colFormats.addItem(dictData);

      dictData = new DictionaryData();
      dictData.put("columnDataFormat", "textFormat");
      dictData.put("width", "20%");
      colFormats.addItem(dictData);

      dictData = new DictionaryData();
      dictData.put("columnDataFormat", "textFormat");
      dictData.put("width", "15%");
      colFormats.addItem(dictData);

      dictData = new DictionaryData();
      dictData.put("columnDataFormat", "textFormat");
      dictData.put("width", "25%");
      colFormats.addItem(dictData);

      dictData = new DictionaryData();
      dictData.put("columnDataFormat", "numberFormat");
      dictData.put("width", "15%");
      colFormats.addItem(dictData);

      dictData = new DictionaryData();
      dictData.put("columnDataFormat", "numberFormat");
      dictData.put("width", "15%");
      colFormats.addItem(dictData);

      return colFormats;
   }

   public DataObjectList getStatusColHeader() {
      return m_statusList.getColumnData();
   }

   /**
    * Rebuilds the current status page URL from the request's log_id, sname and oname.
    * initStatusDetail passes it as the cancel URL of each row's history link.
    */
   public String getStatusDetailLink(PageInfo info) {
      HttpServletRequest request = info.getServletRequest();
      String logId = request.getParameter("log_id");
      String owner = request.getParameter("sname");
      String object = request.getParameter("oname");
      HashMap map = new HashMap(6);
      map.put("event", "viewStatus");
      map.put("pageName", "status");
	  map.put("sname", owner);
	  map.put("oname", object);
      map.put("log_id", logId);
      map.put("fromPage", "history");
      String nurl = URLUtil.getURL(new StringBuffer().append(request.getContextPath()).append(request.getServletPath()).append("/").append("database/instance/schr/job").toString(), map, null, true);
      return ParamUtil.appendParams(nurl, "target,type", request);
   }

   /**
    * Needs a log_id parameter and a connection; without either it returns and changes nothing
    * except, in the second case, m_logID.
    */
   public void initStatus(PageInfo info) {
      ResourceBundle bundle = 
         ResourceBundle.getBundle( ((jobsMsgClass == null) ? 
                                    (jobsMsgClass = classForName("oracle.sysman.db.rsc.inst.JobsMsg")) :
                                     jobsMsgClass).getName(), getLocale());
      HttpServletRequest request = info.getServletRequest();

      String logId = request.getParameter("log_id");
      if (logId == null) {
		return;
      }

      // The log id is recorded before the query, so a later failure still marks the status data as
      // requested for this id.
      m_logID = logId;
      // get completed status
      final String COMPLETED_STATUS_SQL =
         "SELECT l.status, CAST(l.log_date AS TIMESTAMP), to_char(l.log_date, 'TZH:TZM'), " +
         "TRUNC(EXTRACT(DAY FROM r.run_duration)*24*60+EXTRACT(HOUR FROM r.run_duration)*60+EXTRACT(MINUTE FROM r.run_duration)+EXTRACT(SECOND FROM r.run_duration)/60, 2) "+
         "FROM all_scheduler_job_log l, all_scheduler_job_run_details r " +
         "WHERE operation='RUN' AND l.log_id = r.log_id " +
         "AND l.job_name=? AND l.owner=? " +
         "AND l.log_id=? ";

      String sql = COMPLETED_STATUS_SQL;
      EMConnection conn = getEMConnection();
      if (conn == null) {
         return;
      }
      // From 10.2, the join keeps only the main job rows (both job_subname columns null) instead
      // of filtering on the RUN operation.
      if (conn.isVersionEqualOrHigher("10.2") ) {
         sql = "SELECT l.status, CAST(l.log_date AS TIMESTAMP), to_char(l.log_date, 'TZH:TZM'), " +
               "TRUNC(EXTRACT(DAY FROM r.run_duration)*24*60+EXTRACT(HOUR FROM r.run_duration)*60+EXTRACT(MINUTE FROM r.run_duration)+EXTRACT(SECOND FROM r.run_duration)/60, 2) "+
               "FROM all_scheduler_job_log l, all_scheduler_job_run_details r " +
               "WHERE l.log_id = r.log_id AND l.job_subname is NULL AND r.job_subname is NULL " +
               "AND l.job_name=? AND l.owner=? " +
               "AND l.log_id=? ";
      }
      PreparedStatement stmt = null;
      OracleResultSet rset = null;
      try {
         ServletContext context = info.getServletContext();

         stmt = getEMConnection().prepareStatement(sql);
         stmt.setString(1, getJobName());
         stmt.setString(2, getSchemaName());
         stmt.setString(3, logId);

	 	 rset = (OracleResultSet) stmt.executeQuery();
		 if (rset != null && rset.next()) {
            int index = 1;
            String temp = rset.getString(index++);
            String status = (temp == null) ? "" : temp;

            Timestamp ts = rset.getTimestamp(index++);
            temp = rset.getString(index++);
            String tz = (temp == null) ? "" : temp;
            String logDate = "";
            if (ts != null) {
               logDate = new StringBuffer().append(NLSUtil.getFormattedDate(context, request, ts)).append(" ").append(tz).toString();
            }
            // The duration is in minutes, truncated to two decimals as in the run details query; a
            // null duration reads as 0.0.
            double dur = rset.getDouble(index++);
            m_completedStatus = status;
            m_completedDate = logDate;
            m_completedDuration = dur;

          }
	 
      } catch(SQLException exception){
         // A SQL error sets the errors attribute and returns; the completed fields keep their
         // previous values.
         Hashtable errors = new Hashtable();
         errors.put("titleText", bundle.getString("ERROR"));
         errors.put("mainText", exception.toString());
         request.setAttribute("errors",errors);
         return;
      }
      finally {
        JDBCUtil.close(stmt, rset);
      }

   }

   /**
    * m_statusList is replaced even when log_id is missing, in which case an empty map is returned
    * at once.
    */
   public HashMap initStatusDetail(PageInfo info) {
      ResourceBundle bundle = 
         ResourceBundle.getBundle( ((jobsMsgClass == null) ? 
                                    (jobsMsgClass = classForName("oracle.sysman.db.rsc.inst.JobsMsg")) :
                                     jobsMsgClass).getName(), getLocale());
      HttpServletRequest request = info.getServletRequest();
      m_statusList = new GenDataObjectList();

      String logId = request.getParameter("log_id");
      HashMap map = new HashMap();
      if (logId == null) {
		return map;
      }
      m_logID = logId;

      EMConnection conn = getEMConnection();
      conn.isVersionEqualOrHigher("10.2");
     
      // get detail status
      String detailStatus = null;
      // Fetches the chain's own log row plus every row whose additional_info contains
      // CHAIN_LOG_ID="id". The rows are outer-joined to run details, so rows without details still
      // appear with a 0.0 duration. The step name is cut out of additional_info after STEP_NAME=".
      detailStatus = "SELECT l.job_subname, l.log_id, l.status, " + 
                     "CAST(l.log_date AS TIMESTAMP), to_char(l.log_date, 'TZH:TZM'), "+
                     "sys_extract_utc(l.log_date), "+
                     "l.operation, "+
                     "TRUNC(EXTRACT(DAY FROM r.run_duration)*24*60+EXTRACT(HOUR FROM r.run_duration)*60+EXTRACT(MINUTE FROM r.run_duration)+EXTRACT(SECOND FROM r.run_duration)/60, 2), "+
                     "replace(regexp_substr(to_char(l.additional_info), 'STEP_NAME=\"[^\"]*'),'STEP_NAME=\"','')"+        
                     " FROM all_scheduler_job_log l, all_scheduler_job_run_details r"+
                     " WHERE  l.job_name=?  AND l.owner=? "+
                     "AND  l.log_id = r.log_id(+) "+
                     " AND (instr(l.additional_info, 'CHAIN_LOG_ID=\"'||?||'\"')!=0 OR l.log_id=?) "+
                     "ORDER by l.log_date";

      PreparedStatement stmt = null;
      OracleResultSet rset = null;
      ServletContext context = info.getServletContext();
      boolean get = false;

      try {
         stmt = getEMConnection().prepareStatement(detailStatus);
         stmt.setString(1, getJobName());
         stmt.setString(2, getSchemaName());
         stmt.setString(3, logId);
         stmt.setString(4, logId);
	 	 rset = (OracleResultSet) stmt.executeQuery();
		 while (rset != null && rset.next()) {
			int index = 1;
            String temp = rset.getString(index++);
            String jobSubName = (temp == null) ? "" : temp;

            temp = rset.getString(index++);
            String id = (temp == null) ? "" : temp;

            temp = rset.getString(index++);
            String status = (temp == null) ? "" : temp;

            Timestamp ts = rset.getTimestamp(index++);
            temp = rset.getString(index++);
            String tz = (temp == null) ? "" : temp;
            String logDate = "";
            if (ts != null) {
               logDate = new StringBuffer().append(NLSUtil.getFormattedDate(context, request, ts)).append(" ").append(tz).toString();
            }

            Timestamp ts1 = rset.getTimestamp(index++);

            temp = rset.getString(index++);
            String operationName = (temp == null) ? "" : temp;

            double duration = rset.getDouble(index++);
            temp = rset.getString(index++);
            String stepName = (temp == null) ? "" : temp;

			DictionaryData dd = new DictionaryData();
			dd.put("log_id", new Integer(id));
			dd.put("step_name", stepName);
			dd.put("operation", operationName);
			dd.put("run_duration", new StringBuffer().append(duration).append("").toString());
            dd.put("log_date", logDate);
            if (ts1 == null) {
               dd.put("log_date_ts", " ");
            } else {
   		       dd.put("log_date_ts", ts1);
            }

			dd.put("completion_status", status);
			dd.put("operation", operationName);
            // Each row links to its history detail with fromPage history and the current status
            // page as the cancel URL.
            String dest = getEditHistLink(info, id, "history", this.getStatusDetailLink(info));
			dd.put("histDest", dest);
			m_statusList.addItem(dd);
            // The first top-level CHAIN_RUN row sets the completed fields; later ones are ignored.
            if (!get && (jobSubName == null || jobSubName.equals("")) && "CHAIN_RUN".equals(operationName)) {
               get = true;
               m_completedStatus = status;
               m_completedDate = logDate;
               m_completedDuration = duration;
            }
            // RUN rows with a step name feed the returned map. A repeated step keeps the status of
            // its last row in date order.
            if (stepName != null && !stepName.equals("") && "RUN".equals(operationName)) {
               map.put(stepName, status);
            }
		 }
	  } catch(SQLException exception){
        Hashtable errors = new Hashtable();
		errors.put("titleText", bundle.getString("ERROR"));
		errors.put("mainText", exception.toString());
		request.setAttribute("errors",errors);
      }
      finally {
         JDBCUtil.close(stmt, rset);
	  }

      ColumnInfo[] columnInfoList = 
     	new ColumnInfo[]
        {
            new ColumnInfo(bundle.getString("STATUS"), new NamedStringComparator("completion_status"), true),
            new ColumnInfo(bundle.getString("STEP_NAME"), new NamedStringComparator("step_name"), true),
            new ColumnInfo(bundle.getString("OPERATION"), new NamedStringComparator("operation"), true),
            new ColumnInfo(bundle.getString("LOG_DATE"), new TimestampComparator("log_date_ts"), true),
            new ColumnInfo(bundle.getString("DURATION"), new DoubleComparator("run_duration"), true),
            new ColumnInfo(bundle.getString("LOG_ID"), new NamedValueComparator("log_id"), true)
        };
      m_statusList.setColumnInfo(columnInfoList);
      m_statusList.setBlockSize(25);
      // Pages of 25 from the stored status position, which handleNavigation updates.
      m_statusList.setStart(m_statusVal - 1);
      return map;
   }

   public String getCompletedStatus() {
      return m_completedStatus;
   }

   public String getCompletedDate() {
      return m_completedDate;
   }

   public double getCompletedDuration() {
      return m_completedDuration;
   }

   /**
    * Stops the job or sub job behind the run chain row at pos, with force TRUE, naming it as
    * alterRunningChain does. A missing list or row returns quietly.
    */
   public void stopStep(PageInfo info, int pos) {
      if (m_runChainList == null) {
		return;
      }
      DictionaryData dd = (DictionaryData) m_runChainList.getItem(pos);
      if (dd == null) {
		return;
      }
      String jobName = (String) dd.selectValue(null, "jobSubName");
      
      String owner = getSchemaName();
      String progName = getJobName();

      final String STOP_JOB_SQL =
         "BEGIN \n"+
         "  dbms_scheduler.stop_job( job_name => ?, force => TRUE); \n"+
         "END;\n";

      HttpServletRequest request = info.getServletRequest();
      String jName = new StringBuffer().append(BeanUtils.addQuotes(owner)).append(".")
                     .append(BeanUtils.addQuotes(progName)).toString();
      if (jobName != null && !jobName.equals("")) {
         jName = new StringBuffer().append(jName).append(".").append(BeanUtils.addQuotes(jobName)).toString();
      }

      boolean isErr = false;
      PreparedStatement pstmt = null;
      try {
         EMConnection conn = getEMConnection();
         pstmt = conn.prepareStatement(STOP_JOB_SQL);
         pstmt.clearParameters();
         pstmt.setString(1, jName);

         pstmt.execute();
         conn.commit();
      }
      catch(SQLException exception) {
         isErr = true;
         ResourceBundle bundle =
            ResourceBundle.getBundle( ((jobsMsgClass == null) ?
                                       (jobsMsgClass = classForName("oracle.sysman.db.rsc.inst.JobsMsg")) :
                                        jobsMsgClass).getName(), getLocale());

         Hashtable errors = new Hashtable();
         errors.put("titleText", bundle.getString("ERROR"));
         errors.put("mainText", exception.toString());
         request.setAttribute("errors", errors);
      }
      catch(Exception le) {
         isErr = true;
         ResourceBundle bundle =
            ResourceBundle.getBundle( ((jobsMsgClass == null) ?
                                       (jobsMsgClass = classForName("oracle.sysman.db.rsc.inst.JobsMsg")) :
                                        jobsMsgClass).getName(), getLocale());

         Hashtable errors = new Hashtable();
         errors.put("titleText", bundle.getString("ERROR"));

         if ( le != null ) {
            errors.put("mainText", le.toString());
         }

         request.setAttribute( "errors", errors );
      }
      finally {
         JDBCUtil.close(pstmt);
      }

      // Success reloads the running chain list and confirms with JOB_STOP formatted with the name
      // that was stopped.
      if (!isErr) {
         initRunChain(info);

         ResourceBundle bundle = NLSUtil.getBundle(((jobsMsgClass == null) ?
                                                     (jobsMsgClass = classForName("oracle.sysman.db.rsc.inst.JobsMsg")) :
                                                     jobsMsgClass).getName(), request);

         ResourceBundle commonBundle = NLSUtil.getBundle(((dbObjectMsgClass == null) ?
                                                          (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) :
                                                          dbObjectMsgClass).getName(), request);

         java.text.MessageFormat formatter = new java.text.MessageFormat(bundle.getString("JOB_STOP"));
         String prog = formatter.format(new Object[] {jName});
         Hashtable confirmInfo = new Hashtable();
         confirmInfo.put("titleText", commonBundle.getString("CONFIRMATION"));
         confirmInfo.put("mainText", prog);
         request.setAttribute("info",confirmInfo);
      }

   }


   /**
    * Select link for Agent.
    *
    * @param info  Page Context.
    */
   public String getSelectAgentURL(PageInfo info) {
      // Same dialog URL as getProgURL, but with event selectAgent.
      HttpServletRequest request = info.getServletRequest();
      HashMap paramMap = new HashMap();
      String state = "create";
      if (isCreating() == false) {
         state = "edit";
		 paramMap.put("sname", getSchemaName());
         paramMap.put("oname", getJobName());
      }
      paramMap.put("event",  "selectAgent");
      paramMap.put("state", state);

      String nurl = URLUtil.getURL("job", paramMap, null, true);
      StringBuffer sb = new StringBuffer();
      sb.append("javascript:openWindow(window, '");
      String retStr = ParamUtil.appendParams(nurl, "target,type", request);
      sb.append(retStr);
      sb.append("',");
      sb.append("'lovWindow',");
      sb.append("{width:700, height:500},");
      sb.append("true,");
      sb.append("'dialog',");
      sb.append("myCallBack);");
      sb.append("return false;");
      return sb.toString();
   }

   /**
    * Creates only the data source when none exists, leaving the UI source as it is.
    */
   public QueueDataSource getRealQueueDataSource()
    {
        if ( (m_queueDataSource == null))
        {
            m_queueDataSource   = new QueueDataSource( getEMConnection(), getQueueSearchCriteria() );
            m_queueDataSource.setLocale(getLocale());
        }
        return m_queueDataSource;
    }

    /**
    * Gets and returns the Queue Data source information object
    **/

    public QueueUIDataSource getQueueDataSource()
    {


        // When the UI source is missing, a new data source is created as well and replaces any
        // existing one, so both refer to the same object afterwards.
        if (m_queueUIDataSource == null)
        {
            m_queueDataSource   = new QueueDataSource( getEMConnection(), getQueueSearchCriteria() );
            m_queueDataSource.setLocale(getLocale());
            m_queueUIDataSource = new QueueUIDataSource( m_queueDataSource );

        }
        return m_queueUIDataSource;
    }

    /**
    * Gets and returns a list of all the queues that can be selected
    **/
    public Vector getQueueNames()
    {
        // Builds both sources on first use before listing queue names.
        if ( m_queueDataSource == null )
        {
            resetQueueDataSource();
        }
        return m_queueDataSource.getQueueNames();
    }


    /**
    * Re-initializes the Queue Data Source.
    **/
    public void resetQueueDataSource()
    {
        // Replaces both sources with fresh ones built from the current connection, search criteria
        // and locale.
        m_queueDataSource = null;
        m_queueUIDataSource = null;


        m_queueDataSource   = new QueueDataSource( getEMConnection(), getQueueSearchCriteria());
        m_queueUIDataSource = new QueueUIDataSource( m_queueDataSource );
        m_queueDataSource.setLocale(getLocale());


   }

   public String getQueueSearchCriteria(){
      return m_queueSearchCriteria;
   }

   /**
    * Stores the schema name used as the queue search criteria. Sources built earlier keep their
    * old criteria until they are reset.
    */
   public void setQueueSearchCriteria(String schemaName){
      m_queueSearchCriteria = schemaName;
   }

   /**
    * Cached class objects, filled on first use. jobClass has no initializer, so the value stored
    * while m_log is built is not reset later in static initialization.
    */
   static Class jobClass;
   static Class jobsMsgClass;
   static Class dbObjectMsgClass;
   /**
    * Turns ClassNotFoundException into NoClassDefFoundError, so a missing class surfaces as an
    * Error rather than a checked exception.
    */
   static Class classForName(String className)
   {
    try {
     return Class.forName(className); 
    } catch (ClassNotFoundException e){
     throw new NoClassDefFoundError(e.getMessage());
    }
   }

}
