/*
 * Shared base for consumer statistics metrics. It provides a three-column header of name, delta
 * and cumulative value, a log category, and a first-sample flag for subclasses. Its
 * ConsumerStatisticsObject keeps previous values by row position for delta computation.
 */
package oracle.sysman.emo.perf.metric.rt;

import java.util.Vector;

import oracle.sysman.emSDK.emd.dtd.ColType;
import oracle.sysman.emSDK.emd.dtd.Metric;
import oracle.sysman.emSDK.emd.dtd.TypeHeader;
import oracle.sysman.emo.perf.metric.eng.MetricCached;

import org.apache.log4j.Category;

public abstract class DbConsumerStats extends MetricCached
{ 
  protected class ConsumerStatisticsObject 
  {
    public ConsumerStatisticsObject(String key, Vector v)
    {
     m_key = key;
     m_statValues = v;
    }
    
    public long getStatValue(int i)
    {
      // Positions not yet stored read as 0.
      if (i >= m_statValues.size())
      {
        return 0l;
      }
      return ((Long)m_statValues.elementAt(i)).longValue();    
    }
    
    public void setStatValue(int i, long val)
    {
      // Appends when i is at or past the end, so i must grow one step at a time from 0; a larger
      // jump stores the value at the end, not at position i.
      if (i >= m_statValues.size())
      {
        m_statValues.add(new Long(val));
      }
      else
      {
        m_statValues.setElementAt(new Long(val), i);
      }
    }
      
    public String m_key = null;
    public Vector m_statValues = null;
  }
  
  protected static final Category m_log = Category.getInstance("em.db.perf.cnsmr");
  public static final String NAME_COL = "name";
  public static final String DELTA_COL = "delta";
  public static final String CUMUL_COL = "cumul";
  protected boolean m_done_first_sample = false;
  
  protected static TypeHeader s_header = new TypeHeader();
  static
  {
    s_header.addColType(new ColType(NAME_COL, Metric.TYPES[1]));
    s_header.addColType(new ColType(DELTA_COL, Metric.TYPES[0]));
    s_header.addColType(new ColType(CUMUL_COL, Metric.TYPES[0]));

  }
}
