/*
 * Holds the state of a multi-page Streams replication setup wizard and turns it into submitted
 * jobs. Pages read and write its fields through getters and setters. Passwords go to forms through
 * masking getter and setter pairs, so a redisplayed form does not overwrite a stored password with
 * the mask. Database lookups such as log mode, global name, target list, table info and process
 * info go through a StreamSetupCommandHandler fetched with getInstance(); the log mode, database
 * name and target list are cached on first read. Before jobs are submitted,
 * prepareDataForSQLGeneration must fill the process objects and the source and destination
 * descriptors and resolve the destination global name; executeScriptsNow runs it on demand and
 * refuses to submit if that name cannot be resolved.
 */
package oracle.sysman.emo.dist.streams;

import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.i18n.util.LocaleMapper;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.data.SimpleTableUIDataSource;
import oracle.sysman.emSDK.sch.ScheduleBean;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emo.adm.DBObject;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.EMObjectSQLGenerator;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

//*******************************************************************************************************************
//
// This class acts as a bean class for the StreamSetup web flow. All the properties(pld file variables)
// have been made available as getters and setters.
//
//*******************************************************************************************************************

public class StreamSetupBean extends DBObject

{   
  
  /**
   * Shared log4j category for this bean. Every debug message below is guarded by isDebugEnabled,
   * so the message strings are only built when debug output is on.
   */
  public static final Category s_log = Category.getInstance("emo.streams");
  
  
  /**
   * Starts null. Each method that needs it fetches it with getInstance() if it is still null. The
   * constructor's populateTargetDatabases call already sets it on a new bean.
   */
  protected StreamSetupCommandHandler handler = null;
  
  // set up shared variables
  private String dbLogMode = null;
  /**
   * Cache for getDBName. Null means either not read yet or the last read failed, so a failed read
   * is tried again on the next call.
   */
  private String dbName = null;
  private String srcStrmUser = null;
  private boolean isCreateSrcStrmUser = false;
  /**
   * When true, prepareDataForSQLGeneration connects to the destination with the destination SYS
   * user and password instead of the destination streams user and password.
   */
  private boolean isCreateDestStrmUser = false;
  private boolean oldUserNewQueue = false;
  private String srcStrmPwd = null;
  private String srcSYSUser = null;
  private String srcSYSPwd = null;
  private String destStrmUser = null;
  private String destStrmPwd = null;
  private String destSYSPwd = null;
  private String destSYSUser = null;
  /**
   * Null until populateTargetDatabases fills it. After that first fill, later calls keep the first
   * list.
   */
  private Vector targetDatabases = null;
  private String destDB = null;
  private String sourceDB = null;
  private  String host = null;
  private  String port = null;
  private  String sid = null;

  /**
   * Set by prepareDataForSQLGeneration from a live lookup on the destination database, and reset
   * to null when that lookup fails.
   */
  private  String destGlobalName = null;
  
  private  String captureName = null;
  private  String propagateName = null;
  private String applyName = null;
  
  private  String sourceDirectoryObject = null;
  private  String destDirectoryObject = null;
  
  // properties used to set up the data source
  
  private  String connectString = null;
  /**
   * Each UI data source wraps the backing data source declared next to it. Both are created
   * together on the first call to the matching getter and then reused.
   */
  private  ProcsUIDataSource ds = null;
  private  ProcsDataSource objSrc = null;
  private  PropagateUIDataSource propDS = null;
  private  PropagateDataSource propdsSRC = null;
  
  private  DOUIDataSource dds = null;
  private  DODataSource dObjSrc = null;
  private  SchemaUIDataSource sds = null;
  private  SchemaDataSource sObjSrc = null;
  private  ExTableUIDataSource tds = null;

  private  ExTableDataSource tObjSrc = null;
  private  TableSelectUIDataSource tsds = null;
  private  TableSelectDataSource tsObjSrc = null;
  private  IncludeSchemaUIDataSource isds = null;
  private  IncludeSchemaDataSource incObjSrc = null;

  private  ExTableSchemaUIDataSource exTableDS = null;
  private  ExTableSchemaDataSource exTableObjSrc = null;
  private  IncludeTableUIDataSource inTableDS = null;
  private  IncludeTableDataSource inTableObjSrc = null;
  private SubsetTableUIDataSource subTableDS = null;
  private SubsetTableDataSource subTableObjSrc = null;
  
  /**
   * Holds a localized label, not a fixed code. setReplicationMode and populateTableData compare it
   * against resource bundle strings for the bean's locale.
   */
  private  String replicationMode = null;
  private  boolean dmlChanges = true;
  private  boolean ddlChanges = false;
  private  boolean copyData = true;
  private String hostUsername = null;
  private String hostPassword = null;
  
