/*
 * Holds the editable memory settings of a database instance (the SGA pools, SGA maximum and target
 * sizes, and the PGA settings) and adds live queries against the instance's v$ views. Almost every
 * getter and setter reads or writes the current MemoryAttributes object, which is registered with
 * the InitParameters superclass next to a separate original-attributes copy. The populate methods
 * validate into a caller-supplied error table and only copy values onward when that table is
 * empty. Advice availability, advisory switches and PGA estimate choices are queried lazily and
 * cached in fields until a refresh method is called. The SGA resize chart is built from
 * v$sga_resize_ops into data and component lists stored on the current attributes.
 */
package oracle.sysman.emo.adm.instance.memory;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.chart.ChartColorTable;
import oracle.sysman.emSDK.chart.SimpleChartDataSource;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.instance.initparam.InitParamSqlList;
import oracle.sysman.emo.adm.instance.initparam.InitParameters;
import oracle.sysman.emo.adm.instance.initparam.InitParametersSQLGenerator;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Extends InitParameters, so edit SQL generation, revert and the original/current attribute pair
 * come from the superclass, while this class supplies the memory-specific fields and queries.
 */
public class Memory extends InitParameters
{

  /**
   * The same object passed to setCurrentAttributes, so writes made through this field are what the
   * superclass sees as current values; it is replaced, not cleared, on refresh.
   */
  private MemoryAttributes curAtt;

  /**
   * The three values returned by the advice availability methods, and stored in the advice cache
   * fields after the first lookup.
   */
  public static final int ADVICE_NOT_APPLICABLE = 0;
  public static final int ADVICE_NOT_AVAILABLE = 1;
  public static final int ADVICE_AVAILABLE = 2;

  /**
   * The value -1 marks "not yet computed"; the matching getter fills the field on first use and
   * afterwards returns the cached value without querying again.
   */
  private int isSharedPoolAdviceAvailable = -1;
  private int isBufferCacheAdviceAvailable = -1;
  private int isJavaPoolAdviceAvailable = -1;
  private int isPGAAdviceAvailable = -1;

  /**
   * The same -1 sentinel; after a lookup or after turnAdvisoriesOn these hold 0 or 1.
   */
  private int isAdvisoriesTurnedOn = -1;
  private int isCacheAdviceTurnedOn = -1;

  /**
   * Prepared lazily inside the matching refresh method and closed and set back to null in its
   * finally block, so none of them stays open between calls.
   */
  private PreparedStatement sharedPoolAdviceStmt = null;
  private PreparedStatement bufferCacheAdviceStmt = null;
  private PreparedStatement javaPoolAdviceStmt = null;
  /**
   * Parallel vectors filled row by row from the same query, so index i of one matches index i of
   * the other; null until first requested.
   */
  private Vector detailsSizeChoices = null;
  private Vector pgaTargetFactors = null;

  /**
   * Current and original attributes are two distinct objects, so edits to the current copy can be
   * compared against the original one in populateChanges and getPGAPageMode.
   */
  public Memory()
  {
    this.curAtt = new MemoryAttributes();

    this.setCurrentAttributes(this.curAtt);
    this.setOriginalAttributes(new MemoryAttributes());
    this.setApplyToBothModes(true);
  }

  /**
   * Supplies the shared MemoryInitializer, which the superclass uses to load attribute values from
   * the database.
   */
  public EMObjectInitializer getInitializer()
  {
    return MemoryInitializer.getInstance();
  }

  /**
   * Swaps in fresh, empty current and original attribute objects and reloads them; if reinitialize
   * throws, the exception is dropped and the page keeps the empty objects. The cached advice
   * flags, advisory flags and PGA choice vectors are not reset here.
   */
  public void refreshSGAPage()
  {
    this.curAtt = new MemoryAttributes();

    this.setCurrentAttributes(this.curAtt);
    this.setOriginalAttributes(new MemoryAttributes());
    this.setApplyToBothModes(true);

    try
    {
      reinitialize();
    }
    catch (Exception e)
    {
    }
  }

  public void setLastUpdatedTime(String lastUpdatedTime)
  {
    this.curAtt.lastUpdatedTime = lastUpdatedTime;
  }

  public String getLastUpdatedTime()
  {
    return this.curAtt.lastUpdatedTime;
  }

  public String getSharedPoolSize()
  {
    return this.curAtt.sharedPoolSize;
  }

  public String getSharedPoolSizeUnit()
  {
    return this.curAtt.sharedPoolSizeUnit;
  }

  public void setSharedPoolSize(String sharedPoolSize)
  {
    this.curAtt.sharedPoolSize = sharedPoolSize;
  }

  public void setSharedPoolSizeUnit(String sharedPoolSizeUnit)
  {
    this.curAtt.sharedPoolSizeUnit = sharedPoolSizeUnit;
  }

  public boolean getIsSharedPoolSizeReadOnly()
  {
    return this.curAtt.isSharedPoolSizeReadOnly();
  }

  public boolean getIsSharedPoolSizeStatic()
  {
    return this.curAtt.isSharedPoolSizeStatic();
  }

  public long getSharedPoolSizeInLong()
  {
    return this.curAtt.getSharedPoolSizeInLong();
  }

  /**
   * A null or empty minimum is reported as "0", so pages always get a number; the same rule is
   * used by every min and dynamic size getter below.
   */
  public String getMinSharedPoolSize()
  {
    if (this.curAtt.minSharedPoolSize == null ||
        this.curAtt.minSharedPoolSize.equals(""))
    {
      return "0";
    }
    return this.curAtt.minSharedPoolSize;
  }

  public String getMinSharedPoolSizeUnit()
  {
    // A null unit is reported as an empty string rather than null; the other min and dynamic unit
    // getters follow the same rule.
    if (this.curAtt.minSharedPoolSizeUnit == null)
    {
      return "";
    }
    return this.curAtt.minSharedPoolSizeUnit;
  }

  public void setMinSharedPoolSize(String minSharedPoolSize)
  {
    this.curAtt.minSharedPoolSize = minSharedPoolSize;
  }

  public void setMinSharedPoolSizeUnit(String minSharedPoolSizeUnit)
  {
    this.curAtt.minSharedPoolSizeUnit = minSharedPoolSizeUnit;
  }

  public String getDynamicSharedPoolSize()
  {
    if (this.curAtt.dynamicSharedPoolSize == null ||
        this.curAtt.dynamicSharedPoolSize.equals(""))
    {
      return "0";
    }
    return this.curAtt.dynamicSharedPoolSize;
  }

