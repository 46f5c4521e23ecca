package oracle.sysman.emo.adm.instance.recovery;

import java.util.Hashtable;
import java.util.Locale;

import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.adm.instance.initparam.InitParametersAttributes;
import oracle.sysman.emo.adm.instance.initparam.OneInitParameterAttribute;
import oracle.sysman.emo.adm.instance.memory.MemoryAttributes;

/**
 *  This bean defines the recovery attributes
 */
public class RecoveryAttributes extends InitParametersAttributes
{
  public String desiredMTTR;     //datafiles recovery attribute: the mttr value in desiredMTTRUnit
  public int desiredMTTRIndex;   //the index in the list of recovery attributes for the mttr init parameter
  public short desiredMTTRUnit;  //The unit for desiredMTTR, second or minute

  public String currentMTTR;     //the current estimated mttr

  //for the archive log mode radio boxes
  public boolean archiveLogMode;
  public boolean autoArchiveMode;

  public int logArchiveStartIndex; //the index in the recovery attributes for the archive log start parameter
  public int logArchiveFormatIndex;//the index in the recovery attributes for the archive log format parameter
  public String[] logArchiveDestParamNames; //list of supported dest parameters
  public int[] logArchiveDestParamIndexes; //index of the list of all recovery parameters
  public LogArchiveDestStruct[] logArchiveDestArray; //list of supported dest_parameters (destination, quota, binding, reopen, ...)
  public int logArchiveDestIndex; //the LOG_ARCHIVE_DEST index
  public int logArchiveDuplexDestIndex;

  public int dbRecoveryFileDestIndex; // the index of the recovery area parameter in the recovery attributes
  public int dbRecoveryFileDestSizeIndex; // the index of the recovery area disk quota parameter in the recovery attributes
  public String dbRecoveryFileDestSize; //db_recovery_file_dest_size value
  public short dbRecoveryFileDestSizeUnit;

  public String dbRecoveryFileDestSizeUsed;
  public String dbRecoveryFileDestSizeUsedUnit;
  public String dbRecoveryFileDestSizeUnused;
  public String dbRecoveryFileDestSizeUnusedUnit;
  public long dbRecoveryFileDestSizeUnusedLong;
  public String dbRecoveryFileDestSizeReclaim;
  public String dbRecoveryFileDestSizeReclaimUnit;
  public long dbRecoveryFileDestSizeReclaimLong;
  public long dbRecoveryFileDestSizeLimitLong;
  public String dbRecoveryFileDestSizeLimitUnit;

  public boolean archiveLogCompression;
  public boolean flashbackOn;
  public boolean restorePointOnly;

  public String retentionTime;
  public int retentionTimeIndex;
  public short retentionTimeUnit;

  public String flashbackSize;
  public String flashbackSizeUnit;
  public String flashbackSCN;
  public String flashbackTime;

  public int m_oracleVersionForArchive;
  public Locale m_locale;


  //constants for time units
  public final static short UNIT_SECOND=0;
  public final static short UNIT_MINUTE=1;


  //constants for archive log parameter name
  public final static String LOGARCHIVESTART="log_archive_start";
  public final static String LOG_ARCHIVE_FORMAT="log_archive_format";
  public final static String FAST_START_MTTR_TARGET="fast_start_mttr_target";
  public final static String DB_RECOVERY_FILE_DEST="db_recovery_file_dest";
  public final static String DB_RECOVERY_FILE_DEST_SIZE="db_recovery_file_dest_size";
  public final static String DB_FLASHBACK_RETENTION_TARGET="db_flashback_retention_target";

