/*
 * Consolidates client class rows per system. It adds a "." and the instance ID to the parent
 * level's key, and createRow copies the incoming row, keeping its instance ID.
 */
package oracle.sysman.emo.rac.perform.metric.ash;

import oracle.sysman.emo.perf.metric.ash.AshClientSystemLevel;
import oracle.sysman.emo.perf.metric.ash.AshData;

public class RacAshClientSystemLevel extends AshClientSystemLevel
{
  public Object getKey(AshData ad)
  {
    RacAshClientClassData data = (RacAshClientClassData) ad;
    return new StringBuffer().append(super.getKey(ad)).append(".").
                append(data.getInstID()).toString();
  }

  public AshData createRow(AshData ad)
  {
      return new RacAshClientClassData((RacAshClientClassData)ad);
  }

}
