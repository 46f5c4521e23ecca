/*
 * Searches the sessions of a monitored database and keeps at most 100 matching rows for display in
 * a table. doQuery builds a WHERE clause in one of two ways: from one criterion plus a LIKE
 * pattern, or, when filters are off, from a clause the user typed. runQuery then appends that
 * clause to a version-specific base query and fills the shared result list and the error table.
 * The result list is the same object that getSearchSessionsUIDataSource hands to the data source
 * it creates. runQuery calls setObjects on that data source, so getSearchSessionsUIDataSource must
 * run before doQuery. Errors are reported under the titleText and mainText keys of the error table
 * instead of being thrown.
 */
package oracle.sysman.emo.perf.bean.searchsess;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.ResourceBundle;

import oracle.sysman.db.adm.util.SearchKeyUtils;
import oracle.sysman.db.rsc.inst.DBMsg;
import oracle.sysman.emo.adm.DBMonitoringObject;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.VersionUtil;

import org.apache.log4j.Category;

public class SearchSessionsBean extends DBMonitoringObject
{
    /**
     * Holds one Object array per session row, each sized by COLUMN_SIZE with slots 0 to 8 filled
     * by getResults. It is cleared and refilled in place on each query, so a data source holding
     * this list sees the new rows.
     */
    private ArrayList m_searchResults = new ArrayList( 100 );
    private SearchSessionsDataSource m_SearchSessionsDataSource = null;
    private SearchSessionsUIDataSource m_SearchSessionsUIDataSource = null;
    /**
     * Defaults to the session id, so a search string set alone is matched against SID.
     */
    private String m_searchCriteria = CRITERIA_SID;
    private String m_searchString = "";
    private String m_searchWhereClause = "";
    /**
     * True selects criterion-plus-string mode, and false uses m_searchWhereClause instead.
     */
    private boolean m_useFilters = true;
    /**
     * Uses only the keys titleText and mainText. It is empty after a query that neither failed nor
     * hit the row cap.
     */
    private Hashtable m_errors = new Hashtable();

    /**
     * Caps both the rows kept per query and the JDBC fetch size.
     */
    private static final int MAX_ROWS = 100;

    /**
     * doQuery compares these keys with equals, and each one maps to a single session column, for
     * example CRITERIA_USER to USERNAME.
     */
    public static final String CRITERIA_SID = "TS_SID";
    public static final String CRITERIA_USER = "TS_DBUSER";
    public static final String CRITERIA_PROGRAM = "TS_PROGRAM";
    public static final String CRITERIA_SERVICE = "SERVICE";
    public static final String CRITERIA_MODULE = "MODULE";
    public static final String CRITERIA_ACTION = "ACTION";
    public static final String CRITERIA_CLIENT = "CLIENT";
    public static final String CRITERIA_MACHINE = "TS_MACHINE";
    public static final String CRITERIA_OSUSER = "TS_OSUSER";

    private static Category s_log = Category.getInstance( "em.db.adm.inst.searchsess" );

    /**
     * Does no setup; all state comes from the setters and the lazily built data sources.
     */
    public void init( EMConnection conn ) throws SQLException {}

    public String getHeader()
    {
        ResourceBundle rb =
            ResourceBundle.getBundle( DBMsg.class.getName(), getLocale() );
        return rb.getString( "SEARCH_SESSIONS" );
    }

    // double any single quotes so the value stays inside the SQL literal
    private static String escapeQuotes( String value )
    {
        // For example, O'Brien becomes O''Brien, which the database reads back as a single quote.
        return value.replace( "'", "''" );
    }

