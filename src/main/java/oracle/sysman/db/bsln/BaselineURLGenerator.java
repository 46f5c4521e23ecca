/*
 * For the allBaselines page name, returns the TITLE_MANAGEBASELINING message id, a
 * manage-baselining URL from BaselineController._getPageDestination, and a condition that holds
 * only in embedded DB console mode for the database target type. Any other page name yields null,
 * an empty string or false.
 */
package oracle.sysman.db.bsln;

import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.intg.Condition;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.svlt.EMServletUtil;

/* This class is used to create the links to Baseline Metrics.*/


public class BaselineURLGenerator extends URLGenerator implements Condition
{

  public static final String ALLBASELINES_PAGE_NAME = "allBaselines";


  public BaselineURLGenerator()
  {
    setEncodeType("PATHINFO");
    // The page name starts as null, so until one is set all three methods return their defaults.
    setPageName(null);
  }
    
   
  public String getPageName() 
   {
    return pageName;
   }

  public final String getLinkBundleClassName()
  {
    return BaselineMsg.class.getName();
  }


   /* Context Sensitive Link: From Top level home page for that Target */
   
   public String getLinkMessageID()
   {
     String messageID = null;
     
     if (ALLBASELINES_PAGE_NAME.equals(pageName))
     {
       messageID = "TITLE_MANAGEBASELINING";  
     }

     
     return messageID;
   }
   
   public String getURL(ServletContext servletContext, ServletRequest request, 
                        Map linkParams)
   {
     String finalURL = "";
     if (ALLBASELINES_PAGE_NAME.equals(pageName))
     {
       // The request is cast to HttpServletRequest, so a non-HTTP request throws
       // ClassCastException. The call passes "target" and "type" as the link parameter names,
       // along with the "doLoad" event.
       finalURL = BaselineController._getPageDestination((HttpServletRequest)request, 
                                             BaselineUIConstants.MANAGE_BASELINING_PAGE,
                                             linkParams,
                                             new String[] {"target", "type"}, "doLoad");    
     }
     
     return finalURL;       
   }
   
   public boolean isSatisified(ServletContext servletContext, ServletRequest request, 
                               String targetType, Map linkParams)
   {
     boolean satisified = false;

     if (ALLBASELINES_PAGE_NAME.equals(pageName))
     {
       // The null check on linkParams comes before the get call, so a missing map yields false
       // rather than an exception.
       satisified = EMServletUtil.isEmbeddedDBConsoleMode(servletContext) &&
                    (linkParams != null && "oracle_database".equals(linkParams.get("type")));
                    
     }  
     
     return satisified;
   }
  
}
