/*
 * Holds a database's datafile, control file, log file and temp file arrays and turns them into
 * lists of names or IDs. Each package-level setter passes its array through checkSetFileError,
 * which inspects only the first item. A rejected array leaves the earlier value in place, except
 * for temp files, which are overwritten with null. Readers take either newName or name, or an ID
 * field chosen by a file-type constant, and can filter by comparing status with "OFFLINE". String
 * forms come from ConvertUtil.convertStringArrayToString. A setter must run before the matching
 * reader, since the four arrays start null and readers then return null or ":::".
 */
package oracle.sysman.emo.util.convert;

import java.util.Vector;

import org.apache.log4j.Category;

public class DatabaseFileAttributes
{
  /**
   * Shared category for every message in this class. Debug output is guarded by isDebugEnabled so
   * its strings are built only when debug is on.
   */
  private static final Category m_logger =
        Category.getInstance("em.jobs.convert");
  
  /**
   * File-type codes passed to checkSetFileError and the ID helpers to choose the ID field of
   * DatabaseFileItem: datafileID, none for control files, logGroup, or tempFileID.
   */
  private static final short DATAFILE = 1;
  private static final short CONTROL_FILE = 2;
  private static final short LOG_FILE = 3;
  private static final short TEMP_FILE = 4;

  /**
   * Arrays stored by the setters; each stays null until a setter accepts an array, and the public
   * getters return the stored array reference itself.
   */
  private DatabaseFileItem[] m_datafiles = null;
  private DatabaseFileItem[] m_controlFiles = null;
  private DatabaseFileItem[] m_logFiles = null;
  private DatabaseFileItem[] m_tempFiles = null;

  /**
   * A new instance starts with all four file arrays null; they are filled only through the
   * setters.
   */
  public DatabaseFileAttributes(final ConvertAttributes convertAttr)
  {

  }

  /**
   * Returns files unchanged when it has at least one item and that first item carries the ID
   * fileType needs, otherwise null; later items are not examined. For example, a log array whose
   * first logGroup is "1" passes, while one whose first logGroup is null is rejected.
   */
  private DatabaseFileItem[] checkSetFileError(DatabaseFileItem[] files,
      short fileType)
  {
    String fileID = null;

    // Check for null pointers
    if (files == null)
    {
      // A null temp array returns null without an error entry, while the other types log one.
      if (fileType != TEMP_FILE)
        m_logger.error("DatabaseFileAttributes.checkSetFileError(): " +
          "Null database file!");

      return null;
    }

    int len = files.length;
    // An empty array is rejected and logged for every type, temp files included.
    if (len < 1)
    {
      m_logger.error("DatabaseFileAttributes.checkSetFileError(): " +
        "No database file!");

      return null;
    }

    switch (fileType)
    {
      case DATAFILE:
        fileID = files[0].datafileID;
        break;

      // The first control file item passes only when its datafileID, logGroup and tempFileID are
      // all null; that sets fileID to an empty string so the null check below lets it through, and
      // any ID present leaves fileID null and rejects the array.
      case CONTROL_FILE:
        if (files[0].datafileID == null && files[0].logGroup == null &&
            files[0].tempFileID == null)
          fileID = "";

        break;

      case LOG_FILE:
        fileID = files[0].logGroup;
        break;

      case TEMP_FILE:
        fileID = files[0].tempFileID;
        break;

      // An unknown type leaves fileID null, so the array is rejected below.
      default:
      m_logger.error("DatabaseFileAttributes.checkSetFileError(): " +
       "Unknown database file type!");
    }

    // A null ID on the first item rejects the whole array.
    if (fileID == null)
    {
      m_logger.error("DatabaseFileAttributes.setDatafiles(): " +
        "Not specified database file!");

      return null;
    }

    return files;
  }

