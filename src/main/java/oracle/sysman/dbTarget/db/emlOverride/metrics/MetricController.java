/*
 * Adds extra handling to the page lifecycle, but only when the requested page file name is exactly
 * "database/metrics/allMetrics"; every override then hands control back to the superclass.
 * handleEvent turns the request's grid parameters into a hierarchical-grid proxy stored as the
 * request attribute "proxy". prepareData stores an AllMetrics bean as "allMetrics" and sets
 * related links and the help topic. getPageHeader reads the header back from that bean, so it
 * needs prepareData to have run earlier in the same request.
 */
package oracle.sysman.dbTarget.db.emlOverride.metrics;

import java.io.IOException;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.cabo.ui.data.tree.ClientStateHGridDataProxy;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;

import org.apache.log4j.Category;

public class MetricController extends PageHandler
{    
  private static final Category m_log = 
    Category.getInstance(MetricController.class);
  
  /**
   * Adds nothing of its own; validation is left entirely to the base handler.
   */
  protected PageForward validate(PageInfo pageInfo) 
    throws IOException, ServletException 
  {
    return super.validate(pageInfo);
  }

  protected PageForward handleEvent(PageInfo pageInfo)
    throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
        
    String fileName = pageInfo.getFileName();
    if (m_log.isDebugEnabled())
      m_log.debug("handleEvent: allMetrics override: " + fileName);

    if (fileName.equals("database/metrics/allMetrics"))
    {
      // Runs before super.handleEvent, so the "proxy" attribute is already in the request when
      // base handling continues.
      this.handleAllMetricsEvent(request);
    }
    
    return super.handleEvent(pageInfo);
  }
  
  protected PageForward prepareData(PageInfo pageInfo)
    throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    
    String fileName = pageInfo.getFileName();
    
    String type = (String)pageInfo.getProperties().get("type");
    
    if (m_log.isDebugEnabled())
      m_log.debug("prepareData: allMetrics override: " + fileName);

    if (fileName.equals("database/metrics/allMetrics"))
    {
      // The attribute name "allMetrics" must match the one getPageHeader casts back to AllMetrics.
      AllMetrics bean = new AllMetrics(pageInfo);
      request.setAttribute("allMetrics", bean);
      
      addIntegratedRelatedLinks(pageInfo, "ALL_METRICS");
      Help.setHelpTopic(request, "oemtop_cs_all_metrics_page");
    }

    return super.prepareData(pageInfo);
  }
  
  protected String getPageHeader(PageInfo pageInfo)
  {
    if (m_log.isDebugEnabled())
      m_log.debug("getPageHeader: allMetrics override");
    HttpServletRequest request = pageInfo.getServletRequest();
    
    String fileName = pageInfo.getFileName();
    
    String header = null;
    if (fileName.equals("database/metrics/allMetrics"))
    {
      // Needs the bean stored by prepareData. The header is also copied to the "header" request
      // attribute.
      header = ((AllMetrics) 
        request.getAttribute("allMetrics")).getHeader();
      request.setAttribute("header", header);
    }
    // For any other page file name, no header is set and null is returned.
    return header;
  }
  
  private void handleAllMetricsEvent(HttpServletRequest request)
  {
    if (m_log.isDebugEnabled())
      m_log.debug("handleAllMetricsEvent: allMetrics override");

    String event = request.getParameter("event");
    String state = request.getParameter("state");
    String root = request.getParameter("root");
    String node = request.getParameter("node");
    // "_root" is read only when "root" is absent.
    if(root == null)
      root = request.getParameter("_root");
    
    ClientStateHGridDataProxy proxy = null;
    // The event picks the proxy form. For example, "expand" passes node, "focus" passes only state
    // and root, and "collapseAll" passes false as the third argument. Any other event, including a
    // missing one, gets the no-argument proxy.
    if("expand".equals(event))
      proxy = new ClientStateHGridDataProxy(state, root, node);
    else if("focus".equals(event))
      proxy = new ClientStateHGridDataProxy(state, root);
    else  if("expandAll".equals(event))
      proxy = new ClientStateHGridDataProxy(state, root, true);
    else if("collapseAll".equals(event))
      proxy = new ClientStateHGridDataProxy(state, root, false);
    else
      proxy = new ClientStateHGridDataProxy();
    
    // Breadcrumbs are turned off whichever proxy form was built.
    proxy.setBreadCrumbsEnabled(false);
    request.setAttribute("proxy", proxy);
  }
  
  public PageForward handleRequest(
        String pageDef,
        Map params,
        Map properties,
        ServletContext context,
        HttpServletRequest request,
        HttpServletResponse response)
    throws IOException, ServletException
  {
    if (m_log.isDebugEnabled())
      m_log.debug("handleRequest: allMetrics override: " + pageDef);
    
    // Only logs the page definition, then delegates unchanged.
    return super.handleRequest(pageDef, params, properties, context, request, response);
  }
  
}
