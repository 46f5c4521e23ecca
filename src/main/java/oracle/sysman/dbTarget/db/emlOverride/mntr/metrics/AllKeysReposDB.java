package oracle.sysman.dbTarget.db.emlOverride.mntr.metrics;

import java.sql.ResultSet;
import java.sql.SQLException;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sysman.dbTarget.db.emSDKOverride.page.mtrx.AllKeysBaseDB;
import oracle.sysman.dbTarget.db.emSDKOverride.page.mtrx.GetDataException;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Bean that reads every composite key value for a metric column from the EM repository in one
 * PL/SQL call returning three cursors.
 */
public class AllKeysReposDB extends AllKeysBaseDB
{
    
  private static final Category m_log =
    Category.getInstance(AllKeysReposDB.class);
  
  protected String  m_targetType;
  protected String[] m_targetArray;
  ConnectionService m_connSrv;
  ResultSet         m_result;
  HttpServletRequest m_request;
  String m_metricName;
  String m_metricColumn;

  OracleConnection     m_conn         = null;

  protected OracleCallableStatement m_stmt = null;

  CompKeyData m_compKeyData  = null;

  /**
   *  Initializes this bean so that it populates the data from the EM REPOS.
   */

  public void init(ServletContext ctxt, javax.servlet.http.HttpServletRequest request, String[] targetArr, String targetType, String metricName, String metricColumn)
  {
    m_connSrv = (ConnectionService)ServiceUtil.getService(ctxt, ConnectionService.class.getName());
    m_request = request;
    m_targetType = targetType;
    m_targetArray = targetArr;
    m_metricName =  metricName;
    m_metricColumn = metricColumn;
    
  }


  /**
   * Runs the stored procedure and creates the row iterator. On failure it records the exception on
   * the bean and rethrows it wrapped; the caller must call close to release the connection and
   * statement.
   */
  public boolean populate()  throws GetDataException
  {
    boolean result  = false;
      if (m_log.isDebugEnabled())
                  m_log.debug("Populating databean from EM REPOS");

      int numparams = 0;

      // Parameters 1 to 4 are inputs and 5 to 7 are output cursors; CompKeyData walks cursors 5, 6
      // and 7 in that order.
      String queryString  =
        new String("begin "
                   + "mgmt_preferences.get_all_key_values(?,?,?,?,?,?,?)"
                   +"; end; ");



      try
      {
        m_conn    = m_connSrv.getConnection(m_request);
        ArrayDescriptor tnArrayDesc = ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY", m_conn);
        // The target names are passed as one SQL array of type SMP_EMD_STRING_ARRAY, so the type
        // must exist in the connected schema.
        ARRAY tnArr = new ARRAY(tnArrayDesc, m_conn, m_targetArray);

        m_stmt    = (OracleCallableStatement)m_conn.prepareCall(queryString);

        m_stmt.clearParameters();
        m_stmt.setString(1,m_targetType);
        m_stmt.setARRAY(2,tnArr);
        m_stmt.setString(3,m_metricName);
        m_stmt.setString(4,m_metricColumn);

        m_stmt.registerOutParameter(5, OracleTypes.CURSOR);
        m_stmt.registerOutParameter(6, OracleTypes.CURSOR);
        m_stmt.registerOutParameter(7, OracleTypes.CURSOR);

        m_stmt.execute();
        result = true;

        m_compKeyData = new CompKeyData(this);





      }
      catch (SQLException e)
      {
        this.setException(e);

        throw new GetDataException(e);
      }

    return result;
  }




  public OracleCallableStatement getStmt()
  {
    return m_stmt;
  }


  public AllKeysBaseDB.CompKeyData getCompKeyData()
  {
    return m_compKeyData;
  }
    
  /**
   * If populate failed, m_compKeyData may be null and only the connection and statement are
   * closed.
   */
  public void close()
  {
    if (m_compKeyData != null)
      m_compKeyData.close();
    JDBCUtil.close(m_conn, m_stmt);
  }

  /**
   * Iterates the three result cursors as one stream of rows, starting at cursor 5.
   */
  public class CompKeyData extends AllKeysBaseDB.CompKeyData
  {

    AllKeysReposDB m_parent;
    String[]      m_compKey;
    String        m_keyValue;
    ResultSet     m_compKeyInfo;
    String        m_compKeyValue;
    int           m_resultPos;

    public CompKeyData(AllKeysReposDB dbBean) throws GetDataException
    {
      int numparams = 0;
      try
      {
        m_parent      = dbBean;
        m_resultPos = 5;
        m_compKeyInfo = m_parent.getStmt().getCursor(m_resultPos);
      }
      catch (SQLException e)
      {
        AllKeysReposDB.this.setException(e);
        throw new GetDataException(e);
      }
    }

  /**
      * Increment the cursor to point at the next row. If there are no more
      * rows in the ResultSet, return false, otherwise return true.
      *
      * @return       Returns true if the new current row is valid, false if
      *               there are no more rows.
      * @exception    GetDataException thrown if a SQL exception is raised while
      *               retrieving data.

    */
    public boolean next() throws GetDataException
    {
      boolean result = false;
      int numparams = 0;

      try
      {
        result = m_compKeyInfo.next();
        // An exhausted cursor advances to the next parameter position, so rows from cursors 5, 6
        // and 7 appear in that order. Empty cursors are skipped until a row is found or cursor 7
        // is exhausted.
        while (!result && m_resultPos < 7)
           {
                   m_resultPos++;
                   if (m_log.isDebugEnabled())
                  m_log.debug("switching to next result set: " + m_resultPos);

           // Past position 7 there are no more cursors and next returns false.
           if (m_resultPos <= 7)
           {
             // switch to the next resultset.
           JDBCUtil.close(m_compKeyInfo);
           m_compKeyInfo  = m_parent.getStmt().getCursor(m_resultPos);
           result = m_compKeyInfo.next();
           }
        }

        if(result)
        {
          m_keyValue    = AllKeysReposDB.this.getString(m_compKeyInfo, "key_value");
          m_compKey     = m_parent.getCompKey(m_compKeyInfo,0);
        }
      }
      catch (SQLException e)
      {
        AllKeysReposDB.this.setException(e);
        throw new GetDataException(e);
      }
      return result;
    }


  public String getKeyValue()
  {
    return m_keyValue;
  }

  public String[] getCompKey()
  {
    return m_compKey;
  }

  public void close()
  {
    JDBCUtil.close(m_compKeyInfo);
  }

  }




}