  /**
   * On rejection m_datafiles keeps its earlier value, so a failed call does not clear datafiles
   * set before.
   */
  void setDatafiles(DatabaseFileItem[] files)
  {
    DatabaseFileItem[] dbFiles = checkSetFileError(files, DATAFILE);
    if (dbFiles == null)
    {
      m_logger.error("DatabaseFileAttributes.setDatafiles(): " +
        "Invalid datafile!");

      return;
    }

    m_datafiles = dbFiles;
  }

  public DatabaseFileItem[] getDatafiles()
  {
    return m_datafiles;
  }

  /**
   * Same pattern as setDatafiles; a rejected array keeps the earlier control files.
   */
  void setControlfiles(DatabaseFileItem[] files)
  {
    DatabaseFileItem[] dbFiles = checkSetFileError(files, CONTROL_FILE);
    if (dbFiles == null)
    {
      m_logger.error("DatabaseFileAttributes.setDatafiles(): " +
        "Invalid control file!");

      return;
    }

    m_controlFiles = dbFiles;
  }

  public DatabaseFileItem[] getControlfiles()
  {
    return m_controlFiles;
  }

  /**
   * A log array is accepted only when its first item has a logGroup; otherwise earlier log files
   * stay.
   */
  void setLogfiles(DatabaseFileItem[] files)
  {
    DatabaseFileItem[] dbFiles = checkSetFileError(files, LOG_FILE);
    if (dbFiles == null)
    {
      m_logger.error("DatabaseFileAttributes.setDatafiles(): " +
        "Invalid log file!");

      return;
    }

    m_logFiles = dbFiles;
  }

  public DatabaseFileItem[] getLogfiles()
  {
    return m_logFiles;
  }

  /**
   * Unlike the other setters, the checked result is stored even when null, so a null, empty or
   * ID-less temp array clears any earlier temp files.
   */
  void setTempfiles(DatabaseFileItem[] files)
  {
    /*
     * No exception checking for temp files,
     * Because temp file is optional.
     * Therefore sligtly different handling required.
     */

    m_tempFiles = checkSetFileError(files, TEMP_FILE);
  }

  public DatabaseFileItem[] getTempfiles()
  {
    return m_tempFiles;
  }

  /**
   * Copies each item's newName in order into a new array of the same length. Null input gives null
   * silently; an empty array gives null with an error. Example: items with newName "a" and "b"
   * give {"a", "b"}.
   */
  public String[] getFileNamesArray(DatabaseFileItem[] dbFiles)
  {
    if (dbFiles == null)
    {
      return null;
    }

    int len = dbFiles.length;
    if (len < 1)
    {
      m_logger.error("DatabaseFileAttributes.getFileNamesArray(): " +
        "Database file attributes not set properly!");

      // No datafile, Corrupt structure
      return null;
    }

    String[] dbFileNames = new String[len];

    for (int i = 0; i < len; i++)
    {
      dbFileNames[i] = dbFiles[i].newName;
    }

    return dbFileNames;
  }

  /**
   * Same steps as getFileNamesArray but reads each item's original name field instead of newName.
   */
  public String[] getOrigFileNamesArray(DatabaseFileItem[] dbFiles)
  {
    if (dbFiles == null)
    {
      return null;
    }

    int len = dbFiles.length;
    if (len < 1)
    {
      m_logger.error("DatabaseFileAttributes.getFileNamesArray(): " +
        "Database file attributes not set properly!");

      // No datafile, Corrupt structure
      return null;
    }

    String[] dbFileNames = new String[len];

    for (int i = 0; i < len; i++)
    {
      dbFileNames[i] = dbFiles[i].name;
    }

    return dbFileNames;
  }

