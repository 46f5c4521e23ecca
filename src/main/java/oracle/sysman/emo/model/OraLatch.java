package oracle.sysman.emo.model;

import oracle.sysman.emo.perf.hist.Interval;
import oracle.sysman.emo.perf.hist.IntervalDataSeries;
import oracle.sysman.emo.perf.hist.InvalidIntervalException;
import oracle.sysman.emo.perf.hist.MetadataFacility;
import oracle.sysman.emo.perf.hist.OraTypeId;

// TODO : JavaDoc
public class OraLatch extends OraResource
{
  public final static String  NAME_SHAREDPOOL = "shared pool";
  public final static String  NAME_LIBRARYCACHE = "library cache";
  public final static String  NAME_CACHEBUFFERSCHAINS = "cache buffers chains";
  public final static String  NAME_CACHEBUFFERSLRUCHAIN = "cache buffers lru chain";

  private String            m_name;
  private OraResource       m_synched;
  private IntervalDataSeries  m_immediateGets;
  private IntervalDataSeries  m_misses;
  private IntervalDataSeries  m_sleeps;
  private IntervalDataSeries  m_waitTime;

  /**
   * Returns the name of the latch by which the latch is
   * canonically identified by Oracle.
   *
   * @return the name of the latch by which the latch is
   * canonically identified by Oracle.
   */
  public String getFullName()
  {
    return m_name;
  }

  /**
   * @see oracle.sysman.emo.model.OraConcept#getKey()
   */
  public String[] getKey()
  {
    return (new String[] {m_name});
  }

  /**
   * Returns the entity represented by a handle type
   * that is attributal to this latch. Ordinarily, the
   * entity would be regarded to account for the
   * latch operation metrics counted.
   *
   * @return the entity represented by a handle type
   * that is attributal to this latch, or <code>null</code>
   * if no such <code>OraConcept</code> can be specified.
   */
  public OraResource getSynched()
  {
    return m_synched;
  }

  public IntervalDataSeries getImmediateGets(Interval interval)
  {
    // No back-end data: returns an empty series, ignoring the interval
    if (m_immediateGets == null)
    {
      // The interval is ignored and the series is created once; updateInterval drops it.
      m_immediateGets = new IntervalDataSeries();
    }
    return m_immediateGets;
  }

  public IntervalDataSeries getMisses(Interval interval)
  {
    // MARK : See getImmediateGets()
    if (m_misses == null)
    {
      m_misses = new IntervalDataSeries();
    }
    return m_misses;
  }

  public IntervalDataSeries getSleeps(Interval interval)
  {
    // MARK : See getImmediateGets()
    if (m_sleeps == null)
    {
      m_sleeps = new IntervalDataSeries();
    }
    return m_sleeps;
  }

  public IntervalDataSeries getLatchWaitTime(Interval interval)
  {
    // MARK : See getImmediateGets()
    if (m_waitTime == null)
    {
      m_waitTime = new IntervalDataSeries();
    }
    return m_waitTime;
  }

  OraLatch(OraInstance instance, String name, OraResource synched, MetadataFacility metadata)
  {
    super(OraTypeId.LATCH, instance, metadata);
    m_name = name;
    m_synched = synched;
  }

  OraLatch(OraInstance instance, String name, MetadataFacility metadata)
  {
    this(instance, name, null, metadata);
  }

  // Drops the buffered series
  void updateInterval(Interval interval) throws InvalidIntervalException
  {
    // Clearing all four buffers makes the next getter calls build fresh series.
    m_immediateGets = null;
    m_misses = null;
    m_sleeps = null;
    m_waitTime = null;
  }

  // Mutators
  void setSynched(OraResource synched)
  {
    // Called by OraBufferCache to bind its latches to itself after the latch is created.
    m_synched = synched;
  }
}
