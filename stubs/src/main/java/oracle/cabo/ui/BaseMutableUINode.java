// Stand-in for the UI framework's base node with settable attributes and children (framework not available).
package oracle.cabo.ui;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import oracle.cabo.ui.data.BoundValue;

/**
 * A UI node holding its attributes (attribute key to value), its indexed children and its named
 * children. Nothing renders it: render does nothing, subclasses that write raw markup override it.
 */
public class BaseMutableUINode implements MutableUINode
{
  public BaseMutableUINode()
  {
    this(null, null);
  }

  public BaseMutableUINode(String namespace, String localName)
  {
    _namespace = namespace;
    _localName = localName;
  }

  public String getNamespaceURI()
  {
    return _namespace;
  }

  public String getLocalName()
  {
    return _localName;
  }

  public Object getAttributeValue(AttributeKey key)
  {
    return (key == null) ? null : _attributes.get(key);
  }

  /**
   * The value of the attribute; a bound value is resolved against the context.
   */
  public Object getAttributeValue(RenderingContext context, AttributeKey key)
  {
    Object value = getAttributeValue(key);
    if (value instanceof BoundValue)
      return ((BoundValue)value).getValue(context);
    return value;
  }

  public void setAttributeValue(AttributeKey key, Object value)
  {
    if (key == null)
      return;
    if (value == null)
      _attributes.remove(key);
    else
      _attributes.put(key, value);
  }

  /**
   * The attribute keys this node holds a value for.
   */
  public Enumeration getAttributeNames()
  {
    return _attributes.keys();
  }

  public void addIndexedChild(UINode child)
  {
    if (child != null)
      _children.addElement(child);
  }

  public void addIndexedChild(int index, UINode child)
  {
    if (child != null)
      _children.insertElementAt(child, index);
  }

  public void removeIndexedChild(int index)
  {
    _children.removeElementAt(index);
  }

  public void clearIndexedChildren()
  {
    _children.removeAllElements();
  }

  public int getIndexedChildCount()
  {
    return _children.size();
  }

  public int getIndexedChildCount(RenderingContext context)
  {
    return _children.size();
  }

  public UINode getIndexedChild(int index)
  {
    return (index < 0 || index >= _children.size()) ? null : (UINode)_children.elementAt(index);
  }

  public UINode getIndexedChild(RenderingContext context, int index)
  {
    return getIndexedChild(index);
  }

  public void setNamedChild(String name, UINode child)
  {
    if (name == null)
      return;
    if (child == null)
      _namedChildren.remove(name);
    else
      _namedChildren.put(name, child);
  }

  public UINode getNamedChild(String name)
  {
    return (name == null) ? null : (UINode)_namedChildren.get(name);
  }

  public UINode getNamedChild(RenderingContext context, String name)
  {
    return getNamedChild(name);
  }

  public Enumeration getNamedChildNames()
  {
    return _namedChildren.keys();
  }

  public void render(RenderingContext context) throws IOException
  {
    render(context, this);
  }

  /**
   * The page renderer is not part of this build; a node writes nothing by itself.
   */
  public void render(RenderingContext context, UINode node) throws IOException
  {
  }

  public String toString()
  {
    String name = (_localName == null) ? getClass().getName() : _localName;
    return name + _attributes;
  }

  private String _namespace;
  private String _localName;
  private Hashtable _attributes = new Hashtable();
  private Vector _children = new Vector();
  private Hashtable _namedChildren = new Hashtable();
}
