/*
 * Holds the datafile, control file, log file, temp file, directory-object and external-file
 * descriptions of a database clone, and turns them into lists of names, IDs and attributes. The
 * package-private setters check the file arrays with checkSetFileError, and the temp file
 * attributes with checkTempFileAttrError, before storing them; directory and external-file arrays
 * are stored as given. Getters read a stored array, may filter its items by status (OFFLINE or
 * not), take one field from each item and join the values with
 * DBCloneUtil.convertStringArrayToString. Temp file attributes are matched to temp files by
 * position, so setTempfiles must run before setTempfileAttributes. Missing required data yields
 * null and an error log, while the optional temp file getters and getOfflineDatafileNames return
 * the fixed ":::" marker instead.
 */
package oracle.sysman.emo.util.dbclone;

import java.util.Vector;

import org.apache.log4j.Category;

/**
 * Class to store all database file attributes
 */

public class DatabaseFileAttributes
{
  /**
   * One static logger category is shared by every instance; most failure paths log an error here
   * and return null rather than throw.
   */
  private static final Category m_logger = 
                         Category.getInstance("em.jobs.dbclone");
  //Various files type
  private static final short DATAFILE = 1;
  /**
   * These codes, together with DATAFILE above, are passed to checkSetFileError and the getFileIDs*
   * helpers to choose which ID field of an item is read: datafileID, logGroup or tempFileID.
   * Control files have no ID field.
   */
  private static final short CONTROL_FILE = 2;
  private static final short LOG_FILE = 3;
  private static final short TEMP_FILE = 4;
  //To store information for datafiles
  private DatabaseFileItem[] m_datafiles = null;
  //To store information for control files
  private DatabaseFileItem[] m_controlFiles = null;
  //To store information for log files
  private DatabaseFileItem[] m_logFiles = null;
  //To store information for temp files
  private DatabaseFileItem[] m_tempFiles = null; 
  //To store attributes for temp files
  private TempFileAttributes[] m_tempFileAttrs = null;
  //to store attributes for directory objects
  private DirObjAttributes[] m_directoryObjAttrs = null;
  //to store attributes for external files for directory objects
  private DirObjAttributes[] m_externalFileAttrs = null;
  
  /**
   * The argument is not read, so every array field stays null until its setter is called.
   */
  public DatabaseFileAttributes(DBCloneAttributes attrs)
  {
  }
  
  /* Validates the file items for the given file type; returns the items
   * if they are usable, otherwise null.
   */
  private DatabaseFileItem[] checkSetFileError(DatabaseFileItem[] items,
                                               short fileType)
  {
    String fileID = null;
    
    // A null array is rejected for every type, but only temp files skip the error log, since they
    // are optional.
    if (items == null)
    {
      if (fileType != TEMP_FILE)
        m_logger.error(
          "DatabaseFileAttributes.checkSetFileError(): Null database file!");
      
      return null;
    }
    
    // An empty array is rejected and logged for every type, temp files included.
    if (items.length < 1)
    {
      m_logger.error(
        "DatabaseFileAttributes.checkSetFileError(): No database file!");
        
      return null;
    }
    
    // Only the first item is inspected: the ID field that belongs to the type must be non-null.
    // For example, a datafile array whose first item has datafileID "5" passes, even if later
    // items have no ID.
    switch (fileType)
    {
      case DATAFILE:
        fileID = items[0].datafileID;
        break;
      case LOG_FILE:
        fileID = items[0].logGroup;
        break;
      case CONTROL_FILE:
        // Control files are accepted only when the first item carries none of the three IDs; the
        // empty string is just a non-null marker. If any ID is set, fileID stays null and the
        // array is rejected below.
        if ((items[0].datafileID == null) &&
            (items[0].logGroup == null) &&
            (items[0].tempFileID == null))
          fileID = "";
        break;
      case TEMP_FILE:
        fileID = items[0].tempFileID;
        break;
      // An unknown type leaves fileID null, so the array is also rejected by the check below.
      default:
        m_logger.error(
          "DatabaseFileAttributes.checkSetFileError(): " +
            "Unknown database file type!");
    }
    
    if (fileID == null)
    {
      m_logger.error(
        "DatabaseFileAttributes.setDatafiles(): " +
          "Not specified database file!");

      return null;
    }
    
      // The caller's array reference itself is returned and later stored; no copy is made.
      return items;
  }
  
  
  /**
   * When the check fails, m_datafiles keeps its previous value and only an error is logged.
   */
  void setDatafiles(DatabaseFileItem[] items)
  {
    DatabaseFileItem[] dfiles = null;
    
    dfiles = checkSetFileError(items, DATAFILE);

    if (dfiles == null)
    {
      m_logger.error(
        "DatabaseFileAttributes.setDatafiles(): Invalid datafile!");
      
      return;
    }
    
    m_datafiles = dfiles;
  }
  
  public DatabaseFileItem[] getDatafiles()
  {
    return m_datafiles;
  }
  
  
  /**
   * As with datafiles, an invalid array leaves the previously stored control files untouched.
   */
  void setControlfiles(DatabaseFileItem[] items)
  {
    DatabaseFileItem[] cfiles = null;
    
    cfiles = checkSetFileError(items, CONTROL_FILE);

    if (cfiles == null)
    {
      m_logger.error(
        "DatabaseFileAttributes.setDatafiles(): Invalid control file!");
      
      return;
    }

    m_controlFiles = cfiles;
  }
  
  public DatabaseFileItem[] getControlfiles()
  {
    return m_controlFiles;
  }
  
