/*
 * Builds a KB-based space model of one tablespace and then tracks its used and free space as a
 * simulated reorganization adds objects to it or removes them. The constructor runs init, which
 * issues several dictionary queries in turn through one statement variable and closes each query
 * before opening the next. incrUsedSpace and decrUsedSpace then move the used-space figure and its
 * high-water mark. getCurrentSizeEstimate and getMaxAvailSpaceTheoretical derive capacity from
 * those figures, and logFailurePredictionSummary turns them and the status flags into impact-log
 * entries. getLobProhibited probes LOB support on first use and caches the answer for later calls.
 */
package oracle.sysman.emo.cmu;

import oracle.sysman.emo.trb.adap.TRDBAccessException;
import oracle.sysman.emo.trb.adap.TRDBResultSet;
import oracle.sysman.emo.trb.adap.TRDBStatement;
import oracle.sysman.emo.trb.eng.TREngTurboReorg;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * Compression Manager Feasibility Processor representation of the space usage of a tablespace
 *
 */
public class CMFPSpaceUsage extends CMFPRoot
{
  /**
   * p_tsName is the name queried and becomes m_origTsName. If p_tsNameOrig is non-null, getName
   * later returns it instead, and init treats the tablespace as empty.
   */
  public CMFPSpaceUsage(String p_tsName, String p_tsNameOrig, TREngTurboReorg p_turboReorg)
    throws TRDBAccessException
  {
    super(p_turboReorg);

    m_tsName = p_tsName;
    m_origTsName = p_tsName;
    init(p_tsNameOrig);
  }

