/*
 * Rolls service rows up to the database level across all instances by using only the service
 * number as the key.
 */
package oracle.sysman.emo.rac.perform.metric.ash;

import oracle.sysman.emo.perf.metric.ash.AshData;
import oracle.sysman.emo.perf.metric.ash.AshSMClassData;
import oracle.sysman.emo.perf.metric.ash.AshServiceClassData;
import oracle.sysman.emo.perf.metric.ash.WorkingMemory;

public class RacAshServiceDatabaseLevel extends RacAshDatabaseLevel
{

  public RacAshServiceDatabaseLevel()
  {
  }
  public Object getKey(AshData data)
  {
     AshSMClassData tmp = (AshSMClassData)data;

     // The key has no instance ID, so one service on every instance merges into one row, and
     // createRow builds a plain AshServiceClassData without an instance.
     return  new Long(tmp.getService());
  }

  public AshData createRow(AshData data)
  {
     AshSMClassData tmp = (AshSMClassData)data;

     return new AshServiceClassData(tmp);
  }

  /**
   * Reads the source WorkingMemory from rawData[0] and upserts every row of every wait state into
   * this level's own memory through this level's key and row factory. That memory is returned as
   * the only result element.
   */
  public Object[] processData(Object rawData[])
  {
    WorkingMemory dstMem = (WorkingMemory)rawData[0];

    for(int i=0;i<dstMem.getWaitStateCount();i++)
    {
      AshData data[]=dstMem.getAshData(i);

      for (int j = 0; j < data.length; j++)
      {
        m_workingMem.upsertAshData(i,data[j],this);
      }
    }

    Object results[]=new Object[1];

    results[0]=m_workingMem;

    return results;

  }

  protected Object[][] processData(Object rawData[][])
  {
    return rawData;
  }

}
