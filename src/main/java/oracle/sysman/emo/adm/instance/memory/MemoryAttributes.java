/*
 * Keeps a database instance's memory-related init parameters as pairs of editable text and unit,
 * layered on the inherited parameter lists. Each init* method reads a byte value from
 * allParameterList, picks a display unit and fills text fields. Each populate* method parses those
 * fields back to bytes and writes them into allParameterList and, when useSPFile is true, into
 * allSPParameterList as well. SGATuningType, set by initSGATargetSize, chooses whether the plain
 * pool fields or the min* fields carry a value, so initSGATargetSize must run before any method
 * that calls SGATuningType.equals. The validate methods check the text fields and record error
 * codes in a Hashtable keyed by parameter index.
 */
package oracle.sysman.emo.adm.instance.memory;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Hashtable;

import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.adm.instance.initparam.InitParametersAttributes;
import oracle.sysman.emo.adm.instance.initparam.OneInitParameterAttribute;

/**
 * Relies on the inherited fields allParameterList, allSPParameterList and useSPFile. Most public
 * methods look up parameters by name through sgaInitParamNames, so every index constant below must
 * stay in step with that array.
 */
public class MemoryAttributes extends InitParametersAttributes
{
  /**
   * Unit constants, used as indexes into units.
   */
  public static final short UNIT_B = 0;
  public static final short UNIT_KB = 1;
  public static final short UNIT_MB = 2;
  public static final short UNIT_GB = 3;
  /**
   * The position of each name matches the UNIT_ constants. getUnitIndex maps text back to that
   * position, so reordering this array changes every stored unit.
   */
  public static String[] units = {"B", "KB", "MB", "GB"};

  /*
   * Indices of the memory init parameters in sgaInitParamNames
   */
  public static final int SHARED_POOL_SIZE = 0;
  public static final int DB_BLOCK_BUFFERS = 1;
  public static final int LARGE_POOL_SIZE = 2;
  public static final int JAVA_POOL_SIZE = 3;
  public static final int DB_BLOCK_SIZE = 4;
  public static final int DB_CACHE_SIZE = 5;
  public static final int SGA_MAX_SIZE = 6;
  public static final int LOG_BUFFER = 7;
  public static final int PROCESSES = 8;
  public static final int SORT_AREA_SIZE = 9;
  public static final int PGA_AGGREGATE_TARGET = 10;
  public static final int MTS_DISPATCHERS = 11;
  public static final int DISPATCHERS = 12;
  public static final int SESSIONS = 13;
  public static final int MTS_MAX_SERVERS = 14;
  public static final int MAX_SHARED_SERVERS = 15;  
  public static final int WORKAREA_SIZE_POLICY = 16;
  public static final int SGA_TARGET_SIZE = 17;
  /**
   * Sizes sgaInitParamNames. A new index must stay below this count and must be given a name in
   * the static block, or the lookup methods read a null name.
   */
  public static final int NUM_SGA_INITPARAMS = 18;
  

  /**
   * Names looked up with findParameter. The index constants above are positions in this array, and
   * validate uses them as the error keys.
   */
  public static final String[] sgaInitParamNames = new String[NUM_SGA_INITPARAMS];
   static
   {
    sgaInitParamNames[SHARED_POOL_SIZE] = "shared_pool_size";
    sgaInitParamNames[DB_BLOCK_BUFFERS] = "db_block_buffers";
    sgaInitParamNames[LARGE_POOL_SIZE] = "large_pool_size";
    sgaInitParamNames[JAVA_POOL_SIZE] = "java_pool_size";
    sgaInitParamNames[DB_BLOCK_SIZE] = "db_block_size";
    sgaInitParamNames[DB_CACHE_SIZE] = "db_cache_size";
    sgaInitParamNames[SGA_MAX_SIZE] = "sga_max_size";
    sgaInitParamNames[LOG_BUFFER] = "log_buffer";
    sgaInitParamNames[PROCESSES] = "processes";
    sgaInitParamNames[SORT_AREA_SIZE] = "sort_area_size";
    sgaInitParamNames[PGA_AGGREGATE_TARGET] = "pga_aggregate_target";
    sgaInitParamNames[MTS_DISPATCHERS] = "mts_dispatchers";
    sgaInitParamNames[DISPATCHERS] = "dispatchers";
    sgaInitParamNames[SESSIONS] = "sessions";
    sgaInitParamNames[MTS_MAX_SERVERS] = "mts_max_servers";
    sgaInitParamNames[MAX_SHARED_SERVERS] = "max_shared_servers";
    sgaInitParamNames[WORKAREA_SIZE_POLICY] = "workarea_size_policy";
    sgaInitParamNames[SGA_TARGET_SIZE] = "sga_target";
   }

  /**
   * Has no grouping and up to three fraction digits. Only the SGA max, target and total strings
   * use it.
   */
  public static final DecimalFormat memSizeFormat = new DecimalFormat("##########.###");
  public static final DecimalFormat pctFormat = new DecimalFormat("###.##");

  /**
   * Added as-is to the sum in getTotalSGASizeInLong. Until a caller sets it, it is 0.
   */
  public long offsetForSga;
  public String sharedPoolSize = null;
  public String sharedPoolSizeUnit = null;
  public String bufferCacheSize = null;
  public String bufferCacheSizeUnit = null;
  public String largePoolSize = null;
  public String largePoolSizeUnit = null;
  public String javaPoolSize = null;
  public String javaPoolSizeUnit = null;
  public String SGAMaxSize = null;
  public String SGAMaxSizeUnit = null;
  public String SGATargetSize = null;
  public String SGATargetSizeUnit = null;
  public String minSharedPoolSize = null;
  public String minSharedPoolSizeUnit = null;
  public String minBufferCacheSize = null;
  public String minBufferCacheSizeUnit = null;
  public String minLargePoolSize = null;
  public String minLargePoolSizeUnit = null;
  public String minJavaPoolSize = null;
  public String minJavaPoolSizeUnit = null;  
  public String dynamicSharedPoolSize = null;
  public String dynamicSharedPoolSizeUnit = null;
  public String dynamicBufferCacheSize = null;
  public String dynamicBufferCacheSizeUnit = null;
  public String dynamicLargePoolSize = null;
  public String dynamicLargePoolSizeUnit = null;
  public String dynamicJavaPoolSize = null;
  public String dynamicJavaPoolSizeUnit = null;
  public String SGATuningType = null;
  public ArrayList SGAResizeList = new ArrayList(10);
  public ArrayList SGAResizeComponents = new ArrayList(10);