  public String getDynamicSharedPoolSizeUnit()
  {
    if (this.curAtt.dynamicSharedPoolSizeUnit == null)
    {
      return "";
    }
    return this.curAtt.dynamicSharedPoolSizeUnit;
  }

  public String getBufferCacheSize()
  {
    return this.curAtt.bufferCacheSize;
  }

  public String getBufferCacheSizeUnit()
  {
    return this.curAtt.bufferCacheSizeUnit;
  }

  public void setBufferCacheSize(String bufferCacheSize)
  {
    this.curAtt.bufferCacheSize = bufferCacheSize;
  }

  public void setBufferCacheSizeUnit(String bufferCacheSizeUnit)
  {
    this.curAtt.bufferCacheSizeUnit = bufferCacheSizeUnit;
  }

  /**
   * Besides the attribute's own read-only flag, the buffer cache size is also read-only whenever
   * the connected database is older than version 9.2.
   */
  public boolean getIsBufferCacheSizeReadOnly()
  {
    return this.curAtt.isBufferCacheSizeReadOnly()
      || !this.getEMConnection().isVersionEqualOrHigher("9.2");
  }

  public boolean getIsBufferCacheSizeStatic()
  {
    return this.curAtt.isBufferCacheSizeStatic();
  }

  public long getBufferCacheSizeInLong()
  {
    return this.curAtt.getBufferCacheSizeInLong();
  }

  public String getMinBufferCacheSize()
  {
    if (this.curAtt.minBufferCacheSize == null ||
        this.curAtt.minBufferCacheSize.equals(""))
    {
      return "0";
    }
    return this.curAtt.minBufferCacheSize;
  }

  public String getMinBufferCacheSizeUnit()
  {
    if (this.curAtt.minBufferCacheSizeUnit == null)
    {
      return "";
    }
    return this.curAtt.minBufferCacheSizeUnit;
  }

  public void setMinBufferCacheSize(String minBufferCacheSize)
  {
    this.curAtt.minBufferCacheSize = minBufferCacheSize;
  }

  public void setMinBufferCacheSizeUnit(String minBufferCacheSizeUnit)
  {
    this.curAtt.minBufferCacheSizeUnit = minBufferCacheSizeUnit;
  }

  public String getDynamicBufferCacheSize()
  {
    if (this.curAtt.dynamicBufferCacheSize == null ||
        this.curAtt.dynamicBufferCacheSize.equals(""))
    {
      return "0";
    }
    return this.curAtt.dynamicBufferCacheSize;
  }

  public String getDynamicBufferCacheSizeUnit()
  {
    if (this.curAtt.dynamicBufferCacheSizeUnit == null)
    {
      return "";
    }
    return this.curAtt.dynamicBufferCacheSizeUnit;
  }

  public String getLargePoolSize()
  {
    return this.curAtt.largePoolSize;
  }

  public String getLargePoolSizeUnit()
  {
    return this.curAtt.largePoolSizeUnit;
  }

  public void setLargePoolSize(String largePoolSize)
  {
    this.curAtt.largePoolSize = largePoolSize;
  }

  public void setLargePoolSizeUnit(String largePoolSizeUnit)
  {
    this.curAtt.largePoolSizeUnit = largePoolSizeUnit;
  }

  public boolean getIsLargePoolSizeReadOnly()
  {
    return this.curAtt.isLargePoolSizeReadOnly();
  }

  public boolean getIsLargePoolSizeStatic()
  {
    return this.curAtt.isLargePoolSizeStatic();
  }

  public long getLargePoolSizeInLong()
  {
    return this.curAtt.getLargePoolSizeInLong();
  }

  public String getMinLargePoolSize()
  {
    if (this.curAtt.minLargePoolSize == null ||
        this.curAtt.minLargePoolSize.equals(""))
    {
      return "0";
    }
    return this.curAtt.minLargePoolSize;
  }

  public String getMinLargePoolSizeUnit()
  {
    if (this.curAtt.minLargePoolSizeUnit == null)
    {
      return "";
    }
    return this.curAtt.minLargePoolSizeUnit;
  }

  public void setMinLargePoolSize(String minLargePoolSize)
  {
    this.curAtt.minLargePoolSize = minLargePoolSize;
  }

  public void setMinLargePoolSizeUnit(String minLargePoolSizeUnit)
  {
    this.curAtt.minLargePoolSizeUnit = minLargePoolSizeUnit;
  }

  public String getDynamicLargePoolSize()
  {
    if (this.curAtt.dynamicLargePoolSize == null ||
        this.curAtt.dynamicLargePoolSize.equals(""))
    {
      return "0";
    }
    return this.curAtt.dynamicLargePoolSize;
  }

  public String getDynamicLargePoolSizeUnit()
  {
    if (this.curAtt.dynamicLargePoolSizeUnit == null)
    {
      return "";
    }
    return this.curAtt.dynamicLargePoolSizeUnit;
  }

  public String getJavaPoolSize()
  {
    return this.curAtt.javaPoolSize;
  }

  public String getJavaPoolSizeUnit()
  {
    return this.curAtt.javaPoolSizeUnit;
  }

  public void setJavaPoolSize(String javaPoolSize)
  {
    this.curAtt.javaPoolSize = javaPoolSize;
  }

  public void setJavaPoolSizeUnit(String javaPoolSizeUnit)
  {
    this.curAtt.javaPoolSizeUnit = javaPoolSizeUnit;
  }

  public boolean getIsJavaPoolSizeReadOnly()
  {
    return this.curAtt.isJavaPoolSizeReadOnly();
  }

  public boolean getIsJavaPoolSizeStatic()
  {
    return this.curAtt.isJavaPoolSizeStatic();
  }

  public long getJavaPoolSizeInLong()
  {
    return this.curAtt.getJavaPoolSizeInLong();
  }

  public String getMinJavaPoolSize()
  {
    if (this.curAtt.minJavaPoolSize == null ||
        this.curAtt.minJavaPoolSize.equals(""))
    {
      return "0";
    }
    return this.curAtt.minJavaPoolSize;
  }

  public String getMinJavaPoolSizeUnit()
  {
    if (this.curAtt.minJavaPoolSizeUnit == null)
    {
      return "";
    }
    return this.curAtt.minJavaPoolSizeUnit;
  }

  public void setMinJavaPoolSize(String minJavaPoolSize)
  {
    this.curAtt.minJavaPoolSize = minJavaPoolSize;
  }

  public void setMinJavaPoolSizeUnit(String minJavaPoolSizeUnit)
  {
    this.curAtt.minJavaPoolSizeUnit = minJavaPoolSizeUnit;
  }

