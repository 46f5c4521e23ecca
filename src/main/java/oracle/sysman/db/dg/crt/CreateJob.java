/*
 * Drives the server side of the Data Guard create-standby wizard. Each validatePageN method checks
 * one wizard page's input against the shared createBean, fills defaults, and then either returns
 * what validateClone returns or throws VxxStandbyException with a localized message. doAdd records
 * the HTTP session and the process repository session and then calls the superclass doAdd.
 * addConfig runs the add steps in a fixed order: prepJob builds cloneObj from cloneAttr,
 * configBroker copies broker IDs into cloneAttr, and submitJob submits the clone job and registers
 * the standby target. For a RAC primary, page 3 also checks the dg_broker_config_file values of
 * every instance so that the broker files match and, on a file system, can be seen from each host.
 */
package oracle.sysman.db.dg.crt;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.db.dg.util.CreateStandbyConfig;
import oracle.sysman.db.dg.util.InstanceInfo;
import oracle.sysman.db.dg.util.StandbyTargetInfo;
import oracle.sysman.db.dg.util.StandbyTargetService;
import oracle.sysman.db.dg.util.StandbyUtil;
import oracle.sysman.db.dg.util.VxxStandbyException;
import oracle.sysman.db.rac.util.RacTargetUtil;
import oracle.sysman.db.util.dbclone.DBCloneBean;
import oracle.sysman.db.util.dbclone.DBCloneController;
import oracle.sysman.emo.util.DBVerify;
import oracle.sysman.emo.util.dbclone.DBCloneVerify;
import oracle.sysman.emo.util.dbclone.xml.TemplateAttributes;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * General control flow for the Create Data Guard wizard.
 * 1. User enters necessary information through GUI.
 * 2. This class validates the information, collects them into a bean for later use.
 * 3. This class prepares and submits the clone job that creates the standby.
 */

public abstract class CreateJob extends CreateConfigBean {
    
    public static String LOGICAL_PURPOSE = "LOGICAL_STANDBY";
    public static String LOGICAL_PURPOSE_10i = "LOGICAL_STANDBY_10i";
    /**
     * validatePage4 accepts a backup of this type for any clone purpose.
     */
    public static String ALL_STANDBY     = "ALL_STANDBY";
    
    /**
     * Cached table used when logicalTableType is not 1. Both cached tables are built on first use
     * by _getLogicalTable and then reused for the life of this object.
     */
    private LogicalTableUI logicalTable = null;
  
    // table used when logicalTableType is 1
    private LogicalTableUI logicalTableEx = null;
    /**
     * Session of the request that entered doAdd. It is null until doAdd runs, and submitJob stores
     * the job-results link in it.
     */
    private HttpSession    httpSession;
    /**
     * Created in prepJob and used by submitJob, so prepJob has to run first.
     */
    protected DGCloneObject     cloneObj;
    /**
     * Clone job settings shared by the wizard steps. The constructor creates them,
     * setCloneAttributes replaces them with what DBCloneController returns, and configBroker adds
     * the broker IDs.
     */
    protected DGCloneAttributes cloneAttr;
 
    /**
     * The primary's log_archive_format with its first %d cut out. It is null until
     * setCloneAttributes has run.
     */
    private String logArchiveFormat;
    
    /**
     * gv$parameter returns one row per RAC instance, which lets checkSameParam compare the value
     * across instances.
     */
    private final String CONFIG_FILE_1_QRY = "select value from gv$parameter where name='dg_broker_config_file1'";
    private final String CONFIG_FILE_2_QRY = "select value from gv$parameter where name='dg_broker_config_file2'";
    
    /**
    * Constructor
    */
   public CreateJob(CreateBean bean) 
    { 
      super(bean);
      // cloneAttr exists from construction on, so doAdd can set the repository connection on it
      // before any page fills it.
      cloneAttr = new DGCloneAttributes(bean); 
    }

 /**
  * Checks if the primary is not OPEN, an error message is added to the output.
  */
 protected void checkOpen(String status) throws SQLException, VxxStandbyException
  {
    // The status is compared ignoring case, so "open" passes. Any other status, such as MOUNTED,
    // aborts with the localized not-open message.
    if (!status.equalsIgnoreCase("OPEN"))
      throw new VxxStandbyException(m_DGBundle.getString("ADD_DRWIZ_PRMY_NOTOPEN_ERROR"));
  }

  /**
   * sets the clone attributes needed to submit the clone job
   */
  protected void setCloneAttributes() throws SQLException, VxxStandbyException
  {
        // cloneAttr is first filled from the wizard bean through DBCloneController; the
        // primary-specific values below are then set on top of it.
        cloneAttr = (DGCloneAttributes)DBCloneController._getCloneAttributes(createBean, cloneAttr);
        // strCreds[0] is the user name and strCreds[1] the password, as they are used at the end
        // of this method.
        String [] strCreds = createBean.getPrmyCreds();
        // an error would have been thrown so just to be safe, we check again
        // that primary credentials are correct
        if(strCreds == null)
        {
            String [] strParam = {createBean.getPrmyTarget()};
            throw new VxxStandbyException(
                      StandbyUtil.getMessage("NO_DB_CREDENTIALS_ERROR", strParam, m_DGBundle));
        }
        String strName = prmySess.getDatabaseParameter("db_domain");
        cloneAttr.setDomainName(strName);
        
        logArchiveFormat = prmySess.getDatabaseParameter("log_archive_format");
        if (!StandbyUtil.checkEmpty(logArchiveFormat)) 
        {
          // Only the first %d is removed. For example, %t_%s_%d.arc becomes %t_%s_.arc. An empty
          // or unset value is kept as read.
          if (logArchiveFormat.indexOf("%d")!=-1) 
          {
            logArchiveFormat = new StringBuffer(logArchiveFormat)
                .delete((logArchiveFormat.indexOf("%d")),(logArchiveFormat.indexOf("%d")+2))
                .toString();
            if(StandbyUtil.logger.isDebugEnabled())
              StandbyUtil.logger.debug("CreateJob.setCloneAttributes(): editing log_archive_format : "+ 
                                       logArchiveFormat);
          } 
        }
        
        // The clone's initial DB name is the primary's db_name, read through getPrmyDBName.
        cloneAttr.setInitDBName(getPrmyDBName());
        cloneAttr.setSrcDbUsername(strCreds[0]);
        cloneAttr.setSrcDbPassword(strCreds[1]);
        cloneAttr._printCloneAttributes();

  }
  
