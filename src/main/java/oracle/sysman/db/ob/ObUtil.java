package oracle.sysman.db.ob;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

/**
 * Static helpers for the backup pages: builds console and external URLs, appends request values to
 * query strings and turns user search text into SQL LIKE patterns.
 */
public class ObUtil
{
    /* m_logger instantiated */
    private static final Category m_logger = Category.getInstance("em.ob");

    /**
     * Logs the stack trace of the given throwable.
     */
    public void logException(Throwable e)
    {
        // The initial capacity of 1000 only sizes the buffer; longer traces still grow it.
        StringWriter sw = new StringWriter(1000);

        e.printStackTrace(new PrintWriter(sw));

        // The whole trace is logged as one error entry, so multi-line traces stay together.
        m_logger.error(sw.toString());
    }

    /**
    	*get the Database home page
    	*
    	*@param   PageInfo information about the current page
    	*@return  the URL
    	*/
    public static String getDBHomePage(PageInfo pageInfo)
    {
        String targetName = pageInfo.getServletRequest().getParameter("target");

        // A missing target still yields a well-formed URL, ending in "target=" with an empty
        // value.
        if (targetName == null)
        {
            targetName = "";
        }

        StringBuffer urlBuffer = new StringBuffer(pageInfo.getServletRequest().getContextPath());
        urlBuffer.append("/console/database/instance/sitemap?event=doLoad&target=");
        // The target name comes from the request, so it is encoded before it goes into the query
        // string.
        urlBuffer.append(URLUtil.encode(targetName));
        urlBuffer.append("&type=oracle_database&pageNum=4");

        String dbHomeUrl = urlBuffer.toString();

        return dbHomeUrl;
    }

    /**
    	*get the Discovered Host Link
    	*
    	*@param   PageInfo information about the current page
    	*@param   String - host node name
    	*@return  the URL
    	*/
    public static String getDiscoveredHostLink(PageInfo pageInfo, String hostname)
    {
        StringBuffer urlBuffer = new StringBuffer(pageInfo.getServletRequest().getContextPath());

        // This link uses '$' rather than '?' and '&' between its parameters, and the hostname is
        // appended without encoding.
        urlBuffer.append("/console/monitoring/hostOverview$ctxType=host$type=")
                .append("host").append("$target=").append(hostname);

        String Link = urlBuffer.toString();

        return Link;
    }

    /**
    	*get the Discovered Host alerts Link
    	*
    	*@param   PageInfo information about the current page
    	*@param   String - host node name
    	*@return  the URL
    	*/
    public static String getDiscoveredHostAlertsLink(PageInfo pageInfo, String hostname)
    {
        StringBuffer urlBuffer = new StringBuffer(pageInfo.getServletRequest().getContextPath());

        // The "$&" before pageType mixes both separators; callers parsing this link must accept
        // that form.
        urlBuffer.append("/console/monitoring/statusCurrent$ctxType=host$type=")
                .append("host").append("$target=").append(hostname)
                .append("$&pageType=current$alertType=critical");

        String Link = urlBuffer.toString();

        return Link;
    }

    /**
    	*get the link for Jobs
    	*
    	*@param   PageInfo information about the current page
    	*@param   db target
    	*@return  the URL
    	*/
    public static String getJobsLink(PageInfo pageInfo, String target)
    {
        // The target argument is not used; every caller gets the same backup-filtered jobs table.
        StringBuffer urlBuffer = new StringBuffer(pageInfo.getServletRequest().getContextPath());

        urlBuffer.append("/console/jobs/jobsTable?filterType=Backup");

        String jobsLink = urlBuffer.toString();

        return jobsLink;
    }

    /**
    	*get the link for Recovery Catalog
    	*
    	*@param   PageInfo information about the current page
    	*@return  the URL
    	*/
    public static String getRecoveryCatalogLink(PageInfo pageInfo)
    {
        StringBuffer urlBuffer = new StringBuffer(pageInfo.getServletRequest().getContextPath());

        urlBuffer.append("/console/database/rec/CatalogList$event=start");

        String catalogLink = urlBuffer.toString();

        return catalogLink;
    }