  /**
   * Every figure is in KB. Any TRDBAccessException propagates to the caller, and the finally block
   * closes whichever statement or result set is still open.
   */
  private void init(String p_tsNameOrig) throws TRDBAccessException
  {
    m_failed = false;
    int totalCurrentSpace = 0;
    m_usedSpace = 0;
    m_maxUsedSpace = 0;
    m_startFreeSpace = 0;
    m_minFreeSpace = 0;
    m_added_object = false;
    TRDBStatement theOneAndOnlyStatement = null;
    TRDBResultSet tablespaceQuotaResultSet = null;

    try
    {
      if (getTurboReorg().is90orLater())
      {
        theOneAndOnlyStatement = getTargetDBAccess().createStatement(CMFPSQLList.m_tbspAttrSql90);
      }
      else
      {
        theOneAndOnlyStatement = getTargetDBAccess().createStatement(CMFPSQLList.m_tbspAttrSql);
      }
      theOneAndOnlyStatement.bindParameter(m_tsName);
      tablespaceQuotaResultSet = getTargetDBAccess().executeQuery(theOneAndOnlyStatement);

      // When no row is found, the attribute fields keep their zero defaults. The datafile and
      // free-space queries still run, and the summary later reports the tablespace as not found.
      m_tbspFound = tablespaceQuotaResultSet.next();
      if ( m_tbspFound )
      {
        m_blockSize = tablespaceQuotaResultSet.getInt(1);
        m_initialExtent = tablespaceQuotaResultSet.getInt(2);
        m_nextExtent = tablespaceQuotaResultSet.getInt(3);
        m_pctIncrease = tablespaceQuotaResultSet.getInt(4);
        m_minExtents = tablespaceQuotaResultSet.getInt(5);
        m_maxExtents = tablespaceQuotaResultSet.getInt(6);
        m_minExtLen = tablespaceQuotaResultSet.getInt(7);
        m_status = tablespaceQuotaResultSet.getInt(8);
        m_contents = tablespaceQuotaResultSet.getInt(9);
        m_extentMgmt = tablespaceQuotaResultSet.getInt(10);
        String allocationType = tablespaceQuotaResultSet.getString(11);
        // The query returns 2 for LOCAL, and this step splits it further. For example, LOCAL with
        // allocation type "UNIFORM" becomes TBSP_LOCAL_UNIFORM (2), and any other allocation type
        // becomes TBSP_LOCAL_AUTO (3).
        if (m_extentMgmt != TBSP_DICTIONARY)
        {
          if (allocationType.equals("UNIFORM"))
          {
            m_extentMgmt = TBSP_LOCAL_UNIFORM;
          }
          else
          {
            m_extentMgmt = TBSP_LOCAL_AUTO;
          }
        }
      }
      
      // Before 9.0, column 1 was the -1 placeholder, so the block size is replaced with
      // db_block_size. The attribute query is closed first so the variable can be reused.
      if (!getTurboReorg().is90orLater())
      {
        tablespaceQuotaResultSet.close();
        tablespaceQuotaResultSet = null;
        theOneAndOnlyStatement.close();
        theOneAndOnlyStatement = null;
  
        theOneAndOnlyStatement = getTargetDBAccess().createStatement(CMFPSQLList.m_dbBlockSize);
        tablespaceQuotaResultSet = getTargetDBAccess().executeQuery(theOneAndOnlyStatement);
        if (tablespaceQuotaResultSet.next())
        {
          m_blockSize = tablespaceQuotaResultSet.getInt(1);
        }
      }

      // Closes the attribute query on 9.0 or later, or the block-size query on older versions.
      tablespaceQuotaResultSet.close();
      tablespaceQuotaResultSet = null;
      theOneAndOnlyStatement.close();
      theOneAndOnlyStatement = null;

      theOneAndOnlyStatement = getTargetDBAccess().createStatement(CMFPSQLList.m_dfSpaceSql);
      theOneAndOnlyStatement.bindParameter(m_tsName);
      tablespaceQuotaResultSet = getTargetDBAccess().executeQuery(theOneAndOnlyStatement);

      // sum up the current and maximum datafile sizes
      int currentFreeSpace = 0;
      int maxFreeSpace = 0;
      int maxSpaceIncrement = 0;
      int datafileCurrentSpace = 0;
      int datafileMaxSpace = 0;
      m_maxSpace = 0;
      m_bAutoExtend = false;
      m_dfCount = 0;
      // Trace for two files, A with 100 current and 500 max and autoextend, and B with 200 current
      // and no autoextend: m_maxSpace = 500 + 200 = 700, and totalCurrentSpace = 300.
      while ( tablespaceQuotaResultSet.next() )
      {
        datafileCurrentSpace = tablespaceQuotaResultSet.getInt(1);
        datafileMaxSpace = tablespaceQuotaResultSet.getInt(2);
        boolean bAutoExtend = tablespaceQuotaResultSet.getBoolean(3);
        m_dfCount++;
        if (bAutoExtend)
        {
          // the chunk size to add to the current tablespace size
          m_bAutoExtend = true;
          maxSpaceIncrement = datafileMaxSpace;
        }
        else
        {
          maxSpaceIncrement = datafileCurrentSpace;
        }
        totalCurrentSpace += datafileCurrentSpace;

        // the max total size if all datafiles use their autoextend capability
        m_maxSpace += maxSpaceIncrement;

        // the max size is never less than the current total size
        if ( m_maxSpace < totalCurrentSpace ) m_maxSpace = totalCurrentSpace;
      }

      tablespaceQuotaResultSet.close();
      tablespaceQuotaResultSet = null;
      theOneAndOnlyStatement.close();
      theOneAndOnlyStatement = null;

      theOneAndOnlyStatement = getTargetDBAccess().createStatement(CMFPSQLList.m_tbspFreeSpaceSql);
      theOneAndOnlyStatement.bindParameter(m_tsName);
      tablespaceQuotaResultSet = getTargetDBAccess().executeQuery(theOneAndOnlyStatement);

      // sum up the free space
      int freeSpace = 0;
      // If no row comes back, free space stays 0, and the whole current size counts as used.
      if (tablespaceQuotaResultSet.next())
      {
        freeSpace = tablespaceQuotaResultSet.getInt(1);
      }

      // Continuing the trace with 120 KB free: used = 300 - 120 = 180, and both start free and
      // minimum free = 700 - 180 = 520.
      m_usedSpace = totalCurrentSpace - freeSpace;
      m_maxUsedSpace = m_usedSpace;
      m_startFreeSpace = m_minFreeSpace = m_maxSpace - m_usedSpace;
    }
    catch ( TRDBAccessException caughtException )
    {
      // Only exceptions of type 1 are logged, and then only when INFO is enabled; every caught
      // exception is rethrown.
      if (caughtException.getExceptionType() == 1)
      {
        if (s_log.isEnabledFor(Priority.INFO))
        {
          s_log.info("CMFPSpaceUsage.init: " + caughtException.getReason() + " : " + caughtException.getSQLStatement());
        }
      }
      throw caughtException;
    }
    finally
    {
      if (tablespaceQuotaResultSet != null) tablespaceQuotaResultSet.close();
      tablespaceQuotaResultSet = null;
      if (theOneAndOnlyStatement != null) theOneAndOnlyStatement.close();
      theOneAndOnlyStatement = null;
    }

    // Swaps in the alternate name and lowers used space to the bare per-file overhead, then
    // recomputes both free figures from that overhead.
    if (p_tsNameOrig != null)
    {
      m_tsName = p_tsNameOrig;
      resetUsedSpace();
      m_startFreeSpace = m_minFreeSpace = m_maxSpace - m_usedSpace;
    }
    
    if (s_log.isEnabledFor(Priority.DEBUG))
    {
      s_log.debug("*** CMFPSpaceUsage.init: " + m_tsName);
      s_log.debug("totalCurrentSpace: " + totalCurrentSpace);
      s_log.debug("m_bAutoExtend: " + m_bAutoExtend);
      s_log.debug("m_usedSpace: " + m_usedSpace);
      s_log.debug("m_blockSize: " + m_blockSize);
      s_log.debug("m_extentMgmt: " + m_extentMgmt);
      s_log.debug("m_contents: " + m_contents);
      s_log.debug("***");
    }
  }

