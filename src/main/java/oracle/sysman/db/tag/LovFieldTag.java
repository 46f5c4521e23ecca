package oracle.sysman.db.tag;

import javax.servlet.http.HttpServletRequest;

/**
 * Extends oracle.cabo.ui.jsps.tags.LovFieldTag to support window height and width.
 */
public class LovFieldTag extends oracle.cabo.ui.jsps.tags.LovFieldTag
{
  /**
   * Override. Specifies the destination in the form of LOVURL. Concatenates context root
   * and calls appropriate launchLov javascript function.
   *
   * @param dest JSP URL to launch.
   */
  public void setLovDest(String dest)
  {
    // The destination is built at the moment this setter runs. windowWidth and windowHeight count
    // only if they were set before it.
    HttpServletRequest request = (HttpServletRequest)getPageContext().getRequest();

    String uri = null;

    // Both sizes must be set to be passed on. For example, context "/em", dest "/lov.jsp", 400 and
    // 300 give javascript:launchLov('/em/lov.jsp',400,300).
    if((windowWidth != null) && (windowHeight != null))
      uri = "javascript:launchLov('" + request.getContextPath() + dest+"'," + windowWidth + "," + windowHeight + ")";
    else
      uri = "javascript:launchLov('" + request.getContextPath() + dest+ "')";

    setDestination(uri);
  }

  public void setWindowWidth(String windowWidth)
  {
    this.windowWidth = windowWidth;
  }

  public void setWindowHeight(String windowHeight)
  {
    this.windowHeight = windowHeight;
  }

  protected void init()
  {
    windowWidth  = null;
    windowHeight = null;
  }

  public void release()
  {
    super.release();
    init();
  }

  // Instance variables
  private String windowWidth;
  private String windowHeight;

}