  /**
   *  construct
   */
  public RecoveryAttributes()
  {
    super();
    desiredMTTR=null;
    desiredMTTRIndex=-1;
    desiredMTTRUnit=UNIT_SECOND;
    currentMTTR=null;
    archiveLogMode=false;
    autoArchiveMode=false;

    logArchiveStartIndex=-1;
    logArchiveFormatIndex=-1;
    logArchiveDestParamNames=null;
    logArchiveDestParamIndexes=null;

    logArchiveDestArray=null;
    logArchiveDestIndex=-1;
    logArchiveDuplexDestIndex=-1;
    dbRecoveryFileDestIndex=-1;
    dbRecoveryFileDestSizeIndex=-1;
    dbRecoveryFileDestSize=null;
    // 3 is the initial unit value used with MemoryAttributes. It stays in place when the size is
    // zero or unreadable.
    dbRecoveryFileDestSizeUnit=3;
    dbRecoveryFileDestSizeUsed=null;
    dbRecoveryFileDestSizeUsedUnit=null;
    dbRecoveryFileDestSizeUnused=null;
    dbRecoveryFileDestSizeUnusedUnit=null;
    dbRecoveryFileDestSizeUnusedLong=0;
    dbRecoveryFileDestSizeReclaim=null;
    dbRecoveryFileDestSizeReclaimUnit=null;
    dbRecoveryFileDestSizeReclaimLong=0;
    dbRecoveryFileDestSizeLimitLong=0;
    dbRecoveryFileDestSizeLimitUnit=null;
    // Compression starts on, unlike the other flags.
    archiveLogCompression=true;
    flashbackOn=false;
    restorePointOnly=false;

    retentionTime=null;
    retentionTimeIndex=-1;
    retentionTimeUnit=UNIT_SECOND;

    flashbackSize=null;
    flashbackSizeUnit=null;
    flashbackSCN=null;
    flashbackTime=null;

    // -1 is below every version check, so only the bare destination is produced and the old
    // parameters are left alone until a version is set.
    m_oracleVersionForArchive=-1;
    m_locale=null;
  }

  public void copy(Attributes source)
  {
    super.copy(source);
    // Throws ClassCastException unless source is a RecoveryAttributes. Only editable values and units
    // are copied; indexes, currentMTTR and usage figures stay as they were.
    RecoveryAttributes recoveryAttrs=(RecoveryAttributes)source;
    desiredMTTR=recoveryAttrs.desiredMTTR;
    desiredMTTRUnit=recoveryAttrs.desiredMTTRUnit;
    archiveLogMode=recoveryAttrs.archiveLogMode;
    autoArchiveMode=recoveryAttrs.autoArchiveMode;
    // When the source has an array, this object's array is created, or replaced if shorter, so it
    // can hold every source entry. The structs are cloned one by one rather than shared.
    if (recoveryAttrs.logArchiveDestArray!=null)
    {
      if (logArchiveDestArray==null || logArchiveDestArray.length<recoveryAttrs.logArchiveDestArray.length)
        logArchiveDestArray=new LogArchiveDestStruct[recoveryAttrs.logArchiveDestArray.length];
      for (int i=0; i<recoveryAttrs.logArchiveDestArray.length; i++)
      {
        this.logArchiveDestArray[i]=(LogArchiveDestStruct)recoveryAttrs.logArchiveDestArray[i].clone();
      }
    }
    dbRecoveryFileDestSize=recoveryAttrs.dbRecoveryFileDestSize;
    dbRecoveryFileDestSizeUnit=recoveryAttrs.dbRecoveryFileDestSizeUnit;
    archiveLogCompression=recoveryAttrs.archiveLogCompression;
    flashbackOn=recoveryAttrs.flashbackOn;
    restorePointOnly=recoveryAttrs.restorePointOnly;
    retentionTime=recoveryAttrs.retentionTime;
    retentionTimeUnit=recoveryAttrs.retentionTimeUnit;
  }