    /**
    	*get the link for Backup Reports
    	*
    	*@param   PageInfo information about the current page
    	*@return  the URL
    	*/
    public static String getBackupReportsLink(PageInfo pageInfo)
    {
        StringBuffer urlBuffer = new StringBuffer(pageInfo.getServletRequest().getContextPath());

        urlBuffer.append("/console/database/rec/grpBkp");

        String reportsLink = urlBuffer.toString();

        return reportsLink;
    }

    /**
    	*get the PHP Job Page
    	*
    	*@param   PageInfo information about the current page
    	*@param   String - host node name
    	*@return  the URL
    	*/
    public static String getPHPJobIPLink(PageInfo pageInfo, String hostname)
    {
        // The hostname is the whole authority part of the URL and is not encoded, so it must
        // already be URL-safe.
        StringBuffer urlBuffer = new StringBuffer("https://");

        urlBuffer.append(hostname);
        urlBuffer.append("?tab=3&mode=1&process=1&screen=m&button=Apply&jinputpending=yes&jtype[]=orabackup&jtype[]=orarestore");

        String homePage = urlBuffer.toString();

        return homePage;
    }
    
    /**
     * Same as getPHPJobIPLink except for "jpending" in place of "jinputpending".
     */
    public static String getPHPJobPLink(PageInfo pageInfo, String hostname)
    {
        StringBuffer urlBuffer = new StringBuffer("https://");

        urlBuffer.append(hostname);
        urlBuffer.append("?tab=3&mode=1&process=1&screen=m&button=Apply&jpending=yes&jtype[]=orabackup&jtype[]=orarestore");

        String homePage = urlBuffer.toString();

        return homePage;
    }    

    /**
    	*get the PHP Home Page
    	*
    	*@param   PageInfo information about the current page
    	*@param   String - host node name
    	*@return  the URL
    	*/
    public static String getPHPLink(PageInfo pageInfo, String hostname)
    {
        StringBuffer urlBuffer = new StringBuffer("https://");

        urlBuffer.append(hostname);

        String homePage = urlBuffer.toString();

        return homePage;
    }

    /**
     * Returns the Backup URL
     * @param pageInfo Current page information
     * @return A url that leads to the first page
     */
    public static String getControllerAdminURI(PageInfo pageInfo)
    {
        // The page number is fixed at "0", so this always leads to the first page whatever the
        // request holds.
        String pageNum = "0";

        // The relative "ob" resolves against the current page's path, not the context path.
        StringBuffer urlBuffer = new StringBuffer("ob");
        urlBuffer.append("?pageNum=");
        urlBuffer.append(pageNum);

        String link = urlBuffer.toString();

        return link;
    }

    /**
     * Returns the devices URL
     * @param pageInfo Current page information
     * @param adminName admin name
     * @return A url that leads to the manage devices page
     */
    public static String getDevicesURLWithLabel(PageInfo pageInfo, String event, String adminName)
    {
        StringBuffer urlBuffer = new StringBuffer();

        HttpServletRequest request = pageInfo.getServletRequest();

        // Unlike the other controller links, this one starts from the absolute controller URI
        // under the context path; the event argument is not used and adminName is not encoded.
        urlBuffer = urlBuffer.append(getControllerURI(pageInfo));
        urlBuffer = urlBuffer.append("?event=manageDevices");
        urlBuffer = urlBuffer.append("&adminName=");
        urlBuffer = urlBuffer.append(adminName);

        String link = urlBuffer.toString();

        return link;
    }

