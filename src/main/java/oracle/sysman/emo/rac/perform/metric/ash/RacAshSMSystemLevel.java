/*
 * Extends the system-level grouping so each row also carries its RAC instance, and builds class
 * rows from service-module-action input.
 */
package oracle.sysman.emo.rac.perform.metric.ash;

import oracle.sysman.emo.perf.metric.ash.AshData;
import oracle.sysman.emo.perf.metric.ash.AshSMSystemLevel;

public class RacAshSMSystemLevel extends AshSMSystemLevel
{

  public RacAshSMSystemLevel()
  {
  }
  public Object getKey(AshData data)
  {
     RacAshSMAClassData tmp = (RacAshSMAClassData)data;
     // A base key of "12" with instance "2" gives "12.2", so equal base keys on different
     // instances stay apart.
     return new StringBuffer().append(super.getKey(data)).append(".").append(tmp.getInstID()).toString();

  }

  public AshData createRow(AshData data)
  {
     RacAshSMAClassData tmp = (RacAshSMAClassData)data;
     return new RacAshSMClassData(tmp);

  }
}