  /**
   * returns the log_archive_format value from the primary.  The %d in the value 
   * is removed.  
   */
  public String getLogArchiveFormat() {
   return logArchiveFormat; 
    
  }

  /**
   * Submit request to management server to configure broker process
   */
  public void configBroker() throws VxxStandbyException, SQLException
  {
      // The standby's connect descriptor is taken from the destination TNS address already held in
      // cloneAttr.
      standbySite.setConnectDescriptor(cloneAttr.getDestTNSAddr());
      
      
      String dstHostName =
              standbySite.getSingleInstance().getHostName();
      String srcHostName = null;
      // For a RAC primary, the host of the first instance in the list stands for the whole
      // primary.
      if(primarySite.isRAC())
      {
          srcHostName = ((InstanceInfo) primarySite.getInstanceList().
                    elementAt(0)).getHostName();
      }
      else
      {
          srcHostName =
              primarySite.getSingleInstance().getHostName();
      }
      
      // The standby host name is brought into the same form as the primary's. If the primary name
      // is short and the standby name is qualified, the domain is dropped: src hosta, dst
      // hostb.dom gives hostb. In the opposite case the primary's domain, dot included, is
      // appended: src hosta.dom, dst hostb gives hostb.dom. If both are short or both are
      // qualified, nothing changes.
      if((srcHostName.indexOf(".") == -1) && (dstHostName.indexOf(".") != -1))
      {
          String tempHostName = dstHostName.substring(0, dstHostName.indexOf("."));
          standbySite.getSingleInstance().setHostName(tempHostName);
      }
      else if((srcHostName.indexOf(".") != -1) && (dstHostName.indexOf(".") == -1))
      {
          String dmnName = srcHostName.substring(srcHostName.indexOf("."));
          standbySite.getSingleInstance().setHostName(
                  dstHostName + dmnName);
      }
      
      // The shared broker setup runs with the adjusted host name. The site ID, database object ID
      // and broker name are copied into cloneAttr only after it returns.
      super.configBroker();
      
      cloneAttr.setSiteID(createConfig.getStbySiteID());
      cloneAttr.setDBObjID(createConfig.getStbyDBID());
      cloneAttr.setResName(standbySite.getBrokerName());
  }

  /**
   * Does nothing here, although prepJob calls it last with the standby target name and
   * createBean.getSpName().
   */
  public void setStbyName(String name, String clonePurpose) 
  {
   /* NOP */  
  }

   protected CreateStandbyConfig  getConfigObj()
   {
    return null;
   }

   protected String _getSiteName(EMConnection emc, String targetName)
      throws SQLException
   {
    return null;
   }

  public boolean getIsExisting() 
  { 
    return false; 
  }
  
  /** 
   * return HTML markup for the logical table
   */
  public LogicalTableUI getLogicalTable() {

    // Returns a new, empty table on every call. The cached and populated tables come from
    // _getLogicalTable.
    return(new LogicalTableUI());

  }
  
  /**
   * return the logical table for the current logical table type, creating it
   * on first use.
   * @return the logical table.
   */
  final protected LogicalTableUI _getLogicalTable() {
   LogicalTableUI lTable = null;
   // Type 1 selects the extended table and any other value selects the standard one. Each table is
   // built once with the primary session and kept in its own field.
   if (logicalTableType==1) {
     if (logicalTableEx==null) 
      logicalTableEx = new LogicalTableUI(m_DGBundle, prmySess, 1);
     lTable=logicalTableEx;
   } else {
     if (logicalTable==null) 
      logicalTable = new LogicalTableUI(m_DGBundle, prmySess, 0);
     lTable=logicalTable;
   }
   if (lTable==null) return null;
   // A SQL error hit while building the table is put on the request under the errors attribute,
   // keyed by the localized SQL_ERROR label. The table is still returned.
   String sError = lTable.getSQLError();
   if (sError!=null) {
     Hashtable errors = new Hashtable();
     errors.put(m_DGBundle.getString("SQL_ERROR"), sError);
     createBean.getPageInfo().getServletRequest().setAttribute("errors", errors);
   }

   return lTable;
  }
  
  public String getDestOracleHome() 
  {
      return createBean.getDestOracleHome();
  }
  
  public String getDestSid() 
  {
      return createBean.getDestSid();
  }
  
  /**
   * Set on first use by getSummaryIntro, so the message class is looked up only once.
   */
  static Class dgCloneMsgClass;
  