  /**
   * Collects the newName of each item whose status equals status exactly (case-sensitive), keeping
   * array order; items with a null status are skipped. No match returns null and logs only at
   * debug level. Example: statuses ONLINE, OFFLINE, null with status "OFFLINE" give just the
   * second item's newName.
   */
  private String[] getFileNamesArrayInStatus(DatabaseFileItem[] files,
      String status)
  {
    if (files == null || status == null)
    {
      return null;
    }

    int len = files.length;
    if (len < 1)
    {
      m_logger.error("DatabaseFileAttributes.getFileNamesArrayInStatus(): " +
        "Database file attributes not set properly!");

      // No datafile, Corrupt structure
      return null;
    }

    Vector statusFiles = new Vector();

    for (int i = 0; i < len; i++)
    {
      if (files[i].status != null)
      {
        if (files[i].status.equals(status))
        {
          statusFiles.add(files[i].newName);
        }
      }
    }

    len = statusFiles.size();
    if (len < 1)
    {
      if (m_logger.isDebugEnabled())
      {
        m_logger.debug("DatabaseFileAttributes.getFileNamesArrayInStatus(): " +
          "No database file in status: " + status);
      }

      return null;
    }

    String[] dbFileNames = new String[len];

    statusFiles.copyInto(dbFileNames);
    statusFiles.removeAllElements();

    return dbFileNames;
  }

  /**
   * Mirror of getFileNamesArrayInStatus keeping items whose status differs; items with a null
   * status are left out here too, so they appear in neither list. Example: statuses ONLINE,
   * OFFLINE, null with "OFFLINE" give only the first item's newName.
   */
  private String[] getFileNamesArrayNotInStatus(DatabaseFileItem[] files,
      String status)
  {
    if (files == null || status == null)
    {
      return null;
    }

    int len = files.length;
    if (len < 1)
    {
      m_logger.error("DatabaseFileAttributes.getFileNamesArrayNotInStatus(): "
        + "Database file attributes not set properly!");

      // No datafile, Corrupt structure
      return null;
    }

    Vector statusFiles = new Vector();

    for (int i = 0; i < len; i++)
    {
      if (files[i].status != null)
      {
        if (!files[i].status.equals(status))
        {
          statusFiles.add(files[i].newName);
        }
      }
    }

    len = statusFiles.size();
    if (len < 1)
    {
      if (m_logger.isDebugEnabled())
      {
        m_logger.debug("DatabaseFileAttributes.getFileNamesArrayNotInStatus(): "
          + "No database file NOT in status: " + status);
      }

      return null;
    }

    String[] dbFileNames = new String[len];

    statusFiles.copyInto(dbFileNames);
    statusFiles.removeAllElements();

    return dbFileNames;
  }

  /**
   * Builds the newName array, then turns it into one string with
   * ConvertUtil.convertStringArrayToString. Null from either step gives null, and only the second
   * step logs here.
   */
  private String getFileNames(DatabaseFileItem[] files)
  {
    String[] dbFileNames = getFileNamesArray(files);
    if (dbFileNames == null)
    {
      return null;
    }

    String strFileNames = ConvertUtil.convertStringArrayToString(dbFileNames);
    if (strFileNames == null)
    {
      m_logger.error("DatabaseFileAttributes.getFileNames(): " +
        "null database file names!");

      return null;
    }

    if (m_logger.isDebugEnabled())
    {
      m_logger.debug("DatabaseFileAttributes.getFileNames(): " +
        "Database file names: " + strFileNames);
    }

    return strFileNames;
  }


  /**
   * Same steps as getFileNames over the original name field.
   */
  private String getOrigFileNames(DatabaseFileItem[] files)
  {
    String[] dbFileNames = getOrigFileNamesArray(files);
    if (dbFileNames == null)
    {
      return null;
    }

    String strFileNames = ConvertUtil.convertStringArrayToString(dbFileNames);
    if (strFileNames == null)
    {
      m_logger.error("DatabaseFileAttributes.getFileNames(): " +
        "null database file names!");

      return null;
    }

    if (m_logger.isDebugEnabled())
    {
      m_logger.debug("DatabaseFileAttributes.getFileNames(): " +
        "Database file names: " + strFileNames);
    }

    return strFileNames;
  }

