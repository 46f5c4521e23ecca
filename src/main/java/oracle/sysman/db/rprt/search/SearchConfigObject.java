/*
 * Holds the criteria, search type, console path, locale and message bundle of one configuration
 * search, and builds the result table from them. Setters take raw request values, ignore nulls and
 * store what SearchConfigUtil.trimReqParam returns, while clearCriteriaParameters restores the
 * starting values. The result table is a SearchConfigUIDataSource built either from the search
 * type and bundle or from this bean plus request context parameters. writeSearchResults turns that
 * table into comma-separated text. Static helpers remove cached beans, keyed by search type
 * followed by "searchConfigBean", from the session or through SearchConfigController.
 */
package oracle.sysman.db.rprt.search;

import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.svlt.PageInfo;

/**
 * The SearchConfigObject is the base class used by subclass SearchConfig*Bean.class
 * It provides general get/set methods for criteria parameters, the search type,
 * the console path and the result table of a search.
 */

public class SearchConfigObject implements SearchConfigConstants
{
    /**
     * Prefix of the URL built by getSearchFormDestination; it is replaced only through
     * setConsolePath.
     */
    protected String                      m_consolePath          = "/console";
    /**
     * Stays null until setRepConnection gets a non-null connection; a null argument never clears
     * it.
     */
    protected OracleConnection            m_repConn              = null;
    /**
     * Field initializers run in declaration order, so this must come before m_rb, whose
     * initializer reads it; it starts as the JVM default locale.
     */
    protected Locale                      m_locale               = Locale.getDefault();
    /**
     * setRequestObject also hands this request to a result data source that already exists.
     */
    protected HttpServletRequest          m_requestObject        = null;
    protected PageInfo                    m_pageInfo             = null;
    /**
     * Loaded from the message class, which is resolved once through classForName and cached in the
     * static searchConfigMsgClass. If that class is missing, constructing the bean fails with
     * NoClassDefFoundError; setBeanLocale reloads the bundle for a new locale.
     */
    protected ResourceBundle              m_rb                   = ResourceBundle.getBundle ((searchConfigMsgClass == null ? (searchConfigMsgClass = classForName ("oracle.sysman.db.rsc.rprt.search.SearchConfigMsg")) : searchConfigMsgClass).getName(), m_locale);
    /**
     * An empty type means no search chosen, and setSearchConfigUIDataSource builds nothing while
     * it stays empty.
     */
    protected String                      m_searchType           = "";
    protected String                      m_pageName             = "";

    // criteria parameters
    protected String                      m_nameCriteria         = "CONTAINS";
    /**
     * Each criteria field pairs with a text input field, and clearCriteriaParameters resets all
     * eight to these starting values.
     */
    protected String                      m_nameTextInput        = "";
    protected String                      m_dbNameCriteria       = "CONTAINS";
    protected String                      m_dbNameTextInput      = "";
    protected String                      m_hostNameCriteria     = "CONTAINS";
    protected String                      m_hostNameTextInput    = "";
    protected String                      m_grpCriteria          = "CONTAINS";
    protected String                      m_grpTextInput         = "";

    /**
     * Null until initSearchConfigUIDataSource or setSearchConfigUIDataSource builds it;
     * getSearchResultTable returns it as is, so callers must handle null.
     */
    protected SearchConfigUIDataSource    m_searchConfigUIDataSource = null;

    /**
     * A null connection is ignored, so the previous one is kept.
     */
    public void                           setRepConnection (OracleConnection conn){if (conn != null) { m_repConn = conn;} }
    public void                           setConsolePath (String consolePath){if (consolePath != null) { String path = SearchConfigUtil.trimReqParam (consolePath);  if (! path.equals (m_consolePath)){m_consolePath = path;}}}
    /**
     * Reloads the bundle at once so messages follow the new locale; a null locale makes
     * ResourceBundle.getBundle throw NullPointerException.
     */
    public void                           setBeanLocale (Locale locale){ m_locale = locale; setBeanResourceBundle ();}
    public Locale                         getBeanLocale (){ return m_locale;}
    /**
     * Uses the same cached message class as the m_rb initializer.
     */
    private void                          setBeanResourceBundle (){ m_rb = ResourceBundle.getBundle ((searchConfigMsgClass == null ? (searchConfigMsgClass = classForName ("oracle.sysman.db.rsc.rprt.search.SearchConfigMsg")) : searchConfigMsgClass).getName(), m_locale);}
    /**
     * Package-private; writeSearchResults reads it for its error messages.
     */
    ResourceBundle                        getBeanResourceBundle (){ return m_rb;}
    /**
     * Only a data source that exists at this moment receives the request; one built afterwards by
     * either init method is not updated here.
     */
    public void                           setRequestObject (HttpServletRequest request){ m_requestObject = request; if (m_searchConfigUIDataSource != null ){m_searchConfigUIDataSource.setRequestObject (request);}}
    public void                           setPageInfo       (PageInfo pageInfo){ if (pageInfo != null ){m_pageInfo = pageInfo;}}
    public PageInfo                       getPageInfo (){ return m_pageInfo;}
    public HttpServletRequest             getRequestObject (){ return m_requestObject;}
    /**
     * Replaces any existing result table with one built from the search type and bundle alone,
     * even when the type is empty, unlike setSearchConfigUIDataSource.
     */
    public void                           initSearchConfigUIDataSource(){ if (m_searchType != null && m_rb != null){ m_searchConfigUIDataSource = new SearchConfigUIDataSource (new SearchConfigDataSource (m_searchType, m_rb));}}