  // replication mode variables
  private  boolean globalRule = false;
  /**
   * After setReplicationMode matches a known label, exactly one of these four flags is true. With
   * the defaults, the schema flag is true. A label that matches none of the four leaves the flags
   * as they were.
   */
  private  boolean schemaRule = true;
  private  boolean tableRule = false;
  private  boolean subsetRule = false;
  private  String eventName = null;
  private  String contextPath = null;
  private  String srcQueueName = null;
  private  String destQueueName = null;
  private String targetName = null;
  private String targetType = null;
  private String destination = null;
  
  /**
   * These lists start empty. Their setters replace the Vector reference and do not copy the
   * contents, so the caller's Vector becomes the bean's list.
   */
  private  Vector excludedSchemas = new Vector();
  private Vector excludedTables = new Vector();
  private Vector includedSchemas = new Vector();
  private  Vector includedTables = new Vector();
  private Vector includedSubset = new Vector();
  private boolean saveMode = false;
  /**
   * Becomes true only when prepareDataForSQLGeneration resolves the destination global name.
   * executeScriptsNow checks it to decide whether that preparation must run again.
   */
  private boolean prepareForSQLGeneration = false;  
  
  /**
   * Created the first time prepareDataForSQLGeneration runs and kept across calls. Each call
   * overwrites their names and asks the handler to fill their details.
   */
  CaptureObj captureObj = null;
  PropagateObj propagateObj = null;
  ApplyObj applyObj = null;
  /**
   * Hold host, port and service name, either from target lookups or from values the user entered.
   * getDestGlobalName connects to the destination through this descriptor.
   */
  DBDescriptor sourceDescriptor = null;
  DBDescriptor destDescriptor = null;
  
  private String srcHostUserName = null;
  private String srcHostUserPwd = null;
  private String destHostUserName = null;
  private String destHostUserPwd = null;
  private String actions = null;
  
  private String sourceName = null;
  
  /**
   * Used for every resource bundle lookup and passed to each data source when it is built. It
   * should be set before setReplicationMode or populateTableData runs, because
   * ResourceBundle.getBundle rejects a null locale.
   */
  private Locale locale = null;

  private boolean serviceNameUsed = false;

  /**
   * Returns the connect-descriptor keyword that matches how the destination is identified:
   * "SERVICE_NAME" when the service-name flag is set, otherwise "SID".
   */
  public String retToken() {
      if(isServiceNameUsed())
          return "SERVICE_NAME";
      return "SID";
  }

    public boolean isServiceNameUsed() {
        return serviceNameUsed;
    }

    public void setServiceNameUsed(boolean serviceNameUsed) {
        this.serviceNameUsed = serviceNameUsed;
    }

    public Locale getLocale() {
    return locale;
  }

  public void setLocale(Locale locale) {
    this.locale = locale;
  }

  public String getDestGlobalName() {       
    return destGlobalName;
  }
  
  public void setDestGlobalName(String destGlobalName) {
    this.destGlobalName = destGlobalName;
  }
  
    public boolean getPrepareForSQLGeneration() {       
      return prepareForSQLGeneration;
    }
    
    public void setPrepareForSQLGeneration(boolean prepareForSQLGeneration) {
      this.prepareForSQLGeneration = prepareForSQLGeneration;
    }
    public String getSourceName() {
      return sourceName;
    }
    
    public void setSourceName(String sourceName) {
      this.sourceName = sourceName;
    }
  
    public String getSrcQueueName() {
        return srcQueueName;
      }
      
      public void setSrcQueueName(String srcQueueName) {
        this.srcQueueName = srcQueueName;
      }
      
      public String getDestQueueName() {
            return destQueueName;
          }
          
      public void setDestQueueName(String destQueueName) {
    this.destQueueName = destQueueName;
  }
  
  public String getActions() {
    return actions;
  }
  
  public void setActions(String actions) {
    this.actions = actions;
  }
  
  public String getHostUsername() {
    return hostUsername;
  }
  
  public void setHostUsername(String hostUsername) {
    this.hostUsername = hostUsername;
  }
  
  public String getHostPassword() {
    return hostPassword;
  }
  
  public void setHostPassword(String hostPassword) {
    this.hostPassword = hostPassword;
  }
  
  /**
   * Returns a fixed run of asterisks whenever a non-empty password is stored, and an empty string
   * otherwise, so a form never receives the real value.
   */
  public String getHostSecretPassword() {
      if((hostPassword != null) && (!hostPassword.equals(""))) {
          return "**********";
      }
      return "";
  }
  
  /**
   * Ignores null and the exact mask text. A form resubmitted unchanged therefore keeps the stored
   * password. Any other value, including an empty string, replaces it.
   */
  public void setHostSecretPassword(String secret) {
      if((secret != null) && (!secret.equals("**********"))) {
          setHostPassword(secret);
      }
  }
 
  public boolean getSaveMode() {      
    return saveMode;
  }
   
  public void setSaveMode(boolean saveMode) {
    this.saveMode = saveMode;       
  }     
  
  public String getSourceDirectoryObject() {      
    return sourceDirectoryObject;
  }
  
