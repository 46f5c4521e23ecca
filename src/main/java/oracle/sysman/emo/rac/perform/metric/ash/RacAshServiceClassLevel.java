/*
 * Groups service-module class rows into per-instance service class rows, joining the inherited key
 * and the instance ID with a dot and starting each new group as a RacAshServiceClassData.
 */
package oracle.sysman.emo.rac.perform.metric.ash;

import oracle.sysman.emo.perf.metric.ash.AshData;
import oracle.sysman.emo.perf.metric.ash.AshServiceClassLevel;

public class RacAshServiceClassLevel extends AshServiceClassLevel
{
    public RacAshServiceClassLevel()
    {
    }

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