    public String                         getConsolePath (){ return m_consolePath;}

    /**
     * SearchConfigRulesBean and SearchConfigTbspBean override this, call it first and then reset
     * their own criteria.
     */
    public void                           clearCriteriaParameters ()
    {
        // String criteria parameters
        m_nameCriteria           = "CONTAINS";
        m_nameTextInput          = "";
        m_dbNameCriteria         = "CONTAINS";
        m_dbNameTextInput        = "";
        m_hostNameCriteria       = "CONTAINS";
        m_hostNameTextInput      = "";
        m_grpCriteria            = "CONTAINS";
        m_grpTextInput           = "";
    }

    public OracleConnection               getSearchObjectRepConnection (){  return m_repConn;}

    /**
     * Delegates with the current search type, which may be empty.
     */
    public String                         getSearchFormDestination (){ return getSearchFormDestination (m_searchType);}
    /**
     * For example, console path "/console" and type "tbsp" give
     * "/console/database/reports/search/search?searchType=tbsp"; the type is appended as stored.
     */
    private String                        getSearchFormDestination (String searchType){ return (m_consolePath + "/database/reports/search/search" + "?" + "searchType" + "=" + searchType);}

    public String                         getPageName       (){ return m_pageName;}
    public void                           setPageName       (String pageName){ if (pageName != null ){m_pageName = SearchConfigUtil.trimReqParam (pageName);}}

    public String                         getSearchType (){ return m_searchType;}
    /**
     * A trimmed value equal to the current one leaves the field untouched; any other non-null
     * value replaces it.
     */
    public void                           setSearchType (String searchType){ if (searchType != null){ String type = SearchConfigUtil.trimReqParam (searchType);  if (! type.equals (m_searchType)){m_searchType = type;}}}

    public String                         getNameCriteria (){ return m_nameCriteria;}
    public void                           setNameCriteria (String nameCriteria){ if (nameCriteria != null){ String name = SearchConfigUtil.trimReqParam (nameCriteria);  if (! name.equals (m_nameCriteria)){m_nameCriteria = name;}}}

    public String                         getNameTextInput (){ return m_nameTextInput;}
    public void                           setNameTextInput (String nameInput){ if (nameInput != null){ String input = SearchConfigUtil.trimReqParam (nameInput);  if (! input.equals (m_nameTextInput)){m_nameTextInput = input;}}}

    public String                         getDbCriteria    (){ return m_dbNameCriteria;}
    public void                           setDbCriteria    (String dbNameCriteria){ if (dbNameCriteria != null){ String dbName = SearchConfigUtil.trimReqParam (dbNameCriteria);  if (! dbName.equals (m_dbNameCriteria)){m_dbNameCriteria = dbName;}}}

    public String                         getDbTextInput (){ return m_dbNameTextInput;}
    public void                           setDbTextInput (String dbNameInput){ if (dbNameInput != null){ String input = SearchConfigUtil.trimReqParam (dbNameInput);  if (! input.equals (m_dbNameTextInput)){m_dbNameTextInput = input;}}}

    public String                         getHostCriteria    (){ return m_hostNameCriteria;}
    public void                           setHostCriteria    (String hostNameCriteria){ if (hostNameCriteria != null){ String hostName = SearchConfigUtil.trimReqParam (hostNameCriteria);  if (! hostName.equals (m_hostNameCriteria)){m_hostNameCriteria = hostName;}}}

