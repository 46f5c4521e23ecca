// Stand-in for the UI framework's indexed list of data objects (framework not available).
package oracle.cabo.ui.data;

/**
 * An ordered list of data objects, read by index.
 */
public interface DataObjectList
{
  public int getLength();

  public DataObject getItem(int index);
}
