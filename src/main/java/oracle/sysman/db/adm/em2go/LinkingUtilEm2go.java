/*
 * Static helpers that build URLs for em2go console pages by appending query parameters to a root
 * path; no state is shared between them. Most values are appended as they are; the target in the
 * two SQL detail builders and in getWaitDetailsURL, and the wait class, go through URLUtil.encode.
 * getViewUserURL delegates to getObjectURL. getObjectURL takes a descriptor's URL, rewrites
 * "/database/" to "/database/em2go/" with replaceStr, and lets URLUtil.getURL add the parameters.
 */
package oracle.sysman.db.adm.em2go;

import java.util.HashMap;

import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.adm.DBObjectDescriptors;

public class LinkingUtilEm2go
{
    /**
     * The event defaults to doLoad. refreshChoice falls back to RT_MAN when it is null, empty or
     * HIST_CUST; for example, "HIST_CUST" gives "&refreshChoice=RT_MAN".
     */
    public static String getSQLDetailsURL10g(String rootPath, String oracleHome, String type,
            String sqlId, String refreshChoice, String reqEvent, String pageNum)
    {
        StringBuffer url = new StringBuffer(rootPath);
        url.append("/console/database/em2go/instance/sqlDetail");
        if (reqEvent == null) reqEvent = "doLoad";
        url.append("?event=").append(reqEvent);
        url.append("&target=").append(URLUtil.encode(oracleHome));
        url.append("&type=").append(type);
        url.append("&sql_id=").append(sqlId);
        if ((refreshChoice != null) && (refreshChoice.length()>0) && !"HIST_CUST".equals(refreshChoice))         
        {
            url.append("&refreshChoice=").append(refreshChoice);
        }
        else
        {
            url.append("&refreshChoice=").append("RT_MAN");
        }
        if ((pageNum != null) && (pageNum.length()>0))
        {
            url.append("&pageNum=").append(pageNum);
        }
        return url.toString();
    }

    /**
     * Identifies the statement by hash plus an optional address. Unlike the 10g builder, a null,
     * empty or HIST_CUST refreshChoice leaves the parameter out rather than using RT_MAN.
     */
    public static String getRTSQLDetailsURLPre10g(String rootPath, String oracleHome, String type,
            String sqlHash, String sqlAddr, String refreshChoice, String reqEvent, String pageNum)
    {
        StringBuffer url = new StringBuffer(rootPath);

        url.append("/console/database/em2go/instance/sqlDetail");
        if (reqEvent == null) reqEvent = "doLoad";
        url.append("?event=").append(reqEvent);
        url.append("&target=").append(URLUtil.encode(oracleHome));
        url.append("&type=").append(type);
        url.append("&sqlHash=").append(sqlHash);
        if ((sqlAddr != null) && (sqlAddr.length()>0))
        {
            url.append("&sqlAddr=").append(sqlAddr);
        }
        if ((refreshChoice != null) && (refreshChoice.length()>0) && ! refreshChoice.equals("HIST_CUST"))
        {
            url.append("&refreshChoice=").append(refreshChoice);
        }
        if ((pageNum != null) && (pageNum.length() > 0))
        {
          url.append("&pageNum=").append(pageNum);
        
        }
        return url.toString();
    }

    /**
     * The view is fixed to userLocks with source=locks; the target and SID are appended without
     * encoding.
     */
    public static String getSessionDetailsURL(String rootPath, String sid, String target,
                  String typeParam)
    {
      StringBuffer sBuf= new StringBuffer().append( rootPath )
        .append("/console/database/em2go/instance/sessionDetails")
        .append("?event=doLoad")
        .append("&target=").append(target)
        .append("&type=").append(typeParam)
        .append("&SID=").append(sid)
        .append("&viewBy=").append("userLocks")
        .append("&source=").append("locks");
      
      return sBuf.toString();
    }

    public static String getBlockingLocksURL(String rootPath, String target,
                  String typeParam)
    {
      StringBuffer sBuf= new StringBuffer().append( rootPath )
        .append("/console/database/em2go/instance/dblocks")
        .append("?event=doLoad")
        .append("&viewBy=").append("blockingLocks")
        .append("&target=").append(target)
        .append("&type=").append(typeParam);
      return sBuf.toString();
    }

    /**
     * The event is appended as given; StringBuffer writes a null event as the text "null".
     */
    public static String getTopSqlURL(String rootPath, String target, String typeParam,
        String event)
    {
        StringBuffer sBuf = new StringBuffer().append(rootPath)
        .append("/console/database/em2go/instance/topSqls").append("?event=")
        .append(event).append("&target=").append(target).append("&type=")
        .append(typeParam);
        return sBuf.toString();
    }

    /**
     * target and typeParam are not used. The URL comes from the USER descriptor with an empty
     * schema and the view event.
     */
    public static String getViewUserURL(String rootPath, String target,
        String typeParam, String username, String cancelURL)
    {
        String uType="USER";
        String schema="";
        String event="view";
        return getObjectURL(event, schema, username, uType, rootPath, cancelURL);
    }

    /**
     * Example: a descriptor URL "/database/a" becomes rootPath + "/database/em2go/a", to which
     * URLUtil.getURL adds sname, oname, otype, event and cancelURL.
     */
    public static String getObjectURL(String event, String schema, String name,
        String type, String rootPath, String cancelURL)
    {
        HashMap params = new HashMap();
        params.put("sname", schema);
        params.put("oname", name);
        params.put("otype", type);

        String url = DBObjectDescriptors.getDescriptor(type).getUrl();
        url = replaceStr(url, "/database/", "/database/em2go/");
        url = rootPath + url;

        params.put("event", event);
        params.put("cancelURL", cancelURL);
        url = URLUtil.getURL(url, params);
        return url;
    }

    public static String getTopSessionsURL(String rootPath, String target,
        String typeParam)
    {
        StringBuffer sBuf = new StringBuffer().append(rootPath)
            .append(
                "/console/database/em2go/instance/topSessions?event=doLoad")
            .append("&target=").append(target).append("&type=").append(
                typeParam);
        return sBuf.toString();
    }

    /**
     * Replaces every non-overlapping match from left to right; text with no match is returned
     * unchanged.
     */
    public static String replaceStr(String rawStr, String findStr,
        String replaceStr)
    {
        StringBuffer sBuf = new StringBuffer();
        String endOfLast = null;
        int lastIndex = 0;
        int index = rawStr.indexOf(findStr, lastIndex);
        while (index >= 0)
        {
            sBuf.append(rawStr.substring(lastIndex, index));
            sBuf.append(replaceStr);
            // Scanning resumes after the match in the original string, so a replacement that
            // contains findStr, such as "/database/em2go/", is not scanned again.
            lastIndex = index + findStr.length();
            index = rawStr.indexOf(findStr, lastIndex);
        }
        sBuf.append(rawStr.substring(lastIndex));
        return sBuf.toString();
    }

    /**
     * Both the target and the wait class are encoded; refreshChoice is appended as given, with no
     * default.
     */
    public static String getWaitDetailsURL(String rootPath, String oracleHome,
        String type, String waitclass, String refreshChoice)
    {
        StringBuffer url = new StringBuffer().append(rootPath).append(
            "/database/em2go/instance/waitDetails").append("?event=doLoad")
            .append("&target=").append(URLUtil.encode(oracleHome)).append(
                "&type=").append(type).append("&waitClass=").append(
                URLUtil.encode(waitclass)).append("&refreshChoice=").append(
                refreshChoice);
        return url.toString();
    }
}