  /**
   * An invalid array leaves the previously stored log files untouched; the first item must have a
   * non-null logGroup.
   */
  void setLogfiles(DatabaseFileItem[] items)
  {
    DatabaseFileItem[] lfiles = null;
    
    lfiles = checkSetFileError(items, LOG_FILE);

    if (lfiles == null)
    {
      m_logger.error(
        "DatabaseFileAttributes.setDatafiles(): Invalid log file!");
    
      return;
    }

    m_logFiles = lfiles;
  }
  
  public DatabaseFileItem[] getLogfiles()
  {
    return m_logFiles;
  }

  /**
   * Unlike the other file setters, this one stores the check result directly, so an invalid or
   * empty array clears any temp files set before.
   */
  void setTempfiles(DatabaseFileItem[] items)
  {
    //temp files are optional, so a null result is accepted here
    
    m_tempFiles = checkSetFileError(items, TEMP_FILE);
  }

  public DatabaseFileItem[] getTempfiles()
  {
    return m_tempFiles;
  }
  
  /**
   * The check compares each attribute's fileID with m_tempFiles at the same index, so this must be
   * called after setTempfiles.
   */
  void setTempfileAttributes(TempFileAttributes[] attrs)
  {
    //temp files are optional, so m_tempFileAttrs may end up null;
    //checkTempFileAttrError() will help
    
    m_tempFileAttrs = checkTempFileAttrError(attrs);
  }
  
  public TempFileAttributes[] getTempfileAttributes()
  {
    return m_tempFileAttrs;
  }
  
  
  /**
   * get file names from database file attributes
   * 
   * @return String[] array of file names.
   */
  public String[] getFileNamesArray( DatabaseFileItem[] filesArray )
  {
    // A null array returns null without logging; an empty array returns null with an error.
    if ( filesArray  == null )
    {
      return null;
    }
    
    int num = filesArray.length;
    
    if (num < 1)
    {
      m_logger.error(
        "DatabaseFileAttributes.getFileNamesArray(): " +
          "Database file attributes not set properly!");
      
      return null;
    }
    
    String[] fileNames = new String[num];

    // One entry per item, in array order, taken from newName; a null newName is copied as null.
    for (int i = 0; i < num; i++)
    {
      fileNames[i] = filesArray[i].newName;
    }
    
    return fileNames;
  }
  
  /**
   * get original file names from database file attributes
   * @return String[] array of file names.
   */
  public String[] getOrigFileNamesArray( DatabaseFileItem[] filesArray )
  {
    // Same rules as getFileNamesArray, but the original name field is copied instead of newName.
    if ( filesArray  == null )
    {
      return null;
    }
    
    int num = filesArray.length;
    
    if (num < 1)
    {
      m_logger.error(
        "DatabaseFileAttributes.getFileNamesArray(): " +
          "Database file attributes not set properly!");
      
      return null;
    }
    
    String[] fileNames = new String[num];

    for (int i = 0; i < num; i++)
    {
      fileNames[i] = filesArray[i].name;
    }
    
    return fileNames;
  }
  
  
  /**
   * get file names from database file attributes in the status
   * 
   * @return String[] array of file names in the status
   */
  private String[] getFileNamesArrayInStatus( 
      DatabaseFileItem[] filesArray, String inputStatus )
  {
    // A null array or null status returns null without logging.
    if ( ( filesArray  == null ) || ( inputStatus  == null ) )
    {
      return null;
    }
    
    int num = filesArray.length;
    
    if (num < 1)
    {
      m_logger.error(
        "DatabaseFileAttributes.getFileNamesArrayInStatus(): " +
          "Database file attributes not set properly!");
      
      return null;
    }
    
    // A Vector collects the matches, since their count is not known until the loop ends.
    Vector nameVector = new Vector();
    
    // Items with a null status are skipped. With statuses ONLINE, OFFLINE and null and the input
    // OFFLINE, only the second item's newName is collected.
    for (int i = 0; i < num; i++)
    {
      // must "null" check first
      if (   (filesArray[i].status != null) 
          && (filesArray[i].status.equals( inputStatus ) ))
      {
        nameVector.add( filesArray[i].newName );
      }
    }
    
    // No match is an expected case, so it is logged only at debug level before null is returned.
    if (nameVector.size() < 1)
    {
      if (m_logger.isDebugEnabled())
      {
        m_logger.debug(
          "DatabaseFileAttributes.getFileNamesArrayInStatus(): " +
            "No database file in status: " + inputStatus);
      }
      
      return null;
    }  
    
    String[] fileNames = new String[nameVector.size()];    
    
    // The matches are copied into a String array of exact size, keeping array order.
    nameVector.copyInto(fileNames);
    
    // The local Vector is emptied once copied; the returned array does not depend on it.
    nameVector.removeAllElements();
    nameVector = null;
    
    return fileNames;
  }
  
