// Stand-in for the console framework's data model of a target home page (host not available).
package oracle.sysman.emSDK.tgt.home;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.nav.DynamicLink;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageInfo;

import org.apache.log4j.Category;

/**
 * The page's target (request properties target and type); its host and display name come from
 * the management repository's target list (MGMT_TARGETS). Subclasses load the page's own data
 * in prepareDataByPage and may replace the sections (general metrics, related links, sub-tabs).
 */
public abstract class HomePageModel
{
  private static final Category s_log = Category.getInstance(HomePageModel.class.getName());

  private static final String TARGET_SQL =
    "SELECT host_name, display_name FROM mgmt_targets WHERE target_name = ? AND target_type = ?";

  private final PageInfo m_info;
  private final String m_targetName;
  private final String m_targetType;
  private boolean m_loaded;
  private String m_hostName;
  private String m_displayName;

  public HomePageModel(PageInfo info)
  {
    m_info = info;
    Map data = HomeUtil.targetData(info);
    m_targetName = (String) data.get("target");
    m_targetType = (String) data.get("type");
  }

  /** Loads the page's data; tab is the index of the sub-tab shown. */
  public abstract void prepareDataByPage(PageInfo info, OracleConnection conn, int tab)
    throws Exception;

  public String getTargetName() { return m_targetName; }

  public String getTargetType() { return m_targetType; }

  public String getHostName()
  {
    load();
    return m_hostName;
  }

  public String getTargetDisplayName()
  {
    load();
    return (m_displayName != null) ? m_displayName : m_targetName;
  }

  /** The home page of the target's host, or null. */
  public String getHostNameLink()
  {
    String host = getHostName();
    if (host == null)
      return null;
    Map data = new HashMap();
    data.put("target", host);
    data.put("type", "host");
    return IntegrationManager.getTargetHomepageURL(m_info.getServletContext(),
                                                   m_info.getServletRequest(), "host", data);
  }

  /** The target itself and its host. */
  public RelatedTargets getRelatedTargets(PageInfo info)
  {
    RelatedTargets targets = new RelatedTargets();
    if (m_targetName != null && m_targetType != null)
      targets.addRelatedTarget(m_targetName, m_targetType);
    if (getHostName() != null)
      targets.addRelatedTarget(getHostName(), "host");
    return targets;
  }

  protected GeneralMetrics getGeneralMetrics(PageInfo info)
  {
    GeneralMetrics metrics = new GeneralMetrics(info);
    metrics.addGeneralMetric(getHostGeneralMetric(info));
    return metrics;
  }

  protected Map getHostGeneralMetric(PageInfo info)
  {
    return GeneralMetrics.createMetric("Host", getHostName(), getHostNameLink(), null, null);
  }

  /** The links other plug-ins registered for the home pages of this target type. */
  public RelatedLinks getRelatedLinks(PageInfo info)
  {
    RelatedLinks result = new RelatedLinks();
    ServletContext context = info.getServletContext();
    HttpServletRequest request = info.getServletRequest();
    Map data = HomeUtil.targetData(info);
    Link[] links = IntegrationManager.getRelatedLinks(context, request,
                                                      m_targetType + "_homepage", data);
    for (int i = 0; links != null && i < links.length; i++)
    {
      Link link = links[i];
      String text = link.getText();
      if (text == null && link.getProperty("bundleClass") != null && link.getProperty("textKey") != null)
      {
        try
        {
          text = java.util.ResourceBundle.getBundle(link.getProperty("bundleClass"),
                                                    request.getLocale())
            .getString(link.getProperty("textKey"));
        }
        catch (java.util.MissingResourceException e)
        {
          text = link.getProperty("textKey");
        }
      }
      String dest = (link instanceof DynamicLink)
        ? ((DynamicLink) link).getDestination(context, request, data) : link.getDestination();
      result.addRelatedLink(text, text, dest);
    }
    return result;
  }

  protected SubTabs getSubTabs(PageInfo info)
  {
    SubTabs tabs = new SubTabs(info);
    tabs.addSubTab("Home", HomeUtil.getHomePageLink(info));
    return tabs;
  }

  /** Drops what earlier pages left in the session; nothing by default. */
  protected void resetCache(PageInfo info)
  {
  }

  private synchronized void load()
  {
    if (m_loaded || m_targetName == null || m_targetType == null)
      return;
    m_loaded = true;
    Connection conn = repositoryConnection(m_info);
    if (conn == null)
      return;
    PreparedStatement stmt = null;
    ResultSet rs = null;
    try
    {
      stmt = conn.prepareStatement(TARGET_SQL);
      stmt.setString(1, m_targetName);
      stmt.setString(2, m_targetType);
      rs = stmt.executeQuery();
      if (rs.next())
      {
        m_hostName = rs.getString(1);
        m_displayName = rs.getString(2);
      }
    }
    catch (SQLException e)
    {
      s_log.warn("cannot read target " + m_targetName + " (" + m_targetType + ")", e);
    }
    finally
    {
      try { if (rs != null) rs.close(); } catch (SQLException e) { }
      try { if (stmt != null) stmt.close(); } catch (SQLException e) { }
    }
  }

  /** The request's connection to the management repository, or null. */
  static Connection repositoryConnection(PageInfo info)
  {
    try
    {
      ConnectionService cs = (ConnectionService) ServiceUtil.getService(
        info.getServletContext(), ConnectionService.class.getName());
      if (cs == null)
        return null;
      Connection conn = cs.getConnection(info.getServletRequest());
      return conn;
    }
    catch (Exception e)
    {
      s_log.warn("no repository connection", e);
      return null;
    }
  }
}