    /**
     * Returns the Backup URL
     * @param pageInfo Current page information
     * @return A url that leads to refresh current page
     */
    public static String getControllerURIWithPageNum(PageInfo pageInfo, String event,
            String adminName)
    {
        // The current page number is carried over from the request, defaulting to "0" when absent.
        String pageNum = pageInfo.getServletRequest().getParameter("pageNum");

        if (pageNum == null)
        {
            pageNum = "0";
        }

        StringBuffer urlBuffer = new StringBuffer("ob");
        urlBuffer.append("?pageNum=");
        urlBuffer.append(URLUtil.encode(pageNum));
        urlBuffer.append("&event=");
        // Only pageNum is encoded here; event and adminName are appended as they come.
        urlBuffer.append(event);
        urlBuffer.append("&adminName=");
        urlBuffer.append(adminName);

        String link = urlBuffer.toString();

        return link;
    }

    /**
     * Returns the Backup URL
     * @param pageInfo Current page information
     * @return A url that leads to backup main page
     */
    public static String getControllerURI(PageInfo pageInfo)
    {
        StringBuffer urlBuffer = new StringBuffer(pageInfo.getServletRequest().getContextPath());
        urlBuffer.append("/console/database/ob");

        String controllerURI = urlBuffer.toString();

        return controllerURI;
    }

    /* Help support */
    /**
     * Sets the help file name for the help button
     * @param pageInfo Current page information
     */
    public static void setHelpTopic(PageInfo pageInfo)
    {
        String helpFile = getHelpTopic(pageInfo);
        Help.setHelpTopic(pageInfo.getServletRequest(), helpFile);
    }

    /**
     * Gets the help file name
     * @param pageInfo Current page information
     */
    public static String getHelpTopic(PageInfo pageInfo)
    {
        String helpTopic = null;
        // Creates the session if none exists; the topic returned is always null.
        pageInfo.getServletRequest().getSession(true);
        String defaultHelpTopic = "";

        return helpTopic;
    }

    /**
     * Gets the message bundle object for the given page
     * @param pageInfo Current page information
     */
    public ResourceBundle getMsgBundle(PageInfo pageInfo)
    {
        final HttpServletRequest request = pageInfo.getServletRequest();
        // The message bundle class is loaded once and cached in obMsgClass; the name passed on is
        // that class's name.
        final ResourceBundle bundle = NLSUtil.getBundle((obMsgClass == null ? obMsgClass = loadClass("oracle.sysman.db.rsc.ob.OBMsg") : obMsgClass).getName(), request);

        return bundle;
    }

    static Class obMsgClass;

    public static EMConnection getRepositoryConnection(final PageInfo pageInfo)
    {
        // The service is looked up by the class name of ConnectionService, loaded once and cached.
        ConnectionService connectionSvc = (ConnectionService) ServiceUtil.getService(pageInfo.getServletContext(), (connectionServiceClass == null ? connectionServiceClass = loadClass("oracle.sysman.emSDK.svc.conn.ConnectionService") : connectionServiceClass).getName());
        EMConnection connection = null;

        try
        {
            connection = (EMConnection) connectionSvc.getConnection(pageInfo.getServletRequest());
        } catch (SQLException e)
        {
            // On SQLException only the stack trace is printed and null is returned, so callers
            // must check for null.
            e.printStackTrace();
        }

        return connection;
    }

    /**
     * Builds "/console/database/ob?redirect=true" plus optional pairs; a pair is added only when
     * both its name and value are non-null, and only values are encoded.
     */
    public static String buildURL(final HttpServletRequest request, final String event, final String paramName1, final String paramValue1, final String paramName2, final String paramValue2)
    {
        // the query string is already started by "redirect=true"
        boolean paramAdded = true;

        StringBuffer buff = new StringBuffer("/console/database/ob");

        buff.append("?redirect=true");

        if (event != null)
        {
            buff.append("&event=").append(URLUtil.encode(event));

            paramAdded = true;
        }

        if (paramName1 != null && paramValue1 != null)
        {
            // paramAdded is always true here because "redirect=true" already opened the query, so
            // the '?' branch never runs.
            if (paramAdded)
                buff.append("&");
            else
            {
                buff.append("?");

                paramAdded = true;
            }
            buff.append(paramName1).append("=").append(URLUtil.encode(paramValue1));
        }

        if (paramName2 != null && paramValue2 != null)
        {
            if (paramAdded)
                buff.append("&");
            else
                buff.append("?");

            buff.append(paramName2).append("=").append(URLUtil.encode(paramValue2));
        }

        return buff.toString();
    }

