package oracle.sysman.emo.perf.metric.rt;

/**
 * Capture a sort entry
 */
public class DbSortEntry
{
  /**
  * Constructor
  * @param name of this sort entry
  * @param data to sort on
  * @param sample time when this data collected
  */
  public DbSortEntry( String name, long[] values, long sampleTime )
  {
    // The whole array is used. The values array must not be null.
    this(name, values, values.length, sampleTime);
  }

 /**
  * Constructor
  * @param name of this sort entry
  * @param data to sort on
  * @param the usable # of elements in the values array
  * @param sample time when this data collected
  */
  public DbSortEntry( String name, long[] values, int usable, long sampleTime )
  {
    m_name = name;

    m_last_sample_time = sampleTime;

    m_values       = new long[usable];
    m_delta_values = new float[usable];
    m_rate_values  = new float[usable];
    m_stat_count   = usable;

    // The values array must hold at least usable elements, or arraycopy throws
    // IndexOutOfBoundsException.
    System.arraycopy(values, 0, m_values, 0, usable);

    // Deltas start at the raw values, so the first display shows lifetime totals. For example, a
    // value of 900 shows a delta of 900.0. Rates start at 0.
    for (int i = 0; i < usable; i++)
    {
      // by default, to have first refresh show the lifetime value instead of delta
      m_delta_values[i] = (float)values[i];
    }
  }



  /**
  * Constructor
  * @param name of this sort entry
  * @param secondary_name
  * @param data to sort on
  * @param the usable # of elements in the values array
  * @param sample time when this data collected
  */
  public DbSortEntry( String name, String secondary_name, long[] values, int usable, long sampleTime )
  {
    m_name = name;
    m_secondary_name = secondary_name;

    m_last_sample_time = sampleTime;

    m_values       = new long[usable];
    m_delta_values = new float[usable];
    m_rate_values  = new float[usable];
    m_stat_count   = usable;

    System.arraycopy(values, 0, m_values, 0, usable);

    for (int i = 0; i < usable; i++)
    {
      // by default, to have first refresh show the lifetime value instead of delta
      m_delta_values[i] = (float)values[i];
    }
  }


  /** Internal Constructor */
  public DbSortEntry()
  {
    // empty body
  }

  /**
  * Constructor
  * @param name of this sort entry
  */
  public DbSortEntry( String name )
  {
    // The arrays stay null here, so calling updateSortEntry or the getters on this entry throws
    // NullPointerException.
    m_name = name;
  }

  /**
  * Constructor
  * @param name of this sort entry
  * @param secondary_name
  */
  public DbSortEntry( String name, String secondary_name)
  {
    m_name = name;
    m_secondary_name = secondary_name;
  }

  /**
   * Update the internal values of this sort entry.
   * @params values to store (the array must be larger that the number of statistics used)
   * @params current sample time for this timer tic
   */
  public void updateSortEntry( long[] values, long sampleTime )
  {
    updateSortEntry( values, values.length, sampleTime);
  }


  /**
   * Update the internal values of this sort entry.
   * @params values to store
   * @params usable number of elements in the values array
   * @params current sample time for this timer tic
   */
  public void updateSortEntry( long[] values, int usable, long sampleTime )
  {
    // only perform this if in a new sample window, otherwise, nothing to do
    if (m_last_sample_time != sampleTime)
    {
      // A time of 0 marks an entry built without a sample. Its first update only records the
      // baseline, with zero deltas and rates.
      if (m_last_sample_time == 0)
      {
        // new sort entry - nothing to make deltas and rates
        for (int i=0; i < usable; i++)
        {
          m_delta_values[i] = 0f;
          m_rate_values [i] = 0f;
        }
      }
      else
      {
        // there was a prior sample. Calculate delta values and rates
        long msElapsed = sampleTime - m_last_sample_time;
        // Elapsed time is in milliseconds. For example, 2500 ms gives 2.5 s, and a delta of 50
        // then gives a rate of 20.0.
        float eltInSec = (float)msElapsed/(float)1000;

        for (int i=0; i < usable; i++)
        {
          // A value lower than the stored one, as after a counter restart, yields a negative delta
          // and rate.
          m_delta_values[i] = (float)(values[i] - m_values[i]);
          m_rate_values[i]  = m_delta_values[i]/eltInSec;
        }
      }

      // save rest of interesting info
      System.arraycopy( values, 0, m_values, 0, usable);
      m_last_sample_time = sampleTime;
    }
  }

  /**
   * Reset values for this sort entry - to be used with a resumed session
   * @params values to store (the array must be larger that the number of statistics used)
   * @params current sample time for this timer tic
   */
  public void resetValues( long[] values, long sampleTime )
  {
    resetValues( values, values.length, sampleTime);
  }

