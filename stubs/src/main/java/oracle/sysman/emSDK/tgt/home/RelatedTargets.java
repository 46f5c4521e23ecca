// Stand-in for the console framework's list of the targets related to a home page's target (host not available).
package oracle.sysman.emSDK.tgt.home;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The related targets in order; each a map with keys name and type.
 */
public class RelatedTargets
{
  private final List m_targets = new ArrayList();

  public RelatedTargets()
  {
  }

  public void addRelatedTarget(String name, String type)
  {
    for (int i = 0; i < m_targets.size(); i++)
    {
      Map t = (Map) m_targets.get(i);
      if (name.equals(t.get("name")) && type.equals(t.get("type")))
        return;
    }
    Map target = new HashMap();
    target.put("name", name);
    target.put("type", type);
    m_targets.add(target);
  }

  public List getRelatedTargets()
  {
    return m_targets;
  }
}
