// Stand-in for the UI framework's image bean (framework not available).
package oracle.cabo.ui.beans;

import oracle.cabo.ui.UIConstants;

/**
 * An image, optionally a link.
 */
public class ImageBean extends BaseWebBean
{
  public ImageBean()
  {
    super("image");
  }

  public ImageBean(String source)
  {
    super("image");
    setAttributeValue(UIConstants.SOURCE_ATTR, source);
  }

  public ImageBean(String source, String shortDesc)
  {
    super("image");
    setAttributeValue(UIConstants.SOURCE_ATTR, source);
    setAttributeValue(UIConstants.SHORT_DESC_ATTR, shortDesc);
  }

  public void setSource(String source)
  {
    setAttributeValue(UIConstants.SOURCE_ATTR, source);
  }

  public String getSource()
  {
    Object o = getAttributeValue(UIConstants.SOURCE_ATTR);
    return (o instanceof String) ? (String)o : null;
  }

  public void setWidth(String width)
  {
    setAttributeValue(UIConstants.WIDTH_ATTR, width);
  }

  public String getWidth()
  {
    Object o = getAttributeValue(UIConstants.WIDTH_ATTR);
    return (o instanceof String) ? (String)o : null;
  }

  public void setHeight(String height)
  {
    setAttributeValue(UIConstants.HEIGHT_ATTR, height);
  }

  public String getHeight()
  {
    Object o = getAttributeValue(UIConstants.HEIGHT_ATTR);
    return (o instanceof String) ? (String)o : null;
  }

  public void setDestination(String destination)
  {
    setAttributeValue(UIConstants.DESTINATION_ATTR, destination);
  }

  public String getDestination()
  {
    Object o = getAttributeValue(UIConstants.DESTINATION_ATTR);
    return (o instanceof String) ? (String)o : null;
  }
}
