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
import oracle.sysman.emo.perf.metric.eng.MetricCollectorWarningException;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.VersionUtil;

import org.apache.log4j.Category;

/**
* <br>
* This class returns a MetricResult containing the detailed wait data
* of a session. <br>
* <pre>
* The columns of the result are: <br>
*       waitClass    -- looked up from the event name <br>
*       waitEvent    -- name of the wait event <br>
*       p1, isP1Trans, p1Type, p1Text <br>
*       p2, isP2Trans, p2Type, p2Text <br>
*       p3, p3Type, isP3Trans, p3Text <br>
*       waitTime     -- the wait time of this wait <br>
*       eventSeqNum  -- sequence number of this wait (only set for 10g or later) <br>
* </pre>
*/
public class DbSessionWaitDetails extends MetricCached
{

  protected MetricResult getData(java.util.Date date, Object param)
    throws Exception
  {
    PreparedStatement getWaitDetails = null;
    ResultSet         rset           = null;
    Integer           sessionId      = null;
    EMConnection con                 = null;

    // extract passed arg
    if( param != null)
      sessionId = (Integer)param;
    else
      throw new MetricCollectorWarningException("DbSessionWaitDetails.getData(): Error, expected sessionId context, none provided.");

    MetricResult waitDetails = new MetricResult();
    waitDetails.setTypeHdr(s_header);

    try
    {
      con = (EMConnection)this.getCollectorThread().getConnection();
      // compareVersion returning anything other than -1 (0 or 1) means version 10 or later. That
      // selects the history view, which adds seq# as column 9.
      boolean is10gor9i = (VersionUtil.compareVersion(con.getDBVersion(),"10") != -1)?true:false;

      String sql = null;
      if (is10gor9i)
      {
        sql = "select event, p1text, p2text, p3text, wait_time, p1, p2, p3, seq# from v$session_wait_history where sid = ?";
      } else {
        sql = "select event, p1text, p2text, p3text, wait_time, p1, p2, p3 from v$session_wait where sid = ?";
      }

      // set stmt
      getWaitDetails = con.prepareStatement(sql);
      // The param must be an Integer. Any other type fails the cast above with ClassCastException.
      getWaitDetails.setInt(1, sessionId.intValue());


      // get data and dump into metric result type
      rset = getWaitDetails.executeQuery();
      ValueRow row            = null;
      String   eventName      = null;
      while( rset.next() )
      {
        row         = this.addValueRow(waitDetails);
        eventName   = rset.getString(1);

        row.setValue( "waitEvent", eventName                                         );
        row.setValue( "p1Text",  rset.getString(2)                                   );
        row.setValue( "p2Text",  rset.getString(3)                                   );
        row.setValue( "p3Text",  rset.getString(4)                                   );
        row.setValue( "waitTime", rset.getString(5)                                  );
        // The wait class is looked up once for each row, using the event name from column 1.
        row.setValue( "waitClass", WaitsList.getWaitClass(eventName, con)            );
        if (is10gor9i)
        {
          row.setValue( "eventSeqNum", rset.getString(9));
        }
        
        // translate P1, P2, P3 for this row
        WaitParamTranslator.getWaitParamTranslator(con).translateParams(con,
                                                                         row,
                                                                         rset.getBigDecimal(6).toBigInteger(),
                                                                         rset.getBigDecimal(7).toBigInteger(),
                                                                         rset.getBigDecimal(8).toBigInteger() );

      }// end while

      this.setMetricResult(waitDetails);

    }
    catch( Exception e)
    {
      // The exception is logged and then rethrown, so the caller still sees the failure.
      s_log.error(e);
      throw e;
    }
    finally
    {
      // This overload also takes the connection, unlike the close in DbSessionStatsDelta.
      JDBCUtil.close(con, getWaitDetails, rset);
    }
    return waitDetails;
  }

  /** Type Header for this data type */
  private static TypeHeader s_header = new TypeHeader();
  /**
   * Columns p1, p2, p3 and the is/Type fields are not set in the loop above. They are left to
   * translateParams.
   */
  static
  {
    // the result set = waitClass, waitEvent, p1, isP1Trans, p1Type, p1Text, p2, isP2Trans, p2Type,
    // p2Text, p3, p3Type, isP3Trans, p3Text, waitTime, eventSeqNum
    s_header.addColType( new ColType( "waitClass"      , Metric.TYPES[1] ) );
    s_header.addColType( new ColType( "waitEvent"      , Metric.TYPES[1] ) );
    s_header.addColType( new ColType( "p1"             , Metric.TYPES[0] ) );
    s_header.addColType( new ColType( "isP1Trans"      , Metric.TYPES[1] ) );
    s_header.addColType( new ColType( "p1Type"         , Metric.TYPES[1] ) );
    s_header.addColType( new ColType( "p1Text"         , Metric.TYPES[1] ) );
    s_header.addColType( new ColType( "p2"             , Metric.TYPES[0] ) );
    s_header.addColType( new ColType( "isP2Trans"      , Metric.TYPES[1] ) );
    s_header.addColType( new ColType( "p2Type"         , Metric.TYPES[1] ) );
    s_header.addColType( new ColType( "p2Text"         , Metric.TYPES[1] ) );
    s_header.addColType( new ColType( "p3"             , Metric.TYPES[0] ) );
    s_header.addColType( new ColType( "p3Type"         , Metric.TYPES[1] ) );
    s_header.addColType( new ColType( "isP3Trans"      , Metric.TYPES[1] ) );
    s_header.addColType( new ColType( "p3Text"         , Metric.TYPES[1] ) );
    s_header.addColType( new ColType( "waitTime"       , Metric.TYPES[0] ) );
    // eventSeqNum is only filled on version 10 or later; on older versions it stays unset.
    s_header.addColType( new ColType( "eventSeqNum"    , Metric.TYPES[0] ) );
   }

  /** logging */
  private static Category s_log  = Category.getInstance("em.db.perf.waits");
}