  /**
   * clone(), with a deep copy of logArchiveDestArray
   */
  public Object clone()
  {
    Object newObj=null;
    // super.clone shares the array reference, so a fresh array with cloned elements is built to
    // keep edits to the clone from reaching this object.
    RecoveryAttributes temp = (RecoveryAttributes) super.clone();
    if (logArchiveDestArray!=null)
    {
      temp.logArchiveDestArray=new LogArchiveDestStruct[logArchiveDestArray.length];
      for (int i=0; i<logArchiveDestArray.length; i++)
      {
        temp.logArchiveDestArray[i]=(LogArchiveDestStruct)this.logArchiveDestArray[i].clone();
      }
    }
    newObj=(Object)temp;
    return newObj;
  }

  /**
   *  get the index in allParameterList and allSPParameterList for a parameter
   *
   */
  protected int getRecoveryInitParameterIndex(String paraName)
  {
    int index=-1;
    OneInitParameterAttribute paraAttr=new OneInitParameterAttribute();
    paraAttr.name=paraName;
    // Only allParameterList is searched; the same index is reused for allSPParameterList. The
    // result is -1 when the name is absent.
    index=allParameterList.findParameter(paraAttr.name);
    return index;
  }


  /**
   *  set the value for a recovery init parameter
   *
   */
  public void setRecoveryInitParameter(String paraValue, int index)
  {
    // Indexes outside allParameterList are ignored silently. When useSPFile is set,
    // allSPParameterList is assumed to have the same order and at least the same size.
    if (index<0 || index>=allParameterList.size()) return;
    {
      ((OneInitParameterAttribute)allParameterList.elementAt(index)).value=paraValue;
      if (useSPFile)
      {
        ((OneInitParameterAttribute)allSPParameterList.elementAt(index)).value=paraValue;
      }
    }
  }

  /**
   *  Is the index'th recovery parameter readonly or not?
   *
   */
  public boolean isRecoveryInitParameterReadOnly(int index)
  {
    OneInitParameterAttribute oneParaAIP;
    {
      // A missing parameter (index -1) counts as read-only, so every populate and validate method
      // skips it.
      if (index<0 || index>=allParameterList.size()) return true;
      oneParaAIP=(OneInitParameterAttribute)allParameterList.elementAt(index);
      if (useSPFile)
      {
        // With an SPFile, the flags come from the SPFile list at the same index; the instance list
        // entry only serves the bounds check.
        oneParaAIP=(OneInitParameterAttribute)allSPParameterList.elementAt(index);
      }
      return oneParaAIP.isReadOnly;
    }
  }

  /**
   *  Is the index'th recovery parameter static or not?
   *
   */
  public boolean isRecoveryInitParameterStatic(int index)
  {
    OneInitParameterAttribute oneParaAIP;
    {
      // A missing parameter counts as static.
      if (index<0 || index>=allParameterList.size()) return true;
      oneParaAIP=(OneInitParameterAttribute)allParameterList.elementAt(index);
      if (useSPFile)
      {
        oneParaAIP=(OneInitParameterAttribute)allSPParameterList.elementAt(index);
      }
      // isDynamic of zero or less means static.
      return (oneParaAIP.isDynamic<=0);
    }
  }




  /**
   * Adjust value unit to be a unit that can be directly shown up to users.
   *
   */
  public static long adjustValueByUnit(long value, short unit)
  {
    long a=0;
    switch (unit)
    {
      case UNIT_SECOND: a=value; break;
      // Integer division. This is exact only for values that adjustUnit mapped to minutes.
      case UNIT_MINUTE: a=value/60; break;
      // -1 marks an unknown unit. Callers write it as the value string without checking for it.
      default: return -1;
    }
    return a;
  }

  /**
   *  Get a unit that is the best for display
   *
   */
  public static short adjustUnit(long value)
  {
    short u=UNIT_SECOND;
    // Minutes are chosen only when the value divides evenly by 60, so converting back with
    // getOriginalValue never loses seconds. For example, 120 gives minutes and displays 2, while
    // 90 stays in seconds; 0 also gives minutes.
    if (value%60==0)u=UNIT_MINUTE;
    return u;
  }

