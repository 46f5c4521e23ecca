/*
 * Reduces SMA class rows to SM class rows. Each key is the parent key, a ".", and the instance ID,
 * and the instance ID is carried into each new row.
 */
package oracle.sysman.emo.rac.perform.metric.ash;

import oracle.sysman.emo.perf.metric.ash.AshData;
import oracle.sysman.emo.perf.metric.ash.AshSMClassLevel;

public class RacAshSMClassLevel extends AshSMClassLevel
{
  public Object getKey(AshData ad)
  {
    RacAshSMAClassData data = (RacAshSMAClassData) ad;
    return new StringBuffer().append(super.getKey(ad)).append(".").
                append(data.getInstID()).toString();
  }

  public AshData createRow(AshData ad)
  {
      return new RacAshSMClassData((RacAshSMAClassData)ad);
  }
}