  public void setSourceDirectoryObject(String sourceDirectoryObject) {
    this.sourceDirectoryObject = sourceDirectoryObject;
  }
  
  public String getDestDirectoryObject() {      
    return destDirectoryObject;
  }
  
  public void setDestDirectoryObject(String destDirectoryObject) {
    this.destDirectoryObject = destDirectoryObject;
  }       
  
  /**
   * @return Returns the srcHostUserName.
   */
  public String getSrcHostUserName() {
          return srcHostUserName;
  }
  /**
   * @param srcHostUserName The srcHostUserName to set.
   */
  
  public void setSrcHostUserName(String srcHostUserName) {
          this.srcHostUserName = srcHostUserName;
  }
  /**
   * @return Returns the srcHostUserPwd.
   */
  public String getSrcHostUserPwd() {
          return srcHostUserPwd;
  }
  /**
   * @param srcHostUserPwd The srcHostUserPwd to set.
   */
  public void setSrcHostUserPwd(String srcHostUserPwd) {
          this.srcHostUserPwd = srcHostUserPwd;
  }        
  
  /**
   * @return Returns the destHostUserName.
   */
  public String getDestHostUserName() {
          return destHostUserName;
  }
  /**
   * @param destHostUserName The destHostUserName to set.
   */
  public void setDestHostUserName(String destHostUserName) {
          this.destHostUserName = destHostUserName;
  }
  /**
   * @return Returns the destHostUserPwd.
   */
  public String getDestHostUserPwd() {
          return destHostUserPwd;
  }
  /**
   * @param destHostUserPwd The destHostUserPwd to set.
   */
  public void setDestHostUserPwd(String destHostUserPwd) {
          this.destHostUserPwd = destHostUserPwd;
  } 
  
  public void setIncludedSubset(Vector includedSubset){
    this.includedSubset = includedSubset;
  }
  
  public Vector getIncludedSubset(){
    return includedSubset;
  }   
  
  public void setSourceDB(String sourceDB) {
    this.sourceDB = sourceDB;
  }
  
  public String getSourceDB() {
    return sourceDB;
  }
  
  public void setOldUserNewQueue(boolean oldUserNewQueue) {
    this.oldUserNewQueue = oldUserNewQueue;
  }
  
  public boolean getOldUserNewQueue() {
    return this.oldUserNewQueue;
  }

  public void setCreateSrcStrmUser(boolean isCreateSrcStrmUser) {
    this.isCreateSrcStrmUser = isCreateSrcStrmUser;
  }
 
  public void setCreateDestStrmUser(boolean isCreateDestStrmUser) {
    this.isCreateDestStrmUser = isCreateDestStrmUser;
  }

  
  public boolean getCreateSrcStrmUser() {       
    return isCreateSrcStrmUser;
  }
  
  public boolean getCreateDestStrmUser() {      
    return isCreateDestStrmUser;
  }  
  
  public void setIncludedTables(Vector includedTables) {
    this.includedTables = includedTables;
  }
  
  public Vector getIncludedTables() {
    return includedTables;
  }
  
  public void setIncludedSchemas(Vector includedSchemas) {
    this.includedSchemas = includedSchemas;
  }
  
  public Vector getIncludedSchemas() {
    return includedSchemas;
  }   
  
  public void setExcludedSchemas(Vector excludedSchemas) {
      this.excludedSchemas = excludedSchemas;                
  }
  
  public void setExcludedTables(Vector excludedTables) {    
    this.excludedTables = excludedTables;
  }
  
  public Vector getExcludedSchemas(){
    return excludedSchemas;   
  }
  public Vector getExcludedTables(){
    return excludedTables;
  }
  
  public String getTargetName() {      
    return targetName;
  }
  
  public void setTargetName(String targetName) {
    this.targetName = targetName;
  }
  
  public String getTargetType() {      
    return targetType;
  }
  
  public void setTargetType(String targetType) {
    this.targetType = targetType;
  }
  
  /**
   * The context path, target name and target type are given to each table data source when it is
   * first created. Changing them later does not affect data sources that already exist.
   */
  public String getPath() {     
    return contextPath;
  }
  
  public void setPath(String contextPath) {
    this.contextPath = contextPath;
  }
  
  public String getEventName() {      
    return eventName;
  }
  
  public void setEventName(String eventName) {
    this.eventName = eventName;
  }
  
  public boolean isGlobalRule() {      
    return globalRule;
  }
  
  public boolean isSchemaRule() {
    return schemaRule;
  }
  
  public boolean isTableRule() {      
    return tableRule;
  }
  
  public boolean isSubsetRule() {
    return subsetRule;
  }
  
  
  public boolean getCopyData() {
    return copyData;
  }
  
  public void setCopyData(boolean copyData) {
    this.copyData = copyData;
  }     
  
  public boolean getDDLChanges() {
    return ddlChanges;
  }
  
  public void setDDLChanges(boolean ddlChanges) {
    this.ddlChanges = ddlChanges;
  }  
  
   
  public boolean getDMLChanges() {
    return dmlChanges;
  }
  
