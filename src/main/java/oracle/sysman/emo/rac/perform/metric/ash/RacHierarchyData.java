/*
 * Adds database-level rows and per-wait-state counts to the inherited hierarchy levels, storing
 * each array by reference as given.
 */
package oracle.sysman.emo.rac.perform.metric.ash;

import oracle.sysman.emo.perf.metric.ash.AshData;
import oracle.sysman.emo.perf.metric.ash.HierarchyData;

public class RacHierarchyData extends HierarchyData
{
  protected AshData m_databaseLevelData[][];
  protected int m_databaseLevelCount[];

  public RacHierarchyData()
  {
  }

  public AshData[][] getDatabaseLevelData()
  {
    return m_databaseLevelData;
  }

  public void setDatabaseLevelData(AshData databaseLevelData[][])
  {
    m_databaseLevelData = databaseLevelData;
  }

  /**
   * Both At setters need the whole array set first and i below its length, or they throw.
   */
  public void setDatabaseLevelDataAt(int i,AshData waitData[])
  {
    m_databaseLevelData[i] = waitData;
  }

  public int[] getDatabaseLevelCount()
  {
    return m_databaseLevelCount;
  }

  public void setDatabaseLevelCount(int[] count)
  {
    m_databaseLevelCount = count;
  }

  public void setDatabaseLevelCountAt(int i, int count)
  {
    m_databaseLevelCount[i] = count;
  }

}
