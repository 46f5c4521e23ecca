package oracle.sysman.emo.util.data;

import java.util.Vector;

public class LoadAttributes
{
  /**
   * For 8.0 database
   */
  public String parfile;
  public String userid;

  /**
   * Specifies value (either 813 or 8.0)
   */
  public String version;

  /**
   * Specify true if version is 8.1.3 or higher
   */
  public boolean v813orHigher;

  /**
   * Specify true if Enterprise edition detected
   */
  public boolean enterpriseEdition;

  /**
   * The name of the control file that is stored on the target, if data file
   * is located on the target
   * specifyDataFile = NO (default)
   */
  public String controlFile;

  /**
   * Specifies where the data file to be loaded is located (YES or NO).
   */
  public String specifyDataFile;

  /**
   * Specifies the location on the server of the data file to be loaded.
   */
  public String dataFileOnServer;

  /**
   * Specifies the location on the browser of the data file to be loaded.
   */
  public String dataFileOnBrowser;

  /**
   * Specifies SQL*Loader loading option.
   * For 8.0: CONVENTIONAL PATH DIRECT
   * Enterprise Edition: PARALLEL CONSISTENT UNRECOVERABLE
   */
  public String loadType;

  /**
   * Specifies SQL*Loader direct load option (true or false)
   */
  public boolean direct;

  /**
   * Specifies whether data should be loaded in parallel mode (true or false)
   * Enterprise edition only. Meaningful only if 'direct' is true.
   */
  public boolean parallel;

  /**
   * Specifies if SQL*Loader should skip a specified number of records
   * before loading (true or false). Meaningful only if 'advancedMode' is true.
   */
  public boolean skipRecords;

  /**
   * Specifies the number of records to be skipped before loading begins.
   * Meaningful only if 'skipRecords' is true.
   */
  public long skip;

  /**
   * Specifies if SQL*Loader should limit the number of records loaded
   * (true or false). Meaningful only if 'advancedMode' is true.
   */
  public boolean limitRecords;

  /**
   * Specifies the number of records that SQL*Loader should load before
   * terminating the loaded. Meaningful only if 'limitRecords' is true.
   */
  public long maxLoadRecords;

  /**
   * Specifies number of errors SQL*Loader should allow before terminating load
   */
  public long maxErrorsSize;

  /**
   * Specifies whether SQL*Loader should limit the number of discarded records
   * allowed before terminating the load (true or false).
   * Meaningful only if 'advancedMode' is true.
   */
  public boolean limitDiscardRecords;

  /**
   * Specifies the maximum number of records that SQL*Loader discards before
   * terminating the load. Meaningful only if 'limitDiscardRecords' is true.
   */
  public long discardMax;

  /**
   * Specifies if 'unusableIndexes'
   * should be parsed at run time by PLS only
   */
  public boolean skipUnusableIndexes;

  /**
   * Specifies if 'skipIndexMaintenance'
   * should be parsed at run time by PLS only
   */
  public boolean skipIndexMaintenance;

  /**
   * Should be parsed at run time by PLS only.
   * Specifies the PL/SQL parameter 'SMP_IGNORE'
   * should be parsed at run time by PLS only
   */
  public boolean SMPIgnore;

  /**
   * Specifies whether Advanced Mode properties page
   * should be displayed (true or false)
   */
  public boolean advancedMode;

  /**
   * Specifies the SQL*Loader ROWS value.
   * Meaningful only if 'advancedMode' is true.
   */
  public long rows;

  /**
   * Specifies the maximum size of the bind array that will be used by SQL*Loader.
   * Meaningful only if 'direct' is false.
   */
  public long bindSize;

  /**
   * Specifies the maximum size of the read buffer that will be used by SQL*Loader.
   * Meaningful only if 'advancedMode' is true.
   */
  public long readSize;

  /**
   * Specifies whether SQL*Loader should generate bad file (true or false)
   * Meaningful only if 'advancedMode' is true.
   */
  public boolean generateBadFile;

  /**
   * Specifies the name of the file to which bad rows should be written.
   * Meaningful only if 'generateBadFile' is true.
   */
  public String badFile;

  /**
   * Specifies whether SQL*Loader should generate discard file (true or false)
   * Meaningful only if 'advancedMode' is true.
   */
  public boolean generateDiscardFile;

  /**
   * Specifies the name of the file to which discarded rows should be written.
   * Meaningful only if 'generateDiscardFile' is true.
   */
  public String discardFile;

  /**
   * Specifies whether SQL*Loader should generate LOG file (true or false)
   * Meaningful only if 'advancedMode' is true.
   */
  public boolean generateLog;

  /**
   * Specifies the name of the file in which SQL*Loader parameter values are written.
   * Meaningful only if 'generateLog' is true.
   */
  public String logFileName;

