/*
 * Shuts down and starts up database instances listed as rows of a TableInfo, where column 0 holds
 * the operation and column 1 the instance ID looked up in the bean's configuration. The
 * three-argument doClientOp walks the rows in order. For each row it resolves target info and host
 * and DB credentials, then calls RemoteCtrl. The two-argument doClientOp only obtains the
 * repository connection first. doClientOpMT groups rows by database and runs one BounceThread per
 * database, each calling doClientOp; the threads share the bean's clientOpsInProg counter, guarded
 * by locking the bean, and its bounceError field, which the waiting caller rethrows.
 */
package oracle.sysman.db.dg.util;

import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleConnection;
import oracle.sysman.db.dg.ConfigBean;
import oracle.sysman.db.dg.FailoverBean;
import oracle.sysman.db.dg.ReinstateBean;
import oracle.sysman.db.dg.StateBean;
import oracle.sysman.db.dg.SwitchoverBean;
import oracle.sysman.emSDK.svlt.PageInfo;

/**
 * This class contains methods that perform client operations (DB instance bounces):
 * <ol><li> The instances to bounce and the operation for each are given in a TableInfo list
 * <li> Host credentials for the destination instance are obtained from the credential manager,
 *      or from the request parameters if none are stored
 * <li> Both RAC and single instance databases can be shutdown and started up
 * </ol>
 * <BR>
 */
 
public class ClientOperation 
{
  /**
   * Runs doClientOp for one database's rows; the caller must count it in bean.clientOpsInProg
   * before starting it, because run decrements that counter on every exit path.
   */
  public static class BounceThread implements Runnable
  {
    ConfigBean bean;
    TableInfo  opList;
    OracleConnection repSess;

    public BounceThread( ConfigBean bean, TableInfo opList,
                         OracleConnection repSess)
    {
      this.bean    = bean;
      this.repSess = repSess;
      this.opList  = opList;
    }
    public void run()
    {
      try {
        ClientOperation.doClientOp(bean, opList, repSess);
      }
      catch(Exception e) {
        // The message is kept, or toString when the message is null; if several threads fail, each
        // overwrites the field, so only the last failure is reported.
        bean.bounceError = (e.getMessage() != null) ? e.getMessage() : e.toString();
      }
      finally{
        // Decrementing in finally under the bean's lock lets the polling loop in doClientOpMT see
        // the count reach zero even when the bounce threw.
        synchronized(bean) {
          bean.clientOpsInProg--;
        }
      }
    }
  }
  

  //////////////////////////////////////////////////////////////////////
  // isListType
  // checks whether all checkboxes are of the given type
  //////////////////////////////////////////////////////////////////////
  public static boolean isListType(TableInfo List, String type)
  {
    // A null list is not of any type, while an empty list returns true because no row disagrees.
    if (List == null)
      return false;

    Vector AllRows = List.getAllRows();
    for(int i=0; i<AllRows.size();i++)
    {  
      String[] Row = (String[]) (AllRows.elementAt(i));
      String listType = Row[0];
      // Column 0 holds the operation, compared ignoring case, so "shutdown" matches "SHUTDOWN".
      if (!listType.equalsIgnoreCase(type))
        return false;
    }
    return true;
  }
  
  //////////////////////////////////////////////////////////////////////
  // convertToStartup
  // Convert all instances to startup
  //////////////////////////////////////////////////////////////////////
  public static TableInfo convertToStartup(TableInfo List, ResourceBundle bundle)
  {
    if (List == null)
      return null;

    Vector AllRows = List.getAllRows();
    TableInfo outList = new TableInfo(bundle);
    for(int i=0; i<AllRows.size();i++)
    {  
      String[] Row = (String[]) (AllRows.elementAt(i));
      String listType = Row[0];
      // The row array is changed in place and the same array is added to outList, so the input
      // list also sees the change; rows {SHUTDOWN,a},{STARTUP,b} both come out as STARTUP.
      if (listType.equalsIgnoreCase("SHUTDOWN"))
        Row[0] = "STARTUP";
      outList.addValue(Row);
    }
    return outList;
  } 

