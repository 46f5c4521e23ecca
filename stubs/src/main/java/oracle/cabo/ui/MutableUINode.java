// Stand-in for the UI framework's changeable node interface (framework not available).
package oracle.cabo.ui;

/**
 * A UI node whose attributes and children can be set.
 */
public interface MutableUINode extends UINode
{
  public void setAttributeValue(AttributeKey key, Object value);

  public void addIndexedChild(UINode child);

  public void setNamedChild(String name, UINode child);
}
