package oracle.sysman.db.tag;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;

import oracle.cabo.ui.MutableUINode;

/**
 * Extends oracle.cabo.ui.jsps.tags.LinkTag
 */
public class LinkTag extends oracle.cabo.ui.jsps.tags.LinkTag
{
  public LinkTag()
  {
    init();
  }

  /**
   * Runs from both the constructor and release, so a reused tag holds no bean from a previous use.
   */
  protected void init()
  {
    linkBean = null;
  }

  public void release()
  {
    super.release();
    init();
  }


  protected MutableUINode createUINode()
  {
    linkBean = new LinkBean();

    return linkBean;
  }

  /**
   * Attach the request object to the LinkBean.
   *
   * @return
   * @throws JspException
   */
  public int doEndTag()
    throws JspException
  {
    // The request is attached before the base class completes the tag, because the bean needs it
    // to copy request parameters.
    HttpServletRequest request =
                       (HttpServletRequest)getPageContext().getRequest();
    linkBean.setRequest(request);

    return super.doEndTag();
  }

  /**
   * Sets the value of the attribute called "copyParams"
   *
   * @param s
   */
  public void setCopyParams(String s)
  {
    setAttributeValue(Constants.COPY_PARAMS_ATTR, s);
  }

  /**
   * Set the value of a bound attribute called "copyParams".
   * @param s
   */
  public void setCopyParamsBinding(String s)
  {
    setBoundAttributeValue(Constants.COPY_PARAMS_ATTR, parseBoundValue(s));
  }

  private LinkBean linkBean;
}
