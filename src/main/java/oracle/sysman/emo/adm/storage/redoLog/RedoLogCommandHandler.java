/*
 * Carries out administrative actions on redo log groups over a database connection, using one
 * shared instance from getInstance. The delete methods turn group names into DROP LOGFILE GROUP
 * statements. commandIssued sends named commands to private methods that switch the log file,
 * force a checkpoint, clear a group or compute sizing advice, and passes any other command to the
 * superclass. Each action turns its failures into an AdminObjectException whose text comes from a
 * localized message bundle, found through the class cached in redoLogMsgClass.
 */
package oracle.sysman.emo.adm.storage.redoLog;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.emSDK.admObj.AdminObjectContext;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emo.adm.DBObjectCommandException;
import oracle.sysman.emo.adm.DBObjectCommandHandler;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

public class RedoLogCommandHandler extends DBObjectCommandHandler
{
  /**
   * Single shared instance, created on the first getInstance call and returned by every later one.
   */
  private static RedoLogCommandHandler s_RedoLogCommandHandler = null;
  /**
   * Longest gap, in minutes, between two consecutive log switches that the pre-10.1 sizing
   * estimate still counts; larger gaps are skipped.
   */
  private static int IGNORABLE_GAP = 300;
  /**
   * Minutes per day, used to turn the day fractions read from v$log_history into minutes.
   */
  private static int FULL_DAY_MINS= 1440;
  /**
   * Cap on how many gaps each averaging pass of the sizing estimate uses.
   */
  private static int COUNTED_NUM= 30;
  
  /**
   * Private so instances come only from getInstance.
   */
  private RedoLogCommandHandler()
  {
  }

  /**
   * Builds the drop statement for the single group named by the context's object name; a
   * non-numeric name makes toGroupNumber throw NumberFormatException, which is not caught here.
   */
  protected String getDeleteSQL(AdminObjectContext ctx) throws DBObjectCommandException
  {
    String args[] = new String[1];
    args[0] = toGroupNumber(getObjectName(ctx));
    String retVal = doSubs("ALTER DATABASE DROP LOGFILE GROUP %s", args);
    return retVal;
  }
  
  /**
   * Gets the SQL necessary to delete multiple redo log groups.
   */
  protected String[] getDeleteSQLs(AdminObjectContext ctx) throws DBObjectCommandException
  {
    // Expects the context attribute "onames" to hold a Vector of group-number strings; each one
    // yields one statement at the same position in the returned array, so an empty Vector gives an
    // empty array.
    Vector onames = (Vector)ctx.getContextAttribute("onames");

    int numObjects = onames.size();
    String[] sqls = new String[numObjects];

    for (int i = 0; i < numObjects; i++)
    {
      String args[] = new String[1];
      args[0] = toGroupNumber((String)onames.elementAt(i));
      sqls[i] = doSubs("ALTER DATABASE DROP LOGFILE GROUP %s", args);
    }

    return sqls;
  }

  /**
   * Returns the redo log group number given by the object name.
   */
  private static String toGroupNumber(String name)
  {
    // Parsing and printing the number again normalises the name, so " 03 " becomes "3", and
    // anything that is not an integer, null included, ends in NumberFormatException instead of
    // reaching the SQL text.
    if (name == null)
      throw new NumberFormatException("null");
    return String.valueOf(Integer.parseInt(name.trim()));
  }

  public static RedoLogCommandHandler getInstance()
  {
    if (s_RedoLogCommandHandler == null)
      s_RedoLogCommandHandler = new RedoLogCommandHandler();
    
    return s_RedoLogCommandHandler;
  }
   
   public Object commandIssued(String cmd,
                               EMConnection connection,
                               AdminObjectContext context)
      throws SQLException, DBObjectCommandException, AdminObjectException
   {
      // SWITCH_LOGFILE, FORCE_CHECKPOINT and CLEAR_LOGFILE run their statement and return null;
      // SIZING_ADVICE returns the computed value boxed in an Integer; any other command is handed
      // to the superclass.
      if (cmd.equals("SWITCH_LOGFILE"))
         switchLogFile(connection, context);
      else
         if (cmd.equals("FORCE_CHECKPOINT"))
            forceCheckpoint(connection, context);
         else
            if (cmd.equals("CLEAR_LOGFILE"))
               clearLogFile(connection, context);
            else
               if (cmd.equals("SIZING_ADVICE"))
               {
                  int adviceValue = getSizeForAdvice(connection);
                  return new Integer (adviceValue);
               }
               else
               {
                  return super.commandIssued(cmd, connection, context);
               }

      return null;
   }

   //clear redo log file
   private void clearLogFile(EMConnection connection,
                             AdminObjectContext context)
         throws DBObjectCommandException, AdminObjectException

