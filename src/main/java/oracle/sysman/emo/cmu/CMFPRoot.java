package oracle.sysman.emo.cmu;

import oracle.sysman.emo.trb.adap.TRDBAccess;
import oracle.sysman.emo.trb.adap.TRDBAccessException;
import oracle.sysman.emo.trb.adap.TRImpactLog;
import oracle.sysman.emo.trb.eng.TREngTablespaceReorg;
import oracle.sysman.emo.trb.eng.TREngTurboReorg;

/**
 * Class which the other classes which participate in Failure Prediction
 * session extend. This is to avoid a lot of duplication of code.
 */
public abstract class CMFPRoot extends Object 
{

  /** 
   * Constructor; copies reference to the parent reorg.
   * 
   * @param p_turboReorg the parent reorg
   */

  public CMFPRoot( TREngTurboReorg p_turboReorg) 
  { 
    m_turboReorg = p_turboReorg;
  }

  /** 
   * Return associated reorg.
   * 
   * @return the parent reorg
   */

  protected TREngTurboReorg getTurboReorg()
  { return m_turboReorg; }


  /** 
   * Get appropriate dbaccess.
   * 
   * @return the dbaccess
   */

  protected TRDBAccess getTargetDBAccess()
  { return m_turboReorg.getTargetDBAccess(); }


  /**
   * Get impact log instance.
   * 
   * @return the impact log instance
   */
  protected TRImpactLog getImpactLog()
  { return m_turboReorg.getImpactLog(); }


  /**
   * Return interim tablespace.
   * 
   * @return Interim tablespace
   */

  protected String getInterimTSName()
  throws TRDBAccessException
  {
    // get interim tablespace
    if (m_turboReorg instanceof TREngTablespaceReorg)
    {
      return ((TREngTablespaceReorg) m_turboReorg).getInterimTSName();
    }

    return null;
  }

  /**
   * Return target tablespace.
   * 
   * @return target tablespace
   */

  protected String getTargetTSName()
  {
    // get target tablespace
    if (m_turboReorg instanceof TREngTablespaceReorg)
    {
      return ((TREngTablespaceReorg) m_turboReorg).getTargetTablespace();
    }

    return null;
  }

  /**
     Given a size unit (1 = byte, 2 = kilobyte, 3 = megabyte), this static 
     method returns its String representation. If bad value is supplied
     as the parameter, null is returned.

     @param p_unit - 1, 2 or 3 
     @return String - "B" or "KB" or "MB" representing one of the byte, 
                      kilobyte and megabyte sizes.
  */
  public static String getSizeUnitAsString(int p_unit)
  {
    // An unknown unit falls through every case, so null is returned.
    String unit = null;

    switch (p_unit)
      {
      case 1: unit = "B"; break;
      case 2: unit = "KB"; break;
      case 3: unit = "MB"; break;
      }

    return unit;
  }


  /**
     Given a size unit (1 = byte, 2 = kilobyte, 3 = megabyte) and a size
     in that unit, this static method returns the size in KBytes. For an
     unknown unit the size is returned unchanged.

     @param unit 1, 2 or 3
     @param size size in the given unit 
     @return int size in KBytes
  */
  public static int convertToKBytes(int unit, int size)
  {
  
    switch (unit)
      {
      // Integer division truncates, so sizes under 1024 bytes become 0 KB; for example, 1500 B
      // becomes 1 KB.
      case 1: size = size/1024; break;
      // Multiplying megabytes can overflow int above about 2 million MB.
      case 3: size = size * 1024; break;
      }

    return size;
  }

  // reorg that is being profiled
  private TREngTurboReorg m_turboReorg;

}
