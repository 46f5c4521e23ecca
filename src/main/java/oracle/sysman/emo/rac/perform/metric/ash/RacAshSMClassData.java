package oracle.sysman.emo.rac.perform.metric.ash;

import oracle.sysman.emo.perf.metric.ash.AshData;
import oracle.sysman.emo.perf.metric.ash.AshSMClassData;

public class RacAshSMClassData extends AshSMClassData
{

  protected String m_instID;
  
  /**
   * convert a 'RacAshSMAClassData' to a 'RacAshSMClassData' formatted data
   * 
   * @param ad 'RacAshSMAClassData' data to be converted
   */
  public RacAshSMClassData(RacAshSMAClassData ad)
  {
    super(ad);
    m_instID = ad.getInstID();
  }

  /**
   * copy constructor
   */
  public RacAshSMClassData(RacAshSMClassData smcd)
  {
    super(smcd);
    m_instID = smcd.getInstID();
  }

  /**
   * @return  instance ID
   */
  public String getInstID()
  {
      return m_instID;
  }
  
  /**
   * Determine if an AshData matches this Data
   *
   * @param d the data to compare with the current data
   * @return true if the data is the same as this data, false otherwise.
   */
  public boolean isMatching(AshData d)
  {
    if (d instanceof RacAshSMClassData)
    {
      boolean result = false;
      RacAshSMClassData ad = (RacAshSMClassData)d;
      // Beyond the parent's checks, module and instance ID must each be both null or equal; action
      // is not compared.
      result = super.isMatching(d) &&
               ((getModule() == ad.getModule()) || ((getModule() != null) && getModule().equals(ad.getModule()))) &&
               ((getInstID() == ad.getInstID()) || ((getInstID() != null) && getInstID().equals(ad.getInstID())));
      return result;
    }
    else if (d instanceof RacAshSMEventData)
    {
      boolean result = false;
      RacAshSMEventData ad = (RacAshSMEventData)d;
      result = super.isMatching(d) &&
               ((getModule() == ad.getModule()) || ((getModule() != null) && getModule().equals(ad.getModule()))) &&
               ((getInstID() == ad.getInstID()) || ((getInstID() != null) && getInstID().equals(ad.getInstID())));
      return result;
    }
    return false;
  }
}
