/*
 * JSP tag that creates an ImageMapBean and configures it. name, width and height are held on the
 * tag and copied onto the bean in doEndTag, along with the request's context path. imageKey and
 * the hot areas are stored as node attributes, literal or bound, for the bean to resolve when it
 * renders.
 */
package oracle.sysman.db.tag;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.jsps.tags.BaseUINodeTag;

/**
 * Tag for ImageMap
 * @see ImageMapBean
 */
public class ImageMapTag extends BaseUINodeTag
{
  protected ImageMapBean imageMapBean;
  protected String name;
  protected String width;
  protected String height;

  protected void init()
  {
    imageMapBean = null;
    name = null;
    width = null;
    height = null;
  }

  public ImageMapTag()
  {
    init();
  }

  public void release()
  {
    super.release();

    init();
  }

  protected MutableUINode createUINode()
  {
    imageMapBean = new ImageMapBean();

    return imageMapBean;
  }

  public int doEndTag()
    throws JspException
  {
    HttpServletRequest request =
                       (HttpServletRequest)getPageContext().getRequest();

    // Copied at the end of the tag, so the bean receives whatever values the tag's attribute
    // setters stored.
    imageMapBean.setContextPath(request.getContextPath());

    imageMapBean.setName(name);
    imageMapBean.setWidth(width);
    imageMapBean.setHeight(height);

    return super.doEndTag();
  }

  public void setName(String s)
  {
    name = s;
  }

  public void setWidth(String s)
  {
    width = s;
  }

  public void setHeight(String s)
  {
    height = s;
  }

  public void setImageKey(String s)
  {
    setAttributeValue(Constants.IMAGE_KEY_ATTR, s);
  }

  public void setImageKeyBinding(String s)
  {
    setBoundAttributeValue(Constants.IMAGE_KEY_ATTR, parseBoundValue(s));
  }

  public void setHotAreasBinding(String s)
  {
    setBoundAttributeValue(Constants.HOTAREAS_ATTR, parseBoundValue(s));
  }

}