  public String getSummaryIntro() 
  {
    // The bundle is found by the class name of DGCloneMsg, in the bean's locale. loadClass turns a
    // missing class into NoClassDefFoundError.
    ResourceBundle rb = ResourceBundle.getBundle(
       (dgCloneMsgClass != null ? dgCloneMsgClass : (dgCloneMsgClass = loadClass("oracle.sysman.db.dg.rsc.DGCloneMsg"))).getName(), 
        createBean.getBeanLocale());
        
    // The standby target name is wrapped in bold markup and passed as the first MessageFormat
    // argument of OVERVIEW_NEW_BS.
    String params[] = {"<b>" + stbyTargetName + "</b>"};
    String message = rb.getString("OVERVIEW_NEW_BS"); 
    message = java.text.MessageFormat.format(message, params); 
    return message;      
  } 
          
  /**
   * Get the Add Standby Job text 
   */
  public String getJobMsg() 
  {      
      // The job name, destination host and destination Oracle home are passed in bold as the three
      // message arguments, in that order.
      String params[] = {"<b>" + createBean.getJobName() + "</b>", 
                         "<b>" + createBean.getDestHostName() + "</b>",
                         "<b>" + createBean.getDestOracleHome() + "</b>", };
      return StandbyUtil.getMessage("ADD_DRWIZ_SUMMARY_PAGE_INTRO_NEW", 
                                  params, m_DGBundle); 
  }
  
  /**
   * get the indicator for displaying the Destination Log Locations
   */
  public boolean getShowLogDestTable() {

    boolean show = true;
    // The table is shown only when it has 9 or more rows; with 8 rows it is hidden.
    if (createBean.getLogDestTable().getRowCount()<9) show = false;
    return show;
  }

  protected boolean isBackupOnly()
  {
      return false;
  }
  
  public String getClonePurpose()
  {
        return "STANDBY_NO_RECOVERY";
  }
  
  /**
   * Executes steps required to add a standby  
   * @throws VxxStandbyException
   * @throws SQLException
   */
  public void prepJob() throws VxxStandbyException, SQLException, Exception
  {
      // Force logging is switched on at the primary before any clone step, and only when
      // needForceLog asks for it.
      if (needForceLog())
         prmySess.executeDDL("ALTER DATABASE FORCE LOGGING");
      //---- Create the dgarc directory at destination system for 
      //----  agent tasks in the cloning process
      String [] strParam     = {getStbyArchDest()};
      // The dgarc directory under the standby archive destination is made on the destination host
      // with that host's OS user and password. This is skipped when OMF or ASM conversion is on. A
      // failed mkDir aborts the add.
      if(!createBean.getUseOMFFlag() && !createBean.getConvertASMFlag() 
              && !DGVerify.mkDir(privRepConn,
                                  getStbyArchDest() + "/" + "dgarc", 
                                  createBean.getDestHostName(),
                                  createBean.getDestHostUserName(), 
                                  createBean.getDestHostPassword(), 
                                  createBean.getBeanLocale())) {
        throw new VxxStandbyException(StandbyUtil.getMessage("ADD_DRWIZ_SAD_CREATE_ERROR", 
                                                             strParam, m_DGBundle));
      } 
      cloneObj = new DGCloneObject(cloneAttr, this);
      // updateSteps is false while the network files are updated, so setNoCancel calls made during
      // that window are not passed on to processBean. It is set back to true afterwards.
      updateSteps = false;
      cloneObj.updateNetworkConfigFiles();
      updateSteps = true;
      setStbyName(stbyTargetName, createBean.getSpName());
  }

  /**
   * Submits the clone job, then stores the link to the job results in the
   * session and registers the standby as a discovered target.
   */
  public void submitJob() throws VxxStandbyException, SQLException, Exception
  {
     // The execution ID returned here is what links the session entry to the job results page.
     String execId = cloneObj.submitDBCloneJob();
     jobSubmitted = true;
     incrProcess();
     
     // Storing the link and registering the target each sit in their own try block. A failure in
     // either is only logged and does not fail the add after the job was submitted.
     try
     {
        // store the link to the results of the clone job
        httpSession.setAttribute("%CREATING%"+cloneAttr.getSiteID(),   // just some unique Id
                                 "/console/jobs/results$ctxType=ctxLogs$execId="+execId+"$"+ 
                                 "jobName"+"="+createBean.getJobName());
     }
     catch (Exception dss)
     {
       if(StandbyUtil.logger.isDebugEnabled())
         StandbyUtil.logger.debug("CreateJob.addconfig(): could not add job link : "+
                                  dss.getMessage());
     }
     try
     {
         StandbyTargetService.addDiscoveredDB(privRepConn, 
                                                stbyTargetName, 
                                                cloneAttr,
                                                m_DGBundle);
     }
     catch(Exception e)
     {
        if(StandbyUtil.logger.isDebugEnabled())
             StandbyUtil.logger.debug("CreateJob.addconfig(): " +
                                    "addDiscoveredDB() failed: "
                                    + e.getMessage());                     
     }
  }

  /**
   * Entry method for add standby process
   */
  public void doAdd() throws VxxStandbyException, SQLException, Exception
  {
     // getSession(true) creates a session if the request has none, so submitJob finds httpSession
     // set.
     httpSession = 
     	(createBean.getPageInfo().getServletRequest()).getSession(true);
     // processBean is created with this job attached, and the repository session is read from it
     // below.
     processBean = getProcBean();
     // The clone attributes get the process's repository session before super.doAdd() starts the
     // worker thread, which reads it in prepJob; super.doAdd() takes the same session as privRepConn.
     cloneAttr.setRepConnection(processBean.getRepSess());
     super.doAdd();
  }

