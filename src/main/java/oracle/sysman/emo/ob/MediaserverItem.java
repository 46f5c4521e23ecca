package oracle.sysman.emo.ob;

/**
 * MediaserverItem Class. This class is intended to describe mediaservers. 
 * Mediaservers are defined as hosts in OB.
 */

public class 
MediaserverItem

{
  
  /**
   * All strings start null. m_status stays null for a host whose listing has no "In service" line.
   */
  private String  m_name,
                  m_alerts,
                  m_status,
                  m_accessmethod;
  /**
   * Defaults to 0. initializeMediaservers only ever sets 0 or 12.
   */
  private int     m_pd;
  
  /**
   * False until setSelected(true).
   */
  private boolean m_selected;  
                  
                  
  /**
   * Set Mediaserver Name
   * @param name
   */
  public void
  setName(String name)

  {
    m_name = name;
  }


  /**
   * Get Mediaserver Name
   * @return
   */
  public String
  getName()

  {
    return m_name;
  }
  
  /**
   * get Access method
   *
   * @return
   */
  public String
  getAccessmethod()

  {
    return m_accessmethod;
  }
  
  /**
   * Set Access method
   * @param accessmethod
   */
  public void
  setAccessmethod(String accessmethod)

  {
    m_accessmethod = accessmethod;
  }
  
  
  /**
   * Set Mediaservers Monitoring Alerts
   * @param alerts
   */
  public void
  setMSAlerts(String alerts)

  {
    m_alerts = alerts;
  }


  /**
   * Get Mediaserver Monitoring Alerts
   * @return
   */
  public String
  getMSAlerts()

  {
    return m_alerts;
  }
  

  /**
   * Set Mediaserver Selected (on resource selection)
   * @param selected
   */
  public void
  setSelected(boolean selected)

  {
    m_selected = selected;
  }


  /**
   * Get Mediaserver Selected (on resource selection)
   * @return
   */
  public boolean
  getSelected()
  {
    return m_selected;
  }
  
  
  /**
   * Set Mediaserver status
   * @param status
   */
  public void
  setStatus(String status)
  
  {
    m_status = status;
  }
  
  
  /**
   * Get Mediaserver status
   */
  public String
  getStatus()

  {
    return m_status;
  }
  
  
  /**
   * Set Mediaservers PD value
   * @param pd
   */
   public void
   setPD(int pd)
   
   {
       m_pd = pd;
   }
   
   
   /**
    * Get Mediaservers PD value
    * @return
    */
   public int
   getPD()
   
   {
       return m_pd;
   }


  
}
