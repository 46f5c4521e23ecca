/*
 * Time series of string values reduced to the points where the value changes, plus access to the
 * most recent value.
 */
package oracle.sysman.emo.perf.hist;

import java.sql.Timestamp;
import java.util.ArrayList;

public class IntervalAttributeSeries
{
    /**
     * Null arrays give an empty series, and arrays of unequal length are read only up to the
     * shorter one.
     */
    public IntervalAttributeSeries( Interval timeInterval, Timestamp[] times, String[] values )
    {
        m_interval = timeInterval;
        if( times == null || values == null )
        {
            m_timestamps = new Timestamp[ 0 ];
            m_values = new String[ 0 ];
        }
        else
        {
            final int originalCount = Math.min( times.length, values.length );
            final ArrayList timeList = new ArrayList( times.length );
            final ArrayList valueList = new ArrayList( values.length );
        
            if( originalCount > 0 )
            {            
                timeList.add( times[ 0 ] );
                valueList.add( values[ 0 ] );
                String lastValue = values[ 0 ];

                // The first point is always kept, and later points only when they differ from the
                // last kept value, with null treated as a value. {"a", "a", null, null, "b"} keeps
                // "a", null and "b" at indices 0, 2 and 4.
                for( int ii = 1; ii < originalCount; ii++ )
                {
                    final String thisValue = values[ ii ];

                    if( lastValue == null )
                    {
                        if( values[ ii ] != null )
                        {
                            timeList.add( times[ ii ] );
                            valueList.add( thisValue );
                            lastValue = thisValue;
                        }
                    }
                    else if( !lastValue.equals( values[ ii ] ) )
                    {
                        timeList.add( times[ ii ] );
                        valueList.add( thisValue );
                        lastValue = thisValue;
                    }
                }
            }
            m_timestamps = (Timestamp[])timeList.toArray( new Timestamp[0] );
            m_values = (String[])valueList.toArray( new String[0] );
        }
        
        
    }
    
    /**
     * Returns the last kept value, or null when the series is empty or ends with a null.
     */
    public String getLatestValue()
    {
        String result = null;
        
        if( m_values.length > 0 )
            result = m_values[ m_values.length - 1 ];
            
        return result;
    }
    
    
    protected Interval m_interval;
    protected Timestamp[] m_timestamps;
    protected String[] m_values;
}
