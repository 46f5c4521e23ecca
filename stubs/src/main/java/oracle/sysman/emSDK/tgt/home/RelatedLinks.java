// Stand-in for the console framework's "Related Links" section of a target home page (host not available).
package oracle.sysman.emSDK.tgt.home;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The related links in the order added; each a map with keys text, description, destination.
 */
public class RelatedLinks
{
  private final List m_links = new ArrayList();

  public RelatedLinks()
  {
  }

  public void addRelatedLink(String text, String description, String destination)
  {
    Map link = new HashMap();
    link.put("text", text);
    link.put("description", description);
    link.put("destination", destination);
    m_links.add(link);
  }

  public List getRelatedLinks()
  {
    return m_links;
  }

  public String toString()
  {
    return m_links.toString();
  }
}