  //////////////////////////////////////////////////////////////////////
  // Bounce the listed instances using the repository connection
  //////////////////////////////////////////////////////////////////////
  public static void doClientOp(ConfigBean bean, TableInfo opList)
      throws SQLException, VxxStandbyException 
  {
    OracleConnection repSess = StandbyUtil.getRepConnection(bean.getPageInfo());
    // Without a repository connection the error is only logged and the method returns without
    // throwing, so callers cannot tell nothing was bounced.
    if (repSess == null)
    {      
      StandbyUtil.logger.error("ClientOperation.doClientOp(): no repository session. Cannot perform client operation.");
      return;
    }
    doClientOp(bean, opList, repSess);
  }
  
  //////////////////////////////////////////////////////////////////////
  // Multi-Thread version of doClientOp: the operations for each
  // database run in a separate thread, and this waits for all of them.
  //////////////////////////////////////////////////////////////////////
  public static void doClientOpMT(ConfigBean bean, TableInfo opList,
                                  OracleConnection repSess, ResourceBundle bundle)
      throws SQLException, VxxStandbyException 
  {
    // A null list returns before clientOpsInProg and bounceError are reset.
    if (opList == null)
      return;

    Vector   AllRows = opList.getAllRows();
   
    // Put the bounce ops for each DB into a separate output list
    // and invoke multiple threads to do each job in parallel

    Hashtable perDBInput = new Hashtable();
    // Groups rows into one TableInfo per database name, keeping input order within each group, so
    // instances of the same database run one after another inside a single thread while different
    // databases run in parallel.
    for(int i=0; i<AllRows.size();i++)
    {  
      String[] Row = (String[]) (AllRows.elementAt(i));
      InstanceInfo instInfo = bean.getConfig().getInstanceInfo(Row[1]);
      if (instInfo == null)
      {
        if (StandbyUtil.logger.isInfoEnabled())
          StandbyUtil.logger.info("ClientOperation.doClientOpMT(): could not find instance ID "+Row[1]);
        // An unknown instance ID fails the whole call before any thread is started.
        throw new VxxStandbyException(
            StandbyUtil.getMessage("NO_HOST_CREDENTIALS_ERROR",bean.getBundle()));
      }
      DBInfo DBInfo = (DBInfo) instInfo.getParent();
      if (DBInfo == null)
      {
        Object[] args = { instInfo.getInstanceName() };
        throw new VxxStandbyException(
            StandbyUtil.getMessage("NO_PARENT_INFO",args,bean.getBundle()));
      }

      TableInfo dbOpList=(TableInfo)perDBInput.get(DBInfo.getName());
      if (dbOpList == null)
      {
        dbOpList = new TableInfo(bundle);
        perDBInput.put(DBInfo.getName(),dbOpList);
      }
      dbOpList.addValue(Row);
    }

    // Counter and error are reset before any thread starts; each increment happens under the lock
    // before its thread starts, and waiting begins only after all are started.
    bean.clientOpsInProg = 0;
    bean.bounceError = null;
    
    Enumeration keys = perDBInput.keys();
    while(keys.hasMoreElements())
    {
      TableInfo dbOpList = (TableInfo)perDBInput.get((String)keys.nextElement());
      synchronized(bean) {
        bean.clientOpsInProg++;
      }
      BounceThread b = new BounceThread(bean, dbOpList, repSess);
      Thread clientOpThread = new Thread(b);
      clientOpThread.start();
    }
    // Polls every two seconds, ignoring interruptions; with no groups the count is already zero
    // and the loop ends at once.
    while(opsInProg(bean) > 0)
      try{
         Thread.sleep(2000);
      } catch (InterruptedException ex) {}

    // At most one error is rethrown, even if several databases failed.
    String error = bean.bounceError;  
    if (error != null)
      throw new VxxStandbyException(error);
  }

  /**
   * Reads the counter under the same lock used by the increments and decrements, so the waiting
   * thread sees current values.
   */
  private static int opsInProg(ConfigBean bean)
  {
    synchronized(bean) {
      return bean.clientOpsInProg;
    }
  }

