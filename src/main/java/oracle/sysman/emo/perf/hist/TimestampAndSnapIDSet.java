package oracle.sysman.emo.perf.hist;

import java.sql.Timestamp;

/**
 * A combination of timestamp and snapshot id of the snapshot.
 */
public class TimestampAndSnapIDSet
{
  private Timestamp m_timestamp;

  private int m_snapID;

  private Timestamp m_beginTimestamp = null;

  // The begin timestamp is optional. Whenever it is absent, the interval
  // of a snapshot is derived from the neighbouring snapshot.

        /**
         * Constructor
         * @param timestamp For creating Timestamp
         * @param snapID For creating snapshot ID
         */
        public TimestampAndSnapIDSet(Timestamp timestamp, int snapID)
        {
                m_timestamp = timestamp;
                m_snapID = snapID;
        }

        /**
	 * Constructor used in case of a range of snapshots.
         * @param beginTimestamp For creating Begin Timestamp
	 * @param timestamp For creating End Timestamp
         * @param snapID For creating snapshot ID
	 */
	public TimestampAndSnapIDSet(Timestamp beginTimestamp, Timestamp timestamp, int snapID)
	{
                m_beginTimestamp = beginTimestamp;
		m_timestamp = timestamp;
		m_snapID = snapID;
	}

        /**
         * Get beginTime
         * @return Timestamp Timestamp
         */
        public Timestamp getBeginTimestamp()
        {
                return m_beginTimestamp;
        }

	/**
	 * This method returns the interval's time.
	 * @return long
	 */
	public long getIntervalTime()
	{
		if (m_beginTimestamp != null && m_timestamp != null && m_beginTimestamp.before(m_timestamp))
			return (m_timestamp.getTime() - m_beginTimestamp.getTime());
		else
			{
			String msg = "getIntervalInSeconds: begin timestamp : " + m_beginTimestamp + 
				", end timestamp : " + m_timestamp;
			    throw new RuntimeException(msg);
			}
	}

        /**
         * Get time
         * @return Timestamp Timestamp
         */
        public Timestamp getTimestamp()
        {
                return m_timestamp;
        }

        /**
         * Get snapshot id
         * @return int snapshot id
         */
        public int getSnapID()
        {
                return m_snapID;
        }

        /**
         * Get all snapshot times
         * @param timesnapIds TimestampAndSnapIDSet
         * @return Timestamp[]  Array of timestamps
         */
        public static Timestamp[] getTimestamps(TimestampAndSnapIDSet[] timesnapIds)
        {
                Timestamp[] out = new Timestamp[timesnapIds.length];

                for (int i = 0; i < timesnapIds.length; i++)
                {
                        out[i] = timesnapIds[i].getTimestamp();
                }

                return out;
        }

        /**
         * Get all snapshot ids
         * @param timesnapIds TimestampAndSnapIDSet
         * @return int[] Array of snapshot ids
         */
        public static int[] getSnapIds(TimestampAndSnapIDSet[] timesnapIds)
        {
                int[] out = new int[timesnapIds.length];

                for (int i = 0; i < timesnapIds.length; i++)
                {
                        out[i] = timesnapIds[i].getSnapID();
                }

                return out;
        }

        /**
         * Convert snapshot id into a timestamp
         * @param timesnapIds Timestamp And SnapID objects
         * @param id Snapshot Id
         * @return Timestamp Timestamp of snapshot
         */
        public static Timestamp getTimestampForSnapID(TimestampAndSnapIDSet[] timesnapIds, int id)
        {
                Timestamp out = null;

                for (int i = 0; i < timesnapIds.length; i++)
                {
                        if (id == timesnapIds[i].getSnapID())
                        {
                                return timesnapIds[i].getTimestamp();
                        }
                }

                return out;
        }

	/**
         * Get the interval time of a snapshot in milliseconds
         * @param snapID snapshot id
         * @param timen list of snapshots
         * @return long time of the interval.
         */
        public static long getSnapIntervalTime(int snapID, TimestampAndSnapIDSet[] timen)
        {
		long out = 1000; // return a 1 second interval by default

		for(int i=0; i<timen.length; i++)
                {
                        if (snapID == timen[i].getSnapID())
                        {
				if (timen[i].getBeginTimestamp() != null)
				{
					return timen[i].getIntervalTime(); // =end-begin
				}
				else
				{
					if(i==0 && timen.length > 1)
					{
                                		return timen[i+1].getTimestamp().getTime() - timen[i].getTimestamp().getTime();
					}
	                                else
					{
						if(timen.length > 1)
						{
							return timen[i].getTimestamp().getTime() - timen[i-1].getTimestamp().getTime();
						}
					}
				}
                        }
                }

                return out;
        }

} // class TimestampAndSnapIDSet