  public String getDynamicJavaPoolSize()
  {
    if (this.curAtt.dynamicJavaPoolSize == null ||
        this.curAtt.dynamicJavaPoolSize.equals(""))
    {
      return "0";
    }
    return this.curAtt.dynamicJavaPoolSize;
  }

  public String getDynamicJavaPoolSizeUnit()
  {
    if (this.curAtt.dynamicJavaPoolSizeUnit == null)
    {
      return "";
    }
    return this.curAtt.dynamicJavaPoolSizeUnit;
  }

  /**
   * Computes the part of the SGA not held by the four named pools. For example, with tuning type
   * MANUAL, a total of 800 and pool sizes of 300, 400, 50 and 20 (all in the unit their InLong
   * getters return), the remainder 30 is passed to adjustValueByUnit with index 2 and returned as
   * a string.
   */
  public String getOtherSize()
  {
    long totalSGASize = 0;

    // Only the exact value "MANUAL" uses the total SGA size; any other tuning type, including
    // "AUTO", uses the SGA target. A null tuning type would throw NullPointerException here.
    if (this.getSGATuningType().equals("MANUAL"))
    {
      totalSGASize = this.getTotalSGASizeInLong();
    }
    else
    {
      totalSGASize = this.getSGATargetSizeInLong();
    }
    return String.valueOf(
      MemoryAttributes.adjustValueByUnit(
        totalSGASize - this.getSharedPoolSizeInLong() -
        this.getBufferCacheSizeInLong() - this.getLargePoolSizeInLong() -
        this.getJavaPoolSizeInLong(),
        (short) 2));
  }

  /**
   * Fixed label for the value getOtherSize produces; it is not derived from any attribute.
   */
  public String getOtherSizeUnit()
  {
    return "MB";
  }

  public String getSGAMaxSize()
  {
    return this.curAtt.SGAMaxSize;
  }

  public String getSGAMaxSizeUnit()
  {
    return this.curAtt.SGAMaxSizeUnit;
  }

  public void setSGAMaxSize(String sgaMaxSize)
  {
    this.curAtt.SGAMaxSize = sgaMaxSize;
  }

  public void setSGAMaxSizeUnit(String sgaMaxSizeUnit)
  {
    this.curAtt.SGAMaxSizeUnit = sgaMaxSizeUnit;
  }

  public boolean getIsSGAMaxSizeReadOnly()
  {
    return this.curAtt.isSGAMaxSizeReadOnly();
  }

  public boolean getIsSGAMaxSizeStatic()
  {
    return this.curAtt.isSGAMaxSizeStatic();
  }

  public boolean getHasSGAMaxSize()
  {
    return this.curAtt.hasSGAMaxSize();
  }

  /**
   * Parses the stored size as a double and scales it by the unit index; a null or non-numeric
   * SGAMaxSize makes Double.parseDouble throw.
   */
  public long getSGAMaxSizeInLong()
  {
    return MemoryAttributes.getOriginalValue(
      Double.parseDouble(this.curAtt.SGAMaxSize),
      this.curAtt.getUnitIndex(this.curAtt.SGAMaxSizeUnit));
  }

  public String getSGATargetSize()
  {
    return this.curAtt.SGATargetSize;
  }

  public String getSGATargetSizeUnit()
  {
    return this.curAtt.SGATargetSizeUnit;
  }

  public void setSGATargetSize(String sgaTargetSize)
  {
    this.curAtt.SGATargetSize = sgaTargetSize;
  }

  public void setSGATargetSizeUnit(String sgaTargetSizeUnit)
  {
    this.curAtt.SGATargetSizeUnit = sgaTargetSizeUnit;
  }

  public boolean getIsSGATargetSizeReadOnly()
  {
    return this.curAtt.isSGATargetSizeReadOnly();
  }

  public boolean getIsSGATargetSizeStatic()
  {
    return this.curAtt.isSGATargetSizeStatic();
  }

  public boolean getHasSGATargetSize()
  {
    return this.curAtt.hasSGATargetSize();
  }

  public long getSGATargetSizeInLong()
  {
    return this.curAtt.getSGATargetSizeInLong();
  }

  /**
   * Returns the raw tuning type string; other methods compare it against "AUTO" and "MANUAL" with
   * case-sensitive equals.
   */
  public String getSGATuningType()
  {
    return this.curAtt.SGATuningType;
  }

  public void setSGATuningType(String tuningType)
  {
    this.curAtt.SGATuningType = tuningType;
  }

  public String getTotalSGASize()
  {
    return this.curAtt.getTotalSGASize();
  }

  public String getTotalSGASizeUnit()
  {
    return this.curAtt.getTotalSGASizeUnit();
  }

  public long getTotalSGASizeInLong()
  {
    return this.curAtt.getTotalSGASizeInLong();
  }

  public String getMaxConcurrentUsers()
  {   
    return this.curAtt.maxConcurrentUsers;
  }

  public void setMaxConcurrentUsers(String maxConcurrentUsers)
  {
    this.curAtt.maxConcurrentUsers = maxConcurrentUsers;
  }

  public boolean getIsMaxConcurrentUsersReadOnly()
  {
    return this.curAtt.isMaxConcurrentUsersReadOnly();
  }

  public boolean getIsMaxConcurrentUsersStatic()
  {
    return this.curAtt.isMaxConcurrentUsersStatic();
  }

  public String getSortAreaSize()
  {   
    return this.curAtt.sortAreaSize;
  }

  public String getSortAreaSizeUnit()
  {
    return this.curAtt.sortAreaSizeUnit;
  }

  public void setSortAreaSize(String sortAreaSize)
  {
    this.curAtt.sortAreaSize = sortAreaSize;
  }

  public void setSortAreaSizeUnit(String sortAreaSizeUnit)
  {
    this.curAtt.sortAreaSizeUnit = sortAreaSizeUnit;
  }

  public boolean getIsSortAreaSizeReadOnly()
  {
    return this.curAtt.isSortAreaSizeReadOnly();
  }

  public boolean getIsSortAreaSizeStatic()
  {
    return this.curAtt.isSortAreaSizeStatic();
  }

  public String getAggregatePGATarget()
  {   
    return this.curAtt.aggregatePGATarget;
  }

  public String getAggregatePGATargetUnit()
  {
    return this.curAtt.aggregatePGATargetUnit;
  }

  public void setAggregatePGATarget(String aggregatePGATarget)
  {
    this.curAtt.aggregatePGATarget = aggregatePGATarget;
  }

