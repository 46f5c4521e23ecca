package oracle.sysman.emo.adm.instance.scheduler.chain;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.db.adm.RootController;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svlt.PageInfo;

import org.apache.log4j.Category;

/**
 * Session caching helpers for chain topology data, keyed by request parameters.
 */
public class ChainTopoUtil
{

   // Category for logging
   private static final Category log = Category.getInstance(ChainTopoUtil.class);

   private static final String CHAIN_DATASOURCE = "ChainDataSource";

   private static final String ONAME = "oname";
   private static final String SNAME = "sname";
   private static final String TARGET = "target";
   private static final String TYPE = "type";

   /**
    * Return a unique key of a request that can be used for caching objects
    * which are element subjective.  Current version relies on the request
    * containing a query parameter named "target"
    */
   public static String getChainTopoKey (Map requestMap)
   {
       return getChainTopoKey((String)requestMap.get(TARGET),
                              (String)requestMap.get(TYPE),
                              (String)requestMap.get(SNAME),
                              (String)requestMap.get(ONAME));
   }

   public static String getChainTopoKey (String target, String type,
                                         String sName, String oName)
   {
       // Key is "ChainDataSource_target_type", with "_sname_oname" added only when both are
       // non-empty; a null target or type shows up as "null" in the key.
       String key = CHAIN_DATASOURCE + "_" + target + "_" + type;
       if (sName != null && !sName.equals("") && oName != null && !oName.equals(""))
       {
           key += "_" + sName + "_" + oName;
       }
       return key;
   }

   /**
    * Return a unique key of a request that can be used for caching objects
    * which are element subjective.  Current version relies on the request
    * containing a query parameter named "target"
    */
    public static String getChainTopoKey (HttpServletRequest request)
    {
        return getChainTopoKey(request.getParameter(TARGET),
                              request.getParameter(TYPE),
                              request.getParameter(SNAME),
                              request.getParameter(ONAME));
    }

    /**
     * Returns the object cached in the session under the given key.
     */
    public static Object getCachedObject(HttpServletRequest request, String key)
    {
        // The session is fetched with getSession(), which creates one when needed, so this call
        // can start a session.
        if (key == null || request == null)
            return null;

        Object retObject = null;

        ServletContext ctx = request.getSession().getServletContext();
        CacheManager cacheManager = (CacheManager) ServiceUtil.getService(ctx,
            "oracle.sysman.emSDK.svc.cache.CacheManager");

        retObject = cacheManager.getCachedObject(request.getSession(true), key);

        return retObject;
    }

    public static void setCachedObject(PageInfo pageInfo, String key, Object obj)
    {
        if (key == null)
            return;
        CacheManager cacheManager = (CacheManager) ServiceUtil.getService(
                pageInfo.getServletContext(), "oracle.sysman.emSDK.svc.cache.CacheManager");

        HttpSession httpSession = pageInfo.getServletRequest().getSession(true);
        // A null object removes the entry instead of caching it.
        if (obj == null)
        {
            cacheManager.removeCachedObject(httpSession, key);
        }
        else
        {
            cacheManager.setCachedObject(httpSession, key, obj,
                                         RootController.CACHE_EXPIRATION_TIME);
        }
    }

    public static void removeCachedObject(PageInfo pageInfo, String key)
    {
        if (key == null)
            return;
        CacheManager cacheManager = (CacheManager) ServiceUtil.getService(
                pageInfo.getServletContext(), "oracle.sysman.emSDK.svc.cache.CacheManager");
        HttpSession httpSession = pageInfo.getServletRequest().getSession(true);
        cacheManager.removeCachedObject(httpSession, key);
    }

    public static Object getCachedObject(PageInfo pageInfo, String key)
    {
        return getCachedObject(pageInfo.getServletRequest(), key);
    }

    /**
     * Holds only the parameters that make up the cache key, plus the topology page type marker;
     * empty sname or oname values are left out.
     */
    public static Map getKeyParams(PageInfo pi)
    {
        HttpServletRequest request = pi.getServletRequest();
        Map retVal = new HashMap(5);
        retVal.put(TARGET, request.getParameter(TARGET));
        retVal.put(TYPE, request.getParameter(TYPE));

        String val = request.getParameter(SNAME);
        if (val != null && !val.equals(""))
            retVal.put(SNAME, val);
        String val1 = request.getParameter(ONAME);
        if (val1 != null && !val1.equals(""))
            retVal.put(ONAME, val1);

        retVal.put(IChainTopoManager.TOPO_PAGE_TYPE, IChainTopoManager.CHAIN_TOPO_PAGE_TYPE);
        return retVal;
    }

   /**
    * We are trying to see if we can create an instance of ChainTopoManager class in dynamic mode.
    *
    * @return  - true if chain is supported, else false
    */

    public static boolean isChainSupported()
    {
       try
       {
            // Support is found by loading the class by reflection; any failure, including a
            // missing class or a failed cast, means unsupported.
            Class c1 = Class.forName("oracle.sysman.emo.adm.instance.scheduler.chain.ChainTopoManager");
            IChainTopoManager m1 = (IChainTopoManager)(c1.newInstance());
            if (m1 == null)
               return false;
            else
               return true;
       }
       catch(Exception e)
       {
            return false;
       }
    }
}