  /**
   * get file names from database file attributes not in the status
   * 
   * @return String[] array of file names not in the status
   */
  private String[] getFileNamesArrayNotInStatus( 
      DatabaseFileItem[] filesArray, String inputStatus )
  {
    // Same null and empty rules as getFileNamesArrayInStatus.
    if ( ( filesArray  == null ) || ( inputStatus  == null ) )
    {
      return null;
    }
    
    int num = filesArray.length;
    
    if (num < 1)
    {
      m_logger.error(
        "DatabaseFileAttributes.getFileNamesArrayNotInStatus(): " +
          "Database file attributes not set properly!");
      
      return null;
    }
    
    Vector nameVector = new Vector();
    
    // Items with a null status count neither as in nor as not in the status. With statuses ONLINE,
    // OFFLINE and null and the input OFFLINE, only the first item's newName is collected.
    for (int i = 0; i < num; i++)
    {
      // must "null" check first
      if (   (filesArray[i].status != null) 
          && ( !filesArray[i].status.equals( inputStatus ) ))
      {
        nameVector.add( filesArray[i].newName );
      }
    }
    
    if (nameVector.size() < 1)
    {
      if (m_logger.isDebugEnabled())
      {
        m_logger.debug("DatabaseFileAttributes.getFileNamesArrayNotInStatus()" 
            + ": No database file NOT in status: " + inputStatus);
      }
      
      return null;
    }  
    
    String[] fileNames = new String[nameVector.size()];    
    
    nameVector.copyInto(fileNames);
    
    nameVector.removeAllElements();   
    nameVector = null;
    
    return fileNames;
  }
  
  
  /**
   * @return String including all file names
   * 
   * */
  private String getFileNames( DatabaseFileItem[] filesArray )
  {
    // Null from the array step, covering null and empty input, is passed straight on; the joined
    // string comes from DBCloneUtil.
    String[] fileNames = getFileNamesArray( filesArray );

    if ( fileNames == null )
    {
      return null;
    }
    
    String filesStr = 
      DBCloneUtil.convertStringArrayToString(fileNames);
    
    // A null from the join is logged as an error and returned as null.
    if (filesStr == null)
    {
      m_logger.error(
          "DatabaseFileAttributes.getFileNames(): " +
          "null database file names!");  
    
      return null;
    }
    
    if (m_logger.isDebugEnabled())
    { 
      m_logger.debug(
          "DatabaseFileAttributes.getFileNames(): " +
                   "Database file names: " 
                    + filesStr);
    }
    
    return filesStr;
  }
  
  /**
   * @return String including all original file names 
   * */
  private String getOrigFileNames( DatabaseFileItem[] filesArray )
  {
    // Mirrors getFileNames, but joins the original name field of each item.
    String[] fileNames = getOrigFileNamesArray( filesArray );

    if ( fileNames == null )
    {
      return null;
    }
    
    String filesStr = 
      DBCloneUtil.convertStringArrayToString(fileNames);
    
    if (filesStr == null)
    {
      m_logger.error(
          "DatabaseFileAttributes.getFileNames(): " +
          "null database file names!");  
    
      return null;
    }
    
    if (m_logger.isDebugEnabled())
    { 
      m_logger.debug(
          "DatabaseFileAttributes.getFileNames(): " +
                   "Database file names: " 
                    + filesStr);
    }
    
    return filesStr;
  }
  
  
  
  /**
   * @return String includes all file names in the status
   * 
   * */
  private String getFileNamesInStatus( 
      DatabaseFileItem[] filesArray, String inputStatus )
  {
    // Null covers both no matching item and bad input; either way no string is built.
    String[] fileNames = getFileNamesArrayInStatus( filesArray, inputStatus );

    if ( fileNames == null )
    {
      return null;
    }
    
    String filesStr = 
      DBCloneUtil.convertStringArrayToString(fileNames);
    
    if (filesStr == null)
    {
      m_logger.error(
          "DatabaseFileAttributes.getFileNamesInStatus(): " +
          "null database file names!");  
    
      return null;
    }
    
    if (m_logger.isDebugEnabled())
    { 
      m_logger.debug(
          "DatabaseFileAttributes.getFileNamesInStatus(): " 
          					+ "Database file names: " 
                    + filesStr);
    }
    
    return filesStr;
  }
  
  
  /**
   * @return String includes all file names NOT in status
   * 
   * */
  private String getFileNamesNotInStatus( 
      DatabaseFileItem[] filesArray, String inputStatus )
  {
    // Null covers both no item outside the status and bad input.
    String[] fileNames = getFileNamesArrayNotInStatus( filesArray, inputStatus );

    if ( fileNames == null )
    {
      return null;
    }
    
    String filesStr = 
      DBCloneUtil.convertStringArrayToString(fileNames);
    
    if (filesStr == null)
    {
      m_logger.error(
          "DatabaseFileAttributes.getFileNamesNotInStatus(): " +
          "null database file names!");  
    
      return null;
    }
    
    if (m_logger.isDebugEnabled())
    { 
      m_logger.debug("DatabaseFileAttributes.getFileNamesNotInStatus(): " 
                    + "Database file names: " 
                    + filesStr);
    }
    
    return filesStr;
  }
  
  
  
  /**
   * @return String[] includes all datafile names
   * 
   * */
  String[] getDatafileNamesArray( )
  {
    // Null here means m_datafiles was never set validly or is empty.
    String[] fileNames = getFileNamesArray( m_datafiles );
    
    if (fileNames == null)
    {
      m_logger.error(
        "DatabaseFileAttributes.getDatafileNamesArray(): " +
        "null datafile names!");  
    }
    
    return fileNames;
  }
  
  /**
   * @return String including all datafile names 
   * 
   * */
  String getDatafileNames( )
  {
    String fileNames = getFileNames( m_datafiles );
    
    if (fileNames == null)
    {
      m_logger.error(
        "DatabaseFileAttributes.getDatafileNames(): " +
        "null datafile names!");  
    }
    
    return fileNames;
  }  
  
  /**
   * @return String[] includes all OFFLINE datafile names
   * 
   * */
  String[] getOfflineDatafileNamesArray( )
  {
    // Having no OFFLINE datafile is normal, so a null result is logged only at debug level and
    // returned as null.
    String[] fileNames = 
      getFileNamesArrayInStatus( m_datafiles, "OFFLINE" );
    
    if (fileNames == null)
    {			
      if ( m_logger.isDebugEnabled() )
      {
        m_logger.debug( 
          "DatabaseFileAttributes.getOfflineDatafileNamesArray(): " +
          "No OFFLINE datafile" );  
      }
    }
    
    return fileNames;
  }
  
  
  
