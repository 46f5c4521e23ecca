package oracle.sysman.emo.perf.metric.hist;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emo.perf.hist.DataGatherer;
import oracle.sysman.emo.perf.hist.Interval;
import oracle.sysman.emo.perf.metric.ash.AshData;
import oracle.sysman.emo.util.ValueResolver;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * ASH-dependent Historical Database Metric
 * Rollup of the active session data
 **/
public class AshHistActivityRollup extends DataGatherer
{
  public static final int TIME_IN_SEC_BET_TWO_DATA_POINTS = 360;

  /**
   * gather required data for this historical database metric

   * @param ctx                a context
   *                           If this is null, null is returned.
   * @param dbId               DB ID (must be valid)
   * @param instanceNumber     instance number
   *                           This should be either a valid instance number for an
   *                           instance in the cluster, or HistoricalDataService.ALL_INSTANCES
   *                           to get data for all instances in the cluster, or 0 for no instances.
   * @param interval           the time interval for which to retrieve values
   * 
   * @return a MetricResult holding the rollup data, or null
   **/
  public Object getData(Object ctx, final long dbId, final int instanceNumber, Interval interval)
                          throws Exception
    {
     
      AshHistCtx ashCtx = (AshHistCtx)ctx;
      if (ashCtx == null)
      {
         // without a context there is no query to run
         return(null);
      }
      final String sqlId = ashCtx.getQuery();
      EMConnection conn = _getConnection();
      ValueResolver rslv = ValueResolver.getValueResolver(conn);
      MetricResult result= null;
      if ( conn != null )
      {
        ResultSet rs = null;
        PreparedStatement stmt = null;
        try
	  {
	    stmt = conn.prepareStatement(sqlId);
	    // e.g. dbid, begin, end, instance_number
	    ashCtx.setBindVariables(stmt);
	    // Fetches 100 rows per round trip.
	    stmt.setFetchSize(100);
	    rs = stmt.executeQuery();
	    // Created only after the query runs, so a failing query throws instead of returning an
	    // empty result.
	    result = new MetricResult();
            ArrayList list = new ArrayList();
	    while (rs.next())
   	      list.add(ashCtx.getRollupData(rs, conn, rslv));
	    result.setDataObject((AshData[])list.toArray(new AshData[list.size()]));
	}
	finally // Ensure we clean up statement and ResultSet
	{
	  JDBCUtil.close(stmt, rs);
	}
      }
     // Without a connection, null is returned.
      return(result);
    }


  // private fields

  private static Category s_log = Category.getInstance("em.db.perf.metric");  
}