  public void setDMLChanges(boolean dmlChanges) {
    this.dmlChanges = dmlChanges;
  } 
  
  
  public boolean isDMLChanges() {      
    return dmlChanges;
  }
  
  public boolean isDDLChanges() {      
    return ddlChanges;
  }
    
  
  public boolean isCopyData() {    
    return copyData;
  }
   
  public String getReplicationMode() {
    return replicationMode;
  }
  
  /**
   * Stores the label, then sets the four rule flags by comparing it with the GLOBAL, SCHEMA, TABLE
   * and SUBSET strings from the bundle for the current locale. The mode must not be null, because
   * equals is called on it.
   */
  public void setReplicationMode(String replicationMode) {
    this.replicationMode = replicationMode;
    ResourceBundle strmsetupMsgRsc;
    // The bundle base name comes from a Class that is loaded once and cached in strmSetupMsgClass.
    // For example, if the bundle's TABLE string equals the stored label, only tableRule ends up
    // true.
    strmsetupMsgRsc = ResourceBundle.getBundle((strmSetupMsgClass == null ? (strmSetupMsgClass = classForName("oracle.sysman.db.rsc.streams.StrmSetupMsg")) : strmSetupMsgClass).getName(), getLocale());
    if (this.replicationMode.equals(strmsetupMsgRsc.getString("GLOBAL"))) {
      globalRule = true;
      schemaRule = false;
      tableRule = false;
      subsetRule = false;
    } else if (this.replicationMode
        .equals(strmsetupMsgRsc.getString("SCHEMA"))) {
      globalRule = false;
      schemaRule = true;
      tableRule = false;
      subsetRule = false;
    } else if (this.replicationMode
        .equals(strmsetupMsgRsc.getString("TABLE"))) {
      globalRule = false;
      schemaRule = false;
      tableRule = true;
      subsetRule = false;
    } else if(this.replicationMode.equals(strmsetupMsgRsc.getString("SUBSET"))){
      globalRule = false;
      schemaRule = false;
      tableRule = false;
      subsetRule = true;
    }

  }
  
  public String getCaptureName() {    
    return captureName;
  }
  
  public void setCaptureName(String captureName) {
    this.captureName = captureName;
  }
  
  public String getPropagateName() {    
    return propagateName;
  }
  
  public void setPropagateName(String propagateName) {
    this.propagateName = propagateName;
  }
  
  public String getApplyName() {
    return applyName;
  }
  
  public void setApplyName(String applyName) {
    this.applyName = applyName;
  }
  
  public String getDestHost() {
    return host;
  }
  
  public void setDestHost(String host) {
    this.host = host;
  }
  
  public String getDestPort() {
    return port;
  }
  
  public void setDestPort(String port) {
    this.port = port;
  }
  
  public String getDestSid() {
    return sid;
  }
  
  public void setDestSid(String sid) {
    this.sid = sid;
  }
  
  /**
   * destDB names the destination target. Outside embedded console mode,
   * prepareDataForSQLGeneration passes it to getTargetInfo to build the destination descriptor.
   */
  public String getTarDB() {      
    return destDB;      
  }
  
  public void setTarDB(String destDB) {      
    this.destDB = destDB;
  }
  
  public Vector getTargetDBs() {            
    return targetDatabases;
  }
  
  /**
   * Only the first call queries anything. It creates an empty Vector and hands it to the handler
   * to fill for the given target id. Later calls return at once, even if they pass a different id.
   */
  public void populateTargetDatabases(PageInfo pageInfo, String targetID) {
    if(targetDatabases == null) {
      targetDatabases = new Vector();
      if(handler == null)
        handler = StreamSetupCommandHandler.getInstance();
      handler.populateTargetDB(pageInfo, targetDatabases, targetID);
    }   
  }
  
  public String getDestStrmUser() {       
    return destStrmUser;
  }
  public void setDestStrmUser(String destStrmUser) {
    this.destStrmUser = destStrmUser;
  }
 
public String getDestSYSUser() {
        return destSYSUser;
}

public void setDestSYSUser(String destSYSUser) {
        this.destSYSUser = destSYSUser;
}

 public String getDestStrmPwd() {      
    return destStrmPwd;
  }     
  public void setDestStrmPwd(String destStrmPwd) {
    this.destStrmPwd = destStrmPwd;
  } 
  
 /**
  * Same masking scheme as the host password. The mask text appears only when a non-empty
  * destination streams password is stored.
  */
 public String getDestStrmSecretPwd() {
      if((destStrmPwd != null) && (!destStrmPwd.equals(""))) {
          return "**********";
      }
      return "";
 }
  