  public void setAggregatePGATargetUnit(String aggregatePGATargetUnit)
  {
    this.curAtt.aggregatePGATargetUnit = aggregatePGATargetUnit;
  }

  public boolean getIsAggregatePGATargetReadOnly()
  {
    return this.curAtt.isAggregatePGATargetReadOnly();
  }

  public boolean getIsAggregatePGATargetStatic()
  {
    return this.curAtt.isAggregatePGATargetStatic();
  }

  /**
   * Validation runs first and may add entries to errorsTable; values are only populated when the
   * table is empty after all checks, so any entries already present when the caller passes the
   * table in also block population.
   */
  public void populateChanges(Hashtable errorsTable)
  {
    this.curAtt.validate(errorsTable);

    // The target-versus-maximum check only applies when the new tuning type is AUTO, and only if
    // the type has just switched to AUTO or the target size or its unit has changed.
    if (this.curAtt.SGATuningType.equals("AUTO"))
    {
      MemoryAttributes prev =
        (MemoryAttributes) this.getOriginalAttributes();

      // Because of short-circuit evaluation, the two sizes are parsed and compared only when the
      // first part is true; both are converted through their units before comparing, so 2 GB
      // against 1500 MB compares the converted values, not 2 against 1500.
      if ((!(prev.SGATuningType.equals("AUTO")) ||
        !prev.SGATargetSize.equals(this.curAtt.SGATargetSize) ||
        !prev.SGATargetSizeUnit.equals(this.curAtt.SGATargetSizeUnit)) &&

        MemoryAttributes.getOriginalValue(Double.parseDouble(
          this.curAtt.SGATargetSize),
          this.curAtt.getUnitIndex(this.curAtt.SGATargetSizeUnit)) >
        MemoryAttributes.getOriginalValue(Double.parseDouble(
          this.curAtt.SGAMaxSize),
          this.curAtt.getUnitIndex(this.curAtt.SGAMaxSizeUnit)))
      {
        // Records the target-exceeds-maximum failure in the error table under key 17 with message
        // id 112; either entry stops the population block below.
        errorsTable.put(new Integer(17), new Integer(112));
      }
    }
    if (errorsTable.size() == 0)
    {
      this.curAtt.populateSharedPoolSize();
      this.curAtt.populateBufferCacheSize();
      this.curAtt.populateLargePoolSize();
      this.curAtt.populateJavaPoolSize();
      this.curAtt.populateSGAMaxSize();
      this.curAtt.populateSGATargetSize();
      
      // The page mode comes from the original attributes (see getPGAPageMode), so which PGA
      // parameters are written depends on the state loaded from the database, not on edits made
      // since.
      short pgaPageMode = this.getPGAPageMode();

	  // Mode 0 writes concurrent users and sort area size, mode 1 writes those plus PGA mode and
	  // aggregate target, and modes 2 and 3 write only the aggregate PGA target.
	  if ( pgaPageMode == 0 || pgaPageMode == 1)
	  {
        this.curAtt.populateMaxConcurrentUsers();
        this.curAtt.populateSortAreaSize();
	  }
	  
	  if ( pgaPageMode == 1 )
	  {
		this.curAtt.populatePgaMode();
	  }

	  if ( pgaPageMode >= 1 )
	  {
		this.curAtt.populateAggregatePGATarget();
	  }
    }
  }

  /**
   * Switches the current attributes to MANUAL tuning after validation and writes the four pool
   * sizes and the SGA target; SGA maximum size and PGA settings are not populated by this path.
   */
  public void populateDisableSGAAutoTuningInput(Hashtable errorsTable)
  {
    this.curAtt.validateDisableSGAAutoTuning(errorsTable);
    if (errorsTable.size() == 0)
    {
      this.setSGATuningType("MANUAL");
      this.curAtt.populateSharedPoolSize();
      this.curAtt.populateBufferCacheSize();
      this.curAtt.populateLargePoolSize();
      this.curAtt.populateJavaPoolSize();
      this.curAtt.populateSGATargetSize();
    }
  }

  /**
   * On success sets AUTO tuning and resets the four minimum sizes to "0", "4", "0" and "0" before
   * populating, so the populated pool values are based on those minimums rather than on any
   * earlier ones.
   */
  public void populateEnableSGAAutoTuningInput(Hashtable errorsTable)
  {
    this.curAtt.validateEnableSGAAutoTuning(errorsTable);
    if (errorsTable.size() == 0)
    {
      this.setSGATuningType("AUTO");
      this.setMinSharedPoolSize("0");
      this.setMinBufferCacheSize("4");
      this.setMinLargePoolSize("0");
      this.setMinJavaPoolSize("0");
      this.curAtt.populateSharedPoolSize();
      this.curAtt.populateBufferCacheSize();
      this.curAtt.populateLargePoolSize();
      this.curAtt.populateJavaPoolSize();
      this.curAtt.populateSGATargetSize();
    }
  }

  // PGA mode methods
  public String getCurrentPGAAllocated()
  {
    return this.curAtt.currentPGAAllocated;
  }

  public String getMaxPGAAllocated()
  {
    return this.curAtt.maxPGAAllocated;
  }

  public String getTotalPGAWorkAreaPct()
  {
    return this.curAtt.totalPGAWorkAreaPct;
  }

  public String getPgaCacheHitPct()
  {
    return this.curAtt.pgaCacheHitPct;
  }

  public String getOptimalExecutionsPct()
  {
    return this.curAtt.optimalExecutionsPct;
  }

  public String getOnePassExecutionsPct()
  {
    return this.curAtt.onePassExecutionsPct;
  }

  public String getMultiPassExecutionsPct()
  {
    return this.curAtt.multiPassExecutionsPct;
  }

  /**
   * Upper-cases the stored mode, so "auto" is returned as "AUTO"; a null pgaMode throws
   * NullPointerException.
   */
  public String getPgaMode()
  {
    return this.curAtt.pgaMode.toUpperCase();
  }

  public void setPgaMode(String mode)
  {
    this.curAtt.pgaMode = mode;
  }

  /**
   * Delegates to the attributes object, which rescales the stored values according to their units.
   */
  public void adjustValuesAccordingToUnits()
  {
    this.curAtt.adjustValuesAccordingToUnits();
  }

  // End PGA mode

  public short getPGAPageMode()
  {
    MemoryAttributes prev = (MemoryAttributes) this.getOriginalAttributes();

    // Depending on the DB version, use different modes
    if (prev.oracle9iOrMore == 1)
    {
      if (prev.pgaMode.equalsIgnoreCase("AUTO"))
      {
        if (prev.oracle902OrMore == 1)
        {
          return 3;
        }
        else
        {
          return 2;
        }
      }
      else
      {
        return 1;
      }
    }
    else
    {
      return 0;
    }
  }

