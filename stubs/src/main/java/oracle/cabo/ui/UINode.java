// Stand-in for the UI framework's node interface (framework not available).
package oracle.cabo.ui;

import java.io.IOException;

/**
 * A node of a page's UI tree: attributes and children; nothing renders it here.
 */
public interface UINode
{
  public String getLocalName();

  public Object getAttributeValue(RenderingContext context, AttributeKey key);

  public int getIndexedChildCount(RenderingContext context);

  public UINode getIndexedChild(RenderingContext context, int index);

  public UINode getNamedChild(RenderingContext context, String name);

  public void render(RenderingContext context) throws IOException;
}
