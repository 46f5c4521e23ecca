/*
 * Service-module-action dimension that supplies row matching for the inherited pruning and orders
 * database-level rows by count instead of discarding them.
 */
package oracle.sysman.emo.rac.perform.metric.ash;

import java.util.ArrayList;
import java.util.Collections;

import oracle.sysman.emo.perf.metric.ash.AshCountComparator;
import oracle.sysman.emo.perf.metric.ash.AshData;
import oracle.sysman.emo.perf.metric.ash.AshSMAClassData;
import oracle.sysman.emo.perf.metric.ash.AshSMClassData;
import oracle.sysman.emo.perf.metric.ash.AshServiceClassData;

public class RacSMAData extends RacDimensionData
{

  RacSMAData(int hierarchyCount)
  {
    super(hierarchyCount);
  }

  /**
   * Implementation for service dimension.
   * @param ash AshData
   * @param topCount AshData
   * @return boolean
   */
  protected boolean isMatching(AshData ash, AshData topCount)
  {
    // Tries the RAC row types before their plain bases and delegates to the first type that fits.
    // Any other type, or null, counts as no match.
    boolean match = false;

    if (ash instanceof RacAshServiceClassData)
    {
      match = ( (RacAshServiceClassData) ash).isMatching(topCount);
    }
    else if (ash instanceof RacAshSMClassData)
    {
      match = ( (RacAshSMClassData) ash).isMatching(topCount);
    }
    else if (ash instanceof RacAshSMAClassData)
    {
      match = ( (RacAshSMAClassData) ash).isMatching(topCount);
    }
    else if (ash instanceof AshSMAClassData)
    {
      match = ( (AshSMAClassData) ash).isMatching(topCount);
    }
    else if (ash instanceof AshSMClassData)
    {
      match = ( (AshSMClassData) ash).isMatching(topCount);
    }
    else if (ash instanceof AshServiceClassData)
    {
      match = ( (AshServiceClassData) ash).isMatching(topCount);
    }

    return match;
  }

  /**
   * Orders the database level data by current count.
   * @param dbLevelData AshData[]
   * @return AshData[]
   */
  protected AshData[] pruneDatabaseLevelData(AshData[] dbLevelData)
  {
    // An array with fewer than two rows is returned as the same instance, and a null array throws
    // here.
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
