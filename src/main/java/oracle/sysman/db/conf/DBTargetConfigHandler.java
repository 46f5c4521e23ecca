/*
 * Builds the links the console follows to add, change or remove a database target. Add and modify
 * links point at the database/config page with mode set to add or edit, except that cluster
 * targets keep the inherited modify link. Delete links use the inherited page unless a repository
 * lookup marks the target as a cluster instance, which gets a separate delete page. The add and
 * edit paths write the mode into the caller's map, so that map is changed as a side effect.
 */
package oracle.sysman.db.conf;

import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.db.rac.util.RacTargetUtil;
import oracle.sysman.emSDK.tgt.TargetConfigHandler;
import oracle.sysman.emSDK.util.jdk.URLUtil;

public class DBTargetConfigHandler extends TargetConfigHandler
{
  private static String CONFIG_PAGE = "database/config";
  private static String DELETE_PAGE = "admin/rep/emdConfig/targetDelete";

  private static String RAC_INST_DELETE_PAGE =
        "rac/conf/racTargetDelete";


  private static String MODE = "mode";
  private static String ADD = "add";
  private static String EDIT = "edit";

  /**
   * Passes the flag to the superclass; the no-argument constructor below leaves whatever the
   * superclass sets by default.
   */
  public DBTargetConfigHandler(boolean useBOIModificationPage)
  {
    super(useBOIModificationPage);
  }

  public DBTargetConfigHandler()
  {
  }

  public String getAddURL(ServletContext servletcontext,
                          ServletRequest servletrequest, Map map)
  {
    map.put(MODE, ADD);
    // The base path joins context path, servlet path and page, so a context of "/em" and a servlet
    // of "/console" give "/em/console/database/config", which URLUtil.getURL receives together
    // with the map.
    HttpServletRequest request =
      (HttpServletRequest)servletrequest;
    String s =
      URLUtil.getURL(request.getContextPath() +
                     request.getServletPath() + "/" + CONFIG_PAGE,
                     map, null, true);
    return s;
  }

  public String getModifyURL(ServletContext servletcontext,
                          ServletRequest servletrequest, Map map)
  {
      // The map must contain "type"; without it targetType is null and the equals call throws a
      // NullPointerException.
      String targetType = (String)map.get("type");
      if (targetType.equals(DBConfigConstants.CLUSTER_TYPE))
      {
        return super.getModifyURL(servletcontext, servletrequest, map);
      } else
      {
          map.put(MODE, EDIT);
          HttpServletRequest request =
            (HttpServletRequest)servletrequest;
          String s =
            URLUtil.getURL(request.getContextPath() +
                           request.getServletPath() + "/" + CONFIG_PAGE,
                           map, null, true);

          return s;
      }
  }

  public String getDeleteURL(ServletContext servletcontext,
                             ServletRequest servletrequest, Map map) {

      String targetName = (String)map.get("target");
      String targetType = (String)map.get("type");
      // An empty string from isRacInstance selects the inherited delete page; any other non-null
      // value selects RAC_INST_DELETE_PAGE under the same context and servlet path.
      String isRacInstance = RacTargetUtil.isRacInstance(
                                RacTargetUtil.getRepConnection(servletcontext,
                                    (HttpServletRequest)servletrequest),
                                targetName, targetType);
      String s="";
      if (isRacInstance.equals(""))
      {
        s = super.getDeleteURL(servletcontext, servletrequest, map);
      } else
      {
        HttpServletRequest request =
          (HttpServletRequest)servletrequest;
        s =
            URLUtil.getURL(request.getContextPath() +
                           request.getServletPath() + "/" +
                           RAC_INST_DELETE_PAGE, map, null,
                           true);
      }
      return s;

  }

}
