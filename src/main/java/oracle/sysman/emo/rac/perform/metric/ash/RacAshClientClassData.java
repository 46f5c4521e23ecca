package oracle.sysman.emo.rac.perform.metric.ash;

import oracle.sysman.emo.perf.metric.ash.AshClientClassData;
import oracle.sysman.emo.perf.metric.ash.AshData;

/**
 * Client class row that also carries the instance ID, so rows from different RAC instances stay
 * apart.
 */
public class RacAshClientClassData extends AshClientClassData
{

  protected String m_instID;
  
  /**
   * convert a 'RacAshClientEventData' to a 'RacAshClientClassData' formatted data
   * 
   * @param ad 'RacAshClientEventData' data to be converted
   */
  public RacAshClientClassData(RacAshClientEventData ad)
  {
    super(ad);
    m_instID = ad.getInstID();
  }

  /**
   * copy constructor
   */
  public RacAshClientClassData(RacAshClientClassData acd)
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
    // Class and event rows can share one working memory, so either kind may be offered for
    // matching; any other type never matches.
    if (d instanceof RacAshClientClassData)
    {
      RacAshClientClassData ad = (RacAshClientClassData)d;
      // It is ok for the client identifier to be null
      boolean result = ((getClientID()==ad.getClientID()) || (((getClientID()!=null) && getClientID().equals(ad.getClientID())))) && 
                        getInstID().equals(ad.getInstID());
      return result;
    }
    else if (d instanceof RacAshClientEventData)
    {
      RacAshClientEventData ad = (RacAshClientEventData)d;
      // It is ok for the client identifier to be null
      boolean result = ((getClientID()==ad.getClientID()) || (((getClientID()!=null) && getClientID().equals(ad.getClientID())))) && 
                        getInstID().equals(ad.getInstID());
      return result;
    }
    return false;
  }
}