  public boolean isMTS = false;
  /**
   * Subtracted from processes in initMaxConcurrentUsers and added back in
   * populateMaxConcurrentUsers. Left at -1, the subtraction raises the figure by one, e.g. 150
   * processes gives 151.
   */
  public long numBackgroundProcesses = -1;// OEMGC: Processes =(#Users+Background)
  public String maxConcurrentUsers = null;

  public String sortAreaSize = null;
  public String sortAreaSizeUnit = null;
  public String aggregatePGATarget = null;
  public String aggregatePGATargetUnit = null;
  public String currentPGAAllocated = null;
  public String maxPGAAllocated = null;
  public String totalPGAWorkAreaPct = null;
  public String pgaCacheHitPct = null;
  public String optimalExecutionsPct = null;
  public String onePassExecutionsPct = null;
  public String multiPassExecutionsPct = null;

  /**
   * Index into sgaInitParamNames for the server-count parameter used by the max-concurrent-users
   * methods. Its default of 0 points at shared_pool_size, so a caller must set it first.
   */
  public int SERVERSINDEX;
  public short oracle902OrMore = 0;
  public short oracle9iOrMore = 0;
  public short oracle8iOrMore = 0;
  public short oracle8OrMore = 0;

  public String pgaMode = null;

  public String lastUpdatedTime = null; 

  /**
   * Throws ClassCastException unless a is a MemoryAttributes. Only the text and unit fields listed
   * here are taken over. The dynamic* fields, isMTS, numBackgroundProcesses, offsetForSga,
   * SERVERSINDEX, the PGA statistics strings and the resize lists keep this object's own values.
   */
  public void copy(Attributes a)
  {
    super.copy(a);
    
    MemoryAttributes src = (MemoryAttributes)a;
    
    this.sharedPoolSize = src.sharedPoolSize;
    this.sharedPoolSizeUnit = src.sharedPoolSizeUnit;
    this.bufferCacheSize = src.bufferCacheSize;
    this.bufferCacheSizeUnit = src.bufferCacheSizeUnit;
    this.largePoolSize = src.largePoolSize;
    this.largePoolSizeUnit = src.largePoolSizeUnit;
    this.javaPoolSize = src.javaPoolSize;
    this.javaPoolSizeUnit = src.javaPoolSizeUnit;
    this.SGAMaxSize = src.SGAMaxSize;
    this.SGAMaxSizeUnit = src.SGAMaxSizeUnit;
    this.SGATargetSize = src.SGATargetSize;
    this.SGATargetSizeUnit = src.SGATargetSizeUnit;
    this.SGATuningType = src.SGATuningType;
    this.minSharedPoolSize = src.minSharedPoolSize;
    this.minSharedPoolSizeUnit = src.minSharedPoolSizeUnit;
    this.minBufferCacheSize = src.minBufferCacheSize;
    this.minBufferCacheSizeUnit = src.minBufferCacheSizeUnit;
    this.minLargePoolSize = src.minLargePoolSize;
    this.minLargePoolSizeUnit = src.minLargePoolSizeUnit;
    this.minJavaPoolSize = src.minJavaPoolSize;
    this.minJavaPoolSizeUnit = src.minJavaPoolSizeUnit; 
    this.maxConcurrentUsers = src.maxConcurrentUsers;
    this.sortAreaSize = src.sortAreaSize;
    this.sortAreaSizeUnit = src.sortAreaSizeUnit;
    this.aggregatePGATarget = src.aggregatePGATarget;
    this.aggregatePGATargetUnit = src.aggregatePGATargetUnit;
    this.pgaMode = src.pgaMode;

    this.lastUpdatedTime = src.lastUpdatedTime; 
  }

  public boolean isMemoryInitParameterReadOnly(int paramIndex)
  {
    int index;
    OneInitParameterAttribute oipa;

    // A short-lived attribute object carries only the name for the lookup. The list entry found
    // then replaces it.
    oipa = new OneInitParameterAttribute();
    oipa.name = sgaInitParamNames[paramIndex];
    // The flag is read from the list that populate* would finally write: the server-parameter list
    // when useSPFile is true.
    if( useSPFile == false)
    {
      index = allParameterList.findParameter(oipa.name);
      // A parameter missing from the chosen list counts as read-only, so the matching populate*
      // method leaves it alone.
      if( index < 0)
        return true;
    
      oipa = (OneInitParameterAttribute)(allParameterList.elementAt(index));
    }
    else
    {
      index = allSPParameterList.findParameter(oipa.name);
      if( index < 0)
        return true;
  
      oipa = (OneInitParameterAttribute)(allSPParameterList.elementAt(index));
    }
      return oipa.isReadOnly;
  }


  public boolean isMemoryInitParameterStatic(int paramIndex)
  {
    int index;
    OneInitParameterAttribute oipa;

    oipa = new OneInitParameterAttribute();
    oipa.name = sgaInitParamNames[paramIndex];
    if( useSPFile == false)
    {
      index = allParameterList.findParameter(oipa.name);
      // A missing parameter is also reported as static.
      if( index < 0)
        return true;
    
      oipa = (OneInitParameterAttribute)(allParameterList.elementAt(index));
    }
    else
    {
      index = allSPParameterList.findParameter(oipa.name);
      if( index < 0)
        return true;
  
      oipa = (OneInitParameterAttribute)(allSPParameterList.elementAt(index));
    }
      // Any positive isDynamic marks the parameter as changeable at run time. Zero or a negative
      // value means static.
      return (oipa.isDynamic > 0) ? false : true;
  }


  // *** Functions for Init Parameters *** 

