package oracle.sysman.emo.util.data;

import java.util.ArrayList;
import java.util.Vector;

import oracle.sysman.db.util.data.TTSConstants;
import oracle.sysman.emo.util.dbclone.DBCloneUtil;

import org.apache.log4j.Category;

/**
 * Public option holder for a transportable tablespace job; fields are read and written directly.
 */
public class TTSAttributes implements TTSConstants
{

  public String jobName = "";

  //include constraints flag
  public boolean includeConstraints;

  //full check flag
  public boolean fullCheck;

  public boolean copyDatafile;

  //convert datafile flag
  public boolean convertDatafile;

  //from platform name
  public String fromPlatform;

  //to platform name
  public String toPlatform;

  // stores the from file names to be converted
  public Vector fromFileList;

  // stores the to file names of the converted files
  public Vector toFileList;

  // stores the converted source and dest file names
  public ArrayList datafileArrayList;

  //from platform character set
  public String fromPlatformCharSet;

  //from platform national character set
  public String fromPlatformNCharSet;

  //to platform character set
  public String toPlatformCharSet;

  //to platform national character set
  public String toPlatformNCharSet;

  //paralleism attribute, default is 1
  public String parallelism;

  //datafile names attribute
  public String datafiles;

  //datafile total size
  public String datafilesSize;

  //tablespace attribute
  public String tablespaces;

  //generate log file flag
  public boolean generateLog;

  //dump file name
  //e.g. transport.dmp
  public String dumpfileName;

  //dump file directory
  public String dumpfileDir;

  //log directory
  public String logDirectory;

  //datafile directories to be created
  //e.g.	C:\crtda01;C:\crtda02
  public String dfDirsToCreate;

  //dmp directory to be created
  //e.g. C:\dumpdir
  public String dmpDirToCreate;

  //export and import log files
  public String expLogfile;
  /**
   * Both log file names default to the empty string.
   */
  public String impLogfile;

  //remap schema
  public boolean remapSchema;

  //source schema name and destination schema name
  public Vector sourceSchemaName = new Vector();
  /**
   * Source and destination schema lists are built here, not in setDefault, and are indexed in
   * parallel.
   */
  public Vector destinationSchemaName = new Vector();

  //version of dmp file to be created
  public boolean dmpFileFormat10g;

  //alter tablespace read write flag
  public boolean alterTablespaceRW;

  //privileged user flag
  public boolean privilegedUser;

  protected final static Category m_logger = Category.getInstance("em.jobs.dbclone");

  public TTSAttributes()
  {
    setDefault();
  }

  private DatafileItem[] m_datafiles = null;

  public void setDatafiles(DatafileItem[] datafiles)
  {
    m_datafiles = datafiles;
    // Keeps the array and the derived name string in step; a null or empty array makes datafiles
    // null, not empty.
    this.datafiles = getDatafileNames(m_datafiles);
  }

  public DatafileItem[] getDatafiles()
  {
    return m_datafiles;
  }

  /**
   * Get the new datafile names and convert them into one string.
   */
  String getDatafileNames(DatafileItem[] datafiles)
  {
    // Null comes back for a null or zero-length array; an empty array is also logged as an error.
    String[] fileNamesArray = getFileNamesArray(datafiles);
    if (fileNamesArray == null)
      return null;

    String fileNamesString = DBCloneUtil.convertStringArrayToString(fileNamesArray);
    if (fileNamesString == null)
    {
      m_logger.error("TTSAttributes.getFileNames(): null database file names!");
      return null;
    }

    if (m_logger.isDebugEnabled())
    {
      m_logger.debug("TTSAttributes.getFileNames(): Dataile names: " + fileNamesString);
    }

    return fileNamesString;
  }

