/*
 * Builds the breadcrumb trail and the related links for the baseline pages. getNavigatorPath sends
 * the eight known page names to _getNavigatorPath. That method starts every trail with three fixed
 * selection links plus the target links, then adds parent pages, and ends with the current page
 * title. Each parent entry gets a console URL that carries chosen parameters from the request's
 * result data. Titles are localized from BaselineMsg, and some are filled with the baseline name
 * taken from the "baselinePageView" request attribute. getRelatedLinks gives links only for the
 * system status page.
 */
package oracle.sysman.db.bsln;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.nav.BaseLinkFactory;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.LinkUtil;
import oracle.sysman.emSDK.nav.SelectionLink;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;

public class BaselineLinkFactory extends BaseLinkFactory
{
  /**
   * Lazily filled cache of the BaselineMsg class, shared by the static and instance lookups.
   */
  static Class baselineMsgClass;
  
  public BaselineLinkFactory()
  {
    // The name matches the "baselines/" prefix of every page name handled below.
    setName("baselines");
  }

  public Link[] getNavigatorPath(ServletContext context,
      HttpServletRequest request, Link link)
  {
    Object obj = null;
    Vector links = new Vector();
    String pageName = link.getName();
    // Only these eight pages get a built trail; each one has its own branch in _getNavigatorPath.
    if ("baselines/systemStatus".equals(pageName)
        || "baselines/allBaselines".equals(pageName)
        || "baselines/normalizedBaseline".equals(pageName)
        || "baselines/configureNormalization".equals(pageName)
        || "baselines/configureCustomNormalization".equals(pageName)
        || "baselines/defineBaseline".equals(pageName)
        || "baselines/baselineThresholds".equals(pageName)
        || "baselines/supplyBaselineParameters".equals(pageName))
      return _getNavigatorPath(context, request, link, links);
    // For any other page, links is still empty here, so an empty array is returned.
    Link[] alink = new Link[links.size()];
    links.copyInto(alink);
    return alink;
  }

  public static Link[] getRelatedLinks(PageInfo pageInfo)
  {
    // Starts as an empty array, so every path other than systemStatus gets zero links.
    Link[] alink = new Link[0];
    String path = pageInfo.getPath();
    HttpServletRequest request = pageInfo.getServletRequest();
    ResourceBundle bundle = ResourceBundle.getBundle((baselineMsgClass == null ? 
    		 (baselineMsgClass=classForName("oracle.sysman.db.bsln.BaselineMsg")):baselineMsgClass).getName(), request.getLocale());
    if ("baselines/systemStatus".equals(path))
    {
      // Query parameters are copied over the page properties, so a request value wins when both
      // share a key. Removing "bsln" keeps it out of the map given to both destinations.
      HashMap params = new HashMap(pageInfo.getProperties());
      params.putAll(pageInfo.getQueryParams());
      params.remove("bsln");
      ArrayList links = new ArrayList(2);
      Link normalizationLink = new Link();
      normalizationLink.setText(bundle.getString("TITLE_NORMALIZATION"));
      normalizationLink.setDestination(BaselineController._getPageDestination(request,
          "baselines/normalizedBaseline", params));
      links.add(normalizationLink);
      Link allBaselinesLink = new Link();
      allBaselinesLink.setText(bundle.getString("TITLE_ALLBASELINES"));
      allBaselinesLink.setDestination(BaselineController._getPageDestination(
          request, "baselines/allBaselines", params));
      links.add(allBaselinesLink);
      // The zero-length array passed in is too small, so toArray allocates a new Link[2].
      alink = (Link[]) links.toArray(alink);
    }
    return alink;
  }

