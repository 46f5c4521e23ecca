/*
 * Validates what the user entered on each page of a wizard that moves a database's files into ASM
 * disk groups, writing its findings into caller-supplied error, warning and info tables. Entries
 * are keyed either by field label or by the reserved keys titleText and mainText. validate matches
 * the bean's page name to a block of checks and runs them in else-if order, so the first failure
 * wins, then fills in default titles and main texts. The checks read wizard data from the shared
 * ConvertBean, query the ASM instance and the source database through ConvertUtil.executeQuery,
 * and run host-side checks through ConvertVerify. Failures are recorded in the errors table rather
 * than thrown, so callers test errors.isEmpty() after each step; disk group failures also leave
 * details in instance fields that validate reads when it builds the page message.
 */
package oracle.sysman.db.util.convert;

import java.io.IOException;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.jdbc.OracleConnection;
import oracle.sysman.db.adm.LovController;
import oracle.sysman.emSDK.util.jdk.VersionUtil;
import oracle.sysman.emo.util.DBJobObject;
import oracle.sysman.emo.util.convert.ConvertUtil;
import oracle.sysman.emo.util.convert.ConvertVerify;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * Instance fields carry results from the check helpers back to validate, so the helpers and the
 * message building that reads them must run on the same instance.
 */
public class ConvertBeanValidator implements ConvertUIConstants 
{
  /**
   * The log4j Category.
   */
  private static final Category m_logger = Category.getInstance("em.jobs.convert");


  /**
   * The Convert Bean that this object validates.
   */
  private ConvertBean m_bean;

  /**
   * Locale for the inline resource bundle lookups; taken from the bean in the constructor and read
   * again from the bean at the start of each validate call that has a page name.
   */
  private Locale m_locale;

  private EMConnection  sourceConn;
  
