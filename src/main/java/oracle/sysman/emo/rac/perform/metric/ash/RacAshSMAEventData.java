package oracle.sysman.emo.rac.perform.metric.ash;

import oracle.sysman.emo.perf.metric.ash.AshSMAEventData;

public class RacAshSMAEventData extends AshSMAEventData
{

  protected String  m_instID;

  /**
   * convert a 'RacAshRawData' to a 'RacAshSMAEventData' formatted data
   * 
   * @param rd
   *            'RacAshRawData' data to be converted
   */
  public RacAshSMAEventData(RacAshRawData rd)
  {
    super (rd);
    m_instID = rd.getInstID();
  }

  /**
   * @return  instance ID
   */
  public String getInstID()
  {
    return m_instID;
  }
}
