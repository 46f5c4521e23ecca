package oracle.sysman.emo.rac.perform.metric.ash;

import oracle.sysman.emo.perf.metric.ash.AshData;
import oracle.sysman.emo.perf.metric.ash.AshSMAClassData;

public class RacAshSMAClassData extends AshSMAClassData
{

  protected String m_instID;
  
  /**
   * convert a 'RacAshSMAEventData' to a 'RacAshSMAClassData' formatted data
   * 
   * @param ad 'RacAshSMAEventData' data to be converted
   */
  public RacAshSMAClassData(RacAshSMAEventData ad)
  {
    super(ad);
    m_instID = ad.getInstID();
  }

  /**
   * copy constructor
   */
  public RacAshSMAClassData(RacAshSMAClassData acd)
  {
    super(acd);
    m_instID = acd.getInstID();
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
    if (d instanceof RacAshSMAClassData)
    {
      boolean result = false;
      RacAshSMAClassData ad = (RacAshSMAClassData)d;
      // Beyond the parent's checks, action and instance ID must each be both null or equal.
      result = super.isMatching(d) &&
               ((getAction() == ad.getAction()) || ((getAction() != null) && getAction().equals(ad.getAction()))) &&
               ((getInstID() == ad.getInstID()) || ((getInstID() != null) && getInstID().equals(ad.getInstID())));
      return result;
    }
    else if (d instanceof RacAshSMAEventData)
    {
      boolean result = false;
      RacAshSMAEventData ad = (RacAshSMAEventData)d;
      result = super.isMatching(d) &&
               ((getAction() == ad.getAction()) || ((getAction() != null) && getAction().equals(ad.getAction()))) &&
               ((getInstID() == ad.getInstID()) || ((getInstID() != null) && getInstID().equals(ad.getInstID())));
      return result;
    }
    return false;
  }
}
