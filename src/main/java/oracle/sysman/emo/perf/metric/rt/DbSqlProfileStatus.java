/*
 * Looks up the SQL profile that applies to one SQL statement and returns its name, status and
 * category as at most one row of a three-column metric result. The context is the SQL ID as a
 * String. The query finds the statement's text in v$sql and matches profiles by the signature that
 * dbms_sqltune.sqltext_to_signature computes from that text.
 */
package oracle.sysman.emo.perf.metric.rt;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Date;

import oracle.sysman.emSDK.emd.dtd.ColType;
import oracle.sysman.emSDK.emd.dtd.Metric;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.TypeHeader;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emo.perf.metric.eng.MetricCached;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class DbSqlProfileStatus extends MetricCached implements DbMetricConstants {
  //--------Constants---------------------------

   /**
   * Logger for tracing
   */
  private static final Category s_log = Category
      .getInstance("oracle.sysman.emo.perf.metric.rt.DbSqlProfileStatus");

  //------------Static Initializers---------------

  static {
    s_log.setAdditivity(false);
  }

  /**
   * The metric header for the SQL profile status metric.
   */
  private static TypeHeader s_header;

  static {
    // define the metric header
    //

    s_header = new TypeHeader();
        // These column names must match the names passed to setValue in getData.
        s_header.addColType(new ColType( "sqlProfileName", Metric.TYPES[1] ));
        s_header.addColType(new ColType( "sqlProfileStatus", Metric.TYPES[1] ));
        s_header.addColType(new ColType( "sqlProfileCategory", Metric.TYPES[1] ));

}


  /**
   * The method that actually collects the metric data.
   */
  protected MetricResult getData(Date collectionDate, Object ctx_data) throws Exception {
    // The context must be a String SQL ID, since any other type fails this cast before any
    // connection is taken.
    String sSqlId = (String)ctx_data;

    if (s_log.isDebugEnabled()) {
      s_log.debug("DbSqlProfileStatus.getData() in Thread: " + getCollectorThread().getName() );
      s_log.debug("SQL ID: " + sSqlId);
    }

    MetricResult rawResult = new MetricResult();

    rawResult.setTypeHdr(s_header);

    ResultSet rsResults = null;
    PreparedStatement pstmt = null;
    EMConnection innerConn = null;
    try {
      innerConn = (EMConnection)getCollectorThread().getConnection();
      String sSql = "SELECT sp.name, sp.status, sp.category FROM dba_sql_profiles sp, v$sql sq WHERE sq.sql_id = :1 AND sp.signature = dbms_sqltune.sqltext_to_signature(sq.sql_fulltext)";

      if (s_log.isDebugEnabled())
        s_log.debug("SQL: " + sSql);
      pstmt = innerConn.prepareStatement(sSql);
      int iCount = 1;
      pstmt.setString(iCount++, sSqlId);

      rsResults = pstmt.executeQuery();

      // Only the first row is used. With no matching profile, the result carries the header and no
      // value rows.
      if (rsResults.next()) {
        iCount = 1;

        ValueRow vrCurrentRow = addValueRow(rawResult);
        vrCurrentRow.setValue("sqlProfileName", rsResults.getString(iCount++));
        vrCurrentRow.setValue("sqlProfileStatus", rsResults.getString(iCount++));
        vrCurrentRow.setValue("sqlProfileCategory", rsResults.getString(iCount++));
      }

    }
    catch(Exception e) {
      // Errors are logged and rethrown unchanged, and the finally block closes the connection,
      // statement and result set either way.
      s_log.error("DbSqlProfileStatus.getData(): Error: " + e);
      throw e;
    } finally {
      JDBCUtil.close(innerConn, pstmt, rsResults);
    }
    return rawResult;
  }

}