    public void doQuery(  )
    {
        // Clears in place rather than replacing the list, because the data source keeps a
        // reference to this same list object.
        m_searchResults.clear();
        m_errors.clear();

        String whereClause = "";

        if( m_useFilters )
        {
            // A null or empty search string adds no filter, so every session is queried, up to the
            // row cap.
            if( m_searchString != null && !m_searchString.equals( "" ) )
            {
                whereClause = "WHERE ";
                // Only the user criterion passes the string through
                // SearchKeyUtils.convertSearchKey before escaping; the others use it as typed. For
                // example, criterion TS_PROGRAM with sqlplus% gives WHERE PROGRAM LIKE 'sqlplus%'.
                if( CRITERIA_USER.equals( m_searchCriteria ))
                    whereClause += "USERNAME LIKE '" + escapeQuotes( oracle.sysman.db.adm.util.SearchKeyUtils.convertSearchKey(m_searchString) ) + "'" ;
                else if( CRITERIA_SID.equals( m_searchCriteria ))
                    whereClause += "SID LIKE '" + escapeQuotes( m_searchString ) + "'" ;
                else if( CRITERIA_PROGRAM.equals( m_searchCriteria ))
                    whereClause += "PROGRAM LIKE '" + escapeQuotes( m_searchString ) + "'" ;
                else if( CRITERIA_SERVICE.equals( m_searchCriteria ) )
                    whereClause += "SERVICE_NAME LIKE '" + escapeQuotes( m_searchString ) + "'" ;
                else if( CRITERIA_MODULE.equals( m_searchCriteria ) )
                    whereClause += "MODULE LIKE '" + escapeQuotes( m_searchString ) + "'" ;
                else if( CRITERIA_ACTION.equals( m_searchCriteria ) )
                    whereClause += "ACTION LIKE '" + escapeQuotes( m_searchString ) + "'" ;
                else if( CRITERIA_CLIENT.equals( m_searchCriteria ) )
                    whereClause += "CLIENT_INFO LIKE '" + escapeQuotes( m_searchString ) + "'" ;
                else if( CRITERIA_MACHINE.equals( m_searchCriteria ) )
                    whereClause += "MACHINE LIKE '" + escapeQuotes( m_searchString ) + "'" ;
                else if( CRITERIA_OSUSER.equals( m_searchCriteria ) )
                    whereClause += "OSUSER LIKE '" + escapeQuotes( m_searchString ) + "'" ;
            }
        }
        else
        {
            if( m_searchWhereClause != null && !m_searchWhereClause.equals( "" ) )
            {
                // The user's text is appended unchanged, so SID > 5 becomes WHERE SID > 5.
                whereClause = "WHERE " + m_searchWhereClause;
            }
        }

        runQuery( whereClause );
    }

    public String getWhereClauseExampleMsg()
    {
        ResourceBundle rb =
            ResourceBundle.getBundle( DBMsg.class.getName(), getLocale());

        MessageFormat mf = new MessageFormat( rb.getString( "EXAMPLE_HINT") );
        // This sample fills placeholder {0} of the EXAMPLE_HINT message.
        String whereClauseExample = "SID > 5 AND USERNAME LIKE 'SCOTT'";
        String message = mf.format( new Object[] { whereClauseExample });
        return message;
    }

    public boolean get10gOrHigher()
     {

       String verStr = getConnection().getDBVersion();

       int result = oracle.sysman.util.jdk.VersionUtil.compareVersion(verStr,"10");

       // Returns true for every compareVersion result except -1.
       return !(-1 == result);
     }


    public SearchSessionsUIDataSource getSearchSessionsUIDataSource()
    {
        // The first call builds both data sources from the current page, target and connection
        // settings. Later calls only point the existing data source back at the result list.
        if( m_SearchSessionsUIDataSource == null )
        {
            m_SearchSessionsDataSource = new SearchSessionsDataSource( m_searchResults );
            m_SearchSessionsDataSource.setLocale( getLocale() );
            m_SearchSessionsUIDataSource = new SearchSessionsUIDataSource( m_SearchSessionsDataSource );
            m_SearchSessionsUIDataSource.setIndexOfFirstVisibleRow( 0 );
            m_SearchSessionsUIDataSource.setContextPath( getContextPath() );
            m_SearchSessionsUIDataSource.setTargetName( getTargetName() );
            m_SearchSessionsUIDataSource.setTargetType( getTargetType() );
            m_SearchSessionsUIDataSource.setDBVersion( getConnection().getDBVersion() );
        }
        else
        {
            m_SearchSessionsDataSource.setObjects( m_searchResults );
        }
        return m_SearchSessionsUIDataSource;
    }

    public SearchSessionsDataSource getSearchSessionsDataSource()
    {
        return m_SearchSessionsDataSource;
    }

    public void setSearchCriteria( String criteria )
    {
        m_searchCriteria = criteria;
    }

    public String getSearchCriteria()
    {
        return m_searchCriteria;
    }

    public void setSearchWhereClause( String whereClause )
    {
        m_searchWhereClause = whereClause;
    }

    public String getSearchWhereClause()
    {
        return m_searchWhereClause;
    }

    public void setSearchString( String searchString )
    {
        m_searchString = searchString;
    }

    public String getSearchString()
    {
        return m_searchString;
    }

    public void setUseFilters( boolean useFilters )
    {
        m_useFilters = useFilters;
    }

    public boolean getUseFilters()
    {
        return m_useFilters;
    }