  private long getMemoryInitParameter(int paramIndex)
  {
    int i;
    OneInitParameterAttribute oipa;

    oipa = new OneInitParameterAttribute();
    oipa.name = sgaInitParamNames[paramIndex];
    // Always reads allParameterList, whatever useSPFile holds. A missing name returns -1, which
    // the has* methods treat as absent and which displays as "-1" in bytes.
    i = allParameterList.findParameter(oipa.name);
    if( i < 0)
      return -1;

    oipa = (OneInitParameterAttribute)(allParameterList.elementAt(i));

    int kIndex = -1;
    // A "K" suffix is scaled by 1024, an "M" suffix by 1024 * 1024 and a "G" suffix by
    // 1024 * 1024 * 1024; only the first of these letters found is used. Example: "64M" gives
    // 67108864. Any other suffix reaches Long.parseLong and throws NumberFormatException.
    if( (kIndex = oipa.value.indexOf("K"))  != -1)
      return (Long.parseLong(oipa.value.substring(0, kIndex)) * 1024);

    int mIndex = -1;
    if( (mIndex = oipa.value.indexOf("M"))  != -1)
      return (Long.parseLong(oipa.value.substring(0, mIndex)) * 1024 * 1024);

    int gIndex = -1;
    if( (gIndex = oipa.value.indexOf("G"))  != -1)
      return (Long.parseLong(oipa.value.substring(0, gIndex)) * 1024 * 1024 * 1024);

    // A value with no K, M or G suffix must be plain digits, in bytes.
    return Long.parseLong(oipa.value);
  }

  public void setMemoryInitParameter(String value, int paramIndex)
  {
    int i;
    OneInitParameterAttribute oipa;

    oipa = new OneInitParameterAttribute();
    oipa.name = sgaInitParamNames[paramIndex];
    // If the name is missing from allParameterList, the method returns before touching
    // allSPParameterList, even when useSPFile is true.
    i = allParameterList.findParameter(oipa.name);
    if( i < 0)
      return;

    oipa = (OneInitParameterAttribute)(allParameterList.elementAt(i));
    // Stores the text exactly as given. Callers pass plain byte counts, which
    // getMemoryInitParameter can parse back without a suffix.
    oipa.value = value;
    if ( useSPFile == true )
    {
      int j = allSPParameterList.findParameter(oipa.name);
      if( j >= 0 )
      {
        oipa = (OneInitParameterAttribute)(allSPParameterList.elementAt(j));
        oipa.value = value;
      }
    }
  }



  // *** Local Functions ***

  public static long adjustValueByUnit(long lvalue, short unit)
  {
    // Uses integer division, so remainders are dropped: 1536 bytes in KB gives 1. An unknown unit
    // such as -1 from getUnitIndex returns -1.
    switch(unit) 
    {
      case UNIT_B: return lvalue;
      case UNIT_KB: return (lvalue / 1024);
      case UNIT_MB: return (lvalue / (1024 * 1024));
      case UNIT_GB: return (lvalue / (1024 * 1024 * 1024));
    }

    return -1;
  }
  
  /**
   * Keeps the fraction: 1536 bytes in KB gives 1.5. Java picks this overload only for a double
   * argument.
   */
  public static double adjustValueByUnit(double dvalue, short unit)
  {
    switch(unit) 
    {
      case UNIT_B: return dvalue;
      case UNIT_KB: return (dvalue / 1024);
      case UNIT_MB: return (dvalue / (1024 * 1024));
      case UNIT_GB: return (dvalue / (1024 * 1024 * 1024));
    }

    return -1;
  }

  /**
   * Returns the largest unit, up to GB, that divides the value exactly. For 67108864: 65536 KB,
   * then 64 MB, and 64 is not a multiple of 1024, so the result is UNIT_MB. For 1536 the first
   * remainder is 512, so the result is UNIT_B.
   */
  public static short adjustUnit(long lvalue)
  {
    // Adjust lvalue and unit.
    short unit = UNIT_B;
    long originalValue = lvalue;

    while(unit < UNIT_GB)
    {
      if(originalValue % 1024 == 0)
      {
        originalValue = originalValue / 1024;
        // Stops zero at UNIT_B. Without this check 0 would divide evenly every time and climb to
        // UNIT_GB.
        if(originalValue == 0)
          break;
        unit++;
      }
      else
        break;
    }
    return unit;
  }

  /**
   * The inverse of adjustValueByUnit for whole numbers: 64 MB gives 67108864. An unknown unit
   * gives -1, which populate* would then write as the parameter value.
   */
  public static long getOriginalValue(long lvalue, short unit)
  {
    switch(unit) 
    {
      case UNIT_B: return lvalue;
      case UNIT_KB: return (lvalue * 1024);
      case UNIT_MB: return (lvalue * 1024 * 1024);
      case UNIT_GB: return (lvalue * 1024 * 1024 * 1024);
    }

    return -1;
  }

  /**
   * The cast truncates toward zero: 1.5 MB gives 1572864, and 0.0001 KB gives 0.
   */
  public static long getOriginalValue(double dvalue, short unit)
  {
    double ret = -1;
    switch(unit) 
    {
      case UNIT_B: ret = dvalue; break;
      case UNIT_KB:  ret = (dvalue * 1024); break;
      case UNIT_MB: ret = (dvalue * 1024 * 1024); break;
      case UNIT_GB: ret = (dvalue * 1024 * 1024 * 1024); break;
    }

    return ((long) ret);
  }


  /*
   * SharedPoolSize
   **/
  public void initSharedPoolSize()
  {
    // Calling this before initSGATargetSize leaves SGATuningType null, and the equals call below
    // throws NullPointerException.
    long val = getMemoryInitParameter(SHARED_POOL_SIZE);
    short unit = adjustUnit(val);

    // In AUTO the stored value is shown in the min field and the plain field is blanked; MANUAL
    // does the reverse. Both unit fields get the same unit, so switching modes keeps a matching
    // unit. Example: "64M" gives "64" with "MB".
    if(SGATuningType.equals("AUTO"))
    {
      minSharedPoolSize = String.valueOf(adjustValueByUnit(val, unit));
      minSharedPoolSizeUnit = units[unit];
      sharedPoolSize = "";
      sharedPoolSizeUnit = units[unit];
    }
    else
    {
      sharedPoolSize = String.valueOf(adjustValueByUnit(val, unit));
      sharedPoolSizeUnit = units[unit];
      minSharedPoolSize = "";
      minSharedPoolSizeUnit = units[unit];
    }
  }

  public boolean isSharedPoolSizeReadOnly()
  {
    return(isMemoryInitParameterReadOnly(SHARED_POOL_SIZE));
  }

  public boolean isSharedPoolSizeStatic()
  {
    return(isMemoryInitParameterStatic(SHARED_POOL_SIZE));
  }

