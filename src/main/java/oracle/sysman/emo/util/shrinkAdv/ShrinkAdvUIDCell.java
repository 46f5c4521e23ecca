package oracle.sysman.emo.util.shrinkAdv;

/**
 * Represents a Cell in ShrinkAdvUID
 */
public class ShrinkAdvUIDCell 
{
  // used if columnType is composite
  ShrinkAdvUIDCell[] items;
  Object data = null;
  boolean readOnly = true;
  boolean isSelected = false;
  boolean isRendered = true;
  boolean isDisabled = false;

  String url;
  String image;
  String imageWidth;
  String imageHeight;
  String shortDesc;
  String styleClass;
  String onClick;

  ShrinkAdvUIDCell()
  {
    items = null;
    url = null;
    image = null;
    imageWidth = null;
    imageHeight = null;
    shortDesc = null;
    styleClass = null;
    onClick = null;
  }

  /**
   * Items are plain cells with no items of their own, so composite nesting is one level deep; a
   * negative itemCount throws NegativeArraySizeException.
   */
  ShrinkAdvUIDCell(int itemCount)
  {
    this();
    items = new ShrinkAdvUIDCell[itemCount];
    for (int i = 0; i < itemCount; ++i)
      items[i] = new ShrinkAdvUIDCell();
  }
  /**
   * set data of the item at itemIndex
   * @param data new value of the item
   * @param itemIndex
   */
  void setItemAt(Object data, int itemIndex)
  {
    // Only valid for cells made with an item count; on a plain cell items is null.
    items[itemIndex].data  = data;
  }

  /**
   * get data of the item at itemIndex
   * @param itemIndex
   * @return data of the specific item
   */
  Object getItemAt(int itemIndex)
  {
    return items[itemIndex].data;
  }

}