  protected  CreateProcBean  getProcBean()
  {
     return (new CreateProcBean(m_DGBundle, createBean.getPageInfo(), this));
  } 

  public void cleanup() 
  {
    // An error while closing the repository connection is ignored, so cleanup itself does not
    // throw.
    try { JDBCUtil.close(privRepConn); } catch (Exception ignore) {}
  }

  /**
   * Runs the steps that add the standby database
   */
  public void addConfig() throws VxxStandbyException, SQLException, Exception
   {
    // The order matters: prepJob creates the cloneObj that submitJob needs, and configBroker sets
    // the IDs that cloneAttr carries into the job.
    prepJob();
    setStbyFileMgmt();
    setupMonitoringUser();
    configBroker();
    // This is the last point where a cancel is honoured; past it the job is submitted. A cancel
    // ends the run with an Exception whose message is DGCreateCancel.
    if (isCancelled()) throw new Exception("DGCreateCancel");
    incrProcess();
    submitJob();
    setDGStatusProperty();
    doneProcess();
  }

  public void setNoCancel() {
  
    // Forwarded only when a process bean exists and updateSteps is true. prepJob clears
    // updateSteps while the network files are updated.
    if ((processBean!=null)&&(updateSteps)) processBean.setNoCancel();
  }
 
   /**
    * Removes the discovered standby target from the repository.
    */
  protected void removeStbyTarget()

  {
    
     try
     {
         // A failure here is only logged, so removal does not throw to its caller.
         StandbyTargetService.removeDiscoveredDB(privRepConn, 
                                                stbyTargetName, 
                                                cloneAttr,
                                                m_DGBundle);
     }
     catch(Exception e)
     {
        if(StandbyUtil.logger.isDebugEnabled())
             StandbyUtil.logger.debug("CreateJob.removeStbyTarget(): " +
                                    "exception from addBean.handleFailure(): "
                                    + e.getMessage());                     
      }
  }

  /**
   * get the db name, which is the primary db name.
   * @return db name
   * @throws SQLException 
   */
  protected String getDBName() throws SQLException {
    return getPrmyDBName();
  }
  
  /**
   * return the db_name parameter of the primary database.
   */
  private String getPrmyDBName() throws SQLException {

    return prmySess.getDatabaseParameter("db_name");
  }
  
  /**
    * Get the default name of the new database that is going to be created
    *
    * @return new database name
    */
   protected String getNewDBName() throws SQLException {

       // Builds a default name from the primary's db_name. Under 8 characters a 2 is appended
       // (ORCL becomes ORCL2). Otherwise the last two characters are replaced by 2 (ORCLPROD
       // becomes ORCLPR2). A null db_name is returned as null.
       String dbName = prmySess.getDatabaseParameter("db_name");
       if (dbName != null) {
         if (dbName.length() < 8) {
           dbName += "2";
         } else {
           String last = "2";
           dbName = dbName.substring(0,dbName.length()-2) + last;
         }
       }
       return dbName;
   }

 /**
  * validate then submit the data 
  */
  public String validatePage2() throws VxxStandbyException, SQLException 
  {
     Hashtable errors = new Hashtable();
     // The destination table is built only on the first visit, from the Oracle homes of
     // oracle_database targets. Later visits keep the table and its selection.
     if (createBean.getSelectDestTable() == null) 
     {
        HttpServletRequest request = createBean.getPageInfo().getServletRequest();
        StandbyTargetInfo[]  rows = 
           StandbyTargetService.getOracleHomes(createBean.getPageInfo().getServletContext(), 
                                               request,
                                               "oracle_database");
        createBean.initSelectDestTable(errors, rows);
     }
     
     // The destination global name defaults to the primary's db_name before the credentials are
     // initialised.
     createBean.setDestGlobalDbName(getDBName());
     createBean.initCreds();
     
     // Errors gathered while building the table go to checkErrors before the page-wide checks in
     // validateClone.
     StandbyUtil.checkErrors(errors);
  
     return (validateClone());
  }

  /**
   * validate the broker config files of a RAC primary, then the page
   */
  public String validatePage3() throws VxxStandbyException, SQLException 
  {
      // The RAC check runs only when a RAC target is set. An empty result passes. Only a non-empty
      // result whose first element is false stops the page, with the message at index 1.
      if(createBean.getRACTarget() != null)
      {
          ArrayList result = verifyRAC();
          if(!result.isEmpty() && !((Boolean)result.get(0)).booleanValue())
              throw new VxxStandbyException((String) result.get(1));
      }
      
      Hashtable errors = new Hashtable();
      
      return (validateClone());
  }
 