  /**
   * Status-filtered counterpart of getFileNames; no match gives null without an error entry.
   */
  private String getFileNamesInStatus(DatabaseFileItem[] files, String status)
  {
    String[] dbFileNames = getFileNamesArrayInStatus(files, status);
    if (dbFileNames == null)
    {
      return null;
    }

    String strFileNames = ConvertUtil.convertStringArrayToString(dbFileNames);
    if (strFileNames == null)
    {
      m_logger.error("DatabaseFileAttributes.getFileNamesInStatus(): " +
        "null database file names!");

      return null;
    }

    if (m_logger.isDebugEnabled())
    {
      m_logger.debug("DatabaseFileAttributes.getFileNamesInStatus(): " +
        "Database file names: " + strFileNames);
    }

    return strFileNames;
  }

  /**
   * Counterpart for items whose status is set and differs from status.
   */
  private String getFileNamesNotInStatus(DatabaseFileItem[] files, 
    String status)
  {
    String[] dbFileNames = getFileNamesArrayNotInStatus(files, status);
    if (dbFileNames == null)
    {
      return null;
    }

    String strFileNames = ConvertUtil.convertStringArrayToString(dbFileNames);
    if (strFileNames == null)
    {
      m_logger.error("DatabaseFileAttributes.getFileNamesNotInStatus(): " +
        "null database file names!");

      return null;
    }

    if (m_logger.isDebugEnabled())
    {
      m_logger.debug("DatabaseFileAttributes.getFileNamesNotInStatus(): " +
        "Database file names: " + strFileNames);
    }

    return strFileNames;
  }

  /**
   * Every datafile's newName; logs an error when datafiles are unset or empty.
   */
  String[] getDatafileNamesArray()
  {
    String[] dbFileNames = getFileNamesArray(m_datafiles);
    if (dbFileNames == null)
    {
      m_logger.error("DatabaseFileAttributes.getDatafileNamesArray(): " +
        "null datafile names!");
    }

    return dbFileNames;
  }

  String getDatafileNames()
  {
    String strFileNames = getFileNames(m_datafiles);
    if (strFileNames == null)
    {
      m_logger.error("DatabaseFileAttributes.getDatafileNames(): " +
        "null datafile names!");
    }

    return strFileNames;
  }

  /**
   * Datafiles whose status is exactly "OFFLINE"; having none is expected, so a null result is
   * logged only at debug level.
   */
  String[] getOfflineDatafileNamesArray()
  {
    String[] dbFileNames =
        getFileNamesArrayInStatus(m_datafiles, "OFFLINE");

    if (dbFileNames == null)
    {
      if (m_logger.isDebugEnabled())
      {
        m_logger.debug("DatabaseFileAttributes.getOfflineDatafileNamesArray():"
          + " No OFFLINE datafile");
      }
    }

    return dbFileNames;
  }

  /**
   * Returns ":::" instead of null when no datafile is OFFLINE or datafiles are unset, so the
   * result is never null.
   */
  String getOfflineDatafileNames()
  {
    String strDBFileNames =
      getFileNamesInStatus(m_datafiles, "OFFLINE");

    if (strDBFileNames == null)
    {
      return ":::";
    }
    
    return strDBFileNames;
  }

  /**
   * Datafiles with a status other than "OFFLINE"; those with a null status are excluded, and an
   * empty result is logged as an error.
   */
  String[] getOnlineDatafileNamesArray()
  {
    String[] dbFileNames =
        getFileNamesArrayNotInStatus(m_datafiles, "OFFLINE");

    if (dbFileNames == null)
    {
      m_logger.error("DatabaseFileAttributes.getOnlineDatafileNamesArray(): " +
        "null datafile names!");
    }

    return dbFileNames;
  }

  /**
   * String form of getOnlineDatafileNamesArray; null when no datafile qualifies.
   */
  String getOnlineDatafileNames()
  {
    String strFileNames =
        getFileNamesNotInStatus(m_datafiles, "OFFLINE");

    if (strFileNames == null)
    {
      m_logger.error("DatabaseFileAttributes.getOnlineDatafileNames(): " +
        "null datafile names!");
    }

    return strFileNames;
  }

