/*
 * Accumulates event counts per wait class, keyed within each class by plan hash and event name,
 * plus a separate CPU total. Counts go into twelve HashMaps. The first getEventsForWaitClass call
 * copies each map's values into an ArrayList and drops the maps, so every add call must come
 * before that first read.
 */
package oracle.sysman.emo.perf.metric.ash;

import java.util.ArrayList;
import java.util.HashMap;

import oracle.sysman.db.util.HashKey;

public class AshWaitClassCount
{
  private HashMap[] m_eventsPerWaitClassMap;
  private ArrayList[] m_eventsPerWaitClass;

  public AshWaitClassCount ()
  {
  //
  // Create eventsPerWaitClass array & initialize
  //
    m_eventsPerWaitClassMap = new HashMap[12];

    for (int index=0; index<12; index++)
      m_eventsPerWaitClassMap[index]=new HashMap();
  }

  public void add(long sqlPlanHash, int waitClass, String event, float count)
  {
    // A plan hash of -1 maps to AshHelper.INVALID_SQL_PLAN_HASH_OBJ in the key, while the new
    // AshEventCount still gets the raw value.
    HashKey key = new HashKey(new Object[] { (sqlPlanHash==-1 ? AshHelper.INVALID_SQL_PLAN_HASH_OBJ : new Long(sqlPlanHash)), event });
    // waitClass must be 0 to 11; a repeated key adds to the existing entry instead of creating
    // another.
    AshEventCount eventCount = (AshEventCount) m_eventsPerWaitClassMap[waitClass].get(key);
    if (eventCount!=null)
      eventCount.incrCount(count);
    else
    {
      eventCount = new AshEventCount(sqlPlanHash, event, count);
      m_eventsPerWaitClassMap[waitClass].put(key, eventCount);
    }
  }

  public void add(AshEventCount eventCount, int waitClass)
  {
    long sqlPlanHash = eventCount.getSqlPlanHash();
    float count = eventCount.getCount();

    this.add(sqlPlanHash, waitClass, eventCount.getEventName(), count);
}

  public void incrCpuCount(float count) {this.m_cpuCount += count;}

  public float getCountForCpu() {return(this.m_cpuCount);}

  private void convertToArray()
  {
    this.m_eventsPerWaitClass = new ArrayList[12];

    for (int index=0; index<this.m_eventsPerWaitClassMap.length; index++)
      this.m_eventsPerWaitClass[index] = new ArrayList(this.m_eventsPerWaitClassMap[index].values());

    this.m_eventsPerWaitClassMap = null;
  }

  public ArrayList getEventsForWaitClass(int waitClass)
  {
    if (this.m_eventsPerWaitClass==null)
      this.convertToArray();

    return(this.m_eventsPerWaitClass[waitClass]);
  }

  private float m_cpuCount = 0;
}
