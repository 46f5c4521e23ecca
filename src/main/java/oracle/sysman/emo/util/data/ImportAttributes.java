/*
 * Holds the settings of one database import job as public fields that callers read and write
 * directly, with no checks. The constructor stores whether the target is 10g or higher, then calls
 * setDefault, which fills the common fields and only one of two groups: the pre-10g group or the
 * 10g group. Fields in the other group keep Java defaults (null, false, 0) unless they have an
 * initializer at their declaration. toString prints the common fields, then only the group
 * matching the same flag, so its output mirrors what setDefault filled.
 */
package oracle.sysman.emo.util.data;

import java.util.Vector;

public class ImportAttributes
{
  /**
   * Set only by the constructor, and no shown method exposes it. It decides which group setDefault
   * fills and which group toString prints. It must be set before setDefault runs.
   */
  private boolean m_isDB10OrHigher = false;

  // General properties page
  public String      version;
  public boolean     v813orHigher;

  // General properties page- Advanced Options Check box
  public boolean  showAdvancedOptions;

  //Common properties
  public String      parameterCommand;
  public String      role;
  public String      file;
  /**
   * Defaults to null, not to an empty Vector. Code that adds entries must create the Vector first,
   * and toString prints "null" until then.
   */
  public Vector      importFileList;
  public String      userid;
  public String      manualEditingMode;
  public boolean     generateLogFile;
  public String      logFileName;

  // Import properties
  public String      importType;
  public String      tables;
  public String      fromUser;
  public String      fromTableUser;

  public String      tablespaces;
  public boolean     transportTablespace;
  public String      TTSOwners;
  public boolean     dataFiles;
  public boolean     destroy;
  public boolean     skipUnusableIndexes;

  // Pre-10g import properties
  public String      tableSelection;
  public boolean ignore;
  public boolean SMPIgnore;
  public boolean     writeIndexFile;
  public String      indexFile;
  public String      toid;
  public boolean     performTOIDValidation;
  public boolean     grants;
  public boolean     indexes;
  public boolean     rows;
  public boolean     constraints;
  public boolean     commit;
  public boolean     overwriteDefaultRecordLength;
  /**
   * recordLength and buffer get 65535 only in pre-10g mode. In 10g mode they stay 0, and toString
   * does not print them there.
   */
  public long        recordLength;
  public boolean     overwriteDefaultBufferSize;
  public long        buffer;
  /**
   * Although grouped with the pre-10g fields, setDefault sets this only in the 10g branch, to
   * "FLASHBACK_SCN". In pre-10g mode it stays null. toString also prints it only in 10g mode.
   */
  public String      exportConsistentType;
  public boolean     analyze;
  public boolean     recalStatistics;
  public String      otherParams;
  public String      parfile;
  public String      importableObjects;
  public String      inctype;

  // Import 10g properties
  public boolean     masterOnly;
  /**
   * fileDirectoryObject and fileMaxSize default to null, while most other 10g Vectors start out
   * empty. Anything appending to them must allocate them first.
   */
  public Vector             fileDirectoryObject;
  public Vector             fileMaxSize;
  public String             logDirectoryObject;
  public boolean     generateSqlFile;
  public String      sqlFileName;
  public String      sqlDirectoryObject;
  public boolean     generateRowData;
  public String      rowDataFileName;
  public String      rowDataDirectoryObject;
  public String      databaseLink;
  /**
   * Both schema-name Vectors are created at declaration, so they are non-null in either mode. The
   * tablespace and datafile Vectors are created only in 10g mode and stay null otherwise.
   */
  public Vector             sourceSchemaName = new Vector();
  public Vector             destinationSchemaName = new Vector();
  public Vector             sourceTablespaceName;
  public Vector             destinationTablespaceName;
  public Vector             sourceDatafileName;
  public Vector             destinationDatafileName;
  public String      parallelism;
  /**
   * jobName is initialized here and never reset by setDefault, so it is "" in both modes.
   */
  public String      jobName = "";
  public boolean     keepMaster;
  public boolean     estimateDiskSpace;
  public String      estimateType;
  public boolean     readConsistent;
  public long        fbScn;
  public String      associatedObjectsType;
  public Vector             objectType;
  public Vector             objectName;
  public String      contentType;
  /**
   * These three have field initializers, so they hold their values whichever mode is chosen.
   * toString shows them only in 10g mode.
   */
  public boolean tableExistsActionCheck = false;
  public String tableExistsAction = "SKIP";
  public String accessMethodType = "AUTOMATIC";
  public Vector filterQuery;
  public Vector filterTable;