  public String[] getFileNamesArray(DatafileItem[] datafiles)
  {
    if (datafiles == null)
      return null;

    int numberOfFiles = datafiles.length;
    if (numberOfFiles < 1)
    {
      m_logger.error("TTSAttributes.getFileNamesArray(): Datafile attributes not set properly!");
      return null;
    }

    String[] fileNamesArray = new String[numberOfFiles];
    for (int i = 0; i < numberOfFiles; i++)
    {
      // Uses each item's newName; a null element in the array throws NullPointerException.
      fileNamesArray[i] = datafiles[i].newName;
    }

    return fileNamesArray;
  }

  /**
  Sets the default value for the transportable tablespace attributes
   */
  private void setDefault()
  {
    privilegedUser = false;
    includeConstraints = false;
    fullCheck = false;
    // Defaults copy datafiles, generate a log, remap schema, write a 10g dump, and set tablespaces
    // read/write again.
    copyDatafile = true;
    convertDatafile = false;
    fromPlatform = "";
    toPlatform = "";
    fromFileList = new Vector();
    toFileList = new Vector();
    fromPlatformCharSet = "";
    fromPlatformNCharSet = "";
    toPlatformCharSet = "";
    toPlatformNCharSet = "";
    // Parallelism is kept as a string, defaulting to "1".
    parallelism = "1";
    datafiles = "";
    datafilesSize = "";
    tablespaces = "";
    dumpfileName = "";
    dumpfileDir = "";
    logDirectory = "";
    dfDirsToCreate = "";
    dmpDirToCreate = "";
    expLogfile = "";
    impLogfile = "";
    remapSchema = true;
    generateLog = true;
    dmpFileFormat10g = true;
    alterTablespaceRW = true;
    
    datafileArrayList = new ArrayList();
  }

  /**
   * Multi-line dump of the attributes for logging; each field starts on its own line.
   */
  public String toString()
  {
    StringBuffer attributes = new StringBuffer();
    attributes.append("\n includeConstraints: " + includeConstraints);
    attributes.append("\n fullCheck: " + fullCheck);
    attributes.append("\n copyDatafile: " + copyDatafile);
    attributes.append("\n convertDatafile: " + convertDatafile);
    attributes.append("\n fromPlatform: " + fromPlatform);
    attributes.append("\n toPlatform: " + toPlatform);
    attributes.append("\n fromFileList: " + fromFileList);
    attributes.append("\n toFileList: " + toFileList);
    attributes.append("\n fromPlatformNharSet: " + fromPlatformCharSet);
    attributes.append("\n fromPlatformNCharSet: " + fromPlatformNCharSet);
    attributes.append("\n toPlatformCharSet: " + toPlatformCharSet);
    attributes.append("\n toPlatformNCharSet: " + toPlatformNCharSet);
    attributes.append("\n parallelism: " + parallelism);
    attributes.append("\n tablespaces: " + tablespaces);
    attributes.append("\n parallelism: " + parallelism);
    attributes.append("\n datafiles: " + datafiles);
    attributes.append("\n datafilesSize: " + datafilesSize);
    attributes.append("\n dumpfileName: " + dumpfileName);
    attributes.append("\n dumpfileDir: " + dumpfileDir);
    attributes.append("\n logDirectory: " + logDirectory);
    attributes.append("\n dfDirsToCreate: " + dfDirsToCreate);
    attributes.append("\n dmpDirToCreate: " + dmpDirToCreate);
    attributes.append("\n expLogfile: " + expLogfile);
    attributes.append("\n impLogfile: " + impLogfile);
    attributes.append("\n generateLog: " + generateLog);
    attributes.append("\n remapSchema: " + remapSchema);
    attributes.append("\n dmpFileFormat10g: " + dmpFileFormat10g);
    attributes.append("\n alterTablespaceRW: " + alterTablespaceRW);
    attributes.append("\n sourceSchemaName: " + sourceSchemaName);
    attributes.append("\n destinationSchemaName: " + destinationSchemaName);
    attributes.append("\n datafileArrayList: " + datafileArrayList);

    return attributes.toString();
  }

}
