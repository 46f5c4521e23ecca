/*
 * Runs two Streams administration tasks for a database target through a shared singleton. One task
 * schedules a SQL script job that removes the Streams configuration. The other reads the current
 * capture, propagation or apply errors into a Vector of StreamsErrorsObject. removeStreams gets a
 * repository connection from the connection service and hands the script, credentials and schedule
 * to JobManager. getStreamsErrors picks one of three queries by type and maps each row. The only
 * instance fields are constant SQL strings, so one instance serves every caller.
 */
package oracle.sysman.emo.dist.streams;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Locale;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sch.ScheduleBean;
import oracle.sysman.emSDK.sch.ScheduleData;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

public class StreamsCommandHandler
{
  private static final Category s_log = Category.getInstance("emo.streams");
  /**
   * Created lazily by getInstance.
   */
  private static StreamsCommandHandler handler = null;

  /**
   * Written as a SQL*Plus-style script with server output on and blocks ended by "/" lines.
   * Progress messages bracket the removal call, so the job output shows whether removal finished.
   */
  private String REMOVE_SQL = 
    "set serverout on;\n" +
    "BEGIN \n" +
    "  DBMS_OUTPUT.PUT_LINE('*** Progress Message => About to remove Streams Configuration ***'); \n" +
    "END; \n" +
    "/ \n" +
    "BEGIN \n" +
    "  DBMS_STREAMS_ADM.REMOVE_STREAMS_CONFIGURATION; \n" +
    "END; \n" +
    "/ \n" +
    "BEGIN \n" +
    "  DBMS_OUTPUT.PUT_LINE('*** Progress Message => Removed Streams Configuration successfully !!! ***'); \n" +
    "END; \n" +    
    "/";

   private String CAPTURE_ERRORS = "SELECT CAPTURE_NAME, ERROR_NUMBER, ERROR_MESSAGE FROM DBA_CAPTURE WHERE ERROR_NUMBER IS NOT NULL";
   /**
    * Joins queue schedules to propagations on link, owner and queue name. ERROR_NUM is cut out of
    * the message: for "ORA-02068: ..." INSTR finds the colon at 10, so SUBSTR(msg,5,5) gives
    * "02068". Unlike the other two queries it returns four columns.
    */
   private String PROPAGATION_ERRORS = "SELECT DISTINCT PROPAGATION_NAME," +
                         "SUBSTR(LAST_ERROR_MSG,5,INSTR(LAST_ERROR_MSG,':')-5) ERROR_NUM," +
                         " CAST(LAST_ERROR_DATE AS TIMESTAMP) ERROR_TIME," +
                         "LAST_ERROR_MSG FROM DBA_QUEUE_SCHEDULES,DBA_PROPAGATION " +
                         "WHERE DBA_PROPAGATION.DESTINATION_DBLINK = DBA_QUEUE_SCHEDULES.DESTINATION " +
                         "AND DBA_QUEUE_SCHEDULES.SCHEMA = DBA_PROPAGATION.SOURCE_QUEUE_OWNER " +
                         "AND DBA_QUEUE_SCHEDULES.QNAME = DBA_PROPAGATION.SOURCE_QUEUE_NAME " + 
                         "AND LAST_ERROR_MSG IS NOT NULL";

  private String APPLY_ERRORS = "SELECT APPLY_NAME, ERROR_NUMBER, ERROR_MESSAGE FROM DBA_APPLY WHERE ERROR_NUMBER IS NOT NULL";
  
  private StreamsCommandHandler()
  {
  }

  /**
   * Synchronized so that concurrent first calls still create only one instance.
   */
  public static synchronized StreamsCommandHandler getInstance()
  {
    if (handler == null)
    {
      handler = new StreamsCommandHandler();
    }
    return handler;
  }
  
  
  public String[] removeStreams(PageInfo pageInfo, String jobOwner, String targetName, String dbUserName, String dbPassword, String hostUserName, String hostPassword , ScheduleBean scheduleBean)
    throws Exception