  //////////////////////////////////////////////////////////////////////
  // Bounce the listed instances
  //////////////////////////////////////////////////////////////////////
  public static void doClientOp(ConfigBean bean, TableInfo opList, OracleConnection repSess) 
      throws SQLException, VxxStandbyException 
  {
    // Declared outside the loop, so once a row switches it to abort, later shutdown rows in this
    // call also use abort.
    String shutdownMode = "immediate";
    if (opList == null)
    {      
      if (StandbyUtil.logger.isInfoEnabled())
        StandbyUtil.logger.info("ClientOperation.doClientOp(): null opList");
      return;
    }
    PageInfo pageInfo     = bean.getPageInfo();

      // For each instance, look up the target info of its database
      // (used for the DB credential lookup); for a RAC instance also look up
      // the instance's own target info.
      // Credentials must be available before the remote operation is run.
    Vector   AllRows = opList.getAllRows();
   
  
    for(int i=0; i<AllRows.size();i++)
    {  
      String[] Row = (String[]) (AllRows.elementAt(i));
      InstanceInfo instInfo = bean.getConfig().getInstanceInfo(Row[1]);
      if (instInfo == null)
      {
        if (StandbyUtil.logger.isInfoEnabled())
          StandbyUtil.logger.info("ClientOperation.doClientOp(): could not find instance ID "+Row[1]);
        throw new VxxStandbyException(
            StandbyUtil.getMessage("NO_HOST_CREDENTIALS_ERROR",bean.getBundle()));
      }
      DBInfo DBInfo = (DBInfo) instInfo.getParent();
      String DBTargetName = null;
      String InstTargetName = null;
      if (DBInfo == null)
      {
        Object[] args = { instInfo.getInstanceName() };
        throw new VxxStandbyException(
            StandbyUtil.getMessage("NO_PARENT_INFO",args,bean.getBundle()));
      }
      // At this point, 'instInfo' and 'DBInfo' are set

      StandbyTargetInfo DBTargetInfo = null;
      StandbyTargetInfo InstTargetInfo = null;
      StandbyTargetInfo ti = null;

      // The database-level target info is always looked up; the RAC branch adds an instance-level
      // lookup by host and SID.
      DBTargetInfo = StandbyTargetService.getDBTargetInfo(repSess, DBInfo);
      if (DBInfo.isRAC())
      {
        // For RAC the instance target is found by host name, SID and type "oracle_database",
        // attached to the database target info, and the SID is used as the name in messages and as
        // the instance name passed to RemoteCtrl.
        InstTargetInfo= StandbyTargetService.getDBTargetInfo(repSess, 
            instInfo.getHostName(), instInfo.getSid(), 
            "oracle_database");
        DBTargetName  = instInfo.getSid();
        InstTargetName  = instInfo.getSid();
        if (DBTargetInfo != null)
          DBTargetInfo.instInfo = InstTargetInfo;
        ti = DBTargetInfo;
      }
      else
      {
        ti = DBTargetInfo;
        // For a single instance the database target info serves as both database and instance
        // info, and InstTargetName stays null.
        InstTargetInfo= DBTargetInfo;
        DBTargetName  = DBInfo.getName();
      }
     
      // If either lookup found nothing, the else branch throws DB_NOT_DISCOVERED naming
      // DBTargetName.
      if (InstTargetInfo != null && DBTargetInfo!=null /* both must be non-null */)
      {
        String targetName = DBTargetInfo.targetName;
        String hostName = InstTargetInfo.hostName;
        String SID      = InstTargetInfo.SID;
      
        String[] hostCreds = null;
        try {
          // Host credentials are keyed by the instance target's host name, DB credentials by the
          // database target name.
          hostCreds = bean.getHostCredMgr().getCredentialsException(hostName);
        }
        catch(VxxStandbyException vxe) {
          // Could not find OS credentials; check whether the creds
          // were passed on the URL
          HttpServletRequest request   = pageInfo.getServletRequest();
          // Falls back to the request parameters "user" and "passwd"; the array has four slots but
          // only the first two are filled.
          String HostUserName   = request.getParameter("user");
          if (HostUserName == null)
          {
            if (StandbyUtil.logger.isInfoEnabled())
              StandbyUtil.logger.info("ClientOperation.doClientOp(): could not find OS Creds for "+hostName);
            Object[] args = { hostName };
            throw new VxxStandbyException(
                MessageFormat.format(
                    "The agent cannot be contacted on {0}. Please verify the agent is up and the credentials are valid for this agent.",args));
          }
          else
          {
            hostCreds = new String[4];
            hostCreds[0] = HostUserName;
            hostCreds[1] = request.getParameter("passwd");
            if (StandbyUtil.logger.isInfoEnabled())
              StandbyUtil.logger.info("ClientOperation.doClientOp(): found host creds on URL");
          }
        }
  
        String[] dbCreds = null;
        try {
          dbCreds = bean.getDBCredMgr().getCredentialsException(targetName);
        }
        catch(VxxStandbyException vxe) {
          HttpServletRequest request   = pageInfo.getServletRequest();
          boolean bDemo = StandbyUtil.getDGMode("DGTestMode");
          // Empty DB credentials are substituted only when DGTestMode is on and a "user" parameter
          // is present; otherwise NO_DB_CREDENTIALS_ERROR is thrown.
          if(!bDemo || request.getParameter("user") == null)
          {
            if (StandbyUtil.logger.isInfoEnabled())
              StandbyUtil.logger.info("ClientOperation.doClientOp(): could not find DB Creds for "+targetName);
            Object[] args = { targetName };
            throw new VxxStandbyException(
                StandbyUtil.getMessage("NO_DB_CREDENTIALS_ERROR",args,bean.getBundle()));
          }
          // Dummy credentials in test mode
          dbCreds = new String[4];
          dbCreds[0] = "";
          dbCreds[1] = "";
        }

        // Any operation other than SHUTDOWN, ignoring case, is handled as a startup.
        if (Row[0].equalsIgnoreCase("SHUTDOWN"))
        { 
          if (StandbyUtil.logger.isInfoEnabled())
            StandbyUtil.logger.info("ClientOperation.doClientOp(): shutdown immediate instance "+SID+" : "+InstTargetInfo.TNSAddress);
          // Execute Pre Shutdown SQL
          String[] sql = bean.getDBCredMgr().getPreSql(targetName);
          // Role change operations shut down with abort
          StateBean stateBean = bean.getStateBean();
          // When the current state bean is a switchover, failover or reinstate bean, the shutdown
          // mode becomes abort instead of immediate.
          if (stateBean != null && (stateBean instanceof SwitchoverBean || stateBean instanceof FailoverBean
              || stateBean instanceof ReinstateBean))
            shutdownMode = "abort";
          RemoteCtrl.shutdownDB(repSess,
                   DBInfo.is10i(), 
                   shutdownMode,
                   ti,
                   hostCreds,dbCreds,sql,
                   InstTargetName, 
                   bean.getBundle(),
                   bean.getDBStatePerlPath());          
        }
        else
        {
          // Check if primary needs to be bounced
          String[] sql = bean.getDBCredMgr().getPostSql(targetName);
          // Only a row whose database name equals bouncePrimarySite is started with the explicit
          // "mount" mode.
          if (bean.bouncePrimarySite != null &&
              bean.bouncePrimarySite.equals(DBInfo.getName()))
          {
            // Bring up primary in mount mode
            if (StandbyUtil.logger.isInfoEnabled())
              StandbyUtil.logger.info("ClientOperation.doClientOp(): startup instance "+SID+" : "+InstTargetInfo.TNSAddress);
            RemoteCtrl.startupDB(repSess, DBInfo.is10i(), ti, 
                                         hostCreds, dbCreds,
                                         sql, 
                                         "mount",
                                         InstTargetName,
                                         bean.getBundle(),
                                         bean.getDBStatePerlPath());

            // Clearing the field means later rows of the same database take the other startup
            // call.
            bean.bouncePrimarySite = null; // done, don't bounce any more primaries in this operation
          }
          else
          {
            if (StandbyUtil.logger.isInfoEnabled())
              StandbyUtil.logger.info("ClientOperation.doClientOp(): startup mount instance "+SID+" : "+InstTargetInfo.TNSAddress);
            // This startup call passes no mode argument.
            RemoteCtrl.startupDB(repSess, DBInfo.is10i(), ti, 
                                         hostCreds, dbCreds,
                                         sql, 
                                         InstTargetName,
                                         bean.getBundle(),
                                         bean.getDBStatePerlPath());
          }
        } // startupDB
      } // ti
      else
      {
        if (StandbyUtil.logger.isInfoEnabled())
          StandbyUtil.logger.info("ClientOperation.doClientOp(): could not find targetInfo for "+DBTargetName);
        Object[] args = { DBTargetName };
        throw new VxxStandbyException(StandbyUtil.getMessage("DB_NOT_DISCOVERED", args, bean.getBundle()));
      }
    } // for
  }
}