  /**
   * Reset the internal values of this sort entry.
   * @params values to store
   * @params usable number of elements in the values array
   * @params current sample time for this timer tic
   */
  public void resetValues( long[] values, int usable, long sampleTime )
  {
    // The baseline is replaced and deltas are zeroed, so the next update measures only from this
    // point.
    System.arraycopy(values, 0, m_values, 0, usable);
    m_last_sample_time = sampleTime;

    for (int i=0;i < usable; i++)
    {
      m_delta_values[i] = 0f;
      m_rate_values[i]  = 0f;
    }
  }

  /**
   * Set delta values in this sort entity to 0.
   */
  public void resetDeltas()
  {
    // This clears the whole array length, not only the first m_stat_count entries.
    for (int i = 0; i < m_delta_values.length; i++)
    {
      m_delta_values[i] = 0f;
    }
  }

  /**
   * Equals override
   * @params object to compare
   */
  public boolean equals(Object obj)
  {
    // obj must be a DbSortEntry; otherwise the cast throws ClassCastException. Equality is not
    // symmetric: if this entry has no secondary name, another entry with the same name matches
    // whatever its own secondary name is.
    if (m_name.equals( ((DbSortEntry)obj).m_name))
    {
      if (m_secondary_name != null)
      {
        if (((DbSortEntry)obj).m_secondary_name != null)
        {
          return m_secondary_name.equals(((DbSortEntry)obj).m_secondary_name);
        }
        else
        {
          return false;
        }
      }
      return true;
    }
    else
    {
      return false;
    }
  }

  /**
   * Compare stats for this object wrt the same type for the given object
   * @param offset into the stats array to compare on
   * @param sort type: 0 = delta, 1 = rate, 2 = value
   * @param object to compare to
   * @return 1 if this value is smaller, 0 if equal, -1 if larger or unknown sort type (descending order)
   */
  public int compareStats( int offset, int sortType, Object obj )
  {
    // Larger values sort first. An unknown sortType returns -1, so this entry is always ranked
    // ahead.
    int retVal = -1;

    switch( sortType)
    {
      case 0: // delta
          // Float comparison: a NaN delta is neither less than nor equal to anything, so it ranks
          // as larger.
          if (m_delta_values[offset] < ((DbSortEntry)obj).m_delta_values[offset])
          {
            retVal = 1;
          }else if (m_delta_values[offset] == ((DbSortEntry)obj).m_delta_values[offset])
          {
            retVal = 0;
          }else
          {
            retVal = -1;
          }
          break;

      case 1: // rate
          if (m_rate_values[offset] < ((DbSortEntry)obj).m_rate_values[offset])
          {
            retVal = 1;
          }else if (m_rate_values[offset] == ((DbSortEntry)obj).m_rate_values[offset])
          {
            retVal = 0;
          }else
          {
            retVal = -1;
          }
          break;

      case 2: // value
          if (m_values[offset] < ((DbSortEntry)obj).m_values[offset])
          {
            retVal = 1;
          }else if (m_values[offset] == ((DbSortEntry)obj).m_values[offset])
          {
            retVal = 0;
          }else
          {
            retVal = -1;
          }
          break;
    }

    return retVal;
  }

  /** Get rate values associated with this sort entry */
  public float[] getRateValues()
  {
    // A copy is returned, so callers cannot change the stored rates.
    float[] rateStats = new float[m_stat_count];
    System.arraycopy(m_rate_values, 0, rateStats, 0, m_stat_count);

    return rateStats;
  }
  /** Get values associated with this sort entry */
  public long[] getValues()
  {
    long[] lifeStats = new long[m_stat_count];
    System.arraycopy(m_values, 0, lifeStats, 0, m_stat_count);

    return lifeStats;
  }
  /** Get deltas values associated with this sort entry */
  public float[] getDeltaValues()
  {
    float[] deltaStats = new float[m_stat_count];
    System.arraycopy(m_delta_values, 0, deltaStats, 0, m_stat_count);

    return deltaStats;
  }
  /** Set deltas values associated with this sort entry */
  public void setDeltaValues( float[] deltas )
  {
    // deltas must hold at least m_stat_count elements.
    System.arraycopy( deltas, 0, m_delta_values, 0, m_stat_count);
  }

  /** Check whether the delta value at the given offset is non-zero.
   */ 
  public boolean chkOrderByForZeroDeltas( int offset )
  {
    if (m_delta_values[offset] != 0)
    {
       return true;
    } else {
       return false; 
    }

  }

  //////////////////////
  // Class Variables 
  //////////////////////
  public String m_name = null;
  public String m_secondary_name = null;

  public long[]  m_values = null;
  public float[] m_delta_values = null;
  public float[] m_rate_values  = null;

  /**
   * 0 is reserved to mean "no sample yet". A real sample time of 0 would be treated the same way.
   */
  private long m_last_sample_time = 0l;
  private int m_stat_count        = 0;
}