    /**
     * Returns the negation of getUseFilters, for callers that need the opposite flag.
     */
    public boolean getNotUseFilters()
    {
        return ! getUseFilters();
    }

    public Hashtable getErrors()
    {
        return m_errors;
    }

    private void runQuery( String whereClause )
    {
        PreparedStatement pstmt = null;
        ResultSet rs = null;

        try
        {
            // The same whereClause goes onto either base query, so any column it names must exist
            // in both.
            if( getConnection().isVersionEqualOrHigher("10") )
                pstmt = getConnection().prepareStatement( SearchSessionsSQLList.searchQuery + whereClause );
            else
                pstmt = getConnection().prepareStatement( SearchSessionsSQLList.searchQuery9i + whereClause );
            // only 100 rows are read at the most - an additional check for
            // "resultSet.next()" at end of fetch will determine if rows are remaining.
            pstmt.setFetchSize(MAX_ROWS);

            // The query text is fully built before this point; no bind parameters are set.
            rs = pstmt.executeQuery();

            int rowCounter = 0;
            // rowCounter is tested before rs.next(), so the loop never advances the cursor past
            // row 100.
            while( rowCounter < MAX_ROWS && rs.next() )
            {
                rowCounter++;
                getResults( rs, m_searchResults );
            }
            // check to see if there are rows remaining - and build error message accordingly
            if (rowCounter >= MAX_ROWS && rs.next())
            {
                // For example, 150 matching sessions store 100 rows, and the extra next() finds a
                // 101st row, so the refine-search message is set. Exactly 100 matches store all of
                // them and set no message.
                ResourceBundle rb =
                    ResourceBundle.getBundle( DBMsg.class.getName(), getLocale() );
                m_errors.put( "titleText", rb.getString( "VALIDATION_ERROR" ) );
                m_errors.put( "mainText", rb.getString( "REFINE_SEARCH_CRITERIA" ) );
            }
            // Assumes the data source already exists, which getSearchSessionsUIDataSource ensures
            // on its first call.
            m_SearchSessionsDataSource.setObjects( m_searchResults );
        }
        catch( SQLException sqlException )
        {
            // Rows read before the failure stay in m_searchResults, and the error message shown is
            // the driver's own text.
            s_log.error( sqlException, sqlException );
            ResourceBundle rb =
                ResourceBundle.getBundle( DBMsg.class.getName(), getLocale() );
            m_errors.put( "titleText", rb.getString( "SQL_ERROR" ) );
            m_errors.put( "mainText", sqlException.getMessage() );
        }
        finally
        {
            // Runs on both the success and failure paths, releasing the statement and cursor.
            JDBCUtil.close( pstmt, rs );
        }
    }

    /**
     * Reads only the row the cursor is on, so the caller must already have called next() with a
     * true result. Being static, it keeps no bean state and writes only to the given list.
     */
    public static void getResults( ResultSet rs, ArrayList results ) throws SQLException
    {
        Object[] r = new Object[ SearchSessionsSQLList.COLUMN_SIZE ];

        // getInt returns 0 for a SQL NULL, so slot 0 is never null.
        Integer sid = new Integer( rs.getInt( SearchSessionsSQLList.COLUMN_SID ));
        String username = rs.getString( SearchSessionsSQLList.COLUMN_USERNAME );
        String service = rs.getString( SearchSessionsSQLList.COLUMN_SERVICE );
        String program = rs.getString( SearchSessionsSQLList.COLUMN_PROGRAM );
        String module = rs.getString( SearchSessionsSQLList.COLUMN_MODULE );
        String action = rs.getString( SearchSessionsSQLList.COLUMN_ACTION );
        String client = rs.getString( SearchSessionsSQLList.COLUMN_CLIENT );
        String machine = rs.getString( SearchSessionsSQLList.COLUMN_MACHINE );
        String osuser = rs.getString( SearchSessionsSQLList.COLUMN_OSUSER );


        // replace any null elements with empty strings
        r[0] = sid;
        // Turning nulls into empty strings means slots 1 to 8 always hold non-null Strings.
        r[1] = ( username == null ? "" : username );
        r[3] = ( service == null ? "" : service );
        r[2] = ( program == null ? "" : program );
        r[4] = ( module == null ? "" : module );
        r[5] = ( action == null ? "" : action );
        r[6] = ( client == null ? "" : client );
        r[7] = ( machine == null ? "" : machine );
        r[8] = ( osuser == null ? "" : osuser );
        // The array is added as is, so each row in the list has length COLUMN_SIZE.
        results.add(r);
    }
}
