// Stand-in for the UI framework's page event (framework not available).
package oracle.cabo.servlet.event;

import java.util.Enumeration;

import oracle.cabo.servlet.Page;

/**
 * An event a page sent: its name (the request parameter "event") and the parameters that came
 * with it.
 */
public abstract class PageEvent
{
  public static final String EVENT_PARAMETER = "event";

  protected PageEvent(Page page)
  {
    _page = page;
  }

  public Page getPage()
  {
    return _page;
  }

  public String getName()
  {
    return getParameter(EVENT_PARAMETER);
  }

  public abstract String getParameter(String name);

  public abstract String[] getParameterValues(String name);

  public abstract Enumeration getParameterNames();

  public String toString()
  {
    return "PageEvent[" + getName() + "]";
  }

  private Page _page;
}