  /**
   * @return String including all OFFLINE datafile names
   * 
   * */
  String getOfflineDatafileNames( )
  {
    // Unlike the array version, the string form never returns null: no OFFLINE datafile yields the
    // fixed ":::" marker.
    String fileNames = 
      getFileNamesInStatus( m_datafiles, "OFFLINE" );
    
    if (fileNames == null)
    {
      return ":::";  
    }
    
    return fileNames;
  }  
  
  
  /**
   * @return String[] includes all non-OFFLINE datafile names
   * 
   * */
  String[] getOnlineDatafileNamesArray( )
  {
    // Every datafile whose status is set and is not OFFLINE is included; datafiles with a null
    // status are left out.
    String[] fileNames = getFileNamesArrayNotInStatus(
                                   m_datafiles, "OFFLINE" );
    
    if (fileNames == null)
    {
      m_logger.error(
        "DatabaseFileAttributes.getOnlineDatafileNamesArray(): " +
        "null datafile names!");  
    }
    
    return fileNames;
  }
  
  
  
  /**
   * @return String including all non-OFFLINE datafile names
   * 
   * */
  String getOnlineDatafileNames( )
  {
    // Null, logged as an error, covers both unset datafiles and the case where every datafile is
    // OFFLINE or has no status.
    String fileNames = getFileNamesNotInStatus(
                                  m_datafiles, "OFFLINE" );
    
    if (fileNames == null)
    {
      m_logger.error(
        "DatabaseFileAttributes.getOnlineDatafileNames(): " +
        "null datafile names!");  
    }
    
    return fileNames;
  }  
  
  
  /**
   * @return String[] includes all control file names
   * 
   * */
  String[] getControlFileNamesArray( )
  {
    // Null here means m_controlFiles was never set validly or is empty.
    String[] fileNames = getFileNamesArray( m_controlFiles );
    
    if (fileNames == null)
    {
      m_logger.error(
        "DatabaseFileAttributes.getControlFileNamesArray(): " +
        "null control file names!");   
    }
    
    return fileNames;
  }
  
  /**
   * @return String including all control file names
   * 
   * */
  String getControlFileNames( )
  {
    String fileNames = getFileNames( m_controlFiles );
    
    if (fileNames == null)
    {
      m_logger.error(
        "DatabaseFileAttributes.getDatafileNames(): " +
        "null datafile names!");   
    }
    
    return fileNames;
  }
  
  /**
   * @return String including all log file names
   * 
   * */
  String getLogFileNames( )
  {
    // Joins each log file's newName in stored order.
    String fileNames = getFileNames( m_logFiles );
    
    if (fileNames == null)
    {
      m_logger.error(
        "DatabaseFileAttributes.getDatafileNames(): " +
        "null datafile names!");   
    }
    
    return fileNames;
  }
  /**
   * @return String including all log file original names
   * */
  String getLogOrigFileNames( )
  {
    // Joins each log file's original name in stored order.
    String fileNames = getOrigFileNames( m_logFiles );
    
    if (fileNames == null)
    {
      m_logger.error(
        "DatabaseFileAttributes.getDatafileNames(): " +
        "null datafile names!");   
    }
    
    return fileNames;
  }
  /**
   * @return String including all data file names
   * 
   * */
  String getDataFileNames( )
  {
    // Gives the same result as getDatafileNames, since both join the newName of each item in
    // m_datafiles.
    String fileNames = getFileNames( m_datafiles );
    
    if (fileNames == null)
    {
      m_logger.error(
        "DatabaseFileAttributes.getDatafileNames(): " +
        "null datafile names!");   
    }
    
    return fileNames;
  }
  /**
   * @return String including all data file original names
   * */
  String getDataOrigFileNames( )
  {
    // Joins each datafile's original name in stored order.
    String fileNames = getOrigFileNames( m_datafiles );
    
    if (fileNames == null)
    {
      m_logger.error(
        "DatabaseFileAttributes.getDatafileNames(): " +
        "null datafile names!");   
    }
    
    return fileNames;
  }
  
  
  /**
   * @return String including all temp file names, or ":::" if none
   * 
   * */
  String getTempFileNames( )
  {
    // When no temp files are stored, the fixed ":::" marker is returned instead of null.
    String fileNames = getFileNames( m_tempFiles );
   
    if (fileNames == null)
    {
      return ":::";  
    }
    
    return fileNames;
  }
  
