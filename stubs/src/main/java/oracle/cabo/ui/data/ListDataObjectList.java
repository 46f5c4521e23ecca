// Stand-in for the UI framework's list-backed data object list (framework not available).
package oracle.cabo.ui.data;

import java.io.Serializable;
import java.util.List;
import java.util.Vector;

/**
 * A data object list kept in a growable list.
 */
public class ListDataObjectList implements DataObjectList, Serializable
{
  public ListDataObjectList()
  {
    _list = new Vector();
  }

  public int getLength()
  {
    return _list.size();
  }

  public DataObject getItem(int index)
  {
    if (index < 0 || index >= _list.size())
      return null;
    return (DataObject)_list.get(index);
  }

  public void addItem(DataObject item)
  {
    _list.add(item);
  }

  public void insertItem(DataObject item, int index)
  {
    _list.add(index, item);
  }

  public DataObject removeItem(int index)
  {
    return (DataObject)_list.remove(index);
  }

  public void clear()
  {
    _list.clear();
  }

  public String toString()
  {
    return _list.toString();
  }

  private List _list;
}