    /**
     * Four-pair form of buildURL, following the same rules; e.g. event "x" with pair a=1 gives
     * "/console/database/ob?redirect=true&event=x&a=1".
     */
    public static String buildURL(final HttpServletRequest request, final String event, final String paramName1, final String paramValue1, final String paramName2, final String paramValue2, final String paramName3, final String paramValue3, final String paramName4, final String paramValue4)
    {
        // the query string is already started by "redirect=true"
        boolean paramAdded = true;

        StringBuffer buff = new StringBuffer("/console/database/ob");

        buff.append("?redirect=true");

        if (event != null)
        {
            buff.append("&event=").append(URLUtil.encode(event));

            paramAdded = true;
        }

        if (paramName1 != null && paramValue1 != null)
        {
            if (paramAdded)
                buff.append("&");
            else
            {
                buff.append("?");

                paramAdded = true;
            }
            buff.append(paramName1).append("=").append(URLUtil.encode(paramValue1));
        }

        if (paramName2 != null && paramValue2 != null)
        {
            if (paramAdded)
                buff.append("&");
            else
                buff.append("?");

            buff.append(paramName2).append("=").append(URLUtil.encode(paramValue2));
        }
        if (paramName3 != null && paramValue3 != null)
        {
            if (paramAdded)
                buff.append("&");
            else
                buff.append("?");

            buff.append(paramName3).append("=").append(URLUtil.encode(paramValue3));
        }
        if (paramName4 != null && paramValue4 != null)
        {
            if (paramAdded)
                buff.append("&");
            else
                buff.append("?");

            buff.append(paramName4).append("=").append(URLUtil.encode(paramValue4));
        }

        return buff.toString();
    }

    /**
     * This method appends the specified current params' name and value onto the input URL.
     * @param url input URL
     * @param params current params' name, this can be comma seperated list.
     * @param request http servlet request
     */
    public static String appendParams(String url, String params, HttpServletRequest request)
    {
        // Null or empty params leave the URL unchanged.
        if (params == null || params.equals(""))
        {
            return url;
        }

        // Starts with '&' if the URL already has a query and with '?' otherwise; e.g. "p" plus
        // a=1,b=2 gives "p?a=1&b=2".
        boolean paramCanBeAppended = (url.indexOf('?') != -1);
        StringBuffer buff = new StringBuffer(url);
        StringTokenizer tokenizer = new StringTokenizer(params, ","); // so param can be name1,name2,... then
        String name, value;

        while (tokenizer.hasMoreTokens())
        { // we need to iterate through the tokens.

            name = tokenizer.nextToken().trim();
            // A request attribute wins over a request parameter of the same name; names found in
            // neither are skipped.
            Object rawValue = request.getAttribute(name);
            if (rawValue == null)
            {
                rawValue = request.getParameter(name);
            }

            if (rawValue != null)
            {
                if (paramCanBeAppended)
                {
                    buff.append("&");
                } else
                {
                    buff.append("?");
                    paramCanBeAppended = true;
                }

                // URL encode name value pair
                value = URLUtil.encode(rawValue.toString());
                buff.append(name).append("=").append(value);
            }
        }
        return buff.toString();
    }

    /**
     * This method appends the specified current params' name and value onto the input URL.
     * @param url input URL
     * @param params current params' name, this can be comma seperated list.
     * @param pageInfo pageInfo
     */
    public static String appendParams(String url, String params, PageInfo pageInfo)
    {
        return appendParams(url, params, pageInfo.getServletRequest());
    }