  /**
   *  Get the original value that store in database
   *
   */
  public static long getOriginalValue(long value, short unit)
  {
    long a=0;
    switch (unit)
    {
      case UNIT_SECOND: a=value; break;
      // Minutes times 60 can overflow a long for very large input, with no check here.
      case UNIT_MINUTE: a=value*60; break;
      default: return -1;
    }
    return a;
  }


  /**
   *  Init the desired_MTTR, fast_start_MTTR_target, (in second) to be consumable state
   *
   */
  public void initDesiredMTTR()
  {
    desiredMTTRIndex=-1;
    long tempValue;
    desiredMTTRIndex=getRecoveryInitParameterIndex(FAST_START_MTTR_TARGET);
    try
    {
      if (desiredMTTRIndex<0) return;
      // A null or non-numeric value throws, and the catch keeps the previous desiredMTTR and unit
      // while desiredMTTRIndex stays set.
      tempValue=Long.parseLong(((OneInitParameterAttribute)allParameterList.elementAt(desiredMTTRIndex)).value);
      desiredMTTRUnit=adjustUnit(tempValue);
      desiredMTTR=String.valueOf(adjustValueByUnit(tempValue, desiredMTTRUnit));
    }
    catch (Exception e)
    {
      return;
    }
  }

  /**
   *  Is desiredMTTR readonly or not
   *
   */
  public boolean isDesiredMTTRReadOnly()
  {
    return isRecoveryInitParameterReadOnly(desiredMTTRIndex);
  }

  /**
   *  Is desiredMTTR a static init parameter in SPFile or not
   *
   */
  public boolean isDesiredMTTRStatic()
  {
    return isRecoveryInitParameterStatic(desiredMTTRIndex);
  }


  /**
   *  Populate value for desiredMTTR before saving to database
   *
   */
  public void populateDesiredMTTR()
  {
    if (isDesiredMTTRReadOnly()) return;
    {
      // Long.parseLong throws on a null or non-numeric desiredMTTR, so validateDesiredMTTR should
      // pass before this runs. A missing parameter (index -1) reads as read-only and returns
      // first.
      setRecoveryInitParameter(String.valueOf(getOriginalValue(Long.parseLong(desiredMTTR), desiredMTTRUnit)), desiredMTTRIndex);
    }
  }

  /**
   *  Init the logArchiveFormatIndex so that UI or other has easy access to it
   *
   */
  public void initLogArchiveFormat()
  {
    logArchiveFormatIndex=-1;
    logArchiveFormatIndex=getRecoveryInitParameterIndex(LOG_ARCHIVE_FORMAT);
  }

  /**
   *  Is the log_archive_format parameter readonly or not
   *
   */
  public boolean isLogArchiveFormatReadOnly()
  {
    return isRecoveryInitParameterReadOnly(logArchiveFormatIndex);
  }

  /**
   *  Is the log_archive_format parameter static for spfile or not
   *
   */
  public boolean isLogArchiveFormatStatic()
  {
    return isRecoveryInitParameterStatic(logArchiveFormatIndex);
  }

  /**
   *  get the LOG_ARCHIVE_FORMAT parameter
   *
   */
  public String getLogArchiveFormat()
  {
    String value="";
    if (logArchiveFormatIndex>=0)
    {
      OneInitParameterAttribute oneParaAIP = (OneInitParameterAttribute)allParameterList.elementAt(logArchiveFormatIndex);
      if (oneParaAIP.value!=null) value=oneParaAIP.value;
    }
    return value;
  }

  /**
   *  set the LOG_ARCHIVE_FORMAT parameter
   *
   */
  public void setLogArchiveFormat(String value)
  {
    setRecoveryInitParameter(value, logArchiveFormatIndex);
  }


  /**
   *  Init the logArchveStartIndex so that UI or other has easy access to it
   *
   */
  public void initLogArchiveStart()
  {
    logArchiveStartIndex=-1;
    logArchiveStartIndex=getRecoveryInitParameterIndex(LOGARCHIVESTART);
  }