  protected Link[] _getNavigatorPath(ServletContext context,
      HttpServletRequest request, Link link, Vector links)
  {
    Object obj = null;
    String pageName = link.getName();
    ResourceBundle bundle = ResourceBundle.getBundle((baselineMsgClass == null ? 
  	 (baselineMsgClass=classForName("oracle.sysman.db.bsln.BaselineMsg")):baselineMsgClass).getName(), request.getLocale());

    // Every branch keeps the same order: the shared leading links, then the parent pages, then the
    // current page title last.
    if ("baselines/systemStatus".equals(pageName))
    {
      _addPreviousLinks(context, request, link, links);
      _addCurrentLink(link, links, bundle.getString("TITLE_MANAGEBASELINING"));
    }
    else if ("baselines/allBaselines".equals(pageName))
    {
      _addPreviousLinks(context, request, link, links);
      _addPreviousLink(request, link, links,
          bundle.getString("TITLE_MANAGEBASELINING"), "baselines/systemStatus");
      _addCurrentLink(link, links, bundle
          .getString("TITLE_ALLBASELINES"));
    }
    else if ("baselines/normalizedBaseline".equals(pageName))
    {
      _addPreviousLinks(context, request, link, links);
      _addPreviousLink(request, link, links,
          bundle.getString("TITLE_MANAGEBASELINING"), "baselines/systemStatus");
      String baselineName = _getBaselineName(request);
      // A null or empty baseline name falls back to the plain normalization title, which needs no
      // name filled in.
      if (baselineName != null && baselineName.length() != 0)
        _addCurrentLink(link, links,
            bundle.getString("TITLE_NORMALIZEDBASELINE"), baselineName);
      else
        _addCurrentLink(link, links,
            bundle.getString("TITLE_NORMALIZATION"));
    }
    else if ("baselines/configureCustomNormalization".equals(pageName))
    {
      _addPreviousLinks(context, request, link, links);
      // Unlike the two-parameter default, this passes bsln as well, so the link back to the
      // baseline list also carries the baseline.
      _addPreviousLink(request, link, links, bundle
          .getString("TITLE_ALLBASELINES"), new String[] { "tgnm", "tgtp",
          "bsln" }, "baselines/allBaselines");
      // Passes ten parameters so the normalization page link keeps the metric and interval
      // settings found in the result data.
      _addPreviousLink(request, link, links, bundle
          .getString("TITLE_NORMALIZATION"), new String[] { "tgnm", "tgtp",
          "bsln", "mtrx", "ivdb", "ivde", "ivhb", "ivhe", "ndmp", "rfrt" },
          "baselines/normalizedBaseline");
      _addCurrentLink(link, links, bundle
          .getString("TITLE_CONFIGCUSTOMNORMALIZATION"), _getBaselineName(request));
    }
    else if ("baselines/configureNormalization".equals(pageName))
    {
      _addPreviousLinks(context, request, link, links);
      _addPreviousLink(request, link, links,
          bundle.getString("TITLE_MANAGEBASELINING"), "baselines/systemStatus");
      _addPreviousLink(request, link, links,
          bundle.getString("TITLE_NORMALIZATION"), new String[] {
            "tgnm", "tgtp", "bsln", "mtrx", "ivdb", "ivde", "ivhb", "ivhe",
            "ndmp", "rfrt" }, "baselines/normalizedBaseline");
      _addCurrentLink(link, links, bundle
          .getString("TITLE_CONFIGNORMALIZATION"), _getBaselineName(request));
    }
    else if ("baselines/defineBaseline".equals(pageName))
    {
      _addPreviousLinks(context, request, link, links);
      _addPreviousLink(request, link, links,
          bundle.getString("TITLE_MANAGEBASELINING"), "baselines/systemStatus");
      _addPreviousLink(request, link, links, bundle
          .getString("TITLE_ALLBASELINES"), "baselines/allBaselines");
      _addCurrentLink(link, links,
          bundle.getString("TITLE_CREATEBASELINE"));
    }
    else if ("baselines/baselineThresholds".equals(pageName))
    {
      _addPreviousLinks(context, request, link, links);
      _addPreviousLink(request, link, links,
          bundle.getString("TITLE_MANAGEBASELINING"), "baselines/systemStatus");
      _addCurrentLink(link, links, bundle
          .getString("TITLE_BASELINETHRESHOLDS"), _getBaselineName(request));
    }
    else if ("baselines/supplyBaselineParameters".equals(pageName))
    {
      _addPreviousLinks(context, request, link, links);
      _addPreviousLink(request, link, links,
          bundle.getString("TITLE_MANAGEBASELINING"), "baselines/systemStatus");
      _addPreviousLink(request, link, links, bundle
          .getString("TITLE_VIEWPARAMETERS"), new String[] { "tgnm", "tgtp",
          "bsln" }, "baselines/baselineThresholds");
      _addCurrentLink(link, links, bundle.getString("TITLE_SUPPLYPARAMETERS"), _getBaselineName(request));
    }
    // Vector.copyInto requires the array to be at least links.size() long, which this sizing
    // guarantees.
    Link[] alink = new Link[links.size()];
    links.copyInto(alink);
    return alink;
  }