    /**
     * This method appends the specified current params onto the input URL.
     * @param url input URL
     * @param map name/value mapping for the params that need to be appended
     */
    public static String appendParams(String url, HashMap map)
    {
        // Only a null map returns early; a HashMap never equals a String, so the second test is
        // always false.
        if (map == null || (map != null && map.equals("")))
        {
            return url;
        }

        boolean paramCanBeAppended = (url.indexOf('?') != -1);
        StringBuffer buff = new StringBuffer(url);

        Object rawValue;
        String name, value;

        Set mapEntries = map.entrySet();
        Iterator itr = mapEntries.iterator();
        Map.Entry mapEntry;

        while (itr.hasNext())
        {
            mapEntry = (Map.Entry) itr.next();
            name = (String) mapEntry.getKey();
            rawValue = mapEntry.getValue();

            // Only String values are appended, and iteration follows HashMap order, so the order
            // of the pairs is not fixed.
            if (rawValue != null && rawValue instanceof String)
            {
                if (paramCanBeAppended)
                {
                    buff.append("&");
                } else
                {
                    buff.append("?");
                    paramCanBeAppended = true;
                }
                // URL encode name value pair
                value = URLUtil.encode(rawValue.toString());
                buff.append(name).append("=").append(value);
            }
        }

        return buff.toString();
    }

    /**
     * Method to convert search string by replacing '*' characters by
     * '%' for SQL wildcard matching and appending '%'. If search
     * key is double-quoted, then return that input string without double-quotes
     **/
    public static String convertSearchKey(String searchKey)
    {
        // A null or empty key matches everything.
        if (searchKey == null || searchKey.equals(""))
        {
            return "%";
        }

        // A quoted key is returned as is without quotes: no upper-casing, no wildcard change and
        // no trailing '%'.
        if (isDoubleQuoted(searchKey))
        {
            return stripDoubleQuotes(searchKey);
        }

        if (searchKey.indexOf("*") != -1)
        {
            searchKey = searchKey.replace('*', '%');
        }

        StringBuffer buff = new StringBuffer();

        // Upper-casing comes after '*' becomes '%'; e.g. "emp*x" gives "EMP%X%".
        buff.append(searchKey.toUpperCase());
        buff.append("%");

        return buff.toString();
    }

    /**
     * Method to convert search string by replacing '*' characters by
     * '%' for SQL wildcard matching and appending '%'. If search is
     * for JAVASOURCE, JAVACLASS or XMLSCHEMA, then the key keeps its case.
     * If search key is double-quoted, then return that input string without double-quotes
     **/
    public static String convertSearchKey(final String searchKey, final String objectType)
    {
        return ObUtil.convertSearchKeyForSchemaOrObject(searchKey, objectType, 0);
    }

    /**
     * Method to convert search string by replacing '*' characters by
     * '%' for SQL wildcard matching and appending '%'. The key is
     * upper-cased for every object type except DATAFILE and ARCHIVELOG.
     * If search key is double-quoted, then return that input string without double-quotes
     **/
    public static String convertSearchKeyForSchema(final String searchKey, final String objectType)
    {
        return ObUtil.convertSearchKeyForSchemaOrObject(searchKey, objectType, 1);
    }