  /**
   *  get the LOG_ARCHIVE_START parameter
   *
   */
  public boolean getLogArchiveStart()
  {
    boolean value=false;
    if (logArchiveStartIndex>=0)
    {
      OneInitParameterAttribute oneParaAIP = (OneInitParameterAttribute)allParameterList.elementAt(logArchiveStartIndex);
      // Boolean parsing gives true only for "true" in any case; anything else, such as "TRUE "
      // with a space, gives false.
      if (oneParaAIP.value!=null) value=new Boolean(oneParaAIP.value).booleanValue();
    }
    return value;
  }


  /**
   *  set the LOG_ARCHIVE_START parameter
   *
   */
  public void setLogArchiveStart(boolean value)
  {
    setRecoveryInitParameter(new Boolean(value).toString(), logArchiveStartIndex);
  }


  /**
   *  Init the log_archive_dest_1..n
   *
   */
  public void initLogArchiveDests()
  {
    // logArchiveDestParamNames must be set before this call. An existing indexes array is reused,
    // so it must be at least as long as the names array.
    if (logArchiveDestParamIndexes==null) logArchiveDestParamIndexes=new int[logArchiveDestParamNames.length];
    for (int i=0; i<logArchiveDestParamNames.length; i++)
    {
      // Reset first so that a failed lookup leaves -1.
      logArchiveDestParamIndexes[i]=-1;
      logArchiveDestParamIndexes[i]=getRecoveryInitParameterIndex(logArchiveDestParamNames[i]);
    }
    // The single-destination log_archive_dest and duplex parameters are looked up only for version
    // 81 and above, matching clearOldLogArchiveParameters, which blanks them there.
    if (m_oracleVersionForArchive>=81)
    {
      logArchiveDestIndex=-1;
      logArchiveDestIndex=getRecoveryInitParameterIndex("log_archive_dest");
      logArchiveDuplexDestIndex=-1;
      logArchiveDuplexDestIndex=getRecoveryInitParameterIndex("log_archive_duplex_dest");
    }
  }


  /**
   *  Is the logArchiveDestIndex'th dest readonly or not
   *
   */
  public boolean isLogArchiveDestReadOnly(int destIndex)
  {
    // destIndex must be within logArchiveDestParamIndexes, or ArrayIndexOutOfBoundsException is
    // thrown. A dest parameter that is not found reads as read-only.
    int index=logArchiveDestParamIndexes[destIndex];
    return isRecoveryInitParameterReadOnly(index);
  }



  /**
   *  get the LOG_ARCHIVE_DEST_n parameter
   *
   */
  public String getLogArchiveDest(int destIndex)
  {
    int index=logArchiveDestParamIndexes[destIndex];
    String value="";
    if (index>=0)
    {
      OneInitParameterAttribute oneParaAIP = (OneInitParameterAttribute)allParameterList.elementAt(index);
      if (oneParaAIP.value!=null) value=oneParaAIP.value;
    }
    return value;
  }

  /**
   *  set the LOG_ARCHIVE_DEST_n parameter
   *
   */
  public void setLogArchiveDest(String dest, int destIndex)
  {
    int index=logArchiveDestParamIndexes[destIndex];
    setRecoveryInitParameter(dest, index);
  }

  /**
   * populate logArchiveDestArray[destIndex] for writing into database
   *
   */
  public void populateLogArchiveDest(int destIndex)
  {
    if (logArchiveDestArray==null) return;
    if (isLogArchiveDestReadOnly(destIndex)) return;
    setLogArchiveDest(generateLogArchiveStr(destIndex), destIndex);
  }


  /**
   *  populate all log_archive_dest_n parameters for storing into database
   *
   */
  public void populateLogArchiveDests()
  {
    // Throws NullPointerException if logArchiveDestArray is null, even though
    // populateLogArchiveDest checks for null. The old parameters are cleared only after every n-th
    // dest is written.
    for (int i=0; i<logArchiveDestArray.length; i++)
    {
      populateLogArchiveDest(i);
    }
    clearOldLogArchiveParameters();
  }


