package oracle.sysman.emo.net.config.listener;

import java.util.Vector;

import oracle.sysman.emSDK.admObj.ComponentAttributes;

/**
 * This class maintains the compound list of static services in one object
 * attribute.
 * 
 */
public class StaticServicesAttributes extends ComponentAttributes
{
  /**
   * A list(vector) of StaticServiceAttributes objects.
   */
  public Vector m_staticServiceList = new Vector();

  /**
   * Clone the list explicitly and also clone individual components of the list.
   * 
   * @return The attributes object of a StaticServices after cloning
   */
  public Object clone()
  {
    StaticServicesAttributes copy = null;
    copy = (StaticServicesAttributes) super.clone();

    // A fresh vector prevents the clone from sharing the list with the source.
    copy.m_staticServiceList = new Vector();

    int numServices = m_staticServiceList.size();
    for (int idx = 0; idx < numServices; idx++)
    {
      StaticServiceAttributes staticService = (StaticServiceAttributes) m_staticServiceList
          .elementAt(idx);
      // Each entry is cloned too, so edits to a service in one copy do not show in the other.
      StaticServiceAttributes clonedService = (StaticServiceAttributes) staticService
          .clone();
      copy.m_staticServiceList.addElement(clonedService);
    }

    return copy;
  }

}