    /**
     * Method to convert search string by replacing '*' characters by
     * '%' for SQL wildcard matching and appending '%'. If search is
     * for JAVASOURCE, JAVACLASS or XMLSCHEMA and isSchema is 0, then the
     * key keeps its case.
     * If search key is double-quoted, then return that input string without double-quotes
     **/
    public static String convertSearchKeyForSchemaOrObject(String searchKey, final String objectType, final int isSchema)
    {
        if (searchKey == null || searchKey.equals(""))
        {
            return "%";
        }

        // objectType must be non-null, or equals throws NullPointerException.
        if (objectType.equals("JAVASOURCE") || objectType.equals("JAVACLASS")
                || objectType.equals("XMLSCHEMA"))
        {
            // For schema searches these types are treated like any other: upper-cased, and quotes
            // are checked before '*' is replaced.
            if (isSchema != 0)
            {
                StringBuffer buff = new StringBuffer();

                if (isDoubleQuoted(searchKey))
                {
                    return stripDoubleQuotes(searchKey);
                }

                if (searchKey.indexOf("*") != -1)
                {
                    searchKey = searchKey.replace('*', '%');
                }

                buff.append(searchKey.toUpperCase());
                buff.append("%");

                return buff.toString();
            }

            // Here '*' is replaced before the quote check, so a quoted key still has '*' turned
            // into '%'; the case is kept.
            if (searchKey.indexOf("*") != -1)
            {
                searchKey = searchKey.replace('*', '%');
            }

            if (isDoubleQuoted(searchKey))
            {
                return stripDoubleQuotes(searchKey);
            }

            return (new StringBuffer().append(searchKey)
                    .append("%")).toString();
        } else if (objectType.equals("DATAFILE") || objectType.equals("ARCHIVELOG"))
            return handleFileSearch(searchKey);
        else
        {
            if (isDoubleQuoted(searchKey))
            {
                return stripDoubleQuotes(searchKey);
            }

            if (searchKey.indexOf("*") != -1)
            {
                searchKey = searchKey.replace('*', '%');
            }

            StringBuffer buff = new StringBuffer();

            buff.append(searchKey.toUpperCase());
            buff.append("%");

            return buff.toString();
        }
    }

    /**
     *
     * Method to convert search string to '%abc%dbca%' for SQL wildcard matching.
     **/
    public static String handleFileSearch(final String searchKey)
    {
        if (isDoubleQuoted(searchKey))
        {
            return formatDoubleQuotesForSQL(searchKey);
        } else
        {
            // File searches match anywhere in the name, keep case and do not turn '*' into '%';
            // e.g. "sys" gives "%sys%".
            return (new StringBuffer().append("%")
                    .append(searchKey)
                    .append("%")).toString();
        }
    }

    /**
     * Utility method for searching for double-quote in input search key
     **/
    public static boolean isDoubleQuoted(String searchKey)
    {
        if (searchKey == null || searchKey.equals(""))
        {
            return false;
        }

        // A lone '"' both starts and ends with a quote; this check stops it counting as a quoted
        // key.
        if (searchKey.length() == 1)
        {
            return false;
        }

        if (searchKey.startsWith("\"") && searchKey.endsWith("\""))
        {
            return true;
        }
        return false;
    }

    /**
     * Utility method for stripping out double-quotes from input key
     **/
    public static String stripDoubleQuotes(String searchKey)
    {
        if (searchKey == null || searchKey.equals(""))
        {
            return "";
        }

        // Assumes the key is at least two characters long, as isDoubleQuoted ensures for the
        // callers here.
        return searchKey.substring(1, searchKey.length() - 1);
    }

    /**
     * Utility method to properly format search key having double-quoted file name
     * such that search of FILENAME can work properly when input search text is
     * for example, "SYS1*.dbf" for data files.
     **/
    private static String formatDoubleQuotesForSQL(final String searchKey)
    {
        if (searchKey == null || searchKey.equals(""))
        {
            return "\"\"";
        }

        int len = searchKey.length();
        String str = searchKey;
        StringBuffer buff = new StringBuffer("\\");
        // A backslash is put before the first character and before the last quote; e.g. "\"a\""
        // becomes "\\\"a\\\"".
        int index = str.lastIndexOf("\"");

        buff.append(str.substring(0, index));
        buff.append("\\");
        buff.append(str.substring(index));

        return buff.toString();
    }

    static Class connectionServiceClass;

    /**
     * Turns a missing class into NoClassDefFoundError, an Error that callers do not have to
     * declare.
     */
    static Class loadClass(final String name)
    {
        try
        {
            return Class.forName(name);
        } catch (final ClassNotFoundException ex)
        {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