  /**
   * Sets used space to the fixed overhead of the datafiles alone. With an 8 KB block and 2 files,
   * a dictionary-managed tablespace gives 8 * 2 = 16. Any other management type adds BITMAP_SIZE
   * per file: (8 + 64) * 2 = 144.
   */
  public void resetUsedSpace()
  {
    if (m_extentMgmt == TBSP_DICTIONARY)
    {
      m_usedSpace = m_blockSize * m_dfCount;
      m_maxUsedSpace = m_blockSize * m_dfCount;
    }
    else
    {
      m_usedSpace = (m_blockSize + BITMAP_SIZE) * m_dfCount;
      m_maxUsedSpace = (m_blockSize + BITMAP_SIZE) * m_dfCount;
    }
  }

  /**
   * A new allocation of TBSP_DICTIONARY maps to TBSP_LOCAL_AUTO, and any other value maps to
   * TBSP_LOCAL_UNIFORM, so after the change the tablespace is never dictionary-managed. Any
   * missing size or type falls back to the current uniform extent size and to TBSP_LOCAL_UNIFORM,
   * and the result of convertToKBytes replaces m_nextExtent.
   */
  public void updateSpaceUsage(
    boolean p_bAllocChanged,
    int p_newAlloc,
    boolean p_bSizeChanged,
    int p_newSize,
    boolean p_bTypeChanged,
    int p_newType) throws CMUtilAssertionException
  {
    if (p_bAllocChanged)
    {
      if (p_newAlloc == TBSP_DICTIONARY)
      {
        m_extentMgmt = TBSP_LOCAL_AUTO;
      }
      else
      {
        m_extentMgmt = TBSP_LOCAL_UNIFORM;
      }
    }

    if (p_bSizeChanged || p_bTypeChanged)
    {
      int defaultType = TBSP_LOCAL_UNIFORM;
      int defaultSize = getUniAllocSize();

      if (p_bTypeChanged) defaultType = p_newType;
      if (p_bSizeChanged) defaultSize = p_newSize;

      int TabspSpace = convertToKBytes( defaultType,
                                    defaultSize );
      setUniAllocSize(TabspSpace);
    }
  }

