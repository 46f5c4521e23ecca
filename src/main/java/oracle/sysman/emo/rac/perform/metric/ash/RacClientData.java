package oracle.sysman.emo.rac.perform.metric.ash;

import java.util.ArrayList;
import java.util.Collections;

import oracle.sysman.emo.perf.metric.ash.AshClientClassData;
import oracle.sysman.emo.perf.metric.ash.AshCountComparator;
import oracle.sysman.emo.perf.metric.ash.AshData;

public class RacClientData extends RacDimensionData
{

  RacClientData(int hierarchyCount)
  {
    super(hierarchyCount);
  }

  /**
   * Implementation for client dimension.
   * @param ash AshData
   * @param topCount AshData
   * @return boolean
   */
  protected boolean isMatching(AshData ash, AshData topCount)
  {
    return ( (AshClientClassData) ash).isMatching(topCount);
  }

  /**
   * Orders the database level data by current count.
   * @param dbLevelData AshData[]
   * @return AshData[]
   */
  protected AshData[] pruneDatabaseLevelData(AshData[] dbLevelData)
  {
    // Arrays of length 0 or 1 come back as the same array, unsorted.
    if (dbLevelData.length < 2)
    {
      return dbLevelData;
    }

    ArrayList ds = new ArrayList(dbLevelData.length);

    // Copy to array list
    for (int i = 0; i < dbLevelData.length; i++)
    {
      ds.add(i, dbLevelData[i]);
    }

    // Order the list on current count
    Collections.sort(ds, AshCountComparator.getInstance());

    AshData[] result = (AshData[]) ds.toArray(new AshData[ds.size()]);

    return result;

  }

}