  /**
   * Every control file's newName; logs an error when control files are unset or empty.
   */
  String[] getControlFileNamesArray()
  {
    String[] dbFileNames = getFileNamesArray(m_controlFiles);
    if (dbFileNames == null)
    {
      m_logger.error("DatabaseFileAttributes.getControlFileNamesArray(): " +
        "null control file names!");
    }

    return dbFileNames;
  }

  /**
   * newName string of the control files; null when they are unset.
   */
  String getControlFileNames()
  {
    String strFileNames = getFileNames(m_controlFiles);
    if (strFileNames == null)
    {
      m_logger.error("DatabaseFileAttributes.getDatafileNames(): " +
        "null datafile names!");
    }

    return strFileNames;
  }


  /**
   * newName string of the log files; null when they are unset.
   */
  String getLogFileNames()
  {
    String strFileNames = getFileNames(m_logFiles);
    if (strFileNames == null)
    {
      m_logger.error("DatabaseFileAttributes.getDatafileNames(): " +
        "null datafile names!");
    }

    return strFileNames;
  }

  /**
   * Original name string of the log files; null when they are unset.
   */
  String getLogOrigFileNames()
  {
    String strFileNames = getOrigFileNames(m_logFiles);
    if (strFileNames == null)
    {
      m_logger.error("DatabaseFileAttributes.getDatafileNames(): " +
        "null datafile names!");
    }

    return strFileNames;
  }
  
  
  /**
   * Gives the same result as getDatafileNames: the newName string of the datafiles.
   */
  String getDataFileNames()
  {
    String strFileNames = getFileNames(m_datafiles);
    if (strFileNames == null)
    {
      m_logger.error("DatabaseFileAttributes.getDatafileNames(): " +
        "null datafile names!");
    }

    return strFileNames;
  }
  
  /**
   * Original name string of the datafiles; null when they are unset.
   */
  String getDataOrigFileNames()
  {
    String strFileNames = getOrigFileNames(m_datafiles);
    if (strFileNames == null)
    {
      m_logger.error("DatabaseFileAttributes.getDatafileNames(): " +
        "null datafile names!");
    }

    return strFileNames;
  }
  

  /**
   * Returns ":::" instead of null when no temp files are set, matching getTempFileIDs.
   */
  String getTempFileNames()
  {
    String strFileNames = getFileNames(m_tempFiles);
    if (strFileNames == null)
    {
      return ":::";
    }

    return strFileNames;
  }

  /**
   * Builds one ID per item in array order from the field fileType chooses, so the result is as
   * long as files and may hold null entries where an item lacks that ID. For CONTROL_FILE every
   * slot stays null and an error is logged once per item. Example: log items with logGroup "1" and
   * "2" give {"1", "2"}.
   */
  private String[] getFileIDsArray(DatabaseFileItem[] files, short fileType)
  {
    if (files == null)
    {
      if (fileType != TEMP_FILE)
        m_logger.error("DatabaseFileAttributes.getFileIDsArray(): " +
          "Null database files!");

      return null;
    }

    int len = files.length;
    if (len < 1)
    {
      m_logger.error("DatabaseFileAttributes.getFileIDsArray(): " +
        "No database file ID!");

      return null;
    }

    String[] IDs = new String[len];
    for (int i = 0; i < len; i++)
    {
      switch (fileType)
      {
        case DATAFILE:
          IDs[i] = files[i].datafileID;
          break;

        case CONTROL_FILE:
          m_logger.error("DatabaseFileAttributes.getFileIDsArray(): No ID for" +
              " control file!");
          break;

        case LOG_FILE:
          IDs[i] = files[i].logGroup;
          break;

        case TEMP_FILE:
          IDs[i] = files[i].tempFileID;
          break;

        default:
          m_logger.error("DatabaseFileAttributes.getFileIDsArray(): " +
            "Unknown database file type!");
      }
    }

    return IDs;
  }