    public String                         getHostTextInput (){ return m_hostNameTextInput;}
    public void                           setHostTextInput (String hostNameInput){ if (hostNameInput != null){ String input = SearchConfigUtil.trimReqParam (hostNameInput);  if (! input.equals (m_hostNameTextInput)){m_hostNameTextInput = input;}}}

    public String                         getGrpCriteria (){ return m_grpCriteria;}
    /**
     * The two group setters assign without comparing first, with the same outcome as the other
     * setters.
     */
    public void                           setGrpCriteria (String grpCriteria){ if (grpCriteria != null){ String grp = SearchConfigUtil.trimReqParam (grpCriteria);  m_grpCriteria = grp;}}

    public String                         getGrpTextInput     (){ return m_grpTextInput;}
    public void                           setGrpTextInput (String grpTextInput){ if (grpTextInput != null){ String text = SearchConfigUtil.trimReqParam (grpTextInput);  m_grpTextInput = text;}}

    /**
     * Builds the table only for a non-empty search type, passing this bean and the request context
     * parameters; with an empty type any previous table is kept.
     */
    public void                           setSearchConfigUIDataSource (Hashtable requestContextParams){ if (m_searchType != null && m_searchType.length() != 0) { m_searchConfigUIDataSource = new SearchConfigUIDataSource (new SearchConfigDataSource (this, requestContextParams));}}
    public SearchConfigUIDataSource       getSearchResultTable (){ return m_searchConfigUIDataSource;}

    // Column indexes of the database name, host name and tablespace name in the result rows of the current search type
    public int       getDbColumnIndex (){ if (m_searchType != null ){ if (m_searchType.equals ("initParams")) { return SearchConfigSqlList.INIT_PARAMS_DB_COLUMN;} else if (m_searchType.equals ("initParamsDelta")) { return SearchConfigSqlList.INIT_PARAMS_DELTA_DB_COLUMN;} else if (m_searchType.equals ("tbsp")) { return SearchConfigSqlList.TBSP_DB_COLUMN;} else if (m_searchType.equals ("datafile")) { return SearchConfigSqlList.DATAFILE_DB_COLUMN;} else { return SearchConfigSqlList.RULES_DB_COLUMN;}} else {return - 1;}}
    /**
     * Dispatches like getDbColumnIndex: "initParams" gives 3, "initParamsDelta" 4, "tbsp" 4 and
     * "datafile" 3. Any other type, including "", falls through to the rules index 4, and only a
     * null type gives -1.
     */
    public int       getHostColumnIndex (){ if (m_searchType != null ){ if (m_searchType.equals ("initParams")) { return SearchConfigSqlList.INIT_PARAMS_HOST_COLUMN;} else if (m_searchType.equals ("initParamsDelta")) { return SearchConfigSqlList.INIT_PARAMS_DELTA_HOST_COLUMN;} else if (m_searchType.equals ("tbsp")) { return SearchConfigSqlList.TBSP_HOST_COLUMN;} else if (m_searchType.equals ("datafile")) { return SearchConfigSqlList.DATAFILE_HOST_COLUMN;} else { return SearchConfigSqlList.RULES_HOST_COLUMN;}} else {return - 1;}}
    /**
     * Only "tbsp" has a tablespace name column, at index 0; every other type, null included, gives
     * -1.
     */
    public int       getTbspNameColumnIndex (){ if (m_searchType != null && m_searchType.equals ("tbsp")) { return SearchConfigSqlList.TBSP_NAME_COLUMN;} else {return - 1;}}
    
    // Removes the cached bean of the given search type from the session, or those of all search types if type is null.
    public static void clearCache (String type, HttpSession session) 
	{
        // A null type removes the five known keys, for example "tbspsearchConfigBean"; the session
        // must not be null.
        if (type == null)
        {   
            session.removeAttribute ("initParams" + "searchConfigBean");
            session.removeAttribute ("initParamsDelta" + "searchConfigBean");
            session.removeAttribute ("tbsp" + "searchConfigBean");
            session.removeAttribute ("datafile" + "searchConfigBean");
            session.removeAttribute ("rules" + "searchConfigBean");
        } // end if
        else
        {   
            // Removes only the key built from the given type; HttpSession.removeAttribute does
            // nothing when no attribute is bound under that name.
            session.removeAttribute (type + "searchConfigBean");
        } // end else
    } // end clearCache (...)
    