  /**
   * Per-check results of isMigrationPageValidated, each OK or NOK: 0 init file exists, 1 init file
   * permission, 2 working directory exists, 3 working directory writable, 4 unique subdirectory
   * present, 5 enough free space, 6 unique subdirectory differs from the requested path, 7 working
   * directory changed. It stays null until that method gets past its remote error check, and each
   * run marks at most one entry NOK.
   */
  private String[] srcOptionStatus;
  private String[] destOptionStatus;
  private String[] filesStatus;

  
  /**
   * Constructor. 
   * @param bean 
   * <BR> The bean object that contains all the
   * data to be verfied.
   */ 
  public ConvertBeanValidator(ConvertBean bean)
  {
    // A null bean leaves m_bean and m_locale null; validate and the helpers dereference m_bean, so
    // they need a non-null bean.
    if (null != bean)
    {
      m_bean = bean;

      m_locale = m_bean.getBeanLocale();
    }
  }

  
  /**
   * Call the "validate" methods for the appropriate pages.
   * @param errors
   * @param warnings
   * @param infos
   * @param statuses  Receives the status ("error" or "info") of each
   *                        field that failed validation
   */
  public void validate(Hashtable errors, Hashtable warnings, Hashtable infos, Hashtable statuses)
  {
    // The page name selects which block of checks runs; a null or empty name returns at once and
    // leaves all four tables untouched.
    String pageName = m_bean.getPageName();

    // Host name and credentials are read once and shared by the starting page and source options
    // checks, which pass them to the host-side verifications.
    String hostName = m_bean.getHostNameConvert();
    String userName = m_bean.getHostUserName();
    String password = m_bean.getHostPassword();
    
    if (pageName == null || pageName.length() == 0)    // if empty string
       return;
    else   {
      //get locale from m_bean
      m_locale = m_bean.getBeanLocale();
      
      String nextPageID = "";
      
      // Per-field credential errors are cleared first so values from an earlier submission don't
      // reappear; the starting page branches set them again when a field is empty.
      m_bean.setPasswordError(null);
      m_bean.setUserNameError(null);
      
      // The message type starts as error on each call, and validate sets no other value.
      m_bean.setMesgType("error");

      // pageName is case sensitive
      if (pageName.indexOf("database/convert/convert_StartingPage") >= 0)   {
        
        // Starting page. The agent check comes first; each later branch runs only when the earlier
        // checks passed, and inside a branch the first empty or failing field ends the chain, so
        // at most one field error is reported per submission.
        if (!isAgentVersionCompatible(hostName, errors)) {
        
          // An empty table here means the agent answered but its version is below the minimum;
          // connection and remote failures have already put their own entry, which is kept instead
          // of the version message.
          if (errors.isEmpty())  {
            errors.put("mainText", m_bean.getConvertBundle().getString("AGENT_VERSION"));
            
            m_errorMainTextUsed = true;
          }
          
        } else if (m_bean.getIsASMTargetExist()) {
          
          
          // Branch for an ASM target that already exists: the SYS password and host credentials
          // must be non-empty before any connection is tried, so a blank field is reported without
          // a round trip to the ASM instance or the host.
          if (m_bean.getSysPassword() == null || m_bean.getSysPassword().length() == 0) {
            
            // ASM SYS password is empty
            errors.put(m_bean.getConvertBundle().getString("SYS_PASSWORD_PROMPT"), 
              m_bean.getConvertBundle().getString("ASM_PASSWORD_ERR"));
            
            // statuses uses the same label key as errors so the page can mark that field as
            // failed.
            statuses.put(m_bean.getConvertBundle().getString("SYS_PASSWORD_PROMPT"), 
              "error");
            
          } else if (userName == null || userName.length() == 0) {
            
            // host username is empty
            m_bean.setUserNameError(m_bean.getConvertBundle().getString("HOST_USERNAME_ERR"));
            
            errors.put(m_bean.getConvertBundle().getString("USERNAME_PROMPT"),
              m_bean.getConvertBundle().getString("HOST_USERNAME_ERR"));
            
            statuses.put(m_bean.getConvertBundle().getString("USERNAME_PROMPT"), "error");
            
          } else if (password == null || password.length() == 0) {
            
            // host password is empty
            m_bean.setPasswordError(m_bean.getConvertBundle().getString("HOST_PASSWORD_ERR"));
            
            errors.put(m_bean.getConvertBundle().getString("PASSWORD_PROMPT"),
              m_bean.getConvertBundle().getString("HOST_PASSWORD_ERR"));
            
            statuses.put(m_bean.getConvertBundle().getString("PASSWORD_PROMPT"),
              "error");
            
          } else if (!isASMConnectionValidated(errors))   {
 
            // The connection helper may have recorded its own reason; the generic ASM connection
            // message is added only when it left the table empty.
            if (errors.isEmpty())  {
              errors.put(m_bean.getConvertBundle().getString("ASM_INSTANCE_NAME_PROMPT"), 
                         m_bean.getConvertBundle().getString("ASM_CONNECTION_ERR"));
            }
 
          } else if (!isRACValidated(errors))  {
            // Same fallback for the cluster check: the generic RAC message appears only when
            // isRACValidated failed without recording a reason.
            if (errors.isEmpty())   {
              errors.put(m_bean.getConvertBundle().getString("ASM_INSTANCE_NAME_PROMPT"), 
                         m_bean.getConvertBundle().getString("ASM_CONN_ERR_RAC"));            
            }
          } else {
            // The check records its own errors
            isHostCredentialsValidated(hostName, userName, password, errors);
          }
          
        } else if (m_bean.getIsASMTgtNotEstInstEst()) {
          
          // Branch for an ASM instance with no target: target name, home, SYS password, port, SID
          // and host credentials must each be filled, checked in this order, before the connection
          // check runs with them.
          if (m_bean.getAsmInstance() == null || m_bean.getAsmInstance().length() == 0) {
            
            // ASM target name empty
            errors.put(m_bean.getConvertBundle().getString("ASM_TARGET_NAME"), 
              m_bean.getConvertBundle().getString("ASM_TARGET_NAME_ERR"));
            
            statuses.put(m_bean.getConvertBundle().getString("ASM_TARGET_NAME"), "error");

          } else if (m_bean.getAsmOracleHome() == null || m_bean.getAsmOracleHome().length() == 0) {
            
            // ASM oracle home missing on host
            errors.put(m_bean.getConvertBundle().getString("ORACLE_HOME_PROMPT"), 
              m_bean.getConvertBundle().getString("ASM_ORACLE_HOME_ERR"));
            
            statuses.put(m_bean.getConvertBundle().getString("ORACLE_HOME_PROMPT"), "error");
            
          } else if (m_bean.getSysPassword() == null || m_bean.getSysPassword().length() == 0) {
            
            // ASM SYS password is empty
            errors.put(m_bean.getConvertBundle().getString("SYS_PASSWORD_PROMPT"), 
              m_bean.getConvertBundle().getString("ASM_PASSWORD_ERR"));
            
            statuses.put(m_bean.getConvertBundle().getString("SYS_PASSWORD_PROMPT"), "error");
          
          } else if (m_bean.getAsmPort() == null || m_bean.getAsmPort().length() == 0) {
            
            // ASM port is empty
            errors.put(m_bean.getConvertBundle().getString("PORT"), 
              m_bean.getConvertBundle().getString("ASM_PORT_ERR"));
            
            statuses.put(m_bean.getConvertBundle().getString("PORT"), "error");

          } else if (m_bean.getAsmSID() == null || m_bean.getAsmSID().length() == 0) {
            
            // ASM SID is empty
            errors.put(m_bean.getConvertBundle().getString("SID"), 
              m_bean.getConvertBundle().getString("ASM_SID_ERR"));
            
            statuses.put(m_bean.getConvertBundle().getString("SID"), "error");
              
          } else if (userName == null || userName.length() == 0) {  
           
            // host username is empty
            m_bean.setUserNameError(m_bean.getConvertBundle().getString("HOST_USERNAME_ERR"));
            
            errors.put(m_bean.getConvertBundle().getString("USERNAME_PROMPT"),
              m_bean.getConvertBundle().getString("HOST_USERNAME_ERR"));
            
            statuses.put(m_bean.getConvertBundle().getString("USERNAME_PROMPT"), "error");
              
          } else if (password == null || password.length() == 0) {
              
            // host password is empty
            m_bean.setPasswordError(m_bean.getConvertBundle().getString("HOST_PASSWORD_ERR"));
            
            errors.put(m_bean.getConvertBundle().getString("PASSWORD_PROMPT"),
              m_bean.getConvertBundle().getString("HOST_PASSWORD_ERR"));
            
            statuses.put(m_bean.getConvertBundle().getString("PASSWORD_PROMPT"),
              "error");
              
              
          } else if (!isASMConnectionValidatedWhenAddingTarget(errors))   {
 
            if (errors.isEmpty())  {
              errors.put(m_bean.getConvertBundle().getString("ASM_INSTANCE_NAME_PROMPT"), 
                         m_bean.getConvertBundle().getString("ASM_CONNECTION_ERR"));
            }
 
          } else if (!isRACValidated(errors))  {
            if (errors.isEmpty())   {
              errors.put(m_bean.getConvertBundle().getString("ASM_INSTANCE_NAME_PROMPT"), 
                         m_bean.getConvertBundle().getString("ASM_CONN_ERR_RAC"));            
            }          
          } else {
            // The check records its own errors
            isHostCredentialsValidated(hostName, userName, password, errors);
          }          
        }
           
        // Credentials are saved only after a clean pass, including the case where neither ASM
        // branch applied and only the agent check ran.
        if (errors.isEmpty())   {
          // Save the credentials
          m_bean.saveCreds(m_bean.getPageInfo());
        }
        
      } else if (pageName.indexOf("database/convert/convert_SourceOptions") >= 0) {
        
        // Source options page. In order, stopping at the first failure: a chosen pfile must have a
        // path, dg_broker_start must be off when database files are converted, the large pool must
        // be big enough, database files need a working directory, and at least one file kind must
        // be chosen; only then does the host verification run.
        if (m_bean.getPfileUsed() && m_bean.getPfile().length() == 0)   {
          errors.put(m_bean.getConvertBundle().getString("INIT_ORA_PATH"), 
                     m_bean.getConvertBundle().getString("INIT_FILE_ERR"));
          statuses.put(m_bean.getConvertBundle().getString("INIT_ORA_PATH"), "error");          
        } else if ((m_bean.getConvertDatabaseFiles() == true) && isDgBrokerStartOn(errors)) {
          // The dg_broker_start initialization parameter is set to TRUE
          
          if (errors.isEmpty())   {
            // Reported as page-level mainText because it concerns a database parameter, not a
            // field; an SQL failure inside isDgBrokerStartOn returns false and so does not reach
            // this branch.
            errors.put("mainText", m_bean.getConvertBundle().getString("DG_BROKER_START_ON"));
            
            m_errorMainTextUsed = true;
          }          
          
        } else if (isLargepoolSizeTooSmall(errors))  {
          // isLargepoolSizeTooSmall also returns true after an SQL failure; the table then already
          // holds the SQL error and the formatted message is skipped.
          if (errors.isEmpty())  {
            Object[] messageArgument = new Object[] {"1", "1"};
            errors.put("mainText", MessageFormat.format(m_bean.getConvertBundle().getString("LARGE_POOL_SIZE_TOO_SMALL"), messageArgument));
          
            m_errorMainTextUsed = true;
          }                    
        } else if ((m_bean.getConvertDatabaseFiles() == true) && (m_bean.getWorkingDirLoc().length() == 0))   {
          // The working directory is required only when database files are converted; runs that
          // convert recovery files alone skip it.
          errors.put(m_bean.getConvertBundle().getString("WORKING_DIR_LOCATION"), 
                     m_bean.getConvertBundle().getString("WORK_LOCATION_NOT_SPECIFIED"));
            statuses.put(m_bean.getConvertBundle().getString("WORKING_DIR_LOCATION"), "error");
        } else if ((m_bean.getConvertDatabaseFiles() == false) && (m_bean.getConvertRecoveryAreaFiles() == false))   {
          // Keyed by the options header rather than a field label, and no statuses entry is added,
          // so no single field is marked.
          errors.put(m_bean.getConvertBundle().getString("SOURCE_OPTIONS_HEADER_1"),  m_bean.getConvertBundle().getString("NO_MIGRATION_OPTION_ERR"));
        } else {

          // Validation for database files migration
          if (!isMigrationPageValidated(hostName, userName, password, errors)) {
             // isMigrationPageValidated returns false either after recording an error or after
             // marking one srcOptionStatus entry; the table is empty only in the second case,
             // which is when srcOptionStatus has been set and can be read.
             if (errors.isEmpty())   {
               
               // Entries are tested in index order; since the verification stops at its first
               // failure, exactly one entry is NOK when this point is reached.
               if (srcOptionStatus[0].equals("NOK")) {
                 
                // init.ora file not exists
                 String filePath = m_bean.getSpfile();
               
                 // The message names the file the user chose, which is also the path that was
                 // verified on the host.
                 if (m_bean.getPfileUsed())
                   filePath = m_bean.getPfile();
               
                 Object[] messageArgument = {filePath}; 
                 errors.put(m_bean.getConvertBundle().getString("INIT_ORA_PATH"),
                   MessageFormat.format(m_bean.getConvertBundle().getString("INIT_FILE_NOT_EXIST"), messageArgument));
                 statuses.put(m_bean.getConvertBundle().getString("INIT_ORA_PATH"), "error");
               
               } else if (srcOptionStatus[1].equals("NOK")) {
                 
                 // No permission on the init.ora file
                 String filePath = m_bean.getSpfile();
                 
                 if (m_bean.getPfileUsed()) 
                   filePath = m_bean.getPfile();
                 
                 Object[] messageArgument = {filePath}; 
                 errors.put(m_bean.getConvertBundle().getString("INIT_ORA_PATH"),
                   MessageFormat.format(m_bean.getConvertBundle().getString("INIT_FILE_PERMISSION_ERR"), messageArgument));
                 statuses.put(m_bean.getConvertBundle().getString("INIT_ORA_PATH"), "error");
                 
               } else if (srcOptionStatus[2].equals("NOK")) {
                 // migration working location does not exist
                 Object[] messageArgument = {m_bean.getWorkingDirLoc()}; 
                 errors.put(m_bean.getConvertBundle().getString("WORKING_DIR_LOCATION"),
                   MessageFormat.format(m_bean.getConvertBundle().getString("WORK_LOCATION_NOT_EXIST"), messageArgument));
                 statuses.put(m_bean.getConvertBundle().getString("WORKING_DIR_LOCATION"), "error");               
               
               } else if (srcOptionStatus[3].equals("NOK")) {
                 
                 // No write permission on the migration working location
                 Object[] messageArgument = {m_bean.getWorkingDirLoc()}; 
                 errors.put(m_bean.getConvertBundle().getString("WORKING_DIR_LOCATION"),
                   MessageFormat.format(m_bean.getConvertBundle().getString("WORK_LOCATION_PERMISSION_ERR"), messageArgument));
                 statuses.put(m_bean.getConvertBundle().getString("WORKING_DIR_LOCATION"), "error");               
                 
               } else if (srcOptionStatus[4].equals("NOK")) {
                 
                 // Unique subdir location does not exist or write permission failure
                 Object[] messageArgument = {m_bean.getUniqueSrcSubDir()}; 
                 
                 // The argument is the unique subdirectory value stored in the bean rather than
                 // the working directory.
                 errors.put(m_bean.getConvertBundle().getString("WORKING_DIR_LOCATION"), 
                   MessageFormat.format(m_bean.getConvertBundle().getString("WORK_LOCATION_UNIQUE_SUBDIR"), messageArgument));
                 statuses.put(m_bean.getConvertBundle().getString("WORKING_DIR_LOCATION"), "error");         
                 
               } else if (srcOptionStatus[5].equals("NOK")) {
                 
                 // Unique subdir location does not have enough space;
                 Object[] messageArgument = {getRedoLogsSize(errors), m_bean.getWorkingDirLoc()}; 
                   
                 errors.put(m_bean.getConvertBundle().getString("WORKING_DIR_LOCATION"),
                   MessageFormat.format(m_bean.getConvertBundle().getString("WORK_LOCATION_SPACE_NOT_ENOUGH"), messageArgument));
                 statuses.put(m_bean.getConvertBundle().getString("WORKING_DIR_LOCATION"), "error");
                 
               } else if (srcOptionStatus[6].equals("NOK")) {
                 
                // Unique subdir location is invalid;
                 Object[] messageArgument = {m_bean.getUniqueSrcSubDirLeaf()}; 
                   
                 // A differing unique subdirectory goes to infos and statuses only, leaving errors
                 // empty; the host's subdirectory has already been stored in the bean.
                 infos.put(m_bean.getConvertBundle().getString("WORKING_DIR_LOCATION"),
                   MessageFormat.format(m_bean.getConvertBundle().getString("WORK_LOCATION_SUB_DIR_INVALID"), messageArgument));
                 statuses.put(m_bean.getConvertBundle().getString("WORKING_DIR_LOCATION"), "info");
                 
               } else if (srcOptionStatus[7].equals("NOK")) {
                 // migration working location does not exist
                 Object[] messageArgument = {m_bean.getWorkingDirLoc()}; 
                 // A changed working directory is only a warning shown as page-level mainText; the
                 // flag stops the defaulting step from replacing it with the generic warning text.
                 warnings.put("mainText", 
                   MessageFormat.format(m_bean.getConvertBundle().getString("WORKING_DIR_LOCATION_NOT_EXIST_WARN"), messageArgument));

                 m_warningMainTextUsed = true;                 
               }
             }            
          }
        }
      } else if (pageName.indexOf("database/convert/convert_DestOptions") >= 0) {
      
        // End-to-end validations
        m_bean.setShowDatabaseFileLocError(false);
        // With the reset above, all three highlight flags start false, so only the check that
        // fails in this submission sets one.
        m_bean.setShowRecoveryFileLocError(false);
        m_bean.setShowRecoveryFileSizeError(false);

        // Each type of file chosen to be converted needs a target disk group, recovery files also a size
        if (m_bean.getConvertDatabaseFiles() && (m_bean.getDiskGroupForDF() == null || m_bean.getDiskGroupForDF().length() == 0)) {
          m_bean.setShowDatabaseFileLocError(true);          
          
          errors.put(m_bean.getConvertBundle().getString("DATABASE_FILE_LOCATIONS_HEADER"), 
            m_bean.getConvertBundle().getString("DF_DISKGROUP_ERR"));
        } else if (m_bean.getConvertRecoveryAreaFiles() && (m_bean.getDiskGroupForRF() == null || m_bean.getDiskGroupForRF().length() == 0)) {
          m_bean.setShowRecoveryFileLocError(true);
          errors.put(m_bean.getConvertBundle().getString("RECOVERY_AREA_FILE_LOCATIONS_HEADER"),
            m_bean.getConvertBundle().getString("RF_DISKGROUP_ERR"));
        } else if (m_bean.getConvertRecoveryAreaFiles() && (m_bean.getRecoveryAreaSize() == null || 
          m_bean.getRecoveryAreaSize().length() == 0 || 
          m_bean.getRecoveryAreaSize().startsWith("-") || 
          m_bean.getRecoveryAreaSize().indexOf(".") >= 0 || 
          largerThanMaxBigInteger(m_bean.getRecoveryAreaSize(), errors, m_locale))) {
          // The recovery area size must be a whole non-negative number below 2^44: "1.5" fails on
          // the dot and "-3" on the sign before any parsing, and largerThanMaxBigInteger, tested
          // last, rejects "17592186044416".
          m_bean.setShowRecoveryFileSizeError(true);
          if (errors.isEmpty()){
            errors.put(m_bean.getConvertBundle().getString("RECOVERY_AREA_SIZE"), 
              m_bean.getConvertBundle().getString("RECOVERY_AREA_SIZE_ERR"));
          }          
        } else if (isAnyDiskGroupOnDestinationPageInvalid(errors)) {          
                  
          // isAnyDiskGroupOnDestinationPageInvalid either records an error itself or leaves
          // details in the m_voilating* fields; the page message is built from those fields only
          // when no error was recorded.
          if (errors.isEmpty()) {
            // An empty size list means no disk group was reported short of space, so the listed
            // names are groups missing from the ASM instance.
            if (!m_voilatingDiskGroup.equals("") && m_voilatingSize.equals("")) {
              // if some disk groups tested to be invalid because they are not found in the ASM instance,
              // only disk group names are shown in the message
              Object[] messageArgument = new Object[] {m_voilatingDiskGroup};                 
            
              errors.put("mainText", 
                        MessageFormat.format(m_bean.getConvertBundle().getString("DISKGROUP_NAME_INVALID"), messageArgument));

              m_errorMainTextUsed = true;        
            } else if (!m_voilatingDiskGroup.equals("") && !m_voilatingSize.equals("") && !m_voilatingRequiredSize.equals("")) {
              // if some disk groups tested to be invalid because of insufficient space,
              // disk group names, required/available sizes and file names are shown in the message
              Object[] messageArgument = new Object[] {m_voilatingDiskGroup, m_voilatingRequiredSize, m_voilatingSize, m_voilatingFileName};                 
              
              errors.put("mainText",
                         MessageFormat.format(m_bean.getConvertBundle().getString("DISKGROUP_SIZE_TOO_SMALL"), messageArgument));

              m_errorMainTextUsed = true;        
            }  // end of if-else                         
          } // end of if (errors.isEmpty())
        } else {
          // Reached only after the destination disk groups passed. The recovery group is compared
          // with the recovery space; if the lookup found no such group, m_diskgroupName makes the
          // invalid name message win over the space message.
          if (m_bean.getConvertRecoveryAreaFiles() && !isDiskgroupSizeEnough(m_bean.getDiskGroupForRF(), m_bean.getRecoverySpace(), "RF", errors))
          {
            m_bean.setShowRecoveryFileLocError(true);
            if (!m_diskgroupName.equals("OK"))    {         // Invalid disk group name
              errors.put(m_bean.getConvertBundle().getString("RECOVERY_AREA_FILE_LOCATIONS_HEADER"), 
                         m_bean.getConvertBundle().getString("DISKGROUP_INVALID_NAME"));          
            } else {                                      // Not enough space
              errors.put(m_bean.getConvertBundle().getString("RECOVERY_AREA_FILE_LOCATIONS_HEADER"), 
                         m_bean.getConvertBundle().getString("DISKGROUP_NOT_ENOUGH_SPACE_ERR"));
            }
          } else if ((m_bean.getConvertDatabaseFiles()) && (m_bean.getConvertSpfile()) && !(isSpfileNameUnique(m_bean.getUniqueSpfileNamePattern(), errors)))   {
            // isSpfileNameUnique returns false only after an SQL error, which it records; on
            // success it stores a free spfile name in the bean.
            if (errors.isEmpty())  {
              errors.put(m_bean.getConvertSpfileLabel(), 
                         m_bean.getConvertBundle().getString("CONVERT_SPFILE_ERROR"));
            }
          } else if (m_bean.getConvertRecoveryAreaFiles() && !isDiskgroupSizeEnough(m_bean.getDiskGroupForRF(), stringAddition(m_bean.getDatabaseSpace(), m_bean.getDatabaseSpace(), errors), "RF", errors))  {
            if (!m_diskgroupName.equals("OK"))  {          
              m_bean.setShowRecoveryFileLocError(true);        
              errors.put(m_bean.getConvertBundle().getString("RECOVERY_AREA_FILE_LOCATIONS_HEADER"), 
                       m_bean.getConvertBundle().getString("DISKGROUP_INVALID_NAME"));
            }
            
            // The Recovery Area disk group may not have enough space, warn the user
            if (!m_bean.getAsmTest())  {
              
              Object[] messageArgument = new Object[] {m_bean.getDiskGroupForRF()};  
              
              warnings.put("mainText", 
                           MessageFormat.format(m_bean.getConvertBundle().getString("RECOVERY_AREA_SIZE_WARN_1"), messageArgument));

              m_warningMainTextUsed = true;              
            }            
          
          }
        }
      } else if (pageName.indexOf("database/convert/convert_MultiplexLocations") >= 0) {

        // Error handling
        boolean anyInvalid;
        
        // Multiplex page. The buffer starts with a header line; the duplicate and dismount checks
        // append offending names to it, and it becomes mainText only when neither the not-found
        // nor the space details are set.
        StringBuffer msgBuffer = new StringBuffer(m_bean.getConvertBundle().getString("DEST_FILE_ERR"));
        
        // anyInvalid can be true with errors already filled by the helper; then the helper's entry
        // stands and no message is built here.
        anyInvalid = isAnyDiskGroupOnMultiplexPageInvalid(errors, msgBuffer);
        
        // The three message choices match the destination page: missing names only, then names
        // with sizes and files, then the collected buffer.
        if (errors.isEmpty()) {
          if (anyInvalid) {
            if (!m_voilatingDiskGroup.equals("") && m_voilatingSize.equals("")) {
              // if some disk groups tested to be invalid because they are not found in the ASM instance,
              // only disk group names are shown in the message
              Object[] messageArgument = new Object[] {m_voilatingDiskGroup};                 
            
              errors.put("mainText", 
                        MessageFormat.format(m_bean.getConvertBundle().getString("DISKGROUP_NAME_INVALID"), messageArgument));
            } else if (!m_voilatingDiskGroup.equals("") && !m_voilatingSize.equals("") && !m_voilatingRequiredSize.equals("")) {
              // if some disks tested to be invalid because of insufficient space,
              // both diskgroup names and available size/required size are shown in the message
              Object[] messageArgument = new Object[] {m_voilatingDiskGroup, m_voilatingRequiredSize, m_voilatingSize, m_voilatingFileName};                 
              
              errors.put("mainText", 
                        MessageFormat.format(m_bean.getConvertBundle().getString("DISKGROUP_SIZE_TOO_SMALL"), messageArgument));
            } else {
              // duplicated or dismounted locations collected in the message buffer
              errors.put("mainText", msgBuffer.toString());                         
            }  // end of if else
            
            m_errorMainTextUsed = true;        
          } // end of if (anyInvalid)
        } // end of if
        
      } else if (pageName.indexOf("database/convert/convert_AdvDestOptions") >= 0) {
        
        // Error handling
        boolean anyInvalid;
 
        // Customization page uses the same buffer scheme; here the buffer collects dismounted disk
        // groups, while empty target names are reported directly in errors.
        StringBuffer msgBuffer = new StringBuffer(m_bean.getConvertBundle().getString("DEST_FILE_ERR"));
        
        anyInvalid = isAnyDiskGroupOnCustomizationPageInvalid(errors, msgBuffer);        
          
        // Same Validation code with Multiplex Page begins
        if (errors.isEmpty()) {
          if (anyInvalid) {
            if (!m_voilatingDiskGroup.equals("") && m_voilatingSize.equals("")) {
              // if some disk groups tested to be invalid because they are not found in the ASM instance,
              // only disk group names are shown in the message
            
              Object[] messageArgument = new Object[] {m_voilatingDiskGroup};                 
            
              errors.put("mainText", 
                        MessageFormat.format(m_bean.getConvertBundle().getString("DISKGROUP_NAME_INVALID"), messageArgument));
            } else if (!m_voilatingDiskGroup.equals("") && !m_voilatingSize.equals("") && !m_voilatingRequiredSize.equals("")) {
              // if some disks tested to be invalid because of insufficient space,
              // both diskgroup names and available size/required size are shown in the message
            
              Object[] messageArgument = new Object[] {m_voilatingDiskGroup, m_voilatingRequiredSize, m_voilatingSize, m_voilatingFileName};                 
              
              errors.put("mainText", 
                        MessageFormat.format(m_bean.getConvertBundle().getString("DISKGROUP_SIZE_TOO_SMALL"), messageArgument));
            } else {
              // dismounted locations collected in the message buffer
              errors.put("mainText", msgBuffer.toString());                         
            }  // end of if else
            
            m_errorMainTextUsed = true;        
          } // end of if (anyInvalid)
        } // end of if
      // Same Validation code with Multiplex Page ends  
      
      } else if (pageName.indexOf("database/convert/convert_Schedule") >= 0) {
        
        // Schedule page: an empty job name is reported before the repository is asked about
        // uniqueness.
        if ((m_bean.getJobName() == null || m_bean.getJobName().length() == 0)) {
          // Job name missing field error
          errors.put(m_bean.getConvertBundle().getString("JOB_NAME_PROMPT"),
                      m_bean.getConvertBundle().getString("JOB_NAME_EMPTY"));
          
          statuses.put(m_bean.getConvertBundle().getString("JOB_NAME_PROMPT"), "error");      
                    
        } else if (!isJobNameUnique(m_bean.getJobName(), errors))    {
          // isJobNameUnique returns false both for a taken name and after an SQL error; the error
          // case leaves the table non-empty, so the name-exists message is added only for a real
          // duplicate.
          if (errors.isEmpty()) 
            {
            // job name found to be not unique
            errors.put(m_bean.getConvertBundle().getString("JOB_NAME_PROMPT"),
                       m_bean.getConvertBundle().getString("JOB_NAME_EXIST"));
                    
            statuses.put(m_bean.getConvertBundle().getString("JOB_NAME_PROMPT"), "error");
            }
        }
      }
      
      // Defaulting shared by all pages: a non-empty errors table gets a titleText, and a generic
      // mainText when none was set; field entries keep their label keys beside these two reserved
      // keys.
      if (errors != null && !errors.isEmpty()) {    
        // Make sure there is always a title for the error dialog
        String errorTitleText = (String)errors.get("titleText");   
        String errorMainText = (String)errors.get("mainText");
           
        if ((errorTitleText == null) || (errorTitleText.equals(""))) { 
          //There is no title - use default
          errors.put("titleText", m_bean.getConvertBundle().getString("ERR_TITLE_TEXT"));
        }        
          
        // The generic text is added only when no page-level message was recorded; a blank mainText
        // counts as none.
        if (!m_errorMainTextUsed && ((errorMainText == null) || (errorMainText.equals("")))) {
          errors.put("mainText", m_bean.getConvertBundle().getString("ERR_MAIN_TEXT"));
        }       
      }            

      if (warnings != null && !warnings.isEmpty()) {
        
        // A non-empty warnings table always gets the general title, replacing any earlier one,
        // plus the generic main text and the continue question unless a specific warning set the
        // flag.
        warnings.put("titleText", m_bean.getConvertBundle().getString("GENERAL_WARNING"));
        
        if (!m_warningMainTextUsed) {
          warnings.put("mainText", (new StringBuffer())
                                    .append(m_bean.getConvertBundle().getString("WARNING_MAIN_TEXT"))
                                    .append(m_bean.getConvertBundle().getString("WANT_TO_CONTINUE"))
                                    .toString()  
                     );
        }        
      }
    
      if (infos != null && !infos.isEmpty()) {
        
        // Info entries get the info title and, unless the info flag is set, the generic info text;
        // the unique subdirectory case of the source options page is the only place validate
        // writes to infos.
        infos.put("titleText", m_bean.getConvertBundle().getString("INFO_TITLE_TEXT"));
        
        if (!m_infoMainTextUsed) {      
          infos.put("mainText", m_bean.getConvertBundle().getString("INFO_MAIN_TEXT"));
        }        
      }     
    } // end of else
  }

