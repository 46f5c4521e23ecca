/*
 * Base for views that render part of a baseline page: each one is bound to a BaselinePageView,
 * takes its locale from that page, and loads the BaselineMsg bundle for that locale.
 */
package oracle.sysman.db.bsln;

import java.util.Locale;
import java.util.ResourceBundle;

public class BaselineContentView
{
  protected BaselinePageView m_pageView;
  static Class baselineMsgClass;

  public final ResourceBundle getBundle()
  {
    // The bundle is resolved again on each call, so it follows whatever locale the page view
    // reports at that time.
    return ResourceBundle.getBundle((baselineMsgClass == null ? (baselineMsgClass=classForName("oracle.sysman.db.bsln.BaselineMsg")):baselineMsgClass).getName(), getLocale());
  }

  public final Locale getLocale()
  {
    return m_pageView.getLocale();
  }

  protected BaselineContentView(BaselinePageView baselinepageview)
  {
    m_pageView = baselinepageview;
  }

  private BaselineContentView()
  {
  }

  /**
   * Wraps ClassNotFoundException as NoClassDefFoundError so getBundle can look the class up
   * inline.
   */
  static Class classForName(String className)
  {
    Class clazz;
    try
    {
      clazz = Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
    return clazz;
  }
}
