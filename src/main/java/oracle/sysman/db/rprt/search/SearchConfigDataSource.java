package oracle.sysman.db.rprt.search;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleConnection;
import oracle.sysman.db.rprt.BaseComparator;
import oracle.sysman.db.rprt.DateComparator;
import oracle.sysman.db.rprt.NumericComparator;
import oracle.sysman.db.rprt.StringComparator;
import oracle.sysman.db.rprt.rules.RulesDataSource;
import oracle.sysman.db.rsc.rprt.search.SearchConfigMsg;
import oracle.sysman.emSDK.data.AbstractTwoDDataSource;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * Table data source for configuration search results, with rows held as String arrays in query
 * order, then sorted on demand. The column names and types come from SearchConfigDescriptors for
 * the search type, and the data from the repository query.
 */
public class SearchConfigDataSource
  extends     AbstractTwoDDataSource
  implements  SearchConfigConstants
{



/**
 * Row cap for a single fetch. _setRows stops after this many rows and sets m_isMaxRowsExceeded, so
 * the table never holds more than this value.
 */
public  static int              s_maxRowNumAllowed = 2000;
private static Category         s_log = Category.
                                          getInstance("oracle.sysman.db.rprt.search.SearchConfigDataSource");
private        int              m_columnCount;
private        String[]         m_columnNames = null;
private        int[]            m_columnTypes = null;

// Sorting related values
     private int[]                    m_sortingStatus = null;    // Column-wise sort status (whether sorted & sort direction)
private int                    m_sortedColumnIndex;       // Currently sorted column
private boolean                m_sortedColumnAscending;   // Ascending or Descending
private BaseComparator[]       m_columnComparator = null; // Array to hold Column specific comparison rules
private List                   m_rows;
private String                 m_consolePath;             // Console absolute path
private int                    m_hostColumnIndex;         // Pointer to host name column
private int                    m_dbColumnIndex;           // Pointer to database name column
// Tablespace name column
private int                    m_tbspColumnIndex;
private HttpServletRequest     m_requestObject = null;
private ResourceBundle         m_rb = null;
private Locale                 m_locale = Locale.getDefault();
private String                 m_searchType = "";
private boolean                m_isMaxRowsExceeded = false;


/**
        * Empty Data Source constructor.
        *
        */
public SearchConfigDataSource(String ssc, ResourceBundle rb)
{
    // The column layout cannot be built without both the search type and a bundle, so with either
    // null the source stays with no columns and no rows.
    if(ssc != null && rb != null)
    {
        _initializeEmptyTable(ssc, rb);
    }
}

/**
        * Non-empty Data Source constructor.
        * Fetches data from the repository using <code>bean</code> object
        * in accordance with the search conditions held in <code>bean</code>.
        * Errors are reported through <code>errors</code>.
        *
        * @param bean SearchConfigObject which holds search param values
        * @param errors  An instance of java.util.Hashtable
        */
public SearchConfigDataSource(SearchConfigObject bean, Hashtable errors)
{
    String arg = "Internal Error";
    String arg1 = "Invalid repository connection.";
    String arg2 = "Invalid query.";
    String arg3 = "Invalid search object or query generator.";

    OracleConnection repCon = null;

    initDataSource(bean);
    // This must run after initDataSource, because initDataSource replaces m_rows and this call
    // sets up the column names and types that fetchRows and sorting depend on.
    _initializeEmptyTable(bean.getSearchType(), bean.getBeanResourceBundle());


    SearchConfigSqlGenerator gen = new SearchConfigSqlGenerator(bean);

    // The bean has already been dereferenced above, so a null bean fails before this check. Only
    // the generator test can decide the branch.
    if( gen != null && bean != null )
    {
        String sql = gen.getSql(errors);

        ResourceBundle rb = bean.getBeanResourceBundle();
        if ( rb != null )
        {
            arg = rb.getString("INTERNAL_ERROR");
            arg1 = rb.getString("INVALID_REP");
            arg2 = rb.getString("INVALID_QUY");
            // The INVALID_OBJ lookup result is discarded, so arg3 always keeps its English text.
            rb.getString("INVALID_OBJ");
        }
        if (sql == null || sql.length() == 0)
        {
            // The error keys are only written when the table is null or empty. A null table here
            // throws NullPointerException, and an already filled table is left untouched.
            if(errors == null || errors.isEmpty())
            {
                errors.put( "titleText", arg );
                errors.put( "mainText", arg2 );
            }
        }
        else
        {
            repCon = SearchConfigUtil.getViewConnection(bean.getPageInfo());
            if (repCon != null)
            {
                // Any SQL error from the fetch is reported through errors as titleText and
                // mainText rather than thrown.
                fetchRows(repCon, sql, gen, errors);
            }
            else
            {
                errors.put( "titleText", arg );
                errors.put( "mainText", arg1 );
            }
        }
    }
    else
    {
        errors.put( "titleText", arg );
        errors.put( "mainText", arg3 );
    }
}

/* Initialize data source using parameter values from
        * object <code>bean</code>.
        */
private void initDataSource(SearchConfigObject bean)
{
    m_consolePath        = bean.getConsolePath();
    m_hostColumnIndex    = bean.getHostColumnIndex();
    m_dbColumnIndex      = bean.getDbColumnIndex();

    m_tbspColumnIndex = bean.getTbspNameColumnIndex();

    m_requestObject      = bean.getRequestObject();
    m_rb                 = bean.getBeanResourceBundle();
    m_locale             = bean.getBeanLocale();
    m_searchType         = bean.getSearchType();
    m_columnCount        = 0;
    m_sortedColumnIndex  = 0;
    m_sortedColumnAscending = true;
    m_rows = new ArrayList();
}

public String getConsolePath()
{
    return m_consolePath;
}

public int getHostColumnIndex()
{
    return m_hostColumnIndex;
}

public int getDbColumnIndex()
{
    return m_dbColumnIndex;
}

public int getTbspColumnIndex()
{
	    return m_tbspColumnIndex;
}

/* Fetches data from repository database
       *
       */
private void fetchRows(OracleConnection repCon, String sql,
                       SearchConfigSqlGenerator gen, Hashtable errors
        )
{

    PreparedStatement ps = null;
    ResultSet rs = null;

    if  (repCon != null && sql != null )
    {
        try
        {
            ps = repCon.prepareStatement(sql);
            rs = ps.executeQuery();

            // Sort state is reset to column 0 ascending before loading. Rows arrive in query
            // order, and the default status assumes the first column is the sorted one.
            initializeColumnSortStatus( 0, true );
            setColumnComparators();
            _setRows(rs);

            if(m_searchType != null && m_searchType.equals("rules"))
            {
                // Rule searches reorder the row columns with RulesDataSource. The indices 1, 3 and
                // 2 are passed as they stand.
                m_rows = RulesDataSource.reMapRows(
                             1,
                             3,
                             2,
                             m_rows);
            }
        }
        catch (SQLException e)
        {

            String arg = "Search Error: SQLException";
            String message = e.getMessage();
            if(m_rb != null)
            {
                arg = m_rb.getString("SEARCH_ERROR_SQL");
            }
            errors.put( "titleText", arg );
            errors.put( "mainText", message );
            if( s_log.isEnabledFor( Priority.ERROR ) )
            {
                s_log.error( "fetchRows(): SQLException: " +
                             e.getMessage());
            }
        }
        finally
        {
            // This runs on both success and failure, so the statement and result set are always
            // released.
            JDBCUtil.close(ps, rs);
        }
    }
}

/*
                * Prepares meta data set by column names , type, index and directions.
                *
                **/
private void _setMetaData(ResultSet rs)
throws SQLException
{
    ResultSetMetaData rsmd = rs.getMetaData();
    m_columnCount = rsmd.getColumnCount();
    m_columnTypes = new int[m_columnCount];

    for( int i = 0; i < m_columnCount; i++ )
    {
        int sqlColType = rsmd.getColumnType(i+1);

        // To change metatype for numeric types
        if (sqlColType == Types.NUMERIC)
        {
            m_columnTypes[i] = 1;
        }
        else if(sqlColType == Types.DATE || sqlColType == Types.TIMESTAMP)
        {
            m_columnTypes[i] = 2;
        }
        else
        {
            m_columnTypes[i] = 0;
        }

        // To change meta type for console URL column
        if( i == m_dbColumnIndex || i == m_hostColumnIndex ||
                i == m_tbspColumnIndex
          )
        {
            m_columnTypes[i] = 100;
        }
    }
    // Initialize column sort status
    initializeColumnSortStatus( 0, true );
    // Set column comparators. Specifies how two particular cols are compared
    // while sorting.
    setColumnComparators();
}

/**
 * Copies result rows into m_rows as trimmed String arrays. SQL null and the literal text "null"
 * both become "", so getDataAt never returns null for a loaded cell.
 */
private void _setRows(ResultSet rs)
throws SQLException
{
    int rc = 0;

    while(rs.next())
    {
        // The post-increment means row number s_maxRowNumAllowed + 1 trips the cap. With a cap of
        // 2000, rows 1 to 2000 are stored and reading the 2001st sets the flag.
        if (rc++ == s_maxRowNumAllowed)
        {
            //discontinue if the no. of rows exceeds
            m_isMaxRowsExceeded = true;
            break;
        }

        // Each row is stored as a String array.
        String[] rowData = new String[m_columnCount];
        for (int i = 0; i < m_columnCount; i++)
        {
            rowData[i] = rs.getString( i + 1 );
            if( rowData[i] != null )
            {
                rowData[i] = rowData[i].trim();
                if (rowData[i].equals("null"))
                {
                    rowData[i] = "";
                }
                // Replace rule message values with localizable strings
                else if(m_searchType != null && m_searchType.equals("rules") && i == 5)
                {
                    rowData[i] = RulesDataSource.getLocalizableRuleMsg(m_locale, rowData[i]);
                }
                // Replace rule names with localizable strings
                else if(m_searchType != null && m_searchType.equals("rules") && i == 1)
                {
                    rowData[i] = RulesDataSource.getLocalizableRuleName(m_locale, rowData[i]);
                }
                // Format data based on locale
                else if("initParamsDelta".equals(m_searchType) && i == 5)
                {
                    // The date is read again with getTimestamp so it can be formatted for the
                    // locale. The trimmed string value is thrown away.
                    rowData[i] = NLSUtil.getFormattedDate(m_locale, rs.getTimestamp(i+1));
                }
            }
            else
            {
                // Replace null with an empty string
                rowData[i] = "";
            }
        }
        m_rows.add(rowData);
    }
}


/**
        * Fills a Vector with a list of rule names and returns this Vector as Array of Strings.
        */
static String[] getRuleNames(PageInfo pageInfo)
{
    if(pageInfo != null)
    {
        OracleConnection conn = SearchConfigUtil.getViewConnection(pageInfo);

        PreparedStatement ps = null;
        ResultSet rs = null;
        Vector vec = new Vector();

        String sql = null;

        HttpServletRequest request = pageInfo.getServletRequest();
        ResourceBundle bundle = NLSUtil.getBundle(
                                    (SearchConfigMsg.class).getName(), request);

        Locale locale = request.getLocale();


        if (conn != null)
        {
            // Populate Vector with list of all possible rule names
            try
            {
                sql = "SELECT DISTINCT name FROM mgmt_dbconfig_rule_ids ORDER BY 1";

                ps = conn.prepareStatement(sql);
                rs = ps.executeQuery();

                // Add "ANY" to the list first
                vec.addElement( bundle.getString("ANY") );

                while (rs.next())
                {
                    String rName = rs.getString(1);
                    // Null names and the literal text "null" are skipped, which matches the
                    // cleanup done in _setRows.
                    if(rName != null && !rName.equals("null"))
                    {
                        // Add localizable rule name to list/combo
                        vec.addElement( RulesDataSource.getLocalizableRuleName(locale, rName) );
                    }
                }

                // Now fill the array and return
                String[] ruleNames = new String[vec.size()];
                vec.copyInto(ruleNames);
                return ruleNames;
            }
            catch(SQLException e)
            {
                if( s_log.isEnabledFor( Priority.ERROR ) )
                {
                    s_log.error( "getRuleNames(): SQLException: " +
                                 e.getMessage());
                }
            }
            finally
            {
                JDBCUtil.close(ps, rs);
            }
        }
        else
        {
            if( s_log.isEnabledFor( Priority.ERROR ) )
            {
                s_log.error( "getRuleNames(): Invalid repository connection.");
            }
        }

    } // if pageInfo != null

    else
    {
        if( s_log.isEnabledFor( Priority.ERROR ) )
        {
            s_log.error( "getRuleNames(): Invalid PageInfo.");
        }
    }
    return null;
}

// Abstract methods from parent class.
public int getColumnCount()
{
    return m_columnCount;
}

public boolean isMaxRowsExceeded()
{
    return m_isMaxRowsExceeded;
}

public int getRowCount()
{
    return m_rows == null ? 0 : m_rows.size();
}

public int getColumnType(int col)
{
    // Rule status column is shown as an image
    if(m_searchType != null && m_searchType.equals("rules") && col == 0)
    {
        return 101;
    }
    else
    {
        return m_columnTypes[col];
    }
}

public String[] getColumnNames()
{
    if(m_rb != null && m_columnNames != null && m_columnNames.length != 0)
    {
        String[] localizedColNames = new String[m_columnNames.length];
        for(int i = 0; i < m_columnNames.length; i++)
        {
            try
            {
                // Column names are bundle keys. A missing key falls back to the raw key rather
                // than failing the whole header.
                localizedColNames[i] = m_rb.getString(m_columnNames[i]);
            }
            catch( Throwable t )
            {
                if( s_log.isEnabledFor( Priority.DEBUG ) )
                {
                    s_log.debug( "_initializeEmptyTable(): "
                                 + t.getMessage());
                }
                localizedColNames[i] = m_columnNames[i];
            }
        }
        return localizedColNames;
    }
    else
    {
        return m_columnNames;
    }
}

public Object getDataAt(int row, int col)
{
    // Out-of-range row or column indices return null rather than throwing. Negative indices are
    // not checked.
    if(m_rows.size() != 0 && m_rows.size() > row)
    {
        Object[] rowData = (Object[])m_rows.get(row);
        if(rowData != null && rowData.length > col)
        {
            Object colData = rowData[col];
            if(colData != null)
            {
                if(colData instanceof oracle.sysman.emSDK.nav.Link)
                {
                    // Return the link's text
                    return ((Link)colData).getText().trim();
                }
                else
                {
                    return colData;
                }
            }
            else
            {
                return colData;
            }
        }
        return null;
    }
    else
    {
        return null;
    }
}

public String getImageAt(int row, int col)
{

    // Replace rule status with overview page icons
    if(m_searchType != null && m_searchType.equals("rules") && col == 0)
    {
        String msg = (String)getDataAt(row, col);
        if(msg != null && msg.length() > 0)
        {
            msg = msg.trim();
            // Status 0 shows the same warning icon as status 1.
            if(msg.equals("0"))
            {
                return m_requestObject.getContextPath() + "/images/warning.gif";
            }
            // Warning (1)
            else if(msg.equals("1"))
            {
                return m_requestObject.getContextPath() + "/images/warning.gif";
            }
            // Critical (2)
            else if(msg.equals("2"))
            {
                return m_requestObject.getContextPath() + "/images/critical.gif";
            }
            else return null;
        }
        else
        {
            return null;
        }
    }
    else
    {
        return null;
    }
}

/**
        * Returns sorting status for specified column
        */
public int getColumnSortingStatus(int c)
{
    // Columns past the status array report 1, the default unsorted status.
    if( m_sortingStatus != null && m_sortingStatus.length > c )
    {
        return m_sortingStatus[c];
    }
    else
    {
        return 1;
    }
}

/**
        * Performs sort on selected column
        */
public void sort(int column, boolean ascending)
{

    // If you are clicking on the column that has already been sorted,
    // you just want to swap the rows
    if( column == m_sortedColumnIndex )
    {
        if( m_sortedColumnAscending == ascending )
        {
            // Clicking on a called direction that is already in effect
            return;
        }
        else
        {
            // Just reverse the list since it is already sorted, just in a different direction
            Collections.reverse( m_rows );
        }
    }
    else
    {
        // m_columnComparator must already be set, which fetchRows does. On an empty source this
        // throws NullPointerException.
        m_columnComparator[ column ].setAscending( ascending );
        Collections.sort( m_rows, m_columnComparator[ column ]);

    }

    // Set the sort status (1 = default, 2 = ascending, 3 = descending)
    m_sortedColumnIndex = column;
    m_sortedColumnAscending = ascending;
    for( int i = 0; i < m_sortingStatus.length; i ++ )
    {
        m_sortingStatus[ i ] = 1;
    }
    m_sortingStatus[ column ] = ascending ? 2 : 3;
}

/**
        * Initializes all information to default settings
        */
public void initializeColumnSortStatus(int column, boolean ascending)
{
    // This needs m_columnNames to be set first by _initializeEmptyTable, and the column argument
    // must be below its length.
    m_sortingStatus = new int[ m_columnNames.length ];
    for( int i = 0; i< m_sortingStatus.length; i ++ )
    {
        m_sortingStatus[ i ] = 1;
    }
    m_sortedColumnIndex = column;
    m_sortedColumnAscending = ascending;

    m_sortingStatus[ m_sortedColumnIndex ] = ascending ? 2 :
                                             3;
}

/**
        * Sets comparison information for every column in table
        * depending upon column type
        */
protected void setColumnComparators()
{
    // The comparator is picked from getColumnType, so types 100 and 101 fall back to string
    // comparison.
    m_columnComparator = new BaseComparator[ m_columnNames.length ];
    for( int i = 0; i < m_columnNames.length; i ++ )
    {
        if( getColumnType( i ) == 1 )
        {
            m_columnComparator[ i ] = new NumericComparator(i);
        }
        else if( getColumnType( i ) == 2 )
        {
            m_columnComparator[ i ] = new DateComparator(i);
        }
        else
        {
            m_columnComparator[ i ] = new StringComparator(i);
        }
    }
}


/**
        * Initialize Empty Table.
        *
        */
private void _initializeEmptyTable(String ssc, ResourceBundle rb)
{
    // An unknown search type makes the descriptor lookups return null, and the .length call then
    // throws NullPointerException.
    if(ssc != null && rb != null)
    {
        // Get metadata and initialize empty data arrays

        m_columnNames = SearchConfigDescriptors.getSearchTableColumnNames(ssc);
        m_columnTypes = SearchConfigDescriptors.getSearchTableColumnTypes(ssc);

        m_columnCount = m_columnNames.length;
        m_rows = new ArrayList();
        m_sortingStatus = new int[m_columnCount];
        for(int i = 0; i < m_columnCount; i++)
        {
            // Default sort order
            m_sortingStatus[i] = 1;
        }
        // Only fills m_rb when initDataSource has left it null, so the bean's bundle wins over the
        // argument.
        if(m_rb==null)
        {
            m_rb = rb;
        }
    }
}

/**
        * Sets request object in this bean.
        */
public void setRequestObject(HttpServletRequest requestObject)
{
    if(requestObject != null)
    {
        this.m_requestObject = requestObject;
    }
}

/**
        * Returns saved request object.
        */
public HttpServletRequest getRequestObject()
{
    return m_requestObject;
}


/**
 * Resolves a class by name and turns a missing class into NoClassDefFoundError.
 */
static Class classForName(String className)
{
	Class clazz = null;

	try
	{
	    clazz = Class.forName(className);
	}
	catch (ClassNotFoundException cnfe) {
		throw new NoClassDefFoundError( cnfe.getMessage());
	}

	return clazz;
}
}