  /**
   * get file IDs from database file items in a certain type.
   * 
   * @return String[] array of file IDs.
   */
  private String[] getFileIDsArray(DatabaseFileItem[] filesArray, short fileType)
  {
    String[] fileIDs = null;
    
    // A null array returns null; only temp files, being optional, skip the error log.
    if (filesArray == null)
    {
      if (fileType != TEMP_FILE)
      {
        m_logger.error(
          "DatabaseFileAttributes.getFileIDsArray(): Null database files!");
      }
      
      return null;
    }
    
    int entries = filesArray.length;
    
    if (entries < 1)
    { 
      m_logger.error(
        "DatabaseFileAttributes.getFileIDsArray(): No database file ID!");

      return null;
    }

    // The result has one slot per item, in array order, so index i matches item i.
    fileIDs = new String[entries];

    for (int i = 0; i < entries; i++)
    {
      switch (fileType)
      {
        case DATAFILE:
          fileIDs[i] = filesArray[i].datafileID;
          break;
        // Control files have no ID field: their slots stay null and an error is logged once per
        // item.
        case CONTROL_FILE:
          m_logger.error(
            "DatabaseFileAttributes.getFileIDsArray(): " +
              "No ID for control file!");
          break;
        case LOG_FILE:
          fileIDs[i] = filesArray[i].logGroup;
          break;
        case TEMP_FILE:
          fileIDs[i] = filesArray[i].tempFileID;
          break;
        // An unknown type leaves every slot null and logs an error for each item.
        default:
          m_logger.error(
            "DatabaseFileAttributes.getFileIDsArray(): " +
              "Unknown database file type!");
      }
    }

    return fileIDs;
  }
  
  
  /**
   * get file IDs from database file items in a certain type & STATUS.
   * 
   * @return String[] array of IDs in that status
   */
  private String[] getFileIDsArrayInStatus(
    DatabaseFileItem[] filesArray, 
    short fileType, 
    String inputStatus)
  {
    String[] fileIDs = null;
    
    if (filesArray == null)
    {
      if (fileType != TEMP_FILE)
      {
        m_logger.error(
          "DatabaseFileAttributes.getFileIDsArrayInStatus(): " +
            "Null database files!");
      }
      
      return null;
    }
    
    int entries = filesArray.length;
    
    if (entries < 1)
    { 
      m_logger.error(
        "DatabaseFileAttributes.getFileIDsArrayInStatus(): " +
          "No database file ID!");

      return null;
    }

    // A Vector gathers the IDs of matching items, since their count is not known in advance.
    Vector idVector = new Vector();
    
    for (int i = 0; i < entries; i++)
    {
      switch (fileType)
      {
        case DATAFILE:
          
          // Only items whose status is set and equals inputStatus contribute; the same test guards
          // every type that has an ID.
          if (   (filesArray[i].status != null) 
              && (filesArray[i].status.equals( inputStatus ) ))
          {
            idVector.add( filesArray[i].datafileID );
          }
          
          break;
        // Control files add nothing and log an error per item, so the result below is null.
        case CONTROL_FILE:
          m_logger.error(
            "DatabaseFileAttributes.getFileIDsArrayInStatus(): " +
              "No ID for control file!");
          break;
        case LOG_FILE:
          
          if (   (filesArray[i].status != null) 
              && (filesArray[i].status.equals( inputStatus ) ))
          {
            idVector.add( filesArray[i].logGroup );
          }
          
          break;
        case TEMP_FILE:
          
          if (   (filesArray[i].status != null) 
              && (filesArray[i].status.equals( inputStatus ) ))
          {
            idVector.add( filesArray[i].tempFileID );
          }
          
          break;
        default:
          m_logger.error(
            "DatabaseFileAttributes.getFileIDsArrayInStatus(): " +
              "Unknown database file type!");
      }
    }

    // No matching item gives null, logged only at debug level.
    if (idVector.size() < 1)
    {
      if (m_logger.isDebugEnabled())
        m_logger.debug(
          "DatabaseFileAttributes.getFileIDsArrayInStatus(): " +
            "No database file in status: " + inputStatus);
      
      return null;
    } 
    
    fileIDs = new String[idVector.size()];

    // Copied into an exact-size array in array order, then the Vector is cleared.
    idVector.copyInto(fileIDs);
    
    idVector.removeAllElements();
    idVector = null;

    return fileIDs;
  }
  
