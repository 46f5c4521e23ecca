package oracle.sysman.emo.net.config.listener;

import oracle.sysman.emo.net.config.ComponentNetworkObject;

import org.apache.log4j.Category;

/**
 * This class represents a compound list of static services. Each service
 * description can be obtained by the {@link StaticService}object. Also provides
 * utilities to add, modify and remove static services from this object.
 * 
 */
public abstract class StaticServices extends ComponentNetworkObject
{
  private static final Category s_log = Category
      .getInstance("emo.net");

  /**
   * A single StaticService instance is reused for every index, so a reference from an earlier call
   * sees later reloads.
   */
  private StaticService m_service = null;

  /**
   * ObjectIndex
   */
  protected int m_objectIndex = -1;

  /**
   * Returns the number if services in the compound list.
   * 
   * @return Number of services
   */
  public int getServicesCount()
  {
    StaticServicesAttributes attrs = (StaticServicesAttributes) getCurrentAttributes();
    return attrs.m_staticServiceList.size();
  }

  protected StaticService getStaticServiceObject(
      StaticServiceAttributes serviceAttrs)
  {
    if (m_service == null)
    {
      m_service = new StaticService();
    }
    initServiceObject(m_service, serviceAttrs);
    return m_service;
  }

  /**
   * Initialize a static service object using its attributes.
   * 
   * @param service
   *          Object to be initialized
   * @param attrs
   *          Attributes using which the object is initialized.
   */
  protected static final void initServiceObject(StaticService service,
      StaticServiceAttributes attrs)
  {
    // The list entry itself becomes the original attributes; only the current copy is a clone, so
    // edits stay out of the list until saved.
    service.setOriginalAttributes(attrs);

    // clone the attributes just obtained
    StaticServiceAttributes newAttrs = (StaticServiceAttributes) attrs.clone();

    // push this attributes into the current copy
    service.setCurrentAttributes(newAttrs);

    service.initializedWithAttributes();
  }

  /**
   * This method shall be overriden by a class which knows when and how to create
   * a new static service that is to be added to the compound list.
   * 
   * @return new StaticService that was created
   */
  public abstract StaticService getNewService();

  /**
   * Gets the StaticService object at the specified position in the list.
   * 
   * @param nIndex
   *          Position of the service.
   * @return StaticService object at the specified position.
   */
  public StaticService getServiceObjectAt(int nIndex)
  {
    StaticServicesAttributes attrs = (StaticServicesAttributes) getCurrentAttributes();

    // A negative index is not caught here and makes elementAt throw.
    if (nIndex >= attrs.m_staticServiceList.size())
    {
      return (null);
    }

    StaticServiceAttributes serviceAttrs = (StaticServiceAttributes) attrs.m_staticServiceList
        .elementAt(nIndex);

    // the same service object is reused for every index,
    // but set the index before you return
    m_objectIndex = nIndex;

    m_service = getStaticServiceObject(serviceAttrs);

    if (s_log.isDebugEnabled())
    {
      s_log.debug("Current service at index " + m_objectIndex + " ="
          + m_service);
    }
    return m_service;
  }

  /**
   * Gets a service attributes object at the specified position in the list.
   * 
   * @param nIndex
   *          Position of the service.
   * @return StaticServiceAttributes object at the specified position.
   */
  public StaticServiceAttributes getServiceAt(int nIndex)
  {
    StaticServicesAttributes attrs = (StaticServicesAttributes) getCurrentAttributes();

    if (nIndex >= attrs.m_staticServiceList.size())
    {
      return (null);
    }

    StaticServiceAttributes serviceAttrs = (StaticServiceAttributes) attrs.m_staticServiceList
        .elementAt(nIndex);
    return serviceAttrs;
  }

  /**
   * Save the object that was being currently edited, i.e., its current
   * attributes are saved to the held list of attributes, either replacing the
   * entry at its index or being appended when the index is the list size.
   * 
   */
  public void saveCurrentService()
  {
    int nIndex = m_objectIndex;
    // Cleared before saving, so a second save without a new fetch does nothing.
    m_objectIndex = -1;

    if (s_log.isDebugEnabled())
    {
      s_log.debug("Save current service at index " + nIndex + " ="
          + m_service);
    }

    StaticServicesAttributes attrs = (StaticServicesAttributes) getCurrentAttributes();
    // Index -1, meaning nothing fetched, fails this test, so nothing is saved.
    if (nIndex >= 0 && nIndex <= attrs.m_staticServiceList.size() && m_service != null)
    {
      // An index equal to the size appends, which lets a new service be saved by setting
      // m_objectIndex to the list size first.
      if (nIndex == attrs.m_staticServiceList.size())
      {
        // add this element to the vector list
        attrs.m_staticServiceList.addElement(m_service.getCurrentAttributes());
      }
      else
      {
        attrs.m_staticServiceList.setElementAt(m_service.getCurrentAttributes(),
            nIndex);
      }
    }
  }

  /**
   * Removes the specific service in the compound list.
   * 
   * @param nIndex
   *          Index of the service to be removed
   */
  public void removeServiceAt(int nIndex)
  {
    StaticServicesAttributes attrs = (StaticServicesAttributes) getCurrentAttributes();
    if (s_log.isDebugEnabled())
    {
      s_log.debug("Size of the services list "
          + attrs.m_staticServiceList.size());
    }

    // Indexes at or past the end are ignored; negative ones reach remove and throw.
    if (nIndex >= attrs.m_staticServiceList.size())
    {
      return;
    }
    if (s_log.isDebugEnabled())
    {
      StaticServiceAttributes removeAttrs = (StaticServiceAttributes) attrs.m_staticServiceList
          .elementAt(nIndex);
      s_log.debug("Removing service: " + removeAttrs.toString());
    }
    attrs.m_staticServiceList.remove(nIndex);
  }

  /**
   * Removes all elements in the compound list.
   */
  public void removeAllElements()
  {
    ((StaticServicesAttributes) getCurrentAttributes()).m_staticServiceList
        .removeAllElements();
  }

  /**
   * Add a new StaticService object to the compound list.
   * 
   * @param staticService
   *          Service to be added
   */
  public void addService(StaticService staticService)
  {
    ((StaticServicesAttributes) getCurrentAttributes()).m_staticServiceList
        .addElement((StaticServiceAttributes) staticService
            .getCurrentAttributes());
  }
}
