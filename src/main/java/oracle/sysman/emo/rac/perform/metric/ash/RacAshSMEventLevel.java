/*
 * Reduces SMA event rows to SM event rows. Each key is the parent key, a ".", and the instance ID,
 * so rows from different instances stay separate.
 */
package oracle.sysman.emo.rac.perform.metric.ash;

import oracle.sysman.emo.perf.metric.ash.AshData;
import oracle.sysman.emo.perf.metric.ash.AshSMEventLevel;

public class RacAshSMEventLevel extends AshSMEventLevel
{

    public Object getKey(AshData ad)
    {
      RacAshSMAEventData data = (RacAshSMAEventData) ad;
      return new StringBuffer().append(super.getKey(ad)).append(".").
                  append(data.getInstID()).toString();
    }

   public AshData createRow(AshData ad)
   {
     return new RacAshSMEventData((RacAshSMAEventData)ad);
   }
}