  /**
   * Like getFileIDsArray but keeps only items whose status is set and equals status, so the result
   * may be shorter than files, or null when none match. CONTROL_FILE adds nothing and logs once
   * per item, so it always yields null.
   */
  private String[] getFileIDsArrayInStatus(DatabaseFileItem[] files, 
    short fileType, String status)
  {
    if (files == null)
    {
      if (fileType != TEMP_FILE)
        m_logger.error("DatabaseFileAttributes.getFileIDsArrayInStatus(): " +
          "Null database files!");

      return null;
    }

    int len = files.length;
    if (len < 1)
    {
      m_logger.error("DatabaseFileAttributes.getFileIDsArrayInStatus(): " +
        "No database file ID!");

      return null;
    }

    Vector IDs = new Vector();
    for (int i = 0; i < len; i++)
    {
      switch (fileType)
      {
        case DATAFILE:
          if (files[i].status != null && files[i].status.equals(status))
          {
              IDs.add(files[i].datafileID);
          }
          
          break;

        case CONTROL_FILE:
          m_logger.error("DatabaseFileAttributes.getFileIDsArrayInStatus(): " +
            "No ID for control file!");

          break;

        case LOG_FILE:
          if (files[i].status != null && files[i].status.equals(status))
          {
              IDs.add(files[i].logGroup);
          }
          
          break;

        case TEMP_FILE:
          if (files[i].status != null && files[i].status.equals(status))
          {
              IDs.add(files[i].tempFileID);
          }
          
          break;

        default:
          m_logger.error("DatabaseFileAttributes.getFileIDsArrayInStatus(): " +
            "Unknown database file type!");
      }
    }

    len = IDs.size();
    if (len < 1)
    {
      if (m_logger.isDebugEnabled())
      {
        m_logger.debug("DatabaseFileAttributes.getFileIDsArrayInStatus(): " +
          "No database file in status: " + status);
      }

      return null;
    }

    String[] dbFileIDs = new String[len];

    IDs.copyInto(dbFileIDs);
    IDs.removeAllElements();

    return dbFileIDs;    
  }

  /**
   * Same as getFileIDsArrayInStatus with the status test negated; items with a null status are
   * still excluded.
   */
  private String[] getFileIDsArrayNotInStatus(DatabaseFileItem[] files, 
    short fileType, String status)
  {
    if (files == null)
    {
      if (fileType != TEMP_FILE)
        m_logger.error("DatabaseFileAttributes.getFileIDsArrayInStatus(): " +
          "Null database files!");

      return null;
    }

    int len = files.length;
    if (len < 1)
    {
      m_logger.error("DatabaseFileAttributes.getFileIDsArrayInStatus(): " +
        "No database file ID!");

      return null;
    }

    Vector IDs = new Vector();
    for (int i = 0; i < len; i++)
    {
      switch (fileType)
      {
        case DATAFILE:
          if (files[i].status != null && !files[i].status.equals(status))
          {
              IDs.add(files[i].datafileID);
          }

          break;

        case CONTROL_FILE:
          m_logger.error("DatabaseFileAttributes.getFileIDsArrayInStatus(): " +
            "No ID for control file!");

          break;

        case LOG_FILE:
          if (files[i].status != null && !files[i].status.equals(status))
          {
              IDs.add(files[i].logGroup);
          }

          break;

        case TEMP_FILE:
          if (files[i].status != null && !files[i].status.equals(status))
          {
              IDs.add(files[i].tempFileID);
          }

          break;

        default:
          m_logger.error("DatabaseFileAttributes.getFileIDsArrayInStatus(): " +
            "Unknown database file type!");
      }
    }

    len = IDs.size();
    if (len < 1)
    {
      if (m_logger.isDebugEnabled())
      {
        m_logger.debug("DatabaseFileAttributes.getFileIDsArrayInStatus(): " +
          "No database file NOT in status: " + status);
      }

      return null;
    }

    String[] dbFileIDs = new String[len];

    IDs.copyInto(dbFileIDs);
    IDs.removeAllElements();

    return dbFileIDs;
  }