  /**
   * A null value or the unchanged mask is ignored. Any other value, including an empty string,
   * replaces the destination streams password.
   */
  public void setDestStrmSecretPwd(String secret) {
      if((secret != null) && (!secret.equals("**********"))) {
          setDestStrmPwd(secret);
      }
  }
      

/**
 * Same masking scheme, applied to the destination SYS password.
 */
public String getDestSYSSecretPwd() {
        if((destSYSPwd != null) && (!destSYSPwd.equals(""))) {
            return "**********";
        }
        return "";
}

/**
 * A null value or the unchanged mask is ignored. Any other value replaces the destination SYS
 * password.
 */
public void setDestSYSSecretPwd(String secret) {
        if((secret != null) && (!secret.equals("**********"))) {
            setDestSYSPwd(secret);
        }
}
 
 public String getDestSYSPwd() {
        return destSYSPwd;
}

public void setDestSYSPwd(String destSYSPwd) {
        this.destSYSPwd = destSYSPwd;
}
 
 public String getSrcStrmUser() {       
    return srcStrmUser;
  }
  public void setSrcStrmUser(String srcStrmUser) {
    this.srcStrmUser = srcStrmUser;
  }
  
  public String getSrcStrmPwd() {
    return srcStrmPwd;
  }
  
  public void setSrcStrmPwd(String srcStrmPwd) {
    this.srcStrmPwd = srcStrmPwd;
  }
  
    /**
     * Same masking scheme, applied to the source streams password.
     */
    public String getSrcStrmSecretPwd() {
      if((srcStrmPwd != null) && (!srcStrmPwd.equals(""))) {
          return "**********";
      }
      return "";
  }
  
  /**
   * A null value or the unchanged mask is ignored. Any other value replaces the source streams
   * password.
   */
  public void setSrcStrmSecretPwd(String secret) {
      if((secret != null) && (!secret.equals("**********"))) {
          setSrcStrmPwd(secret);
      }
  }
  
  public String getSrcSYSUser() {
          return srcSYSUser;
  }
  
  public void setSrcSYSUser(String srcSysUser) {
          this.srcSYSUser = srcSysUser;
  }
  
  public String getSrcSYSPwd() {
          return srcSYSPwd;
  }
  
  public void setSrcSYSPwd(String srcSysPwd) {
          this.srcSYSPwd = srcSysPwd;
  }
  
    /**
     * Same masking scheme, applied to the source SYS password.
     */
    public String getSrcSYSSecretPwd() {
      if((srcSYSPwd != null) && (!srcSYSPwd.equals(""))) {
          return "**********";
      }
      return "";
  }
  
  /**
   * A null value or the unchanged mask is ignored. Any other value replaces the source SYS
   * password.
   */
  public void setSrcSYSSecretPwd(String secret) {
      if((secret != null) && (!secret.equals("**********"))) {
          setSrcSYSPwd(secret);
      }
  }
  

 /**
  * Constructor
  */
  public StreamSetupBean(PageInfo pageInfo, EMConnection emc){
	 		
    // The connection is stored first, so the lazy lookups that later call getEMConnection(), such
    // as log mode, database name and table info, all use this connection.
    setEMConnection(emc);
            
    String target = null;      
    // The target id comes from the request's "target" parameter. If the parameter is absent it is
    // null, and it is passed on to the handler unchanged.
    target = pageInfo.getServletRequest().getParameter("target");     
    populateTargetDatabases(pageInfo, target);      
  }
  
  
  
  /**
   * 
   * @return dbLogMode (Source DB log mode)  
   * @throws AdminObjectException
   */
  public String getDBLogMode() throws AdminObjectException{
    try{
      if(dbLogMode == null){
        if(handler == null)
           handler = StreamSetupCommandHandler.getInstance();
        dbLogMode = handler.getDBLogMode(getEMConnection());
      }
    }catch(SQLException sqe){
      throw(new AdminObjectException(sqe.getMessage()));
    }
   
    return dbLogMode;  
  }
  
  public void setDBLogMode(String dbLogMode){
    this.dbLogMode = dbLogMode;
  }
  
  /**
   * This method will get the GLOBAL_NAME value of the database to which
   * EM is currently connected to.
   * @return the database name, or null if it could not be read
   */
public String getDBName() {
       
      // A SQLException is only logged. The method then returns null for this call, and because the
      // cache stays null, the next call tries again.
      try {   
              if(dbName == null) {
                      if(handler == null)
                        handler = StreamSetupCommandHandler.getInstance();
                      dbName =  handler.getDBName(getEMConnection());                            
              }
      } catch(SQLException sqe) {
              if(s_log.isDebugEnabled())
                      s_log.debug("Error getting database name : " + sqe.toString());
      }
      return dbName;        
  }
	/**
   * Method to create the Streams User.
   */
  public void createStrmUser(Hashtable hashUsrParams){
     // The handler receives the source streams user and password held by this bean, so both must
     // be set before this is called.
     if(handler == null)
       handler = StreamSetupCommandHandler.getInstance();
     handler.createStrmUser(this.getEMConnection(), hashUsrParams, this.getSrcStrmUser(),this.getSrcStrmPwd());
  }
    
  
  /**
   * The data source objects are built once, but their rows are reloaded on every call from
   * populateTableData. The list therefore follows the current replication mode and the current
   * schema and table selections.
   */
  public SimpleTableUIDataSource getTableLOVDataSource() {
    Vector DOData = null;
    if (tsds == null) {
      if (tsObjSrc == null) {
        tsObjSrc = new TableSelectDataSource(locale);
        
      }
      tsds = new TableSelectUIDataSource(tsObjSrc);
    }  
    DOData = populateTableData();
    tsObjSrc.populateData(DOData);
    if (s_log.isDebugEnabled()) {
      s_log.debug("Returning TableSelectUIDataSource " + tsds);
    }
    return tsds;
  }   
    