  /**
   * Returns the space still available beyond the used space, based on the
   * current size estimate; 0 if none is left.
   */
  protected int getMaxAvailSpaceTheoretical()
  {
    // With m_maxSpace 700, a peak of 900 and 850 used, the estimate is 900 and the result is 50.
    // If used space is at or above the estimate, the result is 0.
    int maxSpace = getCurrentSizeEstimate();

    int maxAvail = 0;
    if ( maxSpace > m_usedSpace )
    {
      maxAvail = maxSpace - m_usedSpace;
    }

    return maxAvail;
  }

  /**
   * Takes the larger of the computed maximum size and the peak used space, so that a simulation
   * that overran the tablespace reports at least the size it reached.
   */
  protected int getCurrentSizeEstimate() // in KBytes
  {
    return m_maxSpace > m_maxUsedSpace ?
                    m_maxSpace : m_maxUsedSpace;
  }

  /**
   * Once set, this flag is cleared only by init, and it switches the summary to the failure
   * messages.
   */
  protected void setFailed()
  {
    m_failed = true;
  }

  /**
   * Generates and logs an impact summary for this tablespace.
   */
  public void logFailurePredictionSummary()
  {
    // A missing tablespace yields a single entry under getName, and no further checks are made.
    if (!m_tbspFound)
    {
      this.getImpactLog().logImpact(
        "0009",
        "0002",
        new CMUtilComment("7022", getName()),
        new CMUtilComment("7023", getName())
        , 14, getName());
      // Do not perform any other checks
      return;
    }

    // An offline status is logged, and the checks still continue.
    if (m_status == TBSP_OFFLINE)
    {
      this.getImpactLog().logImpact(
        "0009",
        "0003",
        new CMUtilComment("7018", getOriginalName()),
        new CMUtilComment("7019", getOriginalName()),
        14, getOriginalName());
    }

    // The read-only, temporary and undo checks apply only if incrUsedSpace has been called. A
    // temporary tablespace always ends the summary here, while an undo tablespace ends it only on
    // 9.2 or later.
    if (m_added_object == true)
    {
      if (m_status == TBSP_READONLY)
      {
        this.getImpactLog().logImpact(
          "0009",
          "0003",
          new CMUtilComment("7020", getOriginalName()),
          new CMUtilComment("7021", getOriginalName()),
          14, getOriginalName());
      }
      if (m_contents == TBSP_TEMPORARY)
      {
        this.getImpactLog().logImpact(
          "0009",
          "0002",
          new CMUtilComment("7024", getOriginalName()),
          new CMUtilComment("7025", getOriginalName()),
          14, getOriginalName());
        return;
      }
      else
      {
        if (m_contents == TBSP_UNDO)
        {
          if (getTurboReorg().is92orLater())
          {
            this.getImpactLog().logImpact(
              "0009",
              "0002",
              new CMUtilComment("7026", getOriginalName()),
              new CMUtilComment("7027", getOriginalName()),
              14, getOriginalName());
            return;
          }
        }
      }
    }

    // Each message carries three figures: the starting free space, the theoretical available
    // space, and the lowest headroom, m_maxSpace - m_maxUsedSpace. The last one goes negative
    // after an overrun, for example 700 - 780 = -80.
    if (m_failed == false)
    {
      if (isAutoExtend())
      {
        this.getImpactLog().logImpact(
          "0009",
          "0004",
          new CMUtilComment("7015",
            getOriginalName(),
            String.valueOf(m_startFreeSpace),
            this.getSizeUnitAsString(2),
            String.valueOf(getMaxAvailSpaceTheoretical()),
            this.getSizeUnitAsString(2),
            String.valueOf(m_maxSpace - m_maxUsedSpace),
            this.getSizeUnitAsString(2)),
          new CMUtilComment("7017"),
          14, getOriginalName());
      }
      else
      {
        this.getImpactLog().logImpact(
          "0009",
          "0004",
          new CMUtilComment("7014",
          getOriginalName(),
          String.valueOf(m_startFreeSpace),
          this.getSizeUnitAsString(2),
          String.valueOf(getMaxAvailSpaceTheoretical()),
          this.getSizeUnitAsString(2),
          String.valueOf(m_maxSpace - m_maxUsedSpace),
          this.getSizeUnitAsString(2)),
        new CMUtilComment("7017"),
        14, getOriginalName());
      }
    }
    else
    {
      // The failure messages also carry the current size estimate, in a second comment.
      if (isAutoExtend())
      {
        this.getImpactLog().logImpact(
          "0009",
          "0010",
          new CMUtilComment("7010",
          getOriginalName(),
          String.valueOf(m_startFreeSpace),
          this.getSizeUnitAsString(2),
          String.valueOf(getMaxAvailSpaceTheoretical()),
          this.getSizeUnitAsString(2),
          String.valueOf(m_maxSpace - m_maxUsedSpace),
          this.getSizeUnitAsString(2)),
        new CMUtilComment("7011",
          getOriginalName(),
          String.valueOf(getCurrentSizeEstimate()),
          this.getSizeUnitAsString(2)),
        14, getOriginalName());
      }
      else
      {
        this.getImpactLog().logImpact(
          "0009",
          "0010",
          new CMUtilComment("7008",
          getOriginalName(),
          String.valueOf(m_startFreeSpace),
          this.getSizeUnitAsString(2),
          String.valueOf(getMaxAvailSpaceTheoretical()),
          this.getSizeUnitAsString(2),
          String.valueOf(m_maxSpace - m_maxUsedSpace),
          this.getSizeUnitAsString(2)),
        new CMUtilComment("7009",
          getOriginalName(),
          String.valueOf(getCurrentSizeEstimate()),
          this.getSizeUnitAsString(2)),
        14, getOriginalName());
      }
    }
  }

