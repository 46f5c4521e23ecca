// Stand-in for the network object library's list of descriptions of one net service.
package oracle.net.common.netObject;

import java.util.Vector;

public class DList
{
  private Vector m_list = new Vector();

  public DList()
  {
  }

  public int getListSize()
  {
    return m_list.size();
  }

  public Description getElementAt(int i)
  {
    return (Description) m_list.elementAt(i);
  }

  public void addListElement(Description d)
  {
    m_list.addElement(d);
  }

  public void removeListElement(Description d)
  {
    m_list.removeElement(d);
  }
}
