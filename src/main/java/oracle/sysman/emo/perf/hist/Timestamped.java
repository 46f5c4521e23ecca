package oracle.sysman.emo.perf.hist;

import java.sql.Timestamp;

/**
 * an interface for objects that have a timestamp.
 *
 * @see TimestampedData
 */
public interface Timestamped
{
        /**
         * Get the timestamp
         */
        public Timestamp getTime();
}
