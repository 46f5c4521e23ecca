/*
 * JSP tag that creates a LineGraphBean and stores the graph's settings on it as node attributes.
 * Each setting has a pair of setters: one for a literal string and one, suffixed Binding, for an
 * expression parsed into a BoundValue that the bean evaluates when it renders. In doEndTag the tag
 * also hands the bean the request, its context path, the servlet context and a plugin flag read
 * from the session, before the base class completes the tag. release clears the bean reference, so
 * a reused tag instance starts without one.
 */
package oracle.sysman.db.tag;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspException;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.jsps.tags.BaseUINodeTag;

public class LineGraphTag extends BaseUINodeTag
{
  protected LineGraphBean lineGraphBean;

  protected void init()
  {
    lineGraphBean = null;
  }

  public LineGraphTag()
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
    lineGraphBean = new LineGraphBean();

    return lineGraphBean;
  }

  public int doEndTag()
    throws JspException
  {
    HttpServletRequest request =
                       (HttpServletRequest)getPageContext().getRequest();
    // getSession(true) creates a session when the request has none, so the svgVersion lookup below
    // always has a session to read.
    HttpSession session = request.getSession(true);

    lineGraphBean.setContextPath(request.getContextPath());

    String svgVersion = (String) session.getAttribute("svgVersion");
    // The flag is true only when the session holds an svgVersion string containing Adobe; a
    // missing attribute gives false, and a value that is not a String fails the cast with
    // ClassCastException.
    lineGraphBean.setPluginEnabled(((svgVersion != null) &&
                                    (svgVersion.indexOf("Adobe") != -1)));

    // The request lets the bean add locale and datasource parameters to the graph URL; without it
    // they are left out.
    lineGraphBean.setRequest(request);
    lineGraphBean.setServletContext(getPageContext().getServletContext());

    return super.doEndTag();
  }

  /**
   * Both setters of each pair write the same attribute key, and the bean resolves whichever value
   * is stored when it renders.
   */
  public void setChartName(String s)
  {
    setAttributeValue(Constants.CHART_NAME_ATTR, s);
  }

  public void setChartNameBinding(String s)
  {
    setBoundAttributeValue(Constants.CHART_NAME_ATTR, parseBoundValue(s));
  }

  /**
   * dataSrcKey is the one attribute the bean requires, so the page must set it through one of
   * these two setters or rendering throws.
   */
  public void setDataSrcKey(String s)
  {
    setAttributeValue(Constants.DATASRC_KEY_ATTR, s);
  }

  public void setDataSrcKeyBinding(String s)
  {
    setBoundAttributeValue(Constants.DATASRC_KEY_ATTR, parseBoundValue(s));
  }

  public void setWindowWidth(String s)
  {
    setAttributeValue(Constants.WINDOW_WIDTH_ATTR, s);
  }

  public void setWindowWidthBinding(String s)
  {
    setBoundAttributeValue(Constants.WINDOW_WIDTH_ATTR, parseBoundValue(s));
  }

  public void setWindowHeight(String s)
  {
    setAttributeValue(Constants.WINDOW_HEIGHT_ATTR, s);
  }

  public void setWindowHeightBinding(String s)
  {
    setBoundAttributeValue(Constants.WINDOW_HEIGHT_ATTR, parseBoundValue(s));
  }

  public void setViewportWidth(String s)
  {
    setAttributeValue(Constants.VIEWPORT_WIDTH_ATTR, s);
  }

  public void setViewportWidthBinding(String s)
  {
    setBoundAttributeValue(Constants.VIEWPORT_WIDTH_ATTR, parseBoundValue(s));
  }

  public void setViewportHeight(String s)
  {
    setAttributeValue(Constants.VIEWPORT_HEIGHT_ATTR, s);
  }

  public void setViewportHeightBinding(String s)
  {
    setBoundAttributeValue(Constants.VIEWPORT_HEIGHT_ATTR, parseBoundValue(s));
  }

  public void setStacked(String s)
  {
    setAttributeValue(Constants.STACKED_ATTR, s);
  }

  public void setStackedBinding(String s)
  {
    setBoundAttributeValue(Constants.STACKED_ATTR, parseBoundValue(s));
  }

  public void setHideXLabels(String s)
  {
    setAttributeValue(Constants.HIDE_X_LABELS_ATTR, s);
  }

  public void setHideXLabelsBinding(String s)
  {
    setBoundAttributeValue(Constants.HIDE_X_LABELS_ATTR, parseBoundValue(s));
  }

  public void setPreserveAspectRatio(String s)
  {
    setAttributeValue(Constants.PRESERVE_ASPECT_RATIO_ATTR, s);
  }

  public void setPreserveAspectRatioBinding(String s)
  {
    setBoundAttributeValue(Constants.PRESERVE_ASPECT_RATIO_ATTR, parseBoundValue(s));
  }

  public void setLegendPos(String s)
  {
    setAttributeValue(Constants.LEGEND_POS_ATTR, s);
  }

  public void setLegendPosBinding(String s)
  {
    setBoundAttributeValue(Constants.LEGEND_POS_ATTR, parseBoundValue(s));
  }

  public void setLegendColumns(String s)
  {
    setAttributeValue(Constants.LEGEND_COLUMNS_ATTR, s);
  }

  public void setLegendColumnsBinding(String s)
  {
    setBoundAttributeValue(Constants.LEGEND_COLUMNS_ATTR, parseBoundValue(s));
  }

  public void setUpdateInterval(String s)
  {
    setAttributeValue(Constants.UPDATE_INTERVAL_ATTR, s);
  }

  public void setUpdateIntervalBinding(String s)
  {
    setBoundAttributeValue(Constants.UPDATE_INTERVAL_ATTR, parseBoundValue(s));
  }

  public void setTimeClick(String s)
  {
    setAttributeValue(Constants.TIME_CLICK_ATTR, s);
  }

  public void setTimeClickBinding(String s)
  {
    setBoundAttributeValue(Constants.TIME_CLICK_ATTR, parseBoundValue(s));
  }

}
