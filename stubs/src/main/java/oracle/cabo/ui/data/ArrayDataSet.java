// Stand-in for the UI framework's array-backed data set (framework not available).
package oracle.cabo.ui.data;

import oracle.cabo.ui.RenderingContext;

/**
 * A data set over a fixed array of data objects; as a data object it answers from its first row.
 */
public class ArrayDataSet implements DataSet
{
  public ArrayDataSet(DataObject[] data)
  {
    _data = (data == null) ? new DataObject[0] : data;
  }

  public int getLength()
  {
    return _data.length;
  }

  public DataObject getItem(int index)
  {
    if (index < 0 || index >= _data.length)
      return null;
    return _data[index];
  }

  public Object selectValue(RenderingContext context, Object select)
  {
    DataObject row = getItem(0);
    return (row == null) ? null : row.selectValue(context, select);
  }

  private DataObject[] _data;
}
