/*
 * Collects every enabled service/module/action aggregation as a cached metric. getData runs one
 * query on the collector thread's connection and turns each row into a value row with string
 * columns serv, mod and act, shaped by the shared static header. The filled result is stored with
 * setMetricResult and returned. On any exception it is logged and rethrown, and the connection,
 * statement and result set go to JDBCUtil.close in a finally block.
 */
package oracle.sysman.emo.perf.metric.rt;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Date;

import oracle.sysman.emSDK.emd.dtd.ColType;
import oracle.sysman.emSDK.emd.dtd.Metric;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.TypeHeader;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emo.perf.metric.eng.MetricCached;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

public class DbStatAggrEnabledSMA
  extends MetricCached
{
  public DbStatAggrEnabledSMA() {}

  private static TypeHeader s_header;
  
  protected MetricResult getData(Date ts, Object userObj) throws Exception
  {
    if (m_log.isDebugEnabled())
    {
      m_log.debug("DbStatAggrEnabledSMA.getData() in Thread: " + getCollectorThread().getName());
    }
    MetricResult result = new MetricResult();
    result.setTypeHdr(s_header);
    PreparedStatement pstmt = null;
    ResultSet rset = null;
    Connection conn = null;
    int rowsFetched = 0;
    try
    {
      conn = (Connection) getCollectorThread().getConnection();
      // nvl turns a null module or action into a single space, so those columns arrive as ' '
      // rather than null; primary_id is not wrapped.
      String sql = "SELECT primary_id, " +
      			   "nvl(qualifier_id1,' '), " +
          		   "nvl(qualifier_id2,' ') " +
                   "FROM dba_enabled_aggregations " +
                   "WHERE aggregation_type = 'SERVICE_MODULE_ACTION'";
      
  
      pstmt = conn.prepareStatement(sql);
      rset = pstmt.executeQuery();

      while (rset.next())
      {
        ValueRow vr = addValueRow(result);
        vr.setValue("serv", rset.getString(1));
        
        String mod = rset.getString(2);
        // Any null still left here becomes an empty string before it is stored.
        if (mod == null) mod = "";
        vr.setValue("mod", mod);

        String act = rset.getString(3);
        if (act == null) act = "";
        vr.setValue("act", act);
      }
      // Reached only after every row is added, so a failed query stores nothing.
      setMetricResult(result);
    }
    catch (Exception ex)
    {
      if (m_log.isEnabledFor(Priority.ERROR))
      {
        m_log.error("ERROR in DbStatAggrEnabledSMA.getData(): " + ex.toString(), ex);
      }
      throw ex;
    }
    finally
    {
       JDBCUtil.close(conn, pstmt, rset);
    }
    return result;
  }

  /**
   * Runs at class load, before any getData call; these column names must match the keys passed to
   * setValue.
   */
  static
  {
    // create the TypeHeader
    s_header = new TypeHeader();
    s_header.addColType(new ColType("serv",  Metric.TYPES[1]));
    s_header.addColType(new ColType("mod",  Metric.TYPES[1]));
    s_header.addColType(new ColType("act", Metric.TYPES[1]));
  }
  
  protected final static Category m_log = Category.getInstance("em.db.perf.cnsmr");
}
