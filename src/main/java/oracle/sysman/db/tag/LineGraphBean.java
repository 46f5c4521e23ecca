/*
 * Renders an embed element for an SVG line graph whose src is the SVG path under the context path,
 * with the chart's settings carried as query parameters. render first resolves each attribute,
 * literal or bound, into the public fields through setupAttributes. getHtml then turns each set
 * field into a parameter and writes the markup raw. The request supplied by the tag adds the
 * client's locale and any datasource parameter. dataSrcKey is the only required attribute.
 */
package oracle.sysman.db.tag;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Date;
import java.util.Locale;
import java.util.StringTokenizer;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.BaseMutableUINode;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.BoundValue;

public class LineGraphBean extends BaseMutableUINode
{
  protected static final String NAMESPACE = "http://xmlns.oracle.com/oem/ui/beans";
  protected static final String LOCALNAME = "lineGraph";

  public LineGraphBean()
  {
    super(NAMESPACE, LOCALNAME);
  }

  protected String getHtml()
  {
    //SVG graph Constants
    String SVG_PREFIX          = "/console/database/util/SVG?";

    StringBuffer sb = new StringBuffer();

    //Get timestamp
    Date tDate =  new Date();
    Long lDate = new Long(tDate.getTime());
    String sTimeStamp = lDate.toString();

    sb.append("<embed ");

    // chartName becomes both the element's name attribute and the chartName parameter, so both
    // appear only when it is set.
    if (chartName != null)
    {
      sb.append("name=\"");
      sb.append(chartName);
      sb.append("\" ");
    }

    sb.append("src=\"" + contextPath + SVG_PREFIX);

    // dataSrc always comes first, directly after the ?, which is why each later parameter starts
    // with &; for dataSrcKey k and windowWidth 400 the URL ends in dataSrc=k&width=400.
    sb.append("dataSrc=");
    sb.append(dataSrcKey);

    if (chartName != null)
    {
      sb.append("&chartName=");
      sb.append(chartName);
    }

    // windowWidth and windowHeight become width and height query parameters for the graph source,
    // while viewportWidth and viewportHeight below become the element's own width and height
    // attributes.
    if (windowWidth  != null)
    {
      sb.append("&width=");
      sb.append(windowWidth);
    }

    if (windowHeight != null)
    {
      sb.append("&height=");
      sb.append(windowHeight);
    }

    // Each optional setting is added only when set, so an unset attribute leaves its parameter out
    // entirely.
    if (stacked != null)
    {
      sb.append("&stacked=");
      sb.append(stacked);
    }

    if (hideXLabels != null)
    {
      sb.append("&hideXLabels=");
      sb.append(hideXLabels);
    }

    if (preserveAspectRatio != null)
    {
      sb.append("&preserveAspectRatio=");
      sb.append(preserveAspectRatio);
    }

    if (legendColumns != null)
    {
      sb.append("&legendColumns=");
      sb.append(legendColumns);
    }

    if (legendPos != null)
    {
      sb.append("&legendPos=");
      sb.append(legendPos);
    }

    if (updateInterval != null)
    {
      sb.append("&updateInterval=");
      sb.append(updateInterval);
    }

    if (timeClick != null)
    {
      sb.append("&timeClick=");
      sb.append(timeClick);
    }

    HttpServletRequest httpServletRequest = m_request;
    // Without a request from the tag, no locale or datasource parameters are added. Locale getters
    // return empty strings rather than null, so language, country and variant are all appended
    // whenever a request exists, possibly empty, as in country= for a language-only locale.
    if(httpServletRequest != null){
      //Locale
      Locale locale = httpServletRequest.getLocale();
      if(locale.getLanguage() != null)
        sb.append("&language=" + locale.getLanguage());
      if(locale.getCountry() != null)
        sb.append("&country=" + locale.getCountry());
      if(locale.getVariant() != null)
        sb.append("&variant=" + locale.getVariant());
      // The incoming request's datasource parameter is passed on URL-encoded as UTF-8, so a value
      // a b&c arrives as a+b%26c.
      String db = httpServletRequest.getParameter("datasource");
      if (db != null)
        sb.append("&datasource=" + encodeParam(db));
    }

    sb.append("\"\n");
    sb.append("type=\"image/svg+xml\"");

    if (viewportWidth  != null)
    {
      sb.append(" width=\"");
      sb.append(viewportWidth);
      sb.append("\"");
    }

    if (viewportHeight != null)
    {
      sb.append(" height=\"");
      sb.append(viewportHeight);
      sb.append("\"");
    }

    sb.append(" pluginspage=\"http://www.adobe.com/svg/viewer/install/\"");

    sb.append(">\n");

    return sb.toString();
  }

  /**
   * Every Java platform must support UTF-8, so the UnsupportedEncodingException branch is not
   * expected to run; if it did, it is rethrown as a RuntimeException.
   */
  private static String encodeParam(String s)
  {
    try
    {
      return URLEncoder.encode(s, "UTF-8");
    }
    catch (UnsupportedEncodingException e)
    {
      throw new RuntimeException(e.toString());
    }
  }