  /**
   * Reads the version flags from the current attributes rather than the original ones; the 9.0.2
   * flag is checked first, so an instance with both flags set reports "92".
   */
  public String getDBVersion()
  {
    if (this.curAtt.oracle902OrMore == 1)
    {
      return "92";
    }
    else if (this.curAtt.oracle9iOrMore == 1)
    {
      return "9";
    }
    return "8";
  }

  /**
   * When the instance uses a server parameter file, the SQL comes from the shared
   * InitParametersSQLGenerator applied to this object with two null arguments; otherwise the
   * superclass builds the edit SQL.
   */
  public Vector getEditSQLs()
  {
    if (this.curAtt.useSPFile)
    {
      InitParametersSQLGenerator sqlGen = 
        InitParametersSQLGenerator.getInstance();
      Vector sqlToExecute = new Vector();
      sqlGen.getApplySPParamsSqls(sqlToExecute, null, null, this);
      return sqlToExecute;
    }
    else
    {
      return super.getEditSQLs();
    }
  }

  /**
   * Queries once and caches 0 or 1; call refreshIsAdvisoriesTurnedOn directly to bypass the cache,
   * since the refresh method itself does not update the field.
   */
  public int getIsAdvisoriesTurnedOn() throws AdminObjectException
  {
    if (this.isAdvisoriesTurnedOn == -1)
    {
      this.isAdvisoriesTurnedOn = this.refreshIsAdvisoriesTurnedOn();
    }
    return this.isAdvisoriesTurnedOn;
  }

  /**
   * Any statistics_level other than BASIC (case ignored) counts as on; a missing parameter row
   * gives null and therefore 0.
   */
  public int refreshIsAdvisoriesTurnedOn() throws AdminObjectException
  {
    String val = this.queryParameter("statistics_level");
    if (val != null && !val.equalsIgnoreCase("BASIC"))
    {
      return 1;
    }
    return 0;
  }

  public int getIsCacheAdviceTurnedOn() throws AdminObjectException
  {
    if (this.isCacheAdviceTurnedOn == -1)
    {
      this.isCacheAdviceTurnedOn = this.refreshIsCacheAdviceTurnedOn();
    }
    return this.isCacheAdviceTurnedOn;
  }

  /**
   * Returns 1 for a db_cache_advice value of ON or READY, ignoring case, and 0 for anything else,
   * including a missing row.
   */
  public int refreshIsCacheAdviceTurnedOn() throws AdminObjectException
  {
    int toReturn = 0;
    String val = this.queryParameter("db_cache_advice");
    if (val != null &&
      (val.equalsIgnoreCase("ON") || val.equalsIgnoreCase("READY")))
    {
      toReturn = 1;
    }
    return toReturn;
  }

  /**
   * On 9.0.2 or later both db_cache_advice and statistics_level are switched on as needed; on 9i
   * below 9.0.2 only db_cache_advice is; on older versions nothing happens and the cached flags
   * stay as they were.
   */
  public void turnAdvisoriesOn() throws AdminObjectException
  {
    if (this.curAtt.oracle902OrMore == 1)
    {
      this.turnCacheAdviceOnIfNeeded();
      // The cached flag is set to 1 directly after the alter, without querying the parameter
      // again.
      this.isCacheAdviceTurnedOn = 1;

      this.turnAdvisoriesOnIfNeeded();
      this.isAdvisoriesTurnedOn = 1;
    }
    else if (this.curAtt.oracle9iOrMore == 1)
    {
      this.turnCacheAdviceOnIfNeeded();
      this.isCacheAdviceTurnedOn = 1;
    }
  }

  /**
   * Issues the ALTER only when the current value is neither ON nor READY, so an already enabled
   * setting is left alone.
   */
  private void turnCacheAdviceOnIfNeeded() throws AdminObjectException
  {
    boolean isCacheAdviceOn = false;
    String val = this.queryParameter("db_cache_advice");
    if (val == null)
    {
      isCacheAdviceOn = false;
    }
    else
    {
      isCacheAdviceOn = val.equalsIgnoreCase("ON") ||
        val.equalsIgnoreCase("READY");
    }
    if (!isCacheAdviceOn)
    {
      this.alterParameter("db_cache_advice", "ON");
    }
  }

  /**
   * A missing or BASIC statistics_level is raised to TYPICAL; any other value is kept as it is.
   */
  private void turnAdvisoriesOnIfNeeded() throws AdminObjectException
  {
    String val = this.queryParameter("statistics_level");
    if (val == null || val.equalsIgnoreCase("BASIC"))
    {
      this.alterParameter("statistics_level", "TYPICAL");
    }
  }

  /**
   * Compares against version 10.1 through the connection, independent of the version flags stored
   * in the attributes.
   */
  public boolean isVersion10iOrHigher()
  {
    return this.getEMConnection().isVersionEqualOrHigher("10.1");
  }

  /**
   * Builds a statement of the form ALTER SYSTEM SET name = 'value' by string concatenation, so for
   * db_cache_advice and ON it runs ALTER SYSTEM SET db_cache_advice = 'ON'. Only the message of an
   * SQLException is carried into the AdminObjectException.
   */
  private void alterParameter(String name, String value)
    throws AdminObjectException
  {
    try
    {
      StringBuffer sql = new StringBuffer();
      sql.append("ALTER SYSTEM SET ").append(name).append(" = '");
      sql.append(value).append("'");
      this.getEMConnection().executeDDL(sql.toString());
    }
    catch (SQLException e)
    {
      throw new AdminObjectException(e.getMessage());
    }
  }

  /**
   * Returns the first column of the first row for the named parameter, or null when the lookup
   * returns no row; statement and result set are closed in finally on every path, including the
   * early return.
   */
  private String queryParameter(String name) throws AdminObjectException
  {
    PreparedStatement stmt = null;
    ResultSet rset = null;
    try
    {
      stmt = this.getEMConnection().prepareStatement(
        InitParamSqlList.getSQLItem("GetParameterValueFromv$parameter"));

      stmt.setString(1, name);
      rset = stmt.executeQuery();
      if (rset.next())
      {
        return rset.getString(1);
      }
      return null;
    }
    catch (SQLException e)
    {
      throw new AdminObjectException(e.getMessage());
    }
    finally
    {
      JDBCUtil.close(stmt, rset);
    }
  }

