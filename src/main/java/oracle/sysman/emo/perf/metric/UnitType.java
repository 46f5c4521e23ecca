/*
 * Value type describing metric units as a base unit plus a rate dimension, packed into one short
 * that is set only in a constructor. Only the predefined public constants can be created, since
 * both constructors are private; equality compares the packed value, and the inquiry methods read
 * back the rate dimension to classify a unit as percent, ratio or per-second rate.
 */
package oracle.sysman.emo.perf.metric;

// ---------------------------------------------------------------------------
public final class UnitType
// ---------------------------------------------------------------------------
{
  // ------------------------------------------------------
  // Private constants
  // ------------------------------------------------------
  private static final byte DIM_RATE_NONE     = 0x00;
  private static final byte DIM_RATE_SECOND   = 0x01;
  private static final byte DIM_RATE_TRANSACT = 0x02;
  private static final byte DIM_RATE_EXEC     = 0x03;
  
  /**
   * Ratio and percent dimensions sit at the top of the four-bit range, clear of the rate codes
   * below them.
   */
  private static final byte DIM_RATIO     = 0x0e;
  private static final byte DIM_PCT       = 0x0f;

  private static final byte BASE_UNIT_NONE    = 0x00;
  private static final byte BASE_UNIT_COUNT   = 0x01;
  private static final byte BASE_UNIT_TIME    = 0x02;
  private static final byte BASE_UNIT_BLOCKS  = 0x03;
  private static final byte BASE_UNIT_EXECS   = 0x04;

  /**
   * Hit and miss bases are the largest values here; 0x7f shifted by four is 0x7f0, which still
   * fits the short field and decodes back to 0x7f as a byte.
   */
  private static final byte BASE_UNIT_MISSES  = 0x7e;
  private static final byte BASE_UNIT_HITS    = 0x7f; 
  
  // ------------------------------------------------------
  // Public constants
  // ------------------------------------------------------
  public static final UnitType TIME = new UnitType(BASE_UNIT_TIME, DIM_RATE_NONE );
  public static final UnitType TIME_PER_EXECUTION = new UnitType(BASE_UNIT_TIME, DIM_RATE_EXEC );

  public static final UnitType COUNT =
    new UnitType ( BASE_UNIT_COUNT, DIM_RATE_NONE );
  public static final UnitType COUNT_PER_SECOND
    = new UnitType( BASE_UNIT_COUNT, DIM_RATE_SECOND );
  public static final UnitType COUNT_PER_TRANSACT
    = new UnitType( BASE_UNIT_COUNT, DIM_RATE_TRANSACT );
  public static final UnitType COUNT_PER_EXEC
    = new UnitType( BASE_UNIT_COUNT, DIM_RATE_EXEC );
  
  public static final UnitType PCT_HIT =
    new UnitType( BASE_UNIT_HITS, DIM_PCT);
  
  public static final UnitType PCT_MISS =
    new UnitType( BASE_UNIT_MISSES, DIM_PCT );

  public static final UnitType PCT_SAMPLE =
    new UnitType( BASE_UNIT_COUNT, DIM_PCT );
  
  
  // ------------------------------------------------------
  // Private data members
  // ------------------------------------------------------
  private short m_internalType;
  
  
  // ------------------------------------------------------
  // Inquiry methods
  // ------------------------------------------------------
  public boolean isPercent()
  {
    return ( _getRateDim() == DIM_PCT );
  }
  
  public boolean isRatio()
  {
    return ( _getRateDim() == DIM_RATIO );
  }
  /**
   * Only the per-second dimension counts here, so per-transaction and per-execution units return
   * false.
   */
  public boolean isRateOfChange()
  {
    return ( _getRateDim() == DIM_RATE_SECOND );
  }
  
  public boolean equals( Object o )
  {
    return ( ( o instanceof UnitType ) &&
      ( ( ( UnitType )o ).m_internalType == m_internalType ) );
  }
  
  // ------------------------------------------------------
  // Constructors 
  // ------------------------------------------------------
  private UnitType()
  {
    m_internalType = 0;
  }
  private UnitType( byte baseUnit, byte rateDimension )
  {
    // The base unit fills the upper bits and the rate dimension the low four bits, masked so it
    // cannot spill into the base; e.g. COUNT_PER_SECOND packs to (1 << 4) + 1 = 17 and PCT_HIT to
    // 0x7f0 + 0x0f = 0x7ff.
    m_internalType = ( short )( ( baseUnit << 4 ) + ( rateDimension & 0x0f ) );
  }
  // ------------------------------------------------------
  private byte _getBase()
  {
    return ( byte )( m_internalType >> 4 );
  }
  private byte _getRateDim()
  {
    return ( byte )( m_internalType & 0x0f );
  }
  
}