  public void populateSharedPoolSize()
  {
    // A read-only or missing parameter is skipped without a message.
    if(!isSharedPoolSizeReadOnly())
    {
      long lvalue = 0;

      String textValue = "";
      String unitValue = "";

      if(SGATuningType.equals("AUTO"))
      {
        // A blank minimum is written as 0 bytes. A blank plain field in MANUAL is not handled this
        // way and fails in Long.parseLong.
        if(minSharedPoolSize.trim().equals(""))
          textValue = "0";
        else
          textValue = minSharedPoolSize;

        unitValue = minSharedPoolSizeUnit;
      }
      else
      {
        textValue = sharedPoolSize;
        unitValue = sharedPoolSizeUnit;
      }

      // Long.parseLong rejects fractions and spaces, so "1.5" throws NumberFormatException here;
      // validate reports such text as code 1. Example: "64" with "MB" writes 67108864.
      lvalue = getOriginalValue(Long.parseLong(textValue), getUnitIndex(unitValue));

      setMemoryInitParameter(String.valueOf(lvalue), SHARED_POOL_SIZE);
    }
  }

  public long getDynamicSharedPoolSizeInLong()
  {
    long lValue = 0;
    // The dynamic fields are filled by the caller, never by this class's init methods. A null
    // value makes Long.parseLong throw NumberFormatException.
    String textValue = dynamicSharedPoolSize;
    String unitValue = dynamicSharedPoolSizeUnit;

    lValue = getOriginalValue(Long.parseLong(textValue), getUnitIndex(unitValue));
    return lValue;
  }

  public long getSharedPoolSizeInLong()
  {
    long lValue = 0;
    String textValue = "";
    String unitValue = "";
    // AUTO returns the current dynamic size. MANUAL returns the configured parameter, which is -1
    // when absent.
    if( SGATuningType.equals("AUTO"))
    {
      textValue = dynamicSharedPoolSize;
      unitValue = dynamicSharedPoolSizeUnit;
      lValue = getOriginalValue(Long.parseLong(textValue), getUnitIndex(unitValue));
    }
    else
    {
      lValue = getMemoryInitParameter(SHARED_POOL_SIZE);
    }

    return lValue;
  }


  /* 
   * BufferCacheSize 
   **/
  public void initBufferCacheSize()
  {
    // Unlike the other pools, in AUTO this reads the dynamic current size rather than the
    // configured parameter. The min field therefore starts from the live cache size.
    long val = getBufferCacheSizeInLong();

    short unit = adjustUnit(val);
  
    if(SGATuningType.equals("AUTO"))
    {
      minBufferCacheSize = String.valueOf(adjustValueByUnit(val, unit));
      minBufferCacheSizeUnit = units[unit];
      bufferCacheSize = "";
      bufferCacheSizeUnit = units[unit];
    }
    else
    {
      bufferCacheSize = String.valueOf(adjustValueByUnit(val, unit));
      bufferCacheSizeUnit = units[unit];
      minBufferCacheSize = "";
      minBufferCacheSizeUnit = units[unit];
    }
  }

  public boolean isBufferCacheSizeReadOnly()
  {
    long iValue = getMemoryInitParameter(DB_CACHE_SIZE);
    // A positive db_cache_size decides the flags; otherwise db_block_buffers does.
    // populateBufferCacheSize follows the same choice.
    if( iValue > 0 )
      return ( isMemoryInitParameterReadOnly(DB_CACHE_SIZE));
    else
      return( isMemoryInitParameterReadOnly(DB_BLOCK_BUFFERS));
  }


  public boolean isBufferCacheSizeStatic()
  {
    long iValue = getMemoryInitParameter(DB_CACHE_SIZE);
    if( iValue > 0 )
      return ( isMemoryInitParameterStatic(DB_CACHE_SIZE) );
    else
      return( isMemoryInitParameterStatic(DB_BLOCK_BUFFERS));
  }


  public long getDynamicBufferCacheSizeInLong()
  {
    long lValue = 0;
    String textValue = dynamicBufferCacheSize;
    String unitValue = dynamicBufferCacheSizeUnit;

    lValue = getOriginalValue(Long.parseLong(textValue), getUnitIndex(unitValue));
    return lValue;
  }


  public long getBufferCacheSizeInLong()
  {
    long lValue = 0;
    String textValue = "";
    String unitValue = "";
    if(SGATuningType.equals("AUTO"))
    {
      textValue = dynamicBufferCacheSize;
      unitValue = dynamicBufferCacheSizeUnit;
      lValue = getOriginalValue(Long.parseLong(textValue), getUnitIndex(unitValue));
    }
    else
    {
      // A positive db_cache_size is already in bytes and is used directly.
      long iValue = getMemoryInitParameter(DB_CACHE_SIZE);
      if( iValue > 0 )
      {
        lValue = iValue;
      }
      else
      {
        long blockSize = getMemoryInitParameter(DB_BLOCK_SIZE); 
        iValue = getMemoryInitParameter(DB_BLOCK_BUFFERS);
        // Example: block size 8192 times 1000 buffers gives 8192000 bytes. If either parameter is
        // absent, its -1 enters the product.
        lValue = blockSize * iValue;
      }
    }

    return lValue;
  }


  public void populateBufferCacheSize()
  {
    if(!isBufferCacheSizeReadOnly())
    {
      long lvalue = 0;
      String textValue = "";
      String unitValue = "";

      if(SGATuningType.equals("AUTO"))
      {
        if(minBufferCacheSize.trim().equals(""))
          textValue = "0";
        else
          textValue = minBufferCacheSize;

        unitValue = minBufferCacheSizeUnit;
      }
      else
      {
        textValue = bufferCacheSize;
        unitValue = bufferCacheSizeUnit;
      }

      // The size is first turned into bytes in every case. The branch below only decides which
      // parameter receives it.
      lvalue = getOriginalValue(Long.parseLong(textValue), getUnitIndex(unitValue));

      long iValue = getMemoryInitParameter(DB_CACHE_SIZE);
      if( iValue > 0 )
        setMemoryInitParameter(String.valueOf(lvalue), DB_CACHE_SIZE);
      else
        setMemoryInitParameter(String.valueOf(lvalue/getMemoryInitParameter(DB_BLOCK_SIZE)), DB_BLOCK_BUFFERS);
    }
  }