  /**
   *  Returns the redo logs size
   */
  private String getRedoLogsSize(Hashtable errors)   {
    
    // Delegates to the bean, which reports failures through errors; isMigrationPageValidated
    // treats any new entry as a failed fetch.
    return m_bean.getRedoLogsSize(errors);
    
  }

  /**
   *  Returns the control files size
   */
  private String getControlFilesSize(Hashtable errors)   {
    
    // Delegates to the bean; its result is added to the redo log size to size the database disk
    // group when datafiles are customized.
    return m_bean.getControlFilesSize(errors);
  }     
  
  /**
   * Sums column 3 of the tempfile table, parsing each value as a double and truncating the running
   * total to long at every step: "1.5","1.5" gives 1 then 2, so "2". Returns "0" with no bean,
   * table or data source; a bad number records GENERAL_ERROR with the parser message and also
   * returns "0".
   */
  private String getTempfilesSize(Hashtable errors)   {
    
    long total_logblock_size = (long)0;  
    String result = "0";
    ArrayList dataSource = null;
    ConvertUIDataSource dbTempfileTDS = null;
    ConvertDataSource cds = null;
    double file_size;
    String logblock_size_str;

    try {
      
      if (m_bean == null) return result;

      if ( (dbTempfileTDS = m_bean.getTempfileListTableConvert() ) == null)
        return result;
  
      if ( (cds = (ConvertDataSource)dbTempfileTDS.getTwoDDataSource() ) == null)
        return result;

      for (int i=0; i < cds.getRowCount(); i++) {

        logblock_size_str = (String)cds.getDataAt(i, 3);
        file_size = Double.parseDouble(logblock_size_str);
        total_logblock_size = (long)(total_logblock_size + file_size);
      }

      result = String.valueOf(total_logblock_size);
    
    } catch (NumberFormatException nfe) {
      
      // The message bundle class is looked up once and cached in convertMsgClass; each inline
      // ResourceBundle.getBundle call in this class repeats this pattern, static methods passing
      // their own locale.
      errors.put(ResourceBundle.getBundle((convertMsgClass == null ? (convertMsgClass = ConvertBeanValidator.classForName("oracle.sysman.db.rsc.convert.ConvertMsg")) : convertMsgClass).getName(), m_locale).getString("GENERAL_ERROR"), nfe.getMessage()); 
    }
    
    return result;
  }


  /**
   * Joins column 1 of the log file table with semicolons and no trailing one: rows "a","b" give
   * "a;b". A null table or data source yields an empty string with no error; only a null bean
   * records INTERNAL_ERR under mainText.
   */
  private String getLogfilesName(Hashtable errors)   {
    
    String result = "";
    ArrayList dataSource = null;
    ConvertUIDataSource dbLogfileTDS = null;

    if (m_bean != null) {
      if ( (dbLogfileTDS = m_bean.getLogfileListTableConvert() ) != null) {  
      
        ConvertDataSource cds;
        if ( (cds = (ConvertDataSource)dbLogfileTDS.getTwoDDataSource() ) != null) {
          for (int i=0; i < cds.getRowCount(); i++) {
        
            String tmpResult = (String)cds.getDataAt(i, 1);      
            String separator = (i > 0) ? ";" : "";
            result = result + separator + tmpResult;
          }
        }      
      }
    } else {
      // Internal error in this case
      errors.put("mainText", ResourceBundle.getBundle((convertMsgClass == null ? (convertMsgClass = ConvertBeanValidator.classForName("oracle.sysman.db.rsc.convert.ConvertMsg")) : convertMsgClass).getName(), m_locale).getString("INTERNAL_ERR"));     
    }
      
    return result;
  }

  /**
   * Same join over column 0 of the tempfile table.
   */
  private String getTempfilesName(Hashtable errors)   {
    
    String result = "";
    ArrayList dataSource = null;
    ConvertUIDataSource dbTempfileTDS = null;

    if (m_bean != null) {
      if ( (dbTempfileTDS = m_bean.getTempfileListTableConvert() ) != null) {  
      
        ConvertDataSource cds;
        if ( (cds = (ConvertDataSource)dbTempfileTDS.getTwoDDataSource() ) != null) {
          for (int i=0; i < cds.getRowCount(); i++) {
        
            String tmpResult = (String)cds.getDataAt(i, 0);      
            String separator = (i > 0) ? ";" : "";
            result = result + separator + tmpResult;
          }
        }      
      }
    } else {
      // Internal error in this case
      errors.put("mainText", ResourceBundle.getBundle((convertMsgClass == null ? (convertMsgClass = ConvertBeanValidator.classForName("oracle.sysman.db.rsc.convert.ConvertMsg")) : convertMsgClass).getName(), m_locale).getString("INTERNAL_ERR"));     
    }
      
    return result;
  }

  /**
   * Same join over column 0 of the bean's review recovery file table; the result names the
   * recovery row when getIsMigrateRecoveryFilesForReview is true.
   */
  private String getRecoveryfilesName(Hashtable errors)   {
    
    String result = "";
    ArrayList dataSource = null;
    ConvertUIDataSource dbRecoveryfileTDS = null;

    if (m_bean != null) {
      if ( (dbRecoveryfileTDS = m_bean.getReviewRecoveryfileListTable() ) != null) {  
      
        ConvertDataSource cds;
        if ( (cds = (ConvertDataSource)dbRecoveryfileTDS.getTwoDDataSource() ) != null) {
          for (int i=0; i < cds.getRowCount(); i++) {
        
            String tmpResult = (String)cds.getDataAt(i, 0);      
            String separator = (i > 0) ? ";" : "";
            result = result + separator + tmpResult;
          }
        }      
      }
    } else {
      // Internal error in this case
      errors.put("mainText", ResourceBundle.getBundle((convertMsgClass == null ? (convertMsgClass = ConvertBeanValidator.classForName("oracle.sysman.db.rsc.convert.ConvertMsg")) : convertMsgClass).getName(), m_locale).getString("INTERNAL_ERR"));     
    }
      
    return result;
  }


  /**
   *  Returns disk groups specification of databse files which are to be migrated to multiple locations
   *
   *  An entry in list has a String[] array of its diskgroup name, total size of the log and control files, and their names
   *
   */
  private ArrayList getMultiplexDiskGroupSpec(Hashtable errors)
  {  
    
    // Builds one row per filled location field, in order 1 to 5, each with the same total size and
    // the same name list, so each location is checked against the whole set. Log sizes come from
    // column 2 and names from column 1; each control file adds its column 0 name and a fixed 10.
    // The total is truncated to long after each addition: log sizes "50.5","50.5" give 50 then
    // 100, and two control files raise it to 120.
    ArrayList result = null;
    ConvertUIDataSource dbMltplLogfileTDS = null;
    ConvertUIDataSource dbMltplControlfileTDS = null;
    ConvertDataSource cds;
    ConvertDataSource cds_cf;
    String logfiles = "";
    String controlfiles = "";   
    long total_file_size = (long)0;

    if (m_bean != null) {
      if ( (dbMltplLogfileTDS = m_bean.getLogfileListTableConvert() ) != null) { 
        
        if ( (cds = (ConvertDataSource)dbMltplLogfileTDS.getTwoDDataSource() ) != null) {
          for (int i=0; i < cds.getRowCount(); i++) 
          {
            String tmpResult = (String)cds.getDataAt(i, 1);
            String separator = (i > 0) ? ";" : "";
            
            logfiles += separator + tmpResult;
            // Size strings must parse as numbers; this method has no handler for
            // NumberFormatException.
            double size = Double.parseDouble( (String)cds.getDataAt(i, 2) );
            total_file_size = (long)(total_file_size + size);
          }
        }
      }

      if ( (dbMltplControlfileTDS = m_bean.getControlfileListTableConvert() ) != null) {
        if ( (cds_cf = (ConvertDataSource)dbMltplControlfileTDS.getTwoDDataSource() ) != null) {
          for (int i=0; i < cds_cf.getRowCount(); i++) {
            String tmpResult = (String)cds_cf.getDataAt(i, 0);
            // Each control file name is prefixed with a semicolon so it joins onto the log list
            // directly; with no log files the combined list starts with a semicolon.
            controlfiles += ";" + tmpResult;
            
            total_file_size = (long)(total_file_size + Double.parseDouble("10"));
          }   
        }
      }
    
      String total = String.valueOf(total_file_size);
    
      String dbFileName = logfiles + controlfiles; 

      // The list exists only when the bean is present; with a null bean the caller gets null plus
      // the INTERNAL_ERR entry and must stop on the non-empty errors table.
      result = new ArrayList();
      String[] diskgrpSpec = null;
        
      if (m_bean.getLocation_1() != null && !m_bean.getLocation_1().equals("")) 
      {
        diskgrpSpec = new String[3];
        diskgrpSpec[0] = m_bean.getLocation_1();
        diskgrpSpec[1] = total;
        diskgrpSpec[2] = dbFileName;
        
        result.add(diskgrpSpec);
      }
      
      if (m_bean.getLocation_2() != null && !m_bean.getLocation_2().equals("")) 
      {
        diskgrpSpec = new String[3];
        diskgrpSpec[0] = m_bean.getLocation_2();
        diskgrpSpec[1] = total;
        diskgrpSpec[2] = dbFileName;
        
        result.add(diskgrpSpec);
      }
      
      if (m_bean.getLocation_3() != null && !m_bean.getLocation_3().equals(""))
      {
        diskgrpSpec = new String[3];
        diskgrpSpec[0] = m_bean.getLocation_3();
        diskgrpSpec[1] = total;
        diskgrpSpec[2] = dbFileName;
        
        result.add(diskgrpSpec);
      }
      
      if (m_bean.getLocation_4() != null && !m_bean.getLocation_4().equals(""))
      {
        diskgrpSpec = new String[3];
        diskgrpSpec[0] = m_bean.getLocation_4();
        diskgrpSpec[1] = total;
        diskgrpSpec[2] = dbFileName;
        
        result.add(diskgrpSpec);
      }
      
      if (m_bean.getLocation_5() != null && !m_bean.getLocation_5().equals(""))
      {
        diskgrpSpec = new String[3];
        diskgrpSpec[0] = m_bean.getLocation_5();
        diskgrpSpec[1] = total;
        diskgrpSpec[2] = dbFileName;
        
        result.add(diskgrpSpec);
      }
    } else {
      // Internal error in this case
      errors.put("mainText", ResourceBundle.getBundle((convertMsgClass == null ? (convertMsgClass = ConvertBeanValidator.classForName("oracle.sysman.db.rsc.convert.ConvertMsg")) : convertMsgClass).getName(), m_locale).getString("INTERNAL_ERR"));     
    }
    
    return result;
  }   
  