   {
      PreparedStatement pstmt = null;

      try
      {
         // A missing connection is raised as an SQLException so it takes the same localized error
         // path as a failed statement.
         if (connection == null)
            throw new java.sql.SQLException("No database Connection");
             
         String groupNumber;
         try
         {
            // A bad group name is rethrown as an SQLException so the catch below reports it with
            // the FAILED_CLEAR_LOGFILE message.
            groupNumber = toGroupNumber(getObjectName(context));
         }
         catch (NumberFormatException nfe)
         {
            throw new java.sql.SQLException(nfe.getMessage());
         }

         String stmt = new StringBuffer().append("ALTER DATABASE CLEAR LOGFILE GROUP ")
                                         .append(groupNumber).toString();

         pstmt = connection.prepareStatement(stmt);
         pstmt.execute();
         pstmt.close();
      }
      catch (SQLException e)
      {
         // The bundle is found through the class cached in redoLogMsgClass, loaded on first use,
         // and its message is formatted with the underlying error text.
         ResourceBundle msgBundle =
            ResourceBundle.getBundle((redoLogMsgClass==null?
                                      (redoLogMsgClass = classForName( "oracle.sysman.db.rsc.stor.RedoLogMsg"))
                                       :redoLogMsgClass).getName(), getLocale());
         Object args[] = new Object[1];
         args[0] = e.getMessage();
         String emsg = new MessageFormat (msgBundle.getString("FAILED_CLEAR_LOGFILE")).format(args);
         throw new AdminObjectException(emsg);         
      }
      finally
      {
         try
         {
            // The close in finally covers the failure paths; an SQLException from it is ignored so
            // it cannot replace the exception already being thrown.
            if (pstmt != null)
               pstmt.close();
         }
         catch (SQLException e)
         {
         }
      }
   }

   //switch redo log file
   private void switchLogFile(EMConnection connection,
                             AdminObjectContext context)
       throws AdminObjectException

   {    
      String stmt = null;
      // The bundle is loaded before the try block so the catch can use it; if the message class
      // cannot be found, NoClassDefFoundError is thrown before any SQL runs.
      ResourceBundle msgBundle =
              ResourceBundle.getBundle((redoLogMsgClass==null?
                                      (redoLogMsgClass = classForName( "oracle.sysman.db.rsc.stor.RedoLogMsg"))
                                       :redoLogMsgClass).getName(), getLocale());
      PreparedStatement pstmt = null;

      try
      {
         if (connection != null)
         {
             stmt = "ALTER SYSTEM SWITCH LOGFILE";
             pstmt = connection.prepareStatement(stmt);
          }
         else
         {
             // With no connection, the FAILED_SWITCH_CONNECTION text naming the object becomes the
             // SQLException message, and the catch then wraps that text inside FAILED_SWITCH.
             Object args[] = new Object[1];
             args[0] = getObjectName(context);
             MessageFormat info = new MessageFormat(msgBundle.getString("FAILED_SWITCH_CONNECTION"));
             throw new SQLException(info.format(args));
         }
         pstmt.execute();
         pstmt.close();
      }
      catch (Exception e)
      {
         // Catching Exception rather than SQLException means any failure in the try block,
         // including a missing message key, surfaces as an AdminObjectException.
         Object args[] = new Object[1];
         args[0] = e.getMessage();
         String emsg = new MessageFormat (msgBundle.getString("FAILED_SWITCH")).format(args);
         throw new AdminObjectException(emsg);         
      }
      finally
      {
         try
         {
            if (pstmt != null)
               pstmt.close();
         }
         catch (SQLException e)
         {
         }
      }
   }

   // force db checkpoint
   private void forceCheckpoint(EMConnection connection,
                             AdminObjectContext context)
      throws AdminObjectException

   {
      // Same flow as switchLogFile: it reuses the FAILED_SWITCH_CONNECTION text for a missing
      // connection and reports failures with FAILED_FORCE_CHECKPOINT.
      String stmt = null;
      PreparedStatement pstmt = null;
      ResourceBundle msgBundle =
              ResourceBundle.getBundle((redoLogMsgClass==null?
                                      (redoLogMsgClass = classForName( "oracle.sysman.db.rsc.stor.RedoLogMsg"))
                                       :redoLogMsgClass).getName(), getLocale());
      try
      {
         if (connection != null)
         {
             stmt = "ALTER SYSTEM CHECKPOINT";
             pstmt = connection.prepareStatement(stmt);
          }
         else
         {
             Object args[] = new Object[1];
             args[0] = getObjectName(context);
             MessageFormat info = new MessageFormat (msgBundle.getString("FAILED_SWITCH_CONNECTION"));
             throw new SQLException(info.format(args));
         }
         pstmt.execute();
         pstmt.close();
      }
      catch (Exception e)
      {
         Object args[] = new Object[1];
         args[0] = e.getMessage();
         String emsg = new MessageFormat (msgBundle.getString("FAILED_FORCE_CHECKPOINT")).format(args);
         throw new AdminObjectException(emsg);         
      }
      finally
      {
         try
         {
            if (pstmt != null)
               pstmt.close();
         }
         catch (SQLException e)
         {
         }
      }
   }