  /*
   * LargePoolSize 
   **/
  public void initLargePoolSize()
  {
    long val = getMemoryInitParameter(LARGE_POOL_SIZE);
    short unit = adjustUnit(val);

    if(SGATuningType.equals("AUTO"))
    {
      minLargePoolSize = String.valueOf(adjustValueByUnit(val, unit));
      minLargePoolSizeUnit = units[unit];
      largePoolSize = "";
      largePoolSizeUnit = units[unit];
    }
    else
    {
      largePoolSize = String.valueOf(adjustValueByUnit(val, unit));
      largePoolSizeUnit = units[unit];
      minLargePoolSize = "";
      minLargePoolSizeUnit = units[unit];
    }
  }

  public boolean isLargePoolSizeReadOnly()
  {
    return(isMemoryInitParameterReadOnly(LARGE_POOL_SIZE));
  }

  public boolean isLargePoolSizeStatic()
  {
    return(isMemoryInitParameterStatic(LARGE_POOL_SIZE));
  }

  public void populateLargePoolSize()
  {
    if(!isLargePoolSizeReadOnly())
    {
      long lvalue = 0;

      String textValue = "";
      String unitValue = "";

      if(SGATuningType.equals("AUTO"))
      {
        if(minLargePoolSize.trim().equals(""))
          textValue = "0";
        else
          textValue = minLargePoolSize;
    
        unitValue = minLargePoolSizeUnit;
      }
      else
      {
        textValue = largePoolSize;
        unitValue = largePoolSizeUnit;
      }

      lvalue = getOriginalValue(Long.parseLong(textValue), getUnitIndex(unitValue));

      setMemoryInitParameter(String.valueOf(lvalue), LARGE_POOL_SIZE);
    }
  }

  public long getDynamicLargePoolSizeInLong()
  {
    long lValue = 0;
    String textValue = dynamicLargePoolSize;
    String unitValue = dynamicLargePoolSizeUnit;

    lValue = getOriginalValue(Long.parseLong(textValue), getUnitIndex(unitValue));
    return lValue;
  }
  

  public long getLargePoolSizeInLong()
  {
    long lValue = 0;
    String textValue = "";
    String unitValue = "";

    if( SGATuningType.equals("AUTO"))
    {
      textValue = dynamicLargePoolSize;
      unitValue = dynamicLargePoolSizeUnit;
      lValue = getOriginalValue(Long.parseLong(textValue), getUnitIndex(unitValue));
    }
    else
    {
      lValue = getMemoryInitParameter(LARGE_POOL_SIZE);
    }

    return lValue;
  }


  /* 
   * Java Pool Size
   **/
  public void initJavaPoolSize()
  {
    long val = getMemoryInitParameter(JAVA_POOL_SIZE);
    short unit = adjustUnit(val);

    if(SGATuningType.equals("AUTO"))
    {
      minJavaPoolSize = String.valueOf(adjustValueByUnit(val, unit));
      minJavaPoolSizeUnit = units[unit];
      javaPoolSize = "";
      javaPoolSizeUnit = units[unit];
    }
    else
    {
      javaPoolSize = String.valueOf(adjustValueByUnit(val, unit));
      javaPoolSizeUnit = units[unit];
      minJavaPoolSize = "";
      minJavaPoolSizeUnit = units[unit];
    }
  }

  public boolean isJavaPoolSizeReadOnly()
  {
    return(isMemoryInitParameterReadOnly(JAVA_POOL_SIZE));
  }
  
  public boolean isJavaPoolSizeStatic()
  {
    return(isMemoryInitParameterStatic(JAVA_POOL_SIZE));
  }

  public void populateJavaPoolSize()
  {
    if(!isJavaPoolSizeReadOnly())
    {
      long lvalue = 0;

      String textValue = "";
      String unitValue = "";

      if(SGATuningType.equals("AUTO"))
      {
        if(minJavaPoolSize.trim().equals(""))
          textValue = "0";
        else
          textValue = minJavaPoolSize;
    
        unitValue = minJavaPoolSizeUnit;
      }
      else
      {
        textValue = javaPoolSize;
        unitValue = javaPoolSizeUnit;
      }

      lvalue = getOriginalValue(Long.parseLong(textValue), getUnitIndex(unitValue));

      setMemoryInitParameter(String.valueOf(lvalue), JAVA_POOL_SIZE);
    }
  }


  public long getDynamicJavaPoolSizeInLong()
  {
    long lValue = 0;
    String textValue = dynamicJavaPoolSize;
    String unitValue = dynamicJavaPoolSizeUnit;

    lValue = getOriginalValue(Long.parseLong(textValue), getUnitIndex(unitValue));
    return lValue;
  }


  public long getJavaPoolSizeInLong()
  {
    long lValue = 0;
    String textValue = "";
    String unitValue = "";
    if( SGATuningType.equals("AUTO"))
    {
      textValue = dynamicJavaPoolSize;
      unitValue = dynamicJavaPoolSizeUnit;
      lValue = getOriginalValue(Long.parseLong(textValue), getUnitIndex(unitValue));
    }
    else
      lValue = getMemoryInitParameter(JAVA_POOL_SIZE);

    return lValue;
  }


  /*
   * SGA Max Size
   **/
  public void initSGAMaxSize()
  {
    long val = getMemoryInitParameter(SGA_MAX_SIZE);

    // val is a long, so the integer overload runs and the MB figure is truncated before
    // formatting: 1074266112 bytes shows as "1024", not "1024.5". An absent parameter (-1) shows
    // as "0".
    SGAMaxSize = memSizeFormat.format(adjustValueByUnit(val, UNIT_MB));

    SGAMaxSizeUnit = units[UNIT_MB];
  }


  public boolean isSGAMaxSizeReadOnly()
  {
    return(isMemoryInitParameterReadOnly(SGA_MAX_SIZE));
  }


  public boolean isSGAMaxSizeStatic()
  {
    return(isMemoryInitParameterStatic(SGA_MAX_SIZE));
  }


  public boolean hasSGAMaxSize()
  {
    // Only a missing parameter (-1) counts as absent; zero counts as present.
    long iValue = getMemoryInitParameter(SGA_MAX_SIZE);
    if( iValue < 0 )
      return false;
    else
      return true;
  }