  /**
   *  Returns disk groups specification for databse files which are to be migrated to customized locations
   *
   *  An entry in list has a String[] array of its diskgroup name, size, and primary name
   */
  private ArrayList getDatafileDiskGroupSpec(Hashtable errors)
  {  
    
    // Builds one row per datafile in table order: column 4 as the target disk group, column 1 as
    // the size and column 0 as the file name. A table without a data source gives an empty list; a
    // missing bean or table gives null plus an INTERNAL_ERR mainText.
    ArrayList result = null;
    ConvertUIDataSource dbRemapDatafileTDS = null; 
    ConvertDataSource cds;

    if (m_bean != null) {
      if ( (dbRemapDatafileTDS = m_bean.getDatafileListTableConvert() ) != null) {    
      
        result = new ArrayList();    
        String defaultDiskgroup;
        String sizeStr;
        String nameStr;
      
        String[] diskgrpSpec = null;
      
      
        if ( (cds = (ConvertDataSource)dbRemapDatafileTDS.getTwoDDataSource() ) != null) {
          for (int i=0; i < cds.getRowCount(); i++)   //one disk group at a time
          {
            diskgrpSpec = new String[3];
            defaultDiskgroup = (String)cds.getDataAt(i, 4);
            sizeStr = (String)cds.getDataAt(i, 1);   // size
            nameStr = (String)cds.getDataAt(i, 0);   // primary file location name
            diskgrpSpec[0] = defaultDiskgroup;
            diskgrpSpec[1] = sizeStr;
            diskgrpSpec[2] = nameStr;
            result.add(diskgrpSpec);
          }
        }        
      } else {
        // Internal error in this case
        errors.put("mainText", ResourceBundle.getBundle((convertMsgClass == null ? (convertMsgClass = ConvertBeanValidator.classForName("oracle.sysman.db.rsc.convert.ConvertMsg")) : convertMsgClass).getName(), m_locale).getString("INTERNAL_ERR"));     
      }
    } else {
      // Internal error in this case
      errors.put("mainText", ResourceBundle.getBundle((convertMsgClass == null ? (convertMsgClass = ConvertBeanValidator.classForName("oracle.sysman.db.rsc.convert.ConvertMsg")) : convertMsgClass).getName(), m_locale).getString("INTERNAL_ERR"));     
    }
    
    return result;
  }     
  
  /**
   *  Test the whole list of the combined (primary, recovery files ...) file list against a standard list,
   *  and find if any duplicate exists
   *
   */
  private boolean isAnyDuplicateFile(String[] fileNames, /*out*/StringBuffer errorMessages)
  {  
    // Remembers every value seen and appends each repeat after the first, so "A","B","A","A"
    // appends "A;\n" twice, then one DEST_FILE_DUPLICATE sentence. Callers pass disk group names
    // from column 0, so on the multiplex page this catches a location given twice.
    Hashtable primaryFiles = new Hashtable();
    boolean anyDuplicate = false;

    for (int i = 0; i < fileNames.length; i++) {
      if (primaryFiles.containsKey(fileNames[i])) {
        errorMessages.append(fileNames[i] + ";\n");
        anyDuplicate = true;
      }
      primaryFiles.put(fileNames[i], "");
    }      
    
    if (anyDuplicate)
      errorMessages.append( ResourceBundle.getBundle((convertMsgClass == null ? (convertMsgClass = ConvertBeanValidator.classForName("oracle.sysman.db.rsc.convert.ConvertMsg")) : convertMsgClass).getName(), m_locale). getString("DEST_FILE_DUPLICATE") );
      
    return anyDuplicate;

  }

  /**
   *  Test location field against empty path
   *
   */
  private boolean isAnyEmptyFileName(String [] fileNameList, Hashtable errors) {
  
    // Only the empty string and a single blank count as empty; two spaces pass. The first empty
    // value ends the scan and puts DEST_FILE_LOCATION_EMPTY under mainText, making the errors
    // table non-empty for the caller.
    boolean anyEmpty = false;

    for (int i = 0; i < fileNameList.length; i++) {
      if (fileNameList[i].equals("") || fileNameList[i].equals(" ")) {
        anyEmpty = true;
        break;
      }
    }

    if (anyEmpty) {
        errors.put("mainText", ResourceBundle.getBundle((convertMsgClass == null ? (convertMsgClass = ConvertBeanValidator.classForName("oracle.sysman.db.rsc.convert.ConvertMsg")) : convertMsgClass).getName(), m_locale). getString("DEST_FILE_LOCATION_EMPTY"));
    }

    return anyEmpty;

  }


  /**
   *  Test the value against invalid characters, such as blank space, &lt;, &gt; ...
   *  Return invalid file locations with error messages
   *
   */
  private boolean isAnyInvalidCharacterInFileName(String [] fileNameList, StringBuffer errorMessages) {

    // Each value containing a blank, < or > is appended with ";\n", followed by one
    // DEST_FILE_INVALID_CHAR sentence; any hit also sets m_invalidCharStatus to NOK.
    int i = 0;
    boolean anyInvalid = false;
    String blankSpace = " ";  // blank space 
    String lessThan   = "<";  // left angle bracket <
    String greatThan  = ">";  // right angle bracket >


    for (i = 0; i < fileNameList.length; i++) {
      if (fileNameList[i].indexOf(blankSpace) != -1 || fileNameList[i].indexOf(lessThan) != -1 || fileNameList[i].indexOf(greatThan) != -1) {
        errorMessages.append(fileNameList[i] + ";\n");
        anyInvalid = true;
      }
    }

    if (anyInvalid) {
      m_invalidCharStatus = "NOK";
      errorMessages.append( ResourceBundle.getBundle((convertMsgClass == null ? (convertMsgClass = ConvertBeanValidator.classForName("oracle.sysman.db.rsc.convert.ConvertMsg")) : convertMsgClass).getName(), m_locale). getString("DEST_FILE_INVALID_CHAR") );

    }

    return anyInvalid;

  }   


  /**
   * Returns, in order, the entries of currentFileNameList that match no entry of
   * originalFileNameList, keeping repeats: current a,b,c,a against original b gives a,c,a. Every
   * pair is compared, so cost grows with the product of the two lengths; nothing changed yields an
   * empty array, not null.
   */
  private String[] getChangedFileNames(String [] originalFileNameList, String [] currentFileNameList) 
  {

    Vector vChangedFileNames = new Vector();
    String [] changedFileNames = null;

    int i = 0;
    int j = 0;
    boolean found = false;

    for (i = 0; i < currentFileNameList.length; i++) 
    {
      found = false;

      for (j = 0; j < originalFileNameList.length; j++) 
      {
        if (currentFileNameList[i].equals(originalFileNameList[j]))
        {
           found = true;
           break;
        }
      }  // end of for j

      if (!found)   
         vChangedFileNames.add(currentFileNameList[i]);
        
    }  // end of for i

    if (vChangedFileNames != null && !vChangedFileNames.isEmpty()) 
    {
       changedFileNames = new String[vChangedFileNames.size()];
       vChangedFileNames.copyInto( changedFileNames );
    }
    else changedFileNames = new String[0];

    return changedFileNames;

  }    


  /**
   * Gets an ASM connection from the bean, which records its own failure reasons. On success it
   * sets default disk groups for the lists of values and registers the connection with
   * LovController under this page's info. It returns true whenever a connection was obtained, even
   * if those later steps recorded errors; the connected flag is set only when errors stayed empty.
   */
  private boolean isASMConnectionValidated(Hashtable errors) {

    EMConnection asmConnection = (EMConnection)m_bean.getASMConnection(errors, m_locale);

    if (asmConnection == null)
      return false;
    else {
    // Set EM connection for the LOV Controller
        m_bean.setDefaultDiskGroupsForLovs(errors);
        
        LovController.setSpecialEMConnection(m_bean.getPageInfo(), asmConnection);
        
        if (errors.isEmpty()) {
          m_bean.setAsmConnected(true);
        }        

      return true;  
    } // end of else
  }  

  /**
   * Same steps as isASMConnectionValidated, but the connection comes from
   * getASMConnectionWithoutRepTarget, used in the branch where the ASM connection details are
   * entered on the page.
   */
  private boolean isASMConnectionValidatedWhenAddingTarget(Hashtable errors) {

    EMConnection asmConnection = (EMConnection)m_bean.getASMConnectionWithoutRepTarget(errors);

    if (asmConnection == null)
      return false;
    else   {
        // Set EM connection for the LOV Controller
        m_bean.setDefaultDiskGroupsForLovs(errors);
        
        LovController.setSpecialEMConnection(m_bean.getPageInfo(), asmConnection);
        
        if (errors.isEmpty()) {           
           m_bean.setAsmConnected(true);
        }                
        return true;    
    }  // end of else 
    
  }  

  /**
   * Checks on the source host that the OS account authenticates and reports DBA membership, via
   * ConvertVerify.isOSAuthenticated over a connection from ConvertBean.getConnection. The reply is
   * positional: 0 and 1 are login times, 2 an error text (empty on success), 3 the membership as
   * OK or NOK. A connection failure is copied with its titleText as key and mainText as value;
   * each failure returns false with an entry in errors.
   */
  private boolean isHostCredentialsValidated(String host, String hostUserName, String hostPassword, Hashtable errors) {

     String mesg = null;
     ArrayList al = new ArrayList();
     String hasDBA;
     OracleConnection cn = null;
     Hashtable tempErrors = new Hashtable();
      
     cn = ConvertBean.getConnection(m_bean.getPageInfo(), tempErrors, m_locale);
         
     if (!tempErrors.isEmpty()) 
     {
       errors.put((String)tempErrors.get("titleText"), (String)tempErrors.get("mainText"));
       return false;
     }    
     
     try {
     
       al = ConvertVerify.isOSAuthenticated(cn,
                                         host, "host",
                                         hostUserName,
                                         hostPassword,
                                         m_bean.getOracleHome(),
                                         m_bean.getOracleSid(),
                                         m_bean.getSrcDBUsrname(),
                                         m_bean.getSrcDBPassword(),
                                         m_locale,
                                         m_bean.getPageInfo());
     }  
     catch (IOException ioe) {
       if (m_logger.isEnabledFor(Priority.ERROR)) m_logger.error("ConvertBeanValidator.isHostCredentialsValidated(): IOException " + ioe.getMessage());

       errors.put(ResourceBundle.getBundle((convertMsgClass == null ? (convertMsgClass = ConvertBeanValidator.classForName("oracle.sysman.db.rsc.convert.ConvertMsg")) : convertMsgClass).getName(), m_locale).getString("GENERAL_ERROR"), 
                      ioe.getMessage());

       return false;
     }
    
     String lastLoginTime = (String) al.get(0);
     String lastLoginFailedTime = (String) al.get(1);
     String errorText = (String) al.get(2);
    
     if (errorText.length() != 0)
     {
         errors.put(ResourceBundle.getBundle((convertMsgClass == null ? (convertMsgClass = ConvertBeanValidator.classForName("oracle.sysman.db.rsc.convert.ConvertMsg")) : convertMsgClass).getName(), m_locale).getString("REMOTE_OP_ERROR"), errorText);
         if (m_logger.isEnabledFor(Priority.ERROR))
            m_logger.error("ConvertBeanValidator.isHostCredentialsValidated(): " +
                            "Error: " + errorText);

         return false;
     }
     
     hasDBA = "NOK";
         
     // A reply without a fourth entry leaves hasDBA at NOK, so it counts as no DBA membership.
     if (al.size() >= 4) {
       hasDBA = (String) al.get(3);
       if (m_logger.isDebugEnabled())  m_logger.debug("ConvertBeanValidator.isHostCredentialsValidated(): dbaMember is " + hasDBA);
     }

     if ((hasDBA == null) || (hasDBA.equals("NOK")))   {
        errors.put(ResourceBundle.getBundle((convertMsgClass == null ? (convertMsgClass = ConvertBeanValidator.classForName("oracle.sysman.db.rsc.convert.ConvertMsg")) : convertMsgClass).getName(), m_locale).getString("GENERAL_ERROR"), 
                      ResourceBundle.getBundle((convertMsgClass == null ? (convertMsgClass = ConvertBeanValidator.classForName("oracle.sysman.db.rsc.convert.ConvertMsg")) : convertMsgClass).getName(), m_locale).getString("SYSDBA_MEMBER_ERR"));
        return false;
     } else
       return true;
       
  }    

