package oracle.sysman.emo.rac.perform.metric.ash;

import oracle.sysman.emo.perf.metric.ash.AshSMEventData;

public class RacAshSMEventData extends AshSMEventData
{

  protected String m_instID;

  /**
   * convert a 'RacAshRawData' to a 'RacAshSMEventData' formatted data
   * 
   * @param rd
   *            'RacAshRawData' data to be converted
   */
  public RacAshSMEventData(RacAshRawData rd)
  {
    super (rd);
    m_instID = rd.getInstID();
  }

  /**
   * convert a 'RacAshSMAEventData' to a 'RacAshSMEventData' formatted 
   * data
   * @param ad
   *            'RacAshSMAEventData' data to be converted
   */
  public RacAshSMEventData(RacAshSMAEventData ad)
  {
    // Lets SM event rows be built directly from SMA event rows, carrying the instance ID over.
    super (ad);
    m_instID = ad.getInstID();
  }

  /**
   * @return  instance ID
   */
  public String getInstID()
  {
    return m_instID;
  }
}
