/*
 * Groups service-module event rows by service event and instance, keying by the inherited key, a
 * dot and the instance ID, and starting each group as a RacAshServiceEventData.
 */
package oracle.sysman.emo.rac.perform.metric.ash;

import oracle.sysman.emo.perf.metric.ash.AshData;
import oracle.sysman.emo.perf.metric.ash.AshServiceEventLevel;

public class RacAshServiceEventLevel extends AshServiceEventLevel
{

  public RacAshServiceEventLevel()
  {
  }
  public Object getKey(AshData data)
  {
     RacAshSMEventData tmp = (RacAshSMEventData)data;
     return new StringBuffer().append(super.getKey(data)).append(".").append(tmp.getInstID()).toString();

  }

  public AshData createRow(AshData data)
  {
     RacAshSMEventData tmp = (RacAshSMEventData)data;
     return new RacAshServiceEventData(tmp);

  }
}