  /**
   * clear old log_archive parameters data
   *
   */
  public void clearOldLogArchiveParameters()
  {
    if (m_oracleVersionForArchive>=81)
    {
      if (logArchiveDestIndex>=0) setRecoveryInitParameter("", logArchiveDestIndex);
      if (logArchiveDuplexDestIndex>=0) setRecoveryInitParameter("", logArchiveDuplexDestIndex);
    }
  }


  /**
   *  get the LOG_ARCHIVE_DUPLEX_DEST parameter
   *
   */
  public String getLogArchiveDuplexDest()
  {
    String value="";
    if (logArchiveDuplexDestIndex>=0)
    {
      OneInitParameterAttribute oneParaAIP = (OneInitParameterAttribute)allParameterList.elementAt(logArchiveDuplexDestIndex);
      if (oneParaAIP.value!=null) value=oneParaAIP.value;
    }
    return value;
  }

  /**
   *  get the LOG_ARCHIVE_DEST parameter
   *
   */
  public String getLogArchiveDest()
  {
    String value="";
    if (logArchiveDestIndex>=0)
    {
      OneInitParameterAttribute oneParaAIP = (OneInitParameterAttribute)allParameterList.elementAt(logArchiveDestIndex);
      if (oneParaAIP.value!=null) value=oneParaAIP.value;
    }
    return value;
  }

  /**
   * generate the final db dest string
   *
   */
  private String generateLogArchiveStr(int destIndex)
  {
    // A null destination is replaced by "" in the struct itself, so generating a string also
    // changes it.
    if (logArchiveDestArray[destIndex].destination==null) logArchiveDestArray[destIndex].destination="";
    String genStr=logArchiveDestArray[destIndex].destination;
    // An empty destination yields "", which clears that log_archive_dest_n. Below version 81 the
    // bare destination is written without attributes.
    if (logArchiveDestArray[destIndex].destination.equals("")) return genStr;
    if (m_oracleVersionForArchive<81) return genStr;

    //Attribute type(s)
    String ltype=logArchiveDestArray[destIndex].target;
    //log_archive_dest dest
    if (ltype!=null && !ltype.equals("") && ltype.equalsIgnoreCase("STANDBY"))
      genStr="SERVICE="+logArchiveDestArray[destIndex].destination;
    else
      genStr="LOCATION="+logArchiveDestArray[destIndex].destination;

    // binding is appended verbatim after a space.
    if (logArchiveDestArray[destIndex].binding!=null) genStr=genStr+" "+logArchiveDestArray[destIndex].binding;
    if (logArchiveDestArray[destIndex].reopen_secs!=null && !logArchiveDestArray[destIndex].reopen_secs.equals(""))
    {
      // A reopen_secs of "0" is written as REOPEN=300. An empty or null value leaves REOPEN out.
      if (!logArchiveDestArray[destIndex].reopen_secs.equals("0")) genStr=genStr+" REOPEN="+logArchiveDestArray[destIndex].reopen_secs;
      else genStr=genStr+" REOPEN=300";
    }
    if (m_oracleVersionForArchive>=90)
    {
      // QUOTA_SIZE is added only from version 90 on and only when the trimmed quota is neither
      // empty nor "0".
      if (logArchiveDestArray[destIndex].quota!=null && !logArchiveDestArray[destIndex].quota.trim().equals("") && !logArchiveDestArray[destIndex].quota.trim().equals("0"))
      {
        genStr=genStr+" QUOTA_SIZE="+logArchiveDestArray[destIndex].quota;
      }
    }
    return genStr;
  }


