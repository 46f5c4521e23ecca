// Stand-in for the UI framework's simple tree node data object (framework not available).
package oracle.cabo.ui.data.tree;

import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;

/**
 * A tree node: its values ("text", "destination", "expandable" ...) plus its child nodes under
 * "nodes".
 */
public class SimpleTreeData extends DictionaryData
{
  public SimpleTreeData()
  {
    super();
  }

  public void setText(String text)
  {
    put("text", text);
  }

  public String getText()
  {
    return (String)get("text");
  }

  public void setDestination(String destination)
  {
    put("destination", destination);
  }

  public String getDestination()
  {
    return (String)get("destination");
  }

  /** "expanded", "collapsed" or "noChildren". */
  public void setExpandable(String expandable)
  {
    put("expandable", expandable);
  }

  public String getExpandable()
  {
    return (String)get("expandable");
  }

  public void addChild(SimpleTreeData child)
  {
    ListDataObjectList children = (ListDataObjectList)get("nodes");
    if (children == null)
    {
      children = new ListDataObjectList();
      put("nodes", children);
    }
    children.addItem(child);
  }

  public DataObjectList getChildren()
  {
    return (DataObjectList)get("nodes");
  }
}
