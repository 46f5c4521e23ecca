// Stand-in for the console framework's table cell holder (framework not available).
package oracle.sysman.emSDK.data;

/**
 * One cell of an in-memory table: its value and how to show it; a multi-item cell keeps one Cell
 * per item in items.
 */
public class Cell
{
  public Object data;
  public String url;
  public String image;
  public String imageWidth;
  public String imageHeight;
  public String shortDesc;
  public String styleClass;
  public Object inlineStyle;
  public String onClick;
  public Cell[] items;

  public Cell()
  {
  }

  public Cell(Object data)
  {
    this.data = data;
  }

  /** The item cell at index, created on first use. */
  public Cell getItem(int index)
  {
    if (items == null || items.length <= index)
    {
      Cell[] grown = new Cell[index + 1];
      if (items != null)
        System.arraycopy(items, 0, grown, 0, items.length);
      items = grown;
    }
    if (items[index] == null)
      items[index] = new Cell();
    return items[index];
  }

  public String toString()
  {
    return (data == null) ? "" : data.toString();
  }
}
