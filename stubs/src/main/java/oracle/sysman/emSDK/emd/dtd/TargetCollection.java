// Stand-in for the collection settings of a target at the agent (agent not available).
package oracle.sysman.emSDK.emd.dtd;

import java.util.Enumeration;
import java.util.Vector;

public class TargetCollection
{
  private String m_targetType;
  private String m_targetName;
  private Vector m_items = new Vector();

  public TargetCollection(String targetType, String targetName)
  {
    m_targetType = targetType;
    m_targetName = targetName;
  }

  public String getTargetType() { return m_targetType; }
  public String getTargetName() { return m_targetName; }

  public void addCollectionItem(CollectionItem item)
  {
    m_items.addElement(item);
  }

  public CollectionItem getCollectionItem(String name)
  {
    for (int i = 0; i < m_items.size(); i++)
    {
      CollectionItem c = (CollectionItem) m_items.elementAt(i);
      if (c.getCollName().equals(name))
        return c;
    }
    return null;
  }

  public Enumeration getCollections() { return m_items.elements(); }
  public int getNumCollItems() { return m_items.size(); }
}