  /**
   * get file IDs from database file items in a certain type & NOT in STATUS.
   * 
   * @return String[] array of IDs NOT in that status
   */
  private String[] getFileIDsArrayNotInStatus(
    DatabaseFileItem[] filesArray, 
    short fileType, 
    String inputStatus)
  {
    String[] fileIDs = null;
    
    // Same null and empty rules as getFileIDsArrayInStatus.
    if (filesArray == null)
    {
      if (fileType != TEMP_FILE)
      {
        m_logger.error(
          "DatabaseFileAttributes.getFileIDsArrayInStatus(): " +
            "Null database files!");
      }
      
      return null;
    }
    
    int entries = filesArray.length;
    
    if (entries < 1)
    { 
      m_logger.error(
        "DatabaseFileAttributes.getFileIDsArrayInStatus(): " +
          "No database file ID!");

      return null;
    }

    Vector idVector = new Vector();
    
    for (int i = 0; i < entries; i++)
    {
      switch (fileType)
      {
        case DATAFILE:
          
          // Items with a null status are skipped here too, so they appear in neither the in-status
          // nor the not-in-status result.
          if (   (filesArray[i].status != null) 
              && ( !filesArray[i].status.equals( inputStatus ) ))
          {
            idVector.add( filesArray[i].datafileID );
          }
          
          break;
        case CONTROL_FILE:
          m_logger.error(
            "DatabaseFileAttributes.getFileIDsArrayInStatus(): " +
              "No ID for control file!");
          break;
        case LOG_FILE:
          
          if (   (filesArray[i].status != null) 
              && ( !filesArray[i].status.equals( inputStatus ) ))
          {
            idVector.add( filesArray[i].logGroup );
          }
            
          break;
        case TEMP_FILE:
          
          if (   (filesArray[i].status != null) 
              && ( !filesArray[i].status.equals( inputStatus ) ))
          {
            idVector.add( filesArray[i].tempFileID );
          }
          
          break;
        default:
          m_logger.error(
            "DatabaseFileAttributes.getFileIDsArrayInStatus(): " +
              "Unknown database file type!");
      }
    }

    // No item outside the status gives null, logged only at debug level.
    if (idVector.size() < 1)
    {
      if (m_logger.isDebugEnabled())
      {
        m_logger.debug(
          "DatabaseFileAttributes.getFileIDsArrayInStatus(): " +
          "No database file NOT in status: " + inputStatus);
      }  
      
      return null;
    }    
    
    fileIDs = new String[idVector.size()];

    idVector.copyInto(fileIDs);
    
    idVector.removeAllElements();
    idVector = null;
    
    return fileIDs;
  }
  
  
  /**
   * get file IDs from database file items & convert them into a String.
   * 
   * @return String including file IDs
   * 
   * */
  private String getFileIDs(DatabaseFileItem[] filesArray, short fileType)
  {
    // Null from the array step is passed on without further logging.
    String[] fileIDs = getFileIDsArray(filesArray, fileType);
    
    if ( fileIDs == null )
    {
      return null;
    }
    
    // For control files the array holds only nulls; what the join makes of those depends on
    // DBCloneUtil.
    String ids = DBCloneUtil.convertStringArrayToString(fileIDs);
    
    if (ids == null)
    { 
      m_logger.error(
        "DatabaseFileAttributes.getFileIDs(): Null database file IDs!");

      return null;
    }

    if (m_logger.isDebugEnabled())
    {
      m_logger.debug(
        "DatabaseFileAttributes.getFileIDs(): Database file IDs: " + ids);
    }

    return ids;
  }
  
  
  /**
   * get file IDs from database file items & convert them into a String.
   * 
   * @return String including file IDs in status
   * 
   * */
  private String getFileIDsInStatus(
    DatabaseFileItem[] filesArray, 
    short fileType,
    String inputStatus)
  {
    // Null covers both bad input and no item in the status.
    String[] fileIDs = getFileIDsArrayInStatus( filesArray, fileType, inputStatus );
    
    if ( fileIDs == null )
    {
      return null;
    }
    
    String ids = DBCloneUtil.convertStringArrayToString(fileIDs);
    
    if (ids == null)
    { 
      m_logger.error(
        "DatabaseFileAttributes.getFileIDsInStatus(): Null database file IDs!");

      return null;
    }

    if (m_logger.isDebugEnabled())
    {
      m_logger.debug(
        "DatabaseFileAttributes.getFileIDsInStatus(): Database file IDs: " + ids);
    }

    return ids;
  }
  
  
  /**
   * @return String[] including all datafile IDs.
   * 
   * */
  String[] getDatafileIDsArray( )
  {
    // Null here means m_datafiles was never set validly or is empty.
    String[] fileIDs = getFileIDsArray( m_datafiles, DATAFILE );
    
    if (fileIDs == null)
    {
      m_logger.error(
        "DatabaseFileAttributes.getDatafileIDsArray(): " +
        "Invalid datafile IDs!");   
    }
    
    return fileIDs;
  }
  
  
  /**
   * @return String[] including all non-OFFLINE datafile IDs.
   * 
   * */
  String[] getOnlineDatafileIDsArray( )
  {
    // IDs of datafiles whose status is set and not OFFLINE; null is logged as an error.
    String[] fileIDs = getFileIDsArrayNotInStatus(
                                       m_datafiles, DATAFILE, "OFFLINE");
    
    if (fileIDs == null)
    {
      m_logger.error(
        "DatabaseFileAttributes.getOnlineDatafileIDsArray(): " +
        "Invalid datafile IDs!");   
    }
    
    return fileIDs;
  }
  
  
  /**
   * @return String including all datafile IDs
   * 
   * */
  String getDatafileIDs( )
  {
    // Joins every datafile's datafileID in stored order.
    String fileIDs = getFileIDs( m_datafiles, DATAFILE );
    
    if (fileIDs == null)
    {
      m_logger.error(
        "DatabaseFileAttributes.getDatafileIDs(): " +
        "Invalid datafile IDs!");   
    }
    
    return fileIDs;
  }  
  
  /**
   * @return String including all Offline datafile IDs
   * 
   * */
  String getOfflineDatafileIDs( )
  {
    // Unlike getOfflineDatafileNames, this returns null, with an error log, when no datafile is
    // OFFLINE.
    String fileIDs = getFileIDsInStatus( m_datafiles, DATAFILE, "OFFLINE" );
    
    if (fileIDs == null)
    {
      m_logger.error(
        "DatabaseFileAttributes.getOfflineDatafileIDs(): " +
        "Invalid datafile IDs!");   
    }
    
    return fileIDs;
  }  
  
  
  /**
   * @return String including log group IDs
   * 
   * */
  String getLogGroupNums()
  {
    // Joins the logGroup of each log file in stored order.
    String fileIDs = 
      getFileIDs(m_logFiles, LOG_FILE);

    if (fileIDs == null)
    {
      m_logger.error(
        "DatabaseFileAttributes.getLogGroupNums(): " +
        "Invalid log group numbers!");   
    }
    
    return fileIDs;
  }

  /**
   * @return String including temp file IDs, or ":::" if none
   * 
   * */
  String getTempFileIDs()
  {
    //temp files are optional, so nothing is logged when they are missing
    String fileIDs = getFileIDs(m_tempFiles, TEMP_FILE);
    
    // No temp files, or an empty join, yields the fixed ":::" marker instead of null.
    if ( fileIDs == null )
    {
      return ":::";  
    }
    
    return fileIDs;
  }
  