  public void populateSGAMaxSize()
  {
    if(!isSGAMaxSizeReadOnly())
    {
      // Parsed as a double, so fractional text is accepted: "1024.5" with "MB" writes 1074266112.
      setMemoryInitParameter(String.valueOf(getOriginalValue(Double.parseDouble(SGAMaxSize), getUnitIndex(SGAMaxSizeUnit))), SGA_MAX_SIZE);
    }
  }


  public long getSGAMaxSizeInLong()
  {
    return( getMemoryInitParameter(SGA_MAX_SIZE));
  }


  /*
   * SGA Target Size
   **/
  public void initSGATargetSize()
  {
    // Besides filling the text field, this is the only place in the class that sets SGATuningType.
    long val = getMemoryInitParameter(SGA_TARGET_SIZE);
   
    SGATargetSize = memSizeFormat.format(adjustValueByUnit(val, UNIT_MB));

    SGATargetSizeUnit = units[UNIT_MB];
    // An absent parameter (-1) or zero means MANUAL; any positive target means AUTO.
    if(val <= 0)
      SGATuningType = "MANUAL";
    else
      SGATuningType = "AUTO";
  }


  public boolean isSGATargetSizeReadOnly()
  {
    return(isMemoryInitParameterReadOnly(SGA_TARGET_SIZE));
  }


  public boolean isSGATargetSizeStatic()
  {
    return(isMemoryInitParameterStatic(SGA_TARGET_SIZE));
  }


  public boolean hasSGATargetSize()
  {
    long iValue = getMemoryInitParameter(SGA_TARGET_SIZE);
    if( iValue < 0 )
      return false;
    else
      return true;
  }


  public void populateSGATargetSize()
  {
    if(!isSGATargetSizeReadOnly())
    {
      // MANUAL writes "0" rather than leaving the old target, so the parameter list records that
      // no target is set.
      if(SGATuningType.equals("AUTO"))
          setMemoryInitParameter(String.valueOf(getOriginalValue(Double.parseDouble(SGATargetSize), getUnitIndex(SGATargetSizeUnit))), SGA_TARGET_SIZE);
      else
        setMemoryInitParameter("0", SGA_TARGET_SIZE);
    }
  }


  public long getSGATargetSizeInLong()
  {
    return( getMemoryInitParameter(SGA_TARGET_SIZE));
  }


  public long getTotalSGASizeInLong()
  {
    // Shared, large and java pools always come from the parameters, but the buffer cache follows
    // getBufferCacheSizeInLong, which uses the dynamic size in AUTO. Each absent parameter adds -1
    // to the sum.
    return (getMemoryInitParameter(SHARED_POOL_SIZE) + 
       getBufferCacheSizeInLong() + 
       getMemoryInitParameter(LARGE_POOL_SIZE) + 
       getMemoryInitParameter(JAVA_POOL_SIZE) + 
       offsetForSga);
  }


  public String getTotalSGASize()
  {
    long totalSize = getTotalSGASizeInLong();

    // The long overload is used, so the MB figure is truncated to a whole number.
    return(memSizeFormat.format(adjustValueByUnit(totalSize, UNIT_MB)));
  }


  public boolean getIsTotalSGASizeReadOnly()
  {
    return(true);
  }


  public String getTotalSGASizeUnit()
  {
    long totalSize = getTotalSGASizeInLong();

    // Always MB, to match getTotalSGASize.
    return(units[UNIT_MB]);
  }


  /**
   * Adjusts the values of textfields according to the units.
   */
  public void adjustValuesAccordingToUnits()
  {
    //Shared Pool Size
    sharedPoolSize = String.valueOf(adjustValueByUnit(getMemoryInitParameter(SHARED_POOL_SIZE), getUnitIndex(sharedPoolSizeUnit)));

    //Buffer Cache Size
    long iValue = getBufferCacheSizeInLong();
    // Each field is rebuilt from the stored bytes in its currently chosen unit, so text typed
    // since the last populate is replaced. Integer division truncates: 1536 KB shown in MB becomes
    // "1". An unknown unit yields "-1".
    bufferCacheSize = String.valueOf(adjustValueByUnit(iValue, getUnitIndex(bufferCacheSizeUnit)));

    //Large Pool Size
    largePoolSize = String.valueOf(adjustValueByUnit(getMemoryInitParameter(LARGE_POOL_SIZE), getUnitIndex(largePoolSizeUnit)));

    //Java Pool Size
    javaPoolSize = String.valueOf(adjustValueByUnit(getMemoryInitParameter(JAVA_POOL_SIZE), getUnitIndex(javaPoolSizeUnit)));

    //SGA Max Size
    if(hasSGAMaxSize())
    {
      iValue = getMemoryInitParameter(SGA_MAX_SIZE);
      // Here the cast picks the double overload, so fractional MB survive and are formatted,
      // unlike initSGAMaxSize.
      SGAMaxSize = memSizeFormat.format(adjustValueByUnit((double) iValue, getUnitIndex(SGAMaxSizeUnit)));
    }

    //PGA Sort Area Size
    sortAreaSize = String.valueOf(adjustValueByUnit(getMemoryInitParameter(SORT_AREA_SIZE), getUnitIndex(sortAreaSizeUnit)));

    //PGA Aggregate Target
    aggregatePGATarget = String.valueOf(adjustValueByUnit(getMemoryInitParameter(PGA_AGGREGATE_TARGET), getUnitIndex(aggregatePGATargetUnit)));
  }


  public long getDBBlockSize()
  {
    return( getMemoryInitParameter(DB_BLOCK_SIZE));
  }


  public void initMaxConcurrentUsers()
  {
    // OEMGC: by default, reserved connections = (nb_users) * factor
    //   factor is equal to:
    //   * 5 if dispatchers for MTS are defined
    //   * 1 else

    long val = getMemoryInitParameter(PROCESSES);
    // Example: 150 processes with 20 background processes gives 130 users, or 650 with MTS. When
    // the difference is zero or less, processes is kept unchanged in both modes.
    long tmp = val - numBackgroundProcesses;

    if(!isMTS)
    {
      val = (tmp > 0) ? tmp : val;
    }
    else
    {
      if(tmp > 0)
        val = tmp * 5;
    }

    maxConcurrentUsers = String.valueOf(val);
  }