  /**
   * Returns TRUE if this tablespace can grow beyond its initial allocation
   */
  protected boolean isAutoExtend()
  {
    return m_bAutoExtend;
  }

  public String getName() { return m_tsName; }

  String getOriginalName() { return m_origTsName; }

  protected int getBlockSize() { return m_blockSize; }

  protected int getAllocation() { return m_extentMgmt; }

  protected int getMinExtentSize() { return m_minExtLen; }

  protected int getUniAllocSize() { return m_nextExtent; }

  protected void setUniAllocSize(int p_nextExtent) 
  { m_nextExtent = p_nextExtent; }

  /**
   * Turns true once getLobProhibited has stored a result.
   */
  boolean getLobChecked() 
  { return (m_LOBsAllowed != LOBS_NOT_CHECKED); }

  /**
   * This must be called before the first getLobProhibited, because that result is cached.
   */
  void setChangingToAutoSegMgmt() { m_changingToAutoSegMgmt = true; }
  
  /**
   * Check if a tablespace does not have LOBs allowed in it.
   * The result is remembered after the first check.
   */
  boolean getLobProhibited() throws TRDBAccessException
  {         
    boolean retval = false;
    // The order of the checks matters. A dictionary-managed tablespace that is not changing, or
    // any tablespace on 9.2 or later, is allowed without touching the database. Otherwise a
    // pending change to automatic segment management means LOBs are prohibited. Only the remaining
    // cases create a real test table.
    switch (m_LOBsAllowed)
    {
      case LOBS_NOT_CHECKED:
        // if the tablespace is dictionary-managed and NOT changing to an
        // auto-segment-managed tablespace, or the db version is 9.2 or later,
        // then LOBs are known to be allowed
        if ((m_extentMgmt == TBSP_DICTIONARY 
          && !m_changingToAutoSegMgmt)
          || getTurboReorg().is92orLater())
        {
          // retval defaults to false
          m_LOBsAllowed = LOBS_OK;
        }
        else if (m_changingToAutoSegMgmt)
        {
          retval = true;
          m_LOBsAllowed = LOBS_NOT_OK;
        }
        else
        {
          try
          {
            // The tablespace name is concatenated into the DDL because the statement takes no
            // binds.
            getTargetDBAccess().executeDDL(CMFPSQLList.m_createTestLOBTable + m_tsName);
          }
          catch ( TRDBAccessException e )
          {
            // ORA-03001: unimplemented feature means 
            // LOBs were not able to be put into this tablespace
            if (e.getOracleError() == 3001)
            {
              retval = true;
              m_LOBsAllowed = LOBS_NOT_OK;
            }
            else
              // re-throw if some other error...
              throw e;
          }
          // Success means LOBs are allowed, and the probe table is dropped. If the drop throws,
          // the exception propagates with LOBS_OK already stored.
          if (retval == false)
          {
            m_LOBsAllowed = LOBS_OK;
            getTargetDBAccess().executeDDL(CMFPSQLList.m_dropTestLOBTable);
          }
        }
        break;
      case LOBS_OK:
        break;
      case LOBS_NOT_OK:
        retval = true;
    }
    return retval;
  }