  //----------------------------------------------------------------------------
  //----------------------------------------------------------------------------
  public ImportAttributes( boolean isDB10OrHigher )
  {
      // The flag must be stored before setDefault is called, because setDefault branches on it. If
      // setDefault ran first, the flag would still be false and the pre-10g branch would always be
      // taken.
      m_isDB10OrHigher = isDB10OrHigher; 
    this.setDefault(); 
  }

  //----------------------------------------------------------------------------
  //----------------------------------------------------------------------------
  private void setDefault()
  {
    // General properties page
    version            = "";
    v813orHigher       = false;

    // General properties page - Advanced Options Check box
    showAdvancedOptions = false;

    // Common properties
    parameterCommand   = "";
    role               = "";
    // Default dump file and log file names. generateLogFile is true, so a log file is named by
    // default.
    file               = "EXPDAT.DMP";
    importFileList     = null;
    userid             = "";
    // manualEditingMode and importType both start as "FULL", so a new job defaults to a full
    // import until a caller narrows it.
    manualEditingMode  = "FULL";
    generateLogFile    = true;
    logFileName        = "IMPORT.LOG";

    // Import properties
    importType         = "FULL";
    tables             = "";
    fromUser           = "";
    fromTableUser      = "";

    tablespaces        = "";
    transportTablespace = false;
    TTSOwners          = "";
    dataFiles          = false;
    destroy            = false;
    skipUnusableIndexes= false;

    // Pre-10g import properties
    if (!m_isDB10OrHigher)
    {
        tableSelection     = "";
        SMPIgnore          = false;
        ignore             = false;
        writeIndexFile     = false;
        indexFile          = "";

    toid               = "";
    performTOIDValidation = false;
    grants             = true;
    indexes            = true;
    rows               = true;
    constraints        = true;
    commit             = false;
    // Both sizes are 65535, the largest value that fits in 16 bits. The overwrite flags below
    // start false.
    recordLength       = 65535;
    buffer             = 65535;
    overwriteDefaultRecordLength = false;
    overwriteDefaultBufferSize = false;
    analyze            = true; 
    recalStatistics    = false;
    otherParams        = "";
    parfile            = "";
    importableObjects  = "";
    inctype            = "none";
    }
    else
    // Import 10g properties
    {
    masterOnly         = false;
    fileDirectoryObject= null;
    fileMaxSize        = null;
    logDirectoryObject = "";
    generateSqlFile    = false;
    sqlFileName        = "";
    generateRowData    = false;
    rowDataFileName    = "";
    sourceTablespaceName        = new Vector();
    destinationTablespaceName   = new Vector();
    sourceDatafileName          = new Vector();
    destinationDatafileName     = new Vector();
    // parallelism is kept as the string "1", not a number, so callers must parse it for any
    // arithmetic.
    parallelism        = "1";
    keepMaster         = false;
    readConsistent     = false;
    estimateDiskSpace  = true;
    estimateType       = "BLOCKS"; 
    // fbScn starts at 0, with exportConsistentType set just below to "FLASHBACK_SCN".
    fbScn              = 0;
    exportConsistentType       = "FLASHBACK_SCN";
    associatedObjectsType = "ALL";
    objectType            = new Vector();
    objectName            = new Vector();
    contentType        = "ALL";
    filterQuery         =new Vector();
    filterTable         =new Vector();
    }
  }
  /**
   * Builds one line per field, each starting with a newline and written as "name: value". Vector
   * fields print as a bracketed list through Vector.toString, and null fields print as "null".
   * userid is not among the printed fields.
   */
  public String toString()
{
    StringBuffer sb = new StringBuffer();
    sb.append("\n version: " + version);
    sb.append("\n v813orHigher: " + v813orHigher);
    sb.append("\n showAdvancedOptions: " + showAdvancedOptions);
    sb.append("\n parameterCommand: " + parameterCommand);
    sb.append("\n role: " + role);
    sb.append("\n file: " + file);
    sb.append("\n importFileList: " + importFileList);
    sb.append("\n manualEditingMode: " + manualEditingMode);
    sb.append("\n generateLogFile: " + generateLogFile);
    sb.append("\n logFileName: " + logFileName);
    sb.append("\n importType: " + importType);
    sb.append("\n tables: " + tables);
    sb.append("\n fromUser: " + fromUser);
    sb.append("\n fromTableUser: " + fromTableUser);
    sb.append("\n tablespaces: " + tablespaces);
    sb.append("\n transportTablespace: " + transportTablespace);
    sb.append("\n TTSOwners: " + TTSOwners);
    sb.append("\n dataFiles: " + dataFiles);
    sb.append("\n destroy: " + destroy);
    sb.append("\n skipUnusableIndexes: " + skipUnusableIndexes);
    
    // Uses the same flag as setDefault, so only the group that was initialized is printed. In
    // pre-10g mode the 10g-only fields never appear, including the tableExistsAction ones.
    if (!m_isDB10OrHigher)
    {
    sb.append("\n tableSelection: " + tableSelection);
    sb.append("\n SMPIgnore: " + SMPIgnore);
    sb.append("\n ignore: " + ignore);
    sb.append("\n writeIndexFile: " + writeIndexFile);
    sb.append("\n indexFile: " + indexFile);
    sb.append("\n toid: " + toid);
    sb.append("\n performTOIDValidation: " + performTOIDValidation);
    sb.append("\n grants: " + grants);
    sb.append("\n indexes: " + indexes);
    sb.append("\n rows: " + rows);
    sb.append("\n constraints: " + constraints);
    sb.append("\n commit: " + commit);
    sb.append("\n recordLength: " + recordLength);
    sb.append("\n buffer: " + buffer);
    sb.append("\n overwriteDefaultRecordLength: " + overwriteDefaultRecordLength);
    sb.append("\n overwriteDefaultBufferSize: " + overwriteDefaultBufferSize);
    sb.append("\n analyze: " + analyze);
    sb.append("\n otherParams: " + otherParams);
    sb.append("\n parfile: " + parfile);
    sb.append("\n importableObjects: " + importableObjects);
    sb.append("\n inctype: " + inctype);
    sb.append("\n recalStatistics: " + recalStatistics);
    }
    else
    // Import 10g properties
    {
    sb.append("\n masterOnly: " + masterOnly);
    sb.append("\n fileDirectoryObject: " + fileDirectoryObject);
    sb.append("\n fileMaxSize: " + fileMaxSize);
    sb.append("\n logDirectoryObject: " + logDirectoryObject);
    sb.append("\n generateSqlFile: " + generateSqlFile);
    sb.append("\n sqlFileName: " + sqlFileName);
    sb.append("\n generateRowData: " +generateRowData);
    sb.append("\n rowDataFileName: " +rowDataFileName);
    sb.append("\n sourceSchemaName: " +sourceSchemaName);
    sb.append("\n destinationSchemaName: " +destinationSchemaName);
    sb.append("\n sourceTablespaceName: " +sourceTablespaceName);
    sb.append("\n destinationTablespaceName: " +destinationTablespaceName);
    sb.append("\n sourceDatafileName: " +sourceDatafileName);
    sb.append("\n destinationDatafileName: " +destinationDatafileName);
    sb.append("\n parallelism: " +parallelism);
    sb.append("\n jobName: " +jobName);
    sb.append("\n keepMaster: " +keepMaster);
    sb.append("\n readConsistent: " +readConsistent);
    sb.append("\n estimateDiskSpace: " +estimateDiskSpace);
    sb.append("\n estimateType: " +estimateType );
    sb.append("\n fbScn: " +fbScn);
    sb.append("\n exportConsistentType: " +exportConsistentType);
    sb.append("\n associatedObjectsType: " +associatedObjectsType);
    sb.append("\n objectType: " +objectType);
    sb.append("\n objectName: " +objectName);
    sb.append("\n contentType: " +contentType);
    sb.append("\n tableExistsActionCheck: " +tableExistsActionCheck);
    sb.append("\n tableExistsAction: " +tableExistsAction);
    sb.append("\n accessMethodType: " +accessMethodType);
    sb.append("\n filterQuery: " +filterQuery);
    sb.append("\n filterTable: " +filterTable);
    }

    return sb.toString();

}

} // End of ImportAttributes