  /**
   * to check error conditions for setting temp file attributes.
   * 
   * @return the attributes if valid; null otherwise.
   * */
  private TempFileAttributes[] checkTempFileAttrError(TempFileAttributes[] tfAttrs)
  {
    
    // A null array is accepted quietly and becomes a null m_tempFileAttrs.
    if ( tfAttrs == null )
    {
      //temp files are optional
      return null;  
    }
    
    // An empty array is also treated as having no attributes, without logging.
    if ( tfAttrs.length < 1 )
    {
      return null;
    }
    
    //temp file IDs must be set first before their attributes can be set
    //their IDs & attributes are matched based on the assumption that
    //they are already in the same order. 
    for (int i = 0; i < tfAttrs.length; i++)
    {
      // Matching is by index: m_tempFiles must be set and hold at least as many items as tfAttrs.
      // For example, attrs with fileIDs 1 and 2 match temp files 1 and 2, but against temp files 2
      // and 1 the first comparison fails and the whole array is rejected.
      if (( !tfAttrs[i].fileID.equals( m_tempFiles[i].tempFileID )))
      {
        m_logger.error(
          "DatabaseFileAttributes.checkTempFileAttrError(): " +
          "Temp files are not in proper order!");  
        
        return null;
      }
    }

    return tfAttrs;
  }
  
  
  /**
   * @return String including table space names for temp files
   * 
   * */
  String getTempFileTablespaces()
  {
    //temp files are optional & so are their attributes
    //so no operation will be sent to log
    if (m_tempFileAttrs == null)
    {
      return ":::";  
    }
    
    {
      String[] tablespaces = 
          new String[m_tempFileAttrs.length];

      // One tablespace per attribute, in stored order, so it lines up with getTempFileIDs.
      for (int i = 0; i < m_tempFileAttrs.length; i++)
      {
        tablespaces[i] = m_tempFileAttrs[i].tableSpace;
      }
  
      String tablespacesName = 
        DBCloneUtil.convertStringArrayToString(tablespaces);
  
      if (tablespacesName == null)
      {
        m_logger.error(
          "DatabaseFileAttributes.getTempFileTablespaces(): " +
          "null temp file tablespace!");  
      
        // A failed join returns null, not the ":::" marker.
        return null;
      }
      
      if (m_logger.isDebugEnabled())
      { 
        m_logger.debug(
            "DatabaseFileAttributes.getTempFileTablespaces(): " +
            "Temp file tablespace: " 
                    + tablespacesName);
      }
  
      return tablespacesName;
    }
  }
  
  
  /**
   * @return String including size of temp files
   * 
   * */
  String getTempFileSizes()
  {
    //temp files are optional & so are their attributes
    //so no operation will be sent to log
    if (m_tempFileAttrs == null)
    {
      return ":::";  
    }
    
    {
      String[] sizes = 
          new String[m_tempFileAttrs.length];

      //the unit "K" (kilobytes) is appended to each value
      for (int i = 0; i < m_tempFileAttrs.length; i++)
      {
        // Each size gets a kilobyte suffix; a size of 2048 becomes "2048K".
        sizes[i] = m_tempFileAttrs[i].size + "K";
      }
      
      String sizesList = 
                    DBCloneUtil.convertStringArrayToString(sizes);
      
      if (sizesList == null)
      {
        m_logger.error(
            "DatabaseFileAttributes.getTempFileSizes(): " +
            "null temp file size!");  
        
        return null;
      }
      
      if (m_logger.isDebugEnabled())
      { 
        m_logger.debug(
          "DatabaseFileAttributes.getTempFileSizes(): " +
          "Temp file size: " 
                    + sizesList);
      }  
      
      return sizesList;
    }
  }
  
  
  /**
   * @return String including auto-extend clauses for temp files
   * 
   * */
  String getTempFileAutoExendClauses()
  {
    //temp files are optional & so are their attributes
    //so no operation will be sent to log
    if (m_tempFileAttrs == null)
    {
      return ":::";  
    }
    
    {
      String[] clauses = 
          new String[m_tempFileAttrs.length];

      for (int i = 0; i < m_tempFileAttrs.length; i++)
      {
        // autoExtend must be exactly "YES". With nextSize 1024 and maxSize 4096 the clause becomes
        // " AUTOEXTEND ON NEXT 1024K  MAXSIZE 4096K", with two spaces before MAXSIZE.
        if (m_tempFileAttrs[i].autoExtend.equals("YES"))
        {
          clauses[i] = " AUTOEXTEND ON" 
                              + " NEXT "
                              + m_tempFileAttrs[i].nextSize
                              + "K " 
                  + " MAXSIZE " 
                              + m_tempFileAttrs[i].maxSize + "K";
        } 
        else
        {
          // A single space stands in for a file without auto-extend, so every temp file keeps its
          // slot and the list stays aligned with the other temp file lists.
          clauses[i] = " ";
        }
      }
      
      String clausesList = DBCloneUtil.convertStringArrayToString(clauses);
      
      if (clausesList == null)
      {
        m_logger.error(
            "DatabaseFileAttributes.getTempFileAutoExendClauses(): " +
            "null temp file autoextend!");  
        
        return null;
      }
      
      if (m_logger.isDebugEnabled())
      { 
        m_logger.debug("DatabaseFileAttributes.getTempFileAutoExendClauses(): " +
                    "Temp file autoextend: " + clausesList);
      }  
      
      return clausesList;
    }
  }

  void setDirObjAttributes(DirObjAttributes[] attrs)
  {
    // Stored as given, without the checks applied to file arrays; a null or empty array shows up
    // later as a null result from the getters.
    m_directoryObjAttrs = attrs;
  }

  void setExternalFileAttributes(DirObjAttributes[] attrs)
  {
    // Stored as given; the external-file getters handle null and empty arrays.
    m_externalFileAttrs = attrs;
  }


  public String getDirObjNames()
  {
    // The "dirName" selector returns each directory object's name; null comes back when none are
    // stored.
    String[] dirObjNames = getDirObjNamesArray("dirName");

    if ( dirObjNames == null )
    {
      return null;
    }
    
    String names = DBCloneUtil.convertStringArrayToString(dirObjNames);
    
    if (names == null)
    {
      m_logger.error(
        "DatabaseFileAttributes.getDirObjNames(): " +
        "null directroy object names!");  
      
      return null;
    }
    
    if (m_logger.isDebugEnabled())
    { 
      m_logger.debug(
        "DatabaseFileAttributes.getDirObjNames(): " +
        "Directroy object names: " 
                    + names);
    }
    
    return names;
  }


