// Stand-in for the configuration pages' list of rows kept in a Vector (framework not available).
package oracle.sysman.eml.ecm.util;

import java.util.Vector;

import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;

public class VectorDOL implements DataObjectList
{
  private Vector m_items = new Vector();

  public void addItem(DataObject item)
  {
    m_items.addElement(item);
  }

  public int getLength()
  {
    return m_items.size();
  }

  public DataObject getItem(int index)
  {
    return (index >= 0 && index < m_items.size()) ? (DataObject) m_items.elementAt(index) : null;
  }
}