  //populate table schemas
  public Vector populateTableData(){    
    // Picks the input list by mode: excluded schemas for GLOBAL, included schemas for SCHEMA,
    // included tables for TABLE. Any other mode, such as SUBSET, or an AdminObjectException
    // returns an empty Vector, never null.
    Vector tableData = new Vector();
    
    try{
          if(handler == null)
             handler = StreamSetupCommandHandler.getInstance();
          ResourceBundle strmsetupMsgRsc;
          strmsetupMsgRsc = ResourceBundle.getBundle((strmSetupMsgClass == null ? (strmSetupMsgClass = classForName("oracle.sysman.db.rsc.streams.StrmSetupMsg")) : strmSetupMsgClass).getName(), getLocale());

          if (replicationMode.equals(strmsetupMsgRsc.getString("GLOBAL"))) {
              //get information for all available schemas in the database 
              //this will be the cross of excluded tables
              tableData = handler.getTableInfo(getEMConnection(),excludedSchemas,true);
          }else if(replicationMode.equals(strmsetupMsgRsc.getString("SCHEMA"))){
              //get information for all available tables in the included schema
              tableData = handler.getTableInfo(getEMConnection(),includedSchemas,false);	    
          }else if(replicationMode.equals(strmsetupMsgRsc.getString("TABLE"))){
              //get the data for the added included tables
              tableData = handler.getTableInfo(getEMConnection(),includedTables,true);
          }
        
    }catch(AdminObjectException ae){
      if(s_log.isDebugEnabled()){
        s_log.debug("#### Exception in StreamSetupBean :: populateTableForExcludeSchemas => " + ae.getMessage());
      }
    }    
    return tableData;
  }
  /**
   * Does not use the bean's schema or table selections; it asks the handler for the table data on
   * the current connection. An AdminObjectException is logged and an empty Vector is returned.
   */
  public Vector getSubsetTableData(){
    Vector tableData = new Vector();
    
    try{
          if(handler == null)
             handler = StreamSetupCommandHandler.getInstance();
          //get information for all available tables in the included tables
          
          tableData = handler.getTableData(getEMConnection());
        
    }catch(AdminObjectException ae){
      if(s_log.isDebugEnabled()){
        s_log.debug("#### Exception in StreamSetupBean :: getSubsetTableData => " + ae.getMessage());
      }
    }    
    return tableData;  
  }
  
 /**
  * Built once with the context path, target name and target type current at the first call. Later
  * calls return the same object without rereading those fields.
  */
 public SimpleTableUIDataSource getTableDataSource() {
    if (tds == null) {
        tObjSrc = new ExTableDataSource(locale, contextPath, targetName,targetType);
      tds = new ExTableUIDataSource(tObjSrc, contextPath, targetName,targetType);
    }
    if (s_log.isDebugEnabled()) {
      s_log.debug("Returning ExTableUIDataSource " + tds);
    }
    return tds;
  }
    
  /**
   * Same build-once pattern as the excluded-table source. It captures locale, context path and
   * target fields at the first call.
   */
  public SimpleTableUIDataSource getExcludeSchemaDataSource() {
    if (sds == null) {
        sObjSrc =
          new SchemaDataSource(locale, contextPath, targetName,targetType);
      sds = new SchemaUIDataSource(sObjSrc, contextPath, targetName,targetType);
    }
    if (s_log.isDebugEnabled()) {
      s_log.debug("Returning SchemaUIDataSource " + sds);
    }
    return sds;
  }
  
  /**
   * Same build-once pattern. This one backs the page that excludes tables under schema rules.
   */
  public SimpleTableUIDataSource getExcludeTableSchemaRuleDataSource() {
    if (exTableDS == null) {
        exTableObjSrc =
          new ExTableSchemaDataSource(locale, contextPath, targetName,targetType);
      exTableDS = new ExTableSchemaUIDataSource(exTableObjSrc, contextPath, targetName,targetType);
    }
    if (s_log.isDebugEnabled()) {
      s_log.debug("Returning ExTableSchemaUIDataSource " + exTableDS);
    }
    return exTableDS;
  }
  
