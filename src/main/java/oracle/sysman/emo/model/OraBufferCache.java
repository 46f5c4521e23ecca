package oracle.sysman.emo.model;

import oracle.sysman.emo.perf.hist.Interval;
import oracle.sysman.emo.perf.hist.IntervalDataSeries;
import oracle.sysman.emo.perf.hist.MetadataFacility;
import oracle.sysman.emo.perf.hist.OraTypeId;
import oracle.sysman.emo.perf.metric.Measurable;
import oracle.sysman.emo.perf.metric.impl.OraInstanceMeasurables;

// TODO : JavaDoc
public class OraBufferCache extends OraSharedMemoryArea
{
  public final static String  POOL_DEFAULT  = "DEFAULT";
  public final static String  POOL_KEEP     = "KEEP";
  public final static String  POOL_RECYCLE  = "RECYCLE";

  private String              m_pool;
  private long                m_bufferCount;
  private OraWait             m_dbFileScatteredReadsWait;
  private OraWait             m_dbFileSequentialReadsWait;
  private OraWait             m_bufferBusyWait;
  private OraWait             m_freeBufferWait;
  private OraWait             m_writeCompleteWait;
  private IntervalDataSeries  m_bufferGets;
  private IntervalDataSeries  m_logicalReads;
  private IntervalDataSeries  m_physicalReads;
  private IntervalDataSeries  m_bufCacheHitPct;
  private IntervalDataSeries  m_bufCacheNowaitPct;

  /**
   * @see oracle.sysman.emo.model.OraConcept#getKey()
   */
  public String[] getKey()
  {
    // The pool name is not in the key; every buffer cache keys on its area name plus the wildcard.
    return new String[] {m_name, "%"};
  }

  /**
   * Returns the buffer count as configured for the buffer cache
   * for which this instance is initialized.
   *
   * @return the buffer count as configured for the buffer cache for which
   * this instance is initialized.
   */
  public long getBufferCount()
  {
    return m_bufferCount;
  }

  /**
   * Returns a typed <code>OraWait</code> object that stands for the
   * <code>Buffer Busy Waits</code> event.
   *
   * @param  interval an <code>Interval</code>; currently not used.
   * @return a typed <code>OraWait</code> object that stands for the
   * <code>Buffer Busy Waits</code> event.
   */
  public OraWait getBufferBusyWaits(Interval interval)
  {
    return m_bufferBusyWait;
  }

  /**
   * Returns a typed <code>OraWait</code> object that stands for the
   * <code>Free Buffer Wait</code> event.
   *
   * @param interval an <code>Interval</code>; currently not used.
   *
   * @return a typed <code>OraWait</code> object that stands for the
   * <code>Free Buffer Wait</code> event.
   */
  public OraWait getFreeBufferWaits(Interval interval)
  {
    return m_freeBufferWait;
  }

  /**
   * Returns a typed <code>OraWait</code> object that stands for the
   * <code>Write Complete Wait</code> event.
   *
   * @param interval an <code>Interval</code>; currently not used.
   *
   * @return a typed <code>OraWait</code> object that stands for the
   * <code>Write Complete Wait</code> event.
   */
  public OraWait getWriteCompleteWaits(Interval interval)
  {
    return m_writeCompleteWait;
  }

  /**
   * Returns the total <code>Buffer Gets</code> as recorded in the context of the cited
   * interval.
   *
   * @param interval an <code>Interval</code> that represents the time span
   * for which the total <code>Buffer Gets</code> recorded have ocurred
   * should be returned.
   *
   * @return an <code>IntervalDataSeries</code> of the total <code>Buffer Gets</code>
   * recorded in the context of the cited interval.
   *
   * @throws Exception in case there is a problem with the back end.
   */
  public IntervalDataSeries getBufferGets(Interval interval) throws Exception
  {
    // Buffers one series; a different interval refetches and replaces it, so alternating intervals
    // always refetch.
    if (m_bufferGets == null || !interval.equals(m_bufferGets.getInterval()))
    {
      m_bufferGets = m_instance._getDataSeriesFor("SysBufferGetsMet", interval);
    }
    return m_bufferGets;
  }

  /**
   * Returns the total <code>Logical Reads</code> as recorded in the context of the cited
   * interval.
   *
   * @param interval an <code>Interval</code> that represents the time span
   * for which the total <code>Logical Reads</code> recorded have ocurred
   * should be returned.
   *
   * @return an <code>IntervalDataSeries</code> of the total <code>Logical Reads</code>
   * recorded in the context of the cited interval.
   *
   * @throws Exception in case there is a problem with the back end.
   */
  public IntervalDataSeries getLogicalReads(Interval interval) throws Exception
  {
    IntervalDataSeries  r;
    if (m_logicalReads == null || !interval.equals(m_logicalReads.getInterval()))
    {
      m_logicalReads = (IntervalDataSeries)m_instance.getStatisticData(OraInstanceMeasurables.SYSSTATISTICS_LOGICALREADS, interval);
    }
    r = m_logicalReads;

    return r;
  }

