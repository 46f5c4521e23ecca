/*
 * Holds the settings of one export as public mutable fields, with defaults filled in by the
 * constructor. The constructor flag picks one of two default sets: a common group of fields is
 * always set, then either the pre-10g group (buffer, compress, inctype, recordLength and similar)
 * or the 10g-and-higher group (parallelism, estimate settings, object and filter vectors). Fields
 * outside the chosen group keep Java's defaults of null, false or 0. toString follows the same
 * split, printing the common fields and then only the chosen group.
 */
package oracle.sysman.emo.util.data;

import java.util.Vector;

public class ExportAttributes
{
  //pre-processing information
  public String userid;
  public String version;
  /**
   * Only ever set to false in this class; nothing here derives it from version.
   */
  public boolean v813orHigher;

  //basic export attributes
  public String exportType;
  public boolean full;
  public String owner;
  public String tables;
  public String tablespaces;
  public boolean transportableTablespace;
  public String statisticsType;

  //advanced export attributes
  public boolean direct;
  public boolean SMPIgnore; //Specific to Export, 11 and below

  public boolean showAdvancedOptions;

  /**
   * included attrs
   * pre-selection
   */
  public boolean grants;
  public boolean indexes;
  public boolean rows;
  public boolean constraints;
  public String  exportConsistentType;
  public boolean consistent; //used by Export, 11 and below
  public boolean readConsistent;
  public boolean objectConsistent;
  public long    fbScn;

  /**
   * excluded attrs
   * pre-selection
   */

  public boolean compress;
  public long   recordLength;
  public boolean record;

  public long   buffer;
  public boolean overwriteDefaultBuffer;

  public String otherParams;
  
  public String parfile;

  public String query;

  public boolean TTSFullCheck;

  public String logFileName;
  public boolean generateLog;

  public String parameterCommand;
  
  //constructor and methods
  public ExportAttributes(boolean Is10gOrHigher)
  {
    // Instance initializers, including m_isDB10OrHigher = false and jobName = "", run before this
    // body, so the flag must be assigned here before setDefault reads it.
    m_isDB10OrHigher = Is10gOrHigher;
    setDefault();
  }
  private boolean m_isDB10OrHigher = false;

  /**
   * Example: with true, parallelism is "1" and objectType an empty Vector, but inctype, parfile
   * and otherParams stay null and buffer stays 0; with false, buffer and recordLength are 65535
   * while parallelism, contentType, filterQuery and filterTable stay null.
   */
  private void setDefault()
  {
    exportType                = "DATABASE";
    constraints               = true;
    role                      = "";
    direct                    = false;
    fbScn                     = 0L;
    file                      = "EXPDAT.DMP";
    fileSize                  = 2048L;
    full                      = false;
    grants                    = true;
    indexes                   = true;
    owner                     = "";
    parameterCommand          = "";
    query                     = "";
    readConsistent            = false;
    rows                      = true;
    statisticsType            = "ESTIMATE";
    tables                    = "";
    tablespaces               = "";
    transportableTablespace   = false;
    TTSFullCheck              = false;
    userid                    = "";

    //pre-processing information
    version                   = "";
    v813orHigher              = false;
    // Starts null for both versions, so readers must handle a null list; toString prints it as
    // "null".
    dumpFileList              = null;
    generateLog               = true;
    
    overwriteDefaultBuffer    = false;
    record                    = false;

    showAdvancedOptions       = false;

    // Pre-10g defaults; exportConsistentType is set in both branches but toString prints it only
    // for 10g and higher.
    if (!m_isDB10OrHigher)
    {
      exportConsistentType    = "EXP_CONSISTENT";
      buffer                  = 65535L;
      compress                = true;
      consistent              = false;
      inctype                 = "none";
      objectConsistent        = false;
      otherParams             = "";
      parfile                 = "";
      recordLength            = 65535L;
      tablespaces             = "";
      SMPIgnore               = false;
    }
    else //10gold and higher
    {
      exportConsistentType    = "FLASHBACK_SCN";
      // The parallel degree is kept as a String, not a number.
      parallelism             = "1";
      keepMaster              = false;
      fileDirectoryObject     = null;
      fileMaxSize             = null;
      estimateDiskSpace       = true;
      estimateType            = "BLOCKS";
      logDirectoryObject      = "";
      associatedObjectsType   = "ALL";
      // Each instance gets its own Vectors, so entries added for one export do not appear in
      // another.
      objectType              = new Vector();
      objectName              = new Vector();
      contentType             = "ALL";
      accessMethodType        = "AUTOMATIC";
      filterQuery             = new Vector();
      filterTable             = new Vector();
    }
  }

