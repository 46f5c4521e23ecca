package oracle.sysman.db.util.data;

import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.jdbc.OracleCallableStatement;
import oracle.sysman.emSDK.sch.ScheduleBean;
import oracle.sysman.emo.util.data.AvailTableUIDataSource;
import oracle.sysman.emo.util.data.ExportBean;
import oracle.sysman.emo.util.data.GenerateTTSObject;
import oracle.sysman.emo.util.data.SelTableUIDataSource;
import oracle.sysman.emo.util.data.SelTablespaces;
import oracle.sysman.emo.util.data.SelTablespacesTableBean;
import oracle.sysman.emo.util.data.TTSObject;
import oracle.sysman.emo.util.data.TTSUtil;
import oracle.sysman.util.jdbc.ConnectionFactory;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Priority;

public class GenerateTTSBean extends TTSBean implements TTSConstants,
    SelTablespaces
{
  private  static  String           EXPORT_OPERATION            = "EXPORT";
  private GenerateTTSObject         m_generateTTS               = null;
  private String[]                  m_transportTablespaces      = null;
  private ScheduleBean              m_scheduleBean              = null;
  private boolean                   m_characterSetCompatible    = true;
  private String                    m_violationList             = null;
  private SelTablespacesTableBean   m_selTablespacesTableBean   = null;
  private TTSAvailableTbsTableBean   m_availTablespacesTableBean   = null;
  private Vector               m_availableTablespaces                 = null;

  /** Initializes UI data from target DB and the repository, for example, storage type,
   *  directory object, job name and default file names.
   *  @param tConn    target db connection
   *  @param repConn  repository connection
   *  @param targetName target name
   *  @param targetType target type
   *  @param locale   locale
   *  @exception SQLException occurs if unable to retrieve UI data
   */
  public void init(EMConnection tConn, EMConnection repConn, 
                   String targetName, String targetType, Locale locale) 
    throws SQLException
  {
    super.init(tConn, repConn, targetName, targetType, locale);

    // An object set earlier through setTTSObject is reused and re-initialized rather than
    // replaced.
    if (m_generateTTS == null)
      m_generateTTS = new GenerateTTSObject();

    m_generateTTS.init(tConn, repConn, targetName, targetType);
       
    // Platform, character set and from/to properties exist only on 10g or higher targets; earlier
    // versions skip them.
    if (m_generateTTS.isDB10orHigher())
    {
      initAvailablePlatformsFromDB();      
      initCharSets();
	  initNCharSets();
      initFromToProperties();      
    }
    
    // The locale is stored on m_generateTTS, so it must be set after that object exists; getLocale
    // reads from it.
    setLocale(locale);
    
    String defaultDirPath = initDefaultFilePath();

    if (m_generateTTS.isDB10orHigher())
    {
      // check whether the target user has create directory privelege
      if (hasCreateDirPrivilege(m_targetConn)) // if user has create dir privilege
      {
        createDirectoryObject();
      }
    }         

    // Storage type is initialized with true on 10g or higher and with false on 9.0.1 up to 10g;
    // older targets skip it.
    if (m_generateTTS.isDB10orHigher())
      initStorageType(true);
    else if (m_generateTTS.isDB901orHigher())
      initStorageType(false);

    // The job name must be set before the dump file name, which embeds it; for example a job name
    // JOBX gives EXPDAT_JOBX.DMP.
    m_ttsAttributes.jobName = generateJobName ();
    // The dump file and log default to the datafile directory built from the default path, so the
    // log becomes that directory plus EXPDAT.LOG.
    m_defaultDatafileDir = generateDefaultDatafileDir (defaultDirPath);
    m_ttsAttributes.dumpfileDir = m_defaultDatafileDir;
    m_ttsAttributes.dumpfileName = "EXPDAT_"+m_ttsAttributes.jobName+".DMP";
    m_ttsAttributes.expLogfile = m_defaultDatafileDir+"EXPDAT.LOG";
  }

  /**
   * Job type followed by job ID, upper-cased, for example type "tts" and ID "12" give TTS12.
   */
  private String generateJobName ()
  {
    String defaultName="";
    return (m_generateTTS.getJobType()+m_generateTTS.getJobID()).toUpperCase();
  }

  /** Get privileged user */
  public boolean isPrivilegedUser()
  {
    return m_ttsAttributes.privilegedUser;
  }

  /** Check for offline tablespaces */
  public String[] checkOfflineTablespaces()
  {
    PreparedStatement pstmt = null;
    ResultSet rset = null;
    String[] outputTableSpaces = null;
    Vector offlineTablespaces = new Vector();

    // Log when no tablespaces are selected
    if(m_ttsAttributes.tablespaces == null ||
       m_ttsAttributes.tablespaces.trim().equals(""))
    {
      TTSObject.printTTSMesg(m_logger, Priority.ERROR, getClass().getName(), 
                            "checkOfflineTablespaces()", "Empty Tablespaces");
    }

    try
    {
      if(m_targetConn == null || m_targetConn.isClosed())
      {
        TTSObject.printTTSMesg(m_logger, Priority.ERROR, getClass().getName(), 
                              "checkOfflineTablespaces()", 
                              "Null or Closed Connection");
        // Null is returned only for a null or closed connection; a failed query still returns an
        // array, possibly empty.
        return null;
      }
    }
    catch(SQLException e)
    {
    }
      
    Vector tablespaces = tablespaceList(m_ttsAttributes.tablespaces);

    TTSObject.printTTSMesg(m_logger, Priority.DEBUG, getClass().getName(), 
                          "checkOfflineTablespaces()", 
                          "tablespaces: " + tablespaces);
    try
    {
      // Only the selected tablespaces whose status is OFFLINE are returned, with names bound
      // rather than placed in the SQL text.
      String queryStr = 
        "select tablespace_name from sys.dba_tablespaces where tablespace_name in(" +
        placeholders(tablespaces.size()) + " ) and status='OFFLINE'";

      pstmt = m_targetConn.prepareStatement(queryStr);
      bindTablespaces(pstmt, tablespaces);

      rset = pstmt.executeQuery();

      while(rset.next())
      {
        if (rset.getString(1) != null)
          offlineTablespaces.addElement(rset.getString(1));
      }
      TTSObject.printTTSMesg(m_logger, Priority.DEBUG, getClass().getName(),                            "checkOfflineTablespaces()", 
                            "offlineTablespaces: " + offlineTablespaces);
    }
    catch(SQLException e)
    {
      TTSObject.printTTSMesg(m_logger, Priority.ERROR, getClass().getName(), 
                            "checkOfflineTablespaces()", e);
    }
    finally
    {
      JDBCUtil.close(pstmt, rset);
    }

    return TTSUtil.vector2StringArray(offlineTablespaces);
  }
  /** Gets list of ts names other than SYSTEM, SYSAUX and SYS and of type <> TEMPORARY/UNDO.
   *
   * @return list of transportable tablespace names
   */    
  public String[] getTransportableTablespaces()
  {
    // The list is read once and cached; later calls return the same array even if the first read
    // failed and left it empty. A null or closed connection returns null without caching, so the
    // next call tries again.
    if (null == m_transportTablespaces)
    {
      PreparedStatement pstmt = null;
      ResultSet rset = null;
      String[] outputTableSpaces = null;
      Vector tablespaces = new Vector();
      
      try
      {
        if(m_targetConn == null || m_targetConn.isClosed())
        {
          TTSObject.printTTSMesg(m_logger, Priority.ERROR, getClass().getName(), 
                                "getTransportableTablespaces()", 
                                "Null or Closed Connection");
          return null;
        }
      }
      catch(SQLException e)
      {
      }
      
      try
      {
        // SYSTEM, SYSAUX and SYS, as well as UNDO and TEMPORARY tablespaces, are never offered for
        // transport.
        String queryStr = "select tablespace_name from sys.dba_tablespaces " +
                          "where tablespace_name not in('SYSTEM', 'SYSAUX', 'SYS')" + // never export system tablespaces
                          " and contents not in('UNDO', 'TEMPORARY')";
        pstmt = m_targetConn.prepareStatement(queryStr);
        rset = pstmt.executeQuery();

        while(rset.next())
        {
          if (rset.getString(1) != null)
            tablespaces.addElement(rset.getString(1));
        }
        TTSObject.printTTSMesg(m_logger, Priority.DEBUG, getClass().getName(), 
                              "getTransportableTablespaces()", 
                              "tablespaces: " + tablespaces);
      }
      catch(SQLException e)
      {
        TTSObject.printTTSMesg(m_logger, Priority.ERROR, getClass().getName(), 
                              "getTransportableTablespaces()", e);
      }
      finally
      {
        JDBCUtil.close(pstmt, rset);
      }

      m_transportTablespaces = TTSUtil.vector2StringArray(tablespaces);
    }
    return m_transportTablespaces;
  }

  /** Do containment check */
  public void doContainmentCheck() throws SQLException
  {
    // Runs the transport set check for the selected tablespaces and collects the reported
    // violations into m_violationList.
    Object batchStmt = null;
    PreparedStatement pstmt = null;
    ResultSet rset = null;
    boolean status = false;
    Vector violations = new Vector();

    // If no tablespaces selected, log and return
    if(m_ttsAttributes.tablespaces == null ||
       m_ttsAttributes.tablespaces.trim().equals(""))
    {
      TTSObject.printTTSMesg(m_logger, Priority.ERROR, getClass().getName(), 
                            "doContainmentCheck()", "No Tablespaces Selected");
      return;
    }
      
    try
    {
      if(m_targetConn == null || m_targetConn.isClosed())
      {
        TTSObject.printTTSMesg(m_logger, Priority.ERROR, getClass().getName(), 
                              "doContainmentCheck()", "Null or Closed Connection");
        return;
      }
    }
    catch(SQLException e)
    {
    }

    OracleCallableStatement findViol = null;
    
    try
    {
      // The PL/SQL block takes four binds in order: tablespace list, the 9i-or-higher flag, the
      // constraints flag and the full-check flag. to_bool maps null to null, 'FALSE', 'false' or
      // '0' to false, and any other value to true, so the 1 and 0 bound below become true and
      // false.
      final String findViolBlock =
        "  declare \n" +
        "  tablespace_name varchar2(256); \n" +
        "  tts_fullcheck boolean; \n" +
        "  tts_constraints boolean; \n" +
        "  db_9i_or_higher boolean; \n" +
        "  function to_bool(i varchar2) return boolean is \n" +
        "    begin \n" +
        "       if  i is null \n" +
        "          then return null; \n" +
        "       elsif i = 'FALSE' or i = '0' or i = 'false' \n" +
        "          then return false; \n" +
        "       else \n" +
        "          return true; \n"+
        "       end if; \n" +
        "    end; \n" +
        "  begin \n" +
        "    tablespace_name := ?; \n" +
        "    db_9i_or_higher := to_bool(?); \n" +
        "    tts_constraints := to_bool(?); \n" + 
        "    tts_fullcheck := to_bool(?); \n"+
        "    if db_9i_or_higher \n" +
        "    then \n" +
        "      begin \n" +
        "        sys.dbms_tts.transport_set_check(tablespace_name, tts_constraints, tts_fullcheck); \n" +
        "      end; \n" +
        "    else \n" +
        "      begin \n" +
        "        sys.dbms_tts.transport_set_check(tablespace_name, tts_constraints); \n" +
        "      end; \n" +
        "    end if; \n"+
        "  end; \n"; 

      findViol = (OracleCallableStatement )m_targetConn.prepareCall(findViolBlock);
      findViol.clearParameters();
      findViol.setString(1, m_ttsAttributes.tablespaces);
      // Bind 2 decides which transport_set_check form runs: with 1, the three-argument call that
      // passes the full-check flag; with 0, the two-argument call, which ignores bind 4.
      if (m_generateTTS.isDB901orHigher ())
        findViol.setInt(2, 1); // true for DB_901_OR_HIGHER flag
      else
        findViol.setInt(2, 0); // false for DB_901_OR_HIGHER flag
      if (m_ttsAttributes.includeConstraints)
        findViol.setInt(3, 1); // true for TTS_CONSTRAINTS flag
      else
        findViol.setInt(3, 0); // false for TTS_CONSTRAINTS
      if (m_ttsAttributes.fullCheck)
        findViol.setInt(4, 1); //true for TTS_FULL
      else
        findViol.setInt(4, 0);
      // The result is only logged; violations are read from sys.transport_set_violations in the
      // next step, so the check must finish before that query runs.
      status = findViol.execute();
      TTSObject.printTTSMesg(m_logger, Priority.DEBUG, getClass().getName(), 
                             "doContainmentCheck()", "status:" + status);
    }
    catch(SQLException e)
    {
      TTSObject.printTTSMesg(m_logger, Priority.ERROR, getClass().getName(), 
                            "doContainmentCheck()", e);
      throw e;
    }
    
    // Errors from the check or from reading violations are logged and rethrown, and
    // m_violationList keeps its earlier value in that case.
    try
    {
      String queryStr = "select violations from sys.transport_set_violations";
      pstmt = m_targetConn.prepareStatement(queryStr);
      rset = pstmt.executeQuery();

      while(rset.next())
      {
        String str = rset.getString(1);

        if (violations != null)
        {
          violations.add(str);
        }
      }
    }
    catch(SQLException e)
    {
      TTSObject.printTTSMesg(m_logger, Priority.ERROR, getClass().getName(), 
                            "doContainmentCheck()", e);
      throw e;
    }
    finally
    {
      JDBCUtil.close(pstmt, rset);
      JDBCUtil.close(findViol);
    }

    // Stores the violations as one string; isViolationListEmpty treats a null or blank result as
    // no violations.
    m_violationList = TTSUtil.vector2String(violations);    
  }

  /****************************************************************************
   * the following are methods to access ttsObject                            *
   ***************************************************************************/
  /**
   * Returns the locale.
   * @return java.util.Locale 
   */
  public Locale getLocale()
  {
    return m_generateTTS.getLocale();
  }

  /**
   * Sets the locale
   * @param  locale  this parameter is used to set the locale
   */
 
  public void setLocale(Locale locale)
  {
    m_generateTTS.setLocale(locale);
  }

  /**
   * Returns TTSObject
   * @return ttsObject
   */
  public GenerateTTSObject getTTSObject()
  {
    return m_generateTTS;
  }

  /**
   * Sets TTSObject
   * @param generateTTS
   */
  public void setTTSObject(GenerateTTSObject generateTTS)
  {
    m_generateTTS = generateTTS;
  }

  /**
   * Sets the dumpfile name
   * @param dumpFileName The dumpfile name to set
   */
  public void setDumpFileName(String dumpFileName)
  {
    m_ttsAttributes.dumpfileName = dumpFileName;
  }

  /**
   * Returns the dumpfile name
   * @return java.lang.String The dumpfile name
   */
  public String getDumpFileName()
  {
    return m_ttsAttributes.dumpfileName;
  }

  /**
   * Sets the dumdfile directory
   * @param dumpfileDir The dumpfile directory to set
   */
  public void setDumpFileDir(String dumpfileDir)
  {
    m_ttsAttributes.dumpfileDir = ExportBean.getFullyQualifiedDir(dumpfileDir);
  }

  /**
   * Returns the dumpfile directory
   * @return java.lang.String The dumpfile directory
   */
  public String getDumpFileDir()
  {
    return m_ttsAttributes.dumpfileDir;
  }

  /**
   * Sets the job name
   * @param jobName The job name to set
   */
  public void setJobName(String jobName)
  {
    // Keeps the database job name and the stored job name the same; set both together.
    m_generateTTS.setDBJobName(jobName);
    m_ttsAttributes.jobName = jobName;
  }

  /**
   * Returns a job name
   * @return java.lang.String a job name
   */
  public String getJobName()
  {
    return m_ttsAttributes.jobName;
  }

  /**
   * Sets the containment check mode
   * @param fullCheck "FULL" for a full containment check
   */
  public void setFullCheck(String fullCheck)
  {
    // Only "FULL", in any case, turns full checking on; any other value selects SELF. A null
    // argument throws NullPointerException.
    if (fullCheck.equalsIgnoreCase ("FULL"))
      m_ttsAttributes.fullCheck = true;
    else
      m_ttsAttributes.fullCheck = false;
  }

  public String getFullCheck() 
  {
    if (m_ttsAttributes.fullCheck)
      return "FULL";
    else
      return "SELF";
  }

  /**
   * Sets the includeConstraints
   * @param p_includeConstraints The includeConstraints to set
   */
  public void setIncludeConstraints(boolean p_includeConstraints)
  {
    m_ttsAttributes.includeConstraints = p_includeConstraints;
  }

  /**
   * Returns the includeConstraints
   * @return boolean
   */
  public boolean isIncludeConstraints()
  {
    return m_ttsAttributes.includeConstraints;
  }

  /**
   * Returns true if Violation List is Empty
   * @return boolean
   */
  public boolean isViolationListEmpty()
  {
    // A null or blank list counts as empty.
    if(m_violationList == null || m_violationList.trim().equalsIgnoreCase("") )
      return true;
    else
      return false;
  }

  /**
   * Gets the ViolationList
   * @return m_violationList
   */
  public String getViolationList()
  {
    return m_violationList;
  }

  /**
   * Sets the copyDatafile.
   * @param copyDatafiles The copyDatafile to set
   */
  public void setCopyDatafile(String copyDatafiles)
  {
    // "AUTO" in any case turns on both copying datafiles and setting the tablespaces back to read
    // write; any other value turns both off.
    if(copyDatafiles.equalsIgnoreCase("AUTO"))
    {
      m_ttsAttributes.copyDatafile = true;
      m_ttsAttributes.alterTablespaceRW = true;
    }
    else
    {
      m_ttsAttributes.copyDatafile = false;
      m_ttsAttributes.alterTablespaceRW = false;
    }

  }
 
  /**
   * Gets the copyDatafile
   * @return copyDatafile 
  */
  public String getCopyDatafile()
  {
    if(m_ttsAttributes.copyDatafile)
    {
      return "AUTO";
    }
    else
    {
      return "MANUAL";
    }
  }

  public boolean isCopyDatafiles()
  {
    return m_ttsAttributes.copyDatafile;
  }
  
  /**
   * Returns the copy datafile automatically warn text
   * @return java.lang.String validate text
   */
  public String getCopyDatafileAutoText()
  {
    // The message takes one argument, the disk space estimate, at position {0}.
    Object[] args = new Object[1];
    args[0] = getDiskSpaceEstimate();

    // The bundle class is loaded once on first use and cached in transportMsgClass.
    final ResourceBundle rb = ResourceBundle.getBundle( (transportMsgClass == null ? (transportMsgClass = loadClass("oracle.sysman.db.rsc.impexp.TransportMsg")) : transportMsgClass).getName(),getLocale());
    return new MessageFormat(rb.getString("COPY_DATAFILE_AUTOMATICALLY_TEXT")).format(args);
  }
  
  /**
   * Sets the convertDatafile.
   * @param convertDatafiles The convertDatafile to set
   */
  public void setConversionLocation(String convertDatafiles)
  {
    // "SOURCE" in any case means datafiles are converted on the source; any other value means on
    // the target.
    if(convertDatafiles.equalsIgnoreCase("SOURCE"))
    {
      m_ttsAttributes.convertDatafile = true;
    }
    else
    {
      m_ttsAttributes.convertDatafile = false;
    }

  }
 
  /**
   * Gets the convertDatafile
   * @return convertDatafile 
  */
  public String getConversionLocation()
  {
    if(m_ttsAttributes.convertDatafile)
    {
      return "SOURCE";
    }
    else
    {
      return "TARGET";
    }
  }

  public boolean isConvertDatafiles()
  {
    return m_ttsAttributes.convertDatafile;
  }
  
  /**
   * Sets the exp log file.
   * @param expLogfile The expLogFile to set
   */
  public void setExpLogfile(String expLogfile)
  {
    m_ttsAttributes.expLogfile = expLogfile;
  }

  /**
   * Returns the exp log file.
   * @return expLogFile
   */
  public String getExpLogfile()
  {
    return m_ttsAttributes.expLogfile;
  }

  /**
   * Returns job summary.
   * @return jobSummary String containing job summary.
   */
  public String getJobSummary()
  {
    return getTTSObject().getJobSummary();
  }

  /**
   * Returns the labels of the wizard train steps
   * @return java.lang.String[]
   */
  public String[] getTrainLegend()
  {
    // The labels follow the wizard step order: tablespaces, target characteristics, conversion,
    // files, schedule, review.
    Vector legend = new Vector();
    final ResourceBundle rb = ResourceBundle.getBundle((transportMsgClass == null ? (transportMsgClass = loadClass("oracle.sysman.db.rsc.impexp.TransportMsg")) : transportMsgClass).getName(),getLocale());

    legend.addElement(rb.getString("SELECT_TABLESPACES"));
    legend.addElement(rb.getString("TARGET_CHARACTERISTICS"));
    legend.addElement(rb.getString("CONVERSION"));
    legend.addElement(rb.getString("FILES"));
    legend.addElement(rb.getString("SCHEDULE"));
    legend.addElement(rb.getString("REVIEW"));

    String[] array = new String[legend.size()];

    legend.copyInto(array);

    return array;
  }

  /** 
   * Sets the character set compatibility status
   * @param status true if the target database's character set ID 
   *               matches with the source database's character set ID
   */
  public void setCharacterSetCompatible(boolean status) {
    m_characterSetCompatible = status;
  }

  /**
   * Returns the character set compaibility status
   * @return true if the target database's character set ID 
   *               matches with the source database's character set ID
   */
  public boolean isCharacterSetCompatible() {
    return m_characterSetCompatible;
  }

  /**
   * Returns the header for the schedule page.
   * @return java.lang.String 
   */
  public String getSchedulePageHeader()
  {
    return m_resourceBundle.getString("TITLE_JOB_SCHEDULE");
  }

 
  /**
   * Returns the header for the summary page.
   * @return java.lang.String 
   */
  public String getSummaryPageHeader()
  {
    return m_resourceBundle.getString("TITLE_JOB_REVIEW");
  }

  /**
   * Returns the title for the select tablespace page.
   * @return java.lang.String 
   */
  public String getSelectTbsPageTitle()
  {
    return getPageTitle ("TITLE_SELECT_TRANSPORT_TABLESPACES");
  }

  /**
   * Returns the title for the available tablespaces page.
   * @return java.lang.String 
   */
  public String getAvailableTbsPageTitle()
  {
    return getPageTitle ("TITLE_AVAILABLE_TABLESPACES");
  }

  /**
   * Returns the title for the conversion page.
   * @return java.lang.String 
   */
  public String getConversionPageTitle()
  {
    return getPageTitle ("TITLE_CONVERSION");
  }

  /**
   * Returns the title for the files page.
   * @return java.lang.String 
   */
  public String getFilesPageTitle()
  {
    return getPageTitle ("TITLE_TRANSPORT_FILES");
  }

  /**
   * Returns the title for the target characteristics page.
   * @return java.lang.String 
   */
  public String getTargetCharacteristicsPageTitle()
  {
    return getPageTitle ("TITLE_TARGET_CHARACTERISTICS");
  }

  /**
   * Returns the title for the createDir page.
   * @return java.lang.String 
   */
  public String getCreateDirPageTitle()
  {
    return getPageTitle ("WARNING_TITLE_TEXT");
  }

  /**
   * Returns the title for the schedule page.
   * @return java.lang.String 
   */
  public String getSchedulePageTitle()
  {
    return getPageTitle ("TITLE_JOB_SCHEDULE");
  }

  /**
   * Returns the title for the summary page.
   * @return java.lang.String 
   */
  public String getSummaryPageTitle()
  {
    return getPageTitle ("TITLE_JOB_REVIEW");
  }


  /**
   * Returns the title for the intermediate processing page
   * @return title
   */
  public String getProcessingPageTitle()
  {
    // Returns null for any processing type other than read or containment check, including a null
    // type.
    String title = null;
    if(m_processingType != null && m_processingType.equals("processRead"))
    {
      title = getPageTitle ("TITLE_INTEGRATE_READ_PROCESSING");
    }
    else if(m_processingType != null && 
            m_processingType.equals("processCheckContainment"))
    {
      title = getPageTitle ("TITLE_CONTAINMENT_PROCESSING");
    }
    
    return title;
  }

  /**
   * Sets the table data source that contains list of selected tablespace names
   */
  public void setTablespaceTableBean(SelTablespacesTableBean  selTablespacesTableBean)
  {
    m_selTablespacesTableBean = selTablespacesTableBean;
  }
  /**
   * Gets the table bean that contains the tablespace table and methods for manipulation
   * @returns SelTablespacesTableBean  
   */
  private SelTablespacesTableBean getSelTablespacesTableBean()
  {
    return m_selTablespacesTableBean;
  }

  /**
   * Gets the table data source that contains list of selected tablespaces (selection list)
   * @returns SelTableUIDataSource, null if no tablespaces table bean is set
   */
  public SelTableUIDataSource getTablespaceTable()
  {
    // Returns null until a table bean is set.
    SelTableUIDataSource tbsTableDS = null;
    if(null != m_selTablespacesTableBean)
    {    
      tbsTableDS = m_selTablespacesTableBean.getTablespaceTable();
    }
    return tbsTableDS;
  }
  
  
  /**
   * Sets the table data source that contains list of available ts names
   */
  public void setAvailTablespaceTableBean(TTSAvailableTbsTableBean availTablespacesTableBean)
  {
    m_availTablespacesTableBean = availTablespacesTableBean;
  }
  /**
   * Gets the table bean that contains the available tablespace table and methods for manipulation
   * @returns TTSAvailableTbsTableBean  
   */
  private TTSAvailableTbsTableBean getAvailTablespacesTableBean()
  {
    return m_availTablespacesTableBean;
  }

  /**
   * Gets the table data source that contains list of available tablespaces
   * @returns AvailTableUIDataSource, null if availTablespacesTableBean has not been set before
   */
  public AvailTableUIDataSource getAvailTablespaceTable()
  {
    // Returns null until an available tablespaces table bean is set.
    AvailTableUIDataSource availTbsTableDS = null;
    if(null != m_availTablespacesTableBean)
    {    
      availTbsTableDS = m_availTablespacesTableBean.getAvailTablespaceTable();
    }
    return  availTbsTableDS;
  }

  /**
   * Set available tablespaces
   */
  public void setAvailableTablespaces(Vector availableTablespaces)
  {
    // Keeps its own copy, so later changes to the caller's Vector do not show here.
    m_availableTablespaces = new Vector(availableTablespaces);
  }  
  /**
   * Get available tablespaces
   */
  public Vector getAvailableTablespaces()
  {
    return  m_availableTablespaces;
  }

  /** 
   * This method is used for SelTablespaces interface implementation
   */
  public String getString(String key)
  {
    return ResourceBundle.getBundle((exportMsgClass == null ? (exportMsgClass = loadClass("oracle.sysman.db.rsc.impexp.ExportMsg")) : exportMsgClass).getName(), getLocale()).getString(key);
  }

  /** 
   * This method is used for SelTablespaces interface implementation
   */
  public Vector getSelectedTablespaces()
  {
    // Never returns null; when the tablespace string splits to null an empty Vector is returned.
    if (TTSUtil.string2Vector(getTablespaces ()) == null)
      return new Vector ();
    else
      return TTSUtil.string2Vector(getTablespaces ());
  }

  /** 
   * This method is used for SelTablespaces interface implementation
   */
  public void setSelectedTablespaces(Vector vecTablespaces)
  { 
    setTablespaces(TTSUtil.vector2String(vecTablespaces));
  }

  public AddDatafileTableUI getDatafilesTableUI ()
  {
    if (m_addDatafileTableUI == null)
      m_addDatafileTableUI = new AddDatafileTableUI (getAddDatafileTableDS ());
    
    // The data source type is reset on every call, not only when the table UI is first built.
    getAddDatafileTableDS().setDataSourceType(AddDatafileTableDS.GENERATE_DATAFILE_TABLE);
    
    return m_addDatafileTableUI;
  }
  
  /** 
   * This method is used for populating UI table
   *
   */
  public void fetchRows ()
  {
    getTransportableDatafiles(TTSUtil.vector2String(getSelectedTablespaces ()));
  }
  
  /**
   * Reads the transportable datafiles for given tablespaces into the datafile list
   *
   * @param tablespaces the strings of tablespaces to be queried
   */
  public void getTransportableDatafiles(String tablespaces)
  {
    // A null or blank list is logged and the current datafile list is left unchanged.
    if(tablespaces==null || tablespaces.trim().equals(""))
    {
      TTSObject.printTTSMesg(m_logger, Priority.ERROR, getClass().getName(),
                             "getTransportableDatafiles()",
                             "No Tablespaces selected.");
      return ;
    }

    Vector tablespaceNames = tablespaceList(tablespaces);

    TTSObject.printTTSMesg(m_logger, Priority.DEBUG, getClass().getName(),
                          "getTransportableDatafiles()",
                          "tablespaces: " + tablespaceNames);

    PreparedStatement pstmt = null;
    ResultSet rset = null;

    try
    {
      if(m_targetConn == null || m_targetConn.isClosed())
      {
        TTSObject.printTTSMesg(m_logger, Priority.ERROR, getClass().getName(),
                               "getTransportableDatafiles()",
                               "Null or Closed Connection");
        return ;
      }
    }
    catch (SQLException e)
    {
    }
  
    try
    {
      // Sizes come back in MB as bytes/1024/1024, and files with no recorded bytes count as 0
      // through nvl.
      String queryStr = "select file_name, nvl(bytes/1024/1024,0) from dba_data_files " + 
                        "where tablespace_name in (" + placeholders(tablespaceNames.size()) + ")";

      pstmt = m_targetConn.prepareStatement(queryStr);
      bindTablespaces(pstmt, tablespaceNames);

      rset = pstmt.executeQuery ();
      
      updateDatafileAttributes(rset);
    }
    catch (SQLException e)
    {
      TTSObject.printTTSMesg(m_logger, Priority.ERROR, getClass().getName(),
                             "getTransportableDatafiles()", e);
      // On a query error the datafile list may be partly rebuilt, since updateDatafileAttributes
      // clears it before reading rows.
      return;
    }
    finally
    {
      JDBCUtil.close(pstmt, rset);
    }
  }

  /**
   * Splits a tablespace string into names and never returns null: a null input or a null split
   * result both become an empty Vector, so size() and binding can be used without checks.
   */
  private static Vector tablespaceList(String tablespaces)
  {
    Vector names = (tablespaces == null) ? null : TTSUtil.string2Vector(tablespaces);
    return (names == null) ? new Vector() : names;
  }

  /**
   * Builds the bind markers for an IN list, one per name, comma separated; for example a count of
   * 3 gives "?, ?, ?". A count of 0 gives an empty string, so callers get "in( )" when no names
   * are passed.
   */
  private static String placeholders(int count)
  {
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < count; i++)
    {
      if (i > 0)
        sb.append(", ");
      sb.append("?");
    }
    return sb.toString();
  }

  /**
   * Binds each name as a trimmed string at positions 1..n, matching the markers from
   * placeholders(); the list must be in the same order and size used to build the query, or
   * parameters shift or stay unbound.
   */
  private static void bindTablespaces(PreparedStatement pstmt, Vector names)
    throws SQLException
  {
    for (int i = 0; i < names.size(); i++)
      pstmt.setString(i + 1, String.valueOf(names.elementAt(i)).trim());
  }

  /**
   * Rebuilds the datafile list from the query rows and recomputes the total disk space from zero,
   * so repeated fetches never accumulate old rows or sizes.
   */
  private void updateDatafileAttributes(ResultSet rset) throws SQLException
  {
    getDatafileArrayList().clear();
    BigDecimal size;
    m_totalDiskSpace = new BigDecimal(0.0);
    
    while (rset.next ())
    {
      String[] a_Datafiles=null;
      // Each row holds three strings: index 0 the source file, 1 the target file under the default
      // datafile directory, 2 the size in MB.
      a_Datafiles= new String[3];
      
      // columns: source file, target file, size in MB
      a_Datafiles[0] = rset.getString(1);
      a_Datafiles[1] = getDefaultDatafileDir () + TTSObject.getFileNameFromDir(a_Datafiles[0]);
      // The query turns bytes into MB and uses nvl to give 0 for a null size; for example
      // 524288000 bytes reads as 500.
      size = rset.getBigDecimal(2);

      // add datafile size to the total disk space
      try
      {
        m_totalDiskSpace = m_totalDiskSpace.add(size);
      }
      catch (NumberFormatException ex)
      {
        TTSObject.printTTSMesg(m_logger, Priority.ERROR, getClass().getName(),
                               "updateDatafileAttributes", "Cannot add size for: " +
                               a_Datafiles[0] + " size read : " + a_Datafiles[1]);
        size = new BigDecimal (0.0);
      }
      a_Datafiles[2] = size.toString();
      getDatafileArrayList ().add(a_Datafiles);
    }
  }
  
  /**
   * Validates the general page
   */
  public void validateTTSGeneralPage(Hashtable page_validation_status)
  {
    boolean targetRoleSYSDBA = false;
    // The role comparison ignores case.
    if (m_generateTTS.getTargetRole().equalsIgnoreCase("sysdba"))
      targetRoleSYSDBA = true;  
    // The create directory check applies only to 10g or higher; the message is keyed by the
    // privilege label so each problem adds one entry.
    if(m_generateTTS.isDB10orHigher() &&
       !hasCreateDirPrivilege(m_generateTTS.getTargetConnection()))
    {
       Object[] args = new Object[1];
       args[0] = m_generateTTS.getTargetUserName();
       final ResourceBundle rb = ResourceBundle.getBundle( (transportMsgClass == null ? (transportMsgClass = loadClass("oracle.sysman.db.rsc.impexp.TransportMsg")) : transportMsgClass).getName(),getLocale());
       MessageFormat mf = new MessageFormat(rb.getString("VALIDATE_ERROR_NO_CREATE_DIR_PRIV"));
       page_validation_status.put(rb.getString("DIRECTORY_PRIVELEGE"),
                                  mf.format(args));
    }

    // check whether the user has the export privileges
    if(!ExportBean.initUserPrivilege(m_generateTTS.getTargetConnection(),
                                     EXPORT_OPERATION,
                                     m_generateTTS.isDB10orHigher()))
    {
      Object[] args = new Object[1];
      args[0] = m_generateTTS.getTargetUserName();
      final ResourceBundle rb = ResourceBundle.getBundle( (transportMsgClass == null ? (transportMsgClass = loadClass("oracle.sysman.db.rsc.impexp.TransportMsg")) : transportMsgClass).getName(),getLocale());
      MessageFormat mf = new MessageFormat(rb.getString("VALIDATE_ERROR_NO_EXPORT_FULL_DB_PRIV"));
      page_validation_status.put(rb.getString("EXPORT_PRIVELEGE"),
                                 mf.format(args));
    }

    // The general check result also decides whether the user counts as privileged for later steps.
    m_ttsAttributes.privilegedUser =
      validateTTSGeneralPage
      (m_generateTTS.getRepConnection(),
       m_generateTTS.getTargetConnection(),
       m_generateTTS.getTargetName(),
       m_generateTTS.getTargetType(),
       m_generateTTS.getHostUserName(),
       m_generateTTS.getHostPassword(),
       getLocale(),
       m_generateTTS.getTargetUserName(),
       page_validation_status,
       EXPORT_OPERATION,
       m_generateTTS.isDB10orHigher (),
       targetRoleSYSDBA);
  }
  
  /**
   * Validates the Select Tablespaces page for consistency.  
   * @param page_validation_status Hashtable containing a list of user friendly
   * error messages. If there is an error on the page, an entry is added and
   * the process fails. 
   */
  public void validateSelectTablespacesPage (Hashtable page_validation_status)
  {
    String tablespaceString = TTSUtil.vector2String(getSelectedTablespaces ());
    ValidateTTS.validateTablespacesPage
      (m_generateTTS.getTargetConnection(),
       getLocale(),
       page_validation_status, 
       tablespaceString);
  }

  /** 
   * Validates the options page
   */
  public void validateOptionsPage(Hashtable page_validation_status)
  {
    // Character set compatibility is checked only on 10.2 or higher targets.
    if(m_generateTTS.isDB102orHigher())
    {
	  // check the character set compatibility
      validateCharactersetsPage(page_validation_status);
    }
  }
  
  /** 
   * Validates the Conversion page for consistency.  
   * @param p_page_validation_status Hashtable containing a list of user friendly
   * error messages. If there is an error on the page, an entry is added and
   * the process fails. 
   */
  public void validateConversionPage (Hashtable p_page_validation_status)
  {
    String[] stringArrayFrom = getDatafilesFromArrayList (getDatafileArrayList (), 1);
    String[] stringArrayTo = getDatafilesFromArrayList (getDatafileArrayList (), 2);
    
    // Conversion directories are checked and recorded only when conversion runs on the source;
    // otherwise dfDirsToCreate keeps its earlier value.
    if (m_ttsAttributes.convertDatafile)
    {
      Vector dirsToCreate = 
        validateConversionPage
        (m_generateTTS.getRepConnection(),
         m_generateTTS.getTargetName(),
         m_generateTTS.getTargetType(),
         m_generateTTS.getHostUserName(),
         m_generateTTS.getHostPassword(),
         getLocale(),
         p_page_validation_status,
         stringArrayFrom,
         stringArrayTo);
      m_ttsAttributes.dfDirsToCreate = TTSUtil.vector2String(dirsToCreate);
    }
  }

  /** 
   * Validates the Files page for consistency.  
   * @param page_validation_status Hashtable containing a list of user 
   *                                 friendly error messages. 
   *                                 If there is an error on the page, 
   *                                 an entry is added and the process fails. 
   */
  public void validateFilesPage(Hashtable page_validation_status)
  {
    String[] stringArrayFrom = 
      getDatafilesFromArrayList(getDatafileArrayList(), 1);
    String[] stringArrayTo =
      getDatafilesFromArrayList(getDatafileArrayList(), 2);
    String newConcatDatafiles = null;

    if(isOSM())
    {
      newConcatDatafiles = null;

      final String datafiles = m_ttsAttributes.datafiles;
    }

    // The dump file path is the directory followed directly by the name, so the directory needs
    // its trailing separator; setDumpFileDir sets one through getFullyQualifiedDir.
    String exportDumpFile = m_ttsAttributes.dumpfileDir + m_ttsAttributes.dumpfileName;
    
    Vector dirsToCreate =
      ValidateTTS.validateGenerateFilesPage
      (m_generateTTS.getRepConnection(),
       m_generateTTS.getTargetName(),
       m_generateTTS.getTargetType(),
       m_generateTTS.getHostUserName(),
       m_generateTTS.getHostPassword(),
       getLocale(), page_validation_status, exportDumpFile);
    
    m_ttsAttributes.dmpDirToCreate = TTSUtil.vector2String(dirsToCreate);
  }

  /** 
    * Validates the Schedule page for fields correctness.  
    * @param page_validation_status Hashtable containing a list of user 
    *                               friendly error messages. 
    *                               If there is an error on the page, 
    *                               an entry is added and the process fails. 
    * @return void
    */
  public void validateSchedulePage(Hashtable page_validation_status)
  {
    // Validate the Schedule page fields
    validateSchedulePage (
      m_generateTTS.getRepConnection(),
      m_generateTTS.getTargetName(),
      m_generateTTS.getTargetType(),
      m_generateTTS.getHostUserName(),
      m_generateTTS.getHostPassword(),
      getLocale(), page_validation_status, getJobName ());
  }

  /**
   * Copies values from dataFileArrayList to fromFile and toFile lists
   */
  public void setFromToFileList()
  {
    // Copies the source column (index 0) and the target column (index 1) of the datafile list into
    // new Vectors.
    String[] stringArrayFrom = getDatafilesFromArrayList(getDatafileArrayList(), 
                                                         0);
    String[] stringArrayTo = 
      getDatafilesFromArrayList(getDatafileArrayList(), 1);

    m_ttsAttributes.fromFileList = new Vector(TTSUtil.stringArray2Vector(stringArrayFrom));
    m_ttsAttributes.toFileList = new Vector(TTSUtil.stringArray2Vector(stringArrayTo));
  }

  /**
   * Checks whether conversion necessary
   */
  public boolean conversionNeeded()
  {
    // Conversion is only considered for 10g or higher
    if (m_generateTTS.isDB10orHigher())
    {
      // if import to be done on a different endian conversion needed
      if (!isSameEndian())
        return true;
      else
        return false;
    }
    else
      return false;
  }

  /**
   * Is convert option to be offered on conversion location UI
   */
  public boolean isConvertAvailable()
  {
    if (m_generateTTS.isDB10orHigher())
      return true;
    else
      return false;
  }

  /**
   * Containment check types and "submit" all run the containment check; any other type gets no
   * thread. A null type throws NullPointerException.
   */
  protected Thread getProcessingThread()
  {
    String type = getProcessingType ();
    if (type.equals("processCheckContainment") ||
        type.equals("processCheckContainmentSamePage"))
    {
      return new Thread (new ProgressCheckContainmentThread());
    }
    else if (type.equals("submit"))
    {
      return new Thread (new ProgressCheckContainmentThread());
    }
    else
      return null;
  }

  /**
   * Runs the containment check in the background; on failure m_error ends up holding the full
   * exception text, and processing is always marked done and the repository connection closed.
   */
  private class ProgressCheckContainmentThread implements Runnable
  {
    public void run ()
    {
      try
      {
        doContainmentCheck();
      }
      catch (Exception ex)
      {
        m_logger.error("GenerateTTSBean.doContainmentCheck(): Exception: " + ex.getMessage());
        TTSObject.printTTSMesg("Exception in doContainmentCheck: " + ex);
        m_error = ex.getMessage();
        // here we want the full exception trace
        m_error = ex.toString ();
      }
      finally
      {
        setProcessingDone ();
         // close the connection here
      m_generateTTS.closeRepConnection();
      }
    }
  }

  /**
   * Returns the title for the status page.
   * @return java.lang.String The title
   */
  public String getStatusPageTitle()
  {
    final Object[] args = {m_generateTTS.getTargetUserName(), ResourceBundle.getBundle
                     ( (dbObjectMsgClass == null ? (dbObjectMsgClass = loadClass ("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(),getLocale()).getString("STATUS")};
    
    return MessageFormat.format(ResourceBundle.getBundle
                                ( (sdkUiMsgClass == null ? (sdkUiMsgClass = loadClass("oracle.sysman.emSDK.eml.SDKUIMsg")) : sdkUiMsgClass).getName(),getLocale()).getString("TITLE_WITH_USER"),args);
  }

  /**
   * Returns a generic title w/ schema and page name.
   * @return java.lang.String
   */

  public String getPageTitle(String key)
  {
    final Object[] args = {
      m_generateTTS.getTargetUserName(), m_resourceBundle.getString(key)};
    return MessageFormat.format(ResourceBundle.getBundle
                                ( (sdkUiMsgClass == null ? (sdkUiMsgClass = loadClass("oracle.sysman.emSDK.eml.SDKUIMsg")) : sdkUiMsgClass).getName(),
                                  getLocale()).getString("TITLE_WITH_USER"),args);
  }

  public static void main(String[] args)
  {
    int argcount= 0;
    // all 22 positional arguments are read below
    if(args.length < 22)
    {
      TTSObject.printTTSMesg("Usage: $SRCHOME/emdw/bin/runclass em oracle.sysman.emo.db.data.tts.GenerateTTSBean  <Repository host:port:sid> <Target host:port:sid>  <hostUser> <hostPassword> <targetDatabaseName> <targetDatabaseType> <databaseUserName> <databasePassword> <databaseRole> <dumpDirName> <dumpfile> <repUser> <repPassword> <jobName> <ts_list> <from_file_list> <to_file_list>");
      return;
    }
    String repConnStr          = args[argcount++];
    String targetConnStr       = args[argcount++];
    String hostUser            = args[argcount++];
    String hostPassword        = args[argcount++];
    String targetDatabaseName  = args[argcount++];
    String targetDatabaseType  = args[argcount++];
    String databaseUserName    = args[argcount++];
    String databasePassword    = args[argcount++];
    String databaseRole        = args[argcount++];
    String dumpDirName         = args[argcount++];
    String dumpfile            = args[argcount++];
    String expLogFile          = args[argcount++];
    String repUser             = args[argcount++];
    String repPassword         = args[argcount++];
    String jobName             = args[argcount++];
    String ts_list             = args[argcount++];
    String fromFileList        = args[argcount++];
    String toFileList          = args[argcount++];
    String copyDatafile        = args[argcount++];
    String convertDatafile     = args[argcount++];
    String includeConstraints  = args[argcount++];
    String fullCheck           = args[argcount++];

    StringBuffer sb = new StringBuffer();
    sb.append("\nrepConnStr: "           +       repConnStr )
      .append("\ntargetConnStr: "        +   targetConnStr  ) 
      .append("\nhostUser: "            +      hostUser  ) 
      .append("\ntargetDatabaseName: "   +     targetDatabaseName  ) 
      .append("\ntargetDatabaseType: "   +     targetDatabaseType  ) 
      .append("\ndatabaseUserName: "     +     databaseUserName  ) 
      .append("\ndatabaseRole: "         +     databaseRole  ) 
      .append("\ndumpDirName: "          +     dumpDirName  ) 
      .append("\ndumpfile: "             +     dumpfile  ) 
      .append("\nexpLogFile: "           +     expLogFile ) 
      .append("\njobName: "              +     jobName   ) 
      .append("\nts_list: "              +     ts_list   ) 
      .append("\nfromFileList: "         +     fromFileList   ) 
      .append("\ntoFileList: "           +     toFileList   ) 
      .append("\ncopyDatafile: "      +     copyDatafile    ) 
      .append("\nconvertDatafile: "   +     convertDatafile    ) 
      .append("\nincludeConstraints: "   +     includeConstraints   ) 
      .append("\nfullCheck: "            +     fullCheck   ); 
    
    TTSObject.printTTSMesg(sb.toString());

    EMConnection repConn = null;
    EMConnection targetConn = null;
    ConnectionFactory connFactory = new ConnectionFactory();

    try
    {
      // Either failed connection ends the process with status 1 before any bean work.
      repConn = (EMConnection )connFactory.createConnection(repConnStr, repUser, repPassword, null);
      targetConn = (EMConnection )connFactory.createConnection(targetConnStr, databaseUserName, databasePassword, databaseRole);
    }
    catch(SQLException se)
    {
      TTSObject.printTTSMesg("Connection: SQLException: " + se);
      System.exit(1);
    }
      
    if(targetConn == null || repConn == null)
    {
      TTSObject.printTTSMesg("Null Target or Repository connection");
      System.exit(1);
    }
    
    try
    {
      GenerateTTSBean generateTTSBean = new GenerateTTSBean();
      generateTTSBean.init(targetConn, repConn, targetDatabaseName, targetDatabaseType, Locale.getDefault());
      generateTTSBean.setTablespaces(ts_list);
		
      TTSObject.printTTSMesg("isPrivilegedUser: " + generateTTSBean.isPrivilegedUser());
      TTSObject.printTTSMesg("isOSM: " + generateTTSBean.isOSM());
      TTSObject.printTTSMesg("isOMF: " + generateTTSBean.isOMF());
		
      TTSObject.printTTSMesg("dmpfileDir: " + generateTTSBean.getDumpFileDir());
      TTSObject.printTTSMesg("dmpfileName: " + generateTTSBean.getDumpFileName());
      TTSObject.printTTSMesg("expLogFile: " + generateTTSBean.getExpLogfile());

      // Constraints and full check are turned on only by "true" in any case; other values leave
      // the defaults.
      if(includeConstraints.equalsIgnoreCase("true"))
        generateTTSBean.setIncludeConstraints(true);

      if(fullCheck.equalsIgnoreCase("true"))
        generateTTSBean.setFullCheck("FULL");

      // The offline tablespace check runs only as a test and its result is not printed.
      generateTTSBean.checkOfflineTablespaces();
    }
    catch(Exception e)
    {
      TTSObject.printTTSMesg("Exception: " + e);
      e.printStackTrace();
    }
  }
  
  /**
   * Resource bundle classes are looked up lazily and cached in these fields on first use.
   */
  static Class transportMsgClass;
  static Class exportMsgClass;
  static Class dbObjectMsgClass;
  static Class sdkUiMsgClass;

  /**
   * Turns a missing class into NoClassDefFoundError so callers need no checked exception handling.
   */
  private  static Class loadClass(String name)
  {
    try
    {
      return Class.forName(name);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

}