  /**
   * Returns the total <code>Physical Reads</code> as recorded in the context of
   * of the cited interval.
   *
   * @param interval an <code>Interval</code> that represents the time span
   * for which the total <code>Physical Reads</code> recorded have ocurred
   * should be returned.
   *
   * @return an <code>IntervalDataSeries</code> of the total <code>Physical Reads</code>
   * recorded in the context of the cited interval.
   *
   * @throws Exception in case there is a problem with the back end.
   */
  public IntervalDataSeries getPhysicalReads(Interval interval) throws Exception
  {
    Measurable          metric = null;
    IntervalDataSeries  r;

    // Unlike the other getters, intervals are compared after widening to bounding intervals, so
    // two requests within the same bounds share one fetch.
    if
    (
      m_physicalReads == null ||
      !m_instance._toBoundingInterval
      (
        m_physicalReads.getInterval()
      ).equals
      (
        m_instance._toBoundingInterval(interval)
      )
    )
    {
      // Falls back to the system statistic when the throughput metric is not supported
      if (m_instance._getMonitoredInstance().supportsMetric
          (
            (metric = OraInstanceMeasurables.THROUGHPUTSTAT_PHYSICALREADS),
            interval
          )
      )
      {
        m_physicalReads = (IntervalDataSeries)m_instance.getStatisticData(metric, interval);
      }
      else
      {
        m_physicalReads =
        (
          (IntervalDataSeries)m_instance.getStatisticData
          (
            OraInstanceMeasurables.SYSSTATISTICS_PHYSICALREADS, interval
          )
        );
      }
    }
    r = m_physicalReads;

    return r;
  }

  /**
   * Returns the total <code>Physical Writes</code> as recorded by the instance
   * in the context of the cited interval.
   *
   * @param interval an <code>Interval</code> that represents the time span
   * for which the total <code>Physical Writes</code> recorded have ocurred
   * should be returned.
   *
   * @return an <code>IntervalDataSeries</code> of the total <code>Physical Writes</code>
   * recorded in the context of the cited interval.
   *
   * @throws Exception in case there is a problem with the back end.
   */
  public IntervalDataSeries getPhysicalWrites(Interval interval) throws Exception
  {
    // Not buffered here; each call asks the instance.
    return m_instance.getPhysicalWrites(interval);
  }

  /**
   * Returns the Buffer Cache Hit percentage in the cited interval.
   *
   * @param interval an <code>Interval</code> that represents the time span
   * for which the Buffer Cache Hit percentage is requested.
   *
   * @return the Buffer Cache Hit percentage in the cited interval.
   *
   * @throws Exception in case there is a problem with the back end.
   */
  public IntervalDataSeries getBufCacheHitPct(Interval interval) throws Exception
  {
    if (m_bufCacheHitPct == null || !interval.equals(m_bufCacheHitPct.getInterval()))
    {
      m_bufCacheHitPct = m_instance._getDataSeriesFor("SysBufCacheHitMet", interval);
    }
    return m_bufCacheHitPct;
  }

  /**
   * Returns the percentage of <code>Buffer Gets with Nowait</code>
   * in the cited interval.
   *
   * @param interval an <code>Interval</code> that represents the time span
   * for which the percentage of <code>Buffer Gets with Nowait</code> is
   * requested.
   *
   * @return the percentage of <code>Buffer Gets with Nowait</code>
   * in the cited interval.
   *
   * @throws Exception in case there is a problem with the back end.
   */
  public IntervalDataSeries getBufCacheNowaitPct(Interval interval) throws Exception
  {
    if (m_bufCacheNowaitPct == null || !interval.equals(m_bufCacheNowaitPct.getInterval()))
    {
      m_bufCacheNowaitPct = m_instance._getDataSeriesFor("SysBufCacheNowaitMet", interval);
    }
    return m_bufCacheNowaitPct;
  }

  OraBufferCache(OraInstance instance, String pool, MetadataFacility metadata)
  {
    // All pools share the "buffer_cache" area name, which is the first key element.
    super(OraTypeId.SHAREDMEMORYAREA, instance, "buffer_cache", metadata);
    m_pool = pool;

    // Both latches are bound to this cache as their synched resource; getLatch must return a latch
    // for each name, or setSynched throws.
    m_latches = new OraLatch[2];
    m_latches[0] = m_instance.getLatch(OraLatch.NAME_CACHEBUFFERSCHAINS);
    m_latches[1] = m_instance.getLatch(OraLatch.NAME_CACHEBUFFERSLRUCHAIN);
    for (int i = 0; i < m_latches.length; i++)
    {
      m_latches[i].setSynched(this);
    }

    // Wait objects are resolved once at construction, so they stay tied to this instance's
    // identify results.
    m_dbFileScatteredReadsWait =
      (OraWait)m_instance.identify
      (
        OraTypeId.WAIT, new String[] {"db file scattered read"}
      )
    ;
    m_dbFileSequentialReadsWait =
      (OraWait)m_instance.identify
      (
        OraTypeId.WAIT, new String[] {"db file sequential read"}
      )
    ;
    m_bufferBusyWait =
      (OraWait)m_instance.identify
      (
        OraTypeId.WAIT, new String[] {"buffer busy waits"}
      )
    ;
    m_freeBufferWait =
      (OraWait)m_instance.identify
      (
        OraTypeId.WAIT, new String[] {"free buffer waits"}
      )
    ;
    m_writeCompleteWait =
      (OraWait)m_instance.identify
      (
        OraTypeId.WAIT, new String[] {"write complete waits"}
      )
    ;
  }

  OraBufferCache(OraInstance instance, MetadataFacility metadata)
  {
    // Without an explicit pool the cache stands for the DEFAULT pool.
    this(instance, POOL_DEFAULT, metadata);
  }
}
