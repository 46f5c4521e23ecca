// Stand-in for the UI framework's paged view of a data object list (framework not available).
package oracle.cabo.ui.data;

/**
 * One page (a range of at most blockSize items starting at a zero-based offset) of another list.
 */
public class PagedDataObjectList implements DataObjectList
{
  public PagedDataObjectList(DataObjectList list, int blockSize, int start)
  {
    _list = list;
    _blockSize = blockSize;
    _start = (start < 0) ? 0 : start;
  }

  public int getLength()
  {
    if (_list == null)
      return 0;
    int left = _list.getLength() - _start;
    if (left < 0)
      left = 0;
    if (_blockSize >= 0 && left > _blockSize)
      left = _blockSize;
    return left;
  }

  public DataObject getItem(int index)
  {
    if (index < 0 || index >= getLength())
      return null;
    return _list.getItem(_start + index);
  }

  public int getStart()
  {
    return _start;
  }

  public int getBlockSize()
  {
    return _blockSize;
  }

  private DataObjectList _list;
  private int _blockSize;
  private int _start;
}
