/*
 * Static helpers for pages served to the em2go app. They read request parameters, rewrite page
 * paths so they point under an em2go segment, decide which target types get a sitemap, and build
 * logo image paths and breadcrumb data. getPageName is the entry point for links: it calls
 * getEm2goPathForLink only when EMServletUtil reports an em2go request, and otherwise returns the
 * URL unchanged. No state is kept between calls.
 */
package oracle.sysman.dbTarget.db.emSDKOverride.util;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.share.data.ServletRequestParameters;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.nav.NavData;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.util.cabo.BajaUtil;

 public class Em2goUtil
 {
   public static final String POCKETPC_ROOT = "/em2go";
 
   public static final String DB_NS = "database";
 
   public static final String ORACLELOGO = "oraclelogo";
 
   public static final String PDAHOME = "pdahome";
 
   public static final String PDAHELP = "pdahelp";
 
   public static final String PDALOGOUT = "pdalogout";
 
   public static final String SEP_RENDERED = "sepRendered";
 
   public static final String MAX_POCKETPC_IMG_WIDTH = "200";
 
   /**
    * A null or blank name returns "" before the request is touched. em2go requests are read
    * through a ServletRequestParameters wrapper; all others use the plain servlet getParameter.
    */
   public static String getParameterFromRequest(HttpServletRequest req, String ParameterName)
   {
     if ((ParameterName == null) || (ParameterName.trim().length() == 0))
     {
       return "";
     }
     if (EMServletUtil.isEm2goApp(req)) {
       return new ServletRequestParameters(req).getParameter(ParameterName);
     }
     return req.getParameter(ParameterName);
   }
 
   /**
    * Uses exact, case-sensitive matches against six target type names. A null type matches none of
    * them and gives false.
    */
   public static boolean isTargetTypeSitemapSupported(String targetType)
   {
     boolean isAcceptedTarget = false;
     if (("oracle_database".equals(targetType)) || ("host".equals(targetType)) || ("composite".equals(targetType)) || ("host_group".equals(targetType)) || ("oracle_database_group".equals(targetType)) || ("oracle_listener".equals(targetType)))
     {
       isAcceptedTarget = true;
     }
     return isAcceptedTarget;
   }
 
   /**
    * Inserts "/em2go" into a page path. The insertion point is just after "monitoring" or
    * "database" when either appears past index 0, and otherwise at the last slash. Paths with no
    * slash get an "em2go/" prefix instead.
    */
   public static String getEm2goPathForLink(String pageName)
   {
     int i = -1;
     int j = -1;
     int k = -1;
     int l = -1;
     String origPage = null;
     String contextPage = null;
     String pageGenerated = null;
 
     // A null or empty name is returned as is, so callers may get null back.
     if ((pageName == null) || (pageName.length() == 0))
     {
       return pageName;
     }
 
     i = pageName.indexOf("database");
 
     j = pageName.indexOf("$");
 
     // A "$" at index 0 is not treated as a separator, because j must be positive. origPage is
     // everything before the first "$".
     if (j > 0)
     {
       origPage = pageName.substring(0, pageName.indexOf("$"));
     }
 
     // A path that already contains "em2go" anywhere is returned unchanged, so a path is never
     // rewritten twice.
     if (pageName.indexOf("em2go") >= 0)
     {
       return pageName;
     }
 
     if (origPage == null)
     {
       k = pageName.lastIndexOf('/');
       // With no slash there is nothing to insert after, so the page gets a bare prefix, e.g.
       // "home" becomes "em2go/home".
       if (k < 0)
       {
         pageGenerated = "em2go/" + pageName;
         return pageGenerated;
       }
       l = pageName.indexOf("database");
       // A "database" at index 0 does not count, so k stays at the last slash.
       if (l > 0)
       {
         k = l + 8;
       }
 
     }
     else
     {
       k = origPage.lastIndexOf('/');
       if (k < 0)
       {
         pageGenerated = "em2go/" + origPage;
         return pageGenerated;
       }
 
       // When a "$" part exists, "monitoring" is preferred over "database". k is measured in
       // origPage but applied to pageName; the indices line up because origPage is a prefix of
       // pageName.
       l = origPage.indexOf("monitoring");
       if (l > 0)
       {
         k = l + 10;
       }
       else {
         l = origPage.indexOf("database");
         if (l > 0) {
           k = l + 8;
         }
       }
 
     }
 
     // Example: "/console/database/instance/sitemap" has "database" at index 9, so k = 17 and the
     // result is "/console/database/em2go/instance/sitemap".
     pageGenerated = pageName.substring(0, k) + "/em2go" + pageName.substring(k);
 
     return pageGenerated;
   }
 
   /**
    * Maps each of the four logo keys to a context-relative image path built by BajaUtil.
    */
   public static DataObject getLogoSource(RenderingContext rc, String ctxRoot, String loginURL)
   {
     BajaContext bc = BajaRenderingContext.getBajaContext(rc);
 
     DictionaryData dictData = new DictionaryData();
 
     dictData.put("oraclelogo", BajaUtil.getContextPath(bc, "images/em2go/pdaOracle.gif"));
 
     dictData.put("pdahome", BajaUtil.getContextPath(bc, "images/em2go/home.gif"));
 
     dictData.put("pdahelp", BajaUtil.getContextPath(bc, "images/em2go/help.gif"));
 
     dictData.put("pdalogout", BajaUtil.getContextPath(bc, "images/em2go/logout.gif"));
 
     return dictData;
   }
 
   /**
    * Delegates to NavData and returns its result unchanged, which may be null.
    */
   public static DataObject getBreadCrumbs(RenderingContext rc, String ctxRoot, String loginURL)
   {
     DataObject dataObj =
       oracle.sysman.emSDK.nav.NavData.getBreadCrumbs(
       rc, ctxRoot, loginURL);
 
     if (dataObj != null)
     {
       DataObjectList trail = (DataObjectList)dataObj
         .selectValue(null, "breadCrumbs");
     }
 
     return dataObj;
   }
 
   public static String getPageName(HttpServletRequest request, String url)
   {
     if (EMServletUtil.isEm2goApp(request))
     {
       return getEm2goPathForLink(url);
     }
     return url;
   }
 }