  {
    HttpServletRequest request = pageInfo.getServletRequest();
    ServletContext serCtx = pageInfo.getServletContext();
    OracleConnection conn = null;

    // This array is replaced by scheduleJob's result; on failure the exception propagates, so it
    // is never returned.
    String jobID[] = new String[2];

    try
    {
      Target[] destTargets = new Target[1];
      // The target type comes from the request's "type" parameter.
      destTargets[0] = new Target(targetName, pageInfo.getServletRequest().getParameter("type"));

      // The five named parameters feed the SQLScript job type, with REMOVE_SQL as the script and
      // the database and host credentials.
      Parameter[] parameters = new Parameter[5];
      parameters[0] = new Parameter("sql_script", REMOVE_SQL);
      parameters[1] = new Parameter("db_username", dbUserName);
      parameters[2] = new Parameter("db_password", dbPassword);
      parameters[3] = new Parameter("host_username", hostUserName);
      parameters[4] = new Parameter("host_password", hostPassword);

      conn = ((ConnectionService)ServiceUtil.getService(serCtx, ConnectionService.class.getName())).getConnection(request);
      // The job timing comes from the user's ScheduleBean.
      Schedule schedule = new ScheduleData(scheduleBean).getSchedule();
      jobID = JobManager.instance().scheduleJob(conn,
                                    jobOwner,
                                    "SQLScript",
                                    "Streams Removal Job",
                                    destTargets,
                                    parameters,
                                    schedule);
    }
    catch (Exception ex)
    {
      // Logs only when debug is enabled, then rethrows the original exception unchanged.
      if (s_log.isDebugEnabled())
         s_log.debug("StreamsCommandHandler => Error in job while removing streams configuration : " + ex.toString());
       throw ex;                               
    }

    return jobID;
  }
  
  public Vector getStreamsErrors(EMConnection emconn, String streamsType, Locale locale) throws AdminObjectException
  {
    PreparedStatement pstmt = null;
    ResultSet rs = null;
    Vector streamsErrorsVector = new Vector();
    
    try {
      // streamsType must be exactly "capture", "propagation" or "apply" (case-sensitive); any
      // other value leaves pstmt null.
      if (streamsType.equals("capture"))
        pstmt = emconn.prepareStatement(CAPTURE_ERRORS);
      else if (streamsType.equals("propagation"))
        pstmt = emconn.prepareStatement(PROPAGATION_ERRORS);
      else if (streamsType.equals("apply"))
        pstmt = emconn.prepareStatement(APPLY_ERRORS);      
          
      rs = pstmt.executeQuery();
      
      while(rs.next()) {
        String streamsName = rs.getString(1);
        String errorNo = rs.getString(2);
        // Stays empty for capture and apply errors, whose queries have no time column.
        String errorTime = "";
        String errorMsg;
        // only the propagation query has an error time column
        if( streamsType.equals("propagation")) {
          // The timestamp is rendered in the caller's locale with date style 1.
          errorTime =  NLSUtil.getFormattedDate(locale,rs.getTimestamp(3), 1);
          errorMsg = rs.getString(4);
        } else {
          errorMsg = rs.getString(3);
        }
        
        StreamsErrorsObject streamsErrors = new StreamsErrorsObject();
        streamsErrors.setStreamsName(streamsName);
        streamsErrors.setErrorNo(errorNo);
        streamsErrors.setErrorTime(errorTime);
        streamsErrors.setErrorMsg(errorMsg);
        
        streamsErrorsVector.addElement(streamsErrors);        
      }    
    }catch(SQLException e) {
      // Wraps SQL failures as AdminObjectException, keeping the message text.
      throw new AdminObjectException(e.toString());
    }
    finally
    {
      // Closes the result set before the statement, and a close failure is also wrapped. A query
      // with no rows returns an empty Vector.
      try
      {
        if (rs != null)
          rs.close();
        if (pstmt != null)
          pstmt.close();
      }
      catch (SQLException ex)
      {
        throw new AdminObjectException(ex.toString());
      }
    }
    return streamsErrorsVector;
   
  }
}
