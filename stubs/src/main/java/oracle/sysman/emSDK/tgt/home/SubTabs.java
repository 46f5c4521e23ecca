// Stand-in for the console framework's sub-tabs of a target home page (host not available).
package oracle.sysman.emSDK.tgt.home;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svlt.PageInfo;

/**
 * The sub-tabs in order; each a map with keys text, destination and selected (the tab whose
 * destination is the current page).
 */
public class SubTabs
{
  private final List m_tabs = new ArrayList();
  private final String m_currentPath;

  public SubTabs(PageInfo info)
  {
    HttpServletRequest request = (info == null) ? null : info.getServletRequest();
    m_currentPath = (request == null) ? null : request.getRequestURI();
  }

  public void addSubTab(String text, String destination)
  {
    Map tab = new HashMap();
    tab.put("text", text);
    tab.put("destination", destination);
    String path = destination;
    if (path != null && path.indexOf('?') >= 0)
      path = path.substring(0, path.indexOf('?'));
    tab.put("selected", Boolean.valueOf(path != null && path.equals(m_currentPath)));
    m_tabs.add(tab);
  }

  public List getSubTabs()
  {
    return m_tabs;
  }

  public String toString()
  {
    return m_tabs.toString();
  }
}
