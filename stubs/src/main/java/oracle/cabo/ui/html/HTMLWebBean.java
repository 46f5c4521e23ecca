// Stand-in for the UI framework's bean for a raw HTML element (framework not available).
package oracle.cabo.ui.html;

import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.BaseWebBean;

/**
 * An HTML element of the given name with attributes and children.
 */
public class HTMLWebBean extends BaseWebBean
{
  public HTMLWebBean()
  {
    super();
  }

  public HTMLWebBean(String elementName)
  {
    super(elementName);
  }

  public String getElementName()
  {
    return getLocalName();
  }
}
