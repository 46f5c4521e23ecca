// Stand-in for the UI framework's plain text node (framework not available).
package oracle.cabo.ui;

import java.io.IOException;

/**
 * A node that stands for a piece of text.
 */
public class TextNode implements UINode
{
  public TextNode(String text)
  {
    _text = text;
  }

  public String getText()
  {
    return _text;
  }

  public String getLocalName()
  {
    return null;
  }

  public Object getAttributeValue(RenderingContext context, AttributeKey key)
  {
    return UIConstants.TEXT_ATTR.equals(key) ? _text : null;
  }

  public int getIndexedChildCount(RenderingContext context)
  {
    return 0;
  }

  public UINode getIndexedChild(RenderingContext context, int index)
  {
    return null;
  }

  public UINode getNamedChild(RenderingContext context, String name)
  {
    return null;
  }

  public void render(RenderingContext context) throws IOException
  {
  }

  public String toString()
  {
    return _text;
  }

  private String _text;
}