  /**
   * Runs the source options host checks in one remote call and maps the reply to srcOptionStatus.
   * The reply is positional: 2 error text, 3 init file exists, 4 init file permission, 5 existing
   * working directory, 6 write permission, 7 unique subdirectory, 8 free space. It returns false
   * at the first failed check after marking that index, or after recording an error; on success it
   * sets the default recovery area size.
   */
  private boolean isMigrationPageValidated(String host, String hostUserName, String hostPassword, Hashtable errors) {
    
    String mesg = null;
    ArrayList al = new ArrayList();
    String initFileExist = "NOK";
    String initDirPermission = "NOK";
    OracleConnection cn = null;
    Hashtable tempErrors = new Hashtable();
      
     cn = ConvertBean.getConnection(m_bean.getPageInfo(), tempErrors, m_locale);
         
     if (!tempErrors.isEmpty()) {
       errors.put((String)tempErrors.get("titleText"), (String)tempErrors.get("mainText"));
       
       return false;
     }    
     
    String workDir = m_bean.getWorkingDirLoc();
    // The requested unique subdirectory is the working directory plus the bean's leaf name; it is
    // sent to the host and later compared with the subdirectory the host reports.
    String uniqueSubdirPath = ConvertUIUtil.addSubdir(workDir, m_bean.getUniqueSrcSubDirLeaf());

    String pfilePath = m_bean.getSpfile();
    if (m_bean.getPfileUsed())
        pfilePath = m_bean.getPfile();         
     
    al = ConvertVerify.verifyMigrationPage(cn, host, "host", hostUserName,
                                 hostPassword, workDir, uniqueSubdirPath, pfilePath, m_locale);
    
    String lastLoginTime = (String) al.get(0);
    String lastLoginFailedTime = (String) al.get(1);
    String errorText = (String) al.get(2);
    
    if (errorText.length() != 0) {
     errors.put(ResourceBundle.getBundle((convertMsgClass == null ? (convertMsgClass = ConvertBeanValidator.classForName("oracle.sysman.db.rsc.convert.ConvertMsg")) : convertMsgClass).getName(), m_locale).getString("REMOTE_OP_ERROR"), errorText);       
     if (m_logger.isEnabledFor(Priority.ERROR))
        m_logger.error("ConvertBeanValidator.isMigrationPageValidated(): " +
                      "Error: " + errorText);
     return false;
    }    
    
    // initialize status array
    srcOptionStatus = new String[8];
    // All eight entries start OK after the remote error check, so an array from an earlier run is
    // replaced before any entry is marked.
    srcOptionStatus[0] = "OK";
    srcOptionStatus[1] = "OK";
    srcOptionStatus[2] = "OK";
    srcOptionStatus[3] = "OK";
    srcOptionStatus[4] = "OK";
    srcOptionStatus[5] = "OK";
    srcOptionStatus[6] = "OK";
    srcOptionStatus[7] = "OK";
    
    String wDir = "";
    String wPermission = "NOK";          
    String uniqueSubDir = "";
    String freespaceFlag = "NOK";
    
    // A shorter reply leaves the init file values at NOK and wDir empty, so the first check below
    // fails with index 0.
    if (al.size() >= 6) {
      
      initFileExist = (String) al.get(3);
      initDirPermission = (String) al.get(4);
      wDir = (String) al.get(5);
      
      // an init file inside ASM isn't checked on the host
      if ((pfilePath != null) && (pfilePath.startsWith("+"))) {
        initFileExist = "OK";
        initDirPermission = "OK";
      }
      
      if (m_logger.isDebugEnabled()) {
        m_logger.debug("ConvertBeanValidator.isMigrationPageValidated(): initFileExsit is " + initFileExist);
        m_logger.debug("ConvertBeanValidator.isMigrationPageValidated(): initDirPermission is " + initDirPermission);
        m_logger.debug("ConvertBeanValidator.isMigrationPageValidated(): existingDir is " + wDir); 
      }
    }

    // The init file checks apply whichever file kinds are converted; the working directory checks
    // apply only when database files are converted, otherwise the method goes straight to the
    // recovery area default.
    if ((initFileExist == null) || (!initFileExist.equals("OK"))) {
        srcOptionStatus[0] = "NOK";
        return false;
    } else if ((initDirPermission == null) || (!initDirPermission.equals("OK"))) {
        srcOptionStatus[1] = "NOK";
        return false;
    } else if (m_bean.getConvertDatabaseFiles()){
        if ((wDir == null) || wDir.equals("")) {
          srcOptionStatus[2] = "NOK";
          return false;
        }
      
      // Fewer than nine entries leave wPermission at NOK, so index 3 is marked.
      if (al.size() >= 9) {
        
        wPermission = (String) al.get(6);
        uniqueSubDir = (String) al.get(7);
        
        String freespaceInLocation = (String) al.get(8);
        
        // Get Redo Logs Size from database
        String redoLogsSize = getRedoLogsSize(errors);
        
        // A failed size fetch stops before any status is marked; its entry in errors tells
        // validate not to read srcOptionStatus.
        if (!errors.isEmpty()) {
          if (m_logger.isEnabledFor(Priority.ERROR))
              m_logger.error("ConvertBeanValidator.isMigrationPageValidated(): Error during getRedoLogsSize");
          return false;
        }
         
        // Free space must strictly exceed the redo log size: "2048" against "2048" fails and marks
        // index 5. A parse failure also marks it, but its GENERAL_ERROR entry then takes
        // precedence in validate.
        if (firstStringNumberLarger(freespaceInLocation, redoLogsSize, errors))
          freespaceFlag = "OK";
        else
          freespaceFlag = "NOK";
         
        if (m_logger.isDebugEnabled()) {
          m_logger.debug("ConvertBeanValidator.isMigrationPageValidated(): wPermission is " + wPermission);
          m_logger.debug("ConvertBeanValidator.isMigrationPageValidated(): uniqueSubDir is " + uniqueSubDir);         
          m_logger.debug("ConvertBeanValidator.isMigrationPageValidated(): freespaceInLocation is " + freespaceInLocation);
          m_logger.debug("ConvertBeanValidator.isMigrationPageValidated(): redoLogsSize is " + redoLogsSize);
          m_logger.debug("ConvertBeanValidator.isMigrationPageValidated(): freespaceFlag is " + freespaceFlag);          
        }
      }
      
      if ((wPermission == null) || (!wPermission.equals("OK"))) {
          srcOptionStatus[3] = "NOK";
          return false;
      } else if ((uniqueSubDir == null) || (uniqueSubDir.equals(""))) {
          srcOptionStatus[4] = "NOK";
          return false;
      } else if(!freespaceFlag.equals("OK")) {
          srcOptionStatus[5] = "NOK";
          return false;
      } else if (!uniqueSubDir.equals(uniqueSubdirPath)) {
          m_bean.setUniqueSrcSubDir(uniqueSubDir);
          srcOptionStatus[6] = "NOK";          
          return false;
      } else if (m_bean.isWorkingDirChanged() && (!wDir.equals(workDir))) {
          m_bean.setUniqueSrcSubDir(uniqueSubDir);
          srcOptionStatus[7] = "NOK";          
          return false;
      } else
          m_bean.setUniqueSrcSubDir(uniqueSubDir);
    } 

    // Reached only when every applicable check passed; the bean flag limits the default recovery
    // area size to one computation.
    setDefaultRecoveryAreaSize(errors);
    return true;
  }  

  /**
   * Formats DEST_FILE_SIZE_TOO_LARGE with the file size as argument 0 and the maximum as argument
   * 1.
   */
  private String getDestFileSizeTooLargeMsg(String fileSize, String maxDBSize)    {
    
    Object[] messageArguments = {fileSize, maxDBSize}; 
                                    
    return MessageFormat.format(m_bean.getConvertBundle().getString("DEST_FILE_SIZE_TOO_LARGE"), messageArguments);
    
  }
    
  /**
   * Asks the job repository through a fresh connection whether the name is free; an SQL failure
   * records GENERAL_ERROR and yields false.
   */
  private boolean isJobNameUnique(String jobName, Hashtable errors) {
 
    boolean isJobNameUnique = false;

    try   {
       isJobNameUnique = DBJobObject.isJobNameUnique(m_bean.getFreshRepConnection(), jobName);             
    } catch (SQLException sqle)   {
         errors.put(ResourceBundle.getBundle((convertMsgClass == null ? (convertMsgClass = ConvertBeanValidator.classForName("oracle.sysman.db.rsc.convert.ConvertMsg")) : convertMsgClass).getName(), m_locale).getString("GENERAL_ERROR"),
                    sqle.getMessage());
    }

    return isJobNameUnique;     
    
  }
  
  /**
   * Reads one disk group's usable free space and compares it with sizeNeeded. The query scales
   * FREE_MB by redundancy type: HIGH with FREE_MB 3000 yields 1000, so needing "900" passes and
   * "1000" fails because the test is strict. A missing group sets m_diskgroupName to NOK for the
   * error helpers; a null or empty free size, an SQL error or a parse error return false, the last
   * two with an entry in errors.
   */
  private boolean isDiskgroupSizeEnough(String diskgroupName, String sizeNeeded, String type, Hashtable errors) {
    
    String query;
    String[] params;
    boolean isDiskgroupSizeEnough = false;
    
    ArrayList dbResult = null;
    String[] dbColumn = null;
    String freeSize = null;
    
    try {

      query =  "\nSELECT decode(TYPE, 'HIGH', FREE_MB/3, 'NORMAL', FREE_MB/2, 'EXTERN', FREE_MB) \n" +
               "FROM V$ASM_DISKGROUP \n" +
               "WHERE NAME = ? \n";  
        
      params = new String[1];
      params[0] = diskgroupName;
        
      dbResult = ConvertUtil.executeQuery(m_bean.getASMConnection(errors), query, params);

      if (dbResult.size() <= 3) {   // no data row: the disk group is not found
        m_diskgroupName = "NOK";
        return false;
      } else {
        
        dbColumn = (String[])dbResult.get(3);    // data rows start at index 3
        
        if ((dbColumn == null) || (dbColumn.length == 0)) 
          ;
        else
          freeSize = dbColumn[0];
          
        if ((freeSize == null) || (freeSize.equals("")))
          ;
        else {
          if (Double.parseDouble(freeSize) > Double.parseDouble(sizeNeeded))
            isDiskgroupSizeEnough = true;
          else
            isDiskgroupSizeEnough = false;
        }
      } 
    
    } catch (SQLException sqle) {
       errors.put(ResourceBundle.getBundle((convertMsgClass == null ? (convertMsgClass = ConvertBeanValidator.classForName("oracle.sysman.db.rsc.convert.ConvertMsg")) : convertMsgClass).getName(), m_locale).getString("SQL_EXCEPTION_ERR"),
                  sqle.getMessage());
    }  catch (NumberFormatException nfe)   {
        errors.put(ResourceBundle.getBundle((convertMsgClass == null ? (convertMsgClass = ConvertBeanValidator.classForName("oracle.sysman.db.rsc.convert.ConvertMsg")) : convertMsgClass).getName(), m_locale).getString("GENERAL_ERROR"), 
                 nfe.getMessage());
      }   
      
      return isDiskgroupSizeEnough;
  }
  
  /**
   * Sets the bean's recovery area size once, guarded by the bean flag. The original size is cast
   * to long and divided by 1024 twice with integer division: 2147483648 gives 2048, anything below
   * 1048576 gives 0. Zero falls back to twice the database space; a parse error records
   * GENERAL_ERROR and leaves size and flag unchanged, so a later run retries.
   */
  private void setDefaultRecoveryAreaSize(Hashtable errors)   {

    double originalRASize;
    String recoveryAreaSize;
    
    if (m_bean.getDefaultRecoveryAreaSizeSet() == true)
      return;
       
    try{
      originalRASize = Double.parseDouble(m_bean.getOriginalRecoveryAreaSize(errors));
      recoveryAreaSize = String.valueOf((long)originalRASize/1024/1024);   
      
      if (recoveryAreaSize.equals("0"))  {
        recoveryAreaSize = stringAddition(m_bean.getDatabaseSpace(), m_bean.getDatabaseSpace(), errors);
      }
    
      m_bean.setRecoveryAreaSize(recoveryAreaSize);  
    
      m_bean.setDefaultRecoveryAreaSizeSet(true);
    
    } catch (NumberFormatException nfe)   {
      errors.put(ResourceBundle.getBundle((convertMsgClass == null ? (convertMsgClass = ConvertBeanValidator.classForName("oracle.sysman.db.rsc.convert.ConvertMsg")) : convertMsgClass).getName(), m_locale).getString("GENERAL_ERROR"), 
                 nfe.getMessage()); 
    }
  }    
  
  /**
   * Finds a free spfile name under the alias named after the database in the data disk group:
   * while the alias query returns a row, _1 is appended and the query repeated, so "spfile" can
   * become "spfile_1" then "spfile_1_1". The first name with no row is stored in the bean and true
   * returned; only an SQL error returns false, with SQL_EXCEPTION_ERR recorded.
   */
  private boolean isSpfileNameUnique(String spfileNamePattern, Hashtable errors)   {   

    String query;
    String[] params;

    ArrayList dbResult = null;
    String[] dbColumn = null;
        
    try {

      query =  "\nSELECT reference_index \n" +
             "FROM v$asm_alias \n" +
             "WHERE name =? and parent_index= \n" +
             "(SELECT reference_index FROM v$asm_alias a, v$asm_diskgroup d \n" +
             "WHERE a.group_number = d.group_number and d.name = ? and a.name = ? \n" + 
             "and a.parent_index = 16777216 * d.group_number)  \n"; 
 
      params = new String[3];
      params[0] = spfileNamePattern;                                                     
      params[1] = m_bean.getDiskGroupForDF();
      params[2] = m_bean.getDbName();
        
      dbResult = ConvertUtil.executeQuery(m_bean.getASMConnection(errors), query, params);
 
      // More than three entries means a data row exists, so the candidate name is already taken.
      while (dbResult.size() > 3) {
        params[0] = params[0] + "_1";     //add _1 to spfileNamePattern
        dbResult = ConvertUtil.executeQuery(m_bean.getASMConnection(errors), query, params);
      }
    
      m_bean.setUniqueSpfileName(params[0]);    // set unique spfile name
    
      return true;   
    
    } catch (SQLException sqle) {
       errors.put(ResourceBundle.getBundle((convertMsgClass == null ? (convertMsgClass = ConvertBeanValidator.classForName("oracle.sysman.db.rsc.convert.ConvertMsg")) : convertMsgClass).getName(), m_locale).getString("SQL_EXCEPTION_ERR"),
                  sqle.getMessage());

      return false;  
    }
    
  }  

  /**
   * Multiplex page checks in order, stopping at the first failure: building the spec, repeated
   * locations, dismounted disk groups, then space per location. Duplicate and dismounted names go
   * to errorMessage; missing and space details go to the m_voilating* fields; true with an empty
   * errors table tells validate to build the page message.
   */
  private boolean isAnyDiskGroupOnMultiplexPageInvalid(Hashtable errors, StringBuffer errorMessage) 
  {
  
    ArrayList dbMultiplexDiskGroupDataSource = getMultiplexDiskGroupSpec(errors);
     
    // Stops before the spec is used, since after an internal error it may be null.
    if (!errors.isEmpty())
      return true;  
    
    // If some file locations are found to be the same
    if (isAnyDuplicateFile(getColumnArrayByIndex(dbMultiplexDiskGroupDataSource, 0), /*out*/errorMessage))   
        return true;  
    
    if (isAnyDiskgroupDismounted(getColumnArrayByIndex(dbMultiplexDiskGroupDataSource, 0), /*out*/errorMessage, errors))  
        return true;

    // If some disk groups have insufficient space for the database file
    if (isAnyDiskGroupInvalid(dbMultiplexDiskGroupDataSource, errors))   
      return true;

    return false;
  }


