/*
 * Builds link strings for RAC console pages by string concatenation, with no shared state. Each
 * builder except getInstHomepageURL starts with the caller's context path, adds a fixed page path
 * under /console/rac, then appends query pairs in a fixed order using a StringBuffer.
 * getInstHomepageURL instead hands its arguments to LinkingUtil.getHomepageURL with pageKey moved
 * first.
 */
package oracle.sysman.db.rac.util;

import oracle.sysman.db.adm.LinkingUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;

/**
 * RacLinkingUtil - generate deep URLs into the db control console pages.
 */

public class RacLinkingUtil 
{

  /**
   * Values are appended exactly as given. Example: "/em", "doLoad", "db1", "rac_database", "1"
   * give "/em/console/rac/racSitemap?event=doLoad&target=db1&type=rac_database&pageNum=1". A null
   * argument becomes the text "null" through StringBuffer.append.
   */
  public static String getHomepageURL(String unknownContextPath, String event, String target, String targetType,
                                      String pageNum)
  {
    StringBuffer url = new StringBuffer();
    url.append(unknownContextPath).append("/console/rac/racSitemap")
      .append("?event=").append(event)
      .append("&target=").append(target)
      .append("&type=").append(targetType)
      .append("&pageNum=").append(pageNum);
    return url.toString();
  }

  public static String getInstHomepageURL(String unknownContextPath, int pageKey, String target, String targetType)
  {
    // The argument order differs from this method's own, with pageKey placed first.
    return LinkingUtil.getHomepageURL(pageKey, unknownContextPath, target, targetType);
  }

  public static String getServicesURL(String unknownContextPath, String target, String targetType,
                                      String skipInfoPage, String detailCallPage, String pageNum)
  {
    StringBuffer url = new StringBuffer();
    // Only the value passed as detailCallPage goes through URLUtil.encode; every other value is
    // appended raw.
    url.append(unknownContextPath).append("/console/rac/racServices")
      .append("?event=").append(target)
      .append("&target=").append(targetType)
      .append("&type=").append(skipInfoPage)
      .append("&service=").append(URLUtil.encode(detailCallPage))
      .append("&detailCallPage=").append(pageNum);
    return url.toString();
  }

  public static String getStateURL(String unknownContextPath, String target, String targetType,
                                   String pageNum)
  {
     StringBuffer url = new StringBuffer();
    url.append(unknownContextPath).append("/console/rac/racState")
      .append("?event=").append(target)
      .append("&target=").append(targetType)
      .append("&type=").append(pageNum);
    return url.toString();
  }

  public static String getTopConsumerURL(int pageKey, String contextPath,
                                         String target, String targetType,
                                         String pageNum, String refreshSeconds)
  {
    StringBuffer url = new StringBuffer();
    // The int pageKey is appended as decimal digits, and refreshSeconds is sent under the name
    // refreshChoice.
    url.append(contextPath).append("/console/rac/racTopConsumers")
      .append("?event=").append(target)
      .append("&target=").append(targetType)
      .append("&type=").append(pageNum)
      .append("&pageKey=").append(pageKey)
      .append("&refreshChoice=").append(refreshSeconds);
    return url.toString();
  }
  
  public static String getTopSessionsURL(String contextPath,
                                         String target, String targetType,
                                         String pageNum)
  {
    StringBuffer url = new StringBuffer();
    url.append(contextPath).append("/console/rac/racTopSessions")
      .append("?event=").append(target)
      .append("&target=").append(targetType)
      .append("&type=").append(pageNum);
    return url.toString();
  } 

  public static String getTopConsumersOverviewURL(String contextPath,
                                                  String target, String targetType,
                                                  String pageNum, String refreshSeconds)
  {
    StringBuffer url = new StringBuffer();
    url.append(contextPath).append("/console/rac/racTopConsumersOverview")
      .append("?event=").append(target)
      .append("&target=").append(targetType)
      .append("&type=").append(pageNum)
      .append("&refreshChoice=").append(refreshSeconds);
    return url.toString();
  }

  /**
   * Takes both event and target, so each of the first three query values comes from the parameter
   * of the same name.
   */
  public static String getConsumerDetailsURL(int pageKey, String contextPath,
                                             String event, String target, String targetType,
                                             String pageNum, String refreshSeconds,
                                             String service, String module,
                                             String action, String client)
  {
     StringBuffer url = new StringBuffer();
    // Service, module and action are encoded with URLUtil.encode before being appended, while
    // client and the leading values are appended as given.
    url.append(contextPath).append("/console/rac/racConsumerDetails")
      .append("?event=").append(event)
      .append("&target=").append(target)
      .append("&type=").append(targetType)
      .append("&pageKey=").append(pageKey)
      .append("&refreshChoice=").append(refreshSeconds)
      .append("&pageNum=").append(pageNum)
      .append("&service=").append(URLUtil.encode(service))
      .append("&module=").append(URLUtil.encode(module))
      .append("&action=").append(URLUtil.encode(action))
      .append("&client=").append(client);
    return url.toString();    
  }

   public static String getAggregationAdminURL(int pageKey, String contextPath,
                                              String target, String targetType,
                                              String pageNum, String refreshSeconds)
  {
    StringBuffer url = new StringBuffer();
    // Same parameter layout as getTopConsumerURL, with racGeneralAdmin as the page.
    url.append(contextPath).append("/console/rac/racGeneralAdmin")
      .append("?event=").append(target)
      .append("&target=").append(targetType)
      .append("&type=").append(pageNum)
      .append("&pageKey=").append(pageKey)
      .append("&refreshChoice=").append(refreshSeconds);
    return url.toString();
  }

  public static String getAggregationAdminContextURL(int pageKey, String contextPath,
                                              String target, String targetType,
                                              String pageNum, String refreshSeconds,
                                              String service, String module)
  {
    StringBuffer url = new StringBuffer();
    // Extends getAggregationAdminURL's query with encoded service and module values, and both
    // methods point at the same racGeneralAdmin page.
    url.append(contextPath).append("/console/rac/racGeneralAdmin")
      .append("?event=").append(target)
      .append("&target=").append(targetType)
      .append("&type=").append(pageNum)
      .append("&pageKey=").append(pageKey)
      .append("&refreshChoice=").append(refreshSeconds)
      .append("&service=").append(URLUtil.encode(service))
      .append("&module=").append(URLUtil.encode(module));
    return url.toString();
  }
}