  /*
   * Method which checks if the dg_broker_files are same on all the instances 
   * if yes checks if the multiplex.ora file exists on local instance 
   * with the same name on rest of the instances
   */  
  private ArrayList verifyRAC()
  {
      // Result layout: index 0 holds a Boolean pass flag and index 1 a message. The list stays
      // empty when either broker file is on ASM, which lets validatePage3 pass.
      ArrayList valueArray = new ArrayList(2); 
      ArrayList firstInfo = 
                  checkSameParam(CONFIG_FILE_1_QRY);
      // From checkSameParam, index 0 is the ASM flag of the first row, index 1 is the first row's
      // value, and index 2 tells whether all rows agree.
      boolean dbBCF1 = ((Boolean)firstInfo.get(2)).booleanValue();
      boolean dbBCF1asm = ((Boolean)firstInfo.get(0)).booleanValue();
      
      if(StandbyUtil.logger.isDebugEnabled())
            StandbyUtil.logger.debug("dbBCF1 = " + dbBCF1);
      if(StandbyUtil.logger.isDebugEnabled())
            StandbyUtil.logger.debug("dbBCF1asm = " + dbBCF1asm);
     
      // If config file 1 differs between instances, the check fails at once and config file 2 is
      // not queried.
      if(!dbBCF1)
      {
          valueArray.add(new Boolean("false"));
          valueArray.add(StandbyUtil.getMessage("MD_FILES_NOT_SAME_ERROR", 
                                                               m_DGBundle));
          return valueArray;
      }
        
      ArrayList secondInfo = 
                checkSameParam(CONFIG_FILE_2_QRY);
      boolean dbBCF2 = ((Boolean)secondInfo.get(2)).booleanValue();
      boolean dbBCF2asm = ((Boolean)secondInfo.get(0)).booleanValue();
  
      if(StandbyUtil.logger.isDebugEnabled())
          StandbyUtil.logger.debug("dbBCF2 = " + dbBCF2);
      if(StandbyUtil.logger.isDebugEnabled())
          StandbyUtil.logger.debug("dbBCF2asm = " + dbBCF2asm);    
      if(!dbBCF2)
      {
          valueArray.add(new Boolean("false"));
          valueArray.add(StandbyUtil.getMessage("MD_FILES_NOT_SAME_ERROR", 
                                                                 m_DGBundle));
          return valueArray;
      }        
      // The host file check runs only when neither broker file is on ASM.
      if(!dbBCF1asm && !dbBCF2asm)
      {
          String bcfPath = (String)firstInfo.get(1);

          // A temporary empty file is made on the source host in the directory of config file 1.
          // The path is cut after the last file separator of this server, so /u01/dg/dr1.dat gives
          // /u01/dg/.
          firstInfo = createEmptyFile(bcfPath.substring(0, 
                  bcfPath.lastIndexOf(System.getProperty("file.separator")) + 1));
          
          // The other hosts are searched only if the file was created (empty error text at index
          // 2). If creation failed, the metadata warning is set and the page passes.
          if(firstInfo!=null && ((String)firstInfo.get(2)).length() == 0)
          {
            boolean presentFlag = checkForFile(firstInfo);
            if(StandbyUtil.logger.isDebugEnabled())
                StandbyUtil.logger.debug("File Present = " + presentFlag);
            // presentFlag false fails validatePage3 with the different-location message. When it
            // is true the page passes and the message is not shown.
            valueArray.add(new Boolean(presentFlag));
            valueArray.add(StandbyUtil.getMessage("MD_FILES_DIFF_LOCATION_ERROR", 
                        m_DGBundle));
          }
          else
          {
            createBean.setMetadataFilesWarn(true); 
            valueArray.add(new Boolean("true"));  
          }
          
      }       
      return valueArray;      
  }

  /*
   * Method to check if the file specified is present on all the instances
   */
  private boolean checkForFile(ArrayList fileInfo)
  {
      // Any condition that stops the check sets the metadata warning and returns true, so the page
      // is not blocked. These conditions are a connection error, no temp file name, or no host
      // list.
      OracleConnection orc = null;
      Hashtable htError = new Hashtable();
      orc = DBCloneBean.getConnection(createBean.getPageInfo(), htError, 
                              createBean.getBeanLocale());
      if (!htError.isEmpty())
      {
          if(StandbyUtil.logger.isDebugEnabled())
              StandbyUtil.logger.debug("Connection Error\n" + 
                                (String) htError.get("titleText") + "\n" +
                                (String) htError.get("mainText"));
          createBean.setMetadataFilesWarn(true);
          return true;
      }
      
      
      // Index 3 of the creation result holds the temporary file name.
      String fname = (String)fileInfo.get(3);
      if(fname == null || fname.equals(""))
      {
          if(StandbyUtil.logger.isDebugEnabled())
              StandbyUtil.logger.debug("Error while creating file");
          createBean.setMetadataFilesWarn(true);
          return true;            
      }

      String hostname = createBean.getSrcHostName();
      String username = createBean.getSrcHostUserName();
      String password = createBean.getSrcHostPassword();
      boolean fileFlag = true;
      if(StandbyUtil.logger.isDebugEnabled())
          StandbyUtil.logger.debug("File name = " + fname);   
      // The host list comes from the primary's rac_database target.
      Vector instanceList = RacTargetUtil.getHost4Comps(orc, createBean.getPrmyTarget(), "rac_database");
      if(instanceList != null)
      {
        if(StandbyUtil.logger.isDebugEnabled())
          StandbyUtil.logger.debug("Instance List size = " + instanceList.size());
      }
      else
      {
        if(StandbyUtil.logger.isDebugEnabled())
          StandbyUtil.logger.debug("Instance list is null");
        createBean.setMetadataFilesWarn(true);
        return true;          
      } 

      for(int i=0; i < instanceList.size(); i++)
      {
            String curHostname = (String)instanceList.elementAt(i);
            if(StandbyUtil.logger.isDebugEnabled())
                StandbyUtil.logger.debug("i = " + i + "\tCurHost = " + curHostname);
            
            Hashtable ht = new Hashtable();
            // The source host, where the file was made, is skipped. The first host where the file
            // is missing ends the loop with false.
            if(!curHostname.equalsIgnoreCase(hostname))
            {
                if(!_isFileExists(orc, curHostname, username, password, fname, ht))
                {
                    fileFlag = false;
                    break;
                }                
            }            
      }

      // The temporary file is removed from the source host whatever the result; a removal error is
      // only logged.
      ArrayList birRemoveFile = DBCloneVerify.removeFile(orc, hostname, "host", 
                          username, password, fname, createBean.getBeanLocale());
      String removeError = (String)birRemoveFile.get(2);
      if(removeError.length() != 0)
      {
          if(StandbyUtil.logger.isDebugEnabled())
              StandbyUtil.logger.debug("Error while deleting the temp file");
      }   
       
      return fileFlag;
  }