  /**
   *  verifyLong value
   *  0: valid
   *  1: can't parse, not a long value
   *  2: is a long value, but should not be a negative value
   */
  private int verifyLong(String longValue)
  {
    int returnValue=0;
    try
    {
      // A null or blank string fails parsing and gives 1; zero is accepted as valid.
      long vLong=Long.parseLong(longValue);
      if (vLong<0) returnValue=2;
    }
    catch(Exception e)
    {
      returnValue=1;
    }
    return returnValue;
  }

  /**
   * validate
   *
   */
  public void validate(Hashtable errors)
  {
    // Errors go into errors keyed by parameter name, with 1 for not a number and 2 for negative. A
    // valid field leaves no entry, and existing entries are never removed.
    validateDesiredMTTR(errors);
    validateDBRecoveryFileDestSize(errors);
    validateRetentionTime(errors);
  }




  /**
   * validate db_recovery_file_dest_size
   *
   */
  public void validateDBRecoveryFileDestSize(Hashtable errors)
  {
    // Read-only parameters are not validated, matching populateDBRecoveryFileDestSize, which skips
    // them.
    if (isDBRecoveryFileDestSizeReadOnly()) return;
    int returnValue=verifyLong(dbRecoveryFileDestSize);
    if (returnValue!=0)
    {
      errors.put(DB_RECOVERY_FILE_DEST_SIZE, new Integer(returnValue));
    }
  }

  /**
   * validate desiredMTTR
   *
   */
  public void validateDesiredMTTR(Hashtable errors)
  {
    if (isDesiredMTTRReadOnly()) return;
    int returnValue=verifyLong(desiredMTTR);
    if (returnValue!=0)
    {
      errors.put(FAST_START_MTTR_TARGET, new Integer(returnValue));
    }
  }

  /**
   * validate retention time
   *
   */
  public void validateRetentionTime(Hashtable errors)
  {
    if (isRetentionTimeReadOnly()) return;
    int returnValue=verifyLong(retentionTime);
    if (returnValue!=0)
    {
      errors.put(DB_FLASHBACK_RETENTION_TARGET, new Integer(returnValue));
    }
  }

  /**
   *  Init dbRecoveryFileDest
   *
   */
  public void initDBRecoveryFileDest()
  {
    dbRecoveryFileDestIndex=-1;
    dbRecoveryFileDestIndex=getRecoveryInitParameterIndex(DB_RECOVERY_FILE_DEST);
  }

  /**
   *  Is  dbRecoveryFileDest readonly or not
   *
   */
  public boolean isDBRecoveryFileDestReadOnly()
  {
    return isRecoveryInitParameterReadOnly(dbRecoveryFileDestIndex);
  }

  /**
   *  Is dbRecoveryFileDest a static init parameter in SPFile or not
   *
   */
  public boolean isDBRecoveryFileDestStatic()
  {
    return isRecoveryInitParameterStatic(dbRecoveryFileDestIndex);
  }

  /**
   *  get the db_recovery_file_dest parameter
   *
   */
  public String getDBRecoveryFileDest()
  {
    String value="";
    if (dbRecoveryFileDestIndex>=0)
    {
      OneInitParameterAttribute oneParaAIP = (OneInitParameterAttribute)allParameterList.elementAt(dbRecoveryFileDestIndex);
      if (oneParaAIP.value!=null) value=oneParaAIP.value;
    }
    return value;
  }

  /**
   *  set the db_recovery_file_dest parameter
   *
   */
  public void setDBRecoveryFileDest(String value)
  {
    setRecoveryInitParameter(value, dbRecoveryFileDestIndex);
  }