  public boolean isMaxConcurrentUsersReadOnly()
  {
    // The figure is tied to three parameters, so it is read-only if any one of them is.
    return( (isMemoryInitParameterReadOnly(PROCESSES)   || 
            (isMemoryInitParameterReadOnly(SESSIONS)    ||
            (isMemoryInitParameterReadOnly(SERVERSINDEX)))));
  } 

 
  public boolean isMaxConcurrentUsersStatic()
  {
    return( (isMemoryInitParameterStatic(PROCESSES)   || 
            (isMemoryInitParameterStatic(SESSIONS)    ||
            (isMemoryInitParameterStatic(SERVERSINDEX)))));
  } 

  
  public void populateMaxConcurrentUsers()
  {
    if(!isMaxConcurrentUsersReadOnly())
    {
      // Reverses initMaxConcurrentUsers. With MTS, 650 users and 20 background processes give 650
      // / 5 + 20 = 150 processes. Without MTS, 130 users give 150.
      long mcu = Long.parseLong(maxConcurrentUsers);
      long mcu2;
      String mcuString = "";


      if(!isMTS)
      {
        mcu2 = mcu + numBackgroundProcesses;
        mcuString = String.valueOf(mcu2);
      }
      else
      {
        mcu2 = (mcu / 5) + numBackgroundProcesses;
     	    mcuString = String.valueOf(mcu2);
      }

      // sessions get 10% more than processes
      setMemoryInitParameter(String.valueOf((long)(mcu2 * 1.1)), SESSIONS);

      // With MTS the server-count parameter at SERVERSINDEX receives the user figure divided by 5
      // (650 gives 130). Each write is skipped silently if its parameter is missing.
      if(isMTS)
        setMemoryInitParameter(String.valueOf(mcu / 5), SERVERSINDEX);

      setMemoryInitParameter(String.valueOf(mcuString), PROCESSES);
    }
  }


  public void initSortAreaSize()
  {
    long val = getMemoryInitParameter(SORT_AREA_SIZE);
    // Same unit choice as the pool fields, with no AUTO or MANUAL split.
    short unit = adjustUnit(val);
    sortAreaSize = String.valueOf(adjustValueByUnit(val, unit));
    sortAreaSizeUnit = units[unit];
  }

  public boolean isSortAreaSizeReadOnly()
  {
    return( isMemoryInitParameterReadOnly(SORT_AREA_SIZE) );
  }

  public boolean isSortAreaSizeStatic()
  {
    return( isMemoryInitParameterStatic(SORT_AREA_SIZE) );
  }

  public void populateSortAreaSize()
  {
    if(!isSortAreaSizeReadOnly())
    {
      setMemoryInitParameter(String.valueOf(getOriginalValue(Long.parseLong(sortAreaSize), getUnitIndex(sortAreaSizeUnit))), SORT_AREA_SIZE);
    }
  }

  public void initAggregatePGATarget()
  {
    long val = getMemoryInitParameter(PGA_AGGREGATE_TARGET);
    // Example: 104857600 bytes becomes "100" with "MB".
    short unit = adjustUnit(val);
    aggregatePGATarget = String.valueOf(adjustValueByUnit(val, unit));
    aggregatePGATargetUnit = units[unit];
  }

  public boolean isAggregatePGATargetReadOnly()
  {
    return( isMemoryInitParameterReadOnly(PGA_AGGREGATE_TARGET) );
  }

  public boolean isAggregatePGATargetStatic()
  {
    return( isMemoryInitParameterStatic(PGA_AGGREGATE_TARGET) );
  }

  public void populateAggregatePGATarget()
  {
    if(!isAggregatePGATargetReadOnly())
    {
      setMemoryInitParameter(String.valueOf(getOriginalValue(Long.parseLong(aggregatePGATarget), getUnitIndex(aggregatePGATargetUnit))), PGA_AGGREGATE_TARGET);
    }
  }

  public boolean hasAggregatePGATarget()
  {
    // Absent only when findParameter fails (-1). validate checks the text field only when this
    // returns true.
    long iValue = getMemoryInitParameter(PGA_AGGREGATE_TARGET);
    if( iValue < 0 )
      return false;
    else
      return true;
  }


  public void initPgaMode()
  {
    int indexInParamList;
    OneInitParameterAttribute oipa;

    oipa = new OneInitParameterAttribute();
    oipa.name = sgaInitParamNames[WORKAREA_SIZE_POLICY];
    indexInParamList = allParameterList.findParameter(oipa.name);
    // The raw parameter text is kept. A missing parameter leaves an empty string, not null.
    if( indexInParamList < 0)
      pgaMode = "";
    else
    {
      oipa = (OneInitParameterAttribute)(allParameterList.elementAt(indexInParamList));
      pgaMode = oipa.value;
    }
  }


  public void populatePgaMode()
  {
    int indexInParamList;
    OneInitParameterAttribute oipa;

    oipa = new OneInitParameterAttribute();
    oipa.name = sgaInitParamNames[WORKAREA_SIZE_POLICY];
    indexInParamList = allParameterList.findParameter(oipa.name);
    if( indexInParamList >= 0)
    {
      oipa = (OneInitParameterAttribute)(allParameterList.elementAt(indexInParamList));
      oipa.value = pgaMode;
    }
    // Unlike setMemoryInitParameter, the server-parameter list is updated even when
    // workarea_size_policy is missing from allParameterList.
    if ( useSPFile == true )
    {
      oipa = new OneInitParameterAttribute();
      oipa.name = sgaInitParamNames[WORKAREA_SIZE_POLICY];
      indexInParamList = allSPParameterList.findParameter(oipa.name);
      if( indexInParamList >= 0)
      {
        oipa = (OneInitParameterAttribute)(allSPParameterList.elementAt(indexInParamList));
        oipa.value = pgaMode;
      }
    }
  }


  /**
   * Gets integer code of the unit passed as a parameter
   */
  public short getUnitIndex(String unitText)
  {
    short res = -1;
    // Comparison ignores case, so "mb" gives UNIT_MB. Unmatched text gives -1, and a null argument
    // throws NullPointerException.
    for(short i = 0; i < units.length ; i++)
    {
      if(unitText.equalsIgnoreCase(units[i]))
      {
        res = i;
        break;
      }
    }

    return res;
  }