  /*
   * This method is being used by checkForFile to check if the specified file exists 
   * on the specified host
   */
  private boolean _isFileExists(Connection conn, String hostname, String 
                                       username, String password, String fname, 
                                       Hashtable ht)
  {
      ArrayList bir = new ArrayList();
      
      // Result layout: 0 is the host, 1 the shape, 2 the error text (empty if none), and 3 the
      // status.
      bir = DBVerify.fileExists(conn, hostname, "host", 
                           username, password, fname, createBean.getBeanLocale());
      
      String host         = (String)bir.get(0);
      String shape        = (String)bir.get(1);
      String errorString  = (String)bir.get(2);
      
      // A check that itself fails counts as present, with the warning flag set, so an unreachable
      // host does not fail the page.
      if(errorString.length() != 0)
      {
          createBean.setMetadataFilesWarn(true);
          if(StandbyUtil.logger.isDebugEnabled())
                StandbyUtil.logger.debug("isFileExists Error: " + errorString);
          //if there is an error return true
          return true;
      }
      
      String status = (String)bir.get(3);
      
      // Only the status OK means the file is present.
      if(status.equals("OK"))
      {
          if(StandbyUtil.logger.isDebugEnabled())
                StandbyUtil.logger.debug("Inside file exists : file present = true");
          return true; 
      }
      else
      {
          if(StandbyUtil.logger.isDebugEnabled())
                StandbyUtil.logger.debug("Inside file exists : file present = false");
          return false;                
      }
      
  }
  
  /*
   * Method which creates a temporary empty file 
   */
  private ArrayList createEmptyFile(String path)
  {
      // Runs as the source host's OS user from the bean. Returns null when
      // DBCloneBean.getConnection reports an error; otherwise it returns the raw result, whose
      // index 2 carries any creation error.
      String hostname = createBean.getSrcHostName();
      String username = createBean.getSrcHostUserName();
      String password = createBean.getSrcHostPassword();
      
      ArrayList birCreate = new ArrayList();
      OracleConnection orc = null;
      Hashtable htError = new Hashtable();
      orc = DBCloneBean.getConnection(createBean.getPageInfo(), htError, 
                              createBean.getBeanLocale());
      if (!htError.isEmpty())
      {
          createBean.setMetadataFilesWarn(true);
          if(StandbyUtil.logger.isDebugEnabled())
              StandbyUtil.logger.debug("Connection Error\n" + 
                                (String) htError.get("titleText") + "\n" +
                                (String) htError.get("mainText")); 
                            
          return null;
      }      
      birCreate = DBCloneVerify.createEmptyFile(orc, hostname, "host", username, 
                                     password, path, createBean.getBeanLocale());
      
      
      String retHostname = (String)birCreate.get(0);
      String retShape    = (String)birCreate.get(1);
      String fileCreationError = (String)birCreate.get(2);
      
      if(fileCreationError.length() != 0)
      {             
          createBean.setMetadataFilesWarn(true);
          if(StandbyUtil.logger.isDebugEnabled())
              StandbyUtil.logger.debug("File Creation error = " + fileCreationError);    
      }
      
      return birCreate;           
  }
  
  /*
   * Method which checks if the rac parameter dg_broker_files are same on all the nodes  
   */
  private ArrayList checkSameParam(String query)
  {
      ArrayList valueArray = new ArrayList();
      
      boolean sameValue = true;
      boolean value     = false;
      ResultSet rs;
      String strVal;
      
      Vector v = new Vector();
      try
      {
          OraclePreparedStatement ops = (OraclePreparedStatement)prmySess.prepareStatement(query);
          rs = ops.executeQuery();
   
          // firstTime stays 1 until the first row is read. That row decides whether the value is
          // an ASM path (leading +), and it is stored as indexes 0 and 1.
          int firstTime = 1;
          String temp = null;
          while(rs.next())
          {
              strVal = rs.getString(1);
              
              if(firstTime == 0)
              {
                  String test = temp;
                  String str = strVal;
                  // For non-ASM values, both sides are passed through
                  // StandbyUtil.getFileNameFromPath before they are compared.
                  if(!value)
                  {
                      // ASM scheme not used so path to file specified
                      test = StandbyUtil.getFileNameFromPath(test);
                      str = StandbyUtil.getFileNameFromPath(str);
                  }

                // Each row is compared with the row before it, and the first mismatch ends the
                // scan.
                if(!test.equals(str))
                {
                    sameValue = false;
                    break;
                }                      
              }
              else
              {
                  value = strVal.indexOf("+") == 0 ? true : false;
                  valueArray.add(new Boolean(value));
                  valueArray.add(strVal);
                  firstTime = 0;
                 
              }
              temp = strVal;     
              
          }
          
          // The agreement flag goes last. It lands at index 2 when at least one row was read, and
          // at index 0 when the query returns no rows.
          valueArray.add(new Boolean(sameValue));
      }
      catch (Exception ex)
      {
          // A query failure sets the metadata warning and returns whatever was collected up to
          // that point.
          createBean.setMetadataFilesWarn(true);
          if(StandbyUtil.logger.isDebugEnabled())
              StandbyUtil.logger.debug("Exception occured while executing the query" + ex.getMessage());  
      }
      
      return valueArray;
      
  }
  