   public String getCreateURL(PageInfo info)
   {
      return null;
   }

   private int getSizeForAdvice(EMConnection connection)
      throws AdminObjectException
   {
      PreparedStatement pstmt = null;
      ResultSet rs = null;
      float size = 0;
      int optimalLogFileSize=0;
      
      try
      {
         if (connection != null)
         {        
            if (connection.isVersionEqualOrHigher("10.1.0.0"))
            { 
               pstmt = connection.prepareStatement("select optimal_logfile_size from v$instance_recovery");            
               rs = pstmt.executeQuery();
          
               while(rs.next())
                    optimalLogFileSize = rs.getInt(1);
             }
             else
             {  
                // Older versions estimate from up to 99 of the newest history rows; each value is
                // the age in days of a log switch, newest first, so neighbouring entries give the
                // time between switches.
                pstmt = connection.prepareStatement(
                        "select t from (select (sysdate-first_time) t from v$log_history order by first_time desc) where rownum < 100");  
                rs = pstmt.executeQuery();
          
                // first take all those time periods into a bucket
                Vector vHistory = new Vector();         
                while (rs.next())
                   vHistory.addElement(Float.valueOf(rs.getString(1)));
         
                //sum those intervals which are at most 300 minutes and count them
                int total = 0;
                int count = 0;
                // First pass: the gap between entries i and i+1 is converted to minutes, e.g. ages
                // 0.01 and 0.05 days give 14.4 and 72 minutes, a gap of 57.6 counted as 57; gaps
                // over 300 minutes are skipped and at most 30 are taken.
                for ( int i=0; i < (vHistory.size() - 1); i ++)
                {
                    float latestTime = ((Float)vHistory.elementAt(i)).floatValue()*FULL_DAY_MINS;
                    float nextLatestTime = ((Float)vHistory.elementAt(i+1)).floatValue()*FULL_DAY_MINS;
          
                    if ((nextLatestTime - latestTime) <= IGNORABLE_GAP)
                    {
                         total += (int)(nextLatestTime - latestTime);
                         count ++;
                    }
          
                    if (count >= COUNTED_NUM)
                        break;
                 }
         
                 // calculate the average value
                 if (count != 0)
                     size = ((float)total / (float)count);
               
                 // take only those intervals which are larger than half the average
                 total = 0;
                 count = 0;
                 // Second pass keeps only gaps that are also more than half the first-pass
                 // average, e.g. with an average of 40 a gap of 15 is dropped and 25 is kept, so
                 // short bursts of switches do not pull the estimate down.
                 for ( int i=0; i < (vHistory.size() - 1); i ++)
                 {
                    float latestTime = ((Float)vHistory.elementAt(i)).floatValue()*FULL_DAY_MINS;
                    float nextLatestTime = ((Float)vHistory.elementAt(i+1)).floatValue()*FULL_DAY_MINS;
          
                    if (
                        ((nextLatestTime - latestTime) <= IGNORABLE_GAP) &&
                        ((nextLatestTime - latestTime) > (size/2))
                       )
                    {
                        total += (int)(nextLatestTime - latestTime);
                        count ++;
                     } 
          
                     if (count >= COUNTED_NUM)
                          break;
                      
                     if (count != 0)
                         size = ((float)total / (float)count);
                   }
                   // The final value divides the integer total by the integer count, so 100
                   // minutes over 3 gaps gives 33; with no counted gaps, size keeps its earlier
                   // value.
                   if (count != 0 )
                      size = (total/count);
              }
              pstmt.close();
         }  
         else
            throw new SQLException();
      }
      catch (SQLException e)
      {
         ResourceBundle msgBundle =
            ResourceBundle.getBundle((redoLogMsgClass==null?
                                      (redoLogMsgClass = classForName( "oracle.sysman.db.rsc.stor.RedoLogMsg"))
                                       :redoLogMsgClass).getName(), getLocale());
         Object args[] = new Object[1];
         args[0] = e.getMessage();
         String emsg = new MessageFormat (msgBundle.getString("FAILED_GET_SWITCH_INTERVAL")).format(args);
         throw new AdminObjectException(emsg);         
      }
      finally
      {
         // JDBCUtil.close releases the statement and result set whether the try block finished or
         // threw.
         JDBCUtil.close(pstmt, rs);
      }
      if (connection != null && connection.isVersionEqualOrHigher("10.1.0.0"))
          return optimalLogFileSize;
      else 
          return (int)size;
   }

   /**
    * Class of the redo log message bundle, loaded on first use by the message lookups and then
    * reused; its name serves as the bundle base name.
    */
   static Class redoLogMsgClass;
   /**
    * Turns the checked ClassNotFoundException into NoClassDefFoundError so the lookup can sit
    * inside an expression without a try block.
    */
   static Class classForName( String name )
   {
      try
      {
         return Class.forName( name );
      }
      catch (ClassNotFoundException e)
      {
         throw new NoClassDefFoundError( e.getMessage() );
      }
   }
     
}
