/*
 * Builds a time series of one SQL statement's executions per snapshot interval from historical
 * stats. getData fetches the interval's snapshot sets and passes the first and last snapshot IDs
 * to getUserExecData. That method chooses a query by whether a plan hash value was given and turns
 * each row into a label, a timestamp and a rate scaled by that snapshot's interval time. The
 * result is a Vector of three-element Object arrays.
 */
package oracle.sysman.emo.perf.metric.hist;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import oracle.sysman.emo.perf.hist.DataGatherer;
import oracle.sysman.emo.perf.hist.HistoricalDataService;
import oracle.sysman.emo.perf.hist.Interval;
import oracle.sysman.emo.perf.hist.TimestampAndSnapIDSet;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class SqlUserExec extends DataGatherer
{
  private static Category s_log = Category.getInstance("em.db.perf.metric");
  public SqlUserExec()
  {
  }


   /**
    * this gets sql user executions over time from historical stats for summary.
    * returns a Vector of rows, or null when no parameters are given
    */
   public Object getData( Object inData, long dbid,
           int inst_num,  Interval interval) throws Exception
  {
        // At least one snapshot set is required, since the first and last entries give the range
        // bounds.
        TimestampAndSnapIDSet[] timestampAndSnapIDSets = ((HistoricalDataService)m_dataService).getTimestampAndSnapIDSets( dbid, inst_num, interval, true);
        return getUserExecData(dbid,
         inst_num,
         timestampAndSnapIDSets[0].getSnapID(),
         timestampAndSnapIDSets[timestampAndSnapIDSets.length-1].getSnapID(),
         inData, timestampAndSnapIDSets);
  }


  private Vector getUserExecData( long dbid,
          int inst_num,
          int beginSnapID,
          int endSnapID,
          Object inData, TimestampAndSnapIDSet[] timestampAndSnapIDSets)  throws  SQLException
  {
    // inData must be a String array holding the sql ID and, optionally, a plan hash value.
    String[] params = (String[])inData;

    if (params == null || params.length == 0)
       return null;

    Vector result = new Vector();
    //prepare parameters
    String sqlID = params[0];
    String planHashValue = null;
    if(params.length >1 )
     planHashValue = params[1];
    String sql = null;

    // Get the data from the repository
    sql = (planHashValue==null?
         SqlSQLList.getSQLUserExec10g : SqlSQLList.getSQLUserExecPlan10g);
    EMConnection conn =null;

     //connection
    conn = _getConnection();
    if (conn!=null)
    {
      PreparedStatement stmt = null;
      ResultSet rs = null;
      try
      {
        stmt = conn.prepareStatement(sql);

        // Set binding variables.
        int ci = 1;
        stmt.setLong (ci++, dbid);
        stmt.setInt (ci++, inst_num);
        stmt.setString (ci++, sqlID);
        stmt.setInt (ci++, beginSnapID);
        stmt.setInt (ci++, endSnapID);

        // In the plan query, columns 1 to 3 are timestamp, count and snapshot ID, and the label is
        // the plan hash itself. The other query puts its own label in column 1 and shifts the rest
        // by one.
        if(planHashValue!=null)
        {
           stmt.setString (ci++, planHashValue);
           rs = stmt.executeQuery();
           while(rs!=null&&rs.next())
           {
             Object[] obj = new Object[3];
             obj[0] = planHashValue;
             obj[1] = rs.getTimestamp(1);
             //get interval time for processing because I need to grab the timestamps first
             double intervalTime = TimestampAndSnapIDSet.getSnapIntervalTime(rs.getInt(3),
                     timestampAndSnapIDSets);
             //get percentage first
             obj[2] = new Double(((double)rs.getInt(2)/intervalTime)*10000.0);
             // The value is count divided by the snapshot's interval time, times 10000. For
             // example, 50 executions over an interval time of 1000 give 500.0.
             result.add(obj);
           }
        }
        else
        {
          rs = stmt.executeQuery();
           while(rs!=null&&rs.next())
           {
              Object[] obj = new Object[3];
              obj[0] = rs.getString(1);
              obj[1] = rs.getTimestamp(2);
              //get interval time for processing because I need to grab the timestamps first
              double intervalTime = TimestampAndSnapIDSet.getSnapIntervalTime(rs.getInt(4),
               timestampAndSnapIDSets);
              //get percentage first

             obj[2] = new Double(((double)rs.getInt(3)/intervalTime)*10000.0);
               result.add(obj);
           }
        }
      }
      finally
      {
        JDBCUtil.close (stmt,rs);
      }
    }
    // An empty Vector comes back when no rows match or the connection is null.
    return result;
  }


}