  /**
   * Tracks the high-water mark and the lowest headroom. From used 180, peak 180, max 700 and min
   * free 520, adding 600 gives used 780, peak 780 and min free min(520, -80) = -80.
   */
  protected void incrUsedSpace(int p_size)
  {
    m_usedSpace += p_size;
    m_maxUsedSpace = Math.max(m_maxUsedSpace, m_usedSpace);
    m_minFreeSpace = Math.min(m_minFreeSpace, m_maxSpace - m_maxUsedSpace);
    m_added_object = true;
  }

  /**
   * Used space is clamped at 0, and the peak is not lowered, so capacity estimates keep the
   * high-water mark.
   */
  protected void decrUsedSpace(int p_size)
  {
    m_usedSpace -= p_size;
    if (m_usedSpace < 0)
      m_usedSpace = 0;
    m_minFreeSpace = Math.min(m_minFreeSpace, m_maxSpace - m_maxUsedSpace);
  }

  private static final Category s_log
    = Category.getInstance("emo.cmu");

  private String m_tsName;
  private String m_origTsName;
  private boolean m_tbspFound;
  /**
   * Holds the sum of each datafile's autoextend max, or its current size when it does not
   * autoextend, raised to at least the total current size.
   */
  private int m_maxSpace;
  private boolean m_bAutoExtend;
  private int m_dfCount;
  private int m_startFreeSpace;
  /**
   * Holds the lowest headroom seen so far, which can be negative.
   */
  private int m_minFreeSpace;
  private int m_usedSpace;
  /**
   * Holds the high-water mark of m_usedSpace.
   */
  private int m_maxUsedSpace;
  private int m_blockSize;
  private int m_initialExtent;
  private int m_nextExtent;
  private int m_pctIncrease;
  private int m_minExtents;
  private int m_maxExtents;
  private int m_minExtLen;
  private int m_status;
  private int m_contents;
  /**
   * Holds the decode value from the attribute query, refined by init to TBSP_LOCAL_UNIFORM or
   * TBSP_LOCAL_AUTO for locally managed tablespaces.
   */
  private int m_extentMgmt;
  private boolean m_added_object;
  private boolean m_failed;

  /**
   * Holds one of the LOBS_* states, starting unchecked.
   */
  private int m_LOBsAllowed = 0;

  private static final int LOBS_NOT_CHECKED = 0;
  private static final int LOBS_OK = 1;
  private static final int LOBS_NOT_OK = 2;

  private boolean m_changingToAutoSegMgmt = false;

  // These values match the decode mappings of the tablespace attribute query
  public static final int TBSP_INVALID_ATTR = -1;
  /**
   * The status, contents and extent-management groups reuse the values 1 to 3, so a constant is
   * meaningful only next to the field it is compared with.
   */
  public static final int TBSP_ONLINE = 1;
  public static final int TBSP_OFFLINE = 2;
  public static final int TBSP_READONLY = 3;
  public static final int TBSP_PERMANENT = 1;
  public static final int TBSP_TEMPORARY = 2;
  public static final int TBSP_UNDO = 3;
  public static final int TBSP_DICTIONARY = 1;
  public static final int TBSP_LOCAL_UNIFORM = 2;
  /**
   * Produced only by init's refinement and by updateSpaceUsage, never directly by the query's
   * decode.
   */
  public static final int TBSP_LOCAL_AUTO = 3;

  // Oracle minimum bitmap size is hardcoded
  public static final int BITMAP_SIZE = 64;
}