  /**
   * Used to overwrite the data file on the server if one with the same name already exists.
   * Meaningful only if 'specifyDataFile' is true.
   * Not needed if data file is located on the target.
   */
  public boolean overwriteDataFile;

  /**
   * Specifies the name of the file used to initialize SQL*Loader parameters.
   */
  public String file;

  /**
   * Used to build a string of additional arguments that SQL*Loader should use to start the load
   */
  public String other;

  /**
   * Used to build the generated parameter file command to be executed by a job
   **/
  public String parameterCommand;

  /**
   * Database role
   */
  public String role;

  /**
   * SQL*Load job name
   */
  public String jobName = "";

  /**
   * The string that specifies the type of control file the user wants to create/use
   * Valid values are {"CREATE_CONTROL_FILE", "USE_EXISTING_CONTROL_FILE"}
   */
  public String controlFileType;

  /**
   * The string that specifies the location of data
   * Valid values are {"DATA_FILE_LOCATED_ON_TARGET",
   *                   "DATA_FILE_LOCATED_ON_BROWSER"}
   */
  public String dataFileLocation;

  /**
   * The name of the table to load data to
   */
  public String loadTable;

  /**
   * Specifies the format of the data
   * Valid values (non enterprise edition)are {"CHARACTER_DELIMITED", "FIXED_LENGTH"}
   */
  public String dataFileFormat;

  /**
   * Data to be used for preview
   */
  public Vector previewData;

  /**
   * Field delimiter of the data
   */
  public String fieldDelimiter;

  /**
   * Field enclosure of the data
   */
  public String fieldEnclosure;

  /**
   * Will be used for FIXED_LENGTH
   */
  public String fixedLengthDelimiter;

  /**
   * Will be used in FIXED_LENGTH case.
   */
  public String recordDelimiter;

  /**
   * Will be used in FIXED_LENGTH case.
   */
  public String recordLength;

  /**
   * This is the datasource's vector
   */
  public LoadFieldAttributesDS fieldAttributesTable;

  /**
   * Number of rows to skip
   */
  public String numRowsToSkip;

  /**
   * This is the datasource's vector
   */
  public LoadPreviewDataDS previewDataTable;

  /**
   * Constructor
   */
  public LoadAttributes()
  {
    // Every field starts with a default, so a new instance can be used without further setup.
    setDefault();
  }

  /**
   * Sets the default values
   */
  private void setDefault()
  {
     badFile     = "";
     // The bind and read buffers default to 65535 bytes, and rows to 64.
     bindSize    = LoadConstants.defaultBindSize;
     controlFile = "LOAD.CTL";
     dataFileOnServer  = "";
     dataFileOnBrowser = "";
     direct            = false;
     discardFile       = "";
     // Zero for discard max, skip and max load records means no limit is applied by default.
     discardMax        = LoadConstants.defaultDiscardMax;
     maxErrorsSize     = LoadConstants.defaultMaxErrorsSize;
     file              = "";
     maxLoadRecords    = LoadConstants.defaultMaxLoadRecords;
     logFileName       = "LOAD.LOG";
     parallel          = false;
     parfile           = "";
     readSize          = LoadConstants.defaultReadSize;
     rows              = LoadConstants.defaultRows;
     skip              = LoadConstants.defaultSkip;
     skipUnusableIndexes = LoadConstants.defaultSkipUnusableIndexes;
     skipIndexMaintenance = LoadConstants.defaultSkipIndexMaintenance;
     userid                      = "";
     loadType                    = "CONVENTIONAL";
     version                     = "";
     // With no version detected yet, the 8.0 behaviour is assumed.
     v813orHigher                = false; //default to 8.0
     enterpriseEdition           = false;
     SMPIgnore                   = false;
     other                       = "";
     parameterCommand            = "";
     role                        = "";
     advancedMode                = false;
     // These defaults must be taken from the valid values listed on the matching fields.
     controlFileType             = "CREATE_CONTROL_FILE";
     dataFileLocation            = "DATA_FILE_LOCATED_ON_TARGET";
     loadTable                   = ""; //load table name
     dataFileFormat              = "CHARACTER_DELIMITED";
     previewData                 = null;
     fieldDelimiter              = ",";
     fieldEnclosure              = "\"";
     fixedLengthDelimiter        = "USE_RECORD_DELIMITER";
     // Stored as the literal text "<CR>" rather than a carriage-return character.
     recordDelimiter             = "<CR>";
     recordLength                = "1";
     fieldAttributesTable        = null;
     // Kept as a string, unlike the numeric skip field.
     numRowsToSkip               = "0";
     previewDataTable            = null;
     specifyDataFile = "NO";
     skipRecords = false;
     limitRecords = false;
     limitDiscardRecords = false;
     generateBadFile = false;
     generateDiscardFile = false;
     // Logging is the only output file that is on by default; bad and discard files are off.
     generateLog = true;
     overwriteDataFile = false;
  }
}