  /**
   * Customization page checks in order: datafile spec, empty target names, dismounted disk groups,
   * then grouping rows by disk group and checking each group's summed size against its free space.
   */
  private boolean isAnyDiskGroupOnCustomizationPageInvalid(Hashtable errors, StringBuffer errorMessage) 
  {
  
    ArrayList dbCustomizedDiskGroupDataSource = getDatafileDiskGroupSpec(errors);
    
    if (!errors.isEmpty())
      return true;       
    
    if (isAnyEmptyFileName(getColumnArrayByIndex(dbCustomizedDiskGroupDataSource, 0), errors)) 
      return true;  
    
    if (isAnyDiskgroupDismounted(getColumnArrayByIndex(dbCustomizedDiskGroupDataSource, 0), /*out*/errorMessage, errors))  
        return true;  
 
 
    // Grouping sums all datafiles sent to one disk group, so two files of "300" to DATA become one
    // need of "600".
    ArrayList dbCustomizedDiskGroupDataSourceByGroup = getGroupedDiskGroups(dbCustomizedDiskGroupDataSource, errors);  // group the list by disk group name

    if (!errors.isEmpty())
      return true;  
 
    if (isAnyDiskGroupInvalid(dbCustomizedDiskGroupDataSourceByGroup, errors))   
      return true;

    return false;
  }


  /**
   * Destination page space checks. Database and recovery disk groups must first be mounted. The
   * sizing path then depends on the options: recovery files only, plain, customized datafiles
   * without multiplexing, or customized with multiplexing; multiplexing without customization runs
   * no size check here. Failures either record an error through the location helpers or leave
   * details in the m_voilating* fields.
   */
  private boolean isAnyDiskGroupOnDestinationPageInvalid(Hashtable errors)
  {   

    boolean migrateDatabaseFiles = m_bean.getConvertDatabaseFiles();
    boolean migrateRecoveryFiles = m_bean.getConvertRecoveryAreaFiles();
    boolean migrateRecoveryFilesForReview = m_bean.getIsMigrateRecoveryFilesForReview();
    boolean isRFSeparated = migrateRecoveryFiles && !migrateRecoveryFilesForReview;
    boolean isMultiplexed = !(m_bean.getMultiplexLocs().equals(""));  //not empty
    boolean isDatafilesCustomized = m_bean.getIsDatafilesCustomized();
    // Compared with equals, so the database disk group name must be non-null here.
    boolean areDatabaseFilesInSameDisk = m_bean.getDiskGroupForDF().equals(m_bean.getDiskGroupForRF());

    // Check DF diskgroup mount first if it is DF disk group selection page 
    if (migrateDatabaseFiles) {
      // isDiskgroupMounted sets m_diskgroupName or m_diskgroupState, which
      // setDatabaseFilesLocationError reads to choose between not found and dismounted.
      if (!isDiskgroupMounted(m_bean.getDiskGroupForDF(), errors)) { 
        setDatabaseFilesLocationError(errors);
        return true;
      } else if (!errors.isEmpty())
        return true;
    }

    // Check RF diskgroup mount first if it is RF disk group selection page 
    if (migrateRecoveryFiles) {
      if (!isDiskgroupMounted(m_bean.getDiskGroupForRF(), errors)) { 
        setRecoveryFilesLocationError(errors);
        return true;
      } else if (!errors.isEmpty())
        return true;
    }


    // Check RF separately if only RF files get migrated
    if (!migrateDatabaseFiles)
    {
       // With no database files converted, only the recovery group's free space against the
       // recovery space matters.
       if (!isDiskgroupSizeEnough(m_bean.getDiskGroupForRF(), m_bean.getRecoverySpace(), "DF", errors)) {
         setRecoveryFilesLocationError(errors);
         return true;
       } else if (!errors.isEmpty())
         return true;
    
       return false;
    }

    // Neither multiplexed nor customized: check the DF and RF disk groups directly
    if (!isMultiplexed && !isDatafilesCustomized)
    {           
      // Plain path: the database files alone must fit their group first.
      if (!isDiskgroupSizeEnough(m_bean.getDiskGroupForDF(), m_bean.getDatabaseSpace(), "DF", errors)) {
        setDatabaseFilesLocationError(errors);
        return true;
      } else if (!errors.isEmpty())
           return true;
     
      if (migrateRecoveryFiles && !areDatabaseFilesInSameDisk) {

        if (!isDiskgroupSizeEnough(m_bean.getDiskGroupForRF(), m_bean.getRecoverySpace(), "DF", errors)) {
          
           setRecoveryFilesLocationError(errors);
           return true;
        } else if (!errors.isEmpty())
             return true;   
      } else if (migrateRecoveryFiles && areDatabaseFilesInSameDisk) {  // database and recovery files share one disk group

        // When both kinds share one group it must hold their sum: database "800" plus recovery
        // "200" needs more than 1000 free, so exactly 1000 fails under the strict test.
        String spaceNeeded = stringAddition(m_bean.getDatabaseSpace(), m_bean.getRecoverySpace(), errors);
        if (!errors.isEmpty())
          return true;   
             
        if (!isDiskgroupSizeEnough(m_bean.getDiskGroupForDF(), spaceNeeded, "DF", errors)) {
       
          setDatabaseFilesLocationError(errors);
          return true;
        } else if (!errors.isEmpty())
             return true;   
      }  // end of else if     
    }  // end of if 

    // Customized datafiles without multiplexing
    else if (!isMultiplexed && isDatafilesCustomized)
    {

       // compute size & name for control files and online logs
       String redologsSizeStr = getRedoLogsSize(errors);   
  
       if (!errors.isEmpty())
         return true;                                        
                      
       String controlfilesSizeStr = getControlFilesSize(errors);             
 
       if (!errors.isEmpty())
         return true;   
               
       // The redo log and control file sizes become one extra row for the database disk group,
       // named by the log file list, beside the per-datafile rows.
       String DFFilesSize = stringAddition(redologsSizeStr, controlfilesSizeStr, errors);  
      
       ArrayList dbCustomizedDiskGroupDataSource = getDatafileDiskGroupSpec(errors);

       if (!errors.isEmpty())
         return true;
    
       String[] diskgroupSpec4RemappedDFFiles = new String[3];
       diskgroupSpec4RemappedDFFiles[0] = m_bean.getDiskGroupForDF();
       diskgroupSpec4RemappedDFFiles[1] = DFFilesSize;
       diskgroupSpec4RemappedDFFiles[2] = getLogfilesName(errors);
       
       if (!errors.isEmpty())
         return true;   
              
       dbCustomizedDiskGroupDataSource.add(diskgroupSpec4RemappedDFFiles);  
     
       String RFFilesSize = m_bean.getRecoverySpace();

       if (migrateRecoveryFiles && !RFFilesSize.equals("0")) {
              
       // A recovery size of 0 leaves the recovery files out of the group
         
           String[] diskgroupSpec4RemappedRFFiles = new String[3];
           diskgroupSpec4RemappedRFFiles[0] = m_bean.getDiskGroupForRF();
           diskgroupSpec4RemappedRFFiles[1] = RFFilesSize;        
  
           // Names for the recovery row: in review with separate groups, log and recovery files;
           // in review sharing the group, recovery files; not in review with separate groups, log
           // files; otherwise none.
           if (migrateRecoveryFilesForReview && !areDatabaseFilesInSameDisk)
             diskgroupSpec4RemappedRFFiles[2] = getLogfilesName(errors)   + "; " + getRecoveryfilesName(errors);
           else if (migrateRecoveryFilesForReview && areDatabaseFilesInSameDisk)
             diskgroupSpec4RemappedRFFiles[2] = getRecoveryfilesName(errors);
           else if (!migrateRecoveryFilesForReview && !areDatabaseFilesInSameDisk)
             diskgroupSpec4RemappedRFFiles[2] = getLogfilesName(errors);
           else if (!migrateRecoveryFilesForReview && areDatabaseFilesInSameDisk)
             diskgroupSpec4RemappedRFFiles[2] = "";
       
           if (!errors.isEmpty())
             return true; 
       
           dbCustomizedDiskGroupDataSource.add(diskgroupSpec4RemappedRFFiles);    
       }   
      
       // Rows for the same disk group are merged before the space check, so a group holding
       // datafiles and recovery files must fit the total.
       ArrayList dbCustomizedDiskGroupDataSourceByGroup = getGroupedDiskGroups(dbCustomizedDiskGroupDataSource, errors);  // group the list by disk group name
      
       if (!errors.isEmpty())
         return true; 
        
       if (isAnyDiskGroupInvalid(dbCustomizedDiskGroupDataSourceByGroup, errors))  // compares if space available is sufficient for each disk group's need
         return true;
    
       if (!errors.isEmpty())
         return true; 
    
    }   // end of if (!isMultiplexed && isDatafilesCustomized)


    // Customized datafiles with multiplexed logs and control files
    if (isMultiplexed && isDatafilesCustomized)
    {
       ArrayList dbCustomizedDiskGroupDataSource = getDatafileDiskGroupSpec(errors);
    
       if (!errors.isEmpty())
         return true; 

       ArrayList dbMultiplexDiskGroupDataSource = getMultiplexDiskGroupSpec(errors);

       if (!errors.isEmpty())
         return true;

       // Datafile rows and per-location multiplex rows are checked together, so a group used both
       // as datafile target and as multiplex location must hold both.
       ArrayList disksForAllPrimaryFiles = combineArrayLists(dbCustomizedDiskGroupDataSource, dbMultiplexDiskGroupDataSource);

       String RFFilesSize = m_bean.getRecoverySpace();

       if (migrateRecoveryFiles && !RFFilesSize.equals("0")) {
       
         String[] diskgroupSpec4RemappedRFFiles = new String[3];
         diskgroupSpec4RemappedRFFiles[0] = m_bean.getDiskGroupForRF();
         diskgroupSpec4RemappedRFFiles[1] = RFFilesSize;        

      
         if (migrateRecoveryFilesForReview)
           diskgroupSpec4RemappedRFFiles[2] = getRecoveryfilesName(errors);
         else
           diskgroupSpec4RemappedRFFiles[2] = "";
       
         if (!errors.isEmpty())
           return true; 
       
         disksForAllPrimaryFiles.add(diskgroupSpec4RemappedRFFiles);    
       
       }
  
       ArrayList dbCustomizedDiskGroupDataSourceByGroup = getGroupedDiskGroups(disksForAllPrimaryFiles, errors);  // group the list by disk group name
      
       if (!errors.isEmpty())
         return true; 
       
       if (isAnyDiskGroupInvalid(dbCustomizedDiskGroupDataSourceByGroup, errors))  // compares if space available is sufficient for each disk group's need
         return true;
    
       if (!errors.isEmpty())
         return true; 
       
     }  // end of if (isMultiplexed && isDatafilesCustomized)

     return false;
  }

  /**
   * Marks the database location field and picks one message by priority: group not found, then not
   * mounted, then not enough space, based on the status fields left by the earlier disk group
   * lookups.
   */
  private void setDatabaseFilesLocationError(Hashtable errors)  {

    m_bean.setShowDatabaseFileLocError(true);

    if (!m_diskgroupName.equals("OK"))  {    // Invalid disk group name
      errors.put(m_bean.getConvertBundle().getString("DATABASE_FILE_LOCATIONS_HEADER"), 
                 m_bean.getConvertBundle().getString("DISKGROUP_INVALID_NAME"));
    } else if (!m_diskgroupState.equals("OK"))   {             // diskgroup isn't mounted
        errors.put(m_bean.getConvertBundle().getString("DATABASE_FILE_LOCATIONS_HEADER"), 
                  m_bean.getConvertBundle().getString("DISKGROUP_DISMOUNTED_ERROR"));   
    } else {                                      // Not enough space
      errors.put(m_bean.getConvertBundle().getString("DATABASE_FILE_LOCATIONS_HEADER"), 
                 m_bean.getConvertBundle().getString("DISKGROUP_NOT_ENOUGH_SPACE_ERR"));
    }
  }

  /**
   * Same priority as setDatabaseFilesLocationError, for the recovery area field.
   */
  private void setRecoveryFilesLocationError(Hashtable errors)  {

    m_bean.setShowRecoveryFileLocError(true);

    if (!m_diskgroupName.equals("OK"))  {    // Invalid disk group name
      errors.put(m_bean.getConvertBundle().getString("RECOVERY_AREA_FILE_LOCATIONS_HEADER"), 
                 m_bean.getConvertBundle().getString("DISKGROUP_INVALID_NAME"));
    } else if (!m_diskgroupState.equals("OK"))   {             // diskgroup isn't mounted
        errors.put(m_bean.getConvertBundle().getString("RECOVERY_AREA_FILE_LOCATIONS_HEADER"), 
                  m_bean.getConvertBundle().getString("DISKGROUP_DISMOUNTED_ERROR"));   
    } else {                                      // Not enough space
      errors.put(m_bean.getConvertBundle().getString("RECOVERY_AREA_FILE_LOCATIONS_HEADER"), 
                 m_bean.getConvertBundle().getString("DISKGROUP_NOT_ENOUGH_SPACE_ERR"));
    }
  }  
 
  /**
   * Instance shortcut that uses the validator's locale for error messages.
   */
  private String stringAddition(String a, String b, Hashtable errors)    {
    return addString(a, b, errors, m_locale);  
  }
  
  /**
   * Adds two numeric strings as doubles and returns the sum truncated toward zero: "1.5" and "2.7"
   * give "4". A value that does not parse records GENERAL_ERROR with the parser message and
   * returns "0", so callers check the errors table rather than the result.
   */
  public static String addString(String a, String b, Hashtable errors, Locale locale)    {
    
    String result = "0";
    double double_a;
    double double_b;
    double double_result = 0;

    try {
      double_a = Double.parseDouble(a);
      double_b = Double.parseDouble(b);
      
      double_result = double_a + double_b;
      
      result = String.valueOf((long)double_result);
      
    } catch (NumberFormatException nfe)   {
       errors.put(ResourceBundle.getBundle((convertMsgClass == null ? (convertMsgClass = ConvertBeanValidator.classForName("oracle.sysman.db.rsc.convert.ConvertMsg")) : convertMsgClass).getName(), locale).getString("GENERAL_ERROR"), 
                 nfe.getMessage());
    }
    return result;
  }

