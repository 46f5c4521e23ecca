/*
 * Groups client event rows into class rows. Each key is the client ID, a ".", and the instance ID,
 * so a client's samples on different instances stay separate. For example, "c1" on instance "2"
 * gives the key "c1.2".
 */
package oracle.sysman.emo.rac.perform.metric.ash;

import oracle.sysman.emo.perf.metric.ash.AshClassLevel;
import oracle.sysman.emo.perf.metric.ash.AshData;

public class RacAshClientClassLevel extends AshClassLevel
{
  public Object getKey(AshData ad)
  {
    RacAshClientEventData data = (RacAshClientEventData) ad;
    return new StringBuffer().append(data.getClientID()).append(".").
             append(data.getInstID()).toString();
  }

  public AshData createRow(AshData ad)
  {
      return new RacAshClientClassData((RacAshClientEventData)ad);
  }
}