  /**
  * Ensure destination selected for filename conversion
  *
  */
  public String validatePage4()
          throws VxxStandbyException, SQLException 
  {
      boolean needReset = false;
      Hashtable errors = new Hashtable();
      String selected = 
                (createBean.getPageInfo().getServletRequest()).getParameter(
                                                "selectDestTable:selected");
      // Without a selected destination row, the page ends with the destination Oracle home error
      // at the bottom of the method.
      if (selected!=null) 
      {
          // The selected value is the row index in the destination table. A non-numeric value
          // throws NumberFormatException.
          int rowIndex = Integer.parseInt(selected);
          //---- reset bean properties if Dest host/OH changed
          if (createBean.isReselectHostOracleHome(rowIndex))
          { 
              createBean.setSelectedIndex(rowIndex);
              needReset = true;      
          }
          
          // A SID that differs from its original value also forces the destination defaults to be
          // reset.
          if(createBean.getDestSid() != null && createBean.getDestSidOrig() != null)
          {
              if(!createBean.getDestSidOrig().equals(createBean.getDestSid()))
              {
                  needReset = true;
              }
          }
          
          // Destination defaults are set on the first pass, or again whenever the host, Oracle
          // home or SID changed.
          if (!(createBean.isDefaultDestPropSet()) || needReset)
          {      
             createBean.setDefaultBeanProperties(errors,
               "destination");
              
             StandbyUtil.checkErrors(errors);
          }
          
          // Storage settings are set up again when the storage type changed or a reset is due. Raw
          // devices clear the per-file names; a file system rebuilds the table settings.
          if (createBean.IsStorageTypeChanged() || needReset)
          {
              if (createBean.getUseRawDeviceFlag()) 
              { 
                  // reset the table and cleanup variables
                  createBean.clearDatabaseFileNames();
                  // this flag will force a reset if the tablespace UI goes through again
                  createBean.setIsDatabaseFilesSpecified(false);  
              }
    
              if (createBean.getFileSystemFlag()) 
              { 
                   createBean.setUpTableInitialSettings(errors);
              }
          }
          // validateClone runs before the backup checks, and a new backup set skips all of them.
          String nextPage = validateClone();
          
          if (createBean.getIsNewBackupSet()) 
            return nextPage;

          // check to see if the template info matches what's been on the source database
          createBean.setDefaultBeanProperties(errors,
                        "source");
          
          StandbyUtil.checkErrors(errors);
          TemplateAttributes tAtt = createBean.getTemplateAttributes();
          
          if( (tAtt.commAttr.dbName == null) || 
              (tAtt.commAttr.dbName.equals("")) ||
              (tAtt.commAttr.dbID == null)  ||
              (tAtt.commAttr.dbID.equals("")) ||
              (tAtt.commAttr.backupType == null) ||
              (tAtt.commAttr.backupType.equals("")) )
          {
              throw new VxxStandbyException(m_DGBundle.getString("ADD_DRWIZ_EXIST_BU_COMPAT_ERROR"));              
          }
          
          String prmyDbname = this.getPrmyDBName();
          String prmyDbid  = this.getPrmyDBID();
          
          if( (prmyDbname == null) || (prmyDbid == null) )
          {
              createBean.resetSrcDefault();
              throw new VxxStandbyException(m_DGBundle.getString("ADD_DRWIZ_NODATA_ERROR"));
          }

          // The name is matched ignoring case and the DBID must match exactly. On a mismatch the
          // source defaults are reset before throwing.
          if( (!tAtt.commAttr.dbName.equalsIgnoreCase(prmyDbname)) || (!tAtt.commAttr.dbID.equals(prmyDbid)) )
          {
              createBean.resetSrcDefault();
              throw new VxxStandbyException(m_DGBundle.getString("ADD_DRWIZ_EXIST_BU_MISMATCH_ERROR"));
          }
          
          // An ALL_STANDBY backup fits any purpose. Otherwise the backup type must equal the clone
          // purpose, and the error names the standby type as physical or logical.
          if( (!tAtt.commAttr.backupType.equals(ALL_STANDBY)) && (!tAtt.commAttr.backupType.equals(cloneAttr.getClonePurpose()))) 
          {
              createBean.resetSrcDefault();
              String type = m_DGBundle.getString("PHYSICAL");
              if (getStbyType().equals("logical"))
                type = m_DGBundle.getString("LOGICAL");
              String [] strPar = {type};
              throw new VxxStandbyException(StandbyUtil.getMessage("ADD_DRWIZ_EXIST_BU_TYPE_ERROR",
                                                                   strPar, m_DGBundle));
          }
          // a backup kept at the standby on another host is shared over NFS
          if (createBean.getBuLoc().equals("STANDBY")) {
            if (!createBean.getIsSameHost()) {
              // The existing source backup location is reused as the destination's NFS path.
              createBean.setDestBsLocationNfs(createBean.getExistingSrcBsLocation()); 
              createBean.setFileTransferOrShare("NFS");
            }

          }

          return nextPage; 
      }
      else
          throw new VxxStandbyException(StandbyUtil.getMessage("ADD_DRWIZ_DEST_OH_ERR_MSG", m_DGBundle)); 

  }