  /**
   * True only when a is strictly greater than b after parsing both as doubles: "10" against "9.5"
   * is true, "10" against "10" false. A parse failure records GENERAL_ERROR and returns false.
   */
  public static boolean firstStringNumberLarger(String a, String b, Hashtable errors, Locale locale)    {

    boolean result = false;
    double double_a;
    double double_b;

    try {
      
      double_a = Double.parseDouble(a);
      double_b = Double.parseDouble(b);
      
      if (double_a > double_b)
        result = true;   
    } catch (NumberFormatException nfe)   {
       errors.put(ResourceBundle.getBundle((convertMsgClass == null ? (convertMsgClass = ConvertBeanValidator.classForName("oracle.sysman.db.rsc.convert.ConvertMsg")) : convertMsgClass).getName(), locale).getString("GENERAL_ERROR"), 
                 nfe.getMessage());
    }
    return result;    
  }

  private boolean firstStringNumberLarger(String a, String b, Hashtable errors)    {
   return firstStringNumberLarger(a, b, errors, m_locale);
  }


  /**
   * Extracts one column from a non-null list of String[] rows into an array of the same length;
   * each row needs more than index entries.
   */
  private String[] getColumnArrayByIndex(ArrayList dataSource, int index) 
  {
    String columnValues[] = null;
    String[] row;

    columnValues = new String[dataSource.size()];
    
    for (int i = 0; i < dataSource.size(); i++) {            // each iteration takes the given column of one row
      row = (String[])dataSource.get(i);
      columnValues[i] = row[index];
    }
    
    return columnValues;
  }

  /**
   * Returns a new list with list1's rows followed by list2's; the row arrays themselves are
   * shared, not copied.
   */
  private ArrayList combineArrayLists(ArrayList list1, ArrayList list2) 
  {
    Object[] row = null;
    ArrayList newList = new ArrayList();

    for (int i = 0; i < list1.size(); i++) {
      newList.add((String[])list1.get(i));
    }

    for (int i = 0; i < list2.size(); i++) {
      newList.add((String[])list2.get(i));
    }  

    return newList;
  }
  
  /**
   * Merges rows by disk group in two passes: sizes summed per group, truncated to long whenever a
   * row is added, and names joined with semicolons in input order. Rows DATA 100 a, DATA 50 b, FRA
   * 30 c give DATA 150 "a;b" and FRA 30 c; a group seen once keeps its size string as given.
   * Output follows Hashtable order, not input order. A bad size records GENERAL_ERROR and returns
   * an empty list, as output is built last.
   */
  private ArrayList getGroupedDiskGroups(ArrayList dataSource, Hashtable errors)
  {
    Hashtable diskGroupGroupedBySize = new Hashtable();
    Hashtable diskGroupGroupedByName = new Hashtable();

    ArrayList dbCustomizedDiskGroupDataSourceByGroup = new ArrayList();
    String[] diskGroupContent = null;
    
    try {
      for (int i = 0; i < dataSource.size(); i++) {
        String[] row = (String[])dataSource.get(i);       
        String diskgroupName = row[0];                    
        String sizeStr = row[1];    
       
        if (!diskGroupGroupedBySize.containsKey(diskgroupName)) {
            diskGroupGroupedBySize.put(diskgroupName, sizeStr); 
        } else {
            double existingSize = Double.parseDouble((String)diskGroupGroupedBySize.get(diskgroupName));
            double newSize = Double.parseDouble(sizeStr);
            diskGroupGroupedBySize.put(diskgroupName, String.valueOf((long)(existingSize + newSize)));
        }                                 
      }
      
      for (int i = 0; i < dataSource.size(); i++) {
        String[] row = (String[])dataSource.get(i);  

        String diskgroupName = row[0];
        String nameStr = row[2];
        if (!diskGroupGroupedByName.containsKey(diskgroupName))
        {
          diskGroupGroupedByName.put(diskgroupName, nameStr);
        } else {
          String existingNames = (String)diskGroupGroupedByName.get(diskgroupName);
          diskGroupGroupedByName.put(diskgroupName, existingNames + ";" + nameStr);      
        } 
          
      }
      
      Object[] entries = diskGroupGroupedBySize.entrySet().toArray();
      for (int i = 0; i < entries.length; i++) {
        String[] validatedData = new String[3];
        validatedData[0] = (String)((Map.Entry)entries[i]).getKey();
        validatedData[1] = (String)((Map.Entry)entries[i]).getValue();
        validatedData[2] = (String)diskGroupGroupedByName.get(validatedData[0]);
        
        dbCustomizedDiskGroupDataSourceByGroup.add(validatedData);
      }
    } catch (NumberFormatException nfe)    {
           errors.put(ResourceBundle.getBundle((convertMsgClass == null ? (convertMsgClass = ConvertBeanValidator.classForName("oracle.sysman.db.rsc.convert.ConvertMsg")) : convertMsgClass).getName(), m_locale).getString("GENERAL_ERROR"), 
                nfe.getMessage());
          }  
    
    return dbCustomizedDiskGroupDataSourceByGroup;
  }

  // Checks that each disk group exists in the ASM instance and has enough free space;
  // the offending disk groups, sizes and file names are collected in the m_voilating* fields
  private boolean isAnyDiskGroupInvalid(ArrayList dataSource, Hashtable errors) 
  {
    // Fetches all disk groups once, then per row either notes a group missing from the ASM
    // instance or, when usable free space is below the row's size, appends group, free size,
    // required size and file names to the m_voilating* fields. DATA needing 500 with 300 free and
    // FRA needing 200 with 100 free give "DATA;FRA", "300;100" and "500;200"; equal sizes pass.
    // These fields are only appended to, keeping text from earlier calls on this instance.
    boolean anyDiskGroupInvalid = false;
    ArrayList dbDiskGroups;
    String[] diskgroupContent = null;

    String diskgroupName;
    String sizeStr;
    String nameStr;
    String diskName;
    int invalidCount = 0;
    int notExistCount = 0;
    int i, j;
    boolean diskgroupNotExistFound = false; 
    boolean diskgroupInvalid = false;    
  
    String query;
    String[] params;

    ArrayList dbResult = null;

    String sizeFromDBStr = "";
    long sizeFromDB = 0;
    String fileName;
    String line = "";
    String delimitor = ";";      // used to separate multiple row info for m_voilatingDiskGroup, sizeFromDB and sizeFromPage
    String separator = ""; 

    try {

      // Get disk group with its available size from V$ASM_DISKGROUP
      Hashtable diskgroupInfo = getDiskGroupNamesSizes(errors);  

      if (diskgroupInfo == null)   // the error has been recorded already
        return true;

      for (i = 0; i < dataSource.size(); i++) {
        diskgroupNotExistFound = false;
        diskgroupInvalid = false;
        diskgroupContent = (String[])dataSource.get(i);  // 1st element: disk group; 2nd element: total size; 3rd element: primary file name
       
        diskgroupName = diskgroupContent[0];  
        sizeStr = diskgroupContent[1];                    // size
        nameStr = diskgroupContent[2];                    // primary file location name
        
        
        if (!diskgroupInfo.containsKey(diskgroupName))  {   // The disk group doesn't exist in the database
          separator = (notExistCount > 0) ? delimitor : "";

          m_voilatingDiskGroup += separator + diskgroupName;    // For example, A;B;C;   
           
          notExistCount++;

          anyDiskGroupInvalid = true;
        } else   {
            sizeFromDBStr = (String)diskgroupInfo.get(diskgroupName);  // retrieve diskgroup size from the diskgroup info
            // A group whose free size is empty is not compared; getDiskGroupNamesSizes stores a
            // null size as "0", so those groups are compared.
            if ((sizeFromDBStr != null) && (!sizeFromDBStr.equals("")))   {
               if (Double.parseDouble(sizeFromDBStr) < Double.parseDouble(sizeStr)) {  // available space is less than required
                 separator = (invalidCount > 0) ? delimitor : "";
                  
                 line = m_voilatingDiskGroup + separator + diskgroupName;
                 m_voilatingDiskGroup = line;

                 m_voilatingSize += separator + sizeFromDBStr;     // size
                 m_voilatingRequiredSize += separator + sizeStr; 
                 m_voilatingFileName += separator + nameStr;   // primary file location names       

                 invalidCount++;
                 anyDiskGroupInvalid = true;
               }
            }
        }
      }
    } catch (NumberFormatException nfe)   {
         errors.put(ResourceBundle.getBundle((convertMsgClass == null ? (convertMsgClass = ConvertBeanValidator.classForName("oracle.sysman.db.rsc.convert.ConvertMsg")) : convertMsgClass).getName(), m_locale).getString("GENERAL_ERROR"), 
                nfe.getMessage());
    }

    return anyDiskGroupInvalid;
  }

  /**
   * Maps every ASM disk group name to its usable free space, scaled as in isDiskgroupSizeEnough; a
   * null size is stored as "0" and rows with fewer than two columns are skipped. Returns null both
   * when no disk group exists, recording NO_CONFIGURED_DISKGROUP, and after an SQL error,
   * recording SQL_EXCEPTION_ERR.
   */
  private Hashtable getDiskGroupNamesSizes(Hashtable errors)   {

    String query;
    String[] params;

    ArrayList dbResult = null;
    String[] dbColumn = null;

    Hashtable diskgroupInfo = null;
    String diskgroup;   
    String sizeFromDBStr = "";    
    try {

      query =  "\nSELECT NAME, decode(TYPE, 'HIGH', FREE_MB/3, 'NORMAL', FREE_MB/2, 'EXTERN', FREE_MB) \n" +
               "FROM V$ASM_DISKGROUP ORDER BY 1 \n";  
        
      params = null;
        
      dbResult = ConvertUtil.executeQuery(m_bean.getASMConnection(errors), query, params);
      
      if (dbResult.size() <= 3) {   // no data row: no disk group configured
        errors.put(ResourceBundle.getBundle((convertMsgClass == null ? (convertMsgClass = ConvertBeanValidator.classForName("oracle.sysman.db.rsc.convert.ConvertMsg")) : convertMsgClass).getName(), m_locale).getString("GENERAL_ERROR"), 
                ResourceBundle.getBundle((convertMsgClass == null ? (convertMsgClass = ConvertBeanValidator.classForName("oracle.sysman.db.rsc.convert.ConvertMsg")) : convertMsgClass).getName(), m_locale).getString("NO_CONFIGURED_DISKGROUP"));

        return null;
      }
      
      diskgroupInfo = new Hashtable();    // disk group name as key, its free usable space as value
        
      // Data rows follow the three leading entries of the executeQuery result.
      for (int i = 3; i < dbResult.size(); i++) {   
         
        dbColumn = (String[])dbResult.get(i);    

        if ((dbColumn == null) || (dbColumn.length <= 1))   
          continue;
        else   {
           diskgroup = dbColumn[0];
           sizeFromDBStr = dbColumn[1];
           if (sizeFromDBStr == null)
             sizeFromDBStr = "0";
            
           // Disk group name as key, its available size as value           
           diskgroupInfo.put(diskgroup, sizeFromDBStr);  
        } 
      }  // end of for
    
    } catch (SQLException sqle) {
      
      errors.put(ResourceBundle.getBundle((convertMsgClass == null ? (convertMsgClass = ConvertBeanValidator.classForName("oracle.sysman.db.rsc.convert.ConvertMsg")) : convertMsgClass).getName(), m_locale).getString("SQL_EXCEPTION_ERR"),
                  sqle.getMessage());  
    } 
          
    return diskgroupInfo;
  } 

    
  /**
   * For a cluster database, checks that each other database instance's host also runs another ASM
   * instance that can be reached. Both sides list gv$instance rows other than their own SID, and
   * the database side may not have more rows. Each database row is matched to the first ASM row on
   * the same host and a connection tried. Names are collected joined by ":::", starting with the
   * local SIDs, e.g. "db1:::db2:::" and "asm1:::asm2:::", and stored in the bean.
   */
  private boolean isRacASMConnectionValidated(Hashtable errors) {

    // Check if the number of instance in each side is the same
    String query;
    String[] params;
    ArrayList dbResult_target;    
    ArrayList dbResult_asm;

    try {

      query =   "\nSELECT host_name, instance_name \n" +
                "FROM gv$instance \n" +
                "WHERE instance_name <> ? \n" +
                "ORDER BY host_name \n";
            
      params = new String[1];           
      params[0] = m_bean.getOracleSid();
      
      dbResult_target = ConvertUtil.executeQuery(m_bean.getBeanEMConnection(), query, params);
    
      params[0] = m_bean.getAsmSID();
    
      dbResult_asm= ConvertUtil.executeQuery(m_bean.getASMConnection(errors), query, params);  
      
      // Both results carry the same three leading entries, so comparing list sizes compares
      // instance counts.
      if (dbResult_target.size() > dbResult_asm.size())  {  // more database instances than ASM instances
           errors.put(ResourceBundle.getBundle((convertMsgClass == null ? (convertMsgClass = ConvertBeanValidator.classForName("oracle.sysman.db.rsc.convert.ConvertMsg")) : convertMsgClass).getName(), m_locale).getString("GENERAL_ERROR"), 
                ResourceBundle.getBundle((convertMsgClass == null ? (convertMsgClass = ConvertBeanValidator.classForName("oracle.sysman.db.rsc.convert.ConvertMsg")) : convertMsgClass).getName(), m_locale).getString("HOST_ASM_NUMBER_NOT_MATCH"));  

           return false;
      
      }    // end of if  
      
      String[] dbColumn_db = null;     // Each row holds (host_name, instance_name)
      String[] dbColumn_asm = null;

      String instaceOnHost;
      String asmInstaceOnHost;
      
      boolean foundInstance;
      String dbInstances = m_bean.getOracleSid() + ":::";  
      String asmInstances = m_bean.getAsmSID() + ":::";
    
      for (int i = 3; i < dbResult_target.size(); i++) { 
        
        dbColumn_db = (String[])dbResult_target.get(i);    

        foundInstance = false;
        
        for (int j = 3; j < dbResult_asm.size(); j++) {
          
          dbColumn_asm = (String[])dbResult_asm.get(j);    

          if ((dbColumn_db == null) || (dbColumn_db.length <= 1) || (dbColumn_asm == null) || (dbColumn_asm.length <= 1))   
            continue;
          else   {
            instaceOnHost = dbColumn_db[0];
            asmInstaceOnHost = dbColumn_asm[0];
    
            if (instaceOnHost.equals(asmInstaceOnHost))   {
              EMConnection asmRepConnection = (EMConnection)m_bean.getASMConnectionWithHostSid(asmInstaceOnHost, dbColumn_asm[1], errors);   
              if (asmRepConnection == null) {     // the ASM instance on this host cannot be accessed
                  errors.put(ResourceBundle.getBundle((convertMsgClass == null ? (convertMsgClass = ConvertBeanValidator.classForName("oracle.sysman.db.rsc.convert.ConvertMsg")) : convertMsgClass).getName(), m_locale).getString("GENERAL_ERROR"), 
                             ResourceBundle.getBundle((convertMsgClass == null ? (convertMsgClass = ConvertBeanValidator.classForName("oracle.sysman.db.rsc.convert.ConvertMsg")) : convertMsgClass).getName(), m_locale).getString("ASM_CONN_ERR_RAC"));
  
                return false;
              } // end of if
                       
              foundInstance = true;
              
              // collect instance info for both oracle and asm side
              if ((dbColumn_db[1] != null) && (!dbColumn_db[1].equals("")) &&
                  (dbColumn_asm[1] != null) && (!dbColumn_asm[1].equals("")))   {

                 // Instance names are added only when both are non-empty, but the host still
                 // counts as matched.
                 dbInstances += dbColumn_db[1] + ":::";
                 asmInstances += dbColumn_asm[1] + ":::";   
              }
              
              break;
            } // end of if
          } // end of else
        } // end of for

        if (!foundInstance)  {            
            errors.put(ResourceBundle.getBundle((convertMsgClass == null ? (convertMsgClass = ConvertBeanValidator.classForName("oracle.sysman.db.rsc.convert.ConvertMsg")) : convertMsgClass).getName(), m_locale).getString("GENERAL_ERROR"), 
                ResourceBundle.getBundle((convertMsgClass == null ? (convertMsgClass = ConvertBeanValidator.classForName("oracle.sysman.db.rsc.convert.ConvertMsg")) : convertMsgClass).getName(), m_locale).getString("HOST_ASM_NAME_NOT_MATCH"));
            return false;
        }
      } // end of for
      
      m_bean.setDbInstances(dbInstances);
      m_bean.setAsmInstances(asmInstances);
      
      if (errors.isEmpty()) {
        m_bean.setAsmConnected(true);
      }      
    } // end of try

    catch (SQLException sqle)   
    {
       errors.put(ResourceBundle.getBundle((convertMsgClass == null ? (convertMsgClass = ConvertBeanValidator.classForName("oracle.sysman.db.rsc.convert.ConvertMsg")) : convertMsgClass).getName(), m_locale).getString("SQL_EXCEPTION_ERR"),
                  sqle.getMessage());
    }

    // Also reached after an SQL error; isRACValidated checks the errors table to treat that as
    // failure.
    return true;
  }