  /**
   * Same build-once pattern, for selecting the schemas to include.
   */
  public SimpleTableUIDataSource getIncludeSchemaDataSource() {
    if (isds == null) {
        incObjSrc =
          new IncludeSchemaDataSource(locale, contextPath, targetName,targetType);
      isds = new IncludeSchemaUIDataSource(incObjSrc, contextPath, targetName,targetType);
    }
    if (s_log.isDebugEnabled()) {
      s_log.debug("Returning IncludeSchemaUIDataSource " + isds);
    }
    return isds;
  }
  
  /**
   * Same build-once pattern, for selecting the tables to include.
   */
  public SimpleTableUIDataSource getIncludeTableDataSource() {
    if (inTableDS == null) {
        inTableObjSrc =
          new IncludeTableDataSource(locale, contextPath, targetName,targetType);
      inTableDS = new IncludeTableUIDataSource(inTableObjSrc, contextPath, targetName,targetType);
    }
    if (s_log.isDebugEnabled()) {
      s_log.debug("Returning IncludeTableUIDataSource " + inTableDS);
    }
    return inTableDS;
  }
  /**
   * Unlike the other target-bound sources, this one reloads its rows from getSubsetTableData on
   * every call. An empty result leaves the table empty and does not raise an error.
   */
  public SimpleTableUIDataSource getSubsetTableDataSource() {
    Vector DOData = null;
    if (subTableDS == null) {
      subTableObjSrc = new SubsetTableDataSource(locale, contextPath, targetName,targetType);
      subTableDS = new SubsetTableUIDataSource(subTableObjSrc, contextPath, targetName,targetType);
    }
    DOData = getSubsetTableData();
    subTableObjSrc.populateData(DOData);
    if (s_log.isDebugEnabled()) {
      s_log.debug("Returning SubsetTableUIDataSource " + subTableDS);
    }
    return subTableDS;
  }
 //Propagate Setup OverView page
  
  public SimpleTableUIDataSource getPropDataSource() {
    
    // Built once with the bean's locale. This getter does not load any rows into the backing
    // source itself.
    if (propDS == null) {
      propdsSRC = new PropagateDataSource(locale);
      propDS = new PropagateUIDataSource(propdsSRC);
    }   
    return propDS;
  } 
 
  /**
   * Built once with the bean's locale and reused for every later call.
   */
  public SimpleTableUIDataSource getDataSource() {
    
    if (ds == null) {
      objSrc = new ProcsDataSource(locale);
      ds = new ProcsUIDataSource(objSrc);
    }    
    if (s_log.isDebugEnabled()) {
      s_log.debug("Returing ProcsUIDataSource " + ds);
    }
    return ds;
  } 
  
  public SimpleTableUIDataSource getDirectoryDataSource() {
    
    // Built once with the bean's locale and reused for every later call.
    if (dds == null) {
      dObjSrc = new DODataSource(locale);
     
      dds = new DOUIDataSource(dObjSrc);
    }   
    if (s_log.isDebugEnabled()) {
      s_log.debug("Returning DOUIDataSource " + dds);
    }
    return dds;
  }
  
 
  public String getDestination() {
    return destination;
  }
  
  public void setDestination(String destination) {
    this.destination = destination;
  }
  
  public EMObjectSQLGenerator getSQLGenerator(){
    return null;
  }
  
  public void initializeAll() throws AdminObjectException{
    
  }
  
