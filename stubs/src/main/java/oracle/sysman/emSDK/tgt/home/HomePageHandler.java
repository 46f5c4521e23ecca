// Stand-in for the console framework's page handler of target home pages (host not available).
package oracle.sysman.emSDK.tgt.home;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;

import org.apache.log4j.Category;

/**
 * Builds the target's home page model for each request that reaches the page (after the event's
 * handling), lets it load its data with the request's repository connection, and leaves the model
 * and its sections in request attributes for the page.
 */
public abstract class HomePageHandler extends PageHandler
{
  public static final String MODEL_ATTR = "homePageModel";

  private static final Category s_log = Category.getInstance(HomePageHandler.class.getName());

  public HomePageHandler()
  {
  }

  public abstract HomePageModel getHomePageModel(PageInfo info);

  protected String getHelpTopic(PageInfo info)
  {
    return null;
  }

  /** No event of its own: the page's model is built for every request that reaches the page (prepareData). */
  protected PageForward handleEvent(PageInfo info) throws ServletException, IOException
  {
    return null;
  }

  /** Builds the home page model of the request's target and loads its data, after the event's handling. */
  protected PageForward prepareData(PageInfo info) throws ServletException, IOException
  {
    HttpServletRequest request = info.getServletRequest();
    if (info.getFileName() == null)
      info.setFileName(info.getPath());
    HomePageModel model = getHomePageModel(info);
    int tab = 0;
    String tabParam = request.getParameter("tab");
    if (tabParam != null)
    {
      try
      {
        tab = Integer.parseInt(tabParam);
      }
      catch (NumberFormatException e)
      {
        tab = 0;
      }
    }
    try
    {
      java.sql.Connection conn = HomePageModel.repositoryConnection(info);
      model.prepareDataByPage(info, (conn instanceof oracle.jdbc.OracleConnection)
                                    ? (oracle.jdbc.OracleConnection) conn : null, tab);
    }
    catch (Exception e)
    {
      s_log.error("home page data of " + model.getTargetName() + " not loaded", e);
      request.setAttribute("homePageError", e.toString());
    }
    request.setAttribute(MODEL_ATTR, model);
    request.setAttribute("generalMetrics", model.getGeneralMetrics(info));
    request.setAttribute("relatedLinks", model.getRelatedLinks(info));
    request.setAttribute("subTabs", model.getSubTabs(info));
    String help = getHelpTopic(info);
    if (help != null)
      request.setAttribute("helpTopic", help);
    return null;
  }
}