  /**
   *  Init dbRecoveryFileDestSize from byte to something in unit for display.
   *
   */
  public void initDBRecoveryFileDestSize()
  {
    dbRecoveryFileDestSizeIndex=-1;
    dbRecoveryFileDestSizeIndex=getRecoveryInitParameterIndex(DB_RECOVERY_FILE_DEST_SIZE);
    long tempValue;
    try
    {
      // The guard tests dbRecoveryFileDestIndex, not dbRecoveryFileDestSizeIndex, so
      // initDBRecoveryFileDest must run first or this returns early and leaves the size unset. If
      // the size parameter itself is absent, elementAt(-1) throws and the catch leaves the
      // defaults in place.
      if (dbRecoveryFileDestIndex<0) return;
      tempValue=Long.parseLong(((OneInitParameterAttribute)allParameterList.elementAt(dbRecoveryFileDestSizeIndex)).value);
      // A zero size keeps dbRecoveryFileDestSizeUnit at its default of 3 and shows "0" instead of
      // asking MemoryAttributes for a display unit.
      if (tempValue==0)
      {
        dbRecoveryFileDestSize="0";
        return;
      }
      // Units come from MemoryAttributes, not from the second/minute constants of this class, so
      // dbRecoveryFileDestSizeUnit uses its value space and must go back through
      // MemoryAttributes.getOriginalValue.
      dbRecoveryFileDestSizeUnit=MemoryAttributes.adjustUnit(tempValue);
      dbRecoveryFileDestSize=String.valueOf(MemoryAttributes.adjustValueByUnit(tempValue, dbRecoveryFileDestSizeUnit));
    }
    catch (Exception e)
    {
      return;
    }
  }

  /**
   *  Is  dbRecoveryFileDestSize readonly or not
   *
   */
  public boolean isDBRecoveryFileDestSizeReadOnly()
  {
    return isRecoveryInitParameterReadOnly(dbRecoveryFileDestSizeIndex);
  }

  /**
   *  Is dbRecoveryFileDestSize a static init parameter in SPFile or not
   *
   */
  public boolean isDBRecoveryFileDestSizeStatic()
  {
    return isRecoveryInitParameterStatic(dbRecoveryFileDestSizeIndex);
  }


  /**
   *  populate db_recovery_file_dest_size in byte unit
   *
   */
  public void populateDBRecoveryFileDestSize()
  {
    if (isDBRecoveryFileDestSizeReadOnly()) return;
    {
      // Throws on an unparsable size, so validation must pass first.
      setRecoveryInitParameter(String.valueOf(MemoryAttributes.getOriginalValue(Long.parseLong(dbRecoveryFileDestSize), dbRecoveryFileDestSizeUnit)), dbRecoveryFileDestSizeIndex);
    }
  }



  /**
   *  Init retentionTime, db_flashback_retention_target, to be consumable state
   *
   */
  public void initRetentionTime()
  {
    retentionTimeIndex=-1;
    long tempValue;
    retentionTimeIndex=getRecoveryInitParameterIndex(DB_FLASHBACK_RETENTION_TARGET);
    try
    {
      if (retentionTimeIndex<0) return;
      // As with the MTTR value, a parse failure leaves the previous retentionTime and unit.
      tempValue=Long.parseLong(((OneInitParameterAttribute)allParameterList.elementAt(retentionTimeIndex)).value);
      retentionTimeUnit=adjustUnit(tempValue);
      retentionTime=String.valueOf(adjustValueByUnit(tempValue, retentionTimeUnit));
    }
    catch (Exception e)
    {
      return;
    }
  }

  /**
   *  Is retentionTime readonly or not
   *
   */
  public boolean isRetentionTimeReadOnly()
  {
    return isRecoveryInitParameterReadOnly(retentionTimeIndex);
  }

  /**
   *  Is retentionTime a static init parameter in SPFile or not
   *
   */
  public boolean isRetentionTimeStatic()
  {
    return isRecoveryInitParameterStatic(retentionTimeIndex);
  }


  /**
   *  Populate value for retentionTime before saving to database
   *
   */
  public void populateRetentionTime()
  {
    if (isRetentionTimeReadOnly()) return;
    {
      // Throws NumberFormatException if retentionTime is null or not numeric.
      setRecoveryInitParameter(String.valueOf(getOriginalValue(Long.parseLong(retentionTime), retentionTimeUnit)), retentionTimeIndex);
    }
  }


}
