package oracle.sysman.db.dg;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Date;
import java.util.ResourceBundle;

import oracle.sysman.db.dg.util.ConfigInfo;
import oracle.sysman.db.dg.util.ConnectionUtil;
import oracle.sysman.db.dg.util.DBInfo;
import oracle.sysman.db.dg.util.StandbyUtil;
import oracle.sysman.db.dg.util.VxxStandbyException;
import oracle.sysman.db.dg.xml.ConfigImpl;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.util.jdbc.EMConnection;

/**
 * Base of the performance chart beans of a standby configuration (ChartBroker for broker
 * configurations, ChartMetrics for metric based ones). It keeps the configuration, the
 * connection, the page and the bundle, and on each initialize() stamps the time of the refresh,
 * then lets the subclass set up and collect its data.
 */
public abstract class ChartBean
{
  protected ConfigBean m_configBean = null;
  protected ConfigInfo m_configInfo = null;
  protected ConfigImpl m_configImpl = null;
  protected EMConnection m_conn = null;
  protected PageInfo m_pageInfo = null;
  protected ResourceBundle m_DGBundle = null;

  /** Time of the current refresh, shared by every data point collected in it */
  protected Date m_timeStamp = new Date();

  /** Seconds between two chart collections, as chosen on the page */
  protected String m_refreshChart = null;

  /**
   * m_conn is not set here; until setEMConnection is called, getIntValue(String) and
   * getDValue(String) return 0.
   */
  public ChartBean(ConfigBean configBean)
  {
    m_configBean = configBean;
    m_configInfo = configBean.getConfig();
    m_configImpl = configBean.getConfigImpl();
    m_pageInfo = configBean.getPageInfo();
    m_DGBundle = configBean.getBundle();
    m_refreshChart = configBean.getRefreshChoice();
  }

  public void setEMConnection(EMConnection conn)
  {
    m_conn = conn;
  }

  public void setDGBundle(ResourceBundle bundle)
  {
    m_DGBundle = bundle;
  }

  public void setPageInfo(PageInfo pageInfo)
  {
    m_pageInfo = pageInfo;
  }

  /**
   * Called on every display of the performance page: picks up the current configuration and
   * refresh choice, stamps the time, then sets up and collects the chart data.
   */
  public void initialize()
  {
    m_configInfo = m_configBean.getConfig();
    m_configImpl = m_configBean.getConfigImpl();
    m_refreshChart = m_configBean.getRefreshChoice();
    // Stamped before initSetup and updateData, so every point collected in this refresh carries
    // the same time.
    m_timeStamp = new Date();
    // Both steps run again on every initialize(), so a subclass's setup must allow being repeated.
    initSetup();
    updateData();
  }

  public abstract void initSetup();

  public abstract void updateData();

  public String getPerfHeader()
  {
    return m_DGBundle.getString("PERF_OVER");
  }

  /**
   * Reads the test application's transaction counter of a database into its
   * <code>transactions</code> field.
   */
  public void getTestData(DBInfo dbInfo) throws VxxStandbyException
  {
    String name = dbInfo.getName();
    // Connections are cached per database name in the ConfigBean's connection manager. A new one
    // is stored, so later calls reuse it.
    EMConnection conn = m_configBean.getConnMgr().getConnection(name);
    if (conn == null)
    {
      conn = ConnectionUtil.getDBConnection(m_pageInfo, m_configBean, dbInfo);
      if (conn == null)
        throw new VxxStandbyException("ChartBean.getTestData: no connection to " + name);
      m_configBean.getConnMgr().addConnection(name, conn);
    }
    // This is "0" also when the query returns no row or fails.
    dbInfo.transactions = Integer.toString(getIntValue(conn, ConfigBean.TESTSQL));
  }

  /** First column of the first row of the query on this bean's connection, 0 if none */
  public int getIntValue(String sql)
  {
    return getIntValue(m_conn, sql);
  }

  /** First column of the first row of the query, 0 if there is none or the query fails */
  public int getIntValue(EMConnection conn, String sql)
  {
    // The cast truncates toward zero, so 12.9 gives 12. Values beyond the int range become
    // Integer.MAX_VALUE or MIN_VALUE.
    return (int)getDValue(conn, sql);
  }

  /** First column of the first row of the query on this bean's connection, 0 if none */
  public double getDValue(String sql)
  {
    return getDValue(m_conn, sql);
  }

  private double getDValue(EMConnection conn, String sql)
  {
    if (conn == null)
      return 0.0D;
    Statement stmt = null;
    ResultSet rs = null;
    try
    {
      stmt = conn.createStatement();
      rs = stmt.executeQuery(sql);
      // Only the first row is read. A SQL NULL there reads as 0.0 through getDouble.
      if (rs.next())
        return rs.getDouble(1);
    }
    catch (SQLException e)
    {
      StandbyUtil.logger.error("ChartBean: query failed: " + sql + ": " + e.getMessage());
    }
    finally
    {
      // Errors while closing are ignored so they cannot replace the value already returned.
      try
      {
        if (rs != null) rs.close();
        if (stmt != null) stmt.close();
      }
      catch (SQLException e) {}
    }
    return 0.0D;
  }
}
