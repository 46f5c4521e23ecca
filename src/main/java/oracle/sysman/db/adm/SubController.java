package oracle.sysman.db.adm;

import java.util.Hashtable;

import oracle.sysman.emSDK.svlt.PageInfo;

/**
 * SubController is the base class for the controllers that
 * each manage a subpage. All of the subpages
 * live under the main page.
 **/

public abstract class SubController
{
  /**
   * Null until set by the constructor; a null controller is allowed, and the cache methods below
   * then become no-ops.
   */
  private DBController m_mainController = null;
  /**
   * Constructor
   * @param controller the parent DBController
   */
  public SubController (DBController controller) {
    m_mainController = controller;
  }

  /**
   * Accessor for the parent DBController
   * @return the DBController
   */
  public DBController getMainController () {
    return m_mainController;
  }

  /**
   * Get the name of the target subpage
   * @return the name of the target subpage
   */
  public abstract String getPageName ();

  /**
   * Handle the events relevant to this subcontroller
   * @param event the name of the event
   * @param pageInfo the context of the HTTP request processing.
   */
  public abstract String onEvent (String event, PageInfo pageInfo);

  /**
   *  Implemented by subclasses to process onGo events
   *  for forms in the JSP's.
   */
  public abstract void onSubmitForm(PageInfo pageInfo,Hashtable hash);

  /**
   * Set the attributes for this page
   * @param pageInfo the context of the HTTP request processing. You can get request and response in here.
   */
  public abstract void setRequestAttributes (PageInfo pageInfo);

  /**
   * Remove any cached Beans to force a re-read when
   * the page is next viewed.
   * @param pageInfo the context of the HTTP request processing.
   */
  public abstract void resetBean (PageInfo pageInfo);

  /**
   * Handle a goto request. Each page can (and should override this method
   * to do any preprocessing or otherwise adjust the target URL (particularly
   * for redirecting the user to a sub-page).
   * @param pageInfo the context of the HTTP request processing.
   */
  public String handleGoto (PageInfo pageInfo) {
    // Returns the raw "pageName" request parameter, which may be null or empty when the request
    // does not carry it.
    String targetPage = pageInfo.getServletRequest ().getParameter("pageName");

    return targetPage;
  }

  /**
   * Get a cached java bean there is one in the session.
   * Uses the main controller to do it
   * @param pageInfo the context of the HTTP request processing.
   * @param cachedObjName the name of the cached objct.
   * @return return the cached bean one was found, or null
   */
  public Object getCachedObject (PageInfo pageInfo, String cachedObjName) {
    Object bean = null;
    // With no main controller there is no session cache to read, so null is returned as for a
    // cache miss.
    if (m_mainController != null) {
      bean = m_mainController.getCachedObject(pageInfo, cachedObjName);
    }
    return bean;
  }

  /**
   * Set a cached java bean in the session context.
   * Uses the main controller to do it
   * @param pageInfo the context of the HTTP request processing.
   * @param cachedObjName the name of the bean
   * @param bean the bean itself.
   */
  public void setCachedObject (PageInfo pageInfo, String cachedObjName, Object bean) {
    // Without a main controller the bean is silently not stored, so a later getCachedObject
    // returns null.
    if (m_mainController != null) {
      m_mainController.setCachedObject(pageInfo, cachedObjName, bean);
    }
  }

  /**
   * Remove a cached java bean from the session context.
   * Uses the main controller to do it
   * @param pageInfo the context of the HTTP request processing.
   * @param cachedObjName the name of the bean
   */
  public void removeCachedObject (PageInfo pageInfo, String cachedObjName) {
    // Like the other cache helpers this does nothing when no main controller was supplied.
    if (m_mainController != null)
      m_mainController.removeCachedObject(pageInfo, cachedObjName);
  }
}