  /**
   * Each call replaces both vectors with new ones, so stale entries never mix with fresh rows. The
   * size column is the estimate converted from bytes to megabytes and rounded by the database; for
   * example 104857600 bytes becomes 100. Rows are ordered by that size, and both columns are kept
   * as strings.
   */
  private void initDetailsSizeChoicesAndFactors() throws AdminObjectException
  {
    PreparedStatement stmt = null;
    ResultSet rset = null;
     try
     {
       stmt = this.getEMConnection().prepareStatement(
       "SELECT round(pga_target_for_estimate/1024/1024), pga_target_factor " +
       "FROM v$pga_target_advice ORDER BY 1");
       rset = stmt.executeQuery();

       // The vectors are created only after the query succeeds, so when the query fails they keep
       // their earlier values, which may still be null.
       this.detailsSizeChoices = new Vector();
       this.pgaTargetFactors = new Vector();

       while(rset.next())
       {
         this.detailsSizeChoices.addElement(rset.getString(1));
         this.pgaTargetFactors.addElement(rset.getString(2));
       }
     }
     catch (SQLException e)
     {
       throw new AdminObjectException(e.getMessage());
     }
     finally
     {
       JDBCUtil.close(stmt, rset);
     }
  }

  /**
   * Calling either this getter or getPgaTargetFactors loads both vectors in one query, so their
   * indices stay aligned.
   */
  public Vector getDetailsSizeChoices() throws AdminObjectException
  {
    if (this.detailsSizeChoices == null)
    {
      this.initDetailsSizeChoicesAndFactors();
    }
    return this.detailsSizeChoices;
  }

  public Vector getPgaTargetFactors() throws AdminObjectException
  {
    if (this.pgaTargetFactors == null)
    {
      this.initDetailsSizeChoicesAndFactors();
    }
    return this.pgaTargetFactors;
  }

  public int getIsSharedPoolAdviceAvailable()
  {
    if (this.isSharedPoolAdviceAvailable == -1)
    {
      this.isSharedPoolAdviceAvailable = this.refreshIsSharedPoolAdviceAvailable();
    }
    return this.isSharedPoolAdviceAvailable;
  }

  /**
   * Advice counts as available only when at least one row exists and every row has a non-empty
   * estimate; an empty result or an SQL error gives ADVICE_NOT_AVAILABLE. The statement is closed
   * in finally and the field is cleared, so a later refresh prepares it again.
   */
  public int refreshIsSharedPoolAdviceAvailable()
  {
    // Starts as available and is downgraded by an empty result, a blank estimate or an SQL error.
    int toReturn = ADVICE_AVAILABLE;
    ResultSet rset = null;
    try
    {
      if (this.sharedPoolAdviceStmt == null)
      {
        this.sharedPoolAdviceStmt = this.getEMConnection().prepareStatement(
          "SELECT estd_lc_time_saved_factor FROM v$shared_pool_advice " +
          "ORDER BY shared_pool_size_for_estimate");
      }
      rset = this.sharedPoolAdviceStmt.executeQuery();
      // A null result set is treated like an empty one and reported as not available.
      if (rset == null)
      {
        toReturn = ADVICE_NOT_AVAILABLE;
      }
      else
      {
        int num = 0;
        while (rset.next())
        {
          String predictedScore = rset.getString(1);
          // One blank estimate is enough to stop scanning and mark the whole advice as not
          // available.
          if (predictedScore == null || predictedScore.equals(""))
          {
            toReturn = ADVICE_NOT_AVAILABLE;
            break;
          }
          num++;
        }
        if (num == 0)
        {
          toReturn = ADVICE_NOT_AVAILABLE;
        }
      }
    }
    catch (SQLException e)
    {
      toReturn = ADVICE_NOT_AVAILABLE;
    }
    finally
    {
      JDBCUtil.close(this.sharedPoolAdviceStmt, rset);
      this.sharedPoolAdviceStmt = null;
    }
    return toReturn;
  }

  public int getIsBufferCacheAdviceAvailable()
  {
    if (this.isBufferCacheAdviceAvailable == -1)
    {
      this.isBufferCacheAdviceAvailable = this.refreshIsBufferCacheAdviceAvailable();
    }
    return this.isBufferCacheAdviceAvailable;
  }

  /**
   * Uses the same availability rules as the shared pool check, but only for advice rows whose
   * block size matches the database block size from the current attributes.
   */
  public int refreshIsBufferCacheAdviceAvailable()
  {
    int toReturn = ADVICE_AVAILABLE;
    ResultSet rset = null;
    try
    {
      if (this.bufferCacheAdviceStmt == null)
      {
        this.bufferCacheAdviceStmt = this.getEMConnection().prepareStatement(
          "SELECT estd_physical_read_factor FROM v$db_cache_advice " +
          "WHERE block_size = ?");
      }
      // The block size is bound on every call because the statement is prepared again each time
      // after being closed in finally.
      this.bufferCacheAdviceStmt.setLong(1, this.curAtt.getDBBlockSize());
      rset = this.bufferCacheAdviceStmt.executeQuery();
      if (rset == null)
      {
        toReturn = ADVICE_NOT_AVAILABLE;
      }
      else
      {
        int num = 0;
        while (rset.next())
        {
          String predictedScore = rset.getString(1);
          if (predictedScore == null || predictedScore.equals(""))
          {
            toReturn = ADVICE_NOT_AVAILABLE;
            break;
          }
          num++;
        }
        if (num == 0)
        {
          toReturn = ADVICE_NOT_AVAILABLE;
        }
      }
    }
    catch (SQLException e)
    {
      toReturn = ADVICE_NOT_AVAILABLE;
    }
    finally
    {
      JDBCUtil.close(this.bufferCacheAdviceStmt, rset);
      // Clearing the field after closing makes the null check above prepare a new statement on the
      // next refresh.
      this.bufferCacheAdviceStmt = null;
    }
    return toReturn;
  }

  public int getIsJavaPoolAdviceAvailable()
  {
    if (this.isJavaPoolAdviceAvailable == -1)
    {
      this.isJavaPoolAdviceAvailable = this.refreshIsJavaPoolAdviceAvailable();
    }
    return this.isJavaPoolAdviceAvailable;
  }

