/*
 * Service event row that also stores the RAC instance ID, taken from either a raw sample or a
 * service-module event row.
 */
package oracle.sysman.emo.rac.perform.metric.ash;

import oracle.sysman.emo.perf.metric.ash.AshServiceEventData;

public class RacAshServiceEventData extends AshServiceEventData
{

  protected String m_instID;

  public RacAshServiceEventData(RacAshRawData data)
  {
    super(data);
    m_instID=data.getInstID();
  }
  public RacAshServiceEventData(RacAshSMEventData data)
  {
    super(data);
    m_instID=data.getInstID();
  }

  public String getInstID()
  {
    return m_instID;
  }

}