  protected void _addPreviousLinks(ServletContext context,
      HttpServletRequest request, Link link, Vector links)
  {
    // These three fixed links always come first, and the target links are appended after them.
    links.addElement(new SelectionLink("/"));
    links.addElement(new SelectionLink("targets"));
    links.addElement(new SelectionLink("pref"));
    LinkUtil.addTargetLinks(context, request, link, links);
    // A size above 3 means addTargetLinks appended at least one link; the last one is relabelled
    // "L: N", where L is the localized type label and N is the target name.
    int i = links.size();
    if (i > 3)
    {
      // "target" and "type" take precedence over "tgnm" and "tgtp"; if both are absent,
      // StringBuffer appends the text "null".
      String targetName = request.getParameter("target");
      if (targetName == null)
        targetName = request.getParameter("tgnm");
      String targetType = request.getParameter("type");
      if (targetType == null)
        targetType = request.getParameter("tgtp");
      ((Link) links.elementAt(i - 1)).setText((new StringBuffer())
          .append(TargetMetricUtil.getLocalizedTargetTypeLabel(request,
              targetType)).append(": ").append(targetName).toString());
    }
  }

  protected void _addPreviousLink(HttpServletRequest request,
      Link link, Vector links, String title, String paramNames[], String pageName)
  {
    // Adds the entry the same way as a current-page title, then gives that last element a
    // destination so it links to pageName.
    _addCurrentLink(link, links, title);
    // Only the listed parameter names are taken from the request's result data to build the link's
    // query values.
    Map map = BaselineController._unmarshalParams(BaselineController._getResultData(request),
        paramNames);
    ((Link) links.lastElement()).setDestination(URLUtil.getURL((new StringBuffer())
        .append(request.getContextPath()).append("/console/")
        .append(pageName).toString(), map));
  }

  protected void _addPreviousLink(HttpServletRequest request,
      Link link, Vector links, String title, String pageName)
  {
    // By default a parent link carries only the target name and type.
    _addPreviousLink(request, link, links, title, new String[] { "tgnm",
        "tgtp" }, pageName);
  }

  protected void _addCurrentLink(Link link, Vector links, String title)
  {
    LinkUtil.addLink(link, links, title);
  }

  protected void _addCurrentLink(Link link, Vector links, String title, String baselineName)
  {
    // MessageFormat puts the baseline name in place of {0}; for example, "Thresholds for {0}" with
    // "B1" becomes "Thresholds for B1". A single quote in the title is treated as a quoting
    // character.
    _addCurrentLink(link, links, MessageFormat.format(title, baselineName));
  }

  protected String _getBaselineName(HttpServletRequest request)
  {
    // Any failure below, such as a missing attribute or one of another type, is logged, and this
    // empty string is returned.
    String baselineName = "";
    try
    {
      baselineName = ((BaselinePageView) request.getAttribute("baselinePageView")).getBaselineName();
    }
    catch (Throwable t)
    {
      BaselineController.s_log.error(t.getMessage());
    }
    return baselineName;
  }

  /**
   * Rethrows ClassNotFoundException as NoClassDefFoundError so the inline bundle lookups need no
   * checked-exception handling.
   */
  static Class classForName(String className)
  {
    Class clazz;
    try
    {
      clazz = Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
    return clazz;
  }
}
