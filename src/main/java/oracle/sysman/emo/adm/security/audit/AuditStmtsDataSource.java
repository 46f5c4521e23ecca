/*
 * Loads statement audit settings into a five-column paged table and serves cells, paging and sort
 * state to UI bindings by key. Callers set the user, proxy and option search keys first, because
 * init binds them into its LIKE filters when it runs the query. init adds one row per result row,
 * resets the column sort state, builds the return destination and marks the source initialized.
 * selectValue then answers the row-level keys for the row at the inherited m_rowIndex.
 */
package oracle.sysman.emo.adm.security.audit;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Locale;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.adm.util.SearchKeyUtils;
import oracle.sysman.emo.util.UIXDataSource;
import oracle.sysman.emo.util.UIXDataSourceComparatorString;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

public class AuditStmtsDataSource extends UIXDataSource implements  
    AuditConstants
{

    // Columns in the data source.
    private static final int S_STMT_COL_IDX = 0;
    /**
     * Each index is one less than the position of the same value in init's SELECT list; for
     * example, user_name is result column 2 and is stored at index 1.
     */
    private static final int S_USER_COL_IDX = 1;
    private static final int S_PROXY_COL_IDX = 2;
    private static final int S_SUCC_COL_IDX = 3;    
    private static final int S_FAIL_COL_IDX = 4;
    // How many columns total?
    private static final int S_NUM_COLS =  5;

    /**
     * The search keys default to empty and go through SearchKeyUtils.convertSearchKey before being
     * bound as LIKE patterns.
     */
    private String m_searchStmtUser = "";
    private String m_searchStmtProxy = "";
    private String m_searchStmtOption = "";

    /**
     * This is set only after init has finished without an exception.
     */
    private boolean m_bInitialized = false;
    
    // Types of the columns.
    private static int []m_colTypes = {
        0, 0, 0, 0,
        0};
    
    private String m_urlPrefix = null;
    private String m_header = null;

    /**
     * It is built in init and returned for the pageDestination key.
     */
    private String m_destination = null;
    
    /**
     * Constructor of <code>AuditStmtsDataSource</code> Class.
     */
    public AuditStmtsDataSource()
    {
        // The superclass is sized to S_NUM_COLS columns, which matches the five indexes above.
        super(S_NUM_COLS);
        
        // Set up sorting for each column
        for (int i = 0; i < S_NUM_COLS; i++)
        {
            // Every column gets sorting status 1 and a string comparator, so the success and
            // failure columns also sort as text.
            setColumnSortingStatus(i, 1);
            setComparator(i,
                          new UIXDataSourceComparatorString(i));                
        }
        // Set default block size
        setBlockSize(
              25);
    }
    
    public String getHeader()
    {
        return m_header;
    } 
    
    /**
     * Initialize the datasource.
     */
    public void init(EMConnection conn, Hashtable data, Locale locale,
            String urlPrefix)
            throws SQLException
    {
        // These are declared outside the try block so the finally block can close them.
        ResultSet rs = null;
        PreparedStatement ps = null;

        // A null prefix gives the bare path. Otherwise the prefix is prepended, so a prefix of
        // "/em" gives "/em/console/database/security/auditHome".
        if(urlPrefix == null) {
            m_destination =  "/console/database/security/auditHome";
        } else {
            m_destination =  urlPrefix + 
                "/console/database/security/auditHome";            
        }
        
        // There is no catch block, so an SQLException reaches the caller, and m_bInitialized stays
        // false because the assignment after the finally block is skipped.
        try
        {
            // Generate the summary list
        
            int row = -1;
                    
            // nvl turns a null user, proxy or option into the literal '%', which is then matched
            // against the pattern. A row with no user_name therefore passes the pattern '%' but
            // not 'SCOTT'. Options whose names are system privileges are excluded, and null user
            // names sort as a blank.
            ps = conn.prepareStatement("SELECT audit_option, user_name, " +
                                "proxy_name, success, failure " +
                                "from sys.dba_stmt_audit_opts " +
                                "WHERE "     +
                "nvl(user_name, '%') like ? and nvl(proxy_name, '%') like ? and " +
                "nvl(audit_option, '%')  like ? " +
                "and audit_option not in (select name from system_privilege_map) " +
                "order by nvl(user_name, ' ')"); 

            // Fill parameters for SQL query.
            ps.setString(1, SearchKeyUtils.convertSearchKey(m_searchStmtUser));
            // Binding order follows the placeholder order in the WHERE clause: user, proxy, then
            // option.
            ps.setString(2, SearchKeyUtils.convertSearchKey(m_searchStmtProxy));
            ps.setString(3, SearchKeyUtils.convertSearchKey(m_searchStmtOption));
            // Run the query.
            rs = ps.executeQuery();
      
            // Retrieve query result and put data into table.
            while(rs.next())
            {
                // row starts at -1, so the first result goes to row 0. addRows(1) runs before
                // setDataAt so the target row exists.
                row++;
                // Add a row for each data entry.
                addRows(1);
                // All five values are stored through getString, so a null column value is passed
                // to setDataAt as null.
                setDataAt(row, S_STMT_COL_IDX, rs.getString(1));
                setDataAt(row, S_USER_COL_IDX, rs.getString(2));
                setDataAt(row, S_PROXY_COL_IDX, rs.getString(3));
                setDataAt(row, S_SUCC_COL_IDX, rs.getString(4));                
                setDataAt(row, S_FAIL_COL_IDX, rs.getString(5));
            }

            // Now initialize sort/search
            for (int i = 0; i < S_NUM_COLS; i++)
            {
                 // All columns are reset to status 1 after loading, so the user column is the only
                 // one given status 2.
                 setColumnSortingStatus(i, 1);
            }

            // Initial sort is by USER NAME
            setColumnSortingStatus(S_USER_COL_IDX, 2);
        }
        // Close resource.
        finally
        {
            // This runs whether or not the query succeeded, so the statement and result set are
            // closed on every path.
            JDBCUtil.close(ps, rs);
        }
        // Mark the datasource initialization.
        m_bInitialized = true;
    }

    /**
     * This stays false until an init call has completed.
     */
    public boolean isInitialized()
    {
        return m_bInitialized;
    }

    /**
     * The method overrides method in superclass.
     */
    public Object selectValue(RenderingContext context, Object key) 
    {
        // An unrecognised key leaves this null, and null is returned.
        Object result = null;
        // equals is called on the key itself, so a null key throws NullPointerException.
        if (key.equals("rowData"))
        {
            // The rowData
            result = getRowData();
        }
        else if (key.equals("numRows"))
        {
            // Total number of rows in the datasource
            result = new Integer(getLength());
        }
        else if (key.equals("blockSize"))
        {
            // The blockSize
            result = getBlockSizeInteger();
        }
        else if (key.equals("select"))
        {
            // true if the specified rowIndex is selected.
            result = getSelected(m_rowIndex);
        }
        else if (key.equals("startIndex"))
        {
            // The startIndex
            result = new Integer(getStartIndex());
        }
        /**
         * User column value.
         */
        else if (key.equals("user"))
        {
            // The row-level keys read the row at the inherited m_rowIndex, together with the
            // column index that matches the key.
            result = getDataAt(m_rowIndex,S_USER_COL_IDX);
        }
            
        /**
         * Proxy  column value.
         */
        else if (key.equals("proxy"))
        {
            result = getDataAt(m_rowIndex,S_PROXY_COL_IDX);
        }

        /**
         * Statement column.
         */
        else if (key.equals("statement"))
        {
            result = getDataAt(m_rowIndex,S_STMT_COL_IDX);
        }

        /**
         * Success column.
         */
        else if (key.equals("success"))
        {
            result = getDataAt(m_rowIndex,S_SUCC_COL_IDX);
        }

        /**
         * Failure column.
         */
        else if (key.equals("failure"))
        {
            result = getDataAt(m_rowIndex,S_FAIL_COL_IDX);
        }        
        /**
         * User column header.
         */
        else if (key.equals("sortUserCol"))
        {
            // The sort keys return the sorting state of the matching column as a string.
            result = getColumnSortingStatusString(S_USER_COL_IDX);
        }
        /**
         * Proxy column header.
         */
        else if (key.equals("sortProxyCol"))
        {
            result = getColumnSortingStatusString(S_PROXY_COL_IDX);
        }
        /*
         * Statement column header.
         */
        else if (key.equals("sortStatementCol"))
        {
            result = getColumnSortingStatusString(S_STMT_COL_IDX);
        }
        /*
         * Success column header.
         */
        else if (key.equals("sortSuccessCol"))
        {
            result = getColumnSortingStatusString(S_SUCC_COL_IDX);
        }
        /**
         * Failure column header.
         */
        else if (key.equals("sortFailureCol"))
        {
            result = getColumnSortingStatusString(S_FAIL_COL_IDX);
        }        
        /**
         * Select column.
         */
        else if (key.equals("select"))
        {
            result = getSelectStatus(m_rowIndex);
        }
        // Header.
        else if (key.equals("pageHeader"))
        {
            result = m_header;
        }
        // Destination
        else if (key.equals("pageDestination"))
        {
            result = m_destination;
        }
        // Filter Search Key for user.
        else if (key.equals("stmtUser"))
        {
            // The filter keys return the stored search text passed through BeanUtils.prepForSQL,
            // not the raw value that was set.
            result = getStmtUser();
        }
        // Filter Search Key for proxy.
        else if (key.equals("stmtProxy"))
        {
            result = getStmtProxy();
        }
        // Filter Search Key for statement option.
        else if (key.equals("stmtOption"))
        {
            result = getStmtOption();
        }
        
        return result;
    }

    /* Misc methods */

    public void setStmtUser(String userName)
    {
        // The setters only store the text; it affects results only when init runs afterward.
        this.m_searchStmtUser = userName;
    }
   
    public String getStmtUser()
    {
      return BeanUtils.prepForSQL(this.m_searchStmtUser);
    }

    public void setStmtProxy(String proxyName)
    {
        this.m_searchStmtProxy = proxyName;
    }
  
   private String getStmtProxy()
   {
       return BeanUtils.prepForSQL(this.m_searchStmtProxy);
   }
  
    public void setStmtOption(String stmtOption)
    {
        this.m_searchStmtOption = stmtOption;
    }

    private String getStmtOption()
    {
        return BeanUtils.prepForSQL(this.m_searchStmtOption);
    }

}