  /**
   * ID array from getFileIDsArray turned into one string by ConvertUtil; null when the array is
   * missing or empty.
   */
  private String getFileIDs(DatabaseFileItem[] files, short fileType)
  {
    String[] IDs = getFileIDsArray(files, fileType);
    if (IDs == null)
    {
      return null;
    }

    String strIDs = ConvertUtil.convertStringArrayToString(IDs);
    if (strIDs == null)
    {
      m_logger.error("DatabaseFileAttributes.getFileIDs(): " +
        "Null database file IDs!");

      return null;
    }

    if (m_logger.isDebugEnabled())
    {
      m_logger.debug("DatabaseFileAttributes.getFileIDs(): " +
        "Database file IDs: " + strIDs);
    }

    return strIDs;
  }

  /**
   * String form of getFileIDsArrayInStatus; null when no item matches.
   */
  private String getFileIDsInStatus(DatabaseFileItem[] files, short fileType, 
    String status)
  {
    String[] IDs =  getFileIDsArrayInStatus(files, fileType, status);
    
    if (IDs == null)
    {
      return null;
    }

    String strIDs = ConvertUtil.convertStringArrayToString(IDs);
    if (strIDs == null)
    {
      m_logger.error("DatabaseFileAttributes.getFileIDsInStatus(): " +
        "Null database file IDs!");

      return null;
    }

    if (m_logger.isDebugEnabled())
    {
      m_logger.debug("DatabaseFileAttributes.getFileIDsInStatus(): " +
        "Database file IDs: " + strIDs);
    }

    return strIDs;
  }

  /**
   * datafileID of every datafile in order; logs an error when datafiles are unset or empty.
   */
  String[] getDatafileIDsArray()
  {
    String[] IDs = getFileIDsArray(m_datafiles, DATAFILE);
    if (IDs == null)
    {
      m_logger.error("DatabaseFileAttributes.getDatafileIDsArray(): " +
        "Invalid datafile IDs!");
    }

    return IDs;
  }

  /**
   * IDs of datafiles whose status is set and not "OFFLINE", in array order; an empty result is
   * logged as an error.
   */
  String[] getOnlineDatafileIDsArray()
  {
    String[] IDs = getFileIDsArrayNotInStatus(m_datafiles, DATAFILE, 
      "OFFLINE");
    
    if (IDs == null)
    {
      m_logger.error("DatabaseFileAttributes.getOnlineDatafileIDsArray(): " +
        "Invalid datafile IDs!");
    }

    return IDs;
  }

  /**
   * String of every datafile's datafileID; null when datafiles are unset.
   */
  String getDatafileIDs()
  {
    String strIDs = getFileIDs(m_datafiles, DATAFILE);
    if (strIDs == null)
    {
      m_logger.error("DatabaseFileAttributes.getDatafileIDs(): " +
        "Invalid datafile IDs!");
    }

    return strIDs;
  }

  /**
   * String of IDs of the OFFLINE datafiles. Unlike getOfflineDatafileNames, it returns null rather
   * than ":::" when none exist, and logs an error.
   */
  String getOfflineDatafileIDs()
  {
    String strIDs = getFileIDsInStatus(m_datafiles, DATAFILE, 
      "OFFLINE");
    
    if (strIDs == null)
    {
      m_logger.error("DatabaseFileAttributes.getOfflineDatafileIDs(): " +
        "Invalid datafile IDs!");
    }

    return strIDs;
  }

  /**
   * logGroup value of every log file, in order, as one string.
   */
  String getLogGroupNums()
  {
    String strNums = getFileIDs(m_logFiles, LOG_FILE);
    if (strNums == null)
    {
      m_logger.error("DatabaseFileAttributes.getLogGroupNums(): " +
        "Invalid log group numbers!");
    }

    return strNums;
  }

  /**
   * Returns ":::" when temp files are unset, and getFileIDsArray logs no error for a null temp
   * array.
   */
  String getTempFileIDs()
  {
    String strIDs = getFileIDs(m_tempFiles, TEMP_FILE);
    if (strIDs == null)
    {
      return ":::";
    }

    return strIDs;
  }
}
