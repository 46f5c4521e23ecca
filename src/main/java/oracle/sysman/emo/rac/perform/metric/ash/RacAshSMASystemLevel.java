/*
 * Consolidates SMA class rows per system. It adds a "." and the instance ID to the parent key, and
 * createRow copies the row along with its instance ID.
 */
package oracle.sysman.emo.rac.perform.metric.ash;

import oracle.sysman.emo.perf.metric.ash.AshData;
import oracle.sysman.emo.perf.metric.ash.AshSMASystemLevel;

public class RacAshSMASystemLevel extends AshSMASystemLevel
{

  public Object getKey(AshData ad)
  {
    RacAshSMAClassData data = (RacAshSMAClassData) ad;
    return new StringBuffer().append(super.getKey(ad)).append(".").
               append(data.getInstID()).toString();
  }

  public AshData createRow(AshData ad)
  {
      return new RacAshSMAClassData((RacAshSMAClassData)ad);
  }

}
