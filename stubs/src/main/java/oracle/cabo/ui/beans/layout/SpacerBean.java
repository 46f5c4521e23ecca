// Stand-in for the UI framework's spacer bean (framework not available).
package oracle.cabo.ui.beans.layout;

import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.BaseWebBean;

/**
 * Empty space of a width and height in pixels.
 */
public class SpacerBean extends BaseWebBean
{
  public SpacerBean()
  {
    super("spacer");
  }

  public SpacerBean(int width, int height)
  {
    super("spacer");
    setAttributeValue(UIConstants.WIDTH_ATTR, toInteger(width));
    setAttributeValue(UIConstants.HEIGHT_ATTR, toInteger(height));
  }

  public void setWidth(int width)
  {
    setAttributeValue(UIConstants.WIDTH_ATTR, toInteger(width));
  }

  public int getWidth()
  {
    return getIntAttribute(UIConstants.WIDTH_ATTR, -1);
  }

  public void setHeight(int height)
  {
    setAttributeValue(UIConstants.HEIGHT_ATTR, toInteger(height));
  }

  public int getHeight()
  {
    return getIntAttribute(UIConstants.HEIGHT_ATTR, -1);
  }
}
