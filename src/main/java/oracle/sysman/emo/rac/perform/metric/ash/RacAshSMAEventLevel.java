/*
 * Turns raw rows into SMA event rows. Each key is the parent key, a ".", and the instance ID, so
 * samples from different instances stay apart.
 */
package oracle.sysman.emo.rac.perform.metric.ash;

import oracle.sysman.emo.perf.metric.ash.AshData;
import oracle.sysman.emo.perf.metric.ash.AshSMAEventLevel;

public class RacAshSMAEventLevel extends AshSMAEventLevel
{
    public Object getKey(AshData ad)
    {
      RacAshRawData data = (RacAshRawData) ad;
      return new StringBuffer().append(super.getKey(ad)).append(".").
                  append(data.getInstID()).toString();
    }

   public AshData createRow(AshData ad)
   {
     return new RacAshSMAEventData((RacAshRawData)ad);
   }

}
