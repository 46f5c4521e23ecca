/*
 * Holds one table cell's value and display attributes; a cell built with an item count also holds
 * that many child cells, whose data setItemAt and getItemAt read and write by index.
 */
package oracle.sysman.emo.util.stats;

public class StatsUIDCell
{
  Object data;
  boolean readOnly;
  boolean isSelected;
  boolean isRendered;
  boolean isDisabled;
  String  url;
  String  image;
  String  imageWidth;
  String  imageHeight;
  String  shortDesc;
  String  styleClass;
  String  onClick;

  StatsUIDCell[] items;

  StatsUIDCell()
  {
    this.data = null;
    // New cells are read-only and rendered, but neither selected nor disabled.
    this.readOnly = true;
    this.isSelected = false;
    this.isRendered = true;
    this.isDisabled = false;
    this.items = null;
    this.url = null;
    this.image = null;
    this.imageWidth = null;
    this.imageHeight = null;
    this.shortDesc = null;
    this.styleClass = null;
    this.onClick = null;

  }


  StatsUIDCell(int itemCount)
  {
    this();
    this.items = new StatsUIDCell[itemCount];

    for(int i = 0; i < this.items.length; i++)
    {
      this.items[i] = new StatsUIDCell();
    }

  }

  void setItemAt(Object data, int index)
  {
    this.items[index].data = data;
  }

  Object getItemAt(int index)
  {
    return this.items[index].data;
  }

}