  // Returns 0 if valid, 1 if not a number, 2 if negative.
  private int verifyLong(String valueAsText)
  {
    int ret = 1;
    try
    {
      // Long.parseLong rejects spaces, fractions and null, so " 64", "1.5" and null all give code
      // 1.
      long value = Long.parseLong(valueAsText);
      if(value < 0)
        ret = 2;
      else
        ret = 0;
    }
    catch (Exception e) {}
    return ret;
  }

  // Returns 100 if valid, 101 if not a number, 102 if negative.
  private int verifyDouble(String valueAsText)
  {
    int ret = 101;
    try
    {
      // Double.parseDouble ignores surrounding spaces. Null throws NullPointerException, which the
      // catch turns into code 101.
      double value = Double.parseDouble(valueAsText);
      if(value < 0)
        ret = 102;
      else
        ret = 100;
    }
    catch (Exception e) {}
    return ret;
  }

  public void validate(Hashtable errorList)
  {
    int tmpErrorCode = 0;

    // Only the target is checked in AUTO. The min* fields are not validated here.
    if(SGATuningType.equals("AUTO"))
    {

      // SGA TARGET SIZE
      tmpErrorCode = verifyDouble(SGATargetSize);
      if(tmpErrorCode != 100)
        errorList.put(new Integer(MemoryAttributes.SGA_TARGET_SIZE), new Integer(tmpErrorCode)); 
      else
      {
        // 111: SGA target size must not be zero
        if(SGATargetSize.trim().equals("0"))
        {
          errorList.put(new Integer(MemoryAttributes.SGA_TARGET_SIZE), new Integer (111));
        }
      }

    }

    // Verifies if the SGATuningType is set to manual.
    if(SGATuningType.equals("MANUAL"))
    {
      // SHARED POOL SIZE
      tmpErrorCode = verifyLong(sharedPoolSize);
      if(tmpErrorCode != 0)
        errorList.put(new Integer(MemoryAttributes.SHARED_POOL_SIZE), new Integer(tmpErrorCode));

      // BUFFER CACHE SIZE
      tmpErrorCode = verifyLong(bufferCacheSize);
      if(tmpErrorCode != 0)
        errorList.put(new Integer(MemoryAttributes.DB_BLOCK_BUFFERS), new Integer(tmpErrorCode));

      // LARGE POOL SIZE
      tmpErrorCode = verifyLong(largePoolSize);
      if(tmpErrorCode != 0)
        errorList.put(new Integer(MemoryAttributes.LARGE_POOL_SIZE), new Integer(tmpErrorCode));

      // JAVA POOL SIZE
      tmpErrorCode = verifyLong(javaPoolSize);
      if(tmpErrorCode != 0)
        errorList.put(new Integer(MemoryAttributes.JAVA_POOL_SIZE), new Integer(tmpErrorCode));
    }//End if SGATuningType = MANUAL

    //SGA MAX SIZE
    if(hasSGAMaxSize())
    {
      // Uses the double check, matching populateSGAMaxSize, which parses this field as a double.
      tmpErrorCode = verifyDouble(SGAMaxSize);
      if(tmpErrorCode != 100)
        errorList.put(new Integer(MemoryAttributes.SGA_MAX_SIZE), new Integer(tmpErrorCode));
    }

    //Maximum Concurrent Users
    tmpErrorCode = verifyLong(maxConcurrentUsers);
    if(tmpErrorCode != 0)
      errorList.put(new Integer(MemoryAttributes.PROCESSES), new Integer(tmpErrorCode));

    //PGA SORT AREA SIZE
    tmpErrorCode = verifyLong(sortAreaSize);
    if(tmpErrorCode != 0)
      errorList.put(new Integer(MemoryAttributes.SORT_AREA_SIZE), new Integer(tmpErrorCode));

    if ( hasAggregatePGATarget())
    {
      //AGGREGATE PGA TARGET
      tmpErrorCode = verifyLong(aggregatePGATarget);
      if(tmpErrorCode != 0)
        errorList.put(new Integer(MemoryAttributes.PGA_AGGREGATE_TARGET), new Integer(tmpErrorCode));
    }
  }//End of validate


  public void validateDisableSGAAutoTuning(Hashtable errorList)
  {
    // Runs the same four whole-number checks as the MANUAL branch of validate, whatever
    // SGATuningType holds, using the same error keys.
    int tmpErrorCode= 0;
    // SHARED POOL SIZE
    tmpErrorCode = verifyLong(sharedPoolSize);
    if(tmpErrorCode != 0)
      errorList.put(new Integer(MemoryAttributes.SHARED_POOL_SIZE), new Integer(tmpErrorCode));
  
    // BUFFER CACHE SIZE
    tmpErrorCode = verifyLong(bufferCacheSize);
    if(tmpErrorCode != 0)
      errorList.put(new Integer(MemoryAttributes.DB_BLOCK_BUFFERS), new Integer(tmpErrorCode));
  
    // LARGE POOL SIZE
    tmpErrorCode = verifyLong(largePoolSize);
    if(tmpErrorCode != 0)
      errorList.put(new Integer(MemoryAttributes.LARGE_POOL_SIZE), new Integer(tmpErrorCode)); 
  
    // JAVA POOL SIZE
    tmpErrorCode = verifyLong(javaPoolSize);
    if(tmpErrorCode != 0)
      errorList.put(new Integer(MemoryAttributes.JAVA_POOL_SIZE), new Integer(tmpErrorCode));
   
  }//End of validateDisableSGAAutoTuning


  public void validateEnableSGAAutoTuning(Hashtable errorList)
  {
    // Checks only the target field, with the same codes as the AUTO branch of validate: 100-family
    // codes for bad numbers and 111 for zero.
    int tmpErrorCode= 0;
    // SGA TARGET SIZE
    tmpErrorCode = verifyDouble(SGATargetSize);
    if(tmpErrorCode != 100)
      errorList.put(new Integer(MemoryAttributes.SGA_TARGET_SIZE), new Integer(tmpErrorCode));
    else
    {
      // 111: SGA target size must not be zero
      if(SGATargetSize.trim().equals("0"))
        errorList.put(new Integer(MemoryAttributes.SGA_TARGET_SIZE), new Integer (111));
    }
  }//End of validateEnableSGAAutoTuning

}