  /**
   * Uses the same availability rules as the shared pool check, applied to the Java pool advice
   * rows.
   */
  public int refreshIsJavaPoolAdviceAvailable()
  {
    int toReturn = ADVICE_AVAILABLE;
    ResultSet rset = null;
    try
    {
      if (this.javaPoolAdviceStmt == null)
      {
        this.javaPoolAdviceStmt = this.getEMConnection().prepareStatement(
          "SELECT estd_lc_time_saved_factor FROM v$java_pool_advice " +
          "ORDER BY shared_pool_size_for_estimate");
      }
      rset = this.javaPoolAdviceStmt.executeQuery();
      if (rset == null)
      {
        toReturn = ADVICE_NOT_AVAILABLE;
      }
      else
      {
        int num = 0;
        while (rset.next())
        {
          String predictedScore = rset.getString(1);
          if (predictedScore == null || predictedScore.equals(""))
          {
            toReturn = ADVICE_NOT_AVAILABLE;
            break;
          }
          num++;
        }
        if (num == 0)
        {
          toReturn = ADVICE_NOT_AVAILABLE;
        }
      }
    }
    catch (SQLException e)
    {
      toReturn = ADVICE_NOT_AVAILABLE;
    }
    finally
    {
      JDBCUtil.close(this.javaPoolAdviceStmt, rset);
      this.javaPoolAdviceStmt = null;
    }
    return toReturn;
  }

  /**
   * PGA advice is never queried here; the first call stores ADVICE_NOT_AVAILABLE and every later
   * call returns the cached value.
   */
  public int getIsPGAAdviceAvailable()
  {
    if (this.isPGAAdviceAvailable == -1)
    {
      this.isPGAAdviceAvailable = ADVICE_NOT_AVAILABLE;
    }
    return this.isPGAAdviceAvailable;
  }

  /**
   * Shared pool and Java pool advice are treated as applicable only when the current attributes
   * mark the instance as 9.0.2 or later.
   */
  public boolean getIsSharedPoolSizeAdviceApplicable()
  {
    return this.curAtt.oracle902OrMore == 1;
  }

  public boolean getIsJavaPoolSizeAdviceApplicable()
  {
    return this.curAtt.oracle902OrMore == 1;
  }

  /**
   * After the superclass restores the attributes, apply-to-both-modes is set back to true,
   * matching the constructor and refreshSGAPage.
   */
  public void revert()
  {
    super.revert();
    this.setApplyToBothModes(true); // Always set it true
  }  

  /**
   * Unit names are mapped to indices by the current attributes object; getOriginalSGASizeInLong
   * also uses this for the original unit.
   */
  protected short getUnitIndex(String unitName)
  {
    return this.curAtt.getUnitIndex(unitName);
  }

  //implements new sga resize chart for oracle 10g
  public boolean getShowSGAResizeChart()
  {
    // Shown only when the connection is version 10.2 or later and the current tuning type is
    // exactly "AUTO".
    return (this.getEMConnection().isVersionEqualOrHigher("10.2") &&
      this.curAtt.SGATuningType.equals("AUTO"));
  }

  /**
   * Builds the chart data on demand when the list is missing or empty; an empty history therefore
   * triggers a new query on every call. If the chart source cannot be constructed, the exception
   * is dropped and null is returned.
   */
  public SimpleChartDataSource getSGAResizeChart()
  {
    if (curAtt.SGAResizeList == null || curAtt.SGAResizeList.size() == 0)
    {
      initSGAResizeChart();
    }
    try
    {
      return new SimpleChartDataSource(curAtt.SGAResizeList);
    }
    catch (Exception e)
    {}

    return null;
  }

  /**
   * Turns resize operations into chart points of component label, timestamp and size. Rows arrive
   * ordered by end time and only operations that changed a size are read. The map holds the latest
   * size for each component, and all of them are emitted as one group each time the end time moves
   * forward. For rows (shared pool 200 at t1), (buffer cache 600 at t1), (shared pool 250 at t2),
   * (large pool 16 at t3), it emits both at t1, both at t2, large pool 0 at t1 and t2, then all
   * three at t3 and again at the current time.
   */
  public void initSGAResizeChart()
  {
    PreparedStatement pstmt = null;
    ResultSet rset = null;
    ArrayList dataList = new ArrayList(50);
    ArrayList timestampList = new ArrayList(20);
    Timestamp timestamp = null;
    HashMap map = new HashMap(10);
    boolean memcanResize = false;
    //clear resize component list before gather new list
    curAtt.SGAResizeComponents.clear();

    String sql =
       "select component, final_size, end_time from v$sga_resize_ops where  initial_size <> final_size order by end_time";
    try
    {
      pstmt = getEMConnection().prepareStatement(sql);
      rset = pstmt.executeQuery();
      while (rset.next())
      {
        String componentName = rset.getString(1);
        // Integer division by 1,000,000 truncates, so a final size of 524288000 bytes becomes 524.
        long sizeMBytes = rset.getLong(2)/1000000;
        Timestamp time = rset.getTimestamp(3);
        if (timestamp == null)
          timestamp = time;

        // A new end time closes the previous group; rows sharing an end time only update the map
        // and produce no points on their own.
        if (time.getTime() != timestamp.getTime())
        {
          for (Iterator iter = map.keySet().iterator(); iter.hasNext();)
          {
            String key = (String)iter.next();
            Object objs[] = new Object[3];
            objs[0] = translateKnownComponent(key);
            objs[1] = timestamp;
            objs[2] = (Long)map.get(key);
            dataList.add(objs);
            if (!curAtt.SGAResizeComponents.contains(key))
            {
              curAtt.SGAResizeComponents.add(key);
            }
          }

          // Only closed group timestamps are kept, so this list can backfill zero-size points for
          // components first seen later.
          timestampList.add(timestamp);
          memcanResize = true;
        }
        // A component appearing after the first group gets a size of 0 at every earlier group
        // time, so its chart series starts at zero instead of having gaps.
        if (memcanResize && !map.containsKey(componentName))
        {
          for (int i = 0; i < timestampList.size(); i++)
          {
            Object newObject[] = new Object[3];
            newObject[0] = translateKnownComponent(componentName);
            newObject[1] = timestampList.get(i);
            newObject[2] = new Long(0L);
            dataList.add(newObject);
            if (!curAtt.SGAResizeComponents.contains(componentName))
            {
              curAtt.SGAResizeComponents.add(componentName);
            }

          }

        }
        map.put(componentName, new Long(sizeMBytes));
        timestamp = time;
      }
      // The final point uses the current time shifted by the connection's getDeltaTime value, and
      // it repeats the last sizes so each series extends to now.
      Date finalTime = new Date(System.currentTimeMillis() - getEMConnection().getDeltaTime());
      // Pass 0 emits the last sizes at the last end time and pass 1 repeats them at finalTime;
      // with no rows both passes add nothing because the map is empty.
      for (int endPoint = 0; endPoint < 2; endPoint++)
      {
        for (Iterator iter = map.keySet().iterator(); iter.hasNext();)
        {
          String key = (String)iter.next();
          Object objs[] = new Object[3];
          objs[0] = translateKnownComponent(key);
          if (endPoint == 0)
            objs[1] = timestamp;
          else
            objs[1] = finalTime;
          objs[2] = (Long)map.get(key);
          dataList.add(objs);
          if (!curAtt.SGAResizeComponents.contains(key))
          {
            curAtt.SGAResizeComponents.add(key);
          }
        }

      }

      // The list is stored only after the whole loop finishes; on an exception the method returns
      // early and keeps the earlier list, although the component list has already been cleared and
      // may be partly refilled.
      curAtt.SGAResizeList = dataList;
    }
    catch (Exception e)
    {
      return;
    }
    finally
    {
      JDBCUtil.close(pstmt, rset);
    }
  }