  public String getDirObjPaths()
  {
    // Any selector other than "dirName" returns the newDir field, so "dirPath" yields the new
    // paths.
    String[] dirObjNames = getDirObjNamesArray("dirPath");

    if ( dirObjNames == null )
    {
      return null;
    }
    
    String names = DBCloneUtil.convertStringArrayToString(dirObjNames);
    
    if (names == null)
    {
      m_logger.error(
        "DatabaseFileAttributes.getDirObjPaths(): " +
        "null directroy object paths!");  
      
      return null;
    }
    
    if (m_logger.isDebugEnabled())
    { 
      m_logger.debug(
        "DatabaseFileAttributes.getDirObjPaths(): " +
        "Directroy object paths: " 
                    + names);
    }
    
    return names;
  }
  
  /**
   * @return directory object names for "dirName", otherwise their new paths
   */
  private String[] getDirObjNamesArray(String type)
  {
    // A null array returns null quietly, while an empty array is logged as an error.
    if ( m_directoryObjAttrs  == null )
    {
      return null;
    }
    
    int num = m_directoryObjAttrs.length;
    
    if (num < 1)
    {
      m_logger.error(
          "DatabaseFileAttributes.getDirObjNamesArray(): " +
            "Directory object attributes not set properly!");
        
      return null;
    }
    
    String[] dirNames = new String[num];

    for (int i = 0; i < num; i++)
    {
      // The selector is compared on every pass; any value but "dirName" selects newDir.
      if (type.equals("dirName"))
      {
        dirNames[i] = m_directoryObjAttrs[i].dirName;
      }
      else
      {
        dirNames[i] = m_directoryObjAttrs[i].newDir;
      }
    }
    
    return dirNames;
  }


  public String[] getNewExternalFileNamesArray()
  {
    return getExternalFileNamesArray("newDir");
  }

  public String[] getOldExternalFileNamesArray()
  {
    return getExternalFileNamesArray("dir");
  }

  public String[] getExternalFileIDsArray()
  {
    return getExternalFileNamesArray("id");
  }

  private String[] getExternalFileNamesArray(String type)
  {
    // Same null and empty rules as getDirObjNamesArray.
    if ( m_externalFileAttrs  == null )
    {
      return null;
    }
    
    int num = m_externalFileAttrs.length;
    
    if (num < 1)
    {
      m_logger.error(
          "DatabaseFileAttributes.getExternalFileNamesArray(): " +
            "External file attributes not set properly!");
        
      return null;
    }
    
    String[] fileNames = new String[num];

    for (int i = 0; i < num; i++)
    {
      // Only "newDir", "dir" and "id" fill a slot; any other selector leaves the slots null. The
      // three public callers each pass one of these.
      if (type.equals("newDir"))
      {
        fileNames[i] = m_externalFileAttrs[i].newDir;
      }
      else if (type.equals("dir"))
      {
        fileNames[i] = m_externalFileAttrs[i].dir;
      }
      else if (type.equals("id"))
      {
        fileNames[i] = m_externalFileAttrs[i].id;
      }
     
    }
    
    // At debug level each value is logged with a one-based index, so the first file is logged as
    // "Filename 1".
    if (m_logger.isDebugEnabled())
    {
      for (int i = 0; i < fileNames.length; i++)
      {
        m_logger.debug(
          "DatabaseFileAttributes.getExternalFileNamesArray(): " +
          "Filename " + (i+1) + " :" +
          fileNames[i]);
      }
    }
    
    return fileNames;
  }


  public String getNewExternalFileNames()
  {
    // Joins the newDir field of each external file; null when none are stored.
    String[] fileNames = getNewExternalFileNamesArray();

    if ( fileNames == null )
    {
      return null;
    }
    
    String names = DBCloneUtil.convertStringArrayToString(fileNames);
    
    if (names == null)
    {
      m_logger.error(
        "DatabaseFileAttributes.getNewExternalFileNames(): " +
        "null external file names!");  
      
      return null;
    }
    
    if (m_logger.isDebugEnabled())
    { 
      m_logger.debug(
        "DatabaseFileAttributes.getNewExternalFileNames(): " +
        "external file names: " 
                    + names);
    }
    
    return names;
  }

  public String getOldExternalFileNames()
  {
    // Joins the dir field of each external file; null when none are stored.
    String[] fileNames = getOldExternalFileNamesArray();

    if ( fileNames == null )
    {
      return null;
    }
    
    String names = DBCloneUtil.convertStringArrayToString(fileNames);
    
    if (names == null)
    {
      m_logger.error(
        "DatabaseFileAttributes.getOldExternalFileNames(): " +
        "null external file names!");  
      
      return null;
    }
    
    if (m_logger.isDebugEnabled())
    { 
      m_logger.debug(
        "DatabaseFileAttributes.getOldExternalFileNames(): " +
        "external file names: " 
                    + names);
    }
    
    return names;
  }

  public String getExternalFileIDs()
  {
    // Joins the id field of each external file, in the same order as the name lists.
    String[] fileIDs = getExternalFileIDsArray();

    if ( fileIDs == null )
    {
      return null;
    }
    
    String IDs = DBCloneUtil.convertStringArrayToString(fileIDs);
    
    if (IDs == null)
    {
      m_logger.error(
        "DatabaseFileAttributes.getExternalFileIDs(): " +
        "null external file IDs!");  
      
      return null;
    }
    
    if (m_logger.isDebugEnabled())
    { 
      m_logger.debug(
        "DatabaseFileAttributes.getExternalFileIDs(): " +
        "external file IDs: " 
                    + IDs);
    }
    
    return IDs;
  }

}