  /**
   * Runs the cluster check only when the bean's convert context flag is set and the database is a
   * cluster; a non-cluster database passes at once, and any recorded error makes the result false.
   */
  private boolean isRACValidated(Hashtable errors)
  {
    if (m_bean.getConvertContext() == false)
      return true;

    boolean isRac = m_bean.isRAC(errors);

    if (!errors.isEmpty())  
      return false;

    if (!isRac)   
      return true;

    if (isRacASMConnectionValidated(errors) && errors.isEmpty()) {
      return true;
    } else
        return false; 
  }
  
  /**
   * Reads dg_broker_start from the bean's database connection; TRUE in any letter case counts as
   * on. A missing connection or an SQL error counts as off, the latter with SQL_EXCEPTION_ERR
   * recorded.
   */
  private boolean isDgBrokerStartOn(Hashtable errors) {
    
    // Checks whether the dg_broker_start initialization parameter is TRUE
      
    String dgBrokerStart;
    
    try {
      EMConnection repCon = (EMConnection) m_bean.getBeanEMConnection();     
      if (repCon == null)
        return false;  
        
      dgBrokerStart = repCon.getDatabaseParameter("dg_broker_start");

      if ((dgBrokerStart != null) && dgBrokerStart.equalsIgnoreCase("TRUE"))
        return true;
      else
        return false;
     
    } catch (SQLException sqle)   {
    
       errors.put(ResourceBundle.getBundle((convertMsgClass == null ? (convertMsgClass = ConvertBeanValidator.classForName("oracle.sysman.db.rsc.convert.ConvertMsg")) : convertMsgClass).getName(), m_locale).getString("SQL_EXCEPTION_ERR"),
                  sqle.getMessage());
    }  
        
    return false;  
  }    
    
  /**
   * Reads the current large pool size from V$SGA_DYNAMIC_COMPONENTS. Returns true (too small)
   * after an SQL error, when no connection or row is available, and when the size is below
   * 1024000: "512" gives true, "1024000" and "2048000" give false.
   */
  private boolean isLargepoolSizeTooSmall(Hashtable errors){
      
    ArrayList dbResult = null;
    EMConnection repCon;
    String query;
    String[] params;
    String[] row = null;
    String resultStr = null;
      
    try {
    
      repCon = (EMConnection) m_bean.getBeanEMConnection();     
      if (repCon != null) {
    
        query =  "\nSELECT current_size \n" +
                 "FROM V$SGA_DYNAMIC_COMPONENTS \n" +
                 "WHERE component = 'large pool' \n";    
       
        params = null;
        
        dbResult = ConvertUtil.executeQuery(repCon, query, params);     
            
        if (dbResult.size() > 3)   // data rows start at index 3
            row = (String[])dbResult.get(3);    
      }
        
    } catch (SQLException sqle) {
      errors.put(ResourceBundle.getBundle((convertMsgClass == null ? (convertMsgClass = ConvertBeanValidator.classForName("oracle.sysman.db.rsc.convert.ConvertMsg")) : convertMsgClass).getName(), m_locale).getString("SQL_EXCEPTION_ERR"),
                  sqle.getMessage());
      return true;
    }                    

    if ((row != null) && (row.length != 0)) {
        resultStr = row[0];
    } 
        
    // Large enough only if the current size is known and at least 1024000
    if ((resultStr != null) && !firstStringNumberLarger("1024000", resultStr, errors))
      return false;

    return true;
  }
  
  /**
   * Reads one disk group's STATE and returns true only for MOUNTED. No row sets m_diskgroupName to
   * NOK; a found row first sets m_diskgroupState to NOK and then back to OK only when mounted, so
   * the error helpers can tell not found from dismounted. An SQL error records SQL_EXCEPTION_ERR
   * and returns false.
   */
  private boolean isDiskgroupMounted(String diskgroupName, Hashtable errors)  {
    
      String query;
      String[] params;
      boolean result = false;
    
      ArrayList dbResult = null;
      String[] dbColumn = null;
        
      String diskgroupState = null;
    
      try {

      query =  "\nSELECT STATE \n" +
               "FROM V$ASM_DISKGROUP \n" +
               "WHERE NAME = ? \n";
        
      params = new String[1];           
      params[0] = diskgroupName;
        
      dbResult = ConvertUtil.executeQuery(m_bean.getASMConnection(errors), query, params);
 
      if (dbResult.size() <= 3) {   // no data row: the disk group is not found
        m_diskgroupName = "NOK";
        return false;
      } else  
        m_diskgroupState = "NOK";   
 
      dbColumn = (String[])dbResult.get(3);    // data rows start at index 3
        
      if ((dbColumn == null) || (dbColumn.length == 0)) 
        ;
      else
        diskgroupState = dbColumn[0];
        
      if ((diskgroupState == null) || (diskgroupState.equals("")) || (!diskgroupState.equals("MOUNTED")) )
        ;
      else  {
        result = true;
        m_diskgroupState = "OK";
      }               
            
      return result;
      
    } catch (SQLException sqle) {
      errors.put(ResourceBundle.getBundle((convertMsgClass == null ? (convertMsgClass = ConvertBeanValidator.classForName("oracle.sysman.db.rsc.convert.ConvertMsg")) : convertMsgClass).getName(), m_locale).getString("SQL_EXCEPTION_ERR"),
                  sqle.getMessage());
      return false;
    }
  }
  
  /**
   * Checks each given disk group in order, appending each unmounted one with ";\n" and one
   * DEST_FILE_DISMOUNTED sentence at the end. The first recorded error ends the scan with true, so
   * a failed query is not taken for a mounted group.
   */
  private boolean isAnyDiskgroupDismounted(String[] fileNameList, /*out*/StringBuffer errorMessages, Hashtable errors)
  {  
    boolean anyDismounted = false;

    for (int i = 0; i < fileNameList.length; i++) {
      if (!isDiskgroupMounted(fileNameList[i], errors)) {
        errorMessages.append(fileNameList[i] + ";\n");
        anyDismounted = true;
      }
      
      if (!errors.isEmpty()) 
        return true;      
    }      
    
    if (anyDismounted)
      errorMessages.append( ResourceBundle.getBundle((convertMsgClass == null ? (convertMsgClass = ConvertBeanValidator.classForName("oracle.sysman.db.rsc.convert.ConvertMsg")) : convertMsgClass).getName(), m_locale). getString("DEST_FILE_DISMOUNTED") );
      
    return anyDismounted;

  }
  
  /**
   *  Compare the version of enterprise manager agent on the source host with 10.2
   */
  private boolean isAgentVersionCompatible(String host, Hashtable errMsgs)   
  {
    
    // Outside enterprise mode or in ASM test mode the check is skipped. Otherwise the agent
    // version is fetched from the host: index 2 of the reply is an error text, empty on success,
    // and index 3 the version compared with 10.2. Connection and remote failures record an error
    // and return false; a missing version returns false with no entry, which validate reports as
    // an incompatible agent.
    if ((!m_bean.isEnterpriseMode()) || (m_bean.getAsmTest()))
      return true;   // No version check needed
    
    String minVersion = "10.2";     // Equals or higher than 10.2 required
    String hostVersion;

    ArrayList dbResult = new ArrayList();
    OracleConnection cn = null;
    
    Hashtable tempErrors = new Hashtable();
      
    cn = ConvertBean.getConnection(m_bean.getPageInfo(), tempErrors, m_locale);
         
    if (!tempErrors.isEmpty()) 
    {
      errMsgs.put((String)tempErrors.get("titleText"), (String)tempErrors.get("mainText"));
      
      return false;
    }    
 
    dbResult = ConvertVerify.getAgentVersion(cn, host, "host", m_locale);
       
    String lastLoginTime = (String) dbResult.get(0);
    String lastLoginFailedTime = (String) dbResult.get(1);
    String errorText = (String) dbResult.get(2);
    
    if (errorText.length() != 0)
    {    
        String errMsgTitle = ResourceBundle.getBundle((convertMsgClass == null ? (convertMsgClass = ConvertBeanValidator.classForName("oracle.sysman.db.rsc.convert.ConvertMsg")) : convertMsgClass).getName(), m_locale).getString("REMOTE_OP_ERROR");
        errMsgs.put(errMsgTitle, errorText);
        if (m_logger.isEnabledFor(Priority.ERROR))   {
          m_logger.error("ConvertBeanValidator.isAgentVersionCompatible(): " + "Error: " + errorText);
        }  
          
        return false;
    }
    
    hostVersion = (String) dbResult.get(3);
      
    if (hostVersion != null)
      return VersionUtil.compareVersions(hostVersion, minVersion) >= 0;   // hostVersion is equal to or newer than minVersion

    return false;
  }
  
  /**
   *  Returns true, if the size is at least 2^44
   */  
  public static boolean largerThanMaxBigInteger(String size, Hashtable errors, Locale locale)
  {
    // Compares as a double, so the limit is 17592186044416 (2^44): that value returns true and one
    // less returns false. Non-numeric input records GENERAL_ERROR and returns false, so callers
    // must also check the errors table.
    boolean result = false;
    double double_size;
    
    try {
      double_size = Double.parseDouble(size);
      
      if (double_size >= Math.pow(2.0, 44)) 
         result = true;
    }     
    catch (NumberFormatException nfe)   
    {
       errors.put(ResourceBundle.getBundle((convertMsgClass == null ? (convertMsgClass = ConvertBeanValidator.classForName("oracle.sysman.db.rsc.convert.ConvertMsg")) : convertMsgClass).getName(), locale).getString("GENERAL_ERROR"), 
                  nfe.getMessage());
    } 
    
    return result;   
  }

  /**
   * Loads the class with the given name, used to find the message bundle.
   */
  static Class classForName(String className) {
    // Turns a missing class into NoClassDefFoundError, an unchecked Error, so the inline bundle
    // lookups need no checked-exception handling.
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
  

  /**
   * Set to NOK by the size and mount lookups when no row matches; the location error helpers read
   * it to choose the not-found message first.
   */
  private String m_diskgroupName =  "OK";   // invalid disk group name
  /**
   * Set to NOK by isDiskgroupMounted once a row is found, and to OK when its state is MOUNTED.
   */
  private String m_diskgroupState = "OK";   // disk group dismounted
  private String m_invalidCharStatus = "OK";
  /**
   * Set when a page check writes its own mainText into errors, so the defaulting at the end of
   * validate leaves it in place.
   */
  private boolean m_errorMainTextUsed = false;
  /**
   * Set when a specific warning is written; without it validate replaces the warnings' mainText
   * with the generic text.
   */
  private boolean m_warningMainTextUsed = false;
  private boolean m_infoMainTextUsed = false;
  /**
   * Semicolon-joined disk group names found missing or short of space; validate formats page
   * messages from this and the three fields below.
   */
  private String m_voilatingDiskGroup = "";
  private String m_voilatingSize = "";
  private String m_voilatingRequiredSize = "";
  private String m_voilatingFileName = "";
  /**
   * Cached message bundle class, filled on first use and shared by static and instance methods.
   */
  static Class convertMsgClass;
    
}
