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

/**
 * The <tt>AuditPrivsDataSource</tt> class is used to represent the table
 * data for the Audit Manager Privilege Audit table. It can be used to query
 * and page through the table data.
 */
public class AuditPrivsDataSource extends UIXDataSource implements
                                              AuditConstants
{
  /**
   * Column indexes follow the SELECT list: index i is read from result column i+1. S_NUM_COLS must
   * equal the number of columns selected.
   */
  private static       final int       S_PRIV_COL_IDX = 0;
  private static       final int       S_USER_COL_IDX = 1;
  private static       final int       S_PROXY_COL_IDX = 2;
  private static       final int       S_SUCC_COL_IDX = 3;
  private static       final int       S_FAIL_COL_IDX = 4;
  private static       final int       S_NUM_COLS = 5;

  private              String          m_searchPrivUser = "";
  private              String          m_searchPrivProxy = "";
  private              String          m_searchPrivPrivilege = "";
  private              boolean         m_bInitialized = false;

  private static int[]                 m_colTypes = {0, 0, 0, 0, 0};

  private String m_urlPrefix = null;

  private String m_header = null;

  private String m_destination = null;

  /**
   * Class constructor.
   */
  public AuditPrivsDataSource()
  {
    // Every column starts sortable with status 1 and is compared as a string. Pages hold 25 rows.
    super(S_NUM_COLS);
    for (int i = 0; i < S_NUM_COLS; i++) {
      setColumnSortingStatus(i, 1);
      setComparator(i, new UIXDataSourceComparatorString(i));
    }
    setBlockSize(25);
  }


  public String getHeader() {
    return m_header;
  }

  /**
   * Initialize the data model. This will get the DBA_PRIV_AUDIT_OPTS data from
   * the database instance.
   *
   * @param connection <tt>EMConnection</tt> to the database instance.
   * @param urlParams <tt>Hashtable</tt> with URL Parameters.
   * @param locale <tt>Locale</tt> containing the running language.
   * @param urlPrefix <tt>String</tt> containing the URL context
   */
  public void init(EMConnection connection, Hashtable urlParams, Locale locale, String urlPrefix) 
    throws SQLException
  {
    ResultSet         results = null;
    PreparedStatement statement = null;
    
    // With no prefix the destination is the bare path. A prefix of "/em" gives
    // "/em/console/database/security/auditHome".
    m_destination = (urlPrefix == null) ? "/console/database/security/auditHome" :
                                                   urlPrefix + "/console/database/security/auditHome";

    try
    {
      int dex = -1;

      // Setup the search statement.
      statement = connection.prepareStatement("SELECT privilege, user_name, proxy_name, success, failure from sys.dba_priv_audit_opts WHERE nvl(user_name, '%') like ? and nvl(proxy_name, '%') like ? and nvl(privilege, '%') like ? order by nvl(user_name, ' ')");

      // Binding uses the raw stored search text, not the prepForSQL form that the getters return.
      statement.setString(1, SearchKeyUtils.convertSearchKey(m_searchPrivUser));
      statement.setString(2, SearchKeyUtils.convertSearchKey(m_searchPrivProxy));
      statement.setString(3, SearchKeyUtils.convertSearchKey(m_searchPrivPrivilege));
      
      results = statement.executeQuery();

      // Walk through the result set and add all the data.
      while (results.next())
      {
        // dex starts at -1 so the first row lands at index 0. Each row is added before its cells
        // are set.
        dex++;
        addRows(1);

        setDataAt(dex, S_PRIV_COL_IDX, results.getString(1));
        setDataAt(dex, S_USER_COL_IDX, results.getString(2));
        setDataAt(dex, S_PROXY_COL_IDX, results.getString(3));
        setDataAt(dex, S_SUCC_COL_IDX, results.getString(4));
        setDataAt(dex, S_FAIL_COL_IDX, results.getString(5));
      }

      // After loading, every column is reset to status 1 and the user column is given status 2.
      // The rows arrive ordered by user name.
      for (int i = 0; i < S_NUM_COLS; i++) {
        setColumnSortingStatus(i, 1);
      }
      setColumnSortingStatus(S_USER_COL_IDX, 2);

    }
    finally
    {
      // The statement and result set are closed even when the query throws. The SQLException then
      // propagates and m_bInitialized stays false.
      JDBCUtil.close(statement, results);
    }

    m_bInitialized = true;
  }

  /**
   * Return <tt>true</tt> if the table data has been initialized and
   * <tt>false</tt> otherwise.
   *
   * @return <tt>boolean</tt> indicating whether or not the table data has been
   * initialized.
   */
  public boolean isInitialized()
  {
    return m_bInitialized;
  }

  /**
   * Based on the <tt>String</tt> value passed into this method, return the
   * appropriate request attribute.
   *
   * @param context <tt>RenderingContext</tt> in use.
   * @param val <tt>String</tt> containing the variable name.
   *
   * @return <tt>Object</tt> containing the variable value.
   */
  public Object selectValue(RenderingContext context, Object val)
  {
    Object result = null;

    // val must not be null. Row fields are read at m_rowIndex, and any unknown key returns null.
    if (val.equals("rowData"))
    {
      result = getRowData();
    }
    else if (val.equals("numRows"))
    {
      result = new Integer(getLength());
    }
    else if (val.equals("blockSize"))
    {
      result = getBlockSizeInteger();
    }
    else if (val.equals("select"))
    {
      result = getSelected(m_rowIndex);
    }
    else if (val.equals("startIndex"))
    {
      result = new Integer(getStartIndex());
    }
    else if (val.equals("user"))
    {
      result = getDataAt(m_rowIndex, S_USER_COL_IDX);
    }
    else if (val.equals("proxy"))
    {
      result = getDataAt(m_rowIndex, S_PROXY_COL_IDX);
    }
    else if (val.equals("privilege"))
    {
      result = getDataAt(m_rowIndex, S_PRIV_COL_IDX);
    }
    else if (val.equals("success"))
    {
      result = getDataAt(m_rowIndex, S_SUCC_COL_IDX);
    }
    else if (val.equals("failure"))
    {
      result = getDataAt(m_rowIndex, S_FAIL_COL_IDX);
    }
    else if (val.equals("sortUserCol"))
    {
      result = getColumnSortingStatusString(S_USER_COL_IDX);
    }
    else if (val.equals("sortProxyCol"))
    {
      result = getColumnSortingStatusString(S_PROXY_COL_IDX);
    }
    else if (val.equals("sortPrivilegeCol"))
    {
      result = getColumnSortingStatusString(S_PRIV_COL_IDX);
    }
    else if (val.equals("sortSuccessCol"))
    {
      result = getColumnSortingStatusString(S_SUCC_COL_IDX);
    }
    else if (val.equals("sortFailureCol"))
    {
      result = getColumnSortingStatusString(S_FAIL_COL_IDX);
    }
    else if (val.equals("pageHeader"))
    {
      result = m_header;
    }
    else if (val.equals("pageDestination"))
    {
      result = m_destination;
    }
    else if (val.equals("privUser"))
    {
      result = getPrivUser();
    }
    else if (val.equals("privProxy"))
    {
      result = getPrivProxy();
    }
    else if (val.equals("privPrivilege"))
    {
      result = getPrivPrivilege();
    }

    return result;
  }

  /**
   * Set the User search string.
   *
   * @param searchStr <tt>String</tt> containing the search string.
   */
  public void setPrivUser(String searchStr)
  {
    m_searchPrivUser = searchStr;
  }

  /**
   * Return the User search string.
   *
   * @return <tt>String</tt> containing the search string.
   */
  public String getPrivUser()
  {
    // Setters store the text unchanged. Getters return it through BeanUtils.prepForSQL, and this
    // is the form selectValue exposes.
    return BeanUtils.prepForSQL(m_searchPrivUser);
  }

  /**
   * Set the Proxy search string.
   *
   * @param searchStr <tt>String</tt> containing the search string.
   */
  public void setPrivProxy(String searchStr)
  {
    m_searchPrivProxy = searchStr;
  }

  /**
   * Return the Proxy search string.
   *
   * @return <tt>String</tt> containing the search string.
   */
  private String getPrivProxy()
  {
    return BeanUtils.prepForSQL(m_searchPrivProxy);
  }

  /**
   * Set the Privilege search string.
   *
   * @param searchStr <tt>String</tt> containing the search string.
   */
  public void setPrivPrivilege(String searchStr)
  {
    m_searchPrivPrivilege = searchStr;
  }

  /**
   * Return the Privilege search string.
   *
   * @return <tt>String</tt> containing the search string.
   */
  private String getPrivPrivilege()
  {
    return BeanUtils.prepForSQL(m_searchPrivPrivilege);
  }
}