  /**
   * Adds up the comma-separated integers in windowHeight and returns the total as a string, so
   * "100,50" gives "150"; a null windowHeight throws NullPointerException, and a non-numeric token
   * or one with spaces, such as " 50", throws NumberFormatException.
   */
  protected String sumHeights()
  {
    String summation = "";
    int sum = 0;

    StringTokenizer st = new StringTokenizer(windowHeight,",");

    int size = st.countTokens();

    for (int i = 0; i < size; i++)
      sum += Integer.parseInt(st.nextToken());

    summation = (Integer.valueOf(""+sum)).toString();

    return summation;
  }

  public void setContextPath(String s)
  {
    contextPath = s;
  }

  public void setPluginEnabled(boolean pluginEnabled)
  {
    this.pluginEnabled = pluginEnabled;
  }

  public void setRequest(HttpServletRequest request)
  {
    m_request = request;
  }

  public void setServletContext(ServletContext servletContext)
  {
    m_servletContext = servletContext;
  }

  /**
   * Returns the attribute's literal value, or for a BoundValue the value it yields in this
   * rendering context.
   */
  private Object _getAttributeValue(RenderingContext context, AttributeKey key)
  {
    Object value = getAttributeValue(key);
    if (value instanceof BoundValue)
      return ((BoundValue)value).getValue(context);
    else
      return value;
  }

  /**
   * Resolves an attribute and checks that it is a String. A missing value returns null when
   * optional and otherwise throws RuntimeException naming the attribute. Any non-String value
   * throws, whether optional or not.
   */
  private String _getStringAttributeValue(RenderingContext context, AttributeKey key, boolean optional)
  {
    Object value = _getAttributeValue(context, key);
    if (value == null)
    {
      if (optional)
        return null;
      else
        throw new RuntimeException(key.getAttributeName() + " not set");
    }
    else if (!(value instanceof String))
    {
      throw new RuntimeException(key.getAttributeName() + " is not an instance of " +
                                 String.class.getName());
    }
    return (String) value;
  }

  /**
   * Refreshes every field at each render, so bound values reflect the current context; a missing
   * dataSrcKey stops rendering with an exception, while any other unset attribute becomes null and
   * is left out of the output.
   */
  private void setupAttributes(RenderingContext context)
  {
    chartName       = _getStringAttributeValue(context, Constants.CHART_NAME_ATTR, true);

    dataSrcKey      = _getStringAttributeValue(context, Constants.DATASRC_KEY_ATTR, false);

    windowWidth     = _getStringAttributeValue(context, Constants.WINDOW_WIDTH_ATTR, true);
    windowHeight    = _getStringAttributeValue(context, Constants.WINDOW_HEIGHT_ATTR, true);

    viewportWidth   = _getStringAttributeValue(context, Constants.VIEWPORT_WIDTH_ATTR, true);
    viewportHeight  = _getStringAttributeValue(context, Constants.VIEWPORT_HEIGHT_ATTR, true);

    stacked         = _getStringAttributeValue(context, Constants.STACKED_ATTR, true);
    hideXLabels     = _getStringAttributeValue(context, Constants.HIDE_X_LABELS_ATTR, true);

    preserveAspectRatio = _getStringAttributeValue(context, Constants.PRESERVE_ASPECT_RATIO_ATTR, true);

    legendColumns   = _getStringAttributeValue(context, Constants.LEGEND_COLUMNS_ATTR, true);
    legendPos       = _getStringAttributeValue(context, Constants.LEGEND_POS_ATTR, true);

    updateInterval  = _getStringAttributeValue(context, Constants.UPDATE_INTERVAL_ATTR, true);

    timeClick       = _getStringAttributeValue(context, Constants.TIME_CLICK_ATTR, true);
  }

  /**
   * Renders the underlying HTML elements.
   * @see oracle.cabo.ui.UINode#render
   *
   * @param context the rendering context
   * @param node the node to be rendered
   * @exception java.io.IOException if there is an error outputting to the
   * rendering context
   */
  public void render(RenderingContext context, UINode node)
    throws IOException
  {
    setupAttributes(context);

    context.getOutputMethod().writeRawText(getHtml());
  }

  public String             chartName = null;
  public String             dataSrcKey = null;

  public String             windowWidth = null;
  public String             windowHeight = null;

  public String             viewportWidth = null;
  public String             viewportHeight = null;

  public String             stacked = null;
  public String             hideXLabels = null;

  public String             legendColumns = null;
  public String             legendPos = null;

  public String             updateInterval = null;

  public String             preserveAspectRatio = null;

  public String             timeClick = null;

  public String             contextPath = "";

  public boolean            pluginEnabled = true;

  public HttpServletRequest m_request = null;
  public ServletContext     m_servletContext = null;
}
