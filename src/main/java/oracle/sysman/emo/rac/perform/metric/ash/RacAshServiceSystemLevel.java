/*
 * Applies the same per-instance keying at system level: inherited key plus "." plus instance ID,
 * with new groups built as RacAshServiceClassData from service-module class rows.
 */
package oracle.sysman.emo.rac.perform.metric.ash;

import oracle.sysman.emo.perf.metric.ash.AshData;
import oracle.sysman.emo.perf.metric.ash.AshServiceSystemLevel;

public class RacAshServiceSystemLevel extends AshServiceSystemLevel
{
  public Object getKey(AshData data)
  {
     RacAshSMClassData tmp = (RacAshSMClassData)data;
     return new StringBuffer().append(super.getKey(data)).append(".").append(tmp.getInstID()).toString();

  }

  public AshData createRow(AshData data)
  {
     RacAshSMClassData tmp = (RacAshSMClassData)data;
     return new RacAshServiceClassData(tmp);

  }
}