    /**
     * Goes through SearchConfigController and the BajaContext rather than an HttpSession, and
     * removes four keys; the "rules" key is not among them.
     */
    static void clearCacheAll (BajaContext bajaContext) 
	{
        SearchConfigController.removeSearchCachedObject (bajaContext, "initParams" + "searchConfigBean");
        SearchConfigController.removeSearchCachedObject (bajaContext, "initParamsDelta" + "searchConfigBean");
        SearchConfigController.removeSearchCachedObject (bajaContext, "tbsp" + "searchConfigBean");
        SearchConfigController.removeSearchCachedObject (bajaContext, "datafile" + "searchConfigBean");
    } // end clearCacheAll (...)

    public String getPageTimeStamp ()
    {
       // Formats the current date with its time zone in the bean locale, so the result follows
       // setBeanLocale.
       return SearchConfigUtil.getFormattedDateWithTZ (m_locale, SearchConfigUtil.getCurrentDateObject ()); 
    } // end getPageTimeStamp ()

    // Writes the search results as lines delimited by "\n", a header line of the column names first.
    // Each cell is followed by a comma, so commas within a value are replaced with ";".
    // If there are no results, an error message is put into errorMsg instead.
    public static void writeSearchResults (SearchConfigObject bean, StringBuffer data, Hashtable errorMsg)
    {
        // Null until a data source has been built, which sends the call to the error branch below.
        SearchConfigUIDataSource resultTable = bean.getSearchResultTable ();
	    ResourceBundle rb = bean.getBeanResourceBundle ();

        // -1 marks counts not yet read; rowCount is assigned inside the condition below.
        int columnCount = -1;
        int rowCount    = -1;

        if (resultTable != null)
        {
            // The two-dimensional source is cast to SearchConfigDataSource, so any other
            // implementation throws ClassCastException here.
            SearchConfigDataSource twoDData = (SearchConfigDataSource)resultTable.getTwoDDataSource();
            // A table with zero rows takes the same error branch as a missing table.
            if (twoDData != null && (rowCount = twoDData.getRowCount()) > 0)
            {
                // Prepare the header column names first.
                columnCount = twoDData.getColumnCount();
                String[] headerNames = twoDData.getColumnNames();

                // Each header name gets a trailing comma, so columns "A" and "B" produce the line
                // "A,B,".
                for (int colCounter = 0; colCounter < columnCount; colCounter++)
                {
                    data.append (headerNames [colCounter]).append(",");
                } // end for
		       data.append ("\n");

                // Now prepare each line of the report output.
                for (int rowCounter = 0; rowCounter < rowCount; rowCounter++)
                {
                    // Prepare each cell in the row
                    for (int colCounter = 0; colCounter < columnCount; colCounter++)
                    {
                        // Each cell is cast to String and trimmed, so every cell must be a
                        // non-null String.
                        String value = ((String)twoDData.getDataAt(rowCounter, colCounter)).trim();

                        // The value could contain a comma to be accounted for
                        if (value.indexOf (",") >= 0)
                        {
                            // StringTokenizer skips empty tokens, so "a,,b" becomes "a;b" and
                            // ",a," becomes "a". Runs of commas therefore collapse into at most
                            // one ";" each.
                            StringTokenizer st = new StringTokenizer (value, ",");
                            String value1 = "";
                            while (st.hasMoreTokens ())
                            {
                                value1 = value1 + st.nextToken();
                                if (st.hasMoreTokens ()) {value1 = value1 + ";";}                            
                            } // end while
                            value = value1;
                        } // end if
                        // Data cells follow the same trailing comma rule as the header.
                        data.append (value).append (",");
                    } // end for
                    data.append ("\n");
                } // end for
            } // end if
            else { errorMsg.put (rb.getString ("NO_RESULTS_TO_SAVE"),  rb.getString ("NO_RESULTS_TO_SAVE_MSG"));}
        } // end if
        else { errorMsg.put (rb.getString ("NO_RESULTS_TO_SAVE"),  rb.getString ("NO_RESULTS_TO_SAVE_MSG"));}
    } // end writeSearchResults (...)

    /**
     * Turns a missing class into the unchecked NoClassDefFoundError, so field initializers can
     * call this without a try block.
     */
    static Class classForName (String name)
    {
        try  {   return Class.forName(name);   }
        catch (ClassNotFoundException cnfe)
        {   throw new NoClassDefFoundError(cnfe.getMessage());    }
    } // end classForName(String)

    /**
     * Shared by all instances; it is filled on first use by the m_rb initializer or
     * setBeanResourceBundle and reused afterwards.
     */
    static Class searchConfigMsgClass;
} // end class SearchConfigObject
