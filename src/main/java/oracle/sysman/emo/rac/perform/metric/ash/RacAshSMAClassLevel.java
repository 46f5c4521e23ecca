/*
 * Converts SMA event rows into class rows. Each key is the parent key, a ".", and the instance ID,
 * so each instance's rows are counted separately.
 */
package oracle.sysman.emo.rac.perform.metric.ash;

import oracle.sysman.emo.perf.metric.ash.AshData;
import oracle.sysman.emo.perf.metric.ash.AshSMAClassLevel;

public class RacAshSMAClassLevel extends AshSMAClassLevel
{
  public Object getKey(AshData ad)
  {
    RacAshSMAEventData data = (RacAshSMAEventData)ad;
    
    return new StringBuffer().append(super.getKey(ad)).append(".").
               append(data.getInstID()).toString();
  }

  public AshData createRow(AshData ad)
  {
      return new RacAshSMAClassData((RacAshSMAEventData)ad);
  }
}