  // get color for sga resize chart according component name.
  public ArrayList getSGAResizeChartColors()
  {
    // Colors are matched by position to the component list filled by initSGAResizeChart, whose
    // order follows HashMap iteration and is not fixed.
    if (curAtt.SGAResizeComponents == null || curAtt.SGAResizeComponents.size() == 0)
    {
      initSGAResizeChart();
    }
    ArrayList list = new ArrayList(10);
    for (int i = 0; i < curAtt.SGAResizeComponents.size(); i++)
    {
      String componentName = (String)curAtt.SGAResizeComponents.get(i);
      // The four known components always take color indices 0 to 3; any other component takes its
      // list position plus 4, so a list of large pool and then another component gives indices 2
      // and 5.
      if ("shared pool".equals(componentName))
      {
        list.add(ChartColorTable.getDefault().peek(0));
        continue;
      }
      if ("DEFAULT buffer cache".equals(componentName))
      {
        list.add(ChartColorTable.getDefault().peek(1));
      }
      else if ("large pool".equals(componentName))
      {
        list.add(ChartColorTable.getDefault().peek(2));
      }
      else if ("java pool".equals(componentName))
      {
        list.add(ChartColorTable.getDefault().peek(3));
      }
      else
      {
        list.add(ChartColorTable.getDefault().peek(i + 4));
      }
    }

    return list;
  }

  /**
   * Cached message class, loaded on the first bundle lookup and reused afterwards.
   */
  private static Class memoryMsgClass;

  /**
   * The bundle is looked up by that class's name for this object's locale on every call; loadClass
   * turns a missing class into NoClassDefFoundError.
   */
  private ResourceBundle getMemoryBundle()
  {
    return
      ResourceBundle.getBundle((memoryMsgClass != null? memoryMsgClass: (memoryMsgClass = loadClass("oracle.sysman.db.rsc.inst.MemoryMsg"))).getName(),
      getLocale());
  }

  /**
   * Only the four exact component names known to the chart are replaced by localized labels; any
   * other name, including a case variant, is returned unchanged.
   */
  private String translateKnownComponent(String componentName)
  {
    if ("DEFAULT buffer cache".equals(componentName))
      return getMemoryBundle().getString("BUFFERCACHE");
    if ("shared pool".equals(componentName))
      return getMemoryBundle().getString("SHAREDPOOL");
    if ("java pool".equals(componentName))
      return getMemoryBundle().getString("JAVAPOOL");
    if ("large pool".equals(componentName))
      return getMemoryBundle().getString("LARGEPOOL");
    else
      return componentName;
  }
  
  /**
   * Subtracts the four dynamic pool sizes of the current attributes from the original SGA target
   * size. For example, an original target of 1000 with dynamic sizes 400, 300, 100 and 50 leaves
   * 150, which is then converted with unit index 2 like getOtherSize.
   */
  public String getDynamicOtherSize()
  {
	long totalSGASize = 0;
	return String.valueOf(
		MemoryAttributes.adjustValueByUnit(	getOriginalSGASizeInLong() -
			curAtt.getDynamicSharedPoolSizeInLong() -
			curAtt.getDynamicBufferCacheSizeInLong() - 
			curAtt.getDynamicLargePoolSizeInLong() - 
			curAtt.getDynamicJavaPoolSizeInLong(),
			(short) 2));
  }

  /**
   * Fixed label for getDynamicOtherSize, matching getOtherSizeUnit.
   */
  public String getDynamicOtherSizeUnit()
  {
	return "MB";
  }
  
  /**
   * Exactly "MANUAL" returns the total SGA size; any other tuning type returns the SGA target,
   * mirroring the choice in getOtherSize.
   */
  public String getCurrentSGASize()
  {
  	if (this.getSGATuningType().equals("MANUAL"))
  	{
  	  return this.getTotalSGASize();	
  	}
  	else
  	{
  	  return this.getSGATargetSize();	
  	}
  }
  
  /**
   * Chooses the unit with the same test as getCurrentSGASize, so a size and its unit always come
   * from the same source.
   */
  public String getCurrentSGASizeUnit()
  {
  	if (this.getSGATuningType().equals("MANUAL"))
  	{
  	  return this.getTotalSGASizeUnit();
  	}
	else
	{
	  return this.getSGATargetSizeUnit();		
	}
  }

  /**
   * The original SGA size is the SGA target stored in the original attributes, not a computed
   * total.
   */
  public String getOriginalSGASize()
  {
  	return ((MemoryAttributes)this.getOriginalAttributes()).SGATargetSize;
  }
  
  /**
   * Combines the original size and unit; a null or non-numeric original target makes the parse
   * throw.
   */
  public long getOriginalSGASizeInLong()
  {
  	MemoryAttributes prev = (MemoryAttributes)this.getOriginalAttributes();
	// Double.parseDouble accepts a decimal size such as "1.5", as in getSGAMaxSizeInLong.
	return MemoryAttributes.getOriginalValue(
	Double.parseDouble(getOriginalSGASize()), getUnitIndex(getOriginalSGASizeUnit()));
  }
  
  public String getOriginalSGASizeUnit()
  {
  	return ((MemoryAttributes)this.getOriginalAttributes()).SGATargetSizeUnit;
  }

  /**
   * Loads the named class, turning ClassNotFoundException into NoClassDefFoundError with the same
   * message, so callers such as getMemoryBundle need no checked-exception handling.
   */
  static Class loadClass(String s)
  {
    try
    {
      return Class.forName(s);
    }
    catch(ClassNotFoundException e)
    {  
      throw new NoClassDefFoundError(e.getMessage());
    }   
  }
}
