package oracle.sysman.db.dg.util;

import java.io.PrintWriter;
import java.io.Serializable;
import java.io.StringWriter;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.db.dg.LogSummaryTable;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Class DBInfo : gets and updates configuration information for databases
 */
public class DBInfo extends StandbyInfo
   implements Serializable
{

    protected static final int NUM_FIELDS = 7;
    public static final String PRIMARY = "PRIMARY";
    public static final String STANDBY = "STANDBY";
    public static final String OFFLINE = "OFFLINE";
    
    public static final String DEFAULT_STATE = "ONLINE";
    
    public static final String PHYSICAL = "physical";
    public static final String LOGICAL = "logical";
    
    public static final String LOGXPTMODE_SYNC = "SYNC";
    public static final String LOGXPTMODE_ASYNC = "ASYNC";
    public static final String LOGXPTMODE_ARCH = "ARCH";
    
    public static final String LOG_SHIPPING_ON = "ON";
    public static final String LOG_SHIPPING_OFF = "OFF";
    
    /** instances of this database */
    private Vector instanceList = new Vector();
    private InstanceInfo singleInst = null;
    private StatusReport statusReport = null;
    private LsbySkipTable lsbySkipTable = null;
    private LsbySkipTxn lsbyFailedTxn = null;
  
    private String m_logXptMode = "ARCH";
    
    /** database connect string */
    private String connect = "";
    /** database type - PHYSICAL or LOGICAL */
    private String standby_type = "";
    private String dg_name = "";
    private boolean primary = false;
  
    private boolean m_propDone = false;
    
    /** Is this a RAC database? */
    private boolean isRAC = false;
    
    /** Is this a multi-threaded primary? */
    private boolean isMultiThreadedPrimary = false;
    
    /** Info about the properties table */
    private TableInfo tableInfo;
    /** Show group of "advanced" options */
    private boolean advancedOptions = false;
    

    
    /** database role */
    private String role = "";
    
    /** using 10i version of DG? */
    private boolean is10i;
    
    /** using 10.2 version of DG? */
    private boolean is102;
    
    /** last error was a primary error? */
    public boolean primaryError = false;
    
    /** object id for site (10i only) */
    private String siteID = "";
    
    /** true while the DG status is being updated */
    private boolean updatingDGStatus = false;
   
    /** EMD instance for this site (10i only) */
    private InstanceInfo masterEMDInfo = null;
  
    private Vector m_currentLogs = new Vector();
  
    public Hashtable m_appliedLogs = new Hashtable();
  
  
    private LogSummaryTable m_logSummaryTable = null;  
    private Vector m_logEntries = null;
    
    private String m_logShipping =DBInfo.LOG_SHIPPING_ON;
    private String m_applyDelay = "0";
    
    /** original properties for site */
    private Hashtable originalProperties;
  
    /** current properties for site */
    private Hashtable currentProperties;
  
    /** the logical stuff */
    private Hashtable lsbyProperties;
    
    /** inconsistent props for site */
    private Hashtable inconsistentProperties;
    
    /** instance IDs for rac properties */
    private Hashtable RACInstanceIDs;
  
    private double potentialDataLoss;
    
    private double redoNotApplied;
    
    public String transactions;
  
    private String clusterName = "";
    
    private String gProperty3 = "";
    private String gProperty2 = "";
    public String fot = "";
    
    private String m_actualApplyInstance;
    
    /**
    * database target info from the repository
    */
    private StandbyTargetInfo m_dbTargetInfo;
  
    /**
    * Constructor
    */
    public DBInfo()
    {
      // do nothing
    }
  
    /**
    * Constructor
    * @param m_DGBundle resource bundle reference
    */
    public DBInfo(ResourceBundle m_DGBundle)
    {
        super();
        this.m_DGBundle = m_DGBundle;
    }
  
    /**
    * set version of framework, 10i vs 11g
    * @param is10i true if we're using 10i
    */
    public void set10iVer(boolean is10i)
    {
      this.is10i = is10i;
    }
  
    /**
    * check version of framework
    * @return true if using 10i version of monitoring framework
    */
    public boolean is10i()
    {
      return this.is10i;
    }
  
    /**
    * set/get version of database: 10.2
    */
    public void setIs102(boolean is102)
    {
      this.is102 = is102;
    }
    public boolean is102()
    {
      return this.is102;
    }
    
    /**
    * alias for is102 usable as a bean property
    */
    public boolean getIs102()
    {
      return this.is102;
    }
    public boolean getIsNot102()
    {
      return !this.is102;
    }
    
    /**
    * get last failed transaction info
    * @return LsbySkipTxn bean
    */
    public LsbySkipTxn getSkipTxn()
    {
      return this.lsbyFailedTxn;
    }
    
    /**
    * get target object id for this database
    * (own object id for 10i, otherwise that of the single instance)
    * @return target object id
    */
    public String getDBObjectID( )
    {
        if (this.is10i())
        {
            return this.getObjectID();
        }
        else
        {
          if (this.singleInst != null)
          {
            return this.singleInst.getObjectID();
          }
        }
        return null;
    }
    
    /**
    * initialize properties 
    * @throws VxxStandbyException
    */
    public void initProperties( ) throws VxxStandbyException
    {
      // The order matters here. originalProperties must be loaded before addCurrentStateInfo, the
      // LSBY parameters and the RAC parameters add entries to it. cloneProps comes last so that
      // currentProperties starts out equal to the full original set.
      inconsistentProperties = (new InconsistentProps(configBean, this)).getProps();
      
      
      lsbyFailedTxn = null;
      lsbySkipTable = null;
      
      // read properties
      // properties are specific to the database type!
      
      this.tableInfo = this.getTable("XMLCONFIGURATIONPROPERTIES", this.getDBObjectID());
      this.originalProperties = this.tableInfo.convertTableInfoToPropertyValue(StandbyProperties.getPropertyList());
      configBean.getConfigImpl().updateState(this);
      
      this.addCurrentStateInfo();
      addLsbyParameters();
      addRACParameters();
      
      this.cloneProps(); // for modification of properties
    }
    
    /**
    * update dynamic db properties based on repository 
    * monitoring target 
    * @param conn db connection
    * @param primInst primary database info
    * @return false if the database is not a discovered target
    */
    public boolean updateDGStatus(OracleConnection conn, DBInfo primInst)
    {
        if (StandbyUtil.logger.isInfoEnabled())
        {
          StandbyUtil.logger.info("DBInfo.updateDGStatus: " +
            "updating DG Status for " + this.getName());
        }
        
        try
        {
          StandbyTargetInfo dbTargetInfo = StandbyTargetService.getDBTargetInfo(conn,this);
          if (dbTargetInfo == null)
          {
            if (StandbyUtil.logger.isInfoEnabled())
            {
              StandbyUtil.logger.info("DBInfo.updateDGStatus: " +
                "not discovered " + this.getName() );
            }
            // database not registered target
            return false;
          }
          
          // update properties
          StandbyTargetService.updateDynamicProperties(
            conn,
            dbTargetInfo.targetName,
            dbTargetInfo.targetType,
            m_DGBundle);
          
          // check monitoring credentials
          if (!this.isPrimary())
          {
            boolean dbValid;
            
            // While the flag is set, getCreateStatus returns CREATION_UNKNOWN without a repository
            // query. The finally block clears the flag even if the check throws.
            this.updatingDGStatus = true;
            try
            {           
              dbValid = this.isDBValid();
            }
            finally
            {
              updatingDGStatus = false;
            }
            
            if (dbValid)
            {
              // databse target must exist
              // for get monitoring reason to succeed
              StandbyTargetInfo primTargetInfo = StandbyTargetService.getDBTargetInfo(conn,primInst);
              if (primTargetInfo != null) 
              {
                StandbyTargetService.checkMonitoringCreds(
                  conn,
                  dbTargetInfo.targetName,
                  dbTargetInfo.targetType,
                  primTargetInfo.targetName, 
                  primTargetInfo.targetType,
                  m_DGBundle);
              }
              else
              {
                // no primary database target
                if (StandbyUtil.logger.isInfoEnabled())
                {
                  StandbyUtil.logger.info("DBInfo.updateDGStatus: " +
                    "primary not discovered " + this.getName());
                } 
              }
              // clear old metric errors if any
              StandbyTargetService.clearMetricErrors(
                conn,
                dbTargetInfo.targetName, 
                dbTargetInfo.targetType);
            } // if (dbValid)
          } // if (!this.isPrimary())  
        }
        catch (VxxStandbyException ex)
        {
          StandbyUtil.logger.error(
            "DBInfo.updateDGStatus(): VxxStandbyException: " + 
            ex.getMessage());
        }
        catch (SQLException sqlex)
        {
            StandbyUtil.logger.error(
              "DBInfo:updateDGStatus() SQLException:" +
              sqlex.getMessage());
        }  
        if (StandbyUtil.logger.isInfoEnabled())
        {
          StandbyUtil.logger.info("DBInfo.updateDGStatus: " +
            "done updating DG Status for " + this.getName());
        }  
        // This also returns true when a repository error was caught and logged; false means only
        // that the target was not found.
        return true;
    }
    
    private void addCurrentStateInfo()
    {
      // These pseudo-properties let the edit page treat state and enabled like ordinary
      // properties. handleApply removes them before properties are written.
      this.originalProperties.put( "dgState", this.getState());
      this.originalProperties.put("dgEnabled", this.getEnabledNONLS());
    }
  
    /**
    * Clones the original properties to the current 
    * ones, for modification
    */
    public void cloneProps()
    {
      this.currentProperties = new Hashtable();
      Enumeration e = this.originalProperties.keys();
      
      while (e.hasMoreElements())
      {
        String propName = (String) e.nextElement();
        String propValue = (String)this.originalProperties.get(propName);
        // Hashtable cannot hold null values, so keys with a null original value are skipped and
        // are missing from currentProperties.
        if (propValue != null)
        {
          this.currentProperties.put(propName,propValue);
        }
        else
        {
          if (StandbyUtil.logger.isInfoEnabled())
          {
            StandbyUtil.logger.info("DBInfo.cloneProps: null value for " +
            propName);
          }
        }
      }
    }
    
     /**
     * Show the group of advanced options
     * @param cb Boolean / true to show settings
     */
    public void setAdvancedOptions(boolean cb)
    {
        advancedOptions = cb;
    }
    
    /**
     * Get whether the group of advanced options is shown
     * @return boolean / true to show settings
     */
    public boolean getAdvancedOptions()
    {
        return advancedOptions;
    }
    
    /**
    * @return Returns the redo log transport mode.
    */
    public String getLogXptMode( )
    {
        return this.m_logXptMode;
    }
    /**
     * @param val The redo logtransport mode to set.
     */
    public void setLogXptMode( String val  )
    {
        // An empty value keeps the previous setting; a null value throws.
        if (val.length() > 0)
           this.m_logXptMode = val;
    }
  
    public String getLogShipping( )
    {
        return this.m_logShipping;
    }
    /**
     * @param val The log shipping state to set.
     */
    public void setLogShipping( String val  )
    {
        if (val.length() > 0)
           this.m_logShipping = val;
    }
    
    public String getApplyDelay( )
    {
        return this.m_applyDelay;
    }
    /**
     * @param val The apply delay to set.
     */
    public void setApplyDelay( String val  )
    {
        if (val.length() > 0)
           this.m_applyDelay = val;
    }
    
    /**
     * Get the TableInfo object
     * @return TableInfo object
     */
    public TableInfo getAllProperties()
    {
        return this.tableInfo; 
    }
  
    /**
     * Get the DelayMins value
     * @return String value of "DelayMins" property
     */
    public String getDelayMins()
    {
        return (String)currentProperties.get("DelayMins");
    }
  
    /**
     * Get the StandbyArchiveDest property
     * @return property value
     */
    public String getStandbyArchDest()
    {
        return (String)currentProperties.get("StandbyArchiveDest");
    }
    /**
     * Set the database connection String
     * @param s connect String
     */
    public void setConnectDescriptor(String s)
    {
        this.connect = s;
    }
    /**
     * Get the database connection String
     * @return connect String value of "connect" property
     */
    public String getConnectDescriptor()
    {
        return this.connect;
    }
    
    /**
    * Determine whether to show the info icon for the database.
    * This is set to true when the database status is failure
    * or warning.
    * @return true to show icons, false to hide.
    */
    public boolean getShowInfoIcon()
    {
        String stat = this.getStatus();
        if ((stat.equalsIgnoreCase("Failure") ||
            stat.equalsIgnoreCase("Warning")))
            return true;
            
            
        return false;
    }
    
    public String getApplyTransportHeader()
    {
      if (this.isPrimary())
      {
        return m_DGBundle.getString("LOG_TRANSPORT_SERVICES");
      }
      return m_DGBundle.getString("LOG_APPLY_SERVICES");
    }
    
    /**
    * get formatted header name for database title
    * @return formatted title for header
    */
    public String getNameHeaderTitle( )
    {
      return StandbyUtil.formatOEMTitle(configBean.getPageInfo().getServletRequest(), getNameHeader());
    }
    
    /**
    * determine if database is valid (not being created or failed,
    * not offline and enabled)
    * @return true if valid, false if invalid
    */
    public boolean isDBValid( )
    {
      if (!this.isCreating() && !this.isCreateFailed() &&
          !this.isOffline(this.getState()) &&
          this.isEnabled())
      {
        return true;
      }
      return false;
    }
    
    public boolean isCreating()
    {
      if (this.isOffline(this.getState()) && 
              this.getErrorString().equals( m_DGBundle.getString("CREATION_IN_PROGRESS")))
      {
        return true;
      }
      return false;
    }
    
    public boolean isCreateFailed()
    {
      if (this.isOffline(this.getState()) && 
              this.getErrorString().equals( m_DGBundle.getString("CREATION_FAILED")))
      {
        return true;
      }
      return false;
    }
    
    public boolean isCreateUnknown()
    {
      if (this.isOffline(this.getState()) && 
              this.getErrorString().equals( m_DGBundle.getString("CREATION_UNKNOWN")))
      {
        return true;
      }
      return false;
    }
    
    public String getStatusIcon( )
    {
      if (this.isCreating())
      {
        return StandbyUtil.getImagePath(configBean.getPageInfo(), "images/tree_process.gif");
      }
      if (this.isCreateFailed())
      {
        return StandbyUtil.getImagePath(configBean.getPageInfo(), "images/criticalind_status.gif");
      }
      if (this.isCreateUnknown())
      {
          return StandbyUtil.getImagePath(configBean.getPageInfo(), "images/warning.gif");
      }
      if (this.isOffline(this.getState()))
      {
        return StandbyUtil.getImagePath(configBean.getPageInfo(), "images/down.gif");
      }
      return StandbyUtil.getStatusIcon(configBean.getPageInfo(), this.getStatus(), configBean.getBundle());
    }
    
    public String getNameHeader()
    {
      Object args[] = new Object[2];
      
      if (this.isPrimary())
      {
        args[0] = this.m_DGBundle.getString("SITE_TYPE_PRIMARY");
      }
      else
      {
        args[0] = this.m_DGBundle.getString("SITE_TYPE_STANDBY");
      }
      
      args[1] = this.getName();
      
      return MessageFormat.format(this.m_DGBundle.getString("EDIT_DG"),
                                  args);
    }
  
    /**
     * Set the DG Broker name
     * @param n DG Broker name for this configuration
     */
    public void setDGName(String n)
    {
        this.dg_name = n;
    }
  
    /**
     * Get the DG Broker name
     * @return DG Broker name for this configuration
     */
    public String getDGName()
    {
        return this.dg_name;
    }
    
    /**
    * set/get whether database is RAC
    * @param val true if database is RAC, false otherwise
    */
    public void setRAC(boolean val)
    {
      this.isRAC = val;
    }
  
    public boolean isRAC()
    {
      return this.isRAC;
    }
    
    /**
    * get/set multi threaded primary
    * @param val true if database is multi-threaded primary
    */
    public void setMultiThreadedPrimary(boolean val)
    {
      this.isMultiThreadedPrimary = val;
    }
    
    public boolean isMultiThreadedPrimary( )
    {
      // A RAC database always counts as multi-threaded.
      return this.isMultiThreadedPrimary || this.isRAC();
    }
    
    /**
    * get target type of this database
    * @return repository target type
    */
    public String getTargetType()
    {
      String targetType = "oracle_database";
      if (this.isRAC)
      {
        targetType = "rac_database";
      }
      return targetType;
    }
    
    /**
     * Get the database host name
     * @return host name of database
     */
    public String getHostName()
    {
        if (!isRAC && this.singleInst != null)
        {
          return singleInst.getHostName();
        }
        else if (isRAC && clusterName != null && clusterName.length() != 0)
        {
          return clusterName;
        }
        return m_DGBundle.getString("UNKNOWN_TYPE");
    }
  
    /**
     * Get the last log file applied (seqnum)
     * @return seqnum of last log
     */
    public String getLastAppliedLog()
    {
        if (!isRAC && this.singleInst != null)
          return singleInst.getLastAppliedLog();
        return "";
    }
  
    /**
     * Get the database's current log
     * @return seqnum of current log
     */
    public String getCurrentLog()
    {
      if (!isRAC && this.singleInst != null)
        return singleInst.getCurrentLog();
            
        return "";
    }
  
    /**
     * Get current logs (logs available to be received)
     * @return vector of logs available for this site
     */
    public Vector  getCurrentLogs()
    {
        return this.m_currentLogs;
    }
  
  
    public void resetCurrentLogs()
    {
      this.m_currentLogs = new Vector();
    }
    /**
     * Set the current log
     * @param seqnum String seqnum log
     *  @param logValue String name/seqnum log
     */
    public void setCurrentLogs(String seqnum, String logValue, String logExtra)
    {
        if (seqnum != null  && seqnum.length() > 0)
        {
          String  logRec[] = { seqnum, logValue, logExtra };
          this.m_currentLogs.addElement(logRec);
        }
    }
  
    /**
     * Get the last log file received from the primary DB
     * @return seqnum of last received log
     */
    public String getLastReceivedLog()
    {
        if (!isRAC && this.singleInst != null)
          return singleInst.getLastReceivedLog();
            
        return "";
    }
    
    /**
    * Get the value of potential data loss for current site
    * @return potential data loss
    */
    public double getPotentialDataLoss()
    {
      if (this.is10i())
      {
        return this.potentialDataLoss;
      }
      // otherwise, calculate the delay
      return getLogInfo(this.getLastReceivedLog());    
    }
    
    /**
    * set potential data loss from metric
    * @param pData the value from metric
    */
    public void setPotentialDataLoss(String pData)
    {
      double dloss;
      this.potentialDataLoss = -1;
      
      try
      {
          dloss = Double.parseDouble(pData);
          
          // Repository values are scaled down by 1000, for example 4500 becomes 4.5. Zero and
          // negative values are kept as they are. Input that cannot be parsed leaves -1, which
          // means unknown.
          if (dloss > 0)
          {
            // scale down by 1000
            dloss = dloss/1000.0;
          }
          this.potentialDataLoss = dloss;
      }
      catch (Exception ex)
      {
      }
    }
    
    /**
    * set potential data loss directly
    * @param pData potential data loss
    */
    public void setPotentialDataLoss(double pData)
    {
      this.potentialDataLoss = pData;
    }
    
    /**
    * get actual apply delay for current site
    * @return apply delay, -1 if unknown
    */
    public double getActualApplyDelay()
    {
      double aDelay;
      
      if (!this.is10i())
      {
        // approximate delay from log sequence numbers
        
        aDelay = -1;
        
        try
        {
          String lastApplied = this.getLastAppliedLog();
          String lastReceived = this.getLastReceivedLog();
          
          double lastAppliedInt = Double.parseDouble(lastApplied);
          double lastReceivedInt = Double.parseDouble(lastReceived);
          
          // This example uses the log sequence numbers directly: received 120 and applied 117 give
          // a delay of 3. A sequence of 0, a missing sequence, or a negative difference returns
          // -1.
          if (lastAppliedInt > 0 && lastReceivedInt > 0)
          {
            aDelay = lastReceivedInt - lastAppliedInt;
            if (aDelay >= 0)
             return aDelay;
          }
        }
        catch (Exception ex)
        {
          return aDelay;
        }
        return -1;
      }
      
      // from metric for 10i
      // return actual apply delay for site
      return this.redoNotApplied;
    }
    
    /**
    * approximate the wire time from primary to "lastReceivedLog" input
    * @param lastReceivedLog last log receieved by standby 
    * @return difference to the primary's current log, -1 if unknown
    */
    public double getLogInfo(String lastReceivedLog)
    {
      if (lastReceivedLog.equals(""))
      {
        // no received log yet
        return -1;
      }
      // using get log information of last archiving standby.
      // take it as the primary log info to compare
      
      // approximate
      DBInfo primDB = this.getPrimaryDB();
      if (primDB == null)
      {
        return -1;
      }
      String primCurLog = primDB.getCurrentLog();
      if (primCurLog.equals(""))
      {
        // primary doesn't know about log yet
        return -1;
      }
      double result;
      try
      {
        double primaryLog = Double.parseDouble(primCurLog);
        double receivedLog = Double.parseDouble(lastReceivedLog);
        // Primary current log 210 and standby last received 207 give 3. A difference of 0 or less
        // is reported as -1, not as zero loss.
        result = primaryLog - receivedLog;
        if (result > 0)
          return result;
          
        return -1;
      } 
      catch (Exception ex)
      {
        return -1;
      }
    }
    
    /**
    * set the delay on the apply
    * @param rNA String value of delay
    */
    public void setRedoNotApplied(String rNA)
    {
      double delay;
      this.redoNotApplied = -1;
      
      try
      {
          delay = Double.parseDouble(rNA);
          
          if (delay > 0)
          {
            // scale down by 1000
            delay = delay/1000.0;
          }
          this.redoNotApplied = delay;
      }
      catch (Exception ex)
      {
      }
    }
  
    /**
    * set the delay on the apply
    * @param rNA delay
    */
    public void setRedoNotApplied(double rNA)
    {
      this.redoNotApplied = rNA;
    }
  
    /**
     * Get the database's SID
     * @return SID of database
     */
    public String getSid()
    {
        if (!isRAC && this.singleInst != null)
          return singleInst.getSid();
        
        return "";
    }
  
    public InstanceInfo getSingleInstance()
    {
      if (!isRAC && this.singleInst != null)
      {
        return this.singleInst;
      }
      return null;
    }
  
    /**
     * Set the database's type ( PHYSICAL or LOGICAL )
     * @param st String type to set
     */
    public void setStandbyType(String st)
    {
        this.standby_type = st.toLowerCase();
    }
  
    /**
     * Get the database's type ( PHYSICAL or LOGICAL )
     * @return type of database
     */
    public String getStandbyType()
    {
        return this.standby_type;
    }
  
    /**
     * Determine if the database is the primary
     * @return true if primary database, otherwise false
     */
    public boolean isPrimary()
    {
        return this.primary;
    }
  
    /**
     * set whether the database is the primary
     * @params boolean / true to let the JSP know this is the primary DB
     */
    public void setPrimary(boolean p)
    {
        this.primary = p;
    }
  
    /**
     * Get the Instance list
     * @return vector of InstanceInfo objects
     */
    public Vector  getInstanceList()
    {
        return this.instanceList;
    }
  
    /**
     * Get the number of instances
     * @return number of InstanceInfo objects
     */
    public int getInstanceSize()
    {
        return instanceList.size();
    }
    
  
    /**
     * Add an Instance to the database site
     * @param inst (InstanceInfo) Instance to add
     */
    public void addInstance(InstanceInfo inst)
    {
        this.instanceList.addElement(inst);
        inst.setParent(this);
        
        // On a non-RAC database, the last instance added becomes the single instance.
        if (!isRAC)
          singleInst = inst;

    }
    /**
     * Get the type of DB
     */
    public String getTypeString()
    {
        if( this.isPrimary() )
        {
            if( ! this.isRAC )
              return m_DGBundle.getString("PRIMARY");
            else
              return m_DGBundle.getString("PRIMARY_CLUSTER");
        }
        else
        {
            if( ! this.isRAC )
            {
                if(this.standby_type.equalsIgnoreCase("physical"))
                    return m_DGBundle.getString("PHYSICAL_STANDBY");
    
                if(this.standby_type.equalsIgnoreCase("logical"))
                    return m_DGBundle.getString("LOGICAL_STANDBY");
                    
                return m_DGBundle.getString("UNKNOWN_TYPE");
            }
            else
            {
                if(this.standby_type.equalsIgnoreCase("physical"))
                    return m_DGBundle.getString("PHYSICAL_CLUSTER");
    
                if(this.standby_type.equalsIgnoreCase("logical"))
                    return m_DGBundle.getString("LOGICAL_CLUSTER");
                
                return m_DGBundle.getString("UNKNOWN_TYPE");
            }
                
        }// end else
    }

    /**
     * Return if database type is physical
     */
   public boolean isPhysicalStandby()
   {   
          if(!isPrimary() && getStandbyType().equals("physical"))
            return true;
          else
          return false;
   }
   
     /**
     * Get if database type is physical
     */
    public boolean getPhysicalStandbyDB()
    {
        return isPhysicalStandby();
    }

  /**
   * Get if database type is logical
   */
  public boolean getLogicalStandbyDB()
  {
      return isLogicalStandby();
  }
       
   /**
   *Return if database type is logical
   */
  public boolean isLogicalStandby()
  {   
      if(!isPrimary() && getStandbyType().equals("logical"))
        return true;
      else
              return false;
  }
  
  /**
   *Return if previous database type was physical
   *(db type may or may not exist any more - compare with instance state to find out)
   */
  public boolean isPhysicalWhenStandby()
  {   
      if(getStandbyType().equals("physical"))
        return true;
      else
              return false;
  }
  
  /**
   *Return if previous database type was logical
   *(db type may or may not exist any more - compare with instance state to find out)
   */
  public boolean isLogicalWhenStandby()
  {   
      if(getStandbyType().equals("logical"))
        return true;
      else
              return false;
  }
  
  public DBInfo getPrimaryDB()
  {
    if (parent != null && parent instanceof ConfigInfo)
    {
      return ((ConfigInfo) this.getParent()).getPrimary();  
    }
    return null;
  }
  
  /**
   * Get the type of database
   */
  public String getDatabaseType()
  {
      if (this.isPrimary())
        return "PRIMARY";
        
      return "STANDBY";
  }
  
  
  public String getErrorString()
  {
    if (this.is102() && this.getErrorNum() != null &&
      this.getErrorNum().equals("16661") )
    {
      return m_DGBundle.getString("REINSTATE_REQ");
    }
    
    try
    {
      // && binds tighter than ||. A 10i site counts as being created when its display name starts
      // with "%CREATING%". Any other site counts as being created when it has no single instance
      // or that instance has no object ID yet.
      if (this.is10i() && 
        this.getUnfilteredDisplayName().startsWith("%CREATING%") ||
          !this.is10i() && (this.singleInst == null ||
           this.singleInst.getObjectID() == null))
      {
          return this.getCreateStatus();
      }
    }
    catch (StatusUnknownException ex)
    {
      if (m_DGBundle != null)
      {
        return m_DGBundle.getString("CREATION_UNKNOWN");
      }
      return "";
    }
    return super.getErrorString();
  }
  
  /**
   * Get the destination URL for a given ORA error
   * This points directly at the errorCode page on the internet
   * @return errorDest String destination URL for this property
   */
  public String getErrorDest()
  {
    String errorCode = getErrorNum();
    // This throws if no error number is set.
    if (errorCode.equals("0"))
    {
      errorCode = "ORA-00000";
    }
    String ans = "http://otn.oracle.com/pls/db10g/db10g.error_search?search=" + errorCode;
    return ans;
  }
  
  
  /**
   * Get the destination URL for a given property
   * @param propertyName String name of property to get URL of
   * @return destination URL
   */
  public String getPropertyDest(String propertyName)
  {
    return (StandbyProperties.getPropertyDest(propertyName));
  }
  
  public String getStyleClass(String propName)
  {
    if (this.inconsistentProperties.get(propName) != null)
    {
      return "OraErrorNameText";
    }
    return "OraInlineInfoText";
  }
  
  public String getMessageTypeImage(String propName)
  {
    PageInfo pi = this.configBean.getPageInfo();
    
    if (this.inconsistentProperties.get(propName) != null)
    {
      return StandbyUtil.getImagePath(pi, 
                                      "images/infoicon_active.gif");
    }
    
    return StandbyUtil.getImagePath(pi,
                                    "images/infoicon_active.gif");
  }
  
  public String getMessageType(String propName)
  {
    if (this.inconsistentProperties.get(propName) != null)
    {
      return "error";
    }
    
    return "info";
  }
  
  public String getMessage(String propName, String defaultKey)
  {
    String ans = (String) this.inconsistentProperties.get(propName);
    
    if (ans == null)
    {
      return m_DGBundle.getString(defaultKey);
    }
    return ans;
  }
  
    /**
    * Get  Current property value for given property
    * @param propertyName String name of property to getvalue of
    * @return property value
    */
  public String getPropertyValue(String propertyName)
  {
    String ans = "";
        
    if (this.currentProperties == null)
      return ans;
        
    ans = (String)this.currentProperties.get(propertyName);
    
    if (StandbyUtil.logger.isInfoEnabled())
      StandbyUtil.logger.info(propertyName + " : " + ans);
    
    return ans;
  }
    
  /**
   * Get  Current boolean property value for given property
   * @param propertyName String name of property to getvalue of
   * @return property value
   */
  public String getBooleanPropertyValue(String propertyName)
  {
    String ans = "";

      if (this.currentProperties == null)
        return ans;

      ans = (String)this.currentProperties.get(propertyName);

      if (StandbyUtil.logger.isInfoEnabled())
        StandbyUtil.logger.info(propertyName + " : " + ans);

    return ans.toLowerCase();
  }
  
    /**
    * get  property value for given property
    * @param propertyName String key name of property to get name of
    * @return property value
    */
  public String getPropertyName(String propertyName)
  {
    return(this.m_DGBundle.getString(propertyName));
  }
  
    /**
    * get factory databean  property value for given String
    * @param propertyName String name of property to get name of
    * @return property value
    */
  public String getPropertyString(String propertyName)
  {
    return propertyName;
  }
  
  public String[] getRealTimeApplyOptions( )
  {
    return StandbyProperties.getOptions("RealTimeApply");
  }
  
  /**
   * get  property value for given property
   * @param propertyName String name of property to getoptions for
   */
  public String[] getPropertyOptions(String propertyName)
  {
    return StandbyProperties.getOptions(propertyName);
  }
  
  
     /**
     * Get options for LogXptMode property
     * @return options for property
     */
   public String[] getLogXPTModeOptions( )
   {
        return StandbyProperties.getOptions("LogXptMode");
    }

   /**
    * Get options for LSBY Txn Consistency property
    * @return options for property
    */
   public String[] getLsbyTxnConsOptions( )
   {
        return StandbyProperties.getOptions("LsbyTxnConsistency");
   }

   /**
    * Get options for Log Shipping (primary) property
    * @return options for property
    */
   public String[] getLogShippingOptions( )
   {
         return StandbyProperties.getOptions("LogShipping");
    }
   
  /**
    * Get the online state string to be displayed (the current state)
    * @return state string
   */
  public String getOnlineStateString()
  {
    if( this.isPrimary() )
     return m_DGBundle.getString("ONLINE_PRIMARY");
     
    if(this.standby_type.equalsIgnoreCase("physical"))
      return m_DGBundle.getString("ONLINE_PHYSICAL");
     
    if(this.standby_type.equalsIgnoreCase("logical"))
      return m_DGBundle.getString("ONLINE_LOGICAL");
  
    return m_DGBundle.getString("UNKNOWN_TYPE");
  }
  
  public String getOnlineStateTip( )
  {
    if( this.isPrimary() )
      return m_DGBundle.getString("ONLINE_PRIMARY_DESC");
   
     if(this.standby_type.equalsIgnoreCase("physical"))
       return m_DGBundle.getString("ONLINE_PHYSICAL_DESC");
   
       if(this.standby_type.equalsIgnoreCase("logical"))
         return m_DGBundle.getString("ONLINE_LOGICAL_DESC");
   
          return m_DGBundle.getString("UNKNOWN_TYPE");
  }
     
  
  /**
    * Get the Apply off string to be displayed depending on instance
    * @return state string
   */
  public String getApplyTransportOffStateString()
  {
    
     if( this.isPrimary() )
        return m_DGBundle.getString("XPT_OFF");

     if(this.standby_type.equalsIgnoreCase("physical"))
        return m_DGBundle.getString("APPLY_OFF_PHYS");

     if(this.standby_type.equalsIgnoreCase("logical"))
        return m_DGBundle.getString("APPLY_OFF_LOG");

        return m_DGBundle.getString("UNKNOWN_TYPE");
  }
  
  public String getLogApplyXPTDESC()
  {
    if (this.isPrimary())
    {
        return m_DGBundle.getString("LT_DESC");
    }
    else
    {
        return m_DGBundle.getString("LA_DESC");
    }  
    
  }
    
   /**
   * Get the Apply off tooltip to be displayed depending on instance
   * @return state string
  */
 public String getApplyTransportOffStateTip()
 {
 
    if( this.isPrimary() )
       return m_DGBundle.getString("XPT_OFF_DESC");

    if(this.standby_type.equalsIgnoreCase("physical"))
       return m_DGBundle.getString("APPLY_OFF_PHYS_DESC");

    if(this.standby_type.equalsIgnoreCase("logical"))
       return m_DGBundle.getString("APPLY_OFF_LOG_DESC");

       return m_DGBundle.getString("UNKNOWN_TYPE");
 }

 /**
  * Get the read-only state string for standby 
  * @return text for read-only standby state
  */
  public String getReadonlyStateString()
  {
    return m_DGBundle.getString("READ_ONLY");
  }
  
  /**
    * Get the online state value to be used for this site
    * @return state string
   */
  public Object getOnlineStateValue()
  {
    if( this.isPrimary() )
      return "READ-WRITE-XPTON";
   
    if(this.standby_type.equalsIgnoreCase("physical"))
      return "PHYSICAL-APPLY-ON";
   
    if(this.standby_type.equalsIgnoreCase("logical"))
      return "LOGICAL-APPLY-ON";
   
    StandbyUtil.logger.error("Unknown state");
    
    return "Unknown";
        
  }
  
    /**
    * Get the Apply Xpt Off state value to be used for this site
    * @return state string
   */
  public Object getApplyTransportOffStateValue()
  {
      
      if( this.isPrimary() )
         return "READ-WRITE";
         
      if(this.standby_type.equalsIgnoreCase("physical"))
         return "PHYSICAL-APPLY-READY";
      
      if(this.standby_type.equalsIgnoreCase("logical"))
         return "LOGICAL-APPLY-READY";
      
       StandbyUtil.logger.error("Unknown state 2");
      
       return "Unknown";
       
  }
  
  public Object getOfflineStateValue( )
  {
    return "OFFLINE";
  }
  
  public Object getReadonlyStateValue( )
  {
    return "READ-ONLY";
  }
  
   /**
    * Get the text for offline state
    * @return text for offline
    */
   public String getOfflineStateString()
   {
       return m_DGBundle.getString("OFFLINE_DESC");
   }

  /**
   * set the log entries array
   * @param Vector of log entries
   */
  public void setLogEntries(Vector arr)
  {
    this.m_logEntries = arr;
  }
  
  /**
   * get the log entries
   * @return Vector of log entries
   */
  public Vector getLogEntries()
  {
    return this.m_logEntries;
  }
  
  /**
   * Get the LogSummary table object for this standby instance
   * @return LogSummary table object
   */
  public LogSummaryTable getLogSummaryTable( )
  {
    if (this.m_logSummaryTable == null)
    {
      boolean isMultiPri = false;
      
      DBInfo primInfo = this.getPrimaryDB();
      if (primInfo != null)
      {
        isMultiPri = primInfo.isMultiThreadedPrimary();
      }
      
      this.m_logSummaryTable = new LogSummaryTable(this, isMultiPri, m_DGBundle);
    }
      
    return this.m_logSummaryTable;
  }
  
  public void reset(PageInfo pageInfo)
  {
      try
      {
          
          String objectID = this.getDBObjectID();
          
          if (this.is10i())
          {
            objectID = getSiteID();
          }
          
          if (StandbyUtil.logger.isInfoEnabled())
          {
            StandbyUtil.logger.info("Enabling : " + this.getName());
          }
          
          // An objectID of "0" sends the enable to every primary in the configuration, not only to
          // this site.
          if (this.isPrimary() && !this.isDBEnabled())
          {
            // set objectID to 0 so that all primaries
            // in the configuration are notified
            objectID = "0";
          }
          configBean.getConfigImpl().enable(objectID);                    
          EMConnection ebconn = (EMConnection)configBean.getConfigImpl().getConnection();
          configBean.getConfigImpl().verifyObject(ebconn);

          Hashtable info = new Hashtable();
          info.put("titleText", this.m_DGBundle.getString("SUCCESS"));
          info.put("mainText",this.m_DGBundle.getString("RESET_SUCCESS") );

          pageInfo.getServletRequest().setAttribute("info", info);
      }
      catch (VxxStandbyException ex)
      {
          StandbyUtil.logger.error(
              "DBInfo.reset(): VxxStandbyException: " + ex.getMessage());
          StandbyUtil.handleError(pageInfo, ex, this.m_DGBundle);
      }
  }
  
  public void handleApply(PageInfo pageInfo)
  {
          String state = null;
          String newEnabled = null;
          boolean done = false;
    
          try
          {
                // remove state parameters from property list
                // they shouldn't be set in the config file
                state = (String)this.currentProperties.remove("dgState");
                newEnabled = (String)this.currentProperties.remove("dgEnabled");
                  
                if (state != null && state.equals("OFFLINE"))
                {
                   // offline needs version 10.0.0 or higher
                   EMConnection ebconn = 
                     (EMConnection)configBean.getConfigImpl().getConnection();
                   if (!ebconn.isVersionEqualOrHigher("10.0.0"))
                   {
                      StandbyUtil.reportVersionError(pageInfo,
                                    m_DGBundle.getString("SET_STATE_OFFLINE"),
                                    ebconn);
                      return;
                   } 
                }
              
              done = this.setProps(pageInfo);
              if (this.lsbySkipTable != null)
              {
                // |= keeps the flag true if setProps already made a change.
                done |= this.lsbySkipTable.setProps(this, pageInfo);
              }
              
              String objectID = this.getDBObjectID();
        
              // A state change is counted as done even when setState returns no client operation
              // to run.
              if (state != null && !state.equals(this.getState()))
              {
                done = true;
              
                if (StandbyUtil.logger.isInfoEnabled())
                  StandbyUtil.logger.info("Setting new state to : " + state);
                TableInfo pInfo = configBean.getConfigImpl().setState(objectID, state);
                if (pInfo != null)
                {
                    ClientOperation.doClientOp(configBean, pInfo);
                }
              }
                
              if (newEnabled != null && !newEnabled.equals(this.getEnabledString()))
              {
                // need to notify site
                  if (this.is10i())
                  {
                    objectID = getSiteID();
                  }
                  // The submitted value is matched against the localized YES/NO strings, so it has
                  // to come from the same bundle.
                  if (newEnabled.equalsIgnoreCase(m_DGBundle.getString("YES")))
                  {
                    done = true;
                    if (StandbyUtil.logger.isInfoEnabled())
                      StandbyUtil.logger.info("Enabling : " + this.getName());
                    configBean.getConfigImpl().enable(objectID);
                  } // end if
                  if (newEnabled.equalsIgnoreCase(m_DGBundle.getString("NO")))
                  {
                    done = true;
                    if (StandbyUtil.logger.isInfoEnabled())
                      StandbyUtil.logger.info("Disabling : " + this.getName());
                    configBean.getConfigImpl().disable(objectID);
                  } // end if
              } // end if 

              if( done == true)
              {
                Hashtable info = new Hashtable();
                
                info.put("titleText", this.m_DGBundle.getString("SUCCESS"));
                info.put("mainText", this.m_DGBundle.getString("APPLY_SUCCESS"));

                pageInfo.getServletRequest().setAttribute("info", info);          
              }
          }
          catch (VxxStandbyException ex)
          {
              StandbyUtil.logger.error("DBInfo.handleApply(): VxxStandbyException: " + 
                ex.getMessage());
              
              StandbyUtil.handleError(pageInfo, ex, m_DGBundle);
              this.showInfoForErrors(pageInfo, ex);
          }
          catch (SQLException sqlex)
        {
            StandbyUtil.logger.error(
              "DBInfo.handleApply(): SQLException: " + 
              sqlex.getMessage());
            StandbyUtil.handleError(pageInfo, sqlex, m_DGBundle);
        }  
  }
  
   /**
    * Give the user information about possible errors, for example, the STBY_DB_UNIQUE_NAME on SRL's is different in order to silence ORA-16789
    * @param pageInfo PageInfo
    * @param ex Exception
    */
  private void showInfoForErrors(PageInfo pageInfo, VxxStandbyException ex)
  {
    HttpServletRequest request;
    if
    (
      ex.getMessage() != null &&
      ex.getMessage().indexOf("ORA-16789") != -1
    )
    {
      request = pageInfo.getServletRequest();
      Hashtable info = new Hashtable();
      info.put("titleText", m_DGBundle.getString("INFORMATION"));
      info.put("mainText", m_DGBundle.getString("USE_VERIFY_FOR_SRLS"));
      
      request.setAttribute("info", info);
      // add verify link
      Hashtable msgUrls = new Hashtable();
      String verifyText = m_DGBundle.getString("VERIFY"); 
      String contextPath = request.getContextPath();              
      String verifyUrl = contextPath + "/console/database/dataguard?event=verify"; 
      String url = ParamUtil.appendParams(verifyUrl, "target,type",request); 
      if (StandbyUtil.logger.isInfoEnabled())
      {
        StandbyUtil.logger.info("DBInfo.showInfoForErrors() :: "+ url);
      }
      msgUrls.put(verifyText, url); 
      request.setAttribute("msgUrls", msgUrls);
      info.put(verifyText, "");
      
      configBean.setAsyncMode = true;
    }
  }
  
  
  /**
   * add HTML property values to current properties
   * @param pageInfo PageInfo object from ebiz jsp code
   */
  public void addProps(PageInfo pageInfo)
  {
      HttpServletRequest request;
      request = pageInfo.getServletRequest();
      Enumeration e;
      String propName, propValue, origValue;
      
      if (this.originalProperties == null)
      {
          if (StandbyUtil.logger.isInfoEnabled())
            StandbyUtil.logger.info("DBInfo.addProps: null origProps");
          return;
      }
      
      e = request.getParameterNames();
      
      while (e.hasMoreElements())
      {
          propName = (String)e.nextElement();
          
          // Only request parameters that match a known original property are taken. Unchanged
          // values and the boolean-plus types, which handleCheckboxes deals with, are skipped.
          origValue = (String)this.originalProperties.get(propName);
          
          if (origValue == null)
            continue;
            
          propValue = request.getParameter(propName);
          
          if (origValue.equalsIgnoreCase(propValue))
            continue;
          
          if (StandbyProperties.isBooleanPlusType(propName))
            continue;
          
          this.getDBObjectID();
          
          this.currentProperties.put(
            propName,propValue);
          
          // store the logical props for display
          if (lsbyProperties != null && propName.startsWith("Lsby"))
          {
            lsbyProperties.put(propName, propValue);
          }
           
          if (StandbyUtil.logger.isInfoEnabled())
          {
            StandbyUtil.logger.info("DBInfo.addProps: adding " 
              + propName + " : "
              + propValue);
          }
          
      }
      // handle LSBY checkboxes
      this.handleCheckboxes(pageInfo);
  }
  
  private void handleCheckboxes(PageInfo pageInfo)
  {
    if (!this.isLogicalStandby())
    {
      // just return for non-lsby
      return;
    }
    // When advanced options are not shown, the checkboxes are not on the page. Reading them would
    // mark every flag as false.
    if (!this.advancedOptions)
    {
      if (StandbyUtil.logger.isInfoEnabled())
        StandbyUtil.logger.info("DBInfo.handleCheckboxes: showing hidden LSBY props");
      return;
    }
    
    HttpServletRequest request = pageInfo.getServletRequest();
    
    String curPage = request.getParameter("pageName");
    // This throws if the request has no pageName parameter.
    if (curPage.indexOf("database/dataguard/editStandbyProps") == -1)
    {
      return;
    }
    this.setIfChanged(request,"LsbyRecordSkipErrors");
    this.setIfChanged(request,"LsbyRecordSkipDdl");
    this.setIfChanged(request,"LsbyRecordAppliedDdl");
  }
  
  private void setIfChanged(HttpServletRequest request, String paramName)
  {
    // An unchecked HTML checkbox is not submitted at all, so a missing parameter is read as false.
    Boolean cbVal = new Boolean(request.getParameter(paramName) != null);
    String origVal = (String)this.originalProperties.get(paramName);
    
    if (origVal == null)
      return;
    
    String cbString = cbVal.toString();
    
    if (cbString.equalsIgnoreCase(origVal))
      return;
          
    this.currentProperties.put(paramName, cbString);
    
    // store the logical props for display
    if (lsbyProperties != null)
    {
      lsbyProperties.put(paramName, cbString);
    }
    
    if (StandbyUtil.logger.isInfoEnabled())
    {
      StandbyUtil.logger.info("DBInfo.setIfChanged: adding " 
         + paramName + " : "
         + cbString); 
    }
  }
  
  /**
   * set changed current properties on the database
   * @param pageInfo PageInfo object from ebiz jsp code
   * @return true if properties were set, indicating a change,
   *               false if nothing was set (no change)
   * @throws VxxStandbyException if an error occurred during setting the props
   */
  public boolean setProps(PageInfo pageInfo) throws VxxStandbyException
  {
      String propName, propValue, oldVal;
      pageInfo.getServletRequest();
      Enumeration e;
      PropertyInfo pInfo;
      Hashtable newProps = this.currentProperties;
      m_propDone = false;
      
      e = newProps.keys();
      VxxStandbyException srEx = null;
      VxxStandbyException lfEx = null;
      Vector failedList = new Vector();
      
      while (e.hasMoreElements())
      {
          propName = (String)e.nextElement();
          
          propValue = (String)this.currentProperties.get(propName);
          oldVal = (String)this.originalProperties.get(propName);
        
          // make sure the property was really changed
          if (oldVal == null || propValue == null ||
            oldVal.equalsIgnoreCase(propValue))
          {
            continue;
          }
                      
          // handle special cases
          propValue = this.fixupProp(propName, propValue);
          if (propValue == null)
          {
            // already handled or nothing to set
            continue;
          }
        
        
          
          // everything looks OK - set property
          String objectID = this.getDBObjectID();
          pInfo = new PropertyInfo(propName, propValue,
          0, "");
          
          // Per-instance RAC properties are stored under "name:1:index" keys (built in
          // addRACProp). The text after ":1:" is the instance index, used to find that instance's
          // object ID, and the base name is what gets sent.
          int loc = propName.indexOf(":1:");
          
          if (this.isRAC() && loc != -1)
          {
            // this is a multi instance property
            String instNum = propName.substring(loc + 3, propName.length());
            // If the index was never recorded in RACInstanceIDs, objectID becomes null here.
            objectID = (String)this.RACInstanceIDs.get(instNum);
            
            String rawProp = propName.substring(0, loc);
            pInfo = new PropertyInfo(rawProp, propValue,
            0, "");
            
          }
          try
          {
            configBean.getConfigImpl().setDBProperty(this, pInfo,
                 objectID);
            m_propDone = true;
            if (StandbyUtil.logger.isInfoEnabled())
              StandbyUtil.logger.info("DBInfo.setProps: setting " 
                + propName + " : "+ propValue);
          }
          catch (VxxStandbyException ex)
          {
            // disable/enable error for srl
            if (ex.exceptionId == 16788)
            {
              srEx = ex;
            }
            else if (ex.exceptionId == 16790)
            {
              lfEx = ex;
            }
            else
            {
              throw ex;
            }
            if (pInfo != null)
            {
              failedList.addElement(pInfo.name);
            }
          }
      }
      if (srEx != null || lfEx != null)
      {
        String mainMessage = "";
        // When both kinds of error occurred, only the 16788 message is reported; the list of
        // failed names covers both.
        if (srEx != null)
        {
          mainMessage = mainMessage 
          + srEx.getMessage() 
          + "\n";
        }
        else if (lfEx != null)
        {
          mainMessage = mainMessage 
          + lfEx.getMessage() 
          + "\n";
        }
        if (failedList.size() >  0)
        {
          // properties that failed
          mainMessage = mainMessage + failedList.toString() + "\n";
        }
        
        throw new VxxStandbyException(0, mainMessage, new String[0]);
      }
      
      // currentProperties is cleared only after a fully successful pass, so any later lookups fall
      // back to the repository values.
      this.currentProperties.clear();
      
      return m_propDone;
  }
  
  /**
   * Get  Current property state for given property
   * @return state
   */
  public String getCurrentState()
  {
    String ans;
    
    ans = (String)this.currentProperties.get("dgState");
    if (ans != null)
    {
      return ans;
    }
    ans = getState();
    return ans;
  }
  /**
   * Determine if Restart button should be shown 
   * (should not be shown if site status is SUCCESS or PERM_DISABLED)
   * @return true if restart button should be shown, false otherwise
   */
  public boolean getShowRestartButton()
  {
      if (this.getStatus().equalsIgnoreCase("SUCCESS"))
        return false;
      if (this.lsbyFailedTxn != null)
      {
        if (this.lsbyFailedTxn.getShowFailedTxn())
          return false;
      }
      if (this.getStatus().equalsIgnoreCase("PERM_DISABLED"))
      {
        return false;
      }
      return true;
  }
  
  /**
   * Determine if database is able/unable 
   * to display 'offline' option
   * @return true to show offline option
   */
  public boolean showOffline()
  {
    boolean ans = StandbyUtil.getDGMode("DGTestMode");
    
    return ans;
  }
  
  /**
  * should we show the state and enabled values?
  * @return true if we should show it false otherwise
  */
  public boolean showStateAndEnabled( )
  {
    if (!this.is10i || !this.isOffline(this.getState()))
    {
      return true;
    }
    return false;
  }
  
  /**
   * Determine if database is able/unable 
   * to display 'change status' option
   * @return true to show 'change status' option
   */
  public boolean getShowChangeStatus()
  {
      String errorCode = this.getErrorString();
      boolean targetUp = true;
      
      if (this.m_dbTargetInfo != null)
      {
        targetUp = this.m_dbTargetInfo.targetUp;
      }
      
      // Only non-RAC sites get the startup action. It is shown for error 1034, for an offline
      // state, or for 10.2 error 16661 while the target is down.
      if (!this.isRAC() && 
        ((errorCode.indexOf("1034") != -1) ||
        this.isOffline(this.getState()) ||
          (this.is102() 
          && this.getErrorNum().indexOf("16661") != -1
            && !targetUp)))
      {
        return true;
      }
      
      return false;
  }
  
  /**
   * Get "Change status" destination - this goes straight 
   * to the EM config page
   * @return destination URL for 'change status' button
   */
  public String getChangeStatusDest()
  {
        String param = this.getName();
        HttpSession session;
       
        if (this.m_dbTargetInfo != null)
        {
          param = this.m_dbTargetInfo.targetName;
        }
      
        HttpServletRequest request = this.configBean.getPageInfo().getServletRequest();
        session = request.getSession(true);
        String locToGo = request.getContextPath() + StandbyUtil.buildURL(request, "doLoad");
        
        session.setAttribute("cancelURL", locToGo);
        
        String param_Array[] = {"event", "currentStatus", "defaultStartupMode","target", "type"};
        String label_Array[] = { 
              "changeState", 
              "0", // currentStatus 
              "mount", // defaultStartupMode
              param,
              "oracle_database"
        };
   
        return StandbyUtil.buildGenericURL(request, 
        "/console/database/instance/changeState" ,
         param_Array ,
         label_Array);
       
  }

  
  
  /**
   * Get "recovery settings change" destination - this goes 
   * straight to the EM config page @ instance/recovery.
   * @return destination URL for 'recovery settings change' button
   */
  public String getRecSettingsDest()
  {
      
        String param = this.getName();
        String type = "oracle_database";
        if (this.isRAC)
          type = "rac_database";
        
        if (this.m_dbTargetInfo != null)
        {
          param = this.m_dbTargetInfo.targetName;
        }
        HttpServletRequest request      = this.configBean.getPageInfo().getServletRequest();
        
      return StandbyUtil.buildGenericURL(request,
      "/console/database/instance/recovery",
      new String[] {"target", "type"},
      new String[] {param, type});
  }
  
  /**
   * Return the tip for the restart button
   */
  public String getRestartButtonTip()
  {
    StatusReport rep;
    if (this.getShowChangeStatus())
    {
      return m_DGBundle.getString("STARTUP_TIP");
    }
      
    if (this.is102() && this.getErrorNum() != null &&
        this.getErrorNum().equals("16661") )
    {
      return m_DGBundle.getString("REINSTATE_DESC");
    }
    if (this.is102() && this.getErrorNum() != null &&
        (this.getErrorNum().equals("16819") || this.getErrorNum().equals("16820")) )
    {
      return m_DGBundle.getString("START_OBSERVER_DESC");
    }
    if (this.is102() && 
        (rep = this.getStatusReport()) != null)
    {
      // Column 4 of the status report is taken to hold the error number for each row.
      for (int i = 0; i < rep.getRowCount(); i++)
      {
        String errNum = (String)rep.getDataAt(i, 4);
        if (errNum.indexOf("16819") != -1 ||
          errNum.indexOf("16820") != -1)
        {
          return m_DGBundle.getString("START_OBSERVER_DESC");
        }
      }
    }
    
    if (!this.isDBEnabled())
    {
      return m_DGBundle.getString("ENABLE_MSG");
    }
    
    return m_DGBundle.getString("RESET_DESC");
    
  }
  
   /**
   * Return the text for the restart button
   */
  public String getRestartButtonText()
  {
    StatusReport rep;
    if (this.getShowChangeStatus())
    {
      return m_DGBundle.getString("STARTUP");
    }
    
    if (this.is102() && this.getErrorNum() != null &&
        this.getErrorNum().equals("16661") )
    {
      return m_DGBundle.getString("REINSTATE");
    }
    
    if (this.is102() && this.getErrorNum() != null &&
        (this.getErrorNum().equals("16819") || this.getErrorNum().equals("16820")) )
    {
      return m_DGBundle.getString("START_OBSERVER");
    }
    
    if (this.is102() && 
        (rep = this.getStatusReport()) != null)
    {
      for (int i = 0; i < rep.getRowCount(); i++)
      {
        String errNum = (String)rep.getDataAt(i, 4);
        if (errNum.indexOf("16819") != -1 ||
            errNum.indexOf("16820") != -1)
        {
          return m_DGBundle.getString("START_OBSERVER");
        }
      }
    }
    
    if (!this.isDBEnabled())
    {
        return m_DGBundle.getString("ENABLE");
    }
    else
    {
        
        return m_DGBundle.getString("RESET");
    }
  }
  
  /**
   * Get  Current enabled value
   * @return enabled value
   */
  public String getCurrentEnabled()
  {
    String ans;
    
    ans = (String)this.currentProperties.get("dgEnabled");
    if (ans != null)
    {
      return ans;
    }
    ans = getEnabled();
    return ans;
  }
  
  /**
   * get the primary/standby tooltip message for the site
   * @return the tooltip message
   */
  public String getStandbyTip() 
  {
    String ans;
    Object[] args = new Object[1];
    
    if (this.isPrimary())
    {
      args[0] = m_DGBundle.getString("PRIMARY_ROLE");
      ans = java.text.MessageFormat.format(
        m_DGBundle.getString("ROLE_TIP_OPP"), args);
    }
    else
    {
      args[0] = m_DGBundle.getString("STANDBY_ROLE");
      ans = java.text.MessageFormat.format(
        m_DGBundle.getString("ROLE_TIP_CURR"), args);
    }
    return ans;
  }
  
  public StatusReport getStatusReport()
  {
    if (!this.getShowStatusReport())
    {
      return null;
    }
    // A new report is built on every call; the field only keeps the most recent one.
    this.statusReport = new StatusReport(this.configBean, this);
    return this.statusReport;
  }
  
  public StatusReport _getStatusReport( )
  {
    return new StatusReport(this.configBean, this);
  }
  
  public boolean getShowStatusReport()
  {
    String errCodes = this.getErrorString();
      if (errCodes == null)
        return false;
      if (errCodes.indexOf("16778") == -1 && 
          errCodes.indexOf("16792") == -1 &&
          errCodes.indexOf("16809") == -1 &&
          errCodes.indexOf("16801") == -1 &&
          errCodes.indexOf("16824") == -1 &&
          errCodes.indexOf("16825") == -1 &&
          errCodes.indexOf("16810") == -1)
          return false;
     
      return true;
  }
  
  /**
   * @return skip table bean instance for this DB site
   */
  public LsbySkipTable getLsbySkipTable( )
  {
    if (this.lsbySkipTable == null)
    {
      this.lsbySkipTable = new LsbySkipTable(this.configBean, this);
    }
    return this.lsbySkipTable;
  }

  /**
   * Add an entry to the LSBY skip table
   * @param pageInfo page info containing info for new entry
   */
  public void handleAddLsbySkip(PageInfo pageInfo)
  {
      this.lsbySkipTable.handleAddLsbyEntry(pageInfo); 
  }
  
  /**
   * Remove an entry from the LSBY skip table
   * @param pageInfo page info containing info for entry to remove
   */
  public void handleRemoveLsbySkip(PageInfo pageInfo)
  {
      HttpServletRequest request = pageInfo.getServletRequest();     
      String skipInfoStr = request.getParameter("LsbySkipTable:selected");
      
      if (skipInfoStr != null)
      {
          int skipIdx = Integer.parseInt(skipInfoStr);
          
          if (this.lsbySkipTable != null)
          {
              this.lsbySkipTable.removeCurrent(skipIdx);
          }
      }

     request.setAttribute("showUpdatedSkipTable", new Boolean(true));
     request.setAttribute("updatedSkipTable", m_DGBundle.getString("LSBY_REMOVED"));

  }
  
  /**
   * add the lsby parameters 
   */
  private void addLsbyParameters( ) throws VxxStandbyException
  {
    String parStr;
    
    if (!this.isLogicalStandby() ||
        !this.isEnabled() ||
        this.isOffline(this.getState()))
    {
      return;
    }
    String objectID = this.getDBObjectID();
    
    EMConnection ebconn = (EMConnection)
            configBean.getConfigImpl().getConnection();
            
    parStr = configBean.getConfigImpl().
                getPropertyUsingID("LsbyParameters", objectID, ebconn);
    
    this.parseLsbyParameters(parStr);
    this.lsbyFailedTxn =  new LsbySkipTxn(this, this.configBean);
    this.configBean.getPageInfo().getServletRequest().setAttribute("failedTxnBean", this.lsbyFailedTxn);
  }
  
  private void parseLsbyParameters(String parStr)
  {
    if (parStr == null || parStr.length() == 0)
    {
      return;
    }
    
    if (this.lsbyProperties == null)
    {
      this.lsbyProperties = new Hashtable();
    }
    
    final String sep = "###";
    final char eqSign = '=';
    
    int propIdx = 0;
    String parVal;
    
    // LsbyParameters holds NAME=value entries, each followed by a
    // separator starting with '#'
    
    for (int i = 0; i < 7; i++)
    {
      String propName = null;
      
      boolean isBool = false;

      // Each entry is NAME=value up to the next '#'; a missing '#' means the last entry runs to
      // the end of the string, and parsing stops once the whole string is used.
      int sepIdx = parStr.indexOf('#', propIdx);
      if (sepIdx == -1)
      {
        if (propIdx >= parStr.length())
        {
          break;
        }
        sepIdx = parStr.length();
      }
      
      String parBegin = parStr.substring(propIdx, sepIdx);
      int eqIdx = parBegin.indexOf(eqSign);
      if (eqIdx == -1)
      {
        break;
      }
      
      String parName = parBegin.substring(0, eqIdx);
      
      // convert parName to standard format
      if (parName.equalsIgnoreCase("MAX_SGA"))
      {
        propName = "LsbyMaxSga";
      }
      else if (parName.equalsIgnoreCase("MAX_SERVERS"))
      {
        propName = "LsbyMaxServers";
      }
      else if (parName.equalsIgnoreCase("MAX_EVENTS_RECORDED"))
      {
        propName = "LsbyMaxEventsRecorded";
      }
      else if (parName.equalsIgnoreCase("TRANSACTION_CONSISTENCY"))
      {
        propName = "LsbyTxnConsistency";
      }
      else if (parName.equalsIgnoreCase("RECORD_SKIP_ERRORS"))
      {
        isBool = true;
        propName = "LsbyRecordSkipErrors";
      }
      else if (parName.equalsIgnoreCase("RECORD_SKIP_DDL"))
      {
        isBool = true;
        propName = "LsbyRecordSkipDdl";
      }
      else if (parName.equalsIgnoreCase("RECORD_APPLIED_DDL"))
      {
        isBool = true;
        propName = "LsbyRecordAppliedDdl";
      }
      else
      {
        if (StandbyUtil.logger.isInfoEnabled())
          StandbyUtil.logger.info("DBInfo.parseLsbyParameters: Lsby parameter not found: " + parName);
        // unknown parameters keep their raw name
        propName = parName;
      }
      
      // parse value
      parVal = parBegin.substring(eqIdx + 1,parBegin.length());
    
      // map Y -> TRUE, N -> FALSE
      if (isBool)
      {
        // Only the Y/N flags are rewritten to TRUE/FALSE, so they compare equal to the strings
        // that setIfChanged builds from checkbox state.
        if (parVal.startsWith("N"))
        {
          parVal = "FALSE";
        }
        else if (parVal.startsWith("Y"))
        {
          parVal = "TRUE";
        }
      }
      /*
       if value is empty, 
       grab the previous value so that no properties are changed
       */
       if (parVal != null & parVal.length() > 0)
       {
         if (StandbyUtil.logger.isInfoEnabled())
           StandbyUtil.logger.info("Setting LSBY parameter: propName: "
            + propName + " value: " + parVal);
            
         this.originalProperties.put(propName, parVal);
          
         this.lsbyProperties.put(propName, parVal);
       }
       else
       {
         if (StandbyUtil.logger.isInfoEnabled())
           StandbyUtil.logger.info("Setting LSBY parameter: USING PREVIOUS VALUE!!! propName: "
         + propName);
         if (this.lsbyProperties != null)
         {
           String oldVal = (String)this.lsbyProperties.get(propName);
           if (oldVal != null)
           {
            this.originalProperties.put(propName, oldVal);
           }
         }
       }
      
      // sepIdx points to the separator, skip past it
      propIdx = sepIdx + sep.length();
      if (propIdx > parStr.length() - 1)
        break;
      
        
    } // end for
    
  }
  
  public String getLogTransportState( )
  {
    boolean fOn = true;
    
    // This and getLogTransportStatus assume a primary exists; if there is none, getPrimaryDB
    // returns null and the call throws.
    String primState = this.getPrimaryDB().getState();
    if (this.isOnlineState(primState))
    {
      if (this.getLogShipping().equals(DBInfo.LOG_SHIPPING_OFF))
      {
        fOn = false;
      }
    }
    else
    {
      // offline
      fOn = false;
    }
    
    if (fOn)
    {
      return m_DGBundle.getString("LFD_LOG_STATE_ON");
    }
    else
    {
      return m_DGBundle.getString("LFD_LOG_STATE_OFF");
    }
    
  }
  
  public String getLogTransportStatus()
  {
    DBInfo primDB = this.getPrimaryDB();
    StatusReport rep = primDB.getStatusReport();
    if (rep == null)
    {
      return m_DGBundle.getString("NORMAL");
    }
    
    String status = rep.getStatusByName(this.getName());
    if (status == null)
    {
      status = m_DGBundle.getString("NORMAL");
    }   
    return status;  
  }
  
  public String getLogApplyState()
  {
    if (this.isOnlineState(this.getState()))
    {
       return m_DGBundle.getString("LFD_LOG_STATE_ON");
    }
    return m_DGBundle.getString("LFD_LOG_STATE_OFF");
  }
  
  public boolean isDBEnabled()
  {
    // database is enabled only if database itself is enabled
    // and host instance is enabled
    
    if (!this.isEnabled())
      return false;
      
    if (!this.is10i)
    {
      // For non-10i sites a single instance is required; if it is null, this throws.
      if (!this.singleInst.isEnabled())
        return false;
    }
    return true;  
  }
  
  public boolean isDBOffline( )
  {
    if (!this.is10i)
    {
      if (!InstanceInfo.isOffline(this.singleInst.getState()))
      {
        return false;
      }
      return true; 
    }
    return this.isOffline(this.getState());
  }

  public boolean isDBOnline( )
  {
    if (!this.is10i)
    {
      if (!InstanceInfo.isOnlineState(this.singleInst.getState()))
      {
        return false;
      }
      return true; 
    }
    return this.isOnlineState(this.getState());     
  }

  /**
   * Add RAC parameters (only for RAC databases)
   */
  private void addRACParameters()
  {
    if (!this.isRAC())
    {
      return;
    }
    String parVal;
    
    String actKey = "ActualApplyInstance";
    String prefKey = "PreferredApplyInstance";
    
    this.m_actualApplyInstance = null;
    
    // This fills m_actualApplyInstance as a side effect, because the field was reset just above.
    // The value may be null if the lookup failed, and Hashtable rejects null, so an empty string
    // is stored instead.
    this.getActualApplyInstanceName();
    this.originalProperties.put(actKey, m_actualApplyInstance != null ? m_actualApplyInstance : "");
    
    parVal = (String)this.originalProperties.get(actKey);
    
    // An empty actual instance shows the preferred instance instead, or the NOPREF label.
    // Otherwise the preferred entry displays the actual instance.
    if (parVal != null && parVal.equals(""))
    {
      // none defined - get pref instead, and display that
      parVal = (String)this.originalProperties.get(prefKey);
      if (parVal != null && !parVal.equals(""))
      {
        this.originalProperties.put(prefKey, parVal);
      }
      else
      {
        this.originalProperties.put(prefKey, 
          m_DGBundle.getString("NOPREF"));
      }
      
    }
    else    
    {
      this.originalProperties.put(prefKey, parVal);
    }
    
    this.RACInstanceIDs = new Hashtable();
    
    // add rac props (ignore error -no throw)
    for (int i = 0; i < this.instanceList.size(); i++)
    {
      InstanceInfo instInfo = (InstanceInfo)this.instanceList.elementAt(i);
      this.addRACProp(i, "LogArchiveTrace", instInfo);
      this.addRACProp(i, "StandbyArchiveLocation", instInfo);
      this.addRACProp(i, "FlashRecoveryArea", instInfo);
      this.addRACProp(i, "AlternateLocation", instInfo);
    }

  }
  
  private void addRACProp(int num, String propName, InstanceInfo thisInst)
  {
    EMConnection ebconn;
    String objectID; 
    String parVal;
    
    try
    {
      ebconn = (EMConnection)
              configBean.getConfigImpl().getConnection();
      objectID = thisInst.getObjectID();
              
      parVal = configBean.getConfigImpl().
               getPropertyUsingID(propName, objectID, ebconn);
      
      // For example, FlashRecoveryArea on instance index 2 becomes "FlashRecoveryArea:1:2".
      // setProps depends on this format.
      String rName = propName + ":1" + ":" + num;
      
      this.originalProperties.put(rName, parVal);
      this.RACInstanceIDs.put(new Integer(num).toString(), objectID);
    }
    catch (VxxStandbyException ex)
    {
      StandbyUtil.logger.error("InstanceInfo.addOrigProp(): VxxStandbyException: " + ex.getMessage());
      StandbyUtil.handleError(configBean.getPageInfo(), ex, m_DGBundle);
    }
  }
  
  public RACProperty getLogArchiveTraceRAC()
  {
    return new RACProperty(this.configBean, this, "LogArchiveTrace");
  }
  
  public RACProperty getStandbyArchiveLocationRAC()
  {
    return new RACProperty(this.configBean, this, "StandbyArchiveLocation");
  }
  
  public RACProperty getStandbyRecoveryAreaRAC()
  {
    return new RACProperty(this.configBean, this, "FlashRecoveryArea");
  }

  public RACProperty getStandbyAlternateRAC()
  {
    return new RACProperty(this.configBean, this, "AlternateLocation");
  }

  public boolean isUsingRecoveryArea()
  {
    String val = (String)this.originalProperties.get("FlashRecoveryArea");
    if (val == null || val.equals(""))
    {
      return false;
    }
    return true;
  }
  
  public boolean is9i( )
  {
    EMConnection ebconn = 
     (EMConnection)this.configBean.getConfigImpl().getConnection();
     if (ebconn.isVersionEqualOrHigher("10.0.0"))
     {
       return false;
     }
     else
     {
       return true;
     }
  }

  public String[] getPreferredApplyOptions()
  {
    String options[];
    String prefChoice;
    
    int numRealInst = this.instanceList.size();
    
    prefChoice = (String)this.originalProperties.get("PreferredApplyInstance");
    String noPref = m_DGBundle.getString("NOPREF");
    
    
    // When NOPREF is the current choice, the option list gains one extra slot at the end, after
    // the instance names, to hold it.
    if (prefChoice.equals(noPref))
    {
      // list is one entry longer
      numRealInst++;
    } 
    
    options = new String[numRealInst]; 
    
    // real db instances
    for (int i = 0; i < this.instanceList.size(); i++)
    {
      InstanceInfo instInfo = (InstanceInfo)this.instanceList.elementAt(i);
      options[i] = instInfo.getInstanceName();
    }
    
    if (numRealInst > this.instanceList.size())
    {
      options[numRealInst - 1] = noPref;
    }
    
    return options;
    
  }
  
  public Hashtable getCurrentProps( )
    {
        return currentProperties; 
    }
    
    public String fixupProp(String propName, String propValue)
       throws VxxStandbyException
    {
       // On RAC, the SQL Apply limits go to the instance that is currently applying, not to the
       // database object.
       if (this.isRAC() &&
         (propName.equals("LsbyMaxSga") ||
          propName.equals("LsbyMaxServers")))
       {
         // change apply props to current apply instance
         // notify instance only
         String objectID = this.getActualApplyInstanceInfo().getObjectID();
          
        EMConnection ebconn = (EMConnection)
            configBean.getConfigImpl().getConnection();
         PropertyInfo pInfo = new PropertyInfo(propName, propValue,
            0, "");
         configBean.getConfigImpl().setDBProperty(this, pInfo,
          objectID);
         this.m_propDone = true;
         // nullify propValue
         propValue = null;
       }
       else if
       (propName.equals("PreferredApplyInstance"))
       {
          // startup all is notified here for site
          // and preferred instance
          // (this may throw an exception if the
          // requested preferred instance is different)
          
          String objectID = this.getDBObjectID();  
          
          EMConnection ebconn = (EMConnection)
            configBean.getConfigImpl().getConnection();
            
          if (propValue.equals(this.m_DGBundle.getString("NOPREF")))
          {
            propValue = null;
          }
          else
          {
            String prevActApply = (String)this.originalProperties.get("ActualApplyInstance");
            String prevPref = (String)this.originalProperties.get("PreferredApplyInstance");
            // prevPref can never be null here because addRACParameters always stores a
            // PreferredApplyInstance value. For a non-RAC database that key can be missing, in
            // which case this line throws.
            if (prevPref.equalsIgnoreCase(propValue))
            {
              // no change 
              propValue = null;
            }
            else 
            if (!propValue.equals("") && !this.isPrimary() && this.isOnlineState(this.getState()))
            {
              if (StandbyUtil.logger.isInfoEnabled())
                StandbyUtil.logger.info("DBInfo.fixupProp: changing actual apply instance to "
                  + propValue);
                
              // change pref and actual
              PropertyInfo pInfo = new PropertyInfo("PreferredApplyInstance", propValue,
                0, "");
              configBean.getConfigImpl().setDBProperty(this, pInfo,
                objectID);
              pInfo = new PropertyInfo("ActualApplyInstance", propValue,
                0, "");  
              configBean.getConfigImpl().setDBProperty(this, pInfo,
                objectID);  
              
              // now we have to set the state to notify the new apply instance
              try
              {
                // The state is set again so that the new apply instance gets notified. If this
                // fails, both properties are put back to their previous values and nothing more is
                // written for this property.
                configBean.getConfigImpl().setState(objectID, this.getState(), propValue);
              }
              catch (VxxStandbyException ex)
              {
                // oops - failed!
                // revert back
                
                StandbyUtil.logger.error("DBInfo.fixupProp: VxxStandbyException: "+
                  "while setting apply instance (reverting back to original)..." 
                  + ex.getMessage());
                   
                StandbyUtil.handleError(this.configBean.getPageInfo(), ex, m_DGBundle);
                
                pInfo = new PropertyInfo("PreferredApplyInstance", prevPref,
                  0, "");
                configBean.getConfigImpl().setDBProperty(this, pInfo,
                  objectID);
                pInfo = new PropertyInfo("ActualApplyInstance", prevActApply,
                  0, "");  
                configBean.getConfigImpl().setDBProperty(this, pInfo,
                  objectID);  
                  
                // nothing left to set for this property
                return null;
              }
              this.m_propDone = true;
              
              propValue = null;
            }
            else
            {
              // clear "actual" and change preferred instance
              if (StandbyUtil.logger.isInfoEnabled())
                StandbyUtil.logger.info("DBInfo.fixupProp: clearing actual and setting preferred to "
                + propValue);
              PropertyInfo pInfo = new PropertyInfo("PreferredApplyInstance", propValue,
                0, "");
              configBean.getConfigImpl().setDBProperty(this, pInfo,
                objectID);
              pInfo = new PropertyInfo("ActualApplyInstance", "",
                0, "");  
              configBean.getConfigImpl().setDBProperty(this, pInfo,
                objectID);
              
              this.m_propDone = true;

              propValue = null;
            }
            
           }
      }
      else if (propName.indexOf("AlternateLocation") != -1)
      {
          String objectID = this.getDBObjectID();
          EMConnection ebconn = (EMConnection)
            configBean.getConfigImpl().getConnection();
          
          int reopenSec = -1;
          int maxFailure = -1;
          
          String reopenStr = (String)this.originalProperties.get("ReopenSecs");
          if (reopenStr != null)
          {
            reopenSec = Integer.parseInt(reopenStr);
          }
          String maxFailureStr = (String)this.originalProperties.get("MaxFailure");
          if (maxFailureStr != null)
          {
            maxFailure = Integer.parseInt(maxFailureStr);
          }
          // The best-practice retry values are written only when a reopen delay is set and
          // MaxFailure is 0. Either value missing counts as -1, which leaves them alone.
          if (reopenSec > 0 && maxFailure == 0)
          {
            // set both to best
            PropertyInfo pInfo = new PropertyInfo("ReopenSecs", "15",
               0, "");
            configBean.getConfigImpl().setDBProperty(this, pInfo,
              objectID);
             pInfo = new PropertyInfo("MaxFailure", "10",
               0, "");
            configBean.getConfigImpl().setDBProperty(this, pInfo,
             objectID);
            if (StandbyUtil.logger.isInfoEnabled())
              StandbyUtil.logger.info("DBInfo.fixupProp: Setting best practices : reopen=15,maxfailure=10 ");
          }

      }
      return propValue;
    }
    
    public String getJobURL(HttpServletRequest request)
    {
        if (this.configBean == null)
          return null;
        
        try
        {
          if (request == null)
          {
            return null;
          }
          
          HttpSession session = request.getSession(true);
          
          String sID = this.configBean.getConfigImpl().getSiteID((ConfigInfo)this.getParent(), this.name);
          
          String jobURL  = (String)session.getAttribute("%CREATING%" + sID);
          
          return jobURL;
        }
        catch (VxxStandbyException ex)
        {
          StandbyUtil.logger.error("DBInfo.getJobURL(): VxxStandbyException: " + ex.getMessage());
          StandbyUtil.handleError(this.configBean.getPageInfo(), ex, m_DGBundle);
          return null;
        }
        catch (Throwable ex)
        {
          String exstr = ex.getMessage();
          if (exstr == null)
          {
            exstr = ex.toString();
          }
          if (exstr.indexOf("java.lang.NullPointerException") != -1)
          {
            exstr = " : ";
          }
          else
          {
            exstr = " (" + exstr + ") : ";
          }
          String mainMsg = m_DGBundle.getString("INTERNAL_ERROR") + exstr +
          m_DGBundle.getString("INTERNAL_ERROR_DETAILS");  
            
            Hashtable info = new Hashtable();
            info.put("mainText", mainMsg);
            request.setAttribute("errors", info);
            
            StringWriter errString = new StringWriter(1000);
            PrintWriter pw = new PrintWriter(errString);
            ex.printStackTrace(pw);
            if (StandbyUtil.logger.isInfoEnabled())
              StandbyUtil.logger.info(errString.toString());
        }
        return null;
    }
  
  /**
  * set/get siteID for this site (10i only)
  * @param siteID value to set
  */
  public void setSiteID(String siteID)
  {
    this.siteID = siteID;
  }
  public String getSiteID( )
  {
    return this.siteID;
  }

  /**
   * Get the currently-applying instance
   */
  public InstanceInfo getActualApplyInstanceInfo()
  {
    return this.getActualApplyInstanceInfo(this.getActualApplyInstanceName());
  }
  
  public InstanceInfo getActualApplyInstanceInfo(String actualInstName)
  {
    if (StandbyUtil.logger.isInfoEnabled())
      StandbyUtil.logger.info("DBInfo::getActualApplyInstanceInfo()");
    
    InstanceInfo ans = null;
    
    if (actualInstName == null)
      return ans;
      
    for (int i = 0; i < this.instanceList.size(); i++)
    {
      InstanceInfo inst = (InstanceInfo)this.instanceList.elementAt(i);
      // If no SID matches, null is returned.
      if (inst.getSid().equalsIgnoreCase(actualInstName))
      {
        ans = inst;
        break;
      }
    }
    return ans;
  }
  
  /**
  * @return Actual Apply Instance name (RAC only)
  */
  public String getActualApplyInstanceName()
  { 
    if (StandbyUtil.logger.isInfoEnabled())
      StandbyUtil.logger.info("DBInfo::getActualApplyInstanceName()");
    
    String parVal;
    
    // The value is cached after the first lookup. addRACParameters resets it to null to force a
    // fresh read. A primary reports its preferred instance in place of an actual one.
    if (m_actualApplyInstance == null)
    {
      if (!this.isRAC())
        return this.m_actualApplyInstance;
    
      EMConnection ebconn = (EMConnection)
            configBean.getConfigImpl().getConnection();
      
      String paramName = "ActualApplyInstance";
      
      if (this.isPrimary())
        paramName = "PreferredApplyInstance";
      
      try
      {
          parVal = configBean.getConfigImpl().
                getPropertyUsingID(paramName, this.getDBObjectID(), ebconn);
        
          this.m_actualApplyInstance = parVal;
          
      }
      catch (VxxStandbyException ex)
      {
        StandbyUtil.logger.error("DBInfo::getActualApplyInstanceName() " +
                 "VxxStandbyException: " + ex.getMessage());
      }
    }
    return this.m_actualApplyInstance;
    
  }

  /**
   * set database target info from repository
   * @param dbTargetInfo database target info
   */
  public void setDBTargetInfo(StandbyTargetInfo dbTargetInfo)
  {
    m_dbTargetInfo = dbTargetInfo;
  }
  /**
   * get database target info from repository
   * @return database target info
   */
  public StandbyTargetInfo getDBTargetInfo()
  {
    return m_dbTargetInfo;
  }
  /**
   * Mark the database target as up if a connection
   * to the database can be made
   * @param pageInfo PageInfo object relative to ebiz jsp framework
   */
  public void setDatabaseUp(PageInfo pageInfo)
  {
    if (this.m_dbTargetInfo != null)
    {
      // Up is set only when a connection actually opens; JDBCUtil.close is given the result either
      // way.
      this.m_dbTargetInfo.targetUp = false;
      EMConnection conn = ConnectionUtil.getDBConnection(pageInfo, configBean, this);
      if (conn != null)
      {
        // connection succeeded, database is up
        this.m_dbTargetInfo.targetUp = true;
      }
      JDBCUtil.close(conn);
    }
  }
  
  /**
  * get target information relative to this database
  * @param pageInfo page info from ebiz service
  * @return database target info
  */
  public StandbyTargetInfo getDBTargetInfo(PageInfo pageInfo)
  {
    StandbyTargetInfo ans = null;
    try
    {
      OracleConnection conn = StandbyUtil.getRepConnection(pageInfo);
      ans = this.getDBTargetInfo(conn);
    }
    catch (SQLException ex)
    {
      StandbyUtil.logger.error("DBInfo.getDBTargetInfo(): SQLException: " + ex.getMessage());
      StandbyUtil.handleError(pageInfo, ex, m_DGBundle);
      ans = m_dbTargetInfo;
    }
    return ans;
  }
  
  /**
  * get target inf relative to this database
  * @param conn connection to the repository
  * @return database target info
  */
  public StandbyTargetInfo getDBTargetInfo(OracleConnection conn)
    throws SQLException
  {
    if (m_dbTargetInfo == null)
    {
      if (StandbyUtil.logger.isInfoEnabled())
      {
        StandbyUtil.logger.info(
          "DBInfo.getDBTargetInfo(): looking for target=" + this.getTargetType() +
          ", name=" +
          this.getName());
      }
      if (conn != null)
      {
        m_dbTargetInfo = StandbyTargetService.getDBTargetInfo(conn, this);
      }
      else
      {
        StandbyUtil.logger.error(
          "InstanceInfo.getDBTargetInfo(): no repository session. " + 
          "Cannot perform client operation.");
      }
    }
    return m_dbTargetInfo;  
  } 
  
  private static class StatusUnknownException extends VxxStandbyException
  {
    private final DBInfo dbInfo;  
    
    StatusUnknownException(DBInfo info)
    {
      super("");
      dbInfo = info;
    }
  }
  
  private String getCreateStatus( ) throws StatusUnknownException
  {
    if (this.updatingDGStatus)
    {
      return this.m_DGBundle.getString("CREATION_UNKNOWN");
    }
    
    String jobName = "";
    
    PageInfo pageInfo = null;
    
    try
    {
      if (this.configBean != null)
      {
        pageInfo = this.configBean.getPageInfo();
      }
      if (pageInfo == null)
      {
        throw new StatusUnknownException(this);
      }
      HttpServletRequest request = pageInfo.getServletRequest();
      if (request == null)
      {
        throw new StatusUnknownException(this);
      }
      String jobURL = this.getJobURL(request);
      if (jobURL == null)
      {
        throw new StatusUnknownException(this);
      }
      String jPre = "jobName=";
      int jIdx = jobURL.indexOf(jPre);
      // When "jobName=" is missing, indexOf returns -1, so the substring starts at index 7 of the
      // URL.
      jobName = jobURL.substring(jIdx + jPre.length());
      if (jobName == null || jobName.equals(""))
      {
        throw new StatusUnknownException(this);
      }
    }
    catch (Exception ex)
    {
      if (StandbyUtil.logger.isInfoEnabled())
      {
        StandbyUtil.logger.info("DBInfo.getCreateStatus: Exception: " + ex.getMessage());
      }
      throw new StatusUnknownException(this);
    }
    
    try
    { 
      String sqlStr;
      
      sqlStr = "select status from mgmt_job_exec_summary where job_id = " +
      "(select job_id from mgmt_job where job_name=?)"; 
      
      Connection conn = StandbyUtil.getRepConnection(pageInfo);  
      
      OraclePreparedStatement st = null;
      
      ResultSet rs = null;
        if (StandbyUtil.logger.isInfoEnabled() )
          StandbyUtil.logger.info("DBInfoCreateBean.getCreateStatus: checking status of create job");
        
        int status = -1;
        
        st = (OraclePreparedStatement) conn.prepareStatement(sqlStr);
        // Job names are matched in upper case.
        st.setString(1, jobName.toUpperCase());
        rs = st.executeQuery();
        if (rs.next())
        {
          status = rs.getInt(1);
        }
        // The statement is closed before the result set. An exception thrown before these lines
        // leaves both open.
        st.close();
        rs.close();
        
        if (StandbyUtil.logger.isInfoEnabled() )
          StandbyUtil.logger.info("DBInfoCreateBean.getCreateStatus: create job status: " + status);
        
        // Statuses 3 and 4 count as failed and anything above 5 as unknown. Every other value,
        // including -1 when no row is found, is reported as still in progress.
        if (status == 4 || status == 3)
        {
          // failed
          if (StandbyUtil.logger.isInfoEnabled() )
            StandbyUtil.logger.info("DBInfoCreateBean.getCreateStatus: create job failed");
          return this.m_DGBundle.getString("CREATION_FAILED");
        }
        
        if (status > 5)
        {
          if (StandbyUtil.logger.isInfoEnabled() )
            StandbyUtil.logger.info("DBInfoCreateBean.getCreateStatus: create job unknown");  
          return this.m_DGBundle.getString("CREATION_UNKNOWN"); 
        }
        
        if (StandbyUtil.logger.isInfoEnabled() )
          StandbyUtil.logger.info("DBInfoCreateBean.getCreateStatus: create job still running"); 
        
        // still unknown/running    
    }
    catch (Exception ex)
    {
      StandbyUtil.logger.error("DBInfoCreateBean.getCreateStatus: SQLException: " + 
        ex.getMessage());
    }
    return this.m_DGBundle.getString("CREATION_IN_PROGRESS");   
  }
  
  public void resetTotalSize( )
  {
    if (!this.isDBValid())
     {
        if (StandbyUtil.logger.isInfoEnabled())
        {
          StandbyUtil.logger.info(
              "ConfigImpl.getLastLogInfo10i(): skipping getStbyLogInfo for disabled " +
              this.getName()
              );
        }
        return;
      }
    
    InstanceInfo baseInst = this.getSingleInstance();
    
    
    if (this.isRAC())
    {
      baseInst = this.getActualApplyInstanceInfo();
      if (baseInst == null)
      {
        StandbyUtil.logger.error("DBInfo.getStbyLogInfo: no apply instance...");
        return;
      }
    }
    
    baseInst.setTotalSize(0);
    this.m_appliedLogs = new Hashtable();
        
  }

  public void getStbyLogInfo( )
  {

      if (!this.isDBValid())
      {
        if (StandbyUtil.logger.isInfoEnabled())
        {
          StandbyUtil.logger.info(
              "ConfigImpl.getLastLogInfo10i(): skipping getStbyLogInfo for disabled " +
              this.getName()
              );
        }
        return;
      }
    
      InstanceInfo baseInst = this.getSingleInstance();
      
      
      if (this.isRAC())
      {
        baseInst = this.getActualApplyInstanceInfo();
        if (baseInst == null)
        {
          StandbyUtil.logger.error("DBInfo.getStbyLogInfo: no apply instance...");
          return;
        }
      }
      
      String siteID = this.getDBObjectID();
      
      String valueStr;
      
      EMConnection emConn = (EMConnection)
      this.configBean.getConfigImpl().getConnection();
      try
      {
          valueStr = this.configBean.getConfigImpl().getPropertyUsingID("SbyLogInfo", siteID, emConn); 
          
      }
      catch (VxxStandbyException ex)
      {
        StandbyUtil.logger.error("DBInfo::getStbyLogInfo() VxxStandbyException: " + ex.getMessage());
        return;
      }
    
      if (valueStr == null || valueStr.length() == 0 ||
        valueStr.indexOf("###") == -1)
      {
        StandbyUtil.logger.error("DBInfo.getStbyLogInfo: no SbyLogInfo for " + this.getName());
        return;
      }

      // Each comma-separated entry is key###lastApplied###blocks###lastReceived. With a single
      // entry, the applied and received logs are copied onto the instance.
      StringTokenizer valToks = new StringTokenizer(valueStr, ",");
      int tokReal = valToks.countTokens();
      
      boolean hasMulti = tokReal > 1;
      
      if (StandbyUtil.logger.isInfoEnabled())
      {
        StandbyUtil.logger.info("DBInfo.getStbyLogInfo: site " + 
        this.getName() + " : " + valueStr + " : multipleThreads: " +
          hasMulti);        
      }
      
      while (valToks.hasMoreTokens())
      {
        String valTok = valToks.nextToken();
        
        StringTokenizer tok2 = new StringTokenizer(valTok, "###");
        if (tok2.countTokens() != 4)
        {
          StandbyUtil.logger.error("DBInfo.getStbyLogInfo: unknown SbyLogInfo format for " + this.getName());
          return;
        }
        
        String key = tok2.nextToken();
        String lastApp = tok2.nextToken();
        String blockStr = tok2.nextToken();
        String lastRec = tok2.nextToken();
        
        if (!hasMulti)
        {
          baseInst.setLastAppliedLog(lastApp);
          baseInst.setLastReceivedLog(lastRec);
        }
        String keyLast = (String)this.m_appliedLogs.get(key);
        // The block count is added only when a key's last applied log changes after its first
        // sighting. The first sighting records a baseline, so it adds no size.
        if (keyLast == null || !keyLast.equals(lastApp))
        {
          this.m_appliedLogs.put(key, lastApp);
          if (keyLast != null && !keyLast.equals(lastApp))
          {
            int blockVal = Integer.parseInt(blockStr);
            if (StandbyUtil.logger.isInfoEnabled())
            {
              StandbyUtil.logger.info("DBInfo.getStbyLogInfo: adding blocksize " 
              + blockVal);
            }
            baseInst.setTotalSize( baseInst.getTotalSize() + blockVal);
          }   
        }
      }
  }

    public void setGProp3(String gp3)
    {
      this.gProperty3 = gp3;
    }
    public String getGProp3()
    {
      return this.gProperty3;
    }
    public void setGProp2(String gp2)
    {
      this.gProperty2 = gp2;
    }
    public String getGProp2()
    {
      return this.gProperty2;
    }
    
  public void setClusterName(String cN)
  {
      this.clusterName = cN;
  } 
  public String getClusterName()
  {
    return this.clusterName;
  }

    public boolean validDBPropStatus()
    {
      String errorCode = this.getErrorNum();

      // These error codes mean the database properties cannot be read, so property status counts
      // as invalid.
      if ((errorCode.equals("1034")) || (errorCode.equals("16625")) || 
              (errorCode.equals("12514")) || (errorCode.equals("12541")) ||
              (errorCode.equals("12505")))
          return false;
      else
          return true;
    }

  

  /**
  * set/get master EMD instance (10i only)
  * @param ii instance to set
  */
  public void setMasterEMDInfo(InstanceInfo ii)
  {
    this.masterEMDInfo = ii;
  } 
  
  /**
  * @return master EMD instance (10i only)
  */
  public InstanceInfo getMasterEMDInfo( )
  {
    return this.masterEMDInfo;
  }
  

}