  /**
   * Sets up the standby archive destination and the datafile settings.
   * 
   * @return the next page of the wizard
   */

  public String validatePage5()
    throws VxxStandbyException, SQLException 
  {

    // For a physical standby using OMF or ASM conversion with the recovery area chosen, the
    // archive destination is the recovery area. Under ASM it is + plus the disk group, so disk
    // group FRA gives +FRA.
    if (createBean.getIsLogical()== false
        && (createBean.getUseOMFFlag()||createBean.getConvertASMFlag())
        && createBean.getUseOMFRecArea()) {
      // user chose to use the recovery area, so the recovery area location
      // becomes the archive destination.
      if (createBean.getUseOMFFlag()) stbyArchDest = createBean.getRecoveryArea();
      else  stbyArchDest = "+" + createBean.getDiskGroupForRF();
      stbyArchDestOrig = stbyArchDest; 
    } else {
      // The default is recomputed only when the destination is unset or still equals the last
      // default kept in stbyArchDestOrig, so a value the user typed is kept. The default is the
      // OFA base plus arc, joined by a backslash on Windows and a slash elsewhere: /u01/app/oracle
      // gives /u01/app/oracle/arc.
      if ( (stbyArchDest==null) || (stbyArchDest.equals(stbyArchDestOrig)) ) {
        // always update the stbyArchDest because the
        // recovery file location may be dependent on the all datafiles location
        String tmp_archlog = createBean.getOFABase();
        String slashstr = "/";
        if (StandbyUtil.isArchNT(createBean.getPrmyInfo().OS))
          slashstr = "\\";
        tmp_archlog += slashstr+"arc";
        stbyArchDest = tmp_archlog;
        stbyArchDestOrig = stbyArchDest;
      }
    }
 
    // see if we are going from OMF back to non-OMF & vice versa
    //  OR no longer   using ASM
    String oldAllDir = createBean.getOldAllDir();
 
    // Tablespace settings are rebuilt on a plain file-system layout when the all-files directory
    // differs from the one recorded before.
    if ( !createBean.getUseOMFFlag() && !createBean.getConvertASMFlag()  &&
        (oldAllDir != null) && 	!oldAllDir.equals(createBean.getAllDir())) {
      // reinitialize tablespace info and reset the relevant variable
      Hashtable errors = new Hashtable();
      createBean.setUpTableInitialSettings(errors);
      createBean.resetOldAllDir();
    }
 
    // reset defaults if going from convertfromasm back to previous use ASM?
    if (createBean.getConvertASMFlag()) {
      createBean.setDefaultDatafileLocationsForCustomization();
    }
   
    String nextPage = validateClone();

    return nextPage;
  }

  /**
   * Saves the filename conversion values, defaults the initsettings.
   * @return the next page of the wizard
   */
  public String validatePage6()
     throws VxxStandbyException, SQLException 
  {
      // setCloneAttributes runs before the standby site reads the destination host and SID from
      // cloneAttr.
      setCloneAttributes();
      standbySite.setStandbyType(getStbyType());
    
      // The single standby instance takes the destination SID as both its instance name and its
      // SID.
      standbySite.getSingleInstance().setHostName(cloneAttr.getDestHostName());
      standbySite.getSingleInstance().setInstanceName(cloneAttr.getDestSid());
      standbySite.getSingleInstance().setSid(cloneAttr.getDestSid());
    
      setImportDest();      
      return (validateClone());
  }

  /**
   * Validates the bean when going forward and puts the errors, warnings
   * and infos on the request.
   */

  protected String validateClone()
     throws VxxStandbyException
  {
      HttpServletRequest request = createBean.getPageInfo().getServletRequest();
      
      // Going back skips validation and returns null.
      if (!CreateConfigController.goingForward(request, createBean))
         return null;

      Hashtable errors = new Hashtable();
      Hashtable warnings = new Hashtable();
      Hashtable infos = new Hashtable();
      Hashtable messageTypes = new Hashtable();

      // validate fills the four tables. Errors go to checkErrors, warnings to checkHash on the
      // request, and infos to checkInfo.
      createBean.validate(errors, warnings, infos, messageTypes);

      if (messageTypes!=null && !messageTypes.isEmpty())
        request.setAttribute("messageTypes", messageTypes);
      
      StandbyUtil.checkErrors(errors);
      StandbyUtil.checkHash(warnings, createBean.getPageInfo().getServletRequest(), true);
      
      // this will not throw exception
      checkInfo(infos);

      // Page-specific defaults are filled only after validation. Page 3 pre-fills the destination
      // host user and password; page 4 fills the network file and admin locations.
      if (createBean.getPage()==3) {
        createBean.prefillDestHostUsernamePassword();
      } else if (createBean.getPage()==4) {
        createBean.setDefaultNetConfigFileLocation();
        createBean.setDefaultAdminLocation();
      }
     // The return value is whatever setWarning returns for the collected warnings.
     return (StandbyUtil.setWarning(request, warnings));
  }

  /**
   * Check messages for info, and show them as error.
   * @param infos the hashtable of info messages
   */
  private void checkInfo(Hashtable infos) {

    if ( (infos != null) && (!infos.isEmpty()) ) {

      // Infos reuse the errors attribute, and setMesgType("info") marks them as information.
      createBean.getPageInfo().getServletRequest().setAttribute("errors", infos);
      createBean.setMesgType("info");

    }

  }

  /* Loads a class by name */
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e) {
      // ClassNotFoundException is rethrown as the unchecked NoClassDefFoundError, so callers need
      // no checked handling.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