  public EMObjectInitializer getInitializer(){
    return null;
  }
  
  
  /**
   * Fills the capture, propagate and apply objects, builds the destination and source descriptors,
   * then resolves the destination global name. Only a successful name lookup sets the prepared
   * flag.
   */
  public void prepareDataForSQLGeneration(PageInfo pageInfo){
    if(captureObj == null)
      captureObj = new CaptureObj();
    if(propagateObj == null)
      propagateObj = new PropagateObj();
    if(applyObj == null)
      applyObj = new ApplyObj();
    captureObj.setCaptureName(this.captureName);
    propagateObj.setPropagateName(this.propagateName);
    applyObj.setApplyName(this.applyName);
    if(handler == null)
      handler = StreamSetupCommandHandler.getInstance();
    try{
      // A failure to fill the process details is only logged. The method then goes on to resolve
      // the descriptors and the global name anyway.
      handler.populateProcessInfo(this.getEMConnection(), captureObj, propagateObj, applyObj);
    }catch(AdminObjectException aoe){
      if(s_log.isDebugEnabled())
        s_log.debug("Exception :: populateProcessInfo method => " +aoe.toString());
    }
         
    // Slot 0 is the host, slot 1 the port and slot 2 the service name. The same order is used
    // whether the values come from target lookup or from user-entered fields.
    String[] dbInfo = new String[3];
    
   // Outside embedded console mode, the destination comes from the destDB target's lookup, and a
   // null lookup result leaves the descriptor untouched. In embedded mode, the host, port and SID
   // the user typed are used instead.
   if (!EMServletUtil.isEmbeddedDBConsoleMode(pageInfo.getServletContext())) {
    dbInfo = handler.getTargetInfo(destDB, pageInfo);
    if (dbInfo != null) {
          // lets set the destination descriptor up
      if(destDescriptor == null)
        destDescriptor = new DBDescriptor();
        destDescriptor.setHostName(dbInfo[0]);
        destDescriptor.setPort(dbInfo[1]);
        destDescriptor.setServiceName(dbInfo[2]);
    }
   }
   else
   {  
     dbInfo[0] = this.getDestHost();
     dbInfo[1] = this.getDestPort();
     dbInfo[2] = this.getDestSid();
     
     // lets set the destination descriptor up
    if(destDescriptor == null)
      destDescriptor = new DBDescriptor();
      destDescriptor.setHostName(dbInfo[0]);
      destDescriptor.setPort(dbInfo[1]);
      destDescriptor.setServiceName(dbInfo[2]);
   }
         
    // The source descriptor always comes from a target lookup on sourceName, whatever the console
    // mode.
    dbInfo = handler.getTargetInfo(this.sourceName, pageInfo);
    if (dbInfo != null) {
      // lets set the source descriptor up
      
      if(sourceDescriptor == null)
        sourceDescriptor = new DBDescriptor();
      sourceDescriptor.setHostName(dbInfo[0]);
      sourceDescriptor.setPort(dbInfo[1]);
      sourceDescriptor.setServiceName(dbInfo[2]);
      
    }
            
          
    try{
      // When the destination streams user is to be created, the SYS credentials are used for the
      // lookup; otherwise the streams user's credentials are used. The service-name flag tells the
      // handler whether the descriptor's service name is a SID or a service name.
      if(this.isCreateDestStrmUser){
                          this.destGlobalName = 
            handler.getDestGlobalName(destDescriptor, this.destSYSUser, this.destSYSPwd, this.isServiceNameUsed());
                  }
      else{
                          this.destGlobalName = 
            handler.getDestGlobalName(destDescriptor, this.destStrmUser, this.destStrmPwd, this.isServiceNameUsed());
                  }
    }catch(SQLException sqe){
      if(s_log.isDebugEnabled())
      {
        s_log.debug("Exception gettting global name of the destination database :: " + sqe.toString());
      }
      // On failure the global name is cleared and the method returns early, leaving the prepared
      // flag as it was before the call.
      this.destGlobalName = null;
      return;
    }      
    this.prepareForSQLGeneration = true;
           
          
  }
  
  /**
   * If the data is not yet prepared, preparation runs once more. For example, a failed global-name
   * lookup leaves the flag false, and an AdminObjectException is thrown before any job is
   * submitted.
   */
  public String[] executeScriptsNow(PageInfo pageInfo, ScheduleBean scheduleBean) throws Exception{     
    String[] jobInfo = null;
    if(!this.prepareForSQLGeneration){
        // re-compute all the required dependant info now  
        this.prepareDataForSQLGeneration(pageInfo);
        if(!this.prepareForSQLGeneration)
          throw new AdminObjectException("Could not get the global name of the destination database");
      }
    
    try{
      // The handler here is not null because the constructor fetched it. The whole bean is passed
      // in, so every field set during the wizard feeds the submitted jobs.
      jobInfo = handler.submitAsJobs(this, pageInfo, scheduleBean);
            }catch(Exception sqe){
                    // Any exception from submission is logged and rethrown unchanged, so callers
                    // see the original type and message.
                    if(s_log.isDebugEnabled())
                    {
                            s_log.debug("Exception StreamSetupBean :: => setupStreamsNow " + sqe.toString());
                    }
        throw sqe;
      }
    return jobInfo;
  }
  
  /**
   * Maps each database character set name to a Java character set name. Names that map to null are
   * dropped, and duplicates are kept only once, in the order first seen. For example, two database
   * names that map to the same Java name give a single entry.
   */
  public String[] getCharSets() {
    String[] charSetNames = LocaleMapper.getAvailableOraCharacterSets();
    // LocaleMapper gives multiple entries for some characterset. remove duplicates in our final list.
    Vector itemVector = new Vector();
    for (int cnt = 0; cnt < charSetNames.length; cnt++) {
      String javaName = LocaleMapper.getJavaCharacterSet(1, charSetNames[cnt]);
      if ((javaName != null) && (!itemVector.contains(javaName))) {
        itemVector.add(javaName);
      }
    }
    String[] f_charSetNames = new String[itemVector.size()];
    itemVector.copyInto(f_charSetNames);
    return f_charSetNames;
  }
  
  
  /**
   * Loaded on first use by setReplicationMode or populateTableData and cached here. Its name is
   * the resource bundle base name.
   */
  static Class strmSetupMsgClass; // class oracle.sysman.db.rsc.streams.StrmSetupMsg

  /**
   * Converts the checked ClassNotFoundException into NoClassDefFoundError, so the bundle lookups
   * above need no throws clause or catch block.
   */
  static Class classForName(String s) {
    try {
      return Class.forName(s);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