  /**
   * Builds a newline-separated "name: value" dump; not every field appears, for example role,
   * query, objectType, objectName, externalTable and logDirectoryObject are never printed.
   */
  public String toString()
  {
    StringBuffer retVal = new StringBuffer();

    retVal.append("\n exportType: " + exportType);
    retVal.append("\n fbScn: " + fbScn);
    retVal.append("\n direct: " + direct);
    retVal.append("\n file: " + file);
    retVal.append("\n fileSize: " + fileSize);
    retVal.append("\n full: " + full);
    retVal.append("\n grants: " + grants);
    retVal.append("\n indexes: " + indexes);
    retVal.append("\n owner: " + owner);
    retVal.append("\n parameterCommand: " + parameterCommand);
    retVal.append("\n readConsistent: " + readConsistent);
    retVal.append("\n rows: " + rows);
    retVal.append("\n statisticsType: " + statisticsType);
    retVal.append("\n tables: " + tables);
    retVal.append("\n tablespaces: " + tablespaces);
    retVal.append("\n transportableTablespace: " + transportableTablespace);
    retVal.append("\n TTSFullCheck: " + TTSFullCheck);
    retVal.append("\n userid: " + userid);

    //pre-processing information
    retVal.append("\n version: " + version);
    retVal.append("\n v813orHigher: " + v813orHigher);
    retVal.append("\n dumpFileList: " + dumpFileList);
    retVal.append("\n generateLog: " + generateLog);
    
    retVal.append("\n overwriteDefaultBuffer: " + overwriteDefaultBuffer);
    retVal.append("\n record: " + record);
    retVal.append("\n showAdvancedOptions: " + showAdvancedOptions);

    // Mirrors the branch in setDefault, so only the group that was initialised is shown; with
    // true, "parallelism: 1" is printed and buffer is not.
    if (!m_isDB10OrHigher)
    {
      retVal.append("\n buffer: " + buffer);
      retVal.append("\n compress: " + compress);
      retVal.append("\n consistent: " + consistent);
      retVal.append("\n inctype: " + inctype);
      retVal.append("\n objectConsistent: " + objectConsistent);
      retVal.append("\n otherParams: " + otherParams);
      retVal.append("\n parfile: " + parfile);
      retVal.append("\n recordLength: " + recordLength);
      retVal.append("\n tablespaces: " + tablespaces);
      //Specific to Export, 11 and below
      retVal.append("\n SMPIgnore: " + SMPIgnore);
    }
    else //10gold and higher
    {
      retVal.append("\n exportConsistentType: " + exportConsistentType);
      retVal.append("\n parallelism: " + parallelism);
      retVal.append("\n jobName: " + jobName);
      retVal.append("\n keepMaster: " + keepMaster);
      retVal.append("\n fileDirectoryObject: " + fileDirectoryObject);
      retVal.append("\n fileMaxSize: " + fileMaxSize);
      retVal.append("\n estimateDiskSpace: " + estimateDiskSpace);
      retVal.append("\n estimateType: " + estimateType);
      retVal.append("\n associatedObjectsType: " + associatedObjectsType);
      retVal.append("\n contentType: " + contentType);
      retVal.append("\n accessMethodType: " + accessMethodType);
      retVal.append("\n filterQuery: " + filterQuery);
      retVal.append("\n filterTable: " + filterTable);
    }
    return retVal.toString();
  }

  public String role;
  public String contentType;
  public boolean keepMaster;
  public boolean estimateDiskSpace;
  public String estimateType;
  public String associatedObjectsType;
  public Vector objectType;
  public Vector objectName;
  public String accessMethodType;
  public String externalTable;
  public String inctype;
  public String parallelism; //10gold and higher
  /**
   * Set by its initializer rather than setDefault, so it is "" for both versions, though toString
   * prints it only for 10g and higher.
   */
  public String jobName = "";
  public Vector filterQuery;
  public Vector filterTable;
  public Vector fileDirectoryObject; //10gold and higher
  public Vector fileMaxSize; //10gold and higher
  public String file;
  public long fileSize;
  /**
   * Set to "" only in the 10g branch; for pre-10g it stays null.
   */
  public String logDirectoryObject; //10gold and higher

  public Vector dumpFileList;
}
