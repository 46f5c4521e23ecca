/*
 * Raw sampled row that carries the RAC instance ID next to the parent's fields. Every RAC level's
 * key and converted row reads it through getInstID.
 */
package oracle.sysman.emo.rac.perform.metric.ash;

import oracle.sysman.emo.perf.metric.ash.AshRawData;

public class RacAshRawData extends AshRawData
{

  protected String  m_instID;

  /**
   * constructor with the data collected from the cursor
   * @param instID instance ID
   */
  public RacAshRawData(int asid, String id, long smp, int uid, long ssr, long soi, String mod, String act, String svc, 
          String cid, int stt, String instID)
  {
    // Parent fields that this constructor takes no argument for are set to 0, 0L and an empty
    // string.
    super(asid, id, smp, uid, ssr, soi, mod, act, svc, 0, 0, cid, stt, 0L, 0L, "");
    m_instID = instID;
  }
  
  /**
   * Copy constructor
   */
  public RacAshRawData(RacAshRawData rawData)
  {
	super(rawData);
    m_instID = rawData.getInstID();
  }
  
  /**
   * The instance ID stays null until setInstID is called.
   */
  public RacAshRawData()
  {
	super();
  }
  
  public void setInstID(String id)
  {
	  m_instID = id;
  }
  
  public String getInstID()
  {
    return m_instID;
  }
}
