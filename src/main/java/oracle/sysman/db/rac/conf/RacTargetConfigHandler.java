package oracle.sysman.db.rac.conf;

import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.db.conf.DBTargetConfigHandler;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.mntr.Constants;

/**
 * 
 * This class is a subclass of DBTargetConfigHandler class, Oracle RAC specific action url, 
 * such as Add, delete should be configured here.
 * 
 */
public class RacTargetConfigHandler 
   extends DBTargetConfigHandler
   implements Constants
{

   private static final String  CLUSTER_CONFIG_PAGE = "rac/racClusterConfig";
   
   public RacTargetConfigHandler(boolean targetConf)
   {
      super(targetConf);
   }
   
   public RacTargetConfigHandler()
   {
      super();
   }

   /** Return the url that is used for adding a target */
   public String getAddURL(ServletContext ctx, ServletRequest request, Map params)
   {
      String type = (String)params.get("type");
      // Only "cluster" targets go to the cluster configuration page; every other type falls
      // through to the database handler. The params map must carry a non-null "type".
      if (type.equals("cluster"))
      {
         // This writes into the caller's map, so the caller sees the added "event" entry after the
         // call.
         params.put("event", "load");
         HttpServletRequest sr = (HttpServletRequest)request;

         return URLUtil.getURL(sr.getContextPath() + sr.getServletPath()
                               + "/" + CLUSTER_CONFIG_PAGE, params, null, true);
      }
      else
         return super.getAddURL(ctx, request, params);
   }

   /** Return the url that is used for modifying a target */
   public String getModifyURL(ServletContext ctx, ServletRequest request,
                              Map params)
   {
      // Same routing as getAddURL: adding and modifying a cluster both open the cluster
      // configuration page.
      String type = (String)params.get("type");
      if (type.equals("cluster"))
      {
         params.put("event", "load");
         HttpServletRequest sr = (HttpServletRequest)request;

         return URLUtil.getURL(sr.getContextPath() + sr.getServletPath()
                               + "/" + CLUSTER_CONFIG_PAGE, params, null, true);
      }
      else
         return super.getModifyURL(ctx, request, params);
   }

   /** Return the url that is used for delete */
   public String getDeleteURL(ServletContext ctx, ServletRequest request, 
                              Map params)
   {
      // Deletion is not split by type here. Every type registered to this handler goes to one
      // delete page, which branches on "type" itself.
      HttpServletRequest sr = (HttpServletRequest)request;

      return URLUtil.getURL(sr.getContextPath() + sr.getServletPath()
                            + "/" + RAC_INST_DELETE_PAGE, params, null, true);
   }

   private static String RAC_INST_DELETE_PAGE = "rac/conf/racTargetDelete";
   
}
