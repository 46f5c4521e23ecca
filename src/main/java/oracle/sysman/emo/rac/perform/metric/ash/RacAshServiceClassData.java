/*
 * Service class row that also records the RAC instance it came from, copied either from another
 * row of this type or from a service-module class row.
 */
package oracle.sysman.emo.rac.perform.metric.ash;

import oracle.sysman.emo.perf.metric.ash.AshData;
import oracle.sysman.emo.perf.metric.ash.AshServiceClassData;

public class RacAshServiceClassData extends AshServiceClassData
{

  protected String m_instID;

  public RacAshServiceClassData(RacAshServiceClassData data)
  {
    super(data);
    m_instID = data.getInstID();

  }
  public RacAshServiceClassData(RacAshSMClassData data)
  {
    super(data);
    m_instID = data.getInstID();

  }
  public String getInstID()
  {
    return m_instID;
  }

  /**
   * Matches another service class row or service event row only when both service and instance ID
   * agree. Any other type, including null, yields false, and this row's instance ID must be
   * non-null.
   */
  public boolean isMatching(AshData tmp)
  {
      if(tmp instanceof RacAshServiceClassData)
      {
        RacAshServiceClassData sc = (RacAshServiceClassData)tmp;

        return (getService() == sc.getService() && getInstID().equals(sc.getInstID()));
      }
      else if(tmp instanceof RacAshServiceEventData)
      {
        RacAshServiceEventData se = (RacAshServiceEventData)tmp;

        return (getService() == se.getService() &&
                  getInstID().equals(se.getInstID()));
      }
      else
      {
        return false;
      }
  }


}
