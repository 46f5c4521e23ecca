/*
 * Turns raw rows into client event rows. Each key is the parent level's key, a ".", and the
 * instance ID, so otherwise equal rows from different instances stay apart.
 */
package oracle.sysman.emo.rac.perform.metric.ash;

import oracle.sysman.emo.perf.metric.ash.AshClientEventLevel;
import oracle.sysman.emo.perf.metric.ash.AshData;

public class RacAshClientEventLevel extends AshClientEventLevel
{
    public Object getKey(AshData ad)
    {
      RacAshRawData data = (RacAshRawData) ad;
      return new StringBuffer().append(super.getKey(ad)).append(".").
                  append(data.getInstID()).toString();
    }

   public AshData createRow(AshData ad)
   {
     return new RacAshClientEventData((RacAshRawData)ad);
   }
}
